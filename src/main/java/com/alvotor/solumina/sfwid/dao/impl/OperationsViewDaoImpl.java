/*
 * Runs each operations view lookup by building a NamedQuery, naming its parameters and passing it
 * to the injected hibernateDAO bean; the methods share only that DAO and can be called in any
 * order.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.sfwid.dao.IOperationsViewDao;
import com.alvotor.solumina.sfwid.model.OperationsViewResponseModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class OperationsViewDaoImpl implements IOperationsViewDao {
    private static final String ORDER_ID_LIST = "orderIdList";
    private static final String SERIAL_STATUS_LIST = "serialStatusList";
    /**
     * All four queries run through the DAO bean qualified as hibernateDAO.
     */
    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfwid.dao.IOperationsViewDao#
     * selectOperationsByAssignedWorkCenters(java.lang.String, int, int)
     */
    @Override
    public List<OperationsViewResponseModel> selectOperationsByAssignedWorkCenters(String userId,
            int pageNumber, int rowCountPerPage) {
        // Page number and page size go to the constructor along with the user id; USERID is the
        // only named parameter.
        NamedQuery namedQuery = new NamedQuery("OperationsView.selectOperationsByAssignedWorkCenters",
                new Object[] { userId }, pageNumber, rowCountPerPage);
        namedQuery.setParameterNames(new String[] { "USERID" });
        return this.dao.findByNamedQuery(namedQuery, OperationsViewResponseModel.class);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.alvotor.solumina.sfwid.dao.IOperationsViewDao#getSerialOperList(java.
     * util.List, java.util.List)
     */
    @Override
    public List<Object[]> getSerialOperList(List<String> fullyQualifiedOrderIdList, List<String> serialStatusList) {
        NamedQuery namedQuery = new NamedQuery("OperationsView.selectSerialOperByOrderIdList");
        // Names and values line up by position, and each value is a whole List rather than one
        // element.
        namedQuery.setParameterNames(new String[] { ORDER_ID_LIST, SERIAL_STATUS_LIST });
        namedQuery.setParameterValues(new Object[] { fullyQualifiedOrderIdList, serialStatusList });
        // With no result class given, each row comes back as an Object[] in the named query's
        // column order.
        return this.dao.findByNamedQuery(namedQuery);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfwid.dao.IOperationsViewDao#
     * selectOperatorViewTotalRowCount(java.lang.String)
     */
    @SuppressWarnings({ "unchecked" })
    @Override
    public int selectOperatorViewTotalRowCount(String userId) {
        NamedQuery namedQuery = new NamedQuery("OperationsView.selectOperatorViewTotalRowCount",
                new Object[] { userId });
        namedQuery.setParameterNames(new String[] { "USERID" });
        // Reading the count as Number lets intValue narrow whatever numeric type the driver
        // returns.
        List<Number> rowCountList = this.dao.findByNamedQuery(namedQuery);
        // Only the first row is read; an empty result makes get(0) throw
        // IndexOutOfBoundsException, and counts above Integer.MAX_VALUE are truncated by intValue.
        return rowCountList.get(0).intValue();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.alvotor.solumina.sfwid.dao.IOperationsViewDao#getHoldCount(java.lang.
     * String, java.lang.Number)
     */
    @Override
    public int getHoldCount(String orderId, Number operKey) {
        NamedQuery holdsNq = new NamedQuery("OperationsView.selectOperationHoldsCount");
        holdsNq.setParameterNames(new String[] { "ORDER_ID", "OPER_KEY" });
        holdsNq.setParameterValues(new Object[] { orderId, operKey });
        List<Number> holdsList = this.dao.findByNamedQuery(holdsNq);
        // Same single-row rule as the row count: the first element is narrowed to int.
        return holdsList.get(0).intValue();
    }

}

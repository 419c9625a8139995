/*
 * Reads change log rows for one unit of an operation, with one method for each source: user
 * activities and operation completions, part data collections, tool data collections, variable
 * data collections and buyoff data collections. Every method builds a named query, binds the same
 * four keys (order, operation, serial and lot) and hands the query to the injected DAO, whose rows
 * are cast to maps. The methods share no state beyond the DAO and can be called in any order.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IChangeLogDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class ChangeLogDaoImpl implements IChangeLogDao {


    /**
     * Spring injects the bean named hibernateDAO here, chosen among the candidate DAO beans, and
     * every query in this class goes through it.
     */
    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public List<Map<String,Object>> getChangeLogForUserActivitiesAndOperCompletions(String orderId, Number operKey,String serial,String lotId ) {
        // Only the query name sets this method apart from the others; the bound keys are the same
        // in all five.
        NamedQuery query = new NamedQuery("ChangeLog.selectChangeLogDetail");
        query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY","SERIAL_ID","LOT_ID"});
        query.setParameterValues(new Object[]{orderId,operKey,serial,lotId});
        return (List<Map<String, Object>>) dao.findByNamedQuery(query,true);
    }

    @Override
    public List<Map<String,Object>> getPartDCChangeLog(String orderId, Number operKey,String serial,String lotId ) {
        NamedQuery query = new NamedQuery("ChangeLog.selectPartDCChangeLogDetail");
        query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY","SERIAL_ID","LOT_ID"});
        query.setParameterValues(new Object[]{orderId,operKey,serial,lotId});
        return (List<Map<String,Object>>) dao.findByNamedQuery(query,true);
    }

    @Override
    public List<Map<String, Object>> getToolDCChangeLog(String orderId, Number operKey,
                                                        String serialId, String lotId) {

        NamedQuery query = new NamedQuery("ChangeLog.selectToolDCChangeLogDetail");
        query.setParameterNames(new String[]{"ORDER_ID", "OPER_KEY", "SERIAL_ID", "LOT_ID"});
        query.setParameterValues(new Object[]{orderId, operKey, serialId, lotId});
        // The unchecked cast relies on the named query yielding map rows; any other row type would
        // only fail later, when a caller reads an element.
        return (List<Map<String, Object>>) dao.findByNamedQuery(query, true);

    }

    @Override
    public List<Map<String, Object>> getVariableDCChangeLog(String orderId, Number operKey,
                                                            String serialId, String lotId) {
        NamedQuery query = new NamedQuery("ChangeLog.selectVariableDCChangeLogDetail");
        query.setParameterNames(new String[]{"ORDER_ID", "OPER_KEY", "SERIAL_ID", "LOT_ID"});
        query.setParameterValues(new Object[]{orderId, operKey, serialId, lotId});
        return (List<Map<String, Object>>) dao.findByNamedQuery(query, true);

    }

    @Override
    public List<Map<String, Object>> getBuyoffDCChangeLog(String orderId, Number operKey,
                                                          String serialId, String lotId) {

        NamedQuery query = new NamedQuery("ChangeLog.selectBuyoffDCChangeLogDetail");
        query.setParameterNames(new String[]{"ORDER_ID", "OPER_KEY", "SERIAL_ID", "LOT_ID"});
        query.setParameterValues(new Object[]{orderId, operKey, serialId, lotId});
        return (List<Map<String, Object>>) dao.findByNamedQuery(query, true);

    }

}

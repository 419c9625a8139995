/*
 * Answers work-order lookups by building an ObjectQuery on an entity class, adding equality
 * filters and running it through the injected DAO. Each get method takes the first row of the
 * result, or null if there is none, and each exists method tests whether the result is non-empty.
 * Operation and step lookups both query OperDesc, filtering on the composite id parts id.orderId,
 * id.operKey and, for steps, id.stepKey or stepNo. Serial and order lookups query SerialDesc and
 * OrderDesc.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class WorkOrderCommonDaoImpl implements IWorkOrderCommonDao {

    /**
     * Spring injects the DAO bean whose qualifier is "hibernateDAO", and every method in this
     * class runs its query through it.
     */
    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public OperDesc getOperDesc(String orderId, Number operKey) {
        ObjectQuery q = new ObjectQuery(OperDesc.class);
        q.add(q.eq("id.orderId", orderId));
        q.add(q.eq("id.operKey", operKey));
        // Only orderId and operKey are filtered, so when several rows match, the first element of
        // the list from dao.select is returned. An empty list yields null.
        return (OperDesc) dao.select(q).stream().findFirst().orElse(null);
    }

    @Override
    public SerialDesc getSerialDesc(String orderId, String serialNo) {
        ObjectQuery query = new ObjectQuery(SerialDesc.class);
        query.add(query.eq("id.orderId", orderId));
        query.add(query.eq("serialNo", serialNo));
        return (SerialDesc) dao.select(query).stream().findFirst().orElse(null);
    }

    @Override
    public Number selectStepKey(String orderId, Number operKey, String stepNo) {
        ObjectQuery q = new ObjectQuery(OperDesc.class);
        q.add(q.eq("id.orderId", orderId))
                .add(q.eq("id.operKey", operKey))
                .add(q.eq("stepNo", stepNo));
        OperDesc operDesc = (OperDesc) dao.select(q).stream().findFirst().orElse(null);
        // When no row matches, the result is null. Otherwise the step key is read from the
        // composite id of the first matching row.
        return operDesc != null ? operDesc.getId().getStepKey() : null;
    }

    @Override
    public boolean selectOrderExists(String orderId) {
        ObjectQuery q = new ObjectQuery(OrderDesc.class);
        q.add(q.eq("orderId", orderId));
        // True as soon as at least one OrderDesc row has this orderId.
        return !dao.select(q).isEmpty();
    }

    @Override
    public boolean selectOperationExists(String orderId, Number operKey) {
        ObjectQuery q = new ObjectQuery(OperDesc.class);
        q.add(q.eq("id.orderId", orderId));
        q.add(q.eq("id.operKey", operKey));
        return !dao.select(q).isEmpty();
    }

    @Override
    public boolean selectStepExists(String orderId, Number operKey, Number stepKey) {
        ObjectQuery q = new ObjectQuery(OperDesc.class);
        q.add(q.eq("id.orderId", orderId));
        q.add(q.eq("id.operKey", operKey));
        // The step key is converted to BigDecimal through its string form, so an Integer 5 is
        // compared as BigDecimal 5. stepKey must not be null here, since toString is called on it.
        // getStepDesc below passes stepKey unconverted.
        q.add(q.eq("id.stepKey", new BigDecimal(stepKey.toString())));
        return !dao.select(q).isEmpty();
    }

    @Override
    public OperDesc getStepDesc(String orderId, Number operKey, Number stepKey) {
        ObjectQuery q = new ObjectQuery(OperDesc.class);
        q.add(q.eq("id.orderId", orderId));
        q.add(q.eq("id.operKey", operKey));
        q.add(q.eq("id.stepKey", stepKey));
        return (OperDesc) dao.select(q).stream().findFirst().orElse(null);
    }
}

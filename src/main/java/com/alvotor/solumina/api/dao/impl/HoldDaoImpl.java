/*
 * Answers hold questions for an operation: the holds on the operation, the holds on one unit of
 * it, whether the operation has open serials, which controls are open for a unit, and which
 * serials sit under a given hold of an order. Named queries serve the first four methods; the last
 * uses an object query on the serial hold composite id.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IHoldDao;
import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.SerialHolds;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class HoldDaoImpl implements IHoldDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public List<HoldModel> selectOperationHolds(String orderId, Number operKey) {
        NamedQuery query = new NamedQuery("Hold.selectOperationHolds");
        query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY"});
        query.setParameterValues(new Object[]{orderId,operKey});
        return dao.findByNamedQuery(query, HoldModel.class);
    }

    @Override
    public List<HoldModel> selectUnitOperationHolds(String orderId, Number operKey, String serId, String lotId) {
        NamedQuery query = new NamedQuery("Hold.selectUnitOperationHolds");
        query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY","SERIAL_ID","LOT_ID"});
        query.setParameterValues(new Object[]{orderId,operKey,serId,lotId});
        return dao.findByNamedQuery(query, HoldModel.class);
    }

    @Override
    public boolean selectOpenSerialExists(String orderId, Number operKey) {
        NamedQuery query = new NamedQuery("Hold.selectOpenSerials");
        query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY"});
        query.setParameterValues(new Object[]{orderId,operKey});
        // Only whether the result is non-empty is used, and the rows themselves are discarded.
        return dao.findByNamedQuery(query).size() > 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Map<String,Object>> selectOpenControls(String orderId, Number operKey, String serId, String lotId) {
        NamedQuery query = new NamedQuery("Hold.selectOpenControls");
        query.setParameterNames(new String[]{"ORDER_ID","OPER_KEY","SERIAL_ID","LOT_ID"});
        query.setParameterValues(new Object[]{orderId,operKey,serId,lotId});
        // Rows come back as maps through an unchecked cast, unlike the two hold methods above,
        // which map their rows to HoldModel.
        return (List<Map<String,Object>>) dao.findByNamedQuery(query, true);
    }

    @Override
    public List<SerialHolds> getHoldSerials(String orderId, String holdId) {
        ObjectQuery q = new ObjectQuery(SerialHolds.class);
        q.add(q.eq("id.orderId", orderId));
        q.add(q.eq("id.holdId", holdId));
        // Returns every serial hold row whose composite id matches both the order and the hold,
        // not only the first.
        return dao.select(q);
    }
}

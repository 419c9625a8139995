/*
 * Reads work orders through the operational DAO and stores and queries snapshots, holds and
 * operations through the warehouse DAO. Closed orders are chosen by the window between a
 * snapshot's previous snapshot date and its snapshot date, and snapshots are ordered by
 * snapshotDate to find the first and latest. Both DAOs must be injected through the setters before
 * any method is called.
 */
package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.reporting.data.HoldSnapshot;
import com.alvotor.solumina.reporting.data.OperationSnapshot;
import com.alvotor.solumina.reporting.data.Storage;
import com.alvotor.solumina.reporting.data.WorkOrderSet;
import com.alvotor.solumina.sfrpt.domain.Hold;
import com.alvotor.solumina.sfrpt.domain.Operation;
import com.alvotor.solumina.sfrpt.domain.Snapshot;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultStorage implements Storage {
    private static final Log log = LogFactory.getLog(DefaultStorage.class);

    private DAO warehouseDao;

    private DAO operationalDao;

    @Override
    public WorkOrderSet getActiveOrders(DataSnapshot s) {
        // The snapshot argument is not used; the named query alone decides which orders are open.
        NamedQuery q = new NamedQuery("DataPopulation.selectOpenOrders");
        return new WorkOrderSetImpl(operationalDao, operationalDao.findByNamedQuery(q));
    }

    @Override
    public WorkOrderSet getClosedOrders(DataSnapshot s) {
        NamedQuery q = new NamedQuery("DataPopulation.selectClosedOrders");
        q.setParameterNames(new String[] {"startDate", "endDate"});
        // Parameter names and values are matched by position, so the two arrays must stay in the
        // same order.
        q.setParameterValues(new Object[] {s.getPreviousSnapshotDate(), s.getSnapshotDate()});
        return new WorkOrderSetImpl(operationalDao, operationalDao.findByNamedQuery(q));
    }

    @Override
    public DataSnapshot getPreviousSnapshot() {
        ObjectQuery q = new ObjectQuery(Snapshot.class);
        q.setMaxResults(1);
        q.addDescendingOrder("snapshotDate");
        List res = warehouseDao.select(q);
        return (DataSnapshot) (res.size() > 0 ? res.get(0) : null);
    }
    
    @Override
    public int selectSnapshotNumber() {
    	  ObjectQuery q = new ObjectQuery(Snapshot.class);
    	  return warehouseDao.selectCount(q);
    }


    @Override
    public DataSnapshot getFirstSnapshot() {
        ObjectQuery q = new ObjectQuery(Snapshot.class);
        q.setMaxResults(1);
        q.addAscendingOrder("snapshotDate");
        List res = warehouseDao.select(q);
        return (DataSnapshot) (res.size() > 0 ? res.get(0) : null);
    }

    @Override
    public void clearCache() {
        warehouseDao.clear();
    }

    @Override
    public void saveHold(HoldSnapshot hold) {
        warehouseDao.save(hold);
    }

    @Override
    public void saveOperation(OperationSnapshot oper) {
        warehouseDao.save(oper);
    }

    @Override
    public DataSnapshot getSnapshot(BigDecimal id) {
    	
        return (DataSnapshot) warehouseDao.get(Snapshot.class, id);
    }

    @Override
    public List getSnapshots() {
        ObjectQuery q = new ObjectQuery(Snapshot.class);
        q.addAscendingOrder("snapshotDate");
        return warehouseDao.select(q);
    }

    @Override
    public void saveSnapshot(DataSnapshot snapshot) {
        warehouseDao.insert(snapshot);
    }

    @Override
    public void deleteSnapshot(DataSnapshot s) {
        if (log.isDebugEnabled())
            log.debug("deleteSnapshot " + s);
        DeleteQuery q = new DeleteQuery(Hold.class);
        q.set(q.eq("id.snapshotId", s.getSnapshotId()));
        warehouseDao.executeDelete(q);
        // Reuses the same id.snapshotId condition, switching only the target entity.
        q.setEntityClass(Operation.class);
        warehouseDao.executeDelete(q);
        warehouseDao.delete(s);
    }

    public void setWarehouseDao(DAO warehouseDao) {
        this.warehouseDao = warehouseDao;
    }

    public void setOperationalDao(DAO soluminaDao) {
        this.operationalDao = soluminaDao;
    }

    @Override
    public DAO getWarehouseDao() {
        return warehouseDao;
    }

    @Override
    public DAO getOperationalDao() {
        return operationalDao;
    }

}

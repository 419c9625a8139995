/*
 * Copies a snapshot's work orders into per-part operation and hold records for that snapshot. For
 * each order, copyOrder builds a key for each operation-level operation and each hold. It looks
 * the record up in the context cache, then through the warehouse DAO, and otherwise creates a
 * zeroed one. The populator then updates the record, and saveAll hands everything to storage and
 * empties both caches. Because saving happens after every order, the caches only group records
 * within one order. All four collaborators must be set through the setters before a copy runs.
 */
package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.reporting.data.DataPopulator;
import com.alvotor.solumina.reporting.data.Factory;
import com.alvotor.solumina.reporting.data.HoldSnapshot;
import com.alvotor.solumina.reporting.data.OperationSnapshot;
import com.alvotor.solumina.reporting.data.Storage;
import com.alvotor.solumina.reporting.data.WorkOrderSet;
import com.alvotor.solumina.sfrpt.domain.Hold;
import com.alvotor.solumina.sfrpt.domain.HoldId;
import com.alvotor.solumina.sfrpt.domain.Operation;
import com.alvotor.solumina.sfrpt.domain.OperationId;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.util.Iterator;

public class DataCopierImpl implements DataCopier {

    private Storage storage;
    private Factory factory;
    private DataPopulator dataPopulator;
    private DAO warehouseDao;

    /**
     * Replaces null key parts so no key field of an operation or hold is null; e.g. an order with
     * no program gets program "N/A".
     */
    private static final String DEFAULT_VALUE = "N/A";

    /**
     * Revision used when an order has no part change, so part "P1" becomes "P1 A".
     */
    private static final String DEFAULT_PART_CHG = "A";

    /**
     * Each closed order is copied and saved on its own, so if a later order throws, records of
     * earlier orders have already been passed to storage.
     */
    public void copyClosedOrders(DataContext ctx) {
        WorkOrderSet res = storage.getClosedOrders(ctx.snapshot);

        Iterator it = res.getOrders();
        
        while(it.hasNext()) {
            OrderDesc orderFrom = (OrderDesc) it.next();
            copyOrder(ctx, res, orderFrom);
        }
    }

    /**
     * Same flow as copyClosedOrders over the active orders of ctx.snapshot.
     */
    public void copyOpenedOrders(DataContext ctx) {
        WorkOrderSet res = storage.getActiveOrders(ctx.snapshot);

        Iterator it = res.getOrders();
        
        while(it.hasNext()) {
            OrderDesc orderFrom = (OrderDesc) it.next();
            copyOrder(ctx, res, orderFrom);
        }
        
    }

    /**
     * Saves every cached operation, then every cached hold, and empties both maps so the next
     * order starts with empty caches; storage's own cache is cleared last.
     */
    private void saveAll(DataContext ctx) {
        Iterator it = ctx.operationCache.values().iterator();
        while (it.hasNext()) {
            OperationSnapshot obj = (OperationSnapshot) it.next();
            storage.saveOperation(obj);
        }
        ctx.operationCache.clear();
        
        it = ctx.holdCache.values().iterator();
        while (it.hasNext()) {
            HoldSnapshot obj = (HoldSnapshot) it.next();
            storage.saveHold(obj);
        }
        ctx.holdCache.clear();
        
        storage.clearCache();
    }

    /**
     * A hold's key is the snapshot id, the part key, the hold type and the order's work location,
     * program and project, with each missing value set to "N/A". The lookup tries the context
     * cache, then the warehouse DAO, then creates a new hold with zero hold hours. The result is
     * cached, so later holds of the same order with an equal key update one object; this relies on
     * HoldId's equals and hashCode.
     */
    private Hold getOrCreateHold(DataContext ctx, String partNo,
            OrderDesc orderFrom, Holds holdFrom) {
        HoldId id = new HoldId();
        id.setSnapshotId(ctx.snapshot.getSnapshotId());
        id.setPartNo(partNo);
        id.setHoldType(holdFrom.getHoldType());
        
        if (orderFrom.getWorkLocDef() != null) {
            id.setWorkLoc(orderFrom.getWorkLocDef().getWorkLoc());
        }
        if (id.getWorkLoc() == null) {
            id.setWorkLoc(DEFAULT_VALUE);
        }
        if (orderFrom.getProgramDef() != null) {
            id.setProgram(orderFrom.getProgramDef().getProgram());
        }
        if (id.getProgram() == null) {
            id.setProgram(DEFAULT_VALUE);
        }
        if (orderFrom.getProjectDef() != null) {
            id.setProject(orderFrom.getProjectDef().getProject());
        }
        if (id.getProject() == null) {
            id.setProject(DEFAULT_VALUE);
        }

        // check cache first
        Hold h = (Hold) ctx.holdCache.get(id);

        if (h == null) {
            // check if we have it stored in DB
            h = (Hold) warehouseDao.get(Hold.class, id);

            if (h == null) {
                h = (Hold) factory.createHold();
                h.setId(id);
                h.setSnapshot(ctx.snapshot);
                h.setHoldHours(BigDecimal.ZERO);
            }

            // save in cache
            ctx.holdCache.put(id, h);
        }
        
        return h;
    }

    /**
     * Same lookup as getOrCreateHold, but keyed by operation number and the operation's own
     * assigned work center, department and location rather than the order's location and hold
     * type. A new operation has all five measures set to zero, so none is null when the populator
     * runs.
     */
    private Operation getOrCreateOperation(DataContext ctx, String partNo,
            OrderDesc orderFrom, OperDesc operFrom) {
        OperationId id = new OperationId();
        id.setSnapshotId(ctx.snapshot.getSnapshotId());
        id.setPartNo(partNo);
        id.setOperNo(operFrom.getOperNo());
        id.setWorkCenter(operFrom.getAsgndWorkCenter());
        if (id.getWorkCenter() == null) {
            id.setWorkCenter(DEFAULT_VALUE);
        }
        id.setWorkDept(operFrom.getAsgndWorkDept());
        if (id.getWorkDept() == null) {
            id.setWorkDept(DEFAULT_VALUE);
        }
        id.setWorkLoc(operFrom.getAsgndWorkLoc());
        if (id.getWorkLoc() == null) {
            id.setWorkLoc(DEFAULT_VALUE);
        }
        if (orderFrom.getProgramDef() != null) {
            id.setProgram(orderFrom.getProgramDef().getProgram());
        }
        if (id.getProgram() == null) {
            id.setProgram(DEFAULT_VALUE);
        }
        if (orderFrom.getProjectDef() != null) {
            id.setProject(orderFrom.getProjectDef().getProject());
        }
        if (id.getProject() == null) {
            id.setProject(DEFAULT_VALUE);
        }

        // check cache first
        Operation op = (Operation) ctx.operationCache.get(id);

        if (op == null) {
            // check if we have it stored in DB
            op = (Operation) warehouseDao.get(Operation.class, id);

            if (op == null) {
                op = (Operation) factory.createOperation();
                op.setId(id);
                op.setSnapshot(ctx.snapshot);
                op.setCycleTimeRatio(BigDecimal.ZERO);
                op.setSchedFinishPerformance(BigDecimal.ZERO);
                op.setSchedStartPerformance(BigDecimal.ZERO);
                op.setBacklog(BigDecimal.ZERO);
                op.setProductivity(BigDecimal.ZERO);
            }

            // save in cache
            ctx.operationCache.put(id, op);
        }
        
        return op;
    }

    /**
     * Part key shared by operations and holds: part number, a space, then part change; e.g. a null
     * part with revision "B" gives "N/A B".
     */
    private String getPartNo(WorkOrder orderFrom) {
        String partNo = orderFrom.getPartNo();
        if (partNo == null) {
            partNo = DEFAULT_VALUE;
        }

        String partChg = orderFrom.getPartChg();
        if (partChg == null) {
            partChg = DEFAULT_PART_CHG;
        }

        return partNo + " " + partChg;
    }

    /**
     * Operations are handled before holds, and nothing is saved until the end, so all records
     * touched by this order reach storage in one saveAll call.
     */
    private void copyOrder(DataContext ctx, WorkOrderSet res, OrderDesc orderFrom) {
        String partNo = getPartNo(orderFrom);

        // find assigned operations
        Iterator it = res.getOperations(orderFrom);

        while (it.hasNext()) {
            OperDesc operFrom = (OperDesc) it.next();
            
            // only operation-level records (step key -1) are copied
            if (operFrom.getId().getStepKey().intValue() != -1)
                continue;

            OperationSnapshot operTo = getOrCreateOperation(ctx, partNo, orderFrom, operFrom);
            
            dataPopulator.updateOperation(orderFrom, operFrom, operTo);
        }
        
        // Holds are not filtered by step key; every hold returned for the order is copied.
        Iterator holds = res.getHolds(orderFrom);
        while (holds.hasNext()) {
            Holds holdFrom = (Holds) holds.next();
            HoldSnapshot holdTo = getOrCreateHold(ctx, partNo, orderFrom, holdFrom);
            dataPopulator.updateHold(holdFrom, holdTo);
        }
        
        // need to commit to DB
        saveAll(ctx);
    }

    /**
     * @param storage the storage to set
     */
    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    /**
     * @param factory the factory to set
     */
    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    /**
     * @param dataPopulator the dataPopulator to set
     */
    public void setDataPopulator(DataPopulator dataPopulator) {
        this.dataPopulator = dataPopulator;
    }

    /**
     * @param warehouseDao the warehouseDao to set
     */
    public void setWarehouseDao(DAO warehouseDao) {
        this.warehouseDao = warehouseDao;
    }
}

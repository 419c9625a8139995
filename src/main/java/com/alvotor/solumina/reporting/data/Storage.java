/*
 * Persists and reads snapshot data through an operational DAO and a warehouse DAO. It finds
 * snapshots (previous, first, by id or all) and yields the closed and active WorkOrderSets for a
 * snapshot. It also saves snapshots, operations and holds, deletes snapshots, and clears a cache.
 */
package com.alvotor.solumina.reporting.data;

import com.alvotor.solumina.domain.dao.DAO;

import java.math.BigDecimal;
import java.util.List;

public interface Storage {
    DAO getOperationalDao();
	
	DAO getWarehouseDao();

    DataSnapshot getPreviousSnapshot();

    int selectSnapshotNumber();

    DataSnapshot getFirstSnapshot();

    // list of DataSnapshot
    List getSnapshots();

    DataSnapshot getSnapshot(BigDecimal id);

    WorkOrderSet getClosedOrders(DataSnapshot s);

    WorkOrderSet getActiveOrders(DataSnapshot s);

    void saveSnapshot(DataSnapshot snapshot);

    void saveOperation(OperationSnapshot oper);

    void saveHold(HoldSnapshot hold);

    void deleteSnapshot(DataSnapshot s);

    void clearCache();
}

/*
 * Iterates a group of work orders and, for each order, its operations and holds, all through raw
 * Iterators.
 */
package com.alvotor.solumina.reporting.data;

import com.alvotor.solumina.execution.order.WorkOrder;

import java.util.Iterator;

public interface WorkOrderSet {

    Iterator getOrders();

    Iterator getOperations(WorkOrder order);

    Iterator getHolds(WorkOrder order);
}

/*
 * Fills an OperationSnapshot from a WorkOrder and its operation, and a HoldSnapshot from an
 * operation hold.
 */
package com.alvotor.solumina.reporting.data;

import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderOperationHold;

public interface DataPopulator {
	void updateOperation(WorkOrder wo, WorkOrderOperation workOrderOperFrom, OperationSnapshot operTo);

    void updateHold(WorkOrderOperationHold holdFrom, HoldSnapshot holdTo);
}

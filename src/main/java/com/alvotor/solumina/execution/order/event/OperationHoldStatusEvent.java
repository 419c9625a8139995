package com.alvotor.solumina.execution.order.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderOperationHold;

/**
 * An application event declaring that the hold status of a work order operation changed. It
 * carries the operation hold, which links back to its operation.
 */
public class OperationHoldStatusEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * Not set by the constructor. Until setWorkOrderOperationHold is called, both the hold and the
	 * operation are null.
	 */
	private WorkOrderOperationHold workOrderOperationHold;

	public OperationHoldStatusEvent(Object source) {
		super(source);
	}

	public WorkOrderOperationHold getWorkOrderOperationHold() {
		return workOrderOperationHold;
	}

	public void setWorkOrderOperationHold(WorkOrderOperationHold workOrderOperationHold) {
		this.workOrderOperationHold = workOrderOperationHold;
	}

	/**
	 * The operation of the hold; null when the event carries no hold.
	 */
	public WorkOrderOperation getWorkOrderOperation() {
		// Derived from the hold on every call, so replacing the hold also changes the operation
		// returned.
		return (workOrderOperationHold == null) ? null : workOrderOperationHold.getWorkOrderOperation();
	}
}

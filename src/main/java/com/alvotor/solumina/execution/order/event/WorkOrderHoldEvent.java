package com.alvotor.solumina.execution.order.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrderHold;

/**
 * An application event declaring that a hold of a work order was opened or changed; the hold
 * links back to its order.
 */
public class WorkOrderHoldEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setWorkOrderHold is called; the constructor takes only the source.
	 */
	private WorkOrderHold workOrderHold;

	public WorkOrderHoldEvent(Object source) {
		super(source);
	}

	public WorkOrderHold getWorkOrderHold() {
		return workOrderHold;
	}

	public void setWorkOrderHold(WorkOrderHold workOrderHold) {
		this.workOrderHold = workOrderHold;
	}
}

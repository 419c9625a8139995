package com.alvotor.solumina.execution.order.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrderRequest;

/**
 * An application event declaring that a new work order was requested from the outside system
 * (the ERP creates the order).
 */
public class WorkOrderRequestEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setWorkOrderRequest is called; the constructor takes only the source.
	 */
	private WorkOrderRequest workOrderRequest;

	public WorkOrderRequestEvent(Object source) {
		super(source);
	}

	public WorkOrderRequest getWorkOrderRequest() {
		return workOrderRequest;
	}

	public void setWorkOrderRequest(WorkOrderRequest workOrderRequest) {
		this.workOrderRequest = workOrderRequest;
	}
}

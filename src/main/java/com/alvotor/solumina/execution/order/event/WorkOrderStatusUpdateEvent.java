package com.alvotor.solumina.execution.order.event;

/**
 * An application event declaring that the status of work orders changed (e.g. an order was reopened); each order carries its new status.
 */
public class WorkOrderStatusUpdateEvent extends WorkOrderEvent {

	private static final long serialVersionUID = 1L;

	public WorkOrderStatusUpdateEvent(Object source) {
		super(source);
	}
}

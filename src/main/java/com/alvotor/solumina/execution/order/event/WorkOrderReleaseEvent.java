package com.alvotor.solumina.execution.order.event;

/**
 * An application event declaring that a work order was released to the floor.
 */
public class WorkOrderReleaseEvent extends WorkOrderEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * The orders go in through addWorkOrder; the type alone marks the release.
	 */
	public WorkOrderReleaseEvent(Object source) {
		super(source);
	}
}

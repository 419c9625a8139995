package com.alvotor.solumina.execution.order.event;

/**
 * An application event declaring that work orders were split.
 */
public class WorkOrderSplitEvent extends WorkOrderEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * The split orders go in through addWorkOrder; the type alone marks the split.
	 */
	public WorkOrderSplitEvent(Object source) {
		super(source);
	}
}

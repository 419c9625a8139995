package com.alvotor.solumina.execution.order.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * An application event declaring that work orders have undergone a change; the subclasses say
 * which change (release, status update, alteration, split). The integration senders read the
 * orders through {@link #getWorkOrderList()}.
 */
public class WorkOrderEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * Work orders in insertion order. Duplicates and null entries are not filtered.
	 */
	private List<WorkOrder> workOrderList = new ArrayList<WorkOrder>();

	public WorkOrderEvent(Object source) {
		super(source);
	}

	/**
	 * Returns a new array on each call, so changing the array does not touch the event.
	 */
	public WorkOrder[] getWorkOrderList() {
		// Only the array is new; its elements are the same WorkOrder objects. An event with no
		// orders gives a zero-length array, never null.
		return workOrderList.toArray(new WorkOrder[workOrderList.size()]);
	}

	/**
	 * Every subclass shares this list, so the orders of a release, split or alteration event go in
	 * here.
	 */
	public void addWorkOrder(WorkOrder workOrder) {
		workOrderList.add(workOrder);
	}
}

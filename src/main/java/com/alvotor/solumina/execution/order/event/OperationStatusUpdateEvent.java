package com.alvotor.solumina.execution.order.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrderOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * An application event declaring that the status of work order operations changed; each
 * operation carries its new and its old status.
 */
public class OperationStatusUpdateEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * Operations in insertion order. Duplicates and null entries are not filtered.
	 */
	private List<WorkOrderOperation> workOrderOperationList = new ArrayList<WorkOrderOperation>();

	public OperationStatusUpdateEvent(Object source) {
		super(source);
	}

	/**
	 * Returns a new array on each call, so changing the array does not touch the event.
	 */
	public WorkOrderOperation[] getWorkOrderOperationList() {
		// Only the array is new; its elements are the same operation objects the event holds. An
		// empty event gives a zero-length array, never null.
		return workOrderOperationList.toArray(new WorkOrderOperation[workOrderOperationList.size()]);
	}

	/**
	 * The first operation added (the one the event was raised for); null when there is none.
	 */
	public WorkOrderOperation getWorkOrderOperation() {
		// The empty case answers null instead of throwing. When the same operation is added twice,
		// the first add still decides what this returns.
		return workOrderOperationList.isEmpty() ? null : workOrderOperationList.get(0);
	}

	public void addWorkOrderOperation(WorkOrderOperation workOrderOperation) {
		// Order of calls matters: the first call fixes what getWorkOrderOperation returns.
		workOrderOperationList.add(workOrderOperation);
	}
}

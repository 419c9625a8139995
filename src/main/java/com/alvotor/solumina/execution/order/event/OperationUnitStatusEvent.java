package com.alvotor.solumina.execution.order.event;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.ParentUnitInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * An application event declaring that the status of units at a work order operation changed
 * (completed, scrapped, reopened or returned). Each {@link ParentUnitInfo} names the unit, its
 * operation and the new status.
 */
public class OperationUnitStatusEvent extends SoluminaApplicationEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * Unit information in insertion order. Duplicates and null entries are not filtered.
	 */
	private List<ParentUnitInfo> parentUnitInfoList = new ArrayList<ParentUnitInfo>();

	public OperationUnitStatusEvent(Object source) {
		super(source);
	}

	/**
	 * Returns a new array on each call, so changing the array does not touch the event.
	 */
	public ParentUnitInfo[] getParentUnitInfoList() {
		// Only the array is new; its elements are the same ParentUnitInfo objects. An event with
		// no units gives a zero-length array.
		return parentUnitInfoList.toArray(new ParentUnitInfo[parentUnitInfoList.size()]);
	}

	public void addParentUnitInfo(ParentUnitInfo parentUnitInfo) {
		// The call order is the order listeners see in getParentUnitInfoList.
		parentUnitInfoList.add(parentUnitInfo);
	}
}

/*
 * Declares an object that links a work order operation to a parent part and a parent unit. Each of
 * these three can be read and replaced, and a list of as-worked BOMs can be read or set.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.item.ItemId;

import java.util.List;

public interface ParentUnitInfo {
	public ItemId getParentPart();

	public Unit getParentUnit();

	public WorkOrderOperation getWorkOrderOperation();

	public void changeWorkOrderOperation(WorkOrderOperation workOrderOperation);
	 
	public void changeParentPart(ItemId parentPart);
	
	public void changeParentUnit(Unit parentUnit);
	
	public List<AsWorkedBom> getAsWorkedBoms();

	/**
	 * The as-worked BOM list is only read or replaced as a whole. No method here adds or removes a
	 * single entry.
	 */
	public void setAsWorkedBoms(List<AsWorkedBom> asWorkedBoms);
	
	/**
	 * These five setters have no matching getters in this interface.
	 */
	public void setExtErpNoExist(boolean isExtErpNoExist);
	
	public void setUnitStatusValid(boolean isUnitStatusValid);
	
	public void setCompleteSerial(boolean completeSerial);
	
	public void setStatus(String status);
	
	public void setStatusChangeReason(String statusChangeReason);
}

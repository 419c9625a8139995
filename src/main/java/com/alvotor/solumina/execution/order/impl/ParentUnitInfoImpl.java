/*
 * Holds the parent part, parent unit and work order operation that a set of as-worked BOM entries
 * is recorded against, plus flags and status text about that parent. Callers fill it through the
 * constructor or the setters and read it back through the getters, and no method checks one field
 * against another. The as-worked list is the only field handled beyond plain assignment: it starts
 * empty, can be replaced wholesale (even with null), and insertAsWorkedBom appends to it,
 * rebuilding it first when null.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.AsWorkedBom;
import com.alvotor.solumina.execution.order.ParentUnitInfo;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.planning.item.ItemId;

import java.util.ArrayList;
import java.util.List;

public class ParentUnitInfoImpl implements ParentUnitInfo {

    private ItemId parentPart;
	private Unit parentUnit;
	/**
	 * Starts as an empty list so insertAsWorkedBom can append on a default-built object; the
	 * four-argument constructor and setAsWorkedBoms replace it with whatever list they receive,
	 * including null.
	 */
	private List<AsWorkedBom> asWorkedBoms = new ArrayList<AsWorkedBom>();
	private WorkOrderOperation workOrderOperation; 
	/**
	 * These three flags stay false until their setters run; nothing here derives them from the
	 * other fields.
	 */
	private boolean isExtErpNoExist;
	private boolean isUnitStatusValid;
	private boolean completeSerial;
	private String status;
	private String statusChangeReason;
	
	
	public ParentUnitInfoImpl() {
	    super();
	}
	
	
	/**
	 * The list arrives as a raw type and is stored as given, not copied, so later changes the
	 * caller makes to it show up through getAsWorkedBoms; the flags and status strings keep their
	 * defaults.
	 */
	public ParentUnitInfoImpl(ItemId parentPart,Unit parentUnit, WorkOrderOperation workOrderOperation, List asWorkedBoms) {
	    this.parentPart = parentPart;
        this.parentUnit = parentUnit;
        this.asWorkedBoms = asWorkedBoms;
        this.workOrderOperation = workOrderOperation;
	}
	
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#getParentPart()
	 */
	public ItemId getParentPart() {
        return parentPart;
    }

    /* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#getParentUnit()
	 */
    public Unit getParentUnit() {
        return parentUnit;
    }
	
    /* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setParentPart(com.alvotor.solumina.planning.item.ItemId)
	 */
    public void setParentPart(ItemId parentPart){
        this.parentPart = parentPart;
    }
    
    /* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setParentUnit(com.alvotor.solumina.execution.order.Unit)
	 */
    public void setParentUnit(Unit parentUnit) {
        this.parentUnit = parentUnit;
    }
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#getWorkOrderOperation()
	 */
	public WorkOrderOperation getWorkOrderOperation() {
		return workOrderOperation;
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#insertAsWorkedBom(com.alvotor.solumina.execution.order.AsWorkedBom)
	 */
	public void insertAsWorkedBom(AsWorkedBom asWorkedBom){
		// The field can be null after the constructor or setAsWorkedBoms received null, so a fresh
		// list is made and the append still succeeds.
		if (asWorkedBoms == null) {
			asWorkedBoms = new ArrayList<AsWorkedBom>();
		}
		asWorkedBoms.add(asWorkedBom);
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setWorkOrderOperation(com.alvotor.solumina.execution.order.WorkOrderOperation)
	 */
	public void setWorkOrderOperation(WorkOrderOperation workOrderOperation){
		// Only a WorkOrderOperationImpl is stored; any other implementation, or null, is ignored
		// without notice and the previous operation stays. changeWorkOrderOperation assigns
		// without this check.
		if(workOrderOperation instanceof WorkOrderOperationImpl){
			this.workOrderOperation = workOrderOperation;
		}
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#getAsWorkedBoms()
	 */
	public List getAsWorkedBoms() {
		// Returns the stored list itself, so a caller adding to it changes this object's contents;
		// the result can be null as described above.
		return asWorkedBoms;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setAsWorkedBoms(java.util.List)
	 */
	public void setAsWorkedBoms(List<AsWorkedBom> asWorkedBoms) {
		this.asWorkedBoms = asWorkedBoms;
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#changeParentPart(com.alvotor.solumina.planning.item.ItemId)
	 */
	public void changeParentPart(ItemId parentPart){
		// Assigns the same field as setParentPart; the two differ only in name, as do
		// changeParentUnit and setParentUnit.
		this.parentPart = parentPart;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#changeParentUnit(com.alvotor.solumina.execution.order.Unit)
	 */
	public void changeParentUnit(Unit parentUnit){
		this.parentUnit = parentUnit;
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#changeWorkOrderOperation(com.alvotor.solumina.execution.order.WorkOrderOperation)
	 */
	public void changeWorkOrderOperation(WorkOrderOperation workOrderOperation){
		// Unlike setWorkOrderOperation, accepts any implementation and null.
		this.workOrderOperation = workOrderOperation;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#isExtErpNoExist()
	 */
	public boolean isExtErpNoExist() {
		return isExtErpNoExist;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setExtErpNoExist(boolean)
	 */
	public void setExtErpNoExist(boolean isExtErpNoExist) {
		this.isExtErpNoExist = isExtErpNoExist;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#isUnitStatusValid()
	 */
	public boolean isUnitStatusValid() {
		return isUnitStatusValid;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setUnitStatusValid(boolean)
	 */
	public void setUnitStatusValid(boolean isUnitStatusValid) {
		this.isUnitStatusValid = isUnitStatusValid;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#isCompleteSerial()
	 */
	public boolean isCompleteSerial() {
		return completeSerial;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setCompleteSerial(boolean)
	 */
	public void setCompleteSerial(boolean completeSerial) {
		this.completeSerial = completeSerial;
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#getStatus()
	 */
	public String getStatus() {
		return status;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setStatus(java.lang.String)
	 */
	public void setStatus(String status) {
		// Stored independently of statusChangeReason; setting one never touches the other.
		this.status = status;
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#getStatusChangeReason()
	 */
	public String getStatusChangeReason() {
		return statusChangeReason;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.execution.order.ParentUnitInfo#setStatusChangeReason(java.lang.String)
	 */
	public void setStatusChangeReason(String statusChangeReason) {
		this.statusChangeReason = statusChangeReason;
	}
	
	
	

}

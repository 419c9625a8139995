/*
 * Holds the data for splitting a parent work order: the parent order with its order and ERP
 * numbers, plus the new order's ERP number, quantity and units. Parent and new-order units sit in
 * two separate maps keyed by UnitID. Notes are kept both as one splitNotes string and as a set of
 * OrderNotes objects. Each change method performs the same assignment as its matching setter, and
 * convertnewOrderUnitsToString and getNewOrderUnitsBatchNumber read only the new-order map.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.OrderNotes;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderSplit;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WorkOrderSplitImpl implements WorkOrderSplit {
	
    private WorkOrder parentWorkOrder;
    private String parentOrderNumber;
    private String parentOrderErpNumber;
	/**
	 * Both unit maps key each unit by its UnitID, so an equal ID replaces the earlier unit in that
	 * map; nothing here moves a unit from one map to the other.
	 */
	private Map<UnitID, Unit> parentOrderUnits = new HashMap<UnitID, Unit>();
	private String newOrderErpNumber;
    private BigDecimal newOrderQty;
    private Map<UnitID, Unit> newOrderUnits = new HashMap<UnitID, Unit>();
	private String splitNotes;
	/**
	 * Starts empty; addOrderNote adds to whichever set setOrderNotes last installed.
	 */
	private Set<OrderNotes> orderNotes = new HashSet<OrderNotes>(0);
	
    public WorkOrderSplitImpl( final WorkOrder workOrder)
    {
        this.parentWorkOrder = workOrder;
    }
    
    public WorkOrder getParentWorkOrder()
    {
    	return parentWorkOrder;
    }

    public void changesplitNotes(String splitNotes)
    {
    	this.splitNotes = splitNotes;
    }
	public String getSplitNotes() {
		return splitNotes;
	}

	public void setSplitNotes(String splitNotes) {
		this.splitNotes = splitNotes;
	}
	
	public String getNewOrderErpNumber() {
		return newOrderErpNumber;
	}

	public void changeNewOrderErpNumber(String erpNumber) {
		this.newOrderErpNumber = erpNumber;
	}

	public void setNewOrderErpNumber(String newOrderErpNumber)
	{
	    this.newOrderErpNumber = newOrderErpNumber;
	}

    public BigDecimal getNewOrderQty()
    {
        return this.newOrderQty;
    }

    public void setNewOrderQty( final BigDecimal newOrderQty )
    {
        this.newOrderQty = newOrderQty;
    }

    /**
     * Same assignment as setNewOrderQty; nothing compares the quantity with the number of
     * new-order units.
     */
    public void changeNewOrderQty( final BigDecimal newOrderQty )
    {
        this.newOrderQty = newOrderQty;
    }
	
	
    public void insertNewOrderUnit( final Unit unit )
    {   	
    	newOrderUnits.put(unit.getUnitID(),unit);
    }

    public void removeNewOrderUnit( final UnitID UnitId )
    {
    	if (newOrderUnits.containsKey(UnitId)){
    		newOrderUnits.remove(UnitId);
    	}
    }
    
    public void inserParentOrderUnit( final Unit unit )
    {
    	parentOrderUnits.put(unit.getUnitID(), unit);
    }

    public void removeParentOrderUnit( final UnitID UnitId )
    {
    	if (parentOrderUnits.containsKey(UnitId)){
    		parentOrderUnits.remove(UnitId);
    	}
    }
	/**
	 * Returns the live map, so a caller's edits change this split's new-order units.
	 */
	public Map<UnitID, Unit> getnewOrderUnits() {
		return newOrderUnits;
	}
	public void setNewOrderUnits(Map<UnitID, Unit> newOrderUnits) {
		this.newOrderUnits = newOrderUnits;
	}
	public void changeNewOrderUnits(Map<UnitID, Unit> newOrderUnits) {
		this.newOrderUnits = newOrderUnits;
	}
	/**
	 * Joins new-order serial numbers with semicolons in HashMap iteration order, so serials S1 and
	 * S2 give S1;S2 or S2;S1. A null or empty map gives null.
	 */
	public String convertnewOrderUnitsToString() {
		String returnValue = null;
		if (newOrderUnits != null && !newOrderUnits.isEmpty()){
			Iterator<UnitID> ids = newOrderUnits.keySet().iterator();
			while(ids.hasNext()){
				UnitID unitID = ids.next();
				if (returnValue == null){
					returnValue = unitID.getSerialNumber();
				}
				else
				{
					returnValue = returnValue + ";" + unitID.getSerialNumber();
				}
			}
		}
		return returnValue;
	}
	public String getNewOrderUnitsBatchNumber() {
		String returnValue = null;
		if (newOrderUnits != null && !newOrderUnits.isEmpty()){
			Iterator<UnitID> ids = newOrderUnits.keySet().iterator();
			// Use the batch number from the first unit in the collection.  They should all be the same.
			if(ids.hasNext()){
				// HashMap iteration order is not insertion order, so when lot numbers differ,
				// which one is returned depends on hashing; a null or empty map returns null.
				UnitID unitID = ids.next();
				returnValue = unitID.getLotNumber();
			}
		}
		return returnValue;
	}

	public String getParentOrderNumber() {
		return parentOrderNumber;
	}

	public void setParentOrderNumber(String parentOrderNumber) {
		this.parentOrderNumber = parentOrderNumber;
	}

	public String getParentOrderErpNumber() {
		return parentOrderErpNumber;
	}

	public void setParentOrderErpNumber(String parentOrderErpNumber) {
		this.parentOrderErpNumber = parentOrderErpNumber;
	}

	public Map<UnitID, Unit> getParentOrderUnits() {
		return parentOrderUnits;
	}

	public void setParentOrderUnits(Map<UnitID, Unit> parentOrderUnits) {
		this.parentOrderUnits = parentOrderUnits;
	}

	public void setParentWorkOrder(WorkOrder parentWorkOrder) {
		this.parentWorkOrder = parentWorkOrder;
	}
	public void changeParentOrderErpNumber(String erpNumber) {
		this.parentOrderErpNumber = erpNumber;
	}
	public void changeParentOrderNumber(String orderNumber) {
		this.parentOrderNumber = orderNumber;
	}
	
    public void changeParentOrderUnits(Map<UnitID, Unit> parentOrderUnits) {
		this.parentOrderUnits = parentOrderUnits;
	}

	public Set<OrderNotes> getOrderNotes() {
		return orderNotes;
	}

	public void setOrderNotes(Set<OrderNotes> orderNotes) {
		this.orderNotes = orderNotes;
	}
	
    /**
     * HashSet keeps one copy of notes that are equal by OrderNotes' equals and hashCode; after
     * setOrderNotes(null) this call throws NullPointerException.
     */
    public void addOrderNote( final OrderNotes orderNote )
    {
    	orderNotes.add( orderNote );
    }
}

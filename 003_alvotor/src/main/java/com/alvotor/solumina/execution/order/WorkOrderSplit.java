package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

/**
 * Describes splitting a parent work order into a new order, with the units and order number on
 * each side, the new quantity and any notes.
 */
public interface WorkOrderSplit {

	String convertnewOrderUnitsToString();
	public String getNewOrderUnitsBatchNumber();
	WorkOrder getParentWorkOrder();
	public void changesplitNotes(String splitNotes);
	String getNewOrderErpNumber();
	void changeNewOrderErpNumber(String newOrderErpNumber);
	BigDecimal getNewOrderQty();
	/**
	 * New-order units and parent units are kept in separate UnitID maps, so moving a unit between
	 * them takes both an insert and a remove.
	 */
	void insertNewOrderUnit(Unit unit);
	void removeNewOrderUnit(UnitID unitID);
	Map<UnitID, Unit> getnewOrderUnits();
	void changeNewOrderQty(BigDecimal newOrderQty);
	String getSplitNotes();
	void changeNewOrderUnits(Map<UnitID, Unit> newOrderUnits);
	/**
	 * The method name is spelled inserParentOrderUnit; callers must use this exact spelling.
	 */
	void inserParentOrderUnit(Unit unit);
	void removeParentOrderUnit(UnitID unitID);
	String getParentOrderNumber();
	String getParentOrderErpNumber();
	Map<UnitID, Unit> getParentOrderUnits();
	void changeParentOrderNumber(String parentOrderNumber);
	void changeParentOrderErpNumber(String parentOrderErpNumber);

	void changeParentOrderUnits(Map<UnitID, Unit> parentOrderUnits);
    public Set<OrderNotes> getOrderNotes();
    public void setOrderNotes(Set<OrderNotes> notes);
    public void addOrderNote(OrderNotes note);

}

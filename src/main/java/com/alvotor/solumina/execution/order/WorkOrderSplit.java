/*
 * Describes moving units from a parent work order into a new one. It holds the parent's number,
 * ERP number and unit map, and the new order's ERP number, quantity and unit map, each map keyed
 * by UnitID, along with split notes and order notes. Each side has an insert that takes a Unit, a
 * remove that takes a UnitID, and whole-map replacement. The new quantity is changed on its own
 * and is not tied to the unit count here.
 */
package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

public interface WorkOrderSplit {

	String convertnewOrderUnitsToString();
	public String getNewOrderUnitsBatchNumber();
	WorkOrder getParentWorkOrder();
	public void changesplitNotes(String splitNotes);
	String getNewOrderErpNumber();
	void changeNewOrderErpNumber(String erpNumber);
	BigDecimal getNewOrderQty();
	void insertNewOrderUnit(Unit unit);
	void removeNewOrderUnit(UnitID UnitId);
	Map<UnitID, Unit> getnewOrderUnits();
	void changeNewOrderQty(BigDecimal newOrderQty);
	String getSplitNotes();
	void changeNewOrderUnits(Map<UnitID, Unit> newOrderUnits);
	void inserParentOrderUnit(Unit unit);
	void removeParentOrderUnit(UnitID UnitId);
	String getParentOrderNumber();
	String getParentOrderErpNumber();
	Map<UnitID, Unit> getParentOrderUnits();
	void changeParentOrderNumber(String orderNumber);
	void changeParentOrderErpNumber(String erpNumber);

	void changeParentOrderUnits(Map<UnitID, Unit> parentOrderUnits);
    /**
     * The notes are a Set, so a note equal to one already held is not stored twice.
     */
    public Set<OrderNotes> getOrderNotes();
    public void setOrderNotes(Set<OrderNotes> orderNotes);
    public void addOrderNote(OrderNotes orderNote);

}

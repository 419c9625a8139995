package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.planning.plan.SoluminaDocument;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A work order document with its header values, units, unit statuses, notes and operations.
 */
public interface WorkOrder extends SoluminaDocument{

    /**
     * The change methods update a header value on this object; getModifiedProperties lists what
     * was changed on the client side.
     */
    public void changeExternalErpNumber(String externalErpNumber);

    public void changeExternalPlmNumber(String externalPlmNumber);

    public boolean existsInDataBase();

    public String getUpdateUserId();

    public Date getUpdateTimestamp();
    
    public String getLastAction();

    @Override
    public Object getUserField(String fieldName);

    /**
     * Return ERP Number
     * @return ERP Number
     */
    public String getExternalErpNo();
    
    /**
     * Also changes the ERP number returned by getExternalErpNo.
     */
    public void changeOrderExternalErpNo(String externalErpNo);

    /**
     * Actual Start Date of the Work Order.
     * @return Date - Actual Start Date
     */
    public Date getActualStartDate();
    
    /**
     * Set Actual Start Date of the Work Order. 
     * @param actualStartDate. 
     * 
     */
    public void setActualStartDate(Date actualStartDate);

    /**
     * Actual End Date of the Work Order
     * @return Date - Actual End Date
     */
    public Date getActualEndDate();
    
    /**
     * Set the Actual End Date of the Work Order
     * @param actualEndDate
     */
    public void setActualEndDate(Date actualEndDate);

    /**
     * Get the total qty completed for the Work Order.<br>
     *
     * @return BigDecimal representing the total quantity completed for this Work Order.<br>
     */
    public BigDecimal getOrderCompleteQty();

    /**
     * Set the total completed quantity for the Work Order.
     * @param orderCompleteQty qty to set.
     */
    public void setOrderCompleteQty(BigDecimal orderCompleteQty);

    /**
     * Get the total scrapped quantity for the WorkOrder.<br>
     * @return BigDecimal total scrap qty for the WorkOrder.<br>
     */
    public BigDecimal getOrderScrapQty();

    /**
     * Set the total scrap quantity for the Work Order.
     * @param orderScrapQty qty to set.
     */
    public void setOrderScrapQty(BigDecimal orderScrapQty);

    /**
     * Return WorkOrder ID
     * @return OrderID
     */
    public OrderID getOrderID();

    /**
     * The Parent Order Number for this order.
     * @return String
     */
    public String getParentOrderID();
    
    /**
     * Return the Order Key
     * @return OrderKey
     */
    public OrderKey getOrderKey();

    /**
     * Set the Order key
     * @param orderKey
     */
    public void setOrderKey(OrderKey orderKey);

    /**
     * Return the Order Number
     * @return Order Number
     */
    public String getOrderNo();
    
    /**
     * Return the Order Status
     * @return Order Status
     */
    public String getOrderStatus();

    
    /**
     * Change the Work Order's status.
     * @param orderStatus. The desired order status.
     */
    public void changeOrderStatus(String orderStatus);

    /**
     * The Customer ID for this order.
     * @return Customer ID
     */
    public String getOrderCustId();
    
    /**
     * Changes the customer ID read back through getOrderCustId.
     */
    public void changeOrderCustId(String orderCustId);

    /**
     * Customer Order Number
     * @return Customer Order Number
     */
    public String getCustomerOrderNo();

    /**
     * Return the order quantity
     * @return Order Quantity
     */
    public BigDecimal getOrderQty();

    /**
     * Changes the quantity only; WorkOrderApplication.updateOrderQty is the entry that takes a
     * reason and collects messages.
     */
    public void changeOrderQty(BigDecimal orderQty);

    /**
     * Return the order type
     * @return Order Type
     */
    public String getOrderType();

    /**
     * Changes the order type; getErpOrderType and changeErpOrderType hold a separate ERP type.
     */
    public void changeOrderType(String orderType);

    /**
     * Return assigned work location id for this order.
     * @return WorkLocationId
     */
    public WorkLocationId getAsgndWorkLoc();
    
    /**
     * Changes the assigned work location.
     */
    public void changeAsgndWorkLoc(WorkLocationId asgndWorkLoc);
    
    /**
     * Return schedule start date
     * @return Date Scheduled Start Date
     */
    public Date getSchedStartDate();
    
    /**
     * Changes the scheduled start date.
     */
    public void changeSchedStartDate(Date schedStartDate);

    /**
     * Return the schedule end date
     * @return Date Schedule End Date
     */
    public Date getSchedEndDate();

    /**
     * Changes the scheduled end date.
     */
    public void changeSchedEndDate(Date schedEndDate);

    /**
     * Return the priority
     * @return priority
     */
    public String getSchedPriority();

    /**
     * Changes the scheduling priority held as text.
     */
    public void changeSchedPriority(String schedPriority);

    /**
     * Unit number of the order, separate from the unit map of getOrderUnits.
     */
    public String getUnitNo();
    
    public void changeUnitNo(String unitNo);

    /**
     * Return the contract number
     * @return Contract Number
     */
    public String getContractNo();
    
    public void changeContractNo(String contractNo);

    /**
     * Notes
     * @return NOTES
     */
    public String getNotes();
    
    public void changeNotes(String notes);

    /**
     * Fifteen free text user fields; each is set with the matching changeOrderVch method of the
     * same number.
     */
    public String getOrderVarChar1();
    public String getOrderVarChar2();
    public String getOrderVarChar3();
    public String getOrderVarChar4();
    public String getOrderVarChar5();
    public String getOrderVarChar6();
    public String getOrderVarChar7();
    public String getOrderVarChar8();
    public String getOrderVarChar9();
    public String getOrderVarChar10();
    public String getOrderVarChar11();
    public String getOrderVarChar12();
    public String getOrderVarChar13();
    public String getOrderVarChar14();
    public String getOrderVarChar15();
    
    /**
     * Five one-character user flags, set through changeOrderFlag with the same number.
     */
    public Character getOrderFlag1();
    public Character getOrderFlag2();
    public Character getOrderFlag3();
    public Character getOrderFlag4();
    public Character getOrderFlag5();
    
    /**
     * Five long text user fields, set through changeOrderLongVarChar with the same number.
     */
    public String getOrderLongVarChar1();
    public String getOrderLongVarChar2();
    public String getOrderLongVarChar3();
    public String getOrderLongVarChar4();
    public String getOrderLongVarChar5();
    
    /**
     * Five numeric user fields, set through changeOrderNum with the same number.
     */
    public BigDecimal getOrderNum1();
    public BigDecimal getOrderNum2();
    public BigDecimal getOrderNum3();
    public BigDecimal getOrderNum4();
    public BigDecimal getOrderNum5();
    
    /**
     * Five date user fields, set through changeOrderDate with the same number.
     */
    public Date getOrderDate1();
    public Date getOrderDate2();
    public Date getOrderDate3();
    public Date getOrderDate4();
    public Date getOrderDate5();

    /**
     * Setter of getOrderVarChar1; the number in each setter name matches the getter of the same
     * number.
     */
    public void changeOrderVch1(String orderVch1);
    public void changeOrderVch2(String orderVch2);
    public void changeOrderVch3(String orderVch3);
    public void changeOrderVch4(String orderVch4);
    public void changeOrderVch5(String orderVch5);
    public void changeOrderVch6(String orderVch6);
    public void changeOrderVch7(String orderVch7);
    public void changeOrderVch8(String orderVch8);
    public void changeOrderVch9(String orderVch9);
    public void changeOrderVch10(String orderVch10);
    public void changeOrderVch11(String orderVch11);
    public void changeOrderVch12(String orderVch12);
    public void changeOrderVch13(String orderVch13);
    public void changeOrderVch14(String orderVch14);
    public void changeOrderVch15(String orderVch15);
    
    public void changeOrderFlag1(Character orderFlag1);
    public void changeOrderFlag2(Character orderFlag2);
    public void changeOrderFlag3(Character orderFlag3);
    public void changeOrderFlag4(Character orderFlag4);
    public void changeOrderFlag5(Character orderFlag5);
    
    public void changeOrderLongVarChar1(String orderLongVarChar1);
    public void changeOrderLongVarChar2(String orderLongVarChar2);
    public void changeOrderLongVarChar3(String orderLongVarChar3);
    public void changeOrderLongVarChar4(String orderLongVarChar4);
    public void changeOrderLongVarChar5(String orderLongVarChar5);

    public void changeOrderNum1(BigDecimal orderNum1);
    public void changeOrderNum2(BigDecimal orderNum2);
    public void changeOrderNum3(BigDecimal orderNum3);
    public void changeOrderNum4(BigDecimal orderNum4);
    public void changeOrderNum5(BigDecimal orderNum5);
    
    public void changeOrderDate1(Date orderDate1);
    public void changeOrderDate2(Date orderDate2);
    public void changeOrderDate3(Date orderDate3);
    public void changeOrderDate4(Date orderDate4);
    public void changeOrderDate5(Date orderDate5);
    
    

    /**
     * This method returns a String representing the Lot/Batch the order will become
     * @return String form of the Lot ID.
     */
    public String getLotNo();
    
    /**
     * This method changes the WO hold status
     * @param orderHoldStatus
     */
    public void changeOrderHoldStatus(String orderHoldStatus);
    
    /**
     * This method gets the WO hold status
     * @return String
     */
    public String getOrderHoldStatus();
	
	/**
	 * Inventory Stock Location
	 * @return String
	 */
    public String getInventoryStockLoc();
	
	/**
	 * Labor Account
	 * @return String
	 */
    public String getAccountLabor();
	
	/**
	 * Material Account
	 * @return String
	 */
    public String getAccountMaterial();

    /**
     * Lot numbers of the order's units, returned as a raw List.
     */
    public List getOrderUnitsLotNumbers();
    
    /**
     * Serial numbers of the order's units as an array.
     */
    public String[] getOrderUnitsSerialNumbers();
    
    /**
     * Insert a Unit into the WorkOrder
     * @param unit Unit to insert
     */
    public void insertUnit(Unit unit);
    
    /**
     * Insert a Unit Status into the WorkOrder
     * @param unitStatus UnitStatus to insert
     */
    public void insertUnitStatus(UnitStatus unitStatus);
    
    /**
     * Return the collection of Order Units as a Map keyed by UnitID and stored in Unit.
     * @return Map of UnitID and Unit. 
     */
    public Map<UnitID, Unit> getOrderUnits();

    /**
     * Predicate to determine if WorkOrder 'IS' the parent order in a WorkOrder Split.
     * @return true if this is the split parent order
     */
    public boolean isSplitParentWorkOrder();

    /**
     * Convenience function that returns a list of client side modified properties for the WorkOrder.
     * @return List of properties that are modified on this workOrder.
     */
    public List getModifiedProperties();

    /**
     * Takes out the unit stored under this UnitID in the getOrderUnits map.
     */
    public void removeUnit(UnitID unitId);
    
    /**
     * Empties the unit map of the order.
     */
    public void removeAllUnits();
    
    public String getErpOrderType();
    
    public void changeErpOrderType(String erpOrderType);

    /**
     * Notes held as a set, so adding an equal note twice keeps one.
     */
    public Set<OrderNotes> getOrderNotes();

    public void setOrderNotes(Set<OrderNotes> orderNotes);
    
    public void addOrderNote(OrderNotes orderNote);
    
    /**
     * Adds an operation to this order.
     */
    public void addWorkOrderOperation(WorkOrderOperation workOrderOperation);

	/**
	 * Plan number; getPlanNumber and changePlanNumber are separate accessors of a plan number.
	 */
	public String getPlanNo();

	public String getPlanNumber();

	public void changePlanNumber(String planNumber);
	
	public void changeCustomerOrderNo(String customerOrderNo);

    /**
     * Unit status records of the order, returned as a raw List.
     */
    public List getOrderUnitStatuses();

    /**
     * Action code of the order change as text.
     */
    public String getDeltaOrderActionCode();

	
    public void changeInventoryStockLoc(String inventoryStockLoc);

    public void changeAccountLabor(String accountLabor);

    public void changeAccountMaterial(String accountMaterial);

    public String getDiscrepancyId();

    public void setDiscrepancyId(String discrepancyId);

    public Number getDiscrepancyLineNumber();

    public void setDiscrepancyLineNumber(Number discrepancyLineNumber);

    public String getAliasPartNumber();

    public void setAliasPartNumber(String aliasPartNumber);

    /**
     * Boxed flag, so it may be null as well as true or false.
     */
    public Boolean getOrderLocked();

    public void setOrderLocked(Boolean orderLocked);

    public String getAliasPartChange();

    public void setAliasPartChange(String aliasPartChange);
    
    public String getInstructionsType();
    
    public void setInstructionsType(String instructionsType);
    
    public Date getEffectiveStartDate();
    
    public void setEffectiveStartDate(Date effectiveStartDate);
    
    /**
     * Configuration names held as a set, so duplicates collapse.
     */
    public Set<String> getConfigurationNames();
    
    public void setConfigurationNames(Set<String> configurationNames);

}

/*
 * Holds one work order's header values, its units keyed by unit ID, unit statuses, notes and
 * operations, on top of the plan, part and BOM data inherited from SoluminaDocumentImpl, and
 * builds an OrderDesc domain object from all of it. Fields have two kinds of mutator. A set method
 * only assigns the field. A change method assigns it and also appends a fixed property name to
 * modifiedProperties, so a caller that wants an edit reported must use the change form. The plan
 * user-field change methods leave storage to the superclass and only record the name here.
 * getOrderDesc reads everything in one pass, so the order key, order ID and assigned work location
 * must be set before it is called.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.OrderNotes;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.UnitStatus;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.impl.SoluminaDocumentImpl;
import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.sffnd.domain.ModelDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDefId;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.PlanRev;
import com.alvotor.solumina.sfpl.domain.PlanRevId;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.project.Project;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A WorkOrder backed by plain fields. The constructor fills only orderID. Every other reference
 * field that has no initializer below, including orderKey and asgndWorkLoc, stays null until a set
 * or change method fills it.
 */
public class WorkOrderImpl extends SoluminaDocumentImpl implements WorkOrder {

    /**
     * Its getOrderID supplies the value returned by getOrderId and the order id written by
     * getOrderDesc. Both of those dereference it, and it stays null until setOrderKey is called.
     */
    private OrderKey orderKey;

    /**
     * Set by the constructor and by setOrderID. getOrderNo and getOrderDesc read its order number,
     * so a null OrderID makes both throw NullPointerException.
     */
    private OrderID orderID; // orderNo

    /**
     * Written by setOrderStatus and changeOrderStatus; only the second records orderStatus in
     * modifiedProperties.
     */
    private String orderStatus;
    
    private String orderHoldStatus;
    
    private String orderCustId;
    
    private String customerOrderNo;

    /**
     * Copied into OrderDesc as is; no scale, sign or range is enforced anywhere in this class.
     */
    private BigDecimal orderQty;

    /**
     * getOrderDesc calls getValue on this without a null check, so an order built without an
     * assigned location fails there.
     */
    private WorkLocationId asgndWorkLoc;

    private Date schedStartDate;

    private Date schedEndDate;

    private String schedPriority;

    private String orderType;
    
    private String contractNo;

    private String unitNo;

    private String notes;   
    
    /**
     * Fifteen order-level text user fields. The change forms record them as orderVarChar1 to
     * orderVarChar15, and getOrderDesc copies each to the UcfOrderVch field of the same number.
     */
    private String orderVarChar1;

    private String orderVarChar2;

    private String orderVarChar3;

    private String orderVarChar4;

    private String orderVarChar5;

    private String orderVarChar6;

    private String orderVarChar7;

    private String orderVarChar8;

    private String orderVarChar9;

    private String orderVarChar10;

    private String orderVarChar11;

    private String orderVarChar12;

    private String orderVarChar13;

    private String orderVarChar14;

    private String orderVarChar15;

    /**
     * Five single-character order flags, recorded as orderFlag1 to orderFlag5 by the change forms.
     * Being Character rather than char, an unset flag is null and is passed to OrderDesc as null.
     */
    private Character orderFlag1;

    private Character orderFlag2;
    
    private Character orderFlag3;

    private Character orderFlag4;
    
    private Character orderFlag5;

    /**
     * Five long text fields. The change forms record them as OrderText1 to OrderText5, not by
     * field name. getOrderDesc maps the first three to the UcfOrderVch255 fields and the fourth
     * and fifth to the UcfOrderVch4000 fields.
     */
    private String orderLongVarChar1;

    private String orderLongVarChar2;

    private String orderLongVarChar3;

    private String orderLongVarChar4;

    private String orderLongVarChar5;

    /**
     * Numeric user fields, read through getOrderNum1 to getOrderNum5 and recorded as orderNumber1
     * to orderNumber5 by the change forms.
     */
    private BigDecimal orderNumber1;

    private BigDecimal orderNumber2;
    
    private BigDecimal orderNumber3;

    private BigDecimal orderNumber4;
    
    private BigDecimal orderNumber5;

    /**
     * Date user fields, recorded as orderDate1 to orderDate5 by the change forms and copied to the
     * UcfOrderDate fields of the same number.
     */
    private Date orderDate1;

    private Date orderDate2;
    
    private Date orderDate3;

    private Date orderDate4;
    
    private Date orderDate5;
    
    private String externalPlmNo;

    /**
     * Written by setLotNo and changeLotNo. getLotNo does not read this field; it derives its
     * answer from the unit keys in orderUnits.
     */
    private String lotNo;

    private String externalErpNo;
    
    /**
     * Actual dates have only set methods here and are not copied into OrderDesc by getOrderDesc.
     */
    private Date actualStartDate;
    
    private Date actualEndDate;

    /**
     * Completed and scrapped quantities have only set methods, so they never show up in
     * modifiedProperties. getOrderDesc copies both at the end of its build.
     */
    private BigDecimal orderCompleteQty;

    private BigDecimal orderScrapQty;
    
    /**
     * The stock location and the two account fields each have a set form and a change form; the
     * change form records the field's own name.
     */
    private String inventoryStockLoc;
    
    private String accountLabor;
    
    private String accountMaterial;

    /**
     * Units keyed by their UnitID. The map is raw-typed, so the lot and serial helpers cast each
     * key to UnitID. insertUnit replaces any unit already stored under an equal ID. setOrderUnits
     * swaps in the caller's map object, so this starts as an empty HashMap but may later be any
     * map, or null.
     */
    private Map orderUnits = new HashMap();

    /**
     * Unit status records, filled by insertUnitStatus through the inherited addDTOToList or
     * replaced wholesale by setOrderUnitStatuses. getOrderDesc hands the list over when it is
     * non-null.
     */
    private List orderUnitStatuses = new ArrayList();

    private String statusChangeReason;

    /**
     * Only setSplitParentWorkOrder changes it; getOrderDesc copies it into OrderDesc.
     */
    private boolean isSplitParentWorkOrder;

    /**
     * Boxed, so it can be null as well as true or false. Both setOrderLocked and changeOrderLocked
     * write it.
     */
    private Boolean orderLocked;
    
    private String parentOrderID;
       
    /**
     * Has only a getter and a setter and is not copied into OrderDesc by getOrderDesc.
     */
    private String deltaOrderActionCode;
    
    /**
     * Names of properties edited through change methods, in call order. Being a list, it records a
     * property's name twice if that property is changed twice. This class never clears it, and
     * getModifiedProperties hands out the live list. Some names differ from field names, such as
     * OrderText1 and PlanText1, so readers must match these exact strings.
     */
    private List modifiedProperties = new ArrayList();
    
    /**
     * Starts with a capacity of zero and grows on the first addOrderNote. Whether two notes count
     * as duplicates depends on how OrderNotes defines equals and hashCode.
     */
    private Set<OrderNotes> orderNotes = new HashSet<OrderNotes>(0);

    /**
     * The discrepancy, alias and instruction fields have only getters and setters, and
     * getOrderDesc does not copy them.
     */
    private String discrepancyId;

    private Number discrepancyLineNumber;
    
    private String aliasPartNumber;

    private String aliasPartChange;
    
    private String instructionsType;

    private boolean isMRO;

    private Date effectiveStartDate;

    /**
     * Starts empty rather than null. setConfigurationNames replaces the set with the caller's own
     * object.
     */
    private Set<String> configurationNames = new HashSet<String>();


    public Set<String> getConfigurationNames() {
        return configurationNames;
    }

    public void setConfigurationNames(Set<String> configurationNames) {
        this.configurationNames = configurationNames;
    }

    
    public String getParentOrderID() {
		return parentOrderID;
	}

	public void setParentOrderID(String parentOrderID) {
		this.parentOrderID = parentOrderID;
	}
    
    
    /**
     * Only the order number identity is set here. orderKey stays null, so call setOrderKey before
     * getOrderId or getOrderDesc.
     */
    public WorkOrderImpl(OrderID orderID) {
        this.orderID = orderID;
    }

    public OrderKey getOrderKey() {
        return this.orderKey;
    }

    /**
     * Comes from the OrderID given to the constructor or setOrderID, not from orderKey. getOrderId
     * reads the other identifier.
     */
    public String getOrderNo() {
        return orderID.getOrderNumber();
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    /**
     * This is the change form: it assigns the status and appends orderStatus to
     * modifiedProperties. setOrderStatus assigns without recording anything.
     */
    public void changeOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        this.modifiedProperties.add("orderStatus");
    }

    public String getOrderCustId() {
        return orderCustId;
    }

    /**
     * Like every change method in this class, it appends the name even when the new value equals
     * the old one. Calling it twice with the same id lists orderCustId twice.
     */
    public void changeOrderCustId(String orderCustId) {
    	this.orderCustId = orderCustId;
        this.modifiedProperties.add("orderCustId");
    }

    public String getCustomerOrderNo() {
        return customerOrderNo;
    }

    public void changeCustomerOrderNo(String customerOrderNo) {
    	this.customerOrderNo = customerOrderNo;
        this.modifiedProperties.add("customerOrderNo");
    }
    
	public BigDecimal getOrderQty() {
        return this.orderQty;
    }

    /**
     * Records orderQty. A caller that needs an unreported quantity update uses setOrderQty
     * instead.
     */
    public void changeOrderQty(BigDecimal orderQty) {
        this.orderQty = orderQty;
        this.modifiedProperties.add("orderQty");
    }

    public WorkLocationId getAsgndWorkLoc() {
        return this.asgndWorkLoc;
    }

    /**
     * Stores the WorkLocationId object as given; getOrderDesc later reads its getValue.
     */
    public void changeAsgndWorkLoc(WorkLocationId asgndWorkLoc) {
        this.asgndWorkLoc = asgndWorkLoc;
        this.modifiedProperties.add("asgndWorkLoc");
    }

    public Date getSchedStartDate() {
        return this.schedStartDate;
    }

    public void changeSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
        this.modifiedProperties.add("schedStartDate");
    }

    public Date getSchedEndDate() {
        return this.schedEndDate;
    }

    public void changeSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
        this.modifiedProperties.add("schedEndDate");
    }

    public String getSchedPriority() {
        return this.schedPriority;
    }

    public void changeSchedPriority(String schedPriority) {
        this.schedPriority = schedPriority;
        this.modifiedProperties.add("schedPriority");
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void changeOrderType(String orderType) {
        this.orderType = orderType;
        this.modifiedProperties.add("orderType");
    }

    public String getContractNo() {
        return this.contractNo;
    }

    public void changeContractNo(String contractNo) {
        this.contractNo = contractNo;
        this.modifiedProperties.add("contractNo");
    }

    public String getUnitNo() {
        return this.unitNo;
    }

    /**
     * Records unitNo. unitNo is a plain string field and is separate from the units held in
     * orderUnits.
     */
    public void changeUnitNo(String unitNo) {
        this.unitNo = unitNo;
        this.modifiedProperties.add("unitNo");
    }

    public String getNotes() {
        return this.notes;
    }

    public Boolean getOrderLocked() {
		return orderLocked;
	}
    
    public void setOrderLocked(Boolean orderLocked) {
		this.orderLocked = orderLocked;
	}
	
    /**
     * Assigns the same field as setOrderLocked and adds no entry to modifiedProperties, so a lock
     * change made here does not show up through getModifiedProperties.
     */
    public void changeOrderLocked(Boolean orderLocked) {
		this.orderLocked = orderLocked;
	}


	
	/**
	 * Records notes. This string is separate from the OrderNotes set managed by addOrderNote.
	 */
	public void changeNotes(String notes) {
        this.notes = notes;
        this.modifiedProperties.add("notes");
    }

	/**
	 * The value itself is stored by the superclass. This override only appends planVarChar1, so
	 * plan field edits are tracked in the same list as order field edits.
	 */
	public void changePlanVch1(String planVch1) {        
        super.changePlanVch1(planVch1);
        modifiedProperties.add("planVarChar1");
        
    }
	
    /**
     * The overrides for plan text fields 2 to 15 follow the same pattern: the superclass stores
     * the value and the recorded name is planVarChar plus the field number.
     */
    public void changePlanVch2(String planVch2) {
        super.changePlanVch2(planVch2);
        modifiedProperties.add("planVarChar2");
    }

    public void changePlanVch3(String planVch3) {        
        super.changePlanVch3(planVch3);
        modifiedProperties.add("planVarChar3");
    }
    
    public void changePlanVch4(String planVch4) {        
        super.changePlanVch4(planVch4);
        modifiedProperties.add("planVarChar4");
    }

    public void changePlanVch5(String planVch5) {
        super.changePlanVch5(planVch5);
        modifiedProperties.add("planVarChar5");
    }

    public void changePlanVch6(String planVch6) {
        super.changePlanVch6(planVch6);
        modifiedProperties.add("planVarChar6");
    }
    
    public void changePlanVch7(String planVch7) {
        super.changePlanVch7(planVch7);
        modifiedProperties.add("planVarChar7");
    }
    
    public void changePlanVch8(String planVch8) {
        super.changePlanVch8(planVch8);
        modifiedProperties.add("planVarChar8");
    }
    
    public void changePlanVch9(String planVch9) {
        super.changePlanVch9(planVch9);
        modifiedProperties.add("planVarChar9");
    }
    
    public void changePlanVch10(String planVch10) {
        super.changePlanVch10(planVch10);
        modifiedProperties.add("planVarChar10");
    }
    
    public void changePlanVch11(String planVch11) {
        super.changePlanVch11(planVch11);
        modifiedProperties.add("planVarChar11");
    }
    
    public void changePlanVch12(String planVch12) {
        super.changePlanVch12(planVch12);
        modifiedProperties.add("planVarChar12");
    }

    public void changePlanVch13(String planVch13) {
        super.changePlanVch13(planVch13);
        modifiedProperties.add("planVarChar13");
    }
    
    public void changePlanVch14(String planVch14) {
        super.changePlanVch14(planVch14);
        modifiedProperties.add("planVarChar14");
    }
    
    public void changePlanVch15(String planVch15) {
        super.changePlanVch15(planVch15);
        modifiedProperties.add("planVarChar15");
    }
    
    /**
     * The 255-length and 4000-length plan text fields are recorded as PlanText1 to PlanText5
     * rather than by method name. PlanText4 and PlanText5 belong to the two 4000-length fields.
     */
    public void changePlanVch255_1(String planVch255_1) {
        super.changePlanVch255_1(planVch255_1);
        modifiedProperties.add("PlanText1");
    }
    
    public void changePlanVch255_2(String planVch255_2) {
        super.changePlanVch255_2(planVch255_2);
        modifiedProperties.add("PlanText2");
    }
    
    public void changePlanVch255_3(String planVch255_3) {
        super.changePlanVch255_3(planVch255_3);
        modifiedProperties.add("PlanText3");
    }
    
    public void changePlanVch4000_1(String planVch4000_1) {
        super.changePlanVch4000_1(planVch4000_1);
        modifiedProperties.add("PlanText4");
    }
    
    public void changePlanVch4000_2(String planVch4000_2) {
        super.changePlanVch4000_2(planVch4000_2);
        modifiedProperties.add("PlanText5");
    }
    
    /**
     * Plan numbers are recorded as planNumber1 to planNumber5, while the superclass methods use
     * the shorter PlanNum spelling.
     */
    public void changePlanNum1(BigDecimal planNum1) {
        super.changePlanNum1(planNum1);
        modifiedProperties.add("planNumber1");
    }
    
    public void changePlanNum2(BigDecimal planNum2) {
        super.changePlanNum2(planNum2);
        modifiedProperties.add("planNumber2");
    }
    
    public void changePlanNum3(BigDecimal planNum3) {
        super.changePlanNum3(planNum3);
        modifiedProperties.add("planNumber3");
    }
    
    public void changePlanNum4(BigDecimal planNum4) {
        super.changePlanNum4(planNum4);
        modifiedProperties.add("planNumber4");
    }
    
    public void changePlanNum5(BigDecimal planNum5) {
        super.changePlanNum5(planNum5);
        modifiedProperties.add("planNumber5");
    }
    
    /**
     * Plan flags are recorded as planFlag1 to planFlag5 after the superclass stores the Character
     * value.
     */
    public void changePlanFlag1(Character planFlag1) {
        super.changePlanFlag1(planFlag1);
        modifiedProperties.add("planFlag1");
    }
    
    public void changePlanFlag2(Character planFlag2) {
        super.changePlanFlag2(planFlag2);
        modifiedProperties.add("planFlag2");
    }
    
    public void changePlanFlag3(Character planFlag3) {
        super.changePlanFlag3(planFlag3);
        modifiedProperties.add("planFlag3");
    }
    
    public void changePlanFlag4(Character planFlag4) {
        super.changePlanFlag4(planFlag4);
        modifiedProperties.add("planFlag4");
    }
    
    public void changePlanFlag5(Character planFlag5) {
        super.changePlanFlag5(planFlag5);
        modifiedProperties.add("planFlag5");
    }
    
    /**
     * Plan dates are recorded as planDate1 to planDate5 after the superclass stores the value.
     */
    public void changePlanDate1(Date planDate1) {
        super.changePlanDate1(planDate1);
        modifiedProperties.add("planDate1");
    }
    
    public void changePlanDate2(Date planDate2) {
        super.changePlanDate2(planDate2);
        modifiedProperties.add("planDate2");
    }
    
    public void changePlanDate3(Date planDate3) {
        super.changePlanDate3(planDate3);
        modifiedProperties.add("planDate3");
    }

    public void changePlanDate4(Date planDate4) {
        super.changePlanDate4(planDate4);
        modifiedProperties.add("planDate4");
    }
    
    public void changePlanDate5(Date planDate5) {
        super.changePlanDate5(planDate5);
        modifiedProperties.add("planDate5");
    }

    /**
     * Returns the lot number of whichever UnitID the map iterator yields first, or null when there
     * are no units. With the default HashMap the first key follows hash order, not insertion
     * order. For two units with lots L1 and L2, either lot may come back. Values passed to
     * setLotNo or changeLotNo do not affect the result.
     */
    public String getLotNo() {
        String lotNumber = null;
        // Get lotNumber from first UnitID
        Iterator iterator = this.orderUnits.keySet().iterator();
        if (iterator.hasNext()) {
            UnitID unit = (UnitID) iterator.next();
            lotNumber = unit.getLotNumber();
        }
        return lotNumber;
    }

    /**
     * Stores the value in lotNo and records the name lotNo. The value read back by getLotNo still
     * comes from the unit keys.
     */
    public void changeLotNo(String newLotNo) {
        this.lotNo = newLotNo;
        this.modifiedProperties.add("lotNo");
    }
	
    public void changeOrderHoldStatus(String orderHoldStatus) {
        this.orderHoldStatus = orderHoldStatus;
        this.modifiedProperties.add("orderHoldStatus");
    }

    /**
     * Lists the lot number of every unit key in map iteration order. Nulls and repeats are kept,
     * so two units of lot L1 give [L1, L1]. An empty map gives an empty list, not null.
     */
    public List getOrderUnitsLotNumbers() {
    	 List<String> lots = new ArrayList<String>();
    	 
     Iterator iterator = this.orderUnits.keySet().iterator();
     while (iterator.hasNext()) {
         UnitID unit = (UnitID) iterator.next();
         String lotNumber = unit.getLotNumber();
         lots.add(lotNumber);
      }
     return lots;
      }


/**
 * Collects the serial numbers of the unit keys, skipping any that are null or empty. For units
 * with serials S1, null and "", the result is a one-element array holding S1.
 */
public String[] getOrderUnitsSerialNumbers() {
        String[] serialNumbers = null;

        List<String> serials = new ArrayList<String>();
        Iterator iterator = this.orderUnits.keySet().iterator();
        while (iterator.hasNext()) {
            UnitID unit = (UnitID) iterator.next();
            String serialNumber = unit.getSerialNumber();
            if (!StringUtils.isEmpty(serialNumber)) {
                serials.add(serialNumber);
            }
        }

        // Leaving the array null when nothing was collected is what makes this method return null,
        // not an empty array, for an order with no serialized units.
        if (!serials.isEmpty()) {
            serialNumbers = serials.toArray(new String[serials.size()]);
        }
        return serialNumbers;
     }

    /**
     * Keys the unit by its own ID, so a second unit with an equal UnitID overwrites the first. A
     * null unit throws when getUnitID is called on it.
     */
    public void insertUnit(Unit unit) {
        this.orderUnits.put(unit.getUnitID(), unit);
    }

    /**
     * An ID that is not in the map leaves the map unchanged and raises no error.
     */
    public void removeUnit(UnitID unitId){
    	if(this.orderUnits.containsKey(unitId))
    		this.orderUnits.remove(unitId);
    }
    
    /**
     * Stores the caller's map itself. Later insertUnit, removeUnit and removeAllUnits calls act on
     * that same object, so the caller sees them. A null map makes those methods and the lot and
     * serial helpers throw.
     */
    public void setOrderUnits(Map<UnitID, Unit> orderUnits) {
        this.orderUnits = orderUnits;
    }

    /**
     * Returns the live map, so changes a caller makes to it change this order's units directly.
     */
    public Map<UnitID, Unit> getOrderUnits() {
        return this.orderUnits;
    }

    /**
     * Storage is left to the inherited addDTOToList, applied to the unit status list.
     */
    public void insertUnitStatus(UnitStatus unitStatus) {
        this.addDTOToList(unitStatus, this.orderUnitStatuses);
    }

    /**
     * Returns the WorkOrderOperationImpl type, so operations created through this factory can
     * later be cast to WorkOrderOperation by getStatusForSerialAtOper and the OrderDesc copy.
     */
    public Operation newOperationInstance() {
        return new WorkOrderOperationImpl();
    }

    /**
     * The plain set forms from here on assign the field without touching modifiedProperties.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderCustId(String orderCustId) {
        this.orderCustId = orderCustId;
    }

    public void setOrderQty(BigDecimal orderQty) {
        this.orderQty = orderQty;
    }

    public void setAsgndWorkLoc(WorkLocationId asgndWorkLoc) {
        this.asgndWorkLoc = asgndWorkLoc;
    }

    public void setSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
    }

    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public void setSchedPriority(String schedPriority) {
        this.schedPriority = schedPriority;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Writes orderNumber1, the field read by getOrderNum1. The set names use Num while the fields
     * use Number.
     */
    public void setOrderNum1(BigDecimal orderNum1) {
        this.orderNumber1 = orderNum1;
    }

    public void setOrderNum2(BigDecimal orderNum2) {
        this.orderNumber2 = orderNum2;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getOrderHoldStatus() {
        return orderHoldStatus;
    }

    public void setOrderHoldStatus(String orderHoldStatus) {
        this.orderHoldStatus = orderHoldStatus;
    }

    /**
     * Finds the operation through the inherited getOperation, casts it to WorkOrderOperation, and
     * reads the status of the given serial's unit there. If the lookup yields null, or the
     * operation returns no unit status for that serial, this throws NullPointerException. An
     * operation of another type throws ClassCastException.
     */
    public String getStatusForSerialAtOper(String serialNumber, OperationID operationId) {
        WorkOrderOperation workOrderOperation = (WorkOrderOperation) this.getOperation(operationId);

        return workOrderOperation.getUnitStatusForSerial(serialNumber).getStatus();
    }

    /**
     * Returns the live list, so a caller that clears it after saving resets the tracking for this
     * order.
     */
    public List getModifiedProperties(){
        return this.modifiedProperties;
    }

    public List getOrderUnitStatuses() {
        return orderUnitStatuses;
    }

    /**
     * Uses reflection over this object's fields, including the units map, the statuses and the
     * notes, so the string grows with the order's contents.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public void setOrderKey(OrderKey orderKey) {
        this.orderKey = orderKey;
    }

    public String getStatusChangeReason() {
        return statusChangeReason;
    }

    public void setStatusChangeReason(String statusChangeReason) {
        this.statusChangeReason = statusChangeReason;
    }

    /**
     * Records statusChangeReason. getOrderDesc copies this field as the status change reason.
     */
    public void changeStatusChangeReason(String statusChangeReason) {
        this.statusChangeReason = statusChangeReason;
        this.modifiedProperties.add("statusChangeReason");
    }

    /**
     * Reads from orderKey, not orderID, and throws NullPointerException until setOrderKey has been
     * called. getOrderNo returns the order number instead.
     */
    public String getOrderId() {
        return this.orderKey.getOrderID();
    }

    public void setOrderID(OrderID orderID) {
        this.orderID = orderID;
    }

    public boolean isSplitParentWorkOrder() {
        return isSplitParentWorkOrder;
    }

    public void setSplitParentWorkOrder(boolean isSplitParentWorkOrder) {
        this.isSplitParentWorkOrder = isSplitParentWorkOrder;
    }

    /**
     * Builds a new operation from the number, points it back at this order, then registers it
     * through the inherited addOperation. Because the back link is set before registration, the
     * operation already refers to its order when it is added.
     */
    public WorkOrderOperation createWorkOrderOperation(String operationNumber) {
        WorkOrderOperationImpl operation = new WorkOrderOperationImpl();
        operation.setOperationId(new OperationID(operationNumber));
        operation.setWorkOrder(this);

        this.addOperation(operation);

        return operation;
    }

    public OrderID getOrderID() {
        return orderID;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }

    /**
     * Replaces the whole list with the caller's object. A null list is skipped by getOrderDesc,
     * but insertUnitStatus would then pass null to addDTOToList.
     */
    public void setOrderUnitStatuses(List orderUnitStatuses) {
        this.orderUnitStatuses = orderUnitStatuses;
    }

    public String getOrderVarChar1() {
        return orderVarChar1;
    }

    public String getOrderVarChar2() {
        return orderVarChar2;
    }

    public String getOrderVarChar3() {
        return orderVarChar3;
    }

    public String getOrderVarChar4() {
        return orderVarChar4;
    }

    public String getOrderVarChar5() {
        return orderVarChar5;
    }

    public String getOrderVarChar6() {
        return orderVarChar6;
    }

    public String getOrderVarChar7() {
        return orderVarChar7;
    }

    public String getOrderVarChar8() {
        return orderVarChar8;
    }

    public String getOrderVarChar9() {
        return orderVarChar9;
    }

    public String getOrderVarChar10() {
        return orderVarChar10;
    }

    public String getOrderVarChar11() {
        return orderVarChar11;
    }

    public String getOrderVarChar12() {
        return orderVarChar12;
    }

    public String getOrderVarChar13() {
        return orderVarChar13;
    }

    public String getOrderVarChar14() {
        return orderVarChar14;
    }

    public String getOrderVarChar15() {
        return orderVarChar15;
    }

    public void setOrderVarChar1(String orderVarChar1) {
        this.orderVarChar1 = orderVarChar1;
    }

    public void setOrderVarChar2(String orderVarChar2) {
        this.orderVarChar2 = orderVarChar2;
    }

    public void setOrderVarChar3(String orderVarChar3) {
        this.orderVarChar3 = orderVarChar3;
    }

    public void setOrderVarChar4(String orderVarChar4) {
        this.orderVarChar4 = orderVarChar4;
    }

    public void setOrderVarChar5(String orderVarChar5) {
        this.orderVarChar5 = orderVarChar5;
    }

    public void setOrderVarChar6(String orderVarChar6) {
        this.orderVarChar6 = orderVarChar6;
    }

    public void setOrderVarChar7(String orderVarChar7) {
        this.orderVarChar7 = orderVarChar7;
    }

    public void setOrderVarChar8(String orderVarChar8) {
        this.orderVarChar8 = orderVarChar8;
    }

    public void setOrderVarChar9(String orderVarChar9) {
        this.orderVarChar9 = orderVarChar9;
    }

    public void setOrderVarChar10(String orderVarChar10) {
        this.orderVarChar10 = orderVarChar10;
    }

    public void setOrderVarChar11(String orderVarChar11) {
        this.orderVarChar11 = orderVarChar11;
    }

    public void setOrderVarChar12(String orderVarChar12) {
        this.orderVarChar12 = orderVarChar12;
    }

    public void setOrderVarChar13(String orderVarChar13) {
        this.orderVarChar13 = orderVarChar13;
    }

    public void setOrderVarChar14(String orderVarChar14) {
        this.orderVarChar14 = orderVarChar14;
    }

    public void setOrderVarChar15(String orderVarChar15) {
        this.orderVarChar15 = orderVarChar15;
    }

    public Character getOrderFlag1() {
        return orderFlag1;
    }

    public Character getOrderFlag2() {
        return orderFlag2;
    }

    public Character getOrderFlag3() {
        return orderFlag3;
    }

    public Character getOrderFlag4() {
        return orderFlag4;
    }

    public Character getOrderFlag5() {
        return orderFlag5;
    }

    public void setOrderFlag1(Character orderFlag1) {
        this.orderFlag1 = orderFlag1;
    }

    public void setOrderFlag2(Character orderFlag2) {
        this.orderFlag2 = orderFlag2;
    }

    public void setOrderFlag3(Character orderFlag3) {
        this.orderFlag3 = orderFlag3;
    }

    public void setOrderFlag4(Character orderFlag4) {
        this.orderFlag4 = orderFlag4;
    }

    public void setOrderFlag5(Character orderFlag5) {
        this.orderFlag5 = orderFlag5;
    }

    public String getOrderLongVarChar1() {
        return orderLongVarChar1;
    }

    public String getOrderLongVarChar2() {
        return orderLongVarChar2;
    }

    public String getOrderLongVarChar3() {
        return orderLongVarChar3;
    }

    public String getOrderLongVarChar4() {
        return orderLongVarChar4;
    }

    public String getOrderLongVarChar5() {
        return orderLongVarChar5;
    }

    public void setOrderLongVarChar1(String orderLongVarChar1) {
        this.orderLongVarChar1 = orderLongVarChar1;
    }

    public void setOrderLongVarChar2(String orderLongVarChar2) {
        this.orderLongVarChar2 = orderLongVarChar2;
    }

    public void setOrderLongVarChar3(String orderLongVarChar3) {
        this.orderLongVarChar3 = orderLongVarChar3;
    }

    public void setOrderLongVarChar4(String orderLongVarChar4) {
        this.orderLongVarChar4 = orderLongVarChar4;
    }

    public void setOrderLongVarChar5(String orderLongVarChar5) {
        this.orderLongVarChar5 = orderLongVarChar5;
    }

    public BigDecimal getOrderNum1() {
        return orderNumber1;
    }

    public BigDecimal getOrderNum2() {
        return orderNumber2;
    }

    public BigDecimal getOrderNum3() {
        return orderNumber3;
    }

    public BigDecimal getOrderNum4() {
        return orderNumber4;
    }

    public BigDecimal getOrderNum5() {
        return orderNumber5;
    }

    public void setOrderNum3(BigDecimal orderNumber3) {
        this.orderNumber3 = orderNumber3;
    }
    
    public void setOrderNum4(BigDecimal orderNumber4) {
        this.orderNumber4 = orderNumber4;
    }
    
    public void setOrderNum5(BigDecimal orderNumber5) {
        this.orderNumber5 = orderNumber5;
    }

    public Date getOrderDate1() {
        return orderDate1;
    }

    public Date getOrderDate2() {
        return orderDate2;
    }

    public Date getOrderDate3() {
        return orderDate3;
    }
    
    public Date getOrderDate4() {
        return orderDate4;
    }
    
    public Date getOrderDate5() {
        return orderDate5;
    }

    public void setOrderDate1(Date orderDate1) {
        this.orderDate1 = orderDate1;
    }

    public void setOrderDate2(Date orderDate2) {
        this.orderDate2 = orderDate2;
    }

    public void setOrderDate3(Date orderDate3) {
        this.orderDate3 = orderDate3;
    }
    
    public void setOrderDate4(Date orderDate4) {
        this.orderDate4 = orderDate4;
    }
    
    public void setOrderDate5(Date orderDate5) {
        this.orderDate5 = orderDate5;
    }

    /**
     * The parameter names use orderVch, but each change method writes the order text field of the
     * same number and records orderVarChar plus that number.
     */
    public void changeOrderVch1(String orderVch1) {
        this.orderVarChar1 = orderVch1;
        this.modifiedProperties.add("orderVarChar1");
    }
    
    public void changeOrderVch2(String orderVch2) {
        this.orderVarChar2 = orderVch2;
        this.modifiedProperties.add("orderVarChar2");
    }
    
    public void changeOrderVch3(String orderVch3) {
        this.orderVarChar3 = orderVch3;
        this.modifiedProperties.add("orderVarChar3");
    }
    
    public void changeOrderVch4(String orderVch4) {
        this.orderVarChar4 = orderVch4;
        this.modifiedProperties.add("orderVarChar4");
    }
    
    public void changeOrderVch5(String orderVch5) {
        this.orderVarChar5 = orderVch5;
        this.modifiedProperties.add("orderVarChar5");
    }
    
    public void changeOrderVch6(String orderVarChar6) {
        this.orderVarChar6 = orderVarChar6;
        this.modifiedProperties.add("orderVarChar6");
    }
    
    public void changeOrderVch7(String orderVarChar7) {
        this.orderVarChar7 = orderVarChar7;
        this.modifiedProperties.add("orderVarChar7");
    }
    
    public void changeOrderVch8(String orderVarChar8) {
        this.orderVarChar8 = orderVarChar8;
        this.modifiedProperties.add("orderVarChar8");
    }
    
    public void changeOrderVch9(String orderVarChar9) {
        this.orderVarChar9 = orderVarChar9;
        this.modifiedProperties.add("orderVarChar9");
    }
    
    public void changeOrderVch10(String orderVarChar10) {
        this.orderVarChar10 = orderVarChar10;
        this.modifiedProperties.add("orderVarChar10");
    }
    
    public void changeOrderVch11(String orderVarChar11) {
        this.orderVarChar11 = orderVarChar11;
        this.modifiedProperties.add("orderVarChar11");
    }

    public void changeOrderVch12(String orderVarChar12) {
        this.orderVarChar12 = orderVarChar12;
        this.modifiedProperties.add("orderVarChar12");
    }
    
    public void changeOrderVch13(String orderVarChar13) {
        this.orderVarChar13 = orderVarChar13;
        this.modifiedProperties.add("orderVarChar13");
    }
    
    public void changeOrderVch14(String orderVarChar14) {
        this.orderVarChar14 = orderVarChar14;
        this.modifiedProperties.add("orderVarChar14");
    }
    
    public void changeOrderVch15(String orderVarChar15) {
        this.orderVarChar15 = orderVarChar15;
        this.modifiedProperties.add("orderVarChar15");
    }
    
    /**
     * Flag change forms record orderFlag1 to orderFlag5.
     */
    public void changeOrderFlag1(Character orderFlag1) {
        this.orderFlag1 = orderFlag1;
        this.modifiedProperties.add("orderFlag1");
    }

    public void changeOrderFlag2(Character orderFlag2) {
        this.orderFlag2 = orderFlag2;
        this.modifiedProperties.add("orderFlag2");
    }
    
    public void changeOrderFlag3(Character orderFlag3) {
        this.orderFlag3 = orderFlag3;
        this.modifiedProperties.add("orderFlag3");
    }
    
    public void changeOrderFlag4(Character orderFlag4) {
        this.orderFlag4 = orderFlag4;
        this.modifiedProperties.add("orderFlag4");
    }
    
    public void changeOrderFlag5(Character orderFlag5) {
        this.orderFlag5 = orderFlag5;
        this.modifiedProperties.add("orderFlag5");
    }
    
    /**
     * Long text change forms record OrderText1 to OrderText5. These names have a leading capital,
     * unlike most other recorded names.
     */
    public void changeOrderLongVarChar1(String orderLongVarChar1) {
        this.orderLongVarChar1 = orderLongVarChar1;
        this.modifiedProperties.add("OrderText1");
    }
    
    public void changeOrderLongVarChar2(String orderLongVarChar2) {
        this.orderLongVarChar2 = orderLongVarChar2;
        this.modifiedProperties.add("OrderText2");
    }

    public void changeOrderLongVarChar3(String orderLongVarChar3) {
        this.orderLongVarChar3 = orderLongVarChar3;
        this.modifiedProperties.add("OrderText3");
    }
    
    public void changeOrderLongVarChar4(String orderLongVarChar4) {
        this.orderLongVarChar4 = orderLongVarChar4;
        this.modifiedProperties.add("OrderText4");
    }
    
    public void changeOrderLongVarChar5(String orderLongVarChar5) {
        this.orderLongVarChar5 = orderLongVarChar5;
        this.modifiedProperties.add("OrderText5");
    }
    
    /**
     * Number change forms record orderNumber1 to orderNumber5, matching the field names rather
     * than the method names.
     */
    public void changeOrderNum1(BigDecimal orderNum1) {
        this.orderNumber1 = orderNum1;
        this.modifiedProperties.add("orderNumber1");
    }

    public void changeOrderNum2(BigDecimal orderNum2) {
        this.orderNumber2 = orderNum2;
        this.modifiedProperties.add("orderNumber2");
    }

    public void changeOrderNum3(BigDecimal orderNum3) {
        this.orderNumber3 = orderNum3;
        this.modifiedProperties.add("orderNumber3");
    }
   
    public void changeOrderNum4(BigDecimal orderNum4) {
        this.orderNumber4 = orderNum4;
        this.modifiedProperties.add("orderNumber4");
    }
    
    public void changeOrderNum5(BigDecimal orderNum5) {
        this.orderNumber5 = orderNum5;
        this.modifiedProperties.add("orderNumber5");
    }
    
    /**
     * Date change forms record orderDate1 to orderDate5.
     */
    public void changeOrderDate1(Date orderDate1) {
        this.orderDate1 = orderDate1;
        this.modifiedProperties.add("orderDate1");
    }
    
    public void changeOrderDate2(Date orderDate2) {
        this.orderDate2 = orderDate2;
        this.modifiedProperties.add("orderDate2");
    }

    public void changeOrderDate3(Date orderDate3) {
        this.orderDate3 = orderDate3;
        this.modifiedProperties.add("orderDate3");
    }
    
    public void changeOrderDate4(Date orderDate4) {
        this.orderDate4 = orderDate4;
        this.modifiedProperties.add("orderDate4");
    }
    
    public void changeOrderDate5(Date orderDate5) {
        this.orderDate5 = orderDate5;
        this.modifiedProperties.add("orderDate5");
    }
    
    /**
     * Clears the map in place. If setOrderUnits supplied the map, the caller's map is emptied too.
     */
    public void removeAllUnits() {
        this.orderUnits.clear();
    }

    public String getErpOrderType() {
        return null;
    }

    public void setErpOrderType(String erpOrderType) {
    }

    public void changeErpOrderType(String erpOrderType) {
    }

    /**
     * Both this method and changeOrderExternalErpNo write externalErpNo and record the same name,
     * so a caller can use either and get the same reported change.
     */
    public void changeExternalErpNumber(String externalErpNumber) {
        externalErpNo = externalErpNumber;
        this.modifiedProperties.add("externalErpNo");

    }

    /**
     * Records externalPlmNo. setExternalPlmNo writes the same field without recording it.
     */
    public void changeExternalPlmNumber(String externalPlmNumber) {
        externalPlmNo = externalPlmNumber;
        this.modifiedProperties.add("externalPlmNo");
    }
    
    /**
     * getExternalErpNumber and getExternalErpNo return the same field, as do the two PLM getters
     * below.
     */
    public String getExternalErpNumber() {
        return externalErpNo;
    }

    public String getExternalPlmNumber() {
        return externalPlmNo;
    }
    
    public String getExternalPlmNo() {
        return externalPlmNo;
    }

    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public String getExternalErpNo() {
        return externalErpNo;
    }
    
    public void changeOrderExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
        this.modifiedProperties.add("externalErpNo");
    }

    public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }
    
    public Date getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public BigDecimal getOrderCompleteQty() {
        return orderCompleteQty;
    }
    
    public void setOrderCompleteQty(BigDecimal orderCompleteQty) {
        this.orderCompleteQty = orderCompleteQty;
    }

    public BigDecimal getOrderScrapQty() {
        return orderScrapQty;
    }
    
    public void setOrderScrapQty(BigDecimal orderScrapQty) {
        this.orderScrapQty = orderScrapQty;
    }

    /**
     * Returns the live set; notes a caller adds to it become part of this order.
     */
    public Set<OrderNotes> getOrderNotes() {
        return orderNotes;
    }

    public void setOrderNotes(Set<OrderNotes> orderNotes) {
        this.orderNotes = orderNotes;
    }
    
    /**
     * A HashSet keeps at most one of any set of equal notes, so adding a note equal to one already
     * present leaves the set unchanged.
     */
    public void addOrderNote(OrderNotes orderNote) {
        this.orderNotes.add(orderNote);
    }

    public String getDeltaOrderActionCode() {
        return deltaOrderActionCode;
    }

    public void setDeltaOrderActionCode(String deltaOrderActionCode) {
        this.deltaOrderActionCode = deltaOrderActionCode;
    }

    /**
     * Builds a new OrderDesc on each call from this order's fields and the inherited plan, part,
     * item and BOM data. Lookup values such as customer, work location, program, model, project,
     * unit type and unit of measure are wrapped in newly made definition objects that carry only
     * their code. The units map, the status list and the operations are handed over as held here.
     * orderKey, orderID and asgndWorkLoc must be non-null.
     */
    public OrderDesc getOrderDesc() {

        OrderDesc orderDesc = new OrderDesc();

        // These are the first dereferences of orderKey and orderID; if either is null, the build
        // stops here.
        orderDesc.setOrderId(this.getOrderKey().getOrderID());
        orderDesc.setOrderNo(this.getOrderID().getOrderNumber());
        orderDesc.setExternalErpNo(this.getExternalErpNo());
        orderDesc.setPartNo(this.getPartNo());
        orderDesc.setPartChg(this.getPartChg());
        orderDesc.setBomNo(this.getBomNo());

        orderDesc.setUpdtUserid(this.getUpdateUserId());
        orderDesc.setTimeStamp(this.getUpdateTimestamp());
        orderDesc.setLastAction(this.getLastAction());

        orderDesc.setOrderQty(orderQty);
        orderDesc.setContractNo(contractNo);
        orderDesc.setCustomerOrderNo(customerOrderNo);
        orderDesc.setEngPartChg(this.getEngPartChg());
        orderDesc.setExternalPlmNo(externalPlmNo);

        orderDesc.setStatusChgReason(statusChangeReason);

        orderDesc.setPlanNo(this.getPlanNo());

        orderDesc.setOrderStatus(this.getOrderStatus());
        orderDesc.setOrderHoldStatus(this.getOrderHoldStatus());
        // The CustIdDef carries only the customer id string; no other customer data is looked up.
        final CustIdDef custIdDef = new CustIdDef();
        custIdDef.setCustId(this.getOrderCustId());
        orderDesc.setCustIdDef(custIdDef);

        orderDesc.setSchedStartDate(this.getSchedStartDate());
        orderDesc.setSchedEndDate(this.getSchedEndDate());
        orderDesc.setOrderType(this.getOrderType());
        orderDesc.setUnitNo(this.getUnitNo());

        orderDesc.setSchedPriority(this.getSchedPriority());

        final WorkLocDef workLocDef = new WorkLocDef();
        // Has no null check, so an order without an assigned work location throws
        // NullPointerException at this point.
        workLocDef.setWorkLoc(this.getAsgndWorkLoc().getValue());
        orderDesc.setWorkLocDef(workLocDef);

        final PlanRev planRev = new PlanRev();
        // The plan revision key is built from the four inherited identity parts in this order:
        // plan id, version, revision and alterations.
        planRev.setId(new PlanRevId(this.getPlanId(), this.getPlanVersion(), this.getPlanRevision(), this.getPlanAlterations()));
        orderDesc.setPlanRev(planRev);
        orderDesc.setPlanTitle(this.getPlanTitle());
        orderDesc.setPlanType(this.getPlanType());

        final ItemDescMasterAll itemDescMasterAll = new ItemDescMasterAll();

        // The item carries only the database item id, part number and part change.
        itemDescMasterAll.setDatabaseItemId(this.getItemId());
        itemDescMasterAll.setPartNo(this.getPartNo());
        itemDescMasterAll.setPartChg(this.getPartChg());
        orderDesc.setMfgBomChg(this.getMfgBomChg());
        orderDesc.setItem(itemDescMasterAll);

        // The item type key combines the inherited item type and subtype.
        final ItemTypeDefId itemTypeDefId = new ItemTypeDefId(this.getItemType(), this.getItemSubtype());

        final ItemTypeDef itemTypeDef = new ItemTypeDef();
        itemTypeDef.setId(itemTypeDefId);
        orderDesc.setItemTypeDef(itemTypeDef);

        orderDesc.setMfgBomChg(this.getMfgBomChg());
        orderDesc.setBomId(this.getBomId());

        // The BOM revision object carries only the BOM id; the BOM change is set separately on
        // OrderDesc.
        final MfgBomRev mfgBomRev = new MfgBomRev();
        mfgBomRev.setBomId(this.getBomId());

        orderDesc.setMfgBomRev(mfgBomRev);

        final ProgramDef programDef = new ProgramDef();
        programDef.setProgram(this.getProgram());
        orderDesc.setProgramDef(programDef);
        orderDesc.setLotFlag(this.getLotFlag());
        orderDesc.setSerialFlag(this.getSerialFlag());

        final ModelDef modelDef = new ModelDef();
        modelDef.setModel(this.getModel());
        orderDesc.setModelDef(modelDef);

        // The variable is declared as Project but built as ProjectDef, so a cast is needed to
        // reach setProject before the object is passed to setProjectDef.
        final Project projectDef = new ProjectDef();
        ((ProjectDef) projectDef).setProject(this.getProject());
        orderDesc.setProjectDef(projectDef);

        orderDesc.setEngPartNo(this.getEngPartNo());

        orderDesc.setEngGroup(this.getEngGroup());

        orderDesc.setMfgIndexNo(this.getMfgIndexNo());

        orderDesc.setPlgGroup(this.getPlgGroup());

        orderDesc.setInitialStores(this.getInitialStores());
        orderDesc.setFinalStores(this.getFinalStores());

        UnitTypeDef unitTypeDef = new UnitTypeDef();
        unitTypeDef.setUnitType(this.getUnitType());
        orderDesc.setUnitTypeDef(unitTypeDef);

        UomDef uomDef = new UomDef();
        uomDef.setUom(this.getOrderUOM());
        orderDesc.setUomDef(uomDef);

        orderDesc.setLtaSendFlag(this.getLtaSendFlag());

        {
            // Copies the split flag, then the user fields through copyWorkOrderUCFsToOrderDesc,
            // then the operations. Units and statuses follow when their collections are non-null.
            // Last, each order and plan user field is written straight from this order's getters,
            // ending with the completed and scrapped quantities.
            orderDesc.setSplitParentWorkOrder(isSplitParentWorkOrder);
            this.copyWorkOrderUCFsToOrderDesc(this, orderDesc);
            this.copyWorkOrderOperationsToOrderDesc(this, orderDesc);
            // These null checks matter only after setOrderUnits or setOrderUnitStatuses was given
            // null, because both collections start out non-null.
            if (this.orderUnits != null) {
                orderDesc.setOrderUnits(this.orderUnits);
            }
            if (this.orderUnitStatuses != null) {
                orderDesc.setOrderUnitStatuses(this.orderUnitStatuses);
            }

            orderDesc.setUcfOrderVch1(this.getOrderVarChar1());
            orderDesc.setUcfOrderVch2(this.getOrderVarChar2());
            orderDesc.setUcfOrderVch3(this.getOrderVarChar3());
            orderDesc.setUcfOrderVch4(this.getOrderVarChar4());
            orderDesc.setUcfOrderVch5(this.getOrderVarChar5());
            orderDesc.setUcfOrderVch6(this.getOrderVarChar6());
            orderDesc.setUcfOrderVch7(this.getOrderVarChar7());
            orderDesc.setUcfOrderVch8(this.getOrderVarChar8());
            orderDesc.setUcfOrderVch9(this.getOrderVarChar9());
            orderDesc.setUcfOrderVch10(this.getOrderVarChar10());
            orderDesc.setUcfOrderVch11(this.getOrderVarChar11());
            orderDesc.setUcfOrderVch12(this.getOrderVarChar12());
            orderDesc.setUcfOrderVch13(this.getOrderVarChar13());
            orderDesc.setUcfOrderVch14(this.getOrderVarChar14());
            orderDesc.setUcfOrderVch15(this.getOrderVarChar15());

            orderDesc.setUcfOrderDate1(this.getOrderDate1());
            orderDesc.setUcfOrderDate2(this.getOrderDate2());
            orderDesc.setUcfOrderDate3(this.getOrderDate3());
            orderDesc.setUcfOrderDate4(this.getOrderDate4());
            orderDesc.setUcfOrderDate5(this.getOrderDate5());

            orderDesc.setUcfOrderFlag1(this.getOrderFlag1());
            orderDesc.setUcfOrderFlag2(this.getOrderFlag2());
            orderDesc.setUcfOrderFlag3(this.getOrderFlag3());
            orderDesc.setUcfOrderFlag4(this.getOrderFlag4());
            orderDesc.setUcfOrderFlag5(this.getOrderFlag5());

            orderDesc.setUcfOrderNum1(this.getOrderNum1());
            orderDesc.setUcfOrderNum2(this.getOrderNum2());
            orderDesc.setUcfOrderNum3(this.getOrderNum3());
            orderDesc.setUcfOrderNum4(this.getOrderNum4());
            orderDesc.setUcfOrderNum5(this.getOrderNum5());

            // Long order texts map by position: the first three go to the 255-length targets and
            // the fourth and fifth go to the 4000-length targets.
            orderDesc.setUcfOrderVch2551(this.getOrderLongVarChar1());
            orderDesc.setUcfOrderVch2552(this.getOrderLongVarChar2());
            orderDesc.setUcfOrderVch2553(this.getOrderLongVarChar3());
            orderDesc.setUcfOrderVch40001(this.getOrderLongVarChar4());
            orderDesc.setUcfOrderVch40002(this.getOrderLongVarChar5());

            orderDesc.setUcfPlanVch1(this.getPlanVch1());
            orderDesc.setUcfPlanVch2(this.getPlanVch2());
            orderDesc.setUcfPlanVch3(this.getPlanVch3());
            orderDesc.setUcfPlanVch4(this.getPlanVch4());
            orderDesc.setUcfPlanVch5(this.getPlanVch5());
            orderDesc.setUcfPlanVch6(this.getPlanVch6());
            orderDesc.setUcfPlanVch7(this.getPlanVch7());
            orderDesc.setUcfPlanVch8(this.getPlanVch8());
            orderDesc.setUcfPlanVch9(this.getPlanVch9());
            orderDesc.setUcfPlanVch10(this.getPlanVch10());
            orderDesc.setUcfPlanVch11(this.getPlanVch11());
            orderDesc.setUcfPlanVch12(this.getPlanVch12());
            orderDesc.setUcfPlanVch13(this.getPlanVch13());
            orderDesc.setUcfPlanVch14(this.getPlanVch14());
            orderDesc.setUcfPlanVch15(this.getPlanVch15());

            orderDesc.setUcfPlanDate1(this.getPlanDate1());
            orderDesc.setUcfPlanDate2(this.getPlanDate2());
            orderDesc.setUcfPlanDate3(this.getPlanDate3());
            orderDesc.setUcfPlanDate4(this.getPlanDate4());
            orderDesc.setUcfPlanDate5(this.getPlanDate5());

            orderDesc.setUcfPlanFlag1(this.getPlanFlag1());
            orderDesc.setUcfPlanFlag2(this.getPlanFlag2());
            orderDesc.setUcfPlanFlag3(this.getPlanFlag3());
            orderDesc.setUcfPlanFlag4(this.getPlanFlag4());
            orderDesc.setUcfPlanFlag5(this.getPlanFlag5());

            orderDesc.setUcfPlanNum1(this.getPlanNum1());
            orderDesc.setUcfPlanNum2(this.getPlanNum2());
            orderDesc.setUcfPlanNum3(this.getPlanNum3());
            orderDesc.setUcfPlanNum4(this.getPlanNum4());
            orderDesc.setUcfPlanNum5(this.getPlanNum5());

            // Plan long texts map the same way. The three 255-length getters feed the Vch255
            // targets, and the two 4000-length getters feed the Vch4000 targets.
            orderDesc.setUcfPlanVch2551(this.getPlanVch255_1());
            orderDesc.setUcfPlanVch2552(this.getPlanVch255_2());
            orderDesc.setUcfPlanVch2553(this.getPlanVch255_3());
            orderDesc.setUcfPlanVch40001(this.getPlanVch4000_1());
            orderDesc.setUcfPlanVch40002(this.getPlanVch4000_2());

            orderDesc.setOrderCompleteQty(this.getOrderCompleteQty());
            orderDesc.setOrderScrapQty(this.getOrderScrapQty());
        }// for WorkOrder type

        return orderDesc;
    }

    /**
     * Walks the inherited getAllOperations iterator and adds each operation to the OrderDesc. The
     * cast means an operation of another type throws ClassCastException. The order parameter is
     * not read; the operations come from this object.
     */
    private void copyWorkOrderOperationsToOrderDesc(WorkOrder order, OrderDesc orderDesc) {
        Iterator operIter = this.getAllOperations();
        while (operIter.hasNext()) {
            WorkOrderOperation operation = (WorkOrderOperation) operIter.next();
            orderDesc.addWorkOrderOperation(operation);
        }
    }

    /**
     * Reads through the WorkOrder interface of the order passed in, which is this object at its
     * only call site. It copies the flags, numbers, short texts, long texts and dates for both the
     * order and plan user fields.
     */
    private void copyWorkOrderUCFsToOrderDesc(WorkOrder order, OrderDesc orderDesc) {
        orderDesc.setUcfOrderFlag1(order.getOrderFlag1());
        orderDesc.setUcfOrderFlag2(order.getOrderFlag2());
        orderDesc.setUcfOrderFlag3(order.getOrderFlag3());
        orderDesc.setUcfOrderFlag4(order.getOrderFlag4());
        orderDesc.setUcfOrderFlag5(order.getOrderFlag5());

        orderDesc.setUcfOrderNum1(order.getOrderNum1());
        orderDesc.setUcfOrderNum2(order.getOrderNum2());
        orderDesc.setUcfOrderNum3(order.getOrderNum3());
        orderDesc.setUcfOrderNum4(order.getOrderNum4());
        orderDesc.setUcfOrderNum5(order.getOrderNum5());

        orderDesc.setUcfOrderVch1(order.getOrderVarChar1());
        orderDesc.setUcfOrderVch2(order.getOrderVarChar2());
        orderDesc.setUcfOrderVch3(order.getOrderVarChar3());
        orderDesc.setUcfOrderVch4(order.getOrderVarChar4());
        orderDesc.setUcfOrderVch5(order.getOrderVarChar5());
        orderDesc.setUcfOrderVch6(order.getOrderVarChar6());
        orderDesc.setUcfOrderVch7(order.getOrderVarChar7());
        orderDesc.setUcfOrderVch8(order.getOrderVarChar8());
        orderDesc.setUcfOrderVch9(order.getOrderVarChar9());
        orderDesc.setUcfOrderVch10(order.getOrderVarChar10());
        orderDesc.setUcfOrderVch11(order.getOrderVarChar11());
        orderDesc.setUcfOrderVch12(order.getOrderVarChar12());
        orderDesc.setUcfOrderVch13(order.getOrderVarChar13());
        orderDesc.setUcfOrderVch14(order.getOrderVarChar14());
        orderDesc.setUcfOrderVch15(order.getOrderVarChar15());

        orderDesc.setUcfOrderVch2551(order.getOrderLongVarChar1());
        orderDesc.setUcfOrderVch2552(order.getOrderLongVarChar2());
        orderDesc.setUcfOrderVch2553(order.getOrderLongVarChar3());
        orderDesc.setUcfOrderVch40001(order.getOrderLongVarChar4());
        orderDesc.setUcfOrderVch40002(order.getOrderLongVarChar5());

        orderDesc.setUcfPlanFlag1(order.getPlanFlag1());
        orderDesc.setUcfPlanFlag2(order.getPlanFlag2());
        orderDesc.setUcfPlanFlag3(order.getPlanFlag3());
        orderDesc.setUcfPlanFlag4(order.getPlanFlag4());
        orderDesc.setUcfPlanFlag5(order.getPlanFlag5());

        orderDesc.setUcfPlanNum1(order.getPlanNum1());
        orderDesc.setUcfPlanNum2(order.getPlanNum2());
        orderDesc.setUcfPlanNum3(order.getPlanNum3());
        orderDesc.setUcfPlanNum4(order.getPlanNum4());
        orderDesc.setUcfPlanNum5(order.getPlanNum5());

        orderDesc.setUcfPlanVch1(order.getPlanVch1());
        orderDesc.setUcfPlanVch2(order.getPlanVch2());
        orderDesc.setUcfPlanVch3(order.getPlanVch3());
        orderDesc.setUcfPlanVch4(order.getPlanVch4());
        orderDesc.setUcfPlanVch5(order.getPlanVch5());
        orderDesc.setUcfPlanVch6(order.getPlanVch6());
        orderDesc.setUcfPlanVch7(order.getPlanVch7());
        orderDesc.setUcfPlanVch8(order.getPlanVch8());
        orderDesc.setUcfPlanVch9(order.getPlanVch9());
        orderDesc.setUcfPlanVch10(order.getPlanVch10());
        orderDesc.setUcfPlanVch11(order.getPlanVch11());
        orderDesc.setUcfPlanVch12(order.getPlanVch12());
        orderDesc.setUcfPlanVch13(order.getPlanVch13());
        orderDesc.setUcfPlanVch14(order.getPlanVch14());
        orderDesc.setUcfPlanVch15(order.getPlanVch15());

        orderDesc.setUcfPlanVch2551(order.getPlanVch255_1());
        orderDesc.setUcfPlanVch2552(order.getPlanVch255_2());
        orderDesc.setUcfPlanVch2553(order.getPlanVch255_3());
        orderDesc.setUcfPlanVch40001(order.getPlanVch4000_1());
        orderDesc.setUcfPlanVch40002(order.getPlanVch4000_2());

        orderDesc.setUcfPlanDate1(order.getPlanDate1());
        orderDesc.setUcfPlanDate2(order.getPlanDate2());
        orderDesc.setUcfPlanDate3(order.getPlanDate3());
        orderDesc.setUcfPlanDate4(order.getPlanDate4());
        orderDesc.setUcfPlanDate5(order.getPlanDate5());

        orderDesc.setUcfOrderDate1(order.getOrderDate1());
        orderDesc.setUcfOrderDate2(order.getOrderDate2());
        orderDesc.setUcfOrderDate3(order.getOrderDate3());
        orderDesc.setUcfOrderDate4(order.getOrderDate4());
        orderDesc.setUcfOrderDate5(order.getOrderDate5());
    }

    /**
     * Adds the operation through the inherited addDTOToList to two lists: the one from
     * getAddedOperationList and the one from getOperations. createWorkOrderOperation registers
     * through addOperation instead.
     */
    public void addWorkOrderOperation(WorkOrderOperation workOrderOperation) {
        addDTOToList(workOrderOperation, super.getAddedOperationList());
        addDTOToList(workOrderOperation, super.getOperations());
    }

	public String getInventoryStockLoc() {
		return inventoryStockLoc;
	}

	public void setInventoryStockLoc(String inventoryStockLoc) {
		this.inventoryStockLoc = inventoryStockLoc;
	}

	public String getAccountLabor() {
		return accountLabor;
	}

	public void setAccountLabor(String accountLabor) {
		this.accountLabor = accountLabor;
	}

	public String getAccountMaterial() {
		return accountMaterial;
	}

	public void setAccountMaterial(String accountMaterial) {
		this.accountMaterial = accountMaterial;
	}
	
    /**
     * The three change forms for stock location and accounts each record the field's own name.
     */
    public void changeInventoryStockLoc(String inventoryStockLoc) {
        this.inventoryStockLoc = inventoryStockLoc;
        this.modifiedProperties.add("inventoryStockLoc");
    }

    public void changeAccountLabor(String accountLabor) {
        this.accountLabor = accountLabor;
        this.modifiedProperties.add("accountLabor");
    }

    public void changeAccountMaterial(String accountMaterial) {
        this.accountMaterial = accountMaterial;
        this.modifiedProperties.add("accountMaterial");
    }

    public String getDiscrepancyId() {
		return discrepancyId;
	}

	public void setDiscrepancyId(String discrepancyId) {
		this.discrepancyId = discrepancyId;
	}

	public Number getDiscrepancyLineNumber() {
		return discrepancyLineNumber;
	}

	public void setDiscrepancyLineNumber(Number discrepancyLineNumber) {
		this.discrepancyLineNumber = discrepancyLineNumber;
	}

	public String getAliasPartNumber() {
		return aliasPartNumber;
	}

	public void setAliasPartNumber(String aliasPartNumber) {
		this.aliasPartNumber = aliasPartNumber;
	}

	public String getAliasPartChange() {
		return aliasPartChange;
	}

	public void setAliasPartChange(String aliasPartChange) {
		this.aliasPartChange = aliasPartChange;
	}

	public String getInstructionsType() {
		return instructionsType;
	}

	public void setInstructionsType(String instructionsType) {
		this.instructionsType = instructionsType;
	}

    /**
     * Only setMRO changes this flag, and getOrderDesc does not copy it.
     */
    public boolean isMRO() {
        return isMRO;
    }

    public void setMRO(boolean isMRO) {
        this.isMRO = isMRO;
    }

    /**
     * Has only a getter and a setter, and getOrderDesc does not copy it.
     */
    public Date getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(Date effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

}

/*
 * Holds one history record for an order as a flat, mutable bean. A few hist-prefixed fields
 * (histId, histUserid, histTimeStamp, histAction, histAltId) sit beside a copy of order and plan
 * header values: quantities, status strings, dates, flags and many numbered ucf slots. The class
 * only stores values. Each getter returns its field and each setter overwrites it, with no
 * validation, defaulting, conversion or cross-field check. Callers fill an instance through the
 * setters or the histId constructor and read it back through the getters in any order, since no
 * method depends on another.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field has a wrapper or reference type, so an unset value is null rather than zero or
 * false, and callers must check for null before unboxing. The class is Serializable, and every
 * field type used here (String, BigDecimal, Date, Boolean, Character) is serializable too, so a
 * whole instance can be written out. No serialVersionUID is declared, so Java derives one from the
 * class shape; adding, removing or retyping a field changes it. No method is synchronized, so
 * sharing one instance between threads needs outside coordination.
 */
public class OrderDescHist implements Serializable {

	/**
	 * Identifier of the history row, and the only field a constructor can set. BigDecimal.equals
	 * compares scale as well as value, so new BigDecimal("7") and new BigDecimal("7.0") are not
	 * equal even though compareTo returns 0. Use compareTo when matching ids that come from
	 * different sources.
	 */
	private BigDecimal histId;
		/**
		 * Who, when and what for the history entry itself. These three are separate from
		 * updtUserid, timeStamp and lastAction further down, and nothing in this class copies one
		 * group into the other.
		 */
		private String histUserid;
		private Date histTimeStamp;
		private String histAction;
		/**
		 * orderId and orderNo are independent strings. Setting one never updates the other, so a
		 * caller that changes the order identity must set both.
		 */
		private String orderId;
		private String orderNo;
		/**
		 * A second user, time and action triple that describes the captured order row. The code
		 * keeps no ordering between timeStamp and histTimeStamp, so either may be the later one,
		 * or null.
		 */
		private String updtUserid;
		private Date timeStamp;
		private String lastAction;
		/**
		 * The three quantity fields and orderQty are not checked against each other. With orderQty
		 * 10, a complete quantity of 8 and a scrap quantity of 3 are stored as given, although
		 * they add up to 11. Negative values are stored unchanged as well.
		 */
		private BigDecimal orderScrapQty;
		private BigDecimal orderCompleteQty;
		private BigDecimal orderStopQty;
		/**
		 * Boolean flags here and below have three states: TRUE, FALSE and null. Writing if
		 * (getNeedsReviewFlag()) auto-unboxes and throws NullPointerException when the field was
		 * never set. Test with Boolean.TRUE.equals(...) where null should read as false.
		 */
		private Boolean needsReviewFlag;
		/**
		 * Held as a BigDecimal rather than an int, so a value with a fractional part, or one
		 * beyond int range, is stored without error.
		 */
		private BigDecimal altCount;
		/**
		 * planId is a string key, while planVersion, planRevision, planAlterations and planUpdtNo
		 * are BigDecimal numbers. None is derived from another, so each must be set on its own
		 * when plan data is copied in.
		 */
		private String planId;
		private BigDecimal planVersion;
		private BigDecimal planRevision;
		private BigDecimal planAlterations;
		private BigDecimal planUpdtNo;
		/**
		 * Status and hold status are free-form strings. No set of allowed values is enforced, so a
		 * misspelt value is stored as given.
		 */
		private String orderStatus;
		private String orderHoldStatus;
		private String orderCustId;
		/**
		 * Stored as a BigDecimal, so the scale is kept. If new BigDecimal("5.00") is set,
		 * comparing the result with BigDecimal.valueOf(5) using equals gives false, while
		 * compareTo gives 0.
		 */
		private BigDecimal orderQty;
		private String schedPriority;
		private String initialStores;
		private String finalStores;
		private String contractNo;
		/**
		 * Four related-order references held as plain strings. Nothing checks that they name
		 * existing orders or that they differ from orderId, so an order may point at itself.
		 */
		private String parentOrderId;
		private String origOrderId;
		private String supercededOrderId;
		private String supercedesOrder;
		/**
		 * Split, serial and lot flags are independent Booleans. The code allows serialFlag and
		 * lotFlag to be TRUE together, or both null.
		 */
		private Boolean splitFlag;
		private Boolean serialFlag;
		private Boolean lotFlag;
		/**
		 * The six schedule, revised and actual dates carry no ordering rule, so an end date
		 * earlier than its start date is stored as given. java.util.Date is mutable, and the
		 * setters keep the very object passed in. A caller that later calls setTime on that Date
		 * changes this record too.
		 */
		private Date schedStartDate;
		private Date schedEndDate;
		private Date revisedStartDate;
		private Date revisedEndDate;
		private Date actualStartDate;
		private Date actualEndDate;
		private String unitNo;
		private String customerOrderNo;
		private String planType;
		private String alterType;
		private String orderType;
		/**
		 * statusChgNotes and statusChgReason, declared further down, are separate strings. Setting
		 * one leaves the other untouched, and neither is cleared when orderStatus changes.
		 */
		private String statusChgNotes;
		/**
		 * itemId is stored apart from partNo and partChg. Changing the part number does not clear
		 * or recompute itemId.
		 */
		private String itemId;
		private String partNo;
		private String partChg;
		private String program;
		private String mfgBomChg;
		private String model;
		private String planTitle;
		private String orderUom;
		private String unitType;
		private String project;
		/**
		 * altId and altStatus are independent strings. Setting a new altId keeps the old altStatus
		 * until a caller replaces it.
		 */
		private String altId;
		private String altStatus;
		/**
		 * A second part number and change pair, held beside partNo and partChg and, further down,
		 * aliasPartNo and aliasPartChg. This class does not keep the three pairs in step.
		 */
		private String engPartNo;
		private String engPartChg;
		private String engGroup;
		private String mfgIndexNo;
		private String plgGroup;
		private String statusChgReason;
		/**
		 * Numbered ucf plan text slots 1 to 8. Slots 9 to 15 and the 2551 to 2553 and 40001 to
		 * 40002 variants are declared further down, so the numbering is not contiguous in the
		 * source. The digits are part of each name, not an index: there is no array or loop over
		 * these slots, and each has its own getter and setter.
		 */
		private String ucfPlanVch1;
		private String ucfPlanVch2;
		private String ucfPlanVch3;
		private String ucfPlanVch4;
		private String ucfPlanVch5;
		private String ucfPlanVch6;
		private String ucfPlanVch7;
		private String ucfPlanVch8;
		/**
		 * Character flags hold exactly one char, or null. Unboxing a null into char throws
		 * NullPointerException, and no set of allowed characters is checked.
		 */
		private Character ucfPlanFlag1;
		private Character ucfPlanFlag2;
		/**
		 * Order-level ucf slots that mirror the plan-level ones. The two families are unrelated
		 * fields, so copying plan values into order slots has to be done call by call.
		 */
		private String ucfOrderVch1;
		private String ucfOrderVch2;
		private String ucfOrderVch3;
		private String ucfOrderVch4;
		private String ucfOrderVch5;
		/**
		 * Numeric order slots. Like every BigDecimal here, they keep their scale, so 2 and 2.0 are
		 * different under equals.
		 */
		private BigDecimal ucfOrderNum1;
		private BigDecimal ucfOrderNum2;
		private Character ucfOrderFlag1;
		/**
		 * histAltId is stored apart from altId and lastOrderHdrChgAltId. This class never copies
		 * one into another.
		 */
		private String histAltId;
		private Boolean operSeqFlag;
		private BigDecimal ucfPlanNum1;
		private BigDecimal ucfPlanNum2;
		private Boolean unscrapFlag;
		private Boolean ltaSendFlag;
		private String lastOrderHdrChgAltId;
		/**
		 * Plan text slots 9 to 15 continue the series begun with slots 1 to 8 above. A caller that
		 * copies all plan text slots has to cover both blocks as well as the 2551 and 40001
		 * variants.
		 */
		private String ucfPlanVch9;
		private String ucfPlanVch10;
		private String ucfPlanVch11;
		private String ucfPlanVch12;
		private String ucfPlanVch13;
		private String ucfPlanVch14;
		private String ucfPlanVch15;
		/**
		 * Plan numeric slots 3 to 5 continue ucfPlanNum1 and ucfPlanNum2, which are declared
		 * higher up, next to operSeqFlag.
		 */
		private BigDecimal ucfPlanNum3;
		private BigDecimal ucfPlanNum4;
		private BigDecimal ucfPlanNum5;
		/**
		 * Plan date slots 1 to 5 share the Date behaviour described for the schedule dates: the
		 * stored object is the caller's own, not a copy.
		 */
		private Date ucfPlanDate1;
		private Date ucfPlanDate2;
		private Date ucfPlanDate3;
		private Date ucfPlanDate4;
		private Date ucfPlanDate5;
		/**
		 * Plan flags 3 to 5 continue ucfPlanFlag1 and ucfPlanFlag2 above and carry the same
		 * null-unboxing hazard.
		 */
		private Character ucfPlanFlag3;
		private Character ucfPlanFlag4;
		private Character ucfPlanFlag5;
		/**
		 * The 2551 to 2553 and 40001 to 40002 suffixes are part of the names. This class places no
		 * length limit on any of these strings.
		 */
		private String ucfPlanVch2551;
		private String ucfPlanVch2552;
		private String ucfPlanVch2553;
		private String ucfPlanVch40001;
		private String ucfPlanVch40002;
		/**
		 * Order text slots 6 to 15 continue ucfOrderVch1 to ucfOrderVch5, which are declared near
		 * the top of the field list.
		 */
		private String ucfOrderVch6;
		private String ucfOrderVch7;
		private String ucfOrderVch8;
		private String ucfOrderVch9;
		private String ucfOrderVch10;
		private String ucfOrderVch11;
		private String ucfOrderVch12;
		private String ucfOrderVch13;
		private String ucfOrderVch14;
		private String ucfOrderVch15;
		private BigDecimal ucfOrderNum3;
		private BigDecimal ucfOrderNum4;
		private BigDecimal ucfOrderNum5;
		/**
		 * Order date slots 1 to 5 keep the caller's Date object as given, so a later setTime on it
		 * changes this record.
		 */
		private Date ucfOrderDate1;
		private Date ucfOrderDate2;
		private Date ucfOrderDate3;
		private Date ucfOrderDate4;
		private Date ucfOrderDate5;
		/**
		 * Order flags 2 to 5. Flag 1 is declared earlier, next to ucfOrderNum2.
		 */
		private Character ucfOrderFlag2;
		private Character ucfOrderFlag3;
		private Character ucfOrderFlag4;
		private Character ucfOrderFlag5;
		private String ucfOrderVch2551;
		private String ucfOrderVch2552;
		private String ucfOrderVch2553;
		private String ucfOrderVch40001;
		private String ucfOrderVch40002;
		/**
		 * External reference numbers are stored as plain strings, with no format or uniqueness
		 * check.
		 */
		private String externalPlmNo;
		private String externalErpNo;
		/**
		 * orderLocked is only a stored value. No setter in this class checks it, so every field
		 * can still be changed while it is TRUE.
		 */
		private Boolean orderLocked;
		private Boolean uidItemFlag;
		private String uidEntryName;
		private String condition;
		private String bomNo;
		private String itemType;
		private String itemSubtype;
		private String securityGroup;
		private String planNo;
		/**
		 * displaySequence is a String, not a number. See getDisplaySequence for how that affects
		 * ordering.
		 */
		private String displaySequence;
		private String docType;
		private String inventoryStockLoc;
		/**
		 * Labor and material account strings are independent. Neither defaults from the other when
		 * it is null.
		 */
		private String accountLabor;
		private String accountMaterial;
		private String orderIssueStatus;
		private String instructionsType;
		private Boolean operationOverlapFlag;
		/**
		 * splitFromOrderId and splitFlag are not tied together. The flag may be FALSE or null
		 * while an id is set, or the reverse.
		 */
		private String splitFromOrderId;
		private String aliasPartNo;
		private String aliasPartChg;
		private String asgndLocationId;
		/**
		 * bomId is stored apart from bomNo, which is declared above. Changing one does not update
		 * the other.
		 */
		private String bomId;
		private String inspOrderId;
		private String commodityJurisdiction;
		private String commodityClassification;
		/**
		 * Like orderLocked, this is a stored flag only. Nothing in this class refuses writes when
		 * it is TRUE.
		 */
		private Boolean alterLocked;

    /**
     * Leaves every field null, histId included. Callers then fill the record through the setters.
     */
    public OrderDescHist() {
    }

	/**
	 * Sets only histId, and every other field starts null. A null argument is accepted and gives
	 * the same state as the no-argument constructor.
	 */
	public OrderDescHist(BigDecimal histId) {
		this.histId = histId;
	}

   
    /**
     * Returns the stored reference, or null if neither a constructor nor the setter supplied one.
     */
    public BigDecimal getHistId() {
        return this.histId;
    }
    
	/**
	 * Overwrites the id with no check, so null or a different id can replace the one passed to the
	 * constructor.
	 */
	public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }
    
    public String getHistUserid() {
        return this.histUserid;
    }
    
	public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }
    
    /**
     * Returns the same Date object held in the field, not a copy. Calling setTime on the result
     * changes this record's histTimeStamp.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }
    
	/**
	 * Keeps the caller's Date object itself, so later changes the caller makes to it show through
	 * getHistTimeStamp.
	 */
	public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }
    
    public String getHistAction() {
        return this.histAction;
    }
    
	public void setHistAction(String histAction) {
        this.histAction = histAction;
    }
    
    public String getOrderId() {
        return this.orderId;
    }
    
	public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    
    public String getOrderNo() {
        return this.orderNo;
    }
    
	public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
	public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    
    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
	/**
	 * Same aliasing as setHistTimeStamp: the Date passed in is stored, not copied.
	 */
	public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
    
    public String getLastAction() {
        return this.lastAction;
    }
    
	public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    
    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller alter this
     * quantity. Arithmetic on it returns new objects, which must be passed back through the setter
     * to take effect.
     */
    public BigDecimal getOrderScrapQty() {
        return this.orderScrapQty;
    }
    
	/**
	 * Stores the value as given, including negative, zero or null. Nothing adjusts
	 * orderCompleteQty or orderQty to match.
	 */
	public void setOrderScrapQty(BigDecimal orderScrapQty) {
        this.orderScrapQty = orderScrapQty;
    }
    
    public BigDecimal getOrderCompleteQty() {
        return this.orderCompleteQty;
    }
    
	public void setOrderCompleteQty(BigDecimal orderCompleteQty) {
        this.orderCompleteQty = orderCompleteQty;
    }
    
    public BigDecimal getOrderStopQty() {
        return this.orderStopQty;
    }
    
	public void setOrderStopQty(BigDecimal orderStopQty) {
        this.orderStopQty = orderStopQty;
    }
    
    /**
     * May return null as well as TRUE or FALSE. Assigning the result straight to a boolean throws
     * NullPointerException when the flag was never set.
     */
    public Boolean getNeedsReviewFlag() {
        return this.needsReviewFlag;
    }
    
	/**
	 * Passing null puts the flag back into its unset state; there is no separate clear method.
	 */
	public void setNeedsReviewFlag(Boolean needsReviewFlag) {
        this.needsReviewFlag = needsReviewFlag;
    }
    
    public BigDecimal getAltCount() {
        return this.altCount;
    }
    
	public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }
    
    public String getPlanId() {
        return this.planId;
    }
    
	public void setPlanId(String planId) {
        this.planId = planId;
    }
    
    public BigDecimal getPlanVersion() {
        return this.planVersion;
    }
    
	public void setPlanVersion(BigDecimal planVersion) {
        this.planVersion = planVersion;
    }
    
    public BigDecimal getPlanRevision() {
        return this.planRevision;
    }
    
	public void setPlanRevision(BigDecimal planRevision) {
        this.planRevision = planRevision;
    }
    
    public BigDecimal getPlanAlterations() {
        return this.planAlterations;
    }
    
	public void setPlanAlterations(BigDecimal planAlterations) {
        this.planAlterations = planAlterations;
    }
    
    public BigDecimal getPlanUpdtNo() {
        return this.planUpdtNo;
    }
    
	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
        this.planUpdtNo = planUpdtNo;
    }
    
    public String getOrderStatus() {
        return this.orderStatus;
    }
    
	/**
	 * Any string, including empty or null, replaces the previous status. The transition from the
	 * old value is not checked.
	 */
	public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    
    public String getOrderHoldStatus() {
        return this.orderHoldStatus;
    }
    
	public void setOrderHoldStatus(String orderHoldStatus) {
        this.orderHoldStatus = orderHoldStatus;
    }
    
    public String getOrderCustId() {
        return this.orderCustId;
    }
    
	public void setOrderCustId(String orderCustId) {
        this.orderCustId = orderCustId;
    }
    
    public BigDecimal getOrderQty() {
        return this.orderQty;
    }
    
	public void setOrderQty(BigDecimal orderQty) {
        this.orderQty = orderQty;
    }
    
    public String getSchedPriority() {
        return this.schedPriority;
    }
    
	public void setSchedPriority(String schedPriority) {
        this.schedPriority = schedPriority;
    }
    
    public String getInitialStores() {
        return this.initialStores;
    }
    
	public void setInitialStores(String initialStores) {
        this.initialStores = initialStores;
    }
    
    public String getFinalStores() {
        return this.finalStores;
    }
    
	public void setFinalStores(String finalStores) {
        this.finalStores = finalStores;
    }
    
    public String getContractNo() {
        return this.contractNo;
    }
    
	public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }
    
    public String getParentOrderId() {
        return this.parentOrderId;
    }
    
	public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }
    
    public String getOrigOrderId() {
        return this.origOrderId;
    }
    
	public void setOrigOrderId(String origOrderId) {
        this.origOrderId = origOrderId;
    }
    
    public String getSupercededOrderId() {
        return this.supercededOrderId;
    }
    
	public void setSupercededOrderId(String supercededOrderId) {
        this.supercededOrderId = supercededOrderId;
    }
    
    public String getSupercedesOrder() {
        return this.supercedesOrder;
    }
    
	public void setSupercedesOrder(String supercedesOrder) {
        this.supercedesOrder = supercedesOrder;
    }
    
    public Boolean getSplitFlag() {
        return this.splitFlag;
    }
    
	public void setSplitFlag(Boolean splitFlag) {
        this.splitFlag = splitFlag;
    }
    
    public Boolean getSerialFlag() {
        return this.serialFlag;
    }
    
	public void setSerialFlag(Boolean serialFlag) {
        this.serialFlag = serialFlag;
    }
    
    public Boolean getLotFlag() {
        return this.lotFlag;
    }
    
	public void setLotFlag(Boolean lotFlag) {
        this.lotFlag = lotFlag;
    }
    
    public Date getSchedStartDate() {
        return this.schedStartDate;
    }
    
	/**
	 * Does not compare against schedEndDate, so a start later than the end is kept.
	 */
	public void setSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
    }
    
    public Date getSchedEndDate() {
        return this.schedEndDate;
    }
    
	public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }
    
    public Date getRevisedStartDate() {
        return this.revisedStartDate;
    }
    
	public void setRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }
    
    public Date getRevisedEndDate() {
        return this.revisedEndDate;
    }
    
	public void setRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }
    
    public Date getActualStartDate() {
        return this.actualStartDate;
    }
    
	public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }
    
    /**
     * Returns the live Date held by this record. A caller that needs to adjust it should clone it
     * first, otherwise the stored actual end date moves too.
     */
    public Date getActualEndDate() {
        return this.actualEndDate;
    }
    
	public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }
    
    public String getUnitNo() {
        return this.unitNo;
    }
    
	public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }
    
    public String getCustomerOrderNo() {
        return this.customerOrderNo;
    }
    
	public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }
    
    public String getPlanType() {
        return this.planType;
    }
    
	public void setPlanType(String planType) {
        this.planType = planType;
    }
    
    public String getAlterType() {
        return this.alterType;
    }
    
	public void setAlterType(String alterType) {
        this.alterType = alterType;
    }
    
    public String getOrderType() {
        return this.orderType;
    }
    
	public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
    
    public String getStatusChgNotes() {
        return this.statusChgNotes;
    }
    
	public void setStatusChgNotes(String statusChgNotes) {
        this.statusChgNotes = statusChgNotes;
    }
    
    public String getItemId() {
        return this.itemId;
    }
    
	public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    
    public String getPartNo() {
        return this.partNo;
    }
    
	public void setPartNo(String partNo) {
        this.partNo = partNo;
    }
    
    public String getPartChg() {
        return this.partChg;
    }
    
	public void setPartChg(String partChg) {
        this.partChg = partChg;
    }
    
    public String getProgram() {
        return this.program;
    }
    
	public void setProgram(String program) {
        this.program = program;
    }
    
    public String getMfgBomChg() {
        return this.mfgBomChg;
    }
    
	public void setMfgBomChg(String mfgBomChg) {
        this.mfgBomChg = mfgBomChg;
    }
    
    public String getModel() {
        return this.model;
    }
    
	public void setModel(String model) {
        this.model = model;
    }
    
    public String getPlanTitle() {
        return this.planTitle;
    }
    
	public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }
    
    public String getOrderUom() {
        return this.orderUom;
    }
    
	public void setOrderUom(String orderUom) {
        this.orderUom = orderUom;
    }
    
    public String getUnitType() {
        return this.unitType;
    }
    
	public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
    
    public String getProject() {
        return this.project;
    }
    
	public void setProject(String project) {
        this.project = project;
    }
    
    public String getAltId() {
        return this.altId;
    }
    
	public void setAltId(String altId) {
        this.altId = altId;
    }
    
    public String getAltStatus() {
        return this.altStatus;
    }
    
	public void setAltStatus(String altStatus) {
        this.altStatus = altStatus;
    }
    
    public String getEngPartNo() {
        return this.engPartNo;
    }
    
	public void setEngPartNo(String engPartNo) {
        this.engPartNo = engPartNo;
    }
    
    public String getEngPartChg() {
        return this.engPartChg;
    }
    
	public void setEngPartChg(String engPartChg) {
        this.engPartChg = engPartChg;
    }
    
    public String getEngGroup() {
        return this.engGroup;
    }
    
	public void setEngGroup(String engGroup) {
        this.engGroup = engGroup;
    }
    
    public String getMfgIndexNo() {
        return this.mfgIndexNo;
    }
    
	public void setMfgIndexNo(String mfgIndexNo) {
        this.mfgIndexNo = mfgIndexNo;
    }
    
    public String getPlgGroup() {
        return this.plgGroup;
    }
    
	public void setPlgGroup(String plgGroup) {
        this.plgGroup = plgGroup;
    }
    
    public String getStatusChgReason() {
        return this.statusChgReason;
    }
    
	public void setStatusChgReason(String statusChgReason) {
        this.statusChgReason = statusChgReason;
    }
    
    public String getUcfPlanVch1() {
        return this.ucfPlanVch1;
    }
    
	public void setUcfPlanVch1(String ucfPlanVch1) {
        this.ucfPlanVch1 = ucfPlanVch1;
    }
    
    public String getUcfPlanVch2() {
        return this.ucfPlanVch2;
    }
    
	public void setUcfPlanVch2(String ucfPlanVch2) {
        this.ucfPlanVch2 = ucfPlanVch2;
    }
    
    public String getUcfPlanVch3() {
        return this.ucfPlanVch3;
    }
    
	public void setUcfPlanVch3(String ucfPlanVch3) {
        this.ucfPlanVch3 = ucfPlanVch3;
    }
    
    public String getUcfPlanVch4() {
        return this.ucfPlanVch4;
    }
    
	public void setUcfPlanVch4(String ucfPlanVch4) {
        this.ucfPlanVch4 = ucfPlanVch4;
    }
    
    public String getUcfPlanVch5() {
        return this.ucfPlanVch5;
    }
    
	public void setUcfPlanVch5(String ucfPlanVch5) {
        this.ucfPlanVch5 = ucfPlanVch5;
    }
    
    public String getUcfPlanVch6() {
        return this.ucfPlanVch6;
    }
    
	public void setUcfPlanVch6(String ucfPlanVch6) {
        this.ucfPlanVch6 = ucfPlanVch6;
    }
    
    public String getUcfPlanVch7() {
        return this.ucfPlanVch7;
    }
    
	public void setUcfPlanVch7(String ucfPlanVch7) {
        this.ucfPlanVch7 = ucfPlanVch7;
    }
    
    public String getUcfPlanVch8() {
        return this.ucfPlanVch8;
    }
    
	public void setUcfPlanVch8(String ucfPlanVch8) {
        this.ucfPlanVch8 = ucfPlanVch8;
    }
    
    /**
     * Returns a Character that may be null. Comparing it with == against a char literal unboxes it
     * and throws NullPointerException in that case.
     */
    public Character getUcfPlanFlag1() {
        return this.ucfPlanFlag1;
    }
    
	public void setUcfPlanFlag1(Character ucfPlanFlag1) {
        this.ucfPlanFlag1 = ucfPlanFlag1;
    }
    
    public Character getUcfPlanFlag2() {
        return this.ucfPlanFlag2;
    }
    
	public void setUcfPlanFlag2(Character ucfPlanFlag2) {
        this.ucfPlanFlag2 = ucfPlanFlag2;
    }
    
    public String getUcfOrderVch1() {
        return this.ucfOrderVch1;
    }
    
	public void setUcfOrderVch1(String ucfOrderVch1) {
        this.ucfOrderVch1 = ucfOrderVch1;
    }
    
    public String getUcfOrderVch2() {
        return this.ucfOrderVch2;
    }
    
	public void setUcfOrderVch2(String ucfOrderVch2) {
        this.ucfOrderVch2 = ucfOrderVch2;
    }
    
    public String getUcfOrderVch3() {
        return this.ucfOrderVch3;
    }
    
	public void setUcfOrderVch3(String ucfOrderVch3) {
        this.ucfOrderVch3 = ucfOrderVch3;
    }
    
    public String getUcfOrderVch4() {
        return this.ucfOrderVch4;
    }
    
	public void setUcfOrderVch4(String ucfOrderVch4) {
        this.ucfOrderVch4 = ucfOrderVch4;
    }
    
    public String getUcfOrderVch5() {
        return this.ucfOrderVch5;
    }
    
	public void setUcfOrderVch5(String ucfOrderVch5) {
        this.ucfOrderVch5 = ucfOrderVch5;
    }
    
    public BigDecimal getUcfOrderNum1() {
        return this.ucfOrderNum1;
    }
    
	public void setUcfOrderNum1(BigDecimal ucfOrderNum1) {
        this.ucfOrderNum1 = ucfOrderNum1;
    }
    
    public BigDecimal getUcfOrderNum2() {
        return this.ucfOrderNum2;
    }
    
	public void setUcfOrderNum2(BigDecimal ucfOrderNum2) {
        this.ucfOrderNum2 = ucfOrderNum2;
    }
    
    public Character getUcfOrderFlag1() {
        return this.ucfOrderFlag1;
    }
    
	public void setUcfOrderFlag1(Character ucfOrderFlag1) {
        this.ucfOrderFlag1 = ucfOrderFlag1;
    }
    
    /**
     * Returns the history alternate id as stored. It is not read from altId when unset.
     */
    public String getHistAltId() {
        return this.histAltId;
    }
    
	public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }
    
    public Boolean getOperSeqFlag() {
        return this.operSeqFlag;
    }
    
	public void setOperSeqFlag(Boolean operSeqFlag) {
        this.operSeqFlag = operSeqFlag;
    }
    
    public BigDecimal getUcfPlanNum1() {
        return this.ucfPlanNum1;
    }
    
	public void setUcfPlanNum1(BigDecimal ucfPlanNum1) {
        this.ucfPlanNum1 = ucfPlanNum1;
    }
    
    public BigDecimal getUcfPlanNum2() {
        return this.ucfPlanNum2;
    }
    
	public void setUcfPlanNum2(BigDecimal ucfPlanNum2) {
        this.ucfPlanNum2 = ucfPlanNum2;
    }
    
    public Boolean getUnscrapFlag() {
        return this.unscrapFlag;
    }
    
	public void setUnscrapFlag(Boolean unscrapFlag) {
        this.unscrapFlag = unscrapFlag;
    }
    
    public Boolean getLtaSendFlag() {
        return this.ltaSendFlag;
    }
    
	public void setLtaSendFlag(Boolean ltaSendFlag) {
        this.ltaSendFlag = ltaSendFlag;
    }
    
    public String getLastOrderHdrChgAltId() {
        return this.lastOrderHdrChgAltId;
    }
    
	public void setLastOrderHdrChgAltId(String lastOrderHdrChgAltId) {
        this.lastOrderHdrChgAltId = lastOrderHdrChgAltId;
    }
    
    public String getUcfPlanVch9() {
        return this.ucfPlanVch9;
    }
    
	public void setUcfPlanVch9(String ucfPlanVch9) {
        this.ucfPlanVch9 = ucfPlanVch9;
    }
    
    public String getUcfPlanVch10() {
        return this.ucfPlanVch10;
    }
    
	public void setUcfPlanVch10(String ucfPlanVch10) {
        this.ucfPlanVch10 = ucfPlanVch10;
    }
    
    public String getUcfPlanVch11() {
        return this.ucfPlanVch11;
    }
    
	public void setUcfPlanVch11(String ucfPlanVch11) {
        this.ucfPlanVch11 = ucfPlanVch11;
    }
    
    public String getUcfPlanVch12() {
        return this.ucfPlanVch12;
    }
    
	public void setUcfPlanVch12(String ucfPlanVch12) {
        this.ucfPlanVch12 = ucfPlanVch12;
    }
    
    /**
     * Like every ucf text accessor, this returns exactly what the matching setter stored,
     * including null or an empty string.
     */
    public String getUcfPlanVch13() {
        return this.ucfPlanVch13;
    }
    
	public void setUcfPlanVch13(String ucfPlanVch13) {
        this.ucfPlanVch13 = ucfPlanVch13;
    }
    
    public String getUcfPlanVch14() {
        return this.ucfPlanVch14;
    }
    
	public void setUcfPlanVch14(String ucfPlanVch14) {
        this.ucfPlanVch14 = ucfPlanVch14;
    }
    
    public String getUcfPlanVch15() {
        return this.ucfPlanVch15;
    }
    
	public void setUcfPlanVch15(String ucfPlanVch15) {
        this.ucfPlanVch15 = ucfPlanVch15;
    }
    
    public BigDecimal getUcfPlanNum3() {
        return this.ucfPlanNum3;
    }
    
	public void setUcfPlanNum3(BigDecimal ucfPlanNum3) {
        this.ucfPlanNum3 = ucfPlanNum3;
    }
    
    public BigDecimal getUcfPlanNum4() {
        return this.ucfPlanNum4;
    }
    
	public void setUcfPlanNum4(BigDecimal ucfPlanNum4) {
        this.ucfPlanNum4 = ucfPlanNum4;
    }
    
    public BigDecimal getUcfPlanNum5() {
        return this.ucfPlanNum5;
    }
    
	public void setUcfPlanNum5(BigDecimal ucfPlanNum5) {
        this.ucfPlanNum5 = ucfPlanNum5;
    }
    
    public Date getUcfPlanDate1() {
        return this.ucfPlanDate1;
    }
    
	public void setUcfPlanDate1(Date ucfPlanDate1) {
        this.ucfPlanDate1 = ucfPlanDate1;
    }
    
    public Date getUcfPlanDate2() {
        return this.ucfPlanDate2;
    }
    
	public void setUcfPlanDate2(Date ucfPlanDate2) {
        this.ucfPlanDate2 = ucfPlanDate2;
    }
    
    public Date getUcfPlanDate3() {
        return this.ucfPlanDate3;
    }
    
	public void setUcfPlanDate3(Date ucfPlanDate3) {
        this.ucfPlanDate3 = ucfPlanDate3;
    }
    
    public Date getUcfPlanDate4() {
        return this.ucfPlanDate4;
    }
    
	public void setUcfPlanDate4(Date ucfPlanDate4) {
        this.ucfPlanDate4 = ucfPlanDate4;
    }
    
    public Date getUcfPlanDate5() {
        return this.ucfPlanDate5;
    }
    
	public void setUcfPlanDate5(Date ucfPlanDate5) {
        this.ucfPlanDate5 = ucfPlanDate5;
    }
    
    public Character getUcfPlanFlag3() {
        return this.ucfPlanFlag3;
    }
    
	public void setUcfPlanFlag3(Character ucfPlanFlag3) {
        this.ucfPlanFlag3 = ucfPlanFlag3;
    }
    
    public Character getUcfPlanFlag4() {
        return this.ucfPlanFlag4;
    }
    
	public void setUcfPlanFlag4(Character ucfPlanFlag4) {
        this.ucfPlanFlag4 = ucfPlanFlag4;
    }
    
    public Character getUcfPlanFlag5() {
        return this.ucfPlanFlag5;
    }
    
	public void setUcfPlanFlag5(Character ucfPlanFlag5) {
        this.ucfPlanFlag5 = ucfPlanFlag5;
    }
    
    /**
     * Returns the stored text. The 2551 in the name is part of the identifier and is not used as a
     * length anywhere in this class.
     */
    public String getUcfPlanVch2551() {
        return this.ucfPlanVch2551;
    }
    
	public void setUcfPlanVch2551(String ucfPlanVch2551) {
        this.ucfPlanVch2551 = ucfPlanVch2551;
    }
    
    public String getUcfPlanVch2552() {
        return this.ucfPlanVch2552;
    }
    
	public void setUcfPlanVch2552(String ucfPlanVch2552) {
        this.ucfPlanVch2552 = ucfPlanVch2552;
    }
    
    public String getUcfPlanVch2553() {
        return this.ucfPlanVch2553;
    }
    
	public void setUcfPlanVch2553(String ucfPlanVch2553) {
        this.ucfPlanVch2553 = ucfPlanVch2553;
    }
    
    public String getUcfPlanVch40001() {
        return this.ucfPlanVch40001;
    }
    
	public void setUcfPlanVch40001(String ucfPlanVch40001) {
        this.ucfPlanVch40001 = ucfPlanVch40001;
    }
    
    public String getUcfPlanVch40002() {
        return this.ucfPlanVch40002;
    }
    
	public void setUcfPlanVch40002(String ucfPlanVch40002) {
        this.ucfPlanVch40002 = ucfPlanVch40002;
    }
    
    public String getUcfOrderVch6() {
        return this.ucfOrderVch6;
    }
    
	public void setUcfOrderVch6(String ucfOrderVch6) {
        this.ucfOrderVch6 = ucfOrderVch6;
    }
    
    public String getUcfOrderVch7() {
        return this.ucfOrderVch7;
    }
    
	public void setUcfOrderVch7(String ucfOrderVch7) {
        this.ucfOrderVch7 = ucfOrderVch7;
    }
    
    public String getUcfOrderVch8() {
        return this.ucfOrderVch8;
    }
    
	public void setUcfOrderVch8(String ucfOrderVch8) {
        this.ucfOrderVch8 = ucfOrderVch8;
    }
    
    public String getUcfOrderVch9() {
        return this.ucfOrderVch9;
    }
    
	public void setUcfOrderVch9(String ucfOrderVch9) {
        this.ucfOrderVch9 = ucfOrderVch9;
    }
    
    public String getUcfOrderVch10() {
        return this.ucfOrderVch10;
    }
    
	public void setUcfOrderVch10(String ucfOrderVch10) {
        this.ucfOrderVch10 = ucfOrderVch10;
    }
    
    public String getUcfOrderVch11() {
        return this.ucfOrderVch11;
    }
    
	public void setUcfOrderVch11(String ucfOrderVch11) {
        this.ucfOrderVch11 = ucfOrderVch11;
    }
    
    public String getUcfOrderVch12() {
        return this.ucfOrderVch12;
    }
    
	public void setUcfOrderVch12(String ucfOrderVch12) {
        this.ucfOrderVch12 = ucfOrderVch12;
    }
    
    public String getUcfOrderVch13() {
        return this.ucfOrderVch13;
    }
    
	public void setUcfOrderVch13(String ucfOrderVch13) {
        this.ucfOrderVch13 = ucfOrderVch13;
    }
    
    public String getUcfOrderVch14() {
        return this.ucfOrderVch14;
    }
    
	public void setUcfOrderVch14(String ucfOrderVch14) {
        this.ucfOrderVch14 = ucfOrderVch14;
    }
    
    public String getUcfOrderVch15() {
        return this.ucfOrderVch15;
    }
    
	public void setUcfOrderVch15(String ucfOrderVch15) {
        this.ucfOrderVch15 = ucfOrderVch15;
    }
    
    public BigDecimal getUcfOrderNum3() {
        return this.ucfOrderNum3;
    }
    
	public void setUcfOrderNum3(BigDecimal ucfOrderNum3) {
        this.ucfOrderNum3 = ucfOrderNum3;
    }
    
    public BigDecimal getUcfOrderNum4() {
        return this.ucfOrderNum4;
    }
    
	public void setUcfOrderNum4(BigDecimal ucfOrderNum4) {
        this.ucfOrderNum4 = ucfOrderNum4;
    }
    
    public BigDecimal getUcfOrderNum5() {
        return this.ucfOrderNum5;
    }
    
	public void setUcfOrderNum5(BigDecimal ucfOrderNum5) {
        this.ucfOrderNum5 = ucfOrderNum5;
    }
    
    /**
     * Returns the caller-supplied Date instance itself, so changes made through the returned
     * object affect this record.
     */
    public Date getUcfOrderDate1() {
        return this.ucfOrderDate1;
    }
    
	public void setUcfOrderDate1(Date ucfOrderDate1) {
        this.ucfOrderDate1 = ucfOrderDate1;
    }
    
    public Date getUcfOrderDate2() {
        return this.ucfOrderDate2;
    }
    
	public void setUcfOrderDate2(Date ucfOrderDate2) {
        this.ucfOrderDate2 = ucfOrderDate2;
    }
    
    public Date getUcfOrderDate3() {
        return this.ucfOrderDate3;
    }
    
	public void setUcfOrderDate3(Date ucfOrderDate3) {
        this.ucfOrderDate3 = ucfOrderDate3;
    }
    
    public Date getUcfOrderDate4() {
        return this.ucfOrderDate4;
    }
    
	public void setUcfOrderDate4(Date ucfOrderDate4) {
        this.ucfOrderDate4 = ucfOrderDate4;
    }
    
    public Date getUcfOrderDate5() {
        return this.ucfOrderDate5;
    }
    
	public void setUcfOrderDate5(Date ucfOrderDate5) {
        this.ucfOrderDate5 = ucfOrderDate5;
    }
    
    public Character getUcfOrderFlag2() {
        return this.ucfOrderFlag2;
    }
    
	public void setUcfOrderFlag2(Character ucfOrderFlag2) {
        this.ucfOrderFlag2 = ucfOrderFlag2;
    }
    
    public Character getUcfOrderFlag3() {
        return this.ucfOrderFlag3;
    }
    
	public void setUcfOrderFlag3(Character ucfOrderFlag3) {
        this.ucfOrderFlag3 = ucfOrderFlag3;
    }
    
    public Character getUcfOrderFlag4() {
        return this.ucfOrderFlag4;
    }
    
	public void setUcfOrderFlag4(Character ucfOrderFlag4) {
        this.ucfOrderFlag4 = ucfOrderFlag4;
    }
    
    public Character getUcfOrderFlag5() {
        return this.ucfOrderFlag5;
    }
    
	public void setUcfOrderFlag5(Character ucfOrderFlag5) {
        this.ucfOrderFlag5 = ucfOrderFlag5;
    }
    
    public String getUcfOrderVch2551() {
        return this.ucfOrderVch2551;
    }
    
	public void setUcfOrderVch2551(String ucfOrderVch2551) {
        this.ucfOrderVch2551 = ucfOrderVch2551;
    }
    
    public String getUcfOrderVch2552() {
        return this.ucfOrderVch2552;
    }
    
	public void setUcfOrderVch2552(String ucfOrderVch2552) {
        this.ucfOrderVch2552 = ucfOrderVch2552;
    }
    
    public String getUcfOrderVch2553() {
        return this.ucfOrderVch2553;
    }
    
	public void setUcfOrderVch2553(String ucfOrderVch2553) {
        this.ucfOrderVch2553 = ucfOrderVch2553;
    }
    
    public String getUcfOrderVch40001() {
        return this.ucfOrderVch40001;
    }
    
	public void setUcfOrderVch40001(String ucfOrderVch40001) {
        this.ucfOrderVch40001 = ucfOrderVch40001;
    }
    
    public String getUcfOrderVch40002() {
        return this.ucfOrderVch40002;
    }
    
	public void setUcfOrderVch40002(String ucfOrderVch40002) {
        this.ucfOrderVch40002 = ucfOrderVch40002;
    }
    
    /**
     * Returns the external reference as stored. No parsing or trimming is applied.
     */
    public String getExternalPlmNo() {
        return this.externalPlmNo;
    }
    
	public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }
    
    public String getExternalErpNo() {
        return this.externalErpNo;
    }
    
	public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }
    
    /**
     * May return null. Treat only Boolean.TRUE as locked if callers should read an unset value as
     * unlocked.
     */
    public Boolean getOrderLocked() {
        return this.orderLocked;
    }
    
	/**
	 * Only records the value. No other setter in this class reads it.
	 */
	public void setOrderLocked(Boolean orderLocked) {
        this.orderLocked = orderLocked;
    }
    
    public Boolean getUidItemFlag() {
        return this.uidItemFlag;
    }
    
	public void setUidItemFlag(Boolean uidItemFlag) {
        this.uidItemFlag = uidItemFlag;
    }
    
    public String getUidEntryName() {
        return this.uidEntryName;
    }
    
	public void setUidEntryName(String uidEntryName) {
        this.uidEntryName = uidEntryName;
    }
    
    public String getCondition() {
        return this.condition;
    }
    
	public void setCondition(String condition) {
        this.condition = condition;
    }
    
    public String getBomNo() {
        return this.bomNo;
    }
    
	public void setBomNo(String bomNo) {
        this.bomNo = bomNo;
    }
    
    public String getItemType() {
        return this.itemType;
    }
    
	public void setItemType(String itemType) {
        this.itemType = itemType;
    }
    
    public String getItemSubtype() {
        return this.itemSubtype;
    }
    
	public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }
    
    public String getSecurityGroup() {
        return this.securityGroup;
    }
    
	public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }
    
    public String getPlanNo() {
        return this.planNo;
    }
    
	public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }
    
    /**
     * Because the value is a String, ordering by it is lexical: "10" sorts before "9" unless the
     * values are zero-padded.
     */
    public String getDisplaySequence() {
        return this.displaySequence;
    }
    
	public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }
    
    public String getDocType() {
        return this.docType;
    }
    
	public void setDocType(String docType) {
        this.docType = docType;
    }
    
    public String getInventoryStockLoc() {
        return this.inventoryStockLoc;
    }
    
	public void setInventoryStockLoc(String inventoryStockLoc) {
        this.inventoryStockLoc = inventoryStockLoc;
    }
    
    public String getAccountLabor() {
        return this.accountLabor;
    }
    
	public void setAccountLabor(String accountLabor) {
        this.accountLabor = accountLabor;
    }
    
    public String getAccountMaterial() {
        return this.accountMaterial;
    }
    
	public void setAccountMaterial(String accountMaterial) {
        this.accountMaterial = accountMaterial;
    }
    
    public String getOrderIssueStatus() {
        return this.orderIssueStatus;
    }
    
	public void setOrderIssueStatus(String orderIssueStatus) {
        this.orderIssueStatus = orderIssueStatus;
    }
    
    public String getInstructionsType() {
        return this.instructionsType;
    }
    
	public void setInstructionsType(String instructionsType) {
        this.instructionsType = instructionsType;
    }
    
    public Boolean getOperationOverlapFlag() {
        return this.operationOverlapFlag;
    }
    
	public void setOperationOverlapFlag(Boolean operationOverlapFlag) {
        this.operationOverlapFlag = operationOverlapFlag;
    }
    
    /**
     * Returns the source order id, if one was set. Its presence does not imply that getSplitFlag
     * returns TRUE.
     */
    public String getSplitFromOrderId() {
        return this.splitFromOrderId;
    }
    
	public void setSplitFromOrderId(String splitFromOrderId) {
        this.splitFromOrderId = splitFromOrderId;
    }
    
    public String getAliasPartNo() {
        return this.aliasPartNo;
    }
    
	public void setAliasPartNo(String aliasPartNo) {
        this.aliasPartNo = aliasPartNo;
    }
    
    public String getAliasPartChg() {
        return this.aliasPartChg;
    }
    
	public void setAliasPartChg(String aliasPartChg) {
        this.aliasPartChg = aliasPartChg;
    }
    
    public String getAsgndLocationId() {
        return this.asgndLocationId;
    }
    
	public void setAsgndLocationId(String asgndLocationId) {
        this.asgndLocationId = asgndLocationId;
    }
    
    public String getBomId() {
        return this.bomId;
    }
    
	public void setBomId(String bomId) {
        this.bomId = bomId;
    }
    
    public String getInspOrderId() {
        return this.inspOrderId;
    }
    
	public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }
    
    public String getCommodityJurisdiction() {
        return this.commodityJurisdiction;
    }
    
	public void setCommodityJurisdiction(String commodityJurisdiction) {
        this.commodityJurisdiction = commodityJurisdiction;
    }
    
    public String getCommodityClassification() {
        return this.commodityClassification;
    }
    
	public void setCommodityClassification(String commodityClassification) {
        this.commodityClassification = commodityClassification;
    }
    
    /**
     * May return null, like every Boolean getter here.
     */
    public Boolean getAlterLocked() {
        return this.alterLocked;
    }
    
	/**
	 * Stores the flag without effect on other fields. The class overrides neither equals nor
	 * hashCode, so two instances holding identical values act as different keys in a HashSet or
	 * HashMap. It does not override toString either, so logging an instance prints only the class
	 * name and identity hash.
	 */
	public void setAlterLocked(Boolean alterLocked) {
        this.alterLocked = alterLocked;
    }




}

/*
 * Holds one order's values as a mutable bean: a no-argument constructor, a five-argument
 * constructor for the identifiers plus the scrap, complete and stop quantities, and a full
 * constructor that assigns every field, with one plain getter and setter per field. No method
 * checks or converts anything, so any field may be null and callers choose which fields to fill.
 * The class overrides neither equals nor hashCode, so two instances holding identical values are
 * still unequal. It implements Serializable without declaring serialVersionUID, so the JVM derives
 * one from the class shape, and adding or removing a field changes it.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Orders implements Serializable {

	/**
	 * orderNo and orderId are separate strings that are set independently; nothing here ties one
	 * to the other or enforces uniqueness, so any lookup must pick the one it keys on.
	 */
	private String orderNo;
	private String orderId;
	private String orderType;
	private String partNo;
	private String partChg;
	private String program;
	private String orderStatus;
	private String orderHoldStatus;
	/**
	 * Quantities use BigDecimal, whose equals also compares scale (1.0 and 1.00 are unequal), so
	 * comparisons against these fields need compareTo.
	 */
	private BigDecimal orderQty;
	private String origOrderId;
	/**
	 * Flags are Boolean objects rather than boolean, so each has three states, and unboxing a null
	 * flag in a condition throws NullPointerException.
	 */
	private Boolean serialFlag;
	private Boolean lotFlag;
	/**
	 * Date fields are stored and returned by reference with no copy, so a caller that mutates a
	 * returned Date changes this object's value too.
	 */
	private Date schedStartDate;
	private Date schedEndDate;
	private Date revisedStartDate;
	private Date revisedEndDate;
	private Date actualStartDate;
	private Date actualEndDate;
	private String planId;
	/**
	 * planUpdtNo is a BigDecimal, not an int, so it can carry a fraction and has no overflow
	 * limit; nothing here restricts it to whole numbers.
	 */
	private BigDecimal planUpdtNo;
	private String itemId;
	private Boolean needsReviewFlag;
	private BigDecimal orderScrapQty;
	private BigDecimal orderCompleteQty;
	private BigDecimal orderStopQty;
	private Boolean splitFlag;
	private Boolean unscrapFlag;
	/**
	 * parentOrderId, supercededOrderId, supercedesOrder and origOrderId are plain strings, not
	 * references to Orders instances, so nothing in this class resolves or validates them.
	 */
	private String parentOrderId;
	private String supercededOrderId;
	private String supercedesOrder;
	private String orderCustId;
	/**
	 * schedPriority is a String, so any ordering on it is lexical: "10" sorts before "9".
	 */
	private String schedPriority;
	private String altId;
	private String altStatus;
	private String asgndWorkLoc;
	private String unitType;
	private String unitNo;
	private String orderUom;
	private BigDecimal planVersion;
	private BigDecimal planRevision;
	private BigDecimal planAlterations;
	private String project;
	private String planType;
	private String itemType;
	private String itemSubtype;
	private String securityGroup;

	/**
	 * Leaves every field null until setters run, so getters on a fresh instance return null rather
	 * than zero or false.
	 */
	public Orders() {
	}

	/**
	 * Sets only the two identifiers and the scrap, complete and stop quantities; everything else,
	 * including orderQty and every flag, stays null. For example, new Orders("A", "B",
	 * BigDecimal.ZERO, BigDecimal.ONE, null).getOrderQty() returns null.
	 */
	public Orders(String orderNo, String orderId, BigDecimal orderScrapQty, BigDecimal orderCompleteQty,
			BigDecimal orderStopQty) {
		this.orderNo = orderNo;
		this.orderId = orderId;
		this.orderScrapQty = orderScrapQty;
		this.orderCompleteQty = orderCompleteQty;
		this.orderStopQty = orderStopQty;
	}

	/**
	 * Assigns all 46 fields in declaration order. Parameters of the same type sit next to each
	 * other (six Date arguments in a row, for instance), so swapping two compiles without error;
	 * check the order against the field list when calling it.
	 */
	public Orders(String orderNo, String orderId, String orderType, String partNo, String partChg, String program,
			String orderStatus, String orderHoldStatus, BigDecimal orderQty, String origOrderId, Boolean serialFlag,
			Boolean lotFlag, Date schedStartDate, Date schedEndDate, Date revisedStartDate, Date revisedEndDate,
			Date actualStartDate, Date actualEndDate, String planId, BigDecimal planUpdtNo, String itemId,
			Boolean needsReviewFlag, BigDecimal orderScrapQty, BigDecimal orderCompleteQty, BigDecimal orderStopQty,
			Boolean splitFlag, Boolean unscrapFlag, String parentOrderId, String supercededOrderId,
			String supercedesOrder, String orderCustId, String schedPriority, String altId, String altStatus,
			String asgndWorkLoc, String unitType, String unitNo, String orderUom, BigDecimal planVersion,
			BigDecimal planRevision, BigDecimal planAlterations, String project, String planType, String itemType,
			String itemSubtype, String securityGroup) {
		this.orderNo = orderNo;
		this.orderId = orderId;
		this.orderType = orderType;
		this.partNo = partNo;
		this.partChg = partChg;
		this.program = program;
		this.orderStatus = orderStatus;
		this.orderHoldStatus = orderHoldStatus;
		this.orderQty = orderQty;
		this.origOrderId = origOrderId;
		this.serialFlag = serialFlag;
		this.lotFlag = lotFlag;
		this.schedStartDate = schedStartDate;
		this.schedEndDate = schedEndDate;
		this.revisedStartDate = revisedStartDate;
		this.revisedEndDate = revisedEndDate;
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.itemId = itemId;
		this.needsReviewFlag = needsReviewFlag;
		this.orderScrapQty = orderScrapQty;
		this.orderCompleteQty = orderCompleteQty;
		this.orderStopQty = orderStopQty;
		this.splitFlag = splitFlag;
		this.unscrapFlag = unscrapFlag;
		this.parentOrderId = parentOrderId;
		this.supercededOrderId = supercededOrderId;
		this.supercedesOrder = supercedesOrder;
		this.orderCustId = orderCustId;
		this.schedPriority = schedPriority;
		this.altId = altId;
		this.altStatus = altStatus;
		this.asgndWorkLoc = asgndWorkLoc;
		this.unitType = unitType;
		this.unitNo = unitNo;
		this.orderUom = orderUom;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlterations = planAlterations;
		this.project = project;
		this.planType = planType;
		this.itemType = itemType;
		this.itemSubtype = itemSubtype;
		this.securityGroup = securityGroup;
	}

	/**
	 * Each getter returns the stored reference unchanged and each setter stores its argument as
	 * given, with no null check, trimming or validation in any accessor below.
	 */
	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderType() {
		return this.orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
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

	public String getOrderStatus() {
		return this.orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderHoldStatus() {
		return this.orderHoldStatus;
	}

	public void setOrderHoldStatus(String orderHoldStatus) {
		this.orderHoldStatus = orderHoldStatus;
	}

	public BigDecimal getOrderQty() {
		return this.orderQty;
	}

	/**
	 * setOrderQty does not compare against the scrap, complete or stop quantities, so the object
	 * can hold totals that exceed the ordered quantity.
	 */
	public void setOrderQty(BigDecimal orderQty) {
		this.orderQty = orderQty;
	}

	public String getOrigOrderId() {
		return this.origOrderId;
	}

	public void setOrigOrderId(String origOrderId) {
		this.origOrderId = origOrderId;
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

	public void setSchedStartDate(Date schedStartDate) {
		this.schedStartDate = schedStartDate;
	}

	public Date getSchedEndDate() {
		return this.schedEndDate;
	}

	/**
	 * No setter checks that an end date follows its start date, so schedEndDate may hold a value
	 * before schedStartDate.
	 */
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

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanUpdtNo() {
		return this.planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public Boolean getNeedsReviewFlag() {
		return this.needsReviewFlag;
	}

	public void setNeedsReviewFlag(Boolean needsReviewFlag) {
		this.needsReviewFlag = needsReviewFlag;
	}

	/**
	 * orderScrapQty, orderCompleteQty and orderStopQty are independent fields; no method sums them
	 * or derives one from another.
	 */
	public BigDecimal getOrderScrapQty() {
		return this.orderScrapQty;
	}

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

	public Boolean getSplitFlag() {
		return this.splitFlag;
	}

	public void setSplitFlag(Boolean splitFlag) {
		this.splitFlag = splitFlag;
	}

	public Boolean getUnscrapFlag() {
		return this.unscrapFlag;
	}

	public void setUnscrapFlag(Boolean unscrapFlag) {
		this.unscrapFlag = unscrapFlag;
	}

	public String getParentOrderId() {
		return this.parentOrderId;
	}

	public void setParentOrderId(String parentOrderId) {
		this.parentOrderId = parentOrderId;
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

	public String getOrderCustId() {
		return this.orderCustId;
	}

	public void setOrderCustId(String orderCustId) {
		this.orderCustId = orderCustId;
	}

	public String getSchedPriority() {
		return this.schedPriority;
	}

	public void setSchedPriority(String schedPriority) {
		this.schedPriority = schedPriority;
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

	public String getAsgndWorkLoc() {
		return this.asgndWorkLoc;
	}

	public void setAsgndWorkLoc(String asgndWorkLoc) {
		this.asgndWorkLoc = asgndWorkLoc;
	}

	public String getUnitType() {
		return this.unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public String getUnitNo() {
		return this.unitNo;
	}

	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	public String getOrderUom() {
		return this.orderUom;
	}

	public void setOrderUom(String orderUom) {
		this.orderUom = orderUom;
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

	public String getProject() {
		return this.project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getPlanType() {
		return this.planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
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

	/**
	 * securityGroup is a plain string like the rest; this class applies no access rule based on
	 * its value.
	 */
	public String getSecurityGroup() {
		return this.securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}
}

package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable data holder for one order row. No field is checked or defaulted, so every field
 * starts null with the no-argument constructor.
 */
public class ActivNqOrders implements Serializable {
	private String orderNo;

	/**
	 * Holds a reference to a WorkLocDef object rather than a key string. Serializing this object
	 * also serializes the referenced WorkLocDef.
	 */
	private WorkLocDef workLocDef;

	private String orderId;

	private String orderType;

	private String partNo;

	private String partChg;

	private String program;

	private String orderStatus;

	private String orderHoldStatus;

	/**
	 * The quantities are BigDecimal, so compare them with compareTo, not equals, when scale may
	 * differ. For example, 1.0 and 1.00 are not equal under equals.
	 */
	private BigDecimal orderQty;

	private String origOrderId;

	/**
	 * The flags are Boolean wrappers and may be null. Unboxing an unset flag into a boolean throws
	 * a NullPointerException.
	 */
	private Boolean serialFlag;

	private Boolean lotFlag;

	/**
	 * The Date fields hold whatever reference is passed in. No copy is made, so a shared Date
	 * changed elsewhere changes this order too.
	 */
	private Date schedStartDate;

	private Date schedEndDate;

	private Date revisedStartDate;

	private Date revisedEndDate;

	private Date actualStartDate;

	private Date actualEndDate;

	private String planId;

	/**
	 * The plan version, revision, alteration and update numbers are BigDecimal, not int, so they
	 * can carry decimal values and may be null.
	 */
	private BigDecimal planUpdtNo;

	private String itemId;

	private Boolean needsReviewFlag;

	private BigDecimal orderScrapQty;

	private BigDecimal orderCompleteQty;

	private BigDecimal orderStopQty;

	private Boolean splitFlag;

	private Boolean unscrapFlag;

	private String parentOrderId;

	private String supercededOrderId;

	private String supercedesOrder;

	private String orderCustId;

	private String schedPriority;

	private String altId;

	private String altStatus;

	private String unitType;

	private String unitNo;

	private String orderUom;

	private BigDecimal planVersion;

	private BigDecimal planRevision;

	private BigDecimal planAlterations;

	private String project;

	private String planType;

	private Boolean ltaSendFlag;

	private String itemType;

	private String itemSubtype;

	private String securityGroup;

	public ActivNqOrders() {
	}

	/**
	 * Sets only the two identifiers and the scrap, complete and stop quantities. All other fields,
	 * including orderQty, workLocDef and every flag and date, stay null.
	 */
	public ActivNqOrders(String orderNo, String orderId, BigDecimal orderScrapQty, BigDecimal orderCompleteQty,
			BigDecimal orderStopQty) {
		super();
		this.orderNo = orderNo;
		this.orderId = orderId;
		this.orderScrapQty = orderScrapQty;
		this.orderCompleteQty = orderCompleteQty;
		this.orderStopQty = orderStopQty;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param orderNo
	 *                the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @return the workLocDef
	 */
	public WorkLocDef getWorkLocDef() {
		return workLocDef;
	}

	/**
	 * @param workLocDef
	 *                   the workLocDef to set
	 */
	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * @param orderId
	 *                the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @return the orderType
	 */
	public String getOrderType() {
		return orderType;
	}

	/**
	 * @param orderType
	 *                  the orderType to set
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * @return the partNo
	 */
	public String getPartNo() {
		return partNo;
	}

	/**
	 * @param partNo
	 *               the partNo to set
	 */
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	/**
	 * @return the partChg
	 */
	public String getPartChg() {
		return partChg;
	}

	/**
	 * @param partChg
	 *                the partChg to set
	 */
	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	/**
	 * @return the program
	 */
	public String getProgram() {
		return program;
	}

	/**
	 * @param program
	 *                the program to set
	 */
	public void setProgram(String program) {
		this.program = program;
	}

	/**
	 * @return the orderStatus
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	/**
	 * @param orderStatus
	 *                    the orderStatus to set
	 */
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * @return the orderHoldStatus
	 */
	public String getOrderHoldStatus() {
		return orderHoldStatus;
	}

	/**
	 * @param orderHoldStatus
	 *                        the orderHoldStatus to set
	 */
	public void setOrderHoldStatus(String orderHoldStatus) {
		this.orderHoldStatus = orderHoldStatus;
	}

	/**
	 * @return the orderQty
	 */
	public BigDecimal getOrderQty() {
		return orderQty;
	}

	/**
	 * @param orderQty
	 *                 the orderQty to set
	 */
	public void setOrderQty(BigDecimal orderQty) {
		// Stores the reference as given. No check ties orderQty to the scrap, complete or stop
		// quantities.
		this.orderQty = orderQty;
	}

	/**
	 * @return the origOrderId
	 */
	public String getOrigOrderId() {
		return origOrderId;
	}

	/**
	 * @param origOrderId
	 *                    the origOrderId to set
	 */
	public void setOrigOrderId(String origOrderId) {
		this.origOrderId = origOrderId;
	}

	/**
	 * @return the serialFlag
	 */
	public Boolean getSerialFlag() {
		return serialFlag;
	}

	/**
	 * @param serialFlag
	 *                   the serialFlag to set
	 */
	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	/**
	 * @return the lotFlag
	 */
	public Boolean getLotFlag() {
		return lotFlag;
	}

	/**
	 * @param lotFlag
	 *                the lotFlag to set
	 */
	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	/**
	 * @return the schedStartDate
	 */
	public Date getSchedStartDate() {
		return schedStartDate;
	}

	/**
	 * @param schedStartDate
	 *                       the schedStartDate to set
	 */
	public void setSchedStartDate(Date schedStartDate) {
		this.schedStartDate = schedStartDate;
	}

	/**
	 * @return the schedEndDate
	 */
	public Date getSchedEndDate() {
		return schedEndDate;
	}

	/**
	 * @param schedEndDate
	 *                     the schedEndDate to set
	 */
	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
	}

	/**
	 * @return the revisedStartDate
	 */
	public Date getRevisedStartDate() {
		return revisedStartDate;
	}

	/**
	 * @param revisedStartDate
	 *                         the revisedStartDate to set
	 */
	public void setRevisedStartDate(Date revisedStartDate) {
		this.revisedStartDate = revisedStartDate;
	}

	/**
	 * @return the revisedEndDate
	 */
	public Date getRevisedEndDate() {
		return revisedEndDate;
	}

	/**
	 * @param revisedEndDate
	 *                       the revisedEndDate to set
	 */
	public void setRevisedEndDate(Date revisedEndDate) {
		this.revisedEndDate = revisedEndDate;
	}

	/**
	 * @return the actualStartDate
	 */
	public Date getActualStartDate() {
		return actualStartDate;
	}

	/**
	 * @param actualStartDate
	 *                        the actualStartDate to set
	 */
	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	/**
	 * @return the actualEndDate
	 */
	public Date getActualEndDate() {
		return actualEndDate;
	}

	/**
	 * @param actualEndDate
	 *                      the actualEndDate to set
	 */
	public void setActualEndDate(Date actualEndDate) {
		// No ordering between start and end dates is enforced here. An end date earlier than its
		// start date is accepted.
		this.actualEndDate = actualEndDate;
	}

	/**
	 * @return the planId
	 */
	public String getPlanId() {
		return planId;
	}

	/**
	 * @param planId
	 *               the planId to set
	 */
	public void setPlanId(String planId) {
		this.planId = planId;
	}

	/**
	 * @return the planUpdtNo
	 */
	public BigDecimal getPlanUpdtNo() {
		return planUpdtNo;
	}

	/**
	 * @param planUpdtNo
	 *                   the planUpdtNo to set
	 */
	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	/**
	 * @return the itemId
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * @param itemId
	 *               the itemId to set
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * @return the needsReviewFlag
	 */
	public Boolean getNeedsReviewFlag() {
		return needsReviewFlag;
	}

	/**
	 * @param needsReviewFlag
	 *                        the needsReviewFlag to set
	 */
	public void setNeedsReviewFlag(Boolean needsReviewFlag) {
		this.needsReviewFlag = needsReviewFlag;
	}

	/**
	 * @return the orderScrapQty
	 */
	public BigDecimal getOrderScrapQty() {
		return orderScrapQty;
	}

	/**
	 * @param orderScrapQty
	 *                      the orderScrapQty to set
	 */
	public void setOrderScrapQty(BigDecimal orderScrapQty) {
		this.orderScrapQty = orderScrapQty;
	}

	/**
	 * @return the orderCompleteQty
	 */
	public BigDecimal getOrderCompleteQty() {
		return orderCompleteQty;
	}

	/**
	 * @param orderCompleteQty
	 *                         the orderCompleteQty to set
	 */
	public void setOrderCompleteQty(BigDecimal orderCompleteQty) {
		this.orderCompleteQty = orderCompleteQty;
	}

	/**
	 * @return the orderStopQty
	 */
	public BigDecimal getOrderStopQty() {
		return orderStopQty;
	}

	/**
	 * @param orderStopQty
	 *                     the orderStopQty to set
	 */
	public void setOrderStopQty(BigDecimal orderStopQty) {
		this.orderStopQty = orderStopQty;
	}

	/**
	 * @return the splitFlag
	 */
	public Boolean getSplitFlag() {
		return splitFlag;
	}

	/**
	 * @param splitFlag
	 *                  the splitFlag to set
	 */
	public void setSplitFlag(Boolean splitFlag) {
		this.splitFlag = splitFlag;
	}

	/**
	 * @return the unscrapFlag
	 */
	public Boolean getUnscrapFlag() {
		return unscrapFlag;
	}

	/**
	 * @param unscrapFlag
	 *                    the unscrapFlag to set
	 */
	public void setUnscrapFlag(Boolean unscrapFlag) {
		this.unscrapFlag = unscrapFlag;
	}

	/**
	 * @return the parentOrderId
	 */
	public String getParentOrderId() {
		return parentOrderId;
	}

	/**
	 * @param parentOrderId
	 *                      the parentOrderId to set
	 */
	public void setParentOrderId(String parentOrderId) {
		this.parentOrderId = parentOrderId;
	}

	/**
	 * @return the supercededOrderId
	 */
	public String getSupercededOrderId() {
		return supercededOrderId;
	}

	/**
	 * @param supercededOrderId
	 *                          the supercededOrderId to set
	 */
	public void setSupercededOrderId(String supercededOrderId) {
		this.supercededOrderId = supercededOrderId;
	}

	/**
	 * @return the supercedesOrder
	 */
	public String getSupercedesOrder() {
		return supercedesOrder;
	}

	/**
	 * @param supercedesOrder
	 *                        the supercedesOrder to set
	 */
	public void setSupercedesOrder(String supercedesOrder) {
		this.supercedesOrder = supercedesOrder;
	}

	/**
	 * @return the orderCustId
	 */
	public String getOrderCustId() {
		return orderCustId;
	}

	/**
	 * @param orderCustId
	 *                    the orderCustId to set
	 */
	public void setOrderCustId(String orderCustId) {
		this.orderCustId = orderCustId;
	}

	/**
	 * @return the schedPriority
	 */
	public String getSchedPriority() {
		return schedPriority;
	}

	/**
	 * @param schedPriority
	 *                      the schedPriority to set
	 */
	public void setSchedPriority(String schedPriority) {
		this.schedPriority = schedPriority;
	}

	/**
	 * @return the altId
	 */
	public String getAltId() {
		return altId;
	}

	/**
	 * @param altId
	 *              the altId to set
	 */
	public void setAltId(String altId) {
		this.altId = altId;
	}

	/**
	 * @return the altStatus
	 */
	public String getAltStatus() {
		return altStatus;
	}

	/**
	 * @param altStatus
	 *                  the altStatus to set
	 */
	public void setAltStatus(String altStatus) {
		this.altStatus = altStatus;
	}

	/**
	 * @return the unitType
	 */
	public String getUnitType() {
		return unitType;
	}

	/**
	 * @param unitType
	 *                 the unitType to set
	 */
	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	/**
	 * @return the unitNo
	 */
	public String getUnitNo() {
		return unitNo;
	}

	/**
	 * @param unitNo
	 *                the unitNo to set
	 */
	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	/**
	 * @return the orderUom
	 */
	public String getOrderUom() {
		return orderUom;
	}

	/**
	 * @param orderUom
	 *                 the orderUom to set
	 */
	public void setOrderUom(String orderUom) {
		this.orderUom = orderUom;
	}

	/**
	 * @return the planVersion
	 */
	public BigDecimal getPlanVersion() {
		return planVersion;
	}

	/**
	 * @param planVersion
	 *                    the planVersion to set
	 */
	public void setPlanVersion(BigDecimal planVersion) {
		this.planVersion = planVersion;
	}

	/**
	 * @return the planRevision
	 */
	public BigDecimal getPlanRevision() {
		return planRevision;
	}

	/**
	 * @param planRevision
	 *                     the planRevision to set
	 */
	public void setPlanRevision(BigDecimal planRevision) {
		this.planRevision = planRevision;
	}

	/**
	 * @return the planAlterations
	 */
	public BigDecimal getPlanAlterations() {
		return planAlterations;
	}

	/**
	 * @param planAlterations
	 *                        the planAlterations to set
	 */
	public void setPlanAlterations(BigDecimal planAlterations) {
		this.planAlterations = planAlterations;
	}

	/**
	 * @return the project
	 */
	public String getProject() {
		return project;
	}

	/**
	 * @param project
	 *                the project to set
	 */
	public void setProject(String project) {
		this.project = project;
	}

	/**
	 * @return the planType
	 */
	public String getPlanType() {
		return planType;
	}

	/**
	 * @param planType
	 *                 the planType to set
	 */
	public void setPlanType(String planType) {
		this.planType = planType;
	}

	/**
	 * @return the ltaSendFlag
	 */
	public Boolean getLtaSendFlag() {
		return ltaSendFlag;
	}

	/**
	 * @param ltaSendFlag
	 *                    the ltaSendFlag to set
	 */
	public void setLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	/**
	 * @return the itemType
	 */
	public String getItemType() {
		return itemType;
	}

	/**
	 * @param itemType
	 *                 the itemType to set
	 */
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**
	 * @return the itemSubtype
	 */
	public String getItemSubtype() {
		return itemSubtype;
	}

	/**
	 * @param itemSubtype
	 *                    the itemSubtype to set
	 */
	public void setItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	/**
	 * @return the securityGroup
	 */
	public String getSecurityGroup() {
		return securityGroup;
	}

	/**
	 * @param securityGroup
	 *                      the securityGroup to set
	 */
	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

}

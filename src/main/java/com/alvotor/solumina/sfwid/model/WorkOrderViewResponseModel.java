/*
 * Carries one work-order operation row as a response object. It holds order, operation,
 * assignment, part and quantity values, plus a large block of numbered user-defined text, number,
 * date and flag slots and one nested document model. The class has no logic: every method copies a
 * single field in or out, so calls can come in any order and the only state is the fields
 * themselves. Jackson serializes the object through its public getters. The class annotations drop
 * null values and sort properties by name. The @Size limits are checked only when a Bean
 * Validation validator is run on the object.
 */
package com.alvotor.solumina.sfwid.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.alvotor.solumina.api.model.BaseResponseModel;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

/**
 * NON_NULL only drops references that are null. The int fields progress, completeOperQty, operQty
 * and holdCount can never be null, so they are always written. An instance whose holdCount was
 * never set still emits "holdCount":0, and a client cannot tell an unset count from a real zero.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(alphabetic = true)
public class WorkOrderViewResponseModel extends BaseResponseModel {

	/**
	 * Java serialization checks this fixed value, so instances serialized earlier still load after
	 * fields are added. Changing the number makes those earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -8893596586533316767L;
	
	@Size(max=40, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String orderId;
	/**
	 * The operation key has no size constraint. BigDecimal equality depends on scale, so a key of
	 * 10 and one of 10.00 do not compare equal with equals().
	 */
	protected BigDecimal operKey;
	@Size(max=40, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String orderNo;
	@Size(max=30, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String orderType;
	@Size(max=20, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String orderStatus;
	@Size(max=20, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String orderHoldStatus;
	/**
	 * Holds at most 10 characters under validation. An 11-character value is still accepted by
	 * setOperNo and is reported only when a validator runs.
	 */
	@Size(max=10, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String operNo;
	@Size(max=20, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String operStatus;
	@Size(max=255, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String operTitle;
	@Size(max=20, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String operHoldStatus;
	/**
	 * The location name allows 40 characters, while the department and center names just below
	 * allow 30. The three matching Id fields all allow 40.
	 */
	@Size(max=40, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String asgndWorkLoc;
	@Size(max=30, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String asgndWorkDept;
	@Size(max=30, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String asgndWorkCenter;
	@Size(max=40, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String asgndWorkLocId;
	@Size(max=40, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String asgndWorkDeptId;
	@Size(max=40, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String asgndWorkCenterId;
	/**
	 * The scheduled dates carry no constraints, and nothing here checks that the start date falls
	 * on or before the end date.
	 */
	protected Date schedStartDate;
	protected Date schedEndDate;
	protected String assignedToUserid;
	protected String assignmentStatus;
	protected String action;
	@Size(max=50, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String partNo;
	@Size(max=255, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String partTitle;
	@Size(max=10, message="MFI_85703AFA9743473FB3223E14DDC8D9B8")
	protected String partChg;
	/**
	 * The quantities are nullable BigDecimals, and no relation between ordered, scrapped and
	 * stopped amounts is enforced here.
	 */
	protected BigDecimal orderQty;
	protected BigDecimal orderScrapQty;
	protected BigDecimal orderStopQty;
	/**
	 * progress is stored exactly as given. Nothing clamps it, so values such as -1 or 150 pass
	 * through unchanged.
	 */
	protected int progress;
	protected int completeOperQty;
	protected int operQty;
	/**
	 * The wrapper Boolean gives three states. True and false are serialized, and null is left out
	 * of the JSON entirely.
	 */
	protected Boolean serialFlag;
	protected Boolean lotFlag;
	protected String signOn;
	protected int holdCount;
	/**
	 * The user-defined slots follow a pattern: Vch and Flag slots are Strings, Num slots are
	 * BigDecimals and Date slots are Dates. None of them has a size limit. Because names sort as
	 * strings, ucfPlanOperVch10 is serialized before ucfPlanOperVch2.
	 */
	private String ucfPlanOperVch1;
	private String ucfPlanOperVch2;
	private String ucfPlanOperVch3;
	private String ucfPlanOperVch4;
	private String ucfPlanOperVch5;
	private BigDecimal ucfPlanOperNum1;
	private BigDecimal ucfPlanOperNum2;
	private String ucfPlanOperFlag1;
	private String ucfPlanOperFlag2;
	private String ucfOrderOperVch1;
	private String ucfOrderOperVch2;
	private BigDecimal ucfOrderOperNum1;
	private BigDecimal ucfOrderOperNum2;
	private String ucfOrderOperFlag1;
	private Date ucfOrderOperDate1;
	private String ucfPlanOperVch6;
	private String ucfPlanOperVch7;
	private String ucfPlanOperVch8;
	private String ucfPlanOperVch9;
	private String ucfPlanOperVch10;
	private String ucfPlanOperVch11;
	private String ucfPlanOperVch12;
	private String ucfPlanOperVch13;
	private String ucfPlanOperVch14;
	private String ucfPlanOperVch15;
	private BigDecimal ucfPlanOperNum3;
	private BigDecimal ucfPlanOperNum4;
	private BigDecimal ucfPlanOperNum5;
	private Date ucfPlanOperDate1;
	private Date ucfPlanOperDate2;
	private Date ucfPlanOperDate3;
	private Date ucfPlanOperDate4;
	private Date ucfPlanOperDate5;
	private String ucfPlanOperFlag3;
	private String ucfPlanOperFlag4;
	private String ucfPlanOperFlag5;
	private String ucfPlanOperVch2551;
	private String ucfPlanOperVch2552;
	private String ucfPlanOperVch2553;
	private String ucfPlanOperVch40001;
	private String ucfPlanOperVch40002;
	private String ucfOrderOperVch3;
	private String ucfOrderOperVch4;
	private String ucfOrderOperVch5;
	private String ucfOrderOperVch6;
	private String ucfOrderOperVch7;
	private String ucfOrderOperVch8;
	private String ucfOrderOperVch9;
	private String ucfOrderOperVch10;
	private String ucfOrderOperVch11;
	private String ucfOrderOperVch12;
	private String ucfOrderOperVch13;
	private String ucfOrderOperVch14;
	private String ucfOrderOperVch15;
	private BigDecimal ucfOrderOperNum3;
	private BigDecimal ucfOrderOperNum4;
	private BigDecimal ucfOrderOperNum5;
	private Date ucfOrderOperDate2;
	private Date ucfOrderOperDate3;
	private Date ucfOrderOperDate4;
	private Date ucfOrderOperDate5;
	private String ucfOrderOperFlag2;
	private String ucfOrderOperFlag3;
	private String ucfOrderOperFlag4;
	private String ucfOrderOperFlag5;
	private String ucfOrderOperVch2551;
	private String ucfOrderOperVch2552;
	private String ucfOrderOperVch2553;
	private String ucfOrderOperVch40001;
	private String ucfOrderOperVch40002;
	private String buildPartId;
	private MMObjectResponseModel buildPartDocumentData;
	
	/**
	 * Jackson's default deserialization needs this no-argument constructor. A new instance starts
	 * with every reference field null and every int field 0.
	 */
	public WorkOrderViewResponseModel() {
	}

	public String getOrderId() {
		// Jackson derives property names from the getters. For example, getAssignedToUserid yields
		// "assignedToUserid" and getOrderId yields "orderId", so renaming a getter renames the
		// JSON property.
		return orderId;
	}
	
	public BigDecimal getOperKey() {
		return operKey;
	}
	
	public String getOrderNo() {
		return orderNo;
	}



	public String getOrderType() {
		return orderType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderHoldStatus() {
		return orderHoldStatus;
	}

	public String getOperNo() {
		return operNo;
	}

	public String getOperStatus() {
		return operStatus;
	}

	public String getOperTitle() {
		return operTitle;
	}

	public String getOperHoldStatus() {
		return operHoldStatus;
	}

	public String getAsgndWorkLoc() {
		return asgndWorkLoc;
	}

	public String getAsgndWorkDept() {
		return asgndWorkDept;
	}

	public String getAsgndWorkCenter() {
		return asgndWorkCenter;
	}

	public String getAsgndWorkLocId() {
		return asgndWorkLocId;
	}

	/**
	 * Setting the location Id does not touch the location name, and setting the name does not
	 * touch the Id. Nothing here keeps the two in step.
	 */
	public void setAsgndWorkLocId(String asgndWorkLocId) {
		this.asgndWorkLocId = asgndWorkLocId;
	}

	public String getAsgndWorkDeptId() {
		return asgndWorkDeptId;
	}

	public void setAsgndWorkDeptId(String asgndWorkDeptId) {
		this.asgndWorkDeptId = asgndWorkDeptId;
	}

	public String getAsgndWorkCenterId() {
		return asgndWorkCenterId;
	}

	public void setAsgndWorkCenterId(String asgndWorkCenterId) {
		this.asgndWorkCenterId = asgndWorkCenterId;
	}

	public Date getSchedStartDate() {
		// Returns the stored Date object itself, so the caller and this model share one instance.
		return schedStartDate;
	}

	public Date getSchedEndDate() {
		return schedEndDate;
	}

	public String getAssignedToUserid() {
		return assignedToUserid;
	}

	public String getAssignmentStatus() {
		return assignmentStatus;
	}

	public String getAction() {
		return action;
	}

	public String getPartNo() {
		return partNo;
	}

	public String getPartTitle() {
		return partTitle;
	}

	public String getPartChg() {
		return partChg;
	}

	public BigDecimal getOrderQty() {
		return orderQty;
	}

	public BigDecimal getOrderScrapQty() {
		return orderScrapQty;
	}

	public BigDecimal getOrderStopQty() {
		return orderStopQty;
	}

	public int getProgress() {
		// Returns 0 when progress was never set.
		return progress;
	}

	public int getCompleteOperQty() {
		return completeOperQty;
	}

	public int getOperQty() {
		return operQty;
	}

	public Boolean getSerialFlag() {
		// May return null. Assigning the result straight to a primitive boolean unboxes it and
		// throws a NullPointerException when it is null.
		return serialFlag;
	}

	public Boolean getLotFlag() {
		return lotFlag;
	}

	public void setOrderId(String orderId) {
		// The value is stored as given, with no trimming and no length check. The 40-character
		// limit applies only during validation.
		this.orderId = orderId;
	}
	
	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}
	
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderHoldStatus(String orderHoldStatus) {
		this.orderHoldStatus = orderHoldStatus;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public void setOperStatus(String operStatus) {
		this.operStatus = operStatus;
	}

	public void setOperTitle(String operTitle) {
		this.operTitle = operTitle;
	}

	public void setOperHoldStatus(String operHoldStatus) {
		this.operHoldStatus = operHoldStatus;
	}

	public void setAsgndWorkLoc(String asgndWorkLoc) {
		this.asgndWorkLoc = asgndWorkLoc;
	}

	public void setAsgndWorkDept(String asgndWorkDept) {
		this.asgndWorkDept = asgndWorkDept;
	}

	public void setAsgndWorkCenter(String asgndWorkCenter) {
		this.asgndWorkCenter = asgndWorkCenter;
	}

	public void setSchedStartDate(Date schedStartDate) {
		// Keeps a reference to the caller's Date rather than a copy, so later changes to that Date
		// show up in this model.
		this.schedStartDate = schedStartDate;
	}

	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
	}

	public void setAssignedToUserid(String assignedToUserid) {
		this.assignedToUserid = assignedToUserid;
	}

	public void setAssignmentStatus(String assignmentStatus) {
		this.assignmentStatus = assignmentStatus;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public void setPartTitle(String partTitle) {
		this.partTitle = partTitle;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public void setOrderQty(BigDecimal orderQty) {
		this.orderQty = orderQty;
	}

	public void setOrderScrapQty(BigDecimal orderScrapQty) {
		this.orderScrapQty = orderScrapQty;
	}

	public void setOrderStopQty(BigDecimal orderStopQty) {
		this.orderStopQty = orderStopQty;
	}

	public void setProgress(int progress) {
		// Stores any int without checking a range.
		this.progress = progress;
	}

	public void setCompleteOperQty(int completeOperQty) {
		this.completeOperQty = completeOperQty;
	}

	public void setOperQty(int operQty) {
		this.operQty = operQty;
	}

	public void setSerialFlag(Boolean serialFlag) {
		// Passing null is allowed and removes serialFlag from the serialized output.
		this.serialFlag = serialFlag;
	}

	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	
	/**
	 * @return the signOn
	 */
	public String getSignOn() {
		// Null when never set, and in that case the property is omitted from the JSON.
		return signOn;
	}

	/**
	 * @param signOn the signOn to set
	 */
	public void setSignOn(String signOn) {
		this.signOn = signOn;
	}

	/**
	 * @return the holdCount
	 */
	public int getHoldCount() {
		// Defaults to 0 and, being primitive, is always present in the JSON.
		return holdCount;
	}

	/**
	 * @param holdCount the holdCount to set
	 */
	public void setHoldCount(int holdCount) {
		this.holdCount = holdCount;
	}

	public String getUcfPlanOperVch1() {
		// Each user-defined accessor is a direct pass-through, with no conversion or default
		// value.
		return ucfPlanOperVch1;
	}

	public void setUcfPlanOperVch1(String ucfPlanOperVch1) {
		this.ucfPlanOperVch1 = ucfPlanOperVch1;
	}

	public String getUcfPlanOperVch2() {
		return ucfPlanOperVch2;
	}

	public void setUcfPlanOperVch2(String ucfPlanOperVch2) {
		this.ucfPlanOperVch2 = ucfPlanOperVch2;
	}

	public String getUcfPlanOperVch3() {
		return ucfPlanOperVch3;
	}

	public void setUcfPlanOperVch3(String ucfPlanOperVch3) {
		this.ucfPlanOperVch3 = ucfPlanOperVch3;
	}

	public String getUcfPlanOperVch4() {
		return ucfPlanOperVch4;
	}

	public void setUcfPlanOperVch4(String ucfPlanOperVch4) {
		this.ucfPlanOperVch4 = ucfPlanOperVch4;
	}

	public String getUcfPlanOperVch5() {
		return ucfPlanOperVch5;
	}

	public void setUcfPlanOperVch5(String ucfPlanOperVch5) {
		this.ucfPlanOperVch5 = ucfPlanOperVch5;
	}

	public BigDecimal getUcfPlanOperNum1() {
		return ucfPlanOperNum1;
	}

	public void setUcfPlanOperNum1(BigDecimal ucfPlanOperNum1) {
		// The number is stored as passed, keeping its scale, and null drops the property.
		this.ucfPlanOperNum1 = ucfPlanOperNum1;
	}

	public BigDecimal getUcfPlanOperNum2() {
		return ucfPlanOperNum2;
	}

	public void setUcfPlanOperNum2(BigDecimal ucfPlanOperNum2) {
		this.ucfPlanOperNum2 = ucfPlanOperNum2;
	}

	public String getUcfPlanOperFlag1() {
		return ucfPlanOperFlag1;
	}

	public void setUcfPlanOperFlag1(String ucfPlanOperFlag1) {
		this.ucfPlanOperFlag1 = ucfPlanOperFlag1;
	}

	public String getUcfPlanOperFlag2() {
		return ucfPlanOperFlag2;
	}

	public void setUcfPlanOperFlag2(String ucfPlanOperFlag2) {
		this.ucfPlanOperFlag2 = ucfPlanOperFlag2;
	}

	public String getUcfOrderOperVch1() {
		return ucfOrderOperVch1;
	}

	public void setUcfOrderOperVch1(String ucfOrderOperVch1) {
		this.ucfOrderOperVch1 = ucfOrderOperVch1;
	}

	public String getUcfOrderOperVch2() {
		return ucfOrderOperVch2;
	}

	public void setUcfOrderOperVch2(String ucfOrderOperVch2) {
		this.ucfOrderOperVch2 = ucfOrderOperVch2;
	}

	public BigDecimal getUcfOrderOperNum1() {
		return ucfOrderOperNum1;
	}

	public void setUcfOrderOperNum1(BigDecimal ucfOrderOperNum1) {
		this.ucfOrderOperNum1 = ucfOrderOperNum1;
	}

	public BigDecimal getUcfOrderOperNum2() {
		return ucfOrderOperNum2;
	}

	public void setUcfOrderOperNum2(BigDecimal ucfOrderOperNum2) {
		this.ucfOrderOperNum2 = ucfOrderOperNum2;
	}

	public String getUcfOrderOperFlag1() {
		return ucfOrderOperFlag1;
	}

	public void setUcfOrderOperFlag1(String ucfOrderOperFlag1) {
		this.ucfOrderOperFlag1 = ucfOrderOperFlag1;
	}

	public Date getUcfOrderOperDate1() {
		// Returns the stored Date reference, shared with whoever set it.
		return ucfOrderOperDate1;
	}

	public void setUcfOrderOperDate1(Date ucfOrderOperDate1) {
		this.ucfOrderOperDate1 = ucfOrderOperDate1;
	}

	public String getUcfPlanOperVch6() {
		return ucfPlanOperVch6;
	}

	public void setUcfPlanOperVch6(String ucfPlanOperVch6) {
		this.ucfPlanOperVch6 = ucfPlanOperVch6;
	}

	public String getUcfPlanOperVch7() {
		return ucfPlanOperVch7;
	}

	public void setUcfPlanOperVch7(String ucfPlanOperVch7) {
		this.ucfPlanOperVch7 = ucfPlanOperVch7;
	}

	public String getUcfPlanOperVch8() {
		return ucfPlanOperVch8;
	}

	public void setUcfPlanOperVch8(String ucfPlanOperVch8) {
		this.ucfPlanOperVch8 = ucfPlanOperVch8;
	}

	public String getUcfPlanOperVch9() {
		return ucfPlanOperVch9;
	}

	public void setUcfPlanOperVch9(String ucfPlanOperVch9) {
		this.ucfPlanOperVch9 = ucfPlanOperVch9;
	}

	public String getUcfPlanOperVch10() {
		return ucfPlanOperVch10;
	}

	public void setUcfPlanOperVch10(String ucfPlanOperVch10) {
		this.ucfPlanOperVch10 = ucfPlanOperVch10;
	}

	public String getUcfPlanOperVch11() {
		return ucfPlanOperVch11;
	}

	public void setUcfPlanOperVch11(String ucfPlanOperVch11) {
		this.ucfPlanOperVch11 = ucfPlanOperVch11;
	}

	public String getUcfPlanOperVch12() {
		return ucfPlanOperVch12;
	}

	public void setUcfPlanOperVch12(String ucfPlanOperVch12) {
		this.ucfPlanOperVch12 = ucfPlanOperVch12;
	}

	public String getUcfPlanOperVch13() {
		return ucfPlanOperVch13;
	}

	public void setUcfPlanOperVch13(String ucfPlanOperVch13) {
		this.ucfPlanOperVch13 = ucfPlanOperVch13;
	}

	public String getUcfPlanOperVch14() {
		return ucfPlanOperVch14;
	}

	public void setUcfPlanOperVch14(String ucfPlanOperVch14) {
		this.ucfPlanOperVch14 = ucfPlanOperVch14;
	}

	public String getUcfPlanOperVch15() {
		return ucfPlanOperVch15;
	}

	public void setUcfPlanOperVch15(String ucfPlanOperVch15) {
		this.ucfPlanOperVch15 = ucfPlanOperVch15;
	}

	public BigDecimal getUcfPlanOperNum3() {
		return ucfPlanOperNum3;
	}

	public void setUcfPlanOperNum3(BigDecimal ucfPlanOperNum3) {
		this.ucfPlanOperNum3 = ucfPlanOperNum3;
	}

	public BigDecimal getUcfPlanOperNum4() {
		return ucfPlanOperNum4;
	}

	public void setUcfPlanOperNum4(BigDecimal ucfPlanOperNum4) {
		this.ucfPlanOperNum4 = ucfPlanOperNum4;
	}

	public BigDecimal getUcfPlanOperNum5() {
		return ucfPlanOperNum5;
	}

	public void setUcfPlanOperNum5(BigDecimal ucfPlanOperNum5) {
		this.ucfPlanOperNum5 = ucfPlanOperNum5;
	}

	public Date getUcfPlanOperDate1() {
		return ucfPlanOperDate1;
	}

	public void setUcfPlanOperDate1(Date ucfPlanOperDate1) {
		this.ucfPlanOperDate1 = ucfPlanOperDate1;
	}

	public Date getUcfPlanOperDate2() {
		return ucfPlanOperDate2;
	}

	public void setUcfPlanOperDate2(Date ucfPlanOperDate2) {
		this.ucfPlanOperDate2 = ucfPlanOperDate2;
	}

	public Date getUcfPlanOperDate3() {
		return ucfPlanOperDate3;
	}

	public void setUcfPlanOperDate3(Date ucfPlanOperDate3) {
		this.ucfPlanOperDate3 = ucfPlanOperDate3;
	}

	public Date getUcfPlanOperDate4() {
		return ucfPlanOperDate4;
	}

	public void setUcfPlanOperDate4(Date ucfPlanOperDate4) {
		this.ucfPlanOperDate4 = ucfPlanOperDate4;
	}

	public Date getUcfPlanOperDate5() {
		return ucfPlanOperDate5;
	}

	public void setUcfPlanOperDate5(Date ucfPlanOperDate5) {
		this.ucfPlanOperDate5 = ucfPlanOperDate5;
	}

	public String getUcfPlanOperFlag3() {
		return ucfPlanOperFlag3;
	}

	public void setUcfPlanOperFlag3(String ucfPlanOperFlag3) {
		this.ucfPlanOperFlag3 = ucfPlanOperFlag3;
	}

	public String getUcfPlanOperFlag4() {
		return ucfPlanOperFlag4;
	}

	public void setUcfPlanOperFlag4(String ucfPlanOperFlag4) {
		this.ucfPlanOperFlag4 = ucfPlanOperFlag4;
	}

	public String getUcfPlanOperFlag5() {
		return ucfPlanOperFlag5;
	}

	public void setUcfPlanOperFlag5(String ucfPlanOperFlag5) {
		this.ucfPlanOperFlag5 = ucfPlanOperFlag5;
	}

	public String getUcfPlanOperVch2551() {
		// Under alphabetic ordering this property sorts after ucfPlanOperVch2 and before
		// ucfPlanOperVch3, because its name extends "ucfPlanOperVch2".
		return ucfPlanOperVch2551;
	}

	public void setUcfPlanOperVch2551(String ucfPlanOperVch2551) {
		this.ucfPlanOperVch2551 = ucfPlanOperVch2551;
	}

	public String getUcfPlanOperVch2552() {
		return ucfPlanOperVch2552;
	}

	public void setUcfPlanOperVch2552(String ucfPlanOperVch2552) {
		this.ucfPlanOperVch2552 = ucfPlanOperVch2552;
	}

	public String getUcfPlanOperVch2553() {
		return ucfPlanOperVch2553;
	}

	public void setUcfPlanOperVch2553(String ucfPlanOperVch2553) {
		this.ucfPlanOperVch2553 = ucfPlanOperVch2553;
	}

	public String getUcfPlanOperVch40001() {
		// Sorts after ucfPlanOperVch4 and before ucfPlanOperVch5, since the comparison is by
		// characters, not by numeric value.
		return ucfPlanOperVch40001;
	}

	public void setUcfPlanOperVch40001(String ucfPlanOperVch40001) {
		this.ucfPlanOperVch40001 = ucfPlanOperVch40001;
	}

	public String getUcfPlanOperVch40002() {
		return ucfPlanOperVch40002;
	}

	public void setUcfPlanOperVch40002(String ucfPlanOperVch40002) {
		this.ucfPlanOperVch40002 = ucfPlanOperVch40002;
	}

	public String getUcfOrderOperVch3() {
		return ucfOrderOperVch3;
	}

	public void setUcfOrderOperVch3(String ucfOrderOperVch3) {
		this.ucfOrderOperVch3 = ucfOrderOperVch3;
	}

	public String getUcfOrderOperVch4() {
		return ucfOrderOperVch4;
	}

	public void setUcfOrderOperVch4(String ucfOrderOperVch4) {
		this.ucfOrderOperVch4 = ucfOrderOperVch4;
	}

	public String getUcfOrderOperVch5() {
		return ucfOrderOperVch5;
	}

	public void setUcfOrderOperVch5(String ucfOrderOperVch5) {
		this.ucfOrderOperVch5 = ucfOrderOperVch5;
	}

	public String getUcfOrderOperVch6() {
		return ucfOrderOperVch6;
	}

	public void setUcfOrderOperVch6(String ucfOrderOperVch6) {
		this.ucfOrderOperVch6 = ucfOrderOperVch6;
	}

	public String getUcfOrderOperVch7() {
		return ucfOrderOperVch7;
	}

	public void setUcfOrderOperVch7(String ucfOrderOperVch7) {
		this.ucfOrderOperVch7 = ucfOrderOperVch7;
	}

	public String getUcfOrderOperVch8() {
		return ucfOrderOperVch8;
	}

	public void setUcfOrderOperVch8(String ucfOrderOperVch8) {
		this.ucfOrderOperVch8 = ucfOrderOperVch8;
	}

	public String getUcfOrderOperVch9() {
		return ucfOrderOperVch9;
	}

	public void setUcfOrderOperVch9(String ucfOrderOperVch9) {
		this.ucfOrderOperVch9 = ucfOrderOperVch9;
	}

	public String getUcfOrderOperVch10() {
		return ucfOrderOperVch10;
	}

	public void setUcfOrderOperVch10(String ucfOrderOperVch10) {
		this.ucfOrderOperVch10 = ucfOrderOperVch10;
	}

	public String getUcfOrderOperVch11() {
		return ucfOrderOperVch11;
	}

	public void setUcfOrderOperVch11(String ucfOrderOperVch11) {
		this.ucfOrderOperVch11 = ucfOrderOperVch11;
	}

	public String getUcfOrderOperVch12() {
		return ucfOrderOperVch12;
	}

	public void setUcfOrderOperVch12(String ucfOrderOperVch12) {
		this.ucfOrderOperVch12 = ucfOrderOperVch12;
	}

	public String getUcfOrderOperVch13() {
		return ucfOrderOperVch13;
	}

	public void setUcfOrderOperVch13(String ucfOrderOperVch13) {
		this.ucfOrderOperVch13 = ucfOrderOperVch13;
	}

	public String getUcfOrderOperVch14() {
		return ucfOrderOperVch14;
	}

	public void setUcfOrderOperVch14(String ucfOrderOperVch14) {
		this.ucfOrderOperVch14 = ucfOrderOperVch14;
	}

	public String getUcfOrderOperVch15() {
		return ucfOrderOperVch15;
	}

	public void setUcfOrderOperVch15(String ucfOrderOperVch15) {
		this.ucfOrderOperVch15 = ucfOrderOperVch15;
	}

	public BigDecimal getUcfOrderOperNum3() {
		return ucfOrderOperNum3;
	}

	public void setUcfOrderOperNum3(BigDecimal ucfOrderOperNum3) {
		this.ucfOrderOperNum3 = ucfOrderOperNum3;
	}

	public BigDecimal getUcfOrderOperNum4() {
		return ucfOrderOperNum4;
	}

	public void setUcfOrderOperNum4(BigDecimal ucfOrderOperNum4) {
		this.ucfOrderOperNum4 = ucfOrderOperNum4;
	}

	public BigDecimal getUcfOrderOperNum5() {
		return ucfOrderOperNum5;
	}

	public void setUcfOrderOperNum5(BigDecimal ucfOrderOperNum5) {
		this.ucfOrderOperNum5 = ucfOrderOperNum5;
	}

	public Date getUcfOrderOperDate2() {
		return ucfOrderOperDate2;
	}

	public void setUcfOrderOperDate2(Date ucfOrderOperDate2) {
		this.ucfOrderOperDate2 = ucfOrderOperDate2;
	}

	public Date getUcfOrderOperDate3() {
		return ucfOrderOperDate3;
	}

	public void setUcfOrderOperDate3(Date ucfOrderOperDate3) {
		this.ucfOrderOperDate3 = ucfOrderOperDate3;
	}

	public Date getUcfOrderOperDate4() {
		return ucfOrderOperDate4;
	}

	public void setUcfOrderOperDate4(Date ucfOrderOperDate4) {
		this.ucfOrderOperDate4 = ucfOrderOperDate4;
	}

	public Date getUcfOrderOperDate5() {
		return ucfOrderOperDate5;
	}

	public void setUcfOrderOperDate5(Date ucfOrderOperDate5) {
		this.ucfOrderOperDate5 = ucfOrderOperDate5;
	}

	public String getUcfOrderOperFlag2() {
		return ucfOrderOperFlag2;
	}

	public void setUcfOrderOperFlag2(String ucfOrderOperFlag2) {
		this.ucfOrderOperFlag2 = ucfOrderOperFlag2;
	}

	public String getUcfOrderOperFlag3() {
		return ucfOrderOperFlag3;
	}

	public void setUcfOrderOperFlag3(String ucfOrderOperFlag3) {
		this.ucfOrderOperFlag3 = ucfOrderOperFlag3;
	}

	public String getUcfOrderOperFlag4() {
		return ucfOrderOperFlag4;
	}

	public void setUcfOrderOperFlag4(String ucfOrderOperFlag4) {
		this.ucfOrderOperFlag4 = ucfOrderOperFlag4;
	}

	public String getUcfOrderOperFlag5() {
		return ucfOrderOperFlag5;
	}

	public void setUcfOrderOperFlag5(String ucfOrderOperFlag5) {
		this.ucfOrderOperFlag5 = ucfOrderOperFlag5;
	}

	public String getUcfOrderOperVch2551() {
		// The order-level slots follow the same ordering rule, so ucfOrderOperVch2551 sorts
		// between ucfOrderOperVch2 and ucfOrderOperVch3.
		return ucfOrderOperVch2551;
	}

	public void setUcfOrderOperVch2551(String ucfOrderOperVch2551) {
		this.ucfOrderOperVch2551 = ucfOrderOperVch2551;
	}

	public String getUcfOrderOperVch2552() {
		return ucfOrderOperVch2552;
	}

	public void setUcfOrderOperVch2552(String ucfOrderOperVch2552) {
		this.ucfOrderOperVch2552 = ucfOrderOperVch2552;
	}

	public String getUcfOrderOperVch2553() {
		return ucfOrderOperVch2553;
	}

	public void setUcfOrderOperVch2553(String ucfOrderOperVch2553) {
		this.ucfOrderOperVch2553 = ucfOrderOperVch2553;
	}

	public String getUcfOrderOperVch40001() {
		return ucfOrderOperVch40001;
	}

	public void setUcfOrderOperVch40001(String ucfOrderOperVch40001) {
		this.ucfOrderOperVch40001 = ucfOrderOperVch40001;
	}

	public String getUcfOrderOperVch40002() {
		return ucfOrderOperVch40002;
	}

	public void setUcfOrderOperVch40002(String ucfOrderOperVch40002) {
		this.ucfOrderOperVch40002 = ucfOrderOperVch40002;
	}

	public String getBuildPartId() {
		// buildPartId is independent of buildPartDocumentData. Setting one never fills in or
		// checks the other.
		return buildPartId;
	}

	public void setBuildPartId(String buildPartId) {
		this.buildPartId = buildPartId;
	}

	public MMObjectResponseModel getBuildPartDocumentData() {
		// Returns the nested model itself, so changes made through the returned object appear in
		// this response.
		return buildPartDocumentData;
	}

	public void setBuildPartDocumentData(MMObjectResponseModel buildPartDocumentData) {
		// Setting null removes buildPartDocumentData from the serialized output.
		this.buildPartDocumentData = buildPartDocumentData;
	}
}

/*
 * Holds the values of one OrderItemIssuedHist record as a plain serializable bean with no
 * behaviour of its own. The fields fall into groups: hist values, order, operation and step keys,
 * part, item and quantity values on both the plnd and issued side, issue location values, and runs
 * of ucfItemIssued values as strings, numbers, dates and flags. An instance can start empty and be
 * filled through setters, start with only the four hist values, or be filled in one call through
 * the long constructor. After that, each getter returns its field as stored and each setter
 * replaces it. Nothing is validated, converted or copied on the way in or out, so whatever a
 * caller passes, null included, is exactly what later readers get.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (BigDecimal, String, Date, Boolean, Character) is itself Serializable, so
 * default Java serialization writes the whole record. Equality and hashing are inherited from
 * Object, so two instances holding identical values compare unequal and act as separate keys in a
 * HashMap or HashSet.
 */
public class OrderItemIssuedHist implements Serializable {
	/**
	 * Only reference types are used, so every field starts as null and null stays a legal value
	 * for each of them; histId, histUserid, histTimeStamp and histAction are the ones the short
	 * constructor fills.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String histAltId;
	private String orderPartIssueId;
	private String orderType;
	private String orderId;
	/**
	 * operKey and stepKey are BigDecimal rather than a primitive, so values of any scale are
	 * accepted and nothing here restricts them to whole numbers.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String plndPartNo;
	private String plndPartChg;
	private String plndItemId;
	private String refDes;
	private String issuedPartNo;
	private String issuedPartChg;
	private String issuedItemId;
	/**
	 * issuedQty accepts any BigDecimal, including zero, negative values and null; any rule on the
	 * amount must be applied before setIssuedQty or the long constructor is called.
	 */
	private BigDecimal issuedQty;
	private String issuedSerialNo;
	private String issuedLotNo;
	private String issuedSpoolNo;
	private String issuedWorkLoc;
	private String issuedWorkDept;
	private String issuedWorkCenter;
	private String issuedExternalErpNo;
	/**
	 * Boolean rather than boolean gives three states: TRUE, FALSE and null for not set. Unboxing a
	 * null value into a boolean throws NullPointerException.
	 */
	private Boolean issuedConsumed;
	private String comments;
	private String storeLoc;
	/**
	 * partLineNo is numeric while bomLineNo below is a String, so the two cannot be compared or
	 * copied into each other without an explicit conversion.
	 */
	private BigDecimal partLineNo;
	private String bomLineNo;
	private String phantomKitPartNo;
	private String phantomKitNo;
	/**
	 * The ucfItemIssued fields come in typed sets: Vch1 to Vch15 as String, Num1 to Num5 as
	 * BigDecimal, Date1 to Date5 as Date, Flag1 to Flag5 as Character, then the Vch2551 to Vch2553
	 * and Vch40001 to Vch40002 strings. None of them is checked for length or content in this
	 * class.
	 */
	private String ucfItemIssuedVch1;
	private String ucfItemIssuedVch2;
	private String ucfItemIssuedVch3;
	private String ucfItemIssuedVch4;
	private String ucfItemIssuedVch5;
	private String ucfItemIssuedVch6;
	private String ucfItemIssuedVch7;
	private String ucfItemIssuedVch8;
	private String ucfItemIssuedVch9;
	private String ucfItemIssuedVch10;
	private String ucfItemIssuedVch11;
	private String ucfItemIssuedVch12;
	private String ucfItemIssuedVch13;
	private String ucfItemIssuedVch14;
	private String ucfItemIssuedVch15;
	private BigDecimal ucfItemIssuedNum1;
	private BigDecimal ucfItemIssuedNum2;
	private BigDecimal ucfItemIssuedNum3;
	private BigDecimal ucfItemIssuedNum4;
	private BigDecimal ucfItemIssuedNum5;
	/**
	 * java.util.Date is mutable, and the accessors pass the same instance in and out. Calling
	 * setTime on a Date after handing it to a setter, or after reading it from a getter, changes
	 * the value this object reports.
	 */
	private Date ucfItemIssuedDate1;
	private Date ucfItemIssuedDate2;
	private Date ucfItemIssuedDate3;
	private Date ucfItemIssuedDate4;
	private Date ucfItemIssuedDate5;
	/**
	 * Each flag holds one boxed char or null, and any character is accepted. Unboxing a null flag
	 * to char throws NullPointerException.
	 */
	private Character ucfItemIssuedFlag1;
	private Character ucfItemIssuedFlag2;
	private Character ucfItemIssuedFlag3;
	private Character ucfItemIssuedFlag4;
	private Character ucfItemIssuedFlag5;
	private String ucfItemIssuedVch2551;
	private String ucfItemIssuedVch2552;
	private String ucfItemIssuedVch2553;
	private String ucfItemIssuedVch40001;
	private String ucfItemIssuedVch40002;

	/**
	 * Leaves every field null so the caller can fill the instance through the setters afterwards,
	 * in the usual JavaBean style.
	 */
	public OrderItemIssuedHist() {
	}

	/**
	 * Sets the four hist values and leaves every other field null. For example, new
	 * OrderItemIssuedHist(BigDecimal.ONE, "u1", now, "A") returns null from getOrderId() and
	 * getIssuedQty() until their setters run.
	 */
	public OrderItemIssuedHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Takes the values in one positional call. Many neighbouring parameters share the type String
	 * or BigDecimal, so swapping two arguments still compiles and stores each value in the wrong
	 * field. Match arguments by name against this parameter list when calling or editing it.
	 */
	public OrderItemIssuedHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			String histAltId, String orderPartIssueId, String orderType, String orderId, BigDecimal operKey,
			BigDecimal stepKey, String positionNo, String plndPartNo, String plndPartChg, String plndItemId,
			String refDes, String issuedPartNo, String issuedPartChg, String issuedItemId, BigDecimal issuedQty,
			String issuedSerialNo, String issuedLotNo, String issuedSpoolNo, String issuedWorkLoc, String issuedWorkDept,
			String issuedWorkCenter, String issuedExternalErpNo, Boolean issuedConsumed, String comments,
			String storeLoc, BigDecimal partLineNo, String bomLineNo, String phantomKitPartNo, String phantomKitNo,
			String ucfItemIssuedVch1, String ucfItemIssuedVch2, String ucfItemIssuedVch3, String ucfItemIssuedVch4,
			String ucfItemIssuedVch5, String ucfItemIssuedVch6, String ucfItemIssuedVch7, String ucfItemIssuedVch8,
			String ucfItemIssuedVch9, String ucfItemIssuedVch10, String ucfItemIssuedVch11, String ucfItemIssuedVch12,
			String ucfItemIssuedVch13, String ucfItemIssuedVch14, String ucfItemIssuedVch15,
			BigDecimal ucfItemIssuedNum1, BigDecimal ucfItemIssuedNum2, BigDecimal ucfItemIssuedNum3,
			BigDecimal ucfItemIssuedNum4, BigDecimal ucfItemIssuedNum5, Date ucfItemIssuedDate1,
			Date ucfItemIssuedDate2, Date ucfItemIssuedDate3, Date ucfItemIssuedDate4, Date ucfItemIssuedDate5,
			Character ucfItemIssuedFlag1, Character ucfItemIssuedFlag2, Character ucfItemIssuedFlag3,
			Character ucfItemIssuedFlag4, Character ucfItemIssuedFlag5, String ucfItemIssuedVch2551,
			String ucfItemIssuedVch2552, String ucfItemIssuedVch2553, String ucfItemIssuedVch40001,
			String ucfItemIssuedVch40002) {
		// Assignments follow the field declaration order, and each value is stored as given, with
		// no null check, trimming or copying.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.histAltId = histAltId;
		this.orderPartIssueId = orderPartIssueId;
		this.orderType = orderType;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.plndPartNo = plndPartNo;
		this.plndPartChg = plndPartChg;
		this.plndItemId = plndItemId;
		this.refDes = refDes;
		this.issuedPartNo = issuedPartNo;
		this.issuedPartChg = issuedPartChg;
		this.issuedItemId = issuedItemId;
		this.issuedQty = issuedQty;
		this.issuedSerialNo = issuedSerialNo;
		this.issuedLotNo = issuedLotNo;
		this.issuedSpoolNo = issuedSpoolNo;
		this.issuedWorkLoc = issuedWorkLoc;
		this.issuedWorkDept = issuedWorkDept;
		this.issuedWorkCenter = issuedWorkCenter;
		this.issuedExternalErpNo = issuedExternalErpNo;
		// Stores the caller's Boolean unchanged, so a null argument stays null rather than
		// becoming false.
		this.issuedConsumed = issuedConsumed;
		this.comments = comments;
		this.storeLoc = storeLoc;
		this.partLineNo = partLineNo;
		this.bomLineNo = bomLineNo;
		this.phantomKitPartNo = phantomKitPartNo;
		this.phantomKitNo = phantomKitNo;
		// From here the ucfItemIssued values are copied in the same type groups as their field
		// declarations: strings, then numbers, dates, flags and the remaining strings.
		this.ucfItemIssuedVch1 = ucfItemIssuedVch1;
		this.ucfItemIssuedVch2 = ucfItemIssuedVch2;
		this.ucfItemIssuedVch3 = ucfItemIssuedVch3;
		this.ucfItemIssuedVch4 = ucfItemIssuedVch4;
		this.ucfItemIssuedVch5 = ucfItemIssuedVch5;
		this.ucfItemIssuedVch6 = ucfItemIssuedVch6;
		this.ucfItemIssuedVch7 = ucfItemIssuedVch7;
		this.ucfItemIssuedVch8 = ucfItemIssuedVch8;
		this.ucfItemIssuedVch9 = ucfItemIssuedVch9;
		this.ucfItemIssuedVch10 = ucfItemIssuedVch10;
		this.ucfItemIssuedVch11 = ucfItemIssuedVch11;
		this.ucfItemIssuedVch12 = ucfItemIssuedVch12;
		this.ucfItemIssuedVch13 = ucfItemIssuedVch13;
		this.ucfItemIssuedVch14 = ucfItemIssuedVch14;
		this.ucfItemIssuedVch15 = ucfItemIssuedVch15;
		this.ucfItemIssuedNum1 = ucfItemIssuedNum1;
		this.ucfItemIssuedNum2 = ucfItemIssuedNum2;
		this.ucfItemIssuedNum3 = ucfItemIssuedNum3;
		this.ucfItemIssuedNum4 = ucfItemIssuedNum4;
		this.ucfItemIssuedNum5 = ucfItemIssuedNum5;
		this.ucfItemIssuedDate1 = ucfItemIssuedDate1;
		this.ucfItemIssuedDate2 = ucfItemIssuedDate2;
		this.ucfItemIssuedDate3 = ucfItemIssuedDate3;
		this.ucfItemIssuedDate4 = ucfItemIssuedDate4;
		this.ucfItemIssuedDate5 = ucfItemIssuedDate5;
		this.ucfItemIssuedFlag1 = ucfItemIssuedFlag1;
		this.ucfItemIssuedFlag2 = ucfItemIssuedFlag2;
		this.ucfItemIssuedFlag3 = ucfItemIssuedFlag3;
		this.ucfItemIssuedFlag4 = ucfItemIssuedFlag4;
		this.ucfItemIssuedFlag5 = ucfItemIssuedFlag5;
		this.ucfItemIssuedVch2551 = ucfItemIssuedVch2551;
		this.ucfItemIssuedVch2552 = ucfItemIssuedVch2552;
		this.ucfItemIssuedVch2553 = ucfItemIssuedVch2553;
		this.ucfItemIssuedVch40001 = ucfItemIssuedVch40001;
		this.ucfItemIssuedVch40002 = ucfItemIssuedVch40002;
	}

	/**
	 * Each getter and setter pair from here on reads or replaces exactly one field, with no checks
	 * and no side effects on any other field.
	 */
	public BigDecimal getHistId() {
		return this.histId;
	}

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
	 * Returns null when the no-arg constructor was used and setHistTimeStamp was never called, so
	 * callers formatting the time must handle that case.
	 */
	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction() {
		return this.histAction;
	}

	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}

	public String getHistAltId() {
		return this.histAltId;
	}

	public void setHistAltId(String histAltId) {
		this.histAltId = histAltId;
	}

	public String getOrderPartIssueId() {
		return this.orderPartIssueId;
	}

	public void setOrderPartIssueId(String orderPartIssueId) {
		this.orderPartIssueId = orderPartIssueId;
	}

	public String getOrderType() {
		return this.orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getPlndPartNo() {
		return this.plndPartNo;
	}

	public void setPlndPartNo(String plndPartNo) {
		this.plndPartNo = plndPartNo;
	}

	public String getPlndPartChg() {
		return this.plndPartChg;
	}

	public void setPlndPartChg(String plndPartChg) {
		this.plndPartChg = plndPartChg;
	}

	public String getPlndItemId() {
		return this.plndItemId;
	}

	public void setPlndItemId(String plndItemId) {
		this.plndItemId = plndItemId;
	}

	public String getRefDes() {
		return this.refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
	}

	public String getIssuedPartNo() {
		return this.issuedPartNo;
	}

	public void setIssuedPartNo(String issuedPartNo) {
		this.issuedPartNo = issuedPartNo;
	}

	public String getIssuedPartChg() {
		return this.issuedPartChg;
	}

	public void setIssuedPartChg(String issuedPartChg) {
		this.issuedPartChg = issuedPartChg;
	}

	public String getIssuedItemId() {
		return this.issuedItemId;
	}

	public void setIssuedItemId(String issuedItemId) {
		this.issuedItemId = issuedItemId;
	}

	/**
	 * Returns the BigDecimal as stored, so its scale is kept. A value set as new
	 * BigDecimal("2.50") comes back with scale 2 and is not equal to new BigDecimal("2.5") under
	 * equals, although compareTo returns 0.
	 */
	public BigDecimal getIssuedQty() {
		return this.issuedQty;
	}

	public void setIssuedQty(BigDecimal issuedQty) {
		this.issuedQty = issuedQty;
	}

	public String getIssuedSerialNo() {
		return this.issuedSerialNo;
	}

	public void setIssuedSerialNo(String issuedSerialNo) {
		this.issuedSerialNo = issuedSerialNo;
	}

	public String getIssuedLotNo() {
		return this.issuedLotNo;
	}

	public void setIssuedLotNo(String issuedLotNo) {
		this.issuedLotNo = issuedLotNo;
	}

	public String getIssuedSpoolNo() {
		return this.issuedSpoolNo;
	}

	public void setIssuedSpoolNo(String issuedSpoolNo) {
		this.issuedSpoolNo = issuedSpoolNo;
	}

	public String getIssuedWorkLoc() {
		return this.issuedWorkLoc;
	}

	public void setIssuedWorkLoc(String issuedWorkLoc) {
		this.issuedWorkLoc = issuedWorkLoc;
	}

	public String getIssuedWorkDept() {
		return this.issuedWorkDept;
	}

	public void setIssuedWorkDept(String issuedWorkDept) {
		this.issuedWorkDept = issuedWorkDept;
	}

	public String getIssuedWorkCenter() {
		return this.issuedWorkCenter;
	}

	public void setIssuedWorkCenter(String issuedWorkCenter) {
		this.issuedWorkCenter = issuedWorkCenter;
	}

	public String getIssuedExternalErpNo() {
		return this.issuedExternalErpNo;
	}

	public void setIssuedExternalErpNo(String issuedExternalErpNo) {
		this.issuedExternalErpNo = issuedExternalErpNo;
	}

	/**
	 * Returns null when the value was never set. A check such as
	 * Boolean.TRUE.equals(getIssuedConsumed()) treats null as false without risking an unboxing
	 * exception.
	 */
	public Boolean getIssuedConsumed() {
		return this.issuedConsumed;
	}

	public void setIssuedConsumed(Boolean issuedConsumed) {
		this.issuedConsumed = issuedConsumed;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getStoreLoc() {
		return this.storeLoc;
	}

	public void setStoreLoc(String storeLoc) {
		this.storeLoc = storeLoc;
	}

	public BigDecimal getPartLineNo() {
		return this.partLineNo;
	}

	public void setPartLineNo(BigDecimal partLineNo) {
		this.partLineNo = partLineNo;
	}

	public String getBomLineNo() {
		return this.bomLineNo;
	}

	public void setBomLineNo(String bomLineNo) {
		this.bomLineNo = bomLineNo;
	}

	public String getPhantomKitPartNo() {
		return this.phantomKitPartNo;
	}

	public void setPhantomKitPartNo(String phantomKitPartNo) {
		this.phantomKitPartNo = phantomKitPartNo;
	}

	public String getPhantomKitNo() {
		return this.phantomKitNo;
	}

	public void setPhantomKitNo(String phantomKitNo) {
		this.phantomKitNo = phantomKitNo;
	}

	/**
	 * The ucfItemIssued accessors below follow the same pass-through pattern; calling a setter
	 * with null clears that field.
	 */
	public String getUcfItemIssuedVch1() {
		return this.ucfItemIssuedVch1;
	}

	public void setUcfItemIssuedVch1(String ucfItemIssuedVch1) {
		this.ucfItemIssuedVch1 = ucfItemIssuedVch1;
	}

	public String getUcfItemIssuedVch2() {
		return this.ucfItemIssuedVch2;
	}

	public void setUcfItemIssuedVch2(String ucfItemIssuedVch2) {
		this.ucfItemIssuedVch2 = ucfItemIssuedVch2;
	}

	public String getUcfItemIssuedVch3() {
		return this.ucfItemIssuedVch3;
	}

	public void setUcfItemIssuedVch3(String ucfItemIssuedVch3) {
		this.ucfItemIssuedVch3 = ucfItemIssuedVch3;
	}

	public String getUcfItemIssuedVch4() {
		return this.ucfItemIssuedVch4;
	}

	public void setUcfItemIssuedVch4(String ucfItemIssuedVch4) {
		this.ucfItemIssuedVch4 = ucfItemIssuedVch4;
	}

	public String getUcfItemIssuedVch5() {
		return this.ucfItemIssuedVch5;
	}

	public void setUcfItemIssuedVch5(String ucfItemIssuedVch5) {
		this.ucfItemIssuedVch5 = ucfItemIssuedVch5;
	}

	public String getUcfItemIssuedVch6() {
		return this.ucfItemIssuedVch6;
	}

	public void setUcfItemIssuedVch6(String ucfItemIssuedVch6) {
		this.ucfItemIssuedVch6 = ucfItemIssuedVch6;
	}

	public String getUcfItemIssuedVch7() {
		return this.ucfItemIssuedVch7;
	}

	public void setUcfItemIssuedVch7(String ucfItemIssuedVch7) {
		this.ucfItemIssuedVch7 = ucfItemIssuedVch7;
	}

	public String getUcfItemIssuedVch8() {
		return this.ucfItemIssuedVch8;
	}

	public void setUcfItemIssuedVch8(String ucfItemIssuedVch8) {
		this.ucfItemIssuedVch8 = ucfItemIssuedVch8;
	}

	public String getUcfItemIssuedVch9() {
		return this.ucfItemIssuedVch9;
	}

	public void setUcfItemIssuedVch9(String ucfItemIssuedVch9) {
		this.ucfItemIssuedVch9 = ucfItemIssuedVch9;
	}

	public String getUcfItemIssuedVch10() {
		return this.ucfItemIssuedVch10;
	}

	public void setUcfItemIssuedVch10(String ucfItemIssuedVch10) {
		this.ucfItemIssuedVch10 = ucfItemIssuedVch10;
	}

	public String getUcfItemIssuedVch11() {
		return this.ucfItemIssuedVch11;
	}

	public void setUcfItemIssuedVch11(String ucfItemIssuedVch11) {
		this.ucfItemIssuedVch11 = ucfItemIssuedVch11;
	}

	public String getUcfItemIssuedVch12() {
		return this.ucfItemIssuedVch12;
	}

	public void setUcfItemIssuedVch12(String ucfItemIssuedVch12) {
		this.ucfItemIssuedVch12 = ucfItemIssuedVch12;
	}

	public String getUcfItemIssuedVch13() {
		return this.ucfItemIssuedVch13;
	}

	public void setUcfItemIssuedVch13(String ucfItemIssuedVch13) {
		this.ucfItemIssuedVch13 = ucfItemIssuedVch13;
	}

	public String getUcfItemIssuedVch14() {
		return this.ucfItemIssuedVch14;
	}

	public void setUcfItemIssuedVch14(String ucfItemIssuedVch14) {
		this.ucfItemIssuedVch14 = ucfItemIssuedVch14;
	}

	public String getUcfItemIssuedVch15() {
		return this.ucfItemIssuedVch15;
	}

	public void setUcfItemIssuedVch15(String ucfItemIssuedVch15) {
		this.ucfItemIssuedVch15 = ucfItemIssuedVch15;
	}

	/**
	 * The Num accessors carry BigDecimal values unchanged, so any rounding or scale rule is left
	 * to the caller.
	 */
	public BigDecimal getUcfItemIssuedNum1() {
		return this.ucfItemIssuedNum1;
	}

	public void setUcfItemIssuedNum1(BigDecimal ucfItemIssuedNum1) {
		this.ucfItemIssuedNum1 = ucfItemIssuedNum1;
	}

	public BigDecimal getUcfItemIssuedNum2() {
		return this.ucfItemIssuedNum2;
	}

	public void setUcfItemIssuedNum2(BigDecimal ucfItemIssuedNum2) {
		this.ucfItemIssuedNum2 = ucfItemIssuedNum2;
	}

	public BigDecimal getUcfItemIssuedNum3() {
		return this.ucfItemIssuedNum3;
	}

	public void setUcfItemIssuedNum3(BigDecimal ucfItemIssuedNum3) {
		this.ucfItemIssuedNum3 = ucfItemIssuedNum3;
	}

	public BigDecimal getUcfItemIssuedNum4() {
		return this.ucfItemIssuedNum4;
	}

	public void setUcfItemIssuedNum4(BigDecimal ucfItemIssuedNum4) {
		this.ucfItemIssuedNum4 = ucfItemIssuedNum4;
	}

	public BigDecimal getUcfItemIssuedNum5() {
		return this.ucfItemIssuedNum5;
	}

	public void setUcfItemIssuedNum5(BigDecimal ucfItemIssuedNum5) {
		this.ucfItemIssuedNum5 = ucfItemIssuedNum5;
	}

	/**
	 * A null date here can mean either that it was never set or that it was set to null on
	 * purpose; the class keeps no record of which.
	 */
	public Date getUcfItemIssuedDate1() {
		return this.ucfItemIssuedDate1;
	}

	public void setUcfItemIssuedDate1(Date ucfItemIssuedDate1) {
		this.ucfItemIssuedDate1 = ucfItemIssuedDate1;
	}

	public Date getUcfItemIssuedDate2() {
		return this.ucfItemIssuedDate2;
	}

	public void setUcfItemIssuedDate2(Date ucfItemIssuedDate2) {
		this.ucfItemIssuedDate2 = ucfItemIssuedDate2;
	}

	public Date getUcfItemIssuedDate3() {
		return this.ucfItemIssuedDate3;
	}

	public void setUcfItemIssuedDate3(Date ucfItemIssuedDate3) {
		this.ucfItemIssuedDate3 = ucfItemIssuedDate3;
	}

	public Date getUcfItemIssuedDate4() {
		return this.ucfItemIssuedDate4;
	}

	public void setUcfItemIssuedDate4(Date ucfItemIssuedDate4) {
		this.ucfItemIssuedDate4 = ucfItemIssuedDate4;
	}

	public Date getUcfItemIssuedDate5() {
		return this.ucfItemIssuedDate5;
	}

	public void setUcfItemIssuedDate5(Date ucfItemIssuedDate5) {
		this.ucfItemIssuedDate5 = ucfItemIssuedDate5;
	}

	/**
	 * The flag getters return the boxed Character, so comparing two results with == compares
	 * references. Use equals or charValue() to compare the characters themselves.
	 */
	public Character getUcfItemIssuedFlag1() {
		return this.ucfItemIssuedFlag1;
	}

	public void setUcfItemIssuedFlag1(Character ucfItemIssuedFlag1) {
		this.ucfItemIssuedFlag1 = ucfItemIssuedFlag1;
	}

	public Character getUcfItemIssuedFlag2() {
		return this.ucfItemIssuedFlag2;
	}

	public void setUcfItemIssuedFlag2(Character ucfItemIssuedFlag2) {
		this.ucfItemIssuedFlag2 = ucfItemIssuedFlag2;
	}

	public Character getUcfItemIssuedFlag3() {
		return this.ucfItemIssuedFlag3;
	}

	public void setUcfItemIssuedFlag3(Character ucfItemIssuedFlag3) {
		this.ucfItemIssuedFlag3 = ucfItemIssuedFlag3;
	}

	public Character getUcfItemIssuedFlag4() {
		return this.ucfItemIssuedFlag4;
	}

	public void setUcfItemIssuedFlag4(Character ucfItemIssuedFlag4) {
		this.ucfItemIssuedFlag4 = ucfItemIssuedFlag4;
	}

	public Character getUcfItemIssuedFlag5() {
		return this.ucfItemIssuedFlag5;
	}

	public void setUcfItemIssuedFlag5(Character ucfItemIssuedFlag5) {
		this.ucfItemIssuedFlag5 = ucfItemIssuedFlag5;
	}

	/**
	 * These accessors behave like the numbered Vch ones: the stored String is returned as is, and
	 * this class applies no length limit to it.
	 */
	public String getUcfItemIssuedVch2551() {
		return this.ucfItemIssuedVch2551;
	}

	public void setUcfItemIssuedVch2551(String ucfItemIssuedVch2551) {
		this.ucfItemIssuedVch2551 = ucfItemIssuedVch2551;
	}

	public String getUcfItemIssuedVch2552() {
		return this.ucfItemIssuedVch2552;
	}

	public void setUcfItemIssuedVch2552(String ucfItemIssuedVch2552) {
		this.ucfItemIssuedVch2552 = ucfItemIssuedVch2552;
	}

	public String getUcfItemIssuedVch2553() {
		return this.ucfItemIssuedVch2553;
	}

	public void setUcfItemIssuedVch2553(String ucfItemIssuedVch2553) {
		this.ucfItemIssuedVch2553 = ucfItemIssuedVch2553;
	}

	public String getUcfItemIssuedVch40001() {
		return this.ucfItemIssuedVch40001;
	}

	public void setUcfItemIssuedVch40001(String ucfItemIssuedVch40001) {
		this.ucfItemIssuedVch40001 = ucfItemIssuedVch40001;
	}

	public String getUcfItemIssuedVch40002() {
		return this.ucfItemIssuedVch40002;
	}

	/**
	 * Last setter in the class. A new field needs its own declaration, an assignment in the long
	 * constructor, and a getter and setter pair like this one before callers can reach it.
	 */
	public void setUcfItemIssuedVch40002(String ucfItemIssuedVch40002) {
		this.ucfItemIssuedVch40002 = ucfItemIssuedVch40002;
	}
}

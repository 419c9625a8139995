/*
 * Holds one flat record of values as a mutable Serializable bean: string identifiers, BigDecimal
 * keys and numbers, Date stamps, Character flags and one Boolean. It has no logic beyond storing
 * and returning them. Values enter through one of the three constructors or through the per-field
 * setters, and leave only through the matching getters. No method reads or changes any field other
 * than its own. The multi-argument constructor fills only the first 28 of the 52 fields, so the
 * other 24 must be set with setters or stay null; no call order is required and nothing is
 * validated.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (BigDecimal, String, Date, Character, Boolean) is itself Serializable, so
 * default Java serialization writes the whole object without custom code. The class declares
 * neither equals nor hashCode, so Object's identity versions apply: two instances with the same
 * histId are unequal, and both are kept in a HashSet.
 */
public class OrderItemAltXrefHist implements Serializable {

	/**
	 * All fields use wrapper or reference types, so each starts as null rather than zero or false.
	 * An object built with the no-argument constructor has all 52 fields null.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String orderItemAltId;
	private String orderId;
	/**
	 * operKey and stepKey are BigDecimal, whose equals also compares scale. For example, new
	 * BigDecimal("10").equals(new BigDecimal("10.0")) is false while compareTo returns 0, so
	 * compare keys with compareTo when their scale may differ.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String asgndItemId;
	private String plndItemId;
	private String refDes;
	private String findNo;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String ucfOrderItemAltVch1;
	private String ucfOrderItemAltVch2;
	private String ucfOrderItemAltVch3;
	private String ucfOrderItemAltVch4;
	private String ucfOrderItemAltVch5;
	private BigDecimal ucfOrderItemAltNum1;
	private BigDecimal ucfOrderItemAltNum2;
	/**
	 * Character flags are nullable. Unboxing a null flag into a char, as in char c =
	 * getUcfOrderItemAltFlag1(), throws NullPointerException, so test for null first.
	 */
	private Character ucfOrderItemAltFlag1;
	private Character ucfOrderItemAltFlag2;
	private Date ucfOrderItemAltDate1;
	private Date ucfOrderItemAltDate2;
	/**
	 * Boolean rather than boolean gives three states. if (getAssignedItemFlag()) throws
	 * NullPointerException when the field is null, whereas
	 * Boolean.TRUE.equals(getAssignedItemFlag()) treats null as false.
	 */
	private Boolean assignedItemFlag;
	private String partDatColId;
	/**
	 * Fields from here to the end are absent from the multi-argument constructor and can be set
	 * only through their setters.
	 */
	private String ucfOrderItemAltVch6;
	private String ucfOrderItemAltVch7;
	private String ucfOrderItemAltVch8;
	private String ucfOrderItemAltVch9;
	private String ucfOrderItemAltVch10;
	private String ucfOrderItemAltVch11;
	private String ucfOrderItemAltVch12;
	private String ucfOrderItemAltVch13;
	private String ucfOrderItemAltVch14;
	private String ucfOrderItemAltVch15;
	private BigDecimal ucfOrderItemAltNum3;
	private BigDecimal ucfOrderItemAltNum4;
	private BigDecimal ucfOrderItemAltNum5;
	private Date ucfOrderItemAltDate3;
	private Date ucfOrderItemAltDate4;
	private Date ucfOrderItemAltDate5;
	private Character ucfOrderItemAltFlag3;
	private Character ucfOrderItemAltFlag4;
	private Character ucfOrderItemAltFlag5;
	private String ucfOrderItemAltVch2551;
	private String ucfOrderItemAltVch2552;
	private String ucfOrderItemAltVch2553;
	private String ucfOrderItemAltVch40001;
	private String ucfOrderItemAltVch40002;

	/**
	 * Leaves all fields null; callers fill the object through setters, in any order.
	 */
	public OrderItemAltXrefHist() {
	}

	/**
	 * Sets only histId; the other 51 fields stay null.
	 */
	public OrderItemAltXrefHist(BigDecimal histId) {
		this.histId = histId;
	}

	/**
	 * Arguments map one-to-one, in declaration order, onto the first 28 fields, from histId to
	 * partDatColId. Many neighbouring parameters share a type; orderItemAltId, orderId and
	 * asgndItemId are all String, for example. Swapping two of them at a call site still compiles
	 * and silently stores values in the wrong fields, so keep call sites aligned with this order
	 * when adding or moving parameters.
	 */
	public OrderItemAltXrefHist(BigDecimal histId, String histUserid, Date histTimeStamp,
			String histAction, String orderItemAltId, String orderId,
			BigDecimal operKey, BigDecimal stepKey, String asgndItemId,
			String plndItemId, String refDes, String findNo, String updtUserid,
			Date timeStamp, String lastAction, String ucfOrderItemAltVch1,
			String ucfOrderItemAltVch2, String ucfOrderItemAltVch3,
			String ucfOrderItemAltVch4, String ucfOrderItemAltVch5,
			BigDecimal ucfOrderItemAltNum1, BigDecimal ucfOrderItemAltNum2,
			Character ucfOrderItemAltFlag1, Character ucfOrderItemAltFlag2,
			Date ucfOrderItemAltDate1, Date ucfOrderItemAltDate2,
			Boolean assignedItemFlag, String partDatColId) {
		// References are stored as passed, with no copy or check, so a Date passed in stays shared
		// with the caller.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderItemAltId = orderItemAltId;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.asgndItemId = asgndItemId;
		this.plndItemId = plndItemId;
		this.refDes = refDes;
		this.findNo = findNo;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfOrderItemAltVch1 = ucfOrderItemAltVch1;
		this.ucfOrderItemAltVch2 = ucfOrderItemAltVch2;
		this.ucfOrderItemAltVch3 = ucfOrderItemAltVch3;
		this.ucfOrderItemAltVch4 = ucfOrderItemAltVch4;
		this.ucfOrderItemAltVch5 = ucfOrderItemAltVch5;
		this.ucfOrderItemAltNum1 = ucfOrderItemAltNum1;
		this.ucfOrderItemAltNum2 = ucfOrderItemAltNum2;
		this.ucfOrderItemAltFlag1 = ucfOrderItemAltFlag1;
		this.ucfOrderItemAltFlag2 = ucfOrderItemAltFlag2;
		this.ucfOrderItemAltDate1 = ucfOrderItemAltDate1;
		this.ucfOrderItemAltDate2 = ucfOrderItemAltDate2;
		this.assignedItemFlag = assignedItemFlag;
		this.partDatColId = partDatColId;
	}

	public BigDecimal getHistId() {
		return this.histId;
	}

	/**
	 * Setters do no validation: any value, including null, replaces the current one.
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

	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	/**
	 * Stores the caller's Date object itself. Calling setTime on that Date later also changes this
	 * object's histTimeStamp, so pass a fresh Date if the caller reuses its instance.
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

	public String getOrderItemAltId() {
		return this.orderItemAltId;
	}

	public void setOrderItemAltId(String orderItemAltId) {
		this.orderItemAltId = orderItemAltId;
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

	public String getAsgndItemId() {
		return this.asgndItemId;
	}

	public void setAsgndItemId(String asgndItemId) {
		this.asgndItemId = asgndItemId;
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

	public String getFindNo() {
		return this.findNo;
	}

	public void setFindNo(String findNo) {
		this.findNo = findNo;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date instance, not a copy, so mutating the result changes the value held
	 * here.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getUcfOrderItemAltVch1() {
		return this.ucfOrderItemAltVch1;
	}

	public void setUcfOrderItemAltVch1(String ucfOrderItemAltVch1) {
		this.ucfOrderItemAltVch1 = ucfOrderItemAltVch1;
	}

	public String getUcfOrderItemAltVch2() {
		return this.ucfOrderItemAltVch2;
	}

	public void setUcfOrderItemAltVch2(String ucfOrderItemAltVch2) {
		this.ucfOrderItemAltVch2 = ucfOrderItemAltVch2;
	}

	public String getUcfOrderItemAltVch3() {
		return this.ucfOrderItemAltVch3;
	}

	public void setUcfOrderItemAltVch3(String ucfOrderItemAltVch3) {
		this.ucfOrderItemAltVch3 = ucfOrderItemAltVch3;
	}

	public String getUcfOrderItemAltVch4() {
		return this.ucfOrderItemAltVch4;
	}

	public void setUcfOrderItemAltVch4(String ucfOrderItemAltVch4) {
		this.ucfOrderItemAltVch4 = ucfOrderItemAltVch4;
	}

	public String getUcfOrderItemAltVch5() {
		return this.ucfOrderItemAltVch5;
	}

	public void setUcfOrderItemAltVch5(String ucfOrderItemAltVch5) {
		this.ucfOrderItemAltVch5 = ucfOrderItemAltVch5;
	}

	/**
	 * BigDecimal is immutable, so unlike the Date getters, sharing the returned reference cannot
	 * change this object.
	 */
	public BigDecimal getUcfOrderItemAltNum1() {
		return this.ucfOrderItemAltNum1;
	}

	public void setUcfOrderItemAltNum1(BigDecimal ucfOrderItemAltNum1) {
		this.ucfOrderItemAltNum1 = ucfOrderItemAltNum1;
	}

	public BigDecimal getUcfOrderItemAltNum2() {
		return this.ucfOrderItemAltNum2;
	}

	public void setUcfOrderItemAltNum2(BigDecimal ucfOrderItemAltNum2) {
		this.ucfOrderItemAltNum2 = ucfOrderItemAltNum2;
	}

	public Character getUcfOrderItemAltFlag1() {
		return this.ucfOrderItemAltFlag1;
	}

	public void setUcfOrderItemAltFlag1(Character ucfOrderItemAltFlag1) {
		this.ucfOrderItemAltFlag1 = ucfOrderItemAltFlag1;
	}

	public Character getUcfOrderItemAltFlag2() {
		return this.ucfOrderItemAltFlag2;
	}

	public void setUcfOrderItemAltFlag2(Character ucfOrderItemAltFlag2) {
		this.ucfOrderItemAltFlag2 = ucfOrderItemAltFlag2;
	}

	public Date getUcfOrderItemAltDate1() {
		return this.ucfOrderItemAltDate1;
	}

	public void setUcfOrderItemAltDate1(Date ucfOrderItemAltDate1) {
		this.ucfOrderItemAltDate1 = ucfOrderItemAltDate1;
	}

	public Date getUcfOrderItemAltDate2() {
		return this.ucfOrderItemAltDate2;
	}

	public void setUcfOrderItemAltDate2(Date ucfOrderItemAltDate2) {
		this.ucfOrderItemAltDate2 = ucfOrderItemAltDate2;
	}

	public Boolean getAssignedItemFlag() {
		return this.assignedItemFlag;
	}

	public void setAssignedItemFlag(Boolean assignedItemFlag) {
		this.assignedItemFlag = assignedItemFlag;
	}

	public String getPartDatColId() {
		return this.partDatColId;
	}

	public void setPartDatColId(String partDatColId) {
		this.partDatColId = partDatColId;
	}

	/**
	 * Like every field from ucfOrderItemAltVch6 onward, this value is never set by a constructor,
	 * so it reads null until its setter is called.
	 */
	public String getUcfOrderItemAltVch6() {
		return this.ucfOrderItemAltVch6;
	}

	public void setUcfOrderItemAltVch6(String ucfOrderItemAltVch6) {
		this.ucfOrderItemAltVch6 = ucfOrderItemAltVch6;
	}

	public String getUcfOrderItemAltVch7() {
		return this.ucfOrderItemAltVch7;
	}

	public void setUcfOrderItemAltVch7(String ucfOrderItemAltVch7) {
		this.ucfOrderItemAltVch7 = ucfOrderItemAltVch7;
	}

	public String getUcfOrderItemAltVch8() {
		return this.ucfOrderItemAltVch8;
	}

	public void setUcfOrderItemAltVch8(String ucfOrderItemAltVch8) {
		this.ucfOrderItemAltVch8 = ucfOrderItemAltVch8;
	}

	public String getUcfOrderItemAltVch9() {
		return this.ucfOrderItemAltVch9;
	}

	public void setUcfOrderItemAltVch9(String ucfOrderItemAltVch9) {
		this.ucfOrderItemAltVch9 = ucfOrderItemAltVch9;
	}

	public String getUcfOrderItemAltVch10() {
		return this.ucfOrderItemAltVch10;
	}

	public void setUcfOrderItemAltVch10(String ucfOrderItemAltVch10) {
		this.ucfOrderItemAltVch10 = ucfOrderItemAltVch10;
	}

	public String getUcfOrderItemAltVch11() {
		return this.ucfOrderItemAltVch11;
	}

	public void setUcfOrderItemAltVch11(String ucfOrderItemAltVch11) {
		this.ucfOrderItemAltVch11 = ucfOrderItemAltVch11;
	}

	public String getUcfOrderItemAltVch12() {
		return this.ucfOrderItemAltVch12;
	}

	public void setUcfOrderItemAltVch12(String ucfOrderItemAltVch12) {
		this.ucfOrderItemAltVch12 = ucfOrderItemAltVch12;
	}

	public String getUcfOrderItemAltVch13() {
		return this.ucfOrderItemAltVch13;
	}

	public void setUcfOrderItemAltVch13(String ucfOrderItemAltVch13) {
		this.ucfOrderItemAltVch13 = ucfOrderItemAltVch13;
	}

	public String getUcfOrderItemAltVch14() {
		return this.ucfOrderItemAltVch14;
	}

	public void setUcfOrderItemAltVch14(String ucfOrderItemAltVch14) {
		this.ucfOrderItemAltVch14 = ucfOrderItemAltVch14;
	}

	public String getUcfOrderItemAltVch15() {
		return this.ucfOrderItemAltVch15;
	}

	public void setUcfOrderItemAltVch15(String ucfOrderItemAltVch15) {
		this.ucfOrderItemAltVch15 = ucfOrderItemAltVch15;
	}

	public BigDecimal getUcfOrderItemAltNum3() {
		return this.ucfOrderItemAltNum3;
	}

	public void setUcfOrderItemAltNum3(BigDecimal ucfOrderItemAltNum3) {
		this.ucfOrderItemAltNum3 = ucfOrderItemAltNum3;
	}

	public BigDecimal getUcfOrderItemAltNum4() {
		return this.ucfOrderItemAltNum4;
	}

	public void setUcfOrderItemAltNum4(BigDecimal ucfOrderItemAltNum4) {
		this.ucfOrderItemAltNum4 = ucfOrderItemAltNum4;
	}

	public BigDecimal getUcfOrderItemAltNum5() {
		return this.ucfOrderItemAltNum5;
	}

	public void setUcfOrderItemAltNum5(BigDecimal ucfOrderItemAltNum5) {
		this.ucfOrderItemAltNum5 = ucfOrderItemAltNum5;
	}

	public Date getUcfOrderItemAltDate3() {
		return this.ucfOrderItemAltDate3;
	}

	public void setUcfOrderItemAltDate3(Date ucfOrderItemAltDate3) {
		this.ucfOrderItemAltDate3 = ucfOrderItemAltDate3;
	}

	public Date getUcfOrderItemAltDate4() {
		return this.ucfOrderItemAltDate4;
	}

	public void setUcfOrderItemAltDate4(Date ucfOrderItemAltDate4) {
		this.ucfOrderItemAltDate4 = ucfOrderItemAltDate4;
	}

	/**
	 * The same shared-reference rule as the other Date getters applies; copy with new
	 * Date(d.getTime()) before changing it.
	 */
	public Date getUcfOrderItemAltDate5() {
		return this.ucfOrderItemAltDate5;
	}

	public void setUcfOrderItemAltDate5(Date ucfOrderItemAltDate5) {
		this.ucfOrderItemAltDate5 = ucfOrderItemAltDate5;
	}

	public Character getUcfOrderItemAltFlag3() {
		return this.ucfOrderItemAltFlag3;
	}

	public void setUcfOrderItemAltFlag3(Character ucfOrderItemAltFlag3) {
		this.ucfOrderItemAltFlag3 = ucfOrderItemAltFlag3;
	}

	public Character getUcfOrderItemAltFlag4() {
		return this.ucfOrderItemAltFlag4;
	}

	public void setUcfOrderItemAltFlag4(Character ucfOrderItemAltFlag4) {
		this.ucfOrderItemAltFlag4 = ucfOrderItemAltFlag4;
	}

	public Character getUcfOrderItemAltFlag5() {
		return this.ucfOrderItemAltFlag5;
	}

	public void setUcfOrderItemAltFlag5(Character ucfOrderItemAltFlag5) {
		this.ucfOrderItemAltFlag5 = ucfOrderItemAltFlag5;
	}

	/**
	 * Names ending in digits, such as 2551 or 40001, are separate fields, not indexes. No array or
	 * loop covers the numbered fields, so adding another one needs its own field, getter and
	 * setter.
	 */
	public String getUcfOrderItemAltVch2551() {
		return this.ucfOrderItemAltVch2551;
	}

	public void setUcfOrderItemAltVch2551(String ucfOrderItemAltVch2551) {
		this.ucfOrderItemAltVch2551 = ucfOrderItemAltVch2551;
	}

	public String getUcfOrderItemAltVch2552() {
		return this.ucfOrderItemAltVch2552;
	}

	public void setUcfOrderItemAltVch2552(String ucfOrderItemAltVch2552) {
		this.ucfOrderItemAltVch2552 = ucfOrderItemAltVch2552;
	}

	public String getUcfOrderItemAltVch2553() {
		return this.ucfOrderItemAltVch2553;
	}

	public void setUcfOrderItemAltVch2553(String ucfOrderItemAltVch2553) {
		this.ucfOrderItemAltVch2553 = ucfOrderItemAltVch2553;
	}

	public String getUcfOrderItemAltVch40001() {
		return this.ucfOrderItemAltVch40001;
	}

	public void setUcfOrderItemAltVch40001(String ucfOrderItemAltVch40001) {
		this.ucfOrderItemAltVch40001 = ucfOrderItemAltVch40001;
	}

	/**
	 * A field added after this pair needs no change to the multi-argument constructor unless
	 * callers must set it there. In that case the positional order rule of that constructor
	 * applies.
	 */
	public String getUcfOrderItemAltVch40002() {
		return this.ucfOrderItemAltVch40002;
	}

	public void setUcfOrderItemAltVch40002(String ucfOrderItemAltVch40002) {
		this.ucfOrderItemAltVch40002 = ucfOrderItemAltVch40002;
	}

}

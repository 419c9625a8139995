/*
 * Holds a flat record of 52 values as a mutable bean with no logic of its own. Callers build an
 * instance through one of three constructors, fill any remaining values through setters, and read
 * them back through the matching getters. Nothing here validates, converts or defaults a value, so
 * whatever a caller stores, null included, is returned unchanged. The largest constructor fills
 * only the leading 32 fields, so the rest stay null until their setters run.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class shape. Adding, removing or retyping a field changes that value, and streams written
 * before the change then fail to deserialize. Equality is the identity test inherited from Object,
 * so two instances holding identical values are not equal and do not collapse in a HashSet.
 */
public class OrderToolAltXrefHist implements Serializable {

	/**
	 * Starts null under the no-arg constructor and is set by both argument constructors, each of
	 * which takes it as the first parameter.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String orderToolAltId;
	private String orderId;
	/**
	 * Compare key values with compareTo rather than equals: BigDecimal equals also checks scale,
	 * so 2 and 2.0 are unequal by equals while compareTo returns 0.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String toolId;
	private String plndToolNo;
	private String plndToolChg;
	private String asgndToolNo;
	private String asgndToolChg;
	/**
	 * Boxed Boolean, so null is a third state besides true and false. A caller writing if
	 * (getAssignedToolFlag()) throws NullPointerException when the value was never set.
	 */
	private Boolean assignedToolFlag;
	private String updtUserid;
	/**
	 * The setter stores the caller's Date reference and the getter hands that same object out, so
	 * a later setTime on it changes this record too.
	 */
	private Date timeStamp;
	private String lastAction;
	private String ucfOrderToolAltVch1;
	private String ucfOrderToolAltVch2;
	private String ucfOrderToolAltVch3;
	private String ucfOrderToolAltVch4;
	private String ucfOrderToolAltVch5;
	private BigDecimal ucfOrderToolAltNum1;
	private BigDecimal ucfOrderToolAltNum2;
	private BigDecimal ucfOrderToolAltNum3;
	/**
	 * Boxed Character, so null means unset. Unboxing it to char in a caller throws
	 * NullPointerException on a record where this value was never assigned.
	 */
	private Character ucfOrderToolAltFlag1;
	private Character ucfOrderToolAltFlag2;
	private Character ucfOrderToolAltFlag3;
	private Date ucfOrderToolAltDate1;
	private Date ucfOrderToolAltDate2;
	private String ucfOrderToolAltVch2551;
	private String ucfOrderToolAltVch2552;
	/**
	 * This field and every field declared after it are absent from both argument constructors.
	 * They are null after construction and can only be filled through their setters.
	 */
	private String ucfOrderToolAltVch6;
	private String ucfOrderToolAltVch7;
	private String ucfOrderToolAltVch8;
	private String ucfOrderToolAltVch9;
	private String ucfOrderToolAltVch10;
	private String ucfOrderToolAltVch11;
	private String ucfOrderToolAltVch12;
	private String ucfOrderToolAltVch13;
	private String ucfOrderToolAltVch14;
	private String ucfOrderToolAltVch15;
	private BigDecimal ucfOrderToolAltNum4;
	private BigDecimal ucfOrderToolAltNum5;
	private Date ucfOrderToolAltDate3;
	private Date ucfOrderToolAltDate4;
	private Date ucfOrderToolAltDate5;
	private Character ucfOrderToolAltFlag4;
	private Character ucfOrderToolAltFlag5;
	private String ucfOrderToolAltVch2553;
	private String ucfOrderToolAltVch40001;
	private String ucfOrderToolAltVch40002;

	/**
	 * Leaves all 52 fields null, so each needed value must then be supplied through its setter.
	 */
	public OrderToolAltXrefHist() {
	}

	/**
	 * Sets only the four hist-prefixed values; every other field, including orderId and toolId,
	 * stays null.
	 */
	public OrderToolAltXrefHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Takes 32 arguments in declaration order, ending at ucfOrderToolAltVch2552. Many adjacent
	 * parameters share a type, so swapping two of them, such as plndToolNo and plndToolChg,
	 * compiles without error and stores each value in the other's field.
	 */
	public OrderToolAltXrefHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderToolAltId,
			String orderId, BigDecimal operKey, BigDecimal stepKey, String toolId, String plndToolNo, String plndToolChg,
			String asgndToolNo, String asgndToolChg, Boolean assignedToolFlag, String updtUserid, Date timeStamp, String lastAction,
			String ucfOrderToolAltVch1, String ucfOrderToolAltVch2, String ucfOrderToolAltVch3, String ucfOrderToolAltVch4,
			String ucfOrderToolAltVch5, BigDecimal ucfOrderToolAltNum1, BigDecimal ucfOrderToolAltNum2, BigDecimal ucfOrderToolAltNum3,
			Character ucfOrderToolAltFlag1, Character ucfOrderToolAltFlag2, Character ucfOrderToolAltFlag3, Date ucfOrderToolAltDate1,
			Date ucfOrderToolAltDate2, String ucfOrderToolAltVch2551, String ucfOrderToolAltVch2552) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderToolAltId = orderToolAltId;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.toolId = toolId;
		this.plndToolNo = plndToolNo;
		this.plndToolChg = plndToolChg;
		this.asgndToolNo = asgndToolNo;
		this.asgndToolChg = asgndToolChg;
		this.assignedToolFlag = assignedToolFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfOrderToolAltVch1 = ucfOrderToolAltVch1;
		this.ucfOrderToolAltVch2 = ucfOrderToolAltVch2;
		this.ucfOrderToolAltVch3 = ucfOrderToolAltVch3;
		this.ucfOrderToolAltVch4 = ucfOrderToolAltVch4;
		this.ucfOrderToolAltVch5 = ucfOrderToolAltVch5;
		this.ucfOrderToolAltNum1 = ucfOrderToolAltNum1;
		this.ucfOrderToolAltNum2 = ucfOrderToolAltNum2;
		this.ucfOrderToolAltNum3 = ucfOrderToolAltNum3;
		this.ucfOrderToolAltFlag1 = ucfOrderToolAltFlag1;
		this.ucfOrderToolAltFlag2 = ucfOrderToolAltFlag2;
		this.ucfOrderToolAltFlag3 = ucfOrderToolAltFlag3;
		this.ucfOrderToolAltDate1 = ucfOrderToolAltDate1;
		this.ucfOrderToolAltDate2 = ucfOrderToolAltDate2;
		this.ucfOrderToolAltVch2551 = ucfOrderToolAltVch2551;
		this.ucfOrderToolAltVch2552 = ucfOrderToolAltVch2552;
	}

	public BigDecimal getHistId() {
		return this.histId;
	}

	/**
	 * Accepts null and replaces any earlier value without checks, so a record can end up with no
	 * histId even after a constructor set one.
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
	 * Keeps the passed Date object itself rather than a copy, so the caller must not reuse and
	 * mutate it for another record.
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

	public String getOrderToolAltId() {
		return this.orderToolAltId;
	}

	public void setOrderToolAltId(String orderToolAltId) {
		this.orderToolAltId = orderToolAltId;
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

	/**
	 * Stored as given with no scale normalisation, so a value set as 10.00 is returned with scale
	 * 2 and prints as 10.00.
	 */
	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getToolId() {
		return this.toolId;
	}

	public void setToolId(String toolId) {
		this.toolId = toolId;
	}

	public String getPlndToolNo() {
		return this.plndToolNo;
	}

	public void setPlndToolNo(String plndToolNo) {
		this.plndToolNo = plndToolNo;
	}

	public String getPlndToolChg() {
		return this.plndToolChg;
	}

	public void setPlndToolChg(String plndToolChg) {
		this.plndToolChg = plndToolChg;
	}

	public String getAsgndToolNo() {
		return this.asgndToolNo;
	}

	public void setAsgndToolNo(String asgndToolNo) {
		this.asgndToolNo = asgndToolNo;
	}

	public String getAsgndToolChg() {
		return this.asgndToolChg;
	}

	public void setAsgndToolChg(String asgndToolChg) {
		this.asgndToolChg = asgndToolChg;
	}

	public Boolean getAssignedToolFlag() {
		return this.assignedToolFlag;
	}

	/**
	 * Passing null returns the flag to its unset state, which is distinct from false.
	 */
	public void setAssignedToolFlag(Boolean assignedToolFlag) {
		this.assignedToolFlag = assignedToolFlag;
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

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getUcfOrderToolAltVch1() {
		return this.ucfOrderToolAltVch1;
	}

	public void setUcfOrderToolAltVch1(String ucfOrderToolAltVch1) {
		this.ucfOrderToolAltVch1 = ucfOrderToolAltVch1;
	}

	public String getUcfOrderToolAltVch2() {
		return this.ucfOrderToolAltVch2;
	}

	public void setUcfOrderToolAltVch2(String ucfOrderToolAltVch2) {
		this.ucfOrderToolAltVch2 = ucfOrderToolAltVch2;
	}

	public String getUcfOrderToolAltVch3() {
		return this.ucfOrderToolAltVch3;
	}

	public void setUcfOrderToolAltVch3(String ucfOrderToolAltVch3) {
		this.ucfOrderToolAltVch3 = ucfOrderToolAltVch3;
	}

	public String getUcfOrderToolAltVch4() {
		return this.ucfOrderToolAltVch4;
	}

	public void setUcfOrderToolAltVch4(String ucfOrderToolAltVch4) {
		this.ucfOrderToolAltVch4 = ucfOrderToolAltVch4;
	}

	public String getUcfOrderToolAltVch5() {
		return this.ucfOrderToolAltVch5;
	}

	public void setUcfOrderToolAltVch5(String ucfOrderToolAltVch5) {
		this.ucfOrderToolAltVch5 = ucfOrderToolAltVch5;
	}

	/**
	 * Returns the stored BigDecimal itself. BigDecimal is immutable, so unlike the Date getters, a
	 * caller cannot alter this record through the returned value.
	 */
	public BigDecimal getUcfOrderToolAltNum1() {
		return this.ucfOrderToolAltNum1;
	}

	public void setUcfOrderToolAltNum1(BigDecimal ucfOrderToolAltNum1) {
		this.ucfOrderToolAltNum1 = ucfOrderToolAltNum1;
	}

	public BigDecimal getUcfOrderToolAltNum2() {
		return this.ucfOrderToolAltNum2;
	}

	public void setUcfOrderToolAltNum2(BigDecimal ucfOrderToolAltNum2) {
		this.ucfOrderToolAltNum2 = ucfOrderToolAltNum2;
	}

	public BigDecimal getUcfOrderToolAltNum3() {
		return this.ucfOrderToolAltNum3;
	}

	public void setUcfOrderToolAltNum3(BigDecimal ucfOrderToolAltNum3) {
		this.ucfOrderToolAltNum3 = ucfOrderToolAltNum3;
	}

	public Character getUcfOrderToolAltFlag1() {
		return this.ucfOrderToolAltFlag1;
	}

	/**
	 * Any char is accepted, with no restriction to a fixed set of codes.
	 */
	public void setUcfOrderToolAltFlag1(Character ucfOrderToolAltFlag1) {
		this.ucfOrderToolAltFlag1 = ucfOrderToolAltFlag1;
	}

	public Character getUcfOrderToolAltFlag2() {
		return this.ucfOrderToolAltFlag2;
	}

	public void setUcfOrderToolAltFlag2(Character ucfOrderToolAltFlag2) {
		this.ucfOrderToolAltFlag2 = ucfOrderToolAltFlag2;
	}

	public Character getUcfOrderToolAltFlag3() {
		return this.ucfOrderToolAltFlag3;
	}

	public void setUcfOrderToolAltFlag3(Character ucfOrderToolAltFlag3) {
		this.ucfOrderToolAltFlag3 = ucfOrderToolAltFlag3;
	}

	/**
	 * Returns the stored Date object, not a copy, so a caller that changes it alters this record.
	 */
	public Date getUcfOrderToolAltDate1() {
		return this.ucfOrderToolAltDate1;
	}

	public void setUcfOrderToolAltDate1(Date ucfOrderToolAltDate1) {
		this.ucfOrderToolAltDate1 = ucfOrderToolAltDate1;
	}

	public Date getUcfOrderToolAltDate2() {
		return this.ucfOrderToolAltDate2;
	}

	public void setUcfOrderToolAltDate2(Date ucfOrderToolAltDate2) {
		this.ucfOrderToolAltDate2 = ucfOrderToolAltDate2;
	}

	public String getUcfOrderToolAltVch2551() {
		return this.ucfOrderToolAltVch2551;
	}

	public void setUcfOrderToolAltVch2551(String ucfOrderToolAltVch2551) {
		this.ucfOrderToolAltVch2551 = ucfOrderToolAltVch2551;
	}

	public String getUcfOrderToolAltVch2552() {
		return this.ucfOrderToolAltVch2552;
	}

	public void setUcfOrderToolAltVch2552(String ucfOrderToolAltVch2552) {
		this.ucfOrderToolAltVch2552 = ucfOrderToolAltVch2552;
	}

	/**
	 * Covers one of the 20 fields left out of the 32-argument constructor. A record built that way
	 * reads null here until setUcfOrderToolAltVch6 is called.
	 */
	public String getUcfOrderToolAltVch6() {
		return this.ucfOrderToolAltVch6;
	}

	public void setUcfOrderToolAltVch6(String ucfOrderToolAltVch6) {
		this.ucfOrderToolAltVch6 = ucfOrderToolAltVch6;
	}

	public String getUcfOrderToolAltVch7() {
		return this.ucfOrderToolAltVch7;
	}

	public void setUcfOrderToolAltVch7(String ucfOrderToolAltVch7) {
		this.ucfOrderToolAltVch7 = ucfOrderToolAltVch7;
	}

	public String getUcfOrderToolAltVch8() {
		return this.ucfOrderToolAltVch8;
	}

	public void setUcfOrderToolAltVch8(String ucfOrderToolAltVch8) {
		this.ucfOrderToolAltVch8 = ucfOrderToolAltVch8;
	}

	public String getUcfOrderToolAltVch9() {
		return this.ucfOrderToolAltVch9;
	}

	public void setUcfOrderToolAltVch9(String ucfOrderToolAltVch9) {
		this.ucfOrderToolAltVch9 = ucfOrderToolAltVch9;
	}

	public String getUcfOrderToolAltVch10() {
		return this.ucfOrderToolAltVch10;
	}

	public void setUcfOrderToolAltVch10(String ucfOrderToolAltVch10) {
		this.ucfOrderToolAltVch10 = ucfOrderToolAltVch10;
	}

	public String getUcfOrderToolAltVch11() {
		return this.ucfOrderToolAltVch11;
	}

	public void setUcfOrderToolAltVch11(String ucfOrderToolAltVch11) {
		this.ucfOrderToolAltVch11 = ucfOrderToolAltVch11;
	}

	public String getUcfOrderToolAltVch12() {
		return this.ucfOrderToolAltVch12;
	}

	public void setUcfOrderToolAltVch12(String ucfOrderToolAltVch12) {
		this.ucfOrderToolAltVch12 = ucfOrderToolAltVch12;
	}

	public String getUcfOrderToolAltVch13() {
		return this.ucfOrderToolAltVch13;
	}

	public void setUcfOrderToolAltVch13(String ucfOrderToolAltVch13) {
		this.ucfOrderToolAltVch13 = ucfOrderToolAltVch13;
	}

	public String getUcfOrderToolAltVch14() {
		return this.ucfOrderToolAltVch14;
	}

	public void setUcfOrderToolAltVch14(String ucfOrderToolAltVch14) {
		this.ucfOrderToolAltVch14 = ucfOrderToolAltVch14;
	}

	public String getUcfOrderToolAltVch15() {
		return this.ucfOrderToolAltVch15;
	}

	public void setUcfOrderToolAltVch15(String ucfOrderToolAltVch15) {
		this.ucfOrderToolAltVch15 = ucfOrderToolAltVch15;
	}

	public BigDecimal getUcfOrderToolAltNum4() {
		return this.ucfOrderToolAltNum4;
	}

	/**
	 * Like Num5 and the later Date, Flag and Vch fields, this value can only be set here, because
	 * no constructor takes it.
	 */
	public void setUcfOrderToolAltNum4(BigDecimal ucfOrderToolAltNum4) {
		this.ucfOrderToolAltNum4 = ucfOrderToolAltNum4;
	}

	public BigDecimal getUcfOrderToolAltNum5() {
		return this.ucfOrderToolAltNum5;
	}

	public void setUcfOrderToolAltNum5(BigDecimal ucfOrderToolAltNum5) {
		this.ucfOrderToolAltNum5 = ucfOrderToolAltNum5;
	}

	public Date getUcfOrderToolAltDate3() {
		return this.ucfOrderToolAltDate3;
	}

	public void setUcfOrderToolAltDate3(Date ucfOrderToolAltDate3) {
		this.ucfOrderToolAltDate3 = ucfOrderToolAltDate3;
	}

	public Date getUcfOrderToolAltDate4() {
		return this.ucfOrderToolAltDate4;
	}

	/**
	 * Stores the reference as given, so sharing one Date across several records ties their values
	 * together.
	 */
	public void setUcfOrderToolAltDate4(Date ucfOrderToolAltDate4) {
		this.ucfOrderToolAltDate4 = ucfOrderToolAltDate4;
	}

	public Date getUcfOrderToolAltDate5() {
		return this.ucfOrderToolAltDate5;
	}

	public void setUcfOrderToolAltDate5(Date ucfOrderToolAltDate5) {
		this.ucfOrderToolAltDate5 = ucfOrderToolAltDate5;
	}

	public Character getUcfOrderToolAltFlag4() {
		return this.ucfOrderToolAltFlag4;
	}

	public void setUcfOrderToolAltFlag4(Character ucfOrderToolAltFlag4) {
		this.ucfOrderToolAltFlag4 = ucfOrderToolAltFlag4;
	}

	public Character getUcfOrderToolAltFlag5() {
		return this.ucfOrderToolAltFlag5;
	}

	public void setUcfOrderToolAltFlag5(Character ucfOrderToolAltFlag5) {
		this.ucfOrderToolAltFlag5 = ucfOrderToolAltFlag5;
	}

	public String getUcfOrderToolAltVch2553() {
		return this.ucfOrderToolAltVch2553;
	}

	/**
	 * This setter is the only way to fill ucfOrderToolAltVch2553, because no constructor takes it.
	 */
	public void setUcfOrderToolAltVch2553(String ucfOrderToolAltVch2553) {
		this.ucfOrderToolAltVch2553 = ucfOrderToolAltVch2553;
	}

	public String getUcfOrderToolAltVch40001() {
		return this.ucfOrderToolAltVch40001;
	}

	public void setUcfOrderToolAltVch40001(String ucfOrderToolAltVch40001) {
		this.ucfOrderToolAltVch40001 = ucfOrderToolAltVch40001;
	}

	public String getUcfOrderToolAltVch40002() {
		return this.ucfOrderToolAltVch40002;
	}

	/**
	 * Assigns directly with no length or format check, so any string, empty or null, is kept
	 * exactly as given.
	 */
	public void setUcfOrderToolAltVch40002(String ucfOrderToolAltVch40002) {
		this.ucfOrderToolAltVch40002 = ucfOrderToolAltVch40002;
	}

}

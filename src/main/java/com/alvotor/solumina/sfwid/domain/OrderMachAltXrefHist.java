/*
 * Holds a flat set of values as a plain Serializable bean. It starts with four hist fields (id,
 * user id, time stamp, action), then repeats the names and types of OrderMachineAltXref's fields.
 * The difference is that orderId, operKey, stepKey and the plnd/asgnd machine No and Chg strings
 * are stored here as flat values, not as OperDesc and Tool objects. Callers fill an instance
 * through one of the two constructors or through the setters, then read it back through the
 * matching getters. No method does more than store or return a reference, so there is no
 * validation, no derived state and no required call order.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderMachAltXrefHist implements Serializable {

	/**
	 * Every one of the 31 fields is a wrapper or reference type (BigDecimal, String, Date,
	 * Boolean, Character), so any of them can be null, and each starts as null until a constructor
	 * or setter assigns it. All of these types are themselves Serializable, so an instance
	 * serializes without extra work.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String orderMachineAltId;
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	/**
	 * The four plnd/asgnd strings are independent fields; no code here checks that a No value has
	 * a matching Chg value, or the reverse.
	 */
	private String plndMachineNo;
	private String plndMachineChg;
	private String asgndMachineNo;
	private String asgndMachineChg;
	/**
	 * A Boolean rather than a boolean, so it has three states: true, false and null. Code that
	 * unboxes the getter result into a boolean throws NullPointerException when it is null.
	 * Nothing in this class keeps it consistent with asgndMachineNo.
	 */
	private Boolean assignedMachineFlag;
	private String updtUserid;
	/**
	 * timeStamp and histTimeStamp are two separate Date fields, and neither is filled in
	 * automatically, so a caller that sets only one leaves the other null.
	 */
	private Date timeStamp;
	private String lastAction;
	private String ucfOrderMchnAltVch1;
	private String ucfOrderMchnAltVch2;
	private String ucfOrderMchnAltVch3;
	private String ucfOrderMchnAltVch4;
	private String ucfOrderMchnAltVch5;
	private BigDecimal ucfOrderMchnAltNum1;
	private BigDecimal ucfOrderMchnAltNum2;
	private BigDecimal ucfOrderMchnAltNum3;
	/**
	 * The three Character flags likewise accept null and any char value; no set of allowed values
	 * is enforced.
	 */
	private Character ucfOrderMchnAltFlag1;
	private Character ucfOrderMchnAltFlag2;
	private Character ucfOrderMchnAltFlag3;
	private Date ucfOrderMchnAltDate1;
	private Date ucfOrderMchnAltDate2;
	private String ucfOrderMchnAltVch2551;
	private String ucfOrderMchnAltVch2552;

	/**
	 * Leaves every field null, so the object must be filled through the setters before its getters
	 * return anything else.
	 */
	public OrderMachAltXrefHist() {
	}

	/**
	 * Sets only the four hist fields and leaves the other 27 null; for example, getOrderId() on an
	 * object built this way returns null.
	 */
	public OrderMachAltXrefHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Assigns all 31 fields positionally, in declaration order. Many neighbouring parameters share
	 * a type, such as the four plnd/asgnd strings or the five Vch strings, so passing two of them
	 * in swapped order still compiles and silently stores each value in the other field.
	 */
	public OrderMachAltXrefHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			String orderMachineAltId, String orderId, BigDecimal operKey, BigDecimal stepKey, String plndMachineNo,
			String plndMachineChg, String asgndMachineNo, String asgndMachineChg, Boolean assignedMachineFlag,
			String updtUserid, Date timeStamp, String lastAction, String ucfOrderMchnAltVch1,
			String ucfOrderMchnAltVch2, String ucfOrderMchnAltVch3, String ucfOrderMchnAltVch4,
			String ucfOrderMchnAltVch5, BigDecimal ucfOrderMchnAltNum1, BigDecimal ucfOrderMchnAltNum2,
			BigDecimal ucfOrderMchnAltNum3, Character ucfOrderMchnAltFlag1, Character ucfOrderMchnAltFlag2,
			Character ucfOrderMchnAltFlag3, Date ucfOrderMchnAltDate1, Date ucfOrderMchnAltDate2,
			String ucfOrderMchnAltVch2551, String ucfOrderMchnAltVch2552) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderMachineAltId = orderMachineAltId;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.plndMachineNo = plndMachineNo;
		this.plndMachineChg = plndMachineChg;
		this.asgndMachineNo = asgndMachineNo;
		this.asgndMachineChg = asgndMachineChg;
		this.assignedMachineFlag = assignedMachineFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfOrderMchnAltVch1 = ucfOrderMchnAltVch1;
		this.ucfOrderMchnAltVch2 = ucfOrderMchnAltVch2;
		this.ucfOrderMchnAltVch3 = ucfOrderMchnAltVch3;
		this.ucfOrderMchnAltVch4 = ucfOrderMchnAltVch4;
		this.ucfOrderMchnAltVch5 = ucfOrderMchnAltVch5;
		this.ucfOrderMchnAltNum1 = ucfOrderMchnAltNum1;
		this.ucfOrderMchnAltNum2 = ucfOrderMchnAltNum2;
		this.ucfOrderMchnAltNum3 = ucfOrderMchnAltNum3;
		this.ucfOrderMchnAltFlag1 = ucfOrderMchnAltFlag1;
		this.ucfOrderMchnAltFlag2 = ucfOrderMchnAltFlag2;
		this.ucfOrderMchnAltFlag3 = ucfOrderMchnAltFlag3;
		this.ucfOrderMchnAltDate1 = ucfOrderMchnAltDate1;
		this.ucfOrderMchnAltDate2 = ucfOrderMchnAltDate2;
		this.ucfOrderMchnAltVch2551 = ucfOrderMchnAltVch2551;
		this.ucfOrderMchnAltVch2552 = ucfOrderMchnAltVch2552;
	}

	/**
	 * The getters and setters below only return or replace the stored reference, with no copying
	 * or checks, and setting a field to null is accepted.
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

	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	/**
	 * The caller's Date object is stored as is, and java.util.Date is mutable, so a later setTime
	 * on that object also changes the value this getter returns. The same holds for the other Date
	 * fields.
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

	public String getOrderMachineAltId() {
		return this.orderMachineAltId;
	}

	public void setOrderMachineAltId(String orderMachineAltId) {
		this.orderMachineAltId = orderMachineAltId;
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

	public String getPlndMachineNo() {
		return this.plndMachineNo;
	}

	public void setPlndMachineNo(String plndMachineNo) {
		this.plndMachineNo = plndMachineNo;
	}

	public String getPlndMachineChg() {
		return this.plndMachineChg;
	}

	public void setPlndMachineChg(String plndMachineChg) {
		this.plndMachineChg = plndMachineChg;
	}

	public String getAsgndMachineNo() {
		return this.asgndMachineNo;
	}

	public void setAsgndMachineNo(String asgndMachineNo) {
		this.asgndMachineNo = asgndMachineNo;
	}

	public String getAsgndMachineChg() {
		return this.asgndMachineChg;
	}

	public void setAsgndMachineChg(String asgndMachineChg) {
		this.asgndMachineChg = asgndMachineChg;
	}

	public Boolean getAssignedMachineFlag() {
		return this.assignedMachineFlag;
	}

	public void setAssignedMachineFlag(Boolean assignedMachineFlag) {
		this.assignedMachineFlag = assignedMachineFlag;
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

	public String getUcfOrderMchnAltVch1() {
		return this.ucfOrderMchnAltVch1;
	}

	public void setUcfOrderMchnAltVch1(String ucfOrderMchnAltVch1) {
		this.ucfOrderMchnAltVch1 = ucfOrderMchnAltVch1;
	}

	public String getUcfOrderMchnAltVch2() {
		return this.ucfOrderMchnAltVch2;
	}

	public void setUcfOrderMchnAltVch2(String ucfOrderMchnAltVch2) {
		this.ucfOrderMchnAltVch2 = ucfOrderMchnAltVch2;
	}

	public String getUcfOrderMchnAltVch3() {
		return this.ucfOrderMchnAltVch3;
	}

	public void setUcfOrderMchnAltVch3(String ucfOrderMchnAltVch3) {
		this.ucfOrderMchnAltVch3 = ucfOrderMchnAltVch3;
	}

	public String getUcfOrderMchnAltVch4() {
		return this.ucfOrderMchnAltVch4;
	}

	public void setUcfOrderMchnAltVch4(String ucfOrderMchnAltVch4) {
		this.ucfOrderMchnAltVch4 = ucfOrderMchnAltVch4;
	}

	public String getUcfOrderMchnAltVch5() {
		return this.ucfOrderMchnAltVch5;
	}

	public void setUcfOrderMchnAltVch5(String ucfOrderMchnAltVch5) {
		this.ucfOrderMchnAltVch5 = ucfOrderMchnAltVch5;
	}

	public BigDecimal getUcfOrderMchnAltNum1() {
		return this.ucfOrderMchnAltNum1;
	}

	public void setUcfOrderMchnAltNum1(BigDecimal ucfOrderMchnAltNum1) {
		this.ucfOrderMchnAltNum1 = ucfOrderMchnAltNum1;
	}

	public BigDecimal getUcfOrderMchnAltNum2() {
		return this.ucfOrderMchnAltNum2;
	}

	public void setUcfOrderMchnAltNum2(BigDecimal ucfOrderMchnAltNum2) {
		this.ucfOrderMchnAltNum2 = ucfOrderMchnAltNum2;
	}

	public BigDecimal getUcfOrderMchnAltNum3() {
		return this.ucfOrderMchnAltNum3;
	}

	public void setUcfOrderMchnAltNum3(BigDecimal ucfOrderMchnAltNum3) {
		this.ucfOrderMchnAltNum3 = ucfOrderMchnAltNum3;
	}

	public Character getUcfOrderMchnAltFlag1() {
		return this.ucfOrderMchnAltFlag1;
	}

	public void setUcfOrderMchnAltFlag1(Character ucfOrderMchnAltFlag1) {
		this.ucfOrderMchnAltFlag1 = ucfOrderMchnAltFlag1;
	}

	public Character getUcfOrderMchnAltFlag2() {
		return this.ucfOrderMchnAltFlag2;
	}

	public void setUcfOrderMchnAltFlag2(Character ucfOrderMchnAltFlag2) {
		this.ucfOrderMchnAltFlag2 = ucfOrderMchnAltFlag2;
	}

	public Character getUcfOrderMchnAltFlag3() {
		return this.ucfOrderMchnAltFlag3;
	}

	public void setUcfOrderMchnAltFlag3(Character ucfOrderMchnAltFlag3) {
		this.ucfOrderMchnAltFlag3 = ucfOrderMchnAltFlag3;
	}

	public Date getUcfOrderMchnAltDate1() {
		return this.ucfOrderMchnAltDate1;
	}

	public void setUcfOrderMchnAltDate1(Date ucfOrderMchnAltDate1) {
		this.ucfOrderMchnAltDate1 = ucfOrderMchnAltDate1;
	}

	public Date getUcfOrderMchnAltDate2() {
		return this.ucfOrderMchnAltDate2;
	}

	public void setUcfOrderMchnAltDate2(Date ucfOrderMchnAltDate2) {
		this.ucfOrderMchnAltDate2 = ucfOrderMchnAltDate2;
	}

	public String getUcfOrderMchnAltVch2551() {
		return this.ucfOrderMchnAltVch2551;
	}

	public void setUcfOrderMchnAltVch2551(String ucfOrderMchnAltVch2551) {
		this.ucfOrderMchnAltVch2551 = ucfOrderMchnAltVch2551;
	}

	public String getUcfOrderMchnAltVch2552() {
		return this.ucfOrderMchnAltVch2552;
	}

	public void setUcfOrderMchnAltVch2552(String ucfOrderMchnAltVch2552) {
		this.ucfOrderMchnAltVch2552 = ucfOrderMchnAltVch2552;
	}

}

/*
 * Holds one step record as a mutable bag of 44 fields: identifying numbers, a step number, title,
 * operation status, alternate id, a long run of ucfPlanStep text, flag, number and date slots, an
 * execution order and a hide flag. Callers fill it through one of three constructors, then read or
 * change values through plain getters and setters, none of which validate, convert or copy. clone
 * gives a shallow field-by-field copy, so the copy and the original share their Date objects. The
 * class only stores values; it never orders, compares or persists steps.
 */
package com.alvotor.solumina.type.impl;

import java.util.Date;

/**
 * Implements Cloneable so that Object.clone inside clone() copies the object instead of throwing
 * CloneNotSupportedException; without the interface every clone call would end in an
 * InternalError.
 */
public class Step implements Cloneable {

	/**
	 * Fields have package access, so classes in com.alvotor.solumina.type.impl can read and write
	 * them directly, bypassing the setters; each starts as null and nothing enforces a non-null
	 * value.
	 */
	Number operkey = null;
	Number stepKey = null;
	/**
	 * Number fields keep whatever Number subtype the caller passes (Integer, Long, BigDecimal and
	 * so on) with no conversion, so code comparing them must not assume one subtype.
	 */
	Number stepUpdtNo = null;
	String stepNo = null;
	String title = null;
	/**
	 * Reached through getOperationstatus and setOperationstatus, whose lower-case s makes
	 * bean-style tools see the property as operationstatus rather than operationStatus.
	 */
	String operationStatus = null;
	String ucfPlanStepVch1 = null;
	String ucfPlanStepVch2 = null;
	String ucfPlanStepVch3 = null;
	String ucfPlanStepVch4 = null;
	String ucfPlanStepVch5 = null;
	/**
	 * Flag fields are plain Strings rather than booleans; this class gives their values no meaning
	 * and accepts null.
	 */
	String ucfPlanStepFlag1 = null;
	String ucfPlanStepFlag2 = null;
	Number ucfPlanStepNum1 = null;
	Number ucfPlanStepNum2 = null;
	/**
	 * Declared sixteenth, between ucfPlanStepNum2 and ucfPlanStepVch6, and both constructors take
	 * it in that same position.
	 */
	String altId = null;
	String ucfPlanStepVch6 = null;
	String ucfPlanStepVch7 = null;
	String ucfPlanStepVch8 = null;
	String ucfPlanStepVch9 = null;
	String ucfPlanStepVch10 = null;
	String ucfPlanStepVch11 = null;
	String ucfPlanStepVch12 = null;
	String ucfPlanStepVch13 = null;
	String ucfPlanStepVch14 = null;
	String ucfPlanStepVch15 = null;
	Number ucfPlanStepNum3 = null;
	Number ucfPlanStepNum4 = null;
	Number ucfPlanStepNum5 = null;
	/**
	 * Date fields are mutable objects held by reference, so a caller that changes a Date after
	 * passing it in changes this step too, and clones share it.
	 */
	Date ucfPlanStepDate1 = null;
	Date ucfPlanStepDate2 = null;
	Date ucfPlanStepDate3 = null;
	Date ucfPlanStepDate4 = null;
	Date ucfPlanStepDate5 = null;
	String ucfPlanStepFlag3 = null;
	String ucfPlanStepFlag4 = null;
	String ucfPlanStepFlag5 = null;
	String ucfPlanStepVch2551 = null;
	String ucfPlanStepVch2552 = null;
	String ucfPlanStepVch2553 = null;
	String ucfPlanStepVch40001 = null;
	String ucfPlanStepVch40002 = null;
	/**
	 * Only stored and returned; this class never sorts by it or checks it for gaps or duplicates.
	 */
	Number executionOrder = null;
	/**
	 * Set only by the full constructor or its setter; the base constructor leaves it null.
	 */
	String hideStepWithoutPartFlag =null;

	/**
	 * Constructor with the base step fields
	 */
	public Step(Number operkey, Number stepKey, Number stepUpdtNo, String stepNo, String title, String operationStatus,
			String ucfPlanStepVch1, String ucfPlanStepVch2, String ucfPlanStepVch3, String ucfPlanStepVch4,
			String ucfPlanStepVch5, String ucfPlanStepFlag1, String ucfPlanStepFlag2, Number ucfPlanStepNum1,
			Number ucfPlanStepNum2, String altId) {
		// Fills the first 16 fields in declaration order; the other 28, from ucfPlanStepVch6
		// through hideStepWithoutPartFlag, stay null from their initializers. Arguments are stored
		// as given, so any of them may be null.
		this.operkey = operkey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.stepNo = stepNo;
		this.title = title;
		this.operationStatus = operationStatus;
		this.ucfPlanStepVch1 = ucfPlanStepVch1;
		this.ucfPlanStepVch2 = ucfPlanStepVch2;
		this.ucfPlanStepVch3 = ucfPlanStepVch3;
		this.ucfPlanStepVch4 = ucfPlanStepVch4;
		this.ucfPlanStepVch5 = ucfPlanStepVch5;
		this.ucfPlanStepFlag1 = ucfPlanStepFlag1;
		this.ucfPlanStepFlag2 = ucfPlanStepFlag2;
		this.ucfPlanStepNum1 = ucfPlanStepNum1;
		this.ucfPlanStepNum2 = ucfPlanStepNum2;
		this.altId = altId;
	}

	/**
	 * Constructor with all step fields
	 */
	public Step(Number operkey, Number stepKey, Number stepUpdtNo, String stepNo, String title, String operationStatus,
			String ucfPlanStepVch1, String ucfPlanStepVch2, String ucfPlanStepVch3, String ucfPlanStepVch4,
			String ucfPlanStepVch5, String ucfPlanStepFlag1, String ucfPlanStepFlag2, Number ucfPlanStepNum1,
			Number ucfPlanStepNum2, String altId, String ucfPlanStepVch6, String ucfPlanStepVch7,
			String ucfPlanStepVch8, String ucfPlanStepVch9, String ucfPlanStepVch10, String ucfPlanStepVch11,
			String ucfPlanStepVch12, String ucfPlanStepVch13, String ucfPlanStepVch14, String ucfPlanStepVch15,
			Number ucfPlanStepNum3, Number ucfPlanStepNum4, Number ucfPlanStepNum5, Date ucfPlanStepDate1,
			Date ucfPlanStepDate2, Date ucfPlanStepDate3, Date ucfPlanStepDate4, Date ucfPlanStepDate5,
			String ucfPlanStepFlag3, String ucfPlanStepFlag4, String ucfPlanStepFlag5, String ucfPlanStepVch2551,
			String ucfPlanStepVch2552, String ucfPlanStepVch2553, String ucfPlanStepVch40001,
			String ucfPlanStepVch40002, Number executionOrder,String hideStepWithoutPartFlag) {
		// Takes every field positionally in declaration order; with long runs of adjacent String
		// parameters, swapping two arguments, say ucfPlanStepVch2551 and ucfPlanStepVch2552, still
		// compiles and silently stores each value in the other slot.
		this.operkey = operkey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.stepNo = stepNo;
		this.title = title;
		this.operationStatus = operationStatus;
		this.ucfPlanStepVch1 = ucfPlanStepVch1;
		this.ucfPlanStepVch2 = ucfPlanStepVch2;
		this.ucfPlanStepVch3 = ucfPlanStepVch3;
		this.ucfPlanStepVch4 = ucfPlanStepVch4;
		this.ucfPlanStepVch5 = ucfPlanStepVch5;
		this.ucfPlanStepFlag1 = ucfPlanStepFlag1;
		this.ucfPlanStepFlag2 = ucfPlanStepFlag2;
		this.ucfPlanStepNum1 = ucfPlanStepNum1;
		this.ucfPlanStepNum2 = ucfPlanStepNum2;
		// Up to here the parameters match the base constructor one for one, so a base call can be
		// widened by appending the remaining 28 arguments.
		this.altId = altId;
		this.ucfPlanStepVch6 = ucfPlanStepVch6;
		this.ucfPlanStepVch7 = ucfPlanStepVch7;
		this.ucfPlanStepVch8 = ucfPlanStepVch8;
		this.ucfPlanStepVch9 = ucfPlanStepVch9;
		this.ucfPlanStepVch10 = ucfPlanStepVch10;
		this.ucfPlanStepVch11 = ucfPlanStepVch11;
		this.ucfPlanStepVch12 = ucfPlanStepVch12;
		this.ucfPlanStepVch13 = ucfPlanStepVch13;
		this.ucfPlanStepVch14 = ucfPlanStepVch14;
		this.ucfPlanStepVch15 = ucfPlanStepVch15;
		this.ucfPlanStepNum3 = ucfPlanStepNum3;
		this.ucfPlanStepNum4 = ucfPlanStepNum4;
		this.ucfPlanStepNum5 = ucfPlanStepNum5;
		this.ucfPlanStepDate1 = ucfPlanStepDate1;
		this.ucfPlanStepDate2 = ucfPlanStepDate2;
		this.ucfPlanStepDate3 = ucfPlanStepDate3;
		this.ucfPlanStepDate4 = ucfPlanStepDate4;
		this.ucfPlanStepDate5 = ucfPlanStepDate5;
		this.ucfPlanStepFlag3 = ucfPlanStepFlag3;
		this.ucfPlanStepFlag4 = ucfPlanStepFlag4;
		this.ucfPlanStepFlag5 = ucfPlanStepFlag5;
		this.ucfPlanStepVch2551 = ucfPlanStepVch2551;
		this.ucfPlanStepVch2552 = ucfPlanStepVch2552;
		this.ucfPlanStepVch2553 = ucfPlanStepVch2553;
		this.ucfPlanStepVch40001 = ucfPlanStepVch40001;
		this.ucfPlanStepVch40002 = ucfPlanStepVch40002;
		this.executionOrder = executionOrder;
		this.hideStepWithoutPartFlag=hideStepWithoutPartFlag;
	}

	/**
	 * Default constructor
	 */
	public Step() {
		// Every field ends up null, just as the field initializers already leave it; values are
		// then filled through the setters.
		this.operkey = null;
		this.stepKey = null;
		this.stepUpdtNo = null;
		this.stepNo = null;
		this.title = null;
		this.operationStatus = null;
		this.ucfPlanStepVch1 = null;
		this.ucfPlanStepVch2 = null;
		this.ucfPlanStepVch3 = null;
		this.ucfPlanStepVch4 = null;
		this.ucfPlanStepVch5 = null;
		this.ucfPlanStepFlag1 = null;
		this.ucfPlanStepFlag2 = null;
		this.ucfPlanStepNum1 = null;
		this.ucfPlanStepNum2 = null;
		this.altId = null;
		this.ucfPlanStepVch6 = null;
		this.ucfPlanStepVch7 = null;
		this.ucfPlanStepVch8 = null;
		this.ucfPlanStepVch9 = null;
		this.ucfPlanStepVch10 = null;
		this.ucfPlanStepVch11 = null;
		this.ucfPlanStepVch12 = null;
		this.ucfPlanStepVch13 = null;
		this.ucfPlanStepVch14 = null;
		this.ucfPlanStepVch15 = null;
		this.ucfPlanStepNum3 = null;
		this.ucfPlanStepNum4 = null;
		this.ucfPlanStepNum5 = null;
		this.ucfPlanStepDate1 = null;
		this.ucfPlanStepDate2 = null;
		this.ucfPlanStepDate3 = null;
		this.ucfPlanStepDate4 = null;
		this.ucfPlanStepDate5 = null;
		this.ucfPlanStepFlag3 = null;
		this.ucfPlanStepFlag4 = null;
		this.ucfPlanStepFlag5 = null;
		this.ucfPlanStepVch2551 = null;
		this.ucfPlanStepVch2552 = null;
		this.ucfPlanStepVch2553 = null;
		this.ucfPlanStepVch40001 = null;
		this.ucfPlanStepVch40002 = null;
		this.executionOrder = null;
		this.hideStepWithoutPartFlag=null;
	}
	
	/**
	 * Same field as operationStatus; because of the operationstatus spelling, code or tools
	 * looking for getOperationStatus will not find this pair.
	 */
	public String getOperationstatus() {
		return operationStatus;
	}

	public void setOperationstatus(String operationstatus) {
		this.operationStatus = operationstatus;
	}

	/**
	 * Returns a shallow copy from Object.clone: all 44 references are copied as they are, so both
	 * steps share every String, Number and Date object. Strings cannot change, but a Date changed
	 * through setTime on one step shows in the other, while replacing a field through a setter
	 * affects only that step.
	 */
	@Override
	public Object clone() {
		Object clone = null;
		try {
			// Get the Object.clone object
			
			clone = super.clone();
		} catch (CloneNotSupportedException e) {
			// Reachable only if Cloneable were removed from the class declaration; turning the
			// checked exception into an InternalError lets clone() declare no exception.
			throw new InternalError(e.toString());
		}

		// The declared type is Object, so callers must cast the result to Step.
		return clone;
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	/**
	 * Getters return the stored reference and setters store the argument unchecked; null is a
	 * legal value for every field.
	 */
	public Number getOperkey() {
		return operkey;
	}

	public void setOperkey(Number operkey) {
		this.operkey = operkey;
	}

	public Number getStepKey() {
		return stepKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public String getStepNo() {
		return stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUcfPlanStepFlag1() {
		return ucfPlanStepFlag1;
	}

	public void setUcfPlanStepFlag1(String ucfPlanStepFlag1) {
		this.ucfPlanStepFlag1 = ucfPlanStepFlag1;
	}

	public String getUcfPlanStepFlag2() {
		return ucfPlanStepFlag2;
	}

	public void setUcfPlanStepFlag2(String ucfPlanStepFlag2) {
		this.ucfPlanStepFlag2 = ucfPlanStepFlag2;
	}

	public Number getUcfPlanStepNum1() {
		return ucfPlanStepNum1;
	}

	public void setUcfPlanStepNum1(Number ucfPlanStepNum1) {
		this.ucfPlanStepNum1 = ucfPlanStepNum1;
	}

	public Number getUcfPlanStepNum2() {
		return ucfPlanStepNum2;
	}

	public void setUcfPlanStepNum2(Number ucfPlanStepNum2) {
		this.ucfPlanStepNum2 = ucfPlanStepNum2;
	}

	public String getUcfPlanStepVch1() {
		return ucfPlanStepVch1;
	}

	public void setUcfPlanStepVch1(String ucfPlanStepVch1) {
		this.ucfPlanStepVch1 = ucfPlanStepVch1;
	}

	public String getUcfPlanStepVch2() {
		return ucfPlanStepVch2;
	}

	public void setUcfPlanStepVch2(String ucfPlanStepVch2) {
		this.ucfPlanStepVch2 = ucfPlanStepVch2;
	}

	public String getUcfPlanStepVch3() {
		return ucfPlanStepVch3;
	}

	public void setUcfPlanStepVch3(String ucfPlanStepVch3) {
		this.ucfPlanStepVch3 = ucfPlanStepVch3;
	}

	public String getUcfPlanStepVch4() {
		return ucfPlanStepVch4;
	}

	public void setUcfPlanStepVch4(String ucfPlanStepVch4) {
		this.ucfPlanStepVch4 = ucfPlanStepVch4;
	}

	public String getUcfPlanStepVch5() {
		return ucfPlanStepVch5;
	}

	public void setUcfPlanStepVch5(String ucfPlanStepVch5) {
		this.ucfPlanStepVch5 = ucfPlanStepVch5;
	}

	public String getUcfPlanStepVch6() {
		return ucfPlanStepVch6;
	}

	public void setUcfPlanStepVch6(String ucfPlanStepVch6) {
		this.ucfPlanStepVch6 = ucfPlanStepVch6;
	}

	public String getUcfPlanStepVch7() {
		return ucfPlanStepVch7;
	}

	public void setUcfPlanStepVch7(String ucfPlanStepVch7) {
		this.ucfPlanStepVch7 = ucfPlanStepVch7;
	}

	public String getUcfPlanStepVch8() {
		return ucfPlanStepVch8;
	}

	public void setUcfPlanStepVch8(String ucfPlanStepVch8) {
		this.ucfPlanStepVch8 = ucfPlanStepVch8;
	}

	public String getUcfPlanStepVch9() {
		return ucfPlanStepVch9;
	}

	public void setUcfPlanStepVch9(String ucfPlanStepVch9) {
		this.ucfPlanStepVch9 = ucfPlanStepVch9;
	}

	public String getUcfPlanStepVch10() {
		return ucfPlanStepVch10;
	}

	public void setUcfPlanStepVch10(String ucfPlanStepVch10) {
		this.ucfPlanStepVch10 = ucfPlanStepVch10;
	}

	public String getUcfPlanStepVch11() {
		return ucfPlanStepVch11;
	}

	public void setUcfPlanStepVch11(String ucfPlanStepVch11) {
		this.ucfPlanStepVch11 = ucfPlanStepVch11;
	}

	public String getUcfPlanStepVch12() {
		return ucfPlanStepVch12;
	}

	public void setUcfPlanStepVch12(String ucfPlanStepVch12) {
		this.ucfPlanStepVch12 = ucfPlanStepVch12;
	}

	public String getUcfPlanStepVch13() {
		return ucfPlanStepVch13;
	}

	public void setUcfPlanStepVch13(String ucfPlanStepVch13) {
		this.ucfPlanStepVch13 = ucfPlanStepVch13;
	}

	public String getUcfPlanStepVch14() {
		return ucfPlanStepVch14;
	}

	public void setUcfPlanStepVch14(String ucfPlanStepVch14) {
		this.ucfPlanStepVch14 = ucfPlanStepVch14;
	}

	public String getUcfPlanStepVch15() {
		return ucfPlanStepVch15;
	}

	public void setUcfPlanStepVch15(String ucfPlanStepVch15) {
		this.ucfPlanStepVch15 = ucfPlanStepVch15;
	}

	public Number getUcfPlanStepNum3() {
		return ucfPlanStepNum3;
	}

	public void setUcfPlanStepNum3(Number ucfPlanStepNum3) {
		this.ucfPlanStepNum3 = ucfPlanStepNum3;
	}

	public Number getUcfPlanStepNum4() {
		return ucfPlanStepNum4;
	}

	public void setUcfPlanStepNum4(Number ucfPlanStepNum4) {
		this.ucfPlanStepNum4 = ucfPlanStepNum4;
	}

	public Number getUcfPlanStepNum5() {
		return ucfPlanStepNum5;
	}

	public void setUcfPlanStepNum5(Number ucfPlanStepNum5) {
		this.ucfPlanStepNum5 = ucfPlanStepNum5;
	}

	/**
	 * Returns the Date object itself, not a copy, so calling setTime on it changes this step's
	 * value.
	 */
	public Date getUcfPlanStepDate1() {
		return ucfPlanStepDate1;
	}

	/**
	 * Stores the caller's Date by reference, so later changes the caller makes to that object show
	 * up here.
	 */
	public void setUcfPlanStepDate1(Date ucfPlanStepDate1) {
		this.ucfPlanStepDate1 = ucfPlanStepDate1;
	}

	public Date getUcfPlanStepDate2() {
		return ucfPlanStepDate2;
	}

	public void setUcfPlanStepDate2(Date ucfPlanStepDate2) {
		this.ucfPlanStepDate2 = ucfPlanStepDate2;
	}

	public Date getUcfPlanStepDate3() {
		return ucfPlanStepDate3;
	}

	public void setUcfPlanStepDate3(Date ucfPlanStepDate3) {
		this.ucfPlanStepDate3 = ucfPlanStepDate3;
	}

	public Date getUcfPlanStepDate4() {
		return ucfPlanStepDate4;
	}

	public void setUcfPlanStepDate4(Date ucfPlanStepDate4) {
		this.ucfPlanStepDate4 = ucfPlanStepDate4;
	}

	public Date getUcfPlanStepDate5() {
		return ucfPlanStepDate5;
	}

	public void setUcfPlanStepDate5(Date ucfPlanStepDate5) {
		this.ucfPlanStepDate5 = ucfPlanStepDate5;
	}

	public String getUcfPlanStepFlag3() {
		return ucfPlanStepFlag3;
	}

	public void setUcfPlanStepFlag3(String ucfPlanStepFlag3) {
		this.ucfPlanStepFlag3 = ucfPlanStepFlag3;
	}

	public String getUcfPlanStepFlag4() {
		return ucfPlanStepFlag4;
	}

	public void setUcfPlanStepFlag4(String ucfPlanStepFlag4) {
		this.ucfPlanStepFlag4 = ucfPlanStepFlag4;
	}

	public String getUcfPlanStepFlag5() {
		return ucfPlanStepFlag5;
	}

	public void setUcfPlanStepFlag5(String ucfPlanStepFlag5) {
		this.ucfPlanStepFlag5 = ucfPlanStepFlag5;
	}

	/**
	 * No length is checked on these or any other text fields; a String of any size is stored as
	 * given.
	 */
	public String getUcfPlanStepVch2551() {
		return ucfPlanStepVch2551;
	}

	public void setUcfPlanStepVch2551(String ucfPlanStepVch2551) {
		this.ucfPlanStepVch2551 = ucfPlanStepVch2551;
	}

	public String getUcfPlanStepVch2552() {
		return ucfPlanStepVch2552;
	}

	public void setUcfPlanStepVch2552(String ucfPlanStepVch2552) {
		this.ucfPlanStepVch2552 = ucfPlanStepVch2552;
	}

	public String getUcfPlanStepVch2553() {
		return ucfPlanStepVch2553;
	}

	public void setUcfPlanStepVch2553(String ucfPlanStepVch2553) {
		this.ucfPlanStepVch2553 = ucfPlanStepVch2553;
	}

	public String getUcfPlanStepVch40001() {
		return ucfPlanStepVch40001;
	}

	public void setUcfPlanStepVch40001(String ucfPlanStepVch40001) {
		this.ucfPlanStepVch40001 = ucfPlanStepVch40001;
	}

	public String getUcfPlanStepVch40002() {
		return ucfPlanStepVch40002;
	}

	public void setUcfPlanStepVch40002(String ucfPlanStepVch40002) {
		this.ucfPlanStepVch40002 = ucfPlanStepVch40002;
	}

	/**
	 * Returns the stored value unchanged, which is null when neither the full constructor nor
	 * setExecutionOrder supplied one.
	 */
	public Number getExecutionOrder() {
		return executionOrder;
	}

	public void setExecutionOrder(Number executionOrder) {
		this.executionOrder = executionOrder;
	}

	/**
	 * Null unless set by the full constructor or the setter below; any String is accepted, because
	 * no value is checked.
	 */
	public String getHideStepWithoutPartFlag()
	{
		return hideStepWithoutPartFlag;
	}

	public void setHideStepWithoutPartFlag(String hideStepWithoutPartFlag)
	{
		this.hideStepWithoutPartFlag = hideStepWithoutPartFlag;
	}
}

/*
 * Holds one activity record as a serializable bean: a name, an optional description, an obsolete
 * flag, the user, timestamp and last action of its latest change, and 35 further ucf fields
 * grouped by type. Data enters through the five-argument constructor, which sets only the name,
 * flag and change fields; through the 41-argument constructor, which sets everything by position;
 * or field by field through setters. Every getter returns the stored reference and every setter
 * replaces it, with no checks. The class defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ActivityDef implements Serializable {


	private String activityName;
	private String activityDescription;
	/**
	 * A Boolean object, so it can be null as well as true or false; code that unboxes it to
	 * boolean must check for null first.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	/**
	 * Date is mutable and is stored and returned without copying, so a caller that changes a Date
	 * it passed in or got back changes this record too.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * Fifteen String fields numbered 1 to 15; their getters and setters follow the same numbering
	 * further down.
	 */
	private String ucfActivityVch1;
	private String ucfActivityVch2;
	private String ucfActivityVch3;
	private String ucfActivityVch4;
	private String ucfActivityVch5;
	private String ucfActivityVch6;
	private String ucfActivityVch7;
	private String ucfActivityVch8;
	private String ucfActivityVch9;
	private String ucfActivityVch10;
	private String ucfActivityVch11;
	private String ucfActivityVch12;
	private String ucfActivityVch13;
	private String ucfActivityVch14;
	private String ucfActivityVch15;
	/**
	 * Five BigDecimal fields; BigDecimal is immutable, so sharing the stored reference cannot
	 * alter it, unlike the Date fields.
	 */
	private BigDecimal ucfActivityNum1;
	private BigDecimal ucfActivityNum2;
	private BigDecimal ucfActivityNum3;
	private BigDecimal ucfActivityNum4;
	private BigDecimal ucfActivityNum5;
	/**
	 * Five Date fields, mutable like timeStamp and shared in the same way.
	 */
	private Date ucfActivityDate1;
	private Date ucfActivityDate2;
	private Date ucfActivityDate3;
	private Date ucfActivityDate4;
	private Date ucfActivityDate5;
	/**
	 * Five Character fields that hold single characters rather than Boolean values, so any char or
	 * null may be stored; nothing here limits which characters are allowed.
	 */
	private Character ucfActivityFlag1;
	private Character ucfActivityFlag2;
	private Character ucfActivityFlag3;
	private Character ucfActivityFlag4;
	private Character ucfActivityFlag5;
	/**
	 * Three more String fields with names ending 2551 to 2553, separate from the 1 to 15 series
	 * above.
	 */
	private String ucfActivityVch2551;
	private String ucfActivityVch2552;
	private String ucfActivityVch2553;
	/**
	 * Two more String fields with names ending 40001 and 40002; like every String field here, they
	 * get no length check.
	 */
	private String ucfActivityVch40001;
	private String ucfActivityVch40002;

	/**
	 * Leaves all 41 fields null.
	 */
	public ActivityDef() {
	}

	/**
	 * Sets five of the 41 fields; the description and all 35 ucf fields stay null until their
	 * setters are called.
	 */
	public ActivityDef(String activityName, Boolean obsoleteRecordFlag,
			String updtUserid, Date timeStamp, String lastAction) {
		this.activityName = activityName;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Takes one argument per field, in field declaration order, and stores each as given. Sixteen
	 * consecutive String parameters run from lastAction through ucfActivityVch15, so an argument
	 * shifted by one place still compiles and lands in the wrong field.
	 */
	public ActivityDef(String activityName, String activityDescription,
			Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp,
			String lastAction, String ucfActivityVch1, String ucfActivityVch2,
			String ucfActivityVch3, String ucfActivityVch4,
			String ucfActivityVch5, String ucfActivityVch6,
			String ucfActivityVch7, String ucfActivityVch8,
			String ucfActivityVch9, String ucfActivityVch10,
			String ucfActivityVch11, String ucfActivityVch12,
			String ucfActivityVch13, String ucfActivityVch14,
			String ucfActivityVch15, BigDecimal ucfActivityNum1,
			BigDecimal ucfActivityNum2, BigDecimal ucfActivityNum3,
			BigDecimal ucfActivityNum4, BigDecimal ucfActivityNum5,
			Date ucfActivityDate1, Date ucfActivityDate2,
			Date ucfActivityDate3, Date ucfActivityDate4,
			Date ucfActivityDate5, Character ucfActivityFlag1,
			Character ucfActivityFlag2, Character ucfActivityFlag3,
			Character ucfActivityFlag4, Character ucfActivityFlag5,
			String ucfActivityVch2551, String ucfActivityVch2552,
			String ucfActivityVch2553, String ucfActivityVch40001,
			String ucfActivityVch40002) {
		// The assignments mirror the parameter list one to one, so adding a field means adding it
		// to the field list, to this parameter list and to these assignments, each in the same
		// position.
		this.activityName = activityName;
		this.activityDescription = activityDescription;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfActivityVch1 = ucfActivityVch1;
		this.ucfActivityVch2 = ucfActivityVch2;
		this.ucfActivityVch3 = ucfActivityVch3;
		this.ucfActivityVch4 = ucfActivityVch4;
		this.ucfActivityVch5 = ucfActivityVch5;
		this.ucfActivityVch6 = ucfActivityVch6;
		this.ucfActivityVch7 = ucfActivityVch7;
		this.ucfActivityVch8 = ucfActivityVch8;
		this.ucfActivityVch9 = ucfActivityVch9;
		this.ucfActivityVch10 = ucfActivityVch10;
		this.ucfActivityVch11 = ucfActivityVch11;
		this.ucfActivityVch12 = ucfActivityVch12;
		this.ucfActivityVch13 = ucfActivityVch13;
		this.ucfActivityVch14 = ucfActivityVch14;
		this.ucfActivityVch15 = ucfActivityVch15;
		// The numeric, date and flag groups follow, five of each, in the same order as their
		// fields.
		this.ucfActivityNum1 = ucfActivityNum1;
		this.ucfActivityNum2 = ucfActivityNum2;
		this.ucfActivityNum3 = ucfActivityNum3;
		this.ucfActivityNum4 = ucfActivityNum4;
		this.ucfActivityNum5 = ucfActivityNum5;
		this.ucfActivityDate1 = ucfActivityDate1;
		this.ucfActivityDate2 = ucfActivityDate2;
		this.ucfActivityDate3 = ucfActivityDate3;
		this.ucfActivityDate4 = ucfActivityDate4;
		this.ucfActivityDate5 = ucfActivityDate5;
		this.ucfActivityFlag1 = ucfActivityFlag1;
		this.ucfActivityFlag2 = ucfActivityFlag2;
		this.ucfActivityFlag3 = ucfActivityFlag3;
		this.ucfActivityFlag4 = ucfActivityFlag4;
		this.ucfActivityFlag5 = ucfActivityFlag5;
		// The last five arguments are the 2551 to 2553 and 40001 to 40002 Strings, which are again
		// adjacent Strings the compiler cannot tell apart.
		this.ucfActivityVch2551 = ucfActivityVch2551;
		this.ucfActivityVch2552 = ucfActivityVch2552;
		this.ucfActivityVch2553 = ucfActivityVch2553;
		this.ucfActivityVch40001 = ucfActivityVch40001;
		this.ucfActivityVch40002 = ucfActivityVch40002;
	}

	
	/**
	 * Accessors follow field order and are plain: each getter returns its field and each setter
	 * overwrites it, with no validation or change tracking.
	 */
	public String getActivityName() {
		return this.activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityDescription() {
		return this.activityDescription;
	}

	public void setActivityDescription(String activityDescription) {
		this.activityDescription = activityDescription;
	}

	/**
	 * May return null, including for records built with the no-argument constructor until
	 * setObsoleteRecordFlag is called.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Callers that need to adjust the value should copy it first, since the returned Date is the
	 * same object this record holds.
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

	/**
	 * Starts the fifteen numbered String accessors; each pair reads or replaces only its own
	 * numbered field.
	 */
	public String getUcfActivityVch1() {
		return this.ucfActivityVch1;
	}

	public void setUcfActivityVch1(String ucfActivityVch1) {
		this.ucfActivityVch1 = ucfActivityVch1;
	}

	public String getUcfActivityVch2() {
		return this.ucfActivityVch2;
	}

	public void setUcfActivityVch2(String ucfActivityVch2) {
		this.ucfActivityVch2 = ucfActivityVch2;
	}

	
	public String getUcfActivityVch3() {
		return this.ucfActivityVch3;
	}

	public void setUcfActivityVch3(String ucfActivityVch3) {
		this.ucfActivityVch3 = ucfActivityVch3;
	}

	
	public String getUcfActivityVch4() {
		return this.ucfActivityVch4;
	}

	public void setUcfActivityVch4(String ucfActivityVch4) {
		this.ucfActivityVch4 = ucfActivityVch4;
	}

	
	public String getUcfActivityVch5() {
		return this.ucfActivityVch5;
	}

	public void setUcfActivityVch5(String ucfActivityVch5) {
		this.ucfActivityVch5 = ucfActivityVch5;
	}

	
	public String getUcfActivityVch6() {
		return this.ucfActivityVch6;
	}

	public void setUcfActivityVch6(String ucfActivityVch6) {
		this.ucfActivityVch6 = ucfActivityVch6;
	}

	
	public String getUcfActivityVch7() {
		return this.ucfActivityVch7;
	}

	public void setUcfActivityVch7(String ucfActivityVch7) {
		this.ucfActivityVch7 = ucfActivityVch7;
	}

	
	public String getUcfActivityVch8() {
		return this.ucfActivityVch8;
	}

	public void setUcfActivityVch8(String ucfActivityVch8) {
		this.ucfActivityVch8 = ucfActivityVch8;
	}

	
	public String getUcfActivityVch9() {
		return this.ucfActivityVch9;
	}

	public void setUcfActivityVch9(String ucfActivityVch9) {
		this.ucfActivityVch9 = ucfActivityVch9;
	}

	
	public String getUcfActivityVch10() {
		return this.ucfActivityVch10;
	}

	public void setUcfActivityVch10(String ucfActivityVch10) {
		this.ucfActivityVch10 = ucfActivityVch10;
	}

	
	public String getUcfActivityVch11() {
		return this.ucfActivityVch11;
	}

	public void setUcfActivityVch11(String ucfActivityVch11) {
		this.ucfActivityVch11 = ucfActivityVch11;
	}

	
	public String getUcfActivityVch12() {
		return this.ucfActivityVch12;
	}

	public void setUcfActivityVch12(String ucfActivityVch12) {
		this.ucfActivityVch12 = ucfActivityVch12;
	}

	
	public String getUcfActivityVch13() {
		return this.ucfActivityVch13;
	}

	public void setUcfActivityVch13(String ucfActivityVch13) {
		this.ucfActivityVch13 = ucfActivityVch13;
	}

	
	public String getUcfActivityVch14() {
		return this.ucfActivityVch14;
	}

	public void setUcfActivityVch14(String ucfActivityVch14) {
		this.ucfActivityVch14 = ucfActivityVch14;
	}

	
	public String getUcfActivityVch15() {
		return this.ucfActivityVch15;
	}

	public void setUcfActivityVch15(String ucfActivityVch15) {
		this.ucfActivityVch15 = ucfActivityVch15;
	}

	
	/**
	 * Numeric accessors hand out and accept BigDecimal references; a null argument clears the
	 * field.
	 */
	public BigDecimal getUcfActivityNum1() {
		return this.ucfActivityNum1;
	}

	public void setUcfActivityNum1(BigDecimal ucfActivityNum1) {
		this.ucfActivityNum1 = ucfActivityNum1;
	}

	
	public BigDecimal getUcfActivityNum2() {
		return this.ucfActivityNum2;
	}

	public void setUcfActivityNum2(BigDecimal ucfActivityNum2) {
		this.ucfActivityNum2 = ucfActivityNum2;
	}

	
	public BigDecimal getUcfActivityNum3() {
		return this.ucfActivityNum3;
	}

	public void setUcfActivityNum3(BigDecimal ucfActivityNum3) {
		this.ucfActivityNum3 = ucfActivityNum3;
	}

	
	public BigDecimal getUcfActivityNum4() {
		return this.ucfActivityNum4;
	}

	public void setUcfActivityNum4(BigDecimal ucfActivityNum4) {
		this.ucfActivityNum4 = ucfActivityNum4;
	}

	
	public BigDecimal getUcfActivityNum5() {
		return this.ucfActivityNum5;
	}

	public void setUcfActivityNum5(BigDecimal ucfActivityNum5) {
		this.ucfActivityNum5 = ucfActivityNum5;
	}

	
	/**
	 * Date accessors share the stored object in both directions, so changing a Date after passing
	 * it to a setter also changes this record.
	 */
	public Date getUcfActivityDate1() {
		return this.ucfActivityDate1;
	}

	public void setUcfActivityDate1(Date ucfActivityDate1) {
		this.ucfActivityDate1 = ucfActivityDate1;
	}

	
	public Date getUcfActivityDate2() {
		return this.ucfActivityDate2;
	}

	public void setUcfActivityDate2(Date ucfActivityDate2) {
		this.ucfActivityDate2 = ucfActivityDate2;
	}

	
	public Date getUcfActivityDate3() {
		return this.ucfActivityDate3;
	}

	public void setUcfActivityDate3(Date ucfActivityDate3) {
		this.ucfActivityDate3 = ucfActivityDate3;
	}

	
	public Date getUcfActivityDate4() {
		return this.ucfActivityDate4;
	}

	public void setUcfActivityDate4(Date ucfActivityDate4) {
		this.ucfActivityDate4 = ucfActivityDate4;
	}

	
	public Date getUcfActivityDate5() {
		return this.ucfActivityDate5;
	}

	public void setUcfActivityDate5(Date ucfActivityDate5) {
		this.ucfActivityDate5 = ucfActivityDate5;
	}

	
	/**
	 * Flag accessors take a Character, so autoboxing accepts a char literal such as 'Y', and null
	 * clears the flag.
	 */
	public Character getUcfActivityFlag1() {
		return this.ucfActivityFlag1;
	}

	public void setUcfActivityFlag1(Character ucfActivityFlag1) {
		this.ucfActivityFlag1 = ucfActivityFlag1;
	}

	
	public Character getUcfActivityFlag2() {
		return this.ucfActivityFlag2;
	}

	public void setUcfActivityFlag2(Character ucfActivityFlag2) {
		this.ucfActivityFlag2 = ucfActivityFlag2;
	}

	
	public Character getUcfActivityFlag3() {
		return this.ucfActivityFlag3;
	}

	public void setUcfActivityFlag3(Character ucfActivityFlag3) {
		this.ucfActivityFlag3 = ucfActivityFlag3;
	}

	
	public Character getUcfActivityFlag4() {
		return this.ucfActivityFlag4;
	}

	public void setUcfActivityFlag4(Character ucfActivityFlag4) {
		this.ucfActivityFlag4 = ucfActivityFlag4;
	}

	
	public Character getUcfActivityFlag5() {
		return this.ucfActivityFlag5;
	}

	public void setUcfActivityFlag5(Character ucfActivityFlag5) {
		this.ucfActivityFlag5 = ucfActivityFlag5;
	}

	
	/**
	 * Reads only ucfActivityVch2551; the 2552 and 2553 pairs below work the same way.
	 */
	public String getUcfActivityVch2551() {
		return this.ucfActivityVch2551;
	}

	public void setUcfActivityVch2551(String ucfActivityVch2551) {
		this.ucfActivityVch2551 = ucfActivityVch2551;
	}

	
	public String getUcfActivityVch2552() {
		return this.ucfActivityVch2552;
	}

	public void setUcfActivityVch2552(String ucfActivityVch2552) {
		this.ucfActivityVch2552 = ucfActivityVch2552;
	}

	
	public String getUcfActivityVch2553() {
		return this.ucfActivityVch2553;
	}

	public void setUcfActivityVch2553(String ucfActivityVch2553) {
		this.ucfActivityVch2553 = ucfActivityVch2553;
	}

	
	/**
	 * Accessors for the last two String fields; no length limit is applied when a value is set.
	 */
	public String getUcfActivityVch40001() {
		return this.ucfActivityVch40001;
	}

	public void setUcfActivityVch40001(String ucfActivityVch40001) {
		this.ucfActivityVch40001 = ucfActivityVch40001;
	}

	
	public String getUcfActivityVch40002() {
		return this.ucfActivityVch40002;
	}

	public void setUcfActivityVch40002(String ucfActivityVch40002) {
		this.ucfActivityVch40002 = ucfActivityVch40002;
	}

}

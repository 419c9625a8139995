/*
 * A serializable bean of plain fields for one alteration record. Every field is reached only
 * through a getter and setter pair that stores or returns the value as given, with no checks,
 * copies or derived values. Besides its identifier, status, type, reason, number and level type,
 * it carries audit values (user id, time stamp, last action), start and completion dates, and a
 * reference to an MmObject. It also holds numbered groups of String, BigDecimal, Date and
 * Character fields. No method depends on another, so setters may be called in any order, and every
 * field except one flag starts as null.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class AlterationDesc implements Serializable {

	/**
	 * The fixed version number ties the serialized form to this value rather than to one the JVM
	 * would compute from the class shape. Adding or removing fields therefore does not by itself
	 * make earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	// Fields

	private String altId;
	/**
	 * Held by reference only; this class never reads or builds the MmObject, so it stays null
	 * until a caller sets it.
	 */
	private MmObject mmObject;
	private String updtUserid;
	/**
	 * The Date fields here and below are mutable objects stored and returned as the same instance.
	 * A caller that changes a Date it passed in or got back also changes this record.
	 */
	private Date timeStamp;
	private String lastAction;
	private String altReason;
	private String altStatus;
	private String alterType;
	private String altNo;
	/**
	 * String fields are numbered 1 to 15 here, followed by five more whose names carry extra
	 * digits. All behave alike and accept null or any length, since nothing here limits size.
	 */
	private String ucfAltVch1;
	private String ucfAltVch2;
	private String ucfAltVch3;
	private String ucfAltVch4;
	private String ucfAltVch5;
	private String ucfAltVch6;
	private String ucfAltVch7;
	private String ucfAltVch8;
	private String ucfAltVch9;
	private String ucfAltVch10;
	private String ucfAltVch11;
	private String ucfAltVch12;
	private String ucfAltVch13;
	private String ucfAltVch14;
	private String ucfAltVch15;
	private String ucfAltVch2551;
	private String ucfAltVch2552;
	private String ucfAltVch2553;
	private String ucfAltVch40001;
	private String ucfAltVch40002;
	/**
	 * BigDecimal keeps the exact value and scale the caller supplies, so 1.5 and 1.50 stay
	 * distinct when stored here.
	 */
	private BigDecimal ucfAltNum1;
	private BigDecimal ucfAltNum2;
	private BigDecimal ucfAltNum3;
	private BigDecimal ucfAltNum4;
	private BigDecimal ucfAltNum5;
	private Date ucfAltDate1;
	private Date ucfAltDate2;
	private Date ucfAltDate3;
	private Date ucfAltDate4;
	private Date ucfAltDate5;
	/**
	 * Flags are single Character values, not booleans: null means unset, and any character is
	 * accepted, since no setter restricts the value.
	 */
	private Character ucfAltFlag1;
	private Character ucfAltFlag2;
	private Character ucfAltFlag3;
	private Character ucfAltFlag4;
	private Character ucfAltFlag5;
	private String altLevelType;
	private Date dateCompleted;
	private Date startDate;
	private Character hideAltFlag;
	private String workFlow;
	/**
	 * The only field with a starting value: new instances from either constructor report FALSE
	 * rather than null. The setter still accepts null, so readers cannot rely on a non-null
	 * result.
	 */
	private Boolean altOutsideDispBlockFlag = Boolean.FALSE;

	// Constructors

	/** default constructor */
	public AlterationDesc() {
	}

	/** minimal constructor */
	public AlterationDesc(String altId, String updtUserid, Date timeStamp,
			String lastAction, String altLevelType) {
		// Sets only the identifier, the three audit values and the level type, and every other
		// field keeps its default. For example, right after construction getAltStatus() returns
		// null and getAltOutsideDispBlockFlag() returns FALSE.
		this.altId = altId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.altLevelType = altLevelType;
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public MmObject getMmObject() {
		return mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns whatever instance the constructor or setTimeStamp stored; nothing here stamps the
	 * current time.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getAltReason() {
		return altReason;
	}

	public void setAltReason(String altReason) {
		this.altReason = altReason;
	}

	public String getAltStatus() {
		return altStatus;
	}

	public void setAltStatus(String altStatus) {
		this.altStatus = altStatus;
	}

	public String getAlterType() {
		return alterType;
	}

	public void setAlterType(String alterType) {
		this.alterType = alterType;
	}

	public String getAltNo() {
		return altNo;
	}

	public void setAltNo(String altNo) {
		this.altNo = altNo;
	}

	public String getUcfAltVch1() {
		return ucfAltVch1;
	}

	public void setUcfAltVch1(String ucfAltVch1) {
		this.ucfAltVch1 = ucfAltVch1;
	}

	public String getUcfAltVch2() {
		return ucfAltVch2;
	}

	public void setUcfAltVch2(String ucfAltVch2) {
		this.ucfAltVch2 = ucfAltVch2;
	}

	public String getUcfAltVch3() {
		return ucfAltVch3;
	}

	public void setUcfAltVch3(String ucfAltVch3) {
		this.ucfAltVch3 = ucfAltVch3;
	}

	public String getUcfAltVch4() {
		return ucfAltVch4;
	}

	public void setUcfAltVch4(String ucfAltVch4) {
		this.ucfAltVch4 = ucfAltVch4;
	}

	public String getUcfAltVch5() {
		return ucfAltVch5;
	}

	public void setUcfAltVch5(String ucfAltVch5) {
		this.ucfAltVch5 = ucfAltVch5;
	}

	public String getUcfAltVch6() {
		return ucfAltVch6;
	}

	public void setUcfAltVch6(String ucfAltVch6) {
		this.ucfAltVch6 = ucfAltVch6;
	}

	public String getUcfAltVch7() {
		return ucfAltVch7;
	}

	public void setUcfAltVch7(String ucfAltVch7) {
		this.ucfAltVch7 = ucfAltVch7;
	}

	public String getUcfAltVch8() {
		return ucfAltVch8;
	}

	public void setUcfAltVch8(String ucfAltVch8) {
		this.ucfAltVch8 = ucfAltVch8;
	}

	public String getUcfAltVch9() {
		return ucfAltVch9;
	}

	public void setUcfAltVch9(String ucfAltVch9) {
		this.ucfAltVch9 = ucfAltVch9;
	}

	public String getUcfAltVch10() {
		return ucfAltVch10;
	}

	public void setUcfAltVch10(String ucfAltVch10) {
		this.ucfAltVch10 = ucfAltVch10;
	}

	public String getUcfAltVch11() {
		return ucfAltVch11;
	}

	public void setUcfAltVch11(String ucfAltVch11) {
		this.ucfAltVch11 = ucfAltVch11;
	}

	public String getUcfAltVch12() {
		return ucfAltVch12;
	}

	public void setUcfAltVch12(String ucfAltVch12) {
		this.ucfAltVch12 = ucfAltVch12;
	}

	public String getUcfAltVch13() {
		return ucfAltVch13;
	}

	public void setUcfAltVch13(String ucfAltVch13) {
		this.ucfAltVch13 = ucfAltVch13;
	}

	public String getUcfAltVch14() {
		return ucfAltVch14;
	}

	public void setUcfAltVch14(String ucfAltVch14) {
		this.ucfAltVch14 = ucfAltVch14;
	}

	public String getUcfAltVch15() {
		return ucfAltVch15;
	}

	public void setUcfAltVch15(String ucfAltVch15) {
		this.ucfAltVch15 = ucfAltVch15;
	}

	public BigDecimal getUcfAltNum1() {
		return ucfAltNum1;
	}

	public void setUcfAltNum1(BigDecimal ucfAltNum1) {
		this.ucfAltNum1 = ucfAltNum1;
	}

	public BigDecimal getUcfAltNum2() {
		return ucfAltNum2;
	}

	public void setUcfAltNum2(BigDecimal ucfAltNum2) {
		this.ucfAltNum2 = ucfAltNum2;
	}

	public BigDecimal getUcfAltNum3() {
		return ucfAltNum3;
	}

	public void setUcfAltNum3(BigDecimal ucfAltNum3) {
		this.ucfAltNum3 = ucfAltNum3;
	}

	public BigDecimal getUcfAltNum4() {
		return ucfAltNum4;
	}

	public void setUcfAltNum4(BigDecimal ucfAltNum4) {
		this.ucfAltNum4 = ucfAltNum4;
	}

	public BigDecimal getUcfAltNum5() {
		return ucfAltNum5;
	}

	public void setUcfAltNum5(BigDecimal ucfAltNum5) {
		this.ucfAltNum5 = ucfAltNum5;
	}

	public Date getUcfAltDate1() {
		return ucfAltDate1;
	}

	public void setUcfAltDate1(Date ucfAltDate1) {
		this.ucfAltDate1 = ucfAltDate1;
	}

	public Date getUcfAltDate2() {
		return ucfAltDate2;
	}

	public void setUcfAltDate2(Date ucfAltDate2) {
		this.ucfAltDate2 = ucfAltDate2;
	}

	public Date getUcfAltDate3() {
		return ucfAltDate3;
	}

	public void setUcfAltDate3(Date ucfAltDate3) {
		this.ucfAltDate3 = ucfAltDate3;
	}

	public Date getUcfAltDate4() {
		return ucfAltDate4;
	}

	public void setUcfAltDate4(Date ucfAltDate4) {
		this.ucfAltDate4 = ucfAltDate4;
	}

	public Date getUcfAltDate5() {
		return ucfAltDate5;
	}

	public void setUcfAltDate5(Date ucfAltDate5) {
		this.ucfAltDate5 = ucfAltDate5;
	}

	public Character getUcfAltFlag1() {
		return ucfAltFlag1;
	}

	public void setUcfAltFlag1(Character ucfAltFlag1) {
		this.ucfAltFlag1 = ucfAltFlag1;
	}

	public Character getUcfAltFlag2() {
		return ucfAltFlag2;
	}

	public void setUcfAltFlag2(Character ucfAltFlag2) {
		this.ucfAltFlag2 = ucfAltFlag2;
	}

	public Character getUcfAltFlag3() {
		return ucfAltFlag3;
	}

	public void setUcfAltFlag3(Character ucfAltFlag3) {
		this.ucfAltFlag3 = ucfAltFlag3;
	}

	public Character getUcfAltFlag4() {
		return ucfAltFlag4;
	}

	public void setUcfAltFlag4(Character ucfAltFlag4) {
		this.ucfAltFlag4 = ucfAltFlag4;
	}

	public Character getUcfAltFlag5() {
		return ucfAltFlag5;
	}

	public void setUcfAltFlag5(Character ucfAltFlag5) {
		this.ucfAltFlag5 = ucfAltFlag5;
	}

	public String getAltLevelType() {
		return altLevelType;
	}

	public void setAltLevelType(String altLevelType) {
		this.altLevelType = altLevelType;
	}

	/**
	 * Neither constructor fills this in, so it stays null until setDateCompleted is called, and
	 * nothing compares it with the start date.
	 */
	public Date getDateCompleted() {
		return dateCompleted;
	}

	public void setDateCompleted(Date dateCompleted) {
		this.dateCompleted = dateCompleted;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * Returns the raw Character; callers must handle null, since this field has no starting value.
	 */
	public Character getHideAltFlag() {
		return hideAltFlag;
	}

	public void setHideAltFlag(Character hideAltFlag) {
		this.hideAltFlag = hideAltFlag;
	}

	public String getWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(String workFlow) {
		this.workFlow = workFlow;
	}

	/**
	 * Boxed Boolean, so unboxing the result into a boolean throws a NullPointerException if null
	 * was ever passed to the matching setter.
	 */
	public Boolean getAltOutsideDispBlockFlag() {
		return altOutsideDispBlockFlag;
	}

	public void setAltOutsideDispBlockFlag(Boolean altOutsideDispBlockFlag) {
		this.altOutsideDispBlockFlag = altOutsideDispBlockFlag;
	}

	/**
	 * These five extra string fields are declared beside the first fifteen but behave the same
	 * way, with no link between the two groups.
	 */
	public String getUcfAltVch2551() {
		return ucfAltVch2551;
	}

	public void setUcfAltVch2551(String ucfAltVch2551) {
		this.ucfAltVch2551 = ucfAltVch2551;
	}

	public String getUcfAltVch2552() {
		return ucfAltVch2552;
	}

	public void setUcfAltVch2552(String ucfAltVch2552) {
		this.ucfAltVch2552 = ucfAltVch2552;
	}

	public String getUcfAltVch2553() {
		return ucfAltVch2553;
	}

	public void setUcfAltVch2553(String ucfAltVch2553) {
		this.ucfAltVch2553 = ucfAltVch2553;
	}

	public String getUcfAltVch40001() {
		return ucfAltVch40001;
	}

	public void setUcfAltVch40001(String ucfAltVch40001) {
		this.ucfAltVch40001 = ucfAltVch40001;
	}

	public String getUcfAltVch40002() {
		return ucfAltVch40002;
	}

	public void setUcfAltVch40002(String ucfAltVch40002) {
		this.ucfAltVch40002 = ucfAltVch40002;
	}

}

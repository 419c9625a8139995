/*
 * Holds one cause-type record as a mutable bean. It carries a composite key object, a linked
 * ProcessTypeDef, audit values (user, timestamp, last action), status flags, a description and a
 * long run of ucfCauseType slots of string, number, date and character types. Every accessor reads
 * or writes one field with no checks, conversion or copying, so whatever a caller stores comes
 * back unchanged. The two argument-taking constructors fill either a minimum set of values or that
 * set plus a few more, and every other field starts null until its setter is called. The class
 * implements Serializable and keeps Object's identity-based equals and hashCode.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.ProcessTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CauseTypeDef implements Serializable {
	
	/**
	 * The composite key. Compare records through this object rather than the record itself:
	 * CauseTypeDefId compares its process type and cause type by value, while this class keeps
	 * identity equality.
	 */
	private CauseTypeDefId id;
	/**
	 * The linked process type object is stored separately from the process type string inside id,
	 * and nothing in this class keeps the two in agreement.
	 */
	private ProcessTypeDef processTypeDef;
	/**
	 * The class never fills the audit values itself; they hold only what a constructor or setter
	 * was given.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boolean wrappers rather than primitives, so obsoleteRecordFlag and approvedFlag can be null.
	 * Unboxing one in a condition, for example if (def.getApprovedFlag()), throws
	 * NullPointerException when it was never set.
	 */
	private Boolean obsoleteRecordFlag;
	private String causeDesc;
	private String ucfCauseTypeVch1;
	/**
	 * Flag slots use Character, so an unset slot is null rather than a default char value.
	 */
	private Character ucfCauseTypeFlag1;
	private Character ucfCauseTypeFlag2;
	private Boolean approvedFlag;
	private String ucfCauseTypeVch2;
	private String ucfCauseTypeVch3;	
	private String ucfCauseTypeVch4;
	private String ucfCauseTypeVch5;
	private String ucfCauseTypeVch6;
	private String ucfCauseTypeVch7;
	private String ucfCauseTypeVch8;
	private String ucfCauseTypeVch9;
	private String ucfCauseTypeVch10;
	private String ucfCauseTypeVch11;
	private String ucfCauseTypeVch12;
	private String ucfCauseTypeVch13;
	private String ucfCauseTypeVch14;
	private String ucfCauseTypeVch15;
	/**
	 * Numeric slots are BigDecimal, so they keep exact decimal values. Compare them with
	 * compareTo, because BigDecimal equals also compares scale: 1.0 and 1.00 are unequal under
	 * equals.
	 */
	private BigDecimal ucfCauseTypeNum1;
	private BigDecimal ucfCauseTypeNum2;
	private BigDecimal ucfCauseTypeNum3;
	private BigDecimal ucfCauseTypeNum4;
	private BigDecimal ucfCauseTypeNum5;
	/**
	 * Date slots hold mutable java.util.Date objects, and the getters hand back the stored object
	 * itself, so changing a returned Date changes this record.
	 */
	private Date ucfCauseTypeDate1;
	private Date ucfCauseTypeDate2;
	private Date ucfCauseTypeDate3;
	private Date ucfCauseTypeDate4;
	private Date ucfCauseTypeDate5;
	private Character ucfCauseTypeFlag3;
	private Character ucfCauseTypeFlag4;
	private Character ucfCauseTypeFlag5;
	private String ucfCauseTypeVch2551;
	private String ucfCauseTypeVch2552;
	private String ucfCauseTypeVch2553;
	private String ucfCauseTypeVch40001;
	private String ucfCauseTypeVch40002;

	/**
	 * Leaves every field null; callers fill the record through setters.
	 */
	public CauseTypeDef() {
	}

	/**
	 * Sets the key, process type, audit values and approvedFlag. obsoleteRecordFlag, causeDesc and
	 * every ucfCauseType slot stay null.
	 */
	public CauseTypeDef(CauseTypeDefId id, ProcessTypeDef processTypeDef,
			String updtUserid, Date timeStamp, String lastAction,
			Boolean approvedFlag) {
		this.id = id;
		this.processTypeDef = processTypeDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.approvedFlag = approvedFlag;
	}
	/**
	 * Sets the same values as the minimal constructor plus obsoleteRecordFlag, causeDesc,
	 * ucfCauseTypeVch1 and the first two flag slots. approvedFlag is the last argument, after the
	 * flags, so the argument order differs from the field order.
	 */
	public CauseTypeDef(CauseTypeDefId id, ProcessTypeDef processTypeDef,
			String updtUserid, Date timeStamp, String lastAction,
			Boolean obsoleteRecordFlag, String causeDesc,
			String ucfCauseTypeVch1, Character ucfCauseTypeFlag1,
			Character ucfCauseTypeFlag2, Boolean approvedFlag) {
		this.id = id;
		this.processTypeDef = processTypeDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.causeDesc = causeDesc;
		this.ucfCauseTypeVch1 = ucfCauseTypeVch1;
		this.ucfCauseTypeFlag1 = ucfCauseTypeFlag1;
		this.ucfCauseTypeFlag2 = ucfCauseTypeFlag2;
		this.approvedFlag = approvedFlag;
	}

	/**
	 * Returns the key object itself, not a copy, so calling setProcessType or setCauseType on the
	 * result changes this record's key in place.
	 */
	public CauseTypeDefId getId() {
		return this.id;
	}

	public void setId(CauseTypeDefId id) {
		this.id = id;
	}

	public ProcessTypeDef getProcessTypeDef() {
		return this.processTypeDef;
	}

	public void setProcessTypeDef(ProcessTypeDef processTypeDef) {
		this.processTypeDef = processTypeDef;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date instance; a caller that mutates it changes the audit timestamp held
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

	/**
	 * Returns null when the record was built with the minimal or no-argument constructor and this
	 * setter was never called.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getCauseDesc() {
		return this.causeDesc;
	}

	public void setCauseDesc(String causeDesc) {
		this.causeDesc = causeDesc;
	}

	public String getUcfCauseTypeVch1() {
		return this.ucfCauseTypeVch1;
	}

	public void setUcfCauseTypeVch1(String ucfCauseTypeVch1) {
		this.ucfCauseTypeVch1 = ucfCauseTypeVch1;
	}

	public Character getUcfCauseTypeFlag1() {
		return this.ucfCauseTypeFlag1;
	}

	public void setUcfCauseTypeFlag1(Character ucfCauseTypeFlag1) {
		this.ucfCauseTypeFlag1 = ucfCauseTypeFlag1;
	}

	public Character getUcfCauseTypeFlag2() {
		return this.ucfCauseTypeFlag2;
	}

	public void setUcfCauseTypeFlag2(Character ucfCauseTypeFlag2) {
		this.ucfCauseTypeFlag2 = ucfCauseTypeFlag2;
	}
	
	/**
	 * Can return null after the no-argument constructor, so unboxing the result to boolean needs a
	 * null check first.
	 */
	public Boolean getApprovedFlag() {
		return approvedFlag;
	}

	public void setApprovedFlag(Boolean approvedFlag) {
		this.approvedFlag = approvedFlag;
	}

	/**
	 * Neither constructor takes ucfCauseTypeVch2 or any slot declared after it, so each of these
	 * is set only through its setter and reads back null until then.
	 */
	public String getUcfCauseTypeVch2() {
		return ucfCauseTypeVch2;
	}

	public void setUcfCauseTypeVch2(String ucfCauseTypeVch2) {
		this.ucfCauseTypeVch2 = ucfCauseTypeVch2;
	}

	public String getUcfCauseTypeVch3() {
		return ucfCauseTypeVch3;
	}

	public void setUcfCauseTypeVch3(String ucfCauseTypeVch3) {
		this.ucfCauseTypeVch3 = ucfCauseTypeVch3;
	}

	public String getUcfCauseTypeVch4() {
		return ucfCauseTypeVch4;
	}

	public void setUcfCauseTypeVch4(String ucfCauseTypeVch4) {
		this.ucfCauseTypeVch4 = ucfCauseTypeVch4;
	}

	public String getUcfCauseTypeVch5() {
		return ucfCauseTypeVch5;
	}

	public void setUcfCauseTypeVch5(String ucfCauseTypeVch5) {
		this.ucfCauseTypeVch5 = ucfCauseTypeVch5;
	}

	public String getUcfCauseTypeVch6() {
		return ucfCauseTypeVch6;
	}

	public void setUcfCauseTypeVch6(String ucfCauseTypeVch6) {
		this.ucfCauseTypeVch6 = ucfCauseTypeVch6;
	}

	public String getUcfCauseTypeVch7() {
		return ucfCauseTypeVch7;
	}

	public void setUcfCauseTypeVch7(String ucfCauseTypeVch7) {
		this.ucfCauseTypeVch7 = ucfCauseTypeVch7;
	}

	public String getUcfCauseTypeVch8() {
		return ucfCauseTypeVch8;
	}

	public void setUcfCauseTypeVch8(String ucfCauseTypeVch8) {
		this.ucfCauseTypeVch8 = ucfCauseTypeVch8;
	}

	public String getUcfCauseTypeVch9() {
		return ucfCauseTypeVch9;
	}

	public void setUcfCauseTypeVch9(String ucfCauseTypeVch9) {
		this.ucfCauseTypeVch9 = ucfCauseTypeVch9;
	}

	public String getUcfCauseTypeVch10() {
		return ucfCauseTypeVch10;
	}

	public void setUcfCauseTypeVch10(String ucfCauseTypeVch10) {
		this.ucfCauseTypeVch10 = ucfCauseTypeVch10;
	}

	public String getUcfCauseTypeVch11() {
		return ucfCauseTypeVch11;
	}

	public void setUcfCauseTypeVch11(String ucfCauseTypeVch11) {
		this.ucfCauseTypeVch11 = ucfCauseTypeVch11;
	}

	public String getUcfCauseTypeVch12() {
		return ucfCauseTypeVch12;
	}

	public void setUcfCauseTypeVch12(String ucfCauseTypeVch12) {
		this.ucfCauseTypeVch12 = ucfCauseTypeVch12;
	}

	public String getUcfCauseTypeVch13() {
		return ucfCauseTypeVch13;
	}

	public void setUcfCauseTypeVch13(String ucfCauseTypeVch13) {
		this.ucfCauseTypeVch13 = ucfCauseTypeVch13;
	}

	public String getUcfCauseTypeVch14() {
		return ucfCauseTypeVch14;
	}

	public void setUcfCauseTypeVch14(String ucfCauseTypeVch14) {
		this.ucfCauseTypeVch14 = ucfCauseTypeVch14;
	}

	public String getUcfCauseTypeVch15() {
		return ucfCauseTypeVch15;
	}

	public void setUcfCauseTypeVch15(String ucfCauseTypeVch15) {
		this.ucfCauseTypeVch15 = ucfCauseTypeVch15;
	}

	/**
	 * Stores and returns the BigDecimal reference as given, with no rounding or scale change.
	 */
	public BigDecimal getUcfCauseTypeNum1() {
		return ucfCauseTypeNum1;
	}

	public void setUcfCauseTypeNum1(BigDecimal ucfCauseTypeNum1) {
		this.ucfCauseTypeNum1 = ucfCauseTypeNum1;
	}

	public BigDecimal getUcfCauseTypeNum2() {
		return ucfCauseTypeNum2;
	}

	public void setUcfCauseTypeNum2(BigDecimal ucfCauseTypeNum2) {
		this.ucfCauseTypeNum2 = ucfCauseTypeNum2;
	}

	public BigDecimal getUcfCauseTypeNum3() {
		return ucfCauseTypeNum3;
	}

	public void setUcfCauseTypeNum3(BigDecimal ucfCauseTypeNum3) {
		this.ucfCauseTypeNum3 = ucfCauseTypeNum3;
	}

	public BigDecimal getUcfCauseTypeNum4() {
		return ucfCauseTypeNum4;
	}

	public void setUcfCauseTypeNum4(BigDecimal ucfCauseTypeNum4) {
		this.ucfCauseTypeNum4 = ucfCauseTypeNum4;
	}

	public BigDecimal getUcfCauseTypeNum5() {
		return ucfCauseTypeNum5;
	}

	public void setUcfCauseTypeNum5(BigDecimal ucfCauseTypeNum5) {
		this.ucfCauseTypeNum5 = ucfCauseTypeNum5;
	}

	/**
	 * Returns the stored Date itself; copy it before changing it if the record should stay as it
	 * was.
	 */
	public Date getUcfCauseTypeDate1() {
		return ucfCauseTypeDate1;
	}

	public void setUcfCauseTypeDate1(Date ucfCauseTypeDate1) {
		this.ucfCauseTypeDate1 = ucfCauseTypeDate1;
	}

	public Date getUcfCauseTypeDate2() {
		return ucfCauseTypeDate2;
	}

	public void setUcfCauseTypeDate2(Date ucfCauseTypeDate2) {
		this.ucfCauseTypeDate2 = ucfCauseTypeDate2;
	}

	public Date getUcfCauseTypeDate3() {
		return ucfCauseTypeDate3;
	}

	public void setUcfCauseTypeDate3(Date ucfCauseTypeDate3) {
		this.ucfCauseTypeDate3 = ucfCauseTypeDate3;
	}

	public Date getUcfCauseTypeDate4() {
		return ucfCauseTypeDate4;
	}

	public void setUcfCauseTypeDate4(Date ucfCauseTypeDate4) {
		this.ucfCauseTypeDate4 = ucfCauseTypeDate4;
	}

	public Date getUcfCauseTypeDate5() {
		return ucfCauseTypeDate5;
	}

	public void setUcfCauseTypeDate5(Date ucfCauseTypeDate5) {
		this.ucfCauseTypeDate5 = ucfCauseTypeDate5;
	}

	public Character getUcfCauseTypeFlag3() {
		return ucfCauseTypeFlag3;
	}

	public void setUcfCauseTypeFlag3(Character ucfCauseTypeFlag3) {
		this.ucfCauseTypeFlag3 = ucfCauseTypeFlag3;
	}

	public Character getUcfCauseTypeFlag4() {
		return ucfCauseTypeFlag4;
	}

	public void setUcfCauseTypeFlag4(Character ucfCauseTypeFlag4) {
		this.ucfCauseTypeFlag4 = ucfCauseTypeFlag4;
	}

	public Character getUcfCauseTypeFlag5() {
		return ucfCauseTypeFlag5;
	}

	public void setUcfCauseTypeFlag5(Character ucfCauseTypeFlag5) {
		this.ucfCauseTypeFlag5 = ucfCauseTypeFlag5;
	}

	/**
	 * These slots are ordinary strings like the others, and this class applies no length limit to
	 * any string slot.
	 */
	public String getUcfCauseTypeVch2551() {
		return ucfCauseTypeVch2551;
	}

	public void setUcfCauseTypeVch2551(String ucfCauseTypeVch2551) {
		this.ucfCauseTypeVch2551 = ucfCauseTypeVch2551;
	}

	public String getUcfCauseTypeVch2552() {
		return ucfCauseTypeVch2552;
	}

	public void setUcfCauseTypeVch2552(String ucfCauseTypeVch2552) {
		this.ucfCauseTypeVch2552 = ucfCauseTypeVch2552;
	}

	public String getUcfCauseTypeVch2553() {
		return ucfCauseTypeVch2553;
	}

	public void setUcfCauseTypeVch2553(String ucfCauseTypeVch2553) {
		this.ucfCauseTypeVch2553 = ucfCauseTypeVch2553;
	}

	public String getUcfCauseTypeVch40001() {
		return ucfCauseTypeVch40001;
	}

	public void setUcfCauseTypeVch40001(String ucfCauseTypeVch40001) {
		this.ucfCauseTypeVch40001 = ucfCauseTypeVch40001;
	}

	public String getUcfCauseTypeVch40002() {
		return ucfCauseTypeVch40002;
	}

	public void setUcfCauseTypeVch40002(String ucfCauseTypeVch40002) {
		this.ucfCauseTypeVch40002 = ucfCauseTypeVch40002;
	}

}

/*
 * Holds one defect type record as a plain mutable bean: a composite DefectTypeDefId key, a
 * ProcessTypeDef reference, a description, two Boolean flags and a long run of ucfDefectType*
 * slots typed String, Character, BigDecimal and Date. Two constructors fill fixed subsets of
 * fields and leave every other field null. The rest is set one field at a time through setters
 * that store the argument as given, with no validation, copying or cross-field checks. The class
 * does not override equals or hashCode, so two instances holding equal ids still compare by object
 * identity. Java serialization of an instance also writes the processTypeDef object, so
 * ProcessTypeDef must be Serializable for that to succeed.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.ProcessTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DefectTypeDef implements Serializable {

	/**
	 * Composite key whose processType part is a plain String held apart from processTypeDef below;
	 * no code in this class keeps the two in step.
	 */
	private DefectTypeDefId id;
	/**
	 * Object reference rather than a key value, changed only through the constructors or
	 * setProcessTypeDef.
	 */
	private ProcessTypeDef processTypeDef;
	/**
	 * updtUserid, timeStamp and lastAction are filled by both argument constructors; after the
	 * no-arg constructor they stay null until their setters run.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed Boolean, so it can be null: it stays null after the no-arg and six-argument
	 * constructors unless setObsoleteRecordFlag is called.
	 */
	private Boolean obsoleteRecordFlag;
	private String defectDesc;
	/**
	 * Vch1, Flag1 and Flag2 are the only ucfDefectType* fields the eleven-argument constructor
	 * sets; every other ucfDefectType* field starts null and changes only through its own setter.
	 */
	private String ucfDefectTypeVch1;
	private Character ucfDefectTypeFlag1;
	private Character ucfDefectTypeFlag2;
	/**
	 * Set by both argument constructors, though a caller may still pass null.
	 */
	private Boolean approvedFlag;
	private String ucfDefectTypeVch2;
	private String ucfDefectTypeVch3;
	private String ucfDefectTypeVch4;
	private String ucfDefectTypeVch5;
	private String ucfDefectTypeVch6;
	private String ucfDefectTypeVch7;
	private String ucfDefectTypeVch8;
	private String ucfDefectTypeVch9;
	private String ucfDefectTypeVch10;
	private String ucfDefectTypeVch11;
	private String ucfDefectTypeVch12;
	private String ucfDefectTypeVch13;
	private String ucfDefectTypeVch14;
	private String ucfDefectTypeVch15;
	/**
	 * BigDecimal values are immutable, so handing out the stored reference does not let a caller
	 * change the value held here.
	 */
	private BigDecimal ucfDefectTypeNum1;
	private BigDecimal ucfDefectTypeNum2;
	private BigDecimal ucfDefectTypeNum3;
	private BigDecimal ucfDefectTypeNum4;
	private BigDecimal ucfDefectTypeNum5;
	/**
	 * Unlike the BigDecimal fields, Date objects are mutable and are stored and returned by
	 * reference, so a caller that modifies one changes this entity's value too.
	 */
	private Date ucfDefectTypeDate1;
	private Date ucfDefectTypeDate2;
	private Date ucfDefectTypeDate3;
	private Date ucfDefectTypeDate4;
	private Date ucfDefectTypeDate5;
	/**
	 * Flags 3 to 5 are never set by a constructor, unlike Flag1 and Flag2.
	 */
	private Character ucfDefectTypeFlag3;
	private Character ucfDefectTypeFlag4;
	private Character ucfDefectTypeFlag5;
	/**
	 * The 2551 to 2553 and 40001 to 40002 Strings follow the same setter-only pattern, and nothing
	 * in this class limits their length.
	 */
	private String ucfDefectTypeVch2551;
	private String ucfDefectTypeVch2552;
	private String ucfDefectTypeVch2553;
	private String ucfDefectTypeVch40001;
	private String ucfDefectTypeVch40002;

	/**
	 * Leaves every field null; all state then arrives through setters.
	 */
	public DefectTypeDef() {
	}

	/**
	 * Fills id, processTypeDef, updtUserid, timeStamp, lastAction and approvedFlag;
	 * obsoleteRecordFlag, defectDesc and all ucfDefectType* fields stay null.
	 */
	public DefectTypeDef(DefectTypeDefId id, ProcessTypeDef processTypeDef, String updtUserid, Date timeStamp,
			String lastAction, Boolean approvedFlag) {
		this.id = id;
		this.processTypeDef = processTypeDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.approvedFlag = approvedFlag;
	}

	/**
	 * Same as the six-argument form plus obsoleteRecordFlag, defectDesc, ucfDefectTypeVch1 and the
	 * first two flags; approvedFlag moves to the last position here, so positional calls must keep
	 * that order.
	 */
	public DefectTypeDef(DefectTypeDefId id, ProcessTypeDef processTypeDef, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag, String defectDesc, String ucfDefectTypeVch1,
			Character ucfDefectTypeFlag1, Character ucfDefectTypeFlag2, Boolean approvedFlag) {
		this.id = id;
		this.processTypeDef = processTypeDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.defectDesc = defectDesc;
		this.ucfDefectTypeVch1 = ucfDefectTypeVch1;
		this.ucfDefectTypeFlag1 = ucfDefectTypeFlag1;
		this.ucfDefectTypeFlag2 = ucfDefectTypeFlag2;
		this.approvedFlag = approvedFlag;
	}

	/**
	 * Returns the stored key itself, not a copy; DefectTypeDefId has public setters, so changing
	 * the returned object changes this entity's key in place.
	 */
	public DefectTypeDefId getId() {
		return this.id;
	}

	public void setId(DefectTypeDefId id) {
		this.id = id;
	}

	public ProcessTypeDef getProcessTypeDef() {
		return this.processTypeDef;
	}

	/**
	 * Replaces only the reference; id.processType is left as it was.
	 */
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
	 * Returns the same Date object held in the field, so mutating it alters this entity.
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
	 * May return null; unboxing the result straight into a boolean then throws
	 * NullPointerException, so check for null or compare with Boolean.TRUE.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getDefectDesc() {
		return this.defectDesc;
	}

	public void setDefectDesc(String defectDesc) {
		this.defectDesc = defectDesc;
	}

	public String getUcfDefectTypeVch1() {
		return this.ucfDefectTypeVch1;
	}

	public void setUcfDefectTypeVch1(String ucfDefectTypeVch1) {
		this.ucfDefectTypeVch1 = ucfDefectTypeVch1;
	}

	public Character getUcfDefectTypeFlag1() {
		return this.ucfDefectTypeFlag1;
	}

	public void setUcfDefectTypeFlag1(Character ucfDefectTypeFlag1) {
		this.ucfDefectTypeFlag1 = ucfDefectTypeFlag1;
	}

	public Character getUcfDefectTypeFlag2() {
		return this.ucfDefectTypeFlag2;
	}

	public void setUcfDefectTypeFlag2(Character ucfDefectTypeFlag2) {
		this.ucfDefectTypeFlag2 = ucfDefectTypeFlag2;
	}

	/**
	 * Same null rule as getObsoleteRecordFlag, since a constructor caller or setApprovedFlag may
	 * have stored null.
	 */
	public Boolean getApprovedFlag() {
		return this.approvedFlag;
	}

	public void setApprovedFlag(Boolean approvedFlag) {
		this.approvedFlag = approvedFlag;
	}

	public String getUcfDefectTypeVch2() {
		return this.ucfDefectTypeVch2;
	}

	public void setUcfDefectTypeVch2(String ucfDefectTypeVch2) {
		this.ucfDefectTypeVch2 = ucfDefectTypeVch2;
	}

	public String getUcfDefectTypeVch3() {
		return this.ucfDefectTypeVch3;
	}

	public void setUcfDefectTypeVch3(String ucfDefectTypeVch3) {
		this.ucfDefectTypeVch3 = ucfDefectTypeVch3;
	}

	public String getUcfDefectTypeVch4() {
		return this.ucfDefectTypeVch4;
	}

	public void setUcfDefectTypeVch4(String ucfDefectTypeVch4) {
		this.ucfDefectTypeVch4 = ucfDefectTypeVch4;
	}

	public String getUcfDefectTypeVch5() {
		return this.ucfDefectTypeVch5;
	}

	public void setUcfDefectTypeVch5(String ucfDefectTypeVch5) {
		this.ucfDefectTypeVch5 = ucfDefectTypeVch5;
	}

	public String getUcfDefectTypeVch6() {
		return this.ucfDefectTypeVch6;
	}

	public void setUcfDefectTypeVch6(String ucfDefectTypeVch6) {
		this.ucfDefectTypeVch6 = ucfDefectTypeVch6;
	}

	public String getUcfDefectTypeVch7() {
		return this.ucfDefectTypeVch7;
	}

	public void setUcfDefectTypeVch7(String ucfDefectTypeVch7) {
		this.ucfDefectTypeVch7 = ucfDefectTypeVch7;
	}

	public String getUcfDefectTypeVch8() {
		return this.ucfDefectTypeVch8;
	}

	public void setUcfDefectTypeVch8(String ucfDefectTypeVch8) {
		this.ucfDefectTypeVch8 = ucfDefectTypeVch8;
	}

	public String getUcfDefectTypeVch9() {
		return this.ucfDefectTypeVch9;
	}

	public void setUcfDefectTypeVch9(String ucfDefectTypeVch9) {
		this.ucfDefectTypeVch9 = ucfDefectTypeVch9;
	}

	public String getUcfDefectTypeVch10() {
		return this.ucfDefectTypeVch10;
	}

	public void setUcfDefectTypeVch10(String ucfDefectTypeVch10) {
		this.ucfDefectTypeVch10 = ucfDefectTypeVch10;
	}

	public String getUcfDefectTypeVch11() {
		return this.ucfDefectTypeVch11;
	}

	public void setUcfDefectTypeVch11(String ucfDefectTypeVch11) {
		this.ucfDefectTypeVch11 = ucfDefectTypeVch11;
	}

	public String getUcfDefectTypeVch12() {
		return this.ucfDefectTypeVch12;
	}

	public void setUcfDefectTypeVch12(String ucfDefectTypeVch12) {
		this.ucfDefectTypeVch12 = ucfDefectTypeVch12;
	}

	public String getUcfDefectTypeVch13() {
		return this.ucfDefectTypeVch13;
	}

	public void setUcfDefectTypeVch13(String ucfDefectTypeVch13) {
		this.ucfDefectTypeVch13 = ucfDefectTypeVch13;
	}

	public String getUcfDefectTypeVch14() {
		return this.ucfDefectTypeVch14;
	}

	public void setUcfDefectTypeVch14(String ucfDefectTypeVch14) {
		this.ucfDefectTypeVch14 = ucfDefectTypeVch14;
	}

	public String getUcfDefectTypeVch15() {
		return this.ucfDefectTypeVch15;
	}

	public void setUcfDefectTypeVch15(String ucfDefectTypeVch15) {
		this.ucfDefectTypeVch15 = ucfDefectTypeVch15;
	}

	/**
	 * Returns the BigDecimal with the scale it was set with; BigDecimal.equals also compares
	 * scale, so 1.0 and 1.00 differ there while compareTo treats them as equal.
	 */
	public BigDecimal getUcfDefectTypeNum1() {
		return this.ucfDefectTypeNum1;
	}

	public void setUcfDefectTypeNum1(BigDecimal ucfDefectTypeNum1) {
		this.ucfDefectTypeNum1 = ucfDefectTypeNum1;
	}

	public BigDecimal getUcfDefectTypeNum2() {
		return this.ucfDefectTypeNum2;
	}

	public void setUcfDefectTypeNum2(BigDecimal ucfDefectTypeNum2) {
		this.ucfDefectTypeNum2 = ucfDefectTypeNum2;
	}

	public BigDecimal getUcfDefectTypeNum3() {
		return this.ucfDefectTypeNum3;
	}

	public void setUcfDefectTypeNum3(BigDecimal ucfDefectTypeNum3) {
		this.ucfDefectTypeNum3 = ucfDefectTypeNum3;
	}

	public BigDecimal getUcfDefectTypeNum4() {
		return this.ucfDefectTypeNum4;
	}

	public void setUcfDefectTypeNum4(BigDecimal ucfDefectTypeNum4) {
		this.ucfDefectTypeNum4 = ucfDefectTypeNum4;
	}

	public BigDecimal getUcfDefectTypeNum5() {
		return this.ucfDefectTypeNum5;
	}

	public void setUcfDefectTypeNum5(BigDecimal ucfDefectTypeNum5) {
		this.ucfDefectTypeNum5 = ucfDefectTypeNum5;
	}

	/**
	 * This and the other Date getters down to Date5 hand out the live object, like getTimeStamp.
	 */
	public Date getUcfDefectTypeDate1() {
		return this.ucfDefectTypeDate1;
	}

	public void setUcfDefectTypeDate1(Date ucfDefectTypeDate1) {
		this.ucfDefectTypeDate1 = ucfDefectTypeDate1;
	}

	public Date getUcfDefectTypeDate2() {
		return this.ucfDefectTypeDate2;
	}

	public void setUcfDefectTypeDate2(Date ucfDefectTypeDate2) {
		this.ucfDefectTypeDate2 = ucfDefectTypeDate2;
	}

	public Date getUcfDefectTypeDate3() {
		return this.ucfDefectTypeDate3;
	}

	public void setUcfDefectTypeDate3(Date ucfDefectTypeDate3) {
		this.ucfDefectTypeDate3 = ucfDefectTypeDate3;
	}

	public Date getUcfDefectTypeDate4() {
		return this.ucfDefectTypeDate4;
	}

	public void setUcfDefectTypeDate4(Date ucfDefectTypeDate4) {
		this.ucfDefectTypeDate4 = ucfDefectTypeDate4;
	}

	public Date getUcfDefectTypeDate5() {
		return this.ucfDefectTypeDate5;
	}

	public void setUcfDefectTypeDate5(Date ucfDefectTypeDate5) {
		this.ucfDefectTypeDate5 = ucfDefectTypeDate5;
	}

	public Character getUcfDefectTypeFlag3() {
		return this.ucfDefectTypeFlag3;
	}

	public void setUcfDefectTypeFlag3(Character ucfDefectTypeFlag3) {
		this.ucfDefectTypeFlag3 = ucfDefectTypeFlag3;
	}

	public Character getUcfDefectTypeFlag4() {
		return this.ucfDefectTypeFlag4;
	}

	public void setUcfDefectTypeFlag4(Character ucfDefectTypeFlag4) {
		this.ucfDefectTypeFlag4 = ucfDefectTypeFlag4;
	}

	public Character getUcfDefectTypeFlag5() {
		return this.ucfDefectTypeFlag5;
	}

	public void setUcfDefectTypeFlag5(Character ucfDefectTypeFlag5) {
		this.ucfDefectTypeFlag5 = ucfDefectTypeFlag5;
	}

	public String getUcfDefectTypeVch2551() {
		return this.ucfDefectTypeVch2551;
	}

	public void setUcfDefectTypeVch2551(String ucfDefectTypeVch2551) {
		this.ucfDefectTypeVch2551 = ucfDefectTypeVch2551;
	}

	public String getUcfDefectTypeVch2552() {
		return this.ucfDefectTypeVch2552;
	}

	public void setUcfDefectTypeVch2552(String ucfDefectTypeVch2552) {
		this.ucfDefectTypeVch2552 = ucfDefectTypeVch2552;
	}

	public String getUcfDefectTypeVch2553() {
		return this.ucfDefectTypeVch2553;
	}

	public void setUcfDefectTypeVch2553(String ucfDefectTypeVch2553) {
		this.ucfDefectTypeVch2553 = ucfDefectTypeVch2553;
	}

	public String getUcfDefectTypeVch40001() {
		return this.ucfDefectTypeVch40001;
	}

	public void setUcfDefectTypeVch40001(String ucfDefectTypeVch40001) {
		this.ucfDefectTypeVch40001 = ucfDefectTypeVch40001;
	}

	public String getUcfDefectTypeVch40002() {
		return this.ucfDefectTypeVch40002;
	}

	/**
	 * Like every setter in this class, it accepts null and overwrites the previous value without
	 * checks.
	 */
	public void setUcfDefectTypeVch40002(String ucfDefectTypeVch40002) {
		this.ucfDefectTypeVch40002 = ucfDefectTypeVch40002;
	}

}

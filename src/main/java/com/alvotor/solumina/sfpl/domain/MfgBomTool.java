/*
 * Holds the data of one tool entry under a bill-of-materials id as a mutable, serializable bean,
 * linked to project, program, work location, unit type, revision and line-number objects and keyed
 * by a composite MfgBomToolId. Every field is read and written only through a plain getter and
 * setter, with no checks, conversions or derived values, so callers read back exactly what was
 * stored. Two constructors fill different subsets of fields and leave the rest null. No equals or
 * hashCode is declared in this class, so two instances with equal ids are still distinct objects
 * in sets and maps.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MfgBomTool implements Serializable {

	// Fields

	private MfgBomToolId id;

	/**
	 * The related reference objects here are not set by the minimal constructor. mfgBomRev is set
	 * by neither constructor, so it stays null until setMfgBomRev runs.
	 */
	private ProjectDef projectDef;
	private MfgBomRev mfgBomRev;
	private ProgramDef programDef;
	private WorkLocDef workLocDef;
	/**
	 * item is the only reference object that both non-default constructors assign.
	 */
	private ItemDescMasterAll item;
	private UnitTypeDef unitTypeDef;
	/**
	 * qty can be null, and nothing here checks its sign or scale, so zero, negative or null
	 * quantities are stored as given.
	 */
	private BigDecimal qty;
	/**
	 * Both non-default constructors assign these boxed flags, but the default constructor leaves
	 * them null. Unboxing a null one, as in if (getSerialFlag()), throws NullPointerException.
	 */
	private Boolean serialFlag;
	private Boolean expFlag;
	private String datasource;
	/**
	 * Effectivity is kept twice, as these strings and as the two dates below. No code links each
	 * pair, so setting effFrom leaves effFromDate as it was, and the reverse.
	 */
	private String effFrom;
	private String effThru;
	private Date effFromDate;
	private Date effThruDate;
	private String itemNotes;
	/**
	 * mfgBomRevLineNo and bomLineId are parameters of neither constructor, so only their setters
	 * fill them.
	 */
	private MfgBomRevLineNo mfgBomRevLineNo;
	private String bomLineId;
	/**
	 * The ucfMbom block holds fifteen Vch strings, five BigDecimal numbers, five dates and five
	 * Character flags, plus ucfMbomVch2551 to ucfMbomVch2553, ucfMbomVch40001 and ucfMbomVch40002.
	 * All of them are nullable and passed through unchanged.
	 */
	private String ucfMbomVch1;
	private String ucfMbomVch2;
	private String ucfMbomVch3;
	private String ucfMbomVch4;
	private String ucfMbomVch5;
	private String ucfMbomVch6;
	private String ucfMbomVch7;
	private String ucfMbomVch8;
	private String ucfMbomVch9;
	private String ucfMbomVch10;
	private String ucfMbomVch11;
	private String ucfMbomVch12;
	private String ucfMbomVch13;
	private String ucfMbomVch14;
	private String ucfMbomVch15;
	private BigDecimal ucfMbomNum1;
	private BigDecimal ucfMbomNum2;
	private BigDecimal ucfMbomNum3;
	private BigDecimal ucfMbomNum4;
	private BigDecimal ucfMbomNum5;
	private Date ucfMbomDate1;
	private Date ucfMbomDate2;
	private Date ucfMbomDate3;
	private Date ucfMbomDate4;
	private Date ucfMbomDate5;
	/**
	 * These flags are single Character values, not Boolean, so what they mean depends on which
	 * characters callers store and compare.
	 */
	private Character ucfMbomFlag1;
	private Character ucfMbomFlag2;
	private Character ucfMbomFlag3;
	private Character ucfMbomFlag4;
	private Character ucfMbomFlag5;
	private String ucfMbomVch2551;
	private String ucfMbomVch2552;
	private String ucfMbomVch2553;
	private String ucfMbomVch40001;
	private String ucfMbomVch40002;
	/**
	 * obsoleteRecordFlag is assigned by both non-default constructors, but it is still null after
	 * the default one.
	 */
	private Boolean obsoleteRecordFlag;
	private String externalPlmNo;
	/**
	 * updtUserid, timeStamp and lastAction are the last three arguments of both non-default
	 * constructors, in this order. Nothing here refreshes them when other fields change, so
	 * callers must set them on every update.
	 */
	private String updtUserid;
	/**
	 * Like every Date field here, timeStamp holds the caller's object itself. Mutating that Date
	 * elsewhere changes this record.
	 */
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public MfgBomTool() {
	}

	/** minimal constructor */
	public MfgBomTool(MfgBomToolId id, ItemDescMasterAll item,
			Boolean serialFlag, Boolean expFlag, Boolean obsoleteRecordFlag,
			String updtUserid, Date timeStamp, String lastAction) {
		// Assigns only these eight arguments. qty, datasource, the effectivity fields, every
		// reference except item, all ucfMbom values, externalPlmNo and bomLineId stay null.
		this.id = id;
		this.item = item;
		this.serialFlag = serialFlag;
		this.expFlag = expFlag;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public MfgBomTool(MfgBomToolId id, ItemDescMasterAll item,
			BigDecimal qty, Boolean serialFlag, Boolean expFlag,
			String datasource, UnitTypeDef unitTypeDef, String effFrom,
			String effThru, Date effFromDate, Date effThruDate,
			String itemNotes, WorkLocDef workLocDef,
			ProgramDef programDef, ProjectDef projectDef,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			BigDecimal ucfMbomNum1, BigDecimal ucfMbomNum2, BigDecimal ucfMbomNum3,
			BigDecimal ucfMbomNum4, BigDecimal ucfMbomNum5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4,
			Date ucfMbomDate5, Character ucfMbomFlag1, Character ucfMbomFlag2,
			Character ucfMbomFlag3, Character ucfMbomFlag4, Character ucfMbomFlag5,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
			String ucfMbomVch40001, String ucfMbomVch40002,
			Boolean obsoleteRecordFlag, String externalPlmNo,
			String updtUserid, Date timeStamp, String lastAction) {
		// Parameter order differs from field order: qty comes before the flags, unitTypeDef sits
		// between datasource and effFrom, and workLocDef, programDef and projectDef follow
		// itemNotes in reverse field order. Many neighbours share a type, so swapping effFrom and
		// effThru, or two ucfMbomVch arguments, still compiles but stores values in the wrong
		// fields.
		this.id = id;
		this.item = item;
		this.qty = qty;
		this.serialFlag = serialFlag;
		this.expFlag = expFlag;
		this.datasource = datasource;
		this.unitTypeDef = unitTypeDef;
		// The string and Date forms of effectivity are assigned separately from separate
		// arguments. Passing inconsistent pairs is not detected.
		this.effFrom = effFrom;
		this.effThru = effThru;
		this.effFromDate = effFromDate;
		this.effThruDate = effThruDate;
		this.itemNotes = itemNotes;
		this.workLocDef = workLocDef;
		this.programDef = programDef;
		this.projectDef = projectDef;
		this.ucfMbomVch1 = ucfMbomVch1;
		this.ucfMbomVch2 = ucfMbomVch2;
		this.ucfMbomVch3 = ucfMbomVch3;
		this.ucfMbomVch4 = ucfMbomVch4;
		this.ucfMbomVch5 = ucfMbomVch5;
		this.ucfMbomVch6 = ucfMbomVch6;
		this.ucfMbomVch7 = ucfMbomVch7;
		this.ucfMbomVch8 = ucfMbomVch8;
		this.ucfMbomVch9 = ucfMbomVch9;
		this.ucfMbomVch10 = ucfMbomVch10;
		this.ucfMbomVch11 = ucfMbomVch11;
		this.ucfMbomVch12 = ucfMbomVch12;
		this.ucfMbomVch13 = ucfMbomVch13;
		this.ucfMbomVch14 = ucfMbomVch14;
		this.ucfMbomVch15 = ucfMbomVch15;
		this.ucfMbomNum1 = ucfMbomNum1;
		this.ucfMbomNum2 = ucfMbomNum2;
		this.ucfMbomNum3 = ucfMbomNum3;
		this.ucfMbomNum4 = ucfMbomNum4;
		this.ucfMbomNum5 = ucfMbomNum5;
		this.ucfMbomDate1 = ucfMbomDate1;
		this.ucfMbomDate2 = ucfMbomDate2;
		this.ucfMbomDate3 = ucfMbomDate3;
		this.ucfMbomDate4 = ucfMbomDate4;
		this.ucfMbomDate5 = ucfMbomDate5;
		this.ucfMbomFlag1 = ucfMbomFlag1;
		this.ucfMbomFlag2 = ucfMbomFlag2;
		this.ucfMbomFlag3 = ucfMbomFlag3;
		this.ucfMbomFlag4 = ucfMbomFlag4;
		this.ucfMbomFlag5 = ucfMbomFlag5;
		this.ucfMbomVch2551 = ucfMbomVch2551;
		this.ucfMbomVch2552 = ucfMbomVch2552;
		this.ucfMbomVch2553 = ucfMbomVch2553;
		this.ucfMbomVch40001 = ucfMbomVch40001;
		this.ucfMbomVch40002 = ucfMbomVch40002;
		// obsoleteRecordFlag comes after all ucfMbom arguments in the parameter list, even though
		// it is one of the fields the minimal constructor also takes.
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.externalPlmNo = externalPlmNo;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public MfgBomToolId getId() {
		// Returns the stored key object, not a copy, so calling its setters changes this record's
		// key in place.
		return this.id;
	}

	public void setId(MfgBomToolId id) {
		// Accepts null and replaces the whole key.
		this.id = id;
	}

	public ItemDescMasterAll getItem() {
		return this.item;
	}

	public void setItem(ItemDescMasterAll item) {
		this.item = item;
	}

	public BigDecimal getQty() {
		return this.qty;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's reference cannot let the caller change the
	 * quantity later.
	 */
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	/**
	 * Returns null when unset. Boolean.TRUE.equals(getSerialFlag()) treats null as false without
	 * unboxing.
	 */
	public Boolean getSerialFlag() {
		return this.serialFlag;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public Boolean getExpFlag() {
		return this.expFlag;
	}

	public void setExpFlag(Boolean expFlag) {
		this.expFlag = expFlag;
	}

	public String getDatasource() {
		return this.datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getEffFrom() {
		return this.effFrom;
	}

	public void setEffFrom(String effFrom) {
		this.effFrom = effFrom;
	}

	public String getEffThru() {
		return this.effThru;
	}

	public void setEffThru(String effThru) {
		this.effThru = effThru;
	}

	/**
	 * Returns the stored Date object, so calling setTime on the result alters this record's
	 * effectivity date.
	 */
	public Date getEffFromDate() {
		return this.effFromDate;
	}

	/**
	 * Keeps the caller's Date object, so the caller's later edits to it show through this getter.
	 */
	public void setEffFromDate(Date effFromDate) {
		this.effFromDate = effFromDate;
	}

	public Date getEffThruDate() {
		return this.effThruDate;
	}

	public void setEffThruDate(Date effThruDate) {
		this.effThruDate = effThruDate;
	}

	public String getItemNotes() {
		return this.itemNotes;
	}

	public void setItemNotes(String itemNotes) {
		this.itemNotes = itemNotes;
	}

	public String getUcfMbomVch1() {
		return this.ucfMbomVch1;
	}

	public void setUcfMbomVch1(String ucfMbomVch1) {
		this.ucfMbomVch1 = ucfMbomVch1;
	}

	public String getUcfMbomVch2() {
		return this.ucfMbomVch2;
	}

	public void setUcfMbomVch2(String ucfMbomVch2) {
		this.ucfMbomVch2 = ucfMbomVch2;
	}

	public String getUcfMbomVch3() {
		return this.ucfMbomVch3;
	}

	public void setUcfMbomVch3(String ucfMbomVch3) {
		this.ucfMbomVch3 = ucfMbomVch3;
	}

	public String getUcfMbomVch4() {
		return this.ucfMbomVch4;
	}

	public void setUcfMbomVch4(String ucfMbomVch4) {
		this.ucfMbomVch4 = ucfMbomVch4;
	}

	public String getUcfMbomVch5() {
		return this.ucfMbomVch5;
	}

	public void setUcfMbomVch5(String ucfMbomVch5) {
		this.ucfMbomVch5 = ucfMbomVch5;
	}

	public String getUcfMbomVch6() {
		return this.ucfMbomVch6;
	}

	public void setUcfMbomVch6(String ucfMbomVch6) {
		this.ucfMbomVch6 = ucfMbomVch6;
	}

	public String getUcfMbomVch7() {
		return this.ucfMbomVch7;
	}

	public void setUcfMbomVch7(String ucfMbomVch7) {
		this.ucfMbomVch7 = ucfMbomVch7;
	}

	public String getUcfMbomVch8() {
		return this.ucfMbomVch8;
	}

	public void setUcfMbomVch8(String ucfMbomVch8) {
		this.ucfMbomVch8 = ucfMbomVch8;
	}

	public String getUcfMbomVch9() {
		return this.ucfMbomVch9;
	}

	public void setUcfMbomVch9(String ucfMbomVch9) {
		this.ucfMbomVch9 = ucfMbomVch9;
	}

	public String getUcfMbomVch10() {
		return this.ucfMbomVch10;
	}

	public void setUcfMbomVch10(String ucfMbomVch10) {
		this.ucfMbomVch10 = ucfMbomVch10;
	}

	public String getUcfMbomVch11() {
		return this.ucfMbomVch11;
	}

	public void setUcfMbomVch11(String ucfMbomVch11) {
		this.ucfMbomVch11 = ucfMbomVch11;
	}

	public String getUcfMbomVch12() {
		return this.ucfMbomVch12;
	}

	public void setUcfMbomVch12(String ucfMbomVch12) {
		this.ucfMbomVch12 = ucfMbomVch12;
	}

	public String getUcfMbomVch13() {
		return this.ucfMbomVch13;
	}

	public void setUcfMbomVch13(String ucfMbomVch13) {
		this.ucfMbomVch13 = ucfMbomVch13;
	}

	public String getUcfMbomVch14() {
		return this.ucfMbomVch14;
	}

	public void setUcfMbomVch14(String ucfMbomVch14) {
		this.ucfMbomVch14 = ucfMbomVch14;
	}

	public String getUcfMbomVch15() {
		return this.ucfMbomVch15;
	}

	public void setUcfMbomVch15(String ucfMbomVch15) {
		this.ucfMbomVch15 = ucfMbomVch15;
	}

	public BigDecimal getUcfMbomNum1() {
		return this.ucfMbomNum1;
	}

	public void setUcfMbomNum1(BigDecimal ucfMbomNum1) {
		this.ucfMbomNum1 = ucfMbomNum1;
	}

	public BigDecimal getUcfMbomNum2() {
		return this.ucfMbomNum2;
	}

	public void setUcfMbomNum2(BigDecimal ucfMbomNum2) {
		this.ucfMbomNum2 = ucfMbomNum2;
	}

	public BigDecimal getUcfMbomNum3() {
		return this.ucfMbomNum3;
	}

	public void setUcfMbomNum3(BigDecimal ucfMbomNum3) {
		this.ucfMbomNum3 = ucfMbomNum3;
	}

	public BigDecimal getUcfMbomNum4() {
		return this.ucfMbomNum4;
	}

	public void setUcfMbomNum4(BigDecimal ucfMbomNum4) {
		this.ucfMbomNum4 = ucfMbomNum4;
	}

	public BigDecimal getUcfMbomNum5() {
		return this.ucfMbomNum5;
	}

	public void setUcfMbomNum5(BigDecimal ucfMbomNum5) {
		this.ucfMbomNum5 = ucfMbomNum5;
	}

	public Date getUcfMbomDate1() {
		return this.ucfMbomDate1;
	}

	public void setUcfMbomDate1(Date ucfMbomDate1) {
		this.ucfMbomDate1 = ucfMbomDate1;
	}

	public Date getUcfMbomDate2() {
		return this.ucfMbomDate2;
	}

	public void setUcfMbomDate2(Date ucfMbomDate2) {
		this.ucfMbomDate2 = ucfMbomDate2;
	}

	public Date getUcfMbomDate3() {
		return this.ucfMbomDate3;
	}

	public void setUcfMbomDate3(Date ucfMbomDate3) {
		this.ucfMbomDate3 = ucfMbomDate3;
	}

	public Date getUcfMbomDate4() {
		return this.ucfMbomDate4;
	}

	public void setUcfMbomDate4(Date ucfMbomDate4) {
		this.ucfMbomDate4 = ucfMbomDate4;
	}

	public Date getUcfMbomDate5() {
		return this.ucfMbomDate5;
	}

	public void setUcfMbomDate5(Date ucfMbomDate5) {
		this.ucfMbomDate5 = ucfMbomDate5;
	}

	/**
	 * May return null, which unboxing to char turns into a NullPointerException.
	 */
	public Character getUcfMbomFlag1() {
		return this.ucfMbomFlag1;
	}

	public void setUcfMbomFlag1(Character ucfMbomFlag1) {
		this.ucfMbomFlag1 = ucfMbomFlag1;
	}

	public Character getUcfMbomFlag2() {
		return this.ucfMbomFlag2;
	}

	public void setUcfMbomFlag2(Character ucfMbomFlag2) {
		this.ucfMbomFlag2 = ucfMbomFlag2;
	}

	public Character getUcfMbomFlag3() {
		return this.ucfMbomFlag3;
	}

	public void setUcfMbomFlag3(Character ucfMbomFlag3) {
		this.ucfMbomFlag3 = ucfMbomFlag3;
	}

	public Character getUcfMbomFlag4() {
		return this.ucfMbomFlag4;
	}

	public void setUcfMbomFlag4(Character ucfMbomFlag4) {
		this.ucfMbomFlag4 = ucfMbomFlag4;
	}

	public Character getUcfMbomFlag5() {
		return this.ucfMbomFlag5;
	}

	public void setUcfMbomFlag5(Character ucfMbomFlag5) {
		this.ucfMbomFlag5 = ucfMbomFlag5;
	}

	public String getUcfMbomVch2551() {
		return this.ucfMbomVch2551;
	}

	public void setUcfMbomVch2551(String ucfMbomVch2551) {
		this.ucfMbomVch2551 = ucfMbomVch2551;
	}

	public String getUcfMbomVch2552() {
		return this.ucfMbomVch2552;
	}

	public void setUcfMbomVch2552(String ucfMbomVch2552) {
		this.ucfMbomVch2552 = ucfMbomVch2552;
	}

	public String getUcfMbomVch2553() {
		return this.ucfMbomVch2553;
	}

	public void setUcfMbomVch2553(String ucfMbomVch2553) {
		this.ucfMbomVch2553 = ucfMbomVch2553;
	}

	public String getUcfMbomVch40001() {
		return this.ucfMbomVch40001;
	}

	public void setUcfMbomVch40001(String ucfMbomVch40001) {
		this.ucfMbomVch40001 = ucfMbomVch40001;
	}

	public String getUcfMbomVch40002() {
		return this.ucfMbomVch40002;
	}

	public void setUcfMbomVch40002(String ucfMbomVch40002) {
		this.ucfMbomVch40002 = ucfMbomVch40002;
	}

	/**
	 * Null after the default constructor unless set, so test it without unboxing.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the shared Date held in timeStamp, not a copy.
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

	public UnitTypeDef getUnitTypeDef() {
		return this.unitTypeDef;
	}

	public void setUnitTypeDef(UnitTypeDef unitTypeDef) {
		this.unitTypeDef = unitTypeDef;
	}

	public ProjectDef getProjectDef() {
		return this.projectDef;
	}

	public void setProjectDef(ProjectDef projectDef) {
		this.projectDef = projectDef;
	}

	/**
	 * Returns null unless setMfgBomRev was called, since neither constructor sets this field.
	 */
	public MfgBomRev getMfgBomRev() {
		return this.mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRev mfgBomRev) {
		this.mfgBomRev = mfgBomRev;
	}

	public ProgramDef getProgramDef() {
		return this.programDef;
	}

	public void setProgramDef(ProgramDef programDef) {
		this.programDef = programDef;
	}

	public WorkLocDef getWorkLocDef() {
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	/**
	 * Returns null unless setMfgBomRevLineNo was called, since neither constructor sets this
	 * field.
	 */
	public MfgBomRevLineNo getMfgBomRevLineNo() {
		return this.mfgBomRevLineNo;
	}

	public void setMfgBomRevLineNo(MfgBomRevLineNo mfgBomRevLineNo) {
		this.mfgBomRevLineNo = mfgBomRevLineNo;
	}

	/**
	 * Returns null unless setBomLineId was called, since neither constructor sets this field.
	 */
	public String getBomLineId() {
		return this.bomLineId;
	}

	public void setBomLineId(String bomLineId) {
		this.bomLineId = bomLineId;
	}

}

/*
 * A serializable bean that holds one record: an identifier object, links to related domain
 * objects, text, number, date and flag attributes, and a set of related entries. Each getter
 * returns the field itself and each setter stores the given reference. Neither does any check,
 * conversion or copy, so a Date, Set or linked object handed out is the same instance the bean
 * keeps. No call order is needed, and the bean holds no state beyond its own fields. Only the two
 * constructors, the auditFlag default and the set default give fields a value. Any field that none
 * of them sets stays null until its setter is called.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.DcVariableDef;
import com.alvotor.solumina.sffnd.domain.StdDatcolTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfsqa.domain.ValidResultTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Java serialization writes every non-transient field. Any linked object or set element stored
 * here must therefore be serializable itself, or writing this object throws
 * NotSerializableException.
 */
public class OperDatCol implements Serializable {

	// Fields
	private OperDatColId id;
	/**
	 * The links to other domain objects start as null. Only operDesc is set by a constructor.
	 * Callers that follow alterationDesc, uomDef, certDef or dcVariableDef must expect null.
	 */
	private AlterationDesc alterationDesc;
	private OperDesc operDesc;
	private StdDatcolTypeDef stdDatcolTypeDef;
	private UomDef uomDef;
	private CertDef certDef;
	private DcVariableDef dcVariableDef;
	/**
	 * Plain strings with no format check. Nothing here keeps them consistent with operDesc or with
	 * the identifier object.
	 */
	private String operNo;
	private String stepNo;
	/**
	 * The update user and timestamp are stored as given. Nothing in this class fills them in on
	 * change, so callers must set both whenever they modify the record.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * The limits and target are kept as text, not numbers. Comparing a value against them means
	 * parsing first, and a null or non-numeric string must be handled there. For example, a
	 * lowerLimit of "1.5" and an upperLimit of "2.0" compare correctly only after conversion to
	 * numbers.
	 */
	private String upperLimit;
	private String lowerLimit;
	private String targetValue;
	private String datColTitle;
	/**
	 * altCount is held as a BigDecimal, with no increment logic here. Any counting is up to the
	 * caller.
	 */
	private BigDecimal altCount;
	private String blockId;
	private String refId;
	/**
	 * A BigDecimal that can be null. Code that sorts by it must handle null and compare with
	 * compareTo. With equals, 1.0 and 1.00 differ because their scales differ.
	 */
	private BigDecimal displayLineNo;
	private String orientationFlag;
	/**
	 * These flags use the Boolean wrapper, so a third state, null, is possible. Writing if
	 * (getCrossOrderFlag()) on a null value throws NullPointerException when it unboxes, so
	 * Boolean.TRUE.equals(...) is the null-tolerant test.
	 */
	private Boolean crossOrderFlag;
	private Boolean optionalFlag;
	/**
	 * Stored as a BigDecimal with no range check. Zero, a negative value or a fraction is accepted
	 * as is, and this class applies no rounding to the limits.
	 */
	private BigDecimal numDecimalDigits;
	private Boolean calcDcFlag;
	private Boolean suspectFlag;
	/**
	 * The custom fields are 15 strings here, 5 BigDecimals, 5 Dates, 5 Characters and 5 more
	 * strings further down. None is read or written by any other method in this class.
	 */
	private String ucfOperDcVch1;
	private String ucfOperDcVch2;
	private String ucfOperDcVch3;
	private String ucfOperDcVch4;
	private String ucfOperDcVch5;
	private String ucfOperDcVch6;
	private String ucfOperDcVch7;
	private String ucfOperDcVch8;
	private String ucfOperDcVch9;
	private String ucfOperDcVch10;
	private String ucfOperDcVch11;
	private String ucfOperDcVch12;
	private String ucfOperDcVch13;
	private String ucfOperDcVch14;
	private String ucfOperDcVch15;
	private BigDecimal ucfOperDcNum1;
	private BigDecimal ucfOperDcNum2;
	private BigDecimal ucfOperDcNum3;
	private BigDecimal ucfOperDcNum4;
	private BigDecimal ucfOperDcNum5;
	/**
	 * The Date fields are mutable objects stored by reference. Changing a returned Date changes
	 * the value held in this bean.
	 */
	private Date ucfOperDcDate1;
	private Date ucfOperDcDate2;
	private Date ucfOperDcDate3;
	private Date ucfOperDcDate4;
	private Date ucfOperDcDate5;
	/**
	 * Single-character flags that can be null. Callers read them as Character, and unboxing a null
	 * throws.
	 */
	private Character ucfOperDcFlag1;
	private Character ucfOperDcFlag2;
	private Character ucfOperDcFlag3;
	private Character ucfOperDcFlag4;
	private Character ucfOperDcFlag5;
	private String ucfOperDcVch2551;
	private String ucfOperDcVch2552;
	private String ucfOperDcVch2553;
	private String ucfOperDcVch40001;
	private String ucfOperDcVch40002;
	private String slideEmbeddedRefId;
	private String slideId;
	/**
	 * Starts as FALSE under both constructors, so a new object never reports null here unless
	 * setAuditFlag(null) is called.
	 */
	private Boolean auditFlag = Boolean.FALSE;
	/**
	 * A raw Set, so the compiler does not check what kind of element is added. It starts empty
	 * rather than null, and the initial capacity of 0 only sizes the backing table, which grows on
	 * the first add.
	 */
	private Set operDcFormulaDescs = new HashSet(0);
	private ValidResultTypeDef validResultTypeDef;

	/**
	 * templateFile and templateUpdateCount are independent fields. Setting one never changes the
	 * other, so a caller that replaces the file must also update the count.
	 */
	private MmObject templateFile;
	private BigDecimal templateUpdateCount;


	/** default constructor */
	public OperDatCol() {
	}

	/** minimal constructor */
	public OperDatCol(OperDatColId id, OperDesc operDesc, String updtUserid,
			Date timeStamp, String refId, String orientationFlag,
			Boolean crossOrderFlag, Boolean calcDcFlag) {
		// The minimal constructor sets eight fields from its arguments with no null checks. A null
		// id or operDesc passed in is kept as null, and every other field keeps its default.
		this.id = id;
		this.operDesc = operDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.refId = refId;
		this.orientationFlag = orientationFlag;
		this.crossOrderFlag = crossOrderFlag;
		this.calcDcFlag = calcDcFlag;
	}

	// Property accessors

	public OperDatColId getId() {
		return this.id;
	}

	public void setId(OperDatColId id) {
		this.id = id;
	}

	public AlterationDesc getAlterationDesc() {
		return this.alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc) {
		this.alterationDesc = alterationDesc;
	}

	public OperDesc getOperDesc() {
		return this.operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
	}

	public UomDef getUomDef() {
		return this.uomDef;
	}

	public void setUomDef(UomDef uomDef) {
		this.uomDef = uomDef;
	}

	public CertDef getCertDef() {
		return this.certDef;
	}

	public void setCertDef(CertDef certDef) {
		this.certDef = certDef;
	}

	public DcVariableDef getDcVariableDef() {
		return this.dcVariableDef;
	}

	public void setDcVariableDef(DcVariableDef dcVariableDef) {
		this.dcVariableDef = dcVariableDef;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public String getStepNo() {
		return this.stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date instance itself, not a copy.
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

	public String getUpperLimit() {
		return this.upperLimit;
	}

	/**
	 * No check that upperLimit is at least lowerLimit, and no check that either parses as a
	 * number. The two setters can be called in either order.
	 */
	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getLowerLimit() {
		return this.lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public String getTargetValue() {
		return this.targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	public String getDatColTitle() {
		return this.datColTitle;
	}

	public void setDatColTitle(String datColTitle) {
		this.datColTitle = datColTitle;
	}

	public BigDecimal getAltCount() {
		return this.altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		this.altCount = altCount;
	}

	public String getBlockId() {
		return this.blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public BigDecimal getDisplayLineNo() {
		return this.displayLineNo;
	}

	public void setDisplayLineNo(BigDecimal displayLineNo) {
		this.displayLineNo = displayLineNo;
	}

	public String getOrientationFlag() {
		return this.orientationFlag;
	}

	public void setOrientationFlag(String orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	/**
	 * May return null when the default constructor was used and the setter was never called.
	 */
	public Boolean getCrossOrderFlag() {
		return this.crossOrderFlag;
	}

	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	public Boolean getOptionalFlag() {
		return this.optionalFlag;
	}

	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

	public BigDecimal getNumDecimalDigits() {
		return this.numDecimalDigits;
	}

	public void setNumDecimalDigits(BigDecimal numDecimalDigits) {
		this.numDecimalDigits = numDecimalDigits;
	}

	/**
	 * Only the minimal constructor and this setter's pair give calcDcFlag a value. Otherwise it is
	 * null.
	 */
	public Boolean getCalcDcFlag() {
		return this.calcDcFlag;
	}

	public void setCalcDcFlag(Boolean calcDcFlag) {
		this.calcDcFlag = calcDcFlag;
	}

	public Boolean getSuspectFlag() {
		return this.suspectFlag;
	}

	public void setSuspectFlag(Boolean suspectFlag) {
		this.suspectFlag = suspectFlag;
	}

	public String getUcfOperDcVch1() {
		return this.ucfOperDcVch1;
	}

	public void setUcfOperDcVch1(String ucfOperDcVch1) {
		this.ucfOperDcVch1 = ucfOperDcVch1;
	}

	public String getUcfOperDcVch2() {
		return this.ucfOperDcVch2;
	}

	public void setUcfOperDcVch2(String ucfOperDcVch2) {
		this.ucfOperDcVch2 = ucfOperDcVch2;
	}

	public String getUcfOperDcVch3() {
		return this.ucfOperDcVch3;
	}

	public void setUcfOperDcVch3(String ucfOperDcVch3) {
		this.ucfOperDcVch3 = ucfOperDcVch3;
	}

	public String getUcfOperDcVch4() {
		return this.ucfOperDcVch4;
	}

	public void setUcfOperDcVch4(String ucfOperDcVch4) {
		this.ucfOperDcVch4 = ucfOperDcVch4;
	}

	public String getUcfOperDcVch5() {
		return this.ucfOperDcVch5;
	}

	public void setUcfOperDcVch5(String ucfOperDcVch5) {
		this.ucfOperDcVch5 = ucfOperDcVch5;
	}

	public String getUcfOperDcVch6() {
		return this.ucfOperDcVch6;
	}

	public void setUcfOperDcVch6(String ucfOperDcVch6) {
		this.ucfOperDcVch6 = ucfOperDcVch6;
	}

	public String getUcfOperDcVch7() {
		return this.ucfOperDcVch7;
	}

	public void setUcfOperDcVch7(String ucfOperDcVch7) {
		this.ucfOperDcVch7 = ucfOperDcVch7;
	}

	public String getUcfOperDcVch8() {
		return this.ucfOperDcVch8;
	}

	public void setUcfOperDcVch8(String ucfOperDcVch8) {
		this.ucfOperDcVch8 = ucfOperDcVch8;
	}

	public String getUcfOperDcVch9() {
		return this.ucfOperDcVch9;
	}

	public void setUcfOperDcVch9(String ucfOperDcVch9) {
		this.ucfOperDcVch9 = ucfOperDcVch9;
	}

	public String getUcfOperDcVch10() {
		return this.ucfOperDcVch10;
	}

	public void setUcfOperDcVch10(String ucfOperDcVch10) {
		this.ucfOperDcVch10 = ucfOperDcVch10;
	}

	public String getUcfOperDcVch11() {
		return this.ucfOperDcVch11;
	}

	public void setUcfOperDcVch11(String ucfOperDcVch11) {
		this.ucfOperDcVch11 = ucfOperDcVch11;
	}

	public String getUcfOperDcVch12() {
		return this.ucfOperDcVch12;
	}

	public void setUcfOperDcVch12(String ucfOperDcVch12) {
		this.ucfOperDcVch12 = ucfOperDcVch12;
	}

	public String getUcfOperDcVch13() {
		return this.ucfOperDcVch13;
	}

	public void setUcfOperDcVch13(String ucfOperDcVch13) {
		this.ucfOperDcVch13 = ucfOperDcVch13;
	}

	public String getUcfOperDcVch14() {
		return this.ucfOperDcVch14;
	}

	public void setUcfOperDcVch14(String ucfOperDcVch14) {
		this.ucfOperDcVch14 = ucfOperDcVch14;
	}

	public String getUcfOperDcVch15() {
		return this.ucfOperDcVch15;
	}

	public void setUcfOperDcVch15(String ucfOperDcVch15) {
		this.ucfOperDcVch15 = ucfOperDcVch15;
	}

	public BigDecimal getUcfOperDcNum1() {
		return this.ucfOperDcNum1;
	}

	public void setUcfOperDcNum1(BigDecimal ucfOperDcNum1) {
		this.ucfOperDcNum1 = ucfOperDcNum1;
	}

	public BigDecimal getUcfOperDcNum2() {
		return this.ucfOperDcNum2;
	}

	public void setUcfOperDcNum2(BigDecimal ucfOperDcNum2) {
		this.ucfOperDcNum2 = ucfOperDcNum2;
	}

	public BigDecimal getUcfOperDcNum3() {
		return this.ucfOperDcNum3;
	}

	public void setUcfOperDcNum3(BigDecimal ucfOperDcNum3) {
		this.ucfOperDcNum3 = ucfOperDcNum3;
	}

	public BigDecimal getUcfOperDcNum4() {
		return this.ucfOperDcNum4;
	}

	public void setUcfOperDcNum4(BigDecimal ucfOperDcNum4) {
		this.ucfOperDcNum4 = ucfOperDcNum4;
	}

	public BigDecimal getUcfOperDcNum5() {
		return this.ucfOperDcNum5;
	}

	public void setUcfOperDcNum5(BigDecimal ucfOperDcNum5) {
		this.ucfOperDcNum5 = ucfOperDcNum5;
	}

	public Date getUcfOperDcDate1() {
		return this.ucfOperDcDate1;
	}

	public void setUcfOperDcDate1(Date ucfOperDcDate1) {
		this.ucfOperDcDate1 = ucfOperDcDate1;
	}

	public Date getUcfOperDcDate2() {
		return this.ucfOperDcDate2;
	}

	public void setUcfOperDcDate2(Date ucfOperDcDate2) {
		this.ucfOperDcDate2 = ucfOperDcDate2;
	}

	public Date getUcfOperDcDate3() {
		return this.ucfOperDcDate3;
	}

	public void setUcfOperDcDate3(Date ucfOperDcDate3) {
		this.ucfOperDcDate3 = ucfOperDcDate3;
	}

	public Date getUcfOperDcDate4() {
		return this.ucfOperDcDate4;
	}

	public void setUcfOperDcDate4(Date ucfOperDcDate4) {
		this.ucfOperDcDate4 = ucfOperDcDate4;
	}

	public Date getUcfOperDcDate5() {
		return this.ucfOperDcDate5;
	}

	public void setUcfOperDcDate5(Date ucfOperDcDate5) {
		this.ucfOperDcDate5 = ucfOperDcDate5;
	}

	public Character getUcfOperDcFlag1() {
		return this.ucfOperDcFlag1;
	}

	public void setUcfOperDcFlag1(Character ucfOperDcFlag1) {
		this.ucfOperDcFlag1 = ucfOperDcFlag1;
	}

	public Character getUcfOperDcFlag2() {
		return this.ucfOperDcFlag2;
	}

	public void setUcfOperDcFlag2(Character ucfOperDcFlag2) {
		this.ucfOperDcFlag2 = ucfOperDcFlag2;
	}

	public Character getUcfOperDcFlag3() {
		return this.ucfOperDcFlag3;
	}

	public void setUcfOperDcFlag3(Character ucfOperDcFlag3) {
		this.ucfOperDcFlag3 = ucfOperDcFlag3;
	}

	public Character getUcfOperDcFlag4() {
		return this.ucfOperDcFlag4;
	}

	public void setUcfOperDcFlag4(Character ucfOperDcFlag4) {
		this.ucfOperDcFlag4 = ucfOperDcFlag4;
	}

	public Character getUcfOperDcFlag5() {
		return this.ucfOperDcFlag5;
	}

	public void setUcfOperDcFlag5(Character ucfOperDcFlag5) {
		this.ucfOperDcFlag5 = ucfOperDcFlag5;
	}

	public String getUcfOperDcVch2551() {
		return this.ucfOperDcVch2551;
	}

	public void setUcfOperDcVch2551(String ucfOperDcVch2551) {
		this.ucfOperDcVch2551 = ucfOperDcVch2551;
	}

	public String getUcfOperDcVch2552() {
		return this.ucfOperDcVch2552;
	}

	public void setUcfOperDcVch2552(String ucfOperDcVch2552) {
		this.ucfOperDcVch2552 = ucfOperDcVch2552;
	}

	public String getUcfOperDcVch2553() {
		return this.ucfOperDcVch2553;
	}

	public void setUcfOperDcVch2553(String ucfOperDcVch2553) {
		this.ucfOperDcVch2553 = ucfOperDcVch2553;
	}

	public String getUcfOperDcVch40001() {
		return this.ucfOperDcVch40001;
	}

	public void setUcfOperDcVch40001(String ucfOperDcVch40001) {
		this.ucfOperDcVch40001 = ucfOperDcVch40001;
	}

	public String getUcfOperDcVch40002() {
		return this.ucfOperDcVch40002;
	}

	public void setUcfOperDcVch40002(String ucfOperDcVch40002) {
		this.ucfOperDcVch40002 = ucfOperDcVch40002;
	}

	public String getSlideEmbeddedRefId() {
		return this.slideEmbeddedRefId;
	}

	public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getSlideId() {
		return this.slideId;
	}

	public void setSlideId(String slideId) {
		this.slideId = slideId;
	}

	public Boolean getAuditFlag() {
		return this.auditFlag;
	}

	/**
	 * Accepts null, which removes the FALSE default. After setAuditFlag(null), getAuditFlag
	 * returns null.
	 */
	public void setAuditFlag(Boolean auditFlag) {
		this.auditFlag = auditFlag;
	}

	/**
	 * Returns the live set. Adding or removing elements changes this object's contents directly,
	 * with no copy in between.
	 */
	public Set getOperDcFormulaDescs() {
		return this.operDcFormulaDescs;
	}

	/**
	 * Replaces the whole set with the given reference. Passing null makes the getter return null
	 * instead of an empty set, and later changes to the passed set show through this object.
	 */
	public void setOperDcFormulaDescs(Set operDcFormulaDescs) {
		this.operDcFormulaDescs = operDcFormulaDescs;
	}

	/**
	 * Behaves like the other getters: it returns the stored reference, which is null until the
	 * setter is called.
	 */
	public StdDatcolTypeDef getStdDatcolTypeDef() {
		return stdDatcolTypeDef;
	}

	public void setStdDatcolTypeDef(StdDatcolTypeDef stdDatcolTypeDef) {
		this.stdDatcolTypeDef = stdDatcolTypeDef;
	}

	public ValidResultTypeDef getValidResultTypeDef() {
		return validResultTypeDef;
	}

	public void setValidResultTypeDef(ValidResultTypeDef validResultTypeDef) {
		this.validResultTypeDef = validResultTypeDef;
	}

	public MmObject getTemplateFile() {
		return this.templateFile;
	}

	public void setTemplateFile(MmObject templateFile) {
		this.templateFile = templateFile;
	}

	/**
	 * Returns the stored BigDecimal, or null if it was never set. Neither constructor initialises
	 * it.
	 */
	public BigDecimal getTemplateUpdateCount() {
		return this.templateUpdateCount;
	}

	/**
	 * The value is stored as given. Nothing here increments it or checks it when templateFile
	 * changes.
	 */
	public void setTemplateUpdateCount(BigDecimal templateUpdateCount) {
		this.templateUpdateCount = templateUpdateCount;
	}
}

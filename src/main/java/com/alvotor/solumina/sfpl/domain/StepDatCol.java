/*
 * Holds one StepDatCol as a serializable bean: a StepDatColId key, references to StdDatcolTypeDef,
 * UomDef, CertDef, DcVariableDef, ValidResultTypeDef, MmObject and a StepDesc, plus audit fields,
 * flags, numbered ucf values of several types and two sets. Callers build it empty or with the
 * eight-argument constructor, then fill the rest through setters. Every getter returns the stored
 * reference and every setter replaces it, with no checks or copies. Only auditFlag and the two
 * sets start non-null. equals and hashCode are not overridden, so two instances compare by
 * identity.
 */
package com.alvotor.solumina.sfpl.domain;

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
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping a field changes it and stops older serialized
 * instances from being read back.
 */
public class StepDatCol implements Serializable {

	// Fields    

     private StepDatColId id;
     /**
      * Neither constructor sets this, so it stays null until setStdDatcolTypeDef is called; the
      * same holds for uomDef, certDef and dcVariableDef below.
      */
     private StdDatcolTypeDef stdDatcolTypeDef;
     private UomDef uomDef;
     private CertDef certDef;
     private DcVariableDef dcVariableDef;
     /**
      * Nothing in this class ties stepDesc to the values held in id, so callers that change one
      * must keep the other consistent themselves.
      */
     private StepDesc stepDesc;
     private String updtUserid;
     private Date timeStamp;
     /**
      * Unlike in StepDatColEff, lastAction is not a constructor argument here, so a StepDatCol
      * built with the eight-argument constructor has a null lastAction until the setter runs.
      */
     private String lastAction;
     private String datColTitle;
     private String refId;
     /**
      * BigDecimal equality counts scale, so a caller comparing line numbers with equals sees 2 and
      * 2.0 as different; compareTo treats them as equal.
      */
     private BigDecimal displayLineNo;
     private String orientationFlag;
     private Boolean crossOrderFlag;
     /**
      * The Boolean flags (crossOrderFlag, optionalFlag, calcDcFlag, suspectFlag) are wrappers and
      * may be null; a caller writing if (getOptionalFlag()) gets a NullPointerException from
      * unboxing when the flag was never set.
      */
     private Boolean optionalFlag;
     private String blockId;
     /**
      * Stored as given, with no range or scale check; any rounding based on it happens outside
      * this class.
      */
     private BigDecimal numDecimalDigits;
     private Boolean calcDcFlag;
     private Boolean suspectFlag;
     /**
      * The ucf String fields below accept any value, including null and strings of any length,
      * since their setters only assign.
      */
     private String ucfStepDcVch1;
     private String ucfStepDcVch2;
     private String ucfStepDcVch3;
     private String ucfStepDcVch4;
     private String ucfStepDcVch5;
     private String ucfStepDcVch6;
     private String ucfStepDcVch7;
     private String ucfStepDcVch8;
     private String ucfStepDcVch9;
     private String ucfStepDcVch10;
     private String ucfStepDcVch11;
     private String ucfStepDcVch12;
     private String ucfStepDcVch13;
     private String ucfStepDcVch14;
     private String ucfStepDcVch15;
     private BigDecimal ucfStepDcNum1;
     private BigDecimal ucfStepDcNum2;
     private BigDecimal ucfStepDcNum3;
     private BigDecimal ucfStepDcNum4;
     private BigDecimal ucfStepDcNum5;
     private Date ucfStepDcDate1;
     private Date ucfStepDcDate2;
     private Date ucfStepDcDate3;
     private Date ucfStepDcDate4;
     private Date ucfStepDcDate5;
     /**
      * Character wrappers, null until set; unboxing one to char while it is null throws a
      * NullPointerException.
      */
     private Character ucfStepDcFlag1;
     private Character ucfStepDcFlag2;
     private Character ucfStepDcFlag3;
     private Character ucfStepDcFlag4;
     private Character ucfStepDcFlag5;
     private String ucfStepDcVch2551;
     private String ucfStepDcVch2552;
     private String ucfStepDcVch2553;
     private String ucfStepDcVch40001;
     private String ucfStepDcVch40002;
     private String slideEmbeddedRefId;
     private String slideId;
     /**
      * Starts as FALSE for both constructors, but setAuditFlag(null) is accepted and makes
      * getAuditFlag return null afterwards.
      */
     private Boolean auditFlag = Boolean.FALSE;
     /**
      * Raw Set, started as an empty HashSet with initial capacity 0, so the getter returns a
      * usable empty set instead of null until a setter stores null; elements are untyped Objects
      * that callers must cast.
      */
     private Set stepDcFormulaDescs = new HashSet(0);
     /**
      * Same raw, initially empty set handling as stepDcFormulaDescs; the two sets are independent
      * and neither is filled by any constructor.
      */
     private Set stepDatColLimits = new HashSet(0);
     private ValidResultTypeDef validResultTypeDef;
     private MmObject templateFile;
     


    // Constructors

    /**
     * Default constructor.
     */
    public StepDatCol() {
    }

	/**
     * Constructor with required non-id fields.
     */
    public StepDatCol(
        StepDatColId id,
        StepDesc stepDesc, 
        String updtUserid, 
        Date timeStamp, 
        String refId, 
        String orientationFlag, 
        Boolean crossOrderFlag, 
        Boolean calcDcFlag 
    ) {
        // Assigns only these eight fields; every other field keeps its declared default, meaning
        // null except for auditFlag and the two sets.
        this.id = id;
        this.stepDesc = stepDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.refId = refId;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        this.calcDcFlag = calcDcFlag;
    }

    
    // Property accessors

	/**
     * Get the id of the StepDatCol
     * @return the id
     */
	public StepDatColId getId() {
		return this.id;
	}
	
	public void setId(StepDatColId id) {
		this.id = id;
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

	public StepDesc getStepDesc() {
		return this.stepDesc;
	}
	
	public void setStepDesc(StepDesc stepDesc) {
		this.stepDesc = stepDesc;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}
	
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself; Date is mutable, so a caller that changes the returned
	 * object changes this instance's timestamp too.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}
	
	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to that Date show
	 * through getTimeStamp.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}
	
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getDatColTitle() {
		return this.datColTitle;
	}
	
	public void setDatColTitle(String datColTitle) {
		this.datColTitle = datColTitle;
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
	 * May return null, as the default constructor leaves this flag unset.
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

	public String getBlockId() {
		return this.blockId;
	}
	
	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	public BigDecimal getNumDecimalDigits() {
		return this.numDecimalDigits;
	}
	
	public void setNumDecimalDigits(BigDecimal numDecimalDigits) {
		this.numDecimalDigits = numDecimalDigits;
	}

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

	public String getUcfStepDcVch1() {
		return this.ucfStepDcVch1;
	}
	
	public void setUcfStepDcVch1(String ucfStepDcVch1) {
		this.ucfStepDcVch1 = ucfStepDcVch1;
	}

	public String getUcfStepDcVch2() {
		return this.ucfStepDcVch2;
	}
	
	public void setUcfStepDcVch2(String ucfStepDcVch2) {
		this.ucfStepDcVch2 = ucfStepDcVch2;
	}

	public String getUcfStepDcVch3() {
		return this.ucfStepDcVch3;
	}
	
	public void setUcfStepDcVch3(String ucfStepDcVch3) {
		this.ucfStepDcVch3 = ucfStepDcVch3;
	}

	public String getUcfStepDcVch4() {
		return this.ucfStepDcVch4;
	}
	
	public void setUcfStepDcVch4(String ucfStepDcVch4) {
		this.ucfStepDcVch4 = ucfStepDcVch4;
	}

	public String getUcfStepDcVch5() {
		return this.ucfStepDcVch5;
	}
	
	public void setUcfStepDcVch5(String ucfStepDcVch5) {
		this.ucfStepDcVch5 = ucfStepDcVch5;
	}

	public String getUcfStepDcVch6() {
		return this.ucfStepDcVch6;
	}
	
	public void setUcfStepDcVch6(String ucfStepDcVch6) {
		this.ucfStepDcVch6 = ucfStepDcVch6;
	}

	public String getUcfStepDcVch7() {
		return this.ucfStepDcVch7;
	}
	
	public void setUcfStepDcVch7(String ucfStepDcVch7) {
		this.ucfStepDcVch7 = ucfStepDcVch7;
	}

	public String getUcfStepDcVch8() {
		return this.ucfStepDcVch8;
	}
	
	public void setUcfStepDcVch8(String ucfStepDcVch8) {
		this.ucfStepDcVch8 = ucfStepDcVch8;
	}

	public String getUcfStepDcVch9() {
		return this.ucfStepDcVch9;
	}
	
	public void setUcfStepDcVch9(String ucfStepDcVch9) {
		this.ucfStepDcVch9 = ucfStepDcVch9;
	}

	public String getUcfStepDcVch10() {
		return this.ucfStepDcVch10;
	}
	
	public void setUcfStepDcVch10(String ucfStepDcVch10) {
		this.ucfStepDcVch10 = ucfStepDcVch10;
	}

	public String getUcfStepDcVch11() {
		return this.ucfStepDcVch11;
	}
	
	public void setUcfStepDcVch11(String ucfStepDcVch11) {
		this.ucfStepDcVch11 = ucfStepDcVch11;
	}

	public String getUcfStepDcVch12() {
		return this.ucfStepDcVch12;
	}
	
	public void setUcfStepDcVch12(String ucfStepDcVch12) {
		this.ucfStepDcVch12 = ucfStepDcVch12;
	}

	public String getUcfStepDcVch13() {
		return this.ucfStepDcVch13;
	}
	
	public void setUcfStepDcVch13(String ucfStepDcVch13) {
		this.ucfStepDcVch13 = ucfStepDcVch13;
	}

	public String getUcfStepDcVch14() {
		return this.ucfStepDcVch14;
	}
	
	public void setUcfStepDcVch14(String ucfStepDcVch14) {
		this.ucfStepDcVch14 = ucfStepDcVch14;
	}

	public String getUcfStepDcVch15() {
		return this.ucfStepDcVch15;
	}
	
	public void setUcfStepDcVch15(String ucfStepDcVch15) {
		this.ucfStepDcVch15 = ucfStepDcVch15;
	}

	public BigDecimal getUcfStepDcNum1() {
		return this.ucfStepDcNum1;
	}
	
	public void setUcfStepDcNum1(BigDecimal ucfStepDcNum1) {
		this.ucfStepDcNum1 = ucfStepDcNum1;
	}

	public BigDecimal getUcfStepDcNum2() {
		return this.ucfStepDcNum2;
	}
	
	public void setUcfStepDcNum2(BigDecimal ucfStepDcNum2) {
		this.ucfStepDcNum2 = ucfStepDcNum2;
	}

	public BigDecimal getUcfStepDcNum3() {
		return this.ucfStepDcNum3;
	}
	
	public void setUcfStepDcNum3(BigDecimal ucfStepDcNum3) {
		this.ucfStepDcNum3 = ucfStepDcNum3;
	}

	public BigDecimal getUcfStepDcNum4() {
		return this.ucfStepDcNum4;
	}
	
	public void setUcfStepDcNum4(BigDecimal ucfStepDcNum4) {
		this.ucfStepDcNum4 = ucfStepDcNum4;
	}

	public BigDecimal getUcfStepDcNum5() {
		return this.ucfStepDcNum5;
	}
	
	public void setUcfStepDcNum5(BigDecimal ucfStepDcNum5) {
		this.ucfStepDcNum5 = ucfStepDcNum5;
	}

	public Date getUcfStepDcDate1() {
		return this.ucfStepDcDate1;
	}
	
	public void setUcfStepDcDate1(Date ucfStepDcDate1) {
		this.ucfStepDcDate1 = ucfStepDcDate1;
	}

	public Date getUcfStepDcDate2() {
		return this.ucfStepDcDate2;
	}
	
	public void setUcfStepDcDate2(Date ucfStepDcDate2) {
		this.ucfStepDcDate2 = ucfStepDcDate2;
	}

	public Date getUcfStepDcDate3() {
		return this.ucfStepDcDate3;
	}
	
	public void setUcfStepDcDate3(Date ucfStepDcDate3) {
		this.ucfStepDcDate3 = ucfStepDcDate3;
	}

	public Date getUcfStepDcDate4() {
		return this.ucfStepDcDate4;
	}
	
	public void setUcfStepDcDate4(Date ucfStepDcDate4) {
		this.ucfStepDcDate4 = ucfStepDcDate4;
	}

	public Date getUcfStepDcDate5() {
		return this.ucfStepDcDate5;
	}
	
	public void setUcfStepDcDate5(Date ucfStepDcDate5) {
		this.ucfStepDcDate5 = ucfStepDcDate5;
	}

	public Character getUcfStepDcFlag1() {
		return this.ucfStepDcFlag1;
	}
	
	public void setUcfStepDcFlag1(Character ucfStepDcFlag1) {
		this.ucfStepDcFlag1 = ucfStepDcFlag1;
	}

	public Character getUcfStepDcFlag2() {
		return this.ucfStepDcFlag2;
	}
	
	public void setUcfStepDcFlag2(Character ucfStepDcFlag2) {
		this.ucfStepDcFlag2 = ucfStepDcFlag2;
	}

	public Character getUcfStepDcFlag3() {
		return this.ucfStepDcFlag3;
	}
	
	public void setUcfStepDcFlag3(Character ucfStepDcFlag3) {
		this.ucfStepDcFlag3 = ucfStepDcFlag3;
	}

	public Character getUcfStepDcFlag4() {
		return this.ucfStepDcFlag4;
	}
	
	public void setUcfStepDcFlag4(Character ucfStepDcFlag4) {
		this.ucfStepDcFlag4 = ucfStepDcFlag4;
	}

	public Character getUcfStepDcFlag5() {
		return this.ucfStepDcFlag5;
	}
	
	public void setUcfStepDcFlag5(Character ucfStepDcFlag5) {
		this.ucfStepDcFlag5 = ucfStepDcFlag5;
	}

	public String getUcfStepDcVch2551() {
		return this.ucfStepDcVch2551;
	}
	
	public void setUcfStepDcVch2551(String ucfStepDcVch2551) {
		this.ucfStepDcVch2551 = ucfStepDcVch2551;
	}

	public String getUcfStepDcVch2552() {
		return this.ucfStepDcVch2552;
	}
	
	public void setUcfStepDcVch2552(String ucfStepDcVch2552) {
		this.ucfStepDcVch2552 = ucfStepDcVch2552;
	}

	public String getUcfStepDcVch2553() {
		return this.ucfStepDcVch2553;
	}
	
	public void setUcfStepDcVch2553(String ucfStepDcVch2553) {
		this.ucfStepDcVch2553 = ucfStepDcVch2553;
	}

	public String getUcfStepDcVch40001() {
		return this.ucfStepDcVch40001;
	}
	
	public void setUcfStepDcVch40001(String ucfStepDcVch40001) {
		this.ucfStepDcVch40001 = ucfStepDcVch40001;
	}

	public String getUcfStepDcVch40002() {
		return this.ucfStepDcVch40002;
	}
	
	/**
	 * Like the other ucf setters, this assigns without any length check.
	 */
	public void setUcfStepDcVch40002(String ucfStepDcVch40002) {
		this.ucfStepDcVch40002 = ucfStepDcVch40002;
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
	
	/**
	 * Returns FALSE for a fresh instance, but null after setAuditFlag(null).
	 */
	public Boolean getAuditFlag() {
		return this.auditFlag;
	}
	
	public void setAuditFlag(Boolean auditFlag) {
		this.auditFlag = auditFlag;
	}

	/**
	 * Returns the live set, not a copy: adding or removing elements through it changes this
	 * instance's collection without any setter call.
	 */
	public Set getStepDcFormulaDescs() {
		return this.stepDcFormulaDescs;
	}
	
	/**
	 * Replaces the whole set reference; a set obtained earlier from the getter is no longer this
	 * instance's collection, and null is accepted.
	 */
	public void setStepDcFormulaDescs(Set stepDcFormulaDescs) {
		this.stepDcFormulaDescs = stepDcFormulaDescs;
	}

	/**
	 * Returns the live set, as getStepDcFormulaDescs does, so edits through it land directly on
	 * this instance.
	 */
	public Set getStepDatColLimits () {
		return this.stepDatColLimits;
	}
	
	/**
	 * Swaps in the given set as is; passing null makes getStepDatColLimits return null from then
	 * on.
	 */
	public void setStepDatColLimits (Set stepDatColLimits) {
		this.stepDatColLimits = stepDatColLimits;
	}
	
	public StdDatcolTypeDef getStdDatcolTypeDef() {
		return this.stdDatcolTypeDef;
	}
	
	public void setStdDatcolTypeDef(StdDatcolTypeDef stdDatcolTypeDef) {
		this.stdDatcolTypeDef = stdDatcolTypeDef;
	}
	
	public ValidResultTypeDef getValidResultTypeDef() {
		return this.validResultTypeDef;
	}
	
	public void setValidResultTypeDef(ValidResultTypeDef validResultTypeDef) {
		this.validResultTypeDef = validResultTypeDef;
	}

	public MmObject getTemplateFile() {
		return this.templateFile;
	}
	
	/**
	 * Stores the reference as given; null clears the template.
	 */
	public void setTemplateFile(MmObject templateFile) {
		this.templateFile = templateFile;
	}
	
}

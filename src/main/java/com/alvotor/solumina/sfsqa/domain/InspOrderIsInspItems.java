/*
 * Holds, as a serializable bean, the stored state of one record keyed by an
 * InspOrderIsInspItemsId. That state covers references to definition and document objects,
 * quantities kept as BigDecimal, yes/no values kept as Boolean, dates, free text, numbered user
 * columns and three collections of related objects. Nothing here computes or checks anything: each
 * getter hands back its field and each setter replaces it, so any rule about which values belong
 * together must be kept by the code that fills the object. Objects come from one of three
 * constructors (no-argument, a shorter one for the core columns, and a long one for nearly all
 * fields) and are then changed through setters. The three Set fields begin as empty HashSets, and
 * the long constructor swaps in whatever sets the caller passes, null included.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.UomDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * InspOrderIsInspItems entity.
 */

public class InspOrderIsInspItems implements Serializable {

    /**
     * Key of the record; every constructor but the no-argument one takes it first, and the
     * no-argument one leaves it null until setId is called.
     */
    private InspOrderIsInspItemsId id;

    /**
     * Kept as free text; nothing here restricts which strings are allowed, so any value check
     * belongs to callers.
     */
    private String datColType;
    /**
     * Reference fields such as this one hold the related object itself rather than its key, so
     * reading a key goes through the referenced object; they are null unless a constructor or
     * setter fills them.
     */
    private SamplingRuleDesc samplingRuleDesc;
    /**
     * The shorter constructor takes this reference along with the other core references, though
     * nothing rejects a null argument.
     */
    private InspOrderItems inspOrderItems;
    private InspItemClassDef inspItemClassDef;
    /**
     * mmObject and templateFile share the type MmObject but are separate fields with separate
     * setters; setting one never touches the other.
     */
    private MmObject mmObject;
    private SrTypeDef srTypeDef;
    private CertDef certDef;
    private ValidResultTypeDef validResultTypeDef;
    private InspItemNameDef inspItemNameDef;
    private UomDef uomDef;
    private InspMethodDef inspMethodDef;
    /**
     * Filled only by the long constructor or setChecklistItemName; the shorter constructor leaves
     * it null.
     */
    private String checklistItemName;
    /**
     * Plain text with no allowed set enforced here; compare with equals rather than ==, since two
     * equal strings may be different objects.
     */
    private String status;
    /**
     * Counts and sizes use BigDecimal, whose equals also compares scale: new
     * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false while compareTo returns 0, so
     * numeric checks such as sampleTaken against sampleSize should use compareTo. Nothing here
     * stops sampleTaken from exceeding sampleSize, or either from being null or negative.
     */
    private BigDecimal sampleSize;
    private BigDecimal sampleTaken;
    /**
     * The yes/no fields are Boolean wrappers and may be null; writing if
     * (item.getValidateResultFlag()) unboxes and throws NullPointerException when the field was
     * never set, so test with Boolean.TRUE.equals(...) where null is possible.
     */
    private Boolean validateResultFlag;
    private Boolean icFlag;
    /**
     * Like the other BigDecimal fields, keeps whatever precision the caller supplied; no rounding
     * or scale is applied on the way in.
     */
    private BigDecimal frequency;
    private Boolean faiInspectionFlag;
    private Boolean cdcRequiredFlag;
    private Boolean flightSafetyFlag;
    /**
     * A BigDecimal rather than an int, so ordering by it should use compareTo; for example 1.0 and
     * 1 compare equal there but are not equal under equals.
     */
    private BigDecimal inspItemSeqNo;
    /**
     * updtUserid, timeStamp and lastAction hold only what callers pass; neither the constructors
     * nor any setter stamps them automatically, so code that changes the record must fill them
     * itself if they are to reflect the change.
     */
    private String updtUserid;
    /**
     * A java.util.Date is mutable, and the getter returns the stored instance, so calling setTime
     * on the returned value changes this entity too; pass a fresh Date to the setter when sharing
     * is unwanted.
     */
    private Date timeStamp;
    private String lastAction;
    /**
     * Kept as an unconstrained BigDecimal; any range it must stay in is not checked here.
     */
    private BigDecimal aql;
    private Boolean supplementalFlag;
    private Boolean mastSubFlag;
    private BigDecimal numberUnits;
    /**
     * Typed Boolean, so it holds only true, false or null.
     */
    private Boolean recSource;
    private Boolean b4FinalAssemblyFlag;
    private BigDecimal nonconformingQty;
    /**
     * The three skip-to ids are plain strings, not references, so nothing here checks that they
     * name an existing item; an outdated id remains until a caller replaces it.
     */
    private String trueSkipToInspItemId;
    private String falseSkipToInspItemId;
    private String skipToInspItemId;
    private String notes;
    /**
     * originalInspItemId, masterInspItemId and altOfInspItemId are likewise string ids, with no
     * object reference kept alongside them.
     */
    private String originalInspItemId;
    private BigDecimal acceptanceQty;
    /**
     * dateComplete and obsDate are mutable Dates held by reference, as with timeStamp; the shorter
     * constructor leaves both null.
     */
    private Date dateComplete;
    private Date obsDate;
    private BigDecimal obsoleteCount;
    /**
     * Numeric grouping value, so callers grouping by it must compare with compareTo when scale may
     * differ.
     */
    private BigDecimal inspItemGrouping;
    private String masterInspItemId;
    private String inspItemDesc;
    /**
     * The numbered user columns come in typed groups: fifteen Vch strings, five Num decimals, five
     * Date values, five Character flags, and the Vch255 and Vch4000 strings further down. Nothing
     * limits string length here, so any size limit applies only where the value is written out.
     */
    private String ucfInspOrderisiiVch1;
    private String ucfInspOrderisiiVch2;
    private String ucfInspOrderisiiVch3;
    private String ucfInspOrderisiiVch4;
    private String ucfInspOrderisiiVch5;
    private String ucfInspOrderisiiVch6;
    private String ucfInspOrderisiiVch7;
    private String ucfInspOrderisiiVch8;
    private String ucfInspOrderisiiVch9;
    private String ucfInspOrderisiiVch10;
    private String ucfInspOrderisiiVch11;
    private String ucfInspOrderisiiVch12;
    private String ucfInspOrderisiiVch13;
    private String ucfInspOrderisiiVch14;
    private String ucfInspOrderisiiVch15;
    private BigDecimal ucfInspOrderisiiNum1;
    private BigDecimal ucfInspOrderisiiNum2;
    private BigDecimal ucfInspOrderisiiNum3;
    private BigDecimal ucfInspOrderisiiNum4;
    private BigDecimal ucfInspOrderisiiNum5;
    private Date ucfInspOrderisiiDate1;
    private Date ucfInspOrderisiiDate2;
    private Date ucfInspOrderisiiDate3;
    private Date ucfInspOrderisiiDate4;
    private Date ucfInspOrderisiiDate5;
    /**
     * The Character flags are wrappers and may be null; assigning getUcfInspOrderisiiFlag1() to a
     * char unboxes and throws NullPointerException when no value was set.
     */
    private Character ucfInspOrderisiiFlag1;
    private Character ucfInspOrderisiiFlag2;
    private Character ucfInspOrderisiiFlag3;
    private Character ucfInspOrderisiiFlag4;
    private Character ucfInspOrderisiiFlag5;
    /**
     * slideEmbeddedRefId and rejectValue are set only through the long constructor or their
     * setters.
     */
    private String slideEmbeddedRefId;
    private String rejectValue;
    private String ucfInspOrderisiiVch2551;
    private String ucfInspOrderisiiVch2552;
    private String ucfInspOrderisiiVch2553;
    private String ucfInspOrderisiiVch40001;
    private String ucfInspOrderisiiVch40002;
    /**
     * lowerLimit, upperLimit and targetValue are strings, so comparing them directly is textual:
     * "10".compareTo("9") is negative because '1' sorts before '9'. Parse them, for instance with
     * new BigDecimal(text), before any numeric comparison, and expect NumberFormatException for
     * non-numeric text.
     */
    private String lowerLimit;
    private String upperLimit;
    private String targetValue;
    /**
     * isAlternateAssigned, altOfInspItemId and compItemId are filled by no constructor; they start
     * null and change only through their setters.
     */
    private Boolean isAlternateAssigned;
    private String altOfInspItemId;
    private String compItemId;

    /**
     * The three collections are raw Sets, so elements come back as Object and callers cast when
     * reading; a wrong element type fails only at that cast. They start as empty HashSets with
     * initial capacity 0, which grows on the first add, so an object from the no-argument or
     * shorter constructor can be iterated without a null check.
     */
    private Set discItems = new HashSet(0);
    private Set inspOrderIsiiToolses = new HashSet(0);
    private Set inspOrderIsiiDcDatas = new HashSet(0);
    /**
     * Set by the long constructor, while templateUpdateCount just below is set by no constructor
     * and stays null until setTemplateUpdateCount.
     */
    private MmObject templateFile;
    private BigDecimal templateUpdateCount;
    private SkillCategoryDef skillCategoryDef;

    /**
     * Drawing fields and coordinates are all strings; no numeric form or unit is applied to
     * XCoord, YCoord or ZCoord here.
     */
    private String drawingNo;
    private String drawingChg;
    private String sheetNo;
    private String dzone;
    /**
     * The coordinate fields begin with a capital letter, yet getXCoord and setXCoord still pair
     * with them. Under the JavaBeans naming rule in java.beans.Introspector, a name whose first
     * two letters are upper case is kept as is, giving the property XCoord.
     */
    private String XCoord;
    private String YCoord;
    private String ZCoord;


    // Constructors

    // Default constructor
    public InspOrderIsInspItems(){
        // Default constructor
    }
    // end of constructor


    // Minimal constructor
    public InspOrderIsInspItems(InspOrderIsInspItemsId id,
            String datColType,
            SamplingRuleDesc samplingRuleDesc,
            InspOrderItems inspOrderItems,
            InspItemClassDef inspItemClassDef,
            SrTypeDef srTypeDef,
            UomDef uomDef,
            InspMethodDef inspMethodDef,
            String status,
            BigDecimal sampleSize,
            BigDecimal sampleTaken,
            Boolean validateResultFlag,
            Boolean icFlag,
            BigDecimal frequency,
            Boolean faiInspectionFlag,
            Boolean cdcRequiredFlag,
            Boolean flightSafetyFlag,
            BigDecimal inspItemSeqNo,
            String updtUserid,
            Date timeStamp,
            String lastAction,
            BigDecimal aql,
            Boolean supplementalFlag,
            Boolean mastSubFlag,
            BigDecimal numberUnits,
            Boolean recSource,
            Boolean b4FinalAssemblyFlag ) {
        // Fills the core columns in parameter order. Many neighbours share a type, such as the run
        // of Boolean flags from validateResultFlag to flightSafetyFlag, so swapping two arguments
        // compiles and silently stores each value in the other's field. Fields outside this list
        // stay null, and the Sets keep their empty defaults.
        this.id = id;
        this.datColType = datColType;
        this.samplingRuleDesc = samplingRuleDesc;
        this.inspOrderItems = inspOrderItems;
        this.inspItemClassDef = inspItemClassDef;
        this.srTypeDef = srTypeDef;
        this.uomDef = uomDef;
        this.inspMethodDef = inspMethodDef;
        this.status = status;
        this.sampleSize = sampleSize;
        this.sampleTaken = sampleTaken;
        this.validateResultFlag = validateResultFlag;
        this.icFlag = icFlag;
        this.frequency = frequency;
        this.faiInspectionFlag = faiInspectionFlag;
        this.cdcRequiredFlag = cdcRequiredFlag;
        this.flightSafetyFlag = flightSafetyFlag;
        this.inspItemSeqNo = inspItemSeqNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.aql = aql;
        this.supplementalFlag = supplementalFlag;
        this.mastSubFlag = mastSubFlag;
        this.numberUnits = numberUnits;
        this.recSource = recSource;
        this.b4FinalAssemblyFlag = b4FinalAssemblyFlag;
    }

    // Full constructor
    public InspOrderIsInspItems(InspOrderIsInspItemsId id,
            String datColType,
            SamplingRuleDesc samplingRuleDesc,
            InspOrderItems inspOrderItems,
            InspItemClassDef inspItemClassDef,
            MmObject mmObject,
            SrTypeDef srTypeDef,
            CertDef certDef,
            ValidResultTypeDef validResultTypeDef,
            InspItemNameDef inspItemNameDef,
            UomDef uomDef,
            InspMethodDef inspMethodDef,
            String checklistItemName,
            String status,
            BigDecimal sampleSize,
            BigDecimal sampleTaken,
            Boolean validateResultFlag,
            Boolean icFlag,
            BigDecimal frequency,
            Boolean faiInspectionFlag,
            Boolean cdcRequiredFlag,
            Boolean flightSafetyFlag,
            BigDecimal inspItemSeqNo,
            String updtUserid,
            Date timeStamp,
            String lastAction,
            BigDecimal aql,
            Boolean supplementalFlag,
            Boolean mastSubFlag,
            BigDecimal numberUnits,
            Boolean recSource,
            Boolean b4FinalAssemblyFlag,
            BigDecimal nonconformingQty,
            String trueSkipToInspItemId,
            String falseSkipToInspItemId,
            String skipToInspItemId,
            String notes,
            String originalInspItemId,
            BigDecimal acceptanceQty,
            Date dateComplete,
            Date obsDate,
            BigDecimal obsoleteCount,
            BigDecimal inspItemGrouping,
            String masterInspItemId,
            String inspItemDesc,
            String ucfInspOrderisiiVch1,
            String ucfInspOrderisiiVch2,
            String ucfInspOrderisiiVch3,
            String ucfInspOrderisiiVch4,
            String ucfInspOrderisiiVch5,
            String ucfInspOrderisiiVch6,
            String ucfInspOrderisiiVch7,
            String ucfInspOrderisiiVch8,
            String ucfInspOrderisiiVch9,
            String ucfInspOrderisiiVch10,
            String ucfInspOrderisiiVch11,
            String ucfInspOrderisiiVch12,
            String ucfInspOrderisiiVch13,
            String ucfInspOrderisiiVch14,
            String ucfInspOrderisiiVch15,
            BigDecimal ucfInspOrderisiiNum1,
            BigDecimal ucfInspOrderisiiNum2,
            BigDecimal ucfInspOrderisiiNum3,
            BigDecimal ucfInspOrderisiiNum4,
            BigDecimal ucfInspOrderisiiNum5,
            Date ucfInspOrderisiiDate1,
            Date ucfInspOrderisiiDate2,
            Date ucfInspOrderisiiDate3,
            Date ucfInspOrderisiiDate4,
            Date ucfInspOrderisiiDate5,
            Character ucfInspOrderisiiFlag1,
            Character ucfInspOrderisiiFlag2,
            Character ucfInspOrderisiiFlag3,
            Character ucfInspOrderisiiFlag4,
            Character ucfInspOrderisiiFlag5,
            String slideEmbeddedRefId,
            String rejectValue,
            String ucfInspOrderisiiVch2551,
            String ucfInspOrderisiiVch2552,
            String ucfInspOrderisiiVch2553,
            String ucfInspOrderisiiVch40001,
            String ucfInspOrderisiiVch40002,
            String lowerLimit,
            String upperLimit,
            String targetValue,
            Set discItems,
            Set inspOrderIsiiToolses,
            Set inspOrderIsiiDcDatas,
            MmObject templateFile,
            SkillCategoryDef skillCategoryDef,
            String drawingNo,
            String drawingChg,
            String sheetNo,
            String dzone,
            String XCoord,
            String YCoord,
            String ZCoord ) {
        // Copies every argument straight into its field with no checks or copies. Four fields are
        // not among the parameters (isAlternateAssigned, altOfInspItemId, compItemId and
        // templateUpdateCount) and stay null after this call.
        this.id = id;
        this.datColType = datColType;
        this.samplingRuleDesc = samplingRuleDesc;
        this.inspOrderItems = inspOrderItems;
        this.inspItemClassDef = inspItemClassDef;
        this.mmObject = mmObject;
        this.srTypeDef = srTypeDef;
        this.certDef = certDef;
        this.validResultTypeDef = validResultTypeDef;
        this.inspItemNameDef = inspItemNameDef;
        this.uomDef = uomDef;
        this.inspMethodDef = inspMethodDef;
        this.checklistItemName = checklistItemName;
        this.status = status;
        this.sampleSize = sampleSize;
        this.sampleTaken = sampleTaken;
        this.validateResultFlag = validateResultFlag;
        this.icFlag = icFlag;
        this.frequency = frequency;
        this.faiInspectionFlag = faiInspectionFlag;
        this.cdcRequiredFlag = cdcRequiredFlag;
        this.flightSafetyFlag = flightSafetyFlag;
        this.inspItemSeqNo = inspItemSeqNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.aql = aql;
        this.supplementalFlag = supplementalFlag;
        this.mastSubFlag = mastSubFlag;
        this.numberUnits = numberUnits;
        this.recSource = recSource;
        this.b4FinalAssemblyFlag = b4FinalAssemblyFlag;
        // Adjacent String parameters such as trueSkipToInspItemId and falseSkipToInspItemId can be
        // swapped at a call site without any compile error, so keep arguments in this exact order.
        this.nonconformingQty = nonconformingQty;
        this.trueSkipToInspItemId = trueSkipToInspItemId;
        this.falseSkipToInspItemId = falseSkipToInspItemId;
        this.skipToInspItemId = skipToInspItemId;
        this.notes = notes;
        this.originalInspItemId = originalInspItemId;
        this.acceptanceQty = acceptanceQty;
        this.dateComplete = dateComplete;
        this.obsDate = obsDate;
        this.obsoleteCount = obsoleteCount;
        this.inspItemGrouping = inspItemGrouping;
        this.masterInspItemId = masterInspItemId;
        this.inspItemDesc = inspItemDesc;
        this.ucfInspOrderisiiVch1 = ucfInspOrderisiiVch1;
        this.ucfInspOrderisiiVch2 = ucfInspOrderisiiVch2;
        this.ucfInspOrderisiiVch3 = ucfInspOrderisiiVch3;
        this.ucfInspOrderisiiVch4 = ucfInspOrderisiiVch4;
        this.ucfInspOrderisiiVch5 = ucfInspOrderisiiVch5;
        this.ucfInspOrderisiiVch6 = ucfInspOrderisiiVch6;
        this.ucfInspOrderisiiVch7 = ucfInspOrderisiiVch7;
        this.ucfInspOrderisiiVch8 = ucfInspOrderisiiVch8;
        this.ucfInspOrderisiiVch9 = ucfInspOrderisiiVch9;
        this.ucfInspOrderisiiVch10 = ucfInspOrderisiiVch10;
        this.ucfInspOrderisiiVch11 = ucfInspOrderisiiVch11;
        this.ucfInspOrderisiiVch12 = ucfInspOrderisiiVch12;
        this.ucfInspOrderisiiVch13 = ucfInspOrderisiiVch13;
        this.ucfInspOrderisiiVch14 = ucfInspOrderisiiVch14;
        this.ucfInspOrderisiiVch15 = ucfInspOrderisiiVch15;
        this.ucfInspOrderisiiNum1 = ucfInspOrderisiiNum1;
        this.ucfInspOrderisiiNum2 = ucfInspOrderisiiNum2;
        this.ucfInspOrderisiiNum3 = ucfInspOrderisiiNum3;
        this.ucfInspOrderisiiNum4 = ucfInspOrderisiiNum4;
        this.ucfInspOrderisiiNum5 = ucfInspOrderisiiNum5;
        this.ucfInspOrderisiiDate1 = ucfInspOrderisiiDate1;
        this.ucfInspOrderisiiDate2 = ucfInspOrderisiiDate2;
        this.ucfInspOrderisiiDate3 = ucfInspOrderisiiDate3;
        this.ucfInspOrderisiiDate4 = ucfInspOrderisiiDate4;
        this.ucfInspOrderisiiDate5 = ucfInspOrderisiiDate5;
        this.ucfInspOrderisiiFlag1 = ucfInspOrderisiiFlag1;
        this.ucfInspOrderisiiFlag2 = ucfInspOrderisiiFlag2;
        this.ucfInspOrderisiiFlag3 = ucfInspOrderisiiFlag3;
        this.ucfInspOrderisiiFlag4 = ucfInspOrderisiiFlag4;
        this.ucfInspOrderisiiFlag5 = ucfInspOrderisiiFlag5;
        this.slideEmbeddedRefId = slideEmbeddedRefId;
        this.rejectValue = rejectValue;
        this.ucfInspOrderisiiVch2551 = ucfInspOrderisiiVch2551;
        this.ucfInspOrderisiiVch2552 = ucfInspOrderisiiVch2552;
        this.ucfInspOrderisiiVch2553 = ucfInspOrderisiiVch2553;
        this.ucfInspOrderisiiVch40001 = ucfInspOrderisiiVch40001;
        this.ucfInspOrderisiiVch40002 = ucfInspOrderisiiVch40002;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.targetValue = targetValue;
        // These assignments replace the empty default sets. Passing null leaves the field null,
        // and passing a set the caller still holds means later adds by either side show up in
        // both.
        this.discItems = discItems;
        this.inspOrderIsiiToolses = inspOrderIsiiToolses;
        this.inspOrderIsiiDcDatas = inspOrderIsiiDcDatas;
        this.templateFile = templateFile;
        this.skillCategoryDef = skillCategoryDef;
        this.drawingNo = drawingNo;
        this.drawingChg = drawingChg;
        this.sheetNo = sheetNo;
        this.dzone = dzone;
        // XCoord, YCoord and ZCoord are the last three parameters, assigned in the same X, Y, Z
        // order.
        this.XCoord = XCoord;
        this.YCoord = YCoord;
        this.ZCoord = ZCoord;
    }


    // Property accessors
    public InspOrderIsInspItemsId getId() {
        return this.id;
    }

    /**
     * Replaces the key object outright; the previous key is dropped, and nothing else in the
     * object changes to match.
     */
    public void setId(InspOrderIsInspItemsId id) {
        this.id = id;
    }

    public String getDatColType() {
        return this.datColType;
    }

    public void setDatColType(String datColType) {
        this.datColType = datColType;
    }

    public SamplingRuleDesc getSamplingRuleDesc() {
        return this.samplingRuleDesc;
    }

    /**
     * Like every setter here, stores the given reference as is, null included, with no check
     * against the other fields.
     */
    public void setSamplingRuleDesc(SamplingRuleDesc samplingRuleDesc) {
        this.samplingRuleDesc = samplingRuleDesc;
    }

    public InspOrderItems getInspOrderItems() {
        return this.inspOrderItems;
    }

    /**
     * Only this field changes; no other object is updated, so any matching state on the related
     * object is the caller's to keep in step.
     */
    public void setInspOrderItems(InspOrderItems inspOrderItems) {
        this.inspOrderItems = inspOrderItems;
    }

    public InspItemClassDef getInspItemClassDef() {
        return this.inspItemClassDef;
    }

    public void setInspItemClassDef(InspItemClassDef inspItemClassDef) {
        this.inspItemClassDef = inspItemClassDef;
    }

    public MmObject getMmObject() {
        return this.mmObject;
    }

    public void setMmObject(MmObject mmObject) {
        this.mmObject = mmObject;
    }

    public SrTypeDef getSrTypeDef() {
        return this.srTypeDef;
    }

    public void setSrTypeDef(SrTypeDef srTypeDef) {
        this.srTypeDef = srTypeDef;
    }

    public CertDef getCertDef() {
        return this.certDef;
    }

    public void setCertDef(CertDef certDef) {
        this.certDef = certDef;
    }

    public ValidResultTypeDef getValidResultTypeDef() {
        return this.validResultTypeDef;
    }

    public void setValidResultTypeDef(ValidResultTypeDef validResultTypeDef) {
        this.validResultTypeDef = validResultTypeDef;
    }

    public InspItemNameDef getInspItemNameDef() {
        return this.inspItemNameDef;
    }

    public void setInspItemNameDef(InspItemNameDef inspItemNameDef) {
        this.inspItemNameDef = inspItemNameDef;
    }

    public UomDef getUomDef() {
        return this.uomDef;
    }

    public void setUomDef(UomDef uomDef) {
        this.uomDef = uomDef;
    }

    public InspMethodDef getInspMethodDef() {
        return this.inspMethodDef;
    }

    public void setInspMethodDef(InspMethodDef inspMethodDef) {
        this.inspMethodDef = inspMethodDef;
    }

    public String getChecklistItemName() {
        return this.checklistItemName;
    }

    public void setChecklistItemName(String checklistItemName) {
        this.checklistItemName = checklistItemName;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored BigDecimal; BigDecimal is immutable, so callers cannot change this entity
     * through the returned value, unlike with the Date getters.
     */
    public BigDecimal getSampleSize() {
        return this.sampleSize;
    }

    public void setSampleSize(BigDecimal sampleSize) {
        this.sampleSize = sampleSize;
    }

    public BigDecimal getSampleTaken() {
        return this.sampleTaken;
    }

    public void setSampleTaken(BigDecimal sampleTaken) {
        this.sampleTaken = sampleTaken;
    }

    /**
     * Returns the wrapper as stored, so null means never set rather than false.
     */
    public Boolean getValidateResultFlag() {
        return this.validateResultFlag;
    }

    public void setValidateResultFlag(Boolean validateResultFlag) {
        this.validateResultFlag = validateResultFlag;
    }

    public Boolean getIcFlag() {
        return this.icFlag;
    }

    public void setIcFlag(Boolean icFlag) {
        this.icFlag = icFlag;
    }

    public BigDecimal getFrequency() {
        return this.frequency;
    }

    public void setFrequency(BigDecimal frequency) {
        this.frequency = frequency;
    }

    public Boolean getFaiInspectionFlag() {
        return this.faiInspectionFlag;
    }

    public void setFaiInspectionFlag(Boolean faiInspectionFlag) {
        this.faiInspectionFlag = faiInspectionFlag;
    }

    public Boolean getCdcRequiredFlag() {
        return this.cdcRequiredFlag;
    }

    public void setCdcRequiredFlag(Boolean cdcRequiredFlag) {
        this.cdcRequiredFlag = cdcRequiredFlag;
    }

    public Boolean getFlightSafetyFlag() {
        return this.flightSafetyFlag;
    }

    public void setFlightSafetyFlag(Boolean flightSafetyFlag) {
        this.flightSafetyFlag = flightSafetyFlag;
    }

    public BigDecimal getInspItemSeqNo() {
        return this.inspItemSeqNo;
    }

    public void setInspItemSeqNo(BigDecimal inspItemSeqNo) {
        this.inspItemSeqNo = inspItemSeqNo;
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

    public BigDecimal getAql() {
        return this.aql;
    }

    public void setAql(BigDecimal aql) {
        this.aql = aql;
    }

    public Boolean getSupplementalFlag() {
        return this.supplementalFlag;
    }

    public void setSupplementalFlag(Boolean supplementalFlag) {
        this.supplementalFlag = supplementalFlag;
    }

    public Boolean getMastSubFlag() {
        return this.mastSubFlag;
    }

    public void setMastSubFlag(Boolean mastSubFlag) {
        this.mastSubFlag = mastSubFlag;
    }

    public BigDecimal getNumberUnits() {
        return this.numberUnits;
    }

    public void setNumberUnits(BigDecimal numberUnits) {
        this.numberUnits = numberUnits;
    }

    public Boolean getRecSource() {
        return this.recSource;
    }

    public void setRecSource(Boolean recSource) {
        this.recSource = recSource;
    }

    public Boolean getB4FinalAssemblyFlag() {
        return this.b4FinalAssemblyFlag;
    }

    public void setB4FinalAssemblyFlag(Boolean b4FinalAssemblyFlag) {
        this.b4FinalAssemblyFlag = b4FinalAssemblyFlag;
    }

    public BigDecimal getNonconformingQty() {
        return this.nonconformingQty;
    }

    public void setNonconformingQty(BigDecimal nonconformingQty) {
        this.nonconformingQty = nonconformingQty;
    }

    /**
     * Returns the id as stored, which is null when no target was ever set.
     */
    public String getTrueSkipToInspItemId() {
        return this.trueSkipToInspItemId;
    }

    public void setTrueSkipToInspItemId(String trueSkipToInspItemId) {
        this.trueSkipToInspItemId = trueSkipToInspItemId;
    }

    public String getFalseSkipToInspItemId() {
        return this.falseSkipToInspItemId;
    }

    public void setFalseSkipToInspItemId(String falseSkipToInspItemId) {
        this.falseSkipToInspItemId = falseSkipToInspItemId;
    }

    public String getSkipToInspItemId() {
        return this.skipToInspItemId;
    }

    public void setSkipToInspItemId(String skipToInspItemId) {
        this.skipToInspItemId = skipToInspItemId;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOriginalInspItemId() {
        return this.originalInspItemId;
    }

    public void setOriginalInspItemId(String originalInspItemId) {
        this.originalInspItemId = originalInspItemId;
    }

    public BigDecimal getAcceptanceQty() {
        return this.acceptanceQty;
    }

    public void setAcceptanceQty(BigDecimal acceptanceQty) {
        this.acceptanceQty = acceptanceQty;
    }

    /**
     * Null until a caller sets it; neither constructor derives it from status or any other field.
     */
    public Date getDateComplete() {
        return this.dateComplete;
    }

    public void setDateComplete(Date dateComplete) {
        this.dateComplete = dateComplete;
    }

    public Date getObsDate() {
        return this.obsDate;
    }

    public void setObsDate(Date obsDate) {
        this.obsDate = obsDate;
    }

    public BigDecimal getObsoleteCount() {
        return this.obsoleteCount;
    }

    public void setObsoleteCount(BigDecimal obsoleteCount) {
        this.obsoleteCount = obsoleteCount;
    }

    public BigDecimal getInspItemGrouping() {
        return this.inspItemGrouping;
    }

    public void setInspItemGrouping(BigDecimal inspItemGrouping) {
        this.inspItemGrouping = inspItemGrouping;
    }

    public String getMasterInspItemId() {
        return this.masterInspItemId;
    }

    public void setMasterInspItemId(String masterInspItemId) {
        this.masterInspItemId = masterInspItemId;
    }

    public String getInspItemDesc() {
        return this.inspItemDesc;
    }

    public void setInspItemDesc(String inspItemDesc) {
        this.inspItemDesc = inspItemDesc;
    }

    /**
     * The numbered user-column accessors all follow one pattern, returning and replacing their
     * field directly. Adding a column means adding the field and its pair of accessors, plus a
     * parameter in the long constructor if it should be filled at construction.
     */
    public String getUcfInspOrderisiiVch1() {
        return this.ucfInspOrderisiiVch1;
    }

    public void setUcfInspOrderisiiVch1(String ucfInspOrderisiiVch1) {
        this.ucfInspOrderisiiVch1 = ucfInspOrderisiiVch1;
    }

    public String getUcfInspOrderisiiVch2() {
        return this.ucfInspOrderisiiVch2;
    }

    public void setUcfInspOrderisiiVch2(String ucfInspOrderisiiVch2) {
        this.ucfInspOrderisiiVch2 = ucfInspOrderisiiVch2;
    }

    public String getUcfInspOrderisiiVch3() {
        return this.ucfInspOrderisiiVch3;
    }

    public void setUcfInspOrderisiiVch3(String ucfInspOrderisiiVch3) {
        this.ucfInspOrderisiiVch3 = ucfInspOrderisiiVch3;
    }

    public String getUcfInspOrderisiiVch4() {
        return this.ucfInspOrderisiiVch4;
    }

    public void setUcfInspOrderisiiVch4(String ucfInspOrderisiiVch4) {
        this.ucfInspOrderisiiVch4 = ucfInspOrderisiiVch4;
    }

    public String getUcfInspOrderisiiVch5() {
        return this.ucfInspOrderisiiVch5;
    }

    public void setUcfInspOrderisiiVch5(String ucfInspOrderisiiVch5) {
        this.ucfInspOrderisiiVch5 = ucfInspOrderisiiVch5;
    }

    public String getUcfInspOrderisiiVch6() {
        return this.ucfInspOrderisiiVch6;
    }

    public void setUcfInspOrderisiiVch6(String ucfInspOrderisiiVch6) {
        this.ucfInspOrderisiiVch6 = ucfInspOrderisiiVch6;
    }

    public String getUcfInspOrderisiiVch7() {
        return this.ucfInspOrderisiiVch7;
    }

    public void setUcfInspOrderisiiVch7(String ucfInspOrderisiiVch7) {
        this.ucfInspOrderisiiVch7 = ucfInspOrderisiiVch7;
    }

    public String getUcfInspOrderisiiVch8() {
        return this.ucfInspOrderisiiVch8;
    }

    public void setUcfInspOrderisiiVch8(String ucfInspOrderisiiVch8) {
        this.ucfInspOrderisiiVch8 = ucfInspOrderisiiVch8;
    }

    public String getUcfInspOrderisiiVch9() {
        return this.ucfInspOrderisiiVch9;
    }

    public void setUcfInspOrderisiiVch9(String ucfInspOrderisiiVch9) {
        this.ucfInspOrderisiiVch9 = ucfInspOrderisiiVch9;
    }

    public String getUcfInspOrderisiiVch10() {
        return this.ucfInspOrderisiiVch10;
    }

    public void setUcfInspOrderisiiVch10(String ucfInspOrderisiiVch10) {
        this.ucfInspOrderisiiVch10 = ucfInspOrderisiiVch10;
    }

    public String getUcfInspOrderisiiVch11() {
        return this.ucfInspOrderisiiVch11;
    }

    public void setUcfInspOrderisiiVch11(String ucfInspOrderisiiVch11) {
        this.ucfInspOrderisiiVch11 = ucfInspOrderisiiVch11;
    }

    public String getUcfInspOrderisiiVch12() {
        return this.ucfInspOrderisiiVch12;
    }

    public void setUcfInspOrderisiiVch12(String ucfInspOrderisiiVch12) {
        this.ucfInspOrderisiiVch12 = ucfInspOrderisiiVch12;
    }

    public String getUcfInspOrderisiiVch13() {
        return this.ucfInspOrderisiiVch13;
    }

    public void setUcfInspOrderisiiVch13(String ucfInspOrderisiiVch13) {
        this.ucfInspOrderisiiVch13 = ucfInspOrderisiiVch13;
    }

    public String getUcfInspOrderisiiVch14() {
        return this.ucfInspOrderisiiVch14;
    }

    public void setUcfInspOrderisiiVch14(String ucfInspOrderisiiVch14) {
        this.ucfInspOrderisiiVch14 = ucfInspOrderisiiVch14;
    }

    public String getUcfInspOrderisiiVch15() {
        return this.ucfInspOrderisiiVch15;
    }

    public void setUcfInspOrderisiiVch15(String ucfInspOrderisiiVch15) {
        this.ucfInspOrderisiiVch15 = ucfInspOrderisiiVch15;
    }

    public BigDecimal getUcfInspOrderisiiNum1() {
        return this.ucfInspOrderisiiNum1;
    }

    public void setUcfInspOrderisiiNum1(BigDecimal ucfInspOrderisiiNum1) {
        this.ucfInspOrderisiiNum1 = ucfInspOrderisiiNum1;
    }

    public BigDecimal getUcfInspOrderisiiNum2() {
        return this.ucfInspOrderisiiNum2;
    }

    public void setUcfInspOrderisiiNum2(BigDecimal ucfInspOrderisiiNum2) {
        this.ucfInspOrderisiiNum2 = ucfInspOrderisiiNum2;
    }

    public BigDecimal getUcfInspOrderisiiNum3() {
        return this.ucfInspOrderisiiNum3;
    }

    public void setUcfInspOrderisiiNum3(BigDecimal ucfInspOrderisiiNum3) {
        this.ucfInspOrderisiiNum3 = ucfInspOrderisiiNum3;
    }

    public BigDecimal getUcfInspOrderisiiNum4() {
        return this.ucfInspOrderisiiNum4;
    }

    public void setUcfInspOrderisiiNum4(BigDecimal ucfInspOrderisiiNum4) {
        this.ucfInspOrderisiiNum4 = ucfInspOrderisiiNum4;
    }

    public BigDecimal getUcfInspOrderisiiNum5() {
        return this.ucfInspOrderisiiNum5;
    }

    public void setUcfInspOrderisiiNum5(BigDecimal ucfInspOrderisiiNum5) {
        this.ucfInspOrderisiiNum5 = ucfInspOrderisiiNum5;
    }

    /**
     * Hands back the mutable Date held in the field; the setter likewise keeps the caller's
     * instance, so both directions share the object.
     */
    public Date getUcfInspOrderisiiDate1() {
        return this.ucfInspOrderisiiDate1;
    }

    public void setUcfInspOrderisiiDate1(Date ucfInspOrderisiiDate1) {
        this.ucfInspOrderisiiDate1 = ucfInspOrderisiiDate1;
    }

    public Date getUcfInspOrderisiiDate2() {
        return this.ucfInspOrderisiiDate2;
    }

    public void setUcfInspOrderisiiDate2(Date ucfInspOrderisiiDate2) {
        this.ucfInspOrderisiiDate2 = ucfInspOrderisiiDate2;
    }

    public Date getUcfInspOrderisiiDate3() {
        return this.ucfInspOrderisiiDate3;
    }

    public void setUcfInspOrderisiiDate3(Date ucfInspOrderisiiDate3) {
        this.ucfInspOrderisiiDate3 = ucfInspOrderisiiDate3;
    }

    public Date getUcfInspOrderisiiDate4() {
        return this.ucfInspOrderisiiDate4;
    }

    public void setUcfInspOrderisiiDate4(Date ucfInspOrderisiiDate4) {
        this.ucfInspOrderisiiDate4 = ucfInspOrderisiiDate4;
    }

    public Date getUcfInspOrderisiiDate5() {
        return this.ucfInspOrderisiiDate5;
    }

    public void setUcfInspOrderisiiDate5(Date ucfInspOrderisiiDate5) {
        this.ucfInspOrderisiiDate5 = ucfInspOrderisiiDate5;
    }

    /**
     * May return null; the value is a single Character with no allowed set enforced here.
     */
    public Character getUcfInspOrderisiiFlag1() {
        return this.ucfInspOrderisiiFlag1;
    }

    public void setUcfInspOrderisiiFlag1(Character ucfInspOrderisiiFlag1) {
        this.ucfInspOrderisiiFlag1 = ucfInspOrderisiiFlag1;
    }

    public Character getUcfInspOrderisiiFlag2() {
        return this.ucfInspOrderisiiFlag2;
    }

    public void setUcfInspOrderisiiFlag2(Character ucfInspOrderisiiFlag2) {
        this.ucfInspOrderisiiFlag2 = ucfInspOrderisiiFlag2;
    }

    public Character getUcfInspOrderisiiFlag3() {
        return this.ucfInspOrderisiiFlag3;
    }

    public void setUcfInspOrderisiiFlag3(Character ucfInspOrderisiiFlag3) {
        this.ucfInspOrderisiiFlag3 = ucfInspOrderisiiFlag3;
    }

    public Character getUcfInspOrderisiiFlag4() {
        return this.ucfInspOrderisiiFlag4;
    }

    public void setUcfInspOrderisiiFlag4(Character ucfInspOrderisiiFlag4) {
        this.ucfInspOrderisiiFlag4 = ucfInspOrderisiiFlag4;
    }

    public Character getUcfInspOrderisiiFlag5() {
        return this.ucfInspOrderisiiFlag5;
    }

    public void setUcfInspOrderisiiFlag5(Character ucfInspOrderisiiFlag5) {
        this.ucfInspOrderisiiFlag5 = ucfInspOrderisiiFlag5;
    }

    public String getSlideEmbeddedRefId() {
        return this.slideEmbeddedRefId;
    }

    public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    public String getRejectValue() {
        return this.rejectValue;
    }

    public void setRejectValue(String rejectValue) {
        this.rejectValue = rejectValue;
    }

    public String getUcfInspOrderisiiVch2551() {
        return this.ucfInspOrderisiiVch2551;
    }

    public void setUcfInspOrderisiiVch2551(String ucfInspOrderisiiVch2551) {
        this.ucfInspOrderisiiVch2551 = ucfInspOrderisiiVch2551;
    }

    public String getUcfInspOrderisiiVch2552() {
        return this.ucfInspOrderisiiVch2552;
    }

    public void setUcfInspOrderisiiVch2552(String ucfInspOrderisiiVch2552) {
        this.ucfInspOrderisiiVch2552 = ucfInspOrderisiiVch2552;
    }

    public String getUcfInspOrderisiiVch2553() {
        return this.ucfInspOrderisiiVch2553;
    }

    public void setUcfInspOrderisiiVch2553(String ucfInspOrderisiiVch2553) {
        this.ucfInspOrderisiiVch2553 = ucfInspOrderisiiVch2553;
    }

    public String getUcfInspOrderisiiVch40001() {
        return this.ucfInspOrderisiiVch40001;
    }

    public void setUcfInspOrderisiiVch40001(String ucfInspOrderisiiVch40001) {
        this.ucfInspOrderisiiVch40001 = ucfInspOrderisiiVch40001;
    }

    public String getUcfInspOrderisiiVch40002() {
        return this.ucfInspOrderisiiVch40002;
    }

    public void setUcfInspOrderisiiVch40002(String ucfInspOrderisiiVch40002) {
        this.ucfInspOrderisiiVch40002 = ucfInspOrderisiiVch40002;
    }

    /**
     * Returns the limit as text; convert it before any numeric check.
     */
    public String getLowerLimit() {
        return this.lowerLimit;
    }

    /**
     * The limit setters name their parameter input but otherwise behave like the rest: the text is
     * stored unchanged, without trimming or format check, so " 5" keeps its leading space.
     */
    public void setLowerLimit(String input) {
        this.lowerLimit = input;
    }

    public String getUpperLimit() {
        return this.upperLimit;
    }

    public void setUpperLimit(String input) {
        this.upperLimit = input;
    }

    public String getTargetValue() {
        return this.targetValue;
    }

    public void setTargetValue(String input) {
        this.targetValue = input;
    }
    /**
     * Named getIsAlternateAssigned for a Boolean wrapper, so under the JavaBeans rule its property
     * name is isAlternateAssigned. Returns null until the setter is called, since no constructor
     * fills it.
     */
    public Boolean getIsAlternateAssigned(){
        return this.isAlternateAssigned;
    }
    public void setIsAlternateAssigned(Boolean input){
        this.isAlternateAssigned = input;
    }
    public String getAltOfInspItemId(){
        return this.altOfInspItemId;
    }
    public void setAltOfInspItemId(String input){
        this.altOfInspItemId = input;
    }
    public String getCompItemId(){
        return this.compItemId;
    }
    public void setCompItemId(String input){
        this.compItemId = input;
    }

    /**
     * Returns the live set, not a copy: elements added through the result go straight into this
     * entity's collection.
     */
    public Set getDiscItems() {
        return this.discItems;
    }

    /**
     * Replaces the whole set reference; the old set is neither cleared nor merged. Passing null
     * makes getDiscItems return null, so a later caller that adds without a null check gets a
     * NullPointerException.
     */
    public void setDiscItems(Set input) {
        this.discItems = input;
    }

    public Set getInspOrderIsiiToolses() {
        return this.inspOrderIsiiToolses;
    }

    /**
     * Same replacement rule as setDiscItems: the reference is swapped, and the caller's set
     * becomes the one this object holds.
     */
    public void setInspOrderIsiiToolses(Set inspOrderIsiiToolses) {
        this.inspOrderIsiiToolses = inspOrderIsiiToolses;
    }

    public Set getInspOrderIsiiDcDatas() {
        return this.inspOrderIsiiDcDatas;
    }

    public void setInspOrderIsiiDcDatas(Set inspOrderIsiiDcDatas) {
        this.inspOrderIsiiDcDatas = inspOrderIsiiDcDatas;
    }

    /**
     * Returns the template reference, which is independent of getMmObject even though both are
     * MmObject.
     */
    public MmObject getTemplateFile() {
        return this.templateFile;
    }

    public void setTemplateFile(MmObject templateFile) {
        this.templateFile = templateFile;
    }

    /**
     * Holds whatever setTemplateUpdateCount last stored; setTemplateFile does not change it.
     */
    public BigDecimal getTemplateUpdateCount() {
        return this.templateUpdateCount;
    }

    public void setTemplateUpdateCount(BigDecimal templateUpdateCount) {
        this.templateUpdateCount = templateUpdateCount;
    }

    public SkillCategoryDef getSkillCategoryDef() {
        return this.skillCategoryDef;
    }

    public void setSkillCategoryDef(SkillCategoryDef skillCategoryDef) {
        this.skillCategoryDef = skillCategoryDef;
    }

    public String getDrawingNo(){
        return this.drawingNo;
    }

    public void setDrawingNo(String drawingNo) {
        this.drawingNo = drawingNo;
    }

    public String getDrawingChg() {
        return this.drawingChg;
    }

    public void setDrawingChg(String drawingChg) {
        this.drawingChg = drawingChg;
    }

    public String getSheetNo() {
        return this.sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public String getDzone() {
        return this.dzone;
    }

    public void setDzone(String dzone) {
        this.dzone = dzone;
    }

    /**
     * The setter's parameter is spelled xCoord while the field is XCoord; Java names are case
     * sensitive, so these are distinct identifiers.
     */
    public String getXCoord() {
        return this.XCoord;
    }

    public void setXCoord(String xCoord) {
        this.XCoord = xCoord;
    }

    public String getYCoord() {
        return this.YCoord;
    }

    public void setYCoord(String yCoord) {
        this.YCoord = yCoord;
    }

    public String getZCoord() {
        return this.ZCoord;
    }

    /**
     * Like the other coordinate setters, stores the text unchanged and accepts null.
     */
    public void setZCoord(String zCoord) {
        this.ZCoord = zCoord;
    }
}

/*
 * Holds every stored attribute of one inspection item as a mutable JavaBean: an identity object,
 * references to related definition objects, status and audit text, Boolean flags, numeric
 * settings, blocks of spare typed fields, drawing location text and three collections. There is no
 * logic beyond storage. Each getter returns the field's current reference and each setter
 * overwrites it without any check, so range and consistency rules must be kept by the callers. An
 * instance is built empty, through a minimal constructor covering the core fields, or through a
 * full constructor, and can then be adjusted field by field.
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
 * Because the class is Serializable, default Java serialization writes every field, including the
 * referenced objects and the contents of the three sets. If any of those is not Serializable at
 * runtime, writing fails with NotSerializableException. No equals or hashCode is declared, so
 * Object identity applies: two instances holding equal id values are still two distinct members of
 * a HashSet.
 */
public class InspDefInspItems implements Serializable {

    // Fields

    private InspDefInspItemsId id;
    private String datColType;
    private InspMethodDef inspMethodDef;
    private SamplingRuleDesc samplingRuleDesc;
    private InspItemClassDef inspItemClassDef;
    private MmObject mmObject;
    private CertDef certDef;
    private ValidResultTypeDef validResultTypeDef;
    /**
     * This points to another instance of this same class. Nothing here ties it to the
     * inspDefInspItemses set below or stops a chain such as a -> b -> a. Code that follows this
     * link repeatedly therefore needs its own stop condition.
     */
    private InspDefInspItems inspDefInspItems;
    private InspDefinitionRev inspDefinitionRev;
    private InspItemNameDef inspItemNameDef;
    private UomDef uomDef;
    private String referenceNo;
    /**
     * status and lastAction are free text here. Nothing limits them to a fixed set of values, so
     * whatever string is passed, null included, is stored as given.
     */
    private String status;
    /**
     * BigDecimal equals compares scale as well as value, so 1.0 and 1.00 are unequal under equals,
     * while compareTo returns 0 for them. Use compareTo when comparing frequency, aql,
     * defaultExeOrder or the other BigDecimal fields numerically.
     */
    private BigDecimal frequency;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The flags from here on are Boolean wrappers, so each one can be null as well as true or
     * false. Writing if (item.getFlightSafetyFlag()) unboxes the value and throws
     * NullPointerException on null, so use Boolean.TRUE.equals(...) wherever null is possible, for
     * example after the no-arg constructor.
     */
    private Boolean flightSafetyFlag;
    private Boolean validateResultFlag;
    private Boolean faiInspectionFlag;
    private Boolean cdcRequiredFlag;
    private Boolean icFlag;
    private Boolean subcomponentIcFlag;
    private BigDecimal defaultExeOrder;
    private Boolean b4FinalAssemblyFlag;
    /**
     * This is the only primitive numeric field. It can never be null and is 0 after the no-arg
     * constructor, whereas obsoleteCount and the other BigDecimal fields start as null. Both
     * argument constructors require a value for it.
     */
    private long currentObsCount;
    private Boolean masterSubFlag;
    private BigDecimal aql;
    /**
     * java.util.Date is mutable, and the getters return the stored object itself. Calling setTime
     * on a returned date therefore changes this item's value as well. The same holds for timeStamp
     * and the five ucfIiDate fields.
     */
    private Date obsDate;
    private BigDecimal obsoleteCount;
    private BigDecimal inspItemGrouping;
    /**
     * These are fifteen spare text fields, followed by five numeric, five date and five
     * single-character ones. This class gives them no meaning and enforces no length, so any
     * storage limit has to be checked elsewhere.
     */
    private String ucfIiVch1;
    private String ucfIiVch2;
    private String ucfIiVch3;
    private String ucfIiVch4;
    private String ucfIiVch5;
    private String ucfIiVch6;
    private String ucfIiVch7;
    private String ucfIiVch8;
    private String ucfIiVch9;
    private String ucfIiVch10;
    private String ucfIiVch11;
    private String ucfIiVch12;
    private String ucfIiVch13;
    private String ucfIiVch14;
    private String ucfIiVch15;
    private BigDecimal ucfIiNum1;
    private BigDecimal ucfIiNum2;
    private BigDecimal ucfIiNum3;
    private BigDecimal ucfIiNum4;
    private BigDecimal ucfIiNum5;
    private Date ucfIiDate1;
    private Date ucfIiDate2;
    private Date ucfIiDate3;
    private Date ucfIiDate4;
    private Date ucfIiDate5;
    /**
     * Each of these holds one char or null. Nothing here restricts which characters may be stored.
     */
    private Character ucfIiFlag1;
    private Character ucfIiFlag2;
    private Character ucfIiFlag3;
    private Character ucfIiFlag4;
    private Character ucfIiFlag5;
    private String inspItemDesc;
    private String slideEmbeddedRefId;
    /**
     * These are further spare text fields, held as plain String like the ones above. This class
     * enforces no length on them either.
     */
    private String ucfIiVch2551;
    private String ucfIiVch2552;
    private String ucfIiVch2553;
    private String ucfIiVch40001;
    private String ucfIiVch40002;
    /**
     * The limits and the target are kept as text, not numbers, and string comparison is not
     * numeric: "10".compareTo("9") is negative because '1' sorts before '9'. Parse them first, for
     * example with new BigDecimal(lowerLimit), before any range check. A non-numeric value then
     * throws NumberFormatException.
     */
    private String lowerLimit;
    private String upperLimit;
    private String targetValue;
    /**
     * Neither constructor sets isAlternateAssigned or masterInspItemName. Both stay null until
     * their setters are called, even after the full constructor.
     */
    private Boolean isAlternateAssigned;
    private String masterInspItemName;
    /**
     * The three raw-typed sets start as empty HashSets, so the no-arg and minimal constructors
     * never leave them null. HashSet(0) only sets the starting capacity, and the set grows as
     * elements are added. The full constructor and the setters replace these sets with whatever
     * reference is passed, null included.
     */
    private Set inspDefInspItemToolses = new HashSet(0);
    private Set inspDefInspItemses = new HashSet(0);
    private ItemOwnerSupplementals itemOwnerSupplementals;
    private Set inspDefDetailses = new HashSet(0);
    /**
     * This is a second MmObject reference, separate from mmObject. The two may point to different
     * objects or to the same one, and nothing here links them.
     */
    private MmObject templateFile;
    private SkillCategoryDef skillCategoryDef;
    private String drawingNo;
    private String drawingChg;
    private String sheetNo;
    private String dzone;
    /**
     * These field names start with an upper-case letter. Under JavaBeans naming, getXCoord yields
     * the property name XCoord, not xCoord, because a name whose first two letters are both
     * capitals is not decapitalised. Bean-based lookups must therefore use XCoord, YCoord and
     * ZCoord.
     */
    private String XCoord;
    private String YCoord;
    private String ZCoord;

    // Constructors

    /** default constructor */
    public InspDefInspItems() {
    }

    /** minimal constructor */
    public InspDefInspItems(InspDefInspItemsId id, String datColType,
                            InspMethodDef inspMethodDef, SamplingRuleDesc samplingRuleDesc,
                            InspItemClassDef inspItemClassDef,
                            InspDefInspItems inspDefInspItems,
                            InspDefinitionRev inspDefinitionRev,
                            InspItemNameDef inspItemNameDef, UomDef uomDef, String referenceNo,
                            String status, BigDecimal frequency, String updtUserid,
                            Date timeStamp, String lastAction, Boolean flightSafetyFlag,
                            Boolean validateResultFlag, Boolean faiInspectionFlag,
                            Boolean cdcRequiredFlag, Boolean icFlag, Boolean subcomponentIcFlag,
                            BigDecimal defaultExeOrder, Boolean b4FinalAssemblyFlag,
                            long currentObsCount, Boolean masterSubFlag) {
        // Stores the 25 core arguments as given, with no null or range checks. mmObject, certDef,
        // validResultTypeDef and every field declared after masterSubFlag keep their defaults:
        // null for objects and the empty sets for the three collections.
        this.id = id;
        this.datColType = datColType;
        this.inspMethodDef = inspMethodDef;
        this.samplingRuleDesc = samplingRuleDesc;
        this.inspItemClassDef = inspItemClassDef;
        this.inspDefInspItems = inspDefInspItems;
        this.inspDefinitionRev = inspDefinitionRev;
        this.inspItemNameDef = inspItemNameDef;
        this.uomDef = uomDef;
        this.referenceNo = referenceNo;
        this.status = status;
        this.frequency = frequency;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.flightSafetyFlag = flightSafetyFlag;
        this.validateResultFlag = validateResultFlag;
        this.faiInspectionFlag = faiInspectionFlag;
        this.cdcRequiredFlag = cdcRequiredFlag;
        this.icFlag = icFlag;
        this.subcomponentIcFlag = subcomponentIcFlag;
        this.defaultExeOrder = defaultExeOrder;
        this.b4FinalAssemblyFlag = b4FinalAssemblyFlag;
        this.currentObsCount = currentObsCount;
        this.masterSubFlag = masterSubFlag;
    }

    /** full constructor */
    public InspDefInspItems(InspDefInspItemsId id, String datColType,
                            InspMethodDef inspMethodDef, SamplingRuleDesc samplingRuleDesc,
                            InspItemClassDef inspItemClassDef, MmObject mmObject,
                            CertDef certDef, ValidResultTypeDef validResultTypeDef,
                            InspDefInspItems inspDefInspItems,
                            InspDefinitionRev inspDefinitionRev,
                            InspItemNameDef inspItemNameDef, UomDef uomDef, String referenceNo,
                            String status, BigDecimal frequency, String updtUserid,
                            Date timeStamp, String lastAction, Boolean flightSafetyFlag,
                            Boolean validateResultFlag, Boolean faiInspectionFlag,
                            Boolean cdcRequiredFlag, Boolean icFlag, Boolean subcomponentIcFlag,
                            BigDecimal defaultExeOrder, Boolean b4FinalAssemblyFlag,
                            long currentObsCount, Boolean masterSubFlag, BigDecimal aql,
                            Date obsDate, BigDecimal obsoleteCount,
                            BigDecimal inspItemGrouping, String ucfIiVch1, String ucfIiVch2,
                            String ucfIiVch3, String ucfIiVch4, String ucfIiVch5,
                            String ucfIiVch6, String ucfIiVch7, String ucfIiVch8,
                            String ucfIiVch9, String ucfIiVch10, String ucfIiVch11,
                            String ucfIiVch12, String ucfIiVch13, String ucfIiVch14,
                            String ucfIiVch15, BigDecimal ucfIiNum1, BigDecimal ucfIiNum2,
                            BigDecimal ucfIiNum3, BigDecimal ucfIiNum4, BigDecimal ucfIiNum5,
                            Date ucfIiDate1, Date ucfIiDate2, Date ucfIiDate3, Date ucfIiDate4,
                            Date ucfIiDate5, Character ucfIiFlag1, Character ucfIiFlag2,
                            Character ucfIiFlag3, Character ucfIiFlag4, Character ucfIiFlag5,
                            String inspItemDesc, String slideEmbeddedRefId, String ucfIiVch2551,
                            String ucfIiVch2552, String ucfIiVch2553, String ucfIiVch40001,
                            String ucfIiVch40002, String lowerLimit, String upperLimit,
                            String targetValue, Set inspDefInspItemToolses,
                            Set inspDefInspItemses, ItemOwnerSupplementals itemOwnerSupplementals,
                            Set inspDefDetailses, MmObject templateFile,
                            SkillCategoryDef skillCategoryDef, String drawingNo, String drawingChg,
                            String sheetNo, String dzone, String XCoord, String YCoord, String ZCoord) {
        // Assigns every declared field except isAlternateAssigned and masterInspItemName. The
        // three Set arguments are stored by reference, not copied, so later changes the caller
        // makes to those sets show up in this object. Passing null for any of them replaces the
        // empty default set with null.
        this.id = id;
        this.datColType = datColType;
        this.inspMethodDef = inspMethodDef;
        this.samplingRuleDesc = samplingRuleDesc;
        this.inspItemClassDef = inspItemClassDef;
        this.mmObject = mmObject;
        this.certDef = certDef;
        this.validResultTypeDef = validResultTypeDef;
        this.inspDefInspItems = inspDefInspItems;
        this.inspDefinitionRev = inspDefinitionRev;
        this.inspItemNameDef = inspItemNameDef;
        this.uomDef = uomDef;
        this.referenceNo = referenceNo;
        this.status = status;
        this.frequency = frequency;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.flightSafetyFlag = flightSafetyFlag;
        this.validateResultFlag = validateResultFlag;
        this.faiInspectionFlag = faiInspectionFlag;
        this.cdcRequiredFlag = cdcRequiredFlag;
        this.icFlag = icFlag;
        this.subcomponentIcFlag = subcomponentIcFlag;
        this.defaultExeOrder = defaultExeOrder;
        this.b4FinalAssemblyFlag = b4FinalAssemblyFlag;
        this.currentObsCount = currentObsCount;
        this.masterSubFlag = masterSubFlag;
        this.aql = aql;
        this.obsDate = obsDate;
        this.obsoleteCount = obsoleteCount;
        this.inspItemGrouping = inspItemGrouping;
        this.ucfIiVch1 = ucfIiVch1;
        this.ucfIiVch2 = ucfIiVch2;
        this.ucfIiVch3 = ucfIiVch3;
        this.ucfIiVch4 = ucfIiVch4;
        this.ucfIiVch5 = ucfIiVch5;
        this.ucfIiVch6 = ucfIiVch6;
        this.ucfIiVch7 = ucfIiVch7;
        this.ucfIiVch8 = ucfIiVch8;
        this.ucfIiVch9 = ucfIiVch9;
        this.ucfIiVch10 = ucfIiVch10;
        this.ucfIiVch11 = ucfIiVch11;
        this.ucfIiVch12 = ucfIiVch12;
        this.ucfIiVch13 = ucfIiVch13;
        this.ucfIiVch14 = ucfIiVch14;
        this.ucfIiVch15 = ucfIiVch15;
        this.ucfIiNum1 = ucfIiNum1;
        this.ucfIiNum2 = ucfIiNum2;
        this.ucfIiNum3 = ucfIiNum3;
        this.ucfIiNum4 = ucfIiNum4;
        this.ucfIiNum5 = ucfIiNum5;
        this.ucfIiDate1 = ucfIiDate1;
        this.ucfIiDate2 = ucfIiDate2;
        this.ucfIiDate3 = ucfIiDate3;
        this.ucfIiDate4 = ucfIiDate4;
        this.ucfIiDate5 = ucfIiDate5;
        this.ucfIiFlag1 = ucfIiFlag1;
        this.ucfIiFlag2 = ucfIiFlag2;
        this.ucfIiFlag3 = ucfIiFlag3;
        this.ucfIiFlag4 = ucfIiFlag4;
        this.ucfIiFlag5 = ucfIiFlag5;
        this.inspItemDesc = inspItemDesc;
        this.slideEmbeddedRefId = slideEmbeddedRefId;
        this.ucfIiVch2551 = ucfIiVch2551;
        this.ucfIiVch2552 = ucfIiVch2552;
        this.ucfIiVch2553 = ucfIiVch2553;
        this.ucfIiVch40001 = ucfIiVch40001;
        this.ucfIiVch40002 = ucfIiVch40002;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.targetValue = targetValue;
        this.inspDefInspItemToolses = inspDefInspItemToolses;
        this.inspDefInspItemses = inspDefInspItemses;
        this.itemOwnerSupplementals = itemOwnerSupplementals;
        this.inspDefDetailses = inspDefDetailses;
        this.templateFile = templateFile;
        this.skillCategoryDef = skillCategoryDef;
        this.drawingNo = drawingNo;
        this.drawingChg = drawingChg;
        this.sheetNo = sheetNo;
        this.dzone = dzone;
        this.XCoord = XCoord;
        this.YCoord = YCoord;
        this.ZCoord = ZCoord;
    }

    // Property accessors

    public InspDefInspItemsId getId() {
        // Returns the stored identity object itself. Since no equals or hashCode is declared,
        // replacing it through setId does not change how this instance behaves inside a HashSet.
        return this.id;
    }

    public void setId(InspDefInspItemsId id) {
        this.id = id;
    }

    public String getDatColType() {
        return this.datColType;
    }

    public void setDatColType(String datColType) {
        this.datColType = datColType;
    }

    public InspMethodDef getInspMethodDef() {
        return this.inspMethodDef;
    }

    public void setInspMethodDef(InspMethodDef inspMethodDef) {
        this.inspMethodDef = inspMethodDef;
    }

    public SamplingRuleDesc getSamplingRuleDesc() {
        return this.samplingRuleDesc;
    }

    public void setSamplingRuleDesc(SamplingRuleDesc samplingRuleDesc) {
        this.samplingRuleDesc = samplingRuleDesc;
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

    /**
     * Returns the linked instance of the same class. It is null when none has been set, as after
     * the no-arg constructor.
     */
    public InspDefInspItems getInspDefInspItems() {
        return this.inspDefInspItems;
    }

    /**
     * Only this side of the link changes. Another instance's inspDefInspItemses set is not updated
     * here, so a caller that keeps the reference and that set in step must update the set too.
     */
    public void setInspDefInspItems(InspDefInspItems inspDefInspItems) {
        this.inspDefInspItems = inspDefInspItems;
    }

    public InspDefinitionRev getInspDefinitionRev() {
        return this.inspDefinitionRev;
    }

    public void setInspDefinitionRev(InspDefinitionRev inspDefinitionRev) {
        this.inspDefinitionRev = inspDefinitionRev;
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

    public String getReferenceNo() {
        return this.referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getFrequency() {
        return this.frequency;
    }

    public void setFrequency(BigDecimal frequency) {
        this.frequency = frequency;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    /**
     * timeStamp and updtUserid are only stored. No other setter updates them automatically, so a
     * caller that changes an item must set them itself if they are to stay current.
     */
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

    public Boolean getFlightSafetyFlag() {
        return this.flightSafetyFlag;
    }

    public void setFlightSafetyFlag(Boolean flightSafetyFlag) {
        this.flightSafetyFlag = flightSafetyFlag;
    }

    public Boolean getValidateResultFlag() {
        return this.validateResultFlag;
    }

    public void setValidateResultFlag(Boolean validateResultFlag) {
        this.validateResultFlag = validateResultFlag;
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

    public Boolean getIcFlag() {
        return this.icFlag;
    }

    public void setIcFlag(Boolean icFlag) {
        this.icFlag = icFlag;
    }

    public Boolean getSubcomponentIcFlag() {
        return this.subcomponentIcFlag;
    }

    public void setSubcomponentIcFlag(Boolean subcomponentIcFlag) {
        this.subcomponentIcFlag = subcomponentIcFlag;
    }

    public BigDecimal getDefaultExeOrder() {
        return this.defaultExeOrder;
    }

    public void setDefaultExeOrder(BigDecimal defaultExeOrder) {
        this.defaultExeOrder = defaultExeOrder;
    }

    public Boolean getB4FinalAssemblyFlag() {
        return this.b4FinalAssemblyFlag;
    }

    public void setB4FinalAssemblyFlag(Boolean b4FinalAssemblyFlag) {
        this.b4FinalAssemblyFlag = b4FinalAssemblyFlag;
    }

    /**
     * Returns 0 rather than null when the value has never been set.
     */
    public long getCurrentObsCount() {
        return this.currentObsCount;
    }

    /**
     * Accepts any long, negative values included. Nothing here checks the range.
     */
    public void setCurrentObsCount(long currentObsCount) {
        this.currentObsCount = currentObsCount;
    }

    public Boolean getMasterSubFlag() {
        return this.masterSubFlag;
    }

    public void setMasterSubFlag(Boolean masterSubFlag) {
        this.masterSubFlag = masterSubFlag;
    }

    public BigDecimal getAql() {
        return this.aql;
    }

    public void setAql(BigDecimal aql) {
        this.aql = aql;
    }

    public Date getObsDate() {
        return this.obsDate;
    }

    /**
     * Stores the caller's Date reference. Changing that Date afterwards also changes this item's
     * obsDate.
     */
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

    public String getUcfIiVch1() {
        return this.ucfIiVch1;
    }

    public void setUcfIiVch1(String ucfIiVch1) {
        this.ucfIiVch1 = ucfIiVch1;
    }

    public String getUcfIiVch2() {
        return this.ucfIiVch2;
    }

    public void setUcfIiVch2(String ucfIiVch2) {
        this.ucfIiVch2 = ucfIiVch2;
    }

    public String getUcfIiVch3() {
        return this.ucfIiVch3;
    }

    public void setUcfIiVch3(String ucfIiVch3) {
        this.ucfIiVch3 = ucfIiVch3;
    }

    public String getUcfIiVch4() {
        return this.ucfIiVch4;
    }

    public void setUcfIiVch4(String ucfIiVch4) {
        this.ucfIiVch4 = ucfIiVch4;
    }

    public String getUcfIiVch5() {
        return this.ucfIiVch5;
    }

    public void setUcfIiVch5(String ucfIiVch5) {
        this.ucfIiVch5 = ucfIiVch5;
    }

    public String getUcfIiVch6() {
        return this.ucfIiVch6;
    }

    public void setUcfIiVch6(String ucfIiVch6) {
        this.ucfIiVch6 = ucfIiVch6;
    }

    public String getUcfIiVch7() {
        return this.ucfIiVch7;
    }

    public void setUcfIiVch7(String ucfIiVch7) {
        this.ucfIiVch7 = ucfIiVch7;
    }

    public String getUcfIiVch8() {
        return this.ucfIiVch8;
    }

    public void setUcfIiVch8(String ucfIiVch8) {
        this.ucfIiVch8 = ucfIiVch8;
    }

    public String getUcfIiVch9() {
        return this.ucfIiVch9;
    }

    public void setUcfIiVch9(String ucfIiVch9) {
        this.ucfIiVch9 = ucfIiVch9;
    }

    public String getUcfIiVch10() {
        return this.ucfIiVch10;
    }

    public void setUcfIiVch10(String ucfIiVch10) {
        this.ucfIiVch10 = ucfIiVch10;
    }

    public String getUcfIiVch11() {
        return this.ucfIiVch11;
    }

    public void setUcfIiVch11(String ucfIiVch11) {
        this.ucfIiVch11 = ucfIiVch11;
    }

    public String getUcfIiVch12() {
        return this.ucfIiVch12;
    }

    public void setUcfIiVch12(String ucfIiVch12) {
        this.ucfIiVch12 = ucfIiVch12;
    }

    public String getUcfIiVch13() {
        return this.ucfIiVch13;
    }

    public void setUcfIiVch13(String ucfIiVch13) {
        this.ucfIiVch13 = ucfIiVch13;
    }

    public String getUcfIiVch14() {
        return this.ucfIiVch14;
    }

    public void setUcfIiVch14(String ucfIiVch14) {
        this.ucfIiVch14 = ucfIiVch14;
    }

    public String getUcfIiVch15() {
        return this.ucfIiVch15;
    }

    public void setUcfIiVch15(String ucfIiVch15) {
        this.ucfIiVch15 = ucfIiVch15;
    }

    public BigDecimal getUcfIiNum1() {
        return this.ucfIiNum1;
    }

    public void setUcfIiNum1(BigDecimal ucfIiNum1) {
        this.ucfIiNum1 = ucfIiNum1;
    }

    public BigDecimal getUcfIiNum2() {
        return this.ucfIiNum2;
    }

    public void setUcfIiNum2(BigDecimal ucfIiNum2) {
        this.ucfIiNum2 = ucfIiNum2;
    }

    public BigDecimal getUcfIiNum3() {
        return this.ucfIiNum3;
    }

    public void setUcfIiNum3(BigDecimal ucfIiNum3) {
        this.ucfIiNum3 = ucfIiNum3;
    }

    public BigDecimal getUcfIiNum4() {
        return this.ucfIiNum4;
    }

    public void setUcfIiNum4(BigDecimal ucfIiNum4) {
        this.ucfIiNum4 = ucfIiNum4;
    }

    public BigDecimal getUcfIiNum5() {
        return this.ucfIiNum5;
    }

    public void setUcfIiNum5(BigDecimal ucfIiNum5) {
        this.ucfIiNum5 = ucfIiNum5;
    }

    public Date getUcfIiDate1() {
        return this.ucfIiDate1;
    }

    public void setUcfIiDate1(Date ucfIiDate1) {
        this.ucfIiDate1 = ucfIiDate1;
    }

    public Date getUcfIiDate2() {
        return this.ucfIiDate2;
    }

    public void setUcfIiDate2(Date ucfIiDate2) {
        this.ucfIiDate2 = ucfIiDate2;
    }

    public Date getUcfIiDate3() {
        return this.ucfIiDate3;
    }

    public void setUcfIiDate3(Date ucfIiDate3) {
        this.ucfIiDate3 = ucfIiDate3;
    }

    public Date getUcfIiDate4() {
        return this.ucfIiDate4;
    }

    public void setUcfIiDate4(Date ucfIiDate4) {
        this.ucfIiDate4 = ucfIiDate4;
    }

    public Date getUcfIiDate5() {
        return this.ucfIiDate5;
    }

    public void setUcfIiDate5(Date ucfIiDate5) {
        this.ucfIiDate5 = ucfIiDate5;
    }

    /**
     * Returns a Character wrapper. Assigning it to a char variable unboxes it, which throws
     * NullPointerException when the flag is null.
     */
    public Character getUcfIiFlag1() {
        return this.ucfIiFlag1;
    }

    public void setUcfIiFlag1(Character ucfIiFlag1) {
        this.ucfIiFlag1 = ucfIiFlag1;
    }

    public Character getUcfIiFlag2() {
        return this.ucfIiFlag2;
    }

    public void setUcfIiFlag2(Character ucfIiFlag2) {
        this.ucfIiFlag2 = ucfIiFlag2;
    }

    public Character getUcfIiFlag3() {
        return this.ucfIiFlag3;
    }

    public void setUcfIiFlag3(Character ucfIiFlag3) {
        this.ucfIiFlag3 = ucfIiFlag3;
    }

    public Character getUcfIiFlag4() {
        return this.ucfIiFlag4;
    }

    public void setUcfIiFlag4(Character ucfIiFlag4) {
        this.ucfIiFlag4 = ucfIiFlag4;
    }

    public Character getUcfIiFlag5() {
        return this.ucfIiFlag5;
    }

    public void setUcfIiFlag5(Character ucfIiFlag5) {
        this.ucfIiFlag5 = ucfIiFlag5;
    }

    public String getInspItemDesc() {
        return this.inspItemDesc;
    }

    public void setInspItemDesc(String inspItemDesc) {
        this.inspItemDesc = inspItemDesc;
    }

    public String getSlideEmbeddedRefId() {
        return this.slideEmbeddedRefId;
    }

    public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    public String getUcfIiVch2551() {
        return this.ucfIiVch2551;
    }

    public void setUcfIiVch2551(String ucfIiVch2551) {
        this.ucfIiVch2551 = ucfIiVch2551;
    }

    public String getUcfIiVch2552() {
        return this.ucfIiVch2552;
    }

    public void setUcfIiVch2552(String ucfIiVch2552) {
        this.ucfIiVch2552 = ucfIiVch2552;
    }

    public String getUcfIiVch2553() {
        return this.ucfIiVch2553;
    }

    public void setUcfIiVch2553(String ucfIiVch2553) {
        this.ucfIiVch2553 = ucfIiVch2553;
    }

    public String getUcfIiVch40001() {
        return this.ucfIiVch40001;
    }

    public void setUcfIiVch40001(String ucfIiVch40001) {
        this.ucfIiVch40001 = ucfIiVch40001;
    }

    public String getUcfIiVch40002() {
        return this.ucfIiVch40002;
    }

    public void setUcfIiVch40002(String ucfIiVch40002) {
        this.ucfIiVch40002 = ucfIiVch40002;
    }

    /**
     * Returns raw text. Both an empty string and null are possible, and both make new
     * BigDecimal(...) fail, with NumberFormatException and NullPointerException respectively.
     */
    public String getLowerLimit() {
        return this.lowerLimit;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getUpperLimit() {
        return this.upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getTargetValue() {
        return this.targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * This getter is get followed by IsAlternateAssigned, so bean tools see a property named
     * isAlternateAssigned. It returns null unless setIsAlternateAssigned was called, since no
     * constructor sets it.
     */
    public Boolean getIsAlternateAssigned() {
        return this.isAlternateAssigned;
    }

    public void setIsAlternateAssigned(Boolean isAlternateAssigned) {
        this.isAlternateAssigned = isAlternateAssigned;
    }

    public String getMasterInspItemName() {
        return this.masterInspItemName;
    }

    public void setMasterInspItemName(String masterInspItemName) {
        this.masterInspItemName = masterInspItemName;
    }

    /**
     * Returns the live set, not a copy, so add or remove calls on the result change this object.
     * Because Set is used as a raw type, element types are not checked at compile time, and a
     * wrong element only fails where it is later cast.
     */
    public Set getInspDefInspItemToolses() {
        return this.inspDefInspItemToolses;
    }

    public void setInspDefInspItemToolses(Set inspDefInspItemToolses) {
        this.inspDefInspItemToolses = inspDefInspItemToolses;
    }

    public Set getInspDefInspItemses() {
        return this.inspDefInspItemses;
    }

    /**
     * Replaces the whole set reference. After passing null, a call such as
     * getInspDefInspItemses().add(...) throws NullPointerException.
     */
    public void setInspDefInspItemses(Set inspDefInspItemses) {
        this.inspDefInspItemses = inspDefInspItemses;
    }

    public ItemOwnerSupplementals getItemOwnerSupplementals() {
        return this.itemOwnerSupplementals;
    }

    public void setItemOwnerSupplementals(ItemOwnerSupplementals itemOwnerSupplementals) {
        this.itemOwnerSupplementals = itemOwnerSupplementals;
    }

    public Set getInspDefDetailses() {
        return this.inspDefDetailses;
    }

    /**
     * The previous set is dropped, not merged with the new one. To add elements while keeping the
     * existing ones, get the set and add to it instead.
     */
    public void setInspDefDetailses(Set inspDefDetailses) {
        this.inspDefDetailses = inspDefDetailses;
    }

    /**
     * Returns null until templateFile is set by the full constructor or by setTemplateFile.
     */
    public MmObject getTemplateFile() {
        return templateFile;
    }

    public void setTemplateFile(MmObject templateFile) {
        this.templateFile = templateFile;
    }

    public SkillCategoryDef getSkillCategoryDef() {
        return skillCategoryDef;
    }

    public void setSkillCategoryDef(SkillCategoryDef skillCategoryDef) {
        this.skillCategoryDef = skillCategoryDef;
    }

	/**
	 * drawingNo, drawingChg, sheetNo and dzone are plain text with no format check. An empty
	 * string and null are stored as two different values.
	 */
	public String getDrawingNo() {
		return drawingNo;
	}

	public void setDrawingNo(String drawingNo) {
		this.drawingNo = drawingNo;
	}

    public String getDrawingChg() {
        return drawingChg;
    }

    public void setDrawingChg(String drawingChg) {
        this.drawingChg = drawingChg;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public String getDzone() {
        return dzone;
    }

    public void setDzone(String dzone) {
        this.dzone = dzone;
    }

    /**
     * The coordinates are text, so arithmetic needs parsing first. For example, "12.5" parses with
     * new BigDecimal, while "12,5" throws NumberFormatException.
     */
    public String getXCoord() {
        return XCoord;
    }

    /**
     * The parameter has the same name as the field, so this.XCoord is required. Without it, the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setXCoord(String XCoord) {
        this.XCoord = XCoord;
    }

    public String getYCoord() {
        return YCoord;
    }

    public void setYCoord(String YCoord) {
        this.YCoord = YCoord;
    }

    public String getZCoord() {
        return ZCoord;
    }

    /**
     * Like the X and Y setters, this stores the value exactly as passed, with no trimming and no
     * parsing.
     */
    public void setZCoord(String ZCoord) {
        this.ZCoord = ZCoord;
    }

}

/*
 * Holds one record of eighty nullable values (text, decimal, date, single-character and
 * three-state flag fields) as plain mutable state, with no logic of its own. Callers build it
 * either empty, with a core subset of values, or with every value except the linked
 * ControlLimitCalcDef, and then read or change single values through the paired getters and
 * setters. No method validates, converts or cross-checks anything, so related pairs such as ucl
 * and uclr, or weRules and weRules1 to weRules7, stay consistent only if callers keep them so.
 * Implementing Serializable lets whole instances be written out and read back with all their
 * fields.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a wrapper or reference type, so each one can be null; no field has a default
 * value, and no accessor replaces null with anything else. Being Serializable, each non-transient
 * field, including the ControlLimitCalcDef reference, takes part in standard Java serialization,
 * so that type must also be serializable for writing an instance out to succeed.
 */
public class StdDatcolTypeDef implements Serializable {


     /**
      * Key-like text value set by both value-taking constructors; nothing here checks it for null,
      * emptiness or uniqueness, and no equals or hashCode is defined, so two instances with the
      * same value are still distinct objects.
      */
     private String stdDatcolId;
     private String datColType;
     private String updtUserid;
     /**
      * A java.util.Date is mutable, and the setter and constructors store the caller's object as
      * is, so later changes to that Date through another reference show up here; the getter hands
      * out the same object.
      */
     private Date timeStamp;
     private String lastAction;
     /**
      * Boolean wrappers carry three states: true, false and null for unset; unboxing one into a
      * primitive boolean throws NullPointerException when it is null, so readers should compare
      * with Boolean.TRUE or check for null first.
      */
     private Boolean obsoleteRecordFlag;
     private String datColTypeDesc;
     /**
      * The ucfDatCol fields come in typed groups: text slots numbered 1 to 15, plus 2551 to 2553
      * and 40001 to 40002; decimal slots 1 to 5; date slots 1 to 5; and single-character flag
      * slots 1 to 5. The class imposes no length limit on any text slot.
      */
     private String ucfDatColVch1;
     private String ucfDatColVch2;
     /**
      * Single Character rather than Boolean, so any char value or null can be stored; no set of
      * allowed characters is enforced here.
      */
     private Character ucfDatColFlag1;
     private Boolean initializeFlag;
     /**
      * Both limits are kept as text, not numbers; nothing in this class parses them or compares
      * them with the decimal ucl and lcl fields, so a non-numeric value is accepted without error.
      */
     private String upperLimit;
     private String lowerLimit;
     /**
      * Same shared-reference rule as timeStamp: the Date passed in is the object held.
      */
     private Date dcStartDate;
     /**
      * Seven independent Boolean flags with no link to the weRules text field; changing any one of
      * them leaves weRules untouched, and the reverse also holds.
      */
     private Boolean weRules1;
     private Boolean weRules2;
     private Boolean weRules3;
     private Boolean weRules4;
     private Boolean weRules5;
     private Boolean weRules6;
     private Boolean weRules7;
     /**
      * BigDecimal values are immutable, so sharing the same instance with callers is harmless,
      * unlike the Date fields. Note the near-duplicate pairs cpuValue and cpu, cplValue and cpl,
      * cpkIndex and cpk, and stdDev and stdDevVal: each is stored separately and none is computed
      * from another.
      */
     private BigDecimal cpuValue;
     private BigDecimal cplValue;
     private BigDecimal cpkIndex;
     private BigDecimal estimatedSigmaValue;
     private BigDecimal uclr;
     private BigDecimal lclr;
     /**
      * Free text stored alongside the seven weRules Boolean flags; nothing derives one form from
      * the other.
      */
     private String weRules;
     private Boolean orderStopFlag;
     /**
      * Independent of stdDevVal and estimatedSigmaValue; setting one does not update the others.
      */
     private BigDecimal stdDev;
     private BigDecimal ucl;
     private BigDecimal lcl;
     private BigDecimal cpu;
     private BigDecimal cpl;
     private BigDecimal cpk;
     private BigDecimal stdDevVal;
     private Boolean spcFlag;
     private Boolean selectableDcFlag;
     private String ucfDatColVch3;
     private String ucfDatColVch4;
     private String ucfDatColVch5;
     private String ucfDatColVch6;
     private String ucfDatColVch7;
     private String ucfDatColVch8;
     private String ucfDatColVch9;
     private String ucfDatColVch10;
     private String ucfDatColVch11;
     private String ucfDatColVch12;
     private String ucfDatColVch13;
     private String ucfDatColVch14;
     private String ucfDatColVch15;
     /**
      * Numeric slots use BigDecimal, so precision and scale are exactly what the caller supplied;
      * for example 2.50 and 2.5 are kept as given and are not normalized.
      */
     private BigDecimal ucfDatColNum1;
     private BigDecimal ucfDatColNum2;
     private BigDecimal ucfDatColNum3;
     private BigDecimal ucfDatColNum4;
     private BigDecimal ucfDatColNum5;
     /**
      * Date slots share the mutable-reference rule described for timeStamp.
      */
     private Date ucfDatColDate1;
     private Date ucfDatColDate2;
     private Date ucfDatColDate3;
     private Date ucfDatColDate4;
     private Date ucfDatColDate5;
     /**
      * Flag slots 2 to 5 match ucfDatColFlag1 in type but are declared further down; all five are
      * settable only through the full constructor or their own setters.
      */
     private Character ucfDatColFlag2;
     private Character ucfDatColFlag3;
     private Character ucfDatColFlag4;
     private Character ucfDatColFlag5;
     /**
      * The numeric suffixes are part of the names only; the class does not enforce any length for
      * these strings.
      */
     private String ucfDatColVch2551;
     private String ucfDatColVch2552;
     private String ucfDatColVch2553;
     private String ucfDatColVch40001;
     private String ucfDatColVch40002;
     private String uom;
     private String cert;
     private String inspectionMethod;
     private Boolean toolingFlag;
     /**
      * Decimal frequency with no range check; zero, negative or null values are all stored as
      * given.
      */
     private BigDecimal frequency;
     private Boolean icFlag;
     /**
      * The three identifiers controlPlanId, resultId and templateFileId are set by the full
      * constructor but left null by the shorter one.
      */
     private String controlPlanId;
     private String resultId;
     private String templateFileId;
     /**
      * The only field that neither value-taking constructor sets; it stays null until
      * setControlLimitCalcDef is called, even after the full constructor.
      */
     private ControlLimitCalcDef controlLimitCalcDef;

    /**
     * Leaves all eighty fields null; callers fill them through setters, and code that reads a
     * field before it is set gets null back.
     */
    public StdDatcolTypeDef() {
         
    }

	
    /**
     * Sets eighteen fields: the identity and audit values, initializeFlag, the seven weRules
     * flags, spcFlag, selectableDcFlag, toolingFlag, frequency and icFlag. Every other field,
     * including obsoleteRecordFlag and all limits and statistics, starts null.
     */
    public StdDatcolTypeDef(String stdDatcolId, String datColType, String updtUserid, Date timeStamp, String lastAction, Boolean initializeFlag, Boolean weRules1, Boolean weRules2, Boolean weRules3, Boolean weRules4, Boolean weRules5, Boolean weRules6, Boolean weRules7, Boolean spcFlag, Boolean selectableDcFlag, Boolean toolingFlag, BigDecimal frequency, Boolean icFlag) {
        this.stdDatcolId = stdDatcolId;
        this.datColType = datColType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.initializeFlag = initializeFlag;
        this.weRules1 = weRules1;
        this.weRules2 = weRules2;
        this.weRules3 = weRules3;
        this.weRules4 = weRules4;
        this.weRules5 = weRules5;
        this.weRules6 = weRules6;
        this.weRules7 = weRules7;
        this.spcFlag = spcFlag;
        this.selectableDcFlag = selectableDcFlag;
        this.toolingFlag = toolingFlag;
        this.frequency = frequency;
        this.icFlag = icFlag;
    }
    /**
     * Assigns seventy-nine fields straight from the parameters, in declaration order, with no
     * copying or validation. controlLimitCalcDef is the only field left out. Because many
     * parameters share a type, for example a long run of Strings for ucfDatColVch3 to
     * ucfDatColVch15, swapping two arguments compiles without error and silently stores values in
     * the wrong fields.
     */
    public StdDatcolTypeDef(String stdDatcolId, String datColType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String datColTypeDesc, String ucfDatColVch1, String ucfDatColVch2, Character ucfDatColFlag1, Boolean initializeFlag, String upperLimit, String lowerLimit, Date dcStartDate, Boolean weRules1, Boolean weRules2, Boolean weRules3, Boolean weRules4, Boolean weRules5, Boolean weRules6, Boolean weRules7, BigDecimal cpuValue, BigDecimal cplValue, BigDecimal cpkIndex, BigDecimal estimatedSigmaValue, BigDecimal uclr, BigDecimal lclr, String weRules, Boolean orderStopFlag, BigDecimal stdDev, BigDecimal ucl, BigDecimal lcl, BigDecimal cpu, BigDecimal cpl, BigDecimal cpk, BigDecimal stdDevVal, Boolean spcFlag, Boolean selectableDcFlag, String ucfDatColVch3, String ucfDatColVch4, String ucfDatColVch5, String ucfDatColVch6, String ucfDatColVch7, String ucfDatColVch8, String ucfDatColVch9, String ucfDatColVch10, String ucfDatColVch11, String ucfDatColVch12, String ucfDatColVch13, String ucfDatColVch14, String ucfDatColVch15, BigDecimal ucfDatColNum1, BigDecimal ucfDatColNum2, BigDecimal ucfDatColNum3, BigDecimal ucfDatColNum4, BigDecimal ucfDatColNum5, Date ucfDatColDate1, Date ucfDatColDate2, Date ucfDatColDate3, Date ucfDatColDate4, Date ucfDatColDate5, Character ucfDatColFlag2, Character ucfDatColFlag3, Character ucfDatColFlag4, Character ucfDatColFlag5, String ucfDatColVch2551, String ucfDatColVch2552, String ucfDatColVch2553, String ucfDatColVch40001, String ucfDatColVch40002, String uom, String cert, String inspectionMethod, Boolean toolingFlag, BigDecimal frequency, Boolean icFlag, String controlPlanId, String resultId, String templateFileId) {
       this.stdDatcolId = stdDatcolId;
       this.datColType = datColType;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.obsoleteRecordFlag = obsoleteRecordFlag;
       this.datColTypeDesc = datColTypeDesc;
       this.ucfDatColVch1 = ucfDatColVch1;
       this.ucfDatColVch2 = ucfDatColVch2;
       this.ucfDatColFlag1 = ucfDatColFlag1;
       this.initializeFlag = initializeFlag;
       this.upperLimit = upperLimit;
       this.lowerLimit = lowerLimit;
       this.dcStartDate = dcStartDate;
       this.weRules1 = weRules1;
       this.weRules2 = weRules2;
       this.weRules3 = weRules3;
       this.weRules4 = weRules4;
       this.weRules5 = weRules5;
       this.weRules6 = weRules6;
       this.weRules7 = weRules7;
       this.cpuValue = cpuValue;
       this.cplValue = cplValue;
       this.cpkIndex = cpkIndex;
       this.estimatedSigmaValue = estimatedSigmaValue;
       this.uclr = uclr;
       this.lclr = lclr;
       this.weRules = weRules;
       this.orderStopFlag = orderStopFlag;
       this.stdDev = stdDev;
       this.ucl = ucl;
       this.lcl = lcl;
       this.cpu = cpu;
       this.cpl = cpl;
       this.cpk = cpk;
       this.stdDevVal = stdDevVal;
       this.spcFlag = spcFlag;
       this.selectableDcFlag = selectableDcFlag;
       this.ucfDatColVch3 = ucfDatColVch3;
       this.ucfDatColVch4 = ucfDatColVch4;
       this.ucfDatColVch5 = ucfDatColVch5;
       this.ucfDatColVch6 = ucfDatColVch6;
       this.ucfDatColVch7 = ucfDatColVch7;
       this.ucfDatColVch8 = ucfDatColVch8;
       this.ucfDatColVch9 = ucfDatColVch9;
       this.ucfDatColVch10 = ucfDatColVch10;
       this.ucfDatColVch11 = ucfDatColVch11;
       this.ucfDatColVch12 = ucfDatColVch12;
       this.ucfDatColVch13 = ucfDatColVch13;
       this.ucfDatColVch14 = ucfDatColVch14;
       this.ucfDatColVch15 = ucfDatColVch15;
       this.ucfDatColNum1 = ucfDatColNum1;
       this.ucfDatColNum2 = ucfDatColNum2;
       this.ucfDatColNum3 = ucfDatColNum3;
       this.ucfDatColNum4 = ucfDatColNum4;
       this.ucfDatColNum5 = ucfDatColNum5;
       this.ucfDatColDate1 = ucfDatColDate1;
       this.ucfDatColDate2 = ucfDatColDate2;
       this.ucfDatColDate3 = ucfDatColDate3;
       this.ucfDatColDate4 = ucfDatColDate4;
       this.ucfDatColDate5 = ucfDatColDate5;
       this.ucfDatColFlag2 = ucfDatColFlag2;
       this.ucfDatColFlag3 = ucfDatColFlag3;
       this.ucfDatColFlag4 = ucfDatColFlag4;
       this.ucfDatColFlag5 = ucfDatColFlag5;
       this.ucfDatColVch2551 = ucfDatColVch2551;
       this.ucfDatColVch2552 = ucfDatColVch2552;
       this.ucfDatColVch2553 = ucfDatColVch2553;
       this.ucfDatColVch40001 = ucfDatColVch40001;
       this.ucfDatColVch40002 = ucfDatColVch40002;
       this.uom = uom;
       this.cert = cert;
       this.inspectionMethod = inspectionMethod;
       this.toolingFlag = toolingFlag;
       this.frequency = frequency;
       this.icFlag = icFlag;
       this.controlPlanId = controlPlanId;
       this.resultId = resultId;
       this.templateFileId = templateFileId;
    }
   
    public String getStdDatcolId() {
        return this.stdDatcolId;
    }
    
    /**
     * Like every setter here, stores the argument as given, including null, with no side effects
     * on other fields.
     */
    public void setStdDatcolId(String stdDatcolId) {
        this.stdDatcolId = stdDatcolId;
    }
    public String getDatColType() {
        return this.datColType;
    }
    
    public void setDatColType(String datColType) {
        this.datColType = datColType;
    }
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    /**
     * Keeps a reference to the caller's Date, so a caller that reuses one Date for several records
     * makes them all share a single timestamp object.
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
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    /**
     * Accepts null as well as true or false; no other field reacts to this flag being set.
     */
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    public String getDatColTypeDesc() {
        return this.datColTypeDesc;
    }
    
    public void setDatColTypeDesc(String datColTypeDesc) {
        this.datColTypeDesc = datColTypeDesc;
    }
    public String getUcfDatColVch1() {
        return this.ucfDatColVch1;
    }
    
    public void setUcfDatColVch1(String ucfDatColVch1) {
        this.ucfDatColVch1 = ucfDatColVch1;
    }
    public String getUcfDatColVch2() {
        return this.ucfDatColVch2;
    }
    
    public void setUcfDatColVch2(String ucfDatColVch2) {
        this.ucfDatColVch2 = ucfDatColVch2;
    }
    public Character getUcfDatColFlag1() {
        return this.ucfDatColFlag1;
    }
    
    public void setUcfDatColFlag1(Character ucfDatColFlag1) {
        this.ucfDatColFlag1 = ucfDatColFlag1;
    }
    public Boolean getInitializeFlag() {
        return this.initializeFlag;
    }
    
    /**
     * Null is accepted, so initializeFlag can be unset even after the short constructor if null
     * was passed there.
     */
    public void setInitializeFlag(Boolean initializeFlag) {
        this.initializeFlag = initializeFlag;
    }
    public String getUpperLimit() {
        return this.upperLimit;
    }
    
    /**
     * Any string is stored, including text that is not a number; there is no check against
     * lowerLimit, so an upper limit below the lower one is accepted.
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
    public Date getDcStartDate() {
        return this.dcStartDate;
    }
    
    public void setDcStartDate(Date dcStartDate) {
        this.dcStartDate = dcStartDate;
    }
    public Boolean getWeRules1() {
        return this.weRules1;
    }
    
    /**
     * Updating one numbered rule flag does not touch the other six or the weRules text.
     */
    public void setWeRules1(Boolean weRules1) {
        this.weRules1 = weRules1;
    }
    public Boolean getWeRules2() {
        return this.weRules2;
    }
    
    public void setWeRules2(Boolean weRules2) {
        this.weRules2 = weRules2;
    }
    public Boolean getWeRules3() {
        return this.weRules3;
    }
    
    public void setWeRules3(Boolean weRules3) {
        this.weRules3 = weRules3;
    }
    public Boolean getWeRules4() {
        return this.weRules4;
    }
    
    public void setWeRules4(Boolean weRules4) {
        this.weRules4 = weRules4;
    }
    public Boolean getWeRules5() {
        return this.weRules5;
    }
    
    public void setWeRules5(Boolean weRules5) {
        this.weRules5 = weRules5;
    }
    public Boolean getWeRules6() {
        return this.weRules6;
    }
    
    public void setWeRules6(Boolean weRules6) {
        this.weRules6 = weRules6;
    }
    public Boolean getWeRules7() {
        return this.weRules7;
    }
    
    public void setWeRules7(Boolean weRules7) {
        this.weRules7 = weRules7;
    }
    public BigDecimal getCpuValue() {
        return this.cpuValue;
    }
    
    /**
     * cpuValue and cpu are separate fields; this setter changes only cpuValue.
     */
    public void setCpuValue(BigDecimal cpuValue) {
        this.cpuValue = cpuValue;
    }
    public BigDecimal getCplValue() {
        return this.cplValue;
    }
    
    public void setCplValue(BigDecimal cplValue) {
        this.cplValue = cplValue;
    }
    public BigDecimal getCpkIndex() {
        return this.cpkIndex;
    }
    
    public void setCpkIndex(BigDecimal cpkIndex) {
        this.cpkIndex = cpkIndex;
    }
    public BigDecimal getEstimatedSigmaValue() {
        return this.estimatedSigmaValue;
    }
    
    public void setEstimatedSigmaValue(BigDecimal estimatedSigmaValue) {
        this.estimatedSigmaValue = estimatedSigmaValue;
    }
    public BigDecimal getUclr() {
        return this.uclr;
    }
    
    public void setUclr(BigDecimal uclr) {
        this.uclr = uclr;
    }
    public BigDecimal getLclr() {
        return this.lclr;
    }
    
    public void setLclr(BigDecimal lclr) {
        this.lclr = lclr;
    }
    public String getWeRules() {
        return this.weRules;
    }
    
    /**
     * Replaces only the text form; the seven Boolean rule flags keep their own values.
     */
    public void setWeRules(String weRules) {
        this.weRules = weRules;
    }
    public Boolean getOrderStopFlag() {
        return this.orderStopFlag;
    }
    
    public void setOrderStopFlag(Boolean orderStopFlag) {
        this.orderStopFlag = orderStopFlag;
    }
    public BigDecimal getStdDev() {
        return this.stdDev;
    }
    
    public void setStdDev(BigDecimal stdDev) {
        this.stdDev = stdDev;
    }
    public BigDecimal getUcl() {
        return this.ucl;
    }
    
    /**
     * No check keeps ucl above lcl or ties it to uclr; each value is stored independently.
     */
    public void setUcl(BigDecimal ucl) {
        this.ucl = ucl;
    }
    public BigDecimal getLcl() {
        return this.lcl;
    }
    
    public void setLcl(BigDecimal lcl) {
        this.lcl = lcl;
    }
    public BigDecimal getCpu() {
        return this.cpu;
    }
    
    public void setCpu(BigDecimal cpu) {
        this.cpu = cpu;
    }
    public BigDecimal getCpl() {
        return this.cpl;
    }
    
    public void setCpl(BigDecimal cpl) {
        this.cpl = cpl;
    }
    public BigDecimal getCpk() {
        return this.cpk;
    }
    
    public void setCpk(BigDecimal cpk) {
        this.cpk = cpk;
    }
    public BigDecimal getStdDevVal() {
        return this.stdDevVal;
    }
    
    public void setStdDevVal(BigDecimal stdDevVal) {
        this.stdDevVal = stdDevVal;
    }
    public Boolean getSpcFlag() {
        return this.spcFlag;
    }
    
    /**
     * Stores the flag only; no statistic or limit field is cleared or computed when it changes.
     */
    public void setSpcFlag(Boolean spcFlag) {
        this.spcFlag = spcFlag;
    }
    public Boolean getSelectableDcFlag() {
        return this.selectableDcFlag;
    }
    
    public void setSelectableDcFlag(Boolean selectableDcFlag) {
        this.selectableDcFlag = selectableDcFlag;
    }
    public String getUcfDatColVch3() {
        return this.ucfDatColVch3;
    }
    
    public void setUcfDatColVch3(String ucfDatColVch3) {
        this.ucfDatColVch3 = ucfDatColVch3;
    }
    public String getUcfDatColVch4() {
        return this.ucfDatColVch4;
    }
    
    public void setUcfDatColVch4(String ucfDatColVch4) {
        this.ucfDatColVch4 = ucfDatColVch4;
    }
    public String getUcfDatColVch5() {
        return this.ucfDatColVch5;
    }
    
    public void setUcfDatColVch5(String ucfDatColVch5) {
        this.ucfDatColVch5 = ucfDatColVch5;
    }
    public String getUcfDatColVch6() {
        return this.ucfDatColVch6;
    }
    
    public void setUcfDatColVch6(String ucfDatColVch6) {
        this.ucfDatColVch6 = ucfDatColVch6;
    }
    public String getUcfDatColVch7() {
        return this.ucfDatColVch7;
    }
    
    public void setUcfDatColVch7(String ucfDatColVch7) {
        this.ucfDatColVch7 = ucfDatColVch7;
    }
    public String getUcfDatColVch8() {
        return this.ucfDatColVch8;
    }
    
    public void setUcfDatColVch8(String ucfDatColVch8) {
        this.ucfDatColVch8 = ucfDatColVch8;
    }
    public String getUcfDatColVch9() {
        return this.ucfDatColVch9;
    }
    
    public void setUcfDatColVch9(String ucfDatColVch9) {
        this.ucfDatColVch9 = ucfDatColVch9;
    }
    public String getUcfDatColVch10() {
        return this.ucfDatColVch10;
    }
    
    public void setUcfDatColVch10(String ucfDatColVch10) {
        this.ucfDatColVch10 = ucfDatColVch10;
    }
    public String getUcfDatColVch11() {
        return this.ucfDatColVch11;
    }
    
    public void setUcfDatColVch11(String ucfDatColVch11) {
        this.ucfDatColVch11 = ucfDatColVch11;
    }
    public String getUcfDatColVch12() {
        return this.ucfDatColVch12;
    }
    
    public void setUcfDatColVch12(String ucfDatColVch12) {
        this.ucfDatColVch12 = ucfDatColVch12;
    }
    public String getUcfDatColVch13() {
        return this.ucfDatColVch13;
    }
    
    public void setUcfDatColVch13(String ucfDatColVch13) {
        this.ucfDatColVch13 = ucfDatColVch13;
    }
    public String getUcfDatColVch14() {
        return this.ucfDatColVch14;
    }
    
    public void setUcfDatColVch14(String ucfDatColVch14) {
        this.ucfDatColVch14 = ucfDatColVch14;
    }
    public String getUcfDatColVch15() {
        return this.ucfDatColVch15;
    }
    
    public void setUcfDatColVch15(String ucfDatColVch15) {
        this.ucfDatColVch15 = ucfDatColVch15;
    }
    public BigDecimal getUcfDatColNum1() {
        return this.ucfDatColNum1;
    }
    
    /**
     * The BigDecimal is kept as given, scale included, so 1.0 and 1.00 stay distinguishable to
     * callers using equals.
     */
    public void setUcfDatColNum1(BigDecimal ucfDatColNum1) {
        this.ucfDatColNum1 = ucfDatColNum1;
    }
    public BigDecimal getUcfDatColNum2() {
        return this.ucfDatColNum2;
    }
    
    public void setUcfDatColNum2(BigDecimal ucfDatColNum2) {
        this.ucfDatColNum2 = ucfDatColNum2;
    }
    public BigDecimal getUcfDatColNum3() {
        return this.ucfDatColNum3;
    }
    
    public void setUcfDatColNum3(BigDecimal ucfDatColNum3) {
        this.ucfDatColNum3 = ucfDatColNum3;
    }
    public BigDecimal getUcfDatColNum4() {
        return this.ucfDatColNum4;
    }
    
    public void setUcfDatColNum4(BigDecimal ucfDatColNum4) {
        this.ucfDatColNum4 = ucfDatColNum4;
    }
    public BigDecimal getUcfDatColNum5() {
        return this.ucfDatColNum5;
    }
    
    public void setUcfDatColNum5(BigDecimal ucfDatColNum5) {
        this.ucfDatColNum5 = ucfDatColNum5;
    }
    public Date getUcfDatColDate1() {
        return this.ucfDatColDate1;
    }
    
    /**
     * Same shared-reference behavior as the other Date setters.
     */
    public void setUcfDatColDate1(Date ucfDatColDate1) {
        this.ucfDatColDate1 = ucfDatColDate1;
    }
    public Date getUcfDatColDate2() {
        return this.ucfDatColDate2;
    }
    
    public void setUcfDatColDate2(Date ucfDatColDate2) {
        this.ucfDatColDate2 = ucfDatColDate2;
    }
    public Date getUcfDatColDate3() {
        return this.ucfDatColDate3;
    }
    
    public void setUcfDatColDate3(Date ucfDatColDate3) {
        this.ucfDatColDate3 = ucfDatColDate3;
    }
    public Date getUcfDatColDate4() {
        return this.ucfDatColDate4;
    }
    
    public void setUcfDatColDate4(Date ucfDatColDate4) {
        this.ucfDatColDate4 = ucfDatColDate4;
    }
    public Date getUcfDatColDate5() {
        return this.ucfDatColDate5;
    }
    
    public void setUcfDatColDate5(Date ucfDatColDate5) {
        this.ucfDatColDate5 = ucfDatColDate5;
    }
    public Character getUcfDatColFlag2() {
        return this.ucfDatColFlag2;
    }
    
    /**
     * Any Character, or null, is stored; no allowed-value check is made.
     */
    public void setUcfDatColFlag2(Character ucfDatColFlag2) {
        this.ucfDatColFlag2 = ucfDatColFlag2;
    }
    public Character getUcfDatColFlag3() {
        return this.ucfDatColFlag3;
    }
    
    public void setUcfDatColFlag3(Character ucfDatColFlag3) {
        this.ucfDatColFlag3 = ucfDatColFlag3;
    }
    public Character getUcfDatColFlag4() {
        return this.ucfDatColFlag4;
    }
    
    public void setUcfDatColFlag4(Character ucfDatColFlag4) {
        this.ucfDatColFlag4 = ucfDatColFlag4;
    }
    public Character getUcfDatColFlag5() {
        return this.ucfDatColFlag5;
    }
    
    public void setUcfDatColFlag5(Character ucfDatColFlag5) {
        this.ucfDatColFlag5 = ucfDatColFlag5;
    }
    public String getUcfDatColVch2551() {
        return this.ucfDatColVch2551;
    }
    
    /**
     * No length check is made, whatever the number in the name.
     */
    public void setUcfDatColVch2551(String ucfDatColVch2551) {
        this.ucfDatColVch2551 = ucfDatColVch2551;
    }
    public String getUcfDatColVch2552() {
        return this.ucfDatColVch2552;
    }
    
    public void setUcfDatColVch2552(String ucfDatColVch2552) {
        this.ucfDatColVch2552 = ucfDatColVch2552;
    }
    public String getUcfDatColVch2553() {
        return this.ucfDatColVch2553;
    }
    
    public void setUcfDatColVch2553(String ucfDatColVch2553) {
        this.ucfDatColVch2553 = ucfDatColVch2553;
    }
    public String getUcfDatColVch40001() {
        return this.ucfDatColVch40001;
    }
    
    public void setUcfDatColVch40001(String ucfDatColVch40001) {
        this.ucfDatColVch40001 = ucfDatColVch40001;
    }
    public String getUcfDatColVch40002() {
        return this.ucfDatColVch40002;
    }
    
    public void setUcfDatColVch40002(String ucfDatColVch40002) {
        this.ucfDatColVch40002 = ucfDatColVch40002;
    }
    public String getUom() {
        return this.uom;
    }
    
    public void setUom(String uom) {
        this.uom = uom;
    }
    public String getCert() {
        return this.cert;
    }
    
    public void setCert(String cert) {
        this.cert = cert;
    }
    public String getInspectionMethod() {
        return this.inspectionMethod;
    }
    
    public void setInspectionMethod(String inspectionMethod) {
        this.inspectionMethod = inspectionMethod;
    }
    public Boolean getToolingFlag() {
        return this.toolingFlag;
    }
    
    public void setToolingFlag(Boolean toolingFlag) {
        this.toolingFlag = toolingFlag;
    }
    public BigDecimal getFrequency() {
        return this.frequency;
    }
    
    /**
     * Zero, negative and null values are all stored without error.
     */
    public void setFrequency(BigDecimal frequency) {
        this.frequency = frequency;
    }
    public Boolean getIcFlag() {
        return this.icFlag;
    }
    
    /**
     * Stores the flag only and changes no other field.
     */
    public void setIcFlag(Boolean icFlag) {
        this.icFlag = icFlag;
    }
    public String getControlPlanId() {
		return controlPlanId;
	}


	/**
	 * Any text or null is stored; the value is not checked against any other record.
	 */
	public void setControlPlanId(String controlPlanId) {
		this.controlPlanId = controlPlanId;
	}


	public String getResultId() {
		return resultId;
	}


	public void setResultId(String resultId) {
		this.resultId = resultId;
	}


	/**
	 * Returns the linked ControlLimitCalcDef object itself, so changes made through the returned
	 * object are seen by every holder of this record; it is null unless set through the setter
	 * below.
	 */
	public ControlLimitCalcDef getControlLimitCalcDef() {
		return controlLimitCalcDef;
	}


	/**
	 * The only way to link a ControlLimitCalcDef, since neither value-taking constructor takes
	 * one; passing null removes the link.
	 */
	public void setControlLimitCalcDef(ControlLimitCalcDef controlLimitCalcDef) {
		this.controlLimitCalcDef = controlLimitCalcDef;
	}


	public String getTemplateFileId() {
		return templateFileId;
	}


	/**
	 * Like controlPlanId and resultId, this is settable through the full constructor or this
	 * setter, and is left null by the other two constructors.
	 */
	public void setTemplateFileId(String templateFileId) {
		this.templateFileId = templateFileId;
	}




}

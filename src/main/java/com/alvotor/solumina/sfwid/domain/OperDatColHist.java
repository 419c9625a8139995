/*
 * Holds one flat record as 75 private fields, each read and written through its own getter and
 * setter with no checks, conversion or side effects. Nothing in the class ties one field to
 * another, so callers must keep any rule between values, such as a lower limit staying below an
 * upper limit or one timestamp following another. An instance starts either from the no-argument
 * constructor or from the six-argument one. Every field the chosen constructor does not set stays
 * null until its setter is called.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type used here (BigDecimal, String, Date, Boolean, Character) is itself
 * Serializable, so default Java serialization can write a whole instance. The class does not
 * override equals or hashCode, so two instances holding identical values are unequal and hash
 * apart unless they are the same object. Code that needs value comparison must compare fields
 * itself, unlike OperDatColId below.
 */
public class OperDatColHist implements Serializable
{

    /**
     * The four hist fields, together with orientationFlag and crossOrderFlag, are the only ones
     * the six-argument constructor fills.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * orderId, operKey, stepKey and datColId have the same names and types as the four fields
     * compared in OperDatColId.equals. This class never builds or refers to an OperDatColId, so
     * keeping the two in step is up to the caller.
     */
    private String orderId;
    private String operNo;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String datColId;
    private String stepNo;
    /**
     * updtUserid, timeStamp and lastAction are stored apart from histUserid, histTimeStamp and
     * histAction, and setting one group never changes the other.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The limits and the target are plain Strings, so this class neither parses nor compares them.
     * A non-numeric value, or a lower limit larger than the upper limit, is kept exactly as given.
     */
    private String upperLimit;
    private String lowerLimit;
    private String targetValue;
    private String stdDatColId;
    private String datColCert;
    private String datColTitle;
    private String datColUom;
    private String altId;
    /**
     * Any BigDecimal is accepted here, including zero, negative or fractional values, and nothing
     * derives it from altId.
     */
    private BigDecimal altCount;
    private String histAltId;
    private String blockId;
    private String refId;
    /**
     * No ordering or uniqueness is enforced on this number, so two records may hold the same line
     * number.
     */
    private BigDecimal displayLineNo;
    private String orientationFlag;
    /**
     * Boolean wrappers have three states: true, false and null. Unboxing a null, for example in if
     * (getCrossOrderFlag()), throws NullPointerException, while
     * Boolean.TRUE.equals(getCrossOrderFlag()) treats null as false.
     */
    private Boolean crossOrderFlag;
    private Boolean optionalFlag;
    private String variableName;
    private String visibility;
    /**
     * Kept as a BigDecimal with no range check. A caller needing an int, for instance for
     * BigDecimal.setScale, must convert it, and intValue silently drops a fraction (2.7 becomes 2)
     * and wraps values beyond the int range.
     */
    private BigDecimal numDecimalDigits;
    private Boolean calcDcFlag;
    private Boolean suspectFlag;
    /**
     * The numbered slots follow a fixed pattern: fifteen String, five BigDecimal, five Date and
     * five Character fields, then five more String fields. Each slot is independent and has its
     * own accessor pair.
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
    private Date ucfOperDcDate1;
    private Date ucfOperDcDate2;
    private Date ucfOperDcDate3;
    private Date ucfOperDcDate4;
    private Date ucfOperDcDate5;
    /**
     * These flags are single Character values, not Boolean, so a caller must test the stored
     * character itself; null means unset and unboxing it to char throws NullPointerException.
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
    private Boolean auditFlag;
    private String resultId;
    private String templateFile;
    private BigDecimal templateUpdateCount;

    /**
     * Leaves all 75 fields null, so every getter returns null until the matching setter runs.
     */
    public OperDatColHist()
    {
    }

    /**
     * Sets six fields and leaves the other 69 null. histUserid, histAction and orientationFlag are
     * all Strings, so the compiler cannot catch swapped arguments; new OperDatColHist(id, "u1", d,
     * "H", "A", null) stores "H" as the action without error. A null crossOrderFlag is also
     * accepted.
     */
    public OperDatColHist(final BigDecimal histId,
            final String histUserid,
            final Date histTimeStamp,
            final String histAction,
            final String orientationFlag,
            final Boolean crossOrderFlag)
    {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
    }

    /**
     * Returns the stored value unchanged, which may be null if neither a setter nor the
     * six-argument constructor supplied it.
     */
    public BigDecimal getHistId()
    {
        return histId;
    }

    public void setHistId(final BigDecimal histId)
    {
        this.histId = histId;
    }

    public String getHistUserid()
    {
        return histUserid;
    }

    public void setHistUserid(final String histUserid)
    {
        this.histUserid = histUserid;
    }

    /**
     * Returns the same Date object that is held in the field, not a copy, so calling setTime on
     * the result changes this record's history timestamp too.
     */
    public Date getHistTimeStamp()
    {
        return histTimeStamp;
    }

    /**
     * Stores the caller's Date reference as is, so later changes the caller makes to that Date
     * show through getHistTimeStamp.
     */
    public void setHistTimeStamp(final Date histTimeStamp)
    {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction()
    {
        return histAction;
    }

    public void setHistAction(final String histAction)
    {
        this.histAction = histAction;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(final String orderId)
    {
        this.orderId = orderId;
    }

    public String getOperNo()
    {
        return operNo;
    }

    public void setOperNo(final String operNo)
    {
        this.operNo = operNo;
    }

    public BigDecimal getOperKey()
    {
        return operKey;
    }

    public void setOperKey(final BigDecimal operKey)
    {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey()
    {
        return stepKey;
    }

    public void setStepKey(final BigDecimal stepKey)
    {
        this.stepKey = stepKey;
    }

    public String getDatColId()
    {
        return datColId;
    }

    public void setDatColId(final String datColId)
    {
        this.datColId = datColId;
    }

    public String getStepNo()
    {
        return stepNo;
    }

    public void setStepNo(final String stepNo)
    {
        this.stepNo = stepNo;
    }

    public String getUpdtUserid()
    {
        return updtUserid;
    }

    public void setUpdtUserid(final String updtUserid)
    {
        this.updtUserid = updtUserid;
    }

    /**
     * Shares its Date object with callers in the same way as getHistTimeStamp; it is independent
     * of histTimeStamp.
     */
    public Date getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(final Date timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public String getLastAction()
    {
        return lastAction;
    }

    public void setLastAction(final String lastAction)
    {
        this.lastAction = lastAction;
    }

    public String getUpperLimit()
    {
        return upperLimit;
    }

    /**
     * No comparison with lowerLimit is made, so the two limits may be set in either order. A pair
     * such as upper "5" with lower "10" is stored without complaint.
     */
    public void setUpperLimit(final String upperLimit)
    {
        this.upperLimit = upperLimit;
    }

    public String getLowerLimit()
    {
        return lowerLimit;
    }

    public void setLowerLimit(final String lowerLimit)
    {
        this.lowerLimit = lowerLimit;
    }

    public String getTargetValue()
    {
        return targetValue;
    }

    public void setTargetValue(final String targetValue)
    {
        this.targetValue = targetValue;
    }

    public String getStdDatColId()
    {
        return stdDatColId;
    }

    public void setStdDatColId(final String stdDatColId)
    {
        this.stdDatColId = stdDatColId;
    }

    public String getDatColCert()
    {
        return datColCert;
    }

    public void setDatColCert(final String datColCert)
    {
        this.datColCert = datColCert;
    }

    public String getDatColTitle()
    {
        return datColTitle;
    }

    public void setDatColTitle(final String datColTitle)
    {
        this.datColTitle = datColTitle;
    }

    public String getDatColUom()
    {
        return datColUom;
    }

    public void setDatColUom(final String datColUom)
    {
        this.datColUom = datColUom;
    }

    public String getAltId()
    {
        return altId;
    }

    public void setAltId(final String altId)
    {
        this.altId = altId;
    }

    public BigDecimal getAltCount()
    {
        return altCount;
    }

    public void setAltCount(final BigDecimal altCount)
    {
        this.altCount = altCount;
    }

    public String getHistAltId()
    {
        return histAltId;
    }

    public void setHistAltId(final String histAltId)
    {
        this.histAltId = histAltId;
    }

    public String getBlockId()
    {
        return blockId;
    }

    public void setBlockId(final String blockId)
    {
        this.blockId = blockId;
    }

    public String getRefId()
    {
        return refId;
    }

    public void setRefId(final String refId)
    {
        this.refId = refId;
    }

    public BigDecimal getDisplayLineNo()
    {
        return displayLineNo;
    }

    public void setDisplayLineNo(final BigDecimal displayLineNo)
    {
        this.displayLineNo = displayLineNo;
    }

    public String getOrientationFlag()
    {
        return orientationFlag;
    }

    public void setOrientationFlag(final String orientationFlag)
    {
        this.orientationFlag = orientationFlag;
    }

    /**
     * May return null as well as true or false; see the note on the Boolean fields for how
     * unboxing behaves.
     */
    public Boolean getCrossOrderFlag()
    {
        return crossOrderFlag;
    }

    public void setCrossOrderFlag(final Boolean crossOrderFlag)
    {
        this.crossOrderFlag = crossOrderFlag;
    }

    public Boolean getOptionalFlag()
    {
        return optionalFlag;
    }

    public void setOptionalFlag(final Boolean optionalFlag)
    {
        this.optionalFlag = optionalFlag;
    }

    public String getVariableName()
    {
        return variableName;
    }

    public void setVariableName(final String variableName)
    {
        this.variableName = variableName;
    }

    public String getVisibility()
    {
        return visibility;
    }

    public void setVisibility(final String visibility)
    {
        this.visibility = visibility;
    }

    public BigDecimal getNumDecimalDigits()
    {
        return numDecimalDigits;
    }

    /**
     * Accepts null, zero or negative values without complaint, and the stored value is not applied
     * to targetValue or the limits by this class.
     */
    public void setNumDecimalDigits(final BigDecimal numDecimalDigits)
    {
        this.numDecimalDigits = numDecimalDigits;
    }

    public Boolean getCalcDcFlag()
    {
        return calcDcFlag;
    }

    public void setCalcDcFlag(final Boolean calcDcFlag)
    {
        this.calcDcFlag = calcDcFlag;
    }

    public Boolean getSuspectFlag()
    {
        return suspectFlag;
    }

    public void setSuspectFlag(final Boolean suspectFlag)
    {
        this.suspectFlag = suspectFlag;
    }

    public String getUcfOperDcVch1()
    {
        return ucfOperDcVch1;
    }

    public void setUcfOperDcVch1(final String ucfOperDcVch1)
    {
        this.ucfOperDcVch1 = ucfOperDcVch1;
    }

    public String getUcfOperDcVch2()
    {
        return ucfOperDcVch2;
    }

    public void setUcfOperDcVch2(final String ucfOperDcVch2)
    {
        this.ucfOperDcVch2 = ucfOperDcVch2;
    }

    public String getUcfOperDcVch3()
    {
        return ucfOperDcVch3;
    }

    public void setUcfOperDcVch3(final String ucfOperDcVch3)
    {
        this.ucfOperDcVch3 = ucfOperDcVch3;
    }

    public String getUcfOperDcVch4()
    {
        return ucfOperDcVch4;
    }

    public void setUcfOperDcVch4(final String ucfOperDcVch4)
    {
        this.ucfOperDcVch4 = ucfOperDcVch4;
    }

    public String getUcfOperDcVch5()
    {
        return ucfOperDcVch5;
    }

    public void setUcfOperDcVch5(final String ucfOperDcVch5)
    {
        this.ucfOperDcVch5 = ucfOperDcVch5;
    }

    public String getUcfOperDcVch6()
    {
        return ucfOperDcVch6;
    }

    public void setUcfOperDcVch6(final String ucfOperDcVch6)
    {
        this.ucfOperDcVch6 = ucfOperDcVch6;
    }

    public String getUcfOperDcVch7()
    {
        return ucfOperDcVch7;
    }

    public void setUcfOperDcVch7(final String ucfOperDcVch7)
    {
        this.ucfOperDcVch7 = ucfOperDcVch7;
    }

    public String getUcfOperDcVch8()
    {
        return ucfOperDcVch8;
    }

    public void setUcfOperDcVch8(final String ucfOperDcVch8)
    {
        this.ucfOperDcVch8 = ucfOperDcVch8;
    }

    public String getUcfOperDcVch9()
    {
        return ucfOperDcVch9;
    }

    public void setUcfOperDcVch9(final String ucfOperDcVch9)
    {
        this.ucfOperDcVch9 = ucfOperDcVch9;
    }

    public String getUcfOperDcVch10()
    {
        return ucfOperDcVch10;
    }

    public void setUcfOperDcVch10(final String ucfOperDcVch10)
    {
        this.ucfOperDcVch10 = ucfOperDcVch10;
    }

    public String getUcfOperDcVch11()
    {
        return ucfOperDcVch11;
    }

    public void setUcfOperDcVch11(final String ucfOperDcVch11)
    {
        this.ucfOperDcVch11 = ucfOperDcVch11;
    }

    public String getUcfOperDcVch12()
    {
        return ucfOperDcVch12;
    }

    public void setUcfOperDcVch12(final String ucfOperDcVch12)
    {
        this.ucfOperDcVch12 = ucfOperDcVch12;
    }

    public String getUcfOperDcVch13()
    {
        return ucfOperDcVch13;
    }

    public void setUcfOperDcVch13(final String ucfOperDcVch13)
    {
        this.ucfOperDcVch13 = ucfOperDcVch13;
    }

    public String getUcfOperDcVch14()
    {
        return ucfOperDcVch14;
    }

    public void setUcfOperDcVch14(final String ucfOperDcVch14)
    {
        this.ucfOperDcVch14 = ucfOperDcVch14;
    }

    public String getUcfOperDcVch15()
    {
        return ucfOperDcVch15;
    }

    public void setUcfOperDcVch15(final String ucfOperDcVch15)
    {
        this.ucfOperDcVch15 = ucfOperDcVch15;
    }

    public BigDecimal getUcfOperDcNum1()
    {
        return ucfOperDcNum1;
    }

    public void setUcfOperDcNum1(final BigDecimal ucfOperDcNum1)
    {
        this.ucfOperDcNum1 = ucfOperDcNum1;
    }

    public BigDecimal getUcfOperDcNum2()
    {
        return ucfOperDcNum2;
    }

    public void setUcfOperDcNum2(final BigDecimal ucfOperDcNum2)
    {
        this.ucfOperDcNum2 = ucfOperDcNum2;
    }

    public BigDecimal getUcfOperDcNum3()
    {
        return ucfOperDcNum3;
    }

    public void setUcfOperDcNum3(final BigDecimal ucfOperDcNum3)
    {
        this.ucfOperDcNum3 = ucfOperDcNum3;
    }

    public BigDecimal getUcfOperDcNum4()
    {
        return ucfOperDcNum4;
    }

    public void setUcfOperDcNum4(final BigDecimal ucfOperDcNum4)
    {
        this.ucfOperDcNum4 = ucfOperDcNum4;
    }

    public BigDecimal getUcfOperDcNum5()
    {
        return ucfOperDcNum5;
    }

    public void setUcfOperDcNum5(final BigDecimal ucfOperDcNum5)
    {
        this.ucfOperDcNum5 = ucfOperDcNum5;
    }

    /**
     * Each of the five date slots returns its stored Date object itself, so mutating the result
     * alters this record.
     */
    public Date getUcfOperDcDate1()
    {
        return ucfOperDcDate1;
    }

    public void setUcfOperDcDate1(final Date ucfOperDcDate1)
    {
        this.ucfOperDcDate1 = ucfOperDcDate1;
    }

    public Date getUcfOperDcDate2()
    {
        return ucfOperDcDate2;
    }

    public void setUcfOperDcDate2(final Date ucfOperDcDate2)
    {
        this.ucfOperDcDate2 = ucfOperDcDate2;
    }

    public Date getUcfOperDcDate3()
    {
        return ucfOperDcDate3;
    }

    public void setUcfOperDcDate3(final Date ucfOperDcDate3)
    {
        this.ucfOperDcDate3 = ucfOperDcDate3;
    }

    public Date getUcfOperDcDate4()
    {
        return ucfOperDcDate4;
    }

    public void setUcfOperDcDate4(final Date ucfOperDcDate4)
    {
        this.ucfOperDcDate4 = ucfOperDcDate4;
    }

    public Date getUcfOperDcDate5()
    {
        return ucfOperDcDate5;
    }

    public void setUcfOperDcDate5(final Date ucfOperDcDate5)
    {
        this.ucfOperDcDate5 = ucfOperDcDate5;
    }

    /**
     * Returns null when the flag was never set, which is different from any stored character.
     */
    public Character getUcfOperDcFlag1()
    {
        return ucfOperDcFlag1;
    }

    public void setUcfOperDcFlag1(final Character ucfOperDcFlag1)
    {
        this.ucfOperDcFlag1 = ucfOperDcFlag1;
    }

    public Character getUcfOperDcFlag2()
    {
        return ucfOperDcFlag2;
    }

    public void setUcfOperDcFlag2(final Character ucfOperDcFlag2)
    {
        this.ucfOperDcFlag2 = ucfOperDcFlag2;
    }

    public Character getUcfOperDcFlag3()
    {
        return ucfOperDcFlag3;
    }

    public void setUcfOperDcFlag3(final Character ucfOperDcFlag3)
    {
        this.ucfOperDcFlag3 = ucfOperDcFlag3;
    }

    public Character getUcfOperDcFlag4()
    {
        return ucfOperDcFlag4;
    }

    public void setUcfOperDcFlag4(final Character ucfOperDcFlag4)
    {
        this.ucfOperDcFlag4 = ucfOperDcFlag4;
    }

    public Character getUcfOperDcFlag5()
    {
        return ucfOperDcFlag5;
    }

    public void setUcfOperDcFlag5(final Character ucfOperDcFlag5)
    {
        this.ucfOperDcFlag5 = ucfOperDcFlag5;
    }

    /**
     * These five String slots carry no length check in this class; any String, of any length, is
     * stored as given.
     */
    public String getUcfOperDcVch2551()
    {
        return ucfOperDcVch2551;
    }

    public void setUcfOperDcVch2551(final String ucfOperDcVch2551)
    {
        this.ucfOperDcVch2551 = ucfOperDcVch2551;
    }

    public String getUcfOperDcVch2552()
    {
        return ucfOperDcVch2552;
    }

    public void setUcfOperDcVch2552(final String ucfOperDcVch2552)
    {
        this.ucfOperDcVch2552 = ucfOperDcVch2552;
    }

    public String getUcfOperDcVch2553()
    {
        return ucfOperDcVch2553;
    }

    public void setUcfOperDcVch2553(final String ucfOperDcVch2553)
    {
        this.ucfOperDcVch2553 = ucfOperDcVch2553;
    }

    public String getUcfOperDcVch40001()
    {
        return ucfOperDcVch40001;
    }

    public void setUcfOperDcVch40001(final String ucfOperDcVch40001)
    {
        this.ucfOperDcVch40001 = ucfOperDcVch40001;
    }

    public String getUcfOperDcVch40002()
    {
        return ucfOperDcVch40002;
    }

    public void setUcfOperDcVch40002(final String ucfOperDcVch40002)
    {
        this.ucfOperDcVch40002 = ucfOperDcVch40002;
    }

    /**
     * slideEmbeddedRefId and slideId are stored independently, and neither setter checks or
     * updates the other.
     */
    public String getSlideEmbeddedRefId()
    {
        return slideEmbeddedRefId;
    }

    public void setSlideEmbeddedRefId(final String slideEmbeddedRefId)
    {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    public String getSlideId()
    {
        return slideId;
    }

    public void setSlideId(final String slideId)
    {
        this.slideId = slideId;
    }

    /**
     * Like the other Boolean fields, auditFlag may be null, and callers must handle that before
     * unboxing.
     */
    public Boolean getAuditFlag()
    {
        return auditFlag;
    }

    public void setAuditFlag(final Boolean auditFlag)
    {
        this.auditFlag = auditFlag;
    }

    public String getResultId()
    {
        return resultId;
    }

    public void setResultId(final String resultId)
    {
        this.resultId = resultId;
    }

    /**
     * Changing templateFile does not touch templateUpdateCount. If the count is 3 and a new file
     * is set, the count stays 3 until setTemplateUpdateCount is called.
     */
    public String getTemplateFile()
    {
        return templateFile;
    }

    public void setTemplateFile(final String templateFile)
    {
        this.templateFile = templateFile;
    }

    public BigDecimal getTemplateUpdateCount()
    {
        return templateUpdateCount;
    }

    /**
     * The class never increments this value itself; whatever the caller passes, including null, is
     * stored.
     */
    public void setTemplateUpdateCount(final BigDecimal templateUpdateCount)
    {
        this.templateUpdateCount = templateUpdateCount;
    }
}

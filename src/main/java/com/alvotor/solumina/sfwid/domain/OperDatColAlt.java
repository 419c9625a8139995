package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Operation level alternate data column.
 */
public class OperDatColAlt
    implements Serializable
{

    /**
     * Every field is a nullable reference type, so any column may be absent. The types used here
     * (String, BigDecimal, Date, Boolean, Character) are all serializable, which keeps the class
     * usable as a Serializable value.
     */
    private String operDatColAlt;
    private String completeAltId;
    private BigDecimal completeAltRev;
    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String datColId;
    private String operNo;
    private String stepNo;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    private String upperLimit;

    private String lowerLimit;

    /**
     * Not validated, target value
     */
    private String targetValue;

    /**
     * The certification id for the data column
     */
    private String datColCert;

    private String datColTitle;

    /**
     * Unit-of-measure for the data column
     */
    private String datColUom;

    /**
     * Alternate id
     */
    private String altId;

    /**
     * Subcontrol alternate count
     */
    private BigDecimal altCount;

    /**
     * Indicate the alternate node records form ordered sequence
     */
    private String blockId;

    /**
     * An alphanumeric reference id
     */
    private String refId;

    /**
     * Alternate detail's report order
     */
    private BigDecimal displayLineNo;

    private Boolean orientationFlag;

    /**
     * Data columns created for step and order scope that update the complete-alternate records must be marked as cross
     * order or not.
     */
    private Boolean crossOrderFlag;

    /**
     * A flag to indicate data column is optional or not
     */
    private Boolean optionalFlag;

    /**
     * Name of the variable this data column will be populated with
     */
    private String variableName;

    /**
     * Flag to indicate where the variable is stored, detail, order or step
     */
    private String visibility;

    /**
     * Number of decimal digits this data column will have
     */
    private BigDecimal numDecimalDigits;

    /**
     * A flag to indicate the data column is derived and calculated or not
     */
    private Boolean calcDcFlag;

    /**
     * A flag to indicate that data column has to be reviewed or not.
     */
    private Boolean suspectFlag;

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

    /**
     * Number field for user data
     */
    private BigDecimal ucfOperDcNum1;

    /**
     * Number field for user data
     */
    private BigDecimal ucfOperDcNum2;

    /**
     * Number field for user data
     */
    private BigDecimal ucfOperDcNum3;

    /**
     * Number field for user data
     */
    private BigDecimal ucfOperDcNum4;

    /**
     * Number field for user data
     */
    private BigDecimal ucfOperDcNum5;

    /**
     * Date field for user data
     */
    private Date ucfOperDcDate1;

    /**
     * Date field for user data
     */
    private Date ucfOperDcDate2;

    /**
     * Date field for user data
     */
    private Date ucfOperDcDate3;

    /**
     * Date field for user data
     */
    private Date ucfOperDcDate4;

    /**
     * Date field for user data
     */
    private Date ucfOperDcDate5;

    /**
     * Flag field for user data
     */
    private Character ucfOperDcFlag1;

    /**
     * Flag field for user data
     */
    private Character ucfOperDcFlag2;

    /**
     * Flag field for user data
     */
    private Character ucfOperDcFlag3;

    /**
     * Flag field for user data
     */
    private Character ucfOperDcFlag4;

    /**
     * Flag field for user data
     */
    private Character ucfOperDcFlag5;

    private String ucfOperDcVch2551;

    private String ucfOperDcVch2552;

    private String ucfOperDcVch2553;

    private String ucfOperDcVch40001;

    private String ucfOperDcVch40002;

    /**
     * Reference id
     */
    private String slideEmbeddedRefId;

    /**
     * Slidechecking id
     */
    private String slideId;

    private Boolean auditFlag;

    /**
     * Standard data column id
     */
    private String stdDatcolId;

    private String resultId;

    /**
     * Filename for the file-template
     */
    private String templateFileId;

    /**
     * Leaves every field null. Callers are expected to fill the object through the setters.
     */
    public OperDatColAlt()
    {
    }

    /**
     * Sets only operDatColAlt and completeAltId. Every other field, including the flags, stays
     * null.
     */
    public OperDatColAlt( String operDatColAlt,
                          String completeAltId )
    {
        // Values are stored as given, with no null or blank check.
        this.operDatColAlt = operDatColAlt;
        this.completeAltId = completeAltId;
    }

    /**
     * Positional constructor whose parameters follow the field declaration order exactly. Many
     * neighbouring parameters share a type (long runs of String, BigDecimal, Date and Boolean), so
     * swapping two of them still compiles and silently stores values in the wrong fields. Keep
     * this list and the field order in step when adding or removing a column.
     */
    public OperDatColAlt( String operDatColAlt, String completeAltId, BigDecimal completeAltRev, String orderId, BigDecimal operKey,
                          BigDecimal stepKey, String datColId, String operNo, String stepNo, String updtUserid,
                          Date timeStamp, String lastAction, String upperLimit, String lowerLimit, String targetValue,
                          String datColCert, String datColTitle, String datColUom, String altId, BigDecimal altCount,
                          String blockId, String refId, BigDecimal displayLineNo, Boolean orientationFlag, Boolean crossOrderFlag, Boolean optionalFlag,
                          String variableName, String visibility, BigDecimal numDecimalDigits, Boolean calcDcFlag, Boolean suspectFlag, String ucfOperDcVch1,
                          String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4, String ucfOperDcVch5, String ucfOperDcVch6,
                          String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9, String ucfOperDcVch10, String ucfOperDcVch11,
                          String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14, String ucfOperDcVch15, BigDecimal ucfOperDcNum1,
                          BigDecimal ucfOperDcNum2, BigDecimal ucfOperDcNum3, BigDecimal ucfOperDcNum4, BigDecimal ucfOperDcNum5, Date ucfOperDcDate1,
                          Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5, Character ucfOperDcFlag1, Character ucfOperDcFlag2,
                          Character ucfOperDcFlag3, Character ucfOperDcFlag4, Character ucfOperDcFlag5, String ucfOperDcVch2551, String ucfOperDcVch2552,
                          String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002, String slideEmbeddedRefId, String slideId,
                          Boolean auditFlag, String stdDatcolId, String resultId, String templateFileId )
    {
        // Plain reference assignment with no copying or validation. Mutable arguments such as the
        // Date values are shared with the caller afterwards.
        this.operDatColAlt = operDatColAlt;
        this.completeAltId = completeAltId;
        this.completeAltRev = completeAltRev;
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.datColId = datColId;
        this.operNo = operNo;
        this.stepNo = stepNo;
        this.updtUserid = updtUserid;
        // The Date instance is kept by reference, so later changes the caller makes to it show
        // through this object.
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        // Limits and target are kept as text. Nothing here parses them or checks that lower is
        // below upper, so the range is only as valid as the input.
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
        this.targetValue = targetValue;
        this.datColCert = datColCert;
        this.datColTitle = datColTitle;
        this.datColUom = datColUom;
        this.altId = altId;
        this.altCount = altCount;
        this.blockId = blockId;
        this.refId = refId;
        this.displayLineNo = displayLineNo;
        // Boolean wrappers may hold null as well as true and false. Unboxing a null one in a
        // condition throws NullPointerException.
        this.orientationFlag = orientationFlag;
        this.crossOrderFlag = crossOrderFlag;
        this.optionalFlag = optionalFlag;
        this.variableName = variableName;
        this.visibility = visibility;
        this.numDecimalDigits = numDecimalDigits;
        this.calcDcFlag = calcDcFlag;
        this.suspectFlag = suspectFlag;
        this.ucfOperDcVch1 = ucfOperDcVch1;
        this.ucfOperDcVch2 = ucfOperDcVch2;
        this.ucfOperDcVch3 = ucfOperDcVch3;
        this.ucfOperDcVch4 = ucfOperDcVch4;
        this.ucfOperDcVch5 = ucfOperDcVch5;
        this.ucfOperDcVch6 = ucfOperDcVch6;
        this.ucfOperDcVch7 = ucfOperDcVch7;
        this.ucfOperDcVch8 = ucfOperDcVch8;
        this.ucfOperDcVch9 = ucfOperDcVch9;
        this.ucfOperDcVch10 = ucfOperDcVch10;
        this.ucfOperDcVch11 = ucfOperDcVch11;
        this.ucfOperDcVch12 = ucfOperDcVch12;
        this.ucfOperDcVch13 = ucfOperDcVch13;
        this.ucfOperDcVch14 = ucfOperDcVch14;
        this.ucfOperDcVch15 = ucfOperDcVch15;
        this.ucfOperDcNum1 = ucfOperDcNum1;
        this.ucfOperDcNum2 = ucfOperDcNum2;
        this.ucfOperDcNum3 = ucfOperDcNum3;
        this.ucfOperDcNum4 = ucfOperDcNum4;
        this.ucfOperDcNum5 = ucfOperDcNum5;
        // User date fields share the caller's Date instances, just like timeStamp.
        this.ucfOperDcDate1 = ucfOperDcDate1;
        this.ucfOperDcDate2 = ucfOperDcDate2;
        this.ucfOperDcDate3 = ucfOperDcDate3;
        this.ucfOperDcDate4 = ucfOperDcDate4;
        this.ucfOperDcDate5 = ucfOperDcDate5;
        // Flags are Character wrappers rather than Boolean. A missing flag is null, not a default
        // character.
        this.ucfOperDcFlag1 = ucfOperDcFlag1;
        this.ucfOperDcFlag2 = ucfOperDcFlag2;
        this.ucfOperDcFlag3 = ucfOperDcFlag3;
        this.ucfOperDcFlag4 = ucfOperDcFlag4;
        this.ucfOperDcFlag5 = ucfOperDcFlag5;
        this.ucfOperDcVch2551 = ucfOperDcVch2551;
        this.ucfOperDcVch2552 = ucfOperDcVch2552;
        this.ucfOperDcVch2553 = ucfOperDcVch2553;
        this.ucfOperDcVch40001 = ucfOperDcVch40001;
        this.ucfOperDcVch40002 = ucfOperDcVch40002;
        this.slideEmbeddedRefId = slideEmbeddedRefId;
        this.slideId = slideId;
        this.auditFlag = auditFlag;
        this.stdDatcolId = stdDatcolId;
        this.resultId = resultId;
        this.templateFileId = templateFileId;
    }

    public String getOperDatColAlt()
    {
        return this.operDatColAlt;
    }

    public void setOperDatColAlt( String operDatColAlt )
    {
        this.operDatColAlt = operDatColAlt;
    }

    public String getCompleteAltId()
    {
        return this.completeAltId;
    }

    public void setCompleteAltId( String completeAltId )
    {
        this.completeAltId = completeAltId;
    }

    public BigDecimal getCompleteAltRev()
    {
        return this.completeAltRev;
    }

    public void setCompleteAltRev( BigDecimal completeAltRev )
    {
        this.completeAltRev = completeAltRev;
    }

    public String getOrderId()
    {
        return this.orderId;
    }

    public void setOrderId( String orderId )
    {
        this.orderId = orderId;
    }

    public BigDecimal getOperKey()
    {
        return this.operKey;
    }

    public void setOperKey( BigDecimal operKey )
    {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey()
    {
        return this.stepKey;
    }

    public void setStepKey( BigDecimal stepKey )
    {
        this.stepKey = stepKey;
    }

    public String getDatColId()
    {
        return this.datColId;
    }

    public void setDatColId( String datColId )
    {
        this.datColId = datColId;
    }

    public String getOperNo()
    {
        return this.operNo;
    }

    public void setOperNo( String operNo )
    {
        this.operNo = operNo;
    }

    public String getStepNo()
    {
        return this.stepNo;
    }

    public void setStepNo( String stepNo )
    {
        this.stepNo = stepNo;
    }

    public String getUpdtUserid()
    {
        return this.updtUserid;
    }

    public void setUpdtUserid( String updtUserid )
    {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this
     * object's timestamp.
     */
    public Date getTimeStamp()
    {
        return this.timeStamp;
    }

    /**
     * No copy is taken, so the caller and this object share the same Date afterwards.
     */
    public void setTimeStamp( Date timeStamp )
    {
        this.timeStamp = timeStamp;
    }

    public String getLastAction()
    {
        return this.lastAction;
    }

    public void setLastAction( String lastAction )
    {
        this.lastAction = lastAction;
    }

    /**
     * Raw text that is not converted to a number here. Callers that compare it against readings
     * must parse it and handle null or non-numeric values.
     */
    public String getUpperLimit()
    {
        return this.upperLimit;
    }

    /**
     * Accepts any string, including null or empty, without checking it against lowerLimit.
     */
    public void setUpperLimit( String upperLimit )
    {
        this.upperLimit = upperLimit;
    }

    public String getLowerLimit()
    {
        return this.lowerLimit;
    }

    /**
     * Accepts any string, including null or empty, without checking it against upperLimit.
     */
    public void setLowerLimit( String lowerLimit )
    {
        this.lowerLimit = lowerLimit;
    }

    /**
     * 
     * Not validated, target value
     * @return value
     */
    public String getTargetValue()
    {
        return this.targetValue;
    }

    /**
     * 
     * Not validated, target value
     * @param targetValue
     */
    public void setTargetValue( String targetValue )
    {
        this.targetValue = targetValue;
    }

    /**
     * 
     * The certification id for the data column
     * @return value
     */
    public String getDatColCert()
    {
        return this.datColCert;
    }

    /**
     * 
     * The certification id for the data column
     * @param datColCert
     */
    public void setDatColCert( String datColCert )
    {
        this.datColCert = datColCert;
    }

    public String getDatColTitle()
    {
        return this.datColTitle;
    }

    public void setDatColTitle( String datColTitle )
    {
        this.datColTitle = datColTitle;
    }

    /**
     * 
     * Unit-of-measure for the data column
     * @return value
     */
    public String getDatColUom()
    {
        return this.datColUom;
    }

    /**
     * 
     * Unit-of-measure for the data column
     * @param datColUom
     */
    public void setDatColUom( String datColUom )
    {
        this.datColUom = datColUom;
    }

    /**
     * 
     * Alternate id
     * @return value
     */
    public String getAltId()
    {
        return this.altId;
    }

    /**
     * 
     * Alternate id
     * @param altId
     */
    public void setAltId( String altId )
    {
        this.altId = altId;
    }

    /**
     * 
     * Subcontrol alternate count
     * @return value
     */
    public BigDecimal getAltCount()
    {
        return this.altCount;
    }

    /**
     * 
     * Subcontrol alternate count
     * @param altCount
     */
    public void setAltCount( BigDecimal altCount )
    {
        this.altCount = altCount;
    }

    /**
     * 
     * Indicate the alternate node records form ordered sequence
     * @return value
     */
    public String getBlockId()
    {
        return this.blockId;
    }

    /**
     * 
     * Indicate the alternate node records form ordered sequence
     * @param blockId
     */
    public void setBlockId( String blockId )
    {
        this.blockId = blockId;
    }

    /**
     * 
     * An alphanumeric reference id
     * @return value
     */
    public String getRefId()
    {
        return this.refId;
    }

    /**
     * 
     * An alphanumeric reference id
     * @param refId
     */
    public void setRefId( String refId )
    {
        this.refId = refId;
    }

    /**
     * 
     * Alternate detail's report order
     * @return value
     */
    public BigDecimal getDisplayLineNo()
    {
        return this.displayLineNo;
    }

    /**
     * 
     * Alternate detail's report order
     * @param displayLineNo
     */
    public void setDisplayLineNo( BigDecimal displayLineNo )
    {
        this.displayLineNo = displayLineNo;
    }

    /**
     * May return null when the flag was never set. Compare with Boolean.TRUE.equals rather than
     * unboxing.
     */
    public Boolean getOrientationFlag()
    {
        return this.orientationFlag;
    }

    public void setOrientationFlag( Boolean orientationFlag )
    {
        this.orientationFlag = orientationFlag;
    }

    /**
     * Data columns created for step and order scope that update the complete-alternate records must be marked as cross order or not.
     * @return value
     */
    public Boolean getCrossOrderFlag()
    {
        return this.crossOrderFlag;
    }

    /**
     * Data columns created for step and order scope that update the complete-alternate records must be marked as cross order or not.
     * @param crossOrderFlag
     */
    public void setCrossOrderFlag( Boolean crossOrderFlag )
    {
        this.crossOrderFlag = crossOrderFlag;
    }

    /**
     * A flag to indicate data column is optional or not
     * @return value
     */
    public Boolean getOptionalFlag()
    {
        return this.optionalFlag;
    }

    /**
     * A flag to indicate data column is optional or not
     * @param optionalFlag
     */
    public void setOptionalFlag( Boolean optionalFlag )
    {
        this.optionalFlag = optionalFlag;
    }

    /**
     * 
     * Name of the variable this data column will be populated with
     * @return value
     */
    public String getVariableName()
    {
        return this.variableName;
    }

    /**
     * 
     * Name of the variable this data column will be populated with
     * @param variableName
     */
    public void setVariableName( String variableName )
    {
        this.variableName = variableName;
    }

    /**
     * 
     * Flag to indicate where the variable is stored, detail, order or step
     * @return value
     */
    public String getVisibility()
    {
        return this.visibility;
    }

    /**
     * 
     * Flag to indicate where the variable is stored, detail, order or step
     * @param visibility
     */
    public void setVisibility( String visibility )
    {
        this.visibility = visibility;
    }

    /**
     * 
     * Number of decimal digits this data column will have
     * @return value
     */
    public BigDecimal getNumDecimalDigits()
    {
        return this.numDecimalDigits;
    }

    /**
     * 
     * Number of decimal digits this data column will have
     * @param numDecimalDigits
     */
    public void setNumDecimalDigits( BigDecimal numDecimalDigits )
    {
        this.numDecimalDigits = numDecimalDigits;
    }

    /**
     * A flag to indicate the data column is derived and calculated or not
     * @return value
     */
    public Boolean getCalcDcFlag()
    {
        return this.calcDcFlag;
    }

    /**
     * A flag to indicate the data column is derived and calculated or not
     * @param calcDcFlag
     */
    public void setCalcDcFlag( Boolean calcDcFlag )
    {
        this.calcDcFlag = calcDcFlag;
    }

    /**
     * A flag to indicate that data column has to be reviewed or not.
     * @return value
     */
    public Boolean getSuspectFlag()
    {
        return this.suspectFlag;
    }

    /**
     * A flag to indicate that data column has to be reviewed or not.
     * @param suspectFlag
     */
    public void setSuspectFlag( Boolean suspectFlag )
    {
        this.suspectFlag = suspectFlag;
    }

    public String getUcfOperDcVch1()
    {
        return this.ucfOperDcVch1;
    }

    public void setUcfOperDcVch1( String ucfOperDcVch1 )
    {
        this.ucfOperDcVch1 = ucfOperDcVch1;
    }

    public String getUcfOperDcVch2()
    {
        return this.ucfOperDcVch2;
    }

    public void setUcfOperDcVch2( String ucfOperDcVch2 )
    {
        this.ucfOperDcVch2 = ucfOperDcVch2;
    }

    public String getUcfOperDcVch3()
    {
        return this.ucfOperDcVch3;
    }

    public void setUcfOperDcVch3( String ucfOperDcVch3 )
    {
        this.ucfOperDcVch3 = ucfOperDcVch3;
    }

    public String getUcfOperDcVch4()
    {
        return this.ucfOperDcVch4;
    }

    public void setUcfOperDcVch4( String ucfOperDcVch4 )
    {
        this.ucfOperDcVch4 = ucfOperDcVch4;
    }

    public String getUcfOperDcVch5()
    {
        return this.ucfOperDcVch5;
    }

    public void setUcfOperDcVch5( String ucfOperDcVch5 )
    {
        this.ucfOperDcVch5 = ucfOperDcVch5;
    }

    public String getUcfOperDcVch6()
    {
        return this.ucfOperDcVch6;
    }

    public void setUcfOperDcVch6( String ucfOperDcVch6 )
    {
        this.ucfOperDcVch6 = ucfOperDcVch6;
    }

    public String getUcfOperDcVch7()
    {
        return this.ucfOperDcVch7;
    }

    public void setUcfOperDcVch7( String ucfOperDcVch7 )
    {
        this.ucfOperDcVch7 = ucfOperDcVch7;
    }

    public String getUcfOperDcVch8()
    {
        return this.ucfOperDcVch8;
    }

    public void setUcfOperDcVch8( String ucfOperDcVch8 )
    {
        this.ucfOperDcVch8 = ucfOperDcVch8;
    }

    public String getUcfOperDcVch9()
    {
        return this.ucfOperDcVch9;
    }

    public void setUcfOperDcVch9( String ucfOperDcVch9 )
    {
        this.ucfOperDcVch9 = ucfOperDcVch9;
    }

    public String getUcfOperDcVch10()
    {
        return this.ucfOperDcVch10;
    }

    public void setUcfOperDcVch10( String ucfOperDcVch10 )
    {
        this.ucfOperDcVch10 = ucfOperDcVch10;
    }

    public String getUcfOperDcVch11()
    {
        return this.ucfOperDcVch11;
    }

    public void setUcfOperDcVch11( String ucfOperDcVch11 )
    {
        this.ucfOperDcVch11 = ucfOperDcVch11;
    }

    public String getUcfOperDcVch12()
    {
        return this.ucfOperDcVch12;
    }

    public void setUcfOperDcVch12( String ucfOperDcVch12 )
    {
        this.ucfOperDcVch12 = ucfOperDcVch12;
    }

    public String getUcfOperDcVch13()
    {
        return this.ucfOperDcVch13;
    }

    public void setUcfOperDcVch13( String ucfOperDcVch13 )
    {
        this.ucfOperDcVch13 = ucfOperDcVch13;
    }

    public String getUcfOperDcVch14()
    {
        return this.ucfOperDcVch14;
    }

    public void setUcfOperDcVch14( String ucfOperDcVch14 )
    {
        this.ucfOperDcVch14 = ucfOperDcVch14;
    }

    public String getUcfOperDcVch15()
    {
        return this.ucfOperDcVch15;
    }

    public void setUcfOperDcVch15( String ucfOperDcVch15 )
    {
        this.ucfOperDcVch15 = ucfOperDcVch15;
    }

    /**
     * 
     * Number field for user data
     * @return value
     */
    public BigDecimal getUcfOperDcNum1()
    {
        return this.ucfOperDcNum1;
    }

    /**
     * 
     * Number field for user data
     * @param ucfOperDcNum1
     */
    public void setUcfOperDcNum1( BigDecimal ucfOperDcNum1 )
    {
        this.ucfOperDcNum1 = ucfOperDcNum1;
    }

    /**
     * 
     * Number field for user data
     * @return value
     */
    public BigDecimal getUcfOperDcNum2()
    {
        return this.ucfOperDcNum2;
    }

    /**
     * 
     * Number field for user data
     * @param ucfOperDcNum2
     */
    public void setUcfOperDcNum2( BigDecimal ucfOperDcNum2 )
    {
        this.ucfOperDcNum2 = ucfOperDcNum2;
    }

    /**
     * 
     * Number field for user data
     * @return value
     */
    public BigDecimal getUcfOperDcNum3()
    {
        return this.ucfOperDcNum3;
    }

    /**
     * 
     * Number field for user data
     * @param ucfOperDcNum3
     */
    public void setUcfOperDcNum3( BigDecimal ucfOperDcNum3 )
    {
        this.ucfOperDcNum3 = ucfOperDcNum3;
    }

    /**
     * 
     * Number field for user data
     * @return value
     */
    public BigDecimal getUcfOperDcNum4()
    {
        return this.ucfOperDcNum4;
    }

    /**
     * 
     * Number field for user data
     * @param ucfOperDcNum4
     */
    public void setUcfOperDcNum4( BigDecimal ucfOperDcNum4 )
    {
        this.ucfOperDcNum4 = ucfOperDcNum4;
    }

    /**
     * 
     * Number field for user data
     * @return value
     */
    public BigDecimal getUcfOperDcNum5()
    {
        return this.ucfOperDcNum5;
    }

    /**
     * 
     * Number field for user data
     * @param ucfOperDcNum5
     */
    public void setUcfOperDcNum5( BigDecimal ucfOperDcNum5 )
    {
        this.ucfOperDcNum5 = ucfOperDcNum5;
    }

    /**
     * Date field for user data
     * @return value
     */
    public Date getUcfOperDcDate1()
    {
        // The user date getters return the stored instance, so mutating the result changes this
        // object.
        return this.ucfOperDcDate1;
    }

    /**
     * Date field for user data
     * @param ucfOperDcDate1
     */
    public void setUcfOperDcDate1( Date ucfOperDcDate1 )
    {
        this.ucfOperDcDate1 = ucfOperDcDate1;
    }

    /**
     * Date field for user data
     * @return value
     */
    public Date getUcfOperDcDate2()
    {
        return this.ucfOperDcDate2;
    }

    /**
     * Date field for user data
     * @param ucfOperDcDate2
     */
    public void setUcfOperDcDate2( Date ucfOperDcDate2 )
    {
        this.ucfOperDcDate2 = ucfOperDcDate2;
    }

    /**
     * Date field for user data
     * @return value
     */
    public Date getUcfOperDcDate3()
    {
        return this.ucfOperDcDate3;
    }

    /**
     * Date field for user data
     * @param ucfOperDcDate3
     */
    public void setUcfOperDcDate3( Date ucfOperDcDate3 )
    {
        this.ucfOperDcDate3 = ucfOperDcDate3;
    }

    /**
     * Date field for user data
     * @return value
     */
    public Date getUcfOperDcDate4()
    {
        return this.ucfOperDcDate4;
    }

    /**
     * Date field for user data
     * @param ucfOperDcDate4
     */
    public void setUcfOperDcDate4( Date ucfOperDcDate4 )
    {
        this.ucfOperDcDate4 = ucfOperDcDate4;
    }

    /**
     * Date field for user data
     * @return value
     */
    public Date getUcfOperDcDate5()
    {
        return this.ucfOperDcDate5;
    }

    /**
     * Date field for user data
     * @param ucfOperDcDate5
     */
    public void setUcfOperDcDate5( Date ucfOperDcDate5 )
    {
        this.ucfOperDcDate5 = ucfOperDcDate5;
    }

    /**
     * 
     * Flag field for user data
     * @return value
     */
    public Character getUcfOperDcFlag1()
    {
        // The user flag getters may return null. Unboxing to char without a check throws
        // NullPointerException.
        return this.ucfOperDcFlag1;
    }

    /**
     * 
     * Flag field for user data
     * @param ucfOperDcFlag1
     */
    public void setUcfOperDcFlag1( Character ucfOperDcFlag1 )
    {
        this.ucfOperDcFlag1 = ucfOperDcFlag1;
    }

    /**
     * 
     * Flag field for user data
     * @return value
     */
    public Character getUcfOperDcFlag2()
    {
        return this.ucfOperDcFlag2;
    }

    /**
     * 
     * Flag field for user data
     * @param ucfOperDcFlag2
     */
    public void setUcfOperDcFlag2( Character ucfOperDcFlag2 )
    {
        this.ucfOperDcFlag2 = ucfOperDcFlag2;
    }

    /**
     * 
     * Flag field for user data
     * @return value
     */
    public Character getUcfOperDcFlag3()
    {
        return this.ucfOperDcFlag3;
    }

    /**
     * 
     * Flag field for user data
     * @param ucfOperDcFlag3
     */
    public void setUcfOperDcFlag3( Character ucfOperDcFlag3 )
    {
        this.ucfOperDcFlag3 = ucfOperDcFlag3;
    }

    /**
     * 
     * Flag field for user data
     * @return value
     */
    public Character getUcfOperDcFlag4()
    {
        return this.ucfOperDcFlag4;
    }

    /**
     * 
     * Flag field for user data
     * @param ucfOperDcFlag4
     */
    public void setUcfOperDcFlag4( Character ucfOperDcFlag4 )
    {
        this.ucfOperDcFlag4 = ucfOperDcFlag4;
    }

    /**
     * 
     * Flag field for user data
     * @return value
     */
    public Character getUcfOperDcFlag5()
    {
        return this.ucfOperDcFlag5;
    }

    /**
     * 
     * Flag field for user data
     * @param ucfOperDcFlag5
     */
    public void setUcfOperDcFlag5( Character ucfOperDcFlag5 )
    {
        this.ucfOperDcFlag5 = ucfOperDcFlag5;
    }

    public String getUcfOperDcVch2551()
    {
        return this.ucfOperDcVch2551;
    }

    public void setUcfOperDcVch2551( String ucfOperDcVch2551 )
    {
        this.ucfOperDcVch2551 = ucfOperDcVch2551;
    }

    public String getUcfOperDcVch2552()
    {
        return this.ucfOperDcVch2552;
    }

    public void setUcfOperDcVch2552( String ucfOperDcVch2552 )
    {
        this.ucfOperDcVch2552 = ucfOperDcVch2552;
    }

    public String getUcfOperDcVch2553()
    {
        return this.ucfOperDcVch2553;
    }

    public void setUcfOperDcVch2553( String ucfOperDcVch2553 )
    {
        this.ucfOperDcVch2553 = ucfOperDcVch2553;
    }

    public String getUcfOperDcVch40001()
    {
        return this.ucfOperDcVch40001;
    }

    public void setUcfOperDcVch40001( String ucfOperDcVch40001 )
    {
        this.ucfOperDcVch40001 = ucfOperDcVch40001;
    }

    public String getUcfOperDcVch40002()
    {
        return this.ucfOperDcVch40002;
    }

    public void setUcfOperDcVch40002( String ucfOperDcVch40002 )
    {
        this.ucfOperDcVch40002 = ucfOperDcVch40002;
    }

    /**
     * 
     * Reference id
     * @return value
     */
    public String getSlideEmbeddedRefId()
    {
        return this.slideEmbeddedRefId;
    }

    /**
     * 
     * Reference id
     * @param slideEmbeddedRefId
     */
    public void setSlideEmbeddedRefId( String slideEmbeddedRefId )
    {
        this.slideEmbeddedRefId = slideEmbeddedRefId;
    }

    /**
     * 
     * Slidechecking id
     * @return value
     */
    public String getSlideId()
    {
        return this.slideId;
    }

    /**
     * 
     * Slidechecking id
     * @param slideId
     */
    public void setSlideId( String slideId )
    {
        this.slideId = slideId;
    }

    public Boolean getAuditFlag()
    {
        // Nullable, so unset is a distinct state from false.
        return this.auditFlag;
    }

    public void setAuditFlag( Boolean auditFlag )
    {
        this.auditFlag = auditFlag;
    }

    /**
     * 
     * Standard data column id
     * @return value
     */
    public String getStdDatcolId()
    {
        return this.stdDatcolId;
    }

    /**
     * 
     * Standard data column id
     * @param stdDatcolId
     */
    public void setStdDatcolId( String stdDatcolId )
    {
        this.stdDatcolId = stdDatcolId;
    }

    public String getResultId()
    {
        return this.resultId;
    }

    public void setResultId( String resultId )
    {
        this.resultId = resultId;
    }

    /**
     * 
     * Filename for the file-template
     * @return value
     */
    public String getTemplateFileId()
    {
        return this.templateFileId;
    }

    /**
     * 
     * Filename for the file-template
     * @param templateFileId
     */
    public void setTemplateFileId( String templateFileId )
    {
        this.templateFileId = templateFileId;
    }

}

package com.alvotor.solumina.sffnd.causetype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

public class CauseType extends ObsoletableObject implements Serializable{


    /**
     * Instances are Serializable. Keep this ID unchanged unless the serialized form is meant to
     * become incompatible.
     */
    private static final long serialVersionUID = -7944123789410631229L;
    //-----------------------------------------------------------------------------
    // A. INSTANCE ATTRIBUTES
    //-----------------------------------------------------------------------------

    private String processType;
    /**
     * Together with processType, this is the value that updateWithValuesFrom never overwrites.
     */
    private String causeType;

    /**
     * The timestamp and user ID override the accessors of the superclass, so the values are held
     * here rather than there.
     */
    private Date updateTimestamp = null;
    private String updateUserId = null;
	
    private String lastAction;
    // General Info
    private String causeDescription;
    private String ucfCauseTypeVch1;
    
    /**
     * This flag is read as a boolean by isUserConfigurable1: "Y" means true, and null is turned
     * into "N" on the first read.
     */
    private String ucfCauseTypeFlag1;
    /**
     * This flag is read as a boolean by isUserConfigurable2 with the same "Y"/"N" rule as
     * ucfCauseTypeFlag1.
     */
    private String ucfCauseTypeFlag2;

    /**
     * The getter and the setter both treat null as "N". It can still hold null if one of the full
     * constructors was given null.
     */
    private String approvedFlag;
    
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
    
    private Double ucfCauseTypeNum1;
    private Double ucfCauseTypeNum2;
    private Double ucfCauseTypeNum3;
    private Double ucfCauseTypeNum4;
    private Double ucfCauseTypeNum5;
    
    private Date ucfCauseTypeDate1;
    private Date ucfCauseTypeDate2;
    private Date ucfCauseTypeDate3;
    private Date ucfCauseTypeDate4;
    private Date ucfCauseTypeDate5;
    
    /**
     * Unlike flags 1 and 2, these flags have no boolean accessor and no "N" default, so null is
     * stored and returned as it is.
     */
    private String ucfCauseTypeFlag3;
    private String ucfCauseTypeFlag4;
    private String ucfCauseTypeFlag5;
    private String ucfCauseTypeVch2551;
    private String ucfCauseTypeVch2552;
    private String ucfCauseTypeVch2553;
    
    private String ucfCauseTypeVch40001;
    private String ucfCauseTypeVch40002;
    
    /**
     * This field is set only by the longest constructor and by its setter; updateWithValuesFrom
     * leaves it unchanged.
     */
    private String respResourceType;

    /**
     * <p>Default constructor</p>
     */
    public CauseType()
    {
        super();
    }
    
    /**
     * <p>Constructor for cause type</p>
     * 
     * @param processType
     * @param causeType
     */
    public CauseType(String processType, String causeType)
    {
        // Only the identifying pair is set; every other field keeps its default, so approvedFlag
        // is null until it is set, and getApprovedFlag reads it as "N".
        this.processType = processType;
        this.causeType = causeType;
    }
    
    /**
     * This constructor leaves the numbered, date and long text fields and respResourceType null.
     */
    public CauseType(String processType, String causeType, String causeDescription, String ucfCauseTypeVch1, String ucfCauseTypeFlag1, String ucfCauseTypeFlag2, boolean isObsolete,  String approvedFlag)
    {
        this.processType = processType;
        this.causeType = causeType;
        this.causeDescription = causeDescription;
        this.ucfCauseTypeVch1 = ucfCauseTypeVch1;
        this.ucfCauseTypeFlag1 = ucfCauseTypeFlag1;
        this.ucfCauseTypeFlag2 = ucfCauseTypeFlag2;
        // The obsolete state lives in ObsoletableObject and is set through its setter rather than
        // a field of this class.
        this.setObsolete(isObsolete);
        // This goes through the setter, so a null approvedFlag is stored as "N". The longer
        // constructors assign the field directly and keep a null.
        this.setApprovedFlag(approvedFlag);
    }
    
    

  
    /**
     * <p>Constructor for creating a cause type with all fields set except respResourceType</p>
     * 
     * @param processType
     * @param causeType
     * @param causeDescription
     * @param ucfCauseTypeVch1
     * @param ucfCauseTypeFlag1
     * @param ucfCauseTypeFlag2
     * @param isObsolete
     * @param approvedFlag
     * @param ucfCauseTypeVch2,
     * @param ucfCauseTypeVch3,
     * @param ucfCauseTypeVch4,
     * @param ucfCauseTypeVch5,
     * @param ucfCauseTypeVch6,
     * @param ucfCauseTypeVch7,
     * @param ucfCauseTypeVch8,
     * @param ucfCauseTypeVch9,
     * @param ucfCauseTypeVch10,
     * @param ucfCauseTypeVch11,
     * @param ucfCauseTypeVch12,
     * @param ucfCauseTypeVch13,
     * @param ucfCauseTypeVch14,
     * @param ucfCauseTypeVch15,
     * @param ucfCauseTypeNum1,
     * @param ucfCauseTypeNum2,
     * @param ucfCauseTypeNum3,
     * @param ucfCauseTypeNum4,
     * @param ucfCauseTypeNum5,
     * @param ucfCauseTypeDate1,
     * @param ucfCauseTypeDate2,
     * @param ucfCauseTypeDate3,
     * @param ucfCauseTypeDate4,
     * @param ucfCauseTypeDate5,
     * @param ucfCauseTypeFlag3,
     * @param ucfCauseTypeFlag4,
     * @param ucfCauseTypeFlag5,
     * @param ucfCauseTypeVch2551,
     * @param ucfCauseTypeVch2552,
     * @param ucfCauseTypeVch2553,
     * @param ucfCauseTypeVch40001
     * @param ucfCauseTypeVch40002
     */
    public CauseType( 
        String processType,
        String causeType, 
        String causeDescription, 
        String ucfCauseTypeVch1,
        String ucfCauseTypeFlag1, 
        String ucfCauseTypeFlag2,
        boolean isObsolete,
        String approvedFlag,
        String ucfCauseTypeVch2, 
        String ucfCauseTypeVch3, 
        String ucfCauseTypeVch4, 
        String ucfCauseTypeVch5,
        String ucfCauseTypeVch6, 
        String ucfCauseTypeVch7, 
        String ucfCauseTypeVch8, 
        String ucfCauseTypeVch9,
        String ucfCauseTypeVch10, 
        String ucfCauseTypeVch11, 
        String ucfCauseTypeVch12, 
        String ucfCauseTypeVch13,
        String ucfCauseTypeVch14, 
        String ucfCauseTypeVch15, 
        Double ucfCauseTypeNum1, 
        Double ucfCauseTypeNum2,
        Double ucfCauseTypeNum3, 
        Double ucfCauseTypeNum4, 
        Double ucfCauseTypeNum5, 
        Date ucfCauseTypeDate1,
        Date ucfCauseTypeDate2, 
        Date ucfCauseTypeDate3, 
        Date ucfCauseTypeDate4, 
        Date ucfCauseTypeDate5,
        String ucfCauseTypeFlag3, 
        String ucfCauseTypeFlag4, 
        String ucfCauseTypeFlag5,
        String ucfCauseTypeVch2551,
        String ucfCauseTypeVch2552, 
        String ucfCauseTypeVch2553, 
        String ucfCauseTypeVch40001,
        String ucfCauseTypeVch40002 
    )
    {
        // Sets every field except respResourceType, updateTimestamp, updateUserId and lastAction,
        // which stay null.
        this.processType = processType;
        this.causeType = causeType;
        this.causeDescription = causeDescription;
        this.ucfCauseTypeVch1 = ucfCauseTypeVch1;
        this.ucfCauseTypeFlag1 = ucfCauseTypeFlag1;
        this.ucfCauseTypeFlag2 = ucfCauseTypeFlag2;
        // The obsolete state is set through the inherited setter because this class holds no field
        // for it.
        this.setObsolete(isObsolete);
        // The value is assigned directly, not through setApprovedFlag, so a null stays null in the
        // field. getApprovedFlag still reports it as "N".
        this.approvedFlag = approvedFlag;
        this.ucfCauseTypeVch2 = ucfCauseTypeVch2;
        this.ucfCauseTypeVch3 = ucfCauseTypeVch3;
        this.ucfCauseTypeVch4 = ucfCauseTypeVch4;
        this.ucfCauseTypeVch5 = ucfCauseTypeVch5;
        this.ucfCauseTypeVch6 = ucfCauseTypeVch6;
        this.ucfCauseTypeVch7 = ucfCauseTypeVch7;
        this.ucfCauseTypeVch8 = ucfCauseTypeVch8;
        this.ucfCauseTypeVch9 = ucfCauseTypeVch9;
        this.ucfCauseTypeVch10 = ucfCauseTypeVch10;
        this.ucfCauseTypeVch11 = ucfCauseTypeVch11;
        this.ucfCauseTypeVch12 = ucfCauseTypeVch12;
        this.ucfCauseTypeVch13 = ucfCauseTypeVch13;
        this.ucfCauseTypeVch14 = ucfCauseTypeVch14;
        this.ucfCauseTypeVch15 = ucfCauseTypeVch15;
        this.ucfCauseTypeNum1 = ucfCauseTypeNum1;
        this.ucfCauseTypeNum2 = ucfCauseTypeNum2;
        this.ucfCauseTypeNum3 = ucfCauseTypeNum3;
        this.ucfCauseTypeNum4 = ucfCauseTypeNum4;
        this.ucfCauseTypeNum5 = ucfCauseTypeNum5;
        this.ucfCauseTypeDate1 = ucfCauseTypeDate1;
        this.ucfCauseTypeDate2 = ucfCauseTypeDate2;
        this.ucfCauseTypeDate3 = ucfCauseTypeDate3;
        this.ucfCauseTypeDate4 = ucfCauseTypeDate4;
        this.ucfCauseTypeDate5 = ucfCauseTypeDate5;
        this.ucfCauseTypeFlag3 = ucfCauseTypeFlag3;
        this.ucfCauseTypeFlag4 = ucfCauseTypeFlag4;
        this.ucfCauseTypeFlag5 = ucfCauseTypeFlag5;
        this.ucfCauseTypeVch2551 = ucfCauseTypeVch2551;
        this.ucfCauseTypeVch2552 = ucfCauseTypeVch2552;
        this.ucfCauseTypeVch2553 = ucfCauseTypeVch2553;
        this.ucfCauseTypeVch40001 = ucfCauseTypeVch40001;
        this.ucfCauseTypeVch40002 = ucfCauseTypeVch40002;
    }
    
    /**
     * <p>Constructor for creating a cause type with all fields set, including respResourceType</p>
     * 
     * @param processType
     * @param causeType
     * @param causeDescription
     * @param ucfCauseTypeVch1
     * @param ucfCauseTypeFlag1
     * @param ucfCauseTypeFlag2
     * @param isObsolete
     * @param approvedFlag
     * @param ucfCauseTypeVch2,
     * @param ucfCauseTypeVch3,
     * @param ucfCauseTypeVch4,
     * @param ucfCauseTypeVch5,
     * @param ucfCauseTypeVch6,
     * @param ucfCauseTypeVch7,
     * @param ucfCauseTypeVch8,
     * @param ucfCauseTypeVch9,
     * @param ucfCauseTypeVch10,
     * @param ucfCauseTypeVch11,
     * @param ucfCauseTypeVch12,
     * @param ucfCauseTypeVch13,
     * @param ucfCauseTypeVch14,
     * @param ucfCauseTypeVch15,
     * @param ucfCauseTypeNum1,
     * @param ucfCauseTypeNum2,
     * @param ucfCauseTypeNum3,
     * @param ucfCauseTypeNum4,
     * @param ucfCauseTypeNum5,
     * @param ucfCauseTypeDate1,
     * @param ucfCauseTypeDate2,
     * @param ucfCauseTypeDate3,
     * @param ucfCauseTypeDate4,
     * @param ucfCauseTypeDate5,
     * @param ucfCauseTypeFlag3,
     * @param ucfCauseTypeFlag4,
     * @param ucfCauseTypeFlag5,
     * @param ucfCauseTypeVch2551,
     * @param ucfCauseTypeVch2552,
     * @param ucfCauseTypeVch2553
     * @param ucfCauseTypeVch40001
     * @param ucfCauseTypeVch40002
     * @param respResourceType
     */
    public CauseType( 
        String processType,
        String causeType, 
        String causeDescription, 
        String ucfCauseTypeVch1,
        String ucfCauseTypeFlag1, 
        String ucfCauseTypeFlag2,
        boolean isObsolete,
        String approvedFlag,
        String ucfCauseTypeVch2, 
        String ucfCauseTypeVch3, 
        String ucfCauseTypeVch4, 
        String ucfCauseTypeVch5,
        String ucfCauseTypeVch6, 
        String ucfCauseTypeVch7, 
        String ucfCauseTypeVch8, 
        String ucfCauseTypeVch9,
        String ucfCauseTypeVch10, 
        String ucfCauseTypeVch11, 
        String ucfCauseTypeVch12, 
        String ucfCauseTypeVch13,
        String ucfCauseTypeVch14, 
        String ucfCauseTypeVch15, 
        Double ucfCauseTypeNum1, 
        Double ucfCauseTypeNum2,
        Double ucfCauseTypeNum3, 
        Double ucfCauseTypeNum4, 
        Double ucfCauseTypeNum5, 
        Date ucfCauseTypeDate1,
        Date ucfCauseTypeDate2, 
        Date ucfCauseTypeDate3, 
        Date ucfCauseTypeDate4, 
        Date ucfCauseTypeDate5,
        String ucfCauseTypeFlag3, 
        String ucfCauseTypeFlag4, 
        String ucfCauseTypeFlag5,
        String ucfCauseTypeVch2551,
        String ucfCauseTypeVch2552, 
        String ucfCauseTypeVch2553, 
        String ucfCauseTypeVch40001,
        String ucfCauseTypeVch40002, 
        String respResourceType 
    )
    {
        // This is the same as the previous constructor, plus respResourceType as the last
        // argument. The argument order must match exactly, because many neighbouring parameters
        // share the type String.
        this.processType = processType;
        this.causeType = causeType;
        this.causeDescription = causeDescription;
        this.ucfCauseTypeVch1 = ucfCauseTypeVch1;
        this.ucfCauseTypeFlag1 = ucfCauseTypeFlag1;
        this.ucfCauseTypeFlag2 = ucfCauseTypeFlag2;
        this.setObsolete(isObsolete);
        // The value is assigned directly, so a null is kept in the field, while getApprovedFlag
        // reports it as "N".
        this.approvedFlag = approvedFlag;
        this.ucfCauseTypeVch2 = ucfCauseTypeVch2;
        this.ucfCauseTypeVch3 = ucfCauseTypeVch3;
        this.ucfCauseTypeVch4 = ucfCauseTypeVch4;
        this.ucfCauseTypeVch5 = ucfCauseTypeVch5;
        this.ucfCauseTypeVch6 = ucfCauseTypeVch6;
        this.ucfCauseTypeVch7 = ucfCauseTypeVch7;
        this.ucfCauseTypeVch8 = ucfCauseTypeVch8;
        this.ucfCauseTypeVch9 = ucfCauseTypeVch9;
        this.ucfCauseTypeVch10 = ucfCauseTypeVch10;
        this.ucfCauseTypeVch11 = ucfCauseTypeVch11;
        this.ucfCauseTypeVch12 = ucfCauseTypeVch12;
        this.ucfCauseTypeVch13 = ucfCauseTypeVch13;
        this.ucfCauseTypeVch14 = ucfCauseTypeVch14;
        this.ucfCauseTypeVch15 = ucfCauseTypeVch15;
        this.ucfCauseTypeNum1 = ucfCauseTypeNum1;
        this.ucfCauseTypeNum2 = ucfCauseTypeNum2;
        this.ucfCauseTypeNum3 = ucfCauseTypeNum3;
        this.ucfCauseTypeNum4 = ucfCauseTypeNum4;
        this.ucfCauseTypeNum5 = ucfCauseTypeNum5;
        this.ucfCauseTypeDate1 = ucfCauseTypeDate1;
        this.ucfCauseTypeDate2 = ucfCauseTypeDate2;
        this.ucfCauseTypeDate3 = ucfCauseTypeDate3;
        this.ucfCauseTypeDate4 = ucfCauseTypeDate4;
        this.ucfCauseTypeDate5 = ucfCauseTypeDate5;
        this.ucfCauseTypeFlag3 = ucfCauseTypeFlag3;
        this.ucfCauseTypeFlag4 = ucfCauseTypeFlag4;
        this.ucfCauseTypeFlag5 = ucfCauseTypeFlag5;
        this.ucfCauseTypeVch2551 = ucfCauseTypeVch2551;
        this.ucfCauseTypeVch2552 = ucfCauseTypeVch2552;
        this.ucfCauseTypeVch2553 = ucfCauseTypeVch2553;
        this.ucfCauseTypeVch40001 = ucfCauseTypeVch40001;
        this.ucfCauseTypeVch40002 = ucfCauseTypeVch40002;
        this.respResourceType = respResourceType;
    }
    
    public String getProcessType()
    {
        return processType;
    }
    /**
     * <p>Set the process type</p>
     * 
     * @param processType
     */
    public void setProcessType(String processType)
    {
        this.processType = processType;
    }    
    
    public String getCauseType()
    {
        return causeType;
    }
    /**
     * <p>Set the cause type</p>
     * 
     * @param causeType
     */
    public void setCauseType(String causeType)
    {
        this.causeType = causeType;
    }
    
    //-----------------------------------------------------------------------------
    // OPERATIONS
    //-----------------------------------------------------------------------------


    /**
     * <p>Copies the editable attribute values from the specified cause type
     * to this cause type and records the current user as the updater.</p>
     * 
     * @param newCauseTypeValues
     */
    public void updateWithValuesFrom(CauseType newCauseTypeValues)
    {
        // Only descriptive and user-defined values are copied. processType and causeType are the
        // identity and stay unchanged. respResourceType, lastAction and updateTimestamp are not
        // copied either, so a caller that needs them must set them separately.
        setCauseDescription(newCauseTypeValues.getCauseDescription());
        setUcfCauseTypeVch1(newCauseTypeValues.getUcfCauseTypeVch1());
        setUcfCauseTypeFlag1(newCauseTypeValues.getUcfCauseTypeFlag1());
        setUcfCauseTypeFlag2(newCauseTypeValues.getUcfCauseTypeFlag2());
        // The updater is always the user in the current security context, never the one on the
        // source object. If there is no context user, the username returned here is stored as it
        // is.
        setUpdateUserId(ContextUtil.getUsername());
        // The obsolete state is copied through the inherited setter, so any rule that
        // ObsoletableObject applies to it takes effect here as well.
        setObsolete(newCauseTypeValues.isObsolete());
        // This goes through setApprovedFlag, and the source getter already turns null into "N", so
        // the copied flag is never null.
        setApprovedFlag(newCauseTypeValues.getApprovedFlag());
        setUcfCauseTypeVch2(newCauseTypeValues.getUcfCauseTypeVch2());
        setUcfCauseTypeVch3(newCauseTypeValues.getUcfCauseTypeVch3());
        setUcfCauseTypeVch4(newCauseTypeValues.getUcfCauseTypeVch4());
        setUcfCauseTypeVch5(newCauseTypeValues.getUcfCauseTypeVch5());
        setUcfCauseTypeVch6(newCauseTypeValues.getUcfCauseTypeVch6());
        setUcfCauseTypeVch7(newCauseTypeValues.getUcfCauseTypeVch7());
        setUcfCauseTypeVch8(newCauseTypeValues.getUcfCauseTypeVch8());
        setUcfCauseTypeVch9(newCauseTypeValues.getUcfCauseTypeVch9());
        setUcfCauseTypeVch10(newCauseTypeValues.getUcfCauseTypeVch10());
        setUcfCauseTypeVch11(newCauseTypeValues.getUcfCauseTypeVch11());
        setUcfCauseTypeVch12(newCauseTypeValues.getUcfCauseTypeVch12());
        setUcfCauseTypeVch13(newCauseTypeValues.getUcfCauseTypeVch13());
        setUcfCauseTypeVch14(newCauseTypeValues.getUcfCauseTypeVch14());
        setUcfCauseTypeVch15(newCauseTypeValues.getUcfCauseTypeVch15());
        setUcfCauseTypeNum1(newCauseTypeValues.getUcfCauseTypeNum1());
        setUcfCauseTypeNum2(newCauseTypeValues.getUcfCauseTypeNum2());
        setUcfCauseTypeNum3(newCauseTypeValues.getUcfCauseTypeNum3());
        setUcfCauseTypeNum4(newCauseTypeValues.getUcfCauseTypeNum4());
        setUcfCauseTypeNum5(newCauseTypeValues.getUcfCauseTypeNum5());
        setUcfCauseTypeDate1(newCauseTypeValues.getUcfCauseTypeDate1());
        setUcfCauseTypeDate2(newCauseTypeValues.getUcfCauseTypeDate2());
        setUcfCauseTypeDate3(newCauseTypeValues.getUcfCauseTypeDate3());
        setUcfCauseTypeDate4(newCauseTypeValues.getUcfCauseTypeDate4());
        setUcfCauseTypeDate5(newCauseTypeValues.getUcfCauseTypeDate5());
        setUcfCauseTypeFlag3(newCauseTypeValues.getUcfCauseTypeFlag3());
        setUcfCauseTypeFlag4(newCauseTypeValues.getUcfCauseTypeFlag4());
        setUcfCauseTypeFlag5(newCauseTypeValues.getUcfCauseTypeFlag5());
        setUcfCauseTypeVch2551(newCauseTypeValues.getUcfCauseTypeVch2551());
        setUcfCauseTypeVch2552(newCauseTypeValues.getUcfCauseTypeVch2552());
        setUcfCauseTypeVch2553(newCauseTypeValues.getUcfCauseTypeVch2553());
        setUcfCauseTypeVch40001(newCauseTypeValues.getUcfCauseTypeVch40001());
        setUcfCauseTypeVch40002(newCauseTypeValues.getUcfCauseTypeVch40002());
    }
    
    /**
     * <p>Returns the updateTimestamp.</p>
     * @return Date
     */
    @Override
    public Date getUpdateTimestamp()
    {
        return updateTimestamp;
    }
    /**
     * <p>Sets updateTimestamp.</p>
     * @see #setUpdateTimestamp(Date)
     * @param updateTimestamp The updateTimestamp to set
     */
    @Override
    public void setUpdateTimestamp(Date updateTimestamp)
    {
        this.updateTimestamp = updateTimestamp;
    }
    /**
     * <p>Returns the updateUserId.</p>
     * @return String
     */
    @Override
    public String getUpdateUserId()
    {
        return updateUserId;
    }
    /**
     * <p>Sets updateUserId.</p>
     * @see #setUpdateUserId(String)
     * @param updateUserId The updateUserId to set
     */
    @Override
    public void setUpdateUserId(String updateUserId)
    {
        this.updateUserId = updateUserId;
    }
    
    /**
     * @return lastAction
     */
    public String getLastAction()
    {
        return lastAction;
    }    
    
    /** 
     * Sets the value of lastAction
     * 
     * @param lastAction
     */
    public void setLastAction(String lastAction)
    {
        this.lastAction = lastAction;
    }
    
    /**
     * @return String
     */
    public String getUcfCauseTypeFlag1()
    {
        return ucfCauseTypeFlag1;
    }
    /**
     * @param ucfCauseTypeFlag1
     */
    public void setUcfCauseTypeFlag1(String ucfCauseTypeFlag1)
    {
        this.ucfCauseTypeFlag1 = ucfCauseTypeFlag1;
    }

    /**
     * @return boolean
     */
    public boolean isUserConfigurable1() {
        boolean config = false;
        // Reading this flag has a side effect: a null flag is stored as "N" here, so after the
        // first call getUcfCauseTypeFlag1 returns "N" instead of null.
        if (this.ucfCauseTypeFlag1 == null) {
            this.ucfCauseTypeFlag1 = "N";
        }
        // Only the exact upper-case "Y" counts as true, so "y", "YES" or any other value reads as
        // false.
        if (this.ucfCauseTypeFlag1 != null && "Y".equals(this.ucfCauseTypeFlag1)) {
            config = true;
        }
        return config;
    }

    /**
     * @param isUserConfigurable
     */
    public void setUserConfigurable1(boolean isUserConfigurable) {
        // Always writes "Y" or "N" through the setter, so after this call the flag is never null.
        if (isUserConfigurable) {
            this.setUcfCauseTypeFlag1("Y");
        } else {
            this.setUcfCauseTypeFlag1("N");
         }
     }

     /**
     * @return String
     */
    public String getUcfCauseTypeFlag2()
    {
        return ucfCauseTypeFlag2;
    }
    /**
     * @param ucfCauseTypeFlag2
     */
    public void setUcfCauseTypeFlag2(String ucfCauseTypeFlag2)
    {
        this.ucfCauseTypeFlag2 = ucfCauseTypeFlag2;
    }    
    
    /**
     * @return boolean
     */
    public boolean isUserConfigurable2() {
        boolean config = false;
        // As in isUserConfigurable1, a null flag is stored as "N" before the test, so this read
        // changes what getUcfCauseTypeFlag2 returns afterwards.
        if (this.ucfCauseTypeFlag2 == null) {
            this.ucfCauseTypeFlag2 = "N";
        }
        // Only the exact upper-case "Y" counts as true; any other value, including lower case,
        // reads as false.
        if (this.ucfCauseTypeFlag2 != null && "Y".equals(this.ucfCauseTypeFlag2)) {
            config = true;
        }
        return config;
    }
    /**
     * @param isUserConfigurable
    */
    public void setUserConfigurable2(boolean isUserConfigurable) {
        // Always writes "Y" or "N", never null, so the flag and isUserConfigurable2 agree
        // afterwards.
        if (isUserConfigurable) {
            this.setUcfCauseTypeFlag2("Y");
        } else {
            this.setUcfCauseTypeFlag2("N");
        }
    }

   
    
    /**
     * @return causeDescription
     */
    public String getCauseDescription()
    {
        return causeDescription;
    }    
    
    /** 
     * Sets the value of causeDescription
     * 
     * @param causeDescription The value of Cause Description
     */
    public void setCauseDescription(String causeDescription)
    {
        this.causeDescription = causeDescription;
    }
    
    /**
     * @return ucfCauseTypeVch1
     */
    public String getUcfCauseTypeVch1()
    {
        return ucfCauseTypeVch1;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch1
     * 
     * @param ucfCauseTypeVch1 The value of ucfCauseTypeVch1
     */
    public void setUcfCauseTypeVch1(String ucfCauseTypeVch1)
    {
        this.ucfCauseTypeVch1 = ucfCauseTypeVch1;
    }
    
       /**
     * @return approvedFlag
     */
    public String getApprovedFlag()
    {
        //Default value for approvedFlag
        if (approvedFlag == null){
            // A null field reads as "N", so callers never see null here, even when a constructor
            // stored one directly.
            return "N";
        } else {
           return approvedFlag;
        }
    }  
    
    /**
     * Sets the value of approvedFlag
     * 
     * @param approvedFlag
     */
    public void setApprovedFlag(String approvedFlag)
    {
       //Default value for approvedFlag
        if (approvedFlag == null){
            // Null is stored as "N", so after this call the field is never null. Any other value,
            // including an empty string, is kept unchanged.
            this.approvedFlag = "N";
        } else {
           this.approvedFlag = approvedFlag;
        }
    }

    /**
     * @return ucfCauseTypeVch2
     */
    public String getUcfCauseTypeVch2()
    {
        return ucfCauseTypeVch2;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch2
     * 
     * @param ucfCauseTypeVch2 The value of ucfCauseTypeVch2
     */
    public void setUcfCauseTypeVch2(String ucfCauseTypeVch2)
    {
        this.ucfCauseTypeVch2 = ucfCauseTypeVch2;
    }

    /**
     * @return ucfCauseTypeVch3
     */
    public String getUcfCauseTypeVch3()
    {
        return ucfCauseTypeVch3;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch3
     * 
     * @param ucfCauseTypeVch3 The value of ucfCauseTypeVch3
     */
    public void setUcfCauseTypeVch3(String ucfCauseTypeVch3)
    {
        this.ucfCauseTypeVch3 = ucfCauseTypeVch3;
    }

    /**
     * @return ucfCauseTypeVch4
     */
    public String getUcfCauseTypeVch4()
    {
        return ucfCauseTypeVch4;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch4
     * 
     * @param ucfCauseTypeVch4 The value of ucfCauseTypeVch4
     */
    public void setUcfCauseTypeVch4(String ucfCauseTypeVch4)
    {
        this.ucfCauseTypeVch4 = ucfCauseTypeVch4;
    }

    /**
     * @return ucfCauseTypeVch5
     */
    public String getUcfCauseTypeVch5()
    {
        return ucfCauseTypeVch5;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch5
     * 
     * @param ucfCauseTypeVch5 The value of ucfCauseTypeVch5
     */
    public void setUcfCauseTypeVch5(String ucfCauseTypeVch5)
    {
        this.ucfCauseTypeVch5 = ucfCauseTypeVch5;
    }

    /**
     * @return ucfCauseTypeVch6
     */
    public String getUcfCauseTypeVch6()
    {
        return ucfCauseTypeVch6;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch6
     * 
     * @param ucfCauseTypeVch6 The value of ucfCauseTypeVch6
     */
    public void setUcfCauseTypeVch6(String ucfCauseTypeVch6)
    {
        this.ucfCauseTypeVch6 = ucfCauseTypeVch6;
    }

    /**
     * @return ucfCauseTypeVch7
     */
    public String getUcfCauseTypeVch7()
    {
        return ucfCauseTypeVch7;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch7
     * 
     * @param ucfCauseTypeVch7 The value of ucfCauseTypeVch7
     */
    public void setUcfCauseTypeVch7(String ucfCauseTypeVch7)
    {
        this.ucfCauseTypeVch7 = ucfCauseTypeVch7;
    }

    /**
     * @return ucfCauseTypeVch8
     */
    public String getUcfCauseTypeVch8()
    {
        return ucfCauseTypeVch8;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch8
     * 
     * @param ucfCauseTypeVch8 The value of ucfCauseTypeVch8
     */
    public void setUcfCauseTypeVch8(String ucfCauseTypeVch8)
    {
        this.ucfCauseTypeVch8 = ucfCauseTypeVch8;
    }

    /**
     * @return ucfCauseTypeVch9
     */
    public String getUcfCauseTypeVch9()
    {
        return ucfCauseTypeVch9;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch9
     * 
     * @param ucfCauseTypeVch9 The value of ucfCauseTypeVch9
     */
    public void setUcfCauseTypeVch9(String ucfCauseTypeVch9)
    {
        this.ucfCauseTypeVch9 = ucfCauseTypeVch9;
    }

    /**
     * @return ucfCauseTypeVch10
     */
    public String getUcfCauseTypeVch10()
    {
        return ucfCauseTypeVch10;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch10
     * 
     * @param ucfCauseTypeVch10 The value of ucfCauseTypeVch10
     */
    public void setUcfCauseTypeVch10(String ucfCauseTypeVch10)
    {
        this.ucfCauseTypeVch10 = ucfCauseTypeVch10;
    }

    /**
     * @return ucfCauseTypeVch11
     */
    public String getUcfCauseTypeVch11()
    {
        return ucfCauseTypeVch11;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch11
     * 
     * @param ucfCauseTypeVch11 The value of ucfCauseTypeVch11
     */
    public void setUcfCauseTypeVch11(String ucfCauseTypeVch11)
    {
        this.ucfCauseTypeVch11 = ucfCauseTypeVch11;
    }

    /**
     * @return ucfCauseTypeVch12
     */
    public String getUcfCauseTypeVch12()
    {
        return ucfCauseTypeVch12;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch12
     * 
     * @param ucfCauseTypeVch12 The value of ucfCauseTypeVch12
     */
    public void setUcfCauseTypeVch12(String ucfCauseTypeVch12)
    {
        this.ucfCauseTypeVch12 = ucfCauseTypeVch12;
    }

    /**
     * @return ucfCauseTypeVch13
     */
    public String getUcfCauseTypeVch13()
    {
        return ucfCauseTypeVch13;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch13
     * 
     * @param ucfCauseTypeVch13 The value of ucfCauseTypeVch13
     */
    public void setUcfCauseTypeVch13(String ucfCauseTypeVch13)
    {
        this.ucfCauseTypeVch13 = ucfCauseTypeVch13;
    }

    /**
     * @return ucfCauseTypeVch14
     */
    public String getUcfCauseTypeVch14()
    {
        return ucfCauseTypeVch14;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch14
     * 
     * @param ucfCauseTypeVch14 The value of ucfCauseTypeVch14
     */
    public void setUcfCauseTypeVch14(String ucfCauseTypeVch14)
    {
        this.ucfCauseTypeVch14 = ucfCauseTypeVch14;
    }

    /**
     * @return ucfCauseTypeVch15
     */
    public String getUcfCauseTypeVch15()
    {
        return ucfCauseTypeVch15;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch15
     * 
     * @param ucfCauseTypeVch15 The value of ucfCauseTypeVch15
     */
    public void setUcfCauseTypeVch15(String ucfCauseTypeVch15)
    {
        this.ucfCauseTypeVch15 = ucfCauseTypeVch15;
    }
    
    
    public Double getUcfCauseTypeNum1()
    {
        return ucfCauseTypeNum1;
    }
    /**
     * @param ucfCauseTypeNum1 the ucfCauseTypeNum1 to set
     */
    public void setUcfCauseTypeNum1(Double ucfCauseTypeNum1)
    {
        this.ucfCauseTypeNum1 = ucfCauseTypeNum1;
    }
    
    public Double getUcfCauseTypeNum2()
    {
        return ucfCauseTypeNum2;
    }
    /**
     * @param ucfCauseTypeNum2 the ucfCauseTypeNum2 to set
     */
    public void setUcfCauseTypeNum2(Double ucfCauseTypeNum2)
    {
        this.ucfCauseTypeNum2 = ucfCauseTypeNum2;
    }
    
    public Double getUcfCauseTypeNum3()
    {
        return ucfCauseTypeNum3;
    }
    /**
     * @param ucfCauseTypeNum3 the ucfCauseTypeNum3 to set
     */
    public void setUcfCauseTypeNum3(Double ucfCauseTypeNum3)
    {
        this.ucfCauseTypeNum3 = ucfCauseTypeNum3;
    }
    
    public Double getUcfCauseTypeNum4()
    {
        return ucfCauseTypeNum4;
    }
    /**
     * @param ucfCauseTypeNum4 the ucfCauseTypeNum4 to set
     */
    public void setUcfCauseTypeNum4(Double ucfCauseTypeNum4)
    {
        this.ucfCauseTypeNum4 = ucfCauseTypeNum4;
    }
    
    public Double getUcfCauseTypeNum5()
    {
        return ucfCauseTypeNum5;
    }
    /**
     * @param ucfCauseTypeNum5 the ucfCauseTypeNum5 to set
     */
    public void setUcfCauseTypeNum5(Double ucfCauseTypeNum5)
    {
        this.ucfCauseTypeNum5 = ucfCauseTypeNum5;
    }
    
    public Date getUcfCauseTypeDate1()
    {
        return ucfCauseTypeDate1;
    }
    /**
     * @param ucfCauseTypeDate1 the ucfCauseTypeDate1 to set
     */
    public void setUcfCauseTypeDate1(Date ucfCauseTypeDate1)
    {
        this.ucfCauseTypeDate1 = ucfCauseTypeDate1;
    }
    
    public Date getUcfCauseTypeDate2()
    {
        return ucfCauseTypeDate2;
    }
    /**
     * @param ucfCauseTypeDate2 the ucfCauseTypeDate2 to set
     */
    public void setUcfCauseTypeDate2(Date ucfCauseTypeDate2)
    {
        this.ucfCauseTypeDate2 = ucfCauseTypeDate2;
    }
    
    public Date getUcfCauseTypeDate3()
    {
        return ucfCauseTypeDate3;
    }
    /**
     * @param ucfCauseTypeDate3 the ucfCauseTypeDate3 to set
     */
    public void setUcfCauseTypeDate3(Date ucfCauseTypeDate3)
    {
        this.ucfCauseTypeDate3 = ucfCauseTypeDate3;
    }
    
    public Date getUcfCauseTypeDate4()
    {
        return ucfCauseTypeDate4;
    }
    /**
     * @param ucfCauseTypeDate4 the ucfCauseTypeDate4 to set
     */
    public void setUcfCauseTypeDate4(Date ucfCauseTypeDate4)
    {
        this.ucfCauseTypeDate4 = ucfCauseTypeDate4;
    }
    
    public Date getUcfCauseTypeDate5()
    {
        return ucfCauseTypeDate5;
    }
    /**
     * @param ucfCauseTypeDate5 the ucfCauseTypeDate5 to set
     */
    public void setUcfCauseTypeDate5(Date ucfCauseTypeDate5)
    {
        this.ucfCauseTypeDate5 = ucfCauseTypeDate5;
    }
    
    /**
     * @return String
     */
    public String getUcfCauseTypeFlag3()
    {
        return ucfCauseTypeFlag3;
    }
    /**
     * @param ucfCauseTypeFlag3
     */
    public void setUcfCauseTypeFlag3(String ucfCauseTypeFlag3)
    {
        this.ucfCauseTypeFlag3 = ucfCauseTypeFlag3;
    }    

    /**
     * @return String
     */
    public String getUcfCauseTypeFlag4()
    {
        return ucfCauseTypeFlag4;
    }
    /**
     * @param ucfCauseTypeFlag4
     */
    public void setUcfCauseTypeFlag4(String ucfCauseTypeFlag4)
    {
        this.ucfCauseTypeFlag4 = ucfCauseTypeFlag4;
    }    

    /**
     * @return String
     */
    public String getUcfCauseTypeFlag5()
    {
        return ucfCauseTypeFlag5;
    }
    /**
     * @param ucfCauseTypeFlag5
     */
    public void setUcfCauseTypeFlag5(String ucfCauseTypeFlag5)
    {
        this.ucfCauseTypeFlag5 = ucfCauseTypeFlag5;
    }    

    /**
     * @return ucfCauseTypeVch2551
     */
    public String getUcfCauseTypeVch2551()
    {
        return ucfCauseTypeVch2551;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch2551
     * 
     * @param ucfCauseTypeVch2551 The value of ucfCauseTypeVch2551
     */
    public void setUcfCauseTypeVch2551(String ucfCauseTypeVch2551)
    {
        this.ucfCauseTypeVch2551 = ucfCauseTypeVch2551;
    }

    /**
     * @return ucfCauseTypeVch2552
     */
    public String getUcfCauseTypeVch2552()
    {
        return ucfCauseTypeVch2552;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch2552
     * 
     * @param ucfCauseTypeVch2552 The value of ucfCauseTypeVch2552
     */
    public void setUcfCauseTypeVch2552(String ucfCauseTypeVch2552)
    {
        this.ucfCauseTypeVch2552 = ucfCauseTypeVch2552;
    }

    /**
     * @return ucfCauseTypeVch2553
     */
    public String getUcfCauseTypeVch2553()
    {
        return ucfCauseTypeVch2553;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch2553
     * 
     * @param ucfCauseTypeVch2553 The value of ucfCauseTypeVch2553
     */
    public void setUcfCauseTypeVch2553(String ucfCauseTypeVch2553)
    {
        this.ucfCauseTypeVch2553 = ucfCauseTypeVch2553;
    }

    /**
     * @return ucfCauseTypeVch40001
     */
    public String getUcfCauseTypeVch40001()
    {
        return ucfCauseTypeVch40001;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch40001
     * 
     * @param ucfCauseTypeVch40001 The value of ucfCauseTypeVch40001
     */
    public void setUcfCauseTypeVch40001(String ucfCauseTypeVch40001)
    {
        this.ucfCauseTypeVch40001 = ucfCauseTypeVch40001;
    }
    

    /**
     * @return ucfCauseTypeVch40002
     */
    public String getUcfCauseTypeVch40002()
    {
        return ucfCauseTypeVch40002;
    }    
    
    /**
     * Sets the value of ucfCauseTypeVch40002
     * 
     * @param ucfCauseTypeVch40002 The value of ucfCauseTypeVch40002
     */
    public void setUcfCauseTypeVch40002(String ucfCauseTypeVch40002)
    {
        this.ucfCauseTypeVch40002 = ucfCauseTypeVch40002;
    }

    /**
     * Get the value of respResourceType
     * 
     * @return respResourceType
     */
    public String getRespResourceType()
    {
        return respResourceType;
    }

    /**
     * Sets the value of respResourceType
     * 
     * @param respResourceType
     */
    public void setRespResourceType(String respResourceType)
    {
        this.respResourceType = respResourceType;
    }
}

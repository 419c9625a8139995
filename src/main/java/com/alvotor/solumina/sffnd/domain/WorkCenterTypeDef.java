/*
 * Holds one work center type row as a mutable bean. The no-argument constructor leaves every field
 * null, and each property is read and written only through its own getter and setter pair, with no
 * validation, defaulting or derived values. The three flags are wrapper Booleans, so null is a
 * separate third state; unlike WorkDeptDef.isObsolete, nothing here maps a null flag to false.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * A POJO for the work_center_type_def db data.
 * </p>
 */
public class WorkCenterTypeDef implements Serializable {
    // Fields    

    private String workCenterType;
    
    /** Description of the work center type */
    private String workCenterTypeDesc;
    
    private String updtUserid;
    
    /**
     * Holds the caller's Date object itself: getTimeStamp and setTimeStamp pass that same
     * reference through, so mutating the Date afterwards also changes this record.
     */
    private Date timeStamp;
    
    private String lastAction;
    
    /**
     * Null is not false here: unboxing getObsoleteRecordFlag() into a primitive boolean throws
     * NullPointerException if the flag was never set.
     */
    private Boolean obsoleteRecordFlag;
    
    /** Orientation of the work center */
    private Character orientationFlag;
    
    /** Cross Order Flag */
    private Boolean crossOrderFlag;
    
    /** Must Issue Parts Flag */
    private Boolean mustIssuePartsFlag;

    // Constructors

    public WorkCenterTypeDef() {
    }

    public String getWorkCenterType() {
        return this.workCenterType;
    }
    
    public void setWorkCenterType(String workCenterType) {
        this.workCenterType = workCenterType;
    }
    
    public String getWorkCenterTypeDesc() {
        return this.workCenterTypeDesc;
    }
    
    public void setWorkCenterTypeDesc(String workCenterTypeDesc) {
        this.workCenterTypeDesc = workCenterTypeDesc;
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
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    
    public Character getOrientationFlag() {
        return this.orientationFlag;
    }
    
    /**
     * Stored exactly as given; nothing limits which character is accepted.
     */
    public void setOrientationFlag(Character orientationFlag) {
        this.orientationFlag = orientationFlag;
    }
    
    public Boolean getCrossOrderFlag() {
        return this.crossOrderFlag;
    }
    
    public void setCrossOrderFlag(Boolean crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }
    
    /**
     * May return null, like the other two flag getters, so callers that need a boolean must handle
     * that case first.
     */
    public Boolean getMustIssuePartsFlag() {
        return this.mustIssuePartsFlag;
    }
    
    public void setMustIssuePartsFlag(Boolean mustIssuePartsFlag) {
        this.mustIssuePartsFlag = mustIssuePartsFlag;
    }
}

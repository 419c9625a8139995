/*
 * Holds one step type as a serializable bean: a type code, a description, an obsolete flag, and
 * audit fields for user, time and last action. Each is read and written through a plain getter and
 * setter with no checks.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class StepTypeDef implements Serializable {


   
    private String stepType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Boolean object rather than primitive, so it can be null as well as true or false. It is null
     * after either constructor until set, and unboxing a null result into a boolean throws
     * NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    private String stepTypeDesc;

    public StepTypeDef() {
    }

    /**
     * Sets the code and audit fields only. obsoleteRecordFlag and stepTypeDesc stay null.
     */
    public StepTypeDef(String stepType, String updtUserid, Date timeStamp, String lastAction) {
        this.stepType = stepType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getStepType() {
        return this.stepType;
    }

    public void setStepType(String stepType) {
        this.stepType = stepType;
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

    public String getStepTypeDesc() {
        return this.stepTypeDesc;
    }

    public void setStepTypeDesc(String stepTypeDesc) {
        this.stepTypeDesc = stepTypeDesc;
    }


}

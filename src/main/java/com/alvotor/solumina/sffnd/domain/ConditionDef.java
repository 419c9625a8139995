/*
 * Plain mutable record for one condition value with a description, an obsolete flag and audit
 * fields. Constructors and setters assign as given, getters return the same values, and nothing is
 * checked or derived.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class ConditionDef implements Serializable {
    private String condition;
    private String conditionDesc;
    /**
     * Boolean rather than boolean, so it can be null, for example after the no-arg constructor;
     * unboxing it then throws NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public ConditionDef() {
    }

    /**
     * Sets everything except conditionDesc, which stays null until setConditionDesc is called; no
     * argument is checked for null.
     */
    public ConditionDef(String condition, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.condition = condition;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getCondition() {
        return this.condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getConditionDesc() {
        return this.conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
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

}

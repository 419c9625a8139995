/*
 * Holds one severity rule type as a serializable bean: the type code string, an optional
 * description, and audit fields for the last user, time and action. Each is read and written
 * through a plain getter and setter.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class SeverityRuleType implements Serializable {


    private String ruleType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String ruleTypeDesc;

    public SeverityRuleType() {
    }

    /**
     * Sets the code and audit fields only. ruleTypeDesc stays null until setRuleTypeDesc is
     * called.
     */
    public SeverityRuleType(String ruleType, String updtUserid, Date timeStamp, String lastAction) {
        this.ruleType = ruleType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getRuleType() {
        return this.ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this record's timestamp.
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

    public String getRuleTypeDesc() {
        return this.ruleTypeDesc;
    }

    public void setRuleTypeDesc(String ruleTypeDesc) {
        this.ruleTypeDesc = ruleTypeDesc;
    }


}

/*
 * Holds a record linking a DiscItem to a SecurityGroupDef, with a DiscItemSecGrpId key,
 * updtUserid, timeStamp, lastAction and an obsoleteRecordFlag. It is built empty or with every
 * field through one constructor, and each accessor reads or writes one field with no checks.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.io.Serializable;
import java.util.Date;

/**
 * Has no equals or hashCode, so instances compare by identity; compare getId() values to match
 * records by key.
 */
public class DiscItemSecGrp implements Serializable {

    private DiscItemSecGrpId id;
    private DiscItem discItem;
    private SecurityGroupDef securityGroupDef;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Boxed Boolean with three states: null, TRUE and FALSE. Using a null flag in an if or with !
     * throws NullPointerException, so a test such as Boolean.TRUE.equals(flag) avoids that.
     */
    private Boolean obsoleteRecordFlag;

    public DiscItemSecGrp() {
    }

    /**
     * Assigns every argument as given, with no null checks, and does not compare the id's discId
     * or discLineNo with discItem.
     */
    public DiscItemSecGrp(DiscItemSecGrpId id, DiscItem discItem, SecurityGroupDef securityGroupDef, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.id = id;
        this.discItem = discItem;
        this.securityGroupDef = securityGroupDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public DiscItemSecGrpId getId() {
        return this.id;
    }

    public void setId(DiscItemSecGrpId id) {
        this.id = id;
    }

    public DiscItem getDiscItem() {
        return this.discItem;
    }

    public void setDiscItem(DiscItem discItem) {
        this.discItem = discItem;
    }

    public SecurityGroupDef getSecurityGroupDef() {
        return this.securityGroupDef;
    }

    public void setSecurityGroupDef(SecurityGroupDef securityGroupDef) {
        this.securityGroupDef = securityGroupDef;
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
}

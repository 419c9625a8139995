/*
 * Describes one source group: the sourceGroup code, an optional description, audit fields, an
 * obsolete flag and a set of related requests. It has the same shape as CaReqDocTypeDef, with
 * sourceGroup and sourceGroupDesc in place of the document-type fields.
 */
package com.alvotor.solumina.sfqa.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CaReqSrcGroupDef implements java.io.Serializable {

    private String sourceGroup;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * May be null as well as true or false; unboxing a null throws NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    private String sourceGroupDesc;
    /**
     * Starts empty, so instances from the first two constructors begin with a non-null set; the
     * raw type accepts elements of any class.
     */
    private Set caRequests = new HashSet(0);

    public CaReqSrcGroupDef() {
    }

    /**
     * Leaves sourceGroupDesc null and caRequests at its empty default.
     */
    public CaReqSrcGroupDef(String sourceGroup, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.sourceGroup = sourceGroup;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    /**
     * Replaces the default set with the argument as-is, which may be null.
     */
    public CaReqSrcGroupDef(String sourceGroup, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String sourceGroupDesc, Set caRequests) {
        this.sourceGroup = sourceGroup;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.sourceGroupDesc = sourceGroupDesc;
        this.caRequests = caRequests;
    }

    public String getSourceGroup() {
        return this.sourceGroup;
    }

    public void setSourceGroup(String sourceGroup) {
        this.sourceGroup = sourceGroup;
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

    public String getSourceGroupDesc() {
        return this.sourceGroupDesc;
    }

    public void setSourceGroupDesc(String sourceGroupDesc) {
        this.sourceGroupDesc = sourceGroupDesc;
    }

    /**
     * Gives out the stored set itself, so callers share it and can modify it.
     */
    public Set getCaRequests() {
        return this.caRequests;
    }

    public void setCaRequests(Set caRequests) {
        this.caRequests = caRequests;
    }

}

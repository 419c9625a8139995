/*
 * Records a dispDocType with its description, audit fields for the last update, an obsolete flag
 * and a set of related discItems. Both constructors set the type and the three audit fields; only
 * the longer one also sets the flag, the description and the item set.
 */
package com.alvotor.solumina.sfqa.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DispDocTypeDef implements java.io.Serializable {

    private String dispDocType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String dispDocDesc;
    /**
     * A raw Set that starts empty, so an instance made by the no-argument or four-argument
     * constructor returns an empty set here, not null, until another set is passed in.
     */
    private Set discItems = new HashSet(0);

    public DispDocTypeDef() {
    }

    /**
     * Leaves obsoleteRecordFlag and dispDocDesc null and keeps the empty discItems set.
     */
    public DispDocTypeDef(String dispDocType, String updtUserid, Date timeStamp, String lastAction) {
        this.dispDocType = dispDocType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public DispDocTypeDef(String dispDocType, String updtUserid, Date timeStamp, String lastAction,
        Boolean obsoleteRecordFlag, String dispDocDesc, Set discItems) {
        this.dispDocType = dispDocType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.dispDocDesc = dispDocDesc;
        this.discItems = discItems;
    }

    public String getDispDocType() {
        return this.dispDocType;
    }

    public void setDispDocType(String dispDocType) {
        this.dispDocType = dispDocType;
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

    public String getDispDocDesc() {
        return this.dispDocDesc;
    }

    public void setDispDocDesc(String dispDocDesc) {
        this.dispDocDesc = dispDocDesc;
    }

    /**
     * Returns the stored set itself, so adding or removing items through the result changes this
     * object's contents.
     */
    public Set getDiscItems() {
        return this.discItems;
    }

    public void setDiscItems(Set discItems) {
        this.discItems = discItems;
    }

}

/*
 * Plain data holder for six values, read and written only through its getters and setters, with no
 * equality, validation or other logic of its own.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class EngGroupDef implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String engGroup;
    private String updtUserid;
    /**
     * The Date reference is stored and returned as is, so changing that Date object after setting
     * it also changes this field.
     */
    private Date timeStamp;
    private String lastAction;
    /**
     * Boxed Boolean, so it can be null as well as true or false; callers that unbox it must handle
     * null.
     */
    private Boolean obsoleteRecordFlag;
    private String groupDesc;

    /**
     * Leaves every field null.
     */
    public EngGroupDef() {
    }

    /**
     * Sets four fields and leaves obsoleteRecordFlag and groupDesc null, so a caller needing
     * either must set it afterwards.
     */
    public EngGroupDef(String engGroup, String updtUserid, Date timeStamp, String lastAction) {
        this.engGroup = engGroup;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Sets all six fields as given; none is checked for null.
     */
    public EngGroupDef(String engGroup, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String groupDesc) {
        this.engGroup = engGroup;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.groupDesc = groupDesc;
    }

    public String getEngGroup() {
        return this.engGroup;
    }

    public void setEngGroup(String engGroup) {
        this.engGroup = engGroup;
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

    public String getGroupDesc() {
        return this.groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

}

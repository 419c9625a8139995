/*
 * Mutable bean for one inspection item type. It holds a type code that acts as its key, a
 * description, an obsolete flag, and audit fields recording who changed it, when and with what
 * action. It has no behavior beyond plain field access.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * The Inspection Item Type Definition table provides a list of "types" that describe the general way that item data is
 * collected to be inspected.
 * <p>
 * Entries can be added and made obsolete as needed.
 */
public class InspItemTypeDef implements Serializable {

    private String inspItemType;
    private String inspItemTypeDesc;
    /**
     * Obsolete entries remain as records with this flag set. The flag is a nullable Boolean, so
     * null is a separate state from false.
     */
    private Boolean obsoleteRecordFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public InspItemTypeDef() {
    }

    /**
     * Sets every field except inspItemTypeDesc, which stays null until setInspItemTypeDesc is
     * called.
     */
    public InspItemTypeDef(String inspItemType, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp,
            String lastAction) {
        this.inspItemType = inspItemType;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getInspItemType() {
        return this.inspItemType;
    }

    public void setInspItemType(String inspItemType) {
        this.inspItemType = inspItemType;
    }

    public String getInspItemTypeDesc() {
        return this.inspItemTypeDesc;
    }

    public void setInspItemTypeDesc(String inspItemTypeDesc) {
        this.inspItemTypeDesc = inspItemTypeDesc;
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

    /**
     * Stores the passed Date reference as it is, so later changes to that object show through
     * getTimeStamp.
     */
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

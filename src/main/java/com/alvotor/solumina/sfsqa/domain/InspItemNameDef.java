/*
 * Mutable bean for one named entry under an inspection item type. It holds an id, a display name,
 * an optional description, a link to its InspItemTypeDef, an obsolete flag and audit fields. No
 * field is checked or required. The field-setting constructor leaves the linked type and the
 * description null, so they must be set separately.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * The Inspection Item Name Definition table provides a flexible list of names associated to inspection item types.
 * The item names provide a tangible identifier for item types.
 * <p>
 * Entries can be added and made obsolete as needed.
 */
public class InspItemNameDef implements Serializable {

    private String inspItemNameId;
    /**
     * Holds the whole type object, not its key. The type's own obsolete flag is not consulted
     * here, so a name can point to an obsolete type.
     */
    private InspItemTypeDef inspItemTypeDef;
    private String inspItemName;
    private String inspItemDesc;
    /**
     * Marks the entry obsolete instead of removing it. As a Boolean it can also be null, and
     * unboxing null throws NullPointerException.
     */
    private Boolean obsoleteRecordFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public InspItemNameDef() {
    }

    /**
     * Sets every field except inspItemTypeDef and inspItemDesc.
     */
    public InspItemNameDef(String inspItemNameId, String inspItemName, Boolean obsoleteRecordFlag, String updtUserid,
            Date timeStamp, String lastAction) {
        this.inspItemNameId = inspItemNameId;
        this.inspItemName = inspItemName;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getInspItemNameId() {
        return inspItemNameId;
    }

    public void setInspItemNameId(String inspItemNameId) {
        this.inspItemNameId = inspItemNameId;
    }

    public InspItemTypeDef getInspItemTypeDef() {
        return this.inspItemTypeDef;
    }

    public void setInspItemTypeDef(InspItemTypeDef inspItemTypeDef) {
        this.inspItemTypeDef = inspItemTypeDef;
    }

    public String getInspItemName() {
        return this.inspItemName;
    }

    public void setInspItemName(String inspItemName) {
        this.inspItemName = inspItemName;
    }

    public String getInspItemDesc() {
        return this.inspItemDesc;
    }

    public void setInspItemDesc(String inspItemDesc) {
        this.inspItemDesc = inspItemDesc;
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

    /**
     * Returns the same Date instance that is stored, so a caller that mutates it also changes this
     * entry.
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

}

/*
 * Holds one definition keyed by a DispTypeDefId pair of discType and dispType, with audit fields,
 * a description, two type codes and a group of Boolean flags. It declares no constructor, so each
 * instance starts from the implicit no-argument one with every field null and is filled through
 * the setters.
 */
package com.alvotor.solumina.sfqa.domain;

import java.util.Date;

public class DispTypeDef implements java.io.Serializable {

    /**
     * Composite key whose equals and hashCode compare discType and dispType by value. Two
     * definitions whose keys hold equal strings therefore have equal ids even when they are
     * distinct objects.
     */
    private DispTypeDefId id;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    /**
     * Every flag is a Boolean object rather than a primitive, so each can be null as well as true
     * or false. Unboxing a null flag in a condition or with booleanValue() throws
     * NullPointerException.
     */
    private Boolean rejectFlag;
    private Boolean scrapFlag;
    private Boolean dispInstrFlag;
    private String dispDesc;
    private String sqaActionType;
    private String inspOrderType;
    private Boolean reservedFlag;
    /**
     * Because the getter is named getIsVisible, bean-style property access sees this property as
     * isVisible rather than visible.
     */
    private Boolean isVisible;
    private Boolean returnToVendor;
    private Boolean returnToInventoryFlag;

    /**
     * Returns the key object itself. Altering its fields after this definition is stored in a
     * hash-based collection changes the key's hash.
     */
    public DispTypeDefId getId() {
        return this.id;
    }

    public void setId(DispTypeDefId id) {
        this.id = id;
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

    public Boolean getRejectFlag() {
        return this.rejectFlag;
    }

    public void setRejectFlag(Boolean rejectFlag) {
        this.rejectFlag = rejectFlag;
    }

    public Boolean getScrapFlag() {
        return this.scrapFlag;
    }

    public void setScrapFlag(Boolean scrapFlag) {
        this.scrapFlag = scrapFlag;
    }

    public Boolean getDispInstrFlag() {
        return this.dispInstrFlag;
    }

    public void setDispInstrFlag(Boolean dispInstrFlag) {
        this.dispInstrFlag = dispInstrFlag;
    }

    public String getDispDesc() {
        return this.dispDesc;
    }

    public void setDispDesc(String dispDesc) {
        this.dispDesc = dispDesc;
    }

    public String getSqaActionType() {
        return sqaActionType;
    }

    public void setSqaActionType(String sqaActionType) {
        this.sqaActionType = sqaActionType;
    }

    public String getInspOrderType() {
        return this.inspOrderType;
    }

    public void setInspOrderType(String inspOrderType) {
        this.inspOrderType = inspOrderType;
    }

    public Boolean getReservedFlag() {
        return reservedFlag;
    }

    public void setReservedFlag(Boolean reservedFlag) {
        this.reservedFlag = reservedFlag;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public Boolean getReturnToVendor() {
        return returnToVendor;
    }

    public void setReturnToVendor(Boolean returnToVendor) {
        this.returnToVendor = returnToVendor;
    }

    public Boolean getReturnToInventoryFlag() {
        return returnToInventoryFlag;
    }

    public void setReturnToInventoryFlag(Boolean returnToInventoryFlag) {
        this.returnToInventoryFlag = returnToInventoryFlag;
    }

}

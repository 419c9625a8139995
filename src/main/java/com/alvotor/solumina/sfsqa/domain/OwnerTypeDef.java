/*
 * Holds one mutable, serializable record keyed by an owner type string, with a description, user
 * id, time stamp, last-action text and an obsolete flag. It has no logic beyond its constructors
 * and accessors. An Owner refers to one of these through its ownerTypeDef field.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class OwnerTypeDef implements Serializable {

     private String ownerType;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private Boolean obsoleteRecordFlag;
     private String ownerTypeDesc;


    public OwnerTypeDef() {
    }

	
    /**
     * Sets every field except ownerTypeDesc, which stays null until setOwnerTypeDesc is called.
     */
    public OwnerTypeDef(String ownerType, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.ownerType = ownerType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    
    public String getOwnerType() {
        return this.ownerType;
    }
    
    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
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
    /**
     * Returns a Boolean that may be null, so unboxing it in a condition without a null check
     * throws NullPointerException.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    public String getOwnerTypeDesc() {
        return this.ownerTypeDesc;
    }
    
    public void setOwnerTypeDesc(String ownerTypeDesc) {
        this.ownerTypeDesc = ownerTypeDesc;
    }




}

/*
 * Holds one organization record as a serializable bean with an id, a description, audit fields for
 * the updating user, timestamp and last action, and an obsolete flag. Values go in through the
 * constructors or setters and come out through getters with no checks or conversion.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class OrganizationDef  implements Serializable {


     /**
      * The fixed serialVersionUID keeps serialized instances readable across compatible class
      * changes.
      */
     private static final long serialVersionUID = 1L;
     private String organizationId;
     private String organizationDesc;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private Boolean obsoleteRecordFlag;

    
    /**
     * Leaves every field null until setters run.
     */
    public OrganizationDef() {
    }

	
    /**
     * Sets every field except organizationDesc, which stays null until setOrganizationDesc is
     * called.
     */
    public OrganizationDef(String organizationId, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
        this.organizationId = organizationId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
   
    public String getOrganizationId() {
        return this.organizationId;
    }
    
    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
    
    public String getOrganizationDesc() {
        return this.organizationDesc;
    }
    
    public void setOrganizationDesc(String organizationDesc) {
        this.organizationDesc = organizationDesc;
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
     * Stores the caller's Date reference rather than a copy.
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
    
    /**
     * Boxed Boolean that is null when the object was built with the no-argument constructor and
     * never set.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }




}

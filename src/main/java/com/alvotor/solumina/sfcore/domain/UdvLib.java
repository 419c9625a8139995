/*
 * Holds one udv library entry: its id, tag, audit user and time, type, description, state, load
 * reference, tool version, object revision, owner group, two Clob bodies and stype. It holds no
 * references to other domain objects, while UdvFolder refers to it as an object and UdvFolderId
 * carries a udvId string. The accessors only read or replace fields.
 */
package com.alvotor.solumina.sfcore.domain;

import java.sql.Clob;
import java.util.Date;

public class UdvLib  implements java.io.Serializable {


     private String udvId;
     private String udvTag;
     private String updtUserid;
     private Date timeStamp;
     private String udvType;
     private String udvDesc;
     /**
      * A plain String; this class does not check it against any set of allowed values.
      */
     private String state;
     private String loadRef;
     private String toolVersion;
     private String objectRev;
     private String ownerGroup;
     /**
      * udvDefinition and udvDefinitionSearch are separate Clob handles, and setting one does not
      * update the other, so code that changes the definition must set both if they are meant to
      * agree.
      */
     private Clob udvDefinition;
     private Clob udvDefinitionSearch;
     private String stype;

    public UdvLib() {
    }

	
    /**
     * Sets the id, tag, audit user and time; every other field, including both Clobs, stays null
     * until its setter is called.
     */
    public UdvLib(String udvId, String udvTag, String updtUserid, Date timeStamp) {
        this.udvId = udvId;
        this.udvTag = udvTag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
   
    public String getUdvId() {
        return this.udvId;
    }
    
    public void setUdvId(String udvId) {
        this.udvId = udvId;
    }
    public String getUdvTag() {
        return this.udvTag;
    }
    
    public void setUdvTag(String udvTag) {
        this.udvTag = udvTag;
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
    public String getUdvType() {
        return this.udvType;
    }
    
    public void setUdvType(String udvType) {
        this.udvType = udvType;
    }
    public String getUdvDesc() {
        return this.udvDesc;
    }
    
    public void setUdvDesc(String udvDesc) {
        this.udvDesc = udvDesc;
    }
    public String getState() {
        return this.state;
    }
    
    public void setState(String state) {
        this.state = state;
    }
    public String getLoadRef() {
        return this.loadRef;
    }
    
    public void setLoadRef(String loadRef) {
        this.loadRef = loadRef;
    }
    public String getToolVersion() {
        return this.toolVersion;
    }
    
    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }
    public String getObjectRev() {
        return this.objectRev;
    }
    
    public void setObjectRev(String objectRev) {
        this.objectRev = objectRev;
    }
    public String getOwnerGroup() {
        return this.ownerGroup;
    }
    
    public void setOwnerGroup(String ownerGroup) {
        this.ownerGroup = ownerGroup;
    }
    public Clob getUdvDefinition() {
        return this.udvDefinition;
    }
    
    public void setUdvDefinition(Clob udvDefinition) {
        this.udvDefinition = udvDefinition;
    }
    public Clob getUdvDefinitionSearch() {
        return this.udvDefinitionSearch;
    }
    
    public void setUdvDefinitionSearch(Clob udvDefinitionSearch) {
        this.udvDefinitionSearch = udvDefinitionSearch;
    }
    public String getStype() {
        return this.stype;
    }
    
    public void setStype(String stype) {
        this.stype = stype;
    }




}

/*
 * Serializable folder record with the same shape as SqllibFolderOrg: folder id, audit user and
 * time, type, tag, description, load reference and parent type. It also holds a reference to
 * another UdvFolderOrg and two raw sets, udvFolderOrgs and udvFolders. UdvFolder points to one of
 * these, but adding a UdvFolder to udvFolders does not set that UdvFolder's udvFolderOrg, because
 * every accessor here only reads or replaces one field.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class UdvFolderOrg  implements java.io.Serializable {


     private String folderId;
     /**
      * Null after the default and three-argument constructors; setting it does not add this object
      * to the other instance's udvFolderOrgs.
      */
     private UdvFolderOrg udvFolderOrg;
     private String updtUserid;
     private Date timeStamp;
     private String folderType;
     private String folderTag;
     private String folderDesc;
     private String loadRef;
     private String parentFolderType;
     /**
      * Both sets begin empty, so a new instance can be iterated or added to at once; the setters
      * and the full constructor can replace them, including with null.
      */
     private Set udvFolderOrgs = new HashSet(0);
     private Set udvFolders = new HashSet(0);

    public UdvFolderOrg() {
    }

	
    public UdvFolderOrg(String folderId, String updtUserid, Date timeStamp) {
        this.folderId = folderId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
    /**
     * Stores every argument as given, with both sets kept by reference rather than copied.
     */
    public UdvFolderOrg(String folderId, UdvFolderOrg udvFolderOrg, String updtUserid, Date timeStamp, String folderType, String folderTag, String folderDesc, String loadRef, String parentFolderType, Set udvFolderOrgs, Set udvFolders) {
       this.folderId = folderId;
       this.udvFolderOrg = udvFolderOrg;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.folderType = folderType;
       this.folderTag = folderTag;
       this.folderDesc = folderDesc;
       this.loadRef = loadRef;
       this.parentFolderType = parentFolderType;
       this.udvFolderOrgs = udvFolderOrgs;
       this.udvFolders = udvFolders;
    }
   
    public String getFolderId() {
        return this.folderId;
    }
    
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }
    public UdvFolderOrg getUdvFolderOrg() {
        return this.udvFolderOrg;
    }
    
    public void setUdvFolderOrg(UdvFolderOrg udvFolderOrg) {
        this.udvFolderOrg = udvFolderOrg;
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
    public String getFolderType() {
        return this.folderType;
    }
    
    public void setFolderType(String folderType) {
        this.folderType = folderType;
    }
    public String getFolderTag() {
        return this.folderTag;
    }
    
    public void setFolderTag(String folderTag) {
        this.folderTag = folderTag;
    }
    public String getFolderDesc() {
        return this.folderDesc;
    }
    
    public void setFolderDesc(String folderDesc) {
        this.folderDesc = folderDesc;
    }
    public String getLoadRef() {
        return this.loadRef;
    }
    
    public void setLoadRef(String loadRef) {
        this.loadRef = loadRef;
    }
    public String getParentFolderType() {
        return this.parentFolderType;
    }
    
    public void setParentFolderType(String parentFolderType) {
        this.parentFolderType = parentFolderType;
    }
    public Set getUdvFolderOrgs() {
        return this.udvFolderOrgs;
    }
    
    public void setUdvFolderOrgs(Set udvFolderOrgs) {
        this.udvFolderOrgs = udvFolderOrgs;
    }
    public Set getUdvFolders() {
        // Returns the live set, so any change the caller makes to it is a change to this object.
        return this.udvFolders;
    }
    
    public void setUdvFolders(Set udvFolders) {
        this.udvFolders = udvFolders;
    }




}

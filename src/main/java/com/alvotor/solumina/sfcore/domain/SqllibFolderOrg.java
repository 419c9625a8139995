/*
 * Holds one serializable folder record: its id, audit user and time, type, tag, description, load
 * reference and parent type, plus a reference to another SqllibFolderOrg and two raw sets. Every
 * accessor only reads or replaces a single field. The object does no validation and keeps no two
 * fields in step, so callers must update links on both sides themselves. Both sets start as empty
 * HashSets unless the full constructor or a setter replaces them.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SqllibFolderOrg  implements java.io.Serializable {


     private String folderId;
     /**
      * Reference to another instance of this same class; it is null after the default and
      * three-argument constructors.
      */
     private SqllibFolderOrg sqllibFolderOrg;
     private String updtUserid;
     private Date timeStamp;
     private String folderType;
     private String folderTag;
     private String folderDesc;
     private String loadRef;
     private String parentFolderType;
     /**
      * Raw Set, so its element type is not checked at compile time; it starts empty rather than
      * null so callers can iterate or add without a null check.
      */
     private Set sqlLibFolders = new HashSet(0);
     private Set sqllibFolderOrgs = new HashSet(0);

    public SqllibFolderOrg() {
    }

	
    /**
     * Sets only the three fields passed; the other strings and sqllibFolderOrg stay null while
     * both sets keep their empty defaults.
     */
    public SqllibFolderOrg(String folderId, String updtUserid, Date timeStamp) {
        this.folderId = folderId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
    /**
     * Replaces both default sets with the arguments as given, so passing null leaves that set
     * field null and its getter then returns null.
     */
    public SqllibFolderOrg(String folderId, SqllibFolderOrg sqllibFolderOrg, String updtUserid, Date timeStamp, String folderType, String folderTag, String folderDesc, String loadRef, String parentFolderType, Set sqlLibFolders, Set sqllibFolderOrgs) {
       this.folderId = folderId;
       this.sqllibFolderOrg = sqllibFolderOrg;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.folderType = folderType;
       this.folderTag = folderTag;
       this.folderDesc = folderDesc;
       this.loadRef = loadRef;
       this.parentFolderType = parentFolderType;
       this.sqlLibFolders = sqlLibFolders;
       this.sqllibFolderOrgs = sqllibFolderOrgs;
    }
   
    public String getFolderId() {
        return this.folderId;
    }
    
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }
    public SqllibFolderOrg getSqllibFolderOrg() {
        return this.sqllibFolderOrg;
    }
    
    public void setSqllibFolderOrg(SqllibFolderOrg sqllibFolderOrg) {
        this.sqllibFolderOrg = sqllibFolderOrg;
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
    public Set getSqlLibFolders() {
        // Returns the stored set itself, so adding to or removing from it changes this object.
        return this.sqlLibFolders;
    }
    
    public void setSqlLibFolders(Set sqlLibFolders) {
        this.sqlLibFolders = sqlLibFolders;
    }
    public Set getSqllibFolderOrgs() {
        return this.sqllibFolderOrgs;
    }
    
    public void setSqllibFolderOrgs(Set sqllibFolderOrgs) {
        this.sqllibFolderOrgs = sqllibFolderOrgs;
    }




}

/*
 * Models a folder node with a reference to another instance of the same class, plus two raw Sets
 * whose element types are not declared. Callers move between instances by following that reference
 * one way and the first Set the other way. All accessors are plain field reads and writes. Nothing
 * here keeps the single reference and another folder's Set in step, so code linking two folders
 * must update both sides. Both Sets start as empty HashSets, which the full constructor and the
 * Set setters replace.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class InilibFolderOrg implements Serializable {
    private String folderId;
    /**
     * A reference of the same type. It is null after the no-arg or three-argument constructor and
     * is set only by the full constructor or setInilibFolderOrg.
     */
    private InilibFolderOrg inilibFolderOrg;
    private String updtUserid;
    private Date timeStamp;
    private String folderType;
    private String folderTag;
    private String folderDesc;
    private String loadRef;
    /**
     * A separate String, not derived from the referenced folder's folderType, so the two can
     * differ unless callers set both.
     */
    private String parentFolderType;
    /**
     * Raw Sets created with initial capacity 0. An instance built by the no-arg or three-argument
     * constructor has empty, non-null Sets, so callers can add to them without a null check.
     */
    private Set inilibFolderOrgs = new HashSet(0);
    private Set iniLibFolders = new HashSet(0);

    public InilibFolderOrg() {

    }

    /**
     * Leaves the parent reference, descriptive strings and loadRef null, but keeps the empty Sets
     * from the field initializers.
     */
    public InilibFolderOrg(final String folderId, final String updtUserid,
            final Date timeStamp) {
        this.folderId = folderId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    /**
     * Stores the given Sets themselves in place of the empty defaults. Passing null leaves the Set
     * fields null, so the getters then return null instead of an empty Set.
     */
    public InilibFolderOrg(final String folderId,
            final InilibFolderOrg inilibFolderOrg, final String updtUserid,
            final Date timeStamp, final String folderType,
            final String folderTag, final String folderDesc,
            final String loadRef, final String parentFolderType,
            final Set inilibFolderOrgs, final Set iniLibFolders) {
        this.folderId = folderId;
        this.inilibFolderOrg = inilibFolderOrg;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.folderType = folderType;
        this.folderTag = folderTag;
        this.folderDesc = folderDesc;
        this.loadRef = loadRef;
        this.parentFolderType = parentFolderType;
        this.inilibFolderOrgs = inilibFolderOrgs;
        this.iniLibFolders = iniLibFolders;
    }

    public String getFolderId() {
        return this.folderId;
    }

    public void setFolderId(final String folderId) {
        this.folderId = folderId;
    }

    public InilibFolderOrg getInilibFolderOrg() {
        return this.inilibFolderOrg;
    }

    public void setInilibFolderOrg(final InilibFolderOrg inilibFolderOrg) {
        this.inilibFolderOrg = inilibFolderOrg;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getFolderType() {
        return this.folderType;
    }

    public void setFolderType(final String folderType) {
        this.folderType = folderType;
    }

    public String getFolderTag() {
        return this.folderTag;
    }

    public void setFolderTag(final String folderTag) {
        this.folderTag = folderTag;
    }

    public String getFolderDesc() {
        return this.folderDesc;
    }

    public void setFolderDesc(final String folderDesc) {
        this.folderDesc = folderDesc;
    }

    public String getLoadRef() {
        return loadRef;
    }

    public void setLoadRef(final String loadRef) {
        this.loadRef = loadRef;
    }

    public String getParentFolderType() {
        return this.parentFolderType;
    }

    public void setParentFolderType(final String parentFolderType) {
        this.parentFolderType = parentFolderType;
    }

    /**
     * Returns the live Set, so adding or removing through it changes this folder directly.
     */
    public Set getInilibFolderOrgs() {
        return this.inilibFolderOrgs;
    }

    /**
     * Replaces the whole Set rather than merging into it; null is stored as is.
     */
    public void setInilibFolderOrgs(final Set inilibFolderOrgs) {
        this.inilibFolderOrgs = inilibFolderOrgs;
    }

    public Set getIniLibFolders() {
        return this.iniLibFolders;
    }

    public void setIniLibFolders(final Set iniLibFolders) {
        this.iniLibFolders = iniLibFolders;
    }

}

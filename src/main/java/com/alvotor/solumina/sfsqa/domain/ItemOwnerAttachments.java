/*
 * Links one ItemOwner to one MmObject as an attachment entry, keyed by an ItemOwnerAttachmentsId
 * and carrying updtUserid, timeStamp, lastAction and optional notes. The two constructors differ
 * only in notes, which the minimal one leaves null, and all accessors read or write fields
 * directly.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.util.Date;

/**
 * ItemOwnerAttachments POJO
 *
 */
public class ItemOwnerAttachments implements java.io.Serializable {

    // Fields    

    private ItemOwnerAttachmentsId id;
    /**
     * The key strings and the mmObject and itemOwner references are stored separately, and no code
     * here compares them, so updating one does not update the other.
     */
    private MmObject mmObject;
    /**
     * Back-reference to the owning ItemOwner; setting it does not add this object to that owner's
     * itemOwnerAttachments set.
     */
    private ItemOwner itemOwner;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String notes;

    // Constructors
    /** default constructor */
    public ItemOwnerAttachments() {
    }

    /** minimal constructor */
    public ItemOwnerAttachments(ItemOwnerAttachmentsId id, MmObject mmObject, ItemOwner itemOwner, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.mmObject = mmObject;
        this.itemOwner = itemOwner;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /** full constructor */
    public ItemOwnerAttachments(ItemOwnerAttachmentsId id, MmObject mmObject, ItemOwner itemOwner, String updtUserid, Date timeStamp, String lastAction, String notes) {
        // Same assignments as the minimal constructor plus notes, so a field added to one
        // constructor must be added to the other by hand.
        this.id = id;
        this.mmObject = mmObject;
        this.itemOwner = itemOwner;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.notes = notes;
    }

    // Property accessors
    public ItemOwnerAttachmentsId getId() {
        // This class overrides neither equals nor hashCode, so attachments compare by object
        // identity; compare their getId() values to test whether two share a key.
        return this.id;
    }

    public void setId(ItemOwnerAttachmentsId id) {
        this.id = id;
    }

    public MmObject getMmObject() {
        return this.mmObject;
    }

    public void setMmObject(MmObject mmObject) {
        this.mmObject = mmObject;
    }

    public ItemOwner getItemOwner() {
        return this.itemOwner;
    }

    public void setItemOwner(ItemOwner itemOwner) {
        this.itemOwner = itemOwner;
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

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}

/*
 * Links a disc item to an MmObject under a DiscItemAttachmentsId key and carries notes plus update
 * user, timestamp and last-action columns. The key and the two linked objects are set
 * independently through the constructor or setters. Nothing here keeps the key's discId,
 * discLineNo and objectId in step with discItem or mmObject.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.util.Date;

public class DiscItemAttachments implements Serializable {

    // Fields

    private DiscItemAttachmentsId id;
    private DiscItem discItem;
    private MmObject mmObject;
    private String notes;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    // Constructors

    /** default constructor */
    public DiscItemAttachments() {
    }

    /** full constructor */
    public DiscItemAttachments(DiscItemAttachmentsId id, DiscItem discItem, MmObject mmObject, String notes, String updtUserid, Date timeStamp,
            String lastAction) {
        // Every argument is stored as given, nulls included, with no check that id agrees with
        // discItem or mmObject.
        this.id = id;
        this.discItem = discItem;
        this.mmObject = mmObject;
        this.notes = notes;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    // Property accessors

    public DiscItemAttachmentsId getId() {
        return this.id;
    }

    public void setId(DiscItemAttachmentsId id) {
        this.id = id;
    }

    public DiscItem getDiscItem() {
        return this.discItem;
    }

    public void setDiscItem(DiscItem discItem) {
        this.discItem = discItem;
    }

    public MmObject getMmObject() {
        return this.mmObject;
    }

    public void setMmObject(MmObject mmObject) {
        this.mmObject = mmObject;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

}

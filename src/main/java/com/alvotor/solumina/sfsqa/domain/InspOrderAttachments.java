/*
 * Mutable bean linking one inspection order to one MmObject attachment, with audit fields and
 * optional notes. It is keyed by an InspOrderAttachmentsId that holds the order id and the object
 * id. The key and the two linked objects are held separately, and nothing here checks that the ids
 * in the key match the linked InspOrderDesc and MmObject. Of the two constructors, one leaves
 * notes null and the other also sets it.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.util.Date;

/**
 * mm_object objects associated to an inspection order.
 */
public class InspOrderAttachments implements Serializable {

    private InspOrderAttachmentsId id;
    private InspOrderDesc inspOrderDesc;
    private MmObject mmObject;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * This is the only field the six-argument constructor skips; set it with the seven-argument
     * constructor or with setNotes.
     */
    private String notes;

    public InspOrderAttachments() {
    }

    /**
     * Same as the seven-argument form, with notes left null.
     */
    public InspOrderAttachments(InspOrderAttachmentsId id, InspOrderDesc inspOrderDesc, MmObject mmObject,
            String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.inspOrderDesc = inspOrderDesc;
        this.mmObject = mmObject;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspOrderAttachments(InspOrderAttachmentsId id, InspOrderDesc inspOrderDesc, MmObject mmObject,
            String updtUserid, Date timeStamp, String lastAction, String notes) {
        this.id = id;
        this.inspOrderDesc = inspOrderDesc;
        this.mmObject = mmObject;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.notes = notes;
    }

    public InspOrderAttachmentsId getId() {
        return this.id;
    }

    public void setId(InspOrderAttachmentsId id) {
        this.id = id;
    }

    public InspOrderDesc getInspOrderDesc() {
        return this.inspOrderDesc;
    }

    public void setInspOrderDesc(InspOrderDesc inspOrderDesc) {
        this.inspOrderDesc = inspOrderDesc;
    }

    public MmObject getMmObject() {
        return this.mmObject;
    }

    public void setMmObject(MmObject mmObject) {
        this.mmObject = mmObject;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so edits to it change this record.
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

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}

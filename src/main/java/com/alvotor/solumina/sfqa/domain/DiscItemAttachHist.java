/*
 * Holds one history record for an attachment of a disc item as a plain bean. The four hist fields
 * describe the history entry itself. The other seven carry the attachment's key values and audit
 * columns as flat strings, numbers and dates. Instances are filled through a constructor or the
 * setters, and nothing is derived or checked, so every value reads back exactly as it was stored.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals or hashCode is declared, so two instances compare by identity even when every field
 * holds the same value.
 */
public class DiscItemAttachHist implements Serializable {

    // Fields

    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * discId, discLineNo and objectId have the same names and types as the three parts of
     * DiscItemAttachmentsId, but here they are loose fields with no key object and no value
     * equality over them.
     */
    private String discId;
    private BigDecimal discLineNo;
    private String objectId;
    private String notes;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    // Constructors

    /** default constructor */
    public DiscItemAttachHist() {
    }

    /** minimal constructor */
    public DiscItemAttachHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        // Sets only the four hist fields; the attachment fields and audit columns stay null until
        // their setters are called.
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /** full constructor */
    public DiscItemAttachHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String discId, BigDecimal discLineNo,
            String objectId, String notes, String updtUserid, Date timeStamp, String lastAction) {
        // Assigns all eleven fields in declaration order; any argument may be null, since none is
        // checked.
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.objectId = objectId;
        this.notes = notes;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    // Property accessors

    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that changes it also changes
     * this record.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getDiscId() {
        return this.discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public BigDecimal getDiscLineNo() {
        return this.discLineNo;
    }

    public void setDiscLineNo(BigDecimal discLineNo) {
        this.discLineNo = discLineNo;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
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

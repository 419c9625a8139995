/*
 * Holds one archive batch record as a serializable bean: a batch number and description, the
 * archive, purge and scheduled purge dates, a status, and audit fields for the updating user, time
 * stamp and last action. Values enter through one of the three constructors or the setters and
 * come back unchanged through the matching getters. No method checks or derives any value, so
 * every field may be null.
 */
package com.alvotor.solumina.pdf.domain;

import java.io.Serializable;
import java.util.Date;

public class ArchiveBatch implements Serializable {

    private String archBatchNo;
    private String archBatchDesc;
    /**
     * The Date getters and setters below store and return the caller's own Date object, so
     * changing a returned Date in place also changes this record.
     */
    private Date archiveDate;
    private Date purgeDate;
    private Date scheduledPurgeDate;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String status;

    public ArchiveBatch() {
    }

    /**
     * Sets only the batch number and the audit fields; the description, all three dates and the
     * status stay null until set.
     */
    public ArchiveBatch(String archBatchNo, String updtUserid, Date timeStamp, String lastAction) {
        this.archBatchNo = archBatchNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Fills every field, with the arguments in the same order as the field declarations.
     */
    public ArchiveBatch(String archBatchNo, String archBatchDesc, Date archiveDate, Date purgeDate, Date scheduledPurgeDate, String updtUserid, Date timeStamp, String lastAction, String status) {
        this.archBatchNo = archBatchNo;
        this.archBatchDesc = archBatchDesc;
        this.archiveDate = archiveDate;
        this.purgeDate = purgeDate;
        this.scheduledPurgeDate = scheduledPurgeDate;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.status = status;
    }

    public String getArchBatchNo() {
        return this.archBatchNo;
    }

    public void setArchBatchNo(String archBatchNo) {
        this.archBatchNo = archBatchNo;
    }

    public String getArchBatchDesc() {
        return this.archBatchDesc;
    }

    public void setArchBatchDesc(String archBatchDesc) {
        this.archBatchDesc = archBatchDesc;
    }

    public Date getArchiveDate() {
        return this.archiveDate;
    }

    public void setArchiveDate(Date archiveDate) {
        this.archiveDate = archiveDate;
    }

    public Date getPurgeDate() {
        return this.purgeDate;
    }

    public void setPurgeDate(Date purgeDate) {
        this.purgeDate = purgeDate;
    }

    public Date getScheduledPurgeDate() {
        return this.scheduledPurgeDate;
    }

    public void setScheduledPurgeDate(Date scheduledPurgeDate) {
        this.scheduledPurgeDate = scheduledPurgeDate;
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

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

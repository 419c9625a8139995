/*
 * Holds the settings of one job request under a composite key of job id and request id. The
 * settings are the job type, the object and report it names, a numeric priority, the updating
 * user, and the print options copyRequestId, copies, paperWait and printerId. The six-argument
 * constructor sets the core fields and leaves the print options null, while the ten-argument one
 * sets them all. Every accessor reads or writes one field without checks.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class JobParameters implements Serializable {
    private JobParametersId id;
    private String jobType;
    private String objectId;
    private String reportName;
    /**
     * priority and copies are BigDecimal, and no range or integer check applies here. A copies
     * value of 0, a negative one or a fractional one is stored as given.
     */
    private BigDecimal priority;
    private String updtUserid;
    /**
     * copyRequestId is a plain String, not a JobParametersId, so nothing here checks it against
     * any key.
     */
    private String copyRequestId;
    private BigDecimal copies;
    private String paperWait;
    private String printerId;

    /**
     * Leaves every field null, including the id.
     */
    public JobParameters() {

    }

    /**
     * Leaves copyRequestId, copies, paperWait and printerId null.
     */
    public JobParameters(final JobParametersId id, final String jobType,
            final String objectId, final String reportName,
            final BigDecimal priority, final String updtUserid) {
        this.id = id;
        this.jobType = jobType;
        this.objectId = objectId;
        this.reportName = reportName;
        this.priority = priority;
        this.updtUserid = updtUserid;
    }

    public JobParameters(final JobParametersId id, final String jobType,
            final String objectId, final String reportName,
            final BigDecimal priority, final String updtUserid,
            final String copyRequestId, final BigDecimal copies,
            final String paperWait, final String printerId) {
        this.id = id;
        this.jobType = jobType;
        this.objectId = objectId;
        this.reportName = reportName;
        this.priority = priority;
        this.updtUserid = updtUserid;
        this.copyRequestId = copyRequestId;
        this.copies = copies;
        this.paperWait = paperWait;
        this.printerId = printerId;
    }

    public JobParametersId getId() {
        return this.id;
    }

    /**
     * Replacing the id changes this object's key. The key's own fields can also change through its
     * setters, which changes its hashCode.
     */
    public void setId(final JobParametersId id) {
        this.id = id;
    }

    public String getJobType() {
        return this.jobType;
    }

    public void setJobType(final String jobType) {
        this.jobType = jobType;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    public String getReportName() {
        return this.reportName;
    }

    public void setReportName(final String reportName) {
        this.reportName = reportName;
    }

    public BigDecimal getPriority() {
        return this.priority;
    }

    public void setPriority(final BigDecimal priority) {
        this.priority = priority;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public String getCopyRequestId() {
        return this.copyRequestId;
    }

    public void setCopyRequestId(final String copyRequestId) {
        this.copyRequestId = copyRequestId;
    }

    public BigDecimal getCopies() {
        return this.copies;
    }

    public void setCopies(final BigDecimal copies) {
        this.copies = copies;
    }

    public String getPaperWait() {
        return this.paperWait;
    }

    public void setPaperWait(final String paperWait) {
        this.paperWait = paperWait;
    }

    public String getPrinterId() {
        return this.printerId;
    }

    public void setPrinterId(final String printerId) {
        this.printerId = printerId;
    }

}

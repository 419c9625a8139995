/*
 * Mutable bean for one copy request. It holds the target printer as a PrinterDef reference, the
 * job id, priority and copy count as BigDecimal, and status, alert, control and paper-wait values
 * as strings. The only constructor takes no arguments, so every field starts null until a setter
 * fills it.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CopyRequests implements Serializable {

    private String copyRequestId;
    /**
     * Holds the whole PrinterDef object rather than its key, and setPrinterDef replaces the
     * reference without copying it.
     */
    private PrinterDef printerDef;
    private BigDecimal jobId;
    /**
     * Date is mutable and the getter returns the stored instance, so changing that instance
     * changes this request's timestamp.
     */
    private Date timeStamp;
    private String alert;
    private String status;
    private BigDecimal priority;
    private String updtUserid;
    private String control;
    /**
     * BigDecimal keeps exact values, but its equals also compares scale, so 2 and 2.0 differ. Use
     * compareTo to test copies, priority or jobId for numeric equality.
     */
    private BigDecimal copies;
    private String paperWait;

    public CopyRequests() {
    }

    public String getCopyRequestId() {
        return this.copyRequestId;
    }

    public void setCopyRequestId(String copyRequestId) {
        this.copyRequestId = copyRequestId;
    }

    public PrinterDef getPrinterDef() {
        return this.printerDef;
    }

    public void setPrinterDef(PrinterDef printerDef) {
        this.printerDef = printerDef;
    }

    public BigDecimal getJobId() {
        return this.jobId;
    }

    public void setJobId(BigDecimal jobId) {
        this.jobId = jobId;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getAlert() {
        return this.alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getPriority() {
        return this.priority;
    }

    public void setPriority(BigDecimal priority) {
        this.priority = priority;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public String getControl() {
        return this.control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public BigDecimal getCopies() {
        return this.copies;
    }

    public void setCopies(BigDecimal copies) {
        this.copies = copies;
    }

    public String getPaperWait() {
        return this.paperWait;
    }

    public void setPaperWait(String paperWait) {
        this.paperWait = paperWait;
    }


}

/*
 * Holds one routing row of a Comm as plain mutable state. It stores a composite CommRoutingId, a
 * reference to the owning Comm, reply and status strings, and audit fields. It also keeps three
 * sets of start and end dates with day counts, for scheduled, revised and actual timing. Values go
 * in through either constructor or the setters and come back unchanged through the getters, and no
 * method computes, validates or cross-checks anything. Equality is the inherited identity check,
 * so two instances with equal ids are still different objects here; key comparison belongs to
 * CommRoutingId.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CommRouting implements Serializable {
    /**
     * Composite key whose own equals and hashCode decide key equality; they play no part in
     * comparing CommRouting objects.
     */
    private CommRoutingId id;
    /**
     * Held by reference only; setting it just assigns the field and does nothing on the Comm side.
     */
    private Comm comm;
    private String replyReqmt;
    private String replyStatus;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String assignedToUserid;
    private Date schedStartDate;
    private Date schedEndDate;
    /**
     * Stored as given; nothing here derives it from schedStartDate and schedEndDate, so the three
     * can disagree unless callers keep them aligned.
     */
    private BigDecimal schDays;
    private Date revisedStartDate;
    private Date revisedEndDate;
    /**
     * Like schDays, it is not computed from revisedStartDate and revisedEndDate and is never
     * checked against them.
     */
    private BigDecimal revDays;
    private Date createDate;
    private Date actualStartDate;
    private Date actualEndDate;

    public CommRouting() {
    }

    /**
     * Sets the key, owner, reply fields and audit fields; lastAction, the assignment, scheduled,
     * revised, actual and create fields stay null until their setters are called.
     */
    public CommRouting(CommRoutingId id, Comm comm, String replyReqmt, String replyStatus, String updtUserid, Date timeStamp) {
        this.id = id;
        this.comm = comm;
        this.replyReqmt = replyReqmt;
        this.replyStatus = replyStatus;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    /**
     * Fills every field straight from its argument; any argument may be null, since no check is
     * made.
     */
    public CommRouting(CommRoutingId id, Comm comm, String replyReqmt, String replyStatus, String updtUserid, Date timeStamp, String lastAction, String assignedToUserid, Date schedStartDate, Date schedEndDate, BigDecimal schDays, Date revisedStartDate, Date revisedEndDate, BigDecimal revDays, Date createDate, Date actualStartDate, Date actualEndDate) {
        this.id = id;
        this.comm = comm;
        this.replyReqmt = replyReqmt;
        this.replyStatus = replyStatus;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.assignedToUserid = assignedToUserid;
        this.schedStartDate = schedStartDate;
        this.schedEndDate = schedEndDate;
        this.schDays = schDays;
        this.revisedStartDate = revisedStartDate;
        this.revisedEndDate = revisedEndDate;
        this.revDays = revDays;
        this.createDate = createDate;
        this.actualStartDate = actualStartDate;
        this.actualEndDate = actualEndDate;
    }

    public CommRoutingId getId() {
        return this.id;
    }

    public void setId(CommRoutingId id) {
        this.id = id;
    }

    public Comm getComm() {
        return this.comm;
    }

    public void setComm(Comm comm) {
        this.comm = comm;
    }

    public String getReplyReqmt() {
        return this.replyReqmt;
    }

    public void setReplyReqmt(String replyReqmt) {
        this.replyReqmt = replyReqmt;
    }

    public String getReplyStatus() {
        return this.replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Date getters return the stored object itself, not a copy, so a caller that mutates the
     * returned Date changes this record too; the same holds for Dates passed to setters and
     * constructors.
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

    public String getAssignedToUserid() {
        return this.assignedToUserid;
    }

    public void setAssignedToUserid(String assignedToUserid) {
        this.assignedToUserid = assignedToUserid;
    }

    public Date getSchedStartDate() {
        return this.schedStartDate;
    }

    public void setSchedStartDate(Date schedStartDate) {
        this.schedStartDate = schedStartDate;
    }

    public Date getSchedEndDate() {
        return this.schedEndDate;
    }

    public void setSchedEndDate(Date schedEndDate) {
        this.schedEndDate = schedEndDate;
    }

    public BigDecimal getSchDays() {
        return this.schDays;
    }

    public void setSchDays(BigDecimal schDays) {
        this.schDays = schDays;
    }

    public Date getRevisedStartDate() {
        return this.revisedStartDate;
    }

    public void setRevisedStartDate(Date revisedStartDate) {
        this.revisedStartDate = revisedStartDate;
    }

    public Date getRevisedEndDate() {
        return this.revisedEndDate;
    }

    public void setRevisedEndDate(Date revisedEndDate) {
        this.revisedEndDate = revisedEndDate;
    }

    public BigDecimal getRevDays() {
        return this.revDays;
    }

    public void setRevDays(BigDecimal revDays) {
        this.revDays = revDays;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getActualStartDate() {
        return this.actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualEndDate() {
        return this.actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

}

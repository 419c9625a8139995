/*
 * Mutable serializable bean carrying one group job's number, status, a stdoper object id, actual
 * start and end dates, a security group, and the audit fields of update user, timestamp and last
 * action. Each constructor only copies its arguments into fields, and each accessor reads or
 * writes one field with no checks, so null and empty values pass through unchanged. The class does
 * not override equals or hashCode, so two instances with the same group job number are still
 * distinct objects in sets and maps.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * An object that represents the properties of the GroupJob in Solumina.
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class GroupJob implements Serializable {

    private String groupJobNo;
    private String groupJobStatus;
    private String stdoperObjectId;
    private Date actualStartDate;
    private Date actualEndDate;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction; 
    private String securityGroup;

    /**
     * Leaves every field null, so callers fill it through the setters.
     */
    public GroupJob() {

    }

    /**
     * Leaves actualStartDate, actualEndDate and securityGroup null.
     */
    public GroupJob(String groupJobNo, String groupJobStatus, String stdoperObjectId, String updtUserid, Date timeStamp, String lastAction) {
        this.groupJobNo = groupJobNo;
        this.groupJobStatus = groupJobStatus;
        this.stdoperObjectId = stdoperObjectId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Leaves only securityGroup null, because that field is set by setSecurityGroup alone.
     */
    public GroupJob(String groupJobNo, String groupJobStatus, String stdoperObjectId, Date actualStartDate, Date actualEndDate, String updtUserid, Date timeStamp, String lastAction) {
        this.groupJobNo = groupJobNo;
        this.groupJobStatus = groupJobStatus;
        this.stdoperObjectId = stdoperObjectId;
        this.actualStartDate = actualStartDate;
        this.actualEndDate = actualEndDate;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getGroupJobNo() {
        return groupJobNo;
    }

    public void setGroupJobNo(String groupJobNo) {
        this.groupJobNo = groupJobNo;
    }

    public String getGroupJobStatus() {
        return groupJobStatus;
    }

    public void setGroupJobStatus(String groupJobStatus) {
        this.groupJobStatus = groupJobStatus;
    }

    public String getStdoperObjectId() {
        return stdoperObjectId;
    }

    public void setStdoperObjectId(String stdoperObjectId) {
        this.stdoperObjectId = stdoperObjectId;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes this object;
     * the same holds for the other Date getters and setters.
     */
    public Date getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Date actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

}

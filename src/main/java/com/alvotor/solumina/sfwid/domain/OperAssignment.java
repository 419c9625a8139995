/*
 * Holds an assigned flag for the key in an OperAssignmentId, along with the user, time and last
 * action of its latest update. It is a plain serializable bean with no validation and
 * identity-based equality.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

public class OperAssignment implements Serializable {
    private OperAssignmentId id;
    /**
     * As a Boolean wrapper, null means unset, and unboxing it into boolean throws
     * NullPointerException.
     */
    private Boolean assignedFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public OperAssignment() {
    }

    /**
     * There is no constructor that takes only the id, so a partly filled object has to start from
     * the no-argument form and use setters.
     */
    public OperAssignment(OperAssignmentId id, Boolean assignedFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.assignedFlag = assignedFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public OperAssignmentId getId() {
        return this.id;
    }

    public void setId(OperAssignmentId id) {
        this.id = id;
    }

    public Boolean getAssignedFlag() {
        return this.assignedFlag;
    }

    public void setAssignedFlag(Boolean assignedFlag) {
        this.assignedFlag = assignedFlag;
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

/*
 * Serializable record tying a DispositionTaskId key to a Task object, together with a status and
 * the user, time and action of the last update. Two constructors fill the fields, and the shorter
 * one leaves status null; everything else is plain getters and setters. No equals or hashCode is
 * declared, so instances compare by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class DispositionTask implements Serializable {

    // Fields    
	private DispositionTaskId id;
	/**
	 * Held separately from id, which also carries a task id string; nothing in this class checks
	 * that the two refer to the same task.
	 */
	private Task task;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String status;

    // Constructors

    /** default constructor */
    public DispositionTask() {
    }

    /** minimal constructor */
    public DispositionTask(DispositionTaskId id, Task task, String updtUserid, Date timeStamp, String lastAction) {
        // Leaves status null; the six-argument constructor or setStatus is needed to set it.
        this.id = id;
        this.task = task;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /** full constructor */
    public DispositionTask(DispositionTaskId id, Task task, String updtUserid, Date timeStamp, String lastAction, String status) {
        this.id = id;
        this.task = task;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.status = status;
    }

    public DispositionTaskId getId() {
        return this.id;
    }

    public void setId(DispositionTaskId id) {
        this.id = id;
    }

    public Task getTask() {
        return this.task;
    }

    public void setTask(Task task) {
        this.task = task;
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

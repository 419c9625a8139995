/*
 * Holds one work flow record as a mutable bean keyed by a WorkFlowId, carrying the audit fields
 * (user, timestamp, last action) together with the next task action, its procedure name and the
 * starting and ending task flags. Its constructors fill progressively more: nothing, then the id
 * with user and timestamp, then every field, and whatever is not passed stays null. Getters and
 * setters only store and return references, with no validation or copying.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * A POJO for work flow data.
 * </p>
 */
public class WorkFlow implements Serializable {
    // Fields    
    private WorkFlowId id;
    
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;
    
    private String newTaskAction;
    
    /**
     * A wrapper Boolean, so it can be null as well as true or false; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean endingTaskFlag;
    
    private String newTaskProcName;
    
    private Boolean startingTaskFlag;

    /**
     * Leaves every field null, including the id, so the key has to be supplied through setId.
     */
    public WorkFlow() {
    }

    /**
     * Constructor for the id, user and timestamp fields
     */
    public WorkFlow(WorkFlowId id, 
            String updtUserid, 
            Date timeStamp) {
        // With this constructor lastAction, newTaskAction, newTaskProcName and both task flags
        // remain null.
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    /**
     * Entire workflow definition
     */
    public WorkFlow(WorkFlowId id, 
            String updtUserid, 
            Date timeStamp, 
            String lastAction, 
            String newTaskAction, 
            Boolean endingTaskFlag, 
            String newTaskProcName,
            Boolean startingTaskFlag) {
        // Assigns each argument unchanged, so a null argument leaves that field null.
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.newTaskAction = newTaskAction;
        this.endingTaskFlag = endingTaskFlag;
        this.newTaskProcName = newTaskProcName;
        this.startingTaskFlag = startingTaskFlag;
    }

    /**
     * Returns the stored id reference itself, not a new object.
     */
    public WorkFlowId getId() {
        return this.id;
    }
    
    public void setId(WorkFlowId id) {
        this.id = id;
    }
    
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    
    /**
     * Returns the same Date instance that was stored, so changing it changes this record's
     * timestamp.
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
    
    public String getNewTaskAction() {
        return this.newTaskAction;
    }
    
    public void setNewTaskAction(String newTaskAction) {
        this.newTaskAction = newTaskAction;
    }
    
    public Boolean getEndingTaskFlag() {
        return this.endingTaskFlag;
    }
    
    public void setEndingTaskFlag(Boolean endingTaskFlag) {
        this.endingTaskFlag = endingTaskFlag;
    }
    
    public String getNewTaskProcName() {
        return this.newTaskProcName;
    }
    
    public void setNewTaskProcName(String newTaskProcName) {
        this.newTaskProcName = newTaskProcName;
    }
    
    public Boolean getStartingTaskFlag() {
        return this.startingTaskFlag;
    }
    
    public void setStartingTaskFlag(Boolean startingTaskFlag) {
        this.startingTaskFlag = startingTaskFlag;
    }
}

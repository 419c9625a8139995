/*
 * Links a task to a manufacturing BOM revision as a serializable bean, with a taskId string, the
 * MfgBomRev and Task references, and audit fields. Nothing here ties taskId to the Task reference.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.MfgBomRev;

import java.io.Serializable;
import java.util.Date;

/**
 * BomTask entity.
 */

public class BomTask implements Serializable {


    // Fields    

     private String taskId;
     /**
      * Both references are stored exactly as passed; the class does no lookup or null check on
      * them.
      */
     private MfgBomRev mfgBomRev;
     private Task task;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;


    // Constructors

    /** default constructor */
    public BomTask() {
    }

	/** minimal constructor */
    public BomTask(MfgBomRev mfgBomRev, Task task, String updtUserid, Date timeStamp, String lastAction) {
        // taskId is not a parameter, so it stays null after this constructor until setTaskId is
        // called.
        this.mfgBomRev = mfgBomRev;
        this.task = task;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

   
    // Property accessors

    public String getTaskId() {
        return this.taskId;
    }
    
    

    /**
     * Setting the id does not change or check the Task reference, so the two can disagree.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public MfgBomRev getMfgBomRev() {
        return this.mfgBomRev;
    }
    
    
    public void setMfgBomRev(MfgBomRev mfgBomRev) {
        this.mfgBomRev = mfgBomRev;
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
}

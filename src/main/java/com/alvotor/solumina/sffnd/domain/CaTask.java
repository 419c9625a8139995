/*
 * Joins a CaTaskId composite key with a Task reference and audit fields in a serializable bean.
 * Equality rests with the id class.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * CaTask entity.
 */

public class CaTask implements Serializable {


    // Fields    

     private CaTaskId id;
     /**
      * Held separately from id.taskId; no code here checks that this Task matches the id's taskId
      * string.
      */
     private Task task;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;


    // Constructors

    /** default constructor */
    public CaTask() {
    }

	/** minimal constructor */
    public CaTask(CaTaskId id, Task task, String updtUserid, Date timeStamp, String lastAction) {
        // Stores the id and task as given; the id is shared by reference, not copied.
        this.id = id;
        this.task = task;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

   
    // Property accessors

    public CaTaskId getId() {
        return this.id;
    }
    
        

    public void setId(CaTaskId id) {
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
}

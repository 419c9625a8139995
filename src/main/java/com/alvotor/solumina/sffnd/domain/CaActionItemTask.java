/*
 * Holds one record keyed by a composite CaActionItemTaskId plus audit fields, as a serializable
 * bean. Equality and hashing of the key come from that id class, since this class defines neither.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * CaActionItemTask entity.
 */

public class CaActionItemTask implements Serializable {


    // Fields    

     private CaActionItemTaskId id;
     /**
      * Audit fields are stored as given; no method here fills them in.
      */
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;


    // Constructors

    /** default constructor */
    public CaActionItemTask() {
    }

	/** minimal constructor */
    public CaActionItemTask(CaActionItemTaskId id, String updtUserid, Date timeStamp, String lastAction) {
        // The id object is kept by reference, so later setter calls on that id also change this
        // record's key.
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

   
    // Property accessors

    public CaActionItemTaskId getId() {
        return this.id;
    }
    
    

    public void setId(CaActionItemTaskId id) {
        this.id = id;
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

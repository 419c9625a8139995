/*
 * Holds one owner group record: a BigDecimal key, a name, a description and audit fields for the
 * updating user, timestamp and last action. The two filled constructors differ only in whether
 * groupDesc is set. After construction, state changes only through setters, which store values
 * unchanged.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OwnerGroupDef  implements Serializable {


     /**
      * BigDecimal.equals compares scale, so a key of 5 and one of 5.0 are unequal under equals
      * even though compareTo returns 0.
      */
     private BigDecimal ownerGroupKey;
     private String ownerGroupName;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private String groupDesc;

    
    /**
     * Leaves all fields null.
     */
    public OwnerGroupDef() {
    }

	
    /**
     * groupDesc stays null with this form; the six-argument constructor or setGroupDesc fills it.
     */
    public OwnerGroupDef(BigDecimal ownerGroupKey, String ownerGroupName, String updtUserid, Date timeStamp, String lastAction) {
        this.ownerGroupKey = ownerGroupKey;
        this.ownerGroupName = ownerGroupName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Sets every field, including groupDesc.
     */
    public OwnerGroupDef(BigDecimal ownerGroupKey, String ownerGroupName, String updtUserid, Date timeStamp, String lastAction, String groupDesc) {
        this.ownerGroupKey = ownerGroupKey;
        this.ownerGroupName = ownerGroupName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.groupDesc = groupDesc;
    }
   
    public BigDecimal getOwnerGroupKey() {
        return this.ownerGroupKey;
    }
    
    public void setOwnerGroupKey(BigDecimal ownerGroupKey) {
        this.ownerGroupKey = ownerGroupKey;
    }
    
    public String getOwnerGroupName() {
        return this.ownerGroupName;
    }
    
    public void setOwnerGroupName(String ownerGroupName) {
        this.ownerGroupName = ownerGroupName;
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
    
    /**
     * Stores the given Date reference, so later changes to that Date show here.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
    
    public String getLastAction() {
        return this.lastAction;
    }
    
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    
    public String getGroupDesc() {
        return this.groupDesc;
    }
    
    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }




}

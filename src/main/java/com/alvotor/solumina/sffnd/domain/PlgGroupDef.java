/*
 * Holds one group record keyed by plgGroup, with audit fields for the updating user, timestamp and
 * last action, an obsolete flag and a description. It is a serializable bean whose setters store
 * values unchanged.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class PlgGroupDef  implements Serializable {


     /**
      * The fixed serialVersionUID keeps serialized forms readable after compatible class changes.
      */
     private static final long serialVersionUID = 1L;
     private String plgGroup;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private Boolean obsoleteRecordFlag;
     private String groupDesc;

    
    public PlgGroupDef() {
    }

	
    /**
     * Leaves obsoleteRecordFlag and groupDesc null; the six-argument form sets them too.
     */
    public PlgGroupDef(String plgGroup, String updtUserid, Date timeStamp, String lastAction) {
        this.plgGroup = plgGroup;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    public PlgGroupDef(String plgGroup, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag, String groupDesc) {
        this.plgGroup = plgGroup;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
        this.groupDesc = groupDesc;
    }
   
    public String getPlgGroup() {
        return this.plgGroup;
    }
    
    public void setPlgGroup(String plgGroup) {
        this.plgGroup = plgGroup;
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
     * Stores the given Date reference rather than a copy.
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
    /**
     * Null if never set, since the flag is a boxed Boolean; unboxing it in a caller would then
     * throw.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    
    public String getGroupDesc() {
        return this.groupDesc;
    }
    
    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }




}

/*
 * Holds a planned action definition keyed by a composite PlannedActionsDefId, with a description,
 * audit fields and the set of PlannedActions linked to it. The set starts empty. It can be
 * replaced whole through the six-argument constructor or setPlannedActionses, or changed in place
 * through the set the getter returns.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.PlannedActions;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PlannedActionsDef  implements Serializable {


     /**
      * Composite key whose equality rests on source, plannedAction and actionObjectType together.
      */
     private PlannedActionsDefId id;
     private String plannedActionDesc;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * Starts as an empty HashSet, so a new object returns an empty set rather than null unless a
      * null is later passed in.
      */
     private Set<PlannedActions> plannedActionses = new HashSet<PlannedActions>(
			0);

    
    public PlannedActionsDef() {
    }

	
    /**
     * Leaves the linked set as the empty set from the field initializer.
     */
    public PlannedActionsDef(PlannedActionsDefId id, String plannedActionDesc, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.plannedActionDesc = plannedActionDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    public PlannedActionsDef(PlannedActionsDefId id, String plannedActionDesc, String updtUserid, Date timeStamp, String lastAction, Set<PlannedActions> plannedActionses) {
        this.id = id;
        this.plannedActionDesc = plannedActionDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        // Keeps the caller's set object itself, so later changes by the caller appear here; a null
        // argument replaces the empty default with null.
        this.plannedActionses = plannedActionses;
    }
   
    public PlannedActionsDefId getId() {
        return this.id;
    }
    
    public void setId(PlannedActionsDefId id) {
        this.id = id;
    }
    
    public String getPlannedActionDesc() {
        return this.plannedActionDesc;
    }
    
    public void setPlannedActionDesc(String plannedActionDesc) {
        this.plannedActionDesc = plannedActionDesc;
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
    
    /**
     * Returns the live set, not a copy; adding or removing elements changes this object.
     */
    public Set<PlannedActions> getPlannedActionses() {
        return this.plannedActionses;
    }
    
    public void setPlannedActionses(Set<PlannedActions> plannedActionses) {
        this.plannedActionses = plannedActionses;
    }




}

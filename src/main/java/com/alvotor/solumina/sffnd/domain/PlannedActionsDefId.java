/*
 * Composite key of three strings: source, plannedAction and actionObjectType. equals and hashCode
 * both use exactly these three fields and handle nulls, so two ids with the same values, nulls
 * included, are equal and hash alike.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class PlannedActionsDefId  implements Serializable {


     private String source;
     private String plannedAction;
     private String actionObjectType;

    public PlannedActionsDefId() {
    }

    public PlannedActionsDefId(String source, String plannedAction, String actionObjectType) {
       this.source = source;
       this.plannedAction = plannedAction;
       this.actionObjectType = actionObjectType;
    }
   
    public String getSource() {
        return this.source;
    }
    
    /**
     * Setters change fields that equals and hashCode read, so changing an id while it sits in a
     * hash-based set or map leaves it filed under its old hash.
     */
    public void setSource(String source) {
        this.source = source;
    }
    public String getPlannedAction() {
        return this.plannedAction;
    }
    
    public void setPlannedAction(String plannedAction) {
        this.plannedAction = plannedAction;
    }
    public String getActionObjectType() {
        return this.actionObjectType;
    }
    
    public void setActionObjectType(String actionObjectType) {
        this.actionObjectType = actionObjectType;
    }


   /**
    * A field matches when both sides are null or both are non-null and equal, so one null against
    * a value is unequal. The instanceof test accepts subclasses and rejects null on its own, so
    * the explicit null check just returns earlier.
    */
   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof PlannedActionsDefId) ) return false;
		 PlannedActionsDefId castOther = ( PlannedActionsDefId ) other; 
         
		 return ( (this.getSource()==castOther.getSource()) || ( this.getSource()!=null && castOther.getSource()!=null && this.getSource().equals(castOther.getSource()) ) )
 && ( (this.getPlannedAction()==castOther.getPlannedAction()) || ( this.getPlannedAction()!=null && castOther.getPlannedAction()!=null && this.getPlannedAction().equals(castOther.getPlannedAction()) ) )
 && ( (this.getActionObjectType()==castOther.getActionObjectType()) || ( this.getActionObjectType()!=null && castOther.getActionObjectType()!=null && this.getActionObjectType().equals(castOther.getActionObjectType()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17 and folds in each field as 37 times the running result plus that field's
         // hash, with null counting as 0; with all three null the result is 17*37*37*37 = 861101.
         int result = 17;
         
         result = 37 * result + ( getSource() == null ? 0 : this.getSource().hashCode() );
         result = 37 * result + ( getPlannedAction() == null ? 0 : this.getPlannedAction().hashCode() );
         result = 37 * result + ( getActionObjectType() == null ? 0 : this.getActionObjectType().hashCode() );
         return result;
   }   





}

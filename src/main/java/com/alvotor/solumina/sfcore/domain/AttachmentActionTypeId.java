/*
 * Combines a parent object type and an action type into one key value whose equality and hash
 * depend only on those two strings.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class AttachmentActionTypeId implements Serializable {

	private String parentObjectType;
    private String actionType;

    public AttachmentActionTypeId() {
    }

    public AttachmentActionTypeId(String parentObjectType, String actionType) {
       this.parentObjectType = parentObjectType;
       this.actionType = actionType;
    }


    public String getParentObjectType() {
        return this.parentObjectType;
    }

    public void setParentObjectType(String parentObjectType) {
        this.parentObjectType = parentObjectType;
    }

    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 // instanceof also accepts subclasses, and null is already handled above, so the cast
		 // below cannot fail.
		 if ( !(other instanceof AttachmentActionTypeId) ) return false;
		 AttachmentActionTypeId castOther = ( AttachmentActionTypeId ) other;

		 // Fields compare null-safely: both null counts as equal, one null does not, and otherwise
		 // String.equals decides.
		 return ( (this.getParentObjectType()==castOther.getParentObjectType()) || ( this.getParentObjectType()!=null && castOther.getParentObjectType()!=null && this.getParentObjectType().equals(castOther.getParentObjectType()) ) )
				 && ( (this.getActionType()==castOther.getActionType()) || ( this.getActionType()!=null && castOther.getActionType()!=null && this.getActionType().equals(castOther.getActionType()) ) );
   }
    
   public int hashCode() {
         int result = 17;

         // Example: a null parentObjectType and an actionType of "x" give 37*17+0 = 629, then
         // 37*629+120 = 23393, since "x".hashCode() is 120.
         result = 37 * result + ( getParentObjectType() == null ? 0 : this.getParentObjectType().hashCode() );
         result = 37 * result + ( getActionType() == null ? 0 : this.getActionType().hashCode() );
         return result;
   }


}

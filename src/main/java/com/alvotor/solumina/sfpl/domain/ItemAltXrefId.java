/*
 * Composite key of four strings (item, alternate item, program and location) used as the id of
 * ItemAltXref. equals and hashCode both use all four fields with the same null rule, so keys that
 * are equal always share a hash. The setters make the key mutable, so a key changed after being
 * put into a hash-based collection can no longer be found there.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * ItemAltXrefId entity.
 */
public class ItemAltXrefId implements Serializable
{

	// Fields    

     private String itemId;
     private String altItemId;
     private String program;
     /**
      * ItemAltXref.getAlternateItemId takes its work location from workLocDef, not from this
      * field.
      */
     private String locationId;


    // Constructors

    /** default constructor */
    public ItemAltXrefId() {
    }

    
    /** full constructor */
    public ItemAltXrefId(String itemId, String altItemId, String program, String locationId) {
        this.itemId = itemId;
        this.altItemId = altItemId;
        this.program = program;
        this.locationId = locationId;
    }

   
    // Property accessors

    public String getItemId() {
        return this.itemId;
    }
    
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getAltItemId() {
        return this.altItemId;
    }
    
    public void setAltItemId(String altItemId) {
        this.altItemId = altItemId;
    }

    public String getProgram() {
        return this.program;
    }
    
    public void setProgram(String program) {
        this.program = program;
    }

    public String getLocationId() {
        return this.locationId;
    }
    
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
   



    @Override
    public boolean equals(Object other) {
         // Two fields match when both are null, or both are non-null and equal. For example, (A,
         // B, P, null) equals (A, B, P, null) but not (A, B, P, L). The instanceof test also
         // admits subclasses.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ItemAltXrefId) ) return false;
		 ItemAltXrefId castOther = ( ItemAltXrefId ) other; 
         
		 return ( (this.getItemId()==castOther.getItemId()) || ( this.getItemId()!=null && castOther.getItemId()!=null && this.getItemId().equals(castOther.getItemId()) ) )
				 && ( (this.getAltItemId()==castOther.getAltItemId()) || ( this.getAltItemId()!=null && castOther.getAltItemId()!=null && this.getAltItemId().equals(castOther.getAltItemId()) ) )
				 && ( (this.getProgram()==castOther.getProgram()) || ( this.getProgram()!=null && castOther.getProgram()!=null && this.getProgram().equals(castOther.getProgram()) ) )
				 && ( (this.getLocationId()==castOther.getLocationId()) || ( this.getLocationId()!=null && castOther.getLocationId()!=null && this.getLocationId().equals(castOther.getLocationId()) ) );
   }
   
    @Override
    public int hashCode() {
         // Folds each field into 17 with multiplier 37, a null counting as 0. With all four fields
         // null, the result runs 629, 23273, 861101, 31860737. Larger values wrap around in int
         // arithmetic.
         int result = 17;
         
         result = 37 * result + ( getItemId() == null ? 0 : this.getItemId().hashCode() );
         result = 37 * result + ( getAltItemId() == null ? 0 : this.getAltItemId().hashCode() );
         result = 37 * result + ( getProgram() == null ? 0 : this.getProgram().hashCode() );
         result = 37 * result + ( getLocationId() == null ? 0 : this.getLocationId().hashCode() );
         return result;
   }   





}

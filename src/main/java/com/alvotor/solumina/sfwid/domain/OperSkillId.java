/*
 * Composite key made of four values (orderId, operKey, stepKey, skillCategory) that identifies an
 * OperSkill. It has value-based equals and hashCode built from the same four fields in the same
 * order, so keys that are equal always hash alike and work in hash-based collections.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperSkillId  implements Serializable {


     /**
      * The fields are mutable; changing one after the key is put in a HashSet or HashMap changes
      * its hash and strands the entry.
      */
     private String orderId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String skillCategory;

    public OperSkillId() {
    }

    
    public OperSkillId(String orderId, BigDecimal operKey, BigDecimal stepKey, String skillCategory) {
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.skillCategory = skillCategory;
    }
   


    public String getOrderId() {
        return this.orderId;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getOperKey() {
        return this.operKey;
    }
    
    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey() {
        return this.stepKey;
    }
    
    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }

    public String getSkillCategory() {
        return this.skillCategory;
    }
    
    public void setSkillCategory(String skillCategory) {
        this.skillCategory = skillCategory;
    }
   


   /**
    * Field by field, two nulls match and a null never matches a non-null; the instanceof test lets
    * a subclass instance compare equal to this class.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof OperSkillId) ) return false;
		 OperSkillId castOther = ( OperSkillId ) other; 
         
		 // String.equals is case-sensitive, so skill categories "A1" and "a1" make different keys;
		 // BigDecimal.equals also checks scale, so stepKey 2 and 2.0 differ.
		 return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getSkillCategory()==castOther.getSkillCategory()) || ( this.getSkillCategory()!=null && castOther.getSkillCategory()!=null && this.getSkillCategory().equals(castOther.getSkillCategory()) ) );
   }
   
   public int hashCode() {
         // Combines fields in declaration order as 37 * result + hash with nulls contributing 0,
         // starting from 17; if all four are null the result is 31860737. Overflow wraps silently
         // and does not affect correctness.
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getSkillCategory() == null ? 0 : this.getSkillCategory().hashCode() );
         return result;
   }   


}

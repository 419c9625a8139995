/*
 * Holds the six values that identify a StepDatColLimit: the five parts that also make up
 * StepDatColId, plus the limit's own id. It is a mutable bean whose equals and hashCode both cover
 * all six parts in the same order. Keys with equal values therefore match in hash-based
 * collections and lookups.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * StepDatColLimitId 
 * Stores the composite  identifiers of the StepDatColLimit Entity
 * to uniquely identify an instance of StepDatColLimit.
 */


public class StepDatColLimitId   implements Serializable {

	private String planId;
     /**
      * operKey, stepKey and stepUpdtNo are BigDecimal, whose equals treats scale as significant,
      * so 2 and 2.00 make distinct keys.
      */
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private BigDecimal stepUpdtNo;
     private String datColId;
     /**
      * The sixth part separates limits that share the same five parent values: two distinct keys
      * under one data collection can differ only here.
      */
     private String datColLimitId;

    public StepDatColLimitId() {
    }
    
   

   
    /**
     * Stores the arguments in the order given, without checks. Nulls are accepted and later count
     * as 0 in hashCode.
     */
    public StepDatColLimitId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String datColId, String datColLimitId) {
       this.planId = planId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.stepUpdtNo = stepUpdtNo;
       this.datColId = datColId;
       this.datColLimitId = datColLimitId;
    }
   
 
    public String getPlanId() {
        return this.planId;
    }
    
    public void setPlanId(String planId) {
        this.planId = planId;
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
    public BigDecimal getStepUpdtNo() {
        return this.stepUpdtNo;
    }
    
    public void setStepUpdtNo(BigDecimal stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }
    public String getDatColId() {
        return this.datColId;
    }
    
    public void setDatColId(String datColId) {
        this.datColId = datColId;
    }
    public String getDatColLimitId() {
        return this.datColLimitId;
    }
    
    public void setDatColLimitId(String datColLimitId) {
        this.datColLimitId = datColLimitId;
    }
   
    /**
     * Each of the six parts matches when both sides are null or both are non-null and equal. One
     * mismatch, or a null on only one side, makes the keys unequal. The instanceof check also
     * rejects null, so the explicit null test only returns earlier.
     */
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof StepDatColLimitId) ) return false;
		 StepDatColLimitId castOther = ( StepDatColLimitId ) other; 
         
		 return ( (this.getPlanId()==castOther.getPlanId()) || ( this.getPlanId()!=null && castOther.getPlanId()!=null && this.getPlanId().equals(castOther.getPlanId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getStepUpdtNo()==castOther.getStepUpdtNo()) || ( this.getStepUpdtNo()!=null && castOther.getStepUpdtNo()!=null && this.getStepUpdtNo().equals(castOther.getStepUpdtNo()) ) )
 && ( (this.getDatColId()==castOther.getDatColId()) || ( this.getDatColId()!=null && castOther.getDatColId()!=null && this.getDatColId().equals(castOther.getDatColId()) ) )
 && ( (this.getDatColLimitId()==castOther.getDatColLimitId()) || ( this.getDatColLimitId()!=null && castOther.getDatColLimitId()!=null && this.getDatColLimitId().equals(castOther.getDatColLimitId()) ) );
   }
   
   /**
    * Starts from 17 and, for each part in declaration order, multiplies by 37 and adds the part's
    * hash, or 0 for null; int overflow wraps. With every part null, 17 * 37^5 = 1178847269, and
    * times 37 that is 43617348953, which wraps to 667675993. The hash follows the current field
    * values, so a key should not be changed by setters while it is held in a hash-based
    * collection.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getPlanId() == null ? 0 : this.getPlanId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode() );
         result = 37 * result + ( getDatColId() == null ? 0 : this.getDatColId().hashCode() );
         result = 37 * result + ( getDatColLimitId() == null ? 0 : this.getDatColLimitId().hashCode() );
         return result;
   }   


}

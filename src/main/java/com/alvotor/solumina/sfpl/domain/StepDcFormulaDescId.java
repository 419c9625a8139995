/*
 * Holds the seven values that identify a StepDcFormulaDesc: the five parts shared with
 * StepDatColId, plus a use-range value and an execution order. It is a mutable bean, and equals
 * and hashCode each cover all seven parts in declaration order. Two keys with the same first five
 * parts can differ only through use range and execution order.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * StepDcFormulaDescId 
 * Stores the composite  identifiers of the StepDcFormulaDesc Entity
 * to uniquely identify an instance of StepDcFormulaDesc.
 */


public class StepDcFormulaDescId  implements Serializable {

	private String planId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private BigDecimal stepUpdtNo;
     private String datColId;
     /**
      * useRange is compared as a String, so values that differ only in case or spacing count as
      * different keys.
      */
     private String useRange;
     /**
      * A BigDecimal, so equals counts scale: orders of 1 and 1.0 give two separate keys, although
      * compareTo would call them equal.
      */
     private BigDecimal executionOrder;

    public StepDcFormulaDescId() {
    }

   
    /**
     * Takes the seven parts in the same order as the fields. None are checked, and nulls are kept
     * as given.
     */
    public StepDcFormulaDescId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String datColId, String useRange, BigDecimal executionOrder) {
       this.planId = planId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.stepUpdtNo = stepUpdtNo;
       this.datColId = datColId;
       this.useRange = useRange;
       this.executionOrder = executionOrder;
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
    public String getUseRange() {
        return this.useRange;
    }
    
    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }
    public BigDecimal getExecutionOrder() {
        return this.executionOrder;
    }
    
    public void setExecutionOrder(BigDecimal executionOrder) {
        this.executionOrder = executionOrder;
    }
   
    /**
     * A part matches when both sides hold the same reference, including both null, or when both
     * are non-null and equal by their own equals; all seven must match. A null on one side and a
     * value on the other is a mismatch.
     */
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof StepDcFormulaDescId) ) return false;
		 StepDcFormulaDescId castOther = ( StepDcFormulaDescId ) other; 
         
		 return ( (this.getPlanId()==castOther.getPlanId()) || ( this.getPlanId()!=null && castOther.getPlanId()!=null && this.getPlanId().equals(castOther.getPlanId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getStepUpdtNo()==castOther.getStepUpdtNo()) || ( this.getStepUpdtNo()!=null && castOther.getStepUpdtNo()!=null && this.getStepUpdtNo().equals(castOther.getStepUpdtNo()) ) )
 && ( (this.getDatColId()==castOther.getDatColId()) || ( this.getDatColId()!=null && castOther.getDatColId()!=null && this.getDatColId().equals(castOther.getDatColId()) ) )
 && ( (this.getUseRange()==castOther.getUseRange()) || ( this.getUseRange()!=null && castOther.getUseRange()!=null && this.getUseRange().equals(castOther.getUseRange()) ) )
 && ( (this.getExecutionOrder()==castOther.getExecutionOrder()) || ( this.getExecutionOrder()!=null && castOther.getExecutionOrder()!=null && this.getExecutionOrder().equals(castOther.getExecutionOrder()) ) );
   }
   
   /**
    * Combines the seven parts as result = 37 * result + hash, starting from 17, with null counted
    * as 0 and int overflow wrapping. With all parts null, 17 * 37^5 = 1178847269; the next step
    * gives 43617348953, which wraps to 667675993; the last gives 24704011741, which wraps to
    * -1065792035. Equal keys always get equal hashes. Because setters change the inputs, a key
    * placed in a HashSet or HashMap must not be modified while it is there.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getPlanId() == null ? 0 : this.getPlanId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode() );
         result = 37 * result + ( getDatColId() == null ? 0 : this.getDatColId().hashCode() );
         result = 37 * result + ( getUseRange() == null ? 0 : this.getUseRange().hashCode() );
         result = 37 * result + ( getExecutionOrder() == null ? 0 : this.getExecutionOrder().hashCode() );
         return result;
   }   

}

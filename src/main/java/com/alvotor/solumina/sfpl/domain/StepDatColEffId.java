/*
 * Composite key of eight values (planId, operKey, stepKey, stepUpdtNo, datColId, datColLimitId,
 * effType, effFrom) whose equals and hashCode compare by value, so two separately built keys with
 * the same values match in hash-based collections. Both methods read the same eight fields through
 * the getters and treat null the same way, which keeps them consistent. Because every field has a
 * setter, changing a key already stored in a HashSet or HashMap changes its hash, and the entry
 * can no longer be found.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * StepDatColEffId entity.
 * 
 */

public class StepDatColEffId implements Serializable {

	// Fields    

     private String planId;
     /**
      * BigDecimal key parts compare with scale: a key built with new BigDecimal("1") does not
      * equal one built with new BigDecimal("1.0"), and their hash codes differ too.
      */
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private BigDecimal stepUpdtNo;
     private String datColId;
     private String datColLimitId;
     private String effType;
     private String effFrom;


    // Constructors

    /**
     * Default constructor.
     */
    public StepDatColEffId() {
    }

	/**
     * Constructor with all fields.
     */
    public StepDatColEffId(
        String planId,
        BigDecimal operKey,
        BigDecimal stepKey,
        BigDecimal stepUpdtNo,
        String datColId,
        String datColLimitId,
        String effType,
        String effFrom 
    ) {
        this.planId = planId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.datColId = datColId;
        this.datColLimitId = datColLimitId;
        this.effType = effType;
        this.effFrom = effFrom;
    }
   
    // Property accessors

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
	
	public String getEffType() {
		return this.effType;
	}
	
	public void setEffType(String effType) {
		this.effType = effType;
	}

	public String getEffFrom() {
		return this.effFrom;
	}
	
	public void setEffFrom(String effFrom) {
		this.effFrom = effFrom;
	}

   /**
    * Each field matches when both sides are the same reference (including both null) or both are
    * non-null and equal; one null side against a non-null one fails that field. instanceof lets
    * subclass instances compare equal too.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof StepDatColEffId) ) return false;
		 StepDatColEffId castOther = ( StepDatColEffId ) other; 
         
		 // All eight comparisons are joined with &&, so the first mismatching field ends the check
		 // and returns false.
		 return ( (this.getPlanId()==castOther.getPlanId()) || ( this.getPlanId()!=null && castOther.getPlanId()!=null && this.getPlanId().equals(castOther.getPlanId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getStepUpdtNo()==castOther.getStepUpdtNo()) || ( this.getStepUpdtNo()!=null && castOther.getStepUpdtNo()!=null && this.getStepUpdtNo().equals(castOther.getStepUpdtNo()) ) )
 && ( (this.getDatColId()==castOther.getDatColId()) || ( this.getDatColId()!=null && castOther.getDatColId()!=null && this.getDatColId().equals(castOther.getDatColId()) ) )
 && ( (this.getDatColLimitId()==castOther.getDatColLimitId()) || ( this.getDatColLimitId()!=null && castOther.getDatColLimitId()!=null && this.getDatColLimitId().equals(castOther.getDatColLimitId()) ) )
 && ( (this.getEffType()==castOther.getEffType()) || ( this.getEffType()!=null && castOther.getEffType()!=null && this.getEffType().equals(castOther.getEffType()) ) )
 && ( (this.getEffFrom()==castOther.getEffFrom()) || ( this.getEffFrom()!=null && castOther.getEffFrom()!=null && this.getEffFrom().equals(castOther.getEffFrom()) ) );
   }
   
   /**
    * Starts at 17 and, for each field in the same order as equals, multiplies by 37 and adds that
    * field's hash, with 0 for null; int overflow wraps silently.
    */
   public int hashCode() {
         int result = 17;
         
         // With planId and operKey both null, result goes 17, then 37*17 = 629, then 37*629 =
         // 23273, showing how field order shapes the final value.
         result = 37 * result + ( getPlanId() == null ? 0 : this.getPlanId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode() );
         result = 37 * result + ( getDatColId() == null ? 0 : this.getDatColId().hashCode() );
         result = 37 * result + ( getDatColLimitId() == null ? 0 : this.getDatColLimitId().hashCode() );
         result = 37 * result + ( getEffType() == null ? 0 : this.getEffType().hashCode() );
         result = 37 * result + ( getEffFrom() == null ? 0 : this.getEffFrom().hashCode() );
         return result;
   }   

}

/*
 * Composite key of planId, operKey, operUpdtNo and processType with value-based equals and
 * hashCode, so two instances holding the same four values compare equal and hash alike. Setters
 * make it mutable, so a key changed while stored in a hash-based collection no longer lands in its
 * original bucket.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperProcessId implements Serializable {

	private String planId;
	private BigDecimal operKey;
	private BigDecimal operUpdtNo;
	private String processType;
	
	/**
	 * Leaves all four fields null; two such keys are equal under equals and share one hash.
	 */
	public OperProcessId() {
		
	}
	
	public OperProcessId(String planId, BigDecimal operKey,
			BigDecimal operUpdtNo, String processType) {
		this.planId = planId;
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.processType = processType;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getOperKey() {
		return operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getOperUpdtNo() {
		return operUpdtNo;
	}

	public void setOperUpdtNo(BigDecimal operUpdtNo) {
		this.operUpdtNo = operUpdtNo;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}
	
	/**
	 * A field matches when both sides are null or both are non-null and equal; because
	 * BigDecimal.equals compares scale, operKey values 1 and 1.0 make two keys unequal.
	 */
	@Override
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof OperProcessId) ) return false;
        OperProcessId castOther = (OperProcessId) other;
         
        return ( (this.getPlanId()==castOther.getPlanId()) || ( this.getPlanId()!=null && castOther.getPlanId()!=null && this.getPlanId().equals(castOther.getPlanId()) ) )
        		&& ((this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
        			&& ((this.getOperUpdtNo()==castOther.getOperUpdtNo()) || ( this.getOperUpdtNo()!=null && castOther.getOperUpdtNo()!=null && this.getOperUpdtNo().equals(castOther.getOperUpdtNo()) ) )
        				&& ((this.getProcessType()==castOther.getProcessType()) || ( this.getProcessType()!=null && castOther.getProcessType()!=null && this.getProcessType().equals(castOther.getProcessType()) ) );
      }
      
      @Override
      public int hashCode() {
        // Starts at 17 and for each field multiplies by 37 and adds that field's hash, with null
        // counting as 0, covering the same four fields as equals; with all four null the result is
        // 17·37⁴ = 31860737.
        int result = 17;
         
        result = 37 * result + ( getPlanId() == null ? 0 : this.getPlanId().hashCode() );
        result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
        result = 37 * result + ( getOperUpdtNo() == null ? 0 : this.getOperUpdtNo().hashCode() );
        result = 37 * result + ( getProcessType() == null ? 0 : this.getProcessType().hashCode() );
        
        return result;
      }
}

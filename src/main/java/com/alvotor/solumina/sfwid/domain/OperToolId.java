/*
 * Groups orderId, operKey, stepKey and toolId into one serializable key whose equality and hash
 * are built from all four values. Two instances with matching fields therefore act as the same key
 * in hash-based collections.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OperToolId entity.
 */

public class OperToolId implements Serializable {

	// Fields

	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String toolId;

	// Constructors

	/** default constructor */
	public OperToolId() {
	}

	/** full constructor */
	public OperToolId(String orderId, BigDecimal operKey, BigDecimal stepKey,
			String toolId) {
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.toolId = toolId;
	}

	// Property accessors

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
	
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		// Using instanceof lets an instance of a subclass compare equal when its four fields
		// match.
		if ( !(other instanceof OperToolId) ) return false;
		OperToolId castOther = ( OperToolId ) other;
		// Each field matches when both are null, or when both are non-null and equal.
		// BigDecimal.equals also compares scale, so an operKey of 1.0 does not match 1.00.
		return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) ) && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) ) && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) ) && ( (this.getToolId()==castOther.getToolId()) || ( this.getToolId()!=null && castOther.getToolId()!=null && this.getToolId().equals(castOther.getToolId()) ) );
   }
	public int hashCode() {
		// Starts at 17 and folds in each field as 37 * result + hash, using 0 for null. All four
		// null gives 17 * 37^4 = 31860737. The hash stays consistent with equals because it uses
		// the same fields.
		int result = 17;
		result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
		result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
		result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
		result = 37 * result + ( getToolId() == null ? 0 : this.getToolId().hashCode() );
		return result;
	}

	public String getToolId() {
		return this.toolId;
	}

	public void setToolId(String toolId) {
		this.toolId = toolId;
	}

}

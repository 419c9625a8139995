/*
 * Compound key of four values, an order id, an operation key, a step key and an object column id,
 * stored as mutable fields with plain accessors. equals and hashCode both read all four through
 * the getters, so two instances with matching values are interchangeable as map keys or set
 * members.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperMmObjectsId implements Serializable
{

	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String objectDatColId;

	public OperMmObjectsId()
	{
	}

	public OperMmObjectsId(String orderId, BigDecimal operKey, BigDecimal stepKey, String objectDatColId)
	{
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.objectDatColId = objectDatColId;
	}

	
	public String getOrderId()
	{
		return this.orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}
	
	public BigDecimal getOperKey()
	{
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey)
	{
		this.operKey = operKey;
	}
	
	public BigDecimal getStepKey()
	{
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey)
	{
		this.stepKey = stepKey;
	}
	
	public String getObjectDatColId()
	{
		return this.objectDatColId;
	}

	public void setObjectDatColId(String objectDatColId)
	{
		this.objectDatColId = objectDatColId;
	}

	/**
	 * Each field is compared null-safely: two nulls match through ==, a single null never matches,
	 * and otherwise equals decides. Because BigDecimal.equals also compares scale, operKey 1
	 * against 1.0 makes the keys unequal. The instanceof test lets a subclass instance compare
	 * equal.
	 */
	public boolean equals(Object other)
	{
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof OperMmObjectsId)) return false;
		OperMmObjectsId castOther = (OperMmObjectsId) other;

		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId()
		        .equals(castOther.getOrderId())))
		        && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this
		                .getOperKey().equals(castOther.getOperKey())))
		        && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this
		                .getStepKey().equals(castOther.getStepKey())))
		        && ((this.getObjectDatColId() == castOther.getObjectDatColId()) || (this.getObjectDatColId() != null
		                && castOther.getObjectDatColId() != null && this.getObjectDatColId().equals(castOther.getObjectDatColId())));
	}

	/**
	 * Folds the four field hashes as result = 37 * result + h, starting at 17 and using 0 for a
	 * null field, which keeps it consistent with equals. With every field null the result is
	 * 17*37^4 = 31860737. Changing a field changes the hash, so a key must not be modified while
	 * it sits in a hash-based collection.
	 */
	public int hashCode()
	{
		int result = 17;

		result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getObjectDatColId() == null ? 0 : this.getObjectDatColId().hashCode());
		return result;
	}
}

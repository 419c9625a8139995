/*
 * Pairs orderId and configId into a serializable key that compares and hashes by both strings, so
 * it can serve as a map or set key.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * OrderConfigId entity.
 */

public class OrderConfigId implements Serializable {

	// Fields

	private String orderId;
	private String configId;

	// Constructors

	/** default constructor */
	public OrderConfigId() {
	}

	/** full constructor */
	public OrderConfigId(String orderId, String configId) {
		this.orderId = orderId;
		this.configId = configId;
	}

	// Property accessors

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getConfigId() {
		return this.configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof OrderConfigId) ) return false;
		OrderConfigId castOther = ( OrderConfigId ) other;
		// Each string matches when both are null or both are equal. The orderId check runs first,
		// and a mismatch there skips the configId check.
		return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) ) && ( (this.getConfigId()==castOther.getConfigId()) || ( this.getConfigId()!=null && castOther.getConfigId()!=null && this.getConfigId().equals(castOther.getConfigId()) ) );
   }
	public int hashCode() {
		// With orderId "A" (hash 65) and configId null, the result is (17 * 37 + 65) * 37 = 25678.
		// Both null gives 17 * 37 * 37 = 23273.
		int result = 17;
		result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
		result = 37 * result + ( getConfigId() == null ? 0 : this.getConfigId().hashCode() );
		return result;
	}

}

package com.alvotor.solumina.execution.order;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Primary key of a work order: its database order id (ORDER_ID). The order number is
 * {@link OrderID}. equals and hashCode use the id, so operation and step keys holding equal order
 * keys match.
 */
public class OrderKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String orderID;

	public OrderKey(String orderID) {
		this.orderID = orderID;
	}

	public String getOrderID() {
		return orderID;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// 31 plus the id's hash, so a null id hashes to 31. equals also treats two null ids as
		// equal.
		return prime + ((orderID == null) ? 0 : orderID.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		OrderKey other = (OrderKey) obj;
		return (orderID == null) ? other.orderID == null : orderID.equals(other.orderID);
	}

	@Override
	public String toString() {
		// Reflection prints every field, so a field added later shows up without changing this
		// method.
		return ToStringBuilder.reflectionToString(this);
	}
}

package com.alvotor.solumina.execution.order;

import java.io.Serializable;

/**
 * Business identity of a work order: its order number (ORDER_NO), as the users and the outside
 * systems know it. The database key is {@link OrderKey}. equals and hashCode use the number.
 */
public class OrderID implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String orderNumber;

	public OrderID(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	@Override
	public int hashCode() {
		// Null-safe and consistent with equals: a null number hashes to 0 and equals only another
		// OrderID with a null number.
		return (orderNumber == null) ? 0 : orderNumber.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass rather than instanceof, so an instance of a subclass never equals a plain
		// OrderID.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		OrderID other = (OrderID) obj;
		return (orderNumber == null) ? other.orderNumber == null : orderNumber.equals(other.orderNumber);
	}

	/**
	 * The order number itself: callers put it into messages (e.g. as the prefix of an error).
	 */
	@Override
	public String toString() {
		// Returns null for a null number; string concatenation then shows "null".
		return orderNumber;
	}
}

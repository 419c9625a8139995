package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * Composite key of an OrderNotification row (SFWID_ORDER_NOTIFICATION): the order id and the
 * reference id of the notification.
 */
public class OrderNotificationId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields form the key. Changing one while the id sits in a hash-based collection leaves
	 * it under its old hash.
	 */
	private String orderId;
	private String refId;

	public OrderNotificationId() {
	}

	public OrderNotificationId(String orderId, String refId) {
		this.orderId = orderId;
		this.refId = refId;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OrderNotificationId)) {
			return false;
		}
		OrderNotificationId castOther = (OrderNotificationId) other;
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null && this.getRefId().equals(castOther.getRefId())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// With both fields null the hash is 23273. refId "A" alone gives 23273 + 65 = 23338.
		int result = 17;
		result = 37 * result + (getOrderId() == null ? 0 : getOrderId().hashCode());
		result = 37 * result + (getRefId() == null ? 0 : getRefId().hashCode());
		return result;
	}
}

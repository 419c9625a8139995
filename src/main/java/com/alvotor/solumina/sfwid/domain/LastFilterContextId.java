/*
 * Composite key of three strings: context id, order id and user id. Its value-based equals and
 * hashCode make two key objects holding the same strings count as the same key.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class LastFilterContextId implements Serializable {

	private String contextId;
	private String orderId;
	private String userid;

	public LastFilterContextId() {
	}

	public LastFilterContextId(String contextId, String orderId, String userid) {
		this.contextId = contextId;
		this.orderId = orderId;
		this.userid = userid;
	}

	public String getContextId() {
		return this.contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Each field matches when both sides are null, or both are non-null and equal; a null on one
	 * side only makes the whole key unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LastFilterContextId))
			return false;
		LastFilterContextId castOther = (LastFilterContextId) other;

		return ((this.getContextId() == castOther.getContextId()) || (this
				.getContextId() != null && castOther.getContextId() != null && this
				.getContextId().equals(castOther.getContextId())))
				&& ((this.getOrderId() == castOther.getOrderId()) || (this
						.getOrderId() != null && castOther.getOrderId() != null && this
						.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getUserid() == castOther.getUserid()) || (this
						.getUserid() != null && castOther.getUserid() != null && this
						.getUserid().equals(castOther.getUserid())));
	}

	/**
	 * Combines the same three fields as equals, starting at 17 and multiplying by 37 before adding
	 * each field's hash, with null adding 0; with all three null the result is 17 * 37 * 37 * 37 =
	 * 861101. The setters change these fields, so a key changed after insertion into a hash-based
	 * collection stays filed under its old hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getContextId() == null ? 0 : this.getContextId().hashCode());
		result = 37 * result
				+ (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result
				+ (getUserid() == null ? 0 : this.getUserid().hashCode());
		return result;
	}

}

package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * Composite key of an OrderNode row (SFWID_ORDER_NODE): the order id and the node id of the
 * order flow diagram.
 */
public class OrderNodeId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields form the key. Changing one while the id sits in a hash-based collection leaves
	 * it under its old hash.
	 */
	private String orderId;
	private String nodeId;

	public OrderNodeId() {
	}

	public OrderNodeId(String orderId, String nodeId) {
		this.orderId = orderId;
		this.nodeId = nodeId;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getNodeId() {
		return this.nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OrderNodeId)) {
			return false;
		}
		OrderNodeId castOther = (OrderNodeId) other;
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getNodeId() == castOther.getNodeId()) || (this.getNodeId() != null && this.getNodeId().equals(castOther.getNodeId())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// With both fields null the hash is 23273. orderId "A" alone gives 37 * (629 + 65) =
		// 25678, so swapping the two values changes the hash.
		int result = 17;
		result = 37 * result + (getOrderId() == null ? 0 : getOrderId().hashCode());
		result = 37 * result + (getNodeId() == null ? 0 : getNodeId().hashCode());
		return result;
	}
}

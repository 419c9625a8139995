/*
 * Holds the four strings that identify one return-path row of an order and gives them value
 * equality, so ids built separately from the same order and node ids compare and hash alike. All
 * fields are mutable, so an id already placed in a hash set or map must not be changed, since its
 * hash would no longer match its bucket.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * Composite key of an OrderReturnInfo row (SFWID_ORDER_RETURN_INFO): the order id, the returning
 * node, the node returned to and the node of the path between them.
 */
public class OrderReturnInfoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderId;
	private String returnNodeId;
	private String returnToNodeId;
	private String pathNodeId;

	public OrderReturnInfoId() {
	}

	public OrderReturnInfoId(String orderId, String returnNodeId, String returnToNodeId, String pathNodeId) {
		this.orderId = orderId;
		this.returnNodeId = returnNodeId;
		this.returnToNodeId = returnToNodeId;
		this.pathNodeId = pathNodeId;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getReturnNodeId() {
		return this.returnNodeId;
	}

	public void setReturnNodeId(String returnNodeId) {
		this.returnNodeId = returnNodeId;
	}

	public String getReturnToNodeId() {
		return this.returnToNodeId;
	}

	public void setReturnToNodeId(String returnToNodeId) {
		this.returnToNodeId = returnToNodeId;
	}

	public String getPathNodeId() {
		return this.pathNodeId;
	}

	public void setPathNodeId(String pathNodeId) {
		this.pathNodeId = pathNodeId;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also makes a null argument return false without a
		// NullPointerException.
		if (!(other instanceof OrderReturnInfoId)) {
			return false;
		}
		OrderReturnInfoId castOther = (OrderReturnInfoId) other;
		// Fields are compared in declaration order and evaluation stops at the first mismatch. A
		// field that is null on both sides counts as a match.
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getReturnNodeId() == castOther.getReturnNodeId()) || (this.getReturnNodeId() != null && this.getReturnNodeId().equals(castOther.getReturnNodeId())))
				&& ((this.getReturnToNodeId() == castOther.getReturnToNodeId()) || (this.getReturnToNodeId() != null && this.getReturnToNodeId().equals(castOther.getReturnToNodeId())))
				&& ((this.getPathNodeId() == castOther.getPathNodeId()) || (this.getPathNodeId() != null && this.getPathNodeId().equals(castOther.getPathNodeId())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// With all four fields null this gives 17 × 37^4 = 31,860,737. Swapping returnNodeId and
		// returnToNodeId normally changes the hash, because each position is weighted by a
		// different power of 37.
		int result = 17;
		result = 37 * result + (getOrderId() == null ? 0 : getOrderId().hashCode());
		result = 37 * result + (getReturnNodeId() == null ? 0 : getReturnNodeId().hashCode());
		result = 37 * result + (getReturnToNodeId() == null ? 0 : getReturnToNodeId().hashCode());
		result = 37 * result + (getPathNodeId() == null ? 0 : getPathNodeId().hashCode());
		return result;
	}
}

/*
 * Four-string key of order, node, lot and serial ids with value equality. It uses the same
 * null-tolerant equals and 17/37 hashCode scheme as SerialHoldsId, but in its own field order. The
 * instanceof check means an instance of this class is never equal to a SerialHoldsId, even when
 * their strings match.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SerialNodeId implements Serializable {

	private String orderId;

	private String nodeId;

	private String lotId;

	private String serialId;

	public SerialNodeId() {
	}

	/**
	 * All four parameters are Strings, with nodeId second. Swapping it with lotId still compiles
	 * and yields a different key.
	 */
	public SerialNodeId(String orderId, String nodeId, String lotId, String serialId) {
		this.orderId = orderId;
		this.nodeId = nodeId;
		this.lotId = lotId;
		this.serialId = serialId;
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

	public String getLotId() {
		return this.lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return this.serialId;
	}

	/**
	 * Changing any of the four fields after the key has gone into a hash collection leaves the
	 * entry filed under the old hash.
	 */
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SerialNodeId))
			return false;
		SerialNodeId castOther = (SerialNodeId) other;

		// Compares field by field and is null-safe. The same reference, including both null,
		// matches; otherwise both values must be non-null and String.equals must hold.
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null
				&& castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getNodeId() == castOther.getNodeId())
						|| (this.getNodeId() != null && castOther.getNodeId() != null
								&& this.getNodeId().equals(castOther.getNodeId())))
				&& ((this.getLotId() == castOther.getLotId())
						|| (this.getLotId() != null && castOther.getLotId() != null
								&& this.getLotId().equals(castOther.getLotId())))
				&& ((this.getSerialId() == castOther.getSerialId())
						|| (this.getSerialId() != null && castOther.getSerialId() != null
								&& this.getSerialId().equals(castOther.getSerialId())));
	}

	/**
	 * Fields fold in the order order, node, lot, serial; reordering these lines changes every hash
	 * but not equality. Example: with orderId "A" (hash 65) and the rest null, the value runs
	 * 37*17+65 = 694, then 25678, 950086, and ends at 35153182.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result + (getNodeId() == null ? 0 : this.getNodeId().hashCode());
		result = 37 * result + (getLotId() == null ? 0 : this.getLotId().hashCode());
		result = 37 * result + (getSerialId() == null ? 0 : this.getSerialId().hashCode());
		return result;
	}

}

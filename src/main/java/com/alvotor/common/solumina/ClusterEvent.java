package com.alvotor.common.solumina;

import java.io.Serializable;

/**
 * An event sent between the members of a Solumina cluster through {@link ISoluminaCluster}: a
 * type, which tells the listeners what it is about (3 is a query cache invalidation), and the data
 * that goes with it. Both travel to the other members, so the data must be serializable.
 */
public class ClusterEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int type;

	/**
	 * Serializable marks only this object; everything the data refers to must serialize too.
	 */
	private final Serializable data;

	/**
	 * Creates an event of the given type carrying the data.
	 * 
	 * @throws IllegalArgumentException if the data is not serializable
	 */
	public ClusterEvent(int type, Object data) {
		// Null data is allowed. Checking here gives a clear message instead of a
		// ClassCastException from the cast below.
		if (data != null && !(data instanceof Serializable)) {
			throw new IllegalArgumentException("Cluster event data must be serializable: " + data.getClass().getName());
		}
		this.type = type;
		this.data = (Serializable) data;
	}

	public int getType() {
		return type;
	}

	/**
	 * Returned as Object. Listeners cast it according to the type.
	 */
	public Object getData() {
		return data;
	}

	@Override
	public String toString() {
		return "ClusterEvent[type=" + type + ", data=" + data + "]";
	}
}

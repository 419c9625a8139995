/*
 * Composite key made of a from queue type and a to queue type. Equality is by value over both
 * strings, so two instances with the same pair are equal and hash alike.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * CommQueuesId entity.
 */

public class CommQueuesId implements Serializable {

	// Fields    

	private String fromQueueType;
	private String toQueueType;

	// Constructors

	/** default constructor */
	public CommQueuesId() {
	}

	/** full constructor */
	public CommQueuesId(String fromQueueType, String toQueueType) {
		this.fromQueueType = fromQueueType;
		this.toQueueType = toQueueType;
	}

	// Property accessors

	public String getFromQueueType() {
		return this.fromQueueType;
	}

	/**
	 * Both fields can change after construction and the hash follows them, so changing one while
	 * the key is in a HashSet or HashMap leaves it stored under its old hash.
	 */
	public void setFromQueueType(String fromQueueType) {
		this.fromQueueType = fromQueueType;
	}

	public String getToQueueType() {
		return this.toQueueType;
	}

	public void setToQueueType(String toQueueType) {
		this.toQueueType = toQueueType;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CommQueuesId))
			return false;
		CommQueuesId castOther = (CommQueuesId) other;

		// Each field matches when both sides are null, or when both are non-null and equal as
		// strings, so (A, null) equals (A, null) but not (A, B).
		return ((this.getFromQueueType() == castOther.getFromQueueType()) || (this
				.getFromQueueType() != null
				&& castOther.getFromQueueType() != null && this
				.getFromQueueType().equals(castOther.getFromQueueType())))
				&& ((this.getToQueueType() == castOther.getToQueueType()) || (this
						.getToQueueType() != null
						&& castOther.getToQueueType() != null && this
						.getToQueueType().equals(castOther.getToQueueType())));
	}

	public int hashCode() {
		// Starts at 17 and folds in each field as 37 * result + the field's hash, with null
		// counting as 0, so with both fields null the result is 37 * 17 = 629 and then 37 * 629 =
		// 23273.
		int result = 17;

		result = 37
				* result
				+ (getFromQueueType() == null ? 0 : this.getFromQueueType()
						.hashCode());
		result = 37 * result
				+ (getToQueueType() == null ? 0 : this.getToQueueType()
						.hashCode());
		return result;
	}

}

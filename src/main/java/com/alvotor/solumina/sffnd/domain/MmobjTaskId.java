/*
 * Combines taskId and objectId into one value whose equals and hashCode both read the two fields,
 * so it can serve as a hash key. The setters can change either field, so mutating an instance
 * after placing it in a HashSet or HashMap leaves it in the wrong bucket.
 */
package com.alvotor.solumina.sffnd.domain;

public class MmobjTaskId implements java.io.Serializable {

	private String taskId;
	private String objectId;

	public MmobjTaskId() {
	}

	public MmobjTaskId(String taskId, String objectId) {
		this.taskId = taskId;
		this.objectId = objectId;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * Fields match when both are null, or both are non-null and String.equals agrees; instanceof
	 * also accepts subclasses, and a null taskId never equals a non-null one.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MmobjTaskId))
			return false;
		MmobjTaskId castOther = (MmobjTaskId) other;

		return ((this.getTaskId() == castOther.getTaskId()) || (this
				.getTaskId() != null
				&& castOther.getTaskId() != null && this.getTaskId().equals(
				castOther.getTaskId())))
				&& ((this.getObjectId() == castOther.getObjectId()) || (this
						.getObjectId() != null
						&& castOther.getObjectId() != null && this
						.getObjectId().equals(castOther.getObjectId())));
	}

	/**
	 * Mixes the fields with the 17 and 37 multiplier scheme, using 0 for null; with both null the
	 * result is 37*(37*17+0)+0 = 23273, consistent with equals treating two all-null ids as equal.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getTaskId() == null ? 0 : this.getTaskId().hashCode());
		result = 37 * result
				+ (getObjectId() == null ? 0 : this.getObjectId().hashCode());
		return result;
	}

}

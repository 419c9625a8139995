package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Composite key of a work flow transition (SFFND_WORK_FLOW): the task type, queue type and
 * status moved from, and the ones moved to.
 */
public class WorkFlowId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** task type moved from */
	private String fromTaskType;

	/** queue type moved from */
	private String fromQueueType;

	/** status moved from */
	private String fromStatus;

	/** task type moved to */
	private String toTaskType;

	/** queue type moved to */
	private String toQueueType;

	/** status moved to */
	private String toStatus;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public WorkFlowId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param fromTaskType task type moved from
	 * @param fromQueueType queue type moved from
	 * @param fromStatus status moved from
	 * @param toTaskType task type moved to
	 * @param toQueueType queue type moved to
	 * @param toStatus status moved to
	 */
	public WorkFlowId(String fromTaskType, String fromQueueType, String fromStatus, String toTaskType, String toQueueType, String toStatus) {
		// Arguments run from-side first, then to-side, each as task type, queue type, status. All
		// six are Strings, so a swapped pair still compiles and silently builds another key.
		this.fromTaskType = fromTaskType;
		this.fromQueueType = fromQueueType;
		this.fromStatus = fromStatus;
		this.toTaskType = toTaskType;
		this.toQueueType = toQueueType;
		this.toStatus = toStatus;
	}

	public String getFromTaskType() {
		return this.fromTaskType;
	}

	/**
	 * Do not change any part while this key is held in a hashed collection, because its hash
	 * changes with it.
	 */
	public void setFromTaskType(String fromTaskType) {
		this.fromTaskType = fromTaskType;
	}

	public String getFromQueueType() {
		return this.fromQueueType;
	}

	public void setFromQueueType(String fromQueueType) {
		this.fromQueueType = fromQueueType;
	}

	public String getFromStatus() {
		return this.fromStatus;
	}

	public void setFromStatus(String fromStatus) {
		this.fromStatus = fromStatus;
	}

	public String getToTaskType() {
		return this.toTaskType;
	}

	public void setToTaskType(String toTaskType) {
		this.toTaskType = toTaskType;
	}

	public String getToQueueType() {
		return this.toQueueType;
	}

	public void setToQueueType(String toQueueType) {
		this.toQueueType = toQueueType;
	}

	public String getToStatus() {
		return this.toStatus;
	}

	public void setToStatus(String toStatus) {
		this.toStatus = toStatus;
	}

	/**
	 * Each part matches when both are null or both are equal; a null part never matches a
	 * non-null one.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// A subclass instance passes this check and is then compared by its six parts alone.
		if (!(other instanceof WorkFlowId)) {
			return false;
		}
		WorkFlowId castOther = (WorkFlowId) other;
		// All six parts must match. A transition and its reverse, with from and to swapped, are
		// different keys.
		return ((this.getFromTaskType() == castOther.getFromTaskType()) || (this.getFromTaskType() != null
					&& castOther.getFromTaskType() != null && this.getFromTaskType().equals(castOther.getFromTaskType())))
				&& ((this.getFromQueueType() == castOther.getFromQueueType()) || (this.getFromQueueType() != null
					&& castOther.getFromQueueType() != null && this.getFromQueueType().equals(castOther.getFromQueueType())))
				&& ((this.getFromStatus() == castOther.getFromStatus()) || (this.getFromStatus() != null
					&& castOther.getFromStatus() != null && this.getFromStatus().equals(castOther.getFromStatus())))
				&& ((this.getToTaskType() == castOther.getToTaskType()) || (this.getToTaskType() != null
					&& castOther.getToTaskType() != null && this.getToTaskType().equals(castOther.getToTaskType())))
				&& ((this.getToQueueType() == castOther.getToQueueType()) || (this.getToQueueType() != null
					&& castOther.getToQueueType() != null && this.getToQueueType().equals(castOther.getToQueueType())))
				&& ((this.getToStatus() == castOther.getToStatus()) || (this.getToStatus() != null
					&& castOther.getToStatus() != null && this.getToStatus().equals(castOther.getToStatus())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// Six null parts give 17*37^6 = 43617348953, which wraps in int arithmetic to 667675993.
		// The overflow only wraps and never throws.
		int result = 17;
		result = 37 * result + (getFromTaskType() == null ? 0 : this.getFromTaskType().hashCode());
		result = 37 * result + (getFromQueueType() == null ? 0 : this.getFromQueueType().hashCode());
		result = 37 * result + (getFromStatus() == null ? 0 : this.getFromStatus().hashCode());
		result = 37 * result + (getToTaskType() == null ? 0 : this.getToTaskType().hashCode());
		result = 37 * result + (getToQueueType() == null ? 0 : this.getToQueueType().hashCode());
		result = 37 * result + (getToStatus() == null ? 0 : this.getToStatus().hashCode());
		return result;
	}

}

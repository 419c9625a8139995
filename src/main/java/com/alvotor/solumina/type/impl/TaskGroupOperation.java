/*
 * Holds one record of three Number values and one String, set through the constructor or setters
 * without any checks. clone returns a shallow copy whose fields point at the same objects as the
 * original's.
 */
package com.alvotor.solumina.type.impl;

public class TaskGroupOperation implements Cloneable{
	
	private Number subjectNumber = null;
	private Number subjectRev = null;
	private Number operationKey = null;
	private String alterationId = null;
	
	public TaskGroupOperation(Number subjectNumber, Number subjectRev,
			Number operationKey, String alterationId) {
		super();
		this.subjectNumber = subjectNumber;
		this.subjectRev = subjectRev;
		this.operationKey = operationKey;
		this.alterationId = alterationId;
	}
	
	/**
	 * Object.clone cannot fail here because the class implements Cloneable; the catch only
	 * converts the checked exception into an InternalError.
	 */
	public Object clone() {
		try {
			TaskGroupOperation taskGroupOperatoinClone = (TaskGroupOperation) super.clone();
			return taskGroupOperatoinClone;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public Number getSubjectNumber() {
		return subjectNumber;
	}

	public void setSubjectNumber(Number subjectNumber) {
		this.subjectNumber = subjectNumber;
	}

	public Number getSubjectRev() {
		return subjectRev;
	}

	public void setSubjectRev(Number subjectRev) {
		this.subjectRev = subjectRev;
	}

	public Number getOperationKey() {
		return operationKey;
	}

	public void setOperationKey(Number operationKey) {
		this.operationKey = operationKey;
	}

	public String getAlterationId() {
		return alterationId;
	}

	public void setAlterationId(String alterationId) {
		this.alterationId = alterationId;
	}

}

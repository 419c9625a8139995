/*
 * Composite key of a process type and a cause type, compared by value so that records sharing both
 * strings count as one key.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CauseTypeDefId implements Serializable {

	private String processType;
	private String causeType;

	public CauseTypeDefId() {
	}

	/**
	 * Either argument may be null; equals and hashCode both treat null as a value.
	 */
	public CauseTypeDefId(String processType, String causeType) {
		this.processType = processType;
		this.causeType = causeType;
	}

	public String getProcessType() {
		return this.processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getCauseType() {
		return this.causeType;
	}

	public void setCauseType(String causeType) {
		this.causeType = causeType;
	}

	/**
	 * Matches when each field is equal or both are null; instanceof also accepts subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof CauseTypeDefId)) {
			return false;
		}
		CauseTypeDefId castOther = (CauseTypeDefId) other;

		return ((this.getProcessType() == castOther.getProcessType()) || (this
				.getProcessType() != null
				&& castOther.getProcessType() != null && this.getProcessType()
				.equals(castOther.getProcessType())))
				&& ((this.getCauseType() == castOther.getCauseType()) || (this
						.getCauseType() != null
						&& castOther.getCauseType() != null && this
						.getCauseType().equals(castOther.getCauseType())));
	}

	/**
	 * Mixes both fields as 37*(37*17+p)+c, with a null field counting 0. Two null fields give
	 * 37*629 = 23273, which agrees with equals.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getProcessType() == null ? 0 : this.getProcessType()
						.hashCode());
		result = 37
				* result
				+ (getCauseType() == null ? 0 : this.getCauseType().hashCode());
		return result;
	}

}

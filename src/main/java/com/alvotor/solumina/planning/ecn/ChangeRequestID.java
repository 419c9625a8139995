/*
 * Identifies a change request by its change number alone: equals and hashCode both use only that
 * field, so ids with equal numbers match as map or set keys.
 */
package com.alvotor.solumina.planning.ecn;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Business identity of a change request (engineering change notice): its change number only.
 */
public class ChangeRequestID implements Serializable {

	private static final long serialVersionUID = 1L;

	private String changeNumber;

	public ChangeRequestID(String changeNumber) {
		this.changeNumber = changeNumber;
	}

	public String getChangeNumber() {
		return changeNumber;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null change number gives 31 * 1 + 0 = 31.
		result = prime * result + ((changeNumber == null) ? 0 : changeNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so an instance of a subclass never equals a ChangeRequestID.
		if (getClass() != obj.getClass())
			return false;
		ChangeRequestID other = (ChangeRequestID) obj;
		// Two null change numbers count as equal.
		if (changeNumber == null) {
			if (other.changeNumber != null)
				return false;
		} else if (!changeNumber.equals(other.changeNumber))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}

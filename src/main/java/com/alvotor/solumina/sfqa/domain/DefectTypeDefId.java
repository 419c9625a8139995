/*
 * Two-String composite key whose equals and hashCode compare processType and defectType by value,
 * so equal keys behave alike as map keys and set members.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class DefectTypeDefId implements Serializable {

	private String processType;
	private String defectType;

	public DefectTypeDefId() {
	}

	public DefectTypeDefId(String processType, String defectType) {
		this.processType = processType;
		this.defectType = defectType;
	}

	public String getProcessType() {
		return this.processType;
	}

	/**
	 * Changing a part after the key is stored in a hash-based collection changes its hashCode, so
	 * that collection can no longer find it.
	 */
	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getDefectType() {
		return this.defectType;
	}

	public void setDefectType(String defectType) {
		this.defectType = defectType;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DefectTypeDefId))
			return false;
		DefectTypeDefId castOther = (DefectTypeDefId) other;

		// Parts match when both are null or String.equals agrees; one null part never matches.
		return ((this.getProcessType() == castOther.getProcessType())
				|| (this.getProcessType() != null && castOther.getProcessType() != null && this.getProcessType()
						.equals(castOther.getProcessType())))
				&& ((this.getDefectType() == castOther.getDefectType()) || (this.getDefectType() != null
						&& castOther.getDefectType() != null && this.getDefectType().equals(castOther.getDefectType())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// With both parts null the result is 37 * (37 * 17) = 23273; int overflow just wraps.
		result = 37 * result + (getProcessType() == null ? 0 : this.getProcessType().hashCode());
		result = 37 * result + (getDefectType() == null ? 0 : this.getDefectType().hashCode());
		return result;
	}

}

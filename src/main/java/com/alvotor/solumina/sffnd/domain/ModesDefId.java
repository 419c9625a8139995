/*
 * Composite key made of a document type and an edit mode. It uses value-based equals and a
 * matching hashCode, so it can serve as a map key or identifier.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class ModesDefId implements Serializable {

	private String docType;
	private String editMode;

	public ModesDefId() {
	}

	public ModesDefId(String docType, String editMode) {
		this.docType = docType;
		this.editMode = editMode;
	}

	public String getDocType() {
		return this.docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getEditMode() {
		return this.editMode;
	}

	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// instanceof also accepts subclasses and rejects null, so the null check above is only an
		// early exit.
		if (!(other instanceof ModesDefId)) {
			return false;
		}
		ModesDefId castOther = (ModesDefId) other;

		// Each part matches when both are null or both are non-null and equal. For example, ("A",
		// null) equals ("A", null) but not ("A", "X").
		return ((this.getDocType() == castOther.getDocType()) || (this.getDocType() != null && castOther.getDocType() != null && this.getDocType().equals(castOther.getDocType())))
				&& ((this.getEditMode() == castOther.getEditMode()) || (this.getEditMode() != null && castOther.getEditMode() != null && this.getEditMode().equals(castOther.getEditMode())));
	}

	@Override
	public int hashCode() {
		// Null parts add 0, which keeps the hash consistent with equals. For example, (null, null)
		// gives 37*17 = 629, then 37*629 = 23273.
		int result = 17;

		result = 37 * result + (getDocType() == null ? 0 : this.getDocType().hashCode());
		result = 37 * result + (getEditMode() == null ? 0 : this.getEditMode().hashCode());
		return result;
	}

}

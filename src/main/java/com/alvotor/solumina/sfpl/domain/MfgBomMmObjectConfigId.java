/*
 * Identifies one configuration row of a BOM object by three strings: the BOM id, the object id and
 * the configuration id. The full constructor or the setters fill the parts, and equals and
 * hashCode read them only through the getters, so two instances holding the same three values act
 * as one key in maps and sets.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * Composite key of a BOM object's configuration: the BOM id, the object id and the
 * configuration id.
 */
public class MfgBomMmObjectConfigId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String bomId;

	private String objectId;

	private String configId;

	// Constructors

	/** default constructor */
	public MfgBomMmObjectConfigId() {
	}

	/** full constructor */
	public MfgBomMmObjectConfigId(String bomId, String objectId, String configId) {
		this.bomId = bomId;
		this.objectId = objectId;
		this.configId = configId;
	}

	// Property accessors

	public String getBomId() {
		return this.bomId;
	}

	/**
	 * Each setter changes a part that hashCode uses, so a key must not be changed while it is
	 * stored in a HashSet or HashMap, or lookups will search the wrong bucket and miss it.
	 */
	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getConfigId() {
		return this.configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	/**
	 * Two keys are equal when every part matches, where two nulls count as a match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MfgBomMmObjectConfigId))
			return false;
		MfgBomMmObjectConfigId castOther = (MfgBomMmObjectConfigId) other;

		return ((this.getBomId() == castOther.getBomId()) || (this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(castOther.getBomId())))
				&& ((this.getObjectId() == castOther.getObjectId()) || (this.getObjectId() != null && castOther.getObjectId() != null && this.getObjectId().equals(castOther.getObjectId())))
				&& ((this.getConfigId() == castOther.getConfigId()) || (this.getConfigId() != null && castOther.getConfigId() != null && this.getConfigId().equals(castOther.getConfigId())));
	}

	/**
	 * Folds the parts in the order bomId, objectId, configId: each step multiplies by 37 and adds
	 * the part's hash, or 0 for null. With all three null the result is 17*37*37*37 = 861101, and
	 * int overflow wraps silently.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
		result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
		result = 37 * result + (getConfigId() == null ? 0 : this.getConfigId().hashCode());
		return result;
	}

}

/*
 * Identifies one configuration row of a BOM tool line by the BOM id, the tool line id and the
 * configuration id. Parts come from the full constructor or the setters. Both equals and hashCode
 * read every part through the getters, so equal values always give equal hashes and the key works
 * in hash-based collections.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * Composite key of a tool line's configuration: the BOM id, the tool line id and the
 * configuration id.
 */
public class MfgBomToolConfigId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String bomId;

	private String bomCompToolId;

	private String configId;

	// Constructors

	/** default constructor */
	public MfgBomToolConfigId() {
	}

	/** full constructor */
	public MfgBomToolConfigId(String bomId, String bomCompToolId, String configId) {
		this.bomId = bomId;
		this.bomCompToolId = bomCompToolId;
		this.configId = configId;
	}

	// Property accessors

	public String getBomId() {
		return this.bomId;
	}

	/**
	 * These setters may run on a fresh key, but not on one already filed in a hash-based set or
	 * map, because its hash would no longer match the bucket it sits in.
	 */
	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public String getBomCompToolId() {
		return this.bomCompToolId;
	}

	public void setBomCompToolId(String bomCompToolId) {
		this.bomCompToolId = bomCompToolId;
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
		if (!(other instanceof MfgBomToolConfigId))
			return false;
		MfgBomToolConfigId castOther = (MfgBomToolConfigId) other;

		// The parts are compared in the order bomId, bomCompToolId, configId, and the && chain
		// stops at the first part that differs.
		return ((this.getBomId() == castOther.getBomId()) || (this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(castOther.getBomId())))
				&& ((this.getBomCompToolId() == castOther.getBomCompToolId()) || (this.getBomCompToolId() != null && castOther.getBomCompToolId() != null && this.getBomCompToolId().equals(castOther.getBomCompToolId())))
				&& ((this.getConfigId() == castOther.getConfigId()) || (this.getConfigId() != null && castOther.getConfigId() != null && this.getConfigId().equals(castOther.getConfigId())));
	}

	/**
	 * Starts at 17 and, for each part in turn, multiplies by 37 and adds that part's hash, using 0
	 * for null. Three null parts give 861101. Because the order is fixed, swapping the bomId and
	 * configId values usually changes the hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
		result = 37 * result + (getBomCompToolId() == null ? 0 : this.getBomCompToolId().hashCode());
		result = 37 * result + (getConfigId() == null ? 0 : this.getConfigId().hashCode());
		return result;
	}

}

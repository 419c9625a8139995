package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a group revision control row (SFFND_GROUP_REV_CONTROL): the group id
 * and its last group revision.
 */
public class GroupRevControlId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** group ID */
	private String groupId;

	/** last group revision */
	private BigDecimal lastGroupRev;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public GroupRevControlId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param groupId group ID
	 * @param lastGroupRev last group revision
	 */
	public GroupRevControlId(String groupId, BigDecimal lastGroupRev) {
		// Both arguments are stored as given; null parts are allowed and compare equal only to
		// null.
		this.groupId = groupId;
		this.lastGroupRev = lastGroupRev;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public BigDecimal getLastGroupRev() {
		return this.lastGroupRev;
	}

	public void setLastGroupRev(BigDecimal lastGroupRev) {
		this.lastGroupRev = lastGroupRev;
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
		// instanceof lets a subclass instance compare equal to this key.
		if (!(other instanceof GroupRevControlId)) {
			return false;
		}
		GroupRevControlId castOther = (GroupRevControlId) other;
		// BigDecimal.equals counts scale, so a lastGroupRev of 2 and one of 2.0 are different
		// keys.
		return ((this.getGroupId() == castOther.getGroupId()) || (this.getGroupId() != null
					&& castOther.getGroupId() != null && this.getGroupId().equals(castOther.getGroupId())))
				&& ((this.getLastGroupRev() == castOther.getLastGroupRev()) || (this.getLastGroupRev() != null
					&& castOther.getLastGroupRev() != null && this.getLastGroupRev().equals(castOther.getLastGroupRev())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// The seed 17 and multiplier 37 must stay in step with equals. For example, with both
		// parts null: 17, then 37*17 = 629, then 37*629 = 23273.
		int result = 17;
		result = 37 * result + (getGroupId() == null ? 0 : this.getGroupId().hashCode());
		result = 37 * result + (getLastGroupRev() == null ? 0 : this.getLastGroupRev().hashCode());
		return result;
	}

}

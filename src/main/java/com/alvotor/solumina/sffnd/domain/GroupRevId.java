package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a group revision (SFFND_GROUP_REV): the group id and the revision.
 */
public class GroupRevId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** group ID */
	private String groupId;

	/** group revision */
	private BigDecimal groupRev;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public GroupRevId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param groupId group ID
	 * @param groupRev group revision
	 */
	public GroupRevId(String groupId, BigDecimal groupRev) {
		// Both arguments are stored as given; nothing rejects a null part.
		this.groupId = groupId;
		this.groupRev = groupRev;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public BigDecimal getGroupRev() {
		return this.groupRev;
	}

	public void setGroupRev(BigDecimal groupRev) {
		this.groupRev = groupRev;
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
		if (!(other instanceof GroupRevId)) {
			return false;
		}
		GroupRevId castOther = (GroupRevId) other;
		// BigDecimal.equals counts scale, so a groupRev of 3 and one of 3.00 are different keys.
		return ((this.getGroupId() == castOther.getGroupId()) || (this.getGroupId() != null
					&& castOther.getGroupId() != null && this.getGroupId().equals(castOther.getGroupId())))
				&& ((this.getGroupRev() == castOther.getGroupRev()) || (this.getGroupRev() != null
					&& castOther.getGroupRev() != null && this.getGroupRev().equals(castOther.getGroupRev())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// With both parts null, the result is 17, then 629, then 23273. A change to the parts in
		// equals must be made here too.
		int result = 17;
		result = 37 * result + (getGroupId() == null ? 0 : this.getGroupId().hashCode());
		result = 37 * result + (getGroupRev() == null ? 0 : this.getGroupRev().hashCode());
		return result;
	}

}

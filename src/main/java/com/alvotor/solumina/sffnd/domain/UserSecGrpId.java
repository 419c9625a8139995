package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Composite key of a user security group link: the user id and the security group.
 */
public class UserSecGrpId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** user ID */
	private String userid;

	/** security group */
	private String securityGroup;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public UserSecGrpId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param userid user ID
	 * @param securityGroup security group
	 */
	public UserSecGrpId(String userid, String securityGroup) {
		this.userid = userid;
		this.securityGroup = securityGroup;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getSecurityGroup() {
		return this.securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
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
		// A subclass instance passes this check and is then compared by its two parts alone.
		if (!(other instanceof UserSecGrpId)) {
			return false;
		}
		UserSecGrpId castOther = (UserSecGrpId) other;
		// The == test only short-cuts the same reference or two nulls; equal but distinct strings
		// fall through to equals().
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null
					&& castOther.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this.getSecurityGroup() != null
					&& castOther.getSecurityGroup() != null && this.getSecurityGroup().equals(castOther.getSecurityGroup())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// With both parts null this gives 17*37 = 629, then 629*37 = 23273. Changing a part while
		// the key sits in a hashed collection strands it under its old hash.
		int result = 17;
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getSecurityGroup() == null ? 0 : this.getSecurityGroup().hashCode());
		return result;
	}

}

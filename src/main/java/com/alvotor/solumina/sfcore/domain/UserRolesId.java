/*
 * A two-part key value, with a userid and a role. equals and hashCode share the same parts and
 * order, which keeps them consistent for use as a map or set key. Either part may be null, and a
 * null part matches only another null.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * Key of a user's role assignment (SFCORE_USER_ROLES): the user and the role.
 */
public class UserRolesId implements Serializable {

	private String userid;
	private String role;

	public UserRolesId() {
	}

	/**
	 * Takes the parts in the order the hash combines them: userid first, then role.
	 */
	public UserRolesId(String userid, String role) {
		this.userid = userid;
		this.role = role;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRole() {
		return this.role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * Equal when every part is equal, null matching only null.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UserRolesId)) {
			return false;
		}
		UserRolesId castOther = (UserRolesId) other;
		// The instanceof test rejects null and other types. Each part matches on identical
		// references or a non-null equals.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getRole() == castOther.getRole()) || (this.getRole() != null && this.getRole().equals(castOther.getRole())));
	}

	public int hashCode() {
		int result = 17;
		// With both parts null the result is 17*37*37 = 23273, the same as any other all-null key
		// of this shape.
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getRole() == null ? 0 : this.getRole().hashCode());
		return result;
	}
}

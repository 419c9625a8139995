package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Composite key of a license assigned to a user (SFFND_LICENSE_USERS): the license name
 * and the user id.
 */
public class LicenseUsersId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** license name */
	private String licenseName;

	/** user ID */
	private String userid;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public LicenseUsersId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param licenseName license name
	 * @param userid user ID
	 */
	public LicenseUsersId(String licenseName, String userid) {
		this.licenseName = licenseName;
		this.userid = userid;
	}

	public String getLicenseName() {
		return this.licenseName;
	}

	public void setLicenseName(String licenseName) {
		this.licenseName = licenseName;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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
		if (!(other instanceof LicenseUsersId)) {
			return false;
		}
		LicenseUsersId castOther = (LicenseUsersId) other;
		// The == test only short-cuts the same reference or two nulls; equal but distinct strings
		// fall through to equals().
		return ((this.getLicenseName() == castOther.getLicenseName()) || (this.getLicenseName() != null
					&& castOther.getLicenseName() != null && this.getLicenseName().equals(castOther.getLicenseName())))
				&& ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null
					&& castOther.getUserid() != null && this.getUserid().equals(castOther.getUserid())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// With both parts null this gives 17*37 = 629, then 629*37 = 23273. Changing a part while
		// the key sits in a hashed collection strands it under its old hash.
		int result = 17;
		result = 37 * result + (getLicenseName() == null ? 0 : this.getLicenseName().hashCode());
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		return result;
	}

}

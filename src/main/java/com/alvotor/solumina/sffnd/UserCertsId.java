package com.alvotor.solumina.sffnd;

import java.io.Serializable;

/**
 * Composite key of a user certification: the user id and the certification.
 */
public class UserCertsId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** user ID */
	private String userid;

	/** certification */
	private String cert;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public UserCertsId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param userid user ID
	 * @param cert certification
	 */
	public UserCertsId(String userid, String cert) {
		// Parts are stored as given, null included.
		this.userid = userid;
		this.cert = cert;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getCert() {
		return this.cert;
	}

	/**
	 * The key is mutable; change no part while it is held in a hash set or map.
	 */
	public void setCert(String cert) {
		this.cert = cert;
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
		if (!(other instanceof UserCertsId)) {
			return false;
		}
		UserCertsId castOther = (UserCertsId) other;
		// A null on this side is settled by ==, and a null on the other side stops the test before
		// equals is called.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null
					&& castOther.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getCert() == castOther.getCert()) || (this.getCert() != null
					&& castOther.getCert() != null && this.getCert().equals(castOther.getCert())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// With both parts null the result is 17 * 37 * 37 = 23273; larger values wrap around in
		// int arithmetic.
		int result = 17;
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getCert() == null ? 0 : this.getCert().hashCode());
		return result;
	}

}

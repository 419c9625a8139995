/*
 * A two-part key value, with a userid and a priv. Equality and hashing both use the two parts in
 * the same order, so equal keys collide as hashed collections require. Either part may be null,
 * and a null part matches only a null part.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * Key of a privilege granted directly to a user (SFCORE_USER_PRIVS): the user and the privilege.
 */
public class UserPrivsId implements Serializable {

	private String userid;
	private String priv;

	public UserPrivsId() {
	}

	public UserPrivsId(String userid, String priv) {
		this.userid = userid;
		this.priv = priv;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPriv() {
		return this.priv;
	}

	public void setPriv(String priv) {
		this.priv = priv;
	}

	/**
	 * Equal when every part is equal, null matching only null.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UserPrivsId)) {
			return false;
		}
		UserPrivsId castOther = (UserPrivsId) other;
		// Null and non-UserPrivsId arguments fail the instanceof test. Parts then match on
		// identical references or a non-null equals.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getPriv() == castOther.getPriv()) || (this.getPriv() != null && this.getPriv().equals(castOther.getPriv())));
	}

	public int hashCode() {
		int result = 17;
		// Swapping the parts changes the hash: ("a","b") gives 726*37+98 = 26960, while ("b","a")
		// gives 727*37+97 = 26996.
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getPriv() == null ? 0 : this.getPriv().hashCode());
		return result;
	}
}

package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * Composite key of a UserGroupJobLastPos row: the user and the group job whose last text
 * position is kept.
 */
public class UserGroupJobLastPosId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields form the key. Changing one while the id sits in a hash-based collection leaves
	 * it under its old hash.
	 */
	private String userid;
	private String groupJobNo;

	public UserGroupJobLastPosId() {
	}

	public UserGroupJobLastPosId(String userid, String groupJobNo) {
		this.userid = userid;
		this.groupJobNo = groupJobNo;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getGroupJobNo() {
		return this.groupJobNo;
	}

	public void setGroupJobNo(String groupJobNo) {
		this.groupJobNo = groupJobNo;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UserGroupJobLastPosId)) {
			return false;
		}
		UserGroupJobLastPosId castOther = (UserGroupJobLastPosId) other;
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getGroupJobNo() == castOther.getGroupJobNo()) || (this.getGroupJobNo() != null && this.getGroupJobNo().equals(castOther.getGroupJobNo())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// With both fields null the hash is 23273. userid "A" alone gives 25678, groupJobNo "A"
		// alone gives 23338.
		int result = 17;
		result = 37 * result + (getUserid() == null ? 0 : getUserid().hashCode());
		result = 37 * result + (getGroupJobNo() == null ? 0 : getGroupJobNo().hashCode());
		return result;
	}
}

package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and the id of a user on its team.
 */
@SuppressWarnings("serial")
public class CaTeamAssignmentId implements Serializable {

	private String caId;
	private String userid;

	public CaTeamAssignmentId() {
	}

	public CaTeamAssignmentId(String caId, String userid) {
		this.caId = caId;
		this.userid = userid;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CaTeamAssignmentId)) {
			return false;
		}
		CaTeamAssignmentId castOther = (CaTeamAssignmentId) other;
		// Both parts must match, and a null part matches only null.
		return same(this.caId, castOther.caId)
				&& same(this.userid, castOther.userid);
	}

	@Override
	public int hashCode() {
		// Example: caId "A" (hashCode 65) and a null userid give 37 * (17 * 37 + 65) + 0 = 37 *
		// 694 = 25678.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.userid == null ? 0 : this.userid.hashCode());
		return result;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}

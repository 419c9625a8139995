package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a CA request id and the id of a user assigned to its team.
 */
@SuppressWarnings("serial")
public class CaReqAffectedTeamAsgnId implements Serializable {

	private String caRequestId;
	private String userid;

	public CaReqAffectedTeamAsgnId() {
	}

	public CaReqAffectedTeamAsgnId(String caRequestId, String userid) {
		this.caRequestId = caRequestId;
		this.userid = userid;
	}

	public String getCaRequestId() {
		return this.caRequestId;
	}

	public void setCaRequestId(String caRequestId) {
		this.caRequestId = caRequestId;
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
		if (!(other instanceof CaReqAffectedTeamAsgnId)) {
			return false;
		}
		CaReqAffectedTeamAsgnId castOther = (CaReqAffectedTeamAsgnId) other;
		// Both parts must match. A key with only caRequestId set never equals one that also has
		// userid set.
		return same(this.caRequestId, castOther.caRequestId)
				&& same(this.userid, castOther.userid);
	}

	@Override
	public int hashCode() {
		// With both parts null the result is 17 * 37 * 37 = 23273. A null part and a part whose
		// hashCode is 0 add the same amount.
		int result = 17;
		result = 37 * result + (this.caRequestId == null ? 0 : this.caRequestId.hashCode());
		result = 37 * result + (this.userid == null ? 0 : this.userid.hashCode());
		return result;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}

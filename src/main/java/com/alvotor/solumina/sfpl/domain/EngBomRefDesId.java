/*
 * Adds a fifth string, refDes, to the four part and parent-part strings, and compares and hashes
 * all five by value so it can serve as the id of EngBomRefDes. equals and hashCode read the fields
 * through the getters in declaration order, and the two methods must be changed together when a
 * field is added or removed.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class EngBomRefDesId implements Serializable {

	private String partNo;
	private String partChg;
	private String parentPartNo;
	private String parentPartChg;
	/**
	 * Takes part in equals and hashCode like the other four fields, so two ids that differ only
	 * here are distinct keys.
	 */
	private String refDes;

	public EngBomRefDesId() {
	}

	public EngBomRefDesId(String partNo, String partChg, String parentPartNo,
			String parentPartChg, String refDes) {
		this.partNo = partNo;
		this.partChg = partChg;
		this.parentPartNo = parentPartNo;
		this.parentPartChg = parentPartChg;
		this.refDes = refDes;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public String getParentPartNo() {
		return this.parentPartNo;
	}

	public void setParentPartNo(String parentPartNo) {
		this.parentPartNo = parentPartNo;
	}

	public String getParentPartChg() {
		return this.parentPartChg;
	}

	public void setParentPartChg(String parentPartChg) {
		this.parentPartChg = parentPartChg;
	}

	public String getRefDes() {
		return this.refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
	}

	/**
	 * Each of the five fields matches when both sides are null, or when both are non-null and
	 * equal; a null on one side fails the whole comparison, and the && chain stops at the first
	 * mismatch.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EngBomRefDesId))
			return false;
		EngBomRefDesId castOther = (EngBomRefDesId) other;

		return ((this.getPartNo() == castOther.getPartNo()) || (this
				.getPartNo() != null
				&& castOther.getPartNo() != null && this.getPartNo().equals(
				castOther.getPartNo())))
				&& ((this.getPartChg() == castOther.getPartChg()) || (this
						.getPartChg() != null
						&& castOther.getPartChg() != null && this.getPartChg()
						.equals(castOther.getPartChg())))
				&& ((this.getParentPartNo() == castOther.getParentPartNo()) || (this
						.getParentPartNo() != null
						&& castOther.getParentPartNo() != null && this
						.getParentPartNo().equals(castOther.getParentPartNo())))
				&& ((this.getParentPartChg() == castOther.getParentPartChg()) || (this
						.getParentPartChg() != null
						&& castOther.getParentPartChg() != null && this
						.getParentPartChg().equals(
								castOther.getParentPartChg())))
				&& ((this.getRefDes() == castOther.getRefDes()) || (this
						.getRefDes() != null
						&& castOther.getRefDes() != null && this.getRefDes()
						.equals(castOther.getRefDes())));
	}

	/**
	 * Uses the same 17-and-37 scheme over five steps: with all fields null it gives 17*37^5 =
	 * 1178847269, and non-null hashes wrap in int arithmetic. A setter changes this value, so do
	 * not change an id that is held in a hash-based collection.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPartNo() == null ? 0 : this.getPartNo().hashCode());
		result = 37 * result
				+ (getPartChg() == null ? 0 : this.getPartChg().hashCode());
		result = 37
				* result
				+ (getParentPartNo() == null ? 0 : this.getParentPartNo()
						.hashCode());
		result = 37
				* result
				+ (getParentPartChg() == null ? 0 : this.getParentPartChg()
						.hashCode());
		result = 37 * result
				+ (getRefDes() == null ? 0 : this.getRefDes().hashCode());
		return result;
	}

}

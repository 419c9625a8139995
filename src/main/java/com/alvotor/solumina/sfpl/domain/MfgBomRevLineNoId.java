/*
 * Two-part key for a MfgBomRevLineNo, made of bomId and bomLineId, with value-based equals and
 * hashCode that agree with each other, so equal keys work together as map keys or set members.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomRevLineNoId implements Serializable {

	private String bomId;
	private String bomLineId;

	public MfgBomRevLineNoId() {
	}

	public MfgBomRevLineNoId(String bomId, String bomLineId) {
		this.bomId = bomId;
		this.bomLineId = bomLineId;
	}

	public String getBomId() {
		return this.bomId;
	}

	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public String getBomLineId() {
		return this.bomLineId;
	}

	public void setBomLineId(String bomLineId) {
		this.bomLineId = bomLineId;
	}

	/**
	 * Fields match when both are null, or both are non-null and String.equals agrees. Because
	 * instanceof is used, an instance of a subclass can also compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof MfgBomRevLineNoId)) {
			return false;
		}
		MfgBomRevLineNoId castOther = (MfgBomRevLineNoId) other;

		return ((this.getBomId() == castOther.getBomId()) || (this.getBomId() != null && castOther.getBomId() != null && this.getBomId()
				.equals(castOther.getBomId())))
				&& ((this.getBomLineId() == castOther.getBomLineId()) || (this.getBomLineId() != null
						&& castOther.getBomLineId() != null && this.getBomLineId().equals(castOther.getBomLineId())));
	}

	/**
	 * Starts at 17 and multiplies by 37 before adding each field's hash, with null counting as 0.
	 * With both fields null this gives 37*17 = 629, then 37*629 = 23273. The setters change
	 * fields, and so the hash, which breaks lookups if a key is changed while it sits in a hash
	 * set or map.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
		result = 37 * result + (getBomLineId() == null ? 0 : this.getBomLineId().hashCode());
		return result;
	}

}

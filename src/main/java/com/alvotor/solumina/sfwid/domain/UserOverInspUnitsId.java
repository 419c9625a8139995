/*
 * Bundles the group number, user, order, serial and lot that identify one unit in a user's
 * over-inspection group. Equality and hashing cover all five values, so separately built ids for
 * the same unit match. Because the setters allow the key to change after construction, an id must
 * not be modified while it sits in a hash-based collection.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a UserOverInspUnits row (SFWID_USER_OVER_INSP_UNITS): the over-inspection
 * group, the user, and the order, serial and lot of the unit.
 */
public class UserOverInspUnitsId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Compared with BigDecimal.equals, which counts scale: a groupNo of 5 and one of 5.00 make
	 * different ids, and their hashes differ too.
	 */
	private BigDecimal groupNo;
	private String userid;
	private String orderId;
	private String serialId;
	private String lotId;

	public UserOverInspUnitsId() {
	}

	public UserOverInspUnitsId(BigDecimal groupNo, String userid, String orderId, String serialId, String lotId) {
		this.groupNo = groupNo;
		this.userid = userid;
		this.orderId = orderId;
		this.serialId = serialId;
		this.lotId = lotId;
	}

	public BigDecimal getGroupNo() {
		return this.groupNo;
	}

	public void setGroupNo(BigDecimal groupNo) {
		this.groupNo = groupNo;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSerialId() {
		return this.serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getLotId() {
		return this.lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UserOverInspUnitsId)) {
			return false;
		}
		UserOverInspUnitsId castOther = (UserOverInspUnitsId) other;
		// A field that is null on both sides counts as a match, so two ids with no lotId are equal
		// when the other four fields agree. A null on one side only never matches.
		return ((this.getGroupNo() == castOther.getGroupNo()) || (this.getGroupNo() != null && this.getGroupNo().equals(castOther.getGroupNo())))
				&& ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getSerialId() == castOther.getSerialId()) || (this.getSerialId() != null && this.getSerialId().equals(castOther.getSerialId())))
				&& ((this.getLotId() == castOther.getLotId()) || (this.getLotId() != null && this.getLotId().equals(castOther.getLotId())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// Uses the same 17/37 scheme and field order as equals. With all fields null the result is
		// 17 × 37^5 = 1,178,847,269, and each null field adds 0 before the next multiplication.
		int result = 17;
		result = 37 * result + (getGroupNo() == null ? 0 : getGroupNo().hashCode());
		result = 37 * result + (getUserid() == null ? 0 : getUserid().hashCode());
		result = 37 * result + (getOrderId() == null ? 0 : getOrderId().hashCode());
		result = 37 * result + (getSerialId() == null ? 0 : getSerialId().hashCode());
		result = 37 * result + (getLotId() == null ? 0 : getLotId().hashCode());
		return result;
	}
}

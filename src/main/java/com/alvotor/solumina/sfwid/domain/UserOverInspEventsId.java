package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a UserOverInspEvents row (SFWID_USER_OVER_INSP_EVENTS): the event number and
 * the user of the over-inspection event.
 */
public class UserOverInspEventsId implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal eventNo;
	private String userid;

	public UserOverInspEventsId() {
	}

	public UserOverInspEventsId(BigDecimal eventNo, String userid) {
		this.eventNo = eventNo;
		this.userid = userid;
	}

	public BigDecimal getEventNo() {
		return this.eventNo;
	}

	public void setEventNo(BigDecimal eventNo) {
		this.eventNo = eventNo;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UserOverInspEventsId)) {
			return false;
		}
		UserOverInspEventsId castOther = (UserOverInspEventsId) other;
		// The == test covers two nulls and two identical references. BigDecimal.equals also
		// compares scale, so event numbers 5 and 5.0 make different keys.
		return ((this.getEventNo() == castOther.getEventNo()) || (this.getEventNo() != null && this.getEventNo().equals(castOther.getEventNo())))
				&& ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// With both fields null the result is 17 * 37 = 629, then 629 * 37 = 23273.
		// BigDecimal.hashCode also depends on scale, which keeps it consistent with equals.
		int result = 17;
		result = 37 * result + (getEventNo() == null ? 0 : getEventNo().hashCode());
		result = 37 * result + (getUserid() == null ? 0 : getUserid().hashCode());
		return result;
	}
}

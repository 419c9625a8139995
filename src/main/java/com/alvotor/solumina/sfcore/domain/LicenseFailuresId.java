/*
 * A value object whose equality covers all three columns, since these columns are the row's whole
 * identity. equals and hashCode use the same parts in the same order, so equal instances hash
 * alike and can serve as map or set keys. Each part may be null. Equality treats a null part as
 * matching only a null part.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * All columns of one refused licence request (SFCORE_LICENSE_FAILURES), which has no key of its
 * own: the user, the licence type asked for and when.
 */
public class LicenseFailuresId implements Serializable {

	private String userid;
	private String licenseType;
	private Date timeStamp;

	/**
	 * Leaves every part null until the setters run.
	 */
	public LicenseFailuresId() {
	}

	public LicenseFailuresId(String userid, String licenseType, Date timeStamp) {
		this.userid = userid;
		this.licenseType = licenseType;
		this.timeStamp = timeStamp;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getLicenseType() {
		return this.licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Equal when every part is equal, null matching only null.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LicenseFailuresId)) {
			return false;
		}
		LicenseFailuresId castOther = (LicenseFailuresId) other;
		// A part matches when both references are the same or this side is non-null and equals the
		// other. The time part uses Date.equals, which compares millisecond values.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getLicenseType() == castOther.getLicenseType()) || (this.getLicenseType() != null && this.getLicenseType().equals(castOther.getLicenseType())))
				&& ((this.getTimeStamp() == castOther.getTimeStamp()) || (this.getTimeStamp() != null && this.getTimeStamp().equals(castOther.getTimeStamp())));
	}

	public int hashCode() {
		// Uses a 17/37 polynomial with null counted as 0. With all three parts null the result is
		// ((17*37)*37)*37 = 861101.
		int result = 17;
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getLicenseType() == null ? 0 : this.getLicenseType().hashCode());
		result = 37 * result + (getTimeStamp() == null ? 0 : this.getTimeStamp().hashCode());
		return result;
	}
}

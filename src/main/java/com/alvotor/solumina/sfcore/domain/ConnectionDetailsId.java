/*
 * A composite key made of a connection id and a license type. Its value-based equals and hashCode
 * let two separately built keys with the same pair match each other in hash-based sets and maps.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class ConnectionDetailsId implements Serializable {

	private String connectionId;
	private String licenseType;

	public ConnectionDetailsId() {
	}

	public ConnectionDetailsId(String connectionId, String licenseType) {
		this.connectionId = connectionId;
		this.licenseType = licenseType;
	}

	public String getConnectionId() {
		return this.connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public String getLicenseType() {
		return this.licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	/**
	 * Two keys are equal when each field is null on both sides or holds equal strings. A null on
	 * only one side makes them unequal, and String.equals makes the comparison case-sensitive.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null)
			return false;
		if (!(other instanceof ConnectionDetailsId)) {
			return false;
		}
		ConnectionDetailsId castOther = (ConnectionDetailsId) other;
		return ((this.getConnectionId() == castOther.getConnectionId())
				|| ((this.getConnectionId() != null) && (castOther.getConnectionId() != null) && this
						.getConnectionId().equals(castOther.getConnectionId())))
				&& ((this.getLicenseType() == castOther.getLicenseType()) || ((this.getLicenseType() != null)
						&& (castOther.getLicenseType() != null) && this.getLicenseType().equals(
								castOther.getLicenseType())));
	}

	@Override
	public int hashCode() {
		// Combines the two fields with the 17 and 37 scheme, counting null as 0. With both fields
		// null the result is 37*(37*17+0)+0 = 23273. Equal keys always hash alike because equals
		// and hashCode read the same two fields.
		int result = 17;
		result = 37 * result + (this.getConnectionId() == null ? 0 : this.getConnectionId().hashCode());
		result = 37 * result + (this.getLicenseType() == null ? 0 : this.getLicenseType().hashCode());
		return result;
	}
}

/*
 * Links one connection to one license type through a ConnectionDetailsId key holding both ids, the
 * ConnectionDesc and LicenseTypeDef objects themselves, and the updating user id and timestamp.
 * The key and the two object references are set separately. Nothing here checks that the key's
 * connectionId and licenseType agree with the referenced objects.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("rawtypes")
public class ConnectionDetails implements Serializable {

	private ConnectionDetailsId id;
	private ConnectionDesc connectionDesc;
	private LicenseTypeDef licenseTypeDef;
	private String updtUserid;
	private Date timeStamp;

	public ConnectionDetails() {
		// DO NOT REMOVE!
	}

	/**
	 * Assigns all five values as given. A null id leaves the record without a key, and nothing is
	 * added to the ConnectionDesc's connectionDetailses set.
	 */
	public ConnectionDetails(ConnectionDetailsId id, ConnectionDesc connectionDesc, LicenseTypeDef licenseTypeDef,
			String updtUserid, Date timeStamp) {
		this.id = id;
		this.connectionDesc = connectionDesc;
		this.licenseTypeDef = licenseTypeDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	public ConnectionDetailsId getId() {
		return this.id;
	}

	public void setId(ConnectionDetailsId id) {
		this.id = id;
	}

	public ConnectionDesc getConnectionDesc() {
		return this.connectionDesc;
	}

	public void setConnectionDesc(ConnectionDesc connectionDesc) {
		this.connectionDesc = connectionDesc;
	}

	public LicenseTypeDef getLicenseTypeDef() {
		return this.licenseTypeDef;
	}

	public void setLicenseTypeDef(LicenseTypeDef licenseTypeDef) {
		this.licenseTypeDef = licenseTypeDef;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}

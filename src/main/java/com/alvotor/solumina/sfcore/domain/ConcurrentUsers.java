/*
 * Carries one record made of a license type, its maximum count, a string field named encryption, a
 * timestamp and a flag string. It can be built empty or with all six fields at once, and its
 * getters and setters pass values through without validation.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ConcurrentUsers implements Serializable {

	private static final long serialVersionUID = -1831941579515589248L;
	private BigDecimal concurrentUserId;
	private String licenseType;
	private BigDecimal maxLicenseTypeCount;
	private String encryption;
	private Date timestamp;
	private String uniqueByIpFlag;

	/**
	 * Lets an instance be created with every field null and filled later through the setters.
	 */
	public ConcurrentUsers() {
		// DO NOT REMOVE!
	}

	/**
	 * Assigns each argument exactly as given, so nulls pass through. uniqueByIpFlag is a String
	 * rather than a boolean, and nothing here restricts which values it may hold.
	 */
	public ConcurrentUsers(BigDecimal concurrentUserId, String licenseType,
			BigDecimal maxLicenseTypeCount, String encryption,
			Date timestamp, String uniqueByIpFlag) {
		this.concurrentUserId = concurrentUserId;
		this.licenseType = licenseType;
		this.maxLicenseTypeCount = maxLicenseTypeCount;
		this.encryption = encryption;
		this.timestamp = timestamp;
		this.uniqueByIpFlag = uniqueByIpFlag;
	}

	public BigDecimal getConcurrentUserId() {
		return this.concurrentUserId;
	}

	public void setConcurrentUserId(BigDecimal concurrentUserId) {
		this.concurrentUserId = concurrentUserId;
	}

	public String getLicenseType() {
		return this.licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public BigDecimal getMaxLicenseTypeCount() {
		return this.maxLicenseTypeCount;
	}

	public void setMaxLicenseTypeCount(BigDecimal maxLicenseTypeCount) {
		this.maxLicenseTypeCount = maxLicenseTypeCount;
	}

	public String getEncryption() {
		return this.encryption;
	}

	public void setEncryption(String encryption) {
		this.encryption = encryption;
	}

	public Date getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public String getUniqueByIpFlag() {
		return this.uniqueByIpFlag;
	}

	public void setUniqueByIpFlag(String uniqueByIpFlag) {
		this.uniqueByIpFlag = uniqueByIpFlag;
	}
}

/*
 * Holds generation, major, minor, maintenance, build number, build qualifier and a timestamp as
 * one serializable value that compares field by field. Instances start empty and are filled
 * through setters, or are filled at once by the seven-argument constructor. equals and hashCode
 * both read all seven fields through the getters, so instances holding equal values in every
 * field, nulls included, are equal and hash alike.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

public class VersionsId implements Serializable {


	/**
	 * Any field may be null; equals counts two nulls as a match, and hashCode adds 0 for a null.
	 */
	private String generation;
	private String major;
	private String minor;
	private String maintenance;
	private String buildNumber;
	private String buildQualifier;
	private Date timeStamp;

	public VersionsId() {
	}

	/**
	 * The first six parameters are all Strings, so the compiler cannot tell them apart; a swapped
	 * argument still compiles and builds a different value.
	 */
	public VersionsId(String generation, String major, String minor,
			String maintenance, String buildNumber, String buildQualifier,
			Date timeStamp) {
		this.generation = generation;
		this.major = major;
		this.minor = minor;
		this.maintenance = maintenance;
		this.buildNumber = buildNumber;
		this.buildQualifier = buildQualifier;
		this.timeStamp = timeStamp;
	}

	public String getGeneration() {
		return this.generation;
	}

	public void setGeneration(String generation) {
		this.generation = generation;
	}

	public String getMajor() {
		return this.major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getMinor() {
		return this.minor;
	}

	public void setMinor(String minor) {
		this.minor = minor;
	}

	public String getMaintenance() {
		return this.maintenance;
	}

	public void setMaintenance(String maintenance) {
		this.maintenance = maintenance;
	}

	public String getBuildNumber() {
		return this.buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	public String getBuildQualifier() {
		return this.buildQualifier;
	}

	public void setBuildQualifier(String buildQualifier) {
		this.buildQualifier = buildQualifier;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Date is mutable and is stored without copying, so changing the stored Date after the object
	 * sits in a hash-based collection changes its hash code.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VersionsId))
			return false;
		VersionsId castOther = (VersionsId) other;

		// A field matches when both sides hold the same reference (two nulls included), or when
		// both are non-null and equal. The checks run from generation to timeStamp and stop at the
		// first mismatch. Example: null against null passes, while null against "1" fails and ends
		// the comparison.
		return ((this.getGeneration() == castOther.getGeneration()) || (this
				.getGeneration() != null
				&& castOther.getGeneration() != null && this.getGeneration()
				.equals(castOther.getGeneration())))
				&& ((this.getMajor() == castOther.getMajor()) || (this
						.getMajor() != null
						&& castOther.getMajor() != null && this.getMajor()
						.equals(castOther.getMajor())))
				&& ((this.getMinor() == castOther.getMinor()) || (this
						.getMinor() != null
						&& castOther.getMinor() != null && this.getMinor()
						.equals(castOther.getMinor())))
				&& ((this.getMaintenance() == castOther.getMaintenance()) || (this
						.getMaintenance() != null
						&& castOther.getMaintenance() != null && this
						.getMaintenance().equals(castOther.getMaintenance())))
				&& ((this.getBuildNumber() == castOther.getBuildNumber()) || (this
						.getBuildNumber() != null
						&& castOther.getBuildNumber() != null && this
						.getBuildNumber().equals(castOther.getBuildNumber())))
				&& ((this.getBuildQualifier() == castOther.getBuildQualifier()) || (this
						.getBuildQualifier() != null
						&& castOther.getBuildQualifier() != null && this
						.getBuildQualifier().equals(
								castOther.getBuildQualifier())))
				&& ((this.getTimeStamp() == castOther.getTimeStamp()) || (this
						.getTimeStamp() != null
						&& castOther.getTimeStamp() != null && this
						.getTimeStamp().equals(castOther.getTimeStamp())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each field, multiplies by 37 before adding that field's hash. With
		// every field null the steps give 629, 23273, 861101, 31860737 and 1178847269; the sixth
		// multiplication passes int range and wraps silently.
		int result = 17;

		result = 37 * result
				+ (getGeneration() == null ? 0 : this.getGeneration()
						.hashCode());
		result = 37 * result
				+ (getMajor() == null ? 0 : this.getMajor().hashCode());
		result = 37 * result
				+ (getMinor() == null ? 0 : this.getMinor().hashCode());
		result = 37
				* result
				+ (getMaintenance() == null ? 0 : this.getMaintenance()
						.hashCode());
		result = 37
				* result
				+ (getBuildNumber() == null ? 0 : this.getBuildNumber()
						.hashCode());
		result = 37
				* result
				+ (getBuildQualifier() == null ? 0 : this.getBuildQualifier()
						.hashCode());
		result = 37
				* result
				+ (getTimeStamp() == null ? 0 : this.getTimeStamp().hashCode());
		return result;
	}

}

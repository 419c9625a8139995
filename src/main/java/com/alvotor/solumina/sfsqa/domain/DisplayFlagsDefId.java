/*
 * Composite key of a display flag record: a string flag type and a Boolean flag name, compared and
 * hashed by value.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * DisplayFlagsDefId entity.
 */

public class DisplayFlagsDefId implements Serializable {

	// Fields

	private String flagType;
	private Boolean flagName;

	// Constructors

	/** default constructor */
	public DisplayFlagsDefId() {
	}

	/** full constructor */
	public DisplayFlagsDefId(String flagType, Boolean flagName) {
		this.flagType = flagType;
		this.flagName = flagName;
	}

	// Property accessors

	public String getFlagType() {
		return this.flagType;
	}

	public void setFlagType(String flagType) {
		this.flagType = flagType;
	}

	public Boolean getFlagName() {
		return this.flagName;
	}

	public void setFlagName(Boolean flagName) {
		this.flagName = flagName;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DisplayFlagsDefId))
			return false;
		DisplayFlagsDefId castOther = (DisplayFlagsDefId) other;

		// Each field matches when both sides are the same reference, which covers both being null,
		// or when both are non-null and equal. One null against one non-null fails, so a key whose
		// flagName is null never equals one whose flagName is false.
		return ((this.getFlagType() == castOther.getFlagType()) || (this
				.getFlagType() != null
				&& castOther.getFlagType() != null && this.getFlagType()
				.equals(castOther.getFlagType())))
				&& ((this.getFlagName() == castOther.getFlagName()) || (this
						.getFlagName() != null
						&& castOther.getFlagName() != null && this
						.getFlagName().equals(castOther.getFlagName())));
	}

	@Override
	public int hashCode() {
		// Starts at 17, and for each field multiplies by 37 and then adds that field's hash, or 0
		// for null. With flagType null and flagName Boolean.TRUE (hash 1231), it gives 17*37*37 +
		// 1231 = 24504.
		int result = 17;

		result = 37 * result
				+ (getFlagType() == null ? 0 : this.getFlagType().hashCode());
		result = 37 * result
				+ (getFlagName() == null ? 0 : this.getFlagName().hashCode());
		return result;
	}

}

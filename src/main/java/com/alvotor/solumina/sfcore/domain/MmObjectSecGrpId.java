/*
 * Four-part key for an object-to-security-group record: object type, tag, revision and group name.
 * Equality and hashing both cover all four strings, so two keys match only when every part
 * matches, and null matches only null.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class MmObjectSecGrpId implements Serializable {

	// Fields

	private String objectType;

	private String objectTag;

	private String objectRev;

	private String securityGroup;

	// Constructors

	/** default constructor */
	public MmObjectSecGrpId() {
	}

	/** full constructor */
	public MmObjectSecGrpId(String objectType, String objectTag,
			String objectRev, String securityGroup) {
		this.objectType = objectType;
		this.objectTag = objectTag;
		this.objectRev = objectRev;
		this.securityGroup = securityGroup;
	}

	// Property accessors

	public String getObjectType() {
		return this.objectType;
	}

	/**
	 * Setters change the hash, so a key should not be modified while it sits in a hash-based set
	 * or map.
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectTag() {
		return this.objectTag;
	}

	public void setObjectTag(String objectTag) {
		this.objectTag = objectTag;
	}

	public String getObjectRev() {
		return this.objectRev;
	}

	public void setObjectRev(String objectRev) {
		this.objectRev = objectRev;
	}

	public String getSecurityGroup() {
		return this.securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MmObjectSecGrpId))
			return false;
		MmObjectSecGrpId castOther = (MmObjectSecGrpId) other;

		// The parts are compared in the order type, tag, revision, group, and the chain stops at
		// the first part that differs.
		return ((this.getObjectType() == castOther.getObjectType()) || (this
				.getObjectType() != null
				&& castOther.getObjectType() != null && this.getObjectType()
				.equals(castOther.getObjectType())))
				&& ((this.getObjectTag() == castOther.getObjectTag()) || (this
						.getObjectTag() != null
						&& castOther.getObjectTag() != null && this
						.getObjectTag().equals(castOther.getObjectTag())))
				&& ((this.getObjectRev() == castOther.getObjectRev()) || (this
						.getObjectRev() != null
						&& castOther.getObjectRev() != null && this
						.getObjectRev().equals(castOther.getObjectRev())))
				&& ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this
						.getSecurityGroup() != null
						&& castOther.getSecurityGroup() != null && this
						.getSecurityGroup().equals(castOther.getSecurityGroup())));
	}

	/**
	 * Each part folds into the running value as result = 37 * result + hash, with null counting as
	 * 0. With all four null, the steps give 629, 23273, 861101 and finally 31860737.
	 */
	public int hashCode() {
		int result = 17;

		// int arithmetic wraps on overflow, which changes only the value and not which keys are
		// equal.
		result = 37
				* result
				+ (getObjectType() == null ? 0 : this.getObjectType()
						.hashCode());
		result = 37
				* result
				+ (getObjectTag() == null ? 0 : this.getObjectTag().hashCode());
		result = 37
				* result
				+ (getObjectRev() == null ? 0 : this.getObjectRev().hashCode());
		result = 37
				* result
				+ (getSecurityGroup() == null ? 0 : this.getSecurityGroup()
						.hashCode());
		return result;
	}

}

package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * Composite key of a per-user locale setting: the user id and the parameter name.
 */
public class UserLocaleSettingsId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** user ID */
	private String userId;

	/** parameter name */
	private String parameterName;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public UserLocaleSettingsId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param userId user ID
	 * @param parameterName parameter name
	 */
	public UserLocaleSettingsId(String userId, String parameterName) {
		this.userId = userId;
		this.parameterName = parameterName;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getParameterName() {
		return this.parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	/**
	 * Each part matches when both are null or both are equal; a null part never matches a
	 * non-null one.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// A subclass instance passes this check and is then compared by its two parts alone.
		if (!(other instanceof UserLocaleSettingsId)) {
			return false;
		}
		UserLocaleSettingsId castOther = (UserLocaleSettingsId) other;
		// Both parts must match; the reference test only short-cuts identical strings and paired
		// nulls, and equal copies go on to equals().
		return ((this.getUserId() == castOther.getUserId()) || (this.getUserId() != null
					&& castOther.getUserId() != null && this.getUserId().equals(castOther.getUserId())))
				&& ((this.getParameterName() == castOther.getParameterName()) || (this.getParameterName() != null
					&& castOther.getParameterName() != null && this.getParameterName().equals(castOther.getParameterName())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// Parts are mixed in the order userId, then parameterName, so swapping the two values
		// gives a different hash. Two null parts yield 23273 (17*37*37).
		int result = 17;
		result = 37 * result + (getUserId() == null ? 0 : this.getUserId().hashCode());
		result = 37 * result + (getParameterName() == null ? 0 : this.getParameterName().hashCode());
		return result;
	}

}

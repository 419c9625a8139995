package com.alvotor.solumina.sffnd;

import java.io.Serializable;

/**
 * Composite key of a user skill: the user id and the skill category.
 */
public class UserSkillId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** user ID */
	private String userid;

	/** skill category */
	private String skillCategory;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public UserSkillId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param userid user ID
	 * @param skillCategory skill category
	 */
	public UserSkillId(String userid, String skillCategory) {
		// Parts are stored as given, null included.
		this.userid = userid;
		this.skillCategory = skillCategory;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getSkillCategory() {
		return this.skillCategory;
	}

	/**
	 * The key is mutable; change no part while it is held in a hash set or map.
	 */
	public void setSkillCategory(String skillCategory) {
		this.skillCategory = skillCategory;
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
		if (!(other instanceof UserSkillId)) {
			return false;
		}
		UserSkillId castOther = (UserSkillId) other;
		// A null on this side is settled by ==, and a null on the other side stops the test before
		// equals is called.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null
					&& castOther.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getSkillCategory() == castOther.getSkillCategory()) || (this.getSkillCategory() != null
					&& castOther.getSkillCategory() != null && this.getSkillCategory().equals(castOther.getSkillCategory())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// With both parts null the result is 17 * 37 * 37 = 23273; larger values wrap around in
		// int arithmetic.
		int result = 17;
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getSkillCategory() == null ? 0 : this.getSkillCategory().hashCode());
		return result;
	}

}

package com.alvotor.solumina.sffnd;

import java.io.Serializable;

/**
 * Composite key of a user program: the user id and the program.
 */
public class UserProgramId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** user ID */
	private String userid;

	/** program */
	private String program;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public UserProgramId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param userid user ID
	 * @param program program
	 */
	public UserProgramId(String userid, String program) {
		// Parts are stored as given, null included.
		this.userid = userid;
		this.program = program;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getProgram() {
		return this.program;
	}

	/**
	 * The key is mutable; change no part while it is held in a hash set or map.
	 */
	public void setProgram(String program) {
		this.program = program;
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
		if (!(other instanceof UserProgramId)) {
			return false;
		}
		UserProgramId castOther = (UserProgramId) other;
		// A null on this side is settled by ==, and a null on the other side stops the test before
		// equals is called.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null
					&& castOther.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getProgram() == castOther.getProgram()) || (this.getProgram() != null
					&& castOther.getProgram() != null && this.getProgram().equals(castOther.getProgram())));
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
		result = 37 * result + (getProgram() == null ? 0 : this.getProgram().hashCode());
		return result;
	}

}

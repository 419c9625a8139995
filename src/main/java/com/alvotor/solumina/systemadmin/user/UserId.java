package com.alvotor.solumina.systemadmin.user;

import java.io.Serializable;

/**
 * <p>
 * Value object which exactly defines a user
 * </p>
 */
public class UserId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * the user id
	 */
	private final String id;

	/**
	 * Constructs the id of the user id
	 * 
	 * @param id
	 */
	public UserId(String id) {
		this.id = id;
	}

	/**
	 * Gets the user id
	 * 
	 * @return the user id
	 */
	public String getId() {
		return id;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 31, in line with equals, which treats two null ids as equal.
		return 31 + ((id == null) ? 0 : id.hashCode());
	}

	/**
	 * Equal to an id of the same class with the same user id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		UserId other = (UserId) obj;
		// User ids compare case-sensitively, so "abc" and "ABC" are different users here.
		return (id == null) ? other.id == null : id.equals(other.id);
	}

	@Override
	public String toString() {
		return "User[" + id + "]";
	}
}

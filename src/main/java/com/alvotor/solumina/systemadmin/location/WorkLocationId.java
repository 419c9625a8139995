package com.alvotor.solumina.systemadmin.location;

import java.io.Serializable;

/**
 * <p>
 * Value object which exactly defines a work location
 * </p>
 */
public class WorkLocationId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The location "ANY", which stands for every work location.
	 */
	public static final WorkLocationId ANY = new WorkLocationId("ANY");

	/**
	 * the work location
	 */
	private final String value;

	/**
	 * Constructs the id of the work location
	 * 
	 * @param value
	 */
	public WorkLocationId(String value) {
		this.value = value;
	}

	/**
	 * Gets the work location
	 * 
	 * @return the work location
	 */
	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		// Same rule as equals: a null value hashes to 31, so ids with null values are equal and
		// share a hash.
		return 31 + ((value == null) ? 0 : value.hashCode());
	}

	/**
	 * Equal to an id of the same class with the same work location.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		WorkLocationId other = (WorkLocationId) obj;
		return (value == null) ? other.value == null : value.equals(other.value);
	}

	@Override
	public String toString() {
		return "Work Location[" + value + "]";
	}
}

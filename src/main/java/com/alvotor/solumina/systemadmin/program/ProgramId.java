package com.alvotor.solumina.systemadmin.program;

import java.io.Serializable;

/**
 * <p>
 * Value object which exactly defines a program
 * </p>
 */
public class ProgramId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The program "ANY", which stands for every program.
	 */
	public static final ProgramId ANY = new ProgramId("ANY");

	/**
	 * The program "N/A", for items and plans no program applies to.
	 */
	public static final ProgramId NOT_APPLICABLE = new ProgramId("N/A");

	/**
	 * the program
	 */
	private final String value;

	/**
	 * Constructs the id of the program
	 * 
	 * @param value
	 */
	public ProgramId(String value) {
		this.value = value;
	}

	/**
	 * Gets the program
	 * 
	 * @return the program
	 */
	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		// A null value hashes to 31, matching equals, which treats two null values as equal.
		return 31 + ((value == null) ? 0 : value.hashCode());
	}

	/**
	 * Equal to an id of the same class with the same program.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ProgramId other = (ProgramId) obj;
		// The comparison is exact and case-sensitive, so "N/A" and "n/a" are different programs.
		return (value == null) ? other.value == null : value.equals(other.value);
	}

	@Override
	public String toString() {
		return "Program[" + value + "]";
	}
}

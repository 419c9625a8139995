package com.alvotor.solumina.systemadmin.location;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Value object which exactly defines a work department
 * </p>
 */

public class WorkDepartmentId {
	/**
	 * The work department
	 */
	private String workDepartment;

	/**
	 * Work location id
	 */
	private WorkLocationId workLocationId;

	/**
	 * Constructs the work department id object by only the work location and the work department
	 * 
	 * @param workDepartmentString
	 * @param workLocationId
	 */
	public WorkDepartmentId(String workDepartmentString, WorkLocationId workLocationId) {
		// Both arguments are stored as given; a null location id is tolerated by getWorkLocation,
		// equals and hashCode.
		workDepartment = workDepartmentString;
		this.workLocationId = workLocationId;
	}

	/**
	 * Constructs the department id by work location and the work department
	 * 
	 * @param workLocationString
	 * @param workDepartmentString
	 */
	public WorkDepartmentId(String workLocationString, String workDepartmentString) {
		// The argument order is location then department, the reverse of the other constructor, so
		// swapping arguments compiles without error.
		workDepartment = workDepartmentString;
		workLocationId = new WorkLocationId(workLocationString);
	}

	/**
	 * Gets the work department
	 * 
	 * @return the work department
	 */
	public String getWorkDepartment() {
		return workDepartment;
	}

	/**
	 * Gets the work location
	 * 
	 * @return the work location
	 */
	public String getWorkLocation() {
		// Returns null when there is no location id rather than throwing.
		String workLocationString = null;

		if (workLocationId != null) {
			workLocationString = workLocationId.getValue();
		}

		return workLocationString;
	}

	/**
	 * Gets the work location id
	 * 
	 * @return the work location id
	 */
	public WorkLocationId getWorkLocationId() {
		return workLocationId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Example: department "D" with a null location id hashes to 31 * (31 + "D".hashCode()).
		final int prime = 31;
		int result = 1;
		result = prime * result + ((workDepartment == null) ? 0 : workDepartment.hashCode());
		result = prime * result + ((workLocationId == null) ? 0 : workLocationId.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so a subclass instance never equals a base instance.
		if (getClass() != obj.getClass()) {
			return false;
		}
		WorkDepartmentId other = (WorkDepartmentId) obj;
		if (workDepartment == null) {
			if (other.workDepartment != null) {
				return false;
			}
		}
		else if (!workDepartment.equals(other.workDepartment)) {
			return false;
		}
		if (workLocationId == null) {
			if (other.workLocationId != null) {
				return false;
			}
		}
		else if (!workLocationId.equals(other.workLocationId)) {
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// A null location id makes this throw, so the catch falls back to a reflection dump.
		try {
			return "Work Department[Location = " + workLocationId.getValue() + ", Department = " + workDepartment + "]";
		}
		catch (Exception e) {
			return ToStringBuilder.reflectionToString(this);
		}
	}
}

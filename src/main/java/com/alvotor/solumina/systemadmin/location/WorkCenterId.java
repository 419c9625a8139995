package com.alvotor.solumina.systemadmin.location;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Value object which exactly defines a work center
 * </p>
 */

public class WorkCenterId {
	/**
	 * the Work department id
	 */
	private WorkDepartmentId workDepartmentId;

	/**
	 * the work center
	 */
	private String workCenter;

	/**
	 * Constructs the work center id by only the work department id and the work center
	 * 
	 * @param workCenterString
	 * @param workDepartmentId
	 */
	public WorkCenterId(String workCenterString, WorkDepartmentId workDepartmentId) {
		// The department id is stored as given, with no copy and no null check; a null here makes
		// getWorkDepartment and getWorkLocation throw.
		super();
		workCenter = workCenterString;
		this.workDepartmentId = workDepartmentId;
	}

	/**
	 * Constructs the work center id by work location, work department and work center
	 * 
	 * @param workLocation
	 * @param workDepartment
	 * @param workCenter
	 */
	public WorkCenterId(String workLocation, String workDepartment, String workCenter) {
		// This builds a new department id, which in turn builds a new location id, so equality
		// with ids built the other way depends on their equals methods.
		super();
		this.workCenter = workCenter;
		workDepartmentId = new WorkDepartmentId(workLocation, workDepartment);
	}

	/**
	 * Gets the work center
	 * 
	 * @return the work center
	 */
	public String getWorkCenter() {
		return workCenter;
	}

	/**
	 * Gets the work department
	 * 
	 * @return the work department
	 */
	public String getWorkDepartment() {
		// Throws NullPointerException if the department id was null at construction.
		return workDepartmentId.getWorkDepartment();
	}

	/**
	 * Gets the work location
	 * 
	 * @return the work location
	 */
	public String getWorkLocation() {
		return workDepartmentId.getWorkLocation();
	}

	/**
	 * Gets the work department id
	 * 
	 * @return the work department id
	 */
	public WorkDepartmentId getWorkDepartmentId() {
		return workDepartmentId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same fields as equals, with null counting as 0, so equal ids always hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((workCenter == null) ? 0 : workCenter.hashCode());
		result = prime * result + ((workDepartmentId == null) ? 0 : workDepartmentId.hashCode());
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
		WorkCenterId other = (WorkCenterId) obj;
		if (workCenter == null) {
			if (other.workCenter != null) {
				return false;
			}
		}
		else if (!workCenter.equals(other.workCenter)) {
			return false;
		}
		if (workDepartmentId == null) {
			if (other.workDepartmentId != null) {
				return false;
			}
		}
		else if (!workDepartmentId.equals(other.workDepartmentId)) {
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
		// The chained getters can throw on null parts, so failures fall back to a reflection dump
		// and toString never throws.
		try {
			return "Work Center[Location = " + workDepartmentId.getWorkLocationId().getValue() + ", Department = " + workDepartmentId.getWorkDepartment()
					+ ", Center = " + workCenter + "]";
		}
		catch (Exception e) {
			return ToStringBuilder.reflectionToString(this);
		}
	}

}

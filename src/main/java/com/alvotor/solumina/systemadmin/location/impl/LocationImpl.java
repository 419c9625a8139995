/*
 * Represents a place in a three-level hierarchy of work location, work department and work center,
 * held as three strings plus one concatenated key string. The constructors and the string setters
 * recompute that key, which getLocationString returns and equals compares. getLocationId and
 * getLocationType decide which level the object stands for from which parts are set. The three
 * definition objects are held separately and are not tied to the string fields or the key.
 */
package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.solumina.domain.ObsoletableDataObject;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;

public class LocationImpl extends ObsoletableDataObject implements Location {

	/**
	 * Definition objects set through the typed setters; nothing else in the class reads them, so
	 * they play no part in the key, equality, hashCode or the id methods.
	 */
	private WorkLocDef workLocDef = null;
	private WorkDeptDef workDeptDef = null;
	private WorkCenterDef workCenterDef = null;

	public void setWorkLocationObject(WorkLocation workLocationDef) {
		this.workLocDef= new WorkLocDef();
		// The argument must be a WorkLocDef or null, otherwise the cast throws ClassCastException.
		this.workLocDef = (WorkLocDef)workLocationDef;
	}

	public WorkLocation getWorkLocationObject() {
		return workLocDef;
	}
	
	public void setWorkDepartmentObject(WorkDepartment workDepartment) {
		this.workDeptDef = new WorkDeptDef();
		// Same rule: only a WorkDeptDef or null can be stored here.
		this.workDeptDef = (WorkDeptDef)workDepartment;
	}
	
	public WorkDepartment getWorkDepartmentObject(){
		return workDeptDef;
	}
	
	public void setWorkCenterObject(WorkCenter workCenter) {
		this.workCenterDef = new WorkCenterDef();
		// Same rule: only a WorkCenterDef or null can be stored here.
		this.workCenterDef = (WorkCenterDef)workCenter;
	}
	
	public WorkCenter getWorkCenterObject(){
		return workCenterDef;
	}

		private String workLocation = null;

	public String getWorkLocation() {
		return workLocation;
	}

	/**
	 * Each string setter rebuilds locationId from all three parts, so the key follows the latest
	 * values; location "L1", department "D2" and center "C3" give "L1D2C3".
	 */
	public void setWorkLocation(String workLocation) {
		this.workLocation = workLocation;
		this.locationId = this.workLocation + this.workDepartment + this.workCenter;
	}

	private String workDepartment = null;
	public void setWorkDepartment(String workDepartment) {
		this.workDepartment = workDepartment;
		this.locationId = this.workLocation + this.workDepartment + this.workCenter;
	}
	
	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
		this.locationId = this.workLocation + this.workDepartment + this.workCenter;
	}

	private String workCenter = null;
	private String locationId = null;

	/**
	 * Stores the parts as given, with no trimming or checks, and derives the key the same way the
	 * setters do.
	 */
	public LocationImpl(String workLocation, String workDepartment,
			String workCenter) {
		this.workLocation = workLocation;
		this.workDepartment = workDepartment;
		this.workCenter = workCenter;
		this.locationId = workLocation + workDepartment + workCenter;

	}

	/**
	 * Fills only the location part, leaving department and center null; a null id leaves every
	 * field, the key included, null.
	 */
	public LocationImpl(WorkLocationId workLocationId) {
		if (workLocationId != null) {
			this.workLocation = workLocationId.getValue();
			this.locationId = workLocation + workDepartment + workCenter;
		}
	}

	/**
	 * Reads the location through the id's nested WorkLocationId, so that nested id must be
	 * non-null; the center stays null.
	 */
	public LocationImpl(WorkDepartmentId workDepartmentId) {
		if (workDepartmentId != null) {
			this.workLocation = workDepartmentId.getWorkLocationId().getValue();
			this.workDepartment = workDepartmentId.getWorkDepartment();
			this.locationId = workLocation + workDepartment + workCenter;
		}
	}

	public LocationImpl(WorkCenterId workCenterId) {
		if (workCenterId != null) {
			this.workLocation = workCenterId.getWorkLocation();
			this.workDepartment = workCenterId.getWorkDepartment();
			this.workCenter = workCenterId.getWorkCenter();
			this.locationId = workLocation + workDepartment + workCenter;
		}
	}
	
	/**
	 * Picks the most specific id by testing for null from the center upward: with department "D1"
	 * and center null it returns WorkDepartmentId(location, "D1"). The test is for null, not
	 * emptiness, so an empty-string center still yields a WorkCenterId, while getLocationType
	 * treats it as unset.
	 */
	public Object getLocationId() {
		Object locationId = null;
		if (workCenter != null) {
			locationId = new WorkCenterId(workLocation, workDepartment,
					workCenter);
		} else if (workDepartment != null) {
			locationId = new WorkDepartmentId(workLocation, workDepartment);
		} else {
			locationId = new WorkLocationId(workLocation);
		}

		return locationId;
	}

	/**
	 * Each level above the chosen one must be non-empty and each level below it empty; any other
	 * mix, such as a center with no department, or all three empty, gives "Unknown".
	 */
	public String getLocationType() {
		String locationType = "Unknown";

		if (StringUtils.isNotEmpty(workCenter)
				&& StringUtils.isNotEmpty(workDepartment)
				&& StringUtils.isNotEmpty(workLocation)) {
			locationType = "workCenter";
		} else if (StringUtils.isNotEmpty(workLocation)
				&& StringUtils.isNotEmpty(workDepartment)
				&& StringUtils.isEmpty(workCenter)) {
			locationType = "workDepartment";
		} else if (StringUtils.isNotEmpty(workLocation)
				&& StringUtils.isEmpty(workDepartment)
				&& StringUtils.isEmpty(workCenter)) {
			locationType = "workLocation";
		}

		return locationType;
	}

	/**
	 * These build ids from the current parts whatever the location type, so a department id can
	 * carry a null department.
	 */
	public WorkLocationId getWorkLocationId() {
		return new WorkLocationId(this.workLocation);
	}

	public WorkDepartmentId getWorkDepartmentId() {
		return new WorkDepartmentId(this.workLocation, this.workDepartment);
	}

	public WorkCenterId getWorkCenterId() {
		return new WorkCenterId(this.workLocation, this.workDepartment,
				this.workCenter);
	}

	/**
	 * @see Location#getLocationString() for the full composite location string
	 */
	public String getWorkLocationString() {
		return workLocation;
	}
	

	/**
	 * @see Location#getLocationString() for the full composite location string
	 */
	public String getWorkDepartment() {
		return workDepartment;
	}

	/**
	 * @see Location#getLocationString() for the full composite location string
	 */
	public String getWorkCenter() {
		return workCenter;
	}
	
	/**
	 * True when all three parts are null or empty strings.
	 */
	public boolean isEmpty() {
		return (StringUtils.isEmpty(workLocation)
				&& StringUtils.isEmpty(workDepartment) && StringUtils
					.isEmpty(workCenter));
	}

	
	@Override
	public int hashCode() {
		// Folds center, department and location in that order with the usual 31 multiplier,
		// counting null as 0; the key and the base class take no part.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((workCenter == null) ? 0 : workCenter.hashCode());
		result = prime * result
				+ ((workDepartment == null) ? 0 : workDepartment.hashCode());
		result = prime * result
				+ ((workLocation == null) ? 0 : workLocation.hashCode());
		return result;
	}

	/**
	 * Compares the location, department and center of two locations.
	 */
	public boolean isIdenticalTo(Location obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the same runtime class, then compares each part with null-safe equality; unlike
		// equals, it ignores the key and the base class.
		if (getClass() != obj.getClass())
			return false;
		LocationImpl other = (LocationImpl) obj;
		if (workCenter == null) {
			if (other.workCenter != null)
				return false;
		} else if (!workCenter.equals(other.workCenter))
			return false;
		if (workDepartment == null) {
			if (other.workDepartment != null)
				return false;
		} else if (!workDepartment.equals(other.workDepartment))
			return false;
		if (workLocation == null) {
			if (other.workLocation != null)
				return false;
		} else if (!workLocation.equals(other.workLocation))
			return false;
		return true;
	}

	@Override
	public String toString(){
		// Lists every field by reflection, including the three definition objects and the key.
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * @return Full string representation of the Solumina location
	 */
	public String getLocationString() {
		return locationId;
	}

	/**
	 * Compares the composite location string after the base class check.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Equality rests on the base class result and the key string, not on the three part fields
		// directly.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		LocationImpl other = (LocationImpl) obj;
		// Compares the key, which the setters keep in step with the three parts.
		if (locationId == null) {
			if (other.locationId != null)
				return false;
		} else if (!locationId.equals(other.locationId))
			return false;
		return true;
	}

}

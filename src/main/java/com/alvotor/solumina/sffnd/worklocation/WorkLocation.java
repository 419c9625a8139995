package com.alvotor.solumina.sffnd.worklocation;

import com.alvotor.solumina.domain.ObsoletableObject;
import com.alvotor.solumina.exception.DomainObjectLockedException;
import com.alvotor.solumina.exception.DuplicateDomainObjectException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A work location with its work departments (each holding its work centers). Identity is the
 * location id compared without regard to case.
 * <p>
 * Changes to the departments are queued for the DAO: a department fetched with getWorkDepartment
 * or added with addWorkDepartment is queued as modified, one removed with removeWorkDepartment as
 * removed. The DAO writes the queues on save and then clears them.
 */
public class WorkLocation extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = -2283465001925736310L;

	private String workLocation;

	private String locationTitle;

	private String ucfWorkLocationVch1;

	private String repairStation;

	private String updtUserid;

	/**
	 * The DAO inserts while this is null and updates once it is set.
	 */
	private Date timeStamp = null;

	private String lastAction;

	private List workDepartments = new ArrayList();

	/** Departments to insert or update on the next save; read and cleared by the DAO. */
	List workDepartmentsModified = new ArrayList();

	/** Departments to delete (or obsolete) on the next save; read and cleared by the DAO. */
	List workDepartmentsRemoved = new ArrayList();

	public WorkLocation() {
	}

	public WorkLocation(String workLocation, String locationTitle, String ucfWorkLocationVch1,
			String repairStation, String updtUserid) {
		this.workLocation = workLocation;
		this.locationTitle = locationTitle;
		this.ucfWorkLocationVch1 = ucfWorkLocationVch1;
		this.repairStation = repairStation;
		this.updtUserid = updtUserid;
	}

	public WorkLocation(String workLocation, String locationTitle, String ucfWorkLocationVch1,
			String repairStation, boolean obsoleteRecordFlag, String updtUserid) {
		this(workLocation, locationTitle, ucfWorkLocationVch1, repairStation, updtUserid);
		this.setObsolete(obsoleteRecordFlag);
	}

	/**
	 * Returns the department with the given key, compared without regard to case, or null. The
	 * department found is queued as modified, so changes made to it or to its centers are written
	 * when the location is saved.
	 */
	public WorkDepartment getWorkDepartment(String workDepartmentKey) {
		Iterator departments = workDepartments.iterator();
		while (departments.hasNext()) {
			WorkDepartment department = (WorkDepartment) departments.next();
			if (StringUtils.equalsIgnoreCase(department.getWorkDepartment(), workDepartmentKey)) {
				queue(workDepartmentsModified, department);
				return department;
			}
		}
		return null;
	}

	/**
	 * Adds a department to this location.
	 *
	 * @throws DomainObjectLockedException
	 *             with this location when it is obsolete, or with the department when the
	 *             department is obsolete
	 * @throws DuplicateDomainObjectException
	 *             when the location already holds an equal department
	 */
	public void addWorkDepartment(WorkDepartment workDepartment) {
		if (isObsolete()) {
			throw new DomainObjectLockedException(this);
		}
		if (workDepartment.isObsolete()) {
			throw new DomainObjectLockedException(workDepartment);
		}
		if (workDepartments.contains(workDepartment)) {
			throw new DuplicateDomainObjectException(workDepartment);
		}
		workDepartments.add(workDepartment);
		// Adding back a department removed earlier cancels its pending removal.
		workDepartmentsRemoved.remove(workDepartment);
		queue(workDepartmentsModified, workDepartment);
	}

	/**
	 * Removes a department from this location and queues it, with its centers, for deletion. A
	 * department the location does not hold is ignored.
	 */
	public void removeWorkDepartment(WorkDepartment workDepartment) {
		if (workDepartments.remove(workDepartment)) {
			workDepartmentsModified.remove(workDepartment);
			queue(workDepartmentsRemoved, workDepartment);
		}
	}

	/**
	 * Copies the title, the repair station, the user field and the obsolete state from the given
	 * values.
	 *
	 * @throws DomainObjectLockedException
	 *             when both this location and the given values are obsolete
	 */
	public void updateWithValuesFrom(WorkLocation workLocationFromParameters) {
		// Obsoleting a location that is already obsolete is refused.
		if (workLocationFromParameters.isObsolete() && isObsolete()) {
			throw new DomainObjectLockedException(this);
		}
		setObsolete(workLocationFromParameters.isObsolete());
		setLocationTitle(workLocationFromParameters.getLocationTitle());
		setRepairStation(workLocationFromParameters.getRepairStation());
		setUcfWorkLocationVch1(workLocationFromParameters.getUcfWorkLocationVch1());
	}

	private static void queue(List queue, Object item) {
		if (!queue.contains(item)) {
			queue.add(item);
		}
	}

	/**
	 * The live list of departments.
	 */
	public List getWorkDepartments() {
		return workDepartments;
	}

	public void setWorkDepartments(List workDepartments) {
		this.workDepartments = workDepartments == null ? new ArrayList() : workDepartments;
	}

	public String getWorkLocation() {
		return workLocation;
	}

	public void setWorkLocation(String workLocation) {
		this.workLocation = workLocation;
	}

	public String getLocationTitle() {
		return locationTitle;
	}

	public void setLocationTitle(String locationTitle) {
		this.locationTitle = locationTitle;
	}

	public String getUcfWorkLocationVch1() {
		return ucfWorkLocationVch1;
	}

	public void setUcfWorkLocationVch1(String ucfWorkLocationVch1) {
		this.ucfWorkLocationVch1 = ucfWorkLocationVch1;
	}

	public String getRepairStation() {
		return repairStation;
	}

	public void setRepairStation(String repairStation) {
		this.repairStation = repairStation;
	}

	public String getUpdateUserId() {
		return updtUserid;
	}

	public void setUpdateUserId(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getUpdateTimestamp() {
		return timeStamp;
	}

	public void setUpdateTimestamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * Location ids compared without regard to case.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return StringUtils.equalsIgnoreCase(workLocation, ((WorkLocation) obj).getWorkLocation());
	}

	/**
	 * Consistent with equals: built from the upper-cased id.
	 */
	public int hashCode() {
		return workLocation == null ? 0 : workLocation.toUpperCase().hashCode();
	}
}

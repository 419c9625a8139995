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
 * A work department of a work location, holding its work centers. Identity is the location and
 * department ids compared without regard to case.
 * <p>
 * Changes to the centers are queued for the DAO: a center fetched with getWorkCenter or added with
 * addWorkCenter is queued as modified, one removed with removeWorkCenter as removed. The DAO writes
 * the queues when the parent location is saved and then clears them.
 */
public class WorkDepartment extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = 4871300912245866017L;

	private String workDepartment;

	private String workLocation;

	private String updtUserid;

	private Date timeStamp = null;

	private String lastAction;

	private String departmentTitle;

	private String ucfWorkDepartmentVch1;

	private List workCenters = new ArrayList();

	/** Centers to insert or update on the next save; read and cleared by the DAO. */
	List workCentersModified = new ArrayList();

	/** Centers to delete (or obsolete) on the next save; read and cleared by the DAO. */
	List workCentersRemoved = new ArrayList();

	public WorkDepartment() {
	}

	public WorkDepartment(String workLocation, String workDepartment, String departmentTitle,
			String ucfWorkDepartmentVch1) {
		this.workLocation = workLocation;
		this.workDepartment = workDepartment;
		this.departmentTitle = departmentTitle;
		this.ucfWorkDepartmentVch1 = ucfWorkDepartmentVch1;
	}

	public WorkDepartment(String workLocation, String workDepartment, String departmentTitle,
			String ucfWorkDepartmentVch1, boolean obsoleteRecordFlag) {
		this(workLocation, workDepartment, departmentTitle, ucfWorkDepartmentVch1);
		this.setObsolete(obsoleteRecordFlag);
	}

	/**
	 * Returns the center with the given key, compared without regard to case, or null. The center
	 * found is queued as modified, so changes made to it are written when the location is saved.
	 */
	public WorkCenter getWorkCenter(String workCenterKey) {
		Iterator centers = workCenters.iterator();
		while (centers.hasNext()) {
			WorkCenter center = (WorkCenter) centers.next();
			if (StringUtils.equalsIgnoreCase(center.getWorkCenter(), workCenterKey)) {
				queue(workCentersModified, center);
				return center;
			}
		}
		return null;
	}

	/**
	 * Adds a center to this department.
	 *
	 * @throws DomainObjectLockedException
	 *             with this department when it is obsolete, or with the center when the center is
	 *             obsolete
	 * @throws DuplicateDomainObjectException
	 *             when the department already holds an equal center
	 */
	public void addWorkCenter(WorkCenter workCenter) {
		if (isObsolete()) {
			throw new DomainObjectLockedException(this);
		}
		if (workCenter.isObsolete()) {
			throw new DomainObjectLockedException(workCenter);
		}
		if (workCenters.contains(workCenter)) {
			throw new DuplicateDomainObjectException(workCenter);
		}
		workCenters.add(workCenter);
		// Adding back a center removed earlier cancels its pending removal.
		workCentersRemoved.remove(workCenter);
		queue(workCentersModified, workCenter);
	}

	/**
	 * Removes a center from this department and queues it for deletion. A center the department
	 * does not hold is ignored.
	 */
	public void removeWorkCenter(WorkCenter workCenter) {
		if (workCenters.remove(workCenter)) {
			workCentersModified.remove(workCenter);
			queue(workCentersRemoved, workCenter);
		}
	}

	/**
	 * Copies the title, the user field and the obsolete state from the given values.
	 *
	 * @throws DomainObjectLockedException
	 *             when both this department and the given values are obsolete
	 */
	public void updateWithValuesFrom(WorkDepartment workDepartmentFromParameters) {
		// Obsoleting a department that is already obsolete is refused.
		if (workDepartmentFromParameters.isObsolete() && isObsolete()) {
			throw new DomainObjectLockedException(this);
		}
		setObsolete(workDepartmentFromParameters.isObsolete());
		setDepartmentTitle(workDepartmentFromParameters.getDepartmentTitle());
		setUcfWorkDepartmentVch1(workDepartmentFromParameters.getUcfWorkDepartmentVch1());
	}

	private static void queue(List queue, Object item) {
		if (!queue.contains(item)) {
			queue.add(item);
		}
	}

	/**
	 * The live list of centers; the DAO clears it when it deletes the department.
	 */
	public List getWorkCenters() {
		return workCenters;
	}

	public void setWorkCenters(List workCenters) {
		this.workCenters = workCenters == null ? new ArrayList() : workCenters;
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

	public String getDepartmentTitle() {
		return departmentTitle;
	}

	public void setDepartmentTitle(String departmentTitle) {
		this.departmentTitle = departmentTitle;
	}

	public String getUcfWorkDepartmentVch1() {
		return ucfWorkDepartmentVch1;
	}

	public void setUcfWorkDepartmentVch1(String ucfWorkDepartmentVch1) {
		this.ucfWorkDepartmentVch1 = ucfWorkDepartmentVch1;
	}

	public String getWorkDepartment() {
		return workDepartment;
	}

	public void setWorkDepartment(String workDepartment) {
		this.workDepartment = workDepartment;
	}

	public String getWorkLocation() {
		return workLocation;
	}

	public void setWorkLocation(String workLocation) {
		this.workLocation = workLocation;
	}

	/**
	 * Location and department ids compared without regard to case.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WorkDepartment department = (WorkDepartment) obj;
		return StringUtils.equalsIgnoreCase(workLocation, department.getWorkLocation())
				&& StringUtils.equalsIgnoreCase(workDepartment, department.getWorkDepartment());
	}

	/**
	 * Consistent with equals: built from the upper-cased ids.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (workLocation == null ? 0 : workLocation.toUpperCase().hashCode());
		result = 37 * result + (workDepartment == null ? 0 : workDepartment.toUpperCase().hashCode());
		return result;
	}
}

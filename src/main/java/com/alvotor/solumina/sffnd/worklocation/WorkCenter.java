/*
 * Models one work center under a department and location, carrying a title, three user-defined
 * fields, update audit values and the obsolete state inherited from ObsoletableObject. A caller
 * loads an existing center and passes submitted values to updateWithValuesFrom, which applies the
 * obsolete rules and copies the editable fields while leaving the three ids alone. Because the ids
 * drive equals and hashCode, list lookups and hashed collections find a center no matter how its
 * ids are cased.
 */
package com.alvotor.solumina.sffnd.worklocation;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.ObsoletableObject;
import com.alvotor.solumina.exception.DomainObjectLockedException;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Identity is the location, department and center ids compared without regard to case.
 */
public class WorkCenter extends ObsoletableObject implements Serializable {
  
	private static final long serialVersionUID = -138511524349551568L;

	/**
	 * The three ids below feed equals and hashCode, so change them with the setters only while the
	 * center is not held in a hashed set or map, or it can no longer be found there.
	 */
	private String workCenter;

  private String workDepartment;
  
  private String workLocation;
  
  private String updtUserid;
  
  private Date timeStamp = null;
  
  private String lastAction;
  
	private String centerTitle;
	private String ucfWorkCenterVch1;
	private Number ucfWorkCenterNum1;
	private String ucfWorkCenterFlag1;

  public WorkCenter() {
  }

  /**
   * Key-only constructor taking the ids in center, department, location order, the reverse of the
   * full constructor below.
   */
  public WorkCenter(String workCenter, String workDepartment, String workLocation) {
    this.workCenter = workCenter;
    this.workDepartment = workDepartment;
    this.workLocation = workLocation;
  }

  /**
   * Full constructor taking location first and center third, so positional arguments must follow
   * this order rather than the key-only one.
   */
  public WorkCenter(String workLocation, String workDepartment, String workCenter, String updtUserid,
			String centerTitle, String ucfWorkCenterVch1, Number ucfWorkCenterNum1, 
			String ucfWorkCenterFlag1, boolean obsoleteRecordFlag) {
    this.workCenter = workCenter;
    this.workDepartment = workDepartment;
    this.workLocation = workLocation;
    this.updtUserid = updtUserid;
    this.centerTitle = centerTitle;
    this.ucfWorkCenterVch1 = ucfWorkCenterVch1;
    this.ucfWorkCenterNum1 = ucfWorkCenterNum1;
    this.ucfWorkCenterFlag1 = ucfWorkCenterFlag1;
    this.setObsolete(obsoleteRecordFlag);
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

	public String getCenterTitle() {
		return centerTitle;
	}

	public void setCenterTitle(String centerTitle) {
		this.centerTitle = centerTitle;
	}

	public String getUcfWorkCenterVch1() {
		return ucfWorkCenterVch1;
	}

	public void setUcfWorkCenterVch1(String ucfWorkCenterVch1) {
		this.ucfWorkCenterVch1 = ucfWorkCenterVch1;
	}

	public Number getUcfWorkCenterNum1() {
		return ucfWorkCenterNum1;
	}

	public void setUcfWorkCenterNum1(Number ucfWorkCenterNum1) {
		this.ucfWorkCenterNum1 = ucfWorkCenterNum1;
	}

	public String getUcfWorkCenterFlag1() {
		return ucfWorkCenterFlag1;
	}

	public void setUcfWorkCenterFlag1(String ucfWorkCenterFlag1) {
		this.ucfWorkCenterFlag1 = ucfWorkCenterFlag1;
	}

	/**
	 * Merges submitted values into this center; the ids are never copied, so identity and hash
	 * code stay unchanged after the merge.
	 */
	public void updateWithValuesFrom(WorkCenter workCenterFromParameters) {
		
		// Obsoleting a center that is already obsolete is refused with
		// DomainObjectLockedException.
		if (workCenterFromParameters.isObsolete()
				&& isObsolete()) {
			// Unlike the department and location versions, this exception is built without the
			// offending object.
			throw new DomainObjectLockedException();
		}

		// Otherwise the obsolete state is copied from the incoming values, so a center can be
		// brought back into use.
		if (workCenterFromParameters.isObsolete()
				&& !isObsolete()) {
			setObsolete(true);
		} else if (isObsolete() && !workCenterFromParameters.isObsolete()) {
			setObsolete(false);
		}

		// The descriptive and user fields are overwritten even when the incoming value is null.
		setCenterTitle(workCenterFromParameters.getCenterTitle());
		setUcfWorkCenterFlag1(workCenterFromParameters.getUcfWorkCenterFlag1());
		setUcfWorkCenterNum1(workCenterFromParameters.getUcfWorkCenterNum1());
		setUcfWorkCenterVch1(workCenterFromParameters.getUcfWorkCenterVch1());
	}

	/**
	 * equals ignores case, and hashCode folds case the same way, so hashed collections
	 * treat equal centers as one.
	 */
	public boolean equals(Object obj) {
	    if (this == obj)
	        return true;
	    if (obj == null)
	        return false;
	    // Exact class comparison means an instance of a subclass never equals a WorkCenter, even
	    // when all three ids match.
	    if (getClass() != obj.getClass())
	        return false;
	    
	    WorkCenter center = (WorkCenter) obj;
			// StringUtils.equalsIgnoreCase counts two null ids as equal and a null against a
			// non-null as unequal, so partly filled keys still compare predictably.
			return StringUtils.equalsIgnoreCase(workLocation,center.getWorkLocation()) &&
			StringUtils.equalsIgnoreCase(workDepartment,center.getWorkDepartment()) &&
			StringUtils.equalsIgnoreCase(workCenter,center.getWorkCenter());
	}

	public int hashCode() {
		// Folds the ids in the same order equals checks them: with folded hashes 1, 2 and 3 the
		// result is (1*31 + 2)*31 + 3 = 1026, and larger values simply wrap around in int
		// arithmetic.
		int result = SoluminaUtils.hashCodeIgnoreCase(workLocation);
		result = 31 * result + SoluminaUtils.hashCodeIgnoreCase(workDepartment);
		result = 31 * result + SoluminaUtils.hashCodeIgnoreCase(workCenter);
		return result;
	}

	public String getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}

	public String getWorkLocation() {
		return workLocation;
	}

	public void setWorkLocation(String workLocation) {
		this.workLocation = workLocation;
	}

	public void setWorkDepartment(String workDepartment) {
		this.workDepartment = workDepartment;
	}

	public String getWorkDepartment() {
		return workDepartment;
	}

  }

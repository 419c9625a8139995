package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * LaborActivityDef entity.
 */
public class LaborActivityDef implements Serializable {

	// Fields

	private String activity;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String activityDesc;
	/**
	 * Starts as an empty set so a new instance returns an empty collection rather than null; the
	 * setter and full constructor can still replace it with null.
	 */
	private Set projectActivityXrefs = new HashSet(0);

	// Constructors

	/** default constructor */
	public LaborActivityDef() {
	}

	/** minimal constructor */
	public LaborActivityDef(String activity, String updtUserid, Date timeStamp, String lastAction) {
		// The minimal constructor keeps the empty cross-reference set from the field initializer,
		// and leaves the flag and description null.
		this.activity = activity;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public LaborActivityDef(String activity, String updtUserid, Date timeStamp, String lastAction,
			Boolean obsoleteRecordFlag, String activityDesc, Set projectActivityXrefs) {
		this.activity = activity;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.activityDesc = activityDesc;
		// The given set is stored by reference, not copied, so later changes to it through either
		// holder are shared.
		this.projectActivityXrefs = projectActivityXrefs;
	}

	// Property accessors

	/**
	 * Gets the activity
	 * 
	 * @return Returns the activity
	 */
	public String getActivity() {
		return this.activity;
	}

	/**
	 * Sets the activity
	 * 
	 * @param activity
	 *            The activity to set.
	 */
	public void setActivity(String activity) {
		this.activity = activity;
	}

	/**
	 * Gets the updtUserid
	 * 
	 * @return Returns the updtUserid
	 */
	public String getUpdtUserid() {
		return this.updtUserid;
	}

	/**
	 * Sets the updtUserid
	 * 
	 * @param updtUserid
	 *            The updtUserid to set.
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Gets the timeStamp
	 * 
	 * @return Returns the timeStamp
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Sets the timeStamp
	 * 
	 * @param timeStamp
	 *            The timeStamp to set.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Gets the lastAction
	 * 
	 * @return Returns the lastAction
	 */
	public String getLastAction() {
		return this.lastAction;
	}

	/**
	 * Sets the lastAction
	 * 
	 * @param lastAction
	 *            The lastAction to set.
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * Gets the obsoleteRecordFlag
	 * 
	 * @return Returns the obsoleteRecordFlag
	 */
	public Boolean getObsoleteRecordFlag() {
		// Boxed flag; null unless the full constructor or the setter supplied a value, so unboxing
		// callers must guard.
		return this.obsoleteRecordFlag;
	}

	/**
	 * Sets the obsoleteRecordFlag
	 * 
	 * @param obsoleteRecordFlag
	 *            The obsoleteRecordFlag to set.
	 */
	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * Gets the activityDesc
	 * 
	 * @return Returns the activityDesc
	 */
	public String getActivityDesc() {
		return this.activityDesc;
	}

	/**
	 * Sets the activityDesc
	 * 
	 * @param activityDesc
	 *            The activityDesc to set.
	 */
	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}

	/**
	 * Gets the projectActivityXrefs
	 * 
	 * @return Returns the projectActivityXrefs
	 */
	public Set getProjectActivityXrefs() {
		// Returns the held set itself, so callers that add or remove entries change this entity's
		// cross-references directly.
		return this.projectActivityXrefs;
	}

	/**
	 * Sets the projectActivityXrefs
	 * 
	 * @param projectActivityXrefs
	 *            The projectActivityXrefs to set.
	 */
	public void setProjectActivityXrefs(Set projectActivityXrefs) {
		// Replaces the set by reference; passing null drops the empty default and makes the getter
		// return null.
		this.projectActivityXrefs = projectActivityXrefs;
	}

}

package com.alvotor.solumina.sffnd.planninggroup;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Row for one planning group, keyed by the group string; the obsolete state comes from
 * ObsoletableObject.
 */
public class PlanningGroup extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = 5475270654777870840L;
	private String planningGroup;
	/**
	 * The DAO inserts while this is null and updates once it is set, so only a row read back from
	 * the store should carry a timestamp.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	private String groupDescription;


	/**
	 * Leaves every field null, the key and timestamp included, so until set this row counts as new
	 * to the DAO.
	 */
	public PlanningGroup() {

	}

	/**
	 * @param planningGroup the string representing the <code>PlanningGroup</code>
	 */
	public PlanningGroup(String planningGroup) {
		this.planningGroup = planningGroup;
	}

	/**
	 * @param planningGroup the string representing the <code>PlanningGroup</code>
	 * @param groupDescription the description
	 * @param isObsolete whether the record is obsolete
	 */
	public PlanningGroup(String planningGroup, String groupDescription, boolean isObsolete) {
		this.planningGroup = planningGroup;
		this.groupDescription = groupDescription;
		// The obsolete state is kept by ObsoletableObject and set through its method, not through
		// a field of this class.
		setObsolete(isObsolete);
	}

	/**
	 * Returns the planningGroup.
	 * @return String
	 */
	public String getPlanningGroup() {
		return planningGroup;
	}

	/**
	 * Sets the planningGroup.
	 * @param planningGroup The planningGroup to set
	 */
	public void setPlanningGroup(String planningGroup) {
		this.planningGroup = planningGroup;
	}

	/**
	 * Returns the groupDescription.
	 * @return String
	 */
	public String getGroupDescription() {
		return groupDescription;
	}

	/**
	 * Sets the groupDescription.
	 * @param groupDescription The groupDescription to set
	 */
	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}

	/**
	 * Updates the values of this PlanningGroup object with the values contained in the specified PlanningGroup object.
	 *
	 * @param newPlanningGroupValues the PlanningGroup object containing new values
	 *
	 */
	public void updateWithValuesFrom(PlanningGroup newPlanningGroupValues) {
		// Copies only the description and obsolete flag. Key, lastAction and updateTimestamp are
		// untouched, so a stored row is still updated rather than inserted. A null argument throws
		// NullPointerException.
		setGroupDescription(newPlanningGroupValues.getGroupDescription());
		setObsoleteRecordFlag(newPlanningGroupValues.getObsoleteRecordFlag());
		// The caller is recorded as the updater even when no value actually changed.
		setUpdateUserId( ContextUtil.getUsername() );
	}

	/**
	 * These override audit accessors declared by a supertype; this class keeps the values in its
	 * own fields.
	 */
	@Override
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	@Override
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public String getUpdateUserId() {
		return updateUserId;
	}

	@Override
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}

package com.alvotor.solumina.sffnd.engineeringgroup;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Row for one engineering group, keyed by the group string; the obsolete state comes from
 * ObsoletableObject.
 */
public class EngineeringGroup extends ObsoletableObject implements Serializable {

	private static final long serialVersionUID = 6103810849197860622L;
	private String engineeringGroup;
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
	public EngineeringGroup() {

	}

	/**
	 * @param engineeringGroup the string representing the <code>EngineeringGroup</code>
	 */
	public EngineeringGroup(String engineeringGroup) {
		this.engineeringGroup = engineeringGroup;
	}

	/**
	 * @param engineeringGroup the string representing the <code>EngineeringGroup</code>
	 * @param groupDescription the description
	 * @param isObsolete whether the record is obsolete
	 */
	public EngineeringGroup(String engineeringGroup, String groupDescription, boolean isObsolete) {
		this.engineeringGroup = engineeringGroup;
		this.groupDescription = groupDescription;
		// The obsolete state is kept by ObsoletableObject and set through its method, not through
		// a field of this class.
		setObsolete(isObsolete);
	}

	/**
	 * Returns the engineeringGroup.
	 * @return String
	 */
	public String getEngineeringGroup() {
		return engineeringGroup;
	}

	/**
	 * Sets the engineeringGroup.
	 * @param engineeringGroup The engineeringGroup to set
	 */
	public void setEngineeringGroup(String engineeringGroup) {
		this.engineeringGroup = engineeringGroup;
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
	 * Updates the values of this EngineeringGroup object with the values contained in the specified EngineeringGroup object.
	 *
	 * @param newEngineeringGroupValues the EngineeringGroup object containing new values
	 *
	 */
	public void updateWithValuesFrom(EngineeringGroup newEngineeringGroupValues) {
		// Only the description and obsolete flag are copied. The group key, lastAction and
		// updateTimestamp stay as they were, so the DAO still sees an existing row. A null
		// argument throws NullPointerException here.
		setGroupDescription(newEngineeringGroupValues.getGroupDescription());
		setObsoleteRecordFlag(newEngineeringGroupValues.getObsoleteRecordFlag());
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

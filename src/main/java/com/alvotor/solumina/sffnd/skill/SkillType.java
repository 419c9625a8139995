/*
 * Holds one skill type record: its code, description, obsolete state, last action, and the user
 * and time of its last update. SqlMapSkillDaoImpl.saveSkillType inserts it while the update
 * timestamp is null and updates it otherwise. updateWithValuesFrom copies edited fields onto an
 * already loaded instance.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

public class SkillType  extends ObsoletableObject implements Serializable  {
	private static final long serialVersionUID = 4076679055247741606L;
	private String skillType;
	private String skillTypeDescription;
	/**
	 * Stays null on every constructor shown, so a newly built SkillType is inserted rather than
	 * updated when saved.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	
	
	/**
	 * @return the updateTimestamp
	 */
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	/**
	 * @param updateTimestamp the updateTimestamp to set
	 */
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * @return the updateUserId
	 */
	public String getUpdateUserId() {
		return updateUserId;
	}

	/**
	 * @param updateUserId the updateUserId to set
	 */
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	
	public SkillType() {
		super();
	}
	
	
	public SkillType(String skillType) {
		super();
		this.skillType = skillType;
	}

	public SkillType(String skillType, String skillTypeDescription, boolean isObsolete) {
		this.skillType = skillType;
		this.skillTypeDescription = skillTypeDescription;
		this.setObsolete(isObsolete);
	}

	public String getSkillTypeDescription() {
		return skillTypeDescription;
	}

	public void setSkillTypeDescription(String skillTypeDescription) {
		this.skillTypeDescription = skillTypeDescription;
	}

	public String getSkillType() {
		return skillType;
	}

	public void setSkillType(String skillType) {
		this.skillType = skillType;
	}
	
	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	// end getter & setter
	public void updateWithValuesFrom(SkillType skillType) {
		this.setLastAction(skillType.getLastAction());
		this.setSkillTypeDescription(skillType.getSkillTypeDescription());
		this.setUpdateUserId(ContextUtil.getUsername());
		this.setObsolete(skillType.isObsolete());
	}


}

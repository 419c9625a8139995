/*
 * A skill category record, keyed by skillCategory, with its skill type, description, audit fields
 * and the obsolete state from ObsoletableObject. SkillApplication builds it from request values
 * and passes it to ISkillDao. On update, updateWithValuesFrom copies the editable values onto the
 * stored instance.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a granular area of skill in which personnel are experienced or trained.
 * 
 */
public class SkillCategory extends ObsoletableObject implements Serializable {

	/**
	 * Fixed serialization id, so serialized instances stay compatible while the fields stay the
	 * same.
	 */
	private static final long serialVersionUID = -3085191729899061701L;

	/**
	 * The key used for every lookup, save and delete.
	 */
	private String skillCategory;
	private String skillType;
	/**
	 * Both audit fields stay null until set by SkillApplication or loaded from storage.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;

	private String lastAction;

	private String skillCategoryDescription;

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

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * Constructor
	 */
	public SkillCategory(String skillCategory) {
		// Key-only form, used by the delete path where the other fields are not needed.
		this.skillCategory = skillCategory;
	}

	/**
	 * Default Constructor
	 */
	public SkillCategory() {
	}

	public SkillCategory(String skillCategoryId, String skillType,
			String skillCategoryDescription, boolean isObsolete) {
		this.skillCategory = skillCategoryId;
		this.skillCategoryDescription = skillCategoryDescription;
		this.skillType = skillType;
		// The obsolete state is held by ObsoletableObject rather than by a field in this class.
		setObsolete(isObsolete);
	}

	public String getSkillType() {
		return skillType;
	}

	public void setSkillType(String skillType) {
		this.skillType = skillType;
	}

	/**
	 * @return the skillCategoryDescription
	 */
	public String getSkillCategoryDescription() {
		return skillCategoryDescription;
	}

	/**
	 * @param skillCategoryDescription
	 *            the skillCategoryDescription to set
	 */
	public void setSkillCategoryDescription(String skillCategoryDescription) {
		this.skillCategoryDescription = skillCategoryDescription;
	}

	public void setSkillCategory(String skillCategory) {
		this.skillCategory = skillCategory;
	}

	public void setLastAction(String action) {
		this.lastAction = action;
	}

	public String getSkillCategory() {
		return skillCategory;
	}

	public void updateWithValuesFrom(SkillCategory skillCategory) {
		// Copies description, type, last action and obsolete state, but not the key, so the stored
		// instance keeps its own skillCategory. The user id comes from the security context, not
		// from the argument.
		setSkillCategoryDescription(skillCategory
				.getSkillCategoryDescription());
		setSkillType(skillCategory.getSkillType());
		setLastAction(skillCategory.getLastAction());
		setUpdateUserId(ContextUtil.getUsername());
		setObsolete(skillCategory.isObsolete());
	}

}

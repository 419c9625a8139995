/*
 * Holds one skill category record and exposes it in two ways. Bean getters and setters work on the
 * stored fields, and the SkillCategory interface methods, such as the change methods, getSkillType
 * and getUpdateTimestamp, read and write those same fields under other names. It also carries a
 * name-to-object map of extra values that callers attach at runtime.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.skill.Skill;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SkillCategoryDef implements Serializable, SkillCategory {
	private static final long serialVersionUID = 1L;

	private String skillCategory;
    private SkillTypeDef skillTypeDef;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String skillCategoryDesc;


	/**
	 * Created only on the first setUserField call, so a new object holds no map and getUserField
	 * answers null until then.
	 */
	private Map<String,Object> userFields;


    public SkillCategoryDef() {
    }

    public SkillCategoryDef(String skillCategory, SkillTypeDef skillTypeDef, String updtUserid, Date timeStamp, String lastAction) {
        this.skillCategory = skillCategory;
        this.skillTypeDef = skillTypeDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getSkillCategory() {
        return this.skillCategory;
    }

    public void setSkillCategory(String skillCategory) {
        this.skillCategory = skillCategory;
    }

    public SkillTypeDef getSkillTypeDef() {
        return this.skillTypeDef;
    }

    public void setSkillTypeDef(SkillTypeDef skillTypeDef) {
        this.skillTypeDef = skillTypeDef;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    public String getSkillCategoryDesc() {
        return this.skillCategoryDesc;
    }

    public void setSkillCategoryDesc(String skillCategoryDesc) {
        this.skillCategoryDesc = skillCategoryDesc;
    }

    /**
     * returns an object set at runtime via setUserField,
     * or null if no such field was set.
     */
    public Object getUserField(String name){
    	// A stored null value and an absent name both come back as null, so callers cannot tell
    	// the two apart from this result.
    	if (userFields == null) {
    		return null;
    	} else {
			return userFields.get(name);
    	}
    }

    /**
     * Sets an empty field or updates an existing field in this object
     * at runtime.
     */
    public void setUserField(String name, Object field) {
    	if (userFields != null) {
    		if (userFields.containsKey(name)) {
    			userFields.remove(name);
    		}
    	} else {
    		userFields = new HashMap<String, Object>();
    	}
    	// The map is a HashMap, so both null names and null values are accepted here.
    	userFields.put(name, field);
    }

	/**
	 * Writes the same field as setObsoleteRecordFlag; passing null makes isObsolete report false.
	 */
	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public void changeSkillCategoryDescription(String skillCategoryDescription) {
		this.skillCategoryDesc=skillCategoryDescription;
	}

	public void changeSkillType(Skill skillType) {
		// The cast requires the passed Skill to be a SkillTypeDef. Any other implementation throws
		// ClassCastException, while null passes the cast and clears the type.
		this.skillTypeDef=(SkillTypeDef)skillType;
	}

	/**
	 * Reads the same field as getSkillCategoryDesc.
	 */
	public String getSkillCategoryDescription() {
		return this.skillCategoryDesc;
	}

	/**
	 * Returns the same object held in skillTypeDef, typed as the interface.
	 */
	public Skill getSkillType() {
		return this.skillTypeDef;
	}

	public Date getUpdateTimestamp() {
		return this.timeStamp;
	}

	public String getUpdateUserId() {
		return this.updtUserid;
	}

	/**
	 * A record with no obsolete flag set counts as not obsolete.
	 */
	public boolean isObsolete() {
		return obsoleteRecordFlag == null ? false : obsoleteRecordFlag.booleanValue();
	}


}

/*
 * Holds one skill type record, with bean getters and setters for its fields. Its Skill interface
 * methods read and change the same fields under other names, such as getDescription over
 * skillTypeDesc. Like SkillCategoryDef, it keeps an optional map of named values attached at
 * runtime, which is created lazily.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.skill.Skill;
import com.alvotor.solumina.systemadmin.skill.SkillId;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SkillTypeDef implements Serializable, Skill {
	
	private static final long serialVersionUID = 1L;
	
	private String skillType;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * Nullable; both the four-argument constructor and the no-argument constructor leave it null.
     */
    private Boolean obsoleteRecordFlag;
    private String skillTypeDesc;

	private Map<String,Object> userFields;

    public SkillTypeDef() {
    }

    public SkillTypeDef(String skillType, String updtUserid, Date timeStamp, String lastAction) {
        this.skillType = skillType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getSkillType() {
        return this.skillType;
    }

    public void setSkillType(String skillType) {
        this.skillType = skillType;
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

    public String getSkillTypeDesc() {
        return this.skillTypeDesc;
    }

    public void setSkillTypeDesc(String skillTypeDesc) {
        this.skillTypeDesc = skillTypeDesc;
    }

	/**
	 * Not supported; always returns null.
	 */
	public SkillId getSkillId() {
		return null;
	}

	/**
	 * Writes the same field as setSkillTypeDesc, so getDescription and getSkillTypeDesc always
	 * agree.
	 */
	public void changeDescription(String skillTypeDescription) {
		this.skillTypeDesc=skillTypeDescription;
	}

	/**
	 * Has the same effect as setObsoleteRecordFlag; passing null makes isObsolete report false.
	 */
	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getDescription() {
		return this.skillTypeDesc;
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
	/**
	 * Returns null when no map exists yet, when the name was never set, or when null was stored
	 * under that name.
	 */
	public Object getUserField(String name){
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
    	// Builds the map on first use; a later call with the same name leaves only the newest
    	// value stored.
    	if (userFields != null) {
    		if (userFields.containsKey(name)) {
    			userFields.remove(name);
    		}
    	} else {
    		userFields = new HashMap<String, Object>();
    	}
    	userFields.put(name, field);
    }

}

/*
 * Ties a UserDefinition to a SkillCategoryDef under a UserSkillId, with update metadata, and
 * serves this through the systemadmin UserSkill interface. getSkillCategory, getUpdateTimestamp,
 * getUpdateUserId and getUserSkillId return the same fields as the plain getters. A map of runtime
 * user fields, created on first write, holds named values beside the stored ones.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.UserSkillId;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserSkill implements Serializable,  com.alvotor.solumina.systemadmin.user.UserSkill {


	private static final long serialVersionUID = 1L;
private UserSkillId id;
  private SkillCategoryDef skillCategoryDef;
  private UserDefinition user;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private Map<String, Object> userFields;

  public UserSkill() {
  }

	/**
	 * Sets only the id. All other fields, including skillCategoryDef, stay null, so
	 * getSkillCategory returns null until one is set.
	 */
	public UserSkill(UserSkillId id) {
	this.id = id;
}
  public UserSkill(UserSkillId id, SkillCategoryDef skillCategoryDef, UserDefinition user, String updtUserid, Date timeStamp, String lastAction) {
    this.id = id;
    this.skillCategoryDef = skillCategoryDef;
    this.user = user;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }
   
  public UserSkillId getId() {
    return this.id;
  }
  
  public void setId(UserSkillId id) {
    this.id = id;
  }
  public SkillCategoryDef getSkillCategoryDef() {
    return this.skillCategoryDef;
  }
  
  public void setSkillCategoryDef(SkillCategoryDef skillCategoryDef) {
    this.skillCategoryDef = skillCategoryDef;
  }
  public UserDefinition getUser() {
    return this.user;
  }
  
  public void setUser(UserDefinition user) {
    this.user = user;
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


@Override
public SkillCategory getSkillCategory() {
	// Returns skillCategoryDef itself, which compiles because SkillCategoryDef is a SkillCategory.
	return skillCategoryDef;
}
public Date getUpdateTimestamp() {
	return timeStamp;
}
public String getUpdateUserId() {
return updtUserid;
}

@Override
public UserSkillId getUserSkillId() {
	return id;
	}


/**
 * User Field support.
 */

public Object getUserField(String fieldName) {
	if (userFields == null)
		return null;
	return userFields.get(fieldName);
}


/**
 * Builds the map on first use, and a name set twice keeps only the second value. A null field is
 * stored as an entry, which getUserField then reports the same as a missing name.
 */
public void setUserField(String fieldName, Object field) {
	if (userFields != null)
		if (userFields.containsKey(fieldName))
			userFields.remove(fieldName);
		else{}
	else
	{
		userFields = new HashMap<String,Object>();
	}
	userFields.put(fieldName,field);
	
}




}

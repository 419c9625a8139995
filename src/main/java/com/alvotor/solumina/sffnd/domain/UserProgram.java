/*
 * Ties a UserDefinition to a ProgramDef under a UserProgramId, with update metadata and a set of
 * userCertPrograms, and exposes this through the systemadmin UserProgram interface. The interface
 * methods getProgram, getUpdateTimestamp and getUpdateUserId return the same fields as
 * getProgramDef, getTimeStamp and getUpdtUserid, so both views always agree. A map of runtime user
 * fields, created on first write, holds named values beside the stored fields.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.UserProgramId;
import com.alvotor.solumina.systemadmin.program.Program;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserProgram implements Serializable,  com.alvotor.solumina.systemadmin.user.UserProgram {


	private static final long serialVersionUID = 1L;
private UserProgramId id;
  private ProgramDef programDef;
  private UserDefinition user;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  /**
   * Starts as an empty raw HashSet, and the six-argument constructor keeps that default.
   * getUserCertPrograms therefore returns an empty set, not null, unless null is passed in.
   */
  private Set userCertPrograms = new HashSet(0);
  
  /**
   * A field to hold runtime user field information.
   */
  private Map<String,Object> userFields;

  public UserProgram() {
  }

   
	/**
	 * Sets only the id. Every other field stays null except userCertPrograms, which keeps its
	 * empty default.
	 */
	public UserProgram(UserProgramId id) {
	this.id = id;
}
  public UserProgram(UserProgramId id, ProgramDef programDef, UserDefinition user, String updtUserid, 
		  Date timeStamp, String lastAction) {
    this.id = id;
    this.programDef = programDef;
    this.user = user;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }
  public UserProgram(UserProgramId id, ProgramDef programDef, UserDefinition user, String updtUserid, 
		  Date timeStamp, String lastAction, Set userCertPrograms) {
    this.id = id;
    this.programDef = programDef;
    this.user = user;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.userCertPrograms = userCertPrograms;
  }
   
  @Override
  public UserProgramId getId() {
    return this.id;
  }
  
  public void setId(UserProgramId id) {
    this.id = id;
  }
  public ProgramDef getProgramDef() {
    return this.programDef;
  }
  
  public void setProgramDef(ProgramDef programDef) {
    this.programDef = programDef;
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
  @Override
  public String getLastAction() {
    return this.lastAction;
  }
  
  public void setLastAction(String lastAction) {
    this.lastAction = lastAction;
  }
  public Set getUserCertPrograms() {
    return this.userCertPrograms;
  }
  
  public void setUserCertPrograms(Set userCertPrograms) {
    this.userCertPrograms = userCertPrograms;
  }
@Override
public Program getProgram() {
	// Compiles because ProgramDef is a Program, so interface callers get the very same object as
	// getProgramDef.
	return programDef;
}
@Override
public Date getUpdateTimestamp() {
	return timeStamp;
}
@Override
public String getUpdateUserId() {
	return updtUserid;
}


/**
 * Returns null in three cases: no field has ever been set (the map does not exist yet), fieldName
 * is absent, or fieldName is mapped to null. Callers cannot tell these cases apart.
 */
public Object getUserField(String fieldName) {
	if (userFields == null)
		return null;
	return userFields.get(fieldName);
}


/**
 * Creates the map on the first call. For a name already present, it removes the old entry before
 * put, so each name holds only the latest value.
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

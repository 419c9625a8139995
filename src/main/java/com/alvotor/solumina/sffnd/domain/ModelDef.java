/*
 * Holds one model record: its key, description, program, obsolete flag, audit fields (update user,
 * timestamp, last action) and an optional map of user-defined fields. The Model interface methods
 * (changeModelDescription, getUpdateTimestamp, getUpdateUserId and the others) read and write the
 * same fields as the plain getters and setters, so both styles of access stay in step. The
 * user-field map is created only by the first setUserField call, and getUserField copes with it
 * being absent.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.model.Model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ModelDef implements Serializable, Model {

	private static final long serialVersionUID = 1L;

	private String model;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String modelDesc;
	private String program;
	/**
	 * Stays null until setUserField is first called, so records without user fields carry no map.
	 */
	private Map<String, Object> userFields;

	public ModelDef() {
	}

	public ModelDef(String model) {
		this.model = model;
		// Only this constructor sets the flag. The others leave it null until a setter or
		// isObsolete fills it in.
		this.obsoleteRecordFlag = Boolean.FALSE;
	}

	public ModelDef(String model, String updtUserid, Date timeStamp, String lastAction) {
		this.model = model;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public ModelDef(String model, String updtUserid, Date timeStamp, String lastAction, String program) {
		this.model = model;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.program = program;
	}

	public String getModel() {
		return this.model;
	}

	public void setModel(String model) {
		this.model = model;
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

	public String getModelDesc() {
		return this.modelDesc;
	}

	public void setModelDesc(String modelDesc) {
		this.modelDesc = modelDesc;
	}

	public String getProgram() {
		return this.program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	/**
	 * Writes the same field as setModelDesc, so getModelDesc and getModelDescription always return
	 * the same value.
	 */
	public void changeModelDescription(String modelDesc) {
		this.modelDesc = modelDesc;

	}

	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;

	}

	public String getModelDescription() {
		return this.modelDesc;
	}

	public Date getUpdateTimestamp() {

		return this.timeStamp;
	}

	public String getUpdateUserId() {

		return this.updtUserid;
	}

	/**
	 * Returns null in three cases: no map yet, a name that is not present, or a stored null value.
	 * Callers cannot tell these cases apart.
	 */
	public Object getUserField(String fieldName) {
		if (userFields == null) {
			return null;
		}
		return userFields.get(fieldName);
	}

	/**
	 * Reading has a side effect. A null flag is replaced by FALSE and stays that way, so
	 * getObsoleteRecordFlag returns FALSE rather than null after this call.
	 */
	public boolean isObsolete() {
		if (obsoleteRecordFlag == null) {
			obsoleteRecordFlag = Boolean.FALSE;
		}
		return obsoleteRecordFlag.booleanValue();
	}

	/**
	 * This method allows User defined fields to be set with protection against the unnecessary creation of Map objects for each Model instance, when no
	 * User-defined fields exist.
	 *
	 * @param fieldName The name (or identifying String) of the field to be set.
	 * @param field The object to be placed in the field.
	 */
	public void setUserField(String fieldName, Object field) {
		if (userFields != null) {
			if(userFields.containsKey(fieldName)){
				userFields.remove(fieldName);
			}
		}else {
			// The first user field creates the map. Later calls reuse it.
			userFields = new HashMap<String, Object>();
		}

		// The map is a HashMap, so a null name or value is stored like any other entry.
		userFields.put(fieldName, field);

	}

}

/*
 * Serializable data holder for a visibility code with its description, an obsolete flag and the
 * updating user, timestamp and last action; it performs no logic.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class VariableVisibilityDef implements Serializable {

	private static final long serialVersionUID = 1L;

	private String visibility;
	/**
	 * A boxed Boolean, so it may be null. Unlike WorkCenterDef, this class has no isObsolete
	 * helper that maps null to false, so callers must handle the null case themselves.
	 */
	private Boolean obsoleteRecordFlag;
	private String variableScopeDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public VariableVisibilityDef() {
	}

	/**
	 * Sets every field except variableScopeDesc, which stays null until setVariableScopeDesc is
	 * called.
	 */
	public VariableVisibilityDef(String visibility, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp,
			String lastAction) {
		this.visibility = visibility;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getVisibility() {
		return this.visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getVariableScopeDesc() {
		return variableScopeDesc;
	}

	public void setVariableScopeDesc(String variableScopeDesc) {
		this.variableScopeDesc = variableScopeDesc;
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

}

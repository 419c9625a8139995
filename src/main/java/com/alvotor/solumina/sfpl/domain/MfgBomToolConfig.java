/*
 * Joins one ConfigDef to one MfgBomTool under a MfgBomToolConfigId key, together with the user,
 * time and action of the last change. No constructor is declared, so the implicit no-arg one
 * leaves every field null until its setter runs.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ConfigDef;

import java.io.Serializable;
import java.util.Date;

public class MfgBomToolConfig implements Serializable {

	// Fields

	private MfgBomToolConfigId id;

	private ConfigDef configDef;

	/**
	 * Holds the MfgBomTool object itself, not its key, so changes made to that tool elsewhere are
	 * visible here.
	 */
	private MfgBomTool mfgBomTool;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	public MfgBomToolConfigId getId() {
		return this.id;
	}

	public void setId(MfgBomToolConfigId id) {
		this.id = id;
	}

	public ConfigDef getConfigDef() {
		return this.configDef;
	}

	public void setConfigDef(ConfigDef configDef) {
		this.configDef = configDef;
	}

	public MfgBomTool getMfgBomTool() {
		return this.mfgBomTool;
	}

	public void setMfgBomTool(MfgBomTool mfgBomTool) {
		this.mfgBomTool = mfgBomTool;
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

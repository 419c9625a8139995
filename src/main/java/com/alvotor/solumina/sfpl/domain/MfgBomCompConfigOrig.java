/*
 * Holds a serializable record that links a MfgBomCompConfigOrigId key to a ConfigDef and a
 * MfgBomCompOrig, plus the same three audit fields. Its constructor and setters store values
 * unchanged. Like the other key-based records here, it keeps no rule tying the key's strings to
 * the linked objects.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ConfigDef;

import java.io.Serializable;
import java.util.Date;

public class MfgBomCompConfigOrig implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form's identifier stable across recompiles, so
	 * it is not derived from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private MfgBomCompConfigOrigId id;
	private ConfigDef configDef;
	private MfgBomCompOrig mfgBomCompOrig;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	
	

	public MfgBomCompConfigOrig() {
	}

	/**
	 * Assigns all six values directly, with no null checks or copying; the super() call only runs
	 * Object's constructor.
	 */
	public MfgBomCompConfigOrig(MfgBomCompConfigOrigId id, ConfigDef configDef, MfgBomCompOrig mfgBomCompOrig, String updtUserid,
			Date timeStamp, String lastAction) {
		super();
		this.id = id;
		this.configDef = configDef;
		this.mfgBomCompOrig = mfgBomCompOrig;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public MfgBomCompConfigOrigId getId() {
		return id;
	}

	public void setId(MfgBomCompConfigOrigId id) {
		this.id = id;
	}

	public ConfigDef getConfigDef() {
		return configDef;
	}

	public void setConfigDef(ConfigDef configDef) {
		this.configDef = configDef;
	}

	public MfgBomCompOrig getMfgBomCompOrig() {
		return mfgBomCompOrig;
	}

	public void setMfgBomCompOrig(MfgBomCompOrig mfgBomCompOrig) {
		this.mfgBomCompOrig = mfgBomCompOrig;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Hands back the stored Date itself, so mutating it changes this record.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}

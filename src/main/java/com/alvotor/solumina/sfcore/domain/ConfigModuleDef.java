/*
 * Describes a configuration module by name, with audit fields (updating user id, timestamp and
 * last action), an obsolete flag, a description and a raw Set named globalConfigurations. The set
 * starts as an empty HashSet and is replaced only by the seven-argument constructor or its setter.
 * The getter hands back that same set, so changes a caller makes to it show up in this object.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The collection uses the raw Set type, so element types are not checked at compile time and
 * callers must cast whatever they read from it.
 */
@SuppressWarnings("rawtypes")
public class ConfigModuleDef implements Serializable {

	private String configModuleName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String configModuleDesc;
	private Set globalConfigurations = new HashSet(0);

	public ConfigModuleDef() {
		// DO NOT REMOVE!
	}

	/**
	 * Sets only the name and the three audit fields. obsoleteRecordFlag and configModuleDesc stay
	 * null, and globalConfigurations keeps its empty initial set.
	 */
	public ConfigModuleDef(String configModuleName, String updtUserid,
			Date timeStamp, String lastAction) {
		this.configModuleName = configModuleName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Stores the passed Set by reference instead of copying it, so passing null leaves
	 * globalConfigurations null rather than empty.
	 */
	public ConfigModuleDef(String configModuleName, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
			String configModuleDesc, Set globalConfigurations) {
		this.configModuleName = configModuleName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.configModuleDesc = configModuleDesc;
		this.globalConfigurations = globalConfigurations;
	}

	public String getConfigModuleName() {
		return this.configModuleName;
	}

	public void setConfigModuleName(String configModuleName) {
		this.configModuleName = configModuleName;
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

	public String getConfigModuleDesc() {
		return this.configModuleDesc;
	}

	public void setConfigModuleDesc(String configModuleDesc) {
		this.configModuleDesc = configModuleDesc;
	}

	public Set getGlobalConfigurations() {
		return this.globalConfigurations;
	}

	public void setGlobalConfigurations(Set globalConfigurations) {
		this.globalConfigurations = globalConfigurations;
	}
}

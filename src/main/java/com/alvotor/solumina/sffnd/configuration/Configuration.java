package com.alvotor.solumina.sffnd.configuration;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is domain object for Configuration. It saves Configuration id,
 * configuration name and configuration description.
 */
public class Configuration extends ObsoletableObject implements Serializable {

	/** Long serial version uid - to ensure serialization consistency. */
	private static final long serialVersionUID = -4383920385249963611L;

	/**
	 * A null timestamp makes the DAO insert rather than update. It stays null until set from a
	 * stored row.
	 */
	private Date updateTimestamp = null;
	private String updateUserId = null;

	private String configId = null;
	private String configName = null;
	private String configDesc = null;
	private String lastAction = null;

	/**
	 * Constructs a <code>Configuration</code> instance.
	 */
	public Configuration() {
		// default
	}

	/**
	 * Constructs a <code>Configuration</code> instance with the provided
	 * parameters.
	 * @param configId
	 *            configuration id
	 */
	public Configuration(String configId) {
		this.configId = configId;
	}

	/**
	 * Constructs a <code>Configuration</code> instance with the provided
	 * parameters.
	 * @param configId
	 *            configuration id
	 * @param configName
	 *            configuration name
	 * @param configDesc
	 *            configuration description
	 * @param isObsolete
	 *            configuration isObsolete
	 */
	public Configuration(String configId, String configName, String configDesc, boolean isObsolete) {
		this.configId = configId;
		this.configName = configName;
		this.configDesc = configDesc;
		// Stored through the superclass. The validator checks it as the obsolete record flag,
		// which must be "Y" or "N".
		setObsolete(isObsolete);
	}

	/**
	 * @return configuration id
	 */
	public String getConfigId() {
		return configId;
	}

	/**
	 * @param configId
	 *            configuration id
	 */
	public void setConfigId(String configId) {
		this.configId = configId;
	}

	/**
	 * @return configuration name
	 */
	public String getConfigName() {
		return configName;
	}

	/**
	 * @param configName
	 *            configuration name
	 */
	public void setConfigName(String configName) {
		this.configName = configName;
	}

	/**
	 * @return update timestamp
	 */
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	/**
	 * @return configuration desc
	 */
	public String getConfigDesc() {
		return configDesc;
	}

	/**
	 * @param configDesc
	 *            configuration desc
	 */
	public void setConfigDesc(String configDesc) {
		this.configDesc = configDesc;
	}

	/**
	 * @return last action
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * Set the last action (INSERTED, UPDATED)
	 * @param lastAction
	 *            lastAction
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUpdateUserId() {
		return updateUserId;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	/**
	 * Update all fields with given parameter value
	 * @param newConfigValue
	 *            configuration
	 */
	public void updateWithValuesFromConfig(Configuration newConfigValue) {
		// Copies the name, description, obsolete flag and last action. This object keeps its own
		// configId and update timestamp, so a later save still updates the same row. The update
		// user comes from the security context, not from the argument.
		setConfigName(newConfigValue.getConfigName());
		setConfigDesc(newConfigValue.getConfigDesc());
		setObsolete(newConfigValue.isObsolete());
		setUpdateUserId(ContextUtil.getUsername());
		setLastAction(newConfigValue.getLastAction());
	}

}

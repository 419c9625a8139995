/*
 * Holds one record keyed by MfgBomMmObjectConfigId that pairs a ConfigDef with an MfgBomMmObject,
 * plus updtUserid, timeStamp and lastAction. It has only a no-argument constructor, so all fields
 * start null and are filled through the setters without checks.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.ConfigDef;

public class MfgBomMmObjectConfig implements java.io.Serializable
{

	/**
	 * The key is held apart from configDef and mfgBomMmObject. Setting either reference leaves the
	 * id untouched, so nothing in this class keeps the two consistent.
	 */
	private MfgBomMmObjectConfigId id;
	private ConfigDef configDef;
	private MfgBomMmObject mfgBomMmObject;
	private String updtUserid;
	private java.util.Date timeStamp;
	private String lastAction;

	public MfgBomMmObjectConfig()
	{
	}

	public MfgBomMmObjectConfigId getId()
	{
		return this.id;
	}

	public void setId(MfgBomMmObjectConfigId id)
	{
		this.id = id;
	}

	public ConfigDef getConfigDef()
	{
		return this.configDef;
	}

	public void setConfigDef(ConfigDef configDef)
	{
		this.configDef = configDef;
	}

	public MfgBomMmObject getMfgBomMmObject()
	{
		return this.mfgBomMmObject;
	}

	public void setMfgBomMmObject(MfgBomMmObject mfgBomMmObject)
	{
		this.mfgBomMmObject = mfgBomMmObject;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public java.util.Date getTimeStamp()
	{
		return this.timeStamp;
	}

	public void setTimeStamp(java.util.Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return this.lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

}

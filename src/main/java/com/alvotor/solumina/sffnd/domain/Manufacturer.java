/*
 * Stores a manufacturer value alongside manufacturerName, obsoleteRecordFlag and the updtUserid,
 * timeStamp and lastAction values, through plain getters and setters with no checks.
 */
package com.alvotor.solumina.sffnd.domain;

import java.util.Date;

public class Manufacturer implements java.io.Serializable {

	/**
	 * Fixed stream version, so serialized instances stay readable after changes Java serialization
	 * treats as compatible, such as adding a field.
	 */
	private static final long serialVersionUID = 1L;
	
	private String		manufacturer;
	private String		updtUserid;
	private Date		timeStamp;
	private String		lastAction;
	private Boolean		obsoleteRecordFlag;
	private String		manufacturerName;

	public Manufacturer() 
	{
	}

	/**
	 * Sets four fields; obsoleteRecordFlag and manufacturerName stay null until their setters run.
	 */
	public Manufacturer(
			String manufacturer, 
			String updtUserid, 
			Date timeStamp, 
			String lastAction) 
	{
		this.manufacturer = manufacturer;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}
	
	public String getManufacturer() 
	{
		return this.manufacturer;
	}
	
	public void setManufacturer(String manufacturer) 
	{
		this.manufacturer = manufacturer;
	}

	public String getUpdtUserid() 
	{
		return this.updtUserid;
	}
	
	public void setUpdtUserid(String updtUserid) 
	{
		this.updtUserid = updtUserid;
	}
	
	public Date getTimeStamp() 
	{
		return this.timeStamp;
	}
	
	public void setTimeStamp(Date timeStamp) 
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
	
	/**
	 * obsoleteRecordFlag is a boxed Boolean and may be null, so unboxing it in a condition throws
	 * NullPointerException when unset.
	 */
	public Boolean getObsoleteRecordFlag() 
	{
		return this.obsoleteRecordFlag;
	}
	
	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) 
	{
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getManufacturerName() 
	{
		return this.manufacturerName;
	}
	
	public void setManufacturerName(String manufacturerName) 
	{
		this.manufacturerName = manufacturerName;
	}
	
}

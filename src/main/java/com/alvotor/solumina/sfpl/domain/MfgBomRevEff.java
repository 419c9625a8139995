/*
 * Holds one record keyed by MfgBomRevEffId, carrying an effThru string, effFromDate and
 * effThruDate dates, and updtUserid, timeStamp and lastAction. There are three constructors:
 * empty, a four-argument one for the key and the last three values, and a seven-argument one that
 * also sets the range fields. Accessors only read and write fields, with no checks.
 */
package com.alvotor.solumina.sfpl.domain;

public class MfgBomRevEff implements java.io.Serializable
{

	private MfgBomRevEffId id;
	/**
	 * effThru is a String, while the matching start value effFrom lives as a String inside the id.
	 * Nothing converts or compares these strings against effFromDate or effThruDate, so the two
	 * forms can disagree.
	 */
	private String effThru;
	private java.util.Date effFromDate;
	private java.util.Date effThruDate;
	private String updtUserid;
	private java.util.Date timeStamp;
	private String lastAction;

	public MfgBomRevEff()
	{
	}

	/**
	 * Leaves effThru, effFromDate and effThruDate null. Callers needing a range must set them
	 * afterward or use the seven-argument constructor.
	 */
	public MfgBomRevEff(MfgBomRevEffId id, String updtUserid, java.util.Date timeStamp, String lastAction)
	{
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Nothing checks that effFromDate comes before effThruDate, or that either is non-null.
	 */
	public MfgBomRevEff(MfgBomRevEffId id, String effThru, java.util.Date effFromDate,
			java.util.Date effThruDate, String updtUserid, java.util.Date timeStamp, String lastAction)
	{
		this.id = id;
		this.effThru = effThru;
		this.effFromDate = effFromDate;
		this.effThruDate = effThruDate;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public MfgBomRevEffId getId()
	{
		return this.id;
	}

	public void setId(MfgBomRevEffId id)
	{
		this.id = id;
	}

	public String getEffThru()
	{
		return this.effThru;
	}

	public void setEffThru(String effThru)
	{
		this.effThru = effThru;
	}

	public java.util.Date getEffFromDate()
	{
		return this.effFromDate;
	}

	public void setEffFromDate(java.util.Date effFromDate)
	{
		this.effFromDate = effFromDate;
	}

	public java.util.Date getEffThruDate()
	{
		return this.effThruDate;
	}

	public void setEffThruDate(java.util.Date effThruDate)
	{
		this.effThruDate = effThruDate;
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

/*
 * Holds one record keyed by MfgBomMmObjectId that ties an MfgBomRev to an MmObject, with an
 * obsolete flag, the updtUserid, timeStamp and lastAction values, and optional line data. It can
 * be built empty and filled through setters, or through the seven-argument constructor, which
 * fills the core fields. No method validates, derives or copies anything: each getter returns
 * exactly what was last set.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

public class MfgBomMmObject implements java.io.Serializable
{

	private MfgBomMmObjectId id;
	private MfgBomRev mfgBomRev;
	private MmObject mmObject;
	/**
	 * The Boolean wrapper has three states: true, false, and null when never set.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	/**
	 * The setter stores the caller's mutable Date reference itself. Later changes to that same
	 * Date object show up here too.
	 */
	private java.util.Date timeStamp;
	private String lastAction;
	private String bomLineNumber;
	private String bomLineId;
	/**
	 * This reference is independent of the bomLineNumber and bomLineId strings, and setting one
	 * never updates the others.
	 */
	private MfgBomRevLineNo mfgBomRevLineNo;

	public MfgBomMmObject()
	{
	}

	/**
	 * Leaves bomLineNumber, bomLineId and mfgBomRevLineNo null until their setters run. The id is
	 * stored as passed and is not derived from mfgBomRev or mmObject, so nothing here keeps the
	 * key and the references in step.
	 */
	public MfgBomMmObject(MfgBomMmObjectId id, MfgBomRev mfgBomRev, MmObject mmObject,
			Boolean obsoleteRecordFlag, String updtUserid, java.util.Date timeStamp, String lastAction)
	{
		this.id = id;
		this.mfgBomRev = mfgBomRev;
		this.mmObject = mmObject;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public MfgBomMmObjectId getId()
	{
		return this.id;
	}

	public void setId(MfgBomMmObjectId id)
	{
		this.id = id;
	}

	public MfgBomRev getMfgBomRev()
	{
		return this.mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRev mfgBomRev)
	{
		this.mfgBomRev = mfgBomRev;
	}

	public MmObject getMmObject()
	{
		return this.mmObject;
	}

	public void setMmObject(MmObject mmObject)
	{
		this.mmObject = mmObject;
	}

	public Boolean getObsoleteRecordFlag()
	{
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag)
	{
		this.obsoleteRecordFlag = obsoleteRecordFlag;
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

	public String getBomLineNumber()
	{
		return bomLineNumber;
	}

	public void setBomLineNumber(String bomLineNumber)
	{
		this.bomLineNumber = bomLineNumber;
	}

	public String getBomLineId()
	{
		return bomLineId;
	}

	public void setBomLineId(String bomLineId)
	{
		this.bomLineId = bomLineId;
	}

	public MfgBomRevLineNo getMfgBomRevLineNo()
	{
		return mfgBomRevLineNo;
	}

	public void setMfgBomRevLineNo(MfgBomRevLineNo mfgBomRevLineNo)
	{
		this.mfgBomRevLineNo = mfgBomRevLineNo;
	}

}

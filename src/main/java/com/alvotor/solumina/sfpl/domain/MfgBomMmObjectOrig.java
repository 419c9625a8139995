/*
 * Holds one record keyed by the same MfgBomMmObjectId type as MfgBomMmObject, but its references
 * point to MfgBomRevOrig and MfgBomRevLineNoOrig instead. It carries the MmObject link, an
 * obsolete flag, updtUserid, timeStamp, lastAction and optional line strings. Callers build it
 * empty and fill it with setters, or use the seven-argument constructor for the core fields. Every
 * accessor reads or writes its field directly, with no validation or conversion.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

public class MfgBomMmObjectOrig implements java.io.Serializable
{

	private MfgBomMmObjectId id;
	private MfgBomRevOrig mfgBomRev;
	private MmObject mmObject;
	/**
	 * The Boolean wrapper has three states: true, false, or null when unset.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	/**
	 * The stored Date is the caller's own mutable object, not a copy.
	 */
	private java.util.Date timeStamp;
	private String lastAction;
	private String bomLineNumber;
	private String bomLineId;
	/**
	 * This reference is separate from bomLineNumber and bomLineId, and updating any of the three
	 * leaves the others as they were.
	 */
	private MfgBomRevLineNoOrig mfgBomRevLineNo;

	public MfgBomMmObjectOrig()
	{
	}

	/**
	 * bomLineNumber, bomLineId and mfgBomRevLineNo stay null here. The id is taken as given, not
	 * built from mfgBomRev or mmObject, so the key can differ from what those references hold.
	 */
	public MfgBomMmObjectOrig(MfgBomMmObjectId id, MfgBomRevOrig mfgBomRev, MmObject mmObject,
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

	public MfgBomRevOrig getMfgBomRev()
	{
		return this.mfgBomRev;
	}

	public void setMfgBomRev(MfgBomRevOrig mfgBomRev)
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

	public MfgBomRevLineNoOrig getMfgBomRevLineNo()
	{
		return mfgBomRevLineNo;
	}

	public void setMfgBomRevLineNo(MfgBomRevLineNoOrig mfgBomRevLineNo)
	{
		this.mfgBomRevLineNo = mfgBomRevLineNo;
	}

}

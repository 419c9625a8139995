/*
 * Holds one tagged value that belongs to a DiscText: the three-part DiscTextSubvarId key, a back
 * reference to the DiscText object, a string value, two more ids and the audit fields. The key's
 * discId and textType are separate strings from the referenced DiscText's own key, and nothing
 * here keeps them in step when either one is set.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class DiscTextSubvar implements Serializable
{
	private DiscTextSubvarId id;
	private DiscText discText;
	private String svvalue;
	private String refId;
	private String objectId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public DiscTextSubvar()
	{
	}

	/**
	 * Sets only the key and the parent reference. The value, both ids and the audit fields stay
	 * null until their setters are called.
	 */
	public DiscTextSubvar(DiscTextSubvarId id, DiscText discText)
	{
		this.id = id;
		this.discText = discText;
	}

	public DiscTextSubvar(DiscTextSubvarId id, DiscText discText, String svvalue, String refId, String objectId, String updtUserid, Date timeStamp, String lastAction)
	{
		this.id = id;
		this.discText = discText;
		this.svvalue = svvalue;
		this.refId = refId;
		this.objectId = objectId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public DiscTextSubvarId getId()
	{
		return this.id;
	}

	public void setId(DiscTextSubvarId id)
	{
		this.id = id;
	}

	public DiscText getDiscText()
	{
		return this.discText;
	}

	/**
	 * Changes only this side of the link. The DiscText's discTextSubvars set is not updated here.
	 */
	public void setDiscText(DiscText discText)
	{
		this.discText = discText;
	}

	public String getSvvalue()
	{
		return this.svvalue;
	}

	public void setSvvalue(String svvalue)
	{
		this.svvalue = svvalue;
	}

	public String getRefId()
	{
		return this.refId;
	}

	public void setRefId(String refId)
	{
		this.refId = refId;
	}

	public String getObjectId()
	{
		return this.objectId;
	}

	public void setObjectId(String objectId)
	{
		this.objectId = objectId;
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

}

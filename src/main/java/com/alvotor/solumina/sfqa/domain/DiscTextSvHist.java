/*
 * Holds one history entry for a tagged value. Four hist fields describe the entry, and the other
 * nine match a DiscTextSubvar's fields, with its three-part key split into discId, textType and
 * tag strings and no link to a DiscText object. The four-argument constructor leaves all nine of
 * those fields null. The layout follows DiscTextHist, with tag, svvalue, refId and objectId in
 * place of the Clob. No equals or hashCode is defined, so instances compare by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DiscTextSvHist implements Serializable
{
	/**
	 * histId is the only numeric field. BigDecimal equality checks scale, so 7 and 7.00 would
	 * count as different values if ever compared.
	 */
	private BigDecimal histId;
	private String histUserid;
	/**
	 * There are two timestamps. histTimeStamp belongs to the history entry, timeStamp further down
	 * belongs to the matched row, and no setter copies one into the other.
	 */
	private Date histTimeStamp;
	private String histAction;
	private String discId;
	private String textType;
	private String tag;
	private String svvalue;
	private String refId;
	private String objectId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public DiscTextSvHist()
	{
	}

	public DiscTextSvHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Takes thirteen arguments in declaration order, ten of them Strings. The compiler cannot
	 * catch two Strings passed in swapped positions, such as refId and objectId.
	 */
	public DiscTextSvHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String discId, String textType, String tag, String svvalue, String refId, String objectId, String updtUserid, Date timeStamp, String lastAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.textType = textType;
		this.tag = tag;
		this.svvalue = svvalue;
		this.refId = refId;
		this.objectId = objectId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public BigDecimal getHistId()
	{
		return this.histId;
	}

	public void setHistId(BigDecimal histId)
	{
		this.histId = histId;
	}

	public String getHistUserid()
	{
		return this.histUserid;
	}

	public void setHistUserid(String histUserid)
	{
		this.histUserid = histUserid;
	}

	public Date getHistTimeStamp()
	{
		return this.histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp)
	{
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction()
	{
		return this.histAction;
	}

	public void setHistAction(String histAction)
	{
		this.histAction = histAction;
	}

	public String getDiscId()
	{
		return this.discId;
	}

	public void setDiscId(String discId)
	{
		this.discId = discId;
	}

	public String getTextType()
	{
		return this.textType;
	}

	public void setTextType(String textType)
	{
		this.textType = textType;
	}

	public String getTag()
	{
		return this.tag;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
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

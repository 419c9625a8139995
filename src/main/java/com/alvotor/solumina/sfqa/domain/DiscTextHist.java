/*
 * Holds one history entry for a text row. Four hist fields describe the entry itself, and the
 * other six match a DiscText's fields, with its two-part key split into separate discId and
 * textType strings. The four-argument constructor fills only the hist fields and leaves the rest,
 * the Clob included, null. No equals or hashCode is defined, so two instances compare by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

public class DiscTextHist implements Serializable
{
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	/**
	 * discId and textType hold the same two values that a DiscTextId carries, stored here as plain
	 * strings with no key object.
	 */
	private String discId;
	private String textType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Clob text;

	public DiscTextHist()
	{
	}

	public DiscTextHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Takes the hist fields first, then the rest in the order the fields are declared. Swapping
	 * two adjacent String arguments would still compile but would put the values in the wrong
	 * fields.
	 */
	public DiscTextHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String discId, String textType, String updtUserid, Date timeStamp, String lastAction, Clob text)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.textType = textType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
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

	public Clob getText()
	{
		return this.text;
	}

	public void setText(Clob text)
	{
		this.text = text;
	}

}

/*
 * Holds one snapshot row of order text values together with the details of the change that
 * produced it, as a plain serializable bean with no logic. The hist-prefixed fields describe the
 * recorded change, and the remaining fields carry the copied values plus their own user, time and
 * action fields. Every member reads or writes a field directly, so nothing is validated or
 * derived.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderTextSvHist implements Serializable
{

	/**
	 * BigDecimal rather than a primitive lets the identifier stay null until a caller assigns it.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String orderId;
	private String textType;
	private String tag;
	private String svvalue;
	private String refId;
	private String objectId;
	
	/**
	 * These three are set independently of histUserid, histTimeStamp and histAction; neither
	 * constructor fills one trio from the other, so they can differ.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public OrderTextSvHist()
	{
	}

	/**
	 * Fills only the four hist-prefixed fields; every other field stays null until its setter is
	 * called.
	 */
	public OrderTextSvHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Assigns every field in declaration order with no checks, so null arguments are stored as
	 * null.
	 */
	public OrderTextSvHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String orderId,
			String textType, String tag, String svvalue, String refId,
			String objectId, String updtUserid, Date timeStamp,
			String lastAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderId = orderId;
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
		// Returns the stored Date object itself, so changing it through the caller also changes
		// this record; the same holds for setHistTimeStamp and for the timeStamp pair.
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

	public String getOrderId()
	{
		return this.orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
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

/*
 * Holds one record keyed by an MfgBomCompRefDesId and linked to an MfgBomCompOrig, with a
 * quantity, a rank and the updtUserid, timeStamp and lastAction values. Every member is a plain
 * getter or setter with no checks. The only constructor takes no arguments, so every field starts
 * null and callers fill it through the setters.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

public class MfgBomCompRefDesOrig implements java.io.Serializable
{

	private MfgBomCompRefDesId id;
	private MfgBomCompOrig mfgBomComp;
	private String updtUserid;
	private java.util.Date timeStamp;
	private String lastAction;
	/**
	 * Being a BigDecimal, the quantity keeps the exact value and scale the caller sets. Nothing
	 * rejects null or negative values.
	 */
	private BigDecimal refDesQty;
	/**
	 * The wrapper type Short lets an unset rank stay null instead of defaulting to 0.
	 */
	private Short refDesPrefRank;

	public MfgBomCompRefDesOrig()
	{
	}

	public MfgBomCompRefDesId getId()
	{
		return this.id;
	}

	public void setId(MfgBomCompRefDesId id)
	{
		this.id = id;
	}

	public MfgBomCompOrig getMfgBomComp()
	{
		return this.mfgBomComp;
	}

	public void setMfgBomComp(MfgBomCompOrig mfgBomComp)
	{
		this.mfgBomComp = mfgBomComp;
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

	public BigDecimal getRefDesQty()
	{
		return refDesQty;
	}

	public void setRefDesQty(BigDecimal refDesQty)
	{
		this.refDesQty = refDesQty;
	}

	public Short getRefDesPrefRank()
	{
		return refDesPrefRank;
	}

	public void setRefDesPrefRank(Short refDesPrefRank)
	{
		this.refDesPrefRank = refDesPrefRank;
	}

}

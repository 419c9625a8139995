/*
 * Holds one MfgBomCompRefDes row: its MfgBomCompRefDesId key, the MfgBomComp it links to, audit
 * values, and an optional quantity and rank. Two constructors fill either the five required fields
 * or all seven. Plain accessors can change any field afterwards.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape,
 * and any change to the members changes it. Without equals or hashCode, instances compare by
 * identity.
 */
public class MfgBomCompRefDes implements Serializable
{

	// Fields
	private MfgBomCompRefDesId	 id;
	private MfgBomComp			 mfgBomComp;
	private String				 updtUserid;
	private Date				 timeStamp;
	private String				 lastAction;
	private BigDecimal			 refDesQty;
	/**
	 * Boxed Short, so it is null after the minimal constructor; unboxing it while null throws
	 * NullPointerException.
	 */
	private Short				 refDesPrefRank;

	// Constructors
	public MfgBomCompRefDes()
	{
	}

	/** minimal constructor */
	public MfgBomCompRefDes(MfgBomCompRefDesId id, MfgBomComp mfgBomComp,
			String updtUserid, Date timeStamp, String lastAction)
	{
		// On this path refDesQty and refDesPrefRank stay null.
		this.id = id;
		this.mfgBomComp = mfgBomComp;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public MfgBomCompRefDes(MfgBomCompRefDesId id, MfgBomComp mfgBomComp,
			String updtUserid, Date timeStamp, String lastAction, BigDecimal refDesQty,Short refDesPrefRank)
	{
		// Nothing checks that mfgBomComp matches the bomId and bomCompId inside id; the two are
		// stored independently.
		this.id = id;
		this.mfgBomComp = mfgBomComp;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.refDesQty = refDesQty;
		this.refDesPrefRank = refDesPrefRank;
	}

	// Property accessors

	public MfgBomCompRefDesId getId()
	{
		return this.id;
	}

	public void setId(MfgBomCompRefDesId id)
	{
		this.id = id;
	}

	public MfgBomComp getMfgBomComp()
	{
		return this.mfgBomComp;
	}

	public void setMfgBomComp(MfgBomComp mfgBomComp)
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

	public BigDecimal getRefDesQty()
	{
		return this.refDesQty;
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

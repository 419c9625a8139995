/*
 * Holds one precedence record: an OperPrecedenceId key, references to an OperationMaster, an
 * AlterationDesc and an OperDesc, plus update user, last action, timestamp and altCount values.
 * The constructors and setters only assign what they are given; no value is derived or checked. No
 * equals or hashCode is declared, so two records are equal only when they are the same object,
 * even when their ids are equal.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfpl.domain.OperationMaster;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperPrecedence implements Serializable
{

	/**
	 * The key is held by reference, so changing this OperPrecedenceId through its setters also
	 * changes the key of this record.
	 */
	private OperPrecedenceId id;

	private OperationMaster operationMaster;

	private AlterationDesc alterationDesc;

	private OperDesc operDesc;

	private String updtUserid;

	private String lastAction;

	private Date timeStamp;

	private BigDecimal altCount;

	public OperPrecedence()
	{
	}

	/**
	 * Leaves alterationDesc and altCount null; use the eight-argument constructor or the setters
	 * when those values are needed.
	 */
	public OperPrecedence(OperPrecedenceId id, OperationMaster operationMaster, OperDesc operDesc, String updtUserid, String lastAction, Date timeStamp)
	{
		this.id = id;
		this.operationMaster = operationMaster;
		this.operDesc = operDesc;
		this.updtUserid = updtUserid;
		this.lastAction = lastAction;
		this.timeStamp = timeStamp;
	}

	public OperPrecedence(OperPrecedenceId id, OperationMaster operationMaster, AlterationDesc alterationDesc, OperDesc operDesc, String updtUserid, String lastAction, Date timeStamp, BigDecimal altCount)
	{
		this.id = id;
		this.operationMaster = operationMaster;
		this.alterationDesc = alterationDesc;
		this.operDesc = operDesc;
		this.updtUserid = updtUserid;
		this.lastAction = lastAction;
		this.timeStamp = timeStamp;
		this.altCount = altCount;
	}

	public OperPrecedenceId getId()
	{
		return id;
	}

	public void setId(OperPrecedenceId id)
	{
		this.id = id;
	}

	public OperationMaster getOperationMaster()
	{
		return operationMaster;
	}

	public void setOperationMaster(OperationMaster operationMaster)
	{
		this.operationMaster = operationMaster;
	}

	public AlterationDesc getAlterationDesc()
	{
		return alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc)
	{
		this.alterationDesc = alterationDesc;
	}

	public OperDesc getOperDesc()
	{
		return operDesc;
	}

	public void setOperDesc(OperDesc operDesc)
	{
		this.operDesc = operDesc;
	}

	public String getUpdtUserid()
	{
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public String getLastAction()
	{
		return lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	public Date getTimeStamp()
	{
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public BigDecimal getAltCount()
	{
		return altCount;
	}

	public void setAltCount(BigDecimal altCount)
	{
		this.altCount = altCount;
	}

}

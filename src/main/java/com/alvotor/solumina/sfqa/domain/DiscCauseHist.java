/*
 * Holds one history row for a disc cause as a serializable bean. The hist fields record the
 * history entry itself, and the remaining fields hold the values captured for that entry. The
 * discId, discLineNo and causeType fields have the same names and types as the three fields of
 * DiscCauseId, but here they are plain fields. No equals or hashCode is defined, so two instances
 * are equal only when they are the same object. Callers build it with one of three constructors
 * and fill the rest through setters; no method checks or derives any value.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DiscCauseHist implements Serializable
{
	/**
	 * Set only through a constructor or setHistId; nothing in this class generates it, checks it
	 * for uniqueness or rejects null.
	 */
	private BigDecimal histId;
	private String histUserid;
	/**
	 * Kept separate from timeStamp: the constructors fill the two from different parameters, so
	 * neither is derived from the other.
	 */
	private Date histTimeStamp;
	private String histAction;
	private String discId;
	private BigDecimal discLineNo;
	private String causeType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * No constructor sets the five fields from here down, so they stay null until their setters
	 * are called.
	 */
	private String respResourceType;
	private String defectType;
	private String relatedToolNo;
	private String relatedMachineNo;
	private String processType;

	/**
	 * Leaves every field null, including the BigDecimal and Date fields, so getters return null
	 * until setters run.
	 */
	public DiscCauseHist()
	{
	}

	/**
	 * Fills only the four hist fields; discId, discLineNo, causeType and every later field remain
	 * null.
	 */
	public DiscCauseHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Fills the hist fields and the captured fields up to lastAction; respResourceType through
	 * processType are not parameters and stay null.
	 */
	public DiscCauseHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String discId, BigDecimal discLineNo, String causeType, String updtUserid, Date timeStamp, String lastAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.causeType = causeType;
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

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that changes it changes this
	 * record; setHistTimeStamp, getTimeStamp and setTimeStamp also pass the same reference
	 * through.
	 */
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

	public BigDecimal getDiscLineNo()
	{
		return this.discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo)
	{
		this.discLineNo = discLineNo;
	}

	public String getCauseType()
	{
		return this.causeType;
	}

	public void setCauseType(String causeType)
	{
		this.causeType = causeType;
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

	public String getRespResourceType() {
		return respResourceType;
	}

	public void setRespResourceType(String respResourceType) {
		this.respResourceType = respResourceType;
	}

	public String getDefectType() {
		return this.defectType;
	}

	public void setDefectType(String defectType) {
		this.defectType = defectType;
	}

	public String getRelatedToolNo() {
		return relatedToolNo;
	}

	public void setRelatedToolNo(String relatedToolNo) {
		this.relatedToolNo = relatedToolNo;
	}

	public String getRelatedMachineNo() {
		return relatedMachineNo;
	}

	public void setRelatedMachineNo(String relatedMachineNo) {
		this.relatedMachineNo = relatedMachineNo;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}
}

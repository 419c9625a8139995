/*
 * Holds a process entry keyed by a DiscProcessId (discId, discLineNo, processType), with audit
 * fields, a defectType string and a DiscItem reference. The constructor sets only id, updtUserid,
 * timeStamp and lastAction, so defectType and discItem stay null until their setters run.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * DiscProcess entity.
 */
public class DiscProcess implements Serializable {

	// Fields

	private DiscProcessId id;

	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String defectType;
	
	/**
	 * A plain reference set apart from id; nothing here checks that it matches the discId and
	 * discLineNo inside id.
	 */
	private DiscItem discItem;

	public DiscItem getDiscItem() {
		return discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
	}

	// Constructors

	/** default constructor */
	public DiscProcess() {
	}

	/** full constructor */
	public DiscProcess(DiscProcessId id, String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public DiscProcessId getId() {
		return this.id;
	}

	/**
	 * The key object is stored as given, so changes made later through the caller's reference to
	 * it also change this entry's key.
	 */
	public void setId(DiscProcessId id) {
		this.id = id;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	

	public String getDefectType() {
		return defectType;
	}

	public void setDefectType(String defectType) {
		this.defectType = defectType;
	}

}

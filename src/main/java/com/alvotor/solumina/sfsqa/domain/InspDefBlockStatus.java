/*
 * Holds a status string keyed by an InspDefBlockStatusId of item id, owner code, inspection
 * definition revision and block id. It also carries the user, time and last action of the latest
 * update, as a mutable serializable bean.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * InspDefBlockStatus entity.
 */

public class InspDefBlockStatus implements Serializable {

	// Fields

	private InspDefBlockStatusId id;
	private String status;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public InspDefBlockStatus() {
	}

	/** minimal constructor */
	public InspDefBlockStatus(InspDefBlockStatusId id, String updtUserid,
			Date timeStamp, String lastAction) {
		// Minimal constructor: status is left null, so a record built this way has no status until
		// setStatus is called.
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public InspDefBlockStatus(InspDefBlockStatusId id, String status,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.status = status;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public InspDefBlockStatusId getId() {
		// Returns the key object itself; changing its fields through its setters changes this
		// record's identity too.
		return this.id;
	}

	public void setId(InspDefBlockStatusId id) {
		this.id = id;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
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
}

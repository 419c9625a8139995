/*
 * Mutable bean that joins a composite key to audit values (user id, timestamp, last action).
 * Equality is left to the key object, because this class has no equals or hashCode of its own.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Links a corrective action (CA) to an item it affects (SFQA_CA_AFFECTED_ITEMS).
 */
@SuppressWarnings("serial")
public class CaAffectedItems implements Serializable {

	/**
	 * Shared by reference, so changes made through the key's setters show up in this row.
	 */
	private CaAffectedItemsId id;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public CaAffectedItems() {
	}

	public CaAffectedItems(CaAffectedItemsId id, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public CaAffectedItemsId getId() {
		return this.id;
	}

	public void setId(CaAffectedItemsId id) {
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

}

/*
 * Represents one audit process keyed by an AuditProcessId, linked to an item, and owning a set of
 * AuditPlnproSchdDetail objects. The set starts empty and is replaced wholesale by the
 * six-argument constructor or the setter. Its getter returns it live, so callers add and remove
 * details on the very set this object holds.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AuditProcess implements Serializable {

	private AuditProcessId id;
	private ItemDescMasterAll itemDescMasterAll;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Raw Set starting as an empty HashSet of initial capacity 0; the five-argument constructor
	 * keeps it, while the six-argument one overwrites it with whatever is passed, null included.
	 */
	private Set auditPlnproSchdDetails = new HashSet(0);

	public AuditProcess() {
	}

	public AuditProcess(AuditProcessId id,
			ItemDescMasterAll itemDescMasterAll, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.itemDescMasterAll = itemDescMasterAll;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public AuditProcess(AuditProcessId id,
			ItemDescMasterAll itemDescMasterAll, String updtUserid,
			Date timeStamp, String lastAction, Set auditPlnproSchdDetails) {
		this.id = id;
		this.itemDescMasterAll = itemDescMasterAll;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.auditPlnproSchdDetails = auditPlnproSchdDetails;
	}

	/**
	 * Returns the AuditProcessId itself, whose fields stay changeable through its setters.
	 */
	public AuditProcessId getId() {
		return this.id;
	}

	public void setId(AuditProcessId id) {
		this.id = id;
	}

	public ItemDescMasterAll getItemDescMasterAll() {
		return this.itemDescMasterAll;
	}

	public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
		this.itemDescMasterAll = itemDescMasterAll;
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

	public Set getAuditPlnproSchdDetails() {
		return this.auditPlnproSchdDetails;
	}

	public void setAuditPlnproSchdDetails(Set auditPlnproSchdDetails) {
		this.auditPlnproSchdDetails = auditPlnproSchdDetails;
	}

}

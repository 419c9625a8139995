/*
 * Mutable bean that pairs a composite key with audit values (user id, timestamp, last action).
 * Comparing two rows means comparing their getId() results, because this class has no equals or
 * hashCode of its own.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Links a corrective action (CA) to a supplier it affects (SFQA_CA_AFFECTED_SUPPLIERS).
 */
@SuppressWarnings("serial")
public class CaAffectedSuppliers implements Serializable {

	/**
	 * Kept by reference; setting a field on this key changes the identity of this row.
	 */
	private CaAffectedSuppliersId id;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public CaAffectedSuppliers() {
	}

	public CaAffectedSuppliers(CaAffectedSuppliersId id, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public CaAffectedSuppliersId getId() {
		return this.id;
	}

	public void setId(CaAffectedSuppliersId id) {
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

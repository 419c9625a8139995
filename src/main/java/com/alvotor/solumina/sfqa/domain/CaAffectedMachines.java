package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Links a corrective action (CA) to a machine it affects (SFQA_CA_AFFECTED_MACHINES). Like the CA
 * request version, there is no machine object, only the number and change inside the key.
 */
@SuppressWarnings("serial")
public class CaAffectedMachines implements Serializable {

	/**
	 * The key carries the machine number and change. Since equals is not overridden, two links are
	 * equal only if they are the same object.
	 */
	private CaAffectedMachinesId id;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public CaAffectedMachines() {
	}

	/**
	 * No copy or check is made, so the key and the Date are shared with the caller.
	 */
	public CaAffectedMachines(CaAffectedMachinesId id, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public CaAffectedMachinesId getId() {
		return this.id;
	}

	public void setId(CaAffectedMachinesId id) {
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

package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Change-log row keyed by the same four parts as the cross reference; only the action, user and
 * time are stored beside the key.
 */
public class ProjactivgrpXrefChglog  implements Serializable {


     private ProjactivgrpXrefChglogId id;
     private String lastAction;
     private String updtUserid;
     private Date timeStamp;

    public ProjactivgrpXrefChglog() {
    }

    /**
     * Stores the arguments as given; no field is checked or derived.
     */
    public ProjactivgrpXrefChglog(ProjactivgrpXrefChglogId id, String lastAction, String updtUserid, Date timeStamp) {
	this.id = id;
	this.lastAction = lastAction;
	this.updtUserid = updtUserid;
	this.timeStamp = timeStamp;
    }

	/**
	 * @return the id
	 */
	public ProjactivgrpXrefChglogId getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(ProjactivgrpXrefChglogId id) {
		this.id = id;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * @param updtUserid the updtUserid to set
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}

package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Definition of a hyperlink block id, the block of a text that a hyperlink reference (the
 * Htref...Text rows) or an edit mode status belongs to. Keyed by the block id.
 */
public class HtrefBlockidDef implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no equals or hashCode here, so two instances with the same blockId are equal only
	 * when they are the same object.
	 */
	private String blockId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	/**
	 * Leaves every field null.
	 */
	public HtrefBlockidDef() {
	}

	/**
	 * Sets only the key; the audit fields stay null.
	 */
	public HtrefBlockidDef(String blockId) {
		this.blockId = blockId;
	}

	/**
	 * All four values are stored as given with no checks; a null blockId is accepted.
	 */
	public HtrefBlockidDef(String blockId, String updtUserid, Date timeStamp, String lastAction) {
		this.blockId = blockId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getBlockId() {
		return this.blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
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

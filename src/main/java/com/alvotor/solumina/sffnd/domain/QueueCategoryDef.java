/*
 * Holds one queue category record as plain fields with getters and setters and no checks: its key,
 * a description, and the user, time and last action of its latest update.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * No equals or hashCode is defined, so two instances with the same category compare by identity.
 */
public class QueueCategoryDef implements Serializable {

	private String queueCategory;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String queueCategoryDesc;
	
	public QueueCategoryDef() {
	}
	
	/**
	 * Sets the key and update fields only; the description stays null until setQueueCategoryDesc
	 * is called.
	 */
	public QueueCategoryDef(String queueCategory, String updtUserid, Date timeStamp, String lastAction) {
		this.queueCategory = queueCategory;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getQueueCategory() {
		return this.queueCategory;
	}

	public void setQueueCategory(String queueCategory) {
		this.queueCategory = queueCategory;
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

	public String getQueueCategoryDesc() {
		return this.queueCategoryDesc;
	}

	public void setQueueCategoryDesc(String queueCategoryDesc) {
		this.queueCategoryDesc = queueCategoryDesc;
	}

}

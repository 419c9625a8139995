/*
 * Holds a symptom entry keyed by a DiscSymptomId and linked to a DiscItem, with updtUserid,
 * timeStamp and lastAction alongside. The full constructor sets all five fields, and accessors
 * pass values through unchanged.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * DiscSymptom entity.
 */

public class DiscSymptom implements Serializable {

	// Fields

	private DiscSymptomId id;
	/**
	 * Set independently of id; nothing in this class checks that the item and the key describe the
	 * same entry.
	 */
	private DiscItem discItem;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public DiscSymptom() {
	}

	/** full constructor */
	public DiscSymptom(DiscSymptomId id, DiscItem discItem, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.discItem = discItem;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public DiscSymptomId getId() {
		return this.id;
	}

	/**
	 * Stores the key object as given, not a copy, so later changes to that object alter this
	 * entry's key.
	 */
	public void setId(DiscSymptomId id) {
		this.id = id;
	}

	public DiscItem getDiscItem() {
		return this.discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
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

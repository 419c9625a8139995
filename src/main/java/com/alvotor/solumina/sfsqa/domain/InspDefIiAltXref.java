/*
 * Holds a cross-reference row keyed by an InspDefIiAltXrefId that points to two InspDefInspItems
 * objects, one in altInspItem and one in inspItem, plus the user, time and last action of the
 * latest update.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * InspDefIiAltXref entity.
 */

public class InspDefIiAltXref implements Serializable {

	// Fields

	private InspDefIiAltXrefId id;
	/**
	 * Both references share the type InspDefInspItems, so swapping the two setter calls swaps
	 * their roles without any compile-time error.
	 */
	private InspDefInspItems altInspItem;
	private InspDefInspItems inspItem;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	/**
	 * The class declares no constructor, so only the implicit no-argument one exists and every
	 * field starts null.
	 */
	public InspDefIiAltXrefId getId() {
		return id;
	}

	public void setId(InspDefIiAltXrefId id) {
		this.id = id;
	}

	public InspDefInspItems getAltInspItem() {
		return altInspItem;
	}

	public void setAltInspItem(InspDefInspItems altInspItem) {
		this.altInspItem = altInspItem;
	}

	public InspDefInspItems getInspItem() {
		return inspItem;
	}

	public void setInspItem(InspDefInspItems inspItem) {
		this.inspItem = inspItem;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}

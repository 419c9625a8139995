package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfwid.domain.HoldTypeDef;

import java.io.Serializable;
import java.util.Date;

/**
 * A hold placed on an item (SFPL_ITEM_HOLDS) for a program and work location, keyed by
 * ItemHoldId. The item lists its holds in ItemDescMasterAll.getItemHolds and reads the open ones.
 */
public class ItemHold implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The hold status of a hold that is in force. */
	public static final String OPEN = "OPEN";

	// Fields

	private ItemHoldId id;

	private HoldTypeDef itemHoldTypeDef;

	private ItemDescMasterAll item;

	/**
	 * Only this field decides isOpen; the hold type and scheduled end date play no part in it.
	 */
	private String holdStatus;

	private String holdDesc;

	private Date schedEndDate;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	// Constructors

	/** default constructor */
	public ItemHold() {
	}

	// Property accessors

	public ItemHoldId getId() {
		return this.id;
	}

	public void setId(ItemHoldId id) {
		this.id = id;
	}

	/**
	 * Returns the shared type definition, not a copy, so changes to it show through every hold
	 * that points at it.
	 */
	public HoldTypeDef getItemHoldTypeDef() {
		return this.itemHoldTypeDef;
	}

	public void setItemHoldTypeDef(HoldTypeDef itemHoldTypeDef) {
		this.itemHoldTypeDef = itemHoldTypeDef;
	}

	public ItemDescMasterAll getItem() {
		return this.item;
	}

	public void setItem(ItemDescMasterAll item) {
		this.item = item;
	}

	public String getHoldStatus() {
		return this.holdStatus;
	}

	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}

	public String getHoldDesc() {
		return this.holdDesc;
	}

	public void setHoldDesc(String holdDesc) {
		this.holdDesc = holdDesc;
	}

	public Date getSchedEndDate() {
		return this.schedEndDate;
	}

	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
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

	/**
	 * True while the hold status is OPEN; a closed, cancelled or unset hold is not open.
	 */
	public boolean isOpen() {
		// Calling equals on the constant means a null status reads as not open instead of
		// throwing. The match is exact and case-sensitive, so "open" or "OPEN " is not open.
		return OPEN.equals(this.holdStatus);
	}

}

/*
 * Holds one record tying an ItemOwner to an InspDefInspItems entry, with two BigDecimal counts and
 * three audit fields: user id, time stamp and last action. The record's key lives in a separate
 * ItemOwnerSupplementalsId whose four fields are compared by value. Two instances built apart can
 * therefore carry equal keys. Every field is a plain mutable slot read and written through its
 * getter and setter, and nothing here checks, derives or defaults any value.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ItemOwnerSupplementals implements Serializable {
	/**
	 * Key object. Neither constructor assigns it, so it stays null until setId is called.
	 */
	private ItemOwnerSupplementalsId id;
	private ItemOwner itemOwner;
	private InspDefInspItems inspDefInspItems;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Both counts are BigDecimal, so they may be null. Nothing in this class compares them or
	 * keeps them in any range.
	 */
	private BigDecimal currentSiCount;
	private BigDecimal supplementalCount;

	public ItemOwnerSupplementals() {
	}

	/**
	 * Fills every field except id. A caller building a new record with this constructor must still
	 * call setId before the record carries a key.
	 */
	public ItemOwnerSupplementals(ItemOwner itemOwner,
			InspDefInspItems inspDefInspItems, String updtUserid,
			Date timeStamp, String lastAction, BigDecimal currentSiCount,
			BigDecimal supplementalCount) {
		this.itemOwner = itemOwner;
		this.inspDefInspItems = inspDefInspItems;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.currentSiCount = currentSiCount;
		this.supplementalCount = supplementalCount;
	}

	public ItemOwnerSupplementalsId getId() {
		return this.id;
	}

	public void setId(ItemOwnerSupplementalsId id) {
		this.id = id;
	}

	public ItemOwner getItemOwner() {
		return this.itemOwner;
	}

	public void setItemOwner(ItemOwner itemOwner) {
		this.itemOwner = itemOwner;
	}

	public InspDefInspItems getInspDefInspItems() {
		return this.inspDefInspItems;
	}

	public void setInspDefInspItems(InspDefInspItems inspDefInspItems) {
		this.inspDefInspItems = inspDefInspItems;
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

	public BigDecimal getCurrentSiCount() {
		return this.currentSiCount;
	}

	public void setCurrentSiCount(BigDecimal currentSiCount) {
		this.currentSiCount = currentSiCount;
	}

	public BigDecimal getSupplementalCount() {
		return this.supplementalCount;
	}

	public void setSupplementalCount(BigDecimal supplementalCount) {
		this.supplementalCount = supplementalCount;
	}
}

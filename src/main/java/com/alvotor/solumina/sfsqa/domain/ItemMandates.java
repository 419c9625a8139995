/*
 * Ties an ItemMandatesId key to an Owner and an ItemDescMasterAll, with audit fields and an
 * obsolete flag. The class keeps Object's reference equality, so comparing two records by key
 * means comparing their getId() values.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.util.Date;

public class ItemMandates implements Serializable {
	private ItemMandatesId id;
	private Owner owner;
	private ItemDescMasterAll itemDescMasterAll;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * This is a boxed Boolean, so null is possible alongside true and false, and unboxing null
	 * throws a NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;

	public ItemMandates() {
	}

	/**
	 * Every field is assigned by reference, so the id object passed in is shared rather than
	 * copied. Later setter calls on that same ItemMandatesId change this record's key.
	 */
	public ItemMandates(ItemMandatesId id, Owner owner, ItemDescMasterAll itemDescMasterAll, String updtUserid, Date timeStamp,
						String lastAction,Boolean obsoleteRecordFlag) {
		this.id = id;
		this.owner = owner;
		this.itemDescMasterAll = itemDescMasterAll;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public ItemMandatesId getId() {
		return this.id;
	}

	public void setId(ItemMandatesId id) {
		this.id = id;
	}

	public Owner getOwner() {
		return this.owner;
	}

	public void setOwner(Owner owner) {
		this.owner = owner;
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
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}
}

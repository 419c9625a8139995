package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * An item type and subtype definition (SFPL_ITEM_TYPE_DEF), keyed by ItemTypeDefId. Items, plans,
 * orders, tools and discrepancy items point at one of these for their type and subtype.
 */
public class ItemTypeDef implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private ItemTypeDefId id;

	private String itemTypeDesc;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	/**
	 * A Boolean object, so it may be null; callers that write the row treat null as false.
	 */
	private Boolean obsoleteRecordFlag;

	// Constructors

	/** default constructor */
	public ItemTypeDef() {
	}

	// Property accessors

	public ItemTypeDefId getId() {
		// Returns the key object itself, so setting its type or subtype through this reference
		// changes this definition's key.
		return this.id;
	}

	public void setId(ItemTypeDefId id) {
		this.id = id;
	}

	public String getItemTypeDesc() {
		return this.itemTypeDesc;
	}

	public void setItemTypeDesc(String itemTypeDesc) {
		this.itemTypeDesc = itemTypeDesc;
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
	 * May return null, so unboxing it straight into a boolean throws NullPointerException when the
	 * flag is unset.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

}

/*
 * Holds one row's values in a mutable bean: the no-argument constructor leaves every field null,
 * and each setter stores its argument as given, with no check or conversion. It defines no equals
 * or hashCode, so two instances with the same reference id are still unequal.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * A BOM line placed on a plan update (SFPL_PLAN_BOM_LINES), keyed by its reference id. It links
 * the plan update to the item of the line.
 */
public class PlanBomLines implements Serializable {

	/**
	 * Fixed at 1, so Java serialization keeps accepting streams written before the fields change.
	 */
	private static final long serialVersionUID = 1L;

	// Fields

	private String refId;

	/**
	 * Holds the linked plan description object itself, not its key, so reading a key through it
	 * needs a non-null value here.
	 */
	private PlanDesc planDesc;

	private ItemDescMasterAll itemDescMasterAll;

	private String bomId;

	private String bomLineId;

	private String blockId;

	private String updtUserid;

	/**
	 * The getter returns this same Date instance, so a caller that mutates it changes this object
	 * too.
	 */
	private Date timeStamp;

	private String lastAction;

	// Constructors

	/** default constructor */
	public PlanBomLines() {
	}

	// Property accessors

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public PlanDesc getPlanDesc() {
		return this.planDesc;
	}

	public void setPlanDesc(PlanDesc planDesc) {
		this.planDesc = planDesc;
	}

	public ItemDescMasterAll getItemDescMasterAll() {
		return this.itemDescMasterAll;
	}

	public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
		this.itemDescMasterAll = itemDescMasterAll;
	}

	public String getBomId() {
		return this.bomId;
	}

	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public String getBomLineId() {
		return this.bomLineId;
	}

	public void setBomLineId(String bomLineId) {
		this.bomLineId = bomLineId;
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

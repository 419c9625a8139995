/*
 * Holds one per-serial operation item row as a mutable Serializable bean. It combines a composite
 * SerialOperItemsId key, references to related OperDesc, SerialDesc and ItemDescMasterAll objects,
 * and plain part, audit and execution columns. Nothing here validates or derives a value: the
 * constructors only copy their arguments, and each accessor reads or writes a single field. equals
 * and hashCode come from Object, so two instances with equal keys still compare unequal unless
 * they are the same object. Key comparison by value lives in SerialOperItemsId.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SerialOperItems implements Serializable {

	/**
	 * The only field with value-based equality: SerialOperItemsId compares all six key parts, so
	 * match rows on this rather than on the row object.
	 */
	private SerialOperItemsId id;
	private OperDesc operDesc;
	private SerialDesc serialDesc;
	private ItemDescMasterAll itemDescMasterAll;
	private String refDes;
	private String partNo;
	private String partChg;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String itemDatColStatus;
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	private BigDecimal completeQty;

	/**
	 * Every field starts null, including the key; the key and the related objects must be filled
	 * in through the setters afterwards.
	 */
	public SerialOperItems() {
	}

	/**
	 * Sets the key, the three related objects and six plain columns; itemDatColStatus,
	 * operIteration, operExeCount and completeQty stay null.
	 */
	public SerialOperItems(SerialOperItemsId id, OperDesc operDesc, SerialDesc serialDesc, ItemDescMasterAll itemDescMasterAll, String refDes,
			String partNo, String partChg, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.operDesc = operDesc;
		this.serialDesc = serialDesc;
		this.itemDescMasterAll = itemDescMasterAll;
		this.refDes = refDes;
		this.partNo = partNo;
		this.partChg = partChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Makes the same assignments as the shorter constructor and adds itemDatColStatus,
	 * operIteration and operExeCount. completeQty is still left null, so no constructor sets it.
	 */
	public SerialOperItems(SerialOperItemsId id, OperDesc operDesc, SerialDesc serialDesc, ItemDescMasterAll itemDescMasterAll, String refDes,
			String partNo, String partChg, String updtUserid, Date timeStamp, String lastAction, String itemDatColStatus,
			BigDecimal operIteration, BigDecimal operExeCount) {
		this.id = id;
		this.operDesc = operDesc;
		this.serialDesc = serialDesc;
		this.itemDescMasterAll = itemDescMasterAll;
		this.refDes = refDes;
		this.partNo = partNo;
		this.partChg = partChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.itemDatColStatus = itemDatColStatus;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
	}

	public SerialOperItemsId getId() {
		return id;
	}

	public void setId(SerialOperItemsId id) {
		this.id = id;
	}

	public OperDesc getOperDesc() {
		return operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
	}

	public SerialDesc getSerialDesc() {
		return serialDesc;
	}

	public void setSerialDesc(SerialDesc serialDesc) {
		this.serialDesc = serialDesc;
	}

	public ItemDescMasterAll getItemDescMasterAll() {
		return itemDescMasterAll;
	}

	public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
		this.itemDescMasterAll = itemDescMasterAll;
	}

	public String getRefDes() {
		return this.refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Hands out the stored Date instance itself, and setTimeStamp keeps the caller's instance. A
	 * caller that mutates either Date changes this row's timestamp too.
	 */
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

	public String getItemDatColStatus() {
		return itemDatColStatus;
	}

	public void setItemDatColStatus(String itemDatColStatus) {
		this.itemDatColStatus = itemDatColStatus;
	}

	public BigDecimal getOperIteration() {
		return operIteration;
	}

	public void setOperIteration(BigDecimal operIteration) {
		this.operIteration = operIteration;
	}

	public BigDecimal getOperExeCount() {
		return operExeCount;
	}

	public void setOperExeCount(BigDecimal operExeCount) {
		this.operExeCount = operExeCount;
	}

	public BigDecimal getCompleteQty() {
		return completeQty;
	}

	/**
	 * This is the only place completeQty is assigned. BigDecimal is immutable, so keeping the
	 * caller's reference cannot let the caller alter the stored quantity.
	 */
	public void setCompleteQty(BigDecimal completeQty) {
		this.completeQty = completeQty;
	}
}

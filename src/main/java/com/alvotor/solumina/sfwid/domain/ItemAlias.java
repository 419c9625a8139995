/*
 * Holds one alias record as a plain serializable bean made of three parallel groups of fields:
 * alias, upgrade and latest upgrade. Each group has an AsWorkedItem reference, item, lot and
 * serial id strings, and a part-change string. Two OrderDesc references, a quantity, and the
 * update user, time stamp and last action complete the record. The class has no logic of its own:
 * callers fill it through a constructor or the setters and read it back through the getters.
 * Nothing ties a group's AsWorkedItem reference to its id strings, so a caller who changes one
 * must change the other.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Doesn't override equals or hashCode, so two instances holding the same aliasId are still unequal
 * and hash apart in collections.
 */
public class ItemAlias implements Serializable {

	/**
	 * No constructor or setter checks the identifier for null or duplicates.
	 */
	private String aliasId;
	/**
	 * The three AsWorkedItem references sit beside the alias, upgrade and latest upgrade id
	 * strings below but are stored separately from them.
	 */
	private AsWorkedItem aliasAsWorkedItem;
	private AsWorkedItem upgradeAsWorkedItem;
	private AsWorkedItem latestUpgradeAsWorkedItem;
	/**
	 * Both OrderDesc references stay null unless the second constructor or their setters set them.
	 */
	private OrderDesc orderDescByUpgradeOrderId;
	private OrderDesc orderDescByAliasOrderId;
	private String aliasItemId;
	private String aliasLotId;
	private String aliasSerialId;
	private String upgradeItemId;
	private String upgradeLotId;
	private String upgradeSerialId;
	private String latestUpgradeItemId;
	private String latestUpgradeLotId;
	private String latestUpgradeSerialId;
	private String aliasPartChg;
	private String upgradePartChg;
	private String latestUpgradePartChg;
	/**
	 * Quantity is taken as given: null, zero and negative values are all accepted.
	 */
	private BigDecimal qty;
	/**
	 * These audit fields are never filled by the class itself, so the caller supplies user, time
	 * and action on every change.
	 */
	private String updtUserid;
	/**
	 * The Date is stored and returned as the same object, so changing it outside alters this
	 * record.
	 */
	private Date timeStamp;
	private String lastAction;

	/**
	 * Leaves every field null, for code that builds the bean through setters.
	 */
	public ItemAlias() {
	}

	/**
	 * Takes each group's ids in the order item, serial, lot, unlike the field order item, lot,
	 * serial; swapping the two String arguments compiles and stores a serial as a lot. Both
	 * OrderDesc fields stay null here.
	 */
	public ItemAlias(String aliasId, AsWorkedItem aliasAsWorkedItem,
			AsWorkedItem upgradeAsWorkedItem,
			AsWorkedItem latestUpgradeAsWorkedItem, String aliasItemId,
			String aliasSerialId, String aliasLotId, String upgradeItemId,
			String upgradeSerialId, String upgradeLotId,
			String latestUpgradeItemId, String latestUpgradeSerialId,
			String latestUpgradeLotId, String aliasPartChg,
			String upgradePartChg, String latestUpgradePartChg, BigDecimal qty,
			String updtUserid, Date timeStamp, String lastAction) {
		this.aliasId = aliasId;
		this.aliasAsWorkedItem = aliasAsWorkedItem;
		this.upgradeAsWorkedItem = upgradeAsWorkedItem;
		this.latestUpgradeAsWorkedItem = latestUpgradeAsWorkedItem;
		this.aliasItemId = aliasItemId;
		this.aliasSerialId = aliasSerialId;
		this.aliasLotId = aliasLotId;
		this.upgradeItemId = upgradeItemId;
		this.upgradeSerialId = upgradeSerialId;
		this.upgradeLotId = upgradeLotId;
		this.latestUpgradeItemId = latestUpgradeItemId;
		this.latestUpgradeSerialId = latestUpgradeSerialId;
		this.latestUpgradeLotId = latestUpgradeLotId;
		this.aliasPartChg = aliasPartChg;
		this.upgradePartChg = upgradePartChg;
		this.latestUpgradePartChg = latestUpgradePartChg;
		this.qty = qty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Same as the constructor above with the two OrderDesc references added after the AsWorkedItem
	 * ones, upgrade order first and then alias order; the serial-before-lot argument order holds
	 * here too.
	 */
	public ItemAlias(String aliasId, AsWorkedItem aliasAsWorkedItem,
			AsWorkedItem upgradeAsWorkedItem,
			AsWorkedItem latestUpgradeAsWorkedItem, OrderDesc orderDescByUpgradeOrderId, OrderDesc orderDescByAliasOrderId,
			 String aliasItemId,
			String aliasSerialId, String aliasLotId, String upgradeItemId,
			String upgradeSerialId, String upgradeLotId,
			String latestUpgradeItemId, String latestUpgradeSerialId,
			String latestUpgradeLotId, String aliasPartChg,
			String upgradePartChg, String latestUpgradePartChg, BigDecimal qty,
			String updtUserid, Date timeStamp, String lastAction) {
		this.aliasId = aliasId;
		this.aliasAsWorkedItem = aliasAsWorkedItem;
		this.upgradeAsWorkedItem = upgradeAsWorkedItem;
		this.latestUpgradeAsWorkedItem = latestUpgradeAsWorkedItem;
		this.orderDescByUpgradeOrderId = orderDescByUpgradeOrderId;
		this.orderDescByAliasOrderId = orderDescByAliasOrderId;
		this.aliasItemId = aliasItemId;
		this.aliasSerialId = aliasSerialId;
		this.aliasLotId = aliasLotId;
		this.upgradeItemId = upgradeItemId;
		this.upgradeSerialId = upgradeSerialId;
		this.upgradeLotId = upgradeLotId;
		this.latestUpgradeItemId = latestUpgradeItemId;
		this.latestUpgradeSerialId = latestUpgradeSerialId;
		this.latestUpgradeLotId = latestUpgradeLotId;
		this.aliasPartChg = aliasPartChg;
		this.upgradePartChg = upgradePartChg;
		this.latestUpgradePartChg = latestUpgradePartChg;
		this.qty = qty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Every getter and setter below passes the value straight through with no checks or copying,
	 * so null and empty strings are stored as given.
	 */
	public String getAliasId() {
		return this.aliasId;
	}

	public void setAliasId(String aliasId) {
		this.aliasId = aliasId;
	}

	public OrderDesc getOrderDescByUpgradeOrderId() {
		return this.orderDescByUpgradeOrderId;
	}

	public void setOrderDescByUpgradeOrderId(
			OrderDesc orderDescByUpgradeOrderId) {
		this.orderDescByUpgradeOrderId = orderDescByUpgradeOrderId;
	}

	public OrderDesc getOrderDescByAliasOrderId() {
		return this.orderDescByAliasOrderId;
	}

	public void setOrderDescByAliasOrderId(OrderDesc orderDescByAliasOrderId) {
		this.orderDescByAliasOrderId = orderDescByAliasOrderId;
	}

	public String getUpgradePartChg() {
		return this.upgradePartChg;
	}

	public void setUpgradePartChg(String upgradePartChg) {
		this.upgradePartChg = upgradePartChg;
	}

	public String getAliasItemId() {
		return this.aliasItemId;
	}

	public void setAliasItemId(String aliasItemId) {
		this.aliasItemId = aliasItemId;
	}

	public String getAliasPartChg() {
		return this.aliasPartChg;
	}

	public void setAliasPartChg(String aliasPartChg) {
		this.aliasPartChg = aliasPartChg;
	}

	public BigDecimal getQty() {
		return this.qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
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

	public String getLatestUpgradePartChg() {
		return latestUpgradePartChg;
	}

	public void setLatestUpgradePartChg(String latestUpgradePartChg) {
		this.latestUpgradePartChg = latestUpgradePartChg;
	}

	public AsWorkedItem getAliasAsWorkedItem() {
		return aliasAsWorkedItem;
	}

	/**
	 * Replacing the reference leaves aliasItemId, aliasLotId and aliasSerialId unchanged.
	 */
	public void setAliasAsWorkedItem(AsWorkedItem aliasAsWorkedItem) {
		this.aliasAsWorkedItem = aliasAsWorkedItem;
	}

	public AsWorkedItem getUpgradeAsWorkedItem() {
		return upgradeAsWorkedItem;
	}

	public void setUpgradeAsWorkedItem(AsWorkedItem upgradeAsWorkedItem) {
		this.upgradeAsWorkedItem = upgradeAsWorkedItem;
	}

	public AsWorkedItem getLatestUpgradeAsWorkedItem() {
		return latestUpgradeAsWorkedItem;
	}

	public void setLatestUpgradeAsWorkedItem(
			AsWorkedItem latestUpgradeAsWorkedItem) {
		this.latestUpgradeAsWorkedItem = latestUpgradeAsWorkedItem;
	}

	public String getAliasLotId() {
		return aliasLotId;
	}

	public void setAliasLotId(String aliasLotId) {
		this.aliasLotId = aliasLotId;
	}

	public String getAliasSerialId() {
		return aliasSerialId;
	}

	public void setAliasSerialId(String aliasSerialId) {
		this.aliasSerialId = aliasSerialId;
	}

	public String getUpgradeItemId() {
		return upgradeItemId;
	}

	public void setUpgradeItemId(String upgradeItemId) {
		this.upgradeItemId = upgradeItemId;
	}

	public String getUpgradeLotId() {
		return upgradeLotId;
	}

	public void setUpgradeLotId(String upgradeLotId) {
		this.upgradeLotId = upgradeLotId;
	}

	public String getUpgradeSerialId() {
		return upgradeSerialId;
	}

	public void setUpgradeSerialId(String upgradeSerialId) {
		this.upgradeSerialId = upgradeSerialId;
	}

	public String getLatestUpgradeItemId() {
		return latestUpgradeItemId;
	}

	public void setLatestUpgradeItemId(String latestUpgradeItemId) {
		this.latestUpgradeItemId = latestUpgradeItemId;
	}

	public String getLatestUpgradeLotId() {
		return latestUpgradeLotId;
	}

	public void setLatestUpgradeLotId(String latestUpgradeLotId) {
		this.latestUpgradeLotId = latestUpgradeLotId;
	}

	/**
	 * Like the other latest-upgrade id accessors, changing this id leaves
	 * latestUpgradeAsWorkedItem untouched.
	 */
	public String getLatestUpgradeSerialId() {
		return latestUpgradeSerialId;
	}

	public void setLatestUpgradeSerialId(String latestUpgradeSerialId) {
		this.latestUpgradeSerialId = latestUpgradeSerialId;
	}

}

/*
 * Holds three units for one alias record (upgrade, alias and latest upgrade), each as item, lot
 * and serial ids, with their part number, part change, lot and serial numbers, plus an order
 * quantity and a finish part flag. The constructor fixes all the ids, the quantity and the flag.
 * The alias id and every number and change field stay null until their setters are called. The
 * upgrade and alias ids and the quantity have no setters, so they cannot change after
 * construction, while the latest upgrade ids and the flag can be replaced.
 */
package com.alvotor.solumina.sfwid.application.impl;

/**
 * The units of one item alias (upgrade) while it is recorded: the upgraded unit, the alias unit it
 * now stands for and the latest upgrade of the chain, each as item, lot and serial ids, plus their
 * part, lot and serial numbers once looked up. Built by the item alias service for one update.
 */
public class SfwidIteamAliasDTO {

	/**
	 * Not a constructor argument, so it is null until setAliasId is called.
	 */
	private String aliasId;
	/**
	 * The six upgrade and alias ids below have getters only; describing a different unit needs a
	 * new object.
	 */
	private String upgradeItemId;
	private String upgradeLotId;
	private String upgradeSerialId;
	private String aliasItemId;
	private String aliasLotId;
	private String aliasSerialId;
	/**
	 * Given to the constructor like the others but also settable, so the latest upgrade of the
	 * chain can be swapped in later; the three latest ids are set separately and nothing keeps
	 * them matching.
	 */
	private String latestUpgradeItemId;
	private String latestUpgradeLotId;
	private String latestUpgradeSerialId;
	/**
	 * Stored as passed, whatever Number subtype the caller supplies, and read-only after
	 * construction.
	 */
	private Number orderQuantity;
	private String isFinishPartFlag;
	/**
	 * These twelve looked-up values start null and are filled only through their setters.
	 */
	private String aliasPartNo;
	private String aliasPartChg;
	private String aliasLotNo;
	private String aliasSerialNo;
	private String upgradePartNo;
	private String upgradePartChg;
	private String upgradeLotNo;
	private String upgradeSerialNo;
	private String latestUpgradePartNo;
	private String latestUpgradePartChg;
	private String latestUpgradeLotNo;
	private String latestUpgradeSerialNo;

	/**
	 * Arguments come in a different order from the fields: the three item ids first (upgrade,
	 * alias, latest), then the lot and serial id pairs in that same unit order. All are Strings,
	 * so swapped arguments still compile; for example, passing aliasLotId third would store it as
	 * latestUpgradeItemId.
	 */
	public SfwidIteamAliasDTO(String upgradeItemId, String aliasItemId, String latestUpgradeItemId, String upgradeLotId, String upgradeSerialId, String aliasLotId, String aliasSerialId, String latestUpgradeLotId, String latestUpgradeSerialId, Number orderQuantity, String isFinishPartFlag) {
		this.upgradeItemId = upgradeItemId;
		this.aliasItemId = aliasItemId;
		this.latestUpgradeItemId = latestUpgradeItemId;
		this.upgradeLotId = upgradeLotId;
		this.upgradeSerialId = upgradeSerialId;
		this.aliasLotId = aliasLotId;
		this.aliasSerialId = aliasSerialId;
		this.latestUpgradeLotId = latestUpgradeLotId;
		this.latestUpgradeSerialId = latestUpgradeSerialId;
		this.orderQuantity = orderQuantity;
		this.isFinishPartFlag = isFinishPartFlag;
	}

	public String getAliasId() {
		return aliasId;
	}

	public void setAliasId(String aliasId) {
		this.aliasId = aliasId;
	}

	public String getUpgradeItemId() {
		return upgradeItemId;
	}

	public String getUpgradeLotId() {
		return upgradeLotId;
	}

	public String getUpgradeSerialId() {
		return upgradeSerialId;
	}

	public String getAliasItemId() {
		return aliasItemId;
	}

	public String getAliasLotId() {
		return aliasLotId;
	}

	public String getAliasSerialId() {
		return aliasSerialId;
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

	public String getLatestUpgradeSerialId() {
		return latestUpgradeSerialId;
	}

	public void setLatestUpgradeSerialId(String latestUpgradeSerialId) {
		this.latestUpgradeSerialId = latestUpgradeSerialId;
	}

	public Number getOrderQuantity() {
		return orderQuantity;
	}

	public String getIsFinishPartFlag() {
		return isFinishPartFlag;
	}

	/**
	 * Replaces the flag given to the constructor, with no check of its value.
	 */
	public void setIsFinishPartFlag(String isFinishPartFlag) {
		this.isFinishPartFlag = isFinishPartFlag;
	}

	public String getAliasPartNo() {
		return aliasPartNo;
	}

	public void setAliasPartNo(String aliasPartNo) {
		this.aliasPartNo = aliasPartNo;
	}

	public String getAliasPartChg() {
		return aliasPartChg;
	}

	public void setAliasPartChg(String aliasPartChg) {
		this.aliasPartChg = aliasPartChg;
	}

	public String getAliasLotNo() {
		return aliasLotNo;
	}

	public void setAliasLotNo(String aliasLotNo) {
		this.aliasLotNo = aliasLotNo;
	}

	public String getAliasSerialNo() {
		return aliasSerialNo;
	}

	public void setAliasSerialNo(String aliasSerialNo) {
		this.aliasSerialNo = aliasSerialNo;
	}

	public String getUpgradePartNo() {
		return upgradePartNo;
	}

	public void setUpgradePartNo(String upgradePartNo) {
		this.upgradePartNo = upgradePartNo;
	}

	public String getUpgradePartChg() {
		return upgradePartChg;
	}

	public void setUpgradePartChg(String upgradePartChg) {
		this.upgradePartChg = upgradePartChg;
	}

	public String getUpgradeLotNo() {
		return upgradeLotNo;
	}

	public void setUpgradeLotNo(String upgradeLotNo) {
		this.upgradeLotNo = upgradeLotNo;
	}

	public String getUpgradeSerialNo() {
		return upgradeSerialNo;
	}

	public void setUpgradeSerialNo(String upgradeSerialNo) {
		this.upgradeSerialNo = upgradeSerialNo;
	}

	public String getLatestUpgradePartNo() {
		return latestUpgradePartNo;
	}

	public void setLatestUpgradePartNo(String latestUpgradePartNo) {
		this.latestUpgradePartNo = latestUpgradePartNo;
	}

	public String getLatestUpgradePartChg() {
		return latestUpgradePartChg;
	}

	public void setLatestUpgradePartChg(String latestUpgradePartChg) {
		this.latestUpgradePartChg = latestUpgradePartChg;
	}

	public String getLatestUpgradeLotNo() {
		return latestUpgradeLotNo;
	}

	public void setLatestUpgradeLotNo(String latestUpgradeLotNo) {
		this.latestUpgradeLotNo = latestUpgradeLotNo;
	}

	public String getLatestUpgradeSerialNo() {
		return latestUpgradeSerialNo;
	}

	public void setLatestUpgradeSerialNo(String latestUpgradeSerialNo) {
		this.latestUpgradeSerialNo = latestUpgradeSerialNo;
	}
}

package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;

import java.util.List;
import java.util.Map;

/**
 * Data access used when order changes are undone or an order is deleted: the operation subjects
 * of an operation, the split references to an order, the as-worked item of a unit, the item
 * aliases of upgraded units (SFWID_ITEM_ALIAS), and a few order lookups (the as-worked BOM rows
 * that use the order as reference document, the lowest operation complete quantity, the lot
 * number).
 */
public class SfwidUndoDaoImpl extends JdbcDaoSupport implements ISfwidUndoDao {

	/**
	 * Removes the task group (subject) links of the operation. Returns the rows removed.
	 */
	public int deleteOperationSubject(String orderId, Number operationKey) {
		// Removes every subject link of the operation, whatever its subject number, including the
		// default task group link.
		StringBuilder delete = new StringBuilder()
				.append("DELETE FROM SFOR_SFWID_OPER_SUBJECT ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND OPER_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		return delete(delete.toString(), params);
	}

	/**
	 * Clears the split-from reference of the orders split from the order (before the order is
	 * deleted). Returns the rows changed.
	 */
	public int removeSplitOrderReference(String orderId) {
		// Returns 0 when no order was split from this one. The split orders themselves are kept,
		// with only their reference cleared.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_ORDER_DESC ")
				.append("SET SPLIT_FROM_ORDER_ID = NULL, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE SPLIT_FROM_ORDER_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(orderId);
		return update(update.toString(), params);
	}

	/**
	 * The as-worked BOM rows (still installed) that name the order number as their reference
	 * document: PART_NO, PART_CHG of the component, PARENT_PART_NO, PARENT_ITEM_ID and SERIAL_NO
	 * (the parent unit's serial).
	 */
	public List selectOrderNumberReference(String orderNumber) {
		// ORDER_NO is returned as well, although the method description does not list it. Callers
		// read the parent serial under the alias SERIAL_NO.
		StringBuilder select = new StringBuilder()
				.append("SELECT PART_NO, ")
				.append("       PART_CHG, ")
				.append("       PARENT_PART_NO, ")
				.append("       PARENT_ITEM_ID, ")
				.append("       PARENT_SERIAL_NO AS SERIAL_NO, ")
				.append("       ORDER_NO ")
				.append("FROM SFWID_AS_WORKED_BOM ")
				.append("WHERE REF_DOC = ? ")
				.append("  AND REMOVE_FLAG IN ('N', 'M') ")
				.append("ORDER BY TIME_STAMP DESC ");
		// REMOVE_FLAG 'N' and 'M' both count as still installed. Rows come newest first, so the
		// first row is the latest reference.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderNumber);
		return queryForList(select.toString(), params);
	}

	/**
	 * Sets the status, order type and order of the as-worked item of the unit (part number, lot id,
	 * serial id); null values clear them. Returns the rows changed.
	 */
	public int updateAsWorkedItem(String partNumber, String lotId, String serialId, String status, String orderType,
			String orderId) {
		// SET values are bound before the three key values. A null key value matches nothing, so
		// the update then returns 0.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFWID_AS_WORKED_ITEM ")
				.append("SET AS_WORKED_ITEM_STATUS = ?, ")
				.append("    ORDER_TYPE = ?, ")
				.append("    ORDER_ID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction())
				.append("WHERE PART_NO = ? ")
				.append("  AND LOT_ID = ? ")
				.append("  AND SERIAL_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(orderType);
		params.addParameter(orderId);
		params.addParameter(partNumber);
		params.addParameter(lotId);
		params.addParameter(serialId);
		return update(update.toString(), params);
	}

	/**
	 * The lowest complete quantity of the order's operations that are not excluded; null when the
	 * order has none.
	 */
	public Number selectMinOrderOperationCompleteQty(String orderId) {
		// Only rows with STEP_KEY -1 count. NVL makes a null INCLUDED count as included, so only
		// rows marked 'EXCLUDED' are skipped.
		StringBuilder select = new StringBuilder()
				.append("SELECT MIN(COMPLETE_QTY) AS COMPLETE_QTY ")
				.append("FROM SFWID_OPER_DESC ")
				.append("WHERE ORDER_ID = ? ")
				.append("  AND STEP_KEY = -1 ")
				.append("  AND NVL(INCLUDED, 'INCLUDED') <> 'EXCLUDED' ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		// MIN skips null quantities and yields null over no rows. For example, quantities 5 and 3
		// plus an excluded row with 1 give 3.
		return (Number) queryForObject(select.toString(), params, Number.class);
	}

	/**
	 * True when the starting unit (alias item, serial id, lot id) already has an alias row for the
	 * upgrade item.
	 */
	public boolean selectAliasExists(String aliasItemId, String aliasSerialId, String aliasLotId, String upgradeItemId) {
		// Same EXISTS pattern as the subject check: two bound "X" values, and one row only when a
		// match exists.
		StringBuilder select = new StringBuilder()
				.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ? ")
				.append("    FROM SFWID_ITEM_ALIAS ")
				.append("    WHERE ALIAS_ITEM_ID = ? ")
				.append("      AND ALIAS_SERIAL_ID = ? ")
				.append("      AND ALIAS_LOT_ID = ? ")
				.append("      AND UPGRADE_ITEM_ID = ? ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(aliasItemId);
		params.addParameter(aliasSerialId);
		params.addParameter(aliasLotId);
		params.addParameter(upgradeItemId);
		// All four keys must match. A null in any of them gives false.
		return !queryForList(select.toString(), params).isEmpty();
	}

	/**
	 * The latest upgrade of the unit of the part (serial number, lot number; either may be empty):
	 * LATEST_UPGRADE_PART_NO, LATEST_UPGRADE_PART_CHG, LOT_NO and SERIAL_NO of the latest upgrade,
	 * ALIAS_PART_NO, ALIAS_PART_CHG, and SERIAL_FLAG (Y for a serialized unit). The most recent
	 * alias row comes first; rows where the unit upgraded itself are left out.
	 */
	public List selectLatestUpgradeItemInfo(String partNumber, String serialNumber, String lotNumber) {
		// Self-upgrade rows, where the latest upgrade item equals the alias item, are filtered
		// out.
		StringBuilder select = new StringBuilder()
				.append("SELECT LATEST_UPGRADE_PART_NO, ")
				.append("       LATEST_UPGRADE_PART_CHG, ")
				.append("       LATEST_UPGRADE_LOT_NO AS LOT_NO, ")
				.append("       LATEST_UPGRADE_SERIAL_NO AS SERIAL_NO, ")
				.append("       ALIAS_PART_NO, ")
				.append("       ALIAS_PART_CHG, ")
				.append("       CASE WHEN NVL(ALIAS_SERIAL_NO, 'N/A') = 'N/A' THEN 'N' ELSE 'Y' END AS SERIAL_FLAG ")
				.append("FROM SFWID_ITEM_ALIAS ")
				.append("WHERE ALIAS_PART_NO = ? ")
				.append("  AND LATEST_UPGRADE_ITEM_ID <> ALIAS_ITEM_ID ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(partNumber);
		// A null or empty serial or lot leaves that filter off, so every unit of the part matches.
		// The placeholder order then depends on which filters were added, and the bindings follow
		// the appends.
		if (serialNumber != null && serialNumber.length() > 0) {
			select.append("  AND ALIAS_SERIAL_NO = ? ");
			params.addParameter(serialNumber);
		}
		if (lotNumber != null && lotNumber.length() > 0) {
			select.append("  AND ALIAS_LOT_NO = ? ");
			params.addParameter(lotNumber);
		}
		select.append("ORDER BY TIME_STAMP DESC ");
		return queryForList(select.toString(), params);
	}

	/**
	 * The quantity of the starting lot (alias item, serial id, lot id) already upgraded: the sum of
	 * its alias rows to other items, or, when the unit upgrades itself, of its alias rows to the
	 * same item. Null when there is none.
	 */
	public Number selectUpgradedLotQty(String aliasItemId, String aliasSerialId, String aliasLotId, boolean selfUpgraded) {
		// The flag switches "=" against "<>", so the two sums never share a row.
		StringBuilder select = new StringBuilder()
				.append("SELECT SUM(QTY) AS QTY ")
				.append("FROM SFWID_ITEM_ALIAS ")
				.append("WHERE ALIAS_ITEM_ID = ? ")
				.append("  AND ALIAS_SERIAL_ID = ? ")
				.append("  AND ALIAS_LOT_ID = ? ")
				.append(selfUpgraded ? "  AND UPGRADE_ITEM_ID = ALIAS_ITEM_ID " : "  AND UPGRADE_ITEM_ID <> ALIAS_ITEM_ID ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(aliasItemId);
		params.addParameter(aliasSerialId);
		params.addParameter(aliasLotId);
		// SUM over no rows yields null, not 0. For example, alias rows to other items with
		// quantities 2 and 3 give 5.
		return (Number) queryForObject(select.toString(), params, Number.class);
	}

	/**
	 * The lot number of the order (the first in lot number order); null when the order has no lot.
	 */
	public String selectlotNumberFromOrder(String orderId) {
		// With several lots, the lowest LOT_NO in sort order is returned.
		StringBuilder select = new StringBuilder()
				.append("SELECT LOT_NO ")
				.append("FROM SFWID_LOT_DESC ")
				.append("WHERE ORDER_ID = ? ")
				.append("ORDER BY LOT_NO ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		List rows = queryForList(select.toString(), params);
		// The map key must match the selected column label. An empty result gives null without a
		// cast.
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("LOT_NO");
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public int deleteAlterationTask(String orderNumber, String alterationId) {
		// The stubs in this section throw on every call.
		throw new UnsupportedOperationException("ISfwidUndoDao.deleteAlterationTask has no caller");
	}

	@Override
	public int deleteOperationDescriptionHistory(String orderNumber, Number plantId, Number wipEntityId, String organizationCode) {
		throw new UnsupportedOperationException("ISfwidUndoDao.deleteOperationDescriptionHistory has no caller");
	}

	@Override
	public List selectNotUsedParts(String orderNumber, String supplyWorkCenter, String organizationCode, String plantId, String createdBy) {
		throw new UnsupportedOperationException("ISfwidUndoDao.selectNotUsedParts has no caller");
	}

	@Override
	public int updateItemDatColStatus(String orderNumber, String partNumber, String organizationCode, String supplyWorkCenter, String createdBy, String updatedBy, String plantId, String lotNumber) {
		throw new UnsupportedOperationException("ISfwidUndoDao.updateItemDatColStatus has no caller");
	}

	@Override
	public List selectGroupJobNoAndQty(String orderNumber, String organizationCode) {
		throw new UnsupportedOperationException("ISfwidUndoDao.selectGroupJobNoAndQty has no caller");
	}

	@Override
	public int deleteGroupedUnits(String organizationCode, String orderNumber, String jobNumber) {
		throw new UnsupportedOperationException("ISfwidUndoDao.deleteGroupedUnits has no caller");
	}

	@Override
	public List selectGroupJobNoAndSerialNo(String orderNumber, String organizationCode) {
		throw new UnsupportedOperationException("ISfwidUndoDao.selectGroupJobNoAndSerialNo has no caller");
	}

	@Override
	public List<Map<String,String>> selectAllGroupJobNoAndSerialNo(String orderNumber, String organizationCode) {
		throw new UnsupportedOperationException("ISfwidUndoDao.selectAllGroupJobNoAndSerialNo has no caller");
	}

	@Override
	public List selectRelatedOrder(String orderId) {
		throw new UnsupportedOperationException("ISfwidUndoDao.selectRelatedOrder has no caller");
	}
}

package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the lots and units of work orders: lots (SFWID_LOT_DESC), serials
 * (SFWID_SERIAL_DESC), the unit rows of the operations (SFWID_SERIAL_OPER and its buyoff, data
 * collection, part and tool tables), unit holds, as-worked items and BOMs, and the discrepancy
 * rows that name a lot or serial. Used to create, renumber, split and reassign lots and to replace
 * serials.
 * <p>
 * The copies made when a lot is split or moved to another order take every column of the rows
 * copied (read from the table's metadata) and replace the keys. History tables (…_HIST) receive
 * the columns they share with their table, with HIST_USERID, HIST_TIME_STAMP and HIST_ACTION set.
 * The Oracle and SQL Server variants supply the updates that rebuild serial numbers and UID
 * composites.
 * </p>
 */
public abstract class LotDaoImpl extends JdbcDaoSupport implements ILotDao {

	/** Stands for the database's current time in the copied values. */
	protected static final Object NOW = new Object();

	/**
	 * Optional. When it is not set, discrepancy items are changed without getting a new activity
	 * time.
	 */
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	/**
	 * Set through setSoluminaSequence. selectNextLotSequence throws a NullPointerException until
	 * it is set.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Keyed by the table name as passed. It holds the column lists for the life of the instance,
	 * so a column added to a table later is not seen by this instance. Two threads may both read a
	 * missing table; the later put replaces an identical list.
	 */
	private final Map<String, List<String>> columnCache = new ConcurrentHashMap<String, List<String>>();

	/**
	 * The serials of the lot in the order.
	 */
	@Override
	public List selectSerialIds(String orderId, String lotId) {
		return queryForList("SELECT SERIAL_ID, SERIAL_NO, SERIAL_STATUS FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "ORDER BY SERIAL_NO ", params(orderId, lotId));
	}

	/**
	 * True when the order has a lot other than the N/A lot.
	 */
	@Override
	public boolean selectLotDescriptionExists(String orderId) {
		// The first bind fills the "SELECT ?" in the select list, so "X" comes before the WHERE
		// values here and in every exists query of this class. A null LOT_NO is not counted,
		// because <> against null is not true.
		return exists("SELECT ? FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_NO <> ? ", params("X", orderId, "N/A"));
	}

	/**
	 * Number of the lot in the order; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public String selectLotNumber(String lotId, String orderId) {
		return queryForString("SELECT LOT_NO FROM SFWID_LOT_DESC WHERE LOT_ID = ? AND ORDER_ID = ? ", params(lotId, orderId));
	}

	@Override
	public int deleteLotDescription(String lotNumber, String orderId) {
		return delete("DELETE FROM SFWID_LOT_DESC WHERE LOT_NO = ? AND ORDER_ID = ? ", params(lotNumber, orderId));
	}

	/**
	 * The lot ids the lot number already has for the item (in the as-worked items), so that a
	 * lot keeps its id across orders; for serial-controlled items only the lot ids of units that
	 * are not lot-only.
	 */
	@Override
	public List selectLotIds(String itemId, String lotNumber, String serialFlag, String lotFlag) {
		// An empty flag drops that filter. A null flag column compares as 'N', so passing "N" also
		// matches rows where the flag was never set.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT A.LOT_ID FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I ")
			.append("WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO AND A.LOT_NO = ? ");
		ParameterHolder params = params(itemId, lotNumber);
		if (StringUtils.isNotEmpty(serialFlag)) {
			selectSql.append("AND COALESCE(A.SERIAL_FLAG, 'N') = ? ");
			params.addParameter(serialFlag);
		}
		if (StringUtils.isNotEmpty(lotFlag)) {
			selectSql.append("AND COALESCE(A.LOT_FLAG, 'N') = ? ");
			params.addParameter(lotFlag);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The lot id of the unit of a part that is neither lot nor serial controlled (lot and serial
	 * number N/A).
	 */
	@Override
	public List selectLotIdsForNoneControlPart(String itemId, String lotNumber, String serialNumber) {
		return queryForList("SELECT DISTINCT A.LOT_ID FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I "
				+ "WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO AND A.LOT_NO = ? AND A.SERIAL_NO = ? ",
				params(itemId, lotNumber, serialNumber));
	}

	/**
	 * True when a discrepancy item is dispositioned to the order.
	 */
	@Override
	public boolean selectDiscrepancyItemExists(String orderId) {
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? ", params("X", orderId));
	}

	/**
	 * True when a discrepancy item dispositioned to the order names its units.
	 */
	@Override
	public boolean selectDiscrepancyItemSerialExists(String orderId) {
		return exists("SELECT ? FROM SFQA_DISC_ITEM A, SFQA_DISC_ITEM_SERIAL B WHERE A.DISP_ORDER_ID = ? "
				+ "AND B.DISC_ID = A.DISC_ID AND B.DISC_LINE_NO = A.DISC_LINE_NO ", params("X", orderId));
	}

	@Override
	public String selectNextLotSequence() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Adds a lot to the order.
	 */
	@Override
	public void insertLotDescription(String orderId, String lotId, String lotNumber, Number lotQuantity, String userId,
			Number lotCompleteQuantity, Number lotScrapQuantity, Number lotStopQuantity) {
		insert("INSERT INTO SFWID_LOT_DESC ( ORDER_ID, LOT_ID, LOT_NO, LOT_QTY, UPDT_USERID, TIME_STAMP, LAST_ACTION, "
				+ "LOT_COMPLETE_QTY, LOT_SCRAP_QTY, LOT_STOP_QTY ) VALUES ( ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", ?, ?, ?, ? ) ",
				params(orderId, lotId, lotNumber, lotQuantity, userId, "INSERTED", lotCompleteQuantity, lotScrapQuantity,
						lotStopQuantity));
	}

	/**
	 * True when the lot has a unit row at an operation of the order.
	 */
	@Override
	public boolean selectSerialLotExists(String orderId, String lotId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND LOT_ID = ? ", params("X", orderId, lotId));
	}

	/**
	 * Renumbers the lot in every order that has it.
	 */
	@Override
	public int updateLotDescription(String lotNumber, String lotId, String oldLotNumber) {
		return update("UPDATE SFWID_LOT_DESC SET LOT_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE LOT_ID = ? AND LOT_NO = ? ",
				params(lotNumber, ContextUtil.getUsername(), "UPDATED", lotId, oldLotNumber));
	}

	/**
	 * Renumbers the lot on the as-worked BOM rows of the item.
	 */
	@Override
	public int updateLotNumber(String lotNumber, String itemId, String lotId) {
		return update("UPDATE SFWID_AS_WORKED_BOM SET LOT_NO = ? WHERE ASGND_ITEM_ID = ? AND LOT_ID = ? ",
				params(lotNumber, itemId, lotId));
	}

	/**
	 * Renumbers the lot where it is the parent of installed parts.
	 */
	@Override
	public int updateParentLotNumber(String lotNumber, String itemId, String lotId) {
		return update("UPDATE SFWID_AS_WORKED_BOM SET PARENT_LOT_NO = ? WHERE PARENT_ITEM_ID = ? AND PARENT_LOT_ID = ? ",
				params(lotNumber, itemId, lotId));
	}

	/**
	 * The discrepancy items that name the lot (one of the lot numbers, a quoted list) of one of
	 * the items (a quoted list) as their unit or as the parent of a component unit.
	 */
	@Override
	public List<Map<String, Object>> selectDiscrepancyItemSerial(String lotNumbers, String lotId, String itemIds,
			String lotNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT A.DISC_ID, A.DISC_LINE_NO FROM SFQA_DISC_ITEM_SERIAL A, SFQA_DISC_ITEM B ")
			.append("WHERE A.LOT_ID = ? AND B.DISC_ID = A.DISC_ID AND B.DISC_LINE_NO = A.DISC_LINE_NO ");
		// The binds follow the marks: the lot id, the lot numbers and the item ids of the first
		// half, then the lot number and the item ids again after UNION. An empty list makes its
		// half match nothing (appendIn), not everything. UNION also removes pairs that both halves
		// find.
		ParameterHolder params = params(lotId);
		appendIn(selectSql, params, "A.LOT_NO", lotNumbers);
		appendIn(selectSql, params, "B.ITEM_ID", itemIds);
		selectSql.append("UNION ")
			.append("SELECT DISTINCT C.DISC_ID, C.DISC_LINE_NO FROM SFQA_DISC_COMPONENT_SERIAL C, SFQA_DISC_ITEM D ")
			.append("WHERE C.PARENT_LOT_NO = ? AND D.DISC_ID = C.DISC_ID AND D.DISC_LINE_NO = C.DISC_LINE_NO ");
		params.addParameter(lotNumber);
		appendIn(selectSql, params, "D.ITEM_ID", itemIds);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Names a unit (lot and serial) on a discrepancy item.
	 */
	@Override
	public void insertDiscrepancyItemSerial(String discrepancyId, String discrepancyLineNumber, String lotId,
			String lotNumber, String serialId, String serialNumber, String partNumber, String userId, String unitId,
			String lastAction, String affectedQuantity) {
		// The line number and quantity arrive as text and are bound as numbers. Blank gives null,
		// and text that is not a number throws NumberFormatException. An empty last action becomes
		// INSERTED.
		insert("INSERT INTO SFQA_DISC_ITEM_SERIAL ( DISC_ID, DISC_LINE_NO, LOT_ID, LOT_NO, SERIAL_ID, SERIAL_NO, PART_NO, "
				+ "UPDT_USERID, UNIT_ID, LAST_ACTION, AFFECTED_QTY, TIME_STAMP ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + " ) ",
				params(discrepancyId, number(discrepancyLineNumber), lotId, lotNumber, serialId, serialNumber, partNumber,
						userId, unitId, StringUtils.defaultIfEmpty(lastAction, "INSERTED"), number(affectedQuantity)));
	}

	/**
	 * Renumbers the lot on the component units of discrepancies (calledFrom "3": the units of the
	 * item with the lot; otherwise the units whose parent lot it is, on discrepancy items of the
	 * item; "1" also marks the parent serial with INT, "2" removes the mark); the discrepancy items
	 * touched get a new activity time.
	 */
	@Override
	public int updateDiscrepancyComponentSerial(String newLotNumber, String oldLotNumber, String itemId,
			String serialNumber, String newSerialNumber, String orderId, String calledFrom) {
		boolean byLot = StringUtils.equals(calledFrom, "3");
		String where = byLot ? "LOT_NO = ? AND ITEM_ID = ? "
				: "PARENT_LOT_NO = ? AND EXISTS (SELECT ? FROM SFQA_DISC_ITEM B WHERE B.ITEM_ID = ? "
						+ "AND B.DISC_ID = SFQA_DISC_COMPONENT_SERIAL.DISC_ID AND B.DISC_LINE_NO = SFQA_DISC_COMPONENT_SERIAL.DISC_LINE_NO) ";
		// The values follow the marks of the chosen WHERE; the "X" fills the "SELECT ?" of the
		// EXISTS.
		Object[] whereValues = byLot ? new Object[] { oldLotNumber, itemId } : new Object[] { oldLotNumber, "X", itemId };
		// The items are touched before the update because the update changes the very lot number
		// the WHERE looks for; afterwards the same query would find nothing.
		touchDiscrepancies("SELECT DISTINCT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_COMPONENT_SERIAL WHERE " + where,
				params(whereValues));
		StringBuffer updateSql = new StringBuffer("UPDATE SFQA_DISC_COMPONENT_SERIAL SET ")
			.append(byLot ? "LOT_NO = ? " : "PARENT_LOT_NO = ? ");
		// The bind order matches the statement: the new lot number, then the parent serial values
		// appendParentSerialMark adds, then the WHERE values.
		ParameterHolder params = params(newLotNumber);
		appendParentSerialMark(updateSql, params, calledFrom, serialNumber, newSerialNumber);
		updateSql.append("WHERE ").append(where);
		addAll(params, whereValues);
		return update(updateSql.toString(), params);
	}

	/**
	 * Renumbers the parent lot on the component units of one discrepancy item (see the other
	 * form for calledFrom); the item gets a new activity time when a row changed.
	 */
	@Override
	public int updateDiscrepancyComponentSerial(String newLotNumber, String lotNumber, String serialNumber,
			String newSerialNumber, String discrepancyId, Number discrepancyLineNumber, String calledFrom) {
		StringBuffer updateSql = new StringBuffer("UPDATE SFQA_DISC_COMPONENT_SERIAL SET PARENT_LOT_NO = ? ");
		ParameterHolder params = params(newLotNumber);
		appendParentSerialMark(updateSql, params, calledFrom, serialNumber, newSerialNumber);
		updateSql.append("WHERE PARENT_LOT_NO = ? AND DISC_ID = ? AND DISC_LINE_NO = ? ");
		addAll(params, lotNumber, discrepancyId, discrepancyLineNumber);
		// Touched after the update here, because the item is found by its ids, which the update
		// does not change. Nothing is touched when no row matched.
		int count = update(updateSql.toString(), params);
		if (count > 0) {
			touchDiscrepancy(discrepancyId, discrepancyLineNumber);
		}
		return count;
	}

	/**
	 * Removes the discrepancy units of the lot that belong to the order.
	 */
	@Override
	public int deleteDiscrepancyItemSerial(String orderId, String lotId, String serialId) {
		// Rows are deleted only when their discrepancy item was raised in the order or
		// dispositioned to it. "X" fills the EXISTS select list, and the order id binds twice.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE LOT_ID = ? AND SERIAL_ID = ? ")
			.append("AND EXISTS (SELECT ? FROM SFQA_DISC_ITEM B WHERE (B.ORDER_ID = ? OR B.DISP_ORDER_ID = ?) ")
			.append("            AND B.DISC_ID = SFQA_DISC_ITEM_SERIAL.DISC_ID AND B.DISC_LINE_NO = SFQA_DISC_ITEM_SERIAL.DISC_LINE_NO) ");
		return delete(deleteSql.toString(), params(lotId, serialId, "X", orderId, orderId));
	}

	/**
	 * Removes the units of the lot from one discrepancy item ("1": except the serials marked INT);
	 * the item gets a new activity time when a row went.
	 */
	@Override
	public int deleteDiscrepancyItemSerial(String lotNumber, String lotId, String discrepancyId,
			Number discrepancyLineNumber, String calledFrom) {
		StringBuffer deleteSql = new StringBuffer("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE LOT_NO = ? AND LOT_ID = ? ");
		// SUBSTR with a start of -3 takes the last three characters. A null SERIAL_NO makes the
		// comparison unknown, so such rows are kept as well.
		if (StringUtils.equals(calledFrom, "1")) {
			deleteSql.append("AND SUBSTR(SERIAL_NO, -3) <> 'INT' ");
		}
		deleteSql.append("AND DISC_ID = ? AND DISC_LINE_NO = ? ");
		int count = delete(deleteSql.toString(), params(lotNumber, lotId, discrepancyId, discrepancyLineNumber));
		if (count > 0) {
			touchDiscrepancy(discrepancyId, discrepancyLineNumber);
		}
		return count;
	}

	/**
	 * Removes the units of the lot from the discrepancy items of the item ("1": except the serials
	 * marked INT); the items touched get a new activity time.
	 */
	@Override
	public int deleteDiscrepancyItemSerial(String lotNumber, String lotId, String itemId, String calledFrom) {
		StringBuffer where = new StringBuffer("LOT_NO = ? AND LOT_ID = ? ");
		if (StringUtils.equals(calledFrom, "1")) {
			where.append("AND SUBSTR(SERIAL_NO, -3) <> 'INT' ");
		}
		where.append("AND EXISTS (SELECT ? FROM SFQA_DISC_ITEM B WHERE B.ITEM_ID = ? ")
			.append("AND SFQA_DISC_ITEM_SERIAL.DISC_ID = B.DISC_ID AND SFQA_DISC_ITEM_SERIAL.DISC_LINE_NO = B.DISC_LINE_NO) ");
		// Touch before the delete; afterwards the rows that name the items are gone. Each
		// statement gets its own holder with the same values in the same order.
		touchDiscrepancies("SELECT DISTINCT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_ITEM_SERIAL WHERE " + where,
				params(lotNumber, lotId, "X", itemId));
		return delete("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE " + where, params(lotNumber, lotId, "X", itemId));
	}

	/**
	 * Renumbers the lot on the component units of discrepancy items of the item; the items
	 * touched get a new activity time.
	 */
	@Override
	public int updateLotNumber(String newLotNumber, String lotNumber, String lotId, String itemId) {
		String where = "LOT_NO = ? AND LOT_ID = ? AND EXISTS (SELECT ? FROM SFQA_DISC_ITEM B WHERE B.ITEM_ID = ? "
				+ "AND SFQA_DISC_COMPONENT_SERIAL.DISC_ID = B.DISC_ID AND SFQA_DISC_COMPONENT_SERIAL.DISC_LINE_NO = B.DISC_LINE_NO) ";
		// Touched before the update, which changes the LOT_NO the WHERE matches.
		touchDiscrepancies("SELECT DISTINCT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_COMPONENT_SERIAL WHERE " + where,
				params(lotNumber, lotId, "X", itemId));
		return update("UPDATE SFQA_DISC_COMPONENT_SERIAL SET LOT_NO = ? WHERE " + where,
				params(newLotNumber, lotNumber, lotId, "X", itemId));
	}

	/**
	 * The holds of the lot's units in the order, one row per unit hold, grouped by hold.
	 */
	@Override
	public List selectHoldInformation(String lotId, String orderId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT H.*, S.LOT_ID, S.SERIAL_ID FROM SFWID_HOLDS H, SFWID_SERIAL_HOLDS S ")
			.append("WHERE S.LOT_ID = ? AND S.ORDER_ID = ? AND H.ORDER_ID = S.ORDER_ID AND H.HOLD_ID = S.HOLD_ID ")
			.append("ORDER BY H.HOLD_ID ");
		return queryForList(selectSql.toString(), params(lotId, orderId));
	}

	/**
	 * The discrepancy items that name the lot's units in the order.
	 */
	@Override
	public List selectDiscrepancyItemInformation(String lotId, String orderId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT B.DISC_ID, B.DISC_LINE_NO, B.ORDER_ID, B.DISP_ORDER_ID, B.DISC_LINE_STATUS ")
			.append("FROM SFQA_DISC_ITEM_SERIAL A, SFQA_DISC_ITEM B WHERE A.LOT_ID = ? AND B.ORDER_ID = ? ")
			.append("AND B.DISC_ID = A.DISC_ID AND B.DISC_LINE_NO = A.DISC_LINE_NO ");
		return queryForList(selectSql.toString(), params(lotId, orderId));
	}

	/**
	 * Copies the lot of the parent order to the new order.
	 */
	@Override
	public void insertLotDescription(String newOrderId, String parentOrderId, String lotId) {
		// The copy takes every column of the parent's lot row and replaces only the order, user,
		// time and last action, so the lot id and number stay the same.
		copyRows("SFWID_LOT_DESC", "SFWID_LOT_DESC", values("ORDER_ID", newOrderId, "UPDT_USERID", ContextUtil.getUsername(),
				"TIME_STAMP", NOW, "LAST_ACTION", "INSERTED"), "ORDER_ID = ? AND LOT_ID = ?", parentOrderId, lotId);
	}

	/**
	 * Quantity of the lot in the order; null when it does not exist.
	 */
	@Override
	public Number selectLotQuantity(String orderId, String lotId) {
		// firstRow gives an empty map when there is no row, so get returns null instead of
		// throwing.
		return (Number) firstRow(queryForList("SELECT LOT_QTY FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ",
				params(orderId, lotId))).get("LOT_QTY");
	}

	/**
	 * Current lot number (LOT_NO) and scrapped quantity (LOT_SCRAP_QTY) of the lot in the order.
	 * The interface names the parameters oddly; the caller passes the order id and then the lot id.
	 * Throws EmptyResultDataAccessException when the lot is not in the order.
	 */
	@Override
	public Map selectorderLotScrapQuantity(String orderId, String lotId) {
		return queryForMap("SELECT LOT_NO, LOT_SCRAP_QTY FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ",
				params(orderId, lotId));
	}

	@Override
	public int updateLotDescriptionHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_LOT_DESC_HIST", newOrderId, parentOrderId, lotId);
	}

	/**
	 * Copies the serials of the lot of the parent order to the new order; a serial without
	 * number gets the given one.
	 */
	@Override
	public void insertSerialDescription(String newOrderId, String serialNumber, String parentOrderId, String lotId) {
		Map<String, Object> newValues = values("ORDER_ID", newOrderId, "UPDT_USERID", ContextUtil.getUsername(),
				"TIME_STAMP", NOW, "LAST_ACTION", "INSERTED");
		// Two passes. Serials that have a number keep it; serials without one all get the given
		// number. newValues is changed only after the first copy has run, so the first pass keeps
		// the source SERIAL_NO.
		copyRows("SFWID_SERIAL_DESC", "SFWID_SERIAL_DESC", newValues, "ORDER_ID = ? AND LOT_ID = ? AND SERIAL_NO IS NOT NULL",
				parentOrderId, lotId);
		newValues.put("SERIAL_NO", serialNumber);
		copyRows("SFWID_SERIAL_DESC", "SFWID_SERIAL_DESC", newValues, "ORDER_ID = ? AND LOT_ID = ? AND SERIAL_NO IS NULL",
				parentOrderId, lotId);
	}

	@Override
	public int updateSerialDescriptionHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_DESC_HIST", newOrderId, parentOrderId, lotId);
	}

	/**
	 * Moves the as-worked BOM rows of the lot's units from the parent order to the new order.
	 */
	@Override
	public int updateAsWorkedBom(String newOrderId, String newOrderNumber, String parentOrderId, String lotId) {
		// Only rows whose parent lot is the lot move. Rows that name the lot only in LOT_ID keep
		// their order.
		return update("UPDATE SFWID_AS_WORKED_BOM SET ORDER_ID = ?, ORDER_NO = ? WHERE ORDER_ID = ? AND PARENT_LOT_ID = ? ",
				params(newOrderId, newOrderNumber, parentOrderId, lotId));
	}

	@Override
	public int updateAsWorkedBomHistory(String newOrderId, String newOrderNumber, String parentOrderId, String lotId) {
		return update("UPDATE SFWID_AS_WORKED_BOM_HIST SET ORDER_ID = ?, ORDER_NO = ? WHERE ORDER_ID = ? AND PARENT_LOT_ID = ? ",
				params(newOrderId, newOrderNumber, parentOrderId, lotId));
	}

	@Override
	public int updateSerialOperation(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationBuyoff(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_BUYOFF", newOrderId, parentOrderId, lotId);
	}

	/**
	 * Copies the data collection results of the lot's units from the parent order to the new
	 * order.
	 */
	@Override
	public void insertSerialOperationDataCollection(String newOrderId, String parentOrderId, String lotId) {
		// Copied rather than moved, so the parent order's rows stay until
		// deleteSerialOperationDataCollection removes them.
		copyRows("SFWID_SERIAL_OPER_DAT_COL", "SFWID_SERIAL_OPER_DAT_COL", values("ORDER_ID", newOrderId),
				"ORDER_ID = ? AND LOT_ID = ?", parentOrderId, lotId);
	}

	@Override
	public int deleteSerialOperationDataCollection(String orderId, String lotId) {
		return delete("DELETE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
	}

	@Override
	public int updateSerialOperationItem(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_ITEMS", newOrderId, parentOrderId, lotId);
	}

	/**
	 * Copies the tool rows of the lot's units from the parent order to the new order.
	 */
	@Override
	public void insertSerialOperationTool(String newOrderId, String parentOrderId, String lotId) {
		copyRows("SFWID_SERIAL_OPER_TOOL", "SFWID_SERIAL_OPER_TOOL", values("ORDER_ID", newOrderId),
				"ORDER_ID = ? AND LOT_ID = ?", parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationToolDataCollection(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_TOOL_DAT_COL", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int deleteSerialOperationTool(String orderId, String lotId) {
		return delete("DELETE FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
	}

	@Override
	public int updateSerialHoldHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_HOLDS_HIST", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationToolDataCollectionHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_TOOL_DC_HIST", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationBuyoffHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_BUYOFF_HIST", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationDataCollectionHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_DAT_COL_HIST", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationItemHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_ITEMS_HIST", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationToolHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_TOOL_HIST", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int updateSerialOperationHistory(String newOrderId, String parentOrderId, String lotId) {
		return moveToOrder("SFWID_SERIAL_OPER_HIST", newOrderId, parentOrderId, lotId);
	}

	@Override
	public int deleteSerialDescription(String orderId, String lotId) {
		return delete("DELETE FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
	}

	@Override
	public int deleteLotDescriptionInformation(String orderId, String lotId) {
		return delete("DELETE FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
	}

	/**
	 * Inserts a hold with all its values (used to carry a hold over to another order).
	 */
	@Override
	public void insertHold(String holdId, String userId, Date timeStamp, String lastAction, Number stepKey,
			String orderId, String operationNumber, String holdType, String stopType, String holdStatus, String itemId,
			Number quantityShort, Date actualStartDate, Date actualEndDate, Date scheduledStartDate,
			Date scheduledEndDate, String notes, Number operationKey, String holdRef1, String holdRef2, String holdRef3,
			String holdRef4, String holdRef5, String ucfHoldVch1, String ucfHoldVch2, String ucfHoldVch3,
			String ucfHoldVch4, String ucfHoldVch5, String ucfHoldVch6, String ucfHoldVch7, String ucfHoldVch8,
			String ucfHoldVch9, String ucfHoldVch10, String ucfHoldVch11, String ucfHoldVch12, String ucfHoldVch13,
			String ucfHoldVch14, String ucfHoldVch15, Number ucfHoldNum1, Number ucfHoldNum2, Number ucfHoldNum3,
			Number ucfHoldNum4, Number ucfHoldNum5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3,
			String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3,
			Date ucfHoldDate4, Date ucfHoldDate5, String ucfHoldVch2551, String ucfHoldVch2552, String ucfHoldVch2553,
			String ucfHoldVch40001, String ucfHoldVch40002, String securityGroup) {
		// TIME_STAMP is bound as given. A null timeStamp stores null here, while the other
		// full-value inserts fall back to the current time.
		Map<String, Object> row = values("HOLD_ID", holdId, "UPDT_USERID", userId, "TIME_STAMP", timeStamp, "LAST_ACTION",
				lastAction, "STEP_KEY", stepKey, "ORDER_ID", orderId, "OPER_NO", operationNumber, "HOLD_TYPE", holdType,
				"STOP_TYPE", stopType, "HOLD_STATUS", holdStatus, "ITEM_ID", itemId, "QTY_SHORT", quantityShort,
				"ACTUAL_START_DATE", actualStartDate, "ACTUAL_END_DATE", actualEndDate, "SCHED_START_DATE",
				scheduledStartDate, "SCHED_END_DATE", scheduledEndDate, "NOTES", notes, "OPER_KEY", operationKey,
				"HOLD_REF1", holdRef1, "HOLD_REF2", holdRef2, "HOLD_REF3", holdRef3, "HOLD_REF4", holdRef4, "HOLD_REF5",
				holdRef5);
		putUcf(row, "UCF_HOLD_", new Object[] { ucfHoldVch1, ucfHoldVch2, ucfHoldVch3, ucfHoldVch4, ucfHoldVch5,
				ucfHoldVch6, ucfHoldVch7, ucfHoldVch8, ucfHoldVch9, ucfHoldVch10, ucfHoldVch11, ucfHoldVch12, ucfHoldVch13,
				ucfHoldVch14, ucfHoldVch15 }, new Object[] { ucfHoldNum1, ucfHoldNum2, ucfHoldNum3, ucfHoldNum4,
				ucfHoldNum5 }, new Object[] { ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5 },
				new Object[] { ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5 }, new Object[] {
						ucfHoldVch2551, ucfHoldVch2552, ucfHoldVch2553, ucfHoldVch40001, ucfHoldVch40002 });
		row.put("SECURITY_GROUP", securityGroup);
		// insertRow drops every key the table has no column for, so user-defined fields a schema
		// lacks are left out without error.
		insertRow("SFWID_HOLDS", row);
	}

	/**
	 * Moves the unit holds of the lot from the parent order to the new order.
	 */
	@Override
	public int updateSerialHold(String newOrderId, String parentOrderId, String lotId, String holdId) {
		return update("UPDATE SFWID_SERIAL_HOLDS SET ORDER_ID = ? WHERE ORDER_ID = ? AND LOT_ID = ? AND HOLD_ID = ? ",
				params(newOrderId, parentOrderId, lotId, holdId));
	}

	@Override
	public int updateOrderIdOfSerialHoldsHistory(String newOrderId, String parentOrderId, String lotId, String holdId) {
		return update("UPDATE SFWID_SERIAL_HOLDS_HIST SET ORDER_ID = ? WHERE ORDER_ID = ? AND LOT_ID = ? AND HOLD_ID = ? ",
				params(newOrderId, parentOrderId, lotId, holdId));
	}

	/**
	 * True when a unit of the order is still on the hold.
	 */
	@Override
	public boolean selectSerialHoldExists(String orderId, String holdId) {
		return exists("SELECT ? FROM SFWID_SERIAL_HOLDS WHERE ORDER_ID = ? AND HOLD_ID = ? ", params("X", orderId, holdId));
	}

	@Override
	public int deleteHold(String orderId, String holdId) {
		return delete("DELETE FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_ID = ? ", params(orderId, holdId));
	}

	/**
	 * Sets the affected quantity of the discrepancy unit.
	 */
	@Override
	public int updateDiscrepancyItemSerial(Number affectedQuantity, String discrepancyId, Number discrepancyLineNumber,
			String serialId) {
		return update("UPDATE SFQA_DISC_ITEM_SERIAL SET AFFECTED_QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_ID = ? ",
				params(affectedQuantity, ContextUtil.getUsername(), discrepancyId, discrepancyLineNumber, serialId));
	}

	/**
	 * Sets the affected quantity of the discrepancy item.
	 */
	@Override
	public int updateDiscrepancyItem(Number affectedQuantity, String discrepancyId, Number discrepancyLineNumber) {
		return update("UPDATE SFQA_DISC_ITEM SET AFFECTED_QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(affectedQuantity, ContextUtil.getUsername(), discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The order in which the discrepancy was raised; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public String selectOrderId(String discrepancyId, String discrepancyLineNumber) {
		return queryForString("SELECT ORDER_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, number(discrepancyLineNumber)));
	}

	/**
	 * Sets the order of the discrepancy item.
	 */
	@Override
	public int updateDiscrepancyItem(String orderId, String discrepancyId, Number discrepancyLineNumber) {
		return update("UPDATE SFQA_DISC_ITEM SET ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(orderId, ContextUtil.getUsername(), discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The item of the order and the first serial of the lot; an empty map when there is none.
	 */
	@Override
	public Map selectOrderAndSerialDescription(String orderId, String lotId) {
		// Ordered by serial number, so the first row carries the lowest serial number along with
		// the order's item.
		return firstRow(queryForList("SELECT A.ITEM_ID, A.PART_NO, A.PART_CHG, B.SERIAL_ID, B.SERIAL_NO FROM SFWID_ORDER_DESC A, "
				+ "SFWID_SERIAL_DESC B WHERE A.ORDER_ID = ? AND B.ORDER_ID = A.ORDER_ID AND B.LOT_ID = ? ORDER BY B.SERIAL_NO ",
				params(orderId, lotId)));
	}

	/**
	 * The parts installed in the unit (parent lot and serial) by the order.
	 */
	@Override
	public List selectAsWorkedBom(String orderId, String parentLotId, String parentSerialId, String removeFlag) {
		StringBuffer selectSql = new StringBuffer("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PARENT_LOT_ID = ? ");
		ParameterHolder params = params(orderId, parentLotId);
		appendOptional(selectSql, params, "PARENT_SERIAL_ID", parentSerialId);
		if (StringUtils.isNotEmpty(removeFlag)) {
			selectSql.append("AND COALESCE(REMOVE_FLAG, 'N') = ? ");
			params.addParameter(removeFlag);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The as-worked item of the lot (item, lot number, and lot id when given) with its part; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectAsWorkedItemInformation(String itemId, String lotNumber, String lotId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.*, I.PART_NO AS ITEM_PART_NO, I.PART_CHG FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I ")
			.append("WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO AND A.LOT_NO = ? ");
		ParameterHolder params = params(itemId, lotNumber);
		appendOptional(selectSql, params, "A.LOT_ID", lotId);
		List rows = queryForList(selectSql.toString(), params);
		if (rows.isEmpty()) {
			throw new org.springframework.dao.EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/**
	 * True when a unit of the item (lot and serial number) has been installed and not removed
	 * (removeFlag "N") or removed ("Y").
	 */
	@Override
	public boolean selectAsWorkedBomExists(String itemId, String lotNumber, String serialNumber, String removeFlag) {
		// Null flags read as N, so "N" also matches rows that were never flagged.
		return exists("SELECT ? FROM SFWID_AS_WORKED_BOM WHERE ASGND_ITEM_ID = ? AND LOT_NO = ? AND SERIAL_NO = ? "
				+ "AND COALESCE(REMOVE_FLAG, 'N') = ? ", params("X", itemId, lotNumber, serialNumber, removeFlag));
	}

	/**
	 * Whether the item's serial/lot (by id) is still used in an as-worked BOM, either as an
	 * installed component or as the parent it was installed into. The interface names the
	 * parameters oddly; the callers pass the item id, lot id and serial id.
	 */
	@Override
	public boolean selectAsWorkedBomExists(String itemId, String lotId, String serialId) {
		// The same three ids bind twice, once for each side of the OR.
		return exists("SELECT ? FROM SFWID_AS_WORKED_BOM WHERE (ASGND_ITEM_ID = ? AND LOT_ID = ? AND SERIAL_ID = ?) "
				+ "OR (PARENT_ITEM_ID = ? AND PARENT_LOT_ID = ? AND PARENT_SERIAL_ID = ?) ",
				params("X", itemId, lotId, serialId, itemId, lotId, serialId));
	}

	/**
	 * The orders with the lot (item and lot number), optionally only one order, with the lot's
	 * quantity, parent and update user, time stamp and last action, and the order's type.
	 */
	@Override
	public List selectLotAndOrderDescription(String itemId, String lotNumber, String orderId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT L.ORDER_ID, L.LOT_ID, L.LOT_NO, L.LOT_QTY, L.LOT_SCRAP_QTY, L.PARENT_LOT_ID, L.ORIG_LOT_ID, ")
			.append("       L.UPDT_USERID, L.TIME_STAMP, L.LAST_ACTION, ")
			.append("       O.ORDER_NO, O.ORDER_STATUS, O.ORDER_TYPE FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O ")
			.append("WHERE O.ITEM_ID = ? AND L.ORDER_ID = O.ORDER_ID AND L.LOT_NO = ? ");
		ParameterHolder params = params(itemId, lotNumber);
		appendOptional(selectSql, params, "L.ORDER_ID", orderId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Inserts a lot (split off another lot) with all its values.
	 */
	@Override
	public void insertLotDescription(String orderId, String lotId, String lotNumber, Number lotQuantity, String userId,
			Date timeStamp, String lastAction, Number lotCompleteQuantity, Number lotScrapQuantity,
			Number lotStopQuantity, String originalLotId, String parentLotId, String ucfLotVch1, String ucfLotVch2,
			String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7,
			String ucfLotVch8, String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, String ucfLotVch12,
			String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1, Number ucfLotNum2,
			Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2,
			String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1, Date ucfLotDate2,
			Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch2551, String ucfLotVch2552,
			String ucfLotVch2553, String ucfLotVch40001, String ucfLotVch40002) {
		// A null timeStamp falls back to the database time. SPLIT_FLAG is always Y for a lot
		// inserted this way.
		Map<String, Object> row = values("ORDER_ID", orderId, "LOT_ID", lotId, "LOT_NO", lotNumber, "LOT_QTY", lotQuantity,
				"UPDT_USERID", userId, "TIME_STAMP", timeStamp == null ? NOW : timeStamp, "LAST_ACTION", lastAction,
				"LOT_COMPLETE_QTY", lotCompleteQuantity, "LOT_SCRAP_QTY", lotScrapQuantity, "LOT_STOP_QTY",
				lotStopQuantity, "ORIG_LOT_ID", originalLotId, "PARENT_LOT_ID", parentLotId, "SPLIT_FLAG", "Y");
		putUcf(row, "UCF_LOT_", new Object[] { ucfLotVch1, ucfLotVch2, ucfLotVch3, ucfLotVch4, ucfLotVch5, ucfLotVch6,
				ucfLotVch7, ucfLotVch8, ucfLotVch9, ucfLotVch10, ucfLotVch11, ucfLotVch12, ucfLotVch13, ucfLotVch14,
				ucfLotVch15 }, new Object[] { ucfLotNum1, ucfLotNum2, ucfLotNum3, ucfLotNum4, ucfLotNum5 }, new Object[] {
				ucfLotFlag1, ucfLotFlag2, ucfLotFlag3, ucfLotFlag4, ucfLotFlag5 }, new Object[] { ucfLotDate1,
				ucfLotDate2, ucfLotDate3, ucfLotDate4, ucfLotDate5 }, new Object[] { ucfLotVch2551, ucfLotVch2552,
				ucfLotVch2553, ucfLotVch40001, ucfLotVch40002 });
		insertRow("SFWID_LOT_DESC", row);
	}

	/**
	 * The serials of the lot in the order with all their values.
	 */
	@Override
	public List selectSerialDescription(String orderId, String lotId) {
		return queryForList("SELECT * FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ORDER BY SERIAL_NO ",
				params(orderId, lotId));
	}

	/**
	 * Inserts a serial (of a split lot) with all its values.
	 */
	@Override
	public void insertSerialDescription(String orderId, String lotId, String serialId, String userId, Date timeStamp,
			String lastAction, String customerOrderId, String serialNumber, String serialStatus,
			String assignedWorkLocation, String scheduledPriority, String finalStores, Date revisedStartDate,
			Date revisedEndDate, Date actualStartDate, Date actualEndDate, String serialHoldStatus,
			String statusChangeNotes, String statusChangeReason, String ucfSerialVch1, String ucfSerialVch2,
			String ucfSerialVch3, String ucfSerialVch4, String ucfSerialVch5, String ucfSerialVch6,
			String ucfSerialVch7, String ucfSerialVch8, String ucfSerialVch9, String ucfSerialVch10,
			String ucfSerialVch11, String ucfSerialVch12, String ucfSerialVch13, String ucfSerialVch14,
			String ucfSerialVch15, Number ucfSerialNum1, Number ucfSerialNum2, Number ucfSerialNum3,
			Number ucfSerialNum4, Number ucfSerialNum5, Date ucfSerialDate1, Date ucfSerialDate2, Date ucfSerialDate3,
			Date ucfSerialDate4, Date ucfSerialDate5, String ucfSerialFlag1, String ucfSerialFlag2,
			String ucfSerialFlag3, String ucfSerialFlag4, String ucfSerialFlag5, String ucfSerialVch2551,
			String ucfSerialVch2552, String ucfSerialVch2553, String ucfSerialVch40001, String ucfSerialVch40002) {
		// A null timeStamp falls back to the database time.
		Map<String, Object> row = values("ORDER_ID", orderId, "LOT_ID", lotId, "SERIAL_ID", serialId, "UPDT_USERID", userId,
				"TIME_STAMP", timeStamp == null ? NOW : timeStamp, "LAST_ACTION", lastAction, "CUST_ORDER_ID",
				customerOrderId, "SERIAL_NO", serialNumber, "SERIAL_STATUS", serialStatus, "ASGND_WORK_LOC",
				assignedWorkLocation, "SCHED_PRIORITY", scheduledPriority, "FINAL_STORES", finalStores,
				"REVISED_START_DATE", revisedStartDate, "REVISED_END_DATE", revisedEndDate, "ACTUAL_START_DATE",
				actualStartDate, "ACTUAL_END_DATE", actualEndDate, "SERIAL_HOLD_STATUS", serialHoldStatus,
				"STATUS_CHG_NOTES", statusChangeNotes, "STATUS_CHG_REASON", statusChangeReason);
		putUcf(row, "UCF_SERIAL_", new Object[] { ucfSerialVch1, ucfSerialVch2, ucfSerialVch3, ucfSerialVch4,
				ucfSerialVch5, ucfSerialVch6, ucfSerialVch7, ucfSerialVch8, ucfSerialVch9, ucfSerialVch10, ucfSerialVch11,
				ucfSerialVch12, ucfSerialVch13, ucfSerialVch14, ucfSerialVch15 }, new Object[] { ucfSerialNum1,
				ucfSerialNum2, ucfSerialNum3, ucfSerialNum4, ucfSerialNum5 }, new Object[] { ucfSerialFlag1,
				ucfSerialFlag2, ucfSerialFlag3, ucfSerialFlag4, ucfSerialFlag5 }, new Object[] { ucfSerialDate1,
				ucfSerialDate2, ucfSerialDate3, ucfSerialDate4, ucfSerialDate5 }, new Object[] { ucfSerialVch2551,
				ucfSerialVch2552, ucfSerialVch2553, ucfSerialVch40001, ucfSerialVch40002 });
		insertRow("SFWID_SERIAL_DESC", row);
	}

	/**
	 * Copies the serial history of the old lot to the new lot and serial.
	 */
	@Override
	public void insertSerialDescriptionHistory(String newLotId, String newSerialId, String orderId, String lotId) {
		// A copy within one history table adds no history columns, but each row still gets a new
		// HIST_ID when the table has that column.
		copyRows("SFWID_SERIAL_DESC_HIST", "SFWID_SERIAL_DESC_HIST", values("LOT_ID", newLotId, "SERIAL_ID", newSerialId),
				"ORDER_ID = ? AND LOT_ID = ?", orderId, lotId);
	}

	/**
	 * Copies the as-worked item history of the old lot to the new lot and serial.
	 */
	@Override
	public void insertAsWorkedItemHisotry(String newLotId, String newSerialId, String lotId) {
		// The condition names no order, so the lot's history rows from every order are copied.
		copyRows("SFWID_AS_WORKED_ITEM_HIST", "SFWID_AS_WORKED_ITEM_HIST", values("LOT_ID", newLotId, "SERIAL_ID",
				newSerialId), "LOT_ID = ?", lotId);
	}

	/**
	 * Copies the lot history of the old lot to the new lot.
	 */
	@Override
	public void insertLotDescriptionHistory(String newLotId, String orderId, String lotId) {
		copyRows("SFWID_LOT_DESC_HIST", "SFWID_LOT_DESC_HIST", values("LOT_ID", newLotId), "ORDER_ID = ? AND LOT_ID = ?",
				orderId, lotId);
	}

	/**
	 * Takes the quantity split off the lot and sets its split flag.
	 */
	@Override
	public int updateLotDescription(Number lotQuantity, String splitFlag, String orderId, String lotId) {
		// Subtracts in the database, so a lot quantity of 10 with 3 split off becomes 7. A null
		// LOT_QTY stays null.
		return update("UPDATE SFWID_LOT_DESC SET LOT_QTY = LOT_QTY - ?, SPLIT_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE ORDER_ID = ? AND LOT_ID = ? ",
				params(lotQuantity, splitFlag, ContextUtil.getUsername(), "UPDATED", orderId, lotId));
	}

	/**
	 * Copies the operation rows of the old lot's units to the new lot and serial.
	 */
	@Override
	public void insertSerialOperation(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER", newLotId, newSerialId, orderId, lotId);
	}

	@Override
	public void insertSerialOperationBuyoff(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_BUYOFF", newLotId, newSerialId, orderId, lotId);
	}

	@Override
	public void insertSerialOperationDataCollection(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_DAT_COL", newLotId, newSerialId, orderId, lotId);
	}

	/**
	 * Copies the tool rows of the old lot's units to the new lot and serial, as the user.
	 */
	@Override
	public void insertSerialOperationTool(String newLotId, String newSerialId, String userId, String orderId,
			String lotId) {
		// Unlike copyUnitRows, the tool rows also get the user, the current time and INSERTED.
		copyRows("SFWID_SERIAL_OPER_TOOL", "SFWID_SERIAL_OPER_TOOL", values("LOT_ID", newLotId, "SERIAL_ID", newSerialId,
				"UPDT_USERID", userId, "TIME_STAMP", NOW, "LAST_ACTION", "INSERTED"), "ORDER_ID = ? AND LOT_ID = ?", orderId,
				lotId);
	}

	@Override
	public void insertSerialOperationToolDataCollection(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_TOOL_DAT_COL", newLotId, newSerialId, orderId, lotId);
	}

	@Override
	public void insertSerialOperationHistory(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_HIST", newLotId, newSerialId, orderId, lotId);
	}

	@Override
	public void insertSerialOperationBuyoffHistory(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_BUYOFF_HIST", newLotId, newSerialId, orderId, lotId);
	}

	@Override
	public void insertSerialOperationDataCollectionHistory(String newLotId, String newSerialId, String orderId,
			String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_DAT_COL_HIST", newLotId, newSerialId, orderId, lotId);
	}

	@Override
	public void insertSerialOperationToolHistory(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_TOOL_HIST", newLotId, newSerialId, orderId, lotId);
	}

	@Override
	public void insertSerialOperationToolDataCollectionHistory(String newLotId, String newSerialId, String orderId,
			String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_TOOL_DC_HIST", newLotId, newSerialId, orderId, lotId);
	}

	/**
	 * The parts consumed by the lot's units in the order (one row per assigned item, reference
	 * designator and action) with their unit of measure.
	 */
	@Override
	public List selectConsumedParts(String orderId, String lotId) {
		return queryForList("SELECT DISTINCT ASGND_ITEM_ID, REF_DES, PART_ACTION, REMOVE_FLAG, REMOVE_WITHOUT_INSTALL_FLAG, UOM "
				+ "FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PARENT_LOT_ID = ? ", params(orderId, lotId));
	}

	/**
	 * The as-worked BOM rows of the lot's units for one consumed part.
	 */
	@Override
	public List selctAsWorkedBomInformation(String orderId, String lotId, String assignedItemId,
			String referenceDesignator, String partAction, String removeFlag, String removeWithoutInstallFlag) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PARENT_LOT_ID = ? AND ASGND_ITEM_ID = ? ")
			.append("AND COALESCE(REF_DES, ' ') = COALESCE(?, ' ') AND COALESCE(PART_ACTION, ' ') = COALESCE(?, ' ') ")
			.append("AND COALESCE(REMOVE_FLAG, 'N') = COALESCE(?, 'N') ")
			.append("AND COALESCE(REMOVE_WITHOUT_INSTALL_FLAG, 'N') = COALESCE(?, 'N') ");
		// COALESCE on both sides makes a null argument match a null column. A null reference
		// designator matches rows with none, and a null remove flag matches 'N' or null.
		return queryForList(selectSql.toString(), params(orderId, lotId, assignedItemId, referenceDesignator, partAction,
				removeFlag, removeWithoutInstallFlag));
	}

	/**
	 * Whether quantities in the unit of measure are whole numbers; null when the unit is unknown.
	 */
	@Override
	public String selectIntegerFlag(String unitOfMeasure) {
		return (String) firstRow(queryForList("SELECT INTEGER_FLAG FROM SFFND_UOM_DEF WHERE UOM = ? ", params(unitOfMeasure)))
				.get("INTEGER_FLAG");
	}

	/**
	 * Inserts an as-worked BOM row with all its values.
	 */
	@Override
	public void insertAsWorkedBom(String asWorkedBomId, String partDataCollectionId, String assignedItemId,
			String partNumber, String partChange, String parentItemId, String lotNumber, String serialNumber,
			String parentLotNumber, String parentSerialNumber, String userId, Date timeStamp, String orderId,
			String orderNumber, Number operationKey, String operationNumber, String referenceDesignator, String lotId,
			String serialId, String parentSerialId, String parentLotId, String itemType, String itemSubtype,
			String partTitle, Number partQuantity, String findNumber, String spoolNumber, Date expirationDate,
			String optDc1Value, String optDc2Value, String optDc3Value, Date optDc4Value, String removeFlag,
			String partAction, String parentPartNumber, String comments, Number stepKey, String stepNumber,
			String unitOfMeasure, String lastActionFlag, String removeWithoutInstallFlag, Number operationIteration,
			Number operationExecutionCount, String plannedItemId, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2,
			Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfFlag4, String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553,
			String ucfVch40001, String ucfVch40002, String uidEntryName, String uidItemFlag, String uidComposite,
			String uidLabel, String constructType, String securityGroup) {
		// A null timeStamp falls back to the database time. A last action of "Y" is stored as
		// INSERTED; any other value is stored as passed.
		Map<String, Object> row = values("AS_WORKED_BOM_ID", asWorkedBomId, "PART_DAT_COL_ID", partDataCollectionId,
				"ASGND_ITEM_ID", assignedItemId, "PART_NO", partNumber, "PART_CHG", partChange, "PARENT_ITEM_ID",
				parentItemId, "LOT_NO", lotNumber, "SERIAL_NO", serialNumber, "PARENT_LOT_NO", parentLotNumber,
				"PARENT_SERIAL_NO", parentSerialNumber, "UPDT_USERID", userId, "TIME_STAMP", timeStamp == null ? NOW
						: timeStamp, "ORDER_ID", orderId, "ORDER_NO", orderNumber, "OPER_KEY", operationKey, "OPER_NO",
				operationNumber, "REF_DES", referenceDesignator, "LOT_ID", lotId, "SERIAL_ID", serialId,
				"PARENT_SERIAL_ID", parentSerialId, "PARENT_LOT_ID", parentLotId, "ITEM_TYPE", itemType, "ITEM_SUBTYPE",
				itemSubtype, "PART_TITLE", partTitle, "PART_QTY", partQuantity, "FIND_NO", findNumber, "SPOOL_NO",
				spoolNumber, "EXP_DATE", expirationDate, "OPT_DC1_VALUE", optDc1Value, "OPT_DC2_VALUE", optDc2Value,
				"OPT_DC3_VALUE", optDc3Value, "OPT_DC4_VALUE", optDc4Value, "REMOVE_FLAG", removeFlag, "PART_ACTION",
				partAction, "PARENT_PART_NO", parentPartNumber, "COMMENTS", comments, "STEP_KEY", stepKey, "STEP_NO",
				stepNumber, "UOM", unitOfMeasure, "LAST_ACTION", StringUtils.equals(lastActionFlag, "Y") ? "INSERTED"
						: lastActionFlag, "REMOVE_WITHOUT_INSTALL_FLAG", removeWithoutInstallFlag, "OPER_ITERATION",
				operationIteration, "OPER_EXE_COUNT", operationExecutionCount, "PLND_ITEM_ID", plannedItemId);
		putUcf(row, "UCF_ASWRKD_BOM_", new Object[] { ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7,
				ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15 }, new Object[] { ucfNum1,
				ucfNum2, ucfNum3, ucfNum4, ucfNum5 }, new Object[] { ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5 },
				new Object[] { ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5 }, new Object[] { ucfVch2551, ucfVch2552,
						ucfVch2553, ucfVch40001, ucfVch40002 });
		row.put("UID_ENTRY_NAME", uidEntryName);
		row.put("UID_ITEM_FLAG", uidItemFlag);
		row.put("UID_COMPOSITE", uidComposite);
		row.put("UID_LABEL", uidLabel);
		row.put("CONSTRUCT_TYPE", constructType);
		row.put("SECURITY_GROUP", securityGroup);
		insertRow("SFWID_AS_WORKED_BOM", row);
	}

	/**
	 * Copies the as-worked BOM history of the lot's units in the order to the new lot and serial
	 * (and parent lot and serial).
	 */
	@Override
	public void insertAsWorkedBomHistory(String newLotId, String newSerialId, String newParentLotId,
			String newParentSerialId, String orderId, String lotId) {
		copyRows("SFWID_AS_WORKED_BOM_HIST", "SFWID_AS_WORKED_BOM_HIST", values("LOT_ID", newLotId, "SERIAL_ID",
				newSerialId, "PARENT_LOT_ID", newParentLotId, "PARENT_SERIAL_ID", newParentSerialId),
				"ORDER_ID = ? AND PARENT_LOT_ID = ?", orderId, lotId);
	}

	/**
	 * Sets the quantity, last action and remove flag of an as-worked BOM row.
	 */
	@Override
	public int updateAsWorkedBom(Number partQuantity, String updatedFlag, String removeFlag, String asWorkedBomId) {
		// "Y" stores UPDATED as the last action; any other value is stored as passed.
		return update("UPDATE SFWID_AS_WORKED_BOM SET PART_QTY = ?, LAST_ACTION = ?, REMOVE_FLAG = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + " WHERE AS_WORKED_BOM_ID = ? ",
				params(partQuantity, StringUtils.equals(updatedFlag, "Y") ? "UPDATED" : updatedFlag, removeFlag,
						ContextUtil.getUsername(), asWorkedBomId));
	}

	/**
	 * The part rows of the lot's units in the order.
	 */
	@Override
	public List selectSerialOperationItems(String orderId, String lotId) {
		return queryForList("SELECT * FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
	}

	/**
	 * Inserts a part row of a unit with all its values.
	 */
	@Override
	public void insertSerialOperationItems(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String partDataCollectionId, String plannedItemId, String referenceDesignator,
			String partNumber, String partChange, String userId, Date timeStamp, String lastAction,
			String itemDataCollectionStatus, Number operationIteration, Number operationExecutionCount) {
		insertRow("SFWID_SERIAL_OPER_ITEMS", values("ORDER_ID", orderId, "OPER_KEY", operationKey, "STEP_KEY", stepKey,
				"LOT_ID", lotId, "SERIAL_ID", serialId, "PART_DAT_COL_ID", partDataCollectionId, "PLND_ITEM_ID",
				plannedItemId, "REF_DES", referenceDesignator, "PART_NO", partNumber, "PART_CHG", partChange, "UPDT_USERID",
				userId, "TIME_STAMP", timeStamp == null ? NOW : timeStamp, "LAST_ACTION", lastAction,
				"ITEM_DAT_COL_STATUS", itemDataCollectionStatus, "OPER_ITERATION", operationIteration, "OPER_EXE_COUNT",
				operationExecutionCount));
	}

	@Override
	public void insertSerialOperationItemsHistory(String newLotId, String newSerialId, String orderId, String lotId) {
		copyUnitRows("SFWID_SERIAL_OPER_ITEMS_HIST", newLotId, newSerialId, orderId, lotId);
	}

	/**
	 * The unit holds of the lot's units in the order with all their values.
	 */
	@Override
	public List selectSerialHolds(String orderId, String lotId) {
		return queryForList("SELECT * FROM SFWID_SERIAL_HOLDS WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
	}

	/**
	 * Inserts a unit hold with all its values.
	 */
	@Override
	public void insertSerialHolds(String orderId, String lotId, String serialId, String holdId, String userId,
			Date timeStamp, String lastAction, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1,
			Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
			String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001,
			String ucfVch40002) {
		Map<String, Object> row = values("ORDER_ID", orderId, "LOT_ID", lotId, "SERIAL_ID", serialId, "HOLD_ID", holdId,
				"UPDT_USERID", userId, "TIME_STAMP", timeStamp == null ? NOW : timeStamp, "LAST_ACTION", lastAction);
		putUcf(row, "UCF_SRL_HOLD_", new Object[] { ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7,
				ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15 }, new Object[] { ucfNum1,
				ucfNum2, ucfNum3, ucfNum4, ucfNum5 }, new Object[] { ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5 },
				new Object[] { ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5 }, new Object[] { ucfVch2551, ucfVch2552,
						ucfVch2553, ucfVch40001, ucfVch40002 });
		insertRow("SFWID_SERIAL_HOLDS", row);
	}

	/**
	 * Records the current unit holds of the lot in the order in the unit hold history.
	 */
	@Override
	public void insertSerialHoldsHistory(String orderId, String lotId) {
		// The target is the history table and the source the live table, so copyRows adds the
		// history columns. The history("INSERTED") given here sets the same values.
		copyRows("SFWID_SERIAL_HOLDS_HIST", "SFWID_SERIAL_HOLDS", history("INSERTED"), "ORDER_ID = ? AND LOT_ID = ?",
				orderId, lotId);
	}

	/**
	 * The discrepancy unit (serial) of the discrepancy item; an empty map when there is none.
	 */
	@Override
	public Map selectDiscrepancyItem(String discrepancyId, String lotId, Number discrepancyLineNumber, String serialId) {
		return firstRow(queryForList("SELECT * FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND LOT_ID = ? AND DISC_LINE_NO = ? "
				+ "AND SERIAL_ID = ? ", params(discrepancyId, lotId, discrepancyLineNumber, serialId)));
	}

	/**
	 * Names a unit on a discrepancy item, with its affected quantity.
	 */
	@Override
	public void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotId,
			String lotNumber, String userId, Date timeStamp, String serialId, String serialNumber, String partNumber,
			Number affectedQuantity, String unitId, String lastAction) {
		// A null timeStamp falls back to the database time, and an empty last action to INSERTED.
		insertRow("SFQA_DISC_ITEM_SERIAL", values("DISC_ID", discrepancyId, "DISC_LINE_NO", discrepancyLineNumber, "LOT_ID",
				lotId, "LOT_NO", lotNumber, "UPDT_USERID", userId, "TIME_STAMP", timeStamp == null ? NOW : timeStamp,
				"SERIAL_ID", serialId, "SERIAL_NO", serialNumber, "PART_NO", partNumber, "AFFECTED_QTY", affectedQuantity,
				"UNIT_ID", unitId, "LAST_ACTION", StringUtils.defaultIfEmpty(lastAction, "INSERTED")));
	}

	/**
	 * Moves a discrepancy unit to another lot and serial, with its affected quantity.
	 */
	@Override
	public int updateDiscrepancyItemSerial(Number affectedQuantity, String discrepancyId, Number discrepancyLineNumber,
			String newLotId, String newSerialId, String serialId) {
		return update("UPDATE SFQA_DISC_ITEM_SERIAL SET AFFECTED_QTY = ?, LOT_ID = ?, SERIAL_ID = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + " WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_ID = ? ",
				params(affectedQuantity, newLotId, newSerialId, ContextUtil.getUsername(), discrepancyId,
						discrepancyLineNumber, serialId));
	}

	/**
	 * Points the as-worked item of the lot (part) to its new lot and serial ids.
	 */
	@Override
	public int updateAsWorkedItem(String parentLotId, String originalLotId, String partNumber, String newLotId,
			String newSerialId) {
		// The WHERE uses the new lot and serial ids, so it finds the item only once the item
		// already carries them.
		return update("UPDATE SFWID_AS_WORKED_ITEM SET PARENT_LOT_ID = ?, ORIG_LOT_ID = ?, TIME_STAMP = "
				+ getTimestampFunction() + " WHERE PART_NO = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				params(parentLotId, originalLotId, partNumber, newLotId, newSerialId));
	}

	/**
	 * The lot number installed for the part (assigned item, reference designator) at the step of
	 * the order; null when none or several are.
	 */
	@Override
	public String selecDistinctLotNumber(String orderId, Number operationKey, Number stepKey, String assignedItemId,
			String referenceDesignator) {
		List rows = queryForList("SELECT DISTINCT LOT_NO FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND ASGND_ITEM_ID = ? AND COALESCE(REF_DES, ' ') = COALESCE(?, ' ') ",
				params(orderId, operationKey, stepKey, assignedItemId, referenceDesignator));
		// Null both when no lot and when several different lots were installed; a caller cannot
		// tell the two apart.
		return rows.size() == 1 ? (String) ((Map) rows.get(0)).get("LOT_NO") : null;
	}

	/**
	 * True when the lot (number) is named as a component unit of the discrepancy item and is
	 * installed by the order.
	 */
	@Override
	public boolean selectDiscrepancyComponentSerialAndAsWorkedBoomExists(String discrepancyId,
			Number discrepancyLineNumber, String lotNumber, String orderId, String itemId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFQA_DISC_COMPONENT_SERIAL C, SFWID_AS_WORKED_BOM B ")
			.append("WHERE C.DISC_ID = ? AND C.DISC_LINE_NO = ? AND C.LOT_NO = ? AND B.ORDER_ID = ? ")
			.append("AND B.ASGND_ITEM_ID = ? AND B.LOT_NO = C.LOT_NO ");
		return exists(selectSql.toString(), params("X", discrepancyId, discrepancyLineNumber, lotNumber, orderId, itemId));
	}

	/**
	 * True when another order of the type has the lot.
	 */
	@Override
	public boolean selectOrderAndLotDescriptionExists(String lotId, String orderId, String orderType) {
		return exists("SELECT ? FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O WHERE L.LOT_ID = ? AND L.ORDER_ID <> ? "
				+ "AND O.ORDER_ID = L.ORDER_ID AND O.ORDER_TYPE = ? ", params("X", lotId, orderId, orderType));
	}

	/**
	 * Checks that an order of the type has the lot; throws EmptyResultDataAccessException when
	 * none has.
	 */
	@Override
	public void selectOrderAndLotDescriptionExists(String lotId, String orderType) {
		// Only existence matters; the rows are read so that EmptyResultDataAccessException can be
		// thrown when there are none.
		List rows = queryForList("SELECT L.ORDER_ID FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O WHERE L.LOT_ID = ? "
				+ "AND O.ORDER_ID = L.ORDER_ID AND O.ORDER_TYPE = ? ", params(lotId, orderType));
		if (rows.isEmpty()) {
			throw new org.springframework.dao.EmptyResultDataAccessException(1);
		}
	}

	@Override
	public boolean selectLotDescriptionExists(String orderId, String lotId) {
		return exists("SELECT ? FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", params("X", orderId, lotId));
	}

	@Override
	public boolean selectSerialDescriptionExists(String orderId, String lotId) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", params("X", orderId, lotId));
	}

	/**
	 * Copies the old lot, in every order that has it, as the new lot with the lot number.
	 */
	@Override
	public void insertNewLotDescription(String newLotId, String lotId, String lotNumber) {
		copyRows("SFWID_LOT_DESC", "SFWID_LOT_DESC", values("LOT_ID", newLotId, "LOT_NO", lotNumber, "UPDT_USERID",
				ContextUtil.getUsername(), "TIME_STAMP", NOW, "LAST_ACTION", "INSERTED"), "LOT_ID = ?", lotId);
	}

	/**
	 * Copies the old serial of the order as the new serial (new lot, id and number); when the new
	 * lot already has serials, the serial is only copied if the new one is not there yet.
	 */
	@Override
	public void insertNewSerialDescription(String newLotId, String lotId, String newSerialId, String serialId,
			String newSerialNumber, String serialNumber, Boolean serialExists, String orderId) {
		StringBuffer where = new StringBuffer("ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ?");
		List<Object> whereValues = new ArrayList<Object>();
		addAllTo(whereValues, orderId, lotId, serialId);
		// With serialExists true the copy runs only while the new serial is absent, so a repeated
		// call inserts no duplicate. The NOT EXISTS binds come after the source row's order, lot
		// and serial.
		if (Boolean.TRUE.equals(serialExists)) {
			where.append(" AND NOT EXISTS (SELECT 'X' FROM SFWID_SERIAL_DESC N WHERE N.ORDER_ID = ? AND N.LOT_ID = ? AND N.SERIAL_ID = ?)");
			addAllTo(whereValues, orderId, newLotId, newSerialId);
		}
		copyRows("SFWID_SERIAL_DESC", "SFWID_SERIAL_DESC", values("LOT_ID", newLotId, "SERIAL_ID", newSerialId, "SERIAL_NO",
				newSerialNumber, "UPDT_USERID", ContextUtil.getUsername(), "TIME_STAMP", NOW, "LAST_ACTION", "UPDATED"),
				where.toString(), whereValues.toArray());
	}

	/**
	 * Copies the data collection results of the old unit of the order to the new unit (those the
	 * new unit does not have yet).
	 */
	@Override
	public void insertNewSerialDataCollection(String lotId, String serialId, String newLotId, String newSerialId,
			Boolean serialExists, String orderId) {
		// SRC is the alias copyRows gives the source table. A result is copied only when the new
		// unit has none for the same operation, step and data collection. The order, old lot and
		// old serial bind for the source; the new lot and serial bind for the check.
		copyRows("SFWID_SERIAL_OPER_DAT_COL", "SFWID_SERIAL_OPER_DAT_COL", values("LOT_ID", newLotId, "SERIAL_ID",
				newSerialId), "ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? AND NOT EXISTS (SELECT 'X' FROM "
				+ "SFWID_SERIAL_OPER_DAT_COL N WHERE N.ORDER_ID = SRC.ORDER_ID AND N.OPER_KEY = SRC.OPER_KEY "
				+ "AND N.STEP_KEY = SRC.STEP_KEY AND N.DAT_COL_ID = SRC.DAT_COL_ID AND N.LOT_ID = ? AND N.SERIAL_ID = ?)",
				orderId, lotId, serialId, newLotId, newSerialId);
	}

	/**
	 * Moves the rows of the old unit of the order in the table to the new unit.
	 */
	@Override
	public int updateUsedLotIdAndSerialId(String table, String lotId, String newLotId, String serialId,
			String newSerialId, Boolean serialExists, String orderId) {
		// The table name is put into the SQL text, so it passes checkedTable first.
		return update("UPDATE " + checkedTable(table) + " SET LOT_ID = ?, SERIAL_ID = ? WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? ", params(newLotId, newSerialId, orderId, lotId, serialId));
	}

	/**
	 * Points the as-worked BOM rows of the order from the old unit to the new one, both where it
	 * is installed (with its new serial number) and where it is the parent.
	 */
	@Override
	public int updateWorkedBOM(String lotId, String newLotId, String serialId, String newSerialId, String lotNumber,
			String serialNumber, String newSerialNumber, String itemId, Boolean serialExists, String orderId) {
		// The first update renames the unit where it is installed, for the given item. The second
		// renames it where it is the parent, with no item filter. Both write the lot number and
		// the new serial number passed, and the result is the sum of both counts.
		int count = update("UPDATE SFWID_AS_WORKED_BOM SET LOT_ID = ?, SERIAL_ID = ?, LOT_NO = ?, SERIAL_NO = ? "
				+ "WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? AND ASGND_ITEM_ID = ? ",
				params(newLotId, newSerialId, lotNumber, newSerialNumber, orderId, lotId, serialId, itemId));
		count += update("UPDATE SFWID_AS_WORKED_BOM SET PARENT_LOT_ID = ?, PARENT_SERIAL_ID = ?, PARENT_LOT_NO = ?, "
				+ "PARENT_SERIAL_NO = ? WHERE ORDER_ID = ? AND PARENT_LOT_ID = ? AND PARENT_SERIAL_ID = ? ",
				params(newLotId, newSerialId, lotNumber, newSerialNumber, orderId, lotId, serialId));
		return count;
	}

	/**
	 * Copies the tool rows of the old unit of the order to the new unit (those the new unit does
	 * not have yet).
	 */
	@Override
	public void insertToolNewLotIdAndSerialId(String lotId, String serialId, String newLotId, String newSerialId,
			Boolean serialExists, String orderId) {
		// A tool row is copied only when the new unit has none for the same operation, step and
		// assigned tool. The binds follow the same order as the data collection copy.
		copyRows("SFWID_SERIAL_OPER_TOOL", "SFWID_SERIAL_OPER_TOOL", values("LOT_ID", newLotId, "SERIAL_ID", newSerialId),
				"ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? AND NOT EXISTS (SELECT 'X' FROM SFWID_SERIAL_OPER_TOOL N "
						+ "WHERE N.ORDER_ID = SRC.ORDER_ID AND N.OPER_KEY = SRC.OPER_KEY AND N.STEP_KEY = SRC.STEP_KEY "
						+ "AND N.ASGND_TOOL_ID = SRC.ASGND_TOOL_ID AND N.LOT_ID = ? AND N.SERIAL_ID = ?)",
				orderId, lotId, serialId, newLotId, newSerialId);
	}

	/**
	 * Deletes the rows of the old unit of the order from the table (for the lot table, the lot).
	 */
	@Override
	public int deleteOldLotIdAndSerialId(String table, String lotId, String serialId, Boolean serialExists,
			String orderId) {
		String checked = checkedTable(table);
		// The lot table has no SERIAL_ID, so there the lot row of the order is deleted regardless
		// of serial.
		if ("SFWID_LOT_DESC".equals(checked)) {
			return delete("DELETE FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
		}
		return delete("DELETE FROM " + checked + " WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				params(orderId, lotId, serialId));
	}

	/**
	 * Gives the as-worked item of the part the new lot's number.
	 */
	@Override
	public int updateWithProperLotNumber(String newLotId, String lotNumber, String partNumber) {
		return update("UPDATE SFWID_AS_WORKED_ITEM SET LOT_NO = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE LOT_ID = ? AND PART_NO = ? ", params(lotNumber, newLotId, partNumber));
	}

	/**
	 * Deletes the as-worked item of the unit (part, lot and serial number).
	 */
	@Override
	public int deleteWorkedItem(String partNumber, String lotNumber, String serialNumber) {
		return delete("DELETE FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND LOT_NO = ? AND SERIAL_NO = ? ",
				params(partNumber, lotNumber, serialNumber));
	}

	/**
	 * The lot and serial ids the unit (item, lot and serial number) has in the as-worked items.
	 */
	@Override
	public List selectLotInformation(String itemId, String lotNumber, String serialNumber, String orderId) {
		return selectLotInformation(itemId, lotNumber, serialNumber, orderId, null);
	}

	/**
	 * The lot and serial ids the unit (item, lot and serial number) has in the as-worked items,
	 * other than the given serial id.
	 */
	@Override
	public List selectLotInformation(String itemId, String lotNumber, String serialNumber, String orderId,
			String excludedSerialId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.LOT_ID, A.SERIAL_ID, A.ORDER_ID FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I ")
			.append("WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO AND A.LOT_NO = ? AND A.SERIAL_NO = ? ");
		ParameterHolder params = params(itemId, lotNumber, serialNumber);
		if (StringUtils.isNotEmpty(excludedSerialId)) {
			selectSql.append("AND A.SERIAL_ID <> ? ");
			params.addParameter(excludedSerialId);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Points the as-worked item of the part from the old lot to the new lot and number.
	 */
	@Override
	public int updateAsWorkedItem(String newLotId, String lotNumber, String partNumber, String lotId) {
		return update("UPDATE SFWID_AS_WORKED_ITEM SET LOT_ID = ?, LOT_NO = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PART_NO = ? AND LOT_ID = ? ", params(newLotId, lotNumber, partNumber, lotId));
	}

	/**
	 * Sets the batch number of the lot.
	 */
	@Override
	public int updateBatchNumber(String batchNumber, String lotId) {
		return update("UPDATE SFWID_LOT_DESC SET BATCH_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE LOT_ID = ? ", params(batchNumber, ContextUtil.getUsername(), lotId));
	}

	/**
	 * Moves the work order liens of the part from the old lot to the new lot and number.
	 */
	@Override
	public int updateOrderLienLotInfo(String newLotId, String lotNumber, String lotId, String partNumber) {
		return update("UPDATE SFWID_ORDER_LIENS SET LOT_ID = ?, LOT_NO = ? WHERE LOT_ID = ? AND PART_NO = ? ",
				params(newLotId, lotNumber, lotId, partNumber));
	}

	/**
	 * Moves the discrepancy liens of the part from the old lot to the new lot and number.
	 */
	@Override
	public int updateDiscLienLotInfo(String newLotId, String lotNumber, String lotId, String partNumber) {
		return update("UPDATE SFQA_DISC_LIENS SET LOT_ID = ?, LOT_NO = ? WHERE LOT_ID = ? AND PART_NO = ? ",
				params(newLotId, lotNumber, lotId, partNumber));
	}

	/**
	 * Removes the serials marked INT of the lot from the discrepancy item; the item gets a new
	 * activity time when a row went.
	 */
	@Override
	public int deleteOldDiscrepancyItemSerial(String lotId, String discrepancyId, Number discrepancyLineNumber) {
		int count = delete("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE LOT_ID = ? AND SUBSTR(SERIAL_NO, -3) = 'INT' "
				+ "AND DISC_ID = ? AND DISC_LINE_NO = ? ", params(lotId, discrepancyId, discrepancyLineNumber));
		if (count > 0) {
			touchDiscrepancy(discrepancyId, discrepancyLineNumber);
		}
		return count;
	}

	/**
	 * True when variables were recorded for the unit (item, lot and serial number).
	 */
	@Override
	public boolean selectVaribleExists(String itemId, String lotNumber, String serialNumber) {
		return exists("SELECT ? FROM SFWID_VARIABLES V, SFWID_SERIAL_LOT_V S WHERE V.ITEM_ID = ? AND S.LOT_NO = ? "
				+ "AND S.SERIAL_NO = ? AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ",
				params("X", itemId, lotNumber, serialNumber));
	}

	/**
	 * Deletes the variables recorded for the unit in the order.
	 */
	@Override
	public int deleteVariables(String orderId, String lotId, String serialId) {
		return delete("DELETE FROM SFWID_VARIABLES WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				params(orderId, lotId, serialId));
	}

	/**
	 * Moves the variables of the lot (number) of the item to the new lot id.
	 */
	@Override
	public int updateVariables(String newLotId, String lotNumber, String itemId) {
		// LOT_ID IN takes the lot ids with that number in any order, so the item's variables of
		// every such lot move to the new lot id.
		return update("UPDATE SFWID_VARIABLES SET LOT_ID = ? WHERE ITEM_ID = ? AND LOT_ID IN (SELECT L.LOT_ID FROM "
				+ "SFWID_LOT_DESC L WHERE L.LOT_NO = ?) ", params(newLotId, itemId, lotNumber));
	}

	/**
	 * The other orders of the item that have a lot with the number.
	 */
	@Override
	public List selectOrderIdWithSameLotNo(String lotNumber, String orderId, String itemId) {
		return queryForList("SELECT DISTINCT L.ORDER_ID, O.ORDER_NO, O.ITEM_ID FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O "
				+ "WHERE L.LOT_NO = ? AND L.ORDER_ID <> ? AND O.ORDER_ID = L.ORDER_ID AND O.ITEM_ID = ? ",
				params(lotNumber, orderId, itemId));
	}

	/**
	 * True when the two orders have a serial number in common.
	 */
	@Override
	public boolean selectExactSerialNumberExists(String orderId, String otherOrderId) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC A, SFWID_SERIAL_DESC B WHERE A.ORDER_ID = ? AND B.ORDER_ID = ? "
				+ "AND A.SERIAL_NO = B.SERIAL_NO ", params("X", orderId, otherOrderId));
	}

	/**
	 * Type of the order; null when it does not exist.
	 */
	@Override
	public String selectParentOrderType(String orderId) {
		return (String) firstRow(queryForList("SELECT ORDER_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", params(orderId)))
				.get("ORDER_TYPE");
	}

	/**
	 * The discrepancy items of the order, by the column that names it (ORDER_ID or
	 * DISP_ORDER_ID).
	 */
	@Override
	public List selectDiscrepancyInformation(String orderId, String orderColumn) {
		// The column name goes into the SQL text, so only the two known names are used. Anything
		// else, including null, selects by ORDER_ID.
		String column = "DISP_ORDER_ID".equalsIgnoreCase(orderColumn) ? "DISP_ORDER_ID" : "ORDER_ID";
		return queryForList("SELECT DISC_ID, DISC_LINE_NO, ORDER_ID, DISP_ORDER_ID, DISC_LINE_STATUS FROM SFQA_DISC_ITEM "
				+ "WHERE " + column + " = ? ORDER BY DISC_ID, DISC_LINE_NO ", params(orderId));
	}

	/**
	 * The order of the discrepancy that holds the lot's unit: the new order when the discrepancy
	 * names a unit of the lot there, otherwise the parent order.
	 */
	@Override
	public String selectOrderId(String lotId, String parentOrderId, String newOrderId, String discrepancyId) {
		boolean inNewOrder = exists("SELECT ? FROM SFQA_DISC_ITEM_SERIAL S, SFWID_SERIAL_DESC D WHERE S.DISC_ID = ? "
				+ "AND S.LOT_ID = ? AND D.ORDER_ID = ? AND D.LOT_ID = S.LOT_ID AND D.SERIAL_ID = S.SERIAL_ID ",
				params("X", discrepancyId, lotId, newOrderId));
		return inNewOrder ? newOrderId : parentOrderId;
	}

	/**
	 * Sets the order of a discrepancy item of the lot's discrepancy (only those raised in the
	 * parent order).
	 */
	@Override
	public int updateDiscrepancyItem(String newOrderId, String discrepancyId, Number discrepancyLineNumber,
			String parentOrderId) {
		return update("UPDATE SFQA_DISC_ITEM SET ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND ORDER_ID = ? ",
				params(newOrderId, ContextUtil.getUsername(), discrepancyId, discrepancyLineNumber, parentOrderId));
	}

	/**
	 * The part rows of the lot's units in the order that are still pending.
	 */
	@Override
	public List selectPendingSerialOperationItems(String orderId, String lotId) {
		return queryForList("SELECT * FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "AND ITEM_DAT_COL_STATUS = ? ", params(orderId, lotId, "PENDING"));
	}

	/**
	 * The orders into whose units the lot was installed.
	 */
	@Override
	public List selectOrdersInUpperHierarchy(String orderId, String lotId) {
		return queryForList("SELECT DISTINCT ORDER_ID FROM SFWID_AS_WORKED_BOM WHERE LOT_ID = ? AND ORDER_ID <> ? "
				+ "AND COALESCE(REMOVE_FLAG, 'N') <> 'Y' ", params(lotId, orderId));
	}

	/**
	 * The orders that made the units installed in the lot.
	 */
	@Override
	public List selectOrdersInLowerHierarchy(String orderId, String lotId) {
		// A lot counts only while it is not removed; rows with a null REMOVE_FLAG count as
		// installed.
		return queryForList("SELECT DISTINCT L.ORDER_ID FROM SFWID_AS_WORKED_BOM B, SFWID_LOT_DESC L WHERE B.PARENT_LOT_ID = ? "
				+ "AND L.LOT_ID = B.LOT_ID AND L.ORDER_ID <> ? AND COALESCE(B.REMOVE_FLAG, 'N') <> 'Y' ",
				params(lotId, orderId));
	}

	/**
	 * Number of other orders that already have a lot with the number.
	 */
	@Override
	public Number selectOrderIdWithSameLotNo(String orderId, String lotNumber) {
		// COUNT always returns one row, so the result is zero, not an exception, when no other
		// order has the number.
		return Integer.valueOf(queryForInt("SELECT COUNT(DISTINCT ORDER_ID) FROM SFWID_LOT_DESC WHERE ORDER_ID <> ? "
				+ "AND LOT_NO = ? ", params(orderId, lotNumber)));
	}

	/**
	 * The orders of the part that have the lot.
	 */
	@Override
	public List selectOrderIds(String lotId, String partNumber) {
		return queryForList("SELECT DISTINCT L.ORDER_ID FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O WHERE L.LOT_ID = ? "
				+ "AND O.ORDER_ID = L.ORDER_ID AND O.PART_NO = ? ", params(lotId, partNumber));
	}

	/**
	 * The serials of the lot over all orders.
	 */
	@Override
	public List selectSerialIdsOnLotId(String lotId) {
		return queryForList("SELECT DISTINCT SERIAL_ID, SERIAL_NO FROM SFWID_SERIAL_DESC WHERE LOT_ID = ? ", params(lotId));
	}

	/**
	 * The orders that have the lot, with the lot's quantities.
	 */
	@Override
	public List selectLotOrdersInformation(String lotId, String orderId) {
		StringBuffer selectSql = new StringBuffer("SELECT L.ORDER_ID, L.LOT_ID, L.LOT_NO, L.LOT_QTY, L.LOT_SCRAP_QTY, "
				+ "O.ORDER_NO, O.ORDER_TYPE, O.ORDER_STATUS FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O WHERE L.LOT_ID = ? "
				+ "AND O.ORDER_ID = L.ORDER_ID ");
		ParameterHolder params = params(lotId);
		// The order given is excluded here, not selected; empty keeps all orders.
		if (StringUtils.isNotEmpty(orderId)) {
			selectSql.append("AND L.ORDER_ID <> ? ");
			params.addParameter(orderId);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The discrepancy items of the order that name units of the lot and are still open, to be
	 * split with it.
	 */
	@Override
	public List selectDiscrepancyItemForSplit(String orderId, String lotId, String discrepancyStatus) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT B.DISC_ID, B.DISC_LINE_NO, B.DISC_LINE_STATUS, B.AFFECTED_QTY, B.DISP_ORDER_ID ")
			.append("FROM SFQA_DISC_ITEM_SERIAL A, SFQA_DISC_ITEM B WHERE B.ORDER_ID = ? AND A.LOT_ID = ? ")
			.append("AND B.DISC_ID = A.DISC_ID AND B.DISC_LINE_NO = A.DISC_LINE_NO ");
		ParameterHolder params = params(orderId, lotId);
		// The status given is the one left out, and an empty one keeps all. When a status is
		// given, items with a null status are left out too, because <> against null is not true.
		if (StringUtils.isNotEmpty(discrepancyStatus)) {
			selectSql.append("AND B.DISC_LINE_STATUS <> ? ");
			params.addParameter(discrepancyStatus);
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The discrepancy items of the order that name units of the lot.
	 */
	@Override
	public List selectDiscrepancyItem(String orderId, String lotId) {
		return queryForList("SELECT DISTINCT B.* FROM SFQA_DISC_ITEM_SERIAL A, SFQA_DISC_ITEM B WHERE B.ORDER_ID = ? "
				+ "AND A.LOT_ID = ? AND B.DISC_ID = A.DISC_ID AND B.DISC_LINE_NO = A.DISC_LINE_NO ", params(orderId, lotId));
	}

	/**
	 * The top order above the lot: the order whose unit the lot (and, in turn, its parents) is
	 * installed in last; the order itself when the lot is installed nowhere.
	 */
	@Override
	public String selectTopOrderInHierarchy(String orderId, String lotId) {
		String topOrderId = orderId;
		String currentLotId = lotId;
		Set<String> visited = new LinkedHashSet<String>();
		// visited ends the walk when the chain of parent lots loops back, and a null PARENT_LOT_ID
		// ends it as well. Example: lot A is installed in order O2 into lot B, and B is installed
		// in O3 with no parent; the result is O3.
		while (currentLotId != null && visited.add(currentLotId)) {
			// Of several installations the most recent by TIME_STAMP is followed. Removed ones
			// (REMOVE_FLAG Y) are ignored, and a null flag counts as installed.
			Map row = firstRow(queryForList("SELECT ORDER_ID, PARENT_LOT_ID FROM SFWID_AS_WORKED_BOM WHERE LOT_ID = ? "
					+ "AND COALESCE(REMOVE_FLAG, 'N') <> 'Y' ORDER BY TIME_STAMP DESC ", params(currentLotId)));
			if (row.isEmpty()) {
				break;
			}
			topOrderId = (String) row.get("ORDER_ID");
			currentLotId = (String) row.get("PARENT_LOT_ID");
		}
		return topOrderId;
	}

	/**
	 * The lots below the lot (installed in it) with their orders.
	 */
	@Override
	public List selectLotOrdersInLowerHierarchy(String orderId, String lotId) {
		return queryForList("SELECT DISTINCT B.LOT_ID, B.LOT_NO, L.ORDER_ID FROM SFWID_AS_WORKED_BOM B, SFWID_LOT_DESC L "
				+ "WHERE B.ORDER_ID = ? AND B.PARENT_LOT_ID = ? AND L.LOT_ID = B.LOT_ID AND COALESCE(B.REMOVE_FLAG, 'N') <> 'Y' ",
				params(orderId, lotId));
	}

	/**
	 * Copies the history of the unit (lot and serial) of the old order to the new order.
	 */
	@Override
	public void insertSerialDescriptionHistoryToNewOrder(String lotId, String serialId, String oldOrderId,
			String newLotId, String newOrderId) {
		// No user is passed, so the copied rows keep their UPDT_USERID.
		copyToNewOrder("SFWID_SERIAL_DESC_HIST", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	@Override
	public void insertLotDescriptionHistoryToNewOrder(String lotId, String oldOrderId, String newLotId, String newOrderId) {
		// Unlike copyToNewOrder, there is no serial condition: every history row of the lot in the
		// old order is copied.
		copyRows("SFWID_LOT_DESC_HIST", "SFWID_LOT_DESC_HIST", values("ORDER_ID", newOrderId, "LOT_ID", newLotId),
				"ORDER_ID = ? AND LOT_ID = ?", oldOrderId, lotId);
	}

	@Override
	public void insertSerialOperationToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	@Override
	public void insertSerialOperationBuyoffToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER_BUYOFF", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	@Override
	public void insertSerialOperationDataCollectionToNewOrder(String lotId, String serialId, String oldOrderId,
			String newLotId, String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER_DAT_COL", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	@Override
	public void insertSerialOperationToolToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String userId, String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER_TOOL", lotId, serialId, oldOrderId, newLotId, userId, newOrderId);
	}

	@Override
	public void insertSerialOperationToolDataCollectionToNewOrder(String lotId, String serialId, String oldOrderId,
			String newLotId, String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER_TOOL_DAT_COL", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	@Override
	public void insertSerialOperationHistoryToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER_HIST", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	@Override
	public void insertSerialOperationToolHistoryToNewOrder(String lotId, String serialId, String oldOrderId,
			String newLotId, String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER_TOOL_HIST", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	@Override
	public void insertSerialOperationItemsHistoryToNewOrder(String lotId, String serialId, String oldOrderId,
			String newLotId, String newOrderId) {
		copyToNewOrder("SFWID_SERIAL_OPER_ITEMS_HIST", lotId, serialId, oldOrderId, newLotId, null, newOrderId);
	}

	/**
	 * The highest line of the discrepancy (of the order's discrepancy items) with its values.
	 */
	@Override
	public List selectDiscrepancyInformationForMaxLineNumber(String discrepancyId, String orderId) {
		// MAX runs over all lines of the discrepancy, not only the order's, so when the highest
		// line belongs to another order the result is empty.
		return queryForList("SELECT * FROM SFQA_DISC_ITEM A WHERE A.DISC_ID = ? AND A.ORDER_ID = ? AND A.DISC_LINE_NO = "
				+ "(SELECT MAX(B.DISC_LINE_NO) FROM SFQA_DISC_ITEM B WHERE B.DISC_ID = A.DISC_ID) ",
				params(discrepancyId, orderId));
	}

	/**
	 * Points the as-worked item of the old unit to the new unit (lot and serial ids, lot and
	 * serial number).
	 */
	@Override
	public int updateSerialLot(String lotId, String newLotId, String serialId, String newSerialId, String lotNumber,
			String serialNumber, String newSerialNumber, String itemId, Boolean serialExists) {
		return update("UPDATE SFWID_AS_WORKED_ITEM SET LOT_ID = ?, SERIAL_ID = ?, LOT_NO = ?, SERIAL_NO = ?, TIME_STAMP = "
				+ getTimestampFunction() + " WHERE LOT_ID = ? AND SERIAL_ID = ? AND PART_NO = (SELECT I.PART_NO FROM "
				+ "SFPL_ITEM_DESC_MASTER_ALL I WHERE I.ITEM_ID = ?) ",
				params(newLotId, newSerialId, lotNumber, newSerialNumber, lotId, serialId, itemId));
	}

	/**
	 * Renumbers the lot on the discrepancy units of the item and points them to the new lot id.
	 */
	@Override
	public int updateDiscrepancyItemSerialLotNo(String lotNumber, String oldLotNumber, String newLotId, String userId,
			String itemId) {
		String where = "LOT_NO = ? AND EXISTS (SELECT ? FROM SFQA_DISC_ITEM B WHERE B.ITEM_ID = ? "
				+ "AND B.DISC_ID = SFQA_DISC_ITEM_SERIAL.DISC_ID AND B.DISC_LINE_NO = SFQA_DISC_ITEM_SERIAL.DISC_LINE_NO) ";
		// Touched before the update, which changes the LOT_NO the WHERE matches.
		touchDiscrepancies("SELECT DISTINCT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_ITEM_SERIAL WHERE " + where,
				params(oldLotNumber, "X", itemId));
		return update("UPDATE SFQA_DISC_ITEM_SERIAL SET LOT_NO = ?, LOT_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + " WHERE " + where, params(lotNumber, newLotId, userId, oldLotNumber, "X", itemId));
	}

	/**
	 * Moves the discrepancy units of the item from the old unit to the new unit (lot and serial
	 * ids and numbers).
	 */
	@Override
	public int updateDiscrepancyItemSerialAndLotNo(String lotNumber, String lotId, String userId, String itemId,
			String serialNumber, String newSerialNumber, String newLotId, String newSerialId) {
		// Matches by the old lot id and serial number; "X" fills the EXISTS select list.
		return update("UPDATE SFQA_DISC_ITEM_SERIAL SET LOT_NO = ?, LOT_ID = ?, SERIAL_NO = ?, SERIAL_ID = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + " WHERE LOT_ID = ? AND SERIAL_NO = ? AND EXISTS (SELECT ? FROM "
				+ "SFQA_DISC_ITEM B WHERE B.ITEM_ID = ? AND B.DISC_ID = SFQA_DISC_ITEM_SERIAL.DISC_ID "
				+ "AND B.DISC_LINE_NO = SFQA_DISC_ITEM_SERIAL.DISC_LINE_NO) ",
				params(lotNumber, newLotId, newSerialNumber, newSerialId, userId, lotId, serialNumber, "X", itemId));
	}

	/**
	 * True when another order still has the lot.
	 */
	@Override
	public boolean selectLotNumberExists(String lotId, String orderId) {
		return exists("SELECT ? FROM SFWID_LOT_DESC WHERE LOT_ID = ? AND ORDER_ID <> ? ", params("X", lotId, orderId));
	}

	/**
	 * Deletes the lot from the order and the as-worked item it leaves behind for the part.
	 */
	@Override
	public int deleteLotDescriptionInfo(String orderId, String lotId, String partNumber) {
		// The as-worked item is deleted by lot and part, in every order. The result is the sum of
		// both deletes.
		int count = delete("DELETE FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", params(orderId, lotId));
		count += delete("DELETE FROM SFWID_AS_WORKED_ITEM WHERE LOT_ID = ? AND PART_NO = ? ", params(lotId, partNumber));
		return count;
	}

	/**
	 * The discrepancy item; an empty map when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItemDesc(String discrepancyId, Number discrepancyLineNumber) {
		return firstRow(queryForList("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber)));
	}

	/**
	 * The variables recorded for the old unit of the order, with the keys replaced by those of
	 * the new unit, ready to be inserted again.
	 */
	@Override
	public List<Map> getVariablesToUpdateSerialNo(String lotId, String serialId, String newLotId, String newSerialId,
			String lotNumber, String serialNumber, String newSerialNumber, Boolean serialExists, String itemId,
			String orderId) {
		List<Map> result = new ArrayList<Map>();
		for (Object row : queryForList("SELECT * FROM SFWID_VARIABLES WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				params(orderId, lotId, serialId))) {
			// Each row is copied into a new map before its keys are replaced, and the copy keeps
			// the column order.
			Map map = new LinkedHashMap((Map) row);
			map.put("LOT_ID", newLotId);
			map.put("SERIAL_ID", newSerialId);
			result.add(map);
		}
		// The old rows are deleted here, so the returned rows are the only copy until they are
		// inserted again through insertVariablesWithNewSerialNo.
		if (!result.isEmpty()) {
			delete("DELETE FROM SFWID_VARIABLES WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
					params(orderId, lotId, serialId));
		}
		return result;
	}

	/**
	 * Inserts a variable row (column name to value).
	 */
	@Override
	public void insertVariablesWithNewSerialNo(Map variableRow) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (Object key : variableRow.keySet()) {
			// insertRow matches keys against upper-case column names, so without this, lower- or
			// mixed-case keys would be dropped.
			row.put(String.valueOf(key).toUpperCase(), variableRow.get(key));
		}
		insertRow("SFWID_VARIABLES", row);
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * Moves the rows of the lot in the table from the parent order to the new order.
	 */
	protected int moveToOrder(String table, String newOrderId, String parentOrderId, String lotId) {
		// The table is always one of this class's constant names, never caller input, so it does
		// not go through checkedTable.
		return update("UPDATE " + table + " SET ORDER_ID = ? WHERE ORDER_ID = ? AND LOT_ID = ? ",
				params(newOrderId, parentOrderId, lotId));
	}

	/**
	 * Copies the rows of the lot of the order in the table to the new lot and serial.
	 */
	protected void copyUnitRows(String table, String newLotId, String newSerialId, String orderId, String lotId) {
		// Only the lot and serial ids change, and the rows of every serial of the lot get the one
		// new serial id.
		copyRows(table, table, values("LOT_ID", newLotId, "SERIAL_ID", newSerialId), "ORDER_ID = ? AND LOT_ID = ?", orderId,
				lotId);
	}

	/**
	 * Copies the rows of the unit of the old order in the table to the new order and lot.
	 */
	protected void copyToNewOrder(String table, String lotId, String serialId, String oldOrderId, String newLotId,
			String userId, String newOrderId) {
		Map<String, Object> newValues = values("ORDER_ID", newOrderId, "LOT_ID", newLotId);
		// The user is replaced only when one is given; otherwise the copied rows keep their
		// UPDT_USERID.
		if (userId != null) {
			newValues.put("UPDT_USERID", userId);
		}
		copyRows(table, table, newValues, "ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ?", oldOrderId, lotId, serialId);
	}

	/**
	 * The history columns of a row written to a history table.
	 */
	protected Map<String, Object> history(String action) {
		return values("HIST_USERID", ContextUtil.getUsername(), "HIST_TIME_STAMP", NOW, "HIST_ACTION", action);
	}

	/**
	 * Copies the rows of the source table (alias SRC) that match the condition into the target
	 * table: every column of the target that the source has, or that newValues gives (newValues
	 * wins; NOW stands for the current time). A history target also gets the history columns, and
	 * each row a new HIST_ID of SOLUMINA_SEQ.
	 */
	protected int copyRows(String targetTable, String sourceTable, Map<String, Object> newValues, String condition,
			Object... conditionValues) {
		// Columns come in the order of the target's metadata. A target column is written only when
		// the source has it or newValues gives it, so target columns the source lacks take their
		// defaults, and newValues keys the target lacks are dropped.
		List<String> targetColumns = columnsOf(targetTable);
		Set<String> sourceColumns = new LinkedHashSet<String>(columnsOf(sourceTable));
		Map<String, Object> replacements = new LinkedHashMap<String, Object>();
		// History columns are added only when live rows go into a history table. Copies within one
		// history table keep their HIST_USERID, HIST_TIME_STAMP and HIST_ACTION unless newValues
		// names them. newValues is applied after, so it wins.
		if (targetTable.endsWith("_HIST") && !sourceTable.equals(targetTable)) {
			replacements.putAll(history("INSERTED"));
		}
		replacements.putAll(newValues);
		StringBuffer columns = new StringBuffer();
		StringBuffer selectList = new StringBuffer();
		ParameterHolder params = new ParameterHolder();
		for (String column : targetColumns) {
			boolean replaced = replacements.containsKey(column);
			if (!replaced && !sourceColumns.contains(column)) {
				continue;
			}
			if (columns.length() > 0) {
				columns.append(", ");
				selectList.append(", ");
			}
			columns.append(column);
			// HIST_ID always comes from the sequence, even when newValues or the source has one,
			// so every copied row gets a fresh value.
			if (column.equals("HIST_ID")) {
				selectList.append("SOLUMINA_SEQ.NEXTVAL");
			} else if (!replaced) {
				selectList.append("SRC.").append(column);
			} else if (replacements.get(column) == NOW) {
				selectList.append(getTimestampFunction());
			} else {
				selectList.append("?");
				addAll(params, replacements.get(column));
			}
		}
		// The select list's "?" marks come before the condition's in the statement, so the
		// replacement values are bound first. Example: target (ORDER_ID, LOT_ID, TIME_STAMP) with
		// newValues ORDER_ID "O2" and TIME_STAMP NOW gives "INSERT INTO T ( ORDER_ID, LOT_ID,
		// TIME_STAMP ) SELECT ?, SRC.LOT_ID, <time function> FROM T SRC WHERE condition", bound
		// "O2" and then the condition values.
		addAll(params, conditionValues);
		// The condition may refer to the source as SRC. The result is the number of rows inserted,
		// zero when nothing matches.
		return update("INSERT INTO " + targetTable + " ( " + columns + " ) SELECT " + selectList + " FROM " + sourceTable
				+ " SRC WHERE " + condition, params);
	}

	/**
	 * Inserts a row given as column name to value, leaving out the columns the table does not
	 * have; NOW stands for the current time.
	 */
	protected void insertRow(String table, Map<String, Object> row) {
		Set<String> tableColumns = new LinkedHashSet<String>(columnsOf(table));
		StringBuffer columns = new StringBuffer();
		StringBuffer valueList = new StringBuffer();
		ParameterHolder params = new ParameterHolder();
		for (Map.Entry<String, Object> entry : row.entrySet()) {
			// Keys must be upper case to match the metadata names; other keys are dropped without
			// error.
			if (!tableColumns.contains(entry.getKey())) {
				continue;
			}
			if (columns.length() > 0) {
				columns.append(", ");
				valueList.append(", ");
			}
			columns.append(entry.getKey());
			// NOW is written as the database's time function instead of a mark.
			if (entry.getValue() == NOW) {
				valueList.append(getTimestampFunction());
			} else {
				valueList.append("?");
				// Dates go through the Date form of addParameter. Other values, including null, go
				// through addAll.
				if (entry.getValue() instanceof Date) {
					params.addParameter((Date) entry.getValue());
				} else {
					addAll(params, entry.getValue());
				}
			}
		}
		insert("INSERT INTO " + table + " ( " + columns + " ) VALUES ( " + valueList + " ) ", params);
	}

	/**
	 * The columns of the table, read once from the database's metadata.
	 */
	protected List<String> columnsOf(final String table) {
		List<String> columns = columnCache.get(table);
		if (columns == null) {
			columns = getJdbcTemplate().execute(new ConnectionCallback<List<String>>() {
				@Override
				public List<String> doInConnection(Connection connection) throws SQLException, DataAccessException {
					DatabaseMetaData metaData = connection.getMetaData();
					Set<String> names = new LinkedHashSet<String>();
					// getColumns matches the name as stored. The name as given is tried first,
					// then its lower-case form for databases that store names that way. Names are
					// upper-cased either way.
					for (String name : new String[] { table, table.toLowerCase() }) {
						ResultSet resultSet = metaData.getColumns(null, null, name, null);
						try {
							while (resultSet.next()) {
								names.add(resultSet.getString("COLUMN_NAME").toUpperCase());
							}
						} finally {
							// Closed in finally, so the result set is released even when reading a
							// column fails.
							resultSet.close();
						}
						if (!names.isEmpty()) {
							break;
						}
					}
					return new ArrayList<String>(names);
				}
			});
			// An unknown table fails here and is not cached, so a later call reads the metadata
			// again.
			if (columns == null || columns.isEmpty()) {
				throw new DataRetrievalFailureException("No columns found for table " + table);
			}
			columnCache.put(table, columns);
		}
		return columns;
	}

	/**
	 * The table name given by a caller, checked to be a plain name.
	 */
	protected String checkedTable(String table) {
		// The name goes into SQL text. Anything but letters, digits and underscores, or null,
		// throws IllegalArgumentException before any statement is built. The name is upper-cased
		// to match the metadata names.
		if (table == null || !table.matches("[A-Za-z0-9_]+")) {
			throw new IllegalArgumentException("Not a table name: " + table);
		}
		return table.toUpperCase();
	}

	/**
	 * Sets the user-defined columns prefix + VCH1..15, NUM1..5, FLAG1..5, DATE1..5,
	 * VCH255_1..3 and VCH4000_1..2.
	 */
	protected void putUcf(Map<String, Object> row, String prefix, Object[] varchars, Object[] numbers, Object[] flags,
			Object[] dates, Object[] longVarchars) {
		for (int i = 0; i < varchars.length; i++) {
			row.put(prefix + "VCH" + (i + 1), varchars[i]);
		}
		for (int i = 0; i < numbers.length; i++) {
			row.put(prefix + "NUM" + (i + 1), numbers[i]);
		}
		for (int i = 0; i < flags.length; i++) {
			row.put(prefix + "FLAG" + (i + 1), flags[i]);
		}
		for (int i = 0; i < dates.length; i++) {
			row.put(prefix + "DATE" + (i + 1), dates[i]);
		}
		// Example with prefix "UCF_LOT_": UCF_LOT_VCH1 to VCH15, NUM1 to NUM5, FLAG1 to FLAG5 and
		// DATE1 to DATE5, then UCF_LOT_VCH255_1 to _3 and UCF_LOT_VCH4000_1 to _2 from the five
		// long values. Long values beyond five are ignored.
		String[] longNames = { "VCH255_1", "VCH255_2", "VCH255_3", "VCH4000_1", "VCH4000_2" };
		for (int i = 0; i < longVarchars.length && i < longNames.length; i++) {
			row.put(prefix + longNames[i], longVarchars[i]);
		}
	}

	/**
	 * Appends the change to the parent serial number for calledFrom "1" (mark with INT) or "2"
	 * (remove the mark).
	 */
	protected void appendParentSerialMark(StringBuffer updateSql, ParameterHolder params, String calledFrom,
			String serialNumber, String newSerialNumber) {
		if (StringUtils.equals(calledFrom, "1")) {
			// For "1", the row whose parent serial is serialNumber gets newSerialNumber plus INT,
			// and every other row gets INT appended. Example with S1 and S2: S1 becomes S2INT and
			// S7 becomes S7INT.
			updateSql.append(", PARENT_SERIAL_NO = CASE PARENT_SERIAL_NO WHEN ? THEN ? ELSE PARENT_SERIAL_NO || 'INT' END ");
			addAll(params, serialNumber, newSerialNumber + "INT");
		} else if (StringUtils.equals(calledFrom, "2")) {
			// For "2", a trailing INT is removed, so S7INT becomes S7 and other values stay. Any
			// other calledFrom leaves PARENT_SERIAL_NO alone.
			updateSql.append(", PARENT_SERIAL_NO = CASE SUBSTR(PARENT_SERIAL_NO, -3) WHEN 'INT' ")
				.append("THEN SUBSTR(PARENT_SERIAL_NO, 1, LENGTH(PARENT_SERIAL_NO) - 3) ELSE PARENT_SERIAL_NO END ");
		}
	}

	/**
	 * Gives every discrepancy item the query finds (DISC_ID, DISC_LINE_NO) a new activity time.
	 */
	protected void touchDiscrepancies(String selectSql, ParameterHolder params) {
		// Called before a change that alters the columns the query matches on; afterwards the
		// query would find nothing.
		for (Object row : queryForList(selectSql, params)) {
			Map map = (Map) row;
			touchDiscrepancy((String) map.get("DISC_ID"), (Number) map.get("DISC_LINE_NO"));
		}
	}

	protected void touchDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		if (lastActivityTimeStampDao != null) {
			lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
		}
	}

	/**
	 * A line number or quantity given as text, as a number (null when empty).
	 */
	protected Number number(String value) {
		// " 12 " gives 12; text that is not a number throws NumberFormatException.
		return StringUtils.isBlank(value) ? null : new java.math.BigDecimal(value.trim());
	}

	protected Map<String, Object> values(Object... namesAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Names and values alternate, and a trailing name without a value is ignored. The
		// LinkedHashMap keeps the given order, which insertRow uses for its column list.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			map.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return map;
	}

	protected void addAllTo(List<Object> list, Object... values) {
		for (Object value : values) {
			list.add(value);
		}
	}

	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		// Quoted form: "'A1', 'B2'" gives A1 and B2, a doubled quote inside a value stands for one
		// quote, and an empty quoted value is kept. Separated form: "A1;B2" or "A1,B2" gives the
		// same, and blank entries are dropped.
		if (trimmed.startsWith("'")) {
			for (String part : trimmed.split("'\\s*,\\s*'")) {
				String value = StringUtils.strip(part.trim(), "'");
				result.add(StringUtils.replace(value, "''", "'"));
			}
		} else {
			for (String part : trimmed.split("[;,]")) {
				if (StringUtils.isNotBlank(part)) {
					result.add(part.trim());
				}
			}
		}
		return result;
	}

	/**
	 * Adds "AND column IN (?, ...)" for the values of the list (quoted or separated); a list
	 * without values matches nothing.
	 */
	protected void appendIn(StringBuffer sql, ParameterHolder params, String column, String list) {
		List<String> values = listValues(list);
		// An empty list must not drop the filter, so it matches nothing instead.
		if (values.isEmpty()) {
			sql.append("AND 1 = 0 ");
			return;
		}
		sql.append("AND ").append(column).append(" IN (");
		for (int i = 0; i < values.size(); i++) {
			sql.append(i == 0 ? "?" : ", ?");
		}
		sql.append(") ");
		addAll(params, values.toArray());
	}

	protected void appendOptional(StringBuffer sql, ParameterHolder params, String column, String value) {
		// An empty or null value leaves the filter out, so all values match.
		if (StringUtils.isNotEmpty(value)) {
			sql.append("AND ").append(column).append(" = ? ");
			params.addParameter(value);
		}
	}

	protected Map firstRow(List rows) {
		// A missing row is an empty map, so a caller's get returns null.
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	protected void addAll(ParameterHolder params, Object... values) {
		for (Object value : values) {
			if (value == null) {
				// The cast gives the null a type, so the call resolves to the String form of
				// addParameter.
				params.addParameter((String) null);
			} else {
				params.addParameter(value);
			}
		}
	}
}

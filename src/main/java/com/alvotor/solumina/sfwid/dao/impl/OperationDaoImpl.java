package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.sffnd.domain.ToolSerialDef;
import com.alvotor.solumina.sffnd.domain.ToolSerialDefId;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.domain.OperBuyoff;
import com.alvotor.solumina.sfwid.domain.OperBuyoffId;
import com.alvotor.solumina.sfwid.domain.OperDatCol;
import com.alvotor.solumina.sfwid.domain.OperDatColId;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OperItems;
import com.alvotor.solumina.sfwid.domain.OperItemsId;
import com.alvotor.solumina.sfwid.domain.OperTool;
import com.alvotor.solumina.sfwid.domain.OperToolId;
import com.alvotor.solumina.sfwid.domain.SerialOperBuyoffId;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;
import com.alvotor.solumina.sfwid.domain.SerialOperId;
import com.alvotor.solumina.sfwid.domain.SerialOperItemsId;
import com.alvotor.solumina.sfwid.domain.SerialOperToolId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the operations and steps of work orders (SFWID_OPER_DESC, step key -1 for the
 * operation itself) and what hangs off them: text and hyperlink references, buyoffs, data
 * collections, planned parts and tools (SFWID_OPER_BUYOFF, SFWID_OPER_DAT_COL, SFWID_OPER_ITEMS,
 * SFWID_OPER_TOOL), skills, crews and processes, the nodes and links of the flow diagram, holds,
 * and the units' rows at each operation (SFWID_SERIAL_OPER and its buyoff, data collection,
 * part and tool tables). It serves the execution services that add, copy, move, delete, start
 * and complete operations and steps.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. A few callers
 * hand in a filter of their own (a where clause built from a grid); it is appended as given.
 * </p>
 * <p>
 * The interface names many parameters after other things than the values its callers pass; the
 * methods here follow the callers' argument order, and the parameter names say what is passed.
 * Interface methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	protected final Log logger = LogFactory.getLog(OperationDaoImpl.class);

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		return queryForString(sql.toString(), params(values));
	}

	/** The single number; throws EmptyResultDataAccessException when there is no row. */
	protected Number number(CharSequence sql, Object... values) {
		return (Number) queryForObject(sql.toString(), params(values), Number.class);
	}

	/** The single date; throws EmptyResultDataAccessException when there is no row. */
	protected Date date(CharSequence sql, Object... values) {
		return (Date) queryForObject(sql.toString(), params(values), Date.class);
	}

	protected int count(CharSequence sql, Object... values) {
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	protected int remove(CharSequence sql, Object... values) {
		return delete(sql.toString(), params(values));
	}

	protected void add(CharSequence sql, Object... values) {
		insert(sql.toString(), params(values));
	}

	/** Runs one statement for each queued set of values. */
	protected int[][] batch(CharSequence sql, List<ParameterHolder> parameterHolders) {
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/**
	 * A filter the caller built (e.g. from a grid), appended to a statement that has a WHERE
	 * clause: as given when it starts with AND, otherwise after AND.
	 */
	protected String callerCondition(String condition) {
		if (StringUtils.isBlank(condition)) {
			return "";
		}
		String trimmed = condition.trim();
		return StringUtils.startsWithIgnoreCase(trimmed, "AND ") ? " " + trimmed + " " : " AND " + trimmed + " ";
	}

	/** Rows of one operation: order and operation key. */
	protected static final String OF_OPERATION = " WHERE ORDER_ID = ? AND OPER_KEY = ? ";

	// ------------------------------------------------------------------ units' rows of steps

	/** Adds the unit's tool row at the step (planned and assigned tool, quantity, status, iteration). */
	@Override
	public void insertSerialOperationTool(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String plannedToolNumber, String plannedToolChange, String userName, String assignedToolNumber,
			String assignedToolChange, Number toolQuantity, String toolStatus, Number operationIteration, String toolId) {
		add("INSERT INTO SFWID_SERIAL_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ASGND_TOOL_ID, PLND_TOOL_NO, "
				+ "PLND_TOOL_CHG, ASGND_TOOL_NO, ASGND_TOOL_CHG, ASGND_TOOL_QTY, TOOL_DAT_COL_STATUS, OPER_ITERATION, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED') ",
				orderId, operationKey, stepKey, lotId, serialId, toolId, plannedToolNumber, plannedToolChange, assignedToolNumber,
				assignedToolChange, toolQuantity, toolStatus, operationIteration, userName);
	}

	/** The holds of the order with their type description (REF_DESCRIPTION); H is the hold. */
	protected static final String ORDER_HOLDS = "SELECT H.HOLD_ID, H.ORDER_ID, H.HOLD_TYPE, H.STOP_TYPE, H.HOLD_STATUS, H.OPER_KEY, "
			+ "H.OPER_NO, H.QTY_SHORT, H.NOTES, H.HOLD_REF1, H.HOLD_REF2, H.HOLD_REF3, H.HOLD_REF4, H.HOLD_REF5, H.SCHED_START_DATE, "
			+ "H.SCHED_END_DATE, H.ACTUAL_START_DATE, H.ACTUAL_END_DATE, H.UPDT_USERID, H.TIME_STAMP, H.SECURITY_GROUP, "
			+ "T.HOLD_DESC AS REF_DESCRIPTION, CAST(NULL AS VARCHAR(30)) AS ALT_STATUS FROM SFWID_HOLDS H "
			+ "LEFT JOIN SFWID_HOLD_TYPE_DEF T ON T.HOLD_TYPE = H.HOLD_TYPE WHERE H.ORDER_ID = ? ";

	/**
	 * The order's holds that apply to the unit: those placed on it and those on the whole order
	 * (no unit named), filtered by the caller's condition on the hold columns.
	 */
	@Override
	public List selectOrderHoldsBySerialLot(String orderId, String serialId, String lotId, String condition) {
		return rows("SELECT * FROM ( " + ORDER_HOLDS + "AND ( EXISTS ( SELECT ? FROM SFWID_SERIAL_HOLDS S WHERE S.ORDER_ID = H.ORDER_ID "
				+ "AND S.HOLD_ID = H.HOLD_ID AND S.SERIAL_ID = ? AND S.LOT_ID = ? ) OR NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_HOLDS S "
				+ "WHERE S.ORDER_ID = H.ORDER_ID AND S.HOLD_ID = H.HOLD_ID ) ) ) X WHERE 1 = 1" + callerCondition(condition)
				+ "ORDER BY TIME_STAMP ", orderId, "X", serialId, lotId, "X");
	}

	/** The order's holds (for the issue of parts), filtered by the caller's condition on the hold columns. */
	@Override
	public List selectHoldsForWorkOrderIssueParts(String orderId, String condition) {
		return rows("SELECT * FROM ( " + ORDER_HOLDS + ") X WHERE 1 = 1" + callerCondition(condition) + "ORDER BY TIME_STAMP ", orderId);
	}

	/** True when a unit has completed a data collection at a step (not the operation itself) of the operation. */
	@Override
	public boolean selectAnyDataCollectionDoneInStepOrFooter(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> -1 "
				+ "AND DAT_COL_STATUS IN ('COMPLETE', 'ACCEPT') ", "X", orderId, operationKey);
	}

	/** True when a unit has completed a data collection in the footer of the operation. */
	@Override
	public boolean selectAnyDataCollectionDoneInFooter(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL S, SFWID_OPER_DESC D WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? "
				+ "AND S.DAT_COL_STATUS IN ('COMPLETE', 'ACCEPT') AND D.ORDER_ID = S.ORDER_ID AND D.OPER_KEY = S.OPER_KEY "
				+ "AND D.STEP_KEY = S.STEP_KEY AND D.STEP_NO = 'FOOTER' ", "X", orderId, operationKey);
	}

	/** Adds the unit's buyoff row at the step with the status and iteration given. */
	@Override
	public void insertSerialOperationBuyoff(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String buyoffId, String userName, String buyoffStatus, Number operationIteration) {
		add("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS, "
				+ "OPER_ITERATION, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED') ",
				orderId, operationKey, stepKey, lotId, serialId, buyoffId, buyoffStatus, operationIteration, userName);
	}

	/** Adds the unit's part row at the step with the status and iteration given. */
	@Override
	public void insertSerialOperationItems(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String partDataCollectionId, String plannedItemId, String referenceDesignator, String partNumber, String partChange,
			String userName, String itemStatus, Number operationIteration) {
		add("INSERT INTO SFWID_SERIAL_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PART_DAT_COL_ID, PLND_ITEM_ID, "
				+ "REF_DES, PART_NO, PART_CHG, ITEM_DAT_COL_STATUS, OPER_ITERATION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED') ", orderId, operationKey, stepKey, lotId,
				serialId, partDataCollectionId, plannedItemId, referenceDesignator, partNumber, partChange, itemStatus,
				operationIteration, userName);
	}

	/** The operation with the number (OPER_KEY ...); throws EmptyResultDataAccessException when there is none. */
	@Override
	public Map selectOperationInformation(String orderId, String operationNumber) {
		return first("SELECT OPER_KEY, OPER_NO, OPER_STATUS, TITLE, OPER_TYPE, EXE_ORDER FROM SFWID_OPER_DESC WHERE ORDER_ID = ? "
				+ "AND OPER_NO = ? AND STEP_KEY = -1 ", orderId, operationNumber);
	}

	/** The control sequence of the control of the kind given (e.g. PART) with the reference at the step; null when there is none. */
	@Override
	public Number selectControlSequenceNumber(String orderId, Number operationKey, Number stepKey, String referenceId,
			String tagType) {
		return (Number) firstValue("SELECT CONTROL_SEQ_NO FROM SFWID_ORDER_EMBEDDED_CONTROLS WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND REF_ID = ? AND UPPER(TAG_TYPE) = UPPER(?) ", orderId, operationKey, stepKey, referenceId, tagType);
	}

	/**
	 * The hyperlink reference rows of the step's text in the block and text type with the
	 * last action given (e.g. DELETED), with the buyoffs and data collections they refer to.
	 */
	@Override
	public List selectWidOperationReferenceTextWithBuyoffsAndDataCollections(String orderId, Number operationKey, Number stepKey,
			String blockId, String textType, String lastAction) {
		return rows("SELECT H.ORDER_ID, H.OPER_KEY, H.STEP_KEY, H.REF_ID, H.TEXT_TYPE, H.BLOCK_ID, H.OBJECT_ID, H.OBJECT_TYPE, "
				+ "B.BUYOFF_ID, C.DAT_COL_ID FROM SFFND_HTREF_WID_OPER_TEXT H LEFT JOIN SFWID_OPER_BUYOFF B ON B.ORDER_ID = H.ORDER_ID "
				+ "AND B.OPER_KEY = H.OPER_KEY AND B.STEP_KEY = H.STEP_KEY AND B.REF_ID = H.REF_ID LEFT JOIN SFWID_OPER_DAT_COL C "
				+ "ON C.ORDER_ID = H.ORDER_ID AND C.OPER_KEY = H.OPER_KEY AND C.STEP_KEY = H.STEP_KEY AND C.REF_ID = H.REF_ID "
				+ "WHERE H.ORDER_ID = ? AND H.OPER_KEY = ? AND H.STEP_KEY = ? AND H.BLOCK_ID = ? AND H.TEXT_TYPE = ? "
				+ "AND H.LAST_ACTION = ? ", orderId, operationKey, stepKey, blockId, textType, lastAction);
	}

	/** Removes the hyperlink reference rows of the step's block that have the last action given (e.g. DELETED). */
	@Override
	public int deleteWidOperationReferenceText(String orderId, Number operationKey, Number stepKey, String blockId,
			String lastAction) {
		return remove("DELETE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BLOCK_ID = ? "
				+ "AND LAST_ACTION = ? ", orderId, operationKey, stepKey, blockId, lastAction);
	}

	/**
	 * The control sequence and step rank (CONTROL_SEQ_NO, STEP_RANKER) of the data collection's
	 * control; an empty map when it has none.
	 */
	@Override
	public Map selectDataCollectionSequenceNumberAndStepRanker(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId) {
		return firstRowOrEmpty("SELECT E.CONTROL_SEQ_NO, E.STEP_RANKER FROM SFWID_OPER_DAT_COL C, SFWID_ORDER_EMBEDDED_CONTROLS E "
				+ "WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? AND C.STEP_KEY = ? AND C.DAT_COL_ID = ? AND E.ORDER_ID = C.ORDER_ID "
				+ "AND E.OPER_KEY = C.OPER_KEY AND E.STEP_KEY = C.STEP_KEY AND E.REF_ID = C.REF_ID ",
				orderId, operationKey, stepKey, dataCollectionId);
	}

	/**
	 * The order with the order number (every column of the order); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectOrderInformation(String orderNumber) {
		return first("SELECT * FROM SFWID_ORDER_DESC WHERE ORDER_NO = ? ", orderNumber);
	}

	/**
	 * The node of the operation (NODE_ID, NODE_NO, NODE_ROW, NODE_COLUMN, STATUS ...); throws
	 * EmptyResultDataAccessException when it has none.
	 */
	@Override
	public Map selectNodeInformation(String orderId, Number operationKey) {
		return first("SELECT NODE_ID, NODE_NO, NODE_ROW, NODE_COLUMN, NODE_TYPE, NODE_TITLE, STATUS, ALTER_FLAG, OPER_KEY, STEP_KEY "
				+ "FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND OPER_KEY = ? ORDER BY STEP_KEY ", orderId, operationKey);
	}

	/** The units of the order (SERIAL_ID, LOT_ID, SERIAL_NO). */
	@Override
	public List selectSerialDescription(String orderId) {
		return rows("SELECT SERIAL_ID, LOT_ID, SERIAL_NO, SERIAL_STATUS FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ORDER BY SERIAL_NO ",
				orderId);
	}

	/** The key of the operation or step with the number; throws EmptyResultDataAccessException when there is none. */
	@Override
	public Number selectOperationKey(String orderId, String operationNumber, Number stepKey) {
		return number("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? ",
				orderId, operationNumber, stepKey);
	}

	/** A new key for operations and steps. */
	@Override
	public Integer selectNextSequenceNumber() {
		return Integer.valueOf(soluminaSequence.nextIntValue());
	}

	/** A new id for buyoffs, data collections and parts. */
	@Override
	public String selectNextSoluminaSequence() {
		return soluminaSequence.nextStringValue();
	}

	/** The order and operation numbers (ORDER_NO, OPER_NO); an empty map when the operation does not exist. */
	@Override
	public Map selectOrderOperation(String orderId, Number operationKey) {
		return firstRowOrEmpty("SELECT O.ORDER_NO, D.OPER_NO FROM SFWID_ORDER_DESC O, SFWID_OPER_DESC D WHERE O.ORDER_ID = ? "
				+ "AND D.ORDER_ID = O.ORDER_ID AND D.OPER_KEY = ? AND D.STEP_KEY = -1 ", orderId, operationKey);
	}

	// ------------------------------------------------------------------ deletes of an operation's rows

	@Override
	public int deleteHtReferenceOperationText(String orderId, Number operationKey) {
		return remove("DELETE FROM SFFND_HTREF_WID_OPER_TEXT" + OF_OPERATION, orderId, operationKey);
	}

	/** The multimedia objects (OBJECT_ID) of the operation's text references and illustrations. */
	@Override
	public List selectHtReferenceOperationTextObjects(String orderId, Number operationKey) {
		return rows("SELECT OBJECT_ID FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND OBJECT_ID IS NOT NULL "
				+ "UNION SELECT OBJECT_ID FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND OBJECT_ID IS NOT NULL ",
				orderId, operationKey, orderId, operationKey);
	}

	@Override
	public int deleteOperationSkill(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_SKILL" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteOperationProcess(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_PROCESS" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteOperationCrew(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_CREW" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the users' activities on the operation. */
	@Override
	public int deleteUserActivity(String orderId, Number operationKey) {
		return remove("DELETE FROM SFFND_USER_ACTIVITY" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteOperationAssignment(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_ASSIGNMENT" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteHolds(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_HOLDS" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the order's notifications of the operation (by operation number). */
	@Override
	public int deleteOrderNotification(String orderId, String operationNumber) {
		return remove("DELETE FROM SFWID_ORDER_NOTIFICATION WHERE ORDER_ID = ? AND OPER_NO = ? ", orderId, operationNumber);
	}

	@Override
	public int deleteOperationText(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_TEXT" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteOperationBuyoff(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_BUYOFF" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteOperationDataCollection(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_DAT_COL" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteOperationTool(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_TOOL" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteOperationItems(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_ITEMS" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteSerialOperationDataCollection(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_DAT_COL" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteSerialOperationItem(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_ITEMS" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteSerialOperationTool(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteSerialOperationBuyoff(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_BUYOFF" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteSerialOperation(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the links that start or end at the node. */
	@Override
	public int deleteOrderLink(String orderId, String nodeId) {
		return remove("DELETE FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND ( PRED_NODE_ID = ? OR SUCC_NODE_ID = ? ) ",
				orderId, nodeId, nodeId);
	}

	/** Removes the nodes of the operation. */
	@Override
	public int deleteOrderNode(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_ORDER_NODE" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the operation (its own row and its steps). */
	@Override
	public int deleteOperationDescription(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_DESC" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the illustrations (multimedia objects) of the operation's text. */
	@Override
	public int deleteOperationImageList(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_MM_OBJECTS" + OF_OPERATION, orderId, operationKey);
	}

	/**
	 * Sets the return operation of the nodes that return to the operation (to null when the
	 * operation is deleted); with the flag the return operation number is cleared too.
	 */
	@Override
	public int updateOrderNode(String orderId, Number returnToOperationKey, Number operationKey, boolean clearNumber) {
		return change("UPDATE SFWID_ORDER_NODE SET RETURN_TO_OPER_KEY = ?, RETURN_TO_OPER_NO = CASE WHEN ? = 1 THEN NULL "
				+ "ELSE RETURN_TO_OPER_NO END, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND RETURN_TO_OPER_KEY = ? ",
				returnToOperationKey, clearNumber ? 1 : 0, orderId, operationKey);
	}

	/**
	 * The operation or step (OPER_NO, STEP_NO, status, title and the other columns); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOperationDescription(String orderId, Number operationKey, Number stepKey) {
		return row("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/** True when the order has an operation with the number. */
	@Override
	public boolean selectOperationExists(String orderId, String operationNumber) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = -1 ", "X", orderId,
				operationNumber);
	}

	/** Adds a text of the step (text type and text) with the last action and alteration given. */
	@Override
	public void insertOperationText(String orderId, Number operationKey, Number stepKey, String textType, String text,
			String userName, String lastAction, String alterationId) {
		add("INSERT INTO SFWID_OPER_TEXT (ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP, LAST_ACTION, ALT_ID) "
				+ "VALUES (?, ?, ?, ?, ?, ?, " + now() + ", ?, ?) ", orderId, operationKey, stepKey, textType, text, userName, lastAction,
				alterationId);
	}

	/** The operation's sequential steps flag; null when the operation does not exist. */
	@Override
	public String selectOperationStepSequentialFlag(String orderId, Number operationKey) {
		return (String) firstValue("SELECT SEQ_STEPS_FLAG FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ",
				orderId, operationKey);
	}

	/** Adds a hyperlink reference of the step's text (e.g. copied with the step). */
	@Override
	public void insertHtReferenceOperationText(String referenceId, String userName, String lastAction, String objectId,
			String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix,
			String orderId, Number operationKey, Number stepKey, String textType, String alterationId) {
		add("INSERT INTO SFFND_HTREF_WID_OPER_TEXT (REF_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION, OBJECT_ID, OBJECT_TYPE, OBJECT_NAME, "
				+ "BLOCK_ID, URL_PREFIX, URL_PARAMS, URL_SUFFIX, ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, ALT_ID) "
				+ "VALUES (?, ?, " + now() + ", ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ", referenceId, userName, lastAction, objectId,
				objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, orderId, operationKey, stepKey, textType,
				alterationId);
	}

	/**
	 * Adds a substitution variable of the step's text: its tag (the reference id), value,
	 * reference and object.
	 */
	@Override
	public void insertOperationTextSubVariable(String orderId, Number operationKey, Number stepKey, String textType, String tag,
			String value, String referenceId, String objectId, String userName, String lastAction) {
		add("INSERT INTO SFWID_OPER_TEXT_SUBVAR (ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, TAG, SVVALUE, REF_ID, OBJECT_ID, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", ?) ", orderId, operationKey, stepKey, textType,
				tag, value, referenceId, objectId, userName, lastAction);
	}

	/** The texts of the step (TEXT, TEXT_TYPE). */
	@Override
	public List selectTextAndTextTypeFromOperationText(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT TEXT, TEXT_TYPE FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** True when the step's text has an image authored as a substitution variable (an object in its variables). */
	@Override
	public boolean isImageAuthoredAsUDVInOper(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT ? FROM SFWID_OPER_TEXT_SUBVAR WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND OBJECT_ID IS NOT NULL ", "X", orderId, operationKey, stepKey);
	}

	/** True when the step has a text of the type given. */
	@Override
	public boolean selectOperationTextExists(String orderId, Number operationKey, Number stepKey, String textType) {
		return exists("SELECT ? FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? ",
				"X", orderId, operationKey, stepKey, textType);
	}

	/** Sets the text of the step's text type. */
	@Override
	public int updateOperationText(String text, String orderId, Number operationKey, Number stepKey, String textType) {
		return change("UPDATE SFWID_OPER_TEXT SET TEXT = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND TEXT_TYPE = ? ", text, orderId, operationKey, stepKey, textType);
	}

	/** Sets the engineering standards (scheduled hours, crews, units, setup type, move hours) of the operation or step. */
	@Override
	public int updateOperationDescription(Number laborHoursSetup, Number durationHoursSetup, Number laborHoursInspect,
			Number durationHoursInspect, Number laborHoursPerUnit, Number durationHoursPerUnit, Number crewQuantitySetup,
			Number crewQuantity, Number machineHoursPerUnit, Number unitsPerRun, String setupType, Number machineHoursSetup,
			String engineeringStandardFlag, Number moveHours, String alterationId, String orderId, Number operationKey,
			Number stepKey) {
		return change("UPDATE SFWID_OPER_DESC SET SCHED_LABOR_HOURS_SETUP = ?, SCHED_DUR_HOURS_SETUP = ?, SCHED_LABOR_HOURS_INSPECT = ?, "
				+ "SCHED_DUR_HOURS_INSPECT = ?, SCHED_LABOR_HOURS_PER_UNIT = ?, SCHED_DUR_HOURS_PER_UNIT = ?, SCHED_CREW_QTY_SETUP = ?, "
				+ "SCHED_CREW_QTY = ?, SCHED_MACHINE_HOURS_PER_UNIT = ?, SCHED_UNITS_PER_RUN = ?, SCHED_SETUP_TYPE = ?, "
				+ "SCHED_MACHINE_HOURS_SETUP = ?, SCHED_ENG_STD_FLAG = ?, SCHED_MOVE_HOURS = ?, ALT_ID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				laborHoursSetup, durationHoursSetup, laborHoursInspect, durationHoursInspect, laborHoursPerUnit, durationHoursPerUnit,
				crewQuantitySetup, crewQuantity, machineHoursPerUnit, unitsPerRun, setupType, machineHoursSetup, engineeringStandardFlag,
				moveHours, alterationId, orderId, operationKey, stepKey);
	}

	/** The units (LOT_ID, SERIAL_ID) whose row at the operation or step is not complete or excluded. */
	@Override
	public List selectSerialOperationIncomplete(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS, OPER_ITERATION FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_OPER_STATUS NOT IN ('COMPLETE', 'EXCLUDE', 'CLOSE', 'CANCEL') ",
				orderId, operationKey, stepKey);
	}

	/**
	 * Adds a buyoff to the step. The state given (INSERT, or SUSPECTEDI for a suspected insert)
	 * is the last action; a suspected one gets the suspect flag.
	 */
	@Override
	public void insertOperationBuyoff(String orderId, String operationNumber, String stepNumber, Number operationKey, Number stepKey,
			String buyoffId, String buyoffType, String buyoffCertification, String state, String userName, String alterationId,
			String blockId, String referenceId, String optionalFlag, String crossOrderFlag, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1,
			Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String buyoffTitle,
			Number displayLineNo) {
		add("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_NO, STEP_NO, OPER_KEY, STEP_KEY, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_CERT, "
				+ "LAST_ACTION, SUSPECT_FLAG, UPDT_USERID, TIME_STAMP, ALT_ID, BLOCK_ID, REF_ID, OPTIONAL_FLAG, CROSS_ORDER_FLAG, "
				+ "UCF_OPER_BUYOFF_VCH1, UCF_OPER_BUYOFF_VCH2, UCF_OPER_BUYOFF_VCH3, UCF_OPER_BUYOFF_VCH4, UCF_OPER_BUYOFF_VCH5, "
				+ "UCF_OPER_BUYOFF_VCH6, UCF_OPER_BUYOFF_VCH7, UCF_OPER_BUYOFF_VCH8, UCF_OPER_BUYOFF_VCH9, UCF_OPER_BUYOFF_VCH10, "
				+ "UCF_OPER_BUYOFF_VCH11, UCF_OPER_BUYOFF_VCH12, UCF_OPER_BUYOFF_VCH13, UCF_OPER_BUYOFF_VCH14, UCF_OPER_BUYOFF_VCH15, "
				+ "UCF_OPER_BUYOFF_NUM1, UCF_OPER_BUYOFF_NUM2, UCF_OPER_BUYOFF_NUM3, UCF_OPER_BUYOFF_NUM4, UCF_OPER_BUYOFF_NUM5, "
				+ "UCF_OPER_BUYOFF_DATE1, UCF_OPER_BUYOFF_DATE2, UCF_OPER_BUYOFF_DATE3, UCF_OPER_BUYOFF_DATE4, UCF_OPER_BUYOFF_DATE5, "
				+ "UCF_OPER_BUYOFF_FLAG1, UCF_OPER_BUYOFF_FLAG2, UCF_OPER_BUYOFF_FLAG3, UCF_OPER_BUYOFF_FLAG4, UCF_OPER_BUYOFF_FLAG5, "
				+ "UCF_OPER_BUYOFF_VCH255_1, UCF_OPER_BUYOFF_VCH255_2, UCF_OPER_BUYOFF_VCH255_3, UCF_OPER_BUYOFF_VCH4000_1, "
				+ "UCF_OPER_BUYOFF_VCH4000_2, BUYOFF_TITLE, DISPLAY_LINE_NO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "CASE WHEN ? LIKE 'SUSPECTED%' THEN 'Y' ELSE 'N' END, ?, " + now() + ", " + marks(42) + ") ",
				orderId, operationNumber, stepNumber, operationKey, stepKey, buyoffId, buyoffType, buyoffCertification, state, state,
				userName, alterationId, blockId, referenceId, optionalFlag, crossOrderFlag, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5,
				ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2,
				ucfNum3, ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4,
				ucfFlag5, ucfVch255a, ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b, buyoffTitle, displayLineNo);
	}

	/**
	 * Adds the unit rows (status given) of a new buyoff of the step for every unit that has a
	 * row at the operation (the step key given, -1) and is not complete or excluded there.
	 */
	@Override
	public void insertSerialOperationBuyoff(String orderId, Number operationKey, Number stepKey, String buyoffId, String buyoffStatus,
			Number unitStepKey, String userName) {
		add("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS, "
				+ "OPER_ITERATION, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT S.ORDER_ID, S.OPER_KEY, ?, S.LOT_ID, S.SERIAL_ID, ?, ?, "
				+ "S.OPER_ITERATION, ?, " + now() + ", 'INSERTED' FROM SFWID_SERIAL_OPER S WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? "
				+ "AND S.STEP_KEY = ? AND S.SERIAL_OPER_STATUS NOT IN ('COMPLETE', 'EXCLUDE', 'CLOSE', 'CANCEL') ",
				stepKey, buyoffId, buyoffStatus, userName, orderId, operationKey, unitStepKey);
	}

	/**
	 * Sets the units' open buyoffs of the operation back to the status given (PENDING), so that
	 * the roll-up that follows opens the right ones again.
	 */
	@Override
	public int updateSerialOperationBuyoff(String buyoffStatus, String orderId, Number operationKey) {
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND BUYOFF_STATUS = 'OPEN' ", buyoffStatus, orderId, operationKey);
	}

	@Override
	public boolean selectOperationDataCollectionExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL" + OF_OPERATION, "X", orderId, operationKey);
	}

	@Override
	public boolean selectOperationBuyoffExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_OPER_BUYOFF" + OF_OPERATION, "X", orderId, operationKey);
	}

	@Override
	public boolean selectOperationItemsExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_OPER_ITEMS" + OF_OPERATION, "X", orderId, operationKey);
	}

	@Override
	public boolean selectOperationToolExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_OPER_TOOL" + OF_OPERATION, "X", orderId, operationKey);
	}

	/** The auto-complete flag of the operation or step; null when it does not exist. */
	@Override
	public String selectAutoCompleteFlag(String orderId, Number operationKey, Number stepKey) {
		return (String) firstValue("SELECT AUTO_COMPLETE_FLAG FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** The included flag of the operation or step (e.g. EXCLUDED); null when it does not exist. */
	@Override
	public String selectIncludedFlag(String orderId, Number operationKey, Number stepKey) {
		return (String) firstValue("SELECT INCLUDED FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** True when the step's text has a hyperlink reference with the id. */
	@Override
	public boolean selectHtReferenceOperationTextExists(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT ? FROM SFFND_HTREF_WID_OPER_TEXT WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				"X", referenceId, orderId, operationKey, stepKey);
	}

	/**
	 * The slide (SLIDE_ID, SLIDE_EMBEDDED_REF_ID) of one control of the step: the tool, the part
	 * row, the buyoff or else the data collection given. Throws EmptyResultDataAccessException
	 * when the control does not exist.
	 */
	@Override
	public Map selectSlideInformation(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String buyoffId,
			String toolId, String partDataCollectionId, String referenceDesignator, String objectClass, String tableName) {
		String table;
		String column;
		String id;
		if (toolId != null) {
			table = "SFWID_OPER_TOOL";
			column = "TOOL_ID";
			id = toolId;
		} else if (partDataCollectionId != null) {
			table = "SFWID_OPER_ITEMS";
			column = "PART_DAT_COL_ID";
			id = partDataCollectionId;
		} else if (buyoffId != null) {
			table = "SFWID_OPER_BUYOFF";
			column = "BUYOFF_ID";
			id = buyoffId;
		} else {
			table = "SFWID_OPER_DAT_COL";
			column = "DAT_COL_ID";
			id = dataCollectionId;
		}
		return row("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM " + table + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND "
				+ column + " = ? ", orderId, operationKey, stepKey, id);
	}

	/** The control tables whose slides can be looked up by reference. */
	protected static final List<String> CONTROL_TABLES = Arrays.asList("SFWID_OPER_BUYOFF", "SFWID_OPER_TOOL", "SFWID_OPER_ITEMS",
			"SFWID_OPER_DAT_COL");

	/**
	 * The slides (SLIDE_ID, SLIDE_EMBEDDED_REF_ID) of the step's controls with the reference, in
	 * the control table named (buyoffs, tools, parts or data collections).
	 */
	@Override
	public List selectSlideInformation(String orderId, Number operationKey, Number stepKey, String referenceId, String tableName) {
		if (!CONTROL_TABLES.contains(tableName)) {
			throw new IllegalArgumentException("Not a control table: " + tableName);
		}
		return rows("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM " + tableName + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND REF_ID = ? AND SLIDE_ID IS NOT NULL ", orderId, operationKey, stepKey, referenceId);
	}

	/** The tools of the step with the reference (TOOL_ID and slide). */
	@Override
	public List selectToolInfo(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return rows("SELECT TOOL_ID, TOOL_NO, TOOL_CHG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ", orderId, operationKey, stepKey, referenceId);
	}

	/** The parts of the step with the reference (PLND_ITEM_ID, REF_DES, PART_DAT_COL_ID and slide). */
	@Override
	public List selectPartInfo(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return rows("SELECT PLND_ITEM_ID, REF_DES, PART_DAT_COL_ID, PART_NO, PART_CHG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM SFWID_OPER_ITEMS "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ", orderId, operationKey, stepKey, referenceId);
	}

	/** The key of the order's first operation (lowest execution order, then number); null when it has none. */
	@Override
	public Number selectOperationKey(String orderId) {
		return (Number) firstValue("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = -1 "
				+ "ORDER BY EXE_ORDER, OPER_NO ", orderId);
	}

	/** True when the process type is defined. */
	@Override
	public boolean selectProcessTypeExists(String processType) {
		return exists("SELECT ? FROM SFFND_PROCESS_TYPE_DEF WHERE PROCESS_TYPE = ? ", "X", processType);
	}

	/**
	 * The display line before the drop line among the controls of one table of the step with the
	 * reference (0 when there is none); without a drop line the line after the last one.
	 */
	protected Double displayLine(String table, String orderId, Number operationKey, Number stepKey, String referenceId,
			Number dropDisplayLineNo) {
		Number line;
		if (dropDisplayLineNo == null) {
			line = number("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) + 1 FROM " + table + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
					+ "AND STEP_KEY = ? AND REF_ID = ? ", orderId, operationKey, stepKey, referenceId);
		} else {
			line = number("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) FROM " + table + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
					+ "AND STEP_KEY = ? AND REF_ID = ? AND DISPLAY_LINE_NO < ? ", orderId, operationKey, stepKey, referenceId,
					dropDisplayLineNo);
		}
		return line == null ? null : Double.valueOf(line.doubleValue());
	}

	/** The display line of the data collections before the drop line, or after the last one (see displayLine). */
	@Override
	public Number selectDisplayLineNumber(String orderId, Number operationKey, Number stepKey, String referenceId,
			Number dropDisplayLineNo) {
		return displayLine("SFWID_OPER_DAT_COL", orderId, operationKey, stepKey, referenceId, dropDisplayLineNo);
	}

	/** The display line of the parts before the drop line, or after the last one (see displayLine). */
	@Override
	public Double selectMaxDisplayLineNumber(String orderId, Number operationKey, Number stepKey, String referenceId,
			Number dropDisplayLineNo) {
		return displayLine("SFWID_OPER_ITEMS", orderId, operationKey, stepKey, referenceId, dropDisplayLineNo);
	}

	/** The display line of the tools before the drop line, or after the last one (see displayLine). */
	@Override
	public Double selectMaxDisplayLineNo(String orderId, Number operationKey, Number stepKey, String referenceId,
			Number dropDisplayLineNo) {
		return displayLine("SFWID_OPER_TOOL", orderId, operationKey, stepKey, referenceId, dropDisplayLineNo);
	}

	/** Adds the unit's data collection row at the step (status, iteration). The template file is not stored here. */
	@Override
	public void insertSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String dataCollectionId, String userName, Number operationIteration, String dataCollectionStatus,
			String templateFileId) {
		add("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, DAT_COL_ID, DAT_COL_STATUS, "
				+ "OPER_ITERATION, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED') ",
				orderId, operationKey, stepKey, lotId, serialId, dataCollectionId, dataCollectionStatus, operationIteration, userName);
	}

	/**
	 * The node of the operation or step (ALTER_FLAG, NODE_NO, NODE_ID ...); throws
	 * EmptyResultDataAccessException when it has none.
	 */
	@Override
	public Map selectOrderNodeInformation(String orderId, Number operationKey, Number stepKey) {
		return first("SELECT NODE_ID, NODE_NO, NODE_TYPE, ALTER_FLAG, STATUS, NODE_TITLE, RETURN_TO_OPER_KEY FROM SFWID_ORDER_NODE "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/**
	 * The node of the operation as the completed alteration logged it (NODE_NO, NODE_TYPE ...),
	 * with the alteration flag of the node as it is now; an empty map when the log has none.
	 */
	@Override
	public Map selectOrderNodeInformationAltLog(String orderId, Number operationKey, Number stepKey, String completeAlterationId) {
		return firstRowOrEmpty("SELECT A.NODE_NO, A.NODE_TYPE, A.NODE_TITLE, A.RETURN_TO_OPER_KEY, N.NODE_ID, N.ALTER_FLAG "
				+ "FROM SFWID_ORDER_NODE N JOIN SFWID_ORDER_NODE_ALT A ON A.ORDER_ID = N.ORDER_ID AND A.NODE_NO = N.NODE_NO "
				+ "WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = ? AND A.COMPLETE_ALT_ID = ? ",
				orderId, operationKey, stepKey, completeAlterationId);
	}

	/**
	 * The number of the operation when it comes from a standard operation; throws
	 * EmptyResultDataAccessException when it does not.
	 */
	@Override
	public String selectOperationNumberFromOperationDescription(String orderId, Number operationKey, Number stepKey) {
		return string("SELECT OPER_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND ( STDOPER_OBJECT_ID IS NOT NULL OR STANDARD_FLAG = 'Y' ) ", orderId, operationKey, stepKey);
	}

	/** True when a unit has collected a data collection of the step. */
	@Override
	public boolean selectSerialOperationDataCollectionExistsWithoutDataCollectionId(String orderId, Number operationKey,
			Number stepKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND ( DCVALUE IS NOT NULL OR DAT_COL_STATUS IN ('COMPLETE', 'ACCEPT') ) ", "X", orderId, operationKey, stepKey);
	}

	/** True when a unit has collected the data collection of the step. */
	@Override
	public boolean selectSerialOperationDataCollectionExistsWithDataCollectionId(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? "
				+ "AND ( DCVALUE IS NOT NULL OR DAT_COL_STATUS IN ('COMPLETE', 'ACCEPT') ) ", "X", orderId, operationKey, stepKey,
				dataCollectionId);
	}

	// ------------------------------------------------------------------ alteration checks

	/** True when a unit has recorded a part (as-worked row) for the part row of the step. */
	@Override
	public boolean selectAsWorkedBomExists(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return exists("SELECT ? FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				"X", orderId, operationKey, stepKey, partDataCollectionId);
	}

	/** True when a unit has collected data for the tool of the step. */
	@Override
	public boolean selectSerialOperaionToolDataCollectionExists(String orderId, Number operationKey, Number stepKey, String toolId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_TOOL_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND ( ASGND_TOOL_ID = ? OR TOOL_DAT_COL_ID = ? ) ", "X", orderId, operationKey, stepKey, toolId, toolId);
	}

	/**
	 * The block of the control of the step with the id (a buyoff, data collection, part row or
	 * tool); throws IncorrectResultSizeDataAccessException (EmptyResultDataAccessException when
	 * there is none) unless exactly one control has it.
	 */
	@Override
	public String selectBlockId(String orderId, Number operationKey, Number stepKey, String controlId) {
		return string("SELECT BLOCK_ID FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? "
				+ "UNION ALL SELECT BLOCK_ID FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? "
				+ "UNION ALL SELECT BLOCK_ID FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID = ? UNION ALL SELECT BLOCK_ID FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND TOOL_ID = ? ", orderId, operationKey, stepKey, controlId, orderId, operationKey, stepKey, controlId,
				orderId, operationKey, stepKey, controlId, orderId, operationKey, stepKey, controlId);
	}

	/** True when a unit's row at the operation has the status given. */
	@Override
	public boolean selectSerialOperationWithStatusExists(String orderId, Number operationKey, String serialOperationStatus) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 AND SERIAL_OPER_STATUS = ? ",
				"X", orderId, operationKey, serialOperationStatus);
	}

	/** The operation and step numbers (OPER_NO, STEP_NO); throws EmptyResultDataAccessException when the step does not exist. */
	@Override
	public Map selectStepInformation(String orderId, Number operationKey, Number stepKey) {
		return row("SELECT OPER_NO, STEP_NO, TITLE, OPER_STATUS FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** The number of the operation; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public String selectOperationNumber(String orderId, Number operationKey) {
		return string("SELECT OPER_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ", orderId, operationKey);
	}

	/** The number of the step; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public String selectStepNumber(String orderId, Number operationKey, Number stepKey) {
		return string("SELECT STEP_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	@Override
	public boolean selectOperationSkillExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_OPER_SKILL" + OF_OPERATION, "X", orderId, operationKey);
	}

	/** The planned tool of the step (QTY, SERIAL_FLAG, EXP_FLAG ...); throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Map selectOperationToolInformation(String orderId, Number operationKey, Number stepKey, String toolId) {
		return row("SELECT TOOL_ID, TOOL_NO, TOOL_CHG, QTY, SERIAL_FLAG, EXP_FLAG, OPTIONAL_FLAG, REF_ID, TOOL_TITLE FROM SFWID_OPER_TOOL "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? ", orderId, operationKey, stepKey, toolId);
	}

	/**
	 * The planned part of the step with its flags and the count of units by status: SERIAL_CNT
	 * (all), DAT_COL_STATUS_NOTUSED_CNT, _USED_CNT, _REMOVED_CNT and _SKIP_CNT; throws
	 * EmptyResultDataAccessException when the part does not exist.
	 */
	@Override
	public Map selectSerialOperationPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return row("SELECT I.SERIAL_FLAG, I.LOT_FLAG, I.SPOOL_FLAG, I.EXP_FLAG, I.OPT_DC1_FLAG, I.OPT_DC2_FLAG, I.OPT_DC3_FLAG, "
				+ "I.OPT_DC4_FLAG, I.PART_ACTION, ( SELECT COUNT(*) FROM SFWID_SERIAL_OPER_ITEMS S WHERE S.ORDER_ID = I.ORDER_ID "
				+ "AND S.OPER_KEY = I.OPER_KEY AND S.STEP_KEY = I.STEP_KEY AND S.PART_DAT_COL_ID = I.PART_DAT_COL_ID ) AS SERIAL_CNT, "
				+ statusCount("NOT USED", "DAT_COL_STATUS_NOTUSED_CNT") + ", " + statusCount("USED", "DAT_COL_STATUS_USED_CNT") + ", "
				+ statusCount("REMOVED", "DAT_COL_STATUS_REMOVED_CNT") + ", " + statusCount("SKIP", "DAT_COL_STATUS_SKIP_CNT")
				+ " FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.PART_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, partDataCollectionId);
	}

	/** The count of the units' part rows of I in one status (the status is a fixed word). */
	protected String statusCount(String status, String alias) {
		return "( SELECT COUNT(*) FROM SFWID_SERIAL_OPER_ITEMS S WHERE S.ORDER_ID = I.ORDER_ID AND S.OPER_KEY = I.OPER_KEY "
				+ "AND S.STEP_KEY = I.STEP_KEY AND S.PART_DAT_COL_ID = I.PART_DAT_COL_ID AND S.ITEM_DAT_COL_STATUS = '" + status
				+ "' ) AS " + alias;
	}

	/**
	 * The data collection of the step with its type definition (DAT_COL_TYPE, SELECTABLE_DC_FLAG,
	 * FORMAT); throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectOperationDataCollectionInformation(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId) {
		return row("SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, C.DAT_COL_ID, C.STD_DATCOL_ID, C.DAT_COL_TITLE, C.DAT_COL_UOM, "
				+ "C.DAT_COL_CERT, C.UPPER_LIMIT, C.LOWER_LIMIT, C.TARGET_VALUE, C.REF_ID, C.BLOCK_ID, C.CALC_DC_FLAG, C.OPTIONAL_FLAG, "
				+ "C.CROSS_ORDER_FLAG, C.ORIENTATION_FLAG, C.NUM_DECIMAL_DIGITS, C.VARIABLE_NAME, C.VISIBILITY, C.AUDIT_FLAG, "
				+ "C.TEMPLATE_FILE_ID, C.RESULT_ID, T.DAT_COL_TYPE, T.SELECTABLE_DC_FLAG, T.FORMAT, T.SPC_FLAG FROM SFWID_OPER_DAT_COL C "
				+ "LEFT JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = C.STD_DATCOL_ID WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? "
				+ "AND C.STEP_KEY = ? AND C.DAT_COL_ID = ? ", orderId, operationKey, stepKey, dataCollectionId);
	}

	/**
	 * The unit of the order with the serial number that has a row at the operation or step
	 * (SERIAL_ID, LOT_ID); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectSerialIdAndLotId(String orderId, Number operationKey, Number stepKey, String serialNumber) {
		return first("SELECT D.SERIAL_ID, D.LOT_ID FROM SFWID_SERIAL_DESC D, SFWID_SERIAL_OPER S WHERE D.ORDER_ID = ? AND D.SERIAL_NO = ? "
				+ "AND S.ORDER_ID = D.ORDER_ID AND S.LOT_ID = D.LOT_ID AND S.SERIAL_ID = D.SERIAL_ID AND S.OPER_KEY = ? AND S.STEP_KEY = ? ",
				orderId, serialNumber, operationKey, stepKey);
	}

	/** The UCF columns of a unit data collection row, in the order the callers pass the values. */
	protected static final String UNIT_DC_UCF_COLUMNS = "UCF_SRL_OPER_DC_VCH1, UCF_SRL_OPER_DC_VCH2, UCF_SRL_OPER_DC_VCH3, "
			+ "UCF_SRL_OPER_DC_VCH4, UCF_SRL_OPER_DC_VCH5, UCF_SRL_OPER_DC_VCH6, UCF_SRL_OPER_DC_VCH7, UCF_SRL_OPER_DC_VCH8, "
			+ "UCF_SRL_OPER_DC_VCH9, UCF_SRL_OPER_DC_VCH10, UCF_SRL_OPER_DC_VCH11, UCF_SRL_OPER_DC_VCH12, UCF_SRL_OPER_DC_VCH13, "
			+ "UCF_SRL_OPER_DC_VCH14, UCF_SRL_OPER_DC_VCH15, UCF_SRL_OPER_DC_NUM1, UCF_SRL_OPER_DC_NUM2, UCF_SRL_OPER_DC_NUM3, "
			+ "UCF_SRL_OPER_DC_NUM4, UCF_SRL_OPER_DC_NUM5, UCF_SRL_OPER_DC_FLAG1, UCF_SRL_OPER_DC_FLAG2, UCF_SRL_OPER_DC_FLAG3, "
			+ "UCF_SRL_OPER_DC_FLAG4, UCF_SRL_OPER_DC_FLAG5, UCF_SRL_OPER_DC_DATE1, UCF_SRL_OPER_DC_DATE2, UCF_SRL_OPER_DC_DATE3, "
			+ "UCF_SRL_OPER_DC_DATE4, UCF_SRL_OPER_DC_DATE5";

	/** The 255 and 4000 character UCF columns of a unit data collection row. */
	protected static final String UNIT_DC_LONG_UCF_COLUMNS = "UCF_SRL_OPER_DC_VCH255_1, UCF_SRL_OPER_DC_VCH255_2, "
			+ "UCF_SRL_OPER_DC_VCH255_3, UCF_SRL_OPER_DC_VCH4000_1, UCF_SRL_OPER_DC_VCH4000_2";

	/** Records a unit's collected value (value, comments, iteration, UCF values, status, complete quantity). */
	@Override
	public void insertSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String dataCollectionId, String userName, String dataCollectionValue, String comments, Number operationIteration,
			Number operationExecutionCount, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4,
			Number ucfNum5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, Date ucfDate1,
			Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfVch255a, String ucfVch255b, String ucfVch255c,
			String ucfVch4000a, String ucfVch4000b, String dataCollectionStatus, Number completeQuantity) {
		add("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, DAT_COL_ID, UPDT_USERID, DCVALUE, "
				+ "COMMENTS, OPER_ITERATION, OPER_EXE_COUNT, " + UNIT_DC_UCF_COLUMNS + ", " + UNIT_DC_LONG_UCF_COLUMNS
				+ ", DAT_COL_STATUS, COMPLETE_QTY, TIME_STAMP, LAST_ACTION) VALUES (" + marks(48) + ", " + now() + ", 'INSERTED') ",
				orderId, operationKey, stepKey, lotId, serialId, dataCollectionId, userName, dataCollectionValue, comments,
				operationIteration, operationExecutionCount, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8,
				ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5,
				ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfVch255a,
				ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b, dataCollectionStatus, completeQuantity);
	}

	/**
	 * The unit's row of the data collection (DCVALUE, COMPLETE_QTY, status ...) with the
	 * calculated flag of the data collection; throws EmptyResultDataAccessException when the unit
	 * has no row.
	 */
	@Override
	public Map selectDataCollectionValue(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String dataCollectionId) {
		return row("SELECT S.DCVALUE, S.COMMENTS, S.COMPLETE_QTY, S.DAT_COL_STATUS, S.OPER_ITERATION, S.OPER_EXE_COUNT, C.CALC_DC_FLAG "
				+ "FROM SFWID_SERIAL_OPER_DAT_COL S LEFT JOIN SFWID_OPER_DAT_COL C ON C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY "
				+ "AND C.STEP_KEY = S.STEP_KEY AND C.DAT_COL_ID = S.DAT_COL_ID WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND S.DAT_COL_ID = ? ", orderId, operationKey, stepKey, serialId, lotId,
				dataCollectionId);
	}

	/** Sets a unit's collected value (value, comments, last action, iteration, UCF values, status, complete quantity). */
	@Override
	public int updateSerialOperationDataCollection(String dataCollectionValue, String comments, String lastAction, String userName,
			Number operationIteration, Number operationExecutionCount, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11,
			String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Number ucfNum4, Number ucfNum5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String orderId, Number operationKey,
			Number stepKey, String dataCollectionId, String serialId, String lotId, String ucfVch255a, String ucfVch255b,
			String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String dataCollectionStatus, Number completeQuantity) {
		return change("UPDATE SFWID_SERIAL_OPER_DAT_COL SET DCVALUE = ?, COMMENTS = ?, LAST_ACTION = ?, UPDT_USERID = ?, "
				+ "OPER_ITERATION = ?, OPER_EXE_COUNT = ?, " + assignments(UNIT_DC_UCF_COLUMNS) + ", "
				+ assignments(UNIT_DC_LONG_UCF_COLUMNS) + ", DAT_COL_STATUS = ?, COMPLETE_QTY = ?, TIME_STAMP = " + now()
				+ " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ",
				dataCollectionValue, comments, lastAction, userName, operationIteration, operationExecutionCount, ucfVch1, ucfVch2,
				ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14,
				ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfDate1,
				ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfVch255a, ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b,
				dataCollectionStatus, completeQuantity, orderId, operationKey, stepKey, dataCollectionId, serialId, lotId);
	}

	/** "A = ?, B = ?" for a list of columns "A, B". */
	protected String assignments(String columns) {
		StringBuffer set = new StringBuffer();
		for (String column : columns.split(",")) {
			set.append(set.length() == 0 ? "" : ", ").append(column.trim()).append(" = ?");
		}
		return set.toString();
	}

	/**
	 * The type definition of a standard data collection (CPU, CPL, CPK, STD_DEV,
	 * DP_SUBGROUP_SIZE, limits, format); an empty map when it is not defined.
	 */
	@Override
	public Map selectDataCollectionTypeDefinition(String standardDataCollectionId) {
		return firstRowOrEmpty("SELECT STD_DATCOL_ID, DAT_COL_TYPE, CPU, CPL, CPK, STD_DEV, DP_SUBGROUP_SIZE, UCL, LCL, UPPER_LIMIT, LOWER_LIMIT, "
				+ "FORMAT, SPC_FLAG, WE_RULES FROM SFFND_STD_DATCOL_TYPE_DEF WHERE STD_DATCOL_ID = ? ", standardDataCollectionId);
	}

	/** The type definitions of the standard data collections given, keyed by STD_DATCOL_ID. */
	@Override
	public Map<String, Map> selectDataCollectionTypeDefinitions(List<String> standardDataCollectionIds) {
		Map<String, Map> result = new HashMap<String, Map>();
		if (standardDataCollectionIds == null || standardDataCollectionIds.isEmpty()) {
			return result;
		}
		for (Object definition : rows("SELECT STD_DATCOL_ID, DAT_COL_TYPE, CPU, CPL, CPK, STD_DEV, DP_SUBGROUP_SIZE, UCL, LCL, "
				+ "UPPER_LIMIT, LOWER_LIMIT, FORMAT, SPC_FLAG, WE_RULES, SELECTABLE_DC_FLAG FROM SFFND_STD_DATCOL_TYPE_DEF "
				+ "WHERE STD_DATCOL_ID IN (" + marks(standardDataCollectionIds.size()) + ") ", standardDataCollectionIds.toArray())) {
			result.put((String) ((Map) definition).get("STD_DATCOL_ID"), (Map) definition);
		}
		return result;
	}

	/** Sets the statistics of the unit's data collection row (subgroup size, CPU, CPL, CPK, estimated sigma). */
	@Override
	public int updateSerialOperationDataCollection(Number subgroupSize, Number cpu, Number cpl, Number cpk, Number standardDeviation,
			String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId) {
		return change("UPDATE SFWID_SERIAL_OPER_DAT_COL SET DP_SUBGROUP_SIZE = ?, XBAR_CPU_VALUE = ?, XBAR_CPL_VALUE = ?, XBAR_CPK_INDEX = ?, "
				+ "XBAR_EST_SIGMA_VALUE = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND DAT_COL_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ", subgroupSize, cpu, cpl, cpk, standardDeviation, orderId,
				operationKey, stepKey, dataCollectionId, serialId, lotId);
	}

	/**
	 * The Western Electric rule the user's latest SPC data point of the standard data collection
	 * broke; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Number selectWesternElectricRule(String standardDataCollectionId, String userName) {
		return (Number) firstOf("SELECT CAST(WE_RULE AS NUMBER) AS WE_RULE FROM SFWID_DAT_COL_SPC_DATA WHERE STD_DAT_COL_ID = ? "
				+ "AND UPDT_USERID = ? AND WE_RULE IS NOT NULL ORDER BY TIME_STAMP DESC ", standardDataCollectionId, userName);
	}

	/** True when a unit has a data collection row at the step. */
	@Override
	public boolean selectSerialOperationDataCollectionExists(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				"X", orderId, operationKey, stepKey);
	}

	/**
	 * The operations that follow the operation's node (OPER_KEY, NODE_ID with the operation's
	 * AUTO_COMPLETE_FLAG and OPER_STATUS) among the nodes of the type given. The status change
	 * reason is not used for the lookup.
	 */
	@Override
	public List selectOperationKey(String orderId, String nodeType, String statusChangeReason, Number operationKey) {
		return rows("SELECT S.OPER_KEY, S.NODE_ID, S.NODE_TYPE, D.AUTO_COMPLETE_FLAG, D.OPER_STATUS FROM SFWID_ORDER_NODE N "
				+ "JOIN SFWID_ORDER_LINK L ON L.ORDER_ID = N.ORDER_ID AND L.PRED_NODE_ID = N.NODE_ID JOIN SFWID_ORDER_NODE S "
				+ "ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID LEFT JOIN SFWID_OPER_DESC D ON D.ORDER_ID = S.ORDER_ID "
				+ "AND D.OPER_KEY = S.OPER_KEY AND D.STEP_KEY = -1 WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = -1 "
				+ "AND S.NODE_TYPE = ? ", orderId, operationKey, nodeType);
	}

	/** The unit's status at the operation or step; throws EmptyResultDataAccessException when it has no row there. */
	@Override
	public String selectSerialOperationStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId) {
		return string("SELECT SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey, stepKey, lotId, serialId);
	}

	/** The status of the operation or step; null when it does not exist. */
	@Override
	public String selectOperationStatus(String orderId, Number operationKey, Number stepKey) {
		return (String) firstValue("SELECT OPER_STATUS FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The operation or step with its node and order values (NODE_ID, AUTO_START_FLAG, OPER_STATUS,
	 * OPER_AVAILABLE_QTY, UNIT_PROCESSING, COMPLETE_QTY, ORDER_STATUS, ORDER_QTY, ORDER_SCRAP_QTY,
	 * SERIAL_FLAG, LOT_FLAG, OPERATION_OVERLAP_FLAG, ITEM_ID); throws
	 * EmptyResultDataAccessException when the operation does not exist.
	 */
	@Override
	public Map selectOperationDescriptionAndOrderNodeInformation(String orderId, Number operationKey, Number stepKey) {
		return first("SELECT N.NODE_ID, D.OPER_NO, D.OPER_STATUS, D.AUTO_START_FLAG, D.AUTO_COMPLETE_FLAG, D.AVAILABLE_QTY AS "
				+ "OPER_AVAILABLE_QTY, D.UNIT_PROCESSING, D.COMPLETE_QTY, D.COMPLETE_CYCLE_QTY, O.ORDER_STATUS, O.ORDER_QTY, "
				+ "O.ORDER_SCRAP_QTY, O.ORDER_COMPLETE_QTY, O.SERIAL_FLAG, O.LOT_FLAG, O.OPERATION_OVERLAP_FLAG, O.ITEM_ID "
				+ "FROM SFWID_OPER_DESC D JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID LEFT JOIN SFWID_ORDER_NODE N "
				+ "ON N.ORDER_ID = D.ORDER_ID AND N.OPER_KEY = D.OPER_KEY AND N.STEP_KEY = D.STEP_KEY "
				+ "WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/** True when the unit's row at the operation of the node has the status given. */
	@Override
	public boolean selectSerialOperationExists(String orderId, String nodeId, String lotId, String serialId,
			String serialOperationStatus) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE N, SFWID_SERIAL_OPER S WHERE N.ORDER_ID = ? AND N.NODE_ID = ? "
				+ "AND S.ORDER_ID = N.ORDER_ID AND S.OPER_KEY = N.OPER_KEY AND S.STEP_KEY = -1 AND S.LOT_ID = ? AND S.SERIAL_ID = ? "
				+ "AND UPPER(S.SERIAL_OPER_STATUS) = UPPER(?) ", "X", orderId, nodeId, lotId, serialId, serialOperationStatus);
	}

	/** The number of the operation or step; null when it does not exist. */
	@Override
	public String selectOperationNumber(String orderId, Number operationKey, Number stepKey) {
		return (String) firstValue("SELECT OPER_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The node of the type given (e.g. Decision) that leads into the operation's node; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectOrderNodeInformation(String orderId, Number operationKey, String nodeType) {
		return first("SELECT P.NODE_ID, P.NODE_NO, P.NODE_TYPE, P.OPER_KEY FROM SFWID_ORDER_NODE N JOIN SFWID_ORDER_LINK L "
				+ "ON L.ORDER_ID = N.ORDER_ID AND L.SUCC_NODE_ID = N.NODE_ID JOIN SFWID_ORDER_NODE P ON P.ORDER_ID = L.ORDER_ID "
				+ "AND P.NODE_ID = L.PRED_NODE_ID WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = -1 AND P.NODE_TYPE = ? ",
				orderId, operationKey, nodeType);
	}

	/** The units' rows at the operation or step (SERIAL_ID, LOT_ID, status, iteration and counters). */
	@Override
	public List selectSerialOperationInformation(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT SERIAL_ID, LOT_ID, SERIAL_OPER_STATUS, OPER_ITERATION, OPER_EXE_COUNT, OPER_URC, STATUS_CHG_REASON "
				+ "FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/** The nodes whose type starts with the type given (e.g. Decision) that follow the operation's node (NODE_ID). */
	@Override
	public List selectNodeId(String orderId, String nodeType, Number operationKey) {
		return rows("SELECT S.NODE_ID, S.NODE_TYPE FROM SFWID_ORDER_NODE N JOIN SFWID_ORDER_LINK L ON L.ORDER_ID = N.ORDER_ID "
				+ "AND L.PRED_NODE_ID = N.NODE_ID JOIN SFWID_ORDER_NODE S ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID "
				+ "WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = -1 AND S.NODE_TYPE LIKE ? ", orderId, operationKey,
				nodeType + "%");
	}

	/**
	 * The nodes that lead into the node (NODE_ID, NODE_TYPE, OPER_KEY) with the auto-complete
	 * flag of their operation.
	 */
	@Override
	public List selectOrderNodeInformationWithNodeType(String orderId, String nodeId) {
		return rows("SELECT P.NODE_ID, P.NODE_TYPE, P.OPER_KEY, D.AUTO_COMPLETE_FLAG FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE P "
				+ "ON P.ORDER_ID = L.ORDER_ID AND P.NODE_ID = L.PRED_NODE_ID LEFT JOIN SFWID_OPER_DESC D ON D.ORDER_ID = P.ORDER_ID "
				+ "AND D.OPER_KEY = P.OPER_KEY AND D.STEP_KEY = -1 WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? ", orderId, nodeId);
	}

	/**
	 * The unit's status at the operation or step with the auto-complete flag of the operation;
	 * throws EmptyResultDataAccessException when the unit has no row there.
	 */
	@Override
	public Map selectSerialOperationAndOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId) {
		return row("SELECT S.SERIAL_OPER_STATUS, S.MOVE_PENDING_FLAG, D.AUTO_COMPLETE_FLAG, D.OPER_STATUS FROM SFWID_SERIAL_OPER S, "
				+ "SFWID_OPER_DESC D WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.LOT_ID = ? AND S.SERIAL_ID = ? "
				+ "AND D.ORDER_ID = S.ORDER_ID AND D.OPER_KEY = S.OPER_KEY AND D.STEP_KEY = S.STEP_KEY ",
				orderId, operationKey, stepKey, lotId, serialId);
	}

	/** True when a unit's row at the operation or step has the status given. */
	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey, String serialOperationStatus) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_OPER_STATUS = ? ",
				"X", orderId, operationKey, stepKey, serialOperationStatus);
	}

	/** Final statuses of a unit at an operation. */
	protected static final String UNIT_DONE = "('COMPLETE', 'EXCLUDE', 'CANCEL', 'CLOSE', 'SKIP', 'SCRAP', 'STOP')";

	/** True when a unit is still open at the operation (a row that is not complete, excluded or otherwise closed). */
	@Override
	public boolean selectSerialOperationInformationExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND SERIAL_OPER_STATUS NOT IN " + UNIT_DONE + " ", "X", orderId, operationKey);
	}

	/** True when a unit of the order that is still in work has not reached the operation yet (no row there). */
	@Override
	public boolean selectSerialIdExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC D WHERE D.ORDER_ID = ? AND NVL(D.SERIAL_STATUS, ' ') NOT IN " + UNIT_DONE
				+ " AND NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER S WHERE S.ORDER_ID = D.ORDER_ID AND S.OPER_KEY = ? "
				+ "AND S.STEP_KEY = -1 AND S.LOT_ID = D.LOT_ID AND S.SERIAL_ID = D.SERIAL_ID ) ", "X", orderId, "X", operationKey);
	}

	/** The counts of the units' rows at the operation: TOTAL, EXCLUDE_CNT, CANCEL_CNT and SKIP_CNT (skipped by reason). */
	@Override
	public Map selectSerialOperation(String orderId, Number operationKey) {
		return row("SELECT COUNT(*) AS TOTAL, SUM(CASE WHEN SERIAL_OPER_STATUS = 'EXCLUDE' THEN 1 ELSE 0 END) AS EXCLUDE_CNT, "
				+ "SUM(CASE WHEN SERIAL_OPER_STATUS = 'CANCEL' THEN 1 ELSE 0 END) AS CANCEL_CNT, "
				+ "SUM(CASE WHEN STATUS_CHG_REASON = 'SKIP' OR SERIAL_OPER_STATUS = 'SKIP' THEN 1 ELSE 0 END) AS SKIP_CNT "
				+ "FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ", orderId, operationKey);
	}

	/** The order's quantity and its number of units (ORDER_QTY, SERIAL_CNT); throws EmptyResultDataAccessException when the order does not exist. */
	@Override
	public Map selectOrderAndSerialDescription(String orderId) {
		return row("SELECT O.ORDER_QTY, ( SELECT COUNT(*) FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = O.ORDER_ID ) AS SERIAL_CNT "
				+ "FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID = ? ", orderId);
	}

	/** The operation or step with the number (OPER_KEY, OPER_STATUS ...); throws EmptyResultDataAccessException when there is none. */
	@Override
	public Map selectOperationDescriptionInformation(String orderId, String operationNumber, Number stepKey) {
		return first("SELECT OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, OPER_STATUS, TITLE FROM SFWID_OPER_DESC WHERE ORDER_ID = ? "
				+ "AND OPER_NO = ? AND STEP_KEY = ? ", orderId, operationNumber, stepKey);
	}

	/**
	 * The operation or step with the order's values and quantities: OPER_AVAILABLE_QTY (the
	 * operation's available quantity), COMPLETE_QTY, COMPLETE_CYCLE_QTY, UNIT_PROCESSING,
	 * SEQ_STEPS_FLAG, ORDER_QTY, ORDER_COMPLETE_QTY, SERIAL_FLAG, LOT_FLAG,
	 * OPERATION_OVERLAP_FLAG, the order's first unit (SERIAL_ID, LOT_ID) and
	 * DECISION_NODE_EXISTS (Y when a decision node leads into the operation); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey) {
		return first("SELECT D.ORDER_ID, D.OPER_KEY, D.STEP_KEY, D.OPER_NO, D.STEP_NO, D.OPER_STATUS, D.TITLE, D.SEQ_STEPS_FLAG, "
				+ "D.AUTO_COMPLETE_FLAG, D.AUTO_START_FLAG, D.UNIT_PROCESSING, D.UNITS_PER_CYCLE, D.AVAILABLE_QTY AS OPER_AVAILABLE_QTY, "
				+ "D.COMPLETE_QTY, D.COMPLETE_CYCLE_QTY, D.SCRAP_QTY, D.OPER_OPT_FLAG, D.INCLUDED, D.EXE_ORDER, O.ORDER_NO, "
				+ "O.ORDER_STATUS, O.ORDER_QTY, O.ORDER_SCRAP_QTY, O.ORDER_COMPLETE_QTY, O.ORDER_STOP_QTY, O.SERIAL_FLAG, O.LOT_FLAG, "
				+ "O.OPERATION_OVERLAP_FLAG, O.ITEM_ID, ( SELECT MIN(S.SERIAL_ID) FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = D.ORDER_ID ) "
				+ "AS SERIAL_ID, ( SELECT MIN(S.LOT_ID) FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = D.ORDER_ID ) AS LOT_ID, "
				+ "CASE WHEN EXISTS ( SELECT ? FROM SFWID_ORDER_NODE N, SFWID_ORDER_LINK L, SFWID_ORDER_NODE P WHERE N.ORDER_ID = D.ORDER_ID "
				+ "AND N.OPER_KEY = D.OPER_KEY AND L.ORDER_ID = N.ORDER_ID AND L.SUCC_NODE_ID = N.NODE_ID AND P.ORDER_ID = L.ORDER_ID "
				+ "AND P.NODE_ID = L.PRED_NODE_ID AND P.NODE_TYPE LIKE 'Decision%' ) THEN 'Y' ELSE 'N' END AS DECISION_NODE_EXISTS "
				+ "FROM SFWID_OPER_DESC D JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? "
				+ "AND D.STEP_KEY = ? ", "X", orderId, operationKey, stepKey);
	}

	/**
	 * The order values for labels of the operation: the order's columns (ORDER_CUST_ID, PART_NO,
	 * PART_CHG, ITEM_ID, ORDER_QTY, ASGND_WORK_LOC, SECURITY_GROUP ...), the operation's
	 * NUMBER_OF_LABELS and the item's PART_TITLE; throws EmptyResultDataAccessException when the
	 * operation does not exist.
	 */
	@Override
	public Map selectOperationDescriptionInformation(String orderId, Number operationKey) {
		return first("SELECT O.ORDER_ID, O.ORDER_NO, O.ORDER_CUST_ID, O.PART_NO, O.PART_CHG, O.ITEM_ID, O.ORDER_QTY, O.ASGND_WORK_LOC, "
				+ "O.SECURITY_GROUP, O.TIME_STAMP, D.NUMBER_OF_LABELS, D.OPER_NO, I.PART_TITLE FROM SFWID_OPER_DESC D "
				+ "JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID LEFT JOIN SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID = O.ITEM_ID "
				+ "WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = -1 ", orderId, operationKey);
	}

	/** The description of the customer; throws EmptyResultDataAccessException when it is not defined. */
	@Override
	public String selectCustDetails(String customerId) {
		return string("SELECT CUST_DESC FROM SFFND_CUST_ID_DEF WHERE CUST_ID = ? ", customerId);
	}

	/**
	 * The colour the complete cycle quantity of the operation is shown in: green once it reached
	 * the units per cycle, orange while some cycles are complete, black otherwise.
	 */
	@Override
	public String selectCompleteCycleQuantityColor(String orderId, Number operationKey) {
		return (String) firstValue("SELECT CASE WHEN NVL(COMPLETE_CYCLE_QTY, 0) > 0 AND NVL(COMPLETE_CYCLE_QTY, 0) >= "
				+ "NVL(UNITS_PER_CYCLE, 0) THEN 'green' WHEN NVL(COMPLETE_CYCLE_QTY, 0) > 0 THEN 'orange' ELSE 'black' END AS COLOR "
				+ "FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ", orderId, operationKey);
	}

	/** The first part installed at the operation (BOM_PART_NO, BOM_LOT_NO); throws EmptyResultDataAccessException when there is none. */
	@Override
	public Map selectLabelPartInformation(String orderId, Number operationKey) {
		return first("SELECT PART_NO AS BOM_PART_NO, LOT_NO AS BOM_LOT_NO FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND NVL(REMOVE_FLAG, 'N') <> 'Y' ORDER BY TIME_STAMP ", orderId, operationKey);
	}

	/** The first tool planned at the operation (PLND_TOOL_NO); throws EmptyResultDataAccessException when there is none. */
	@Override
	public Map selectLabelToolInformation(String orderId, Number operationKey) {
		return first("SELECT TOOL_NO AS PLND_TOOL_NO, TOOL_CHG AS PLND_TOOL_CHG FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "ORDER BY STEP_KEY, DISPLAY_LINE_NO ", orderId, operationKey);
	}

	/** The operations of the order (OPER_NO, OPER_KEY), of one number when it is given, in execution order. */
	@Override
	public List selectOrderIdOperNoOperKey(String orderId, String operationNumber) {
		return rows("SELECT ORDER_ID, OPER_NO, OPER_KEY, TITLE FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = -1 "
				+ "AND ( NVL(?, ' ') = ' ' OR OPER_NO = ? ) ORDER BY EXE_ORDER, OPER_NO ", orderId, operationNumber, operationNumber);
	}

	/** The operations of the order as the completed alteration logged them (OPER_NO, OPER_KEY), of one number when it is given. */
	@Override
	public List selectOrderIdOperNoOperKeyAltLog(String orderId, String operationNumber, String completeAlterationId) {
		return rows("SELECT ORDER_ID, OPER_NO, OPER_KEY, TITLE FROM SFWID_OPER_DESC_ALT WHERE ORDER_ID = ? AND STEP_KEY = -1 "
				+ "AND ( NVL(?, ' ') = ' ' OR OPER_NO = ? ) AND COMPLETE_ALT_ID = ? ORDER BY EXE_ORDER, OPER_NO ",
				orderId, operationNumber, operationNumber, completeAlterationId);
	}

	/** The steps of the operation (OPER_NO, OPER_KEY, STEP_NO, STEP_KEY), of one number when it is given, in execution order. */
	@Override
	public List selectOrderIdOperNoOperKeyStepNoStepKey(String orderId, String operationNumber, String stepNumber) {
		return rows("SELECT ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, TITLE FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? "
				+ "AND STEP_KEY <> -1 AND ( NVL(?, ' ') = ' ' OR STEP_NO = ? ) ORDER BY EXE_ORDER, STEP_NO ",
				orderId, operationNumber, stepNumber, stepNumber);
	}

	/** The steps of the operation as the completed alteration logged them, of one number when it is given. */
	@Override
	public List selectOrderIdOperNoOperKeyStepNoStepKeyAltLog(String orderId, String operationNumber, String stepNumber,
			String completeAlterationId) {
		return rows("SELECT ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, TITLE FROM SFWID_OPER_DESC_ALT WHERE ORDER_ID = ? "
				+ "AND OPER_NO = ? AND STEP_KEY <> -1 AND ( NVL(?, ' ') = ' ' OR STEP_NO = ? ) AND COMPLETE_ALT_ID = ? "
				+ "ORDER BY EXE_ORDER, STEP_NO ", orderId, operationNumber, stepNumber, stepNumber, completeAlterationId);
	}

	/** The planned tools of the step (TOOL_ID, TOOL_NO, TOOL_CHG, QTY). */
	@Override
	public List selectOperationToolInfo(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT TOOL_ID, TOOL_NO, TOOL_CHG, QTY FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** The buyoffs of the step (BUYOFF_ID). */
	@Override
	public List selectOperationBuyoffInfo(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT BUYOFF_ID, REF_ID, BUYOFF_TYPE FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The units' data collections of the order for a grid: narrowed to the operation, the step
	 * and the reference when the flags say so, and (with the unit check) to the current units
	 * given ("A;B", serial numbers, or lot numbers for LOT control types).
	 */
	protected List unitDataCollections(String orderId, Number operationKey, Number stepKey, String referenceId,
			String orderControlType, boolean byOperation, boolean byStep, boolean byReference, String currentUnits,
			boolean checkCurrentUnits) {
		StringBuffer sql = new StringBuffer("SELECT S.ORDER_ID, S.OPER_KEY, S.STEP_KEY, D.OPER_NO, D.STEP_NO, S.DAT_COL_ID, C.DAT_COL_TITLE, "
				+ "C.DAT_COL_UOM, C.UPPER_LIMIT, C.LOWER_LIMIT, C.TARGET_VALUE, C.REF_ID, C.STD_DATCOL_ID, S.DCVALUE, S.DAT_COL_STATUS, "
				+ "S.COMMENTS, S.COMPLETE_QTY, S.SERIAL_ID, U.SERIAL_NO, S.LOT_ID, L.LOT_NO, S.UPDT_USERID, S.TIME_STAMP "
				+ "FROM SFWID_SERIAL_OPER_DAT_COL S JOIN SFWID_OPER_DAT_COL C ON C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY "
				+ "AND C.STEP_KEY = S.STEP_KEY AND C.DAT_COL_ID = S.DAT_COL_ID JOIN SFWID_OPER_DESC D ON D.ORDER_ID = S.ORDER_ID "
				+ "AND D.OPER_KEY = S.OPER_KEY AND D.STEP_KEY = S.STEP_KEY JOIN SFWID_SERIAL_DESC U ON U.ORDER_ID = S.ORDER_ID "
				+ "AND U.LOT_ID = S.LOT_ID AND U.SERIAL_ID = S.SERIAL_ID LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID "
				+ "AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? ");
		List<Object> values = new ArrayList<Object>();
		values.add(orderId);
		if (byOperation) {
			sql.append("AND S.OPER_KEY = ? ");
			values.add(operationKey);
		}
		if (byStep) {
			sql.append("AND S.STEP_KEY = ? ");
			values.add(stepKey);
		}
		if (byReference) {
			sql.append("AND C.REF_ID = ? ");
			values.add(referenceId);
		}
		List<String> units = listValues(currentUnits);
		if (checkCurrentUnits && !units.isEmpty()) {
			sql.append("AND ").append(StringUtils.startsWithIgnoreCase(orderControlType, "LOT") ? "L.LOT_NO" : "U.SERIAL_NO")
					.append(" IN (").append(marks(units.size())).append(") ");
			values.addAll(units);
		}
		sql.append("ORDER BY D.OPER_NO, D.STEP_NO, C.DISPLAY_LINE_NO, U.SERIAL_NO ");
		return rows(sql, values.toArray());
	}

	/** The units' data collections of the order, operation or step (see unitDataCollections). */
	@Override
	public List selectOperationDataCollectionInfo(String orderId, Number operationKey, Number stepKey, String referenceId,
			String orderControlType, boolean byOperation, boolean byStep, boolean byReference, String currentUnits) {
		return unitDataCollections(orderId, operationKey, stepKey, referenceId, orderControlType, byOperation, byStep, byReference,
				currentUnits, true);
	}

	/** The units' data collections of the order, operation, step or reference (see unitDataCollections). */
	@Override
	public List selectOperationDataCollectionInfo(String orderId, Number operationKey, Number stepKey, String referenceId,
			String orderControlType, boolean byOperation, boolean byStep, boolean byReference, String currentUnits,
			boolean checkCurrentUnits) {
		return unitDataCollections(orderId, operationKey, stepKey, referenceId, orderControlType, byOperation, byStep, byReference,
				currentUnits, checkCurrentUnits);
	}

	/**
	 * The text type of the step's hyperlink reference; throws IncorrectResultSizeDataAccessException
	 * (EmptyResultDataAccessException when there is none) unless there is exactly one.
	 */
	@Override
	public String selectTextType(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return string("SELECT DISTINCT TEXT_TYPE FROM SFFND_HTREF_WID_OPER_TEXT WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? ", referenceId, orderId, operationKey, stepKey);
	}

	/**
	 * The text type of the reference in the text written for the discrepancy line; throws
	 * IncorrectResultSizeDataAccessException (EmptyResultDataAccessException when there is none)
	 * unless there is exactly one.
	 */
	@Override
	public String selectDispositionTextType(String discrepancyId, Number discrepancyLineNumber, String referenceId) {
		return string("SELECT DISTINCT H.TEXT_TYPE FROM SFWID_OPER_TEXT T, SFFND_HTREF_WID_OPER_TEXT H WHERE T.DISC_ID = ? "
				+ "AND T.DISC_LINE_NO = ? AND H.ORDER_ID = T.ORDER_ID AND H.OPER_KEY = T.OPER_KEY AND H.STEP_KEY = T.STEP_KEY "
				+ "AND H.TEXT_TYPE = T.TEXT_TYPE AND H.REF_ID = ? ", discrepancyId, discrepancyLineNumber, referenceId);
	}

	/** Removes the alternate part rows of the operation. */
	@Override
	public int deleteOrderItemAlterationXRef(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_ORDER_ITEM_ALT_XREF" + OF_OPERATION, orderId, operationKey);
	}

	/**
	 * The unit's nodes (OPER_KEY, STATUS_CHG_NOTES) whose status change notes name the operation
	 * (merged into them). The node given is not used for the lookup.
	 */
	@Override
	public List selectOrderNodeAndOperationDescription(String orderId, Number operationKey, String nodeId, String serialId,
			String lotId) {
		return rows("SELECT N.OPER_KEY, N.NODE_ID, S.STATUS_CHG_NOTES FROM SFWID_SERIAL_NODE S JOIN SFWID_ORDER_NODE N "
				+ "ON N.ORDER_ID = S.ORDER_ID AND N.NODE_ID = S.NODE_ID WHERE S.ORDER_ID = ? AND S.SERIAL_ID = ? AND S.LOT_ID = ? "
				+ "AND S.STATUS_CHG_NOTES LIKE ? ", orderId, serialId, lotId, "%" + operationKey + "%");
	}

	/** Resets a unit's data collection: value and comments (as given), UCF values, status and complete quantity. */
	@Override
	public int updateSerialOperationDataCollection(String dataCollectionValue, String comments, String userName, String ucfVch1,
			String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8,
			String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, String ucfFlag1, String ucfFlag2,
			String ucfFlag3, String ucfFlag4, String ucfFlag5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4,
			Date ucfDate5, String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId,
			String lotId, String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b,
			String dataCollectionStatus, Number completeQuantity) {
		return change("UPDATE SFWID_SERIAL_OPER_DAT_COL SET DCVALUE = ?, COMMENTS = ?, UPDT_USERID = ?, " + assignments(UNIT_DC_UCF_COLUMNS)
				+ ", " + assignments(UNIT_DC_LONG_UCF_COLUMNS) + ", DAT_COL_STATUS = ?, COMPLETE_QTY = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? AND SERIAL_ID = ? "
				+ "AND LOT_ID = ? ", dataCollectionValue, comments, userName, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6,
				ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4,
				ucfNum5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfVch255a,
				ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b, dataCollectionStatus, completeQuantity, orderId, operationKey,
				stepKey, dataCollectionId, serialId, lotId);
	}

	/** The planned part's data flags compared with the ones given (used twice in a statement). */
	protected static final String FLAGS_DIFFER = "( NVL(SERIAL_FLAG, 'N') <> NVL(?, 'N') OR NVL(LOT_FLAG, 'N') <> NVL(?, 'N') "
			+ "OR NVL(SPOOL_FLAG, 'N') <> NVL(?, 'N') OR NVL(EXP_FLAG, 'N') <> NVL(?, 'N') OR NVL(OPT_DC1_FLAG, 'N') <> NVL(?, 'N') "
			+ "OR NVL(OPT_DC2_FLAG, 'N') <> NVL(?, 'N') OR NVL(OPT_DC3_FLAG, 'N') <> NVL(?, 'N') OR NVL(OPT_DC4_FLAG, 'N') <> NVL(?, 'N') ) ";

	/**
	 * True when another operation of the order plans a part at the reference designator whose
	 * data flags differ from the ones given.
	 */
	@Override
	public boolean selectOperationItemExists(String orderId, Number operationKey, String referenceDesignator, String serialFlag,
			String lotFlag, String spoolFlag, String expirationFlag, String optionalData1Flag, String optionalData2Flag,
			String optionalData3Flag, String optionalData4Flag) {
		return exists("SELECT ? FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY <> ? AND REF_DES = ? AND " + FLAGS_DIFFER,
				"X", orderId, operationKey, referenceDesignator, serialFlag, lotFlag, spoolFlag, expirationFlag, optionalData1Flag,
				optionalData2Flag, optionalData3Flag, optionalData4Flag);
	}

	/**
	 * Sets the data flags, optional flag, UID values and alteration of a planned part of the order
	 * at the reference designator.
	 */
	@Override
	public int updateOperationItems(String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalData1Flag, String optionalData2Flag, String optionalData3Flag, String optionalData4Flag, String userName,
			String alterationId, String optionalFlag, String orderId, String referenceDesignator, String uidItemFlag,
			String uidEntryName, Number operationKey, Number stepKey, String partDataCollectionId) {
		return change("UPDATE SFWID_OPER_ITEMS SET SERIAL_FLAG = ?, LOT_FLAG = ?, EXP_FLAG = ?, SPOOL_FLAG = ?, OPT_DC1_FLAG = ?, "
				+ "OPT_DC2_FLAG = ?, OPT_DC3_FLAG = ?, OPT_DC4_FLAG = ?, UPDT_USERID = ?, ALT_ID = ?, OPTIONAL_FLAG = ?, UID_ITEM_FLAG = ?, "
				+ "UID_ENTRY_NAME = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND REF_DES = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ", serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalData1Flag, optionalData2Flag, optionalData3Flag, optionalData4Flag, userName, alterationId, optionalFlag,
				uidItemFlag, uidEntryName, orderId, referenceDesignator, operationKey, stepKey, partDataCollectionId);
	}

	/** The units (LOT_ID, SERIAL_ID) that have a row at the operation or step. */
	@Override
	public List selectLotSerialId(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT LOT_ID, SERIAL_ID FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The orders (ORDER_ID), the order itself and its related orders, that hold a unit with the
	 * number given (a lot number for LOT control types, else a serial number). The step, data
	 * collection and caller are not used for the lookup.
	 */
	@Override
	public List selectCrossOrderIdFromSerial(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String orderControl, String unitNumber, String calledFrom) {
		boolean byLot = StringUtils.startsWithIgnoreCase(orderControl, "LOT");
		return rows("SELECT DISTINCT S.ORDER_ID FROM SFWID_SERIAL_DESC S LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID "
				+ "AND L.LOT_ID = S.LOT_ID WHERE ( S.ORDER_ID = ? OR S.ORDER_ID IN ( SELECT R.RELATED_ORDER_ID FROM SFWID_ORDER_RELATED R "
				+ "WHERE R.ORDER_ID = ? ) ) AND " + (byLot ? "L.LOT_NO" : "S.SERIAL_NO") + " = ? ", orderId, orderId, unitNumber);
	}

	/** True when a unit has a row at the operation. */
	@Override
	public boolean selectSerialOperInfoExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ", "X", orderId, operationKey);
	}

	/** True when the operation or step is in an alteration (it has an alteration status). */
	@Override
	public boolean selectOperationWithAlterationStatusExists(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ALT_STATUS IS NOT NULL ",
				"X", orderId, operationKey, stepKey);
	}

	/**
	 * The operations of the order (of one operation when a key is given) with their alteration
	 * (OPER_KEY, OPER_NO, ALT_ID, ALT_STATUS) and the operation the discrepancy work of the order
	 * is appended to (APPEND_TO_OPER_KEY, APPEND_TO_OPER_NO).
	 */
	@Override
	public List selectOperationAlterationDetails(String orderId, Number operationKey) {
		return rows("SELECT D.OPER_KEY, D.OPER_NO, D.ALT_ID, NVL(A.ALT_STATUS, D.ALT_STATUS) AS ALT_STATUS, "
				+ "( SELECT MIN(Q.APPEND_TO_OPER_KEY) FROM SFQA_DISC_ITEM Q WHERE Q.DISP_ORDER_ID = D.ORDER_ID ) AS APPEND_TO_OPER_KEY, "
				+ "( SELECT MIN(Q.APPEND_TO_OPER_NO) FROM SFQA_DISC_ITEM Q WHERE Q.DISP_ORDER_ID = D.ORDER_ID ) AS APPEND_TO_OPER_NO "
				+ "FROM SFWID_OPER_DESC D LEFT JOIN SFWID_ALTERATION_DESC A ON A.ALT_ID = D.ALT_ID WHERE D.ORDER_ID = ? "
				+ "AND D.STEP_KEY = -1 AND ( ? IS NULL OR D.OPER_KEY = ? ) ORDER BY D.EXE_ORDER, D.OPER_NO ",
				orderId, operationKey, operationKey);
	}

	/**
	 * The queue (status) the operation's alteration is in, as the edit mode privileges name it;
	 * null when the operation is not being altered.
	 */
	@Override
	public String selectQueueType(String orderId, Number operationKey, Number stepKey) {
		return (String) firstValue("SELECT ALT_STATUS FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** True when a unit has recorded a part (as-worked row) for the part row of the order. */
	@Override
	public boolean selectAsWorkedBomExists(String orderId, String partDataCollectionId) {
		return exists("SELECT ? FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PART_DAT_COL_ID = ? ", "X", orderId, partDataCollectionId);
	}

	/** Adds a data collection to the step with its definition, placement, flags, UCF values, slide and template. */
	@Override
	public void insertOperationDataCollection(String orderId, String operationNumber, String stepNumber, Number operationKey,
			Number stepKey, String dataCollectionId, String standardDataCollectionId, String certification, String title,
			String targetValue, String uom, String upperLimit, String lowerLimit, String lastAction, Date timeStamp, String userName,
			String alterationId, String referenceId, Number displayLineNo, String orientationFlag, String crossOrderFlag,
			String optionalFlag, Number numberOfDecimalDigits, String calculatedFlag, String variableName, String visibility,
			String blockId, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6,
			String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13,
			String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2,
			String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch255a, String ucfVch255b, String ucfVch255c,
			String ucfVch4000a, String ucfVch4000b, String slideEmbeddedReferenceId, String slideId, String auditFlag,
			String resultId, String templateFileId, Number templateUpdateCount) {
		add("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_NO, STEP_NO, OPER_KEY, STEP_KEY, DAT_COL_ID, STD_DATCOL_ID, DAT_COL_CERT, "
				+ "DAT_COL_TITLE, TARGET_VALUE, DAT_COL_UOM, UPPER_LIMIT, LOWER_LIMIT, LAST_ACTION, TIME_STAMP, UPDT_USERID, ALT_ID, "
				+ "REF_ID, DISPLAY_LINE_NO, ORIENTATION_FLAG, CROSS_ORDER_FLAG, OPTIONAL_FLAG, NUM_DECIMAL_DIGITS, CALC_DC_FLAG, "
				+ "VARIABLE_NAME, VISIBILITY, BLOCK_ID, UCF_OPER_DC_VCH1, UCF_OPER_DC_VCH2, UCF_OPER_DC_VCH3, UCF_OPER_DC_VCH4, "
				+ "UCF_OPER_DC_VCH5, UCF_OPER_DC_VCH6, UCF_OPER_DC_VCH7, UCF_OPER_DC_VCH8, UCF_OPER_DC_VCH9, UCF_OPER_DC_VCH10, "
				+ "UCF_OPER_DC_VCH11, UCF_OPER_DC_VCH12, UCF_OPER_DC_VCH13, UCF_OPER_DC_VCH14, UCF_OPER_DC_VCH15, UCF_OPER_DC_NUM1, "
				+ "UCF_OPER_DC_NUM2, UCF_OPER_DC_NUM3, UCF_OPER_DC_NUM4, UCF_OPER_DC_NUM5, UCF_OPER_DC_DATE1, UCF_OPER_DC_DATE2, "
				+ "UCF_OPER_DC_DATE3, UCF_OPER_DC_DATE4, UCF_OPER_DC_DATE5, UCF_OPER_DC_FLAG1, UCF_OPER_DC_FLAG2, UCF_OPER_DC_FLAG3, "
				+ "UCF_OPER_DC_FLAG4, UCF_OPER_DC_FLAG5, UCF_OPER_DC_VCH255_1, UCF_OPER_DC_VCH255_2, UCF_OPER_DC_VCH255_3, "
				+ "UCF_OPER_DC_VCH4000_1, UCF_OPER_DC_VCH4000_2, SLIDE_EMBEDDED_REF_ID, SLIDE_ID, AUDIT_FLAG, RESULT_ID, TEMPLATE_FILE_ID, "
				+ "TEMPLATE_UPDATE_COUNT) VALUES (" + marks(68) + ") ", orderId, operationNumber, stepNumber, operationKey, stepKey,
				dataCollectionId, standardDataCollectionId, certification, title, targetValue, uom, upperLimit, lowerLimit, lastAction,
				timeStamp, userName, alterationId, referenceId, displayLineNo, orientationFlag, crossOrderFlag, optionalFlag,
				numberOfDecimalDigits, calculatedFlag, variableName, visibility, blockId, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5,
				ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2,
				ucfNum3, ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4,
				ucfFlag5, ucfVch255a, ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b, slideEmbeddedReferenceId, slideId, auditFlag,
				resultId, templateFileId, templateUpdateCount);
	}

	/** Sets the alteration flag of the node (the last argument is not used). */
	@Override
	public int updateOrderNode(String alterFlag, String userName, String orderId, String nodeId, String unused) {
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND NODE_ID = ? ", alterFlag, userName, orderId, nodeId);
	}

	/** The number of units in queue or active at the operation. */
	@Override
	public int selectSerialOperationInqueAndActiveCount(String orderId, Number operationKey) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ", orderId, operationKey);
	}

	/** The status of the unit's tool row at the step; throws EmptyResultDataAccessException when it has none. */
	@Override
	public String selectToolDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String toolId) {
		return (String) firstOf("SELECT TOOL_DAT_COL_STATUS FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND SERIAL_ID = ? AND LOT_ID = ? AND ASGND_TOOL_ID = ? ", orderId, operationKey, stepKey, serialId,
				lotId, toolId);
	}

	@Override
	public int deleteCDCFormulaVariables(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_DC_FORMULA_VARS" + OF_OPERATION, orderId, operationKey);
	}

	@Override
	public int deleteCDCFormula(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_OPER_DC_FORMULA_DESC" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the values the order's units keep for the variables of the operation's data collections. */
	@Override
	public void deleteSerialVariables(String orderId, Number operationKey) {
		remove("DELETE FROM SFWID_VARIABLES WHERE VARIABLE_NAME IN ( SELECT C.VARIABLE_NAME FROM SFWID_OPER_DAT_COL C WHERE C.ORDER_ID = ? "
				+ "AND C.OPER_KEY = ? AND C.VARIABLE_NAME IS NOT NULL ) AND ITEM_ID = ( SELECT O.ITEM_ID FROM SFWID_ORDER_DESC O "
				+ "WHERE O.ORDER_ID = ? ) AND SERIAL_NO IN ( SELECT S.SERIAL_NO FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = ? ) ",
				orderId, operationKey, orderId, orderId);
	}

	/**
	 * The data collections of the order (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, VARIABLE_NAME,
	 * VISIBILITY) whose formulas use the variable. The unit lists are not used for the lookup.
	 */
	@Override
	public List selectDependentDataCollectionInformation(String orderId, String variableName, List serialIds,
			List allSerialIdsOfOrder) {
		return rows("SELECT DISTINCT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, C.DAT_COL_ID, C.VARIABLE_NAME, C.VISIBILITY "
				+ "FROM SFWID_OPER_DC_FORMULA_VARS V, SFWID_OPER_DAT_COL C WHERE V.ORDER_ID = ? AND V.VARIABLE_NAME = ? "
				+ "AND C.ORDER_ID = V.ORDER_ID AND C.OPER_KEY = V.OPER_KEY AND C.STEP_KEY = V.STEP_KEY AND C.DAT_COL_ID = V.DAT_COL_ID ",
				orderId, variableName);
	}

	/**
	 * The variables of the standard operation's data collections that other operations of the
	 * order already define (VARIABLE_NAME).
	 */
	@Override
	public List selectExistStdOperVarsInOrder(String orderId, String standardOperationObjectId) {
		return rows("SELECT DISTINCT C.VARIABLE_NAME FROM SFWID_OPER_DAT_COL C, SFWID_OPER_DESC D WHERE C.ORDER_ID = ? "
				+ "AND D.ORDER_ID = C.ORDER_ID AND D.OPER_KEY = C.OPER_KEY AND D.STEP_KEY = -1 AND NVL(D.STDOPER_OBJECT_ID, ' ') <> ? "
				+ "AND C.VARIABLE_NAME IN ( SELECT S.VARIABLE_NAME FROM SFWID_OPER_DAT_COL S, SFWID_OPER_DESC SD WHERE S.ORDER_ID = ? "
				+ "AND SD.ORDER_ID = S.ORDER_ID AND SD.OPER_KEY = S.OPER_KEY AND SD.STEP_KEY = -1 AND SD.STDOPER_OBJECT_ID = ? ) ",
				orderId, standardOperationObjectId, orderId, standardOperationObjectId);
	}

	/** True when a unit has completed a tool of the step with the reference. */
	@Override
	public boolean selectIsToolDone(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_TOOL S, SFWID_OPER_TOOL T WHERE T.ORDER_ID = ? AND T.OPER_KEY = ? AND T.STEP_KEY = ? "
				+ "AND T.REF_ID = ? AND S.ORDER_ID = T.ORDER_ID AND S.OPER_KEY = T.OPER_KEY AND S.STEP_KEY = T.STEP_KEY "
				+ "AND S.ASGND_TOOL_ID = T.TOOL_ID AND S.TOOL_DAT_COL_STATUS IN ('COMPLETE', 'USED') ", "X", orderId, operationKey, stepKey,
				referenceId);
	}

	/** True when the step plans the tool (number and change) with the reference. */
	@Override
	public boolean isToolExistInOrdersParticularGrid(String orderId, String toolNumber, String toolChange, Number operationKey,
			Number stepKey, String referenceId) {
		return exists("SELECT ? FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND TOOL_NO = ? AND TOOL_CHG = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND REF_ID = ? ", "X", orderId, toolNumber, toolChange, operationKey, stepKey, referenceId);
	}

	/** Removes the units' rows of the tool of the step (tool rows and their data collections). */
	@Override
	public int deleteSerialToolInformation(String orderId, Number operationKey, Number stepKey, String toolId) {
		remove("DELETE FROM SFWID_SERIAL_OPER_TOOL_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ASGND_TOOL_ID = ? ",
				orderId, operationKey, stepKey, toolId);
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ASGND_TOOL_ID = ? ",
				orderId, operationKey, stepKey, toolId);
	}

	/** Removes the tools of the step with the reference. */
	@Override
	public int deleteToolInformation(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return remove("DELETE FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				orderId, operationKey, stepKey, referenceId);
	}

	/** True when a unit has finished a part of the step with the reference (used, removed, referenced or not used). */
	@Override
	public boolean selectIsPartDone(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_ITEMS S, SFWID_OPER_ITEMS I WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? "
				+ "AND I.STEP_KEY = ? AND I.REF_ID = ? AND S.ORDER_ID = I.ORDER_ID AND S.OPER_KEY = I.OPER_KEY AND S.STEP_KEY = I.STEP_KEY "
				+ "AND S.PART_DAT_COL_ID = I.PART_DAT_COL_ID AND S.ITEM_DAT_COL_STATUS IN ('USED', 'REMOVED', 'REFERENCED', 'NOT USED', "
				+ "'COMPLETE') ", "X", orderId, operationKey, stepKey, referenceId);
	}

	/** Removes the units' rows of the part row of the step. */
	@Override
	public int deleteSerialPartInformation(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, partDataCollectionId);
	}

	/** Removes the parts of the step with the reference. */
	@Override
	public int deletePartInformation(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return remove("DELETE FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				orderId, operationKey, stepKey, referenceId);
	}

	/** Removes the illustrations of the step with the reference. */
	@Override
	public int deleteMMObjectInformation(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return remove("DELETE FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				orderId, operationKey, stepKey, referenceId);
	}

	/** The operations of the order that no link leads into (OPER_KEY): where the flow starts. */
	@Override
	public List selectStartingOperations(String orderId) {
		return rows("SELECT N.OPER_KEY, N.NODE_ID FROM SFWID_ORDER_NODE N WHERE N.ORDER_ID = ? AND N.OPER_KEY IS NOT NULL "
				+ "AND N.STEP_KEY = -1 AND NOT EXISTS ( SELECT ? FROM SFWID_ORDER_LINK L WHERE L.ORDER_ID = N.ORDER_ID "
				+ "AND L.SUCC_NODE_ID = N.NODE_ID ) ORDER BY N.NODE_NO ", orderId, "X");
	}

	/** The units in queue or active at the order's operations (OPER_KEY, SERIAL_ID, LOT_ID). */
	@Override
	public List selectInQueueOperations(String orderId) {
		return rows("SELECT OPER_KEY, SERIAL_ID, LOT_ID, SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND STEP_KEY = -1 "
				+ "AND SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ORDER BY OPER_KEY ", orderId);
	}

	/** True when no link leads into the operation's node (the flow starts there). */
	@Override
	public boolean selectIsOperationStarting(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE N WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = -1 "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_ORDER_LINK L WHERE L.ORDER_ID = N.ORDER_ID AND L.SUCC_NODE_ID = N.NODE_ID ) ",
				"X", orderId, operationKey, "X");
	}

	/** The group job that holds the unit at the operation and is not closed; null when there is none. */
	@Override
	public String selectUnitGroupJobNo(String orderId, Number operationKey, String serialId, String lotId) {
		return (String) firstValue("SELECT G.GROUP_JOB_NO FROM SFWID_GROUP_JOB_SERIAL G JOIN SFWID_GROUP_JOB J "
				+ "ON J.GROUP_JOB_NO = G.GROUP_JOB_NO WHERE G.ORDER_ID = ? AND G.OPER_KEY = ? AND G.SERIAL_ID = ? AND G.LOT_ID = ? "
				+ "AND NVL(J.GROUP_JOB_STATUS, ' ') NOT IN ('CLOSE', 'CLOSED', 'COMPLETE', 'CANCEL') ", orderId, operationKey, serialId, lotId);
	}

	/** The keys (OPER_KEY, STEP_KEY) of the operation and step numbers; null when there is no such step. */
	@Override
	public Map selectOperStepKey(String orderId, String operationNumber, String stepNumber) {
		List keys = rows("SELECT OPER_KEY, STEP_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? "
				+ "AND ( STEP_NO = ? OR STEP_NO IS NULL AND ? IS NULL AND STEP_KEY = -1 ) ", orderId, operationNumber, stepNumber,
				stepNumber);
		return keys.isEmpty() ? null : (Map) keys.get(0);
	}

	/**
	 * Y when the unit may work the control now: it is active at the operation and not on hold
	 * there, otherwise N. The control, reference designator, kind and work centre are not used.
	 */
	@Override
	public String selectDataCollectioinIsOkToWork(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String controlId, String referenceDesignator, String controlKind, String unused9, String unused10) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 AND SERIAL_ID = ? "
				+ "AND LOT_ID = ? AND SERIAL_OPER_STATUS = 'ACTIVE' AND NVL(SERIAL_OPER_HOLD_STATUS, 'NONE') IN ('NONE', 'N') ",
				"X", orderId, operationKey, serialId, lotId) ? "Y" : "N";
	}

	/** Work done by a unit at the steps of D: an accepted buyoff, a collected value, a used part or a used tool. */
	protected static final String STEP_WORK = "( EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_BUYOFF B WHERE B.ORDER_ID = D.ORDER_ID "
			+ "AND B.OPER_KEY = D.OPER_KEY AND B.STEP_KEY = D.STEP_KEY AND B.BUYOFF_STATUS IN ('ACCEPT', 'PARTIAL') ) "
			+ "OR EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_DAT_COL C WHERE C.ORDER_ID = D.ORDER_ID AND C.OPER_KEY = D.OPER_KEY "
			+ "AND C.STEP_KEY = D.STEP_KEY AND ( C.DCVALUE IS NOT NULL OR C.DAT_COL_STATUS IN ('COMPLETE', 'PARTIAL') ) ) "
			+ "OR EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_ITEMS I WHERE I.ORDER_ID = D.ORDER_ID AND I.OPER_KEY = D.OPER_KEY "
			+ "AND I.STEP_KEY = D.STEP_KEY AND I.ITEM_DAT_COL_STATUS IN ('USED', 'REMOVED', 'REFERENCED', 'PARTIAL') ) "
			+ "OR EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_TOOL T WHERE T.ORDER_ID = D.ORDER_ID AND T.OPER_KEY = D.OPER_KEY "
			+ "AND T.STEP_KEY = D.STEP_KEY AND T.TOOL_DAT_COL_STATUS IN ('COMPLETE', 'USED', 'PARTIAL') ) ) ";

	/** True when a unit has done work at a step of the operation. */
	@Override
	public boolean isWorkStatedForAnyStep(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY <> -1 AND " + STEP_WORK,
				"X", orderId, operationKey);
	}

	/**
	 * True when a unit has done work at a step of the operation that comes before the execution
	 * order given (or at it, when the flag says so).
	 */
	@Override
	public boolean isWorkStartedForAnyPreviousStep(String orderId, Number operationKey, Number executionOrder,
			boolean includeCurrentStep) {
		return exists("SELECT ? FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY <> -1 "
				+ "AND ( NVL(D.EXE_ORDER, 0) < NVL(?, 0) OR ? = 1 AND NVL(D.EXE_ORDER, 0) = NVL(?, 0) ) AND " + STEP_WORK,
				"X", orderId, operationKey, executionOrder, includeCurrentStep ? 1 : 0, executionOrder);
	}

	// ------------------------------------------------------------------ embedded controls, values, current units

	/** Refreshes the step ranks of the operation's embedded controls from the execution order of their steps. */
	@Override
	public void updateControlSequence(String orderId, Number operationKey) {
		change("UPDATE SFWID_ORDER_EMBEDDED_CONTROLS SET STEP_RANKER = ( SELECT D.EXE_ORDER FROM SFWID_OPER_DESC D "
				+ "WHERE D.ORDER_ID = SFWID_ORDER_EMBEDDED_CONTROLS.ORDER_ID AND D.OPER_KEY = SFWID_ORDER_EMBEDDED_CONTROLS.OPER_KEY "
				+ "AND D.STEP_KEY = SFWID_ORDER_EMBEDDED_CONTROLS.STEP_KEY )" + OF_OPERATION, orderId, operationKey);
	}

	/** The selectable values of the standard data collection (DC_VALUE, VALID_RESULT_FLAG), in display order. */
	@Override
	public List selectDctypeSelectableValue(String standardDataCollectionId) {
		return rows("SELECT DC_VALUE, VALID_RESULT_FLAG, DC_DESC, DISPLAY_LINE_NO FROM SFFND_DCTYPE_SELECT_DEF WHERE STD_DATCOL_ID = ? "
				+ "AND NVL(OBSOLETE_RECORD_FLAG, 'N') = 'N' ORDER BY DISPLAY_LINE_NO ", standardDataCollectionId);
	}

	/** The valid result flag of a selectable value; throws EmptyResultDataAccessException when the value is not defined. */
	@Override
	public String selectValidResultFlag(String standardDataCollectionId, String value) {
		return (String) firstOf("SELECT VALID_RESULT_FLAG FROM SFFND_DCTYPE_SELECT_DEF WHERE STD_DATCOL_ID = ? AND DC_VALUE = ? ",
				standardDataCollectionId, value);
	}

	/**
	 * The unit's value of the data collection with the limits of the data collection (DCVALUE,
	 * DCVALUE_DATE: the value for date formats, TARGET_VALUE, LOWER_LIMIT, UPPER_LIMIT); an empty
	 * map when the unit has no value.
	 */
	@Override
	public Map selectOrderOperSerialDC(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String dataCollectionId, String format) {
		return firstRowOrEmpty("SELECT S.DCVALUE, CASE WHEN UPPER(?) LIKE '%DATE%' THEN S.DCVALUE END AS DCVALUE_DATE, C.TARGET_VALUE, "
				+ "C.LOWER_LIMIT, C.UPPER_LIMIT, S.DAT_COL_STATUS FROM SFWID_SERIAL_OPER_DAT_COL S JOIN SFWID_OPER_DAT_COL C "
				+ "ON C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY AND C.STEP_KEY = S.STEP_KEY AND C.DAT_COL_ID = S.DAT_COL_ID "
				+ "WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND S.DAT_COL_ID = ? ",
				format, orderId, operationKey, stepKey, serialId, lotId, dataCollectionId);
	}

	/**
	 * Sets the flag that the embedded controls of the operations given (keys "1,2,3") are to be
	 * loaded (Y) or held back while the operations change (N).
	 */
	@Override
	public void updateOperDescLoadEmbedControlFlag(String loadFlag, String orderId, String operationKeys) {
		List<String> keys = listValues(operationKeys);
		change("UPDATE SFWID_OPER_DESC SET LOAD_EMBED_CONTROL_FLAG = ? WHERE ORDER_ID = ? AND STEP_KEY = -1 AND OPER_KEY IN ("
				+ inMarks(keys) + ") ", join(new Object[] { loadFlag, orderId }, keys.toArray()));
	}

	/**
	 * Rebuilds the ordered list of embedded controls of the operation (SFWID_ORDER_EMBEDDED_CONTROLS)
	 * from the controls authored in its text (SFWID_OPER_EMBEDDED_CONTROLS), numbered per step in
	 * the order of text type and reference, ranked by the steps' execution order.
	 */
	@Override
	public void rebuildSfwidOrderEmbedControlTable(String orderId, Number operationKey) {
		remove("DELETE FROM SFWID_ORDER_EMBEDDED_CONTROLS" + OF_OPERATION, orderId, operationKey);
		add("INSERT INTO SFWID_ORDER_EMBEDDED_CONTROLS (ORDER_ID, OPER_KEY, STEP_KEY, CONTROL_SEQ_NO, REF_ID, TAG_TYPE, TEXT_TYPE, OPER_NO, "
				+ "STEP_NO, STEP_RANKER) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, ROW_NUMBER() OVER (PARTITION BY C.STEP_KEY "
				+ "ORDER BY C.TEXT_TYPE, C.REF_ID), C.REF_ID, C.TAG_TYPE, C.TEXT_TYPE, D.OPER_NO, D.STEP_NO, D.EXE_ORDER "
				+ "FROM SFWID_OPER_EMBEDDED_CONTROLS C JOIN SFWID_OPER_DESC D ON D.ORDER_ID = C.ORDER_ID AND D.OPER_KEY = C.OPER_KEY "
				+ "AND D.STEP_KEY = C.STEP_KEY WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? ", orderId, operationKey);
	}

	/** The unit's completed value of the data collection (DCVALUE), when it has one. */
	@Override
	public List dependantCompletedDataCollectionValueList(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialId, String lotId) {
		return rows("SELECT DCVALUE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? "
				+ "AND SERIAL_ID = ? AND LOT_ID = ? AND DAT_COL_STATUS = 'COMPLETE' ", orderId, operationKey, stepKey, dataCollectionId,
				serialId, lotId);
	}

	/**
	 * The number of units of the group job (SERIAL_CNT) and of those that skipped the data
	 * collection of the step (SKIP_CNT).
	 */
	@Override
	public Map<String, Number> selectGroupJobSerialAndSkipCount(String groupJobNo, Number stepKey, String dataCollectionId) {
		return row("SELECT COUNT(*) AS SERIAL_CNT, SUM(CASE WHEN EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_DAT_COL S "
				+ "WHERE S.ORDER_ID = G.ORDER_ID AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID "
				+ "AND S.SERIAL_ID = G.SERIAL_ID AND S.DAT_COL_ID = ? AND S.DAT_COL_STATUS = 'SKIP' ) THEN 1 ELSE 0 END) AS SKIP_CNT "
				+ "FROM SFWID_GROUP_JOB_SERIAL G WHERE G.GROUP_JOB_NO = ? ", stepKey, dataCollectionId, groupJobNo);
	}

	/** The block of the disposition (QA) instructions. */
	protected static final String QA_BLOCK = "DiscItemDispInstrQAText";

	/** True when the operation or step has text or buyoffs in the disposition (QA) block. */
	@Override
	public boolean isExistsQaBlock(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT 'X' FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BLOCK_ID = ? "
				+ "UNION SELECT 'X' FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BLOCK_ID = ? ",
				orderId, operationKey, stepKey, QA_BLOCK, orderId, operationKey, stepKey, QA_BLOCK);
	}

	/** The unit of measure of the planned part; null when it does not exist. */
	@Override
	public String selectUomOfAuthoredPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return (String) firstValue("SELECT UOM FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID = ? ", orderId, operationKey, stepKey, partDataCollectionId);
	}

	/** The next display line for a buyoff of the step with the reference. */
	@Override
	public Number selectBuyoffMaxDisplayLineNumber(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return number("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) + 1 FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND REF_ID = ? ", orderId, operationKey, stepKey, referenceId);
	}

	/**
	 * The data collections of the operation (DAT_COL_ID) whose standard type has the format given
	 * (File, Template File). The group job is not used for the lookup.
	 */
	@Override
	public Set<String> selectIsDataCollectionFile(String orderId, Number operationKey, String format, String groupJobNo) {
		Set<String> ids = new java.util.HashSet<String>();
		for (Object dataCollection : rows("SELECT C.DAT_COL_ID FROM SFWID_OPER_DAT_COL C, SFFND_STD_DATCOL_TYPE_DEF T WHERE C.ORDER_ID = ? "
				+ "AND C.OPER_KEY = ? AND T.STD_DATCOL_ID = C.STD_DATCOL_ID AND T.FORMAT = ? ", orderId, operationKey, format)) {
			ids.add((String) ((Map) dataCollection).get("DAT_COL_ID"));
		}
		return ids;
	}

	/** The slides of the step's controls (MM_OBJECT_ID: the slide, SLIDE_EMBEDDED_REF_ID). */
	@Override
	public List selectOrderSlidesWithControl(String orderId, Number operationKey, Number stepKey) {
		StringBuffer sql = new StringBuffer();
		List<Object> values = new ArrayList<Object>();
		for (String table : CONTROL_TABLES) {
			sql.append(sql.length() == 0 ? "" : "UNION ").append("SELECT SLIDE_ID AS MM_OBJECT_ID, SLIDE_EMBEDDED_REF_ID FROM ")
					.append(table).append(" WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SLIDE_ID IS NOT NULL ");
			values.addAll(Arrays.asList(orderId, operationKey, stepKey));
		}
		return rows(sql, values.toArray());
	}

	/**
	 * True when another part in the grid of the reference at the step has an orientation other
	 * than the one given.
	 */
	@Override
	public boolean selectIsOrientationDifferent(String orderId, Number operationKey, Number stepKey, String referenceId,
			String orientationFlag, String partDataCollectionId, String referenceDesignator, String gridName) {
		return exists("SELECT ? FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? "
				+ "AND PART_DAT_COL_ID <> ? AND NVL(ORIENTATION_FLAG, ' ') <> NVL(?, ' ') ", "X", orderId, operationKey, stepKey,
				referenceId, partDataCollectionId, orientationFlag);
	}

	/**
	 * The data collections of the operation (DAT_COL_ID) where one of the units given (serial
	 * numbers "A,B") collected a number outside the limits.
	 */
	@Override
	public Set<String> selectDataCollectionIdsWithOutsideLimitValue(String orderId, Number operationKey, String unitNumbers) {
		List<String> units = listValues(unitNumbers);
		Set<String> ids = new java.util.HashSet<String>();
		for (Object value : rows("SELECT S.DAT_COL_ID, S.DCVALUE, C.UPPER_LIMIT, C.LOWER_LIMIT FROM SFWID_SERIAL_OPER_DAT_COL S "
				+ "JOIN SFWID_OPER_DAT_COL C ON C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY AND C.STEP_KEY = S.STEP_KEY "
				+ "AND C.DAT_COL_ID = S.DAT_COL_ID JOIN SFWID_SERIAL_DESC U ON U.ORDER_ID = S.ORDER_ID AND U.LOT_ID = S.LOT_ID "
				+ "AND U.SERIAL_ID = S.SERIAL_ID WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.DCVALUE IS NOT NULL "
				+ "AND U.SERIAL_NO IN (" + inMarks(units) + ") ", join(new Object[] { orderId, operationKey }, units.toArray()))) {
			Map row = (Map) value;
			Double collected = toDouble(row.get("DCVALUE"));
			Double upper = toDouble(row.get("UPPER_LIMIT"));
			Double lower = toDouble(row.get("LOWER_LIMIT"));
			if (collected != null && (upper != null && collected > upper || lower != null && collected < lower)) {
				ids.add((String) row.get("DAT_COL_ID"));
			}
		}
		return ids;
	}

	/** A value as a number; null when it is empty or not a number. */
	protected Double toDouble(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return value == null ? null : Double.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** True when the step has an illustration with the reference (the object kind is not used). */
	@Override
	public boolean selectObjectExists(String orderId, Number operationKey, Number stepKey, String referenceId, String objectKind) {
		return exists("SELECT ? FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				"X", orderId, operationKey, stepKey, referenceId);
	}

	@Override
	public boolean selectOperationDataCollectionExist(String orderId, Number operationKey) {
		return selectOperationDataCollectionExists(orderId, operationKey);
	}

	@Override
	public boolean selectOperationBuyoffExist(String orderId, Number operationKey) {
		return selectOperationBuyoffExists(orderId, operationKey);
	}

	@Override
	public boolean selectOperationItemExist(String orderId, Number operationKey) {
		return selectOperationItemsExists(orderId, operationKey);
	}

	@Override
	public boolean selectOperationToolExist(String orderId, Number operationKey) {
		return selectOperationToolExists(orderId, operationKey);
	}

	/** The planned parts of the operation (PLND_ITEM_ID, REF_DES, STEP_KEY, PART_DAT_COL_ID ...). */
	@Override
	public List selectComponentPartInfo(String orderId, Number operationKey) {
		return rows("SELECT PLND_ITEM_ID, REF_DES, STEP_KEY, PART_DAT_COL_ID, PART_NO, PART_CHG, PART_ACTION, PLND_ITEM_QTY "
				+ "FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? ORDER BY STEP_KEY, DISPLAY_LINE_NO ", orderId, operationKey);
	}

	/** The nodes of the type given that follow the node (NODE_ID, NODE_TYPE, OPER_KEY). */
	@Override
	public List selectSuccessorNodes(String orderId, String nodeId, String nodeType) {
		return rows("SELECT S.NODE_ID, S.NODE_TYPE, S.OPER_KEY, S.NODE_NO FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE S "
				+ "ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? "
				+ "AND S.NODE_TYPE = ? ", orderId, nodeId, nodeType);
	}

	/**
	 * The operation or step (OPER_STATUS, OPER_NO, EXE_ORDER, INCLUDED, OPER_TYPE) with the
	 * order's status, display sequence and overlap flag; an empty map when it does not exist.
	 */
	@Override
	public Map selectOperationInformation(String orderId, Number operationKey, Number stepKey) {
		return firstRowOrEmpty("SELECT D.OPER_KEY, D.STEP_KEY, D.OPER_STATUS, D.OPER_NO, D.STEP_NO, D.EXE_ORDER, D.INCLUDED, D.OPER_TYPE, "
				+ "D.TITLE, O.ORDER_STATUS, O.DISPLAY_SEQUENCE, O.OPERATION_OVERLAP_FLAG FROM SFWID_OPER_DESC D JOIN SFWID_ORDER_DESC O "
				+ "ON O.ORDER_ID = D.ORDER_ID WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/** Removes the precedences that target the operation (all its steps with the step key -1). */
	@Override
	public int deleteOperationPrecedence(String orderId, Number operationKey, Number stepKey) {
		return remove("DELETE FROM SFWID_OPER_PRECEDENCE WHERE TARGET_ORDER_ID = ? AND TARGET_OPER_KEY = ? AND ( ? = -1 "
				+ "OR TARGET_STEP_KEY = ? ) ", orderId, operationKey, stepKey, stepKey);
	}

	/** Records the user's current units ("A;B") at the step, with the sub-selection flag. */
	@Override
	public void insertCurrentUnits(String orderId, Number operationKey, Number stepKey, String currentUnits, String userName,
			boolean subSelected) {
		add("INSERT INTO SFWID_USER_CURRENT_UNITS (ORDER_ID, OPER_KEY, STEP_KEY, USERID, CURRENT_UNITS, SUB_SELECTED_FLAG, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED') ", orderId, operationKey, stepKey,
				userName, currentUnits, subSelected ? "Y" : "N", userName);
	}

	/** Sets the user's current units at the step. */
	@Override
	public int updateCurrentUnits(String orderId, Number operationKey, Number stepKey, String currentUnits, String userName,
			boolean subSelected) {
		return change("UPDATE SFWID_USER_CURRENT_UNITS SET CURRENT_UNITS = ?, SUB_SELECTED_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND USERID = ? ", currentUnits,
				subSelected ? "Y" : "N", userName, orderId, operationKey, stepKey, userName);
	}

	/** The users' current units of the operation (CURRENT_UNITS, OPER_KEY, STEP_KEY, USERID). The flag is not used. */
	@Override
	public List selectAllUserCurrentUnitsForOrder(String orderId, Number operationKey, boolean groupJob) {
		return rows("SELECT CURRENT_UNITS, OPER_KEY, STEP_KEY, USERID FROM SFWID_USER_CURRENT_UNITS WHERE ORDER_ID = ? "
				+ "AND ( ? IS NULL OR OPER_KEY = ? ) ", orderId, operationKey, operationKey);
	}

	/** Removes the user's current units at the step. */
	@Override
	public int deleteCurrentUnits(String orderId, Number operationKey, Number stepKey, String userName) {
		return remove("DELETE FROM SFWID_USER_CURRENT_UNITS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND USERID = ? ",
				orderId, operationKey, stepKey, userName);
	}

	/** Removes every user's current units of the operation, or of the whole order when no key is given. The flag is not used. */
	@Override
	public int deleteCurrentUnitsForOperation(String orderId, Number operationKey, boolean groupJob) {
		return remove("DELETE FROM SFWID_USER_CURRENT_UNITS WHERE ORDER_ID = ? AND ( ? IS NULL OR OPER_KEY = ? ) ",
				orderId, operationKey, operationKey);
	}

	/** The orders (ORDER_ID) a cross-order control reaches: the order, and its related orders when the flag is Y. */
	@Override
	public List selectCrossOrders(String orderId, Number operationKey, String crossOrderFlag) {
		return rows("SELECT ? AS ORDER_ID" + getDualTable() + "UNION SELECT R.RELATED_ORDER_ID FROM SFWID_ORDER_RELATED R WHERE R.ORDER_ID = ? "
				+ "AND ? = 'Y' ", orderId, orderId, crossOrderFlag);
	}

	/** The order number with its lot numbers ("L1;L2" in LOT_NO); throws EmptyResultDataAccessException when the order does not exist. */
	@Override
	public Map selectLotAndOrderNumbers(String orderId) {
		return row("SELECT O.ORDER_NO, ( SELECT LISTAGG(L.LOT_NO, ';') WITHIN GROUP (ORDER BY L.LOT_NO) FROM SFWID_LOT_DESC L "
				+ "WHERE L.ORDER_ID = O.ORDER_ID ) AS LOT_NO FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID = ? ", orderId);
	}

	/** The control tables (and their alteration logs) the text checks look at. */
	protected static final List<String> STEP_CONTROL_TABLES = Arrays.asList("SFWID_OPER_BUYOFF", "SFWID_OPER_BUYOFF_ALT",
			"SFWID_OPER_DAT_COL", "SFWID_OPER_DAT_COL_ALT", "SFWID_OPER_TOOL", "SFWID_OPER_TOOL_ALT", "SFWID_OPER_ITEMS",
			"SFWID_OPER_ITEMS_ALT");

	/** The control table named by a caller, when it is one of the step control tables. */
	protected String controlTable(String tableName) {
		if (!STEP_CONTROL_TABLES.contains(tableName)) {
			throw new IllegalArgumentException("Not a step control table: " + tableName);
		}
		return tableName;
	}

	/**
	 * True when the step has controls in the table named (buyoffs, data collections, tools or
	 * parts) that are authored in the text type given (any text when none is given).
	 */
	@Override
	public boolean selectHasStepDC(String orderId, Number operationKey, Number stepKey, String tableName, String textType) {
		return exists("SELECT ? FROM " + controlTable(tableName) + " C WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? AND C.STEP_KEY = ? "
				+ "AND ( ? IS NULL OR C.REF_ID IN ( SELECT H.REF_ID FROM SFFND_HTREF_WID_OPER_TEXT H WHERE H.ORDER_ID = C.ORDER_ID "
				+ "AND H.OPER_KEY = C.OPER_KEY AND H.STEP_KEY = C.STEP_KEY AND H.TEXT_TYPE = ? ) ) ", "X", orderId, operationKey, stepKey,
				textType, textType);
	}

	/** Same as selectHasStepDC on the alteration log of the table, for the completed alteration given. */
	@Override
	public boolean selectHasStepDCAltLog(String orderId, Number operationKey, Number stepKey, String tableName, String textType,
			String completeAlterationId) {
		return exists("SELECT ? FROM " + controlTable(tableName) + " C WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? AND C.STEP_KEY = ? "
				+ "AND C.COMPLETE_ALT_ID = ? AND ( ? IS NULL OR C.REF_ID IN ( SELECT H.REF_ID FROM SFFND_HTREF_WID_OPER_TEXT H "
				+ "WHERE H.ORDER_ID = C.ORDER_ID AND H.OPER_KEY = C.OPER_KEY AND H.STEP_KEY = C.STEP_KEY AND H.TEXT_TYPE = ? ) ) ",
				"X", orderId, operationKey, stepKey, completeAlterationId, textType, textType);
	}

	/**
	 * Y when the parts of the step with the reference can all be acknowledged at once (they need
	 * no data), unless removed parts (first flag Y) or referenced parts (second flag Y) must be
	 * acknowledged one by one; otherwise N.
	 */
	@Override
	public String selectAcknowledgeFlag(String orderId, Number operationKey, Number stepKey, String referenceId,
			String forceRemovePartAcknowledge, String forceReferencePartAcknowledge) {
		return exists("SELECT ? FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND ( ? IS NULL OR I.REF_ID = ? ) "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_ITEMS J WHERE J.ORDER_ID = I.ORDER_ID AND J.OPER_KEY = I.OPER_KEY "
				+ "AND J.STEP_KEY = I.STEP_KEY AND ( ? IS NULL OR J.REF_ID = ? ) AND CASE WHEN NOT " + FLAGS_DIFFER
				+ "AND NOT ( PART_ACTION = 'REMOVE' AND ? = 'Y' ) AND NOT ( PART_ACTION = 'REFERENCE' AND ? = 'Y' ) THEN 1 ELSE 0 END = 0 ) ",
				"X", orderId, operationKey, stepKey, referenceId, referenceId, "X", referenceId, referenceId, "N", "N", "N", "N", "N", "N",
				"N", "N", forceRemovePartAcknowledge, forceReferencePartAcknowledge) ? "Y" : "N";
	}

	/** True when the step was added for a discrepancy (its text names one). */
	@Override
	public boolean selectDiscrepancyItemExists(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT ? FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DISC_ID IS NOT NULL ",
				"X", orderId, operationKey, stepKey);
	}

	/** Sets the data flags and UID values of the step's planned parts at the reference designator. */
	@Override
	public int updateFlags(String referenceDesignator, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalData1Flag, String optionalData2Flag, String optionalData3Flag, String optionalData4Flag, String uidItemFlag,
			String uidEntryName, String orderId, Number operationKey, Number stepKey) {
		return change("UPDATE SFWID_OPER_ITEMS SET SERIAL_FLAG = ?, LOT_FLAG = ?, EXP_FLAG = ?, SPOOL_FLAG = ?, OPT_DC1_FLAG = ?, "
				+ "OPT_DC2_FLAG = ?, OPT_DC3_FLAG = ?, OPT_DC4_FLAG = ?, UID_ITEM_FLAG = ?, UID_ENTRY_NAME = ?, TIME_STAMP = " + now()
				+ " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_DES = ? ", serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalData1Flag, optionalData2Flag, optionalData3Flag, optionalData4Flag, uidItemFlag, uidEntryName, orderId,
				operationKey, stepKey, referenceDesignator);
	}

	/**
	 * The part grids of the order (OPER_KEY, STEP_KEY, REF_ID), of one operation when a key is
	 * given, filtered by the caller's condition on those columns. The caller name is not used.
	 */
	@Override
	public List selectOrderOperStepItems(String orderId, Number operationKey, String calledFrom, String condition) {
		return rows("SELECT * FROM ( SELECT DISTINCT I.ORDER_ID, I.OPER_KEY, I.STEP_KEY, I.REF_ID, D.OPER_NO, D.STEP_NO, D.EXE_ORDER "
				+ "FROM SFWID_OPER_ITEMS I JOIN SFWID_OPER_DESC D ON D.ORDER_ID = I.ORDER_ID AND D.OPER_KEY = I.OPER_KEY "
				+ "AND D.STEP_KEY = I.STEP_KEY WHERE I.ORDER_ID = ? AND ( ? IS NULL OR I.OPER_KEY = ? ) ) X WHERE 1 = 1"
				+ callerCondition(condition) + "ORDER BY OPER_NO, EXE_ORDER ", orderId, operationKey, operationKey);
	}

	/** The unit's pending part rows of the parts of the step with the reference. */
	@Override
	public List selectOpenPartDataCollection(String orderId, Number operationKey, Number stepKey, String referenceId, String lotId,
			String serialId) {
		return rows("SELECT S.PART_DAT_COL_ID, S.ITEM_DAT_COL_STATUS FROM SFWID_SERIAL_OPER_ITEMS S, SFWID_OPER_ITEMS I "
				+ "WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.REF_ID = ? AND S.ORDER_ID = I.ORDER_ID "
				+ "AND S.OPER_KEY = I.OPER_KEY AND S.STEP_KEY = I.STEP_KEY AND S.PART_DAT_COL_ID = I.PART_DAT_COL_ID AND S.LOT_ID = ? "
				+ "AND S.SERIAL_ID = ? AND S.ITEM_DAT_COL_STATUS IN ('PENDING', 'PARTIAL') ", orderId, operationKey, stepKey, referenceId,
				lotId, serialId);
	}

	/** The unit's open buyoffs (BUYOFF_ID) of the step with the reference. */
	@Override
	public List selectOpenBuyoff(String orderId, Number operationKey, Number stepKey, String referenceId, String lotId,
			String serialId) {
		return rows("SELECT S.BUYOFF_ID, S.BUYOFF_STATUS FROM SFWID_SERIAL_OPER_BUYOFF S, SFWID_OPER_BUYOFF B WHERE B.ORDER_ID = ? "
				+ "AND B.OPER_KEY = ? AND B.STEP_KEY = ? AND B.REF_ID = ? AND S.ORDER_ID = B.ORDER_ID AND S.OPER_KEY = B.OPER_KEY "
				+ "AND S.STEP_KEY = B.STEP_KEY AND S.BUYOFF_ID = B.BUYOFF_ID AND S.LOT_ID = ? AND S.SERIAL_ID = ? "
				+ "AND S.BUYOFF_STATUS = 'OPEN' ORDER BY B.DISPLAY_LINE_NO ", orderId, operationKey, stepKey, referenceId, lotId, serialId);
	}

	/** True when the unit's part row is finished (used, removed, referenced, not used or skipped). */
	@Override
	public boolean isSerialOperItemCompleted(SerialOperItemsId id) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND PART_DAT_COL_ID = ? AND ITEM_DAT_COL_STATUS IN ('USED', 'REMOVED', 'REFERENCED', 'NOT USED', "
				+ "'SKIP', 'COMPLETE') ", "X", id.getOrderId(), id.getOperKey(), id.getStepKey(), id.getLotId(), id.getSerialId(),
				id.getPartDatColId());
	}

	/** The unit's data collection row as a domain object (value, comments, counts, status); null when it has none. */
	@Override
	public SerialOperDatCol getSerialOperDatCol(SerialOperDatColId id) {
		Map row = firstRowOrEmpty("SELECT DCVALUE, COMMENTS, OPER_ITERATION, OPER_EXE_COUNT, COMPLETE_QTY, DAT_COL_STATUS, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? AND DAT_COL_ID = ? ", id.getOrderId(), id.getOperKey(), id.getStepKey(), id.getLotId(),
				id.getSerialId(), id.getDatColId());
		if (row.isEmpty()) {
			return null;
		}
		SerialOperDatCol dataCollection = new SerialOperDatCol();
		dataCollection.setId(id);
		dataCollection.setDcvalue((String) row.get("DCVALUE"));
		dataCollection.setComments((String) row.get("COMMENTS"));
		dataCollection.setOperIteration(decimal(row.get("OPER_ITERATION")));
		dataCollection.setOperExeCount(decimal(row.get("OPER_EXE_COUNT")));
		dataCollection.setCompleteQty(decimal(row.get("COMPLETE_QTY")));
		dataCollection.setDatColStatus((String) row.get("DAT_COL_STATUS"));
		dataCollection.setUpdtUserid((String) row.get("UPDT_USERID"));
		dataCollection.setTimeStamp((Date) row.get("TIME_STAMP"));
		dataCollection.setLastAction((String) row.get("LAST_ACTION"));
		return dataCollection;
	}

	/** A number as a BigDecimal (null stays null). */
	protected java.math.BigDecimal decimal(Object value) {
		if (value == null || value instanceof java.math.BigDecimal) {
			return (java.math.BigDecimal) value;
		}
		return new java.math.BigDecimal(value.toString());
	}

	/** The planned parts of the operation for the planned item. */
	@Override
	public List selectOperItems(String orderId, Number operationKey, String plannedItemId) {
		return rows("SELECT STEP_KEY, PART_DAT_COL_ID, PLND_ITEM_ID, PART_NO, PART_CHG, REF_DES, PLND_ITEM_QTY, UOM, PART_LINE_NO "
				+ "FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND PLND_ITEM_ID = ? ", orderId, operationKey, plannedItemId);
	}

	/** Sets the execution order of the operation, with the alteration that changed it. */
	@Override
	public int updateSequenceNumber(Number operationKey, String orderId, Number executionOrder, String alterationId) {
		return change("UPDATE SFWID_OPER_DESC SET EXE_ORDER = ?, ALT_ID = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = -1 ", executionOrder, alterationId, orderId, operationKey);
	}

	/**
	 * The operations of the order with the included flag given (OPER_NO, OPER_KEY), with their
	 * node (NODE_ID) when the flag says so.
	 */
	@Override
	public List selectOperations(String orderId, String includedFlag, boolean withNode) {
		if (withNode) {
			return rows("SELECT D.OPER_NO, D.OPER_KEY, N.NODE_ID FROM SFWID_OPER_DESC D LEFT JOIN SFWID_ORDER_NODE N ON N.ORDER_ID = D.ORDER_ID "
					+ "AND N.OPER_KEY = D.OPER_KEY AND N.STEP_KEY = D.STEP_KEY WHERE D.ORDER_ID = ? AND D.STEP_KEY = -1 AND D.INCLUDED = ? "
					+ "ORDER BY D.EXE_ORDER, D.OPER_NO ", orderId, includedFlag);
		}
		return rows("SELECT OPER_NO, OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = -1 AND INCLUDED = ? "
				+ "ORDER BY EXE_ORDER, OPER_NO ", orderId, includedFlag);
	}

	/**
	 * Every column of the operation (the header of its report), with its title as OPER_TITLE and the names of its
	 * assigned place (ASGND_WORK_LOC, ASGND_WORK_DEPT, ASGND_WORK_CENTER; null where it has none).
	 */
	@Override
	public List selectOrderOperationHeader(String orderId, Number operationKey) {
		return rows("SELECT D.*, D.TITLE AS OPER_TITLE, L.WORK_LOC AS ASGND_WORK_LOC, W.WORK_DEPT AS ASGND_WORK_DEPT, "
				+ "C.WORK_CENTER AS ASGND_WORK_CENTER FROM SFWID_OPER_DESC D LEFT JOIN SFFND_WORK_LOC_DEF L ON L.LOCATION_ID = "
				+ "D.ASGND_LOCATION_ID LEFT JOIN SFFND_WORK_DEPT_DEF W ON W.LOCATION_ID = D.ASGND_LOCATION_ID AND W.DEPARTMENT_ID = "
				+ "D.ASGND_DEPARTMENT_ID LEFT JOIN SFFND_WORK_CENTER_DEF C ON C.LOCATION_ID = D.ASGND_LOCATION_ID AND C.DEPARTMENT_ID = "
				+ "D.ASGND_DEPARTMENT_ID AND C.CENTER_ID = D.ASGND_CENTER_ID WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = -1 ",
				orderId, operationKey);
	}

	// ------------------------------------------------------------------ flags, sequences, quantities and nodes

	/**
	 * The orientation and cross-order flags of the operation or step with the order's plan
	 * version (PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS); an empty map when it does not exist.
	 */
	@Override
	public Map selectOperationFlags(String orderId, Number operationKey, Number stepKey) {
		return firstRowOrEmpty("SELECT D.ORIENTATION_FLAG, D.CROSS_ORDER_FLAG, O.PLAN_ID, O.PLAN_VERSION, O.PLAN_REVISION, O.PLAN_ALTERATIONS "
				+ "FROM SFWID_OPER_DESC D JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? "
				+ "AND D.STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/** Sets the execution order of the operation. */
	@Override
	public int updateSequenceNumber(Number operationKey, String orderId, Number executionOrder) {
		return change("UPDATE SFWID_OPER_DESC SET EXE_ORDER = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = -1 ", executionOrder, orderId, operationKey);
	}

	/** Moves the operations of one execution order to another (a moved column of the flow diagram). */
	@Override
	public int updateOrderOperationsExecutionOrder(String orderId, Number oldExecutionOrder, Number newExecutionOrder,
			String alterationId) {
		return change("UPDATE SFWID_OPER_DESC SET EXE_ORDER = ?, ALT_ID = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? "
				+ "AND EXE_ORDER = ? AND STEP_KEY = -1 ", newExecutionOrder, alterationId, orderId, oldExecutionOrder);
	}

	/** The part grids of the step (REF_ID). */
	@Override
	public List selectOperationItems(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT DISTINCT REF_ID FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** The user's current units at the step ("A;B"); throws EmptyResultDataAccessException when the user has none. */
	@Override
	public String getCurrentUnits(String orderId, Number operationKey, Number stepKey, String userName) {
		return (String) firstOf("SELECT CURRENT_UNITS FROM SFWID_USER_CURRENT_UNITS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND USERID = ? ", orderId, operationKey, stepKey, userName);
	}

	/**
	 * The operation nodes placed beyond the first column of the flow diagram (NODE_ID,
	 * NODE_COLUMN, NODE_ROW). The display sequence is not used for the lookup.
	 */
	@Override
	public List selectOperationsForFirstColumn(String orderId, String displaySequence) {
		return rows("SELECT NODE_ID, NODE_COLUMN, NODE_ROW, OPER_KEY FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND OPER_KEY IS NOT NULL "
				+ "AND NODE_COLUMN > 1 ORDER BY NODE_COLUMN, NODE_ROW ", orderId);
	}

	/** True when an operation of the order is still included. */
	@Override
	public boolean selectIncludedOperExists(String orderId) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = -1 AND NVL(INCLUDED, 'INCLUDED') <> 'EXCLUDED' ",
				"X", orderId);
	}

	/** The number of alternates of each part row of the step (assigned flag given), keyed by PART_DAT_COL_ID. */
	@Override
	public Map<String, Number> selectOrderItemAlternateCounts(String orderId, Number operationKey, Number stepKey,
			String assignedItemFlag) {
		Map<String, Number> counts = new HashMap<String, Number>();
		for (Object count : rows("SELECT PART_DAT_COL_ID, COUNT(*) AS ALT_COUNT FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND NVL(ASSIGNED_ITEM_FLAG, 'N') = ? GROUP BY PART_DAT_COL_ID ", orderId, operationKey,
				stepKey, assignedItemFlag)) {
			counts.put((String) ((Map) count).get("PART_DAT_COL_ID"), (Number) ((Map) count).get("ALT_COUNT"));
		}
		return counts;
	}

	/**
	 * The largest (MAX) or smallest (MIN) complete quantity of the operations that follow (Succ)
	 * or lead into (Pred) the node; null when there is none.
	 */
	@Override
	public Number selectCompleteQuantity(String orderId, String nodeId, String function, String direction) {
		String aggregate = "MIN".equalsIgnoreCase(function) ? "MIN" : "MAX";
		boolean successors = !"Pred".equalsIgnoreCase(direction);
		return number("SELECT " + aggregate + "(D.COMPLETE_QTY) FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE N ON N.ORDER_ID = L.ORDER_ID "
				+ "AND N.NODE_ID = L." + (successors ? "SUCC_NODE_ID" : "PRED_NODE_ID") + " JOIN SFWID_OPER_DESC D ON D.ORDER_ID = N.ORDER_ID "
				+ "AND D.OPER_KEY = N.OPER_KEY AND D.STEP_KEY = -1 WHERE L.ORDER_ID = ? AND L." + (successors ? "PRED_NODE_ID" : "SUCC_NODE_ID")
				+ " = ? ", orderId, nodeId);
	}

	/**
	 * Sets the quantities of the operation: at a completed cycle the complete quantity given
	 * (what is left of the order quantity less scrap stays available); when work starts on a
	 * unit the available quantity given.
	 */
	@Override
	public int updateOperationQuantities(String orderId, Number operationKey, Number orderQuantity, Number orderScrapQuantity,
			String action, Number quantity) {
		if ("Cycle Complete".equalsIgnoreCase(action)) {
			return change("UPDATE SFWID_OPER_DESC SET COMPLETE_QTY = ?, AVAILABLE_QTY = NVL(?, 0) - NVL(?, 0) - NVL(?, 0), TIME_STAMP = "
					+ now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ", quantity, orderQuantity, orderScrapQuantity,
					quantity, orderId, operationKey);
		}
		return change("UPDATE SFWID_OPER_DESC SET AVAILABLE_QTY = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = -1 ", quantity, orderId, operationKey);
	}

	/** The operations (OPER_KEY) that follow the node and are not in the status given (e.g. EXCLUDE). */
	@Override
	public List selectSuccessorOperations(String orderId, String nodeId, String excludedStatus) {
		return rows("SELECT N.OPER_KEY, N.NODE_ID FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE N ON N.ORDER_ID = L.ORDER_ID "
				+ "AND N.NODE_ID = L.SUCC_NODE_ID JOIN SFWID_OPER_DESC D ON D.ORDER_ID = N.ORDER_ID AND D.OPER_KEY = N.OPER_KEY "
				+ "AND D.STEP_KEY = -1 WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? AND NVL(D.OPER_STATUS, ' ') <> ? ",
				orderId, nodeId, excludedStatus);
	}

	/** Marks the node as altered (alteration flag Y). */
	@Override
	public int updateAlterFlag(String userName, String orderId, String nodeId) {
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = 'Y', UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND NODE_ID = ? ", userName, orderId, nodeId);
	}

	/** The smallest complete quantity of the operations that lead into the node (0 when there is none). */
	@Override
	public Number selectMinCompletePredecessorQuantity(String orderId, String nodeId) {
		return number("SELECT NVL(MIN(NVL(D.COMPLETE_QTY, 0)), 0) FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE N ON N.ORDER_ID = L.ORDER_ID "
				+ "AND N.NODE_ID = L.PRED_NODE_ID JOIN SFWID_OPER_DESC D ON D.ORDER_ID = N.ORDER_ID AND D.OPER_KEY = N.OPER_KEY "
				+ "AND D.STEP_KEY = -1 WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? ", orderId, nodeId);
	}

	/**
	 * The smallest (MIN) or largest (MAX) complete quantity (QTY_COMPLETE_MINMAX) of the unit's
	 * other controls of the same kind at the step (data collections for DC, parts for PART).
	 */
	@Override
	public Map selectCompleteControlQuantity(String orderId, Number operationKey, Number stepKey, String controlId, String unused,
			String serialId, String lotId, String controlKind, String function) {
		String aggregate = "MAX".equalsIgnoreCase(function) ? "MAX" : "MIN";
		boolean parts = "PART".equalsIgnoreCase(controlKind);
		return row("SELECT " + aggregate + "(COMPLETE_QTY) AS QTY_COMPLETE_MINMAX FROM "
				+ (parts ? "SFWID_SERIAL_OPER_ITEMS" : "SFWID_SERIAL_OPER_DAT_COL") + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND SERIAL_ID = ? AND LOT_ID = ? AND " + (parts ? "PART_DAT_COL_ID" : "DAT_COL_ID") + " <> ? ",
				orderId, operationKey, stepKey, serialId, lotId, controlId);
	}

	/** Removes the alternate tool rows of the operation. */
	@Override
	public int deleteOrderToolAlterationXRef(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_ORDER_TOOL_ALT_XREF" + OF_OPERATION, orderId, operationKey);
	}

	/** Points the step's controls from the old slide (copied image) to the new one. */
	@Override
	public int updateImageForIGO(String newSlideId, String oldSlideId, String orderId, Number operationKey, Number stepKey) {
		int updated = 0;
		for (String table : CONTROL_TABLES) {
			updated += change("UPDATE " + table + " SET SLIDE_ID = ? WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SLIDE_ID = ? ",
					newSlideId, orderId, operationKey, stepKey, oldSlideId);
		}
		return updated;
	}

	/** The part action of the grid of the reference at the step; throws EmptyResultDataAccessException when it has no part. */
	@Override
	public String checkPartActionExist(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return (String) firstOf("SELECT PART_ACTION FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO ", orderId, operationKey, stepKey, referenceId);
	}

	/** The nodes of the order with each link out of them (NODE_ID, NODE_NO, NODE_TYPE, OPER_KEY, SUCC_NODE_ID). */
	@Override
	public List<Map<String, Object>> selectOrderNodes(String orderId) {
		return rows("SELECT N.NODE_ID, N.NODE_NO, N.NODE_TYPE, N.OPER_KEY, N.STEP_KEY, N.NODE_ROW, N.NODE_COLUMN, L.SUCC_NODE_ID "
				+ "FROM SFWID_ORDER_NODE N LEFT JOIN SFWID_ORDER_LINK L ON L.ORDER_ID = N.ORDER_ID AND L.PRED_NODE_ID = N.NODE_ID "
				+ "WHERE N.ORDER_ID = ? ORDER BY N.NODE_COLUMN, N.NODE_ROW ", orderId);
	}

	// ------------------------------------------------------------------ group jobs

	/** The units of the group job (G) at the step, with their order, operation, lot and quantity. */
	protected static final String GROUP_JOB_UNITS = "SELECT DISTINCT G.ORDER_ID, O.ORDER_NO, G.OPER_KEY, D.OPER_NO, G.SERIAL_ID, "
			+ "U.SERIAL_NO, G.LOT_ID, L.LOT_NO, O.SECURITY_GROUP, CASE WHEN O.SERIAL_FLAG = 'Y' THEN 1 ELSE NVL(L.LOT_QTY, 1) END AS UNIT_QTY "
			+ "FROM SFWID_GROUP_JOB_SERIAL G JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = G.ORDER_ID JOIN SFWID_OPER_DESC D "
			+ "ON D.ORDER_ID = G.ORDER_ID AND D.OPER_KEY = G.OPER_KEY AND D.STEP_KEY = -1 JOIN SFWID_SERIAL_DESC U ON U.ORDER_ID = G.ORDER_ID "
			+ "AND U.LOT_ID = G.LOT_ID AND U.SERIAL_ID = G.SERIAL_ID LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = G.ORDER_ID "
			+ "AND L.LOT_ID = G.LOT_ID WHERE G.GROUP_JOB_NO = ? ";

	/**
	 * Y when the parts of the group job's step with the reference can all be acknowledged at once
	 * (see selectAcknowledgeFlag), otherwise N.
	 */
	@Override
	public String selectAcknowledgeFlagForGroupJob(Number stepKey, String referenceId, String forceRemovePartAcknowledge,
			String forceReferencePartAcknowledge, String groupJobNo) {
		return exists("SELECT ? FROM SFWID_OPER_ITEMS I WHERE I.STEP_KEY = ? AND ( ? IS NULL OR I.REF_ID = ? ) AND EXISTS ( SELECT ? "
				+ "FROM SFWID_GROUP_JOB_SERIAL G WHERE G.GROUP_JOB_NO = ? AND G.ORDER_ID = I.ORDER_ID AND G.OPER_KEY = I.OPER_KEY ) "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_ITEMS J WHERE J.STEP_KEY = I.STEP_KEY AND ( ? IS NULL OR J.REF_ID = ? ) "
				+ "AND EXISTS ( SELECT ? FROM SFWID_GROUP_JOB_SERIAL G WHERE G.GROUP_JOB_NO = ? AND G.ORDER_ID = J.ORDER_ID "
				+ "AND G.OPER_KEY = J.OPER_KEY ) AND CASE WHEN NOT " + FLAGS_DIFFER + "AND NOT ( PART_ACTION = 'REMOVE' AND ? = 'Y' ) "
				+ "AND NOT ( PART_ACTION = 'REFERENCE' AND ? = 'Y' ) THEN 1 ELSE 0 END = 0 ) ",
				"X", stepKey, referenceId, referenceId, "X", groupJobNo, "X", referenceId, referenceId, "X", groupJobNo, "N", "N", "N",
				"N", "N", "N", "N", "N", forceRemovePartAcknowledge, forceReferencePartAcknowledge) ? "Y" : "N";
	}

	/** The group job's units that still have the part row of the step pending (the tag type is not used). */
	@Override
	public List selectAvailableUnitsForGroupJob(Number stepKey, String tagType, String partDataCollectionId, String groupJobNo) {
		return rows(GROUP_JOB_UNITS + "AND EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_ITEMS S WHERE S.ORDER_ID = G.ORDER_ID "
				+ "AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID "
				+ "AND S.PART_DAT_COL_ID = ? AND S.ITEM_DAT_COL_STATUS IN ('PENDING', 'PARTIAL') ) ", groupJobNo, stepKey,
				partDataCollectionId);
	}

	/** True when a unit of the group job has collected one of the part rows listed ('id1', 'id2' ...) at the step. */
	@Override
	public boolean selectPartDataCollectionExistsForGroupJob(String groupJobNo, Number stepKey, String partDataCollectionIds) {
		List<String> ids = listValues(partDataCollectionIds);
		return exists("SELECT ? FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SERIAL_OPER_ITEMS S WHERE G.GROUP_JOB_NO = ? AND S.ORDER_ID = G.ORDER_ID "
				+ "AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID "
				+ "AND S.ITEM_DAT_COL_STATUS NOT IN ('PENDING') AND S.PART_DAT_COL_ID IN (" + inMarks(ids) + ") ",
				join(new Object[] { "X", groupJobNo, stepKey }, ids.toArray()));
	}

	/** The group job's units that still have the tool of the step pending. */
	@Override
	public List selectAvailableToolUnitsForGroupJob(Number stepKey, String toolId, String groupJobNo) {
		return rows(GROUP_JOB_UNITS + "AND EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_TOOL S WHERE S.ORDER_ID = G.ORDER_ID "
				+ "AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID "
				+ "AND S.ASGND_TOOL_ID = ? AND S.TOOL_DAT_COL_STATUS IN ('PENDING', 'PARTIAL') ) ", groupJobNo, stepKey, toolId);
	}

	/** True when a unit of the group job has collected one of the tools listed ('id1', 'id2' ...) at the step. */
	@Override
	public boolean selectToolDataCollectionExistsForGroupJob(String groupJobNo, Number stepKey, String toolIds) {
		List<String> ids = listValues(toolIds);
		return exists("SELECT ? FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SERIAL_OPER_TOOL S WHERE G.GROUP_JOB_NO = ? AND S.ORDER_ID = G.ORDER_ID "
				+ "AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID "
				+ "AND S.TOOL_DAT_COL_STATUS NOT IN ('PENDING') AND S.ASGND_TOOL_ID IN (" + inMarks(ids) + ") ",
				join(new Object[] { "X", groupJobNo, stepKey }, ids.toArray()));
	}

	/** The open buyoffs (BUYOFF_ID) of the group job's units at the step with the reference. */
	@Override
	public List selectOpenBuyoffForGroupJob(Number stepKey, String referenceId, String groupJobNo) {
		return rows("SELECT DISTINCT S.BUYOFF_ID FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SERIAL_OPER_BUYOFF S, SFWID_OPER_BUYOFF B "
				+ "WHERE G.GROUP_JOB_NO = ? AND S.ORDER_ID = G.ORDER_ID AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID "
				+ "AND S.SERIAL_ID = G.SERIAL_ID AND S.BUYOFF_STATUS = 'OPEN' AND B.ORDER_ID = S.ORDER_ID AND B.OPER_KEY = S.OPER_KEY "
				+ "AND B.STEP_KEY = S.STEP_KEY AND B.BUYOFF_ID = S.BUYOFF_ID AND B.REF_ID = ? ", groupJobNo, stepKey, referenceId);
	}

	/** The update number of the operation (step key -1) or of the step; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Number selectOperationUpdtNo(String orderId, Number operationKey, Number stepKey) {
		return number("SELECT CASE WHEN STEP_KEY = -1 THEN OPER_UPDT_NO ELSE STEP_UPDT_NO END FROM SFWID_OPER_DESC WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/** Sets the user's acknowledgement-required flag of the group job's plan version (the notes are not changed). */
	@Override
	public int updateAcknowledgeRequiredFlagForGroupJob(String userName, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String acknowledgeRequired, String unused, String groupJobNo) {
		return change("UPDATE SFWID_USER_GROUP_JOB_CHG_ACK SET ACKNOWLEDGE_REQ = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE USERID = ? AND PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND GROUP_JOB_NO = ? ",
				acknowledgeRequired, userName, planId, planVersion, planRevision, planAlterations, groupJobNo);
	}

	/** Sets the warning-read flag of the user's change acknowledgement of the operation's update. */
	@Override
	public int updateInstructionChgAckWarningReadFlag(String userName, Number operationKey, Number operationUpdateNumber,
			String warningReadFlag, String planId) {
		return change("UPDATE SFWID_USER_OPER_CHG_ACK SET WARNING_READ_FLAG = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE USERID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? AND PLAN_ID = ? ", warningReadFlag, userName, operationKey,
				operationUpdateNumber, planId);
	}

	/** Sets the warning-read flag of the user's deviation acknowledgement of the operation's alteration. */
	@Override
	public int updateInstructionDevAckWarningReadFlag(String orderId, Number operationKey, String alterationId,
			Number alterationRevision, String warningReadFlag, String userName) {
		return change("UPDATE SFWID_USER_OPER_DEV_ACK SET WARNING_READ_FLAG = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND ALT_ID = ? AND ALT_REV = ? AND USERID = ? ", warningReadFlag, orderId,
				operationKey, alterationId, alterationRevision, userName);
	}

	/** Whole days since the date when they exceed the horizon (days); otherwise, and without a date, 0. */
	protected Number daysBeyondHorizon(Object lastDate, Number horizonDays) {
		if (!(lastDate instanceof Date)) {
			return Integer.valueOf(0);
		}
		long days = (System.currentTimeMillis() - ((Date) lastDate).getTime()) / (24L * 60 * 60 * 1000);
		return Integer.valueOf(horizonDays != null && days > horizonDays.longValue() ? (int) days : 0);
	}

	/**
	 * The days since the operation's update was last acknowledged (read), when that is longer
	 * than the horizon; otherwise 0. The step is not used.
	 */
	@Override
	public Number selectReadAckRequireTimeElapsed(String orderId, Number operationKey, Number stepKey, Number operationUpdateNumber,
			String planId, Number horizonDays) {
		return daysBeyondHorizon(firstValue("SELECT MAX(TIME_STAMP) FROM SFWID_USER_OPER_CHG_ACK WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND OPER_UPDT_NO = ? AND PLAN_ID = ? ", orderId, operationKey, operationUpdateNumber, planId), horizonDays);
	}

	/** The days since the plan version was last acknowledged for a group job, when longer than the horizon; otherwise 0. */
	@Override
	public Number selectReadAckRequireTimeElapsedForGroupJob(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number horizonDays) {
		return daysBeyondHorizon(firstValue("SELECT MAX(TIME_STAMP) FROM SFWID_USER_GROUP_JOB_CHG_ACK WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ", planId, planVersion, planRevision, planAlterations), horizonDays);
	}

	/** The days since the user last acknowledged the operation's alteration, when longer than the horizon; otherwise 0. */
	@Override
	public Number selectDevAckRequireTimeElapsed(String orderId, Number operationKey, String alterationId, Number alterationRevision,
			String userName, Number horizonDays) {
		return daysBeyondHorizon(firstValue("SELECT MAX(TIME_STAMP) FROM SFWID_USER_OPER_DEV_ACK WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND ALT_ID = ? AND ALT_REV = ? AND USERID = ? ", orderId, operationKey, alterationId, alterationRevision, userName),
				horizonDays);
	}

	/** The group job's units that still have the data collection of the step pending. */
	@Override
	public List selectAvailableDataCollectionUnitsForGroupJob(Number stepKey, String dataCollectionId, String groupJobNo) {
		return rows(GROUP_JOB_UNITS + "AND EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_DAT_COL S WHERE S.ORDER_ID = G.ORDER_ID "
				+ "AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID "
				+ "AND S.DAT_COL_ID = ? AND NVL(S.DAT_COL_STATUS, 'PENDING') IN ('PENDING', 'PARTIAL') ) ", groupJobNo, stepKey,
				dataCollectionId);
	}

	/** True when a unit of the group job has collected one of the data collections listed ('id1', 'id2' ...) at the step. */
	@Override
	public boolean selectParametricDataCollectionExistsForGroupJob(String groupJobNo, Number stepKey, String dataCollectionIds) {
		List<String> ids = listValues(dataCollectionIds);
		return exists("SELECT ? FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SERIAL_OPER_DAT_COL S WHERE G.GROUP_JOB_NO = ? "
				+ "AND S.ORDER_ID = G.ORDER_ID AND S.OPER_KEY = G.OPER_KEY AND S.STEP_KEY = ? AND S.LOT_ID = G.LOT_ID "
				+ "AND S.SERIAL_ID = G.SERIAL_ID AND ( S.DCVALUE IS NOT NULL OR S.DAT_COL_STATUS IN ('COMPLETE', 'PARTIAL') ) "
				+ "AND S.DAT_COL_ID IN (" + inMarks(ids) + ") ", join(new Object[] { "X", groupJobNo, stepKey }, ids.toArray()));
	}

	/** The data collections of the group job's units at the step (of the reference when given), for the grid. */
	@Override
	public List selectGroupJobOperationDataCollectionInfo(String groupJobNo, Number operationKey, Number stepKey, String referenceId,
			String orderId) {
		return rows("SELECT S.ORDER_ID, S.OPER_KEY, S.STEP_KEY, S.DAT_COL_ID, C.DAT_COL_TITLE, C.DAT_COL_UOM, C.UPPER_LIMIT, C.LOWER_LIMIT, "
				+ "C.TARGET_VALUE, C.REF_ID, C.STD_DATCOL_ID, S.DCVALUE, S.DAT_COL_STATUS, S.COMMENTS, S.COMPLETE_QTY, S.SERIAL_ID, U.SERIAL_NO, "
				+ "S.LOT_ID, L.LOT_NO, S.UPDT_USERID, S.TIME_STAMP FROM SFWID_GROUP_JOB_SERIAL G JOIN SFWID_SERIAL_OPER_DAT_COL S "
				+ "ON S.ORDER_ID = G.ORDER_ID AND S.OPER_KEY = G.OPER_KEY AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID "
				+ "JOIN SFWID_OPER_DAT_COL C ON C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY AND C.STEP_KEY = S.STEP_KEY "
				+ "AND C.DAT_COL_ID = S.DAT_COL_ID JOIN SFWID_SERIAL_DESC U ON U.ORDER_ID = S.ORDER_ID AND U.LOT_ID = S.LOT_ID "
				+ "AND U.SERIAL_ID = S.SERIAL_ID LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID "
				+ "WHERE G.GROUP_JOB_NO = ? AND S.STEP_KEY = ? AND ( ? IS NULL OR C.REF_ID = ? ) ORDER BY C.DISPLAY_LINE_NO, U.SERIAL_NO ",
				groupJobNo, stepKey, referenceId, referenceId);
	}

	/** The steps (STEP_KEY) of the group job. */
	@Override
	public List selectGroupJobStepKey(String groupJobNo) {
		return rows("SELECT DISTINCT STEP_KEY FROM SFWID_GROUP_JOB_SERIAL WHERE GROUP_JOB_NO = ? ORDER BY STEP_KEY ", groupJobNo);
	}

	// ------------------------------------------------------------------ alteration logs (the _ALT tables)

	/** Column lists of tables, read once from the database's metadata. */
	private final Map<String, List<String>> columnCache = new java.util.concurrent.ConcurrentHashMap<String, List<String>>();

	/** The columns of the table, read once from the database's metadata. */
	protected List<String> columnsOf(final String table) {
		List<String> columns = columnCache.get(table);
		if (columns == null) {
			columns = getJdbcTemplate().execute(new org.springframework.jdbc.core.ConnectionCallback<List<String>>() {
				@Override
				public List<String> doInConnection(java.sql.Connection connection) throws java.sql.SQLException {
					List<String> names = new ArrayList<String>();
					for (String name : new String[] { table, table.toLowerCase() }) {
						java.sql.ResultSet resultSet = connection.getMetaData().getColumns(null, null, name, null);
						try {
							while (resultSet.next()) {
								String column = resultSet.getString("COLUMN_NAME").toUpperCase();
								if (!names.contains(column)) {
									names.add(column);
								}
							}
						} finally {
							resultSet.close();
						}
						if (!names.isEmpty()) {
							break;
						}
					}
					return names;
				}
			});
			if (columns == null || columns.isEmpty()) {
				throw new org.springframework.dao.DataRetrievalFailureException("No columns found for table " + table);
			}
			columnCache.put(table, columns);
		}
		return columns;
	}

	/**
	 * Copies the rows of the table that match the condition (alias SRC) into the table's
	 * alteration log (the table name with _ALT): every column the log shares with the table, and
	 * the completed alteration (COMPLETE_ALT_ID) and, when the log keeps it, its revision
	 * (COMPLETE_ALT_REV).
	 */
	protected int copyToAlterationLog(String table, String alterationId, Number revision, String condition, Object... values) {
		String logTable = table + "_ALT";
		List<String> sourceColumns = columnsOf(table);
		List<String> logColumns = columnsOf(logTable);
		boolean withRevision = logColumns.contains("COMPLETE_ALT_REV");
		StringBuffer columns = new StringBuffer("COMPLETE_ALT_ID").append(withRevision ? ", COMPLETE_ALT_REV" : "");
		StringBuffer selectList = new StringBuffer("?").append(withRevision ? ", ?" : "");
		for (String column : logColumns) {
			if (!"COMPLETE_ALT_ID".equals(column) && !"COMPLETE_ALT_REV".equals(column) && sourceColumns.contains(column)) {
				columns.append(", ").append(column);
				selectList.append(", SRC.").append(column);
			}
		}
		Object[] alteration = withRevision ? new Object[] { alterationId, revision } : new Object[] { alterationId };
		return change("INSERT INTO " + logTable + " ( " + columns + " ) SELECT " + selectList + " FROM " + table + " SRC WHERE "
				+ condition, join(alteration, values));
	}

	/** The operation keys of a list of OPER_KEY rows (or of plain numbers). */
	protected List<Object> operationKeys(List operations) {
		List<Object> keys = new ArrayList<Object>();
		if (operations != null) {
			for (Object operation : operations) {
				keys.add(operation instanceof Map ? ((Map) operation).get("OPER_KEY") : operation);
			}
		}
		return keys;
	}

	/** Logs the rows of one table of the operations given. */
	protected void logOperations(String table, String orderId, Number revision, String alterationId, List operations) {
		List<Object> keys = operationKeys(operations);
		if (!keys.isEmpty()) {
			copyToAlterationLog(table, alterationId, revision, "SRC.ORDER_ID = ? AND SRC.OPER_KEY IN (" + marks(keys.size()) + ") ",
					join(new Object[] { orderId }, keys.toArray()));
		}
	}

	/** The operations (OPER_KEY) the alteration changed in the order. The revision is not used for the lookup. */
	@Override
	public List selectOperKeys(String orderId, String alterationId, Number revision) {
		return rows("SELECT DISTINCT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND ALT_ID = ? ORDER BY OPER_KEY ", orderId,
				alterationId);
	}

	@Override
	public void insertOperDescAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_DESC", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperTextAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_TEXT", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperTextSubVarAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_TEXT_SUBVAR", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertHtrefOperTextAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFFND_HTREF_WID_OPER_TEXT", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperMmObjectsAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_MM_OBJECTS", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperBuyoffAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_BUYOFF", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperDataColAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_DAT_COL", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperDcFormulaDescAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_DC_FORMULA_DESC", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperDcFormulaVarAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_DC_FORMULA_VARS", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperItemsAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_ITEMS", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperToolAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_TOOL", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperCrewAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_CREW", orderId, revision, alterationId, operations);
	}

	@Override
	public void insertOperProcessAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_PROCESS", orderId, revision, alterationId, operations);
	}

	/** Logs the precedences that target the operations given. */
	@Override
	public void insertOperPrecedenceAltLog(String orderId, Number revision, String alterationId, List operations) {
		List<Object> keys = operationKeys(operations);
		if (!keys.isEmpty()) {
			copyToAlterationLog("SFWID_OPER_PRECEDENCE", alterationId, revision, "SRC.TARGET_ORDER_ID = ? AND SRC.TARGET_OPER_KEY IN ("
					+ marks(keys.size()) + ") ", join(new Object[] { orderId }, keys.toArray()));
		}
	}

	@Override
	public void insertOperSkillAltLog(String orderId, Number revision, String alterationId, List operations) {
		logOperations("SFWID_OPER_SKILL", orderId, revision, alterationId, operations);
	}

	/** Logs the rows of one order-level table of the order. */
	protected void logOrder(String table, String orderId, Number revision, String alterationId) {
		copyToAlterationLog(table, alterationId, revision, "SRC.ORDER_ID = ? ", orderId);
	}

	@Override
	public void insertOrderDesAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFWID_ORDER_DESC", orderId, revision, alterationId);
	}

	@Override
	public void insertOrderNodeAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFWID_ORDER_NODE", orderId, revision, alterationId);
	}

	@Override
	public void insertOrderLinkAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFWID_ORDER_LINK", orderId, revision, alterationId);
	}

	@Override
	public void insertOrderSubjectAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFOR_SFWID_ORDER_SUBJECT", orderId, revision, alterationId);
	}

	@Override
	public void insertOperSubjectAlterationLog(String orderId, Number revision, String alterationId) {
		logOrder("SFOR_SFWID_OPER_SUBJECT", orderId, revision, alterationId);
	}

	@Override
	public void insertOrderTextAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFWID_ORDER_TEXT", orderId, revision, alterationId);
	}

	@Override
	public void insertOrderTextSubVarAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFWID_ORDER_TEXT_SUBVAR", orderId, revision, alterationId);
	}

	@Override
	public void insertHtrefOrderTextAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFFND_HTREF_ORDER_TEXT", orderId, revision, alterationId);
	}

	@Override
	public void insertOrderMmObjectsSubVarAltLog(String orderId, Number revision, String alterationId) {
		logOrder("SFWID_ORDER_MM_OBJECTS", orderId, revision, alterationId);
	}

	/** Removes the order's rows from one alteration log. */
	protected int removeLog(String logTable, String orderId) {
		return remove("DELETE FROM " + logTable + " WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int deleteOrderDescAlterationLog(String orderId) {
		return removeLog("SFWID_ORDER_DESC_ALT", orderId);
	}

	@Override
	public int deleteOrderNodeAlterationLog(String orderId) {
		return removeLog("SFWID_ORDER_NODE_ALT", orderId);
	}

	@Override
	public int deleteOrderLinkAlterationLog(String orderId) {
		return removeLog("SFWID_ORDER_LINK_ALT", orderId);
	}

	@Override
	public int deleteOrderSubjectAlterationLog(String orderId) {
		return removeLog("SFOR_SFWID_ORDER_SUBJECT_ALT", orderId);
	}

	@Override
	public int deleteOperSubjectAlterationLog(String orderId) {
		return removeLog("SFOR_SFWID_OPER_SUBJECT_ALT", orderId);
	}

	@Override
	public int deleteOrderTextAlterationLog(String orderId) {
		return removeLog("SFWID_ORDER_TEXT_ALT", orderId);
	}

	@Override
	public int deleteOrderTextSubvarAlterationLog(String orderId) {
		return removeLog("SFWID_ORDER_TEXT_SUBVAR_ALT", orderId);
	}

	@Override
	public int deleteHtrefOrderTextAlterationLog(String orderId) {
		return removeLog("SFFND_HTREF_ORDER_TEXT_ALT", orderId);
	}

	@Override
	public int deleteOrderMmObjectsAlterationLog(String orderId) {
		return removeLog("SFWID_ORDER_MM_OBJECTS_ALT", orderId);
	}

	@Override
	public int deleteOperDescAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_DESC_ALT", orderId);
	}

	@Override
	public int deleteOperTextAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_TEXT_ALT", orderId);
	}

	@Override
	public int deleteOperTextSubvarAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_TEXT_SUBVAR_ALT", orderId);
	}

	@Override
	public int deleteHtrefWidOperTextAlterationLog(String orderId) {
		return removeLog("SFFND_HTREF_WID_OPER_TEXT_ALT", orderId);
	}

	@Override
	public int deleteOperMmObjectsAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_MM_OBJECTS_ALT", orderId);
	}

	@Override
	public int deleteOperBuyoffAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_BUYOFF_ALT", orderId);
	}

	@Override
	public int deleteOperDatColAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_DAT_COL_ALT", orderId);
	}

	@Override
	public int deleteOperDcFormulaDescAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_DC_FORMULA_DESC_ALT", orderId);
	}

	@Override
	public int deleteOperDcFormulaVarsAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_DC_FORMULA_VARS_ALT", orderId);
	}

	@Override
	public int deleteOperItemsAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_ITEMS_ALT", orderId);
	}

	@Override
	public int deleteOperToolAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_TOOL_ALT", orderId);
	}

	@Override
	public int deleteOperCrewAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_CREW_ALT", orderId);
	}

	@Override
	public int deleteOperProcessAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_PROCESS_ALT", orderId);
	}

	/** Removes the order's precedences from their alteration log. */
	@Override
	public int deleteOperPrecedenceAlterationLog(String orderId) {
		return remove("DELETE FROM SFWID_OPER_PRECEDENCE_ALT WHERE TARGET_ORDER_ID = ? ", orderId);
	}

	@Override
	public int deleteOperSkillAlterationLog(String orderId) {
		return removeLog("SFWID_OPER_SKILL_ALT", orderId);
	}

	// ------------------------------------------------------------------ alterations of the order and acknowledgements

	/**
	 * The alteration of the order with the revision; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public String selectAlterationId(Number alterationRevision, String orderId) {
		return (String) firstOf("SELECT A.ALT_ID FROM SFWID_ALTERATION_DESC A, SFFND_ALTERATION_TASK T WHERE A.ALT_ID = T.ALT_ID "
				+ "AND T.ORDER_ID = ? AND A.ALT_REV = ? ", orderId, alterationRevision);
	}

	/** The number of alterations of the order. */
	@Override
	public int selectNumberOfAlterationForOder(String orderId) {
		return count("SELECT COUNT(DISTINCT A.ALT_ID) FROM SFWID_ALTERATION_DESC A, SFFND_ALTERATION_TASK T WHERE A.ALT_ID = T.ALT_ID "
				+ "AND T.ORDER_ID = ? ", orderId);
	}

	/** The highest alteration revision of the order (0 when it has none). */
	@Override
	public int selectMaximumAtlerationRevOfOder(String orderId) {
		return count("SELECT NVL(MAX(A.ALT_REV), 0) FROM SFWID_ALTERATION_DESC A, SFFND_ALTERATION_TASK T WHERE A.ALT_ID = T.ALT_ID "
				+ "AND T.ORDER_ID = ? ", orderId);
	}

	/**
	 * The highest revision of the order's alterations that changed the operation (of one
	 * alteration when given); null when there is none.
	 */
	@Override
	public Number selectMaximumAltRevOfOderOperationToAck(String orderId, Number operationKey, String alterationId) {
		return number("SELECT MAX(A.ALT_REV) FROM SFWID_ALTERATION_DESC A WHERE ( ? IS NULL OR A.ALT_ID = ? ) AND A.ALT_ID IN ( "
				+ "SELECT L.COMPLETE_ALT_ID FROM SFWID_OPER_DESC_ALT L WHERE L.ORDER_ID = ? AND L.OPER_KEY = ? UNION "
				+ "SELECT D.ALT_ID FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? ) ", alterationId, alterationId,
				orderId, operationKey, orderId, operationKey);
	}

	/** Sets the revision of the alteration. */
	@Override
	public int updateAlterationRevision(String alterationId, Number alterationRevision) {
		return change("UPDATE SFWID_ALTERATION_DESC SET ALT_REV = ? WHERE ALT_ID = ? ", alterationRevision, alterationId);
	}

	/** Removes the users' deviation acknowledgements of the operation. */
	@Override
	public int deleteUserOperDeviationAck(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_USER_OPER_DEV_ACK" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the users' last positions in the operation. */
	@Override
	public int deleteUserOperLastPos(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_USER_OPER_LAST_POS" + OF_OPERATION, orderId, operationKey);
	}

	/** Removes the users' read acknowledgements of an update of the plan operation. */
	@Override
	public int deleteOperationInstructionReadAckRecords(Number operationKey, Number operationUpdateNumber, String planId) {
		return remove("DELETE FROM SFWID_USER_OPER_CHG_ACK WHERE OPER_KEY = ? AND OPER_UPDT_NO = ? AND PLAN_ID = ? ",
				operationKey, operationUpdateNumber, planId);
	}

	// ------------------------------------------------------------------ the flow diagram

	/**
	 * The nodes of the order (NODE_ID, NODE_TYPE, OPER_KEY, NODE_COLUMN, NODE_ROW, STATUS) with
	 * the largest column and row of the order (MAX_NODE_COLUMN, MAX_NODE_ROW).
	 */
	@Override
	public List selectAllNodes(String orderId) {
		return rows("SELECT N.NODE_ID, N.NODE_NO, N.NODE_TYPE, N.OPER_KEY, N.STEP_KEY, N.NODE_COLUMN, N.NODE_ROW, N.STATUS, "
				+ "( SELECT MAX(M.NODE_COLUMN) FROM SFWID_ORDER_NODE M WHERE M.ORDER_ID = N.ORDER_ID ) AS MAX_NODE_COLUMN, "
				+ "( SELECT MAX(M.NODE_ROW) FROM SFWID_ORDER_NODE M WHERE M.ORDER_ID = N.ORDER_ID ) AS MAX_NODE_ROW "
				+ "FROM SFWID_ORDER_NODE N WHERE N.ORDER_ID = ? ORDER BY N.NODE_COLUMN, N.NODE_ROW ", orderId);
	}

	/** The links of the order with the rows, columns and operations of both ends. */
	@Override
	public List selectAllLinkes(String orderId) {
		return rows("SELECT L.LINK_ID, L.LINK_TYPE, L.PRED_NODE_ID, L.SUCC_NODE_ID, P.OPER_KEY AS PRED_OPER_KEY, S.OPER_KEY AS SUCC_OPER_KEY, "
				+ "L.PRED_NODE_ROW, L.PRED_NODE_COLUMN, L.SUCC_NODE_ROW, L.SUCC_NODE_COLUMN "
				+ "FROM SFWID_ORDER_LINK L LEFT JOIN SFWID_ORDER_NODE P ON P.ORDER_ID = L.ORDER_ID AND P.NODE_ID = L.PRED_NODE_ID "
				+ "LEFT JOIN SFWID_ORDER_NODE S ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID WHERE L.ORDER_ID = ? ", orderId);
	}

	/** The largest column and row of the order's nodes (MAX_NODE_COLUMN, MAX_NODE_ROW; 0 when it has none). */
	@Override
	public Map selectMaxNodeColumnAndNodeRow(String orderId) {
		return row("SELECT NVL(MAX(NODE_COLUMN), 0) AS MAX_NODE_COLUMN, NVL(MAX(NODE_ROW), 0) AS MAX_NODE_ROW FROM SFWID_ORDER_NODE "
				+ "WHERE ORDER_ID = ? ", orderId);
	}

	/** The operations (OPER_KEY) of the task group (subject) of the order. */
	@Override
	public List getTaskgropuOperations(String orderId, Number subjectNumber) {
		return rows("SELECT OPER_KEY FROM SFOR_SFWID_OPER_SUBJECT WHERE ORDER_ID = ? AND SUBJECT_NO = ? ORDER BY OPER_KEY ",
				orderId, subjectNumber);
	}

	/** True when an operation that follows one of the operations given is active, complete or closed. */
	@Override
	public boolean isAnySuccessorNodeActiveOrClose(String orderId, Number[] operationKeys) {
		if (operationKeys == null || operationKeys.length == 0) {
			return false;
		}
		return exists("SELECT ? FROM SFWID_ORDER_NODE N JOIN SFWID_ORDER_LINK L ON L.ORDER_ID = N.ORDER_ID AND L.PRED_NODE_ID = N.NODE_ID "
				+ "JOIN SFWID_ORDER_NODE S ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID JOIN SFWID_OPER_DESC D "
				+ "ON D.ORDER_ID = S.ORDER_ID AND D.OPER_KEY = S.OPER_KEY AND D.STEP_KEY = -1 WHERE N.ORDER_ID = ? AND N.OPER_KEY IN ("
				+ marks(operationKeys.length) + ") AND D.OPER_STATUS IN ('ACTIVE', 'COMPLETE', 'CLOSE') ",
				join(new Object[] { "X", orderId }, operationKeys));
	}

	/** The status and number of the operation or step; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Map<String, Object> selectOperInformation(String orderId, Number operationKey, Number stepKey) {
		return row("SELECT OPER_STATUS, OPER_NO, STEP_NO, TITLE FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** The largest row of the order's nodes in the column (MAX_NODE_ROW; 0 when the column is empty). */
	@Override
	public Map selectMaxNodeRowForGivenColumn(String orderId, Number column) {
		return row("SELECT NVL(MAX(NODE_ROW), 0) AS MAX_NODE_ROW FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_COLUMN = ? ",
				orderId, column);
	}

	/** The nodes placed in the column and row (NODE_ID, STATUS, NODE_TYPE, OPER_KEY). */
	@Override
	public List<Map<String, String>> getAllNodesForGivenRowColumn(String orderId, Number column, Number row) {
		return rows("SELECT NODE_ID, STATUS, NODE_TYPE, OPER_KEY FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_COLUMN = ? "
				+ "AND NODE_ROW = ? ORDER BY NODE_NO ", orderId, column, row);
	}

	/** The places (NODE_COLUMN, NODE_ROW) that hold more than one node of the order. */
	@Override
	public List<Map<String, Number>> getAllOverlappedNodes(String orderId) {
		return rows("SELECT NODE_COLUMN, NODE_ROW FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? GROUP BY NODE_COLUMN, NODE_ROW "
				+ "HAVING COUNT(*) > 1 ORDER BY NODE_COLUMN, NODE_ROW ", orderId);
	}

	/** True when the operation or step has a disposition block or text written for a discrepancy. */
	@Override
	public boolean isOperOrStepHavingDispBlock(String orderId, Number operationKey, Number stepKey) {
		return isExistsQaBlock(orderId, operationKey, stepKey) || selectDiscrepancyItemExists(orderId, operationKey, stepKey);
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public boolean selectDiscrepancyExists(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectDiscrepancyExists has no caller");
	}

	@Override
	public String selectOperTypeExists(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperTypeExists has no caller");
	}

	@Override
	public Number selectToolSerialCollectedQuantity(String orderId, Number operationKey, Number serialKey, String serialNumber, String lotId, String toolKey, String destination) {
		throw new UnsupportedOperationException("IOperationDao.selectToolSerialCollectedQuantity has no caller");
	}

	@Override
	public boolean selectOperationToolExists(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationToolExists has no caller");
	}

	@Override
	public Map selectOrderEmbedControlInformation(String orderId, Number stepNumber, Number displayLineNo, String type, String step) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderEmbedControlInformation has no caller");
	}

	/**
	 * True when the unit (lot id, serial id) has finished a control (buyoff or data collection)
	 * tied to the reference at the step, or, with includeFooter, any control of the operation's
	 * footer: a buyoff neither pending, open nor partial, a data collection neither pending nor
	 * partial. The caller passes the reference before the unit; the control sequence, control type
	 * (PART) and alteration of the part that asks are not used.
	 */
	@Override
	public boolean selectAnyControlHasFinalStatus(String orderId, Number operationKey, Number stepKey, String referenceId,
			String lotId, String serialId, Number controlSequenceNumber, String controlType, boolean includeFooter,
			String alterationId) {
		String footer = includeFooter ? "Y" : "N";
		if (exists("SELECT ? FROM SFWID_OPER_BUYOFF B, SFWID_SERIAL_OPER_BUYOFF S, SFWID_OPER_DESC D WHERE B.ORDER_ID = ? "
				+ "AND B.OPER_KEY = ? AND S.ORDER_ID = B.ORDER_ID AND S.OPER_KEY = B.OPER_KEY AND S.STEP_KEY = B.STEP_KEY "
				+ "AND S.BUYOFF_ID = B.BUYOFF_ID AND S.LOT_ID = ? AND S.SERIAL_ID = ? AND D.ORDER_ID = B.ORDER_ID "
				+ "AND D.OPER_KEY = B.OPER_KEY AND D.STEP_KEY = B.STEP_KEY AND ( B.STEP_KEY = ? AND B.REF_ID = ? "
				+ "OR ? = 'Y' AND D.STEP_NO = 'FOOTER' ) AND NVL(S.BUYOFF_STATUS, 'PENDING') NOT IN ('PENDING', 'OPEN', 'PARTIAL') ",
				"X", orderId, operationKey, lotId, serialId, stepKey, referenceId, footer)) {
			return true;
		}
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL C, SFWID_SERIAL_OPER_DAT_COL S, SFWID_OPER_DESC D WHERE C.ORDER_ID = ? "
				+ "AND C.OPER_KEY = ? AND S.ORDER_ID = C.ORDER_ID AND S.OPER_KEY = C.OPER_KEY AND S.STEP_KEY = C.STEP_KEY "
				+ "AND S.DAT_COL_ID = C.DAT_COL_ID AND S.LOT_ID = ? AND S.SERIAL_ID = ? AND D.ORDER_ID = C.ORDER_ID "
				+ "AND D.OPER_KEY = C.OPER_KEY AND D.STEP_KEY = C.STEP_KEY AND ( C.STEP_KEY = ? AND C.REF_ID = ? "
				+ "OR ? = 'Y' AND D.STEP_NO = 'FOOTER' ) AND NVL(S.DAT_COL_STATUS, 'PENDING') NOT IN ('PENDING', 'PARTIAL') ",
				"X", orderId, operationKey, lotId, serialId, stepKey, referenceId, footer);
	}

	@Override
	public boolean selectAnyControlHasFinalStatusWithInTheTextType(String orderId, Number operationKey, Number stepNumber, String controlKey, String displayMode, String status, Number displayLineNo, String type, String numValueTextType, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectAnyControlHasFinalStatusWithInTheTextType has no caller");
	}

	@Override
	public boolean selectAnyBuyoffHasFinalStatusWithinTheTextType(String orderId, Number operationKey, Number stepNumber, String buyoffKey, String displayMode, Number internalSequenceNumber, String buyoffType, String numValueTextType) {
		throw new UnsupportedOperationException("IOperationDao.selectAnyBuyoffHasFinalStatusWithinTheTextType has no caller");
	}

	@Override
	public boolean selectOperationItemExists(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationItemExists has no caller");
	}

	@Override
	public List selectSignOnUserId(String orderId, Number operationKey, Number stepNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectSignOnUserId has no caller");
	}

	@Override
	public int deleteCrew(String orderId, Number operationKey, String userId) {
		throw new UnsupportedOperationException("IOperationDao.deleteCrew has no caller");
	}

	@Override
	public Number selectAssignedCrewQuantity(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectAssignedCrewQuantity has no caller");
	}

	@Override
	public int updateCrew(Number quantity, String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.updateCrew has no caller");
	}

	@Override
	public boolean selectCrewInformationExists(String orderId, Number operationKey, String employee, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectCrewInformationExists has no caller");
	}

	@Override
	public boolean selectSkillCategoryExists(String skillCategory) {
		throw new UnsupportedOperationException("IOperationDao.selectSkillCategoryExists has no caller");
	}

	@Override
	public boolean selectOperationCrewExists(String orderId, Number operationKey, String userId, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationCrewExists has no caller");
	}

	@Override
	public int updateOperationCrew(String orderId, Number operationKey, String userId, String alterationId, Number qompleteQuantity, String alterationRevision) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationCrew has no caller");
	}

	@Override
	public Number selectTotalAssignedLaborHours(String orderId, Number operationKey, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectTotalAssignedLaborHours has no caller");
	}

	@Override
	public Map selectOperationDetail(String orderId, String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDetail has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number lastChangeNo) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExists has no caller");
	}

	@Override
	public boolean selectHoldExists(String orderId, Number nodeKey) {
		throw new UnsupportedOperationException("IOperationDao.selectHoldExists has no caller");
	}

	@Override
	public boolean selectOrderNodeExists(String orderId, Number operationKey, Number nodeKey, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeExists has no caller");
	}

	@Override
	public boolean selectSerialOperationExistsWithMovePendingFlag(String orderId, Number operationKey, String userId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExistsWithMovePendingFlag has no caller");
	}

	@Override
	public List selectSuccessorNodeId(String orderId, Number operationKey, Number nodeKey) {
		throw new UnsupportedOperationException("IOperationDao.selectSuccessorNodeId has no caller");
	}

	@Override
	public boolean selectOperationExists(String orderId, Number operationKey, Number lastChangeNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationExists has no caller");
	}

	@Override
	public boolean selectUserActivityExists(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectUserActivityExists has no caller");
	}

	@Override
	public boolean selectDiscrepancyItemExists(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectDiscrepancyItemExists has no caller");
	}

	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescriptionExists has no caller");
	}

	@Override
	public boolean selectOperationDescriptionWithWorkOrderPendingExists(String orderId, String operationNumber, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescriptionWithWorkOrderPendingExists has no caller");
	}

	@Override
	public int deleteOperationDescription(String orderId, Number lastChangeNo, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationDescription has no caller");
	}

	@Override
	public int updateNeedsReviewFlag(String orderId, String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.updateNeedsReviewFlag has no caller");
	}

	@Override
	public boolean selectHoldStatusExists(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectHoldStatusExists has no caller");
	}

	@Override
	public boolean selectOperationKeyExists(String orderId, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationKeyExists has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String operationNumber, String stepNumber, String status, Number lastChangeNo) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateOrderNode(Number lastChangeNo, String orderId, String operationNumber, String stepNumber, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.updateOrderNode has no caller");
	}

	@Override
	public boolean selectOrderNodeExists(String orderId, Number operationKey, String stepKey, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeExists has no caller");
	}

	@Override
	public boolean selectOperationKeyExists(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationKeyExists has no caller");
	}

	@Override
	public int updateHold(Date plannedStartDate, String orderId, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.updateHold has no caller");
	}

	@Override
	public boolean selectHoldStatusExists(String orderId, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectHoldStatusExists has no caller");
	}

	@Override
	public Map selectHoldInformation(String orderId, Number attachmentInternalSequenceNumber, String file, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectHoldInformation has no caller");
	}

	@Override
	public boolean selectSerialHoldExists(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialHoldExists has no caller");
	}

	@Override
	public boolean selectOperationStatusExists(String orderId, Number operationStatus, Number controlSequence, String status, String operationNumber, String alterationId, String operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationStatusExists has no caller");
	}

	@Override
	public List selectOperationInformation(String orderId, Number modificationNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationInformation has no caller");
	}

	@Override
	public int selectNumberOfOperations(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectNumberOfOperations has no caller");
	}

	@Override
	public String selectSerialNumber(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialNumber has no caller");
	}

	@Override
	public int updateCrewMember(Number previousSequenceNumber, String orderId, String startDate, Number paymentPoolId, String alterationId, String endDate) {
		throw new UnsupportedOperationException("IOperationDao.updateCrewMember has no caller");
	}

	@Override
	public void insertCrewMember(String orderId, Number operationKey, String userId, String alterationId, Number paymentPoolId, String startDate, Number sequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.insertCrewMember has no caller");
	}

	@Override
	public int updateActualCrewQuantity(Number previousSequenceNumber, String orderId, Number paymentPoolId) {
		throw new UnsupportedOperationException("IOperationDao.updateActualCrewQuantity has no caller");
	}

	@Override
	public Number selectCrewQuantity(String orderId, Number paymentPoolId, String startDate) {
		throw new UnsupportedOperationException("IOperationDao.selectCrewQuantity has no caller");
	}

	@Override
	public String selectUserShift(String orderId, String userId) {
		throw new UnsupportedOperationException("IOperationDao.selectUserShift has no caller");
	}

	/**
	 * The skills the operation requires (SKILL_CATEGORY, from any of its rows) that the user holds
	 * neither as such nor through one of their alternates. The last argument is not used.
	 */
	@Override
	public List selectUserShiftSkillInformation(String orderId, Number operationKey, String userId, String unused) {
		return rows("SELECT DISTINCT K.SKILL_CATEGORY FROM SFWID_OPER_SKILL K WHERE K.ORDER_ID = ? AND K.OPER_KEY = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFFND_USER_SKILL U WHERE U.USERID = ? AND ( U.SKILL_CATEGORY = K.SKILL_CATEGORY "
				+ "OR EXISTS ( SELECT ? FROM SFFND_SKILL_CATEGORY_ALTERNATE A WHERE A.SKILL_CATEGORY = K.SKILL_CATEGORY "
				+ "AND A.ALT_SKILL_CATEGORY = U.SKILL_CATEGORY AND NVL(A.OBSOLETE_RECORD_FLAG, 'N') <> 'Y' ) ) ) "
				+ "ORDER BY K.SKILL_CATEGORY ", orderId, operationKey, "X", userId, "X");
	}

	@Override
	public String selectCurrentUserId(String orderId, Number operationKey, String lastChangeNo, String shift, String status) {
		throw new UnsupportedOperationException("IOperationDao.selectCurrentUserId has no caller");
	}

	@Override
	public Map selectOperationInformation(String orderId, String operationNumber, Number exclusionFlag) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationInformation has no caller");
	}

	@Override
	public Number selectMaximumHoldLevel(String orderId, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectMaximumHoldLevel has no caller");
	}

	@Override
	public Number selectMaximumHoldLevel(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectMaximumHoldLevel has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String operationNumber, String workcenterType, Number previousOperationKey, String predecessorOperKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int selectOperationNumberLength(Number operationKey, Number lastChangeNo, Number customerFlag) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationNumberLength has no caller");
	}

	@Override
	public List selectOperationTextInformation(String orderId, Number operationKey, String userId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationTextInformation has no caller");
	}

	@Override
	public List selectOperationItemInformation(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationItemInformation has no caller");
	}

	@Override
	public boolean selectOperationInTaskGroup(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationInTaskGroup has no caller");
	}

	@Override
	public void insertOperationDescription(String orderId, Number operationKey, String customer, String instructionNumber, String workcenterType, String attachmentRef, String stepNumber, String status, String initializationFlag, String pickLotId, String pickSerialNumber, String existenceFlag, String autoStartFlag, Number highestLocationType, String stepName, String addendumDescription, String addendumLongDescription, String runTime, Number holdNumber, String currentControlSequence, String userSequenceNumber, boolean completeFlag, String attachmentType, Number totalSplitoffQuantity, String effectivityGroupNumber) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationDescription has no caller");
	}

	@Override
	public void insertOperationSkill(String orderId, Number prevOpId, String customer, String workcenterType, Number recentOpId, String prevOtid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationSkill has no caller");
	}

	@Override
	public void insertOperationTool(String orderId, String operationNumber, Number operationKey, String prevsequenceNumber, String alterationId, Number sequenceNumber, String description, String[][] attributes, boolean attachmentRef) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationTool has no caller");
	}

	@Override
	public void insertOperationBuyoff(String orderId, String operationNumber, Number operationKey, String buyoffKey, String instructionNumber, Number displayLineNo, String munit, String buyoffSubType, String stepNumber, String[][] attributes) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationBuyoff has no caller");
	}

	@Override
	public void insertOperationImageList(String orderId, Number sequenceNumber, String operationNumber, String actualQuantity, Number workcenter, String userId, String operationKey, String revision, boolean isActiveRef) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationImageList has no caller");
	}

	@Override
	public boolean selectOperationItemExists(String orderId, Number lastOperationId, String attachmentName) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationItemExists has no caller");
	}

	@Override
	public void insertOperationDataCollection(String orderId, String operationNumber, Number operationKey, String fault, String lastOperationId, String controlReference, String stepNumber, Number actualSetupEndDate) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationDataCollection has no caller");
	}

	@Override
	public List selectHtReferenceOperationTextInformation(String orderId, Number operationKey, String userId) {
		throw new UnsupportedOperationException("IOperationDao.selectHtReferenceOperationTextInformation has no caller");
	}

	@Override
	public List selectOperationTextSubVariable(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationTextSubVariable has no caller");
	}

	@Override
	public int updateAlterationId(String orderId, String attachmentInternalSequenceNumber, Number operationKey, Number actualSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.updateAlterationId has no caller");
	}

	@Override
	public int updateHtReferenceOperationWidText(String orderId, Number isCurrentSequenceFlag, Number previousOperationKey, String previousOperationNumber, String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.updateHtReferenceOperationWidText has no caller");
	}

	@Override
	public int deleteOperationText(String orderId, Number operationKey, Number previousOperationKey, String serialOperationId) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationText has no caller");
	}

	@Override
	public String selectAlterationId(String orderId, Number previousOperationKey, Number priorSetupEndDate) {
		throw new UnsupportedOperationException("IOperationDao.selectAlterationId has no caller");
	}

	@Override
	public List selectSerialOperationAvailable(String orderId, Number operationKey, Number isCurrentSequenceFlag) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationAvailable has no caller");
	}

	@Override
	public boolean selectOperationDataCollectionExists(String orderId, Number displayMode, Number displayLineNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDataCollectionExists has no caller");
	}

	@Override
	public boolean selectOperationItemsExists(String orderId, Number operationKey, Number lastChangeNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationItemsExists has no caller");
	}

	@Override
	public boolean selectOperationToolExists(String orderId, Number stepNumber, Number displayLineNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationToolExists has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String operationNumber, Number lastOperationKey, Number stepNumber, String stepGroupNumber, String description, Number revision, Number alteredSequenceNo) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String operationNumber, String actionsFlag, String exceptionDescription, String exceptionDetailedDescription, String operationType, String operationTypeDescription, String defaultMachineId, String reviewLoc, String alternateOperation, Number calculatedSetupTime, String functionUE, String functionLE, Number reviewOper, Number primaryOperation, String operationGroupCode, String operationElementNumber, String reviewQuantity, Number reviewItemDeleted, String assemblySequence, Date activate, Number dataItemGroup, String planningMethod, String durationUnits, String setupStartedFlag, String preventDuplicateFlag, String dupErrorSource, Number dupErrorSpec, Number primaryLocation, String secondaryLocation, String actualSetupStartDate, String setupType, String setupStartedDate, Number setupPaused, Number startedDate, String paused, String completed, String actualSetupDuration, String assignedMachineId, String resultsRecordingFlag, String actualMachineId, String machineWorking, String quantityComplete, String pauseDuration, String actualSetupCompleted, Number runStartDate, Number runEndDate, Number laborDuration, Date runPauseDate, Date totalLaborDuration, Date adjacentOperation, Date runPauseTime, Date numberOfLabors, String reviewFlag, String numberOfOperators, String responseAction, String batchAction, String availabilityFlag, String operType, String numberOfMachine, String responsibleOperation, String rateAction, String pendingItemNum, String specialPeriod, String plannedMachineId, String prevTimePhase, String planWorkInProgressQuantity, String labor2, String allocFixedValue, String setupId, String setupDescription, String setupOvhdRate, String setupCrewSize, String runID, Number runDesc, Number runStdTime, Number runOverheadRate, Date runCrewSize, Date setupAutoCompleted, Date cutAndCombine, Date setupSplits, String id, String setupMaterialCode, String setupToolingMaterialCode, String controlAction, String totalSplitOffQuantity, String splitOffSequenceNumber, String userId, String modificationNo, String aliasName, String totalCommittedQuantity, String completedCommittedQuantity, Number productTestDuration, String productRecordingFlag, String minuteId, String actualReviewQuantity, Number newOperation, String reportSerialFlag, String reportSerialPoint, Number resourceReportPoint, String supervisorId, String planComplete, Number planCommittedQuantity, String ustatus, String reporter, String startControl) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public Map selectBuyoffType(String orderId, Number operationKey, Number lastChangeNo, String buyoffKey) {
		throw new UnsupportedOperationException("IOperationDao.selectBuyoffType has no caller");
	}

	@Override
	public int updateOperationBuyoff(String orderId, String otxtno, String operationNumber, String stepTitle, String sequenceNumber, String maxOperationNumber, String subtypeNumber, String priorSubtypeNumber, Number operationKey, Number operationDisplayLineNo, String shortDescription, String operationGroupCode, String operationElementNumber, String reportPoint, String productFeature, String qaOperation, String assemblyType, String primaryOperationType, String operationFunction, String secondaryAssyReference, String defaultMachineId, String currentUserId, String timePhase, String inspNoneFlag, String inspItemGroup, String inspMethod, String inspControlPlan, String inspLevel, Number time, Number setupHms, Number runHms, Number queueHms, Number moveHms, Date inspRoutingStartDate, Date inspRoutingEndDate, Date setupStartDate, Date setupEndDate, Date buyOffDate, String setupStartFlag, String setupCompleteFlag, String buyOffFlag, String closeFlag, String scrapFlag, String holdFlag, String commitFlag, String scheduleReviewedFlag, String yieldFlag, String passConditionalFlag, String preventDupFlag, Number qaRejectQuantity) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationBuyoff has no caller");
	}

	@Override
	public boolean selectOperationDataCollectionExists(String orderId, Number lastOperationId, Number alteredSequenceNo, String targetAttachmentName, String mcfForSfwid) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDataCollectionExists has no caller");
	}

	@Override
	public int deleteSerialOperationDataCollection(String orderId, Number docId, Number doId, String doneType) {
		throw new UnsupportedOperationException("IOperationDao.deleteSerialOperationDataCollection has no caller");
	}

	@Override
	public int deleteOperationDataCollection(String orderId, Number windowId, Number currentDocId, String documentId) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationDataCollection has no caller");
	}

	@Override
	public int updateOperationProcess(Number rtgId, Number retValue, String prevwalkNum, Number sequenceNumber, String orderId, String actualWalkNum, String refDoc) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationProcess has no caller");
	}

	@Override
	public int deleteOperationProcess(String orderId, Number lastOperationId, String walkNum) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationProcess has no caller");
	}

	@Override
	public boolean selectProcessTypeExistsFromOperationProcess(String orderId, Number operationkey, Number sequenceNumber, String processType) {
		throw new UnsupportedOperationException("IOperationDao.selectProcessTypeExistsFromOperationProcess has no caller");
	}

	@Override
	public void insertOperationProcess(String orderId, Number previousOperationId, Number recentOperationId, String otxtClause, Number iterationNumber, Number folderId, String osubType, String docId) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationProcess has no caller");
	}

	@Override
	public int deleteOperationSkill(String orderId, Number lastOperationId, Number alternateRouteNo, String skillName) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationSkill has no caller");
	}

	@Override
	public boolean selectOperationSkillExists(String orderId, Number lastOperationId, String targetAttachmentName) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationSkillExists has no caller");
	}

	@Override
	public void insertOperationSkill(String orderId, Number lastOperationId, Number alteredSequenceNo, String targetAttachmentName, String defaultSkill, Number otid, Number priorSetupEndDate, String routeDocId, String alternateRouteNo) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationSkill has no caller");
	}

	@Override
	public boolean selectOperationDataCollectionExists(String orderId, Number displaySequenceNumber, Number retValue, String documentId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDataCollectionExists has no caller");
	}

	@Override
	public int updateOperationDataCollection(String orderId, Number stepNumberInt, Number mips, String docType, String docId, String docSubtype, String predecessorAttachmentId, String wdcDocId, String mcodeDocId, String addendumWidgetId, String lrTemplateId, String lslName, String lcr, String lql, Number grsEventId, String onUpperLimitOutAlert, String onLowerLimitOutAlert, String repetitionControl, Number initSync, String autoPopulate, String mcfFlag, String refDocFlag, String deptFlag, String achFifoFlag, String achFlag, String flocFlag, String popFlag, String autoStartFlag, String routeFlag, String printSliderFlag, String activate, String conditionalIgnore, String autoSign, String shopFlowCompleteFlag, String keepRunningFlag, String popSliderFlag, String baselineFlag, String passFailCriteria, Number minLimit, Number setLimit, Number ntpLimit, Number maxPopulationQuantity, Number bdctID, Date defaultynPos, Date slideShow, Date lsl, Date ucl, Date lcl, String titleLevel, String cycleCountDependent, String dummyValue, String resourceEventId, String longDescription, String lowerLimitFormat, String upperLimitFormat, String unitOfMeasure, String dataCollectionType, String optionalFlag, String crossOrderFlag, String calcFlag, String updateUserId) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDataCollection has no caller");
	}

	@Override
	public int updateOperationSkill(Number otid, Number lastOperationId, String orderId, String targetAttachmentName, String defaultSkill, Number alteredSequenceNo, Number priorSetupEndDate, String routeDocId) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationSkill has no caller");
	}

	@Override
	public int updateOperationSkillAsSecondarySkill(String orderId, Number otid, Number lastOperationId, String targetAttachmentName, String jobRate) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationSkillAsSecondarySkill has no caller");
	}

	@Override
	public int updateOperationSkillAsPrimarySkill(String orderId, Number otid, Number lastOperationId, String targetAttachmentName, String jobRate, String aliasSuiteRevision) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationSkillAsPrimarySkill has no caller");
	}

	@Override
	public boolean selectOperationDescriptionExists(String orderId, String lastChangeNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescriptionExists has no caller");
	}

	@Override
	public void insertOperationDescription(String orderId, Number currentOperationKey, Number buyoffSequence, String operationNumber, String currentUserId, String currentTempLot, String currentTempSerial, String iterationNumber, String qaFunction, String setupPrintout, String traceDataRecording, Number completeQuantity, Number closeQuantity, String productionBom, String configOrdering, String productRouting, String partSubstitutionCode, String inventoryCost, String calendarCode, String quotationNumber, String quoteLine, Number last, String operationGroupCode, String operationElementNumber, String pseudoFlag, Number lastChange, String monthlyQualityFlag, Date plannedStartDate, Number attachLocationNo, String cascadeFlag, String flagIgnoreBoolean, String hydroFlag, String stdverFlag, String wkctrdescFlag, String wdescripnFlag, String checkoperFlag, String icapplFlag, String apply, String flag, String mfflag, String vclFlag, String baseFlag, Number bom, Number set, Number maxAccountId, Date plannedEndDate, Date scheduledStartDate, Date scheduledEndDate, Date revisedStartDate, String bldFlag, String bomFlag, String effOrddescFlag, String promdateFlag, String addrevFlag, String hstFlag, String rcgrpFlag, String af, String icProfile, String customer, String workLocation, String workDepartment, String workCenter, String operationTitle, Number managerSequence, String operOptFlag, String autoStartFlag, String autoCompleteFlag, String crewFlag, Number userExitFlag, String testType, String batchFlag, Number workCenterPriority, String alterationId, String stepSequenceFlag, Number alterationRevision) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationDescription has no caller");
	}

	@Override
	public void insertOperationText(String orderId, Number operationKey, Number stepKey, String userId, String currentUserId, String text) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationText has no caller");
	}

	@Override
	public int updateReturnToOperationKey(Number operationKey, String userId, String serialOperType) {
		throw new UnsupportedOperationException("IOperationDao.updateReturnToOperationKey has no caller");
	}

	@Override
	public Map selectOperationDescription(String orderId, Number lastOperationId, String targetAttachmentName) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescription has no caller");
	}

	@Override
	public boolean selectOperationBuyoffExists(String orderId, Number displaySequenceNumber, Number retValue) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationBuyoffExists has no caller");
	}

	@Override
	public int updateOperationTextInformation(String orderId, String targetTypeId, String fixedTypeId, Number lastOperationId, Number alteredSequenceNo, String fixedText) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationTextInformation has no caller");
	}

	@Override
	public int deleteOperationDescriptionHistory(String orderId, Number alteredSequenceNo, String attachmentName) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationDescriptionHistory has no caller");
	}

	@Override
	public Map selectOperationDescription(String orderId, String widType, Number firstWorkCenter) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescription has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String primaryAttachment, String labelAttachment, Date route, Date requiredDate, Date attachDate, Date actualOperationNumber, Number alternateOperation, Number shortDescription, Number plannedStartQuantity, Number plannedCompleteQuantity, String currentUserId, String shrinkage, Number compLevel, String majorIndexFlag, String minorIndexFlag) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateOperationMachineId(String orderId, String operationNumber, String machineIdFlag, Number operationKey, Number metricDescription) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationMachineId has no caller");
	}

	@Override
	public int updateOperationStepsLocationsDates(String orderId, String operationNumber, String stepNumber, Date correctOperationId, Date metricEffectivityId, Date nodeTypeOperationId, Date mfgTimeStart, String userId, String effectivityType) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationStepsLocationsDates has no caller");
	}

	@Override
	public int updateScheduledPriority(String orderId, String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.updateScheduledPriority has no caller");
	}

	@Override
	public List selectSerialOperationBuyoffInformation(String orderId, Number attachmentId, Number attachmentName) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationBuyoffInformation has no caller");
	}

	@Override
	public boolean selectAsWorkedBomExists(String orderId, Number docId, Number docrefid, Number docRefId, String doId) {
		throw new UnsupportedOperationException("IOperationDao.selectAsWorkedBomExists has no caller");
	}

	@Override
	public String selectSerialNumber(String orderId, String currentSequenceNumber, String lastOperationId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialNumber has no caller");
	}

	@Override
	public String selectLotNumber(String orderId, String lastOperationId) {
		throw new UnsupportedOperationException("IOperationDao.selectLotNumber has no caller");
	}

	@Override
	public Map selectSerialOperationDataCollectionInformation(String orderId, Number lastChangeNo, Number lastOperationId, String currentSequenceNumber, String lastOperationNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationDataCollectionInformation has no caller");
	}

	@Override
	public List selectSkillCategory(String orderId, Number firstChangeNo, Number lastDataCollectionKey) {
		throw new UnsupportedOperationException("IOperationDao.selectSkillCategory has no caller");
	}

	@Override
	public List selectSkillCategoryInfo(String orderId, Number firstChangeNo, Number lastDataCollectionKey, String documentId) {
		throw new UnsupportedOperationException("IOperationDao.selectSkillCategoryInfo has no caller");
	}

	@Override
	public boolean selectUserSkillExists(String orderId, String userId) {
		throw new UnsupportedOperationException("IOperationDao.selectUserSkillExists has no caller");
	}

	@Override
	public boolean selectOperationItemExists(String orderId, Number displaySequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationItemExists has no caller");
	}

	@Override
	public int selectOrderItemAlternateCount(String orderId, Number maxIteration, Number mfgOrderItemIter, String lastChangeNo, String alternateRouteNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderItemAlternateCount has no caller");
	}

	@Override
	public List selectAssignedLaborHours(String orderId, Number operationKey, String targetAttachmentName) {
		throw new UnsupportedOperationException("IOperationDao.selectAssignedLaborHours has no caller");
	}

	@Override
	public List selectAssignedLaborHours(String orderId, String oprId, Number oprSeqId, String possessionKey) {
		throw new UnsupportedOperationException("IOperationDao.selectAssignedLaborHours has no caller");
	}

	@Override
	public Map selectSerialOperationToolDataCollectionInformation(String orderId, Number oittxid, Number opid, String oprTransType, String toolNo, String serialNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationToolDataCollectionInformation has no caller");
	}

	@Override
	public int updateSerialOperationDataCollection(String orderId, String reloc, String sequence, String modificationNo, Number operationKey, Number alteredSequenceNo, String dataCollectionId, String status, String oitMid) {
		throw new UnsupportedOperationException("IOperationDao.updateSerialOperationDataCollection has no caller");
	}

	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number currentSequenceNumber, String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescriptionExists has no caller");
	}

	@Override
	public boolean selectSerialWidOperationExists(String orderId, Number itemMid, Number oitMid) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialWidOperationExists has no caller");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String orderId, Number lastOperationId, Number vid, String oitMid) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationDataCollectionExists has no caller");
	}

	@Override
	public Map selectSerialOperationTool(String orderId, Number itemSeqId, Number altRuleSeqId, String transactionKey, String toolNo) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationTool has no caller");
	}

	@Override
	public boolean selectOperationToolExists(String orderId, Number lastOperationId, Number vid, String oitMid, String sequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationToolExists has no caller");
	}

	@Override
	public String selectSerialNumberByOrderId(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialNumberByOrderId has no caller");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String orderId, Number itemMid, Number oitMid, String docId, String printDocId, String serialId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationDataCollectionExists has no caller");
	}

	@Override
	public String selectOperationType(String orderId, Number modificationNo, Number orderIteration) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationType has no caller");
	}

	@Override
	public Map selectOperationTextHistory(String orderId, Number operationKey, Number oitTid, String oityMid, Number revision) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationTextHistory has no caller");
	}

	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number revision) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescriptionExists has no caller");
	}

	@Override
	public boolean selectOrderNodeExists(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeExists has no caller");
	}

	@Override
	public int updateOrderDescription(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.updateOrderDescription has no caller");
	}

	/**
	 * The actual start date of the operation or step (null when it has not started); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Date selectActualStartDate(String orderId, Number operationKey, Number stepKey) {
		return date("SELECT ACTUAL_START_DATE FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	@Override
	public int updateOperationDescription(String orderId, Number operationKey, Number revision) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateOrderDescriptionInformation(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.updateOrderDescriptionInformation has no caller");
	}

	@Override
	public int updateOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescriptionInformation has no caller");
	}

	@Override
	public String selectSerialNumber(String orderId, Number itemMid, String issueUnitMid, String oitMid) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialNumber has no caller");
	}

	@Override
	public Map selectSerialLot(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialLot has no caller");
	}

	@Override
	public void insertOperationNumber(String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationNumber has no caller");
	}

	@Override
	public int deleteOperationNumber(String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationNumber has no caller");
	}

	@Override
	public int updateOutLierFlag(String orderId, String oityMid, Number operationKey, Number revision) {
		throw new UnsupportedOperationException("IOperationDao.updateOutLierFlag has no caller");
	}

	@Override
	public int updateOutLierFlag(String orderId, String oityMid, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOutLierFlag has no caller");
	}

	/**
	 * Sets a date of the operation or step for the action given: START the actual start date, END
	 * the actual end date, RESUME clears the actual end date (the date given is null then); other
	 * actions change nothing. The fifth argument is not used.
	 */
	@Override
	public int updateOperationDescription(String orderId, Date date, String action, String userName, String unused,
			Number operationKey, Number stepKey) {
		String column;
		if ("START".equalsIgnoreCase(action)) {
			column = "ACTUAL_START_DATE";
		} else if ("END".equalsIgnoreCase(action) || "RESUME".equalsIgnoreCase(action)) {
			column = "ACTUAL_END_DATE";
		} else {
			return 0;
		}
		return change("UPDATE SFWID_OPER_DESC SET " + column + " = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", "RESUME".equalsIgnoreCase(action)
				? null : date, userName, orderId, operationKey, stepKey);
	}

	@Override
	public int updateOperationDescription(String orderId, String oitmid, Date actualStartDate, String oityMid, String operUserId, String releaseDate, Number operationKey, Number stepKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String oitmid, String oityMid, String operUserId, String releaseDate, Number operationKey, Number stepKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String oitmid, String oitType, String operUserId, Number operationKey, Number stepKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public List selectSerialDescriptionInformation(String orderId, String oitType) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialDescriptionInformation has no caller");
	}

	@Override
	public List selectLotId(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectLotId has no caller");
	}

	@Override
	public List selectOperationKey(String orderId, String oityMid, Number operationKey, String refBomType) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationKey has no caller");
	}

	@Override
	public void insertLotDescription(String orderId, String osiLotId, String oitSerNo, Number alteredSequenceNo, String oirState) {
		throw new UnsupportedOperationException("IOperationDao.insertLotDescription has no caller");
	}

	@Override
	public void insertSerialDescription(String orderId, String oityMid, String oityRid, String sequence, String reloc, String peot) {
		throw new UnsupportedOperationException("IOperationDao.insertSerialDescription has no caller");
	}

	@Override
	public int deleteSerialOperation(String orderId, String sidMid) {
		throw new UnsupportedOperationException("IOperationDao.deleteSerialOperation has no caller");
	}

	@Override
	public int deleteSerialDescription(String orderId, String oityMid) {
		throw new UnsupportedOperationException("IOperationDao.deleteSerialDescription has no caller");
	}

	@Override
	public int deleteLotDescription(String orderId, String oityRid) {
		throw new UnsupportedOperationException("IOperationDao.deleteLotDescription has no caller");
	}

	@Override
	public Map selectSerialDescription(String orderId, String oityMid) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialDescription has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number lastChangeNo, String iln, String baType) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExists has no caller");
	}

	@Override
	public boolean selectOrderNodeAndSerialOperationExists(String orderId, String oitTid, String starttime, String endtime, String state, Number alteredSequenceNo, String oityMid) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeAndSerialOperationExists has no caller");
	}

	@Override
	public int updateOrderNodeDescription(String orderId, String oitMid, String correctOperationId) {
		throw new UnsupportedOperationException("IOperationDao.updateOrderNodeDescription has no caller");
	}

	@Override
	public Map selectOrderNodeInformation(String orderId, String oityRid, String oitrType, Number nodekey) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeInformation has no caller");
	}

	@Override
	public Map selectOrderNodeInformation(String orderId, String oitType, String oitMid) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeInformation has no caller");
	}

	@Override
	public boolean selectOrderNodeAndOrderLinkExists(String orderId, Number currentOperationKey, String oitType, String oitMid) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeAndOrderLinkExists has no caller");
	}

	@Override
	public Map selectSerialOperationInformation(String orderId, Number editType, Number internalSequenceNumber, String oityType, String oitnamSequence) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationInformation has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, String osiLotId, String oitTid, String oityMid, String oitnamSequence, String alteredSequenceNo) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExists has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number alteredSequenceNo, Number alternateRouteNo, String oitTid, String oityMid, String oitnamSequence, String oitRid) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExists has no caller");
	}

	@Override
	public boolean selectIsUnitActiveInOperation(String orderId, Number lastOperationId, String lastDataCollectionKey, String oitTid) {
		throw new UnsupportedOperationException("IOperationDao.selectIsUnitActiveInOperation has no caller");
	}

	@Override
	public Number selectTotalSerialOperationStatus(String orderId, Number lastOperationId) {
		throw new UnsupportedOperationException("IOperationDao.selectTotalSerialOperationStatus has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number retValue) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExists has no caller");
	}

	@Override
	public int deleteUserActivity(String orderId, Number lastOperationKey, Number lastatDate) {
		throw new UnsupportedOperationException("IOperationDao.deleteUserActivity has no caller");
	}

	@Override
	public String selectSerialId(String orderId, Number revision) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialId has no caller");
	}

	@Override
	public void insertOperationTextInformation(String orderId, Number modificationNo, Number pathId, String operationNumber, String text, String customerCode, String cleCode, String userId, Number displayLineNo) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationTextInformation has no caller");
	}

	@Override
	public int selectOperationTextSubVariableCount(String orderId, Number lastOperationId, Number vid, String oitMid) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationTextSubVariableCount has no caller");
	}

	@Override
	public int updateSubVariableValue(String userId, String text, Number operationKey, Number alteredSequenceNo, String currentSequenceNo) {
		throw new UnsupportedOperationException("IOperationDao.updateSubVariableValue has no caller");
	}

	@Override
	public List selectSignOnUserIdInformation(String orderId, Number alteredSequenceNo, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectSignOnUserIdInformation has no caller");
	}

	@Override
	public boolean selectSerialOperExists(String orderId, Number lastOperationId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperExists has no caller");
	}

	@Override
	public List selectSerialDescriptionInformation(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialDescriptionInformation has no caller");
	}

	@Override
	public List selectSerialOperationAndOrderNodeInformation(String orderId, String oitType, String oitMid, Number alteredSequenceNo, String currentSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationAndOrderNodeInformation has no caller");
	}

	@Override
	public Number selectOperationIteration(String orderId, Number retValue, Number lastOperationId, String progNode, String iteration) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationIteration has no caller");
	}

	@Override
	public int updateSerialOperation(Number alteredSequenceNo, String orderId, String iln, Number currentSequenceNumber, String osiLotSortSeq, String baType) {
		throw new UnsupportedOperationException("IOperationDao.updateSerialOperation has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number alteredSequenceNo, Number alternateRouteNo, String oitTid, String oityMid, String oitRid) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExists has no caller");
	}

	@Override
	public int updateOrderNode(String orderId, String oityType, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOrderNode has no caller");
	}

	@Override
	public int updateOperationDescriptionWithAutoExcludeFlag(String orderId, String oityMid, Number targetMcfForSfwid, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescriptionWithAutoExcludeFlag has no caller");
	}

	@Override
	public Map selectSerialOperationDescription(String orderId, Number pathId, Number atid, String oityMid, String oityType) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationDescription has no caller");
	}

	@Override
	public List selectOperationInformationForCopyToPlan(String orderId, String oitMid) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationInformationForCopyToPlan has no caller");
	}

	@Override
	public List selectOperationDataCollectionSerialInfo(String orderId, Number oitTID, Number opID, String oprTransType) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDataCollectionSerialInfo has no caller");
	}

	@Override
	public List selectSerialOperationExistsWithStatusChangeNotes(String orderId, Number itemMid, Number oitMid, String distKey) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationExistsWithStatusChangeNotes has no caller");
	}

	@Override
	public int updateOrderNode(String orderId, String userId, String estmatedStartDate, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.updateOrderNode has no caller");
	}

	@Override
	public int deleteSerialOperationBuyoff(String orderId, Number mid, Number amid, String documentId) {
		throw new UnsupportedOperationException("IOperationDao.deleteSerialOperationBuyoff has no caller");
	}

	@Override
	public int deleteOperationBuyoff(String orderId, Number firstChangeNo, Number docIdInt, String docId) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationBuyoff has no caller");
	}

	@Override
	public List selectOrderId(String orderId, Number editType, Number targetRecordId, String userId, String oTId, String lCtlSeqNo, String alternateContextName) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderId has no caller");
	}

	@Override
	public int selectOperationDescriptionCount(String orderId, Number lastOperationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDescriptionCount has no caller");
	}

	@Override
	public boolean selectOrderNodeAndLinkExists(String orderId, Number currentOperationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderNodeAndLinkExists has no caller");
	}

	@Override
	public int updateOperationText(String orderId, String oitMid, String oityMid, String customer, Number operationKey, Number shortDescription, String userId) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationText has no caller");
	}

	@Override
	public int updateOperationText(String orderId, String customer, String barCode, Number operationKey, Number alteredSequenceNo, String xmlValue) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationText has no caller");
	}

	@Override
	public boolean selectAsWorkedBomExists(String orderId, Number componentPart, String oityMid) {
		throw new UnsupportedOperationException("IOperationDao.selectAsWorkedBomExists has no caller");
	}

	@Override
	public void insertProcedureTypesObject(String orderId, Number lastOperationKey, Number alteredSequenceNo, String oityType, Number coid, Number businessOrdr) {
		throw new UnsupportedOperationException("IOperationDao.insertProcedureTypesObject has no caller");
	}

	@Override
	public Map selectOperationItems(String orderId, String oityRid, String correctOperationId, String operType, String parentClNo, String origWin, String oqsamCode, String sortPos, String ushot, String refChqty) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationItems has no caller");
	}

	@Override
	public void insertOperationItems(String orderId, String autoclose, Number currentOperationKey, String autopkey, Number revision, String oityRid, String oiryMid, String oityMid, String osnScannedSerial, Number controlKey, String parentClNo, String otxtClause, String otid, String osnTestResultName, Number lastChangeNo, String oityType, String oityMagType, String oitRid, String orderNo, String intCode1, String maxSamples, String approvalStatus, String alterationId, String oitId, String otid2, String fieldName, String customerText, String nonFinalDC, String docrefid, String busnessprintDocId, String tops, Number opId, Number alteredSequenceNo, String docrefid2, String labelText, String dwieViewType, String dwieServerName, String dwieLocationPath, String dwieDrawingName, String dwieDrawingRevision, String documentType, String dwieModelRevision, String ownerRef, String revision2, String ownerName, String format2, String seetopsLink, String checkoutFlag, String idcFinalStatus, String formula, Number oualog, Number triggerId, Number miId, Date actualPurgeDate, Date plannedStartDate, Date plannedEndDate, Date effectiveFromDate, Date effectiveThruDate, String tr, String cdatCut, String partBufferLoc, String tfcode, String dmType, String odfRtId, String dubsCode, String partNumber, String partChg, String partTitle, String itemType, String itemSubtype, String trackableFlag, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String uom, String storeLoc, String unloadingPoint, String refDes, String findNumber, String bomLineNo, Date expirationDate, Date installDate, Number baruid, String userId, String plannedAction, String optionalFlag, String crossOrderFlag, String kitFlag, String updateUserId) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationItems has no caller");
	}

	@Override
	public Number selectSerialCount(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialCount has no caller");
	}

	@Override
	public Number selectSerialOperationIncompleteCount(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationIncompleteCount has no caller");
	}

	@Override
	public List selectPredecessorOperationKey(String orderId, String operationKey, String alterationId, String status) {
		throw new UnsupportedOperationException("IOperationDao.selectPredecessorOperationKey has no caller");
	}

	@Override
	public boolean selectSerialOperationInformationExists(String orderId, Number operationKey, Number stepKey) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationInformationExists has no caller");
	}

	@Override
	public void insertOperationDataCollectionFormulaDescription(String orderId, Number operationKey, String formulaId, Number stepKey, String formula, String description, String userId) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationDataCollectionFormulaDescription has no caller");
	}

	@Override
	public void insertOperationDataCollectionFormulaVariable(String orderId, Number operationKey, String formulaId, Number stepKey, String variableName, String dataCollectionId, String userId) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationDataCollectionFormulaVariable has no caller");
	}

	@Override
	public List selectOperationDataCollectionInformation(String orderId, Number operationKey, String dataCollectionId, String alterationId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationDataCollectionInformation has no caller");
	}

	@Override
	public void updateOrderEmbeddedObject(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOrderEmbeddedObject has no caller");
	}

	@Override
	public Map selectDataCollectionInformation(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId) {
		throw new UnsupportedOperationException("IOperationDao.selectDataCollectionInformation has no caller");
	}

	@Override
	public String selectPredecessorDecisionNode(String orderId, Number operationKey, Number nodeKey) {
		throw new UnsupportedOperationException("IOperationDao.selectPredecessorDecisionNode has no caller");
	}

	@Override
	public String selectFormat(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		throw new UnsupportedOperationException("IOperationDao.selectFormat has no caller");
	}

	@Override
	public List selectOrderInQueueOperations(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderInQueueOperations has no caller");
	}

	@Override
	public int updateStepSequenceFlag(String stepSequenceFlag, String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.updateStepSequenceFlag has no caller");
	}

	@Override
	public List selectRefIds(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectRefIds has no caller");
	}

	@Override
	public List selectSerialNumbers(String orderId, Number operationKey, String status) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialNumbers has no caller");
	}

	@Override
	public List selectGroupJobSerials(String groupJobNo, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectGroupJobSerials has no caller");
	}

	@Override
	public List<Map> getAllGroupJobs(String orderId, Number operationKey, String serialId, String lotId) {
		throw new UnsupportedOperationException("IOperationDao.getAllGroupJobs has no caller");
	}

	@Override
	public boolean isUnitIncludedInGroupJobByGroupJobs(String groupJobNo) {
		throw new UnsupportedOperationException("IOperationDao.isUnitIncludedInGroupJobByGroupJobs has no caller");
	}

	@Override
	public List selectCompletePending(String orderId, Number operationKey, Number stepKey, String userId) {
		throw new UnsupportedOperationException("IOperationDao.selectCompletePending has no caller");
	}

	@Override
	public boolean selectSerialExclude(String orderId, Number operationKey, String serialId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialExclude has no caller");
	}

	@Override
	public boolean doesOrderHaveSerialsToDo(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.doesOrderHaveSerialsToDo has no caller");
	}

	@Override
	public boolean doesOrderNeedsMoreSerials(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.doesOrderNeedsMoreSerials has no caller");
	}

	@Override
	public boolean doesOrderOperationNeedMoreSerials(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.doesOrderOperationNeedMoreSerials has no caller");
	}

	@Override
	public boolean doesOrderOperationIncludedInGroupJob(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.doesOrderOperationIncludedInGroupJob has no caller");
	}

	@Override
	public boolean isSerialInQueue(String orderId, Number operationKey, String serialId) {
		throw new UnsupportedOperationException("IOperationDao.isSerialInQueue has no caller");
	}

	@Override
	public List selectSerialIdAndLotIdList(String orderId, Number operationKey, Number stepKey, String serialNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialIdAndLotIdList has no caller");
	}

	@Override
	public boolean selectAnyControlHasFinalStatusInFooter(String orderId, Number operationKey, Number stepKey, String controlKey, String displayMode, Number displayLineNo, String type) {
		throw new UnsupportedOperationException("IOperationDao.selectAnyControlHasFinalStatusInFooter has no caller");
	}

	@Override
	public List selectCompleteSerialsFromPreviousOperations(String orderId, String operationKey, String serialId, String lotId, String status) {
		throw new UnsupportedOperationException("IOperationDao.selectCompleteSerialsFromPreviousOperations has no caller");
	}

	@Override
	public void updateOperDescLoadEmbedControlFlag(String workOrderNumber, String oityMid, Number xverId, Number userId) {
		throw new UnsupportedOperationException("IOperationDao.updateOperDescLoadEmbedControlFlag has no caller");
	}

	@Override
	public List selectPrimarySkillFlagCount(String orderId, Number lastChangeNo, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectPrimarySkillFlagCount has no caller");
	}

	@Override
	public String selectValidOperTypes(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectValidOperTypes has no caller");
	}

	@Override
	public int updateOperationUCFFields(WorkOrderOperation workOrderOperationField, String alterationId, Number dispHide, Number otyketj) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationUCFFields has no caller");
	}

	@Override
	public Map getOperationSidePanelFields(String nOrderKey, Number nOperID, Number nAktAlternatifOperID) {
		throw new UnsupportedOperationException("IOperationDao.getOperationSidePanelFields has no caller");
	}

	@Override
	public String selectSerialOperationToolDataCollectionSerialNo(String orderId, Number prodID, Number serialNo, String unitNo, String serialOperTID, String searchButtonTID) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationToolDataCollectionSerialNo has no caller");
	}

	@Override
	public List selectOrderUDVSlidesWithControl(String orderId, Number alteredSequenceNo, Number completeInt) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderUDVSlidesWithControl has no caller");
	}

	@Override
	public List selectOrderInlineSlidesWithControl(String orderId, Number alteredSequenceNo, Number completeInt) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderInlineSlidesWithControl has no caller");
	}

	@Override
	public int updateDataCollectionSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityMid, String oitText) {
		throw new UnsupportedOperationException("IOperationDao.updateDataCollectionSlides has no caller");
	}

	@Override
	public int updateBuyoffSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityMid, String oitText) {
		throw new UnsupportedOperationException("IOperationDao.updateBuyoffSlides has no caller");
	}

	@Override
	public int updatePartSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oityNumber, String oityMid, String oitText) {
		throw new UnsupportedOperationException("IOperationDao.updatePartSlides has no caller");
	}

	@Override
	public int updateToolSlides(String orderId, Number alteredSequenceNo, Number completeInt, String arrtributeName, String oitMid, String oityRid) {
		throw new UnsupportedOperationException("IOperationDao.updateToolSlides has no caller");
	}

	@Override
	public List selectSerialNumbersNotCompleted(String orderId, String oitType, Number operationKey, String oit_id) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialNumbersNotCompleted has no caller");
	}

	@Override
	public List selectSerialNumbersInQueue(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialNumbersInQueue has no caller");
	}

	@Override
	public boolean selectAnyOpenControlsExists(String orderId, Number operationKey, Number mid, String oitTid) {
		throw new UnsupportedOperationException("IOperationDao.selectAnyOpenControlsExists has no caller");
	}

	@Override
	public boolean selectPendingSerialExists(String workorderId, Number oittxid) {
		throw new UnsupportedOperationException("IOperationDao.selectPendingSerialExists has no caller");
	}

	@Override
	public Map selectOperationStepNumber(String orderId, Number alteredSequenceNo, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationStepNumber has no caller");
	}

	@Override
	public int updateOperationDescription(String orderId, String lcleValue, String userId, Number completeInt) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public List selectDispositionOperationTextInformation(String orderId, Number oitxId, String fkIntPidCode) {
		throw new UnsupportedOperationException("IOperationDao.selectDispositionOperationTextInformation has no caller");
	}

	@Override
	public int updateStandardFlag(String orderId, String currentSequenceNumber, String oityMid, Number editType, Number lastChangeNo, String currentUserId) {
		throw new UnsupportedOperationException("IOperationDao.updateStandardFlag has no caller");
	}

	@Override
	public List selectNodes(String orderId, String longSequenceNumber, String oityProcessForSfwid, String oityNodeName) {
		throw new UnsupportedOperationException("IOperationDao.selectNodes has no caller");
	}

	@Override
	public boolean selectPrecedentOperConditionExists(String orderId, Number lastChangeNo, Number modificationNo, String mid, Number retValue, Number aid, String oityMid) {
		throw new UnsupportedOperationException("IOperationDao.selectPrecedentOperConditionExists has no caller");
	}

	@Override
	public Map selectAlterationId(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectAlterationId has no caller");
	}

	@Override
	public boolean selectTargetOperActionExists(String orderId, Number editType, Number lastChangeNo, String oityMid, String widType, Number priorSetupStartDate, Number relOption) {
		throw new UnsupportedOperationException("IOperationDao.selectTargetOperActionExists has no caller");
	}

	@Override
	public void insertOperationPrecedence(String orderId, Number lastChangeNo, String oityMid, String widType, Number editType, Number retValue, String mid, String alternateRtgType, Number aid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationPrecedence has no caller");
	}

	@Override
	public int deleteOperationPrecedence(String orderId, Number operationKey, Number alteredSequenceNo, String attachementId, String targetAttachmentId, Number retValue, Number aid, String negRowString) {
		throw new UnsupportedOperationException("IOperationDao.deleteOperationPrecedence has no caller");
	}

	/**
	 * The precedence rules of the operation for the action (OPER_ACTION, e.g. START): the
	 * condition (CONDITION) and the precedent operation of the order with its status
	 * (PRECEDENT_OPER_KEY, PRECEDENT_OPER_NO, PRECEDENT_OPER_STATUS). Precedents that are no
	 * operation of the order are left out.
	 */
	@Override
	public List selectOperationPrecedenceInfo(String orderId, Number operationKey, String operationAction) {
		return rows("SELECT P.CONDITION, P.OPER_ACTION, P.PRECEDENT_OPER_KEY, D.OPER_NO AS PRECEDENT_OPER_NO, "
				+ "D.OPER_STATUS AS PRECEDENT_OPER_STATUS FROM SFWID_OPER_PRECEDENCE P, SFWID_OPER_DESC D WHERE P.TARGET_ORDER_ID = ? "
				+ "AND P.TARGET_OPER_KEY = ? AND P.TARGET_STEP_KEY = -1 AND UPPER(P.OPER_ACTION) = UPPER(?) "
				+ "AND D.ORDER_ID = P.TARGET_ORDER_ID AND D.OPER_KEY = P.PRECEDENT_OPER_KEY AND D.STEP_KEY = -1 ORDER BY D.OPER_NO ",
				orderId, operationKey, operationAction);
	}

	@Override
	public void insertOperationPrecedenceToWid(String orderId, Number lastChangeNo, String oityMid, Number editType, String widType, Number retValue) {
		throw new UnsupportedOperationException("IOperationDao.insertOperationPrecedenceToWid has no caller");
	}

	@Override
	public boolean selectHoldExists(String orderId, String oityMid, Number operationKey, String oitId, String oityRev) {
		throw new UnsupportedOperationException("IOperationDao.selectHoldExists has no caller");
	}

	@Override
	public int updateHolds(String orderId, String actualSetupStartDate, String oityMid, String oitId, Number operationKey, String alteredSequenceNo) {
		throw new UnsupportedOperationException("IOperationDao.updateHolds has no caller");
	}

	@Override
	public Map selectCurrentUnits(String orderId, Number lastChangeNo, Number operationKey, String issueId, boolean isGroupJob) {
		throw new UnsupportedOperationException("IOperationDao.selectCurrentUnits has no caller");
	}

	/**
	 * The units in queue or active at the operation that still have the control of the step
	 * pending: for the tag type DC the data collections, PART the part rows, TOOL the tools and
	 * BUYOFF the buyoffs listed in controlIds (one id or a list "a;b" / "'a','b'"). For buyoffs the
	 * status sought is given (PENDING when none is); another tag type does not narrow the units.
	 * The cross-order flag is not used here (the caller asks each order). Columns: ORDER_ID,
	 * ORDER_NO, OPER_KEY, SERIAL_ID, SERIAL_NO, LOT_ID, LOT_NO, UNIT_QTY, SERIAL_OPER_HOLD_STATUS.
	 */
	@Override
	public List selectAvailableUnits(String orderId, Number operationKey, Number stepKey, String tagType, String crossOrderFlag,
			String controlIds, String status) {
		List<String> ids = listValues(controlIds);
		StringBuffer sql = new StringBuffer("SELECT DISTINCT S.ORDER_ID, O.ORDER_NO, S.OPER_KEY, S.SERIAL_ID, U.SERIAL_NO, S.LOT_ID, ")
			.append("L.LOT_NO, CASE WHEN O.SERIAL_FLAG = 'Y' THEN 1 ELSE NVL(L.LOT_QTY, 1) END AS UNIT_QTY, S.SERIAL_OPER_HOLD_STATUS ")
			.append("FROM SFWID_SERIAL_OPER S JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = S.ORDER_ID JOIN SFWID_SERIAL_DESC U ")
			.append("ON U.ORDER_ID = S.ORDER_ID AND U.LOT_ID = S.LOT_ID AND U.SERIAL_ID = S.SERIAL_ID LEFT JOIN SFWID_LOT_DESC L ")
			.append("ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = -1 ")
			.append("AND S.SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ");
		List<Object> values = new ArrayList<Object>();
		values.add(orderId);
		values.add(operationKey);
		String table = null;
		String idColumn = null;
		String statusCondition = null;
		if (StringUtils.equalsIgnoreCase(tagType, "DC")) {
			table = "SFWID_SERIAL_OPER_DAT_COL";
			idColumn = "DAT_COL_ID";
			statusCondition = "NVL(C.DAT_COL_STATUS, 'PENDING') IN ('PENDING', 'PARTIAL') ";
		} else if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
			table = "SFWID_SERIAL_OPER_ITEMS";
			idColumn = "PART_DAT_COL_ID";
			statusCondition = "NVL(C.ITEM_DAT_COL_STATUS, 'PENDING') IN ('PENDING', 'PARTIAL') ";
		} else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
			table = "SFWID_SERIAL_OPER_TOOL";
			idColumn = "ASGND_TOOL_ID";
			statusCondition = "NVL(C.TOOL_DAT_COL_STATUS, 'PENDING') IN ('PENDING', 'PARTIAL') ";
		} else if (StringUtils.equalsIgnoreCase(tagType, "BUYOFF")) {
			table = "SFWID_SERIAL_OPER_BUYOFF";
			idColumn = "BUYOFF_ID";
			statusCondition = "NVL(C.BUYOFF_STATUS, 'PENDING') = ? ";
		}
		if (table != null) {
			sql.append("AND EXISTS ( SELECT 'X' FROM ").append(table).append(" C WHERE C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY ")
				.append("AND C.STEP_KEY = ? AND C.LOT_ID = S.LOT_ID AND C.SERIAL_ID = S.SERIAL_ID AND C.").append(idColumn)
				.append(" IN (").append(inMarks(ids)).append(") AND ").append(statusCondition).append(") ");
			values.add(stepKey);
			values.addAll(ids);
			if (StringUtils.equalsIgnoreCase(tagType, "BUYOFF")) {
				values.add(StringUtils.defaultIfEmpty(status, "PENDING"));
			}
		}
		sql.append("ORDER BY U.SERIAL_NO, L.LOT_NO ");
		return rows(sql, values.toArray());
	}

	@Override
	public List<Map> selectCrossOrderList(String orderId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.selectCrossOrderList has no caller");
	}

	@Override
	public List selectStepsForOperation(String workorderId, Number oittxid, Number currentSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectStepsForOperation has no caller");
	}

	@Override
	public int updateOperationDescription(String workorderId, String currentSequenceNo, String currentUserId, Date newActualSetupStartDate, Date oldActualSetupStartDate, Date newActualStartDate, Date oldActualStartDate, String status, String alterationId, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationDescription has no caller");
	}

	@Override
	public boolean selectIncludedOperationExists(String orderId, String includeOperations) {
		throw new UnsupportedOperationException("IOperationDao.selectIncludedOperationExists has no caller");
	}

	@Override
	public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String workLocation, String workDepartment, String workCenter) {
		throw new UnsupportedOperationException("IOperationDao.selectCountStarForWorkLocationWorkDepartmentAndWorkCenter has no caller");
	}

	@Override
	public int selectCountStarForWorkLocationWorkDepartment(String workLocation, String workDepartment) {
		throw new UnsupportedOperationException("IOperationDao.selectCountStarForWorkLocationWorkDepartment has no caller");
	}

	@Override
	public List selectOrderStepItems(String orderId, Number mid, Number oitKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderStepItems has no caller");
	}

	@Override
	public Map selectWidOperationItemsFlags(String orderId, Number newId, String itemSeqId, String worbPnId, String desc, String name, String sortSequence, String roteModifier, String oityMidType, String summaryFlag, String mmodelObjectId) {
		throw new UnsupportedOperationException("IOperationDao.selectWidOperationItemsFlags has no caller");
	}

	@Override
	public List selectOrderOperStepTools(String orderId, Number workMid, String itemSeqId, String itemDesC) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderOperStepTools has no caller");
	}

	@Override
	public List filterSerials(String orderId, String oityMid, String modificationNo, String currentSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.filterSerials has no caller");
	}

	@Override
	public List getDataCollectionSideNoteInfo(String orderId, Number viewMode, Number pathLevel, String mid) {
		throw new UnsupportedOperationException("IOperationDao.getDataCollectionSideNoteInfo has no caller");
	}

	@Override
	public Map selectDataCollectionType(String orderId, Number viewMode, Number pathLevel, String mid) {
		throw new UnsupportedOperationException("IOperationDao.selectDataCollectionType has no caller");
	}

	@Override
	public List selectSerialOperationDataCollection(String orderId, Number itemMid, Number oitMid, String oityMid) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialOperationDataCollection has no caller");
	}

	/** Stamps the step's text of the text type given with the alteration id. */
	@Override
	public int updateAlterationId(String orderId, String alterationId, Number operationKey, Number stepKey, String textType) {
		return change("UPDATE SFWID_OPER_TEXT SET ALT_ID = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? ", alterationId, orderId, operationKey, stepKey, textType);
	}

	@Override
	public List selectOpenDataCollection(String orderId, Number alteredSequenceNo, Number completeInt, String oitRid, String uVRel, String dataCollectionKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOpenDataCollection has no caller");
	}

	@Override
	public List selectOpenToolDataCollection(String orderId, Number alteredSequenceNo, Number completeInt, String oitType, String uVRel, String dataCollectionKey) {
		throw new UnsupportedOperationException("IOperationDao.selectOpenToolDataCollection has no caller");
	}

	@Override
	public List getInQueueActiveOperationList(String orderId, String oityMid, String oityMidTemp) {
		throw new UnsupportedOperationException("IOperationDao.getInQueueActiveOperationList has no caller");
	}

	@Override
	public OperDatCol getOperDatCol(OperDatColId id) {
		throw new UnsupportedOperationException("IOperationDao.getOperDatCol has no caller");
	}

	@Override
	public OperItems getOperItems(OperItemsId id) {
		throw new UnsupportedOperationException("IOperationDao.getOperItems has no caller");
	}

	@Override
	public OperTool getOperTool(OperToolId id) {
		throw new UnsupportedOperationException("IOperationDao.getOperTool has no caller");
	}

	@Override
	public OperBuyoff getOperBuyoff(OperBuyoffId id) {
		throw new UnsupportedOperationException("IOperationDao.getOperBuyoff has no caller");
	}

	@Override
	public boolean isSerialOperationCompleted(SerialOperId id) {
		throw new UnsupportedOperationException("IOperationDao.isSerialOperationCompleted has no caller");
	}

	@Override
	public boolean isSerialOperBuyoffCompleted(SerialOperBuyoffId id) {
		throw new UnsupportedOperationException("IOperationDao.isSerialOperBuyoffCompleted has no caller");
	}

	@Override
	public boolean isSerialOperToolCompleted(SerialOperToolId id) {
		throw new UnsupportedOperationException("IOperationDao.isSerialOperToolCompleted has no caller");
	}

	@Override
	public List selectAlternateInstalledPart(String orderId, Number alteredSequenceNo, String oityxattrib, String oitTid, String oitnMid, String qualBom2dec, String oityMidType, String orbpId, String formsStartLoc) {
		throw new UnsupportedOperationException("IOperationDao.selectAlternateInstalledPart has no caller");
	}

	@Override
	public OperDesc getOperDesc(OperDescId id) {
		throw new UnsupportedOperationException("IOperationDao.getOperDesc has no caller");
	}

	@Override
	public ToolSerialDef getToolSerialDef(ToolSerialDefId id) {
		throw new UnsupportedOperationException("IOperationDao.getToolSerialDef has no caller");
	}

	@Override
	public boolean isPendingPredNodeExits(String orderId, String alteredSequenceNo, String ctrlSeqId, String dcKey) {
		throw new UnsupportedOperationException("IOperationDao.isPendingPredNodeExits has no caller");
	}

	@Override
	public List getFromCompletedOperation(String orderId, String pathDir, String winType, String skipped) {
		throw new UnsupportedOperationException("IOperationDao.getFromCompletedOperation has no caller");
	}

	@Override
	public Number selectMaxSequenceNumber(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectMaxSequenceNumber has no caller");
	}

	@Override
	public List selectOrderOperationHeaderAltLog(String orderId, Number lastChangeNo, String xverId) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderOperationHeaderAltLog has no caller");
	}

	@Override
	public int updateBuyoffFlags(String orderId, String busKey, Number pdmid, String oitMid, Number lastChangeNo, Number alteredSequenceNo) {
		throw new UnsupportedOperationException("IOperationDao.updateBuyoffFlags has no caller");
	}

	@Override
	public int updateToolFlags(String orderId, String oit_id, String oityMid, Number lastChangeNo, String modificationNo, Number alteredSequenceNo, String currentUserId, Number mid) {
		throw new UnsupportedOperationException("IOperationDao.updateToolFlags has no caller");
	}

	@Override
	public int updateDataCollectionFlags(String orderId, String oit_id, String oityMid, Number cid, String currentUserId, Number submittedValueInt, String mid, Number strfdsttCount) {
		throw new UnsupportedOperationException("IOperationDao.updateDataCollectionFlags has no caller");
	}

	@Override
	public int updatePartDataCollectionFlags(String orderId, String oityNumber, String oityMid, Number cid, String currentUserId, Number submittedValueInt, String mid, Number strfdsttCount) {
		throw new UnsupportedOperationException("IOperationDao.updatePartDataCollectionFlags has no caller");
	}

	@Override
	public int updatePartDataCollectionFlags(String orderId, String oitMagLoc, Number oitMid, String oit_ID, Number calcFlag, String desc, Number completeInt) {
		throw new UnsupportedOperationException("IOperationDao.updatePartDataCollectionFlags has no caller");
	}

	@Override
	public int updatePercentageComplete(Number completeInt, String orderId, String idNumber, String type, Number mid) {
		throw new UnsupportedOperationException("IOperationDao.updatePercentageComplete has no caller");
	}

	@Override
	public Map selectKittedToolDataCollectionSerialInformation(String orderId, Number oittxid, Number opID, String oprTransType) {
		throw new UnsupportedOperationException("IOperationDao.selectKittedToolDataCollectionSerialInformation has no caller");
	}

	@Override
	public List selectExecutableBuyoffs(String orderId, Number lastChangeNo, Number systemOwner, String systemName, String systemLoc, String systemContentNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectExecutableBuyoffs has no caller");
	}

	@Override
	public int updateOrientationFlag(String orderId, Number alteredSequenceNo, Number pdmid, String sequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.updateOrientationFlag has no caller");
	}

	@Override
	public String selectOrientationFlag(String orderId, Number pdmid, Number sequenceNumber, String lastChangeNo) {
		throw new UnsupportedOperationException("IOperationDao.selectOrientationFlag has no caller");
	}

	@Override
	public String selectPendingSerials(String workorderId, Number modificationNo, Number oitMid, String relProdQuantsrl, String oityXattrib, String oitMidTemp, String nzRel) {
		throw new UnsupportedOperationException("IOperationDao.selectPendingSerials has no caller");
	}

	/**
	 * Sets the status and status change reason of the operation row and its steps (step key -1),
	 * or of one step, with the user.
	 */
	@Override
	public int updateOperationStatus(String orderId, String status, String userName, String statusChangeReason,
			Number operationKey, Number stepKey) {
		return change("UPDATE SFWID_OPER_DESC SET OPER_STATUS = ?, STATUS_CHG_REASON = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND ( ? = -1 OR STEP_KEY = ? ) ", status,
				statusChangeReason, userName, orderId, operationKey, stepKey, stepKey);
	}

	@Override
	public Map selectOrderItemRemoveActionFlags(String orderId, Number operationKey, Number alteredSequenceNo, String operationNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderItemRemoveActionFlags has no caller");
	}

	@Override
	public List selectOrderToOrderOperCopy(String orderId, Number iterationNumber, String layoutXverId, Number simulationNo, String hierarchyXverId, String widType) {
		throw new UnsupportedOperationException("IOperationDao.selectOrderToOrderOperCopy has no caller");
	}

	@Override
	public Map selectCompleteControlQuantity(String orderId, Number currentSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectCompleteControlQuantity has no caller");
	}

	@Override
	public int updateOperationQuantities(String orderId, Number ownerPath, Number cid, Number viewMode, String newPriICMternative) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationQuantities has no caller");
	}

	@Override
	public boolean selectIsAutomatatedOperationOKtoComplete(String orderId, Number operationKey, Number lastChangeNo) {
		throw new UnsupportedOperationException("IOperationDao.selectIsAutomatatedOperationOKtoComplete has no caller");
	}

	@Override
	public int updateOpeartionScrapQuantity(Number operationKey, String orderId, String oityMid, Number lastChangeNo, String currentUserId) {
		throw new UnsupportedOperationException("IOperationDao.updateOpeartionScrapQuantity has no caller");
	}

	@Override
	public boolean selectMachineIdCalibrateUses(String workUnit, String oitQualifier) {
		throw new UnsupportedOperationException("IOperationDao.selectMachineIdCalibrateUses has no caller");
	}

	@Override
	public boolean isMachineAlreadyAssigned(String orderId, String oityRid, String oityMid, String targetTextType) {
		throw new UnsupportedOperationException("IOperationDao.isMachineAlreadyAssigned has no caller");
	}

	@Override
	public boolean selectIsAnyOperationOpen(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectIsAnyOperationOpen has no caller");
	}

	@Override
	public Map selectOperItemSerialLotFlag(String orderId, Number cDflt, String mfgApprovedSource, Number itemId) {
		throw new UnsupportedOperationException("IOperationDao.selectOperItemSerialLotFlag has no caller");
	}

	@Override
	public List selectCompletedOperations(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectCompletedOperations has no caller");
	}

	@Override
	public List selectExcludedOperations(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectExcludedOperations has no caller");
	}

	@Override
	public int updateRefIdSpecificImageForIGO(String orderId, String formatFlag, Number controlQuantity, Number primarySequenceNumber, String sequenceOperExclFlag, String ccmVID) {
		throw new UnsupportedOperationException("IOperationDao.updateRefIdSpecificImageForIGO has no caller");
	}

	@Override
	public Map getOperType(String orderId, Number operationKey, Number alteredSequenceNo) {
		throw new UnsupportedOperationException("IOperationDao.getOperType has no caller");
	}

	@Override
	public Number selectMaxNodesOfPreviousNode(String orderId, String pfxSeq) {
		throw new UnsupportedOperationException("IOperationDao.selectMaxNodesOfPreviousNode has no caller");
	}

	/**
	 * Records on the user's change acknowledgement of the operation's plan update that the user
	 * read the instructions (read flag Y: no acknowledgement required any more, warning read) or
	 * not (N: acknowledgement required again), with the order. calledFrom is not stored.
	 */
	@Override
	public int updateAcknowledgeRequiredFlag(String userName, String orderId, Number operationKey, Number operationUpdateNumber,
			String planId, String readFlag, String calledFrom) {
		boolean read = !"N".equals(readFlag);
		return change("UPDATE SFWID_USER_OPER_CHG_ACK SET ACKNOWLEDGE_REQ = ?, WARNING_READ_FLAG = ?, ORDER_ID = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE USERID = ? AND PLAN_ID = ? AND OPER_KEY = ? "
				+ "AND OPER_UPDT_NO = ? ", read ? "N" : "Y", read ? "Y" : "N", orderId, userName, userName, planId, operationKey,
				operationUpdateNumber);
	}

	@Override
	public int updateDeviationAckRequiredFlag(String oitType, Number dcId, String oitRid, Number rowUpdtNum, String instructionRevisionNumber, String otypType, String devAckFlag) {
		throw new UnsupportedOperationException("IOperationDao.updateDeviationAckRequiredFlag has no caller");
	}

	@Override
	public boolean isPurgeRequiredForInstructionReadAckRecords(String oitType, String oitRid, Number dcId, Number rowUpdtNum) {
		throw new UnsupportedOperationException("IOperationDao.isPurgeRequiredForInstructionReadAckRecords has no caller");
	}

	@Override
	public int purgeInstructionReadAckRecords(Number dcId, Number rowUpdtNum, String currentSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.purgeInstructionReadAckRecords has no caller");
	}

	@Override
	public boolean isPurgableRecordsExists(Number dcId, Number rowUpdtNum, String currentSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDao.isPurgableRecordsExists has no caller");
	}

	@Override
	public boolean selectBatchOperationExists(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectBatchOperationExists has no caller");
	}

	@Override
	public int updateOperationBatchFlag(String oit_ID) {
		throw new UnsupportedOperationException("IOperationDao.updateOperationBatchFlag has no caller");
	}

	@Override
	public boolean selectOperIncludedIntoGroupJobExists(String oit_Id) {
		throw new UnsupportedOperationException("IOperationDao.selectOperIncludedIntoGroupJobExists has no caller");
	}

	@Override
	public boolean isOrderOperIncludedIntoInQueueOrActiveGroupJob(String oit_Id) {
		throw new UnsupportedOperationException("IOperationDao.isOrderOperIncludedIntoInQueueOrActiveGroupJob has no caller");
	}

	@Override
	public int selectAlterationRev(String workorderId) {
		throw new UnsupportedOperationException("IOperationDao.selectAlterationRev has no caller");
	}

	@Override
	public void insertOperDescPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List relInstBeginCode) {
		throw new UnsupportedOperationException("IOperationDao.insertOperDescPrevAltLog has no caller");
	}

	@Override
	public void insertOperTextPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List alternateRtgType) {
		throw new UnsupportedOperationException("IOperationDao.insertOperTextPrevAltLog has no caller");
	}

	@Override
	public void insertOperTextSubVarPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName) {
		throw new UnsupportedOperationException("IOperationDao.insertOperTextSubVarPrevAltLog has no caller");
	}

	@Override
	public void insertHtrefOperTextPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List pNumBatebom) {
		throw new UnsupportedOperationException("IOperationDao.insertHtrefOperTextPrevAltLog has no caller");
	}

	@Override
	public void insertMmObjectsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List attachmentName) {
		throw new UnsupportedOperationException("IOperationDao.insertMmObjectsPrevAltLog has no caller");
	}

	@Override
	public void insertOperBuyoffPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib) {
		throw new UnsupportedOperationException("IOperationDao.insertOperBuyoffPrevAltLog has no caller");
	}

	@Override
	public void insertOperDataColPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List doId) {
		throw new UnsupportedOperationException("IOperationDao.insertOperDataColPrevAltLog has no caller");
	}

	@Override
	public void insertOperDcFormulaDescPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oit_xattrib) {
		throw new UnsupportedOperationException("IOperationDao.insertOperDcFormulaDescPrevAltLog has no caller");
	}

	@Override
	public void insertOperDcFormulaVarsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperDcFormulaVarsPrevAltLog has no caller");
	}

	@Override
	public void insertOperItemsPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperItemsPrevAltLog has no caller");
	}

	@Override
	public void insertOperToolPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperToolPrevAltLog has no caller");
	}

	@Override
	public void insertOperCrewPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperCrewPrevAltLog has no caller");
	}

	@Override
	public void insertOperProcessPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperProcessPrevAltLog has no caller");
	}

	@Override
	public void insertOperPrecedencePrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List oitTxTid) {
		throw new UnsupportedOperationException("IOperationDao.insertOperPrecedencePrevAltLog has no caller");
	}

	@Override
	public void insertOperSkillPrevAltLog(String workOrderNumber, Number operationKey, String alterationId, List prevprobnum) {
		throw new UnsupportedOperationException("IOperationDao.insertOperSkillPrevAltLog has no caller");
	}

	@Override
	public String selectAlterationType(String alteredOperationNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectAlterationType has no caller");
	}

	@Override
	public List selectSerialLotUnits(String orderId) {
		throw new UnsupportedOperationException("IOperationDao.selectSerialLotUnits has no caller");
	}

	@Override
	public List selectGroupJobNoForOperations(String workOrderNumber, String oityRid) {
		throw new UnsupportedOperationException("IOperationDao.selectGroupJobNoForOperations has no caller");
	}

	@Override
	public List selectAvailableUnitsForOrder(String workOrderNumber, Number convertedId, Number alteredSequenceNo, boolean mbom, String defonProcess, String osiLotID, String strAcrQty, String displaySpecKey, String amid) {
		throw new UnsupportedOperationException("IOperationDao.selectAvailableUnitsForOrder has no caller");
	}

	@Override
	public List selectGlobalConfigurationParamters() {
		throw new UnsupportedOperationException("IOperationDao.selectGlobalConfigurationParamters has no caller");
	}

	@Override
	public int updateSerialNodeIterationsMinusOne(String workOrderNumber, String strOsiLotID, String strOityMid, String template, String strOityRid) {
		throw new UnsupportedOperationException("IOperationDao.updateSerialNodeIterationsMinusOne has no caller");
	}

	@Override
	public boolean isAnyOperSerialNotIncludedInGroupJobExists(String workOrderNumber, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDao.isAnyOperSerialNotIncludedInGroupJobExists has no caller");
	}

	@Override
	public boolean isPendingPartDataCollectionExist(String orderId, Number operationKey, Number alteredSequenceNo, String widType, String attachmentName, String mergeObjsRid) {
		throw new UnsupportedOperationException("IOperationDao.isPendingPartDataCollectionExist has no caller");
	}

	@Override
	public boolean isPendingToolDataCollectionExist(String p2msObjId, Number prodId, Number idcId, String operationNumber, String oitObjId, String oityMid) {
		throw new UnsupportedOperationException("IOperationDao.isPendingToolDataCollectionExist has no caller");
	}

	@Override
	public Map selectOperationInfo(String orderId, Number id, Number nosn) {
		throw new UnsupportedOperationException("IOperationDao.selectOperationInfo has no caller");
	}

	@Override
	public boolean selectIsRequiredAckForGroupJob(String workOrderNumber) {
		throw new UnsupportedOperationException("IOperationDao.selectIsRequiredAckForGroupJob has no caller");
	}

	@Override
	public boolean selectActivePendingInQueueSerialsForOperationExists(String orderId, Number nwbk) {
		throw new UnsupportedOperationException("IOperationDao.selectActivePendingInQueueSerialsForOperationExists has no caller");
	}

	@Override
	public boolean selectAnyOperationControlsExists(String orderId, String windowRid, String windowMid, Number operInVersion) {
		throw new UnsupportedOperationException("IOperationDao.selectAnyOperationControlsExists has no caller");
	}
}

package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.domain.SerialDesc;
import com.alvotor.solumina.sfwid.domain.SerialDescId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for work orders (SFWID_ORDER_DESC) and the rows that hang off them: operations and
 * steps (SFWID_OPER_DESC), order and operation text with their hyperlinked references and
 * substitution variables, nodes and links of the flow diagram, notes, holds, lots and serials,
 * BOM alternates, as-worked items and BOMs, item aliases, alteration tasks and the various
 * history tables. It serves the work order services (creation, release, alteration, split,
 * deletion) and is used on every database platform: there is no Oracle or SQL Server variant, so
 * the statements here stay within SQL that both accept.
 * <p>
 * The interface names many parameters after other things than the values its callers pass; the
 * methods here follow the callers' argument order, and the parameter names say what is passed.
 * </p>
 */
public abstract class OrderDaoImpl extends JdbcDaoSupport implements IOrderDao {

	protected final Log logger = LogFactory.getLog(OrderDaoImpl.class);

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	protected ParameterHolder params(Object... values) {
		ParameterHolder params = new ParameterHolder();
		for (Object value : values) {
			if (value == null) {
				params.addParameter((String) null);
			} else {
				params.addParameter(value);
			}
		}
		return params;
	}

	protected List rows(CharSequence sql, Object... values) {
		return queryForList(sql.toString(), params(values));
	}

	/** The single row; throws EmptyResultDataAccessException when there is none. */
	protected Map row(CharSequence sql, Object... values) {
		return queryForMap(sql.toString(), params(values));
	}

	/** The first row, or an empty map when there is none. */
	protected Map firstRow(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRow(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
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

	protected boolean exists(CharSequence sql, Object... values) {
		return !rows(sql, values).isEmpty();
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

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		return getTimestampFunction();
	}

	/** ", UPDT_USERID = ?, TIME_STAMP = now, LAST_ACTION = ?" for updates. */
	protected String stamp() {
		return ", UPDT_USERID = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? ";
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a','b'", without quotes. */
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

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** Thrown by the few interface methods that no caller uses and whose meaning is not known. */
	protected UnsupportedOperationException notUsed(String method) {
		return new UnsupportedOperationException("OrderDaoImpl." + method
				+ " has no caller and no known meaning; it is not implemented");
	}

	/** Item master columns, used by several selects. */
	protected static final String ITEM_TABLE = "SFPL_ITEM_DESC_MASTER_ALL";

	// ------------------------------------------------------------------ deletes of an order's rows

	@Override
	public int deleteAlterationDescription(String alterationId) {
		return remove("DELETE FROM SFWID_ALTERATION_DESC WHERE ALT_ID = ? ", alterationId);
	}

	@Override
	public int deleteAlterationTasks(String orderId) {
		return remove("DELETE FROM SFFND_ALTERATION_TASK WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Removes the as-worked BOM rows of a step for one assigned item.
	 */
	@Override
	public void deleteAsWorkedBom(String orderId, Number operationKey, Number stepKey, String assignedItemId) {
		remove("DELETE FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ASGND_ITEM_ID = ? ",
				orderId, operationKey, stepKey, assignedItemId);
	}

	/**
	 * Part number and change of an item; an empty map when the item does not exist.
	 */
	@Override
	public Map<String, Object> selectItemInfo(String itemId) {
		return firstRow("SELECT PART_NO, PART_CHG FROM " + ITEM_TABLE + " WHERE ITEM_ID = ? ", itemId);
	}

	/**
	 * The orders of the item in which the serial has a row for the operation.
	 */
	@Override
	public List<Map<String, Object>> selectOrderIdList(String serialId, String itemId, Number operationKey) {
		return rows("SELECT DISTINCT O.ORDER_ID, O.ORDER_NO FROM SFWID_ORDER_DESC O, SFWID_SERIAL_OPER S "
				+ "WHERE O.ORDER_ID = S.ORDER_ID AND S.SERIAL_ID = ? AND O.ITEM_ID = ? AND S.OPER_KEY = ? ",
				serialId, itemId, operationKey);
	}

	@Override
	public List selectLotLookupList(String itemId, Number operationKey, Number stepKey, String lotId, String alternateItemId) {
		throw notUsed("selectLotLookupList");
	}

	@Override
	public List<Map<String, Object>> selectOrderLookupList(String itemId, Number operationKey, Number stepKey, String serialId,
			String username) {
		throw notUsed("selectOrderLookupList");
	}

	/**
	 * A global configuration value (module, parameter name); throws EmptyResultDataAccessException
	 * when the parameter is not defined.
	 */
	@Override
	public String selectSupercedeGlobalParameterValue(String moduleName, String parameterName) {
		return string("SELECT PARAMETER_VALUE FROM SFFND_GLOBAL_CONFIGURATION WHERE CONFIG_MODULE_NAME = ? AND PARAMETER_NAME = ? ",
				moduleName, parameterName);
	}

	@Override
	public int deleteAsWorkedBoms(String orderId) {
		return remove("DELETE FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public void deleteBuyoff(String orderId, String operationKey, String stepKey, String buyoffId) {
		remove("DELETE FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? ",
				orderId, operationKey, stepKey, buyoffId);
	}

	@Override
	public int deleteSerialHolds(String orderId) {
		return remove("DELETE FROM SFWID_SERIAL_HOLDS WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int deleteHolds(String orderId) {
		return remove("DELETE FROM SFWID_HOLDS WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Removes the responsible resources recorded for the order's holds.
	 */
	@Override
	public int deleteRespResourceHold(String orderId) {
		return remove("DELETE FROM SFWID_RESP_RESOURCES WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int deleteHtReferenceOrderText(String orderId) {
		return remove("DELETE FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The multimedia objects (OBJECT_ID) of the order's text, optionally of one block. With the
	 * mode "RECONCILE" only the order text objects of the block whose reference is gone or marked
	 * DELETED are returned (the ones deleteOrderTextMMObjectsWithNoReference removes); otherwise the
	 * objects of the hyperlink references and of the order text objects.
	 */
	@Override
	public List selectHtReferenceOrderTextObjects(String orderId, String blockId, String mode) {
		if (StringUtils.equals(mode, "RECONCILE")) {
			return rows("SELECT M.OBJECT_ID FROM SFWID_ORDER_MM_OBJECTS M WHERE M.ORDER_ID = ? AND M.BLOCK_ID = ? "
					+ "AND NOT EXISTS ( SELECT ? FROM SFFND_HTREF_ORDER_TEXT H WHERE H.ORDER_ID = M.ORDER_ID "
					+ "AND H.REF_ID = M.REF_ID AND COALESCE(H.LAST_ACTION, ?) <> ? ) ",
					orderId, blockId, "X", " ", "DELETED");
		}
		if (StringUtils.isEmpty(blockId)) {
			return rows("SELECT OBJECT_ID FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND OBJECT_ID IS NOT NULL "
					+ "UNION SELECT OBJECT_ID FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND OBJECT_ID IS NOT NULL ",
					orderId, orderId);
		}
		return rows("SELECT OBJECT_ID FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND BLOCK_ID = ? AND OBJECT_ID IS NOT NULL "
				+ "UNION SELECT OBJECT_ID FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND BLOCK_ID = ? AND OBJECT_ID IS NOT NULL ",
				orderId, blockId, orderId, blockId);
	}

	@Override
	public int deleteHtReferenceOrderText(String orderId, String textType, String referenceId) {
		return remove("DELETE FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? AND REF_ID = ? ",
				orderId, textType, referenceId);
	}

	@Override
	public void deleteHtrefOrderText(String orderId, String referenceId) {
		remove("DELETE FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND REF_ID = ? ", orderId, referenceId);
	}

	@Override
	public void deleteOperationDatCol(String orderId, String operationKey, String stepKey, String dataCollectionId) {
		remove("DELETE FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, dataCollectionId);
	}

	@Override
	public void deleteOperationItems(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		remove("DELETE FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, partDataCollectionId);
	}

	@Override
	public void deleteOperationItems(String orderId, String operationKey, String stepKey, String partDataCollectionId) {
		remove("DELETE FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, partDataCollectionId);
	}

	@Override
	public void deleteOperationIllustration(String orderId, Number operationKey, Number stepKey, String objectDataCollectionId) {
		remove("DELETE FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND OBJECT_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, objectDataCollectionId);
	}

	@Override
	public void deleteOrderTextIllustration(String orderId, String textType, String objectId, String objectDataCollectionId) {
		remove("DELETE FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND TEXT_TYPE = ? AND OBJECT_ID = ? AND OBJECT_DAT_COL_ID = ? ",
				orderId, textType, objectId, objectDataCollectionId);
	}

	/**
	 * Removes a process of the operation (all its steps).
	 */
	@Override
	public void deleteOperationProcess(String orderId, String operationKey, String processType) {
		remove("DELETE FROM SFWID_OPER_PROCESS WHERE ORDER_ID = ? AND OPER_KEY = ? AND PROCESS_TYPE = ? ",
				orderId, operationKey, processType);
	}

	/**
	 * Removes the subject rows of the order's operations (MRO orders).
	 */
	@Override
	public int deleteOperationSubject(String orderId) {
		return remove("DELETE FROM SFCORE_SUBJECT_DESC WHERE ORDER_ID = ? AND OPER_KEY IS NOT NULL ", orderId);
	}

	/**
	 * Removes a tool of the step; the last argument, when given, limits it to one tool number.
	 */
	@Override
	public void deleteOperationTool(String orderId, String operationKey, String stepKey, String toolId, String toolNumber) {
		StringBuffer sql = new StringBuffer("DELETE FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? ");
		if (StringUtils.isEmpty(toolNumber)) {
			remove(sql, orderId, operationKey, stepKey, toolId);
		} else {
			remove(sql.append("AND TOOL_NO = ? "), orderId, operationKey, stepKey, toolId, toolNumber);
		}
	}

	@Override
	public int deleteOrderDescription(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Removes the order's alternate part and alternate tool rows.
	 */
	@Override
	public int deleteOrderItemAlteration(String orderId) {
		int count = remove("DELETE FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? ", orderId);
		return count + remove("DELETE FROM SFWID_ORDER_TOOL_ALT_XREF WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Removes the order's alternate part rows (before they are taken again from the plan's BOM).
	 */
	@Override
	public int deleteOrderItemAlterationReference(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? ", orderId);
	}

	private static final String DELETE_ITEM_ALT_OF_PART = "DELETE FROM SFWID_ORDER_ITEM_ALT_XREF "
			+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ";

	@Override
	public int[][] deleteOrderItemAlterationReferenceInBatch(List<ParameterHolder> actionList) {
		return new int[][] { batchUpdate(DELETE_ITEM_ALT_OF_PART, actionList) };
	}

	/**
	 * Queues the delete of the alternates of one planned part (order, operation, step, part row).
	 */
	@Override
	public void prepareParamToDeleteOrderItemAlterationReference(List<ParameterHolder> actionList, String orderId,
			Number operationKey, Number stepKey, String partDataCollectionId) {
		actionList.add(params(orderId, operationKey, stepKey, partDataCollectionId));
	}

	/**
	 * Removes the links that start or end at the node.
	 */
	@Override
	public void deleteOrderLink(String orderId, String nodeId) {
		remove("DELETE FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND ( PRED_NODE_ID = ? OR SUCC_NODE_ID = ? ) ",
				orderId, nodeId, nodeId);
	}

	/**
	 * Removes the links that end at the node.
	 */
	@Override
	public void deleteOrderLink2(String orderId, String nodeId) {
		remove("DELETE FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND SUCC_NODE_ID = ? ", orderId, nodeId);
	}

	@Override
	public int deleteOrderLinks(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int deleteOrderNodes(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int deleteOrderNote(String orderId, String noteId) {
		return remove("DELETE FROM SFWID_ORDER_NOTES WHERE ORDER_ID = ? AND NOTE_ID = ? ", orderId, noteId);
	}

	@Override
	public int deleteOrderNotes(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_NOTES WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int deleteOrderNotifications(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_NOTIFICATION WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Removes the block's hyperlink references that carry the given last action (e.g. DELETED).
	 */
	@Override
	public int deleteOrderReferenceText(String orderId, String blockId, String lastAction) {
		return remove("DELETE FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND BLOCK_ID = ? AND LAST_ACTION = ? ",
				orderId, blockId, lastAction);
	}

	/**
	 * Removes the block's order text objects whose hyperlink reference no longer exists.
	 */
	@Override
	public int deleteOrderTextMMObjectsWithNoReference(String orderId, String blockId) {
		return remove("DELETE FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND BLOCK_ID = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFFND_HTREF_ORDER_TEXT H WHERE H.ORDER_ID = SFWID_ORDER_MM_OBJECTS.ORDER_ID "
				+ "AND H.REF_ID = SFWID_ORDER_MM_OBJECTS.REF_ID ) ", orderId, blockId, "X");
	}

	/**
	 * Removes the subject row of the order (MRO orders).
	 */
	@Override
	public int deleteOrderSubject(String orderId) {
		return remove("DELETE FROM SFCORE_SUBJECT_DESC WHERE ORDER_ID = ? AND OPER_KEY IS NULL ", orderId);
	}

	@Override
	public int deleteOrderText(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_TEXT WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public void deleteOrderText(String orderId, String textType) {
		remove("DELETE FROM SFWID_ORDER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? ", orderId, textType);
	}

	@Override
	public int deleteOrderTextSubVariable(String orderId, String referenceId, String tag) {
		return remove("DELETE FROM SFWID_ORDER_TEXT_SUBVAR WHERE ORDER_ID = ? AND REF_ID = ? AND TAG = ? ",
				orderId, referenceId, tag);
	}

	@Override
	public int deleteOrderTextSubVariableInformation(String orderId, String textType, String referenceId) {
		return remove("DELETE FROM SFWID_ORDER_TEXT_SUBVAR WHERE ORDER_ID = ? AND TEXT_TYPE = ? AND REF_ID = ? ",
				orderId, textType, referenceId);
	}

	@Override
	public int deleteOrderTextSubVariables(String orderId, String referenceId) {
		return remove("DELETE FROM SFWID_ORDER_TEXT_SUBVAR WHERE ORDER_ID = ? AND REF_ID = ? ", orderId, referenceId);
	}

	@Override
	public void deleteSerialBuyoff(String orderId, String operationKey, String stepKey, String buyoffId) {
		remove("DELETE FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? ",
				orderId, operationKey, stepKey, buyoffId);
	}

	@Override
	public void deleteSerialOperationDatCol(String orderId, String operationKey, String stepKey, String dataCollectionId) {
		remove("DELETE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, dataCollectionId);
	}

	@Override
	public void deleteSerialOperationItems(String orderId, String operationKey, String stepKey, String partDataCollectionId) {
		remove("DELETE FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, partDataCollectionId);
	}

	/**
	 * Removes the unit rows of a tool of the step; the last argument, when given, limits it to one
	 * assigned tool number.
	 */
	@Override
	public void deleteSerialOperationTool(String orderId, String operationKey, String stepKey, String toolId, String toolNumber) {
		StringBuffer sql = new StringBuffer(
				"DELETE FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ASGND_TOOL_ID = ? ");
		if (StringUtils.isEmpty(toolNumber)) {
			remove(sql, orderId, operationKey, stepKey, toolId);
		} else {
			remove(sql.append("AND ASGND_TOOL_NO = ? "), orderId, operationKey, stepKey, toolId, toolNumber);
		}
	}

	/**
	 * Removes the unit buyoff rows of the step whose buyoff no longer exists on the step.
	 */
	@Override
	public void deleteSerialOperBuyoffWithoutId(String orderId, Number operationKey, Number stepKey) {
		remove("DELETE FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_BUYOFF B WHERE B.ORDER_ID = SFWID_SERIAL_OPER_BUYOFF.ORDER_ID "
				+ "AND B.OPER_KEY = SFWID_SERIAL_OPER_BUYOFF.OPER_KEY AND B.STEP_KEY = SFWID_SERIAL_OPER_BUYOFF.STEP_KEY "
				+ "AND B.BUYOFF_ID = SFWID_SERIAL_OPER_BUYOFF.BUYOFF_ID ) ", orderId, operationKey, stepKey, "X");
	}

	/**
	 * Removes the unit data collection rows of the step whose data collection no longer exists on
	 * the step.
	 */
	@Override
	public void deleteSerialOperDataCollectionWithoutId(String orderId, Number operationKey, Number stepKey) {
		remove("DELETE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_OPER_DAT_COL D WHERE D.ORDER_ID = SFWID_SERIAL_OPER_DAT_COL.ORDER_ID "
				+ "AND D.OPER_KEY = SFWID_SERIAL_OPER_DAT_COL.OPER_KEY AND D.STEP_KEY = SFWID_SERIAL_OPER_DAT_COL.STEP_KEY "
				+ "AND D.DAT_COL_ID = SFWID_SERIAL_OPER_DAT_COL.DAT_COL_ID ) ", orderId, operationKey, stepKey, "X");
	}

	@Override
	public int deleteTask(String taskId) {
		return remove("DELETE FROM SFFND_TASK WHERE TASK_ID = ? ", taskId);
	}

	@Override
	public void deleteToolTableRow(String orderId, String toolId, Number operationKey, String qualityStrategy, String attribute) {
		throw notUsed("deleteToolTableRow");
	}

	@Override
	public void insertHtReferenceOrderText(String parameter, String unitHint, String user, String unitId, String field1,
			String field2, String field3, String field4, String field5, String field6, String date) {
		throw notUsed("insertHtReferenceOrderText(11)");
	}

	/**
	 * Adds an operation or step row. The callers pass order, operation key, step key, operation
	 * number, user, an update number, a title, the status, the optional flag, INCLUDED, the
	 * standard flag and the operation type.
	 */
	@Override
	public void insertOperationDescription(String orderId, Number operationKey, Number stepKey, String operationNumber,
			String userId, Number operationUpdateNumber, String title, String operationStatus, String optionalFlag,
			String included, String standardFlag, String operationType) {
		add("INSERT INTO SFWID_OPER_DESC ( ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, UPDT_USERID, OPER_UPDT_NO, TITLE, "
				+ "OPER_STATUS, OPER_OPT_FLAG, INCLUDED, STANDARD_FLAG, OPER_TYPE, TIME_STAMP, LAST_ACTION ) "
				+ "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", ? ) ",
				orderId, operationKey, stepKey, operationNumber, userId, operationUpdateNumber, title, operationStatus,
				optionalFlag, included, standardFlag, operationType, "INSERTED");
	}

	@Override
	public boolean checkOperationExists(String orderId) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? ", "X", orderId);
	}

	/**
	 * Nine-value form: order, operation key, step key, operation number, user, update number,
	 * title, status and operation type.
	 */
	@Override
	public void insertOperationDescription(String orderId, Number operationKey, Number stepKey, String operationNumber,
			String userId, Number operationUpdateNumber, String title, String operationStatus, String operationType) {
		insertOperationDescription(orderId, operationKey, stepKey, operationNumber, userId, operationUpdateNumber, title,
				operationStatus, null, null, null, operationType);
	}

	/**
	 * Adds a subject row for an MRO operation (subject id, order id).
	 */
	@Override
	public void insertOperationSubject(String subjectId, String orderId) {
		throw notUsed("insertOperationSubject");
	}

	/**
	 * Adds a text of the operation or step (order, operation key, text type, step key, user,
	 * text).
	 */
	@Override
	public void insertOperationText(String orderId, Number operationKey, String textType, Number stepKey, String userId,
			String text) {
		add("INSERT INTO SFWID_OPER_TEXT ( ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP, LAST_ACTION ) "
				+ "VALUES ( ?, ?, ?, ?, ?, ?, " + now() + ", ? ) ",
				orderId, operationKey, stepKey, textType, text, userId, "INSERTED");
	}

	/**
	 * Adds a note to the order: order, note id, type, operation and step key, title, text,
	 * status, the user-defined values 1-5, flags 1-2, numbers 1-2, date 1, the user, the attached
	 * object and its file name, then user-defined values 6-15, flags 3-5, numbers 3-5, dates 2-5
	 * and the long texts.
	 */
	@Override
	public void insertOrderNote(String orderId, String noteId, String noteType, Number operationKey, Number stepKey,
			String noteTitle, String noteText, String noteStatus, String vch1, String vch2, String vch3, String vch4,
			String vch5, String flag1, String flag2, Number num1, Number num2, Date date1, String userId, String objectId,
			String objectReference, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11,
			String vch12, String vch13, String vch14, String vch15, String flag3, String flag4, String flag5, Number num3,
			Number num4, Number num5, Date date2, Date date3, Date date4, Date date5, String vch255_1, String vch255_2,
			String vch255_3, String vch4000_1, String vch4000_2) {
		add("INSERT INTO SFWID_ORDER_NOTES ( ORDER_ID, NOTE_ID, NOTE_TYPE, OPER_KEY, STEP_KEY, NOTE_TITLE, NOTE_TEXT, NOTE_STATUS, "
				+ "UCF_ORDER_NOTE_VCH1, UCF_ORDER_NOTE_VCH2, UCF_ORDER_NOTE_VCH3, UCF_ORDER_NOTE_VCH4, UCF_ORDER_NOTE_VCH5, "
				+ "UCF_ORDER_NOTE_FLAG1, UCF_ORDER_NOTE_FLAG2, UCF_ORDER_NOTE_NUM1, UCF_ORDER_NOTE_NUM2, UCF_ORDER_NOTE_DATE1, "
				+ "UPDT_USERID, OBJECT_ID, OBJECT_REFERENCE, "
				+ "UCF_ORDER_NOTE_VCH6, UCF_ORDER_NOTE_VCH7, UCF_ORDER_NOTE_VCH8, UCF_ORDER_NOTE_VCH9, UCF_ORDER_NOTE_VCH10, "
				+ "UCF_ORDER_NOTE_VCH11, UCF_ORDER_NOTE_VCH12, UCF_ORDER_NOTE_VCH13, UCF_ORDER_NOTE_VCH14, UCF_ORDER_NOTE_VCH15, "
				+ "UCF_ORDER_NOTE_FLAG3, UCF_ORDER_NOTE_FLAG4, UCF_ORDER_NOTE_FLAG5, UCF_ORDER_NOTE_NUM3, UCF_ORDER_NOTE_NUM4, "
				+ "UCF_ORDER_NOTE_NUM5, UCF_ORDER_NOTE_DATE2, UCF_ORDER_NOTE_DATE3, UCF_ORDER_NOTE_DATE4, UCF_ORDER_NOTE_DATE5, "
				+ "UCF_ORDER_NOTE_VCH255_1, UCF_ORDER_NOTE_VCH255_2, UCF_ORDER_NOTE_VCH255_3, UCF_ORDER_NOTE_VCH4000_1, "
				+ "UCF_ORDER_NOTE_VCH4000_2, TIME_STAMP, LAST_ACTION ) VALUES ( " + marks(46) + ", " + now() + ", ? ) ",
				orderId, noteId, noteType, operationKey, stepKey, noteTitle, noteText, noteStatus, vch1, vch2, vch3, vch4, vch5,
				flag1, flag2, num1, num2, date1, userId, objectId, objectReference, vch6, vch7, vch8, vch9, vch10, vch11, vch12,
				vch13, vch14, vch15, flag3, flag4, flag5, num3, num4, num5, date2, date3, date4, date5, vch255_1, vch255_2,
				vch255_3, vch4000_1, vch4000_2, "INSERTED");
	}

	@Override
	public void insertOrderNotification(String nodeId, String unitId, String orderModDate, String orderDesc, String initialNotes,
			String orderStartDate, String orderEndDate, String orderStatus, String orderConditions, String orderNotes) {
		throw notUsed("insertOrderNotification(10)");
	}

	@Override
	public int updateImageListObjectId(String orderId, String textId, Number sequence, Number proceedIfFailed, String textType,
			String stepKey, String hyperLink) {
		throw notUsed("updateImageListObjectId");
	}

	@Override
	public void insertOrderSubject(String subjectId, String orderId) {
		throw notUsed("insertOrderSubject");
	}

	/**
	 * Adds a text of the order (order, text type, user, text).
	 */
	@Override
	public void insertOrderText(String orderId, String textType, String userId, String text) {
		add("INSERT INTO SFWID_ORDER_TEXT ( ORDER_ID, TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP, LAST_ACTION ) "
				+ "VALUES ( ?, ?, ?, ?, " + now() + ", ? ) ", orderId, textType, text, userId, "INSERTED");
	}

	/**
	 * Adds a substitution variable of the order text: order, text type, reference id, value, tag,
	 * object id, user.
	 */
	@Override
	public void insertOrderTextSubVariable(String orderId, String textType, String referenceId, String value, String tag,
			String objectId, String userId) {
		add("INSERT INTO SFWID_ORDER_TEXT_SUBVAR ( ORDER_ID, TEXT_TYPE, REF_ID, SVVALUE, TAG, OBJECT_ID, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION ) VALUES ( ?, ?, ?, ?, ?, ?, ?, " + now() + ", ? ) ",
				orderId, textType, referenceId, value, tag, objectId, userId, "INSERTED");
	}

	@Override
	public void insertSerialOperationBuyoffCopy(Number origStepKey, String toOrder, String fromOrder, Number toStepKey) {
		throw notUsed("insertSerialOperationBuyoffCopy");
	}

	@Override
	public void insertSerialOperationDataCollectionCopy(Number origStepKey, String toUnitID, String toOrder, Number toStepKey,
			String fromOrder) {
		throw notUsed("insertSerialOperationDataCollectionCopy");
	}

	@Override
	public void insertSerialOperationPartCopy(String toUnitID, String toOrder, Number toStepKey, Number origStepKey) {
		throw notUsed("insertSerialOperationPartCopy");
	}

	@Override
	public void insertSerialOperationToolCopy(String toUnitID, String toOrder, Number toStepKey, Number origStepKey) {
		throw notUsed("insertSerialOperationToolCopy");
	}

	// ------------------------------------------------------------------ order dates

	/**
	 * Latest actual end of the order's operations. Throws EmptyResultDataAccessException while
	 * any operation has no actual end yet (the order has not ended).
	 */
	@Override
	public Date selectActualEndDate(String orderId) {
		return date("SELECT MAX(ACTUAL_END_DATE) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? "
				+ "HAVING COUNT(*) = COUNT(ACTUAL_END_DATE) ", orderId, -1);
	}

	/**
	 * Earliest actual start of the order's operations (null when none has started).
	 */
	@Override
	public Date selectActualStartDate(String orderId) {
		return date("SELECT MIN(ACTUAL_START_DATE) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? ", orderId, -1);
	}

	/**
	 * Whether the alteration exists with the given alteration type (e.g. DISPOSITION_APPEND).
	 */
	@Override
	public boolean selectAlterationDescriptionExists(String alterationId, String alterationType) {
		return exists("SELECT ? FROM SFWID_ALTERATION_DESC WHERE ALT_ID = ? AND ALTER_TYPE = ? ", "X", alterationId,
				alterationType);
	}

	/**
	 * The alteration tasks of the order (TASK_ID, ALT_ID).
	 */
	@Override
	public List selectAlterationTasks(String orderId) {
		return rows("SELECT TASK_ID, ALT_ID FROM SFFND_ALTERATION_TASK WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The multimedia objects (OBJECT_ID) of the order's alterations.
	 */
	@Override
	public List selectOrderAlterationDescription(String orderId) {
		return rows("SELECT A.OBJECT_ID FROM SFWID_ALTERATION_DESC A WHERE A.OBJECT_ID IS NOT NULL AND A.ALT_ID IN "
				+ "( SELECT T.ALT_ID FROM SFFND_ALTERATION_TASK T WHERE T.ORDER_ID = ? ) ", orderId);
	}

	/**
	 * Whether the alternate is recorded as assigned for the planned part of the step.
	 */
	@Override
	public boolean selectAssignedOrderItemAlterationReferenceExists(String orderId, Number operationKey, Number stepKey,
			String plannedItemId, String assignedItemId) {
		return exists("SELECT ? FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PLND_ITEM_ID = ? AND ASGND_ITEM_ID = ? AND ASSIGNED_ITEM_FLAG = ? ",
				"X", orderId, operationKey, stepKey, plannedItemId, assignedItemId, "Y");
	}

	/**
	 * The as-worked BOM rows of the order for an assigned item and serial, with the given remove
	 * flag (N when null).
	 */
	@Override
	public List selectAsWorkedBom(String orderId, String assignedItemId, String serialId, String removeFlag) {
		return rows("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND ASGND_ITEM_ID = ? AND SERIAL_ID = ? "
				+ "AND COALESCE(REMOVE_FLAG, ?) = ? ", orderId, assignedItemId, serialId, "N",
				StringUtils.defaultIfEmpty(removeFlag, "N"));
	}

	/**
	 * Flight hours, flight cycles and expiration date of an installed unit (item id, serial id,
	 * lot id), with the database date as CURRENTDATE. Throws EmptyResultDataAccessException when
	 * the unit has no as-worked item.
	 */
	@Override
	public Map<String, Object> selectAsWorkedItemInformationByItemId(String itemId, String serialId, String lotId) {
		return row("SELECT A.ACCUMULATED_FLIGHT_HOURS, A.ACCUMULATED_FLIGHT_CYCLES, A.EXPIRATION_DATE, " + now()
				+ " AS CURRENTDATE FROM SFWID_AS_WORKED_ITEM A, " + ITEM_TABLE + " I "
				+ "WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO AND A.SERIAL_ID = ? AND A.LOT_ID = ? ",
				itemId, serialId, lotId);
	}

	@Override
	public boolean selectBuyoffExists(String orderId, String operationKey, String stepKey, String buyoffId) {
		return exists("SELECT ? FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? ",
				"X", orderId, operationKey, stepKey, buyoffId);
	}

	@Override
	public boolean selectDatColIdExists(String orderId, String operationKey, String stepKey, String dataCollectionId) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ",
				"X", orderId, operationKey, stepKey, dataCollectionId);
	}

	/**
	 * Number of discrepancy items written against the operation.
	 */
	@Override
	public int selectDiscrepancyItemCount(String orderId, Number operationKey) {
		return count("SELECT COUNT(*) FROM SFQA_DISC_ITEM WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/**
	 * Whether any discrepancy item was written against the order.
	 */
	@Override
	public boolean selectDiscrepancyItemExists(String orderId) {
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE ORDER_ID = ? ", "X", orderId);
	}

	@Override
	public List selectEffectivityThroughDate(String itemName, Number itemConfigID, Number approverNodID, Number approverTypeID,
			Date effDate) {
		throw notUsed("selectEffectivityThroughDate");
	}

	@Override
	public String selectEffectivityType(String orderId, Number alternateItemId, Number altkey, Number rteKey) {
		throw notUsed("selectEffectivityType");
	}

	/**
	 * Whether the order has a hold in the given status (e.g. OPEN).
	 */
	@Override
	public boolean selectHoldExists(String orderId, String holdStatus) {
		return exists("SELECT ? FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_STATUS = ? ", "X", orderId, holdStatus);
	}

	/**
	 * Whether the order has a hold in the given status of one of the given hold types.
	 */
	@Override
	public boolean selectHoldExists(String orderId, String holdStatus, String[] holdTypes) {
		if (holdTypes == null || holdTypes.length == 0) {
			return selectHoldExists(orderId, holdStatus);
		}
		return exists("SELECT ? FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_STATUS = ? AND HOLD_TYPE IN ( "
				+ marks(holdTypes.length) + " ) ", join(new Object[] { "X", orderId, holdStatus }, holdTypes));
	}

	/**
	 * Item holds (HOLD_ID, HOLD_DESC, SCHED_END_DATE) of the given type and status that belong to
	 * the program, or to the program given last (ANY) for supplier ANY or the location.
	 */
	@Override
	public List selectHoldInformation(String itemId, String holdType, String holdStatus, String program, String locationId,
			String anyValue) {
		return rows("SELECT HOLD_ID, HOLD_DESC, SCHED_END_DATE FROM SFPL_ITEM_HOLDS WHERE ITEM_ID = ? AND HOLD_TYPE = ? "
				+ "AND HOLD_STATUS = ? AND ( PROGRAM = ? OR ( PROGRAM = ? AND ( SUPPLIER_CODE = ? OR SUPPLIER_CODE = ? ) ) ) ",
				itemId, holdType, holdStatus, program, anyValue, anyValue, locationId);
	}

	/**
	 * Whether any hold was raised by the alteration.
	 */
	@Override
	public boolean selectHoldsExist(String alterationId) {
		return exists("SELECT ? FROM SFWID_HOLDS WHERE ALT_ID = ? ", "X", alterationId);
	}

	/** The hyperlink reference tables of plans, work orders and their operations and steps. */
	private static final String[] HTREF_TABLES = { "SFFND_HTREF_ORDER_TEXT", "SFFND_HTREF_WID_OPER_TEXT",
			"SFFND_HTREF_PLAN_TEXT", "SFFND_HTREF_OPER_TEXT", "SFFND_HTREF_STEP_TEXT" };

	/**
	 * Whether a hyperlink reference of the given object type (e.g. UDV) points to the object in
	 * any plan or work order text.
	 */
	@Override
	public boolean selectHtReferenceExists(String objectId, String objectType) {
		StringBuffer sql = new StringBuffer();
		List<Object> values = new ArrayList<Object>();
		for (String table : HTREF_TABLES) {
			sql.append(sql.length() == 0 ? "" : "UNION ALL ").append("SELECT REF_ID FROM ").append(table)
					.append(" WHERE OBJECT_ID = ? AND OBJECT_TYPE = ? ");
			values.add(objectId);
			values.add(objectType);
		}
		return exists(sql, values.toArray());
	}

	/**
	 * Whether no plan or work order text refers to the (on-the-fly) slide any more.
	 */
	@Override
	public boolean isSlideNoMoreReferenced(String objectId) {
		StringBuffer sql = new StringBuffer();
		List<Object> values = new ArrayList<Object>();
		for (String table : HTREF_TABLES) {
			sql.append(sql.length() == 0 ? "" : "UNION ALL ").append("SELECT REF_ID FROM ").append(table)
					.append(" WHERE OBJECT_ID = ? ");
			values.add(objectId);
		}
		sql.append("UNION ALL SELECT REF_ID FROM SFCORE_MM_HTREF WHERE EMBEDDED_OBJECT_ID = ? ");
		values.add(objectId);
		return !exists(sql, values.toArray());
	}

	@Override
	public boolean selectHtReferenceOrderTextExists(String orderId, String referenceId) {
		return exists("SELECT ? FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND REF_ID = ? ", "X", orderId, referenceId);
	}

	/**
	 * The alternates of a planned item that apply to the program and location (or to ANY), with
	 * their user-defined values and the LOCATION_ID of their work location.
	 */
	@Override
	public List selectItemAlterationReferenceInformation(String plannedItemId, String program, String locationId,
			String orderId, String calledFrom) {
		return rows("SELECT * FROM ( SELECT X.*, CASE WHEN X.WORK_LOC = ? THEN ? ELSE "
				+ "( SELECT W.LOCATION_ID FROM SFFND_WORK_LOC_DEF W WHERE W.WORK_LOC = X.WORK_LOC ) END AS LOCATION_ID "
				+ "FROM SFPL_ITEM_ALT_XREF X WHERE X.ITEM_ID = ? AND COALESCE(X.OBSOLETE_RECORD_FLAG, ?) = ? "
				+ "AND ( X.PROGRAM = ? OR X.PROGRAM = ? ) ) V WHERE V.LOCATION_ID = ? OR V.LOCATION_ID = ? ",
				"ANY", "ANY", plannedItemId, "N", "N", program, "ANY", locationId, "ANY");
	}

	/**
	 * The item master row; throws EmptyResultDataAccessException when the item does not exist.
	 */
	@Override
	public Map<String, Object> selectItemDescription(String itemId) {
		return row("SELECT * FROM " + ITEM_TABLE + " WHERE ITEM_ID = ? ", itemId);
	}

	/**
	 * Whether the alternate item is defined (not obsolete) for the program, location and stock
	 * unit of measure, and is not yet recorded as an alternate of the planned part of the step.
	 */
	@Override
	public boolean selectItemDescriptionExists(String alternateItemId, String program, String locationId, String stockUom,
			String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return exists("SELECT ? FROM SFPL_ITEM_DESC D WHERE D.ITEM_ID = ? AND D.PROGRAM = ? AND D.LOCATION_ID = ? "
				+ "AND D.STOCK_UOM = ? AND COALESCE(D.OBSOLETE_RECORD_FLAG, ?) = ? AND NOT EXISTS ( SELECT ? "
				+ "FROM SFWID_ORDER_ITEM_ALT_XREF X WHERE X.ORDER_ID = ? AND X.OPER_KEY = ? AND X.STEP_KEY = ? "
				+ "AND X.PART_DAT_COL_ID = ? AND X.ASGND_ITEM_ID = D.ITEM_ID ) ",
				"X", alternateItemId, program, locationId, stockUom, "N", "N", "X", orderId, operationKey, stepKey,
				partDataCollectionId);
	}

	/**
	 * The item id of a part number and change; throws EmptyResultDataAccessException when there is
	 * none.
	 */
	@Override
	public String selectItemId(String partNumber, String partChange) {
		return string("SELECT ITEM_ID FROM " + ITEM_TABLE + " WHERE PART_NO = ? AND PART_CHG = ? ", partNumber, partChange);
	}

	/**
	 * Serial and lot flags of the order that holds the lot.
	 */
	@Override
	public Map<String, Object> selectSerialLotFlag(String lotId) {
		return firstRow("SELECT O.SERIAL_FLAG, O.LOT_FLAG FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L "
				+ "WHERE O.ORDER_ID = L.ORDER_ID AND L.LOT_ID = ? ", lotId);
	}

	/**
	 * The first lot of the order with the order's description.
	 */
	@Override
	public Map<String, Object> selectLotAndOrderDescription(String orderId) {
		return firstRow("SELECT O.*, L.LOT_ID, L.LOT_NO, L.LOT_QTY, L.LOT_SCRAP_QTY, L.LOT_COMPLETE_QTY, L.LOT_STOP_QTY "
				+ "FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L WHERE O.ORDER_ID = L.ORDER_ID AND O.ORDER_ID = ? "
				+ "ORDER BY L.LOT_NO ", orderId);
	}

	@Override
	public int selectLotCount(String orderId) {
		return count("SELECT COUNT(*) FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public List selectLotId(String orderId) {
		return rows("SELECT LOT_ID FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The lot number of the order (its first lot; null when it has none).
	 */
	@Override
	public String selectLotNumber(String orderId) {
		return (String) firstValue("SELECT LOT_NO FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ORDER BY LOT_NO ", orderId);
	}

	/**
	 * Quantity of the lot in the order (lot id, order id); null when it does not exist.
	 */
	@Override
	public Number selectLotQuantity(String lotId, String orderId) {
		return (Number) firstValue("SELECT LOT_QTY FROM SFWID_LOT_DESC WHERE LOT_ID = ? AND ORDER_ID = ? ", lotId, orderId);
	}

	/**
	 * The work order lot and serial flags (LOT_FLAG, SERIAL_FLAG) of a part for its type,
	 * subtype, program and location. Throws EmptyResultDataAccessException when none is defined
	 * and IncorrectResultSizeDataAccessException when several are.
	 */
	@Override
	public Map<String, Object> selectLotSerialFlags(String partNumber, String partChange, String itemType, String itemSubtype,
			String program, String locationId) {
		return row("SELECT P.WO_LOT_FLAG AS LOT_FLAG, P.WO_SERIAL_FLAG AS SERIAL_FLAG FROM " + ITEM_TABLE + " I, "
				+ "SFPL_ITEM_PROGRAM_DETAILS P WHERE I.ITEM_ID = P.ITEM_ID AND I.PART_NO = ? AND I.PART_CHG = ? "
				+ "AND I.ITEM_TYPE = ? AND COALESCE(I.ITEM_SUBTYPE, ?) = COALESCE(?, ?) AND P.PROGRAM = ? AND P.LOCATION_ID = ? ",
				partNumber, partChange, itemType, " ", itemSubtype, " ", program, locationId);
	}

	@Override
	public boolean selectMmObjectExists(String orderId, String textType, String objectId) {
		return exists("SELECT ? FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND TEXT_TYPE = ? AND OBJECT_ID = ? ",
				"X", orderId, textType, objectId);
	}

	// ------------------------------------------------------------------ keys

	/** A new id from the Solumina sequence (orders, nodes, notes, alternates...). */
	@Override
	public String selectNextOrderSequence() {
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextRequestId() {
		return soluminaSequence.nextStringValue();
	}

	/** A new numeric key from the Solumina sequence (operation keys). */
	@Override
	public Number selectNextOrderSequenceNumber() {
		return Long.valueOf(soluminaSequence.nextLongValue());
	}

	@Override
	public String selectNextAliasSequence() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * The node's predecessor and successor through the order's links (node id, order id).
	 */
	@Override
	public Map<String, Object> selectPredNodeAndSuccNodeInformation(String nodeId, String orderId) {
		return firstRow("SELECT L.PRED_NODE_ID, L.SUCC_NODE_ID, L.LINK_ID, L.LINK_TYPE FROM SFWID_ORDER_LINK L "
				+ "WHERE L.ORDER_ID = ? AND ( L.PRED_NODE_ID = ? OR L.SUCC_NODE_ID = ? ) ", orderId, nodeId, nodeId);
	}

	@Override
	public boolean selectNoteTypeExists(String noteType) {
		return exists("SELECT ? FROM SFFND_NOTE_TYPE_DEF WHERE UPPER(NOTE_TYPE) = ? AND COALESCE(OBSOLETE_RECORD_FLAG, ?) = ? ",
				"X", StringUtils.upperCase(noteType), "N", "N");
	}

	// ------------------------------------------------------------------ operations

	/**
	 * The operation row (step key -1); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationDescription(String orderId, Number operationKey) {
		return row("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", orderId,
				operationKey, -1);
	}

	/**
	 * The operation or step row found by operation number and step number (null or empty step
	 * number for the operation itself), with OPER_KEY, STEP_KEY and the operation's OBJECT_ID.
	 * Throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationDescription(String orderId, String operationNumber, String stepNumber) {
		if (StringUtils.isEmpty(stepNumber)) {
			return row("SELECT D.*, D.STDOPER_OBJECT_ID AS OBJECT_ID FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? "
					+ "AND D.OPER_NO = ? AND D.STEP_KEY = ? ", orderId, operationNumber, -1);
		}
		return row("SELECT D.*, D.STDOPER_OBJECT_ID AS OBJECT_ID FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? "
				+ "AND D.OPER_NO = ? AND D.STEP_NO = ? ", orderId, operationNumber, stepNumber);
	}

	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? ", "X", orderId, operationKey);
	}

	/**
	 * The operations of the order (step key -1) in operation number order.
	 */
	@Override
	public List selectOperationInformation(String orderId) {
		return rows("SELECT ORDER_ID, OPER_KEY, OPER_NO, OPER_STATUS, TITLE FROM SFWID_OPER_DESC "
				+ "WHERE ORDER_ID = ? AND STEP_KEY = ? ORDER BY OPER_NO ", orderId, -1);
	}

	/**
	 * Whether the step has the planned part (order, operation key, step key, part row).
	 */
	@Override
	public boolean selectOperationItemIdExists(String orderId, String operationKey, String stepKey, String partDataCollectionId) {
		return exists("SELECT ? FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				"X", orderId, operationKey, stepKey, partDataCollectionId);
	}

	/**
	 * The planned parts changed by the alteration (OPER_KEY, STEP_KEY, PART_DAT_COL_ID).
	 */
	@Override
	public List selectOperationItemInformation(String orderId, String alterationId) {
		return rows("SELECT OPER_KEY, STEP_KEY, PART_DAT_COL_ID, PLND_ITEM_ID FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND ALT_ID = ? ",
				orderId, alterationId);
	}

	/**
	 * The operation keys of the order (operation rows) in operation number order.
	 */
	@Override
	public List selectOperationKey(String orderId) {
		return rows("SELECT OPER_KEY, OPER_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? ORDER BY OPER_NO ",
				orderId, -1);
	}

	/**
	 * The steps of an operation (operation key): OPER_KEY and STEP_KEY.
	 */
	@Override
	public List selectOperationKey(String orderId, Number operationKey) {
		return rows("SELECT OPER_KEY, STEP_KEY, STEP_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY <> ? ORDER BY STEP_NO ", orderId, operationKey, -1);
	}

	/**
	 * The operations (OPER_KEY) of the unit that are still open: not closed, cancelled, scrapped
	 * or stopped (order, step key, lot id, serial id).
	 */
	@Override
	public List<Map<String, Number>> selectOperationKey(String orderId, Number stepKey, String lotId, String serialId) {
		return rows("SELECT DISTINCT OPER_KEY FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND STEP_KEY = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND SERIAL_OPER_STATUS NOT IN ( ?, ?, ?, ? ) ",
				orderId, stepKey, lotId, serialId, "CLOSE", "CANCEL", "SCRAP", "STOP");
	}

	/**
	 * The key of the operation with the operation number; null when there is none.
	 */
	@Override
	public Number selectOperationKey(String orderId, String operationNumber) {
		return (Number) firstValue("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? ",
				orderId, operationNumber, -1);
	}

	/**
	 * The operation key of the node (node id, order id, step key unused); null when the node has
	 * none.
	 */
	@Override
	public Number selectOperationKey(String nodeId, String orderId, Number stepKey) {
		return (Number) firstValue("SELECT OPER_KEY FROM SFWID_ORDER_NODE WHERE NODE_ID = ? AND ORDER_ID = ? ", nodeId, orderId);
	}

	/**
	 * The unit operation rows of a step for the lot and serial: OPER_KEY, SERIAL_ID, LOT_ID.
	 */
	@Override
	public List selectOperationKeyWithSerialLotIds(String orderId, Number stepKey, String lotId, String serialId) {
		return rows("SELECT OPER_KEY, SERIAL_ID, LOT_ID FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND STEP_KEY = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, stepKey, lotId, serialId);
	}

	@Override
	public boolean selectOperationProcessExists(String orderId, String operationKey, String processType) {
		return exists("SELECT ? FROM SFWID_OPER_PROCESS WHERE ORDER_ID = ? AND OPER_KEY = ? AND PROCESS_TYPE = ? ",
				"X", orderId, operationKey, processType);
	}

	@Override
	public boolean selectOperationSkillExists(String orderId, String operationKey, String skillCategory) {
		return exists("SELECT ? FROM SFWID_OPER_SKILL WHERE ORDER_ID = ? AND OPER_KEY = ? AND SKILL_CATEGORY = ? ",
				"X", orderId, operationKey, skillCategory);
	}

	/**
	 * Number of texts of the operation (all steps).
	 */
	@Override
	public int selectOperationTextCount(String orderId, Number operationKey) {
		return count("SELECT COUNT(*) FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	@Override
	public boolean selectOperationTextExists(String orderId) {
		return exists("SELECT ? FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? ", "X", orderId);
	}

	/**
	 * Whether an order with the instructions type (e.g. Manufacturing) already has a lot with the
	 * lot number for the part (part number, instructions type, lot number).
	 */
	@Override
	public boolean selectOrderAndLotDescriptionExists(String partNumber, String instructionsType, String lotNumber) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L WHERE O.ORDER_ID = L.ORDER_ID AND O.PART_NO = ? "
				+ "AND O.INSTRUCTIONS_TYPE = ? AND L.LOT_NO = ? ", "X", partNumber, instructionsType, lotNumber);
	}

	/**
	 * Whether the order has an open hold of the type (e.g. PROPAGATION HOLD).
	 */
	@Override
	public boolean selectOrderDescriptionAndHoldExists(String orderId, String holdType) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFWID_HOLDS H WHERE O.ORDER_ID = H.ORDER_ID AND O.ORDER_ID = ? "
				+ "AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? ", "X", orderId, holdType, "OPEN");
	}

	/**
	 * Whether an order with the order number exists.
	 */
	@Override
	public boolean selectOrderDescriptionExists(String orderNumber) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC WHERE ORDER_NO = ? ", "X", orderNumber);
	}

	/**
	 * The orders in which the serial of the item was built.
	 */
	@Override
	public List selectOrderId(String itemId, String serialId) {
		return rows("SELECT DISTINCT O.ORDER_ID, O.ORDER_NO FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S "
				+ "WHERE O.ORDER_ID = S.ORDER_ID AND O.ITEM_ID = ? AND S.SERIAL_ID = ? ", itemId, serialId);
	}

	/**
	 * The order of the item that holds the lot and serial (item id, lot id, serial id); null when
	 * there is none.
	 */
	@Override
	public String selectOrderId(String itemId, String lotId, String serialId) {
		return (String) firstValue("SELECT O.ORDER_ID FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S WHERE O.ORDER_ID = S.ORDER_ID "
				+ "AND O.ITEM_ID = ? AND S.LOT_ID = ? AND S.SERIAL_ID = ? ORDER BY O.TIME_STAMP DESC ", itemId, lotId, serialId);
	}

	/**
	 * The other orders of the item in which the serial exists.
	 */
	@Override
	public List selectOrderIdFromSerialAndOrderDescription(String orderId, String itemId, String serialId) {
		return rows("SELECT DISTINCT O.ORDER_ID, O.ORDER_NO, O.ORDER_STATUS FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S "
				+ "WHERE O.ORDER_ID = S.ORDER_ID AND O.ORDER_ID <> ? AND O.ITEM_ID = ? AND S.SERIAL_ID = ? ",
				orderId, itemId, serialId);
	}

	/**
	 * The other orders that hold a serial of the order.
	 */
	@Override
	public List selectOrderIdFromSerialDescription(String orderId, String serialId) {
		return rows("SELECT DISTINCT ORDER_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID <> ? AND SERIAL_ID = ? ", orderId, serialId);
	}

	/**
	 * The other orders of the item that hold the serial number in the lot (order, item, serial
	 * number, lot id).
	 */
	@Override
	public List selectOrderIdFromSerialDescription(String orderId, String itemId, String serialNumber, String lotId) {
		return rows("SELECT DISTINCT S.ORDER_ID FROM SFWID_SERIAL_DESC S, SFWID_ORDER_DESC O WHERE S.ORDER_ID = O.ORDER_ID "
				+ "AND S.ORDER_ID <> ? AND O.ITEM_ID = ? AND S.SERIAL_NO = ? AND S.LOT_ID = ? ", orderId, itemId, serialNumber, lotId);
	}

	@Override
	public boolean selectOrderIdLinkIdExists(String orderId, String linkId) {
		return exists("SELECT ? FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND LINK_ID = ? ", "X", orderId, linkId);
	}

	@Override
	public boolean selectOrderIdNodeIdExists(String orderId, String nodeId) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_ID = ? ", "X", orderId, nodeId);
	}

	@Override
	public boolean selectOrderIdTextTypeExists(String orderId, String textType) {
		return exists("SELECT ? FROM SFWID_ORDER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? ", "X", orderId, textType);
	}

	/**
	 * The order's alternate part rows of a planned item.
	 */
	@Override
	public List selectOrderItemAlterationReference(String plannedItemId) {
		return rows("SELECT * FROM SFWID_ORDER_ITEM_ALT_XREF WHERE PLND_ITEM_ID = ? ", plannedItemId);
	}

	@Override
	public boolean selectOrderItemAlterationReferenceExists(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId) {
		return exists("SELECT ? FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID = ? ", "X", orderId, operationKey, stepKey, partDataCollectionId);
	}

	/**
	 * Whether the order has an altered node (ALTER_FLAG Y) of the node type and decision type
	 * (e.g. Decision, L).
	 */
	@Override
	public boolean selectOrderNodeExistsWithAlterationFlagYes(String orderId, String nodeType, String decisionType) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_TYPE = ? AND DECISION_TYPE = ? "
				+ "AND ALTER_FLAG = ? ", "X", orderId, nodeType, decisionType, "Y");
	}

	@Override
	public boolean selectOrderNodeExistsAtRowColumn(String orderId, Number row, Number column) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_ROW = ? AND NODE_COLUMN = ? ",
				"X", orderId, row, column);
	}

	/**
	 * Whether another node than the one of the operation number occupies the cell.
	 */
	@Override
	public boolean selectOrderNodeExistsAtRowColumn(String orderId, Number row, Number column, String operationNumber) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_ROW = ? AND NODE_COLUMN = ? "
				+ "AND COALESCE(NODE_NO, ?) <> ? ", "X", orderId, row, column, " ", StringUtils.defaultString(operationNumber));
	}

	@Override
	public int selectOrderNodeMatchingToOperations(String orderId, String unitId, String itemId) {
		throw notUsed("selectOrderNodeMatchingToOperations");
	}

	/**
	 * Type and author (NOTE_TYPE, UPDT_USERID) of a note of the order.
	 */
	@Override
	public Map<String, Object> selectOrderNoteTypeUser(String orderId, String noteId) {
		return firstRow("SELECT NOTE_TYPE, UPDT_USERID FROM SFWID_ORDER_NOTES WHERE ORDER_ID = ? AND NOTE_ID = ? ", orderId, noteId);
	}

	@Override
	public String selectOrderNoteStatus(String orderId, String noteId) {
		return (String) firstValue("SELECT NOTE_STATUS FROM SFWID_ORDER_NOTES WHERE ORDER_ID = ? AND NOTE_ID = ? ", orderId, noteId);
	}

	/**
	 * Whether the order was notified of the object's revision (order, object id, tag, revision).
	 */
	@Override
	public boolean selectOrderNotificationExists(String orderId, String objectId, String objectTag, String objectRevision) {
		return exists("SELECT ? FROM SFWID_ORDER_NOTIFICATION WHERE ORDER_ID = ? AND OBJECT_ID = ? AND OBJECT_TAG = ? "
				+ "AND OBJECT_REV = ? ", "X", orderId, objectId, objectTag, objectRevision);
	}

	/**
	 * The order number; throws EmptyResultDataAccessException when the order does not exist.
	 */
	@Override
	public String selectOrderNumberByOrderId(String orderId) {
		return string("SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public Number selectOrderQuantity(String orderId) {
		return number("SELECT ORDER_QTY FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public Number selectOrderScrapQuantity(String orderId) {
		return number("SELECT ORDER_SCRAP_QTY FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The block's hyperlink references (REF_ID, OBJECT_ID) that carry the last action (e.g.
	 * DELETED).
	 */
	@Override
	public List selectOrderReferenceTextReferenceIds(String orderId, String blockId, String lastAction) {
		return rows("SELECT REF_ID, OBJECT_ID FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND BLOCK_ID = ? AND LAST_ACTION = ? ",
				orderId, blockId, lastAction);
	}

	/**
	 * The block's hyperlink references of the object type and URL prefixes (all prefixes when none
	 * are given) that have no substitution variable with a value (REF_ID, OBJECT_ID, TEXT_TYPE).
	 */
	@Override
	public List selectOrderReferenceTextWithNoSubVariables(String orderId, String objectType, String[] urlPrefixes,
			String blockId) {
		StringBuffer sql = new StringBuffer("SELECT REF_ID, OBJECT_ID, TEXT_TYPE FROM SFFND_HTREF_ORDER_TEXT A "
				+ "WHERE ORDER_ID = ? AND OBJECT_TYPE = ? ");
		List<Object> values = new ArrayList<Object>(Arrays.asList(new Object[] { orderId, objectType }));
		if (urlPrefixes != null && urlPrefixes.length > 0) {
			sql.append("AND URL_PREFIX IN ( ").append(marks(urlPrefixes.length)).append(" ) ");
			values.addAll(Arrays.asList(urlPrefixes));
		}
		sql.append("AND BLOCK_ID = ? AND NOT EXISTS ( SELECT ? FROM SFWID_ORDER_TEXT_SUBVAR S WHERE S.ORDER_ID = A.ORDER_ID "
				+ "AND S.TEXT_TYPE = A.TEXT_TYPE AND S.REF_ID = A.REF_ID AND S.SVVALUE IS NOT NULL ) ");
		values.add(blockId);
		values.add("X");
		return rows(sql, values.toArray());
	}

	/**
	 * The object of a hyperlink reference of the order text (order, object type, block, text type,
	 * reference id); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectWidOrderReferenceTextObjectId(String orderId, String objectType, String blockId, String textType,
			String referenceId) {
		return string("SELECT OBJECT_ID FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND OBJECT_TYPE = ? AND BLOCK_ID = ? "
				+ "AND TEXT_TYPE = ? AND REF_ID = ? ", orderId, objectType, blockId, textType, referenceId);
	}

	/**
	 * The order status; throws EmptyResultDataAccessException when the order does not exist.
	 */
	@Override
	public String selectOrderStatus(String orderId) {
		return string("SELECT ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public boolean selectOrderStatusExists(String orderId, String orderStatus) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND ORDER_STATUS = ? ", "X", orderId, orderStatus);
	}

	@Override
	public List selectOrderTextInformation(String orderId, String textType) {
		return rows("SELECT ORDER_ID, TEXT_TYPE, TEXT, ALT_ID, UPDT_USERID, TIME_STAMP FROM SFWID_ORDER_TEXT "
				+ "WHERE ORDER_ID = ? AND TEXT_TYPE = ? ", orderId, textType);
	}

	@Override
	public boolean selectOrderTextSubVariableExists(String orderId, String referenceId) {
		return exists("SELECT ? FROM SFWID_ORDER_TEXT_SUBVAR WHERE ORDER_ID = ? AND REF_ID = ? ", "X", orderId, referenceId);
	}

	/**
	 * Number of orders split from the order (whose parent it is).
	 */
	@Override
	public Number selectParentOrderCount(String orderId) {
		return number("SELECT COUNT(*) FROM SFWID_ORDER_DESC WHERE PARENT_ORDER_ID = ? ", orderId);
	}

	@Override
	public boolean selectPlanEffectivityExists(String orderId, Number orderQuantity, Number altSeq, Number totalScrapped,
			Date orderStartDate, Date orderEndDate, Date curDate) {
		throw notUsed("selectPlanEffectivityExists");
	}

	@Override
	public List selectPlanEffectivityInformation(String unitID, Number altSeq, Number totalScrapped, Number lotUnits) {
		throw notUsed("selectPlanEffectivityInformation");
	}

	/**
	 * The order's links with the numbers of their predecessor and successor nodes.
	 */
	@Override
	public List selectPredSuccOrderNodes(String orderId) {
		return rows("SELECT L.LINK_ID, L.PRED_NODE_ID, P.NODE_NO AS PRED_NODE_NO, P.NODE_TYPE AS PRED_NODE_TYPE, "
				+ "L.SUCC_NODE_ID, S.NODE_NO AS SUCC_NODE_NO, S.NODE_TYPE AS SUCC_NODE_TYPE FROM SFWID_ORDER_LINK L, "
				+ "SFWID_ORDER_NODE P, SFWID_ORDER_NODE S WHERE L.ORDER_ID = ? AND P.ORDER_ID = L.ORDER_ID "
				+ "AND P.NODE_ID = L.PRED_NODE_ID AND S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID ", orderId);
	}

	/**
	 * The planned parts of the order's steps with the order's BOM_ID, PROGRAM and LOCATION_ID;
	 * OPER_ITEM_EXISTS is TRUE for each (the rows are the authored operation items).
	 */
	@Override
	public List selectOperationItemAndOrderDescription(String orderId) {
		return rows("SELECT I.*, O.BOM_ID, O.PROGRAM, O.ASGND_LOCATION_ID AS LOCATION_ID, ? AS OPER_ITEM_EXISTS "
				+ "FROM SFWID_OPER_ITEMS I, SFWID_ORDER_DESC O WHERE I.ORDER_ID = O.ORDER_ID AND O.ORDER_ID = ? "
				+ "ORDER BY I.OPER_KEY, I.STEP_KEY, I.DISPLAY_LINE_NO ", "TRUE", orderId);
	}

	/**
	 * Latest revised end of the order's operations (null when none is revised).
	 */
	@Override
	public Date selectRevisedEndDate(String orderId) {
		return date("SELECT MAX(REVISED_END_DATE) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? ", orderId, -1);
	}

	/**
	 * Earliest revised start of the order's operations (null when none is revised).
	 */
	@Override
	public Date selectRevisedStartDate(String orderId) {
		return date("SELECT MIN(REVISED_START_DATE) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? ", orderId, -1);
	}

	/**
	 * The bounds of the operations' scheduled dates: MIN_SCHED_START_DATE, MAX_SCHED_END_DATE,
	 * MIN_SCHED_END_DATE and MAX_SCHED_START_DATE.
	 */
	@Override
	public Map selectMaxMinScheduledDates(String orderId) {
		return row("SELECT MIN(SCHED_START_DATE) AS MIN_SCHED_START_DATE, MAX(SCHED_END_DATE) AS MAX_SCHED_END_DATE, "
				+ "MIN(SCHED_END_DATE) AS MIN_SCHED_END_DATE, MAX(SCHED_START_DATE) AS MAX_SCHED_START_DATE "
				+ "FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? ", orderId, -1);
	}

	/**
	 * Whether an operation of the order lacks its scheduled start or end.
	 */
	@Override
	public boolean isAnyUndefinedSchedDate(String orderId) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? "
				+ "AND ( SCHED_START_DATE IS NULL OR SCHED_END_DATE IS NULL ) ", "X", orderId, -1);
	}

	/**
	 * Quantities and numbers of the order, lot and serial (order, lot id, serial id), with the
	 * database time as DB_SYSTEM_DATE. Throws EmptyResultDataAccessException when the unit is not
	 * in the order.
	 */
	@Override
	public Map<String, Object> selectScrapStopQuantity(String orderId, String lotId, String serialId) {
		return row("SELECT O.ORDER_QTY, O.ORDER_SCRAP_QTY, O.ORDER_COMPLETE_QTY, O.ORDER_STOP_QTY, O.SERIAL_FLAG, "
				+ "O.LOT_FLAG, O.EXTERNAL_PLM_NO, O.EXTERNAL_ERP_NO, L.LOT_NO, L.LOT_QTY, L.LOT_SCRAP_QTY, L.LOT_STOP_QTY, "
				+ "S.SERIAL_NO, " + now() + " AS DB_SYSTEM_DATE FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L, SFWID_SERIAL_DESC S "
				+ "WHERE O.ORDER_ID = ? AND L.ORDER_ID = O.ORDER_ID AND L.LOT_ID = ? AND S.ORDER_ID = O.ORDER_ID "
				+ "AND S.LOT_ID = L.LOT_ID AND S.SERIAL_ID = ? ", orderId, lotId, serialId);
	}

	/**
	 * Number of unit buyoff rows of the operation.
	 */
	@Override
	public int selectSerialBuyoffCount(String orderId, Number operationKey) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/**
	 * Number of unit data collection rows of the operation.
	 */
	@Override
	public int selectSerialDataCollectionCount(String orderId, Number operationKey) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/**
	 * Number of serials of the order.
	 */
	@Override
	public Number selectSerialDescriptionCount(String orderId) {
		return number("SELECT COUNT(*) FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public boolean selectSerialDescriptionExists(String orderId) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ", "X", orderId);
	}

	@Override
	public boolean selectSerialDescriptionExists(String orderId, String lotId) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", "X", orderId, lotId);
	}

	/**
	 * Serial and lot flags of the order with the lot's quantity, for a lot of the order whose
	 * order is in the given status (order, lot id, status).
	 */
	@Override
	public Map<String, Object> selectSerialFlagLotFlag(String orderId, String lotId, String orderStatus) {
		return firstRow("SELECT O.SERIAL_FLAG, O.LOT_FLAG, L.LOT_QTY FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L "
				+ "WHERE O.ORDER_ID = L.ORDER_ID AND O.ORDER_ID = ? AND L.LOT_ID = ? AND O.ORDER_STATUS = ? ",
				orderId, lotId, orderStatus);
	}

	/**
	 * Serial and lot flags with the lot quantity of the item's order that holds the lot (item id,
	 * lot number, lot id).
	 */
	@Override
	public Map<String, Object> selectSerialFlagLotFlagLotQuantity(String itemId, String lotNumber, String lotId) {
		return firstRow("SELECT O.ORDER_ID, O.SERIAL_FLAG, O.LOT_FLAG, L.LOT_QTY FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L "
				+ "WHERE O.ORDER_ID = L.ORDER_ID AND O.ITEM_ID = ? AND L.LOT_NO = ? AND L.LOT_ID = ? ", itemId, lotNumber, lotId);
	}

	@Override
	public List selectSerialId(String orderId) {
		return rows("SELECT SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The units of the order (SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO).
	 */
	@Override
	public List selectSerialLotId(String orderId) {
		return rows("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, L.LOT_NO FROM SFWID_SERIAL_DESC S, SFWID_LOT_DESC L "
				+ "WHERE S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID AND S.ORDER_ID = ? ORDER BY S.SERIAL_NO ", orderId);
	}

	/**
	 * The units (SERIAL_ID, LOT_ID) that have a row for the operation.
	 */
	@Override
	public List selectSerialLotId(String orderId, Number operationKey) {
		return rows("SELECT DISTINCT SERIAL_ID, LOT_ID FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? ",
				orderId, operationKey);
	}

	/**
	 * The units of the order: SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO and UNIT_ID (the serial number,
	 * or the lot number for a unit without serial).
	 */
	@Override
	public List<Map<String, Object>> selectSerialLotInformation(String orderId) {
		return rows("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, L.LOT_NO, S.SERIAL_STATUS, "
				+ "CASE WHEN S.SERIAL_NO IS NULL OR S.SERIAL_NO = ? THEN L.LOT_NO ELSE S.SERIAL_NO END AS UNIT_ID "
				+ "FROM SFWID_SERIAL_DESC S, SFWID_LOT_DESC L WHERE S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID "
				+ "AND S.ORDER_ID = ? ORDER BY L.LOT_NO, S.SERIAL_NO ", "N/A", orderId);
	}

	/**
	 * The units of the order that are not closed, scrapped or stopped.
	 */
	@Override
	public List selectActiveSerialLotInformation(String orderId) {
		return rows("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, L.LOT_NO, S.SERIAL_STATUS FROM SFWID_SERIAL_DESC S, "
				+ "SFWID_LOT_DESC L WHERE S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID AND S.ORDER_ID = ? "
				+ "AND COALESCE(S.SERIAL_STATUS, ?) NOT IN ( ?, ?, ?, ? ) ", orderId, " ", "CLOSE", "SCRAP", "STOP", "CANCEL");
	}

	/**
	 * Whether the unit is in process (IN QUEUE or ACTIVE) in some order.
	 */
	@Override
	public boolean isInProcessSerialExists(String serialId, String lotId) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE SERIAL_ID = ? AND LOT_ID = ? AND SERIAL_STATUS IN ( ?, ? ) ",
				"X", serialId, lotId, "IN QUEUE", "ACTIVE");
	}

	/**
	 * The serial and lot numbers of the order's units.
	 */
	@Override
	public List selectSerialNumber(String orderId) {
		return rows("SELECT S.SERIAL_NO, L.LOT_NO, S.SERIAL_ID, S.LOT_ID FROM SFWID_SERIAL_DESC S, SFWID_LOT_DESC L "
				+ "WHERE S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID AND S.ORDER_ID = ? ORDER BY S.SERIAL_NO ", orderId);
	}

	@Override
	public List selectSerialNumber(String itemId, String lotNumber, Number alternateItemId, String workCellId, String ecrId,
			String atpId) {
		throw notUsed("selectSerialNumber(6)");
	}

	/**
	 * Number of unit rows of the operation.
	 */
	@Override
	public int selectSerialOperationcount(String orderId, Number operationKey) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				"X", orderId, operationKey, stepKey);
	}

	/**
	 * Whether the unit (serial id, lot id) has a row for the operation or step.
	 */
	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_ID = ? "
				+ "AND LOT_ID = ? ", "X", orderId, operationKey, stepKey, serialId, lotId);
	}

	/**
	 * The unit's operation rows of the step key that are still in queue or active (to be cancelled
	 * when the unit is scrapped): all columns of SFWID_SERIAL_OPER.
	 */
	@Override
	public List selectSerialOperationInformation(String orderId, String lotId, String serialId, Number stepKey) {
		return rows("SELECT * FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? AND STEP_KEY = ? "
				+ "AND SERIAL_OPER_STATUS IN ( ?, ? ) ", orderId, lotId, serialId, stepKey, "IN QUEUE", "ACTIVE");
	}

	/**
	 * Number of tool data collection values recorded for the step's units (the text type is not
	 * part of the tool rows and is not used).
	 */
	@Override
	public int selectSerialOperationToolDataCollectionCount(String orderId, Number operationKey, Number stepKey,
			String textType) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER_TOOL_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	@Override
	public String selectSerialScrapNumber(String configID, String lotId, String field1, String field2) {
		throw notUsed("selectSerialScrapNumber");
	}

	/**
	 * The standard part flag of an item (null when the item does not exist).
	 */
	@Override
	public String selectStandardPartFlag(String itemId) {
		return (String) firstValue("SELECT STANDARD_PART_FLAG FROM " + ITEM_TABLE + " WHERE ITEM_ID = ? ", itemId);
	}

	@Override
	public boolean selectToolExists(String curNodeId, String currCriteriaId, String baseCriteriaId, String routingType,
			String approvalstatusID) {
		throw notUsed("selectToolExists");
	}

	@Override
	public List selectUnionActiveAndPendingOrders(String serialID, Number planID, Number qty) {
		throw notUsed("selectUnionActiveAndPendingOrders");
	}

	@Override
	public Map<String, Object> selectUnionOfOperationOrderAndAlterationInformation(String startNodeId, String orderID,
			String altStatus, Number altSeq) {
		throw notUsed("selectUnionOfOperationOrderAndAlterationInformation");
	}

	@Override
	public String selectUrlParameters(String objectType, String uniqueVersionId, String secondaryId) {
		throw notUsed("selectUrlParameters(3)");
	}

	/**
	 * Number of as-worked BOM rows recorded on the step (the text type is not part of those rows
	 * and is not used).
	 */
	@Override
	public int selectWorkedBomCount(String orderId, Number operationKey, Number stepKey, String textType) {
		return count("SELECT COUNT(*) FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * Sets the actual start of the order (date, order id) when it has none yet.
	 */
	@Override
	public int updateActualStartDate(Date actualStartDate, String orderId) {
		return change("UPDATE SFWID_ORDER_DESC SET ACTUAL_START_DATE = ? WHERE ORDER_ID = ? AND ACTUAL_START_DATE IS NULL ",
				actualStartDate, orderId);
	}

	@Override
	public int updateAlterationId(String orderId, String modifier, String modDate, String systemId) {
		throw notUsed("updateAlterationId(4)");
	}

	@Override
	public int updateDiscrepancyItem(String moddate, String alterationId, String modifier, String systemId) {
		throw notUsed("updateDiscrepancyItem");
	}

	/**
	 * The open verify-rework holds of the order (HOLD_REF2 discrepancy, HOLD_REF3 line) raised for
	 * discrepancy items of the item that name the serial (serial id, order id, item id).
	 */
	@Override
	public List<Map<String, Object>> selectEligibleVerifyReworkHoldForRelatedDIs(String serialId, String orderId,
			String itemId) {
		return rows("SELECT H.HOLD_ID, H.HOLD_TYPE, H.HOLD_STATUS, H.HOLD_REF2, H.HOLD_REF3, H.HOLD_REF5 FROM SFWID_HOLDS H "
				+ "WHERE H.ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.HOLD_TYPE = ? AND EXISTS ( SELECT ? FROM SFQA_DISC_ITEM D, "
				+ "SFQA_DISC_ITEM_SERIAL S WHERE D.DISC_ID = H.HOLD_REF2 AND " + lineNumberMatches("D.DISC_LINE_NO", "H.HOLD_REF3")
				+ " AND D.DISC_ID = S.DISC_ID AND D.DISC_LINE_NO = S.DISC_LINE_NO AND S.SERIAL_ID = ? AND D.ITEM_ID = ? ) ",
				orderId, "OPEN", "VERIFY REWORK HOLD", "X", serialId, itemId);
	}

	/** Compares a numeric discrepancy line number with a hold reference holding it as text. */
	protected String lineNumberMatches(String numberColumn, String textColumn) {
		return "CAST(" + numberColumn + " AS VARCHAR(40)) = " + textColumn;
	}

	@Override
	public int updateFullOrderDescription(String orderId, String primaryId, Number sequence, String orderModDate,
			String shortDescription, String stateCodeID, String field1, Date actualStart, Date actualEnd, String field2,
			String initialNotes, String field3, String field4, String field5, String field6, String daysOut, String field7,
			String field8, String field9, String field10, String field11, String field12, String field13, String field14,
			String field15, String field16, Number field17, Number field18, Number field19, Number field20, Number field21,
			String field22, String field23, String field24, String field25, String field26, Date revisedStart,
			Date revisedEnd, Date targetStart, Date targetEnd, Date unitRevisionLevel, String field27, String field28,
			String alterationId, String field29, String field30) {
		throw notUsed("updateFullOrderDescription");
	}

	@Override
	public int updateHtReferenceOrderText(String workCenterID, String location, String hrPerDay, String shift, String field1,
			String field2, String billabilityCriteria) {
		throw notUsed("updateHtReferenceOrderText");
	}

	@Override
	public int updateLotDescription(Number lotQuantity, String lotId) {
		return change("UPDATE SFWID_LOT_DESC SET LOT_QTY = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? WHERE LOT_ID = ? ",
				lotQuantity, "UPDATED", lotId);
	}

	/**
	 * Sets the lot number of the order's lots (order, lot number).
	 */
	@Override
	public int updateLotDescription(String orderId, String lotNumber) {
		return change("UPDATE SFWID_LOT_DESC SET LOT_NO = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? WHERE ORDER_ID = ? ",
				lotNumber, "UPDATED", orderId);
	}

	@Override
	public int updateOperationDescription(String orderId, String operationId, String alternateItemId, String shortDescription,
			String routingType, Number modlogsys, Number seq) {
		throw notUsed("updateOperationDescription(7)");
	}

	/**
	 * Sets the assigned location, department and center and the occur rate of an operation or
	 * step (location, department, center, user, order, operation key, step key, occur rate).
	 */
	@Override
	public int updateOperationDescriptionWithOccurRate(String locationId, String departmentId, String centerId, String userId,
			String orderId, Number operationKey, Number stepKey, Number occurRate) {
		return change("UPDATE SFWID_OPER_DESC SET ASGND_LOCATION_ID = ?, ASGND_DEPARTMENT_ID = ?, ASGND_CENTER_ID = ?, "
				+ "OCCUR_RATE = ?" + stamp() + "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				locationId, departmentId, centerId, occurRate, userId, "UPDATED", orderId, operationKey, stepKey);
	}

	/**
	 * Sets the operation number of an operation (order, operation number, operation key).
	 */
	@Override
	public int updateOperationNumber(String orderId, String operationNumber, Number operationKey) {
		return change("UPDATE SFWID_OPER_DESC SET OPER_NO = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? ", operationNumber, "UPDATED", orderId, operationKey);
	}

	/**
	 * Sets the rolled-up scheduled, revised and actual dates of the order.
	 */
	@Override
	public int updateOrderDescription(Date scheduledStartDate, Date scheduledEndDate, Date revisedStartDate,
			Date revisedEndDate, Date actualStartDate, Date actualEndDate, String orderId) {
		return change("UPDATE SFWID_ORDER_DESC SET SCHED_START_DATE = ?, SCHED_END_DATE = ?, REVISED_START_DATE = ?, "
				+ "REVISED_END_DATE = ?, ACTUAL_START_DATE = ?, ACTUAL_END_DATE = ? WHERE ORDER_ID = ? ",
				scheduledStartDate, scheduledEndDate, revisedStartDate, revisedEndDate, actualStartDate, actualEndDate, orderId);
	}

	/**
	 * Sets the order quantity (order, quantity, user).
	 */
	@Override
	public int updateOrderDescription(String orderId, Number orderQuantity, String userId) {
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_QTY = ?" + stamp() + "WHERE ORDER_ID = ? ",
				orderQuantity, userId, "UPDATED", orderId);
	}

	/**
	 * Sets the order status with its status change date as actual end (order, status, date, user).
	 */
	@Override
	public int updateOrderDescription(String orderId, String orderStatus, Date actualEndDate, String userId) {
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_STATUS = ?, ACTUAL_END_DATE = ?" + stamp() + "WHERE ORDER_ID = ? ",
				orderStatus, actualEndDate, userId, "UPDATED", orderId);
	}

	/**
	 * Sets the order status (order, status, user).
	 */
	@Override
	public int updateOrderDescription(String orderId, String orderStatus, String userId) {
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_STATUS = ?" + stamp() + "WHERE ORDER_ID = ? ",
				orderStatus, userId, "UPDATED", orderId);
	}

	@Override
	public int updateOrderDescription(String itemId, String field1, String field2, String field3) {
		throw notUsed("updateOrderDescription(4 strings)");
	}

	@Override
	public int updateOrderDescriptionInformation(String recordState, Date endDate, String modifier, String primarySource) {
		throw notUsed("updateOrderDescriptionInformation(4)");
	}

	@Override
	public int updateOrderDescriptionInformation(String recordState, String modifier, String primarySource) {
		throw notUsed("updateOrderDescriptionInformation(3)");
	}

	@Override
	public int updateOrderNote(String orderId, Number displaySequence, Number flowId, String objVersion, String name,
			String user, String materialGroup, String state, String approvedBy, String createdBy, String changedBy,
			String MIMEType, Number listID, Number title, Date notifyOnChange, String revision, String lockToVersion,
			String changeDate, String fileSize, String flagFileLoc, String isUniqueCopy, String fileIntegrityCode,
			String fileVersion, String checkoutDate, String checkoutID, String isMasterFile, String isCurrent,
			String creationDate, String changeAccess, String homeRefFlag, String objectType, String checkoutComment,
			String cfflags, Number useForObjectID, Number mimeFlag, Number language, Date query, Date daysOut,
			Date expirationDate, Date recordState, String primarySource, String primaryId, String primaryKey, String name2,
			String subVariableID) {
		throw notUsed("updateOrderNote(45)");
	}

	/**
	 * Changes a note's title, text and status (order, note id, title, text, status).
	 */
	@Override
	public int updateOrderNote(String orderId, String noteId, String noteTitle, String noteText, String noteStatus) {
		return change("UPDATE SFWID_ORDER_NOTES SET NOTE_TITLE = ?, NOTE_TEXT = ?, NOTE_STATUS = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = ? WHERE ORDER_ID = ? AND NOTE_ID = ? ", noteTitle, noteText, noteStatus, "UPDATED", orderId,
				noteId);
	}

	/**
	 * Sets the status of a note (status, user, order, note id).
	 */
	@Override
	public int updateOrderNoteStatus(String noteStatus, String userId, String orderId, String noteId) {
		return change("UPDATE SFWID_ORDER_NOTES SET NOTE_STATUS = ?" + stamp() + "WHERE ORDER_ID = ? AND NOTE_ID = ? ",
				noteStatus, userId, "UPDATED", orderId, noteId);
	}

	@Override
	public int updateOrderText(String recordState, String primarySource, String primaryId, String primaryKey,
			String secondarySource) {
		throw notUsed("updateOrderText(5)");
	}

	/**
	 * Records the alteration on an order text (order, text type, alteration id, user).
	 */
	@Override
	public int updateOrderTextAlterationId(String orderId, String textType, String alterationId, String userId) {
		return change("UPDATE SFWID_ORDER_TEXT SET ALT_ID = ?" + stamp() + "WHERE ORDER_ID = ? AND TEXT_TYPE = ? ",
				alterationId, userId, "UPDATED", orderId, textType);
	}

	/**
	 * Sets an order text (text, order, text type, user).
	 */
	@Override
	public int updateOrderTextInformation(String text, String orderId, String textType, String userId) {
		return change("UPDATE SFWID_ORDER_TEXT SET TEXT = ?" + stamp() + "WHERE ORDER_ID = ? AND TEXT_TYPE = ? ",
				text, userId, "UPDATED", orderId, textType);
	}

	/**
	 * Sets the outlier flag of an operation (order, operation key, flag).
	 */
	@Override
	public int updateOutLierFlag(String orderId, Number operationKey, String outlierFlag) {
		return change("UPDATE SFWID_OPER_DESC SET OUTLIER_FLAG = ? WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				outlierFlag, orderId, operationKey, -1);
	}

	@Override
	public int updateOutLierFlag(String orderId, String sequence, Number field1, Number newRev, String field2, String field3,
			String field4) {
		throw notUsed("updateOutLierFlag(7)");
	}

	@Override
	public int updateSubVariableValue(String modifier, String modDate, String field1) {
		throw notUsed("updateSubVariableValue");
	}

	/**
	 * Whether the order has a discrepancy item in the given status (order, status, discrepancy
	 * type).
	 */
	@Override
	public boolean selectDiscrepancyItemExists(String orderId, String discrepancyStatus, String discrepancyType) {
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE ORDER_ID = ? AND DISC_LINE_STATUS = ? AND DISC_TYPE = ? ",
				"X", orderId, discrepancyStatus, discrepancyType);
	}

	/**
	 * Whether a hold of the type references the object (reference 1, reference 2, order, hold
	 * type, status).
	 */
	@Override
	public boolean selectHoldIdExists(String holdReference1, String holdReference2, String orderId, String holdType,
			String holdStatus) {
		return exists("SELECT ? FROM SFWID_HOLDS WHERE HOLD_REF1 = ? AND HOLD_REF2 = ? AND ORDER_ID = ? AND HOLD_TYPE = ? "
				+ "AND HOLD_STATUS = ? ", "X", holdReference1, holdReference2, orderId, holdType, holdStatus);
	}

	@Override
	public boolean selectHoldIdExists(String holdReference1, String holdReference2, String orderId) {
		return exists("SELECT ? FROM SFWID_HOLDS WHERE HOLD_REF1 = ? AND HOLD_REF2 = ? AND ORDER_ID = ? ",
				"X", holdReference1, holdReference2, orderId);
	}

	/**
	 * Whether the alteration changed a discrepancy item.
	 */
	@Override
	public boolean selectDiscrepancyItemExits(String alterationId) {
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE ALT_ID = ? ", "X", alterationId);
	}

	/**
	 * The as-worked items of the part of an item.
	 */
	@Override
	public List selectAsWorkedItemInformation(String itemId) {
		return rows("SELECT A.* FROM SFWID_AS_WORKED_ITEM A, " + ITEM_TABLE + " I WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO ",
				itemId);
	}

	/**
	 * The operation or step row (order, operation key, step key); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationInformation(String orderId, Number operationKey, Number stepKey) {
		return row("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The operation or step row as it was kept for an alteration (SFWID_OPER_DESC_ALT, by complete
	 * alteration id); an empty map when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationInformationAltLog(String orderId, Number operationKey, Number stepKey,
			String completeAlterationId) {
		return firstRow("SELECT * FROM SFWID_OPER_DESC_ALT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND COMPLETE_ALT_ID = ? ", orderId, operationKey, stepKey, completeAlterationId);
	}

	/**
	 * Number of unit rows of the operation; with the flag, only those not yet closed.
	 */
	@Override
	public int selectSerialOperCount(String orderId, Number operationKey, boolean openOnly) {
		if (openOnly) {
			return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? "
					+ "AND SERIAL_OPER_STATUS NOT IN ( ?, ?, ? ) ", orderId, operationKey, "CLOSE", "CANCEL", "SCRAP");
		}
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/**
	 * Whether links other than the given type leave the operation's node (order, operation key,
	 * link type).
	 */
	@Override
	public boolean selectAlternateBranchesExists(String orderId, Number operationKey, String linkType) {
		return exists("SELECT ? FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N WHERE L.ORDER_ID = N.ORDER_ID "
				+ "AND L.PRED_NODE_ID = N.NODE_ID AND N.ORDER_ID = ? AND N.OPER_KEY = ? AND COALESCE(L.LINK_TYPE, ?) <> ? ",
				"X", orderId, operationKey, " ", StringUtils.defaultString(linkType));
	}

	/**
	 * Number of discrepancy items written against the operation.
	 */
	@Override
	public Number selectTotalDiscrepancy(String orderId, Number operationKey) {
		return number("SELECT COUNT(*) FROM SFQA_DISC_ITEM WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/**
	 * Number of open holds of the operation.
	 */
	@Override
	public Number selectTotalHolds(String orderId, Number operationKey) {
		return number("SELECT COUNT(*) FROM SFWID_HOLDS WHERE ORDER_ID = ? AND OPER_KEY = ? AND HOLD_STATUS = ? ",
				orderId, operationKey, "OPEN");
	}

	/**
	 * Last change (TIME_STAMP, UPDT_USERID) of an operation or step.
	 */
	@Override
	public Map<String, Object> selectTimeStampUserName(String orderId, Number operationKey, Number stepKey) {
		return firstRow("SELECT TIME_STAMP, UPDT_USERID FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The operation or step row (order, operation key, step key) with the order's first serial
	 * number; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationDescription(String orderId, Number operationKey, Number stepKey) {
		return row("SELECT D.*, ( SELECT MIN(S.SERIAL_NO) FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = D.ORDER_ID ) AS SERIAL_NO "
				+ "FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * Whether the operation's processes were marked "do not follow" (DNF): the number of its
	 * process rows with OPER_PROC_DNF Y.
	 */
	@Override
	public Number selectOperationDnf(String orderId, Number operationKey) {
		return number("SELECT COUNT(*) FROM SFWID_OPER_PROCESS WHERE ORDER_ID = ? AND OPER_KEY = ? AND OPER_PROC_DNF = ? ",
				orderId, operationKey, "Y");
	}

	@Override
	public List selectStandardTextData(String textId, String workflowRelated) {
		throw notUsed("selectStandardTextData");
	}

	@Override
	public List selectPropagationControl(String orderId, String orderMask) {
		throw notUsed("selectPropagationControl");
	}

	@Override
	public List selectTableName(String orderMask, String module) {
		throw notUsed("selectTableName");
	}

	// ------------------------------------------------------------------ operation text

	/**
	 * Removes one substitution variable of a step text (order, operation key, step key, reference
	 * id, tag).
	 */
	@Override
	public int deleteOperationTextSubVariable(String orderId, Number operationKey, Number stepKey, String referenceId,
			String tag) {
		return remove("DELETE FROM SFWID_OPER_TEXT_SUBVAR WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? "
				+ "AND TAG = ? ", orderId, operationKey, stepKey, referenceId, tag);
	}

	/**
	 * Removes the substitution variables of a reference in a step text (order, operation key, step
	 * key, text type, reference id).
	 */
	@Override
	public int deleteOperationTextSubVariableInformation(String orderId, Number operationKey, Number stepKey, String textType,
			String referenceId) {
		return remove("DELETE FROM SFWID_OPER_TEXT_SUBVAR WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TEXT_TYPE = ? AND REF_ID = ? ", orderId, operationKey, stepKey, textType, referenceId);
	}

	/**
	 * Removes a hyperlink reference of a step text (order, text type, reference id, operation key,
	 * step key).
	 */
	@Override
	public int deleteHtReferenceOperationText(String orderId, String textType, String referenceId, Number operationKey,
			Number stepKey) {
		return remove("DELETE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? AND REF_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? ", orderId, textType, referenceId, operationKey, stepKey);
	}

	/**
	 * A text of an operation or step (TEXT); an empty map when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationText(String orderId, Number operationKey, Number stepKey, String textType) {
		return firstRow("SELECT TEXT, ALT_ID, UPDT_USERID, TIME_STAMP FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND TEXT_TYPE = ? ", orderId, operationKey, stepKey, textType);
	}

	/**
	 * Whether the operation or step has a text of the type that is not empty.
	 */
	@Override
	public boolean isOperationTextExist(String orderId, Number operationKey, Number stepKey, String textType) {
		String text = (String) selectOperationText(orderId, operationKey, stepKey, textType).get("TEXT");
		return StringUtils.isNotEmpty(StringUtils.trim(text));
	}

	/**
	 * A text of an operation or step as kept for the alteration (SFWID_OPER_TEXT_ALT, by complete
	 * alteration id); an empty map when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationTextAltLog(String orderId, Number operationKey, Number stepKey, String textType,
			String completeAlterationId) {
		return firstRow("SELECT TEXT FROM SFWID_OPER_TEXT_ALT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TEXT_TYPE = ? AND COMPLETE_ALT_ID = ? ", orderId, operationKey, stepKey, textType, completeAlterationId);
	}

	@Override
	public void insertHtReferenceOperationText(String itemName, String configID, Number operationKey, Number stepKey,
			String funcId, String eco, String field1, String field2, String field3, String field4, String field5,
			String field6, String field7) {
		throw notUsed("insertHtReferenceOperationText(13)");
	}

	@Override
	public String selectUrlParameters(String orderId, String primaryKey, Number unitRevisionLevel, Number sequence,
			String imageName) {
		throw notUsed("selectUrlParameters(5)");
	}

	@Override
	public int updateHtReferenceOperationText(String workCenterID, String locationID, String float1, String int1, String text,
			String baseUOMID, String vendorID, Number routingId, Number stepID, String consolidationGroup) {
		throw notUsed("updateHtReferenceOperationText");
	}

	/**
	 * Records the alteration on an operation or step (alteration id, order, operation key, step
	 * key, alteration status, user).
	 */
	@Override
	public int updateAlterationId(String alterationId, String orderId, Number operationKey, Number stepKey,
			String alterationStatus, String userId) {
		return change("UPDATE SFWID_OPER_DESC SET ALT_ID = ?, ALT_STATUS = ?" + stamp()
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				alterationId, alterationStatus, userId, "UPDATED", orderId, operationKey, stepKey);
	}

	/**
	 * Sets a text of an operation or step (order, text type, text, operation key, step key, user).
	 */
	@Override
	public int updateOperationText(String orderId, String textType, String text, Number operationKey, Number stepKey,
			String userId) {
		return change("UPDATE SFWID_OPER_TEXT SET TEXT = ?" + stamp()
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? ",
				text, userId, "UPDATED", orderId, operationKey, stepKey, textType);
	}

	@Override
	public Map<String, Object> selectOperationDescription(String orderId, Number row, String column, String position) {
		throw notUsed("selectOperationDescription(String, Number, String, String)");
	}

	/**
	 * Number of hyperlink references with the reference id in the other steps of the operation
	 * (order, operation key, step key excluded, reference id).
	 */
	@Override
	public int selectHtReferenceOperationTextExcludedStepKeyCount(String orderId, Number operationKey, Number stepKey,
			String referenceId) {
		return count("SELECT COUNT(*) FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? "
				+ "AND REF_ID = ? ", orderId, operationKey, stepKey, referenceId);
	}

	/**
	 * Removes the substitution variables of a reference in the other steps of the operation
	 * (order, operation key, step key excluded, text type, reference id).
	 */
	@Override
	public int deleteOperationTextSubVariableExcludedStepKey(String orderId, Number operationKey, Number stepKey,
			String textType, String referenceId) {
		return remove("DELETE FROM SFWID_OPER_TEXT_SUBVAR WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? "
				+ "AND TEXT_TYPE = ? AND REF_ID = ? ", orderId, operationKey, stepKey, textType, referenceId);
	}

	@Override
	public List selectOrderTextHistory(String orderId) {
		return rows("SELECT * FROM SFWID_ORDER_TEXT_HIST WHERE ORDER_ID = ? ORDER BY HIST_TIME_STAMP ", orderId);
	}

	/**
	 * The texts of the order (TEXT_TYPE, TEXT).
	 */
	@Override
	public List selectOrderText(String orderId) {
		return rows("SELECT TEXT_TYPE, TEXT, ALT_ID FROM SFWID_ORDER_TEXT WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Whether an image (UDV object) is referenced from the order's text.
	 */
	@Override
	public boolean isImageAsUDVAuthoredInOrder(String orderId) {
		return exists("SELECT ? FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND OBJECT_TYPE = ? ", "X", orderId, "UDV");
	}

	@Override
	public List selectOperationTextHistory(String orderId) {
		return rows("SELECT * FROM SFWID_OPER_TEXT_HIST WHERE ORDER_ID = ? ORDER BY OPER_KEY, STEP_KEY, HIST_TIME_STAMP ", orderId);
	}

	/**
	 * The texts of the order's operations and steps.
	 */
	@Override
	public List selectOperationText(String orderId) {
		return rows("SELECT ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, TEXT, ALT_ID FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? "
				+ "ORDER BY OPER_KEY, STEP_KEY ", orderId);
	}

	/** The columns filled by insertOrderDescription, in the order of its arguments. */
	private static final String ORDER_INSERT_COLUMNS = ""
			+ "ORDER_ID ORDER_NO PLAN_ID PLAN_VERSION PLAN_REVISION PLAN_ALTERATIONS PLAN_UPDT_NO UPDT_USERID "
			+ "ORDER_STATUS ASGND_LOCATION_ID ORDER_CUST_ID CUSTOMER_ORDER_NO ORDER_QTY PARENT_ORDER_ID ORIG_ORDER_ID "
			+ "INITIAL_STORES FINAL_STORES CONTRACT_NO SCHED_START_DATE SCHED_END_DATE ORDER_TYPE INSTRUCTIONS_TYPE "
			+ "SERIAL_FLAG LOT_FLAG ITEM_ID PART_NO PART_CHG ITEM_TYPE ITEM_SUBTYPE PROGRAM MFG_BOM_CHG MODEL "
			+ "PLAN_TITLE ORDER_UOM UNIT_TYPE PROJECT UNIT_NO SPLIT_FLAG ALT_ID ALT_STATUS PLAN_NO UCF_PLAN_VCH1 "
			+ "UCF_PLAN_VCH2 UCF_PLAN_VCH3 UCF_PLAN_VCH4 UCF_PLAN_VCH5 UCF_PLAN_VCH6 UCF_PLAN_VCH7 UCF_PLAN_VCH8 "
			+ "UCF_PLAN_FLAG1 UCF_PLAN_FLAG2 UCF_PLAN_NUM1 UCF_PLAN_NUM2 UNSCRAP_FLAG MFG_INDEX_NO ENG_PART_NO "
			+ "ENG_PART_CHG ENG_GROUP PLG_GROUP LTA_SEND_FLAG UCF_ORDER_VCH1 UCF_ORDER_VCH2 UCF_ORDER_VCH3 "
			+ "UCF_ORDER_VCH4 UCF_ORDER_VCH5 UCF_ORDER_FLAG1 UCF_ORDER_NUM1 UCF_ORDER_NUM2 UCF_PLAN_VCH9 UCF_PLAN_VCH10 "
			+ "UCF_PLAN_VCH11 UCF_PLAN_VCH12 UCF_PLAN_VCH13 UCF_PLAN_VCH14 UCF_PLAN_VCH15 UCF_PLAN_NUM3 UCF_PLAN_NUM4 "
			+ "UCF_PLAN_NUM5 UCF_PLAN_DATE1 UCF_PLAN_DATE2 UCF_PLAN_DATE3 UCF_PLAN_DATE4 UCF_PLAN_DATE5 UCF_PLAN_FLAG3 "
			+ "UCF_PLAN_FLAG4 UCF_PLAN_FLAG5 UCF_PLAN_VCH255_1 UCF_PLAN_VCH255_2 UCF_PLAN_VCH255_3 UCF_PLAN_VCH4000_1 "
			+ "UCF_PLAN_VCH4000_2 UCF_ORDER_VCH6 UCF_ORDER_VCH7 UCF_ORDER_VCH8 UCF_ORDER_VCH9 UCF_ORDER_VCH10 "
			+ "UCF_ORDER_VCH11 UCF_ORDER_VCH12 UCF_ORDER_VCH13 UCF_ORDER_VCH14 UCF_ORDER_VCH15 UCF_ORDER_NUM3 "
			+ "UCF_ORDER_NUM4 UCF_ORDER_NUM5 UCF_ORDER_DATE1 UCF_ORDER_DATE2 UCF_ORDER_DATE3 UCF_ORDER_DATE4 "
			+ "UCF_ORDER_DATE5 UCF_ORDER_FLAG2 UCF_ORDER_FLAG3 UCF_ORDER_FLAG4 UCF_ORDER_FLAG5 UCF_ORDER_VCH255_1 "
			+ "UCF_ORDER_VCH255_2 UCF_ORDER_VCH255_3 UCF_ORDER_VCH4000_1 UCF_ORDER_VCH4000_2 UID_ENTRY_NAME "
			+ "UID_ITEM_FLAG BOM_NO SECURITY_GROUP DISPLAY_SEQUENCE INVENTORY_STOCK_LOC ACCOUNT_LABOR ACCOUNT_MATERIAL "
			+ "ALIAS_PART_NO ALIAS_PART_CHG BOM_ID DECLARED_LANGUAGE_CODE EXPLICIT_BOM_LINK_FLAG COMMODITY_JURISDICTION "
			+ "COMMODITY_CLASSIFICATION SCHED_PRIORITY ";

	/**
	 * Adds a work order row from the values of insertOrderDescription (in ORDER_INSERT_COLUMNS
	 * order), stamped as inserted now.
	 */
	protected void insertOrderRow(Object[] values) {
		String columns = ORDER_INSERT_COLUMNS.trim().replace(' ', ',');
		add("INSERT INTO SFWID_ORDER_DESC ( " + columns + ", TIME_STAMP, LAST_ACTION ) VALUES ( " + marks(values.length)
				+ ", " + now() + ", ? ) ", join(values, new Object[] { "INSERTED" }));
	}

	@Override
	public void insertOrderDescription(String a1, String a2, String a3, Number a4, Number a5, Number a6, Number a7,
			String a8, String a9, String a10, String a11, String a12, Number a13, String a14, String a15, String a16, String a17,
			String a18, String a19, String a20, String a21, Date a22, Date a23, Date a24, Date a25, Date a26, Date a27,
			String a28, String a29, String a30, String a31, String a32, String a33, String a34, String a35, String a36,
			String a37, Number a38, String a39, String a40, String a41, String a42, String a43, String a44, String a45,
			String a46, String a47, String a48, String a49, Number a50, String a51, String a52, String a53, String a54,
			String a55, String a56, String a57, String a58, String a59, String a60, String a61, Number a62, String a63,
			String a64, String a65, String a66, String a67, String a68, String a69, String a70, Number a71, Number a72,
			String a73, String a74, String a75, Number a76, String a77, String a78, Number a79, Number a80, String a81,
			String a82, String a83, String a84, String a85, String a86, String a87, String a88, String a89, Number a90,
			Number a91, Number a92, Date a93, Date a94, Date a95, Date a96, Date a97, String a98, String a99, String a100,
			String a101, String a102, String a103, String a104, String a105, String a106, String a107, String a108, String a109,
			String a110, String a111, String a112, String a113, String a114, String a115, Number a116, Number a117, Number a118,
			Date a119, Date a120, Date a121, Date a122, Date a123, String a124, String a125, String a126, String a127,
			String a128, String a129, String a130, String a131, String a132, String a133, String a134, String a135, String a136,
			String a137, String a138, String a139, String a140, String a141, String a142, String a143, String a144, String a145,
			String a146, String a147, String a148, String a149, String a150) {
		throw notUsed("insertOrderDescription(150)");
	}
	@Override
	public void insertOrderText(String a1, String a2, String a3, String a4, String a5, Number a6, Date a7, String a8) {
		throw notUsed("insertOrderText(8)");
	}

	@Override
	public void insertHtReferenceOrderText(String a1, String a2) {
		throw notUsed("insertHtReferenceOrderText(2)");
	}

	@Override
	public void insertOrderLink(String a1, String a2) {
		throw notUsed("insertOrderLink(2)");
	}

	@Override
	public void insertOrderDescriptionHistory(String a1, String a2, String a3, String a4) {
		throw notUsed("insertOrderDescriptionHistory(4)");
	}

	@Override
	public void insertOrderNode(String a1, String a2) {
		throw notUsed("insertOrderNode(2)");
	}

	@Override
	public void insertOrderTextHistory(String a1, String a2, String a3, String a4, String a5, Date a6, String a7, String a8,
			Number a9, String a10, Date a11, String a12) {
		throw notUsed("insertOrderTextHistory(12)");
	}

	@Override
	public void insertOrderNotes(String a1, String a2) {
		throw notUsed("insertOrderNotes(2)");
	}

	@Override
	public void insertOrderNotesHistory(String a1, String a2) {
		throw notUsed("insertOrderNotesHistory(2)");
	}

	@Override
	public void insertTask(String a1, String a2) {
		throw notUsed("insertTask(2)");
	}

	@Override
	public void insertTaskHistory(String a1, String a2) {
		throw notUsed("insertTaskHistory(2)");
	}

	@Override
	public void insertOperationDescription(String a1, String a2) {
		throw notUsed("insertOperationDescription(2)");
	}

	@Override
	public void insertOperationProcess(String a1, String a2) {
		throw notUsed("insertOperationProcess(2)");
	}

	@Override
	public void insertOperationDescriptionHistory(String a1, String a2) {
		throw notUsed("insertOperationDescriptionHistory(2)");
	}

	@Override
	public void insertOperationBuyoff(String a1, String a2, String[][] a3) {
		throw notUsed("insertOperationBuyoff(3)");
	}

	@Override
	public void insertOperationBuyoffHistory(String a1, String a2, String[][] a3) {
		throw notUsed("insertOperationBuyoffHistory(3)");
	}

	@Override
	public void insertOperationCrew(String a1, String a2) {
		throw notUsed("insertOperationCrew(2)");
	}

	@Override
	public void insertOperationCrewHistory(String a1, String a2) {
		throw notUsed("insertOperationCrewHistory(2)");
	}

	@Override
	public void insertOperationDataCollectionFormulaDescription(String a1, String a2) {
		throw notUsed("insertOperationDataCollectionFormulaDescription(2)");
	}

	@Override
	public void insertOperationDataCollectionFormulaVariables(String a1, String a2) {
		throw notUsed("insertOperationDataCollectionFormulaVariables(2)");
	}

	@Override
	public void insertOperationDataCollectionHistory(String a1, String a2, String[][] a3) {
		throw notUsed("insertOperationDataCollectionHistory(3)");
	}

	@Override
	public void insertUserActivity(String a1, String a2, String a3, boolean a4) {
		throw notUsed("insertUserActivity(4)");
	}

	@Override
	public void insertOperationItem(String a1, String a2, String[][] a3) {
		throw notUsed("insertOperationItem(3)");
	}

	@Override
	public void insertOperationItemHistory(String a1, String a2, String[][] a3) {
		throw notUsed("insertOperationItemHistory(3)");
	}

	@Override
	public void insertOperationMMObjectsHistory(String a1, String a2) {
		throw notUsed("insertOperationMMObjectsHistory(2)");
	}

	@Override
	public void insertOrderItemAlterationReference(String a1, String a2) {
		throw notUsed("insertOrderItemAlterationReference(2)");
	}

	@Override
	public void insertOrderItemAlterationReferenceHistory(String a1, String a2) {
		throw notUsed("insertOrderItemAlterationReferenceHistory(2)");
	}

	@Override
	public void insertOperationSkill(String a1, String a2) {
		throw notUsed("insertOperationSkill(2)");
	}

	@Override
	public void insertOperationSkillHistory(String a1, String a2) {
		throw notUsed("insertOperationSkillHistory(2)");
	}

	@Override
	public void insertOperationText(String a1, Number a2, String a3, Number a4, String a5, Date a6, String a7, String a8,
			String a9, Number a10, String a11, Number a12) {
		throw notUsed("insertOperationText(12)");
	}

	@Override
	public void insertOperationTextHistory(String a1, Number a2, String a3, Number a4, String a5, Date a6, String a7,
			String a8, String a9, Number a10, String a11, Date a12, String a13, String a14) {
		throw notUsed("insertOperationTextHistory(14)");
	}

	@Override
	public void insertOperationTool(String a1, String a2, String[][] a3) {
		throw notUsed("insertOperationTool(3)");
	}

	@Override
	public void insertOperationToolHistory(String a1, String a2, String[][] a3) {
		throw notUsed("insertOperationToolHistory(3)");
	}

	@Override
	public void insertOperationProcessHistory(String a1, String a2) {
		throw notUsed("insertOperationProcessHistory(2)");
	}

	@Override
	public void insertHtReferenceOperationText(String a1, String a2, Number a3, Number a4, String a5, Date a6, String a7,
			String a8, String a9, String a10, String a11, String a12, String a13, String a14, String a15, String a16,
			Number a17) {
		throw notUsed("insertHtReferenceOperationText(17)");
	}

	@Override
	public void insertOrderNotification(String a1, String a2) {
		throw notUsed("insertOrderNotification(2)");
	}

	@Override
	public void insertOperationTextSubVariable(String a1, String a2) {
		throw notUsed("insertOperationTextSubVariable(2)");
	}

	@Override
	public void insertOrderTextSubVariable(String a1, String a2) {
		throw notUsed("insertOrderTextSubVariable(2)");
	}
	/**
	 * Adds a work order without alias part, BOM id, declared language, explicit BOM link,
	 * commodity codes and priority: the first 126 values of the full form.
	 */
	@Override
	public void insertOrderDescription(String a1, String a2, String a3, Number a4, Number a5, Number a6, Number a7,
			String a8, String a9, String a10, String a11, String a12, Number a13, String a14, String a15, String a16, String a17,
			String a18, Date a19, Date a20, String a21, String a22, String a23, String a24, String a25, String a26, String a27,
			String a28, String a29, String a30, String a31, String a32, String a33, String a34, String a35, String a36,
			String a37, String a38, String a39, String a40, String a41, String a42, String a43, String a44, String a45,
			String a46, String a47, String a48, String a49, String a50, String a51, Number a52, Number a53, String a54,
			String a55, String a56, String a57, String a58, String a59, String a60, String a61, String a62, String a63,
			String a64, String a65, String a66, Number a67, Number a68, String a69, String a70, String a71, String a72,
			String a73, String a74, String a75, Number a76, Number a77, Number a78, Date a79, Date a80, Date a81, Date a82,
			Date a83, String a84, String a85, String a86, String a87, String a88, String a89, String a90, String a91, String a92,
			String a93, String a94, String a95, String a96, String a97, String a98, String a99, String a100, String a101,
			Number a102, Number a103, Number a104, Date a105, Date a106, Date a107, Date a108, Date a109, String a110,
			String a111, String a112, String a113, String a114, String a115, String a116, String a117, String a118, String a119,
			String a120, String a121, String a122, String a123, String a124, String a125, String a126) {
		insertOrderRow(join(new Object[] { a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24,
				a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37, a38, a39, a40, a41, a42, a43, a44, a45,
				a46, a47, a48, a49, a50, a51, a52, a53, a54, a55, a56, a57, a58, a59, a60, a61, a62, a63, a64, a65, a66,
				a67, a68, a69, a70, a71, a72, a73, a74, a75, a76, a77, a78, a79, a80, a81, a82, a83, a84, a85, a86, a87,
				a88, a89, a90, a91, a92, a93, a94, a95, a96, a97, a98, a99, a100, a101, a102, a103, a104, a105, a106, a107,
				a108, a109, a110, a111, a112, a113, a114, a115, a116, a117, a118, a119, a120, a121, a122, a123, a124, a125,
				a126 }, new Object[8]));
	}

	/**
	 * Adds a work order: id, number, plan id, version, revision, alterations and update number,
	 * user, status, location, customer, customer order, quantity, parent and original order,
	 * stores, contract, scheduled dates, order type, instructions type, serial and lot flags,
	 * item, part, item type and subtype, program, BOM change, model, plan title, unit of
	 * measure, unit type, project, unit number, split flag, alteration id and status, plan
	 * number, then the user-defined plan and order values, the engineering and planning values,
	 * UID values, BOM number, security group, display sequence, accounts, alias part, BOM id,
	 * language, explicit BOM link, commodity codes and priority (see ORDER_INSERT_COLUMNS).
	 */
	@Override
	public void insertOrderDescription(String a1, String a2, String a3, Number a4, Number a5, Number a6, Number a7,
			String a8, String a9, String a10, String a11, String a12, Number a13, String a14, String a15, String a16, String a17,
			String a18, Date a19, Date a20, String a21, String a22, String a23, String a24, String a25, String a26, String a27,
			String a28, String a29, String a30, String a31, String a32, String a33, String a34, String a35, String a36,
			String a37, String a38, String a39, String a40, String a41, String a42, String a43, String a44, String a45,
			String a46, String a47, String a48, String a49, String a50, String a51, Number a52, Number a53, String a54,
			String a55, String a56, String a57, String a58, String a59, String a60, String a61, String a62, String a63,
			String a64, String a65, String a66, Number a67, Number a68, String a69, String a70, String a71, String a72,
			String a73, String a74, String a75, Number a76, Number a77, Number a78, Date a79, Date a80, Date a81, Date a82,
			Date a83, String a84, String a85, String a86, String a87, String a88, String a89, String a90, String a91, String a92,
			String a93, String a94, String a95, String a96, String a97, String a98, String a99, String a100, String a101,
			Number a102, Number a103, Number a104, Date a105, Date a106, Date a107, Date a108, Date a109, String a110,
			String a111, String a112, String a113, String a114, String a115, String a116, String a117, String a118, String a119,
			String a120, String a121, String a122, String a123, String a124, String a125, String a126, String a127, String a128,
			String a129, String a130, String a131, String a132, String a133, String a134) {
		insertOrderRow(new Object[] { a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24,
				a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37, a38, a39, a40, a41, a42, a43, a44, a45,
				a46, a47, a48, a49, a50, a51, a52, a53, a54, a55, a56, a57, a58, a59, a60, a61, a62, a63, a64, a65, a66,
				a67, a68, a69, a70, a71, a72, a73, a74, a75, a76, a77, a78, a79, a80, a81, a82, a83, a84, a85, a86, a87,
				a88, a89, a90, a91, a92, a93, a94, a95, a96, a97, a98, a99, a100, a101, a102, a103, a104, a105, a106, a107,
				a108, a109, a110, a111, a112, a113, a114, a115, a116, a117, a118, a119, a120, a121, a122, a123, a124, a125,
				a126, a127, a128, a129, a130, a131, a132, a133, a134 });
	}
	/** The order row with ASGND_WORK_LOC (the work location of ASGND_LOCATION_ID). */
	protected static final String ORDER_DETAILS_SELECT = "SELECT O.*, ( SELECT W.WORK_LOC FROM SFFND_WORK_LOC_DEF W "
			+ "WHERE W.LOCATION_ID = O.ASGND_LOCATION_ID ) AS ASGND_WORK_LOC FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID = ? ";

	/**
	 * The work order row with ASGND_WORK_LOC; throws EmptyResultDataAccessException when the order
	 * does not exist.
	 */
	@Override
	public Map<String, Object> selectOrderDetails(String orderId) {
		return row(ORDER_DETAILS_SELECT, orderId);
	}

	/**
	 * The parent order (null for an order that was not split from another).
	 */
	@Override
	public String selectParentOrderId(String orderId) {
		return (String) firstValue("SELECT PARENT_ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The work order row read when the order is released; throws EmptyResultDataAccessException
	 * when the order does not exist.
	 */
	@Override
	public Map<String, Object> selectOrderDetailsWhileReleaseOrder(String orderId) {
		return row(ORDER_DETAILS_SELECT, orderId);
	}

	/**
	 * The order's control flags (SERIAL_FLAG, LOT_FLAG); an empty map when the order does not exist.
	 */
	@Override
	public Map<String, Object> selectOrderControlDetails(String orderId) {
		return firstRow("SELECT SERIAL_FLAG, LOT_FLAG, ORDER_QTY FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * ORDER_TYPE, MFG_BOM_CHG and BOM_NO of the order, with POSITION_FLAG Y when a planned part of
	 * the order has a reference designator (position) and N otherwise.
	 */
	@Override
	public Map<String, Object> selectOrderScopeDetails(String orderId) {
		return row("SELECT O.ORDER_TYPE, O.MFG_BOM_CHG, O.BOM_NO, O.BOM_ID, CASE WHEN EXISTS ( SELECT ? FROM SFWID_OPER_ITEMS I "
				+ "WHERE I.ORDER_ID = O.ORDER_ID AND I.REF_DES IS NOT NULL AND I.REF_DES <> ? ) THEN ? ELSE ? END AS POSITION_FLAG "
				+ "FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID = ? ", "X", "N/A", "Y", "N", orderId);
	}

	@Override
	public List selectInstalledItemOnOrder(String planId, String configName, String effectiveThroughOrderId) {
		throw notUsed("selectInstalledItemOnOrder");
	}

	@Override
	public String selectNextOrderSequenceM() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Whether the order has an alteration task whose alteration carries the alteration number.
	 */
	@Override
	public boolean selectAlterationDescriptionAndTaskExists(String orderId, String alterationNumber) {
		return exists("SELECT ? FROM SFWID_ALTERATION_DESC A, SFFND_ALTERATION_TASK T WHERE A.ALT_ID = T.ALT_ID "
				+ "AND T.ORDER_ID = ? AND A.ALT_NO = ? ", "X", orderId, alterationNumber);
	}

	/**
	 * ORDER_ID and ORDER_NO of the order with the order number and order type; an empty map when
	 * there is none.
	 */
	@Override
	public Map<String, Object> selectOrderIdWithOrderNumber(String orderNumber, String orderType) {
		return firstRow("SELECT ORDER_ID, ORDER_NO, ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_NO = ? AND ORDER_TYPE = ? ",
				orderNumber, orderType);
	}

	/**
	 * The plan update number the order was built from (order id); the second argument is not used.
	 */
	@Override
	public Number selectOrderRevision(String orderId, String currentRevision) {
		return (Number) firstValue("SELECT PLAN_UPDT_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Number of links that leave the node (node id, order id).
	 */
	@Override
	public int selectOrderLinkWithPredecessorNodeIdCount(String nodeId, String orderId) {
		return count("SELECT COUNT(*) FROM SFWID_ORDER_LINK WHERE PRED_NODE_ID = ? AND ORDER_ID = ? ", nodeId, orderId);
	}

	/**
	 * Number of links that enter the node (node id, order id).
	 */
	@Override
	public int selectOrderLinkWithSuccessorNodeIdCount(String nodeId, String orderId) {
		return count("SELECT COUNT(*) FROM SFWID_ORDER_LINK WHERE SUCC_NODE_ID = ? AND ORDER_ID = ? ", nodeId, orderId);
	}

	/**
	 * The steps of the operation with the step number (order, operation key, step number).
	 */
	@Override
	public List selectOperationKey(String orderId, Number operationKey, String stepNumber) {
		return rows("SELECT OPER_KEY, STEP_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_NO = ? ",
				orderId, operationKey, stepNumber);
	}

	@Override
	public int deleteOrderReturnInformation(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_RETURN_INFO WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The nodes of the order's flow diagram.
	 */
	@Override
	public List selectOrderNodeDescription(String orderId) {
		return rows("SELECT * FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ORDER BY NODE_ROW, NODE_COLUMN ", orderId);
	}

	/**
	 * The work order row with ASGND_WORK_LOC; throws EmptyResultDataAccessException when the order
	 * does not exist.
	 */
	@Override
	public Map<String, Object> selectOrderDescription(String orderId) {
		return row(ORDER_DETAILS_SELECT, orderId);
	}

	/**
	 * The item master row with the program's stock unit of measure (STOCK_UOM); throws
	 * EmptyResultDataAccessException when the item does not exist.
	 */
	@Override
	public Map<String, Object> selectItemDescriptionAll(String itemId) {
		return row("SELECT I.*, ( SELECT MIN(D.STOCK_UOM) FROM SFPL_ITEM_DESC D WHERE D.ITEM_ID = I.ITEM_ID ) AS STOCK_UOM "
				+ "FROM " + ITEM_TABLE + " I WHERE I.ITEM_ID = ? ", itemId);
	}

	/**
	 * Adds a configuration to the order (order, configuration id, user).
	 */
	@Override
	public void insertConfiguration(String orderId, String configurationId, String userId) {
		add("INSERT INTO SFWID_ORDER_CONFIG ( ORDER_ID, CONFIG_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION ) "
				+ "VALUES ( ?, ?, ?, " + now() + ", ? ) ", orderId, configurationId, userId, "INSERTED");
	}

	/**
	 * The id of a configuration name; throws EmptyResultDataAccessException when it is not
	 * defined.
	 */
	@Override
	public String selectConfigurationId(String configurationName) {
		return string("SELECT CONFIG_ID FROM SFFND_CONFIG_DEF WHERE CONFIG_NAME = ? ", configurationName);
	}

	/**
	 * The configurations (CONFIG_ID) of the order's parent order.
	 */
	@Override
	public List selectConfigIdFromParentOrder(String orderId) {
		return rows("SELECT C.CONFIG_ID FROM SFWID_ORDER_CONFIG C, SFWID_ORDER_DESC O WHERE O.ORDER_ID = ? "
				+ "AND C.ORDER_ID = O.PARENT_ORDER_ID ", orderId);
	}

	@Override
	public boolean selectValidationErrorLogExists(String orderId, String name) {
		throw notUsed("selectValidationErrorLogExists");
	}

	/**
	 * The communications (COMM_ID, TASK_ID) of the order's alteration tasks.
	 */
	@Override
	public List selectCommunicationId(String orderId) {
		return rows("SELECT C.COMM_ID, C.TASK_ID FROM SFFND_COMM C WHERE C.TASK_ID IN "
				+ "( SELECT T.TASK_ID FROM SFFND_ALTERATION_TASK T WHERE T.ORDER_ID = ? ) ", orderId);
	}

	/**
	 * Removes the order's revision counter (SFFND_GROUP_REV_CONTROL, keyed by the order id).
	 */
	@Override
	public int deleteOrderRevisionControl(String orderId) {
		return remove("DELETE FROM SFFND_GROUP_REV_CONTROL WHERE GROUP_ID = ? ", orderId);
	}

	@Override
	public List selectSerialNumbers(String orderId) {
		return rows("SELECT SERIAL_NO, SERIAL_ID, LOT_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ORDER BY SERIAL_NO ", orderId);
	}

	/**
	 * The lot number of a lot (null when it does not exist).
	 */
	@Override
	public String selectLotDescription(String lotId) {
		return (String) firstValue("SELECT LOT_NO FROM SFWID_LOT_DESC WHERE LOT_ID = ? ", lotId);
	}

	/**
	 * Whether the order has an operation or step row with the operation number and step key.
	 */
	@Override
	public boolean selectOperationDescriptionExists(String orderId, String operationNumber, Number stepKey) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? ",
				"X", orderId, operationNumber, stepKey);
	}

	/**
	 * The alteration status of an operation or step (null when none).
	 */
	@Override
	public String selectAlterationStatus(String orderId, Number operationKey, Number stepKey) {
		return (String) firstValue("SELECT ALT_STATUS FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				"X", orderId, operationKey, stepKey);
	}

	@Override
	public boolean selectStepNumberExists(String orderId, Number operationKey, String stepNumber) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_NO = ? ",
				"X", orderId, operationKey, stepNumber);
	}

	/**
	 * Number of holds of the operation in the status.
	 */
	@Override
	public Number selectTotalHolds(String orderId, Number operationKey, String holdStatus) {
		return number("SELECT COUNT(*) FROM SFWID_HOLDS WHERE ORDER_ID = ? AND OPER_KEY = ? AND HOLD_STATUS = ? ",
				orderId, operationKey, holdStatus);
	}

	/**
	 * The nodes of the type (a LIKE pattern, e.g. Operation%) that follow the node through a link
	 * (NODE_ID, OPER_KEY, NODE_NO, NODE_TYPE).
	 */
	@Override
	public List selectOrderNode(String orderId, String nodeType, String predecessorNodeId) {
		return rows("SELECT N.NODE_ID, N.OPER_KEY, N.STEP_KEY, N.NODE_NO, N.NODE_TYPE FROM SFWID_ORDER_NODE N, SFWID_ORDER_LINK L "
				+ "WHERE N.ORDER_ID = ? AND N.NODE_TYPE LIKE ? AND L.ORDER_ID = N.ORDER_ID AND L.PRED_NODE_ID = ? "
				+ "AND L.SUCC_NODE_ID = N.NODE_ID ", orderId, nodeType, predecessorNodeId);
	}

	/**
	 * Checks that exactly one link enters the node: throws EmptyResultDataAccessException when
	 * none does and IncorrectResultSizeDataAccessException when several do.
	 */
	@Override
	public void selectOrderLinkExists(String orderId, String successorNodeId) {
		row("SELECT PRED_NODE_ID FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND SUCC_NODE_ID = ? ", orderId, successorNodeId);
	}

	@Override
	public boolean selectEditModeStatusExists(String orderId, String stagingBranchId, String Field1, String Field2,
			String Field3, String Field4) {
		throw notUsed("selectEditModeStatusExists");
	}

	/**
	 * The queue types of the order's alteration tasks of the task type.
	 */
	@Override
	public List selectQueueType(String orderId, String taskType) {
		return rows("SELECT DISTINCT K.QUEUE_TYPE FROM SFFND_TASK K, SFFND_ALTERATION_TASK T WHERE K.TASK_ID = T.TASK_ID "
				+ "AND T.ORDER_ID = ? AND K.TASK_TYPE = ? ", orderId, taskType);
	}

	/**
	 * The node of the operation (order, operation key, node type); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectNodeId(String orderId, Number operationKey, String nodeType) {
		return string("SELECT NODE_ID FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND OPER_KEY = ? AND NODE_TYPE = ? ",
				orderId, operationKey, nodeType);
	}

	/**
	 * Whether the operation has a step with the step number (order, operation key, step number).
	 */
	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, String stepNumber) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_NO = ? ",
				"X", orderId, operationKey, stepNumber);
	}

}

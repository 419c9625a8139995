package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.domain.SerialDesc;
import com.alvotor.solumina.sfwid.domain.SerialDescId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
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
public class OrderDaoImpl extends JdbcDaoSupport implements IOrderDao {

	/**
	 * Used only by setProperty, to record setter failures it otherwise ignores.
	 */
	protected final Log logger = LogFactory.getLog(OrderDaoImpl.class);

	/**
	 * This must be set before any method that draws a new id. Until then it is null, and those
	 * methods throw NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		// Only the first column of the first row is read, so the query should select a single
		// column. A null in that column cannot be told apart from a missing row.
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
		// The timestamp function is written into the SQL text, not bound. TIME_STAMP and the other
		// "now" values therefore come from the database clock, not the application server's.
		return getTimestampFunction();
	}

	/** ", UPDT_USERID = ?, TIME_STAMP = now, LAST_ACTION = ?" for updates. */
	protected String stamp() {
		// The fragment starts with a comma, so it must follow at least one SET assignment. It ends
		// with a space so WHERE can follow directly. It adds two placeholders: callers pass the
		// user and then the last action right after the SET values and before the WHERE values.
		return ", UPDT_USERID = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? ";
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		// marks(3) gives "?, ?, ?". marks(0) gives an empty string, which would leave "IN ( )" in
		// the SQL, so callers return early on an empty list.
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a','b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		// A null, empty or blank list gives an empty list. Callers test for that before building
		// an IN list.
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		// A list that starts with a quote is split only at quote-comma-quote, so commas and
		// semicolons inside the quoted values stay part of them. Any other list is split at every
		// comma and semicolon. Example: "'a','b;c'" gives a and b;c, while "a;b,c" gives a, b and
		// c.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			// Stripping removes the outer quotes left at both ends after the split. Empty values,
			// as from "a;;b", are dropped.
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				// A doubled quote inside a value stands for one quote, so 'it''s' gives it's.
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		// The parts are flattened in the order given, which must be the order in which their
		// placeholders appear in the SQL text. A null part throws NullPointerException.
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** Thrown by the few interface methods that no caller uses and whose meaning is not known. */
	protected UnsupportedOperationException notUsed(String method) {
		// The exception is returned, not thrown. Callers write "throw notUsed(...)", so methods
		// that must return a value still compile without a dummy return.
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
		return firstRowOrEmpty("SELECT PART_NO, PART_CHG FROM " + ITEM_TABLE + " WHERE ITEM_ID = ? ", itemId);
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

	/**
	 * The lots (LOT_NO, with ORDER_NO and SECURITY_GROUP of their order) of the orders listed
	 * ('o1','o2') that have a unit in queue or active at the operation whose data collection of the
	 * step is still pending or partial, in lot number order; the caller's filter applies to the
	 * result columns.
	 */
	@Override
	public List selectLotLookupList(String orderIdList, Number operationKey, Number stepKey, String dataCollectionId,
			String whereClause) {
		List<String> orders = listValues(orderIdList);
		// An empty order list returns at once, because marks(0) would leave "IN ()", which
		// databases reject.
		if (orders.isEmpty()) {
			return new ArrayList();
		}
		// The select is wrapped in the derived table X so the caller's filter and the ORDER BY can
		// name LOT_NO, ORDER_NO and SECURITY_GROUP without table prefixes. A null data collection
		// status counts as PENDING. Only units whose operation row (step key -1) is IN QUEUE or
		// ACTIVE count.
		StringBuffer sql = new StringBuffer("SELECT LOT_NO, ORDER_NO, SECURITY_GROUP FROM ( SELECT DISTINCT L.LOT_NO, O.ORDER_NO, "
				+ "O.SECURITY_GROUP FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O, SFWID_SERIAL_OPER_DAT_COL C WHERE C.ORDER_ID IN ("
				+ marks(orders.size()) + ") AND C.OPER_KEY = ? AND C.STEP_KEY = ? AND C.DAT_COL_ID = ? AND O.ORDER_ID = C.ORDER_ID "
				+ "AND L.ORDER_ID = C.ORDER_ID AND L.LOT_ID = C.LOT_ID AND COALESCE(C.DAT_COL_STATUS, 'PENDING') IN ('PENDING', 'PARTIAL') "
				+ "AND O.ORDER_STATUS IN ('ACTIVE', 'IN QUEUE') AND EXISTS ( SELECT 1 FROM SFWID_SERIAL_OPER S WHERE S.ORDER_ID = C.ORDER_ID "
				+ "AND S.OPER_KEY = C.OPER_KEY AND S.STEP_KEY = -1 AND S.LOT_ID = C.LOT_ID AND S.SERIAL_ID = C.SERIAL_ID "
				+ "AND S.SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ) ) X ");
		if (StringUtils.isNotBlank(whereClause)) {
			// The caller's filter adds no bound values, so the value array stays the order ids
			// followed by the three keys.
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		sql.append("ORDER BY LOT_NO ");
		// The order ids come first because their marks come first in the text.
		return rows(sql, join(orders.toArray(), new Object[] { operationKey, stepKey, dataCollectionId }));
	}

	/**
	 * The orders listed ('o1','o2') (ORDER_NO, SECURITY_GROUP) that have a unit in queue or active
	 * at the operation whose data collection of the step is still pending or partial, in order
	 * number order; the caller's filter applies to the result columns.
	 */
	@Override
	public List<Map<String, Object>> selectOrderLookupList(String orderIdList, Number operationKey, Number stepKey,
			String dataCollectionId, String whereClause) {
		List<String> orders = listValues(orderIdList);
		// An empty order list returns at once, because marks(0) would leave "IN ()".
		if (orders.isEmpty()) {
			return new ArrayList<Map<String, Object>>();
		}
		// The derived table X lets the caller's filter and the ORDER BY name ORDER_NO and
		// SECURITY_GROUP directly. A null data collection status counts as PENDING.
		StringBuffer sql = new StringBuffer("SELECT ORDER_NO, SECURITY_GROUP FROM ( SELECT DISTINCT O.ORDER_NO, O.SECURITY_GROUP "
				+ "FROM SFWID_ORDER_DESC O, SFWID_SERIAL_OPER_DAT_COL C WHERE C.ORDER_ID IN (" + marks(orders.size()) + ") "
				+ "AND C.OPER_KEY = ? AND C.STEP_KEY = ? AND C.DAT_COL_ID = ? AND O.ORDER_ID = C.ORDER_ID "
				+ "AND COALESCE(C.DAT_COL_STATUS, 'PENDING') IN ('PENDING', 'PARTIAL') AND O.ORDER_STATUS IN ('ACTIVE', 'IN QUEUE') "
				+ "AND EXISTS ( SELECT 1 FROM SFWID_SERIAL_OPER S WHERE S.ORDER_ID = C.ORDER_ID AND S.OPER_KEY = C.OPER_KEY "
				+ "AND S.STEP_KEY = -1 AND S.LOT_ID = C.LOT_ID AND S.SERIAL_ID = C.SERIAL_ID "
				+ "AND S.SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ) ) X ");
		if (StringUtils.isNotBlank(whereClause)) {
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		sql.append("ORDER BY ORDER_NO ");
		return rows(sql, join(orders.toArray(), new Object[] { operationKey, stepKey, dataCollectionId }));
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
			// A reference whose LAST_ACTION is null counts as present, because the null becomes a
			// blank, which is not DELETED. Only a missing reference, or one marked DELETED, lets
			// the object through.
			return rows("SELECT M.OBJECT_ID FROM SFWID_ORDER_MM_OBJECTS M WHERE M.ORDER_ID = ? AND M.BLOCK_ID = ? "
					+ "AND NOT EXISTS ( SELECT ? FROM SFFND_HTREF_ORDER_TEXT H WHERE H.ORDER_ID = M.ORDER_ID "
					+ "AND H.REF_ID = M.REF_ID AND COALESCE(H.LAST_ACTION, ?) <> ? ) ",
					orderId, blockId, "X", " ", "DELETED");
		}
		// Without a block, all objects of the order come back. UNION keeps an object id found in
		// both tables only once.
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
		// Rows with an OPER_KEY are the operation subjects. deleteOrderSubject removes the row
		// without one, so the two together clear every subject row of the order.
		return remove("DELETE FROM SFCORE_SUBJECT_DESC WHERE ORDER_ID = ? AND OPER_KEY IS NOT NULL ", orderId);
	}

	/**
	 * Removes a tool of the step; the last argument, when given, limits it to one tool number.
	 */
	@Override
	public void deleteOperationTool(String orderId, String operationKey, String stepKey, String toolId, String toolNumber) {
		StringBuffer sql = new StringBuffer(
				"DELETE FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? ");
		// Without a tool number, every row of the tool on the step goes. A given number adds a
		// clause and one more value together, so the marks and values stay matched.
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
	 * Removes the order's alternate part rows (the tool rows go with deleteOrderToolAlteration).
	 */
	@Override
	public int deleteOrderItemAlteration(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? ", orderId);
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
		// batchUpdate gives one count per queued row. That single array is wrapped to give the
		// two-dimensional result the interface declares.
		return new int[][] { batchUpdate(DELETE_ITEM_ALT_OF_PART, actionList) };
	}

	/**
	 * Queues the delete of the alternates of one planned part (order, operation, step, part row).
	 */
	@Override
	public void prepareParamToDeleteOrderItemAlterationReference(List<ParameterHolder> actionList, String orderId,
			Number operationKey, Number stepKey, String partDataCollectionId) {
		// The values are in the order of the placeholders of DELETE_ITEM_ALT_OF_PART: order,
		// operation key, step key, part row.
		actionList.add(params(orderId, operationKey, stepKey, partDataCollectionId));
	}

	/**
	 * Removes the links that start or end at the node.
	 */
	@Override
	public void deleteOrderLink(String orderId, String nodeId) {
		// The node id is bound twice, once for each side of the OR.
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
		// The delete target has no alias, so the subquery names SFWID_ORDER_MM_OBJECTS in full to
		// refer to the row being deleted.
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
		// Same as deleteOperationTool, on the assigned tool columns of the unit rows.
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
		// The delete target has no alias, so the subquery names SFWID_SERIAL_OPER_BUYOFF in full.
		// A unit buyoff row stays only while a buyoff with the same order, operation, step and
		// buyoff id exists.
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
		// As for buyoffs: a unit data collection row stays only while the step still has a data
		// collection with the same id.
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
		// The optional flag, INCLUDED and the standard flag are written as null.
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
		// The argument order differs from the column order: the step key comes after the text type
		// in the arguments but before it in the row, and the text comes last.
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
		// marks(46) covers the 46 values from ORDER_ID to UCF_ORDER_NOTE_VCH4000_2. TIME_STAMP
		// takes the database time, and the last mark takes "INSERTED".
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
		// The text is the last argument but goes before the user in the row.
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
		// HAVING COUNT(*) = COUNT(ACTUAL_END_DATE) keeps the single group only when no operation
		// row has a null actual end. With three operations of which two have ended, 3 <> 2, no row
		// comes back and date() throws. An order with no operation rows gives 0 = 0, so one row
		// with a null date comes back.
		return date("SELECT MAX(ACTUAL_END_DATE) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? "
				+ "HAVING COUNT(*) = COUNT(ACTUAL_END_DATE) ", orderId, -1);
	}

	/**
	 * Earliest actual start of the order's operations (null when none has started).
	 */
	@Override
	public Date selectActualStartDate(String orderId) {
		// An aggregate without GROUP BY always returns one row. For an unknown order, or an order
		// without operations, this returns null rather than throwing.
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
		// Only alterations reached through the order's alteration tasks count, and only those with
		// an object.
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
		// A null or empty remove flag means N, and a null REMOVE_FLAG in a row also counts as N.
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
		// CURRENTDATE comes from the database clock, so callers compare expiration against the
		// database's time. The item's part number links it to the as-worked item.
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
		// No hold types means no type filter. Delegating also avoids an empty "IN ( )".
		if (holdTypes == null || holdTypes.length == 0) {
			return selectHoldExists(orderId, holdStatus);
		}
		// X, the order and the status come before the types because their marks come first in the
		// text.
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
		// The ANY value is bound twice: as the program, and as one of the supplier codes next to
		// the location.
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
		// Each table adds its own select, joined by UNION ALL, with none before the first. Each
		// select has two marks, so the object id and type are appended once per table, in table
		// order.
		for (String table : HTREF_TABLES) {
			sql.append(sql.length() == 0 ? "" : "UNION ALL ").append("SELECT REF_ID FROM ").append(table)
					.append(" WHERE OBJECT_ID = ? AND OBJECT_TYPE = ? ");
			values.add(objectId);
			values.add(objectType);
		}
		// A row from any of the five tables makes this true.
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
		// Objects embedded in multimedia references count as references too.
		sql.append("UNION ALL SELECT REF_ID FROM SFCORE_MM_HTREF WHERE EMBEDDED_OBJECT_ID = ? ");
		values.add(objectId);
		// Negated, so the result is true only when no table has a row for the object.
		return !exists(sql, values.toArray());
	}

	@Override
	public boolean selectHtReferenceOrderTextExists(String orderId, String referenceId) {
		return exists("SELECT ? FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND REF_ID = ? ", "X", orderId, referenceId);
	}

	/**
	 * The alternates of a planned item that apply to the program and location (or to ANY), with
	 * their user-defined values and their LOCATION_ID.
	 */
	@Override
	public List selectItemAlterationReferenceInformation(String plannedItemId, String program, String locationId,
			String orderId, String calledFrom) {
		// Alternates defined for the program ANY or the location ANY always match. A null obsolete
		// flag counts as N. The order id and calledFrom are not used.
		return rows("SELECT X.* FROM SFPL_ITEM_ALT_XREF X WHERE X.ITEM_ID = ? AND COALESCE(X.OBSOLETE_RECORD_FLAG, ?) = ? "
				+ "AND ( X.PROGRAM = ? OR X.PROGRAM = ? ) AND ( X.LOCATION_ID = ? OR X.LOCATION_ID = ? ) ",
				plannedItemId, "N", "N", program, "ANY", locationId, "ANY");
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
		return firstRowOrEmpty("SELECT O.SERIAL_FLAG, O.LOT_FLAG FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L "
				+ "WHERE O.ORDER_ID = L.ORDER_ID AND L.LOT_ID = ? ", lotId);
	}

	/**
	 * The first lot of the order with the order's description.
	 */
	@Override
	public Map<String, Object> selectLotAndOrderDescription(String orderId) {
		// The order columns repeat on every lot row; only the row of the lowest lot number is
		// returned.
		return firstRowOrEmpty("SELECT O.*, L.LOT_ID, L.LOT_NO, L.LOT_QTY, L.LOT_SCRAP_QTY, L.LOT_COMPLETE_QTY, L.LOT_STOP_QTY "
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
		// With several lots, the lowest lot number is returned.
		return (String) firstValue("SELECT LOT_NO FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ORDER BY LOT_NO ", orderId);
	}

	/**
	 * Quantity of the lot in the order (lot id, order id); null when it does not exist.
	 */
	@Override
	public Number selectLotQuantity(String lotId, String orderId) {
		// A null LOT_QTY cannot be told apart from a missing lot.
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
		// Null subtypes are compared as a blank, so a null subtype matches an item that has none.
		// A part defined for several matching types makes row() throw.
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
		// Order, request, alias and other ids all come from the one Solumina sequence, so no two
		// of them are equal.
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextRequestId() {
		return soluminaSequence.nextStringValue();
	}

	/** A new numeric key from the Solumina sequence (operation keys). */
	@Override
	public Number selectNextOrderSequenceNumber() {
		// The numeric form draws from the same sequence as the string ids.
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
		// The node may be on either side of the link. With several links, only the first one found
		// is returned.
		return firstRowOrEmpty("SELECT L.PRED_NODE_ID, L.SUCC_NODE_ID, L.LINK_ID, L.LINK_TYPE FROM SFWID_ORDER_LINK L "
				+ "WHERE L.ORDER_ID = ? AND ( L.PRED_NODE_ID = ? OR L.SUCC_NODE_ID = ? ) ", orderId, nodeId, nodeId);
	}

	@Override
	public boolean selectNoteTypeExists(String noteType) {
		// Both sides are upper-cased, so note types match regardless of case. A null obsolete flag
		// counts as N.
		return exists("SELECT ? FROM SFFND_NOTE_TYPE_DEF WHERE UPPER(NOTE_TYPE) = ? AND COALESCE(OBSOLETE_RECORD_FLAG, ?) = ? ",
				"X", StringUtils.upperCase(noteType), "N", "N");
	}

	// ------------------------------------------------------------------ operations

	/**
	 * The operation row (step key -1); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationDescription(String orderId, Number operationKey) {
		// Step key -1 marks the operation row itself; the step rows of an operation carry their
		// own keys.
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
		// A null or empty step number reads the operation row (step key -1). OBJECT_ID is given as
		// an alias of STDOPER_OBJECT_ID in both forms.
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
		// Only part rows recorded with the alteration are returned.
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
		// The operation row itself (step key -1) is left out, so only steps come back.
		return rows("SELECT OPER_KEY, STEP_KEY, STEP_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY <> ? ORDER BY STEP_NO ", orderId, operationKey, -1);
	}

	/**
	 * The operations (OPER_KEY) of the unit that are still open: not closed, cancelled, scrapped
	 * or stopped (order, step key, lot id, serial id).
	 */
	@Override
	public List<Map<String, Number>> selectOperationKey(String orderId, Number stepKey, String lotId, String serialId) {
		// Units whose operation row is closed, cancelled, scrapped or stopped are left out.
		// DISTINCT gives each operation once.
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
		// The step key is not used; the node gives the operation key alone.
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
		// The operation key is bound as a string here, as the callers pass it.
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
		// The lot number is checked across all orders of the part with that instructions type, not
		// only within one order.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L WHERE O.ORDER_ID = L.ORDER_ID AND O.PART_NO = ? "
				+ "AND O.INSTRUCTIONS_TYPE = ? AND L.LOT_NO = ? ", "X", partNumber, instructionsType, lotNumber);
	}

	/**
	 * Whether the order has an open hold of the type (e.g. PROPAGATION HOLD).
	 */
	@Override
	public boolean selectOrderDescriptionAndHoldExists(String orderId, String holdType) {
		// Only holds in OPEN status count.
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
		// When several orders hold the unit, the most recently stamped one is returned.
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
		// The given order is excluded, so only the other orders holding the serial come back.
		return rows("SELECT DISTINCT ORDER_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID <> ? AND SERIAL_ID = ? ", orderId, serialId);
	}

	/**
	 * The other orders of the item that hold the serial number in the lot (order, item, serial
	 * number, lot id).
	 */
	@Override
	public List selectOrderIdFromSerialDescription(String orderId, String itemId, String serialNumber, String lotId) {
		// The given order is excluded, and only orders of the same item count.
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
		// A node without a number is compared as a blank.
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
		return firstRowOrEmpty("SELECT NOTE_TYPE, UPDT_USERID FROM SFWID_ORDER_NOTES WHERE ORDER_ID = ? AND NOTE_ID = ? ", orderId, noteId);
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
		// Null or empty prefixes add no URL filter, so every prefix matches.
		if (urlPrefixes != null && urlPrefixes.length > 0) {
			sql.append("AND URL_PREFIX IN ( ").append(marks(urlPrefixes.length)).append(" ) ");
			values.addAll(Arrays.asList(urlPrefixes));
		}
		// A substitution variable with a null SVVALUE does not count, so such references are still
		// returned.
		sql.append("AND BLOCK_ID = ? AND NOT EXISTS ( SELECT ? FROM SFWID_ORDER_TEXT_SUBVAR S WHERE S.ORDER_ID = A.ORDER_ID "
				+ "AND S.TEXT_TYPE = A.TEXT_TYPE AND S.REF_ID = A.REF_ID AND S.SVVALUE IS NOT NULL ) ");
		// The values follow the marks: order, object type, the prefixes, then the block and the X
		// of NOT EXISTS.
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
	 * Number of orders that have the order as their original order (the splits made from it).
	 */
	@Override
	public Number selectParentOrderCount(String originalOrderId) {
		// The count is over ORIG_ORDER_ID, so every order descended from the original counts, not
		// only its direct children.
		return number("SELECT COUNT(*) FROM SFWID_ORDER_DESC WHERE ORIG_ORDER_ID = ? ", originalOrderId);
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
		// TRUE is bound as a constant column so every row carries OPER_ITEM_EXISTS; the rows come
		// in operation, step and display line order.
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
		// As an aggregate this always gives one row. All four values are null when the order has
		// no operation rows, and row() does not throw for that.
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
		// DB_SYSTEM_DATE comes from the database clock. row() throws when the lot or serial is not
		// in the order.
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
		return firstRowOrEmpty("SELECT O.SERIAL_FLAG, O.LOT_FLAG, L.LOT_QTY FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L "
				+ "WHERE O.ORDER_ID = L.ORDER_ID AND O.ORDER_ID = ? AND L.LOT_ID = ? AND O.ORDER_STATUS = ? ",
				orderId, lotId, orderStatus);
	}

	/**
	 * Serial and lot flags with the lot quantity of the item's order that holds the lot (item id,
	 * lot number, lot id).
	 */
	@Override
	public Map<String, Object> selectSerialFlagLotFlagLotQuantity(String itemId, String lotNumber, String lotId) {
		return firstRowOrEmpty("SELECT O.ORDER_ID, O.SERIAL_FLAG, O.LOT_FLAG, L.LOT_QTY FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L "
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
	 * The units (SERIAL_ID, LOT_ID) that completed the operation, to be moved on to its next operations.
	 */
	@Override
	public List selectSerialLotId(String orderId, Number operationKey) {
		// Only operation rows count; completed step rows are not considered.
		return rows("SELECT DISTINCT SERIAL_ID, LOT_ID FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND SERIAL_OPER_STATUS = 'COMPLETE' ", orderId, operationKey);
	}

	/**
	 * The units of the order: SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO and UNIT_ID (the serial number,
	 * or the lot number for a unit without serial).
	 */
	@Override
	public List<Map<String, Object>> selectSerialLotInformation(String orderId) {
		// UNIT_ID is the serial number, or the lot number when the serial number is null or N/A.
		// For example, serial N/A in lot L7 gives L7.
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
		// A null unit status is compared as a blank, so units without a status count as active.
		return rows("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, L.LOT_NO, S.SERIAL_STATUS FROM SFWID_SERIAL_DESC S, "
				+ "SFWID_LOT_DESC L WHERE S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID AND S.ORDER_ID = ? "
				+ "AND COALESCE(S.SERIAL_STATUS, ?) NOT IN ( ?, ?, ?, ? ) ", orderId, " ", "CLOSE", "SCRAP", "STOP", "CANCEL");
	}

	/**
	 * Whether the unit is in process (IN QUEUE or ACTIVE) in some order.
	 */
	@Override
	public boolean isInProcessSerialExists(String serialId, String lotId) {
		// The unit counts whatever order holds it; the order is not part of the filter.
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
		// Only rows still IN QUEUE or ACTIVE are returned.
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
		// The text type is not bound; the count covers all tool data collection rows of the step.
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
		// The text type is not bound; the count covers all as-worked BOM rows of the step.
		return count("SELECT COUNT(*) FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * Sets the actual start of the order (date, order id) when it has none yet.
	 */
	@Override
	public int updateActualStartDate(Date actualStartDate, String orderId) {
		// Only an order without an actual start changes. The first call sets the date, and later
		// calls change nothing and return 0.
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
		// The X only fills the select list of EXISTS. The serial and item are matched against the
		// discrepancy, not against the hold.
		return rows("SELECT H.HOLD_ID, H.HOLD_TYPE, H.HOLD_STATUS, H.HOLD_REF2, H.HOLD_REF3, H.HOLD_REF5 FROM SFWID_HOLDS H "
				+ "WHERE H.ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.HOLD_TYPE = ? AND EXISTS ( SELECT ? FROM SFQA_DISC_ITEM D, "
				+ "SFQA_DISC_ITEM_SERIAL S WHERE D.DISC_ID = H.HOLD_REF2 AND " + lineNumberMatches("D.DISC_LINE_NO", "H.HOLD_REF3")
				+ " AND D.DISC_ID = S.DISC_ID AND D.DISC_LINE_NO = S.DISC_LINE_NO AND S.SERIAL_ID = ? AND D.ITEM_ID = ? ) ",
				orderId, "OPEN", "VERIFY REWORK HOLD", "X", serialId, itemId);
	}

	/** Compares a numeric discrepancy line number with a hold reference holding it as text. */
	protected String lineNumberMatches(String numberColumn, String textColumn) {
		// The number is cast to text because HOLD_REF3 holds the line number as text. Comparing
		// text with text means hold references that are not numbers are never converted to
		// numbers. The hold reference must therefore hold the number as the database writes it.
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
		// Every lot of the order gets the same lot number.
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
		// There is no step key filter, so the operation row and all of its step rows get the new
		// number.
		return change("UPDATE SFWID_OPER_DESC SET OPER_NO = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? ", operationNumber, "UPDATED", orderId, operationKey);
	}

	/**
	 * Sets the rolled-up scheduled, revised and actual dates of the order.
	 */
	@Override
	public int updateOrderDescription(Date scheduledStartDate, Date scheduledEndDate, Date revisedStartDate,
			Date revisedEndDate, Date actualStartDate, Date actualEndDate, String orderId) {
		// Every argument is written, so a null clears that date.
		return change("UPDATE SFWID_ORDER_DESC SET SCHED_START_DATE = ?, SCHED_END_DATE = ?, REVISED_START_DATE = ?, "
				+ "REVISED_END_DATE = ?, ACTUAL_START_DATE = ?, ACTUAL_END_DATE = ? WHERE ORDER_ID = ? ",
				scheduledStartDate, scheduledEndDate, revisedStartDate, revisedEndDate, actualStartDate, actualEndDate, orderId);
	}

	/**
	 * Adds the quantity to the order's ORDER, COMPLETE, SCRAP or STOP quantity (order, quantity, which).
	 */
	@Override
	public int updateOrderDescription(String orderId, Number quantity, String quantityType) {
		// "ORDER" adds to ORDER_QTY. Any other type is spelled into the column name
		// ORDER_<type>_QTY, so COMPLETE gives ORDER_COMPLETE_QTY and STOP gives ORDER_STOP_QTY.
		String column = "ORDER".equals(quantityType) ? "ORDER_QTY" : "ORDER_" + quantityType + "_QTY";
		// A null quantity column counts as 0, so adding 2 to a null gives 2. The user recorded is
		// the one in the security context, not an argument.
		return change("UPDATE SFWID_ORDER_DESC SET " + column + " = NVL(" + column + ", 0) + ?" + stamp() + "WHERE ORDER_ID = ? ",
				quantity, ContextUtil.getUsername(), "UPDATED", orderId);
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
	 * Sets the order's hold status, the stop type of its heaviest open hold (order, hold status, user).
	 */
	@Override
	public int updateOrderDescription(String orderId, String orderHoldStatus, String userId) {
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_HOLD_STATUS = ?" + stamp() + "WHERE ORDER_ID = ? ",
				orderHoldStatus, userId, "UPDATED", orderId);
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

	/**
	 * Updates a note of the order: its type (kept when none is given), operation and step key,
	 * title, text, the user-defined values 1-5, numbers 1-2, date 1, flags 1-2, values 6-15,
	 * flags 3-5, the user, then numbers 3-5, dates 2-5 and the long texts. The operation number and
	 * the argument after it are not stored.
	 */
	@Override
	public int updateOrderNote(String orderId, Number operationKey, Number stepKey, String noteId, String noteType,
			String noteTitle, String noteText, String vch1, String vch2, String vch3, String vch4, String vch5, Number num1,
			Number num2, Date date1, String flag1, String flag2, String vch6, String vch7, String vch8, String vch9,
			String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, String flag3, String flag4,
			String flag5, String userId, String operationNumber, String unused, Number num3, Number num4, Number num5,
			Date date2, Date date3, Date date4, Date date5, String vch255_1, String vch255_2, String vch255_3,
			String vch4000_1, String vch4000_2) {
		// A null note type keeps the stored one. Every other column is overwritten, including with
		// nulls. The user and last action come after the SET values because stamp() follows them.
		// The operation number and the argument after it are not bound.
		return change("UPDATE SFWID_ORDER_NOTES SET NOTE_TYPE = COALESCE(?, NOTE_TYPE), OPER_KEY = ?, STEP_KEY = ?, NOTE_TITLE = ?, "
				+ "NOTE_TEXT = ?, UCF_ORDER_NOTE_VCH1 = ?, UCF_ORDER_NOTE_VCH2 = ?, UCF_ORDER_NOTE_VCH3 = ?, UCF_ORDER_NOTE_VCH4 = ?, "
				+ "UCF_ORDER_NOTE_VCH5 = ?, UCF_ORDER_NOTE_NUM1 = ?, UCF_ORDER_NOTE_NUM2 = ?, UCF_ORDER_NOTE_DATE1 = ?, "
				+ "UCF_ORDER_NOTE_FLAG1 = ?, UCF_ORDER_NOTE_FLAG2 = ?, UCF_ORDER_NOTE_VCH6 = ?, UCF_ORDER_NOTE_VCH7 = ?, "
				+ "UCF_ORDER_NOTE_VCH8 = ?, UCF_ORDER_NOTE_VCH9 = ?, UCF_ORDER_NOTE_VCH10 = ?, UCF_ORDER_NOTE_VCH11 = ?, "
				+ "UCF_ORDER_NOTE_VCH12 = ?, UCF_ORDER_NOTE_VCH13 = ?, UCF_ORDER_NOTE_VCH14 = ?, UCF_ORDER_NOTE_VCH15 = ?, "
				+ "UCF_ORDER_NOTE_FLAG3 = ?, UCF_ORDER_NOTE_FLAG4 = ?, UCF_ORDER_NOTE_FLAG5 = ?, UCF_ORDER_NOTE_NUM3 = ?, "
				+ "UCF_ORDER_NOTE_NUM4 = ?, UCF_ORDER_NOTE_NUM5 = ?, UCF_ORDER_NOTE_DATE2 = ?, UCF_ORDER_NOTE_DATE3 = ?, "
				+ "UCF_ORDER_NOTE_DATE4 = ?, UCF_ORDER_NOTE_DATE5 = ?, UCF_ORDER_NOTE_VCH255_1 = ?, UCF_ORDER_NOTE_VCH255_2 = ?, "
				+ "UCF_ORDER_NOTE_VCH255_3 = ?, UCF_ORDER_NOTE_VCH4000_1 = ?, UCF_ORDER_NOTE_VCH4000_2 = ?" + stamp()
				+ "WHERE ORDER_ID = ? AND NOTE_ID = ? ",
				noteType, operationKey, stepKey, noteTitle, noteText, vch1, vch2, vch3, vch4, vch5, num1, num2, date1, flag1, flag2,
				vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, flag3, flag4, flag5, num3, num4, num5, date2, date3,
				date4, date5, vch255_1, vch255_2, vch255_3, vch4000_1, vch4000_2, userId, "UPDATED", orderId, noteId);
	}

	/**
	 * Changes a note's title, text and status (order, note id, title, text, status).
	 */
	@Override
	public int updateOrderNote(String orderId, String noteId, String noteTitle, String noteText, String noteStatus) {
		// TIME_STAMP and LAST_ACTION change here, but UPDT_USERID is left as it was.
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
		// Both hold references and the order must match exactly.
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
		return firstRowOrEmpty("SELECT * FROM SFWID_OPER_DESC_ALT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND COMPLETE_ALT_ID = ? ", orderId, operationKey, stepKey, completeAlterationId);
	}

	/**
	 * Number of unit rows of the operation; with the flag, only those not yet closed.
	 */
	@Override
	public int selectSerialOperCount(String orderId, Number operationKey, boolean openOnly) {
		// With the flag, rows in CLOSE, CANCEL or SCRAP are not counted.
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
		// The link type is compared against non-null link types, with a null link type read as a
		// blank.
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
		// Only holds in OPEN status count.
		return number("SELECT COUNT(*) FROM SFWID_HOLDS WHERE ORDER_ID = ? AND OPER_KEY = ? AND HOLD_STATUS = ? ",
				orderId, operationKey, "OPEN");
	}

	/**
	 * Last change (TIME_STAMP, UPDT_USERID) of an operation or step.
	 */
	@Override
	public Map<String, Object> selectTimeStampUserName(String orderId, Number operationKey, Number stepKey) {
		return firstRowOrEmpty("SELECT TIME_STAMP, UPDT_USERID FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The operation or step row (order, operation key, step key) with the order's first serial
	 * number; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationDescription(String orderId, Number operationKey, Number stepKey) {
		// SERIAL_NO is the lowest serial number of the order, or null when it has no serials.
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
		// The count is returned; any number above 0 means at least one process is marked DNF.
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
		return firstRowOrEmpty("SELECT TEXT, ALT_ID, UPDT_USERID, TIME_STAMP FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND TEXT_TYPE = ? ", orderId, operationKey, stepKey, textType);
	}

	/**
	 * Whether the operation or step has a text of the type that is not empty.
	 */
	@Override
	public boolean isOperationTextExist(String orderId, Number operationKey, Number stepKey, String textType) {
		// A missing text row gives an empty map, so the TEXT value is null. Null text and text of
		// blanks both give false.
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
		return firstRowOrEmpty("SELECT TEXT FROM SFWID_OPER_TEXT_ALT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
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
		// History rows come oldest first by history time.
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
		// The column list is the constant with its spaces turned into commas. The trim drops the
		// final space that would otherwise leave a trailing comma before TIME_STAMP.
		String columns = ORDER_INSERT_COLUMNS.trim().replace(' ', ',');
		// There is one mark per value, so the values must follow ORDER_INSERT_COLUMNS and match
		// its length exactly. The last mark, after the database time, takes the "INSERTED" joined
		// at the end.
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

	/**
	 * Adds a planned part to the operation of the order with the number, at the step given among
	 * the values (STEP_KEY, -1 when none): the values are column and value pairs of
	 * SFWID_OPER_ITEMS (PART_NO, PART_CHG, REF_DES, FIND_NO, PLND_ITEM_QTY, PART_ACTION, the
	 * tracking and optional data flags, UPDT_USERID...). The part gets a new part data collection
	 * id, and its item is looked up by part number and change unless PLND_ITEM_ID is given.
	 */
	@Override
	public void insertOperationItem(String orderId, String operationNumber, String[][] values) {
		// Later pairs with the same column name replace the value of an earlier pair but keep that
		// pair's place. Each column therefore appears once in the insert, with its value beside
		// its name.
		Map<String, String> columns = new LinkedHashMap<String, String>();
		if (values != null) {
			for (String[] pair : values) {
				// A pair is kept only when its name is a plain column name: a letter followed by
				// letters, digits or underscores. The name goes into the SQL text. Null pairs,
				// pairs without a value and other names are dropped without an error. Names are
				// trimmed and upper-cased, so "part_no " and "PART_NO" are the same column.
				if (pair != null && pair.length > 1 && pair[0] != null && pair[0].trim().toUpperCase().matches("[A-Z][A-Z0-9_]*")) {
					columns.put(pair[0].trim().toUpperCase(), pair[1]);
				}
			}
		}
		// A missing or empty STEP_KEY means the operation row itself, step key -1. The value stays
		// a string and is bound as a string.
		String stepKey = StringUtils.defaultIfEmpty(columns.remove("STEP_KEY"), "-1");
		// PLND_ITEM_ID leaves the column list because the statement fills that column itself. It
		// uses the given id when there is one, and otherwise the item found by part number and
		// change.
		String plannedItemId = columns.remove("PLND_ITEM_ID");
		// The statement sets these columns from the operation row, the new id or the stamp.
		// Leaving them among the caller's pairs would name them twice in the column list, and the
		// insert would fail.
		for (String key : new String[] { "ORDER_ID", "OPER_NO", "OPER_KEY", "STEP_NO", "PART_DAT_COL_ID", "TIME_STAMP", "LAST_ACTION" }) {
			columns.remove(key);
		}
		StringBuffer names = new StringBuffer();
		StringBuffer marks = new StringBuffer();
		for (String column : columns.keySet()) {
			names.append(", ").append(column);
			marks.append(", ?");
		}
		List<Object> arguments = new ArrayList<Object>();
		arguments.add(orderId);
		// Every call draws a new part data collection id from the sequence. This happens even when
		// the insert finds no matching operation row and adds nothing.
		arguments.add(soluminaSequence.nextStringValue());
		arguments.add(plannedItemId);
		// PART_NO and PART_CHG are bound here once more for the item lookup. They also stay among
		// the pairs, so they are inserted as ordinary columns as well.
		arguments.add(columns.get("PART_NO"));
		arguments.add(columns.get("PART_CHG"));
		// The column values follow in the map's order, which is the order in which their names
		// were appended. The names and the marks therefore line up.
		arguments.addAll(columns.values());
		// The last three values feed the WHERE clause that picks the operation or step row of the
		// order by operation number and step key.
		arguments.add(orderId);
		arguments.add(operationNumber);
		arguments.add(stepKey);
		// INSERT ... SELECT takes OPER_NO, OPER_KEY and STEP_NO from the matching SFWID_OPER_DESC
		// row. When no row has this order, operation number and step key, nothing is inserted and
		// no error is raised. Without PLND_ITEM_ID, the highest ITEM_ID of the part number and
		// change is used, or null when that part is unknown.
		add("INSERT INTO SFWID_OPER_ITEMS ( ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, PART_DAT_COL_ID, PLND_ITEM_ID" + names
				+ ", TIME_STAMP, LAST_ACTION ) SELECT ?, D.OPER_NO, D.OPER_KEY, D.STEP_NO, D.STEP_KEY, ?, COALESCE(?, ( SELECT MAX(I.ITEM_ID) "
				+ "FROM " + ITEM_TABLE + " I WHERE I.PART_NO = ? AND I.PART_CHG = ? ))" + marks + ", " + now() + ", 'INSERTED' "
				+ "FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.OPER_NO = ? AND D.STEP_KEY = ? ", arguments.toArray());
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
	public void insertOrderDescription(String orderId, String orderNo, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdtNo,
			String updtUserid, String orderStatus, String asgndLocationId, String orderCustId, String customerOrderNo,
			Number orderQty, String parentOrderId, String origOrderId, String initialStores, String finalStores,
			String contractNo, Date schedStartDate, Date schedEndDate, String orderType, String instructionsType,
			String serialFlag, String lotFlag, String itemId, String partNo, String partChg,
			String itemType, String itemSubtype, String program, String mfgBomChg, String model, String planTitle,
			String orderUom, String unitType, String project,
			String unitNo, String splitFlag, String altId, String altStatus, String planNo, String ucfPlanVch1,
			String ucfPlanVch2, String ucfPlanVch3, String ucfPlanVch4,
			String ucfPlanVch5, String ucfPlanVch6, String ucfPlanVch7, String ucfPlanVch8, String ucfPlanFlag1,
			String ucfPlanFlag2, Number ucfPlanNum1, Number ucfPlanNum2, String unscrapFlag,
			String mfgIndexNo, String engPartNo, String engPartChg, String engGroup, String plgGroup,
			String ltaSendFlag, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3,
			String ucfOrderVch4, String ucfOrderVch5, String ucfOrderFlag1, Number ucfOrderNum1, Number ucfOrderNum2,
			String ucfPlanVch9, String ucfPlanVch10, String ucfPlanVch11, String ucfPlanVch12,
			String ucfPlanVch13, String ucfPlanVch14, String ucfPlanVch15, Number ucfPlanNum3, Number ucfPlanNum4,
			Number ucfPlanNum5, Date ucfPlanDate1, Date ucfPlanDate2, Date ucfPlanDate3, Date ucfPlanDate4,
			Date ucfPlanDate5, String ucfPlanFlag3, String ucfPlanFlag4, String ucfPlanFlag5, String ucfPlanVch2551,
			String ucfPlanVch2552, String ucfPlanVch2553, String ucfPlanVch40001, String ucfPlanVch40002,
			String ucfOrderVch6,
			String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9, String ucfOrderVch10, String ucfOrderVch11,
			String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14, String ucfOrderVch15,
			Number ucfOrderNum3, Number ucfOrderNum4, Number ucfOrderNum5, Date ucfOrderDate1, Date ucfOrderDate2,
			Date ucfOrderDate3, Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2,
			String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551,
			String ucfOrderVch2552, String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002,
			String uidEntryName,
			String uidItemFlag, String bomNo, String securityGroup, String displaySequence, String inventoryStockLoc,
			String accountLabor, String accountMaterial) {
		// The eight nulls fill the last eight columns of ORDER_INSERT_COLUMNS: alias part number
		// and change, BOM id, declared language, explicit BOM link flag, both commodity codes and
		// priority. This short form therefore writes a full row with those columns empty.
		insertOrderRow(join(new Object[] {
				orderId, orderNo, planId, planVersion, planRevision, planAlterations, planUpdtNo, updtUserid,
				orderStatus, asgndLocationId, orderCustId, customerOrderNo, orderQty, parentOrderId, origOrderId,
				initialStores, finalStores, contractNo, schedStartDate, schedEndDate, orderType, instructionsType,
				serialFlag, lotFlag,
				itemId, partNo, partChg, itemType, itemSubtype, program, mfgBomChg, model, planTitle, orderUom,
				unitType, project, unitNo, splitFlag, altId, altStatus, planNo, ucfPlanVch1, ucfPlanVch2, ucfPlanVch3,
				ucfPlanVch4,
				ucfPlanVch5, ucfPlanVch6, ucfPlanVch7, ucfPlanVch8, ucfPlanFlag1, ucfPlanFlag2, ucfPlanNum1,
				ucfPlanNum2, unscrapFlag, mfgIndexNo, engPartNo, engPartChg, engGroup, plgGroup, ltaSendFlag,
				ucfOrderVch1, ucfOrderVch2, ucfOrderVch3, ucfOrderVch4, ucfOrderVch5, ucfOrderFlag1,
				ucfOrderNum1, ucfOrderNum2, ucfPlanVch9, ucfPlanVch10, ucfPlanVch11, ucfPlanVch12, ucfPlanVch13,
				ucfPlanVch14, ucfPlanVch15, ucfPlanNum3, ucfPlanNum4, ucfPlanNum5, ucfPlanDate1, ucfPlanDate2,
				ucfPlanDate3, ucfPlanDate4, ucfPlanDate5, ucfPlanFlag3, ucfPlanFlag4, ucfPlanFlag5, ucfPlanVch2551,
				ucfPlanVch2552, ucfPlanVch2553, ucfPlanVch40001, ucfPlanVch40002, ucfOrderVch6, ucfOrderVch7,
				ucfOrderVch8, ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12, ucfOrderVch13, ucfOrderVch14,
				ucfOrderVch15, ucfOrderNum3, ucfOrderNum4, ucfOrderNum5, ucfOrderDate1, ucfOrderDate2, ucfOrderDate3,
				ucfOrderDate4, ucfOrderDate5, ucfOrderFlag2, ucfOrderFlag3, ucfOrderFlag4, ucfOrderFlag5,
				ucfOrderVch2551, ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001, ucfOrderVch40002, uidEntryName,
				uidItemFlag, bomNo, securityGroup, displaySequence, inventoryStockLoc, accountLabor,
				accountMaterial }, new Object[8]));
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
	public void insertOrderDescription(String orderId, String orderNo, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdtNo,
			String updtUserid, String orderStatus, String asgndLocationId, String orderCustId, String customerOrderNo,
			Number orderQty, String parentOrderId, String origOrderId, String initialStores, String finalStores,
			String contractNo, Date schedStartDate, Date schedEndDate, String orderType, String instructionsType,
			String serialFlag, String lotFlag, String itemId, String partNo, String partChg,
			String itemType, String itemSubtype, String program, String mfgBomChg, String model, String planTitle,
			String orderUom, String unitType, String project,
			String unitNo, String splitFlag, String altId, String altStatus, String planNo, String ucfPlanVch1,
			String ucfPlanVch2, String ucfPlanVch3, String ucfPlanVch4,
			String ucfPlanVch5, String ucfPlanVch6, String ucfPlanVch7, String ucfPlanVch8, String ucfPlanFlag1,
			String ucfPlanFlag2, Number ucfPlanNum1, Number ucfPlanNum2, String unscrapFlag,
			String mfgIndexNo, String engPartNo, String engPartChg, String engGroup, String plgGroup,
			String ltaSendFlag, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3,
			String ucfOrderVch4, String ucfOrderVch5, String ucfOrderFlag1, Number ucfOrderNum1, Number ucfOrderNum2,
			String ucfPlanVch9, String ucfPlanVch10, String ucfPlanVch11, String ucfPlanVch12,
			String ucfPlanVch13, String ucfPlanVch14, String ucfPlanVch15, Number ucfPlanNum3, Number ucfPlanNum4,
			Number ucfPlanNum5, Date ucfPlanDate1, Date ucfPlanDate2, Date ucfPlanDate3, Date ucfPlanDate4,
			Date ucfPlanDate5, String ucfPlanFlag3, String ucfPlanFlag4, String ucfPlanFlag5, String ucfPlanVch2551,
			String ucfPlanVch2552, String ucfPlanVch2553, String ucfPlanVch40001, String ucfPlanVch40002,
			String ucfOrderVch6,
			String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9, String ucfOrderVch10, String ucfOrderVch11,
			String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14, String ucfOrderVch15,
			Number ucfOrderNum3, Number ucfOrderNum4, Number ucfOrderNum5, Date ucfOrderDate1, Date ucfOrderDate2,
			Date ucfOrderDate3, Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2,
			String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551,
			String ucfOrderVch2552, String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002,
			String uidEntryName,
			String uidItemFlag, String bomNo, String securityGroup, String displaySequence, String inventoryStockLoc,
			String accountLabor, String accountMaterial, String aliasPartNo, String aliasPartChg,
			String bomId, String declaredLanguageCode, String explicitBomLinkFlag, String commodityJurisdiction,
			String commodityClassification, String schedPriority) {
		// The values are in the same order as ORDER_INSERT_COLUMNS. A new column has to be added
		// at the same position in the constant and in both forms of this insert.
		insertOrderRow(new Object[] {
				orderId, orderNo, planId, planVersion, planRevision, planAlterations, planUpdtNo, updtUserid,
				orderStatus, asgndLocationId, orderCustId, customerOrderNo, orderQty, parentOrderId, origOrderId,
				initialStores, finalStores, contractNo, schedStartDate, schedEndDate, orderType, instructionsType,
				serialFlag, lotFlag,
				itemId, partNo, partChg, itemType, itemSubtype, program, mfgBomChg, model, planTitle, orderUom,
				unitType, project, unitNo, splitFlag, altId, altStatus, planNo, ucfPlanVch1, ucfPlanVch2, ucfPlanVch3,
				ucfPlanVch4,
				ucfPlanVch5, ucfPlanVch6, ucfPlanVch7, ucfPlanVch8, ucfPlanFlag1, ucfPlanFlag2, ucfPlanNum1,
				ucfPlanNum2, unscrapFlag, mfgIndexNo, engPartNo, engPartChg, engGroup, plgGroup, ltaSendFlag,
				ucfOrderVch1, ucfOrderVch2, ucfOrderVch3, ucfOrderVch4, ucfOrderVch5, ucfOrderFlag1,
				ucfOrderNum1, ucfOrderNum2, ucfPlanVch9, ucfPlanVch10, ucfPlanVch11, ucfPlanVch12, ucfPlanVch13,
				ucfPlanVch14, ucfPlanVch15, ucfPlanNum3, ucfPlanNum4, ucfPlanNum5, ucfPlanDate1, ucfPlanDate2,
				ucfPlanDate3, ucfPlanDate4, ucfPlanDate5, ucfPlanFlag3, ucfPlanFlag4, ucfPlanFlag5, ucfPlanVch2551,
				ucfPlanVch2552, ucfPlanVch2553, ucfPlanVch40001, ucfPlanVch40002, ucfOrderVch6, ucfOrderVch7,
				ucfOrderVch8, ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12, ucfOrderVch13, ucfOrderVch14,
				ucfOrderVch15, ucfOrderNum3, ucfOrderNum4, ucfOrderNum5, ucfOrderDate1, ucfOrderDate2, ucfOrderDate3,
				ucfOrderDate4, ucfOrderDate5, ucfOrderFlag2, ucfOrderFlag3, ucfOrderFlag4, ucfOrderFlag5,
				ucfOrderVch2551, ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001, ucfOrderVch40002, uidEntryName,
				uidItemFlag, bomNo, securityGroup, displaySequence, inventoryStockLoc, accountLabor,
				accountMaterial, aliasPartNo, aliasPartChg, bomId, declaredLanguageCode, explicitBomLinkFlag,
				commodityJurisdiction, commodityClassification, schedPriority });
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
		// An order that is missing and an order without a parent both give null.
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
		return firstRowOrEmpty("SELECT SERIAL_FLAG, LOT_FLAG, ORDER_QTY FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * ORDER_TYPE, MFG_BOM_CHG and BOM_NO of the order, with POSITION_FLAG Y when a planned part of
	 * the order has a reference designator (position) and N otherwise.
	 */
	@Override
	public Map<String, Object> selectOrderScopeDetails(String orderId) {
		// A reference designator of N/A does not count as a position. POSITION_FLAG is Y only for
		// a real designator.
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
		return firstRowOrEmpty("SELECT ORDER_ID, ORDER_NO, ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_NO = ? AND ORDER_TYPE = ? ",
				orderNumber, orderType);
	}

	/**
	 * The plan update number the order was built from (order id); the second argument is not used.
	 */
	@Override
	public Number selectOrderRevision(String orderId, String currentRevision) {
		// The second argument is not used.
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
		// MIN gives a single STOCK_UOM when program rows differ. It is null when the item has no
		// program rows.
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
		// An order without a parent returns an empty list.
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
		// Only communications of tasks linked to the order's alterations are returned.
		return rows("SELECT C.COMM_ID, C.TASK_ID FROM SFFND_COMM C WHERE C.TASK_ID IN "
				+ "( SELECT T.TASK_ID FROM SFFND_ALTERATION_TASK T WHERE T.ORDER_ID = ? ) ", orderId);
	}

	/**
	 * Removes the order's revision counter (SFFND_GROUP_REV_CONTROL, keyed by the order id).
	 */
	@Override
	public int deleteOrderRevisionControl(String orderId) {
		// SFFND_GROUP_REV_CONTROL is keyed by GROUP_ID, which holds the order id here.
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
		// The node type is a LIKE pattern, so "Operation%" matches every type that starts with
		// Operation.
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
		// The row is not used; the call exists for the exceptions row() throws on zero or several
		// links.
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
		// DISTINCT returns each queue type once even when several tasks share it.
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

	/**
	 * Sets the status of an operation or step (order, operation key, status).
	 */
	@Override
	public int updateStatus(String orderId, Number operationKey, String operationStatus) {
		// There is no step key filter, so the status is written to the operation row and to all of
		// its steps.
		return change("UPDATE SFWID_OPER_DESC SET OPER_STATUS = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? ", operationStatus, "UPDATED", orderId, operationKey);
	}

	@Override
	public int updateSerialOperBuyoff(String itemId, Number sequence) {
		throw notUsed("updateSerialOperBuyoff");
	}

	/**
	 * Whether the order has an open hold of one of the five hold types given.
	 */
	@Override
	public boolean selectHoldInformationExists(String orderId, String holdType1, String holdType2, String holdType3,
			String holdType4, String holdType5) {
		// A null type matches no hold, so fewer than five types can be given by passing nulls.
		return exists("SELECT ? FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_STATUS = ? AND HOLD_TYPE IN ( ?, ?, ?, ?, ? ) ",
				"X", orderId, "OPEN", holdType1, holdType2, holdType3, holdType4, holdType5);
	}

	/**
	 * Sets the LTA send flag of the order.
	 */
	@Override
	public int updateLtaSendFlag(String orderId, String ltaSendFlag) {
		return change("UPDATE SFWID_ORDER_DESC SET LTA_SEND_FLAG = ? WHERE ORDER_ID = ? ", ltaSendFlag, orderId);
	}

	/**
	 * Removes the variables recorded by the units for a data collection of the step.
	 */
	@Override
	public void deleteSerialVariables(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		remove("DELETE FROM SFWID_VARIABLES WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, dataCollectionId);
	}

	@Override
	public void deleteCDCFormulaVariables(String orderId, String field1, String field2, String field3) {
		throw notUsed("deleteCDCFormulaVariables");
	}

	@Override
	public void deleteCDCFormula(String objectId, String formulaId, String field1, String field2) {
		throw notUsed("deleteCDCFormula");
	}

	/**
	 * Removes the order's link to its work package.
	 */
	@Override
	public int deleteOrderWorkPackage(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_OWP_XREF WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The calculated data collections of a step (order, operation key, step key, result type
	 * ignored when empty).
	 */
	@Override
	public List selectCalculatedDataCollectionInformation(String orderId, Number operationKey, Number stepKey,
			String variableName) {
		// An empty variable name returns every calculated data collection of the step.
		if (StringUtils.isEmpty(variableName)) {
			return rows("SELECT * FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND CALC_DC_FLAG = ? ",
					orderId, operationKey, stepKey, "Y");
		}
		return rows("SELECT * FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND CALC_DC_FLAG = ? "
				+ "AND VARIABLE_NAME = ? ", orderId, operationKey, stepKey, "Y", variableName);
	}

	/**
	 * The variables of a calculated data collection formula of the operation (order, operation
	 * key, formula id).
	 */
	@Override
	public List selectCalculatedDataCollectionInformation(String orderId, Number operationKey, String formulaId) {
		return rows("SELECT * FROM SFWID_OPER_DC_FORMULA_VARS WHERE ORDER_ID = ? AND OPER_KEY = ? AND FORMULA_ID = ? ",
				orderId, operationKey, formulaId);
	}

	/**
	 * The orders split from the order (ORDER_ID of its children).
	 */
	@Override
	public List selectChild1OrderId(String parentOrderId) {
		return rows("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE PARENT_ORDER_ID = ? ", parentOrderId);
	}

	/**
	 * The orders split from a child order (ORDER_ID of the grandchildren).
	 */
	@Override
	public List selectChild2OrderId(String parentOrderId) {
		// This is the same query as selectChild1OrderId; callers pass a child order to reach the
		// grandchildren.
		return rows("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE PARENT_ORDER_ID = ? ", parentOrderId);
	}

	/**
	 * Makes the first order the original order of the second (new original order, order).
	 */
	@Override
	public int updateOriginalOrderId(String originalOrderId, String orderId) {
		return change("UPDATE SFWID_ORDER_DESC SET ORIG_ORDER_ID = ? WHERE ORDER_ID = ? ", originalOrderId, orderId);
	}

	/**
	 * Sets the original and parent order of an order (original order, parent order, order).
	 */
	@Override
	public int updateOriginalOrderIdAndParentOrderId(String originalOrderId, String parentOrderId, String orderId) {
		return change("UPDATE SFWID_ORDER_DESC SET ORIG_ORDER_ID = ?, PARENT_ORDER_ID = ? WHERE ORDER_ID = ? ",
				originalOrderId, parentOrderId, orderId);
	}

	/**
	 * Moves the children of a deleted order to its parent (parent order, deleted order).
	 */
	@Override
	public int updateOriginalOrderIdAndParentOrderIdInformation(String parentOrderId, String orderId) {
		// Every child of the given order moves to the new parent in one statement.
		return change("UPDATE SFWID_ORDER_DESC SET PARENT_ORDER_ID = ? WHERE PARENT_ORDER_ID = ? ", parentOrderId, orderId);
	}

	/**
	 * Number of orders split from the order.
	 */
	@Override
	public int selectParentOrderIdCount(String parentOrderId) {
		// Only direct children count here (PARENT_ORDER_ID).
		return count("SELECT COUNT(*) FROM SFWID_ORDER_DESC WHERE PARENT_ORDER_ID = ? ", parentOrderId);
	}

	/**
	 * Marks the order as no longer split (SPLIT_FLAG N).
	 */
	@Override
	public int updateOrderSplitFlag(String orderId) {
		return change("UPDATE SFWID_ORDER_DESC SET SPLIT_FLAG = ? WHERE ORDER_ID = ? ", "N", orderId);
	}

	/**
	 * Removes the order's liens on units of the part (order, part number).
	 */
	@Override
	public int deleteOrderLienInformation(String orderId, String partNumber) {
		return remove("DELETE FROM SFWID_ORDER_LIENS WHERE ORDER_ID = ? AND PART_NO = ? ", orderId, partNumber);
	}

	/**
	 * Removes the discrepancy liens on the order's units of the part (order, part number).
	 */
	@Override
	public int deleteDiscrepancyLienInformation(String orderId, String partNumber) {
		// Only liens on serials of the order are removed. The part number comes first because its
		// mark comes first.
		return remove("DELETE FROM SFQA_DISC_LIENS WHERE PART_NO = ? AND SERIAL_ID IN "
				+ "( SELECT S.SERIAL_ID FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = ? ) ", partNumber, orderId);
	}

	/**
	 * A new order number for a split: the order's number, the suffix and the next free count (e.g.
	 * WO100_SPLIT1). Throws EmptyResultDataAccessException when the order does not exist.
	 */
	@Override
	public String selectNewOrderNumber(String orderId, String suffix) {
		String orderNumber = string("SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
		// A null suffix counts as empty, so the result is then the order number followed directly
		// by the count.
		String prefix = orderNumber + StringUtils.defaultString(suffix);
		// The count only gives a starting point. LIKE also counts WO100_SPLIT10 for the prefix
		// WO100_SPLIT, and an underscore in the prefix matches any character, so the start can be
		// higher than needed. Example: with WO100_SPLIT1 and WO100_SPLIT2 present, the count is 2
		// and the first number tried is WO100_SPLIT3.
		int next = count("SELECT COUNT(*) FROM SFWID_ORDER_DESC WHERE ORDER_NO LIKE ? ", prefix + "%") + 1;
		// This exact check against existing order numbers keeps the result from repeating one.
		// When WO100_SPLIT3 is taken, WO100_SPLIT4 is tried next, and so on.
		while (selectOrderDescriptionExists(prefix + next)) {
			next++;
		}
		return prefix + next;
	}

	@Override
	public List selectOrderNodeInformation(String itemId, String columnId, String alternateItemId) {
		throw notUsed("selectOrderNodeInformation");
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? ", "X", orderId, operationKey);
	}

	/**
	 * Sets the alteration flag of the operation's node (order, alteration flag, node id).
	 */
	@Override
	public int updateAlterationFlag(String orderId, String alterationFlag, String nodeId) {
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = ? WHERE ORDER_ID = ? AND NODE_ID = ? ",
				alterationFlag, orderId, nodeId);
	}

	/**
	 * Whether the node exists with a link in or out (node id, order id, link type unused when
	 * empty).
	 */
	@Override
	public boolean selectOrderNodeAndLinkExists(String nodeId, String orderId, String linkType) {
		if (StringUtils.isEmpty(linkType)) {
			return exists("SELECT ? FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND ( PRED_NODE_ID = ? OR SUCC_NODE_ID = ? ) ",
					"X", orderId, nodeId, nodeId);
		}
		return exists("SELECT ? FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND ( PRED_NODE_ID = ? OR SUCC_NODE_ID = ? ) "
				+ "AND LINK_TYPE = ? ", "X", orderId, nodeId, nodeId, linkType);
	}

	/**
	 * Whether the operation exists with the operation number (order, operation key, number).
	 */
	@Override
	public boolean selectOperationExists(String orderId, Number operationKey, String operationNumber) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND OPER_NO = ? ",
				"X", orderId, operationKey, operationNumber);
	}

	@Override
	public List selectOperationDataCollectionInformation(String objectId, String drawingNumber) {
		throw notUsed("selectOperationDataCollectionInformation");
	}

	/**
	 * The order's lock flag (N when not set); throws EmptyResultDataAccessException when the order
	 * does not exist.
	 */
	@Override
	public String selectOrderLocked(String orderId) {
		// A null lock flag is returned as N. Only a missing order throws.
		return string("SELECT COALESCE(ORDER_LOCKED, ?) FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", "N", orderId);
	}

	/**
	 * Sets the order's lock flag (order, flag, user).
	 */
	@Override
	public int updateOrderLocked(String orderId, String lockedFlag, String userId) {
		// The user and last action follow the flag because stamp() comes after the SET value.
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_LOCKED = ?" + stamp() + "WHERE ORDER_ID = ? ",
				lockedFlag, userId, "UPDATED", orderId);
	}

	/**
	 * The operation or step row; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOrderOperationDescription(String orderId, Number operationKey, Number stepKey) {
		return selectOperationInformation(orderId, operationKey, stepKey);
	}

	/**
	 * The buyoffs of the order that were signed for part of the units (status PARTIAL).
	 */
	@Override
	public List selectPartiallyCompletedBuyoffs(String orderId) {
		// DISTINCT gives each buyoff of a step once, however many units signed it.
		return rows("SELECT DISTINCT ORDER_ID, OPER_KEY, STEP_KEY, BUYOFF_ID FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? "
				+ "AND BUYOFF_STATUS = ? ", orderId, "PARTIAL");
	}

	@Override
	public int updatePartiallyCompletedQuantity(String orderId, Number stepKey, Number sequence, String altPosition,
			String seqNum, String shortDescription, Number vendorID, boolean toBOMID) {
		throw notUsed("updatePartiallyCompletedQuantity");
	}

	/**
	 * The operations of the order that have a partially signed buyoff.
	 */
	@Override
	public List selectOperationsWithPartialBuyoff(String orderId) {
		// Only operation rows (step key -1) are returned, with DISTINCT giving each operation
		// once.
		return rows("SELECT DISTINCT D.OPER_KEY, D.OPER_NO FROM SFWID_OPER_DESC D, SFWID_SERIAL_OPER_BUYOFF B "
				+ "WHERE D.ORDER_ID = ? AND D.STEP_KEY = ? AND B.ORDER_ID = D.ORDER_ID AND B.OPER_KEY = D.OPER_KEY "
				+ "AND B.BUYOFF_STATUS = ? ", orderId, -1, "PARTIAL");
	}

	/**
	 * Sets the status of the order's partially signed buyoffs (order, new status).
	 */
	@Override
	public int updateBuyoffStatus(String orderId, String buyoffStatus) {
		// Only rows now in PARTIAL change; other buyoff statuses are left as they are.
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? "
				+ "WHERE ORDER_ID = ? AND BUYOFF_STATUS = ? ", buyoffStatus, "UPDATED", orderId, "PARTIAL");
	}

	@Override
	public List selectCalculatedDataCollectionInformation(String orderId, Number sequence, Number stepKey, String routingType,
			String resourceId, String controlType, Number fromOperationDbId) {
		throw notUsed("selectCalculatedDataCollectionInformation(7)");
	}

	/** The multimedia objects referenced by the order's texts, steps and references (4 order ids). */
	private static final String ORDER_OBJECTS = "SELECT OBJECT_ID FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? "
			+ "UNION SELECT OBJECT_ID FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? "
			+ "UNION SELECT OBJECT_ID FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? "
			+ "UNION SELECT OBJECT_ID FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? ";

	/**
	 * The multimedia objects used in the order (all columns of SFCORE_MM_OBJECT but the data).
	 */
	@Override
	public List selectSlides(String orderId) {
		// ORDER_OBJECTS has four marks, one per table, so the order id is passed four times. UNION
		// keeps each object once.
		return rows("SELECT M.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_VER, M.OBJECT_TYPE, M.OBJECT_DESC, M.STATUS "
				+ "FROM SFCORE_MM_OBJECT M WHERE M.OBJECT_ID IN ( " + ORDER_OBJECTS + " ) ", orderId, orderId, orderId, orderId);
	}

	/**
	 * The hyperlink references of the order's operation and step texts.
	 */
	@Override
	public List selectHtRefOperationText(String orderId) {
		return rows("SELECT * FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public boolean selectHasPartiallyCompletedBuyoffs(String orderId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND BUYOFF_STATUS = ? ", "X", orderId, "PARTIAL");
	}

	/**
	 * The text type (section) whose hyperlink reference embeds the row of the table identified by
	 * the id column; throws EmptyResultDataAccessException when none does.
	 */
	protected String selectEmbeddingTextType(String table, String idColumn, String orderId, String id, Number operationKey,
			Number stepKey) {
		// The table and column names are written into the SQL text; the callers here pass only
		// fixed names.
		Object textType = firstValue("SELECT H.TEXT_TYPE FROM SFFND_HTREF_WID_OPER_TEXT H, " + table + " X WHERE X.ORDER_ID = ? "
				+ "AND X." + idColumn + " = ? AND X.OPER_KEY = ? AND X.STEP_KEY = ? AND H.ORDER_ID = X.ORDER_ID "
				+ "AND H.OPER_KEY = X.OPER_KEY AND H.STEP_KEY = X.STEP_KEY AND H.REF_ID = X.REF_ID ", orderId, id, operationKey,
				stepKey);
		// With no embedding reference, this throws the same EmptyResultDataAccessException (one
		// row expected) that row() throws. A reference found with a null TEXT_TYPE is reported the
		// same way.
		if (textType == null) {
			throw new org.springframework.dao.EmptyResultDataAccessException(1);
		}
		return (String) textType;
	}

	/**
	 * The text type in which the buyoff of the step is embedded.
	 */
	@Override
	public String selectOrderSectionInformation(String orderId, String buyoffId, Number operationKey, Number stepKey) {
		return selectEmbeddingTextType("SFWID_OPER_BUYOFF", "BUYOFF_ID", orderId, buyoffId, operationKey, stepKey);
	}

	@Override
	public String selectOrderDatColSectionInformation(String orderId, String dataCollectionId, Number operationKey,
			Number stepKey) {
		return selectEmbeddingTextType("SFWID_OPER_DAT_COL", "DAT_COL_ID", orderId, dataCollectionId, operationKey, stepKey);
	}

	@Override
	public String selectOrderToolSectionInformation(String orderId, String toolId, Number operationKey, Number stepKey) {
		return selectEmbeddingTextType("SFWID_OPER_TOOL", "TOOL_ID", orderId, toolId, operationKey, stepKey);
	}

	@Override
	public String selectOrderIllustrationInformation(String orderId, String objectDataCollectionId, Number operationKey,
			Number stepKey) {
		return selectEmbeddingTextType("SFWID_OPER_MM_OBJECTS", "OBJECT_DAT_COL_ID", orderId, objectDataCollectionId,
				operationKey, stepKey);
	}

	@Override
	public String selectOrderPartSectionInformation(String orderId, String partDataCollectionId, Number operationKey,
			Number stepKey) {
		return selectEmbeddingTextType("SFWID_OPER_ITEMS", "PART_DAT_COL_ID", orderId, partDataCollectionId, operationKey,
				stepKey);
	}

	@Override
	public boolean selectOrderNodeExists(String orderId, String nodeId) {
		return selectOrderIdNodeIdExists(orderId, nodeId);
	}

	/**
	 * Sets the order number recorded in the users' activity for the order (order id, order
	 * number).
	 */
	@Override
	public int updateOrderNumberInUserActivity(String orderId, String orderNumber) {
		return change("UPDATE SFFND_USER_ACTIVITY SET ORDER_NO = ? WHERE ORDER_ID = ? ", orderNumber, orderId);
	}

	/**
	 * Whether the order carries an external ERP or PLM number.
	 */
	@Override
	public boolean selectExternalErpPlmNumbers(String orderId) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND ( EXTERNAL_ERP_NO IS NOT NULL "
				+ "OR EXTERNAL_PLM_NO IS NOT NULL ) ", "X", orderId);
	}

	/**
	 * The as-worked BOM of the order, optionally for one parent serial.
	 */
	@Override
	public List selectAsBuiltBomInfo(String orderId, String parentSerialId) {
		// Without a parent serial, all installed components of the order come back.
		if (StringUtils.isEmpty(parentSerialId)) {
			return rows("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND COALESCE(REMOVE_FLAG, ?) = ? ", orderId, "N", "N");
		}
		return rows("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PARENT_SERIAL_ID = ? AND COALESCE(REMOVE_FLAG, ?) = ? ",
				orderId, parentSerialId, "N", "N");
	}

	@Override
	public List selectBuildItemAsBuiltBomInfo(String serialId, String serialId2, String controllingUserKey) {
		throw notUsed("selectBuildItemAsBuiltBomInfo");
	}

	@Override
	public List selectAsBuiltBomInformation(Number sequence, String orderId, String itemId, String alternateItemId,
			String alternateItemId2) {
		throw notUsed("selectAsBuiltBomInformation(5)");
	}

	/**
	 * The components installed into the unit of the order (order, parent item, with removed
	 * components when the flag is true).
	 */
	@Override
	public List selectAsBuiltBomInformation(String orderId, String parentItemId, Boolean includeRemoved) {
		// Only Boolean.TRUE includes removed components; null counts as false.
		if (Boolean.TRUE.equals(includeRemoved)) {
			return rows("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PARENT_ITEM_ID = ? ", orderId, parentItemId);
		}
		return rows("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PARENT_ITEM_ID = ? AND COALESCE(REMOVE_FLAG, ?) = ? ",
				orderId, parentItemId, "N", "N");
	}

	/**
	 * The status of the step with the operation's must-issue-parts flag; throws
	 * EmptyResultDataAccessException when the step does not exist.
	 */
	@Override
	public Map<String, Object> selectOperationStatus(String orderId, Number operationKey, Number stepKey) {
		return row("SELECT S.OPER_STATUS, S.OPER_NO, S.STEP_NO, O.MUST_ISSUE_PARTS_FLAG FROM SFWID_OPER_DESC S, SFWID_OPER_DESC O "
				+ "WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND O.ORDER_ID = S.ORDER_ID "
				+ "AND O.OPER_KEY = S.OPER_KEY AND O.STEP_KEY = ? ", orderId, operationKey, stepKey, -1);
	}

	/**
	 * Whether the step has a disposition text (text type starting with the prefix, e.g. DISP).
	 */
	@Override
	public boolean selectDispositionBlockExists(String orderId, Number operationKey, Number stepKey, String textTypePrefix) {
		// The prefix gets a trailing %, so DISP gives DISP%. A null prefix becomes just %, which
		// matches every text type.
		return exists("SELECT ? FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE LIKE ? ",
				"X", orderId, operationKey, stepKey, StringUtils.defaultString(textTypePrefix) + "%");
	}

	/**
	 * Whether a unit has started or finished the step.
	 */
	@Override
	public boolean selectStepExecutedExists(String orderId, Number operationKey, Number stepKey) {
		// Any status other than PENDING or IN QUEUE counts as started or finished.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND SERIAL_OPER_STATUS NOT IN ( ?, ? ) ", "X", orderId, operationKey, stepKey, "PENDING", "IN QUEUE");
	}

	/**
	 * The item the order builds (null when the order does not exist).
	 */
	@Override
	public String selectOrderItemId(String orderId) {
		return (String) firstValue("SELECT ITEM_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public boolean selectCalculatedDataCollectionExists(String orderId, Number operationKey, String variableName) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND CALC_DC_FLAG = ? "
				+ "AND VARIABLE_NAME = ? ", "X", orderId, operationKey, "Y", variableName);
	}

	@Override
	public boolean selectCalculatedDataCollectionExists(String orderId, Number operationKey, Number stepKey,
			String variableName) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND CALC_DC_FLAG = ? "
				+ "AND VARIABLE_NAME = ? ", "X", orderId, operationKey, stepKey, "Y", variableName);
	}

	@Override
	public boolean selectCalculatedDataCollectionExists(String itemId, Number stepKey, Number sequence, String objectId,
			String altPosition, String objectId2, Number sequence2) {
		throw notUsed("selectCalculatedDataCollectionExists(7)");
	}

	/**
	 * Sets the order's flag telling that its embedded controls must be loaded again.
	 */
	@Override
	public int updateOrderLoadEmbControlFlag(String orderId, String flag) {
		return change("UPDATE SFWID_ORDER_DESC SET LOAD_EMB_CONTROL_FLAG = ? WHERE ORDER_ID = ? ", flag, orderId);
	}

	/**
	 * Y for a serial-controlled order of more than one unit, otherwise N.
	 */
	@Override
	public String selectMultiUnitFlag(String orderId) {
		// The result is Y only for serial flag Y and a quantity above 1. A quantity of 1 gives N
		// and 2 gives Y, and a null quantity gives N because the comparison is unknown. A missing
		// order gives null.
		return (String) firstValue("SELECT CASE WHEN SERIAL_FLAG = ? AND ORDER_QTY > ? THEN ? ELSE ? END FROM SFWID_ORDER_DESC "
				+ "WHERE ORDER_ID = ? ", "Y", 1, "Y", "N", orderId);
	}

	/**
	 * The plan (id, version, revision, alterations, update number) and alteration of the order.
	 */
	@Override
	public Map selectPlanAndAlterationInfo(String orderId) {
		return firstRowOrEmpty("SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_UPDT_NO, ALT_ID, ALT_STATUS "
				+ "FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The work package of the order; throws EmptyResultDataAccessException when it has none.
	 */
	@Override
	public String selectOrderWorkPackage(String orderId) {
		return string("SELECT OWP_ID FROM SFWID_ORDER_OWP_XREF WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public String selectCrossOrderFlag(String scopeSequence, Number scopeItemAlterationKey, Number scopeTableAlterationKey,
			String scopeTableName) {
		throw notUsed("selectCrossOrderFlag");
	}

	/**
	 * Records the alteration and its status on the order (alteration id, order, status).
	 */
	@Override
	public void updateAlterationId(String alterationId, String orderId, String alterationStatus) {
		change("UPDATE SFWID_ORDER_DESC SET ALT_ID = ?, ALT_STATUS = ? WHERE ORDER_ID = ? ", alterationId, alterationStatus, orderId);
	}

	/**
	 * Removes the holds the alteration raised on the order (order, alteration id).
	 */
	@Override
	public void deleteHoldOnAlteration(String orderId, String alterationId) {
		remove("DELETE FROM SFWID_HOLDS WHERE ORDER_ID = ? AND ALT_ID = ? ", orderId, alterationId);
	}

	/**
	 * Whether an object used in the order is still incomplete (slide status INCOMPLETE).
	 */
	@Override
	public boolean selectIncompleteSlideExists(String orderId) {
		// The X and INCOMPLETE come before the four order ids of ORDER_OBJECTS because their marks
		// come first.
		return exists("SELECT ? FROM SFCORE_MM_OBJECT M WHERE M.STATUS = ? AND M.OBJECT_ID IN ( " + ORDER_OBJECTS + " ) ",
				"X", "INCOMPLETE", orderId, orderId, orderId, orderId);
	}

	/**
	 * Whether an object used in the order is flagged as externally incomplete.
	 */
	@Override
	public boolean isExternalIncompleteMmObjectExists(String orderId) {
		// The X and Y come before the four order ids of ORDER_OBJECTS.
		return exists("SELECT ? FROM SFCORE_MM_OBJECT M WHERE M.EXTERNAL_INCOMPLETE_FLAG = ? AND M.OBJECT_ID IN ( "
				+ ORDER_OBJECTS + " ) ", "X", "Y", orderId, orderId, orderId, orderId);
	}

	/**
	 * The orders of the item that hold the serial in a lot with the lot number.
	 */
	@Override
	public List selectWOInfoByPartSerialLot(String itemId, String serialId, String lotNumber) {
		return rows("SELECT DISTINCT O.ORDER_ID, O.ORDER_NO, O.ORDER_STATUS, O.ORDER_TYPE FROM SFWID_ORDER_DESC O, "
				+ "SFWID_SERIAL_DESC S, SFWID_LOT_DESC L WHERE O.ITEM_ID = ? AND S.ORDER_ID = O.ORDER_ID AND S.SERIAL_ID = ? "
				+ "AND L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID AND L.LOT_NO = ? ", itemId, serialId, lotNumber);
	}

	@Override
	public List selectObjectDetails(String orderId, String checkId, String itemId, Number configId, Number routingDBID,
			String altPosition, String altPositions, String configurationId) {
		throw notUsed("selectObjectDetails");
	}

	@Override
	public List selectFileDetails(String orderId, String checkId, String itemId, Number configId, Number routingDBID,
			String altPosition, String altPositions, String configurationId) {
		throw notUsed("selectFileDetails");
	}

	/**
	 * Whether a discrepancy item or a hold refers to the operation.
	 */
	@Override
	public boolean selectIsOperationReferenced(String orderId, Number operationKey) {
		// UNION ALL is enough because only the presence of a row is tested.
		return exists("SELECT DISC_ID FROM SFQA_DISC_ITEM WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "UNION ALL SELECT HOLD_ID FROM SFWID_HOLDS WHERE ORDER_ID = ? AND OPER_KEY = ? ",
				orderId, operationKey, orderId, operationKey);
	}

	@Override
	public List selectRemovedComponentsInfo(String orderId, String alternateItemId, String columnId, String configuredItemId,
			String exclusionId, String refFlag) {
		throw notUsed("selectRemovedComponentsInfo");
	}

	@Override
	public List selectRemoveFromPartForComponent(String orderId, String compOrderId, String creationDate, String itemId,
			String compItemId, String ecrId, String refDes, String referenceFlag, String attachedId, String seq) {
		throw notUsed("selectRemoveFromPartForComponent");
	}

	@Override
	public boolean selectComponenetWithSameRefDesExists(String orderId, String partItemId, String refDes, String referenceFlag,
			String attachedId) {
		throw notUsed("selectComponenetWithSameRefDesExists");
	}

	/**
	 * The instructions type of the order (null when not set).
	 */
	@Override
	public String selectOrderInstructionType(String orderId) {
		return (String) firstValue("SELECT INSTRUCTIONS_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The order with the id or with the order number.
	 */
	@Override
	public List selectWOInfo(String orderId, String orderNumber) {
		// The replace relies on the exact text "WHERE O.ORDER_ID = ? " in ORDER_DETAILS_SELECT.
		// The subquery's WHERE reads differently and is left alone. If that constant is reworded,
		// the replace does nothing and the order number has no placeholder.
		return rows(ORDER_DETAILS_SELECT.replace("WHERE O.ORDER_ID = ? ", "WHERE O.ORDER_ID = ? OR O.ORDER_NO = ? "),
				orderId, orderNumber);
	}

	@Override
	public Map<String, String> selectDispostionOrderNo(String orderId, String keyDate, String curVersion,
			String mostCurrVersion) {
		throw notUsed("selectDispostionOrderNo");
	}

	@Override
	public String selectOrderCondition(String orderId) {
		return (String) firstValue("SELECT CONDITION FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The id of the order with the order number (null when there is none).
	 */
	@Override
	public String selectOrderIdByOrderNumber(String orderNumber) {
		return (String) firstValue("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO = ? ", orderNumber);
	}

	/**
	 * The (first) lot of the order: LOT_ID, LOT_NO, quantities; an empty map when it has none.
	 */
	@Override
	public Map<String, Object> selectLotInformation(String orderId) {
		// With several lots, the one with the lowest lot number is returned.
		return firstRowOrEmpty("SELECT LOT_ID, LOT_NO, LOT_QTY, LOT_SCRAP_QTY, LOT_COMPLETE_QTY, LOT_STOP_QTY FROM SFWID_LOT_DESC "
				+ "WHERE ORDER_ID = ? ORDER BY LOT_NO ", orderId);
	}

	/**
	 * Removes the order's relations to other orders, in both directions.
	 */
	@Override
	public int deleteOrderRelationship(String orderId) {
		// The order id is bound twice, so relations are removed whichever side the order is on.
		return remove("DELETE FROM SFWID_ORDER_RELATED WHERE ORDER_ID = ? OR RELATED_ORDER_ID = ? ", orderId, orderId);
	}

	/**
	 * Whether another order belongs to the work package.
	 */
	@Override
	public boolean selectOrderWithSameWorkPackageExists(String orderId, String workPackageId) {
		return exists("SELECT ? FROM SFWID_ORDER_OWP_XREF WHERE ORDER_ID <> ? AND OWP_ID = ? ", "X", orderId, workPackageId);
	}

	@Override
	public List selectWorkOrderInfoFromPlan(String serialId, Number sequence, String itemId) {
		throw notUsed("selectWorkOrderInfoFromPlan");
	}

	/**
	 * The operations (OPER_KEY, OPER_NO) of the order that carry a hold of the type in the status
	 * (order, hold status, hold type).
	 */
	@Override
	public List selectOperationNumberWithHold(String orderId, String holdStatus, String holdType) {
		// DISTINCT gives each operation once, however many holds of the type it has.
		return rows("SELECT DISTINCT D.OPER_KEY, D.OPER_NO FROM SFWID_OPER_DESC D, SFWID_HOLDS H WHERE D.ORDER_ID = ? "
				+ "AND D.STEP_KEY = ? AND H.ORDER_ID = D.ORDER_ID AND H.OPER_KEY = D.OPER_KEY AND H.HOLD_STATUS = ? "
				+ "AND H.HOLD_TYPE = ? ", orderId, -1, holdStatus, holdType);
	}

	/**
	 * The step's embedded controls (TEXT_TYPE, REF_ID) whose row no longer exists in any of the
	 * step's part, tool, illustration, data collection or buyoff tables.
	 */
	protected List selectDeletedControls(String orderId, Number operationKey, Number stepKey) {
		StringBuffer sql = new StringBuffer("SELECT C.TEXT_TYPE, C.REF_ID, C.TAG_TYPE FROM SFWID_OPER_EMBEDDED_CONTROLS C "
				+ "WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? AND C.STEP_KEY = ? ");
		// A control is kept when any of these tables has a row of the same step whose REF_ID, or
		// whose own id column, equals the control's REF_ID.
		String[][] tables = { { "SFWID_OPER_ITEMS", "PART_DAT_COL_ID" }, { "SFWID_OPER_TOOL", "TOOL_ID" },
				{ "SFWID_OPER_MM_OBJECTS", "OBJECT_DAT_COL_ID" }, { "SFWID_OPER_DAT_COL", "DAT_COL_ID" },
				{ "SFWID_OPER_BUYOFF", "BUYOFF_ID" } };
		for (String[] table : tables) {
			sql.append("AND NOT EXISTS ( SELECT ? FROM ").append(table[0]).append(" X WHERE X.ORDER_ID = C.ORDER_ID ")
					.append("AND X.OPER_KEY = C.OPER_KEY AND X.STEP_KEY = C.STEP_KEY AND ( X.REF_ID = C.REF_ID OR X.")
					.append(table[1]).append(" = C.REF_ID ) ) ");
		}
		// There is one X per NOT EXISTS, five in all, matching the five tables. A sixth table
		// needs a sixth X.
		return rows(sql, orderId, operationKey, stepKey, "X", "X", "X", "X", "X");
	}

	@Override
	public List selectDeletedComponentPartGrid(String orderId, Number operationKey, Number stepKey, String configId,
			String addItemKey, String refDesignators) {
		// The extra arguments are not used. Every grid method returns the same list of deleted
		// controls.
		return selectDeletedControls(orderId, operationKey, stepKey);
	}

	@Override
	public List selectDeletedComponentToolGrid(String orderId, Number operationKey, Number stepKey, String configId,
			String sMCSAddedBy, String fromOper) {
		return selectDeletedControls(orderId, operationKey, stepKey);
	}

	@Override
	public List selectDeletedIllustrationGrid(String orderId, Number operationKey, Number stepKey, String localNuid) {
		return selectDeletedControls(orderId, operationKey, stepKey);
	}

	/**
	 * Removes the security groups of the order (by order number).
	 */
	@Override
	public int deleteSecurityGroups(String orderNumber) {
		// Security groups are keyed by order number, not by order id, so this must run before the
		// number changes.
		return remove("DELETE FROM SFWID_ORDER_DESC_SEC_GRP WHERE ORDER_NO = ? ", orderNumber);
	}

	/**
	 * The planned parts of the order that carry a unit effectivity (the control type given is not
	 * used): PART_NO, UNIT_TYPE, EFF_FROM, EFF_THRU and the other part row columns.
	 */
	@Override
	public List selectOrderItemInformation(String orderId, String controlType) {
		// A part row counts when any of the three effectivity columns is set. The control type is
		// not used.
		return rows("SELECT I.* FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = ? AND ( I.EFF_FROM IS NOT NULL OR I.EFF_THRU IS NOT NULL "
				+ "OR I.UNIT_TYPE IS NOT NULL ) ", orderId);
	}

	@Override
	public List selectOrderConfigId(String orderId) {
		return rows("SELECT CONFIG_ID FROM SFWID_ORDER_CONFIG WHERE ORDER_ID = ? ", orderId);
	}

	/** A table or column name given by the code, checked to be a plain name. */
	protected String checkedName(String name) {
		// The names go into the SQL text, so only letters, digits and underscores are accepted.
		// Null or any other name throws IllegalArgumentException. The name is returned
		// upper-cased.
		if (name == null || !name.matches("[A-Za-z0-9_]+")) {
			throw new IllegalArgumentException("Not a table or column name: " + name);
		}
		return name.toUpperCase();
	}

	/**
	 * Gives the order (by number) the security groups of a source: the security group table and
	 * key column (and second key column, e.g. PLAN_UPDT_NO) named by the caller, with the key
	 * values. Groups the order already has are skipped; nothing happens without a table.
	 */
	@Override
	public void insertOrderSecurityGroup(String orderNumber, String userId, String keyValue, Number secondKeyValue,
			String tableName, String columnName, String secondColumnName, String calledFrom) {
		// Without a table or a key column, nothing is inserted and no error is raised.
		if (StringUtils.isEmpty(tableName) || StringUtils.isEmpty(columnName)) {
			return;
		}
		StringBuffer sql = new StringBuffer("INSERT INTO SFWID_ORDER_DESC_SEC_GRP ( ORDER_NO, SECURITY_GROUP, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION ) SELECT DISTINCT ?, S.SECURITY_GROUP, ?, " + now() + ", ? FROM ")
				.append(checkedName(tableName)).append(" S WHERE S.").append(checkedName(columnName)).append(" = ? ");
		// The values follow the marks: order number, user, last action and key value, then the
		// second key value when that column is named, then the X and order number of NOT EXISTS.
		List<Object> values = new ArrayList<Object>(Arrays.asList(new Object[] { orderNumber, userId, "INSERTED", keyValue }));
		if (StringUtils.isNotEmpty(secondColumnName)) {
			sql.append("AND S.").append(checkedName(secondColumnName)).append(" = ? ");
			values.add(secondKeyValue);
		}
		// Rows without a group are skipped, and so are groups the order already has. DISTINCT adds
		// each group once, so a second call with the same source adds nothing.
		sql.append("AND S.SECURITY_GROUP IS NOT NULL AND NOT EXISTS ( SELECT ? FROM SFWID_ORDER_DESC_SEC_GRP G "
				+ "WHERE G.ORDER_NO = ? AND G.SECURITY_GROUP = S.SECURITY_GROUP ) ");
		values.add("X");
		values.add(orderNumber);
		add(sql, values.toArray());
	}

	/**
	 * The security groups (comma separated, distinct) of the rows of the table whose key column
	 * (and second key column, when named) has the values; null when there is none.
	 */
	@Override
	public String selectOrderSecurityGroup(String tableName, String columnName, String secondColumnName, String keyValue,
			Number secondKeyValue) {
		StringBuffer sql = new StringBuffer("SELECT DISTINCT SECURITY_GROUP FROM ").append(checkedName(tableName))
				.append(" WHERE ").append(checkedName(columnName)).append(" = ? AND SECURITY_GROUP IS NOT NULL ");
		List rows;
		if (StringUtils.isNotEmpty(secondColumnName)) {
			sql.append("AND ").append(checkedName(secondColumnName)).append(" = ? ");
			// The second key value is bound only when its column is named; otherwise it is
			// ignored.
			rows = rows(sql, keyValue, secondKeyValue);
		} else {
			rows = rows(sql, keyValue);
		}
		List<String> groups = new ArrayList<String>();
		for (Object row : rows) {
			// One group column may hold several groups separated by commas. They are split,
			// trimmed and kept once, in the order first seen: rows "A,B" and "B, C" give "A,B,C".
			for (String group : StringUtils.split((String) ((Map) row).get("SECURITY_GROUP"), ",")) {
				if (!groups.contains(group.trim())) {
					groups.add(group.trim());
				}
			}
		}
		// No group at all gives null, not an empty string.
		return groups.isEmpty() ? null : StringUtils.join(groups, ",");
	}

	/** SFFND_DOC_TYPE_DEF: the instructions type of an order type for work orders (Process Order). */
	private static final String PROCESS_ORDER = "Process Order";

	/**
	 * The instructions type of a work order type (null when the type is not defined).
	 */
	@Override
	public String selectInstructionsTypeForStandAloneOrder(String orderType) {
		// The document type is fixed to Process Order, so only work order types are found.
		return (String) firstValue("SELECT INSTRUCTIONS_TYPE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? ",
				PROCESS_ORDER, orderType);
	}

	/**
	 * The part row of the step that matches the plan part (order, operation key, step key, part
	 * action, reference id, item, reference designator); X when there is none.
	 */
	@Override
	public String selectPartDatColId(String orderId, Number operationKey, Number stepKey, String partAction,
			String referenceId, String itemId, String referenceDesignator) {
		// Part action and reference designator match the same way, with null matching null. The
		// reference id and item must be equal and not null.
		Object partDataCollectionId = firstValue("SELECT PART_DAT_COL_ID FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND COALESCE(PART_ACTION, ?) = COALESCE(?, ?) AND REF_ID = ? AND PLND_ITEM_ID = ? "
				+ "AND COALESCE(REF_DES, ?) = COALESCE(?, ?) ", orderId, operationKey, stepKey, " ", partAction, " ", referenceId,
				itemId, " ", referenceDesignator, " ");
		// "X" stands for no matching part row; callers test for it instead of null.
		return partDataCollectionId == null ? "X" : (String) partDataCollectionId;
	}

	/**
	 * The quantities and flags of the order (ORDER_QTY, ORDER_SCRAP_QTY, SERIAL_FLAG, ORDER_NO,
	 * ORDER_STATUS, DISPLAY_SEQUENCE, OPERATION_OVERLAP_FLAG); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectFaiOperationRequiredFlag(String orderId) {
		return row("SELECT ORDER_QTY, ORDER_SCRAP_QTY, SERIAL_FLAG, ORDER_NO, ORDER_STATUS, DISPLAY_SEQUENCE, OPERATION_OVERLAP_FLAG "
				+ "FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public Number selectAsBuiltBomActualQty(String scrapReportKey, String itemId, String orderId, String operationId,
			String seq, String atpID, String userID, String shippingpoint) {
		throw notUsed("selectAsBuiltBomActualQty");
	}

	/**
	 * Flight limits of a part (number, change) for the program and location: FLIGHT_HOURS and
	 * FLIGHT_CYCLES of the item's program details. Throws EmptyResultDataAccessException when they
	 * are not defined.
	 */
	@Override
	public Map<String, Object> getItemDescriptionInformation(String partNumber, String partChange, String program,
			String locationId) {
		return row("SELECT P.ITEM_ID, P.FLIGHT_HOURS, P.FLIGHT_CYCLES FROM " + ITEM_TABLE + " I, SFPL_ITEM_PROGRAM_DETAILS P "
				+ "WHERE I.PART_NO = ? AND I.PART_CHG = ? AND P.ITEM_ID = I.ITEM_ID AND P.PROGRAM = ? AND P.LOCATION_ID = ? ",
				partNumber, partChange, program, locationId);
	}

	/**
	 * The as-worked units whose expiration date has passed.
	 */
	@Override
	public List selectExpiredInstalledItems() {
		// The comparison uses the database time. A null expiration date never counts as expired.
		return rows("SELECT PART_NO, LOT_NO, SERIAL_NO, LOT_ID, SERIAL_ID, EXPIRATION_DATE FROM SFWID_AS_WORKED_ITEM "
				+ "WHERE EXPIRATION_DATE < " + now());
	}

	@Override
	public void insertOperationPrecedenceToWid(String userKey, String itemKey) {
		throw notUsed("insertOperationPrecedenceToWid");
	}

	@Override
	public void insertOperationPrecedenceHistToWid(String userKey, String itemKey) {
		throw notUsed("insertOperationPrecedenceHistToWid");
	}

	@Override
	public boolean selectIncludedOperationHoldExists(String orderId, String changeLogID, String fromNUID) {
		throw notUsed("selectIncludedOperationHoldExists");
	}

	/**
	 * The task type of a document type and order type in a work flow; throws
	 * EmptyResultDataAccessException when none is defined.
	 */
	@Override
	public String selectTaskTypeByOrderType(String documentType, String orderType, String workFlow) {
		return string("SELECT TASK_TYPE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? AND WORK_FLOW = ? ",
				documentType, orderType, workFlow);
	}

	/**
	 * Whether an operation of the order has the INCLUDED value given (e.g. INCLUDED).
	 */
	@Override
	public boolean selectAnyIncludedOperationExists(String orderId, String included) {
		// Only operation rows (step key -1) are checked.
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? AND INCLUDED = ? ",
				"X", orderId, -1, included);
	}

	/**
	 * The key of the order's first operation (lowest operation number); null when it has none.
	 */
	@Override
	public Number selectFirstOperationKey(String orderId) {
		// With no operations, null is returned; otherwise the operation with the lowest operation
		// number.
		return (Number) firstValue("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? ORDER BY OPER_NO ",
				orderId, -1);
	}

	@Override
	public boolean selectTaskGroupExists(String orderId, Number stepKey) {
		throw notUsed("selectTaskGroupExists");
	}

	@Override
	public void insertOrderTaskGroup(String orderId, String key, Number key2, Number key3) {
		throw notUsed("insertOrderTaskGroup");
	}

	@Override
	public void insertChangeLogDetails(String message, String charID) {
		throw notUsed("insertChangeLogDetails");
	}

	/**
	 * Whether another note (of this or another order) still uses the attached object (object id,
	 * order, note id).
	 */
	@Override
	public boolean selectIsOrderNoteMMObjectReferenced(String objectId, String orderId, String noteId) {
		// Only the one note is excluded; other notes of the same order still count.
		return exists("SELECT ? FROM SFWID_ORDER_NOTES WHERE OBJECT_ID = ? AND NOT ( ORDER_ID = ? AND NOTE_ID = ? ) ",
				"X", objectId, orderId, noteId);
	}

	/**
	 * Replaces the attached object of a note (new object id, current object id, order, note id,
	 * new object reference); null values remove the attachment.
	 */
	@Override
	public int updateOrderNotes(String newObjectId, String objectId, String orderId, String noteId, String objectReference) {
		// Only a note whose current OBJECT_ID equals the given one changes. A null current id
		// matches no row.
		return change("UPDATE SFWID_ORDER_NOTES SET OBJECT_ID = ?, OBJECT_REFERENCE = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = ? WHERE OBJECT_ID = ? AND ORDER_ID = ? AND NOTE_ID = ? ",
				newObjectId, objectReference, "UPDATED", objectId, orderId, noteId);
	}

	/**
	 * The notes of the order (NOTE_ID, OBJECT_ID).
	 */
	@Override
	public List selectNoteId(String orderId) {
		return rows("SELECT NOTE_ID, OBJECT_ID FROM SFWID_ORDER_NOTES WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public List selectInQueueActiveOrderList(String type, String name, String queue) {
		throw notUsed("selectInQueueActiveOrderList(3)");
	}

	@Override
	public List selectInQueueActiveOrderListLookup(String name, String User, String queue) {
		throw notUsed("selectInQueueActiveOrderListLookup");
	}

	@Override
	public List selectInQueueActiveOrderList(String name, String User, String queue, String queue3) {
		throw notUsed("selectInQueueActiveOrderList(4)");
	}

	/**
	 * The serial row as a SerialDesc (the simple properties, set from the columns of the same
	 * name); null when there is none.
	 */
	@Override
	public SerialDesc getSerialDesc(SerialDescId serialDescId) {
		Map row = firstRowOrEmpty("SELECT * FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				serialDescId.getOrderId(), serialDescId.getLotId(), serialDescId.getSerialId());
		if (row.isEmpty()) {
			return null;
		}
		SerialDesc serialDesc = new SerialDesc();
		// The id is built from the given key, not read from the row. It is set even though the key
		// columns may have no matching setter.
		serialDesc.setId(new SerialDescId(serialDescId.getOrderId(), serialDescId.getLotId(), serialDescId.getSerialId()));
		// Every column of the row is offered to setProperty. Columns without a setter of a usable
		// type are ignored.
		for (Object entry : row.entrySet()) {
			Map.Entry column = (Map.Entry) entry;
			setProperty(serialDesc, String.valueOf(column.getKey()), column.getValue());
		}
		return serialDesc;
	}

	/**
	 * Sets the bean property named after the column (UCF_SERIAL_VCH255_1: ucfSerialVch2551) when
	 * it has a setter of a simple type; other columns are skipped.
	 */
	protected void setProperty(Object bean, String column, Object value) {
		// Null columns are skipped, so the bean keeps whatever its constructor set.
		if (value == null) {
			return;
		}
		StringBuffer name = new StringBuffer("set");
		// The setter name comes from the column, split at underscores with each part capitalised.
		// UCF_SERIAL_VCH255_1 gives ucf, serial, vch255 and 1, so the setter is
		// setUcfSerialVch2551; SERIAL_NO gives setSerialNo.
		for (String part : StringUtils.split(column.toLowerCase(), "_")) {
			name.append(StringUtils.capitalize(part));
		}
		// Only the first public method with that name and one parameter is tried. The method
		// returns after it whether or not a value was set, so other overloads of the same name are
		// never used.
		for (java.lang.reflect.Method method : bean.getClass().getMethods()) {
			if (!method.getName().equals(name.toString()) || method.getParameterTypes().length != 1) {
				continue;
			}
			Class<?> type = method.getParameterTypes()[0];
			Object converted = null;
			if (type == String.class) {
				converted = value.toString();
			} else if (type == Character.class) {
				// A Character property gets the first character of the value. An empty value
				// leaves the property unset.
				converted = value.toString().isEmpty() ? null : Character.valueOf(value.toString().charAt(0));
			} else if (type == java.math.BigDecimal.class && value instanceof Number) {
				// A number is turned into a BigDecimal through its text, whatever Number type the
				// driver returned. A value of 2.5 becomes BigDecimal 2.5.
				converted = new java.math.BigDecimal(value.toString());
			} else if (Date.class.isAssignableFrom(type) && value instanceof Date) {
				converted = value;
			} else if (type.isInstance(value)) {
				converted = value;
			}
			if (converted != null) {
				try {
					method.invoke(bean, converted);
				} catch (Exception e) {
					// A setter that throws does not stop the copy. The failure is only logged at
					// debug level, and the remaining columns are still offered.
					logger.debug("Cannot set " + column + " on " + bean.getClass().getName(), e);
				}
			}
			return;
		}
	}

	/**
	 * The history of the order's part, change and quantity, oldest first (partNo, partChg,
	 * orderQty, timeStamp, updtUserid).
	 */
	@Override
	public List<Map<String, Object>> getWorkOrderHistory(String orderId) {
		// The quoted aliases keep the mixed-case keys (partNo, timeStamp...). Unquoted aliases
		// would come back in the database's own case.
		return rows("SELECT PART_NO AS \"partNo\", PART_CHG AS \"partChg\", ORDER_QTY AS \"orderQty\", "
				+ "TIME_STAMP AS \"timeStamp\", UPDT_USERID AS \"updtUserid\" FROM SFWID_ORDER_DESC_HIST WHERE ORDER_ID = ? "
				+ "ORDER BY HIST_TIME_STAMP ", orderId);
	}

	/**
	 * The display sequence of the order (e.g. Execution Order); throws
	 * EmptyResultDataAccessException when the order does not exist.
	 */
	@Override
	public String selectDisplaySequence(String orderId) {
		return string("SELECT DISPLAY_SEQUENCE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Whether the work order (by id), or the work order type (by type), has an MRO instructions
	 * type.
	 */
	@Override
	public boolean selectIsInstructionTypeMRO(String orderIdOrType) {
		// The single argument is tried both as an order id and as a work order type of Process
		// Order. A row from either side makes the result true. Instructions types starting with
		// MRO match.
		return exists("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND INSTRUCTIONS_TYPE LIKE ? "
				+ "UNION ALL SELECT DOC_SUB_TYPE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? "
				+ "AND INSTRUCTIONS_TYPE LIKE ? ", orderIdOrType, "MRO%", PROCESS_ORDER, orderIdOrType, "MRO%");
	}

	/**
	 * Sets the display sequence of the order (order id, display sequence).
	 */
	@Override
	public int updateDisplaySequence(String orderId, String displaySequence) {
		return change("UPDATE SFWID_ORDER_DESC SET DISPLAY_SEQUENCE = ? WHERE ORDER_ID = ? ", displaySequence, orderId);
	}

	/**
	 * The operations of the order in execution order (OPER_KEY, OPER_NO, EXE_ORDER).
	 */
	@Override
	public List selectOperationSequence(String orderId) {
		// Operations with the same execution order come in operation number order.
		return rows("SELECT OPER_KEY, OPER_NO, EXE_ORDER FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = ? "
				+ "ORDER BY EXE_ORDER, OPER_NO ", orderId, -1);
	}

	@Override
	public List selectOperDatColInfo(String orderId, String serialId, Number demandQuantity, Number orderQuantity,
			String releaseQuantity) {
		throw notUsed("selectOperDatColInfo");
	}

	/**
	 * The first build part row of the item in an order that is not complete.
	 */
	@Override
	public Map<String, Object> selectBuildPartStatusNotComplete(String itemId) {
		// Orders in CLOSE or CANCEL are skipped. With several open orders, only the first found is
		// returned.
		return firstRowOrEmpty("SELECT ORDER_ID, ORDER_NO, ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ITEM_ID = ? "
				+ "AND ORDER_STATUS NOT IN ( ?, ? ) ", itemId, "CLOSE", "CANCEL");
	}

	@Override
	public List selectCompPartStatusNotComplete(String serialId) {
		throw notUsed("selectCompPartStatusNotComplete(1)");
	}

	@Override
	public List selectCompToolStatusNotComplete(String serialId) {
		throw notUsed("selectCompToolStatusNotComplete(1)");
	}

	@Override
	public List selectCompPartStatusNotComplete(String serialId, String alterationId) {
		throw notUsed("selectCompPartStatusNotComplete(2)");
	}

	@Override
	public List selectCompToolStatusNotComplete(String serialId, String alterationId) {
		throw notUsed("selectCompToolStatusNotComplete(2)");
	}

	@Override
	public List selectComponentTrace(String orderId, String physicalDocId, String projectId) {
		throw notUsed("selectComponentTrace");
	}

	/**
	 * The unit of the order (serial id, lot id) with its serial and lot numbers.
	 */
	@Override
	public Map<String, Object> selectOrderSerialInfo(String orderId, String serialId, String lotId) {
		return firstRowOrEmpty("SELECT S.*, L.LOT_NO FROM SFWID_SERIAL_DESC S, SFWID_LOT_DESC L WHERE S.ORDER_ID = ? "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID ",
				orderId, serialId, lotId);
	}

	/**
	 * The instructions type of a document type and order type (null when not defined).
	 */
	@Override
	public String selectInstructionTypeFromOrderType(String documentType, String orderType) {
		// The document type is given by the caller here, unlike
		// selectInstructionsTypeForStandAloneOrder.
		return (String) firstValue("SELECT INSTRUCTIONS_TYPE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? ",
				documentType, orderType);
	}

	/**
	 * Whether the order has a node with the node number.
	 */
	@Override
	public boolean selectNodeNumberExists(String orderId, String nodeNumber) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_NO = ? ", "X", orderId, nodeNumber);
	}

	/**
	 * Sets the number of a node (node id, node number, order).
	 */
	@Override
	public int updateNodeNumber(String nodeId, String nodeNumber, String orderId) {
		return change("UPDATE SFWID_ORDER_NODE SET NODE_NO = ? WHERE NODE_ID = ? AND ORDER_ID = ? ", nodeNumber, nodeId, orderId);
	}

	/**
	 * Whether the operation or step row exists.
	 */
	@Override
	public boolean selectOperationOrStepExists(String orderId, Number operationKey, Number stepKey) {
		return selectOperationDescriptionExists(orderId, operationKey, stepKey);
	}

	@Override
	public List selectUniqueEffectivityType(String orderId, Number sequence, Number sequence2, Number sequence3,
			boolean altPos) {
		throw notUsed("selectUniqueEffectivityType");
	}

	/**
	 * The plan the order was built from (null when none).
	 */
	@Override
	public String selectPlanId(String orderId) {
		return (String) firstValue("SELECT PLAN_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The item of a part number and change with its work order serial and lot flags
	 * (WO_SERIAL_FLAG, WO_LOT_FLAG); throws EmptyResultDataAccessException when the part does not
	 * exist.
	 */
	@Override
	public Map<String, Object> selectItemInfo(String partNumber, String partChange) {
		// rows() is used instead of row() so that several program rows of the part do not throw.
		// The first of them is returned.
		List rows = rows("SELECT ITEM_ID, PART_NO, PART_CHG, WO_SERIAL_FLAG, WO_LOT_FLAG, PROGRAM, LOCATION_ID "
				+ "FROM SFPL_ITEM_DESC_ALL WHERE PART_NO = ? AND PART_CHG = ? ", partNumber, partChange);
		if (rows.isEmpty()) {
			// No row throws the same exception as row(), as callers of the other single-row reads
			// expect.
			throw new org.springframework.dao.EmptyResultDataAccessException(1);
		}
		return (Map<String, Object>) rows.get(0);
	}

	/**
	 * Sets the scrapped quantity of an as-worked unit (part number, lot id, serial id, quantity).
	 */
	@Override
	public int updateScrapQuantityForAsWorkedItem(String partNumber, String lotId, String serialId, Number scrapQuantity) {
		return change("UPDATE SFWID_AS_WORKED_ITEM SET LOT_SCRAP_QTY = ?, TIME_STAMP = " + now()
				+ " WHERE PART_NO = ? AND LOT_ID = ? AND SERIAL_ID = ? ", scrapQuantity, partNumber, lotId, serialId);
	}

	/**
	 * Sets the scrapped quantity of a lot of the order (order, lot id, quantity).
	 */
	@Override
	public int updateScrapQuantityForLotDescription(String orderId, String lotId, Number scrapQuantity) {
		return change("UPDATE SFWID_LOT_DESC SET LOT_SCRAP_QTY = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? "
				+ "WHERE ORDER_ID = ? AND LOT_ID = ? ", scrapQuantity, "UPDATED", orderId, lotId);
	}

	@Override
	public int updateScrapQuantityForOrderDescription(String orderId, Number scrapQuantity) {
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_SCRAP_QTY = ?, TIME_STAMP = " + now() + ", LAST_ACTION = ? "
				+ "WHERE ORDER_ID = ? ", scrapQuantity, "UPDATED", orderId);
	}

	/**
	 * Adds the quantity to the complete quantity of a lot of the order (order, lot id, quantity).
	 */
	@Override
	public int updateCompleteQuantityForLotDescription(String orderId, String lotId, Number completeQuantity) {
		// A null complete quantity counts as 0, so completing 1 on a new lot gives 1. The user
		// comes from the security context.
		return change("UPDATE SFWID_LOT_DESC SET LOT_COMPLETE_QTY = NVL(LOT_COMPLETE_QTY, 0) + ?" + stamp()
				+ "WHERE ORDER_ID = ? AND LOT_ID = ? ", completeQuantity, ContextUtil.getUsername(), "UPDATED", orderId, lotId);
	}

	/**
	 * Whether the alteration changed text outside the disposition block (Y/N); throws
	 * EmptyResultDataAccessException when the alteration does not exist.
	 */
	@Override
	public String selectAltOutsideDispBlockFlag(String alterationId) {
		return string("SELECT ALT_OUTSIDE_DISP_BLOCK_FLAG FROM SFWID_ALTERATION_DESC WHERE ALT_ID = ? ", alterationId);
	}

	/**
	 * Sets the flag of the alteration (flag, alteration id).
	 */
	@Override
	public int updateAltOutsideDispBlockFlag(String flag, String alterationId) {
		return change("UPDATE SFWID_ALTERATION_DESC SET ALT_OUTSIDE_DISP_BLOCK_FLAG = ? WHERE ALT_ID = ? ", flag, alterationId);
	}

	/**
	 * The flags of a component disposition type (remove, replace, disposition instructions,
	 * scrap...); throws EmptyResultDataAccessException when the type is not defined.
	 */
	@Override
	public Map<String, Object> selectRemoveActionFlagsFromCompDispType(String componentDispositionType) {
		return row("SELECT * FROM SFQA_COMP_DISP_TYPE_DEF WHERE COMP_DISP_TYPE = ? ", componentDispositionType);
	}

	/**
	 * Records in the change log of the alteration (SFWID_ALT_CHG_LOG) every operation of the order
	 * (one row each, step key -1). The other arguments are null from the caller and not used.
	 */
	@Override
	public void insertDefaultOperationChangeLog(String orderId, String alterationId, Number unused3, Number unused4,
			String unused5, String unused6, String unused7, String unused8) {
		// One row is added per operation row of the order; steps are not logged. The alteration id
		// is bound first because its mark comes first in the select list. An order without
		// operations adds nothing.
		add("INSERT INTO SFWID_ALT_CHG_LOG ( ORDER_ID, ALT_ID, OPER_KEY, STEP_KEY, OPER_NO, TIME_STAMP, LAST_ACTION ) "
				+ "SELECT ORDER_ID, ?, OPER_KEY, STEP_KEY, OPER_NO, " + now() + ", 'INSERTED' FROM SFWID_OPER_DESC "
				+ "WHERE ORDER_ID = ? AND STEP_KEY = -1 ", alterationId, orderId);
	}

	@Override
	public void insertDefaultOperationNodeChangeLog(String parentNodeId, String imageList, String field1, String field2,
			String refColumn, String alternateItemId, String nodeId, String altPosition) {
		throw notUsed("insertDefaultOperationNodeChangeLog");
	}

	@Override
	public boolean selectInstallComponenetForSameRefDesExists(String curNodeId, String reference, String nodeKey,
			String alternateItemId, String attachedNodeDBID, String seq, String refDes) {
		throw notUsed("selectInstallComponenetForSameRefDesExists");
	}

	@Override
	public boolean isInstalledComponentForReinstallSameUnitExists(String alternateItemId, String reference, String itemId,
			String itemReference, String itemID, String creationDate, String serialId) {
		throw notUsed("isInstalledComponentForReinstallSameUnitExists");
	}

	@Override
	public boolean isInstalledComponentForReplaceWithSamePartExists(String elementDBId, String imageList, String objectId,
			String altId, String itemId) {
		throw notUsed("isInstalledComponentForReplaceWithSamePartExists");
	}

	@Override
	public boolean isInstalledComponentForReplaceWithDifferentPartExists(String orderId, String itemId, String componentId,
			String alternateItemId, String itemId2, String serialId) {
		throw notUsed("isInstalledComponentForReplaceWithDifferentPartExists");
	}

	@Override
	public boolean isUsedComponentExists(String orderId, String alternateItemId, String primaryUnit, String alternateItemId2,
			String disposition, String mVID, String alternateItemVariantId, String buyoffAuthId) {
		throw notUsed("isUsedComponentExists");
	}

	@Override
	public boolean selectInstallComponenetForSameRefDesOnly(String refDesig, String reference, String alternateItemId,
			String attachedId, String listName) {
		throw notUsed("selectInstallComponenetForSameRefDesOnly");
	}

	@Override
	public int updateAutoStartCompleteFlags(String parameter) {
		throw notUsed("updateAutoStartCompleteFlags");
	}

	@Override
	public int updateUnitProcessing(String parameter) {
		throw notUsed("updateUnitProcessing");
	}

	@Override
	public int updateReconcileScrap(String alternateItemId) {
		throw notUsed("updateReconcileScrap");
	}

	/**
	 * The components of the order's manufacturing BOM whose item is the part (number, change,
	 * order).
	 */
	@Override
	public List isBomComponent(String partNumber, String partChange, String orderId) {
		return rows("SELECT C.BOM_COMP_ID, C.ITEM_ID, C.BOM_ID FROM SFPL_MFG_BOM_COMP C, SFWID_ORDER_DESC O, " + ITEM_TABLE + " I "
				+ "WHERE O.ORDER_ID = ? AND C.BOM_ID = O.BOM_ID AND C.ITEM_ID = I.ITEM_ID AND I.PART_NO = ? AND I.PART_CHG = ? ",
				orderId, partNumber, partChange);
	}

	/**
	 * Whether the two orders are linked to the same manufacturing BOM.
	 */
	@Override
	public boolean selectSameMBomExists(String orderId, String otherOrderId) {
		// The result is false when the first order has no BOM, even if the other has none either.
		return exists("SELECT ? FROM SFWID_ORDER_DESC A, SFWID_ORDER_DESC B WHERE A.ORDER_ID = ? AND B.ORDER_ID = ? "
				+ "AND A.BOM_ID IS NOT NULL AND A.BOM_ID = B.BOM_ID ", "X", orderId, otherOrderId);
	}

	/**
	 * Whether the order builds the same item as another order (order, other order).
	 */
	@Override
	public boolean isSameBuildPartOrderAndOrder(String orderId, String otherOrderId) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC A, SFWID_ORDER_DESC B WHERE A.ORDER_ID = ? AND B.ORDER_ID = ? "
				+ "AND A.ITEM_ID = B.ITEM_ID ", "X", orderId, otherOrderId);
	}

	/**
	 * Whether the order builds the item of the plan revision (order, plan id, plan version).
	 */
	@Override
	public boolean isSameBuildPartOrderAndPlan(String orderId, String planId, Number planVersion) {
		// Only the part number is compared; the part change is not.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFPL_PLAN_DESC P WHERE O.ORDER_ID = ? AND P.PLAN_ID = ? "
				+ "AND P.PLAN_VERSION = ? AND O.PART_NO = P.PART_NO ", "X", orderId, planId, planVersion);
	}

	@Override
	public int updateSplitOrderInformation(String configID, String itemId, String description, String position) {
		throw notUsed("updateSplitOrderInformation");
	}

	/**
	 * Sets the available quantity of the order's operations (order, quantity).
	 */
	@Override
	public int updateOperationAvailableQuantity(String orderId, Number availableQuantity) {
		// Only the operation rows (step key -1) get the quantity; step rows keep theirs.
		return change("UPDATE SFWID_OPER_DESC SET AVAILABLE_QTY = ? WHERE ORDER_ID = ? AND STEP_KEY = ? ",
				availableQuantity, orderId, -1);
	}

	/**
	 * Sets the available and complete quantities of an operation (order, available, complete,
	 * operation key).
	 */
	@Override
	public int updateOperationQuantities(String orderId, Number availableQuantity, Number completeQuantity,
			Number operationKey) {
		// Only the operation row (step key -1) of the given operation changes.
		return change("UPDATE SFWID_OPER_DESC SET AVAILABLE_QTY = ?, COMPLETE_QTY = ? WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? ", availableQuantity, completeQuantity, orderId, operationKey, -1);
	}

	/**
	 * The starting item of the order: ITEM_ID, ALIAS_PART_NO, ALIAS_PART_CHG, WO_SERIAL_FLAG and
	 * WO_LOT_FLAG of the order, with the SERIAL_ID, LOT_ID and SERIAL_NO of its first unit; an
	 * empty map when the order does not exist.
	 */
	@Override
	public Map<String, Object> selectStartingItem(String orderId) {
		// The outer join keeps an order without units, with null serial columns. With several
		// units, the first row, with the lowest serial number, is returned.
		return firstRowOrEmpty("SELECT O.ITEM_ID, O.PART_NO, O.PART_CHG, O.ALIAS_PART_NO, O.ALIAS_PART_CHG, O.SERIAL_FLAG AS WO_SERIAL_FLAG, "
				+ "O.LOT_FLAG AS WO_LOT_FLAG, S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO FROM SFWID_ORDER_DESC O "
				+ "LEFT OUTER JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID WHERE O.ORDER_ID = ? ORDER BY S.SERIAL_NO ",
				orderId);
	}

	// ------------------------------------------------------------------ item aliases (SFWID_ITEM_ALIAS)

	/**
	 * Adds an item alias row: alias id, upgrade, alias and latest upgrade item, upgrade lot and
	 * serial, alias lot and serial, latest upgrade lot and serial, quantity, finished part flag,
	 * user, then the part numbers, changes, lot and serial numbers of alias, upgrade and latest
	 * upgrade.
	 */
	@Override
	public void insertItemAliasInfo(String aliasId, String upgradeItemId, String aliasItemId, String latestUpgradeItemId,
			String upgradeLotId, String upgradeSerialId, String aliasLotId, String aliasSerialId, String latestUpgradeLotId,
			String latestUpgradeSerialId, Number quantity, String finishedPartFlag, String userId, String aliasPartNumber,
			String aliasPartChange, String aliasLotNumber, String aliasSerialNumber, String upgradePartNumber,
			String upgradePartChange, String upgradeLotNumber, String upgradeSerialNumber, String latestUpgradePartNumber,
			String latestUpgradePartChange, String latestUpgradeLotNumber, String latestUpgradeSerialNumber) {
		// The 25 marks cover the columns before TIME_STAMP. The final mark is LAST_ACTION and
		// takes "INSERTED".
		add("INSERT INTO SFWID_ITEM_ALIAS ( ALIAS_ID, UPGRADE_ITEM_ID, ALIAS_ITEM_ID, LATEST_UPGRADE_ITEM_ID, UPGRADE_LOT_ID, "
				+ "UPGRADE_SERIAL_ID, ALIAS_LOT_ID, ALIAS_SERIAL_ID, LATEST_UPGRADE_LOT_ID, LATEST_UPGRADE_SERIAL_ID, QTY, "
				+ "IS_FINISHED_PART_FLAG, UPDT_USERID, ALIAS_PART_NO, ALIAS_PART_CHG, ALIAS_LOT_NO, ALIAS_SERIAL_NO, "
				+ "UPGRADE_PART_NO, UPGRADE_PART_CHG, UPGRADE_LOT_NO, UPGRADE_SERIAL_NO, LATEST_UPGRADE_PART_NO, "
				+ "LATEST_UPGRADE_PART_CHG, LATEST_UPGRADE_LOT_NO, LATEST_UPGRADE_SERIAL_NO, TIME_STAMP, LAST_ACTION ) "
				+ "VALUES ( " + marks(25) + ", " + now() + ", ? ) ", aliasId, upgradeItemId, aliasItemId, latestUpgradeItemId,
				upgradeLotId, upgradeSerialId, aliasLotId, aliasSerialId, latestUpgradeLotId, latestUpgradeSerialId, quantity,
				finishedPartFlag, userId, aliasPartNumber, aliasPartChange, aliasLotNumber, aliasSerialNumber, upgradePartNumber,
				upgradePartChange, upgradeLotNumber, upgradeSerialNumber, latestUpgradePartNumber, latestUpgradePartChange,
				latestUpgradeLotNumber, latestUpgradeSerialNumber, "INSERTED");
	}

	/**
	 * The alias rows whose upgrade is the unit (item, serial id, lot id): the unit was upgraded
	 * from their alias.
	 */
	@Override
	public List selectAliasInfoExists(String itemId, String serialId, String lotId) {
		return rows("SELECT * FROM SFWID_ITEM_ALIAS WHERE UPGRADE_ITEM_ID = ? AND UPGRADE_SERIAL_ID = ? AND UPGRADE_LOT_ID = ? ",
				itemId, serialId, lotId);
	}

	/**
	 * Removes the alias rows of the upgraded serial.
	 */
	@Override
	public int deleteAliasBySerialId(String serialId) {
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE UPGRADE_SERIAL_ID = ? ", serialId);
	}

	/**
	 * Removes the alias row of the upgraded serial for the alias part and the upgrade part
	 * (serial id, alias part number, part number, alias part change, part change).
	 */
	@Override
	public int deleteAliasBySerialId(String serialId, String aliasPartNumber, String partNumber, String aliasPartChange,
			String partChange) {
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE UPGRADE_SERIAL_ID = ? AND ALIAS_PART_NO = ? AND UPGRADE_PART_NO = ? "
				+ "AND ALIAS_PART_CHG = ? AND UPGRADE_PART_CHG = ? ", serialId, aliasPartNumber, partNumber, aliasPartChange,
				partChange);
	}

	/**
	 * The alias rows whose upgrade is the serial.
	 */
	@Override
	public List selectAliasByUpgradeSerialId(String serialId) {
		return rows("SELECT * FROM SFWID_ITEM_ALIAS WHERE UPGRADE_SERIAL_ID = ? ", serialId);
	}

	@Override
	public int deleteAliasByLotId(String lotId) {
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE UPGRADE_LOT_ID = ? ", lotId);
	}

	/**
	 * The alias row of the unit (order id unused; alias item, serial) as alias.
	 */
	@Override
	public Map<String, Object> selectAsWorkedItemInfo(String itemId, String serialId) {
		return firstRowOrEmpty("SELECT * FROM SFWID_ITEM_ALIAS WHERE ALIAS_ITEM_ID = ? AND ALIAS_SERIAL_ID = ? ", itemId, serialId);
	}

	@Override
	public void insertAsWorkedItemInfo(String workedAlternateItemId, String itemId, String description, String alternateItemId,
			String vendorPartNo, String partRevision, String seq, String serializationFlag, Number scrapQuantity,
			String workedAlternateItemId1, String orderable, String uom) {
		throw notUsed("insertAsWorkedItemInfo");
	}

	/**
	 * Rewrites an alias row (alias id): alias item, serial and lot, latest upgrade item, serial
	 * and lot, quantity, user, then the part numbers, changes, lot and serial numbers of alias,
	 * upgrade and latest upgrade.
	 */
	@Override
	public int updateLatestUpgradeItemInfo(String aliasId, String aliasItemId, String aliasSerialId, String aliasLotId,
			String latestUpgradeItemId, String latestUpgradeSerialId, String latestUpgradeLotId, Number quantity, String userId,
			String aliasPartNumber, String aliasPartChange, String aliasLotNumber, String aliasSerialNumber,
			String upgradePartNumber, String upgradePartChange, String upgradeLotNumber, String upgradeSerialNumber,
			String latestUpgradePartNumber, String latestUpgradePartChange, String latestUpgradeLotNumber,
			String latestUpgradeSerialNumber) {
		return change("UPDATE SFWID_ITEM_ALIAS SET ALIAS_ITEM_ID = ?, ALIAS_SERIAL_ID = ?, ALIAS_LOT_ID = ?, "
				+ "LATEST_UPGRADE_ITEM_ID = ?, LATEST_UPGRADE_SERIAL_ID = ?, LATEST_UPGRADE_LOT_ID = ?, QTY = ?, "
				+ "ALIAS_PART_NO = ?, ALIAS_PART_CHG = ?, ALIAS_LOT_NO = ?, ALIAS_SERIAL_NO = ?, UPGRADE_PART_NO = ?, "
				+ "UPGRADE_PART_CHG = ?, UPGRADE_LOT_NO = ?, UPGRADE_SERIAL_NO = ?, LATEST_UPGRADE_PART_NO = ?, "
				+ "LATEST_UPGRADE_PART_CHG = ?, LATEST_UPGRADE_LOT_NO = ?, LATEST_UPGRADE_SERIAL_NO = ?" + stamp()
				+ "WHERE ALIAS_ID = ? ", aliasItemId, aliasSerialId, aliasLotId, latestUpgradeItemId, latestUpgradeSerialId,
				latestUpgradeLotId, quantity, aliasPartNumber, aliasPartChange, aliasLotNumber, aliasSerialNumber,
				upgradePartNumber, upgradePartChange, upgradeLotNumber, upgradeSerialNumber, latestUpgradePartNumber,
				latestUpgradePartChange, latestUpgradeLotNumber, latestUpgradeSerialNumber, userId, "UPDATED", aliasId);
	}

	/**
	 * The alias rows of the upgrade unit (item, serial, lot) with the finished part flag; with
	 * the last flag (the unit upgrades itself) any flag matches.
	 */
	@Override
	public List selectAliasInfoExistsWithFlag(String itemId, String serialId, String lotId, String finishedPartFlag,
			boolean selfUpgraded) {
		if (selfUpgraded) {
			// For a unit that upgrades itself, every alias row of the unit counts, whatever its
			// finished part flag.
			return selectAliasInfoExists(itemId, serialId, lotId);
		}
		// A null flag, whether given or stored, counts as N on both sides.
		return rows("SELECT * FROM SFWID_ITEM_ALIAS WHERE UPGRADE_ITEM_ID = ? AND UPGRADE_SERIAL_ID = ? AND UPGRADE_LOT_ID = ? "
				+ "AND COALESCE(IS_FINISHED_PART_FLAG, ?) = COALESCE(?, ?) ", itemId, serialId, lotId, "N", finishedPartFlag, "N");
	}

	@Override
	public int updateAliasInfo(String configID, String priceElement, String changeId, String effectivityType,
			String alternateItemId, String upgradeFromAlias) {
		throw notUsed("updateAliasInfo");
	}

	@Override
	public List selectAltItemTextChangeLog(String orderId, String unitId, String altId) {
		throw notUsed("selectAltItemTextChangeLog");
	}

	/**
	 * The operations of the order whose complete cycle quantity exceeds the order quantity.
	 */
	@Override
	public List selectOperWithInvalidCompleteCycleQuantity(String orderId) {
		// A null cycle quantity or order quantity never compares, so such operations are not
		// returned.
		return rows("SELECT D.OPER_KEY, D.OPER_NO, D.COMPLETE_CYCLE_QTY FROM SFWID_OPER_DESC D, SFWID_ORDER_DESC O "
				+ "WHERE D.ORDER_ID = O.ORDER_ID AND O.ORDER_ID = ? AND D.STEP_KEY = ? AND D.COMPLETE_CYCLE_QTY > O.ORDER_QTY ",
				orderId, -1);
	}

	/**
	 * Status of the operation's rows (operation and steps).
	 */
	@Override
	public List selectOperStatus(String orderId, Number operationKey) {
		return rows("SELECT STEP_KEY, STEP_NO, OPER_STATUS FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? ",
				orderId, operationKey);
	}

	/**
	 * Whether the operation with the operation number is closed.
	 */
	@Override
	public boolean selectOperationCloseStatus(String orderId, String operationNumber) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? AND OPER_STATUS = ? ",
				"X", orderId, operationNumber, -1, "CLOSE");
	}

	/**
	 * The part actions used in the order's steps.
	 */
	@Override
	public List selectPartAction(String orderId) {
		return rows("SELECT DISTINCT PART_ACTION FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? ", orderId);
	}

	/** The columns of an order alternate part row, in the order of the insert's arguments. */
	private static final String ITEM_ALT_COLUMNS = ""
			+ "ORDER_ITEM_ALT_ID ORDER_ID OPER_KEY STEP_KEY ASGND_ITEM_ID PLND_ITEM_ID REF_DES FIND_NO UPDT_USERID "
			+ "UCF_ORDER_ITEM_ALT_VCH1 UCF_ORDER_ITEM_ALT_VCH2 UCF_ORDER_ITEM_ALT_VCH3 UCF_ORDER_ITEM_ALT_VCH4 "
			+ "UCF_ORDER_ITEM_ALT_VCH5 UCF_ORDER_ITEM_ALT_NUM1 UCF_ORDER_ITEM_ALT_NUM2 UCF_ORDER_ITEM_ALT_FLAG1 "
			+ "UCF_ORDER_ITEM_ALT_FLAG2 UCF_ORDER_ITEM_ALT_DATE1 UCF_ORDER_ITEM_ALT_DATE2 ASSIGNED_ITEM_FLAG "
			+ "PART_DAT_COL_ID UCF_ORDER_ITEM_ALT_VCH6 UCF_ORDER_ITEM_ALT_VCH7 UCF_ORDER_ITEM_ALT_VCH8 "
			+ "UCF_ORDER_ITEM_ALT_VCH9 UCF_ORDER_ITEM_ALT_VCH10 UCF_ORDER_ITEM_ALT_VCH11 UCF_ORDER_ITEM_ALT_VCH12 "
			+ "UCF_ORDER_ITEM_ALT_VCH13 UCF_ORDER_ITEM_ALT_VCH14 UCF_ORDER_ITEM_ALT_VCH15 UCF_ORDER_ITEM_ALT_NUM3 "
			+ "UCF_ORDER_ITEM_ALT_NUM4 UCF_ORDER_ITEM_ALT_NUM5 UCF_ORDER_ITEM_ALT_FLAG3 UCF_ORDER_ITEM_ALT_FLAG4 "
			+ "UCF_ORDER_ITEM_ALT_FLAG5 UCF_ORDER_ITEM_ALT_DATE3 UCF_ORDER_ITEM_ALT_DATE4 UCF_ORDER_ITEM_ALT_DATE5 "
			+ "UCF_ORDER_ITEM_ALT_VCH255_1 UCF_ORDER_ITEM_ALT_VCH255_2 UCF_ORDER_ITEM_ALT_VCH255_3 "
			+ "UCF_ORDER_ITEM_ALT_VCH4000_1 UCF_ORDER_ITEM_ALT_VCH4000_2 PRIORITY UNIT_TYPE EFF_FROM EFF_THRU "
			+ "EFF_FROM_DATE EFF_THRU_DATE ALT_GROUP BOM_COMP_ID ";

	/** The columns of an order alternate tool row, in the order of the insert's arguments. */
	private static final String TOOL_ALT_COLUMNS = ""
			+ "ORDER_TOOL_ALT_ID ORDER_ID OPER_KEY STEP_KEY ASGND_TOOL_NO ASGND_TOOL_CHG PLND_TOOL_NO PLND_TOOL_CHG "
			+ "UPDT_USERID UCF_ORDER_TOOL_ALT_VCH1 UCF_ORDER_TOOL_ALT_VCH2 UCF_ORDER_TOOL_ALT_VCH3 "
			+ "UCF_ORDER_TOOL_ALT_VCH4 UCF_ORDER_TOOL_ALT_VCH5 UCF_ORDER_TOOL_ALT_NUM1 UCF_ORDER_TOOL_ALT_NUM2 "
			+ "UCF_ORDER_TOOL_ALT_NUM3 UCF_ORDER_TOOL_ALT_FLAG1 UCF_ORDER_TOOL_ALT_FLAG2 UCF_ORDER_TOOL_ALT_FLAG3 "
			+ "UCF_ORDER_TOOL_ALT_DATE1 UCF_ORDER_TOOL_ALT_DATE2 UCF_ORDER_TOOL_ALT_VCH255_1 "
			+ "UCF_ORDER_TOOL_ALT_VCH255_2 ASSIGNED_TOOL_FLAG TOOL_ID UCF_ORDER_TOOL_ALT_VCH6 UCF_ORDER_TOOL_ALT_VCH7 "
			+ "UCF_ORDER_TOOL_ALT_VCH8 UCF_ORDER_TOOL_ALT_VCH9 UCF_ORDER_TOOL_ALT_VCH10 UCF_ORDER_TOOL_ALT_VCH11 "
			+ "UCF_ORDER_TOOL_ALT_VCH12 UCF_ORDER_TOOL_ALT_VCH13 UCF_ORDER_TOOL_ALT_VCH14 UCF_ORDER_TOOL_ALT_VCH15 "
			+ "UCF_ORDER_TOOL_ALT_NUM4 UCF_ORDER_TOOL_ALT_NUM5 UCF_ORDER_TOOL_ALT_FLAG4 UCF_ORDER_TOOL_ALT_FLAG5 "
			+ "UCF_ORDER_TOOL_ALT_DATE3 UCF_ORDER_TOOL_ALT_DATE4 UCF_ORDER_TOOL_ALT_DATE5 UCF_ORDER_TOOL_ALT_VCH255_3 "
			+ "UCF_ORDER_TOOL_ALT_VCH4000_1 UCF_ORDER_TOOL_ALT_VCH4000_2 ";

	/**
	 * Builds "INSERT INTO table ( columns, TIME_STAMP, LAST_ACTION ) VALUES ( marks, now, ? )".
	 * The count must equal the number of names in the column string, and the caller's values must
	 * end with the last action. ITEM_ALT_COLUMNS holds 54 names and TOOL_ALT_COLUMNS 46, the
	 * counts the callers pass.
	 */
	protected String insertStatement(String table, String columns, int count) {
		return "INSERT INTO " + table + " ( " + columns.trim().replace(' ', ',') + ", TIME_STAMP, LAST_ACTION ) VALUES ( "
				+ marks(count) + ", " + now() + ", ? ) ";
	}

	/**
	 * Adds an alternate part of a planned part of a step: id, order, operation key, step key,
	 * alternate (assigned) item, planned item, reference designator, find number, user, the
	 * user-defined values 1-5, numbers 1-2, flags 1-2, dates 1-2, the assign flag, the part row,
	 * values 6-15, numbers 3-5, flags 3-5, dates 3-5, long values, then the BOM alternate's
	 * priority, unit type, effectivity (from, through, from date, through date), alternate group
	 * and BOM component (see ITEM_ALT_COLUMNS).
	 */
	@Override
	public void insertOrderItemAlterationReference(String orderItemAltId, String orderId, Number operKey,
			Number stepKey, String asgndItemId, String plndItemId,
			String refDes, String findNo, String updtUserid, String ucfOrderItemAltVch1, String ucfOrderItemAltVch2,
			String ucfOrderItemAltVch3, String ucfOrderItemAltVch4, String ucfOrderItemAltVch5,
			Number ucfOrderItemAltNum1, Number ucfOrderItemAltNum2,
			String ucfOrderItemAltFlag1, String ucfOrderItemAltFlag2, Date ucfOrderItemAltDate1,
			Date ucfOrderItemAltDate2, String assignedItemFlag, String partDatColId, String ucfOrderItemAltVch6,
			String ucfOrderItemAltVch7, String ucfOrderItemAltVch8, String ucfOrderItemAltVch9,
			String ucfOrderItemAltVch10, String ucfOrderItemAltVch11, String ucfOrderItemAltVch12,
			String ucfOrderItemAltVch13, String ucfOrderItemAltVch14, String ucfOrderItemAltVch15,
			Number ucfOrderItemAltNum3, Number ucfOrderItemAltNum4, Number ucfOrderItemAltNum5,
			String ucfOrderItemAltFlag3, String ucfOrderItemAltFlag4, String ucfOrderItemAltFlag5,
			Date ucfOrderItemAltDate3, Date ucfOrderItemAltDate4, Date ucfOrderItemAltDate5,
			String ucfOrderItemAltVch2551, String ucfOrderItemAltVch2552, String ucfOrderItemAltVch2553,
			String ucfOrderItemAltVch40001,
			String ucfOrderItemAltVch40002, Number priority, String unitType, String effFrom, String effThru,
			Date effFromDate, Date effThruDate, String altGroup, String bomCompId) {
		// The 54 values follow ITEM_ALT_COLUMNS name by name. "INSERTED" goes to the extra
		// LAST_ACTION mark.
		add(insertStatement("SFWID_ORDER_ITEM_ALT_XREF", ITEM_ALT_COLUMNS, 54),
				orderItemAltId, orderId, operKey, stepKey, asgndItemId, plndItemId, refDes, findNo, updtUserid,
				ucfOrderItemAltVch1, ucfOrderItemAltVch2, ucfOrderItemAltVch3, ucfOrderItemAltVch4, ucfOrderItemAltVch5,
				ucfOrderItemAltNum1, ucfOrderItemAltNum2, ucfOrderItemAltFlag1, ucfOrderItemAltFlag2,
				ucfOrderItemAltDate1, ucfOrderItemAltDate2, assignedItemFlag, partDatColId, ucfOrderItemAltVch6,
				ucfOrderItemAltVch7,
				ucfOrderItemAltVch8, ucfOrderItemAltVch9, ucfOrderItemAltVch10, ucfOrderItemAltVch11,
				ucfOrderItemAltVch12, ucfOrderItemAltVch13, ucfOrderItemAltVch14, ucfOrderItemAltVch15,
				ucfOrderItemAltNum3, ucfOrderItemAltNum4, ucfOrderItemAltNum5, ucfOrderItemAltFlag3,
				ucfOrderItemAltFlag4, ucfOrderItemAltFlag5, ucfOrderItemAltDate3, ucfOrderItemAltDate4,
				ucfOrderItemAltDate5, ucfOrderItemAltVch2551, ucfOrderItemAltVch2552, ucfOrderItemAltVch2553,
				ucfOrderItemAltVch40001,
				ucfOrderItemAltVch40002, priority, unitType, effFrom, effThru, effFromDate, effThruDate, altGroup,
				bomCompId, "INSERTED");
	}

	/**
	 * Queues one alternate part row (the values of insertOrderItemAlterationReference) for
	 * insertOrderItemAlterationReferenceInBatch.
	 */
	@Override
	public void prepareInsertOrderItemAlterationReferenceParams(List<ParameterHolder> actionList, String orderItemAltId,
			String orderId, Number operKey,
			Number stepKey, String asgndItemId, String plndItemId, String refDes, String findNo, String updtUserid,
			String ucfOrderItemAltVch1, String ucfOrderItemAltVch2, String ucfOrderItemAltVch3,
			String ucfOrderItemAltVch4,
			String ucfOrderItemAltVch5, Number ucfOrderItemAltNum1, Number ucfOrderItemAltNum2,
			String ucfOrderItemAltFlag1, String ucfOrderItemAltFlag2, Date ucfOrderItemAltDate1,
			Date ucfOrderItemAltDate2, String assignedItemFlag, String partDatColId, String ucfOrderItemAltVch6,
			String ucfOrderItemAltVch7, String ucfOrderItemAltVch8, String ucfOrderItemAltVch9,
			String ucfOrderItemAltVch10, String ucfOrderItemAltVch11, String ucfOrderItemAltVch12,
			String ucfOrderItemAltVch13, String ucfOrderItemAltVch14, String ucfOrderItemAltVch15,
			Number ucfOrderItemAltNum3, Number ucfOrderItemAltNum4, Number ucfOrderItemAltNum5,
			String ucfOrderItemAltFlag3, String ucfOrderItemAltFlag4, String ucfOrderItemAltFlag5,
			Date ucfOrderItemAltDate3, Date ucfOrderItemAltDate4, Date ucfOrderItemAltDate5,
			String ucfOrderItemAltVch2551,
			String ucfOrderItemAltVch2552, String ucfOrderItemAltVch2553, String ucfOrderItemAltVch40001,
			String ucfOrderItemAltVch40002, Number priority, String unitType, String effFrom, String effThru,
			Date effFromDate, Date effThruDate,
			String altGroup, String bomCompId) {
		// The queued values end with "INSERTED" because the batch statement's last mark is
		// LAST_ACTION. They must stay in ITEM_ALT_COLUMNS order, as in
		// insertOrderItemAlterationReference.
		actionList.add(params(
				orderItemAltId, orderId, operKey, stepKey, asgndItemId, plndItemId, refDes, findNo, updtUserid,
				ucfOrderItemAltVch1, ucfOrderItemAltVch2, ucfOrderItemAltVch3, ucfOrderItemAltVch4, ucfOrderItemAltVch5,
				ucfOrderItemAltNum1, ucfOrderItemAltNum2, ucfOrderItemAltFlag1, ucfOrderItemAltFlag2,
				ucfOrderItemAltDate1, ucfOrderItemAltDate2, assignedItemFlag, partDatColId, ucfOrderItemAltVch6,
				ucfOrderItemAltVch7,
				ucfOrderItemAltVch8, ucfOrderItemAltVch9, ucfOrderItemAltVch10, ucfOrderItemAltVch11,
				ucfOrderItemAltVch12, ucfOrderItemAltVch13, ucfOrderItemAltVch14, ucfOrderItemAltVch15,
				ucfOrderItemAltNum3, ucfOrderItemAltNum4, ucfOrderItemAltNum5, ucfOrderItemAltFlag3,
				ucfOrderItemAltFlag4, ucfOrderItemAltFlag5, ucfOrderItemAltDate3, ucfOrderItemAltDate4,
				ucfOrderItemAltDate5, ucfOrderItemAltVch2551, ucfOrderItemAltVch2552, ucfOrderItemAltVch2553,
				ucfOrderItemAltVch40001,
				ucfOrderItemAltVch40002, priority, unitType, effFrom, effThru, effFromDate, effThruDate, altGroup,
				bomCompId, "INSERTED"));
	}

	@Override
	public void insertOrderItemAlterationReferenceInBatch(List<ParameterHolder> actionList) {
		if (!actionList.isEmpty()) {
			// An empty queue sends no statement at all.
			batchUpdate(insertStatement("SFWID_ORDER_ITEM_ALT_XREF", ITEM_ALT_COLUMNS, 54), actionList);
		}
	}

	/**
	 * Adds an alternate tool of a planned tool of a step: id, order, operation key, step key,
	 * alternate tool number and change, planned tool number and change, user, the user-defined
	 * values, the assign flag and the tool row (see TOOL_ALT_COLUMNS).
	 */
	@Override
	public void insertOrderToolAlterationReference(String orderToolAltId, String orderId, Number operKey,
			Number stepKey, String asgndToolNo, String asgndToolChg,
			String plndToolNo, String plndToolChg, String updtUserid, String ucfOrderToolAltVch1,
			String ucfOrderToolAltVch2, String ucfOrderToolAltVch3, String ucfOrderToolAltVch4,
			String ucfOrderToolAltVch5, Number ucfOrderToolAltNum1, Number ucfOrderToolAltNum2,
			Number ucfOrderToolAltNum3, String ucfOrderToolAltFlag1, String ucfOrderToolAltFlag2,
			String ucfOrderToolAltFlag3, Date ucfOrderToolAltDate1, Date ucfOrderToolAltDate2,
			String ucfOrderToolAltVch2551, String ucfOrderToolAltVch2552, String assignedToolFlag, String toolId,
			String ucfOrderToolAltVch6, String ucfOrderToolAltVch7, String ucfOrderToolAltVch8,
			String ucfOrderToolAltVch9, String ucfOrderToolAltVch10, String ucfOrderToolAltVch11,
			String ucfOrderToolAltVch12, String ucfOrderToolAltVch13, String ucfOrderToolAltVch14,
			String ucfOrderToolAltVch15, Number ucfOrderToolAltNum4, Number ucfOrderToolAltNum5,
			String ucfOrderToolAltFlag4, String ucfOrderToolAltFlag5, Date ucfOrderToolAltDate3,
			Date ucfOrderToolAltDate4, Date ucfOrderToolAltDate5, String ucfOrderToolAltVch2553,
			String ucfOrderToolAltVch40001,
			String ucfOrderToolAltVch40002) {
		// The 46 values follow TOOL_ALT_COLUMNS name by name. "INSERTED" goes to the extra
		// LAST_ACTION mark.
		add(insertStatement("SFWID_ORDER_TOOL_ALT_XREF", TOOL_ALT_COLUMNS, 46),
				orderToolAltId, orderId, operKey, stepKey, asgndToolNo, asgndToolChg, plndToolNo, plndToolChg,
				updtUserid, ucfOrderToolAltVch1, ucfOrderToolAltVch2, ucfOrderToolAltVch3, ucfOrderToolAltVch4,
				ucfOrderToolAltVch5, ucfOrderToolAltNum1, ucfOrderToolAltNum2, ucfOrderToolAltNum3,
				ucfOrderToolAltFlag1, ucfOrderToolAltFlag2, ucfOrderToolAltFlag3, ucfOrderToolAltDate1,
				ucfOrderToolAltDate2, ucfOrderToolAltVch2551, ucfOrderToolAltVch2552,
				assignedToolFlag, toolId, ucfOrderToolAltVch6, ucfOrderToolAltVch7, ucfOrderToolAltVch8,
				ucfOrderToolAltVch9, ucfOrderToolAltVch10, ucfOrderToolAltVch11, ucfOrderToolAltVch12,
				ucfOrderToolAltVch13, ucfOrderToolAltVch14, ucfOrderToolAltVch15, ucfOrderToolAltNum4,
				ucfOrderToolAltNum5, ucfOrderToolAltFlag4, ucfOrderToolAltFlag5, ucfOrderToolAltDate3,
				ucfOrderToolAltDate4, ucfOrderToolAltDate5, ucfOrderToolAltVch2553, ucfOrderToolAltVch40001,
				ucfOrderToolAltVch40002, "INSERTED");
	}

	/**
	 * Queues one alternate tool row (the values of insertOrderToolAlterationReference) for
	 * insertOrderToolAlterationReferenceInBatch.
	 */
	@Override
	public void prepareInsertOrderToolAlterationReferenceParams(List<ParameterHolder> actionList, String orderToolAltId,
			String orderId, Number operKey,
			Number stepKey, String asgndToolNo, String asgndToolChg, String plndToolNo, String plndToolChg,
			String updtUserid, String ucfOrderToolAltVch1, String ucfOrderToolAltVch2, String ucfOrderToolAltVch3,
			String ucfOrderToolAltVch4,
			String ucfOrderToolAltVch5, Number ucfOrderToolAltNum1, Number ucfOrderToolAltNum2,
			Number ucfOrderToolAltNum3, String ucfOrderToolAltFlag1, String ucfOrderToolAltFlag2,
			String ucfOrderToolAltFlag3, Date ucfOrderToolAltDate1, Date ucfOrderToolAltDate2,
			String ucfOrderToolAltVch2551,
			String ucfOrderToolAltVch2552, String assignedToolFlag, String toolId, String ucfOrderToolAltVch6,
			String ucfOrderToolAltVch7, String ucfOrderToolAltVch8, String ucfOrderToolAltVch9,
			String ucfOrderToolAltVch10, String ucfOrderToolAltVch11,
			String ucfOrderToolAltVch12, String ucfOrderToolAltVch13, String ucfOrderToolAltVch14,
			String ucfOrderToolAltVch15, Number ucfOrderToolAltNum4, Number ucfOrderToolAltNum5,
			String ucfOrderToolAltFlag4, String ucfOrderToolAltFlag5, Date ucfOrderToolAltDate3,
			Date ucfOrderToolAltDate4,
			Date ucfOrderToolAltDate5, String ucfOrderToolAltVch2553, String ucfOrderToolAltVch40001,
			String ucfOrderToolAltVch40002) {
		// The queued values end with "INSERTED" for the LAST_ACTION mark and must stay in
		// TOOL_ALT_COLUMNS order.
		actionList.add(params(
				orderToolAltId, orderId, operKey, stepKey, asgndToolNo, asgndToolChg, plndToolNo, plndToolChg,
				updtUserid, ucfOrderToolAltVch1, ucfOrderToolAltVch2, ucfOrderToolAltVch3, ucfOrderToolAltVch4,
				ucfOrderToolAltVch5, ucfOrderToolAltNum1, ucfOrderToolAltNum2, ucfOrderToolAltNum3,
				ucfOrderToolAltFlag1, ucfOrderToolAltFlag2, ucfOrderToolAltFlag3, ucfOrderToolAltDate1,
				ucfOrderToolAltDate2, ucfOrderToolAltVch2551, ucfOrderToolAltVch2552,
				assignedToolFlag, toolId, ucfOrderToolAltVch6, ucfOrderToolAltVch7, ucfOrderToolAltVch8,
				ucfOrderToolAltVch9, ucfOrderToolAltVch10, ucfOrderToolAltVch11, ucfOrderToolAltVch12,
				ucfOrderToolAltVch13, ucfOrderToolAltVch14, ucfOrderToolAltVch15, ucfOrderToolAltNum4,
				ucfOrderToolAltNum5, ucfOrderToolAltFlag4, ucfOrderToolAltFlag5, ucfOrderToolAltDate3,
				ucfOrderToolAltDate4, ucfOrderToolAltDate5, ucfOrderToolAltVch2553, ucfOrderToolAltVch40001,
				ucfOrderToolAltVch40002, "INSERTED"));
	}

	@Override
	public void insertOrderToolAlterationReferenceInBatch(List<ParameterHolder> actionList) {
		if (!actionList.isEmpty()) {
			// An empty queue sends no statement at all.
			batchUpdate(insertStatement("SFWID_ORDER_TOOL_ALT_XREF", TOOL_ALT_COLUMNS, 46), actionList);
		}
	}
	/**
	 * The planned tools changed by the alteration (OPER_KEY, STEP_KEY, TOOL_ID).
	 */
	@Override
	public List selectOperationToolInformation(String orderId, String alterationId) {
		// Only tool rows recorded with the alteration are returned.
		return rows("SELECT OPER_KEY, STEP_KEY, TOOL_ID, TOOL_NO, TOOL_CHG FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND ALT_ID = ? ",
				orderId, alterationId);
	}

	@Override
	public int deleteOrderToolAlterationReference(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_TOOL_ALT_XREF WHERE ORDER_ID = ? ", orderId);
	}

	private static final String DELETE_TOOL_ALT_OF_TOOL = "DELETE FROM SFWID_ORDER_TOOL_ALT_XREF "
			+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? ";

	@Override
	public int[][] deleteOrderToolAlterationReferenceInBatch(List<ParameterHolder> actionList) {
		// batchUpdate gives one count per queued row, wrapped in the two-dimensional result the
		// interface declares.
		return new int[][] { batchUpdate(DELETE_TOOL_ALT_OF_TOOL, actionList) };
	}

	/**
	 * Queues the delete of the alternates of one planned tool (order, operation, step, tool row).
	 */
	@Override
	public void prepareParamToDeleteOrderToolAlterationReference(List<ParameterHolder> actionList, String orderId,
			Number operationKey, Number stepKey, String toolId) {
		// The values are in the order of the placeholders of DELETE_TOOL_ALT_OF_TOOL: order,
		// operation key, step key, tool row.
		actionList.add(params(orderId, operationKey, stepKey, toolId));
	}

	/**
	 * The planned tools of the order's steps with the order's PROGRAM and ASGND_LOCATION_ID;
	 * OPER_TOOL_EXISTS is TRUE for each (the rows are the authored tools).
	 */
	@Override
	public List selectOperationToolAndOrderDescription(String orderId) {
		// TRUE is bound as a constant column so every row carries OPER_TOOL_EXISTS; the rows come
		// in operation, step and display line order.
		return rows("SELECT T.*, O.PROGRAM, O.ASGND_LOCATION_ID, ? AS OPER_TOOL_EXISTS FROM SFWID_OPER_TOOL T, SFWID_ORDER_DESC O "
				+ "WHERE T.ORDER_ID = O.ORDER_ID AND O.ORDER_ID = ? ORDER BY T.OPER_KEY, T.STEP_KEY, T.DISPLAY_LINE_NO ", "TRUE",
				orderId);
	}

	@Override
	public boolean selectOrderToolAlterationReferenceExists(String orderId, Number operationKey, Number stepKey,
			String toolId) {
		return exists("SELECT ? FROM SFWID_ORDER_TOOL_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? ",
				"X", orderId, operationKey, stepKey, toolId);
	}

	/**
	 * Whether the alternate tool item is defined (not obsolete) for the program and location and
	 * not yet recorded as an alternate of the tool row (item, tool number, change, program,
	 * location, order, operation key, step key, tool row).
	 */
	@Override
	public boolean selectToolDescriptionExists(String alternateItemId, String toolNumber, String toolChange, String program,
			String locationId, String orderId, Number operationKey, Number stepKey, String toolId) {
		// A null obsolete flag counts as N. The tool counts as already recorded only when both its
		// number and its change are the same.
		return exists("SELECT ? FROM SFPL_ITEM_DESC D WHERE D.ITEM_ID = ? AND D.PROGRAM = ? AND D.LOCATION_ID = ? "
				+ "AND COALESCE(D.OBSOLETE_RECORD_FLAG, ?) = ? AND NOT EXISTS ( SELECT ? FROM SFWID_ORDER_TOOL_ALT_XREF X "
				+ "WHERE X.ORDER_ID = ? AND X.OPER_KEY = ? AND X.STEP_KEY = ? AND X.TOOL_ID = ? AND X.ASGND_TOOL_NO = ? "
				+ "AND X.ASGND_TOOL_CHG = ? ) ", "X", alternateItemId, program, locationId, "N", "N", "X", orderId, operationKey,
				stepKey, toolId, toolNumber, toolChange);
	}

	@Override
	public int deleteOrderToolAlteration(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_TOOL_ALT_XREF WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public void insertOrderToolAlterationReference(String fileSize, String fileName) {
		throw notUsed("insertOrderToolAlterationReference(2)");
	}

	/**
	 * The order's alternate part rows of a planned item.
	 */
	@Override
	public List selectAlternateItems(String orderId, String plannedItemId) {
		return rows("SELECT * FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? AND PLND_ITEM_ID = ? ", orderId, plannedItemId);
	}

	@Override
	public Map<String, Object> selectItemInformation(String itemInstanceName, String sequence, String altPosition) {
		throw notUsed("selectItemInformation");
	}

	@Override
	public List selectUIDInfo(String alternateItemId, String displayName, String alternateItemId2) {
		throw notUsed("selectUIDInfo");
	}

	@Override
	public List selectUIDInfoWhereUsed(String alternateItemId, String displayName, String alternateItemId2) {
		throw notUsed("selectUIDInfoWhereUsed");
	}

	/**
	 * Removes the alias rows of the upgraded serial with the finished part flag.
	 */
	@Override
	public int deleteAliasBySerialIdWithFlag(String serialId, String finishedPartFlag) {
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE UPGRADE_SERIAL_ID = ? AND IS_FINISHED_PART_FLAG = ? ",
				serialId, finishedPartFlag);
	}

	/**
	 * The UID settings of an item (UID_ITEM_FLAG, UID_ENTRY_NAME) from its first program detail.
	 */
	@Override
	public Map<String, Object> selectUIDInfoFromItemMaster(String itemId) {
		// With several program rows for the item, only the first found is returned.
		return firstRowOrEmpty("SELECT UID_ITEM_FLAG, UID_ENTRY_NAME FROM SFPL_ITEM_DESC WHERE ITEM_ID = ? ", itemId);
	}

	/**
	 * The id of a work location (null when it is not defined).
	 */
	@Override
	public String selectLocationId(String workLocation) {
		return (String) firstValue("SELECT LOCATION_ID FROM SFFND_WORK_LOC_DEF WHERE WORK_LOC = ? ", workLocation);
	}

	/**
	 * The id of a department of the location; throws EmptyResultDataAccessException when it is not
	 * defined.
	 */
	@Override
	public String selectDepartmentId(String locationId, String workDepartment) {
		return string("SELECT DEPARTMENT_ID FROM SFFND_WORK_DEPT_DEF WHERE LOCATION_ID = ? AND WORK_DEPT = ? ",
				locationId, workDepartment);
	}

	/**
	 * The id of a work center of the department; throws EmptyResultDataAccessException when it is
	 * not defined.
	 */
	@Override
	public String selectCenterId(String locationId, String departmentId, String workCenter) {
		return string("SELECT CENTER_ID FROM SFFND_WORK_CENTER_DEF WHERE LOCATION_ID = ? AND DEPARTMENT_ID = ? AND WORK_CENTER = ? ",
				locationId, departmentId, workCenter);
	}

	@Override
	public void insertOrderToolAlterationReferenceHistory(String objectId, String imageList) {
		throw notUsed("insertOrderToolAlterationReferenceHistory");
	}

	/**
	 * Removes the order's text objects.
	 */
	@Override
	public void deleteOrderTextImageList(String orderId) {
		remove("DELETE FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public boolean selectUnitStatus(String orderId, String unitId, String unitId2, String objectId, String usageType,
			String primarySource) {
		throw notUsed("selectUnitStatus");
	}

	@Override
	public void insertOperationImageList(String orderId, String imageList) {
		throw notUsed("insertOperationImageList");
	}

	@Override
	public void insertOrderTextImageList(String orderId, String imageList) {
		throw notUsed("insertOrderTextImageList");
	}

	/**
	 * Removes the order's alteration change log.
	 */
	@Override
	public int deleteAlterationChangeLog(String orderId) {
		return remove("DELETE FROM SFWID_ALT_CHG_LOG WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public List selectOperationPartInformation(String orderId, Number sequence, Number seq, String altPosition, String MSC) {
		throw notUsed("selectOperationPartInformation");
	}

	@Override
	public List selectOperationPartInformationAltLog(String orderId, Number sequence, Number routing,
			String extendedSequenceNumber, String MSC, String version) {
		throw notUsed("selectOperationPartInformationAltLog");
	}

	@Override
	public List selectOrderPartInfoForTab(String orderId, String alternateItemId, Number stepKey, String parentOperRefDBID,
			String stepRefDBID, String configId) {
		throw notUsed("selectOrderPartInfoForTab");
	}

	/**
	 * The objects referenced from a step's texts (order, operation key, step key, text type; all
	 * text types when empty).
	 */
	@Override
	public List selectHtReferenceOrderOperTextObjects(String orderId, Number operationKey, Number stepKey, String textType) {
		// An empty text type returns the references of every text of the step.
		if (StringUtils.isEmpty(textType)) {
			return rows("SELECT OBJECT_ID, REF_ID, TEXT_TYPE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? "
					+ "AND STEP_KEY = ? ", orderId, operationKey, stepKey);
		}
		return rows("SELECT OBJECT_ID, REF_ID, TEXT_TYPE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND TEXT_TYPE = ? ", orderId, operationKey, stepKey, textType);
	}

	/**
	 * The objects referenced from an order text (order, text type).
	 */
	@Override
	public List selectHtReferenceOrderTextTextObjects(String orderId, String textType) {
		return rows("SELECT OBJECT_ID, REF_ID, TEXT_TYPE FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? ",
				orderId, textType);
	}

	/**
	 * The components removed in the order (as-worked BOM rows with REMOVE_FLAG Y).
	 */
	@Override
	public List selectRemovedPartFromOrder(String orderId) {
		// Only rows with REMOVE_FLAG Y count; null is not treated as removed here.
		return rows("SELECT * FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND REMOVE_FLAG = ? ", orderId, "Y");
	}

	@Override
	public boolean isPartInstalledInOrder(String orderId, String MSC, String altPosition, Number stepKey, ListIterator seq,
			String nutID) {
		throw notUsed("isPartInstalledInOrder");
	}

	@Override
	public boolean isPartInstalledInOrderForAlterationPropagation(String orderId, String refToPart, String configId,
			Number jobId, ListIterator selectProgram, String objectVersion, String objectId, String statusId, Number planID) {
		throw notUsed("isPartInstalledInOrderForAlterationPropagation");
	}

	@Override
	public Number selectRemovePartQtyForOrderForRemoveAction(String orderId, String alternateItemId, String primaryUnit,
			boolean alternateItemId2, String refToPart, String seq, String configId) {
		throw notUsed("selectRemovePartQtyForOrderForRemoveAction");
	}

	@Override
	public Number selectRemovePartQtyForAlterationPropagation(String orderId, String imageList, String configId,
			boolean modifier, String objectId, String refColumn, String itemId, String objectType, String itemId2) {
		throw notUsed("selectRemovePartQtyForAlterationPropagation");
	}

	@Override
	public boolean IsMultiLanguageTextObjectExistsInOrder(String objectId) {
		throw notUsed("IsMultiLanguageTextObjectExistsInOrder");
	}

	@Override
	public boolean isSameUnitReinstalledInOrder(String orderId, Number stepKey, String imageList, String alternateItemId,
			String nutID, String objectId, String imageList2, String objectType) {
		throw notUsed("isSameUnitReinstalledInOrder");
	}

	@Override
	public List selectNeededReInstallPartFromOrder(String orderId) {
		throw notUsed("selectNeededReInstallPartFromOrder");
	}

	@Override
	public boolean IsMultiLanguageTextObjectExistsInOperOrder(String configID, String userId) {
		throw notUsed("IsMultiLanguageTextObjectExistsInOperOrder");
	}

	/**
	 * Moves the open work orders of the item from the old manufacturing BOM (or from none) to the
	 * new one: item, location, BOM subtype (not used), new BOM, old BOM, program, and the
	 * location and program link settings (Y: only orders of that location or program).
	 */
	@Override
	public void relinkBomToOrder(String itemId, String locationId, String bomSubtype, String newBomId, String oldBomId,
			String program, String locationLinkFlag, String programLinkFlag) {
		// BOM_NO and MFG_BOM_CHG are read from the new BOM's revision row, so they become null
		// when that BOM has none. Orders in CLOSE or CANCEL are not touched.
		StringBuffer sql = new StringBuffer("UPDATE SFWID_ORDER_DESC SET BOM_ID = ?, "
				+ "BOM_NO = ( SELECT B.BOM_NO FROM SFPL_MFG_BOM_REV B WHERE B.BOM_ID = ? ), "
				+ "MFG_BOM_CHG = ( SELECT B.MFG_BOM_CHG FROM SFPL_MFG_BOM_REV B WHERE B.BOM_ID = ? ) "
				+ "WHERE ITEM_ID = ? AND ORDER_STATUS NOT IN ( ?, ? ) ");
		// The new BOM is bound three times: once for BOM_ID and once for each subquery.
		List<Object> values = new ArrayList<Object>(Arrays.asList(new Object[] { newBomId, newBomId, newBomId, itemId, "CLOSE",
				"CANCEL" }));
		// An empty old BOM selects the item's orders that are linked to no BOM.
		if (StringUtils.isEmpty(oldBomId)) {
			sql.append("AND BOM_ID IS NULL ");
		} else {
			sql.append("AND BOM_ID = ? ");
			values.add(oldBomId);
		}
		// Only "Y" narrows the orders. Any other value, or null, leaves orders of every location,
		// and the same holds for the program below.
		if (StringUtils.equals(locationLinkFlag, "Y")) {
			sql.append("AND ASGND_LOCATION_ID = ? ");
			values.add(locationId);
		}
		if (StringUtils.equals(programLinkFlag, "Y")) {
			sql.append("AND PROGRAM = ? ");
			values.add(program);
		}
		change(sql, values.toArray());
	}

	@Override
	public int updateorderScheduleData(String headerDesc, String orderType, String orderStatus, String instructionUid,
			String instructionType, Date modifiedDate, Date atpDate, Date recInstallDate, Date adjustedNeedDate, String orderId,
			String alterationId) {
		throw notUsed("updateorderScheduleData");
	}

	@Override
	public List selectComponentTraceWhereUsed(String orderId, String physicalDocId, String projectId) {
		throw notUsed("selectComponentTraceWhereUsed");
	}

	@Override
	public List isCompletingOperFromGroupJob(String orderId, Number lotQuantity, String modProgram) {
		throw notUsed("isCompletingOperFromGroupJob");
	}

	@Override
	public int completeGroupJob(String modProgram) {
		throw notUsed("completeGroupJob");
	}

	/**
	 * Whether components were installed in the order (as-worked BOM rows not removed).
	 */
	@Override
	public boolean selectComponentPartExists(String orderId) {
		// A null REMOVE_FLAG counts as installed.
		return exists("SELECT ? FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND COALESCE(REMOVE_FLAG, ?) = ? ",
				"X", orderId, "N", "N");
	}

	@Override
	public List selectIssuedPartsInfo(String serialId, String itemId, String fCSTimestamp, String ltaMsgId) {
		throw notUsed("selectIssuedPartsInfo");
	}

	@Override
	public int changeAuthorization(String moddate, String modProgram, String modifier, String itemId) {
		throw notUsed("changeAuthorization");
	}

	/**
	 * The alteration row (WORK_FLOW, status...); an empty map when it does not exist.
	 */
	@Override
	public Map<String, Object> selectOrderAlterationInformation(String alterationId) {
		return firstRowOrEmpty("SELECT * FROM SFWID_ALTERATION_DESC WHERE ALT_ID = ? ", alterationId);
	}

	/**
	 * The units of the order's group jobs.
	 */
	@Override
	public List selectGroupJobSerials(String orderId) {
		return rows("SELECT * FROM SFWID_GROUP_JOB_SERIAL WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The report of a report type (REPORT_ID, INPUT_UDV_ID), the active one first; an empty map
	 * when none is defined.
	 */
	@Override
	public Map<String, Object> selectReportInformation(String reportType) {
		// Reports with ACTIVE_FLAG Y sort first. Others, including those with a null flag, come
		// after.
		return firstRowOrEmpty("SELECT * FROM SFRPT_REPORT_MAINTENANCE WHERE REPORT_TYPE = ? "
				+ "ORDER BY CASE WHEN ACTIVE_FLAG = ? THEN 0 ELSE 1 END ", reportType, "Y");
	}

	/**
	 * The inspection order linked to the work order (INSP_ORDER_ID, INSP_ORDER_NO, PART_NO); an
	 * empty map when there is none.
	 */
	@Override
	public Map<String, Object> selectInspectionOrderDtls(String orderId) {
		// The outer join still returns the inspection order when its item is missing, with null
		// part number and change. An order without an inspection order gives an empty map.
		return firstRowOrEmpty("SELECT I.INSP_ORDER_ID, I.INSP_ORDER_NO, I.STATUS, M.PART_NO, M.PART_CHG FROM SFWID_ORDER_DESC O, "
				+ "SFSQA_INSP_ORDER_DESC I LEFT OUTER JOIN " + ITEM_TABLE + " M ON M.ITEM_ID = I.ITEM_ID "
				+ "WHERE O.ORDER_ID = ? AND I.INSP_ORDER_ID = O.INSP_ORDER_ID ", orderId);
	}

	/**
	 * The items (ITEM_ID) of every change of the item's part number.
	 */
	@Override
	public List<Map<String, Object>> selectAllRelatedItemIDs(String itemId) {
		return rows("SELECT B.ITEM_ID FROM " + ITEM_TABLE + " A, " + ITEM_TABLE + " B WHERE A.ITEM_ID = ? AND B.PART_NO = A.PART_NO ",
				itemId);
	}

	/**
	 * Part number and change of the item with the numbers of the serial and the lot (item id,
	 * serial id, lot id).
	 */
	@Override
	public List selectItemSerialLotRelatedInfo(String itemId, String serialId, String lotId) {
		// The lot and serial numbers come from subqueries, so the item row is returned even when
		// the lot or serial is unknown; MIN picks one value if an id repeats.
		return rows("SELECT I.PART_NO, I.PART_CHG, ( SELECT MIN(L.LOT_NO) FROM SFWID_LOT_DESC L WHERE L.LOT_ID = ? ) AS LOT_NO, "
				+ "( SELECT MIN(S.SERIAL_NO) FROM SFWID_SERIAL_DESC S WHERE S.SERIAL_ID = ? ) AS SERIAL_NO FROM " + ITEM_TABLE
				+ " I WHERE I.ITEM_ID = ? ", lotId, serialId, itemId);
	}

	@Override
	public boolean isExistSerailLotInParentOrder(String orderId, String itemId, String[] modifiers, boolean conversion,
			boolean consFIFOFlag) {
		throw notUsed("isExistSerailLotInParentOrder");
	}

	/**
	 * The plan of the order (PLAN_ID, version, revision, alterations) with its alteration; an
	 * empty map when the order does not exist.
	 */
	@Override
	public Map<String, Object> selectProcessPlanInfo(String orderId) {
		return firstRowOrEmpty("SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_UPDT_NO, ALT_ID FROM SFWID_ORDER_DESC "
				+ "WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int updateProcessPlanRevLastPpvCompleteDate(String physicalPropertyPlanID, Number useCaseList, Number mdlstheme,
			Number currBlkID) {
		throw notUsed("updateProcessPlanRevLastPpvCompleteDate");
	}

	@Override
	public List selectDefaultOperationDescription(String objectId, String field1, Number sequence) {
		throw notUsed("selectDefaultOperationDescription");
	}

	@Override
	public List selectDefaultOperationNode(String field, Number seq) {
		throw notUsed("selectDefaultOperationNode");
	}

	/**
	 * Sets the alteration lock of the order (order, Y/N).
	 */
	@Override
	public int updateOrderAlterationLock(String orderId, String alterLocked) {
		return change("UPDATE SFWID_ORDER_DESC SET ALTER_LOCKED = ? WHERE ORDER_ID = ? ", alterLocked, orderId);
	}

	/**
	 * Removes the alias rows of the upgraded lot for the alias part and the upgrade part (lot id,
	 * order id not used, alias part number, part number, alias part change, part change).
	 */
	@Override
	public int deleteAliasByLotId(String lotId, String orderId, String aliasPartNumber, String partNumber,
			String aliasPartChange, String partChange) {
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE UPGRADE_LOT_ID = ? AND ALIAS_PART_NO = ? AND UPGRADE_PART_NO = ? "
				+ "AND ALIAS_PART_CHG = ? AND UPGRADE_PART_CHG = ? ", lotId, aliasPartNumber, partNumber, aliasPartChange,
				partChange);
	}

	/**
	 * Whether the alteration changed the order's program or location (the order compared with its
	 * row kept for the alteration in SFWID_ORDER_DESC_ALT).
	 */
	@Override
	public boolean selectIsProgramOrLocationChangedForWorkOrder(String orderId, String alterationId) {
		// Null program or location values are compared as a blank, so a change from null to a
		// value counts as a change.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFWID_ORDER_DESC_ALT A WHERE O.ORDER_ID = ? AND A.ORDER_ID = O.ORDER_ID "
				+ "AND A.COMPLETE_ALT_ID = ? AND ( COALESCE(A.PROGRAM, ?) <> COALESCE(O.PROGRAM, ?) "
				+ "OR COALESCE(A.ASGND_LOCATION_ID, ?) <> COALESCE(O.ASGND_LOCATION_ID, ?) ) ",
				"X", orderId, alterationId, " ", " ", " ", " ");
	}

	@Override
	public List selectStandardTextIllustration(String parRefDBID) {
		throw notUsed("selectStandardTextIllustration");
	}

	@Override
	public List selectStandardTextVariablesInPlan(String msgId, String route) {
		throw notUsed("selectStandardTextVariablesInPlan");
	}

	@Override
	public List selectOperInfo(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	@Override
	public List<Map> selectStartingItemScrappedUnits(String orderId, String itemId, String lotQuantity, String planId,
			String modProgram, Number sequence) {
		throw notUsed("selectStartingItemScrappedUnits");
	}

	@Override
	public int deleteOrderConfig(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_CONFIG WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The alterations made on the order, oldest first.
	 */
	@Override
	public List selectAlterationDetail(String orderId) {
		// Only alterations reached through the order's tasks are returned, oldest stamp first.
		return rows("SELECT A.* FROM SFWID_ALTERATION_DESC A, SFFND_ALTERATION_TASK T WHERE A.ALT_ID = T.ALT_ID "
				+ "AND T.ORDER_ID = ? ORDER BY A.TIME_STAMP ", orderId);
	}

	/**
	 * The rows of the order kept for its alterations (SFWID_ORDER_DESC_ALT).
	 */
	@Override
	public List selectOrderDescAlt(String orderId) {
		return rows("SELECT * FROM SFWID_ORDER_DESC_ALT WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Whether a kept (alteration) row of an order refers to the manufacturing BOM.
	 */
	@Override
	public boolean isBomReferencedInOrderAltertionHistory(String bomId) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC_ALT WHERE BOM_ID = ? ", "X", bomId);
	}

	/**
	 * Records the alteration on the order (alteration id, order id).
	 */
	@Override
	public int updateAlterationId(String alterationId, String orderId) {
		return change("UPDATE SFWID_ORDER_DESC SET ALT_ID = ? WHERE ORDER_ID = ? ", alterationId, orderId);
	}

	/**
	 * Author and time of the operation's rows (order, operation number).
	 */
	@Override
	public List selectOperUserIdTimeStamp(String orderId, String operationNumber) {
		return rows("SELECT OPER_KEY, STEP_KEY, UPDT_USERID, TIME_STAMP FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? ",
				orderId, operationNumber);
	}

	@Override
	public List selectOperUserIdTimeStamp(String orderId, Number operationKey) {
		return rows("SELECT OPER_KEY, STEP_KEY, UPDT_USERID, TIME_STAMP FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? ",
				orderId, operationKey);
	}

	/** "EXISTS" condition: the unit of the alias column prefix belongs to the order. */
	protected String unitOfOrder(String prefix) {
		// The prefix picks the column pair: LATEST_UPGRADE gives LATEST_UPGRADE_SERIAL_ID and
		// LATEST_UPGRADE_LOT_ID. The condition adds two marks, X and the order id, after the
		// caller's own. The table is named in full because the delete target has no alias.
		return "EXISTS ( SELECT ? FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = ? AND S.SERIAL_ID = SFWID_ITEM_ALIAS." + prefix
				+ "_SERIAL_ID AND S.LOT_ID = SFWID_ITEM_ALIAS." + prefix + "_LOT_ID ) ";
	}

	/**
	 * Removes the alias rows whose latest upgrade is a unit of the order with the part number.
	 */
	@Override
	public int deleteItemAliasByLatestUpgradePartNo(String orderId, String partNumber) {
		// The part number comes first, then the X and order id of the unit condition.
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE LATEST_UPGRADE_PART_NO = ? AND " + unitOfOrder("LATEST_UPGRADE"),
				partNumber, "X", orderId);
	}

	/**
	 * The operations and steps of the order built from the standard operation revision (tag,
	 * revision, version when given): OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, OPER_STATUS,
	 * OBJECT_TAG, OBJECT_REV.
	 */
	@Override
	public List selectOrdersUsingPreviousRevOfStandardOperation(String objectTag, String objectRevision, String objectVersion,
			String orderId) {
		StringBuffer sql = new StringBuffer("SELECT D.ORDER_ID, D.OPER_KEY, D.STEP_KEY, D.OPER_NO, D.STEP_NO, D.OPER_STATUS, "
				+ "M.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_VER FROM SFWID_OPER_DESC D, SFCORE_MM_OBJECT M "
				+ "WHERE D.ORDER_ID = ? AND M.OBJECT_ID = D.STDOPER_OBJECT_ID AND M.OBJECT_TAG = ? AND M.OBJECT_REV = ? ");
		// Without a version, every version of the revision matches.
		if (StringUtils.isEmpty(objectVersion)) {
			return rows(sql, orderId, objectTag, objectRevision);
		}
		return rows(sql.append("AND M.OBJECT_VER = ? "), orderId, objectTag, objectRevision, objectVersion);
	}

	/**
	 * The objects of the type (e.g. STDTEXT, SLIDE, FILE) referenced from the order's texts that
	 * are the object revision (tag, revision, version when given).
	 */
	protected List selectOrderObjectsOfRevision(String objectTag, String objectRevision, String objectVersion, String orderId,
			String objectType) {
		// References from order text have no operation, so -1 fills both keys to give the two
		// halves of the union the same columns. The type matches when either the reference or the
		// object carries it.
		StringBuffer sql = new StringBuffer("SELECT R.ORDER_ID, R.OPER_KEY, R.STEP_KEY, R.TEXT_TYPE, R.REF_ID, M.OBJECT_ID, "
				+ "M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_VER FROM ( SELECT ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, REF_ID, "
				+ "OBJECT_ID, OBJECT_TYPE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? UNION ALL SELECT ORDER_ID, ? AS OPER_KEY, "
				+ "? AS STEP_KEY, TEXT_TYPE, REF_ID, OBJECT_ID, OBJECT_TYPE FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? ) R, "
				+ "SFCORE_MM_OBJECT M WHERE M.OBJECT_ID = R.OBJECT_ID AND ( R.OBJECT_TYPE = ? OR M.OBJECT_TYPE = ? ) "
				+ "AND M.OBJECT_TAG = ? AND M.OBJECT_REV = ? ");
		// The values follow the marks: order, the two -1 keys, order again, the type twice, the
		// tag and the revision, then the version when given.
		List<Object> values = new ArrayList<Object>(Arrays.asList(new Object[] { orderId, -1, -1, orderId, objectType, objectType,
				objectTag, objectRevision }));
		// Without a version, every version of the revision matches.
		if (StringUtils.isNotEmpty(objectVersion)) {
			sql.append("AND M.OBJECT_VER = ? ");
			values.add(objectVersion);
		}
		return rows(sql, values.toArray());
	}

	@Override
	public List selectOrdersUsingPreviousRevOfStandardText(String objectTag, String objectRevision, String objectVersion,
			String orderId) {
		return selectOrderObjectsOfRevision(objectTag, objectRevision, objectVersion, orderId, "STDTEXT");
	}

	@Override
	public List selectOrdersUsingPreviousRevOfIllustrationsAndFile(String objectTag, String objectRevision,
			String objectVersion, String orderId, String objectType) {
		return selectOrderObjectsOfRevision(objectTag, objectRevision, objectVersion, orderId, objectType);
	}

	/** The BOM alternates (SFPL_MFG_BOM_COMP_ALT) with the BOM component they belong to. */
	private static final String BOM_ALTERNATES = "SELECT A.*, C.ITEM_ID AS PLND_ITEM_ID, "
			+ "( SELECT MIN(L.LOT_NO) FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = ? ) AS LOT_NO "
			+ "FROM SFPL_MFG_BOM_COMP_ALT A, SFPL_MFG_BOM_COMP C WHERE A.BOM_COMP_ID = C.BOM_COMP_ID ";

	/**
	 * The alternates defined in the order's manufacturing BOM for the planned item, with the
	 * order's LOT_NO.
	 */
	@Override
	public List selectBomAlternateDetailsForOrder(String orderId, String plannedItemId) {
		// The first value is the order id for the LOT_NO subquery in BOM_ALTERNATES, which gives
		// the lowest lot number of the order. The BOM is the one the order is linked to.
		return rows(BOM_ALTERNATES + "AND C.ITEM_ID = ? AND C.BOM_ID = ( SELECT O.BOM_ID FROM SFWID_ORDER_DESC O "
				+ "WHERE O.ORDER_ID = ? ) ", orderId, plannedItemId, orderId);
	}

	/**
	 * The BOM alternates of the BOM component behind the planned part of the step (order,
	 * operation key, step key, planned item, part row, BOM), with the order's LOT_NO.
	 */
	@Override
	public List selectBomAlternateDetailsForOrder(String orderId, Number operationKey, Number stepKey, String plannedItemId,
			String partDataCollectionId, String bomId) {
		// The values follow the marks: the order id for LOT_NO, then BOM, planned item, and the
		// step's part row.
		return rows(BOM_ALTERNATES + "AND C.BOM_ID = ? AND C.ITEM_ID = ? AND C.BOM_COMP_ID IN ( SELECT I.BOM_COMP_ID "
				+ "FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.PART_DAT_COL_ID = ? ) ",
				orderId, bomId, plannedItemId, orderId, operationKey, stepKey, partDataCollectionId);
	}

	/**
	 * The inspection orders (INSP_ORDER_ID) linked to the work order.
	 */
	@Override
	public List selectInspectionOrderIdfromWorkOrderLot(String orderId) {
		return rows("SELECT INSP_ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND INSP_ORDER_ID IS NOT NULL ", orderId);
	}

	/**
	 * Whether the order was split from another order or written for a discrepancy.
	 */
	@Override
	public boolean selectParentOrderOrDIExist(String orderId) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND ( PARENT_ORDER_ID IS NOT NULL "
				+ "OR DISCREPANCY_ID IS NOT NULL ) ", "X", orderId);
	}

	/**
	 * The order with its first unit: ORDER_ID, ORDER_NO, quantities, SERIAL_ID, LOT_ID, LOT_NO;
	 * an empty map when the order does not exist.
	 */
	@Override
	public Map<String, Object> selectSerialLot(String orderId) {
		// The outer joins keep an order without units. The first row, with the lowest serial
		// number, is returned.
		return firstRowOrEmpty("SELECT O.ORDER_ID, O.ORDER_NO, O.ORDER_QTY, O.ORDER_SCRAP_QTY, O.ORDER_STOP_QTY, O.ORDER_COMPLETE_QTY, "
				+ "S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, L.LOT_NO FROM SFWID_ORDER_DESC O LEFT OUTER JOIN SFWID_SERIAL_DESC S "
				+ "ON S.ORDER_ID = O.ORDER_ID LEFT OUTER JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID "
				+ "WHERE O.ORDER_ID = ? ORDER BY S.SERIAL_NO ", orderId);
	}

	@Override
	public List selectSupplementalOrders(String i_orderId, String i_comp_oper) {
		throw notUsed("selectSupplementalOrders");
	}

	@Override
	public List selectDiscrepancyRelatedToDispOrder(String stagingBranchId, Number min_unit_rev, String configID) {
		throw notUsed("selectDiscrepancyRelatedToDispOrder");
	}

	/**
	 * Removes the alias rows whose upgrade is a unit of the order with the part number.
	 */
	@Override
	public int deleteItemAliasByUpgradePartNo(String orderId, String partNumber) {
		// The part number comes first, then the X and order id of the unit condition.
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE UPGRADE_PART_NO = ? AND " + unitOfOrder("UPGRADE"),
				partNumber, "X", orderId);
	}

	/**
	 * Removes the alias rows whose alias is a unit of the order with the part number.
	 */
	@Override
	public int deleteItemAliasByAliasPartNo(String orderId, String partNumber) {
		// The part number comes first, then the X and order id of the unit condition.
		return remove("DELETE FROM SFWID_ITEM_ALIAS WHERE ALIAS_PART_NO = ? AND " + unitOfOrder("ALIAS"), partNumber, "X", orderId);
	}

	@Override
	public List selectReusedAsWorkedBom(String workedPlantID, String type, String dispMMObjectId) {
		throw notUsed("selectReusedAsWorkedBom");
	}

	@Override
	public List selectInspOrderUnitInformation(String i_orderId, String packorder, String out_ship_flag) {
		throw notUsed("selectInspOrderUnitInformation");
	}

	@Override
	public int updateOriginalInspectionOrderId(String workedLotQty, String parentOrderNID, String orderNumber, String orderId) {
		throw notUsed("updateOriginalInspectionOrderId");
	}

	@Override
	public List selectInspOrderQtyForUnits(String i_orderId) {
		throw notUsed("selectInspOrderQtyForUnits");
	}

	@Override
	public int updateInspectionOrderQuantities(String orderId, Number recievedBy, Number sequence, Number crew,
			Number lotQuantity, Number orderQuantity, Number vRuleCnt, Number unitQtyMeasIntHrs) {
		throw notUsed("updateInspectionOrderQuantities");
	}

	@Override
	public List selectHoldRef1ForHold(String holdId) {
		return rows("SELECT HOLD_REF1 FROM SFWID_HOLDS WHERE HOLD_ID = ? ", holdId);
	}

	@Override
	public boolean selectInspOrderUnitExists(String orderId, String MSC) {
		throw notUsed("selectInspOrderUnitExists");
	}

	/**
	 * The orders related to the work order.
	 */
	@Override
	public List selectOrdersRelatedOrderFromWorkOrder(String orderId) {
		return rows("SELECT * FROM SFWID_ORDER_RELATED WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public Boolean selectIncompleteInspOrderHoldExists(String userId, String holdId) {
		throw notUsed("selectIncompleteInspOrderHoldExists");
	}

	@Override
	public List selectWidScopeList(String orderId, String currentReleaseQuantity, String auth_no, String inv_pos) {
		throw notUsed("selectWidScopeList");
	}

	/**
	 * The serial of the order with the serial number (SERIAL_ID, LOT_ID, SERIAL_FLAG).
	 */
	@Override
	public List selectSerialInformation(String orderId, String serialNumber) {
		return rows("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, O.SERIAL_FLAG FROM SFWID_SERIAL_DESC S, SFWID_ORDER_DESC O "
				+ "WHERE S.ORDER_ID = O.ORDER_ID AND O.ORDER_ID = ? AND S.SERIAL_NO = ? ", orderId, serialNumber);
	}

	@Override
	public int deleteOrderIssuedItems(String orderId) {
		return remove("DELETE FROM SFWID_ORDER_ITEM_ISSUED WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Clears the order from the as-worked units that refer to it.
	 */
	@Override
	public int removeReferancesFromAsWorkedItem(String orderId) {
		return change("UPDATE SFWID_AS_WORKED_ITEM SET ORDER_ID = NULL WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Whether the operation or step was last altered by a disposition append alteration in the
	 * given status (order, operation key, step key, status e.g. COMPLETE).
	 */
	@Override
	public boolean checkAlterationDueToDisposition(String orderId, Number operationKey, Number stepKey,
			String alterationStatus) {
		// The status is upper-cased on both sides, so "complete" matches COMPLETE.
		return exists("SELECT ? FROM SFWID_OPER_DESC D, SFWID_ALTERATION_DESC A WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? "
				+ "AND D.STEP_KEY = ? AND A.ALT_ID = D.ALT_ID AND A.ALTER_TYPE = ? AND UPPER(A.ALT_STATUS) = ? ",
				"X", orderId, operationKey, stepKey, "DISPOSITION_APPEND", StringUtils.upperCase(alterationStatus));
	}

	/**
	 * The text of an operation or step as kept by its latest alteration (order, operation key,
	 * text type, step key); null when there is none.
	 */
	@Override
	public String getTextClobFromOperAlt(String orderId, Number operationKey, String textType, Number stepKey) {
		// With several kept texts, the most recently stamped one is returned.
		return (String) firstValue("SELECT TEXT FROM SFWID_OPER_TEXT_ALT WHERE ORDER_ID = ? AND OPER_KEY = ? AND TEXT_TYPE = ? "
				+ "AND STEP_KEY = ? ORDER BY TIME_STAMP DESC ", orderId, operationKey, textType, stepKey);
	}

	/**
	 * The lines of a text (no database access); an empty list for no text.
	 */
	@Override
	public List<String> getTextArray(String text) {
		List<String> lines = new ArrayList<String>();
		if (StringUtils.isNotEmpty(text)) {
			// Lines are split at \n or \r\n; a lone \r is not a break. String.split drops trailing
			// empty lines, so "a\r\nb\n\n" gives a and b. Empty lines in the middle stay.
			lines.addAll(Arrays.asList(text.split("\r?\n")));
		}
		return lines;
	}

	/**
	 * The operation row as kept by the alteration (order, operation key, complete alteration id),
	 * with its standard operation; an empty map when there is none.
	 */
	@Override
	public Map<String, Object> selectStandardOperationAlterationLog(String orderId, Number operationKey,
			String completeAlterationId) {
		return firstRowOrEmpty("SELECT * FROM SFWID_OPER_DESC_ALT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND COMPLETE_ALT_ID = ? ", orderId, operationKey, -1, completeAlterationId);
	}

	/**
	 * The alteration of the order when it is in the status (null otherwise).
	 */
	@Override
	public String selectAlterationId(String orderId, String alterationStatus) {
		return (String) firstValue("SELECT ALT_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND ALT_STATUS = ? ",
				orderId, alterationStatus);
	}

	@Override
	public Map selectRemovedComponentsDetails(String orderId) {
		throw notUsed("selectRemovedComponentsDetails");
	}

	@Override
	public boolean selectImageListExists(String itemId, String itemId2, String alternateItem, String imageList) {
		throw notUsed("selectImageListExists");
	}

	@Override
	public void deleteImageList(String itemId, String itemId2, String alternateItem, String imageList) {
		throw notUsed("deleteImageList");
	}

	/**
	 * The alias rows whose alias is the unit (item, serial id, lot id): the unit was upgraded
	 * later.
	 */
	@Override
	public List<Map<String, Object>> selectAliasInfo(String itemId, String serialId, String lotId) {
		return rows("SELECT * FROM SFWID_ITEM_ALIAS WHERE ALIAS_ITEM_ID = ? AND ALIAS_SERIAL_ID = ? AND ALIAS_LOT_ID = ? ",
				itemId, serialId, lotId);
	}

	/**
	 * The as-built BOM of a unit (part number, serial id, lot id), level by level: the
	 * components installed into it (LEVELNO 1), the components installed into those (2), and so
	 * on. Removed components are left out.
	 */
	@Override
	public List<Map<String, Object>> getAsBuiltBomInfo(String partNumber, String serialId, String lotId) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		List<String[]> parents = new ArrayList<String[]>();
		// The walk starts from the unit itself, given as part number, serial id and lot id. The
		// components found at one level become the parents of the next level.
		parents.add(new String[] { partNumber, serialId, lotId });
		// This list holds the units already expanded, as "part|serial|lot". A unit met again is
		// not expanded a second time, for example one listed under two parents or one inside a
		// loop of installs. That makes the walk end.
		List<String> visited = new ArrayList<String>();
		// At most 50 levels are read. Components deeper than the fiftieth level are not returned,
		// even when they exist.
		for (int level = 1; !parents.isEmpty() && level <= 50; level++) {
			List<String[]> children = new ArrayList<String[]>();
			for (String[] parent : parents) {
				String key = parent[0] + "|" + parent[1] + "|" + parent[2];
				if (visited.contains(key)) {
					continue;
				}
				visited.add(key);
				// Parents are matched by part number through the item master, so a parent recorded
				// under any change of the part counts. Removed components (REMOVE_FLAG Y) are left
				// out, and a null flag counts as installed.
				List rows = rows("SELECT B.*, O.ORDER_NO FROM SFWID_AS_WORKED_BOM B LEFT OUTER JOIN SFWID_ORDER_DESC O "
						+ "ON O.ORDER_ID = B.ORDER_ID WHERE B.PARENT_SERIAL_ID = ? AND B.PARENT_LOT_ID = ? AND B.PARENT_ITEM_ID IN "
						+ "( SELECT I.ITEM_ID FROM " + ITEM_TABLE + " I WHERE I.PART_NO = ? ) AND COALESCE(B.REMOVE_FLAG, ?) = ? "
						+ "ORDER BY B.PART_NO, B.SERIAL_NO, B.LOT_NO ", parent[1], parent[2], parent[0], "N", "N");
				for (Object row : rows) {
					Map<String, Object> component = (Map<String, Object>) row;
					// LEVELNO is added to the row map the query returned. The same map is both
					// returned to the caller and read for the next level.
					component.put("LEVELNO", Integer.valueOf(level));
					result.add(component);
					// A component's own part, serial and lot make it a parent at the next level. A
					// component without a serial or lot id finds no children, because a bound null
					// never equals a column.
					children.add(new String[] { (String) component.get("PART_NO"), (String) component.get("SERIAL_ID"),
							(String) component.get("LOT_ID") });
				}
			}
			parents = children;
		}
		return result;
	}

	@Override
	public List selectDeletedDataCollectionGrid(String orderId, Number operationKey, Number stepKey, String configId,
			String sMCSAddedBy, String fromOper) {
		return selectDeletedControls(orderId, operationKey, stepKey);
	}

	@Override
	public List selectDeletedBuyoffGrid(String orderId, Number operationKey, Number stepKey, String configId,
			String sMCSAddedBy, String fromOper) {
		return selectDeletedControls(orderId, operationKey, stepKey);
	}

	/**
	 * The control settings of the order (serial, lot and UID flags, quantity, display sequence);
	 * an empty map when the order does not exist.
	 */
	@Override
	public Map<String, Object> selectOrderControlFlags(String orderId) {
		return firstRowOrEmpty("SELECT SERIAL_FLAG, LOT_FLAG, UID_ITEM_FLAG, UID_ENTRY_NAME, ORDER_QTY, DISPLAY_SEQUENCE "
				+ "FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * The other open orders that hold the unit (serial id, lot id) and whose in-process quantity
	 * (ORDER_INPROCESS_QTY) differs from the given available quantity. The caller's condition
	 * ("AND ... ORDER BY ...", given SQL over the result columns) is appended as it comes;
	 * without it the orders come by order number.
	 */
	@Override
	public List selectRelatedOrdersForScrapUnits(String orderId, String serialId, String lotId, Number availableQuantity,
			String condition) {
		// The in-process quantity is the order quantity less scrap, complete and stop, with nulls
		// counted as 0. For example, 10 ordered, 2 scrapped, 3 complete and no stop gives 5. A
		// null ORDER_QTY gives null, and that order drops out, since null <> x is unknown. The
		// derived table R lets the caller's condition name ORDER_INPROCESS_QTY. The condition
		// takes the place of the default ORDER BY and adds no bound values.
		String sql = "SELECT * FROM ( SELECT O.ORDER_ID, O.ORDER_NO, O.ORDER_QTY, O.ORDER_SCRAP_QTY, O.ORDER_STOP_QTY, "
				+ "O.ORDER_COMPLETE_QTY, O.ORDER_QTY - COALESCE(O.ORDER_SCRAP_QTY, 0) - COALESCE(O.ORDER_COMPLETE_QTY, 0) "
				+ "- COALESCE(O.ORDER_STOP_QTY, 0) AS ORDER_INPROCESS_QTY FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID <> ? "
				+ "AND O.ORDER_STATUS NOT IN ( ?, ? ) AND EXISTS ( SELECT ? FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = O.ORDER_ID "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? ) ) R WHERE R.ORDER_INPROCESS_QTY <> ? "
				+ (StringUtils.isEmpty(condition) ? "ORDER BY ORDER_NO " : condition);
		// The values follow the marks: the excluded order, the two closed statuses, the X of
		// EXISTS, the unit, then the quantity to compare.
		return rows(sql, orderId, "CLOSE", "CANCEL", "X", serialId, lotId, availableQuantity);
	}

	/**
	 * Removes the objects of an order text reference (order, block, reference id) except those of
	 * the given RTF links (a list of quoted ids, 'L1','L2').
	 */
	@Override
	public void removeExistingSlidesFromOrderControlTable(String orderId, String blockId, String referenceId,
			String keptRtfLinkIds) {
		List<String> kept = listValues(keptRtfLinkIds);
		StringBuffer sql = new StringBuffer("DELETE FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND BLOCK_ID = ? AND REF_ID = ? ");
		// With no kept ids, every object of the reference is removed.
		if (!kept.isEmpty()) {
			// Rows without an RTF link id are removed too. NOT IN on a null column is unknown
			// rather than true, so without the IS NULL branch those rows would stay.
			sql.append("AND ( RTF_LINK_ID IS NULL OR RTF_LINK_ID NOT IN ( ").append(marks(kept.size())).append(" ) ) ");
		}
		// The order, block and reference come first, then the kept ids, in the order of their
		// marks.
		remove(sql, join(new Object[] { orderId, blockId, referenceId }, kept.toArray()));
	}

	/**
	 * Removes the objects of a step text reference (order, operation key, step key, or the
	 * operation when null, reference id) except those of the given RTF links ('L1','L2').
	 */
	@Override
	public void removeExistingSlidesFromOrderOperControlTable(String orderId, Number operationKey, Number stepKey,
			String referenceId, String keptRtfLinkIds) {
		List<String> kept = listValues(keptRtfLinkIds);
		StringBuffer sql = new StringBuffer("DELETE FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND REF_ID = ? ");
		if (!kept.isEmpty()) {
			sql.append("AND ( RTF_LINK_ID IS NULL OR RTF_LINK_ID NOT IN ( ").append(marks(kept.size())).append(" ) ) ");
		}
		// A null step key stands for the operation row, step key -1.
		remove(sql, join(new Object[] { orderId, operationKey, stepKey == null ? Integer.valueOf(-1) : stepKey, referenceId },
				kept.toArray()));
	}

	/**
	 * The alteration and its status of the order (ALT_ID, ALT_STATUS, ALTER_LOCKED).
	 */
	@Override
	public Map<String, Object> selectOrderAltStatus(String orderId) {
		return firstRowOrEmpty("SELECT ALT_ID, ALT_STATUS, ALTER_LOCKED FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/**
	 * Whether the plan revision the order was built from is obsolete.
	 */
	@Override
	public boolean isOrderExistsOnObsoletePlan(String orderId) {
		// All four plan keys must match, so only the exact revision and alterations the order was
		// built from is checked.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFPL_PLAN_REV R WHERE O.ORDER_ID = ? AND R.PLAN_ID = O.PLAN_ID "
				+ "AND R.PLAN_VERSION = O.PLAN_VERSION AND R.PLAN_REVISION = O.PLAN_REVISION "
				+ "AND R.PLAN_ALTERATIONS = O.PLAN_ALTERATIONS AND R.OBSOLETE_FLAG = ? ", "X", orderId, "Y");
	}

	/**
	 * Whether a unit of the part with the lot number is installed (not removed) somewhere.
	 */
	@Override
	public boolean isComponentInstalled(String partNumber, String lotNumber) {
		// A null REMOVE_FLAG counts as installed, and any order of any unit of the part and lot
		// counts.
		return exists("SELECT ? FROM SFWID_AS_WORKED_BOM WHERE PART_NO = ? AND LOT_NO = ? AND COALESCE(REMOVE_FLAG, ?) = ? ",
				"X", partNumber, lotNumber, "N", "N");
	}

	@Override
	public boolean selectOrderExists(String orderId) {
		return exists("SELECT ? FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", "X", orderId);
	}
}

package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.BlobValue;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the data collections of work order operations and steps (SFWID_OPER_DAT_COL,
 * their formulas and their unit results in SFWID_SERIAL_OPER_DAT_COL), the part and tool data
 * collections (SFWID_OPER_ITEMS, SFWID_OPER_TOOL and their unit rows), file data collections
 * (SFCORE_MM_OBJECT) and the selectable values and tools of standard data collection types.
 * <p>
 * Lists of ids come either separated by ";" or as a quoted SQL list ('a','b'); both are bound as
 * parameters. A unit result is still to be collected while its status is PENDING. The Oracle and
 * SQL Server variants supply the cross-order matrices, counts and the other queries that differ
 * between the platforms.
 * </p>
 */
public abstract class DataCollectionDaoImpl extends JdbcDaoSupport implements IDataCollectionDao {

	protected static final String PENDING = "PENDING";

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * True when a unit already has a result for a data collection placed under the reference.
	 */
	@Override
	public boolean selectIsDataCollectionDone(String orderId, Number operationKey, Number stepKey, String referenceId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL S, SFWID_OPER_DAT_COL A ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.REF_ID = ? ")
			.append("AND S.ORDER_ID = A.ORDER_ID AND S.OPER_KEY = A.OPER_KEY AND S.STEP_KEY = A.STEP_KEY ")
			.append("AND S.DAT_COL_ID = A.DAT_COL_ID AND S.DAT_COL_STATUS <> ? ");
		return exists(selectSql.toString(), params("X", orderId, operationKey, stepKey, referenceId, PENDING));
	}

	/**
	 * The data collections placed under the reference.
	 */
	@Override
	public List selectDataCollectionIds(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return queryForList("SELECT DAT_COL_ID FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND REF_ID = ? ORDER BY DISPLAY_LINE_NO ", params(orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * True when the tool data collection has been collected for one of the units (serial or lot
	 * numbers separated by ";", used according to the order's serial and lot flags).
	 */
	@Override
	public boolean isAnyToolDataCollectionExecutionComplete(String orderId, Number operationKey, Number stepKey,
			String toolId, String serialNumbers, String lotNumbers, String serialFlag, String lotFlag) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_SERIAL_OPER_TOOL T, SFWID_SERIAL_LOT_V V ")
			.append("WHERE T.ORDER_ID = ? AND T.OPER_KEY = ? AND T.STEP_KEY = ? AND T.ASGND_TOOL_ID = ? ")
			.append("AND T.TOOL_DAT_COL_STATUS <> ? AND V.ORDER_ID = T.ORDER_ID AND V.LOT_ID = T.LOT_ID ")
			.append("AND V.SERIAL_ID = T.SERIAL_ID ");
		ParameterHolder params = params("X", orderId, operationKey, stepKey, toolId, PENDING);
		if (StringUtils.equals(serialFlag, "Y") && StringUtils.isNotEmpty(serialNumbers)) {
			appendIn(selectSql, params, "V.SERIAL_NO", serialNumbers);
		} else if (StringUtils.equals(lotFlag, "Y") && StringUtils.isNotEmpty(lotNumbers)) {
			appendIn(selectSql, params, "V.LOT_NO", lotNumbers);
		}
		return exists(selectSql.toString(), params);
	}

	/**
	 * The unit results of the data collections of the operation or step.
	 */
	@Override
	public List<Map> selectSerialOperationDatCollections(String orderId, Number operationKey, Number stepKey) {
		return queryForList("SELECT * FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				params(orderId, operationKey, stepKey));
	}

	/**
	 * The data collections of the operation or step with their standard type, keyed by data
	 * collection id.
	 */
	@Override
	public Map<String, Map<String, Object>> selectOperationDataCollections(String orderId, Number operationKey,
			Number stepKey) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.*, T.DAT_COL_TYPE, T.SELECTABLE_DC_FLAG ")
			.append("FROM SFWID_OPER_DAT_COL A LEFT OUTER JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = A.STD_DATCOL_ID ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? ORDER BY A.DISPLAY_LINE_NO ");
		Map<String, Map<String, Object>> result = new LinkedHashMap<String, Map<String, Object>>();
		for (Object row : queryForList(selectSql.toString(), params(orderId, operationKey, stepKey))) {
			Map<String, Object> map = (Map<String, Object>) row;
			result.put((String) map.get("DAT_COL_ID"), map);
		}
		return result;
	}

	/**
	 * All data collections of the order.
	 */
	@Override
	public List selectOrderDataCollections(String orderId) {
		return queryForList("SELECT * FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? ORDER BY OPER_NO, STEP_NO, DISPLAY_LINE_NO ",
				params(orderId));
	}

	/**
	 * Deletes the data collection results of the unit (lot and serial) in the order.
	 */
	@Override
	public int deleteParentOrderSerialDataCollectionInformation(String orderId, String lotId, String serialId) {
		return delete("DELETE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				params(orderId, lotId, serialId));
	}

	/**
	 * Deletes the unit results of a data collection.
	 */
	@Override
	public int deleteSerialDataCollection(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		return delete("DELETE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND DAT_COL_ID = ? ", params(orderId, operationKey, stepKey, dataCollectionId));
	}

	/**
	 * Deletes the data collections placed under the reference.
	 */
	@Override
	public int deleteDataCollectionInformation(String orderId, Number operationKey, Number stepKey, String referenceId) {
		return delete("DELETE FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				params(orderId, operationKey, stepKey, referenceId));
	}

	@Override
	public boolean selectDataCollectionExists(String orderId, String dataCollectionId, Number operationKey,
			Number stepKey) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND DAT_COL_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? ", params("X", orderId, dataCollectionId, operationKey, stepKey));
	}

	/**
	 * All data collection ids of the order.
	 */
	@Override
	public List selectDataCollectionIds(String orderId) {
		return queryForList("SELECT DAT_COL_ID, OPER_KEY, STEP_KEY FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? ",
				params(orderId));
	}

	/**
	 * Deletes the unit results of the data collections placed under the reference.
	 */
	@Override
	public int deleteSerialDataCollections(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND DAT_COL_ID IN (" + dataCollectionsOfReference() + ") ",
				params(orderId, operationKey, stepKey, orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * Deletes the formula variables of the data collections placed under the reference.
	 */
	@Override
	public void deleteOperationDataCollectionFormulaVariable(String orderId, Number operationKey, Number stepKey,
			String referenceId) {
		delete("DELETE FROM SFWID_OPER_DC_FORMULA_VARS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND DAT_COL_ID IN (" + dataCollectionsOfReference() + ") ",
				params(orderId, operationKey, stepKey, orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * Deletes the formulas of the data collections placed under the reference.
	 */
	@Override
	public void deleteOperationCDCFormula(String orderId, Number operationKey, Number stepKey, String referenceId) {
		delete("DELETE FROM SFWID_OPER_DC_FORMULA_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND DAT_COL_ID IN (" + dataCollectionsOfReference() + ") ",
				params(orderId, operationKey, stepKey, orderId, operationKey, stepKey, referenceId));
	}

	@Override
	public int deleteOperationDataCollections(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return deleteDataCollectionInformation(orderId, operationKey, stepKey, referenceId);
	}

	/**
	 * Deletes the unit rows of the tools placed under the reference.
	 */
	@Override
	public int deleteSerialTools(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND ASGND_TOOL_ID IN (" + toolsOfReference() + ") ",
				params(orderId, operationKey, stepKey, orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * Deletes the unit rows of the parts placed under the reference.
	 */
	@Override
	public int deleteSerialItems(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID IN (" + partsOfReference() + ") ",
				params(orderId, operationKey, stepKey, orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * Deletes the alternates of the parts placed under the reference.
	 */
	@Override
	public int deleteAlternetParts(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID IN (" + partsOfReference() + ") ",
				params(orderId, operationKey, stepKey, orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * Deletes the alternates of the tools placed under the reference.
	 */
	@Override
	public int deleteAlternetTools(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM SFWID_ORDER_TOOL_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TOOL_ID IN (" + toolsOfReference() + ") ",
				params(orderId, operationKey, stepKey, orderId, operationKey, stepKey, referenceId));
	}

	@Override
	public int deleteOperationTools(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				params(orderId, operationKey, stepKey, referenceId));
	}

	@Override
	public int deleteOperationItems(String referenceId, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				params(orderId, operationKey, stepKey, referenceId));
	}

	/**
	 * Confirms the suspected data collection (dataCollectionId) appended to a step: it is
	 * inserted or updated again and no longer suspect.
	 */
	@Override
	public int updateSuspectedDataCollectionsToInsertedOrUpdated(String dataCollectionId, String orderId,
			Number operationKey, Number stepKey) {
		return update("UPDATE SFWID_OPER_DAT_COL SET " + confirmSuspected() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND DAT_COL_ID = ? AND (LAST_ACTION LIKE ? OR SUSPECT_FLAG = ?) ",
				params("%UPDATE%", "UPDATED", "INSERTED", "N", ContextUtil.getUsername(), orderId, operationKey, stepKey,
						dataCollectionId, "SUSPECTED%", "Y"));
	}

	/**
	 * Confirms every suspected data collection of the step.
	 */
	@Override
	public int updateSuspectedDataCollectionsToInsertedOrUpdated(String orderId, Number operationKey, Number stepKey) {
		return update("UPDATE SFWID_OPER_DAT_COL SET " + confirmSuspected() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND (LAST_ACTION LIKE ? OR SUSPECT_FLAG = ?) ",
				params("%UPDATE%", "UPDATED", "INSERTED", "N", ContextUtil.getUsername(), orderId, operationKey, stepKey,
						"SUSPECTED%", "Y"));
	}

	/**
	 * The cross-order flag shared by the listed parts; throws
	 * IncorrectResultSizeDataAccessException when they have none or several.
	 */
	@Override
	public String selectCrossOrderFlagOfOperationItems(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionIds) {
		return distinctValue("CROSS_ORDER_FLAG", "SFWID_OPER_ITEMS", "PART_DAT_COL_ID", orderId, operationKey, stepKey,
				partDataCollectionIds);
	}

	/**
	 * The cross-order flag shared by the listed data collections; throws
	 * IncorrectResultSizeDataAccessException when they have none or several.
	 */
	@Override
	public String selectCrossOrderFlagOfOperationDataCollection(String orderId, Number operationKey, Number stepKey,
			String dataCollectionIds) {
		return distinctValue("CROSS_ORDER_FLAG", "SFWID_OPER_DAT_COL", "DAT_COL_ID", orderId, operationKey, stepKey,
				dataCollectionIds);
	}

	/**
	 * The cross-order flag of one data collection; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public String selectOperationDataCollectionCrossOrderFlag(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId) {
		return queryForString("SELECT CROSS_ORDER_FLAG FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND DAT_COL_ID = ? ", params(orderId, operationKey, stepKey, dataCollectionId));
	}

	/**
	 * The orientation flag of the first listed data collection found; throws
	 * EmptyResultDataAccessException when none is.
	 */
	@Override
	public String selectOrientationFlagOfOperationDataCollection(String orderId, Number operationKey,
			Number stepKey, String dataCollectionIds) {
		return firstValue("ORIENTATION_FLAG", "SFWID_OPER_DAT_COL", "DAT_COL_ID", orderId, operationKey, stepKey,
				dataCollectionIds);
	}

	/**
	 * The tool of the step; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOperationTool(String orderId, Number operationKey, Number stepKey, String toolId) {
		return queryForMap("SELECT * FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TOOL_ID = ? ", params(orderId, operationKey, stepKey, toolId));
	}

	/**
	 * The part of the step; an empty map when it does not exist.
	 */
	@Override
	public Map selectOperationItems(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return firstRow(queryForList("SELECT * FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID = ? ", params(orderId, operationKey, stepKey, partDataCollectionId)));
	}

	/**
	 * The data collection (the first one of a ";" list) with its standard type; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOperationDataCollection(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId) {
		List<String> ids = values(dataCollectionId);
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.*, T.DAT_COL_TYPE, T.SELECTABLE_DC_FLAG, T.UOM ")
			.append("FROM SFWID_OPER_DAT_COL A LEFT OUTER JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = A.STD_DATCOL_ID ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.DAT_COL_ID = ? ");
		return queryForMap(selectSql.toString(),
				params(orderId, operationKey, stepKey, ids.isEmpty() ? dataCollectionId : ids.get(0)));
	}

	/**
	 * The certification a data collection requires; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public String selectDataCollectionCert(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		return queryForString("SELECT DAT_COL_CERT FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND DAT_COL_ID = ? ", params(orderId, operationKey, stepKey, dataCollectionId));
	}

	/**
	 * Format, type, unit of measure and calculated flag of a data collection; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDataCollectionFormatDatColType(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.FORMAT, T.DAT_COL_TYPE, A.DAT_COL_UOM, A.CALC_DC_FLAG ")
			.append("FROM SFWID_OPER_DAT_COL A LEFT OUTER JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = A.STD_DATCOL_ID ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.DAT_COL_ID = ? ");
		return queryForMap(selectSql.toString(), params(orderId, operationKey, stepKey, dataCollectionId));
	}

	/**
	 * True when the part of the step has alternate parts assigned.
	 */
	@Override
	public boolean selectComponantPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return exists("SELECT ? FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID = ? ", params("X", orderId, operationKey, stepKey, partDataCollectionId));
	}

	/**
	 * True when a part of the same component units as the order's other units was installed in
	 * another order of the same plan for one of the units (quoted list of serial, lot or order
	 * numbers as the order control says).
	 */
	@Override
	public boolean selectAsWorkedBomDescription(Number operationKey, Number stepKey, String partDataCollectionIds,
			String orderId, String unitNumbers, String orderControl) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_AS_WORKED_BOM A, SFWID_ORDER_DESC C ")
			.append("WHERE A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.ORDER_ID = C.ORDER_ID AND C.ORDER_ID <> ? ")
			.append("AND " + samePlanOrders("A.ORDER_ID") + " ");
		ParameterHolder params = params("X", operationKey, stepKey, orderId, orderId);
		appendIn(selectSql, params, "A.PART_DAT_COL_ID", partDataCollectionIds);
		appendIn(selectSql, params, unitColumn(orderControl, "A.PARENT_SERIAL_NO", "A.PARENT_LOT_NO", "C.ORDER_NO"),
				unitNumbers);
		return exists(selectSql.toString(), params);
	}

	/**
	 * True when the tool data collection was collected in another order of the same plan for one
	 * of the units.
	 */
	@Override
	public boolean selectTool(Number operationKey, Number stepKey, String toolId, String orderId, String unitNumbers,
			String orderControl) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_SERIAL_OPER_TOOL A, SFWID_SERIAL_LOT_V V, SFWID_ORDER_DESC C ")
			.append("WHERE A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.ASGND_TOOL_ID = ? AND A.TOOL_DAT_COL_STATUS <> ? ")
			.append("AND V.ORDER_ID = A.ORDER_ID AND V.LOT_ID = A.LOT_ID AND V.SERIAL_ID = A.SERIAL_ID ")
			.append("AND C.ORDER_ID = A.ORDER_ID AND C.ORDER_ID <> ? AND " + samePlanOrders("A.ORDER_ID") + " ");
		ParameterHolder params = params("X", operationKey, stepKey, toolId, PENDING, orderId, orderId);
		appendIn(selectSql, params, unitColumn(orderControl, "V.SERIAL_NO", "V.LOT_NO", "C.ORDER_NO"), unitNumbers);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The unit (serial, lot or order number as the order control says) in the orders that have
	 * the part (number, change and reference designator) at the step.
	 */
	@Override
	public List selectSerialLotAndOperationItems(Number operationKey, Number stepKey, String unitNumber,
			String orderControl, String partNumber, String partChange, String referenceDesignator) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT V.ORDER_ID, V.LOT_ID, V.SERIAL_ID, V.LOT_NO, V.SERIAL_NO, I.SERIAL_FLAG, ")
			.append("       I.PART_DAT_COL_ID, I.OPER_NO, I.STEP_NO ")
			.append("FROM SFWID_OPER_ITEMS I, SFWID_SERIAL_LOT_V V, SFWID_ORDER_DESC C ")
			.append("WHERE I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.PART_NO = ? AND I.PART_CHG = ? ")
			.append("AND COALESCE(I.REF_DES, ' ') = COALESCE(?, ' ') AND V.ORDER_ID = I.ORDER_ID AND C.ORDER_ID = I.ORDER_ID ")
			.append("AND " + unitColumn(orderControl, "V.SERIAL_NO", "V.LOT_NO", "C.ORDER_NO") + " = ? ");
		return queryForList(selectSql.toString(),
				params(operationKey, stepKey, partNumber, partChange, referenceDesignator, unitNumber));
	}

	/**
	 * The unit in the orders that have the tool (number and change) at the step.
	 */
	@Override
	public List selectSerialLotAndOperationTool(Number operationKey, Number stepKey, String unitNumber,
			String orderControl, String toolNumber, String toolChange) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT V.ORDER_ID, V.LOT_ID, V.SERIAL_ID, V.LOT_NO, V.SERIAL_NO, T.OPER_NO, T.STEP_NO, T.TOOL_ID ")
			.append("FROM SFWID_OPER_TOOL T, SFWID_SERIAL_LOT_V V, SFWID_ORDER_DESC C ")
			.append("WHERE T.OPER_KEY = ? AND T.STEP_KEY = ? AND T.TOOL_NO = ? AND T.TOOL_CHG = ? ")
			.append("AND V.ORDER_ID = T.ORDER_ID AND C.ORDER_ID = T.ORDER_ID ")
			.append("AND " + unitColumn(orderControl, "V.SERIAL_NO", "V.LOT_NO", "C.ORDER_NO") + " = ? ");
		return queryForList(selectSql.toString(), params(operationKey, stepKey, toolNumber, toolChange, unitNumber));
	}

	/**
	 * The unit in the orders that have the data collection at the step.
	 */
	@Override
	public List selectSerialLot(Number operationKey, Number stepKey, String unitNumber, String orderControl,
			String dataCollectionId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT V.ORDER_ID, V.LOT_ID, V.SERIAL_ID, V.LOT_NO, V.SERIAL_NO, A.OPER_NO, A.STEP_NO ")
			.append("FROM SFWID_OPER_DAT_COL A, SFWID_SERIAL_LOT_V V, SFWID_ORDER_DESC C ")
			.append("WHERE A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.DAT_COL_ID = ? ")
			.append("AND V.ORDER_ID = A.ORDER_ID AND C.ORDER_ID = A.ORDER_ID ")
			.append("AND " + unitColumn(orderControl, "V.SERIAL_NO", "V.LOT_NO", "C.ORDER_NO") + " = ? ");
		return queryForList(selectSql.toString(), params(operationKey, stepKey, dataCollectionId, unitNumber));
	}

	/**
	 * The result a unit (serial, lot or order number) got for the data collection in an order of
	 * the plan revision, with the data collection's description; an empty map when there is none.
	 * The order id and alteration id do not narrow the search: the result may come from any order
	 * of the plan revision.
	 */
	@Override
	public Map selectSerialOperationDataCollection(String dataCollectionId, Number operationKey, Number stepKey,
			String unitNumber, String orderId, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String alterationId, String orderControl) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.OPER_NO, A.STEP_NO, T.DAT_COL_TYPE, A.STD_DATCOL_ID, A.DAT_COL_TITLE, A.DAT_COL_UOM, ")
			.append("       A.LOWER_LIMIT, A.UPPER_LIMIT, A.TARGET_VALUE, A.DAT_COL_CERT, S.* ")
			.append("FROM SFWID_OPER_DAT_COL A LEFT OUTER JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = A.STD_DATCOL_ID, ")
			.append("     SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V, SFWID_ORDER_DESC C ")
			.append("WHERE A.DAT_COL_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? ")
			.append("AND S.ORDER_ID = A.ORDER_ID AND S.OPER_KEY = A.OPER_KEY AND S.STEP_KEY = A.STEP_KEY ")
			.append("AND S.DAT_COL_ID = A.DAT_COL_ID AND S.DAT_COL_STATUS <> ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ")
			.append("AND C.ORDER_ID = S.ORDER_ID AND C.PLAN_ID = ? AND C.PLAN_VERSION = ? AND C.PLAN_REVISION = ? ")
			.append("AND C.PLAN_ALTERATIONS = ? ")
			.append("AND " + unitColumn(orderControl, "V.SERIAL_NO", "V.LOT_NO", "C.ORDER_NO") + " = ? ")
			.append("ORDER BY S.TIME_STAMP DESC ");
		return firstRow(queryForList(selectSql.toString(), params(dataCollectionId, operationKey, stepKey, PENDING,
				planId, planVersion, planRevision, planAlterations, unitNumber)));
	}

	/**
	 * The orders in which the serial (of the part) is installed and has not been removed since,
	 * with the order's part and the parent unit.
	 */
	@Override
	public List selectReusedAsWorkedBom(String serialNumber, String partNumber, String removedFromPartNumber,
			String existsMarker) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.ORDER_ID, A.ORDER_NO, A.OPER_NO, C.PART_NO, C.PART_CHG, A.PART_NO AS ASSIGNED_PART_NO, ")
			.append("       A.PARENT_SERIAL_NO AS PARENT_SERIAL_NO_LIST, A.AS_WORKED_BOM_ID ")
			.append("FROM SFWID_AS_WORKED_BOM A, SFWID_ORDER_DESC C ")
			.append("WHERE A.SERIAL_NO = ? AND A.PART_NO = ? AND C.ORDER_ID = A.ORDER_ID AND COALESCE(A.REMOVE_FLAG, 'N') <> 'Y' ")
			.append("AND NOT EXISTS (SELECT ? FROM SFWID_AS_WORKED_BOM R WHERE R.ORDER_ID = A.ORDER_ID ")
			.append("                AND R.REMOVE_FROM_SERIAL_NO = A.SERIAL_NO AND R.REMOVE_FROM_PART = ?) ");
		return queryForList(selectSql.toString(), params(serialNumber, partNumber, existsMarker, removedFromPartNumber));
	}

	/**
	 * The parts of the step placed under the reference. Note the order of the keys: step key
	 * before operation key.
	 */
	@Override
	public List selectOperationItemInformation(String orderId, Number stepKey, Number operationKey, String referenceId) {
		StringBuffer selectSql = new StringBuffer("SELECT * FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND STEP_KEY = ? AND OPER_KEY = ? ");
		ParameterHolder params = params(orderId, stepKey, operationKey);
		if (StringUtils.isNotEmpty(referenceId)) {
			selectSql.append("AND REF_ID = ? ");
			params.addParameter(referenceId);
		}
		selectSql.append("ORDER BY DISPLAY_LINE_NO ");
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The orientation flag shared by the listed parts; throws
	 * IncorrectResultSizeDataAccessException when they have none or several.
	 */
	@Override
	public String selectDistinctOrientationFlagOfOperationItems(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionIds) {
		return distinctValue("ORIENTATION_FLAG", "SFWID_OPER_ITEMS", "PART_DAT_COL_ID", orderId, operationKey, stepKey,
				partDataCollectionIds);
	}

	/**
	 * The orientation flag shared by the listed data collections; throws
	 * IncorrectResultSizeDataAccessException when they have none or several.
	 */
	@Override
	public String selectDistinctOrientationFlagOfOperationDataCollection(String orderId, Number operationKey,
			Number stepKey, String dataCollectionIds) {
		return distinctValue("ORIENTATION_FLAG", "SFWID_OPER_DAT_COL", "DAT_COL_ID", orderId, operationKey, stepKey,
				dataCollectionIds);
	}

	/**
	 * The calculated flag shared by the listed data collections; throws
	 * IncorrectResultSizeDataAccessException when they have none or several.
	 */
	@Override
	public String selectCalculatedDataCollectionFlag(String orderId, Number operationKey, Number stepKey,
			String dataCollectionIds) {
		return distinctValue("CALC_DC_FLAG", "SFWID_OPER_DAT_COL", "DAT_COL_ID", orderId, operationKey, stepKey,
				dataCollectionIds);
	}

	/**
	 * Stores an uploaded file as a multimedia object (revision 1) and returns its id; a new id is
	 * taken when none is given.
	 */
	@Override
	public String insertFileDataCollection(String userId, String objectId, String fileName, byte[] binaryData,
			String format, String objectType, String objectDescription, String securityGroup) {
		String newObjectId = StringUtils.isEmpty(objectId) ? soluminaSequence.nextStringValue() : objectId;
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFCORE_MM_OBJECT ( OBJECT_ID, OBJECT_TYPE, OBJECT_TAG, OBJECT_REV, OBJECT_DESC, FORMAT, ")
			.append("    OWNER_GROUP, OBJECT_REFERENCE, OBJECT_PARAMETERS, BINARY_DATA, CLASSIFICATION, ")
			.append("    EXTERNAL_INCOMPLETE_FLAG, SECURITY_GROUP, UPDT_USERID, TIME_STAMP ) ")
			.append("VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + " ) ");
		ParameterHolder params = params(newObjectId, objectType, newObjectId, "1", objectDescription, format,
				Integer.valueOf(0), fileName, fileName);
		params.addParameter(new BlobValue(binaryData == null ? new byte[0] : binaryData));
		addAll(params, "Other", "N", securityGroup, userId);
		insert(insertSql.toString(), params);
		return newObjectId;
	}

	/**
	 * True when a unit result holds the file (multimedia object id).
	 */
	@Override
	public boolean isFileDataCollectionReferenced(String objectId) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL WHERE DCVALUE = ? ", params("X", objectId));
	}

	/**
	 * True when none of the units (serial numbers separated by ";"; all when empty) still has the
	 * data collection pending.
	 */
	@Override
	public boolean selectDataCollectionIsComplete(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String currentUnits) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.DAT_COL_ID = ? AND S.DAT_COL_STATUS = ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params("X", orderId, operationKey, stepKey, dataCollectionId, PENDING);
		List<String> units = values(currentUnits);
		if (!units.isEmpty()) {
			selectSql.append("AND (V.SERIAL_NO IN (").append(placeholders(units.size())).append(") ")
				.append("OR V.LOT_NO IN (").append(placeholders(units.size())).append(")) ");
			addAll(params, units.toArray());
			addAll(params, units.toArray());
		}
		return !exists(selectSql.toString(), params);
	}

	/**
	 * True when no unit of the group job still has the data collection pending.
	 */
	@Override
	public boolean selectGroupJobDataCollectionIsComplete(String dataCollectionId, String groupJobNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SERIAL_OPER_DAT_COL S ")
			.append("WHERE G.GROUP_JOB_NO = ? AND S.ORDER_ID = G.ORDER_ID AND S.OPER_KEY = G.OPER_KEY ")
			.append("AND S.STEP_KEY = G.STEP_KEY AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID ")
			.append("AND S.DAT_COL_ID = ? AND S.DAT_COL_STATUS = ? ");
		return !exists(selectSql.toString(), params("X", groupJobNumber, dataCollectionId, PENDING));
	}

	/**
	 * File name (reference) of the multimedia object; null when it does not exist.
	 */
	@Override
	public String selectFileDataCollectionPath(String objectId) {
		return (String) firstRow(queryForList("SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ",
				params(objectId))).get("OBJECT_REFERENCE");
	}

	/**
	 * The file (object id) collected for the unit (serial and lot number, or the units of the
	 * group job); throws IncorrectResultSizeDataAccessException unless exactly one file matches.
	 */
	@Override
	public String selectFileDataCollectionObjectId(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialNumber, String lotNumber, String groupJobNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT S.DCVALUE FROM SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.DAT_COL_ID = ? AND S.DCVALUE IS NOT NULL ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params(orderId, operationKey, stepKey, dataCollectionId);
		if (StringUtils.isNotEmpty(groupJobNumber)) {
			selectSql.append("AND EXISTS (SELECT 'X' FROM SFWID_GROUP_JOB_SERIAL G WHERE G.GROUP_JOB_NO = ? ")
				.append("AND G.ORDER_ID = S.ORDER_ID AND G.LOT_ID = S.LOT_ID AND G.SERIAL_ID = S.SERIAL_ID) ");
			params.addParameter(groupJobNumber);
		} else {
			appendOptional(selectSql, params, "V.SERIAL_NO", serialNumber);
			appendOptional(selectSql, params, "V.LOT_NO", lotNumber);
		}
		return queryForString(selectSql.toString(), params);
	}

	/**
	 * The multimedia object type of files with the extension; throws
	 * EmptyResultDataAccessException when the extension is unknown.
	 */
	@Override
	public String selectObjectType(String format) {
		return queryForString("SELECT OBJECT_TYPE FROM SFCORE_MM_EXT_OBJECT_TYPES WHERE FILE_EXTENSION = ? ",
				params(format));
	}

	/**
	 * The planned part of the step (number, change, flags, quantity); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectPlannedItemQuantity(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId) {
		return queryForMap("SELECT PART_NO, PART_CHG, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, OPT_DC1_FLAG, "
				+ "OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, PLND_ITEM_QTY, UOM FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				params(orderId, operationKey, stepKey, partDataCollectionId));
	}

	/**
	 * The open controls (data collections, parts, tools, buyoffs) of the step for the serial,
	 * for the mobile client; all steps of the operation when the step key is -1.
	 */
	@Override
	public List selectMobileAvailableDataCollections(String orderId, Number operationKey, Number stepKey,
			String serialNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT B.STEP_NO, B.STEP_KEY, B.TAG_TYPE, A.TEXT_TYPE, A.CONTROL_ID AS RELATED_KEY1, ")
			.append("       B.REF_ID AS RELATED_KEY2, B.CONTROL_SEQ_NO ")
			.append("FROM SFWID_SRLOPR_EMB_CONTROL_V A, SFWID_ORDER_EMBEDDED_CONTROLS B, SFWID_SERIAL_LOT_V C ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND (? = -1 OR A.STEP_KEY = ?) AND C.SERIAL_NO = ? ")
			.append("AND A.ORDER_ID = B.ORDER_ID AND A.OPER_KEY = B.OPER_KEY AND A.STEP_KEY = B.STEP_KEY ")
			.append("AND A.CONTROL_ID = B.REF_ID AND C.ORDER_ID = A.ORDER_ID AND C.SERIAL_ID = A.SERIAL_ID ")
			.append("AND C.LOT_ID = A.LOT_ID AND A.RELATED_OBJECT_STATUS NOT IN (" + doneStatuses() + ") ")
			.append("ORDER BY B.CONTROL_SEQ_NO ");
		return queryForList(selectSql.toString(), params(orderId, operationKey, stepKey, stepKey, serialNumber));
	}

	/**
	 * True when the unit still has an open control of the text type at the step.
	 */
	@Override
	public boolean selectMobileWorkOrderControlExists(String orderId, Number operationKey, Number stepKey,
			String textType, String serialId, String lotId) {
		return exists("SELECT ? FROM SFWID_SRLOPR_EMB_CONTROL_V WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND TEXT_TYPE = ? AND SERIAL_ID = ? AND LOT_ID = ? AND RELATED_OBJECT_STATUS NOT IN (" + doneStatuses() + ") ",
				params("X", orderId, operationKey, stepKey, textType, serialId, lotId));
	}

	/**
	 * The planned item, reference designator and line of a part of the step; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectItemInformation(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return queryForMap("SELECT PLND_ITEM_ID, REF_DES, PART_LINE_NO, PART_NO, PART_CHG FROM SFWID_OPER_ITEMS "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				params(orderId, operationKey, stepKey, partDataCollectionId));
	}

	/**
	 * "N" when the unit (serial and lot number) still has a required data collection of the step
	 * pending (of the data collection id or reference given, when given), otherwise "Y".
	 */
	@Override
	public String selectSfwidAllDcOkToWork(String orderId, Number operationKey, Number stepKey, String serialNumber,
			String lotNumber, String orderControl, String referenceId, String dataCollectionId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND COALESCE(A.OPTIONAL_FLAG, 'N') <> 'Y' ")
			.append("AND S.ORDER_ID = A.ORDER_ID AND S.OPER_KEY = A.OPER_KEY AND S.STEP_KEY = A.STEP_KEY ")
			.append("AND S.DAT_COL_ID = A.DAT_COL_ID AND S.DAT_COL_STATUS = ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params("X", orderId, operationKey, stepKey, PENDING);
		if (!StringUtils.equalsIgnoreCase(orderControl, "NONE")) {
			appendOptional(selectSql, params, "V.SERIAL_NO", serialNumber);
			appendOptional(selectSql, params, "V.LOT_NO", lotNumber);
		}
		appendOptional(selectSql, params, "A.REF_ID", referenceId);
		appendOptional(selectSql, params, "A.DAT_COL_ID", dataCollectionId);
		return exists(selectSql.toString(), params) ? "N" : "Y";
	}

	/**
	 * True when one of the listed data collections is not in a date format.
	 */
	@Override
	public boolean selectOtherFormatExists(String orderId, Number operationKey, Number stepKey,
			String dataCollectionIds) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ")
			.append("AND COALESCE(UPPER(FORMAT), ' ') NOT IN (?, ?, ?) ");
		ParameterHolder params = params("X", orderId, operationKey, stepKey, "DATE", "DATETIME", "TIME");
		appendIn(selectSql, params, "DAT_COL_ID", dataCollectionIds);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The side note of a data collection of the step; throws EmptyResultDataAccessException when
	 * it does not exist.
	 */
	@Override
	public Map selectOrderDCSideNote(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.DAT_COL_TITLE, T.DAT_COL_TYPE, A.DAT_COL_UOM, A.LOWER_LIMIT, A.UPPER_LIMIT, A.TARGET_VALUE, ")
			.append("       A.DAT_COL_CERT, A.CALC_DC_FLAG, A.OPTIONAL_FLAG, A.CROSS_ORDER_FLAG, A.ORIENTATION_FLAG, ")
			.append("       A.FORMAT, A.NUM_DECIMAL_DIGITS, A.STD_DATCOL_ID ")
			.append("FROM SFWID_OPER_DAT_COL A LEFT OUTER JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = A.STD_DATCOL_ID ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.DAT_COL_ID = ? ");
		return queryForMap(selectSql.toString(), params(orderId, operationKey, stepKey, dataCollectionId));
	}

	/**
	 * The selectable values of the data collection type with the unit of measure.
	 */
	@Override
	public List selectOrderDCSelectableValue(String dataCollectionType, String unitOfMeasure) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT S.DC_VALUE AS DCVALUE, T.FORMAT ")
			.append("FROM SFFND_STD_DATCOL_TYPE_DEF T, SFFND_DCTYPE_SELECT_DEF S ")
			.append("WHERE T.DAT_COL_TYPE = ? AND COALESCE(T.UOM, ' ') = COALESCE(?, ' ') AND S.STD_DATCOL_ID = T.STD_DATCOL_ID ")
			.append("AND COALESCE(S.OBSOLETE_RECORD_FLAG, 'N') = 'N' ")
			.append("ORDER BY S.DISPLAY_LINE_NO ");
		return queryForList(selectSql.toString(), params(dataCollectionType, unitOfMeasure));
	}

	/**
	 * The selectable values of the standard data collection type, narrowed by the caller's
	 * filter when one is given.
	 */
	@Override
	public List selectDatColTypeSelectableValues(String standardDataCollectionId, String whereClause) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DC_VALUE, VALID_RESULT_FLAG, DISPLAY_LINE_NO FROM SFFND_DCTYPE_SELECT_DEF WHERE STD_DATCOL_ID = ? ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append("AND ").append(whereClause).append(" ");
		}
		selectSql.append("ORDER BY DISPLAY_LINE_NO ");
		return queryForList(selectSql.toString(), params(standardDataCollectionId));
	}

	/**
	 * Adds a tool to the standard data collection type.
	 */
	@Override
	public void insertDataCollectionTool(String standardDataCollectionId, String toolNumber, String toolChange,
			String serialFlag, String expirationFlag, Number toolQuantity, String toolNotes) {
		insert("INSERT INTO SFFND_STD_DATCOL_TOOL ( STD_DATCOL_ID, TOOL_NO, TOOL_CHG, SERIAL_FLAG, EXP_FLAG, TOOL_QTY, "
				+ "TOOL_NOTES, UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ? ) ",
				params(standardDataCollectionId, toolNumber, toolChange, serialFlag, expirationFlag, toolQuantity,
						toolNotes, ContextUtil.getUsername(), "INSERTED"));
	}

	@Override
	public int updateDataCollectionTool(String standardDataCollectionId, String toolNumber, String toolChange,
			String serialFlag, String expirationFlag, Number toolQuantity, String toolNotes) {
		return update("UPDATE SFFND_STD_DATCOL_TOOL SET SERIAL_FLAG = ?, EXP_FLAG = ?, TOOL_QTY = ?, TOOL_NOTES = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE STD_DATCOL_ID = ? AND TOOL_NO = ? AND TOOL_CHG = ? ",
				params(serialFlag, expirationFlag, toolQuantity, toolNotes, ContextUtil.getUsername(), "UPDATED",
						standardDataCollectionId, toolNumber, toolChange));
	}

	@Override
	public int deleteDataCollectionTool(String standardDataCollectionId, String toolNumber, String toolChange) {
		return delete("DELETE FROM SFFND_STD_DATCOL_TOOL WHERE STD_DATCOL_ID = ? AND TOOL_NO = ? AND TOOL_CHG = ? ",
				params(standardDataCollectionId, toolNumber, toolChange));
	}

	/**
	 * The collected data collection results of the order, narrowed by the caller's filter.
	 */
	@Override
	public List selectDataCollectionSummary(String orderId, String whereClause) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM ( ")
			.append("SELECT A.UPPER_LIMIT, A.LOWER_LIMIT, S.DCVALUE AS \"VALUE\", A.OPER_NO, A.STEP_NO, ")
			.append("       T.DAT_COL_TYPE AS DATA_COLLECTION_TYPE, A.DAT_COL_TITLE AS DATA_COLLECTION_TITLE, ")
			.append("       A.DAT_COL_CERT AS CERTIFICATION, S.COMMENTS, S.UPDT_USERID AS UPDATE_USER_ID, ")
			.append("       S.TIME_STAMP AS UPDATE_TIME, S.OPER_ITERATION, V.SERIAL_NO, V.LOT_NO, A.DAT_COL_ID ")
			.append("FROM SFWID_OPER_DAT_COL A LEFT OUTER JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = A.STD_DATCOL_ID, ")
			.append("     SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE A.ORDER_ID = ? AND S.ORDER_ID = A.ORDER_ID AND S.OPER_KEY = A.OPER_KEY AND S.STEP_KEY = A.STEP_KEY ")
			.append("AND S.DAT_COL_ID = A.DAT_COL_ID AND S.DAT_COL_STATUS <> ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ) X ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append("WHERE ").append(whereClause).append(" ");
		}
		selectSql.append("ORDER BY OPER_NO, STEP_NO, UPDATE_TIME ");
		return queryForList(selectSql.toString(), params(orderId, PENDING));
	}

	/**
	 * The externally collected data matching the caller's filter.
	 */
	@Override
	public List selectExternalDataCollection(String whereClause) {
		StringBuffer selectSql = new StringBuffer("SELECT * FROM SFWID_EXTERNAL_DAT_COL ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append("WHERE ").append(whereClause).append(" ");
		}
		return queryForList(selectSql.toString());
	}

	/**
	 * Whether the listed part data collections were done for all selected units (COUNT1 = 1) or
	 * are still open for some (COUNT2 = -1).
	 */
	@Override
	public Map selectDCCentricPartDataCollectionExecutionCount(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionIds, String unitNumbers, Number totalSelectedUnits) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT COUNT(*) AS DONE_UNITS FROM (SELECT V.SERIAL_ID FROM SFWID_SERIAL_OPER_ITEMS S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.ITEM_DAT_COL_STATUS <> ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params(orderId, operationKey, stepKey, PENDING);
		appendIn(selectSql, params, "S.PART_DAT_COL_ID", partDataCollectionIds);
		appendIn(selectSql, params, "V.SERIAL_NO", unitNumbers);
		selectSql.append("GROUP BY V.SERIAL_ID HAVING COUNT(DISTINCT S.PART_DAT_COL_ID) = ?) X ");
		addAll(params, Integer.valueOf(values(partDataCollectionIds).size()));
		return executionCounts(queryForInt(selectSql.toString(), params), totalSelectedUnits);
	}

	/**
	 * Whether the tool data collection was done for all the units (COUNT1 = 1) or is still open
	 * for some (COUNT2 = -1).
	 */
	@Override
	public Map selectDCCentricToolDataCollectionExecutionCount(String orderId, Number operationKey, Number stepKey,
			String toolId, String unitNumbers) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT COUNT(DISTINCT V.SERIAL_ID) AS ALL_UNITS, ")
			.append("       COUNT(DISTINCT CASE WHEN S.TOOL_DAT_COL_STATUS <> ? THEN V.SERIAL_ID END) AS DONE_UNITS ")
			.append("FROM SFWID_SERIAL_OPER_TOOL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.ASGND_TOOL_ID = ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params(PENDING, orderId, operationKey, stepKey, toolId);
		appendIn(selectSql, params, "V.SERIAL_NO", unitNumbers);
		Map row = queryForMap(selectSql.toString(), params);
		Number all = (Number) row.get("ALL_UNITS");
		Number done = (Number) row.get("DONE_UNITS");
		return executionCounts(done == null ? 0 : done.intValue(), all);
	}

	/**
	 * Whether the listed data collections were done for all selected units (COUNT1 = 1) or are
	 * still open for some (COUNT2 = -1).
	 */
	@Override
	public Map selectDCCentricDataCollectionExecutionCount(String orderId, Number operationKey, Number stepKey,
			String dataCollectionIds, String unitNumbers, Number totalSelectedUnits) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT COUNT(*) AS DONE_UNITS FROM (SELECT V.SERIAL_ID FROM SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.DAT_COL_STATUS <> ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params(orderId, operationKey, stepKey, PENDING);
		appendIn(selectSql, params, "S.DAT_COL_ID", dataCollectionIds);
		appendIn(selectSql, params, "V.SERIAL_NO", unitNumbers);
		selectSql.append("GROUP BY V.SERIAL_ID HAVING COUNT(DISTINCT S.DAT_COL_ID) = ?) X ");
		addAll(params, Integer.valueOf(values(dataCollectionIds).size()));
		return executionCounts(queryForInt(selectSql.toString(), params), totalSelectedUnits);
	}

	/**
	 * True when the planned part of the step has been issued to the order.
	 */
	@Override
	public boolean selectIssuedPartExist(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_ITEMS I, SFWID_ORDER_ITEM_ISSUED S ")
			.append("WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.PART_DAT_COL_ID = ? ")
			.append("AND S.ORDER_ID = I.ORDER_ID AND S.PLND_ITEM_ID = I.PLND_ITEM_ID ");
		return exists(selectSql.toString(), params("X", orderId, operationKey, stepKey, partDataCollectionId));
	}

	/**
	 * True when one of the listed tools of the step has alternate tools assigned.
	 */
	@Override
	public boolean selectComponantTool(String orderId, Number operationKey, Number stepKey, String toolIds) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_ORDER_TOOL_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = params("X", orderId, operationKey, stepKey);
		appendIn(selectSql, params, "TOOL_ID", toolIds);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The SQL of the library entry used to validate the result type; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectSqlTextWithResultId(String resultId) {
		return queryForString("SELECT A.SQL_TEXT FROM SFCORE_SQL_LIB A, SFSQA_VALID_RESULT_TYPE_DEF B "
				+ "WHERE A.SQL_ID = B.SQL_ID AND B.RESULT_ID = ? ", params(resultId));
	}

	/**
	 * Runs the SQL text of a library entry and returns its rows.
	 */
	@Override
	public List selectSqlResult(String sqlText) {
		return queryForList(sqlText);
	}

	/**
	 * True when one of the units (quoted list of serial numbers) still has a data collection of
	 * the reference pending.
	 */
	@Override
	public boolean isUnCollectedObjectExists(String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialNumbers) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.REF_ID = ? ")
			.append("AND S.ORDER_ID = A.ORDER_ID AND S.OPER_KEY = A.OPER_KEY AND S.STEP_KEY = A.STEP_KEY ")
			.append("AND S.DAT_COL_ID = A.DAT_COL_ID AND S.DAT_COL_STATUS = ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params("X", orderId, operationKey, stepKey, referenceId, PENDING);
		appendIn(selectSql, params, "V.SERIAL_NO", serialNumbers);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The template file data collections of the orders (quoted list) at the step: the pending ones
	 * (OBJECT_ID is the template) or, when collected is true, the collected ones (OBJECT_ID is
	 * the file collected), for the units listed in the unit column (SERIAL_NO, LOT_NO or
	 * ORDER_NO).
	 */
	@Override
	public List<Map<String, Object>> selectTemplateFileObjectId(String orderIds, Number operationKey, Number stepKey,
			String dataCollectionIds, String unitColumnName, String unitNumbers, boolean collected) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT " + (collected ? "S.DCVALUE" : "A.TEMPLATE_FILE_ID") + " AS OBJECT_ID, A.DAT_COL_TITLE, ")
			.append("       T.DAT_COL_TYPE, A.REF_ID, A.DAT_COL_ID, A.ORDER_ID, V.SERIAL_NO, V.LOT_NO, C.ORDER_NO ")
			.append("FROM SFWID_OPER_DAT_COL A LEFT OUTER JOIN SFFND_STD_DATCOL_TYPE_DEF T ON T.STD_DATCOL_ID = A.STD_DATCOL_ID, ")
			.append("     SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V, SFWID_ORDER_DESC C ")
			.append("WHERE A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.TEMPLATE_FILE_ID IS NOT NULL ")
			.append("AND S.ORDER_ID = A.ORDER_ID AND S.OPER_KEY = A.OPER_KEY AND S.STEP_KEY = A.STEP_KEY ")
			.append("AND S.DAT_COL_ID = A.DAT_COL_ID AND S.DAT_COL_STATUS " + (collected ? "<>" : "=") + " ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ")
			.append("AND C.ORDER_ID = S.ORDER_ID ");
		ParameterHolder params = params(operationKey, stepKey, PENDING);
		appendIn(selectSql, params, "A.ORDER_ID", orderIds);
		appendIn(selectSql, params, "A.DAT_COL_ID", dataCollectionIds);
		String column = unitColumn(StringUtils.upperCase(unitColumnName), "V.SERIAL_NO", "V.LOT_NO", "C.ORDER_NO");
		appendIn(selectSql, params, column, unitNumbers);
		selectSql.append("ORDER BY A.DISPLAY_LINE_NO ");
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * True when another unit of the step got the same file for the data collection.
	 */
	@Override
	public boolean selectTemplateFileUsed(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String serialId, String lotId, String dataCollectionValue) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND DAT_COL_ID = ? AND NOT (SERIAL_ID = ? AND LOT_ID = ?) AND DCVALUE = ? ",
				params("X", orderId, operationKey, stepKey, dataCollectionId, serialId, lotId, dataCollectionValue));
	}

	/**
	 * Serial and lot ids of the unit of the order (serial number and lot number, either may be
	 * left out).
	 */
	@Override
	public List selectSerialLotId(String orderId, String serialNumber, String lotNumber) {
		StringBuffer selectSql = new StringBuffer("SELECT SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO FROM SFWID_SERIAL_LOT_V WHERE ORDER_ID = ? ");
		ParameterHolder params = params(orderId);
		appendOptional(selectSql, params, "SERIAL_NO", serialNumber);
		appendOptional(selectSql, params, "LOT_NO", lotNumber);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The multimedia object of a file; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectFileInformation(String objectId) {
		return queryForMap("SELECT OBJECT_ID, OBJECT_TYPE, OBJECT_TAG, OBJECT_REV, OBJECT_DESC, BLOCKTYPE, FORMAT, "
				+ "OBJECT_REFERENCE, OBJECT_PARAMETERS, CLASSIFICATION, CATEGORY, STATUS, TEXT_DATA, EXTERNAL_PLM_NO, "
				+ "EXTERNAL_ERP_NO, SECURITY_GROUP FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ", params(objectId));
	}

	/**
	 * Rewrites a file (multimedia object) with new contents and description; returns its id.
	 */
	@Override
	public String updateFileDataCollection(String userId, String objectId, String objectTag, String objectRevision,
			String objectDescription, String blockType, String format, String objectReference, String objectParameters,
			String textData, byte[] binaryData, String classification, String category, String status,
			String externalPlmNumber, String externalErpNumber) {
		ParameterHolder params = params(objectTag, objectRevision, objectDescription, blockType, format, objectReference,
				objectParameters, textData);
		params.addParameter(new BlobValue(binaryData == null ? new byte[0] : binaryData));
		addAll(params, classification, category, status, externalPlmNumber, externalErpNumber, userId, objectId);
		update("UPDATE SFCORE_MM_OBJECT SET OBJECT_TAG = ?, OBJECT_REV = ?, OBJECT_DESC = ?, BLOCKTYPE = ?, FORMAT = ?, "
				+ "OBJECT_REFERENCE = ?, OBJECT_PARAMETERS = ?, TEXT_DATA = ?, BINARY_DATA = ?, CLASSIFICATION = ?, "
				+ "CATEGORY = ?, STATUS = ?, EXTERNAL_PLM_NO = ?, EXTERNAL_ERP_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + " WHERE OBJECT_ID = ? ", params);
		return objectId;
	}

	/**
	 * Counts one more update of the data collection's template file, in the order and, for a
	 * cross-order data collection of orders without units, in the orders listed.
	 */
	@Override
	public int updateOperDatColTemplateUpdtCounter(String orderId, String userId, Number operationKey, Number stepKey,
			String dataCollectionId, List<String> units, String orderControl, String crossOrderFlag) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_OPER_DAT_COL SET TEMPLATE_UPDATE_COUNT = COALESCE(TEMPLATE_UPDATE_COUNT, 0) + 1, ")
			.append("    UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? AND (ORDER_ID = ? ");
		ParameterHolder params = params(userId, "UPDATED", operationKey, stepKey, dataCollectionId, orderId);
		if (StringUtils.equals(crossOrderFlag, "Y") && StringUtils.equalsIgnoreCase(orderControl, "NONE")
				&& units != null && !units.isEmpty()) {
			updateSql.append("OR ORDER_ID IN (SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO IN (")
				.append(placeholders(units.size())).append(")) ");
			addAll(params, units.toArray());
		}
		updateSql.append(") ");
		return update(updateSql.toString(), params);
	}

	/**
	 * True when the template file is used by a data collection of another step or order.
	 */
	@Override
	public boolean isTemplateFileDataCollectionReferenced(Number operationKey, Number stepKey, String orderId,
			String templateFileId) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL WHERE TEMPLATE_FILE_ID = ? "
				+ "AND NOT (ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ?) ",
				params("X", templateFileId, orderId, operationKey, stepKey));
	}

	/**
	 * True when one of the units (quoted list of serial numbers) of the group job still has a data
	 * collection of the reference pending.
	 */
	@Override
	public boolean isUnCollectedObjectExistsForGroupJob(String groupJobNumber, String referenceId, String serialNumbers) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_GROUP_JOB_SERIAL G, SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL S, SFWID_SERIAL_LOT_V V ")
			.append("WHERE G.GROUP_JOB_NO = ? AND A.ORDER_ID = G.ORDER_ID AND A.OPER_KEY = G.OPER_KEY ")
			.append("AND A.STEP_KEY = G.STEP_KEY AND A.REF_ID = ? ")
			.append("AND S.ORDER_ID = A.ORDER_ID AND S.OPER_KEY = A.OPER_KEY AND S.STEP_KEY = A.STEP_KEY ")
			.append("AND S.DAT_COL_ID = A.DAT_COL_ID AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID ")
			.append("AND S.DAT_COL_STATUS = ? ")
			.append("AND V.ORDER_ID = S.ORDER_ID AND V.LOT_ID = S.LOT_ID AND V.SERIAL_ID = S.SERIAL_ID ");
		ParameterHolder params = params("X", groupJobNumber, referenceId, PENDING);
		appendIn(selectSql, params, "V.SERIAL_NO", serialNumbers);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The units of the group job with their order, operation and step.
	 */
	@Override
	public List<Map<String, Object>> getGroupJobSerials(String groupJobNumber) {
		return queryForList("SELECT G.ORDER_ID, G.OPER_KEY, G.STEP_KEY, G.LOT_ID, G.SERIAL_ID, V.SERIAL_NO, V.LOT_NO "
				+ "FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SERIAL_LOT_V V WHERE G.GROUP_JOB_NO = ? AND V.ORDER_ID = G.ORDER_ID "
				+ "AND V.LOT_ID = G.LOT_ID AND V.SERIAL_ID = G.SERIAL_ID ORDER BY V.SERIAL_NO ", params(groupJobNumber));
	}

	/**
	 * True when a data collection of an order or plan still uses the template file.
	 */
	@Override
	public boolean isExistsTemplateFile(String templateFileId) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL WHERE TEMPLATE_FILE_ID = ? "
				+ "UNION ALL SELECT ? FROM SFPL_STEP_DAT_COL WHERE TEMPLATE_FILE_ID = ? ",
				params("X", templateFileId, "X", templateFileId));
	}

	/**
	 * The database's current time.
	 */
	@Override
	public Date selectTimeStamp() {
		return (Date) queryForObject("SELECT " + getTimestampFunction() + getDualTable(), Date.class);
	}

	/**
	 * The unit of measure and other settings of the standard data collection type; an empty map
	 * when the type is unknown.
	 */
	@Override
	public Map selectStdDatColTypeUomInfo(String dataCollectionType) {
		return firstRow(queryForList("SELECT STD_DATCOL_ID, DAT_COL_TYPE, UOM, SELECTABLE_DC_FLAG FROM SFFND_STD_DATCOL_TYPE_DEF "
				+ "WHERE DAT_COL_TYPE = ? ", params(dataCollectionType)));
	}

	/**
	 * The plan revision and alteration of the order; throws EmptyResultDataAccessException when
	 * the order does not exist.
	 */
	@Override
	public Map<String, Object> selectOrderDetails(String orderId) {
		return queryForMap("SELECT ORDER_ID, ORDER_NO, PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, ALT_ID, "
				+ "PART_NO, PART_CHG, SERIAL_FLAG, LOT_FLAG FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", params(orderId));
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * Builds the condition "column IN ('id', ...)" over the orders a cross-order data collection
	 * of the operation spans: with the cross-order flag "Y", the orders of the same plan revision
	 * and alteration that have the operation, otherwise only the order. includeOrder keeps the
	 * order itself in the list. The ids are written as quoted literals, so the condition takes no
	 * bind values.
	 */
	protected String getInstringSfwidCrossOrderGet(String orderId, String crossOrderFlag, String columnName,
			String operationKey, boolean includeOrder) {
		Set<String> orderIds = new LinkedHashSet<String>();
		if (includeOrder && orderId != null) {
			orderIds.add(orderId);
		}
		if (StringUtils.equals(crossOrderFlag, "Y")) {
			StringBuffer selectSql = new StringBuffer()
				.append("SELECT T2.ORDER_ID FROM SFWID_ORDER_DESC T1, SFWID_ORDER_DESC T2 ")
				.append("WHERE T1.ORDER_ID = ? AND T1.PLAN_ID IS NOT NULL AND T1.PLAN_ID = T2.PLAN_ID ")
				.append("AND T1.PLAN_VERSION = T2.PLAN_VERSION AND T1.PLAN_REVISION = T2.PLAN_REVISION ")
				.append("AND T1.PLAN_ALTERATIONS = T2.PLAN_ALTERATIONS ")
				.append("AND COALESCE(T1.ALT_ID, '-') = COALESCE(T2.ALT_ID, '-') ")
				.append("AND EXISTS (SELECT 'X' FROM SFWID_OPER_DESC O WHERE O.ORDER_ID = T2.ORDER_ID AND O.OPER_KEY = ?) ");
			ParameterHolder params = params(orderId);
			params.addParameter(Long.valueOf(operationKey));
			for (Object row : queryForList(selectSql.toString(), params)) {
				String crossOrderId = (String) ((Map) row).get("ORDER_ID");
				if (includeOrder || !StringUtils.equals(crossOrderId, orderId)) {
					orderIds.add(crossOrderId);
				}
			}
		}
		if (orderIds.isEmpty()) {
			return "1 = 0";
		}
		StringBuffer condition = new StringBuffer(columnName).append(" IN (");
		int i = 0;
		for (String id : orderIds) {
			condition.append(i++ == 0 ? "" : ",").append('\'').append(StringUtils.replace(id, "'", "''")).append('\'');
		}
		return condition.append(")").toString();
	}

	/**
	 * The crossOrders of a count query whose caller gives none: a subquery over the order and, with
	 * the cross-order flag "Y", its cross orders at the operation (see getInstringSfwidCrossOrderGet).
	 */
	protected String crossOrdersOf(String orderId, String crossOrderFlag, Number operationKey) {
		return "SELECT CO.ORDER_ID FROM SFWID_ORDER_DESC CO WHERE "
				+ getInstringSfwidCrossOrderGet(orderId, crossOrderFlag, "CO.ORDER_ID", String.valueOf(operationKey), true);
	}

	/** The statuses of a control that is done with. */
	protected String doneStatuses() {
		return "'ACCEPT','COMPLETE','USED','NOT USED','REMOVED','REFERENCED','SKIP'";
	}

	/** The SET clause that confirms suspected data collections; takes five values. */
	protected String confirmSuspected() {
		return "LAST_ACTION = CASE WHEN LAST_ACTION LIKE ? THEN ? ELSE ? END, SUSPECT_FLAG = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction();
	}

	/** The data collections of a reference at a step; takes order, operation, step, reference. */
	protected String dataCollectionsOfReference() {
		return "SELECT D.DAT_COL_ID FROM SFWID_OPER_DAT_COL D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? AND D.REF_ID = ?";
	}

	/** The tools of a reference at a step; takes order, operation, step, reference. */
	protected String toolsOfReference() {
		return "SELECT D.TOOL_ID FROM SFWID_OPER_TOOL D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? AND D.REF_ID = ?";
	}

	/** The parts of a reference at a step; takes order, operation, step, reference. */
	protected String partsOfReference() {
		return "SELECT D.PART_DAT_COL_ID FROM SFWID_OPER_ITEMS D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? AND D.REF_ID = ?";
	}

	/** The orders of the same plan revision as the order; takes the order id. */
	protected String samePlanOrders(String orderIdColumn) {
		return orderIdColumn + " IN (SELECT T.ORDER_ID FROM SFWID_ORDER_DESC T, SFWID_ORDER_DESC P WHERE T.PLAN_ID = P.PLAN_ID "
				+ "AND T.PLAN_VERSION = P.PLAN_VERSION AND T.PLAN_REVISION = P.PLAN_REVISION "
				+ "AND T.PLAN_ALTERATIONS = P.PLAN_ALTERATIONS AND P.ORDER_ID = ?)";
	}

	/**
	 * The column holding the unit number for the order control (SERIAL..., LOT..., NONE).
	 */
	protected String unitColumn(String orderControl, String serialColumn, String lotColumn, String orderColumn) {
		String control = StringUtils.defaultString(orderControl).toUpperCase();
		if (control.startsWith("SERIAL")) {
			return serialColumn;
		} else if (control.startsWith("LOT")) {
			return lotColumn;
		}
		return orderColumn;
	}

	/**
	 * The one distinct value of the column over the listed rows of the step; throws
	 * IncorrectResultSizeDataAccessException when there is none or more than one.
	 */
	protected String distinctValue(String column, String table, String idColumn, String orderId, Number operationKey,
			Number stepKey, String ids) {
		StringBuffer selectSql = new StringBuffer("SELECT DISTINCT " + column + " FROM " + table
				+ " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = params(orderId, operationKey, stepKey);
		appendIn(selectSql, params, idColumn, ids);
		return queryForString(selectSql.toString(), params);
	}

	/**
	 * The value of the column in the first listed row of the step found; throws
	 * EmptyResultDataAccessException when none is.
	 */
	protected String firstValue(String column, String table, String idColumn, String orderId, Number operationKey,
			Number stepKey, String ids) {
		StringBuffer selectSql = new StringBuffer("SELECT " + column + " FROM " + table
				+ " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = params(orderId, operationKey, stepKey);
		appendIn(selectSql, params, idColumn, ids);
		List rows = queryForList(selectSql.toString(), params);
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
		return (String) ((Map) rows.get(0)).get(column);
	}

	/**
	 * COUNT1 is 1 when every selected unit is done, COUNT2 is -1 when some are not.
	 */
	protected Map executionCounts(int doneUnits, Number selectedUnits) {
		int selected = selectedUnits == null ? 0 : selectedUnits.intValue();
		Map result = new HashMap();
		result.put("COUNT1", Integer.valueOf(selected > 0 && doneUnits >= selected ? 1 : 0));
		result.put("COUNT2", Integer.valueOf(doneUnits < selected ? -1 : 0));
		return result;
	}

	/**
	 * The values of a list given either separated by ";" or as a quoted SQL list ('a','b').
	 */
	protected List<String> values(String list) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		Set<String> unique = new LinkedHashSet<String>();
		String trimmed = list.trim();
		if (trimmed.startsWith("'")) {
			int i = 0;
			while (i < trimmed.length()) {
				int start = trimmed.indexOf('\'', i);
				if (start < 0) {
					break;
				}
				StringBuffer value = new StringBuffer();
				int j = start + 1;
				while (j < trimmed.length()) {
					char c = trimmed.charAt(j);
					if (c == '\'') {
						if (j + 1 < trimmed.length() && trimmed.charAt(j + 1) == '\'') {
							value.append('\'');
							j += 2;
							continue;
						}
						break;
					}
					value.append(c);
					j++;
				}
				unique.add(value.toString());
				i = j + 1;
			}
		} else {
			for (String value : trimmed.split(";")) {
				if (StringUtils.isNotEmpty(value)) {
					unique.add(value);
				}
			}
		}
		result.addAll(unique);
		return result;
	}

	/**
	 * Adds "AND column IN (?, ...)" for the values of the list; a list without values matches
	 * nothing.
	 */
	protected void appendIn(StringBuffer sql, ParameterHolder params, String column, String list) {
		List<String> values = values(list);
		if (values.isEmpty()) {
			sql.append("AND 1 = 0 ");
			return;
		}
		sql.append("AND ").append(column).append(" IN (").append(placeholders(values.size())).append(") ");
		addAll(params, values.toArray());
	}

	protected void appendOptional(StringBuffer sql, ParameterHolder params, String column, String value) {
		if (StringUtils.isNotEmpty(value)) {
			sql.append("AND ").append(column).append(" = ? ");
			params.addParameter(value);
		}
	}

	protected Map firstRow(List rows) {
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	protected void addAll(ParameterHolder params, Object... values) {
		for (Object value : values) {
			if (value == null) {
				params.addParameter((String) null);
			} else {
				params.addParameter(value);
			}
		}
	}
}

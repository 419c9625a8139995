package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the data collections of plan operations and steps: new data collection ids,
 * the display line numbers of the step's controls, the standard data collection types
 * (SFFND_STD_DATCOL_TYPE_DEF) and the confirmation of suspected data collections (SFPL_STEP_DAT_COL)
 * after a reference text was reconciled. Ids come from the soluminaSequence incrementer.
 */
public class OperationDataCollectionDaoImpl extends JdbcDaoSupport implements IOperationDataCollectionDao {

	/**
	 * Injected through setSoluminaSequence. Until then selectDataCollectionId throws a
	 * NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * A new data collection id.
	 */
	public String selectDataCollectionId() {
		// Each call draws a fresh value from the incrementer.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * The display line number for a new item of the step with the reference: one after the last
	 * line, or, with a drop line, one after the last line before the drop line (callers place the
	 * new line halfway between that line and the drop line).
	 */
	public Double selectMaxDisplayLineNo(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId, Number dropDisplayLineNo) {
		StringBuilder select = new StringBuilder()
				.append("SELECT NVL(MAX(DISPLAY_LINE_NO), 0) + 1 AS DISPLAY_LINE_NO ")
				.append("FROM SFPL_STEP_ITEMS ")
				.append("WHERE PLAN_ID = ? ")
				.append("  AND OPER_KEY = ? ")
				.append("  AND STEP_KEY = ? ")
				.append("  AND STEP_UPDT_NO = ? ")
				.append("  AND REF_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(referenceId);
		// The drop-line condition is appended after REF_ID and its value is bound last, which
		// keeps text and parameters in step. Without a drop line the plain maximum is used.
		if (dropDisplayLineNo != null) {
			select.append("  AND DISPLAY_LINE_NO < ? ");
			params.addParameter(dropDisplayLineNo);
		}
		Number line = (Number) queryForObject(select.toString(), params, Number.class);
		// The aggregate always yields a row. A null result still falls back to 1, the same value
		// NVL gives when there are no lines.
		return line == null ? Double.valueOf(1) : Double.valueOf(line.doubleValue());
	}

	/**
	 * True when the operation (plan, operation key and update number) has the reference text.
	 */
	public boolean selectExistRefOperText(String referenceId, String planId, Number operationKey,
			Number operationUpdateNumber) {
		// Yields a row only when a matching operation text exists. The method only checks whether
		// the list is empty, so the selected value itself is never read.
		StringBuilder select = new StringBuilder()
				.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ? ")
				.append("    FROM SFFND_HTREF_OPER_TEXT ")
				.append("    WHERE REF_ID = ? ")
				.append("      AND PLAN_ID = ? ")
				.append("      AND OPER_KEY = ? ")
				.append("      AND OPER_UPDT_NO = ? ) ");
		ParameterHolder params = new ParameterHolder();
		// The two "X" values fill the two SELECT placeholders, which come before the keys in the
		// text.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(referenceId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		return !queryForList(select.toString(), params).isEmpty();
	}

	/**
	 * Confirms the suspected data collections of the step: SUSPECTEDI becomes INSERTED, any other
	 * suspected action UPDATED. Returns the number of rows changed.
	 */
	public int updateSuspectedDataCollectionsToInsertedOrUpdated(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber) {
		// LIKE 'SUSPECTED%' limits the update to suspected rows, so rows with any other action
		// keep it. Among those rows, exactly SUSPECTEDI becomes INSERTED and every other SUSPECTED
		// value becomes UPDATED.
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFPL_STEP_DAT_COL ")
				.append("SET LAST_ACTION = CASE WHEN LAST_ACTION = 'SUSPECTEDI' THEN 'INSERTED' ELSE 'UPDATED' END, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction())
				.append("WHERE PLAN_ID = ? ")
				.append("  AND OPER_KEY = ? ")
				.append("  AND STEP_KEY = ? ")
				.append("  AND STEP_UPDT_NO = ? ")
				.append("  AND LAST_ACTION LIKE 'SUSPECTED%' ");
		ParameterHolder params = new ParameterHolder();
		// The user name fills UPDT_USERID, the first placeholder, ahead of the four step keys.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		return update(update.toString(), params);
	}

	/**
	 * The flags of the standard data collection type (SELECTABLE_DC_FLAG, SPC_FLAG, DAT_COL_TYPE,
	 * FORMAT, UOM); an empty map when there is no such type.
	 */
	public Map selectStdDatColFlags(String standardDataCollectionId) {
		StringBuilder select = new StringBuilder()
				.append("SELECT SELECTABLE_DC_FLAG, SPC_FLAG, DAT_COL_TYPE, FORMAT, UOM ")
				.append("FROM SFFND_STD_DATCOL_TYPE_DEF ")
				.append("WHERE STD_DATCOL_ID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(standardDataCollectionId);
		// firstRow gives an empty map, not null, when no type has this id.
		return firstRow(queryForList(select.toString(), params));
	}

	/**
	 * The unit of measure and flags (UOM, SELECTABLE_DC_FLAG, SPC_FLAG, FORMAT) of the standard data
	 * collection type, found by its type name or its id; an empty map when there is none.
	 */
	public Map selectStdDatColUom(String dataCollectionType) {
		// One value is matched against both the type name and the id. The ORDER BY puts a name
		// match before an id-only match. It then sorts by OBSOLETE_RECORD_FLAG ascending, so 'N'
		// comes before 'Y'. Only the first row is kept.
		StringBuilder select = new StringBuilder()
				.append("SELECT UOM, SELECTABLE_DC_FLAG, SPC_FLAG, FORMAT, DAT_COL_TYPE ")
				.append("FROM SFFND_STD_DATCOL_TYPE_DEF ")
				.append("WHERE (DAT_COL_TYPE = ? OR STD_DATCOL_ID = ?) ")
				.append("ORDER BY CASE WHEN DAT_COL_TYPE = ? THEN 0 ELSE 1 END, OBSOLETE_RECORD_FLAG ");
		// Three placeholders take the same value: two in the WHERE and one in the ORDER BY.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(dataCollectionType);
		params.addParameter(dataCollectionType);
		params.addParameter(dataCollectionType);
		return firstRow(queryForList(select.toString(), params));
	}

	/**
	 * Returns the first row as listed, or a new empty map so that callers can read keys without a
	 * null check.
	 */
	private static Map firstRow(List rows) {
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public Integer selectMaxOfdDisplayLineNo(String site, Number updateNumber, Number updateNow, Number updateNextNumber, String nextLanguageType, Number operationKey) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectMaxOfdDisplayLineNo has no caller");
	}

	@Override
	public Double selectMaxDisplayLineNumber(String site, Number sequenceNumber, Number updateNumber, Number operationKey, String oName, Number nextSequenceNumber) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectMaxDisplayLineNumber has no caller");
	}

	@Override
	public boolean selectIsOrientationDifferent(String site, Number planKey, Number updateNumber, Number operationKey, String stepNumber, String dataCollectionNumber, String orientationFlag, String dataCollectionType, String languageId) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectIsOrientationDifferent has no caller");
	}

	@Override
	public String selectOrientationFlag(String site, Number updateNumber, Number operationKey, Number nextUpdateNumber, String reuseLevel) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectOrientationFlag has no caller");
	}

	@Override
	public int updateOrientationFlag(String site, Number planRevisionNumber, Number planRevisionKey, Number operationKey, String orientationFlag) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.updateOrientationFlag has no caller");
	}

	@Override
	public List getOrderOperationDC(String site, Number functions, Number operationKey, String orderData, String sourceType1, String contributionType) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.getOrderOperationDC has no caller");
	}

	@Override
	public List getOrderOperationDCAltLog(String site, Number functions, Number operationKey, String orderData, String sourceType1, String contributionType, String serviceProviderKey) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.getOrderOperationDCAltLog has no caller");
	}

	@Override
	public List selectDCAlterationHistory(String cdcNumber, String languageType) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectDCAlterationHistory has no caller");
	}

	@Override
	public List selectDCHistory(String cdcNumber, String languageType, String oSourceType) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectDCHistory has no caller");
	}

	@Override
	public List selectDCHistoryForGroupJob(String cdcNumber, String languageType, String objectName) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectDCHistoryForGroupJob has no caller");
	}

	@Override
	public List orderCDCInfoSelect(String site, String cdcNumber, String languageType, String objectName) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.orderCDCInfoSelect has no caller");
	}

	@Override
	public Integer selectBuyoffMaxDisplayLineNo(String site, Number planKey, Number updateNumber, Number operationKey, String stepNumber) {
		throw new UnsupportedOperationException("IOperationDataCollectionDao.selectBuyoffMaxDisplayLineNo has no caller");
	}
}

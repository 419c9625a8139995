package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract base for hypertext reference rows, whose per-level table helpers
 * (getHtReferenceTextTableName, getTextTableName, getStepClause, addBlockSpecificParameters,
 * insertHtReferenceText, selectHtReferenceTextExists) are resolved outside this listing; each
 * public method here only picks the target table and key columns.
 */
public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao {
	protected final Log logger = LogFactory.getLog(getClass());
	
	@Reference private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
	
	/**
	 * Deletes tool rows on one step whose REF_ID no longer appears as an OBJECT_ID in the
	 * reference text table for that plan and operation; returns the number of rows removed, zero
	 * when every tool is still referenced.
	 */
	@Override
	public int deleteStepToolsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepToolStepKey, Number stepToolStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		// The table name is concatenated into the SQL text rather than bound, since identifiers
		// cannot be placeholders; tableLevel therefore decides which reference table the NOT
		// EXISTS probes.
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_TOOL  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_TOOL.REF_ID ) "); 
		
		// Bind order must match placeholder order in the statement: the four outer keys of the
		// deleted row first, then plan and operation for the correlated subquery, then the
		// block-specific step values last because the step clause is appended after OPER_KEY.
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		// The outer row is matched on the tool's own step key and update number, while the
		// subquery uses htRefStepKey and htRefStepUpdateNumber, so a tool row can be judged
		// against reference text stored on a different step version.
		params.addParameter(stepToolStepKey);
		params.addParameter(stepToolStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		// The step clause and these parameters must stay in step: getStepClause(blockId, true)
		// emits placeholders that addBlockSpecificParameters fills with the same blockId and flag,
		// so changing one without the other shifts every later bind position.
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
		
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}

	/**
	 * Same orphan cleanup as for tools, applied to step item rows; bind order and step-clause
	 * pairing follow the same rule.
	 */
	@Override
	public int deleteStepPartsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_ITEMS  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_ITEMS.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}
	
	/**
	 * Same orphan cleanup for BOM line rows; unlike its siblings it does not log the statement
	 * before running it.
	 */
	@Override
	public int deleteStepLineWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_BOM_LINES  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_BOM_LINES.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		return delete(delete.toString(), params);
	}
	
	/**
	 * Same orphan cleanup for MM object rows on the step.
	 */
	@Override
	public int deleteStepMMObjectsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
		StringBuffer delete = new StringBuffer()
				.append(" DELETE FROM   SFPL_STEP_MM_OBJECTS  ")
				.append("  WHERE        PLAN_ID = ? ")
				.append("  AND          OPER_KEY = ? ")
				.append("  AND          STEP_KEY = ? ")
				.append("  AND          STEP_UPDT_NO = ? ")
				.append("  AND NOT EXISTS ( SELECT 1 FROM " + tableName)
				.append("                   WHERE   PLAN_ID =  ? ")
				.append("                   AND     OPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append("                   AND     OBJECT_ID = SFPL_STEP_MM_OBJECTS.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepPartStepKey);
		params.addParameter(stepPartStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}
	
	/**
	 * Same orphan cleanup for data collection rows; the tabs inside the SQL strings are only
	 * whitespace and do not change the statement.
	 */
	@Override
	public int deleteStepDataCollectionsWithNoReferences(String planId, Number operationKey, Number operationUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
		
	    StringBuffer delete = new StringBuffer()
	    		.append(" DELETE FROM \tSFPL_STEP_DAT_COL  ")
				.append(" WHERE \t\tPLAN_ID = ? ")
				.append(" AND \t\t\tOPER_KEY = ? ")
				.append(" AND \t\t\tSTEP_KEY = ? ")
				.append(" AND \t\t\tSTEP_UPDT_NO = ? ")
				.append(" AND NOT EXISTS ( \tSELECT\t1 ")
				.append("\t\t\t\t\tFROM " + tableName)
				.append(" \t\t\t\t\tWHERE \tPLAN_ID = ? ")
				.append(" \t\t\t\t\tAND \tOPER_KEY = ? ")
				.append(stepClauseForHtReferenceTextTable)
				.append(" \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_DAT_COL.REF_ID ) ");
				
		ParameterHolder params = new ParameterHolder();				
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(dataCollectionStepKey);
		params.addParameter(dataCollectionStepUpdateNumber);
		params.addParameter(planId);		
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
				
		logger.debug(delete.toString());
		logger.debug(params.toString());
		return delete(delete.toString(), params);
	}

	/**
	 * Deletes the QA text rows for one plan operation and step from the level's text table; the
	 * step clause's parameters are bound before the text type because the clause sits between
	 * OPER_KEY and TEXT_TYPE in the SQL.
	 */
	@Override
	public int deleteQAText(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId, String tableLevel) {
		String tableName = getTextTableName(tableLevel);
		String stepClause = getStepClause(blockId, true);
		
		// No space separates the table name from WHERE here, so the name returned by
		// getTextTableName must end in whitespace or the statement will not parse.
		StringBuffer delete = new StringBuffer()
				.append("DELETE FROM " + tableName)
				.append("WHERE  PLAN_ID = ? ")
				.append("AND \tOPER_KEY = ? ")
				.append(stepClause)
				.append("AND \tTEXT_TYPE = ? ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(operationKey);
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, stepKey, stepUpdateNumber, true);
		// The stored text type depends on the block, so the literal QA is passed through
		// synchTextTypeWithBlock rather than bound directly.
		params.addParameter(SoluminaUtils.synchTextTypeWithBlock(blockId, "QA"));
		return delete(delete.toString(), params);
	}
	
	@Override
	public void insertCommunicationHtReferenceText(String referenceId, String communicationId, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("COMM_ID", communicationId);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_COMM_TEXT", true, columnNameAndValue);
	}

	@Override
	public void insertDiscrepancyHtReferenceText(String referenceId, String discrepancyId, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("DISC_ID", discrepancyId);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_DISC_TEXT", true, columnNameAndValue);
	}
	
	/**
	 * After inserting, the discrepancy item's last activity time is updated; no other insert here
	 * touches that timestamp.
	 */
	@Override
	public void insertDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("DISC_ID", discrepancyId);
		columnNameAndValue.put("DISC_LINE_NO", discrepancyLineNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_DISC_ITEM_TEXT", true, columnNameAndValue);
		lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
	}
	
	@Override
	public void insertWidOperationHtReferenceText(String referenceId, String orderId, Number operationKey, Number stepKey, String textType, String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("ORDER_ID", orderId);
		columnNameAndValue.put("OPER_KEY", operationKey);
		columnNameAndValue.put("STEP_KEY", stepKey);
		// ALT_ID is added only when an alteration id is given, so a null or empty id leaves the
		// column out of the insert instead of writing an empty value.
		if (!StringUtils.isEmpty(alterationId)) {
			columnNameAndValue.put("ALT_ID", alterationId);
		}
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_WID_OPER_TEXT", true, columnNameAndValue);
	}
	
	/**
	 * Writes to the same order text table as insertOrderHtReferenceText but omits ALT_ID when it
	 * is empty, whereas that method always puts it, even as null.
	 */
	public void insertWidOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("ORDER_ID", orderId);
		if (!StringUtils.isEmpty(alterationId)) {
			columnNameAndValue.put("ALT_ID", alterationId);
		}
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true, columnNameAndValue);
	}
	
	@Override
	public void insertOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("ORDER_ID", orderId);
		columnNameAndValue.put("ALT_ID", alterationId);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true, columnNameAndValue);
	}

	@Override
	public void insertOperationHtReferenceText(String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("OPER_UPDT_NO", operationUpdateNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_OPER_TEXT", true, columnNamesAndValues);
	}

	@Override
	public void insertPlanHtReferenceText(String referenceId, String planId, Number planUpdateNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("PLAN_UPDT_NO", planUpdateNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_PLAN_TEXT", true, columnNamesAndValues);
	}

	@Override
	public void insertStepHtReferenceText(String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("PLAN_ID", planId);
		columnNameAndValue.put("OPER_KEY", operationKey);
		columnNameAndValue.put("STEP_KEY", stepKey);
		columnNameAndValue.put("STEP_UPDT_NO", stepUpdateNumber);
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_STEP_TEXT", true, columnNameAndValue);
	}

	/**
	 * Request text rows carry no text type, so null is passed and the boolean flag given to
	 * insertHtReferenceText is false here, unlike every other insert method.
	 */
	@Override
	public void insertCaRequestHtReferenceText(String referenceId, String correctiveActionRequestId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("CA_REQUEST_ID", correctiveActionRequestId);
		
		String textType = null;
		
		insertHtReferenceText(referenceId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters, urlSuffix, textType, action, updateUserId, "SFFND_HTREF_CA_REQUEST_TEXT", false, columnNameAndValue);
	}
	
	/**
	 * Each exists check matches on reference id, text type and the table's key columns through
	 * selectHtReferenceTextExists.
	 */
	@Override
	public boolean selectCommunicationHtReferenceTextExists(String referenceId, String communicationId, String textType) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("COMM_ID", communicationId);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_COMM_TEXT", columnNameAndValue);
	}

	@Override
	public boolean selectDiscrepancyHtReferenceTextExists(String referenceId, String discrepancyId, String textType) {
		Map columnNameAndValue = new HashMap();
		columnNameAndValue.put("DISC_ID", discrepancyId);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_DISC_TEXT", columnNameAndValue);
	}	

	@Override
	public boolean selectDiscrepancyItemHtReferenceTextExists(String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("DISC_ID", discrepancyId);
		columnNamesAndValues.put("DISC_LINE_NO", discrepancyLineNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_DISC_ITEM_TEXT", columnNamesAndValues);
	}

	@Override
	public boolean selectStepHtReferenceTextExists(String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("STEP_KEY", stepKey);
		columnNamesAndValues.put("STEP_UPDT_NO", stepUpdateNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_STEP_TEXT", columnNamesAndValues);
	}

	/**
	 * Unlike the WID insert, this check never matches on ALT_ID, so rows for any alteration of the
	 * order operation and step count.
	 */
	@Override
	public boolean selectWidOperationHtReferenceTextExists(String referenceId, String orderId, Number operationKey, Number stepKey, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("ORDER_ID", orderId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("STEP_KEY", stepKey);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_WID_OPER_TEXT", columnNamesAndValues);
	}
	
	/**
	 * ALT_ID is not part of the match, so a row for any alteration of the order makes this return
	 * true.
	 */
	@Override
	public boolean selectOrderHtReferenceTextExists(String referenceId, String orderId, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("ORDER_ID", orderId);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_ORDER_TEXT", columnNamesAndValues);
	}
	
	@Override
	public boolean selectOperationHtReferenceTextExists(String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("OPER_KEY", operationKey);
		columnNamesAndValues.put("OPER_UPDT_NO", operationUpdateNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_OPER_TEXT", columnNamesAndValues);
	}

	@Override
	public boolean selectPlanHtReferenceTextExists(String referenceId, String planId, Number planUpdateNumber, String textType) {
		Map columnNamesAndValues = new HashMap();
		columnNamesAndValues.put("PLAN_ID", planId);
		columnNamesAndValues.put("PLAN_UPDT_NO", planUpdateNumber);
		
		return selectHtReferenceTextExists(referenceId, textType, "SFFND_HTREF_PLAN_TEXT", columnNamesAndValues);
	}

	/**
	 * Builds its own count query because request rows have no text type; true when at least one
	 * row matches both the reference id and request id.
	 */
	@Override
	public boolean selectCaRequestHtReferenceTextExists(String referenceId, String correctiveActionRequestId) {
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    COUNT ( * ) ")
		.append("FROM ")
		.append("    SFFND_HTREF_CA_REQUEST_TEXT ")
		.append("WHERE ")
		.append("    REF_ID = ? ")
		.append("AND ")
		.append("    CA_REQUEST_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceId);
		params.addParameter(correctiveActionRequestId);
		
		int rowCount = queryForInt(select.toString(), params);
		
		return (rowCount > 0);
	}
}

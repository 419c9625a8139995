package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Shared DAO for the hypertext reference tables (SFFND_HTREF_*_TEXT) and the plan text table.
 * Every statement is built from fragments plus a ParameterHolder, so each "?" must be added to the
 * holder in the same order it appears in the SQL.
 */
public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao {

    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    @Override
    public int updateCommunicationHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String communicationId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        // The SET columns come after the fixed LAST_ACTION, UPDT_USERID and TIME_STAMP
        // assignments. HashMap gives no fixed column order, but the helper writes each column and
        // its value in the same pass, so they stay aligned.
        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        // Only the columns that identify the owning communication. REF_ID and TEXT_TYPE are added
        // by the shared WHERE builder.
        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("COMM_ID", communicationId);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_COMM_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    @Override
    public int updateDiscrepancyHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String discrepancyId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("DISC_ID", discrepancyId);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_DISC_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    @Override
    public int updateDiscrepancyItemHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String discrepancyId,
                    final Number discrepancyLineNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("DISC_ID", discrepancyId);
        whereClauseColumnNameAndValue.put("DISC_LINE_NO", discrepancyLineNumber);

        // Returns the number of rows changed. Zero means no reference matched the discrepancy
        // line, REF_ID and TEXT_TYPE.
        int i = this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_DISC_ITEM_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);

        // The discrepancy item's last activity time is touched only when at least one reference
        // row changed. A call that matches nothing leaves it alone.
        if (i > 0) {
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
        }

        return i;
    }

    @Override
    public int updateStepHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String planId,
                    final Number operationKey,
                    final Number stepKey,
                    final Number stepUpdateNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParams) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParams);

        Map whereClauseColumnNameAndValue = new HashMap();
        // A step reference is keyed by plan, operation, step and step revision. A null in any of
        // these binds as "= NULL", which matches no rows.
        whereClauseColumnNameAndValue.put("PLAN_ID", planId);
        whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
        whereClauseColumnNameAndValue.put("STEP_KEY", stepKey);
        whereClauseColumnNameAndValue.put("STEP_UPDT_NO", stepUpdateNumber);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_STEP_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    @Override
    public int updateWidOperationHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String orderId,
                    final Number operationKey,
                    final Number stepKey,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParams) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParams);

        // WHERE REF_ID = ? AND TEXT_TYPE = ? AND ORDER_ID = ? AND
        // OPER_KEY = ? AND STEP_KEY = ?
        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("ORDER_ID", orderId);
        whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
        whereClauseColumnNameAndValue.put("STEP_KEY", stepKey);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_WID_OPER_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);

    }

    @Override
    public int updateOrderHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String orderId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {
        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("ORDER_ID", orderId);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    @Override
    public int updateOperationHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String planId,
                    final Number operationKey,
                    final Number operationUpdateNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParams) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParams);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("PLAN_ID", planId);
        whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
        whereClauseColumnNameAndValue.put("OPER_UPDT_NO", operationUpdateNumber);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_OPER_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    @Override
    public int updatePlanHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String planId,
                    final Number planUpdateNumber,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("PLAN_ID", planId);
        whereClauseColumnNameAndValue.put("PLAN_UPDT_NO", planUpdateNumber);

        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_PLAN_TEXT", true,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    @Override
    public int updateCaRequestHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String correctiveActionRequestId,
                    final String action,
                    final String updateUserId,
                    final String urlPrefix,
                    final String urlParameters) {

        Map updateColumnNameAndValue = new HashMap();
        updateColumnNameAndValue.put("OBJECT_ID", objectId);
        updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
        updateColumnNameAndValue.put("URL_PARAMS", urlParameters);

        Map whereClauseColumnNameAndValue = new HashMap();
        whereClauseColumnNameAndValue.put("CA_REQUEST_ID", correctiveActionRequestId);

        // CA request reference rows are matched without TEXT_TYPE. The flag below is false, so the
        // null textType is never bound.
        String textType = null;
        // includeTextType=false drops both the "AND TEXT_TYPE = ?" condition and its parameter.
        // Each text type for this REF_ID and request is updated.
        return this.updateHtReferenceTextObjectId(objectId, referenceId, textType, action, updateUserId, "SFFND_HTREF_CA_REQUEST_TEXT", false,
                        updateColumnNameAndValue, whereClauseColumnNameAndValue);
    }

    /**
     * True when at least one row matches REF_ID, TEXT_TYPE and the given columns. The count SQL
     * always contains TEXT_TYPE, so textType is always bound here, even when null.
     */
    private boolean selectHtReferenceTextExists(final String referenceId, final String textType, final String tableName, final Map columnNamesAndValues) {

        StringBuffer selectSql = this.getCommonSelectCountSql(tableName);

        ParameterHolder params = new ParameterHolder();
        // REF_ID and TEXT_TYPE must be bound before the map columns because their placeholders
        // come first in the count SQL.
        params.addParameter(referenceId);
        params.addParameter(textType);
        this.addTableDependentWhereClauseData(selectSql, params, columnNamesAndValues);

        int rowCount = this.queryForInt(selectSql.toString(), params);
        return rowCount > 0;
    }

    /**
     * The column list and the VALUES list are built in parallel. For N map entries plus TEXT_TYPE
     * the statement has 11 + 1 + N columns, and one less "?" than columns, because TIME_STAMP
     * takes the database function.
     */
    private void insertHtReferenceText(final String referenceId,
                    final String objectId,
                    final String objectType,
                    final String objectName,
                    final String blockId,
                    final String urlPrefix,
                    final String urlParameters,
                    final String urlSuffix,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String tableName,
                    final boolean includeTextType,
                    final Map columnNamesAndValues) {

        StringBuffer insertSql = this.getCommonInsertSql(tableName, includeTextType);
        StringBuffer valuesSql = this.getCommonValuesSql(includeTextType);

        ParameterHolder params = new ParameterHolder();
        // Same order as the column list: REF_ID, UPDT_USERID, then (TIME_STAMP skipped)
        // LAST_ACTION, OBJECT_ID, OBJECT_TYPE, OBJECT_NAME, BLOCK_ID, URL_PREFIX, URL_PARAMS,
        // URL_SUFFIX.
        params.addParameter(referenceId);
        params.addParameter(updateUserId);
        // no need to add updateTimeStamp, getTimestampFunction takes care of
        // this
        params.addParameter(action);
        params.addParameter(objectId);
        params.addParameter(objectType);
        params.addParameter(objectName);
        params.addParameter(blockId);
        params.addParameter(urlPrefix);
        params.addParameter(urlParameters);
        params.addParameter(urlSuffix);
        
        // TEXT_TYPE is bound only when its column and placeholder were added by the same flag.
        // Otherwise the number of parameters would not match the number of "?".
        if (includeTextType) {
            params.addParameter(textType);
        }
        this.addTableDependentInsertData(insertSql, valuesSql, params, columnNamesAndValues);
        // The closing parenthesis is added last because the map columns extend both lists after
        // the fixed part.
        insertSql.append(valuesSql.toString()).append(")");

        this.insert(insertSql.toString(), params);
    }

    private int updateHtReferenceTextObjectId(final String objectId,
                    final String referenceId,
                    final String textType,
                    final String action,
                    final String updateUserId,
                    final String tableName,
                    final boolean includeTextType,
                    final Map updateColumns,
                    final Map whereClauseColumns) {

        StringBuffer updateSql = this.getCommonUpdateSql(tableName);
        StringBuffer whereSql = this.getCommonWhereSql(includeTextType);

        // Binding order follows the SQL: LAST_ACTION, UPDT_USERID, the SET map values, REF_ID,
        // optional TEXT_TYPE, then the WHERE map values. Moving any of these steps misaligns every
        // later parameter.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(action);
        parameters.addParameter(updateUserId);
        // no need to add updateTimeStamp, getTimestampFunction takes care of
        // this
        this.addTableDependentUpdateData(updateSql, parameters, updateColumns);

        // REF_ID is added only after the SET map columns because the WHERE clause is appended
        // after them.
        parameters.addParameter(referenceId);

        if (includeTextType) {
            parameters.addParameter(textType);
        }

        this.addTableDependentWhereClauseData(whereSql, parameters, whereClauseColumns);

        // The WHERE part is kept in its own buffer so the variable SET columns can be added to
        // updateSql first.
        updateSql.append(whereSql.toString());

        return this.update(updateSql.toString(), parameters);

    }

    private StringBuffer getCommonUpdateSql(final String tableName) {
        // TIME_STAMP gets the database time function inline and takes no parameter. Its trailing
        // text is what the ", COL = ?" pairs from addTableDependentUpdateData are appended to.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(tableName).append(" SET ").append("    LAST_ACTION = ?, ").append(
                        "    UPDT_USERID = ?, ").append("    TIME_STAMP = ").append(getTimestampFunction());

        return updateSql;
    }

    private StringBuffer getCommonWhereSql(final boolean includeTextType) {
        // Always starts with REF_ID, so each later condition, including map columns, can be joined
        // with a leading " AND ".
        StringBuffer whereSql = new StringBuffer().append(" WHERE REF_ID = ? ");

        if (includeTextType) {
            whereSql.append(" AND \tTEXT_TYPE = ? ");
        }

        return whereSql;
    }

    private StringBuffer getCommonInsertSql(final String tableName,
                    final boolean includeTextType) {
        StringBuffer insertSql = new StringBuffer().append(" INSERT INTO ").append(tableName).append(" (   \t\tREF_ID, ").append("    \t\tUPDT_USERID, ")
                        .append("    \t\tTIME_STAMP, ").append("    \t\tLAST_ACTION, ").append("    \t\tOBJECT_ID, ").append(
                                        "    \t\tOBJECT_TYPE, ").append("    \t\tOBJECT_NAME, ").append("    \t\tBLOCK_ID, ").append(
                                        "    \t\tURL_PREFIX, ").append("    \t\tURL_PARAMS, ").append("    \t\tURL_SUFFIX ");

        if (includeTextType) {
            insertSql.append(",    \t\tTEXT_TYPE ");
        }
        return insertSql;

    }

    private StringBuffer getCommonValuesSql(final boolean includeTextType) {

        // TIME_STAMP is the third value, matching the third column in getCommonInsertSql. It is
        // inlined, so only ten fixed placeholders need parameters.
        StringBuffer valuesSql = new StringBuffer().append(" ) VALUES ( ").append("    \t\t?, ").append("    \t\t?, ").append(
                        this.getTimestampFunction()).append(",   \t\t?, ").append("    \t\t?, ").append("    \t\t?, ").append(
                        "    \t\t?, ").append("    \t\t?, ").append("    \t\t?, ").append("    \t\t?, ").append(
                        "    \t\t? ");

        if (includeTextType) {
            valuesSql.append(",   \t\t? ");
        }

        return valuesSql;
    }

    private StringBuffer getCommonSelectCountSql(final String tableName) {
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    COUNT ( * ) ").append(" FROM ").append(tableName).append(" WHERE ")
                        .append("    REF_ID = ? ").append(" AND ").append("    TEXT_TYPE = ? ");
        return selectSql;
    }

    /**
     * Appends ", COL = ? " per entry and binds the value in the same step. An empty map leaves
     * only the fixed SET columns.
     */
    private void addTableDependentUpdateData(StringBuffer updateSql, final ParameterHolder parameters, final Map columnNamesAndValues) {
        Set columnNames = columnNamesAndValues.keySet();
        Iterator columnNamesIterator = columnNames.iterator();
        while (columnNamesIterator.hasNext()) {
            String column = (String) columnNamesIterator.next();
            Object value = columnNamesAndValues.get(column);

            updateSql.append(", ").append(column).append(" = ? ");
            parameters.addParameter(value);
        }
    }

    /**
     * Each entry adds one column name and one placeholder in lockstep. The column names come from
     * the map keys, so callers pass fixed column names only.
     */
    private void addTableDependentInsertData(StringBuffer insertSql, StringBuffer valuesSql, final ParameterHolder parameters, final Map columnNamesAndValues) {
        Set columnNames = columnNamesAndValues.keySet();
        Iterator columnNamesIterator = columnNames.iterator();
        while (columnNamesIterator.hasNext()) {
            String column = (String) columnNamesIterator.next();
            Object value = columnNamesAndValues.get(column);
            insertSql.append(", ").append(column);
            valuesSql.append(", ? ");
            parameters.addParameter(value);
        }
    }

    /**
     * Each entry narrows the match with "AND COL = ?". A null value never matches under SQL
     * comparison, so that call updates or counts zero rows.
     */
    private void addTableDependentWhereClauseData(StringBuffer whereSql, final ParameterHolder parameters, final Map columnNamesAndValues) {
        Set columnNames = columnNamesAndValues.keySet();
        Iterator columnNamesIterator = columnNames.iterator();
        while (columnNamesIterator.hasNext()) {
            String column = (String) columnNamesIterator.next();
            Object value = columnNamesAndValues.get(column);
            whereSql.append( " AND " + column + " = ? ");
            parameters.addParameter(value);
        }
    }

    /**
     * Marks plan references of one block and plan revision as DELETED by changing LAST_ACTION
     * only. UPDT_USERID and TIME_STAMP are left as they were, and no row is removed.
     */
    @Override
    public int updatePlanHyperTextReferenceToDeleted(final String blockId, final String planId, final Number planUpdateNumber) {
        StringBuffer update = new StringBuffer()
        .append(" UPDATE ")
        .append( "    SFFND_HTREF_PLAN_TEXT ")
        .append(" SET ")
        .append( "    LAST_ACTION = ? ")
        .append(" WHERE ")
        .append( "    BLOCK_ID = ? ")
        .append(" AND ")
        .append( "    PLAN_ID = ? ")
        .append(" AND ")
        .append( "    PLAN_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("DELETED");
        params.addParameter(blockId);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        int rowCount = update(update.toString(), params);
        return rowCount;
    }

    @Override
    public int updatePlanTextToUpdated(final String planId, final Number planUpdateNumber, final String lastAction, final String textType) {
        // The user comes from the current security context, not from a parameter.
        StringBuffer update = new StringBuffer()
        .append( " UPDATE")
        .append( "    SFPL_PLAN_TEXT ")
        .append( " SET ")
        .append( "    UPDT_USERID = ?, ")
        .append( "    TIME_STAMP = " + getTimestampFunction() + ", ")
        .append( "    LAST_ACTION = ? ")
        .append( " WHERE ")
        .append( "    PLAN_ID = ? ")
        .append( " AND ")
        .append( "    PLAN_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter(lastAction);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        // A null or empty textType leaves out the TEXT_TYPE filter, so every text row of that plan
        // revision is updated. The condition is appended after PLAN_UPDT_NO, so its parameter is
        // bound last.
        if (!StringUtils.isEmpty(textType)) {
        	update.append(" AND TEXT_TYPE = ? ");
        	params.addParameter(textType);
        }

        int rowCount = update(update.toString(), params);
        return rowCount;
    }

    @Override
    public int updatePlanTextWithText(final String planId,
            final Number planUpdateNumber,
            final String lastAction,
            final String textType,
            final String text) {
        // Same matching rules as updatePlanTextToUpdated. TEXT is bound third, after LAST_ACTION,
        // to follow its placeholder.
        StringBuffer update = new StringBuffer()
                .append(" UPDATE")
                .append("    SFPL_PLAN_TEXT ")
                .append(" SET ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ")
                .append("    TEXT = ? ")
                .append(" WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter(lastAction);
        params.addParameter(text);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        // Without a textType, every text type of the plan revision receives the same TEXT value.
        if (!StringUtils.isEmpty(textType)) {
            update.append(" AND TEXT_TYPE = ? ");
            params.addParameter(textType);
        }

        int rowCount = update(update.toString(), params);
        return rowCount;
    }

	@Override
	public int updateOperationHyperTextReferenceToDeleted(
			final String blockId, final String planId,
			final Number operationKey, final Number operationUpdateNumber, final String textType) {

		// Unlike the plan variant, TEXT_TYPE is always part of the match. A null textType
		// therefore updates no rows.
		StringBuffer update = new StringBuffer()
		.append( " UPDATE")
		.append( "    SFFND_HTREF_OPER_TEXT ")
		.append( " SET ")
		.append( "    LAST_ACTION = ? ")
		.append( " WHERE ")
		.append( "    BLOCK_ID = ?")
		.append( " AND ")
		.append( "    PLAN_ID = ?")
		.append( " AND ")
		.append( "    OPER_KEY = ?")
		.append( " AND ")
		.append( "    OPER_UPDT_NO = ?")
		.append( " AND ")
		.append( "    TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);

		int rowCount = update(update.toString(), params);
		return rowCount;
	}

	@Override
	public int updateStepHyperTextReferenceToDeleted(final String blockId,
			final String planId, final Number operationKey,
			final Number stepKey, final Number stepUpdateNumber, final String textType) {

		// Rows must match block, plan, operation, step, step revision and TEXT_TYPE. Only
		// LAST_ACTION changes.
		StringBuffer update = new StringBuffer()
		.append(" UPDATE")
		.append( "    SFFND_HTREF_STEP_TEXT ")
		.append(" SET ")
		.append( "    LAST_ACTION = ? ")
		.append(" WHERE ")
		.append( "    BLOCK_ID = ?")
		.append(" AND ")
		.append( "    PLAN_ID = ?")
		.append(" AND ")
		.append( "    OPER_KEY = ?")
		.append(" AND ")
		.append( "    STEP_KEY = ?")
		.append(" AND ")
		.append( "    STEP_UPDT_NO = ?")
		.append(" AND ")
		.append( "    TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(textType);

		int rowCount = update(update.toString(), params);
		return rowCount;
	}

	@Override
	public int updateDiscrepancyHyperTextReferenceToDeleted(
			final String blockId, final String discrepancyId) {

		// Discrepancy references are matched by block and discrepancy only, across all text types.
		StringBuffer update = new StringBuffer()
		.append(" UPDATE")
		.append( "    SFFND_HTREF_DISC_TEXT ")
		.append( " SET ")
		.append( "    LAST_ACTION = ? ")
		.append(" WHERE ")
		.append( "    BLOCK_ID = ?")
		.append( " AND ")
		.append( "    DISC_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("DELETED");
		params.addParameter(blockId);
		params.addParameter(discrepancyId);

		int rowCount = update(update.toString(), params);
		return rowCount;
	}


}

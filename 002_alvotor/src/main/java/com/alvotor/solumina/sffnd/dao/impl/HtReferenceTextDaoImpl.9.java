package com.alvotor.solumina.sffnd.dao.impl;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements
		IHtReferenceTextDao
{
	/**
	 * Returns true when the same serial and lot already has a buyoff control that is still
	 * pending, open or reopened (or partial outside continuous flow) with a lower control sequence
	 * number than the one given, that is, one placed before this control in the step.
	 */
	@Override
	public boolean selectBuyoffPriorToDataCollectionExists(String orderId,
			Number operationKey, Number controlSequenceNumber, Number stepKey,
			String textType, String serialId, String lotId,
			boolean isOperationPartOfContinuousFlow)
	{
		boolean dataCollectionExists = false;
		StringBuffer select = new StringBuffer();
		// The outer query reads from the dual table with a bound constant, so it yields one row
		// when the inner query matches and no rows otherwise; the caller only tests whether the
		// list is empty.
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
				.append("WHERE ").append("    A.ORDER_ID  = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY  = ? AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.CONTROL_ID = B.REF_ID AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND ")
				.append("    B.TAG_TYPE = ? AND ")
				.append("    A.RELATED_OBJECT_STATUS IN ( ? , ? , ? ");

		// The "?" placeholders added here and the parameters added below must stay in the same
		// count and order; the extra status slot exists only outside continuous flow, so both
		// sides test the same flag.
		if (!isOperationPartOfContinuousFlow)
		{
			select.append(" ,? ");
		}

		select.append("  ) AND ").append("    B.TEXT_TYPE LIKE ? AND ")
				.append("    A.SERIAL_ID = ? AND ").append("    A.LOT_ID = ? AND ")
				.append("    B.CONTROL_SEQ_NO < ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		// Binds against B.TAG_TYPE; the value is passed upper-cased, so stored tag types are
		// expected in upper case.
		parameters.addParameter(StringUtils.upperCase("Buyoff"));
		parameters.addParameter("PENDING");
		parameters.addParameter("OPEN");
		parameters.addParameter("REOPEN");

		// Mirrors the extra "?" appended to the IN list above; adding "PARTIAL" without that
		// placeholder, or the reverse, shifts every later binding by one position.
		if (!isOperationPartOfContinuousFlow)
		{
			// Outside continuous flow a "PARTIAL" status also counts as open, so a partially
			// completed buyoff still blocks data collection.
			parameters.addParameter(StringUtils.upperCase("Partial"));
		}

		parameters.addParameter(textType);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(controlSequenceNumber);

		List dataCollectionList = queryForList(select.toString(), parameters);

		if (dataCollectionList.size() > 0)
		{
			dataCollectionExists = true;
		}

		return dataCollectionExists;
	}

	@Override
	public boolean selectDataCollectionOrBuyoffExistsInBlock(String orderId,
			Number operationKey, Number stepKey, String textType)
	{
		boolean dcBuyoffExists = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ")
				.append("WHERE ").append("    ORDER_ID  = ? AND ")
				.append("    OPER_KEY = ? ");

		// A null step key drops the step filter entirely, widening the check to every step of the
		// operation; the matching parameter is skipped below so the bindings stay aligned.
		if (stepKey != null)
		{
			select.append(" AND STEP_KEY = ? ");
		}
		select.append("  AND TEXT_TYPE LIKE ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);

		if (stepKey != null)
		{
			parameters.addParameter(stepKey);
		}

		parameters.addParameter(textType);

		List dcBuyoffList = queryForList(select.toString(), parameters);

		if (dcBuyoffList.size() > 0)
		{
			dcBuyoffExists = true;
		}

		return dcBuyoffExists;
	}

	/**
	 * Returns true when a control record of the step has moved past pending, open and reopen (and
	 * partial outside continuous flow), meaning the data collection or buyoff has reached a final
	 * state.
	 */
	@Override
	public boolean selectDataCollectionOrBuyoffExistsWithFinalStatus(
			String orderId, Number operationKey, Number stepKey, String textType,
			boolean isOperationPartOfContinuousFlow)
	{
		boolean dcBuyoffFinalStatusExists = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
				.append("WHERE ").append("    A.ORDER_ID  = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ")
				.append("    B.TEXT_TYPE LIKE ? AND ")
				.append("    A.RELATED_OBJECT_STATUS  NOT IN (?, ?, ? ");

		// Same placeholder and parameter pairing rule as the other status lists: this flag must be
		// tested identically when the parameters are added.
		if (!isOperationPartOfContinuousFlow)
		{
			select.append(" ,? ");
		}
		select.append(" ) AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND  ")
				.append("    A.CONTROL_ID = B.REF_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		parameters.addParameter("PENDING");
		parameters.addParameter("OPEN");
		parameters.addParameter("REOPEN");

		if (!isOperationPartOfContinuousFlow)
		{
			parameters.addParameter(StringUtils.upperCase("Partial"));
		}

		List dcBuyoffFinalStatusList = queryForList(select.toString(), parameters);

		if (dcBuyoffFinalStatusList.size() > 0)
		{
			dcBuyoffFinalStatusExists = true;
		}

		return dcBuyoffFinalStatusExists;
	}

	@Override
	public boolean selectStepsExists(String orderId, Number operationKey,
			Number stepKey)
	{
		boolean stepsExists = false;
		StringBuffer select = new StringBuffer();
		// Checks whether the operation has any step other than the given one, for example whether
		// it has steps beyond the header step.
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
				.append("    SFWID_OPER_DESC ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY <> ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		List stepsList = queryForList(select.toString(), parameters);

		if (stepsList.size() > 0)
		{
			stepsExists = true;
		}

		return stepsExists;
	}

	@Override
	public boolean selectOrderOrOperAlterationExists(String orderId,
			boolean isOrderAlt)
	{
		boolean alterationExists = false;

		StringBuffer select = new StringBuffer();

		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ");

		if (isOrderAlt)
		{
			select.append("    SFWID_ORDER_DESC ");
		}
		else
		{
			select.append("    SFWID_OPER_DESC ");
		}

		select.append("WHERE ").append("    ORDER_ID  = ? AND ")
				.append("    ALT_STATUS IS NOT NULL ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);

		List alterationList = queryForList(select.toString(), parameters);

		if (alterationList.size() > 0)
		{
			alterationExists = true;
		}

		return alterationExists;
	}

	/**
	 * Groups by STEP_RANKER, so queryForMap expects exactly one ranker among the matching rows; no
	 * rows, or more than one ranker, makes the single-row read fail.
	 */
	@Override
	public Map selectMaximumControlSequenceNumberAndStepRanker(String orderId,
			Number operationKey, Number stepKey, String textType)
	{
		StringBuffer select = new StringBuffer();
		select.append("SELECT ").append(
				"    MAX(CONTROL_SEQ_NO) AS MAX_CONTROL_SEQ_NO, ")
				.append("    STEP_RANKER ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ").append("    TEXT_TYPE  LIKE ? ")
				.append("    GROUP BY STEP_RANKER ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		return queryForMap(select.toString(), parameters);

	}

	@Override
	public List selectStepKeyAndControlSequenceNumber(String orderId,
			Number operationKey, Number controlSequnceNumber, Number stepRanker,
			boolean isLastBlock)
	{
		StringBuffer select = new StringBuffer();
		select.append("SELECT ").append(
				"    MAX(CONTROL_SEQ_NO) AS MAX_CONTROL_SEQ_NO, ")
				.append("    STEP_KEY ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ")
				.append("    OPER_KEY = ? AND ")
				.append("    ( ");

		// In the last block the current control sequence number is not matched, so only
		// later-ranked steps and non-header operation-level controls (STEP_KEY = -1) are returned.
		if (!isLastBlock)
		{
			select.append("    CONTROL_SEQ_NO  =  ? OR ");
		}

		// ORDER BY 1 sorts by the maximum control sequence number, so the steps come back in the
		// order of their last control.
		select.append("    STEP_RANKER > ? OR ").append(
				"    (STEP_KEY = -1 AND TEXT_TYPE NOT LIKE 'HEADER%') ) ").append(
				"GROUP BY STEP_KEY ").append("    ORDER BY 1 ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		// Binds the control sequence number only when its "?" was appended above; the step ranker
		// parameter must always come last.
		if (!isLastBlock)
		{
			parameters.addParameter(controlSequnceNumber);
		}

		parameters.addParameter(stepRanker);

		return queryForList(select.toString(), parameters);
	}

	/**
	 * Same shape as selectStepsExists but against embedded controls: true when any step other than
	 * the given one holds a data collection or buyoff.
	 */
	@Override
	public boolean selectDCOrBuyoffExistsInBody(String orderId,
			Number operationKey, Number stepKey)
	{
		boolean stepsExistsInBody = false;
		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID  = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY <> ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		List stepsList = queryForList(select.toString(), parameters);

		if (stepsList.size() > 0)
		{
			stepsExistsInBody = true;
		}

		return stepsExistsInBody;
	}

	/**
	 * Body-wide counterpart of the final-status check: looks at every step except the given one
	 * for a control record whose status is final.
	 */
	@Override
	public boolean selectDCOrBuyoffExistsInBodyWithFinalStatus(String orderId,
			Number operationKey, Number stepKey,
			boolean isOperationPartOfContinuousFlow)
	{
		boolean dcBuyoffFinalStatusExistsInBody = false;

		StringBuffer select = new StringBuffer();
		select.append("SELECT ? ").append(getDualTable())
				.append("WHERE EXISTS ( ").append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
				.append("WHERE ").append("    A.ORDER_ID  = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY <> ? AND ")
				.append("    A.RELATED_OBJECT_STATUS  NOT IN (?, ?, ? ");

		if (!isOperationPartOfContinuousFlow)
		{
			select.append(" ,? ");
		}
		select.append(" ) AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND  ")
				.append("    A.CONTROL_ID = B.REF_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		parameters.addParameter("PENDING");
		parameters.addParameter("OPEN");
		parameters.addParameter("REOPEN");

		if (!isOperationPartOfContinuousFlow)
		{
			parameters.addParameter(StringUtils.upperCase("Partial"));
		}

		List dcBuyoffFinalStatusList = queryForList(select.toString(), parameters);

		if (dcBuyoffFinalStatusList.size() > 0)
		{
			dcBuyoffFinalStatusExistsInBody = true;
		}

		return dcBuyoffFinalStatusExistsInBody;
	}

	/**
	 * queryForObject expects exactly one row; no matching control or several controls with the
	 * same reference id will make the read fail instead of returning null.
	 */
	@Override
	public Number selectCurrentControlSequenceNumber(String orderId,
			Number operationKey, Number stepKey, String textType, String referenceId)
	{
		StringBuffer select = new StringBuffer();
		select.append("SELECT ").append("    CONTROL_SEQ_NO  ").append("FROM ")
				.append("    SFWID_ORDER_EMBEDDED_CONTROLS ").append("WHERE ")
				.append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY =  ? AND ").append("    TEXT_TYPE  LIKE ? AND ")
				.append("    REF_ID = ?  ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(textType);
		parameters.addParameter(referenceId);

		return (Number) queryForObject(select.toString(), parameters, Number.class);
	}

	@Override
	public List selectHtReferenceTextForDuplicateSlide(String tableLevel,
			String planId, Number operationKey, Number operationUpdateNumber,
			Number stepKey, Number stepUpdateNumber, String blockId, String textType,
			String referenceIdExpression, String urlSuffix)
	{
		// The table name is chosen by the table level and concatenated into the SQL, so only the
		// value from getHtReferenceTextTableName may be used here.
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClause = getStepClause(blockId, true);

		StringBuffer select = new StringBuffer();

		select.append("SELECT ").append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
				.append("  FROM " + tableName).append("  WHERE REF_ID LIKE ? ")
				.append("  AND PLAN_ID  = ? ").append("  AND OPER_KEY  = ? ")

				.append(stepClause).append("  AND URL_SUFFIX = ? ")
				.append("  AND TEXT_TYPE = ? ").append("  AND OBJECT_TYPE IN (?, ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceIdExpression);
		params.addParameter(planId);
		params.addParameter(operationKey);

		// Must be called with the same block id and flag as getStepClause above, so the step
		// clause placeholders are filled in the position where that clause was appended.
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, stepKey,
				stepUpdateNumber, true);

		params.addParameter(urlSuffix);
		params.addParameter(textType);
		params.addParameter("SLIDE");
		params.addParameter("CADDRAWING");

		return queryForList(select.toString(), params);
	}

	/**
	 * Delete all embedded objects of the given object through a stored
	 * procedure.
	 * 
	 * @param objectId
	 *            the id of the object
	 * @param userName
	 *            the user performing the delete
	 */
	@Override
	public void deleteAllEmbeddedObject(String objectId, String userName)
	{
		final String fObjectId = objectId;
		final String fUserName = userName;

		// The procedure expects the user name first and the object id second, the reverse of this
		// method's argument order.
		getJdbcTemplate().execute("{call SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ(?,?)}",
				new CallableStatementCallback()
				{

					public Object doInCallableStatement(CallableStatement cs)
							throws SQLException, DataAccessException
					{
						cs.setString(1, fUserName);

						cs.setString(2, fObjectId);
						cs.execute();
						return null;
					}
				});
	}

	@Override
	public String selectObjectDetail(String objectId)
	{
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
				.append("    ACQUIRE_EXPRESS ").append("FROM  ")
				.append("    SFCORE_MM_OBJECT ").append("WHERE ")
				.append("    OBJECT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(objectId);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Delete html reference text from specified operation or step of a plan
	 * 
	 * @param planId
	 *            the planId of text entry to be deleted
	 * @param operationKey
	 *            the operationKey of text entry to be deleted
	 * @param operationUpdateNumber
	 *            the operationUpdateNumber of text entry to be deleted
	 * @param stepKey
	 *            the stepKey of text entry to be deleted
	 * @param stepUpdateNumber
	 *            the stepUpdateNumber of text entry to be deleted
	 * @param blockId
	 *            the text block of the entry
	 * @param tableLevel
	 *            representing the table level required
	 * @param urlSuffix
	 *            the url suffix of text entry to be deleted
	 * @param objectId
	 *            the object id of text entry to be deleted
	 */
	public int deleteHtReferenceText(String planId, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			String blockId, String tableLevel, String urlSuffix, String objectId)
	{
		String tableName = getHtReferenceTextTableName(tableLevel);
		String stepClause = getStepClause(blockId, true);

		StringBuffer delete = new StringBuffer();

		delete.append("DELETE \tFROM " + tableName).append("  WHERE \tPLAN_ID  = ? ")
				.append("  AND \t\tOPER_KEY  = ? ").append(stepClause)
				.append("  AND \t\tURL_SUFFIX = ? ").append("  AND \t\tOBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);

		// Binds the block-specific step parameters right after OPER_KEY, matching where the step
		// clause sits in the DELETE text.
		addBlockSpecificParameters(params, blockId, operationUpdateNumber, stepKey,
				stepUpdateNumber, true);

		params.addParameter(urlSuffix);
		params.addParameter(objectId);

		return delete(delete.toString(), params);
	}

	/**
	 * Update specified html reference text
	 */
	@Override
	public int updateOperationHtReferenceText(String urlPrefix, String urlParams,
			String referenceId, String planId, Number operationKey,
			Number operationUpdateNumber, String textType, String action,
			String updateUserId)
	{
		Map updateColumnNameAndValue = new HashMap();
		updateColumnNameAndValue.put("URL_PREFIX",
				urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS",
				urlParams);
		// The suffix is reset to "N/A" on every update made through this method.
		updateColumnNameAndValue.put("URL_SUFFIX",
				"N/A");

		Map whereClauseColumnNameAndValue = new HashMap();
		whereClauseColumnNameAndValue.put(
				"PLAN_ID", planId);
		whereClauseColumnNameAndValue.put(
				"OPER_KEY", operationKey);
		whereClauseColumnNameAndValue.put(
				"OPER_UPDT_NO",
				operationUpdateNumber);

		// A null object id and the true flag are passed through to the shared update; the map of
		// columns supplies the values written and the second map limits the rows to this plan
		// operation and update number.
		return updateHtReferenceTextObjectId(null, referenceId, textType, action,
				updateUserId,
				"SFFND_HTREF_OPER_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

	@Override
	public int updateStepHtReferenceText(String urlPrefix, String urlParams,
			String referenceId, String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String textType, String action,
			String updateUserId)
	{
		Map updateColumnNameAndValue = new HashMap();
		updateColumnNameAndValue.put("URL_PREFIX",
				urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS",
				urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX",
				"N/A");

		Map whereClauseColumnNameAndValue = new HashMap();
		whereClauseColumnNameAndValue.put(
				"PLAN_ID", planId);
		whereClauseColumnNameAndValue.put(
				"OPER_KEY", operationKey);
		whereClauseColumnNameAndValue.put(
				"STEP_KEY", stepKey);
		whereClauseColumnNameAndValue.put(
				"STEP_UPDT_NO", stepUpdateNumber);

		// Same as the operation update, but the rows are limited by step key and step update
		// number in the step table.
		return updateHtReferenceTextObjectId(null, referenceId, textType, action,
				updateUserId,
				"SFFND_HTREF_STEP_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}

	/**
	 * Delete html reference text from specified operation or step of order
	 * 
	 * @param orderId
	 *            the orderId of text entry to be deleted
	 * @param operationKey
	 *            the operationKey of text entry to be deleted
	 * @param stepKey
	 *            the stepKey of text entry to be deleted
	 * @param urlSuffix
	 *            the url suffix of text entry to be deleted
	 * @param objectId
	 *            the object id of object
	 */
	public int deleteHtReferenceText(String orderId, Number operationKey,
			Number stepKey, String urlSuffix, String objectId)
	{
		StringBuffer delete = new StringBuffer();

		delete.append(" DELETE FROM \tSFFND_HTREF_WID_OPER_TEXT ")
				.append(" WHERE \t\tORDER_ID\t= ? ")
				.append(" AND  \t\t\tOPER_KEY    = ? ")
				.append(" AND  \t\t\tSTEP_KEY    = ? ")
				.append(" AND  \t\t\tURL_SUFFIX    = ? ")
				.append(" AND  \t\t\tOBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(urlSuffix);
		params.addParameter(objectId);

		return delete(delete.toString(), params);
	}

	/**
	 * return object id, url prefix and url params of the slides and CAD
	 * drawings matching the reference id expression
	 */
	@Override
	public List selectHtReferenceTextForDuplicateSlide(String orderId,
			Number operationKey, Number stepKey, String textType,
			String referenceIdExpression, String urlSuffix)
	{

		StringBuffer select = new StringBuffer();

		// Matches slides and CAD drawings only; REF_ID uses LIKE, so the expression may carry
		// wildcards and match several references.
		select.append("SELECT ").append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
				.append("  FROM SFFND_HTREF_WID_OPER_TEXT ")
				.append("  WHERE REF_ID LIKE ? ").append("  AND ORDER_ID  = ? ")
				.append("  AND OPER_KEY  = ? ").append("  AND STEP_KEY  = ? ")
				.append("  AND URL_SUFFIX = ? ").append("  AND TEXT_TYPE = ? ")
				.append("  AND OBJECT_TYPE IN (?, ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(referenceIdExpression);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(urlSuffix);
		params.addParameter(textType);
		params.addParameter("SLIDE");
		params.addParameter("CADDRAWING");

		return queryForList(select.toString(), params);
	}
}

/*
 * Reads and writes the rows behind data collection variables, the ordered formulas attached to a
 * plan step's data collection, and the variables each formula uses. Variable definitions live in
 * SFFND_DC_VARIABLE_DEF, keyed by name and visibility. Formulas live in SFPL_STEP_DC_FORMULA_DESC
 * and their variables in SFPL_STEP_DC_FORMULA_VARS, both keyed by plan, operation, step, step
 * update number, data collection id, use range and execution order. Each method builds one SQL
 * string, fills a ParameterHolder in placeholder order and passes both to an inherited query,
 * insert, update or delete helper, and no state is kept between calls. Each insert and update
 * stamps UPDT_USERID from ContextUtil.getUsername(), LAST_ACTION with INSERTED or UPDATED, and
 * TIME_STAMP from getTimestampFunction(). The formula and variable tables share the seven-column
 * key, so a formula's key change or removal has to be applied to both tables for the rows to stay
 * linked.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Being abstract, the class can only be used through a concrete subclass. The SQL helpers it calls
 * (queryForInt, queryForList, queryForMap, queryForString, insert, update, delete) and the SQL
 * fragment providers getTimestampFunction() and getDualTable() all come from its supertypes, not
 * from this class.
 */
public abstract class CDCVariableDaoImpl extends JdbcDaoSupport implements ICDCVariableDao {


	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select Variable Exist
	 * 
	 * @param variableName
	 * @param visibility
	 * @return
	 ****/
	@Override
	public boolean selectVariableExists(String variableName, String visibility) {

		// Counts definitions whose name and visibility match with UPPER applied to both sides, so
		// a lookup for 'Temp'/'global' finds a row stored as 'TEMP'/'GLOBAL'. The other definition
		// lookups further down compare exactly.
		StringBuffer c1 = new StringBuffer()
				.append("SELECT ")
				.append("   COUNT(*) ")
				.append("FROM ")
				.append("    SFFND_DC_VARIABLE_DEF ").append("WHERE ")
				.append("    UPPER(VARIABLE_NAME) = UPPER(?) ")
				.append(" AND ")
				.append("    UPPER(VISIBILITY) = UPPER(?) ");

		// Parameters bind positionally, so they are added in the same order as the two
		// placeholders: name first, then visibility.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(variableName);
		params.addParameter(visibility);

		int count = queryForInt(c1.toString(), params);

		// Any count above zero means the name and visibility pair is already defined.
		return (count > 0);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Insert Data collection Variable
	 * 
	 * @param variableName
	 * @param visibility
	 * @param format
	 * @param constantValue
	 * @param constantFlag
	 * @param obsoleteRecordFlag
	 ****/
	@Override
	public void insertDataCollectionVariable(String variableName,
			String visibility, String format, String constantValue,
			String constantFlag, String obsoleteRecordFlag) {

		// The statement lists nine columns but has only eight placeholders. The
		// getTimestampFunction() text is spliced between the seventh and eighth ?, so the database
		// sets TIME_STAMP and the eighth parameter lands in LAST_ACTION.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_DC_VARIABLE_DEF ( ")
				.append("    VARIABLE_NAME, ")
				.append("    VISIBILITY, ")
				.append("    FORMAT, ")
				.append("    VAR_VALUE, ")
				.append("    CONSTANT_FLAG, ")
				.append("    OBSOLETE_RECORD_FLAG, ")
				.append("    UPDT_USERID, ").append("    TIME_STAMP, ")
				.append("    LAST_ACTION ").append(")VALUES( ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append(getTimestampFunction()).append(",   ?)");

		// The seven caller and context values fill VARIABLE_NAME through UPDT_USERID in column
		// order, and the last value fills LAST_ACTION. Reordering these calls would write values
		// into the wrong columns.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter(format);
		params.addParameter(constantValue);
		params.addParameter(constantFlag);
		params.addParameter(obsoleteRecordFlag);
		// The acting user is read from the security context at call time rather than passed in, so
		// the same call records whoever is logged in.
		params.addParameter(ContextUtil.getUsername());
		// upperCase on a literal that is already in capitals leaves INSERTED unchanged. That
		// string is the LAST_ACTION audit value for new rows.
		params.addParameter(StringUtils.upperCase("INSERTED"));

		insert(insertSql.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select constant reference Exist
	 * 
	 * @param variableName
	 * @param visibility
	 * @return
	 ****/
	@Override
	public boolean selectConstantReferenceExists(String variableName,
			String visibility) {

		// Counts rows in SFPL_VARIABLES_WHERE_USED for this name and visibility. There is no UPPER
		// here, so the case must match the stored values exactly. A positive count means the
		// variable is referenced.
		StringBuffer c1 = new StringBuffer().append("SELECT ")
				.append("    COUNT(*) ").append("FROM ")
				.append("    SFPL_VARIABLES_WHERE_USED ").append("WHERE ")
				.append("    VARIABLE_NAME = ? ").append(" AND ")
				.append("    VISIBILITY = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(variableName);
		params.addParameter(visibility);

		int count = queryForInt(c1.toString(), params);

		return (count > 0);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Update Data Collection Variable
	 * 
	 * @param variableName
	 * @param visibility
	 * @param format
	 * @param constantValue
	 * @param obsoleteRecordFlag
	 * @return
	 ****/
	@Override
	public int updateDataCollectionVariable(String variableName,
			String visibility, String format, String constantValue,
			String obsoleteRecordFlag) {

		// Rewrites the format, value and obsolete flag of one definition, found by exact name and
		// visibility. CONSTANT_FLAG is not in the SET list, so this method cannot change whether a
		// variable is a constant.
		StringBuffer update = new StringBuffer().append(" UPDATE ")
				.append("    SFFND_DC_VARIABLE_DEF ").append("SET ")
				.append("    FORMAT = ?, ").append("    VAR_VALUE = ?, ")
				.append("    OBSOLETE_RECORD_FLAG = ?, ")
				.append("    LAST_ACTION = ?, ").append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ").append("    VARIABLE_NAME = ? ")
				.append(" AND ").append("    VISIBILITY = ? ");

		// Seven parameters: five for the SET placeholders (format, value, obsolete flag,
		// LAST_ACTION, user), since TIME_STAMP is inline SQL, then name and visibility for the
		// WHERE.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(format);
		params.addParameter(constantValue);
		params.addParameter(obsoleteRecordFlag);
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(variableName);
		params.addParameter(visibility);

		// Returns whatever row count update() reports, which lets the caller see whether the name
		// and visibility located a row.
		return update(update.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Update Data Collection Variable
	 * 
	 * @param variableName
	 * @param visibility
	 * @param obsoleteRecordFlag
	 * @return
	 ****/
	@Override
	public int updateDataCollectionVariable(String variableName,
			String visibility, String obsoleteRecordFlag) {

		// Touches only OBSOLETE_RECORD_FLAG and the audit columns. This lets a definition be
		// flagged obsolete, or back, without resupplying its format and value.
		StringBuffer update = new StringBuffer().append(" UPDATE ")
				.append("    SFFND_DC_VARIABLE_DEF ").append("SET ")
				.append("    OBSOLETE_RECORD_FLAG = ?, ")
				.append("    LAST_ACTION = ?, ").append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ").append("    VARIABLE_NAME = ? ")
				.append(" AND ").append("    VISIBILITY = ? ");

		// Five parameters in placeholder order: flag, LAST_ACTION, user, then name and visibility
		// for the WHERE.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(obsoleteRecordFlag);
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(variableName);
		params.addParameter(visibility);

		return update(update.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Delete Data collection Variable
	 * 
	 * @param variableName
	 * @param visibility
	 ****/
	@Override
	public void deleteDataCollectionVariable(String variableName,
			String visibility) {

		// Removes the definition that matches name and visibility exactly. Only
		// SFFND_DC_VARIABLE_DEF is touched, so rows naming the variable in
		// SFPL_VARIABLES_WHERE_USED or SFPL_STEP_DC_FORMULA_VARS are not removed here.
		// selectConstantReferenceExists is the shown lookup against the first of those.
		StringBuffer deleteSql = new StringBuffer()
				.append(" DELETE FROM ")
				.append(" SFFND_DC_VARIABLE_DEF ")
				.append(" WHERE ")
				.append("   VARIABLE_NAME = ? ").append(" AND ")
				.append("   VISIBILITY = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(variableName);
		params.addParameter(visibility);

		delete(deleteSql.toString(), params);

	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Insert Step Data Collection Formula Description
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @param formula
	 * @param externalFlag
	 ****/
	@Override
	public void insertStepDataCollectionFormulaDescription(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder, String formula,
			String externalFlag) {

		// Adds one formula row under the seven-column key. There are twelve columns but eleven
		// placeholders: the tenth ? is UPDT_USERID, the getTimestampFunction() text fills
		// TIME_STAMP, and the eleventh ? is LAST_ACTION.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFPL_STEP_DC_FORMULA_DESC ( ")
				.append("    PLAN_ID, ").append("    OPER_KEY, ")
				.append("    STEP_KEY, ").append("    STEP_UPDT_NO, ")
				.append("    DAT_COL_ID, ").append("    USE_RANGE, ")
				.append("    EXECUTION_ORDER, ").append("    FORMULA, ")
				.append("    EXTERNAL_FLAG, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ").append("    LAST_ACTION ")
				.append(")VALUES( ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append(getTimestampFunction())
				.append(",   ?)");

		// Parameter order follows the column list exactly. operKey, stepKey, stepUpdtNo and
		// executeOrder are bound as Number and the rest as String.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);
		params.addParameter(formula);
		params.addParameter(externalFlag);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(StringUtils.upperCase("INSERTED"));

		insert(insertSql.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Insert Step Data Collection Formula Variable
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @param variableName
	 * @param visibility
	 * @param testValue
	 * @param format
	 ****/
	@Override
	public void insertStepDataCollectionFormulaVariable(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder, String variableName,
			String visibility, String testValue, String format) {

		// Attaches one variable, with its test value and format, to one formula. There are
		// fourteen columns and thirteen placeholders, with TIME_STAMP again taken from
		// getTimestampFunction() just before the final ? for LAST_ACTION. Nothing here checks for
		// an existing row; selectDataCollectionFormulaVariableAlreadyExists does that lookup.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFPL_STEP_DC_FORMULA_VARS ( ")
				.append("    PLAN_ID, ").append("    OPER_KEY, ")
				.append("    STEP_KEY, ").append("    STEP_UPDT_NO, ")
				.append("    DAT_COL_ID, ").append("    USE_RANGE, ")
				.append("    EXECUTION_ORDER, ").append("    VARIABLE_NAME, ")
				.append("    VISIBILITY, ").append("    TEST_VALUE, ")
				.append("    FORMAT, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ").append("    LAST_ACTION ")
				.append(")VALUES( ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append(getTimestampFunction())
				.append(",   ?)");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter(testValue);
		params.addParameter(format);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(StringUtils.upperCase("INSERTED"));

		insert(insertSql.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Delete Step Data Collection Formula Descriptioin
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 ****/
	@Override
	public void deleteStepDataCollectionFormulaDescription(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder) {

		// Deletes the formula rows that match all seven key columns exactly. The variables of that
		// formula in SFPL_STEP_DC_FORMULA_VARS are not removed here;
		// deleteStepDataCollectionFormulaVariable with the same arguments does that.
		StringBuffer deleteSql = new StringBuffer()
				.append(" DELETE FROM ")
				.append(" SFPL_STEP_DC_FORMULA_DESC ").append(" WHERE ")
				.append("   PLAN_ID = ? ").append(" AND ")
				.append("   OPER_KEY = ? ").append(" AND ")
				.append("   STEP_KEY = ? ").append(" AND ")
				.append("   STEP_UPDT_NO = ? ").append(" AND ")
				.append("   DAT_COL_ID = ? ").append(" AND ")
				.append("   USE_RANGE = ? ").append(" AND ")
				.append("   EXECUTION_ORDER = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);

		delete(deleteSql.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Delete Step Data Collection Formula Variable
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 ****/
	@Override
	public void deleteStepDataCollectionFormulaVariable(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder) {

		// The WHERE stops at EXECUTION_ORDER and does not filter on VARIABLE_NAME or VISIBILITY,
		// so one call removes every variable of the formula. For example, a formula with three
		// variables loses all three rows. unassignStepDataCollectionFormulaVariable drops a single
		// variable instead.
		StringBuffer deleteSql = new StringBuffer()
				.append(" DELETE FROM ")
				.append(" SFPL_STEP_DC_FORMULA_VARS ").append(" WHERE ")
				.append("   PLAN_ID = ? ").append(" AND ")
				.append("   OPER_KEY = ? ").append(" AND ")
				.append("   STEP_KEY = ? ").append(" AND ")
				.append("   STEP_UPDT_NO = ? ").append(" AND ")
				.append("   DAT_COL_ID = ? ").append(" AND ")
				.append("   USE_RANGE = ? ").append(" AND ")
				.append("   EXECUTION_ORDER = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);

		delete(deleteSql.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Update Step Data collection Formula Description
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param newUseRange
	 * @param newExecuteOrder
	 * @param formula
	 * @param externalFlag
	 * @param oldUseRange
	 * @param oldExecuteOrder
	 * @return
	 ****/
	@Override
	public int updateStepDataCollectionFormulaDescription(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String newUseRange, Number newExecuteOrder, String formula,
			String externalFlag, String oldUseRange, Number oldExecuteOrder) {

		// Can move a formula to a new use range and execution order, because the SET list writes
		// the new pair while the WHERE locates the row by the old pair. Example: oldUseRange 'A',
		// oldExecuteOrder 1, newUseRange 'B', newExecuteOrder 2 turns the row keyed A/1 into B/2.
		// Passing equal old and new values only refreshes the formula text and external flag.
		StringBuffer update = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFPL_STEP_DC_FORMULA_DESC ")
				.append("SET ")
				.append("    USE_RANGE = ?, ")
				.append("    EXECUTION_ORDER = ?, ")
				.append("    FORMULA = ?, ")
				.append("    EXTERNAL_FLAG = ?, ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ")
				.append("    EXECUTION_ORDER = ? ");

		// Thirteen parameters. The first six are for SET: new range, new order, formula, flag,
		// LAST_ACTION and user. The last seven are for the WHERE, ending with the old range and
		// old order. Swapping the old and new arguments would target a different row.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newUseRange);
		params.addParameter(newExecuteOrder);
		params.addParameter(formula);
		params.addParameter(externalFlag);
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(oldUseRange);
		params.addParameter(oldExecuteOrder);

		// The formula's variables keep the old range and order until the nine-argument
		// updateStepDataCollectionFormulaVariable overload is called with the same old and new
		// values.
		return update(update.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * checkUseRangeAndExecutionOrderExists
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @return
	 ****/
	@Override
	public boolean checkUseRangeAndExecutionOrderExists(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder) {

		// Counts formulas of this data collection that already use the given use range and
		// execution order. A caller can use it to test a target pair before inserting a formula or
		// moving one with updateStepDataCollectionFormulaDescription.
		StringBuffer c1 = new StringBuffer()
				.append("SELECT ")
				.append("   COUNT(*) ")
				.append("FROM ")
				.append("    SFPL_STEP_DC_FORMULA_DESC ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ")
				.append("    EXECUTION_ORDER = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);

		int count = queryForInt(c1.toString(), params);
		return (count > 0);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select UOM format
	 * 
	 * @param uom
	 * @return
	 ****/
	@Override
	public String selectUomFormat(String uom) {

		// Reads the FORMAT configured for a unit of measure in SFFND_UOM_DEF, matching UOM
		// exactly. What is returned for an unknown unit is decided by queryForString.
		StringBuffer select = new StringBuffer()
				.append("SELECT ").append("    FORMAT ").append("FROM ")
				.append("    SFFND_UOM_DEF ").append("WHERE ")
				.append("    UOM = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(uom);

		return queryForString(select.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select Data collection Formula Variable Exist
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @param variableName
	 * @return
	 ****/
	@Override
	public boolean selectDataCollectionFormulaVariableAlreadyExists(
			String planId, Number operKey, Number stepKey, Number stepUpdtNo,
			String datColId, String useRange, Number executeOrder,
			String variableName) {

		// Counts rows for one variable name within one formula, using all seven key columns plus
		// an exact VARIABLE_NAME. Visibility is not compared, so the same name stored under
		// another visibility still counts as present.
		StringBuffer c1 = new StringBuffer()
				.append("SELECT ")
				.append("   COUNT(*) ")
				.append("FROM ")
				.append("    SFPL_STEP_DC_FORMULA_VARS ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ")
				.append("    EXECUTION_ORDER = ? ")
				.append(" AND ").append("    VARIABLE_NAME = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);
		params.addParameter(variableName);

		// A count above zero means the name is already attached to this formula.
		int count = queryForInt(c1.toString(), params);

		return (count > 0);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Unassign Data collection Formula Variable
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @param variableName
	 * @param visibility
	 ****/
	@Override
	public void unassignStepDataCollectionFormulaVariable(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder, String variableName,
			String visibility) {

		// Deletes a single variable from one formula, matching the seven key columns plus exact
		// name and visibility. The formula's other variables are left in place.
		StringBuffer deleteSql = new StringBuffer()
				.append(" DELETE FROM ")
				.append("   SFPL_STEP_DC_FORMULA_VARS ")
				.append(" WHERE ")
				.append("   PLAN_ID = ? ")
				.append(" AND ")
				.append("   OPER_KEY = ? ")
				.append(" AND ")
				.append("   STEP_KEY = ? ")
				.append(" AND ")
				.append("   STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("   DAT_COL_ID = ? ")
				.append(" AND ")
				.append("   USE_RANGE = ? ")
				.append(" AND ")
				.append("   EXECUTION_ORDER = ? ")
				.append(" AND ")
				.append("   VARIABLE_NAME = ? ")
				.append(" AND ")
				.append("   VISIBILITY = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);
		params.addParameter(variableName);
		params.addParameter(visibility);

		delete(deleteSql.toString(), params);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Constant Value Format
	 * 
	 * @param variableName
	 * @param visibility
	 * @return
	 ****/
	@Override
	public Map selectConstantValueAndFormat(String variableName,
			String visibility) {

		// Fetches the stored value and format of one definition, matching name and visibility
		// exactly. queryForMap returns them as a column-keyed map.
		StringBuffer c1 = new StringBuffer()
				.append("SELECT ")
				.append("   VAR_VALUE, ")
				.append("   FORMAT ")
				.append("FROM ")
				.append("    SFFND_DC_VARIABLE_DEF ")
				.append("WHERE ")
				.append("    VARIABLE_NAME = ? ").append(" AND ")
				.append("    VISIBILITY = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(variableName);
		params.addParameter(visibility);

		return (queryForMap(c1.toString(), params));
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Test Value Formula
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @param variableName
	 * @return
	 ****/
	public String selectCDCFormulaVariableTestValue(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder, String variableName) {

		// Reads the stored TEST_VALUE of one formula variable. The name comparison applies UPPER
		// on both sides, so 'Len' finds 'LEN'. Visibility is not part of the filter.
		StringBuffer c1 = new StringBuffer()
				.append("SELECT ")
				.append("   TEST_VALUE ")
				.append("FROM ")
				.append("    SFPL_STEP_DC_FORMULA_VARS ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ")
				.append("    EXECUTION_ORDER = ? ")
				.append(" AND ").append("   UPPER( VARIABLE_NAME ) = UPPER( ? )");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);
		params.addParameter(variableName);

		String testValue = queryForString(c1.toString(), params);

		return (testValue);
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Update Step Data Collection
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param variableName
	 * @param visibility
	 * @return
	 ****/
	@Override
	public int updateStepDataCollection(String planId, Number operKey,
			Number stepKey, Number stepUpdtNo, String datColId,
			String variableName, String visibility) {

		// Points one data collection row in SFPL_STEP_DAT_COL at a variable by writing its
		// VARIABLE_NAME and VISIBILITY. The row is found by the five-column data collection key,
		// with no use range or execution order involved.
		StringBuffer update = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFPL_STEP_DAT_COL ").append("SET ")
				.append("    VARIABLE_NAME = ?, ")
				.append("    VISIBILITY = ?, ").append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
				.append("    OPER_KEY = ? ").append(" AND ")
				.append("    STEP_KEY = ? ").append(" AND ")
				.append("    STEP_UPDT_NO = ? ").append(" AND ")
				.append("    DAT_COL_ID = ? ");

		// Nine parameters: four for SET (name, visibility, LAST_ACTION, user), then the five key
		// values for the WHERE.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);

		return update(update.toString(), params);
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * selectVariableInPlanExists
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param variableName
	 * @return
	 */
	@Override
	public boolean selectVariableInPlanExists(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String variableName) {

		// Existence test against SFPL_DAT_COL_V for one plan version, revision and alterations,
		// with a case-insensitive name match. The outer SELECT returns rows only when the EXISTS
		// subquery finds a match, so the result is judged by the list size rather than by a count.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT ?  ")
				.append(getDualTable())
				.append(" WHERE EXISTS ( SELECT ? ")
				.append(" \t\t\t   FROM   SFPL_DAT_COL_V ")
				.append(" \t\t\t   WHERE  PLAN_ID      = ? ")
				
				.append("    \t\t\t   AND PLAN_VERSION     = ? ")
				.append("    \t\t\t   AND PLAN_REVISION = ? ")
				.append("    \t\t\t   AND PLAN_ALTERATIONS = ? ")
				.append("    \t\t\t   AND UPPER(VARIABLE_NAME) = UPPER(?) ) ");

		ParameterHolder params = new ParameterHolder();

		// The two 'X' values only fill the select lists of the outer and inner queries, and their
		// content is never inspected. Their placeholders come first in the SQL, so they must be
		// bound before the plan keys.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
					
		params.addParameter(variableName);
		List list = queryForList(select.toString(), params);
		// A non-empty list means at least one data collection in that plan version uses the
		// variable name.
		return list.size() > 0;
	}

	/***
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select CDC Use Ranges and Formulas
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param executeOrder
	 * @param useRange
	 * @return
	 ****/
	@Override
	public List selectCDCUseRangesAndFormulas(String planId, Number operKey,
			Number stepKey, Number stepUpdtNo, String datColId,
			String executeOrder, String useRange) {

		// Lists use range, execution order and formula text for one data collection. The query
		// joins SFPL_STEP_DAT_COL on the five-column key, so NUM_DECIMAL_DIGITS, a column that
		// table holds, comes back with every formula row.
		StringBuffer c1 = new StringBuffer()
				.append("SELECT ")
				.append("   USE_RANGE, ")
				.append("   EXECUTION_ORDER, ")
				.append("   FORMULA, ")
				.append("   NUM_DECIMAL_DIGITS ")
				.append("FROM ")
				.append("    SFPL_STEP_DC_FORMULA_DESC A, ")
				.append("    SFPL_STEP_DAT_COL B ")
				.append("WHERE ")
				.append("    A.PLAN_ID = ? ")
				.append(" AND ")
				.append("    A.OPER_KEY = ? ")
				.append(" AND ")
				.append("    A.STEP_KEY = ? ")
				.append(" AND ")
				.append("    A.STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    A.DAT_COL_ID = ? ");
				// Narrow to a single formula only when both keys are given
				if (StringUtils.isNotEmpty(executeOrder)
						&& StringUtils.isNotEmpty(useRange)) {
					c1.append(" AND   A.EXECUTION_ORDER = ? ")
					.append(" AND ")
					.append(" A.USE_RANGE = ? ");
				}
				// The join conditions and ORDER BY are appended whether or not the optional filter
				// was added. The list therefore always comes back sorted by execution order, then
				// use range.
				c1
				.append(" AND ")
				.append("    A.PLAN_ID = B.PLAN_ID ")
				.append(" AND ")
				.append("    A.OPER_KEY = B.OPER_KEY ")
				.append(" AND ")
				.append("    A.STEP_KEY = B.STEP_KEY ")
				.append(" AND ")
				.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
				.append(" AND ")
				.append("    A.DAT_COL_ID = B.DAT_COL_ID ")
				.append(" ORDER BY EXECUTION_ORDER, USE_RANGE ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		
		// This test must stay identical to the one that appended the two extra placeholders; if
		// only one side narrowed, the placeholder and parameter counts would differ. Example:
		// executeOrder '2' with a null useRange adds neither placeholder nor parameter, and every
		// formula of the data collection is returned. Here executeOrder is a String, while the
		// other methods take a Number.
		if (StringUtils.isNotEmpty(executeOrder)
				&& StringUtils.isNotEmpty(useRange)) {
			params.addParameter(executeOrder);
			params.addParameter(useRange);
		}

		List list = queryForList(c1.toString(), params);

		return (list);
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param variableName
	 * @return
	 */
	@Override
	public boolean selectCDCFormulaVaribleInFormulaExists(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String variableName) {

		// Checks SFPL_STEP_DAT_COL rather than the formula tables. It asks whether this data
		// collection's own VARIABLE_NAME, the column updateStepDataCollection writes, equals
		// variableName exactly, using the same 'X' EXISTS pattern as selectVariableInPlanExists.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT ?  ")
				.append(getDualTable())
				.append(" WHERE EXISTS ( SELECT ? ")
				.append(" \t\t\t   FROM   SFPL_STEP_DAT_COL ")
				.append("                WHERE ")
				.append("                  PLAN_ID = ? ")
				.append("                AND ")
				.append("                  OPER_KEY = ? ")
				.append("                AND ")
				.append("                  STEP_KEY = ? ")
				.append("                AND ")
				.append("                  STEP_UPDT_NO = ? ")
				.append("                AND ")
				.append("                  DAT_COL_ID = ? ")
				.append("                AND ")
				.append("                  VARIABLE_NAME = ? ) ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(variableName);

		List list = queryForList(select.toString(), params);
		return list.size() > 0;
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param queueType
	 * @return
	 */
	@Override
	public List selectPlanCDC(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String queueType) {

		// Lists every data collection with CALC_DC_FLAG 'Y' in one plan version, revision and
		// alterations. It joins step revisions (for OPER_NO and STEP_NO), step data collections
		// (for keys and BLOCK_ID) and SFFND_STD_DATCOL_TYPE_DEF (for DAT_COL_TYPE). A data
		// collection whose STD_DATCOL_ID has no type row is left out by the inner join.
		StringBuffer select = new StringBuffer()
				.append(" SELECT B.OPER_KEY AS OPER_KEY, A.OPER_NO AS OPER_NO, B.STEP_KEY AS STEP_KEY, A.STEP_NO AS STEP_NO, B.STEP_UPDT_NO AS STEP_UPDT_NO, B.DAT_COL_ID AS DAT_COL_ID, C.DAT_COL_TYPE AS DAT_COL_TYPE,  B.BLOCK_ID AS BLOCK_ID ")
				.append(" FROM SFPL_STEP_REV A,SFPL_STEP_DAT_COL B, SFFND_STD_DATCOL_TYPE_DEF C                                      ")
				.append(" WHERE A.PLAN_ID=? AND A.PLAN_VERSION=? AND A.PLAN_REVISION=? AND A.PLAN_ALTERATIONS = ? ")
				.append(" AND CALC_DC_FLAG= ? ")
				.append(" AND A.PLAN_ID=B.PLAN_ID  ")
				.append(" AND A.OPER_KEY=B.OPER_KEY ")
				.append(" AND A.STEP_KEY=B.STEP_KEY  ")
				.append(" AND A.STEP_UPDT_NO=B.STEP_UPDT_NO  ")
				.append(" AND B.STD_DATCOL_ID=C.STD_DATCOL_ID  ")
				.append(" ORDER BY OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// The flag is bound as a parameter rather than written into the SQL, and only rows holding
		// 'Y' are returned.
		params.addParameter("Y");
		

		return queryForList(select.toString(), params);

	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * selectDataCollectionFormulaVariableAlreadyExists
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param variableName
	 * @return
	 */
	@Override
	public boolean selectDataCollectionFormulaVariableAlreadyExists(
			String planId, Number operKey, Number stepKey, Number stepUpdtNo,
			String datColId, String variableName) {
		// Broader than the eight-argument overload because use range and execution order are not
		// filtered. It reports whether the variable appears in any formula of this data
		// collection, with an exact, case-sensitive name and visibility ignored.
		StringBuffer select = new StringBuffer()
				.append(" SELECT ?  ")
				.append(getDualTable())
				.append(" WHERE EXISTS ( SELECT ? ")
				.append(" \t\t\t   FROM   SFPL_STEP_DC_FORMULA_VARS ")
				.append("                WHERE ")
				.append("                  PLAN_ID = ? ")
				.append("                AND ")
				.append("                  OPER_KEY = ? ")
				.append("                AND ")
				.append("                  STEP_KEY = ? ")
				.append("                AND ")
				.append("                  STEP_UPDT_NO = ? ")
				.append("                AND ")
				.append("                  DAT_COL_ID = ? ")
				.append("                AND ")
				.append("                  VARIABLE_NAME = ? ) ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(variableName);

		List list = queryForList(select.toString(), params);
		return list.size() > 0;
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @return
	 */
	@Override
	public String selectExternalFlag(String planId, Number operKey,
			Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder) {

		// Reads EXTERNAL_FLAG of one formula, located by all seven key columns.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    EXTERNAL_FLAG ")
				.append("FROM ")
				.append("    SFPL_STEP_DC_FORMULA_DESC ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ")
				.append("    EXECUTION_ORDER = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);

		return queryForString(select.toString(), params);
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @return
	 */
	@Override
	public List selectVariableList(String planId, Number operKey,
			Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder) {

		// Returns name, test value and format of every variable of one formula, one map per row,
		// without joining the definitions. selectCDCVariable returns the wider, joined form of the
		// same rows.
		StringBuffer c1 = new StringBuffer()
				.append("SELECT ")
				.append("   VARIABLE_NAME, ")
				.append("   TEST_VALUE, ")
				.append("   FORMAT ")
				.append("FROM ")
				.append("    SFPL_STEP_DC_FORMULA_VARS ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ")
				.append("    EXECUTION_ORDER = ? ");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);

		return queryForList(c1.toString(), params);
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @return
	 */
	@Override
	public Map<String, Object> selectPlanOperationFormulaInfo(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder) {

		// Filters on STEP_UPDT_NO but does not select it, so the returned map has no step update
		// number.
		StringBuilder select = new StringBuilder();
		select.append("SELECT ").append("  PLAN_ID,  ").append("  OPER_KEY,  ")
				.append("  STEP_KEY,  ").append("  DAT_COL_ID,  ")
				.append("  USE_RANGE,       ").append("  EXECUTION_ORDER,  ")
				.append("  FORMULA,         ").append("  EXTERNAL_FLAG,  ")
				.append("  UPDT_USERID  ").append("FROM ")
				.append("    SFPL_STEP_DC_FORMULA_DESC ").append("WHERE ")
				.append("    PLAN_ID = ? ").append(" AND ")
				.append("    OPER_KEY = ? ").append(" AND ")
				.append("    STEP_KEY = ? ").append(" AND ")
				.append("    STEP_UPDT_NO = ? ").append(" AND ")
				.append("    DAT_COL_ID = ? ").append(" AND ")
				.append("    USE_RANGE = ? ").append(" AND ")
				.append("    EXECUTION_ORDER = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);

		List<Map<String, Object>> list = queryForList(select.toString(), params);
		// Starts from an empty HashMap, so a formula that does not exist yields an empty map
		// rather than null.
		Map<String, Object> returnMap = new HashMap<String, Object>();
		if (list.size() > 0) {

			// Only the first row is kept if more than one matches.
			returnMap = list.get(0);
		}

		return returnMap;
	}
	
	
	
	
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select Data Collection UOM by plan and variable name
	 * 
	 * @param planId
	 * @param variableName
	 * @return
	 */
	@Override
	public String selectDataCollectionUom(String planId,String variableName){
		
		// Reads the unit of a plan's data collection by variable name, with a case-insensitive
		// match on SFPL_DAT_COL_V. Plan version, revision and alterations are not filtered, so
		// every version of the plan is searched.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT DAT_COL_UOM  ")
				
				.append(" FROM   SFPL_DAT_COL_V ")
				.append(" WHERE  PLAN_ID = ? ")
				.append(" AND UPPER(VARIABLE_NAME) = UPPER(?) ");

		ParameterHolder params = new ParameterHolder();

		
		params.addParameter(planId);		
					
		params.addParameter(variableName);
	 
		
		return (queryForString(select.toString(), params)); 
	
		
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select Data Collection Type
	 * 
	 * @param planId
	 * @param variableName
	 * @return
	 */
	public String selectDataCollectionType(String planId,
			Number planVersion, Number planRevision, Number planAlterations, String variableName) {
		StringBuffer select = new StringBuffer();
		// Reads DAT_COL_TYPE for a variable in one exact plan version, revision and alterations.
		// The name match here is exact, unlike the UPPER comparison selectVariableInPlanExists
		// uses on the same view.
		select.append(" SELECT DAT_COL_TYPE  ")
				.append(" \t\t\t   FROM   SFPL_DAT_COL_V ")
				.append(" \t\t\t   WHERE  PLAN_ID      = ? ")
				
				.append("    \t\t\t   AND PLAN_VERSION     = ? ")
				.append("    \t\t\t   AND PLAN_REVISION = ? ")
				.append("    \t\t\t   AND PLAN_ALTERATIONS = ? ")
				.append("    \t\t\t   AND VARIABLE_NAME = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(planId);
	
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
					
		params.addParameter(variableName);
		
		return queryForString(select.toString(), params);
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select BlockId
	 * 
	 * @param planId
	 * @param operationKey
	 * @param stepKey
	 * @param stepUpdateNumber
	 * @param dataCollectionId
	 * @return
	 */
	@Override
	public String selectBlockId(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId) {

		// Reads BLOCK_ID of one step data collection by its five-column key. selectPlanCDC returns
		// the same column for a whole plan.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    BLOCK_ID ")
				.append("FROM ")
				.append("    SFPL_STEP_DAT_COL ")
				.append("WHERE ")
				.append("    PLAN_ID = ? AND ")
				.append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ")
				.append("    STEP_UPDT_NO = ? AND ")
				.append("    DAT_COL_ID = ?  ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(dataCollectionId);

		return queryForString(select.toString(), params);
	}
	
	

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Check Variable is constant
	 * 
	 * @param variableName
	 * @param visibility
	 * @return
	 */
	@Override
	public boolean checkVariableIsConstant(String variableName, String visibility) {

		// Like selectVariableExists, the name and visibility comparison ignores case, but
		// CONSTANT_FLAG must equal 'Y' exactly. A definition with 'N', lower-case 'y' or a null
		// flag counts as not constant, since a comparison with NULL is never true in SQL.
		StringBuffer select = new StringBuffer()
				.append(" SELECT COUNT(*)")
				.append(" FROM SFFND_DC_VARIABLE_DEF ")
				.append(" WHERE UPPER(VARIABLE_NAME) = UPPER(?)  ")
				.append(" AND UPPER(VISIBILITY) = UPPER(?)  ")
				.append(" AND CONSTANT_FLAG = ?  ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter("Y");

		int count = queryForInt(select.toString(), params);

		return count > 0;
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param useRange
	 * @param executeOrder
	 * @param variableName
	 * @param visibility
	 * @param testValue
	 * @param format
	 * @return
	 */
	@Override
	public int updateStepDataCollectionFormulaVariable(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			String useRange, Number executeOrder, String variableName, String visibility, String testValue, String format) {

		// Changes the test value and format of one variable in one formula, located by all nine
		// identifying columns. There are thirteen parameters: four for SET (test value, format,
		// LAST_ACTION, user) and nine for the WHERE.
		StringBuffer update = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFPL_STEP_DC_FORMULA_VARS ")
				.append("SET ")
				.append("    TEST_VALUE = ?, ")
				.append("    FORMAT = ?, ")
				
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ")
				.append("    EXECUTION_ORDER = ? ")
				.append(" AND ")
				.append("    VARIABLE_NAME = ? ")
				.append(" AND ").append("    VISIBILITY = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(testValue);
		params.addParameter(format);
		params.addParameter(StringUtils.upperCase("UPDATED"));
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executeOrder);
		params.addParameter(variableName);
		params.addParameter(visibility);
	
		return update(update.toString(), params);
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * @param useRange
	 * @param executeOrder
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param oldUseRange
	 * @param oldExecuteOrder
	 * @return
	 */
	@Override
	public int updateStepDataCollectionFormulaVariable(String useRange,
			Number executeOrder, String planId, Number operKey, Number stepKey,
			Number stepUpdtNo, String datColId, String oldUseRange,
			Number oldExecuteOrder) {

		// Re-keys every variable row of one formula from the old pair to the new use range and
		// execution order, matching updateStepDataCollectionFormulaDescription. Example: variables
		// X and Y under 'A'/1, with useRange 'B' and executeOrder 2, both move to 'B'/2 in one
		// statement. In this overload the new pair is the first two arguments and the old pair the
		// last two.
		StringBuffer update = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFPL_STEP_DC_FORMULA_VARS ")
				.append("SET ")
				.append("    USE_RANGE = ?, ")
				.append("    EXECUTION_ORDER = ?, ")				
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ")
				.append(" AND ")
				.append("    USE_RANGE = ? ")
				.append(" AND ").append("    EXECUTION_ORDER = ? ");

		// Eleven parameters: new range, new order, LAST_ACTION and user for SET, then the five key
		// values and the old pair for the WHERE.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(useRange);
		params.addParameter(executeOrder);
		
		params.addParameter(StringUtils.upperCase("UPDATED"));
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);
		params.addParameter(oldUseRange);
		params.addParameter(oldExecuteOrder);
		
		return update(update.toString(), params);
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * isVariableObsolete
	 * 
	 * @param variableName
	 * @param visibility
	 * @return
	 */
	@Override
	public boolean isVariableObsolete(String variableName, String visibility) {

		StringBuffer select = new StringBuffer();
		// Uses the same 'X' EXISTS pattern as selectVariableInPlanExists: a row comes back only
		// when the definition has OBSOLETE_RECORD_FLAG 'Y'. Name and visibility match exactly
		// here, not case-insensitively.
		select.append(" SELECT  ?                       ")
				.append(getDualTable())
				.append(" WHERE EXISTS (                    ")
				.append("        SELECT ?                 ")
				.append("        FROM SFFND_DC_VARIABLE_DEF ")
				.append("        WHERE VARIABLE_NAME      = ?    ")
				.append("           AND VISIBILITY        = ?    ")
				.append("           AND OBSOLETE_RECORD_FLAG     = ?  )    ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter("Y");

		List list = queryForList(select.toString(), params);
		return list.size() > 0;

	}
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * checkDataCollectionIsCDC
	 * 
	 * @param planId
	 * @param operationKey
	 * @param stepKey
	 * @param stepUpdateNumber
	 * @param dataCollectionId
	 * @param calculatedDataCollectionFlag
	 * @return
	 */
	@Override
	public boolean checkDataCollectionIsCDC(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String calculatedDataCollectionFlag) {

		// Unlike selectPlanCDC, the CALC_DC_FLAG value to match is supplied by the caller. Passing
		// 'Y' asks whether the data collection carries that flag, and any other value tests for
		// that value instead.
		StringBuffer select = new StringBuffer()
				.append(" SELECT COUNT(*) ")				
				
				.append("  FROM SFPL_STEP_DAT_COL ")
				.append(" WHERE PLAN_ID = ? ")
				.append(" AND OPER_KEY = ? ")
				.append(" AND STEP_KEY = ? ")
				.append(" AND STEP_UPDT_NO = ? ")
				.append(" AND DAT_COL_ID = ? ")
				.append(" AND CALC_DC_FLAG = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(dataCollectionId);
		params.addParameter(calculatedDataCollectionFlag);

		int rowCount = queryForInt(select.toString(), params);
		if (rowCount > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * selectDataCollectionInformationMapInPlan
	 * 
	 * @param planId
	 * @param operationKey
	 * @param stepKey
	 * @param stepUpdateNumber
	 * @param dataCollectionId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @return
	 */
	@Override
	public Map selectDataCollectionInformationMapInPlan(String planId,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, Number planVersion, Number planRevision,
			Number planAlterations) {

		// Reads limits, target, unit and decimal digits for one data collection in one plan
		// version, revision and alterations. The LEFT OUTER JOIN keeps the view row when
		// SFPL_STEP_DAT_COL_LIMIT has no match, so any columns supplied only by the limit table
		// come back null.
		String select = "SELECT UPPER_LIMIT, LOWER_LIMIT, TARGET_VALUE, DAT_COL_UOM, NUM_DECIMAL_DIGITS FROM SFPL_DAT_COL_V A "
				+ "LEFT OUTER JOIN SFPL_STEP_DAT_COL_LIMIT B ON (A.PLAN_ID = B.PLAN_ID AND A.OPER_KEY = B.OPER_KEY AND A.STEP_KEY = B.STEP_KEY AND A.STEP_UPDT_NO = B.STEP_UPDT_NO AND A.DAT_COL_ID = B.DAT_COL_ID)"
				+ "WHERE A.PLAN_ID = ? "
				+ " AND A.OPER_KEY = ? "
				+ " AND A.STEP_KEY = ? "
				+ " AND A.STEP_UPDT_NO = ? "
				+ " AND A.DAT_COL_ID = ? "
				+ " AND A.PLAN_VERSION = ? "
				+ " AND A.PLAN_REVISION = ? "
				+ " AND A.PLAN_ALTERATIONS = ? ";

		// Eight parameters: the five step keys first, then version, revision and alterations,
		// matching the placeholder order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(dataCollectionId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		return queryForMap(select, params);
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Update Step Data Collection Decimal Digits
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @param numberDecimalDigits
	 * @return
	 */
	@Override
	public int updateStepDataCollectionDecimalDigit(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo, String datColId,
			Number numberDecimalDigits) {
	
		// Sets NUM_DECIMAL_DIGITS on one step data collection found by its five-column key.
		// selectNumberDecimalDigits and selectCDCUseRangesAndFormulas read this column back.
		StringBuffer update = new StringBuffer()
				.append(" UPDATE ")
				.append("    SFPL_STEP_DAT_COL ")
				.append("SET ")
				.append("    NUM_DECIMAL_DIGITS = ?, ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction())
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ").append("    DAT_COL_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(numberDecimalDigits);
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);

		return update(update.toString(), params);
	}

	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select Number Decimal Digits
	 * @param planId
	 * @param operationKey
	 * @param stepKey
	 * @param stepUpdateNumber
	 * @param dataCollectionId
	 * @return
	 */
	@Override
	public Map selectNumberDecimalDigits(String planId,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId) {
		// Reads the decimal digits of one step data collection. It is returned as a one-column map
		// from queryForMap rather than as a bare number.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("   NUM_DECIMAL_DIGITS ")
				.append("FROM ")
				.append("    SFPL_STEP_DAT_COL ")
				.append("WHERE ")
				.append("    PLAN_ID = ? ")
				.append(" AND ")
				.append("    OPER_KEY = ? ")
				.append(" AND ")
				.append("    STEP_KEY = ? ")
				.append(" AND ")
				.append("    STEP_UPDT_NO = ? ")
				.append(" AND ")
				.append("    DAT_COL_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(dataCollectionId);

		return queryForMap(select.toString(), params);
	}
	
	
	
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select CDC Variables
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNumber
	 * @param datColId
	 * @return
	 */
	@Override
	public List selectCDCVariable(String planId, Number operKey,
			Number stepKey, Number stepUpdtNumber, String datColId,
			String useRange, Number executionOrder) {
		
      // Lists the variables of one formula joined to their definitions on name and visibility,
      // adding CONSTANT_FLAG. The stored test value comes back under the alias VALUE. The inner
      // join drops any formula variable whose definition is missing from SFFND_DC_VARIABLE_DEF.
      StringBuffer  selectSql = new StringBuffer()
    		  								.append("SELECT PLAN_ID,")
											.append("      OPER_KEY,")
											.append("      STEP_KEY,")
											.append("      STEP_UPDT_NO,")
											.append("      DAT_COL_ID,")
											.append("      USE_RANGE,")
											.append("      EXECUTION_ORDER,")
											.append("      A.VARIABLE_NAME,")
											.append("      A.VISIBILITY,")
											.append("      TEST_VALUE AS VALUE,")
											.append("      A.UPDT_USERID,")
											.append("      A.TIME_STAMP,")
											.append("      A.LAST_ACTION,")
											.append("      CONSTANT_FLAG,")
											.append("      A.FORMAT")
											.append(" FROM ")
											.append("      SFPL_STEP_DC_FORMULA_VARS A,")
											.append("      SFFND_DC_VARIABLE_DEF B")
											.append(" WHERE")
											.append("      PLAN_ID = ? AND")
											.append("      OPER_KEY = ? AND")
											.append("      STEP_KEY = ? AND")
											.append("      STEP_UPDT_NO = ? AND") 
											.append("      DAT_COL_ID = ? AND")
											.append("      USE_RANGE = ? AND")
											.append("      EXECUTION_ORDER = ? AND")
											.append("      A.VARIABLE_NAME = B.VARIABLE_NAME AND")
											.append("      A.VISIBILITY = B.VISIBILITY");
											
		  ParameterHolder params = new ParameterHolder();
		
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepKey);
			params.addParameter(stepUpdtNumber);
			params.addParameter(datColId);
			params.addParameter(useRange);
			params.addParameter(executionOrder);
	 
	  // Seven parameters, all from the formula key, bound in the order of the WHERE placeholders.
	  return queryForList(selectSql.toString(), params); 
	  
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select CDC variables for Lookup
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNumber
	 * @param datColId
	 * @return
	 */
	@Override
	public List  selectCDCVariableForLookUp(String planId, Number operKey,
			Number stepKey, Number stepUpdtNumber, String datColId) {
		
      // Lists distinct, non-obsolete definitions that may be offered for this data collection. The
      // WHERE 'X' = CASE test keeps a definition whose FORMAT is null, or a constant
      // (CONSTANT_FLAG 'Y') whose format has CDC_FLAG 'Y'; every other case yields 'Y' and fails.
      // Example: a null format is kept, while a set format with CONSTANT_FLAG 'N' is dropped.
      // VAR_VALUE is also exposed as VALUE, the alias selectCDCVariable uses.
      StringBuffer  selectSql = new StringBuffer()
     		.append(" SELECT DISTINCT")
			.append("   VARIABLE_NAME,")
			.append("   VISIBILITY,")
			.append("   VAR_VALUE AS VALUE,")
			.append("   VAR_VALUE,")
			.append("   A.FORMAT")
			.append(" FROM SFFND_DC_VARIABLE_DEF A LEFT OUTER JOIN SFFND_DC_FORMAT_TYPE_DEF B ON  A.FORMAT = B.FORMAT ")
			.append(" WHERE 'X'= (CASE WHEN (A.FORMAT IS NULL OR (A.CONSTANT_FLAG = 'Y' AND B.CDC_FLAG = 'Y') ) THEN 'X' ELSE 'Y' END) ")
			
			
			.append("   AND VARIABLE_NAME NOT IN (")
			.append("       SELECT CASE WHEN VARIABLE_NAME IS NULL THEN '~~'")
			.append("                   ELSE  VARIABLE_NAME")
			.append("                   END VARAIBLE_NAME")
			.append("       FROM SFPL_STEP_DAT_COL")
			.append("       WHERE PLAN_ID      = ? ")
			.append("         AND OPER_KEY     = ? ")
			.append("         AND STEP_KEY     = ? ")
			.append("         AND STEP_UPDT_NO = ?")
			.append("         AND DAT_COL_ID   = ?)")
			.append("   AND A.OBSOLETE_RECORD_FLAG = 'N'");
											
	  // The five parameters feed only the NOT IN subquery, which excludes the variable already
	  // assigned to this data collection. Its CASE turns a null VARIABLE_NAME into '~~', because
	  // in SQL a NULL inside a NOT IN list makes the test unknown and no candidate would be
	  // returned.
	  ParameterHolder params = new ParameterHolder();
		  	
		   	
			params.addParameter(planId);
			params.addParameter(operKey);
			params.addParameter(stepKey);
			params.addParameter(stepUpdtNumber);
			params.addParameter(datColId);
			
			
	 	 
	  return queryForList(selectSql.toString(), params); 
	  
	}
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * Select CDC UOM
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @param datColId
	 * @return
	 */
	@Override
	public String selectDataCollectionUom(String planId, Number operKey,
			Number stepKey, Number stepUpdtNo, String datColId) {

		// This overload reads DAT_COL_UOM straight from SFPL_STEP_DAT_COL by the five-column key.
		// It involves no plan version and no variable name, unlike the two-argument form that
		// searches the view.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    DAT_COL_UOM ")
				.append("FROM ")
				.append("    SFPL_STEP_DAT_COL ")
				.append("WHERE ")
				.append("    PLAN_ID = ? AND ")
				.append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ")
				.append("    STEP_UPDT_NO = ? AND ")
				.append("    DAT_COL_ID = ?  ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		params.addParameter(datColId);

		return queryForString(select.toString(), params);
		
	}

	
	
	/**
	 * <p>
	 * <b>Details :</b>
	 * </p>
	 * 
	 * selectStandardOperationInformationUsingStepInfo
	 * 
	 * @param planId
	 * @param operKey
	 * @param stepKey
	 * @param stepUpdtNo
	 * @return
	 */
	@Override
	public List selectStandardOperationInformationUsingStepInfo(String planId,
			Number operKey, Number stepKey, Number stepUpdtNo) {

		// Returns the standard operation behind a step by joining the step's SFPL_STEP_DESC rows
		// to SFFND_STDOPER on STDOPER_OBJECT_ID. A step with no matching standard operation, or a
		// null object id, yields an empty list.
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    S.STDOPER_OBJECT_ID, ")
				.append("    S.STDOPER_PLAN_ID, ")
				.append("    S.STDOPER_PLAN_VER, ")
				.append("    S.STDOPER_PLAN_REV, ")
				.append("    S.STDOPER_PLAN_ALT, ")
				.append("    S.STDOPER_OPER_KEY, ")
				.append("    S.STATUS, ")
				.append("    S.STDOPER_TAG ").append("FROM ")
				.append("    SFPL_STEP_DESC D, SFFND_STDOPER S ")
				.append("WHERE ")
				.append("    S.STDOPER_OBJECT_ID = D.STDOPER_OBJECT_ID AND ")
				.append("    D.PLAN_ID = ? AND ")
				.append("    D.OPER_KEY = ? AND ")
				.append("    D.STEP_KEY = ? AND ")
				.append("    D.STEP_UPDT_NO = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);

		// Four parameters bind the step key in placeholder order: plan, operation, step and update
		// number.
		return queryForList(select.toString(), params);
	}

}

/*
 * Reads and writes the rows behind calculated data collection formulas for work orders. The
 * formula description table holds one row per order, operation key, step key, data collection id,
 * use range and execution order. The formula variable table repeats that key and adds the variable
 * name and visibility. The remaining methods read data collection, order, package, serial, lot and
 * variable tables to support those formulas. Every method builds its SQL with positional ?
 * markers, fills a ParameterHolder in exactly the same order, and passes both to inherited query,
 * insert, update or delete helpers. The class holds no state of its own, and writes are stamped
 * with the current user name and the SQL fragment from getTimestampFunction().
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * <pre>
 * 
 * Implementation of the Calculation Data Collection Formula
 * Variable Data Access Object Interface.
 * 
 * </pre>
 */
public abstract class CDCVariableDaoImpl extends JdbcDaoSupport implements ICDCVariableDao {

	/**
	 * Reports whether a formula description row already holds this use range and execution order
	 * for the given data collection. It counts the rows matching all six key columns and returns
	 * true for any count above zero, so a duplicate key still yields true.
	 */
	@Override
	public boolean checkUseRangeAndExecutionOrderExists(final String orderId,
			final Number operationKey, final Number stepKey, final String dataCollectionId,
			final String useRange, final Number executionOrder) {
		
		int count = 0;
		
		StringBuffer countSql = new StringBuffer()
		
		.append("SELECT ")
		.append("   COUNT(*) ")
		
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_DESC ")
		
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE = ? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		
		;
		
		// Values are added in the order of the ? markers in the WHERE clause. Swapping two of
		// these lines would silently bind a value to the wrong column.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		
		count = queryForInt(countSql.toString(), params);
		
		if (count > 0) {
			return true;
		} else {
			return false;
		}
				
	}
	
	/**
	 * Inserts one formula description row and leaves ALT_COUNT out of the column list. UPDT_USERID
	 * comes from the security context, and LAST_ACTION is set to INSERTED.
	 */
	@Override
	public void insertOperationDataCollectionFormulaDescription(final String orderId,
			final Number operationKey, final Number stepKey, final String dataCollectionId,
			final String useRange, final Number executionOrder, final String formula,
			final String externalFlag, final String alterationId) {

		// The TIME_STAMP value is spliced into the SQL text from getTimestampFunction() instead of
		// being bound. That leaves twelve columns but only eleven ? markers, and the parameter
		// list below follows that count.
		StringBuffer insertSql = new StringBuffer()
		
		.append("INSERT INTO SFWID_OPER_DC_FORMULA_DESC ( ")
		.append("    ORDER_ID, ")
		.append("    OPER_KEY, ")
		.append("    STEP_KEY, ")
		.append("    DAT_COL_ID, ")
		.append("    USE_RANGE, ")
		.append("    EXECUTION_ORDER, ")
		.append("    FORMULA, ")
		.append("    EXTERNAL_FLAG, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    ALT_ID ")
		
		.append(")VALUES( ")
		
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(getTimestampFunction() + " ," ) 
		.append("    ?, ")
		.append("   ?)");
		
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		params.addParameter(formula);
		params.addParameter(externalFlag);
		// The user name is read from the calling thread's security context at insert time, not
		// passed in by the caller.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(StringUtils.upperCase("INSERTED"));
		params.addParameter(alterationId);
		
		insert(insertSql.toString(), params);
	}

	/**
	 * Same insert as the overload above, with ALT_COUNT added as a thirteenth column. There are
	 * twelve bound values because TIME_STAMP is again written into the SQL text.
	 */
	@Override
	public void insertOperationDataCollectionFormulaDescription(
			final String orderId,
			final Number operationKey, 
			final Number stepKey,
			final String dataCollectionId,
			final String useRange,
			final Number executionOrder,
			final String formula, 
			final String externalFlag,
			final String alterationId, 
			final Number alterationCount) {
		
			StringBuffer insertSql = new StringBuffer()
			
			.append("INSERT INTO SFWID_OPER_DC_FORMULA_DESC ( ")
			.append("    ORDER_ID, ")
			.append("    OPER_KEY, ")
			.append("    STEP_KEY, ")
			.append("    DAT_COL_ID, ")
			.append("    USE_RANGE, ")
			.append("    EXECUTION_ORDER, ")
			.append("    FORMULA, ")
			.append("    EXTERNAL_FLAG, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    ALT_ID, ")
			.append("    ALT_COUNT ")
			
			.append(")VALUES( ")
			
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append(getTimestampFunction() + " ,") 
			.append("    ?, ")
			.append("    ?, ")
			.append("   ?)");
			
			
			ParameterHolder params = new ParameterHolder();
			
			params.addParameter(orderId);
			params.addParameter(operationKey);
			params.addParameter(stepKey);
			params.addParameter(dataCollectionId);
			params.addParameter(useRange);
			params.addParameter(executionOrder);
			params.addParameter(formula);
			params.addParameter(externalFlag);
			params.addParameter(ContextUtil.getUsername());
			params.addParameter(StringUtils.upperCase("INSERTED"));
			// ALT_ID and then ALT_COUNT fill the last two markers, matching the last two columns
			// after LAST_ACTION.
			params.addParameter(alterationId);
			params.addParameter(alterationCount);
			
			insert(insertSql.toString(), params);
		}

	
	/**
	 * Returns EXTERNAL_FLAG for one formula identified by the full six-part key, using the
	 * inherited queryForString helper.
	 */
	@Override
	public String selectExternalFlag(final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionId, final String useRange, final Number executionOrder) {
		
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    EXTERNAL_FLAG ")
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_DESC ")
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE = ? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		;

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
	
		return queryForString(select.toString(), params);
		
	}
	
	/**
	 * Removes the variable rows attached to one formula, meaning one use range and execution order
	 * of a data collection. The parameter list matches
	 * deleteOperationDataCollectionFormulaDescription, so a caller can clear both tables for the
	 * same formula with the same arguments.
	 */
	@Override
	public void deleteOperationDataCollectionFormulaVariable(final String orderId,
			final Number operationKey, final Number stepKey, final String dataCollectionId,
			final String useRange, final Number executionOrder) {

		StringBuffer deleteSql = new StringBuffer()
			.append(" DELETE FROM ")
			.append(" SFWID_OPER_DC_FORMULA_VARS ")
			
			.append(" WHERE ")
			
			.append("   ORDER_ID = ? ")
			.append(" AND ")
			.append("   OPER_KEY = ? ")
			.append(" AND ")
			.append("   STEP_KEY = ? ")
			.append(" AND ")
			.append("   DAT_COL_ID = ? ")
			.append(" AND ")
			.append("   USE_RANGE = ? ")
			.append(" AND ")
			.append("   EXECUTION_ORDER = ? ")
			;

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		
		delete(deleteSql.toString(), params);
		
	}

	/**
	 * Rewrites a formula description and can move it to a new use range and execution order. The
	 * new values are placed in SET, and the row is found through oldUseRange and
	 * oldExecutionOrder. Returns the number of rows the helper reports as updated, so zero means
	 * no row had the old key.
	 */
	@Override
	public int updateOperationDataCollectionFormulaDescription(
			final String orderId,
			final Number operationKey, 
			final Number stepKey,
			final String dataCollectionId,
			final String useRange, 
			final Number executionOrder, 
			final String formula,
			final String externalFlag, 
			final String oldUseRange, 
			final Number oldExecutionOrder,
			final String alterationId) {
		
		// The TIME_STAMP fragment is appended with no trailing space before "WHERE ". It is the
		// only value in SET that is not bound, which is why the parameter list has no entry for
		// it.
		StringBuffer update = new StringBuffer()
		
			.append(" UPDATE ")
			.append("    SFWID_OPER_DC_FORMULA_DESC ")
			.append("SET ")
			.append("    USE_RANGE = ?, ")
            .append("    EXECUTION_ORDER = ?, ")
			.append("    FORMULA = ?, ")
			.append("    EXTERNAL_FLAG = ?, ")
			.append("    ALT_ID = ?, ")
		
			.append("    LAST_ACTION = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
		
			.append("WHERE ")
			.append("    ORDER_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    STEP_KEY = ? ")
			.append(" AND ")
			.append("    DAT_COL_ID = ? ")
			.append(" AND ")
			.append("    USE_RANGE = ? ")
			.append(" AND ")
			.append("    EXECUTION_ORDER = ? ")
		;
		
		ParameterHolder params = new ParameterHolder();
		
		// The first seven values fill the SET markers in order: new use range, new execution
		// order, formula, external flag, alteration id, last action and user. The six key values
		// for the WHERE clause follow.
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		params.addParameter(formula);
		params.addParameter(externalFlag);
		params.addParameter(alterationId);
		
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		// The old use range and old execution order locate the existing row. Passing the new
		// values here instead would find nothing whenever the key is being changed.
		params.addParameter(oldUseRange);
		params.addParameter(oldExecutionOrder);
		
		return update(update.toString(), params);
		
		
	}

	/**
	 * Tells whether any data collection on the order already uses this variable name, ignoring
	 * case, since both sides are wrapped in UPPER. The query returns one row from the dual table
	 * only when the EXISTS subquery finds a match, so a non-empty list means true.
	 */
	public boolean selectVariableInOrderExists (final String orderId, final String variableName){
		
		StringBuffer select = new StringBuffer();
		
		select.append(" SELECT ?  ")
		.append(this.getDualTable())
		.append(" WHERE EXISTS ( SELECT ? ")
		.append(" 			   FROM   SFWID_OPER_DAT_COL ")
		.append(" 			   WHERE  ORDER_ID = ? ")
		.append("    			   AND UPPER(VARIABLE_NAME) = UPPER(?) ) ");
		
		ParameterHolder params = new ParameterHolder();
		// The two "X" values fill the outer SELECT ? and the inner SELECT ? of the EXISTS probe.
		// Only the number of rows matters, not these values.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(variableName);
		
	
		List list = queryForList(select.toString(), params);

		return (list.size() > 0);
		
	}
	
	/**
	 * Tells whether the same variable name and visibility is recorded in SFWID_VARIABLES for
	 * another order that builds the same item, with the same serial and lot numbers. The item
	 * comes from a scalar subquery on the order's own row. The order itself is excluded through
	 * ORDER_ID != ?, and the name is compared exactly, not with UPPER.
	 */
	@Override
	public boolean selectVariableInAssembly(final String orderId, final String variableName,
			final String serialNumber, final String lotNumber, 
			final String visibility) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ?  ")
		.append(this.getDualTable())
		.append("WHERE EXISTS ( SELECT ")
		.append("    ? ")
		.append("FROM ")
		.append("    SFWID_VARIABLES ")
		.append("WHERE ")
		.append("    VARIABLE_NAME = ? AND ")
		.append("    ITEM_ID = ( ")
		.append("        SELECT ")
		.append("            ITEM_ID ")
		.append("        FROM ")
		.append("            SFWID_ORDER_DESC ")
		.append("        WHERE ")
		.append("            ORDER_ID = ? ) AND ")
		.append("    SERIAL_NO = ? AND ")
		.append("    LOT_NO = ? AND ")
		.append("    ORDER_ID != ? AND ")
		.append("    VISIBILITY = ? ) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(variableName);
		// orderId is bound twice. First it feeds the ITEM_ID subquery, and then it feeds the
		// exclusion of the order's own rows, matching the two markers in that order.
		params.addParameter(orderId);
		params.addParameter(serialNumber);
		params.addParameter(lotNumber);
		params.addParameter(orderId);
		params.addParameter(visibility);
		
	
		List list = queryForList(selectSql.toString(), params);

		return (list.size() > 0);
	}

	/**
	 * Deletes the single formula description row addressed by the full six-part key. Its variable
	 * rows are removed separately through deleteOperationDataCollectionFormulaVariable.
	 */
	@Override
	public void deleteOperationDataCollectionFormulaDescription(final String orderId, 
			final Number operationKey, 
			final Number stepKey, 
			final String dataCollectionId, 
			final String useRange, 
			final Number executionOrder) {

		StringBuffer deleteSql = new StringBuffer()
		.append(" DELETE FROM ")
		.append(" SFWID_OPER_DC_FORMULA_DESC ")
		
		.append(" WHERE ")
		
		.append("   ORDER_ID = ? ")
		.append(" AND ")
		.append("   OPER_KEY = ? ")
		.append(" AND ")
		.append("   STEP_KEY = ? ")
		.append(" AND ")
		.append("   DAT_COL_ID = ? ")
		.append(" AND ")
		.append("   USE_RANGE = ? ")
		.append(" AND ")
		.append("   EXECUTION_ORDER = ? ")
		;

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		
		delete(deleteSql.toString(), params);
		
	}

	/**
	 * Removes one variable from one formula. The variable name and visibility are added to the
	 * six-part formula key, so other variables on the same formula are kept.
	 */
	@Override
	public void unassignOperationDataCollectionFormulaVariable(final String orderId,
			final Number operationKey, final Number stepKey, final String dataCollectionId,
			final String useRange, final Number executionOrder, 
			final String variableName, final String visibility) {

		StringBuffer deleteSql = new StringBuffer()
        	.append(" DELETE FROM ")
        	.append("   SFWID_OPER_DC_FORMULA_VARS ")
        	
        	.append(" WHERE ")
        	.append("   ORDER_ID = ? ")	
        	.append(" AND ")
        	.append("   OPER_KEY = ? ")
        	.append(" AND ")
        	.append("   STEP_KEY = ? ")
        	.append(" AND ")
        	.append("   DAT_COL_ID = ? ")
        	.append(" AND ")
        	.append("   USE_RANGE = ? ")
        	.append(" AND ")
        	.append("   EXECUTION_ORDER = ? ")
        	.append(" AND ")
        	.append("   VARIABLE_NAME = ? ")
        	.append(" AND ")
        	.append("   VISIBILITY = ? ")
        ;

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(dataCollectionId);
        params.addParameter(useRange);
        params.addParameter(executionOrder);
        params.addParameter(variableName);
        params.addParameter(visibility);
		
	
		delete(deleteSql.toString(), params);
		
	}

	/**
	 * Checks whether the variable name already appears in any use range or execution order of this
	 * data collection. The name is compared exactly, and the EXISTS probe returns a row only on a
	 * match.
	 */
	@Override
	public boolean selectDataCollectionFormulaVariableAlreadyExists(final String orderId, 
			final Number operationKey, final Number stepKey, final String dataCollectionId, 
			final String variableName){
		
		StringBuffer select = new StringBuffer()
		
		.append(" SELECT ?  ")
		.append(this.getDualTable())
		.append(" WHERE EXISTS ( SELECT ? ")
		.append(" 			   FROM   SFWID_OPER_DC_FORMULA_VARS ")
		.append("                WHERE ")
		.append("                  ORDER_ID = ? ")
		.append("                AND ")
		.append("                  OPER_KEY = ? ")
		.append("                AND ")
		.append("                  STEP_KEY = ? ")
		.append("                AND ")
		.append("                  DAT_COL_ID = ? ")
		.append("                AND ")
		.append("                  VARIABLE_NAME = ? ) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(variableName);
		
	
		List list = queryForList(select.toString(), params);

		return (list.size() > 0);
	}

	/**
	 * Four-key overload that deletes the variable rows for every use range and execution order of
	 * a data collection at once.
	 */
	@Override
	public void deleteOperationDataCollectionFormulaVariable(final String orderId,
			final Number operationKey, final Number stepKey, final String dataCollectionId) {

		StringBuffer deleteSql = new StringBuffer()
				.append(" DELETE FROM ")
				.append(" SFWID_OPER_DC_FORMULA_VARS ")
				
				.append(" WHERE ")
				
				.append("   ORDER_ID = ? ")
				.append(" AND ")
				.append("   OPER_KEY = ? ")
				.append(" AND ")
				.append("   STEP_KEY = ? ")
				.append(" AND ")
				.append("   DAT_COL_ID = ? ")
				;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		
		delete(deleteSql.toString(), params);
		
	}

	/**
	 * Four-key overload that deletes every formula description row for the data collection, across
	 * all use ranges and execution orders.
	 */
	@Override
	public void deleteOperationDataCollectionFormulaDescription(final String orderId,
			final Number operationKey, final Number stepKey, final String dataCollectionId) {

		StringBuffer deleteSql = new StringBuffer()
				.append(" DELETE FROM ")
				.append(" SFWID_OPER_DC_FORMULA_DESC ")
				
				.append(" WHERE ")
				
				.append("   ORDER_ID = ? ")
				.append(" AND ")
				.append("   OPER_KEY = ? ")
				.append(" AND ")
				.append("   STEP_KEY = ? ")
				.append(" AND ")
				.append("   DAT_COL_ID = ? ")
				;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		
		delete(deleteSql.toString(), params);
		
	}

	/**
	 * Reports whether the data collection row carries the given CALC_DC_FLAG value. The caller
	 * supplies the flag value to compare, and any count above zero returns true.
	 */
	@Override
	public boolean checkDataCollectionIsCDC(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId, final String calculatedDataCollectionFlag) {
		
		int rowCount = 0;
		
		StringBuffer select = new StringBuffer()
		.append(" SELECT COUNT(*) ")
		.append("  FROM SFWID_OPER_DAT_COL ")
		.append(" WHERE ORDER_ID = ? ")
		.append(" AND OPER_KEY = ? ")
		.append(" AND STEP_KEY = ? ")
		.append(" AND DAT_COL_ID = ? ")
		.append(" AND CALC_DC_FLAG = ? ")
		
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(calculatedDataCollectionFlag);
		
		rowCount = queryForInt(select.toString(), params);
		
		if(rowCount > 0) {
			return true;
		} else { 
			return false;
		}
	}

	/**
	 * Reads the limits, target, unit of measure and decimal digit count of one data collection.
	 * The result shape for a missing row or for several rows depends on the inherited queryForMap
	 * helper.
	 */
	@Override
	public Map selectDataCollectionInformationMap(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId) {
		
		StringBuffer select = new StringBuffer()
		.append(" SELECT ")
		.append("        UPPER_LIMIT, ")
		.append("        LOWER_LIMIT, ")
		.append("        TARGET_VALUE, ")
		.append("        DAT_COL_UOM, ")
		.append("        NUM_DECIMAL_DIGITS ")
		.append("  FROM SFWID_OPER_DAT_COL ")
		.append(" WHERE ORDER_ID = ? ")
		.append(" AND OPER_KEY = ? ")
		.append(" AND STEP_KEY = ? ")
		.append(" AND DAT_COL_ID = ? ")
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);

		return queryForMap(select.toString(), params);
	}
	
	/**
	 * Checks whether the data collection row itself has this exact variable name in
	 * SFWID_OPER_DAT_COL. It uses the same one-row EXISTS probe as the other existence checks.
	 */
	@Override
	public boolean selectCDCFormulaVaribleInFormulaExists(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId, final String variableName) {

		StringBuffer select = new StringBuffer();
		
		select.append(" SELECT ?  ")
		.append(this.getDualTable())
		.append(" WHERE EXISTS ( SELECT ? ")
		.append(" 			   FROM   SFWID_OPER_DAT_COL ")
		.append("                WHERE ")
		.append("                  ORDER_ID = ? ")
		.append("                AND ")
		.append("                  OPER_KEY = ? ")
		.append("                AND ")
		.append("                  STEP_KEY = ? ")
		.append("                AND ")
		.append("                  DAT_COL_ID = ? ")
		.append("                AND ")
		.append("                  VARIABLE_NAME = ? ) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(variableName);
		
	
		List list = queryForList(select.toString(), params);

		return (list.size() > 0);
	}

	/**
	 * Counts variable rows that match the order, operation, data collection, use range and
	 * execution order, comparing the variable name without case. STEP_KEY is not part of the
	 * filter, so a match under any step of the operation counts.
	 */
	@Override
	public boolean selectDataCollectionFormulaVariableAlreadyAssigned(final String orderId,
			final Number operationKey, final String dataCollectionId, final String variableName,
			final String useRange, final Number executionOrder) {

		int count = 0;
		
		StringBuffer countSql = new StringBuffer()
		
		.append("SELECT ")
		.append("   COUNT(*) ")
		
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_VARS ")
		
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE = ? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		.append(" AND ")
		.append("    UPPER(VARIABLE_NAME) = UPPER( ? ) ")
		
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		params.addParameter(variableName);
		
		count = queryForInt(countSql.toString(), params);
		
		if (count > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Inserts one formula variable row. The fourteen columns take thirteen bound values because
	 * TIME_STAMP is written into the SQL text from getTimestampFunction().
	 */
	@Override
	public void insertDataCollectionFormulaVariable(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId, final String useRange, 
			final Number executionOrder, final String variableName, final String visibility, final String testValue,
			final String format, final String alterationId) {

		StringBuffer insertSql = new StringBuffer()
		
		.append("INSERT INTO SFWID_OPER_DC_FORMULA_VARS ( ")
		
		.append("    ORDER_ID, ")
		.append("    OPER_KEY, ")
		.append("    STEP_KEY, ")
		.append("    DAT_COL_ID, ")
		.append("    USE_RANGE, ")
		.append("    EXECUTION_ORDER, ")
		.append("    VARIABLE_NAME, ")
		.append("    VISIBILITY, ")
		.append("    TEST_VALUE, ")
		.append("    FORMAT, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    ALT_ID ")
		
		.append(")VALUES( ")
		
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(getTimestampFunction() + " ," ) 
		.append("    ?, ")
		.append("   ?)");
		
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter(testValue);
		params.addParameter(format);
		// The user name, INSERTED and alteration id fill the three markers around the spliced
		// timestamp in column order: UPDT_USERID, then LAST_ACTION, then ALT_ID.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(StringUtils.upperCase("INSERTED"));
		params.addParameter(alterationId);
		
		
		insert(insertSql.toString(), params);
	}

	/**
	 * Updates the test value, format and alteration id of one variable on one formula. The row is
	 * found by the six-part formula key plus the variable name and visibility. The key columns are
	 * never changed here.
	 */
	@Override
	public void updateDataCollectionFormulaVariable(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionId, final String useRange,
			final Number executionOrder, final String variableName, final String visibility,
			final String testValue, final String format, final String alterationId) {

		StringBuffer updateSql = new StringBuffer()
		
		.append(" UPDATE ")
		.append("    SFWID_OPER_DC_FORMULA_VARS ")
		.append("SET ")
		.append("    TEST_VALUE = ?, ")
		.append("    FORMAT = ?, ")
		.append("    ALT_ID = ?, ")
		.append("    LAST_ACTION = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = " + getTimestampFunction())
		
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE =? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		.append(" AND ")
		.append("    VARIABLE_NAME = ? ")
		.append(" AND ")
		.append("    VISIBILITY = ? ")
		;
		
		
		ParameterHolder params = new ParameterHolder();
		
		// The five SET values come first, then the eight key values in WHERE order. This matches
		// the marker sequence in the SQL built above.
		params.addParameter(testValue);
		params.addParameter(format);
		params.addParameter(alterationId);
		params.addParameter(StringUtils.upperCase("UPDATED"));
		params.addParameter(ContextUtil.getUsername());
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		params.addParameter(variableName);
		params.addParameter(visibility);

		update(updateSql.toString(), params);
		
	}

	/**
	 * Moves every variable row of one formula from the old use range and execution order to the
	 * new pair. Using it alongside updateOperationDataCollectionFormulaDescription with the same
	 * old and new values keeps variable rows under the same key as their description row. The new
	 * use range and execution order come first in the argument list, unlike the other methods.
	 */
	@Override
	public void updateDataCollectionFormulaVariable(final String useRange, final Number executionOrder,
			final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionId, final String oldUseRange, final Number oldExecutionOrder) {

		StringBuffer updateSql = new StringBuffer()
		
		.append(" UPDATE ")
		.append("    SFWID_OPER_DC_FORMULA_VARS ")
		.append("SET ")
		.append("    USE_RANGE = ?, ")
		.append("    EXECUTION_ORDER = ?, ")
		.append("    LAST_ACTION = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = " + getTimestampFunction())
		
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE =? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		;
		
		
		ParameterHolder params = new ParameterHolder();
		
		
		// The new key values fill SET, while oldUseRange and oldExecutionOrder fill the last two
		// WHERE markers. If every variable row already has the new pair, no row matches and
		// nothing changes.
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		params.addParameter(StringUtils.upperCase("UPDATED"));
		params.addParameter(ContextUtil.getUsername());
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(oldUseRange);
		params.addParameter(oldExecutionOrder);

		update(updateSql.toString(), params);
		
	}

	/**
	 * Returns the stored description columns of one formula, including ALT_COUNT and UPDT_USERID.
	 * The helper may return several rows, and only the first is used. With no match the method
	 * returns an empty map, not null.
	 */
	@Override
	public Map<String, Object> selectOrderOperationFormulaInfo(final String orderId, 
			final Number operationKey, final Number stepKey, final String dataCollectionId, 
			final String useRange, final Number executionOrder) {
		
		StringBuffer select = new StringBuffer();
		
		select.append("SELECT ")
		.append("    ORDER_ID,  ")
		.append("    OPER_KEY,  ")
		.append("    STEP_KEY,  ")
		.append("    DAT_COL_ID,  ")
		.append("    USE_RANGE,  ")
		.append("    EXECUTION_ORDER,  ")
		.append("    FORMULA,  ")
		.append("    EXTERNAL_FLAG,  ")
		.append("    ALT_ID,  ")
		.append("    ALT_COUNT,  ")
		.append("    UPDT_USERID  ")
		
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_DESC ")
		
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE = ? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
	
		List<Map<String, Object>> list = queryForList(select.toString(), params);
		
		Map<String, Object> returnMap = new HashMap<String, Object>();
		if (list.size() > 0) {
			returnMap = list.get(0);
		}
		return returnMap;
		
	}

	/**
	 * Returns TEST_VALUE for one variable of one formula. The variable name is compared without
	 * case, while the rest of the key is compared exactly.
	 */
	public String selectCDCFormulaVariableTestValue(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId, String useRange, Number executionOrder, String variableName) {
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("   TEST_VALUE ")
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_VARS ")
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE = ? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		.append(" AND ")
		.append("   UPPER( VARIABLE_NAME ) = UPPER( ? )")
		;
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		params.addParameter(variableName);
		
        return this.queryForString(selectSql.toString(), params);
	}
	
	/**
	 * Lists the name, test value and format of every variable attached to one formula, in whatever
	 * order the database returns them.
	 */
	@Override
	public List selectVariableList(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId, final String useRange, 
			final Number executionOrder) {

		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("   VARIABLE_NAME, ")
		.append("   TEST_VALUE, ")
		.append("   FORMAT ")
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_VARS ")
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    USE_RANGE = ? ")
		.append(" AND ")
		.append("    EXECUTION_ORDER = ? ")
		
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Lists use ranges, execution orders and formulas for a data collection, joined to
	 * SFWID_OPER_DAT_COL to pick up NUM_DECIMAL_DIGITS. Here executionOrder is a String. The
	 * filter on execution order and use range is applied only when both are non-empty, so passing
	 * just one of them returns every formula of the data collection.
	 */
	@Override
	public List selectCDCUseRangesAndFormulas(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId, final String executionOrder, final String useRange) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("   USE_RANGE, ")
		.append("   EXECUTION_ORDER, ")
		.append("   FORMULA, ")
		.append("   NUM_DECIMAL_DIGITS ")
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_DESC A,")
		.append("    SFWID_OPER_DAT_COL B ")
		.append("WHERE ")
		.append("    A.ORDER_ID = ? ")
		.append(" AND ")
		.append("    A.OPER_KEY = ? ")
		.append(" AND ")
		.append("    A.STEP_KEY = ? ")
		.append(" AND ")
		.append("    A.DAT_COL_ID = ? ")
		;
		
		// The same two-part test is repeated when parameters are bound. The SQL markers and the
		// bound values must appear or be left out together, or the join-key positions would shift.
		if (StringUtils.isNotEmpty(executionOrder) && StringUtils.isNotEmpty(useRange)) {
			selectSql
				.append(" AND ")
				.append(" A.EXECUTION_ORDER = ? ")
				.append(" AND ")
				.append(" A.USE_RANGE = ? ");
			
		}
		selectSql
		.append(" AND ")
		.append("    A.ORDER_ID = B.ORDER_ID ")
		.append(" AND ")
		.append("    A.OPER_KEY = B.OPER_KEY ")
		.append(" AND ")
		.append("    A.STEP_KEY = B.STEP_KEY ")
		.append(" AND ")
		.append("    A.DAT_COL_ID = B.DAT_COL_ID ")
		.append(" ORDER BY EXECUTION_ORDER, USE_RANGE ")
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		if (StringUtils.isNotEmpty(executionOrder) && StringUtils.isNotEmpty(useRange)) {
			params.addParameter(executionOrder);
			params.addParameter(useRange);
		}
		return queryForList(selectSql.toString(), params);
		

	}

	/**
	 * Reads ALT_COUNT for the formula with the given six-part key and wraps the integer from
	 * queryForInt in an Integer.
	 */
	@Override
	public Number selectCDCFormulaDescription(final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId, final String useRange, final Number executionOrder) {

		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("   ALT_COUNT ")
		.append("FROM ")
		.append("    SFWID_OPER_DC_FORMULA_DESC A ")
		.append("WHERE ")
		.append("    A.ORDER_ID = ? ")
		.append(" AND ")
		.append("    A.OPER_KEY = ? ")
		.append(" AND ")
		.append("    A.STEP_KEY = ? ")
		.append(" AND ")
		.append("    A.DAT_COL_ID = ? ")
		.append(" AND ")
		.append("    A.USE_RANGE = ? ")
		.append(" AND ")
		.append("    A.EXECUTION_ORDER = ? ")
		
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		
		return new Integer(queryForInt(select.toString(), params));
	}

	/**
	 * Lists every calculated data collection on the order, meaning rows with CALC_DC_FLAG "Y",
	 * with operation and step numbers and the data collection type. The type comes from an inner
	 * join on STD_DATCOL_ID, so rows with no matching type definition are left out.
	 */
	@Override
	public List selectOrderCDC(final String orderId) {
		
		StringBuffer select = new StringBuffer()
		
		.append(" SELECT ORDER_ID, OPER_KEY, OPER_NO, STEP_KEY, STEP_NO, DAT_COL_ID, B.DAT_COL_TYPE  ")
		.append(" FROM SFWID_OPER_DAT_COL A,")
		.append("      SFFND_STD_DATCOL_TYPE_DEF B ")
		
		.append(" WHERE ORDER_ID = ? ")
		.append("   AND CALC_DC_FLAG = ? ")
		.append("   AND A.STD_DATCOL_ID = B.STD_DATCOL_ID ")
		
		.append(" ORDER BY OPER_KEY, STEP_KEY, DAT_COL_ID ")
		;
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter("Y");

		return queryForList(select.toString(), params);
	}

	/**
	 * Finds the unit of measure of the data collection that carries a given variable name. A null
	 * packageId limits the search to the order itself. A non-null packageId searches every order
	 * linked to that package in SFWID_ORDER_OWP_XREF, and orderId is then ignored.
	 */
	@Override
	public String selectdataCollectionUom(final String orderId, final String variableName, final String packageId) {

		StringBuffer select =  new StringBuffer();
		
		select.append(" SELECT DAT_COL_UOM  ")
		.append(" FROM   SFWID_OPER_DAT_COL ")
		.append(" WHERE  VARIABLE_NAME = ?  ")
		.append("   AND ( (? IS NULL AND ORDER_ID = ?) ")
		.append("         OR ")
		.append("         (? IS NOT NULL AND ORDER_ID IN (SELECT ORDER_ID FROM SFWID_ORDER_OWP_XREF  ")  
        .append("                                                      WHERE OWP_ID = ? ) ")
		.append("          ) ")
		.append("       ) ")
		;
		
		ParameterHolder params = new ParameterHolder();
		// packageId is bound three times: once for the IS NULL test, once for the IS NOT NULL test
		// and once for the OWP_ID filter. orderId sits between the first two, matching the order
		// of the markers.
		params.addParameter(variableName);
		params.addParameter(packageId);
		params.addParameter(orderId);
		params.addParameter(packageId);
		params.addParameter(packageId);

		return this.queryForString(select.toString(), params);
	}

	/**
	 * Sets the variable name and visibility on one data collection row, stamping LAST_ACTION as
	 * UPDATED with the current user. Returns the helper's count of updated rows.
	 */
	@Override
	public int updateOperationDataCollection(final String orderId, 
			final Number operationKey, 
			final Number stepKey, 
			final String dataCollectionId, 
			final String variableName,
			final String visibility) {
		
		StringBuffer update = new StringBuffer()
		
		.append(" UPDATE ")
		.append("    SFWID_OPER_DAT_COL ")
		.append("SET ")
		.append("    VARIABLE_NAME = ?, ")
		.append("    VISIBILITY = ?, ")
		.append("    LAST_ACTION = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = " + getTimestampFunction())
		
		.append("WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ")
		.append(" AND ")
		.append("    STEP_KEY = ? ")
		.append(" AND ")
		.append("    DAT_COL_ID = ? ");
		
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		
		return update(update.toString(), params);
	}

	/**
	 * Returns the type, title, variable name, visibility, decimal digits, unit and unit format of
	 * one data collection. The unit comes from an inner join on DAT_COL_UOM = UOM, so a data
	 * collection whose unit has no SFFND_UOM_DEF row produces no result row.
	 */
	@Override
	public Map selectDataCollectionTypeByDataCollectionId (final String orderId, final Number operationKey, 
			final Number stepKey, final String dataCollectionId) {
		
		StringBuffer select =  new StringBuffer();
		
		select.append(" SELECT B.DAT_COL_TYPE,  ")
		.append(" DAT_COL_TITLE, ")
		.append(" VARIABLE_NAME, ")
		.append(" VISIBILITY, ")
		.append(" NUM_DECIMAL_DIGITS, ")
		.append(" DAT_COL_UOM, ")
		.append("  C.FORMAT ")
		.append(" FROM   SFWID_OPER_DAT_COL A, ")
		.append("        SFFND_STD_DATCOL_TYPE_DEF B, ")
        .append("         SFFND_UOM_DEF C ")
		.append(" WHERE  ORDER_ID = ? ")
		.append(" AND  OPER_KEY = ? ")
		.append(" AND  STEP_KEY = ? ")
		.append(" AND DAT_COL_ID = ?  ")
		.append(" AND A.DAT_COL_UOM = C.UOM ")
		.append(" AND  A.STD_DATCOL_ID = B.STD_DATCOL_ID ")
        ;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		
	
		return queryForMap(select.toString(), params);
	}

	/**
	 * Lists the variables of one formula with their visibility and format, joined to
	 * SFFND_DC_VARIABLE_DEF by name and visibility. TEST_VALUE is returned only when the
	 * definition's CONSTANT_FLAG equals the first bound value, "Y", and is null for every other
	 * variable.
	 */
	public List selectCDCFormulaVariableValueList(final String orderId, 
			final Number operationKey, 
			final Number stepKey, 
			final String dataCollectionId, 
			final String useRange, 
			final Number executionOrder) {

		StringBuffer selectSql = new StringBuffer()
		.append("   SELECT A.VARIABLE_NAME, ")
		.append("   A.VISIBILITY, ")
		.append("   A.FORMAT, ")
		.append("   CASE CONSTANT_FLAG WHEN ? THEN TEST_VALUE ELSE NULL END AS TEST_VALUE ")
		.append("   FROM SFWID_OPER_DC_FORMULA_VARS A, SFFND_DC_VARIABLE_DEF B ")
		.append("   WHERE A.ORDER_ID = ? ")
		.append("   AND A.OPER_KEY = ?  ")
		.append("   AND A.STEP_KEY = ? ")
		.append("   AND A.DAT_COL_ID = ? ")
		.append("   AND A.EXECUTION_ORDER= ? ")
		.append("   AND A.USE_RANGE= ? ")
		.append("   AND A.VARIABLE_NAME = B.VARIABLE_NAME ")
		.append("   AND A.VISIBILITY = B.VISIBILITY ")
        ;
		
		ParameterHolder params = new ParameterHolder();
		// The "Y" fills the CASE marker, which comes before the WHERE clause. For the same reason,
		// executionOrder is bound before useRange, since A.EXECUTION_ORDER is written ahead of
		// A.USE_RANGE in this query.
		params.addParameter("Y");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter(executionOrder);
		params.addParameter(useRange);
		
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Collects the distinct current values of a variable, mapping a stored "N/A" to null. A row
	 * qualifies when it belongs to the order, and a listed serial number if a list is given. It
	 * also qualifies when the visibility is PACKAGE and the row's order shares a package with this
	 * order, and either the row has the same item with a listed serial, or it comes from another
	 * order whose serial id is not one of this order's serials.
	 */
	@Override
	public List selectVariableValue(final String orderId, final String variableName, 
			final String visibility, final List serialNumberList) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT DISTINCT ")
		.append("    CASE CURRENT_VALUE ")
		.append("    WHEN ? THEN NULL ")
		.append("    ELSE CURRENT_VALUE ")
		.append("    END CURRENT_VALUE ")
		.append("FROM ")
		.append("    SFWID_VARIABLES V ")
		.append("WHERE ")
		.append("    VARIABLE_NAME = ? AND ")
		.append("    VISIBILITY = ? AND ")
		.append("    ( ")
		.append("    (ORDER_ID = ? ");
		
		// One ? is emitted per serial number, comma-separated. For a list of two serials, the
		// fragment becomes "SERIAL_NO IN (  ?  ,?  )", and two values are bound at the matching
		// position below.
		if (serialNumberList != null) {
		
			selectSql.append("    AND SERIAL_NO IN ( ");
		
			for (int i = 0; i < serialNumberList.size(); i++){
		
				if (i == 0) {
					selectSql.append(" ? ");
				} else {
					selectSql.append(" ,? ");
				}
			}
		
			selectSql.append(" ) ");
		}
		
		selectSql
		
		.append("  )  OR    ")
		.append("    ( ? = ? AND ")
		.append("         (( SELECT OWP_ID ")
		.append("           FROM SFWID_ORDER_OWP_XREF ")
		.append("           WHERE ORDER_ID = ? ) = ")
		.append("           ( SELECT OWP_ID ")
		.append("             FROM SFWID_ORDER_OWP_XREF ")
		.append("             WHERE ORDER_ID = V.ORDER_ID )) ")
		.append("    AND ( ");
		
		// With a serial list, the package branch also accepts rows for the same item with the same
		// serials. The ITEM_ID value comes from this order's SFWID_ORDER_DESC row.
		if (serialNumberList != null) {
		
			selectSql.append("   (ITEM_ID = ")
			.append("         (SELECT ITEM_ID ")
			.append("         FROM SFWID_ORDER_DESC ")
			.append("         WHERE ORDER_ID = ? ) ");

			selectSql.append("    AND SERIAL_NO IN ( ");
					
				for (int i = 0; i < serialNumberList.size(); i++){
					if (i == 0) {
						selectSql.append(" ? ");
					} else {
						selectSql.append(", ? ");
					}
				}
					selectSql.append(" ) ) OR ");
			}
					
				// The four closing parentheses close, in order, the other-order group, the AND
				// group, the package branch and the outer condition opened after VISIBILITY.
				selectSql.append("     (V.ORDER_ID != ? ")
				.append("      AND V.SERIAL_ID NOT IN ")
				.append("        ( SELECT SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ) ")
				.append("      )    ")
				.append("      )    ")
				.append("      )    ")
				.append("      )    ")
				;
				
				
		
					
		ParameterHolder params = new ParameterHolder();
		
		// Binding order for a two-serial list, fourteen values in all: N/A, name, visibility,
		// order, s1, s2, visibility, PACKAGE, order, order, s1, s2, order, order. This mirrors the
		// markers as they were appended above.
		params.addParameter("N/A");
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter(orderId);
		if (serialNumberList != null) {
			
			for (int i = 0; i < serialNumberList.size(); i++){
				params.addParameter(serialNumberList.get(i));
			}
		}
		params.addParameter(visibility);
		params.addParameter("PACKAGE");
		params.addParameter(orderId);
		params.addParameter(orderId);
		if (serialNumberList != null) {
			for (int i = 0; i < serialNumberList.size(); i++){
				params.addParameter(serialNumberList.get(i));
			}
		}
		params.addParameter(orderId);
		params.addParameter(orderId);
						
						
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Reads the current value of a variable for one exact unit, meaning one order, serial id, lot
	 * id and visibility, with "N/A" mapped to null as in selectVariableValue.
	 */
	@Override
	public List selectVariableValueForUnit(final String orderId, final String variableName,
			final String visibility, final String serialId, final String lotId) {

		StringBuffer selectSql = new StringBuffer()
		
		.append("   SELECT CASE CURRENT_VALUE WHEN ? THEN NULL ELSE CURRENT_VALUE END CURRENT_VALUE ")
		.append("   FROM  SFWID_VARIABLES ")
		.append("   WHERE VARIABLE_NAME = ?  ")
		.append("   AND ORDER_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? AND VISIBILITY = ? ")
		
		;
		
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter("N/A");
		params.addParameter(variableName);
		params.addParameter(orderId);
		params.addParameter(serialId);
		params.addParameter(lotId);
		params.addParameter(visibility);
		
					
		return queryForList(selectSql.toString(), params);
	}

	
	/**
	 * This function selects data collection information based on order, variable name and visibility
	 * in specific data collection formula variable table.
	 * 
	 * @param orderId the order id of the variable.
	 * @param variableName the variable name. 
	 * @param visibility the visibility of the variable.
	 * @return a list of data collection formula variable information containing data collection id, operation key,
	 * step key.
	 */
	public List selectDataCollectionInformation (final String orderId, final String variableName,
			final String visibility) {
		
			// Every formula variable row on the order with this exact name and visibility
			// contributes its operation, step and data collection keys. One variable used by
			// several formulas can therefore produce repeated keys.
			StringBuffer select =  new StringBuffer();
			
			select.append(" SELECT ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID  ")
			.append(" FROM   SFWID_OPER_DC_FORMULA_VARS  ")
			.append(" WHERE  ORDER_ID = ? ")
			.append(" AND VARIABLE_NAME = ?  ")
			.append(" AND VISIBILITY = ?  ");
			
			ParameterHolder params = new ParameterHolder();
			params.addParameter(orderId);
			params.addParameter(variableName);
			params.addParameter(visibility);
			
			return queryForList(select.toString(), params);
		
	}

	/**
	 * Reads every column of the serial-level data collection row for one unit (serial id and lot
	 * id) at one operation step. The result is handled by the inherited queryForMap helper.
	 */
	public Map selectSerialOperationDataCollectionInformation (final String orderId, 
			final Number operationKey, 
			final Number stepKey, 
			final String serialId, 
			final String lotId, 
			final String dataCollectionId ) {
			
			StringBuffer select =  new StringBuffer();
			
			select.append(" SELECT *  ")
			.append(" FROM   SFWID_SERIAL_OPER_DAT_COL  ")
			.append(" WHERE  ORDER_ID = ? ")
			.append(" AND OPER_KEY = ?  ")
			.append(" AND STEP_KEY = ?  ")
			.append(" AND SERIAL_ID = ?  ")
			.append(" AND LOT_ID = ?  ")
			.append(" AND DAT_COL_ID = ?  ");
			
			
			ParameterHolder params = new ParameterHolder();
			
			params.addParameter(orderId);
			params.addParameter(operationKey);
			params.addParameter(stepKey);
			params.addParameter(serialId);
			params.addParameter(lotId);
			params.addParameter(dataCollectionId);
			
		
			return queryForMap(select.toString(), params);
		
		
	}

	/**
	 * Reads the order number, part number and part change of the order from SFWID_ORDER_DESC.
	 */
	@Override
	public Map selectOrderInformation(final String orderId) {
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("   ORDER_NO, ")
		.append("   PART_NO, ")
		.append("   PART_CHG ")
		.append("FROM ")
		.append("   SFWID_ORDER_DESC ")
		.append("WHERE ")
		.append("   ORDER_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Counts SFWID_SERIAL_LOT_V rows of the order whose serial number matches. The order must also
	 * have serial data collection rows for this data collection id. The list argument is bound as
	 * one value, so the IN clause compares SERIAL_NO against that single string. Rows are grouped
	 * by order, and the count from queryForInt is returned as an Integer.
	 */
	@Override
	public Number selectAffectedQuantityInformation (final String orderId, 
			final String dataCollectionId, 
			final String list) {
		
		StringBuffer select =  new StringBuffer();
		
		select.append(" SELECT COUNT(*) AS QUANTITY  ")
		.append(" FROM   SFWID_SERIAL_LOT_V  ")
		.append(" WHERE ORDER_ID IN ")
		.append(" (SELECT DISTINCT ORDER_ID ")
		.append(" FROM  SFWID_SERIAL_OPER_DAT_COL ")
		.append("  WHERE DAT_COL_ID = ? )  ")
		.append(" AND SERIAL_NO IN ( ? ) ")
		.append(" AND ORDER_ID =  ?  ")
		.append(" GROUP BY ORDER_ID  ")
		
		;
		
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(dataCollectionId);
		params.addParameter(list);
		params.addParameter(orderId);
		
		return new Integer(queryForInt(select.toString(), params));
	}

	/**
	 * Returns LOT_QTY for the order from SFWID_SERIAL_LOT_V, read through queryForInt and wrapped
	 * in an Integer.
	 */
	@Override
	public Number selectAffectedLotQuantityInformation (final String orderId) {
		
		StringBuffer select =  new StringBuffer();
		
		select.append(" SELECT LOT_QTY AS QUANTITY  ")
		.append(" FROM   SFWID_SERIAL_LOT_V  ")
		.append(" WHERE ORDER_ID =  ? ");
		
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return new Integer(queryForInt(select.toString(), params));
	}

	/**
	 * Returns the package id (OWP_ID) linked to the order in SFWID_ORDER_OWP_XREF.
	 */
	public String selectOrderPackageId (final String orderId) {
		
		StringBuffer select =  new StringBuffer();
		
		select.append(" SELECT OWP_ID FROM SFWID_ORDER_OWP_XREF ")
		.append(" WHERE ORDER_ID = ? ");
		
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return queryForString(select.toString(), params);
      
	}

	/**
	 * Lists the variable names defined on the order's data collections. Rows without a variable
	 * name are left out by the IS NOT NULL filter.
	 */
	@Override
	public List selectOrderVariableList(final String orderId) {
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("   VARIABLE_NAME ")
		.append("FROM ")
		.append("    SFWID_OPER_DAT_COL ")
		.append("WHERE ORDER_ID = ? ")
		.append("  AND VARIABLE_NAME IS NOT NULL ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Lists the ids of all orders linked to the given package id.
	 */
	@Override
	public List selectPackageOrderList(final String packageId) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("  ORDER_ID ")
		.append("FROM SFWID_ORDER_OWP_XREF ")
		.append("WHERE OWP_ID = ? ");
		
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(packageId);
		
		return queryForList(selectSql.toString(), params);
		
	}
	
	/**
	 * Reads the distinct DCVALUE recorded for one data collection, joining serial data collection
	 * rows to SFWID_SERIAL_DESC on order, serial and lot. Only an effectivity equal to "SERIAL"
	 * adds the SERIAL_NO filter, and serialNumbers is bound as one value there.
	 */
	public String selectDataCollectionValues(final String orderId, 
			final Number operationKey, 
			final Number stepKey, final String dataCollectionId, 
			final String effectivity, final String serialNumbers ) {	
		
		
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append(" SELECT DISTINCT DCVALUE  ")
		.append(" FROM   SFWID_SERIAL_OPER_DAT_COL A, ")
		.append("        SFWID_SERIAL_DESC B ")
		.append(" WHERE A.ORDER_ID = B.ORDER_ID ")
		.append(" AND A.SERIAL_ID = B.SERIAL_ID  ")
		.append(" AND A.LOT_ID = B.LOT_ID ")
		.append(" AND A.ORDER_ID = ? ")
		.append(" AND A.OPER_KEY = ?  ")
		.append(" AND A.STEP_KEY = ?  ")
		.append(" AND A.DAT_COL_ID = ?  ");
		
		if (StringUtils.equals(effectivity, "SERIAL")) {
			selectSql
			.append(" AND SERIAL_NO IN ( ? ) ");
		}
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		// The same effectivity test decides whether serialNumbers is bound. This keeps the number
		// of values equal to the number of markers in both forms of the query.
		if (StringUtils.equals(effectivity, "SERIAL")) {
			params.addParameter(serialNumbers);
		}
		return queryForString(selectSql.toString(), params);
	}

	/**
	 * Checks whether a variable name is already used where its visibility would clash, with names
	 * compared without case. For ORDER visibility the check covers only this order. For PACKAGE
	 * visibility it covers every order in this order's packages, or only this order when it
	 * belongs to no package. Any other visibility value matches nothing.
	 */
	public boolean selectVariableExistsInPackage (final String orderId, final String variableName, final String visibility){
		
		StringBuffer select = new StringBuffer();
		
		select.append(" SELECT ?  ")
		.append(this.getDualTable())
		.append(" WHERE EXISTS ( SELECT ? ")
		.append(" FROM   SFWID_OPER_DAT_COL ")
		.append(" WHERE  UPPER(VARIABLE_NAME) = UPPER(?)  ")
		.append("   AND ( (? = ? AND ORDER_ID = ?) ")
		.append("         OR ")
		.append("         (? = ? AND ORDER_ID IN (SELECT ORDER_ID FROM SFWID_ORDER_OWP_XREF  ")  
        .append("                                                      WHERE OWP_ID IN (SELECT OWP_ID FROM SFWID_ORDER_OWP_XREF ")
        .append("                                                                      WHERE ORDER_ID = ? )) ")                                                                    
		.append("          )  ")
		.append("         OR ")
		.append("         (? = ? AND NOT EXISTS ( SELECT OWP_ID FROM SFWID_ORDER_OWP_XREF ")
		.append("                                 WHERE ORDER_ID = ? ) ")
		.append("                AND ORDER_ID = ? ")
		.append("          ) ")
		.append("            ) ) ");
		
		ParameterHolder params = new ParameterHolder();
		// Thirteen values fill the markers in sequence: the two probe values and the name, then
		// the three visibility and literal pairs of the three branches. Each pair is followed by
		// the orderId values that branch uses, one, one and then two.
		params.addParameter("x");
		params.addParameter("x");
		params.addParameter(variableName);
		params.addParameter(visibility);
		params.addParameter("ORDER");
		params.addParameter(orderId);
		params.addParameter(visibility);
		params.addParameter("PACKAGE");
		params.addParameter(orderId);
		params.addParameter(visibility);
		params.addParameter("PACKAGE");
		params.addParameter(orderId);
		params.addParameter(orderId);
		
	
		List list = queryForList(select.toString(), params);

		return (list.size() > 0);
		
	}
	
	/**
	 * This function selects the variables that exist on both the plan and the assembly data collection tables
	 * for a package.
	 * 
	 * @param planId the id of the plan on which variable exists
	 * @param planVersion the version of the plan on which the variable exists.
	 * @param planRevision the revision number of the plan on which the variable exists
	 * @param planAlteration the alteration number of the plan on which the variable exists.
	 * @param packageId the package to check the variable exists.
	 * @return list of variable names.
	 */
	@Override
	public List selectPlanVariablesExistsInWidPackage(final String planId, final Number planVersion,
			final Number planRevision, final Number planAlteration, final String packageId) {
		
		// Returns the variable names on the given plan version, revision and alteration that are
		// also used on the data collection of any order in the package. The tables here are
		// qualified with the SFMFG schema, unlike the other queries.
		StringBuffer select = new StringBuffer()
		
		.append(" SELECT A.VARIABLE_NAME                                 ")
		.append(" FROM SFMFG.SFPL_DAT_COL_V A                            ")
		.append(" WHERE A.PLAN_ID         = ?                            ")
		.append("  AND A.PLAN_VERSION     = ?                            ")
		.append("  AND A.PLAN_REVISION    = ?                            ")
		.append("  AND A.PLAN_ALTERATIONS = ?                            ")
		.append("  AND  EXISTS (SELECT O.VARIABLE_NAME                   ")
		.append("               FROM SFMFG.SFWID_ORDER_OWP_XREF P,       ")
		.append("                    SFMFG.SFWID_OPER_DAT_COL O          ")
		.append("               WHERE OWP_ID          = ?                ")
		.append("                 AND P.ORDER_ID      = O.ORDER_ID       ")
		.append("                 AND A.VARIABLE_NAME = O.VARIABLE_NAME) ")
		
		;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		params.addParameter(packageId);
		
		return queryForList(select.toString(), params);
		
	}
	
	/**
	 * Sets NUM_DECIMAL_DIGITS on one data collection row, stamping LAST_ACTION as UPDATED with the
	 * current user. Returns the updated row count.
	 */
	@Override
	public int updateOperationDataCollectionDecimalDigit(final String orderId,
			final Number operationKey, final Number stepKey, final String dataCollectionId,
			final Number numberDecimalDigits) {

		StringBuffer update = new StringBuffer()
		
			.append(" UPDATE ")
			.append("    SFWID_OPER_DAT_COL ")
			.append("SET ")
			.append("    NUM_DECIMAL_DIGITS = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())

			.append("WHERE ")
			.append("    ORDER_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    STEP_KEY = ? ")
			.append(" AND ")
			.append("    DAT_COL_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(numberDecimalDigits);
		params.addParameter("UPDATED");
		params.addParameter(ContextUtil.getUsername());

		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		
		return update(update.toString(), params);
		
		
	}

	/**
	 * Lists the full variable rows of one formula, with TEST_VALUE aliased as VALUE and the
	 * definition's CONSTANT_FLAG added. The inner join on name and visibility drops any variable
	 * with no SFFND_DC_VARIABLE_DEF row.
	 */
	@Override
	public List selectCDCVariable(final String orderId, 
			final Number operKey, final Number stepKey, 
			final String datColId, final String useRange, 
			final Number executionOrder) {

		
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ORDER_ID,")
				.append("      OPER_KEY,")
				.append("      STEP_KEY,")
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
				.append(" FROM")
				.append("      SFWID_OPER_DC_FORMULA_VARS A,")
				.append("      SFFND_DC_VARIABLE_DEF B ")
				.append(" WHERE")
				.append("      ORDER_ID = ? AND")
				.append("      OPER_KEY = ? AND")
				.append("      STEP_KEY = ? AND")
				.append("      DAT_COL_ID = ? AND")
				.append("      USE_RANGE = ? AND")
				.append("      EXECUTION_ORDER = ? AND")
				.append("      A.VARIABLE_NAME = B.VARIABLE_NAME AND")
				.append("      A.VISIBILITY = B.VISIBILITY");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(datColId);
		params.addParameter(useRange);
		params.addParameter(executionOrder);
		
		return queryForList(selectSql.toString(), params);
		
	}
	
	/**
	 * Lists the variable definitions that can be offered for this data collection. A definition
	 * qualifies when it has no format, or when it is a constant whose format has CDC_FLAG "Y". It
	 * must also not be obsolete, and its name must differ from the one already set on the data
	 * collection row.
	 */
	@Override
	public List selectCDCVariableForLookUp(final String orderId, final Number operKey, 
			final Number stepKey, 
			final String datColId) {

		
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT DISTINCT")
		.append("        VARIABLE_NAME,")
		.append("        VISIBILITY,")
		.append("        VAR_VALUE AS VALUE,")
		.append("        A.FORMAT")
        .append(" FROM SFFND_DC_VARIABLE_DEF A LEFT OUTER JOIN SFFND_DC_FORMAT_TYPE_DEF B ON  A.FORMAT = B.FORMAT ")
        .append(" WHERE 'X'= (CASE WHEN (A.FORMAT IS NULL OR (A.CONSTANT_FLAG = 'Y' AND B.CDC_FLAG = 'Y') ) THEN 'X' ELSE 'Y' END) ")
		.append(" AND VARIABLE_NAME NOT IN (SELECT CASE WHEN VARIABLE_NAME IS NULL THEN '~~'")
		.append("                               ELSE  VARIABLE_NAME")
		.append("                               END VARAIBLE_NAME")
		.append("                               FROM SFWID_OPER_DAT_COL")
		.append("                               WHERE ORDER_ID   = ? ")
		.append("                                 AND OPER_KEY   = ? ")
		.append("                                 AND STEP_KEY   = ? ")
		.append("                                 AND DAT_COL_ID = ?)")
		.append("   AND A.OBSOLETE_RECORD_FLAG = 'N'")
			;
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(datColId);
		
		
		return queryForList(selectSql.toString(), params);
		
	}
	
	/**
	 * Returns LOT_NO from SFWID_LOT_DESC for the order, through queryForString.
	 */
	@Override
	public String selectOrderLotNumber(final String orderId) {

		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT ")
		.append(" 	LOT_NO ")
		
		.append(" FROM ")
		.append("    SFWID_LOT_DESC ")
		
		.append(" WHERE ")
		.append(" 	ORDER_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return queryForString(selectSql.toString(), params);
	}
	
	/**
	 * Lists the units of a group job whose serial data collection rows are selected by
	 * SFDB_INSTR_VARCHAR, applied to the given data collection id and each DAT_COL_ID. Each unit's
	 * SFWID_SERIAL_OPER row, the one with STEP_KEY -1, must be IN QUEUE or ACTIVE. Results are
	 * sorted by serial, lot and order number.
	 */
	@Override
	public List selectCDCGroupJobInfo(final String dataCollectionId, final String groupJobNo,
			final String skipFlag) {

		StringBuffer selectSql = new StringBuffer()

		.append(" SELECT F.SERIAL_NO, ")
		.append("        F.LOT_NO, ")
		.append("        D.SERIAL_ID, ")
		.append("        D.LOT_ID, ")
		.append("        D.ORDER_ID, ")
		.append("        D.OPER_KEY, ")
		.append("        SFMFG.SFWID_ORDER_NO_GET(C.ORDER_ID) AS ORDER_NO ")
		.append("   FROM SFWID_SERIAL_OPER_DAT_COL C, ")
		.append("        SFWID_GROUP_JOB_SERIAL    D, ")
		.append("        SFWID_SERIAL_OPER         E, ")
		.append("        SFWID_SERIAL_LOT_V        F ")
		.append("  WHERE C.ORDER_ID = D.ORDER_ID ")
		.append("    AND C.SERIAL_ID = D.SERIAL_ID ")
		.append("    AND C.LOT_ID = D.LOT_ID ")
		.append("    AND C.ORDER_ID = F.ORDER_ID ")
		.append("    AND C.SERIAL_ID = F.SERIAL_ID ")
		.append("    AND C.LOT_ID = F.LOT_ID ")
		.append("    AND SFMFG.SFDB_INSTR_VARCHAR(?, C.DAT_COL_ID, 1, 1) > 0 ")
		.append("    AND E.ORDER_ID = C.ORDER_ID ")
		.append("    AND E.OPER_KEY = C.OPER_KEY ")
		.append("    AND E.STEP_KEY = -1 ")
		.append("    AND E.LOT_ID = C.LOT_ID ")
		.append("    AND E.SERIAL_ID = C.SERIAL_ID ")
		.append("    AND SERIAL_OPER_STATUS IN (?,?) ")
		.append("    AND D.GROUP_JOB_NO = ? ")
		.append("    AND ((? = 'Y' AND DAT_COL_STATUS IN (?,?)) OR (? = 'N')) ")
		.append("  ORDER BY F.SERIAL_NO, F.LOT_NO, ORDER_NO ")
		;
		
		ParameterHolder params = new ParameterHolder();
		// Values follow the markers: the data collection id, the two operation statuses and the
		// group job number. Then come skipFlag, the two data collection statuses and skipFlag
		// again for the second branch.
		params.addParameter(dataCollectionId);
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter(groupJobNo);
		params.addParameter(skipFlag);
		params.addParameter("PENDING");
		params.addParameter("Partial".toUpperCase());
		params.addParameter(skipFlag);
		
		return queryForList(selectSql.toString(), params);
	}
	
}

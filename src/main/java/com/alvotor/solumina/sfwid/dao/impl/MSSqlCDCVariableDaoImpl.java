/*
 * Supplies SQL Server versions of two CDC variable queries from the parent DAO. One is a yes/no
 * test of whether one order depends on another for a variable. The other lists the data-collection
 * formula rows for one step. Each method builds its SQL, binds values by position through a
 * ParameterHolder in the order of the ? markers, and runs it with the inherited queryForList.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

/**
 * CDCVariableDaoImpl for use with MSSQL.
 */
public class MSSqlCDCVariableDaoImpl extends CDCVariableDaoImpl
{

	/**
	 * Returns true only when the query yields a row. With visibility 'ORDER', both orders must
	 * share ITEM_ID, and one serial of the dependent order must be among orderId's serials; TOP(1)
	 * has no ORDER BY, so which serial is tested is unspecified. With 'PACKAGE', both orders must
	 * share OWP_ID, and the dependent order must have no SFWID_VARIABLES row named variableName.
	 * Any other or null visibility fails both branches.
	 */
	public boolean selectIsOrderDependent(String orderId, String dependentOrderId, String variableName, String visibility)
	{
		// Each ITEM_ID and OWP_ID subquery is compared as a single value, so an order with no
		// matching row yields NULL and its branch fails.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    DUAL ")
				.append("WHERE ")
				.append("    (( ? = ? AND ")
				.append("        (SELECT ")
				.append("            ITEM_ID ")
				.append("        FROM ")
				.append("            SFWID_ORDER_DESC ")
				.append("        WHERE ")
				.append("            ORDER_ID = ? ) ")
				.append("        = ")
				.append("        (SELECT ")
				.append("            ITEM_ID ")
				.append("        FROM ")
				.append("            SFWID_ORDER_DESC ")
				.append("        WHERE ")
				.append("            ORDER_ID = ? ) AND ")
				.append("        (SELECT TOP(1) ")
				.append("            SERIAL_ID ")
				.append("        FROM ")
				.append("            SFWID_SERIAL_DESC ")
				.append("        WHERE ")
				.append("            ORDER_ID = ? ) ")
				.append("        IN ")
				.append("        (SELECT ")
				.append("            SERIAL_ID ")
				.append("        FROM ")
				.append("            SFWID_SERIAL_DESC ")
				.append("        WHERE ")
				.append("            ORDER_ID = ? ) ) OR ")
				.append("    ( ? = ? AND ")
				.append("        (SELECT ")
				.append("            OWP_ID ")
				.append("        FROM ")
				.append("            SFWID_ORDER_OWP_XREF ")
				.append("        WHERE ")
				.append("            ORDER_ID = ? ) ")
				.append("        = ")
				.append("        (SELECT ")
				.append("            OWP_ID ")
				.append("        FROM ")
				.append("            SFWID_ORDER_OWP_XREF ")
				.append("        WHERE ")
				.append("            ORDER_ID = ? ) AND ")
				.append("        NOT EXISTS ")
				.append("            (SELECT ")
				.append("                ? ")
				.append("            FROM ")
				.append("                SFWID_VARIABLES ")
				.append("            WHERE ")
				.append("                ORDER_ID = ? AND ")
				.append("                VARIABLE_NAME = ? ) ")
				.append("    )) ");
		
		// Fourteen values in marker order: the constant, the ORDER test, two ITEM_ID lookups, two
		// serial lookups, the PACKAGE test, two OWP_ID lookups, then the NOT EXISTS constant,
		// order and variable name. Moving one shifts every later binding.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(visibility);
		params.addParameter("ORDER");
		params.addParameter(dependentOrderId);
		params.addParameter(orderId);
		params.addParameter(dependentOrderId);
		params.addParameter(orderId);
		params.addParameter(visibility);
		params.addParameter("PACKAGE");
		params.addParameter(dependentOrderId);
		params.addParameter(orderId);
		params.addParameter("X");
		params.addParameter(dependentOrderId);
		params.addParameter(variableName);
		
		return queryForList(selectSql.toString(), params).size() > 0;
	}

	/**
	 * Reads the formula rows for one order, operation, step and data-collection id. It copies
	 * USE_RANGE and EXECUTION_ORDER into OLD_ aliases and adds TEST_RANGE and TEST_FORMULA, two
	 * text columns that differ only in command and caption.
	 */
	@Override
	public List<Map<String, Object>> selectOrderCDCFormulaInfo(String orderId, Number operKey, Number stepKey, 
			String datColId) {
		StringBuffer selectSql = new StringBuffer();
		// The strings use SQL Server + concatenation with CAST to VARCHAR. For ORDER_ID A1,
		// OPER_KEY 5, STEP_KEY 2, DAT_COL_ID D, USE_RANGE 1 and EXECUTION_ORDER 3, they end
		// ',ORDER_ID=A1,OPER_KEY=5,STEP_KEY=2,DAT_COL_ID=D,USE_RANGE=1,EXECUTION_ORDER=3))'. Under
		// default null handling, a NULL column makes the whole string NULL.
		selectSql.append("  SELECT  ")
		         .append("        ORDER_ID,  ")
		         .append("        OPER_KEY,  ")
		         .append("        STEP_KEY,  ")
		         .append("        DAT_COL_ID,  ")
		         .append("        USE_RANGE,  ")
		         .append("        EXECUTION_ORDER,  ")
		         .append("        USE_RANGE AS OLD_USE_RANGE,  ")
		         .append("        EXECUTION_ORDER AS OLD_EXECUTION_ORDER,  ")
		         .append("        FORMULA,  ")
		         .append("        EXTERNAL_FLAG,  ")
		         .append("        UPDT_USERID,  ")
		         .append("        TIME_STAMP,  ")
		         .append("        LAST_ACTION,  ")
		         .append("       'COMMANDEVENT(EXECOTHERCOMMAND(@SQLSOURCENAME=ORDERCDCFORMULASEL,@COMMAND=Test Range' ")
		         .append("            + ',@CAPTION=Test Range,@BUTTONSTYLE=NORMAL,@BGCOLOR=SKYBLUE' ")
		         .append("            + ',ORDER_ID=' + CAST(ORDER_ID AS VARCHAR) ")
		         .append("            + ',OPER_KEY=' + CAST(OPER_KEY AS VARCHAR) ")
		         .append("            + ',STEP_KEY=' + CAST(STEP_KEY AS VARCHAR) ")
		         .append("            + ',DAT_COL_ID=' + CAST(DAT_COL_ID AS VARCHAR) ")
		         .append("            + ',USE_RANGE=' + CAST(USE_RANGE AS VARCHAR) ")
		         .append("            + ',EXECUTION_ORDER=' + CAST(EXECUTION_ORDER AS VARCHAR) + '))' ")
		         .append("            AS TEST_RANGE,  ")
		         .append("       'COMMANDEVENT(EXECOTHERCOMMAND(@SQLSOURCENAME=ORDERCDCFORMULASEL,@COMMAND=Test Formula' ")
		         .append("            + ',@CAPTION=Test Formula,@BUTTONSTYLE=NORMAL,@BGCOLOR=SKYBLUE' ")
		         .append("            + ',ORDER_ID=' + CAST(ORDER_ID AS VARCHAR) ")
		         .append("            + ',OPER_KEY=' + CAST(OPER_KEY AS VARCHAR) ")
		         .append("            + ',STEP_KEY=' + CAST(STEP_KEY AS VARCHAR) ")
		         .append("            + ',DAT_COL_ID=' + CAST(DAT_COL_ID AS VARCHAR) ")
		         .append("            + ',USE_RANGE=' + CAST(USE_RANGE AS VARCHAR) ")
	             .append("            + ',EXECUTION_ORDER=' + CAST(EXECUTION_ORDER AS VARCHAR) + '))' ")
		         .append("            AS TEST_FORMULA  ")
		         .append("  FROM  SFWID_OPER_DC_FORMULA_DESC   ")
		         .append("  WHERE ORDER_ID  = ?  ")
		         .append("  AND   OPER_KEY  = ?  ")
		         .append("  AND   STEP_KEY  = ?  ")
		         .append("  AND   DAT_COL_ID  = ?  ")
		         .append("  ORDER BY EXECUTION_ORDER, USE_RANGE  ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(datColId);
		
		// Rows come sorted by EXECUTION_ORDER then USE_RANGE, or as an empty list when the step
		// has no formulas.
		return queryForList(selectSql.toString(), params);
	}	
}

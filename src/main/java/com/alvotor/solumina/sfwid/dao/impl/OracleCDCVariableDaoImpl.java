/*
 * Runs Oracle-specific SQL against order, serial, OWP, variable and data-collection formula
 * tables, building each statement as a string with positional placeholders and executing it
 * through the inherited queryForList. The dependency check selects a constant from DUAL under a
 * two-branch condition chosen by the visibility value. The formula query returns the rows of one
 * data collection together with generated command strings. In each method the ParameterHolder
 * entries must be added in exactly the order the placeholders appear in the SQL text.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

public class OracleCDCVariableDaoImpl extends CDCVariableDaoImpl{

	/**
	 * Checks whether the order depends on the dependent order:
	 *  - visibility ORDER: both orders have the same item and the first serial of the
	 *    dependent order is one of the order's serials
	 *  - visibility PACKAGE: both orders have the same OWP and the variable is not
	 *    defined on the dependent order
	 * @param orderId
	 * @param dependentOrderId
	 * @param variableName
	 * @param visibility
	 * @return true if a row is found
	 */
	public boolean selectIsOrderDependent(String orderId, String dependentOrderId, String variableName, String visibility) {
		// The visibility test is done in SQL by binding both the visibility and the literal it is
		// compared with, so at most one branch can match. A scalar subquery that finds no row
		// yields NULL, which makes its comparison unknown, so that branch fails. ROWNUM = 1 has no
		// ORDER BY, so the dependent order's serial is whichever row Oracle returns first.
		StringBuffer selectSql=new StringBuffer()
		.append("SELECT ")
		.append("    ? ")//'X'
		.append("FROM ")
		.append("    DUAL ")
		.append("WHERE ")
		.append("    (( ? = ? AND ")//visibility = 'ORDER'
		.append("        (SELECT ")
		.append("            ITEM_ID ")
		.append("        FROM ")
		.append("            SFWID_ORDER_DESC ")
		.append("        WHERE ")
		.append("            ORDER_ID = ? ) ")//dependentOrderId
		.append("        = ")
		.append("        (SELECT ")
		.append("            ITEM_ID ")
		.append("        FROM ")
		.append("            SFWID_ORDER_DESC ")
		.append("        WHERE ")
		.append("            ORDER_ID = ? ) AND ")//orderId
		.append("        (SELECT ")
		.append("            SERIAL_ID ")
		.append("        FROM ")
		.append("            SFWID_SERIAL_DESC ")
		.append("        WHERE ")
		.append("            ORDER_ID = ? AND ROWNUM = 1 ) ")//dependentOrderId
		.append("        IN ")
		.append("        (SELECT ")
		.append("            SERIAL_ID ")
		.append("        FROM ")
		.append("            SFWID_SERIAL_DESC ")
		.append("        WHERE ")
		.append("            ORDER_ID = ? ) ) OR ")//orderId
		.append("    ( ? = ? AND ")//visibility = 'PACKAGE'
		.append("        (SELECT ")
		.append("            OWP_ID ")
		.append("        FROM ")
		.append("            SFWID_ORDER_OWP_XREF ")
		.append("        WHERE ")
		.append("            ORDER_ID = ? ) ")//dependentOrderId
		.append("        = ")
		.append("        (SELECT ")
		.append("            OWP_ID ")
		.append("        FROM ")
		.append("            SFWID_ORDER_OWP_XREF ")
		.append("        WHERE ")
		.append("            ORDER_ID = ? ) AND ")//orderId
		.append("        NOT EXISTS ")
		.append("            (SELECT ")
		.append("                ? ")//'X'
		.append("            FROM ")
		.append("                SFWID_VARIABLES ")
		.append("            WHERE ")
		.append("                ORDER_ID = ? AND ")//dependentOrderId
		.append("                VARIABLE_NAME = ? ) ")//variableName
		.append("    )) ");
		// There are 14 bound values, one per placeholder in text order; inserting or removing a
		// condition in the SQL shifts every value after it.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");//#1
		params.addParameter(visibility);//#2 visibility
		
		// Example: with visibility "ORDER", #2 = #3 is true and #8 = #9 is false, so only the item
		// and serial comparison decides the result; with "PACKAGE" only the OWP and variable check
		// does, and any other value returns false.
		params.addParameter("ORDER");//#3 ORDER
		
		params.addParameter(dependentOrderId);//#4 dependentOrderId
		params.addParameter(orderId);//#5 orderId
		
		params.addParameter(dependentOrderId);//#6 dependentOrderId
		params.addParameter(orderId);//#7 orderId
		params.addParameter(visibility);//#8 visibility
		
		
		params.addParameter("PACKAGE");//#9 PACKAGE
		params.addParameter(dependentOrderId);//#10 dependentOrderId
		params.addParameter(orderId);//#11 orderId
		
		
		params.addParameter("X");//#12 X
		params.addParameter(dependentOrderId);//#13 dependentOrderId
		params.addParameter(variableName);//#14 variableName

		// DUAL has a single row, so the list holds zero or one row, and the constant "X" is
		// selected only to give that row a column.
		return queryForList(selectSql.toString(),params).size()>0;
	}
	
	@Override
	public List<Map<String, Object>> selectOrderCDCFormulaInfo(String orderId,
							Number operKey, Number stepKey, String datColId) {
		StringBuffer selectSql=new StringBuffer();
		// USE_RANGE and EXECUTION_ORDER are selected twice, the second time under the OLD_
		// aliases, so the caller gets a second copy of the values as read. The two command columns
		// build one string per row from that row's keys; they differ only in Test Range versus
		// Test Formula.
		selectSql
		.append("  SELECT  ")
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
		.append("     'CommandEvent(ExecOtherCommand(@SqlSourceName=OrderCDCFormulaSel,@Command=Test Range'  ")
		.append("                              ||',@Caption=Test Range,@ButtonStyle=Normal,@BgColor=skyblue'  ")
		.append("                              ||',ORDER_ID='||order_id||',OPER_KEY='||OPER_KEY||',STEP_KEY='||STEP_KEY  ")
		.append("                              ||',DAT_COL_ID='||dat_col_id||',USE_RANGE='||use_range||',EXECUTION_ORDER='||EXECUTION_ORDER||'))' as test_range,  ")
		.append("     'CommandEvent(ExecOtherCommand(@SqlSourceName=OrderCDCFormulaSel,@Command=Test Formula'  ")
		.append("                              ||',@Caption=Test Formula,@ButtonStyle=Normal,@BgColor=skyblue'  ")
		.append("                              ||',ORDER_ID='||order_id||',OPER_KEY='||OPER_KEY||',STEP_KEY='||STEP_KEY  ")
		.append("                              ||',DAT_COL_ID='||dat_col_id||',USE_RANGE='||use_range||',EXECUTION_ORDER='||EXECUTION_ORDER||'))' as test_formula  ")
		.append("  FROM  SFWID_OPER_DC_FORMULA_DESC   ")
		.append("  WHERE ORDER_ID  = ?  ")
		.append("  AND   OPER_KEY  = ?  ")
		.append("  AND   STEP_KEY  = ?  ")
		.append("  AND   DAT_COL_ID  = ?  ")
		.append("  ORDER BY EXECUTION_ORDER, USE_RANGE  ");
		
		// The four keys are bound in the order of the WHERE conditions.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(datColId);
		
		// Rows come back ordered by EXECUTION_ORDER and then USE_RANGE. The list is empty when no
		// formula matches.
		return queryForList(selectSql.toString(),params);
	}
}

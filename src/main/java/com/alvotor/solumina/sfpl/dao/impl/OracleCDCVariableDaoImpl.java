/*
 * Runs two queries over data collection formulas and variables. selectPlanCDCFormulaInfo reads the
 * formula rows of one plan, operation, step, update number and data collection id, ordered by
 * execution order and then range. It returns each row with copies of its range and order values
 * and two command-event strings, one for a Test Range button and one for a Test Formula button.
 * DCVariableSelect reads variable definitions with values formatted for the user's connection. It
 * caps the read at 10000 rows before any caller-supplied WHERE clause is applied.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class OracleCDCVariableDaoImpl extends CDCVariableDaoImpl {

    @Override
    public List<Map<String, Object>> selectPlanCDCFormulaInfo(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId) {
        StringBuffer sql = new StringBuffer();
        sql.append("  SELECT  ")
                .append("      PLAN_ID,  ")
                .append("      OPER_KEY,  ")
                .append("      STEP_KEY,  ")
                .append("      STEP_UPDT_NO,  ")
                .append("      DAT_COL_ID,  ")
                .append("      USE_RANGE,  ")
                .append("      EXECUTION_ORDER,  ")
                .append("      USE_RANGE AS OLD_USE_RANGE,  ")
                .append("      EXECUTION_ORDER AS OLD_EXECUTION_ORDER,  ")
                .append("      FORMULA,  ")
                .append("      EXTERNAL_FLAG,  ")
                .append("      UPDT_USERID,  ")
                .append("      TIME_STAMP,  ")
                .append("      LAST_ACTION,  ")
                .append("     'CommandEvent(ExecOtherCommand(@SqlSourceName=PlanCDCFormulaSel,@Command=Test Range'  ")
                .append("                              ||',@Caption=Test Range,@ButtonStyle=Normal,@BgColor=skyblue'  ")
                .append("                              ||',PLAN_ID='||plan_id||',OPER_KEY='||OPER_KEY||',STEP_KEY='||STEP_KEY  ")
                .append("                              ||',STEP_UPDT_NO='||STEP_UPDT_NO||',DAT_COL_ID='||dat_col_id  ")
                .append("                              ||',USE_RANGE='||use_range||',EXECUTION_ORDER='||EXECUTION_ORDER||'))' as test_range,  ")
                .append("     'CommandEvent(ExecOtherCommand(@SqlSourceName=PlanCDCFormulaSel,@Command=Test Formula'  ")
                .append("                              ||',@Caption=Test Formula,@ButtonStyle=Normal,@BgColor=skyblue'  ")
                .append("                              ||',PLAN_ID='||plan_id||',OPER_KEY='||OPER_KEY||',STEP_KEY='||STEP_KEY  ")
                .append("                              ||',STEP_UPDT_NO='||STEP_UPDT_NO||',DAT_COL_ID='||dat_col_id  ")
                .append("                              ||',USE_RANGE='||use_range||',EXECUTION_ORDER='||EXECUTION_ORDER||'))' as test_formula  ")
                .append("   FROM     ")
                .append("      SFPL_STEP_DC_FORMULA_DESC    ")
                .append("   WHERE    PLAN_ID = ?   ")
                .append("   AND      OPER_KEY = ?   ")
                .append("   AND      STEP_KEY = ?   ")
                .append("   AND      STEP_UPDT_NO = ?   ")
                .append("   AND      DAT_COL_ID = ?  ")
                .append("  ORDER BY EXECUTION_ORDER , USE_RANGE  ");
        // Values are bound in the order of the five placeholders: plan, operation key, step key,
        // step update number, data collection id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(operKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdtNumber);
        parameters.addParameter(datColId);
        return queryForList(sql.toString(), parameters);
    }

    @Override
    public List DCVariableSelect(String sqlWhereClause) {
        // ROWNUM <= 10000 sits in the inner query, so the limit applies before the caller's
        // filter, and with no ORDER BY the set of rows kept is not fixed. A filter can therefore
        // miss matching rows that fall outside the first 10000 read. The inner ROWNUM column is
        // not passed to the outer select. getSchemaPrefix is placed before the format function
        // name.
        String sql = new StringBuilder().append("    SELECT ")
                .append("   \tVARIABLE_NAME,")
                .append("   \tVISIBILITY,")
                .append("   \tCONSTANT_FLAG,")
                .append("   \tUPDT_USERID,")
                .append("   \tTIME_STAMP,")
                .append("   \tLAST_ACTION,")
                .append("   \tOBSOLETE_RECORD_FLAG,")
                .append("   \tVARIABLE_DESC,")
                .append("   \tVAR_VALUE,")
                .append("   \tNUM_DECIMAL_DIGITS,")
                .append("   \tFORMAT")
                .append("   FROM (")
                .append("   \t\tSELECT \t\t\t\tROWNUM,")
                .append("   \t\t\tVARIABLE_NAME,")
                .append("   \t\t\tVISIBILITY,")
                .append("   \t\t\tCONSTANT_FLAG,")
                .append("   \t\t\tUPDT_USERID,")
                .append("   \t\t\tTIME_STAMP,")
                .append("   \t\t\tLAST_ACTION,")
                .append("   \t\t\tOBSOLETE_RECORD_FLAG,")
                .append("   \t\t\tVARIABLE_DESC,").append(this.getSchemaPrefix()).append(" SFFND_FORMAT_VALUE_TO_CLIENT(VAR_VALUE, FORMAT, ? ) AS VAR_VALUE,")
                .append("   \t\t\tNUM_DECIMAL_DIGITS,")
                .append("   \t\t\tFORMAT")
                .append(" \t\t\tFROM ")
                .append("\t\t\t\tSFFND_DC_VARIABLE_DEF ")
                .append("\t\t\tWHERE ROWNUM <=10000) A").toString();
        // The clause is appended as given after alias A, so it refers to the outer column names,
        // where VAR_VALUE is already the formatted text.
        if (!StringUtils.isEmpty(sqlWhereClause)) {
            sql += " WHERE " + sqlWhereClause;
        }
        // The connection id binds the single placeholder, the format call's third argument.
        String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userConnectionId);
        return queryForList(sql, parameters);
    }
}

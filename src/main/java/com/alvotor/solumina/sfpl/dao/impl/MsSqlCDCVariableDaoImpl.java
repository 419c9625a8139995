/*
 * Provides SQL Server versions of two data-collection queries. One reads the formula rows of a
 * single step data column from SFPL_STEP_DC_FORMULA_DESC and adds generated command strings for
 * testing each range and formula. The other reads variable definitions with VAR_VALUE passed
 * through a formatting function, binds the current user's connection ID and can append a
 * caller-supplied filter.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * @see {@link CDCVariableDaoImpl}
 */

public class MsSqlCDCVariableDaoImpl extends CDCVariableDaoImpl {

    @Override
    public List<Map<String, Object>> selectPlanCDCFormulaInfo( String planId, Number operKey,
            Number stepKey, Number stepUpdtNumber, String datColId  ) {
        // test_range and test_formula are built with T-SQL '+' string concatenation. The numeric
        // keys and EXECUTION_ORDER are cast to VARCHAR(53) because adding a number to a string
        // would make SQL Server attempt a numeric conversion. A NULL in any concatenated column
        // yields a NULL string under the default null-concatenation setting.
        StringBuffer selectSql = new StringBuffer();

		// USE_RANGE and EXECUTION_ORDER are also returned as OLD_USE_RANGE and
		// OLD_EXECUTION_ORDER, so each row carries a second copy of the values as read. Rows come
		// back ordered by EXECUTION_ORDER, then USE_RANGE.
		selectSql.append( "  SELECT  " )
		    .append(     "      PLAN_ID,  " )
		    .append(     "      OPER_KEY,  " )
		    .append(     "      STEP_KEY,  " )
		    .append(     "      STEP_UPDT_NO,  " )
		    .append(     "      DAT_COL_ID,  " )
		    .append(     "      USE_RANGE,  " )
		    .append(     "      EXECUTION_ORDER,  " )
		    .append(     "      USE_RANGE AS OLD_USE_RANGE,  " )
		    .append(     "      EXECUTION_ORDER AS OLD_EXECUTION_ORDER,  " )
		    .append(     "      FORMULA,  " )
		    .append(     "      EXTERNAL_FLAG,  " )
		    .append(     "      UPDT_USERID,  " )
		    .append(     "      TIME_STAMP,  " )
		    .append(     "      LAST_ACTION,  " )
		    .append(     "     'CommandEvent(ExecOtherCommand(@SqlSourceName=PlanCDCFormulaSel,@Command=Test Range'    " )
		    .append( "    +',@Caption=Test Range,@ButtonStyle=Normal,@BgColor=skyblue'  " )
		    .append( "    +',PLAN_ID='+plan_id+',OPER_KEY='+CAST(OPER_KEY AS VARCHAR(53))+',STEP_KEY='+CAST(STEP_KEY AS VARCHAR(53))   " )
		    .append( "    +',STEP_UPDT_NO='+CAST(STEP_UPDT_NO AS VARCHAR(53)) +',DAT_COL_ID='+dat_col_id   " )
		    .append( "    +',USE_RANGE='+use_range+',EXECUTION_ORDER='+CAST(EXECUTION_ORDER AS VARCHAR(53))+'))' as test_range,  " )
		    .append( "     'CommandEvent(ExecOtherCommand(@SqlSourceName=PlanCDCFormulaSel,@Command=Test Formula'     " )
		    .append( "    +',@Caption=Test Formula,@ButtonStyle=Normal,@BgColor=skyblue'   " )
		    .append( "    +',PLAN_ID='+plan_id+',OPER_KEY='+CAST(OPER_KEY AS VARCHAR(53))+',STEP_KEY='+CAST(STEP_KEY AS VARCHAR(53))   " )
		    .append( "    +',STEP_UPDT_NO='+CAST(STEP_UPDT_NO AS VARCHAR(53))+',DAT_COL_ID='+dat_col_id   " )
		    .append( "    +',USE_RANGE='+use_range+',EXECUTION_ORDER='+CAST(EXECUTION_ORDER AS VARCHAR(53))+'))' as test_formula    " )
		    .append( "   FROM  SFPL_STEP_DC_FORMULA_DESC    " )
		    .append( "   WHERE    PLAN_ID = ?   " )
		    .append( "   AND      OPER_KEY = ?   " )
		    .append( "   AND      STEP_KEY = ?   " )
		    .append( "   AND      STEP_UPDT_NO = ?   " )
		    .append( "   AND      DAT_COL_ID = ?  " )
		    .append( "  ORDER BY EXECUTION_ORDER , USE_RANGE  " );

        // The five keys are bound in the order of the WHERE placeholders: plan, operation, step,
        // step update number and data column.
        ParameterHolder params = new ParameterHolder();
        params.addParameter( planId );
        params.addParameter( operKey );
        params.addParameter( stepKey );
        params.addParameter( stepUpdtNumber );
        params.addParameter( datColId );
                
        return queryForList( selectSql.toString(), params );
    }
    
    /**
     * 
     * @see CDCVariableDaoImpl#DCVariableSelect(String)
     */
    @Override
    public List DCVariableSelect( String whereClause ) {
        // VAR_VALUE is formatted for the client of the current user connection.
        
    	String selectSql = new StringBuilder()
    			.append( "SELECT " )
                .append(  "   \tVARIABLE_NAME," )
                .append(  "   \tVISIBILITY," )
                .append(  "   \tCONSTANT_FLAG," )
                .append(  "   \tUPDT_USERID," )
                .append(  "   \tTIME_STAMP," )
                .append(  "   \tLAST_ACTION," )
                .append(  "   \tOBSOLETE_RECORD_FLAG," )
                .append(  "   \tVARIABLE_DESC," )
                .append(  "   \tVAR_VALUE," )
                .append(  "   \tNUM_DECIMAL_DIGITS," )
                .append(  "   \tFORMAT" )
                .append( "   FROM (" )
                .append(  "   \t\tSELECT " )
                .append( "\t\t\t\tTOP 10000 " )
                .append(  "   \t\t\tVARIABLE_NAME," )
                .append(  "   \t\t\tVISIBILITY," )
                .append(  "   \t\t\tCONSTANT_FLAG," )
                .append(  "   \t\t\tUPDT_USERID," )
                .append(  "   \t\t\tTIME_STAMP," )
                .append(  "   \t\t\tLAST_ACTION," )
                .append(  "   \t\t\tOBSOLETE_RECORD_FLAG," )
                .append(  "   \t\t\tVARIABLE_DESC," ).append( getSchemaPrefix() ).append( " SFFND_FORMAT_VALUE_TO_CLIENT(VAR_VALUE, FORMAT, ? ) AS VAR_VALUE," )
                .append(  "   \t\t\tNUM_DECIMAL_DIGITS," )
                .append(  "   \t\t\tFORMAT" )
                .append(  " \t\t\tFROM " )
                .append(  "\t\t\t\tSFFND_DC_VARIABLE_DEF ) A"  ).toString();

        // StringUtils.isEmpty is true for both null and an empty string, so either one leaves the
        // query unfiltered. Otherwise the text is appended as raw SQL after the derived table
        // alias A, so it refers to the outer column names, including the formatted VAR_VALUE.
        if ( !StringUtils.isEmpty( whereClause ) ) {
            selectSql = selectSql + " WHERE " + whereClause;
        }

        // The connection ID fills the only placeholder, inside the formatting call, so whereClause
        // must not contain ? placeholders of its own. The outer filter applies only to the at most
        // 10000 rows that the inner TOP 10000 returns.
        String userConnectionId = SoluminaContextHolder.getUserContext().getConnectionId();

        ParameterHolder params = new ParameterHolder();
        params.addParameter( userConnectionId );

        return queryForList( selectSql.toString(), params );
    }
}

/*
 * Overrides the test-category yield query of YieldDaoImpl with Oracle SQL and returns one row per
 * test type, day and security group. An inner view gathers closed test operations together with
 * the discrepancy quantity of each one. The outer query then filters that view by location, by
 * program, model and work-center lists, and by an end-date range before it aggregates.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class OracleYieldDaoImpl extends YieldDaoImpl
{
    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectTestCategory(final String testType, final String workLocation, final String programList, 
                                   final String modelList, final String workCenterList, 
                                   final String startDate, final String endDate, final String locationId)
    {
        // YIELD is 100 minus the percentage of affected quantity. For example, order quantities
        // summing to 200 with 10 affected give 100 - (10/200*100) = 95. An operation with no
        // SFQA_DISC_ITEM rows contributes 0 through COALESCE, not NULL. ACTUAL_END_DATE is
        // truncated to the day inside the view, so grouping is per calendar day.
        final StringBuffer selectSql = new StringBuffer()
        .append(" SELECT V.TEST_TYPE,                                                                             ")
        .append("        V.ACTUAL_END_DATE,                                                                       ")
        .append("  100 - (SUM(V.AFFECTED_QTY)/SUM(V.ORDER_QTY) * 100) AS YIELD,                                   ")
        .append("  V.SECURITY_GROUP AS SECURITY_GROUP                                                             ")
        .append(" FROM  (  SELECT  A.ORDER_ID,        A.ORDER_QTY,       A.PROGRAM,  A.MODEL,                     ")
        .append("                  A.ASGND_LOCATION_ID,  TRUNC(B.ACTUAL_END_DATE) AS ACTUAL_END_DATE,             ")
        .append("\t\t           B.OPER_KEY, B.STEP_KEY,                                                       ")
        .append("                  B.OPER_NO,         B.TEST_TYPE,                                                ")
        .append("                  CASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL                                  ")
        .append(" \t\t               ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = B.ASGND_LOCATION_ID ")
        .append("                                 AND CEN.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
        .append("                                 AND CEN.CENTER_ID = B.ASGND_CENTER_ID ) END AS ASGND_WORK_CENTER, ")
        .append("                 (SELECT COALESCE(SUM(AFFECTED_QTY),0)                                                ")
        .append("                  FROM SFMFG.SFQA_DISC_ITEM                                                      ")
        .append("                  WHERE ORDER_ID = B.ORDER_ID AND OPER_KEY = B.OPER_KEY) AS AFFECTED_QTY,        ")
        .append("                  A.SECURITY_GROUP AS SECURITY_GROUP                                             ")
        .append("          FROM SFMFG.SFWID_ORDER_DESC A,                                                         ")
        .append("               SFMFG.SFWID_OPER_DESC  B                                                          ")
        .append("           WHERE B.OPER_TYPE   = ?                                                               ")
        .append("             AND B.OPER_STATUS = ?                                                               ")
        .append("             AND B.STEP_KEY    = ?                                                               ")
        .append("             AND B.TEST_TYPE   = ?                                                               ")
        .append("             AND A.ORDER_ID    = B.ORDER_ID                                                      ")
        .append("        ) V                                                                                      ")
        .append(" WHERE  V.ASGND_LOCATION_ID = ?                                                                     ")
        .append("   AND EXISTS (SELECT 1 FROM (SELECT column_value FROM TABLE(sfmfg.sffnd_parse_picklist(?,?,';',NULL))) ")
        .append("                               WHERE column_value = v.program)                                          ")
        .append("   AND EXISTS (SELECT 1 FROM (SELECT column_value FROM TABLE(sfmfg.sffnd_parse_picklist(?,?,';',NULL))) ")
        .append("                               WHERE column_value = COALESCE(v.model,?))                                     ")
        .append("   AND EXISTS (SELECT 1 FROM (SELECT column_value FROM TABLE(sfmfg.sffnd_parse_picklist(?,?,';',?)))    ")
        .append("                               WHERE column_value = COALESCE(v.asgnd_work_center,?))                         ")
        .append("    AND TRUNC(V.ACTUAL_END_DATE) >= TO_DATE(?, 'MM/DD/YYYY')  ")
        .append("    AND TRUNC(V.ACTUAL_END_DATE) <= TO_DATE(?, 'MM/DD/YYYY')  ")
        .append(" GROUP BY V.TEST_TYPE, V.ACTUAL_END_DATE, V.SECURITY_GROUP                                                         ");
        
        // The sixteen values must follow the order of the sixteen placeholders in selectSql.
        // Adding or moving a condition means reordering these calls to match.
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("TEST");
        parameters.addParameter("CLOSE");
        // Binds STEP_KEY = -1, so the view keeps only rows whose step key is exactly -1.
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter(testType);
        // locationId is compared with ASGND_LOCATION_ID directly. workLocation, bound further
        // down, only reaches the work-center list function.
        parameters.addParameter(locationId);
        // Each EXISTS keeps a row only when its value is among the column_value rows that
        // sfmfg.sffnd_parse_picklist returns for a type name and list, with ';' passed as the
        // separator argument.
        parameters.addParameter( "PROGRAM" );
        parameters.addParameter(programList);
        parameters.addParameter( "MODEL" );
        parameters.addParameter( modelList );
        // A NULL model is replaced by 'N/A' before matching, so rows without a model pass only if
        // the parsed model list yields 'N/A'.
        parameters.addParameter( "N/A" );
        parameters.addParameter( "WORK_CENTER" );
        parameters.addParameter( workCenterList );
        // Only the work-center call receives workLocation as its fourth argument; the program and
        // model calls pass NULL.
        parameters.addParameter( workLocation );
        // The same 'N/A' substitution applies to rows whose operation has no assigned work center.
        parameters.addParameter( "N/A" );
        // Both bounds are parsed as 'MM/DD/YYYY' and compared with >= and <=, so both end days are
        // included.
        parameters.addParameter( startDate );
        parameters.addParameter( endDate );
        return queryForList( selectSql.toString(), parameters );
    }
}

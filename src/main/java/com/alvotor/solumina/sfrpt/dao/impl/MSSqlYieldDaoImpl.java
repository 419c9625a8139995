/*
 * Builds and runs a SQL Server yield report query that returns, per test type, truncated end date
 * and security group, a yield percentage equal to 100 minus the share of discrepancy quantity in
 * ordered quantity. The class overrides one query method of YieldDaoImpl. The method assembles the
 * SQL text, fills a ParameterHolder whose positional order mirrors the ? markers, and hands both
 * to the inherited queryForList. Filtering combines fixed bind values with caller-supplied
 * location, lists and dates.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * This class provides yield dao to interact with MSSql DB.
 *
 */
public class MSSqlYieldDaoImpl extends YieldDaoImpl {
    /**
     * This method will provide yield data per test type and end date.
     * 
     * @param testType
     * @param workLocation
     * @param programList
     * @param modelList
     * @param workCenterList
     * @param startDate
     * @param endDate
     * @param locationId
     * @return List
     */
    @Override
    public List selectTestCategory(String testType, String workLocation, String programList, String modelList, final String workCenterList,final String startDate,
            final String endDate, final String locationId){
        
        // Inner V joins each order to its operations, filtered by bound operation type, status,
        // step key and test type. For each operation it resolves the work center name from
        // location, department and center IDs, giving null when no center is assigned. It also
        // sums discrepancy AFFECTED_QTY for that order and operation and turns a missing sum into
        // 0. The outer query keeps the given location, requires program, model and work center to
        // appear in the parsed ';'-separated lists, bounds the truncated end date inclusively by
        // two MM/DD/YYYY strings, then groups. A group with no affected quantity gets YIELD 100;
        // one whose affected total equals its order total gets 0.
        final StringBuffer selectSql = new StringBuffer()
        .append(" SELECT V.TEST_TYPE,                                                                             ")
        .append("        V.ACTUAL_END_DATE,                                                                       ")
        .append("  100 - (SUM(V.AFFECTED_QTY)/SUM(V.ORDER_QTY) * 100) AS YIELD,                                   ")
        .append("  V.SECURITY_GROUP AS SECURITY_GROUP                                                             ")
        .append(" FROM  (  SELECT  A.ORDER_ID,        A.ORDER_QTY,       A.PROGRAM,  A.MODEL,                     ")
        .append("                  A.ASGND_LOCATION_ID,  SFMFG.SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) AS ACTUAL_END_DATE,")
        .append("		           B.OPER_KEY, B.STEP_KEY,                                                        ")
        .append("                  B.OPER_NO,         B.TEST_TYPE,                                                ")
        .append("                  CASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL                                  ")
        .append(" 		               ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = B.ASGND_LOCATION_ID ")
        .append("                                 AND CEN.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
        .append("                                 AND CEN.CENTER_ID = B.ASGND_CENTER_ID ) END AS ASGND_WORK_CENTER, ")
        .append("                  ( SELECT CASE WHEN SUM(AFFECTED_QTY) IS NULL THEN 0 ELSE SUM(AFFECTED_QTY) END ")
        .append("                    FROM SFMFG.SFQA_DISC_ITEM                                                    ")
        .append("                    WHERE  ORDER_ID = B.ORDER_ID                                                 ")
        .append("                       AND OPER_KEY = B.OPER_KEY                                                 ")
        .append("                  ) AS AFFECTED_QTY,                                                              ")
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
        .append("    AND EXISTS ( SELECT 1                                                                        ")
        .append("                 FROM ( SELECT COLUMN_VALUE                                                      ")
        .append("                        FROM SFMFG.SFFND_PARSE_PICKLIST(?, ?,';',NULL)                           ")
        .append("                        WHERE COLUMN_VALUE = V.PROGRAM                                           ")
        .append("                       ) X1                                                                      ")
        .append("                )                                                                                ")
        .append("    AND EXISTS ( SELECT 1                                                                        ")
        .append("                 FROM ( SELECT COLUMN_VALUE                                                      ")
        .append("                        FROM SFMFG.SFFND_PARSE_PICKLIST(?, ?, ';',NULL)                          ")
        .append("                        WHERE COLUMN_VALUE = CASE WHEN V.MODEL IS NULL THEN ? ELSE V.MODEL END   ")
        .append("                       ) X2                                                                      ")
        .append("                )                                                                                ")
        .append("    AND EXISTS ( SELECT 1                                                                        ")
        .append("                 FROM ( SELECT COLUMN_VALUE                                                      ")
        .append("                        FROM SFMFG.SFFND_PARSE_PICKLIST(?, ?, ';', ?)                            ")
        .append("                        WHERE COLUMN_VALUE = CASE WHEN V.ASGND_WORK_CENTER IS NULL               ")
        .append("                                             THEN ? ELSE V.ASGND_WORK_CENTER END                 ")
        .append("                       ) X3                                                                      ")
        .append("                )                                                                                ")
        .append("    AND SFMFG.SFDB_TRUNC_DATE(V.ACTUAL_END_DATE) >= SFMFG.SFDB_VARCHAR_TO_DATE(?, 'MM/DD/YYYY')  ")
        .append("    AND SFMFG.SFDB_TRUNC_DATE(V.ACTUAL_END_DATE) <= SFMFG.SFDB_VARCHAR_TO_DATE(?, 'MM/DD/YYYY')  ")
        .append(" GROUP BY V.TEST_TYPE, V.ACTUAL_END_DATE, V.SECURITY_GROUP                                       ");
        
        // The sixteen bind values are positional and must stay in the exact order of the ? markers
        // above. Adding a marker without a matching addParameter here shifts every later value
        // onto the wrong placeholder.
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("TEST");
        parameters.addParameter("CLOSE");
        // Restricts the joined operations to those whose STEP_KEY equals -1.
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter(testType);
        // Compared with V.ASGND_LOCATION_ID in the outer WHERE, after V is built, not inside the
        // inner join.
        parameters.addParameter(locationId);
        // Each pick-list call takes a kind string first and then the caller's ';'-separated list;
        // this pair feeds the program filter, whose fourth argument is NULL.
        parameters.addParameter("PROGRAM");
        parameters.addParameter(programList);
        parameters.addParameter("MODEL");
        parameters.addParameter(modelList);
        // Orders with a null MODEL are compared as this value, so they pass only if the model list
        // contains it.
        parameters.addParameter("N/A");//Bind Value For X2.Model List
        parameters.addParameter("WORK_CENTER");
        parameters.addParameter(workCenterList);
        // Fourth argument of the work center pick-list call; of the three pick-list calls, only
        // this one receives a caller value there instead of NULL.
        parameters.addParameter(workLocation);
        // Operations with no assigned center get a null ASGND_WORK_CENTER and are matched as this
        // value.
        parameters.addParameter("N/A");//Bind Value For X3.WorkCenter List
        // Both dates are strings parsed as MM/DD/YYYY and both bounds are inclusive on the
        // truncated end date, so equal start and end dates select a single day.
        parameters.addParameter(startDate);
        parameters.addParameter(endDate);
        
        // Returns the list that the inherited queryForList builds from the grouped rows.
        return queryForList(selectSql.toString(), parameters);
    }
}

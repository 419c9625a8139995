/*
 * Runs two parameterized SQL reads that select closed test operations on work orders for one
 * location within a date range, and returns the rows from the inherited queryForList. Each method
 * builds its SQL text in a StringBuffer and places getSchemaPrefix() before every SFDB_ helper
 * function. It then fills a ParameterHolder, whose order must match the ? placeholders exactly.
 * Fixed filter values (operation type TEST, status CLOSE, step key -1 and the date pattern
 * MM/dd/yyyy) are bound as parameters next to the caller's inputs. The class is abstract, so only
 * a concrete subclass can be created.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IYieldDao;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public abstract class YieldDaoImpl extends JdbcDaoSupport implements
        IYieldDao {

    /**
     * Returns one row per matching operation. Order quantity is reported as TOTAL_COMPLETE_QTY,
     * and the discrepancy quantity as REJECT_QTY. The inner scalar subquery sums AFFECTED_QTY from
     * SFQA_DISC_ITEM for the same order and operation key. This query also filters on program, and
     * its table names carry an explicit SFMFG. qualifier.
     */
    public List selectYieldTotals(String testType, String locationId, 
            String program, String adjustedStartDate, String adjustedEndDate) {
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT ")
            .append("  ORDER_QTY AS TOTAL_COMPLETE_QTY, ")
            .append("  AFFECTED_QTY AS REJECT_QTY, ")
            .append("  ACTUAL_END_DATE, ")
            .append("  SECURITY_GROUP ")
            .append("FROM (SELECT ")
            .append("       A.ORDER_ID, ")
            .append("       A.ORDER_QTY, ")
            .append("       A.PROGRAM, ")
            .append("       A.MODEL, ")
            .append("       A.ASGND_LOCATION_ID, ")
            .append("       A.SECURITY_GROUP, ")
            .append("       B.ACTUAL_END_DATE, ")
            .append("       B.OPER_KEY, ")
            .append("       B.STEP_KEY, ")
            .append("       B.OPER_NO, ")
            .append("       B.TEST_TYPE, ")
            .append("       B.ASGND_CENTER_ID, ")
            .append("      (SELECT " 
                    + getSchemaPrefix()
                    + "SFDB_NVL_NUMBER(SUM(AFFECTED_QTY),0) ")
            .append("       FROM SFMFG.SFQA_DISC_ITEM ")
            .append("       WHERE ORDER_ID = B.ORDER_ID ")
            .append("         AND OPER_KEY = B.OPER_KEY) AS AFFECTED_QTY ")
            .append("     FROM  ")
            .append("      SFMFG.SFWID_ORDER_DESC A, ")
            .append("      SFMFG.SFWID_OPER_DESC B ")
            .append("     WHERE B.OPER_TYPE = ? ")
            .append("       AND B.OPER_STATUS = ? ")
            .append("       AND B.STEP_KEY = ? ")
            .append("       AND B.TEST_TYPE = ? ")
            .append("       AND A.ORDER_ID = B.ORDER_ID ")
            .append("       AND A.ASGND_LOCATION_ID = ? ")
            .append("       AND A.PROGRAM = ? ")
            .append("       AND "
                + getSchemaPrefix()
                + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) >= "
                + getSchemaPrefix()
                + "SFDB_VARCHAR_TO_DATE(?,?) ")
            .append("       AND "
                + getSchemaPrefix()
                + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) <= "
                + getSchemaPrefix()
                +"SFDB_VARCHAR_TO_DATE(?,?) ")
            .append("       ) V");

        // Binding order follows the WHERE clause: operation type, status, step key, test type,
        // location, program, then a start date with its pattern and an end date with its pattern.
        // Moving any line would bind the wrong value, for example "CLOSE" against OPER_TYPE.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("TEST");
        parameters.addParameter("CLOSE");
        // INTEGER_MINUS_ONE is the Integer -1, so only operations whose STEP_KEY is -1 are
        // matched.
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter(testType);
        parameters.addParameter(locationId);
        parameters.addParameter(program);
        // Both dates are strings parsed with the MM/dd/yyyy pattern bound after each one. They are
        // compared with >= and <= against the truncated ACTUAL_END_DATE, so the range includes
        // both whole days.
        parameters.addParameter(adjustedStartDate);
        parameters.addParameter("MM/dd/yyyy");
        parameters.addParameter(adjustedEndDate);
        parameters.addParameter("MM/dd/yyyy");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Returns order quantities and operation details for closed test operations at one location,
     * with no program filter. ASGND_WORK_CENTER is NULL when the operation has no assigned center.
     * Otherwise it is looked up in SFFND_WORK_CENTER_DEF by location, department and center id.
     */
    public List selectTestOperation(String testType, 
            String locationId, String startDate, String endDate) {

        StringBuffer selectSql = new StringBuffer()
        .append(" SELECT A.ORDER_NO, ")
        .append("        A.ORDER_ID, ")
        .append("        A.ORDER_QTY, ")
        .append("        A.ORDER_SCRAP_QTY, ")
        .append("        A.ORDER_STOP_QTY, ")
        .append("        A.ORDER_COMPLETE_QTY, ")
        .append("        A.MODEL, ")
        .append("        A.ASGND_LOCATION_ID, ")
        .append("  B.ACTUAL_END_DATE, ")
        .append("    CASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL ")
        .append("         ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = B.ASGND_LOCATION_ID ")
        .append("          AND S.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
        .append("          AND S.CENTER_ID = B.ASGND_CENTER_ID ) END AS ASGND_WORK_CENTER, ")
        .append("        A.PROGRAM, ")
        .append("        B.OPER_NO, ")
        .append("        B.OPER_KEY, ")
        .append("        B.TEST_TYPE, ")
        .append("        A.SECURITY_GROUP ")
        .append("   FROM SFWID_ORDER_DESC A, SFWID_OPER_DESC B ")
        .append("  WHERE A.ASGND_LOCATION_ID = ? ")
        .append("    AND " + getSchemaPrefix()
                + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) >= " 
                + getSchemaPrefix()
                + "SFDB_VARCHAR_TO_DATE(?,?) ")
        .append("    AND " + getSchemaPrefix()
                + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) <= "
                + getSchemaPrefix()
                + "SFDB_VARCHAR_TO_DATE(?,?) ")
        .append("    AND A.ORDER_ID = B.ORDER_ID ")
        .append("    AND B.STEP_KEY = ? ")
        .append("    AND B.OPER_STATUS = ? ")
        .append(" AND B.TEST_TYPE = ? ")
        .append(" AND B.OPER_TYPE = ? ");
        // The binding order differs from selectYieldTotals because this WHERE clause lists
        // location and dates first, then step key, status, test type and operation type.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(locationId);
        parameters.addParameter(startDate);
        parameters.addParameter("MM/dd/yyyy");
        parameters.addParameter(endDate);
        parameters.addParameter("MM/dd/yyyy");
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter(
                "CLOSE");
        parameters.addParameter(testType);
        parameters.addParameter(
                "TEST");
        
        return queryForList(selectSql.toString(), parameters);

    }
    
}

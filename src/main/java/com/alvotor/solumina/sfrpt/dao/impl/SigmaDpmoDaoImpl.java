/*
 * Runs three separate read-only queries through the inherited JDBC helpers: a graph object id
 * lookup by report type and description, a list of part number and operation number pairs, and
 * closed operations at one location within a date range. Each method builds its own SQL and
 * ParameterHolder, so there is no shared state and no call order to keep.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class SigmaDpmoDaoImpl extends JdbcDaoSupport implements ISigmaDpmoDao
{

    /**
     * @see com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao#selectObjectId(java.lang.String, java.lang.String)
     */
    @Override
    public String selectObjectId(String reportType, String reportGraphDescription)
    {
        // Both the report type and the graph description must match exactly; the inherited
        // queryForString supplies the single value returned.
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    OBJECT_ID ")
        .append("FROM ")
        .append("    SFRPT_REPORT_GRAPH_DEF ")
        .append("WHERE ")
        .append("    REPORT_TYPE = ? AND ")
        .append("    REPORT_GRAPH_DESC = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(reportType);
        parameters.addParameter(reportGraphDescription);

        return this.queryForString(selectSql.toString(), parameters);
    }

   /**
    * @see com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao#selectOrderAndOperationInformation()
    */
    @Override
    public List selectOrderAndOperationInformation()
    {
        // No bind values and no filter: each operation of each order is paired with its order's
        // PART_NO, so the list grows with every order in the tables.
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    A.PART_NO, ")
        .append("    B.OPER_NO ")
        .append("FROM  ")
        .append("    SFWID_ORDER_DESC A, ")
        .append("    SFWID_OPERATIONS B ")
        .append("WHERE ")
        .append("    A.ORDER_ID = B.ORDER_ID ");
        return this.queryForList(selectSql.toString());
    }


    /**
     * @see com.alvotor.solumina.sfrpt.dao.ISigmaDpmoDao#selectSigmaGraph(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public List selectSigmaGraph(String locationId,
                                 String startDate,
                                 String endDate)
    {
        // ASGND_WORK_CENTER is NULL when the operation has no assigned center; otherwise a
        // subquery looks up the work center by assigned location, department and center id. The
        // tables carry a fixed SFMFG qualifier, while the date functions take getSchemaPrefix().
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("  A.PART_NO, ")
            .append("  A.PROGRAM, ")
            .append("  A.PROJECT, ")
            .append("  B.ACTUAL_END_DATE, ")
            .append("    CASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL ")
            .append("         ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = B.ASGND_LOCATION_ID ")
            .append("          AND S.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
            .append("          AND S.CENTER_ID = B.ASGND_CENTER_ID ) END AS ASGND_WORK_CENTER, ")
            .append("  B.OPER_NO, ")
            .append("  B.ORDER_ID, ")
            .append("  B.OPER_KEY, ")
            .append("  B.STEP_KEY, ")
            .append("  A.SECURITY_GROUP ")
            .append(" FROM SFMFG.SFWID_ORDER_DESC A, SFMFG.SFWID_OPER_DESC B ")
            .append(" WHERE A.ORDER_ID = B.ORDER_ID ")
            .append("   AND B.OPER_STATUS = ? ")
            .append("   AND B.STEP_KEY = ? ")
            .append("   AND A.ASGND_LOCATION_ID = ? ")
            .append("   AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) >= " + getSchemaPrefix() + "SFDB_VARCHAR_TO_DATE(?,?) ")
            .append("   AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) <= " + getSchemaPrefix() + "SFDB_VARCHAR_TO_DATE(?,?) ")
            .append("   ORDER BY ACTUAL_END_DATE ");

        ParameterHolder parameters = new ParameterHolder();

        // Values follow the placeholders: status CLOSE, STEP_KEY -1 from NumberUtils, location,
        // then each date string with its format.
        parameters.addParameter("CLOSE");
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter(locationId);
        // Both bounds use >= and <= on SFDB_TRUNC_DATE of the end date, so they are inclusive;
        // each date string must match the MM/dd/yyyy format bound right after it.
        parameters.addParameter(startDate);
        parameters.addParameter("MM/dd/yyyy");
        parameters.addParameter(endDate);
        parameters.addParameter("MM/dd/yyyy");

        return this.queryForList(selectSql.toString(), parameters);
    }


}

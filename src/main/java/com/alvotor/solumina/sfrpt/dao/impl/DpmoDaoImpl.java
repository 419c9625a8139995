/*
 * Runs the queries behind a defects-per-million-opportunities report. They sum affected quantities
 * and occurrence counts for an order operation, list its discrepancy defects, and look up the
 * sigma value for a DPMO band. They also list closed operations with defects for a location,
 * either by defect type or within a date range. Each method binds its parameters in placeholder
 * order and returns the result of an inherited query helper. The two aggregate lookups use SQL
 * SUM, which yields NULL rather than zero when no row matches.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IDpmoDao;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * The <code>DpmoDaoImpl</code> class provides DAO implementation of <code>IDpmoDao</code>.
 */
public class DpmoDaoImpl extends JdbcDaoSupport implements IDpmoDao {

  /**
   * {@inheritDoc}
   */
  @Override
  public Number selectTotalAffectedQuantity(String orderId, Number operationKey) {

    // Totals AFFECTED_QTY over every discrepancy item of the order operation.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    SUM ( AFFECTED_QTY ) ").append("FROM  ")
        .append("    SFQA_DISC_ITEM ").append("WHERE ").append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);

    return (Number) this.queryForObject(selectSql.toString(), parameters, Number.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Number selectTotalOccurCount(String orderId, Number operationKey, Number stepKey) {

    // Totals OCCUR_COUNT for one step of the order operation.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    SUM ( OCCUR_COUNT ) ").append("FROM  ")
        .append("    SFWID_OPER_DESC_EXPLD ").append("WHERE ").append("    ORDER_ID = ? AND ")
        .append("    OPER_KEY = ? AND ").append("    STEP_KEY = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);

    return (Number) this.queryForObject(selectSql.toString(), parameters, Number.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List selectDiscrepancyDefectInformation(String orderId, Number operationKey) {

    // Joins each discrepancy item of the operation to its defects on DISC_ID and DISC_LINE_NO. An
    // item with several defect lines yields several rows.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    DEFECT_COUNT, ")
        .append("    DEFECT_TYPE ").append("FROM  ").append("    SFQA_DISC_ITEM A, ").append("    SFQA_DISC_DEFECT B ")
        .append("WHERE ").append("    A.ORDER_ID = ? AND ").append("    A.OPER_KEY = ? AND ")
        .append("    A.DISC_ID = B.DISC_ID AND ").append("    A.DISC_LINE_NO = B.DISC_LINE_NO ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);

    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Number selectSigma(Number dpmoHigh, Number dpmoLow) {

    // A band matches when DPMO_HIGH is at least the first value and DPMO_LOW is at most the
    // second. Passing 500 for both selects the row with DPMO_LOW <= 500 <= DPMO_HIGH.
    StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    SIGMA ").append("FROM  ")
        .append("    SFRPT_SIGMA_VALUES_DEF ").append("WHERE ").append("    DPMO_HIGH >= ? AND ")
        .append("    DPMO_LOW <= ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(dpmoHigh);
    parameters.addParameter(dpmoLow);

    return (Number) this.queryForObject(selectSql.toString(), parameters, Number.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List selectReportDpmoDetail(String locationId, String defectType) {
    // Lists closed operations with step key -1 at the given location that have a discrepancy
    // defect of the given type. The work center name is looked up by location, department and
    // center only when a center is assigned, and is NULL otherwise. Status and step key are
    // written into the SQL text here rather than bound.
    StringBuffer selectSql = new StringBuffer()
        .append(" SELECT A.PROGRAM           AS PROGRAM,           ")
        .append("        A.PROJECT           AS PROJECT,           ")
        .append("        A.PART_NO           AS PART_NO,            ")
        .append("        B.OPER_NO           AS OPER_NO,           ")
        .append("    \tCASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL ")
        .append("                  ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = B.ASGND_LOCATION_ID ")
        .append("                  AND S.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
        .append("                  AND S.CENTER_ID = B.ASGND_CENTER_ID ) END AS ASGND_WORK_CENTER, ")
        .append("        B.ORDER_ID          AS ORDER_ID,          ")
        .append("        B.OPER_KEY          AS OPER_KEY,          ")
        .append("        B.STEP_KEY          AS STEP_KEY,          ")
        .append("        B.ACTUAL_END_DATE   AS ACTUAL_END_DATE,   ")
        .append("        A.SECURITY_GROUP    AS SECURITY_GROUP   ")
        .append(" FROM SFWID_ORDER_DESC  A,                  ")
        .append("      SFWID_OPER_DESC   B,                  ")
        .append("      SFQA_DISC_ITEM    C,                  ")
        .append("      SFQA_DISC_DEFECT  D                   ")
        .append(" WHERE  A.ORDER_ID     = B.ORDER_ID               ")
        .append("    AND B.OPER_STATUS  = 'CLOSE'                  ")
        .append("    AND B.STEP_KEY     = -1                       ").append("    AND A.ASGND_LOCATION_ID = ? ")
        .append("    AND C.ORDER_ID     = B.ORDER_ID                                                  ")
        .append("    AND C.OPER_KEY     = B.OPER_KEY                                                  ")
        .append("    AND C.DISC_ID      = D.DISC_ID                                                   ")
        .append("    AND C.DISC_LINE_NO = D.DISC_LINE_NO                                              ")
        .append("    AND D.DEFECT_TYPE  = ?                                                           ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(locationId);
    parameters.addParameter(defectType);

    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List selectDpmoGraph(String locationId, String startDate, String endDate) {
    // Tables carry a fixed SFMFG qualifier, while the date functions take getSchemaPrefix(). End
    // dates are truncated before comparison, so both range bounds are inclusive whole days.
    StringBuffer selectSql = new StringBuffer().append("SELECT A.PART_NO, ").append(" A.PROGRAM, ")
        .append(" A.PROJECT, ").append("    CASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL ")
        .append("                  ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = B.ASGND_LOCATION_ID ")
        .append("                   AND S.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
        .append("                   AND S.CENTER_ID = B.ASGND_CENTER_ID ) END AS ASGND_WORK_CENTER, ")
        .append(" B.OPER_NO, ").append(" B.ACTUAL_END_DATE, ").append(" D.DEFECT_TYPE, ").append(" B.ORDER_ID, ")
        .append(" B.OPER_KEY, ").append(" B.STEP_KEY, ").append(" A.SECURITY_GROUP ")
        .append("FROM SFMFG.SFWID_ORDER_DESC A, SFMFG.SFWID_OPER_DESC B, SFMFG.SFQA_DISC_ITEM C, SFMFG.SFQA_DISC_DEFECT D ")
        .append("WHERE A.ORDER_ID = B.ORDER_ID ").append("  AND B.OPER_STATUS = ? ").append("  AND B.STEP_KEY = ? ")
        .append("  AND A.ASGND_LOCATION_ID = ? ")
        .append("  AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) >= " + getSchemaPrefix()
            + "SFDB_VARCHAR_TO_DATE(?,?) ")
        .append("  AND " + getSchemaPrefix() + "SFDB_TRUNC_DATE(B.ACTUAL_END_DATE) <= " + getSchemaPrefix()
            + "SFDB_VARCHAR_TO_DATE(?,?) ").append("  AND C.ORDER_ID = B.ORDER_ID ")
        .append("  AND C.OPER_KEY = B.OPER_KEY ").append("  AND D.DISC_ID = C.DISC_ID ")
        .append("  AND D.DISC_LINE_NO = C.DISC_LINE_NO ");

    // Order is status, step key -1, location, then each date string followed by its format. A date
    // not written as two-digit month/day/four-digit year will not match MM/dd/yyyy.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("CLOSE");
    parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
    parameters.addParameter(locationId);
    parameters.addParameter(startDate);
    parameters.addParameter("MM/dd/yyyy");
    parameters.addParameter(endDate);
    parameters.addParameter("MM/dd/yyyy");

    return this.queryForList(selectSql.toString(), parameters);
  }

}

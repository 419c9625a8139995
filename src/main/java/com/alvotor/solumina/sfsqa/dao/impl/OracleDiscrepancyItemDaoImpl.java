/*
 * Holds two Oracle queries for discrepancy items. selectUnitId lists up to a given number of an
 * inspection order item's units that are active or in queue. selectDiscrepancyRecordExists returns
 * one discrepancy id tied to an inspection order step, preferring an in-process one.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class OracleDiscrepancyItemDaoImpl
    extends DiscrepancyItemDaoImpl {

  /**
   * {@inheritDoc}
   */
  public List selectUnitId(String inspOrderId, String itemId, Number rownum) {

    StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    UNIT_ID ")
        .append("FROM ")
        .append("    SFSQA_INSP_ORDER_UNITS ")
        .append("WHERE ")
        .append("    INSP_ORDER_ID = ? AND ")
        .append("    ITEM_ID = ? AND ")
        .append("    ROWNUM <= ? AND ")
        .append("    UNIT_ID != ? AND ")
        .append("    STATUS IN (?, ?) ");


    ParameterHolder params = new ParameterHolder();
    params.addParameter(inspOrderId);
    params.addParameter(itemId);
    params.addParameter(rownum);
    params.addParameter("N/A");
    params.addParameter("ACTIVE");
    params.addParameter("IN QUEUE");

    return queryForList(selectSql.toString(), params);
  }

  /** {@inheritDoc} */
  public String selectDiscrepancyRecordExists(String inspectionOrderId, String inspectionStepId) {

    StringBuffer selectSql = new StringBuffer()
    .append(" SELECT DISC_ID ")
    .append(" FROM ")
    .append("     (SELECT ")
    .append("          DISTINCT B.DISC_ID, B.DISC_STATUS ")
    .append("      FROM ")
    .append("          SFQA_DISC_ITEM A, SFQA_DISC_DESC B ")
    .append("      WHERE ")
    .append("          A.DISC_ID = B.DISC_ID AND ")
    .append("          A.INSP_ORDER_ID = ? AND ")
    .append("          A.INSP_STEP_ID = ? ")
    .append("      ORDER BY CASE B.DISC_STATUS WHEN ? THEN 1 ELSE 2 END ) X ")
    .append(" WHERE ")
    .append("     ROWNUM = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(inspectionOrderId);
    params.addParameter(inspectionStepId);
    params.addParameter("IN PROCESS");
    params.addParameter(NumberUtils.INTEGER_ONE);

    return queryForString(selectSql.toString(), params);
  }
}

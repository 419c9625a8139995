/*
 * Measures, on Oracle, how far each data-collection value for one discrepancy line falls outside
 * its limits. The value must have status "COMPLETE - INVALID OUT OF LIMITS". It joins the
 * discrepancy item to its data-collection row and inspection item on five key columns, and to the
 * unit-of-measure definition to read the value's format. Each row returns UNDER_MIN, OVER_MAX and
 * the item's security group.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Dao implementation of the discrepancy queries for Oracle.
 * All vendor specific SQL statements reside in this file.
 */

public class OracleDiscrepancyDaoImpl
    extends DiscrepancyDaoImpl {

  /** {@inheritDoc} */
  public List selectOverMaxUnderMinList(String discrepancyId, Number discrepancyLineNumber) {
    // UNDER_MIN is the value minus the lower limit when below it; for value 4.2 and lower limit 5
    // it is -0.8. OVER_MAX is the value minus the upper limit when above it; for value 12 and
    // upper limit 10 it is 2. Both are null when the value is within limits or the format is
    // neither "Numeric" nor "Date". Date values are parsed from MM/DD/YYYY strings before
    // comparing and subtracting.
    StringBuffer sql = new StringBuffer();
      sql.append(" SELECT ")
      .append(" CASE WHEN U.FORMAT = ? THEN ")
      .append("           CASE WHEN CAST(CDC_VALUE AS NUMBER) < CAST(LOWER_LIMIT AS NUMBER) THEN CAST(CDC_VALUE AS NUMERIC)-CAST(LOWER_LIMIT AS NUMERIC) ELSE NULL END ")
      .append("      WHEN U.FORMAT = ? THEN ")
      .append("           CASE WHEN SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY') < SFMFG.SFDB_VARCHAR_TO_DATE(LOWER_LIMIT,'MM/DD/YYYY') THEN SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY')-SFMFG.SFDB_VARCHAR_TO_DATE(LOWER_LIMIT,'MM/DD/YYYY')ELSE NULL END")
      .append(" ELSE NULL END AS UNDER_MIN, ")
      .append(" CASE WHEN U.FORMAT = ? THEN ")
      .append("           CASE WHEN CAST(CDC_VALUE AS NUMBER) > CAST(UPPER_LIMIT AS NUMBER) THEN CAST(CDC_VALUE AS NUMERIC)-CAST(UPPER_LIMIT AS NUMERIC) ELSE NULL END ")
      .append("      WHEN U.FORMAT = ? THEN ")
      .append("           CASE WHEN SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY') > SFMFG.SFDB_VARCHAR_TO_DATE(UPPER_LIMIT,'MM/DD/YYYY') THEN SFMFG.SFDB_VARCHAR_TO_DATE(CDC_VALUE,'MM/DD/YYYY')-SFMFG.SFDB_VARCHAR_TO_DATE(UPPER_LIMIT,'MM/DD/YYYY')ELSE NULL END")
      .append(" ELSE NULL END AS OVER_MAX, ")
      .append("        DI.SECURITY_GROUP ")
      .append(" FROM SFQA_DISC_ITEM DI, SFSQA_INSP_ORDER_ISII_DC_DATA DC, SFSQA_INSP_ORDER_IS_INSP_ITEMS II, ")
      .append("      SFFND_UOM_DEF U ")
      .append(" WHERE DI.DISC_ID = ? ")
      .append(" AND DI.DISC_LINE_NO = ? ")
      .append(" AND DI.INSP_ORDER_ID = DC.INSP_ORDER_ID ")
      .append(" AND DI.INSP_STEP_ID = DC.INSP_STEP_ID ")
      .append(" AND DI.ITEM_ID = DC.ITEM_ID ")
      .append(" AND DI.INSP_ITEM_ID = DC.INSP_ITEM_ID ")
      .append(" AND DI.INSP_ITEM_COUNT = DC.INSP_ITEM_COUNT ")
      .append(" AND DC.STATUS = ? ")
      .append(" AND DC.INSP_ORDER_ID = II.INSP_ORDER_ID ")
      .append(" AND DC.INSP_STEP_ID = II.INSP_STEP_ID ")
      .append(" AND DC.ITEM_ID = II.ITEM_ID ")
      .append(" AND DC.INSP_ITEM_ID = II.INSP_ITEM_ID ")
      .append(" AND DC.INSP_ITEM_COUNT = II.INSP_ITEM_COUNT ")
      .append(" AND U.UOM = II.UOM ");

    // Order matches the placeholders: the format pair for UNDER_MIN, the same pair for OVER_MAX,
    // then the discrepancy id, line number and status.
    ParameterHolder params = new ParameterHolder();
    params.addParameter("Numeric");
    params.addParameter("Date");
    params.addParameter("Numeric");
    params.addParameter("Date");
    params.addParameter(discrepancyId);
    params.addParameter(discrepancyLineNumber);
    params.addParameter("COMPLETE - INVALID OUT OF LIMITS");

    return queryForList(sql.toString(), params);
  }
}

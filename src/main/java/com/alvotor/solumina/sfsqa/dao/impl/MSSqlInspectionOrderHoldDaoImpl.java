/*
 * Builds a SQL Server query that lists each distinct part number and change found on
 * defect-containment holds for one discrepancy line and hold status. For each part it also lists
 * the suppliers as one comma-separated string. Inner query X collects the distinct part, change
 * and supplier rows, and the outer query groups them to one row per part and change. A correlated
 * subquery rebuilds the supplier list for each group. The inherited queryForList runs the query.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Dao implementation of the inspection order hold queries for Microsoft SQL.
 * All vendor specific SQL statements reside in this file.
 */

public class MSSqlInspectionOrderHoldDaoImpl
    extends InspectionOrderHoldDaoImpl {

  /* (non-Javadoc)
   * @see com.alvotor.solumina.sfsqa.dao.InspectionOrderHoldDao#selectAffectedItemSuppliers(java.lang.String, java.lang.Number, java.lang.String)
   */
  public List selectAffectedItemSuppliers(String discrepancyId, Number discrepancyLineNumber, String holdStatus) {
    StringBuffer selectSql = new StringBuffer();

    selectSql.append("SELECT ");
    selectSql.append("    PART_NO, ");
    selectSql.append("    PART_CHG, ");
    // SUBSTRING up to LEN(SRL)-1 drops the comma appended after the last code, so "S1,S2," becomes
    // "S1,S2".
    selectSql.append(" \t  (SELECT SUBSTRING(SRL, 1, LEN(SRL)-1) ");
    selectSql.append(" \t   FROM (SELECT ");
    // COALESCE keeps a null supplier from nulling the whole concatenation; such a row adds an
    // empty entry, as in "S1,,". DISTINCT removes repeated codes.
    selectSql.append("          (SELECT DISTINCT(COALESCE(SUPPLIER_CODE, '') + ',') ");
    selectSql.append("\t\t\t FROM SFSQA_INSP_ORDER_HOLDS_V A, ");
    selectSql.append("           \t  SFPL_ITEM_DESC_MASTER_ALL B ");
    // Correlating on X's part and change limits each supplier list to the part revision of the
    // current output row.
    selectSql.append("           WHERE B.PART_NO = X.PART_NO ");
    selectSql.append("           AND B.PART_CHG= X.PART_CHG ");
    selectSql.append("           AND A.ITEM_ID = B.ITEM_ID  ");
    selectSql.append("           AND DISC_ID = ? ");
    selectSql.append("           AND DISC_LINE_NO = ? ");
    selectSql.append("           AND HOLD_TYPE = ? ");
    selectSql.append("           AND HOLD_STATUS = ? ");
    // FOR XML PATH('') joins the subquery rows into one string with no element wrapper.
    selectSql.append("           FOR XML PATH('')) AS SRL ");
    selectSql.append("           ) TA ");
    selectSql.append("      ) AS SUPPLIER_CODE ");
    selectSql.append("FROM ");
    selectSql.append("    (SELECT ");
    selectSql.append("    \t   DISTINCT PART_NO, ");
    selectSql.append("    \t   PART_CHG, ");
    selectSql.append("    \t   SUPPLIER_CODE ");
    selectSql.append("\t   FROM ");
    selectSql.append("\t\t   SFSQA_INSP_ORDER_HOLDS_V A, ");
    selectSql.append("\t\t   SFPL_ITEM_DESC_MASTER_ALL B ");
    selectSql.append("     WHERE ");
    selectSql.append("    \t   A.ITEM_ID = B.ITEM_ID AND ");
    selectSql.append("\t   \t   DISC_ID = ? AND ");
    selectSql.append("         DISC_LINE_NO = ? AND ");
    selectSql.append("\t\t   HOLD_TYPE = ? AND ");
    selectSql.append("    \t   HOLD_STATUS = ?) X ");
    // Grouping on part and change collapses X's per-supplier rows, because suppliers come back
    // through the subquery instead.
    selectSql.append("GROUP BY ");
    selectSql.append("\t   PART_NO, PART_CHG ");
    selectSql.append("ORDER BY ");
    selectSql.append("     PART_NO, PART_CHG ");

    // Parameters bind by position, so their order must match the four placeholders in the supplier
    // subquery and then the four in the inner query, each as: discrepancy, line, hold type, status.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(discrepancyId);
    parameters.addParameter(discrepancyLineNumber);
    // The hold type is upper-cased in Java, so the column is compared with "DEFECT CONTAINMENT".
    parameters.addParameter(StringUtils.upperCase("Defect Containment"));
    parameters.addParameter(holdStatus);
    parameters.addParameter(discrepancyId);
    parameters.addParameter(discrepancyLineNumber);
    parameters.addParameter(StringUtils.upperCase("Defect Containment"));
    parameters.addParameter(holdStatus);

    return queryForList(selectSql.toString(), parameters);

  }


}

/*
 * Finds the most recently completed inspection order for an item on Oracle. The search is scoped
 * to a responsible location and, when given, to a department and center. The inner query sorts
 * matches by DATE_COMPLETE descending and the outer query keeps ROWNUM 1. The SQL text and the
 * parameter list are built by the same branch conditions, so the two must change together.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class OracleAuditOrderDaoImpl
    extends AuditOrderDaoImpl {

  /**
   * {@inheritDoc}
   */
  public Map selectLastCompleteAudit(String itemId, String locationId, String departmentId, String centerId) {

    StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    DATE_COMPLETE, ")
        .append("    INSP_ORDER_NO ")
        .append("FROM ")
        .append("   (SELECT ")
        .append("    \tDATE_COMPLETE, ")
        .append("    \tINSP_ORDER_NO ")
        .append("    FROM ")
        .append("\t\tSFSQA_INSP_ORDER_DESC ")
        .append("\tWHERE ")
        .append("    \tITEM_ID = ? ");
        // A non-empty centerId takes precedence, binding location, department and center even when
        // departmentId is empty.
        if(StringUtils.isNotEmpty(centerId)) {
          selectSql.append("  AND RESP_LOCATION_ID = ? ")
          .append(" \tAND RESP_DEPARTMENT_ID = ?  ")
          .append("\tAND RESP_CENTER_ID = ? ");
        }
        else if(StringUtils.isNotEmpty(departmentId)) {
          selectSql.append("    \tAND RESP_LOCATION_ID = ? ")
          .append("    \tAND RESP_DEPARTMENT_ID = ? ");
        }
        else {
          // With neither center nor department given, only orders with no department match.
          selectSql.append("    \tAND RESP_LOCATION_ID = ? ")
          .append("    \tAND RESP_DEPARTMENT_ID IS NULL ");
        }
        selectSql.append("    \tAND STATUS = ? ")
        .append("\t\tORDER BY DATE_COMPLETE DESC) ")
        .append("WHERE ")
        .append("\tROWNUM = ?");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(itemId);

    // These branches must mirror the SQL branches above; if they differ, every later placeholder
    // shifts.
    if(StringUtils.isNotEmpty(centerId)) {
      parameters.addParameter(locationId);
      parameters.addParameter(departmentId);
      parameters.addParameter(centerId);
    }
    else if(StringUtils.isNotEmpty(departmentId)) {
        parameters.addParameter(locationId);
        parameters.addParameter(departmentId);
    }
    else  parameters.addParameter(locationId);

    parameters.addParameter("CLOSE");
    parameters.addParameter(NumberUtils.INTEGER_ONE);

    return queryForMap(selectSql.toString(), parameters);
  }
}

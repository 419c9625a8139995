package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

/**
 * Dao implementation of the inspection plan queries for Microsoft SQL.
 * All vendor specific SQL statements reside in this file.
 */

public class MSSsqlInspectionPlanDaoImpl
    extends InspectionPlanDaoImpl {

  /**
   * {@inheritDoc}
   */
  public String selectInspectionStepId(String inspectionStepName) {
    // STUFF(...,1,1,'') removes the leading ';' from the list built by FOR XML PATH(''), e.g.
    // ';12;15' becomes '12;15'. With no matching step the result is null.
    StringBuffer selectSql = new StringBuffer()
      .append("SELECT STUFF  ")
      .append("((SELECT ';'  +CAST(INSP_STEP_ID as varchar(80))  ")
      .append("FROM  ")
      .append("  SFSQA_INSP_STEP_DEF  ")
      .append("WHERE  ")
      .append(SoluminaUtils.dynamicInWhereClause(inspectionStepName, "INSP_STEP_NAME"))
      .append("  AND STEP_TYPE = ?  ")
      .append("  FOR XML PATH('')  ")
      .append("  ),1,1,'') INSP_STEP_LIST  ");

    // Only the STEP_TYPE placeholder is bound here; the step names are placed into the text by
    // dynamicInWhereClause.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("Inspection");

    return queryForString(selectSql.toString(), parameters);
  }
}

/*
 * Checks whether one plan revision row in SFPL_PLAN_V has its serial flag, or its lot flag, set to
 * "N". Each method builds a positional query, binds the plan's four key values and then the flag
 * value in placeholder order, and returns the list from queryForList. The list holds at most one
 * row because of the Oracle ROWNUM = 1 limit.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class OraclePlanEffectivityDaoImpl extends PlanEffectivityDaoImpl {
  
  @Override
  public List selectPlanSerialFlagInformation(String planId, Number planVersion, Number planRevision, Number planAlterations) {

      StringBuffer select = new StringBuffer()
          .append("SELECT ").append("    PLAN_VERSION, ")
                           .append("    PLAN_REVISION ")
          .append("FROM ").append("    SFPL_PLAN_V ")
          .append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                           .append("    PLAN_VERSION = ? ").append(" AND ")
                           .append("    PLAN_REVISION = ? ").append(" AND ")
                           .append("    PLAN_ALTERATIONS = ?").append(" AND ")  
                           .append("    SERIAL_FLAG = ? ")  
          .append("AND ").append("    ROWNUM = 1");
      
      // Bind order must follow the placeholders: plan id, version, revision, alterations, then the
      // flag value. Swapping version and revision would compare each value against the other
      // column.
      ParameterHolder params = new ParameterHolder();
      params.addParameter(planId);
      params.addParameter(planVersion);
      params.addParameter(planRevision);
      params.addParameter(planAlterations);
      // Only a row whose SERIAL_FLAG is "N" matches, so an empty list means the revision is absent
      // or its flag holds some other value.
      params.addParameter("N");
      
      return queryForList(select.toString(), params);
  }


  @Override
  public List selectPlanLotFlagInformation(String planId, Number planVersion, Number planRevision, Number planAlterations) {

      StringBuffer select = new StringBuffer()
          .append("SELECT ").append("    PLAN_VERSION, ")
                           .append("    PLAN_REVISION ")
          .append("FROM ").append("    SFPL_PLAN_V ")
          .append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
                           .append("    PLAN_VERSION = ? ").append(" AND ")
                           .append("    PLAN_REVISION = ? ").append(" AND ")
                           .append("    PLAN_ALTERATIONS = ?").append(" AND ")      
                           .append("    LOT_FLAG = ? ")  
          .append("AND ").append("    ROWNUM = 1");
      
      ParameterHolder params = new ParameterHolder();
      params.addParameter(planId);
      params.addParameter(planVersion);
      params.addParameter(planRevision);
      params.addParameter(planAlterations);
      // Same check as the serial query but against LOT_FLAG. The selected version and revision
      // only echo the bound keys, so list emptiness carries the answer.
      params.addParameter("N");
      
      return queryForList(select.toString(), params);
  }


}

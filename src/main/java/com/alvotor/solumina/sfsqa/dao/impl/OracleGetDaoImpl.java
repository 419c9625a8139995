/*
 * Calls the Oracle function SFSQA_GET_SAMPLE_DETAIL_VALUS with six sampling inputs. It reads the
 * sample size, acceptance size and distinct parts from the returned object OD as a single-row map.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.Map;

public class OracleGetDaoImpl extends GetDaoImpl {

  public Map selectSampleDetailValues(String samplePlan, String icFlag, Number IDPQuantity, Number frequency, Number AQL, Number componentQuantity) {

    StringBuffer selectSql = new StringBuffer();

      selectSql.append("SELECT ");
      // Attributes of OD are read through the alias A, as Oracle object attribute access requires.
      selectSql.append("A.OD.SAMPLE_SIZE AS SAMPLE_SIZE ,");
      selectSql.append("A.OD.ACCEPTANCE_SIZE AS ACCEPTANCE_SIZE,");
      selectSql.append("A.OD.DISTINCT_PARTS AS DISTINCT_PARTS FROM");
      selectSql.append("(SELECT SFSQA_GET_SAMPLE_DETAIL_VALUS(?, ?, ?, ?, ?, ?)");
      selectSql.append(" AS OD ").append(getDualTable()).append(") A");

      ParameterHolder params = new ParameterHolder();

      // Arguments are bound in the order of the function call's six placeholders.
      params.addParameter(samplePlan);
      params.addParameter(icFlag);
      params.addParameter(IDPQuantity);
      params.addParameter(frequency);
      params.addParameter(AQL);
      params.addParameter(componentQuantity);

      return queryForMap(selectSql.toString(), params);
  }
}

/*
 * Returns a supplier's monthly DPPM over the current month and the eleven before it, using SQL
 * Server date functions. Month labels are localized with the client locale values from the
 * injected IParameters.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.util.List;

public class MSSqlSupplierDaoImpl 
    extends SupplierDaoImpl {

  @Reference
  private IParameters params;

  /** {@inheritDoc} */
  public List selectSupplierDPPMInfo(String supplierCode) {
    
    // DPPM is the sum of EQTY and RQTY divided by the sum of DQTY, times one million and rounded.
    // For example, 3 over 1500 gives 2000. When DQTY sums to zero, the result is 0 with no defects
    // and 1000000 otherwise, which avoids dividing by zero. The window compares RATING_FILTER1
    // with year.month numbers, where RIGHT pads month 3 to "03" so Y.03 sorts before Y.10.
    String selectSql = 
      " SELECT    MAX(UPPER( " +
      getSchemaPrefix() + "SFDB_SUBSTR( " +
                          getSchemaPrefix() + "SFFND_GET_MONTH_NAME(B.TIME_STAMP, ? , ?),1,3))) + '-' + CAST(DYEAR AS VARCHAR) AS DMONTH, " +
      "   ROUND((CASE SUM(B.DQTY) " +
      "                WHEN 0 THEN (CASE (SUM(B.EQTY + B.RQTY)) WHEN 0 THEN 0 ELSE 1000000 END) " +
      "                ELSE (SUM(B.EQTY + B.RQTY) / SUM(B.DQTY)) * 1000000 END),0) AS DPPM " +
      " FROM " +
      "   SFSQA_ITEM_SUPPLIER_DATA B " +
      " WHERE " +
      "   B.SUPPLIER_CODE IN (SELECT LOCATION_ID FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.WORK_LOC = ?) " +
      "   AND RATING_FILTER1  BETWEEN " +
      "        CAST(CAST(DATEPART(YYYY,DATEADD(M, - 11, " + getTimestampFunction() + ")) AS VARCHAR) + '.' + RIGHT('000' + CAST(DATEPART(MM,DATEADD(M, - 11, " + getTimestampFunction() + ")) AS VARCHAR),2) AS NUMERIC(6,2)) AND " +
               "        CAST(CAST(DATEPART(YYYY," + getTimestampFunction() + ") AS VARCHAR) + '.' + RIGHT('000' + CAST(DATEPART(MM," + getTimestampFunction() + ") AS VARCHAR),2) AS NUMERIC(6,2)) " +
      " GROUP BY " +
      "   B.SUPPLIER_CODE,B.DYEAR,B.DMONTH " +
      " ORDER BY " +
      "   B.DYEAR,B.DMONTH ";
    
    // Order follows the placeholders: the two locale values for SFFND_GET_MONTH_NAME, then
    // supplierCode, which is matched against WORK_LOC.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(params.getClientSessionParameter("CLIENT_LOCALE_NAME"));
    parameters.addParameter(params.getClientSessionParameter("CLIENT_LOCALE"));    
    parameters.addParameter(supplierCode);
    
    return queryForList(selectSql, parameters);
  }
}

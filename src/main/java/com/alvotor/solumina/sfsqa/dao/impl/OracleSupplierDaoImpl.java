/*
 * Reads monthly DPPM figures for a supplier work location over the last twelve months. Month
 * labels are formatted in the client's locale, which is taken from the session parameters.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.util.List;

public class OracleSupplierDaoImpl extends SupplierDaoImpl {
	/**
	  * Client session parameters
	  */
	@Reference
	private IParameters params;
	
	@Override
	public List selectSupplierDPPMInfo(String supplierCode) {
		// DPPM is defective quantity (EQTY plus RQTY) divided by delivered quantity (DQTY), times
		// one million, rounded. For example, 3 defective out of 5000 delivered gives 600. When
		// DQTY sums to zero, the result is 0 if there are no defects and 1000000 otherwise. The
		// RATING_FILTER1 range runs from eleven months back through the current month as YYYY.MM
		// numbers.
		String selectSql = new StringBuilder()
			.append(" SELECT MAX(UPPER( ")    
        	.append(getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR( ")
        	.append(getSchemaPrefix() + "SFFND_GET_MONTH_NAME(B.TIME_STAMP, ? , ?),1,3)))||'-'||DYEAR AS DMONTH, ")
        	.append("        ROUND(DECODE(SUM(B.DQTY), 0, DECODE(SUM(B.EQTY + B.RQTY), 0, 0, 1000000), (SUM(B.EQTY + B.RQTY) / SUM(B.DQTY)) * 1000000), 0) AS DPPM ")
        	.append("   FROM SFSQA_ITEM_SUPPLIER_DATA B ")
        	.append("  WHERE B.SUPPLIER_CODE IN (SELECT LOCATION_ID FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.WORK_LOC = ?) ")
        	.append("    AND RATING_FILTER1 BETWEEN TO_NUMBER(TO_CHAR(ADD_MONTHS(").append(getTimestampFunction()).append(",-11),'YYYY.MM')) AND TO_NUMBER(TO_CHAR(").append(getTimestampFunction()).append(",'YYYY.MM')) ")  
        	.append("  GROUP BY B.SUPPLIER_CODE,B.DYEAR,B.DMONTH ")
        	.append("  ORDER BY B.DYEAR,B.DMONTH ").toString();
        	
		ParameterHolder parameters = new ParameterHolder();
		
		// Month names are produced in the client's locale
		parameters.addParameter(params.getClientSessionParameter("CLIENT_LOCALE_NAME"));
		// The two locale values fill the two placeholders of SFFND_GET_MONTH_NAME, so their order
		// must match that function call.
		parameters.addParameter(params.getClientSessionParameter("CLIENT_LOCALE"));
		// The supplierCode value is compared with WORK_LOC. The rows read are those whose
		// SUPPLIER_CODE is a location ID under that work location.
		parameters.addParameter(supplierCode);

		return queryForList(selectSql, parameters);
	}
}

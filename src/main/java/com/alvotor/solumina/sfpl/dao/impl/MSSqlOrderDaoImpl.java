/*
 * Provides SQL Server forms of two order-related queries. One reports whether a plan's effectivity
 * bounds are both numeric. The other extracts object ids from tags embedded in a text value by
 * running database functions in the SFMFG schema.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class MSSqlOrderDaoImpl extends OrderDaoImpl {

	/**
	 * Reads one effectivity row for planId (TOP 1, no ordering) and returns true only when both
	 * EFF_FROM and EFF_THRU pass SoluminaUtils.isNumber. It returns false when no row exists.
	 */
	@Override
	public boolean selectEffectivityIsNumber (String planId) {
		StringBuffer select = new StringBuffer();
		
		select.append("SELECT TOP 1");
		select.append("    EFF_FROM, ");
		select.append("	 EFF_THRU ");
		select.append("FROM ");
		select.append("    SFPL_PLAN_EFF ");
		select.append("WHERE ");
		select.append("    PLAN_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		
		List list = queryForList(select.toString(), params );
		
		ListIterator it = list.listIterator();
		
		boolean effNum = false;
		
		if (it.hasNext()) {	
			Map map = (Map)it.next();
			String effectivityFrom = (String)map.get("EFF_FROM");
			String effectivityThru = (String)map.get("EFF_THRU");
			
			if (SoluminaUtils.isNumber(effectivityFrom) && SoluminaUtils.isNumber(effectivityThru)) { 
				effNum = true;
			}
		}
		return effNum;
		
	}
	
	/**
	 * Returns one row per embedded tag of textData that yields a non-null OBJECT_ID.
	 */
	public List selectObjectIdFromTextData(String textData) {
		StringBuffer select = new StringBuffer();
		
	    select.append("SELECT ");
	    select.append("	OBJECT_ID ");
	    select.append("FROM ");
	    select.append(" (SELECT ");
	    select.append("	TAG_TYPE, ");
	    select.append("	COLUMN_VALUE AS TAG, ");
	    select.append("	(CASE WHEN V3 = 10 THEN NULL ");
	    select.append("		  WHEN SFMFG.SFDB_INSTR_VARCHAR(SFMFG.SFDB_SUBSTR_CLOB_2VARCHAR(COLUMN_VALUE,V4,V4-V3),')',1,1)>0 THEN ");
	    select.append("				REPLACE(SFMFG.SFDB_SUBSTR_CLOB_2VARCHAR(COLUMN_VALUE,V4,V4-V3), ");
	    select.append("						SFMFG.SFDB_SUBSTR_VARCHAR(SFMFG.SFDB_SUBSTR_CLOB_2VARCHAR(COLUMN_VALUE,V4,V4-V3), ");
		select.append("						SFMFG.SFDB_INSTR_VARCHAR(SFMFG.SFDB_SUBSTR_CLOB_2VARCHAR(COLUMN_VALUE,V4,V4-V3),')',1,1),4000),'') ");
		select.append("		  ELSE SFMFG.SFDB_SUBSTR_CLOB_2VARCHAR(COLUMN_VALUE,V4,V4-V3) ");
		select.append("	     END) AS OBJECT_ID ");
		select.append(" FROM ");
		select.append("  ( ");
		select.append("	 SELECT COLUMN_VALUE, ");
		// 'OBJECT_ID=' has 10 characters and 'REF_ID=' has 7, so V3 and V4 point just past each
		// marker. V3 equals 10 only when the search returned 0, and the CASE turns that into NULL,
		// which the outer WHERE then drops.
		select.append("		SFMFG.SFDB_INSTR_VARCHAR(COLUMN_VALUE,'OBJECT_ID=',1,1)+10 AS V3, ");
		select.append("		SFMFG.SFDB_INSTR_VARCHAR(COLUMN_VALUE,'REF_ID=',1,1)+7 AS V4, ");
		select.append("		SFMFG.SFDB_TAGTYPE_GET(COLUMN_VALUE) AS TAG_TYPE ");
		select.append("	 FROM ");
		select.append("		(SELECT * FROM SFMFG.SFFND_EMBEDDED_TAGS_GET(?)) t1 ");
		select.append("  ) X ) Y ");
		select.append(" WHERE OBJECT_ID IS NOT NULL ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(textData);
		
		return queryForList(select.toString(),params);
	}


}

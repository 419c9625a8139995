package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Oracle-specific overrides of the order DAO.
 */
public class OracleOrderDaoImpl extends OrderDaoImpl {
    
    /**
     * Determines if the effectivity From and Thru fields for a plan contain numeric values in the database 
     * 
     * @param planId Check to see if this plan has numeric value in the effectivityFrom and 
     * effectivityThru field.
     * 
     * @return boolean true - the plan has numeric values in the from and thru fields .  false otherwise 
     */
    @Override
    public boolean selectEffectivityIsNumber(String planId) {

        StringBuffer select = new StringBuffer()
            .append("SELECT ").append("    EFF_FROM, ")
            .append("\t EFF_THRU ")
            .append("FROM ").append("    SFPL_PLAN_EFF ")
            .append("WHERE ").append("    PLAN_ID = ? ")
            .append("AND ").append("    ROWNUM = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        // The row limit is bound as a parameter here rather than written as a literal, but with
        // the value 1 the effect is the same: at most one effectivity row.
        params.addParameter(1);
        
        List list = queryForList(select.toString(), params);

        // Only one element is returned as the rownum is set to 1
        ListIterator it = list.listIterator();
        
        String effectivityFrom;
        String effectivityThru;
        boolean effNum = false;
        // No effectivity row means false, so a plan with no effectivity is treated as non-numeric.
        if ( it.hasNext() ) {
          Map map = (Map) it.next();
          // Casting assumes the driver returns these columns as String. Both values must pass
          // SoluminaUtils.isNumber for the result to be true, and one numeric bound alone gives
          // false.
          effectivityFrom = (String) map.get("EFF_FROM");
          effectivityThru = (String) map.get("EFF_THRU");
          
          // If both effectivity fields are numbers, then we return true 
          if ( SoluminaUtils.isNumber(effectivityFrom) && SoluminaUtils.isNumber(effectivityThru) ) {
              effNum = true;
          }
        }        

        return effNum;
    }    

   
    // Extracts the object ids referenced by the tags embedded in the text data
    public List selectObjectIdFromTextData(String textData) {

        // Each embedded tag becomes a row. V3 is the position just past "OBJECT_ID=" (10
        // characters) and V4 the position just past "REF_ID=" (7 characters). If "OBJECT_ID=" is
        // absent, INSTR returns 0, so V3 = 10 and the CASE yields null; the outer filter then
        // drops that row. Any text from ')' onward is stripped from the extracted value.
        StringBuffer select = new StringBuffer()
            .append(" SELECT  ").append("        OBJECT_ID ")
            .append(" FROM ").append(" (SELECT TAG_TYPE, ")
            .append("         COLUMN_VALUE AS TAG, ")
            .append("        (CASE WHEN V3 = 10 THEN NULL ").append("              WHEN INSTR(DBMS_LOB.SUBSTR(COLUMN_VALUE, V4 - V3, V4), ')') > 0 THEN ")
            .append("                   REPLACE(DBMS_LOB.SUBSTR(COLUMN_VALUE, V4 - V3, V4), ")
            .append("                                                   SUBSTR(DBMS_LOB.SUBSTR(COLUMN_VALUE, V4 - V3, V4), ")
            .append("                                                   INSTR(DBMS_LOB.SUBSTR(COLUMN_VALUE, V4 - V3, V4), ')')), ")
            .append("                            NULL) ")
            .append("              ELSE ")
            .append("                   DBMS_LOB.SUBSTR(COLUMN_VALUE, V4 - V3, V4) ").append("              END) AS OBJECT_ID ")
            .append("  FROM (SELECT COLUMN_VALUE, ")
            .append("                INSTR(COLUMN_VALUE, 'OBJECT_ID=') + 10 AS V3, ")
            .append("                INSTR(COLUMN_VALUE, 'REF_ID=') + 7 AS V4, ")
            .append("                SFDB_TAGTYPE_GET(COLUMN_VALUE) AS TAG_TYPE ")
            .append("           FROM TABLE (SELECT SFFND_EMBEDDED_TAGS_GET( ? ) ")
            .append("                         FROM DUAL) ").append("       ) ")
            .append(" ) ").append(" WHERE OBJECT_ID IS NOT NULL ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(textData);

        return queryForList(select.toString(), params);
    }
    
}

/*
 * Copies external PLM numbers and their source from one BOM to another, and loads one
 * object-classification row into an ObjectClassification, using SQL Server syntax.
 * updateExternalPlmNumberFromEbom first updates the target BOM revision row. Only when that update
 * touches rows does it go on to the target's component rows and then its tool rows, and it returns
 * the sum of the counts reported by the inherited update helper.
 * selectMMObjectClassificationDetails runs one parameterized query through queryForList and copies
 * the first row into the result, column by column. It also wraps the text of the large-text column
 * in a Clob made from the current connection.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import java.sql.Clob;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Runs its statements through the inherited update, queryForList and getConnection helpers and
 * holds no fields of its own.
 */
public class MSSqlBomApplicationDaoImpl extends BomApplicationDaoImpl {
    
    /**
     * Copies the source BOM's values over the target's, stamps the current user and the action
     * "UPDATED", and returns the total rows changed. For example, if 1 revision row, 3 component
     * rows and 2 tool rows are updated, it returns 6.
     */
    @Override
    public int updateExternalPlmNumberFromEbom(String fromBomId, String toBomId) {
        int count = 0;


        // Both scalar subqueries read the source BOM's revision row, while the outer WHERE picks
        // the target. If the source BOM has no revision row, both subqueries yield NULL and the
        // target's values are cleared.
        StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_MFG_BOM_REV ")
		.append("SET EXTERNAL_PLM_NO = ")
		.append("(SELECT EXTERNAL_PLM_NO FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ?) ")
		 .append(" , SOURCE = ")
		.append("(SELECT SOURCE FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ?) ")
		.append(" , UPDT_USERID = ? ")
		 .append(" , LAST_ACTION = ? ")
		 .append("WHERE BOM_ID = ? ");
		
    
        // Values bind by position, so this order must match the five placeholders: source id twice
        // for the two subqueries, then user, then action, then target id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(fromBomId);
        parameters.addParameter(fromBomId);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(toBomId);
        count = update(updateSql.toString(), parameters);

        // If the target revision row does not exist, the count stays 0 and no component or tool
        // rows are touched, so the method returns 0.
        if (count > 0) {
            // Uses the T-SQL UPDATE alias FROM form. The subquery matches each target component C1
            // to the source component C2 with the same BOM_COMP_ID. A target component with no
            // match in the source gets NULL, but it still counts as updated.
            updateSql = new StringBuffer()
			.append("UPDATE C1 ")
			.append(" SET EXTERNAL_PLM_NO = ")
			.append("(SELECT EXTERNAL_PLM_NO FROM SFPL_MFG_BOM_COMP C2 ")
			.append("      WHERE BOM_ID = ?")
			.append("        AND C2.BOM_COMP_ID = C1.BOM_COMP_ID)")
			.append("    ,UPDT_USERID = ? ")
			.append("    ,LAST_ACTION = ? ")
			.append("  FROM SFPL_MFG_BOM_COMP C1 ")
			.append(" WHERE BOM_ID = ? ");
            // Four placeholders in order: source BOM id for the subquery, user, action, target BOM
            // id.
            ParameterHolder params = new ParameterHolder();
            params.addParameter(fromBomId);
            params.addParameter(ContextUtil.getUsername());
            params.addParameter("UPDATED");
            params.addParameter(toBomId);        
            count += update(updateSql.toString(),params);
            
            // Same pattern as the component update, matching tool rows on BOM_COMP_TOOL_ID
            // instead.
            updateSql = new StringBuffer()
			.append("UPDATE C1 ")
			.append(" SET EXTERNAL_PLM_NO = ")
			.append("(SELECT EXTERNAL_PLM_NO FROM SFPL_MFG_BOM_TOOL C2 ")
			.append("      WHERE BOM_ID = ?")
			.append("        AND C2.BOM_COMP_TOOL_ID = C1.BOM_COMP_TOOL_ID)")
			.append("    ,UPDT_USERID = ? ")
			.append("    ,LAST_ACTION = ? ")
			.append(" FROM SFPL_MFG_BOM_TOOL C1 ")
			.append(" WHERE BOM_ID = ? ");
			
            // Reuses params because this statement has the same four placeholders in the same
            // order as the component statement.
            count += update(updateSql.toString(), params);
        }
        
        return count;
    }
    
    /**
     * Returns a new ObjectClassification in every case. When no row has the given OBJECT_ID, no
     * setter is called, so the caller gets an object with only its default values.
     */
    public ObjectClassification selectMMObjectClassificationDetails(String objectId) {
        ObjectClassification objectClassification =new ObjectClassification();
      
        // Each selected column is read back by name further down. Adding a column therefore needs
        // both an entry here and a matching setter call.
        StringBuffer selectSql = new StringBuffer()
		.append(" SELECT  ")
		.append(" OBJECT_ID         ,  ")
		.append(" UPDT_USERID       ,  ")
		.append(" TIME_STAMP        ,  ")
		.append(" LAST_ACTION       ,  ")
		.append(" FCF_OBJCLASS_VCH1 ,  ")
		.append(" FCF_OBJCLASS_VCH2 ,  ")
		.append(" FCF_OBJCLASS_VCH3 ,  ")
		.append(" FCF_OBJCLASS_VCH4 ,  ")
		.append(" FCF_OBJCLASS_VCH5 ,  ")
		.append(" FCF_OBJCLASS_VCH6 ,  ")
		.append(" FCF_OBJCLASS_VCH7 ,  ")
		.append(" FCF_OBJCLASS_VCH8 ,  ")
		.append(" FCF_OBJCLASS_VCH9 ,  ")
		.append(" FCF_OBJCLASS_VCH10,  ")
		.append(" FCF_OBJCLASS_VCH11,  ")
		.append(" FCF_OBJCLASS_VCH12,  ")
		.append(" FCF_OBJCLASS_VCH13,  ")
		.append(" FCF_OBJCLASS_VCH14,  ")
		.append(" FCF_OBJCLASS_VCH15,  ")
		.append(" FCF_OBJCLASS_NUM1 ,  ")
		.append(" FCF_OBJCLASS_NUM2 ,  ")
		.append(" FCF_OBJCLASS_NUM3 ,  ")
		.append(" FCF_OBJCLASS_NUM4 ,  ")
		.append(" FCF_OBJCLASS_NUM5 ,  ")
		.append(" FCF_OBJCLASS_DATE1,  ")
		.append(" FCF_OBJCLASS_DATE2,  ")
		.append(" FCF_OBJCLASS_DATE3,  ")
		.append(" FCF_OBJCLASS_DATE4,  ")
		.append(" FCF_OBJCLASS_DATE5,  ")
		.append(" FCF_OBJCLASS_FLAG1,  ")
		.append(" FCF_OBJCLASS_FLAG2,  ")
		.append(" FCF_OBJCLASS_FLAG3,  ")
		.append(" FCF_OBJCLASS_FLAG4,  ")
		.append(" FCF_OBJCLASS_FLAG5,  ")
		.append(" FCF_OBJCLASS_LVCH1,  ")
		.append(" FCF_OBJCLASS_LVCH2,  ")
		.append(" FCF_OBJCLASS_LVCH3,  ")
		.append(" FCF_OBJCLASS_LVCH4,  ")
		.append(" FCF_OBJCLASS_LVCH5,  ")
		.append(" FCF_OBJCLASS_CLOB1,  ")
		.append(" UCF_VCH1          ,  ")
		.append(" UCF_VCH2          ,  ")
		.append(" UCF_VCH3          ,  ")
		.append(" UCF_VCH4          ,  ")
		.append(" UCF_VCH5          ,  ")
		.append(" UCF_VCH6          ,  ")
		.append(" UCF_VCH7          ,  ")
		.append(" UCF_VCH8          ,  ")
		.append(" UCF_VCH9          ,  ")
		.append(" UCF_VCH10         ,  ")
		.append(" UCF_VCH11         ,  ")
		.append(" UCF_VCH12         ,  ")
		.append(" UCF_VCH13         ,  ")
		.append(" UCF_VCH14         ,  ")
		.append(" UCF_VCH15         ,  ")
		.append(" UCF_NUM1          ,  ")
		.append(" UCF_NUM2          ,  ")
		.append(" UCF_NUM3          ,  ")
		.append(" UCF_NUM4          ,  ")
		.append(" UCF_NUM5          ,  ")
		.append(" UCF_DATE1         ,  ")
		.append(" UCF_DATE2         ,  ")
		.append(" UCF_DATE3         ,  ")
		.append(" UCF_DATE4         ,  ")
		.append(" UCF_DATE5         ,  ")
		.append(" UCF_FLAG1         ,  ")
		.append(" UCF_FLAG2         ,  ")
		.append(" UCF_FLAG3         ,  ")
		.append(" UCF_FLAG4         ,  ")
		.append(" UCF_FLAG5         ,  ")
		.append(" SECURITY_GROUP    ,  ")
		.append(" UCF_VCH255_1      ,  ")
		.append(" UCF_VCH255_2      ,  ")
		.append(" UCF_VCH255_3      ,  ")
		.append(" UCF_VCH4000_1     ,  ")
		.append(" UCF_VCH4000_2     ,  ")
		 .append(" OBJECT_TYPE  ")
		 .append(" FROM SFFND_OBJECT_CLASSIFICATION  ")
		 .append(" WHERE OBJECT_ID = ?  ");
		 
        
    
        ParameterHolder parameters =new ParameterHolder();
        parameters.addParameter(objectId);

        // Only the first row is used, and any further rows are ignored.
        List rows=queryForList(selectSql.toString(), parameters);

        Iterator iter = rows.listIterator();
        if (iter.hasNext()) {
            Map map=(Map)iter.next();
            // The large-text column is expected in the row map as a String. A different value type
            // would make this cast fail.
            String fcfobjectclob1 = (String)map.get("FCF_OBJCLASS_CLOB1");
            try
            {
            	
                // The Clob is created empty and filled only when the text is non-empty. For null
                // or "" text, the result therefore still receives an empty Clob rather than null.
                Clob newClob = getConnection().createClob();
                if ( StringUtils.isNotEmpty( fcfobjectclob1 ) )
                {
                    // JDBC Clob positions are 1-based, so 1 writes from the first character.
                    newClob.setString( 1, fcfobjectclob1 );
                    
                    // The Clob goes under a separate key and the raw String stays under its own
                    // key; the setter later reads this derived key. If createClob or setString
                    // throws SQLException, the key is never added, and that lookup yields null.
                    map.put("FCF_OBJCLASS_CLOB1_CLOB",newClob);
                } else
                {
                	map.put("FCF_OBJCLASS_CLOB1_CLOB",newClob);
                }
            } catch (SQLException e) {}

	    	objectClassification.setObjectId((String)map.get("OBJECT_ID"));
	    	objectClassification.setUpdtUserid((String)map.get("UPDT_USERID"));
	    	// The date columns are cast to java.util.Date. That cast works when the driver returns
	    	// java.sql.Timestamp or java.sql.Date, since both extend it.
	    	objectClassification.setTimeStamp((Date)map.get("TIME_STAMP"));
	    	objectClassification.setLastAction((String)map.get("LAST_ACTION"));
	    	objectClassification.setFcfObjclassVch1((String)map.get("FCF_OBJCLASS_VCH1"));
	    	objectClassification.setFcfObjclassVch2((String)map.get("FCF_OBJCLASS_VCH2"));
	    	objectClassification.setFcfObjclassVch3((String)map.get("FCF_OBJCLASS_VCH3"));
	    	objectClassification.setFcfObjclassVch4((String)map.get("FCF_OBJCLASS_VCH4"));
	    	objectClassification.setFcfObjclassVch5((String)map.get("FCF_OBJCLASS_VCH5"));
	    	objectClassification.setFcfObjclassVch6((String)map.get("FCF_OBJCLASS_VCH6"));
	    	objectClassification.setFcfObjclassVch7((String)map.get("FCF_OBJCLASS_VCH7"));
	    	objectClassification.setFcfObjclassVch8((String)map.get("FCF_OBJCLASS_VCH8"));
	    	objectClassification.setFcfObjclassVch9((String)map.get("FCF_OBJCLASS_VCH9"));
	    	objectClassification.setFcfObjclassVch10((String)map.get("FCF_OBJCLASS_VCH10"));
	    	objectClassification.setFcfObjclassVch11((String)map.get("FCF_OBJCLASS_VCH11"));
	    	objectClassification.setFcfObjclassVch12((String)map.get("FCF_OBJCLASS_VCH12"));
	    	objectClassification.setFcfObjclassVch13((String)map.get("FCF_OBJCLASS_VCH13"));
	    	objectClassification.setFcfObjclassVch14((String)map.get("FCF_OBJCLASS_VCH14"));
	    	objectClassification.setFcfObjclassVch15((String)map.get("FCF_OBJCLASS_VCH15"));
	    	// Numeric columns are passed through ConversionUtils.toBigDecimal rather than cast
	    	// directly.
	    	objectClassification.setFcfObjclassNum1(ConversionUtils.toBigDecimal(map.get("FCF_OBJCLASS_NUM1")));
	    	objectClassification.setFcfObjclassNum2(ConversionUtils.toBigDecimal(map.get("FCF_OBJCLASS_NUM2")));
	    	objectClassification.setFcfObjclassNum3(ConversionUtils.toBigDecimal(map.get("FCF_OBJCLASS_NUM3")));
	    	objectClassification.setFcfObjclassNum4(ConversionUtils.toBigDecimal(map.get("FCF_OBJCLASS_NUM4")));
	    	objectClassification.setFcfObjclassNum5(ConversionUtils.toBigDecimal(map.get("FCF_OBJCLASS_NUM5")));
	    	objectClassification.setFcfObjclassDate1((Date)map.get("FCF_OBJCLASS_DATE1"));
	    	objectClassification.setFcfObjclassDate2((Date)map.get("FCF_OBJCLASS_DATE2"));
	    	objectClassification.setFcfObjclassDate3((Date)map.get("FCF_OBJCLASS_DATE3"));
	    	objectClassification.setFcfObjclassDate4((Date)map.get("FCF_OBJCLASS_DATE4"));
	    	objectClassification.setFcfObjclassDate5((Date)map.get("FCF_OBJCLASS_DATE5"));
	    	
	    	// The FCF flags become booleans that are true only for exactly "Y". Null, "N" or
	    	// lowercase "y" all give false.
	    	objectClassification.setFcfObjclassFlag1("Y".equals((String)map.get("FCF_OBJCLASS_FLAG1")));
	    	objectClassification.setFcfObjclassFlag2("Y".equals((String)map.get("FCF_OBJCLASS_FLAG2")));
	    	objectClassification.setFcfObjclassFlag3("Y".equals((String)map.get("FCF_OBJCLASS_FLAG3")));
	    	objectClassification.setFcfObjclassFlag4("Y".equals((String)map.get("FCF_OBJCLASS_FLAG4")));
	    	objectClassification.setFcfObjclassFlag5("Y".equals((String)map.get("FCF_OBJCLASS_FLAG5")));
	    	
	    	objectClassification.setFcfObjclassLvch1((String)map.get("FCF_OBJCLASS_LVCH1"));
	    	objectClassification.setFcfObjclassLvch2((String)map.get("FCF_OBJCLASS_LVCH2"));
	    	objectClassification.setFcfObjclassLvch3((String)map.get("FCF_OBJCLASS_LVCH3"));
	    	objectClassification.setFcfObjclassLvch4((String)map.get("FCF_OBJCLASS_LVCH4"));
	    	objectClassification.setFcfObjclassLvch5((String)map.get("FCF_OBJCLASS_LVCH5"));
	    	// Reads the Clob built above, not the raw FCF_OBJCLASS_CLOB1 String.
	    	objectClassification.setFcfObjclassClob1((Clob)map.get("FCF_OBJCLASS_CLOB1_CLOB"));
	    	objectClassification.setUcfVch1((String)map.get("UCF_VCH1"));
	    	objectClassification.setUcfVch2((String)map.get("UCF_VCH2"));
	    	objectClassification.setUcfVch3((String)map.get("UCF_VCH3"));
	    	objectClassification.setUcfVch4((String)map.get("UCF_VCH4"));
	    	objectClassification.setUcfVch5((String)map.get("UCF_VCH5"));
	    	objectClassification.setUcfVch6((String)map.get("UCF_VCH6"));
	    	objectClassification.setUcfVch7((String)map.get("UCF_VCH7"));
	    	objectClassification.setUcfVch8((String)map.get("UCF_VCH8"));
	    	objectClassification.setUcfVch9((String)map.get("UCF_VCH9"));
	    	objectClassification.setUcfVch10((String)map.get("UCF_VCH10"));
	    	objectClassification.setUcfVch11((String)map.get("UCF_VCH11"));
	    	objectClassification.setUcfVch12((String)map.get("UCF_VCH12"));
	    	objectClassification.setUcfVch13((String)map.get("UCF_VCH13"));
	    	objectClassification.setUcfVch14((String)map.get("UCF_VCH14"));
	    	objectClassification.setUcfVch15((String)map.get("UCF_VCH15"));
	    	objectClassification.setUcfNum1(ConversionUtils.toBigDecimal(map.get("UCF_NUM1")));
	    	objectClassification.setUcfNum2(ConversionUtils.toBigDecimal(map.get("UCF_NUM2")));
	    	objectClassification.setUcfNum3(ConversionUtils.toBigDecimal(map.get("UCF_NUM3")));
	    	objectClassification.setUcfNum4(ConversionUtils.toBigDecimal(map.get("UCF_NUM4")));
	    	objectClassification.setUcfNum5(ConversionUtils.toBigDecimal(map.get("UCF_NUM5")));
	    	objectClassification.setUcfDate1((Date)map.get("UCF_DATE1"));
	    	objectClassification.setUcfDate2((Date)map.get("UCF_DATE2"));
	    	objectClassification.setUcfDate3((Date)map.get("UCF_DATE3"));
	    	objectClassification.setUcfDate4((Date)map.get("UCF_DATE4"));
	    	objectClassification.setUcfDate5((Date)map.get("UCF_DATE5"));
	    	
	    	// Unlike the FCF flags, the UCF flags are stored as the char 'Y' or 'N' using the same
	    	// exact "Y" test, so null or "y" becomes 'N'.
	    	objectClassification.setUcfFlag1("Y".equals((String)map.get("UCF_FLAG1"))? 'Y':'N');
	    	objectClassification.setUcfFlag2("Y".equals((String)map.get("UCF_FLAG2"))? 'Y':'N');
	    	objectClassification.setUcfFlag3("Y".equals((String)map.get("UCF_FLAG3"))? 'Y':'N');
	    	objectClassification.setUcfFlag4("Y".equals((String)map.get("UCF_FLAG4"))? 'Y':'N');
	    	objectClassification.setUcfFlag5("Y".equals((String)map.get("UCF_FLAG5"))? 'Y':'N');
	    	
	    	objectClassification.setSecurityGroup((String)map.get("SECURITY_GROUP"));
	    	// The 255- and 4000-length text columns map to setters whose names drop the
	    	// underscore, for example UCF_VCH255_1 goes to setUcfVch2551.
	    	objectClassification.setUcfVch2551((String)map.get("UCF_VCH255_1"));
	    	objectClassification.setUcfVch2552((String)map.get("UCF_VCH255_2"));
	    	objectClassification.setUcfVch2553((String)map.get("UCF_VCH255_3"));
	    	objectClassification.setUcfVch40001((String)map.get("UCF_VCH4000_1"));
	    	objectClassification.setUcfVch40002((String)map.get("UCF_VCH4000_2"));
	    	
            
        }
        // Either the filled object or, when nothing matched, the freshly constructed one.
        return objectClassification;
    }
}

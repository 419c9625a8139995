/*
 * Oracle-specific BOM data access that extends BomApplicationDaoImpl and relies on its inherited
 * update, queryForList and getConnection helpers. One operation copies external PLM numbers from a
 * source BOM onto a target BOM in three SQL updates: the revision header first, then components,
 * then tools. The component and tool steps run only when the header update changed at least one
 * row, and the method returns the sum of all three counts. The other operation reads one object
 * classification row by id and copies its columns into an ObjectClassification. Along the way it
 * turns the CLOB column's text into a Clob and converts the "Y" flag strings into booleans or
 * 'Y'/'N' chars.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Adds Oracle-dialect SQL on top of the generic BOM DAO. Any state it uses, such as the
 * connection, comes from the parent class.
 */
public class OracleBomApplicationDaoImpl extends BomApplicationDaoImpl {


    /**
     * Copies EXTERNAL_PLM_NO (and SOURCE on the header) from fromBomId to toBomId and stamps each
     * touched row with the current user and "UPDATED". For example, with one header row, three
     * components and two tools on the target, it returns 1 + 3 + 2 = 6. If the target header does
     * not exist, it returns 0 and leaves components and tools untouched.
     */
    @Override
    public int updateExternalPlmNumberFromEbom(String fromBomId, String toBomId) {
        // Running total of affected rows across the header, component and tool updates.
        int count = 0;
        //1. Update BOM
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE SFPL_MFG_BOM_REV ")
                .append("SET (EXTERNAL_PLM_NO, SOURCE ) = ")
                .append("(SELECT EXTERNAL_PLM_NO, SOURCE FROM SFPL_MFG_BOM_REV ")
                .append("WHERE BOM_ID = ?)")
                .append(",UPDT_USERID = ? ")
                .append(" ,LAST_ACTION = ? ")
                .append("WHERE BOM_ID = ? ")
        ;

        // The order of these four values must match the four placeholders: the source BOM in the
        // subquery, then user, then action, then the target BOM in the outer WHERE. The component
        // and tool statements keep that same placeholder order, so this one holder is reused for
        // all three.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(fromBomId);
        // UPDT_USERID is taken from the current security context rather than passed in by the
        // caller.
        parameters.addParameter(ContextUtil.getUsername());
        // LAST_ACTION is always set to the literal "UPDATED" for every row this method touches.
        parameters.addParameter("UPDATED");
        parameters.addParameter(toBomId);

        // The header is set from a scalar subquery on the source BOM. In Oracle, a subquery that
        // finds no source row yields NULL, so the target's EXTERNAL_PLM_NO and SOURCE would be set
        // to NULL rather than left alone.
        count = update(updateSql.toString(), parameters);
        // A zero count means no target header row matched, so the child tables are skipped and the
        // method returns 0.
        if (count > 0) {
            //2. Update Comps
            updateSql = new StringBuffer()
                    .append("UPDATE SFPL_MFG_BOM_COMP C1 ")
                    .append(" SET EXTERNAL_PLM_NO = ")
                    .append("(SELECT EXTERNAL_PLM_NO FROM SFPL_MFG_BOM_COMP C2 ")
                    .append("      WHERE BOM_ID = ?")
                    .append("        AND C2.BOM_COMP_ID = C1.BOM_COMP_ID)")
                    .append("    ,UPDT_USERID = ? ")
                    .append("    ,LAST_ACTION = ? ")
                    .append(" WHERE BOM_ID = ? ");

            // Components are paired across the two BOMs by equal BOM_COMP_ID. A target component
            // with no source row of the same id gets a NULL EXTERNAL_PLM_NO, because the
            // correlated subquery finds nothing.
            count += update(updateSql.toString(), parameters);

            //3. UPDATE TOOL
            updateSql = new StringBuffer()
                    .append("UPDATE SFPL_MFG_BOM_TOOL C1 ")
                    .append(" SET EXTERNAL_PLM_NO = ")
                    .append("(SELECT EXTERNAL_PLM_NO FROM SFPL_MFG_BOM_TOOL C2 ")
                    .append("      WHERE BOM_ID = ?")
                    .append("        AND C2.BOM_COMP_TOOL_ID = C1.BOM_COMP_TOOL_ID)")
                    .append("    ,UPDT_USERID = ? ")
                    .append("    ,LAST_ACTION = ? ")
                    .append(" WHERE BOM_ID = ? ")
            ;

            // Tools are paired by BOM_COMP_TOOL_ID in the same way, again reusing the header's
            // parameter holder unchanged.
            count += update(updateSql.toString(), parameters);
        }
        // The result is a combined row count over the three tables, not the number of BOMs
        // changed.
        return count;
    }


    /**
     * Looks up the classification row for objectId and returns a populated ObjectClassification.
     * The result is never null: if no row matches, the freshly constructed object is returned with
     * no setters called on it.
     */
    public ObjectClassification selectMMObjectClassificationDetails(String objectId) {
        //Retrieve from  SFFND_OBJECT_CLASSIFICATION by ObjectId
        ObjectClassification objectClassification = new ObjectClassification();
        // The order of the selected columns does not matter for the mapping below, because each
        // value is read from the row map by column name.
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
                .append(" WHERE OBJECT_ID = ?  ")
                ;
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);
        // Each element is treated as a Map keyed by column name. Values are cast to String,
        // BigDecimal or Date below, so a column returned as any other type would throw
        // ClassCastException.
        List rows = queryForList(selectSql.toString(), parameters);
        // Although this is written as a loop, the break at its end means only the first matching
        // row is ever mapped.
        for (Iterator iter = rows.listIterator(); iter.hasNext();) {
            Map map = (Map) iter.next();

            // The CLOB column is read as a String here. It is rebuilt as a java.sql.Clob under a
            // separate key so the raw column entry stays unchanged in the map.
            String fcfobjectclob1 =(String)map.get("FCF_OBJCLASS_CLOB1");

            // If creating or filling the Clob throws SQLException, the exception is swallowed and
            // the "_CLOB" key is never put. In that case the CLOB setter below receives null.
            try {
                // Connection.createClob returns an empty Clob bound to the inherited connection,
                // so the value depends on that connection staying usable.
                Clob newClob = this.getConnection().createClob();

                // JDBC Clob positions are 1-based, so setString(1, …) writes the text from the
                // start. Null or empty text skips the write, and the empty Clob is stored as is.
                if( StringUtils.isNotEmpty(fcfobjectclob1 )) {
                    newClob.setString(1, fcfobjectclob1);
                    map.put("FCF_OBJCLASS_CLOB1_CLOB",newClob);
                }
                else
                    map.put("FCF_OBJCLASS_CLOB1_CLOB",newClob);
            } catch (SQLException e) {

            }
            // Each setter copies one column from the map. An absent or NULL column simply passes
            // null through to the setter.
            objectClassification.setObjectId((String) map.get("OBJECT_ID"));
            objectClassification.setUpdtUserid((String) map.get("UPDT_USERID"));
            objectClassification.setTimeStamp((Date) map.get("TIME_STAMP"));
            objectClassification.setLastAction((String) map.get("LAST_ACTION"));
            objectClassification.setFcfObjclassVch1((String) map.get("FCF_OBJCLASS_VCH1"));
            objectClassification.setFcfObjclassVch2((String) map.get("FCF_OBJCLASS_VCH2"));
            objectClassification.setFcfObjclassVch3((String) map.get("FCF_OBJCLASS_VCH3"));
            objectClassification.setFcfObjclassVch4((String) map.get("FCF_OBJCLASS_VCH4"));
            objectClassification.setFcfObjclassVch5((String) map.get("FCF_OBJCLASS_VCH5"));
            objectClassification.setFcfObjclassVch6((String) map.get("FCF_OBJCLASS_VCH6"));
            objectClassification.setFcfObjclassVch7((String) map.get("FCF_OBJCLASS_VCH7"));
            objectClassification.setFcfObjclassVch8((String) map.get("FCF_OBJCLASS_VCH8"));
            objectClassification.setFcfObjclassVch9((String) map.get("FCF_OBJCLASS_VCH9"));
            objectClassification.setFcfObjclassVch10((String) map.get("FCF_OBJCLASS_VCH10"));
            objectClassification.setFcfObjclassVch11((String) map.get("FCF_OBJCLASS_VCH11"));
            objectClassification.setFcfObjclassVch12((String) map.get("FCF_OBJCLASS_VCH12"));
            objectClassification.setFcfObjclassVch13((String) map.get("FCF_OBJCLASS_VCH13"));
            objectClassification.setFcfObjclassVch14((String) map.get("FCF_OBJCLASS_VCH14"));
            objectClassification.setFcfObjclassVch15((String) map.get("FCF_OBJCLASS_VCH15"));
            // NUMBER columns are expected in the map as BigDecimal values.
            objectClassification.setFcfObjclassNum1((BigDecimal) map.get("FCF_OBJCLASS_NUM1"));
            objectClassification.setFcfObjclassNum2((BigDecimal) map.get("FCF_OBJCLASS_NUM2"));
            objectClassification.setFcfObjclassNum3((BigDecimal) map.get("FCF_OBJCLASS_NUM3"));
            objectClassification.setFcfObjclassNum4((BigDecimal) map.get("FCF_OBJCLASS_NUM4"));
            objectClassification.setFcfObjclassNum5((BigDecimal) map.get("FCF_OBJCLASS_NUM5"));
            objectClassification.setFcfObjclassDate1((Date) map.get("FCF_OBJCLASS_DATE1"));
            objectClassification.setFcfObjclassDate2((Date) map.get("FCF_OBJCLASS_DATE2"));
            objectClassification.setFcfObjclassDate3((Date) map.get("FCF_OBJCLASS_DATE3"));
            objectClassification.setFcfObjclassDate4((Date) map.get("FCF_OBJCLASS_DATE4"));
            objectClassification.setFcfObjclassDate5((Date) map.get("FCF_OBJCLASS_DATE5"));

            // FCF flags become booleans: only the exact string "Y" gives true, while "N",
            // lowercase "y" and null all give false.
            objectClassification.setFcfObjclassFlag1("Y".equals((String) map.get("FCF_OBJCLASS_FLAG1")));
            objectClassification.setFcfObjclassFlag2("Y".equals((String) map.get("FCF_OBJCLASS_FLAG2")));
            objectClassification.setFcfObjclassFlag3("Y".equals((String) map.get("FCF_OBJCLASS_FLAG3")));
            objectClassification.setFcfObjclassFlag4("Y".equals((String) map.get("FCF_OBJCLASS_FLAG4")));
            objectClassification.setFcfObjclassFlag5("Y".equals((String) map.get("FCF_OBJCLASS_FLAG5")));

            objectClassification.setFcfObjclassLvch1((String) map.get("FCF_OBJCLASS_LVCH1"));
            objectClassification.setFcfObjclassLvch2((String) map.get("FCF_OBJCLASS_LVCH2"));
            objectClassification.setFcfObjclassLvch3((String) map.get("FCF_OBJCLASS_LVCH3"));
            objectClassification.setFcfObjclassLvch4((String) map.get("FCF_OBJCLASS_LVCH4"));
            objectClassification.setFcfObjclassLvch5((String) map.get("FCF_OBJCLASS_LVCH5"));
            // Reads the derived Clob key built above, not the raw FCF_OBJCLASS_CLOB1 string.
            objectClassification.setFcfObjclassClob1( (Clob) map.get("FCF_OBJCLASS_CLOB1_CLOB"));
            objectClassification.setUcfVch1((String) map.get("UCF_VCH1"));
            objectClassification.setUcfVch2((String) map.get("UCF_VCH2"));
            objectClassification.setUcfVch3((String) map.get("UCF_VCH3"));
            objectClassification.setUcfVch4((String) map.get("UCF_VCH4"));
            objectClassification.setUcfVch5((String) map.get("UCF_VCH5"));
            objectClassification.setUcfVch6((String) map.get("UCF_VCH6"));
            objectClassification.setUcfVch7((String) map.get("UCF_VCH7"));
            objectClassification.setUcfVch8((String) map.get("UCF_VCH8"));
            objectClassification.setUcfVch9((String) map.get("UCF_VCH9"));
            objectClassification.setUcfVch10((String) map.get("UCF_VCH10"));
            objectClassification.setUcfVch11((String) map.get("UCF_VCH11"));
            objectClassification.setUcfVch12((String) map.get("UCF_VCH12"));
            objectClassification.setUcfVch13((String) map.get("UCF_VCH13"));
            objectClassification.setUcfVch14((String) map.get("UCF_VCH14"));
            objectClassification.setUcfVch15((String) map.get("UCF_VCH15"));
            objectClassification.setUcfNum1((BigDecimal) map.get("UCF_NUM1"));
            objectClassification.setUcfNum2((BigDecimal) map.get("UCF_NUM2"));
            objectClassification.setUcfNum3((BigDecimal) map.get("UCF_NUM3"));
            objectClassification.setUcfNum4((BigDecimal) map.get("UCF_NUM4"));
            objectClassification.setUcfNum5((BigDecimal) map.get("UCF_NUM5"));
            objectClassification.setUcfDate1((Date) map.get("UCF_DATE1"));
            objectClassification.setUcfDate2((Date) map.get("UCF_DATE2"));
            objectClassification.setUcfDate3((Date) map.get("UCF_DATE3"));
            objectClassification.setUcfDate4((Date) map.get("UCF_DATE4"));
            objectClassification.setUcfDate5((Date) map.get("UCF_DATE5"));

            // UCF flags are normalized to the chars 'Y' or 'N' rather than booleans. Anything
            // other than exactly "Y", including null, becomes 'N'.
            objectClassification.setUcfFlag1("Y".equals((String) map.get("UCF_FLAG1"))?'Y':'N');
            objectClassification.setUcfFlag2("Y".equals((String) map.get("UCF_FLAG2"))?'Y':'N');
            objectClassification.setUcfFlag3("Y".equals((String) map.get("UCF_FLAG3"))?'Y':'N');
            objectClassification.setUcfFlag4("Y".equals((String) map.get("UCF_FLAG4"))?'Y':'N');
            objectClassification.setUcfFlag5("Y".equals((String) map.get("UCF_FLAG5"))?'Y':'N');

            // SECURITY_GROUP and the longer UCF text columns are copied as plain strings with no
            // conversion.
            objectClassification.setSecurityGroup((String) map.get("SECURITY_GROUP"));
            objectClassification.setUcfVch2551((String) map.get("UCF_VCH255_1"));
            objectClassification.setUcfVch2552((String) map.get("UCF_VCH255_2"));
            objectClassification.setUcfVch2553((String) map.get("UCF_VCH255_3"));
            objectClassification.setUcfVch40001((String) map.get("UCF_VCH4000_1"));
            objectClassification.setUcfVch40002((String) map.get("UCF_VCH4000_2"));
            // Stops after the first row, so any extra rows for the same OBJECT_ID are ignored.
            break;
        }
        // Returns the shared instance either way: filled from the first row, or empty when the
        // query found nothing.
        return objectClassification;

    }
}

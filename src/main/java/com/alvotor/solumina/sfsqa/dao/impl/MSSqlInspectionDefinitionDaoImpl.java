/*
 * Writes and reads inspection definition rows with SQL Server query text, binding values
 * positionally through ParameterHolder and running them with the inherited insert and queryForList
 * helpers. Both methods hand a ';'-delimited id string to SFMFG.SFFND_PARSE_FCN and use its
 * COLUMN_VALUE rows: one to spread an insert over several steps, one to match inspection items.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;

import java.util.List;
import java.util.Map;

public class MSSqlInspectionDefinitionDaoImpl extends InspectionDefinitionDaoImpl
{
    /**
     * Populates the SFSQA_INSP_DEF_DETAILS table in MS SQL
     */
    @Override
    public void insertInspectionStepList(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionStepId, String inspectionItemId, Number sequenceNo, String userName)
    {
        // INSERT ... SELECT writes one SFSQA_INSP_DEF_DETAILS row per COLUMN_VALUE row, all
        // sharing item, owner, revision, inspection item, sequence number, user and LAST_ACTION.
        // TIME_STAMP is the SQL expression from getTimestampFunction(), pasted into the text
        // rather than bound. Example: "S1;S2" gives two rows when the function returns two values.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO  ")
                .append("  SFSQA_INSP_DEF_DETAILS  ")
                .append("    (ITEM_ID, ")
                .append("    OWNER_CODE,")
                .append("    INSP_DEF_REV, ")
                .append("    INSP_STEP_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_SEQ_NO, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION) ")
                .append("SELECT  ")
                .append("  ?,  ")
                .append("  ?,  ")
                .append("  ?,  ")
                .append("  INSP_STEP_ID,  ")
                .append("  ?,  ")
                .append("  ?,  ")
                .append("  ?,  ")
                .append("  " + this.getTimestampFunction() + ", ")
                .append("  ?  ")
                .append("FROM( ")
                .append("      SELECT COLUMN_VALUE AS INSP_STEP_ID ")
                .append("      FROM  ")
                .append("  SFMFG.SFFND_PARSE_FCN(?, ';' ) ")
                .append("   ) A ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        parameters.addParameter(ownerCode);
        parameters.addParameter(inspectionDefinitionRevision);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(sequenceNo);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        // Bound last because its marker sits in the FROM clause, after the seven markers of the
        // select list.
        parameters.addParameter(inspectionStepId);
        this.insert(insertSql.toString(), parameters);
    }

    /**
     * Returns master items of the definition (item, supplier code, revision) whose id is in the
     * parsed inspItemId string or that share an INSP_ITEM_GROUPING with a listed item of the same
     * definition. Items named as ALT_INSP_ITEM_ID in SFSQA_INSP_DEF_II_ALT_XREF are excluded.
     * SEQUENCE_NO is always an empty string, and DISTINCT drops repeats when several listed ids
     * match one item.
     */
    @Override
    public List selectInspectionItems(String itemId, String ownerCode, String inspDefRev, String inspItemId)
    {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT DISTINCT  ")
                .append("  D.INSP_ITEM_NAME,  ")
                .append("  B.INSP_ITEM_GROUPING,  ")
                .append("  '' AS SEQUENCE_NO,  ")
                .append("  B.INSP_ITEM_ID  ")
                .append("FROM  ")
                .append("  SFSQA_INSP_DEF_INSP_ITEM_V B,  ")
                .append("  SFSQA_INSP_ITEM_NAME_DEF D,  ")
                .append("  SFMFG.SFFND_PARSE_FCN(?,';') C  ")
                .append("WHERE  ")
                .append("  (B.INSP_ITEM_ID  = C.COLUMN_VALUE OR  ")
                .append("    (B.INSP_ITEM_GROUPING IN ( SELECT INSP_ITEM_GROUPING  ")
                .append("                                 FROM SFSQA_INSP_DEF_INSP_ITEMS II")
                .append("                                WHERE INSP_ITEM_ID = C.COLUMN_VALUE  ")
                .append("\t\t                          AND II.INSP_DEF_REV = B.INSP_DEF_REV  ")
                .append("                                  AND II.ITEM_ID = B.ITEM_ID  ")
                .append("                                  AND II.OWNER_CODE = B.SUPPLIER_CODE))) AND  ")
                .append("    B.ITEM_ID = ? AND  ")
                .append("    B.SUPPLIER_CODE = ? AND  ")
                .append("    B.INSP_DEF_REV = ? AND  ")
                .append("    MASTER_SUB_FLAG = 'M' AND  ")
                .append("    B.INSP_ITEM_NAME_ID = D.INSP_ITEM_NAME_ID AND  ")
                .append("    NOT EXISTS (SELECT 'X' FROM SFSQA_INSP_DEF_II_ALT_XREF MX  ")
                .append("                     WHERE B.ITEM_ID = MX.ITEM_ID AND  ")
                .append("                           B.SUPPLIER_CODE = MX.OWNER_CODE AND  ")
                .append("                           B.INSP_DEF_REV = MX.INSP_DEF_REV AND  ")
                .append("                           B.INSP_ITEM_ID = MX.ALT_INSP_ITEM_ID)  ");

        // INSP_ITEM_NAME, INSP_ITEM_GROUPING, SEQUENCE_NO, INSP_ITEM_ID
        ParameterHolder params = new ParameterHolder();
        // inspItemId comes first because the parse function's marker is in the FROM clause, ahead
        // of the WHERE markers.
        params.addParameter(inspItemId);
        params.addParameter(itemId);
        params.addParameter(ownerCode);
        params.addParameter(inspDefRev);
        List list = queryForList(selectSql.toString(), params);
        // Return one row of empty columns when nothing matches
        if (list.isEmpty())
        {
            // The placeholder row has the same four keys as a real row, each set to null.
            Map m = new ResultSetMetaDataHashMap();
            m.put("INSP_ITEM_NAME", null);
            m.put("INSP_ITEM_GROUPING", null);
            m.put("SEQUENCE_NO", null);
            m.put("INSP_ITEM_ID", null);
            list.add(m);
        }

        return list;
    }
}

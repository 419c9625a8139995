package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;

public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao
{
    /**
     * Injected collaborator used only to record activity on discrepancy items after item text is
     * deleted.
     */
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * Merges stored hypertext references for one discrepancy item with references found on the
     * operation step the item is appended to. The step is matched on DISP_ORDER_ID,
     * APPEND_TO_OPER_KEY, APPEND_TO_STEP_KEY and ALT_ID. UNION ALL keeps duplicates, and the NOT
     * EXISTS filters keep step references out when a text entry for the same reference and text
     * type already exists.
     */
    @Override
    public List selectDiscrepancyItemHtReferenceTextInformation(String discrepancyId, Number discrepancyLineNumber,
            String textType)
    {

        // The first branch returns rows already stored as discrepancy item text. Every UNION ALL
        // branch must yield the same five columns in this order, OBJECT_ID, OBJECT_NAME,
        // URL_PREFIX, REF_ID and BLOCK_ID, or the union fails.
        StringBuffer select =
                new StringBuffer().append("SELECT\tOBJECT_ID, ").append("\t\tOBJECT_NAME, ").append("\t\tURL_PREFIX, ").append(
                        "\t\tREF_ID, ").append("\t\tBLOCK_ID ").append("FROM \tSFFND_HTREF_DISC_ITEM_TEXT ").append(
                        "WHERE \tDISC_ID = ? ").append("AND \tDISC_LINE_NO = ? ").append("AND \tTEXT_TYPE = ? ");

        // The first three bindings serve the first SELECT only. Each UNION ALL branch appended
        // below adds its own bindings in text order, so a branch and its parameters must be added
        // together.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(textType);

        /*
         * UNION with the URL prefixes for the discrepancy attachments beneath operations
         */

        // Rows taken from the operation tables get an empty OBJECT_ID
        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tB.REF_ID AS REF_ID, ")
        .append(			"\t\t\tB.BLOCK_ID ")
        .append(" FROM \tSFWID_OPER_TOOL B, SFQA_DISC_ITEM A ")
        .append(" WHERE \tB.ORDER_ID = A.DISP_ORDER_ID  ")
        .append(" AND \tB.OPER_KEY = A.APPEND_TO_OPER_KEY ")
        .append(" AND \tB.STEP_KEY = A.APPEND_TO_STEP_KEY ")
        .append(" AND \tB.ALT_ID =   A.ALT_ID ")
        .append(" AND \tB.BLOCK_ID   = ? ")
        .append(" AND \tA.DISC_ID = ? ")
        .append(" AND \tA.DISC_LINE_NO = ? ")
        //			Skip references that already have a discrepancy item text entry
        .append(" AND NOT EXISTS (SELECT ? ")
        .append(					"\t\t\t\t\t  FROM  SFFND_HTREF_DISC_ITEM_TEXT HT ")
        .append(" \t\t\t\t WHERE HT.DISC_ID   =  A.DISC_ID ")
        .append(" \t\t\t\t   AND HT.DISC_LINE_NO = A.DISC_LINE_NO ")
        .append(					"\t\t\t\t\t   AND HT.TEXT_TYPE = ? ")
        .append(" \t\t\t\t   AND HT.OBJECT_ID  = B.REF_ID ) ");
        // Bindings must follow the placeholder order of the branch just appended: OBJECT_ID,
        // OBJECT_NAME, URL_PREFIX, BLOCK_ID, DISC_ID, DISC_LINE_NO, the NOT EXISTS select literal,
        // then TEXT_TYPE. That makes eight values, and moving one shifts every later binding.
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_5203A09C5BBE48ECE0440003BA041A64");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tB.REF_ID AS REF_ID, ")
        .append(			"\t\t\tB.BLOCK_ID ")
        .append(" FROM \tSFWID_OPER_ITEMS B, SFQA_DISC_ITEM A ")
        .append(" WHERE \tB.ORDER_ID = A.DISP_ORDER_ID  ")
        .append(" AND \tB.OPER_KEY = A.APPEND_TO_OPER_KEY ")
        .append(" AND \tB.STEP_KEY = A.APPEND_TO_STEP_KEY ")
        .append(" AND \tB.ALT_ID =   A.ALT_ID ")
        .append(" AND \tB.BLOCK_ID   = ? ")
        .append(" AND \tA.DISC_ID = ? ")
        .append(" AND \tA.DISC_LINE_NO = ? ")
        //			Skip references that already have a discrepancy item text entry
        .append(" AND NOT EXISTS (SELECT ? ")
        .append(					"\t\t\t\t\t  FROM  SFFND_HTREF_DISC_ITEM_TEXT HT ")
        .append(" \t\t\t\t WHERE HT.DISC_ID   =  A.DISC_ID ")
        .append(" \t\t\t\t   AND HT.DISC_LINE_NO = A.DISC_LINE_NO ")
        .append(					"\t\t\t\t\t   AND HT.TEXT_TYPE = ? ")
        .append(" \t\t\t\t   AND HT.OBJECT_ID  = B.REF_ID ) ");
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_5204EA26C66E24D0E0440003BA041A64");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tA.REF_ID, ")
        .append(			"\t\t\tA.BLOCK_ID ")
        .append(" FROM \tSFWID_OPER_BUYOFF A,SFQA_DISC_ITEM B ")
        .append(" WHERE \tA.BLOCK_ID   = ? ")
        .append(" AND \tA.ALT_ID = B.ALT_ID ")
        .append(" AND \tB.DISC_ID   = ? ")
        .append(" AND \tB.DISC_LINE_NO   = ? ")
        .append(" AND \tA.ORDER_ID = B.DISP_ORDER_ID ")
        .append(" AND \tA.OPER_KEY = B.APPEND_TO_OPER_KEY ")
        .append(" AND \tA.STEP_KEY = B.APPEND_TO_STEP_KEY ")
        //			Skip references that already have a discrepancy item text entry
        .append(" AND NOT EXISTS (SELECT ? ")
        .append(					"\t\t\t\t\tFROM  SFFND_HTREF_DISC_ITEM_TEXT C ")
        .append(" \t\t\t\tWHERE C.DISC_ID = B.DISC_ID ")
        .append(" \t\t\t\tAND   C.DISC_LINE_NO   = B.DISC_LINE_NO ")
        .append(" \t\t\t\tAND   C.TEXT_TYPE = ? ")
        .append(" \t\t\t\tAND   C.REF_ID = A.REF_ID ) ");

        // Same binding order as the earlier branches. Here the NOT EXISTS test compares C.REF_ID
        // with A.REF_ID, whereas the first two branches compare HT.OBJECT_ID with B.REF_ID.
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_1086");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        select
        .append(" UNION ALL ")
        .append(" SELECT \t? AS OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tA.REF_ID, ")
        .append(			"\t\t\tA.BLOCK_ID ")
        .append("  FROM SFWID_OPER_DAT_COL A, SFQA_DISC_ITEM B")
        .append(" WHERE A.BLOCK_ID = ?")
        .append("   AND A.ALT_ID = B.ALT_ID")
        .append("   AND B.DISC_ID = ?")
        .append("   AND B.DISC_LINE_NO = ?")
        .append("   AND A.ORDER_ID = B.DISP_ORDER_ID")
        .append("   AND A.OPER_KEY = B.APPEND_TO_OPER_KEY")
        .append("   AND A.STEP_KEY = B.APPEND_TO_STEP_KEY")
        //			Skip references that already have a discrepancy item text entry
        .append("   AND NOT EXISTS (SELECT ?")
        .append("          FROM SFFND_HTREF_DISC_ITEM_TEXT C")
        .append("         WHERE C.DISC_ID = B.DISC_ID")
        .append("           AND C.DISC_LINE_NO = B.DISC_LINE_NO")
        .append("           AND C.REF_ID = A.REF_ID")
        .append("           AND C.TEXT_TYPE = ?)");

        // The SQL ends with REF_ID before TEXT_TYPE, but only TEXT_TYPE is a placeholder, so the
        // literal is still bound before textType.
        parameters.addParameter("");
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_1184");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        // Multimedia objects carry their own OBJECT_ID
        select
        .append(" UNION ALL ")
        .append(" SELECT \tA.OBJECT_ID, ")
        .append(			"\t\t\t? AS OBJECT_NAME, ")
        .append(			"\t\t\t? AS URL_PREFIX, ")
        .append(			"\t\t\tA.REF_ID, ")
        .append(			"\t\t\tA.BLOCK_ID ")
        .append("  FROM SFWID_OPER_MM_OBJECTS A, SFQA_DISC_ITEM B")
        .append(" WHERE A.BLOCK_ID = ?")
        .append("   AND A.ALT_ID = B.ALT_ID")
        .append("   AND B.DISC_ID = ?")
        .append("   AND B.DISC_LINE_NO = ?")
        .append("   AND A.ORDER_ID = B.DISP_ORDER_ID")
        .append("   AND A.OPER_KEY = B.APPEND_TO_OPER_KEY")
        .append("   AND A.STEP_KEY = B.APPEND_TO_STEP_KEY")
        //			Skip references that already have a discrepancy item text entry
        .append("   AND NOT EXISTS (SELECT ?")
        .append("          FROM SFFND_HTREF_DISC_ITEM_TEXT C")
        .append("         WHERE C.DISC_ID = B.DISC_ID")
        .append("           AND C.DISC_LINE_NO = B.DISC_LINE_NO")
        .append("           AND C.REF_ID = A.REF_ID")
        .append("           AND C.TEXT_TYPE = ?)");

        // This branch has no OBJECT_ID placeholder because the column comes from the table. Only
        // seven values are bound here, starting at OBJECT_NAME, so adding an eighth would misalign
        // every later binding.
        parameters.addParameter("Udv");
        parameters.addParameter("MFI_B79BA871B0DF4D4CB71FC8510C48D563");
        parameters.addParameter("DiscItemDispInstrQAText");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("X");
        parameters.addParameter(textType);

        return queryForList(select.toString(), parameters);

    }

    /**
     * Removes one reference's text of the given type from a discrepancy item. The return value is
     * the number of rows deleted.
     */
    @Override
    public int deleteDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId,
            Number discrepancyLineNumber, String textType)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_DISC_ITEM_TEXT ").append("WHERE \t\t\tREF_ID = ? ").append(
                        "AND \t\t\tDISC_ID = ? ").append("AND \t\t\tDISC_LINE_NO = ? ").append("AND \t\t\tTEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(referenceId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(textType);

        // The last activity time is touched only when at least one row was removed, so a delete
        // that matches nothing leaves the timestamp unchanged.
        int i = delete(delete.toString(), parameters);
        if (i > 0)
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);

        return i;

    }

    /**
     * Returns every stored reference for the communication across all text types.
     */
    @Override
    public List selectCommunicationHtReferenceTextInformation(String communicationId)
    {

        StringBuffer select =
                new StringBuffer().append("SELECT REF_ID, ").append("\t\tOBJECT_NAME, ").append("\t\tOBJECT_ID, ").append(
                        "\t\tTEXT_TYPE ").append("FROM \tSFFND_HTREF_COMM_TEXT ").append("WHERE  COMM_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(communicationId);

        return queryForList(select.toString(), parameters);
    }

    /**
     * Returns the rows removed. No activity timestamp is updated here.
     */
    @Override
    public int deleteCommunicationHtReferenceText(String referenceId, String communicationId, String textType)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_COMM_TEXT ").append("WHERE\t\t\tREF_ID = ? ").append(
                        "AND \t\t\tCOMM_ID = ? ").append("AND \t\t\tTEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(referenceId);
        parameters.addParameter(communicationId);
        parameters.addParameter(textType);

        return delete(delete.toString(), parameters);

    }

    /**
     * Removes discrepancy text rows by block and LAST_ACTION. Unlike the item deletes, this does
     * not touch any last activity time.
     */
    @Override
    public int deleteDiscrepancyHtReferenceText(String discrepancyId, String blockId, String action)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_DISC_TEXT ").append("WHERE \t\t\tDISC_ID = ? ").append(
                        "AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tLAST_ACTION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(blockId);
        parameters.addParameter(action);

        return delete(delete.toString(), parameters);

    }

    /**
     * Matches on REF_ID rather than LAST_ACTION, so it removes a single reference from a block.
     */
    @Override
    public int deleteDiscrepancyRecordHtReferenceText(String discrepancyId, String blockId,
            String discItemRefTextReferenceId)
    {

        StringBuilder delete =
                new StringBuilder().append("DELETE FROM    SFFND_HTREF_DISC_TEXT ").append("WHERE          DISC_ID = ? ").append(
                        "AND            BLOCK_ID = ? ").append("AND            REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(blockId);
        parameters.addParameter(discItemRefTextReferenceId);

        return delete(delete.toString(), parameters);

    }

    /**
     * Deletes by block and last action for one discrepancy line, then refreshes that line's
     * activity time.
     */
    @Override
    public int deleteDiscrepancyItemHtReferenceText(String discrepancyId, Number discrepancyLineNumber, String blockId,
            String action)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_DISC_ITEM_TEXT ").append("WHERE \t\t\tDISC_ID = ? ").append(
                        "AND \t\t\tDISC_LINE_NO = ? ").append("AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tLAST_ACTION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(blockId);
        parameters.addParameter(action);

        // The item's last activity time is refreshed only when rows were actually deleted.
        int i = delete(delete.toString(), parameters);
        if (i > 0)
            lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);

        return i;

    }

    @Override
    public int deleteCaRequestHtReferenceText(String requestId, String blockId, String action)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_CA_REQUEST_TEXT ").append("WHERE \t\t\tCA_REQUEST_ID = ? ").append(
                        "AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tLAST_ACTION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(requestId);
        parameters.addParameter(blockId);
        parameters.addParameter(action);

        return delete(delete.toString(), parameters);

    }

    @Override
    public int deleteCaHtReferenceText(String correctiveActionId, String referenceId, String blockId, String textType)
    {

        StringBuffer delete =
                new StringBuffer().append("DELETE FROM \tSFFND_HTREF_CA_TEXT ").append("WHERE \t\t\tCA_ID = ? ").append(
                        "AND \t\t\tREF_ID = ? ").append("AND \t\t\tBLOCK_ID = ? ").append("AND \t\t\tTEXT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(correctiveActionId);
        parameters.addParameter(referenceId);
        parameters.addParameter(blockId);
        parameters.addParameter(textType);

        return delete(delete.toString(), parameters);

    }

    /**
     * Returns the REF_ID of data collections on the given order, operation and step, but only when
     * that step also has a hypertext operation text row with the given block ID. Each matching
     * text row repeats the REF_IDs.
     */
    public List selectRefId(String orderId, Number operationKey, Number stepKey, String blockId)
    {
        StringBuffer select =
        new StringBuffer().
        append("SELECT  ").
        append(" A.REF_ID ").
        append("FROM SFWID_OPER_DAT_COL A, SFFND_HTREF_WID_OPER_TEXT B ").
        append("WHERE ").
        append("    A.ORDER_ID = ? ").
        append(" AND ").
        append("    A.OPER_KEY = ? ").
        append(" AND ").
        append("    A.STEP_KEY = ? ").
        append(" AND ").
        append("    A.ORDER_ID = B.ORDER_ID ").
        append(" AND ").
        append("    A.OPER_KEY = B.OPER_KEY ").
        append(" AND ").
        append("    A.STEP_KEY = B.STEP_KEY ").
        append(" AND ").
        append("    B.BLOCK_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(blockId);
        List list = queryForList(select.toString(), parameters);
        return list;
    }
    
    /**
     * Returns true when the plan, operation and step hold a reference of this object type, block
     * and URL prefix whose OBJECT_ID matches no REF_ID in SFPL_STEP_BUYOFF for the given buyoff
     * step and update number. tableLevel chooses the reference table.
     */
    @Override
    public boolean selectHtReferenceTextWithoutBuyoffExists(String planId, Number operationKey,
            Number operationUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, Number buyoffStepKey,
            Number buyoffStepUpdateNumber, String objectType, String blockId, String urlPrefix, String tableLevel)
    {
        String tableName = getHtReferenceTextTableName(tableLevel);
        String stepClause = getStepClause(blockId, true);

        // The outer query returns one row from the dual table only when a matching reference row
        // exists. The result is read as a boolean through the row count, not through the selected
        // value.
        StringBuffer select =
                new StringBuffer().append(" SELECT ? ").append(getDualTable()).append(" WHERE EXISTS ").append(" ( SELECT\t\t? ").append(
                        "\tFROM " + tableName + " A ").append("\tWHERE \t\tPLAN_ID = ? ").append("\tAND \t\tOPER_KEY = ? ").append(
                        stepClause).append("\tAND\t\t\tBLOCK_ID = ? ").append("\tAND \t\tOBJECT_TYPE = ? ").append(
                        "\tAND \t\tURL_PREFIX = ? ").append("\tAND \t\tNOT EXISTS (SELECT \t? ").append(
                        "\t\t\t\t\t\t\tFROM \tSFPL_STEP_BUYOFF ").append("\t\t\t\t\t\t\tWHERE\tPLAN_ID = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tOPER_KEY = ? ").append("\t\t\t\t\t\t\tAND\t\tSTEP_KEY = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tSTEP_UPDT_NO = ? ").append("\t\t\t\t\t\t\tAND\t\tREF_ID = A.OBJECT_ID ) ) ");

        // Binding order follows the SQL text. The two leading values are the select literals, then
        // the outer filters. The step clause values come from addBlockSpecificParameters and must
        // sit between OPER_KEY and BLOCK_ID, because the step clause is appended there. The last
        // five values feed the inner NOT EXISTS.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        addBlockSpecificParameters(params, blockId, operationUpdateNumber, buyoffStepKey, buyoffStepUpdateNumber, true);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(buyoffStepKey);
        params.addParameter(buyoffStepUpdateNumber);

        List result = queryForList(select.toString(), params);
        return result.size() > 0;
    }

    /**
     * Same check as the buyoff variant, but against SFPL_STEP_DAT_COL for the given step and
     * update number.
     */
    @Override
    public boolean selectHtReferenceTextWithoutDataCollectionExists(String planId, Number operationKey,
            Number operationUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber,
            Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, String objectType, String blockId,
            String urlPrefix, String tableLevel)
    {
        String tableName = getHtReferenceTextTableName(tableLevel);
        String stepClause = getStepClause(blockId, true);

        StringBuffer select =
                new StringBuffer().append(" SELECT ? ").append(getDualTable()).append(" WHERE EXISTS ").append(" ( SELECT\t\t? ").append(
                        "\tFROM " + tableName + " A ").append("\tWHERE \t\tPLAN_ID = ? ").append("\tAND \t\tOPER_KEY = ? ").append(
                        stepClause).append("\tAND\t\t\tBLOCK_ID = ? ").append("\tAND \t\tOBJECT_TYPE = ? ").append(
                        "\tAND \t\tURL_PREFIX = ? ").append("\tAND \t\tNOT EXISTS (SELECT \t? ").append(
                        "\t\t\t\t\t\t\tFROM \tSFPL_STEP_DAT_COL ").append("\t\t\t\t\t\t\tWHERE\tPLAN_ID = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tOPER_KEY = ? ").append("\t\t\t\t\t\t\tAND\t\tSTEP_KEY = ? ").append(
                        "\t\t\t\t\t\t\tAND\t\tSTEP_UPDT_NO = ? ").append("\t\t\t\t\t\t\tAND\t\tREF_ID = A.OBJECT_ID ) ) ");

        // Same binding order as the buyoff variant. The step clause values sit between OPER_KEY
        // and BLOCK_ID.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(htRefStepKey);
        params.addParameter(htRefStepUpdateNumber);

        List result = queryForList(select.toString(), params);
        return result.size() > 0;
    }

}

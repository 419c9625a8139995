package com.alvotor.solumina.sffnd.dao.impl;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao
{

    /**
     * Clears the slide columns on one step tool row of a plan once that slide no longer resolves.
     * This happens when its hypertext reference is gone from SFCORE_MM_HTREF, or when the slide
     * object is no longer attached to the referencing step. Returns the number of rows updated,
     * which is 0 or more.
     */
    @Override
    public int updateStepToolWithNoReferencesToSlide (String planId,
                                                      Number operationKey,
                                                      Number operationUpdateNumber,
                                                      Number dataCollectionStepKey,
                                                      Number dataCollectionStepUpdateNumber,
                                                      Number htRefStepKey,
                                                      Number htRefStepUpdateNumber,
                                                      String blockId,
                                                      String tableLevel)
    {
        // The return value is discarded, so tableLevel has no effect on the SQL built here; the
        // second subquery always reads SFPL_STEP_MM_OBJECT_V.
        getHtReferenceTextTableName(tableLevel);
        // The step clause is spliced in between the OPER_KEY filter and the OBJECT_ID filter of
        // the second subquery. Its placeholders are bound by addBlockSpecificParameters after the
        // six fixed parameters, so the clause and that call must take the same blockId and flag.
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        StringBuffer updateSql = new StringBuffer ()
            .append (" UPDATE SFPL_STEP_TOOL ")
            .append (" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("     SLIDE_ID = NULL ")
            .append (" WHERE PLAN_ID = ? ")
            .append ("   AND OPER_KEY = ? ")
            .append ("   AND STEP_KEY = ? ")
            .append ("   AND STEP_UPDT_NO = ? ")
            .append ("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
            .append ("   AND SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR  NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
            .append (" \t\t\t\t\t     WHERE PLAN_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (stepClauseForHtReferenceTextTable)
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_TOOL.SLIDE_ID)) ");

        // The bind order follows the placeholders as they appear in the text: the four outer WHERE
        // values, then PLAN_ID and OPER_KEY of the second subquery, then the block-specific
        // values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);
        parameters.addParameter (dataCollectionStepKey);
        parameters.addParameter (dataCollectionStepUpdateNumber);
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);

        // This call appends the values for the placeholders in the step clause from getStepClause.
        // The trailing true must match the flag given to getStepClause.
        addBlockSpecificParameters (parameters, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);

        return update (updateSql.toString(), parameters);
    }

    /**
     * Same rule as the tool update, applied to SFPL_STEP_BUYOFF. SLIDE_ID in the correlated
     * subquery is qualified with this table's name.
     */
    @Override
    public int updateStepBuyoffWithNoReferencesToSlide (String planId,
                                                        Number operationKey,
                                                        Number operationUpdateNumber,
                                                        Number buyoffStepKey,
                                                        Number buyoffStepUpdateNumber,
                                                        Number htRefStepKey,
                                                        Number htRefStepUpdateNumber,
                                                        String blockId,
                                                        String tableLevel)
    {
        getHtReferenceTextTableName(tableLevel);
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        StringBuffer updateSql = new StringBuffer ()
            .append (" UPDATE SFPL_STEP_BUYOFF ")
            .append (" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("     SLIDE_ID = NULL ")
            .append (" WHERE PLAN_ID = ? ")
            .append ("   AND OPER_KEY = ? ")
            .append ("   AND STEP_KEY = ? ")
            .append ("   AND STEP_UPDT_NO = ? ")
            .append ("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
            .append ("   AND SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR  NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
            .append (" \t\t\t\t\t     WHERE PLAN_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (stepClauseForHtReferenceTextTable)
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_BUYOFF.SLIDE_ID)) ");

        // The order must match the placeholders: outer keys first, then the subquery keys, then
        // the block-specific values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);
        parameters.addParameter (buyoffStepKey);
        parameters.addParameter (buyoffStepUpdateNumber);
        parameters.addParameter (planId);
        parameters.addParameter (operationKey);

        addBlockSpecificParameters (parameters, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);

        return update (updateSql.toString(), parameters);
    }

    /**
     * Clears a stale slide reference on work order data collection rows of one step and stamps
     * ALT_ID. It only touches rows that still hold both slide columns and whose reference or
     * attached object has disappeared.
     */
    @Override
    public int updateOrderOperDatColWithNoReferenceToSlide (String orderId,
                                                            Number operationKey,
                                                            Number stepKey,
                                                            String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_DAT_COL ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_DAT_COL.SLIDE_ID)) ");

        // ALT_ID comes first because its placeholder sits in the SET part, before the WHERE keys.
        // After it, orderId, operationKey and stepKey are bound twice: once for the outer row and
        // once for the SFWID_OPER_MM_OBJECTS subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

            return update (updateSql.toString(), params);
    }

    /**
     * Same rule as the data collection update, applied to SFWID_OPER_ITEMS.
     */
    @Override
    public int updateOrderOperPartWithNoReferenceToSlide (String orderId,
                                                          Number operationKey,
                                                          Number stepKey,
                                                          String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_ITEMS ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_ITEMS.SLIDE_ID)) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

            return update (updateSql.toString(), params);
    }

    /**
     * Same rule as the data collection update, applied to SFWID_OPER_TOOL.
     */
    @Override
    public int updateOrderOperToolWithNoReferenceToSlide (String orderId,
                                                          Number operationKey,
                                                          Number stepKey,
                                                          String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_TOOL ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_TOOL.SLIDE_ID)) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

        return update (updateSql.toString(), params);
    }

    /**
     * Same rule as the data collection update, applied to SFWID_OPER_BUYOFF.
     */
    @Override
    public int updateOrderOperBuyoffWithNoReferenceToSlide (String orderId, Number operationKey, Number stepKey,
                                                            String alterationId)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    SFWID_OPER_BUYOFF ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("   AND ( NOT EXISTS ( \tSELECT\t1 ")
            .append ("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
            .append (" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
            .append (" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \tOR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_BUYOFF.SLIDE_ID)) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);

        return update (updateSql.toString(), params);
    }

    /**
     * controlTable is concatenated straight into the SQL both as the target table and as the
     * qualifier of the correlated SLIDE_ID. It must therefore be a table with ORDER_ID, OPER_KEY,
     * STEP_KEY, BLOCK_ID, REF_ID, ALT_ID and the slide columns. Rows are also limited to blocks
     * whose upper-cased id contains DISP, and to references of the given discrepancy text in
     * SFFND_HTREF_DISC_ITEM_TEXT.
     */
    @Override
    public int updateDiscrepancyWithNoReferenceToSlide (String orderId, Number operationKey, Number stepKey,
                                                        String alterationId, String controlTable,
                                                        String discrepancyId, Number discrepancyLineNumber,
                                                        String textType, String objectName, String urlPrefix)
    {
        StringBuffer updateSql = new StringBuffer ()
            .append ("UPDATE ")
            .append ("    " + controlTable + " ")
            .append ("SET ")
            .append ("    SLIDE_EMBEDDED_REF_ID = NULL, ")
            .append ("    SLIDE_ID = NULL, ")
            .append ("    ALT_ID = ? ")
            .append ("WHERE ")
            .append ("    ORDER_ID = ? AND ")
            .append ("    OPER_KEY = ? AND ")
            .append ("    STEP_KEY = ? AND ")
            .append ("    SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
            .append ("    SLIDE_ID IS NOT NULL ")
            .append ("    AND ( NOT EXISTS (  SELECT  1 ")
            .append ("                    FROM SFCORE_MM_HTREF ")
            .append ("                    WHERE   OBJECT_ID = SLIDE_ID ")
            .append ("                    AND     REF_ID = SLIDE_EMBEDDED_REF_ID ) ")
            .append (" \t OR NOT EXISTS ( SELECT\t1 FROM  SFWID_OPER_MM_OBJECTS ")
            .append (" \t\t\t\t\t     WHERE ORDER_ID = ? ")
            .append (" \t\t\t\t\t     AND OPER_KEY = ? ")
            .append (" \t\t\t\t\t     AND STEP_KEY = ? ")
            .append (" \t\t\t\t\t     AND OBJECT_ID = " + controlTable + ".SLIDE_ID)) ")
            .append ("     AND UPPER(BLOCK_ID) LIKE ? ")
            .append ("    AND REF_ID IN (SELECT REF_ID ")
            .append ("\t\t\t\t\tFROM SFFND_HTREF_DISC_ITEM_TEXT ")
            .append ("                   WHERE DISC_ID = ? ")
            .append ("\t\t\t\t\t  AND DISC_LINE_NO = ? ")
            .append ("\t\t\t\t\t  AND TEXT_TYPE = ? ")
            .append ("\t\t\t\t\t  AND UPPER(OBJECT_NAME) = ? ")
            .append ("\t\t\t\t\t  AND URL_PREFIX = ?)");

        ParameterHolder params = new ParameterHolder();

        params.addParameter (alterationId);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        params.addParameter (orderId);
        params.addParameter (operationKey);
        params.addParameter (stepKey);
        // This LIKE pattern is compared against UPPER(BLOCK_ID), so it must stay upper case to
        // match.
        params.addParameter ("%DISP%");
        params.addParameter (discrepancyId);
        params.addParameter (discrepancyLineNumber);
        params.addParameter (textType);
        // The SQL compares UPPER(OBJECT_NAME) with this value, so a mixed-case objectName never
        // matches.
        params.addParameter (objectName);
        params.addParameter (urlPrefix);

        return update (updateSql.toString(), params);
    }

    /**
     * Returns the embedded control rows for one order step, together with the serial and lot of
     * each, newest sequence first. Rows whose related object is still pending, open or reopened
     * are left out, and partial ones are also left out unless the operation is part of a
     * continuous flow.
     */
    @Override
    public List selectControlSequenceNumber(String orderID, Number operationKey, Number stepKey, String textType, boolean isBuyoff, boolean isOperationPartOfContinuousFlow)
    {
        StringBuffer select = new StringBuffer ()
            .append ("SELECT ")
            .append ("    B.CONTROL_SEQ_NO, ")
            .append ("    B.TEXT_TYPE, ")
            .append ("    A.SERIAL_ID, ")
            .append ("    A.LOT_ID ")
            .append ("FROM ")
            .append ("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
            .append ("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
            .append ("WHERE ")
            .append ("    A.ORDER_ID  = ? AND ")
            .append ("    A.OPER_KEY = ? AND ")
            .append ("    A.STEP_KEY  = ? AND ")
            .append ("    A.ORDER_ID = B.ORDER_ID AND ")
            .append ("    A.OPER_KEY = B.OPER_KEY AND ")
            .append ("    A.CONTROL_ID = B.REF_ID AND ")
            .append ("    A.STEP_KEY = B.STEP_KEY AND ");

        if(isBuyoff)
        {
            select.append("    B.TAG_TYPE = ? AND ");
        }
        else
        {
            select.append("    B.TAG_TYPE <> ? AND ");
        }

        select
            .append ("    B.TEXT_TYPE LIKE ? AND ")
            .append ("    A.RELATED_OBJECT_STATUS NOT IN ( ? , ? , ?  ");

        // The fourth status placeholder is added only when the operation is not part of a
        // continuous flow, and the matching "PARTIAL" parameter is bound under the same condition
        // further down. Both checks must stay in step, or the placeholder count and the bound
        // values will no longer match.
        if (!isOperationPartOfContinuousFlow)
        {
            select.append (" ,? ");
        }

        select
            .append (" ) ")
            .append ("ORDER BY CONTROL_SEQ_NO DESC ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderID);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        // One value is used for both branches of the TAG_TYPE test.
        parameters.addParameter (StringUtils.upperCase("Buyoff"));
        parameters.addParameter(textType);
        parameters.addParameter("PENDING");
        parameters.addParameter("OPEN");
        parameters.addParameter("REOPEN");

        if (!isOperationPartOfContinuousFlow)
        {
            parameters.addParameter(StringUtils.upperCase("Partial"));
        }

        return queryForList(select.toString(), parameters);
    }

    /**
     * Reports whether any control of the given text type for the same serial and lot, with a lower
     * sequence number than controlSequenceNumber, is still pending, open, reopened or, outside
     * continuous flow, partial.
     */
    @Override
    public boolean selectDataCollectionPriorToBuyoffExists(String orderID, Number operationKey,
                                                           Number controlSequenceNumber, Number stepKey, String textType, String serialId, String lotId, boolean isOperationPartOfContinuousFlow)
    {
        boolean dataCollectionExists = false;

        // The outer SELECT is taken from the dual table and filtered by EXISTS, so it yields at
        // most one row. Row presence alone carries the answer, and the selected "X" values are
        // never read.
        StringBuffer select = new StringBuffer ()
            .append ("SELECT ")
            .append ("? ")
            .append (getDualTable())
            .append ("WHERE EXISTS ( ")
            .append ("    SELECT ")
            .append ("? ")
            .append ("FROM ")
            .append ("    SFWID_SERIAL_OPER_CTRL_RECS A, ")
            .append ("    SFWID_ORDER_EMBEDDED_CONTROLS B   ")
            .append ("WHERE ")
            .append ("    A.ORDER_ID  = ? AND ")
            .append ("    A.OPER_KEY = ? AND ")
            .append ("    A.STEP_KEY  = ? AND ")
            .append ("    A.ORDER_ID = B.ORDER_ID AND ")
            .append ("    A.OPER_KEY = B.OPER_KEY AND ")
            .append ("    A.CONTROL_ID = B.REF_ID AND ")
            .append ("    A.STEP_KEY = B.STEP_KEY AND ")
            .append ("    A.RELATED_OBJECT_STATUS IN ( ? , ? , ? ");

        // As in selectControlSequenceNumber, this placeholder and the "PARTIAL" parameter below
        // must be added under the same condition.
        if (!isOperationPartOfContinuousFlow)
        {
            select.append (" ,? ");
        }
        select
            .append ("  ) AND ")
            .append ("    B.TEXT_TYPE LIKE ? AND ")
            .append ("    A.SERIAL_ID = ? AND ")
            .append ("    A.LOT_ID = ? AND ")
            .append ("    B.CONTROL_SEQ_NO < ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderID);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter("PENDING");
        parameters.addParameter("OPEN");
        parameters.addParameter("REOPEN");

        if (!isOperationPartOfContinuousFlow)
        {
            parameters.addParameter (StringUtils.upperCase("Partial"));
        }

        // The status values are bound before textType because the IN list comes before TEXT_TYPE
        // LIKE in the text.
        parameters.addParameter(textType);
        parameters.addParameter(serialId);
        parameters.addParameter(lotId);
        // The comparison B.CONTROL_SEQ_NO < ? is strict, so the control at controlSequenceNumber
        // itself is never counted.
        parameters.addParameter(controlSequenceNumber);
        List dataCollectionList = queryForList(select.toString(), parameters);

        if(dataCollectionList.size() > 0)
        {
            dataCollectionExists = true;
        }

        return dataCollectionExists;
    }
}

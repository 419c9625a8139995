package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Every query is built as a string with ? placeholders. The order of addParameter calls must match
 * the order of the placeholders in the finished SQL, including any conditional fragments.
 */
public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements
		IHtReferenceTextDao {

    /**
     * The last-activity time of a discrepancy item is updated through this DAO after HT reference
     * text is copied to it.
     */
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;


    @Override
    public boolean selectHtReferenceTextWithoutComponentExists(final String planId,
                                                               final Number operationKey,
                                                               final Number operationUpdateNumber,
                                                               final Number htRefStepKey,
                                                               final Number htRefStepUpdateNumber,
                                                               final Number toolStepKey,
                                                               final Number toolStepUpdateNumber,
                                                               final String objectType,
                                                               final String blockId,
                                                               final String urlPrefix,
                                                               final String tableLevel,
                                                               final String component) {

        // Table names are joined into the SQL text rather than bound as parameters, so only the
        // names returned by these helpers ever reach the statement.
        String textTable = getHtReferenceTextTableName(tableLevel);
        String componentTable = getTableForRefCheck(component);
        // getStepClause and addBlockSpecificParameters must get the same blockId and flag, because
        // the block-specific parameters fill the placeholders that this clause adds. The clause
        // sits between OPER_KEY and BLOCK_ID, so its parameters are added between operationKey and
        // blockId below.
        String stepClause = getStepClause(blockId, true);

        StringBuffer select = new StringBuffer()
            .append(" SELECT 1 " + getDualTable())
            .append(" WHERE EXISTS                            ")
            .append("   ( SELECT 1                            ")
            .append("     FROM " + textTable + " A            ")
            .append("     WHERE PLAN_ID = ?                   ")
            .append("       AND OPER_KEY = ?                  ")
            .append(        stepClause)
            .append("       AND BLOCK_ID = ?                  ")
            .append("       AND OBJECT_TYPE = ?               ")
            .append("       AND URL_PREFIX = ?                ")
            .append("       AND NOT EXISTS                    ")
            .append("          ( SELECT 1                     ")
            .append("            FROM " + componentTable)
            .append("            WHERE PLAN_ID = ?            ")
            .append("              AND OPER_KEY = ?           ")
            .append("              AND STEP_KEY = ?           ")
            .append("              AND STEP_UPDT_NO = ?       ")
            .append("              AND REF_ID = A.OBJECT_ID) ");

        // Parts, tools and illustrations may also be referenced through the step BOM lines
        if (SoluminaUtils.stringEquals(component, "PART")
                || SoluminaUtils.stringEquals(component, "TOOL")
                || SoluminaUtils.stringEquals(component, "Illustration")) {

            select.append("    AND NOT EXISTS                 ")
                .append("          ( SELECT 1                     ")
                .append("            FROM SFPL_STEP_BOM_LINES         ")
                .append("            WHERE PLAN_ID = ?            ")
                .append("              AND OPER_KEY = ?           ")
                .append("              AND STEP_KEY = ?           ")
                .append("              AND STEP_UPDT_NO = ?       ")
                .append("              AND REF_ID = A.OBJECT_ID) ");
        }

        select.append(")");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        // The placeholders in the step clause are filled here, in the same position the clause
        // holds in the SQL. If the clause or this call changes on its own, every later parameter
        // lands on the wrong placeholder.
        addBlockSpecificParameters(params, blockId, operationUpdateNumber,
                                   htRefStepKey, htRefStepUpdateNumber, true);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        // The inner NOT EXISTS is keyed by the HT reference step (htRefStepKey and
        // htRefStepUpdateNumber), not by the operation update number.
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(htRefStepKey);
        params.addParameter(htRefStepUpdateNumber);

        // This test must stay identical to the one that appends the BOM-lines subquery. Each side
        // adds four placeholders, and a mismatch leaves the SQL and the parameter count out of
        // step.
        if (SoluminaUtils.stringEquals(component, "PART")
                || SoluminaUtils.stringEquals(component, "TOOL")
                || SoluminaUtils.stringEquals(component, "Illustration")) {

            params.addParameter(planId);
            params.addParameter(operationKey);
            params.addParameter(htRefStepKey);
            params.addParameter(htRefStepUpdateNumber);
        }

        List compResult = queryForList(select.toString(), params);

        // The result is true when at least one matching text row points at an OBJECT_ID that has
        // no row in the component table. For PART, TOOL and Illustration, the object must also be
        // missing from the step BOM lines.
        return (compResult.size() > 0);
    }


    /**
     * This is the plan-level check. A text row counts only when its object is absent from both the
     * plan MM objects and the plan BOM lines.
     */
    @Override
    public boolean selectHtReferenceTextWithoutComponentExists(final String planId,
                                                               final Number planUpdateNumber,
                                                               final String objectType,
                                                               final String blockId,
                                                               final String urlPrefix) {

        StringBuffer select = new StringBuffer()
                .append(" SELECT 1 " + getDualTable())
                .append(" WHERE EXISTS                            ")
                .append("   ( SELECT 1                            ")
                .append("     FROM  SFFND_HTREF_PLAN_TEXT A       ")
                .append("     WHERE PLAN_ID = ?                   ")
                .append("       AND PLAN_UPDT_NO = ?              ")
                .append("       AND BLOCK_ID = ?                  ")
                .append("       AND OBJECT_TYPE = ?               ")
                .append("       AND URL_PREFIX = ?                ")
                .append("       AND NOT EXISTS                    ")
                .append("          ( SELECT 1                     ")
                .append("            FROM SFPL_PLAN_MM_OBJECTS    ")
                .append("            WHERE PLAN_ID = ?            ")
                .append("              AND PLAN_UPDT_NO = ?       ")
                .append("              AND REF_ID = A.OBJECT_ID)  ")
                .append("       AND NOT EXISTS                    ")
                .append("          ( SELECT 1                     ")
                .append("            FROM \tSFPL_PLAN_BOM_LINES       ")
                .append("            WHERE PLAN_ID = ?            ")
                .append("              AND PLAN_UPDT_NO = ?       ")
                .append("              AND REF_ID = A.OBJECT_ID))");

        // Parameters are added in placeholder order: the five outer filters first, then planId and
        // planUpdateNumber once for each NOT EXISTS subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(blockId);
        params.addParameter(objectType);
        params.addParameter(urlPrefix);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        List result = queryForList(select.toString(), params);

        return (result.size() > 0);
    }


    @Override
    public List selectBuyoffId(String orderId, Number operationKey,
            Number stepKey, String referenceId) {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    BUYOFF_ID ")
            .append("FROM  ")
            .append("    SFWID_OPER_BUYOFF ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("    REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    @Override
    public List selectTools(String orderId, Number operationKey,
            Number stepKey, String referenceId) {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT TOOL_ID, TOOL_NO, TOOL_CHG ")
            .append(" FROM SFWID_OPER_TOOL ")
            .append(" WHERE ORDER_ID = ? AND ")
            .append("      OPER_KEY = ? AND ")
            .append("      STEP_KEY = ? AND ")
            .append("      REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    @Override
    public List selectParts(String orderId,
                            Number operationKey,
                            Number stepKey,
                            String referenceId) {

        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT A.PART_DAT_COL_ID  ")
            .append(" FROM SFWID_OPER_ITEMS A ")
            .append(" WHERE ORDER_ID = ?      ")
            .append("   AND OPER_KEY = ?      ")
            .append("   AND STEP_KEY = ?      ")
            .append("   AND REF_ID   = ?      ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);

        return queryForList(selectSql.toString(), parameters);
    }

    @Override
    public int deleteSerialOperationBuyoff(String referenceId,
                                           String orderId,
                                           Number operationKey,
                                           Number stepKey){

        // Serial buyoffs are found through their SFWID_OPER_BUYOFF rows. This delete has to run
        // before deleteOperationBuyoff for the same keys, because otherwise the subquery finds
        // nothing and the serial rows are left behind.
        StringBuffer delete = new StringBuffer()
            .append(" DELETE FROM  SFWID_SERIAL_OPER_BUYOFF  ")
            .append(" WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("     BUYOFF_ID IN ")
            .append("     (  SELECT ")
            .append("            BUYOFF_ID ")
            .append("        FROM ")
            .append("            SFWID_OPER_BUYOFF ")
            .append("        WHERE ")
            .append("           ORDER_ID = ? AND ")
            .append("           OPER_KEY = ? AND ")
            .append("           STEP_KEY = ? AND ")
            .append("           REF_ID = ? ) ");

        // The order, operation and step keys are bound twice: once for the outer table and once
        // for the subquery. Only the subquery filters on REF_ID.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(referenceId);

        // The return value counts only the serial buyoff rows that were removed.
        return delete(delete.toString(), params);
    }

    @Override
    public Map selectDiscrepancyItemInformation(String discrepancyId,
                                                Number discrepancyLineNumber) {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ORDER_ID, ")
            .append("    DISP_ORDER_ID, ")
            .append("    APPEND_TO_OPER_KEY, ")
            .append("    APPEND_TO_STEP_KEY, ")
            .append("    APPEND_TO_OPER_NO, ")
            .append("    ALT_ID ")
            .append("FROM  ")
            .append("    SFQA_DISC_ITEM ")
            .append("WHERE ")
            .append("    DISC_ID = ? AND ")
            .append("    DISC_LINE_NO = ? ");


        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        return queryForMap(selectSql.toString(), parameters);
    }

    @Override
    public int deleteOperationBuyoff(String orderId,
                                     Number operationKey,
                                     Number stepKey,
                                     String referenceId) {

        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFWID_OPER_BUYOFF ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? AND ")
            .append("    REF_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(referenceId);
        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public Number selectStepUpdateNumber(final String planId,
                                         final Number planVersion,
                                         final Number planRevision,
                                         final Number planAlterations,
                                         final Number operationKey,
                                         final Number stepKey){

        // The step revision is found from the full plan version, revision and alterations together
        // with the operation and step keys.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    STEP_UPDT_NO ")
            .append("FROM ")
            .append("    SFPL_STEP_REV ")
            .append("WHERE ")
            .append("    PLAN_ID = ? AND ")
            .append("    PLAN_VERSION = ? AND ")
            .append("    PLAN_REVISION = ? AND ")
            .append("    PLAN_ALTERATIONS = ? AND ")
            .append("    OPER_KEY = ? AND ")
            .append("    STEP_KEY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);

        return (Number) queryForObject(selectSql.toString(),
                                       parameters,
                                       Number.class);
    }

    /**
     * Copies the HT reference text of a discrepancy item to a new
     * discrepancy item.
     *
     * @param discrepancyId source discrepancy id
     * @param discrepancyLineNumber source discrepancy line number
     * @param newDiscrepancyId target discrepancy id
     * @param newDiscrepancyLineNumber target discrepancy line number
     * @param userName user recorded on the copied rows
     * @param excludeTextType text type not to copy, if not empty
     */
    public void insertDiscrepancyItemHtReferenceText(final String discrepancyId,
                                                     final Number discrepancyLineNumber,
                                                     final String newDiscrepancyId,
                                                     final Number newDiscrepancyLineNumber,
                                                     final String userName,
                                                     final String excludeTextType) {
    	// Passing null for calledFrom means this overload never applies the COPY filter on
    	// disposition text types.
    	this.insertDiscrepancyItemHtReferenceText(discrepancyId, discrepancyLineNumber,
    			newDiscrepancyId, newDiscrepancyLineNumber, 
    			userName, excludeTextType, null);
    }

    @Override
    public void insertDiscrepancyItemHtReferenceText(final String discrepancyId,
                                                     final Number discrepancyLineNumber,
                                                     final String newDiscrepancyId,
                                                     final Number newDiscrepancyLineNumber,
                                                     final String userName,
                                                     final String excludeTextType,
                                                     final String calledFrom) {
    	
        StringBuffer insertSql = new StringBuffer()
            .append(" INSERT INTO SFFND_HTREF_DISC_ITEM_TEXT ")
            .append(" ( REF_ID ")
            .append("   ,DISC_ID ")
            .append("   ,DISC_LINE_NO ")
            .append("   ,TEXT_TYPE ")
            .append("   ,OBJECT_TYPE ")
            .append("   ,OBJECT_ID ")
            .append("   ,OBJECT_NAME ")
            .append("   ,UPDT_USERID ")
            .append("   ,TIME_STAMP ")
            .append("   ,LAST_ACTION ")
            .append("   ,BLOCK_ID ")
            .append("   ,URL_PREFIX ")
            .append("   ,URL_PARAMS ")
            .append("   ,URL_SUFFIX ")
            .append("    \t\t) ")
            .append("  SELECT ")
            .append("    REF_ID ")
            .append("    ,? ")
            .append("    ,? ")
            .append("    ,TEXT_TYPE ")
            .append("    ,OBJECT_TYPE")
            .append("    ,OBJECT_ID ")
            .append("    ,OBJECT_NAME ")
            .append("    ,? ")
            .append(" , " + getTimestampFunction())
            .append("    ,? ")
            .append("    ,BLOCK_ID ")
            .append("    ,URL_PREFIX ")
            .append("    ,URL_PARAMS ")
            .append("    ,URL_SUFFIX ")
            .append("  FROM SFFND_HTREF_DISC_ITEM_TEXT ")
            .append("  WHERE  DISC_ID   = ? ")
            .append("    AND  DISC_LINE_NO = ? ");

        // This check must match the one that adds excludeTextType. For a null or empty value,
        // neither the condition nor its parameter is added.
        if (!StringUtils.isEmpty(excludeTextType)) {
          insertSql.append("    AND  TEXT_TYPE != ?  ");
        }
        
        // A copy leaves out the disposition text types
        if (SoluminaUtils.stringEquals(calledFrom, "COPY")) {
            // In LIKE, "_" matches any single character. For example, "%DISP_%" matches any text
            // type containing DISP followed by at least one more character.
            insertSql.append(" AND TEXT_TYPE NOT LIKE ? ");
        }

        ParameterHolder parameters = new ParameterHolder();
        // The order here follows the placeholders: the new id and line number are in the SELECT
        // list, then the user and the last action, then the source id and line in the WHERE
        // clause.
        parameters.addParameter(newDiscrepancyId);
        parameters.addParameter(newDiscrepancyLineNumber);
        parameters.addParameter(userName);
        // Copied rows are stamped with LAST_ACTION INSERTED, the given user and the database
        // timestamp. All other columns are taken from the source rows.
        parameters.addParameter("INSERTED");
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);

        if (!StringUtils.isEmpty(excludeTextType)) {
           parameters.addParameter(excludeTextType);
        }

        // This must match the COPY test above, so that the LIKE placeholder and its pattern are
        // added together.
        if (SoluminaUtils.stringEquals(calledFrom, "COPY")) {
            parameters.addParameter("%DISP_%");
        }

        this.insert(insertSql.toString(), parameters);

        // The target item's last activity time is updated even when no rows were copied.
        lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(
                newDiscrepancyId, newDiscrepancyLineNumber);
    }

    @Override
    public int updateSuspectedComponents(final String orderId,
                                         final Number operationKey,
                                         final Number stepKey,
                                         final String component) {

        String table = getTableForWidComponent(component);

        // Only flags that are Y are changed to N. Rows already set to N are not counted, so the
        // result is the number of components cleared, and zero when none were suspect.
        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE " + table)
                .append(" SET SUSPECT_FLAG = ? ")
                .append(" WHERE ORDER_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND SUSPECT_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("N");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter("Y");

        int count = this.update(updateSql.toString(), parameters);

        return count;

    }

    @Override
    public int updateSuspectedComponents(final String orderId,
                                         final Number operationKey,
                                         final Number stepKey,
                                         final String component,
                                         final String refId) {

        // This is the same as the overload above, narrowed to one REF_ID. The parameter order puts
        // refId before the final Y.
        String table = getTableForWidComponent(component);

        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE " + table)
                .append(" SET SUSPECT_FLAG = ? ")
                .append(" WHERE ORDER_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND REF_ID   = ? ")
                .append("   AND SUSPECT_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("N");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(refId);
        parameters.addParameter("Y");

        int count = this.update(updateSql.toString(), parameters);

        return count;

    }

    @Override
    public List selectAllOrderComponentsReferenceIds(final String orderId,
                                                     final Number operationKey,
                                                     final Number stepKey,
                                                     final String blockId,
                                                     final String textType,
                                                     final String component) {

        String table = getTableForWidComponent(component);

        // The join keeps only components of the step that are referenced by HT text of the given
        // text type and block. A REF_ID is returned once for each matching text row, so it can
        // appear more than once.
        StringBuffer select = new StringBuffer()
                .append(" SELECT ")
                .append("    A.REF_ID ")
                .append(" FROM ")
                .append(table + " A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT B ")
                .append(" WHERE  \t")
                .append("    A.ORDER_ID = ? ")
                .append(" AND  \t")
                .append("    A.OPER_KEY = ? ")
                .append(" AND  \t")
                .append("    A.STEP_KEY = ? ")
                .append(" AND  \t")
                .append("    A.ORDER_ID = B.ORDER_ID ")
                .append(" AND  \t")
                .append("    A.OPER_KEY = B.OPER_KEY ")
                .append(" AND  \t")
                .append("    A.STEP_KEY = B.STEP_KEY ")
                .append(" AND  \t")
                .append("    A.REF_ID = B.OBJECT_ID ")
                .append(" AND  \t")
                .append("    B.TEXT_TYPE = ? ")
                .append(" AND  \t")
                .append("    B.BLOCK_ID = ? ");

        // textType is bound before blockId because B.TEXT_TYPE comes before B.BLOCK_ID in the SQL.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        params.addParameter(blockId);

        return queryForList(select.toString(), params);
    }

    @Override
    public int updateStepDataCollectionsWithNoReferencesToSlide(String planId,
                                                                Number operationKey,
                                                                Number operationUpdateNumber,
                                                                Number dataCollectionStepKey,
                                                                Number dataCollectionStepUpdateNumber,
                                                                Number htRefStepKey,
                                                                Number htRefStepUpdateNumber,
                                                                String blockId,
                                                                String tableLevel) {

        getHtReferenceTextTableName(tableLevel);

        // Step clause built for the HT reference text table
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        // A slide link is cleared when the slide and embedded ref pair no longer exists in
        // SFCORE_MM_HTREF, or when the slide is no longer an MM object of the HT reference step.
        // Both columns are always set to NULL together.
        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE SFPL_STEP_DAT_COL ")
                .append(" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
                .append("     SLIDE_ID = NULL ")
                .append(" WHERE PLAN_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND STEP_UPDT_NO = ? ")
                .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
                .append("   AND SLIDE_ID IS NOT NULL ")
                .append("   AND ( NOT EXISTS ( \tSELECT\t1 ")
                .append("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
                .append(" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
                .append(" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
                .append(" \tOR NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
                .append(" \t\t\t\t\t     WHERE PLAN_ID = ? ")
                .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
                .append(stepClauseForHtReferenceTextTable)
                .append(" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_DAT_COL.SLIDE_ID)) ");

        ParameterHolder parameters = new ParameterHolder();

        // The data collection step key and update number are bound first, for the outer rows. The
        // HT reference step values come last, through addBlockSpecificParameters, to fill the step
        // clause inside the second NOT EXISTS.
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(dataCollectionStepKey);
        parameters.addParameter(dataCollectionStepUpdateNumber);
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        // These parameters must be added after planId and operationKey so that they line up with
        // the step clause, which follows OPER_KEY in the subquery.
        addBlockSpecificParameters(parameters, blockId,
                operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber,
                true);

        return this.update(updateSql.toString(), parameters);
    }

    @Override
    public int updateStepPartWithNoReferencesToSlide(String planId,
            Number operationKey, Number operationUpdateNumber,
            Number dataCollectionStepKey,
            Number dataCollectionStepUpdateNumber, Number htRefStepKey,
            Number htRefStepUpdateNumber, String blockId, String tableLevel) {

        getHtReferenceTextTableName(tableLevel);

        // Step clause built for the HT reference text table
        String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);

        ParameterHolder parameters = new ParameterHolder();

        // This is the same rule as for data collections, applied to step items.
        // SFPL_STEP_ITEMS.SLIDE_ID ties the subquery back to the row being updated.
        StringBuffer updateSql = new StringBuffer()
                .append(" UPDATE SFPL_STEP_ITEMS ")
                .append(" SET SLIDE_EMBEDDED_REF_ID = NULL, ")
                .append("     SLIDE_ID = NULL ")
                .append(" WHERE PLAN_ID = ? ")
                .append("   AND OPER_KEY = ? ")
                .append("   AND STEP_KEY = ? ")
                .append("   AND STEP_UPDT_NO = ? ")
                .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
                .append("   AND SLIDE_ID IS NOT NULL ")
                .append("   AND ( NOT EXISTS ( \tSELECT\t1 ")
                .append("\t\t\t\t\tFROM SFCORE_MM_HTREF ")
                .append(" \t\t\t\t\tWHERE \tOBJECT_ID = SLIDE_ID ")
                .append(" \t\t\t\t\tAND \tREF_ID = SLIDE_EMBEDDED_REF_ID ) ")
                .append(" \tOR NOT EXISTS ( SELECT\t1 FROM  SFPL_STEP_MM_OBJECT_V ")
                .append(" \t\t\t\t\t     WHERE PLAN_ID = ? ")
                .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
                .append(stepClauseForHtReferenceTextTable)
                .append(" \t\t\t\t\t     AND OBJECT_ID = SFPL_STEP_ITEMS.SLIDE_ID)) ");

        // The order is the same as for data collections: outer step first, then the HT reference
        // step parameters for the subquery.
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(dataCollectionStepKey);
        parameters.addParameter(dataCollectionStepUpdateNumber);
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        addBlockSpecificParameters(parameters, blockId,
                operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber,
                true);

        return this.update(updateSql.toString(), parameters);
    }
}

/*
 * Reads and writes report configuration and report text. Each method builds its SQL in a
 * StringBuffer and collects bind values in a ParameterHolder, in the same order as the ?
 * placeholders. It then passes both to an inherited queryForMap, queryForList, insert, update or
 * delete helper. Report types in SFRPT_REPORT_TYPE_DEF get insert, update, delete and lookup.
 * Report definitions are read from SFFND_SOLUMINA_REPORT_DEF. The text readers return rows with
 * TEXT plus fixed or joined OPER_NO, STEP_NO and BLOCK_ID columns, and rewrite '@GlyphName=*Slide'
 * markers to '@GlyphName=Slide'. The class holds no fields, so calls share no state and need no
 * particular order.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IReportDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Declared abstract, so it is used through a subclass; every method here builds its own statement
 * and parameter list from its arguments alone.
 */
public abstract class ReportDaoImpl extends JdbcDaoSupport implements IReportDao
{

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectSoluminaReport(java.lang.String, java.lang.String)
     */
    @Override
    public Map selectSoluminaReport(String activeReportFlag, String obsoleteRecordFlag)
    {
        // Both flags are bind values, so a row must match each one exactly; the single Map
        // returned is whatever the inherited queryForMap produces for this statement.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    REPORT_ID, ")
            .append("    REPORT_LEVEL, ")
            .append("    ACTIVE_REPORT_FLAG, ")
            .append("    COMPANY_LOGO_IMAGE_FLAG, ")
            .append("    BUS_UNIT_DIV_FLAG, ")
            .append("    PARENT_COMPANY_SHORT_NAME_FLAG,")
            .append("    PARENT_COMPANY_FULL_NAME_FLAG, ")
            .append("    PROPRIETARY_INFO_FLAG, ")
            .append("    OOC_OPERATOR_CONTROL_FLAG, ")
            .append("    OOC_INITIATE_DI_FLAG, ")
            .append("    OOC_SET_CA_FLAG, ")
            .append("    OOC_AUTO_WO_STOP_FLAG, ")
            .append("    OOC_AUTO_WO_REMOVAL_FLAG, ")
            .append("    OOC_TRIGGER_DC_SUPERGRP_FLAG, ")
            .append("    OBSOLETE_RECORD_FLAG, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    COMPANY_NAME, ")
            .append("    COMPANY_LOGO_IMAGE_OBJECT_ID, ")
            .append("    BUS_UNIT_DIV_NAME, ")
            .append("    PARENT_COMPANY_SHORT_NAME, ")
            .append("    PARENT_COMPANY_FULL_NAME, ")
            .append("    PROPRIETARY_INFO_STATEMENT ")
            .append("FROM ")
            .append("    SFFND_SOLUMINA_REPORT_DEF ")
            .append("WHERE ")
            .append("    ACTIVE_REPORT_FLAG = ? AND ")
            .append("    OBSOLETE_RECORD_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();

        // Added in placeholder order, ACTIVE_REPORT_FLAG first and then OBSOLETE_RECORD_FLAG;
        // swapping these two lines would test each flag against the other column.
        parameters.addParameter(activeReportFlag);
        parameters.addParameter(obsoleteRecordFlag);

        return this.queryForMap(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#insertReportType(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void insertReportType(String reportType,
                                 String reportTypeDescription,
                                 String obsoleteFlag,
                                 String userName)
    {
        StringBuffer insertSql = new StringBuffer();

        // TIME_STAMP takes the SQL expression returned by getTimestampFunction(), spliced into the
        // text rather than bound, so the statement has six columns but only five placeholders.
        insertSql
            .append("INSERT INTO SFRPT_REPORT_TYPE_DEF ( ")
            .append("    REPORT_TYPE, ")
            .append("    REPORT_TYPE_DESC, ")
            .append("    OBSOLETE_RECORD_FLAG, ")
            .append("    LAST_ACTION, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP ")
            .append(") VALUES (")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append(getTimestampFunction() + ") ");

        // Five values for the five placeholders, in the column order listed above.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(reportType);
        parameters.addParameter(reportTypeDescription);
        parameters.addParameter(obsoleteFlag);
        // LAST_ACTION is always written as the literal INSERTED, placed between the obsolete flag
        // and the user id to line up with REPORT_TYPE_DESC, OBSOLETE_RECORD_FLAG, LAST_ACTION,
        // UPDT_USERID.
        parameters.addParameter("INSERTED");
        parameters.addParameter(userName);

        this.insert(insertSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#updateReportType(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateReportType(String reportType,
                                String reportTypeDescription,
                                String obsoleteFlag,
                                String userName)
    {

        StringBuffer update = new StringBuffer()
            .append("UPDATE ")
            .append("    SFRPT_REPORT_TYPE_DEF ")
            .append("SET ");

        // REPORT_TYPE_DESC is set only for a non-empty description; a null or empty one leaves the
        // stored description as it was instead of blanking it.
        if (StringUtils.isNotEmpty(reportTypeDescription))
            update.append("    REPORT_TYPE_DESC = ?, ");

        // TIME_STAMP again comes from getTimestampFunction() in the SQL text and needs no bind
        // value; LAST_ACTION stays last in the SET list so its value precedes the report type.
        update.append("    OBSOLETE_RECORD_FLAG = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = ")
            .append(getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    REPORT_TYPE = ?");

        ParameterHolder params = new ParameterHolder();

        // Guarded by the same isNotEmpty test as the SET clause so values and placeholders stay
        // equal in number: with a description there are five values, without one four (flag, user,
        // UPDATED, report type).
        if (StringUtils.isNotEmpty(reportTypeDescription)) params.addParameter(reportTypeDescription);
        params.addParameter(obsoleteFlag);
        params.addParameter(userName);
        params.addParameter("UPDATED");
        params.addParameter(reportType);

        // The WHERE compares REPORT_TYPE exactly, case included, and the int from the inherited
        // update helper is handed back unchanged.
        return this.update(update.toString(), params);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#deleteReportType(java.lang.String)
     */
    @Override
    public int deleteReportType(String reportType)
    {
        // Deletes by an exact REPORT_TYPE match with a single bind value; the int from the
        // inherited delete helper is returned as is.
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFRPT_REPORT_TYPE_DEF ")
            .append(" WHERE REPORT_TYPE = ?");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(reportType);
        return this.delete(deleteSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportTypeInfo(java.lang.String)
     */
    @Override
    public Map selectReportTypeInfo(String reportType)
    {
        // Both sides are wrapped in UPPER, so the lookup ignores case: a reportType of abc matches
        // a stored ABC or Abc.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT REPORT_TYPE,")
            .append("       REPORT_TYPE_DESC,")
            .append("       OBSOLETE_RECORD_FLAG,")
            .append("       UPDT_USERID,")
            .append("       TIME_STAMP")
            .append("  FROM SFRPT_REPORT_TYPE_DEF")
            .append(" WHERE UPPER(REPORT_TYPE) = UPPER(?)");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(reportType);

        return this.queryForMap(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectSoluminaReportInformation(java.lang.String)
     */
    @Override
    public Map selectSoluminaReportInformation(String companyName)
    {
        // Reads the same columns as selectSoluminaReport, but picks the row by COMPANY_NAME
        // instead of the two flags.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    REPORT_ID, ")
            .append("    REPORT_LEVEL, ")
            .append("    ACTIVE_REPORT_FLAG, ")
            .append("    COMPANY_LOGO_IMAGE_FLAG, ")
            .append("    BUS_UNIT_DIV_FLAG, ")
            .append("    PARENT_COMPANY_SHORT_NAME_FLAG,")
            .append("    PARENT_COMPANY_FULL_NAME_FLAG, ")
            .append("    PROPRIETARY_INFO_FLAG, ")
            .append("    OOC_OPERATOR_CONTROL_FLAG, ")
            .append("    OOC_INITIATE_DI_FLAG, ")
            .append("    OOC_SET_CA_FLAG, ")
            .append("    OOC_AUTO_WO_STOP_FLAG, ")
            .append("    OOC_AUTO_WO_REMOVAL_FLAG, ")
            .append("    OOC_TRIGGER_DC_SUPERGRP_FLAG, ")
            .append("    OBSOLETE_RECORD_FLAG, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    COMPANY_NAME, ")
            .append("    COMPANY_LOGO_IMAGE_OBJECT_ID, ")
            .append("    BUS_UNIT_DIV_NAME, ")
            .append("    PARENT_COMPANY_SHORT_NAME, ")
            .append("    PARENT_COMPANY_FULL_NAME, ")
            .append("    PROPRIETARY_INFO_STATEMENT ")
            .append("FROM  ")
            .append("    SFFND_SOLUMINA_REPORT_DEF ")
            .append("WHERE ")
            .append("    COMPANY_NAME = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(companyName);

        return this.queryForMap(selectSql.toString(), parameters);

    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectCustomerCalendarTypeExists(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public boolean selectCustomerCalendarTypeExists(String calendarType, String requestType)
    {
        // Existence test: the query selects a bound constant instead of a column, and the answer
        // turns true once at least one row comes back.
        boolean customerCalendarTypeExists = false;

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append("FROM ")
            .append("    SFFND_CUST_CALENDAR_TYPE_DEF ")
            .append("WHERE ")
            .append("    CALENDAR_TYPE = ? AND ")
            .append("    REQUEST_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();

        // This first value fills the ? in the SELECT list, not a condition, so the calendar type
        // and request type must follow it in that order.
        parameters.addParameter("X");
        parameters.addParameter(calendarType);
        parameters.addParameter(requestType);

        List customerCalendarTypeList = this.queryForList(selectSql.toString(), parameters);

        // Any row count above zero gives true; several matching rows give the same answer as one.
        if (customerCalendarTypeList.size() > 0) customerCalendarTypeExists = true;

        return customerCalendarTypeExists;

    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportPlanTitleText(java.lang.String,
     *      java.lang.Number, java.lang.String)
     */
    @Override
    public List selectReportPlanTitleText(String planId, Number planUpdtNo, String textType)
    {

        StringBuffer selectSql = new StringBuffer();

        // The replace call drops the asterisk from each '@GlyphName=*Slide' marker. The constant
        // columns give every row OPER_NO and STEP_NO of '...', OPER_KEY and STEP_KEY of -1 and a
        // fixed BLOCK_ID, so plan-level text carries the same operation and step columns as the
        // detail rows. Rows whose TEXT is NULL are left out.
        selectSql.append("SELECT ")
            .append(" replace(TEXT, '@GlyphName=*Slide', '@GlyphName=Slide') AS TEXT, ")
            .append(" '...' as OPER_NO, ")
            .append(" '...' as STEP_NO, ")
            .append(" -1 as OPER_KEY, ")
            .append(" -1 AS STEP_KEY, ")
            .append(" 'PlanTextRO' AS BLOCK_ID ")
            .append("FROM ")
            .append(" SFPL_PLAN_TEXT ")
            .append("WHERE PLAN_ID = ? ")
            .append(" AND PLAN_UPDT_NO = ? ")
            .append(" AND TEXT_TYPE = ? ")
            .append(" AND TEXT IS NOT NULL ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(planId);
        parameters.addParameter(planUpdtNo);
        parameters.addParameter(textType);

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportPlanOperQAText(java.lang.String, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
     */
    @Override
    public List selectReportPlanOperQAText(String planId,
                                           Number planVersion,
                                           Number planRevision,
                                           Number planAlterations,
                                           Number operationKey,
                                           Number operationUpdtNumber,
                                           String textType)
    {

        StringBuffer selectSql = new StringBuffer();

        // Joins operation text (A) to operation revisions (B) on plan id, operation key and
        // operation update number, then to step revisions (C) with the same plan version,
        // revision, alterations and operation key. The version filters sit on B only and reach A
        // through that join. C is limited to STEP_NO '...', so STEP_KEY comes from that single
        // step row of the operation.
        selectSql.append(" SELECT ")
            .append(" replace(A.TEXT, '@GlyphName=*Slide', '@GlyphName=Slide') AS TEXT, ")
            .append(" B.OPER_NO AS OPER_NO, ")
            .append(" '...' AS STEP_NO, ")
            .append(" C.STEP_KEY AS STEP_KEY, ")
            .append(" 'PlanOperTextROReport' AS BLOCK_ID ")
            .append("   FROM SFPL_OPERATION_TEXT A, SFPL_OPERATION_REV B, SFPL_STEP_REV C ")
            .append("  WHERE A.PLAN_ID = ? ")
            .append("    AND B.PLAN_VERSION = ? ")
            .append("    AND B.PLAN_REVISION = ? ")
            .append("    AND B.PLAN_ALTERATIONS = ? ")
            .append("    AND A.OPER_KEY = ? ")
            .append("    AND A.OPER_UPDT_NO = ? ")
            .append("    AND A.TEXT_TYPE = ? ")
            .append("    AND A.PLAN_ID = B.PLAN_ID ")
            .append("    AND A.OPER_KEY = B.OPER_KEY ")
            .append("    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
            .append("    AND C.PLAN_ID = B.PLAN_ID ")
            .append("    AND C.PLAN_VERSION = B.PLAN_VERSION ")
            .append("    AND C.PLAN_REVISION = B.PLAN_REVISION ")
            .append("    AND C.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ")
            .append("    AND C.OPER_KEY = B.OPER_KEY ")
            .append("    AND C.STEP_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter(operationKey);
        parameters.addParameter(operationUpdtNumber);
        parameters.addParameter(textType);
        // Bound to C.STEP_NO, the last placeholder; it selects the step revision row whose STEP_NO
        // is '...', pairing each text row with that one step row.
        parameters.addParameter("...");

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportPlanOperPlanningText(java.lang.String,
            java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
     */
    @Override
    public List selectReportPlanOperPlanningText(String planId,
                                                 Number planVersion,
                                                 Number planRevision,
                                                 Number planAlterations,
                                                 Number operationKey,
                                                 Number operationUpdtNumber,
                                                 String textType)
    {

        StringBuffer selectSql = new StringBuffer();

        // Builds the same joins and filters as selectReportPlanOperQAText and binds the same eight
        // values in the same order, so which rows come back depends on the textType the caller
        // passes.
        selectSql.append(" SELECT ")
            .append(" replace(TEXT, '@GlyphName=*Slide', '@GlyphName=Slide') AS TEXT, ")
            .append(" B.OPER_NO AS OPER_NO , ")
            .append(" '...' AS STEP_NO, ")
            .append(" C.STEP_KEY AS STEP_KEY, ")
            .append(" 'PlanOperTextROReport' as BLOCK_ID ")
            .append("   FROM SFPL_OPERATION_TEXT A, SFPL_OPERATION_REV B, SFPL_STEP_REV C ")
            .append("  WHERE A.PLAN_ID = ? ")
            .append("    AND B.PLAN_VERSION = ? ")
            .append("    AND B.PLAN_REVISION = ? ")
            .append("    AND B.PLAN_ALTERATIONS = ? ")
            .append("    AND A.OPER_KEY = ? ")
            .append("    AND A.OPER_UPDT_NO = ? ")
            .append("    AND A.TEXT_TYPE = ? ")
            .append("    AND A.PLAN_ID = B.PLAN_ID ")
            .append("    AND A.OPER_KEY = B.OPER_KEY ")
            .append("    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
            .append("    AND C.PLAN_ID = B.PLAN_ID ")
            .append("    AND C.PLAN_VERSION = B.PLAN_VERSION ")
            .append("    AND C.PLAN_REVISION = B.PLAN_REVISION ")
            .append("    AND C.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ")
            .append("    AND C.OPER_KEY = B.OPER_KEY ")
            .append("    AND C.STEP_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter(operationKey);
        parameters.addParameter(operationUpdtNumber);
        parameters.addParameter(textType);
        parameters.addParameter("...");

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportPlanStepText(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.lang.Number, java.lang.String)
     */
    @Override
    public List selectReportPlanStepText(String planId,
                                         Number planVersion,
                                         Number planRevision,
                                         Number planAlterations,
                                         Number operationKey,
                                         Number stepKey,
                                         Number stepUpdtNumber,
                                         String textType)
    {

        StringBuffer selectSql = new StringBuffer();

        // Joins step text (A) to step revisions (B) on plan id, operation key, step key and step
        // update number, taking OPER_NO and STEP_NO from B, while the plan version, revision and
        // alterations filter B. Unlike selectReportPlanTitleText there is no TEXT IS NOT NULL
        // condition, and no OPER_KEY or STEP_KEY column is returned.
        selectSql.append(" SELECT ")
            .append(" replace(TEXT, '@GlyphName=*Slide', '@GlyphName=Slide') AS TEXT, ")
            .append(" B.OPER_NO AS OPER_NO , ")
            .append(" B.STEP_NO AS STEP_NO , ")
            .append(" 'PlanStepTextROReport' AS BLOCK_ID ")
            .append("   FROM SFPL_STEP_TEXT A, SFPL_STEP_REV B ")
            .append("  WHERE A.PLAN_ID = ? ")
            .append("    AND B.PLAN_VERSION = ? ")
            .append("    AND B.PLAN_REVISION = ? ")
            .append("    AND B.PLAN_ALTERATIONS = ? ")
            .append("    AND A.OPER_KEY = ? ")
            .append("    AND A.STEP_KEY = ? ")
            .append("    AND A.STEP_UPDT_NO = ? ")
            .append("    AND A.TEXT_TYPE = ? ")
            .append("    AND A.PLAN_ID = B.PLAN_ID ")
            .append("    AND A.OPER_KEY = B.OPER_KEY ")
            .append("    AND A.STEP_KEY = B.STEP_KEY ")
            .append("    AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ");

        ParameterHolder parameters = new ParameterHolder();
        // Eight values in placeholder order: plan id, version, revision, alterations, operation
        // key, step key, step update number, text type.
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdtNumber);
        parameters.addParameter(textType);

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportOrderTitleText(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public List selectReportOrderTitleText(String orderId, String textType)
    {

        StringBuffer selectSql = new StringBuffer();

        // Order-level counterpart of selectReportPlanTitleText: the same glyph rewrite, '...' and
        // -1 constant columns and NULL TEXT filter, read from SFWID_ORDER_TEXT by order id and
        // text type.
        selectSql.append("SELECT ")
            .append(" replace(TEXT, '@GlyphName=*Slide', '@GlyphName=Slide') AS TEXT, ")
            .append(" '...' as OPER_NO, ")
            .append(" '...' as STEP_NO, ")
            .append(" -1 as OPER_KEY, ")
            .append(" -1 AS STEP_KEY, ")
            .append(" 'OrderPlanTextRO' AS BLOCK_ID ")
            .append("FROM ")
            .append(" SFWID_ORDER_TEXT ")
            .append("WHERE ORDER_ID = ? ")
            .append(" AND TEXT_TYPE = ? ")
            .append(" AND TEXT IS NOT NULL ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(orderId);
        parameters.addParameter(textType);

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportOrderOperationAndStepText(java.lang.String,
        java.lang.Number, java.lang.Number, java.lang.String)
     */
    @Override
    public List selectReportOrderOperationAndStepText(String orderId,
                                                      Number operationKey,
                                                      Number stepKey,
                                                      String textType)
    {
        // stepKey decides the shape of the statement and must be non-null, since intValue() is
        // called on it at each branch.
        StringBuffer selectSql = new StringBuffer();

        selectSql.append(" SELECT ")
            .append(" replace(TEXT, '@GlyphName=*Slide', '@GlyphName=Slide') AS TEXT, ");

        // A stepKey of -1 gives the constant '...' for STEP_NO and needs no step table; any other
        // key, for example 5, reads STEP_NO from SFWID_OPER_DESC instead.
        if (stepKey.intValue() == NumberUtils.INTEGER_MINUS_ONE.intValue())
        {
            selectSql.append(" '...' AS STEP_NO , ");
        }
        else
        {
            selectSql.append(" B.STEP_NO AS STEP_NO, ");
        }

        selectSql.append(" A.DISC_ID AS DISC_ID, ");
        selectSql.append(" A.DISC_LINE_NO AS DISC_LINE_NO, ");
        selectSql.append(" 'OrderOperTextROReport' AS BLOCK_ID ")
            .append("   FROM SFWID_OPER_TEXT A ");

        // Uses the same test as the STEP_NO branch: SFWID_OPER_DESC is added to FROM only when
        // B.STEP_NO was selected. All three checks must change together, or the SQL would name an
        // alias B that is absent or add a table with no join conditions.
        if (stepKey.intValue() != NumberUtils.INTEGER_MINUS_ONE.intValue())
        {
            selectSql.append(" , SFWID_OPER_DESC B ");
        }

        selectSql.append("  WHERE A.ORDER_ID = ? ")
            .append("    AND A.OPER_KEY = ? ")
            .append("    AND A.STEP_KEY = ? ")
            .append("    AND A.TEXT_TYPE like ? ");

        // Join conditions for B on order id, operation key and step key, added under the same test
        // that added the table.
        if (stepKey.intValue() != NumberUtils.INTEGER_MINUS_ONE.intValue())
        {
            selectSql.append(" AND A.ORDER_ID = B.ORDER_ID ")
                .append(" AND A.OPER_KEY = B.OPER_KEY ")
                .append(" AND A.STEP_KEY = B.STEP_KEY");
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        // stepKey is bound to A.STEP_KEY in both shapes, so a key of -1 reads text rows stored
        // with STEP_KEY -1.
        parameters.addParameter(stepKey);
        // The trailing % turns the TEXT_TYPE test into a prefix match: a textType of QA matches QA
        // and any type beginning with QA.
        parameters.addParameter(textType + "%");

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * @see com.alvotor.solumina.sfrpt.dao.IReportDao#selectReportCAText(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public List selectReportCAText(String caId, String textType)
    {

        // Returns only the TEXT column, with no glyph rewrite or constant columns, for rows of the
        // given CA_ID and text type whose TEXT is not NULL.
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT TEXT  ")
            .append("   FROM SFQA_CA_TEXT  ")
            .append("  WHERE CA_ID = ? ")
            .append("  AND TEXT_TYPE = ? ")
            .append("    AND TEXT IS NOT NULL ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(caId);
        parameters.addParameter(textType);

        return this.queryForList(selectSql.toString(), parameters);
    }

}

/*
 * Read-only JDBC lookups of plan, operation and step records, their text and linked objects. Each
 * method builds SQL text and a ParameterHolder, runs them through the inherited queryForList or
 * queryForString, and reduces the result to a Map, List, boolean or String. Parameters must be
 * added in the same order as the ? placeholders appear in the SQL, including any optional clauses.
 * Existence checks bind a constant "X" as the selected value and return true as soon as any row
 * comes back. Single-text lookups turn an IncorrectResultSizeDataAccessException into an empty
 * string or, in selectTextObject, a message built through the injected message field.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Every query relies on queryForList, queryForString and getSchemaPrefix inherited from
 * JdbcDaoSupport; the class keeps no per-call state.
 */
public class AssembleTextDaoImpl extends JdbcDaoSupport implements IAssembleTextDao
{

    /**
     * Starts as null and is read only in the fallback path of selectTextObject, so it must be set
     * before that path runs or a NullPointerException follows.
     */
    @Reference
    private IMessage message = null;

    /**
     * Looks up one plan revision by its four-part key (id, version, revision, alterations) and
     * returns the first row as a column map.
     */
    public Map selectFromPlanView(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations)
    {
        // Defaults to an empty map so a missing plan yields an empty map, not null;
        // selectRevisionStatus behaves differently and returns null.
        Map retVal = new HashMap();

        StringBuffer select = new StringBuffer();

        select.append(" SELECT PART_NO, ")
                .append(" PART_CHG, ")
                .append(" ITEM_TYPE, ")
                .append(" ITEM_SUBTYPE, ")
                .append(" PROGRAM, ")
                .append(" DOC_TYPE, ")
                .append(" PLAN_TYPE, ")
                .append(" PLND_WORK_LOC, ")
                .append(" PLAN_NO,")
                .append(" SECURITY_GROUP ")
                .append(" FROM SFPL_PLAN_V           ")
                .append(" WHERE PLAN_ID          = ? ")
                .append("   AND PLAN_VERSION     = ? ")
                .append("   AND PLAN_REVISION    = ? ")
                .append("   AND PLAN_ALTERATIONS = ? ");
        // The four key values are added in the same order as the four WHERE placeholders.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        List list = this.queryForList(select.toString(), params);
        // Only the first row is kept; if the view returned several rows for the key, the rest are
        // ignored.
        if (list.size() > 0)
        {
            retVal = (Map) list.get(0);
        }
        return retVal;
    }

    /**
     * Checks whether an edit-mode status row allows the given block and mode for the plan
     * revision's current REV_STATUS, matched on the plan description's DOC_TYPE, PLAN_TYPE and
     * WORK_FLOW for the same PLAN_UPDT_NO.
     */
    public boolean selectExistModeStatus(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String blockId,
            String editMode)
    {
        StringBuffer select = new StringBuffer();

        // The selected value is a bound constant; only whether a row exists matters, not what it
        // holds. BLOCK_ID and EDIT_MODE are compared with both sides upper-cased, so "Edit" and
        // "EDIT" match.
        select.append(" SELECT ?                                      ")
                .append(" FROM SFFND_EDITMODE_STATUS A, SFPL_PLAN_REV B, ")
                .append("		 SFPL_PLAN_DESC P 					  ")
                .append(" WHERE B.PLAN_ID          = ?                  ")
                .append("   AND B.PLAN_VERSION     = ?                  ")
                .append("   AND B.PLAN_REVISION    = ?                  ")
                .append("   AND B.PLAN_ALTERATIONS = ?                  ")
                .append("   AND A.STATUS           = B.REV_STATUS       ")
                .append("   AND UPPER(A.BLOCK_ID)  = UPPER(?)           ")
                .append("   AND UPPER(A.EDIT_MODE) = UPPER(?)           ")
                .append("   AND A.DOC_TYPE = P.DOC_TYPE      			  ")
                .append("   AND A.DOC_SUB_TYPE = P.PLAN_TYPE 			  ")
                .append("   AND A.WORK_FLOW = P.WORK_FLOW    			  ")
                .append("   AND P.PLAN_ID = B.PLAN_ID     			  ")
                .append("   AND P.PLAN_UPDT_NO = B.PLAN_UPDT_NO         ");
        ParameterHolder params = new ParameterHolder();
        // "X" must be the first parameter because the select-list placeholder comes before every
        // WHERE placeholder in the SQL text.
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(blockId);
        params.addParameter(editMode);
        List list = this.queryForList(select.toString(), params);
        // Any number of matching rows, one or many, gives true; an empty list gives false.
        return (list.size() > 0) ? true : false;
    }

    /**
     * Lists the operations of a plan revision joined to their description and plan description
     * rows, optionally narrowed to one operation number.
     */
    public List selectFromOperView(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operNo)
    {

        StringBuffer select = new StringBuffer();

        select.append(" SELECT A.OPER_KEY,                   A.OPER_UPDT_NO,       ")
                .append("        B.OPER_STATE,                 B.PLND_DEPARTMENT_ID,           ")
                .append("        OPER_TITLE,                 SCHED_DUR_HOURS_PER_UNIT, ")
                .append("        SCHED_LABOR_HOURS_PER_UNIT, SCHED_DUR_HOURS_SETUP,    ")
                .append("        SCHED_LABOR_HOURS_SETUP,    PLND_CENTER_ID,         ")
                .append("        STDOPER_OBJECT_ID,          PLAN_TYPE,                ")
                .append("        B.OPER_NO, C.PLAN_NO, C.PLAN_UPDT_NO, B.LATEST_REV_FLAG         ")
                .append(" FROM SFPL_OPERATION_REV A, ")
                .append(" SFPL_OPERATION_DESC B, ")
                .append(" SFPL_PLAN_DESC C ")
                .append(" WHERE A.PLAN_ID          = ? ")
                .append("   AND A.PLAN_VERSION     = ? ")
                .append("   AND A.PLAN_REVISION    = ? ")
                .append("   AND A.PLAN_ALTERATIONS = ? ")
                .append("   AND A.PLAN_ID = B.PLAN_ID ")
                .append("   AND A.OPER_KEY = B.OPER_KEY ")
                .append("   AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
                .append("   AND A.PLAN_ID = C.PLAN_ID ")
                .append("   AND A.PLAN_UPDT_NO = C.PLAN_UPDT_NO ");
        // The same isNotEmpty test guards both the clause and its parameter, so they stay paired:
        // null or "" adds neither and binds four values, "20" adds both and binds five. Changing
        // one condition without the other would misalign the bindings.
        if (StringUtils.isNotEmpty(operNo))
        {
            select.append(" AND B.OPER_NO = ? ");
        }
        // ORDER BY is appended after the optional filter so the WHERE conditions stay before it in
        // the SQL.
        select.append(" ORDER BY A.PLAN_ID, B.OPER_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        // Mirrors the condition that added the OPER_NO placeholder above.
        if (StringUtils.isNotEmpty(operNo))
        {
            params.addParameter(operNo);
        }
        return this.queryForList(select.toString(), params);
    }

    /**
     * Returns key, number, update number and STDOPER_FLAG for the operations of a plan revision,
     * read only from SFPL_OPERATION_REV, with an optional operation number filter.
     */
    public List selectPlanOperText(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operNo)
    {

        String selectSql = " SELECT   OPER_KEY, " + "  OPER_NO, "
                + "  OPER_UPDT_NO,  " + "  STDOPER_FLAG " + "  FROM "
                + "  SFPL_OPERATION_REV " + " WHERE  " + "  PLAN_ID          = ? "
                + "   AND PLAN_VERSION     = ? " + "   AND PLAN_REVISION    = ? "
                + "   AND PLAN_ALTERATIONS = ? ";
        // As in selectFromOperView, the clause and its parameter are added under the same test so
        // the placeholder count matches the bound values.
        if (StringUtils.isNotEmpty(operNo))
        {
            selectSql += " AND OPER_NO = ? ";
        }
        // Sorts on the result of SFMFG.SFDB_LPAD_VARCHAR applied to OPER_NO with width 10 and fill
        // '0', rather than on the raw OPER_NO text.
        selectSql += " ORDER BY SFMFG.SFDB_LPAD_VARCHAR(OPER_NO, 10, '0')";
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        if (StringUtils.isNotEmpty(operNo))
        {
            params.addParameter(operNo);
        }
        return this.queryForList(selectSql, params);
    }

    /**
     * True when any operation text row of the given type exists for the operation update, whatever
     * its TEXT content.
     */
    public boolean selectExistOperationText(String planId,
            Number operKey,
            Number operUpdtNo,
            String textType)
    {

        StringBuffer select = new StringBuffer();

        // The selected value is a bound constant, so "X" goes first in the parameters.
        select.append(" SELECT ?                  ")
                .append(" FROM SFPL_OPERATION_TEXT  ")
                .append(" WHERE PLAN_ID      = ?    ")
                .append("   AND OPER_KEY     = ?    ")
                .append("   AND OPER_UPDT_NO = ?    ")
                .append("   AND TEXT_TYPE    = ?    ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(operUpdtNo);
        params.addParameter(textType);

        List list = this.queryForList(select.toString(), params);

        return (list.size() > 0) ? true : false;
    }

    /**
     * Stricter than selectExistOperationText: a row counts only when SFDB_LENGTH_VARCHAR(TEXT) is
     * greater than zero, so a text row whose function result is zero or null yields false.
     */
    public boolean selectOperationTextExists(String planId,
            Number operKey,
            Number operUpdtNo,
            String textType)
    {

        StringBuffer select = new StringBuffer();

        // getSchemaPrefix is concatenated into the SQL text because a function name cannot be a
        // bound parameter; only the data values use placeholders.
        select.append(" SELECT ?                  ")
                .append(" FROM SFPL_OPERATION_TEXT  ")
                .append(" WHERE PLAN_ID      = ?    ")
                .append("   AND OPER_KEY     = ?    ")
                .append("   AND OPER_UPDT_NO = ?    ")
                .append("   AND TEXT_TYPE    = ?   ")
                .append("   AND " + getSchemaPrefix() + "SFDB_LENGTH_VARCHAR(TEXT) >0 ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(operUpdtNo);
        params.addParameter(textType);

        List list = this.queryForList(select.toString(), params);

        return (list.size() > 0) ? true : false;
    }

    /**
     * Checks for step text with a positive SFDB_LENGTH_VARCHAR(TEXT) result, always for text type
     * "QA", which is bound as the last parameter.
     */
    public boolean selectStepQaTextExists(String planId, Number operKey,
            Number stepKey, Number stepUpdtNo)
    {

        StringBuffer select = new StringBuffer();

        select.append(" SELECT ?                  ")
                .append(" FROM SFPL_STEP_TEXT  ")
                .append(" WHERE PLAN_ID      = ?    ")
                .append("   AND OPER_KEY     = ?    ")
                .append("   AND STEP_KEY     = ?    ")
                .append("   AND STEP_UPDT_NO = ?    ")
                .append("   AND TEXT_TYPE    = ?   ")
                .append("   AND " + getSchemaPrefix() + "SFDB_LENGTH_VARCHAR(TEXT) >0 ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdtNo);
        // The text type is fixed here instead of being passed in, matching the last placeholder in
        // the SQL.
        params.addParameter("QA");

        List list = this.queryForList(select.toString(), params);

        return (list.size() > 0) ? true : false;
    }

    /**
     * Reports only whether the operation update has any skill rows; the selected columns and the
     * ORDER BY have no effect on the boolean result.
     */
    public boolean selectExistOperationSkill(String planId,
            Number operKey,
            Number operUpdtNo)
    {
        StringBuffer select = new StringBuffer();
        select.append(" SELECT SKILL_CATEGORY, CREW_QTY,           ")
                .append("        LABOR_HOURS, " + getSchemaPrefix()
                        + "SFDB_LENGTH_VARCHAR(SKILL_CATEGORY) ")
                .append(" FROM SFPL_OPER_SKILL                       ")
                .append(" WHERE PLAN_ID      = ?                     ")
                .append("   AND OPER_KEY     = ?                     ")
                .append("   AND OPER_UPDT_NO = ?                     ")
                .append(" ORDER BY " + getSchemaPrefix()
                        + "SFDB_LENGTH_VARCHAR(SKILL_CATEGORY) DESC       ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(operUpdtNo);

        // All matching rows are fetched although only their count against zero is used.
        List list = this.queryForList(select.toString(), params);

        return (list.size() > 0) ? true : false;
    }

    /**
     * Looks up one step by plan revision key, operation number and step number and returns its
     * keys, title and state from the step description, or an empty map when nothing matches.
     */
    public Map selectStep(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operNo,
            String stepNo)
    {
        Map retVal = new HashMap();

        StringBuffer select = new StringBuffer();

        // The query has no ORDER BY, so if several rows matched, which one becomes the first is
        // left to the database.
        select.append(" SELECT B.OPER_KEY,B.STEP_KEY, B.STEP_UPDT_NO, ")
                .append("        B.STEP_TITLE,        B.STEP_STATE    ")
                .append("  FROM SFPL_STEP_DESC B,                       ")
                .append("  SFPL_STEP_REV A                       ")
                .append("  WHERE A.PLAN_ID          = ?             ")
                .append("    AND A.PLAN_VERSION     = ?             ")
                .append("    AND A.PLAN_REVISION    = ?             ")
                .append("    AND A.PLAN_ALTERATIONS = ?             ")
                .append("    AND A.OPER_NO          = ?             ")
                .append("    AND A.STEP_NO          = ?             ")
                .append("    AND B.PLAN_ID          = A.PLAN_ID ")
                .append("    AND B.OPER_KEY         = A.OPER_KEY ")
                .append("    AND B.STEP_KEY         = A.STEP_KEY   ")
                .append("    AND B.STEP_UPDT_NO     = A.STEP_UPDT_NO ");

        // Six parameters in placeholder order: four plan key parts, then OPER_NO, then STEP_NO.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operNo);
        params.addParameter(stepNo);
        List list = this.queryForList(select.toString(), params);
        if (list.size() > 0)
        {
            retVal = (Map) list.get(0);
        }
        return retVal;
    }

    /**
     * Lists plan id, operation number and step number for the steps of one operation, optionally
     * narrowed to one step number, while leaving out steps whose number equals "...".
     */
    public List selectStepsOfOper(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operNo,
            String stepNo)
    {
        StringBuffer select = new StringBuffer();

        select.append(" SELECT A.PLAN_ID, A.OPER_NO, A.STEP_NO   ")
                .append(" FROM   SFPL_STEP_REV A,                ")
                .append("        SFPL_OPERATION_DESC B,          ")
                .append("        SFPL_STEP_DESC C                ")
                .append(" WHERE  A.PLAN_ID = B.PLAN_ID           ")
                .append("    AND A.OPER_KEY = B.OPER_KEY         ")
                .append("    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
                .append("    AND A.PLAN_ID = C.PLAN_ID 		   ")
                .append("    AND A.OPER_KEY = C.OPER_KEY         ")
                .append("    AND A.STEP_KEY = C.STEP_KEY         ")
                .append("    AND A.STEP_UPDT_NO = C.STEP_UPDT_NO ")
                .append("    AND A.PLAN_ID 		  = ?        ")
                .append("    AND A.PLAN_VERSION     = ?        ")
                .append("    AND A.PLAN_REVISION    = ?        ")
                .append("    AND A.PLAN_ALTERATIONS = ?        ")
                .append("    AND A.OPER_NO          = ?        ");

        // Optional clause; its parameter is added below under the same test so the placeholder
        // order holds.
        if (StringUtils.isNotEmpty(stepNo))
        {
            select.append(" AND A.STEP_NO = ? ");
        }

        // This clause follows the optional STEP_NO filter in the SQL, so its value must be bound
        // after stepNo. The CASE has no ELSE, so for operations without SEQ_STEPS_FLAG 'Y' it
        // yields NULL for every row and the padded STEP_NO alone decides the order; with 'Y',
        // EXE_ORDER sorts first.
        select.append(" AND A.STEP_NO != ? ")
                .append(" ORDER BY CASE B.SEQ_STEPS_FLAG WHEN 'Y' THEN C.EXE_ORDER END,  ")
                .append(" 		 SFMFG.SFDB_LPAD_VARCHAR(A.STEP_NO, 10, '0') ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operNo);

        // With stepNo "5" the bound values are plan key (4), operNo, "5", "..."; with stepNo null
        // or "" they are plan key (4), operNo, "..." for six placeholders.
        if (StringUtils.isNotEmpty(stepNo))
        {
            params.addParameter(stepNo);
        }

        // Bound last to match the final STEP_NO != ? placeholder.
        params.addParameter("...");
        return this.queryForList(select.toString(), params);
    }

    /**
     * Returns TIME_STAMP and UPDT_USERID of the first step text row of the given type where both
     * are set, or an empty map when none qualifies.
     */
    public Map selectStepText(String planId,
            Number operKey,
            Number stepKey,
            Number stepUpdtNo,
            String textType)
    {

        Map retVal = new HashMap();

        StringBuffer select = new StringBuffer();

        // Rows with a null user id or null time stamp are excluded, so a caller never gets a map
        // holding only one of the two.
        select.append(" SELECT TIME_STAMP, UPDT_USERID  ")
                .append(" FROM SFPL_STEP_TEXT             ")
                .append(" WHERE PLAN_ID      = ?          ")
                .append("   AND OPER_KEY     = ?          ")
                .append("   AND STEP_KEY     = ?          ")
                .append("   AND STEP_UPDT_NO = ?          ")
                .append("   AND TEXT_TYPE    = ?          ")
                .append("   AND UPDT_USERID IS NOT NULL   ")
                .append("   AND TIME_STAMP  IS NOT NULL   ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdtNo);
        params.addParameter(textType);
        List list = this.queryForList(select.toString(), params);
        if (list.size() > 0)
        {
            retVal = (Map) list.get(0);
        }
        return retVal;
    }

    /**
     * True when any step text row of the given type exists for the step update, whatever its TEXT
     * holds.
     */
    public boolean selectExistStepText(String planId,
            Number operKey,
            Number stepKey,
            Number stepUpdtNo,
            String textType)
    {
        StringBuffer select = new StringBuffer();

        select.append(" SELECT ?                        ")
                .append(" FROM SFPL_STEP_TEXT             ")
                .append(" WHERE PLAN_ID      = ?          ")
                .append("   AND OPER_KEY     = ?          ")
                .append("   AND STEP_KEY     = ?          ")
                .append("   AND STEP_UPDT_NO = ?          ")
                .append("   AND TEXT_TYPE    = ?          ");

        // "X" first for the select-list placeholder, then the five WHERE values in SQL order.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdtNo);
        params.addParameter(textType);

        List list = this.queryForList(select.toString(), params);

        return (list.size() > 0) ? true : false;
    }

    /**
     * Checks whether an edit-mode status row exists for the given block and caller-supplied
     * status, matched to the plan revision's document type, plan type and workflow. Unlike
     * selectExistModeStatus, BLOCK_ID is compared without UPPER and the status comes from the
     * caller rather than from REV_STATUS.
     */
    public boolean selectExistEditmodeStatus(String blockId,
            String status,
            String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations)
    {
        StringBuffer select = new StringBuffer();

        select.append(" SELECT ?                   ")
                .append(" FROM SFFND_EDITMODE_STATUS A, SFPL_PLAN_REV B, ")
                .append("		 SFPL_PLAN_DESC P 					  ")
                .append(" WHERE B.PLAN_ID          = ?                  ")
                .append("   AND B.PLAN_VERSION     = ?                  ")
                .append("   AND B.PLAN_REVISION    = ?                  ")
                .append("   AND B.PLAN_ALTERATIONS = ?                  ")
                .append("   AND A.BLOCK_ID = ?        				  ")
                .append("   AND A.STATUS   = ?        				  ")
                .append("   AND A.DOC_TYPE = P.DOC_TYPE      			  ")
                .append("   AND A.DOC_SUB_TYPE = P.PLAN_TYPE 			  ")
                .append("   AND A.WORK_FLOW = P.WORK_FLOW    			  ")
                .append("   AND P.PLAN_ID = B.PLAN_ID     			  ")
                .append("   AND P.PLAN_UPDT_NO = B.PLAN_UPDT_NO         ");

        // Bound in SQL order, not signature order: "X", the four plan key parts, then blockId and
        // status.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(blockId);
        params.addParameter(status);
        List list = this.queryForList(select.toString(), params);
        return (list.size() > 0) ? true : false;
    }

    /**
     * Returns REV_STATUS, DOC_TYPE, PLAN_TYPE, WORK_FLOW and EXTERNAL_PLM_NO for a plan revision,
     * joined through PLAN_UPDT_NO to the plan description.
     */
    public Map selectRevisionStatus(String planId, Number planVersion,
            Number planRevision, Number planAlterations)
    {
        // Starts as null, so unlike the other map lookups here a missing revision returns null and
        // callers must check for it.
        Map retVal = null;

        StringBuffer select = new StringBuffer();
        select.append(" SELECT  REV_STATUS, DOC_TYPE, PLAN_TYPE, WORK_FLOW, A.EXTERNAL_PLM_NO   ")
                .append(" FROM  SFPL_PLAN_REV A, SFPL_PLAN_DESC B        ")
                .append(" WHERE A.PLAN_ID = B.PLAN_ID ")
                .append("  AND  A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("  AND  A.PLAN_ID          = ? ")
                .append("  AND  A.PLAN_VERSION     = ? ")
                .append("  AND  A.PLAN_REVISION    = ? ")
                .append("  AND  A.PLAN_ALTERATIONS = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        List list = this.queryForList(select.toString(), params);
        if (list.size() > 0)
        {
            retVal = (Map) list.get(0);
        }

        return retVal;
    }

    /**
     * Returns the STDOPER_TAG of the standard operation linked, through STDOPER_OBJECT_ID on the
     * operation description, to the given operation of the plan revision.
     */
    public String selectStandardOperationTag(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            Number operationKey)
    {

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    A.STDOPER_TAG ")
                .append("FROM ")
                .append("    SFFND_STDOPER A, SFPL_OPERATION_REV B, SFPL_OPERATION_DESC C  ")
                .append("WHERE ")
                .append("    A.STDOPER_OBJECT_ID = C.STDOPER_OBJECT_ID AND ")
                .append("    B.PLAN_ID = ? AND ")
                .append("    B.PLAN_VERSION = ? AND ")
                .append("    B.PLAN_REVISION = ? AND ")
                .append("    B.PLAN_ALTERATIONS = ? AND ")
                .append("    B.OPER_KEY = ? AND ")
                .append("    B.PLAN_ID = C.PLAN_ID AND ")
                .append("    B.OPER_KEY = C.OPER_KEY AND  ")
                .append("    B.OPER_UPDT_NO = C.OPER_UPDT_NO");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        // No exception is caught here, so whatever queryForString throws when no single row
        // matches reaches the caller.
        return queryForString(selectSql.toString(), params);
    }

    /**
     * Returns the plan text of the given type for one plan update number.
     */
    public String selectPlanText(String planId, Number planUpdtNo, String type)
    {

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdtNo);
        params.addParameter(type);
        try
        {
            // Plan text is keyed by PLAN_UPDT_NO rather than by version, revision and alterations.
            return queryForString("SELECT TEXT FROM SFPL_PLAN_TEXT  WHERE PLAN_ID     = ?   AND PLAN_UPDT_NO= ?   AND TEXT_TYPE   = ?", params);
        }
        catch (IncorrectResultSizeDataAccessException ex)
        {
            return "";
        }
    }

    /**
     * Returns the operation text of the given type for one operation update, or "" when
     * queryForString reports a wrong row count.
     */
    public String selectOperText(String planId,
            Number operKey,
            Number operUpdtNo,
            String type)
    {

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(operUpdtNo);
        params.addParameter(type);
        try
        {
            return queryForString("SELECT TEXT FROM SFPL_OPERATION_TEXT  WHERE PLAN_ID     = ?   AND OPER_KEY    = ? AND OPER_UPDT_NO= ?   AND TEXT_TYPE   = ?", params);
        }
        catch (IncorrectResultSizeDataAccessException ex)
        {
            return "";
        }
    }

    /**
     * Returns TEXT_DATA of the object explosion row for the object id, or "" on a wrong row count.
     */
    public String selectStandardText(String objectId)
    {

        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        try
        {
            return queryForString("SELECT TEXT_DATA FROM SFCORE_MM_OBJECT_EXPLD " +
                    "WHERE OBJECT_ID = ?", params);
        }
        catch (IncorrectResultSizeDataAccessException ex)
        {
            return "";
        }
    }

    /**
     * Returns the step text of the given type for one step update, or "" on a wrong row count.
     */
    public String selectStepAsmText(String planId, Number operKey,
            Number stepKey, Number stepUpdtNo, String type)
    {

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdtNo);
        params.addParameter(type);
        try
        {
            return queryForString("SELECT TEXT FROM SFPL_STEP_TEXT WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? AND TEXT_TYPE = ?", params);
        }
        catch (IncorrectResultSizeDataAccessException ex)
        {
            return "";
        }
    }

    /**
     * Returns media object rows referenced from plan, operation or step text, excluding PAGEIMAGE,
     * STDOPER and STDTEXT objects. The IN subquery is a union of three reference tables, each
     * narrowed only by the keys that are present.
     */
    public List selectPlanObjects(String planId,
            Number planUpdateNo,
            Number operKey,
            Number operUpdtNo,
            Number stepKey,
            Number stepUpdtNo)
    {

        StringBuffer select = new StringBuffer();
        select.append(" select 	OBJECT_ID, OBJECT_TYPE, OBJECT_TAG, ")
                .append("				OBJECT_REV, OBJECT_DESC,BLOCKTYPE, ")
                .append("				STATUS, FORMAT,locked,OWNER_GROUP,OBJECT_REFERENCE,OBJECT_PARAMETERS,CLASSIFICATION, ")
                .append("				UPDT_USERID, TIME_STAMP,TEXT_DATA,THUMBNAIL, ")
                .append("				BOOKMARK, SECURITY_GROUP ")
                .append("		from SFCORE_MM_OBJECT ")
                .append("    	where OBJECT_TYPE not in ('PAGEIMAGE', 'STDOPER', 'STDTEXT') ")
                .append("    	and OBJECT_ID in ( ")
                .append("			select OBJECT_ID from SFFND_HTREF_PLAN_TEXT")
                .append("	   		where PLAN_ID    = ?          ")
                .append("  			and PLAN_UPDT_NO = ? ")
                .append("		union select OBJECT_ID from SFFND_HTREF_OPER_TEXT")
                .append("	   		where PLAN_ID    = ?          ");

        // The operation branch is narrowed only when both operation keys are given; otherwise it
        // takes every operation reference of the plan.
        if (operKey != null && operUpdtNo != null)
        {
            select.append("    		and   OPER_KEY   = ? ").append("    	    and   OPER_UPDT_NO = ? ");
        }

        select.append("		union select OBJECT_ID from SFFND_HTREF_STEP_TEXT ")
                .append("	   		where PLAN_ID    = ?          ");

        // The step branch filters on OPER_KEY whenever operKey is set, even if operUpdtNo is null.
        // Example: operKey 5, operUpdtNo null, no step keys binds planId, planUpdateNo, planId,
        // planId, 5.
        if (operKey != null)
        {
            select.append("           and OPER_KEY     = ?    ");
        }

        // Step key and step update number are applied only as a pair.
        if (stepKey != null && stepUpdtNo != null)
        {
            select.append("           and STEP_KEY     = ?    ").append("           and STEP_UPDT_NO = ?    ");
        }

        // Closes the IN list opened in the first part of the query.
        select.append("  )");

        // Parameters repeat planId once per union branch and follow the same null tests as the
        // SQL, so each optional placeholder gets its value at the matching position.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNo);
        params.addParameter(planId);

        if (operKey != null && operUpdtNo != null)
        {
            params.addParameter(operKey);
            params.addParameter(operUpdtNo);
        }

        params.addParameter(planId);

        if (operKey != null)
        {
            params.addParameter(operKey);
        }

        if (stepKey != null && stepUpdtNo != null)
        {
            params.addParameter(stepKey);
            params.addParameter(stepUpdtNo);
        }
        return this.queryForList(select.toString(), params);
    }

    /**
     * Returns the text of a text object in one language. On a wrong row count it returns a message
     * text instead, so the result is either stored text or a built message and the two are not
     * told apart by type.
     */
    public String selectTextObject(String objectId, String langCode,
            boolean calledFrom)
    {
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectId);
        params.addParameter(langCode);

        try
        {
            return queryForString("SELECT TEXT FROM SFFND_TEXT_OBJECT " +
                    "WHERE OBJECT_ID = ? AND LANGUAGE_CODE = ?", params);
        }
        catch (IncorrectResultSizeDataAccessException ex)
        {
            String messages = "";
            // calledFrom only picks which of the two message ids is built; both calls pass "" as
            // the first argument to buildMessage.
            if (calledFrom == true)
            {
                messages = message.buildMessage("",
                        "MFI_DC15BDBEB36E4DCEA3B925C7DB59CB48");
            }
            else
                messages = message.buildMessage("",
                        "MFI_0BD4639F0AD9459ABADF30580388BF7D");

            return messages;
        }
    }
}

package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Every value in these statements is a bind parameter. The only text spliced into the SQL is the
 * timestamp and dual-table fragments, checked table names and checked reference id lists.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

    /**
     * One list item is either a single-quoted SQL literal, where a quote inside is written as two
     * quotes, or an optional minus sign followed by letters, digits, underscores or dots. For
     * example 'A''B', -1 and 12.5 all match, while a bare quote or a semicolon does not.
     */
    private static final String LIST_ITEM = "(?:'(?:[^']|'')*'|-?[\\w.]+)";

    /**
     * The whole string must be items separated by commas, with optional whitespace around each.
     * The group is optional, so an empty or all-blank string also matches. For example " 'X1',
     * 'Y2' ,7 " passes and "1) OR (1=1" fails.
     */
    private static final Pattern REFERENCE_ID_LIST =
        Pattern.compile("\\s*(?:" + LIST_ITEM + "(?:\\s*,\\s*" + LIST_ITEM + ")*)?\\s*");

    private static final Pattern TABLE_NAME = Pattern.compile("[\\w.$#]+");

    /**
     * A null list passes this check without matching. Any other value must match the whole pattern
     * or the call fails before any SQL is built.
     */
    private static void checkReferenceIdList(String referenceIdList) {
        if (referenceIdList != null && !REFERENCE_ID_LIST.matcher(referenceIdList).matches()) {
            throw new IllegalArgumentException("Invalid reference id list: " + referenceIdList);
        }
    }

    /**
     * Table names cannot be bind parameters, so they are spliced into the SQL. Only letters,
     * digits, underscore, dot, dollar and hash are accepted, which allows schema-qualified names
     * such as OWNER.TABLE. Null is rejected.
     */
    private static void checkTableName(String tableName) {
        if (tableName == null || !TABLE_NAME.matcher(tableName).matches()) {
            throw new IllegalArgumentException("Invalid table name: " + tableName);
        }
    }

    @Override
    public void insertPlanSubjectOperation(String userName,
                                           Number operationUpdateNumber,
                                           String fromPlanId,
                                           Number fromOperationUpdateNumber,
                                           Number fromOperationKey) {
        // This copies the source operation's rows back into the same table. It rewrites the user,
        // the action and the operation update number, and sets TIME_STAMP from the database's
        // timestamp function instead of a bound value. PLAN_ID, SUBJECT_NO, SUBJECT_REV and
        // OPER_KEY are taken from the source rows, so the copies stay under fromPlanId.
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_OPER ( ")
            .append("    PLAN_ID, ")
            .append("    PLAN_UPDT_NO, ")
            .append("    SUBJECT_NO, ")
            .append("    SUBJECT_REV, ")
            .append("    OPER_KEY, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION, ")
            .append("    OPER_UPDT_NO ) ").append("SELECT ")
            .append("    PLAN_ID, ").append("    PLAN_UPDT_NO, ")
            .append("    SUBJECT_NO, ")
            .append("    SUBJECT_REV, ")
            .append("    OPER_KEY, ")
            .append("    ?, ")
            .append(getTimestampFunction() + " , ")
            .append("    ?, ").append("    ? ")
            .append("FROM ")
            .append("    SFOR_SFPL_PLAN_SUBJECT_OPER ")
            .append("WHERE ").append("    PLAN_ID = ? AND ")
            .append("    OPER_UPDT_NO = ? AND ")
            .append("    OPER_KEY = ? ");


        // The parameters are added in placeholder order: the three SELECT-list values first, then
        // the three WHERE values.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(userName);
        params.addParameter("COPIED");
        params.addParameter(operationUpdateNumber);
        params.addParameter(fromPlanId);
        params.addParameter(fromOperationUpdateNumber);
        params.addParameter(fromOperationKey);

        insert(insertSql.toString(), params);
    }

    @Override
    public String selectOperationTitle(String planId, Number operationKey, Number operationUpdateNumber) {
        StringBuffer update = new StringBuffer()
            .append(" SELECT ").append("    OPER_TITLE ")
            .append("FROM ")
            .append("    SFPL_OPERATION_DESC ").append("WHERE ")
            .append("    PLAN_ID = ? ").append(" AND ")
            .append("    OPER_KEY = ? ").append(" AND ")
            .append("    OPER_UPDT_NO = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);

        return queryForString(update.toString(), params);
    }

    @Override
    public boolean selectIsPlanOfStandardOper(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        // The result is true when at least one row joins this plan revision to a document type
        // definition with DOC_TYPE "Standard Operation" and the same plan type and work flow.
        boolean isInstructionTypeStandardOper = false;
        StringBuffer select = new StringBuffer()
            .append("SELECT ").append("    B.DOC_TYPE")
            .append(" FROM ").append("    SFPL_PLAN_REV A ")
            .append(",SFPL_PLAN_DESC B ").append(",SFFND_DOC_TYPE_DEF C  ")
            .append(" WHERE ").append("    A.PLAN_ID = ? ")
            .append(" AND ").append("    A.PLAN_VERSION = ? ")
            .append(" AND ").append("    A.PLAN_REVISION = ? ")
            .append(" AND ").append("    A.PLAN_ALTERATIONS = ? ")
            .append(" AND ").append("    C.DOC_TYPE = ? ")
            .append(" AND ").append("    A.PLAN_ID = B.PLAN_ID ")
            .append(" AND ").append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
            .append(" AND ").append("    B.DOC_TYPE = C.DOC_TYPE ")
            .append(" AND ").append("    B.PLAN_TYPE = C.DOC_SUB_TYPE ")
            .append(" AND ").append("    B.WORK_FLOW = C.WORK_FLOW ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter("Standard Operation");

        List list = queryForList(select.toString(), params);

        if (list.size() > 0) {
            isInstructionTypeStandardOper = true;
        }

        return isInstructionTypeStandardOper;
    }

    @Override
    public boolean selectHasStepDC(String planId, Number operationKey, Number stepKey, Number stepUpdateNo, String tableName1,
                                   String tableName2, String textType, boolean isOperation) {
        checkTableName(tableName1);
        checkTableName(tableName2);
        // The query returns a single row when a matching pair exists and no rows otherwise, so
        // only the row count is used. Both table names have already been checked because they are
        // spliced into the FROM clause.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ").append("    ? ")
            .append(getDualTable()).append("WHERE ")
            .append("    EXISTS ( ")
            .append("          SELECT ")
            .append("              ? ").append("          FROM  ")
            .append("    \t  " + tableName1 + " A, ")
            .append("    \t  " + tableName2 + " B ")
            .append("          WHERE ")
            .append("              A.PLAN_ID = ? AND ")
            .append("              A.OPER_KEY = ? AND ")
            .append("              A.STEP_KEY = ? AND ")
            .append("              A.STEP_UPDT_NO = ? AND ")
            .append("    \t\t  A.PLAN_ID = B.PLAN_ID AND ")
            .append("    \t\t  A.OPER_KEY = B.OPER_KEY AND ");

        // For an operation, B is matched on plan and operation only, while A is still filtered by
        // the step key and step update number given.
        if (!isOperation) {
            selectSql.append("    \t\t  A.STEP_KEY = B.STEP_KEY AND ")
                .append("    \t\t  A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
        }

        selectSql.append("    \t\t  A.REF_ID = B.REF_ID AND")
            .append("    \t\t  B.TEXT_TYPE = ? )");

        ParameterHolder parameters = new ParameterHolder();
        // The two "X" values fill the select-list placeholders of the outer and inner queries.
        // Their value is never read.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdateNo);
        parameters.addParameter(textType);
        return queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /**
     * Select the largest value of sequence number.
     *
     * @param planId contains the Plan ID.
     * @param planVersion contains the Plan Version.
     * @param planRevision contains the Plan Revision.
     * @param planAlterations contains the Plan Alterations.
     * @return contains the maximum of sequence number.
     */
    public Number selectMaxSequenceNumber(String planId,
                                          Number planVersion,
                                          Number planRevision,
                                          Number planAlterations) {
        // MAX over no matching operations yields a single NULL, so callers must allow a null
        // result for a plan without operations.
        StringBuffer select = new StringBuffer()
            .append("SELECT ").append("     MAX(EXE_ORDER) ")
            .append("  FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B ")
            .append(" WHERE B.PLAN_ID =  ? ")
            .append("   AND PLAN_REVISION = ? ")
            .append("   AND PLAN_VERSION = ? ")
            .append("   AND PLAN_ALTERATIONS = ? ")
            .append("   AND A.PLAN_ID = B.PLAN_ID ")
            .append("   AND A.OPER_KEY = B.OPER_KEY ")
            .append("   AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        // The binding order here is revision before version because the WHERE clause lists
        // PLAN_REVISION before PLAN_VERSION. This is the reverse of the method's parameter order,
        // so reordering either side alone swaps the two values.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planRevision);
        params.addParameter(planVersion);
        params.addParameter(planAlterations);

        Number maxSequenceNumber = (Number) queryForObject(select.toString(), params, Number.class);

        return maxSequenceNumber;
    }

    @Override
    public int updateBuyoffFlags(String crossOrderFlag, String planId,
                                 Number planVersion, Number planRevision, Number planAlterations, Number operationKey,
                                 Number stepKey) {
        StringBuffer update = new StringBuffer()
            .append(" UPDATE ")
            .append("   SFPL_STEP_BUYOFF ").append(" SET ")
            .append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append(" \tCROSS_ORDER_FLAG = ? ")
            .append(" WHERE ")
            .append(" \tCROSS_ORDER_FLAG <> ? AND ")
            .append("   PLAN_ID = ? AND ")
            .append(" \tOPER_KEY = ? AND ");

        // A null stepKey or -1 means every step of the operation. This condition must stay
        // identical to the one guarding the matching parameter below, or the placeholders and
        // values fall out of step.
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            update.append(" \tSTEP_KEY = ? AND ");
        }
        // The row-value IN limits the update to step revisions that belong to the given plan
        // version, revision and alterations of this operation.
        update.append(" \t(STEP_KEY, STEP_UPDT_NO) IN ")
            .append("  \t\t ( SELECT STEP_KEY, STEP_UPDT_NO  ")
            .append("  \t\t\t FROM ")
            .append("  \t\t\t\t   SFPL_STEP_REV ")
            .append("  \t\t\t WHERE ")
            .append("    \t\t\t   PLAN_ID = ? AND ")
            .append("    \t\t\t   PLAN_VERSION = ? AND ")
            .append("    \t\t\t   PLAN_REVISION = ? AND ")
            .append("    \t\t\t   PLAN_ALTERATIONS = ? AND ")
            .append("    \t\t\t   OPER_KEY = ? ) ");

        // Every placeholder is bound in text order. The first four values belong to SET and the
        // flag test, and the last five to the SFPL_STEP_REV subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(crossOrderFlag);
        params.addParameter(crossOrderFlag);
        params.addParameter(planId);
        params.addParameter(operationKey);

        // The same condition as the optional STEP_KEY clause above, kept in the same position so
        // the bound values line up with the placeholders.
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            params.addParameter(stepKey);
        }

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        int rowsUpdated = update(update.toString(), params);

        return rowsUpdated;
    }

    @Override
    public int updateToolFlags(String orientationFlag, String crossOrderFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey) {
        // The reference id list is spliced into the SQL as text rather than bound, so it must pass
        // the list pattern first. The check lets a null list through unchanged.
        checkReferenceIdList(referenceIdList);
        StringBuffer update = new StringBuffer()
            .append(" UPDATE ")
            .append("   SFPL_STEP_TOOL ")
            .append(" SET ")
            .append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append(" \tORIENTATION_FLAG = ?, ")
            .append(" \tCROSS_ORDER_FLAG = ? ")
            .append(" WHERE ")
            .append("  (ORIENTATION_FLAG <> ? OR ")
            .append(" \tCROSS_ORDER_FLAG <> ? ) AND ")
            .append("   PLAN_ID = ? AND ")
            .append(" \tOPER_KEY = ? AND ");
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            update.append(" \tSTEP_KEY = ? AND ");
        }
        update.append(" \t((STEP_KEY, STEP_UPDT_NO) IN ")
            .append("  \t\t ( SELECT STEP_KEY, STEP_UPDT_NO  ")
            .append("  \t\t\t FROM ")
            .append("  \t\t\t\t   SFPL_STEP_REV ")
            .append("  \t\t\t WHERE ")
            .append("    \t\t\t   PLAN_ID = ? AND ")
            .append("    \t\t\t   PLAN_VERSION = ? AND ")
            .append("    \t\t\t   PLAN_REVISION = ? AND ")
            .append("    \t\t\t   PLAN_ALTERATIONS = ? AND ")
            .append("    \t\t\t   OPER_KEY = ? )) AND ")
            .append(" \tREF_ID NOT IN ( ")
            .append(referenceIdList).append(" )");

        // The new flags are bound twice: first for SET, then for the "differs" test in WHERE.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(orientationFlag);
        params.addParameter(crossOrderFlag);
        params.addParameter(orientationFlag);
        params.addParameter(crossOrderFlag);
        params.addParameter(planId);
        params.addParameter(operationKey);
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            params.addParameter(stepKey);
        }
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        int rowsUpdated = update(update.toString(), params);

        return rowsUpdated;
    }

    @Override
    public int updateDataCollectionFlags(String orientationFlag,
                                         String crossOrderFlag,
                                         String planId,
                                         Number planVersion,
                                         Number planRevision,
                                         Number planAlterations,
                                         Number operationKey,
                                         String referenceIdList,
                                         Number stepKey) {
        checkReferenceIdList(referenceIdList);
        StringBuffer update = new StringBuffer()
            .append(" UPDATE ").append("   SFPL_STEP_DAT_COL ")
            .append(" SET ").append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append(" \tORIENTATION_FLAG = ?, ")
            .append(" \tCROSS_ORDER_FLAG = ? ")
            .append(" WHERE ").append("   PLAN_ID = ? AND ")
            .append("  (ORIENTATION_FLAG <> ? OR ")
            .append(" \tCROSS_ORDER_FLAG <> ?) AND ")
            .append(" \tOPER_KEY = ? AND ");
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            update.append(" \tSTEP_KEY = ? AND ");
        }
        update.append(" \t((STEP_KEY, STEP_UPDT_NO) IN ")
            .append("  \t\t ( SELECT STEP_KEY, STEP_UPDT_NO  ")
            .append("  \t\t\t FROM ")
            .append("  \t\t\t\t   SFPL_STEP_REV ")
            .append("  \t\t\t WHERE ")
            .append("    \t\t\t   PLAN_ID = ? AND ")
            .append("    \t\t\t   PLAN_VERSION = ? AND ")
            .append("    \t\t\t   PLAN_REVISION = ? AND ")
            .append("    \t\t\t   PLAN_ALTERATIONS = ? AND ")
            .append("    \t\t\t   OPER_KEY = ? )) AND ")
            .append(" \tREF_ID NOT IN ( ")
            .append(referenceIdList)
            .append(" )");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(orientationFlag);
        params.addParameter(crossOrderFlag);
        // The SQL in this method tests PLAN_ID before the two flag comparisons, unlike
        // updateToolFlags. So planId is bound before the repeated flags here, and the two binding
        // lists are not interchangeable.
        params.addParameter(planId);
        params.addParameter(orientationFlag);
        params.addParameter(crossOrderFlag);
        params.addParameter(operationKey);
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            params.addParameter(stepKey);
        }
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        int rowsUpdated = update(update.toString(), params);

        return rowsUpdated;
    }

    /**
     * Selects the distinct reference ids of the serialized step items of an operation.
     *
     * @param planId String contains the plan identifier whose steps and their items would be fetched.
     * @param planVersion contains the plan version number.
     * @param planRevision contains the plan revision number.
     * @param planAlterations contains the plan alteration number.
     * @param operKey contains the operation id/key from which steps will be fetched.
     * @param stepKey contains step identifier whose items will be fetched.
     * @return list of data items in collection.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public List selectStepItems(String planId,
                                Number planVersion,
                                Number planRevision,
                                Number planAlterations,
                                Number operKey,
                                Number stepKey) {

        // Only serialized items, with SERIAL_FLAG 'Y', are returned, one row per distinct REF_ID
        // across the selected steps.
        StringBuffer SelectSQL = new StringBuffer()
            .append(" SELECT ").append("    DISTINCT REF_ID ")
            .append(" FROM SFPL_STEP_ITEMS B, ")
            .append(" \t  SFPL_STEP_REV A ")
            .append(" WHERE ").append("     A.PLAN_ID = ? AND ")
            .append("     A.PLAN_VERSION = ? AND ")
            .append("     A.PLAN_REVISION = ? AND ")
            .append("  \t A.PLAN_ALTERATIONS = ? AND ")
            .append(" \t A.OPER_KEY = ? AND ");
        // A null stepKey or -1 selects items from every step of the operation. The same condition
        // guards the matching parameter below.
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            SelectSQL.append(" \t A.STEP_KEY = ? AND ");
        }
        SelectSQL.append(" \t A.PLAN_ID = B.PLAN_ID AND ")
            .append(" \t A.OPER_KEY = B.OPER_KEY AND ")
            .append(" \t A.STEP_KEY = B.STEP_KEY AND ")
            .append("     A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ")
            .append("     B.SERIAL_FLAG = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operKey);
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            params.addParameter(stepKey);
        }
        params.addParameter("Y");

        List list = queryForList(SelectSQL.toString(), params);
        return list;
    }

    /**
     * Updates the orientation and cross order flags of the step items of an operation.
     *
     * @param orientationFlag contains the orientation flag.
     * @param crossOrderFlag contains the cross order flag.
     * @param planId contains the plan Id.
     * @param planVersion contains the plan verison.
     * @param planRevision contains the plan revision.
     * @param planAlterations contains the plan alteration.
     * @param operationKey contains the operation Key from which steps will be fetched.
     * @param referenceIdList contains the reference ids of the items to leave unchanged.
     * @param stepKey contains step identifier whose items will be updated.
     * @return number of rows affected.
     */
    @Override
    public int updatePartDataCollectionFlags(String orientationFlag,
                                             String crossOrderFlag,
                                             String planId,
                                             Number planVersion,
                                             Number planRevision,
                                             Number planAlterations,
                                             Number operationKey,
                                             String referenceIdList,
                                             Number stepKey) {
        checkReferenceIdList(referenceIdList);
        StringBuffer update = new StringBuffer()
            .append(" UPDATE ").append("   SFPL_STEP_ITEMS ")
            .append(" SET ").append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append(" \tORIENTATION_FLAG = ?, ")
            .append(" \tCROSS_ORDER_FLAG = ? ")
            .append(" WHERE ").append("   PLAN_ID = ? AND ")
            .append("  (ORIENTATION_FLAG <> ? OR ")
            .append(" \tCROSS_ORDER_FLAG <> ? ) AND ")
            .append(" \tOPER_KEY = ? AND ");
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            update.append(" \tSTEP_KEY = ? AND ");
        }
        update.append(" \t((STEP_KEY, STEP_UPDT_NO) IN ")
            .append("  \t\t ( SELECT STEP_KEY, STEP_UPDT_NO  ")
            .append("  \t\t\t FROM ")
            .append("  \t\t\t\t   SFPL_STEP_REV ")
            .append("  \t\t\t WHERE ")
            .append("    \t\t\t   PLAN_ID = ? AND ")
            .append("    \t\t\t   PLAN_VERSION = ? AND ")
            .append("    \t\t\t   PLAN_REVISION = ? AND ")
            .append("    \t\t\t   PLAN_ALTERATIONS = ? AND ")
            .append("    \t\t\t   OPER_KEY = ? )) AND ")
            .append(" \tREF_ID NOT IN ( ")
            .append(referenceIdList)
            .append(" )");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(orientationFlag);
        params.addParameter(crossOrderFlag);
        // As in updateDataCollectionFlags, PLAN_ID precedes the flag comparisons in the WHERE
        // clause, so planId is bound before the repeated flags.
        params.addParameter(planId);
        params.addParameter(orientationFlag);
        params.addParameter(crossOrderFlag);
        params.addParameter(operationKey);
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            params.addParameter(stepKey);
        }
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        int rowsUpdated = update(update.toString(), params);

        return rowsUpdated;
    }

    /**
     * Updates the cross order flag of the given step items of an operation.
     *
     * @param crossOrderFlag contains the cross order flag.
     * @param planId contains the plan Id.
     * @param planVersion contains the plan verison.
     * @param planRevision contains the plan revision.
     * @param planAlterations contains the plan alteration.
     * @param operationKey contains the operation Key from which steps will be fetched.
     * @param referenceIdList contains the reference ids of the items to update.
     * @param stepKey contains step identifier whose items will be updated.
     * @return number of rows affected.
     */
    @Override
    public int updatePartDataCollectionFlags(String crossOrderFlag,
                                             String planId,
                                             Number planVersion,
                                             Number planRevision,
                                             Number planAlterations,
                                             Number operationKey,
                                             String referenceIdList,
                                             Number stepKey) {
        checkReferenceIdList(referenceIdList);
        StringBuffer update = new StringBuffer()
            .append(" UPDATE ").append("   SFPL_STEP_ITEMS ")
            .append(" SET ").append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append(" \tCROSS_ORDER_FLAG = ? ")
            .append(" WHERE ").append("   PLAN_ID = ? AND ")
            .append(" \tOPER_KEY = ? AND ");
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            update.append(" \tSTEP_KEY = ? AND ");
        }
        update.append(" \t((STEP_KEY, STEP_UPDT_NO) IN ")
            .append("  \t\t ( SELECT STEP_KEY, STEP_UPDT_NO  ")
            .append("  \t\t\t FROM ")
            .append("  \t\t\t\t   SFPL_STEP_REV ")
            .append("  \t\t\t WHERE ")
            .append("    \t\t\t   PLAN_ID = ? AND ")
            .append("    \t\t\t   PLAN_VERSION = ? AND ")
            .append("    \t\t\t   PLAN_REVISION = ? AND ")
            .append("    \t\t\t   PLAN_ALTERATIONS = ? AND ")
            .append("    \t\t\t   OPER_KEY = ? )) AND ")
            .append(" \tREF_ID IN ( ")
            .append(referenceIdList)
            .append(" )");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(crossOrderFlag);
        params.addParameter(planId);
        params.addParameter(operationKey);
        if ((stepKey != null) && (stepKey.intValue() != -1)) {
            params.addParameter(stepKey);
        }
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        int rowsUpdated = update(update.toString(), params);

        return rowsUpdated;
    }

    @Override
    public int updateSequenceNumber(Number operationKey, String planId,
                                    Number operationUpdateNumber, Number sequenceNumber) {
        // EXE_ORDER is written for a single operation update identified by plan, key and update
        // number. The result is 0 when that row does not exist.
        StringBuffer update = new StringBuffer()
            .append(" UPDATE ").append("    SFPL_OPERATION_DESC ")
            .append("SET ").append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    EXE_ORDER = ? ")
            .append("WHERE ").append("    PLAN_ID = ?")
            .append(" AND ").append("    OPER_KEY = ?")
            .append(" AND ").append("    OPER_UPDT_NO = ?");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(sequenceNumber);
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);

        int rowsUpdated = update(update.toString(), params);

        return rowsUpdated;
    }

}

package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Every statement uses positional placeholders, and each method adds values to its ParameterHolder
 * in the same order as the placeholders appear in its SQL. Adding, removing or reordering a
 * condition means changing the additions to match.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

    /**
     *
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param operationNumber
     * @return
     */
    @Override
    public boolean selectHasStandardOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber) {
        StringBuffer select = new StringBuffer().append("SELECT ")
                .append(" count(*) ").append("FROM ")
                .append("    SFPL_OPERATION_REV ").append("WHERE ")
                .append("    PLAN_ID = ? ").append(" AND ")
                .append("    PLAN_REVISION = ? ").append(" AND ")
                .append("    PLAN_VERSION = ? ").append(" AND ")
                .append("    PLAN_ALTERATIONS = ? ").append(" AND ")
                .append("    OPER_NO = ? ").append(" AND ")
                .append("    STDOPER_FLAG = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        // Revision is bound before version because the WHERE clause lists PLAN_REVISION ahead of
        // PLAN_VERSION; the binding order follows the SQL, not the method signature, so swapping
        // these two would silently compare each value against the other column.
        params.addParameter(planRevision);
        params.addParameter(planVersion);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);
        params.addParameter("Y");
        int count = queryForInt(select.toString(), params);

        // True when at least one matching revision has STDOPER_FLAG set to "Y"; any other flag
        // value counts as not standard.
        if (count > 0)
            return true;

        return false;

    }

    /**
     *
     * @param planId
     * @param operationKey
     * @param operationUpdateNo
     * @return
     */
    @Override
    public int selectOperationRevisionCount(String planId, Number operationKey, Number operationUpdateNo) {
        // Counts revision rows for a single operation update number; 0 when none exist.
        StringBuffer selectSQL = new StringBuffer()
                .append("SELECT ")
                .append("    COUNT ( * ) ")
                .append("FROM ")
                .append("    SFPL_OPERATION_REV ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    OPER_UPDT_NO = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNo);

        // The count is returned as-is, so callers see 0 for no match rather than null.
        int rowCount = queryForInt(selectSQL.toString(), params);

        return rowCount;
    }

    /**
     *
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param operationKey
     */
    @Override
    public void deleteOperationRevision(String planId, Number planVersion, Number planRevision,
                                        Number planAlterations, Number operationKey) {
        // Removes the operation's revision rows for one plan version, revision and alterations
        // only. Revisions of the same operation key under other plan revisions are kept.
        StringBuffer deleteSql = new StringBuffer()
                .append(" DELETE FROM ")
                .append(" SFPL_OPERATION_REV ")
                .append(" WHERE ")
                .append("   PLAN_ID = ? ")
                .append(" AND ")
                .append("   PLAN_VERSION = ? ")
                .append(" AND ")
                .append("   PLAN_REVISION = ? ")
                .append(" AND ")
                .append("   PLAN_ALTERATIONS = ? ")
                .append(" AND ")
                .append("   OPER_KEY = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        delete(deleteSql.toString(), params);
    }

    /**
     *
     * @param planId
     * @param operationKey
     * @param operationUpdateNo
     */
    @Override
    public void deleteOperationDescription(String planId, Number operationKey, Number operationUpdateNo) {
        // Deletes only the description rows for one operation update number.
        // selectOperationDescriptionCount counts across all update numbers and can be used to tell
        // whether any remain.
        StringBuffer deleteSql = new StringBuffer()
                .append(" DELETE FROM ")
                .append(" SFPL_OPERATION_DESC ")
                .append(" WHERE ")
                .append("   PLAN_ID = ? ")
                .append(" AND ")
                .append("   OPER_KEY = ? ")
                .append(" AND ")
                .append("   OPER_UPDT_NO = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNo);

        delete(deleteSql.toString(), params);
    }

    /**
     *
     * @param planId
     * @param operationKey
     */
    @Override
    public int selectOperationDescriptionCount(String planId, Number operationKey) {
        // Counts description rows for the operation key across every update number, unlike
        // selectOperationRevisionCount, which is limited to one update number.
        StringBuffer selectSQL = new StringBuffer()
                .append("SELECT ")
                .append("    COUNT ( * ) ")
                .append("FROM ")
                .append("    SFPL_OPERATION_DESC ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);

        int rowCount = queryForInt(selectSQL.toString(), params);
        return rowCount;
    }

    /**
     *
     * @param planId
     * @param operationKey
     */
    @Override
    public void deleteOperationMaster(String planId, Number operationKey) {
        // Removes the master row by plan and operation key alone, with no update number, so it
        // applies to the operation as a whole.
        StringBuffer deleteSql = new StringBuffer()
                .append(" DELETE FROM ")
                .append(" SFPL_OPERATION_MASTER ")
                .append(" WHERE ")
                .append("   PLAN_ID = ? ")
                .append(" AND ")
                .append("   OPER_KEY = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);

        delete(deleteSql.toString(), params);
    }

    /**
     * Select a list of operations given the plan id and plan update number.
     * @param planId plan id
     * @param planUpdateNumber plan revision update number
     * @return a list of operations
     */
    @Override
    public List selectOperations(String planId, Number planUpdateNumber) {
        // Rows come back sorted by OPER_NO, and each row holds OPER_NO and OPER_KEY. An empty list
        // means the plan update has no operations.
        StringBuffer selectSQL = new StringBuffer()
                .append("SELECT ")
                .append("    OPER_NO, ")
                .append("    OPER_KEY ")
                .append("FROM ")
                .append("    SFPL_OPERATION_REV ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_UPDT_NO = ? ")
                .append("ORDER BY OPER_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);

        List list = queryForList(selectSQL.toString(), params);

        return list;
    }

    /**
     * Update operation state in SFPL_OPERATION_DESC table
     * @param planId plan id
     * @param operationKey operation key
     * @param operationUpdateNumber operation update number
     * @param operationState operation state
     */
    @Override
    public int updateOperationState(String planId, Number operationKey, Number operationUpdateNumber, String operationState) {
        StringBuffer update = new StringBuffer()
                .append(" UPDATE ")
                .append("    SFPL_OPERATION_DESC ")
                .append("SET ")
                .append("    OPER_STATE = ? ")
                .append("WHERE ")
                .append("    PLAN_ID = ?")
                .append(" AND ")
                .append("    OPER_KEY = ?")
                .append(" AND ")
                .append("    OPER_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationState);
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);

        // Returns the number of description rows changed; 0 when no row matches the plan, key and
        // update number.
        int rowCount = update(update.toString(), params);

        return rowCount;
    }

    /**
     * Updates operation revision status in SFPL_OPERATION_REV table
     * @param planId plan id
     * @param planVersion plan version
     * @param planRevision plan revision
     * @param planAlterations plan alterations
     * @param operationState operation state
     */
    @Override
    public int updateOperationRevisionState(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationState) {
        // No operation key is in the WHERE clause, so this changes the lock state of every
        // operation revision under the given plan version, revision and alterations. It also
        // stamps the user, the action and the time.
        StringBuffer update = new StringBuffer()
                .append(" UPDATE ")
                .append("    SFPL_OPERATION_REV ")
                .append("SET ")
                .append("    REV_LOCK_STATE = ? ,")
                .append("       UPDT_USERID = ?, ")
                .append("       LAST_ACTION = ?, ")
                .append("       TIME_STAMP = ").append(getTimestampFunction())
                .append("WHERE  PLAN_ID = ?")
                .append(" AND    PLAN_VERSION = ? ")
                .append(" AND    PLAN_REVISION = ? ")
                .append(" AND    PLAN_ALTERATIONS = ? ");

        ParameterHolder params = new ParameterHolder();
        // Values follow the placeholder order: the SET values first (state, current user, action
        // literal), then the four plan keys.
        params.addParameter(operationState);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);

        // Returns the number of operation revision rows changed; 0 means no operation exists for
        // that plan revision.
        int rowCount = update(update.toString(), params);

        return rowCount;
    }

    /**
     *
     * @param planId
     * @param operationKey
     * @param operationUpdateNumber
     */
    @Override
    public void deleteOperationHtReferenceText(String planId, Number operationKey, Number operationUpdateNumber) {
        // Deletes reference text for every block of the operation update; no BLOCK_ID or
        // LAST_ACTION condition is applied here.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFFND_HTREF_OPER_TEXT ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    OPER_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);
        delete(deleteSql.toString(), params);
    }

    /**
     * Selects all object ids associated with an operation.
     * @param planId
     * @param operationKey
     * @param operationUpdateNumber
     * @param blockId
     * @param fromReconcile when set, only objects whose reference text was deleted in the given block are selected.
     * @return List of Maps that contain an OBJECT_ID value.
     */
    @Override
    public List selectOperationMMHtReferenceText(String planId, Number operationKey, Number operationUpdateNumber, String blockId, String fromReconcile) {
        StringBuilder selectSql = new StringBuilder()
                .append(" SELECT A.OBJECT_ID                                     ")
                .append("     FROM SFPL_STEP_MM_OBJECTS A  ")
                .append("        WHERE A.PLAN_ID = ?                                ")
                .append("          AND A.OPER_KEY = ?                               ")
                .append("          AND A.STEP_UPDT_NO = ?                           ");

        // The reconcile filter is added only when fromReconcile is non-empty; when it is null or
        // empty, blockId is ignored and every object for the operation update is returned.
        if (StringUtils.isNotEmpty(fromReconcile)) {
            selectSql.append("  AND A.REF_ID  IN ( SELECT B.REF_ID FROM SFFND_HTREF_OPER_TEXT B ")
                    .append("                   WHERE   B.PLAN_ID =  ? ")
                    .append("                   AND     B.OPER_KEY = ? ")
                    .append("                   AND     B.OPER_UPDT_NO = ? ")
                    .append("  \t\t\t    AND \tB.BLOCK_ID = ? ")
                    .append("                   AND     B.LAST_ACTION = ? ) ");
        }
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);
        // The five extra values fill the subquery placeholders in the order they appear: plan,
        // operation key, update number, block id, then the LAST_ACTION literal. This test must
        // match the one that appended the subquery, or the placeholder and value counts disagree.
        if (StringUtils.isNotEmpty(fromReconcile)) {
            params.addParameter(planId);
            params.addParameter(operationKey);
            params.addParameter(operationUpdateNumber);
            params.addParameter(blockId);
            params.addParameter("DELETED");

        }
        return queryForList(selectSql.toString(), params);
    }

    /**
     * Deletes all MM Objects with given planId, operationKey, and operationUpdateNumber,
     * @param planId
     * @param operationKey
     * @param operationUpdateNumber
     */
    @Override
    public void deleteOperationMMObjectImageList(String planId, Number operationKey, Number operationUpdateNumber) {
        // Deletes every object row for the operation whose STEP_UPDT_NO equals the given operation
        // update number, across all steps.
        StringBuilder deleteSql = new StringBuilder()
                .append(" DELETE   ")
                .append("     FROM SFPL_STEP_MM_OBJECTS   ")
                .append("        WHERE PLAN_ID = ?                                ")
                .append("          AND OPER_KEY = ?                               ")
                .append("          AND STEP_UPDT_NO = ?                           ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);

        delete(deleteSql.toString(), params);
    }

    /**
     * To delete all text whose plan id, oper_key, and operation update number match the given parameters,
     * limited to the given text type when one is set.
     * @param planId
     * @param operationKey
     * @param operationUpdateNumber
     * @param textType
     */
    @Override
    public void deleteOperationText(String planId, Number operationKey, Number operationUpdateNumber, String textType) {
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFPL_OPERATION_TEXT ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    OPER_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);

        //if the text type is set, then delete only that text type
        if (!StringUtils.isEmpty(textType)) {
            deleteSql.append(" AND  ").append("    TEXT_TYPE = ? ");
            params.addParameter(textType);
        }
        delete(deleteSql.toString(), params);
    }

    /**
     * To delete all skill  whose plan id, oper_key, and operation update number match the given parameters.
     * @param planId
     * @param operationKey
     * @param operationUpdateNumber
     */
    @Override
    public void deleteOperationSkill(String planId, Number operationKey, Number operationUpdateNumber) {
        // Deletes every skill row for one operation update number. The count of deleted rows is
        // not returned.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFPL_OPER_SKILL ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ? ")
                .append(" AND ")
                .append("    OPER_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);

        delete(deleteSql.toString(), params);
    }

    /**
     * Returns true if at least one operation exists.
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @return true if at least one operation exists.
     */
    public boolean selectOperationCount(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    COUNT ( * ) ")
                .append("FROM ")
                .append("    SFPL_OPER_V ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_VERSION = ? ")
                .append(" AND ")
                .append("    PLAN_REVISION = ? ")
                .append(" AND ")
                .append("    PLAN_ALTERATIONS = ? ")
                .append(" AND ")
                .append("    OPER_NO ! = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter("SFOR01");
        // Any count of 1 or more is reported as true.
        int countOperation = queryForInt(select.toString(), params);

        /* Returns true if the number of operations is greater than or equal to 1*/
        return countOperation >= 1;
    }

    /**
     * To select the oper key based on planId,planVersion,planRevision,planAlterations and operNumber
     * @param planId is the id of the plan.
     * @param planVersion is the version in which the plan is present
     * @param planRevision is the revision of the plan
     * @param planAlterations is the alteration of the plan
     * @param operationValue is the operation total string  value.
     * @return operationKey
     */
    @Override
    public Number selectOperationKey(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationValue) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    OPER_KEY ")
                .append("FROM ")
                .append("    SFPL_OPERATION_REV ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_VERSION = ? ")
                .append(" AND ")
                .append("    PLAN_REVISION = ? ")
                .append(" AND ")
                .append("    PLAN_ALTERATIONS = ? ")
                .append(" AND ")
                .append("    OPER_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationValue);
        // With no ORDER BY, if several rows match, the key of whichever row the database returns
        // first is used. The method returns null when no operation has that number.
        List list = queryForList(select.toString(), params);
        ListIterator listIt = list.listIterator();
        Number operationKey = null;
        if (listIt.hasNext()) {
            Map row = (Map) listIt.next();
            operationKey = (Number) row.get("OPER_KEY");
        }
        return operationKey;
    }

    /**
     * To select the operation details using  planId,planVersion,planRevision,planAlterations and operationNumber
     * @param planId is the id of the plan.
     * @param planVersion is the version in which the plan is present
     * @param planRevision is the revision of the plan
     * @param planAlterations is the alteration of the plan
     * @param operationNumber is the operation number
     * @return operationKey is the operation key
     */
    @Override
    public Number selectOperationDetail(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    OPER_KEY ")
                .append("FROM ")
                .append("    SFPL_OPERATION_REV ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_VERSION = ? ")
                .append(" AND ")
                .append("    PLAN_REVISION = ? ")
                .append(" AND ")
                .append("    PLAN_ALTERATIONS = ? ")
                .append(" AND ")
                .append("    OPER_NO = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);
        // Returns the first matching OPER_KEY, or null when no operation has that number in the
        // plan revision.
        List list = queryForList(select.toString(), params);
        ListIterator listIt = list.listIterator();
        Number operationKey = null;
        if (listIt.hasNext()) {
            Map row = (Map) listIt.next();
            operationKey = (Number) row.get("OPER_KEY");
        }
        return operationKey;
    }

    /**
     * Reports whether the operation is a subject operation of the plan revision that matches the
     * given version, revision and alterations. The join on PLAN_UPDT_NO ties the subject row to
     * that plan revision.
     */
    @Override
    public String selectPlanReviewAndSubjectOperationExist(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                                           Number operationKey) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ")
                .append("    (SELECT NULL ")
                .append("    FROM SFOR_SFPL_PLAN_SUBJECT_OPER A, ")
                .append("    SFPL_PLAN_REV B ")
                .append("    WHERE ")
                .append("    A.PLAN_ID = B.PLAN_ID ")
                .append("    AND ")
                .append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("    AND ")
                .append("    A.PLAN_ID = ? ")
                .append("    AND ")
                .append("    B.PLAN_VERSION = ? ")
                .append("    AND ")
                .append("    B.PLAN_REVISION = ? ")
                .append("    AND ")
                .append("    B.PLAN_ALTERATIONS = ? ")
                .append("    AND ")
                .append("    A.OPER_KEY = ? )");
        ParameterHolder params = new ParameterHolder();
        // The first "X" is the selected literal, so a matching row always carries that value. The
        // method returns "X" when the EXISTS holds and null when the query yields no row.
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);
        List list = queryForList(select.toString(), params);
        // Stays null unless the query yields a row.
        String value = null;
        ListIterator listIt = list.listIterator();
        if (listIt.hasNext()) {
            value = "X";
        }
        return value;
    }

    /**
     * To delete the planSubjectOperation details using  planId,planUpdateNumber,operationKey
     * @param planId is the id of the plan
     * @param planUpdateNumber is the plan update number
     * @param operationKey is the operation key
     */
    @Override
    public int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number operationKey) {
        // Without an update number, this removes the subject rows for every operation update
        // number of the operation under that plan update.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFOR_SFPL_PLAN_SUBJECT_OPER ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_UPDT_NO = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(operationKey);

        return delete(deleteSql.toString(), params);
    }

    /**
     * To delete the planSubjectOperation details using  planId,planUpdateNumber,operationKey and operationUpdateNumber
     * @param planId is the id of the plan
     * @param planUpdateNumber is the plan update number
     * @param operationKey is the operation key
     * @param operationUpdateNumber is the operation update number
     */
    @Override
    public int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number operationKey, Number operationUpdateNumber) {
        // Narrows the three-argument delete to a single operation update number. Returns the
        // number of rows removed.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFOR_SFPL_PLAN_SUBJECT_OPER ")
                .append("WHERE ")
                .append("    PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_UPDT_NO = ? ")
                .append(" AND ")
                .append("    OPER_KEY = ?")
                .append(" AND ")
                .append("    OPER_UPDT_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);

        return delete(deleteSql.toString(), params);
    }

    /**
     * To check for SFPL buyoff details using  planId,planVersion,planRevision,planAlterations and operationKey
     * @param planId is the id of the plan
     * @param planVersion is the plan version
     * @param planRevision is the plan revision
     * @param planAlterations is the plan alterations
     * @param operationKey is the operation key
     */
    @Override
    public String selectForExistenceInSFPLBuyoffView(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(getDualTable()).append("WHERE ")
                .append("    EXISTS (SELECT ? FROM SFPL_BUYOFF_V WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? )");

        ParameterHolder params = new ParameterHolder();
        // Two "X" values are needed: one for the outer select list and one for the select list
        // inside EXISTS.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        // This call dereferences operationKey, so a null key throws NullPointerException before
        // any query runs. The key is bound as its string form, for example 42 becomes "42", unlike
        // the other existence checks, which bind the Number itself.
        params.addParameter(operationKey.toString());

        return queryForString(select.toString(), params);
    }

    /**
     * To check for SFPL data collection, part or tool details using  planId,planVersion,planRevision,planAlterations and operationKey
     * @param planId is the id of the plan
     * @param planVersion is the plan version
     * @param planRevision is the plan revision
     * @param planAlterations is the plan alterations
     * @param operationKey is the operation key
     */
    @Override
    public String selectForExistenceInSFPLDatColView(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                                     Number operationKey) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS (SELECT ? FROM SFPL_DAT_COL_V WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? ) ")
                .append("OR ")
                .append("EXISTS (SELECT 'x' FROM SFPL_OPER_PART_V WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? ) ")
                .append("OR ")
                .append("EXISTS (SELECT 'x' FROM SFPL_OPER_TOOL_V WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? )");

        ParameterHolder params = new ParameterHolder();
        // Seventeen values are bound: the two select-list literals, then the same five plan and
        // operation keys repeated once for each of the three EXISTS clauses, in the order the
        // clauses appear. Changing one clause's columns means changing its block of five here.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        return queryForString(select.toString(), params);
    }

    /**
     * To check for data collection details using  planId,planVersion,planRevision,planAlterations,operationKey and stepKey
     * @param planId is the id of the plan
     * @param planVersion is the plan version
     * @param planRevision is the plan revision
     * @param planAlterations is the plan alterations
     * @param operationKey is the operation key
     * @param stepKey is the stepKey
     */
    @Override
    public boolean selectOperationDataCollectionExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                                       Number operationKey, Number stepKey) {

        // The step key narrows the check to one step of the operation, on top of the plan revision
        // and operation key.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    ? ").append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS (SELECT ? FROM SFPL_DAT_COL_V WHERE PLAN_ID = ? ")
                .append("    \tAND PLAN_VERSION = ?  ")
                .append("    \tAND PLAN_REVISION = ?  ")
                .append("    \tAND PLAN_ALTERATIONS = ?  ")
                .append("    \tAND OPER_KEY = ?  ")
                .append("    \tAND STEP_KEY = ? ) ");


        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        // The outer query returns a row only when the EXISTS holds, so a non-empty list means data
        // collection exists for that step.
        List list = queryForList(select.toString(), params);
        if (list.size() > 0 ) {
            return true;
        }
        return false;

    }
}

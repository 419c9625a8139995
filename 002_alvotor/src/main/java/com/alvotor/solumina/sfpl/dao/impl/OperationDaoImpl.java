package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * DAO that handles operation data for plans: existence checks, operation details and steps, copying
 * operations, revision status and sequence numbers.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

    private DataFieldMaxValueIncrementer guidSequenceGenerator = null;

    private DataFieldMaxValueIncrementer numericOperationSequenceGenerator = null;

    /**
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfpl.dao.IOperationDao#selectOperationPlmNumberExists(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number)
     */
    @Override
    public boolean selectOperationPlmNumberExists(String planId, Number planVersion, Number planRevision,
            Number planAlterations, Number operationKey) {
        boolean plmnumberExists = false;

        StringBuffer selectSql = new StringBuffer();
        // The outer query selects a constant from the dual table and returns at most one row, and
        // only when the inner EXISTS finds an operation revision that has an external PLM number.
        // WHERE is appended with no leading space, so the dual-table fragment must end with a
        // separator.
        selectSql.append("SELECT ").append("    ? ").append(getDualTable());
        selectSql.append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append("    ? ").append("    FROM ");
        selectSql.append("    SFPL_OPERATION_REV ").append("WHERE ").append("    PLAN_ID = ? ");
        selectSql.append(" AND ").append("    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ")
                .append(" AND ");
        selectSql.append("    PLAN_ALTERATIONS = ? ").append(" AND ").append("    OPER_KEY = ? ");
        selectSql.append(" AND EXTERNAL_PLM_NO IS NOT NULL ) ");

        ParameterHolder params = new ParameterHolder();
        // The two "X" values only fill the constant SELECT ? placeholders. They must stay first
        // because binding is positional.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        List operationPlmNumberList = queryForList(selectSql.toString(), params);

        if (operationPlmNumberList.size() > 0) {
            plmnumberExists = true;
        }

        return plmnumberExists;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfpl.dao.IOperationDao#selectOperationPlmNumberExists(java.lang.String,
     *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
     */
    @Override
    public boolean selectOperationPlmNumberExists(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationNumber) {
        boolean plmnumberExists = false;

        StringBuffer selectSql = new StringBuffer();
        // The outer query returns at most one row, and only when an operation with this number has
        // an external PLM number. WHERE is appended with no leading space, so the dual-table
        // fragment must end with a separator.
        selectSql.append("SELECT ").append("    ? ").append(getDualTable());
        selectSql.append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append("    ? ").append("    FROM ");
        selectSql.append("    SFPL_OPERATION_REV ").append("WHERE ").append("    PLAN_ID = ? ");
        selectSql.append(" AND ").append("    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ")
                .append(" AND ");
        selectSql.append("    PLAN_ALTERATIONS = ? ").append(" AND ").append("    OPER_NO = ? ");
        selectSql.append(" AND EXTERNAL_PLM_NO IS NOT NULL ) ");

        ParameterHolder params = new ParameterHolder();
        // The two "X" values only fill the constant SELECT ? placeholders. They must precede the
        // plan keys because binding is positional.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);

        List operationPlmNumberList = queryForList(selectSql.toString(), params);

        if (operationPlmNumberList.size() > 0) {
            plmnumberExists = true;
        }

        return plmnumberExists;
    }

    /**
     * Returns the first matching operation row, or an empty map when none is found. The operation number and
     * key filters are applied only when given.
     */
    public Map selectOperationInformation(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationNumber, Number operationKey) {
        Map operationList = null;

        StringBuffer select = new StringBuffer();
        select.append("SELECT ").append("    OPER_KEY, ").append("    OPER_UPDT_NO, ");
        select.append("    OPER_STATE, ").append("    PLND_WORK_LOC, ").append("    PLND_WORK_DEPT, ");
        select.append("    PLND_WORK_CENTER, ").append("    PLAN_PLND_WORK_LOC, ");
        select.append("    OSP_FLAG, ").append("    LOW_NAV_LVL, ").append("AUTO_START_FLAG ");
        select.append("FROM SFPL_OPER_V ").append("WHERE PLAN_ID = ? ");
        select.append(" AND PLAN_VERSION = ?  ").append(" AND PLAN_REVISION = ? ");
        select.append(" AND  PLAN_ALTERATIONS = ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);

        // A null operation number or key drops that filter. When both are null, the query matches
        // every operation of the plan revision and only the first row is returned.
        if (operationNumber != null) {
            select.append(" AND OPER_NO = ? ");
            params.addParameter(operationNumber);
        }

        if (operationKey != null) {
            select.append(" AND OPER_KEY = ? ");
            params.addParameter(operationKey);
        }

        List list = queryForList(select.toString(), params);

        Iterator operationListIterator = list.listIterator();

        // The query has no ORDER BY, so when several rows match, which one comes first depends on
        // the database. An empty map, never null, signals that nothing was found.
        if (operationListIterator.hasNext()) {
            operationList = (Map) operationListIterator.next();
        } else {
            operationList = new HashMap<>();
        }

        return operationList;
    }

    /**
     * selectPlanOperationSteps
     *
     * @see com.alvotor.solumina.sfpl.dao.IOperationDao#selectPlanOperationSteps(java.lang.String, java.lang.Number,
     *      java.lang.Number, java.lang.Number, java.lang.String)
     */
    @Override
    public List selectPlanOperationSteps(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationNumber) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT C.OPER_KEY, ").append("       C.STEP_KEY, ").append("       C.STEP_UPDT_NO, ");
        selectSql.append("       C.STEP_STATE, ").append("       C.STEP_TITLE, ").append("       UCF_PLAN_STEP_VCH1, ");
        selectSql.append("       UCF_PLAN_STEP_VCH2, ").append("       UCF_PLAN_STEP_VCH3, ");
        selectSql.append("       UCF_PLAN_STEP_VCH4, ").append("       UCF_PLAN_STEP_VCH5, ");
        selectSql.append("       UCF_PLAN_STEP_FLAG1, ").append("       UCF_PLAN_STEP_FLAG2, ");
        selectSql.append("       UCF_PLAN_STEP_NUM1, ").append("       UCF_PLAN_STEP_NUM2, ");
        selectSql.append("       STDOPER_OBJECT_ID, ").append("       C.STEP_NO, ").append("       A.STDOPER_FLAG, ");
        selectSql.append("       UCF_PLAN_STEP_VCH6, ").append("       UCF_PLAN_STEP_VCH7, ");
        selectSql.append("       UCF_PLAN_STEP_VCH8, ").append("       UCF_PLAN_STEP_VCH9, ");
        selectSql.append("       UCF_PLAN_STEP_VCH10, ").append("       UCF_PLAN_STEP_VCH11, ");
        selectSql.append("       UCF_PLAN_STEP_VCH12, ").append("       UCF_PLAN_STEP_VCH13, ");
        selectSql.append("       UCF_PLAN_STEP_VCH14, ").append("       UCF_PLAN_STEP_VCH15, ");
        selectSql.append("       UCF_PLAN_STEP_NUM3, ").append("       UCF_PLAN_STEP_NUM4, ");
        selectSql.append("       UCF_PLAN_STEP_NUM5, ").append("       UCF_PLAN_STEP_DATE1, ");
        selectSql.append("       UCF_PLAN_STEP_DATE2, ").append("       UCF_PLAN_STEP_DATE3, ");
        selectSql.append("       UCF_PLAN_STEP_DATE4, ").append("       UCF_PLAN_STEP_DATE5, ");
        selectSql.append("       UCF_PLAN_STEP_FLAG3, ").append("       UCF_PLAN_STEP_FLAG4, ");
        selectSql.append("       UCF_PLAN_STEP_FLAG5, ").append("       UCF_PLAN_STEP_VCH255_1, ");
        selectSql.append("       UCF_PLAN_STEP_VCH255_2, ").append("       UCF_PLAN_STEP_VCH255_3, ");
        selectSql.append("       UCF_PLAN_STEP_VCH4000_1, ").append("       UCF_PLAN_STEP_VCH4000_2, ");
        selectSql.append("       EXE_ORDER, ").append("       HIDE_STEP_WITHOUT_PART_FLAG ");
        selectSql.append("FROM   SFPL_STEP_REV A, ").append("       SFPL_STEP_DESC C ");
        selectSql.append("WHERE  A.PLAN_ID = ? ").append(" AND   A.PLAN_VERSION = ?  ");
        selectSql.append(" AND   A.PLAN_REVISION = ? ");
        selectSql.append(" AND   A.PLAN_ALTERATIONS = ? ");
        // Steps are filtered by operation number through the revision table, so the method works
        // without an operation key.
        selectSql.append(" AND   A.OPER_NO = ? ");
        // Each step revision is joined to the description row with the same step update number, so
        // only the description of the revision referenced by SFPL_STEP_REV is returned. The query
        // has no ORDER BY. EXE_ORDER and STEP_NO are returned so callers can order the steps
        // themselves.
        selectSql.append(" AND   C.PLAN_ID = A.PLAN_ID ");
        selectSql.append(" AND   C.OPER_KEY = A.OPER_KEY ");
        selectSql.append(" AND   C.STEP_KEY = A.STEP_KEY ");
        selectSql.append(" AND   C.STEP_UPDT_NO = A.STEP_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);

        List list = queryForList(selectSql.toString(), params);
        return list;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfpl.dao.IOperationDao#selectMaxOperationUpdateNumber(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public Number selectMaxOperationUpdateNumber(String planId, String operationNumber) {
        StringBuffer select = new StringBuffer();
        // This covers every version, revision and alteration of the plan, not one revision. SQL
        // MAX yields NULL when no row matches, so the result can be null for an operation number
        // that is not on the plan.
        select.append("SELECT ").append("    MAX ( OPER_UPDT_NO ) ").append("FROM ").append("    SFPL_OPERATION_REV ");
        select.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    OPER_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationNumber);
        Number maxOperationUpdateNumber = (Number) queryForObject(select.toString(), params, Number.class);

        return maxOperationUpdateNumber;

    }

    /**
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfpl.dao.IOperationDao#selectMaxOperationUpdateNumberUsingOperKey(java.lang.String,
     *      java.lang.Number)
     */
    @Override
    public Number selectMaxOperationUpdateNumberUsingOperKey(String planId, Number operationKey) {
        StringBuffer select = new StringBuffer();
        // This is the same maximum as the operation-number variant but keyed by OPER_KEY. It also
        // yields NULL when the key has no revision rows.
        select.append("SELECT ").append("    MAX ( OPER_UPDT_NO ) ").append("FROM ").append("    SFPL_OPERATION_REV ");
        select.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    OPER_KEY = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        Number maxOperationUpdateNumber = (Number) queryForObject(select.toString(), params, Number.class);

        return maxOperationUpdateNumber;

    }

    /**
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfpl.dao.IOperationDao#selectOperationNextSequenceNumber()
     */
    @Override
    public int selectOperationNextSequenceNumber() {
        // Each call consumes a sequence value, so values handed out to a caller that does not use
        // them are not reused.
        int nextSequence = numericOperationSequenceGenerator.nextIntValue();
        return nextSequence;
    }

    /**
     * Copies an operation of the source plan into the target plan as a new operation in edit state.
     */
    public void insertOperationInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
            Number fromPlanAlterations, String fromOperNo, String toPlanId, Number toOperKey, Number toOperUpdateNo,
            String toOperNo, String toOperLocationId, String toOperDeptId, String toOperCenterId, String LAST_ACTION) {
        StringBuffer insertSql = new StringBuffer();

        // The INSERT column list and the SELECT list below must stay aligned one to one. Adding or
        // moving a column in only one of them shifts every later value into the wrong column. One
        // row is inserted per matching source row, so an unknown source operation number inserts
        // nothing.
        insertSql.append("INSERT INTO SFPL_OPERATION_DESC ( ").append("    PLAN_ID, ").append("    OPER_KEY, ");
        insertSql.append("    OPER_UPDT_NO, ").append("    UPDT_USERID, ").append("    TIME_STAMP, ");
        insertSql.append("    LAST_ACTION, ").append("    OPER_NO, ").append("    OPER_STATE, ");
        insertSql.append("    OPER_TITLE, ").append("    PLND_DEPARTMENT_ID, ").append("    PLND_CENTER_ID, ");
        insertSql.append("    SCHED_LABOR_HOURS_SETUP, ").append("    SCHED_DUR_HOURS_SETUP, ");
        insertSql.append("    SCHED_LABOR_HOURS_INSPECT, ").append("    SCHED_DUR_HOURS_INSPECT, ");
        insertSql.append("    SCHED_LABOR_HOURS_PER_UNIT, ").append("    SCHED_DUR_HOURS_PER_UNIT, ");
        insertSql.append("    SCHED_CREW_QTY_SETUP, ").append("    SCHED_CREW_QTY, ").append("    PLND_MACHINE_NO, ");
        insertSql.append("    OPER_TYPE, ").append("    OPER_OPT_FLAG, ").append("    PLND_LOCATION_ID, ");
        insertSql.append("    SCHED_MACHINE_HOURS_PER_UNIT, ").append("    SCHED_UNITS_PER_RUN, ");
        insertSql.append("    SCHED_SETUP_TYPE, ").append("    SCHED_MACHINE_HOURS_SETUP, ");
        insertSql.append("    SCHED_ENG_STD_FLAG, ").append("    OCCUR_RATE, ").append("    OSP_FLAG, ");
        insertSql.append("    SUPPLIER_CODE, ").append("    OSP_DAYS, ").append("    OSP_COST_PER_UNIT, ");
        insertSql.append("    AUTO_COMPLETE_FLAG, ").append("    SCHED_MOVE_HOURS, ")
                .append("    AUTO_START_FLAG, ");
        insertSql.append("    UCF_PLAN_OPER_VCH1, ").append("    UCF_PLAN_OPER_VCH2, ")
                .append("    UCF_PLAN_OPER_FLAG1, ");
        insertSql.append("    UCF_PLAN_OPER_VCH3, ").append("    UCF_PLAN_OPER_VCH4, ")
                .append("    UCF_PLAN_OPER_VCH5, ");
        insertSql.append("    UCF_PLAN_OPER_NUM1, ").append("    UCF_PLAN_OPER_NUM2, ")
                .append("    UCF_PLAN_OPER_FLAG2, ");
        insertSql.append("    STDOPER_OBJECT_ID, ").append("    TEST_TYPE )");
        insertSql.append(" SELECT ?, ").append("    ?, ").append("    ?, ").append("    ?, ");
        insertSql.append(getTimestampFunction() + ", ").append("    ?, ").append("    ?, ").append("    ?, ");
        insertSql.append("    OPER_TITLE, ").append("    ?, ").append("    ?, ");
        insertSql.append("    SCHED_LABOR_HOURS_SETUP, ").append("    SCHED_DUR_HOURS_SETUP, ");
        insertSql.append("    SCHED_LABOR_HOURS_INSPECT, ").append("    SCHED_DUR_HOURS_INSPECT, ");
        insertSql.append("    SCHED_LABOR_HOURS_PER_UNIT, ").append("    SCHED_DUR_HOURS_PER_UNIT, ");
        insertSql.append("    SCHED_CREW_QTY_SETUP, ").append("    SCHED_CREW_QTY, ").append("    PLND_MACHINE_NO, ");
        insertSql.append("    OPER_TYPE, ").append("    OPER_OPT_FLAG, ").append("    ?, ");
        insertSql.append("    SCHED_MACHINE_HOURS_PER_UNIT, ").append("    SCHED_UNITS_PER_RUN, ");
        insertSql.append("    SCHED_SETUP_TYPE, ").append("    SCHED_MACHINE_HOURS_SETUP, ");
        insertSql.append("    SCHED_ENG_STD_FLAG, ").append("    OCCUR_RATE, ").append("    OSP_FLAG, ");
        insertSql.append("    SUPPLIER_CODE, ").append("    OSP_DAYS, ").append("    OSP_COST_PER_UNIT, ");
        insertSql.append("    AUTO_COMPLETE_FLAG, ").append("    SCHED_MOVE_HOURS, ")
                .append("    AUTO_START_FLAG, ");
        insertSql.append("    UCF_PLAN_OPER_VCH1, ").append("    UCF_PLAN_OPER_VCH2, ")
                .append("    UCF_PLAN_OPER_FLAG1, ");
        insertSql.append("    UCF_PLAN_OPER_VCH3, ").append("    UCF_PLAN_OPER_VCH4, ")
                .append("    UCF_PLAN_OPER_VCH5, ");
        insertSql.append("    UCF_PLAN_OPER_NUM1, ").append("    UCF_PLAN_OPER_NUM2, ")
                .append("    UCF_PLAN_OPER_FLAG2,");
        insertSql.append("    STDOPER_OBJECT_ID, ").append("    TEST_TYPE").append("    FROM ")
                .append("    SFPL_OPER_V ");
        insertSql.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ")
                .append(" AND ");
        insertSql.append("    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ? ")
                .append(" AND ");
        insertSql.append("    OPER_NO = ? ");

        ParameterHolder params = new ParameterHolder();
        // Binding is positional and must follow the placeholders in the SELECT list, not the
        // method's argument order. The timestamp comes from an inline function and takes no
        // parameter. The location is bound after department and center because the
        // PLND_LOCATION_ID column comes later in the column list.
        params.addParameter(toPlanId);
        params.addParameter(toOperKey);
        params.addParameter(toOperUpdateNo);
        params.addParameter(ContextUtil.getUsername());
        // The stored last action is always "COPIED" and the new operation always starts in "IN
        // EDIT" state, whatever the source operation's state was.
        params.addParameter("COPIED");
        params.addParameter(toOperNo);
        params.addParameter("IN EDIT");
        params.addParameter(toOperDeptId);
        params.addParameter(toOperCenterId);
        params.addParameter(toOperLocationId);
        params.addParameter(fromPlanId);
        params.addParameter(fromPlanVersion);
        params.addParameter(fromPlanRevision);
        params.addParameter(fromPlanAlterations);
        params.addParameter(fromOperNo);

        insert(insertSql.toString(), params);
    }

    @Override
    public String getPlanRevisionStatus(String planId, Number planVersion, Number planRevision,
            Number planAlterations) {

        StringBuffer select = new StringBuffer();
        // This expects one SFPL_PLAN_REV row for the plan version, revision and alteration.
        // REV_STATUS is read as a single string.
        select.append("SELECT ").append("    REV_STATUS ").append("FROM ").append("    SFPL_PLAN_REV ");
        select.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ");
        select.append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);

        String planRevisionStatus = queryForString(select.toString(), params);
        return planRevisionStatus;
    }

    @Override
    public boolean selectOperationExists(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationNo) {
        StringBuffer c1 = new StringBuffer();
        // COUNT(*) always returns one row, so this yields false rather than failing when the
        // operation number is absent from the revision.
        c1.append("SELECT ").append(" COUNT(*) ").append("FROM ").append("    SFPL_OPERATION_REV ");
        c1.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ");
        c1.append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ? ");
        c1.append(" AND ").append("    OPER_NO = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNo);

        int count = queryForInt(c1.toString(), params);
        return count > 0;
    }

    @Override
    public int selectOperationInformationCount(String planId, Number planVersion, Number planRevision,
            Number planAlterations) {

        StringBuffer c1 = new StringBuffer();
        // This counts all operation revisions of the plan revision. The result is zero when the
        // plan revision has none.
        c1.append("SELECT ").append(" COUNT(*) ").append("FROM ").append("    SFPL_OPERATION_REV ");
        c1.append("WHERE ").append("    PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ");
        c1.append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);

        return queryForInt(c1.toString(), params);
    }

    /**
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfpl.dao.IOperationDao#selectOperationText(java.lang.String,java.lang.Number,java.lang.Number)
     */
    @Override
    public List selectOperationText(String planId, Number operKey, Number operUpdateNo) {
        StringBuffer select = new StringBuffer();

        // Text rows are scoped to one operation update number, so text of other revisions of the
        // same operation is not returned.
        select.append("SELECT TEXT,TEXT_TYPE ").append("FROM  SFPL_OPERATION_TEXT ").append("WHERE  PLAN_ID = ?  ")
                .append(" AND OPER_KEY = ? ").append(" AND  OPER_UPDT_NO = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operKey);
        params.addParameter(operUpdateNo);

        List list = queryForList(select.toString(), params, true);
        return list;
    }

    @Override
    public List selectEmptyBOMLineAuthored(String planId, Number operationKey, Number OperUpdtNo) {
        StringBuffer selectSQL = new StringBuffer();
        // Returns the REF_ID of each BOM line on the step that no item, tool or
        // SFPL_STEP_MM_OBJECTS row references for the same plan, operation, step key and step
        // update number. An empty list means every line is referenced.
        selectSQL.append("SELECT A.REF_ID").append("  FROM SFPL_STEP_BOM_LINES_V A").append(" WHERE PLAN_ID = ?")
                .append("   AND OPER_KEY = ?").append("   AND OPER_UPDT_NO = ?").append("   AND STEP_NO = ?")
                .append("   AND NOT EXISTS (SELECT ?")
                .append("          FROM SFPL_STEP_ITEMS B").append("         WHERE B.REF_ID = A.REF_ID")
                .append("           AND A.PLAN_ID = B.PLAN_ID").append("           AND A.OPER_KEY = B.OPER_KEY")
                .append("           AND A.STEP_KEY = B.STEP_KEY").append("           AND A.STEP_UPDT_NO = B.STEP_UPDT_NO)")
                .append("   AND NOT EXISTS (SELECT ?").append("          FROM SFPL_STEP_TOOL B")
                .append("         WHERE B.REF_ID = A.REF_ID").append("           AND A.PLAN_ID = B.PLAN_ID")
                .append("           AND A.OPER_KEY = B.OPER_KEY").append("           AND A.STEP_KEY = B.STEP_KEY")
                .append("           AND A.STEP_UPDT_NO = B.STEP_UPDT_NO)").append("   AND NOT EXISTS (SELECT ?")
                .append("          FROM SFPL_STEP_MM_OBJECTS B").append("         WHERE B.REF_ID = A.REF_ID")
                .append("           AND A.PLAN_ID = B.PLAN_ID").append("           AND A.OPER_KEY = B.OPER_KEY")
                .append("           AND A.STEP_KEY = B.STEP_KEY")
                .append("           AND A.STEP_UPDT_NO = B.STEP_UPDT_NO)");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(OperUpdtNo);
        // The step-number filter is bound to this fixed literal, not to a method argument, so
        // every call checks the same step number. The three "X" values that follow only fill the
        // SELECT ? placeholders of the three NOT EXISTS subqueries. Binding is positional, so this
        // order must match the placeholders in the SQL.
        params.addParameter("...");
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter("X");
        return queryForList(selectSQL.toString(), params);
    }

}

package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Pattern;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * DAO that handles operation data for plans: existence checks, operation details and steps, copying
 * operations, revision status and sequence numbers.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * This must be assigned before getNextObjectId or getNextObjectNumber is called. While it is
	 * still null, both throw NullPointerException.
	 */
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

        return queryForList(selectSql.toString(), params);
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
        return (Number) queryForObject(select.toString(), params, Number.class);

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
        return (Number) queryForObject(select.toString(), params, Number.class);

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
        return numericOperationSequenceGenerator.nextIntValue();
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

        return queryForString(select.toString(), params);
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

        return queryForList(select.toString(), params, true);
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

	public List selectOperationReferenceText(String planId, Number operation,Number oprUpdtNo, String textType) {
		// SLIDE_OBJECT_ID is filled only for rows whose OBJECT_TYPE matches the first bind and is
		// null for all others. Both nested DISTINCT subqueries are scalar, so each must yield at
		// most one value or the database rejects the query.
		StringBuffer SelectSQL = new StringBuffer()
		.append("SELECT ")
		.append("  REF_ID ,OBJECT_ID, ")
		.append("  CASE WHEN OBJECT_TYPE = ? THEN ")
		.append("            (SELECT DISTINCT OBJECT_ID ")
		.append("             FROM SFPL_STEP_MM_OBJECTS MMO ")
		.append("             WHERE MMO.PLAN_ID = HT.PLAN_ID ")
		.append("             AND MMO.OPER_KEY = HT.OPER_KEY ")
		.append("             AND MMO.STEP_KEY = (SELECT DISTINCT STEP_KEY ")
		.append("                            FROM SFPL_STEP_REV SR ")
		.append("                            WHERE SR.PLAN_ID = HT.PLAN_ID ")
		.append("                            AND SR.OPER_KEY = HT.OPER_KEY ")
		.append("                            AND SR.STEP_NO = ?) ")
		.append("             AND MMO.STEP_UPDT_NO = HT.OPER_UPDT_NO ")
		.append("             AND MMO.REF_ID = HT.REF_ID) ")
		.append("       ELSE NULL ")
		.append("  END AS SLIDE_OBJECT_ID, OBJECT_TYPE, ")
		.append("  OBJECT_NAME ,BLOCK_ID,URL_PREFIX, ")
		.append("  URL_PARAMS ,URL_SUFFIX,  ")
		.append("  TEXT_TYPE ")
		.append("FROM SFFND_HTREF_OPER_TEXT HT ")
		.append("WHERE PLAN_ID = ? ")
		.append(" AND OPER_KEY = ? ")
		.append(" AND OPER_UPDT_NO = ? ")
		.append(" AND TEXT_TYPE = ?  ORDER BY OBJECT_TYPE ASC");

		ParameterHolder params = new ParameterHolder();
		// The first placeholder is the OBJECT_TYPE test inside the CASE. Because the select list
		// comes before the WHERE clause, its binds must be added before the plan and operation
		// keys.
		params.addParameter("SLIDE");
		params.addParameter("...");
		params.addParameter(planId);
		params.addParameter(operation);
		params.addParameter(oprUpdtNo);
		params.addParameter(textType);
		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Rows with no REF_ID are left out. With no ORDER BY, the row order is whatever the database
	 * returns.
	 */
	public List selectOperationTextSubVariables(String planid, Number operation, Number oprUpdtNo, String textType) {

		StringBuffer SelectSQL = new StringBuffer()
		.append("SELECT ")
		.append("  REF_ID,OBJECT_ID,TAG,SVVALUE ")
		.append("FROM SFPL_OPERATION_TEXT_SUBVAR ")
		.append("WHERE PLAN_ID = ? ")
		.append(" AND OPER_KEY = ? ")
		.append(" AND OPER_UPDT_NO = ? ")
		.append(" AND TEXT_TYPE = ? ")
		.append(" AND REF_ID is not NULL ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planid);
		params.addParameter(operation);
		params.addParameter(oprUpdtNo);
		params.addParameter(textType);

		return queryForList(SelectSQL.toString(), params);
	}

	public void insertSkillInformation(String fromPlanId,
			Number fromOperKey, Number fromOprUpdtNo, String toPlanId,
			Number toOperKey, Number toOprUpdtNo, String LAST_ACTION) {

		// This copies every skill row of the source operation to the target in one statement. If
		// the source has no skill rows, nothing is inserted and no error is raised.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPER_SKILL ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    SKILL_CATEGORY, ")
		.append("    UPDT_USERID , ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS )")
		.append(" SELECT ? , ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    SKILL_CATEGORY, ")
		.append("    ? , ").append(getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS FROM SFPL_OPER_SKILL")
		.append("    WHERE PLAN_ID = ?")
		.append("    AND OPER_KEY = ?")
		.append("    AND OPER_UPDT_NO = ?");

		// The first five binds fill the target keys, user and last action in the select list. The
		// last three select the source rows, so do not swap the to and from groups.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperKey);
		params.addParameter(toOprUpdtNo);
		// UPDT_USERID is taken from the current security context, not from the caller.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(LAST_ACTION);
		params.addParameter(fromPlanId);
		params.addParameter(fromOperKey);
		params.addParameter(fromOprUpdtNo);

		insert(insertSql.toString(), params);
	}

	public void insertOperationTextInformation(String toPlanId,
			Number toOperKey, Number toOprUpdtNo, String textType,
			String operationText, String LAST_ACTION) {

		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_TEXT ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    TEXT_TYPE, ")
		.append("    TEXT , ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION ")
		.append(")VALUES( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ").append(getTimestampFunction() + ", ")
		.append("    ?)");

		// Seven binds for eight value slots, because TIME_STAMP is produced by the spliced
		// timestamp expression.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperKey);
		params.addParameter(toOprUpdtNo);
		params.addParameter(textType);
		params.addParameter(operationText);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(LAST_ACTION);

		insert(insertSql.toString(), params);
	}

	public void insertOperationTextSubVariable(String planId,
			Number operationKey, Number operationUpdateNumber, String textType,
			String referenceId, String objectId, String tag, String svValue,
			String lastAction, String userId) {

		StringBuffer insertSql = new StringBuffer()
		.append(" INSERT INTO SFPL_OPERATION_TEXT_SUBVAR (")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    TEXT_TYPE, ")
		.append("    TAG, ")
		.append("    SVVALUE, ")
		.append("    REF_ID, ")
		.append("    OBJECT_ID, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION ) ")
		.append("VALUES( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ").append(getTimestampFunction())
		.append(",   ? ) ");

		// Values are bound in the column order of the INSERT, not the order of the method
		// parameters. Tag and value come before reference and object ids.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(tag);
		params.addParameter(svValue);
		params.addParameter(referenceId);
		params.addParameter(objectId);
		// The user id comes from the caller here, unlike the other inserts, which take it from the
		// security context.
		params.addParameter(userId);
		params.addParameter(lastAction);

		insert(insertSql.toString(), params);
	}

	/**
	 * Returns true when at least one operation row matches. majorRevision binds PLAN_VERSION and
	 * minorRevision binds PLAN_REVISION.
	 */
	public boolean selectOperationExists(String planId, Number majorRevision, Number minorRevision,
			Number alteration, Number operationNumber) {

		StringBuffer c1 = new StringBuffer()
		.append("SELECT ")
		.append(" COUNT(*) ")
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
		.append("    OPER_KEY = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(majorRevision);
		params.addParameter(minorRevision);
		params.addParameter(alteration);
		params.addParameter(operationNumber);

		int count = queryForInt(c1.toString(), params);
		return count > 0;
	}

	/**
	 * Returns null when no row matches and a single space when the row exists but its work
	 * location is null. Only the first row is read if several match.
	 */
	public String getPlanPlannedWorkLocation(String plandid, Number majorVersion,
			Number minorVersion, Number alteration, Number operationKey) {

		String planPlannedWorkLocation = null;
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append(" CASE ")
		.append("   WHEN PLAN_PLND_WORK_LOC IS NULL THEN ' ' ")
		.append("   ELSE PLAN_PLND_WORK_LOC ")
		.append("  END AS PLAN_PLND_WORK_LOC ")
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
		.append("    OPER_KEY = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plandid);
		params.addParameter(majorVersion);
		params.addParameter(minorVersion);
		params.addParameter(alteration);
		params.addParameter(operationKey);

		List list = queryForList(select.toString(), params);
		Iterator iter = list.listIterator();
		if(iter.hasNext()) {
			// The cast assumes each row is a ListOrderedMap and fails with ClassCastException
			// otherwise.
			ListOrderedMap row = (ListOrderedMap) iter.next();
			planPlannedWorkLocation = (String)row.get("PLAN_PLND_WORK_LOC");
		}

		return planPlannedWorkLocation;
	}

	/**
	 * Returns the number of matching work-center definitions, so 0 means the location, department
	 * and center combination is unknown.
	 */
	public int getWorkCenterCount(String workLocation, String workDepartment,
			String workCenter) {

		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    COUNT ( * ) ")
		.append("FROM ")
		.append("    SFFND_WORK_CENTER_DEF ")
		.append("WHERE ")
		.append("    LOCATION_ID = ? ")
		.append(" AND ")
		.append("    DEPARTMENT_ID = ? ")
		.append(" AND ")
		.append("    CENTER_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(workLocation);
		params.addParameter(workDepartment);
		params.addParameter(workCenter);

		return queryForInt(select.toString(), params);
	}

	/**
	 * This counts rows in the department definition table for the location and department pair. A
	 * result of 0 means the pair is not defined.
	 */
	public int selectWorkLocationCount(String workLocation,	String workDepartment) {
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("  COUNT ( * ) ")
		.append("FROM ")
		.append("    SFFND_WORK_DEPT_DEF ")
		.append("WHERE ")
		.append("    LOCATION_ID = ? ")
		.append(" AND ")
		.append("    DEPARTMENT_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(workLocation);
		params.addParameter(workDepartment);

		return queryForInt(select.toString(), params);
	}

	public int updateOperationDescription(String title, String machineNumber,
			String location, String department, String workCenter,
			String operationType, String reportOperCompl, String outsideProcess,
			String supplier, Number ospDays, Number ospCostPerUnit,
			String autoStartFlag, String autoCompleteFlag, String occuranceRate,
			String testType, String ucfPlanOperVch1, String ucfPlanOperVch2,
			String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
			String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1,
			Number ucfPlanOperNum2, String planId, Number operationKey, Number operationUpdateNo,
			String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
			String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
			String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
			Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
			Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
			String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
			String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequence,
			String operationChangeLevel, String unitProcessing, Number orderExecSequence,
			String orientation, String crossOrder, String mustIssute,
			Number unitsPerCycle, String autoCycleFlag, String printLabel,
			Number numberOfLabels, String reportId, String reconcileScrapQnty,
			String batchFlag) {

		StringBuffer update = new StringBuffer()
		.append(" UPDATE ")
		.append("    SFPL_OPERATION_DESC ")
		.append("SET ")
		.append("    UPDT_USERID = ?, ")
		.append("    LAST_ACTION = ?, ")
		.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
		.append("    OPER_TITLE = ?, ")
		.append("    PLND_MACHINE_NO = ?, ")
		.append("    PLND_LOCATION_ID = ?, ")
		.append("    PLND_DEPARTMENT_ID = ?, ")
		.append("    PLND_CENTER_ID = ?, ")
		.append("    OPER_TYPE = ?, ")
		.append("    OPER_OPT_FLAG = ?, ")
		.append("    OSP_FLAG = ?, ")
		.append("    SUPPLIER_CODE = ?, ")
		.append("    OSP_DAYS = ?, ")
		.append("    OSP_COST_PER_UNIT = ?, ")
		.append("    AUTO_START_FLAG = ?, ")
		.append("    AUTO_COMPLETE_FLAG = ?, ")
		.append("    OCCUR_RATE = ?, ")
		.append("    TEST_TYPE = ?, ")
		.append("    OPER_CHANGE_LEVEL = ?, ")
		.append("    UCF_PLAN_OPER_VCH1 = ?, ")
		.append("    UCF_PLAN_OPER_VCH2 = ?, ")
		.append("    UCF_PLAN_OPER_VCH3 = ?, ")
		.append("    UCF_PLAN_OPER_VCH4 = ?, ")
		.append("    UCF_PLAN_OPER_VCH5 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG1 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG2 = ?, ")
		.append("    UCF_PLAN_OPER_NUM1 = ?, ")
		.append("    UCF_PLAN_OPER_NUM2 = ?, ")
		.append("    UCF_PLAN_OPER_VCH6 = ?, ")
		.append("    UCF_PLAN_OPER_VCH7 = ?, ")
		.append("    UCF_PLAN_OPER_VCH8 = ?, ")
		.append("    UCF_PLAN_OPER_VCH9 = ?, ")
		.append("    UCF_PLAN_OPER_VCH10 = ?, ")
		.append("    UCF_PLAN_OPER_VCH11 = ?, ")
		.append("    UCF_PLAN_OPER_VCH12 = ?, ")
		.append("    UCF_PLAN_OPER_VCH13 = ?, ")
		.append("    UCF_PLAN_OPER_VCH14 = ?, ")
		.append("    UCF_PLAN_OPER_VCH15 = ?, ")
		.append("    UCF_PLAN_OPER_NUM3 = ?, ")
		.append("    UCF_PLAN_OPER_NUM4 = ?, ")
		.append("    UCF_PLAN_OPER_NUM5 = ?, ")
		.append("    UCF_PLAN_OPER_DATE1 = ?, ")
		.append("    UCF_PLAN_OPER_DATE2 = ?, ")
		.append("    UCF_PLAN_OPER_DATE3 = ?, ")
		.append("    UCF_PLAN_OPER_DATE4 = ?, ")
		.append("    UCF_PLAN_OPER_DATE5 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG3 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG4 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG5 = ?, ")
		.append("    UCF_PLAN_OPER_VCH255_1 = ?, ")
		.append("    UCF_PLAN_OPER_VCH255_2 = ?, ")
		.append("    UCF_PLAN_OPER_VCH255_3 = ?, ")
		.append("    UCF_PLAN_OPER_VCH4000_1 = ?, ")
		.append("    UCF_PLAN_OPER_VCH4000_2 = ?, ")
		.append("    SEQ_STEPS_FLAG = ?, ")
		.append("    UNIT_PROCESSING = ?, ")
		.append("    ORIENTATION_FLAG = ?, ")
		.append("    CROSS_ORDER_FLAG = ?, ")
		.append("    MUST_ISSUE_PARTS_FLAG = ?, ")
		.append("    EXE_ORDER = ?, ")
		.append("    UNITS_PER_CYCLE = ?, ")
		.append("    AUTO_CYCLE_FLAG = ?, ")
		.append("    PRINT_LABEL = ?, ")
		.append("    NUMBER_OF_LABELS = ?, ")
		.append("    REPORT_ID = ?, ")
		.append("    RECONCILE_SCRAP = ?, ")
		.append("    BATCH_FLAG = ? ")
		.append("WHERE ")
		.append("    PLAN_ID = ?")
		.append(" AND ")
		.append("    OPER_KEY = ?")
		.append(" AND ")
		.append("    OPER_UPDT_NO = ?");

		// Bind order follows the SET clause and then the WHERE keys. There are 69 placeholders,
		// and the timestamp expression takes none because it is spliced into the SQL text.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		// LAST_ACTION is always recorded as "UPDATED", whatever the caller passes.
		params.addParameter("UPDATED");
		params.addParameter(title);
		params.addParameter(machineNumber);
		params.addParameter(location);
		params.addParameter(department);
		params.addParameter(workCenter);
		params.addParameter(operationType);
		params.addParameter(reportOperCompl);
		// A null or empty outside-process value is stored as "N", so OSP_FLAG is never written as
		// null or empty by this method.
		params.addParameter(StringUtils.defaultIfEmpty(outsideProcess,"N"));
		params.addParameter(supplier);
		params.addParameter(ospDays);
		params.addParameter(ospCostPerUnit);
		params.addParameter(autoStartFlag);
		params.addParameter(autoCompleteFlag);
		params.addParameter(occuranceRate);
		params.addParameter(testType);
		// This binds OPER_CHANGE_LEVEL, which the SET clause lists right after TEST_TYPE. Its
		// position in the method signature is much later, so keep this order in step with the SQL,
		// not with the argument list.
		params.addParameter(operationChangeLevel);
		params.addParameter(ucfPlanOperVch1);
		params.addParameter(ucfPlanOperVch2);
		params.addParameter(ucfPlanOperVch3);
		params.addParameter(ucfPlanOperVch4);
		params.addParameter(ucfPlanOperVch5);
		params.addParameter(ucfPlanOperFlag1);
		params.addParameter(ucfPlanOperFlag2);
		params.addParameter(ucfPlanOperNum1);
		params.addParameter(ucfPlanOperNum2);
		params.addParameter(ucfPlanOperVch6);
		params.addParameter(ucfPlanOperVch7);
		params.addParameter(ucfPlanOperVch8);
		params.addParameter(ucfPlanOperVch9);
		params.addParameter(ucfPlanOperVch10);
		params.addParameter(ucfPlanOperVch11);
		params.addParameter(ucfPlanOperVch12);
		params.addParameter(ucfPlanOperVch13);
		params.addParameter(ucfPlanOperVch14);
		params.addParameter(ucfPlanOperVch15);
		params.addParameter(ucfPlanOperNum3);
		params.addParameter(ucfPlanOperNum4);
		params.addParameter(ucfPlanOperNum5);
		params.addParameter(ucfPlanOperDate1);
		params.addParameter(ucfPlanOperDate2);
		params.addParameter(ucfPlanOperDate3);
		params.addParameter(ucfPlanOperDate4);
		params.addParameter(ucfPlanOperDate5);
		params.addParameter(ucfPlanOperFlag3);
		params.addParameter(ucfPlanOperFlag4);
		params.addParameter(ucfPlanOperFlag5);
		params.addParameter(ucfPlanOperVch2551);
		params.addParameter(ucfPlanOperVch2552);
		params.addParameter(ucfPlanOperVch2553);
		params.addParameter(ucfPlanOperVch40001);
		params.addParameter(ucfPlanOperVch40002);
		params.addParameter(stepsSequence);
		params.addParameter(unitProcessing);
		params.addParameter(orientation);
		params.addParameter(crossOrder);
		params.addParameter(mustIssute);
		// This binds EXE_ORDER, which comes after MUST_ISSUE_PARTS_FLAG in the SQL even though
		// orderExecSequence is declared earlier in the signature.
		params.addParameter(orderExecSequence);
		params.addParameter(unitsPerCycle);
		params.addParameter(autoCycleFlag);
		params.addParameter(printLabel);
		params.addParameter(numberOfLabels);
		params.addParameter(reportId);
		params.addParameter(reconcileScrapQnty);
		params.addParameter(batchFlag);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNo);

		// Returns the affected row count, so 0 means no row matched the plan, operation key and
		// update number.
		return update(update.toString(), params);
	}

	/**
	 * Sets the return-to operation key on the plan nodes that return to
	 * the given operation number.
	 * 
	 * @param operationKey operation key.
	 * @param planId plan identifier.
	 * @param planUpdtNo plan update number.
	 * @param operationNo operation number.
	 * @return number of rows updated.
	 */
	@Override
	public int updatePlanNode(Number operationKey, String planId, Number planUpdtNo, String operationNo){
		// Plan nodes are matched by their return-to operation number, and all matching nodes in
		// that plan update get the key. The timestamp is an SQL function written into the text,
		// not a bound value, so only six parameters follow.
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_PLAN_NODE ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    RETURN_TO_OPER_KEY = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    PLAN_UPDT_NO = ?")
			.append(" AND ")
			.append("    RETURN_TO_OPER_NO = ?");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		// Parameters are positional and must follow the placeholder order: the three SET values,
		// then the three WHERE values.
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( operationKey );
		params.addParameter( planId );
		params.addParameter( planUpdtNo );
		params.addParameter( operationNo );
		
		return update(update.toString(), params);
	}

	/**
	 * The given number is left-padded with '0' to four characters before the comparison. For
	 * example, "10" is compared as "0010", so a row matches only if OPER_NO is stored in that
	 * padded form.
	 */
	@Override
	public List getOperation(String planId, Number planRevision, String operationNo) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_UPDT_NO, ")
			.append("    OPER_KEY ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    OPER_NO = " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR ( ? , 4 , '0' )");		
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planRevision);
		params.addParameter(operationNo);

		return this.queryForList(select.toString(), params);
	}

	/**
	 * This changes only the description row for one operation key and update number. The return
	 * value is 0 when no such row exists.
	 */
	public int updateSchedLaborHoursPerUnit(Number schedLaborHoursPerUnit, String planId, Number operationUpdtNo, Number operationKey) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    SCHED_LABOR_HOURS_PER_UNIT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( schedLaborHoursPerUnit );
		params.addParameter( planId );
		params.addParameter( operationUpdtNo );
		params.addParameter( operationKey );
		
		return update(update.toString(), params);
	}

	@Override
	public String getNextObjectId() {
		return guidSequenceGenerator.nextStringValue();
	}

	/**
	 * Obtain The next object number
	 * 
	 * @return the next value of the GUID sequence
	 */
	protected int getNextObjectNumber(){
		// Narrowing to int follows DataFieldMaxValueIncrementer.nextIntValue, so the sequence must
		// stay within the int range.
		return guidSequenceGenerator.nextIntValue();
	}

	/**
	 * Only the user, action and timestamp columns are written; no buyoff data changes. The
	 * timestamp function is inlined, which is why the first bound WHERE value is the plan id right
	 * after the two SET values.
	 */
	public int updateStepBuyoff(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_STEP_BUYOFF ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append(" WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    STEP_KEY = ?")
			.append(" AND ")
			.append("    STEP_UPDT_NO = ?")
			.append(" AND ")
			.append("    BUYOFF_ID = ?");
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( ContextUtil.getUsername());
		params.addParameter( "INSERTED");
		params.addParameter( planId);
		params.addParameter( operKey);
		params.addParameter( stepKey);
		params.addParameter( stepUpdtNo);
		params.addParameter( buyoffId);
		return update(update.toString(), params);
	}

	/**
	 * This also stamps user, action and timestamp, unlike updateOperationTextOnly. At most the
	 * rows for one text type of the operation revision are changed.
	 */
	public int updateOperationText(String operationTextClob, String planId,
			Number operKey, Number operUpdtNo, String textType) {

		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    TEXT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( operationTextClob );
		params.addParameter( planId );
		params.addParameter( operKey );
		params.addParameter( operUpdtNo );
		params.addParameter( textType );
		return update(update.toString(), params);
	}

	/**
	 * Only TEXT is written, and UPDT_USERID, LAST_ACTION and TIME_STAMP keep their previous
	 * values.
	 */
	@Override
	public void updateOperationTextOnly(String operationText, String planId,
			Number operKey, Number operUpdtNo, String textType) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT ")
			.append("SET ")
			.append("    TEXT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ");
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( operationText );
		params.addParameter( planId );
		params.addParameter( operKey );
		params.addParameter( operUpdtNo );
		params.addParameter( textType );
		this.update( update.toString(), params );		
	}

	@Override
	public void insertOperationRevision(String planId, Number planVersion,
			Number planRevision, Number planAlterations , Number operationKey, Number operationUpdateNumber, String revisionLockState)
	{

		// The timestamp function takes the ninth column slot, so REV_LOCK_STATE binds to the
		// eighth parameter, not the ninth.
		StringBuffer insertSql = new StringBuffer()
			.append( "INSERT INTO SFPL_OPERATION_REV ( " )
			.append( "    PLAN_ID, " )
			.append( "    PLAN_VERSION, " )
			.append( "    PLAN_REVISION, " )
			.append( "    PLAN_ALTERATIONS, " )
			.append( "    OPER_KEY, " )
			.append( "    OPER_UPDT_NO, " )
			.append( "    UPDT_USERID, " )
			.append( "    TIME_STAMP, " )
			.append( "    REV_LOCK_STATE " )
			.append( ")VALUES( " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( getTimestampFunction() ).append( ",   ? )" );

		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operationKey );
		params.addParameter( operationUpdateNumber );
		params.addParameter( ContextUtil.getUsername());
		params.addParameter( revisionLockState );
		
		this.insert( insertSql.toString(), params );
	}

	@Override
	public Integer insertOperationMaster(String planId, String LAST_ACTION , Number operationKey)
	{
		
		// A caller-supplied key is narrowed with intValue, so a fractional part is dropped and
		// values outside the int range wrap. Without a key, the next sequence number is used. The
		// key actually inserted is returned so the caller can reuse it.
		Integer sequence = null;

		if( operationKey != null )
		{
			sequence = operationKey.intValue();
		}
		else
		{
			// this generates the next available sequence.
			sequence = new Integer(selectOperationNextSequenceNumber());
		}
		
		
		StringBuffer insertSql = new StringBuffer()
			.append( "INSERT INTO SFPL_OPERATION_MASTER ( " )
			.append( "    PLAN_ID, " )
			.append( "    OPER_KEY, " )
			.append( "    LAST_ACTION , " )
			.append( "    UPDT_USERID, " )
			.append( "    TIME_STAMP" )
			.append( ")VALUES( " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( getTimestampFunction() + ")" );	
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( sequence );
		params.addParameter( LAST_ACTION );
		params.addParameter( ContextUtil.getUsername() );
		
		this.insert( insertSql.toString(), params );
		
		return sequence;
	}

	@Override
	public void updateOperationProcessTypes(String fromPlanId,
			Number fromOperKey, Number fromOperUpdateNo, String toPlanId,
			Number toOperKey, Number toOperUpdateNo) {
		
		// This copies every process-type row of the source operation onto the target operation,
		// keeping PROCESS_TYPE, OCCUR_COUNT and OPER_PROC_DNF. If the source has no rows, nothing
		// is inserted.
		StringBuffer insert = new StringBuffer()
			.append(" INSERT INTO ")
			.append("     SFPL_OPER_PROCESS ")
			.append(" ( PLAN_ID, ")
			.append(" OPER_KEY, ")
			.append(" OPER_UPDT_NO, ")
			.append(" PROCESS_TYPE, ")
			.append(" OCCUR_COUNT, ")
			.append(" OPER_PROC_DNF, ")
			.append(" UPDT_USERID, ")
			.append(" TIME_STAMP, ")
			.append(" LAST_ACTION ) ")
			.append("    SELECT ")
			.append("       ?, ")
			.append("       ?, ")
			.append("       ?, ")
			.append("       PROCESS_TYPE, ")
			.append("       OCCUR_COUNT, ")
			.append("       OPER_PROC_DNF, ")
			.append("       ? , ")
			.append("       " + getTimestampFunction() + ", ")
			.append("       ? ")
			.append("   FROM SFPL_OPER_PROCESS ")
			.append("   WHERE ")
			.append("       PLAN_ID = ?")
			.append("   AND ")
			.append("       OPER_KEY = ?")
			.append("   AND ")
			.append("       OPER_UPDT_NO = ?");

		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		// Target plan, key and update number come first because they fill the SELECT list. The
		// source identifiers bind the WHERE clause and come last.
		params.addParameter( toPlanId );
		params.addParameter( toOperKey );
		params.addParameter( toOperUpdateNo );
		params.addParameter( ContextUtil.getUsername());
		params.addParameter( "INSERTED" );
		params.addParameter( fromPlanId );
		params.addParameter( fromOperKey );
		params.addParameter( fromOperUpdateNo );
		this.insert( insert.toString(), params );
	}

	@Override
	public List selectAllSubjectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations, String itemNo, Number planUpdateNo, String instructionType, String itemRev, String startingItemNo, String startingItemRev)
	{
		StringBuilder selectSQL = new StringBuilder()
		.append(" SELECT * FROM  (")
		.append(" SELECT DISTINCT A.OPER_KEY, A.OPER_NO, ")		
		.append(getSchemaPrefix() + "SFDB_LPAD_VARCHAR (A.OPER_NO , 10 , '0') AS PAD_OPER_NO, ")
		.append(" A.OPER_UPDT_NO, ")
		.append("C.IS_DEFAULT, C.SUBJECT_NO, ")
		.append("D.OPER_TYPE, D.EXE_ORDER ")
		.append(" FROM ")
		.append("\t    SFPL_OPERATION_REV A, ")
		.append("\t    SFOR_SFPL_PLAN_SUBJECT_OPER B, ")
		.append("\t    SFOR_SFPL_PLAN_SUBJECT C, ")
		.append("       SFPL_OPERATION_DESC D ")
		.append(" WHERE ")
		.append("\t    A.PLAN_ID = ? ")
		.append("\t    AND A.PLAN_VERSION = ? ")
		.append("\t    AND A.PLAN_REVISION = ? ")
		.append("\t    AND A.PLAN_ALTERATIONS = ? ")
		.append("       AND A.PLAN_ID = D.PLAN_ID ")
		.append("       AND A.OPER_KEY = D.OPER_KEY ")
		.append("       AND A.OPER_UPDT_NO = D.OPER_UPDT_NO ")
		.append("\t    AND B.PLAN_ID = A.PLAN_ID ")
		.append("\t    AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO ")
		.append("\t    AND B.OPER_KEY = A.OPER_KEY ")
		.append("\t    AND B.OPER_UPDT_NO = A.OPER_UPDT_NO  ")
		.append("\t    AND C.PLAN_ID = B.PLAN_ID ")
		.append("\t    AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
		.append("\t    AND C.SUBJECT_NO = B.SUBJECT_NO ")
		.append("\t    AND C.SUBJECT_REV = B.SUBJECT_REV ");
		// The subject filter is added only for "MRO-Part" or "MRO-Upgrade", compared
		// case-insensitively. Each case needs exactly five more bound values, which are added
		// further down by two separate checks that must use the same strings. Inside this subquery
		// the alias D means SFOR_SFPL_PLAN_SUBJECT_PART, not the outer SFPL_OPERATION_DESC.
		if(StringUtils.equalsIgnoreCase(instructionType, "MRO-Part") ||
				StringUtils.equalsIgnoreCase(instructionType, "MRO-Upgrade")){
			// restrict to the non-obsolete subjects of the given part
			selectSQL.append("           AND C.SUBJECT_NO IN (SELECT E.SUBJECT_NO")
					 .append("                                  FROM SFOR_SFPL_PLAN_SUBJECT_PART D,")
					 .append("                                       SFOR_SFPL_PLAN_SUBJECT      E")
					 .append("                                 WHERE D.PLAN_ID = E.PLAN_ID")
					 .append("                                   AND D.PLAN_UPDT_NO = E.PLAN_UPDT_NO")
					 .append("                                   AND D.SUBJECT_NO = E.SUBJECT_NO")
					 .append("                                   AND D.PLAN_ID = ?")
					 .append("                                   AND D.PLAN_UPDT_NO = ?")
					 .append("                                   AND D.PART_NO = ?")
					 .append("                                   AND D.PART_CHG = ?")
					 .append("                                   AND E.OBSOLETE_RECORD_FLAG = ?)");
		}
		// The DISTINCT select is wrapped so the ORDER BY can use the PAD_OPER_NO alias. Padding to
		// ten characters makes operation numbers sort by length first, so "5" becomes "0000000005"
		// and sorts before "10" ("0000000010"). Within one operation number, an IS_DEFAULT of 'Y'
		// sorts before 'N'.
		selectSQL.append(" ) A ")	 
			.append(" ORDER BY PAD_OPER_NO,EXE_ORDER ASC,IS_DEFAULT DESC ");		
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		// The first four values bind the plan identity in the inner WHERE. Any subject-filter
		// values have to follow them, in subquery order.
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		// A part instruction filters on the current item and revision, and an upgrade filters on
		// the starting item and revision. The trailing "N" keeps only subjects whose
		// OBSOLETE_RECORD_FLAG is 'N'.
		if(StringUtils.equalsIgnoreCase(instructionType, "MRO-Part")){
			params.addParameter( planId );
			params.addParameter( planUpdateNo );
			params.addParameter( itemNo );
			params.addParameter( itemRev );
			params.addParameter("N");
		}
		if(StringUtils.equalsIgnoreCase(instructionType, "MRO-Upgrade")){
			params.addParameter( planId );
			params.addParameter( planUpdateNo );
			params.addParameter( startingItemNo );
			params.addParameter( startingItemRev );
			params.addParameter("N");
		}

		return this.queryForList( selectSQL.toString(), params );
	}

	/**
	 * DISTINCT collapses operations that are linked to more than one default subject. "Y" is bound
	 * to IS_DEFAULT, so only default subjects count.
	 */
	public List selectDefaultSubjectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations)
	{
		String selectSQL = 
		"SELECT DISTINCT A.OPER_KEY, A.OPER_NO " +
		"FROM " +
		"\tSFPL_OPERATION_REV A, " +
		"\tSFOR_SFPL_PLAN_SUBJECT_OPER B, " +
		"\tSFOR_SFPL_PLAN_SUBJECT C " +
		"WHERE " +
		"\tA.PLAN_ID = ? " +
		"\tAND A.PLAN_VERSION = ? " +
		"\tAND A.PLAN_REVISION = ? " +
		"\tAND A.PLAN_ALTERATIONS = ? " +
		"\tAND B.PLAN_ID = A.PLAN_ID " +
		"\tAND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO " +
		"\tAND B.OPER_KEY = A.OPER_KEY " +
		"\tAND B.OPER_UPDT_NO = A.OPER_UPDT_NO  " +
		"\tAND C.PLAN_ID = B.PLAN_ID " +
		"\tAND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO " +
		"\tAND C.SUBJECT_NO = B.SUBJECT_NO " +
		"\tAND C.SUBJECT_REV = B.SUBJECT_REV " +
		"\tAND C.IS_DEFAULT = ? ";
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( "Y" );
		return this.queryForList( selectSQL, params );
	}

	@Override
	public List selectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations){
		return selectOperations(planId, planVersion, planRevision, planAlterations, false);
	}

	@Override
	public List selectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations, boolean orderByOperation){
		
		StringBuffer selectSQL = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_KEY, ")
			.append("    OPER_UPDT_NO, ")
			.append("    OPER_NO ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ");
		
		// Without the flag there is no ORDER BY, so rows come back in whatever order the database
		// returns. With it, numbers sort after zero-padding to ten characters, as in
		// selectAllSubjectOperations.
		if(orderByOperation){
			selectSQL.append("ORDER BY " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR ( OPER_NO , 10 , '0' ) ");
		}
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		return this.queryForList( selectSQL.toString(), params );

	}

	/**
	 * Selects the operation key, update number, state, number, title and
	 * execution order of the operations of a plan.
	 * @param planId plan identifier.
	 * @param planVersion plan version.
	 * @param planRevision plan revision.
	 * @param planAlterations plan alterations.
	 * @return list of operations with operation state.
	 */
	@Override
	public List selectOperationsWithOperState(String planId, Number planVersion, Number planRevision, Number planAlterations){
		
		// The join on plan, key and update number pairs each revision row with its description to
		// get state, title and execution order. The result is not ordered.
		StringBuffer selectSQL = new StringBuffer()
			.append("SELECT ")
			.append("    A.OPER_KEY, ")
			.append("    A.OPER_UPDT_NO, ")
			.append("    B.OPER_STATE, ")
			.append("    A.OPER_NO, ")
			.append("    B.OPER_TITLE, ")
			.append("    B.EXE_ORDER ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B  ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    A.PLAN_ID = B.PLAN_ID ")
			.append(" AND ")
			.append("    A.OPER_KEY = B.OPER_KEY ")
			.append(" AND ")
			.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO  ");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		return this.queryForList( selectSQL.toString(), params );
	}

	/**
	 * Updates operation no reference in the SFPL_OPERATION_DESC 
	 * and SFPL_PLAN_NOTIFICATION tables.
	 * @param planId plan identifier.
	 * @param planVersion plan version.
	 * @param planRevision plan revision.
	 * @param planAlterations plan alterations.
	 * @param operationNo operation number.
	 * @param operationKey operation key.
	 * @param operationUpdtNo operation update number.
	 * @param newOperationNo new operation number.
	 */
	@Override
	public void updateOperationNo(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String operationNo, Number operationKey, 
			Number operationUpdtNo, String newOperationNo){
		// update the SFPL_OPERATION_DESC table first.
		StringBuffer updateSql = new StringBuffer()
			.append( "UPDATE " )
			.append( "    SFPL_OPERATION_DESC " )
			.append( "SET " )
			.append( "    OPER_NO = UPPER ( ? ), " )
			.append( "    UPDT_USERID  = ?, " )
			.append( "    LAST_ACTION       = ?, " )
			.append( "    TIME_STAMP   = " + getTimestampFunction() + " " )
			.append( "WHERE " )
			.append( "        PLAN_ID      = ? " )
			.append( "    AND OPER_KEY     = ? " )
			.append( "    AND OPER_UPDT_NO = ? " );

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter( newOperationNo );
	    params.addParameter( ContextUtil.getUsername() );
	    params.addParameter( "UPDATED" );
	    params.addParameter( planId );
	    params.addParameter( operationKey );
	    params.addParameter( operationUpdtNo );
	    this.update( updateSql.toString(), params );
	    
	    // update the SFPL_PLAN_NOTIFICATION table.
	    updateSql = new StringBuffer()
	    	.append( "UPDATE " )
			.append( "    SFPL_PLAN_NOTIFICATION " )
			.append( "SET " )
			.append( "    OPER_NO = UPPER ( ? )," )
			.append( "    UPDT_USERID  = ?, " )
			.append( "    LAST_ACTION       = ?, " )
			.append( "    TIME_STAMP   = " + getTimestampFunction() + " " )
			.append( "WHERE " )
			.append( "        PLAN_ID          = ? " )
			.append( "    AND PLAN_VERSION     = ? " )
			.append( "    AND PLAN_REVISION    = ? " )
			.append( "    AND PLAN_ALTERATIONS = ? " )
			.append( "    AND OPER_NO = ? " );

	    // The holder is reused, so it must be cleared first. Otherwise the six values from the
	    // first update would stay ahead of the new ones and misalign every placeholder.
	    params.clear();
	    params.addParameter( newOperationNo  );
	    params.addParameter( ContextUtil.getUsername() );
	    params.addParameter( "UPDATED" );
	    params.addParameter( planId );
	    params.addParameter( planVersion );
	    params.addParameter( planRevision );
	    params.addParameter( planAlterations );
	    params.addParameter( operationNo );
	    this.update( updateSql.toString(), params );
	}

	/**
	 * Counts operation revision rows for one plan version, revision and alterations; a plan with
	 * no operations gives 0.
	 */
	public int selectPlanOperationCount(String planId, 
			Number planVersion,
			Number planRevision,
			Number planAlterations) {

		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    COUNT ( 1 ) ")
		.append("FROM ")
		.append("    SFPL_OPERATION_REV ")
		.append("WHERE ")
		.append("    PLAN_ID = ? ")
		.append(" AND ")	
		.append("    PLAN_VERSION = ? ")
		.append(" AND ")
		.append("    PLAN_REVISION = ? ")
		.append(" AND ")
		.append("    PLAN_ALTERATIONS = ? ");

		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		//return number value
		return  queryForInt(select.toString(), params);
	}

	public String selectOperationAutoCompleteFlag ( String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			Number operationKey ) {
		
		// Reads the flag from the description row that the operation revision points to through
		// OPER_KEY and OPER_UPDT_NO.
		StringBuffer select = new StringBuffer()
		.append( "SELECT AUTO_COMPLETE_FLAG " )
		.append( "FROM SFPL_OPERATION_REV A, " )
		.append( "  SFPL_OPERATION_DESC B " )
		.append( "WHERE A.PLAN_ID = ? " )
		.append( " AND PLAN_VERSION = ? " )
		.append( " AND PLAN_REVISION = ? " )
		.append( " AND PLAN_ALTERATIONS = ? " )
		.append( " AND A.OPER_KEY = ? " )
		.append( " AND A.PLAN_ID = B.PLAN_ID " )
		.append( " AND A.OPER_KEY = B.OPER_KEY " )
		.append( " AND A.OPER_UPDT_NO = B.OPER_UPDT_NO " );
	
		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operationKey );
		
		// Get the Auto Complete Flag for this operation
		return queryForString( select.toString(), params );
	}

    public Map selectOperationHeaderInformation( String planId, Number planVersion, 
			Number planRevision, Number planAlterations, String operationNumber) {

		// Build up the SQL query
		StringBuffer selectSQL = new StringBuffer()
		.append("SELECT ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO ")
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
		.append("    OPER_NO = ? ")
		.append("ORDER BY TIME_STAMP");	
		
		// Setup the Parameters
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
    
		// Return the first record, or an empty map if there is none
		Map operationHeader = null;
        // Rows are ordered by TIME_STAMP, so when the operation number matches more than one row,
        // the earliest is returned.
        List operationList = queryForList(selectSQL.toString(), params);
        Iterator operationIterator = operationList.listIterator();
        if ( operationIterator.hasNext() ) {
        	// The row map is keyed by column name, here OPER_KEY and OPER_UPDT_NO.
        	operationHeader = (Map) operationIterator.next();

        } else {
        	// Callers get an empty map rather than null when the operation number is not found.
        	operationHeader = new HashMap();
        }
        
		return operationHeader;	
    }	

    /**
     * Same lookup as the header query, plus the description's state and LATEST_REV_FLAG. Only rows
     * whose revision and description share OPER_KEY and OPER_UPDT_NO are returned.
     */
    public Map selectOperationHeaderInformationWithOperState( String planId, Number planVersion,
    		Number planRevision, Number planAlterations, String operationNumber ) {

		// Build up the SQL query
		StringBuffer selectSQL = new StringBuffer()
		.append( "SELECT " )
		.append( "    A.OPER_KEY, " )
		.append( "    A.OPER_UPDT_NO, " )
		.append( "    B.LATEST_REV_FLAG, " )
		.append( "    B.OPER_STATE " )
		.append( "FROM " )
		.append( "    SFPL_OPERATION_REV A, " )
		.append( " SFPL_OPERATION_DESC B " )
		.append( "WHERE " )
		.append( "    A.PLAN_ID = ? " )
		.append( " AND " )
		.append( "    A.PLAN_VERSION = ? " )
		.append( " AND " )
		.append( "    A.PLAN_REVISION = ? " )
		.append( " AND " )
		.append( "    A.PLAN_ALTERATIONS = ? " )
		.append( " AND " )
		.append( "    A.OPER_NO = ? " )
		.append( " AND " )
		.append( "    A.PLAN_ID = B.PLAN_ID " )
		.append( " AND " )
		.append( "    A.OPER_KEY = B.OPER_KEY " )
		.append( " AND " )
		.append( "    A.OPER_UPDT_NO = B.OPER_UPDT_NO  " )
		.append( "ORDER BY B.TIME_STAMP" );	
		
		// Setup the Parameters
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);

		// Return the first record, or an empty map if there is none
		Map operationHeader = null;
        // Ordered by the description's TIME_STAMP, so the earliest matching description is the one
        // returned.
        List operationList = queryForList(selectSQL.toString(), params);
        Iterator operationIterator = operationList.listIterator();
        if ( operationIterator.hasNext() ) {
        	operationHeader = (Map) operationIterator.next();

        } else {
        	operationHeader = new HashMap();
        }
        
		return operationHeader;	
    }	

    public Number selectNextOperationUpdateNumber(String planId,
    		Number operationKey) {
    	
		// When no rows match, MAX is NULL and NULL never equals NULL in a CASE comparison, so the
		// ELSE yields 1; otherwise it yields the highest update number plus one, e.g. 3 becomes 4.
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    CASE MAX (OPER_UPDT_NO) ")
		.append("    WHEN MAX(OPER_UPDT_NO) THEN MAX(OPER_UPDT_NO) + 1 ")
		.append("    ELSE 1 ")
		.append("    END ")
		.append("    AS NEXT_UPDATE_NUMBER ")
		.append("FROM ")
		.append("    SFPL_OPERATION_DESC ")
		.append("WHERE ")
		.append("    PLAN_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ");
		
		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter(planId);
		params.addParameter(operationKey);
		
		// An aggregate without GROUP BY returns exactly one row even when nothing matches, so the
		// first row is the only one that needs reading.
		List list = queryForList(select.toString(), params);
        ListIterator listIt = list.listIterator();
        // Stays null only if the query returns no row at all; with no matching rows the query
        // returns 1, not null.
        Number nextUpdateNumber = null;
        
        if ( listIt.hasNext() ) {
        	Map row = (Map)listIt.next();
        	nextUpdateNumber = (Number) row.get("NEXT_UPDATE_NUMBER");
            
        }
    	
    	return nextUpdateNumber;
    }	

    /**
     * Inserts a minimal description row for a new operation update number; columns not listed keep
     * their table defaults.
     */
    public void insertShortOperationDescription (String planId,
			Number operationKey,
			Number operationUpdateNumber,
			String operationNumber,
			String plannedLocationId,
			String operationType ) {
		
		// Nine columns but only eight ? marks, because TIME_STAMP takes the database timestamp
		// function written into the SQL text.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_DESC ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    OPER_NO, ")
		.append("    OPER_STATE, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    PLND_LOCATION_ID,")
		.append("    OPER_TYPE")
		.append(") VALUES ( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(this.getTimestampFunction()).append(",   ? ")
		.append(",    ?)");
		
		// Parameter order must match the column list, skipping TIME_STAMP.
		ParameterHolder params = new ParameterHolder();						
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(operationNumber);	
		//In essence set the state of operation Description to "IN EDIT"
		params.addParameter("IN EDIT");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(plannedLocationId);
		params.addParameter(operationType);
						
		this.insert(insertSql.toString(), params);		
		
		
	}    	

    /**
     * Points every revision row of this operation in the given plan version, revision and
     * alterations at a new description update number, and stamps the row with the current user and
     * time.
     */
    public void updateOperationUpdateNumber(String planId,
    		Number planVersion,
    		Number planRevision,
    		Number planAlterations,
    		Number operationKey,
    		Number operationUpdateNumber) {
		
		// what SQL statement to issue
		StringBuffer update = new StringBuffer()
		.append("UPDATE SFPL_OPERATION_REV ")
		.append("SET    OPER_UPDT_NO = ?, ")
		.append("       UPDT_USERID = ?, ")
		.append("       TIME_STAMP = ").append(this.getTimestampFunction())
		.append("WHERE  PLAN_ID = ? ")
		.append(" AND    PLAN_VERSION = ? ")
		.append(" AND    PLAN_REVISION = ? ")
		.append(" AND    PLAN_ALTERATIONS = ? ")
		.append(" AND    OPER_KEY = ? ");
			
				
		// Add the parameters in the order they are referenced in the query
		ParameterHolder params = new ParameterHolder();
		// The SET values come first because their ? marks come before those in the WHERE clause.
		params.addParameter(operationUpdateNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
				
		// Issue SQL to update SFPL_OPERATION_REV table
		this.update(update.toString(), params);
				
	}

	/**
	 * Copies one operation description to a new plan id, operation key and update number. The new
	 * row gets the current user, the timestamp, the given last action, operation number and state;
	 * every other column comes from the source row.
	 */
	public void insertDetailedOperationDescriptionFromCopy ( String sourcePlanId, Number sourceOperationKey, Number sourceOperationUpdateNumber, 
				String destinationPlanId, Number destinationPlanRevision, Number destinationPlanVersion, String destinationOperationNumber,
                Number destinationOperationKey, Number destinationOperationUpdateNumber, String operationState, String LAST_ACTION ) {
		
    	StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_DESC ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    OPER_NO, ")
		.append("    OPER_STATE, ")
		.append("    PLND_LOCATION_ID, ")
		.append("    OPER_TITLE, ")
		.append("    PLND_DEPARTMENT_ID, ")
		.append("    PLND_CENTER_ID, ")
		.append("    PLND_MACHINE_NO, ")
		.append("    SCHED_LABOR_HOURS_SETUP, ")
		.append("    SCHED_DUR_HOURS_SETUP, ")
		.append("    SCHED_LABOR_HOURS_INSPECT, ")
		.append("    SCHED_DUR_HOURS_INSPECT, ")
		.append("    SCHED_LABOR_HOURS_PER_UNIT, ")
		.append("    SCHED_DUR_HOURS_PER_UNIT, ")
		.append("    SCHED_CREW_QTY_SETUP, ")
		.append("    SCHED_CREW_QTY, ")
		.append("    SCHED_MACHINE_HOURS_PER_UNIT, ")
		.append("    SCHED_UNITS_PER_RUN, ")
		.append("    SCHED_MACHINE_HOURS_SETUP, ")
		.append("    SCHED_ENG_STD_FLAG, ")
		.append("    OCCUR_RATE, ")
		.append("    OSP_FLAG, ")
		.append("    OSP_COST_PER_UNIT, ")
		.append("    OSP_DAYS, ")
		.append("    AUTO_COMPLETE_FLAG, ")
		.append("    SCHED_MOVE_HOURS, ")				
		.append("    AUTO_START_FLAG, ")
		.append("    OPER_TYPE, ")
		.append("    OPER_OPT_FLAG, ")
		.append("    SCHED_SETUP_TYPE, ")
		.append("    SUPPLIER_CODE, ")
		.append("    UCF_PLAN_OPER_VCH1, ")
		.append("    UCF_PLAN_OPER_VCH2, ")
		.append("    UCF_PLAN_OPER_VCH3, ")
		.append("    UCF_PLAN_OPER_VCH4, ")
		.append("    UCF_PLAN_OPER_VCH5, ")
		.append("    UCF_PLAN_OPER_FLAG1, ")
		.append("    UCF_PLAN_OPER_FLAG2, ")
		.append("    UCF_PLAN_OPER_NUM1, ")
		.append("    UCF_PLAN_OPER_NUM2, ")
		.append("    STDOPER_OBJECT_ID, ")
		.append("    TEST_TYPE,  ")				
		.append("    UCF_PLAN_OPER_VCH6, ")
		.append("    UCF_PLAN_OPER_VCH7, ")
		.append("    UCF_PLAN_OPER_VCH8, ")
		.append("    UCF_PLAN_OPER_VCH9, ")
		.append("    UCF_PLAN_OPER_VCH10, ")
		.append("    UCF_PLAN_OPER_VCH11, ")
		.append("    UCF_PLAN_OPER_VCH12, ")
		.append("    UCF_PLAN_OPER_VCH13, ")
		.append("    UCF_PLAN_OPER_VCH14, ")
		.append("    UCF_PLAN_OPER_VCH15, ")
		.append("    UCF_PLAN_OPER_NUM3, ")
		.append("    UCF_PLAN_OPER_NUM4, ")
		.append("    UCF_PLAN_OPER_NUM5, ")
		.append("    UCF_PLAN_OPER_DATE1, ")
		.append("    UCF_PLAN_OPER_DATE2, ")
		.append("    UCF_PLAN_OPER_DATE3, ")
		.append("    UCF_PLAN_OPER_DATE4, ")
		.append("    UCF_PLAN_OPER_DATE5, ")
		.append("    UCF_PLAN_OPER_FLAG3, ")
		.append("    UCF_PLAN_OPER_FLAG4, ")
		.append("    UCF_PLAN_OPER_FLAG5, ")		
		.append("    UCF_PLAN_OPER_VCH255_1, ")
		.append("    UCF_PLAN_OPER_VCH255_2, ")
		.append("    UCF_PLAN_OPER_VCH255_3, ")
		.append("    UCF_PLAN_OPER_VCH4000_1, ")
		.append("    UCF_PLAN_OPER_VCH4000_2, ")
		.append("    SEQ_STEPS_FLAG, ")
		.append("    UNIT_PROCESSING, ")
		.append("    UNITS_PER_CYCLE, ")
		.append("    AUTO_CYCLE_FLAG, ")
		.append("    PRINT_LABEL, ")
		.append("    NUMBER_OF_LABELS, ")
		.append("    RECONCILE_SCRAP, ")
		.append("    REPORT_ID, ")
		.append("    ORIENTATION_FLAG, ")
		.append("    CROSS_ORDER_FLAG, ")
		.append("    MUST_ISSUE_PARTS_FLAG, ")
		.append("    BATCH_FLAG, ")		
		.append("    EXE_ORDER, ")
		.append("    LATEST_REV_FLAG, ")
		.append("    OPER_CHANGE_LEVEL ) ")
		.append("        SELECT  ?, ")
		.append("                ?, ")
		.append("                ?, ")
		.append("                ?, ").append(this.getTimestampFunction()).append(",               ?, ")
		.append("                ?, ")
		.append("                ?, ")	
		.append("                A.PLND_LOCATION_ID, ")
		.append("                A.OPER_TITLE, ")
		.append("                A.PLND_DEPARTMENT_ID, ")
		.append("                A.PLND_CENTER_ID, ")
		.append("                A.PLND_MACHINE_NO, ")
		.append("                A.SCHED_LABOR_HOURS_SETUP, ")
		.append("                A.SCHED_DUR_HOURS_SETUP, ")
		.append("                A.SCHED_LABOR_HOURS_INSPECT, ")
		.append("                A.SCHED_DUR_HOURS_INSPECT, ")
		.append("                A.SCHED_LABOR_HOURS_PER_UNIT, ")
		.append("                A.SCHED_DUR_HOURS_PER_UNIT, ")
		.append("                A.SCHED_CREW_QTY_SETUP, ")
		.append("                A.SCHED_CREW_QTY, ")
		.append("                A.SCHED_MACHINE_HOURS_PER_UNIT, ")
		.append("                A.SCHED_UNITS_PER_RUN, ")
		.append("                A.SCHED_MACHINE_HOURS_SETUP, ")
		.append("                A.SCHED_ENG_STD_FLAG, ")
		.append("                A.OCCUR_RATE, ")
		.append("                A.OSP_FLAG, ")
		.append("                A.OSP_COST_PER_UNIT, ")
		.append("                A.OSP_DAYS, ")	
		.append("                A.AUTO_COMPLETE_FLAG, ")
		.append("                A.SCHED_MOVE_HOURS, ")
		.append("                A.AUTO_START_FLAG, ")
		.append("                A.OPER_TYPE, ")
		.append("                A.OPER_OPT_FLAG, ")
		.append("                A.SCHED_SETUP_TYPE, ")
		.append("                A.SUPPLIER_CODE, ")
		.append("                A.UCF_PLAN_OPER_VCH1, ")
		.append("                A.UCF_PLAN_OPER_VCH2, ")
		.append("                A.UCF_PLAN_OPER_VCH3, ")
		.append("                A.UCF_PLAN_OPER_VCH4, ")
		.append("                A.UCF_PLAN_OPER_VCH5, ")
		.append("                A.UCF_PLAN_OPER_FLAG1, ")
		.append("                A.UCF_PLAN_OPER_FLAG2, ")
		.append("                A.UCF_PLAN_OPER_NUM1, ")
		.append("                A.UCF_PLAN_OPER_NUM2, ")
		.append("                A.STDOPER_OBJECT_ID, ")
		.append("                A.TEST_TYPE, ")					
		.append("                A.UCF_PLAN_OPER_VCH6, ")
		.append("                A.UCF_PLAN_OPER_VCH7, ")
		.append("                A.UCF_PLAN_OPER_VCH8, ")
		.append("                A.UCF_PLAN_OPER_VCH9, ")
		.append("                A.UCF_PLAN_OPER_VCH10, ")
		.append("                A.UCF_PLAN_OPER_VCH11, ")
		.append("                A.UCF_PLAN_OPER_VCH12, ")
		.append("                A.UCF_PLAN_OPER_VCH13, ")
		.append("                A.UCF_PLAN_OPER_VCH14, ")
		.append("                A.UCF_PLAN_OPER_VCH15, ")
		.append("                A.UCF_PLAN_OPER_NUM3, ")
		.append("                A.UCF_PLAN_OPER_NUM4, ")
		.append("                A.UCF_PLAN_OPER_NUM5, ")
		.append("                A.UCF_PLAN_OPER_DATE1, ")
		.append("                A.UCF_PLAN_OPER_DATE2, ")
		.append("                A.UCF_PLAN_OPER_DATE3, ")
		.append("                A.UCF_PLAN_OPER_DATE4, ")
		.append("                A.UCF_PLAN_OPER_DATE5, ")				
		.append("                A.UCF_PLAN_OPER_FLAG3, ")
		.append("                A.UCF_PLAN_OPER_FLAG4, ")
		.append("                A.UCF_PLAN_OPER_FLAG5, ")		
		.append("                A.UCF_PLAN_OPER_VCH255_1, ")
		.append("                A.UCF_PLAN_OPER_VCH255_2, ")
		.append("                A.UCF_PLAN_OPER_VCH255_3, ")
		.append("                A.UCF_PLAN_OPER_VCH4000_1, ")
		.append("                A.UCF_PLAN_OPER_VCH4000_2, ")
		.append("                A.SEQ_STEPS_FLAG, ")
		.append("                A.UNIT_PROCESSING, ")
		.append("                A.UNITS_PER_CYCLE, ")
		.append("                A.AUTO_CYCLE_FLAG, ")
		.append("   \t\t\t\tA.PRINT_LABEL, ")
		.append("                A.NUMBER_OF_LABELS, ")
		.append("                A.RECONCILE_SCRAP, ")
		.append("                A.REPORT_ID, ")
		.append("    \t\t\tA.ORIENTATION_FLAG, ")
		.append("    \t\t\tA.CROSS_ORDER_FLAG, ")
		.append("    \t\t\tA.MUST_ISSUE_PARTS_FLAG, ")
		.append("    \t\t\tA.BATCH_FLAG, ")				
		.append("                A.EXE_ORDER, ")
		.append("    \t\t\tA.LATEST_REV_FLAG, ")
		.append("                A.OPER_CHANGE_LEVEL ")
		.append("        FROM    SFPL_OPERATION_DESC A, SFPL_PLAN_DESC B, SFPL_OPERATION_REV C ")
		.append("        WHERE   A.PLAN_ID = B.PLAN_ID ")
		.append("        AND     A.PLAN_ID = C.PLAN_ID ")
		.append("        AND     B.PLAN_UPDT_NO = C.PLAN_UPDT_NO ")
		.append("        AND     A.OPER_UPDT_NO = C.OPER_UPDT_NO ")
		.append("        AND     A.OPER_KEY = C.OPER_KEY ")
		.append("        AND     C.PLAN_REVISION = ? ")
		.append("        AND     C.PLAN_VERSION = ? ")
		.append("        AND     A.PLAN_ID = ? ")
		.append("        AND     A.OPER_KEY = ? ")
		.append("        AND     A.OPER_UPDT_NO = ? ");
		
		// Parameters must follow the order of the ? marks: the first seven fill the SELECT list
		// and the last five fill the WHERE clause. The timestamp function is written into the SQL
		// text, so it takes no parameter slot.
		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter ( destinationPlanId );
		params.addParameter ( destinationOperationKey );
		params.addParameter ( destinationOperationUpdateNumber );
		params.addParameter ( ContextUtil.getUsername() );
		params.addParameter ( LAST_ACTION );		
		params.addParameter ( destinationOperationNumber );
		params.addParameter ( operationState );
		// The destination revision and version are bound to C.PLAN_REVISION and C.PLAN_VERSION, so
		// they pick which source revision rows are read.
		params.addParameter ( destinationPlanRevision );
		params.addParameter ( destinationPlanVersion );
		// Only the plan id, operation key and update number name the source row. If nothing
		// matches, including a source with no matching SFPL_PLAN_DESC row, the statement inserts
		// no row.
		params.addParameter ( sourcePlanId );
		params.addParameter ( sourceOperationKey );
		params.addParameter ( sourceOperationUpdateNumber );
		
		// Inserts one row per matching source row. A source that matches several revision rows
		// yields several inserts with the same destination keys.
		this.insert(insertSql.toString(), params);
		
	}	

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
        return queryForInt(selectSQL.toString(), params);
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

        return queryForInt(selectSQL.toString(), params);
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

        return queryForList(selectSQL.toString(), params);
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
        return update(update.toString(), params);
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
        return update(update.toString(), params);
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

	/**
	 * Returns true when at least one part row exists for the given step of the plan revision. The
	 * outer select yields one row only when EXISTS holds, so an empty list means false.
	 */
	public boolean selectOperationItemExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, Number stepKey ){
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? " + this.getDualTable() + "WHERE ")
			.append("   EXISTS (SELECT ? FROM SFPL_OPER_PART_V WHERE PLAN_ID = ?  ")
			.append("    	AND PLAN_VERSION = ?  ")
			.append("    	AND PLAN_REVISION = ?  ")
			.append("    	AND PLAN_ALTERATIONS = ?  ")
			.append("    	AND OPER_KEY = ?  ")
			.append("    	AND STEP_KEY = ? ) ");
		// The two leading "X" values bind the outer select column and the EXISTS select column;
		// every later value must stay in the same order as its placeholder.
		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		List results = queryForList(select.toString(), params);

		if ( results.size() > 0 ) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true when the step has a tool row tied to the same step update number as the matched
	 * step revision, so tools of other step updates are not counted.
	 */
	@Override
	public boolean selectOperationToolExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? " + this.getDualTable() + "WHERE ")
			.append("    EXISTS (SELECT ?  ")
				.append(" 	  FROM ")
				.append(" 	  		SFPL_STEP_REV A,  ")
				.append(" 	  		SFPL_STEP_TOOL B ")
				.append(" 	  WHERE A.PLAN_ID = ?  ")
				.append("    	AND A.PLAN_VERSION = ?  ")
				.append("    	AND A.PLAN_REVISION = ?  ")
				.append("    	AND A.PLAN_ALTERATIONS = ?  ")
				.append("    	AND A.OPER_KEY = ?  ")
				.append("    	AND A.STEP_KEY = ? ")
				.append("    	AND A.PLAN_ID = B.PLAN_ID  ")
				.append("    	AND A.STEP_KEY = B.STEP_KEY  ")
				.append("    	AND A.OPER_KEY = B.OPER_KEY  ")
				.append("    	AND A.STEP_UPDT_NO = B.STEP_UPDT_NO) ");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		List results = queryForList(select.toString(), params);

		if ( results.size() > 0 ) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true when at least one buyoff row exists for the given step of the plan revision.
	 */
	@Override
	public boolean selectOperationBuyoffExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? " + this.getDualTable() + "WHERE ")
			.append("    EXISTS (SELECT ? FROM SFPL_BUYOFF_V WHERE PLAN_ID = ? ")
				.append("    	AND PLAN_VERSION = ?  ")
				.append("    	AND PLAN_REVISION = ?  ")
				.append("    	AND PLAN_ALTERATIONS = ?  ")
				.append("    	AND OPER_KEY = ?  ")
				.append("    	AND STEP_KEY = ? ) ");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		List results = queryForList(select.toString(), params);

		if ( results.size() > 0 ) {
			return true;
		}

		return false;
	}

	/**
	 * headerTable is joined into the SQL text as a table name, not bound, so it must name a table
	 * or view with PLAN_ID, OPER_KEY, REF_ID and OBJECT_TYPE columns. Returns true when the step
	 * update holds at least one multimedia object whose header row has OBJECT_TYPE 'UDV'.
	 */
	@Override
	public boolean isAnyImageAuthoredAsUdv(String planId, Number operKey, Number stepKey, Number stepUpdtNo,
			String headerTable) {
		StringBuilder selectQuery = new StringBuilder()
				.append("SELECT ? ")
				.append(" FROM ")
				.append(" 	SFPL_STEP_MM_OBJECTS T, " + headerTable + " X ")
				.append(" WHERE T.PLAN_ID = X.PLAN_ID ")
				.append(" 	AND T.OPER_KEY = X.OPER_KEY ")
				.append(" 	AND T.REF_ID = X.REF_ID ")
				.append(" 	AND X.OBJECT_TYPE = ? ")
				.append(" 	AND T.PLAN_ID = ? ")
				.append(" 	AND T.OPER_KEY = ? ")
				.append(" 	AND T.STEP_KEY = ? ")
				.append(" 	AND T.STEP_UPDT_NO = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("Udv".toUpperCase());
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		List<Map<String, Number>> result = queryForList(selectQuery.toString(), params);

		return (result.size() > 0);
	}

	/**
	 * operationNumber is matched against OPER_NO, not OPER_KEY. Returns true when any step of that
	 * operation has an item row for the same step update number.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean doesOperationPartsExist(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
			
		boolean operationHasParts = false;
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		    .append("    ? " + this.getDualTable() + "WHERE ")
		    .append("    EXISTS ( ")
		    .append("    SELECT ")
		    .append("        ? ")
		    .append("    FROM ")
			.append("    SFPL_STEP_REV C, SFPL_STEP_ITEMS D ")
			.append("    WHERE ")
			.append("        C.PLAN_ID = ? AND ")
			.append("        C.PLAN_VERSION = ? AND ")
			.append("        C.PLAN_REVISION = ? AND ")
			.append("        C.PLAN_ALTERATIONS = ? AND ")
			.append("        C.OPER_NO = ? AND ")
			.append("        C.PLAN_ID = D.PLAN_ID AND ")
			.append("        C.OPER_KEY = D.OPER_KEY AND ")
			.append("        C.STEP_KEY = D.STEP_KEY AND ")
			.append("        C.STEP_UPDT_NO = D.STEP_UPDT_NO) ");
		
	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter("X");
	    parameters.addParameter("X");
	    parameters.addParameter(planId);
	    parameters.addParameter(planVersion);
	    parameters.addParameter(planRevision);
	    parameters.addParameter(planAlterations);
	    parameters.addParameter(operationNumber);
	    List<Map<String, Number>> operationHasPartsList = queryForList(selectSql.toString(), parameters);
		
		if (operationHasPartsList.size() > 0) {
			operationHasParts = true;
		}
	    
	    return operationHasParts;
		
	}

	/**
	 * Returns zero or more rows holding REV_STATUS and PLAN_UPDT_NO for the plan revision.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List selectRevisionStatusAndPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		
		StringBuffer select = new StringBuffer().append("SELECT ").append("    REV_STATUS, ").append("    PLAN_UPDT_NO ")
				.append("FROM ").append("    SFPL_PLAN_REV ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
				.append("    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ")
				.append(" AND ").append("    PLAN_ALTERATIONS = ?");
				
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		List<Map> list = queryForList(select.toString(), params);
		return list;
	}

	/**
	 * Plan description columns are joined on PLAN_UPDT_NO, so they come from the plan update tied
	 * to this operation revision.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List selectOperationDetails(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {

		StringBuffer select = new StringBuffer().append("SELECT ")
		.append("    A.OPER_NO, ")
		.append("    B.OPER_TITLE, ")
		.append("    B.AUTO_START_FLAG, ")
		.append("    B.AUTO_COMPLETE_FLAG, ")
		.append("    C.DOC_TYPE, ")
		.append("    C.PLAN_TYPE ")
		.append("FROM ")
		.append("    SFPL_OPERATION_REV A, ")
		.append("    SFPL_OPERATION_DESC B, ")
		.append("    SFPL_PLAN_DESC C ")
		.append("WHERE ")
		.append("    A.PLAN_ID = ? AND ")
		.append("    PLAN_VERSION = ? AND ")
		.append("    PLAN_REVISION = ? AND ")
		.append("    PLAN_ALTERATIONS = ? AND ")
		.append("    A.OPER_KEY = ? AND ")
		.append("    A.PLAN_ID = B.PLAN_ID AND ")
		.append("    A.OPER_KEY = B.OPER_KEY AND ")
		.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ")
		.append("    A.PLAN_ID = C.PLAN_ID AND ")
		.append("    A.PLAN_UPDT_NO = C.PLAN_UPDT_NO ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		List<Map> list = queryForList(select.toString(), params);
		return list;
	}

	/**
	 * Returns 0 when no work center definition matches all three keys.
	 */
	@Override
	public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String sourceLocation,
			String sourceWorkDepartment, String sourceWorkCenter) {

		StringBuffer select = new StringBuffer()
								.append("SELECT ")
							    .append("    COUNT ( * ) ")
							    .append("FROM ").append("    SFFND_WORK_CENTER_DEF ")
								.append("WHERE ").append("    LOCATION_ID = ? ")
						    	.append(" AND ").append("    DEPARTMENT_ID = ? ")
						    	.append(" AND ").append("    CENTER_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(sourceLocation);
		params.addParameter(sourceWorkDepartment);
		params.addParameter(sourceWorkCenter);
		
		return queryForInt(select.toString(), params);
	}

	/**
	 * Returns 0 when no work department definition matches both keys.
	 */
	@Override
	public int selectCountStarForWorkLocationWorkDepartment(String sourceLocation,
			String sourceWorkDepartment) {

		StringBuffer select = new StringBuffer()
								.append("SELECT ")
							    .append("    count (*) ")
							    .append("FROM ").append("    SFFND_WORK_DEPT_DEF ")
								.append("WHERE ").append("    LOCATION_ID = ? ")
						    	.append(" AND ").append("    DEPARTMENT_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(sourceLocation);
		params.addParameter(sourceWorkDepartment);
		
		return queryForInt(select.toString(), params);
	}

	/**
	 * operationNumber is bound to OPER_KEY.
	 */
	@SuppressWarnings("unchecked")
	public List selectOspFlagAndPlanType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    OSP_FLAG, ")
			.append("    PLAN_TYPE ")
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
			.append("    OPER_KEY = ?");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
		return queryForList(select.toString(), params);
		
	}

	/**
	 * operationNumber is bound to OPER_KEY. Returns null when no row matches; when several match,
	 * only the first returned row is read.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Number selectOperationUpdateNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber) {
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_UPDT_NO ")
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
			.append("    OPER_KEY = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
		List<Map> list = queryForList(select.toString(), params);
		
		ListIterator<Map> iterator = list.listIterator();
		Number operationUpdateNumber = null;
		
		if (iterator.hasNext()) {
			Map list_row = iterator.next();
			
			operationUpdateNumber = (Number) list_row.get("OPER_UPDT_NO");
		}
		

		return operationUpdateNumber;
	}

	/**
	 * Only the first array element is used as OPER_UPDT_NO; an empty array throws
	 * ArrayIndexOutOfBoundsException. Returns the number of rows updated, 0 when none match.
	 */
	@Override
	public int updateScheduledLaborHoursPerUnitField(Number scheduledLaborHoursPerUnit, String planId, Number[] operationUpdateNumber, String operationKey) {

		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    SCHED_LABOR_HOURS_PER_UNIT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduledLaborHoursPerUnit);
		params.addParameter(planId);
		params.addParameter(operationUpdateNumber[0]);
		params.addParameter(operationKey);
		return update(update.toString(), params);
	}

	/**
	 * Returns one "X" row per matching row in SFPL_PLAN_V, and an empty list when the plan id is
	 * not found.
	 */
	@SuppressWarnings("unchecked") 
	public List selectPlanIdExists(String planId){
		
	    StringBuffer select = new StringBuffer()
	    .append("SELECT ")
	    .append("    ? ")
	    .append("FROM ")
	    .append("    SFPL_PLAN_V ")
	    .append("WHERE ")
	    .append("    PLAN_ID = ?");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter("X");
	    params.addParameter(planId);
	    return queryForList(select.toString(), params);
	  }

	/**
	 * The ORDER BY puts the step numbered '...' first; the other steps come back in no fixed
	 * order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List selectKeyInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey) {
		
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    A.STEP_NO, ")
		.append("    A.STEP_KEY, ")
		.append("    STEP_TITLE ")
		.append("FROM ")
		.append("    SFPL_STEP_REV A, ")
		.append("    SFPL_STEP_DESC B ")
		.append("WHERE ")
		.append("    A.PLAN_ID = ? ")
		.append(" AND ")
		.append("    A.PLAN_VERSION = ? ")
		.append(" AND ")
		.append("    A.PLAN_REVISION = ? ")
		.append(" AND ")
		.append("    A.PLAN_ALTERATIONS = ? ")
		.append(" AND ")
		.append("    A.OPER_KEY = ? AND ")
		.append("    A.PLAN_ID = B.PLAN_ID AND ")
		.append("    A.OPER_KEY = B.OPER_KEY AND ")
		.append("    A.STEP_KEY = B.STEP_KEY AND ")
		.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
		.append("    ORDER BY CASE A.STEP_NO WHEN  '...' THEN 1   ELSE 2  END ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanVersion);
		params.addParameter(fromPlanRevision);
		params.addParameter(fromPlanAlterations);
		params.addParameter(fromOperationKey);
		return queryForList(select.toString(), params);
	}

	/**
	 * TIME_STAMP comes from the database timestamp function and is not bound, so seven values fill
	 * the seven placeholders. Every row written here is marked with LAST_ACTION 'COPIED' and the
	 * current user.
	 */
	@Override
	public void insertOperationText(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber, String textType, String operationText) {

		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_TEXT ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    TEXT_TYPE, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    TEXT")
		.append(")VALUES( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(this.getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    ?)");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("COPIED");
		params.addParameter(operationText);
		
		this.insert(insertSql.toString(), params);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List selectHtReferenceWidOperationText(String fromOrderId, Number fromOperationKey, String textType) {
		
		// The scalar subquery after CASE must yield at most one distinct OBJECT_ID per reference
		// row, or the database raises an error for SLIDE rows.
		StringBuffer select = new StringBuffer()
					.append("SELECT ")
					.append("    REF_ID, ")
					.append("    OBJECT_ID, ")
					.append("    CASE WHEN OBJECT_TYPE = ? THEN  ")
					.append("              (SELECT DISTINCT OBJECT_ID FROM SFWID_OPER_MM_OBJECTS MMO  ")
					.append("               WHERE MMO.ORDER_ID = HT.ORDER_ID ")
					.append("               AND MMO.OPER_KEY = HT.OPER_KEY ")
					.append("               AND MMO.STEP_KEY = HT.STEP_KEY ")
					.append("               AND MMO.REF_ID = HT.REF_ID) ")
					.append("         ELSE NULL ")
					.append("    END AS SLIDE_OBJECT_ID, ")
					.append("    OBJECT_TYPE, ")
					.append("    OBJECT_NAME, ")
					.append("    BLOCK_ID, ")
					.append("    URL_PREFIX, ")
					.append("    URL_PARAMS, ")
					.append("    URL_SUFFIX ")
					.append(" FROM ")
					.append("    SFFND_HTREF_WID_OPER_TEXT HT ")
					.append(" WHERE ")
					.append("    ORDER_ID = ? ")
					.append(" AND ")
					.append("    OPER_KEY = ? ")
					.append(" AND ")
					.append("    STEP_KEY = ? ")
					.append(" AND ")
					.append("    TEXT_TYPE = ? ")
					.append(" AND ")
					.append("    UPPER(BLOCK_ID) NOT LIKE ? ")
					.append(" ORDER BY OBJECT_TYPE ASC ");
		
		// Binding order follows the placeholders: 'SLIDE' for the CASE test, then order,
		// operation, step key -1, text type, and 'DISC%'. The -1 step key limits rows to
		// operation-level text, and 'DISC%' drops any block whose upper-cased BLOCK_ID starts with
		// DISC.
		ParameterHolder params = new ParameterHolder();
	    params.addParameter("SLIDE");
	    params.addParameter(fromOrderId);
	    params.addParameter(fromOperationKey);
	    params.addParameter(-1);
	    params.addParameter(textType);
	    params.addParameter("DISC%");
	    
		return queryForList(select.toString(), params);
	}

	/**
	 * Copies every skill row of the work order operation into the plan operation, keeping skill
	 * category, crew quantity, main skill flag and labor hours. No rows are inserted when the
	 * source operation has no skills.
	 */
	@Override
	public void insertWidCopyOperationSkill(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber,
			String fromOrderId, Number fromOperationKey) {

		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPER_SKILL ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    SKILL_CATEGORY, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS )")
		.append(" SELECT ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    SKILL_CATEGORY, ")
		.append("    ?, ")
		.append("    " + this.getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS ")
		.append(" FROM ")
		.append("    SFWID_OPER_SKILL ")
		.append(" WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ?");
		
		// The first five values bind the target keys, user and 'COPIED' in the SELECT list; the
		// last two filter the source rows.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("COPIED");
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);

		this.insert(insertSql.toString(), params);
	}

    /**
	 * {@inheritDoc}
	 */
    @Override
    public Map selectOperationDescription(final String fromOrderId,
                                          final Number fromOperationKey) {
        StringBuffer select = new StringBuffer()
        .append("SELECT ")
        .append("   STEP_KEY, ")
        .append("   TITLE, ")
        .append("   UCF_PLAN_OPER_VCH1, ")
        .append("   UCF_PLAN_OPER_VCH2, ")
        .append("   UCF_PLAN_OPER_VCH3, ")
        .append("   UCF_PLAN_OPER_VCH4, ")
        .append("   UCF_PLAN_OPER_VCH5, ")
        .append("   UCF_PLAN_OPER_FLAG1, ")
        .append("   UCF_PLAN_OPER_FLAG2, ")
        .append("   UCF_PLAN_OPER_NUM1, ")
        .append("   UCF_PLAN_OPER_NUM2, ")
        .append("   STDOPER_OBJECT_ID, ")
        .append("   UCF_PLAN_OPER_VCH6, ")
        .append("   UCF_PLAN_OPER_VCH7, ")
        .append("   UCF_PLAN_OPER_VCH8, ")
        .append("   UCF_PLAN_OPER_VCH9, ")
        .append("   UCF_PLAN_OPER_VCH10, ")
        .append("   UCF_PLAN_OPER_VCH11, ")
        .append("   UCF_PLAN_OPER_VCH12, ")
        .append("   UCF_PLAN_OPER_VCH13, ")
        .append("   UCF_PLAN_OPER_VCH14, ")
        .append("   UCF_PLAN_OPER_VCH15, ")
        .append("   UCF_PLAN_OPER_NUM3, ")
        .append("   UCF_PLAN_OPER_NUM4, ")
        .append("   UCF_PLAN_OPER_NUM5, ")
        .append("   UCF_PLAN_OPER_DATE1, ")
        .append("   UCF_PLAN_OPER_DATE2, ")
        .append("   UCF_PLAN_OPER_DATE3, ")
        .append("   UCF_PLAN_OPER_DATE4, ")
        .append("   UCF_PLAN_OPER_DATE5, ")
        .append("   UCF_PLAN_OPER_FLAG3, ")
        .append("   UCF_PLAN_OPER_FLAG4, ")
        .append("   UCF_PLAN_OPER_FLAG5, ")
        .append("   UCF_PLAN_OPER_VCH255_1, ")
        .append("   UCF_PLAN_OPER_VCH255_2, ")
        .append("   UCF_PLAN_OPER_VCH255_3, ")
        .append("   UCF_PLAN_OPER_VCH4000_1, ")
        .append("   UCF_PLAN_OPER_VCH4000_2, ")
        .append("   SEQ_STEPS_FLAG, ")
        .append("   EXE_ORDER, ")
        .append("   UNIT_PROCESSING ")
        .append("FROM ")
        .append("   SFWID_OPER_DESC ")
        .append("WHERE ")
        .append("   ORDER_ID = ? ");

        // The parameters are bound in this order: order id, then operation key.
        select.append(" AND ");
        select.append("   OPER_KEY = ? ");

        // This picks the operation row by STEP_NO IS NULL, while the other lookups filter on
        // STEP_KEY -1. Keep that in mind if the two lookups are expected to return the same row.
        select.append(" AND ");
        select.append("   STEP_NO IS NULL");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationKey);
        // Only the first row is used if several match. With no match an empty map is returned,
        // never null, so callers must check for missing keys rather than for null.
        List list = this.queryForList(select.toString(), params);
        ListIterator listIt = list.listIterator();
        Map map = null;
        if (listIt.hasNext()) {
            map = (Map)listIt.next();
        } else {
            map = new HashMap();
        }
        return map;
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public Map selectOperationLocationInformation(final String fromOrderId,
                                                  final String fromOperationNumber) {
        StringBuffer select = new StringBuffer()
        .append("SELECT ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   ASGND_LOCATION_ID, ")
        .append("   ASGND_DEPARTMENT_ID, ")
        .append("   ASGND_CENTER_ID, ")
        .append("   OSP_FLAG, ")
        .append("   AUTO_COMPLETE_FLAG, ")
        .append("   AUTO_START_FLAG, ")
        .append("   OPER_TYPE, ")
        .append("   EXE_ORDER, ")
        .append("   UNIT_PROCESSING, ")
        .append("   PRINT_LABEL, ")
        .append("   NUMBER_OF_LABELS, ")
        .append("   BATCH_FLAG, ")
        .append("   STDOPER_OBJECT_ID ")
        .append("FROM ")
        .append("   SFWID_OPER_DESC ")
        .append("WHERE ")
        .append("   ORDER_ID = ? ");

        select.append(" AND ");
        select.append("   OPER_NO = ? ");

        // STEP_KEY is bound to -1 at 127, so only that row is read. Rows with other step keys for
        // the same operation number are not matched.
        select.append(" AND ");
        select.append("   STEP_KEY = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationNumber);
        params.addParameter(new Integer(-1));
        List list = this.queryForList(select.toString(), params);
        // As in selectOperationDescription, the first matching row is returned, or an empty map if
        // there is none.
        ListIterator listIt = list.listIterator();
        Map map = null;
        if (listIt.hasNext()) {
            map = (Map)listIt.next();
        } else {
            map = new HashMap();
        }
        return map;

    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public boolean selectDoesOperationAlreadyExists(final String toPlanId,
                                                    final Number toPlanVersion,
                                                    final Number toPlanRevision,
                                                    final Number toPlanAlterations,
                                                    final String toOperationNumber) {

        // Selects the bound literal "X" only to test for existence; the value itself is never
        // read.
        StringBuffer select = new StringBuffer()
        .append("SELECT ")
        .append("   ? ")                        // "X"
        .append(" FROM ")
        .append("   SFPL_OPERATION_REV ")
        .append(" WHERE ")
        .append("   PLAN_ID = ? ");              // (String)

        select.append(" AND ");
        select.append("   PLAN_VERSION = ? ");   // (Number)

        select.append(" AND ");
        select.append("   PLAN_REVISION = ? ");  // (Number)

        select.append(" AND ");
        select.append("   PLAN_ALTERATIONS = ? ");       // (Number)

        select.append(" AND ");
        select.append("   OPER_NO = ?");           // (String)

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(toPlanId);
        params.addParameter(toPlanVersion);
        params.addParameter(toPlanRevision);
        params.addParameter(toPlanAlterations);
        params.addParameter(toOperationNumber);
        List list = this.queryForList(select.toString(), params);
        // True when at least one revision row matches plan id, version, revision, alterations and
        // operation number.
        return list.size() > 0;
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertWidCopyToOperationDescription(final String toPlanId,
                                                    final Number toOperationKey,
                                                    final Number toOperationUpdateNumber,
                                                    final String toOperationNumber,
                                                    final String toOperationTitle,
                                                    final String toPlannedCenterId,
                                                    final String toPlannedDepartmentId,
                                                    final String toPlannedLocationId,
                                                    final String fromOrderId,
                                                    final String fromOperationNumber,
                                                    final String ospFlag,
                                                    final Number toSequenceNumber,
                                                    final String unitProcessing,
                                                    final String toOperationOverlapFlag,
                                                    final boolean toSerialFlagIsY,
                                                    final String printLabel,
                                                    final Number numberOfLabels,
                                                    final String batchFlag) {

        // INSERT ... SELECT maps the select list to the column list by position, so both lists
        // must stay 87 entries long and in the same order. The numbered markers count columns to
        // help with this. If no SFWID_OPER_DESC row matches the WHERE clause, nothing is inserted
        // and no error is raised.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPERATION_DESC ( ")
        .append("   PLAN_ID, ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP, ")
        .append("   LAST_ACTION, ")
        .append("   OPER_NO, ")
        .append("   OPER_STATE, ")
        .append("   OPER_TITLE, ")
        .append("   PLND_CENTER_ID, ")            // 10
        .append("   PLND_DEPARTMENT_ID, ")
        .append("   SCHED_LABOR_HOURS_SETUP, ")
        .append("   SCHED_DUR_HOURS_SETUP, ")
        .append("   SCHED_LABOR_HOURS_INSPECT, ")
        .append("   SCHED_DUR_HOURS_INSPECT, ")
        .append("   SCHED_LABOR_HOURS_PER_UNIT, ")
        .append("   SCHED_DUR_HOURS_PER_UNIT, ")
        .append("   SCHED_CREW_QTY_SETUP, ")
        .append("   SCHED_CREW_QTY, ")
        .append("   PLND_MACHINE_NO, ")           // 20
        .append("   OPER_TYPE, ")
        .append("   OPER_OPT_FLAG, ")
        .append("   PLND_LOCATION_ID, ")
        .append("   SCHED_MACHINE_HOURS_PER_UNIT, ")
        .append("   SCHED_UNITS_PER_RUN, ")
        .append("   SCHED_SETUP_TYPE, ")
        .append("   SCHED_MACHINE_HOURS_SETUP, ")
        .append("   SCHED_ENG_STD_FLAG, ")
        .append("   OCCUR_RATE, ")
        .append("   OSP_FLAG, ")                  // 30
        .append("   SUPPLIER_CODE, ")
        .append("   OSP_DAYS, ")
        .append("   OSP_COST_PER_UNIT, ")
        .append("   AUTO_START_FLAG, ")
        .append("   AUTO_COMPLETE_FLAG, ")
        .append("   RECONCILE_SCRAP, ")
        .append("   SCHED_MOVE_HOURS, ")
        .append("   UCF_PLAN_OPER_VCH1, ")
        .append("   UCF_PLAN_OPER_VCH2, ")
        .append("   UCF_PLAN_OPER_FLAG1, ")       // 40
        .append("   UCF_PLAN_OPER_VCH3, ")
        .append("   UCF_PLAN_OPER_VCH4, ")
        .append("   UCF_PLAN_OPER_VCH5, ")
        .append("   UCF_PLAN_OPER_NUM1, ")
        .append("   UCF_PLAN_OPER_NUM2, ")
        .append("   UCF_PLAN_OPER_FLAG2, ")
        .append("   STDOPER_OBJECT_ID, ")
        .append("   TEST_TYPE, ")
        .append("   UCF_PLAN_OPER_VCH6, ")
        .append("   UCF_PLAN_OPER_VCH7, ")        // 50
        .append("   UCF_PLAN_OPER_VCH8, ")
        .append("   UCF_PLAN_OPER_VCH9, ")
        .append("   UCF_PLAN_OPER_VCH10, ")
        .append("   UCF_PLAN_OPER_VCH11, ")
        .append("   UCF_PLAN_OPER_VCH12, ")
        .append("   UCF_PLAN_OPER_VCH13, ")
        .append("   UCF_PLAN_OPER_VCH14, ")
        .append("   UCF_PLAN_OPER_VCH15, ")
        .append("   UCF_PLAN_OPER_NUM3, ")
        .append("   UCF_PLAN_OPER_NUM4, ")        // 60
        .append("   UCF_PLAN_OPER_NUM5, ")
        .append("   UCF_PLAN_OPER_DATE1, ")
        .append("   UCF_PLAN_OPER_DATE2, ")
        .append("   UCF_PLAN_OPER_DATE3, ")
        .append("   UCF_PLAN_OPER_DATE4, ")
        .append("   UCF_PLAN_OPER_DATE5, ")
        .append("   UCF_PLAN_OPER_FLAG3, ")
        .append("   UCF_PLAN_OPER_FLAG4, ")
        .append("   UCF_PLAN_OPER_FLAG5, ")
        .append("   UCF_PLAN_OPER_VCH255_1, ")    // 70
        .append("   UCF_PLAN_OPER_VCH255_2, ")
        .append("   UCF_PLAN_OPER_VCH255_3, ")
        .append("   UCF_PLAN_OPER_VCH4000_1, ")
        .append("   UCF_PLAN_OPER_VCH4000_2, ")
        .append("   SEQ_STEPS_FLAG, ")
        .append("   OPER_CHANGE_LEVEL, ")
        .append("   UNIT_PROCESSING, ")
        .append("   UNITS_PER_CYCLE, ")
        .append("   AUTO_CYCLE_FLAG, ")
        .append("   PRINT_LABEL, ")               // 80
        .append("   NUMBER_OF_LABELS, ")
        .append("   REPORT_ID, ")
        .append("   ORIENTATION_FLAG, ")
        .append("   CROSS_ORDER_FLAG, ")
        .append("   MUST_ISSUE_PARTS_FLAG, ")
        .append("   EXE_ORDER, ")
        .append("   BATCH_FLAG ")
        .append(") SELECT ")
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (Number)
        .append("   ?, ")                         // (Number)
        .append("   ?, ")                         // (String)
        .append(getTimestampFunction() + ",")
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   SCHED_LABOR_HOURS_SETUP, ")
        .append("   SCHED_DUR_HOURS_SETUP, ")
        .append("   SCHED_LABOR_HOURS_INSPECT, ")
        .append("   SCHED_DUR_HOURS_INSPECT, ")
        .append("   SCHED_LABOR_HOURS_PER_UNIT, ")
        .append("   SCHED_DUR_HOURS_PER_UNIT, ")
        .append("   SCHED_CREW_QTY_SETUP, ")
        .append("   SCHED_CREW_QTY, ")
        .append("   PLND_MACHINE_NO, ")
        .append("   OPER_TYPE, ")
        .append("   OPER_OPT_FLAG, ")
        .append("   ?, ")                         // (String)
        .append("   SCHED_MACHINE_HOURS_PER_UNIT, ")
        .append("   SCHED_UNITS_PER_RUN, ")
        .append("   SCHED_SETUP_TYPE, ")
        .append("   SCHED_MACHINE_HOURS_SETUP, ")
        .append("   SCHED_ENG_STD_FLAG, ")
        .append("   OCCUR_RATE, ")
        .append("   ?, ")                         // (String)
        .append("   SUPPLIER_CODE, ")
        .append("   OSP_DAYS, ")
        .append("   OSP_COST_PER_UNIT, ");

        // The SQL text and the parameters added at 428 must branch the same way, or every later
        // placeholder shifts by one. With the overlap flag "Y", two placeholders set
        // AUTO_START_FLAG and AUTO_COMPLETE_FLAG to "N", and RECONCILE_SCRAP is copied from the
        // order. Otherwise the two auto flags are copied and a single placeholder sets
        // RECONCILE_SCRAP to "Off". Only the exact string "Y" counts; null or "y" takes the else
        // branch.
        if ("Y".equals(toOperationOverlapFlag)) {
            insertSql.append("   ?, ")       // AUTO_START_FLAG = "N"
                     .append("   ?, ");      // AUTO_COMPLETE_FLAG = "N"
            insertSql.append("   RECONCILE_SCRAP, ")
                     .append("   SCHED_MOVE_HOURS, ")
                     .append("   UCF_PLAN_OPER_VCH1, ")
                     .append("   UCF_PLAN_OPER_VCH2, ")
                     .append("   UCF_PLAN_OPER_FLAG1, ");
        } else {
            insertSql.append("   AUTO_START_FLAG, ")
                     .append("   AUTO_COMPLETE_FLAG, ")
                     .append("   ?, ")                      // RECONCILE_SCRAP = "Off"
                     .append("   SCHED_MOVE_HOURS, ")
                     .append("   UCF_PLAN_OPER_VCH1, ")
                     .append("   UCF_PLAN_OPER_VCH2, ")
                     .append("   UCF_PLAN_OPER_FLAG1, ");
        }

        insertSql.append("   UCF_PLAN_OPER_VCH3, ")
                 .append("   UCF_PLAN_OPER_VCH4, ")
                 .append("   UCF_PLAN_OPER_VCH5, ")
                 .append("   UCF_PLAN_OPER_NUM1, ")
                 .append("   UCF_PLAN_OPER_NUM2, ")
                 .append("   UCF_PLAN_OPER_FLAG2, ")
                 .append("   STDOPER_OBJECT_ID, ")
                 .append("   TEST_TYPE, ")
                 .append("   UCF_PLAN_OPER_VCH6, ")
                 .append("   UCF_PLAN_OPER_VCH7, ")
                 .append("   UCF_PLAN_OPER_VCH8, ")
                 .append("   UCF_PLAN_OPER_VCH9, ")
                 .append("   UCF_PLAN_OPER_VCH10, ")
                 .append("   UCF_PLAN_OPER_VCH11, ")
                 .append("   UCF_PLAN_OPER_VCH12, ")
                 .append("   UCF_PLAN_OPER_VCH13, ")
                 .append("   UCF_PLAN_OPER_VCH14, ")
                 .append("   UCF_PLAN_OPER_VCH15, ")
                 .append("   UCF_PLAN_OPER_NUM3, ")
                 .append("   UCF_PLAN_OPER_NUM4, ")
                 .append("   UCF_PLAN_OPER_NUM5, ")
                 .append("   UCF_PLAN_OPER_DATE1, ")
                 .append("   UCF_PLAN_OPER_DATE2, ")
                 .append("   UCF_PLAN_OPER_DATE3, ")
                 .append("   UCF_PLAN_OPER_DATE4, ")
                 .append("   UCF_PLAN_OPER_DATE5, ")
                 .append("   UCF_PLAN_OPER_FLAG3, ")
                 .append("   UCF_PLAN_OPER_FLAG4, ")
                 .append("   UCF_PLAN_OPER_FLAG5, ")
                 .append("   UCF_PLAN_OPER_VCH255_1, ")
                 .append("   UCF_PLAN_OPER_VCH255_2, ")
                 .append("   UCF_PLAN_OPER_VCH255_3, ")
                 .append("   UCF_PLAN_OPER_VCH4000_1, ")
                 .append("   UCF_PLAN_OPER_VCH4000_2, ")
                 .append("   SEQ_STEPS_FLAG, ")
                 .append("   OPER_CHANGE_LEVEL, ")
                 .append("   ?, ")            // UNIT_PROCESSING
                 .append("   ");

        // Must match the branch at 435. A serial target gets UNITS_PER_CYCLE 1 and AUTO_CYCLE_FLAG
        // "N" through two placeholders. Otherwise both columns are copied from the order row and
        // no parameters are added.
        if (toSerialFlagIsY) {
            insertSql.append("   ?, ")       // UNITS_PER_CYCLE
                     .append("   ?, ");      // AUTO_CYCLE_FLAG
        }
        else {
            insertSql.append("   UNITS_PER_CYCLE, ")
                     .append("   AUTO_CYCLE_FLAG, ");
        }

        insertSql.append("   ?, ")            // PRINT_LABEL (String)
                 .append("   ?, ")            // NUMBER_OF_LABELS (Number)
                 .append("   REPORT_ID, ")
                 .append("   ORIENTATION_FLAG, ")
                 .append("   CROSS_ORDER_FLAG, ")
                 .append("   MUST_ISSUE_PARTS_FLAG, ")
                 .append("   ?, ")                  // (Number)
                 .append("   ? ")                   // (String)
                 .append(" FROM ")
                 .append("   SFWID_OPER_DESC ")
                 .append(" WHERE ")
                 .append("   ORDER_ID = ? ");         // (String)

        insertSql.append(" AND ")
                 .append("   OPER_NO  = ? ");     // (String)

        insertSql.append(" AND ")
                 .append("   STEP_KEY = ?");      // (Integer)

        // Parameters follow placeholder position, not the argument order of the method. The count
        // ranges from 21 (overlap not "Y", not serial: 12 + 1 + 1 + 0 + 4 + 3) to 24 (overlap "Y"
        // and serial: 12 + 2 + 1 + 2 + 4 + 3). The timestamp comes from a SQL function and takes
        // no parameter.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toOperationKey);
        params.addParameter(toOperationUpdateNumber);
        // UPDT_USERID is the user of the current security context, not a caller argument.
        params.addParameter(ContextUtil.getUsername());
        // Every copied row is stamped with LAST_ACTION "COPIED" and OPER_STATE "IN EDIT", whatever
        // state the source had.
        params.addParameter("COPIED");
        params.addParameter(toOperationNumber);
        params.addParameter("IN EDIT");
        params.addParameter(toOperationTitle);
        params.addParameter(toPlannedCenterId);
        params.addParameter(toPlannedDepartmentId);
        // PLND_LOCATION_ID sits at column 23, after the copied scheduling columns. That is why it
        // is bound here, after center and department.
        params.addParameter(toPlannedLocationId);
        params.addParameter(ospFlag);
        // Mirrors the branch at 330: two values with overlap "Y", one value otherwise. Keep this
        // in step with the SQL text.
        if ("Y".equals(toOperationOverlapFlag)) {
            params.addParameter("N");
            params.addParameter("N");
        } else {
            params.addParameter("Off");
        }
        params.addParameter(unitProcessing);
        // No else branch here on purpose: the copied-column variant at 392 has no placeholders.
        if (toSerialFlagIsY) {
            params.addParameter(NumberUtils.INTEGER_ONE);
            params.addParameter("N");
        }

        params.addParameter(printLabel);
        params.addParameter(numberOfLabels);
        // The two untyped placeholders near the end of the select list are EXE_ORDER (the sequence
        // number) and BATCH_FLAG.
        params.addParameter(toSequenceNumber);
        params.addParameter(batchFlag);
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationNumber);
        // The source row is found by order, operation number and STEP_KEY -1, the same filter
        // selectOperationLocationInformation uses.
        params.addParameter(-1);

        this.insert(insertSql.toString(), params);
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertCopyToOperationMaster(final String toPlanId,
                                            final Number toOperationKey) {
        // Inserts one master row per call through VALUES, so calling it twice for the same plan id
        // and operation key adds a second row unless the table rejects it.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPERATION_MASTER ( ")
        .append("   PLAN_ID, ")
        .append("   OPER_KEY, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP")
        .append(")VALUES( ")
        .append("   ?, ")               // (String)
        .append("   ?, ")               // (Number)
        .append("   ?, ")               // (String)
        .append(getTimestampFunction() + ")");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toOperationKey);
        params.addParameter(ContextUtil.getUsername());

        this.insert(insertSql.toString(), params);
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertWidCopyOperationProcess(final String toPlanId,
                                              final Number toOperationKey,
                                              final Number operationUpdateNumber,
                                              final String fromOrderId,
                                              final Number fromOperationKey) {
        // Copies every process row of the source operation that has STEP_KEY -1, so zero, one or
        // several rows may be inserted. PROCESS_TYPE, OCCUR_COUNT and OPER_PROC_DNF are copied;
        // plan keys, user, timestamp and LAST_ACTION come from parameters.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPER_PROCESS ( ")
        .append("   PLAN_ID, ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   PROCESS_TYPE, ")
        .append("   OCCUR_COUNT, ")
        .append("   OPER_PROC_DNF, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP, ")
        .append("   LAST_ACTION )")
        .append(" SELECT ")
        .append("   ?, ")              // (String)
        .append("   ?, ")              // (Number)
        .append("   ?, ")              // (Number)
        .append("   PROCESS_TYPE, ")
        .append("   OCCUR_COUNT, ")
        .append("   OPER_PROC_DNF, ")
        .append("   ?, ")              // (String)
        .append("   " + getTimestampFunction() + ", ")
        .append("   ? ")               // (String)
        .append(" FROM ")
        .append("   SFWID_OPER_PROCESS ")
        .append(" WHERE ")
        .append("   ORDER_ID = ? ");   // (String)

        insertSql.append(" AND ")
                 .append("   OPER_KEY = ? ");  // (Number)

        insertSql.append(" AND ")
                 .append("   STEP_KEY = ?");           // (Integer)

        // Eight parameters: five for the select list (the timestamp is a function), then order id,
        // operation key and -1 for the WHERE clause.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toOperationKey);
        params.addParameter(operationUpdateNumber);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("COPIED");
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationKey);
        params.addParameter(-1);

        this.insert(insertSql.toString(), params);
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertOperationProcessToWid(final String toOrderId,
                                            final Number toOperationKey,
                                            final String alterationId,
                                            final String fromPlanId,
                                            final Number fromOperationKey,
                                            final Number fromOperationUpdateNumber) {
        // Copies every process row of the plan operation's update onto the order operation's own
        // row (STEP_KEY -1), as insertWidCopyOperationProcess copies them back into a plan.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFWID_OPER_PROCESS ( ")
        .append("   ORDER_ID, ")
        .append("   OPER_KEY, ")
        .append("   STEP_KEY, ")
        .append("   PROCESS_TYPE, ")
        .append("   OCCUR_COUNT, ")
        .append("   OPER_PROC_DNF, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP, ")
        .append("   LAST_ACTION, ")
        .append("   ALT_ID )")
        .append(" SELECT ")
        .append("   ?, ")              // (String)
        .append("   ?, ")              // (Number)
        .append("   ?, ")              // (Integer)
        .append("   PROCESS_TYPE, ")
        .append("   OCCUR_COUNT, ")
        .append("   OPER_PROC_DNF, ")
        .append("   ?, ")              // (String)
        .append("   " + getTimestampFunction() + ", ")
        .append("   ?, ")              // (String)
        .append("   ? ")               // (String)
        .append(" FROM ")
        .append("   SFPL_OPER_PROCESS ")
        .append(" WHERE ")
        .append("   PLAN_ID = ? ")     // (String)
        .append(" AND ")
        .append("   OPER_KEY = ? ")    // (Number)
        .append(" AND ")
        .append("   OPER_UPDT_NO = ? "); // (Number)

        ParameterHolder params = new ParameterHolder();
        params.addParameter(toOrderId);
        params.addParameter(toOperationKey);
        params.addParameter(-1);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        params.addParameter(alterationId);
        params.addParameter(fromPlanId);
        params.addParameter(fromOperationKey);
        params.addParameter(fromOperationUpdateNumber);

        this.insert(insertSql.toString(), params);
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertCopyOperationRevision(final String toPlanId,
                                            final Number toPlanVersion,
                                            final Number toPlanRevision,
                                            final Number toPlanAlterations,
                                            final Number toOperationKey,
                                            final Number operationUpdateNumber) {

        // One revision row links the operation key and update number to the plan version, revision
        // and alterations; selectDoesOperationAlreadyExists reads this table by operation number.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPERATION_REV ( ")
        .append("   PLAN_ID, ")
        .append("   PLAN_VERSION, ")
        .append("   PLAN_REVISION, ")
        .append("   PLAN_ALTERATIONS, ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP")
        .append(")VALUES( ")
        .append("   ?, ")             // (String)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (String)
        .append("   " + getTimestampFunction() + ")");

        // Seven parameters for eight columns; TIME_STAMP comes from the database function.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toPlanVersion);
        params.addParameter(toPlanRevision);
        params.addParameter(toPlanAlterations);
        params.addParameter(toOperationKey);
        params.addParameter(operationUpdateNumber);
        params.addParameter(ContextUtil.getUsername());

        this.insert(insertSql.toString(), params);
    }

	/**
	 * Returns one row per step of the order operation, holding STEP_NO. The list is empty when
	 * nothing matches.
	 */
	@Override
	public List selectOperationStepNumber(String fromOrderId, String fromOperationNumber) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    STEP_NO ")
			.append("FROM ")
			.append("    SFWID_OPER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? ")
			.append(" AND ")
			.append("    OPER_NO = ? ")
			.append(" AND ")
			.append("    STEP_KEY ! = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationNumber);
		// Excludes the records that carry STEP_KEY -1
		params.addParameter(-1);

		return queryForList(select.toString(), params);
	}

	@Override
	public Map selectOperationNumberAndWorkLocation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.OPER_NO, ")
			.append("    B.PLND_LOCATION_ID ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV A,  SFPL_OPERATION_DESC B ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? ")
			.append(" AND ")
			.append("    A.PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    A.PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    A.PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    A.OPER_KEY = ?")
			.append(" AND ")
			.append("    A.PLAN_ID = B.PLAN_ID  ")
			.append(" AND ")
			.append("    A.OPER_KEY = B.OPER_KEY ")
			.append(" AND ")
			.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		List list = queryForList(select.toString(), params);
		// Returns null when no operation revision joined to its description matches. Callers must
		// check for null before reading OPER_NO or PLND_LOCATION_ID.
		Map map = null;
		ListIterator it = list.listIterator();
		// Only the first row is used. The query has no ORDER BY, so if several rows match, which
		// one comes back is not fixed.
		if (it.hasNext()) {
			map = (Map) it.next();
		}
		return map;
	}

	@Override
	public int selectOperationTextVariableCount(String planId, Number operationKey, Number localOperationUpdateNumber, String textType, String referenceId) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT ( * ) ")
			.append("FROM ")
			.append("    SFPL_OPERATION_TEXT_SUBVAR ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ")
			.append(" AND ")
			.append("    REF_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(localOperationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(referenceId);

		return queryForInt(select.toString(), params);
	}

	@Override
	public int updateOperationTextVariable(String value, String planId, Number operationKey, Number operationUpdateNumber, String textType, String referenceId) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT_SUBVAR ")
			.append("SET ")
			.append("    SVVALUE = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ?")
			.append(" AND ")
			.append("    REF_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(value);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(referenceId);

		// Returns the number of subvariable rows changed. 0 means no row matched, and no row is
		// created in that case.
		return update(update.toString(), params);
	}

	@Override
	public int updateOperationTextToUpdated(String planId, Number operationKey, Number operationUpdateNumber, String textType) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		// This binds "UPDATE" as LAST_ACTION. It differs from the "UPDATED" written by the other
		// update methods here, and rows are matched by that exact text.
		params.addParameter(StringUtils.upperCase("Update"));
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);

		return update(update.toString(), params);
	}

	@Override
	public int updateOperationInformation(String outsideProcessFlag, String supplierCode, Number outsideProcessDays, Number outsideProcessCostPerUnit, String planId, Number operationKey, Number operationUpdateNumber) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ?, ")
			.append("    OSP_FLAG = CASE WHEN ? IS NULL THEN ? ELSE ? END, ")
			.append("    SUPPLIER_CODE = ?, ")
			.append("    OSP_DAYS = ?, ")
			.append("    OSP_COST_PER_UNIT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		// OSP_FLAG is written as "N" when outsideProcessFlag is null and as the given flag
		// otherwise. The flag is bound twice around the "N" default, so these three parameters
		// must stay in this order to match CASE WHEN ? IS NULL THEN ? ELSE ? END.
		params.addParameter(outsideProcessFlag);
		params.addParameter("N");
		params.addParameter(outsideProcessFlag);
		params.addParameter(supplierCode);
		params.addParameter(outsideProcessDays);
		params.addParameter(outsideProcessCostPerUnit);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		return update(update.toString(), params);
	}

	@Override
	public int updateOperationDescription(Number scheduledLaborHoursSetup, Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect, Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit, Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup, Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit, Number scheduledUnitsPerRun, String scheduledSetupType, Number scheduledMachineHoursSetup, String scheduledEngineStandardFlag, Number scheduledMoveHours,
			String planId, Number operationKey, Number[] operationUpdateNumber) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    SCHED_LABOR_HOURS_SETUP = ?, ")
			.append("    SCHED_DUR_HOURS_SETUP = ?, ")
			.append("    SCHED_LABOR_HOURS_INSPECT = ?, ")
			.append("    SCHED_DUR_HOURS_INSPECT = ?, ")
			.append("    SCHED_LABOR_HOURS_PER_UNIT = ?, ")
			.append("    SCHED_DUR_HOURS_PER_UNIT = ?, ")
			.append("    SCHED_CREW_QTY_SETUP = ?, ")
			.append("    SCHED_CREW_QTY = ?, ")
			.append("    SCHED_MACHINE_HOURS_PER_UNIT = ?, ")
			.append("    SCHED_UNITS_PER_RUN = ?, ")
			.append("    SCHED_SETUP_TYPE = ?, ")
			.append("    SCHED_MACHINE_HOURS_SETUP = ?, ")
			.append("    SCHED_ENG_STD_FLAG = ?, ")
			.append("    SCHED_MOVE_HOURS = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ? ");

		// The seventeen placeholders are bound strictly by position: the fourteen SET values in
		// column order, then PLAN_ID, OPER_KEY and OPER_UPDT_NO. Reordering either list silently
		// writes values into the wrong columns. Null arguments are written as null.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduledLaborHoursSetup);
		params.addParameter(scheduledDuringHoursSetup);
		params.addParameter(scheduledLaborHoursInspect);
		params.addParameter(scheduledDuringHoursInspect);
		params.addParameter(scheduledLaborHoursPerUnit);
		params.addParameter(scheduledDuringHoursPerUnit);
		params.addParameter(scheduledCrewQuantitySetup);
		params.addParameter(scheduledCrewQuantity);
		params.addParameter(scheduledMachineHoursPerUnit);
		params.addParameter(scheduledUnitsPerRun);
		params.addParameter(scheduledSetupType);
		params.addParameter(scheduledMachineHoursSetup);
		params.addParameter(scheduledEngineStandardFlag);
		params.addParameter(scheduledMoveHours);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber[0]);

		return update(update.toString(), params);
	}

	/**
	 * Setter for the incrementer that is stored in guidSequenceGenerator.
	 */
	public void setGuidSequenceGenerator(DataFieldMaxValueIncrementer soluminaSequence) {
		this.guidSequenceGenerator = soluminaSequence;
	}

	/**
	 * Setter for the incrementer that is stored in numericOperationSequenceGenerator.
	 */
	public void setNumericOperationSequenceGenerator(DataFieldMaxValueIncrementer operationSequence) {
		this.numericOperationSequenceGenerator = operationSequence;
	}

	@Override
	public void deleteOperationProcessType(String planId, Number operationKey, Number operationUpdateNumber, String processType) {
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE ")
			.append("    SFPL_OPER_PROCESS ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append("AND ")
			.append("    OPER_KEY = ? ")
			.append("AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append("AND ")
			.append("    PROCESS_TYPE = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);

		// The result of delete is not returned, so the caller cannot tell whether any row was
		// removed. A non-matching key simply deletes nothing.
		this.delete(deleteSql.toString(), params);
	}

	// Executes a SELECT against SFFND_PROCESS_TYPE_DEF to ensure
	// the record has not been marked as obsolete.
	@Override
	public boolean selectProcessTypeExistsNotObsolete(String processType) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_PROCESS_TYPE_DEF ")
			.append("WHERE ")
			.append("    CASE WHEN OBSOLETE_RECORD_FLAG IS NULL ")
			.append("    THEN ? ")
			.append("    ELSE OBSOLETE_RECORD_FLAG END = ? ")
			.append("AND ")
			.append("    PROCESS_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		// Return a non-empty value since the method checks for empty result set
		params.addParameter("X");
		params.addParameter("N");
		params.addParameter("N");
		params.addParameter(processType);

		// Any returned row means the type exists and is not obsolete. The selected "X" only
		// ensures each row carries a non-empty value.
		List list = this.queryForList(select.toString(), params);
		return list.size() > 0;
	}

	@Override
	public boolean selectProcessTypeExists(String planId, Number operationKey, Number operationUpdateNumber, String processType) {

		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append(" WHERE EXISTS ( ")
			.append("  SELECT ")
			.append("    NULL ")
			.append("  FROM ")
			.append("    SFPL_OPER_PROCESS ")
			.append("  WHERE")
			.append("    PLAN_ID = ? ")
			.append("  AND ")
			.append("    OPER_KEY = ? ")
			.append("  AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append("  AND ")
			.append("    PROCESS_TYPE = ? )");

		ParameterHolder params = new ParameterHolder();
		// Return a non-empty value since the method checks for empty result set
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);

		List list = this.queryForList(select.toString(), params);

		// Return true if there are any records
		return list.size() > 0;
	}

	@Override
	public void insertOperationProcessType(String planId, Number operationKey, Number operationUpdateNumber, String processType, Number occurCount, Number operationProcDnf) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFPL_OPER_PROCESS ( ")
			.append("    PLAN_ID, ")
			.append("    OPER_KEY, ")
			.append("    OPER_UPDT_NO, ")
			.append("    PROCESS_TYPE, ")
			.append("    OCCUR_COUNT, ")
			.append("    OPER_PROC_DNF, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION ")
			.append(" )VALUES( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    CASE WHEN ? IS NULL THEN 1 ELSE ? END, ")
			.append("    CASE WHEN ? IS NULL THEN 1 ELSE ? END, ")
			.append("    ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ?)");

		// Bind order follows the VALUES list, with occurCount and operationProcDnf each bound
		// twice for their CASE expressions. A null in either is stored as 1, while a value such as
		// 3 is stored as 3. TIME_STAMP comes from the database function and takes no parameter.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);
		// Insert statement supplies default value
		params.addParameter(occurCount);
		params.addParameter(occurCount);
		// Insert statement supplies default value
		params.addParameter(operationProcDnf);
		params.addParameter(operationProcDnf);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");

		insert(insertSql.toString(), params);
	}

	@Override
	public int updateOperationProcessType(Number occurCount, Number operationProcDnf, String planId, Number operationKey, Number operationUpdateNumber, String processType) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPER_PROCESS ")
			.append(" SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    OCCUR_COUNT = ?, ")
			.append("    OPER_PROC_DNF = ? ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ? ")
			.append(" AND ")
			.append("    PROCESS_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(occurCount);
		params.addParameter(operationProcDnf);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(processType);

		return update(update.toString(), params);
	}

	/**
	 * Selects the operation update numbers of the new operation, provided that
	 * no operation revision exists for the source operation.
	 * 
	 * @param newPlanId
	 *            defines the plan identifier on the new operation update number
	 * @param newPlanVersion
	 *            defines the plan version on the new operation update number
	 * @param newPlanRevision
	 *            defines the plan revision on the new operation update number
	 * @param newPlanAlterations
	 *            defines the plan alteration on the new operation update number
	 * @param newOperationKey
	 *            defines the operation key on the new operation update number
	 * @param oldPlanId
	 *            defines the plan identifier on the source operation update
	 *            number to be compared
	 * @param oldPlanVersion
	 *            defines the plan version on the source operation update number
	 *            to be compared
	 * @param oldPlanRevision
	 *            defines the plan revision on the source operation update
	 *            number to be compared
	 * @param oldPlanAlterations
	 *            defines the plan alteration on the source operation update
	 *            number to be compared
	 * @param oldOperationKey
	 *            defines the operation key on the source operation update
	 *            number to be compared
	 * @return true if the new operation has revisions and the source operation
	 *         has none
	 */
	@Override
	public boolean selectOperationUpdateNumberExists(String newPlanId, Number newPlanVersion, Number newPlanRevision, Number newPlanAlterations, Number newOperationKey, String oldPlanId, Number oldPlanVersion, Number oldPlanRevision, Number oldPlanAlterations, Number oldOperationKey) {
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("    OPER_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND NOT EXISTS ")
			.append(" (SELECT ")
			.append("    OPER_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newPlanId);
		params.addParameter(newPlanVersion);
		params.addParameter(newPlanRevision);
		params.addParameter(newPlanAlterations);
		params.addParameter(newOperationKey);
		params.addParameter(oldPlanId);
		params.addParameter(oldPlanVersion);
		params.addParameter(oldPlanRevision);
		params.addParameter(oldPlanAlterations);
		params.addParameter(oldOperationKey);

		// Each row is one OPER_UPDT_NO of the new operation, so the list size is the number of its
		// revisions when the condition holds.
		List list = this.queryForList(select.toString(), params);

		// Return true if there are any records
		return list.size() > 0;
	}

	/**
	 * Selects the step keys and step update numbers of the new operation,
	 * provided that no step revision exists for the source operation.
	 * 
	 * @param newPlanId    attribute defining the plan identifier for the updated operation
	 * @param newPlanVersion     attribute defining the plan version for the updated operation
	 * @param newPlanRevision    attribute defining the plan revision for the updated operation
	 * @param newPlanAlterations attribute defining the plan alterations for the updated operation
	 * @param newOperationKey    attribute defining the target operation key for the updated operation
	 * @param oldPlanId    attribute defining the (source) plan identifier for the operation
	 * @param oldPlanVersion     attribute defining the (source) plan version for the operation
	 * @param oldPlanRevision    attribute defining the (source) plan revision for the operation
	 * @param oldPlanAlterations attribute defining the (source) plan alterations for the operation
	 * @param oldOperationKey    attribute defining the (source) operation key for the operation
	 * 
	 * @return true if the new operation has step revisions and the source operation has none
	 */
	@Override
	public boolean selectStepUpdateNumberExists(String newPlanId, Number newPlanVersion, Number newPlanRevision, Number newPlanAlterations, Number newOperationKey, String oldPlanId, Number oldPlanVersion, Number oldPlanRevision, Number oldPlanAlterations, Number oldOperationKey) {
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("    STEP_KEY, ")
			.append("    STEP_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_STEP_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? ")
			.append(" AND NOT EXISTS ")
			.append(" (SELECT ")
			.append("    STEP_KEY, ")
			.append("    STEP_UPDT_NO ")
			.append(" FROM ")
			.append("    SFPL_STEP_REV ")
			.append(" WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ? )");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newPlanId);
		params.addParameter(newPlanVersion);
		params.addParameter(newPlanRevision);
		params.addParameter(newPlanAlterations);
		params.addParameter(newOperationKey);
		params.addParameter(oldPlanId);
		params.addParameter(oldPlanVersion);
		params.addParameter(oldPlanRevision);
		params.addParameter(oldPlanAlterations);
		params.addParameter(oldOperationKey);

		List list = this.queryForList(select.toString(), params);

		// Return true if there are any records
		return list.size() > 0;
	}

	/**
	 * Executes a SELECT to retrieve the count of operations in the
	 * SFPL_OPERATION_REV table for the given plan, excluding the operation
	 * with the given operation number.
	 * 
	 * @param planId
	 *            defines the current plan identifier
	 * @param planVersion
	 *            defines the current plan version
	 * @param planRevision
	 *            defines the current plan revision
	 * @param planAlterations
	 *            defines the current plan alteration code
	 * @param operNo
	 *            defines the operation number to exclude
	 * @return the number of matching operation records
	 */
	@Override
	public int selectCountOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo) {
		StringBuffer select = new StringBuffer()
			.append(" SELECT COUNT(1)            ")
			.append(" FROM SFPL_OPERATION_REV           ")
			.append(" WHERE PLAN_ID          = ? ")
			.append("   AND PLAN_VERSION     = ? ")
			.append("   AND PLAN_REVISION    = ? ")
			.append("   AND PLAN_ALTERATIONS = ? ")
			.append("   AND OPER_NO         != ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operNo);

		return queryForInt(select.toString(), params);
	}

	/**
	 * See {@link IOperationDao}
	 */
	@Override
	public void insertOperationInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperNo, String toPlanId, Number toOperKey,
			Number toOperUpdateNo, String toOperNo, String toOperationTitle, String toOperLocationId, String toOperDeptId, String toOperCenterId, String LAST_ACTION, String ospFlag,
			Number toSequenceNumber, String unitProcessing, String toOperationOverlapFlag, boolean toSerialFlagIsY, String printLabel, Number numberOfLabels, String stdOperLatestRevFlag,
			String batchFlag) {

		// build insert SQL
		StringBuffer insertSql = new StringBuffer();

		// This is an INSERT ... SELECT that matches the column list to the select list by
		// position, so both lists must keep the same order and length. It inserts one row for each
		// source row the WHERE clause matches. If nothing matches, nothing is inserted.
		insertSql.append("INSERT INTO SFPL_OPERATION_DESC ( ").append("    PLAN_ID, ").append("    OPER_KEY, ").append("    OPER_UPDT_NO, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ").append("    LAST_ACTION, ").append("    OPER_NO, ").append("    OPER_STATE, ").append("    OPER_TITLE, ").append("    PLND_DEPARTMENT_ID, ")
				.append("    PLND_CENTER_ID, ").append("    SCHED_LABOR_HOURS_SETUP, ").append("    SCHED_DUR_HOURS_SETUP, ").append("    SCHED_LABOR_HOURS_INSPECT, ")
				.append("    SCHED_DUR_HOURS_INSPECT, ").append("    SCHED_LABOR_HOURS_PER_UNIT, ").append("    SCHED_DUR_HOURS_PER_UNIT, ").append("    SCHED_CREW_QTY_SETUP, ")
				.append("    SCHED_CREW_QTY, ").append("    PLND_MACHINE_NO, ").append("    OPER_TYPE, ").append("    OPER_OPT_FLAG, ").append("    PLND_LOCATION_ID, ")
				.append("    SCHED_MACHINE_HOURS_PER_UNIT, ").append("    SCHED_UNITS_PER_RUN, ").append("    SCHED_SETUP_TYPE, ").append("    SCHED_MACHINE_HOURS_SETUP, ")
				.append("    SCHED_ENG_STD_FLAG, ").append("    OCCUR_RATE, ").append("    OSP_FLAG, ").append("    SUPPLIER_CODE, ").append("    OSP_DAYS, ")
				.append("    OSP_COST_PER_UNIT, ").append("    AUTO_START_FLAG, ").append("    AUTO_COMPLETE_FLAG, ").append("    RECONCILE_SCRAP, ").append("    SCHED_MOVE_HOURS, ")
				.append("    UCF_PLAN_OPER_VCH1, ").append("    UCF_PLAN_OPER_VCH2, ").append("    UCF_PLAN_OPER_FLAG1, ").append("    UCF_PLAN_OPER_VCH3, ").append("    UCF_PLAN_OPER_VCH4, ")
				.append("    UCF_PLAN_OPER_VCH5, ").append("    UCF_PLAN_OPER_NUM1, ").append("    UCF_PLAN_OPER_NUM2, ").append("    UCF_PLAN_OPER_FLAG2, ").append("    STDOPER_OBJECT_ID, ")
				.append("    TEST_TYPE,  ").append("    UCF_PLAN_OPER_VCH6, ").append("    UCF_PLAN_OPER_VCH7, ").append("    UCF_PLAN_OPER_VCH8, ").append("    UCF_PLAN_OPER_VCH9, ")
				.append("    UCF_PLAN_OPER_VCH10, ").append("    UCF_PLAN_OPER_VCH11, ").append("    UCF_PLAN_OPER_VCH12, ").append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ").append("    UCF_PLAN_OPER_VCH15, ").append("    UCF_PLAN_OPER_NUM3, ").append("    UCF_PLAN_OPER_NUM4, ")
				.append("    UCF_PLAN_OPER_NUM5, ").append("    UCF_PLAN_OPER_DATE1, ").append("    UCF_PLAN_OPER_DATE2, ").append("    UCF_PLAN_OPER_DATE3, ")
				.append("    UCF_PLAN_OPER_DATE4, ").append("    UCF_PLAN_OPER_DATE5, ").append("    UCF_PLAN_OPER_FLAG3, ").append("    UCF_PLAN_OPER_FLAG4, ")
				.append("    UCF_PLAN_OPER_FLAG5, ").append("    UCF_PLAN_OPER_VCH255_1, ").append("    UCF_PLAN_OPER_VCH255_2, ").append("    UCF_PLAN_OPER_VCH255_3, ")
				.append("    UCF_PLAN_OPER_VCH4000_1, ").append("    UCF_PLAN_OPER_VCH4000_2, ").append("    SEQ_STEPS_FLAG, ").append("    UNIT_PROCESSING, ")
				.append("    ORIENTATION_FLAG, ").append("    CROSS_ORDER_FLAG, ").append("    EXE_ORDER, ").append("    OPER_CHANGE_LEVEL,  ").append("    UNITS_PER_CYCLE, ")
				.append("    AUTO_CYCLE_FLAG, ").append("    PRINT_LABEL, ").append("    NUMBER_OF_LABELS, ").append("    REPORT_ID, ").append("    MUST_ISSUE_PARTS_FLAG, ")
				.append("    LATEST_REV_FLAG, ").append("    BATCH_FLAG ) ").append(" SELECT ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction() + ", ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    SCHED_LABOR_HOURS_SETUP, ")
				.append("    SCHED_DUR_HOURS_SETUP, ").append("    SCHED_LABOR_HOURS_INSPECT, ").append("    SCHED_DUR_HOURS_INSPECT, ").append("    SCHED_LABOR_HOURS_PER_UNIT, ")
				.append("    SCHED_DUR_HOURS_PER_UNIT, ").append("    SCHED_CREW_QTY_SETUP, ").append("    SCHED_CREW_QTY, ").append("    PLND_MACHINE_NO, ").append("    OPER_TYPE, ")
				.append("    OPER_OPT_FLAG, ").append("    ?, ").append("    SCHED_MACHINE_HOURS_PER_UNIT, ").append("    SCHED_UNITS_PER_RUN, ").append("    SCHED_SETUP_TYPE, ")
				.append("    SCHED_MACHINE_HOURS_SETUP, ").append("    SCHED_ENG_STD_FLAG, ").append("    OCCUR_RATE, ").append("    ?, ").append("    SUPPLIER_CODE, ").append("    OSP_DAYS, ")
				.append("    OSP_COST_PER_UNIT, ");

		// The overlap flag decides which three columns get bound values. With "Y", AUTO_START_FLAG
		// and AUTO_COMPLETE_FLAG take placeholders and RECONCILE_SCRAP is copied. Otherwise the
		// two flags are copied and RECONCILE_SCRAP takes the placeholder. The binding at the
		// matching check below must add exactly the same number of values.
		if ("Y".equals(toOperationOverlapFlag)) {
			insertSql.append("    ?, ").append("    ?, ").append("    RECONCILE_SCRAP, ");
		} else {
			insertSql.append("    AUTO_START_FLAG, ").append("    AUTO_COMPLETE_FLAG, ").append("    ?, ");
		}

		insertSql.append("    SCHED_MOVE_HOURS, ").append("    UCF_PLAN_OPER_VCH1, ").append("    UCF_PLAN_OPER_VCH2, ").append("    UCF_PLAN_OPER_FLAG1, ").append("    UCF_PLAN_OPER_VCH3, ")
				.append("    UCF_PLAN_OPER_VCH4, ").append("    UCF_PLAN_OPER_VCH5, ").append("    UCF_PLAN_OPER_NUM1, ").append("    UCF_PLAN_OPER_NUM2, ").append("    UCF_PLAN_OPER_FLAG2,")
				.append("    STDOPER_OBJECT_ID, ").append("    TEST_TYPE, ").append("    UCF_PLAN_OPER_VCH6, ").append("    UCF_PLAN_OPER_VCH7, ").append("    UCF_PLAN_OPER_VCH8, ")
				.append("    UCF_PLAN_OPER_VCH9, ").append("    UCF_PLAN_OPER_VCH10, ").append("    UCF_PLAN_OPER_VCH11, ").append("    UCF_PLAN_OPER_VCH12, ").append("    UCF_PLAN_OPER_VCH13, ")
				.append("    UCF_PLAN_OPER_VCH14, ").append("    UCF_PLAN_OPER_VCH15, ").append("    UCF_PLAN_OPER_NUM3, ").append("    UCF_PLAN_OPER_NUM4, ").append("    UCF_PLAN_OPER_NUM5, ")
				.append("    UCF_PLAN_OPER_DATE1, ").append("    UCF_PLAN_OPER_DATE2, ").append("    UCF_PLAN_OPER_DATE3, ").append("    UCF_PLAN_OPER_DATE4, ").append("    UCF_PLAN_OPER_DATE5, ")
				.append("    UCF_PLAN_OPER_FLAG3, ").append("    UCF_PLAN_OPER_FLAG4, ").append("    UCF_PLAN_OPER_FLAG5, ").append("    UCF_PLAN_OPER_VCH255_1, ").append("    UCF_PLAN_OPER_VCH255_2, ")
				.append("    UCF_PLAN_OPER_VCH255_3, ").append("    UCF_PLAN_OPER_VCH4000_1, ").append("    UCF_PLAN_OPER_VCH4000_2, ").append("    SEQ_STEPS_FLAG, ").append("    ?, ")
				.append("    ORIENTATION_FLAG, ").append("    CROSS_ORDER_FLAG, ").append("    ?, ").append("    OPER_CHANGE_LEVEL, ");

		// For serial operations, UNITS_PER_CYCLE and AUTO_CYCLE_FLAG get placeholders. Otherwise
		// both are copied from the source and no value is bound for them.
		if (toSerialFlagIsY) {
			insertSql.append("    ?, ").append("    ?, ");
		} else {
			insertSql.append("    UNITS_PER_CYCLE, ").append("    AUTO_CYCLE_FLAG, ");
		}

		// The source row is found through the revision table by plan, version, revision,
		// alterations and operation number. It is then joined to the description row on plan id,
		// operation key and update number.
		insertSql.append("    ?, ").append("    ?, ").append("    REPORT_ID, ").append("    MUST_ISSUE_PARTS_FLAG, ").append("    ?, ").append("    ? ").append("    FROM ")
				.append("    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ").append("WHERE ").append("    A.PLAN_ID = ? ").append(" AND ").append("    PLAN_VERSION = ? ").append(" AND ")
				.append("    PLAN_REVISION = ? ").append(" AND ").append("    PLAN_ALTERATIONS = ? ").append(" AND ").append("    A.OPER_NO = ? ").append(" AND ")
				.append("    A.PLAN_ID = B.PLAN_ID ").append(" AND ").append("    A.OPER_KEY = B.OPER_KEY ").append(" AND ").append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");
		//end build insert SQL

		//bind the parameter values
		ParameterHolder params = new ParameterHolder();
		// Parameters are positional and must follow placeholder order. The target keys come first,
		// and the five source filters come last for the WHERE clause.
		params.addParameter(toPlanId);
		params.addParameter(toOperKey);
		params.addParameter(toOperUpdateNo);
		// The updating user is taken from the current security context, not from a parameter.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(LAST_ACTION);
		params.addParameter(toOperNo);
		// The copied operation always starts in state "IN EDIT", whatever state the source had.
		params.addParameter("IN EDIT");
		params.addParameter(toOperationTitle);
		// The SQL places department and center right after the title, and location later, after
		// the copied schedule columns. That is why location is bound after center here.
		params.addParameter(toOperDeptId);
		params.addParameter(toOperCenterId);
		params.addParameter(toOperLocationId);
		params.addParameter(ospFlag);
		// This must mirror the overlap branch in the SQL: two values with "Y" (both flags forced
		// to "N"), and one value ("Off" for RECONCILE_SCRAP) otherwise. A mismatch shifts every
		// later parameter.
		if ("Y".equals(toOperationOverlapFlag)) {
			params.addParameter("N");
			params.addParameter("N");
		} else {
			params.addParameter("Off");
		}
		params.addParameter(unitProcessing);
		// The sequence number fills EXE_ORDER, the placeholder after UNIT_PROCESSING.
		params.addParameter(toSequenceNumber);
		// This binds 1 and "N" only in the serial case, matching the two placeholders added in the
		// SQL. The non-serial case adds nothing here.
		if (toSerialFlagIsY) {
			params.addParameter(NumberUtils.INTEGER_ONE);
			params.addParameter("N");
		}
		// These four fill PRINT_LABEL, NUMBER_OF_LABELS, LATEST_REV_FLAG and BATCH_FLAG, which are
		// the last select-list placeholders before FROM.
		params.addParameter(printLabel);
		params.addParameter(numberOfLabels);
		params.addParameter(stdOperLatestRevFlag);
		params.addParameter(batchFlag);
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanVersion);
		params.addParameter(fromPlanRevision);
		params.addParameter(fromPlanAlterations);
		params.addParameter(fromOperNo);
		//end bind the parameter values

		insert(insertSql.toString(), params);
	}

	/**
	 * Copies the process type rows of the source operation to the target operation.
	 * 
	 * @param fromPlanId plan id of the source operation
	 * @param fromOperationKey operation key of the source operation
	 * @param fromOperationUpdateNumber operation update number of the source operation
	 * @param toPlanId plan id of the target operation
	 * @param toOperationKey operation key of the target operation
	 * @param toOperationUpdateNumber operation update number of the target operation
	 * @return always 0
	 */
	@Override
	public int updateProcessTypesObjectInformation(String fromPlanId, Number fromOperationKey, Number fromOperationUpdateNumber, String toPlanId, Number toOperationKey,
			Number toOperationUpdateNumber) {
		// build insert statement that will insert target information for process types
		StringBuffer insert = new StringBuffer();
		// This copies every process type row of the source operation under the target keys. If the
		// source has no rows, nothing is inserted.
		insert.append(" INSERT INTO SFPL_OPER_PROCESS ")
		.append(" ( PLAN_ID     ,               ")
		.append("   OPER_KEY    ,               ")
		.append("   OPER_UPDT_NO,               ")
		.append("   PROCESS_TYPE ,               ")
		.append("   OCCUR_COUNT  ,               ")
		.append("   OPER_PROC_DNF,               ")
		.append("   UPDT_USERID  ,               ")
		.append("   LAST_ACTION)                 ")
		.append(" SELECT                         ")
		.append("   ?,                           ")
		.append("   ?,                           ")
		.append("   ?,                           ")
		.append("   PROCESS_TYPE,                ")
		.append("   OCCUR_COUNT  ,               ")
		.append("   OPER_PROC_DNF,               ")
		.append("   ?,                           ")
		.append("   ?                            ")
		.append(" FROM SFPL_OPER_PROCESS         ")
		.append(" WHERE  PLAN_ID      = ?        ")
		.append("    AND OPER_KEY     = ?        ")
		.append("    AND OPER_UPDT_NO = ?        ");
		//end build sql

		//bind parameter values
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toPlanId);
		parameters.addParameter(toOperationKey);
		parameters.addParameter(toOperationUpdateNumber);
		parameters.addParameter(ContextUtil.getUsername());
		// Copied process rows are always marked "INSERTED", whatever LAST_ACTION the source had.
		parameters.addParameter("INSERTED");
		parameters.addParameter(fromPlanId);
		parameters.addParameter(fromOperationKey);
		parameters.addParameter(fromOperationUpdateNumber);
		
		insert(insert.toString(), parameters);

		// The number of inserted rows is not reported. The caller always gets 0.
		return 0;
	}

	/**
	 * See {@link IOperationDao}
	 */
	@Override
	public int updatePlanNotification(String newOperationNumber, String userName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber) {
		// create the updateSql, only update the records where the plan id, version, revision, alterations and oper no are the same
		StringBuffer updateSql = new StringBuffer();

		// This renumbers notifications: rows still carrying the old operation number on the given
		// plan version, revision and alterations get the new number. The timestamp function is
		// written into the SQL text, so it has no placeholder.
		updateSql.append("UPDATE ").append("    SFPL_PLAN_NOTIFICATION ").append("SET  ").append("    OPER_NO = ?, ").append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_VERSION = ? AND ")
				.append("    PLAN_REVISION = ? AND ").append("    PLAN_ALTERATIONS = ? AND ").append("    OPER_NO = ? ");
		// end create sql

		// populate the params
		ParameterHolder parameters = new ParameterHolder();
		// The new number is bound first for SET, and the old number last for WHERE. Swapping them
		// would match the wrong rows.
		parameters.addParameter(newOperationNumber);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationNumber);

		// This returns the number of notification rows changed, which is 0 when the operation has
		// none.
		return update(updateSql.toString(), parameters);
	}

  /**
   * Rewrites one operation description row, found by plan id, operation key and OPER_UPDT_NO, and
   * returns the number of rows updated. If no row has that OPER_UPDT_NO, nothing is written and 0
   * is returned.
   */
  @Override
  public int updateOperationDescription( final String operationTitle, final String plndMachineNumber, final String locationId, final String departmentId,
                                          final String centerId, final String operationType, final String operationOptFlag, final String outsideProcessFlag,
                                          final String supplierCode, final Number outsideProcessDays, final Number outsideProcessCostPerUnit,
                                          final String autoStartFlag, final String autoCompleteFlag, final Number occurRate, final String testType,
                                          final String ucfPlanOperVch1, final String ucfPlanOperVch2, final String ucfPlanOperVch3, final String ucfPlanOperVch4,
                                          final String ucfPlanOperVch5, final String ucfPlanOperFlag1, final String ucfPlanOperFlag2,
                                          final Number ucfPlanOperNum1, final Number ucfPlanOperNum2, final String planId, final Number operationKey, final Number operationUpdtNo,
                                          final String ucfPlanOperVch6, final String ucfPlanOperVch7, final String ucfPlanOperVch8, final String ucfPlanOperVch9,
                                          final String ucfPlanOperVch10, final String ucfPlanOperVch11, final String ucfPlanOperVch12, final String ucfPlanOperVch13,
                                          final String ucfPlanOperVch14, final String ucfPlanOperVch15, final Number ucfPlanOperNum3,
                                          final Number ucfPlanOperNum4, final Number ucfPlanOperNum5, final Date ucfPlanOperDate1,
                                          final Date ucfPlanOperDate2, final Date ucfPlanOperDate3, final Date ucfPlanOperDate4,
                                          final Date ucfPlanOperDate5, final String ucfPlanOperFlag3, final String ucfPlanOperFlag4,
                                          final String ucfPlanOperFlag5, final String ucfPlanOperVch2551, final String ucfPlanOperVch2552,
                                          final String ucfPlanOperVch2553, final String ucfPlanOperVch40001, final String ucfPlanOperVch40002,
                                          final String stepsSequenceFlag, final String operationChangeLevel, final String unitProcessing,
                                          final Number sequenceNumber, final String orientationFlag, final String crossOrderFlag,
                                          final String mustIssuePartFlag, final Number unitsPerCycle, final String autoBatchFlag,
                                          final String printLabel, final Number labelsPerCycle, final String reportId,
                                          final String reconcileScrap, final String batchFlag )
  {

    // TIME_STAMP takes the database timestamp function and has no placeholder. Every other "?" is
    // bound positionally, so the SET list and the addParameter calls below must keep the same
    // order and count.
    StringBuffer update = new StringBuffer( ).append( " UPDATE " ).append( "    SFPL_OPERATION_DESC " )
        .append( "SET " ).append( "    UPDT_USERID = ?, " ).append( "    LAST_ACTION = ?, " )
        .append( "    TIME_STAMP = " + getTimestampFunction() + ", " ).append( "    OPER_TITLE = ?, " )
        .append( "    PLND_MACHINE_NO = ?, " ).append( "    PLND_LOCATION_ID = ?, " ).append( "    PLND_DEPARTMENT_ID = ?, " )
        .append( "    PLND_CENTER_ID = ?, " ).append( "    OPER_TYPE = ?, " ).append( "    OPER_OPT_FLAG = ?, " ).append( "    OSP_FLAG = ?, " )
        .append( "    SUPPLIER_CODE = ?, " ).append( "    OSP_DAYS = ?, " ).append( "    OSP_COST_PER_UNIT = ?, " )
        .append( "    AUTO_START_FLAG = ?, " ).append( "    AUTO_COMPLETE_FLAG = ?, " ).append( "    OCCUR_RATE = ?, " )
        .append( "    TEST_TYPE = ?, " ).append( "    OPER_CHANGE_LEVEL = ?, " )
        .append( "    UCF_PLAN_OPER_VCH1 = ?, " ).append( "    UCF_PLAN_OPER_VCH2 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH3 = ?, " ).append( "    UCF_PLAN_OPER_VCH4 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH5 = ?, " ).append( "    UCF_PLAN_OPER_FLAG1 = ?, " ).append( "    UCF_PLAN_OPER_FLAG2 = ?, " )
        .append( "    UCF_PLAN_OPER_NUM1 = ?, " ).append( "    UCF_PLAN_OPER_NUM2 = ?, " ).append( "    UCF_PLAN_OPER_VCH6 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH7 = ?, " ).append( "    UCF_PLAN_OPER_VCH8 = ?, " ).append( "    UCF_PLAN_OPER_VCH9 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH10 = ?, " ).append( "    UCF_PLAN_OPER_VCH11 = ?, " ).append( "    UCF_PLAN_OPER_VCH12 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH13 = ?, " ).append( "    UCF_PLAN_OPER_VCH14 = ?, " ).append( "    UCF_PLAN_OPER_VCH15 = ?, " )
        .append( "    UCF_PLAN_OPER_NUM3 = ?, " ).append( "    UCF_PLAN_OPER_NUM4 = ?, " ).append( "    UCF_PLAN_OPER_NUM5 = ?, " )
        .append( "    UCF_PLAN_OPER_DATE1 = ?, " ).append( "    UCF_PLAN_OPER_DATE2 = ?, " ).append( "    UCF_PLAN_OPER_DATE3 = ?, " )
        .append( "    UCF_PLAN_OPER_DATE4 = ?, " ).append( "    UCF_PLAN_OPER_DATE5 = ?, " ).append( "    UCF_PLAN_OPER_FLAG3 = ?, " )
        .append( "    UCF_PLAN_OPER_FLAG4 = ?, " ).append( "    UCF_PLAN_OPER_FLAG5 = ?, " ).append( "    UCF_PLAN_OPER_VCH255_1 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH255_2 = ?, " ).append( "    UCF_PLAN_OPER_VCH255_3 = ?, " ).append( "    UCF_PLAN_OPER_VCH4000_1 = ?, " )
        .append( "    UCF_PLAN_OPER_VCH4000_2 = ?, " ).append( "    SEQ_STEPS_FLAG = ?, " )
        .append( "    UNIT_PROCESSING = ?, " ).append( "    ORIENTATION_FLAG = ?, " ).append( "    CROSS_ORDER_FLAG = ?, " )
        .append( "    MUST_ISSUE_PARTS_FLAG = ?, " ).append( "    EXE_ORDER = ?, " ).append( "    UNITS_PER_CYCLE = ?, " )
        .append( "    AUTO_CYCLE_FLAG = ?, " ).append( "    PRINT_LABEL = ?, " ).append( "    NUMBER_OF_LABELS = ?, " )
        .append( "    REPORT_ID = ?, " ).append( "    RECONCILE_SCRAP = ?, " ).append( "    BATCH_FLAG = ? " ).append( "WHERE " )
        .append( "    PLAN_ID = ?" ).append( " AND " ).append( "    OPER_KEY = ?" ).append( " AND " )
        .append( "    OPER_UPDT_NO = ?" );

    ParameterHolder params = new ParameterHolder( );

    // The updating user always comes from the security context, not from a parameter.
    params.addParameter( ContextUtil.getUsername( ) );
    params.addParameter( "UPDATED" );
    params.addParameter( operationTitle );
    params.addParameter( plndMachineNumber );
    params.addParameter( locationId );
    params.addParameter( departmentId );
    params.addParameter( centerId );
    params.addParameter( operationType );
    params.addParameter( operationOptFlag );
    // A null or empty outside-process flag is stored as "N". Every other value is bound as given,
    // so null clears the column.
    params.addParameter( StringUtils.defaultIfEmpty( outsideProcessFlag, "N" ) );
    params.addParameter( supplierCode );
    params.addParameter( outsideProcessDays );
    params.addParameter( outsideProcessCostPerUnit );
    params.addParameter( autoStartFlag );
    params.addParameter( autoCompleteFlag );
    params.addParameter( occurRate );
    params.addParameter( testType );
    // The bind order follows the SET list, not the method signature. The change level is bound
    // here, right after the test type, although it is near the end of the parameter list.
    params.addParameter( operationChangeLevel );
    params.addParameter( ucfPlanOperVch1 );
    params.addParameter( ucfPlanOperVch2 );
    params.addParameter( ucfPlanOperVch3 );
    params.addParameter( ucfPlanOperVch4 );
    params.addParameter( ucfPlanOperVch5 );
    params.addParameter( ucfPlanOperFlag1 );
    params.addParameter( ucfPlanOperFlag2 );
    params.addParameter( ucfPlanOperNum1 );
    params.addParameter( ucfPlanOperNum2 );
    params.addParameter( ucfPlanOperVch6 );
    params.addParameter( ucfPlanOperVch7 );
    params.addParameter( ucfPlanOperVch8 );
    params.addParameter( ucfPlanOperVch9 );
    params.addParameter( ucfPlanOperVch10 );
    params.addParameter( ucfPlanOperVch11 );
    params.addParameter( ucfPlanOperVch12 );
    params.addParameter( ucfPlanOperVch13 );
    params.addParameter( ucfPlanOperVch14 );
    params.addParameter( ucfPlanOperVch15 );
    params.addParameter( ucfPlanOperNum3 );
    params.addParameter( ucfPlanOperNum4 );
    params.addParameter( ucfPlanOperNum5 );
    params.addParameter( ucfPlanOperDate1 );
    params.addParameter( ucfPlanOperDate2 );
    params.addParameter( ucfPlanOperDate3 );
    params.addParameter( ucfPlanOperDate4 );
    params.addParameter( ucfPlanOperDate5 );
    params.addParameter( ucfPlanOperFlag3 );
    params.addParameter( ucfPlanOperFlag4 );
    params.addParameter( ucfPlanOperFlag5 );
    params.addParameter( ucfPlanOperVch2551 );
    params.addParameter( ucfPlanOperVch2552 );
    params.addParameter( ucfPlanOperVch2553 );
    params.addParameter( ucfPlanOperVch40001 );
    params.addParameter( ucfPlanOperVch40002 );
    params.addParameter( stepsSequenceFlag );
    params.addParameter( unitProcessing );
    params.addParameter( orientationFlag );
    params.addParameter( crossOrderFlag );
    params.addParameter( mustIssuePartFlag );
    // These bind to the column names in the SET clause: sequenceNumber to EXE_ORDER, autoBatchFlag
    // to AUTO_CYCLE_FLAG, and labelsPerCycle to NUMBER_OF_LABELS.
    params.addParameter( sequenceNumber );
    params.addParameter( unitsPerCycle );
    params.addParameter( autoBatchFlag );
    params.addParameter( printLabel );
    params.addParameter( labelsPerCycle );
    params.addParameter( reportId );
    params.addParameter( reconcileScrap );
    params.addParameter( batchFlag );

    // The WHERE keys come last because their placeholders follow all the SET placeholders.
    params.addParameter( planId );
    params.addParameter( operationKey );
    params.addParameter( operationUpdtNo );

    return update( update.toString(), params );
  }

  /**
   * Replaces the text of one type for one operation update number and returns the row count. The
   * result is 0 when no text of that type exists yet. Unlike the description update, the user name
   * is supplied by the caller.
   */
  @Override
  public int updateOperationTextInformation( final String userName, final String text, final String planId, final Number operationKey,
                                             final Number operationUpdateNumber, final String textType )
  {
    // Parameter order is user, last action, text, then the four WHERE keys. TIME_STAMP has no
    // placeholder.
    StringBuffer updateSql = new StringBuffer( ).append( "UPDATE " )
        .append( "    SFPL_OPERATION_TEXT " )
        .append( "SET " )
        .append( "    UPDT_USERID = ?, " )
        .append( "    TIME_STAMP = " )
        .append( getTimestampFunction() + ", " )
        .append( "    LAST_ACTION = ?, " )
        .append( "    TEXT = ? " )
        .append( "WHERE " )
        .append( "    PLAN_ID = ? AND " )
        .append( "    OPER_KEY = ? AND " )
        .append( "    OPER_UPDT_NO = ? AND " )
        .append( "    TEXT_TYPE = ? " );

    ParameterHolder parameters = new ParameterHolder( );

    parameters.addParameter( userName );
    parameters.addParameter( "UPDATED" );
    parameters.addParameter( text );
    parameters.addParameter( planId );
    parameters.addParameter( operationKey );
    parameters.addParameter( operationUpdateNumber );
    parameters.addParameter( textType );

    return this.update( updateSql.toString(), parameters );
  }

  /**
   * Adds one text row with the caller's user name and the database timestamp. The six values below
   * match the six placeholders in column order.
   */
  @Override
  public void insertOperationText( final String planId, final Number operationKey, final Number operationUpdateNumber, final String textType,
                                   final String text, final String userName )
  {

    // The last VALUES entry is the timestamp function, so the statement has six placeholders for
    // seven columns.
    StringBuffer insertSql = new StringBuffer( ).append( "INSERT INTO SFPL_OPERATION_TEXT (" )
        .append( "    PLAN_ID, " ).append( "    OPER_KEY, " ).append( "    OPER_UPDT_NO, " ).append( "    TEXT_TYPE, " )
        .append( "    TEXT, " ).append( "    UPDT_USERID, " ).append( "    TIME_STAMP ) " ).append( "VALUES ( " )
        .append( "    ?, " ).append( "    ?, " ).append( "    ?, " ).append( "    ?, " ).append( "    ?, " )
        .append( "    ?, " ).append( getTimestampFunction() + " ) " );

    ParameterHolder parameters = new ParameterHolder( );

    parameters.addParameter( planId );
    parameters.addParameter( operationKey );
    parameters.addParameter( operationUpdateNumber );
    parameters.addParameter( textType );
    parameters.addParameter( text );
    parameters.addParameter( userName );

    this.insert( insertSql.toString(), parameters );
  }

  /**
   * Runs a lookup for operation revisions of one plan version, revision and alterations. The
   * selected value is discarded.
   */
  @Override
  public void selectOperationExists( final String planId, final Number planVersion, final Number planRevision,
                                     final Number planAlterations )
  {
    StringBuffer selectSql = new StringBuffer( ).append( "SELECT " )
        .append( "    ? " ).append( "FROM " )
        .append( "    SFPL_OPERATION_REV " )
        .append( "WHERE " ).append( "    PLAN_ID = ? AND " ).append( "    PLAN_VERSION = ? AND " )
        .append( "    PLAN_REVISION = ? AND " ).append( "    PLAN_ALTERATIONS = ? " );

    ParameterHolder parameters = new ParameterHolder( );

    // The first placeholder is the selected literal, so "X" is bound before the four WHERE keys.
    parameters.addParameter( "X" );
    parameters.addParameter( planId );
    parameters.addParameter( planVersion );
    parameters.addParameter( planRevision );
    parameters.addParameter( planAlterations );

    this.queryForString( selectSql.toString(), parameters );
  }

  /**
   * Tells whether the operation's node, within the given plan version, revision and alterations,
   * is the predecessor or successor of at least one link. An operation whose node has no links, or
   * that has no node, gives false.
   */
  @Override
  public boolean selectPlanNodeAndLinkExists( final String planId, final Number planVersion,
                                              final Number planRevision, final Number planAlterations,
                                              final Number operationKey )
  {

    boolean planNodeAndLinkExists = false;

    // "WHERE EXISTS" is appended with no leading space, so the text from getDualTable() must end
    // in whitespace. The inner join matches node and link on all four plan keys, then limits the
    // match to the given operation.
    StringBuffer selectSql = new StringBuffer( ).append( "SELECT " ).append( "    ? " ).append( getDualTable() )
        .append( "WHERE EXISTS ( " ).append( "    SELECT " ).append( "        ? " ).append( "    FROM " )
        .append( "        SFPL_PLAN_NODE_V A, " ).append( "        SFPL_PLAN_LINK_V B " ).append( "    WHERE " )
        .append( "        A.PLAN_ID = B.PLAN_ID AND " ).append( "        A.PLAN_VERSION = B.PLAN_VERSION AND " )
        .append( "        A.PLAN_REVISION = B.PLAN_REVISION AND " )
        .append( "        A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND " )
        .append( "        A.PLAN_ID = ? AND " ).append( "        A.PLAN_VERSION = ? AND " )
        .append( "        A.PLAN_REVISION = ? AND " ).append( "        A.PLAN_ALTERATIONS = ? AND " )
        .append( "        A.OPER_KEY = ? AND " ).append( "        (B.PRED_NODE_ID = A.NODE_ID OR " )
        .append( "         B.SUCC_NODE_ID = A.NODE_ID) ) " );

    ParameterHolder parameters = new ParameterHolder( );

    // Two "X" values are needed: one for the outer select literal and one for the literal inside
    // EXISTS. After them come the five keys in WHERE order.
    parameters.addParameter( "X" );
    parameters.addParameter( "X" );
    parameters.addParameter( planId );
    parameters.addParameter( planVersion );
    parameters.addParameter( planRevision );
    parameters.addParameter( planAlterations );
    parameters.addParameter( operationKey );

    List planNodeAndLinkList = this.queryForList( selectSql.toString(), parameters );
    // Any returned row means the EXISTS matched. The row content is never read.
    if ( planNodeAndLinkList.size( ) > 0 )
    {
      planNodeAndLinkExists = true;
    }

    return planNodeAndLinkExists;
  }

    /**
     * Returns operation part information query format in string.
     *
     * @param refId reference id; when not empty the query selects and filters by REF_ID
     * @param partDatColId engineering drawing ID
     * @return query
     */
    private String getOperationPartInformationQuery(final String refId,
            final String partDatColId) {
        // Null and "" are treated alike here. Either one leaves out both the REF_ID column and the
        // REF_ID filter. The caller uses the same isNotEmpty test when deciding whether to bind
        // refId.
        String selectExt = StringUtils.isNotEmpty(refId) ? ", REF_ID" : "";
        // The leading " AND " lets this text follow the STEP_NO condition directly.
        String whereExt = StringUtils.isNotEmpty(refId) ? " AND REF_ID = ? "
                : "";

        // The placeholders appear in this order. First is the user in the IMAGE security check.
        // Next come plan id, version, revision and alterations in the TOTAL_QTY subquery. Then
        // come the same four plan keys, OPER_KEY and the two SFDB_NVL_VARCHAR arguments in the
        // outer WHERE. Last are the optional REF_ID and PART_DAT_COL_ID. TOTAL_QTY adds ITEM_QTY
        // over every step item of the same plan version and update number that shares BOM_COMP_ID
        // and BOM_LINE_NO. For example, two steps each using 2 of one BOM line both report 4. It
        // is NULL when either key is NULL. STD_ITEM_ID and STD_PART_NO are looked up only when
        // AUTHORED_FROM_FLAG is 'L'. Being scalar subqueries, each may match at most one BOM line
        // row.
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT                                                                                 ")
                .append("     OPER_NO,             STEP_NO,            OPER_KEY,           STEP_KEY,             ")
                .append("     STEP_UPDT_NO,        ITEM_ID,            PART_NO,            PHANTOM_KIT_PART_NO,         PART_CHG,             ")
                .append("     ITEM_TYPE,           ITEM_SUBTYPE AS ITEM_SUB_TYPE,                                ")
                .append( "     PART_TITLE,         ITEM_QTY,            STOCK_UOM AS UOM,                         ")
                .append("     STOCK_UOM,           ITEM_NOTES,         SERIAL_FLAG,        LOT_FLAG,             ")
                .append("     EXP_FLAG,            SPOOL_FLAG,         OPT_DC1_FLAG,       OPT_DC2_FLAG,         ")
                .append("     OPT_DC3_FLAG,        OPT_DC4_FLAG,       REF_DES,            REF_DES_PREF_RANK,    ")
                .append("     FIND_NO,             BOM_LINE_NO,        BOM_COMP_ID, ")
                .append("     PART_ACTION,         UCF_PLAN_ITEM_VCH1, UCF_PLAN_ITEM_VCH2,   ")
                .append("     UCF_PLAN_ITEM_VCH3,  UCF_PLAN_ITEM_VCH4, UCF_PLAN_ITEM_VCH5, UCF_PLAN_ITEM_FLAG1,  ")
                .append("     UCF_PLAN_ITEM_FLAG2, UCF_PLAN_ITEM_NUM1, UCF_PLAN_ITEM_NUM2, OVER_CONSUMPTION_FLAG,")
                .append("     UCF_PLAN_ITEM_VCH6,  UCF_PLAN_ITEM_VCH7, UCF_PLAN_ITEM_VCH8, UCF_PLAN_ITEM_VCH9,   ")
                .append("     UCF_PLAN_ITEM_VCH10, UCF_PLAN_ITEM_VCH11, UCF_PLAN_ITEM_VCH12, UCF_PLAN_ITEM_VCH13,")
                .append("     UCF_PLAN_ITEM_VCH14, UCF_PLAN_ITEM_VCH15, UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4,  ")
                .append("     UCF_PLAN_ITEM_NUM5,  UCF_PLAN_ITEM_DATE1, UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3,")
                .append("     UCF_PLAN_ITEM_DATE4, UCF_PLAN_ITEM_DATE5, UCF_PLAN_ITEM_FLAG3, UCF_PLAN_ITEM_FLAG4,")
                .append("     UCF_PLAN_ITEM_FLAG5, UCF_PLAN_ITEM_VCH255_1, UCF_PLAN_ITEM_VCH255_2,                ")
                .append("     UCF_PLAN_ITEM_VCH255_3, UCF_PLAN_ITEM_VCH4000_1, UCF_PLAN_ITEM_VCH4000_2,       ")
                .append("     ORIENTATION_FLAG,    CROSS_ORDER_FLAG,   STANDARD_PART_FLAG, ITEM_CATEGORY,        ")
                .append("     UCF_PLAN_ITEM_VCH6,  UCF_PLAN_ITEM_VCH7, UCF_PLAN_ITEM_VCH8, UCF_PLAN_ITEM_VCH9,  ")
                .append("     UCF_PLAN_ITEM_VCH10,  UCF_PLAN_ITEM_VCH11, UCF_PLAN_ITEM_VCH12, UCF_PLAN_ITEM_VCH13,  ")
                .append("     UCF_PLAN_ITEM_VCH14,  UCF_PLAN_ITEM_VCH15, UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4,  ")
                .append("     UCF_PLAN_ITEM_NUM5,   UCF_PLAN_ITEM_DATE1, UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3,  ")
                .append("     UCF_PLAN_ITEM_DATE4,  UCF_PLAN_ITEM_DATE5, UCF_PLAN_ITEM_FLAG3, UCF_PLAN_ITEM_FLAG4,  ")
                .append("     UCF_PLAN_ITEM_FLAG5,  UCF_PLAN_ITEM_VCH255_1, UCF_PLAN_ITEM_VCH255_2, UCF_PLAN_ITEM_VCH255_3,  ")
                .append("     UCF_PLAN_ITEM_VCH4000_1,  UCF_PLAN_ITEM_VCH4000_2, ")
                .append("     CASE WHEN SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ")
                .append("       WHEN SFMFG.SFFND_MM_SECURITY_GROUP_OK(SLIDE_ID,?) <> 'Y' then NULL ")
                .append("     ELSE 'Image' END AS IMAGE, ")
                .append("  NULL AS HIGHLIGHT_PART, ")
                .append("    SLIDE_ID, SLIDE_EMBEDDED_REF_ID,           ")
                .append("    PLAN_UPDT_NO, UID_ENTRY_NAME, UID_ITEM_FLAG, ")
                .append("    UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, ")
                .append("    PART_DAT_COL_ID, DISPLAY_LINE_NO, SECURITY_GROUP, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, ")
                .append("    BOM_ID, ")
                .append("    (SELECT OBSOLETE_RECORD_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL IT WHERE IT.ITEM_ID=A.ITEM_ID) AS COMP_PART_OBSOLETE_FLAG, ")
                .append("     STORE_LOC,           UNLOADING_POINT,    OPTIONAL_FLAG,    EXTERNAL_PLM_NO,    "
                        + "EXTERNAL_ERP_NO,  REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG "
                        + selectExt)
                .append("   , SFMFG.SFDB_DATE_TO_VARCHAR(EFF_FROM_DATE,'MM/dd/yyyy') AS EFF_FROM_DATE_STR, ")
                .append("    SFMFG.SFDB_DATE_TO_VARCHAR(EFF_THRU_DATE,'MM/dd/yyyy') AS EFF_THRU_DATE_STR, ")
                .append("    (CASE WHEN A.BOM_COMP_ID IS NOT NULL AND A.BOM_LINE_NO IS NOT NULL THEN ")
                .append("        ( SELECT SUM(C2.ITEM_QTY) FROM SFPL_STEP_REV C1, SFPL_STEP_ITEMS C2 ")
                .append("           WHERE C2.BOM_COMP_ID = A.BOM_COMP_ID AND C2.BOM_LINE_NO = A.BOM_LINE_NO ")
                .append("             AND C1.PLAN_ID = C2.PLAN_ID AND C1.OPER_KEY = C2.OPER_KEY AND C1.STEP_KEY = C2.STEP_KEY AND C1.STEP_UPDT_NO = C2.STEP_UPDT_NO ")
                .append("             AND C1.PLAN_ID = ? AND C1.PLAN_VERSION = ? AND C1.PLAN_REVISION = ? AND C1.PLAN_ALTERATIONS = ? AND C1.PLAN_UPDT_NO = A.PLAN_UPDT_NO) ")
                .append("     ELSE NULL END) AS TOTAL_QTY")
                .append("     , A.EXPLICIT_BOM_LINK_FLAG ")
                .append("     , AUTHORED_FROM_FLAG   ")
                .append(" , CASE AUTHORED_FROM_FLAG WHEN 'L' THEN (SELECT STD_ITEM_ID  ")
                .append("    FROM SFPL_STEP_BOM_LINES R               ")
                .append("   WHERE R.PLAN_ID = A.PLAN_ID           ")
                .append("     AND A.OPER_KEY = R.OPER_KEY         ")
                .append("     AND R.STEP_KEY = A.STEP_KEY         ")
                .append("     AND R.STEP_UPDT_NO =A.STEP_UPDT_NO  ")
                .append("     AND R.PART_ACTION = A.PART_ACTION   ")
                .append("     AND R.COMPONENT_TYPE='PART'         ")
                .append("     AND R.BOM_LINE_NO = A.BOM_LINE_NO   ")
                .append("     AND R.REF_ID = A.REF_ID) ELSE NULL END AS STD_ITEM_ID ")
                .append(" , CASE AUTHORED_FROM_FLAG WHEN 'L' THEN (SELECT B.PART_NO  ")
                .append("    FROM SFPL_STEP_BOM_LINES R  LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL B ON (R.STD_ITEM_ID=B.ITEM_ID)  ")
                .append("   WHERE R.PLAN_ID = A.PLAN_ID           ")
                .append("     AND A.OPER_KEY = R.OPER_KEY         ")
                .append("     AND R.STEP_KEY = A.STEP_KEY         ")
                .append("     AND R.STEP_UPDT_NO =A.STEP_UPDT_NO  ")
                .append("     AND R.PART_ACTION = A.PART_ACTION   ")
                .append("     AND R.COMPONENT_TYPE='PART'         ")
                .append("     AND R.BOM_LINE_NO = A.BOM_LINE_NO   ")
                .append("     AND R.REF_ID = A.REF_ID) ELSE NULL END AS STD_PART_NO ")
                .append(" FROM SFPL_PART_V    A                                                                   ")
                .append(" WHERE  PLAN_ID          = ?                                                            ")
                .append("    AND PLAN_VERSION     = ?                                                            ")
                .append("    AND PLAN_REVISION    = ?                                                            ")
                .append("    AND PLAN_ALTERATIONS = ?                                                            ")
                .append("    AND OPER_KEY         = ?                                                            ")
                .append("    AND STEP_NO          = " + getSchemaPrefix()
                        + "SFDB_NVL_VARCHAR(?, ?)              ")
                .append(whereExt);

        // Appended after whereExt, so this placeholder always follows the REF_ID one. The
        // parameter list must bind partDatColId last.
        if (StringUtils.isNotEmpty(partDatColId)) {
            selectSql.append("    AND PART_DAT_COL_ID = ? ");
        }
        // ORDER BY has to stay after every optional AND clause.
        selectSql
                .append(" ORDER BY DISPLAY_LINE_NO, PART_NO, PART_CHG, REF_DES                                         ");
        return selectSql.toString();
    }

    /**
     * Gets operation part information.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations plan
     * @param operationKey key of operation
     * @param stepNumber number of step
     * @param refId references id
     * @param partDatColId engineering drawing ID
     * @return the list of the operation part information
     */
    @Override
    public List selectOperationPartInformation(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations,
            final Number operationKey,
            final String stepNumber,
            final String refId,
            final String partDatColId) {

        // The SQL shape depends on refId and partDatColId. The bindings below repeat the same
        // emptiness tests so the placeholder count and the value count stay equal.
        String selectSql = getOperationPartInformationQuery(refId, partDatColId);

        ParameterHolder parameters = new ParameterHolder();
        // Binds the ? in the IMAGE column. IMAGE is 'Image' only when an embedded slide reference
        // exists and the security group check for this user returns 'Y'. Otherwise it is NULL.
        parameters.addParameter(ContextUtil.getUsername());
        // These four plan keys feed the TOTAL_QTY subquery. That subquery comes before the FROM
        // clause in the SQL text, so its values are bound first.
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        // The same plan keys again, this time for the outer WHERE on SFPL_PART_V.
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter(operationKey);
        // stepNumber and the next value are the two arguments of SFDB_NVL_VARCHAR compared with
        // STEP_NO.
        parameters.addParameter(stepNumber);
        parameters.addParameter("...");

        // Bound only when the REF_ID filter was added to the query.
        if (StringUtils.isNotEmpty(refId)) {
            parameters.addParameter(refId);
        }

        // Bound only when the PART_DAT_COL_ID filter was added to the query.
        if (StringUtils.isNotEmpty(partDatColId)) {
            parameters.addParameter(partDatColId);
        }

        return queryForList(selectSql, parameters);
    }

    /**
     * Copying operations from a plan.
     *
     * @param fromPlanId identifier of the plan being copied from
     * @param fromPlanVersion version of the plan being copied from
     * @param fromPlanRevision revision of the plan being copied from
     * @param fromPlanAlterations alterations of the plan being copied from
     *
     * @return list of the plan's operations
     */
    @Override
    public List selectCopyOperation(final String fromPlanId,
            final Number fromPlanVersion,
            final Number fromPlanRevision,
            final Number fromPlanAlterations) {

        // STDOPER_OBJECT_ID is returned under the key STD_OPER_FLAG, so callers read an object id
        // through that name. The join on OPER_UPDT_NO pairs each operation revision with the
        // description row of the same update number.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(" OPER_TITLE AS TO_OPER_TITLE, ")
                .append(" B.OPER_NO AS OPER_NO, ")
                .append(" STDOPER_OBJECT_ID AS STD_OPER_FLAG ")
                .append(" FROM SFPL_OPERATION_REV A, ")
                .append("      SFPL_OPERATION_DESC B ")
                .append(" WHERE A.PLAN_ID = ? ")
                .append(" AND A.PLAN_VERSION = ? ")
                .append(" AND A.PLAN_REVISION = ? ")
                .append(" AND A.PLAN_ALTERATIONS = ? ")
                .append(" AND A.PLAN_ID = B.PLAN_ID ")
                .append(" AND A.OPER_KEY = B.OPER_KEY ")
                .append(" AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(fromPlanId);
        parameters.addParameter(fromPlanVersion);
        parameters.addParameter(fromPlanRevision);
        parameters.addParameter(fromPlanAlterations);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Select Operation Copy Paste.
     *
     * @param planId identifier of plan
     * @param planUpdateNumber update Number of plan
     * @param nodeNumberList list of node numbers
     * @return list of returned values
     */
    @Override
    public List selectOperationCopyPaste(final String planId,
            final Number planUpdateNumber,
            final String nodeNumberList) {
        // FROM_NODE_NO and TO_NODE_NO both come from A.NODE_NO, so in every row they start out
        // equal.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(" A.NODE_NO AS FROM_NODE_NO,  ")
                .append(" A.NODE_TYPE,  ")
                .append(" A.NODE_NO AS TO_NODE_NO,  ")
                .append(" A.RETURN_TO_OPER_NO, ")
                .append(" A.DECISION_TYPE, ")
                .append(" A.NODE_TITLE, ")
                .append(" A.OPER_KEY ")
                .append(" FROM ")
                .append("  SFPL_PLAN_NODE A, ")
                .append("  SFPL_PLAN_NODE_LIST_V B ")
                .append(" WHERE ")
                .append("  A.PLAN_ID = ? ")
                .append("  AND A.PLAN_UPDT_NO = ? ")
                .append("  AND B.NODE_NO_LIST = ? ")
                .append("  AND A.PLAN_ID = B.PLAN_ID ")
                .append("  AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("  AND A.NODE_NO = B.NODE_NO ")
                .append("  AND A.NODE_TYPE = B.NODE_TYPE ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        // nodeNumberList is bound as one value and compared whole against NODE_NO_LIST. It is not
        // split into separate node numbers here.
        parameters.addParameter(nodeNumberList);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Select Operation Copy Paste Third Clause.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @return list of returned values
     */
    @Override
    public List selectOperationCopyPaste3(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations) {
        // FROM_NODE_NO and TO_NODE_NO are the same column, so they start out equal, as in
        // selectOperationCopyPaste.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(" A.NODE_NO AS FROM_NODE_NO, ")
                .append(" A.NODE_TYPE, ")
                .append(" A.NODE_NO AS TO_NODE_NO, ")
                .append(" A.NODE_TITLE ")
                .append("FROM ")
                .append(" SFPL_PLAN_NODE_V A ")
                .append("WHERE ")
                .append(" PLAN_ID = ? ")
                .append(" AND PLAN_VERSION = ? ")
                .append(" AND PLAN_REVISION = ? ")
                .append(" AND PLAN_ALTERATIONS = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Selects test type exists query.
     *
     * @param testType type of test
     * @return true when test type exists, false otherwise
     */
    @Override
    public boolean selectTestTypeExists(final String testType) {

        boolean testTypeExists = false;
        // EXISTS gives the outer select at most one row, however many SFFND_TEST_TYPE_DEF rows
        // match. The result is one row or none.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("    ? ")
                .append("    FROM ")
                .append("    SFFND_TEST_TYPE_DEF ")
                .append("    WHERE ")
                .append("    TEST_TYPE = ?) ");

        ParameterHolder parameters = new ParameterHolder();
        // Both "X" values only fill the select-list placeholders. Their content is never read;
        // only the row count is checked.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(testType);

        List testTypeList = queryForList(selectSql.toString(), parameters);

        // A null or unknown testType matches no row, so the list is empty and the method returns
        // false.
        if (testTypeList.size() > 0) {
            testTypeExists = true;
        }

        return testTypeExists;
    }

    /**
     * Selects operation description.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @param operationKey identifier of the operation key
     * @return Map containing information on specified operation
     */
    @Override
    public Map selectOperationDescription(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations,
            final Number operationKey) {
        // Joins each operation revision to the description row with the same OPER_KEY and
        // OPER_UPDT_NO, filtered to the one operation key given.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    B.AUTO_START_FLAG, B.OPER_NO ")
                .append("FROM ")
                .append("    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ")
                .append("WHERE ")
                .append("    A.PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_VERSION = ? ")
                .append(" AND ")
                .append("    PLAN_REVISION = ? ")
                .append(" AND ")
                .append("    PLAN_ALTERATIONS = ? ")
                .append(" AND ")
                .append("    A.OPER_KEY = ? ")
                .append(" AND ")
                .append("    A.PLAN_ID = B.PLAN_ID ")
                .append(" AND ")
                .append("    A.OPER_KEY = B.OPER_KEY ")
                .append(" AND ")
                .append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        // The result comes straight from queryForMap. Unlike selectOperationInformation, this
        // method does not supply an empty map itself.
        return queryForMap(select.toString(), params);
    }

    /**
     * Selects operation information.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @param operationNumber number of the operation
     * @return Map containing information on specified operation
     */
    @Override
    public Map<String, Object> selectOperationInformation(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations,
            final String operationNumber) {

        // This is replaced on both branches below, so the method never returns null.
        Map operationList = null;

        // Selects by OPER_NO rather than OPER_KEY. The join on OPER_UPDT_NO ties each revision row
        // to its matching description row.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    A.OPER_KEY, ")
                .append("    A.OPER_UPDT_NO, ")
                .append("    B.OPER_STATE, ")
                .append("    B.LATEST_REV_FLAG, ")
                .append("    B.PLND_LOCATION_ID, ")
                .append("    B.PLND_DEPARTMENT_ID, ")
                .append("    B.PLND_CENTER_ID, ")
                .append("    B.OSP_FLAG, ")
                .append("    B.AUTO_COMPLETE_FLAG, ")
                .append("    B.AUTO_START_FLAG, ")
                .append("    B.OPER_TYPE, ")
                .append("    B.EXE_ORDER, ")
                .append("    B.UNIT_PROCESSING, ")
                .append("    B.PRINT_LABEL, ")
                .append("    B.NUMBER_OF_LABELS, ")
                .append("    B.BATCH_FLAG, ")
                .append("    B.OBJECT_ID, ")
                .append("    B.OPER_TITLE ")
                .append("    , B.STDOPER_OBJECT_ID ")
                .append("    , A.STDOPER_FLAG ,A.STDOPER_PLAN_FLAG ")
                .append("FROM SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ")
                .append("WHERE A.PLAN_ID = ? ")
                .append(" AND A.PLAN_VERSION = ?  ")
                .append(" AND A.PLAN_REVISION = ? ")
                .append(" AND A.PLAN_ALTERATIONS = ? ")
                .append(" AND A.OPER_NO = ? ")
                .append(" AND A.PLAN_ID = B.PLAN_ID ")
                .append(" AND A.OPER_KEY = B.OPER_KEY ")
                .append(" AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);

        // There is no ORDER BY, so when more than one row matches, the database decides which row
        // comes first. Only that row is returned.
        List list = queryForList(select.toString(), params);

        // First row, or an empty map when no operation is found
        Iterator operationListIterator = list.listIterator();
        if (operationListIterator.hasNext()) {
            operationList = (Map) operationListIterator.next();
        } else {
            operationList = new HashMap();
        }

        return operationList;
    }

    /**
     * Selects operation numbers and keys of a plan.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @return list of operation numbers and keys
     */
    @Override
    public List selectOperationNumber(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations) {

        // Reads SFPL_OPERATION_REV alone, so each row gives one operation's number and key for the
        // plan version. It does not join the description table.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    OPER_NO, ")
                .append("    OPER_KEY ")
                .append("FROM  ")
                .append("    SFPL_OPERATION_REV ")
                .append("WHERE ")
                .append("    PLAN_ID = ? AND ")
                .append("    PLAN_VERSION = ? AND ")
                .append("    PLAN_REVISION = ? AND ")
                .append("    PLAN_ALTERATIONS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);

        return queryForList(selectSql.toString(), parameters);
    }

	/**
	 * Retrieves the plan operations for a given plan revision.
	 * 
	 * @param planId Plan ID
	 * @param planVersion Version of the Plan
	 * @param planRevision Revision of the Plan
	 * @param planAlterations Alteration level for the Plan
	 * @param operationState when "NO EDIT", only operations in that state are returned; otherwise
	 *            the state is not filtered
	 * @param orderByOperation whether to order by operation number
	 * @return operation list
	 */
	@Override
	public List selectPlanOperations(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations, final String operationState, final boolean orderByOperation) {

		// build SQL statement...
		StringBuffer selectSQL = new StringBuffer().append("SELECT ").append("    B.OPER_KEY, ")
				.append("    B.OPER_UPDT_NO, ").append("    B.OPER_NO ").append("FROM ")
				.append("    SFPL_OPERATION_REV B, SFPL_OPERATION_DESC A  ").append("WHERE ")
				.append("    B.PLAN_ID = ? AND ").append("    B.PLAN_VERSION = ? AND ")
				.append("    B.PLAN_REVISION = ? AND ").append("    B.PLAN_ALTERATIONS = ? AND ")
				.append("    A.PLAN_ID = B.PLAN_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

		// Only the exact value "NO EDIT" adds the OPER_STATE filter. Any other state, including
		// null, returns operations in every state.
		if ("NO EDIT".equals(operationState)) {
			selectSQL.append("  AND A.OPER_STATE = ? ");
		}

		if (orderByOperation) {
			// Operation numbers are sorted on the value SFDB_LPAD_VARCHAR returns for OPER_NO with
			// width 10 and fill '0'. The function name is prefixed with getSchemaPrefix(). Without
			// the ORDER BY, row order is whatever the database returns.
			selectSQL.append(" ORDER BY " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR ( B.OPER_NO , 10 , '0' ) ");
		}

		// Bound in placeholder order: plan id, version, revision, alterations, then the optional
		// state.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		// This must use the same test as the SQL branch above. If it differs, the placeholder
		// count and the parameter count no longer match. The bound value is always the literal "NO
		// EDIT".
		if ("NO EDIT".equals(operationState)) {
			params.addParameter(operationState);
		}

		return queryForList(selectSQL.toString(), params);
	}

	/**
	 * Retrieves nodes that are the starting nodes for a given revision.
	 * 
	 * @param planId id of the plan
	 * @param planVersion version of the plan
	 * @param planRevision revision of the plan
	 * @param planAlterations alterations to that revision
	 * @return List of nodes
	 */
	@Override
	public List selectStartingOperations(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations) {

		// A starting node is a node of this revision that never appears as SUCC_NODE_ID in any
		// link of the same plan update. If the plan update has no links, every node is returned.
		// Rows come back ordered by NODE_NO. An unknown revision yields an empty list.
		StringBuffer select = new StringBuffer().append("SELECT   C.OPER_KEY, C.NODE_ID, C.NODE_NO ")
				.append("FROM  SFPL_PLAN_DESC A , SFPL_PLAN_REV B , SFPL_PLAN_NODE C ")
				.append("WHERE B.PLAN_ID          = ? ").append(" AND   B.PLAN_VERSION     = ? ")
				.append(" AND   B.PLAN_REVISION    = ? ").append(" AND   B.PLAN_ALTERATIONS = ? ")
				.append(" AND   B.PLAN_ID          = A.PLAN_ID ").append(" AND   B.PLAN_UPDT_NO     = A.PLAN_UPDT_NO ")
				.append(" AND   A.PLAN_ID          = C.PLAN_ID ").append(" AND   A.PLAN_UPDT_NO     = C.PLAN_UPDT_NO ")
				.append(" AND ")
				.append("    NOT EXISTS (SELECT E.SUCC_NODE_ID FROM SFPL_PLAN_REV D,SFPL_PLAN_LINK E ")
				.append(" WHERE D.PLAN_ID = B.PLAN_ID ").append(" AND   D.PLAN_VERSION     = B.PLAN_VERSION ")
				.append(" AND   D.PLAN_REVISION    = B.PLAN_REVISION ")
				.append(" AND   D.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ")
				.append(" AND   SUCC_NODE_ID       = C.NODE_ID ").append(" AND   D.PLAN_ID          = E.PLAN_ID ")
				.append(" AND   D.PLAN_UPDT_NO     = E.PLAN_UPDT_NO )").append(" ORDER BY C.NODE_NO ");

		// Bound in placeholder order: plan id, version, revision, alterations. The NOT EXISTS
		// subquery takes no parameters of its own because it correlates on B.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		return queryForList(select.toString(), params);

	}

	/**
	 * Retrieves the slides of a Plan Operation that are referred to at step number "...".
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of the matching slides
	 */
	@Override
	public List selectSlides(final String planId, final Number operationKey, final Number operUpdateNumber) {
		// DISTINCT collapses an object that is linked more than once, so each slide id appears
		// once. Objects whose SFCORE_MM_OBJECT type is not SLIDE are excluded by the join and the
		// last placeholder.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_OBJECT B ").append("WHERE PLAN_ID = ? ")
				.append(" AND OPER_KEY = ? ").append(" AND OPER_UPDT_NO = ? ").append(" AND STEP_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND B.OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		// The step number is not a method argument. It is always bound to the literal "...".
		params.addParameter("...");
		params.addParameter("SLIDE");

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves all slides that are referred to in any step of the Plan Operation.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of all the slides related to the specified Plan Operation
	 */
	@Override
	public List selectOperationAndStepSlides(final String planId, final Number operationKey,
			final Number operUpdateNumber) {
		// Same query as selectSlides but without a STEP_NO condition, so slides from every step of
		// the operation are returned.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_OBJECT B ").append("WHERE PLAN_ID = ? ")
				.append(" AND OPER_KEY = ? ").append(" AND OPER_UPDT_NO = ? ").append(" AND A.OBJECT_ID = B.OBJECT_ID ")
				.append(" AND B.OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		params.addParameter("SLIDE");

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves the objects of a Plan Operation referred to at step number "..." that have a
	 * HTREF with embedded object type UDV.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of the matching objects
	 */
	@Override
	public List selectSlideWithControl(final String planId, final Number operationKey, final Number operUpdateNumber) {

		// Joins to SFCORE_MM_HTREF rather than SFCORE_MM_OBJECT. An object qualifies only if it
		// has an HTREF row with the requested embedded object type. DISTINCT removes repeats when
		// an object has several such rows.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_HTREF B ").append("WHERE A.PLAN_ID = ? ")
				.append(" AND A.OPER_KEY = ? ").append(" AND A.OPER_UPDT_NO = ? ").append(" AND A.STEP_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND EMBEDDED_OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		// As in selectSlides, the step number is always the fixed literal "...".
		params.addParameter("...");
		// upperCase turns "Udv" into "UDV", and that value is compared with EMBEDDED_OBJECT_TYPE.
		params.addParameter(StringUtils.upperCase("Udv"));

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves all objects referred to in any step of the Plan Operation that have a HTREF with
	 * embedded object type UDV.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operUpdateNumber The update number of the operation.
	 * @return Canonical Object IDs of the matching objects
	 */
	@Override
	public List selectOperationAndStepSlidesWithControl(final String planId, final Number operationKey,
			final Number operUpdateNumber) {

		// Same as selectSlideWithControl but without the STEP_NO condition, covering all steps of
		// the operation.
		StringBuilder SelectSQL = new StringBuilder().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_HTREF B ").append("WHERE A.PLAN_ID = ? ")
				.append(" AND A.OPER_KEY = ? ").append(" AND A.OPER_UPDT_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND EMBEDDED_OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operUpdateNumber);
		params.addParameter(StringUtils.upperCase("Udv"));

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Retrieves objects that are referred to at a particular step and have a HTREF with embedded
	 * object type UDV.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param stepKey The key used by the Solumina Operation Data Warehouse to identify a step.
	 * @param stepUpdateNumber The update number of the step.
	 * @return Canonical Object IDs of the matching objects
	 */

	@Override
	public List selectSlideWithControl(final String planId, final Number operationKey, final Number stepKey,
			final Number stepUpdateNumber) {

		// This overload identifies the step by STEP_KEY and STEP_UPDT_NO. It does not filter on
		// OPER_UPDT_NO or STEP_NO.
		StringBuffer SelectSQL = new StringBuffer().append("SELECT ")
				.append("  DISTINCT A.OBJECT_ID AS MM_OBJECT_ID ")
				.append("FROM SFPL_STEP_MM_OBJECT_V A, SFCORE_MM_HTREF B ").append("WHERE A.PLAN_ID = ? ")
				.append(" AND A.OPER_KEY = ? ").append(" AND A.STEP_KEY = ? ").append(" AND A.STEP_UPDT_NO = ? ")
				.append(" AND A.OBJECT_ID = B.OBJECT_ID ").append(" AND EMBEDDED_OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(StringUtils.upperCase("Udv"));

		return queryForList(SelectSQL.toString(), params);
	}

	/**
	 * Updates the operation type of an operation.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operationUpdateNumber The update number of the operation.
	 * @param operationType new operation type
	 * @return no of update
	 */
	public int updateOperationChgAuths(final String planId, final Number operationKey,
			final Number operationUpdateNumber, final String operationType) {

		// TIME_STAMP is set by the database timestamp function written into the SQL, so it takes
		// no placeholder. The first bound value is UPDT_USERID.
		StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ")
				.append("SET ").append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    OPER_TYPE = ? ")
				.append("WHERE ").append("    PLAN_ID = ?").append(" AND ").append("    OPER_KEY = ?").append(" AND ")
				.append("    OPER_UPDT_NO = ?");

		// Order: user, last action, new OPER_TYPE, then the three key columns of the WHERE clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(operationType);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		// Returns the number of rows changed, which is 0 when no operation matches the key.
		return update(update.toString(), params);
	}

	/**
	 * Updates the execution order for the operations in a plan
	 * 
	 * @param planId Unique Plan ID
	 * @param planVersion Major version number for a revision
	 * @param planRevision Revision number of a revision
	 * @param planAlterations Alteration level of the plan
	 * @param oldExecutionOrder old Execution order number
	 * @param newExecutionOrder new Execution order number
	 * @return Number of updated records
	 */
	@Override
	public int updatePlanOperationsExecutionOrder(final String planId, final Number planVersion,
			final Number planRevision, final Number planAlterations, final Number oldExecutionOrder,
			final Number newExecutionOrder) {
		StringBuffer update = new StringBuffer();
		// Only operations whose update belongs to the given plan version, revision and alterations
		// are renumbered. Rows of the same plan with the same EXE_ORDER in other revisions are
		// left untouched. The subquery refers to the outer table by its full name because the
		// UPDATE gives it no alias.
		update.append("  UPDATE SFPL_OPERATION_DESC   ").append("     SET EXE_ORDER = ?  ")
				.append("  WHERE PLAN_ID = ?  ").append("  AND EXE_ORDER = ?  ")
				.append("  AND EXISTS (SELECT 'X' FROM SFPL_OPERATION_REV R   ")
				.append("              WHERE R.PLAN_ID = SFPL_OPERATION_DESC.PLAN_ID  ")
				.append("              AND R.PLAN_VERSION = ?  ").append("              AND R.PLAN_REVISION = ?  ")
				.append("              AND R.PLAN_ALTERATIONS = ?  ")
				.append("              AND R.OPER_KEY = SFPL_OPERATION_DESC.OPER_KEY  ")
				.append("              AND R.OPER_UPDT_NO = SFPL_OPERATION_DESC.OPER_UPDT_NO)  ");

		// The new order is bound first because its placeholder is in the SET clause. Then come
		// plan id and old order from the outer WHERE, then the three revision numbers used in the
		// subquery.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newExecutionOrder);
		params.addParameter(planId);
		params.addParameter(oldExecutionOrder);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		return update(update.toString(), params);

	}

	/**
	 * Updates the OBJECT_ID field in SFPL_OPERATION_DESC.
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operationUpdateNumber The update number of the operation.
	 * @param objectId Object id to store on the operation
	 * @return Number of updated records
	 */
	@Override
	public int updateOperationFile(final String planId, final Number operationKey, final Number operationUpdateNumber,
			final String objectId) {

		// Same audit pattern as updateOperationChgAuths: current user, "UPDATED" and a
		// database-side timestamp are written with the new OBJECT_ID.
		StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFPL_OPERATION_DESC ").append("SET ")
				.append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    OBJECT_ID = ? ")
				.append("WHERE ").append("    PLAN_ID = ?").append(" AND ").append("    OPER_KEY = ?").append(" AND ")
				.append("    OPER_UPDT_NO = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(objectId);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		return update(update.toString(), params);
	}

	/**
	 * Select the OBJECT_ID field from SFPL_OPERATION_DESC
	 * 
	 * @param planId Unique Plan ID
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @param operationUpdateNumber The update number of the operation.
	 * @return Object id stored on the operation
	 */
	@Override
	public String selectOperationFile(final String planId, final Number operationKey,
			final Number operationUpdateNumber) {

		// This is a SELECT, despite the variable name. It reads OBJECT_ID for the single operation
		// update identified by plan id, operation key and update number.
		StringBuffer update = new StringBuffer().append(" SELECT ").append("    OBJECT_ID ").append("FROM ")
				.append("    SFPL_OPERATION_DESC ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
				.append("    OPER_KEY = ? ").append(" AND ").append("    OPER_UPDT_NO = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);

		return queryForString(update.toString(), params);
	}

	/**
	 * Retrieves details of an operation for given plan revision.
	 * 
	 * @param planId Unique Plan ID
	 * @param planVersion Major Version of the plan
	 * @param planRevision Revision Number of the plan
	 * @param planAlterations Alteration Level of the plan
	 * @param operationKey The key used by Solumina Operation Data Warehouse to identify an
	 * operation.
	 * @return Map (A.OPER_KEY, A.OPER_UPDT_NO, A.OPER_NO, B.OPER_STATE,
	 * B.SCHED_MACHINE_HOURS_PER_UNIT, B.SCHED_UNITS_PER_RUN, B.SCHED_MACHINE_HOURS_SETUP,
	 * B.SCHED_ENG_STD_FLAG, B.OCCUR_RATE, B.OSP_FLAG, B.OSP_COST_PER_UNIT, B.OSP_DAYS,
	 * B.AUTO_COMPLETE_FLAG, B.SCHED_MOVE_HOURS, B.AUTO_START_FLAG, B.OPER_TYPE, B.OPER_OPT_FLAG,
	 * B.OPER_TITLE, B.PLND_LOCATION_ID, B.PLND_DEPARTMENT_ID, B.PLND_CENTER_ID, PLND_WORK_LOC,
	 * PLND_WORK_DEPT, PLND_WORK_CENTER,
	 * B.PLND_MACHINE_NO, B.SCHED_LABOR_HOURS_SETUP, B.SCHED_DUR_HOURS_SETUP,
	 * B.SCHED_LABOR_HOURS_INSPECT, B.SCHED_DUR_HOURS_INSPECT, B.SCHED_LABOR_HOURS_PER_UNIT,
	 * B.SCHED_DUR_HOURS_PER_UNIT, B.SCHED_CREW_QTY_SETUP, B.SCHED_CREW_QTY, B.SCHED_SETUP_TYPE,
	 * B.SUPPLIER_CODE, B.UCF_PLAN_OPER_VCH1, B.UCF_PLAN_OPER_VCH2, B.UCF_PLAN_OPER_VCH3,
	 * B.UCF_PLAN_OPER_VCH4, B.UCF_PLAN_OPER_VCH5, B.UCF_PLAN_OPER_FLAG1, B.UCF_PLAN_OPER_FLAG2,
	 * B.UCF_PLAN_OPER_NUM1, B.UCF_PLAN_OPER_NUM2, B.STDOPER_OBJECT_ID, B.TEST_TYPE,
	 * B.UCF_PLAN_OPER_VCH6, B.UCF_PLAN_OPER_VCH7, B.UCF_PLAN_OPER_VCH8, B.UCF_PLAN_OPER_VCH9,
	 * B.UCF_PLAN_OPER_VCH10, B.UCF_PLAN_OPER_VCH11, B.UCF_PLAN_OPER_VCH12, B.UCF_PLAN_OPER_VCH13,
	 * B.UCF_PLAN_OPER_VCH14, B.UCF_PLAN_OPER_VCH15, B.UCF_PLAN_OPER_NUM3, B.UCF_PLAN_OPER_NUM4,
	 * B.UCF_PLAN_OPER_NUM5, B.UCF_PLAN_OPER_DATE1, B.UCF_PLAN_OPER_DATE2, B.UCF_PLAN_OPER_DATE3,
	 * B.UCF_PLAN_OPER_DATE4, B.UCF_PLAN_OPER_DATE5, B.UCF_PLAN_OPER_FLAG3, B.UCF_PLAN_OPER_FLAG4,
	 * B.UCF_PLAN_OPER_FLAG5, B.UCF_PLAN_OPER_VCH255_1, B.UCF_PLAN_OPER_VCH255_2,
	 * B.UCF_PLAN_OPER_VCH255_3, B.UCF_PLAN_OPER_VCH4000_1, B.UCF_PLAN_OPER_VCH4000_2, B.SEQ_STEPS_FLAG,
	 * B.OPER_CHANGE_LEVEL, UNIT_PROCESSING, B.EXE_ORDER, B.UNITS_PER_CYCLE, B.AUTO_CYCLE_FLAG,
	 * B.PRINT_LABEL,B.NUMBER_OF_LABELS, B.RECONCILE_SCRAP, B.REPORT_ID, B.LATEST_REV_FLAG,
	 * B.ORIENTATION_FLAG, B.CROSS_ORDER_FLAG, B.MUST_ISSUE_PARTS_FLAG ) of the Operation, or an
	 * empty map if none is found
	 */
	@Override
	public Map selectOperationInformation(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations, final Number operationKey) {

		Map operationList = null;
		// The three CASE expressions return NULL when the planned id is NULL, without running the
		// lookup. The department lookup is keyed by location plus department, and the center
		// lookup by location, department and center. A center id therefore resolves only together
		// with its location and department ids.
		String select = "SELECT A.OPER_KEY,"
				+ "        A.OPER_UPDT_NO,"
				+ "        A.OPER_NO,"
				+ "        B.OPER_STATE,"
				+ "        B.SCHED_MACHINE_HOURS_PER_UNIT,"
				+ "        B.SCHED_UNITS_PER_RUN,"
				+ "        B.SCHED_MACHINE_HOURS_SETUP,"
				+ "        B.SCHED_ENG_STD_FLAG,"
				+ "        B.OCCUR_RATE,"
				+ "        B.OSP_FLAG,"
				+ "        B.OSP_COST_PER_UNIT,"
				+ "        B.OSP_DAYS,"
				+ "        B.AUTO_COMPLETE_FLAG,"
				+ "        B.SCHED_MOVE_HOURS,"
				+ "        B.AUTO_START_FLAG,"
				+ "        B.OPER_TYPE,"
				+ "        B.OPER_OPT_FLAG,"
				+ "        B.OPER_TITLE,"
				+ "        B.PLND_LOCATION_ID,"
				+ "        B.PLND_DEPARTMENT_ID,"
				+ "        B.PLND_CENTER_ID,"
				+ "        CASE "
				+ "         WHEN PLND_LOCATION_ID IS NULL THEN  "
				+ "          NULL "
				+ "         ELSE "
				+ "          (SELECT WORK_LOC "
				+ "             FROM SFFND_WORK_LOC_DEF S "
				+ "            WHERE S.LOCATION_ID = PLND_LOCATION_ID) "
				+ "       END AS PLND_WORK_LOC, "
				+ "       CASE "
				+ "         WHEN PLND_DEPARTMENT_ID IS NULL THEN  "
				+ "          NULL "
				+ "         ELSE "
				+ "          (SELECT WORK_DEPT "
				+ "             FROM SFFND_WORK_DEPT_DEF DEPT "
				+ "            WHERE DEPT.LOCATION_ID = PLND_LOCATION_ID "
				+ "              AND DEPT.DEPARTMENT_ID = PLND_DEPARTMENT_ID) "
				+ "       END AS PLND_WORK_DEPT, "
				+ "       CASE "
				+ "         WHEN PLND_CENTER_ID IS NULL THEN  "
				+ "          NULL "
				+ "         ELSE "
				+ "          (SELECT WORK_CENTER "
				+ "             FROM SFFND_WORK_CENTER_DEF CEN "
				+ "            WHERE CEN.LOCATION_ID = PLND_LOCATION_ID "
				+ "              AND CEN.DEPARTMENT_ID = PLND_DEPARTMENT_ID "
				+ "              AND CEN.CENTER_ID = PLND_CENTER_ID) "
				+ "       END AS PLND_WORK_CENTER, "
				+ "       B.PLND_MACHINE_NO,"
				+ "       B.SCHED_LABOR_HOURS_SETUP,"
				+ "       B.SCHED_DUR_HOURS_SETUP,"
				+ "       B.SCHED_LABOR_HOURS_INSPECT,"
				+ "       B.SCHED_DUR_HOURS_INSPECT,"
				+ "       B.SCHED_LABOR_HOURS_PER_UNIT,"
				+ "       B.SCHED_DUR_HOURS_PER_UNIT,"
				+ "       B.SCHED_CREW_QTY_SETUP,"
				+ "       B.SCHED_CREW_QTY,"
				+ "       B.SCHED_SETUP_TYPE,"
				+ "       B.SUPPLIER_CODE,"
				+ "       B.UCF_PLAN_OPER_VCH1,"
				+ "       B.UCF_PLAN_OPER_VCH2,"
				+ "       B.UCF_PLAN_OPER_VCH3,"
				+ "       B.UCF_PLAN_OPER_VCH4,"
				+ "       B.UCF_PLAN_OPER_VCH5,"
				+ "       B.UCF_PLAN_OPER_FLAG1,"
				+ "       B.UCF_PLAN_OPER_FLAG2,"
				+ "       B.UCF_PLAN_OPER_NUM1,"
				+ "       B.UCF_PLAN_OPER_NUM2,"
				+ "       B.STDOPER_OBJECT_ID,"
				+ "       B.TEST_TYPE,"
				+ "       B.UCF_PLAN_OPER_VCH6,"
				+ "       B.UCF_PLAN_OPER_VCH7,"
				+ "       B.UCF_PLAN_OPER_VCH8,"
				+ "       B.UCF_PLAN_OPER_VCH9,"
				+ "       B.UCF_PLAN_OPER_VCH10,"
				+ "       B.UCF_PLAN_OPER_VCH11,"
				+ "       B.UCF_PLAN_OPER_VCH12,"
				+ "       B.UCF_PLAN_OPER_VCH13,"
				+ "       B.UCF_PLAN_OPER_VCH14,"
				+ "       B.UCF_PLAN_OPER_VCH15,"
				+ "       B.UCF_PLAN_OPER_NUM3,"
				+ "       B.UCF_PLAN_OPER_NUM4,"
				+ "       B.UCF_PLAN_OPER_NUM5,"
				+ "       B.UCF_PLAN_OPER_DATE1,"
				+ "       B.UCF_PLAN_OPER_DATE2,"
				+ "       B.UCF_PLAN_OPER_DATE3,"
				+ "       B.UCF_PLAN_OPER_DATE4,"
				+ "       B.UCF_PLAN_OPER_DATE5,"
				+ "       B.UCF_PLAN_OPER_FLAG3,"
				+ "       B.UCF_PLAN_OPER_FLAG4,"
				+ "       B.UCF_PLAN_OPER_FLAG5,"
				+ "       B.UCF_PLAN_OPER_VCH255_1,"
				+ "       B.UCF_PLAN_OPER_VCH255_2,"
				+ "       B.UCF_PLAN_OPER_VCH255_3,"
				+ "       B.UCF_PLAN_OPER_VCH4000_1,"
				+ "       B.UCF_PLAN_OPER_VCH4000_2,"
				+ "       B.SEQ_STEPS_FLAG,"
				+ "       B.OPER_CHANGE_LEVEL,"
				+ "       UNIT_PROCESSING,"
				+ "       B.EXE_ORDER,"
				+ "       B.UNITS_PER_CYCLE,"
				+ "       B.AUTO_CYCLE_FLAG,"
				+ "       B.PRINT_LABEL,"
				+ "       B.NUMBER_OF_LABELS,"
				+ "       B.RECONCILE_SCRAP,"
				+ "       B.REPORT_ID,"
				+ "       B.LATEST_REV_FLAG,"
				+ "       CASE"
				+ "        WHEN B.ORIENTATION_FLAG = 'U' THEN"
				+ "         'Unit Centric'"
				+ "        WHEN B.ORIENTATION_FLAG = 'D' THEN"
				+ "         'Data Collection Centric'"
				+ "        ELSE"
				+ "         B.ORIENTATION_FLAG"
				+ "      END AS ORIENTATION_FLAG,"
				+ "       B.CROSS_ORDER_FLAG,"
				+ "       B.MUST_ISSUE_PARTS_FLAG "
				+ "  FROM SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B "
				+ " WHERE A.PLAN_ID = ? "
				+ "   AND A.PLAN_VERSION = ? "
				+ "   AND A.PLAN_REVISION = ? "
				+ "   AND A.PLAN_ALTERATIONS = ? "
				+ "   AND A.OPER_KEY = ? "
				+ "   AND A.PLAN_ID = B.PLAN_ID "
				+ "   AND A.OPER_KEY = B.OPER_KEY "
				+ "   AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		// A row is found only if the operation key has an SFPL_OPERATION_REV entry for this exact
		// plan version, revision and alterations.
		List list = queryForList(select, params);

		Iterator operationListIterator = list.listIterator();

		// Only the first row is used. When nothing matches, a new empty HashMap is returned, so
		// callers never receive null.
		if (operationListIterator.hasNext()) {
			operationList = (Map) operationListIterator.next();
		} else {
			operationList = new HashMap<String, Object>();
		}

		return operationList;
	}

	/**
	 * Inserts a precedence record for an operation.
	 * 
	 * @param targetPlanId Unique ID of the target Plan
	 * @param targetOperationKey The key used by Solumina Operation Data Warehouse to identify the
	 * target operation.
	 * @param targetOperUpdateNumber The update number of the target operation.
	 * @param action Operation action
	 * @param precedentPlanId Unique ID of the precedent Plan
	 * @param precedentPlanVersion Version major number of the precedent plan
	 * @param precedentOperationKey The key used by Solumina Operation Data Warehouse to identify the
	 * precedent operation.
	 * @param condition Condition of the precedence
	 */
	@Override
	public void insertOperationPrecedence(final String targetPlanId, final Number targetOperationKey,
			final Number targetOperUpdateNumber, final String action, final String precedentPlanId,
			final Number precedentPlanVersion, final Number precedentOperationKey, final String condition) {

		// Eleven columns are filled by ten placeholders. TIME_STAMP is filled by the database
		// timestamp function, which sits between the UPDT_USERID and LAST_ACTION placeholders.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFPL_OPERATION_PRECEDENCE ( ")
				.append("    TARGET_PLAN_ID, ").append("    TARGET_OPER_KEY, ")
				.append("    TARGET_OPER_UPDT_NO, ").append("    OPER_ACTION, ")
				.append("    PRECEDENT_PLAN_ID , ").append("    PRECEDENT_PLAN_VERSION , ")
				.append("    PRECEDENT_OPER_KEY , ").append("    CONDITION , ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ").append("    LAST_ACTION ").append(")VALUES( ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction() + ", ")
				.append("    ?)");

		// The order follows the column list: eight caller values, then the current user for
		// UPDT_USERID, then "INSERTED" for LAST_ACTION.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		params.addParameter(action);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		params.addParameter(condition);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");

		// The target operation is identified by key and update number. The precedent is identified
		// by plan id, plan version and operation key only.
		insert(insertSql.toString(), params);
	}

	@Override
	public boolean selectPrecedentOperConditionExists(String targetPlanId,
			Number targetOperationKey, Number targetOperUpdateNumber,
			String precedentPlanId, Number precedentPlanVersion,
			Number precedentOperationKey, String condition) {
		boolean precedentOperConditionExists = false;
		// Yields one row when some precedence row links the same target and precedent operations
		// under a different condition, and no row otherwise. Under SQL three-valued logic a row
		// whose CONDITION is NULL never satisfies !=, and a null condition argument matches
		// nothing.
		StringBuffer select = new StringBuffer().append(
                "SELECT ").append(
                "    ? ").append(getDualTable()).append(
                "WHERE ").append(
                "    EXISTS ( ").append(
				        " SELECT ").append(
                " ?     ").append(
                " FROM   ").append(
                "     SFPL_OPERATION_PRECEDENCE ").append(
                " WHERE ").append(
                "   TARGET_PLAN_ID = ? ").append(
                " AND ").append(
                "   TARGET_OPER_KEY = ? ").append(
                " AND ").append(
                "   TARGET_OPER_UPDT_NO = ? ").append(
                " AND ").append(
                "   PRECEDENT_PLAN_ID = ? ").append(
                " AND ").append(
				        "   PRECEDENT_PLAN_VERSION = ? ").append(
                " AND ").append(
				        "   PRECEDENT_OPER_KEY = ?  ").append(
                " AND ").append(
                "   CONDITION != ? ").append(
                ") ");
		
		ParameterHolder params = new ParameterHolder();
		// The first "X" fills the outer SELECT ? and the second fills the inner SELECT ?.
		// Parameters bind by position, so these two must stay ahead of the key values.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		params.addParameter(condition);
		
		List precedentOperConditionList = queryForList(select.toString(), params);
		// The query yields at most one row, so any row means such a precedence exists.
		if (precedentOperConditionList.size() > 0) {
			precedentOperConditionExists  = true;
		}
		
		return precedentOperConditionExists ;
	}

	@Override
	public boolean selectTargetOperActionExists(
			String targetPlanId, 
			Number targetOperationKey,
			Number targetOperUpdateNumber,  
			String action,
			String precedentPlanId, 
			Number precedentPlanVersion,
			Number precedentOperationKey){
		boolean precedentOperActionExists = false;
		
		// True when a row links these target and precedent operations with an action other than
		// the given one. Rows whose OPER_ACTION is NULL never match !=.
		StringBuffer select = new StringBuffer().append(
		        "SELECT ").append(
		        "    ? ").append(getDualTable()).append(
		        "WHERE ").append(
		        "    EXISTS ( ").append(
				        " SELECT ").append(
                " ?     ").append(
				        "FROM "). append(
                "    SFPL_OPERATION_PRECEDENCE ").append(
				        "WHERE ").append(
                "   TARGET_PLAN_ID = ? ").append(
                " AND ").append(
                "   TARGET_OPER_KEY = ? ").append(
                " AND ").append(
                "   TARGET_OPER_UPDT_NO = ? ").append(
                " AND ").append(
                "   OPER_ACTION != ? ").append(
                " AND ").append(
                "   PRECEDENT_PLAN_ID = ? ").append(
                " AND ").append(
				        "   PRECEDENT_PLAN_VERSION = ? ").append(
                " AND ").append(
				        "   PRECEDENT_OPER_KEY = ? ").append(
                ")");

		ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		// The action sits between the target keys and the precedent keys to match the placeholder
		// order in the SQL above.
		params.addParameter(action);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		
		List presedentOperActionList = queryForList(select.toString(), params);
		// The query yields at most one row, so any row means such an action exists.
		if (presedentOperActionList.size() > 0) {
			precedentOperActionExists  = true;
		}
     
		return precedentOperActionExists ;
	}

	@Override
	public void deleteOperationPrecedence(String targetPlanId,
			Number targetOperationKey, Number targetOperUpdateNumber,
			String action, String precedentPlanId,
			Number precedentPlanVersion, Number precedentOperationKey,
			String condition) {

		// Removes only the row matching all eight columns. Since = never matches NULL, a null
		// argument deletes nothing.
		StringBuffer deleteSql = new StringBuffer().append(
				" DELETE FROM ").append(
				" SFPL_OPERATION_PRECEDENCE ").append(
				" WHERE ").append(
				"   TARGET_PLAN_ID = ? ").append(
				" AND ").append(
				"   TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"   TARGET_OPER_UPDT_NO = ? ").append(
				" AND ").append(
				"   OPER_ACTION = ? ").append(
				" AND ").append(
				"   PRECEDENT_PLAN_ID = ? ").append(
				" AND ").append(
				"   PRECEDENT_PLAN_VERSION = ? ").append(
				" AND ").append(
				"   PRECEDENT_OPER_KEY = ? ").append(
				" AND ").append(
				"   CONDITION = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		params.addParameter(action);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		params.addParameter(condition);
		
		delete(deleteSql.toString(), params);
	}

	@Override
	public void copyOperationPrecedenceToPlan(String toPlanId,
			Number toOperationKey, Number toOperationUpdateNumber,
			String fromPlanId, Number fromOperationKey,
			Number fromOperationUpdateNumber) {
		// Copies every precedence row of the source operation to the target operation, keeping
		// action, precedent and condition. No rows are written when the source has none, and
		// nothing here stops a repeated call from inserting the same rows again.
		StringBuffer insertSql = new StringBuffer().append(
				"INSERT INTO SFPL_OPERATION_PRECEDENCE ( ").append(
				"    TARGET_PLAN_ID, ").append(
				"    TARGET_OPER_KEY, ").append(
				"    TARGET_OPER_UPDT_NO, ").append(
				"    OPER_ACTION, ").append(
				"    PRECEDENT_PLAN_ID, ").append(
				"    PRECEDENT_PLAN_VERSION, ").append(
				"    PRECEDENT_OPER_KEY, ").append(
				"    CONDITION, ").append(
				"    UPDT_USERID, ").append(
				"    TIME_STAMP, ").append(
				"    LAST_ACTION ) ").append(
				" SELECT ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    A.OPER_ACTION, ").append(
				"    A.PRECEDENT_PLAN_ID, ").append(
				"    A.PRECEDENT_PLAN_VERSION, ").append(
				"    A.PRECEDENT_OPER_KEY, ").append(
				"    A.CONDITION, ").append(
				"    ?, ").append(
				"    " + getTimestampFunction() + ", ").append(
				"    ? ").append(
				" FROM ").append(
				"    SFPL_OPERATION_PRECEDENCE A ").append(
				" WHERE ").append(
				"    A.TARGET_PLAN_ID = ? ").append(
				" AND ").append(
				"    A.TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"    A.TARGET_OPER_UPDT_NO = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		// The order follows the placeholders: three target keys, the user for UPDT_USERID, the
		// LAST_ACTION value, then the three source keys. The timestamp is inlined as an SQL
		// function rather than bound, so it takes no parameter.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("COPIED");
		params.addParameter(fromPlanId);
		params.addParameter(fromOperationKey);
		params.addParameter(fromOperationUpdateNumber);
		
		insert(insertSql.toString(), params);
	}

	@Override
	public void insertOperationPrecedenceToPlan(String toPlanId,
			Number toOperationKey, Number toOperationUpdateNumber,
			String fromOrderId, Number fromOperationKey) {
		
		// Builds plan precedence from an order operation's precedence in SFWID_OPER_PRECEDENCE.
		// The precedent plan columns are copied exactly as stored there, and LAST_ACTION is set to
		// "INSERTED".
		StringBuffer insertSql = new StringBuffer().append(
				"INSERT INTO SFPL_OPERATION_PRECEDENCE ( ").append(
				"    TARGET_PLAN_ID, ").append(
				"    TARGET_OPER_KEY, ").append(
				"    TARGET_OPER_UPDT_NO, ").append(
				"    OPER_ACTION, ").append(
				"    PRECEDENT_PLAN_ID, ").append(
				"    PRECEDENT_PLAN_VERSION, ").append(
				"    PRECEDENT_OPER_KEY, ").append(
				"    CONDITION, ").append(
				"    UPDT_USERID, ").append(
				"    TIME_STAMP, ").append(
				"    LAST_ACTION ) ").append(
				" SELECT ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    A.OPER_ACTION, ").append(
				"    A.PRECEDENT_PLAN_ID, ").append(
				"    A.PRECEDENT_PLAN_VERSION, ").append(
				"    A.PRECEDENT_OPER_KEY, ").append(
				"    A.CONDITION, ").append(
				"    ?, ").append(
				"    " + getTimestampFunction() + ", ").append(
				"    ? ").append(
				" FROM ").append(
				"    SFWID_OPER_PRECEDENCE A ").append(
				" WHERE ").append(
				"    A.TARGET_ORDER_ID = ? ").append(
				" AND ").append(
				"    A.TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"    A.TARGET_STEP_KEY = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);
		// operation-level precedence rows carry step key -1
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		
		insert(insertSql.toString(), params);
	}

	@Override
	public int deleteOperationPrecedence(String targetPlanId,
			Number targetOperationKey, Number targetOperupdateNo) {

		// Removes every precedence row of the target operation and returns the number deleted,
		// which is zero when there were none.
		StringBuffer deleteSql = new StringBuffer().append(
				" DELETE FROM ").append(
				" SFPL_OPERATION_PRECEDENCE ").append(
				" WHERE ").append(
				"   TARGET_PLAN_ID = ? ").append(
				" AND ").append(
				"   TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"   TARGET_OPER_UPDT_NO = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperupdateNo);
		
		return delete(deleteSql.toString(), params);
	}

	@Override
	public List selectTargetPlanOperationsInformation(String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations){
		
		// Columns are aliased with a TARGET_ prefix, and callers read each returned row by those
		// alias names.
		StringBuffer select = new StringBuffer().append(
				"SELECT  ").append(
				"       PLAN_ID AS TARGET_PLAN_ID, ").append(
				"       PLAN_VERSION AS TARGET_PLAN_VERSION, ").append(
				"       PLAN_REVISION AS TARGET_PLAN_REVISION, ").append(
				"       PLAN_ALTERATIONS AS TARGET_PLAN_ALTERATIONS, ").append(
				"       OPER_NO AS TARGET_OPER_NO, ").append(
				"       OPER_KEY AS TARGET_OPER_KEY, ").append(
				"       OPER_TITLE AS TARGET_OPER_TITLE, ").append(
				"       OPER_UPDT_NO AS TARGET_OPER_UPDT_NO ").append(
				"  FROM SFPL_OPER_V  ").append(
				" WHERE PLAN_ID = ? ").append(
				"   AND PLAN_VERSION = ? ").append(
				"   AND PLAN_REVISION = ? ").append(
				"   AND PLAN_ALTERATIONS = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		 return queryForList(select.toString(),  params);
	}

	@Override
	public List selectTargetOperationInformation(String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			Number operKey){
		
		// Same columns as the plan-wide query, narrowed to one operation key. The list is empty
		// when the key is not in that plan revision.
		StringBuffer select = new StringBuffer().append(
				"SELECT  ").append(
				"       PLAN_ID AS TARGET_PLAN_ID, ").append(
				"       PLAN_VERSION AS TARGET_PLAN_VERSION, ").append(
				"       PLAN_REVISION AS TARGET_PLAN_REVISION, ").append(
				"       PLAN_ALTERATIONS AS TARGET_PLAN_ALTERATIONS, ").append(
				"       OPER_NO AS TARGET_OPER_NO, ").append(
				"       OPER_TITLE AS TARGET_OPER_TITLE, ").append(
				"       OPER_KEY AS TARGET_OPER_KEY, ").append(
				"       OPER_UPDT_NO AS TARGET_OPER_UPDT_NO ").append(
				"  FROM SFPL_OPER_V  ").append(
				" WHERE PLAN_ID = ? ").append(
				"   AND PLAN_VERSION = ? ").append(
				"   AND PLAN_REVISION = ? ").append(
				"   AND PLAN_ALTERATIONS = ? ").append(
				"   AND OPER_KEY = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operKey);
		 return queryForList(select.toString(),  params);
	}

	@Override
	public Map selectOperationDescriptionInfo(String planId,
			Number operKey,
			Number operUpdateNumber){
		
		StringBuffer select = new StringBuffer();
		select.append("  SELECT  ").append("  PLAN_ID, OPER_KEY, OPER_UPDT_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION, OPER_NO,  ").append("  OPER_STATE, SCHED_MACHINE_HOURS_PER_UNIT, SCHED_UNITS_PER_RUN, SCHED_MACHINE_HOURS_SETUP, SCHED_ENG_STD_FLAG, OCCUR_RATE,  ").append("  OSP_FLAG, OSP_COST_PER_UNIT, OSP_DAYS, AUTO_COMPLETE_FLAG, SCHED_MOVE_HOURS,  ").append("  AUTO_START_FLAG, OPER_TYPE, OPER_OPT_FLAG, OPER_TITLE, PLND_MACHINE_NO,  ").append("  SCHED_LABOR_HOURS_SETUP, SCHED_DUR_HOURS_SETUP, SCHED_LABOR_HOURS_INSPECT, SCHED_DUR_HOURS_INSPECT, SCHED_LABOR_HOURS_PER_UNIT,  ").append("  SCHED_DUR_HOURS_PER_UNIT, SCHED_CREW_QTY_SETUP, SCHED_CREW_QTY, SCHED_SETUP_TYPE, SUPPLIER_CODE,  ").append("  STDOPER_OBJECT_ID,  ").append("  SEQ_STEPS_FLAG, CHG_AUTH_TYPE, CHG_AUTH_NUM, OPER_CHANGE_LEVEL, OBJECT_ID, EXE_ORDER,  ").append("  ORIENTATION_FLAG, CROSS_ORDER_FLAG, MUST_ISSUE_PARTS_FLAG, UNITS_PER_CYCLE, AUTO_CYCLE_FLAG, PRINT_LABEL,  ").append("  NUMBER_OF_LABELS, RECONCILE_SCRAP, UNIT_PROCESSING, REPORT_ID, PLND_LOCATION_ID, PLND_DEPARTMENT_ID, PLND_CENTER_ID, LATEST_REV_FLAG, BATCH_FLAG  ").append("  FROM SFPL_OPERATION_DESC  ").append("  WHERE PLAN_ID = ?  ").append("  AND OPER_KEY = ?  ").append("  AND OPER_UPDT_NO = ?  ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(operUpdateNumber);
		
		return queryForMap(select.toString(),  params);
	}

	@Override
	public List selectPrecedentOperationInformation(String planId,
			Number operKey,
			Number operUpdtNumber,
			String calledFrom){
		
		StringBuffer select = new StringBuffer();
		select.append("SELECT DISTINCT D.PART_NO, ").append(
				"       D.OPER_NO AS PRECEDENT_OPER_NO, ").append(
				"       PRECEDENT_PLAN_ID, ").append(
				"       PRECEDENT_PLAN_VERSION, ").append(
				"       PRECEDENT_OPER_KEY, ").append(
				"       OPER_ACTION, ").append(
				"       CONDITION, ").append(
				"       D.SECURITY_GROUP ").append(
				"  FROM SFPL_OPERATION_PRECEDENCE C ").append(
				"  LEFT OUTER JOIN SFPL_OPER_V D ").append(
				"    ON C.PRECEDENT_PLAN_ID = D.PLAN_ID ").append(
				"   AND C.PRECEDENT_PLAN_VERSION = D.PLAN_VERSION  ").append(
				"   AND C.PRECEDENT_OPER_KEY = D.OPER_KEY  ");
	     // Only the "PLAN" caller adds the standard-operation joins. Any other value, including
	     // null, skips both the joins and the status filter, so the parameter list grows by two
	     // values only in that case.
	     if ("PLAN".equals(calledFrom)) {
	    	 select.append("  LEFT OUTER JOIN SFPL_OPERATION_DESC D2  ").append(
	    			 "    ON C.TARGET_PLAN_ID = D2.PLAN_ID  ").append(
	    			 "   AND C.TARGET_OPER_KEY = D2.OPER_KEY  ").append(
	    			 "   AND C.TARGET_OPER_UPDT_NO = D2.OPER_UPDT_NO  ").append(
	    			 " LEFT OUTER JOIN SFFND_STDOPER S  ").append(  
	    			 "  ON D2.STDOPER_OBJECT_ID = S.STDOPER_OBJECT_ID  ");
	     }
	    select.append(" WHERE C.TARGET_PLAN_ID = ? ").append(
				"   AND C.TARGET_OPER_KEY = ? ").append(
				"   AND C.TARGET_OPER_UPDT_NO = ? ");
	     if ("PLAN".equals(calledFrom)) {
	    	 // Both placeholders receive "COMPLETE". A target with no standard operation (status
	    	 // NULL after the outer joins) passes, as does one whose standard operation status is
	    	 // COMPLETE, and any other status drops the row.
	    	 select.append("   AND COALESCE(S.STATUS, ?) = ? ");
	     }
	        // Keeps a precedent row when its operation is absent from SFPL_OPER_V, which leaves D
	        // null through the outer join. Otherwise it keeps the row only when the match has the
	        // highest update number for that plan, version and operation key, so older revisions
	        // do not add rows.
	        select.append("   AND (D.OPER_UPDT_NO IS NULL OR ").append(
	    			  "   D.OPER_UPDT_NO = (SELECT MAX(OPER_UPDT_NO) ").append( 
	    			  " \t\t\t\t\t  FROM SFPL_OPERATION_REV O ").append(
	    			  "                     WHERE O.PLAN_ID = D.PLAN_ID ").append(
	    			  "                       AND O.PLAN_VERSION = D.PLAN_VERSION ").append(
	    			  "                       AND O.OPER_KEY = D.OPER_KEY )) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(operUpdtNumber);
		// Must track the two placeholders appended only for "PLAN". They follow the three target
		// keys because the status filter comes after them in the WHERE clause.
		if ("PLAN".equals(calledFrom)) {
			params.addParameter("COMPLETE");
			params.addParameter("COMPLETE");
		}
		
		return queryForList(select.toString(),  params);
	}

	 @Override
	 public List selectPrecedentPlans(String precedentPlanId,
			   Number  precedentOperKey){

		    // Lists every operation that depends on the given precedent operation, across all
		    // precedent plan versions.
		    StringBuffer selectSql = new StringBuffer()
		               .append("SELECT ")
		               .append("    TARGET_PLAN_ID, ")
		               .append("    TARGET_OPER_KEY, ")
		               .append("    TARGET_OPER_UPDT_NO ")
		               .append("FROM  ")
		               .append("    SFPL_OPERATION_PRECEDENCE ")
		               .append("WHERE ")
		               .append("    PRECEDENT_PLAN_ID = ? AND ")
		               .append("    PRECEDENT_OPER_KEY = ? ");
		    
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(precedentPlanId);
	parameters.addParameter(precedentOperKey);

	return queryForList(selectSql.toString(), parameters);
		   }	  

	 @Override
	 public List  selectPlanStatus(String planId){

		    // Pairs each plan description with the revision row of the same update number.
		    // DISTINCT collapses identical rows.
		    StringBuffer selectSql = new StringBuffer()
		               .append("SELECT DISTINCT ")
		               .append("    REV_STATUS, ")
		               .append("    B.DOC_TYPE, ")
		               .append("    B.PLAN_TYPE, ")
		               .append("    B.WORK_FLOW, ")
		               .append("    B.PLAN_NO ")
		               .append("FROM  ")
		               .append("    SFPL_PLAN_REV A, ")
		               .append("    SFPL_PLAN_DESC B ")
		               .append("WHERE ")
		               .append("    B.PLAN_ID = ? AND ")
		               .append("    A.PLAN_ID = B.PLAN_ID AND ")
		               .append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ");
		    
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(planId);

	return queryForList(selectSql.toString(), parameters);
		   }

	 @Override
	   public int deleteOperationPrecedence(String targetPlanId,
			   Number targetOperationKey, 
			   Number targetOperUpdateNumber,
			   String precedentPlanId,
			   Number precedentOperationKey) {

	      // Matches on target and precedent operation only, so rows for every precedent version,
	      // action and condition are removed together. Returns the count deleted.
	      StringBuffer deleteSql = new StringBuffer().append(
	            " DELETE FROM ").append(
	            " SFPL_OPERATION_PRECEDENCE ").append(
	            " WHERE ").append(
	            "   TARGET_PLAN_ID = ? ").append(
	            " AND ").append(
	            "   TARGET_OPER_KEY = ? ").append(
	            " AND ").append(
	            "   TARGET_OPER_UPDT_NO = ? ").append(
	            " AND ").append(
	            "   PRECEDENT_PLAN_ID = ? ").append(
	            " AND ").append(
               "   PRECEDENT_OPER_KEY = ? ");
	      
	      ParameterHolder params = new ParameterHolder();
	      params.addParameter(targetPlanId);
	      params.addParameter(targetOperationKey);
	      params.addParameter(targetOperUpdateNumber);
	      params.addParameter(precedentPlanId);
	      params.addParameter(precedentOperationKey);

	      return delete(deleteSql.toString(), params);
	   }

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

        return (Number) queryForObject(select.toString(), params, Number.class);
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

        return update(update.toString(), params);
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

        return update(update.toString(), params);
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

        return update(update.toString(), params);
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

        return queryForList(SelectSQL.toString(), params);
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

        return update(update.toString(), params);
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

        return update(update.toString(), params);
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

        return update(update.toString(), params);
    }

	/**
	 * Selects any matching subject numbers in a plan for a particular subject
	 * part number and rev.<br>
	 * The following tables/views are accessed: <br>
	 * SFOR_SFPL_PLAN_SUBJECT SFOR_SFPL_PLAN_SUBJECT_PART
	 * 
	 * @param planId Plan id
	 * @param planUpdateNumber Plan update no
	 * @param partNumber The subject part number.
	 * @param partChg The subject part rev.
	 * @return The list of matching subject numbers
	 */
	public List selectValidSubjects( String planId, Number planUpdateNumber, String partNumber, String partChg ) {
		// DISTINCT keeps one entry per subject number, even when the part and rev match several
		// rows.
		StringBuilder selectSQL = new StringBuilder().append( "SELECT DISTINCT SUBJECT_NO" ).append(
			"  FROM SFOR_SFPL_PLAN_SUBJECT" ).append( " WHERE SUBJECT_NO IN (" ).append(
			"SELECT E.SUBJECT_NO" ).append( "                        FROM SFOR_SFPL_PLAN_SUBJECT_PART D," ).append(
			"                             SFOR_SFPL_PLAN_SUBJECT      E" ).append(
			"                       WHERE D.PLAN_ID = E.PLAN_ID" ).append(
			"                         AND D.PLAN_UPDT_NO = E.PLAN_UPDT_NO" ).append(
			"                         AND D.SUBJECT_NO = E.SUBJECT_NO" ).append( "                         AND D.PLAN_ID = ?" ).append(
			"                         AND D.PLAN_UPDT_NO = ?" ).append(
			"                         AND D.PART_NO = ?" ).append( "                         AND D.PART_CHG = ?)" );
		// The binds follow the inner query's placeholders: plan id, update number, part number,
		// then part rev.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planUpdateNumber );
		params.addParameter( partNumber );
		params.addParameter( partChg );

		return queryForList( selectSQL.toString(), params );
	}

	/**
	 * Selects the role definition of an operation type.<br>
	 * The lookup is done on the following tables
	 * <ul>
	 * <li>SFFND_OPER_TYPE_DEF
	 * 
	 * @param operationType The operation type
	 * @return the first matching row holding OPER_TYPE_ROLE, or an empty map if none is found
	 */
	public Map selectOperationTypeDefInfo( String operationType ) {
		// Callers get an empty map, not null, when the operation type has no definition row.
		Map row = new HashMap();
		StringBuffer selectSql = new StringBuffer();
		selectSql.append( "SELECT OPER_TYPE_ROLE" ).append( "  FROM SFFND_OPER_TYPE_DEF" ).append( " WHERE OPER_TYPE = ?" );
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( operationType );
		List operTypeList = queryForList( selectSql.toString(), parameters );
		// Only the first row is used. Any further rows for the same OPER_TYPE are ignored.
		Iterator operTypeListIterator = operTypeList.listIterator();
		if ( operTypeListIterator.hasNext() ) {
			row = (Map)operTypeListIterator.next();
		}
		return row;
	}

	/**
	 * Selects the operation numbers of a plan for a particular Batch flag
	 * <p>
	 * from the following lookup tables/views
	 * <ul>
	 * <li>SFPL_OPERATION_DESC
	 * <li>SFPL_OPERATION_REV
	 * 
	 * @param planId The plan id.
	 * @param planVersion The plan version
	 * @param planRevision The plan revision
	 * @param planAlterations The plan Alteration
	 * @param operBatchFlag The Batch flag of the operation
	 * @return The list of matching operation numbers
	 */
	public List selectBatchOperations( String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operBatchFlag ) {
		StringBuffer selectStmt = new StringBuffer();
		// The join on OPER_KEY and OPER_UPDT_NO picks the operation description that belongs to
		// the given plan version, revision and alteration.
		selectStmt.append( " SELECT A.OPER_NO " ).append( " FROM   SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B" ).append(
			" WHERE  B.PLAN_ID          = ? " ).append( "    AND B.PLAN_VERSION     = ? " ).append(
			"    AND B.PLAN_REVISION    = ? " ).append( "    AND B.PLAN_ALTERATIONS = ? " ).append(
			"    AND A.PLAN_ID = B.PLAN_ID " ).append( "    AND A.OPER_KEY = B.OPER_KEY " ).append(
			"    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO " ).append( "    AND A.BATCH_FLAG = ? " );
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operBatchFlag );

		return queryForList( selectStmt.toString(), params );
	}

	/**
	 * Sets the batch flag to "N" on the plan's operations whose batch flag currently equals the passed value
	 * 
	 * @param planId The plan id of the own operation
	 * @param planVersion The plan version of the own operation
	 * @param planRevision The plan revision of the own operation
	 * @param planAlterations The plan alteration of the own operation
	 * @param batchFlag The current batch flag value to match
	 * @return The number of rows updated
	 */
	public int updateOperationBatchFlag( String planId, Number planVersion, Number planRevision,
			Number planAlterations, String batchFlag ) {
		// The timestamp comes from getTimestampFunction() and is written into the SQL text rather
		// than bound, so the database supplies the time. The inner query is tied to the outer row
		// by OPER_KEY and OPER_UPDT_NO, so only operation rows in the given plan version, revision
		// and alteration change. Every matching row gets "N", whatever flag value is passed in.
		StringBuffer update = new StringBuffer().append( " UPDATE SFPL_OPERATION_DESC " ).append(
			"    SET BATCH_FLAG = ? , " ).append( "        UPDT_USERID = ?, " ).append( "        LAST_ACTION = ?, " ).append(
			"        TIME_STAMP = " + getTimestampFunction() + " " ).append( "   WHERE PLAN_ID = ? " ).append(
			"    AND EXISTS ( SELECT 'X'   " ).append( "               FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  " ).append(
			"               WHERE A.PLAN_ID = ? " ).append( "               AND PLAN_REVISION = ? " ).append(
			"               AND PLAN_VERSION =  ? " ).append( "               AND PLAN_ALTERATIONS = ? " ).append(
			"               AND A.PLAN_ID = B.PLAN_ID " ).append( "               AND A.OPER_KEY = B.OPER_KEY " ).append(
			"               AND A.OPER_KEY = SFPL_OPERATION_DESC.OPER_KEY " ).append(
			"               AND A.OPER_UPDT_NO = B.OPER_UPDT_NO " ).append(
			"               AND A.OPER_UPDT_NO = SFPL_OPERATION_DESC.OPER_UPDT_NO " ).append(
			"               AND A.BATCH_FLAG = ? ) " );
		// Bind order must follow the placeholders. planId is bound twice, once for the outer WHERE
		// and once for A.PLAN_ID. Revision is bound before version because the inner query tests
		// PLAN_REVISION first.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( "N" );
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( planId );
		params.addParameter( planId );
		params.addParameter( planRevision );
		params.addParameter( planVersion );
		params.addParameter( planAlterations );
		params.addParameter( batchFlag );

		return update( update.toString(), params );
	}

	/**
	 * Updates the old object id to new object id in STEP image objects for the specified criteria.<br>
	 * <p>
	 * The critera specifeid are:<br>
	 * A: plan id of the plan<br>
	 * B: operation key of the operation<br>
	 * C: step key of the step<br>
	 * D: step update number of the step<br>
	 * E: old object id of the image<br>
	 * <p>
	 * The update is done to the following tables
	 * <ul>
	 * <li>SFPL_STEP_MM_OBJECTS
	 * 
	 * @param newObjectId New image's object's id
	 * @param planId Plan id of the plan
	 * @param operationKey Operation key of operation
	 * @param stepKey Step key of step
	 * @param stepUpdateNo Step update number of the step
	 * @param oldObjectId Old image's objects id
	 * @return int number of rows updated
	 */
	public int updateImageForIGO( String newObjectId, String planId, Number operationKey, Number stepKey,
			Number stepUpdateNo, String oldObjectId ) {
		// OBJECT_ID = ? in the WHERE restricts the update to rows that still hold the old id.
		// Running it again after success updates 0 rows.
		StringBuffer selectSql = new StringBuffer().append( " UPDATE SFPL_STEP_MM_OBJECTS " ).append(
			" SET OBJECT_ID = ? " ).append( " WHERE " ).append( "    PLAN_ID = ?" ).append( " AND " ).append(
			"    OPER_KEY = ?" ).append( " AND " ).append( "    STEP_KEY = ?" ).append( " AND " ).append(
			"    STEP_UPDT_NO = ?" ).append( " AND " ).append( "    OBJECT_ID = ? " );
		// newObjectId is bound first because the SET placeholder comes before the WHERE
		// placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( newObjectId );
		parameters.addParameter( planId );
		parameters.addParameter( operationKey );
		parameters.addParameter( stepKey );
		parameters.addParameter( stepUpdateNo );
		parameters.addParameter( oldObjectId );
		return update( selectSql.toString(), parameters );
	}

	/**
	 * Updates the Audit_flag to "N" as long as it is currently set to "Y"
	 * 
	 * @param planId The plan id of the own operation
	 * @param planVersion The plan version of the own operation
	 * @param planRevision The plan revision of the own operation
	 * @param planAlterations The plan alteration of the own operation
	 * @param operationKey operation key of the operation
	 * @return The number of rows updated
	 */
	public int updateOverInspectionFlag( String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationKey ) {
		// The "SELECT ?" in the EXISTS only fills the select list. EXISTS only checks whether a
		// row exists, so the value bound there does not affect which rows change.
		StringBuffer update = new StringBuffer().append( " UPDATE SFPL_STEP_DAT_COL  " ).append(
			"    SET AUDIT_FLAG = ?  " ).append( "  WHERE PLAN_ID = ?  " ).append( "    AND OPER_KEY = ?  " ).append(
			"    AND AUDIT_FLAG = ?  " ).append( "    AND EXISTS (SELECT ?  " ).append(
			"           FROM SFPL_STEP_REV A  " ).append( "          WHERE A.PLAN_ID = SFPL_STEP_DAT_COL.PLAN_ID  " ).append(
			"            AND A.OPER_KEY = SFPL_STEP_DAT_COL.OPER_KEY  " ).append(
			"            AND A.STEP_KEY = SFPL_STEP_DAT_COL.STEP_KEY  " ).append(
			"            AND A.STEP_UPDT_NO = SFPL_STEP_DAT_COL.STEP_UPDT_NO  " ).append(
			"            AND A.OPER_KEY = ?  " ).append( "            AND A.PLAN_ID = ?  " ).append(
			"            AND A.PLAN_VERSION = ?  " ).append( "            AND A.PLAN_REVISION = ?  " ).append(
			"            AND A.PLAN_ALTERATIONS = ? ) " );
		// The order is the new flag "N", then the outer filters, then the current flag "Y", then
		// "X" for the select list, then the inner filters. Rows already at "N" are left alone, so
		// the returned count covers only rows that were "Y".
		ParameterHolder params = new ParameterHolder();
		params.addParameter( "N" );
		params.addParameter( planId );
		params.addParameter( operationKey );
		params.addParameter( "Y" );
		params.addParameter( "X" );
		params.addParameter( operationKey );
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );

		return update( update.toString(), params );
	}

	/**
	 * Updates the SFCORE_MM_OBJECT commodity jurisdiction and commodity classification columns based on object id for standard operation
	 * 
	 * @param objectId standard operation object id
	 * @param commodityJurisdiction commodity jurisdiction value
	 * @param commodityClassification commodity classification value
	 */
	public void updateStandardOperation( String objectId, String commodityJurisdiction, String commodityClassification ) {
		// The time stamp is taken from the database clock through getTimestampFunction(), and the
		// user from the current security context.
		StringBuffer updateSql = new StringBuffer().append( " UPDATE " ).append( "    SFCORE_MM_OBJECT " ).append(
			"SET " ).append( "    COMMODITY_JURISDICTION = ?, " ).append( "    COMMODITY_CLASSIFICATION = ?, " ).append(
			"    UPDT_USERID = ?, " ).append( "    TIME_STAMP = " + getTimestampFunction() + " " ).append( " WHERE " ).append(
			"    OBJECT_ID = ?" );

		ParameterHolder params = new ParameterHolder();
		params.addParameter( commodityJurisdiction );
		params.addParameter( commodityClassification );
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( objectId );

		// The update count is discarded, so an unknown objectId changes nothing and raises no
		// error.
		update( updateSql.toString(), params );
	}

	/**
	 * Selects all the step information for the operations of a plan, or for a single operation when an operation key is given.
	 * Steps of an incomplete linked standard operation are read from the standard operation's plan.
	 * 
	 * @param fromPlanId plan id of the from plan
	 * @param fromPlanVersion Version number of the from plan
	 * @param fromPlanRevision Revision of from plan
	 * @param fromPlanAlterations Alteration of from plan
	 * @param fromOperationKey Operation key from where to copy the steps, or null for all operations
	 * @return List containing the step information
	 */
	public List selectAllStepInfo( String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey ) {
		StringBuffer select = new StringBuffer();
		// When an operation links a standard operation whose status is not COMPLETE, the step rows
		// are read from that standard operation's plan. With no matching SFFND_STDOPER row,
		// STD.STATUS is null, the test is not true, and the CASE falls back to the operation's own
		// plan. The selected OPER_KEY keeps the plan's own key for steps numbered '...'. The
		// A.OPER_KEY join also requires STDOPER_PLAN_FLAG = 'N' before it switches to the standard
		// operation's key.
		select.append( "  SELECT C.OPER_NO, A.OPER_NO AS STD_OPER_NO,  " ).append( "   A.STEP_NO ,  " ).append(
			"   CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE' AND A.STEP_NO <> '...'  )  " ).append(
			"            THEN STD.STDOPER_OPER_KEY ELSE C.OPER_KEY END AS OPER_KEY,  " ).append( "   A.STEP_KEY ,  " ).append(
			"   B.STEP_TITLE  " ).append( "  FROM  " ).append( "    SFPL_OPERATION_REV C,  " ).append(
			"    SFPL_OPERATION_DESC D  " ).append(
			"    LEFT OUTER JOIN SFFND_STDOPER STD ON STD.STDOPER_OBJECT_ID = D.STDOPER_OBJECT_ID,  " ).append(
			"    SFPL_STEP_REV A,  " ).append( "    SFPL_STEP_DESC B  " ).append( "  WHERE C.PLAN_ID = D.PLAN_ID  " ).append(
			"    AND C.OPER_KEY = D.OPER_KEY  " ).append( "    AND C.OPER_UPDT_NO = D.OPER_UPDT_NO  " ).append(
			"    " ).append( "    AND A.PLAN_ID = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_ID ELSE C.PLAN_ID END)  " ).append(
			"    AND A.PLAN_VERSION = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_VER ELSE C.PLAN_VERSION END)  " ).append(
			"    AND A.PLAN_REVISION = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_REV ELSE C.PLAN_REVISION END)  " ).append(
			"    AND A.PLAN_ALTERATIONS = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_ALT ELSE C.PLAN_ALTERATIONS END)  " ).append(
			"    AND A.OPER_KEY = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND C.STDOPER_PLAN_FLAG='N' AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_OPER_KEY ELSE C.OPER_KEY END)  " ).append(
			"    " ).append( "    AND A.PLAN_ID = B.PLAN_ID  " ).append( "    AND A.OPER_KEY = B.OPER_KEY  " ).append(
			"    AND A.STEP_KEY = B.STEP_KEY  " ).append( "    AND A.STEP_UPDT_NO = B.STEP_UPDT_NO  " ).append(
			"      " ).append( "    AND C.PLAN_ID = ?  " ).append( "    AND C.PLAN_VERSION = ?  " ).append(
			"    AND C.PLAN_REVISION = ?  " ).append( "    AND C.PLAN_ALTERATIONS = ?  " );
		ParameterHolder params = new ParameterHolder();
		params.addParameter( fromPlanId );
		params.addParameter( fromPlanVersion );
		params.addParameter( fromPlanRevision );
		params.addParameter( fromPlanAlterations );
		// The optional key filter goes at the very end, and its parameter goes last, so
		// placeholder and bind order still match.
		if ( fromOperationKey != null ) {
			select.append( " AND  C.OPER_KEY = ?  " );
			params.addParameter( fromOperationKey );
		}
		return queryForList( select.toString(), params );
	}

	/**
	 * Selects the standard operation plan operations of the standard operation linked to an operation of the from plan
	 * whose description is not the latest revision (LATEST_REV_FLAG = 'N').
	 * 
	 * @param fromPlanId plan id of the from plan
	 * @param fromPlanVersion Version number of the from plan
	 * @param fromPlanRevision Revision of from plan
	 * @param fromPlanAlterations Alteration of from plan
	 * @param fromOperationKey Operation key from where to copy the steps, or null for any operation
	 * @return List containing std. operation information
	 */
	public List selectStdOperInfoFromMainPlanOper( String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey ) {
		StringBuffer select = new StringBuffer();
		// The subquery is compared with "=", so it must yield at most one STDOPER_OBJECT_ID.
		// Without an operation key, that holds only if one non-latest description in the from plan
		// links a standard operation.
		select.append( "  SELECT SA.PLAN_ID, SA.PLAN_VERSION, SA.PLAN_REVISION, SA.PLAN_ALTERATIONS,   " ).append(
			"         SA.OPER_NO, SA.OPER_UPDT_NO, SA.OPER_KEY,    " ).append( "         S.STDOPER_OBJECT_ID  " ).append(
			"      FROM SFFND_STDOPER S, SFPL_OPERATION_DESC SB, SFPL_OPERATION_REV SA  " ).append(
			"      WHERE SA.PLAN_ID = SB.PLAN_ID  " ).append( "        AND SA.OPER_KEY = SB.OPER_KEY  " ).append(
			"        AND SA.OPER_UPDT_NO = SB.OPER_UPDT_NO  " ).append(
			"        AND S.STDOPER_PLAN_ID = SA.PLAN_ID  " ).append(
			"        AND S.STDOPER_PLAN_VER = SA.PLAN_VERSION  " ).append(
			"        AND S.STDOPER_PLAN_REV = SA.PLAN_REVISION  " ).append(
			"        AND S.STDOPER_PLAN_ALT = SA.PLAN_ALTERATIONS  " ).append(
			"        AND S.STDOPER_OBJECT_ID = (SELECT X.STDOPER_OBJECT_ID FROM SFPL_OPERATION_DESC X, SFPL_OPERATION_REV Y  " ).append(
			"                                   WHERE X.PLAN_ID = Y.PLAN_ID  " ).append(
			"                                   AND X.OPER_UPDT_NO = Y.OPER_UPDT_NO  " ).append(
			"                                   AND X.OPER_KEY = Y.OPER_KEY  " ).append( "                                   AND Y.PLAN_ID = ?  " ).append(
			"                                   AND Y.PLAN_VERSION = ?  " ).append(
			"                                   AND Y.PLAN_REVISION = ?  " ).append( "                                   AND Y.PLAN_ALTERATIONS = ?  " ).append(
			"                                   AND X.LATEST_REV_FLAG = ?   " );
		ParameterHolder params = new ParameterHolder();
		params.addParameter( fromPlanId );
		params.addParameter( fromPlanVersion );
		params.addParameter( fromPlanRevision );
		params.addParameter( fromPlanAlterations );
		// This "N" binds to X.LATEST_REV_FLAG, so only descriptions that are not the latest
		// revision select the standard operation.
		params.addParameter( "N" );
		// This filter must be appended before the closing parenthesis so that it restricts the
		// subquery, not the outer query.
		if ( fromOperationKey != null ) {
			select.append( " AND  Y.OPER_KEY = ?  " );
			params.addParameter( fromOperationKey );
		}
		// closes the sub-select after the optional operation key filter
		select.append( " )  " );
		return queryForList( select.toString(), params );
	}

	/**
	 * Select the operations which match the old execution order inside a plan
	 * 
	 * @param planId Plan id of the plan
	 * @param planVersion Plan version of the plan
	 * @param planRevision Plan revision of the plan
	 * @param planAlterations Plan alteration of the plan
	 * @param oldExecutionOrder Old execution order of the operation
	 * @return operNo,operUpdtNo of the operation
	 */
	public List selectPlanOperationsExecutionOrderChanged( String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number oldExecutionOrder ) {
		StringBuffer select = new StringBuffer();
		select.append( "  SELECT     " ).append( "  OPER_NO,OPER_UPDT_NO  " ).append(
			"  FROM SFPL_OPERATION_DESC  " ).append( "  WHERE PLAN_ID = ?  " ).append(
			"  AND EXE_ORDER = ?  " ).append( "  AND EXISTS (SELECT 'X' FROM SFPL_OPERATION_REV R   " ).append(
			"              WHERE R.PLAN_ID = SFPL_OPERATION_DESC.PLAN_ID  " ).append(
			"              AND R.PLAN_VERSION = ?  " ).append( "              AND R.PLAN_REVISION = ?  " ).append(
			"              AND R.PLAN_ALTERATIONS = ?  " ).append(
			"              AND R.OPER_KEY = SFPL_OPERATION_DESC.OPER_KEY  " ).append(
			"              AND R.OPER_UPDT_NO = SFPL_OPERATION_DESC.OPER_UPDT_NO)  " );
		// oldExecutionOrder is bound second, right after planId, because EXE_ORDER is tested in
		// the outer query before the EXISTS placeholders.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( oldExecutionOrder );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		return queryForList( select.toString(), params );
	}

	/**
	 * Select the incomplete standard operation reference info of an operation
	 * 
	 * @param planId Plan id of the plan
	 * @param planVersion Plan version of the plan
	 * @param planRevision Plan revision of the plan
	 * @param planAlterations Plan alteration of the plan
	 * @param operKey Operation key of the operation
	 * @param operUpdtNo Operation update number of the operation, or null for any
	 * @return the first matching row, or an empty map if none is found
	 */
	public Map selectInCompleteStdOperRefInPlanInfo( String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, Number operUpdtNo ) {
		Map operInfo = new HashMap();

		StringBuffer select = new StringBuffer();
		// COALESCE(?, SR.OPER_UPDT_NO) lets a null operUpdtNo match every update number of the
		// operation. A non-null value matches that one update only.
		select.append( " SELECT " ).append( "   ST.STDOPER_PLAN_ID, " ).append( "   ST.STDOPER_PLAN_VER, " ).append(
			"   ST.STDOPER_PLAN_REV, " ).append( "   ST.STDOPER_PLAN_ALT, " ).append( "   ST.STDOPER_OPER_KEY,  " ).append(
			"   STD_REV.OPER_UPDT_NO AS STDOPER_OPER_UPDT_NO,  " ).append( "   STD_REV.OPER_NO AS STDOPER_OPER_NO  " ).append(
			"  FROM SFPL_OPERATION_REV SR, SFFND_STDOPER ST , SFPL_OPERATION_REV STD_REV, SFPL_OPERATION_DESC SD " ).append(
			" WHERE SR.PLAN_ID = ? " ).append( "    AND SR.PLAN_VERSION = ?        " ).append(
			"    AND SR.PLAN_REVISION = ?       " ).append( "    AND SR.PLAN_ALTERATIONS = ?    " ).append(
			"    AND SR.OPER_KEY = ?            " ).append(
			"    AND SR.OPER_UPDT_NO = COALESCE(?,SR.OPER_UPDT_NO)        " ).append(
			"    AND SD.PLAN_ID = SR.PLAN_ID    " ).append( "    AND SD.OPER_KEY = SR.OPER_KEY  " ).append(
			"    AND SD.OPER_UPDT_NO = SR.OPER_UPDT_NO           " ).append(
			"    AND SD.STDOPER_OBJECT_ID = ST.STDOPER_OBJECT_ID " ).append(
			"    AND SD.STDOPER_OBJECT_ID IS NOT NULL            " ).append(
			"    AND SD.LATEST_REV_FLAG = 'N'                    " ).append(
			"    AND SR.STDOPER_PLAN_FLAG = 'N'                  " ).append( "    AND ST.STATUS <> ? " ).append(
			"    AND ST.STDOPER_PLAN_ID = STD_REV.PLAN_ID  " ).append(
			"    AND ST.STDOPER_PLAN_VER = STD_REV.PLAN_VERSION  " ).append(
			"    AND ST.STDOPER_PLAN_REV = STD_REV.PLAN_REVISION  " ).append(
			"    AND ST.STDOPER_PLAN_ALT = STD_REV.PLAN_ALTERATIONS  " ).append(
			"    AND ST.STDOPER_OPER_KEY = STD_REV.OPER_KEY  " );
		// "COMPLETE" binds to ST.STATUS <> ?, so only standard operations that are not complete
		// are returned.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operKey );
		params.addParameter( operUpdtNo );
		params.addParameter( "COMPLETE" );

		List result = queryForList( select.toString(), params );

		// Only the first row is kept. When nothing matches, the empty map is returned, never null.
		if ( result.size() > 0 ) {
			operInfo = (Map)result.get( 0 );
		}

		return operInfo;
	}

	/**
	 * Reads the description row of one operation in one plan version, revision and alteration,
	 * found by operation number.
	 */
	@Override
	public Map<String, Object> selectOperationDescription(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber) {

		// The description is joined on PLAN_ID, OPER_KEY and OPER_UPDT_NO, so it is the
		// description for the update number that this revision row points to.
		String selectSql = " SELECT"
				+ " B.AUTO_COMPLETE_FLAG,"
				+ "  B.AUTO_CYCLE_FLAG,"
				+ "  B.AUTO_START_FLAG,"
				+ "  B.BATCH_FLAG,"
				+ "  B.CHG_AUTH_NUM,"
				+ "  B.CHG_AUTH_TYPE,"
				+ "  B.CROSS_ORDER_FLAG,"
				+ "  B.EXE_ORDER,"
				+ "  B.MUST_ISSUE_PARTS_FLAG,"
				+ "  B.NUMBER_OF_LABELS,"
				+ "  B.OBJECT_ID,"
				+ "  B.OCCUR_RATE,"
				+ "  B.OPER_CHANGE_LEVEL,"
				+ "  B.OPER_OPT_FLAG,"
				+ "  B.OPER_STATE,"
				+ "  B.OPER_TITLE,"
				+ "  B.OPER_TYPE,"
				+ "  B.ORIENTATION_FLAG,"
				+ "  B.OSP_COST_PER_UNIT,"
				+ "  B.OSP_DAYS,"
				+ "  B.OSP_FLAG,"
				+ "  B.PLND_CENTER_ID,"
				+ "  B.PLND_DEPARTMENT_ID,"
				+ "  B.PLND_LOCATION_ID,"
				+ "  B.PLND_MACHINE_NO,"
				+ "  B.PRINT_LABEL,"
				+ "  B.RECONCILE_SCRAP,"
				+ "  B.REPORT_ID,"
				+ "  B.SCHED_CREW_QTY,"
				+ "  B.SCHED_CREW_QTY_SETUP,"
				+ "  B.SCHED_DUR_HOURS_INSPECT,"
				+ "  B.SCHED_DUR_HOURS_PER_UNIT,"
				+ "  B.SCHED_DUR_HOURS_SETUP,"
				+ "  B.SCHED_ENG_STD_FLAG,"
				+ "  B.SCHED_LABOR_HOURS_INSPECT,"
				+ "  B.SCHED_LABOR_HOURS_PER_UNIT,"
				+ "  B.SCHED_LABOR_HOURS_SETUP,"
				+ "  B.SCHED_MACHINE_HOURS_PER_UNIT,"
				+ "  B.SCHED_MACHINE_HOURS_SETUP,"
				+ "  B.SCHED_MOVE_HOURS,"
				+ "  B.SCHED_SETUP_TYPE,"
				+ "  B.SCHED_UNITS_PER_RUN,"
				+ "  B.SEQ_STEPS_FLAG,"
				+ "  B.STDOPER_OBJECT_ID,"
				+ "  B.SUPPLIER_CODE,"
				+ "  B.TEST_TYPE,"
				+ "  B.UCF_PLAN_OPER_DATE1,"
				+ "  B.UCF_PLAN_OPER_DATE2,"
				+ "  B.UCF_PLAN_OPER_DATE3,"
				+ "  B.UCF_PLAN_OPER_DATE4,"
				+ "  B.UCF_PLAN_OPER_DATE5,"
				+ "  B.UCF_PLAN_OPER_FLAG1,"
				+ "  B.UCF_PLAN_OPER_FLAG2,"
				+ "  B.UCF_PLAN_OPER_FLAG3,"
				+ "  B.UCF_PLAN_OPER_FLAG4,"
				+ "  B.UCF_PLAN_OPER_FLAG5,"
				+ "  B.UCF_PLAN_OPER_NUM1,"
				+ "  B.UCF_PLAN_OPER_NUM2,"
				+ "  B.UCF_PLAN_OPER_NUM3,"
				+ "  B.UCF_PLAN_OPER_NUM4,"
				+ "  B.UCF_PLAN_OPER_NUM5,"
				+ "  B.UCF_PLAN_OPER_VCH1,"
				+ "  B.UCF_PLAN_OPER_VCH10,"
				+ "  B.UCF_PLAN_OPER_VCH11,"
				+ "  B.UCF_PLAN_OPER_VCH12,"
				+ "  B.UCF_PLAN_OPER_VCH13,"
				+ "  B.UCF_PLAN_OPER_VCH14,"
				+ "  B.UCF_PLAN_OPER_VCH15,"
				+ "  B.UCF_PLAN_OPER_VCH2,"
				+ "  B.UCF_PLAN_OPER_VCH255_1,"
				+ "  B.UCF_PLAN_OPER_VCH255_2,"
				+ "  B.UCF_PLAN_OPER_VCH255_3,"
				+ "  B.UCF_PLAN_OPER_VCH3,"
				+ "  B.UCF_PLAN_OPER_VCH4,"
				+ "  B.UCF_PLAN_OPER_VCH4000_1,"
				+ "  B.UCF_PLAN_OPER_VCH4000_2,"
				+ "  B.UCF_PLAN_OPER_VCH5,"
				+ "  B.UCF_PLAN_OPER_VCH6,"
				+ "  B.UCF_PLAN_OPER_VCH7,"
				+ "  B.UCF_PLAN_OPER_VCH8,"
				+ "  B.UCF_PLAN_OPER_VCH9,"
				+ "  B.UNIT_PROCESSING,"
				+ "  B.UNITS_PER_CYCLE"
				+ "  FROM SFPL_OPERATION_REV A,"
				+ "      SFPL_OPERATION_DESC B"
				+ "   WHERE A.PLAN_ID = ?"
				+ "    AND A.PLAN_VERSION = ? "
				+ "    AND A.PLAN_REVISION = ?"
				+ "    AND A.PLAN_ALTERATIONS = ?"
				+ "    AND A.OPER_NO = ? "
				+ "    AND A.PLAN_ID = B.PLAN_ID "
				+ "    AND A.OPER_KEY = B.OPER_KEY "
				+ "    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ";

		// Parameters are bound by position and must follow the order of the placeholders: plan id,
		// version, revision, alterations, operation number.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);

		return queryForMap(selectSql, params);

	}

	/**
	 * Inserts one description row. Each map key becomes a column name and its value a bound
	 * parameter. TIME_STAMP is always added last and set by the database, so the map should not
	 * contain a TIME_STAMP key, or the column appears twice.
	 */
	@Override
	public void insertOperationInformationFromMap(Map<String, Object> operationInfoMap) {
		StringBuilder insertSql = new StringBuilder("INSERT INTO ");
		insertSql.append("SFPL_OPERATION_DESC ( ");

		ParameterHolder params = new ParameterHolder();

		// Map keys are written straight into the SQL text. Only the values are bound.
		operationInfoMap.entrySet().forEach(entry -> {
			insertSql.append(entry.getKey() + ", ");
			params.addParameter(entry.getValue());
		});

		// Every key above ends with ", ", so TIME_STAMP closes the column list. An empty map still
		// gives a valid "( TIME_STAMP ) VALUES ( <timestamp> )".
		insertSql.append("TIME_STAMP");
		insertSql.append(" ) VALUES ( ");

		// This second pass over the map must give the same entry count as the first, so the number
		// of placeholders matches the number of columns. For example, keys PLAN_ID and OPER_KEY
		// give "( PLAN_ID, OPER_KEY, TIME_STAMP ) VALUES ( ?, ?, <timestamp> )".
		operationInfoMap.entrySet().forEach(entry -> {
			insertSql.append("?, ");
		});
		// The timestamp function takes the place of the last value, matching TIME_STAMP in the
		// column list.
		insertSql.append(getTimestampFunction());
		insertSql.append(" ) ");

		insert(insertSql.toString(), params);

	}

	/**
	 * Lists the precedence rows in which the given operation is the target, matched on the
	 * revision's operation key and update number.
	 */
	@Override
	public List<Map<String, Object>> selectOperationPrecedence(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber) {

		String selectSql = " SELECT "
				+ " A.OPER_ACTION,"
				+ "  A.PRECEDENT_PLAN_ID,"
				+ "  A.PRECEDENT_PLAN_VERSION,"
				+ "  A.PRECEDENT_OPER_KEY,"
				+ "  A.CONDITION "
				+ "  FROM SFPL_OPERATION_PRECEDENCE A,"
				+ "      SFPL_OPERATION_REV B "
				+ "  WHERE "
				+ " B.PLAN_ID =     ? "
				+ " AND B.PLAN_VERSION = ?  "
				+ "  AND B.PLAN_REVISION = ? "
				+ " AND B.PLAN_ALTERATIONS = ? "
				+ " AND B.OPER_NO = ?  "
				+ " AND A.TARGET_PLAN_ID = B.PLAN_ID"
				+ "  AND A.TARGET_OPER_KEY = B.OPER_KEY "
				+ "  AND A.TARGET_OPER_UPDT_NO = B.OPER_UPDT_NO ";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);

		return queryForList(selectSql, params);

	}

	/**
	 * Builds the insert in the same way as the description insert: keys become columns, values are
	 * bound, and TIME_STAMP is last and set by the database. The same map must not change between
	 * the two passes.
	 */
	@Override
	public void insertOperationPrecedenceFromMap(Map<String, Object> operationPrecedenceMap) {

		StringBuilder insertSql = new StringBuilder("INSERT INTO ");
		insertSql.append("SFPL_OPERATION_PRECEDENCE ( ");

		ParameterHolder params = new ParameterHolder();

		operationPrecedenceMap.entrySet().forEach(entry -> {
			insertSql.append(entry.getKey() + ", ");
			params.addParameter(entry.getValue());
		});
		insertSql.append("TIME_STAMP");
		insertSql.append(" ) VALUES ( ");

		operationPrecedenceMap.entrySet().forEach(entry -> {
			insertSql.append("?, ");
		});

		insertSql.append(getTimestampFunction());
		insertSql.append(" ) ");
		insert(insertSql.toString(), params);

	}

	/**
	 * Reads the side panel fields of one operation, found by operation key rather than operation
	 * number.
	 */
	@Override
	public Map getOperationSidePanelFields(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationKey) {

		// The location, department and center subqueries return display names but keep the *_ID
		// column aliases. The inner join to SFCORE_MM_OBJECT on STDOPER_OBJECT_ID drops any
		// operation without a matching object.
		StringBuilder select = new StringBuilder()
				.append(" SELECT B.PLAN_ID, ")
				.append("        B.PLAN_REVISION, ")
				.append("        B.PLAN_VERSION, ")
				.append("        B.PLAN_ALTERATIONS, ")
				.append("        (SELECT L.WORK_LOC ")
				.append("           FROM SFFND_WORK_LOC_DEF L ")
				.append("          WHERE L.LOCATION_ID = A.PLND_LOCATION_ID) AS PLND_LOCATION_ID, ")
				.append("        (SELECT D.WORK_DEPT ")
				.append("           FROM SFFND_WORK_DEPT_DEF D ")
				.append("          WHERE D.DEPARTMENT_ID = A.PLND_DEPARTMENT_ID) AS PLND_DEPARTMENT_ID, ")
				.append("        (SELECT C.WORK_CENTER ")
				.append("           FROM SFFND_WORK_CENTER_DEF C ")
				.append("          WHERE C.CENTER_ID = A.PLND_CENTER_ID) AS PLND_CENTER_ID, ")
				.append("        A.OPER_KEY, ")
				.append("        A.OPER_NO, ")
				.append("        A.OPER_STATE, ")
				.append("        A.OCCUR_RATE, ")
				.append("        A.OSP_FLAG, ")
				.append("        A.OSP_COST_PER_UNIT, ")
				.append("        A.OSP_DAYS, ")
				.append("        A.AUTO_COMPLETE_FLAG, ")
				.append("        A.AUTO_START_FLAG, ")
				.append("        A.OPER_TYPE, ")
				.append("        A.OPER_OPT_FLAG, ")
				.append("        A.OPER_TITLE, ")
				.append("        A.PLND_MACHINE_NO, ")
				.append("        A.SCHED_LABOR_HOURS_PER_UNIT, ")
				.append("        A.SUPPLIER_CODE, ")
				.append("        A.UCF_PLAN_OPER_VCH1, ")
				.append("        A.UCF_PLAN_OPER_VCH2, ")
				.append("        A.UCF_PLAN_OPER_VCH3, ")
				.append("        A.UCF_PLAN_OPER_VCH4, ")
				.append("        A.UCF_PLAN_OPER_VCH5, ")
				.append("        A.UCF_PLAN_OPER_FLAG1, ")
				.append("        A.UCF_PLAN_OPER_FLAG2, ")
				.append("        A.UCF_PLAN_OPER_NUM1, ")
				.append("        A.UCF_PLAN_OPER_NUM2, ")
				.append("        A.TEST_TYPE, ")
				.append("        A.UCF_PLAN_OPER_VCH6, ")
				.append("        A.UCF_PLAN_OPER_VCH7, ")
				.append("        A.UCF_PLAN_OPER_VCH8, ")
				.append("        A.UCF_PLAN_OPER_VCH9, ")
				.append("        A.UCF_PLAN_OPER_VCH10, ")
				.append("        A.UCF_PLAN_OPER_VCH11, ")
				.append("        A.UCF_PLAN_OPER_VCH12, ")
				.append("        A.UCF_PLAN_OPER_VCH13, ")
				.append("        A.UCF_PLAN_OPER_VCH14, ")
				.append("        A.UCF_PLAN_OPER_VCH15, ")
				.append("        A.UCF_PLAN_OPER_NUM3, ")
				.append("        A.UCF_PLAN_OPER_NUM4, ")
				.append("        A.UCF_PLAN_OPER_NUM5, ")
				.append("        A.UCF_PLAN_OPER_FLAG3, ")
				.append("        A.UCF_PLAN_OPER_FLAG4, ")
				.append("        A.UCF_PLAN_OPER_FLAG5, ")
				.append("        A.UCF_PLAN_OPER_VCH255_1, ")
				.append("        A.UCF_PLAN_OPER_VCH255_2, ")
				.append("        A.UCF_PLAN_OPER_VCH255_3, ")
				.append("        A.UCF_PLAN_OPER_VCH4000_1, ")
				.append("        A.UCF_PLAN_OPER_VCH4000_2, ")
				.append("        A.SEQ_STEPS_FLAG, ")
				.append("        A.OPER_CHANGE_LEVEL, ")
				.append("        A.ORIENTATION_FLAG, ")
				.append("        A.CROSS_ORDER_FLAG, ")
				.append("        A.MUST_ISSUE_PARTS_FLAG, ")
				.append("        A.UNITS_PER_CYCLE, ")
				.append("        A.AUTO_CYCLE_FLAG, ")
				.append("        A.PRINT_LABEL, ")
				.append("        A.NUMBER_OF_LABELS, ")
				.append("        A.RECONCILE_SCRAP, ")
				.append("        A.UNIT_PROCESSING, ")
				.append("        A.REPORT_ID, ")
				.append("        C.COMMODITY_CLASSIFICATION, ")
				.append("        C.COMMODITY_JURISDICTION ")
				.append("   FROM SFPL_OPERATION_DESC A,  SFPL_OPERATION_REV B, SFCORE_MM_OBJECT C ")
				.append("  WHERE A.PLAN_ID = B.PLAN_ID ")
				.append("    AND A.OPER_KEY = B.OPER_KEY ")
				.append("    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ")
				.append("    AND A.STDOPER_OBJECT_ID = C.OBJECT_ID ")
				.append("    AND B.PLAN_ID = ? ")
				.append("    AND B.PLAN_REVISION = ? ")
				.append("    AND B.PLAN_VERSION = ? ")
				.append("    AND B.PLAN_ALTERATIONS = ? ")
				.append("    AND B.OPER_KEY = ? ");

		// In this query revision comes before version, so the binding order differs from the other
		// selects and must stay matched to the placeholders.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planRevision);
		params.addParameter(planVersion);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		return queryForMap(select.toString(), params);

	}

}

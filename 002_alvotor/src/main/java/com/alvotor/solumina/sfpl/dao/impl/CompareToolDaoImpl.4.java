package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Builds and runs the SQL queries that read operation header, process, skill,
 * standards and precedence data, either from the plan tables or from the order
 * tables and their alternate-log variants.
 */
public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {
    public Map selectOperationHeaderData(String orderId, String operationNumber, Number stepKey, String planId,
                                         Number planVersion, Number planRevision, Number planAlterations) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    AUTO_COMPLETE_FLAG, ");
        selectSql.append("    AUTO_START_FLAG, ");
        selectSql.append("    OCCUR_RATE, ");
        selectSql.append("    OPER_CHANGE_LEVEL, ");
        selectSql.append("    A.OPER_NO, ");
        selectSql.append("    OPER_OPT_FLAG, ");
        selectSql.append("    OPER_TYPE, ");
        selectSql.append("    A.OPER_UPDT_NO, ");
        selectSql.append("    OSP_COST_PER_UNIT, ");
        selectSql.append("    OSP_DAYS, ");
        selectSql.append("    OSP_FLAG, ");
        selectSql.append("    PLND_MACHINE_NO, ");
        selectSql.append("    SEQ_STEPS_FLAG, ");
        selectSql.append("    UNIT_PROCESSING, ");
        selectSql.append("    (CASE WHEN ORIENTATION_FLAG = ? THEN ? ELSE ? END) AS ORIENTATION_FLAG, ");
        selectSql.append("    CROSS_ORDER_FLAG, ");
        selectSql.append("    MUST_ISSUE_PARTS_FLAG, ");
        selectSql.append("    A.STDOPER_OBJECT_ID, ");
        selectSql.append("    A.SUPPLIER_CODE, ");
        selectSql.append("    TEST_TYPE, ");

        if (StringUtils.isNotEmpty(orderId))
            selectSql.append("    TITLE AS OPER_TITLE, ");
        else
            selectSql.append("    OPER_TITLE, ");

        selectSql.append("    UCF_PLAN_OPER_DATE1, ");
        selectSql.append("    UCF_PLAN_OPER_DATE2, ");
        selectSql.append("    UCF_PLAN_OPER_DATE3, ");
        selectSql.append("    UCF_PLAN_OPER_DATE4, ");
        selectSql.append("    UCF_PLAN_OPER_DATE5, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG1, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG2, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG3, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG4, ");
        selectSql.append("    UCF_PLAN_OPER_FLAG5, ");
        selectSql.append("    UCF_PLAN_OPER_NUM1, ");
        selectSql.append("    UCF_PLAN_OPER_NUM2, ");
        selectSql.append("    UCF_PLAN_OPER_NUM3, ");
        selectSql.append("    UCF_PLAN_OPER_NUM4, ");
        selectSql.append("    UCF_PLAN_OPER_NUM5, ");
        selectSql.append("    UCF_PLAN_OPER_VCH1, ");
        selectSql.append("    UCF_PLAN_OPER_VCH10, ");
        selectSql.append("    UCF_PLAN_OPER_VCH11, ");
        selectSql.append("    UCF_PLAN_OPER_VCH12, ");
        selectSql.append("    UCF_PLAN_OPER_VCH13, ");
        selectSql.append("    UCF_PLAN_OPER_VCH14, ");
        selectSql.append("    UCF_PLAN_OPER_VCH15, ");
        selectSql.append("    UCF_PLAN_OPER_VCH2, ");
        selectSql.append("    UCF_PLAN_OPER_VCH255_1, ");
        selectSql.append("    UCF_PLAN_OPER_VCH255_2, ");
        selectSql.append("    UCF_PLAN_OPER_VCH255_3, ");
        selectSql.append("    UCF_PLAN_OPER_VCH3, ");
        selectSql.append("    UCF_PLAN_OPER_VCH4, ");
        selectSql.append("    UCF_PLAN_OPER_VCH4000_1, ");
        selectSql.append("    UCF_PLAN_OPER_VCH4000_2, ");
        selectSql.append("    UCF_PLAN_OPER_VCH5, ");
        selectSql.append("    UCF_PLAN_OPER_VCH6, ");
        selectSql.append("    UCF_PLAN_OPER_VCH7, ");
        selectSql.append("    UCF_PLAN_OPER_VCH8, ");
        selectSql.append("    UCF_PLAN_OPER_VCH9 ");

        ParameterHolder params = new ParameterHolder();

        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("FROM ");
            selectSql.append("    SFWID_OPER_DESC A ");
            selectSql.append("WHERE ");
            selectSql.append("    ORDER_ID = ? AND ");
            selectSql.append("    OPER_NO = ? AND ");
            selectSql.append("    STEP_KEY = ? ");

            params.addParameter("U");
            params.addParameter("Unit Centric");
            params.addParameter("Data Collection Centric");

            params.addParameter(orderId);
            params.addParameter(operationNumber);
            params.addParameter(stepKey);
        } else {
            selectSql.append("FROM ");
            selectSql.append("    SFPL_OPERATION_REV  B, ");
            selectSql.append("    SFPL_OPERATION_DESC A ");
            selectSql.append("    LEFT OUTER JOIN SFFND_STDOPER E ");
            selectSql.append("    ON E.STDOPER_OBJECT_ID = A.STDOPER_OBJECT_ID ");
            selectSql.append("WHERE ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");
            selectSql.append("    B.OPER_NO = ? AND ");
            selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

            params.addParameter("U");
            params.addParameter("Unit Centric");
            params.addParameter("Data Collection Centric");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
            params.addParameter(operationNumber);
        }

        return queryForMap(selectSql.toString(), params);
    }

    public List selectOperationProcess(String operationNumber, String planId, Number planVersion, Number planRevision,
                                       Number planAlterations, String orderId, Number stepKey) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    PROCESS_TYPE, ");
        selectSql.append("    OCCUR_COUNT, ");
        selectSql.append("    OPER_PROC_DNF ");
        selectSql.append("FROM ");

        ParameterHolder params = new ParameterHolder();

        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFWID_OPER_PROCESS A, ");
            selectSql.append("    SFWID_OPER_DESC B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
            selectSql.append("    A.ORDER_ID = ? AND ");
            selectSql.append("    B.STEP_KEY = ? AND ");

            params.addParameter(orderId);
            params.addParameter(stepKey);
        } else {
            selectSql.append("    SFPL_OPER_PROCESS A, ");
            selectSql.append("    SFPL_OPERATION_REV B ");
            selectSql.append("WHERE ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");
            selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }

        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    PROCESS_TYPE ");

        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationProcessAltLog(String operationNumber, String orderId, Number stepKey, String altId) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    PROCESS_TYPE, ");
        selectSql.append("    OCCUR_COUNT, ");
        selectSql.append("    OPER_PROC_DNF ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_PROCESS_ALT A, ");
        selectSql.append("    SFWID_OPER_DESC_ALT B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
        selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
        selectSql.append("    A.ORDER_ID = ? AND ");
        selectSql.append("    B.COMPLETE_ALT_ID = ? AND ");
        selectSql.append("    B.STEP_KEY = ? AND ");
        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    PROCESS_TYPE ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(orderId);
        params.addParameter(altId);
        params.addParameter(stepKey);
        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationSkill(String operationNumber, String planId, Number planVersion, Number planRevision,
                                     Number planAlterations, String orderId, Number stepKey) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    A.SKILL_CATEGORY, ");
        selectSql.append("    A.CREW_QTY, ");
        selectSql.append("    A.LABOR_HOURS, ");
        selectSql.append("    A.MAIN_SKILL_FLAG ");
        selectSql.append("FROM ");

        ParameterHolder params = new ParameterHolder();

        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFWID_OPER_SKILL A, ");
            selectSql.append("    SFWID_OPER_DESC B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
            selectSql.append("    A.ORDER_ID = ? AND ");
            selectSql.append("    B.STEP_KEY = ? AND ");

            params.addParameter(orderId);
            params.addParameter(stepKey);
        } else {
            selectSql.append("    SFPL_OPER_SKILL A, ");
            selectSql.append("    SFPL_OPERATION_REV B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }

        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    SKILL_CATEGORY ");

        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationSkillAltLog(String operationNumber, String orderId, Number stepKey, String altId) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    A.SKILL_CATEGORY, ");
        selectSql.append("    A.CREW_QTY, ");
        selectSql.append("    A.LABOR_HOURS, ");
        selectSql.append("    A.MAIN_SKILL_FLAG ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_SKILL_ALT A, ");
        selectSql.append("    SFWID_OPER_DESC_ALT B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
        selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
        selectSql.append("    A.ORDER_ID = ? AND ");
        selectSql.append("    B.STEP_KEY = ? AND ");
        selectSql.append("    B.OPER_NO = ? AND ");
        selectSql.append("    B.COMPLETE_ALT_ID = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    SKILL_CATEGORY ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(operationNumber);
        params.addParameter(altId);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationStandards(String operationNumber, String planId, Number planVersion,
                                         Number planRevision, Number planAlterations) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append(" A.SCHED_UNITS_PER_RUN, ");
        selectSql.append(" A.SCHED_MOVE_HOURS, ");
        selectSql.append(" A.SCHED_SETUP_TYPE, ");
        selectSql.append(" A.SCHED_ENG_STD_FLAG, ");
        selectSql.append(" A.SCHED_CREW_QTY, ");
        selectSql.append(" A.SCHED_CREW_QTY_SETUP, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_INSPECT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_DUR_HOURS_INSPECT ");
        selectSql.append(" FROM SFPL_OPERATION_REV B, ");
        selectSql.append(" SFPL_OPERATION_DESC A ");
        selectSql.append(" WHERE ");
        selectSql.append(" B.PLAN_ID = ? ");
        selectSql.append(" AND B.PLAN_VERSION = ? ");
        selectSql.append(" AND B.PLAN_REVISION = ? ");
        selectSql.append(" AND B.PLAN_ALTERATIONS = ? ");
        selectSql.append(" AND B.OPER_NO = ? ");
        selectSql.append(" AND A.PLAN_ID = B.PLAN_ID ");
        selectSql.append(" AND A.OPER_KEY = B.OPER_KEY ");
        selectSql.append(" AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationStandards(String orderId, String operationNumber, Number stepKey) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append(" A.SCHED_UNITS_PER_RUN, ");
        selectSql.append(" A.SCHED_MOVE_HOURS, ");
        selectSql.append(" A.SCHED_SETUP_TYPE, ");
        selectSql.append(" A.SCHED_ENG_STD_FLAG, ");
        selectSql.append(" A.SCHED_CREW_QTY, ");
        selectSql.append(" A.SCHED_CREW_QTY_SETUP, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_MACHINE_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_LABOR_HOURS_INSPECT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_PER_UNIT, ");
        selectSql.append(" A.SCHED_DUR_HOURS_SETUP, ");
        selectSql.append(" A.SCHED_DUR_HOURS_INSPECT ");
        selectSql.append(" FROM SFWID_OPER_DESC A ");
        selectSql.append(" WHERE ORDER_ID = ? ");
        selectSql.append(" AND OPER_NO = ? ");
        selectSql.append(" AND STEP_KEY = ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(orderId);
        params.addParameter(operationNumber);
        params.addParameter(stepKey);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationStandardsAltLog(String orderId, String operationNumber, Number stepKey, String altId) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append(" SCHED_CREW_QTY, ");
        selectSql.append(" SCHED_CREW_QTY_SETUP, ");
        selectSql.append(" SCHED_DUR_HOURS_INSPECT, ");
        selectSql.append(" SCHED_DUR_HOURS_PER_UNIT,");
        selectSql.append(" SCHED_DUR_HOURS_SETUP, ");
        selectSql.append(" SCHED_ENG_STD_FLAG, ");
        selectSql.append(" SCHED_LABOR_HOURS_INSPECT, ");
        selectSql.append(" SCHED_LABOR_HOURS_PER_UNIT, ");
        selectSql.append(" SCHED_LABOR_HOURS_SETUP, ");
        selectSql.append(" SCHED_MACHINE_HOURS_PER_UNIT, ");
        selectSql.append(" SCHED_MACHINE_HOURS_SETUP, ");
        selectSql.append(" SCHED_MOVE_HOURS, ");
        selectSql.append(" SCHED_SETUP_TYPE, ");
        selectSql.append(" SCHED_UNITS_PER_RUN ");
        selectSql.append(" FROM ");
        selectSql.append(" SFWID_OPER_DESC_ALT A ");
        selectSql.append(" WHERE   ");
        selectSql.append(" ORDER_ID = ? AND ");
        selectSql.append(" OPER_NO = ? AND  ");
        selectSql.append(" STEP_KEY = ? AND   ");
        selectSql.append(" COMPLETE_ALT_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(orderId);
        params.addParameter(operationNumber);
        params.addParameter(stepKey);
        params.addParameter(altId);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationPrecedence(String operationNumber, String planId, Number planVersion,
                                          Number planRevision, Number planAlterations, String orderId, Number stepKey) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    A.OPER_ACTION, ");
        selectSql.append("    A.PRECEDENT_PLAN_ID, ");
        selectSql.append("    A.PRECEDENT_PLAN_VERSION, ");
        selectSql.append("    A.CONDITION, ");
        selectSql.append("    A.PRECEDENT_OPER_KEY ");
        selectSql.append("FROM ");

        ParameterHolder params = new ParameterHolder();

        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFWID_OPER_PRECEDENCE A, ");
            selectSql.append("    SFWID_OPER_DESC B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.TARGET_ORDER_ID = B.ORDER_ID AND ");
            selectSql.append("    A.TARGET_OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.TARGET_STEP_KEY = B.STEP_KEY AND ");
            selectSql.append("    A.TARGET_ORDER_ID = ? AND ");
            selectSql.append("    B.STEP_KEY = ? AND ");

            params.addParameter(orderId);
            params.addParameter(stepKey);
        } else {
            selectSql.append("    SFPL_OPERATION_PRECEDENCE A, ");
            selectSql.append("    SFPL_OPERATION_REV B ");
            selectSql.append("WHERE ");
            selectSql.append("    A.TARGET_PLAN_ID = B.PLAN_ID AND ");
            selectSql.append("    A.TARGET_OPER_KEY = B.OPER_KEY AND ");
            selectSql.append("    A.TARGET_OPER_UPDT_NO = B.OPER_UPDT_NO AND ");
            selectSql.append("    B.PLAN_ID = ? AND ");
            selectSql.append("    B.PLAN_VERSION = ? AND ");
            selectSql.append("    B.PLAN_REVISION = ? AND ");
            selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");

            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }

        selectSql.append("    B.OPER_NO = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_ACTION ");

        params.addParameter(operationNumber);

        return queryForList(selectSql.toString(), params);
    }

    public List selectOperationPrecedenceAltLog(String operationNumber, String orderId, Number stepKey, String altId) {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    A.OPER_ACTION, ");
        selectSql.append("    A.PRECEDENT_PLAN_ID, ");
        selectSql.append("    A.PRECEDENT_PLAN_VERSION, ");
        selectSql.append("    A.CONDITION, ");
        selectSql.append("    A.PRECEDENT_OPER_KEY ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_PRECEDENCE_ALT A, ");
        selectSql.append("    SFWID_OPER_DESC_ALT B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.TARGET_ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    A.TARGET_OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.TARGET_STEP_KEY = B.STEP_KEY AND ");
        selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
        selectSql.append("    A.TARGET_ORDER_ID = ? AND ");
        selectSql.append("    B.STEP_KEY = ? AND ");
        selectSql.append("    B.OPER_NO = ? AND ");
        selectSql.append("    B.COMPLETE_ALT_ID = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_ACTION ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(operationNumber);
        params.addParameter(altId);

        return queryForList(selectSql.toString(), params);
    }
}

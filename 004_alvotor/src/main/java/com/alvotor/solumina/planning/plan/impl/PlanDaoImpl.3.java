package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOperationKey;
import com.alvotor.solumina.planning.plan.PlanOperationStepKey;
import com.alvotor.solumina.planning.plan.StepID;

import java.math.BigDecimal;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

    /**
     * Builds every step of one operation and attaches it. The operation needs a valid plan
     * operation key first, because its OPER_KEY limits the step query.
     */
    protected void loadPlanOperationSteps(PlanImpl plan, PlanOperationImpl operation) {

        Number operationKey = operation.getPlanOperationKey()
                                       .getOperKey();
        // The step query is keyed by plan id, version, revision and alterations. It is not keyed
        // by the plan update number used for the node queries below.
        PlanKey planKey = new PlanKey(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(),plan.getPlanAlterations());

        List OperStepList = selectPlanOperationSteps(planKey, operationKey);

        ListIterator it = OperStepList.listIterator();

        while (it.hasNext()) {

            Map map = (Map) it.next();

            PlanOperationStepImpl step = new PlanOperationStepImpl();
            step.setOperation(operation);
            step.setStepId(new StepID((String) map.get("STEP_NO")));
            step.setStepKey(ConversionUtils.toBigDecimal(map.get("STEP_KEY")));

            // This key must be built after setStepKey, because it reads the step key back from the
            // step. The nested operation key reuses the same planKey, so the step and its
            // operation refer to one plan revision.
            PlanOperationStepKey planOperationStepKey = new PlanOperationStepKey(step.getStepKey(), step.getStepUpdtNo(), planKey, new PlanOperationKey(operation.getOperationKey(), operation.getOperUpdtNo(),
                    planKey));

            step.setPlanOperationStepKey(planOperationStepKey);

            // Tools and parts are loaded before addStep, so a step is never attached to the
            // operation without them.
            selectOperStepTools(plan, step);

            selectOperStepParts(plan, step);

            operation.addStep(step);
        }
    }

    /**
     * Links each operation to the operations that directly precede it in the plan graph. Every
     * operation named by a node must already be in the plan, because getOperation is looked up by
     * node number. Without it, currOperationDto or the added predecessor may be missing.
     */
    protected void loadPlanOperationPreviousNodes(PlanImpl plan) {

        String planId = plan.getPlanKey();
        BigDecimal planUpdtNo = plan.getPlanUpdtNo();

        // The query returns only links whose successor node is of type Operation. A node with
        // several predecessors comes back as several rows and gets one addPreviousOperation call
        // per row.
        List operPrevNodeList = selectPlanPreviousNode(planId, planUpdtNo);

        ListIterator it = operPrevNodeList.listIterator();

        while (it.hasNext()) {

            Map map = (Map) it.next();

            String currNodeNumber = (String) map.get("CURRENT_NODE_NO");
            String prevNodeNumber = (String) map.get("PREV_NODE_NO");
            String prevNodeType = (String) map.get("PREV_NODE_TYPE");

            PlanOperationImpl currOperationDto = (PlanOperationImpl) plan.getOperation(new OperationID(currNodeNumber));

            // The node type is compared without regard to case. Predecessors of any type other
            // than Operation or Decision are skipped, so those links add nothing.
            if ("Operation".equalsIgnoreCase(prevNodeType)) {

                currOperationDto.addPreviousOperation(plan.getOperation(new OperationID(prevNodeNumber)));
            }
            else if ("Decision".equalsIgnoreCase(prevNodeType)) {

                // A decision node links to the operations that precede it
                List decisionPrevNodeList = selectPlanNodePreviousNode(planId, planUpdtNo, prevNodeNumber, "Decision");

                // Only one level is followed. An operation reached through a decision that is
                // itself preceded by another decision gets no predecessor from that chain, because
                // non-Operation rows here are dropped.
                ListIterator decisionPrevNodeListIt = decisionPrevNodeList.listIterator();

                while (decisionPrevNodeListIt.hasNext()) {

                    Map decisionPrevNodeMap = (Map) decisionPrevNodeListIt.next();

                    String decisionPrevNodeNumber = (String) decisionPrevNodeMap.get("NODE_NO");
                    String decisionPrevNodeType = (String) decisionPrevNodeMap.get("NODE_TYPE");
                    if ("Operation".equalsIgnoreCase(decisionPrevNodeType)) {
                        currOperationDto.addPreviousOperation(plan.getOperation(new OperationID(decisionPrevNodeNumber)));
                    }
                }
            }
        }
    }

    /**
     * Returns one row per plan linked to the task through SFFND_PLG_TASK. The join to SFFND_TASK
     * drops link rows whose task id is not in SFFND_TASK. An unknown task gives an empty list.
     */
    public List selectPlanIdForTask(String taskId) {

        StringBuffer select = new StringBuffer().append(" SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_TYPE ").append(" FROM   SFFND_PLG_TASK A, SFFND_TASK B ").append(" WHERE A.TASK_ID = ? ").append("   AND A.TASK_ID = B.TASK_ID ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(taskId);

        return queryForList(select.toString(), params);
    }

    /**
     * Returns the description row for one exact plan revision. The revision row's PLAN_UPDT_NO
     * picks which description version is read. An unmatched key gives an empty list, not an error.
     */
    protected List selectPlanDescription(PlanKey planKey) {

        // PLND_WORK_LOC is looked up by location id through a scalar subquery, and is null when
        // the plan has no planned location.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("   B.PLAN_ID, ").append("   A.PLAN_VERSION, ").append("   A.PLAN_REVISION, ").append("   A.PLAN_ALTERATIONS, ").append("   A.REV_STATUS, ").append("   B.PLAN_UPDT_NO, ").append("   B.PROGRAM, ").append("   B.ITEM_TYPE, ").append("   B.ITEM_SUBTYPE, ").append("   B.PLND_ORDER_QTY, ").append("   B.SEQ_FLAG, ").append("   B.SERIAL_FLAG, ").append("   B.LOT_FLAG, ").append("   B.PART_NO, ").append("   B.PART_CHG, ").append("   CASE WHEN B.PLND_LOCATION_ID IS NULL THEN NULL ").append("        ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = B.PLND_LOCATION_ID) END AS PLND_WORK_LOC, ").append("   B.PLAN_STATE, ").append("   B.PLAN_TITLE, ").append("   B.PLAN_STATUS, ")
                .append("   B.PLND_CUST_ID, ").append("   B.ORDER_UOM, ").append("   B.LTA_SEND_FLAG, ").append("   B.MODEL, ").append("   B.MFG_INDEX_NO, ").append("   B.PLG_GROUP, ").append("   B.ENG_PART_NO, ").append("   B.ENG_PART_CHG, ").append("   B.ENG_GROUP, ").append("   B.NEXT_PLAN_ID, ").append("   B.DOC_TYPE, ").append("   B.PLAN_TYPE, ").append("   B.WORK_FLOW, ").append("   B.UNIT_TYPE, ").append("   B.MFG_BOM_CHG, ").append("   B.ITEM_ID, ").append("   B.PROJECT, ").append("   B.INITIAL_STORES, ").append("   B.FINAL_STORES, ").append("   B.PLND_MAX_ORDER_QTY, ").append("   B.PLND_MIN_ORDER_QTY, ").append("   B.UCF_PLAN_VCH1, ").append("   B.UCF_PLAN_VCH2, ").append("   B.UCF_PLAN_VCH3, ").append("   B.UCF_PLAN_VCH4, ").append("   B.UCF_PLAN_VCH5, ").append("   B.UCF_PLAN_VCH6, ").append("   B.UCF_PLAN_VCH7, ").append("   B.UCF_PLAN_VCH8, ").append("   B.UCF_PLAN_VCH9, ")
                .append("   B.UCF_PLAN_VCH10, ").append("   B.UCF_PLAN_VCH11, ").append("   B.UCF_PLAN_VCH12, ").append("   B.UCF_PLAN_VCH13, ").append("   B.UCF_PLAN_VCH14, ").append("   B.UCF_PLAN_VCH15, ").append("   B.UCF_PLAN_FLAG1, ").append("   B.UCF_PLAN_FLAG2, ").append("   B.UCF_PLAN_FLAG3, ").append("   B.UCF_PLAN_FLAG4, ").append("   B.UCF_PLAN_FLAG5, ").append("   B.UCF_PLAN_NUM1, ").append("   B.UCF_PLAN_NUM2, ").append("   B.UCF_PLAN_NUM3, ").append("   B.UCF_PLAN_NUM4, ").append("   B.UCF_PLAN_NUM5, ").append("   B.UCF_PLAN_DATE1, ").append("   B.UCF_PLAN_DATE2, ").append("   B.UCF_PLAN_DATE3, ").append("   B.UCF_PLAN_DATE4, ").append("   B.UCF_PLAN_DATE5, ").append("   B.UCF_PLAN_VCH255_1, ").append("   B.UCF_PLAN_VCH255_2, ").append("   B.UCF_PLAN_VCH255_3, ").append("   B.UCF_PLAN_VCH4000_1, ").append("   B.UCF_PLAN_VCH4000_2, ")
                .append("   B.BOM_NO, ").append("   B.BOM_ID, ").append("   B.PLAN_NO, ").append("   B.TIME_STAMP").append(" FROM ").append("   SFPL_PLAN_REV  A,  SFPL_PLAN_DESC  B ").append(" WHERE A.PLAN_ID  =  ? ").append("   AND A.PLAN_VERSION  =  ? ").append("   AND A.PLAN_REVISION  =  ? ").append("   AND A.PLAN_ALTERATIONS  =  ? ").append("   AND A.PLAN_ID  =  B.PLAN_ID ").append("   AND A.PLAN_UPDT_NO  =  B.PLAN_UPDT_NO ");

        // Parameter order must match the four placeholders: id, version, revision, alterations.
        // The version parts are bound as numbers here.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planKey.getPlanId());
        parameters.addParameter((Number) planKey.getPlanVersion());
        parameters.addParameter((Number) planKey.getPlanRevision());
        parameters.addParameter((Number) planKey.getPlanAlterations());

        List list = queryForList(selectSql.toString(), parameters);
        return list;
    }

    /**
     * With a null operationKey this returns every operation of the plan revision. Otherwise it
     * returns at most the rows of that one OPER_KEY.
     */
    protected List selectPlanOperationDescription(PlanKey planKey, Number operationKey) {

        // Department and work center are looked up under the operation's planned location as well
        // as their own ids. A department or center id that exists under another location yields
        // null. SUPPLIER_CODE is replaced by the WORK_LOC of the location whose id equals it.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("   A.OPER_NO, ").append("   B.OPER_KEY, ").append("   B.SCHED_MACHINE_HOURS_PER_UNIT, ").append("   B.SCHED_UNITS_PER_RUN, ").append("   B.SCHED_MACHINE_HOURS_SETUP, ").append("   B.SCHED_ENG_STD_FLAG, ").append("   B.OCCUR_RATE, ").append("   B.OSP_FLAG, ").append("   B.OSP_COST_PER_UNIT, ").append("   B.OSP_DAYS, ").append("   B.AUTO_COMPLETE_FLAG, ").append("   B.SCHED_MOVE_HOURS, ").append("   B.AUTO_START_FLAG, ").append("   B.OPER_TYPE, ").append("   B.OPER_OPT_FLAG, ").append("   B.OPER_TITLE, ").append("    CASE WHEN B.PLND_LOCATION_ID IS NULL THEN NULL ").append("         ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC ").append(" \t\t\t  WHERE LOC.LOCATION_ID = B.PLND_LOCATION_ID ) END AS PLND_WORK_LOC, ")
                .append("    CASE WHEN B.PLND_DEPARTMENT_ID IS NULL THEN NULL ").append("         ELSE ( SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT ").append(" \t\t WHERE DEPT.LOCATION_ID = B.PLND_LOCATION_ID AND DEPT.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ) END AS PLND_WORK_DEPT, ").append("    CASE WHEN B.PLND_CENTER_ID IS NULL THEN NULL ").append(" \t\t ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = B.PLND_LOCATION_ID ").append("                   AND CEN.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ").append("                   AND CEN.CENTER_ID = B.PLND_CENTER_ID ) END AS PLND_WORK_CENTER, ").append("   B.PLND_MACHINE_NO, ").append("   B.SCHED_LABOR_HOURS_SETUP, ").append("   B.SCHED_DUR_HOURS_SETUP, ").append("   B.SCHED_LABOR_HOURS_INSPECT, ").append("   B.SCHED_DUR_HOURS_INSPECT, ")
                .append("   B.SCHED_LABOR_HOURS_PER_UNIT, ").append("   B.SCHED_DUR_HOURS_PER_UNIT, ").append("   B.SCHED_CREW_QTY_SETUP, ").append("   B.SCHED_CREW_QTY, ").append("   B.SCHED_SETUP_TYPE, ").append("   CASE WHEN B.SUPPLIER_CODE IS NULL THEN NULL ").append("        ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF SUPP ").append(" \t\t \t   WHERE SUPP.LOCATION_ID = B.SUPPLIER_CODE ) END AS SUPPLIER_CODE, ").append("   B.UCF_PLAN_OPER_VCH1, ").append("   B.UCF_PLAN_OPER_VCH2, ").append("   B.UCF_PLAN_OPER_VCH3, ").append("   B.UCF_PLAN_OPER_VCH4, ").append("   B.UCF_PLAN_OPER_VCH5, ").append("   B.UCF_PLAN_OPER_VCH6, ").append("   B.UCF_PLAN_OPER_VCH7, ").append("   B.UCF_PLAN_OPER_VCH8, ")
                .append("   B.UCF_PLAN_OPER_VCH9, ").append("   B.UCF_PLAN_OPER_VCH10, ").append("   B.UCF_PLAN_OPER_VCH11, ").append("   B.UCF_PLAN_OPER_VCH12, ").append("   B.UCF_PLAN_OPER_VCH13, ").append("   B.UCF_PLAN_OPER_VCH14, ").append("   B.UCF_PLAN_OPER_VCH15, ").append("   B.UCF_PLAN_OPER_FLAG1, ").append("   B.UCF_PLAN_OPER_FLAG2, ").append("   B.UCF_PLAN_OPER_FLAG3, ").append("   B.UCF_PLAN_OPER_FLAG4, ").append("   B.UCF_PLAN_OPER_FLAG5, ").append("   B.UCF_PLAN_OPER_NUM1, ").append("   B.UCF_PLAN_OPER_NUM2, ").append("   B.UCF_PLAN_OPER_NUM3, ").append("   B.UCF_PLAN_OPER_NUM4, ").append("   B.UCF_PLAN_OPER_NUM5, ").append("   B.UCF_PLAN_OPER_DATE1, ").append("   B.UCF_PLAN_OPER_DATE2, ").append("   B.UCF_PLAN_OPER_DATE3, ").append("   B.UCF_PLAN_OPER_DATE4, ")
                .append("   B.UCF_PLAN_OPER_DATE5, ").append("   B.UCF_PLAN_OPER_VCH255_1, ").append("   B.UCF_PLAN_OPER_VCH255_2, ").append("   B.UCF_PLAN_OPER_VCH255_3, ").append("   B.UCF_PLAN_OPER_VCH4000_1, ").append("   B.UCF_PLAN_OPER_VCH4000_2, ").append("   B.TEST_TYPE ").append(" FROM ").append("     SFPL_OPERATION_REV  A,  SFPL_OPERATION_DESC  B ").append(" WHERE  A.PLAN_ID=? ").append("   AND  A.PLAN_VERSION=? ").append("   AND  A.PLAN_REVISION=? ").append("   AND  A.PLAN_ALTERATIONS=? ").append("   AND  A.PLAN_ID  =  B.PLAN_ID ").append("   AND  A.OPER_KEY  =  B.OPER_KEY ").append("   AND  A.OPER_UPDT_NO  =  B.OPER_UPDT_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planKey.getPlanId());
        // The version, revision and alterations values are bound as strings here, unlike
        // selectPlanDescription. Comparing them with the numeric columns relies on the database
        // converting the text.
        parameters.addParameter(planKey.getPlanVersion()
                                       .toString());
        parameters.addParameter(planKey.getPlanRevision()
                                       .toString());
        parameters.addParameter(planKey.getPlanAlterations()
                                       .toString());

        // The optional filter is appended after the fixed WHERE clause, so its parameter is added
        // last to stay in placeholder order.
        if (operationKey != null) {
            selectSql.append(" AND A.OPER_KEY = ? ");
            parameters.addParameter(operationKey);
        }

        List list = queryForList(selectSql.toString(), parameters);
        return list;
    }

    /**
     * Lists every predecessor/successor node pair for one plan update whose successor is an
     * Operation node. The predecessor may be of any node type.
     */
    protected List selectPlanPreviousNode(String planId, BigDecimal planUpdtNo) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(" C.NODE_NO AS CURRENT_NODE_NO, ").append(" A.NODE_NO AS PREV_NODE_NO, ").append(" A.NODE_TYPE AS PREV_NODE_TYPE ").append(" FROM ").append(" SFPL_PLAN_NODE A, ").append(" SFPL_PLAN_NODE C, ").append(" SFPL_PLAN_LINK B ").append(" WHERE ").append(" A.PLAN_ID = B.PLAN_ID ").append(" AND ").append(" A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append(" AND ").append(" C.PLAN_ID = B.PLAN_ID ").append(" AND ").append(" C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append(" AND ").append(" A.NODE_ID = B.PRED_NODE_ID ").append(" AND ").append(" C.NODE_ID = B.SUCC_NODE_ID ").append(" AND ").append(" B.PLAN_ID = ? ").append(" AND ").append(" B.PLAN_UPDT_NO = ? ").append(" AND ").append(" C.NODE_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdtNo);
        // Binds the successor type filter C.NODE_TYPE. This is why the caller only ever sees
        // operations as the current node.
        parameters.addParameter("Operation");

        List list = queryForList(selectSql.toString(), parameters);
        return list;
    }

    /**
     * Returns the direct predecessors of the node with the given number and type within one plan
     * update. The nested query ties the link to the same plan id and update number as the outer
     * node.
     */
    protected List selectPlanNodePreviousNode(String planId, BigDecimal planUpdtNo, String nodeNumber, String nodeType) {

        // IN collapses duplicate links, so a predecessor linked twice to the node is returned
        // once.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(" A.NODE_NO, ").append(" A.NODE_TYPE ").append(" FROM ").append(" SFPL_PLAN_NODE A ").append(" WHERE ").append(" A.PLAN_ID = ? ").append(" AND ").append(" A.PLAN_UPDT_NO = ? ").append(" AND ").append(" A.NODE_ID IN ").append(" (SELECT ").append(" B.PRED_NODE_ID ").append(" FROM ").append(" SFPL_PLAN_NODE C, ").append(" SFPL_PLAN_LINK B ").append(" WHERE ").append(" C.PLAN_ID = B.PLAN_ID ").append(" AND ").append(" C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append(" AND ").append(" B.PLAN_ID = A.PLAN_ID ").append(" AND ").append(" B.PLAN_UPDT_NO = A.PLAN_UPDT_NO ").append(" AND ").append(" B.SUCC_NODE_ID = C.NODE_ID ").append(" AND ").append(" C.NODE_NO = ? ").append(" AND ").append(" C.NODE_TYPE = ? ").append(")");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdtNo);
        parameters.addParameter(nodeNumber);
        parameters.addParameter(nodeType);

        List list = queryForList(selectSql.toString(), parameters);
        return list;
    }

}

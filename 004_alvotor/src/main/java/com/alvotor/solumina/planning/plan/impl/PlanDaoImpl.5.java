package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOperationKey;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Data access for plans; builds plan operations from joined operation revision and description
 * rows and attaches them to the owning plan.
 */
public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

    /**
     * Loads the operations of the given plan, or only the one with the given
     * operation key when it is not null, and adds them to the plan.
     */
    public void selectPlanOperations(Plan plan, BigDecimal operationKey ) {
        // Each operation row is joined to its description row on plan id, operation key and update
        // number, so one result row holds both the revision columns (A) and the description
        // columns (B). The planned work location, department and center are resolved to their
        // names by scalar subqueries, and each yields NULL when its id is NULL.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ")
                .append("   A.OPER_NO, ").append("   B.OPER_KEY, ").append("   B.OPER_UPDT_NO, ")
                .append("   B.SCHED_MACHINE_HOURS_PER_UNIT, ").append("   B.SCHED_UNITS_PER_RUN, ")
                .append("   B.SCHED_MACHINE_HOURS_SETUP, ").append("   B.SCHED_ENG_STD_FLAG, ")
                .append("   B.OCCUR_RATE, ").append("   B.OSP_FLAG, ").append("   B.OSP_COST_PER_UNIT, ")
                .append("   B.OSP_DAYS, ").append("   B.AUTO_COMPLETE_FLAG, ").append("   B.SCHED_MOVE_HOURS, ")
                .append("   B.AUTO_START_FLAG, ").append("   B.OPER_TYPE, ").append("   B.OPER_OPT_FLAG, ")
                .append("   B.OPER_TITLE, ")
                .append("   CASE WHEN B.PLND_LOCATION_ID IS NULL THEN NULL ")
                .append("        ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC ")
                .append(" \t\t\t  WHERE LOC.LOCATION_ID = B.PLND_LOCATION_ID ) END AS PLND_WORK_LOC, ")
                .append("   CASE WHEN B.PLND_DEPARTMENT_ID IS NULL THEN NULL ")
                .append("        ELSE ( SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT ")
                .append(" \t WHERE DEPT.LOCATION_ID = B.PLND_LOCATION_ID AND DEPT.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ) END AS PLND_WORK_DEPT, ")
                .append("   CASE WHEN B.PLND_CENTER_ID IS NULL THEN NULL ")
                .append(" \t    ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = B.PLND_LOCATION_ID ")
                .append("                   AND CEN.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ")
                .append("                   AND CEN.CENTER_ID = B.PLND_CENTER_ID ) END AS PLND_WORK_CENTER, ")
                .append("   B.PLND_MACHINE_NO, ").append("   B.SCHED_LABOR_HOURS_SETUP, ")
                .append("   B.SCHED_DUR_HOURS_SETUP, ").append("   B.SCHED_LABOR_HOURS_INSPECT, ")
                .append("   B.SCHED_DUR_HOURS_INSPECT, ").append("   B.SCHED_LABOR_HOURS_PER_UNIT, ")
                .append("   B.SCHED_DUR_HOURS_PER_UNIT, ").append("   B.SCHED_CREW_QTY_SETUP, ")
                .append("   B.SCHED_CREW_QTY, ").append("   B.SCHED_SETUP_TYPE, ").append("   B.SUPPLIER_CODE, ")
                .append("   B.UCF_PLAN_OPER_VCH1, ").append("   B.UCF_PLAN_OPER_VCH2, ")
                .append("   B.UCF_PLAN_OPER_VCH3, ").append("   B.UCF_PLAN_OPER_VCH4, ")
                .append("   B.UCF_PLAN_OPER_VCH5, ").append("   B.UCF_PLAN_OPER_VCH6, ")
                .append("   B.UCF_PLAN_OPER_VCH7, ").append("   B.UCF_PLAN_OPER_VCH8, ")
                .append("   B.UCF_PLAN_OPER_VCH9, ").append("   B.UCF_PLAN_OPER_VCH10, ")
                .append("   B.UCF_PLAN_OPER_VCH11, ").append("   B.UCF_PLAN_OPER_VCH12, ")
                .append("   B.UCF_PLAN_OPER_VCH13, ").append("   B.UCF_PLAN_OPER_VCH14, ")
                .append("   B.UCF_PLAN_OPER_VCH15, ").append("   B.UCF_PLAN_OPER_FLAG1, ")
                .append("   B.UCF_PLAN_OPER_FLAG2, ").append("   B.UCF_PLAN_OPER_FLAG3, ")
                .append("   B.UCF_PLAN_OPER_FLAG4, ").append("   B.UCF_PLAN_OPER_FLAG5, ")
                .append("   B.UCF_PLAN_OPER_NUM1, ").append("   B.UCF_PLAN_OPER_NUM2, ")
                .append("   B.UCF_PLAN_OPER_NUM3, ").append("   B.UCF_PLAN_OPER_NUM4, ")
                .append("   B.UCF_PLAN_OPER_NUM5, ").append("   B.UCF_PLAN_OPER_DATE1, ")
                .append("   B.UCF_PLAN_OPER_DATE2, ").append("   B.UCF_PLAN_OPER_DATE3, ")
                .append("   B.UCF_PLAN_OPER_DATE4, ").append("   B.UCF_PLAN_OPER_DATE5, ")
                .append("   B.UCF_PLAN_OPER_VCH255_1, ").append("   B.UCF_PLAN_OPER_VCH255_2, ")
                .append("   B.UCF_PLAN_OPER_VCH255_3, ").append("   B.UCF_PLAN_OPER_VCH4000_1, ")
                .append("   B.UCF_PLAN_OPER_VCH4000_2, ").append("   A.EXTERNAL_PLM_NO, ")
                .append("   A.EXTERNAL_ERP_NO, ").append("   B.TEST_TYPE, ").append("   B.STDOPER_OBJECT_ID ")
                .append(" FROM ").append("     SFPL_OPERATION_REV  A,  SFPL_OPERATION_DESC  B ")
                .append(" WHERE  A.PLAN_ID=? ").append("   AND  A.PLAN_VERSION=? ")
                .append("   AND  A.PLAN_REVISION=? ").append("   AND  A.PLAN_ALTERATIONS=? ")
                .append("   AND  A.PLAN_ID  =  B.PLAN_ID ")
                .append("   AND  A.OPER_KEY  =  B.OPER_KEY ")
                .append("   AND  A.OPER_UPDT_NO  =  B.OPER_UPDT_NO ");
        ParameterHolder parameters = new ParameterHolder();
        // The four plan binds must be added in the same order as the placeholders in the WHERE
        // clause: plan id, version, revision, then alterations. Reordering either the SQL or these
        // calls silently binds values to the wrong columns.
        parameters.addParameter(plan.getPlanKey());
        parameters.addParameter(plan.getPlanID().getPlanVersion());
        parameters.addParameter(plan.getPlanID().getPlanRevision());
        parameters.addParameter(plan.getPlanAlterations());

        // Restrict the query to a single operation when a key is given
        if (operationKey != null) {
            // Appended after the join conditions so the extra placeholder comes after the four
            // plan placeholders; the parameter order must match the order of the question marks,
            // so this bind has to follow the four plan binds.
            selectSql.append(" AND A.OPER_KEY = ? ");
            parameters.addParameter(operationKey);
        }

        // Each row is a column-name to value map; the keys used below must match the column names
        // and aliases in the SELECT. An empty result adds nothing to the plan and is not reported.
        List operList = queryForList(selectSql.toString(), parameters);
        ListIterator it = operList.listIterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            PlanOperationImpl planOperationImpl = new PlanOperationImpl();
            planOperationImpl.setPlan(plan);
            // The operation number becomes the operation id as given, with no check for null.
            planOperationImpl.setOperationId(new OperationID((String) map.get("OPER_NO")));
            planOperationImpl.setOperKey(ConversionUtils.toBigDecimal(map.get("OPER_KEY")));
            planOperationImpl.setOperUpdtNo(ConversionUtils.toBigDecimal(map.get("OPER_UPDT_NO")));
            planOperationImpl.setTitle((String) map.get("OPER_TITLE"));
            planOperationImpl.setOperType((String) map.get("OPER_TYPE"));
            // Flag columns are read as strings and mapped through toBoolean; the user-defined
            // flags below are kept as single characters through toCharacter instead.
            planOperationImpl.setAutoCompleteFlag(toBoolean((String) map.get("AUTO_COMPLETE_FLAG")));
            planOperationImpl.setAutoStartFlag(toBoolean((String) map.get("AUTO_START_FLAG")));
            planOperationImpl.setOptionalFlag(toBoolean((String) map.get("OPER_OPT_FLAG")));
            planOperationImpl.setOspFlag(toBoolean((String) map.get("OSP_FLAG")));
            planOperationImpl.setSupplierCode((String) map.get("SUPPLIER_CODE"));
            planOperationImpl.setPlanOperFlag1(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG1")));
            planOperationImpl.setPlanOperFlag2(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG2")));
            planOperationImpl.setPlanOperFlag3(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG3")));
            planOperationImpl.setPlanOperFlag4(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG4")));
            planOperationImpl.setPlanOperFlag5(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG5")));
            planOperationImpl.setPlanOperVch1((String) map.get("UCF_PLAN_OPER_VCH1"));
            planOperationImpl.setPlanOperVch2((String) map.get("UCF_PLAN_OPER_VCH2"));
            planOperationImpl.setPlanOperVch3((String) map.get("UCF_PLAN_OPER_VCH3"));
            planOperationImpl.setPlanOperVch4((String) map.get("UCF_PLAN_OPER_VCH4"));
            planOperationImpl.setPlanOperVch5((String) map.get("UCF_PLAN_OPER_VCH5"));
            planOperationImpl.setPlanOperVch6((String) map.get("UCF_PLAN_OPER_VCH6"));
            planOperationImpl.setPlanOperVch7((String) map.get("UCF_PLAN_OPER_VCH7"));
            planOperationImpl.setPlanOperVch8((String) map.get("UCF_PLAN_OPER_VCH8"));
            planOperationImpl.setPlanOperVch9((String) map.get("UCF_PLAN_OPER_VCH9"));
            planOperationImpl.setPlanOperVch10((String) map.get("UCF_PLAN_OPER_VCH10"));
            planOperationImpl.setPlanOperVch11((String) map.get("UCF_PLAN_OPER_VCH11"));
            planOperationImpl.setPlanOperVch12((String) map.get("UCF_PLAN_OPER_VCH12"));
            planOperationImpl.setPlanOperVch13((String) map.get("UCF_PLAN_OPER_VCH13"));
            planOperationImpl.setPlanOperVch14((String) map.get("UCF_PLAN_OPER_VCH14"));
            planOperationImpl.setPlanOperVch15((String) map.get("UCF_PLAN_OPER_VCH15"));
            planOperationImpl.setPlanOperDate1((Date) map.get("UCF_PLAN_OPER_DATE1"));
            planOperationImpl.setPlanOperDate2((Date) map.get("UCF_PLAN_OPER_DATE2"));
            planOperationImpl.setPlanOperDate3((Date) map.get("UCF_PLAN_OPER_DATE3"));
            planOperationImpl.setPlanOperDate4((Date) map.get("UCF_PLAN_OPER_DATE4"));
            planOperationImpl.setPlanOperDate5((Date) map.get("UCF_PLAN_OPER_DATE5"));
            planOperationImpl.setPlanOperVch255_1((String) map.get("UCF_PLAN_OPER_VCH255_1"));
            planOperationImpl.setPlanOperVch255_2((String) map.get("UCF_PLAN_OPER_VCH255_2"));
            planOperationImpl.setPlanOperVch255_3((String) map.get("UCF_PLAN_OPER_VCH255_3"));
            planOperationImpl.setPlanOperVch4000_1((String) map.get("UCF_PLAN_OPER_VCH4000_1"));
            planOperationImpl.setPlanOperVch4000_2((String) map.get("UCF_PLAN_OPER_VCH4000_2"));
            planOperationImpl.setPlndMachineNumber((String) map.get("PLND_MACHINE_NO"));

            // A planned location is set only when the work location name is non-empty. When it is
            // null or empty, the department and center names are ignored even if present, and the
            // operation keeps no planned location.
            String plannedWorkLocation = ((String) map.get("PLND_WORK_LOC"));
            if (StringUtils.isNotEmpty(plannedWorkLocation)) {
                planOperationImpl.setPlndLocation(new LocationImpl(plannedWorkLocation, (String) map
                        .get("PLND_WORK_DEPT"), (String) map.get("PLND_WORK_CENTER")));
            }

            planOperationImpl.setSchedEngStdFlag(toBoolean((String) map.get("SCHED_ENG_STD_FLAG")));
            planOperationImpl.setSchedSetupType((String) map.get("SCHED_SETUP_TYPE"));
            planOperationImpl.setStandardOperationObjectId((String) map.get("STDOPER_OBJECT_ID"));
            // Numeric columns may come back as any Number subtype depending on the driver.
            // Converting through toString keeps the decimal digits as printed rather than the
            // binary value a double would give, so 0.1 stays 0.1. A null column leaves the setter
            // uncalled, so the operation keeps its default value.
            Number nbrOccurRate = (Number) map.get("OCCUR_RATE");
            if (nbrOccurRate != null) {
                planOperationImpl.setOccurRate(new BigDecimal(nbrOccurRate.toString()));
            }
            Number nbrOspCostPerUnit = (Number) map.get("OSP_COST_PER_UNIT");
            if (nbrOspCostPerUnit != null) {
                planOperationImpl.setOspCostPerUnit(new BigDecimal(nbrOspCostPerUnit.toString()));
            }
            Number nbrOspDays = (Number) map.get("OSP_DAYS");
            if (nbrOspDays != null) {
                planOperationImpl.setOspDays(new BigDecimal(nbrOspDays.toString()));
            }
            Number nbrPlanOperNum1 = (Number) map.get("UCF_PLAN_OPER_NUM1");
            if (nbrPlanOperNum1 != null) {
                planOperationImpl.setPlanOperNum1(new BigDecimal(nbrPlanOperNum1.toString()));
            }
            Number nbrPlanOperNum2 = (Number) map.get("UCF_PLAN_OPER_NUM2");
            if (nbrPlanOperNum2 != null) {
                planOperationImpl.setPlanOperNum2(new BigDecimal(nbrPlanOperNum2.toString()));
            }
            Number nbrPlanOperNum3 = (Number) map.get("UCF_PLAN_OPER_NUM3");
            if (nbrPlanOperNum3 != null) {
                planOperationImpl.setPlanOperNum3(new BigDecimal(nbrPlanOperNum3.toString()));
            }
            Number nbrPlanOperNum4 = (Number) map.get("UCF_PLAN_OPER_NUM4");
            if (nbrPlanOperNum4 != null) {
                planOperationImpl.setPlanOperNum4(new BigDecimal(nbrPlanOperNum4.toString()));
            }
            Number nbrPlanOperNum5 = (Number) map.get("UCF_PLAN_OPER_NUM5");
            if (nbrPlanOperNum5 != null) {
                planOperationImpl.setPlanOperNum5(new BigDecimal(nbrPlanOperNum5.toString()));
            }
            Number nbrSchedCrewQty = (Number) map.get("SCHED_CREW_QTY");
            if (nbrSchedCrewQty != null) {
                planOperationImpl.setSchedCrewQty(new BigDecimal(nbrSchedCrewQty.toString()));
            }
            Number nbrSchedCrewQtySetup = (Number) map.get("SCHED_CREW_QTY_SETUP");
            if (nbrSchedCrewQtySetup != null) {
                planOperationImpl.setSchedCrewQtySetup(new BigDecimal(nbrSchedCrewQtySetup.toString()));
            }
            Number nbrSchedDurHoursInspect = (Number) map.get("SCHED_DUR_HOURS_INSPECT");
            if (nbrSchedDurHoursInspect != null) {
                planOperationImpl.setSchedDurHoursInspect(new BigDecimal(nbrSchedDurHoursInspect.toString()));
            }
            Number nbrSchedDurHoursPerUnit = (Number) map.get("SCHED_DUR_HOURS_PER_UNIT");
            if (nbrSchedDurHoursPerUnit != null) {
                planOperationImpl.setSchedDurHoursPerUnit(new BigDecimal(nbrSchedDurHoursPerUnit.toString()));
            }
            Number nbrSchedDurHoursSetup = (Number) map.get("SCHED_DUR_HOURS_SETUP");
            if (nbrSchedDurHoursSetup != null) {
                planOperationImpl.setSchedDurHoursSetup(new BigDecimal(nbrSchedDurHoursSetup.toString()));
            }
            Number nbrSchedLaborHoursInspect = (Number) map.get("SCHED_LABOR_HOURS_INSPECT");
            if (nbrSchedLaborHoursInspect != null) {
                planOperationImpl.setSchedLaborHoursInspect(new BigDecimal(nbrSchedLaborHoursInspect.toString()));
            }
            Number nbrSchedLaborHoursPerUnit = (Number) map.get("SCHED_LABOR_HOURS_PER_UNIT");
            if (nbrSchedLaborHoursPerUnit != null) {
                planOperationImpl.setSchedLaborHoursPerUnit(new BigDecimal(nbrSchedLaborHoursPerUnit.toString()));
            }
            Number nbrSchedLaborHoursSetup = (Number) map.get("SCHED_LABOR_HOURS_SETUP");
            if (nbrSchedLaborHoursSetup != null) {
                planOperationImpl.setSchedLaborHoursSetup(new BigDecimal(nbrSchedLaborHoursSetup.toString()));
            }
            Number nbrSchedMachineHoursPerUnit = (Number) map.get("SCHED_MACHINE_HOURS_PER_UNIT");
            if (nbrSchedMachineHoursPerUnit != null) {
                planOperationImpl.setSchedMachineHoursPerUnit(new BigDecimal(nbrSchedMachineHoursPerUnit.toString()));
            }
            Number nbrSchedMachineHoursSetup = (Number) map.get("SCHED_MACHINE_HOURS_SETUP");
            if (nbrSchedMachineHoursSetup != null) {
                planOperationImpl.setSchedMachineHoursSetup(new BigDecimal(nbrSchedMachineHoursSetup.toString()));
            }
            Number nbrSchedMoveHours = (Number) map.get("SCHED_MOVE_HOURS");
            if (nbrSchedMoveHours != null) {
                planOperationImpl.setSchedMoveHours(new BigDecimal(nbrSchedMoveHours.toString()));
            }
            Number nbrSchedUnitsPerRun = (Number) map.get("SCHED_UNITS_PER_RUN");
            if (nbrSchedUnitsPerRun != null) {
                planOperationImpl.setSchedUnitsPerRun(new BigDecimal(nbrSchedUnitsPerRun.toString()));
            }

            // The plan key is rebuilt from the plan's current key, version, revision and
            // alterations for each row, so every operation's key points back to the same plan
            // identity the query was filtered on.
            PlanKey planKey = new PlanKey(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(),
                    plan.getPlanAlterations());
            // Reads the operation key and update number back from the operation, so these two must
            // be set from the row before this point.
            PlanOperationKey planOperationKey = new PlanOperationKey(planOperationImpl.getOperationKey(),
                    planOperationImpl.getOperUpdtNo(), planKey);
            planOperationImpl.setPlanOperationKey(planOperationKey);

            ((PlanImpl) plan).addOperation(planOperationImpl);
        }
    }

}

package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Plan-operation service: gathers current operation row values and planned work location,
 * department and center ids, and checks plan authoring state before an edit.
 */
public class OperationImpl implements IOperation {
    
    
    private IOperationDao operationDao = null;
    
    private IPlanOfd planOfd = null;
    
    @Reference
    private ILocDeptCentrDao locDeptCentrDao;
    



// ------------------- HELPER METHODS START ------------------


    
    @SuppressWarnings("unchecked")
    protected Map getOperationRowInfo(Map operationRow, String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationNumber, String operationState, String operationTitle,
            String plannedMachineNumber, String lowestNavigationLevel, String operationType, String autoCompleteFlag,
            String autoStartFlag, Number occurRate, String testType, String ucfPlanOperationVch1,
            String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4,
            String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2,
            Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, Number scheduledLaborHoursPerUnit,
            String operationChangeLevel, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
            String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
            String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
            String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
            Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
            Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
            Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
            String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2553,
            String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String stepsSequenceFlag,
            Number sequenceNumber, Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle,
            String reportId, String reconcileScrap, Number[] operationUpdateNumber) {
        // Empty or null text columns become "X", and the auto-start and auto-complete flags become
        // "N". Because of this, a stored null and a stored "X" reach the update call as the same
        // value.
        String operationStateDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_STATE"), "X");
        // Null numeric columns are read as 0, so a stored null and a stored 0 look the same. The
        // values also become double, so stored integers like 3 arrive as 3.0.
        double occurRateDB = (((Number) operationRow.get("OCCUR_RATE")) != null) ? ((Number) operationRow
                .get("OCCUR_RATE")).doubleValue() : 0 ;
        String autoCompleteFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("AUTO_COMPLETE_FLAG"), "N");
        String autoStartFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("AUTO_START_FLAG"), "N");
        String operationTypeDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_TYPE"), "X");
        String operationTitleDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_TITLE"), "X");
        String plannedMachineNumberDB = StringUtils.defaultIfEmpty((String) operationRow.get("PLND_MACHINE_NO"), "X");
        double scheduledLaborHoursPerUnitDB = (((Number) operationRow.get("SCHED_LABOR_HOURS_PER_UNIT")) != null) ? ((Number) operationRow
                .get("SCHED_LABOR_HOURS_PER_UNIT")).doubleValue() : 0 ;
        String ucfPlanOperationVch1DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH1"),
                "X");
        String ucfPlanOperationVch2DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH2"),
                "X");
        String ucfPlanOperationVch3DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH3"),
                "X");
        String ucfPlanOperationVch4DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH4"),
                "X");
        String ucfPlanOperationVch5DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH5"),
                "X");
        String ucfPlanOperationFlag1DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG1"),
                "X");
        String ucfPlanOperationFlag2DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG2"),
                "X");
        double ucfPlanOperationNum1DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM1")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM1")).doubleValue() : 0 ;
        double ucfPlanOperationNum2DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM2")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM2")).doubleValue() : 0 ;
        String testTypeDB = StringUtils.defaultIfEmpty((String) operationRow.get("TEST_TYPE"), "X");
        String ucfPlanOperationVch6DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH6"),
                "X");
        String ucfPlanOperationVch7DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH7"),
                "X");
        String ucfPlanOperationVch8DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH8"),
                "X");
        String ucfPlanOperationVch9DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH9"),
                "X");
        String ucfPlanOperationVch10DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH10"),
                "X");
        String ucfPlanOperationVch11DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH11"),
                "X");
        String ucfPlanOperationVch12DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH12"),
                "X");
        String ucfPlanOperationVch13DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH13"),
                "X");
        String ucfPlanOperationVch14DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH14"),
                "X");
        String ucfPlanOperationVch15DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH15"),
                "X");
        double ucfPlanOperationNum3DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM3")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM3")).doubleValue() : 0 ;
        double ucfPlanOperationNum4DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM4")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM4")).doubleValue() : 0 ;
        double ucfPlanOperationNum5DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM5")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM5")).doubleValue() : 0 ;
        String ucfPlanOperationFlag3DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG3"),
                "X");
        String ucfPlanOperationFlag4DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG4"),
                "X");
        String ucfPlanOperationFlag5DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG5"),
                "X");
        // UCF_PLAN_OPER_VCH255_2 is read here and passed as a DB value, but there is no new-value
        // parameter for it. Only the 1 and 3 variants are taken from the caller.
        String ucfPlanOperationVch2551DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH255_1"), "X");
        String ucfPlanOperationVch2552DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH255_2"), "X");
        String ucfPlanOperationVch2553DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH255_3"), "X");
        String ucfPlanOperationVch40001DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH4000_1"), "X");
        String ucfPlanOperationVch40002DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH4000_2"), "X");
        String stepsSequenceFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("SEQ_STEPS_FLAG"), "X");
        // Date columns get no default and may be null when they are passed on.
        Date ucfPlanOperationDate1DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE1");
        Date ucfPlanOperationDate2DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE2");
        Date ucfPlanOperationDate3DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE3");
        Date ucfPlanOperationDate4DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE4");
        Date ucfPlanOperationDate5DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE5");
        String operationChangeLevelDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_CHANGE_LEVEL"), "X");
        // A missing EXE_ORDER becomes Integer 0 rather than a double. This same Number is both
        // passed to the update call and returned under EXE_ORDER.
        Number sequenceNumberDB = (operationRow.get("EXE_ORDER")==null) ? new Integer(0):((Number) operationRow.get("EXE_ORDER"));
        double unitsPerCycleDB = (((Number) operationRow.get("UNITS_PER_CYCLE")) != null) ? ((Number) operationRow
                .get("UNITS_PER_CYCLE")).doubleValue() : 0 ;
        String autoBatchFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("AUTO_CYCLE_FLAG"), "X");
        String printLabelDB = StringUtils.defaultIfEmpty((String) operationRow.get("PRINT_LABEL"), "X");
        double labelsPerCycleDB = (((Number) operationRow.get("NUMBER_OF_LABELS")) != null) ? ((Number) operationRow
                .get("NUMBER_OF_LABELS")).doubleValue() : 0 ;
        String reconcileScrapDB = StringUtils.defaultIfEmpty((String) operationRow.get("RECONCILE_SCRAP"), "X");
        String reportIdDB = StringUtils.defaultIfEmpty((String) operationRow.get("REPORT_ID"), "X");
        // All new values come first, then operationUpdateNumber and sequenceNumberDB, then the
        // stored values in a fixed order. This call matches arguments by position only, so both
        // lists must keep the callee's parameter order; many neighbours share a type, and a swap
        // would still compile.
        Number localOperationKey = startUpdateOperationAndRetriveLocalOperationKey(planId, planVersion, planRevision,
                planAlterations, operationNumber, operationState, operationTitle, plannedMachineNumber,
                lowestNavigationLevel, operationType, autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
                ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
                ucfPlanOperationNum2, scheduledLaborHoursPerUnit, operationChangeLevel, ucfPlanOperationVch6,
                ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10,
                ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14,
                ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5,
                ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4,
                ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
                ucfPlanOperationVch2551, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002,
                stepsSequenceFlag, sequenceNumber, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId,
                reconcileScrap, operationUpdateNumber, sequenceNumberDB, operationStateDB, occurRateDB,
                autoCompleteFlagDB, autoStartFlagDB, operationTypeDB, operationTitleDB, plannedMachineNumberDB,
                scheduledLaborHoursPerUnitDB, ucfPlanOperationVch1DB, ucfPlanOperationVch2DB, ucfPlanOperationVch3DB,
                ucfPlanOperationVch4DB, ucfPlanOperationVch5DB, ucfPlanOperationFlag1DB, ucfPlanOperationFlag2DB,
                ucfPlanOperationNum1DB, ucfPlanOperationNum2DB, testTypeDB, ucfPlanOperationVch6DB,
                ucfPlanOperationVch7DB, ucfPlanOperationVch8DB, ucfPlanOperationVch9DB, ucfPlanOperationVch10DB,
                ucfPlanOperationVch11DB, ucfPlanOperationVch12DB, ucfPlanOperationVch13DB, ucfPlanOperationVch14DB,
                ucfPlanOperationVch15DB, ucfPlanOperationNum3DB, ucfPlanOperationNum4DB, ucfPlanOperationNum5DB,
                ucfPlanOperationFlag3DB, ucfPlanOperationFlag4DB, ucfPlanOperationFlag5DB, ucfPlanOperationVch2551DB,
                ucfPlanOperationVch2552DB, ucfPlanOperationVch2553DB, ucfPlanOperationVch40001DB,
                ucfPlanOperationVch40002DB, stepsSequenceFlagDB, ucfPlanOperationDate1DB, ucfPlanOperationDate2DB,
                ucfPlanOperationDate3DB, ucfPlanOperationDate4DB, ucfPlanOperationDate5DB, operationChangeLevelDB,
                unitsPerCycleDB, autoBatchFlagDB, printLabelDB, labelsPerCycleDB, reconcileScrapDB, reportIdDB);

        // The map is built only after the update call returns, so if that call throws, nothing is
        // returned.
        Map map = new HashMap();
        map.put("EXE_ORDER", sequenceNumberDB);
        map.put("LOCAL_OPER_KEY", localOperationKey);
        return map;

    }



    /**
     * Resolves location, then department, then center ids, each step running only if the previous
     * name was given. A center is looked up only when both a location and a department were also
     * supplied.
     */
    protected Map getPlannedWorkLocDeptCenter(String plannedWorkLocation, String plannedWorkDepartment,
            String plannedWorkCenter) {

        String locationId = null;
        String departmentId = null;
        String centerId = null;

        // If the location is empty, all three ids stay null even when a department or center name
        // is supplied.
        if (StringUtils.isNotEmpty(plannedWorkLocation)) {
            locationId = locDeptCentrDao.selectLocationId(plannedWorkLocation);
            if (StringUtils.isNotEmpty(plannedWorkDepartment)) {
                // The department is looked up with the resolved locationId, which may itself be
                // null if the name was not found. This call is still made in that case.
                departmentId = locDeptCentrDao.selectDepartmentId(locationId, plannedWorkDepartment);
                if (StringUtils.isNotEmpty(plannedWorkCenter)) {
                    centerId = locDeptCentrDao.selectCenterId(locationId, departmentId, plannedWorkCenter);
                }
            }

        }
        // All three keys are always present, and any of them may map to null.
        Map map = new HashMap();
        map.put("LOCATION_ID", locationId);
        map.put("DEPARTMENT_ID", departmentId);
        map.put("CENTER_ID", centerId);
        return map;

    }

    
    
    /**
     * Runs the plan authoring check for edit mode, then returns the revision status from the first
     * row of the plan's revision status query. If that query returns no rows, the revisionStatus
     * passed in is returned unchanged.
     */
    protected String validateAndSelectStatusAndPlanUpdateNo(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String revisionStatus) {

      
        // The mode argument is the literal text passed through upperCase, so the value sent is
        // "EDITMODES.EDIT_PL". Its return value is ignored, so this call only has an effect if it
        // throws or changes state.
        planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations,
                StringUtils.upperCase("EditModes.EDIT_PL"));
        List results1 = operationDao.selectRevisionStatusAndPlanUpdateNumber(planId, planVersion, planRevision,
                planAlterations);
        // This is set from the first row but never returned, so callers get the status only.
        Number planUpdateNumber = null;
        ListIterator iterator1 = results1.listIterator();
        // only the first row is read
        if (iterator1.hasNext()) {
            Map row = (Map) iterator1.next();
            // The passed-in revisionStatus is overwritten here, so a non-null argument is replaced
            // whenever a row exists, even if that row's REV_STATUS is null.
            revisionStatus = (String) row.get("REV_STATUS");
            planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");

        }
        return revisionStatus;

    }

   

}

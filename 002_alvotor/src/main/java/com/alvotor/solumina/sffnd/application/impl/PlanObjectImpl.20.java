package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PlanObjectImpl implements IPlanObject
{
    private Log logger = LogFactory.getLog(getClass());
    private IPlanObjectDao planObjectDao = null;
    private IValidator validator = null;
    private IWrapUtils wrapUtils = null;

    /**
     * The method that gets the properties of 2 plan operations to be updated.
     * 
     * @param oper1 -
     *            the first plan operation
     * @param oper2 -
     *            the second plan operation
     * @return the properties of certain 2 operations
     */
    private List getOperationsInfo(Operation oper1, Operation oper2)
    {
        // consecutive triples: value of the first operation, value of the second operation, column name
        Object arr[] = { 
                oper1.getSchedMachineHoursPerUnit(), oper2.getSchedMachineHoursPerUnit(),
                "SCHED_MACHINE_HOURS_PER_UNIT",
                oper1.getSchedUnitsPerRun(), oper2.getSchedUnitsPerRun(), "SCHED_UNITS_PER_RUN",
                oper1.getSchedMachineHoursSetup(), oper2.getSchedMachineHoursSetup(),
                "SCHED_MACHINE_HOURS_SETUP",
                oper1.getSchedEngStdFlag(), oper2.getSchedEngStdFlag(), "SCHED_ENG_STD_FLAG",
                oper1.getOccurRate(), oper2.getOccurRate(), "OCCUR_RATE",
                oper1.getOspCostPerUnit(), oper2.getOspCostPerUnit(), "OSP_COST_PER_UNIT",
                oper1.getOspDays(), oper2.getOspDays(), "OSP_DAYS",
                oper1.getAutoCompleteFlag(), oper2.getAutoCompleteFlag(), "AUTO_COMPLETE_FLAG",
                oper1.getSchedMoveHours(), oper2.getSchedMoveHours(), "SCHED_MOVE_HOURS",
                oper1.getAutoStartFlag(), oper2.getAutoStartFlag(), "AUTO_START_FLAG",
                oper1.getOperType(), oper2.getOperType(), "OPER_TYPE",
                oper1.getOperOptFlag(), oper2.getOperOptFlag(), "OPER_OPT_FLAG",
                oper1.getSchedLaborHoursSetup(), oper2.getSchedLaborHoursSetup(), "SCHED_LABOR_HOURS_SETUP",
                oper1.getSchedDurHoursSetup(), oper2.getSchedDurHoursSetup(), "SCHED_DUR_HOURS_SETUP",
                oper1.getSchedLaborHoursInspect(), oper2.getSchedLaborHoursInspect(), "SCHED_LABOR_HOURS_INSPECT",
                oper1.getSchedDurHoursInspect(), oper2.getSchedDurHoursInspect(), "SCHED_DUR_HOURS_INSPECT",
                oper1.getSchedLaborHoursPerUnit(), oper2.getSchedLaborHoursPerUnit(), "SCHED_LABOR_HOURS_PER_UNIT",
                oper1.getSchedDurHoursPerUnit(), oper2.getSchedDurHoursPerUnit(), "SCHED_DUR_HOURS_PER_UNIT",
                oper1.getSchedCrewQtySetup(), oper2.getSchedCrewQtySetup(), "SCHED_CREW_QTY_SETUP",
                oper1.getSchedCrewQty(), oper2.getSchedCrewQty(), "SCHED_CREW_QTY",
                oper1.getSchedSetupType(), oper2.getSchedSetupType(), "SCHED_SETUP_TYPE",
                oper1.getSupplierCode(), oper2.getSupplierCode(), "SUPPLIER_CODE",
                oper1.getUcfPlanOperVch1(), oper2.getUcfPlanOperVch1(), "UCF_PLAN_OPER_VCH1",
                oper1.getUcfPlanOperVch2(), oper2.getUcfPlanOperVch2(), "UCF_PLAN_OPER_VCH2",
                oper1.getUcfPlanOperVch3(), oper2.getUcfPlanOperVch3(), "UCF_PLAN_OPER_VCH3",
                oper1.getUcfPlanOperVch4(), oper2.getUcfPlanOperVch4(), "UCF_PLAN_OPER_VCH4",
                oper1.getUcfPlanOperVch5(), oper2.getUcfPlanOperVch5(), "UCF_PLAN_OPER_VCH5",
                oper1.getUcfPlanOperFlag1(), oper2.getUcfPlanOperFlag1(), "UCF_PLAN_OPER_FLAG1",
                oper1.getUcfPlanOperFlag2(), oper2.getUcfPlanOperFlag2(), "UCF_PLAN_OPER_FLAG2",
                oper1.getUcfPlanOperNum1(), oper2.getUcfPlanOperNum1(), "UCF_PLAN_OPER_NUM1",
                oper1.getUcfPlanOperNum2(), oper2.getUcfPlanOperNum2(), "UCF_PLAN_OPER_NUM2",
                oper1.getUcfPlanOperVch6(), oper2.getUcfPlanOperVch6(), "UCF_PLAN_OPER_VCH6",
                oper1.getUcfPlanOperVch7(), oper2.getUcfPlanOperVch7(), "UCF_PLAN_OPER_VCH7",
                oper1.getUcfPlanOperVch8(), oper2.getUcfPlanOperVch8(), "UCF_PLAN_OPER_VCH8",
                oper1.getUcfPlanOperVch9(), oper2.getUcfPlanOperVch9(), "UCF_PLAN_OPER_VCH9",
                oper1.getUcfPlanOperVch10(), oper2.getUcfPlanOperVch10(), "UCF_PLAN_OPER_VCH10",
                oper1.getUcfPlanOperVch11(), oper2.getUcfPlanOperVch11(), "UCF_PLAN_OPER_VCH11",
                oper1.getUcfPlanOperVch12(), oper2.getUcfPlanOperVch12(), "UCF_PLAN_OPER_VCH12",
                oper1.getUcfPlanOperVch13(), oper2.getUcfPlanOperVch13(), "UCF_PLAN_OPER_VCH13",
                oper1.getUcfPlanOperVch14(), oper2.getUcfPlanOperVch14(), "UCF_PLAN_OPER_VCH14",
                oper1.getUcfPlanOperVch15(), oper2.getUcfPlanOperVch15(), "UCF_PLAN_OPER_VCH15",
                oper1.getUcfPlanOperNum3(), oper2.getUcfPlanOperNum3(), "UCF_PLAN_OPER_NUM3",
                oper1.getUcfPlanOperNum4(), oper2.getUcfPlanOperNum4(), "UCF_PLAN_OPER_NUM4",
                oper1.getUcfPlanOperNum5(), oper2.getUcfPlanOperNum5(), "UCF_PLAN_OPER_NUM5",
                oper1.getUcfPlanOperDate1(), oper2.getUcfPlanOperDate1(), "UCF_PLAN_OPER_DATE1",
                oper1.getUcfPlanOperDate2(), oper2.getUcfPlanOperDate2(), "UCF_PLAN_OPER_DATE2",
                oper1.getUcfPlanOperDate3(), oper2.getUcfPlanOperDate3(), "UCF_PLAN_OPER_DATE3",
                oper1.getUcfPlanOperDate4(), oper2.getUcfPlanOperDate4(), "UCF_PLAN_OPER_DATE4",
                oper1.getUcfPlanOperDate5(), oper2.getUcfPlanOperDate5(), "UCF_PLAN_OPER_DATE5",
                oper1.getUcfPlanOperFlag3(), oper2.getUcfPlanOperFlag3(), "UCF_PLAN_OPER_FLAG3",
                oper1.getUcfPlanOperFlag4(), oper2.getUcfPlanOperFlag4(), "UCF_PLAN_OPER_FLAG4",
                oper1.getUcfPlanOperFlag5(), oper2.getUcfPlanOperFlag5(), "UCF_PLAN_OPER_FLAG5",
                oper1.getUcfPlanOperVch2551(), oper2.getUcfPlanOperVch2551(), "UCF_PLAN_OPER_VCH255_1",
                oper1.getUcfPlanOperVch2552(), oper2.getUcfPlanOperVch2552(), "UCF_PLAN_OPER_VCH255_2",
                oper1.getUcfPlanOperVch2553(), oper2.getUcfPlanOperVch2553(), "UCF_PLAN_OPER_VCH255_3",
                oper1.getUcfPlanOperVch40001(), oper2.getUcfPlanOperVch40001(), "UCF_PLAN_OPER_VCH4000_1",
                oper1.getUcfPlanOperVch40002(), oper2.getUcfPlanOperVch40002(), "UCF_PLAN_OPER_VCH4000_2",
                oper1.getUcfOrderOperVch1(), oper2.getUcfOrderOperVch1(), "UCF_ORDER_OPER_VCH1",
                oper1.getUcfOrderOperVch2(), oper2.getUcfOrderOperVch2(), "UCF_ORDER_OPER_VCH2",
                oper1.getUcfOrderOperVch3(), oper2.getUcfOrderOperVch3(), "UCF_ORDER_OPER_VCH3",
                oper1.getUcfOrderOperVch4(), oper2.getUcfOrderOperVch4(), "UCF_ORDER_OPER_VCH4",
                oper1.getUcfOrderOperVch5(), oper2.getUcfOrderOperVch5(), "UCF_ORDER_OPER_VCH5",
                oper1.getUcfOrderOperVch6(), oper2.getUcfOrderOperVch6(), "UCF_ORDER_OPER_VCH6",
                oper1.getUcfOrderOperVch7(), oper2.getUcfOrderOperVch7(), "UCF_ORDER_OPER_VCH7",
                oper1.getUcfOrderOperVch8(), oper2.getUcfOrderOperVch8(), "UCF_ORDER_OPER_VCH8",
                oper1.getUcfOrderOperVch9(), oper2.getUcfOrderOperVch9(), "UCF_ORDER_OPER_VCH9",
                oper1.getUcfOrderOperVch10(), oper2.getUcfOrderOperVch10(), "UCF_ORDER_OPER_VCH10",
                oper1.getUcfOrderOperVch11(), oper2.getUcfOrderOperVch11(), "UCF_ORDER_OPER_VCH11",
                oper1.getUcfOrderOperVch12(), oper2.getUcfOrderOperVch12(), "UCF_ORDER_OPER_VCH12",
                oper1.getUcfOrderOperVch13(), oper2.getUcfOrderOperVch13(), "UCF_ORDER_OPER_VCH13",
                oper1.getUcfOrderOperVch14(), oper2.getUcfOrderOperVch14(), "UCF_ORDER_OPER_VCH14",
                oper1.getUcfOrderOperVch15(), oper2.getUcfOrderOperVch15(), "UCF_ORDER_OPER_VCH15",
                oper1.getUcfOrderOperNum1(), oper2.getUcfOrderOperNum1(), "UCF_ORDER_OPER_NUM1",
                oper1.getUcfOrderOperNum2(), oper2.getUcfOrderOperNum2(), "UCF_ORDER_OPER_NUM2",
                oper1.getUcfOrderOperNum3(), oper2.getUcfOrderOperNum3(), "UCF_ORDER_OPER_NUM3",
                oper1.getUcfOrderOperNum4(), oper2.getUcfOrderOperNum4(), "UCF_ORDER_OPER_NUM4",
                oper1.getUcfOrderOperNum5(), oper2.getUcfOrderOperNum5(), "UCF_ORDER_OPER_NUM5",
                oper1.getUcfOrderOperDate1(), oper2.getUcfOrderOperDate1(), "UCF_ORDER_OPER_DATE1",
                oper1.getUcfOrderOperDate2(), oper2.getUcfOrderOperDate2(), "UCF_ORDER_OPER_DATE2",
                oper1.getUcfOrderOperDate3(), oper2.getUcfOrderOperDate3(), "UCF_ORDER_OPER_DATE3",
                oper1.getUcfOrderOperDate4(), oper2.getUcfOrderOperDate4(), "UCF_ORDER_OPER_DATE4",
                oper1.getUcfOrderOperDate5(), oper2.getUcfOrderOperDate5(), "UCF_ORDER_OPER_DATE5",
                oper1.getUcfOrderOperFlag1(), oper2.getUcfOrderOperFlag1(), "UCF_ORDER_OPER_FLAG1",
                oper1.getUcfOrderOperFlag2(), oper2.getUcfOrderOperFlag2(), "UCF_ORDER_OPER_FLAG2",
                oper1.getUcfOrderOperFlag3(), oper2.getUcfOrderOperFlag3(), "UCF_ORDER_OPER_FLAG3",
                oper1.getUcfOrderOperFlag4(), oper2.getUcfOrderOperFlag4(), "UCF_ORDER_OPER_FLAG4",
                oper1.getUcfOrderOperFlag5(), oper2.getUcfOrderOperFlag5(), "UCF_ORDER_OPER_FLAG5",
                oper1.getUcfOrderOperVch2551(), oper2.getUcfOrderOperVch2551(), "UCF_ORDER_OPER_VCH255_1",
                oper1.getUcfOrderOperVch2552(), oper2.getUcfOrderOperVch2552(), "UCF_ORDER_OPER_VCH255_2",
                oper1.getUcfOrderOperVch2553(), oper2.getUcfOrderOperVch2553(), "UCF_ORDER_OPER_VCH255_3",
                oper1.getUcfOrderOperVch40001(), oper2.getUcfOrderOperVch40001(), "UCF_ORDER_OPER_VCH4000_1",
                oper1.getUcfOrderOperVch40002(), oper2.getUcfOrderOperVch40002(), "UCF_ORDER_OPER_VCH4000_2",
                oper1.getStdoperObjectId(), oper2.getStdoperObjectId(), "STDOPER_OBJECT_ID",
                oper1.getTestType(), oper2.getTestType(), "TEST_TYPE",
                oper1.getPlannedMachineNumber(), oper2.getPlannedMachineNumber(), "PLND_MACHINE_NO",
                oper1.getStepSequceFlag(), oper2.getStepSequceFlag(), "SEQ_STEPS_FLAG",
                oper1.getOperChangeLevel(), oper2.getOperChangeLevel(), "OPER_CHANGE_LEVEL",
                oper1.getUnitProcessing(), oper2.getUnitProcessing(), "UNIT_PROCESSING",
                oper1.getUnitsPerCycle(), oper2.getUnitsPerCycle(), "UNITS_PER_CYCLE",
                oper1.getAutoBatchFlag(), oper2.getAutoBatchFlag(), "AUTO_CYCLE_FLAG",
                oper1.getPrintLabel(), oper2.getPrintLabel(), "PRINT_LABEL",
                oper1.getLabelsPerCycle(), oper2.getLabelsPerCycle(), "NUMBER_OF_LABELS",
                oper1.getReportId(), oper2.getReportId(), "REPORT_ID",
                oper1.getReconcileScrap(), oper2.getReconcileScrap(), "RECONCILE_SCRAP",
                oper1.getOrientationFlag(), oper2.getOrientationFlag(), "ORIENTATION_FLAG",
                oper1.getCrossOrderFlag(), oper2.getCrossOrderFlag(), "CROSS_ORDER_FLAG",
                oper1.getMustIssuePartsFlag(), oper2.getMustIssuePartsFlag(), "MUST_ISSUE_PARTS_FLAG",
                oper1.getExecutionOrder(), oper2.getExecutionOrder(), "EXE_ORDER",
                oper1.getAssignedLocationId(), oper2.getAssignedLocationId(), "ASGND_LOCATION_ID",
                oper1.getAssignedDepartmentId(), oper2.getAssignedDepartmentId(), "ASGND_DEPARTMENT_ID",
                oper1.getAssignedCenterId(), oper2.getAssignedCenterId(), "ASGND_CENTER_ID",
                oper1.getOperUpdtNo(), oper2.getOperUpdtNo(), "OPER_UPDT_NO",
                oper1.getOspFlag(), oper2.getOspFlag(), "OSP_FLAG"};
        return Arrays.asList(arr);

    }

    /**
     * The method that builds the set clause for one column when the two values differ
     * 
     * @param planOperProp -
     *            the value of the plan operation
     * @param orderOperProp -
     *            the value of the order operation
     * @param columnName -
     *            the column to be updated
     * @param change
     *            the object that record the change of the plan
     * @return String - concatenated sql string
     */
    private String getSetClauseForUpdate(Object planOperProp, Object orderOperProp, String columnName,
            PlanChangeSqlImpl change)
    {
        String strSql = "";
        if (planOperProp == null && orderOperProp == null)// both null
        {
            return strSql;
        }
        boolean bClause = false;
        // if both are numbers
        boolean bNum = (planOperProp instanceof Number) && (orderOperProp instanceof Number);
        if (planOperProp == null && orderOperProp != null || planOperProp != null && orderOperProp == null)// one null
        {
            bClause = true;
        }
        if (!bClause)
        {
            // set the update flag
            if (bNum)
            {
                bClause = !validator.isEqualDouble((Number) planOperProp, (Number) orderOperProp);
            }
            else if (planOperProp instanceof Date && orderOperProp instanceof Date)
            {
                bClause = !((((Date) planOperProp).compareTo((Date) orderOperProp)) == 0);
            }
            else
            {
                bClause = !SoluminaUtils.stringEquals(nvlBlank((String) planOperProp), nvlBlank((String) orderOperProp));
            }
        }
        if (bClause)
        {
            // get the update string
            String strProp;
            if (planOperProp instanceof Number)
            {
                strProp = ((Number) planOperProp).toString();
            }
            else if (planOperProp instanceof Date)
            {
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                try
                {
                    strProp = planObjectDao.getSchemaPrefix()
                            + "SFDB_VARCHAR_TO_DATE('"
                            + formatter.format(planOperProp)
                            + "','"
                            + "mm/dd/yyyy HH24:mi:ss" + "')";
                }
                catch (Exception e)
                {
                    logger.debug(e.getMessage(), e);
                    strProp = null;
                }
            }
            else
            {
                strProp = (String) planOperProp;
            }
            if (StringUtils.isNotEmpty(strProp))
            {
                // dates are set through the conversion function, other values are quoted
                strSql = ", " + columnName + " = "
                        + ((planOperProp instanceof Date) ? strProp : "'" + wrapUtils.wrapValue(strProp, "N") + "'");
            }
            else
            {
                strSql = ", " + columnName + " = NULL";
            }
            // record the update
            change.setDisplayField(change.getDisplayField() + "," + columnName);
        }
        return strSql;
    }

    /**
     * The method that updates the operation title and operation number
     * 
     * @param planOper -
     *            the plan operation to be updated
     * @param orderOper -
     *            the order operation to be compared
     * @param change
     *            the object that record the change of the plan
     * @param orderId
     *            the order ID operation is related to
     * @return String - concatenated sql string
     */
    private String updateTitleAndOperNo(Operation planOper, Operation orderOper, PlanChangeSqlImpl change,
            String orderId)
    {
        String strSql = "";
        // updates the operation title
        if (!SoluminaUtils.stringEquals(planOper.getTitle(), orderOper.getTitle()))
        {
            strSql += ", TITLE=" + wrapObject(planOper.getTitle());
            change.setDisplayField("TITLE");
        }
        // updates the operation number
        if (!SoluminaUtils.stringEquals(planOper.getOperNo(), orderOper.getOperNo()))
        {
            // compare the operation keys. only when they are same, the operation number can then be
            // updated
            // since in that case, same operation key means same operation, with different operation
            // numbers.
            if (planOper.getOperKey().doubleValue() == orderOper.getOperKey().doubleValue())
            {
                strSql += ", OPER_NO=" + wrapObject(planOper.getOperNo());
                // record the field and the key
                change.setDisplayField(change.getDisplayField() + ",OPER_NO");
                change.setKey1(planOper.getOperNo());
            }
        }
        return strSql;
    }

}

package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class OperationImpl implements IOperation {

	private IMessage message = null;

	private IOperationDao operationDao = null;

	// Returns true when the given side-panel values equal the ones stored for the operation.
	protected boolean validateOperationSidePanelFieldsChangedOrNot(
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber,
			String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel,
			String plannedWorkDepartment, String plannedWorkCenter,
			String operationType, String autoCompleteFlag,
			String autoStartFlag, String plannedWorkLocation,
			String planPlannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2,
			String ucfPlanOperationVch3, String ucfPlanOperationVch4,
			String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2, String changeAuthority,
			String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd,
			String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9,
			String ucfPlanOperationVch10, String ucfPlanOperationVch11,
			String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4, Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552, String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String calledFrom,
			String unitProcessing, Number sequenceNumber,
			String orientationFlag, String crossOrderFlag,
			String mustIssuePartsFlag, Number unitsPerCycle,
			String autoBatchFlag, String printLabel, Number labelsPerCycle,
			String reportId, String reconcileScrap, String commodityJurisdiction, String commodityClassification
			) {

		// Keys must be spelled exactly like the column names in the map the DAO returns, or the
		// equality check at the end fails.
		Map<String, Object> planUDVFields = new HashMap();
		planUDVFields.put("PLAN_ID", planId);
		planUDVFields.put("PLAN_REVISION",
				ConversionUtils.toBigDecimal(planRevision));
		planUDVFields.put("PLAN_VERSION",
				ConversionUtils.toBigDecimal(planVersion));
		planUDVFields.put("PLAN_ALTERATIONS",
				ConversionUtils.toBigDecimal(planAlterations));
		planUDVFields.put("PLND_LOCATION_ID", plannedWorkLocation);
		planUDVFields.put("PLND_DEPARTMENT_ID", plannedWorkDepartment);
		planUDVFields.put("PLND_CENTER_ID", plannedWorkCenter);
		// NumberUtils.createBigDecimal returns null for a null key and throws
		// NumberFormatException for a key that is blank or not a number.
		planUDVFields.put("OPER_KEY", NumberUtils.createBigDecimal(operationKey));

		planUDVFields.put("OPER_NO", operationNumber);
		planUDVFields.put("OPER_STATE", operationState);
		planUDVFields.put("OCCUR_RATE",
				ConversionUtils.toBigDecimal(occurRate));
		planUDVFields.put("OSP_FLAG", ospFlag);
		planUDVFields.put("OSP_COST_PER_UNIT",
				ConversionUtils.toBigDecimal(ospCostPerUnit));
		planUDVFields.put("OSP_DAYS",
				ConversionUtils.toBigDecimal(ospDays));
		planUDVFields.put("AUTO_COMPLETE_FLAG", autoCompleteFlag);
		planUDVFields.put("AUTO_START_FLAG", autoStartFlag);
		planUDVFields.put("OPER_TYPE", operationType);
		planUDVFields.put("OPER_OPT_FLAG", operationOptionFlag);
		planUDVFields.put("OPER_TITLE", operationTitle);
		planUDVFields.put("PLND_MACHINE_NO", plannedMachineNumber);
		planUDVFields.put("SCHED_LABOR_HOURS_PER_UNIT",
				ConversionUtils.toBigDecimal(scheduledLaborHoursPerUnit));

		planUDVFields.put("SUPPLIER_CODE", supplierCode);
		planUDVFields.put("UCF_PLAN_OPER_VCH1", ucfPlanOperationVch1);
		planUDVFields.put("UCF_PLAN_OPER_VCH2", ucfPlanOperationVch2);
		planUDVFields.put("UCF_PLAN_OPER_VCH3", ucfPlanOperationVch3);
		planUDVFields.put("UCF_PLAN_OPER_VCH4", ucfPlanOperationVch4);
		planUDVFields.put("UCF_PLAN_OPER_VCH5", ucfPlanOperationVch5);
		planUDVFields.put("UCF_PLAN_OPER_FLAG1", ucfPlanOperationFlag1);
		planUDVFields.put("UCF_PLAN_OPER_FLAG2", ucfPlanOperationFlag2);
		planUDVFields.put("UCF_PLAN_OPER_NUM1",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum1));
		planUDVFields.put("UCF_PLAN_OPER_NUM2",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum2));
		planUDVFields.put("TEST_TYPE", testType);
		planUDVFields.put("UCF_PLAN_OPER_VCH6", ucfPlanOperationVch6);
		planUDVFields.put("UCF_PLAN_OPER_VCH7", ucfPlanOperationVch7);
		planUDVFields.put("UCF_PLAN_OPER_VCH8", ucfPlanOperationVch8);
		planUDVFields.put("UCF_PLAN_OPER_VCH9", ucfPlanOperationVch9);
		planUDVFields.put("UCF_PLAN_OPER_VCH10", ucfPlanOperationVch10);
		planUDVFields.put("UCF_PLAN_OPER_VCH11", ucfPlanOperationVch11);
		planUDVFields.put("UCF_PLAN_OPER_VCH12", ucfPlanOperationVch12);
		planUDVFields.put("UCF_PLAN_OPER_VCH13", ucfPlanOperationVch13);
		planUDVFields.put("UCF_PLAN_OPER_VCH14", ucfPlanOperationVch14);
		planUDVFields.put("UCF_PLAN_OPER_VCH15", ucfPlanOperationVch15);
		planUDVFields.put("UCF_PLAN_OPER_NUM3",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum3));
		planUDVFields.put("UCF_PLAN_OPER_NUM4",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum4));
		planUDVFields.put("UCF_PLAN_OPER_NUM5",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum5));
		planUDVFields.put("UCF_PLAN_OPER_FLAG3", ucfPlanOperationFlag3);
		planUDVFields.put("UCF_PLAN_OPER_FLAG4", ucfPlanOperationFlag4);
		planUDVFields.put("UCF_PLAN_OPER_FLAG5", ucfPlanOperationFlag5);
		planUDVFields.put("UCF_PLAN_OPER_VCH255_1", ucfPlanOperationVch2551);
		planUDVFields.put("UCF_PLAN_OPER_VCH255_2", ucfPlanOperationVch2552);
		planUDVFields.put("UCF_PLAN_OPER_VCH255_3", ucfPlanOperationVch2553);
		planUDVFields.put("UCF_PLAN_OPER_VCH4000_1", ucfPlanOperationVch40001);
		planUDVFields.put("UCF_PLAN_OPER_VCH4000_2", ucfPlanOperationVch40002);
		planUDVFields.put("SEQ_STEPS_FLAG", stepsSequenceFlag);
		planUDVFields.put("OPER_CHANGE_LEVEL", operationChangeLevel);

		// The stored flag is a code, not the display text. "Unit Centric" in any case maps to "U",
		// and every other value, null included, maps to "D".
		planUDVFields.put("ORIENTATION_FLAG",
				StringUtils.equalsIgnoreCase(orientationFlag, "Unit Centric")
						? "U"
						: "D");
		planUDVFields.put("CROSS_ORDER_FLAG", crossOrderFlag);
		planUDVFields.put("MUST_ISSUE_PARTS_FLAG", mustIssuePartsFlag);
		planUDVFields.put("UNITS_PER_CYCLE",
				ConversionUtils.toBigDecimal(unitsPerCycle));
		planUDVFields.put("AUTO_CYCLE_FLAG", autoBatchFlag);
		planUDVFields.put("PRINT_LABEL", printLabel);
		planUDVFields.put("NUMBER_OF_LABELS",
				ConversionUtils.toBigDecimal(labelsPerCycle));

		planUDVFields.put("RECONCILE_SCRAP", reconcileScrap);
		planUDVFields.put("UNIT_PROCESSING", unitProcessing);
		planUDVFields.put("REPORT_ID", reportId);
		planUDVFields.put("COMMODITY_CLASSIFICATION", commodityClassification);
		planUDVFields.put("COMMODITY_JURISDICTION", commodityJurisdiction);
		Map<String, Object> planData = new HashMap<String, Object>();

		// The HashMap made just above is thrown away; the returned map is the one that gets
		// compared and then changed in place.
		planData = operationDao.getOperationSidePanelFields(planId, planVersion,
				planRevision, planAlterations,
				operationKey);
		// These stored columns are turned into BigDecimal so their runtime type matches the values
		// built from the parameters. Without this step a Number of another type would never equal
		// the BigDecimal, even with the same numeric value.
		planData.put("NUMBER_OF_LABELS",
				ConversionUtils.toBigDecimal(planData.get("NUMBER_OF_LABELS")));
		planData.put("UNITS_PER_CYCLE",
				ConversionUtils.toBigDecimal(planData.get("UNITS_PER_CYCLE")));
		planData.put("UCF_PLAN_OPER_NUM5", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM5")));
		planData.put("UCF_PLAN_OPER_NUM4", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM4")));
		planData.put("UCF_PLAN_OPER_NUM3", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM3")));
		planData.put("UCF_PLAN_OPER_NUM2", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM2")));
		planData.put("UCF_PLAN_OPER_NUM1", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM1")));
		planData.put("SCHED_LABOR_HOURS_PER_UNIT", ConversionUtils
				.toBigDecimal(planData.get("SCHED_LABOR_HOURS_PER_UNIT")));
		planData.put("OSP_DAYS",
				ConversionUtils.toBigDecimal(planData.get("OSP_DAYS")));
		planData.put("OSP_COST_PER_UNIT", ConversionUtils
				.toBigDecimal(planData.get("OSP_COST_PER_UNIT")));
		planData.put("OCCUR_RATE",
				ConversionUtils.toBigDecimal(planData.get("OCCUR_RATE")));
		planData.put("PLAN_ALTERATIONS", ConversionUtils
				.toBigDecimal(planData.get("PLAN_ALTERATIONS")));
		planData.put("PLAN_VERSION",
				ConversionUtils.toBigDecimal(planData.get("PLAN_VERSION")));
		planData.put("PLAN_REVISION",
				ConversionUtils.toBigDecimal(planData.get("PLAN_REVISION")));
		planData.put("OPER_KEY",
				ConversionUtils.toBigDecimal(planData.get("OPER_KEY")));

		// Both maps must hold the same keys with equal values. Numeric fields on both sides go
		// through ConversionUtils.toBigDecimal, so BigDecimal.equals also compares scale: 1.0 and
		// 1.00 count as different. Any column the DAO returns that is not also put into
		// planUDVFields makes the result false.
		return planData.equals(planUDVFields) ? true : false;
	}

	/**
	 * Raises an error when the operation references a standard operation and the header values
	 * sent in differ from the stored ones. Nothing is checked when no operation row exists for the
	 * operation number. For that reason the message is raised only when both lookups return rows.
	 */
	protected void raiseErrorIfInCompleteRefStdOperIsUpdatedFromPlan(
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber,
			String operationKey, String operationTitle,
			String plannedMachineNumber, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType,
			String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String operationChangeLevel, String stepsSequenceFlag,
			String unitProcessing, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag,
			String printLabel, Number labelsPerCycle) {
		Map<String, Object> planOperationRow = operationDao
				.selectOperationInformation(planId, planVersion, planRevision,
						planAlterations, operationNumber);
		Map<String, Object> refStdOperInfo = new HashMap<String, Object>();
		boolean isStdOperUpdated = false;
		if (!planOperationRow.isEmpty()) {
			// The stored update number is passed so the lookup matches the operation's current
			// revision of the reference.
			Number operUpdtNo = (Number) planOperationRow.get("OPER_UPDT_NO");
			refStdOperInfo = operationDao
					.selectInCompleteStdOperRefInPlanInfo(planId, planVersion,
							planRevision, planAlterations,
							NumberUtils.createNumber(operationKey), operUpdtNo);
			if (!refStdOperInfo.isEmpty()) {
				isStdOperUpdated = isStandardOperationUpdated(planId,
						planVersion, planRevision, planAlterations,
						operationKey, operationTitle, plannedMachineNumber,
						plannedWorkDepartment, plannedWorkCenter, operationType,
						autoCompleteFlag, autoStartFlag, plannedWorkLocation,
						occurRate, operationOptionFlag, ospFlag, supplierCode,
						ospDays, ospCostPerUnit, testType, operationChangeLevel,
						stepsSequenceFlag, unitProcessing, orientationFlag,
						crossOrderFlag, mustIssuePartsFlag, printLabel,
						labelsPerCycle);
			}
		}
		// refStdOperInfo stays empty whenever isStandardOperationUpdated was not called, so the
		// first test also guards the case where the flag is still false by default.
		if (!refStdOperInfo.isEmpty() && isStdOperUpdated) {
			message.raiseError(
					"MFI_F70988D8F59346FFB527883713197E54",
					operationNumber);
		}

	}

	/**
	 * Returns true when any stored header field differs from the value sent in. Text fields are
	 * compared ignoring case, and two nulls count as equal. Numbers are compared with doubleValue,
	 * so 2 and 2.0 are equal. A null on either side of a numeric pair throws NullPointerException.
	 */
	private boolean isStandardOperationUpdated(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationKey, String operationTitle,
			String plannedMachineNumber, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType,
			String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String operationChangeLevel, String stepsSequenceFlag,
			String unitProcessing, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag,
			String printLabel, Number labelsPerCycle) {
		Map<String, Object> operationHeaderInfo = operationDao
				.selectOperationInformation(planId, planVersion, planRevision,
						planAlterations,
						Double.valueOf(NumberUtils.toDouble(operationKey)));
		String oldOperationOptionalFlag = (String) operationHeaderInfo
				.get("OPER_OPT_FLAG");
		String oldOperationType = (String) operationHeaderInfo.get("OPER_TYPE");
		String oldOperationTitle = (String) operationHeaderInfo
				.get("OPER_TITLE");
		String oldPlannedMachineNumber = (String) operationHeaderInfo
				.get("PLND_MACHINE_NO");
		Number oldOccurRate = (Number) operationHeaderInfo.get("OCCUR_RATE");
		String oldAutoStartFlag = (String) operationHeaderInfo
				.get("AUTO_START_FLAG");
		String oldAutoCompleteFlag = (String) operationHeaderInfo
				.get("AUTO_COMPLETE_FLAG");
		String oldTestType = (String) operationHeaderInfo.get("TEST_TYPE");
		String oldStepsSequenceFlag = (String) operationHeaderInfo
				.get("SEQ_STEPS_FLAG");
		String oldOperationChangeLevel = (String) operationHeaderInfo
				.get("OPER_CHANGE_LEVEL");
		// The stored header uses PLND_WORK_LOC, PLND_WORK_DEPT and PLND_WORK_CENTER, unlike the
		// PLND_*_ID keys the side-panel compare uses.
		String oldPlannedWorkLoaction = (String) operationHeaderInfo
				.get("PLND_WORK_LOC");
		String oldPlannedWorkDepartment = (String) operationHeaderInfo
				.get("PLND_WORK_DEPT");
		String oldPlannedWorkCenter = (String) operationHeaderInfo
				.get("PLND_WORK_CENTER");
		String oldUnitProcessing = (String) operationHeaderInfo
				.get("UNIT_PROCESSING");
		String oldOspFlag = (String) operationHeaderInfo.get("OSP_FLAG");
		String oldSupplierCode = (String) operationHeaderInfo
				.get("SUPPLIER_CODE");
		Number oldOspDays = (Number) operationHeaderInfo.get("OSP_DAYS");
		Number oldOspCostPerUnit = (Number) operationHeaderInfo
				.get("OSP_COST_PER_UNIT");
		String oldOrientation = (String) operationHeaderInfo
				.get("ORIENTATION_FLAG");
		String oldCrossOrderFlag = (String) operationHeaderInfo
				.get("CROSS_ORDER_FLAG");
		String oldMustUseIssuePartsFlag = (String) operationHeaderInfo
				.get("MUST_ISSUE_PARTS_FLAG");
		String oldPrintLabel = (String) operationHeaderInfo.get("PRINT_LABEL");
		Number oldLabelPerCycle = (Number) operationHeaderInfo
				.get("NUMBER_OF_LABELS");

		// The || chain stops at the first difference, so numeric fields later in the chain are
		// read only when every field before them matches.
		return (!StringUtils.equalsIgnoreCase(oldOperationOptionalFlag,
				operationOptionFlag)
				|| !StringUtils.equalsIgnoreCase(oldOperationType,
						operationType)
				|| !StringUtils.equalsIgnoreCase(oldOperationTitle,
						operationTitle)
				|| !StringUtils.equalsIgnoreCase(oldPlannedMachineNumber,
						plannedMachineNumber)
				|| oldOccurRate.doubleValue() != occurRate.doubleValue()
				|| !StringUtils.equalsIgnoreCase(oldAutoStartFlag,
						autoStartFlag)
				|| !StringUtils.equalsIgnoreCase(oldAutoCompleteFlag,
						autoCompleteFlag)
				|| !StringUtils.equalsIgnoreCase(oldTestType, testType)
				|| !StringUtils.equalsIgnoreCase(oldStepsSequenceFlag,
						stepsSequenceFlag)
				|| !StringUtils.equalsIgnoreCase(oldOperationChangeLevel,
						operationChangeLevel)
				|| !StringUtils.equalsIgnoreCase(oldPlannedWorkLoaction,
						plannedWorkLocation)
				|| !StringUtils.equalsIgnoreCase(oldPlannedWorkDepartment,
						plannedWorkDepartment)
				|| !StringUtils.equalsIgnoreCase(oldPlannedWorkCenter,
						plannedWorkCenter)
				|| !StringUtils.equalsIgnoreCase(oldUnitProcessing,
						unitProcessing)
				|| !StringUtils.equalsIgnoreCase(oldOspFlag, ospFlag)
				|| !StringUtils.equalsIgnoreCase(oldSupplierCode, supplierCode)
				|| oldOspDays.doubleValue() != ospDays.doubleValue()
				|| oldOspCostPerUnit.doubleValue() != ospCostPerUnit
						.doubleValue()
				|| !StringUtils.equalsIgnoreCase(oldOrientation,
						orientationFlag)
				|| !StringUtils.equalsIgnoreCase(oldCrossOrderFlag,
						crossOrderFlag)
				|| !StringUtils.equalsIgnoreCase(oldMustUseIssuePartsFlag,
						mustIssuePartsFlag)
				|| !StringUtils.equalsIgnoreCase(oldPrintLabel, printLabel)
				|| oldLabelPerCycle.doubleValue() != labelsPerCycle
						.doubleValue());
	}

	/**
	 * Runs only when the batch flag is "Y" in any case. The message shows only when at least one
	 * row was updated, so calling this again when nothing needs changing stays silent.
	 */
	protected void updateOverInspectionFlagAndShowMessage(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationKey, String batchFlag) {
		if (StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			int rowsUpdated = operationDao.updateOverInspectionFlag(planId,
					planVersion, planRevision, planAlterations, operationKey);
			if (rowsUpdated > 0) {
				message.showMessage(
						"MFI_5EA7407AD0AC4A1D8A7CF3CCDCB008B3");
			}
		}
	}

	/**
	 * Cross-order and batch cannot both be on. The check ignores case, and a null on either side
	 * passes.
	 */
	protected void raiseErrorIfBatchFlagAndCrossOrderFlagIsTrue(
			String crossOrderFlag, String batchFlag) {
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")
				&& StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			message.raiseError(
					"MFI_26CFC173382D435B9CB53BEEB9D0C537");
		}
	}
}

package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Each shorter overload fills in default values and delegates to the next longer one. The chain
 * ends in the overload that carries commodityJurisdiction and commodityClassification, which holds
 * all of the update logic.
 */
public class OperationImpl implements IOperation {
	private IEvent event = null;
	private IPlanDao planDao = null;

	/**
	 * This overload supplies "Normal" as unitProcessing and zero as sequenceNumber, then delegates
	 * to the overload that accepts those two values.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			String calledFrom) {
		// Calling main UpdateOperation method
		this.updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey,
				operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
				planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
				testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
				ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
				ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel,
				moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
				ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
				ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
				ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
				ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, chgAuthType, chgAuthNumber,
				chgAuthNotes, calledFrom, "Normal", NumberUtils.INTEGER_ZERO);
	}

	/**
	 * This overload passes null for orientationFlag, crossOrderFlag and mustIssuePartsFlag,
	 * leaving their handling to the full overload and the helpers it calls.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			String calledFrom, String unitProcessing, Number sequenceNumber) {
		// Calling main UpdateOperation method
		this.updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey,
				operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
				planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
				testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
				ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
				ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel,
				moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
				ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
				ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
				ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
				ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, chgAuthType, chgAuthNumber,
				chgAuthNotes, calledFrom, unitProcessing, sequenceNumber, null, null, null);
	}

	/**
	 * This overload drops chgAuthType, chgAuthNumber and chgAuthNotes, because the full overload
	 * takes no such parameters, so these values never reach the update. It then supplies defaults
	 * in parameter order: unitsPerCycle 1, autoBatchFlag "N", printLabel "Off", labelsPerCycle 1,
	 * reportId null, reconcileScrap "Off", batchFlag "N", and null for both commodity fields.
	 * Since batchFlag is "N", callers of this overload always take the non-batch header path.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			String calledFrom, String unitProcessing, Number sequenceNumber, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag) {
		// Calling main UpdateOperation method
		this.updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey,
				operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
				planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
				testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
				ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
				ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel,
				moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
				ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
				ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
				ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
				ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom, unitProcessing,
				sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, NumberUtils.INTEGER_ONE, "N",
				"Off", NumberUtils.INTEGER_ONE, null, "Off", "N", null, null);
	}

	/**
	 * This is the full update. It validates the input, updates the over-inspection flag, then
	 * writes the operation header by one of two paths depending on whether standard-operation info
	 * exists and whether batchFlag is "Y". The event and planDao fields start as null and must be
	 * set before this method is called.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String calledFrom, String unitProcessing, Number sequenceNumber,
			String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, Number unitsPerCycle,
			String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap,
			String batchFlag, String commodityJurisdiction, String commodityClassification) {
		// Validation runs first so that a conflicting cross-order and batch combination is
		// rejected before the over-inspection flag is touched or any header is written.
		this.raiseErrorIfBatchFlagAndCrossOrderFlagIsTrue(crossOrderFlag, batchFlag);
		// This check runs before any update as well. An error raised here stops the method before
		// updateOverInspectionFlagAndShowMessage and the header updates, so their order relative
		// to these checks matters.
		this.raiseErrorIfInCompleteRefStdOperIsUpdatedFromPlan(planId, planVersion, planRevision, planAlterations,
				operationNumber, operationKey, operationTitle, plannedMachineNumber, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation, occurRate,
				operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType, operationChangeLevel,
				stepsSequenceFlag, unitProcessing, orientationFlag, crossOrderFlag, mustIssuePartsFlag, printLabel,
				labelsPerCycle);
		// The over-inspection flag is updated before either header update and regardless of which
		// path follows. It therefore runs even when the batch path later skips the header because
		// side panel values changed.
		this.updateOverInspectionFlagAndShowMessage(planId, planVersion, planRevision, planAlterations, operationKey,
				batchFlag);
		// The standard-operation info is fetched after the validation and over-inspection steps
		// and is read twice below: once to choose the update path and once to decide whether tools
		// are refreshed. The same list is also handed to the non-batch header update, so fetching
		// it again later could give the two uses different views.
		List stdOperInfoList = planDao.selectStandardOperationInfo(planId, planVersion, planRevision, planAlterations,
				operationKey);
		// The batch-header path is taken only when the operation has no standard-operation rows
		// and batchFlag is "Y", compared case-insensitively. In every other case, including a "Y"
		// flag on an operation that does have standard-operation info, control goes to the else
		// branch. The list must not be null here, because size() is called on it directly.
		if (stdOperInfoList.size() == 0 && StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			// Update the header only when no side panel field has been changed
			boolean valuesChangedOrNot = this.validateOperationSidePanelFieldsChangedOrNot(planId, planVersion,
					planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle,
					plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter,
					operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation,
					occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
					ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
					ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
					ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit,
					operationChangeLevel, moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8,
					ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12,
					ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3,
					ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
					ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3,
					ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552,
					ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag,
					calledFrom, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag,
					unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap,
					commodityJurisdiction, commodityClassification);
			// When any side panel field differs, nothing is written at all on the batch path. The
			// call returns without error and without updating the header, so callers cannot tell a
			// skipped update from an applied one.
			if (!valuesChangedOrNot) {
				this.updateOperationHeaderForBatchFlagTrue(planId, planVersion, planRevision, planAlterations,
						operationNumber, operationKey, operationState, operationTitle, plannedMachineNumber,
						lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
						autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate,
						operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
						ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
						ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
						ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit,
						operationChangeLevel, moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7,
						ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
						ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15,
						ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1,
						ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
						ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551,
						ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001,
						ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom, unitProcessing, sequenceNumber,
						orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag, printLabel,
						labelsPerCycle, reportId, reconcileScrap, commodityJurisdiction, commodityClassification);
			}
		} else {
			// Calling method to update operation header
			this.updateOperationHeaderForBatchFlagFalse(planId, planVersion, planRevision, planAlterations,
					operationNumber, operationKey, operationState, operationTitle, plannedMachineNumber,
					lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType, autoCompleteFlag,
					autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag,
					ospFlag, supplierCode, ospDays, ospCostPerUnit, testType, ucfPlanOperationVch1,
					ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5,
					ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
					changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd,
					ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
					ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
					ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
					ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
					ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
					ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
					ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom, unitProcessing,
					sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag,
					printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag, commodityJurisdiction,
					commodityClassification, stdOperInfoList);

			// The tool refresh is raised only on the non-batch path and only when
			// standard-operation info exists. An operation with no standard-operation rows never
			// triggers it, whatever its batch flag.
			if (stdOperInfoList.size() != 0) {
				event.refreshTool();
			}
		}

	}
}

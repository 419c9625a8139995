package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;

public interface IInspectionOrderStep {

	public void activateInspectionOrderStep(
			String inspectionOrderId,
			String stepId);

	public void generateInspectionItemDataColSlots(
			String inspectionOrderId,
			String stepId);

	public void generateSampleIdentificationHold(
			String inspectionOrderId,
			String stepId);

	public void generateSampleIdentificationHold(
			String inspectionOrderId,
			String stepId,
			String identificationhold);

	public void updateInspectionOrderStepStatus(
			String inspectionOrderId,
			String stepId,
			String inspectionStatus);

	public void executeInspectionOrderToolDataCollectionPre(
			String inspectionOrderId,
			String toolDate);

	public void closeSampleIdentificationHold(
			String inspectionOrderId,
			String stepId,
			Number quantityOnHold,
			String identificationHoldId,
			String submitChanges);

	public void updateHoldStatus(
			String inspectionOrderId);

	public void activateInspectionOrderStepPre(
			String inspectionOrderId,
			String stepId);

	public void repeatInspectionStep(
			String inspectionOrderId,
			String stepId,
			String status);

	public void repeatInspectionItemPre(
			String inspectionOrderId,
			String stepId,
			String itemId,
			String status,
			Number ageAdjustment);

	/**
	 * ageAdjustment is a String here but a Number in repeatInspectionItemPre; callers must convert
	 * between the two.
	 */
	public void repeatInspectionItem(
			String inspectionOrderId,
			String stepId,
			String itemId,
			String ageAdjustment,
			String status,
			String userId);

	public void repeatChecklistStep(
			String inspectionOrderId,
			String stepId,
			String status);

	/**
	 * As in repeatInspectionItem, ageAdjustment and userId are passed as Strings.
	 */
	public void repeatChecklistItem(
			String inspectionOrderId,
			String stepId,
			String itemId,
			String ageAdjustment,
			Number quantityRejected,
			String status,
			String userId);

	public void forceCloseInspOrderStepPre(
			String inspectionOrderId,
			String stepId);

	/**
	 * The parameter names inspetionPassed and ispectionRequested are spelled this way in the
	 * interface.
	 */
	public void forceCloseInspOrderStep(
			String inspectionOrderId,
			String stepId,
			String inspetionPassed,
			String ispectionRequested,
			String comments);

	public void scrollToNextStep(
			String inspectionOrderId);

	public void updateInspStepMilestoneData(
			Date scheduleStart,
			Date actualStart,
			String inspectionOrderId,
			String stepId,
			String remarks,
			String milestoneId);

	/**
	 * This method takes inspectionId, while skipInspectionOrderInspectionStep takes stepId.
	 */
	public void skipInspectionOrderStepPre(
			String inspectionOrderId,
			String inspectionId);

	public void skipInspectionOrderInspectionStep(
			String inspectionOrderId,
			String stepId,
			Number quantity,
			String status);

	public void completeInspectionOrderItem(
			String inspectionOrderId,
			String groupInspectionOrder,
			String stepId,
			String planId,
			Number parentStepId,
			String targetOperationId,
			Number next,
			String itemId);

	/**
	 * targetStatus is a Number here, while other methods in these interfaces pass status as a
	 * String.
	 */
	public void completeInspectionStep(
			String inspectionOrderId,
			String inspectionOrderStepId,
			String nextStepId,
			String oldStepId,
			Number targetStatus);

	public List selectInspectionItemWithInvalidResult(
			String stepId,
			String inspectionId,
			String itemId);

	public void closeInspectionStepHold(
			String inspectionOrderId,
			String stepId,
			String planId,
			String lineNumber);

	public void excludeInspOrderStepPre(
			String inspectionOrderId,
			String inspectionOrderStepId);

	public void excludeInspOrderStep(
			String inspectionOrderId,
			String stepId,
			String userId,
			String reason,
			String comments,
			String status);

	public void removeFAIVerificationSteps(
			String stepId,
			String inspectionOrderId);

	public void createAlternateInspectionItemHold(
			String inspectionOrderId,
			String stepId,
			String itemId,
			String programId);

	public void closeAlternateInspectionItemHold(
			String inspectionOrderId,
			String stepId,
			String itemId,
			String programId,
			String userId);

	public void insertInspectionOrderComponentUnits(
			String inspectionOrderId,
			String stepId,
			String inspectionOrderStepId,
			String dicUnitId,
			Number quantity);

	public boolean selectCompSamplesToIdentify(
			String nextStepId,
			String inspectionOrderId,
			String secondaryItemId);

	public void insertRemainingComponentUnits(
			String inspectionOrderId,
			String secondaryItemId,
			String itemId);

	public void updatePPVInformation(
			String inspectionOrderId,
			String stepId);

	/**
	 * The two updatePPVQuantities overloads share a name but take different argument lists; the
	 * one chosen follows the declared argument types.
	 */
	public void updatePPVQuantities(
			String inspectionOrderId,
			String groupStepId,
			String stepId,
			String stepId2,
			Number quantity);

	public void updatePPVQuantities(
			String inspectionOrderId,
			String groupInspectionOrder,
			String loggingSummary,
			String lineNumber,
			Number quantity,
			Number quantityOnOrder);

	/**
	 * Adds a boolean flag to the two-argument generateInspectionItemDataColSlots.
	 */
	public void generateInspectionItemDataColSlots(
			String inspectionOrderId,
			String inspectionStepId,
			boolean inspectionItemDataCollection);

	public void scrollToInspectionStep(
			String inspectionOrderId,
			String stepId);

	/**
	 * Same as the earlier completeInspectionOrderItem, with prevInspectionItem added at the end.
	 */
	public void completeInspectionOrderItem(
			String inspectionOrderId,
			String groupInspectionOrder,
			String stepId,
			String planId,
			Number parentStepId,
			String targetOperationId,
			Number next,
			String itemId,
			String prevInspectionItem);

	/**
	 * Same as the earlier completeInspectionStep, with targetOperationId added at the end.
	 */
	public void completeInspectionStep(
			String inspectionOrderId,
			String inspectionOrderStepId,
			String nextStepId,
			String oldStepId,
			Number targetStatus,
			String targetOperationId);

	public void displayUdvOncompleteInspectionStep(
			String stepId,
			String inspectionOrderId,
			String inspectionItemId);

	public void insertRemainingLotUnits(
			String inspectionOrderId,
			String vendorLotNumber);

	public void rejectInspItemIfDiscrepancyExists(
			String inspectionOrderId,
			String groupInspectionOrderId,
			String stepId,
			String planId);

}

/*
 * Declares step-level methods for an inspection order, named for activating, holding, completing,
 * repeating, skipping, excluding and force-closing steps, plus unit and PPV updates. Every method
 * takes at least one String identifier. All return void except two:
 * selectInspectionItemWithInvalidResult returns a raw List and selectCompSamplesToIdentify returns
 * a boolean. Several operations come as a ...Pre method beside a same-named main method, and
 * several as overloads that differ by one trailing argument.
 */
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
			String inspectionStepId);

	/**
	 * Appends splitUnitIds, a single String, to the two-argument form.
	 */
	public void generateSampleIdentificationHold(
			String inspectionOrderId,
			String inspectionStepId,
			String splitUnitIds);

	public void updateInspectionOrderStepStatus(
			String inspectionOrderId,
			String stepId,
			String inspectionStatus);

	public void executeInspectionOrderToolDataCollectionPre(
			String inspectionOrderId,
			String inspectionStepId);

	/**
	 * quantityOnHold is a Number, while submitChanges is a String flag rather than a boolean.
	 */
	public void closeSampleIdentificationHold(
			String inspectionOrderId,
			String stepId,
			Number quantityOnHold,
			String identificationHoldId,
			String submitChanges);

	public void updateHoldStatus(
			String inspectionOrderId);

	/**
	 * Takes the same two Strings as activateInspectionOrderStep, so only the name tells the two
	 * calls apart.
	 */
	public void activateInspectionOrderStepPre(
			String inspectionOrderId,
			String stepId);

	/**
	 * Identifies the step by stepNo, a String, where the other repeat methods pass a step id.
	 */
	public void repeatInspectionStep(
			String inspectionOrderId,
			String stepNo,
			String itemId);

	/**
	 * ageAdjustment is the only Number here; status is passed as a String.
	 */
	public void repeatInspectionItemPre(
			String inspectionOrderId,
			String stepId,
			String itemId,
			String status,
			Number ageAdjustment);

	public void repeatInspectionItem(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			String inspectionItemStatus,
			String dispositionType);

	public void repeatChecklistStep(
			String inspectionOrderId,
			String stepId,
			String status);

	/**
	 * inspectionItemSequenceNo is the only Number. The item and step statuses are both Strings, so
	 * keep them in the declared order.
	 */
	public void repeatChecklistItem(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemSequenceNo,
			String inspectionItemStatus,
			String inspectionStepStatus);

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

	/**
	 * The only method here whose first parameters are not Strings: the two Dates come before
	 * inspectionOrderId.
	 */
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

	/**
	 * quantity is a Number and status is a String. skipInspectionOrderStepPre takes no quantity.
	 */
	public void skipInspectionOrderInspectionStep(
			String inspectionOrderId,
			String stepId,
			Number quantity,
			String status);

	/**
	 * inspectionItemCount and inspectionItemSequenceNo are both Numbers, separated by the String
	 * enforceSequenceFlag.
	 */
	public void completeInspectionOrderItem(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount,
			String enforceSequenceFlag,
			Number inspectionItemSequenceNo,
			String status);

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

	/**
	 * Starts with stepId rather than inspectionOrderId and returns a raw List, so the caller must
	 * cast each element.
	 */
	public List selectInspectionItemWithInvalidResult(
			String stepId,
			String inspectionId,
			String itemId);

	public void closeInspectionStepHold(
			String inspectionOrderId,
			String inspectionStepId,
			String holdType,
			String notes);

	public void excludeInspOrderStepPre(
			String inspectionOrderId,
			String inspectionOrderStepId);

	/**
	 * Takes six Strings in a row, so a swapped pair among userId, reason, comments and status
	 * still compiles. Keep the declared order.
	 */
	public void excludeInspOrderStep(
			String inspectionOrderId,
			String stepId,
			String userId,
			String reason,
			String comments,
			String status);

	/**
	 * Keyed by supplierId and itemId only, with no inspection order id.
	 */
	public void removeFAIVerificationSteps(
			String supplierId,
			String itemId);

	public void createAlternateInspectionItemHold(
			String inspectionOrderId,
			String inspectionStepId,
			String inspectionItemId,
			String itemId);

	/**
	 * Identifies the hold by step and item, plus programId and userId, rather than by the
	 * inspectionItemId that createAlternateInspectionItemHold takes.
	 */
	public void closeAlternateInspectionItemHold(
			String inspectionOrderId,
			String stepId,
			String itemId,
			String programId,
			String userId);

	/**
	 * sampleNo is a Number while unitId is a String.
	 */
	public void insertInspectionOrderComponentUnits(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String unitId,
			Number sampleNo);

	/**
	 * Takes the same three arguments as insertRemainingComponentUnits, but returns a boolean.
	 */
	public boolean selectCompSamplesToIdentify(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId);

	public void insertRemainingComponentUnits(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId);

	public void updatePPVInformation(
			String inspectionOrderId,
			String inspectionType);

	/**
	 * The two updatePPVQuantities overloads share a name but take different argument lists; the
	 * one chosen follows the declared argument types.
	 */
	public void updatePPVQuantities(
			String inspectionOrderId,
			String status,
			String unitIds,
			String previousStatus,
			Number quantity);

	/**
	 * Has six arguments against five in the other overload. The extra Number sits just before
	 * quantity, so both Numbers must be given in order.
	 */
	public void updatePPVQuantities(
			String inspectionOrderId,
			String actionType,
			String unitIds,
			String previousStatus,
			Number unused,
			Number quantity);

	/**
	 * Adds a boolean flag to the two-argument generateInspectionItemDataColSlots.
	 */
	public void generateInspectionItemDataColSlots(
			String inspectionOrderId,
			String inspectionStepId,
			boolean checkExistingSlots);

	/**
	 * Takes stepId, where scrollToNextStep takes only inspectionOrderId.
	 */
	public void scrollToInspectionStep(
			String inspectionOrderId,
			String stepId);

	/**
	 * Same as the earlier completeInspectionOrderItem, with calledFrom added at the end.
	 */
	public void completeInspectionOrderItem(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount,
			String enforceSequenceFlag,
			Number inspectionItemSequenceNo,
			String status,
			String calledFrom);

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
			String inspectionOrderId,
			String inspectionStepId,
			String itemId);

	/**
	 * Takes only order and step ids, where insertRemainingComponentUnits also takes itemId.
	 */
	public void insertRemainingLotUnits(
			String inspectionOrderId,
			String inspectionStepId);

	/**
	 * enforceSequenceFlag is a String flag, as in completeInspectionOrderItem.
	 */
	public void rejectInspItemIfDiscrepancyExists(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String enforceSequenceFlag);

}

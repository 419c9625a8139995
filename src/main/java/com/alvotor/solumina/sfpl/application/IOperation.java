package com.alvotor.solumina.sfpl.application;

import com.alvotor.common.solumina.exception.SoluminaException;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service contract for the operations of a plan and of a work order. A plan is addressed by id,
 * version, revision and alterations throughout. Many methods come as overload chains where each
 * longer form adds trailing parameters, so a new argument belongs on the longest form and shorter
 * forms keep their current signatures.
 */
public interface IOperation
{
	/**
	 * Follow-up hook after an operation has been copied, keyed by the source plan and operation.
	 * It takes the operation key as a String here, while most copy methods pass keys as Number.
	 */
	void eventsAfterCopyOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumberToLaunch, String refreshTool,
			String invokeCopiedOperation);

	/**
	 * Copies one operation between plans, addressed by operation number on both sides. The longer
	 * overloads below add a copy option, a target key and sequence number, standard-operation
	 * fields, and finally option maps.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag,
			String toOperationTitle);

	/**
	 * Same copy with a calledFrom added. Callers that do not pick an option use the shorter form.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag,
			String toOperationTitle, String calledFrom);

	/**
	 * Adds an explicit target operation key and sequence number, so the caller can fix where the
	 * copied operation lands instead of leaving it to the implementation.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag,
			String toOperationTitle, String calledFrom, Number newOperationKey,
			Number toSequenceNumber);

	/**
	 * Returns a raw List. Element types are not fixed by this contract, so callers cast what they
	 * read. The sequence and operation number arrive as Strings alongside operationIncrement.
	 */
	List getCopyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String startingTargetOperation, Number operationIncrement,
			String mroFlag, String operationNumberList);

	/**
	 * Copies an operation from a work order, identified by order id and operation number, into a
	 * plan. The overload below adds the sequence number for the new plan operation.
	 */
	void copyOperationFromWid(String fromOrderId, String fromOperationNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String partsCopyFlag, String toOperationTitle);

	void copyOperationFromWid(String fromOrderId, String fromOperationNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String partsCopyFlag, String toOperationTitle,
			Number toSequenceNumber);

	/**
	 * Input-matrix variants of the work-order copy. Each longer form appends stdOperCopyType and
	 * then toOperationKey after operationIncrement. Keep that order when adding callers, because the
	 * adjacent Number parameters will not be caught by the compiler if swapped.
	 */
	void copyOperationFromWidInputMatrix(String fromOrderNumber,
			String fromOperationList, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toPartNumber,
			String toPartType, String toProgram,
			String startingTargetOperation, Number operationIncrement);

	void copyOperationFromWidInputMatrix(String fromOrderNumber,
			String fromOperationList, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toPartNumber,
			String toItemType, String toItemSubtype,
			String toProgram, String startingTargetOperation,
			Number operationIncrement);

	void copyOperationFromWidInputMatrix(String fromOrderNumber,
			String fromOperationList, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toPartNumber,
			String toItemType, String toItemSubtype,
			String toProgram, String startingTargetOperation,
			Number operationIncrement, Number toSequenceNumber);

	/**
	 * Copies only selected objects of a work-order operation into an existing plan operation, both
	 * addressed by key. slideArr is a two-dimensional String array whose layout is not fixed by
	 * this signature.
	 */
	void copyOperationObjectsFromWid(String fromOrderId,
			Number fromOperationKey, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, Number toOperationKey,
			Number toOperationUpdateNumber, String partsCopyFlag,
			String[][] slideArr);

	/**
	 * Pre-copy entry points that take the same addressing as copyOperation. The three-key form
	 * adds copyOption and toOperationKey but no sequence number.
	 */
	void copyOperationPre(String sourcePlanId, Number sourcePlanVersion,
			Number sourcePlanRevision, Number sourcePlanAlterations,
			String sourceOperationNumber, String targetPlanId,
			Number targetPlanVersion, Number targetPlanRevision,
			Number targetPlanAlterations, String targetOperationNumber,
			String copyPartsFlag, String toOperationTitle);

	void copyOperationPre(String sourcePlanId, Number sourcePlanVersion,
			Number sourcePlanRevision, Number sourcePlanAlterations,
			String sourceOperationNumber, String targetPlanId,
			Number targetPlanVersion, Number targetPlanRevision,
			Number targetPlanAlterations, String targetOperationNumber,
			String copyPartsFlag, String toOperationTitle,
			String copyToOfd);

	void copyOperationPre(String sourcePlanId, Number sourcePlanVersion,
			Number sourcePlanRevision, Number sourcePlanAlterations,
			String sourceOperationNumber, String targetPlanId,
			Number targetPlanVersion, Number targetPlanRevision,
			Number targetPlanAlterations, String targetOperationNumber,
			String copyPartsFlag, String toOperationTitle,
			String copyToOfd, String calledFrom, Number toSequenceNumber);

	/**
	 * Copy that can draw on either a plan operation or a work-order operation. fromOperationNumbersList says
	 * which of the two sets of from-parameters applies, and the other set is passed too.
	 */
	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromPartNo,
			String fromPartType, String fromProgram,
			String fromOperationNumbersList, String toPlanId, Number toPlanVersion,
			Number toPlanRevision, Number toPlanAlterations,
			String toPartNo, String toPartType,
			String toProgram, String targetOperationNumber,
			Number operationIncrement);

	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromPartNo,
			String fromPartType, String fromProgram,
			String fromOperationNumbersList, String toPlanId, Number toPlanVersion,
			Number toPlanRevision, Number toPlanAlterations,
			String toPartNo, String toPartType,
			String toProgram, String targetOperationNumber,
			Number operationIncrement, String sourcePartChange,
			String sourcePlanNo);

	/**
	 * Inserts fromOperationNumbersList between fromProgram and toPlanId. Positional callers moving up from
	 * the shorter overload must shift every following argument.
	 */
	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromPartNo,
			String fromItemType, String fromItemSubtype,
			String fromProgram, String fromOperationNumbersList, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toPartNo,
			String toItemType, String toItemSubtype,
			String toProgram, String targetOperationNumber, Number operationIncrement,
			String sourcePartChange, String sourcePlanNo);

	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromPartNo,
			String fromItemType, String fromItemSubtype,
			String fromProgram, String fromOperationNumbersList, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toPartNo,
			String toItemType, String toItemSubtype,
			String toProgram, String targetOperationNumber, Number operationIncrement,
			String sourcePartChange, String sourcePlanNo,
			Number toSequenceNumber);

	/**
	 * Copies a plan operation into a work order. The source is addressed by operation key, not
	 * number, and both the target key and target number are supplied.
	 */
	void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts);

	void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle);

	void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom);

	void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber);

	void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber);

	/**
	 * Convenience form: forwards to the full overload with copyOption, sourceOrderId and
	 * sourceOperationKey all null. Implementations must accept those three as null.
	 */
	default void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber, String stdOperCopyType) {
		// The trailing three nulls map in order to copyOption, sourceOrderId and
		// sourceOperationKey.
		copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey,
				toOrderId, toOperationKey, toOperationNumber, copyComponentParts, toOperationTitle, calledFrom,
				serialList, lotNumber, sequenceNumber, stdOperCopyType, null, null, null);
	}

	/**
	 * Full form of the plan-to-order copy. planOperWorkCenter is a String here, although
	 * fromOperationKey and toOperationKey are Numbers.
	 */
	void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber, String stdOperCopyType,
			String planOperWorkLocation, String planOperWorkDepartment,
			String planOperWorkCenter);

	/**
	 * Same as copyOperationToWid, but returns the parts that were filtered during the copy. This
	 * default leaves the three source and option arguments null.
	 */
	default List copyOperationToWidAndReturnFilterParts(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey,
			String toOrderId, Number toOperationKey,
			String toOperationNumber, String copyComponentParts,
			String toOperationTitle, String calledFrom,
			String[] serialList, String lotNumber, Number sequenceNumber,
			String stdOperCopyType) {
		// The three trailing nulls line up with copyOption, sourceOrderId and sourceOperationKey
		// on the full form.
		return copyOperationToWidAndReturnFilterParts(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId, toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, serialList, lotNumber, sequenceNumber, stdOperCopyType, null, null, null);
	}

	/**
	 * Full form returning a raw List of filtered parts. Whether it may be empty or null is left to
	 * the implementation.
	 */
	List copyOperationToWidAndReturnFilterParts(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey,
			String toOrderId, Number toOperationKey,
			String toOperationNumber, String copyComponentParts,
			String toOperationTitle, String calledFrom,
			String[] serialList, String lotNumber, Number sequenceNumber,
			String stdOperCopyType, String planOperWorkLocation,
			String planOperWorkDepartment, String planOperWorkCenter);

	/**
	 * Deletes several operations in one call. deletePlanFlag and calledFrom are passed as
	 * Strings, so any parsing or splitting happens in the implementation.
	 */
	void deleteMultipleOperations(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String deletePlanFlag,
			String calledFrom);

	/**
	 * Forwards with calledFrom set to null. The full form must treat a null calledFrom as an
	 * ordinary call.
	 */
	default void deleteOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String deletePlanFlag) {
		deleteOperation(planId, planVersion, planRevision, planAlterations, operationNumber, deletePlanFlag, null);
	}

	/**
	 * deletePlanFlag is a String flag, not a boolean. Its accepted values are set by the
	 * implementation.
	 */
	void deleteOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNo, String deletePlanFlag,
			String calledFrom);

	void deleteOperationObjects(String planId, Number operationKey,
			Number operationUpdateNumber);

	/**
	 * Base insert form. Each longer insertOperation overload repeats these parameters in the same
	 * order and appends user fields, then category, rework and inspection types, then later
	 * fields.
	 */
	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd);

	/**
	 * Adds 19 user strings, 3 user numbers and 5 user dates. Note that ucfPlanOperFlag3 to
	 * stepsSequenceFlag come after the dates, not after ucfPlanOperVch15.
	 */
	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd,
			String ucfPlanOperVch6,
			String ucfPlanOperVch7,
			String ucfPlanOperVch8,
			String ucfPlanOperVch9,
			String ucfPlanOperVch10,
			String ucfPlanOperVch11,
			String ucfPlanOperVch12,
			String ucfPlanOperVch13,
			String ucfPlanOperVch14,
			String ucfPlanOperVch15,
			Number ucfPlanOperNum3,
			Number ucfPlanOperNum4,
			Number ucfPlanOperNum5,
			Date ucfPlanOperDate1,
			Date ucfPlanOperDate2,
			Date ucfPlanOperDate3,
			Date ucfPlanOperDate4,
			Date ucfPlanOperDate5,
			String ucfPlanOperFlag3,
			String ucfPlanOperFlag4,
			String ucfPlanOperFlag5,
			String ucfPlanOperVch2551,
			String ucfPlanOperVch2552,
			String ucfPlanOperVch2553,
			String ucfPlanOperVch40001,
			String ucfPlanOperVch40002,
			String stepsSequenceFlag);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd,
			String ucfPlanOperVch6,
			String ucfPlanOperVch7,
			String ucfPlanOperVch8,
			String ucfPlanOperVch9,
			String ucfPlanOperVch10,
			String ucfPlanOperVch11,
			String ucfPlanOperVch12,
			String ucfPlanOperVch13,
			String ucfPlanOperVch14,
			String ucfPlanOperVch15,
			Number ucfPlanOperNum3,
			Number ucfPlanOperNum4,
			Number ucfPlanOperNum5,
			Date ucfPlanOperDate1,
			Date ucfPlanOperDate2,
			Date ucfPlanOperDate3,
			Date ucfPlanOperDate4,
			Date ucfPlanOperDate5,
			String ucfPlanOperFlag3,
			String ucfPlanOperFlag4,
			String ucfPlanOperFlag5,
			String ucfPlanOperVch2551,
			String ucfPlanOperVch2552,
			String ucfPlanOperVch2553,
			String ucfPlanOperVch40001,
			String ucfPlanOperVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd,
			String ucfPlanOperVch6,
			String ucfPlanOperVch7,
			String ucfPlanOperVch8,
			String ucfPlanOperVch9,
			String ucfPlanOperVch10,
			String ucfPlanOperVch11,
			String ucfPlanOperVch12,
			String ucfPlanOperVch13,
			String ucfPlanOperVch14,
			String ucfPlanOperVch15,
			Number ucfPlanOperNum3,
			Number ucfPlanOperNum4,
			Number ucfPlanOperNum5,
			Date ucfPlanOperDate1,
			Date ucfPlanOperDate2,
			Date ucfPlanOperDate3,
			Date ucfPlanOperDate4,
			Date ucfPlanOperDate5,
			String ucfPlanOperFlag3,
			String ucfPlanOperFlag4,
			String ucfPlanOperFlag5,
			String ucfPlanOperVch2551,
			String ucfPlanOperVch2552,
			String ucfPlanOperVch2553,
			String ucfPlanOperVch40001,
			String ucfPlanOperVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String operationChangeLevel);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd,
			String ucfPlanOperVch6,
			String ucfPlanOperVch7,
			String ucfPlanOperVch8,
			String ucfPlanOperVch9,
			String ucfPlanOperVch10,
			String ucfPlanOperVch11,
			String ucfPlanOperVch12,
			String ucfPlanOperVch13,
			String ucfPlanOperVch14,
			String ucfPlanOperVch15,
			Number ucfPlanOperNum3,
			Number ucfPlanOperNum4,
			Number ucfPlanOperNum5,
			Date ucfPlanOperDate1,
			Date ucfPlanOperDate2,
			Date ucfPlanOperDate3,
			Date ucfPlanOperDate4,
			Date ucfPlanOperDate5,
			String ucfPlanOperFlag3,
			String ucfPlanOperFlag4,
			String ucfPlanOperFlag5,
			String ucfPlanOperVch2551,
			String ucfPlanOperVch2552,
			String ucfPlanOperVch2553,
			String ucfPlanOperVch40001,
			String ucfPlanOperVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String operationChangeLevel,
			String unitProcessing,
			Number sequenceNumber);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd,
			String ucfPlanOperVch6,
			String ucfPlanOperVch7,
			String ucfPlanOperVch8,
			String ucfPlanOperVch9,
			String ucfPlanOperVch10,
			String ucfPlanOperVch11,
			String ucfPlanOperVch12,
			String ucfPlanOperVch13,
			String ucfPlanOperVch14,
			String ucfPlanOperVch15,
			Number ucfPlanOperNum3,
			Number ucfPlanOperNum4,
			Number ucfPlanOperNum5,
			Date ucfPlanOperDate1,
			Date ucfPlanOperDate2,
			Date ucfPlanOperDate3,
			Date ucfPlanOperDate4,
			Date ucfPlanOperDate5,
			String ucfPlanOperFlag3,
			String ucfPlanOperFlag4,
			String ucfPlanOperFlag5,
			String ucfPlanOperVch2551,
			String ucfPlanOperVch2552,
			String ucfPlanOperVch2553,
			String ucfPlanOperVch40001,
			String ucfPlanOperVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String operationChangeLevel,
			String unitProcessing,
			Number sequenceNumber,
			String orientationFlag,
			String crossOrderFlag,
			String mustIssuePartFlag);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd,
			String ucfPlanOperVch6,
			String ucfPlanOperVch7,
			String ucfPlanOperVch8,
			String ucfPlanOperVch9,
			String ucfPlanOperVch10,
			String ucfPlanOperVch11,
			String ucfPlanOperVch12,
			String ucfPlanOperVch13,
			String ucfPlanOperVch14,
			String ucfPlanOperVch15,
			Number ucfPlanOperNum3,
			Number ucfPlanOperNum4,
			Number ucfPlanOperNum5,
			Date ucfPlanOperDate1,
			Date ucfPlanOperDate2,
			Date ucfPlanOperDate3,
			Date ucfPlanOperDate4,
			Date ucfPlanOperDate5,
			String ucfPlanOperFlag3,
			String ucfPlanOperFlag4,
			String ucfPlanOperFlag5,
			String ucfPlanOperVch2551,
			String ucfPlanOperVch2552,
			String ucfPlanOperVch2553,
			String ucfPlanOperVch40001,
			String ucfPlanOperVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String operationChangeLevel,
			String unitProcessing,
			Number sequenceNumber,
			String orientationFlag,
			String crossOrderFlag,
			String mustIssuePartFlag,
			String calledFrom);

	/**
	 * Unlike the other insert forms, this one interleaves referenced-plan fields among the earlier
	 * trailing parameters. sequenceNumber sits between unitProcessing and orientationFlag, and
	 * unitsPerCycle sits after calledFrom. It drops stdOperVersion and
	 * operationUpdateNumber. Positional calls copied from the previous overload will not line up.
	 */
	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			Number scheduledLaborHoursPerUnit,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2,
			String changeAuthority,
			String changeComments,
			String moveToOfd,
			String ucfPlanOperVch6,
			String ucfPlanOperVch7,
			String ucfPlanOperVch8,
			String ucfPlanOperVch9,
			String ucfPlanOperVch10,
			String ucfPlanOperVch11,
			String ucfPlanOperVch12,
			String ucfPlanOperVch13,
			String ucfPlanOperVch14,
			String ucfPlanOperVch15,
			Number ucfPlanOperNum3,
			Number ucfPlanOperNum4,
			Number ucfPlanOperNum5,
			Date ucfPlanOperDate1,
			Date ucfPlanOperDate2,
			Date ucfPlanOperDate3,
			Date ucfPlanOperDate4,
			Date ucfPlanOperDate5,
			String ucfPlanOperFlag3,
			String ucfPlanOperFlag4,
			String ucfPlanOperFlag5,
			String ucfPlanOperVch2551,
			String ucfPlanOperVch2552,
			String ucfPlanOperVch2553,
			String ucfPlanOperVch40001,
			String ucfPlanOperVch40002,
			String stepsSequenceFlag,
			String operationChangeLevel,
			String unitProcessing,
			Number sequenceNumber,
			String orientationFlag,
			String crossOrderFlag,
			String mustIssuePartFlag,
			String calledFrom,
			Number unitsPerCycle,
			String autoBatchFlag,
			String printLabel,
			Number labelsPerCycle,
			String reportId,
			String reconcileScrap,
			String batchFlag);

	void verifyTotalPlanOperations(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations);

	String validateTestType(String operationType, String testType);

	/**
	 * Short insert form with no sequenceNumber, calledFrom or commodity fields. lowNavigationLevel
	 * directly follows plndMachineNumber here.
	 */
	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNo,
			String operationState,
			String operationTitle,
			String plndMachineNumber,
			String lowNavigationLevel,
			String operationType,
			String operationOptFlag,
			Number planUpdtNo,
			String outsideProcessFlag,
			String supplierCode,
			Number outsideProcessDays,
			String workLocation,
			String plndWorkDeptartment,
			String plndWorkCenter,
			String planPlndWorkLoc,
			Number outsideProcessCostPerUnit,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperVch1,
			String ucfPlanOperVch2,
			String ucfPlanOperVch3,
			String ucfPlanOperVch4,
			String ucfPlanOperVch5,
			String ucfPlanOperFlag1,
			String ucfPlanOperFlag2,
			Number ucfPlanOperNum1,
			Number ucfPlanOperNum2);

	/**
	 * Operation buyoff inserts. The second parameter is a modification's next revision number and
	 * stands where other methods take a plan version. quantity and lowNavigationLevel are Strings.
	 */
	void insertOperationBuyoff(String planId,
			Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String referenceId,
			String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String blockId);

	void insertOperationBuyoff(String planId,
			Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String referenceId,
			String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId);

	void insertOperationBuyoff(String planId,
			Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String referenceId,
			String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId,
			String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3,
			String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
			String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12,
			String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
			Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3,
			Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5,
			Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3,
			Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3,
			String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
			String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002,
			String blockType);

	void insertOperationBuyoff(String planId,
			Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String referenceId,
			String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId,
			String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3,
			String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
			String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12,
			String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
			Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3,
			Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5,
			Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3,
			Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3,
			String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
			String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002,
			String blockType, String buyoffTitle);

	/**
	 * textType is a String here but a Number in updateOperationTextVariable. isSfor selects
	 * update over insert. The overload near the end adds calledFrom.
	 */
	void insertUpdateOperationText(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String lowestNavigationLevel,
			String text, String textUpdate, String transactionType,
			String textType, boolean isSfor);

	/**
	 * Checks against an order's operation by key. operationHasParts returns a String rather than a
	 * boolean, and it takes the key as a String.
	 */
	boolean operationHasBuyoff(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey);

	boolean operationHasDc(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey);

	String operationHasParts(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operNumber);

	void preCopyOperationFromWid(String fromOrderId,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String partsCopyFlag, String toOperationTitle,
			String from);

	void preCopyOperationFromWid(String fromOrderId,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String partsCopyFlag, String toOperationTitle,
			String from, Number toSequenceNumber);

	/**
	 * Renumbers every operation of the plan starting at operationNoIncrement. The single-operation
	 * forms below take the key and the new sequence as Strings.
	 */
	void renumberAllOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationNoIncrement);

	void renumberOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNo, String newOperationNo,
			String calledFrom);

	void renumberOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNo, String newOperationNo);

	void updateOperationText(String planId, Number operationKey,
			Number operationUpdateNumber, String textType,
			String text);

	void updateOperationTextVariable(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey,
			String textType, String referenceId,
			String value);

	void updatePlanningOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String vIOperKey,
			String lowestNavigationLevel, String outsideProcessFlag, String supplierCode,
			Number outsideProcessDays, Number outsideProcessCostPerUnit,
			String plannedWorkLocation, String planPlannedWorkLocation,
			String autoStartFlag, String autoCompleteFlag);

	void insertOperationStepBuyoff(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operNo,
			String referenceId, String buyoffType, String buyoffCert,
			String lowNavLevel, String optionalFlag, String crossOrderFlag,
			String blockId);

	void insertOperationStepBuyoff(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operNo,
			String referenceId, String buyoffType, String buyoffCert,
			String lowNavLevel);

	void updateOperationBuyoff(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operNo,
			String buyoffId, String buyoffType, String buyoffCert,
			String lowNavLevel, Number operKey,
			Number stepKey, Number stepUpdtNo,
			String referenceId);

	void updateOperationBuyoff(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operNo,
			String buyoffId, String buyoffType, String buyoffCert,
			String lowNavLevel, Number operKey,
			Number stepKey, Number stepUpdtNo,
			String optionalFlag, String crossOrderFlag,
			String referenceId, String blockId);

	void updateOperationBuyoff(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operNo,
			String buyoffId, String buyoffType, String buyoffCert,
			String lowNavLevel, Number operKey,
			Number stepKey, Number stepUpdtNo,
			String optionalFlag, String crossOrderFlag,
			String referenceId, String blockId,
			String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3,
			String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
			String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12,
			String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
			Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3,
			Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5,
			Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3,
			Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3,
			String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
			String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002,
			String blockType);

	void updateOperationBuyoff(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String operNo,
			String buyoffId, String buyoffType, String buyoffCert,
			String lowNavLevel, Number operKey,
			Number stepKey, Number stepUpdtNo,
			String optionalFlag, String crossOrderFlag,
			String referenceId, String blockId,
			String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3,
			String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
			String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12,
			String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
			Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3,
			Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5,
			Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3,
			Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3,
			String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
			String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002,
			String blockType, String buyoffTitle);

	/**
	 * Update forms mirror the insert chain but start with operationNumber followed by
	 * operationKey, so the operation number can be changed. They also order occurRate,
	 * ospDays and ospCostPerUnit differently from insert.
	 */
	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String calledFrom);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String calledFrom,
			String unitProcessing,
			Number sequenceNumber);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String calledFrom,
			String unitProcessing,
			Number sequenceNumber,
			String orientationFlag,
			String crossOrderFlag,
			String mustIssuePartsFlag);

	/**
	 * Like insert, this last update form interleaves the referenced-plan fields and ends with
	 * commodityJurisdiction and commodityClassification. Argument order differs from the preceding update overload.
	 */
	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag,
			String calledFrom,
			String unitProcessing,
			Number sequenceNumber,
			String orientationFlag,
			String crossOrderFlag,
			String mustIssuePartsFlag,
			Number unitsPerCycle,
			String autoBatchFlag,
			String printLabel,
			Number labelsPerCycle,
			String reportId,
			String reconcileScrap,
			String batchFlag,
			String commodityJurisdiction,
			String commodityClassification);

	/**
	 * Takes the same parameters as updateOperation up to calledFrom. The overload below stops
	 * at chgAuthType.
	 */
	void checkOperationForReferencedLinks(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag,
			String chgAuthType,
			String chgAuthNumber,
			String chgAuthNotes,
			String calledFrom);

	void checkOperationForReferencedLinks(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowestNavigationLevel,
			String plannedWorkDepartment,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLocation,
			String planPlannedWorkLocation,
			Number occurRate,
			String operationOptionFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number scheduledLaborHoursPerUnit,
			String operationChangeLevel,
			String moveToOfd,
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSequenceFlag,
			String calledFrom);

	void updateOperationIe(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String operationKey,
			Number scheduledLaborHoursSetup, Number scheduledDuringHoursSetup,
			Number scheduledLaborHoursInspect, Number scheduledDuringHoursInspect,
			Number scheduledLaborHoursPerUnit, Number scheduledDuringHoursPerUnit,
			Number scheduledCrewQuantitySetup, Number scheduledCrewQuantity,
			Number scheduledMachineHoursPerUnit, Number scheduledUnitsPerRun,
			String scheduledSetupType, Number scheduledMachineHoursSetup,
			String scheduledEngineStandardFlag, Number scheduledMoveHours,
			String lowestNavigationLevel);

	/**
	 * Forwards with calledFrom set to null. The non-default overload above has neither editMode
	 * nor calledFrom.
	 */
	default void updateOperationIe(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String operationKey,
			Number scheduledLaborHoursSetup, Number scheduledDuringHoursSetup,
			Number scheduledLaborHoursInspect, Number scheduledDuringHoursInspect,
			Number scheduledLaborHoursPerUnit, Number scheduledDuringHoursPerUnit,
			Number scheduledCrewQuantitySetup, Number scheduledCrewQuantity,
			Number scheduledMachineHoursPerUnit, Number scheduledUnitsPerRun,
			String scheduledSetupType, Number scheduledMachineHoursSetup,
			String scheduledEngineStandardFlag, Number scheduledMoveHours,
			String lowestNavigationLevel, String editMode) {
		// The final null is calledFrom on the full updateOperationIe.
		updateOperationIe(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey,
				scheduledLaborHoursSetup, scheduledDuringHoursSetup, scheduledLaborHoursInspect,
				scheduledDuringHoursInspect, scheduledLaborHoursPerUnit, scheduledDuringHoursPerUnit,
				scheduledCrewQuantitySetup, scheduledCrewQuantity, scheduledMachineHoursPerUnit, scheduledUnitsPerRun,
				scheduledSetupType, scheduledMachineHoursSetup, scheduledEngineStandardFlag, scheduledMoveHours,
				lowestNavigationLevel, editMode, null);
	}

	void updateOperationIe(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String operationKey,
			Number scheduledLaborHoursSetup, Number scheduledDuringHoursSetup,
			Number scheduledLaborHoursInspect, Number scheduledDuringHoursInspect,
			Number scheduledLaborHoursPerUnit, Number scheduledDuringHoursPerUnit,
			Number scheduledCrewQuantitySetup, Number scheduledCrewQuantity,
			Number scheduledMachineHoursPerUnit, Number scheduledUnitsPerRun,
			String scheduledSetupType, Number scheduledMachineHoursSetup,
			String scheduledEngineStandardFlag, Number scheduledMoveHours,
			String lowestNavigationLevel, String editMode, String calledFrom);

	void deleteOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, String lowestNavigationLevel,
			String processType);

	void insertOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, 
			String lowestNavigationLevel,
			String processType, Number occurCount, Number operationProcDnf);

	void updateOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, 
			String lowestNavigationLevel,
			String processType, Number occurCount, Number operationProcDnf);

	/**
	 * The only method here that declares SoluminaException. Node keys and revisions come in pairs
	 * (newOperationKey and oldPlanRevision, then oldPlanAlterations and oldOperationKey).
	 */
	String changeOperation(String newPlanId, Number newPlanVersion, Number newPlanRevision, Number newPlanAlterations,
			Number newOperationKey, String oldPlanId, Number oldPlanVersion, Number oldPlanRevision,
			Number oldPlanAlterations, Number oldOperationKey)
			throws SoluminaException;

	String
			hasOperationLinks(String planId, Number planVersion, Number
					planRevision, Number planAlterations, Number operationKey);

	List getImbeddedOperationTool(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, String pos1,
			String pos2, String pos3, String pos4,
			String pos5, String pos6);

	List getOperationCopyPaste(String planId, Number planUpdateNumber,
			String nodeNumberList);

	List getOperationCopyPaste(String planId, Number planUpdateNumber,
			Number planVersion, Number planRevision, Number planAlterations,
			String nodeNumberList);

	List
			getOperationCopyPaste3
			(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	String getPlanChangeLevel(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	void maintainPlanNode(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey);

	/**
	 * Same as the earlier insertUpdateOperationText, with blockType appended.
	 */
	void insertUpdateOperationText(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String lowestNavigationLevel,
			String text, String textUpdate, String transactionType,
			String textType, boolean isSfor, String blockType);

	String sideNote(String planId, Number operationKey, String editMode, String calledFrom);

	String sideNote(String planId, Number operationKey, Number operUpdateNumber, String editMode, String calledFrom);

	void insertOperationPrecedence(String targetPlanId, Number targetPlanVersion,
			Number targetPlanRevision, Number targetPlanAlterations,
			String targetOperationNumber, String lowestNavigationLevel,
			Number targetOperationKey, Number targetOperUpdateNumber,
			String action, String precedentPlanId,
			Number precedentPlanVersion, Number precedentOperationKey,
			String condition);

	void updateOperationPrecedence(String targetPlanId, Number targetPlanVersion,
			Number targetPlanRevision, Number targetPlanAlterations,
			String targetOperationNumber, String lowestNavigationLevel,
			Number targetOperationKey, Number targetOperUpdateNumber,
			String action, String precedentPlanId,
			Number precedentPlanVersion, Number precedentOperationKey,
			String condition,
			Number oldTargetOperationKey, Number oldTargetOperUpdateNumber,
			String oldAction, String oldPrecedentPlanId,
			Number oldPrecedentPlanVersion, Number oldPrecedentOperationKey,
			String oldCondition);

	void deleteOperationPrecedence(String targetPlanId, Number targetPlanVersion,
			Number targetPlanRevision, Number targetPlanAlterations,
			String targetOperationNumber, String lowestNavigationLevel,
			Number targetOperationKey, Number targetOperUpdateNumber,
			String action, String precedentPlanId,
			Number precedentPlanVersion, Number precedentOperationKey,
			String condition);

	/**
	 * Parameter order is planRevision before planAlterations here and in the method below. That is
	 * the reverse of the rest of this interface, so swapped arguments still compile.
	 */
	List selectOperationPrecedenceConstraint(
			String planId, Number planVersion, Number
					planRevision, Number planAlterations);

	List selectOperationPrecedenceOperationConstraint
			(String planId, Number planVersion,
					Number planRevision, Number planAlterations, Number
					operKey, Number operUpdtNumber);

	/**
	 * Insert-if-absent for operation types. The plan-scoped form returns a String, and the
	 * one-argument form returns nothing.
	 */
	String insertOperationTypeIfNotExits(String operationType,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations);

	void insertOperationTypeIfNotExits(String operationType);

	void copyOperationPre(String sourcePlanId, Number sourcePlanVersion,
			Number sourcePlanRevision, Number sourcePlanAlterations,
			String sourceOperationNumber, String targetPlanId,
			Number targetPlanVersion, Number targetPlanRevision,
			Number targetPlanAlterations, String targetOperationNumber,
			String copyPartsFlag, String toOperationTitle,
			String copyToOfd, String calledFrom, Number toSequenceNumber,
			String latestStandardOperationRevisionFlag, String stdOperCopyType);

	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag,
			String toOperationTitle, String calledFrom, Number newOperationKey,
			Number toSequenceNumber, String latestStandardOperationRevisionFlag,
			String stdOperCopyType);

	List selectAndUpdateOperAndStepUpdtNo(String planId,
			Number planVersion, Number planRevision,
			Number planAltNo, Number operKey,
			String operNum, String stepKey,
			String stepNum, String plannedWorkLocCd,
			String requestType);

	void checkOperationIsStandardOperation(String planId,
			Number planRevision, Number planVersion, Number planAlterations,
			String operationNumber);

	void updateOperationIePre(String planId, Number planVersion,
			Number planRevision, Number planAltNo,
			String operNum, String operKey,
			Number operInspLaborHrsSetup, Number operAdminHrsSetup,
			Number operInspLaborHrsUnit, Number operAdminHrsUnit,
			Number operLaborHrsUnit, Number operProdHrsUnit,
			Number operLaborEmpSetup, Number operLaborEmpUnit,
			Number operMachHrsUnit, Number operUnitsPerRun,
			String operSetupType, Number operMachHrsSetup,
			String operEnggStdFlg, Number operMovHrs,
			String requestType, String operDataCollKey, String editStandardsFlag);

	/**
	 * Longest copyOperation form. operationInfoMap and operationPrecedenceList carry per-object choices as maps
	 * keyed by String.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag,
			String toOperationTitle, String calledFrom, Number newOperationKey,
			Number toSequenceNumber, String latestStandardOperationRevisionFlag,
			String stdOperCopyType,
			Map<String, Object> operationInfoMap,
			List<Map<String, Object>> operationPrecedenceList);

	/**
	 * Plan-level copy that takes the copyOperation parameters plus raw planOperationRow, toPlanHeaderInfo
	 * and fromPlanHeaderInfo. Their element types are not fixed by this contract.
	 */
	void copyPlanOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag,
			String toOperationTitle, String calledFrom, Number newOperationKey,
			Number toSequenceNumber, String latestStandardOperationRevisionFlag,
			String stdOperCopyType,
			Map<String, Object> operationInfoMap, 
			List<Map<String, Object>> operationPrecedenceList,
			Map planOperationRow, 
			List toPlanHeaderInfo, List fromPlanHeaderInfo);
}

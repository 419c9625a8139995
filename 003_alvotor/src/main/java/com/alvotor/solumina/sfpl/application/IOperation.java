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
	void eventsAfterCopyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationKey, String operationNumber,
			String fromOperationTitle);

	/**
	 * Copies one operation between plans, addressed by operation number on both sides. The longer
	 * overloads below add a copy option, a target key and sequence number, standard-operation
	 * fields, and finally option maps.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom);

	/**
	 * Same copy with a copyOption added. Callers that do not pick an option use the shorter form.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption);

	/**
	 * Adds an explicit target operation key and sequence number, so the caller can fix where the
	 * copied operation lands instead of leaving it to the implementation.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number toOperationKey,
			Number sequenceNumber);

	/**
	 * Returns a raw List. Element types are not fixed by this contract, so callers cast what they
	 * read. The sequence and operation number arrive as Strings alongside insCount.
	 */
	List getCopyOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, Number insCount,
			String sequenceNumberToStr, String operationNumberToStr);

	/**
	 * Copies an operation from a work order, identified by order id and operation number, into a
	 * plan. The overload below adds the sequence number for the new plan operation.
	 */
	void copyOperationFromWid(String fromOrderId, String fromOperationNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle);

	void copyOperationFromWid(String fromOrderId, String fromOperationNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			Number sequenceNumber);

	/**
	 * Input-matrix variants of the work-order copy. Each longer form appends stdOperCopyType and
	 * then toOperationKey after sequenceNumber. Keep that order when adding callers, because the
	 * adjacent Number parameters will not be caught by the compiler if swapped.
	 */
	void copyOperationFromWidInputMatrix(String fromOrderId,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, Number sequenceNumber);

	void copyOperationFromWidInputMatrix(String fromOrderId,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String stdOperCopyType,
			Number sequenceNumber);

	void copyOperationFromWidInputMatrix(String fromOrderId,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String stdOperCopyType,
			Number sequenceNumber, Number toOperationKey);

	/**
	 * Copies only selected objects of a work-order operation into an existing plan operation, both
	 * addressed by key. copyObjects is a two-dimensional String array whose layout is not fixed by
	 * this signature.
	 */
	void copyOperationObjectsFromWid(String fromOrderId,
			Number fromOperationKey, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, Number toOperationKey,
			Number sequenceNumber, String calledFrom,
			String[][] copyObjects);

	/**
	 * Pre-copy entry points that take the same addressing as copyOperation. The three-key form
	 * adds copyOption and toOperationKey but no sequence number.
	 */
	void copyOperationPre(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle);

	void copyOperationPre(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom);

	void copyOperationPre(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number toOperationKey);

	/**
	 * Copy that can draw on either a plan operation or a work-order operation. copySource says
	 * which of the two sets of from-parameters applies, and the other set is passed too.
	 */
	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationNumber,
			String fromOrderId, String fromOrderOperationNumber,
			String copySource, String toPlanId, Number toPlanVersion,
			Number toPlanRevision, Number toPlanAlterations,
			String toOperationNumber, String copyComponentParts,
			String toOperationTitle, String calledFrom,
			Number sequenceNumber);

	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationNumber,
			String fromOrderId, String fromOrderOperationNumber,
			String copySource, String toPlanId, Number toPlanVersion,
			Number toPlanRevision, Number toPlanAlterations,
			String toOperationNumber, String copyComponentParts,
			String toOperationTitle, String calledFrom,
			Number sequenceNumber, String copyOption,
			String stdOperCopyType);

	/**
	 * Inserts fromSerialNumber between copySource and toPlanId. Positional callers moving up from
	 * the shorter overload must shift every following argument.
	 */
	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationNumber,
			String fromOrderId, String fromOrderOperationNumber,
			String copySource, String fromSerialNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number sequenceNumber,
			String stdOperCopyType, String inputMatrixId);

	void copyOperationThroughInputMatrix(String fromPlanId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationNumber,
			String fromOrderId, String fromOrderOperationNumber,
			String copySource, String fromSerialNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number sequenceNumber,
			String stdOperCopyType, String inputMatrixId,
			Number toOperationKey);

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
	 * Full form of the plan-to-order copy. sourceOperationKey is a String here, although
	 * fromOperationKey and toOperationKey are Numbers.
	 */
	void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber, String stdOperCopyType,
			String copyOption, String sourceOrderId,
			String sourceOperationKey);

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
			String stdOperCopyType, String copyOption,
			String sourceOrderId, String sourceOperationKey);

	/**
	 * Deletes several operations in one call. planSequentialNumbers and recordsCount are passed as
	 * Strings, so any parsing or splitting happens in the implementation.
	 */
	void deleteMultipleOperations(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String commonNode, String planSequentialNumbers,
			String recordsCount);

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
			String operationNumber, String deletePlanFlag,
			String calledFrom);

	void deleteOperationObjects(String planId, Number planVersion,
			Number operationKey);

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
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification);

	/**
	 * Adds 19 user strings, 3 user numbers and 5 user dates. Note that userString11 to
	 * userString19 come after the dates, not after userString10.
	 */
	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode,
			String stdOperCopyType,
			Number stdOperVersion);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode,
			String stdOperCopyType,
			Number stdOperVersion,
			String lowestNavigationLevel,
			String editMode,
			String operationUpdateNumber);

	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode,
			String stdOperCopyType,
			Number stdOperVersion,
			String lowestNavigationLevel,
			String editMode,
			String operationUpdateNumber,
			String backflushFlag);

	/**
	 * Unlike the other insert forms, this one interleaves referenced-plan fields among the earlier
	 * trailing parameters. referencedPlanVersion sits between reworkType and inspectionType, and
	 * referencedPlanRevision sits after lowestNavigationLevel. It drops stdOperVersion and
	 * operationUpdateNumber. Positional calls copied from the previous overload will not line up.
	 */
	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			Number sequenceNumber,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount,
			String calledFrom,
			String commodityJurisdiction,
			String commodityClassification,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			Number referencedPlanVersion,
			String inspectionType,
			String executionMode,
			String stdOperCopyType,
			String lowestNavigationLevel,
			Number referencedPlanRevision,
			String editMode,
			String backflushFlag,
			Number referencedPlanAlterations,
			String referencedPlanId,
			String referencedOperationNumber,
			String referenceType);

	void verifyTotalPlanOperations(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations);

	String validateTestType(String testOperation, String fromPlanId);

	/**
	 * Short insert form with no sequenceNumber, calledFrom or commodity fields. workCenter
	 * directly follows operationDescription here.
	 */
	void insertOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			Number crewSize,
			String assignedTo,
			String supplierCode,
			Number moveHours,
			String testType,
			String autoStart,
			String autoComplete,
			String optionalFlag,
			Number setupHours,
			String reworkFlag,
			String inspectionFlag,
			Number unitsPerCycle,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number stepCount);

	/**
	 * Operation buyoff inserts. The second parameter is a modification's next revision number and
	 * stands where other methods take a plan version. quantity and createdAt are Strings.
	 */
	void insertOperationBuyoff(String planId,
			Number fromModificationNextRevisionNumber,
			Number planRevision, Number planAlterations,
			String operationRevision, String orderId,
			String workArea, String statusCode, String createdAt,
			String employeeId);

	void insertOperationBuyoff(String planId,
			Number fromModificationNextRevisionNumber,
			Number planRevision, Number planAlterations,
			String operationRevision, String orderId,
			String workArea, String statusCode, String createdAt,
			String employeeId, String quantity, String contractVersion);

	void insertOperationBuyoff(String planId,
			Number fromModificationNextRevisionNumber,
			Number planRevision, Number planAlterations,
			String operationRevision, String orderId,
			String workArea, String statusCode, String createdAt,
			String employeeId, String quantity, String contractVersion,
			String userString1, String userString2, String userString3,
			String userString4, String userString5, String userString6,
			String userString7, String userString8, String userString9,
			String userString10, String userString11, String userString12,
			String userString13, String userString14, String userString15,
			Number userNumber1, Number userNumber2, Number userNumber3,
			Number userNumber4, Number userNumber5,
			Date userDate1, Date userDate2, Date userDate3,
			Date userDate4, Date userDate5,
			String userFlag1, String userFlag2, String userFlag3,
			String userFlag4, String userFlag5,
			String userLongString1, String userLongString2,
			String userLongString3, String userText1, String userText2,
			String calledFrom);

	void insertOperationBuyoff(String planId,
			Number fromModificationNextRevisionNumber,
			Number planRevision, Number planAlterations,
			String operationRevision, String orderId,
			String workArea, String statusCode, String createdAt,
			String employeeId, String quantity, String contractVersion,
			String userString1, String userString2, String userString3,
			String userString4, String userString5, String userString6,
			String userString7, String userString8, String userString9,
			String userString10, String userString11, String userString12,
			String userString13, String userString14, String userString15,
			Number userNumber1, Number userNumber2, Number userNumber3,
			Number userNumber4, Number userNumber5,
			Date userDate1, Date userDate2, Date userDate3,
			Date userDate4, Date userDate5,
			String userFlag1, String userFlag2, String userFlag3,
			String userFlag4, String userFlag5,
			String userLongString1, String userLongString2,
			String userLongString3, String userText1, String userText2,
			String calledFrom, String skillCategory);

	/**
	 * textMode is a String here but a Number in updateOperationTextVariable. updateFlag selects
	 * update over insert. The overload near the end adds calledFrom.
	 */
	void insertUpdateOperationText(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String operationKey,
			String textType, String textValue, String operationTitle,
			String textMode, boolean updateFlag);

	/**
	 * Checks against an order's operation by key. operationHasParts returns a String rather than a
	 * boolean, and it takes the key as a String.
	 */
	boolean operationHasBuyoff(String orderId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey);

	boolean operationHasDc(String orderId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey);

	String operationHasParts(String orderId,
			Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationKey);

	void preCopyOperationFromWid(String fromOrderId,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom);

	void preCopyOperationFromWid(String fromOrderId,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, Number sequenceNumber);

	/**
	 * Renumbers every operation of the plan starting at sequenceNumberStart. The single-operation
	 * forms below take the key and the new sequence as Strings.
	 */
	void renumberAllOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number sequenceNumberStart);

	void renumberOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationKey, String operationSequenceString,
			String operationText);

	void renumberOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationKey, String operationSequenceString);

	void updateOperationText(String planId, Number sourceOrderId,
			Number sourceWid, String operationKey,
			String operationText);

	void updateOperationTextVariable(String orderId,
			Number fromPlanVersion, Number planRevision,
			Number fromOperationKey, Number textMode,
			String textType, String textValue,
			String operationTitle);

	void updatePlanningOperation(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String operationTitle,
			String operationType, String workCenter, String department,
			Number sequenceNumber, Number operationKey,
			String operationDescription, String testType,
			String lowestNavigationLevel, String editMode);

	void insertOperationStepBuyoff(String orderId,
			Number fromPlanVersion, Number planRevision,
			Number stepKey, String customerPartId,
			String statusCode, String reason, String createdAt,
			String employeeId, String notes, String buyoffType,
			String calledFrom);

	void insertOperationStepBuyoff(String orderId,
			Number fromPlanVersion, Number planRevision,
			Number stepKey, String customerPartId,
			String statusCode, String reason, String createdAt,
			String employeeId);

	void updateOperationBuyoff(String orderId,
			Number fromPlanVersion, Number planRevision,
			Number fromOperationKey, String customerPartId,
			String statusCode, String reason, String createdAt,
			String employeeId, Number planRevision1,
			Number buyoffKey, Number updateNumber,
			String batchNumber);

	void updateOperationBuyoff(String orderId,
			Number fromPlanVersion, Number planRevision,
			Number fromOperationKey, String customerPartId,
			String statusCode, String reason, String createdAt,
			String employeeId, Number planRevision1,
			Number buyoffKey, Number updateNumber,
			String batchNumber, String xsirClassId,
			String deltaQuantity, String operationSequenceNumber);

	void updateOperationBuyoff(String orderId,
			Number fromPlanVersion, Number planRevision,
			Number fromOperationKey, String customerPartId,
			String statusCode, String reason, String createdAt,
			String employeeId, Number planRevision1,
			Number buyoffKey, Number updateNumber,
			String batchNumber, String xsirClassId,
			String deltaQuantity, String operationSequenceNumber,
			String userString1, String userString2, String userString3,
			String userString4, String userString5, String userString6,
			String userString7, String userString8, String userString9,
			String userString10, String userString11, String userString12,
			String userString13, String userString14, String userString15,
			Number userNumber1, Number userNumber2, Number userNumber3,
			Number userNumber4, Number userNumber5,
			Date userDate1, Date userDate2, Date userDate3,
			Date userDate4, Date userDate5,
			String userFlag1, String userFlag2, String userFlag3,
			String userFlag4, String userFlag5,
			String userLongString1, String userLongString2,
			String userLongString3, String userText1, String userText2,
			String calledFrom);

	void updateOperationBuyoff(String orderId,
			Number fromPlanVersion, Number planRevision,
			Number fromOperationKey, String customerPartId,
			String statusCode, String reason, String createdAt,
			String employeeId, Number planRevision1,
			Number buyoffKey, Number updateNumber,
			String batchNumber, String xsirClassId,
			String deltaQuantity, String operationSequenceNumber,
			String userString1, String userString2, String userString3,
			String userString4, String userString5, String userString6,
			String userString7, String userString8, String userString9,
			String userString10, String userString11, String userString12,
			String userString13, String userString14, String userString15,
			Number userNumber1, Number userNumber2, Number userNumber3,
			Number userNumber4, Number userNumber5,
			Date userDate1, Date userDate2, Date userDate3,
			Date userDate4, Date userDate5,
			String userFlag1, String userFlag2, String userFlag3,
			String userFlag4, String userFlag5,
			String userLongString1, String userLongString2,
			String userLongString3, String userText1, String userText2,
			String calledFrom, String skillCategory);

	/**
	 * Update forms mirror the insert chain but start with operationNumber followed by
	 * newOperationNumber, so the operation number can be changed. They also order crewSize,
	 * moveHours and setupHours differently from insert.
	 */
	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode,
			String stdOperCopyType,
			Number stdOperVersion);

	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode,
			String stdOperCopyType,
			Number stdOperVersion,
			String operationUpdateNumber,
			String stepUpdateNumber,
			String backflushFlag);

	/**
	 * Like insert, this last update form interleaves the referenced-plan fields and ends with
	 * stepUpdateNumber and usageFlag. Argument order differs from the preceding update overload.
	 */
	void updateOperation(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			Number referencedPlanVersion,
			String inspectionType,
			String executionMode,
			String stdOperCopyType,
			Number referencedPlanRevision,
			String operationUpdateNumber,
			String backflushFlag,
			Number referencedPlanAlterations,
			String referencedPlanId,
			String referencedOperationNumber,
			String referenceType,
			String stepUpdateNumber,
			String usageFlag);

	/**
	 * Takes the same parameters as updateOperation up to executionMode. The overload below stops
	 * at operationCategory.
	 */
	void checkOperationForReferencedLinks(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory,
			String reworkType,
			String inspectionType,
			String executionMode);

	void checkOperationForReferencedLinks(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String newOperationNumber,
			String operationTitle,
			String operationType,
			String operationDescription,
			String workCenter,
			String department,
			String center,
			String assignedTo,
			String supplierCode,
			String testType,
			String autoStart,
			String autoComplete,
			Number crewSize,
			String optionalFlag,
			String reworkFlag,
			String inspectionFlag,
			Number moveHours,
			Number setupHours,
			String slideId,
			String slideEmbeddedReference,
			String operationChangeLevel,
			String ocrRequired,
			String crossOrderFlag,
			String standardOperationId,
			String executeFlag,
			String mustIssuePartsFlag,
			Number operationKey,
			Number unitsPerCycle,
			String lowestNavigationLevel,
			String editMode,
			Number sequenceNumber,
			String calledFrom,
			String commodityJurisdiction,
			String userString1,
			String userString2,
			String userString3,
			String userString4,
			String userString5,
			String userString6,
			String userString7,
			String userString8,
			String userString9,
			String userString10,
			Number userNumber1,
			Number userNumber2,
			Number userNumber3,
			Date userDate1,
			Date userDate2,
			Date userDate3,
			Date userDate4,
			Date userDate5,
			String userString11,
			String userString12,
			String userString13,
			String userString14,
			String userString15,
			String userString16,
			String userString17,
			String userString18,
			String userString19,
			String operationCategory);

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
			Number processTypeKey, String processTypeSequenceNumber,
			String processTypeStr);

	void insertOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number processTypeKey, 
			String processTypeSequenceNumber,
			String processType, Number temperature, Number processTime);

	void updateOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number processTypeKey, 
			String processTypeSequenceNumber,
			String processType, Number temperature, Number processTime);

	/**
	 * The only method here that declares SoluminaException. Node keys and revisions come in pairs
	 * (commonNodeKey and operationRev, then commonNodeKey2 and operationRev2).
	 */
	String changeOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number commonNodeKey, String nodeText, Number operationNodeInt, Number operationRev,
			Number commonNodeKey2, Number operationRev2)
			throws SoluminaException;

	String
			hasOperationLinks(String plan, Number planVersion, Number
					planRevision, Number planAlterations, Number opNode);

	List getImbeddedOperationTool(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, String operationNumber,
			String toolNumber, String toolType, String usageType,
			String quantityStr, String calledFrom);

	List getOperationCopyPaste(String planId, Number planVersion,
			String operationNumber);

	List getOperationCopyPaste(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number refSeqNum,
			String operationNumber);

	List
			getOperationCopyPaste3
			(String refPID, Number revNum,
			Number planRevision, Number planAlterations);

	String getPlanChangeLevel(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	void maintainPlanNode(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number pdOrderHoryDelQty);

	/**
	 * Same as the earlier insertUpdateOperationText, with calledFrom appended.
	 */
	void insertUpdateOperationText(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String operationKey,
			String textType, String textValue, String operationTitle,
			String textMode, boolean updateFlag, String calledFrom);

	String sideNote(String planId, Number planVersion, String operationTitle, String operationTitle1);

	String sideNote(String planId, Number planVersion, Number planRevision, String operationTitle, String operationTitle1);

	void insertOperationPrecedence(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String predecessorOperationNumber, String predecessorStepNumber,
			Number predecessorOperationKey, Number predecessorStepKey,
			String successorOperationNumber, String successorStepNumber,
			Number successorOperationKey, Number successorStepKey,
			String calledFrom);

	void updateOperationPrecedence(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String predecessorOperationNumber, String predecessorStepNumber,
			Number predecessorOperationKey, Number predecessorStepKey,
			String successorOperationNumber, String successorStepNumber,
			Number successorOperationKey, Number successorStepKey,
			String newPredecessorOperationNumber,
			Number newPredecessorOperationKey, Number newPredecessorStepKey,
			String newSuccessorOperationNumber, String newSuccessorStepNumber,
			Number newSuccessorOperationKey, Number newSuccessorStepKey,
			String calledFrom);

	void deleteOperationPrecedence(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String predecessorOperationNumber, String predecessorStepNumber,
			Number predecessorOperationKey, Number predecessorStepKey,
			String successorOperationNumber, String successorStepNumber,
			Number successorOperationKey, Number successorStepKey,
			String calledFrom);

	/**
	 * Parameter order is planAlterations before planRevision here and in the method below. That is
	 * the reverse of the rest of this interface, so swapped arguments still compile.
	 */
	List selectOperationPrecedenceConstraint(
			String planId, Number planVersion, Number
					planAlterations, Number planRevision);

	List selectOperationPrecedenceOperationConstraint
			(String planId, Number planVersion,
					Number planAlterations, Number planRevision, Number
					refSeqNum, Number operationTitle);

	/**
	 * Insert-if-absent for operation types. The plan-scoped form returns a String, and the
	 * one-argument form returns nothing.
	 */
	String insertOperationTypeIfNotExits(String operationType,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations);

	void insertOperationTypeIfNotExits(String operationType);

	void copyOperationPre(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number toOperationKey,
			String stdOperCopyType, String stdOperationId);

	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number toOperationKey,
			Number sequenceNumber, String stdOperCopyType,
			String stdOperationId);

	List selectAndUpdateOperAndStepUpdtNo(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey,
			String operationNumber, String stepNumbers,
			String operationUpdateFlag, String stepUpdateFlag,
			String calledFrom);

	void checkOperationIsStandardOperation(String orderId2,
			Number fromSequenceNumber2, Number fromSequenceNumberStr2, Number operationTitle2,
			String teamPci);

	void updateOperationIePre(String planId, Number planVersion,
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

	/**
	 * Longest copyOperation form. copyOptions and copyDetails carry per-object choices as maps
	 * keyed by String.
	 */
	void copyOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number toOperationKey,
			Number sequenceNumber, String stdOperCopyType,
			String stdOperationId,
			Map<String, Object> copyOptions,
			List<Map<String, Object>> copyDetails);

	/**
	 * Plan-level copy that takes the copyOperation parameters plus raw planOptions, planDetails
	 * and planExtras. Their element types are not fixed by this contract.
	 */
	void copyPlanOperation(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String copyOption, Number toOperationKey,
			Number sequenceNumber, String stdOperCopyType,
			String stdOperationId,
			Map<String, Object> copyOptions, 
			List<Map<String, Object>> copyDetails,
			Map planOptions, 
			List planDetails, List planExtras);
}

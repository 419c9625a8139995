/*
 * Declares reads of order, operation, text and discrepancy-item details, plus inserts, updates and
 * checks for change, deviation and instruction-read acknowledgements. Many reads come in pairs,
 * where the method ending in AltLog takes its partner's arguments plus altId last. Change
 * acknowledgements are keyed either per order operation and update number or per plan version,
 * revision and alteration for group jobs.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IAssembleDao {
	String selectIncludedFlag(String orderId, Number operationKey, Number StepKey);

	/**
	 * Takes the same arguments as selectIncludedFlag with altId appended; every AltLog variant in
	 * this interface follows that rule.
	 */
	String selectIncludedFlagAltLog(String orderId, Number operationKey, Number StepKey, String altId);

	
	List selectOrderTextInformation(String orderId, String textType);

	List selectOrderTextInformationAltLog(String orderId, String textType, String altId);

	List selectStandardOperationObjectId(String orderId, Number operationKey, Number stepKey);

	List selectStandardOperationObjectIdAltLog(String orderId, Number operationKey, Number stepKey, String altId);

	boolean selectOperationTextExists(String orderId, Number operationKey, Number stepKey, String textType);

	List selectDiscrepancyItemTextInformation(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType);

	List selectDiscrepancyItemTextInformationAltLog(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType, String altId);

	List compareDiscrepancyItemTextSelect(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType);

	List compareDiscrepancyItemTextSelectAltLog(String orderId, Number appendToOperationKey, Number appendToStepKey, String textType, String altId);

	/**
	 * Takes no stepKey, unlike selectOperationTextExists; only order, operation and text type are
	 * passed.
	 */
	boolean selectHtreferenceWidOperationTextExists(String orderId, Number operationKey, String textType);

	boolean selectOperationToolExists(String orderId, Number operationKey, Number stepKey);

	boolean selectOperationItemsExists(String orderId, Number operationKey, Number stepKey);

	List selectOperationDescriptionInformation(String orderId, Number operationKey, Number stepKey);

	List selectOperationDescriptionInformationAltLog(String orderId, Number operationKey, Number stepKey, String altId);

	List selectOperationTextInformation(String orderId, Number operationKey, Number stepKey, String textType);

	List selectOperationTextInformationAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId);

	String selectOperationDescription(String orderId, Number operationKey, Number stepKey);

	String selectOperationDescriptionAltLog(String orderId, Number operationKey, Number stepKey, String altId);

	/**
	 * selectOperationInformation has no AltLog partner; only the WithoutAltStatus form below does.
	 */
	Map selectOperationInformation(String orderId, Number operationKey, Number stepKey);

	Map selectOperationInformationWithoutAltStatus(String orderId, Number operationKey, Number stepKey);

	Map selectOperationInformationWithoutAltStatusAltLog(String orderId, Number operationKey, Number stepKey, String altId);

	List selectOrderObjects(String orderId, Number operKey, Number stepKey);

	Map selectOrderDetails(String orderId);


	Map selectOrderOverInspectionHoldInfo(String orderId, Number operKey);


	/**
	 * This per-operation form is keyed by plan id, operation key and update number. The group-job
	 * form below takes plan version, revision and alteration instead.
	 */
	int updateAcknowledgeRequiredFlag(String acknowledgeRequiredFlag, String userId, String planId, Number operationKey, Number operationUpdateNumer);

	int updateWarningReadFlagForGroupJob(String acknowledgeRequiredFlag, String userId, String planId, Number planVersion, Number planRevision, Number planAlteration);

	/**
	 * Deviation acknowledgements are keyed by order, operation, alteration id and alteration
	 * revision; here the flag comes first and userId last.
	 */
	int updateDevAckRequiredFlag(String devAckReqFlag, String orderId, Number operKey, String alterationId, Number alterationRev, String userId);

	Map selectHoldDetails(String orderId, String holdId);

	String selectDeclaredLang(String orderId);

	/**
	 * Takes operation key, update number, then plan id, while the acknowledgement update takes
	 * plan id before the operation key.
	 */
	String selectRequiredAckFlag(Number operKey, Number operUpdtNo, String planId);

	Map selectRequiredAckFlagForGroupJOb(String planId, Number planVer, Number planRev, Number planAlt);

	Map selectOrderDeviationInformation(String orderId, Number operKey, String alterationId, Number alterationRev, String userId);

	/**
	 * Takes both the operation keys and the plan version, revision and alteration, then the
	 * required flag and the read flag in that order.
	 */
	void insertChangeAck(String orderId, Number operationKey, Number operUpdtNo, String planId, Number planVersion, Number planRevision, Number planAlteration, String requireAckFlag, String warningReadFlag);

	void insertChangeAckForGroupJob(String groupJobNo, String planId, Number planVersion, Number planRevision, Number planAlteration, String requireAckFlag, String warningReadFlag);

	/**
	 * userId comes first and updateUserId last. The read flag precedes the required flag, the
	 * reverse of insertChangeAck.
	 */
	void insertDeviationAck(String userId, String orderId, Number operKey, String alterationId, Number alterationRev, String notes, String warningReadFlag, String ackRequiredFlag, String updateUserId);

	List selectPlanInfoForComparision(Number operationKey, String ackRequired, String planId);

	List selectStdOperInfoForComparision(String ackRequired, String planId);

	List selectOrderInfoForComparision(String orderId, Number operationKey, String userId, String ackRequired);

	/**
	 * Takes userId, plan id, operation key and update number, the same order as
	 * isInsrtructionChgAckIsRead.
	 */
	boolean isOpenInstructionReadAcknowledgementExists(String userId, String planId, Number operationKey, Number operationUpdateNumber);

	List selectCompleteAlterationId(String orderId, Number operationKey);

	/**
	 * Adds ackReqFlag after the five deviation keys used by selectOrderDeviationInformation.
	 */
	boolean selectOpenOrCloseDeviationAckExists(String orderId, Number operKey, String alterationId, Number alterationRev, String userId, String ackReqFlag);

	boolean isInsrtructionChgAckIsRead(String userId, String plan_id, Number operationKey, Number operationUpdateNumber);

	List selectOrderPlanInfo(String orderId, Number operationKey, Number operUpdtNo);

	List selectGroupJobPlanInfo(String groupJobNo);

	Map selectInstructionReadInfo(Number operKey, Number operUpdtNo, String planId);

	Map selectInstructionReadInfoForGroupJob(String planId, Number planVersion, Number planRevision, Number planAlteration);

	int deleteChangeAckForOrder(String orderId);

	String selectMigratedOrderFlag(String orderId);

	/**
	 * The boolean result here pairs with insertDeviationAck: true when the user has acknowledged
	 * the deviation (alteration) of the order operation.
	 */
	boolean selectDeviationReadAckExist(String userId, String orderId, Number operationKey, String alterationId);

}

package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for assembled work-instruction views. Most queries have an "AltLog" twin that adds
 * an annotation id as the final argument; keep each pair's leading arguments identical so the two
 * stay interchangeable.
 */
public interface IAssembleDao {
	String selectIncludedFlag(String operationNumber, Number documentationTolerance, Number orderText);

	/**
	 * This is the same as the method above, with the annotation id appended last.
	 */
	String selectIncludedFlagAltLog(String operationNumber, Number documentationTolerance, Number orderText, String annotationId);

	
	List selectOrderTextInformation(String orderDescription, String orderSpecId);

	List selectOrderTextInformationAltLog(String orderDescription, String orderSpecId, String annotationId);

	List selectStandardOperationObjectId(String orgControl, Number documentationTolerance, Number orderText);

	List selectStandardOperationObjectIdAltLog(String orgControl, Number documentationTolerance, Number orderText, String annotationId);

	/**
	 * This method has no AltLog twin; the fourth String argument comes after the Number pair.
	 */
	boolean selectOperationTextExists(String orgControl, Number documentationTolerance, Number orderText, String specInOderRev);

	List selectDiscrepancyItemTextInformation(String orgControl, Number documentationTolerance, Number orderText, String smallestItem);

	List selectDiscrepancyItemTextInformationAltLog(String orgControl, Number documentationTolerance, Number orderText, String smallestItem, String annotationId);

	/**
	 * This compare query mirrors selectDiscrepancyItemTextInformation with the same arguments; its
	 * AltLog form likewise appends the annotation id.
	 */
	List compareDiscrepancyItemTextSelect(String orgControl, Number documentationTolerance, Number orderText, String smallestItem);

	List compareDiscrepancyItemTextSelectAltLog(String orgControl, Number documentationTolerance, Number orderText, String smallestItem, String annotationId);

	boolean selectHtreferenceWidOperationTextExists(String orderPartNumber, Number operationId, String currentPartSpec);

	boolean selectOperationToolExists(String specInOderRev, Number orderSpecId, Number orderText);

	boolean selectOperationItemsExists(String orgControl, Number documentationTolerance, Number orderText);

	List selectOperationDescriptionInformation(String orgControl, Number documentationTolerance, Number orderText);

	List selectOperationDescriptionInformationAltLog(String orgControl, Number documentationTolerance, Number orderText, String annotationId);

	List selectOperationTextInformation(String orgControl, Number documentationTolerance, Number orderText, String currentPartSpec);

	List selectOperationTextInformationAltLog(String orgControl, Number documentationTolerance, Number orderText, String currentPartSpec, String annotationId);

	String selectOperationDescription(String specInOderRev, Number orderSpecId, Number orderText);

	String selectOperationDescriptionAltLog(String specInOderRev, Number orderSpecId, Number orderText, String annotationId);

	/**
	 * This takes the same arguments as the two "WithoutAltStatus" variants below, but only the
	 * latter has an AltLog form.
	 */
	Map selectOperationInformation(String specInOderRev, Number orderSpecId, Number orderText);

	Map selectOperationInformationWithoutAltStatus(String specInOderRev, Number orderSpecId, Number orderText);

	Map selectOperationInformationWithoutAltStatusAltLog(String specInOderRev, Number orderSpecId, Number orderText, String annotationId);

	List selectOrderObjects(String orgControl, Number documentationTolerance, Number orderText);

	Map selectOrderDetails(String authorizedRoleId);


	Map selectOrderOverInspectionHoldInfo(String orderNumber, Number operationKey);


	/**
	 * The user appears twice, as a String first and a Number last.
	 */
	int updateAcknowledgeRequiredFlag(String user, String pLOARSEQPARM, String parentJobNumber, Number ordTextExistsInOperStep, Number userId);

	int updateWarningReadFlagForGroupJob(String duration, String ltToApplyActionTime, String instructionIsRead, Number instructionMeasurement, Number category, Number ordersOrderText);

	/**
	 * The operation and step keys are Numbers split by the deviation id, so their positions differ
	 * from insertChangeAck.
	 */
	int updateDevAckRequiredFlag(String orderId, String userId, Number operationKey, String deviationId, Number stepKey, String flag);

	Map selectHoldDetails(String taskIdAlt, String timeMeasurement);

	String selectDeclaredLang(String authorizationId);

	String selectRequiredAckFlag(Number operationSpecEditorState, Number workOrderInstallationKeys, String declaredLang);

	Map selectRequiredAckFlagForGroupJOb(String standardTextId, Number ordersOrderText, Number category, Number ordersOrderDescription);

	Map selectOrderDeviationInformation(String specInOderRev, Number orderSpecId, String currentPartSpec, Number orderText, String alterationId);

	/**
	 * The three update numbers (operation, step, text) are adjacent Numbers and must stay in that
	 * order.
	 */
	void insertChangeAck(String orderId, Number operationKey, Number stepKey, String alterationId, Number operationUpdateNumber, Number stepUpdateNumber, Number textUpdateNumber, String userId, String ackType);

	/**
	 * The group job form takes a single update number instead of three.
	 */
	void insertChangeAckForGroupJob(String groupJobNumber, String orderId, Number operationKey, Number stepKey, Number updateNumber, String alterationId, String userId);

	void insertDeviationAck(String orderId, String deviationId, Number operationKey, String alterationId, Number stepKey, String userId, String ackType, String status, String disposition);

	List selectPlanInfoForComparision(Number planVersion, String planId, String operationNumber);

	List selectStdOperInfoForComparision(String productCode, String orderInformationExists);

	List selectOrderInfoForComparision(String orderId, Number operationKey, String alterationId, String operationNumber);

	/**
	 * The "is" prefix returns a boolean from the same four keys used by insertChangeAck.
	 */
	boolean isOpenInstructionReadAcknowledgementExists(String orderId, String userId, Number operationKey, Number stepKey);

	List selectCompleteAlterationId(String decActions, Number declaredLang);

	boolean selectOpenOrCloseDeviationAckExists(String applicationPlanning, Number jobCreationFilterRequestId, String specInOderRev, Number multiDataCollectionAliasAttachments, String status, String disposition);

	boolean isInsrtructionChgAckIsRead(String orderId, String userId, Number operationKey, Number stepKey);

	List selectOrderPlanInfo(String orderId, Number eventRequestGroupId2, Number orderText);

	List selectGroupJobPlanInfo(String quantityNeeded);

	Map selectInstructionReadInfo(Number operationKey, Number eventRequestGroupId2, String typicalAltPartId);

	Map selectInstructionReadInfoForGroupJob(String quantityNeeded, Number level, Number category, Number clearanceAlias);

	int deleteChangeAckForOrder(String orderNumber);

	String selectMigratedOrderFlag(String authorizedRoleId);

	/**
	 * The boolean result here pairs with insertDeviationAck: true when the user has acknowledged
	 * the deviation (alteration) of the order operation.
	 */
	boolean selectDeviationReadAckExist(String userId, String orderId, Number operationKey, String alterationId);

}

/*
 * Declares, without implementing, calls that update, delete and reconcile hypertext reference
 * records, plus string keys for each reference kind and some order-operation buyoff and quantity
 * calls. Most calls are scoped by the same identifiers: plan id with version, revision and
 * alterations or an update number, operation and step keys with update numbers, block id, order
 * id, discrepancy id and line, and then corrective action, node, resolution and request ids. The
 * longer update and delete overloads add parameters only at the end. The interface holds no state
 * beyond its constants.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
 * Constants here are UDV keys for each kind of hypertext reference, split by plan, order,
 * operation and step; several are 32-character hexadecimal identifiers rather than numeric ones.
 */
public interface IHtReferenceText
{
	/**
	 * Interface fields are implicitly public, static and final, so each key here is a fixed
	 * String. The standard-text keys in this group all use MFI_ with a numeric suffix.
	 */
	public static final String PLAN_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_7775";
	public static final String ORDER_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_2010710";
	public static final String PLAN_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_7762";
	public static final String PLAN_STEP_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_7772";
	public static final String ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_2010713";
	public static final String STANDARD_TEXT_SUBSTITUTION_VARIABLE_UDV = "MFI_7579";
	/**
	 * Both discrepancy-item keys have a 32-character hexadecimal suffix after MFI_, so their
	 * suffix cannot be read as a number the way the keys above can.
	 */
	public static final String DISC_ITEM_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C";
	public static final String DISC_ITEM_STANDARD_TEXT_SUBSTITUTE_ILLUSTRATION_UDV = "MFI_020B624BB3FD4FDB8BD48A0632470AC5";
	/**
	 * Plan-level buyoff and data collection keys use the MF1_ prefix, not MFI_, so a prefix match
	 * on MFI_ misses them.
	 */
	public static final String PLAN_STEP_BUYOFF_UDV = "MF1_1000039";
	public static final String PLAN_STEP_DATA_COLLECTION_UDV = "MF1_1000058";
	public static final String PLAN_OPERATION_BUYOFF_UDV = "MF1_1000529";
	public static final String PLAN_OPERATION_DATA_COLLECTION_UDV = "MF1_1000540";
	/**
	 * The order step alternates for buyoff and data collection use MFI_ with consecutive numbers.
	 */
	public static final String ORDER_STEP_BUYOFF_ALTERNATE_UDV = "MFI_1002731";
	public static final String ORDER_STEP_DATA_COLLECTION_ALTERNATE_UDV = "MFI_1002732";
	/**
	 * Tool and part keys use the OB1_ prefix, unlike the other constants here.
	 */
	public static final String PLAN_TOOL_UDV = "OB1_100084";
	public static final String PLAN_PART_UDV = "OB1_100085";
	/**
	 * Uses MFI_ with a hexadecimal suffix, unlike the OB1_ tool and part keys just above.
	 */
	public static final String PLAN_ILLUSTRATION_UDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
	/**
	 * The order operation alternates for buyoff, data collection, tool, part and illustration all
	 * use MFI_. Buyoff and data collection are again a consecutive pair.
	 */
	public static final String ORDER_OPERATION_BUYOFF_ALTERNATE_UDV = "MFI_1002728";
	public static final String ORDER_OPERATION_DATA_COLLECTION_ALTERNATE_UDV = "MFI_1002729";
	public static final String ORDER_OPERATION_TOOL_ALTERNATE_UDV = "MFI_1002548";
	public static final String ORDER_OPERATION_PART_ALTERNATE_UDV = "MFI_1002608";
	public static final String ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
	/**
	 * This key is the same string as DISP_BLOCK_PART_UDV below, so the two constants cannot be
	 * told apart by value.
	 */
	public static final String ORDER_OPERATION_PART_DISC_EMBEDED_UDV = "MFI_5204EA26C66E24D0E0440003BA041A64";
	/**
	 * Same value as ORDER_OPERATION_PART_DISC_EMBEDED_UDV; a lookup keyed on the string treats
	 * both as one entry.
	 */
	public static final String DISP_BLOCK_PART_UDV = "MFI_5204EA26C66E24D0E0440003BA041A64";

	/**
	 * Shortest of three overloads; the later ones add the trailing blockType and tempTextType
	 * parameters.
	 */
	public void updateHtReferenceText(String referenceId, String updateUserId, String parentReferenceId, String sourceReferenceId,
			String objectId, String objectType, String objectName, String blockId,
			String urlPrefix, String urlParameters, String urlSuffix,
			String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId, String nodeId,
			String resolutionId, String requestId, String communicationId);

	/**
	 * Void, so the outcome of the check cannot come back as a return value. It is scoped by a
	 * discrepancy line plus append order, operation and step keys rather than by a plan.
	 */
	public void checkInsertDataCollectionsOk(String referenceId, String discrepancyId, Number discrepancyLineNumber, String appendOrderId,
			Number appendOperationKey, Number appendStepKey, String textType, String messageId);

	/**
	 * Adds blockType as the last parameter; all earlier parameters keep their order from the first
	 * overload.
	 */
	public void updateHtReferenceText(String referenceId, String updateUserId, String parentReferenceId, String sourceReferenceId,
			String objectId, String objectType, String objectName, String blockId,
			String urlPrefix, String urlParameters, String urlSuffix,
			String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId, String nodeId,
			String resolutionId, String requestId, String communicationId, String blockType);

	/**
	 * Adds tempTextType after blockType; the rest of the list is identical to the overload
	 * above.
	 */
	public void updateHtReferenceText(String referenceId, String updateUserId, String parentReferenceId, String sourceReferenceId,
			String objectId, String objectType, String objectName, String blockId,
			String urlPrefix, String urlParameters, String urlSuffix,
			String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId, String nodeId,
			String resolutionId, String requestId, String communicationId, String blockType, String tempTextType);

	/**
	 * Identifies the plan by planUpdateNumber, not by the version, revision and alterations that
	 * updateHtReferenceText takes. It has no communicationId, unlike the update and reconcile
	 * calls.
	 */
	public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId,
			String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
			String nodeId, String resolutionId, String requestId) ;

	/**
	 * Takes the objectId and objectType pair that updateHtReferenceText also receives, and returns
	 * a String.
	 */
	public String getHTReferenceObjectType(String objectId, String objectType);

	/**
	 * Returns a String, so the caller must use the returned text. It is scoped only by level,
	 * order, text type, and operation and step keys, with no plan or discrepancy arguments.
	 */
	public String replaceOrderHTReferenceTag(String level, String orderId,
			String textType, Number operationKey, Number stepKey, String text);

	/**
	 * Shortest reconcile overload. The next overload inserts operationUpdateNumber after
	 * operationKey and textType after stepUpdateNumber, so later arguments shift position rather
	 * than only gaining a tail.
	 */
	public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number planUpdateNumber, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String blockId, String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
			String nodeId, String resolutionId, String requestId, String communicationId);
	/**
	 * Adds operationUpdateNumber and textType to the shorter overload.
	 */
	public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number planUpdateNumber, Number operationKey, Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, String textType, String blockId, String orderId,
			String discrepancyId, Number discrepancyOperationLineNumber, String correctiveActionId, String nodeId, String resolutionId,
			String requestId, String communicationId);

	/**
	 * Adds calledFrom as the final parameter.
	 */
	public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number planUpdateNumber, Number operationKey, Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, String textType, String blockId, String orderId,
			String discrepancyId, Number discrepancyLineNumber, String correctiveActionId, String nodeId, String resolutionId,
			String requestId, String communicationId, String calledFrom);

	/**
	 * Adds objectId and refId after calledFrom.
	 */
	public void reconcileHtReferenceText(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number planUpdateNumber, Number operationKey, Number operationUpdateNumber, Number stepKey,
			Number stepUpdateNumber, String textType, String blockId, String orderId,
			String discrepancyId, Number discrepancyLineNumber, String correctiveActionId, String nodeId, String resolutionId,
			String requestId, String communicationId, String calledFrom, String objectId, String refId);

	/**
	 * Takes the text first and the variable name second, and returns a String.
	 */
	public String getVariableValue(String text, String variableName);

	/**
	 * Scoped to one discrepancy item by id plus line number.
	 */
	public String selectDiscrepancyItemDispositionInstructionTextType(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Returns a String, while the update and reconcile calls take planAlterations as a Number, so
	 * a value passed on to them needs converting.
	 */
	public String getAlteration(String orderId, Number operationKey);

	/**
	 * Same lookup with no operation key.
	 */
	public String getAlteration(String orderId);

	public String getType(String orderId);

	/**
	 * Adds blockType after requestId.
	 */
	public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId,
			String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
			String nodeId, String resolutionId, String requestId, String blockType) ;

	/**
	 * Adds textType after blockType.
	 */
	public void deleteAllHyperTextReferences(String planId, Number planUpdateNumber, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId,
			String orderId, String discrepancyId, Number discrepancyLineNumber, String correctiveActionId,
			String nodeId, String resolutionId, String requestId, String blockType, String textType);

	/**
	 * Void check scoped by order, operation and step keys plus textType. It takes calledFrom like
	 * updateOperationQuantities.
	 */
	public void checkDataCollectionBuyoffCollected(String orderId, Number operationKey, Number stepKey,
			String textType, String calledFrom, String referenceId);

	/**
	 * Scoped to an order operation only, with no step key.
	 */
	public void rollupBuyoff(String orderId, Number operationKey);

	/**
	 * Takes the same quantity arguments in the same order as getMinimumOperationCompleteQty, so
	 * one set of values can feed both. This call returns nothing and ends with calledFrom instead
	 * of a Map.
	 */
	public void updateOperationQuantities(String orderId, Number operationKey, String unitProcessing, Number orderQuantity,
			Number unitsCompleteQty, Number availableQuantity, Number completeQuantity, Number completeCycleQuantity,
			String calledFrom);

	/**
	 * When inputOutputParams is not null, the result is also put into it under
	 * MIN_OPER_COMPLETE_QTY.
	 */
	@SuppressWarnings("rawtypes")
	public Number getMinimumOperationCompleteQty(String orderId, Number operationKey, String unitProcessing,
			Number orderQuantity, Number unitsCompleteQty, Number availableQuantity, Number completeQuantity,
			Number completeCycleQuantity, Map inputOutputParams) ;

	/**
	 * Only order and operation are passed, so none of the quantities that
	 * updateOperationQuantities receives are supplied here.
	 */
	public void updateOperationQuantitiesAndMoveUnits(String orderId, Number operationKey);

	/**
	 * Uses the same append order, operation and step scope as checkInsertDataCollectionsOk, plus a
	 * reference id.
	 */
	public void deleteDiscImageList(String discrepancyId, Number discrepancyLineNumber, String textType, String discItemRefTextReferenceId,
			String appendOrderId, Number appendOperationKey, Number appendStepKey);
}

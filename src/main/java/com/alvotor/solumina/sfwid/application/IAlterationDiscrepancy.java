/*
 * Declares operations that copy, split and move discrepancy lines, start alterations on orders or
 * operations, rewrite lot and serial identifiers, and record block and discrepancy information.
 * Most discrepancy methods take the discrepancy as a leading discrepancyId and
 * discrepancyLineNumber pair. Only copyDiscrepancyItem returns a Number; startAlteration,
 * alterateStart, selectQueueType, selectFromQueueType and returnInPath return String, and every
 * other method returns void. Long runs of String parameters mean a call binds by position and
 * count alone, so reordered arguments still compile.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Discrepancy handling during alteration. The copyDiscrepancyItem overloads each append one
 * parameter: calledFrom, then operationKey, then assignWorkflowHighestQueue.
 */
public interface IAlterationDiscrepancy {
	/**
	 * This is the seven-parameter base form. affectedQuantity comes before inspectedQuantity, and
	 * both are Number, so swapping them still compiles.
	 */
	Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity, String title, String dispositionType, String orderId);
	
	Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity, String title, String dispositionType, String orderId, String calledFrom);
	
	/**
	 * operationKey is a Number placed after the String calledFrom, so this form is chosen only
	 * when a Number is passed ninth.
	 */
	Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity, String title, String dispositionType, String orderId, String calledFrom, Number operationKey);
	
	Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity, String title, String dispositionType, String orderId, String calledFrom, Number operationKey, String assignWorkflowHighestQueue);
	
	/**
	 * IAlteration.startAlteration also takes four Strings, in the order orderNumber, siteId,
	 * userId, queue. A caller moving between the two interfaces therefore gets no compile error
	 * from the different order.
	 */
	String startAlteration(String orderId, String alterationReason, String alterationType, String alterationId);
	
	String startAlteration(String orderId, String alterationReason, String alterationType, String alterationId, String workFlow);
	
	/**
	 * This form takes three Strings. IAlteration.alterateStart takes six, starting with
	 * orderNumber, siteId and queue.
	 */
	String alterateStart(String orderId, String alterationReason, String alterationId);

	void createCharacteristicSequenceType(String characteristicType);

	/**
	 * Both arguments are task-type Strings, current before next, so swapping them compiles.
	 */
	String selectQueueType(String currentTaskType, String nextTaskType);

	/**
	 * endingTaskFlag is a String, not a boolean.
	 */
	String selectFromQueueType(String fromTaskType, String endingTaskFlag);

	/**
	 * nodes is a raw List, so its element type is not checked at compile time.
	 */
	String returnInPath(String planId, Number planUpdateNumber, List nodes, Number returnToOperationKey);

	/**
	 * operationKey and operationUpdateNumber are adjacent Numbers, so swapping them compiles.
	 */
	void deleteOperationObjects(String planId, Number operationKey, Number operationUpdateNumber);

	/**
	 * There are four splitDiscrepancyItem overloads, with 11, 12, 13 and 14 parameters.
	 * inspectedQuantity and splitQuantity are adjacent Numbers.
	 */
	void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle, String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId);
	
	void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle, String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId, String oldLotNumberPassed);

	/**
	 * Unlike splitDiscrepancyItem, this form takes serialUnitId and sampleUnitId and has no
	 * splitQuantity or orderId.
	 */
	void splitSQADiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle, String lineDispositionType, String serialUnitId, String sampleUnitId, String control, Number inspectedQuantity);
	
	/**
	 * Same as the overload above plus newAffectedQty.
	 */
	void splitSQADiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle, String lineDispositionType, String serialUnitId, String sampleUnitId, String control, Number inspectedQuantity,	Number newAffectedQty);
	
	/**
	 * All eleven parameters are Strings, and old and new values interleave: newLotId comes before
	 * lotId, but serialNo comes before newSerialNo. Order is the only thing that keeps them apart.
	 */
	void updateLotIdAndSerialId(String orderId, String newLotId, String lotId, String lotNo, String serialNo, String newSerialNo, String serialId, String newSerialId, String itemId, String oldLotNo, String calledFrom);

	/**
	 * Adds uidLabel and oldUidLabel after calledFrom. All earlier parameters keep their order.
	 */
	void updateLotIdAndSerialId(String orderId, String newLotId, String lotId, String lotNo, String serialNo, String newSerialNo, String serialId, String newSerialId, String itemId, String oldLotNo, String calledFrom, String uidLabel, String oldUidLabel);
	
	/**
	 * Of the nineteen parameters, only discrepancyLineNumber and affectedQuantity are Numbers. The
	 * parent lot and serial numbers follow the item's own lot and serial numbers.
	 */
	void moveDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType, String itemSubType, String referenceDesignator, String lotFlag, String serialFlag, String lotId, String serialId, String lotNumber, String serialNumber, String parentLotNumber, String parentSerialNumber, Number affectedQuantity, String dispInstrtype, String securityGroup);
	
	void moveDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType, String itemSubType, String referenceDesignator, String lotFlag, String serialFlag, String lotId, String serialId, String lotNumber, String serialNumber, String parentLotNumber, String parentSerialNumber, Number affectedQuantity, String dispInstrtype, String securityGroup, String calledFrom);
	
	/**
	 * Each moveDiscrepancy overload appends one parameter: calledFrom, then assignWorkflowHighestQueue.
	 */
	void moveDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType, String itemSubType, String referenceDesignator, String lotFlag, String serialFlag, String lotId, String serialId, String lotNumber, String serialNumber, String parentLotNumber, String parentSerialNumber, Number affectedQuantity, String dispInstrtype, String securityGroup, String calledFrom, String assignWorkflowHighestQueue);
	
	/**
	 * This method returns void, whereas each startAlteration overload returns a String.
	 */
	void startAlterationForOrder(String orderId, Number operationKey, String alterationReason, String alterationType);
	
	/**
	 * This method adds a String operationNumber after the Number operationKey that
	 * startAlterationForOrder also takes.
	 */
	void startAlterationForOperation(String orderId, Number operationKey, String operationNumber, String alterationReason, String alterationType);
	
	/**
	 * Parameters match the overload below, plus a trailing serialLotNumberList.
	 */
	void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle, String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId, String oldLotNumberPassed, String sampleNumbers, String serialLotNumberList);
	
	/**
	 * sampleNumbers is appended after oldLotNumberPassed.
	 */
	void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle, String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId, String oldLotNumberPassed, String sampleNumbers);
	
	/**
	 * The new pair comes first and the old pair second. insertSeveralDiscrepancyInformation takes
	 * the new pair last.
	 */
	void updateDiscrepancyOperInfo(String newDiscrepancyId, Number newDiscrepancyLineNumber, String discrepancyId, Number discrepancyLineNumber);
	
	/**
	 * Each startAlteration overload appends one parameter: workFlow, then alterationNo.
	 */
	String startAlteration(String orderId, String alterationReason, String alterationType, String alterationId, String workFlow, String alterationNo);
	
	/**
	 * The current serial comes before the new one, and partNo comes last.
	 */
	void createAndCloseReusedSerialHoldAndDI(String serialNo, String newSerialNo, String partNo);
	
	/**
	 * discrepancyInfoMap is typed String to String.
	 */
	void insertBlockStatusWithExcludeBlockAndDiscInfo(String discrepancyId, Number newDiscrepancyLineNumber, Number oldDiscrepancyLineNumber, String instructionType, Map<String, String> discrepancyInfoMap, String excludeBlockList);
	
	/**
	 * userName and lineNumber follow calledFrom.
	 */
	void insertSeveralDiscrepancyInformation(String discrepancyId, Number discrepancyLineNumber, String calledFrom, String userName, Number lineNumber);
	
	/**
	 * newDiscrepancyId is inserted before the line number, so the line number moves from fifth to
	 * sixth position.
	 */
	void insertSeveralDiscrepancyInformation(String discrepancyId, Number discrepancyLineNumber, String calledFrom, String userName, String newDiscrepancyId, Number newDiscrepancyLineNumber);
}

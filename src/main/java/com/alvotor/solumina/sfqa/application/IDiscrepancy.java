package com.alvotor.solumina.sfqa.application;

import java.util.Date;
import java.util.List;

/**
 * Quality discrepancy service (MRB): discrepancy items, their blocks and tasks, dispositions,
 * disposition instruction content (parts, tools, buyoffs), serials and text objects. The
 * discrepancy module's own impl is not in the tree; the methods here are the ones its callers use.
 */
public interface IDiscrepancy {

	/**
	 * Block-mode rows of a discrepancy item (or, with a null line number, of a corrective action)
	 * for the
	 * given block set ("DISCREPANCY", "Corrective Action"); the list is handed back to selectBlockMode.
	 */
	List selectBlockModeInfo(String discrepancyId, Number discrepancyLineNumber, String blockType);

	/**
	 * Mode (edit or view) in which a block is shown, from the rows selectBlockModeInfo returned, the
	 * current status and the object type ("DISC" or "CA"); the line number is null for a corrective
	 * action.
	 */
	String selectBlockMode(List blockInfo, String blockId, String status, String objectType, String objectId,
			Number discrepancyLineNumber);

	/**
	 * Status image name of a block of a discrepancy item.
	 */
	String selectBlockStatusForDI(String discrepancyId, Number discrepancyLineNumber, String blockId,
			String discrepancyLineStatus);

	/**
	 * Sets the status of a block of a discrepancy item (callers pass "PENDING").
	 */
	void updateDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId,
			String blockStatus);

	/**
	 * Completes a block (tab) of a discrepancy item.
	 */
	void completeTab(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus,
			String blockId);

	/**
	 * Tool mode to use for the item: the mode passed in, changed when the item is active and the user
	 * lacks the privilege of its queue.
	 */
	String changeToolStateValueIfActiveDiAndUserHasNotQueuePriv(String discrepancyLineStatus, String toolMode);

	/**
	 * Completes the discrepancy item task with the given id.
	 */
	void completeDiscrepancyItem(String taskId);

	/**
	 * Returns a discrepancy task to its prior queue.
	 */
	void returnPriorTask(String taskId, String oldQueueType, String newQueueType, String notes, String taskType);

	/**
	 * Reopens a discrepancy item and its task.
	 */
	void reopenDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus,
			String taskId, String oldQueueType, String newQueueType, String notes, String calledFrom);

	/**
	 * Reopens a discrepancy item raised against a work order.
	 */
	void reopenWODiscrepancyItem(String discrepancyId, Number discrepancyLineNumber,
			String discrepancyLineStatus, String taskId, String oldQueueType, String newQueueType, String calledFrom);

	/**
	 * Opens the inspection order or work order the discrepancy item was raised against.
	 */
	void openDiscrepancyItemInspectionOrWorkOrder(String discrepancyId, String discrepancyLineNumber,
			String calledFrom);

	/**
	 * Updates the disposition of a discrepancy item.
	 */
	void updateItemDisposition(String discrepancyId, Number discrepancyLineNumber, String partNumber,
			String partChange, String orderNumber, String operationNumber, String dispositionType,
			String dispositionDocumentType, String dispositionDocumentNumber, String dispositionDocumentRevision,
			String customerNotificationFlag, String ucfDiscrepancyItemVch1, String ucfDiscrepancyItemVch2,
			String ucfDiscrepancyItemVch3, String ucfDiscrepancyItemVch4, String ucfDiscrepancyItemVch5,
			String ucfDiscrepancyItemVch6, String ucfDiscrepancyItemVch7, String ucfDiscrepancyItemVch8,
			String ucfDiscrepancyItemVch9, String ucfDiscrepancyItemVch10, String ucfDiscrepancyItemVch11,
			String ucfDiscrepancyItemVch12, String ucfDiscrepancyItemVch13, String ucfDiscrepancyItemVch14,
			String ucfDiscrepancyItemVch15, Number ucfDiscrepancyItemNumber1, Number ucfDiscrepancyItemNumber2,
			Number ucfDiscrepancyItemNumber3, Number ucfDiscrepancyItemNumber4, Number ucfDiscrepancyItemNumber5,
			String ucfDiscrepancyItemFlag1, String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, Date ucfDiscrepancyItemDate1,
			Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4,
			Date ucfDiscrepancyItemDate5, String ucfDiscrepancyItemVch2551, String ucfDiscrepancyItemVch2552,
			String ucfDiscrepancyItemVch2553, String ucfDiscrepancyItemVch40001, String ucfDiscrepancyItemVch40002,
			String calledFrom);

	/**
	 * As the form above, with notes recorded for the change.
	 */
	void updateItemDisposition(String discrepancyId, Number discrepancyLineNumber, String partNumber,
			String partChange, String orderNumber, String operationNumber, String dispositionType,
			String dispositionDocumentType, String dispositionDocumentNumber, String dispositionDocumentRevision,
			String customerNotificationFlag, String ucfDiscrepancyItemVch1, String ucfDiscrepancyItemVch2,
			String ucfDiscrepancyItemVch3, String ucfDiscrepancyItemVch4, String ucfDiscrepancyItemVch5,
			String ucfDiscrepancyItemVch6, String ucfDiscrepancyItemVch7, String ucfDiscrepancyItemVch8,
			String ucfDiscrepancyItemVch9, String ucfDiscrepancyItemVch10, String ucfDiscrepancyItemVch11,
			String ucfDiscrepancyItemVch12, String ucfDiscrepancyItemVch13, String ucfDiscrepancyItemVch14,
			String ucfDiscrepancyItemVch15, Number ucfDiscrepancyItemNumber1, Number ucfDiscrepancyItemNumber2,
			Number ucfDiscrepancyItemNumber3, Number ucfDiscrepancyItemNumber4, Number ucfDiscrepancyItemNumber5,
			String ucfDiscrepancyItemFlag1, String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, Date ucfDiscrepancyItemDate1,
			Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4,
			Date ucfDiscrepancyItemDate5, String ucfDiscrepancyItemVch2551, String ucfDiscrepancyItemVch2552,
			String ucfDiscrepancyItemVch2553, String ucfDiscrepancyItemVch40001, String ucfDiscrepancyItemVch40002,
			String notes, String calledFrom);

	/**
	 * Updates the discrepant part, order and operation of a discrepancy item. The parameters named pN
	 * (by position) are passed null by every caller.
	 */
	void updateItemDiscrepantPart(String discrepancyId, Number discrepancyLineNumber, String partNumber,
			String partChange, String referenceDesignator, String findNumber, String orderNumber,
			String operationNumber, String serialFlag, String lotFlag, Number affectedQuantity,
			Number inspectedQuantity, String ucfDiscItemVch1, String ucfDiscItemVch2, String ucfDiscItemVch3,
			String ucfDiscItemVch4, String ucfDiscItemVch5, String ucfDiscItemVch6, String ucfDiscItemVch7,
			String ucfDiscItemVch8, String ucfDiscItemVch9, String ucfDiscItemVch10, String ucfDiscItemVch11,
			String ucfDiscItemVch12, String ucfDiscItemVch13, String ucfDiscItemVch14, String ucfDiscItemVch15,
			Number ucfDiscItemNum1, Number ucfDiscItemNum2, Number ucfDiscItemNum3, Number ucfDiscItemNum4,
			Number ucfDiscItemNum5, String ucfDiscItemFlag1, String ucfDiscItemFlag2, String ucfDiscItemFlag3,
			String ucfDiscItemFlag4, String ucfDiscItemFlag5, Date ucfDiscItemDate1, Date ucfDiscItemDate2,
			Date ucfDiscItemDate3, Date ucfDiscItemDate4, Date ucfDiscItemDate5, String ucfDiscItemVch2551,
			String ucfDiscItemVch2552, String ucfDiscItemVch2553, String ucfDiscItemVch40001,
			String ucfDiscItemVch40002, String discrepancyLineTitle, String p49, String program,
			String rejectWorkLocation, String rejectWorkDepartment, String rejectWorkCenter,
			String rejectComponentFlag, String discrepancyCategory, String routeType, String p57, String p58,
			String p59, String p60, String p61, String p62, String calledFrom, String p64, String p65, String p66,
			String notes, String p68, String p69, String p70, String p71, String p72, String p73, String p74,
			String p75, String p76, String p77);

	/**
	 * Recalculates the affected quantity of a discrepancy item.
	 */
	void setAffectedQuantity(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Adds a process type to a discrepancy item, with its responsible location and defect.
	 */
	void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType,
			String responseWorkLocation, String responseWorkDepartment, String responseWorkCenter, String defectType,
			Number defectCount);

	/**
	 * Copies the disposition of a component onto the disposition order.
	 */
	void copyDisposition(String dispositionOrderId, String discrepancyId, Number discrepancyLineNumber,
			String partNumber, String partChange, String itemId, String referenceDesignator, Number affectedQuantity,
			String operationNumber, String removeInDispositionFlag, String reinstallInDispositionFlag,
			String stepNumber, String partDataCollectionId, String componentDispositionType);

	/**
	 * Adds a part to the disposition instructions of a discrepancy item.
	 */
	void insertPart(String discrepancyId, Number discrepancyLineNumber, String partNumber, String partChange,
			String referenceDesignator, Number referenceDesignatorPreferredRank, String findNumber,
			Number plannedItemQuantity, String partAction, String itemNotes, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDataCollectionFlag1,
			String optionalDataCollectionFlag2, String optionalDataCollectionFlag3,
			String optionalDataCollectionFlag4, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1,
			String ucfPlanItemFlag2, Number ucfPlanItemNumber1, Number ucfPlanItemNumber2, String overConsumptionFlag,
			String orientationFlag, String crossOrderFlag, String itemCategory, String storeLocation,
			String unloadingPoint, String optionalFlag, String referenceId, String ucfPlanItemVch6,
			String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10,
			String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNumber3, Number ucfPlanItemNumber4, Number ucfPlanItemNumber5,
			Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4,
			Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String removeAction, String utilizationRule,
			String isTrackable, String uidEntryName, String uidItemFlag, Number displayLineNo, String bomLineNumber,
			String phantomKitPartNo, Number referenceDisplayLineNo, String replacementPartNo,
			String replacementPartChange, String bomComponentId, String uom);

	/**
	 * Removes a part from the disposition instructions of a discrepancy item.
	 */
	void deletePart(String discrepancyId, Number discrepancyLineNumber, String referenceDesignator,
			String itemId, String partDataCollectionId, String calledFrom);

	/**
	 * Adds a tool to the disposition instructions of a discrepancy item.
	 */
	void insertTool(String discrepancyId, Number discrepancyLineNumber, String toolNumber, String toolChange,
			String toolNotes, String serialFlag, String expirationFlag, Number quantity, String ucfPlanToolVch1,
			String ucfPlanToolVch2, String ucfPlanToolVch3, String ucfPlanToolFlag1, Number ucfPlanToolNumber1,
			Date ucfPlanToolDate1, String orientationFlag, String referenceId, String optionalFlag,
			String crossOrderFlag, String ucfPlanToolVch4, String ucfPlanToolVch5, String ucfPlanToolVch6,
			String ucfPlanToolVch7, String ucfPlanToolVch8, String ucfPlanToolVch9, String ucfPlanToolVch10,
			String ucfPlanToolVch11, String ucfPlanToolVch12, String ucfPlanToolVch13, String ucfPlanToolVch14,
			String ucfPlanToolVch15, Number ucfPlanToolNumber2, Number ucfPlanToolNumber3, Number ucfPlanToolNumber4,
			Number ucfPlanToolNumber5, Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4,
			Date ucfPlanToolDate5, String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4,
			String ucfPlanToolFlag5, String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
			String ucfPlanToolVch40001, String ucfPlanToolVch40002, Number displayLineNo, String overUsedFlag,
			Number referenceDisplayLineNo, String bomComponentId);

	/**
	 * Removes a tool from the disposition instructions of a discrepancy item.
	 */
	void deleteTool(String discrepancyId, Number discrepancyLineNumber, String toolNumber, String toolChange,
			String calledFrom, String toolId, String checkFlag);

	/**
	 * Adds a buyoff to the disposition instructions of a discrepancy item.
	 */
	void insertBuyoff(String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey,
			String buyoffType, String buyoffCertification, String referenceId, String optionalFlag,
			String crossOrderFlag, String ucfOperBuyoffVch1, String ucfOperBuyoffVch2, String ucfOperBuyoffVch3,
			String ucfOperBuyoffVch4, String ucfOperBuyoffVch5, String ucfOperBuyoffVch6, String ucfOperBuyoffVch7,
			String ucfOperBuyoffVch8, String ucfOperBuyoffVch9, String ucfOperBuyoffVch10, String ucfOperBuyoffVch11,
			String ucfOperBuyoffVch12, String ucfOperBuyoffVch13, String ucfOperBuyoffVch14,
			String ucfOperBuyoffVch15, Number ucfOperBuyoffNum1, Number ucfOperBuyoffNum2, Number ucfOperBuyoffNum3,
			Number ucfOperBuyoffNum4, Number ucfOperBuyoffNum5, Date ucfOperBuyoffDate1, Date ucfOperBuyoffDate2,
			Date ucfOperBuyoffDate3, Date ucfOperBuyoffDate4, Date ucfOperBuyoffDate5, String ucfOperBuyoffFlag1,
			String ucfOperBuyoffFlag2, String ucfOperBuyoffFlag3, String ucfOperBuyoffFlag4,
			String ucfOperBuyoffFlag5, String ucfOperBuyoffVch2551, String ucfOperBuyoffVch2552,
			String ucfOperBuyoffVch2553, String ucfOperBuyoffVch40001, String ucfOperBuyoffVch40002,
			String buyoffTitle, Number displayLineNo);

	/**
	 * Removes a component serial or lot from a discrepancy item.
	 */
	void deleteSerial(String discrepancyId, Number discrepancyLineNumber, String componentPartNumber,
			String componentPartChange, String referenceDesignator, String componentSerialNumber,
			String componentLotNumber, String buildItemSerialNumber, String buildItemLotNumber,
			String componentPartDataCollectionId);

	/**
	 * Removes a serial or lot of the discrepant item from a discrepancy item.
	 */
	void deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotNumber,
			String serialNumber, String calledFrom);

	/**
	 * Creates the resubmit inspection order for a discrepancy item raised on an inspection order and
	 * returns its id.
	 */
	String createResubmitInspectionOrder(String discrepancyId, Number discrepancyLineNumber, String partNumber,
			String partChange, String itemId, String inspectionStepId, String inspectionItemId,
			String inspectionOrderId, String serialNumberList, String lotNumber, String serialFlag, String lotFlag,
			Number quantity, Number inspectionItemCount);

	/**
	 * Text with every text object reference replaced by its text.
	 */
	String replaceAllTextObjects(String text);

	/**
	 * Plain text converted to RTF.
	 */
	String makeRTFText(String text);

	/**
	 * Multimedia objects referenced from a block of a discrepancy item.
	 */
	List selectDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, String referenceId,
			String blockId, String calledFrom);

	/**
	 * Deletes the text object references of a discrepancy item text.
	 */
	void deleteTextObjectReferences(String discrepancyId, Number discrepancyLineNumber, String textType,
			String calledFrom);

	/**
	 * Deletes the text object references of the texts of a discrepancy (callers pass "QA" as the
	 * discrepancy area).
	 */
	void deleteDiscTextObjectReferences(String discrepancyId, String area);

	/**
	 * Deletes the references to a text object from disposition instruction texts.
	 */
	void deleteDiscItemDispInstrTextObjectReferences(String textObjectId);

}

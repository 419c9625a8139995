/*
 * Most calls address one discrepancy line by discrepancyId plus discrepancyLineNumber.
 * getTextType, deleteOrderIssuedItems, the acknowledgement and auto-nexting calls and
 * createStandAloneOrder work from order or plan keys instead. Several calls come in overloads
 * whose longer form only adds a calledFrom string. Values come back only from the boolean checks,
 * the String lookups and checkDependentDiscrepancy. Every check and validate call returns void, so
 * its outcome cannot be read from a return value.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

/**
 * Discrepancy and disposition services used during work order execution: disposition text and
 * status, discrepancy components and serials, disposition checks, and the read-acknowledgement and
 * auto-nexting checks of low-touch orders. Kept apart from the services that call it to break
 * circular references between them.
 */
public interface ICircularDependencyLeaf6 {

	/**
	 * Takes the old and new value and comments of a data collection variable with its unit,
	 * location and calledFrom. It also takes two arrays of raw Lists, updateDCList and preCDCList.
	 * Because they are arrays, any element replaced inside the call is visible to the caller
	 * afterwards. Returns a StringBuffer, so the caller can keep appending to the result.
	 */
	StringBuffer checkDependentDiscrepancy(String oldValue, String value, String comments, String oldComments, String serialNumberList, String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId, String variableName, String calledFrom, List[] updateDCList, List[] preCDCList, boolean checkBuyoffControlStatus);

	/**
	 * This function will insert the discrepancy text information into the text table without text.
	 */
	void insertText(String discrepancyId, Number discrepancyLineNumber, String textType);

	/**
	 * This function will insert the discrepancy text information into the text table.
	 */
	void insertText(String discrepancyId, Number discrepancyLineNumber, String textType, String text);

	/**
	 * The four-argument insertText plus a calledFrom string naming the caller.
	 */
	void insertText(String discrepancyId, Number discrepancyLineNumber, String textType, String text, String calledFrom);

	/**
	 * Form without calledFrom; void, so a normal return carries no result.
	 */
	void checkChangeOk(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * The two-argument check plus calledFrom.
	 */
	void checkChangeOk(String discrepancyId, Number discrepancyLineNumber, String calledFrom);

	/**
	 * Form without calledFrom, keyed only by the discrepancy line.
	 */
	void removeDisposition(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * The two-argument removal plus calledFrom.
	 */
	void removeDisposition(String discrepancyId, Number discrepancyLineNumber, String calledFrom);

	/**
	 * Keyed by order id alone, unlike the line-keyed text calls. It returns a String, the same
	 * type as the textType argument of insertText and deleteText.
	 */
	String getTextType(String orderId);

	/**
	 * Ties a discrepancy line to a target order, operation key and step key, all passed as the
	 * append arguments.
	 */
	void updateOperationDisposition(String discrepancyId, Number discrepancyLineNumber, String appendOrderId, Number appendOperationKey, Number appendStepKey);

	/**
	 * Returns a String for one discrepancy line; no text type is passed in.
	 */
	String selectDiscrepancyItemDispositionInstructionTextType(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Status is a free String; the signature sets no bounds on its values.
	 */
	void updateStatus(String discrepancyId, Number discrepancyLineNumber, String status);

	/**
	 * The user fields are split around plannedPartNumber and plannedPartChange. Text 1-4, number
	 * 1, date 1 and flag 1 come before them; text 5-15, numbers 2-5, dates 2-5 and flags 2-5 come
	 * after. affectedQuantity and defectCount are the only Numbers outside the user fields.
	 */
	void insertDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber, String partNumber, String partChange, String referenceDesignator, String findNumber, String referenceSubDesignator, Number affectedQuantity, Number defectCount, String componentDispositionType, String notes, String componentSerialFlag, String componentLotFlag, String installed, String ucfDiscrepancyComponentVch1, String ucfDiscrepancyComponentVch2, String ucfDiscrepancyComponentVch3, String ucfDiscrepancyComponentVch4, Number ucfDiscrepancyComponentNumber1, Date ucfDiscrepancyComponentDate1, String ucfDiscrepancyComponentFlag1, String plannedPartNumber, String plannedPartChange, String ucfDiscrepancyComponentVch5, String ucfDiscrepancyComponentVch6, String ucfDiscrepancyComponentVch7, String ucfDiscrepancyComponentVch8, String ucfDiscrepancyComponentVch9, String ucfDiscrepancyComponentVch10, String ucfDiscrepancyComponentVch11, String ucfDiscrepancyComponentVch12, String ucfDiscrepancyComponentVch13, String ucfDiscrepancyComponentVch14, String ucfDiscrepancyComponentVch15, Number ucfDiscrepancyComponentNumber2, Number ucfDiscrepancyComponentNumber3, Number ucfDiscrepancyComponentNumber4, Number ucfDiscrepancyComponentNumber5, Date ucfDiscrepancyComponentDate2, Date ucfDiscrepancyComponentDate3, Date ucfDiscrepancyComponentDate4, Date ucfDiscrepancyComponentDate5, String ucfDiscrepancyComponentFlag2, String ucfDiscrepancyComponentFlag3, String ucfDiscrepancyComponentFlag4, String ucfDiscrepancyComponentFlag5, String ucfDiscrepancyComponentVch2551, String ucfDiscrepancyComponentVch2552, String ucfDiscrepancyComponentVch2553, String ucfDiscrepancyComponentVch40001, String ucfDiscrepancyComponentVch40002, String partDataCollectionId, String componentSpoolFlag, String componentExpFlag, String optionalDataCollectionFlag1, String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4, String supplierCode, String poNumber, String poRelease, String poLineItem, String replacementPartNo, String replacementPartChg, String uom, String blockId);

	/**
	 * User fields are split here as well: text 1-5, flag 1, date 1 and number 1 precede text 6-15,
	 * numbers 2-5, dates 2-5 and flags 2-5. Flag, date and number run in the reverse order of
	 * insertDiscrepancyComponent. reusedSerialDisc, partDataCollectionId and blockId close the
	 * list.
	 */
	void insertSerial(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String referenceDesignator, String serial, String lot, Number affectedQuantity, String serialFlag, String lotFlag, String parentSerialNumber, String parentLotNumber, String installed, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2, String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1, String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15, Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5, Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5, String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002, String reusedSerialDisc, String partDataCollectionId, String blockId);

	/**
	 * Takes a blockId before the comment text, so the comment is keyed to a block as well as to
	 * the line.
	 */
	void insertComment(String discrepancyId, Number discrepancyLineNumber, String blockId, String comment);

	/**
	 * Keyed the same way as insertText: discrepancy line plus text type.
	 */
	void deleteText(String discrepancyId, Number discrepancyLineNumber, String textType);

	/**
	 * Exists only with calledFrom; void like the other checks.
	 */
	void checkDispExecutionStarted(String discrepancyId, Number discrepancyLineNumber, String calledFrom);

	/**
	 * Takes the line status as an argument alongside the line key.
	 */
	void validateComponentLotSerial(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus);

	/**
	 * Keyed by the discrepancy line only; no flag value is passed in.
	 */
	void validateForReturnToVendorFlag(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Defect types arrive as a String array, separate from the Number defectCount, together with
	 * the user name and the current block.
	 */
	void validateAndInsertDefectAndProcessTypes(String discrepancyId, Number discrepancyLineNumber, Number defectCount, String calledFrom, String[] defectTypes, String userName, String currentBlock);

	/**
	 * One of the few calls here with no discrepancyLineNumber. The id comes with part, program,
	 * work location, route type and a workflow queue value.
	 */
	void insertDiscrepancyItemPre(String discrepancyId, String partNumber, String partChange, String program, String rejectWorkLocation, String routeType, String assignWorkflowHighestQueue);

	/**
	 * Takes an existing line's key, affected and inspected quantities, and the order and operation
	 * numbers as text.
	 */
	void copyDiscrepancyItemPre(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity, String orderNumber, String operationNumber, String assignWorkflowHighestQueue);

	/**
	 * The discrepancy type arrives as a boolean. discrepancyItemSerialList is a raw List, so the
	 * caller decides its element type.
	 */
	void cancelActiveDIAndLienWhileScrappingSerials(String itemId, String serialFlag, String scrapFlag, boolean isDiscrepancyTypeSQA, List discrepancyItemSerialList, String lotFlag);

	/**
	 * Takes both the order id and the order number.
	 */
	void deleteOrderIssuedItems(String orderId, String orderNumber);

	/**
	 * User fields run text 1-15, flags 1-5, numbers 1-5, dates 1-5, then wide text. This differs
	 * from both insertDiscrepancyComponent and insertSerial. sample and uom close the list.
	 */
	void insertDiscrepancyItemSerialPre(String discrepancyId, Number discrepancyLineNumber, String lotNumber, String serial, Number affectedQuantity, String operationNumber, String calledFrom, String userName, String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5, String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10, String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14, String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5, Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4, Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551, String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String sample, String uom);

	/**
	 * Returns a boolean from the serial flag, the caller name and the order id. A caller can test
	 * it before insertDiscrepancyItemSerialPre.
	 */
	boolean isAllowToInsertDiscrepancyItemSerial(String serialFlag, String calledFrom, String orderId);

	/**
	 * Takes no arguments and returns a String. The enable arguments of the three acknowledgement
	 * and auto-nexting calls below are Strings as well.
	 */
	String getReadAknowledgeEnable();

	/**
	 * isThereDevAckRequired goes in as a boolean and a boolean comes back, so a caller can feed an
	 * earlier answer into the next call.
	 */
	boolean isDeviationAckRequired(String orderId, Number finishOperationKey, String enable, boolean isThereDevAckRequired, String assemblyItem, Number assemblyItemRev);

	/**
	 * Takes the two acknowledgement answers as booleans, plus isReadAck as a String, so a caller
	 * needs those checks done first. prioritylist is a raw List.
	 */
	void setAutoNextingForLowTouch(String orderId, Number currentOperationKey, Number currentStepKey, String lotId, String serialId, String partNumber, Number finishOperationUpdNo, String enable, boolean isInstructionReadAcknowledgementRequired, boolean isThereDevAckRequired, String isReadAck, boolean autoNexting, List prioritylist, String serialNumber, String lotNumber);

	/**
	 * Keyed by finish operation key, operation update number and plan id rather than by order,
	 * with migrateFlag as text.
	 */
	boolean isInstructionReadAcknowledgementRequired(Number finishOperationKey, Number operationUpdateNumber, String planId, String enable, String migrateFlag);

	/**
	 * Creates a stand-alone work order through the work order service; the arguments are passed on
	 * unchanged.
	 */
	void createStandAloneOrder(String itemId, String orderType, String orderNumber, String orderQuantity, String partNumber, String itemType, String itemSubtype, String partChange, String program, String location, String scheduledStartDate, String scheduledEndDate, String workOrderLotFlag, String workOrderLotNumber, String workOrderSerialFlag, String workOrderSerialList, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3, String ucfOrderVch4, String ucfOrderVch5, Number ucfOrderNumber1, Number ucfOrderNumber2, String ucfOrderFlag1, String obsoleteRecordFlag, String notes, String owpId, String ucfOrderVch6, String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9, String ucfOrderVch10, String ucfOrderVch11, String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14, String ucfOrderVch15, Number ucfOrderNumber3, Number ucfOrderNumber4, Number ucfOrderNumber5, Date ucfOrderDate1, Date ucfOrderDate2, Date ucfOrderDate3, Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2, String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551, String ucfOrderVch2552, String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002, String customer, String customerOrderNumber, String contract, String replacementAction, String asWorkedBomId, String relatedOrderId, String discrepancyId, Number discrepancyLineNumber, String displaySequence, String parentOrderId, String bomNumber, String mfgBomChg, String workFlow, String planType, String aliasPartNumber, String aliasPartChange, String configName, String bomId, String explicitBomLink, String uom, String plannedActionId, String changeRequestId, String releasePackageId, boolean squawkDIOrderRequest);
}

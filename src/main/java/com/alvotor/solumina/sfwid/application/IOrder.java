package com.alvotor.solumina.sfwid.application;

import com.alvotor.solumina.type.IPlanType;

import java.util.Date;
import java.util.List;

/**
 * Work order services: alterations, order flow and text, notes, supersede and split.
 */
public interface IOrder {

	/**
	 * Returns a unique alteration number for the order, built from alterationNo.
	 */
	String alterationUniqueNo(String orderId, String alterationNo);

	/**
	 * Starts an alteration of the order, or of one operation when operationKey is given.
	 */
	void startAlteration(String orderId, String alterationReason, String changeAuthorizationType, String alterationNo, String calledFrom, String ucfOrderAlterationVch1, String ucfOrderAlterationVch2, String ucfOrderAlterationVch3, String ucfOrderAlterationVch4, String ucfOrderAlterationVch5, String ucfOrderAlterationVch6, String ucfOrderAlterationVch7, String ucfOrderAlterationVch8, String ucfOrderAlterationVch9, String ucfOrderAlterationVch10, String ucfOrderAlterationVch11, String ucfOrderAlterationVch12, String ucfOrderAlterationVch13, String ucfOrderAlterationVch14, String ucfOrderAlterationVch15, Number ucfOrderAlterationNum1, Number ucfOrderAlterationNum2, Number ucfOrderAlterationNum3, Number ucfOrderAlterationNum4, Number ucfOrderAlterationNum5, String ucfOrderAlterationFlag1, String ucfOrderAlterationFlag2, String ucfOrderAlterationFlag3, String ucfOrderAlterationFlag4, String ucfOrderAlterationFlag5, Date ucfOrderAlterationDate1, Date ucfOrderAlterationDate2, Date ucfOrderAlterationDate3, Date ucfOrderAlterationDate4, Date ucfOrderAlterationDate5, String alterationType, String p37, Number operationKey, String discrepancyId, Number discrepancyLineNumber, String objectId, String workFlow, String ucfOrderAlterationVch2551, String ucfOrderAlterationVch2552, String ucfOrderAlterationVch2553, String ucfOrderAlterationVch40001, String ucfOrderAlterationVch40002, String releasePackageId, String associateChange);

	/**
	 * Checks the split dispositions of the order.
	 */
	void checkSplitDisposition(String orderId);

	/**
	 * Prepares the creation of a stand-alone order for the item; parameters is passed on to the UDV
	 * called (udvToCall).
	 */
	void createStandAloneOrderPre(String itemId, String itemNo, String itemRev, String itemType, String itemSubType, String workOrderSerialFlag, String workOrderLotFlag, String location, String program, String udvToCall, String parameters, String calledFrom);

	/**
	 * Deletes the references of the order operation text to objects.
	 */
	void deleteTextObjectReferences(String orderId, Number operationKey, Number stepKey, String textType, String objectType);

	/**
	 * Returns the block id to show for the block type in the given order, alteration and operation
	 * states.
	 */
	String getBlock(String blockType, String orderStatus, String alterationStatus, String control, String editMode, String alterationFlag, String standardOperationFlag, String operationStatus);

	/**
	 * Returns the status of the order.
	 */
	String getOrderStatus(String orderId);

	/**
	 * Returns the serial numbers of the order as a list string.
	 */
	String getUpdatedSerialString(String orderId);

	/**
	 * Inserts the default operation change log rows of the alteration.
	 */
	void insertDefaultOperationChangeLog(String alterationId, String orderId);

	/**
	 * Moves the first operation of the order to its start position.
	 */
	void moveFirstOperation(String orderId);

	/**
	 * Returns the operation description text (header) of the order operation.
	 */
	String operationDescription(String orderId, String operationNumber, Number operationKey, String editMode, String completeAltId);

	/**
	 * Returns the side notes text of the order operation; operationKey is passed as text.
	 */
	String operationDescriptionSideNotes(String orderId, String operationKey, String editMode, String completeAltId);

	/**
	 * Writes the plan changes in sqlTable to the target order.
	 */
	void orderWriteChanges(IPlanType sourceOrder, IPlanType originalOrder, IPlanType targetOrder, List sqlTable, String alterationId, String calledFrom);

	/**
	 * Moves the order to the supersede target list of the plan.
	 */
	void preMoveToSupercedeTargetList(String planId, String planVersion, String planRevision, String planAlterations, String orderNumber, String supercedeScope, String action);

	/**
	 * Pushes the latest revision of a released object (standard text, illustration, file or
	 * standard operation) to the orders that use it.
	 */
	void pushLatestObjects(String objectTag, String objectId, String objectRev, String objectType, String p5, String changeRequestId, String plannedActionId, String releasePackageId);

	/**
	 * Rearranges the nodes of the order flow diagram so that swim lanes have no empty columns.
	 */
	void rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(String orderId, String alterationId, String documentType, String documentSubType, String queueType, String workFlow, String displaySequence);

	/**
	 * Splits the order into a new order with the given quantity, lot and serials.
	 */
	void splitOrder(String oldOrderNumber, String newOrderNumber, Number newSplitQuantity, String lotNumber, String serialNumber, String p6, String owpId, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String calledFrom, String p46, String sampleNumbers);

	/**
	 * Deletes the order objects of a superseded plan change; the keys are passed as text.
	 */
	void supOrderObjsDel(String orderId, String operationKey, String stepKey, String key1, String key2, String classP);

	/**
	 * Updates an order note.
	 */
	void updateNote(String orderId, String noteId, String noteType, Number operationKey, Number stepKey, String noteTitle, String noteText, String ucfOrderNoteVch1, String ucfOrderNoteVch2, String ucfOrderNoteVch3, String ucfOrderNoteVch4, String ucfOrderNoteVch5, String ucfOrderNoteFlag1, String ucfOrderNoteFlag2, Number ucfOrderNoteNum1, Number ucfOrderNoteNum2, Date ucfOrderNoteDate1, String operationNumber, String p19, String p20, String p21, String ucfOrderNoteVch6, String ucfOrderNoteVch7, String ucfOrderNoteVch8, String ucfOrderNoteVch9, String ucfOrderNoteVch10, String ucfOrderNoteVch11, String ucfOrderNoteVch12, String ucfOrderNoteVch13, String ucfOrderNoteVch14, String ucfOrderNoteVch15, String ucfOrderNoteFlag3, String ucfOrderNoteFlag4, String ucfOrderNoteFlag5, Number ucfOrderNoteNum3, Number ucfOrderNoteNum4, Number ucfOrderNoteNum5, Date ucfOrderNoteDate2, Date ucfOrderNoteDate3, Date ucfOrderNoteDate4, Date ucfOrderNoteDate5, String ucfOrderNoteVch2551, String ucfOrderNoteVch2552, String ucfOrderNoteVch2553, String ucfOrderNoteVch40001, String ucfOrderNoteVch40002);

	/**
	 * Updates the verify-rework hold of the disposition order for a split discrepancy line.
	 */
	void updateVerifyReworkHold(String orderId, String discrepancyId, Number lineNumber, Number discrepancyLineNumber);
}

/*
 * Declares the operations callers run on supplier inspection orders: creation, unit set-up,
 * header, serial and lot edits, notes, release, resume, deletion and quantity checks. Most
 * operations name the order by a String inspectionOrderId, while the two createInspectionOrderPre
 * overloads take purchase-order, supplier, item and receipt data and return a String. The creation
 * and header-update methods share one 35-parameter block of ucfInspOrder values in a fixed order:
 * Vch1 to Vch15, Num1 to Num5, Date1 to Date5, Flag1 to Flag5, Vch2551 to Vch2553, and Vch40001 to
 * Vch40002. Scheduled and priority dates are passed as Strings, while receipt dates and
 * user-defined dates are java.util.Date, so the text format of the String dates is set by
 * implementations.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service for supplier-quality inspection orders: creation, release and deletion, notes, lot and
 * serial updates, and the checks other inspection services make on an order.
 */
public interface IInspectionOrder {

	/**
	 * Overload with discrepancy data but no receipt number or received location; it forwards with
	 * those two as null.
	 */
	String createInspectionOrderPre(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode,
			String itemId, String inspectionType, String serialFlag, String lotFlag, String serialSuffix,
			String inspectionOrderType, Number inspectionOrderQuantity, String scheduledStartDate,
			String scheduledEndDate, String serialNumberList, String lotNumber, String notes, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9,
			String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13,
			String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1,
			Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			String partDrawingNo, String partDrawingChg, String deliveryNo, Date actualDeliveryDate, Number actualQty,
			String inspectionOrderNumber, String inspectionPlanId, String receivingUom, String receivedLocId,
			String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Longest creation overload. It ends with receiptNo and receivedLocation after the discrepancy
	 * pair, so it carries receivedLocId and receivedLocation as two separate Strings. Its Date
	 * parameter is named actualReceiptDate, while the shorter overload uses actualDeliveryDate for
	 * the same slot. Most of its many parameters are Strings, so two swapped neighbours still
	 * compile, and callers must follow the declared order exactly.
	 */
	String createInspectionOrderPre(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode,
			String itemId, String inspectionType, String serialFlag, String lotFlag, String serialSuffix,
			String inspectionOrderType, Number inspectionOrderQuantity, String scheduledStartDate,
			String scheduledEndDate, String serialNumberList, String lotNumber, String notes, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9,
			String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13,
			String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1,
			Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			String partDrawingNo, String partDrawingChg, String deliveryNo, Date actualReceiptDate, Number actualQty,
			String inspectionOrderNumber, String inspectionPlanId, String receivingUom, String receivedLocId,
			String discrepancyId, Number discrepancyLineNumber, String receiptNo, String receivedLocation);

	/**
	 * Returns nothing, so it can stop a caller only by throwing. Its serial-number counterpart is
	 * raiseErrorIfSerialNoIsReserved.
	 */
	void raiseErrorIfLotNoIsReserved(String lotNumber);

	/**
	 * The result is a raw Map. Key names and value types are agreed between caller and
	 * implementation only by convention, and callers must cast what they read.
	 */
	Map getAuthShipStepExistence(String inspectionType, String itemId);

	/**
	 * Inspection Order Lien ID from the number generator, or from the sequence when the generator
	 * gives none.
	 */
	String getNextInspectionOrderLienId();

	/**
	 * The serials arrive as one serialNumberList String rather than a List, so their separator is
	 * defined by the implementation. The same serialNumberList, lotNumber, serialFlag and lotFlag
	 * inputs also appear on createInspectionOrderPre.
	 */
	void createInspectionOrderUnits(String inspectionOrderId, String itemId, Number inspectionOrderQuantity,
			String serialNumberList, String lotNumber, String serialFlag, String lotFlag, String userName);

	/**
	 * Has exactly the same signature as deleteInspectionOrderNoCheck, so picking the wrong one
	 * still compiles.
	 */
	void deleteInspectionOrder(String inspectionOrderId);

	/**
	 * The variant whose name marks it as skipping checks. Like deleteInspectionOrder it returns
	 * nothing, so a delete that cannot proceed can surface only as an exception.
	 */
	void deleteInspectionOrderNoCheck(String inspectionOrderId);

	/**
	 * Updates editable fields on Inspection Order.
	 */
	void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority,
			String scheduledStartDate, String scheduledEndDate, String priorityDate, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9,
			String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13,
			String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1,
			Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002);

	/**
	 * Updates editable fields on Inspection Order.
	 */
	void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority,
			String scheduledStartDate, String scheduledEndDate, String priorityDate, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9,
			String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13,
			String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1,
			Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			Date actualReceiptDate, Number actualQty, String partDrawingNo, String partDrawingChg,
			String commodityJurisdiction, String commodityClassification);

	/**
	 * Updates editable fields on Inspection Order.
	 */
	void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority,
			String scheduledStartDate, String scheduledEndDate, String priorityDate, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9,
			String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13,
			String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1,
			Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			Date actualReceiptDate, Number actualQty, String partDrawingNo, String partDrawingChg,
			String commodityJurisdiction, String commodityClassification, String receivedLocation,
			String receivingUom, String receiptNo);

	/**
	 * Closes the Receipt Information Hold on the inspection order
	 */
	void closeReceiptInforHoldAndExecuteInspStepFurther(String inspectionOrderId, String stopType, String notes);

	/**
	 * The unit is given both by text values (serialNumber, lotNumber) and by serialId and lotId.
	 * The earlier order is passed as originalInspOrderId rather than inspectionOrderId.
	 */
	void resumeInspectionUnit(String supplierCode, String serialNumber, String lotNumber, String itemId,
			String originalInspOrderId, String purchaseOrderId, String purchaseOrderLineItem, Number resumeQuantity,
			String serialId, String lotId, String deliveryNo, String shipToAddress);

	/**
	 * Here calledFrom is a free String, as on insertNote, updateSerialNo, updateLotNo and
	 * resumeRelatedInspectionOrder; the interface does not fix which values it accepts.
	 */
	void inheritInspOrderSecurityGroups(String inspectionOrderId, String sourceColumn1, String ownerCode,
			Number inspDefRev, String calledFrom);

	/**
	 * Takes only the order id, so everything the release acts on has to be read from what is
	 * already stored for that order.
	 */
	void releaseInspectionOrder(String inspectionOrderId);

	/**
	 * Insert an Inspection Order Note/ Audit Order Note.
	 */
	void insertNote(String inspectionOrderId, String inspectionStepId, String noteType, String noteTitle,
			String noteText, String ucfInspOrderNoteVch1, String ucfInspOrderNoteVch2, String ucfInspOrderNoteVch3,
			String ucfInspOrderNoteVch4, String ucfInspOrderNoteVch5, String ucfInspOrderNoteFlag1,
			String ucfInspOrderNoteFlag2, String ucfInspOrderNoteFlag3, Number ucfInspOrderNoteNumber1,
			Number ucfInspOrderNoteNumber2, Number ucfInspOrderNoteNumber3, Date ucfInspOrderNoteDate1,
			Date ucfInspOrderNoteDate2, String ucfInspOrderNoteVch2551, String ucfInspOrderNoteVch2552,
			String calledFrom, String fileName, byte[] fileData);

	/**
	 * Carries both oldSerialNo and newSerialNo. reusedSerialConfirmed is a String rather than a
	 * boolean, so its accepted values come from the implementation.
	 */
	void updateSerialNo(String inspectionOrderId, String unitId, String partNo, String itemId,
			String oldSerialNo, String newSerialNo, String serialId, String lotId, String calledFrom,
			String reusedSerialConfirmed);

	/**
	 * Being void, it can reject newSerialNo only by throwing. The parameter name matches the new
	 * value passed to updateSerialNo.
	 */
	void raiseErrorIfSerialNoIsReserved(String newSerialNo);

	/**
	 * Unlike updateSerialNo, it has no unit id and no confirmation parameter. The lot is given by
	 * part number and change, item, old lot number and lotId.
	 */
	void updateLotNo(String inspectionOrderId, String partNo, String partChg, String itemId, String oldLotNo,
			String newLotNo, String lotId, String calledFrom);

	/**
	 * This method resumes a cancelled inspection order and revises its steps.
	 */
	void resumeRelatedInspectionOrder(String inspectionOrderId, String itemId, String unitIdList,
			String obsoleteUnitStatus, String calledFrom);

	/**
	 * Returns a String, not a boolean, so callers test the result against values defined by the
	 * implementation.
	 */
	String inspectionOrderActualQtyCheck(String inspectionOrderId, Number actualQty);

	/**
	 * Unlike inspectionOrderActualQtyCheck it takes no quantity, so its boolean must come from
	 * quantities already stored for the order.
	 */
	boolean splitInspectionOrderActualQtyCheck(String inspectionOrderId);

	/**
	 * Only the source order id and the new quantity are passed, so every other detail of the new
	 * order must come from stored data or defaults.
	 */
	void createNewInspOrderForExcessActualQtyPre(String inspectionOrderId, Number newInspOrderQty);

	/**
	 * Returns a raw List, so element types are not checked at compile time. It takes a unitId
	 * alongside the order id.
	 */
	List selectComponentParts(String inspectionOrderId, String unitId);

	/**
	 * Its order parameter is named inspOrderId rather than inspectionOrderId, and excessQty is a
	 * Number.
	 */
	void createInspectionOrderCancelUDV(String inspOrderId, Number excessQty);

}

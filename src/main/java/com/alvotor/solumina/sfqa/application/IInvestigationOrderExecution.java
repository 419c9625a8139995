/*
 * Declares the operations run against an investigation order, grouped around inspection steps and
 * their items: recording data collection on checklist and inspection items, completing, closing,
 * activating, skipping, force-closing and excluding steps, completing or closing the order, and
 * listing results. Every method but the last returns void, so outcomes are not handed back through
 * this interface. Several actions come as a Pre method paired with a fuller one. The Pre form
 * takes fewer identifiers, for example only the order and item ids, while its partner adds the
 * step id and a flag.
 */
package com.alvotor.solumina.sfqa.application;

import java.util.Date;
import java.util.List;

public interface IInvestigationOrderExecution
{
	/**
	 * Shortest overload. It records value, comments, status and certification for one inspection
	 * item, which is addressed by order id, step id, item id, inspection item id and inspection
	 * item count.
	 */
	void completeChecklistItemDatCol(String caInvestigationOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String value,String comments,String status,String certification);
	/**
	 * Keeps the first overload's parameters in the same order and appends format, file name and
	 * the raw file bytes.
	 */
	void completeChecklistItemDatCol(String caInvestigationOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String value,String comments,String status,String certification,String format,String fileName,byte[] fileData);
	/**
	 * Extends the second overload with the ucfInspOrderInspItemDC fields in a fixed order: Vch1 to
	 * Vch15, Number1 to Number5, Date1 to Date5, Flag1 to Flag5, then Vch2551 to Vch2553 and
	 * Vch40001, Vch40002. Arguments bind by position and most of them are Strings, so two swapped
	 * values still compile.
	 */
	void completeChecklistItemDatCol(String caInvestigationOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String value,String comments,String status,String certification,String format,String fileName,byte[] fileData,String ucfInspOrderInspItemDCVch1,String ucfInspOrderInspItemDCVch2,String ucfInspOrderInspItemDCVch3,String ucfInspOrderInspItemDCVch4,String ucfInspOrderInspItemDCVch5,String ucfInspOrderInspItemDCVch6,String ucfInspOrderInspItemDCVch7,String ucfInspOrderInspItemDCVch8,String ucfInspOrderInspItemDCVch9,String ucfInspOrderInspItemDCVch10,String ucfInspOrderInspItemDCVch11,String ucfInspOrderInspItemDCVch12,String ucfInspOrderInspItemDCVch13,String ucfInspOrderInspItemDCVch14,String ucfInspOrderInspItemDCVch15,Number ucfInspOrderInspItemDCNumber1,Number ucfInspOrderInspItemDCNumber2,Number ucfInspOrderInspItemDCNumber3,Number ucfInspOrderInspItemDCNumber4,Number ucfInspOrderInspItemDCNumber5,Date ucfInspOrderInspItemDCDate1,Date ucfInspOrderInspItemDCDate2,Date ucfInspOrderInspItemDCDate3,Date ucfInspOrderInspItemDCDate4,Date ucfInspOrderInspItemDCDate5,String ucfInspOrderInspItemDCFlag1,String ucfInspOrderInspItemDCFlag2,String ucfInspOrderInspItemDCFlag3,String ucfInspOrderInspItemDCFlag4,String ucfInspOrderInspItemDCFlag5,String ucfInspOrderInspItemDCVch2551,String ucfInspOrderInspItemDCVch2552,String ucfInspOrderInspItemDCVch2553,String ucfInspOrderInspItemDCVch40001,String ucfInspOrderInspItemDCVch40002);		
	void completeVerificationCheckListStep(String caInvestigationOrderId,String inspectionStepId,String itemId);
	/**
	 * Unlike the complete methods, this takes an inspection order type string in place of an item
	 * id.
	 */
	void closeVerificationStep(String caInvestigationOrderId,String inspectionStepId,String inspectionOrderType);
	void completeCAInvestigationOrder(String caInvestigationOrderId);
	/**
	 * The calledFrom string is passed through with the order id; this signature does not fix its
	 * allowed values.
	 */
	void closeCAInvestigationOrder(String caInvestigationOrderId,String calledFrom);
	/**
	 * Addresses one item by both its sequence number and its inspection item id and count, plus a
	 * calledFrom string.
	 */
	void executeVerificationItemDCPre(String caInvestigationOrderId,String inspectionStepId,String itemId,Number inspectionItemSequenceNo,String inspectionItemId,Number inspectionItemCount,String calledFrom);
	/**
	 * The position after inspItemDatColStatus holds expectedResultValue here, but format in the
	 * longer overload below. A caller switching overloads must move that argument to match.
	 */
	void executeCAInvestigationOrderItemDataCollection(String caInvestigationOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String slotId,String unitId,String unitNo,Number sampleNo,Number occurrence,String actualInspectionMethod,String cdcValue,String inspItemBooleanValue,String cdcTextValue,String notes,String inspItemDatColStatus,String expectedResultValue,String inspectionItemStatus,String certification,Number inspItemSequenceNumber,String resultId,String fileName,byte[] fileData);
	/**
	 * Same leading parameters as the overload above, with format in place of expectedResultValue,
	 * followed by the ucfInspOrderInspItemDC fields in the same order as the longest
	 * completeChecklistItemDatCol.
	 */
	void executeCAInvestigationOrderItemDataCollection(String caInvestigationOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String slotId,String unitId,String unitNo,Number sampleNo,Number occurrence,String actualInspectionMethod,String cdcValue,String inspItemBooleanValue,String cdcTextValue,String notes,String inspItemDatColStatus,String format,String inspectionItemStatus,String certification,Number inspItemSequenceNumber,String resultId,String fileName,byte[] fileData,String ucfInspOrderInspItemDCVch1,String ucfInspOrderInspItemDCVch2,String ucfInspOrderInspItemDCVch3,String ucfInspOrderInspItemDCVch4,String ucfInspOrderInspItemDCVch5,String ucfInspOrderInspItemDCVch6,String ucfInspOrderInspItemDCVch7,String ucfInspOrderInspItemDCVch8,String ucfInspOrderInspItemDCVch9,String ucfInspOrderInspItemDCVch10,String ucfInspOrderInspItemDCVch11,String ucfInspOrderInspItemDCVch12,String ucfInspOrderInspItemDCVch13,String ucfInspOrderInspItemDCVch14,String ucfInspOrderInspItemDCVch15,Number ucfInspOrderInspItemDCNumber1,Number ucfInspOrderInspItemDCNumber2,Number ucfInspOrderInspItemDCNumber3,Number ucfInspOrderInspItemDCNumber4,Number ucfInspOrderInspItemDCNumber5,Date ucfInspOrderInspItemDCDate1,Date ucfInspOrderInspItemDCDate2,Date ucfInspOrderInspItemDCDate3,Date ucfInspOrderInspItemDCDate4,Date ucfInspOrderInspItemDCDate5,String ucfInspOrderInspItemDCFlag1,String ucfInspOrderInspItemDCFlag2,String ucfInspOrderInspItemDCFlag3,String ucfInspOrderInspItemDCFlag4,String ucfInspOrderInspItemDCFlag5,String ucfInspOrderInspItemDCVch2551,String ucfInspOrderInspItemDCVch2552,String ucfInspOrderInspItemDCVch2553,String ucfInspOrderInspItemDCVch40001,String ucfInspOrderInspItemDCVch40002);
	/**
	 * Besides identifying the item, takes the step's enforce-sequence flag, the item's sequence
	 * number and the status to set.
	 */
	void completeCAInvestigationOrderItem(String caInvestigationOrderId,String inspectionStepId,String itemId,String inspectionItemId,Number inspectionItemCount,String stepEnforceSeqFlag,Number inspItemSequenceNumber,String inspItemStatusToUpd);
	void completeVerificationStep(String caInvestigationOrderId,String inspectionStepId,String itemId,String stepEnforceSeqFlag,Number inspectionItemSequenceNo);
	/**
	 * Takes one order id and one step id, whereas the Pre variant below takes all step ids in a
	 * single String.
	 */
	void activateInspectionOrderStep(String investigationOrderId,String verificationStepId);
	void nextCAInvestigationOrderTask(String caInvestigationOrderId,String calledFrom);
	/**
	 * Locates the next item from the given sequence number and the id of the previous inspection
	 * item.
	 */
	void executeNextVerificationtionItemDCPre(String caInvestigationOrderId,String inspectionStepId,Number inspectionItemSequence,String previousInspectionItemId,String calledFrom);
	void activateInspectionOrderStepPre(String caInvestigationOrderId,String inspectionStepIdList);
	void skipCAInvestigationOrderStepPre(String caInvestigationOrderId,String itemId);
	/**
	 * The execution order and skip flag travel with the step id. The Pre variant has only the
	 * order and item ids.
	 */
	void skipCAInvestigationOrderVerificationStep(String caInvestigationOrderId,String inspectionStepId,Number executionOrder,String skipFlag);
	void forceCloseCAInvestigationOrderStepPre(String caInvestigationOrderId,String itemId);
	/**
	 * The step number is passed as a String, alongside the force-close flag.
	 */
	void forceCloseCAInvestigationOrderStep(String caInvestigationOrderId,String inspectionStepId,String itemId,String forceCloseFlag,String stepNumber);
	/**
	 * Unlike the other Pre methods, this also takes a CA id and a user name.
	 */
	void excludeCAInvestigationOrderStepPre(String caId,String caInvestigationOrderId,String itemId,String userName);
	void excludeCAInvestigationOrderStep(String caInvestigationOrderId,String inspectionStepId,String itemId,String excludeFlag,String stepNumber);
	/**
	 * Returns a raw List, so the element type is not checked at compile time. The whereClause is
	 * passed as a String.
	 */
	List displayInvestigationOrderResult(String caId,String whereClause);
}

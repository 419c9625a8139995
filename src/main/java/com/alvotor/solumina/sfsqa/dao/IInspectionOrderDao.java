/*
 * Declares the data-access contract for inspection orders. It covers lookups and existence checks;
 * inserts that build an order's description, steps, items, units, holds, tools and notes; and
 * updates and deletes for statuses, lot and serial numbers, flags and quantities. Many methods are
 * keyed by inspectionOrderId, and the copy methods also take an original or source order id whose
 * position varies from method to method. Many names are overloaded, and Java picks the overload at
 * compile time from the argument count and static types, so changing an argument can bind a call
 * to a different query. Row results come back as raw Map or List apart from a few typed
 * List<Map<...>> methods, and methods named update return either an int or nothing.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Inspection order data access. Most results are raw List or Map, so row shapes are fixed by the
 * implementation and callers cast values.
 */
public interface IInspectionOrderDao 
{
	/**
	 * Keyed by supplier code alone, unlike most lookups here, which take the inspection order id.
	 */
	Map selectItemDescriptionMaster(
		String itemId);
	
	/**
	 * Has the same parameter types and order as selectSerialExists (inspectionOrderId, serialNo),
	 * so only the method name tells the two checks apart at a call site.
	 */
	boolean selectSerialNumberExists(
		String inspectionOrderId,
		String serialNo);

	/**
	 * Takes the same (partNo, lotNo) pair as selectOrderDescriptionExistsForLotNumber; both are
	 * two-String boolean checks, so picking the wrong name still compiles.
	 */
	boolean selectIOExistsForPartNoLotNo(
		String partNo,
		String lotNo);
	
	boolean selectComponentSerialNumberExists(
		String componentPartNo,
		String serialNo);

	/**
	 * serialNos is one String, so the way several serials are joined inside it is set by the
	 * implementation, and callers must build it in that same form.
	 */
	List selectSerialsForDifferentLotNumber(
		String purchaseOrderId,
		String purchaseOrderLineItem,
		String serialNos,
		String lotNo);

	/**
	 * Three Strings in the order order id, itemNo, lotNo; passing lotNo second still compiles and
	 * silently checks a different value.
	 */
	boolean selectLotNumberExistsForOtherItemRev(
		String inspectionOrderId,
		String itemNo,
		String lotNo);
	
	boolean selectLotNumberExists(
		String inspectionOrderId,
		String lotNo);
	
	/**
	 * The supplierCode sits between the order id and lotNo, so it can be swapped with either
	 * String neighbour without a compile error.
	 */
	boolean selectLotNumberExistsForOtherSupplier(
		String inspectionOrderId,
		String supplierCode,
		String lotNo);
	
	/**
	 * Puts inspectionType ahead of itemId, unlike most item lookups here, which lead with the item
	 * or the order id.
	 */
	Map selectLatestCompleteInspectionPlan(
		String inspectionType,
		String itemId);

	/**
	 * Returns a Number while selectNextInspectionOrderSequence returns a String; callers must
	 * handle each type.
	 */
	Number selectNextRequestNoSequence();
	
	Map selectItemOwner(
			String itemId,
			String supplierId);
	
	/**
	 * The revision is a Number here, so the Number returned by selectInspectionPlanMaxRevision can
	 * be passed straight in without conversion.
	 */
	Map selectInspectionPlanDescription(
		String inspectionPlanId,
		Number inspectionPlanRevision);

	String selectNextInspectionOrderSequence();
	
	/**
	 * Over a hundred positional arguments with long runs of the same type. Swapping two
	 * neighbouring Strings, Numbers or Dates still compiles, so callers must match the declared
	 * order exactly.
	 */
	void insertInspectionOrderDescription(
		String inspectionOrderId,
		String inspectionOrderNo,
		String status,
		String inspectionOrderType,
		String inspectionType,
		String itemId,
		Date dateCreated,
		String userName,
		String purchaseOrderId,
		String purchaseOrderLineItem,
		Number inspectionOrderQty,
		String associatedOrderId,
		String originalInspectionOrderId,
		String notes,
		String inspectionPlanId,
		Number inspectionPlanRevision,
		Date scheduledStartDate,
		Date scheduledEndDate,
		String serialFlag,
		String lotFlag,
		String resumeFlag,
		String supplierId,
		String responsibleUserId,
		String scheduledPriority,
		String auditCoordinatorUserId,
		String securityGroup,
		String ucfInspOrderVch1,
		String ucfInspOrderVch2,
		String ucfInspOrderVch3,
		String ucfInspOrderVch4,
		String ucfInspOrderVch5,
		String ucfInspOrderVch6,
		String ucfInspOrderVch7,
		String ucfInspOrderVch8,
		String ucfInspOrderVch9,
		String ucfInspOrderVch10,
		String ucfInspOrderVch11,
		String ucfInspOrderVch12,
		String ucfInspOrderVch13,
		String ucfInspOrderVch14,
		String ucfInspOrderVch15,
		Number ucfInspOrderNum1,
		Number ucfInspOrderNum2,
		Number ucfInspOrderNum3,
		Number ucfInspOrderNum4,
		Number ucfInspOrderNum5,
		Date ucfInspOrderDate1,
		Date ucfInspOrderDate2,
		Date ucfInspOrderDate3,
		Date ucfInspOrderDate4,
		Date ucfInspOrderDate5,
		String ucfInspOrderFlag1,
		String ucfInspOrderFlag2,
		String ucfInspOrderFlag3,
		String ucfInspOrderFlag4,
		String ucfInspOrderFlag5,
		String ucfInspOrderVch2551,
		String ucfInspOrderVch2552,
		String ucfInspOrderVch2553,
		String ucfInspOrderVch40001,
		String ucfInspOrderVch40002,
		String ucfInspPlanVch1,
		String ucfInspPlanVch2,
		String ucfInspPlanVch3,
		String ucfInspPlanVch4,
		String ucfInspPlanVch5,
		String ucfInspPlanVch6,
		String ucfInspPlanVch7,
		String ucfInspPlanVch8,
		String ucfInspPlanVch9,
		String ucfInspPlanVch10,
		String ucfInspPlanVch11,
		String ucfInspPlanVch12,
		String ucfInspPlanVch13,
		String ucfInspPlanVch14,
		String ucfInspPlanVch15,
		Number ucfInspPlanNum1,
		Number ucfInspPlanNum2,
		Number ucfInspPlanNum3,
		Number ucfInspPlanNum4,
		Number ucfInspPlanNum5,
		Date ucfInspPlanDate1,
		Date ucfInspPlanDate2,
		Date ucfInspPlanDate3,
		Date ucfInspPlanDate4,
		Date ucfInspPlanDate5,
		String ucfInspPlanFlag1,
		String ucfInspPlanFlag2,
		String ucfInspPlanFlag3,
		String ucfInspPlanFlag4,
		String ucfInspPlanFlag5,
		String ucfInspPlanVch2551,
		String ucfInspPlanVch2552,
		String ucfInspPlanVch2553,
		String ucfInspPlanVch40001,
		String ucfInspPlanVch40002,
		String shipToAddress,
		String bomNo,
		String mfgBomChange,
		String deliveryNo,
		Date receiptDate,
		Number actualQty,
		String receivingUom,
		String commodityJurisdiction,
		String commodityClassification,
		String partDrawingNoChg,
		String supplierPartDrawingNoChg,
		String requirementGroupDrawingNoChg,
		String receiptNo,
		String receivedLocation);
	
	/**
	 * One of three insertInspectionOrderSteps overloads. Java picks one by argument count and
	 * types, so adding or dropping an argument can silently call a different insert.
	 */
	void insertInspectionOrderSteps(
		String inspectionOrderId,
		Date dateCreated,
		String userName,
		String inspectionPlanId,
		Number inspectionPlanRevision,
		String faiFlag,
		String inspectionOrderType,
		String receivedLocationId);

	/**
	 * Overloaded by insertInspectionOrderItems further down, which takes three Strings.
	 */
	void insertInspectionOrderItems(
		String inspectionOrderId,
		String status,
		Number itemQty,
		String userName,
		String itemId);
 
	/**
	 * Plan number, revision, step and sequence are all Strings here, although other methods pass
	 * plan numbers and revisions as Number.
	 */
	Date selectRandomIncludeMaxDate(
		String inspectionPlanNo,
		String inspectionPlanRev,
		String stepNo,
		String sequenceNo);
	
	/**
	 * Same four String parameters as selectRandomIncludeMaxDate, so calling the wrong one of the
	 * two compiles and returns the other bound date.
	 */
	Date selectRandomExcludeMinDate(
		String inspectionPlanNo,
		String inspectionPlanRev,
		String stepNo,
		String sequenceNo);
	
	/**
	 * inspOrderRev and poNo are both Number, while other methods carry purchase order ids as
	 * String; callers must convert to match.
	 */
	Map selectInspectionPlanStepInclusionControl(
		String inspectionOrderId,
		Number inspOrderRev,
		String itemNo,
		Number poNo);
	
	/**
	 * The revision is a Number here, unlike the String revision that the selectRandom date lookups
	 * take.
	 */
	void insertInspectionOrderChecklistItems(
		String inspectionOrderId,
		String inspectionPlanId,
		Number inspectionPlanRevision,
		String userName);
	
	/**
	 * Eight arguments, all Strings except inspectionDefinitionRevision in fifth place; drawingNo
	 * and drawingChg are last and can be swapped silently.
	 */
	List selectItemOwnerInspectionItems(
		String inspectionOrderId,
		String inspectionOrderType,
		String itemId,
		String ownerCode,
		Number inspectionDefinitionRevision,
		String faiFlag,
		String drawingNo,
		String drawingChg);
	
	List selectItemMandateInspectionItems(
		String inspectionOrderId,
		String inspectionOrderType,
		String itemId,
		String faiFlag);
	
	/**
	 * Same as selectItemMandateInspectionItems with supplierId inserted before faiFlag, so moving
	 * a call between the two needs that extra argument in the right slot.
	 */
	List selectSupplierMandateInspectionItems(
		String inspectionOrderId,
		String inspectionOrderType,
		String itemId,
		String supplierId,
		String faiFlag);
	
	/**
	 * The new status comes first and expectedStatus last; both are Strings, so reversing them
	 * compiles and updates the wrong rows. The int result lets callers see how many rows matched.
	 */
	int updateInspectionStepStatus3(
		String status,
		String inspectionOrderId,
		String expectedStatus);
	
	int updateInspectionOrderDesc(
		String inspectionOrderId,
		String partDrawingNoChg,
		String supplierPartDrawingNoChg,
		String requirementGroupDrawingNoChg,
		String commodityJurisdiction,
		String commodityClassification,
		String securityGroup,
		String inspectionOrderType);
	
	void insertInspectionItemTools(
		String inspectionOrderId,
		String definitionStatus,
		String userName,
		String drawingNo,
		String drawingChg);
	
	void insertInspectionOrderUnitsDummy(
		String inspectionOrderId,
		String itemId,
		String userName);
	
	/**
	 * No status is passed in, so the value written is fixed by the implementation; the step is
	 * given by stepNo rather than an inspection step id.
	 */
	int updateInspectionOrderItemStatus(
		String inspectionOrderId,
		String stepNo);
	
	/**
	 * The Date sits between two Strings, which guards its own position, but the status must still
	 * be the last argument.
	 */
	int updateInspectionStepStatusAndDateCompleted(
		String inspectionOrderId,
		Date dateComplete,
		String status);
	
	/**
	 * The table to delete from is chosen by the caller through tableName; since both parameters
	 * are Strings, putting the order id first compiles.
	 */
	int deleteInspectionOrderDetailById(
		String tableName,
		String inspectionOrderId);
	
	int deleteInspectionOrderHoldsDetailByReletedInspOrderId(
		String inspectionOrderId);
	
	/**
	 * Shares the tableName-first shape of deleteInspectionOrderDetailById but narrows by item,
	 * owner and definition revision before the order id, which comes last.
	 */
	int deleteInspectionOrderInspDefDetailById(
		String tableName,
		String itemId,
		String ownerCode,
		Number inspectionDefinitionRevision,
		String inspectionOrderId);
	
	List selectInspectionOrderFirstApplicableSteps(
		String inspectionOrderId);
	
	/**
	 * inspectionStepIds is a single String holding the steps to compare, in a form the
	 * implementation defines.
	 */
	List selectFirstInspectionStepsWithSameOrderInfo(
		String inspectionOrderId,
		String inspectionStepIds);
	
	/**
	 * Long positional list in which Strings, Dates and Numbers are interleaved. Keep the order
	 * exact when adding fields, because neighbours of the same type can be swapped without a
	 * compile error.
	 */
	int updateInspectionOrderHeader(
		String inspectionOrderId,
		String responsibleUserId,
		String scheduledPriority,
		Date scheduledStartDate,
		Date scheduledEndDate,
		Date priorityDate,
		String userName,
		String ucfInspOrderVch1,
		String ucfInspOrderVch2,
		String ucfInspOrderVch3,
		String ucfInspOrderVch4,
		String ucfInspOrderVch5,
		String ucfInspOrderVch6,
		String ucfInspOrderVch7,
		String ucfInspOrderVch8,
		String ucfInspOrderVch9,
		String ucfInspOrderVch10,
		String ucfInspOrderVch11,
		String ucfInspOrderVch12,
		String ucfInspOrderVch13,
		String ucfInspOrderVch14,
		String ucfInspOrderVch15,
		Number ucfInspOrderNum1,
		Number ucfInspOrderNum2,
		Number ucfInspOrderNum3,
		Number ucfInspOrderNum4,
		Number ucfInspOrderNum5,
		Date ucfInspOrderDate1,
		Date ucfInspOrderDate2,
		Date ucfInspOrderDate3,
		Date ucfInspOrderDate4,
		Date ucfInspOrderDate5,
		String ucfInspOrderFlag1,
		String ucfInspOrderFlag2,
		String ucfInspOrderFlag3,
		String ucfInspOrderFlag4,
		String ucfInspOrderFlag5,
		String ucfInspOrderVch2551,
		String ucfInspOrderVch2552,
		String ucfInspOrderVch2553,
		String ucfInspOrderVch40001,
		String ucfInspOrderVch40002,
		Date receiptDate,
		Number actualQty,
		String partDrawingNoChg,
		String commodityJurisdiction,
		String commodityClassification,
		String receivedLocation,
		String receivingUom,
		String receiptNo);
	
	/**
	 * Has the same single-argument shape as selectInspectionOrderInfo and
	 * selectInspectionOrderUCFInformation; only the name picks which row set comes back.
	 */
	Map selectInspectionOrderDescription(
		String inspectionOrderId);
	
	Map selectInspectionOrderInfo(
		String inspectionOrderId);
	
	/**
	 * Returns a primitive int, so there is no null case for callers to test.
	 */
	int selectInspectionOrderSampleSize(
		String inspectionOrderId,
		String itemId);
	
	/**
	 * Identical parameters and int result to selectInspectionOrderSampleSize, so only the name
	 * decides which sample size is read.
	 */
	int selectCloseInspectionOrderSampleSize(
		String inspectionOrderId,
		String itemId);
	
	/**
	 * Four-argument overload of insertInspectionOrderSteps; see the eight-argument version for the
	 * overload rule.
	 */
	void insertInspectionOrderSteps(
		String originalInspectionOrderId,
		Date dateCreated,
		String userName,
		String inspectionOrderId);
	
	/**
	 * inspectionItemCount is a Number between itemId and the String flags; unitIds is one String
	 * of units.
	 */
	List selectInspectionOrderInspectionItems(
		String inspectionOrderId,
		String itemId,
		Number inspectionItemCount,
		String checklistFlag,
		String unitIds);
	
	void insertInspectionOrderInspectionItemDCData(
		String inspectionOrderId,
		String userName,
		String originalInspectionOrderId,
		String itemId,
		String unitIds,
		String serialFlag);
	
	/**
	 * Same leading five parameters as insertInspectionOrderInspectionItemDCData but without the
	 * trailing serialFlag; the count of arguments keeps them apart.
	 */
	void insertInspectionOrderInspectionItemDCDataCollection(
		String inspectionOrderId,
		String userName,
		String originalInspectionOrderId,
		String itemId,
		String unitIds);
	
	/**
	 * serialNo comes before itemId here, the reverse of the item-first order used by lookups such
	 * as selectSerialLotNo.
	 */
	Map selectInspectionOrderUnitInfo(
		String inspectionOrderId,
		String serialNo,
		String itemId);
	
	/**
	 * Five Strings with status second and originalInspectionOrderId fourth, while the four-String
	 * insertInspectionOrderUnits puts originalInspectionOrderId second; moving a call between the
	 * two means reordering it.
	 */
	void insertInspectionOrderUnits(
		String inspectionOrderId,
		String status,
		String userName,
		String originalInspectionOrderId,
		String unitIds);
	
	/**
	 * Like updateInspectionStepStatus3, the new status leads and expectedStatus trails; the five
	 * key arguments between them are fixed in order.
	 */
	int updateInspectionItemStatus(
		String status,
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		Number inspectionItemCount,
		String expectedStatus);
	
	/**
	 * The inspectionItemCount Number comes last here but third in
	 * selectInspectionOrderInspectionItems, so the order of the String keys differs between the
	 * two.
	 */
	List selectInspectionItemToUpdate(
		String inspectionOrderId,
		String unitIds,
		String itemId,
		Number inspectionItemCount);
	
	List selectCompleteMasterInspectionItem(
		String inspectionOrderId,
		String unitIds,
		String itemId);
	
	/**
	 * Overloaded with a two-String version further down; passing a status selects the other
	 * method.
	 */
	List selectInspectionOrderSteps(
		String inspectionOrderId);
	
	Map selectInspectionItemDCStatusCount(
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		Number inspectionItemCount);
	
	/**
	 * Returns the counts in a raw Map, so callers read them by column key; the DC version adds
	 * inspectionItemId and inspectionItemCount.
	 */
	Map selectInspectionItemStatusCount(
		String inspectionOrderId,
		String inspectionStepId,
		String itemId);
	
	List selectInspectionItemInfo(
		String inspectionOrderId,
		String itemId,
		String checklistFlag);
	
	/**
	 * Overloads insertInspectionItemTools(five Strings); the Number argument in sixth place
	 * selects this version.
	 */
	void insertInspectionItemTools(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		Number inspectionItemCount,
		String userName);
	
	/**
	 * Same seven parameters, in the same order, as the seven-argument insertInspectionItemTools;
	 * only the name chooses the target rows.
	 */
	void insertInspectionOrderInspectionItemToolDC(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		Number inspectionItemCount,
		String userName);
	
	boolean selectInspectionOrderStepExists(
		String inspectionOrderId,
		String inspectionStepId);

	/**
	 * Identifies the step by its Number executionOrder instead of the String inspectionStepId used
	 * by selectInspectionOrderStepExists.
	 */
	boolean selectInspOrderInspStepExists(
			String inspectionOrderId,
			Number executionOrder);
	
	int updateInspOrderInspStepsForExeOrder(
		String inspectionOrderId);
	
	List selectOpenFaiInspectionOrders(
		String itemId,
		String supplierId);
	
	/**
	 * Same (itemId, supplierId) shape as selectOpenFaiInspectionOrders; only the name decides
	 * which orders are returned.
	 */
	List selectOpenNonFaiInspectionOrders(
		String itemId,
		String supplierId);
	
	/**
	 * The new flag is first and oldOptionalFlag third, with the order id in between;
	 * executionOrder narrows the change to one step. updateAllInspectionStepOptionalFlag is the
	 * same call without it.
	 */
	int updateInspectionStepOptionalFlag(
		String optionalFlag,
		String inspectionOrderId,
		String oldOptionalFlag,
		Number executionOrder);
	
	/**
	 * Parameter order matches updateInspectionStepOptionalFlag, so the first argument is the value
	 * written and cdcRequiredFlag the current value.
	 */
	int updateInspectionItemCDCRequiredFlag(
		String optionalFlag,
		String inspectionOrderId,
		String cdcRequiredFlag,
		Number executionOrder);
	
	/**
	 * Keyed by itemId and supplierId, while selectLastMfgInspOrderDateComplete takes itemNo and
	 * itemRev; both return a Date.
	 */
	Date selectLastInspOrderDateComplete(
		String itemId,
		String supplierId);
	
	/**
	 * Ten-argument overload of insertInspectionOrderSteps.
	 */
	void insertInspectionOrderSteps(
		String inspectionOrderId,
		String inspectionStepId,
		String stepNo,
		String status,
		Number executionOrder,
		String checklistFlag,
		String faiOnlyStateFlag,
		String enforceSequenceFlag,
		String allowOverrideFlag,
		String userName);
	
	/**
	 * Singular name with six arguments, distinct from the two insertInspectionOrderItems overloads
	 * of five and three arguments.
	 */
	void insertInspectionOrderItem(
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String status,
		Number itemQty,
		String userName);
	
	/**
	 * Twelve Strings then two Numbers; userName is the tenth argument rather than the last, so it
	 * is easy to misplace among the neighbouring Strings.
	 */
	void insertInspOrderInspItems(
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		String checklistItemName,
		String inspectionItemDescription,
		String unitOfMeasure,
		String cdcRequiredFlag,
		String sampleRuleId,
		String userName,
		String masterInspectionItemId,
		String dataCollectionType,
		Number inspectionItemSequenceNumber,
		Number sampleSize);
	
	/**
	 * Overloaded with a four-String selectInspectionOrderExists; the argument count decides which
	 * one runs.
	 */
	boolean selectInspectionOrderExists(
		String itemId,
		String supplierId);
	
	/**
	 * Takes only the previous revision, with no item or order key.
	 */
	boolean selectItemPreviousRevisionExists(
		String previousRev);
	
	/**
	 * No-argument overload of selectoverdueCAInfo; the three-String version is a separate query.
	 */
	List selectoverdueCAInfo();
	
	/**
	 * Overloaded by a three-String insertInspectionOrderHolds; the argument count decides which
	 * runs.
	 */
	void insertInspectionOrderHolds(
		String holdId,
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String supplierId,
		String holdType,
		String holdStatus,
		String stopType,
		String userName,
		String correctiveActionId,
		String notes);
	
	/**
	 * Differs from selectInspectionOrderInfo only in the case of one letter and takes serialNo,
	 * plan number and buyer code instead of an order id.
	 */
	List selectInspectionOrderinfo(
		String serialNo,
		String inspectionPlanNo,
		String buyerCode);
	
	/**
	 * Six Strings in a row; holdType and holdStatus come last, and any swap among them compiles.
	 */
	boolean selectCaOverdueHoldExists(
		String inspectionOrderId,
		String itemId,
		String supplierId,
		String correctiveActionId,
		String holdType,
		String holdStatus);
	
	/**
	 * Maps an order number to its id, for calls that need inspectionOrderId.
	 */
	String selectInspectionOrderId(
		String inspectionOrderNo);
	
	String selectSupplierStatus(
		String supplierId);
	
	/**
	 * userName comes first and the order id last, unlike most updates here, which lead with the
	 * order id.
	 */
	int updateResponsibleUserId(
		String userName,
		String responsibleUserId,
		String inspectionOrderId);
	
	boolean selectRespUserIdExists(
		String respUserId,
		String inspectionOrderId);
	
	/**
	 * Takes a Date first, then the order id.
	 */
	boolean selectPriorityDateExists(
		Date priorityDate,
		String inspectionOrderId);

	/**
	 * itemId comes before inspectionOrderId, the reverse of most order-keyed lookups.
	 */
	List selectSerialLotNo(
		String itemId,
		String inspectionOrderId);
	
	boolean selectInspectionOrderExists(
		String ioStatus,
		String buyerCode,
		String sqaPlanner,
		String vendorId);

	/**
	 * The purchase order is a Number here, unlike the String purchaseOrderId taken elsewhere.
	 */
	String selectOrderId(
		String itemNo,
		Number po);
	
	/**
	 * Long mixed-type positional list. ucfInspOrderDate4 is declared as a Date, so callers must pass a
	 * date in that position.
	 */
	int updateScheduleInformation(
		String inspectionOrderId,
		String auditCoordinatorUserId,
		Date scheduledStartDate,
		Date scheduledEndDate,
		String scheduledPriority,
		Date revisedStartDate,
		Date revisedEndDate,
		String userName,
		String ucfInspOrderVch1,
		String ucfInspOrderVch2,
		String ucfInspOrderVch3,
		String ucfInspOrderVch4,
		String ucfInspOrderVch5,
		String ucfInspOrderVch6,
		String ucfInspOrderVch7,
		String ucfInspOrderVch8,
		String ucfInspOrderVch9,
		String ucfInspOrderVch10,
		String ucfInspOrderVch11,
		String ucfInspOrderVch12,
		String ucfInspOrderVch13,
		String ucfInspOrderVch14,
		String ucfInspOrderVch15,
		Number ucfInspOrderNum1,
		Number ucfInspOrderNum2,
		Number ucfInspOrderNum3,
		Number ucfInspOrderNum4,
		Number ucfInspOrderNum5,
		Date ucfInspOrderDate1,
		Date ucfInspOrderDate2,
		Date ucfInspOrderDate3,
		Date ucfInspOrderDate4,
		Date ucfInspOrderDate5,
		String ucfInspOrderFlag1,
		String ucfInspOrderFlag2,
		String ucfInspOrderFlag3,
		String ucfInspOrderFlag4,
		String ucfInspOrderFlag5,
		String ucfInspOrderVch2551,
		String ucfInspOrderVch2552,
		String ucfInspOrderVch2553,
		String ucfInspOrderVch40001,
		String ucfInspOrderVch40002);
	
	Map selectInspectionOrderUCFInformation(
		String inspectionOrderId);
	
	/**
	 * serialFlag and lotFlag are Strings, while selectStandAloneSqaDiscItemLotSerials takes a
	 * boolean lotControlled; serialNos is one String.
	 */
	boolean selectScrappedUnitExists(
		String itemId,
		String serialFlag,
		String lotFlag,
		String serialNos,
		String lotNo);
	
	/**
	 * monthsToCheck and goodLotsRequired are Numbers after two String keys, so they cannot be
	 * confused with the keys but can be swapped with each other.
	 */
	Map selectInspectionOrderCounts(
		String supplierId,
		String itemId,
		Number monthsToCheck,
		Number goodLotsRequired);
	
	boolean selectNoteTypeExists(
		String noteType);
	
	/**
	 * Returns a String, the same type as the noteId taken by insertInspectionOrderNote.
	 */
	String selectNextNoteSequence();
	
	/**
	 * Nine leading Strings, then the user-field Strings, Numbers and Dates; userName is last.
	 */
	void insertInspectionOrderNote(
		String inspectionOrderId,
		String inspectionStepId,
		String noteId,
		String noteType,
		String noteTitle,
		String noteText,
		String noteStatus,
		String objectId,
		String fileName,
		String ucfInspOrderNoteVch1,
		String ucfInspOrderNoteVch2,
		String ucfInspOrderNoteVch3,
		String ucfInspOrderNoteVch4,
		String ucfInspOrderNoteVch5,
		String ucfInspOrderNoteFlag1,
		String ucfInspOrderNoteFlag2,
		String ucfInspOrderNoteFlag3,
		Number ucfInspOrderNoteNumber1,
		Number ucfInspOrderNoteNumber2,
		Number ucfInspOrderNoteNumber3,
		Date ucfInspOrderNoteDate1,
		Date ucfInspOrderNoteDate2,
		String ucfInspOrderNoteVch2551,
		String ucfInspOrderNoteVch2552,
		String userName);
	
	/**
	 * The source order comes first and the target second, the reverse of copy methods such as
	 * insertInspectionOrderHolds(inspectionOrderId, originalInspectionOrderId, userName).
	 */
	void insertInspectionOrderNotes(
		String sourceInspectionOrderId,
		String inspectionOrderId);
	
	void insertInspectionOrderNotesHistory(
		String sourceInspectionOrderId,
		String inspectionOrderId);
	
	Map selectInspectionOrderNoteTypeUser(
		String inspectionOrderId,
		String noteId);
	
	String selectInspectionOrderNoteStatus(
		String inspectionOrderId,
		String noteId);
	
	/**
	 * Unlike insertInspectionOrderNote, it takes no noteType or noteStatus, so those values are
	 * not changed through this call.
	 */
	void updateInspectionOrderNote(
		String inspectionOrderId,
		String inspectionStepId,
		String noteId,
		String noteTitle,
		String noteText,
		String objectId,
		String fileName,
		String ucfInspOrderNoteVch1,
		String ucfInspOrderNoteVch2,
		String ucfInspOrderNoteVch3,
		String ucfInspOrderNoteVch4,
		String ucfInspOrderNoteVch5,
		String ucfInspOrderNoteFlag1,
		String ucfInspOrderNoteFlag2,
		String ucfInspOrderNoteFlag3,
		Number ucfInspOrderNoteNumber1,
		Number ucfInspOrderNoteNumber2,
		Number ucfInspOrderNoteNumber3,
		Date ucfInspOrderNoteDate1,
		Date ucfInspOrderNoteDate2,
		String ucfInspOrderNoteVch2551,
		String ucfInspOrderNoteVch2552,
		String userName);
	
	/**
	 * Returns nothing, while deleteInspectionOrderHoldsDetail and the other id-based deletes
	 * return an int count.
	 */
	void deleteInpectionOrderNote(
		String inspectionOrderId,
		String noteId);
	
	/**
	 * The new objectId and fileName come first and the keys last; all five are Strings.
	 */
	int updateInspectionOrderNoteAttachment(
		String objectId,
		String fileName,
		String userName,
		String inspectionOrderId,
		String noteId);
	
	boolean selectIsInspectionOrderNoteMMObjectReferenced(
		String objectId,
		String inspectionOrderId);
	
	void updateInspectionOrderNoteStatus(
		String inspectionOrderId,
		String noteId,
		String status);
	
	/**
	 * newObjectId and objectId are adjacent Strings, so reversing them compiles and matches the
	 * wrong attachment.
	 */
	int updateInspectionOrderNotes(
		String newObjectId,
		String objectId,
		String inspectionOrderId,
		String noteId,
		String fileName);
	
	boolean selectInspOrderFinalUnitExists(
		String inspectionOrderId,
		String itemId,
		String unitId);
	
	/**
	 * Keyed by unit and item only, with no inspection order id.
	 */
	int updateSerialNo(
		String unitId,
		String itemId,
		String serialNo);
	
	int updateSerialIdLotId(
		String unitId,
		String itemId,
		String serialId,
		String lotId);
	
	/**
	 * The new values come first, then the old serial and lot, then the keys partNo, discrepancyId
	 * and the Number line number.
	 */
	int updateSerialNoDiscIdLineNo(
		String newSerialNo,
		String newSerialId,
		String newLotId,
		String oldSerialNo,
		String oldLotNo,
		String partNo,
		String discrepancyId,
		Number discrepancyLineNumber);
	
	/**
	 * Keyed by unit and component ids; new serial and lot come before the old ones, all as
	 * Strings.
	 */
	int updateComponentSerialLotNoDiscIdLineNo(
		String unitId,
		String componentItemId,
		String componentUnitId,
		String newSerialNo,
		String newLotNo,
		String oldSerialNo,
		String oldLotNo);
	
	/**
	 * The trailing boolean sets whether serial and component serial lot values are also updated; a
	 * four-String overload exists with different meaning.
	 */
	int updateLotNo(
		String itemId,
		String oldLotNo,
		String newLotNo,
		String serialNos,
		boolean serialLotControlled);
	
	List selectDiscIdLineNoOnLot(
		String itemId,
		String lotNo);
	
	/**
	 * The discrepancy line is a Number; the old lot number comes before the new one.
	 */
	int updateLotNoDiscIdLineNo(
		String discrepancyId,
		Number discrepancyLineNumber,
		String oldLotNo,
		String newLotNo);
	
	/**
	 * Overloaded with a three-argument form that also filters by lot number.
	 */
	List<Map<String,String>> selectInspectionOrderSerialNo(
		String itemId,
		String lotNo);
	
	String selectInspectionOrderLotNo(
		String inspectionOrderId,
		String serialNo);
	
	/**
	 * The order is partNo, then old serial and lot, then new serial and lot, which is the reverse
	 * of updateSerialNoDiscIdLineNo, where the new values lead.
	 */
	int updateSerialLotNoAsWorkedItem(
		String partNo,
		String oldSerialNo,
		String oldLotNo,
		String newSerialNo,
		String newLotNo);

	/**
	 * Five-argument overload, distinct from the long description insert; the Number in third place
	 * separates them.
	 */
	void insertInspectionOrderDescription(
		String inspectionOrderId,
		String inspectionOrderNo,
		Number inspectionOrderQty,
		String originalInspectionOrderId,
		String userName);
	
	/**
	 * Four Strings with originalInspectionOrderId second and userName third.
	 */
	void insertInspectionOrderUnits(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName,
		String unitIds);
	
	void insertInspectionOrderHolds(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	void insertInspectionOrderItems(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	/**
	 * Shares the (inspectionOrderId, originalInspectionOrderId, userName) shape with the
	 * neighbouring copy inserts for holds, items, tools and tool DC, so only the name picks the
	 * rows copied.
	 */
	void insertInspectionOrderInspectionItems(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	void insertInspectionItemsTools(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	void insertInspectionItemsToolsDC(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	boolean selectInspStepPriorToAtsExists(
		String inspectionOrderId,
		String atsInspectionStepId);
	
	boolean selectInspStepPostAtsExists(
		String inspectionOrderId,
		String atsInspectionStepId);
	
	int updateInspectionOrderSplitFlag(
		String inspectionOrderId,
		String splitFlag,
		String userName);
	
	List selectDiscrepancyItemDetails(
		String inspectionOrderId);
	
	/**
	 * selectDiUnits, selectDiSamples and selectDiRemainingSamples take identical arguments; only
	 * the name decides which rows return.
	 */
	List selectDiUnits(
		String discrepancyId,
		Number discrepancyLineNumber,
		String unitIds);
	
	List selectDiSamples(
		String discrepancyId,
		Number discrepancyLineNumber,
		String unitIds);
	
	List selectDiRemainingSamples(
		String discrepancyId,
		Number discrepancyLineNumber,
		String unitIds);
	
	/**
	 * Four Strings led by the order id, with an extra action argument after userName.
	 */
	int updateInspectionOrderStepStatus(
		String inspectionOrderId,
		String status,
		String userName,
		String action);
	
	/**
	 * Same signature as updateInspectionOrderIdHold, so only the name selects the table updated.
	 */
	int updateInspectionOrderId(
		String inspectionOrderId,
		String discrepancyId,
		Number discrepancyLineNumber,
		String userName);
	
	int updateInspectionOrderIdHold(
		String inspectionOrderId,
		String discrepancyId,
		Number discrepancyLineNumber,
		String userName);
	
	/**
	 * Returns a Map, not a boolean, so callers inspect its entries for the result.
	 */
	Map checkBlankDrawingNoInspDef(
		String itemId);
	
	int deleteInspectionOrderDCData(
		String inspectionOrderId,
		String itemId,
		String unitIds);
	
	/**
	 * Same signature as updateOriginalInspectionOrderActualQty; movedQty is the only Number.
	 */
	int updateOriginalInspectionOrderRejectedQty(
		String inspectionOrderId,
		Number movedQty,
		String userName);
	
	int selectInspectionOrderRejectedUnitCount(
		String inspectionOrderId);
	
	int updateInspectionOrderRejectedQty(
		String inspectionOrderId,
		Number rejectedQty,
		String userName);
	
	/**
	 * The status comes first here, while updateInspOrderStepStatus takes the same three Strings
	 * with the status last, so moving a call between the two needs reordering.
	 */
	int updateInspectionOrderStepsStatus(
		String status,
		String inspectionOrderId,
		String inspectionStepIds);

	/**
	 * Identical parameters to insertInspectionOrderComponentUnitsFromOrigInspectionOrder; only the
	 * name chooses which one runs.
	 */
	void insertInspectionOrderComponentUnits(
		String inspectionOrderId,
		String itemId,
		String userName,
		String originalInspectionOrderId,
		String unitIds);
	
	/**
	 * Returns boolean, while the five-argument overload of the same name returns int.
	 */
	boolean selectInspectionOrderDatColSlotExists(
		String inspectionOrderId,
		String itemId,
		String unitId,
		String inspectionStepId,
		Number sampleNo,
		Number occurrenceNo,
		Number componentSampleNo,
		Number componentOccurrenceNo,
		String inspectionItemId,
		Number inspectionItemCount);
	
	void insertInspectionOrderComponentUnitsFromOrigInspectionOrder(
		String inspectionOrderId,
		String itemId,
		String userName,
		String originalInspectionOrderId,
		String unitIds);
	
	/**
	 * deliveryNo comes before the order id, the reverse of most order-keyed updates.
	 */
	void updateInspOrderDeliveryNo(
		String deliveryNo,
		String inspectionOrderId);
	
	Number selectInspectionPlanMaxRevision(
		String inspectionPlanId);
	
	/**
	 * Eight-String overload of insertInspOrderInspDefLink; its count of arguments alone separates
	 * it from the three-String form.
	 */
	void insertInspOrderInspDefLink(
		String itemId,
		String supplierId,
		String purchaseOrderId,
		String purchaseOrderLineItem,
		String userName,
		String inspectionOrderId,
		String drawingNo,
		String drawingChg);
	
	List selectAllItemSuppliersWithOverduePpvCompleteDate(
		Date ppvCompleteDate);
	
	List selectAllItemSuppliersInspectionOrders(
		String itemId,
		String supplierId);
	
	Date selectLastMfgInspOrderDateComplete(
		String itemNo,
		String itemRev);
	
	/**
	 * The six-argument form adds drawingChg and calledFrom to the four-argument lookup.
	 */
	List selectPPVInfo(
		String itemId,
		String ownerCode,
		String locationId,
		String drawingNo,
		String drawingChg,
		String calledFrom);
	
	/**
	 * Four-argument form of selectPPVInfo, without drawingChg or calledFrom.
	 */
	List selectPPVInfo(
		String itemId,
		String ownerCode,
		String locationId,
		String drawingNo);
	
	/**
	 * Three String keys, the Number revision, the flag, then three Number quantities whose order
	 * must be kept.
	 */
	int updatePPVInfo(
		String itemId,
		String ownerCode,
		String locationId,
		Number inspectionDefinitionRevision,
		String ppvRequiredFlag,
		Number ppvPendingQty,
		Number ppvInProcessQty,
		Number ppvCompleteQty);
	
	void updateInspOrderStepStatus(
		String inspectionOrderId,
		String inspectionStepIds,
		String status);
	
	List selectInspectionOrderSteps(
		String inspectionOrderId,
		String status);
	
	int deleteInspectionOrderHoldsDetail(
		String inspectionOrderId,
		String holdId);
	
	/**
	 * Returns a List, unlike the boolean selectInspectionOrderExists overloads with similar names.
	 */
	List selectInspOrderExists(
		String partNo,
		String serialNo);
	
	boolean selectSerialExists(
		String inspectionOrderId,
		String serialNo);
	
	List selectItemIds(
		String partNo);
	
	/**
	 * itemIds and serialNos are single Strings, so the List from selectItemIds must be turned into
	 * one String first.
	 */
	List selectInspOrders(
		String itemIds,
		String serialNos);
	
	List selectOpenInspOrders(
		String itemNo,
		String itemRev,
		String supplierCode);
	
	/**
	 * Returns a Number, the type taken by the inspectionDefinitionRevision parameters of other
	 * methods.
	 */
	Number selectLatestInspDefinitionRevision(
		String itemId,
		String ownerCode,
		String drawingNo,
		String drawingChg,
		String inspectionDefinitionType);
	
	List selectInspectionOrderInspDef(
		String inspectionOrderId);
	
	/**
	 * ownerCode is fifth here but second in selectPPVInfo, so callers cannot copy argument order
	 * between them.
	 */
	int resetInspDefPpvReqFlag(
		String itemId,
		String locationId,
		String drawingNo,
		String drawingChg,
		String ownerCode,
		String ppvRequiredFlag);
	
	/**
	 * Keyed by itemNo, while selectInspOrderType is keyed by inspectionOrderId; the two names
	 * differ only by abbreviation.
	 */
	String selectInspectionOrderType(
		String itemNo);
	
	void insertInheritedInspOrderSecurityGroup(
		String itemId,
		String inspectionOrderId,
		String ownerCode,
		Number inspectionDefinitionRevision);
	
	/**
	 * The target order comes first and the source second.
	 */
	void copySecurityGroupFromInspOrder(
		String inspectionOrderId,
		String sourceInspectionOrderId);
	
	Number selectMinCancelledExeOrder(
		String inspectionOrderId);
	
	Map selectLinkedWorkOrder(
		String inspectionOrderId);
	
	/**
	 * The new serialId and lotId come first, then the order, item and unit keys.
	 */
	int updateInspectionOrderSerialLotIds(
		String serialId,
		String lotId,
		String inspectionOrderId,
		String itemId,
		String unitId);

	int updateInspectionOrderUnitsLotNo(
		String oldLotNo,
		String newLotNo,
		String serialNo,
		String itemNo);
	
	List selectAllWorkOrdersInHierarchy(
		String orderId,
		String serialId,
		String lotId);
	
	List selectSerialLotId(
		String itemId,
		String inspectionOrderId,
		String unitIds);
	
	Map selectWorkOrderFromInspection(
		String inspectionOrderId);
	
	boolean selectResumeOrderExists(
		String inspectionOrderNo);
	
	List selectStoppedUnits(
		String inspectionOrderId,
		String itemId,
		String serialNo);

	/**
	 * itemId comes before the order id.
	 */
	List selectActiveUnits(
		String itemId,
		String inspectionOrderId);

	List selectSampleNo(
		String inspectionOrderId,
		String itemId,
		String serialNo,
		String lotNo);
	
	/**
	 * The source order is first and the target second, like insertInspectionOrderNotes but unlike
	 * most copy inserts here.
	 */
	void insertInspOrderChecklistItemsForResumeUnit(
		String originalInspectionOrderId,
		String inspectionOrderId,
		String userName);
	
	List selectDrawingNoAndRev(
		String itemId);
	
	Map selectRandomizationInclusionInfo(
		String parentSerialNumber,
		String parentLot,
		String parentPart,
		String parentRev);
	
	/**
	 * The part revision is a Number here, while selectRandomizationInclusionInfo takes parentRev
	 * as a String.
	 */
	void insertRandomizationInclusionInfo(
		String supplierCode,
		String inspCellId,
		String itemNo,
		String description,
		Number partRev,
		String unit,
		Number probabilityData);
	
	/**
	 * Keys are ordered part, revision, serial, lot, whereas selectRandomizationInclusionInfo
	 * orders them serial, lot, part, revision.
	 */
	void updateRandomizationInclusionInfo(
		String parentPart,
		String parentRev,
		String parentSerialNumber,
		String parentLot,
		Number probabilityData,
		String unit,
		Number effLotSize);
	
	/**
	 * Overloaded by a two-String deleteRandomizationInclusionInfo keyed by itemId and supplierId
	 * instead.
	 */
	void deleteRandomizationInclusionInfo(
		String parentPart,
		String parentRev,
		String parentSerialNumber,
		String parentLot,
		Number effLotSize);
	
	Map selectPlanPpvInfoForMfgInspType(
		String inspectionOrderId,
		String itemId);
	
	List getInspectionOrderSecurityGroup(
		String inspectionOrderId);
	
	List selectInspectionOrderSerials(
		String inspectionOrderId,
		String itemId);
	
	void deleteRandomizationInclusionInfo(
		String itemId,
		String supplierId);
	
	int updateAllInspectionStepOptionalFlag(
		String optionalFlag,
		String inspectionOrderId,
		String oldOptionalFlag);
	
	int updateAllInspectionItemCDCRequiredFlag(
		String optionalFlag,
		String inspectionOrderId,
		String cdcRequiredFlag);
	
	List selectoverdueCAInfo(
		String itemId,
		String supplierId,
		String partNo);
	
	boolean selectRelatedDiscrepancyItemExists(
		String inspectionOrderId);
	
	int updateInspectionOrderResumeFlag(
		String inspectionOrderId,
		String resumeFlag,
		String userName);
	
	/**
	 * lotNo precedes serialNo but serialId precedes lotId, so the two pairs run in opposite
	 * orders.
	 */
	void insertInspectionOrderUnit(
		String inspectionOrderId,
		String itemId,
		String lotNo,
		String serialNo,
		Number sampleNo,
		String serialId,
		String lotId,
		String userName);
	
	/**
	 * The status comes before the order id.
	 */
	int updateInspectionOrderStatus(
		String status,
		String inspectionOrderId);
	
	boolean selectActiveInspectionOrderSteps(
		String inspectionOrderId);
	
	boolean checkInspectionOrderSampleExists(
		String inspectionOrderId,
		String itemId);
	
	Number selectInspectionOrderMaxSampleNo(
		String inspectionOrderId,
		String unitIds);
	
	/**
	 * Keyed by payId and a Number poLine; the count is returned as a Number, not an int.
	 */
	Number selectDIObsolateUnitsCount(
		String payId,
		Number poLine);
	
	List selectCloseDiscrepancyItemDetails(
		String inspectionOrderId);
	
	/**
	 * Three Strings (target, source, user), while insertAlternateItemHolds takes only the two
	 * order ids.
	 */
	void insertAlternateItemCloseHolds(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	/**
	 * Same three keys as selectScheduleDeliveryDate; this one returns a raw Map rather than a
	 * Date.
	 */
	Map selectInspOrderDeliveryInfo(
		String purchaseOrderId,
		String purchaseOrderLineItem,
		String deliveryNo);

	boolean selectAuthShipStepCheck(
		String inspectionStepId,
		String inspectionPlanId,
		Number inspectionPlanRevision);
	
	int updateOriginalInspectionOrderActualQty(
		String inspectionOrderId,
		Number movedQty,
		String userName);
	
	/**
	 * receiptDate is the only Date, between userName and receiptNo; the trailing Strings can be
	 * swapped silently.
	 */
	int updateInspectionOrderReceiptInformation(
		String inspectionOrderId,
		Number actualQty,
		String userName,
		Date receiptDate,
		String receiptNo,
		String receivedLocation,
		String receivingUom);
	
	int updateInspectionOrderActualQtyForCancelUDV(
		String inspectionOrderId,
		Number excessQty);
	
	List selectPartDrawingChange(
		String itemId,
		String ownerCode,
		String drawingNo);
	
	/**
	 * Overloaded by a two-String form keyed by item and serial number.
	 */
	List selectSerialAndOrderDetailsForUnit(
		String itemId,
		String serialNo,
		String lotNo,
		String newSerialNo);
	
	/**
	 * The new serial and lot come first and the new ids last, with the item and current ids
	 * between them.
	 */
	int updateAsWorkedBom(
		String newSerialNo,
		String newLotNo,
		String itemId,
		String serialId,
		String lotId,
		String newSerialId,
		String newLotId);
	
	/**
	 * Two-String overload keyed by itemId and lotNo.
	 */
	List selectSerialAndOrderDetailsForUnit(
		String itemId,
		String lotNo);
	
	void insertInspectionOrderDeliveryInformation(
		String inspectionOrderId,
		String locationId,
		String purchaseOrderId,
		String purchaseOrderLineItem,
		String deliveryNo,
		Date scheduleDeliveryDate,
		Date actualDeliveryDate,
		Number actualQty,
		String allUnitsObsoleteFlag,
		String userName);
	
	Date selectScheduleDeliveryDate(
		String purchaseOrderId,
		String purchaseOrderLineItem,
		String deliveryNo);

	/**
	 * deleteInspOrderDeliveryInfo returns nothing.
	 */
	void deleteInspOrderDeliveryInfo(
			String inspectionOrderId,
			String locationId);
	
	String selectInspOrderType(
		String inspectionOrderId);
	
	void insertAlternateItemHolds(
		String inspectionOrderId,
		String originalInspectionOrderId);
	
	Map selectInspectionOrderATSInformation(
		String inspectionOrderId);
	
	List selectSerialNumberDiscrepancies(
		String lotNo,
		String serialNo,
		String newSerialNo,
		String partNo);
	
	List selectFirstApplicableStepsAfterStatusUpdate(
		String inspectionOrderId);
	
	/**
	 * Three overloads share this name; the Number third argument of the four-argument form, or the
	 * argument count, picks one.
	 */
	void insertInspOrderInspDefLink(
		String inspectionOrderId,
		String userName,
		String originalInspectionOrderId);
	
	boolean selectOrderDescriptionExistsForLotNumber(
		String partNo,
		String lotNo);
	
	/**
	 * Keyed by salesOrderNo, poNo and deliveryNo, three Strings whose order must be kept.
	 */
	Map selectLastInspectionOrderForSerial(
		String salesOrderNo,
		String poNo,
		String deliveryNo);
	
	/**
	 * Four-String overload; the other updateLotNo ends in a boolean, and changing that argument's
	 * type switches methods.
	 */
	int updateLotNo(
		String itemId,
		String oldLotNo,
		String newLotNo,
		String inspectionOrderIds);
	
	List<Map<String,String>> selectInspectionOrdersInHierarchy(
		String inspectionOrderId);

	List selectInspectionOrderDiscrepancy(
		String inspectionOrderIds);
	
	/**
	 * inspectionOrderIds is one String listing the orders to search.
	 */
	boolean selectInspOrderExistsForSerialLotNumber(
		String inspectionOrderIds,
		String itemId,
		String lotNo,
		String serialNo);
	
	void copyOrderCompletionHolds(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	boolean selectInspOrderCompUnitExists(
		String componentItemId,
		String lotNo,
		String serialNo,
		String componentUnitId);
	
	/**
	 * Three-String overload that adds lotId after lotNo.
	 */
	List<Map<String,String>> selectInspectionOrderSerialNo(
		String itemId,
		String lotNo,
		String lotId);
	
	List selectCancelledUnits(
		String inspectionOrderId,
		String itemId,
		String excludedUnitId);
	
	/**
	 * Four-argument overload; inspectionDefinitionRevision is its only Number argument.
	 */
	void insertInspOrderInspDefLink(
		String itemId,
		String ownerCode,
		Number inspectionDefinitionRevision,
		String inspectionOrderId);

	/**
	 * The target order comes first and the original second.
	 */
	int updateOriginalIOForAlreadySplitIO(
		String inspectionOrderId,
		String originalInspectionOrderId,
		String userName);
	
	boolean selectMfgIoExistsForSameUnits(
		String lotNo,
		String contactData,
		String operationNo);
	
	int updateRepeatInspectionStepStatus(
		String inspectionOrderId);
	
	int deleteInspectionOrderDetailByAssociatedInspOrderId(
		String tableName,
		String inspectionOrderId);
	
	/**
	 * The boolean lotControlled sits third among Strings.
	 */
	List selectStandAloneSqaDiscItemLotSerials(
		String itemId,
		String serialNos,
		boolean lotControlled,
		String lotNo);
	
	int updateResponsibleLocationId(
		String inspectionOrderId,
		String relatedStepNo,
		String locationId);
	
	/**
	 * The plan number is a Number and dateFormat a String, both after the String keys.
	 */
	List selectInspectionOrderForItemSupplier(
		String orderNo,
		String lotNo,
		String supplierCode,
		Number inspectionPlanNo,
		String dateFormat);

	List selectDiscrepancyComponentInformation(
		String discId,
		Number lineNo,
		String optionalFlag);

	boolean selectDefectContainmentHoldExists(
			String inspectionOrderId,
			String discrepancyId,
			Number discrepancyLineNumber);

	/**
	 * Returns int, unlike the boolean overload of the same name; the argument types pick which one
	 * runs.
	 */
	int selectInspectionOrderDatColSlotExists(
			String inspectionOrderId,
			String itemId,
			String inspectionStepId,
			String inspectionItemId,
			Number inspectionItemCount);

	List selectExistingManufacturingOrderWithSameLot(
		String inspectionOrderId,
		String lotNo,
		String itemId);

	/**
	 * Read PAI work order step details.
	 * 
	 * @param inspectionOrderId
	 * 
	 * @return List containing record
	 */
	List selectPaiStepExeOrder(
		String inspectionOrderId);

	/**
	 * Seven Strings followed by six Numbers in fixed order; neighbours of the same type can be
	 * swapped without a compile error.
	 */
	void insertPaiInspectionItems(
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		String inspectionItemNameId,
		String masterInspectionItemId,
		String cdcRequiredFlag,
		String sampleRuleId,
		String userName,
		String unitOfMeasure,
		String dataCollectionType,
		Number aql,
		Number numberUnits,
		Number sampleSize,
		Number sampleTaken,
		Number inspectionItemSequenceNumber,
		Number frequency);

	List selectComponentParts(
		String inspectionOrderId,
		String unitId);

	List selectInspectionOrders(
		String itemId,
		String lotNo,
		boolean serialLotControlled,
		String serialNos);

	/**
	 * Adds inspectionOrderId third, so the boolean moves from third place in
	 * selectInspectionOrders to fourth here.
	 */
	List selectInspectionOrdersFromIo(
		String itemId,
		String lotNo,
		String inspectionOrderId,
		boolean serialLotControlled,
		String serialNos);

	/**
	 * Gets the list of inspection orders whose lot number is to be updated.
	 * @param itemId Item Id of the units
	 * @param lotNo Lot number the units have now
	 * @param inspectionOrderId Current Inspection Order Id
	 * @param inspectionOrderIds Quoted Inspection Order Ids to look in; the current one when none are given
	 * @return List of inspection orders
	 */
	List selectInspOrderListToUpdate(
		String itemId, 
		String lotNo,
		String inspectionOrderId,
		String inspectionOrderIds);

	/**
	 * Checks whether no DC value exists for the process name with the same occurrence.
	 */
boolean isDCValueNotExistsForProcessNameWithSameOccurrence(
		String inspectionOrderId,
		String inspectionItemNameId,
		String unitId,
		Number occurrence,
		String inspectionItemId);
	
	/**
	 * To get whether the inspection plan has non ppv steps
	 * @param inspectionPlanNo	Inspection Plan No
	 * @param inspectionPlanRev	Inspection Plan Revision No
	 * @return True if non ppv steps exists and false if there are no non ppv steps exits for the inspection plan
	 * 
	 */
	
	boolean isInspPlanContainsNonPpvSteps(
		String inspectionPlanNo,
		Number inspectionPlanRev);

	/**
	 * Typed result of String-to-String rows, unlike most raw lists here.
	 */
	List<Map<String, String>> selectReceiptHoldInformation(
			String inspectionOrderId);
	
	 /**
	  * Takes only an issue id and returns whether a manufacturing inspection order exists for it.
	  */
	 boolean selectMfgInspectionOrderExists(
			String orderId);

	/**
	 * Closes every open hold of an inspection order step, whatever its type.
	 * @return the number of holds closed
	 */
	int updateInspectionStepHoldsClosed(
		String inspectionOrderId,
		String inspectionStepId,
		String userName,
		String notes);

	/**
	 * The number of data collection slots of one pass of an inspection item that are still open
	 * (PENDING, IN QUEUE, ACTIVE, IN PROCESS, REPEAT).
	 */
	int selectOpenDataCollectionSlotCount(
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		Number inspectionItemCount);

	/**
	 * One pass of an inspection item of an order (a row of SFSQA_INSP_ORDER_IS_INSP_ITEMS); an
	 * empty map when there is none.
	 */
	Map selectInspectionOrderInspectionItem(
		String inspectionOrderId,
		String inspectionStepId,
		String itemId,
		String inspectionItemId,
		Number inspectionItemCount);

	/**
	 * The latest pass of each inspection item of a step that is not excluded.
	 */
	List selectLatestStepInspectionItems(
		String inspectionOrderId,
		String inspectionStepId);
}

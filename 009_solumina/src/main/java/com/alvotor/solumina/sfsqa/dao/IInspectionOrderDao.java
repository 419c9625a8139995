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
		String supplierCode);
	
	boolean selectSerialNumberExists(
		String inspectionOrderId,
		String serialNo);

	boolean selectIOExistsForPartNoLotNo(
		String partNo,
		String lotNo);
	
	boolean selectComponentSerialNumberExists(
		String inspectionOrderId,
		String serialNo);

	List selectSerialsForDifferentLotNumber(
		String inspectionOrderId,
		String itemNo,
		String supplierCode,
		String lotNo);

	boolean selectLotNumberExistsForOtherItemRev(
		String inspectionOrderId,
		String itemNo,
		String lotNo);
	
	boolean selectLotNumberExists(
		String inspectionOrderId,
		String lotNo);
	
	boolean selectLotNumberExistsForOtherSupplier(
		String inspectionOrderId,
		String supplierCode,
		String lotNo);
	
	Map selectLatestCompleteInspectionPlan(
		String itemNo,
		String itemRev);

	/**
	 * Returns a Number while selectNextInspectionOrderSequence returns a String; callers must
	 * handle each type.
	 */
	Number selectNextRequestNoSequence();
	
	Map selectItemOwner(
			String itemNo,
			String itemRev);
	
	Map selectInspectionPlanDescription(
		String inspectionOrderId,
		Number inspectionPlanRev);

	String selectNextInspectionOrderSequence();
	
	/**
	 * Over a hundred positional arguments with long runs of the same type. Swapping two
	 * neighbouring Strings, Numbers or Dates still compiles, so callers must match the declared
	 * order exactly.
	 */
	void insertInspectionOrderDescription(
		String inspectionOrderId,
		String itemNo,
		String itemRev,
		String lotNo,
		String supplierCode,
		String reason,
		Date sqaOpenDate,
		String suppliersInvoiceNo,
		String receiptNoteNo,
		String asnNo,
		Number poNo,
		String ppvRequired,
		String ppvComplete,
		String lotSize,
		String ioClosedFlag,
		Number inspectionPlanNo,
		Date dateComplete,
		Date dateCreated,
		String ioStatus,
		String sqaPlanner,
		String suppliersPackingSlipNo,
		String suppliersPartNo,
		String suppliersPartDescription,
		String suppliersPurchaseOrderNo,
		String suppliersItemNo,
		String suppliersItemRev,
		String suppliersPartPlanNo,
		String suppliersPartPlanRev,
		String inspectionMethod,
		String suppliersPartStatus,
		String suppliersCertNo,
		String lineNo,
		String vendorId,
		String qaHoldStatus,
		String sqaReceivingArea,
		String buyerCode,
		String receivingArea,
		String uom,
		String poPrice,
		String invoiceNo,
		String erSlipNo,
		Number chargeCorActualQty,
		Number morMinPercentage,
		Number sampReqPercentage,
		Number sampPlanLevelPercentage,
		Number sampAqlPercentage,
		Date morMinPercentageChangedDate,
		Date chargeCorActualQtyChangedDate,
		Date sampReqPercentageChangedDate,
		Date sampPlanLevelPercentageChangedDate,
		Date sampAqlPercentageChangedDate,
		String orderRevisedBy,
		String welcomeVisitorCode,
		String fileRefNo,
		String ncrNo,
		String location,
		String checkedBy,
		String copiedBy,
		String orderCopiedFrom,
		String orderSheetReceived,
		String orderSheetMissing,
		String copyOrderInformation,
		String copyLineInformation,
		String requiredQtyOpenOrder,
		String copyContractInfo,
		String reservationNoInfo,
		String copyReservationInfo,
		String itemSecurityGroup,
		String itemSecurityGroupOverride,
		String weeklyPPVAlert,
		String ppvShortages,
		String currency,
		String exchangeRateCode,
		String actualRate,
		String swiftCopy,
		String swiftCopyNo,
		Number sampCrValue,
		Number sampMajorValue,
		Number sampMinorValue,
		Number sampLevelValue,
		Number samplesRequired,
		Date jitInvoiceCreatedDate,
		Date sapDocCreationDate,
		Date estDeliveryDate,
		Date approvedDate,
		Date latestReqDate,
		String tireNo,
		String dateCode,
		String tkpRiNo,
		String cartonBarcodeNo,
		String reasonNotEligibilePPV,
		String ppvLotSizeAfterSubtractingUDV,
		String qappvInspection,
		String tonnage,
		String copyPreviousPPVNotes,
		String previousPPVNoteReason,
		String waitInternalQualityComplete,
		String cbdi,
		String historicalQuantity,
		String customerSetsRelatedIo,
		Date sqaFirstReceivedDate,
		Number originalIoLotSize,
		String sqaBiPassFlag,
		String minorIoFlag,
		String deliverySchedule,
		String deliveryGroup1,
		String deliveryNo,
		String deliveryGroup2,
		String secRiNo,
		String secDeliveryNo);
	
	/**
	 * One of three insertInspectionOrderSteps overloads. Java picks one by argument count and
	 * types, so adding or dropping an argument can silently call a different insert.
	 */
	void insertInspectionOrderSteps(
		String inspectionOrderId,
		Date dateCompleted,
		String stepNo,
		String statusDesc,
		Number sequenceNo,
		String optionalFlag,
		String status,
		String relatedStepNo);

	/**
	 * Overloaded by insertInspectionOrderItems further down, which takes three Strings; the Number
	 * quantity keeps the two apart.
	 */
	void insertInspectionOrderItems(
		String inspectionOrderId,
		String itemType,
		Number quantity,
		String tabId,
		String selComponentInspection);
 
	/**
	 * Plan number, revision, step and sequence are all Strings here, although other methods pass
	 * plan numbers and revisions as Number.
	 */
	Date selectRandomIncludeMaxDate(
		String inspectionPlanNo,
		String inspectionPlanRev,
		String stepNo,
		String sequenceNo);
	
	Date selectRandomExcludeMinDate(
		String inspectionPlanNo,
		String inspectionPlanRev,
		String stepNo,
		String sequenceNo);
	
	Map selectInspectionPlanStepInclusionControl(
		String inspectionOrderId,
		Number inspOrderRev,
		String itemNo,
		Number poNo);
	
	void insertInspectionOrderChecklistItems(
		String inspectionOrderId,
		String stepNo,
		Number changeNo,
		String revisedPart);
	
	List selectItemOwnerInspectionItems(
		String tabId,
		String selComponentInspection,
		String optionalFlag,
		String PROCOperationNo,
		Number accessGroup,
		String reqLog,
		String stop,
		String correctiveAction);
	
	List selectItemMandateInspectionItems(
		String vendorCode,
		String locationCode,
		String optionalFlag,
		String dateFormat);
	
	List selectSupplierMandateInspectionItems(
		String vendorCode,
		String locationCode,
		String optionalFlag,
		String dateFormat,
		String itemRev);
	
	/**
	 * Shares its parameter list with updateInspOrderStepStatus, which returns void; the two differ
	 * only in name and return type.
	 */
	int updateInspectionStepStatus3(
		String inspectionOrderId,
		String stepNo,
		String status);
	
	int updateInspectionOrderDesc(
		String inspectionOrderId,
		String receiptNoteNo,
		String location,
		String suppliersPackingSlipNo,
		String suppliersPartPlanNo,
		String suppliersPartPlanRev,
		String vendorId,
		String lotNo);
	
	void insertInspectionItemTools(
		String inspectionOrderId,
		String stepNo,
		String itemNo,
		String toolId,
		String status);
	
	void insertInspectionOrderUnitsDummy(
		String inspectionOrderId,
		String stepNo,
		String sequenceNo);
	
	int updateInspectionOrderItemStatus(
		String inspectionOrderId,
		String stepNo);
	
	int updateInspectionStepStatusAndDateCompleted(
		String inspectionOrderId,
		Date dateComplete,
		String status);
	
	int deleteInspectionOrderDetailById(
		String inspectionOrderNo,
		String inspectionOrderAttachmentId);
	
	int deleteInspectionOrderHoldsDetailByReletedInspOrderId(
		String inspectionOrderId);
	
	int deleteInspectionOrderInspDefDetailById(
		String inspectionOrderNo,
		String relatedInspectionOrderId,
		String sequenceType,
		Number sequenceNo,
		String rejectReason);
	
	List selectInspectionOrderFirstApplicableSteps(
		String inspectionOrderId);
	
	List selectFirstInspectionStepsWithSameOrderInfo(
		String inspectionOrderId,
		String itemNo);
	
	/**
	 * Long positional list in which Strings, Dates and Numbers are interleaved. Keep the order
	 * exact when adding fields, because neighbours of the same type can be swapped without a
	 * compile error.
	 */
	int updateInspectionOrderHeader(
		String inspectionOrderId,
		String suppliersInvoiceNo,
		String createReport,
		Date promoArrievedDate,
		Date pomdApprovalDate,
		Date reservationDeleteDate,
		String qappvCAWeight,
		String qappvCAReport,
		String sisReq,
		String toleranceCRMJPerformed,
		String amRework,
		String customerId,
		String referenceNo,
		String shortExpiryFlag,
		String reasonCode,
		String dodAirCad,
		String dodAirCart,
		String materialIssuedFlag,
		String repeatIo,
		String cyaeIo,
		String entryType,
		String alternateItemSearchCompleted,
		Number planStabilityAdded,
		Number methodStabilityAdded,
		Number customerRequestNo,
		Number projectNo,
		Number ncrNo,
		Date dateCreated,
		Date compaqrDeletedDate,
		Date reasonForEntryCompleteDate,
		Date orderEntryCompleteDate,
		Date lastUpdatedDate,
		String avrRef,
		String noteReason,
		String activeForInvoicing,
		String nonInvoiceableReason,
		String lotNumberStatus,
		String reservedQcId,
		String serviceOrderContractId,
		String orderCategory,
		String srds,
		String markedAsStore,
		Date receiptDate,
		Number amCount,
		String updatedBy,
		String ioStatus,
		String lotNo,
		String itemNo,
		String itemRev,
		String supplierCode);
	
	Map selectInspectionOrderDescription(
		String inspectionOrderId);
	
	Map selectInspectionOrderInfo(
		String inspectionOrderId);
	
	/**
	 * Returns a primitive int, so there is no null case for callers to test.
	 */
	int selectInspectionOrderSampleSize(
		String inspectionOrderId,
		String inspectionLevelNo);
	
	int selectCloseInspectionOrderSampleSize(
		String inspectionOrderId,
		String inspectionLevelNo);
	
	/**
	 * Four-argument overload of insertInspectionOrderSteps; see the eight-argument version for the
	 * overload rule.
	 */
	void insertInspectionOrderSteps(
		String inspectionOrderId,
		Date dateCompleted,
		String stepNo,
		String statusDesc);
	
	List selectInspectionOrderInspectionItems(
		String inspectionOrderId,
		String sqaInsFlag,
		Number po,
		String delCompObject,
		String inspectionItemType);
	
	void insertInspectionOrderInspectionItemDCData(
		String inspectionOrderId,
		String sequenceNo,
		String inspectionItemType,
		String dataCollectionType,
		String dataCollectionText,
		String dataCollectionValue);
	
	void insertInspectionOrderInspectionItemDCDataCollection(
		String inspectionOrderId,
		String sequenceNo,
		String inspectionItemType,
		String dataCollectionType,
		String dataCollectionText);
	
	Map selectInspectionOrderUnitInfo(
		String inspectionOrderId,
		String sequenceNo,
		String inspectionItemTypeFr);
	
	void insertInspectionOrderUnits(
		String inspectionOrderId,
		String statusDesc,
		String optionalFlag,
		String intoStock,
		String unitNo);
	
	int updateInspectionItemStatus(
		String inspectionOrderId,
		String sequenceNo,
		String inspectionItemType,
		String dataCollectionType,
		String dataCollectionText,
		Number plannedQty,
		String optionalFlag);
	
	List selectInspectionItemToUpdate(
		String inspectionOrderId,
		String sequenceNo,
		String inspectionItemType,
		Number effectiveDate);
	
	List selectCompleteMasterInspectionItem(
		String serialNo,
		String serialItemRev,
		String inspectionItemType);
	
	/**
	 * Overloaded with a two-String version further down; passing a status selects the other
	 * method.
	 */
	List selectInspectionOrderSteps(
		String inspectionOrderId);
	
	Map selectInspectionItemDCStatusCount(
		String inspectionOrderId,
		String dataCollectionType,
		String dataCollectionText,
		String serialNo,
		Number inspectionItemRev);
	
	Map selectInspectionItemStatusCount(
		String inspectionOrderId,
		String optionalFlag,
		String inspectionItemType);
	
	List selectInspectionItemInfo(
		String inspectionOrderId,
		String inspectionItemType,
		String sqaInsFlag);
	
	/**
	 * Overloads insertInspectionItemTools(five Strings); the Number argument in sixth place
	 * selects this version.
	 */
	void insertInspectionItemTools(
		String inspectionOrderId,
		String statusDesc,
		String optionalFlag,
		String intoStock,
		String toolId,
		Number plannedQty,
		String allocatedQty);
	
	void insertInspectionOrderInspectionItemToolDC(
		String inspectionOrderId,
		String sequenceNo,
		String inspectionItemType,
		String dataCollectionType,
		String supplierCode,
		Number plannedQty,
		String dataCollectionText);
	
	boolean selectInspectionOrderStepExists(
		String inspectionOrderId,
		String sequenceNo);

	boolean selectInspOrderInspStepExists(
			String inspectionOrderId,
			Number po);
	
	int updateInspOrderInspStepsForExeOrder(
		String sqaInsFlag);
	
	List selectOpenFaiInspectionOrders(
		String vendor,
		String buyerCode);
	
	List selectOpenNonFaiInspectionOrders(
		String vendor,
		String buyerCode);
	
	int updateInspectionStepOptionalFlag(
		String inspectionOrderId,
		String stepNo,
		String statusDesc,
		Number currentInspectionPlanRev);
	
	int updateInspectionItemCDCRequiredFlag(
		String inspectionOrderId,
		String statusDesc,
		String remark,
		Number changeNo);
	
	Date selectLastInspOrderDateComplete(
		String vendorId,
		String lotNo);
	
	/**
	 * Ten-argument overload of insertInspectionOrderSteps.
	 */
	void insertInspectionOrderSteps(
		String inspectionOrderId,
		String statusDesc,
		String optionalFlag,
		String status,
		Number currentInspectionPlanRev,
		String packingSlipFlag,
		String poLine,
		String deliveryGroup,
		String nonTpmFlag,
		String requestDate);
	
	void insertInspectionOrderItem(
		String inspectionOrderId,
		String statusDesc,
		String optionalFlag,
		String status,
		Number currentInspectionPlanRev,
		String packingSlipFlag);
	
	void insertInspOrderInspItems(
		String inspectionOrderId,
		String qappvInspFlag,
		String inspectionCost,
		String inspectionCurrency,
		String itemPrice,
		String itemCurrency,
		String inspectionItemMandFlag,
		String inspCostUom,
		String rainMandFlag,
		String availableDate,
		String projectedCompleteDate,
		String notifiedOnLate,
		Number plannedQty,
		Number vendorNo);
	
	/**
	 * Overloaded with a four-String selectInspectionOrderExists; the argument count decides which
	 * one runs.
	 */
	boolean selectInspectionOrderExists(
		String inspectionOrderId,
		String optionalFlag);
	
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
		String inspectionOrderId,
		String statusDesc,
		String optionalFlag,
		String status,
		String relatedStepNo,
		String serialNo,
		String inspectionItemType,
		String procOperation,
		String sqaChargeFlag,
		String relatedStop,
		String deliveryGroup);
	
	List selectInspectionOrderinfo(
		String serialNo,
		String inspectionPlanNo,
		String buyerCode);
	
	boolean selectCaOverdueHoldExists(
		String inspectionOrderId,
		String stepNo,
		String itemNo,
		String defectId,
		String unitNo,
		String remark);
	
	String selectInspectionOrderId(
		String serialNo);
	
	String selectSupplierStatus(
		String supplierCode);
	
	int updateResponsibleUserId(
		String inspectionOrderId,
		String relatedStepNo,
		String respUserId);
	
	boolean selectRespUserIdExists(
		String inspectionOrderId,
		String respUserId);
	
	boolean selectPriorityDateExists(
		Date ppvComplete,
		String ppvRequired);

	List selectSerialLotNo(
		String inspectionOrderId,
		String itemNo);
	
	boolean selectInspectionOrderExists(
		String ioStatus,
		String buyerCode,
		String sqaPlanner,
		String vendorId);

	String selectOrderId(
		String itemNo,
		Number po);
	
	/**
	 * Long mixed-type positional list. createdBy is declared as a Date, so callers must pass a
	 * date in that position.
	 */
	int updateScheduleInformation(
		String inspectionOrderId,
		String orderType,
		Date orderDate,
		Date rtsDate,
		String complDel,
		Date poDate,
		Date taskConfDate,
		String typeCode,
		String ccSearch,
		String ctReceipt,
		String slide,
		String pendingChangeOrder,
		String changeCompleted,
		String ccp,
		String kanban,
		String kanbanLightOn,
		String kanbanQtyPerBin,
		String casted,
		String interplantTransfer,
		String dirSales,
		String alternatePoExist,
		String autoAlternate,
		String poNumber,
		Number tolerance,
		Number splitQty,
		Number alternateQty,
		Number availableQty,
		Number ioQuantity,
		Date splitSentToSap,
		Date splitReplied,
		Date poHeaderConfirmed,
		Date createdBy,
		Date originalRequestDate,
		String lineNo,
		String invoiceVerifyStatus,
		String prodSysId,
		String plant,
		String invoiceStatus,
		String invoiceDoc,
		String itemId,
		String srmiStatus,
		String exceptionCode,
		String expediteRequired);
	
	Map selectInspectionOrderUCFInformation(
		String inspectionOrderId);
	
	boolean selectScrappedUnitExists(
		String inspectionOrderId,
		String optionalFlag,
		String inspectionItemType,
		String dataCollectionText,
		String intoStock);
	
	Map selectInspectionOrderCounts(
		String inspectionOrderId,
		String optionalFlag,
		Number inspectionPlanNo,
		Number currentInspectionPlanRev);
	
	boolean selectNoteTypeExists(
		String text);
	
	String selectNextNoteSequence();
	
	void insertInspectionOrderNote(
		String inspectionOrderId,
		String noteId,
		String defectId,
		String unitNo,
		String itemNo,
		String relatedStepNo,
		String sequenceNo,
		String relatedStop,
		String relatedSequenceNo,
		String relatedOperationNo,
		String noteType,
		String noteStatus,
		String executionNoteAppID,
		String attachmentDoc,
		String sampleSizeNo,
		String userId,
		String lotNumber,
		Number sequenceNo2,
		Number itemNo2,
		Number receiptOfQty,
		Date confirmedDate,
		Date expectedDate,
		String dodNo,
		String poNo,
		String lineNo2);
	
	void insertInspectionOrderNotes(
		String inspectionOrderId,
		String statusDesc);
	
	void insertInspectionOrderNotesHistory(
		String inspectionOrderId,
		String rejectReason);
	
	Map selectInspectionOrderNoteTypeUser(
		String inspectionOrderId,
		String sequenceNo);
	
	String selectInspectionOrderNoteStatus(
		String inspectionOrderId,
		String defectId);
	
	void updateInspectionOrderNote(
		String inspectionOrderId,
		String optionalFlag,
		String reasonCode,
		String unitNo,
		String itemNo,
		String relatedStepNo,
		String status,
		String userId,
		String statusDesc,
		String remark,
		String standardText1,
		String standardText5,
		String standardText6,
		String standardText9,
		String relatedStop,
		Number relatedSequenceNo,
		Number relatedOperationNo,
		Number itemQty,
		Date expedite,
		Date eta,
		String supplierAction,
		String relatedStep,
		String stepType);
	
	void deleteInpectionOrderNote(
		String inspectionOrderId,
		String rejectReason);
	
	int updateInspectionOrderNoteAttachment(
		String inspectionOrderId,
		String optionalFlag,
		String reasonCode,
		String unitNo,
		String noteAttachmentId);
	
	boolean selectIsInspectionOrderNoteMMObjectReferenced(
		String inspectionOrderId,
		String optionalFlag);
	
	void updateInspectionOrderNoteStatus(
		String inspectionOrderId,
		String optionalFlag,
		String status);
	
	int updateInspectionOrderNotes(
		String inspectionOrderId,
		String optionalFlag,
		String reasonCode,
		String unitNo,
		String status);
	
	boolean selectInspOrderFinalUnitExists(
		String inspectionOrderId,
		String isFinalReInspect,
		String intoStock);
	
	int updateSerialNo(
		String itemNo,
		String invokePartNo,
		String serialNo);
	
	int updateSerialIdLotId(
		String inspectionOrderId,
		String serialNo,
		String empName,
		String serialIdLotId);
	
	int updateSerialNoDiscIdLineNo(
		String oldSerialNo,
		String newSerialNo,
		String itemInventoryType,
		String accountLevel,
		String oldDiscId,
		String discId,
		String partOption,
		Number lineNo);
	
	int updateComponentSerialLotNoDiscIdLineNo(
		String oldSerialNo,
		String newSerialNo,
		String oldSpsNo,
		String newSpsNo,
		String oldDiscId,
		String discId,
		String lineNo);
	
	/**
	 * The trailing boolean sets whether serial and component serial lot values are also updated; a
	 * four-String overload exists with different meaning.
	 */
	int updateLotNo(
		String itemNo,
		String lotNo,
		String newLotNo,
		String intoStock,
		boolean updateSerialLotcomponentSerialLot);
	
	List selectDiscIdLineNoOnLot(
		String oldLotNo,
		String lotNo);
	
	int updateLotNoDiscIdLineNo(
		String lotNo,
		Number qtyReceived,
		String oldDiscId,
		String discId);
	
	/**
	 * Overloaded with a three-argument form that also filters by lot number.
	 */
	List<Map<String,String>> selectInspectionOrderSerialNo(
		String po,
		String itemNo);
	
	String selectInspectionOrderLotNo(
		String originalPoNo,
		String itemNo);
	
	int updateSerialLotNoAsWorkedItem(
		String oldSerialNo,
		String newSerialNo,
		String oldLotNo,
		String lotNo,
		String discId);

	/**
	 * Five-argument overload, distinct from the long description insert; the Number in third place
	 * separates them.
	 */
	void insertInspectionOrderDescription(
		String inspectionOrderNo,
		String userId,
		Number documentAccessGroup,
		String completeFlag,
		String signedFlag);
	
	void insertInspectionOrderUnits(
		String inspectionOrderId,
		String oldReqTypeId,
		String customerId,
		String createdBy);
	
	void insertInspectionOrderHolds(
		String inspectionOrderId,
		String completeDateTime,
		String totalTimeOnOperation);
	
	void insertInspectionOrderItems(
		String inspectionOrderId,
		String inRequestNoteId,
		String requestItemNo);
	
	void insertInspectionOrderInspectionItems(
		String inspectionOrderId,
		String oldReqTypeId,
		String customerId);
	
	void insertInspectionItemsTools(
		String inspectionOrderId,
		String inRequestNoteId,
		String requestItemNo);
	
	void insertInspectionItemsToolsDC(
		String inspectionOrderId,
		String inStatusDesc,
		String inOptionalFlag);
	
	boolean selectInspStepPriorToAtsExists(
		String inspectionOrderId,
		String inReleatedStepNo);
	
	boolean selectInspStepPostAtsExists(
		String inspectionOrderId,
		String inReleatedStepNo);
	
	int updateInspectionOrderSplitFlag(
		String inspectionOrderId,
		String inDefectId,
		String inRejectReason);
	
	List selectDiscrepancyItemDetails(
		String discId);
	
	List selectDiUnits(
		String serialNo,
		Number disposition,
		String finalCommodityCode);
	
	List selectDiSamples(
		String serialNo,
		Number disposition,
		String finalCommodityCode);
	
	List selectDiRemainingSamples(
		String serialNo,
		Number disposition,
		String finalCommodityCode);
	
	int updateInspectionOrderStepStatus(
		String inspectionOrderId,
		String inspectionPlanRev,
		String relatedStepNo,
		String step);
	
	int updateInspectionOrderId(
		String discId,
		String inspectionOrderId,
		Number unitSequenceNo,
		String step);
	
	int updateInspectionOrderIdHold(
		String discId,
		String inspectionOrderId,
		Number acknowledgedQty,
		String accountLevel);
	
	Map checkBlankDrawingNoInspDef(
		String inspectionOrderId);
	
	int deleteInspectionOrderDCData(
		String inspectionOrderId,
		String inputType,
		String packingSlipNo);
	
	int updateOriginalInspectionOrderRejectedQty(
		String orderNo,
		Number adjustedQty,
		String statusDescr);
	
	int selectInspectionOrderRejectedUnitCount(
		String defectId);
	
	int updateInspectionOrderRejectedQty(
		String inspectionOrderId,
		Number stdLoadQty,
		String orderNo);
	
	int updateInspectionOrderStepsStatus(
		String generateFromObj,
		String mfgPlan,
		String itemNo);

	void insertInspectionOrderComponentUnits(
		String inspectionOrderId,
		String inRelatedStepNo,
		String inSerialNo,
		String discId,
		String status);
	
	/**
	 * Returns boolean, while the five-argument overload of the same name returns int.
	 */
	boolean selectInspectionOrderDatColSlotExists(
		String issueId,
		String lineNo,
		String releaseNo,
		String packingSlipNo,
		Number qty,
		Number orderQty,
		Number drawPageReqId,
		Number drawPageNo,
		String packingSlipChangedBy,
		Number plannedQty);
	
	void insertInspectionOrderComponentUnitsFromOrigInspectionOrder(
		String collectionId,
		String orderId,
		String newRelatedStepNo,
		String statusDesc,
		String relatedStop);
	
	void updateInspOrderDeliveryNo(
		String discId,
		String currentDeliveryNo);
	
	Number selectInspectionPlanMaxRevision(
		String inspectionPlanNo);
	
	void insertInspOrderInspDefLink(
		String inspectionOrderId,
		String inspectionPlanNo,
		String inspectionPlanRev,
		String itemNo,
		String itemRev,
		String supplierCode,
		String inspectionType,
		String userId);
	
	List selectAllItemSuppliersWithOverduePpvCompleteDate(
		Date ppvCompleteDate);
	
	List selectAllItemSuppliersInspectionOrders(
		String itemNo,
		String supplierCode);
	
	Date selectLastMfgInspOrderDateComplete(
		String itemNo,
		String itemRev);
	
	/**
	 * The six-argument form adds work location and process name to the four-argument lookup.
	 */
	List selectPPVInfo(
		String itemNo,
		String itemRev,
		String supplierCode,
		String inspectionType,
		String workLocationId,
		String processName);
	
	/**
	 * Four-argument form of selectPPVInfo, without work location or process name.
	 */
	List selectPPVInfo(
		String itemNo,
		String itemRev,
		String supplierCode,
		String inspectionType);
	
	int updatePPVInfo(
		String itemNo,
		String itemRev,
		String supplierCode,
		Number ppvQty,
		String ppvReqFlag,
		Number ppvCompleteQty,
		Number ppvInspPlanRev,
		Number ppvOrderCount);
	
	void updateInspOrderStepStatus(
		String inspectionOrderId,
		String stepNo,
		String status);
	
	List selectInspectionOrderSteps(
		String inspectionOrderId,
		String status);
	
	int deleteInspectionOrderHoldsDetail(
		String inspectionOrderId,
		String holdNo);
	
	List selectInspOrderExists(
		String itemNo,
		String lotNo);
	
	boolean selectSerialExists(
		String itemNo,
		String serialNo);
	
	List selectItemIds(
		String itemNo);
	
	List selectInspOrders(
		String itemNo,
		String supplierCode);
	
	List selectOpenInspOrders(
		String itemNo,
		String itemRev,
		String supplierCode);
	
	Number selectLatestInspDefinitionRevision(
		String itemNo,
		String itemRev,
		String supplierCode,
		String inspectionType,
		String workLocationId);
	
	List selectInspectionOrderInspDef(
		String inspectionOrderId);
	
	int resetInspDefPpvReqFlag(
		String rejectReason,
		String statusDesc,
		String optionalFlag,
		String source,
		String supplierCode,
		String itemRev);
	
	String selectInspectionOrderType(
		String itemNo);
	
	void insertInheritedInspOrderSecurityGroup(
		String inspectionPlanNo,
		String securityGroupName,
		String isPublic,
		Number accessLevelNo);
	
	void copySecurityGroupFromInspOrder(
		String newInspectionOrderNo,
		String orderNo);
	
	Number selectMinCancelledExeOrder(
		String workOrderNo);
	
	Map selectLinkedWorkOrder(
		String inspectionOrderNo);
	
	int updateInspectionOrderSerialLotIds(
		String oldSerialNo,
		String newSerialNo,
		String oldLotNo,
		String lotNo,
		String intoStock);

	int updateInspectionOrderUnitsLotNo(
		String oldLotNo,
		String newLotNo,
		String serialNo,
		String itemNo);
	
	List selectAllWorkOrdersInHierarchy(
		String inspectionOrderNo,
		String generateFromObj,
		String generateFromId);
	
	List selectSerialLotId(
		String itemNo,
		String oldLotNo,
		String lotNo);
	
	Map selectWorkOrderFromInspection(
		String issueId);
	
	boolean selectResumeOrderExists(
		String inspectionOrderId);
	
	List selectStoppedUnits(
		String resumeInspectionOrderNo,
		String relatedStepNo,
		String unit);

	List selectActiveUnits(
		String inspectionOrderNo,
		String resumeInspectionOrderNo);

	List selectSampleNo(
		String relatedStepNo,
		String inspectionPlanNo,
		String sequenceNo,
		String revNo);
	
	void insertInspOrderChecklistItemsForResumeUnit(
		String inspectionOrderId,
		String stepNo,
		String unitNo);
	
	List selectDrawingNoAndRev(
		String drawingNo);
	
	Map selectRandomizationInclusionInfo(
		String parentSerialNumber,
		String parentLot,
		String parentPart,
		String parentRev);
	
	void insertRandomizationInclusionInfo(
		String supplierCode,
		String inspCellId,
		String itemNo,
		String description,
		Number partRev,
		String unit,
		Number probabilityData);
	
	void updateRandomizationInclusionInfo(
		String parentPart,
		String parentRev,
		String parentSerialNumber,
		String parentLot,
		Number probabilityData,
		String unit,
		Number effLotSize);
	
	/**
	 * Overloaded by a two-String deleteRandomizationInclusionInfo keyed by supplier code and
	 * inspection cell id instead.
	 */
	void deleteRandomizationInclusionInfo(
		String parentPart,
		String parentRev,
		String parentSerialNumber,
		String parentLot,
		Number effLotSize);
	
	Map selectPlanPpvInfoForMfgInspType(
		String ppvPlanNo,
		String inspCellId);
	
	List getInspectionOrderSecurityGroup(
		String inspectionOrderNo);
	
	List selectInspectionOrderSerials(
		String inspectionOrderNo,
		String optionalFlag);
	
	void deleteRandomizationInclusionInfo(
		String supplierCode,
		String inspCellId);
	
	int updateAllInspectionStepOptionalFlag(
		String currentInspectionPlanNo,
		String currentInspectionPlanRev,
		String updateInspStepFlag);
	
	int updateAllInspectionItemCDCRequiredFlag(
		String currentInspectionPlanNo,
		String currentInspectionPlanRev,
		String updateCdcReqFlag);
	
	List selectoverdueCAInfo(
		String id,
		String userRole,
		String nameFormat);
	
	boolean selectRelatedDiscrepancyItemExists(
		String inspectionOrderNo);
	
	int updateInspectionOrderResumeFlag(
		String inspOrderId,
		String supplierCode,
		String validationDate);
	
	void insertInspectionOrderUnit(
		String generateFromId,
		String origInspOrderId,
		String divisionId,
		String storeUnitId,
		Number savedQty,
		String casted,
		String interplantTransfer,
		String reservationNo);
	
	int updateInspectionOrderStatus(
		String discId,
		String lineNo);
	
	boolean selectActiveInspectionOrderSteps(
		String newInspOrderNo);
	
	boolean checkInspectionOrderSampleExists(
		String inspOrderNoInvoke,
		String seqNo);
	
	Number selectInspectionOrderMaxSampleNo(
		String inspOrderNoInvoke,
		String seqNo);
	
	Number selectDIObsolateUnitsCount(
		String payId,
		Number poLine);
	
	List selectCloseDiscrepancyItemDetails(
		String issueId);
	
	void insertAlternateItemCloseHolds(
		String inspectionOrderNo,
		String optionalFlag,
		String inspectionItemType);
	
	Map selectInspOrderDeliveryInfo(
		String relatedDelNo,
		String orderQty,
		String potentialInvoiceBlock);

	boolean selectAuthShipStepCheck(
		String inspectionOrderId,
		String stepNo,
		Number executionOrder);
	
	int updateOriginalInspectionOrderActualQty(
		String orderNo,
		Number adjustedQty,
		String statusDescr);
	
	int updateInspectionOrderReceiptInformation(
		String inspectionOrderId,
		Number currentSqaCdiStatus,
		String deliveryHoldFlag,
		Date dateCompleted,
		String dateCreated,
		String deliveryNo,
		String itemNo);
	
	int updateInspectionOrderActualQtyForCancelUDV(
		String orderNo,
		Number adjustedQty);
	
	List selectPartDrawingChange(
		String relatedStepNo,
		String stepNo,
		String type);
	
	/**
	 * Overloaded by a two-String form keyed by item and serial number.
	 */
	List selectSerialAndOrderDetailsForUnit(
		String toolId,
		String unitNo,
		String stepNo,
		String inspectionToolDcValue);
	
	int updateAsWorkedBom(
		String discId,
		String action,
		String fromDate,
		String toDate,
		String userDetails,
		String comments,
		String bomStatus);
	
	List selectSerialAndOrderDetailsForUnit(
		String itemNo,
		String serialNo);
	
	void insertInspectionOrderDeliveryInformation(
		String inspectionOrderId,
		String optionalFlag,
		String packingSlipNo,
		String itemNo,
		String stepNo,
		Date sendToSapDate,
		Date receiptDate,
		Number receiptQty,
		String originalPoNo,
		String dodNo);
	
	Date selectScheduleDeliveryDate(
		String currentInspectionPlanNo,
		String poLine,
		String orderQty);

	void deleteInspOrderDeliveryInfo(
			String dodNo,
			String poLine);
	
	String selectInspOrderType(
		String inspectionOrderId);
	
	void insertAlternateItemHolds(
		String inspectionOrderNo,
		String currentInspectionPlanNo);
	
	Map selectInspectionOrderATSInformation(
		String serialNo);
	
	List selectSerialNumberDiscrepancies(
		String issueId,
		String numOfUnits,
		String qapprAcceptedOverscanUnits,
		String qappvAcceptedPrimaryLabelUnit);
	
	List selectFirstApplicableStepsAfterStatusUpdate(
		String inspectionOrderId);
	
	/**
	 * Three overloads share this name; the Number third argument of the four-argument form, or the
	 * argument count, picks one.
	 */
	void insertInspOrderInspDefLink(
		String dodNo,
		String itemNo,
		String optionalFlag);
	
	boolean selectOrderDescriptionExistsForLotNumber(
		String orderNo,
		String poNo);
	
	Map selectLastInspectionOrderForSerial(
		String salesOrderNo,
		String poNo,
		String deliveryNo);
	
	/**
	 * Four-String overload; the other updateLotNo ends in a boolean, and changing that argument's
	 * type switches methods.
	 */
	int updateLotNo(
		String inspectionOrderId,
		String itemNo,
		String serialNo,
		String lotNo);
	
	List<Map<String,String>> selectInspectionOrdersInHierarchy(
		String inspectionOrderId);

	List selectInspectionOrderDiscrepancy(
		String qapprIoFlag);
	
	boolean selectInspOrderExistsForSerialLotNumber(
		String inspectionOrderId,
		String itemNo,
		String serialNo,
		String lotNo);
	
	void copyOrderCompletionHolds(
		String inspOrderIdInvoke,
		String strIdList,
		String inspectionOrderId);
	
	boolean selectInspOrderCompUnitExists(
		String receiptInspId,
		String relatedReceiptStepNo,
		String itemNo,
		String inspOrderId);
	
	List<Map<String,String>> selectInspectionOrderSerialNo(
		String po,
		String itemNo,
		String lotNo);
	
	List selectCancelledUnits(
		String relatedSequenceNo,
		String sequenceNo,
		String confirmedQty);
	
	/**
	 * Four-argument overload; inInspectionOrderNo is a Number here, unlike the String order ids
	 * elsewhere.
	 */
	void insertInspOrderInspDefLink(
		String inIssueId,
		String inDefectId,
		Number inInspectionOrderNo,
		String inRejectReason);

	int updateOriginalIOForAlreadySplitIO(
		String orderNo,
		String actualReceiptQty,
		String optionalFlag);
	
	boolean selectMfgIoExistsForSameUnits(
		String lotNo,
		String contactData,
		String operationNo);
	
	int updateRepeatInspectionStepStatus(
		String repeatIo);
	
	int deleteInspectionOrderDetailByAssociatedInspOrderId(
		String statusDesc,
		String status);
	
	List selectStandAloneSqaDiscItemLotSerials(
		String issueId,
		String orderToLookupId,
		boolean useLookupDate,
		String nameFormat);
	
	int updateResponsibleLocationId(
		String inspectionOrderId,
		String relatedStepNo,
		String locationId);
	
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
			String itemNo,
			Number lineNo);

	/**
	 * Returns int, unlike the boolean overload of the same name; the argument types pick which one
	 * runs.
	 */
	int selectInspectionOrderDatColSlotExists(
			String inspectionOrderId,
			String itemNo,
			String supplierCode,
			String dateFormat,
			Number inspectionPlanNo);

	List selectExistingManufacturingOrderWithSameLot(
		String supplierCode,
		String orderNo,
		String itemCode);

	/**
	 * Read PAI work order step details.
	 * 
	 * @param receiptInspectionOrderId
	 * 
	 * @return List containing record
	 */
	List selectPaiStepExeOrder(
		String receiptInspectionOrderId);

	/**
	 * Seven Strings followed by six Numbers in fixed order; neighbours of the same type can be
	 * swapped without a compile error.
	 */
	void insertPaiInspectionItems(
		String inspectionOrderId,
		String relatedReceiptStepNo,
		String itemNo,
		String nextStepNo,
		String stepNo,
		String sequenceNo,
		String relatedSequenceNo,
		String sequenceNo2,
		String itemDCValues,
		String inspectionStateFlag,
		String dataCollectionTypeId,
		Number friQuantity,
		Number missingQty,
		Number massQty,
		Number incomingQty,
		Number inspectedQty,
		Number itemPrice);

	List selectComponentParts(
		String receiptInspectionItemNo,
		String oldRelatedReceiptStepNo);

	List selectInspectionOrders(
		String stepNo,
		String status,
		boolean foundRelated,
		String nameFormat);

	List selectInspectionOrdersFromIo(
		String inspectionOrderId,
		String relatedStepNo,
		String sequenceNo,
		boolean foundRelated,
		String nameFormat);

	/**
	 * Gets the list of inspection order to be updated for invoice.
	 * @param invoiceNo Invoice number
	 * @param invoiceItem Invoice Item
	 * @param inspectionOrderId Current Inspection Order Id
	 * @param componentPartNo Component part for which the invoice updation is being done
	 * @return List of inspection orders
	 */
	List selectInspOrderListToUpdate(
		String invoiceNo, 
		String invoiceItem,
		String inspectionOrderId,
		String componentPartNo);

	/**
	 * Checks whether no DC value exists for the process name with the same occurrence.
	 */
boolean isDCValueNotExistsForProcessNameWithSameOccurrence(
		String receiptInspectionId,
		String nextInspStepNo,
		String dodNo,
		Number inspectionPlanNo,
		String serialCodeName);
	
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
			String inspectionOrderNo);
	
	 /**
	  * Takes only an issue id and returns whether a manufacturing inspection order exists for it.
	  */
	 boolean selectMfgInspectionOrderExists(
			String issueId);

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

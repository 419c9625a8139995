package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for lot and serial records, their operation, buyoff, tool and data-collection rows
 * and history, as-worked BOM, serial holds and discrepancy items.
 */
public interface ILotDao
{

	/**
	 * Returns a raw List; the element type is set by the implementation.
	 */
	List selectSerialIds(String lotId, String stopComment);

	boolean selectLotDescriptionExists(String miscComment);

	/**
	 * Returns a single String, so at most one lot number comes back.
	 */
	String selectLotNumber(String lotId, String stopCode);
	
	/**
	 * Returns the number of rows removed.
	 */
	int deleteLotDescription(String alternateItem, String serialStatus);

	List selectLotIds(String stopCode, String stopGroup, String itemCode, String qualityActionCategoryId);

	List selectLotIdsForNoneControlPart(String lotId, String itemCode, String serialStatus);

	boolean selectDiscrepancyItemExists(String categoryId);

	boolean selectDiscrepancyItemSerialExists(String discrepancyId);

	/**
	 * Returns the next lot sequence as a String.
	 */
	String selectNextLotSequence();

	/**
	 * Eight-argument overload; there are also three-argument and full-row forms of
	 * insertLotDescription.
	 */
	void insertLotDescription(String matlFormId, String miscId, String siteId, Number lineNumber,
			String flag, Number completedQuantity, Number scrapQuantity, Number quantity);

	boolean selectSerialLotExists(String lotId, String stopCode);

	int updateLotDescription(String miscComment, String qualityActionCategoryId, String stopCode);

	/**
	 * Two updateLotNumber overloads share four String arguments in total only in the other; this
	 * one takes three.
	 */
	int updateLotNumber(String stopCode, String unitId, String lotId);

	int updateParentLotNumber(String stopCode, String serialStatus, String unitId);

	List<Map<String, Object>> selectDiscrepancyItemSerial(String alternateItem, String stopCode,
			String serialStatus, String catMiscId);

	/**
	 * Eleven-argument overload; the other insertDiscrepancyItemSerial takes Number and Date values
	 * as well.
	 */
	void insertDiscrepancyItemSerial(String itemCode, String categoryId, String stopCode, String serialId, String unitId,
			String existParentSerialId, String serialStatus, String parentSerialId, String prefixId, String yieldNumber,
			String IncSlNumber);

	/**
	 * Both updateDiscrepancyComponentSerial overloads take seven arguments; this one is all
	 * String, the other has a Number line number.
	 */
	int updateDiscrepancyComponentSerial(String siteId, String miscId, String status, String quantity,
			String categoryId, String itempcode, String serialStatus);

	/**
	 * Overload with a Number line number in sixth position; its quantity stays a String.
	 */
	int updateDiscrepancyComponentSerial(String stopComment, String discrepancyId, String quantity,
			String categoryId, String itempcode, Number lineNumber, String yieldNumber);

	/**
	 * Three deleteDiscrepancyItemSerial overloads, chosen by argument count and type.
	 */
	int deleteDiscrepancyItemSerial(String deviationGroup, String description, String serialStatus);

	/**
	 * Takes the line number as a Number between stopCode and serialStatus.
	 */
	int deleteDiscrepancyItemSerial(String itemCode, String categoryId, String stopCode, Number lineNumber,
			String serialStatus);

	/**
	 * Four-String overload with no line number.
	 */
	int deleteDiscrepancyItemSerial(String itemCode, String categoryId, String stopCode, String serialStatus2);

	/**
	 * Four-String overload of updateLotNumber.
	 */
	int updateLotNumber(String itemCode, String debitAccount, String batchName, String workOrderId);

	List selectHoldInformation(String qualityActionCategoryId, String stopCode);

	List selectDiscrepancyItemInformation(String miscComment, String stopCode);

	/**
	 * Three-argument overload of insertLotDescription.
	 */
	void insertLotDescription(String matlFormId, String miscId, String siteId);

	/**
	 * Returns a Number so the implementation can hand back any numeric type.
	 */
	Number selectLotQuantity(String lineNumber, String matlFormId);

	int updateLotDescriptionHistory(String unit, String matlFormId, String lotCode);

	void insertSerialDescription(String qualityActionCategoryId, String stopCode, String categoryId, String siteId);

	int updateSerialDescriptionHistory(String lineNumber, String matlFormId, String qualityActionCategoryId);

	int updateAsWorkedBom(String itemCode, String qualityActionCategoryId, String siteId, String categoryId);

	int updateAsWorkedBomHistory(String workOrderId, String usedItem, String itemCode, String costCenter);

	int updateSerialOperation(String discrepancyId, String stopCode, String categoryId);

	int updateSerialOperationBuyoff(String miscId, String qualityActionCategoryId, String stopCode);

	void insertSerialOperationDataCollection(String stopCode, String serialStatus, String discrepancyId);

	int deleteSerialOperationDataCollection(String discrepancyId, String categoryId);

	int updateSerialOperationItem(String discrepancyId, String serialStatus, String stopCode);

	void insertSerialOperationTool(String siteId, String categoryId, String discrepancyId);

	int updateSerialOperationToolDataCollection(String discrepancyId, String prefix, String yieldNumber);

	int deleteSerialOperationTool(String miscId, String deviationGroup);

	int updateSerialHoldHistory(String categoryId, String siteId, String yieldNumber);

	int updateSerialOperationToolDataCollectionHistory(String discrepancyId, String category, String itemCode);

	int updateSerialOperationBuyoffHistory(String stopCode, String categoryId, String discrepancyId);

	int updateSerialOperationDataCollectionHistory(String stopCode, String serialStatus, String discrepancyId);

	int updateSerialOperationItemHistory(String categoryId, String stopComment, String operationSeqId);

	int updateSerialOperationToolHistory(String operationId, String operationId2, String operationId3);

	int updateSerialOperationHistory(String discrepancyId, String serialStatus, String stopCode);

	int deleteSerialDescription(String categoryId, String itemCode);

	int deleteLotDescriptionInformation(String alternateItem, String serialStatus);

	/**
	 * Wide insert: every column is passed positionally, so adding or reordering one shifts every
	 * argument after it.
	 */
	void insertHold(String discrepancyId, String stopCode, Date holdDate, String costCenter,
			Number holdQuantity, String aprvEmpOwner, String partType, String description, String stopCode2,
			String debitAccount, String workOrderId, Number sequenceNumber, Date startDate, Date endDate,
			Date scheduledDate, Date releaseDate, String siteId, Number priority, String countryCode,
			String enterpriseId, String ipcId, String yieldNumber2, String batchNumber, String otherCategory,
			String location, String lineNumber, String serialStatus2, String prefixId, String workcenterId,
			String status, String itemPc, String leadSerialId, String qualityComments, String reference2,
			String itemGroup, String serialIdReason, String itemClass, String itemPc2,
			Number quantity1, Number quantity2, Number quantity3, Number quantity4, Number quantity5,
			String status2, String serialStatus, String serialStatus3, String serialStatus4, String serialStatus5,
			Date orderTime, Date createDate, Date orderTime2, Date orderTime3, Date orderTime4,
			String user3, String user4, String comment, String comment2, String comment3, String serialStatus6);

	int updateSerialHold(String hookNumber, String qualityActionCategoryId, String stopCode, String pinNumber);

	int updateOrderIdOfSerialHoldsHistory(String categoryId, String yieldNumber, String type, String currentPart);

	/**
	 * Returns a boolean existence flag.
	 */
	boolean selectSerialHoldExists(String circuitPin, String matlFormId);

	int deleteHold(String categoryId, String itemCode);

	/**
	 * Two updateDiscrepancyItemSerial overloads, with four and six arguments.
	 */
	int updateDiscrepancyItemSerial(Number lineNumber, String miscId, Number quantity, String reference3);

	/**
	 * Takes the completed quantity as a Number.
	 */
	int updateDiscrepancyItem(Number completedQuantity, String qualityActionCategoryId, Number lineNumber);

	/**
	 * Two-argument overload; another selectOrderId takes four Strings.
	 */
	String selectOrderId(String stopCode, String categoryId);

	/**
	 * Overload taking the quantity as a String.
	 */
	int updateDiscrepancyItem(String quantity, String stopCode, Number lineNumber);

	Map selectOrderAndSerialDescription(String matlFormId, String qualityActionCategoryId);

	List selectAsWorkedBom(String completedQuantity, String stopCode, String qualityActionCategoryId, String deviationGroup);

	Map selectAsWorkedItemInformation(String orderId, String pinNumber, String prefix);

	boolean selectAsWorkedBomExists(String costCenter, String stopCode, String category, String itemCode);

	List selectLotAndOrderDescription(String orderRev, String matlFormId, String lineNumber);

	/**
	 * Wide insert with every lot column passed positionally; argument order must match the
	 * implementation exactly.
	 */
	void insertLotDescription(String qualityActionCategoryId, String equipmentNumber, String debitAccount, Number lineNumber,
			String itemCode, Date createDate, String itemDesc, Number quantity, Number completedQuantity,
			Number scrapQuantity, String lotCode, String siteId, String location, String orderId, String activityId,
			String buyer, String status, String scheduleId, String serialStatus, String woId, String countryCode,
			String enterpriseId, String regionId, String useStack, String poId, String salesRep, String discrepancyId,
			Number returnQuantity, Number lastReservedQuantity, Number lastIssuedQuantity,
			Number lastOpIssuedQuantity, Number reworkQuantity, String accountCode, String costCenterRef,
			String costPool, String assemblyPriorityCode, String userId, Date scheduledStartDate,
			Date scheduledFinishDate, Date oldStartDate, Date originalCreateDate, Date updateDate,
			String repairOrderId, String ec, String buyerDesc, String parameter, String originalLotCode);

	List selectSerialDescription(String matlFormId, String siteId);

	/**
	 * Wide insert with every serial column passed positionally.
	 */
	void insertSerialDescription(String itemCode, String assemblySection, String serialId, String yieldNumber,
			Date createDate, String parentSerialId, String itemPc, String prefixId, String description,
			String costCenter, String userId, String orderId, Date startDate, Date finishDate,
			Date scheduledStartDate, Date scheduledFinishDate, String itemCode2, String debitAccount,
			String masterId, String itemDept, String classification, String equipmentNumber, String siteId,
			String location, String lineNumber, String outDepartment, String outReason, String categoryComment,
			String stackCode, String printJobNumber, String itemRef1, String itemRef2, String parentItem,
			String manufacturingItem, Number quantity, Number completedQuantity, Number scrapQuantity,
			Number reworkQuantity, Number yieldQuantity, Date originalCreateDate, Date updateDate, Date holdDate,
			Date releaseDate, Date completeDate, String comments, String comments2, String comments3,
			String comments4, String status, String unitId, String dispositionCode, String dispositionReasonCode,
			String accountCode, String sourceComments);

	/**
	 * Four-argument history insert, separate from the wide serial insert.
	 */
	void insertSerialDescriptionHistory(String itemCode, String assemblySection, String serialId, String yieldNumber);

	void insertAsWorkedItemHisotry(String qualityActionCategoryId, String siteId, String categoryId);

	void insertLotDescriptionHistory(String circuitPin, String matlFormId, String categoryId);

	/**
	 * Four-argument overload of updateLotDescription, taking a Number quantity.
	 */
	int updateLotDescription(Number quantity, String siteId, String status, String serialId);

	/**
	 * Four-argument overload of insertSerialOperation.
	 */
	void insertSerialOperation(String siteId, String categoryId, String debitAccount, String discrepancyId);

	void insertSerialOperationBuyoff(String categoryId, String itemCode, String debitAccount, String discrepancyId);

	/**
	 * Four-argument overload of insertSerialOperationDataCollection.
	 */
	void insertSerialOperationDataCollection(String miscId, String itemCode, String categoryId, String lineNumber);

	/**
	 * Five-argument overload of insertSerialOperationTool.
	 */
	void insertSerialOperationTool(String serialStatus, String qualityActionCategoryId, String categoryId, String siteId,
			String status);

	void insertSerialOperationToolDataCollection(String serialStatus, String qualityActionCategoryId,
			String categoryId, String debitAccount);

	void insertSerialOperationHistory(String discrepancyId, String serialStatus, String categoryId, String debitAccount);

	void insertSerialOperationBuyoffHistory(String catId, String categoryId, String itemCode, String debitAccount);

	void insertSerialOperationDataCollectionHistory(String miscId, String itemCode, String categoryId, String lineNumber);

	void insertSerialOperationToolHistory(String itemCode, String categoryId, String category2, String diDescription);

	void insertSerialOperationToolDataCollectionHistory(String siteId, String itemCode, String categoryId,
			String categoryId2);

	List selectConsumedParts(String orderId, String miscId);

	/**
	 * Seven String arguments; lineNumber appears twice.
	 */
	List selctAsWorkedBomInformation(String lineNumber, String lotCode, String serialId, String yieldNumber,
			String lineNumber2, String miscId, String qualityActionCategoryId);

	String selectIntegerFlag(String itemCode);

	/**
	 * Wide insert with every as-worked BOM column passed positionally; several quantities are
	 * String while others are Number.
	 */
	void insertAsWorkedBom(String debitAccount, String underConstruction, String altOrderId, String orderId,
			String originalOrderId, String userId, String itemCode, String debitAccount2, String debitAccount3,
			String description, String itemClass, Date createDate, String uom, String lineNumber,
			Number sequenceNumber, String enterpriseId, String itemGroup, String rmaDispositionCode,
			String markForDescription, String itemPc, String markForDescription2, String buyerCode,
			String supplyClass, String debitAccount4, Number quantity, String mpsCode, String unitId,
			Date needDate, String siteId, String countryCode, String scheduleId, Date scheduledDate,
			String assemblySection, String enterpriseId2, String costCenter, String itemDesc,
			Number componentYield, String customerId, String debitAccount5, String customerRefLine,
			String debitAccount6, Number requiredQuantity, Number consumedQuantity, String debitAccount7,
			String unitId2, String component, String fSyncAction, String unitId3, String serialLotInd,
			String qualityInc, String countryCode2, String costCenter2, String costCenter3, String locatorUnitId,
			String itemDesc2, String mpn, String mpnFlag, String mpnReasonType, String mpnReasonDesc,
			Number levelNumber, Number planQty, Number issuedQty, Number reservedQty, Number returnedQuantity,
			Date originalFsyncDate, Date orderCloseDate, Date fsyncUpDt, Date rsrvUpDt, Date updateDate,
			String mpnReasonCode, String mpnCurRevLevel, String mpnNewRevLevel, String notes, String fsycIdInfo,
			String minQuantity, String basePartNumber, String originalComponentItemId, String orderSequence,
			String comment, String filter, String unit, String unit2, String actualConsumedQuantity,
			String updatedBy, String createdBy);

	void insertAsWorkedBomHistory(String categoryId, String itemCode, String deviationGroup, String unitId,
			String unitId2, String siteId);

	/**
	 * Overload taking a Number quantity first.
	 */
	int updateAsWorkedBom(Number quantity, String unitId, String itemCode, String supplyDefect);

	List selectSerialOperationItems(String deviationGroup, String deviationGroup2);

	/**
	 * Wide positional insert for operation items.
	 */
	void insertSerialOperationItems(String serialStatus, Number lineNumber, Number sequenceNumber, String itemCode,
			String serialId, String prefixId, String deviationGroup, String prefixId2, String debitAccount,
			String itemCode2, String costCenter, Date updateDate, String costCenter2, String costCenter3,
			Number quantity, Number priceChange);

	void insertSerialOperationItemsHistory(String itemComission, String serialStatus, String costCenter, String costCenter2);

	List selectSerialHolds(String itemCode, String componentCode);

	/**
	 * Wide positional insert for serial holds.
	 */
	void insertSerialHolds(String deductFlag, String companyId, String itemCode, String serialId, String prefixId,
			Date holdDate, String itemRev, String costCenter, String costCenter2, String flagId, String debitAccount,
			String costCenter3, String costCenter4, String xmlAdjustment, String employeeId, String docType,
			String costCenter5, String shipToState, String shipToCountry, String vinTrackFlag, String debitAccount2,
			String costCenter6, Number quantity, Number completedQuantity, Number scrapQuantity,
			Number reworkQuantity, Number holdQuantity, Date startDate, Date endDate, Date releaseDate,
			Date createDate, Date updateDate, String itemCode2, String costCenter7, String discrepancyId,
			String costCenter8, String serialId2, String taxIdentificationCode, String xmlAddJoblot,
			String costCenter9, String costCenter10, String comments);

	void insertSerialHoldsHistory(String categoryId, String itemCode);

	/**
	 * Four-argument overload returning a raw Map; the two-argument form returns a List.
	 */
	Map selectDiscrepancyItem(String deviationType, String item, Number lineNumber, String qualityActionCategoryId);

	/**
	 * Overload with Number line number and Date create date.
	 */
	void insertDiscrepancyItemSerial(String prefixId, Number lineNumber, String deviationType, String itemCode,
			String qualityActionCategoryId, Date createDate, String discrepancyId, String serialId, String siteId,
			Number quantity, String stopCode, String currencyCode);

	/**
	 * Six-argument overload of updateDiscrepancyItemSerial.
	 */
	int updateDiscrepancyItemSerial(Number lineNumber, String hookNumber, Number quantity, String reference4,
			String prefixId, String priority);

	/**
	 * Five-argument overload; the other updateAsWorkedItem takes four.
	 */
	int updateAsWorkedItem(String debitAccount, String discrepancyId, String categoryId, String serialId, String offsetLabel);

	/**
	 * Returns a single String lot number.
	 */
	String selecDistinctLotNumber(String debitAccount, Number lineNumber, Number sequenceNumber, String costCenter2,
			String woId);

	boolean selectDiscrepancyComponentSerialAndAsWorkedBoomExists(String matlFormId, Number lineNumber,
			String qualityActionCategoryId, String debitAccount, String categoryId);

	/**
	 * Three-argument overload returning a boolean.
	 */
	boolean selectOrderAndLotDescriptionExists(String matlFormId, String miscId, String siteId);

	/**
	 * Two-argument overload with a void return; it yields no result to the caller.
	 */
	void selectOrderAndLotDescriptionExists(String orderId, String lotId);

	/**
	 * Two-argument overload of selectLotDescriptionExists.
	 */
	boolean selectLotDescriptionExists(String debitAccount, String lotCode);

	boolean selectSerialDescriptionExists(String qualityActionCategoryId, String debitAccount);

	void insertNewLotDescription(String offsetLabel, String qualityActionCategoryId, String miscId);

	/**
	 * serialFlag is a boxed Boolean, so it may be passed as null.
	 */
	void insertNewSerialDescription(String matlFormId, String lineNumber, String serialId, String yieldNumber,
			String unitId, String siteId, Boolean serialFlag, String altOrderId);

	void insertNewSerialDataCollection(String matlFormId, String debitAccount, String altOrderId, String miscId,
			Boolean serialFlag, String qualityActionCategoryId);

	/**
	 * Quantities are passed as Strings; serialFlag is a boxed Boolean.
	 */
	int updateUsedLotIdAndSerialId(String qualityActionCategoryId, String issueQty, String costPool, String rtvQty,
			String requestQty, Boolean serialFlag, String originalOrderId);

	int updateWorkedBOM(String issueQty, String offsetLabel, String originalOrderId, String unitId, String costPool,
			String requestQty, String costPool2, String costPool3, Boolean serialFlag, String costPool4);

	void insertToolNewLotIdAndSerialId(String serialId, String siteId, String serialId2, String lineNumber, Boolean serialFlag, String serialId3);

	int deleteOldLotIdAndSerialId(String qualityActionCategoryId, String matlFormId, String categoryId, Boolean serialFlag, String serialId);

	/**
	 * Ten arguments with serialFlag fourth; ordering must match the implementation.
	 */
	int updateWithProperSerialNumber(String matlFormId, String categoryId, String yieldNumber, Boolean serialFlag,
			String offsetLabel, String rtvQty, String costPool, String serialId, String siteId2, String altOrderId);

	int updateWithProperLotNumber(String offsetLabel, String serialId, String debitAccount);

	int deleteWorkedItem(String matlFormId, String miscId, String qualityActionCategoryId);

	/**
	 * Two selectLotInformation overloads, with four and five arguments.
	 */
	List selectLotInformation(String matlFormId, String qualityActionCategoryId, String categoryId, String itemCode);

	List selectLotInformation(String matlFormId, String qualityActionCategoryId, String debitAccount, String itemCode, String costPool2);

	/**
	 * Four-argument overload of updateAsWorkedItem.
	 */
	int updateAsWorkedItem(String supplyDefect, String generateFlag, String traceName,
			String rmaNumOrderSeq);

	int updateBatchNumber(String offsetLabel, String item);

	int updateOrderLienLotInfo(String stopCode, String miscOrderId, String matlFormId, String MatlFlagId);

	int updateDiscLienLotInfo(String stopCode, String matlFormId, String costRef, String unitId);

	int deleteOldDiscrepancyItemSerial(String matlFormId, String costRef, Number lineNumber);

	boolean selectVaribleExists(String matlFormId, String qualityActionCategoryId, String siteId);

	int deleteVariables(String matlFormId, String qualityActionCategoryId, String siteId);

	int updateVariables(String offsetLabel, String qualityActionCategoryId, String siteId);

	/**
	 * Returns a List; the two-argument overload returns a Number.
	 */
	List selectOrderIdWithSameLotNo(String orderId, String matlFormId, String altOrderId);

	boolean selectExactSerialNumberExists(String matlFormId, String qualityActionCategoryId);

	String selectParentOrderType(String deviationType);

	List selectDiscrepancyInformation(String requestQty, String qualityActionCategoryId);

	/**
	 * Four-argument overload of selectOrderId.
	 */
	String selectOrderId(String matlFormId, String lineNumber, String excpQuantity, String miscId);

	Map selectOrderNumberForConstruct1(String matlFormId, String stopCode, String categoryId);

	/**
	 * Three-argument overload of selectAsWorkedBomExists.
	 */
	boolean selectAsWorkedBomExists(String costPool, String debitAccount, String issueQty);

	Map selectorderLotScrapQuantity(String exceptQuantity, String matlFormId);

	/**
	 * Four-argument overload of updateDiscrepancyItem, with the line number third.
	 */
	int updateDiscrepancyItem(String matlFormId, String altOrderId, Number lineNumber, String orderId);

	List selectPendingSerialOperationItems(String orderId, String siteId);

	List selectOrdersInUpperHierarchy(String stopCode, String deviationSubType);

	List selectOrdersInLowerHierarchy(String stopCode, String deviationSubType);

	/**
	 * Two-argument overload returning a Number rather than a List.
	 */
	Number selectOrderIdWithSameLotNo(String salesOrderId, String deviationSubType);

	List selectOrderIds(String deviationSubType, String category);

	List selectSerialIdsOnLotId(String deviationType);

	List selectLotOrdersInformation(String qualityActionCategoryId, String category);

	List selectDiscrepancyItemForSplit(String lineNumber, String requestQty, String altOrderId);

	/**
	 * Two-argument overload returning a List; the four-argument form returns a Map.
	 */
	List selectDiscrepancyItem(String currentOrderId, String qualityActionCategoryId);

	String selectTopOrderInHierarchy(String miscId, String itemCode);

	List selectLotOrdersInLowerHierarchy(String endedDate, String qualityActionCategoryId);

	void insertSerialDescriptionHistoryToNewOrder(String parentSerialId, String parentSerialId2, String offsetLabel,
			String qualityActionCategoryId, String lotCode);

	void insertLotDescriptionHistoryToNewOrder(String categoryId, String qualityActionCategoryId, String leadUnlocatedFlag, String miscId);

	/**
	 * The ToNewOrder inserts each take the destination order id as the last argument.
	 */
	void insertSerialOperationToNewOrder(String subOrderType, String altOrderId, String qualityActionCategoryId, String offsetLabel,
			String newOrderId);

	void insertSerialOperationBuyoffToNewOrder(String siteId, String requestQty, String altOrderId, String altOrderId2,
			String newOrderId);

	void insertSerialOperationDataCollectionToNewOrder(String parentSerialId, String costPool, String categoryId, String costPool2,
			String newOrderId);

	void insertSerialOperationToolToNewOrder(String matlFormId, String matlFormId2, String costPool, String costPool2, String altOrderId2,
			String newOrderId);

	void insertSerialOperationToolDataCollectionToNewOrder(String matlFormId, String matlFormId2, String costPool, String costPool2,
			String newOrderId);

	void insertSerialOperationHistoryToNewOrder(String qualityActionCategoryId, String matlFormId, String altOrderId, String costPool,
			String newOrderId);

	void insertSerialOperationToolHistoryToNewOrder(String requestQty, String altOrderId, String deviationGroup, String costPool,
			String newOrderId);

	void insertSerialOperationItemsHistoryToNewOrder(String comments, String altOrderId, String siteId, String qualityActionCategoryId,
			String newOrderId);

	List selectDiscrepancyInformationForMaxLineNumber(String correctedSerialLotRevision, String date2);

	/**
	 * serialFlag, a boxed Boolean, comes last.
	 */
	int updateSerialLot(String categoryId, String priority, String miscId, String maxWrRev, String lastExecOpCode,
			String maxProcRev, String siteId, String userId, Boolean serialFlag);

	int updateDiscrepancyItemSerialLotNo(String batchNumber, String hookNumber, String queueRef, String date,
			String date2);

	int updateDiscrepancyItemSerialAndLotNo(String currentSerNO, String currLotNO, String cellId, String lineNumber,
			String lastExecOpCode, String maxWrRev, String maxProcRev, String siteId);

	boolean selectLotNumberExists(String maxLotRev, String clarSerialNO2);

	int deleteLotDescriptionInfo(String clarSerialNO, String matlFormId, String categoryId);

	Map selectDiscrepancyItemDesc(String currLotNo, Number lineNumber);

	/**
	 * Typed as a list of raw maps; the entries feed insertVariablesWithNewSerialNo.
	 */
	List<Map> getVariablesToUpdateSerialNo(String clarSerialNO2, String maxProcRev2, String categoryId, String matlFormId,
			String altOrderId, String siteId, String orderId, Boolean serialFlag, String fromEmail, String maxTsRev);

	/**
	 * Takes one raw Map whose keys come from getVariablesToUpdateSerialNo.
	 */
	void insertVariablesWithNewSerialNo(Map varObj);
}

/*
 * Declares, with no implementation, the data-access calls for lots, serials and the rows tied to
 * them: lot and serial descriptions, serial operations with their buyoffs, data collection, tools
 * and items, holds, discrepancy item serials, as-worked BOM rows, lien lot data and variables.
 * Many calls on live rows have a History twin that takes the same arguments. Several names are
 * overloaded with signatures that differ only in argument count, type or order, so each call binds
 * by its compile-time argument types. Most parameters are Strings, so an argument placed in the
 * wrong slot usually still compiles.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ILotDao
{

	/**
	 * Returns a raw List, so callers cast each element; the lot id comes after the order id here,
	 * the reverse of selectLotNumber.
	 */
	List selectSerialIds(String orderId, String lotId);

	/**
	 * Takes only the order id; the overload that takes orderId and lotId narrows the check to one
	 * lot.
	 */
	boolean selectLotDescriptionExists(String orderId);

	String selectLotNumber(String lotId, String orderId);
	
	/**
	 * Keyed by lot number, not lot id; deleteLotDescriptionInformation and
	 * deleteLotDescriptionInfo take the lot id instead.
	 */
	int deleteLotDescription(String lotNumber, String orderId);

	/**
	 * Both flags are passed as Strings in the last two positions; selectLotIdsForNoneControlPart
	 * keeps the first two arguments but takes a serial number third.
	 */
	List selectLotIds(String itemId, String lotNumber, String serialFlag, String lotFlag);

	List selectLotIdsForNoneControlPart(String itemId, String lotNumber, String serialNumber);

	boolean selectDiscrepancyItemExists(String orderId);

	boolean selectDiscrepancyItemSerialExists(String orderId);

	String selectNextLotSequence();

	/**
	 * Eight-argument form; the same name also covers a three-argument overload taking two order
	 * ids and a 47-argument overload that adds time stamp, last action, original and parent lot
	 * ids and every ucf column.
	 */
	void insertLotDescription(String orderId, String lotId, String lotNumber, Number lotQuantity,
			String userId, Number lotCompleteQuantity, Number lotScrapQuantity, Number lotStopQuantity);

	boolean selectSerialLotExists(String orderId, String lotId);

	/**
	 * The old lot number comes last, after the lot id; the other updateLotDescription overload is
	 * told apart by its leading Number quantity.
	 */
	int updateLotDescription(String lotNumber, String lotId, String oldLotNumber);

	/**
	 * Takes the same String arguments as updateParentLotNumber, and a four-String overload with
	 * newLotNumber first shares this name, so the argument count alone picks which one binds.
	 */
	int updateLotNumber(String lotNumber, String itemId, String lotId);

	int updateParentLotNumber(String lotNumber, String itemId, String lotId);

	/**
	 * Takes both the plural lotNumbers and itemIds and a singular lotNumber, all Strings, so the
	 * first and last arguments can be swapped without a compile error.
	 */
	List<Map<String, Object>> selectDiscrepancyItemSerial(String lotNumbers, String lotId,
			String itemIds, String lotNumber);

	/**
	 * Every argument here is a String, including the line number and affected quantity; passing a
	 * Number line number selects the twelve-argument overload instead.
	 */
	void insertDiscrepancyItemSerial(String discrepancyId, String discrepancyLineNumber, String lotId, String lotNumber, String serialId,
			String serialNumber, String partNumber, String userId, String unitId, String lastAction,
			String affectedQuantity);

	/**
	 * All seven arguments are Strings, ending with calledFrom; the sibling overload also has
	 * seven, so only the type of the sixth argument decides which one binds.
	 */
	int updateDiscrepancyComponentSerial(String newLotNumber, String oldLotNumber, String itemId, String serialNumber,
			String newSerialNumber, String orderId, String calledFrom);

	/**
	 * Overload with a Number line number in sixth position.
	 */
	int updateDiscrepancyComponentSerial(String newLotNumber, String lotNumber, String serialNumber,
			String newSerialNumber, String discrepancyId, Number discrepancyLineNumber, String calledFrom);

	/**
	 * Three Strings keyed by order, lot and serial; the four-String overload ends in calledFrom,
	 * and the five-argument one takes a Number line number.
	 */
	int deleteDiscrepancyItemSerial(String orderId, String lotId, String serialId);

	/**
	 * Takes the line number as a Number between discrepancyId and calledFrom.
	 */
	int deleteDiscrepancyItemSerial(String lotNumber, String lotId, String discrepancyId, Number discrepancyLineNumber,
			String calledFrom);

	int deleteDiscrepancyItemSerial(String lotNumber, String lotId, String itemId, String calledFrom);

	int updateLotNumber(String newLotNumber, String lotNumber, String lotId, String itemId);

	List selectHoldInformation(String lotId, String orderId);

	List selectDiscrepancyItemInformation(String lotId, String orderId);

	/**
	 * Starts a run of calls that take newOrderId, parentOrderId and lotId in that order; both
	 * order ids are Strings, so swapping them compiles and acts on the other order.
	 */
	void insertLotDescription(String newOrderId, String parentOrderId, String lotId);

	Number selectLotQuantity(String orderId, String lotId);

	int updateLotDescriptionHistory(String newOrderId, String parentOrderId, String lotId);

	/**
	 * Breaks the run's pattern by placing serialNumber second, before parentOrderId.
	 */
	void insertSerialDescription(String newOrderId, String serialNumber, String parentOrderId, String lotId);

	int updateSerialDescriptionHistory(String newOrderId, String parentOrderId, String lotId);

	/**
	 * Puts newOrderNumber between the two order ids; the other updateAsWorkedBom overload starts
	 * with a Number partQuantity.
	 */
	int updateAsWorkedBom(String newOrderId, String newOrderNumber, String parentOrderId, String lotId);

	int updateAsWorkedBomHistory(String newOrderId, String newOrderNumber, String parentOrderId, String lotId);

	int updateSerialOperation(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationBuyoff(String newOrderId, String parentOrderId, String lotId);

	/**
	 * Three-argument form; a four-String overload taking newLotId, newSerialId, orderId and lotId
	 * shares this name.
	 */
	void insertSerialOperationDataCollection(String newOrderId, String parentOrderId, String lotId);

	/**
	 * Takes one order id and the lot, not a new and parent order pair.
	 */
	int deleteSerialOperationDataCollection(String orderId, String lotId);

	int updateSerialOperationItem(String newOrderId, String parentOrderId, String lotId);

	/**
	 * Three-argument form; the five-argument overload adds new lot and serial ids and a userId.
	 */
	void insertSerialOperationTool(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationToolDataCollection(String newOrderId, String parentOrderId, String lotId);

	int deleteSerialOperationTool(String orderId, String lotId);

	/**
	 * History counterpart of updateSerialHold, without the holdId that call takes.
	 */
	int updateSerialHoldHistory(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationToolDataCollectionHistory(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationBuyoffHistory(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationDataCollectionHistory(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationItemHistory(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationToolHistory(String newOrderId, String parentOrderId, String lotId);

	int updateSerialOperationHistory(String newOrderId, String parentOrderId, String lotId);

	int deleteSerialDescription(String orderId, String lotId);

	int deleteLotDescriptionInformation(String orderId, String lotId);

	/**
	 * Each hold column is passed by position: stepKey, quantityShort and operationKey are Numbers
	 * set among Strings and Dates, and the ucf groups run Strings, Numbers, String flags, then
	 * Dates.
	 */
	void insertHold(String holdId, String userId, Date timeStamp, String lastAction,
			Number stepKey, String orderId, String operationNumber, String holdType, String stopType,
			String holdStatus, String itemId, Number quantityShort, Date actualStartDate, Date actualEndDate,
			Date scheduledStartDate, Date scheduledEndDate, String notes, Number operationKey, String holdRef1,
			String holdRef2, String holdRef3, String holdRef4, String holdRef5, String ucfHoldVch1,
			String ucfHoldVch2, String ucfHoldVch3, String ucfHoldVch4, String ucfHoldVch5, String ucfHoldVch6,
			String ucfHoldVch7, String ucfHoldVch8, String ucfHoldVch9, String ucfHoldVch10, String ucfHoldVch11,
			String ucfHoldVch12, String ucfHoldVch13, String ucfHoldVch14, String ucfHoldVch15,
			Number ucfHoldNum1, Number ucfHoldNum2, Number ucfHoldNum3, Number ucfHoldNum4, Number ucfHoldNum5,
			String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5,
			Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
			String ucfHoldVch2551, String ucfHoldVch2552, String ucfHoldVch2553, String ucfHoldVch40001, String ucfHoldVch40002, String securityGroup);

	/**
	 * Takes the same first three arguments as the run above plus holdId last, the same four that
	 * updateOrderIdOfSerialHoldsHistory takes.
	 */
	int updateSerialHold(String newOrderId, String parentOrderId, String lotId, String holdId);

	int updateOrderIdOfSerialHoldsHistory(String newOrderId, String parentOrderId, String lotId, String holdId);

	boolean selectSerialHoldExists(String orderId, String holdId);

	int deleteHold(String orderId, String holdId);

	/**
	 * Four-argument form with the serial id last; the six-argument overload adds newLotId and
	 * newSerialId before it.
	 */
	int updateDiscrepancyItemSerial(Number affectedQuantity, String discrepancyId, Number discrepancyLineNumber, String serialId);

	/**
	 * Takes the affected quantity as a Number.
	 */
	int updateDiscrepancyItem(Number affectedQuantity, String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Takes the line number as a String, while updateDiscrepancyItem and selectDiscrepancyItemDesc
	 * take a Number; the four-String overload of selectOrderId is keyed by lot and order ids.
	 */
	String selectOrderId(String discrepancyId, String discrepancyLineNumber);

	/**
	 * Overload setting the order id instead of the affected quantity.
	 */
	int updateDiscrepancyItem(String orderId, String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Returns a raw Map, so callers read its values as Object.
	 */
	Map selectOrderAndSerialDescription(String orderId, String lotId);

	/**
	 * removeFlag is passed as a String after the parent lot and serial ids.
	 */
	List selectAsWorkedBom(String orderId, String parentLotId, String parentSerialId, String removeFlag);

	Map selectAsWorkedItemInformation(String itemId, String lotNumber, String lotId);

	/**
	 * Keyed by lot and serial numbers plus a remove flag; the three-argument overload is keyed by
	 * lot and serial ids instead.
	 */
	boolean selectAsWorkedBomExists(String itemId, String lotNumber, String serialNumber, String removeFlag);

	List selectLotAndOrderDescription(String itemId, String lotNumber, String orderId);

	/**
	 * The 47-argument form: after the fixed columns, the ucf columns run fifteen Strings, five
	 * Numbers, five flags and five Dates, then the Vch255 and Vch4000 columns.
	 */
	void insertLotDescription(String orderId, String lotId, String lotNumber, Number lotQuantity,
			String userId, Date timeStamp, String lastAction, Number lotCompleteQuantity, Number lotScrapQuantity,
			Number lotStopQuantity, String originalLotId, String parentLotId, String ucfLotVch1, String ucfLotVch2, String ucfLotVch3,
			String ucfLotVch4, String ucfLotVch5, String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, String ucfLotVch9,
			String ucfLotVch10, String ucfLotVch11, String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15,
			Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3,
			Number ucfLotNum4, Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2,
			String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, Date ucfLotDate1,
			Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5,
			String ucfLotVch2551, String ucfLotVch2552, String ucfLotVch2553, String ucfLotVch40001, String ucfLotVch40002);

	List selectSerialDescription(String orderId, String lotId);

	/**
	 * Unlike insertLotDescription, the ucf Dates come before the ucf flags here, so an argument
	 * list copied from the lot insert has to be reordered.
	 */
	void insertSerialDescription(String orderId, String lotId, String serialId, String userId,
			Date timeStamp, String lastAction, String customerOrderId, String serialNumber, String serialStatus,
			String assignedWorkLocation, String scheduledPriority, String finalStores, Date revisedStartDate, Date revisedEndDate,
			Date actualStartDate, Date actualEndDate, String serialHoldStatus, String statusChangeNotes,
			String statusChangeReason, String ucfSerialVch1, String ucfSerialVch2, String ucfSerialVch3, String ucfSerialVch4,
			String ucfSerialVch5, String ucfSerialVch6, String ucfSerialVch7, String ucfSerialVch8, String ucfSerialVch9,
			String ucfSerialVch10, String ucfSerialVch11, String ucfSerialVch12, String ucfSerialVch13, String ucfSerialVch14,
			String ucfSerialVch15, Number ucfSerialNum1, Number ucfSerialNum2, Number ucfSerialNum3,
			Number ucfSerialNum4, Number ucfSerialNum5, Date ucfSerialDate1, Date ucfSerialDate2, Date ucfSerialDate3,
			Date ucfSerialDate4, Date ucfSerialDate5, String ucfSerialFlag1, String ucfSerialFlag2, String ucfSerialFlag3,
			String ucfSerialFlag4, String ucfSerialFlag5, String ucfSerialVch2551, String ucfSerialVch2552, String ucfSerialVch2553,
			String ucfSerialVch40001, String ucfSerialVch40002);

	/**
	 * Starts a run of history and child-row inserts that take newLotId, newSerialId, orderId and
	 * lotId in that order.
	 */
	void insertSerialDescriptionHistory(String newLotId, String newSerialId, String orderId, String lotId);

	/**
	 * Takes no order id, only the new lot and serial ids and the source lot id.
	 */
	void insertAsWorkedItemHisotry(String newLotId, String newSerialId, String lotId);

	void insertLotDescriptionHistory(String newLotId, String orderId, String lotId);

	/**
	 * The quantity is a Number and splitFlag a String, both placed before the order and lot ids.
	 */
	int updateLotDescription(Number lotQuantity, String splitFlag, String orderId, String lotId);

	void insertSerialOperation(String newLotId, String newSerialId, String orderId, String lotId);

	void insertSerialOperationBuyoff(String newLotId, String newSerialId, String orderId, String lotId);

	void insertSerialOperationDataCollection(String newLotId, String newSerialId, String orderId, String lotId);

	/**
	 * Puts userId between the new ids and the order id, unlike its neighbours in the run.
	 */
	void insertSerialOperationTool(String newLotId, String newSerialId, String userId, String orderId,
			String lotId);

	void insertSerialOperationToolDataCollection(String newLotId, String newSerialId,
			String orderId, String lotId);

	void insertSerialOperationHistory(String newLotId, String newSerialId, String orderId, String lotId);

	void insertSerialOperationBuyoffHistory(String newLotId, String newSerialId, String orderId, String lotId);

	void insertSerialOperationDataCollectionHistory(String newLotId, String newSerialId, String orderId, String lotId);

	void insertSerialOperationToolHistory(String newLotId, String newSerialId, String orderId, String lotId);

	void insertSerialOperationToolDataCollectionHistory(String newLotId, String newSerialId, String orderId,
			String lotId);

	List selectConsumedParts(String orderId, String lotId);

	/**
	 * Seven String arguments.
	 */
	List selctAsWorkedBomInformation(String orderId, String lotId, String assignedItemId, String referenceDesignator,
			String partAction, String removeFlag, String removeWithoutInstallFlag);

	/**
	 * Takes only a unit of measure and returns the flag as a String, not a boolean.
	 */
	String selectIntegerFlag(String unitOfMeasure);

	/**
	 * As in the serial insert, the ucf Numbers are followed by Dates and then flags; optDc4Value
	 * is the only Date among the opt values.
	 */
	void insertAsWorkedBom(String asWorkedBomId, String partDataCollectionId, String assignedItemId, String partNumber,
			String partChange, String parentItemId, String lotNumber, String serialNumber, String parentLotNumber,
			String parentSerialNumber, String userId, Date timeStamp, String orderId, String orderNumber,
			Number operationKey, String operationNumber, String referenceDesignator, String lotId,
			String serialId, String parentSerialId, String parentLotId, String itemType,
			String itemSubtype, String partTitle, Number partQuantity, String findNumber, String spoolNumber,
			Date expirationDate, String optDc1Value, String optDc2Value, String optDc3Value, Date optDc4Value,
			String removeFlag, String partAction, String parentPartNumber, String comments,
			Number stepKey, String stepNumber, String unitOfMeasure, String lastActionFlag,
			String removeWithoutInstallFlag, Number operationIteration, Number operationExecutionCount, String plannedItemId,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5,
			String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001,
			String ucfVch40002, String uidEntryName, String uidItemFlag, String uidComposite, String uidLabel,
			String constructType, String securityGroup);

	/**
	 * Six Strings: the new lot, serial, parent lot and parent serial ids, then order and lot.
	 */
	void insertAsWorkedBomHistory(String newLotId, String newSerialId, String newParentLotId, String newParentSerialId,
			String orderId, String lotId);

	/**
	 * The row is identified by asWorkedBomId, which comes last, after the quantity and two flags.
	 */
	int updateAsWorkedBom(Number partQuantity, String updatedFlag, String removeFlag, String asWorkedBomId);

	List selectSerialOperationItems(String orderId, String lotId);

	/**
	 * operationKey and stepKey are Numbers in second and third place, and the iteration and
	 * execution counts close the list.
	 */
	void insertSerialOperationItems(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String partDataCollectionId, String plannedItemId, String referenceDesignator, String partNumber,
			String partChange, String userId, Date timeStamp, String lastAction, String itemDataCollectionStatus,
			Number operationIteration, Number operationExecutionCount);

	void insertSerialOperationItemsHistory(String newLotId, String newSerialId, String orderId, String lotId);

	List selectSerialHolds(String orderId, String lotId);

	/**
	 * The ucf groups run Strings, Numbers, Dates, then flags, the order insertSerialDescription
	 * uses rather than insertLotDescription's.
	 */
	void insertSerialHolds(String orderId, String lotId, String serialId, String holdId, String userId,
			Date timeStamp, String lastAction, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14,
			String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfFlag4, String ucfFlag5, String ucfVch2551, String ucfVch2552,
			String ucfVch2553, String ucfVch40001, String ucfVch40002);

	/**
	 * Takes only orderId and lotId, fewer arguments than the other History inserts.
	 */
	void insertSerialHoldsHistory(String orderId, String lotId);

	/**
	 * Returns a raw Map, while the two-argument overload keyed by order and lot returns a raw
	 * List, so the argument count also fixes the result type.
	 */
	Map selectDiscrepancyItem(String discrepancyId, String lotId, Number discrepancyLineNumber, String serialId);

	/**
	 * Overload with Number line number and Date timeStamp.
	 */
	void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotId, String lotNumber,
			String userId, Date timeStamp, String serialId, String serialNumber, String partNumber,
			Number affectedQuantity, String unitId, String lastAction);

	/**
	 * serialId comes last, after the new lot and serial ids.
	 */
	int updateDiscrepancyItemSerial(Number affectedQuantity, String discrepancyId, Number discrepancyLineNumber, String newLotId,
			String newSerialId, String serialId);

	/**
	 * Five-argument form with the new ids last; the four-argument overload starts with newLotId
	 * and ends with lotId.
	 */
	int updateAsWorkedItem(String parentLotId, String originalLotId, String partNumber, String newLotId, String newSerialId);

	/**
	 * operationKey and stepKey are Numbers that sit between the order id and the item and
	 * reference designator.
	 */
	String selecDistinctLotNumber(String orderId, Number operationKey, Number stepKey, String assignedItemId,
			String referenceDesignator);

	boolean selectDiscrepancyComponentSerialAndAsWorkedBoomExists(String discrepancyId, Number discrepancyLineNumber,
			String lotNumber, String orderId, String itemId);

	boolean selectOrderAndLotDescriptionExists(String lotId, String orderId, String orderType);

	void selectOrderAndLotDescriptionExists(String lotId, String orderType);

	boolean selectLotDescriptionExists(String orderId, String lotId);

	boolean selectSerialDescriptionExists(String orderId, String lotId);

	/**
	 * Puts the new lot id first, then the old lot id and the lot number.
	 */
	void insertNewLotDescription(String newLotId, String lotId, String lotNumber);

	/**
	 * serialExists is a boxed Boolean, so it may be passed as null.
	 */
	void insertNewSerialDescription(String newLotId, String lotId, String newSerialId, String serialId,
			String newSerialNumber, String serialNumber, Boolean serialExists, String orderId);

	/**
	 * Old ids come first here, then the new ones, whereas insertNewSerialDescription interleaves
	 * new and old ids.
	 */
	void insertNewSerialDataCollection(String lotId, String serialId, String newLotId, String newSerialId,
			Boolean serialExists, String orderId);

	/**
	 * serialExists is a boxed Boolean.
	 */
	int updateUsedLotIdAndSerialId(String table, String lotId, String newLotId, String serialId,
			String newSerialId, Boolean serialExists, String orderId);

	/**
	 * Pairs each old id with its new one; updateSerialLot takes the same first nine arguments but
	 * no orderId.
	 */
	int updateWorkedBOM(String lotId, String newLotId, String serialId, String newSerialId, String lotNumber,
			String serialNumber, String newSerialNumber, String itemId, Boolean serialExists, String orderId);

	/**
	 * The old lot and serial ids come before the new ones; serialExists is boxed, so a null can be
	 * passed.
	 */
	void insertToolNewLotIdAndSerialId(String lotId, String serialId, String newLotId, String newSerialId, Boolean serialExists, String orderId);

	/**
	 * Shares the leading table String with updateUsedLotIdAndSerialId but takes no new ids.
	 */
	int deleteOldLotIdAndSerialId(String table, String lotId, String serialId, Boolean serialExists, String orderId);

	/**
	 * Ten arguments with serialExists fourth; ordering must match the implementation.
	 */
	int updateWithProperSerialNumber(String newLotId, String newSerialId, String itemId, Boolean serialExists,
			String uidLabel, String oldUidLabel, String newSerialNo, String oldSerialNo, String newLotNo, String oldLotNo);

	int updateWithProperLotNumber(String newLotId, String lotNumber, String partNumber);

	/**
	 * Keyed by part, lot and serial numbers rather than by ids.
	 */
	int deleteWorkedItem(String partNumber, String lotNumber, String serialNumber);

	/**
	 * Four-String form; the overload that adds excludedSerialId takes five.
	 */
	List selectLotInformation(String itemId, String lotNumber, String serialNumber, String orderId);

	List selectLotInformation(String itemId, String lotNumber, String serialNumber, String orderId, String excludedSerialId);

	int updateAsWorkedItem(String newLotId, String lotNumber, String partNumber,
			String lotId);

	int updateBatchNumber(String batchNumber, String lotId);

	/**
	 * Takes the same four Strings, in the same order, as updateDiscLienLotInfo.
	 */
	int updateOrderLienLotInfo(String newLotId, String lotNumber, String lotId, String partNumber);

	int updateDiscLienLotInfo(String newLotId, String lotNumber, String lotId, String partNumber);

	int deleteOldDiscrepancyItemSerial(String lotId, String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Keyed by item, lot number and serial number, while deleteVariables is keyed by order, lot
	 * and serial ids.
	 */
	boolean selectVaribleExists(String itemId, String lotNumber, String serialNumber);

	int deleteVariables(String orderId, String lotId, String serialId);

	int updateVariables(String newLotId, String lotNumber, String itemId);

	/**
	 * Returns a raw List from lot number, order and item; the two-argument overload takes orderId
	 * first and returns a Number instead.
	 */
	List selectOrderIdWithSameLotNo(String lotNumber, String orderId, String itemId);

	boolean selectExactSerialNumberExists(String orderId, String otherOrderId);

	String selectParentOrderType(String orderId);

	List selectDiscrepancyInformation(String orderId, String orderColumn);

	/**
	 * Four Strings with lot id first and discrepancyId last; the two-argument overload takes a
	 * discrepancy id and a String line number.
	 */
	String selectOrderId(String lotId, String parentOrderId, String newOrderId, String discrepancyId);

	Map selectOrderNumberForConstruct1(String serialNumber, String excludedPartNumber, String excludedOrderId);

	boolean selectAsWorkedBomExists(String itemId, String lotId, String serialId);

	Map selectorderLotScrapQuantity(String orderId, String lotId);

	/**
	 * Passing parentOrderId after the Number line number selects this form over the three-argument
	 * overload.
	 */
	int updateDiscrepancyItem(String newOrderId, String discrepancyId, Number discrepancyLineNumber, String parentOrderId);

	List selectPendingSerialOperationItems(String orderId, String lotId);

	/**
	 * Like the lower-hierarchy lookup, takes orderId then lotId and returns a raw List.
	 */
	List selectOrdersInUpperHierarchy(String orderId, String lotId);

	List selectOrdersInLowerHierarchy(String orderId, String lotId);

	Number selectOrderIdWithSameLotNo(String orderId, String lotNumber);

	List selectOrderIds(String lotId, String partNumber);

	List selectSerialIdsOnLotId(String lotId);

	List selectLotOrdersInformation(String lotId, String orderId);

	List selectDiscrepancyItemForSplit(String orderId, String lotId, String discrepancyStatus);

	List selectDiscrepancyItem(String orderId, String lotId);

	String selectTopOrderInHierarchy(String orderId, String lotId);

	List selectLotOrdersInLowerHierarchy(String orderId, String lotId);

	/**
	 * Starts the ToNewOrder run: the lot id, serial id and old order come first, then the new lot
	 * and new order, with no new serial id.
	 */
	void insertSerialDescriptionHistoryToNewOrder(String lotId, String serialId, String oldOrderId,
			String newLotId, String newOrderId);

	void insertLotDescriptionHistoryToNewOrder(String lotId, String oldOrderId, String newLotId, String newOrderId);

	void insertSerialOperationToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId);

	void insertSerialOperationBuyoffToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId);

	void insertSerialOperationDataCollectionToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId);

	void insertSerialOperationToolToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId, String userId,
			String newOrderId);

	void insertSerialOperationToolDataCollectionToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId);

	void insertSerialOperationHistoryToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId);

	void insertSerialOperationToolHistoryToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId);

	void insertSerialOperationItemsHistoryToNewOrder(String lotId, String serialId, String oldOrderId, String newLotId,
			String newOrderId);

	List selectDiscrepancyInformationForMaxLineNumber(String discrepancyId, String orderId);

	/**
	 * serialExists, a boxed Boolean, comes last.
	 */
	int updateSerialLot(String lotId, String newLotId, String serialId, String newSerialId, String lotNumber,
			String serialNumber, String newSerialNumber, String itemId, Boolean serialExists);

	int updateDiscrepancyItemSerialLotNo(String lotNumber, String oldLotNumber, String newLotId, String userId,
			String itemId);

	/**
	 * Eight Strings that mix lot and serial numbers with ids; the new lot and serial ids come
	 * last.
	 */
	int updateDiscrepancyItemSerialAndLotNo(String lotNumber, String lotId, String userId, String itemId,
			String serialNumber, String newSerialNumber, String newLotId, String newSerialId);

	boolean selectLotNumberExists(String lotId, String orderId);

	/**
	 * Adds a partNumber after the order and lot ids, which deleteLotDescriptionInformation does
	 * not take.
	 */
	int deleteLotDescriptionInfo(String orderId, String lotId, String partNumber);

	Map selectDiscrepancyItemDesc(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Takes the values of updateWorkedBOM in a different order: old ids first, then new ones, and
	 * serialExists before itemId.
	 */
	List<Map> getVariablesToUpdateSerialNo(String lotId, String serialId, String newLotId, String newSerialId,
			String lotNumber, String serialNumber, String newSerialNumber, Boolean serialExists, String itemId, String orderId);

	/**
	 * Takes one raw Map, the same element type that getVariablesToUpdateSerialNo returns.
	 */
	void insertVariablesWithNewSerialNo(Map variableRow);
}

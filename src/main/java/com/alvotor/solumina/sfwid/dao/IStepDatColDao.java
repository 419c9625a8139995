/*
 * Declares data access for over-inspection of data collections, covering per-unit data collection
 * flags, holds, liens, events and groups of randomly chosen units. Keys are mostly an order id and
 * operation key, with serialId and lotId identifying a unit. A Number eventNumber ties event
 * inserts to the event-scoped update, exclude and select overloads. A Number groupNumber ties unit
 * inserts, unit counts, completion flags and random-selection reads together. Both numbers come
 * from no-argument select methods.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IStepDatColDao {
	
	/**
	 * Returns a single String flag for one data collection. getDataCollectionOverInspectionFlags
	 * returns a String-to-String Map for the whole step.
	 */
	public String getDataCollectionOverInspectionFlag(String orderId,
			Number operationKey, Number stepKey, String dataCollectionId);
	/**
	 * Identifies the unit by serialId and lotId at operation level, without a step key.
	 */
	public boolean isDCWithOverInspectionAuditExists(String orderId,
			Number operationKey, String serialId, String lotId);
	public List selectUserDataCollectionInformation(String orderId,
			Number operationKey);
	
	/**
	 * Returns an int count for one unit, identified by serial and lot, on the operation.
	 */
	public int selectTotalDataCollectionsForUnit(String orderId,
			Number operationKey, String serialId, String lotId);
	/**
	 * overInspection and holdId narrow the count of data collections for userId.
	 */
	public int selectUserNoOfDataCollections(String orderId,
			Number operationKey, String userId, String overInspection, String holdId);
	/**
	 * Of the two update paths for one unit's data collection, this one also writes dcComment.
	 * updateOnCancelDCoverInspection takes the same arguments without the comment.
	 */
	public int updateDCoverInspection(String orderId,
			Number operationKey, Number stepKey, String serialId, String lotId,
			String dataCollectionId, String overInspectionFlag, String dcComment);
	/**
	 * Five-argument overload filtering by hold status, stop type and hold type. The four-argument
	 * overload checks one holdId with a status.
	 */
	public boolean selectHoldExists(String orderId, Number operKey, String holdStatus, String stopType, String holdType);
	/**
	 * holdId narrows the result. selectAllOverInspectionDCInformation drops that filter.
	 */
	public List selectOverInspectionDCInformation(String orderId,
			Number operationKey, String holdId);
	public List selectAllOverInspectionDCInformation(String orderId,
			Number operationKey);
	/**
	 * format is passed through as a String alongside the unit and data collection keys.
	 */
	public Map selectOrderOperSerialDC(String orderId,
			Number operationKey, Number stepKey, String serialId, 
			String lotId, String dataCollectionId, String format);
	/**
	 * calledFrom is a String that varies the query by caller.
	 */
	public List selectOrderOperOIDCUnitMatrix(String orderId,
			Number operationKey, Number stepKey, String serialId, 
			String lotId, String dataCollectionId, String calledFrom);
	public List selectDatColSerialInformation(String orderId,
			Number operationKey);
	public Map selectOrderOperSerialDCUpdtUserInfo(String orderId,
			Number operationKey, Number stepKey, String serialId, 
			String lotId, String dataCollectionId);
	
	/**
	 * Five-argument overload filtering by user, serial and lot. The four-argument overload filters
	 * by user and eventNumber instead.
	 */
	public List selectDatColInformation(String orderId,
			Number operationKey, String userId, String serialId, String lotId);
	
	/**
	 * The flag value comes first, then the keys. The seven-argument overload adds an eventNumber
	 * at the end.
	 */
	public int updateDcOverInspectionFlag(String overInspectionFlag,
			String orderId, Number operationKey, String datColId, 
			String serialId, String lotId);
	/**
	 * Same parameters as selectOrderSerialsForNoneControlOrder: item id, plan identity, order id
	 * and user id.
	 */
	public List selectOrderSerials(String itemId, String planId, Number planVersion, 
			Number planRevision, Number planAlterations, String orderId, String userId);
	
	/**
	 * Takes only a Number audit level.
	 */
	public Map selectAuditLevelInformation(Number currentLevel);
	
	public boolean isOverInspectionDCComplete(String orderId, Number operKey);
	
	/**
	 * Resolves an operation key from order id and operation number, with no step involved.
	 */
	public Number selectOperationKey(String orderId, String operationNumber);
	
	public String selectHoldType(String orderId, String holdId);
	
	/**
	 * serialList carries several serials packed into a single String.
	 */
	public boolean selectDatColOverInspected(String orderId, 
			Number operationKey, Number stepKey, String dataCollectionId, String serialList);
	
	public List selectSerialsAvailableForOverInspection(String orderId, Number operationKey);
	
	/**
	 * Three-argument overload taking an order id, a whereClause string and a group job number.
	 */
	public List selectOrderHoldsInfo(String orderId, String whereClause, String groupJobNo);	
	
	/**
	 * Four-argument overload keyed by part number, serial and lot instead of an order id.
	 */
	public List selectOrderHoldsInfo(String partNo, String serialId, String lotId, String whereClause);
	
	public List selectUnitsCollectedByUser(String orderId, Number operationKey, String userId);
	
	/**
	 * Its update counterpart updateNoOfUnitCountedFlag takes the same order, operation, serial and
	 * lot keys but no flag value.
	 */
	public Map selectNoOfUnitCountedFlag(String orderId, Number operationKey, String serialId, String lotId);
	
	public int updateNoOfUnitCountedFlag (String orderId, Number operationKey, String serialId, String lotId);
	
	public Map selectDiscrepancyInformation(String overInspHoldId, String affectedUserId);
	
	public int selectNoOfDcCollectedByUser(String orderId, Number operationKey, 
			String serialId,String lotId,String userId);
	
	/**
	 * holdId comes first, ahead of the order and operation keys. overInspectionFlag narrows which
	 * rows receive it.
	 */
	public int updateDCOverInspectionHoldId(String holdId, String orderId, Number operationKey, String overInspectionFlag);
	
	public boolean selectUnitHoldExists(String holdId, String serialId);
	
	/**
	 * Same key set as updateDCoverInspection, without a dcComment argument.
	 */
	public int updateOnCancelDCoverInspection(String orderId, Number operationKey, Number stepKey, 
			String serialId, String lotId, String dataCollectionId, String overInspectionFlag);
	
	/**
	 * Four-argument overload: one holdId together with a holdStatus.
	 */
	public boolean selectHoldExists(String orderId, Number operKey, String holdId, String holdStatus);
		
	/**
	 * The user id value to write comes first, then the unit and data collection keys.
	 */
	public int updateDCOldUpdateUser(String oldUpdateUserId, String orderId, Number operationKey, 
			Number stepKey, String dataCollectionId, String serialId, String lotId);
	
	/**
	 * Records an over-inspection event. Take eventNumber from selectNextEventNumber so event
	 * numbers stay unique.
	 */
	public void insertOverInpsectionEvent(Number eventNumber, String eventUserId, 
			String eventType, String itemId, String orderId, 
			Number operationKey, Number stepKey,Number groupNumber, String randomEvents);
	
	/**
	 * Has no arguments and returns a Number. The same kind of value is passed as eventNumber to
	 * updateDcEventNumber, excludeDcOverInspection and the event-scoped selects and updates.
	 */
	public Number selectNextEventNumber();
		
	/**
	 * updateDcEventNumber and excludeDcOverInspection share one signature: user, order, operation
	 * key and eventNumber.
	 */
	public int updateDcEventNumber(String userId, String orderId, Number operationKey,
			Number eventNumber);
		
	public List selectDatColInformation(String orderId,
			Number operationKey, String userId, Number eventNumber);	
	
	public int excludeDcOverInspection(String userId, String orderId, Number operationKey
			, Number eventNumber);
	/**
	 * Flags only the rows of event eventNumber.
	 */
	public int updateDcOverInspectionFlag(String overInspectionFlag, String orderId, Number operationKey, 
			String datColId, String serialId, String lotId, Number eventNumber);
	
	/**
	 * Counts events for userId in one group and returns an int.
	 */
	public int selectEventsInGroup(String userId, Number groupNumber);
	
	/**
	 * Has no arguments and returns a Number, like selectUnitsMaxGroup.
	 */
	public Number selectNextGroupNumber();

	public Map selectUserEventGroup(String userId, String eventType);
	
	/**
	 * Takes userId then groupNumber, the reverse of updateGroupCompleteFlag's argument order. The
	 * types differ, so a swapped call will not compile.
	 */
	public String selectGroupCompleteFlag(String userId, Number groupNumber);
	
	/**
	 * DI liens come in five reads: this whereClause variant, open, closed, inherited and closed
	 * inherited. All are keyed by part number, serial and lot.
	 */
	public List selectDiLien(String partNo, String serialId,
			String lotId, String whereClause); 
	
	public List selectDiLienList(String partNo, String serialId,
			String lotId); 
	
	public List selectClosedDiLienList(String partNo, String serialId,
			String lotId);
	
	public List selectInheritedDiLienList(String partNo, String serialId,
			String lotId);
	
	public List selectClosedInheritedDiLienList(String partNo, String serialId,
			String lotId);
	
	/**
	 * Work order liens mirror the DI set: this whereClause variant, open, closed, and two
	 * inherited reads that add a holdType.
	 */
	public List selectWorkOrderLien(String partNo, String serialId,
			String lotId, String whereClause);
	
	public List selectWOLienList(String partNo, String serialId,
			String lotId);
	
	public List selectClosedWOLienList(String partNo, String serialId,
			String lotId);
	
	/**
	 * holdType narrows the inherited work order liens to holds of that type.
	 */
	public List selectInheritedWOLienList(String partNo, String serialId,
			String lotId, String holdType);

	/**
	 * Takes the same holdType narrowing as selectInheritedWOLienList.
	 */
	public List selectClosedInheritedWOLienList(String partNo, String serialId,
			String lotId, String holdType);
	
	/**
	 * Returns the non-obsolete groups of userId, latest first.
	 */
	public List selectUnitsLastGroup(String orderId, String planId, Number planVersion, 
			Number planRevision, Number planAlterations, String userId);
	
	/**
	 * Group number comes first and user id second, the reverse of selectEventsInGroup.
	 */
	public Number selectTotalUnitsInGroup(Number groupNumber, String userId);
	
	/**
	 * Marks group groupNumber of userId complete.
	 */
	public int updateGroupCompleteFlag(Number groupNumber, String userId);
	
	/**
	 * operationKey and sequenceNumber come last. sequenceNumber is the value
	 * selectRandomlySelectedUnits later takes to fetch a unit of the group; randomNumber is stored
	 * as a String.
	 */
	public void insertOverInpsectionUnits(Number groupNumber, String userId,
			String orderId, String serialId, String lotId, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String randomNumber,  Number operationKey, Number sequenceNumber);
	
	/**
	 * Keyed by groupNumber alone, with no user or order.
	 */
	public List selectOverInspectionUnitsInformation(Number groupNumber);
	
	/**
	 * Returns the groups an order has for userId.
	 */
	public List selectOrderOverInspectionUnitsGroups(String orderId, String userId);
	
	/**
	 * Returns the unit of the order's group groupNumber at sequenceNumber, unless it is stopped or
	 * scrapped.
	 */
	public Map selectRandomlySelectedUnits(String orderId, Number groupNumber, Number sequenceNumber);
	
	/**
	 * Takes no arguments and returns a Number.
	 */
	public Number selectUnitsMaxGroup();
	
	/**
	 * Single-argument overload reading a group's completion flag without a user.
	 */
	public String selectGroupCompleteFlag(Number groupNumber);
	
	/**
	 * holdId narrows the order and operation to one hold and returns a Map.
	 */
	public Map getOverInspectionGridStatus(String orderId, Number operKey, String holdId);
	
	/**
	 * Used when no control order applies.
	 */
	public List selectOrderSerialsForNoneControlOrder(String itemId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String orderId, String userId);
	
	/**
	 * Typed Map of String to String for every data collection of the step, unlike the single-flag
	 * getter.
	 */
	public Map<String, String> getDataCollectionOverInspectionFlags(String orderId, Number operationKey,
			Number stepKey);
	
	/**
	 * Returns a raw List for the step key triple.
	 */
	public List selectAllDatColOverInspected(String orderId, Number operationKey, Number stepKey);
}

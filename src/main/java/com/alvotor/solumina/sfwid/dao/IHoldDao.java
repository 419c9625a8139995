/*
 * Declares the data access operations for holds: inserting hold rows with many user-configurable
 * text, number, flag and date fields, checking whether holds exist in given states, updating
 * status, notes and references, recording responsible resources, and handling verify-rework holds
 * linked to discrepancies. Most methods are keyed by an order id with a hold id, operation key or
 * group job number, while discrepancy methods use a discrepancy id with a numeric line number.
 * selectNextHoldSequence returns a String, the same type as the holdId taken by insertHold and the
 * update methods.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access contract for holds, including verify-rework holds, and their related resources.
 */
public interface IHoldDao {

	/**
	 * This method is used to insert a hold into the Hold table.
	 */
	public abstract void insertHold(String holdId,
			String userId,
			String orderId,
			String operationNumber,
			String holdType,
			String stopType,
			String holdStatus,
			String itemId,
			Number quantityShort,
			Date scheduledStartDate,
			Date scheduledEndDate,
			String notes,
			Number operationKey,
			String holdRef1,
			String holdRef2,
			String holdRef3,
			String holdRef4,
			String holdRef5,
			String ucfHoldVarchar1,
			String ucfHoldVarchar2,
			String ucfHoldVarchar3,
			String ucfHoldVarchar4,
			String ucfHoldVarchar5,
			String ucfHoldVarchar6,
			String ucfHoldVarchar7,
			String ucfHoldVarchar8,
			String ucfHoldVarchar9,
			String ucfHoldVarchar10,
			String ucfHoldVarchar11,
			String ucfHoldVarchar12,
			String ucfHoldVarchar13,
			String ucfHoldVarchar14,
			String ucfHoldVarchar15,
			Number ucfHoldNumber1,
			Number ucfHoldNumber2,
			Number ucfHoldNumber3,
			Number ucfHoldNumber4,
			Number ucfHoldNumber5,
			String ucfHoldFlag1,
			String ucfHoldFlag2,
			String ucfHoldFlag3,
			String ucfHoldFlag4,
			String ucfHoldFlag5,
			Date ucfHoldDate1,
			Date ucfHoldDate2,
			Date ucfHoldDate3,
			Date ucfHoldDate4,
			Date ucfHoldDate5,
			String includeUcfFlag,
			String ucfHoldVarchar2551,
			String ucfHoldVarchar2552,
			String ucfHoldVarchar2553,
			String ucfHoldVarchar40001,
			String ucfHoldVarchar40002,
			String flag1);
			
	
	/**
	 * Same as the insertHold above, plus flag2, flag3, securityGroup, alterationId, groupJobNumber
	 * and stepKey.
	 */
	public abstract void insertHold(String holdId,
			String userId,
			String orderId,
			String operationNumber,
			String holdType,
			String stopType,
			String holdStatus,
			String itemId,
			Number quantityShort,
			Date scheduledStartDate,
			Date scheduledEndDate,
			String notes,
			Number operationKey,
			String holdRef1,
			String holdRef2,
			String holdRef3,
			String holdRef4,
			String holdRef5,
			String ucfHoldVarchar1,
			String ucfHoldVarchar2,
			String ucfHoldVarchar3,
			String ucfHoldVarchar4,
			String ucfHoldVarchar5,
			String ucfHoldVarchar6,
			String ucfHoldVarchar7,
			String ucfHoldVarchar8,
			String ucfHoldVarchar9,
			String ucfHoldVarchar10,
			String ucfHoldVarchar11,
			String ucfHoldVarchar12,
			String ucfHoldVarchar13,
			String ucfHoldVarchar14,
			String ucfHoldVarchar15,
			Number ucfHoldNumber1,
			Number ucfHoldNumber2,
			Number ucfHoldNumber3,
			Number ucfHoldNumber4,
			Number ucfHoldNumber5,
			String ucfHoldFlag1,
			String ucfHoldFlag2,
			String ucfHoldFlag3,
			String ucfHoldFlag4,
			String ucfHoldFlag5,
			Date ucfHoldDate1,
			Date ucfHoldDate2,
			Date ucfHoldDate3,
			Date ucfHoldDate4,
			Date ucfHoldDate5,
			String includeUcfFlag,
			String ucfHoldVarchar2551,
			String ucfHoldVarchar2552,
			String ucfHoldVarchar2553,
			String ucfHoldVarchar40001,
			String ucfHoldVarchar40002,
			String flag1,
			String flag2,
			String flag3,
			String securityGroup,
			String alterationId,
			String groupJobNumber,
			Number stepKey);

	/**
	 * Returns a primitive boolean for an order and item pair, and takes no hold status, unlike
	 * selectHoldStatusExists.
	 */
	public abstract boolean selectHoldStatusExistsForItem(String orderId, String itemId);
	
	/**
	 * Takes the hold id before the order id, the reverse of selectHoldStatusExists; both are
	 * Strings, so a swapped call still compiles.
	 */
	public abstract boolean selectClosedApproveOrRejectHoldStatusExists(String holdId, String orderId);
	
	/**
	 * All three parameters are Strings in the order order id, hold id, status, so the compiler
	 * cannot catch arguments passed in the wrong order.
	 */
	public abstract boolean selectHoldStatusExists(String orderId, String holdId, String holdStatus);
	
	/**
	 * Keyed by hold type plus discrepancy id and numeric line number, with no order id, so it
	 * looks across every order tied to that discrepancy line.
	 */
	public abstract boolean selectIncompleteVerifyReworkHoldExistsForDiscrepancy(String holdType, String discrepancyId, Number discrepancyLineNumber);
			
	/**
	 * Three updateHold overloads exist. This one takes a Number hold id and a boolean rework flag.
	 */
	public abstract int updateHold(Number operationKey, String holdId, String orderId, 
			Date scheduledEndDate, String operationNumber, String holdStatus, 
			String stopType, String notes, String holdRef1, 
			String holdRef2, String userId, 
			boolean updateUcfFields,
			String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5,
			String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15,
			Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4,
			Number ucfHoldNumber5,
			String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4,
			String ucfHoldFlag5,
			Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
			String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001,
			String ucfHoldVarchar40002, String securityGroup, String holdRef3);
		
	
	/**
	 * This updateHold overload takes the rework flag as a String and has only six text attributes.
	 */
	public abstract int updateHold(String holdId, Date scheduledEndDate,
								   String orderId, String userId,
								   String notes,String includeUcfFlag, String holdStatus,
								   String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5,
								   String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
								   String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15,
								   Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4,
								   Number ucfHoldNumber5,
								   String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4,
								   String ucfHoldFlag5,
								   Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
								   String stopType, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
								   String ucfHoldVarchar40001, String ucfHoldVarchar40002);
	
	/**
	 * Returns a boxed Integer rather than an int; unboxing it into an int in a caller throws
	 * NullPointerException if an implementation returns null.
	 */
	public abstract Integer selectSerialHoldCount(String orderId);
	
	/**
	 * Returns a raw Map for one hold, so callers must cast the values they read; hold id comes
	 * first here, then order id.
	 */
	public abstract Map selectHoldInformation(String holdId, String orderId);
	
	/**
	 * Same return shape as selectHoldInformation, but the hold is found through a group job number
	 * instead of an order id.
	 */
	public abstract Map selectHoldInformationByGroupJob(String groupJobNumber, String holdId);
	
	/**
	 * Takes the hold id as a String, unlike the Number hold id in updateHold.
	 */
	public abstract int updateHoldStatus(String userId, String notes, 
			String holdId, String orderId, String holdStatus, 
			String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5,
			String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15,
			Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4,
			Number ucfHoldNumber5,
			String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4,
			String ucfHoldFlag5,
			Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5,
			String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553,
			String ucfHoldVarchar40001, String ucfHoldVarchar40002);
	
	
	/**
	 * Keyed by hold id alone and returns a raw List, so the element type is not checked at compile
	 * time.
	 */
	public abstract List selectSerialNumbers(String holdId);
	
	/**
	 * Lot counterpart of selectSerialNumbers, with the same hold id key and raw List result.
	 */
	public abstract List selectLotNumbers(String holdId);
	
	/**
	 * This updateHold overload only updates lot and control references with a timestamp.
	 */
	public abstract int updateHold(String holdId, String orderId, 
			String holdStatus, Date actualEndDate, String userId);
    
	
	/**
	 * Two overloads with unrelated parameter lists. Both return a List of matching holds.
	 */
	public abstract List selectHoldExistsForInstalledItem(String orderId, Number operationKey,
			String operationNumber, String installedSerialNumber, String installedPartNumber, String assignedItemId, 
			String parentSerialNumber, String asWorkedBomId, String partDataCollectionId);
	
	/**
	 * Overload with five Strings; the compiler picks between the two versions by parameter count
	 * and types, and this one takes no operation key, operation number, assigned item id or part
	 * data collection id.
	 */
	public abstract List selectHoldExistsForInstalledItem(String orderId, String installedSerialNumber,String installedPartNumber, String parentSerialNumber, String asWorkedBomId);
	
	/**
	 * Returns the next hold sequence value as a String.
	 */
	public abstract String selectNextHoldSequence();
	
	/**
	 * Takes four hold references while insertHold takes five, so this method has no parameter for
	 * holdRef5.
	 */
	public abstract int updateHoldReferences(String holdId, String holdRef1, String holdRef2, String holdRef3, String holdRef4);
	
	/**
	 * Returns a java.util.Date for one hold of an order, with order id first and hold id second.
	 */
	public abstract Date selectScheduleStartDate(String orderId, String holdId);
	
	/**
	 * Keyed by order id only and returns a single raw Map.
	 */
	public abstract Map selectOrderWorkScopeHold(String orderId);
	
	/**
	 * Returns an int from the update; the user id is passed along with the new notes.
	 */
	public abstract int updateHoldNotes(String holdId, String orderId, String notes, String userId);
		
	/**
	 * Pairs an order id with a numeric operation key, the same key pair used by
	 * selectTaskGroupHoldInformation.
	 */
	public abstract boolean selectOperationLevelHoldExists(String orderId, Number operationKey);
		
	/**
	 * Returns a raw List for the same order and operation key pair checked by
	 * selectOperationLevelHoldExists.
	 */
	public abstract List selectTaskGroupHoldInformation(String orderId, Number operationKey);
	
	/**
	 * This method is used to update a hold into the Hold table.
	 */

	public abstract int updateInWorkHold(String orderId, String holdId, 
			String holdStatus, Date actualStartDate, String userId);

	
	/**
	 * Identifies the operation by its String operation number rather than by the numeric operation
	 * key used elsewhere.
	 */
	public abstract List selectHoldForHoldType(String orderId, String operationNumber, String holdType);
	
	/**
	 * Returns a boxed Boolean rather than a primitive boolean.
	 */
	public Boolean selectIncompleteInspOrderHoldExists(String orderId);
	
	/**
	 * Finds a part number from an order and hold id; selectPartNoForDI below finds one from a
	 * discrepancy id and line number instead.
	 */
	public String selectPartNumberForDI(String orderId, String holdId);
	
	/**
	 * Returns nothing; user id is the second argument here but the last one in
	 * updateResponsibleResourceType, so the two calls do not share an argument order.
	 */
	public void insertResponsibleResourceType(String holdId,String userId,String orderId,String responsibleDepartment,String responsibleResourceType,String responsibleResourceNumber);
	
	/**
	 * Same department, resource type and resource number fields as the insert, with order id
	 * second and user id last, returning an int.
	 */
	public int updateResponsibleResourceType(String holdId,String orderId,String responsibleDepartment,String responsibleResourceType,String responsibleResourceNumber,String userId);
	
	/**
	 * Keyed by a discrepancy id and numeric line number instead of an order and hold id.
	 */
	public abstract String selectPartNoForDI(String discrepancyId, Number discrepancyLineNumber) ;
	
	/**
	 * Searches by issued part identity (number, change, serial and lot), with no order or hold id.
	 */
	public List selectIssuedPartsUnitsHold(String partNumber, String partChange, String serialNumber, String lotNumber) ;
	
	/**
	 * Searches by planned item number and change within an order and part data collection id.
	 */
	public List selectInstalledPartsUnitsHold(String plannedItemNumber, String plannedItemChange, String orderId, String partDataCollectionId) ;

	/**
	 * Keyed only by a group job number, the same key selectHoldInformationByGroupJob takes.
	 */
	public abstract List selectGroupJobSerialInfo(String groupJobNumber);
	
	/**
	 * Both deletes return an int and take order id then hold id.
	 */
	public abstract int deleteIncompleteInspectionHold(String orderId, String holdId);
	
	/**
	 * Takes the same order and hold id pair as deleteIncompleteInspectionHold.
	 */
	public abstract int deleteHoldResources(String orderId, String holdId);

	/**
	 * Keyed by order id alone, returning a raw List.
	 */
	public abstract List selectOOCInfo(String orderId);
	
	/**
	 * Takes a whereClause String beside the order id, and unlike most list methods here returns a
	 * typed List of String-keyed maps.
	 */
	public abstract List<Map<String, Object>> selectHoldHistory(String orderId, String whereClause);
	
	/**
	 * Status comes first here, then hold id and order id, while updateVerifyReworkHold takes
	 * order, hold, status; all are Strings, so the order must be matched by hand.
	 */
	public abstract int updateTaskGroupHoldStatus(String holdStatus, String holdId, String orderId);
	
	/**
	 * isTaskSkippedOrAborted changes which rework holds are returned.
	 */
	public abstract List<Map<String, Object>> selectReworkHoldDetails(String orderId, boolean isTaskSkippedOrAborted, String holdId, Number operationKey);
	
	/**
	 * Keyed by order id and lien id, returning a typed List of maps.
	 */
	public abstract List<Map<String, Object>> selectWOLienHolds(String orderId, String lienId);
	
	/**
	 * Argument order is order id, hold id, status, unlike updateTaskGroupHoldStatus.
	 */
	public abstract int updateVerifyReworkHold(String orderId, String holdId, String holdStatus);
	
	/**
	 * Despite the select prefix it returns a primitive int, keyed by order id.
	 */
	public abstract int selectDiscInfoFromDispOrder(String orderId);
	
	/**
	 * Acts on every incomplete verify-rework hold of one order, as it takes only the order id, and
	 * returns an int.
	 */
	public abstract int closeIncompleteVerifyReworkHoldForOrder(String orderId);
	
	/**
	 * Takes hold id, order id and user id, with no status argument.
	 */
	public abstract int updateHoldRejectAction(String holdId, String orderId, String userId);
	
	/**
	 * Returns the latest sequence number of the verify-rework hold for the order, operation and
	 * formula.
	 */
	public abstract int getLatestSequenceNumberOfVerifyReworkHold(String discrepancyId, Number discrepancyLineNumber, String orderId);
	
	/**
	 * Uses the same discrepancy id, line number and order id triple as
	 * getLatestSequenceNumberOfVerifyReworkHold.
	 */
	public abstract boolean isDIReopenedByClosingVerifyReworkHold(String discrepancyId, Number discrepancyLineNumber, String orderId);

	/**
	 * Keyed by the discrepancy pair only, with no order id.
	 */
	public abstract boolean isReworkHoldExistWithRedispositionUnits(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Returns typed maps for every rework hold matched by the discrepancy pair, with no order
	 * filter.
	 */
	public abstract List<Map<String, Object>> selectReworkHoldDetailsForDiscrepancy(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * An updateHoldStatus overload keyed only by order id, user and rework flag.
	 */
	public abstract int updateHoldStatus(String orderId, String userId, String holdStatus);

	/**
	 * Keyed by order id alone and typed as a List of String-keyed maps.
	 */
	public abstract List<Map<String, Object>> selectOrderHolds(String orderId);

	/**
	 * Returns an int; arguments are order id, user id, then hold id.
	 */
	public abstract int reOpenEligibleVerifyReworkHold(String orderId, String userId, String holdId);
	
	/**
	 * Creates verify-rework holds when a discrepancy is split and returns the number inserted.
	 */
	public abstract int insertVerifyReworkHoldOnDiscrepancySplit(String discrepancyId, Number discrepancyLineNumber, String dispositionOrderId, String alterationId, Number newDiscrepancyLineNumber, String newHoldId, String oldHoldId);
	
	/**
	 * Passes new hold id before old hold id, the same order as the last two arguments of
	 * insertVerifyReworkHoldOnDiscrepancySplit.
	 */
	public abstract int updateSerialHoldForVerifyReworkHolds(String orderId, String serialId, String lotId, String newHoldId, String oldHoldId);
	
	/**
	 * Returns a primitive boolean keyed by order id alone.
	 */
	public abstract boolean selectWorkOrderAllSTOPUnitExists(String orderId);
	
	/**
	 * Takes the discrepancy line number as a String, while the other discrepancy methods take it
	 * as a Number.
	 */
	public abstract List<Map<String, Object>> selectClosedAndApprovedVerifyReworkHoldsToOpen(String orderId, String discrepancyId, String discrepancyLineNumber);

	/**
	 * Mixes a numeric operation key with String order and discrepancy ids.
	 */
	public abstract List<Map<String, Object>> selectAlterExistingInstructionsExistsForDiffOper(String orderId, Number operationKey, String discrepancyId);
	
	/**
	 * All seven parameters are Strings, including includeExclude, holdStatus and holdStatusList,
	 * so any misordered argument still compiles.
	 */
	public abstract int updateVerifyReworkHoldStatus(String orderId, String includeExclude, String holdType, String holdStatus, String holdRef2, String holdRef3, String holdStatusList);
	
	/**
	 * Returns whether the operation status blocks disposition of the discrepancy.
	 */
	public abstract boolean checkOperStatusForDIDispBlock(String orderId, String discrepancyId, Number discrepancyLineNumber);

}

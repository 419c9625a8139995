/*
 * Declares the data-access contract for buyoffs on order operations and steps: checks that return
 * boolean or String, lookups that return List or Map results (raw or typed), and deletes and
 * updates that each return an int. Two key styles appear side by side, orderId with operationKey
 * and stepKey, and orderNumber with operationNumber and stepNumber; serial, part and lot numbers
 * often narrow the orderNumber form further. Each caller must pass the style that a method's
 * parameters name. Several method names are overloaded with different parameter lists, so the
 * argument list alone decides which query runs.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IBuyoffDao {
	
	public boolean selectIsBuyoffAccepted (String orderId, Number operationKey, Number stepKey, String referenceId);
	
	/**
	 * This method returns a typed List of String-keyed maps, unlike most lookups here. Its
	 * fourteen parameters end with the includeAccepted boolean and a buyoffStepTable String, and
	 * five of them are Numbers that can be swapped without a compile error.
	 */
	public List<Map<String, Object>> getAvailableUnitsFromSerialOperation(String planId, String routingId, Number operationNumber, Number stepNumber, Number sequenceId, String orderNumber, String partNumber,Number executionOrder, Number quantity, String userId, String dataCollectionId, String lotNumber,boolean includeAccepted, String buyoffStepTable);
	
	public Map selectBuyoffControlInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber);
	
	/**
	 * This delete uses the same orderId, operationKey and stepKey key as deleteBuyoffInformation,
	 * but it ends in buyoffId where that method ends in referenceId.
	 */
	public int deleteSerialBuyoffInformation (String orderId, Number operationKey, Number stepKey, String buyoffId);
	
	/**
	 * This delete is keyed only by Strings (parent order, order and serial number), with no
	 * operation or step.
	 */
	public int deleteParentOrderSerialBuyoffInformation (String parentOrderNumber, String orderNumber, String serialNumber);
	
	public int deleteBuyoffInformation (String orderId, Number operationKey, Number stepKey, String referenceId);

	public boolean selectOpenOrPendingBuyoffExists (String referenceId, String orderId, Number operationKey, Number stepKey);
	
	public boolean selectIsAnyDataCollectionDoneAfterBuyoff (String orderNumber, Number operationNumber, String partNumber, String serialNumber, String lotNumber, Number sequenceId, Number conditionNumber, Number internalCondition, Number stepNumber,  String concurrentOperationYN);
	
	public boolean selectIsAnyDataCollectionDoneAfterBuyoffForParallelSteps (String orderNumber, Number operationNumber, Number stepNumber, String nextOperationKeyId, String serialNumber, String partNumber, Number sequenceId, Number executionOrder, Number internalCondition);
	
	/**
	 * This delete and deleteSerialBuyoff below are keyed by the buyoff id alone, with no order,
	 * operation or step.
	 */
	public int deleteBuyoff(String buyoffId);
	
	public int deleteSerialBuyoff(String buyoffId);

	public List selectOrderBuyoffs (String orderNumber);
	
	public Map selectOperationInformation (String orderNumber, Number sequenceId, Number internalCondition);
	
	public int updateSerialDescription (String serialNumber, String description);
	
	public Map selectSerialOperationBuyoffInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber);
	
	public Map selectBuyoffSerialSequenceAndExecutionControlNumber(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber);
	
	/**
	 * The method takes forty-nine positional arguments: buyoffId first, serialNumber and
	 * orderNumber last, and stepNumber deep in the middle. The five Dates run collect start,
	 * collect end, planned end, actual end, actual start, so the two actual dates are in reverse
	 * order of their names and swapping them still compiles.
	 */
	public int updateSerialOperationBuyoff(String buyoffId, String performAction, String actualOrderNumber, String accountId, 
    		Number sequenceId, Number controlNumber, String comment, String failureCode, String department, String shift, String inspector, String approver, 
    		String revision, String planId, String routingId, String operation, String compOrderNumberSeries, String compOrderNumber, String testResult, String testGroup,String testData,
    		Number quantity, Number executionOrder, Number lineNumber, Number partialQuantity, Number percentComplete,
    		String testUnit, String pmc_number, String rtgRevision,String sourceOpnInstances, String destinationOpnInstances,
    		Date collectStartDate, Date collectEndDate, Date plannedEndDate, Date actualEndDate, Date actualStartDate,
    		Number revisionNumber, String parallelOpnInstances,String remark,Number mfgPackageRevision,Number stepNumber,
    		String mfgPackageId,String materialId,String createMacro,String updateMacro,String deleteMacro,String userId,String serialNumber,String orderNumber);
	
	public Map selectOperationNumberStepNumber(String orderNumber, Number operationNumber, Number stepNumber);
	
	public boolean selectSerialOperationBuyoffExists(String orderId, Number operationKey, Number stepKey, String buyoffId);
	
	public Map selectSerialOperationInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber);
	
	public boolean selectDataCollectionExistsInDisposition(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber);
	
	/**
	 * The accept and reopen lookups, this one and the three that follow, take a primitive int
	 * rownum last, where the other counts in this interface are Numbers.
	 */
	public List selectBuyoffInformationForAccept(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum);
	
	public List selectBuyoffInformationForReopen(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum);

	public List selectOperationBuyoffInformationForAccept(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum);
	
	public List selectOperationBuyoffInformationForReopen(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum);

	/**
	 * Overloaded with a variant lacking objectId. This one confirms only the suspected buyoffs
	 * whose reference text shows objectId.
	 */
	public int updateSuspectedBuyoffsToInsertedOrUpdated (String objectId, String orderId, Number operationKey, Number stepKey);
	
	/**
	 * This overload has no objectId, so it takes only the orderId, operationKey and stepKey key.
	 */
	public int updateSuspectedBuyoffsToInsertedOrUpdated (String orderId, Number operationKey, Number stepKey);

	/**
	 * All nine parameters are Strings or Numbers; the three ht-prefixed keys come first and htText
	 * sits between the two lookup-type Strings.
	 */
	public boolean selectSerialOperationBuyoffExistsWithHtReferenceOperationText (String htOrderNumber, Number htOperationNumber, Number htControlNumber, String orderNumber, String serialNumber, String lotNumber, String buyoffLookupType, 	String htText, String buyoffLookupSource);
	
	public boolean selectCanWorkMfg2(String orderNumber, Number operationNumber,Number stepNumber, String serialNumber,String partNumber, String lotNumber, String userId,String mfgWorkType, String eCreatedFor);
	
	public boolean isSameUserForBuyoffExecution(String orderNumber, Number operationNumber,Number stepNumber, String serialNumber,String partNumber, String lotNumber, String userId);

	public List selectReferenceId(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber,String partNumber, String lotNumber,String workCenter, String shift);
	
	/**
	 * This overload takes parallel String arrays for order, part and serial numbers plus a ppid.
	 * The other selectOrderAndSerialLot takes one order number, an array of lot numbers, and a
	 * planId, an optional-operations flag and a workCenter.
	 */
	public List<Map<String, Object>> selectOrderAndSerialLot(String[] orderNumber,String[] partNumber, String[] serialNumber,Number operationNumber,Number maxControlNumber,String userId, String ppid);
	
	public Map selectBuyoffStatusCount(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber);
	
	public String selectOptionalFlag(String orderId, Number operationKey, Number stepKey, String buyoffId);
	
	public boolean selectSerialOperationExists(String orderNumber, Number operationNumber);
	
	public List selectSerialOperationBuyoff(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber);
	
	public String selectCrossOrderFlag(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber);
	
	public List selectSerialLotAndOrderInformation(String orderNumber, String partNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber, String userId, String bomId);
	
	public List selectSerialLotAndOrderInfoforGroupJob(String orderNumber, Number operationNumber, String partNumber, String serialNumber, String ppid);
	
	public List selectSerialBuyoffIds(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber);
	
	public List selectSerialBuyoffIdsNotAccepted(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber, boolean notFullyAccepted);
	
	/**
	 * These readiness checks (this method, the next two, and selectBuyoffStatusOk) return a String
	 * rather than a boolean. They share their first seven arguments and differ in the last:
	 * incidentId here, planId in the next two, and incidentId plus recString in
	 * selectBuyoffStatusOk.
	 */
	public String selectPriorDataCollectionsOkForBuyoff(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber,String partNumber, String lotNumber,String individualUnitSelection, String incidentId);
	
	public String buyoffPriorDatcolOk(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber,String partNumber, String lotNumber,String individualUnitSelection, String planId);
	
	public String buyoffStatusOk(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber,String partNumber, String lotNumber,String individualUnitSelection, String planId);
	
	public String getSfwidBuyoffStatus(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber);
	
	public String selectSerialLotNumberExistsInOrder(String orderNumber, String partNumber, String serialNumber, String lotNumber);
	
	/**
	 * This overload takes a single orderNumber but an array of lot numbers, with the
	 * optionalOperations boolean placed just before workCenter.
	 */
	public List<Map<String, Object>> selectOrderAndSerialLot(String orderNumber,Number operationNumber,Number maxControlNumber, String partNumber, String serialNumber, String[] lotNumber, String userId, String planId,boolean optionalOperations, String workCenter);
	
	public Map selectOrderAndOperationDescription(String orderNumber, Number operationNumber, Number stepNumber);
	
	/**
	 * operationExecutionCount and operationUrc are arrays of Number; the execution count and the
	 * counter are written into their first elements.
	 */
	public Number getOperationIteration(String orderId, Number operationKey, Number stepKey, String lotId,String serialId, String serialOperationStatus, Number[] operationExecutionCount, Number[] operationUrc,String newPass);
	
	public boolean selectIsAnyBuyoffAccepted(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String operationType);
	
	public boolean selectIsAnyBuyoffAcceptedAfterDataCollection(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,Number dataCollectionSequenceNumber,String sequentialStepsFlag, Number stepRanker);
	
	public Map selectBlockIdAndTextType(String orderId, Number operationKey, Number stepKey,  String buyoffId);
	
	public boolean selectSerialIsAvailable(String orderNumber, Number operationNumber, Number sequenceNumber, String serialNumber, String partNumber);
	
	/**
	 * This method takes three separate booleans (tempCondition, upperLevelOrder, lowerLevelOrder),
	 * while getPartialBuyoffInformation takes a single upperAndLowerLevelYN flag.
	 */
	public List selectBuyoffInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String baseOrderNumber, boolean tempCondition, boolean upperLevelOrder, boolean lowerLevelOrder, String parallelOperations, String bomId, String workCenter);
	
	public String selectBuyoffStatusOk(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber,String partNumber, String lotNumber,String individualUnitSelection, String incidentId, String recString);
	
	/**
	 * This overload returns a String for one unit and part. The three-argument selectBuyoffStatus
	 * below returns a List and has no step or part.
	 */
	public String selectBuyoffStatus(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber);
	
	public List selectSerialLotAndOrderInformationForReopen(String orderNumber, String partNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber, String userId, String bomId, String incidentId);
	
	/**
	 * The serial numbers arrive as one String, lastSerialList, and the highest execution order
	 * already collected is passed in as the last argument.
	 */
	public Number selectBuyoffWithhigherExeOrdCollected(String lastSerialList,Number operationNumber,Number stepNumber,String nextLookupType,String operationBuyoffYN,String orderNumber,Number highExeOrdCollected);
	
	public boolean selectUserCollectedMfgExists(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber,String partNumber, String lotNumber, String userId, String bomId);
	
	public List selectMFGBuyoffId(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber,String lotNumber);
	
	public String selectSeqStepsFlag(String orderNumber, Number operationNumber, Number stepNumber);
	
	public List selectLotNumberFromOrderNumber(String orderNumber);
	
	public List selectOperBuyoffSerial(String orderId, Number operationKey, Number stepKey);
	
	public boolean selectPartialBuyoffExists(String orderId, Number operationKey, Number stepKey, String buyoffId);
	
	/**
	 * The fifth String is accepted as part of the signature, whatever a caller passes.
	 */
	public boolean selectIncompleteDiscrepancyItemExist(String orderId, Number operationKey, Number stepKey, String serialNumber,String unused);
	
	public List selectOperationDiscrepancyItem(String orderNumber, Number operationNumber, Number operStepNumber, String serialNumber, String operStepCompleteYN);
	
	public boolean anyIncompleteDiscrepancyItemExist(String orderNumber, Number operationNumber);
	
	/**
	 * The operationKey is a String here, not a Number; when empty, every operation of the order is
	 * recomputed. serialNumbers, when given, limits the update to the buyoffs those units have.
	 */
	public int updateReadyToCollectBuyoffs(String orderId, String operationKey, List serialNumbers);
	
	public List selectBuyoffStatus(String orderNumber, Number operationNumber, String serialNumber);
	
	/**
	 * Here and in the next method, the key is order, operation and serial, with no step.
	 */
	public boolean isSerialIncludedInGroupJob(String orderNumber, Number operationNumber, String serialNumber);
	
	public boolean isAcknowledgeRequiredForUser(String orderNumber, Number operationNumber, String serialNumber, String userId);
	
	public Map selectPlanIdandAltInfoFromOrder(String orderNumber);
	
	/**
	 * The table name is a runtime String, so one method reads from whichever lookup table the
	 * caller names.
	 */
	public Number selectBuyoffDisplayLineNo(String orderNumber, Number operationNumber, Number stepNUmber, String serialNumber, String buyoffLoopUpTable);
	
	public List getPartialBuyoffPercentageComplete(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String userId);
	
	public List getPartialBuyoffAveragePercentageComplete(String orderNumber, Number operationNumber, Number sequenceId, String serialNumber);
	
	/**
	 * This method returns a Map, while the two partial-percentage methods above return Lists. Its
	 * ten arguments mix Numbers and Strings, with one boolean in the middle.
	 */
	public Map getPartialBuyoffInformation(String orderNumber,Number operationNumber,Number stepNumber,String serialNumber,Number executionOrder,Number buyoffQuantity,boolean upperAndLowerLevelYN,String userId,String bomId, String parallelOperations);
	
}

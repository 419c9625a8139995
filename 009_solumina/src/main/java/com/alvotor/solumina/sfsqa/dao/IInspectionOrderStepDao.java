package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The raw List and Map return types rely on this suppression; callers cast the rows themselves.
 */
@SuppressWarnings("unchecked")
public interface IInspectionOrderStepDao {

  public String selectInspectionOrderStepChecklistFlag(String inspOrderId,
      String currentStepName);

  /**
   * The hold is inserted using an id supplied by the caller, so the caller must generate a unique
   * inspOrderHoldID.
   */
  public void insertInspectionOrderHold(String inspectionOrderId,
      String inspOrderHoldID, String parentId, String holdType, String reason,
      Date effectiveDate, String itemId, String unitId, Number integerInRange,
      String holdStatusCode, String holdNote, String sourceId,
      String holdReference);
  
  public List selectInspectionOrderListForDefectContainmentHold(String inspOrderId,
      String itemId, String inspOrderItemId,String status,String holdType);

  /**
   * Has the same name as the four-string overload below, but the parameters mean different things:
   * hold type and order id here, user and comment there. Check argument order carefully.
   */
  public int updateOrderHoldsStatus(String inspOrderHoldId, String holdType,
      String inspectionOrderId);

  public int updateInspectionOrderHoldStatus(String holdParentId,
      String status, String inspOrderHoldId);

  /**
   * Modification user, comment and date are set in the same update as the hold status.
   */
  public int updateInspectionOrderHold(String holdNote, String modComment,
      String modUser, Date modDate, String holdStatus, String inspOrderHoldId);

  public int updateOrderHoldsStatus(String inspOrderHoldId, String modUser,
      String modComment, String status);

  public int updateInspectionOrderHoldsStatus(String holdParentId,
      String inspectionOrderId, String inspOrderHoldId, String status);
  
  public int updateInspectionItems(String status, String inspOrderId);

  /**
   * The step modification date is passed as a Date, while several other updates in this interface
   * take date strings.
   */
  public int updateInspectionSteps(String status, Date modDate,
      String inspOrderId, String currentStep);
  
  public int updateInspectionOrderDescription(String modUser, Date modDate,String inspOrderId);
  
  public int updateInspectionOrderDescriptionWithStatus(String status,String action,String inspOrderId);

  public Map selectInspectionStepInformation(String inspectionOrderId,
      String inspectionStep);

  /**
   * Identifies an item by operation, item number, serial number and current count together.
   */
  public Map selectInspectionItemInformation(String inspOrderId,
      String itemOperation, String itemNumber, String serialNumber,
      Number currentCount);

  public int updateInspectionItemStatus(String inspOrderStatus,
      String inspOrderId, String itemOperation, String itemNumber,
      String serialNumber);

  /**
   * Writes the skip result into the item status column.
   */
  public int updateInspItemStatus(String skipResult, String inspectionOrderId,
      String notIdentOperation, String identNumber, String serialNumber);

  public void insertInspectionChecklistDataColSlot(String checklistId,
      String dataColumnId, String inspOrderInspItemDCSlotsId);

  /**
   * The parameter name contains an underscore but is the same inspection order id used elsewhere.
   */
  public Map selectInspectionOrderControlFlags(String inspectionOrder_id);

  public Map selectOrderDetails(String inspOrderId);

  public List selectInspectionItemInfo(String inspOrderId, String itemOperation);
  
  /**
   * A single call inserts one data-collection slot. The min/max range, sequence, required flag,
   * unit and mask describe that column as given by the caller.
   */
  public void insertInspectionOrderInspectionItemDataColSlots(String inspectionOrderId, String itemOperation,
      String itemNumber, String serialNumber, Number count, String checklistId,
      String dataColumnType, String dataColConstant, Number dataColMinValue,
      Number dataColMaxValue, Number dataColSeqNumber, boolean dataColRequired,
      String dataColUnit, Number dataColMask, Number dataColId);

  /**
   * Takes only the order id, so the sample-number update applies to every unit of that order.
   */
  public int updateInspectionOrderUnitsForSampleNo(String inspectionOrderId);
  
  public String selectItemId(String inspectionOrderId);

  public List selectInspectionItemInfoWithComponent(String inspectionOrderId,
      String itemOperation);

  public List selectInspectionItemInfoWithOutComp(String inspOrderId,
      String itemOperation);

  /**
   * The unidentified quantity and the total quantity come from separate queries. Callers that
   * compare them read two snapshots taken at different moments.
   */
  public Number selectUnidentifiedOrderQuantity(String inspOrderId,
      String itemId, String itemOperation);

  public Number selectOrderQuantityAll(String inspOrderId, String itemId,
      String itemOperation);

  public List selectSampleNumber(String inspOrderId, String itemId,
      String itemOperation);

  public List selectInspOrderUnitId(String inspOrderId, String itemId,
      String itemOperation);

  /**
   * Two overloads exist; the one that takes a unit number narrows the update to that unit.
   */
  public int updateInspectionOrderUnits(Number quantity, String status,
      String inspOrderId, String itemId, String itemOperation);

  /**
   * The maximum sample size and the total sample units are usually read together to work out how
   * many samples remain.
   */
  public Number maximumSampleSize(String inspectionOrderId, String itemId,
      String itemOperation);

  public Number totalInspectionOrderSampleUnits(String inspectionOrderId,
      String itemId, String itemOperation);

  public boolean selectInspectionOrderHoldsExists(String inspectionOrderId,
      String holdId, String itemId, String itemOperationId, String holdType);

  /**
   * Start, end and modified dates are all set in one call, and the step is matched by the step id
   * together with the order and item.
   */
  public int updateInspectionOrderStepStatus(String inspectionOrderId,
      String itemNumber, Date endDate, Date modifiedDate, Date startDate,
      String status, String modUser, String inspectionOrderStepId,
      String comment);

  public List selectInspectionItem(String currentOperation, String itemId,
      String inspectionOrderStepId);

  public void insertInspectionOrderInspectionItemToolDC(String inspectionOrder_id,
      String itemOperation, String itemNumber, String serialNumber,
      Number count, String status);

  public String selectUnitId(String serialNumber, String inspectionOrderId);
  
 public boolean selectSampleUnitsExists(String inspectionOrderId,String notIdentItemId,String notIdentItemOperation,String sampleNumber);

  public List selectInspectionStepInfo(String inspOrderId);
  
  public int updateInspectionItemDataColUnits(String status,
      Number currentCount, String inspOrderId, String serialNumber);

  public int updateInspectionOrderUnits(Number quantity, String status,
      String unitNumber, String inspOrderId, String itemId,
      String itemOperation);

  public boolean selectAllDataColUnitsExist(String inspectionOrderId,
      String itemId);

  public List<Map> selectInspectionStepListWithUnidentifiedSamples(
      String inspectionOrderId, String itemId);

  /**
   * The close date and modified date are strings, so their format must match what the query
   * parses.
   */
  public int updateInspectionOrderHoldClose(String closeDate, String closeCode,
      String modifiedDate, String modifiedBy, String inspectionOrderId);

  /**
   * Returns the highest hold level found for the order and item.
   */
  public Number selectMaximumHoldLevel(String inspectionOrderId, String itemId);

  public boolean selectInspOrderStepsInformationExists(String inspectionOrderId,
      String itemId);

  public String selectInspectionStepStatus(String inspectionOrderId,
      String itemId);

  public Map selectAtsStepInformation(String inspectionOrderId, String itemId);

  public List selectInspectionStepItems(String itemOperation,
      String itemNumber, Number count);

  public int updateInspectionOrderStepStatus(String inspectionOrderId,
      String itemId, String status, String userId);

  /**
   * Name overloaded with a four-string version that keys on checklist id, operation and unit
   * instead of sequence and revision.
   */
  public void insertInspectionOrderChecklistItems(Number seNum,
      String itemNum, String rev, String inspectionOrder_id, Number inspOrder_itmLength);

  /**
   * Calculates the highest item count among matching rows, typically to choose the next count.
   */
  public Number selectMaximumInspectionItemCount(String inspectionOrderId,
      String inspectionOrderStepId, String notIdentItemId,
      String attributeCodeId);

  public Map selectInspectionItem(String inspectionOrderId, String itemId,
      String inspectionOrderStepId, String loggedInUser, Number count);

  /**
   * The sample number and sample size limit which items are returned, and the logged-in user and
   * the created-by user are passed as two separate arguments.
   */
  public List selectInspectionItemsInfo(String itemId, String notIdentItemId,
      String inspectionOrderId, String inspectionOrderStepId,
      Number sampleNumber, Number sampleSize, String loggedInUser,
      String createdDate, String userId);

  /**
   * countForCrossOver is stored together with the item; the other numeric arguments set the item's
   * sequence and range.
   */
  public void insertInspectionItem(Number sequenceNumber, String id,
      Number instructionCount, Number checklistNumber, String instruction,
      Number minValue, Number maxValue, String createdDate,
      String userId, String remarks, String reason, Number countForCrossOver);
  
  /**
   * The maximum index is supplied by the caller and decides how tool rows are numbered.
   */
  public void insertInspectionItemTools(String inspectionOrderId,
      String currentOperation, String itemNumber,
      String inspectionOrderStepItemId, Number maxIndex,String activeFlag);
  
  public Map selectTotalAndExcludedInspItemCount(String inspectionOrderId,
      String itemId, String notIdentItemId, String attributeCodeId);

  /**
   * This overload takes the order id as a Number and also an index, which distinguishes it from
   * the three-string version.
   */
  public void insertInspectionChecklistDataColSlot(Number inspectionOrderId,
      String dataColumnId, String inspectionOrder_id,
      String status, String revisionNumber,
      Number index);
  
  public int updateInspOrderInspStep(String userId, String status,
      Date modifiedDate, String inspectionOrderId, String itemOperation);

  public String selectInspectionStepId(String inspectionOrder_id,
      String currentOperation);

  /**
   * The start and end dates are Date values, but modDate is a string.
   */
  public int updateInspStepMilestoneData(Date startDate, Date endDate,
      String userId, String status, String inspectionOrderId, String itemId,
      String modDate);

  /**
   * identIds and itemNumber can carry more than one id when they are written in the form the query
   * expects.
   */
  public int updateInspectionOrderInspectionItemDC(String status,
      String userId, String modComment, String itemNumber, String identIds,
      String currentOperation);

  public int updateInspectionOrderInspectionItem(String status, String userId,
      String inspectionOrderId, String itemNumber);
  
  public int updateInspOrderInspectionItem(String status, String userId,
      String inspectionOrderId, String itemNumber);

  public int updateInspectionOrderToolDC(String status, String userId,
      String inspectionOrder_id);

  public int updateInspectionOrderItems(String status, String userId, String notIdentItemId,
      String inspectionOrderId);

  public int updateInspectionOrderInspectionStepStatus(String status, String userId,
      String inspectionOrderId, String currentOperation);

  public boolean selectInspectionOrderInspectionStepExists(String inspectionOrderId);

  /**
   * itemIds and inspOrderIds are plural strings; they hold id lists in whatever format the query
   * accepts.
   */
  public int updateInspectionItemDataColUnits(String status, Number count,
      String userId, String itemIds, String inspOrderIds);

  public void insertInspectionOrderChecklistItems(String inspectionOrder_id,
      String checkId, String oprNum, String unitNum);
  
  /**
   * Returns the execution order of the most recently completed step, and that value is then used
   * to renumber the later steps.
   */
  public Number selectLastCompletedInspectionStepExeOrder(String inspOrderId);

  /**
   * Renumbers the execution order for the given unit, starting from count.
   */
  public int updateInspectionStepExecutionOrder(String inspOrderId, Number count, String unitNum);
  
  public int updateInspectionOrderATSHolds(String unitNum, String inspectionOrderId);
  
  public boolean selectInspectionItemCollectionExists(String inspectionOrderId, String itemId);
  
  public boolean selectAtsStepExists(String inspectionOrderId, String itemId);
  
  public String selectNextInspectionStepStatus(String inspOrderId, String oprNum);
  
  public boolean selectInspectionStepHoldExists(String inspectionOrderId, String operationNumber, String itemNumber, String serialNumber);
  
  public boolean auditCoordinatorUserId(String inspectionOrderId, String userUnitNumber);
  
  /**
   * Besides operation, user and date, a frequency type is passed in and is used to mark the step.
   */
  public int updateInspectionOrderInspStep(String currentOperation, String loggedInUser, Date currentDate, String freqtyp, String inspOrderId, String status);
  
  public List selectClosedInspectionSteps(String inspectionOrderId, Number instFrequency);
  
  /**
   * A step row is deleted by the combination of request id, step number, code reference and item
   * sequence.
   */
  public int deleteStepDetailsById(String inspRequestToId, String stepNumber, String inspectionCodeRefId, String inspItemSeq);
  
  public List selectInspectionOrderWithFAIVerificationStep(String sMContext, String operationNumber);
  
  public List selectAlternateInspectionItemExists(String OrderId, String operation, String itemNumber);
  
  public String selectInspectionItemName(String OrderId, String oprNum, String itemNum);
  
  public boolean selectAlternateInspItemHoldExist(String stepNumber, String itemOperation, String itemNumber);
  
  public boolean selectDiscrepancyWithFullInspectionDone(String inspectionOrderId);
  
  public List selectInspectionItemSubOrdinateInformation(String inspectionOrderId, String stepNumber, String itemNumber,String AltItemOpr);
  
  /**
   * Moves an item from its old number and revision to a new number, operation and sequence while
   * also setting the status.
   */
  public int updateInspectionItemStatus(String status, String userId, String inspectionOrderId, String newItemNumber, Number sequenceNumber, String newItemOperation, String itemNumber, String revision);
  
  public void insertInspectionOrderComponentUnits(String inspectionOrderId, String componentId, 
      String componentIdentityNumber, String status, Number itemCount, String subItemNumber, String subItemOperation);

  public void insertInspectionOrderComponentUnitsList(String inspectionOrderId,
      String id, String operationNumber, String revision);

  public List selectInspectionOrderComponentUnits(String inspectionOrderId, String itemOperation, String inspOrderItemId,String status);
  
  public List selectIdentifiedInspectionOrderComponentUnits(String inspectionOrderId, String itemNumber, String itemOperation, String status);

  public Number selectNoOfIdentifiedInspectionOrderComponentUnits(String inspOrderId, String revision, String inspItemNumber);

  public List selectNoOfIdentifiedInspOrderCompUnitsForEachComp(
      String inspOrderId, String itemNumber, String inspItemId);
  
  /**
   * Finds a single identified component unit; additionId and componentId are used to distinguish
   * rows for the same item.
   */
  public Map selectIdentifiedComponentUnitId(String inspOrderId, Number additionId,
      String itemId, String operationNumber, String Type, String componentId,
      String OrderItemsSeqStatus);

  public int updateInspectionItemDatColCompUnits(String sampleNumber, String status,
      String itemId, String inspOrderId, String serialNumber, Number unitNumber,
      String dataColumnType, Number count, String userId);

  /**
   * dataColumnTypes and itemIds are plural strings that carry lists, so that one statement updates
   * many slots.
   */
  public int updateInspectionItemDatColCompUnitsBatchUpdate(String status,
      String inspectionOrderId, String itemId, String componentId,
      Number sequenceNumber, String dataColumnTypes, String itemIds);

  /**
   * quantity and sampleNumber decide how many slot rows belong to the component; every data-column
   * attribute is supplied by the caller.
   */
  public void insertInspectionOrderCompInspItemDataColSlots(String inspectionOrderId,
      String itemOperation, String itemNumber, String componentId, Number count,
      String checklistId, String dataColumnType, String dataColConstant,
      Number dataColMinValue, Number dataColMaxValue, Number dataColSeqNumber,
      Number sampleNumber, String dataColUnit, Number dataColMask,
      String dataCollDesc, Number dataColId, Number quantity);

  /**
   * Fills slots for every component in a single insert, and maxUnits limits how many units are
   * created.
   */
  public void insertInspectionOrderCompInspItemDataColSlotsForAllComponents(
      String OrderItemsSeqStatus, String inspOrderId, String itemId,
      String sampleNumber, String componentId, String dataColumnDesc,
      Number maxUnits, Number revision, Number count);

  public Map selectBomComponentDetails(String newItemNumber, String itemNumber);

  public boolean selectComponentItemExists(String inspectionOrderId, String itemId);

  public boolean selectNotIdentifiedComponentSampleNoExists(String inspectionOrderId,
      String sequenceNumber, String dataColumnSampleNoCdId);

  public int updateInspectionOrderCompUnits(String status, String modDate,
      String modUser, String type, String serialNumber, String dataCollDesc,
      String sequenceNumber, String operationNumber);

  public List selectInspectionStepCompInspectionItemsAndMaxUnits(String inspectionOrderId,
      String itemOperation, String dataColDesc);

  public Number selectComponentUnits(String inspectionOrderId, String itemOperation,
      String itemId);

  public List selectComponentUnitsForEachComp(String inspectionOrderId, String operationNumber,
      String itemNumber);

  public List selectUnitsRemainingForComponent(String inspOrderId, String notIdentItemId,
      String itemNumber);

  /**
   * The scalar version is used for a single component, and the list version below returns values
   * for each component.
   */
  public Number selectMaximumNumberOfUnits(String inspectionOrderId, String itemId,
      String itemOperation, String componentIdentityNumber);

  public List selectMaximumNumberOfUnitsForEachComponent(String inspectionOrderId, String itemId,
      String itemOperation, String componentIdentityNumber);

  public Number selectComponentNumberOfUnits(String inspectionOrderId, String identNumber,
      String notIdentItemId, String serialNumber, Number currentCount);

  public boolean selectInspectionOrderComponentExists(String inspectionOrderId, 
      String identNumber, String serialNumber, String subItemOperation);

  public boolean selectDataCollectionSlotForSampleExists(String inspectionOrderId, 
      String operationNumber, String attributeCodeId, Number currentCount, String subItemOperation);

  public Map selectPlanInformationForMfgInspectionOrder(String inspectionOrderId);

  /**
   * Saves the plan identity together with PPV counters; the last sample count and the PPV count
   * must stay consistent with the frequency.
   */
  public void updatePlanPPVInformation(String planId, Number planVersion, 
      Number planRevision, Number planAlterations, String inspectionOrderId, String plnModComm, 
      Number sampleNumber, Number lastSampleCount, Number ppvFrequency, Number ppvCount);

  public boolean selectDataCollectionExists(String inspectionOrderId, 
      String operationNumber);

  public boolean selectDataCollectionSlotExists(String inspectionOrderId, String notIdentItemId,
      String itemNumber, String serialNumber, Number additionId);

  public List selectDataCollectionSlotUnits(String inspectionOrderId, String notIdentItemId,
      String itemNumber, String serialNumber, Number additionId, String status);

  public void insertInspectionChecklistItemDataColSlot(String inspectionOrderId, 
      String sNotIdentItem, String sItemNumber, String sOperationNumber, Number iAdditionId,
      String dataColumnId);
  
  /**
   * The lot number and serial number pick the units whose last PPV completion date is updated.
   */
  public int updateLastPPVCompletionDate(String modifiedDate, String inspectionOrderId,
      String lotNumber, String MoveandUpdateLotStatus, String serialNumber);

  public boolean selectInspOrderSerialUnitExists(String inspectionOrderId, String itemNumber,
      String serialNumber);

  /**
   * Unlike most selectors, this one returns a primitive int.
   */
  public int selectInspectionStepMaxNumberOfUnit(String inspectionOrderId, String operationNumber);
  
  public int updateActualQtyDateForAts(String inspOrderId, Number revision, Date createdDate);
  
  public boolean selectClosedAlternateInspItemHoldExist(String inspectionOrderId, String itemNumber, String operationNumber);
  
  public List selectInspItemsWithDiscrepancy(String inspectionOrderId, String OrderopeartionNumberSeqStatus, String operationNumber);
  
  public List selectSubordinateInspItemsWithDiscrepancy(String discrepancyId, String notIdentItemId,  String itemNumber, String operationNumber, Number sequenceNumber);
  
  public List selectInspectionOrderActiveSteps(String inspectionOrderId);
  
  public Map<String,Object> selectUpdatedOrderDetails(String inspectionOrderId);
  
  /**
   * The RepeatStep variants create items and slots again when a step is repeated.
   */
  public void insertInspectionOrderChecklistItemsForRepeatStep(Number seNum,
      String itemNum, String rev, String inspOrderId);
  
  public void insertInspectionChecklistDataColSlotForRepeatStep(Number seNum, String itemNum,
      String rev, String inspOrderId, String OrderItemsId);
  
  /**
   * True when an earlier step before the ATS step is still incomplete.
   */
  public boolean isAnyIncompleteStepExitsBeforeAtsStep(String inspectionOrderId);
  
  public boolean isAnyIncompleteIOStepExits(String inspectionOrderId);
  
  public boolean isPaiStepExist(String inspOrderId);
  
}

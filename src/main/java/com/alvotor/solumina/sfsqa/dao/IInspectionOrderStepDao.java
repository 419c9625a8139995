/*
 * Declares the data-access contract for inspection order steps. It covers step and item status,
 * holds, and data-collection slots for items, checklists, tools and components. It also covers
 * assigning sample numbers to units, component units and PPV plan data. Most methods are keyed by
 * inspectionOrderId, then narrowed by inspectionStepId, itemId, inspectionItemId and
 * inspectionItemCount. Many signatures line up several Strings in a row, so a swapped argument
 * still compiles. Results come back as raw List or Map values, Numbers, Strings, booleans, ints or
 * nothing.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public interface IInspectionOrderStepDao {

  /**
   * Returns the checklist flag as a String, not a boolean, so callers compare its value
   * themselves.
   */
  public String selectInspectionOrderStepChecklistFlag(String inspectionOrderId,
      String inspectionStepId);

  /**
   * Inserts a hold for every qualifying inspection order at the supplier location supplierId; the
   * hold ids are generated.
   */
  public void insertInspectionOrderHold(String inspectionStepId,
      String inspectionItemId, String holdType, String holdStatus, String stopType,
      Date scheduledEndDate, String notes, String discrepancyId, Number discrepancyLineNumber,
      String relatedInspectionOrderId, String supplierId, String userName,
      String supplierHoldId);
  
  /**
   * Searches by supplier and item and leaves out the order given in exludeInspectionOrderId.
   */
  public List selectInspectionOrderListForDefectContainmentHold(String supplierId,
      String itemId, String exludeInspectionOrderId,String holdStatus,String userName);

  /**
   * Has the same name as the four-string overload below, which adds holdType before supplierId.
   */
  public int updateOrderHoldsStatus(String holdStatus, String userName,
      String supplierId);

  /**
   * inspectionOrderIds is one String carrying the orders. updateInspectionOrderHoldsStatus takes
   * the same values with holdType inserted before it.
   */
  public int updateInspectionOrderHoldStatus(String holdStatus,
      String userName, String inspectionOrderIds);

  /**
   * Unlike the other hold updates, this one also takes notes and actualEndDate. It selects by
   * supplierId and holdType rather than by order.
   */
  public int updateInspectionOrderHold(String holdStatus, String userName,
      String notes, Date actualEndDate, String supplierId, String holdType);

  /**
   * Shares its name and three leading Strings with the three-argument overload, so adding or
   * dropping holdType silently switches between the two.
   */
  public int updateOrderHoldsStatus(String holdStatus, String userName,
      String holdType, String supplierId);

  public int updateInspectionOrderHoldsStatus(String holdStatus,
      String userName, String holdType, String inspectionOrderIds);
  
  /**
   * Takes no step or item id, so the order id alone sets its scope.
   */
  public int updateInspectionItems(String status, String inspectionOrderId);

  /**
   * dateCompleted is supplied by the caller rather than taken from the clock inside the interface.
   */
  public int updateInspectionSteps(String status, Date dateCompleted,
      String inspectionOrderId, String inspectionStepId);
  
  public int updateInspectionOrderDescription(String status, Date dateCompleted,String inspectionOrderId);
  
  /**
   * Takes two status Strings ahead of the order id, with statusToSet first; swapping them still
   * compiles.
   */
  public int updateInspectionOrderDescriptionWithStatus(String statusToSet,String inspectionOrderId,String statusToUpdate);

  public Map selectInspectionStepInformation(String inspectionOrderId,
      String inspectionStepId);

  /**
   * Picks one occurrence of an inspection item by itemId, inspectionItemId and inspectionItemCount
   * within the step.
   */
  public Map selectInspectionItemInformation(String inspectionOrderId,
      String inspectionStepId, String itemId, String inspectionItemId,
      Number inspectionItemCount);

  /**
   * enforceInspectionItemSequenceFlag is a String flag, not a boolean.
   */
  public int updateInspectionItemStatus(String inspectionOrderId,
      String inspectionStepId, String fromStatus, String toStatus,
      String enforceInspectionItemSequenceFlag);

  /**
   * Has exactly the parameter list of the five-argument updateInspectionItemStatus under a
   * different name, so the signature cannot tell the two apart.
   */
  public int updateInspItemStatus(String inspectionOrderId, String inspectionStepId,
      String fromStatus, String toStatus, String enforceInspectionItemSequenceFlag);

  /**
   * Three-argument form keyed by order, step and user. The six-argument
   * insertInspectionChecklistDataColSlot adds an item count, an item id and a sequence number.
   */
  public void insertInspectionChecklistDataColSlot(String inspectionOrderId,
      String inspectionStepId, String userName);

  public Map selectInspectionOrderControlFlags(String inspectionOrderId);

  public Map selectOrderDetails(String inspectionOrderId);

  public List selectInspectionItemInfo(String inspectionOrderId, String inspectionStepId);
  
  /**
   * The sizing values numberOfUnits, sampleSize, inspectionOrderQuantity, maxSampleNo and
   * identifiedSampleSize are Numbers, so any numeric subtype can be passed. insertRemaining is the
   * only boolean, and templateFileId comes among the last arguments.
   */
  public void insertInspectionOrderInspectionItemDataColSlots(String inspectionOrderId, String inspectionStepId,
      String itemId, String inspectionItemId, Number inspectionItemCount, String serialFlag,
      String status, String userName, Number numberOfUnits,
      Number sampleSize, Number inspectionOrderQuantity, boolean insertRemaining,
      String templateFileId, Number maxSampleNo, Number identifiedSampleSize);

  public int updateInspectionOrderUnitsForSampleNo(String inspectionOrderId);
  
  public String selectItemId(String inspectionOrderId);

  public List selectInspectionItemInfoWithComponent(String inspectionOrderId,
      String inspectionStepId);

  public List selectInspectionItemInfoWithOutComp(String inspectionOrderId,
      String inspectionStepId);

  /**
   * obsoleteUnitIds is passed as one String. selectOrderQuantityAll takes the same three arguments
   * and also returns a Number.
   */
  public Number selectUnidentifiedOrderQuantity(String inspectionOrderId,
      String itemId, String obsoleteUnitIds);

  public Number selectOrderQuantityAll(String inspectionOrderId, String itemId,
      String obsoleteUnitIds);

  public List selectSampleNumber(String inspectionOrderId, String inspectionStepId,
      String itemId);

  public List selectInspOrderUnitId(String inspectionOrderId, String itemId,
      String obsoleteUnitIds);

  /**
   * Five-argument form with userName second. The six-argument overload puts notes second and
   * userName third, so adding notes shifts every later argument.
   */
  public int updateInspectionOrderUnits(Number sampleNo, String userName,
      String inspectionOrderId, String itemId, String unitId);

  /**
   * itemId comes before inspectionStepId here, while selectInspectionItemInfoWithComponent and
   * similar lookups put the step first.
   */
  public Number maximumSampleSize(String inspectionOrderId, String itemId,
      String inspectionStepId);

  /**
   * Returns a Number, whereas selectTotalInspectionOrderSampleUnits in the unit contract returns
   * an int and takes no obsoleteUnitIds.
   */
  public Number totalInspectionOrderSampleUnits(String inspectionOrderId,
      String itemId, String obsoleteUnitIds);

  /**
   * Checks by order, step, item, hold type and status. selectInspectionStepHoldExists filters by
   * stopType instead of item and hold type.
   */
  public boolean selectInspectionOrderHoldsExists(String inspectionOrderId,
      String inspectionStepId, String itemId, String holdType, String holdStatus);

  /**
   * Nine-argument form that takes in-queue, start and completion dates, plus statusExclude and
   * statusSkip. The four-argument overload takes no dates.
   */
  public int updateInspectionOrderStepStatus(String status,
      String userName, Date inQueueDate, Date dateStarted, Date dateCompleted,
      String inspectionOrderId, String inspectionStepId, String statusExclude,
      String statusSkip);

  /**
   * Returns a List for the step filtered by status. The five-argument selectInspectionItem returns
   * a single Map for one item occurrence.
   */
  public List selectInspectionItem(String inspectionOrderId, String inspectionStepId,
      String status);

  /**
   * insertInspectionItemTools takes the identical parameter list in the same order; both return
   * void.
   */
  public void insertInspectionOrderInspectionItemToolDC(String inspectionOrderId,
      String inspectionStepId, String itemId, String inspectionItemId,
      Number inspectionItemCount, String userName);

  /**
   * Turns a unit number into a unit id within one order; both are Strings.
   */
  public String selectUnitId(String inspectionOrderId, String unitNo);
  
 /**
  * itemId and unitId come before inspectionStepId here.
  */
 public boolean selectSampleUnitsExists(String inspectionOrderId,String itemId,String unitId,String inspectionStepId);

  public List selectInspectionStepInfo(String inspectionOrderId);
  
  /**
   * Four-argument form; the five-argument overload adds itemId at the end.
   */
  public int updateInspectionItemDataColUnits(String inspectionOrderId,
      Number sampleNo, String unitId, String userName);

  public int updateInspectionOrderUnits(Number sampleNo, String notes,
      String userName, String inspectionOrderId, String itemId,
      String unitId);

  public boolean selectAllDataColUnitsExist(String inspectionOrderId,
      String inspectionStepId);

  /**
   * Declared as List<Map> rather than a raw List, so elements need no cast to Map, though each map
   * stays untyped.
   */
  public List<Map> selectInspectionStepListWithUnidentifiedSamples(
      String inspectionOrderId, String itemId);

  /**
   * Keyed by order and step, with holdType and holdStatus narrowing the holds; userName comes
   * last.
   */
  public int updateInspectionOrderHoldClose(String inspectionOrderId, String inspectionStepId,
      String holdType, String holdStatus, String userName);

  public Number selectMaximumHoldLevel(String inspectionOrderId, String holdStatus);

  public boolean selectInspOrderStepsInformationExists(String inspectionOrderId,
      String inspectionStepId);

  public String selectInspectionStepStatus(String inspectionOrderId,
      String inspectionStepId);

  public Map selectAtsStepInformation(String inspectionOrderId, String inspectionStepId);

  public List selectInspectionStepItems(String inspectionOrderId,
      String inspectionStepId, Number inspectionItemCount);

  /**
   * Four-argument overload that takes no dates.
   */
  public int updateInspectionOrderStepStatus(String status,
      String userName, String inspectionOrderId, String inspectionStepId);

  /**
   * The count comes first and inspectionItemSequenceNumber last. The four-argument overload
   * replaces the count with newInspectionOrderId and has no sequence number.
   */
  public void insertInspectionOrderChecklistItems(Number inspectionItemCount,
      String userName, String inspectionOrderId, String inspectionStepId, Number inspectionItemSequenceNumber);

  /**
   * Takes the keys of the five-argument selectInspectionItem minus the count, and returns a
   * Number.
   */
  public Number selectMaximumInspectionItemCount(String inspectionOrderId,
      String inspectionStepId, String itemId,
      String inspectionItemId);

  public Map selectInspectionItem(String inspectionOrderId, String inspectionStepId,
      String itemId, String inspectionItemId, Number inspectionItemCount);

  /**
   * inspectionItemIdList is one String for several items. The trailing parameters add
   * newInspectionOrderQuantity, a component flag and BOM values.
   */
  public List selectInspectionItemsInfo(String inspectionOrderId, String inspectionStepId,
      String itemId, String inspectionItemIdList,
      Number inspectionItemCount, Number newInspectionOrderQuantity, String includeCompInspFlag,
      String bomNo, String mfgBomChange);

  /**
   * Copies the item row with fromInspectionItemCount to a new row with toInspectionItemCount.
   */
  public void insertInspectionItem(Number toInspectionItemCount, String status,
      Number sampleSize, Number frequency, String userName,
      Number acceptanceSize, Number distinctParts, String inspectionOrderId,
      String inspectionStepId, String itemId, String inspectionItemId, Number fromInspectionItemCount);
  
  public void insertInspectionItemTools(String inspectionOrderId,
      String inspectionStepId, String itemId,
      String inspectionItemId, Number inspectionItemCount,String userName);
  
  /**
   * status is the first argument, ahead of the order id, and the result is a single Map.
   */
  public Map selectTotalAndExcludedInspItemCount(String status,
      String inspectionOrderId, String inspectionStepId, String itemId);

  /**
   * When inspectionItemSequenceNumber is null, every slot takes inspectionItemCount; otherwise each
   * slot keeps the count of its own item row.
   */
  public void insertInspectionChecklistDataColSlot(Number inspectionItemCount,
      String inspectionOrderId, String inspectionStepId,
      String itemId, String userName,
      Number inspectionItemSequenceNumber);
  
  /**
   * updateInspectionOrderInspStep takes these same five arguments in the same order, plus comments
   * at the end.
   */
  public int updateInspOrderInspStep(String status, String userName,
      Date dateCompleted, String inspectionOrderId, String inspectionStepId);

  /**
   * Looks up a step id for the order from a step number; both are Strings.
   */
  public String selectInspectionStepId(String inspectionOrderId,
      String stepNo);

  /**
   * The start and end dates are Date values, but inspectionStepId is a string.
   */
  public int updateInspStepMilestoneData(Date scheduledStartDate, Date scheduledEndDate,
      String assignedToUser, String priority, String userName, String inspectionOrderId,
      String inspectionStepId);

  /**
   * cdcValue is a String passed along with status, and itemId comes last, after userName.
   */
  public int updateInspectionOrderInspectionItemDC(String status,
      String cdcValue, String inspectionOrderId, String inspectionStepId, String userName,
      String itemId);

  /**
   * updateInspectionOrderItems, updateInspectionOrderInspectionStepStatus and
   * updateInspOrderInspectionItem take four Strings of the same shape as this one. A call aimed at
   * the wrong one still compiles.
   */
  public int updateInspectionOrderInspectionItem(String status, String inspectionOrderId,
      String inspectionStepId, String userName);
  
  /**
   * The second argument is caInvestigationOrderId, in the position where the neighbouring methods
   * take inspectionOrderId.
   */
  public int updateInspOrderInspectionItem(String status, String caInvestigationOrderId,
      String inspectionStepId, String userName);

  public int updateInspectionOrderToolDC(String inspectionOrderId, String inspectionStepId,
      String userName);

  public int updateInspectionOrderItems(String status, String inspectionOrderId, String inspectionStepId,
      String userName);

  public int updateInspectionOrderInspectionStepStatus(String status, String inspectionOrderId,
      String inspectionStepId, String userName);

  public boolean selectInspectionOrderInspectionStepExists(String inspectionOrderId);

  public int updateInspectionItemDataColUnits(String inspectionOrderId, Number sampleNo,
      String unitId, String userName, String itemId);

  /**
   * newInspectionOrderId and inspectionOrderId sit side by side as Strings, with the new id first.
   */
  public void insertInspectionOrderChecklistItems(String newInspectionOrderId,
      String inspectionOrderId, String inspectionStepId, String userName);
  
  /**
   * Returns the execution order as a Number; selectClosedInspectionSteps and
   * updateInspectionStepExecutionOrder take an execution order as a Number too.
   */
  public Number selectLastCompletedInspectionStepExeOrder(String inspectionOrderId);

  /**
   * Renumbers the execution order of the steps of the inspection order, starting from executionOrder.
   */
  public int updateInspectionStepExecutionOrder(String inspectionOrderId, Number executionOrder, String userName);
  
  public int updateInspectionOrderATSHolds(String inspectionOrderId, String userName);
  
  public boolean selectInspectionItemCollectionExists(String inspectionOrderId, String inspectionStepId);
  
  public boolean selectAtsStepExists(String inspectionOrderId, String inspectionStepId);
  
  public String selectNextInspectionStepStatus(String inspectionOrderId, String inspectionStepId);
  
  public boolean selectInspectionStepHoldExists(String inspectionOrderId, String inspectionStepId, String holdStatus, String stopType);
  
  public boolean auditCoordinatorUserId(String inspectionOrderId, String userName);
  
  public int updateInspectionOrderInspStep(String status, String userName, Date dateCompleted, String inspectionOrderId, String inspectionStepId, String comments);
  
  public List selectClosedInspectionSteps(String inspectionOrderId, Number stepExecutionOrder);
  
  /**
   * tableName is passed in, so one method serves several tables, each keyed by supplier, item and
   * step.
   */
  public int deleteStepDetailsById(String tableName, String supplierId, String itemId, String stepId);
  
  /**
   * Looks up by supplier and item rather than by order id.
   */
  public List selectInspectionOrderWithFAIVerificationStep(String supplierId, String itemId);
  
  /**
   * Returns a List despite the Exists in its name. selectAlternateInspItemHoldExist returns a
   * boolean for the same three keys.
   */
  public List selectAlternateInspectionItemExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId);
  
  public String selectInspectionItemName(String inspectionOrderId, String inspectionStepId, String inspectionItemId);
  
  public boolean selectAlternateInspItemHoldExist(String inspectionOrderId, String inspectionStepId, String inspectionItemId);
  
  public boolean selectDiscrepancyWithFullInspectionDone(String inspectionOrderId);
  
  public List selectInspectionItemSubOrdinateInformation(String masterInspItemId, String inspectionOrderId, String inspectionStepId,String itemId);
  
  /**
   * Changes the status of the inspection item from fromStatus to toStatus.
   */
  public int updateInspectionItemStatus(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String fromStatus, String toStatus, String userName);
  
  /**
   * Inserts one component unit with its quantity, serial and lot.
   * insertInspectionOrderComponentUnitsList takes a String of component item ids instead of one
   * component.
   */
  public void insertInspectionOrderComponentUnits(String inspectionOrderId, String itemId, 
      String unitId, String componentItemId, Number componentQuantity, String componentSerialNo, String componentLotNo);

  public void insertInspectionOrderComponentUnitsList(String inspectionOrderId,
      String itemId, String unitId, String inClauseComponentItemId);

  /**
   * selectIdentifiedInspectionOrderComponentUnits takes the same four keys in the same order.
   */
  public List selectInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId,String componentItemId);
  
  public List selectIdentifiedInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId, String componentItemId);

  /**
   * Counts one component as a Number. selectNoOfIdentifiedInspOrderCompUnitsForEachComp takes a
   * String of component ids and returns a List instead.
   */
  public Number selectNoOfIdentifiedInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String componentItemId);

  public List selectNoOfIdentifiedInspOrderCompUnitsForEachComp(
      String inspectionOrderId, String itemId, String inClauseComponentItemId);
  
  /**
   * Finds a single identified component unit through the inspection order of the discrepancy line,
   * matched on item, unit, component item, serial and lot.
   */
  public Map selectIdentifiedComponentUnitId(String discrepancyId, Number discrepancyLineNumber,
      String itemId, String unitId, String componentItemId, String componentSerialNo,
      String componentLotNo);

  /**
   * Per-slot form where componentUnitId and componentSampleNo are given. The batch variant below
   * drops both and takes a String of component ids.
   */
  public int updateInspectionItemDatColCompUnits(String componentUnitId, String userName,
      String inspectionOrderId, String inspectionStepId, String itemId, Number sampleNo,
      String unitId, Number componentSampleNo, String componentItemId);

  /**
   * inClauseComponentItemId carries a list of component item ids, so that one statement updates
   * many slots.
   */
  public int updateInspectionItemDatColCompUnitsBatchUpdate(String userName,
      String inspectionOrderId, String inspectionStepId, String itemId,
      Number sampleNo, String unitId, String inClauseComponentItemId);

  /**
   * frequency and componentQuantity decide how many slot rows belong to the component.
   */
  public void insertInspectionOrderCompInspItemDataColSlots(String inspectionOrderId,
      String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
      String serialFlag, String status, String userName,
      Number numberOfUnits, Number sampleSize, Number inspectionOrderQuantity,
      Number frequency, String componentItemId, Number componentQuantity,
      String templateFileId, Number maxSampleNo, Number identifiedSampleSize);

  /**
   * Fills slots for every component in a single insert, and inspectionOrderQuantity limits how many units are
   * created.
   */
  public void insertInspectionOrderCompInspItemDataColSlotsForAllComponents(
      String inspectionOrderId, String inspectionStepId, String itemId,
      String serialFlag, String status, String userName,
      Number inspectionOrderQuantity, Number maxSampleNo, Number identifiedSampleSize);

  public Map selectBomComponentDetails(String inspectionOrderId, String componentItemId);

  public boolean selectComponentItemExists(String inspectionOrderId, String inspectionStepId);

  public boolean selectNotIdentifiedComponentSampleNoExists(String inspectionOrderId,
      String inspectionStepId, String itemId);

  /**
   * userName comes first here, before the order id.
   */
  public int updateInspectionOrderCompUnits(String userName, String inspectionOrderId,
      String itemId, String unitId, String compItemId, String compUnitId,
      String compSerialNo, String compLotNo);

  public List selectInspectionStepCompInspectionItemsAndMaxUnits(String inspectionOrderId,
      String itemId, String inspectionStepId);

  /**
   * Returns a Number for one component; selectComponentUnitsForEachComp takes a String of ids and
   * returns a List.
   */
  public Number selectComponentUnits(String inspectionOrderId, String itemId,
      String componentItemId);

  public List selectComponentUnitsForEachComp(String inspectionOrderId, String itemId,
      String inClauseComponentItemId);

  public List selectUnitsRemainingForComponent(String inspectionOrderId, String itemId,
      String componentItemId);

  /**
   * Returns a Number for one component; the ForEachComponent variant takes a String of ids and
   * returns a List.
   */
  public Number selectMaximumNumberOfUnits(String inspectionOrderId, String itemId,
      String inspectionStepId, String componentItemId);

  public List selectMaximumNumberOfUnitsForEachComponent(String inspectionOrderId, String itemId,
      String inspectionStepId, String inClauseComponentItemId);

  /**
   * Keyed by one inspection item occurrence rather than by a component id.
   */
  public Number selectComponentNumberOfUnits(String inspectionOrderId, String itemId,
      String inspectionStepId, String inspectionItemId, Number inspectionItemCount);

  public boolean selectInspectionOrderComponentExists(String inspectionOrderId, 
      String itemId, String componentItemId, String unitId);

  public boolean selectDataCollectionSlotForSampleExists(String inspectionOrderId, 
      String itemId, String inspectionStepId, Number sampleNumber, String componentItemId);

  /**
   * Takes orderId rather than the inspectionOrderId used by most methods here.
   */
  public Map selectPlanInformationForMfgInspectionOrder(String orderId);

  /**
   * Writes the PPV flag, type and quantities of the given plan revision.
   */
  public void updatePlanPPVInformation(String planId, Number planVersion, 
      Number planRevision, Number planAlterations, String ppvReqFlag, String ppvType, 
      Number ppvQuantity, Number ppvPendingQuantity, Number ppvInProcessQuantity, Number ppvCompleteQuantity);

  public boolean selectDataCollectionExists(String inspectionOrderId, 
      String inspectionStepId);

  public boolean selectDataCollectionSlotExists(String inspectionOrderId, String inspectionStepId,
      String itemId, String inspectionItemId, Number inspectionItemCount);

  /**
   * unitId narrows the slot rows to one unit.
   */
  public List selectDataCollectionSlotUnits(String inspectionOrderId, String inspectionStepId,
      String itemId, String inspectionItemId, Number inspectionItemCount, String unitId);

  public void insertInspectionChecklistItemDataColSlot(String inspectionOrderId, 
      String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
      String userName);
  
  /**
   * Takes no date parameter, so the date written comes from the implementation.
   */
  public int updateLastPPVCompletionDate(String itemId, String locationId,
      String partDrawingNo, String partDrawingChg, String ownerCode);

  public boolean selectInspOrderSerialUnitExists(String inspectionOrderId, String itemId,
      String serialId);

  /**
   * Returns a primitive int, so it cannot be null, unlike selectMaximumNumberOfUnits, which
   * returns a Number.
   */
  public int selectInspectionStepMaxNumberOfUnit(String inspectionOrderId, String inspectionStepId);
  
  /**
   * actualQty is a Number and actualReceiptDate a Date, both given for the order.
   */
  public int updateActualQtyDateForAts(String inspectionOrderId, Number actualQty, Date actualReceiptDate);
  
  public boolean selectClosedAlternateInspItemHoldExist(String inspectionOrderId, String inspectionStepId, String inspectionItemId);
  
  public List selectInspItemsWithDiscrepancy(String inspectionOrderId, String inspectionStepId, String itemId);
  
  /**
   * Takes inspectionItemId and inspectionItemCount on top of the keys of
   * selectInspItemsWithDiscrepancy.
   */
  public List selectSubordinateInspItemsWithDiscrepancy(String inspectionOrderId, String inspectionStepId,  String itemId, String inspectionItemId, Number inspectionItemCount);
  
  public List selectInspectionOrderActiveSteps(String inspectionOrderId);
  
  /**
   * Typed as Map<String,Object> rather than the raw Map of selectOrderDetails.
   */
  public Map<String,Object> selectUpdatedOrderDetails(String inspectionOrderId);
  
  /**
   * The repeat-step variants take no inspectionItemSequenceNumber, unlike the five- and
   * six-argument forms.
   */
  public void insertInspectionOrderChecklistItemsForRepeatStep(Number inspectionItemCount,
      String userName, String inspectionOrderId, String inspectionStepId);
  
  public void insertInspectionChecklistDataColSlotForRepeatStep(Number inspectionItemCount, String inspectionOrderId,
      String inspectionStepId, String itemId, String userName);
  
  /**
   * These three checks take only the order id and return a boolean.
   */
  public boolean isAnyIncompleteStepExitsBeforeAtsStep(String inspectionOrderId);
  
  public boolean isAnyIncompleteIOStepExits(String inspectionOrderId);
  
  public boolean isPaiStepExist(String inspectionOrderId);
  
}

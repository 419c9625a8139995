/*
 * Declares the data-access contract for the units of an inspection order. It covers their lot and
 * serial numbers, sample numbers, status and quantities, and the data-collection slots and
 * inspection items built for them. It also covers component units, lot and serial unit inserts,
 * and related lookups such as part information, discrepancy quantity and shipped quantity. Unit
 * ids, serial lists and unit lists travel as single Strings rather than collections. Depending on
 * the method, counts come back as an int or a Number. Many signatures line up several Strings in a
 * row, so only the caller keeps arguments in order.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface for accessing inspection order units information
 */
public interface IInspectionOrderUnitDao {

  /**
   * Takes oldLotNumber before newLotNumber, the same order as updateSerialNumber but the reverse
   * of selectSerialNumberExist.
   */
  public int updateLotNumber(String inspectionOrderId, String oldLotNumber,
      String newLotNumber, String userName);

  /**
   * newSerialNumber comes before oldSerialNumber here, the reverse of updateSerialNumber; both are
   * Strings, so a swap still compiles.
   */
  public boolean selectSerialNumberExist(String inspectionOrderId,
      String newSerialNumber, String oldSerialNumber);

  public int updateSerialNumber(String inspectionOrderId, Number sampleNumber,
      String unitId, String oldSerialNumber, String newSerialNumber, String userName);

  public boolean selectInspectionOrderHoldExists(String inspectionOrderId,
      String holdType, String status);

  public List selectInspectionOrderUnits(String inspectionOrderId, String itemId);

  /**
   * The order id comes last, after obsoletUnitIdList.
   */
  public int updateInspectionOrderUnitStatusForSerial(String status,
      String notes, String userName, String itemId,
      String obsoletUnitIdList, String inspectionOrderId );

  /**
   * Returns an int, while selectMaxSampleNumber and selectMaximumSampleNumber return a Number.
   */
  public int selectTotalInspectionOrderSampleUnits(String inspectionOrderId,
      String itemId);

  /**
   * serialControl chooses whether serialNoOrSampleNoList is matched against serial or sample
   * numbers.
   */
  public List selectCurrentStoppedUnitIdsList(String inspectionOrderId,
      String serialNoOrSampleNoList, String itemId, boolean serialControl);

  /**
   * Counts per order and item; selectObsoletedInspectionOrderUnitQtyCount takes only the order id.
   */
  public int selectUnobsoletedInspectionOrderUnitQtyCount(
      String inspectionOrderId, String itemId);

  /**
   * notes comes last, after the order id.
   */
  public int updateInspectionOrderDescription(String status,
      String userName, String inspectionOrderId, String notes);

  /**
   * Adds inspItemId and inspStepId to the three-argument overload, with the item id before the
   * step id.
   */
  public List selectInspectionOrderInspectionItemInfo(
      String inspectionOrderId, String itemId, String checkListFlag,
      String inspItemId, String inspStepId);

  /**
   * Counts the units of unitIdList that have slots for this inspection item occurrence. When
   * unitStatusCheck is true, only units with unitStatus are counted.
   */
  public int selectCurrentStoppedOrCancelledIdentifiedUnitsCount(
      String inspectionOrderId, String inspectionStepId, String itemId,
      String inspItemId, Number inspItemCount, String unitIdList,
      String unitStatus, boolean unitStatusCheck);

  /**
   * Writes sampleSize, numberUnits and acceptanceQuantity; an empty status leaves the current
   * status in place.
   */
  public int updateInspectionOrderInspectionItemInformation(Number sampleSize,
      Number numberUnits, Number acceptanceQuantity, String status, String userName,
      String inspectionOrderId, String inspectionStepId, String itemId,
      String inspItemId, Number inspItemCount);

  /**
   * unitIdList holds several unit ids in one string; only slots with no collected value are
   * deleted.
   */
  public int deleteInspectionOrderInspectionItemDCData(
	      String inspectionOrderId, String inspectionStepId, String itemId,String inspItemId,
	      Number inspItemCount, String unitIdList);

  /**
   * This overload excludes the units in obsoleteUnitIds instead of the "N/A" unit excluded by
   * the five-argument version below.
   */
  public List selectAvailableUnits(String inspectionOrderId,
	      String itemId, String inspectionStepId, String inspectionItemId,Number inspectionItemCount,String obsoleteUnitIds);

  public List selectAvailableUnits(String inspectionOrderId,
      String itemId, String inspectionStepId, String inspectionItemId,
      Number inspectionItemCount);

  public int selectMaximumSampleNo(String inspectionOrderId, String itemId);

  /**
   * Unlike the two-argument version, this overload works on one inspection item
   * (inspectionStepId, inspectionItemId, inspectionItemCount) and, when actionType is "Split",
   * leaves out the units in obsoleteUnitIdList.
   */
  public int selectMaximumSampleNo(
      String inspectionOrderId, String itemId, String inspectionStepId, String inspectionItemId,Number inspectionItemCount, String obsoleteUnitIdList, String actionType);

  /**
   * Inserts a single slot whose sample and occurrence numbers the caller supplies, both for the
   * unit and for compUnitId.
   */
  public void insertInspectionOrderInspItemDCSlots(String inspectionOrderId,
      String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount,
      String status, Number sampleNumber, Number occuranceNumber,
      String userName, String unitId, String compUnitId, Number compSampleNumber, Number compOccuranceNumber, String templateFileId);

  /**
   * sampleNumber comes first and the order id second.
   */
  public int updateInspectionOrderUnitsSampleNumber(Number sampleNumber,
      String inspectionOrderId, String itemId, String unitId);

  /**
   * itemId comes before inspectionStepId here, while insertInspectionOrderInspItemDCSlots puts the
   * step first. frequency and extraUnits are the last two arguments.
   */
  public int deleteInspectionOrderInspItemDCSlots(String inspectionOrderId,
      String itemId, String inspectionStepId,
      String inspectionItemId, Number inspectionItemCount, Number frequency, Number extraUnits);

  public List selectNotCompletedInspectionSteps(String inspectionOrderId);

  public int updateInspectionOrderInspectionSteps(String status,
      String userName, Date dateCompleted, String inspectionOrderId, String inspectionStepId);

  /**
   * updateInspectionOrderItemStatus and updateInspectionOrderInspectionItemDCData take the same
   * four Strings in the same order.
   */
  public int updateInspectionOrderStepsInspectionItem(String status,
      String userName, String inspectionOrderId, String inspectionStepId);

  public Map selectPartInformation(String itemId);

  public int updateInspectionOrderItemStatus(String status, String userName,
      String inspectionOrderId, String inspectionStepId);

  public int updateInspectionOrderInspectionItemDCData(
      String status, String userName, String inspectionOrderId,
      String inspectionStepId) ;

  /**
   * Takes no step id, so it works at order level; updateInspectionOrderUnitStatus has the same
   * shape.
   */
  public int updateInspectionItemDCData(String status,
      String userName, String inspectionOrderId);

  public int updateInspectionOrderUnitStatus(String status, String userName,
      String inspectionOrderId);

  /**
   * Three-argument overload keyed by step and status. The six-argument one selects by item
   * occurrence and unitIdList.
   */
  public int deleteInspectionOrderInspectionItemDCData(String inspectionOrderId,
      String inspectionStepId, String status);

  public List selectInspectionOrderStepsForSampleIdentification(
      String inspectionOrderId, String itemId);

  public List selectInspectionOrderSerials(String inspectionOrderId);

  public List selectAssociatedInspectionOrders(String inspectionOrderId);

  public Map selectInspectionOrder(String inspectionOrderId);

  public Map selectInspectionOrderAvailableUnits(String inspectionOrderId, String calledFrom);

  /**
   * unitList is one String; selectInspectionOrderAllRemainingUnits takes the same unitList without
   * calledFrom.
   */
  public Map selectInspectionOrderRemainingUnits(String inspectionOrderId, String unitList,
      String calledFrom);

  public Map selectInspectionOrderAllRemainingUnits(String inspectionOrderId,
      String unitList);

  public Map selectInspectionOrderSelectedUnits(String inspectionOrderId, String unitList);

  /**
   * unitIds is one String for all units to remove.
   */
  public int deleteInspectionOrderUnit(String inspectionOrderId, String itemId, String unitIds);

  /**
   * obsoleteInspectionOrderQty is subtracted from the stored inspection order quantity.
   */
  public int updateInspectionOrderQty(String inspectionOrderId, Number obsoleteInspectionOrderQty,
      String userName);

  public Map selectInspectionOrderUnitInfo(String inspectionOrderId, String itemId,
      String unitId);

  public String selectUnitIdFromSerialOrSample(String inspectionOrderId, String itemId,
      String unitPassed, String serialOrSample);

  /**
   * Keyed by discrepancy id and line number rather than by inspection order.
   */
  public int selectDiscItemAffectedQty(String discrepancyId, Number discrepancyLineNumber);

  /**
   * Two overloads exist; the one with unitStatus limits the result to units in that status.
   */
  public List selectUnitSpecificInspectionOrders(String itemId, String unitIds);

  /**
   * Has the same (itemId, unitIds) parameters as the two-argument
   * selectUnitSpecificInspectionOrders, so the two differ only in name.
   */
  public List selectUnitSpecificInspectionOrder(String itemId, String unitIds);

  public List selectUnitSpecificMfgInspectionOrders(String inspectionOrderId,
      String itemOperation);

  public Map selectResubmitOrderInspectionItemInfo(String inspectionOrderId,
      String itemId, String checkListFlag);

  /**
   * Same parameter list, in the same order, as updateInspectionOrderInspectionItemInformation; the
   * names differ only by a trailing s.
   */
  public int updateInspectionOrderInspectionItemInformations(Number sampleSize,
      Number numberUnits, Number acceptanceQuantity, String status, String userName,
      String inspectionOrderId, String inspectionStepId, String itemId, String inspItemId,
      Number inspItemCount);

  public void insertInspectionOrderLotUnits(String inspectionOrderId, String itemId,
      String lotNumber, String status, String userName, Number unitCount,
      String serialId, String lotId);

  public void insertInspectionOrderSerialUnits(String inspectionOrderId, String itemId,
      String lotNumber, String serialNumberList, String status,
      String userName, Number inspectionOrderQuantity);

  public List selectInspectionOrderSerialUnits(String itemId, String lotNumber,
      String serialNumberList);

  /**
   * Takes the parameters of insertInspectionOrderSerialUnits plus knownSerials at the end.
   */
  public void insertInspectionOrderNewSerialUnits(String inspectionOrderId, String itemId,
      String lotNumber, String serialNumberList, String status,
      String userName, Number inspectionOrderQuantity, String knownSerials);

  public List selectUnitSpecificInspectionOrders(String itemId, String unitIds,
      String unitStatus);

  public int deleteInspectionOrderComponentUnits(String inspectionOrderId,
      String itemId, String unitIdList);

  /**
   * componentSampleNumber chooses among units that would otherwise match the same component.
   */
  public String selectComponentUnitId(String inspectionOrderId, String itemId,
      String unitId, String componentItemId, Number componentSampleNumber);

  public List selectInspectionOrderhierarchy(String inspectionOrderId);

  /**
   * A long positional list: unused1 to unused4, vch1 to vch15, num1 to num5, date1 to date5 and
   * flag1 to flag5 run in sequence. A value placed one slot off among parameters of the same type
   * still compiles.
   */
  public void insertAsWorkedItemForMultipleSerials(String partNumber, String lotId,
      String lotNumber, String serialNumberList, String status, String orderType, 
      String scrapFlag, Number lotQuantity, String multiOrderOpenFlag, String orderId, 
      String unused1, String unused2,String unused3,String unused4,String lotFlag,
      String serialFlag,String splitFlag,String parentLotId,String originalLotId,String vch1,String vch2,String vch3, String vch4,
      String vch5, String vch6, String vch7, String vch8,
      String vch9, String vch10 ,String vch11, String vch12,String vch13, String vch14,
      String vch15,
      Number num1, Number num2, Number num3, Number num4, Number num5,
      Date date1, Date date2, Date date3, Date date4, Date date5,
      String flag1, String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One,
      String vch4000Two, String securityGroup);

  public List selectInspectionOrderInspectionItemInfo(String inspectionOrderId, String itemId, String checkListFlag);

  /**
   * fullInspection sizes the samples to the whole order quantity; componentQuantity gives the units
   * per item, and source picks where the inspection items come from.
   */
  public void insertInspectionOrderInspectionItem(
      String inspectionOrderId, Number inspectionOrderQuantity, String itemId, Number inspDefRevision,
      String faiFlag, String ownerCode, String obtainedFrom, Number inspectionItemCount,
      Number samplesTaken, String componentItemId, String bomComponentId ,String inspectionPlanId ,Number inspectionPlanRevision,
      boolean fullInspection ,Number componentQuantity ,String source);
  

  /**
   * Keyed by poId and poLineItem, not by inspection order.
   */
  public int updateShippedQty(Number shippedQty, String poId,
	      String poLineItem);
  
  
  /**
   * qtyAlloc is a String while seqNumber is a Number.
   */
  public void insertInspectionOrderRemainingLotUnits(String inspectionOrderId,String itemOperation, 
		  String serialNumber,  String qtyAlloc,Number seqNumber);
  
  public Map selectInspectionOrderHeaderTabInfo(String inspectionOrderId);
  
  /**
   * For a STOP actionType, adjustCompleteQty also takes stopQuantity off the complete quantity.
   */
  public int updateInspectionOrderObsoleteQty(String inspectionOrderId,Number stopQuantity,String userName,
		  String actionType,boolean adjustCompleteQty);
  
  /**
   * selectMaximumSampleNumber has an identical signature and return type; selectMaximumSampleNo
   * returns an int instead.
   */
  public Number selectMaxSampleNumber(String inspectionOrderId,String itemId);
  
  /**
   * fromInspectionOrderId names a second order next to the one being inserted into.
   */
  public void insertInspectionOrderLotUnit(String inspectionOrderId,String itemId,String lotNumber,
		  Number sampleNo,String status,String userName,String fromInspectionOrderId);
  
  public int selectObsoletedInspectionOrderUnitQtyCount(String inspectionOrderId);
  
  public Number selectMaximumSampleNumber(String inspectionOrderId,String itemId);
  
  /**
   * Returns the sample numbers above maxSampleNo, for example 4 and 5 when the maximum is 3 and
   * five samples exist.
   */
  public List selectSampleNoAfterMaxSample(String inspectionOrderId,String itemId,Number maxSampleNo);
  
  public List selectInspectionOrdersInHierarchy(String inspectionOrderId);

  /**
   * obsoleteUnitIdsString is one String of unit ids.
   */
  public int selectInspectionOrderUnitsStop(String inspectionOrderId,String itemId, String obsoleteUnitIdsString);
  
  public List selectInspectionUnitInformation(String inspectionOrderId,String unitIdsString);
  
  public List selectUnobsoleteInspOrderUnits(String inspectionOrderId,String itemId);
  
  public Map selectInspectionOrderLotInformation(String inspectionOrderId,String itemId);
  
  public List selectInspectionOrderStepsForDcGeneration(String inspectionOrderId,String itemId);
  
  /**
   * serialLotControlled is a flag that changes which rows the query updates.
   */
  public int updateLotIdSerialIdForInspectionUnit(String itemId,String lotNumber,
		  String serialNos,boolean serialLotControlled);
  
  /**
   * assignSampleNoToSerialNo takes the same three arguments in the same order.
   */
  public int removeSampleNoFromSerial(String inspectionOrderId,Number sampleNumber,String serialNumber);
  
  public int assignSampleNoToSerialNo(String inspectionOrderId,Number sampleNumber,String serialNumber);
  
  /**
   * Replaces oldUnitId with unitId on component rows. updateUnitIdForDcSlots locates its rows by
   * sampleNumber instead of an old unit id.
   */
  public int updateUnitIdForComponents(String inspectionOrderId,String oldUnitId,String unitId);
  
  public int updateUnitIdForDcSlots(String inspectionOrderId,Number sampleNumber,String unitId);
  
  /**
   * Takes lotNumber before serialNumber.
   */
  public boolean isInspectionOrderUnitScrap(String inspectionOrderId, String itemId, String lotNumber, String serialNumber);
}

package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface for accessing inspection order units information
 */
public interface IInspectionOrderUnitDao {

  /**
   * The update is limited to the given order and item and is stamped with the user id.
   */
  public int updateLotNumber(String inspectionOrderId, String lotNumber,
      String itemId, String userId);

  public boolean selectSerialNumberExist(String inspectionOrderId,
      String serialNumber, String itemId);

  public int updateSerialNumber(String inspectionOrderId, Number sampleNo,
      String serialNumber, String itemId, String userId, String modComment);

  public boolean selectInspectionOrderHoldExists(String inspectionOrderId,
      String serialNumber, String itemId);

  public List selectInspectionOrderUnits(String inspectionOrderId, String itemId);

  /**
   * There are three serial arguments, old, new and current, and they are matched positionally in
   * the query.
   */
  public int updateInspectionOrderUnitStatusForSerial(String inspectionOrderId,
      String oldSerialNumber, String newSerialNumber, String serialNumber,
      String userId, String modComment );

  public int selectTotalInspectionOrderSampleUnits(String inspectionOrderId,
      String unitNumber);

  /**
   * When includeObsolete is false, units marked obsolete are left out of the result.
   */
  public List selectCurrentStoppedUnitIdsList(String inspectionOrderId,
      String itemId, String unitNumber, boolean includeObsolete);

  public int selectUnobsoletedInspectionOrderUnitQtyCount(
      String inspectionOrderId, String itemId);

  public int updateInspectionOrderDescription(String inspOrderStatus,
      String comment, String inspectionOrderId, String unitNumber);

  public List selectInspectionOrderInspectionItemInfo(
      String inspectionOrderId, String indentNumber, String operationNumber,
      String identNumber, String status);

  /**
   * Counts units moving from previousStatus to currentStatus. As above, includeObsolete decides
   * whether obsolete units are counted.
   */
  public int selectCurrentStoppedOrCancelledIdentifiedUnitsCount(
      String inspectionOrderId, String itemId, String itemNumber,
      String itemOperation, Number currentCount, String previousStatus,
      String currentStatus, boolean includeObsolete);

  /**
   * Writes the new total and the previous total together, so the caller has to supply both values.
   */
  public int updateInspectionOrderInspectionItemInformation(Number total,
      Number prevTotal, Number version, String status, String inspOrderId,
      String currentOperation, String itemNumber, String totalCurrent,
      String modComment, Number sequence);

  /**
   * appenditionalNumberSet holds a set of numbers in one string; sampleNumber and serialNumber
   * narrow which rows are deleted.
   */
  public int deleteInspectionOrderInspectionItemDCData(
	      String inspectionOrderId, String operationNumber, String opitemNumber,String appenditionalNumberSet,
	      Number sampleNumber, String serialNumber);

  /**
   * This overload adds a unit-status filter on top of the five-argument version below.
   */
  public List selectAvailableUnits(String inspectionOrderId,
	      String itemNumber, String notIdentItemId, String itemOperation,Number counter,String unitStatus);

  public List selectAvailableUnits(String inspectionOrderId,
      String itemNumber, String notIdentItemId, String itemOperation,
      Number counter);

  public int selectMaximumSampleNo(String inspectionOrderId, String itemID);

  /**
   * This overload matches rows by step, item, original ident, sample number, date string and new
   * set status, and the single-order version does not.
   */
  public int selectMaximumSampleNo(
      String inspectionOrderId, String stepNo, String itemNo, String originalIdentNo,Number sampleNo, String cfDate, String newSetStatus);

  /**
   * min and max set the slot range and depth is passed as a string. The caller supplies the pseudo
   * constant and the additional number.
   */
  public void insertInspectionOrderInspItemDCSlots(String inspectionOrderId,
      String itemId, String itemNumber, String serialNumber, Number pseudoConst,
      String identity, Number additional, Number sampleNo,
      String status, String userId, String remarks, Number min, Number max, String depth);

  public int updateInspectionOrderUnitsSampleNumber(Number number,
      String inspectionOrderId, String operationNumber, String appenditionalNumberSet);

  /**
   * Deletes the slots for the previous item number, so it runs before new slots are inserted when
   * an item is renumbered.
   */
  public int deleteInspectionOrderInspItemDCSlots(String inspectionOrderId,
      String itemId, String itemNumberPrev,
      String notIdentNumber, Number additional, Number pseudoConst, Number noreRev);

  public List selectNotCompletedInspectionSteps(String inspectionOrderId);

  public int updateInspectionOrderInspectionSteps(String inspectionOrderId,
      String notIdentItemId, Date modifiedDate, String status, String dsIdent);

  public int updateInspectionOrderStepsInspectionItem(String notIdentItemId,
      String inspectionOrderId, String currentOperation, String status);

  public Map selectPartInformation(String inspectionOrderId);

  public int updateInspectionOrderItemStatus(String identityNumber, String itemId,
      String operationNumber, String notIdentItemId);

  /**
   * Replaces the old serial number with the new one in the collected data of the given operation.
   */
  public int updateInspectionOrderInspectionItemDCData(
      String inspectionOrderId, String operationNumber, String serialNumber_old,
      String serialNumber_new) ;

  public int updateInspectionItemDCData(String inspectionOrderId,
      String notRegId, String statusCd);

  public int updateInspectionOrderUnitStatus(String notIdentItemId, String status,
      String inspectionOrderId);

  public int deleteInspectionOrderInspectionItemDCData(String inspectionOrderId,
      String itemId, String statusCode);

  public List selectInspectionOrderStepsForSampleIdentification(
      String inspectionOrderId, String itemId);

  public List selectInspectionOrderSerials(String inspectionOrderId);

  public List selectAssociatedInspectionOrders(String inspectionOrderId);

  public Map selectInspectionOrder(String inspectionOrderId);

  public Map selectInspectionOrderAvailableUnits(String inspectionOrderId, String unitOperation);

  public Map selectInspectionOrderRemainingUnits(String inspectionOrderId, String unitNumber,
      String mfgitemInd);

  public Map selectInspectionOrderAllRemainingUnits(String inspectionOrderId,
      String unitNumber);

  public Map selectInspectionOrderSelectedUnits(String inspectionOrderId, String unitNumber);

  public int deleteInspectionOrderUnit(String inspectionOrderId, String errorHandle, String itemId);

  /**
   * temp is the new quantity written for the not-identified item.
   */
  public int updateInspectionOrderQty(String inspectionOrderId, Number temp,
      String notIdentItemId);

  public Map selectInspectionOrderUnitInfo(String inspectionOrderId, String itemId,
      String notIdentItemId);

  public String selectUnitIdFromSerialOrSample(String inspectionOrderId, String unitId,
      String serialNumber, String lotNumber);

  /**
   * The result is an int count.
   */
  public int selectDiscItemAffectedQty(String affectedPartId, Number pseudoConst);

  /**
   * Two overloads exist; the one with mfgItemInd limits the result to manufacturing items.
   */
  public List selectUnitSpecificInspectionOrders(String qtyValue, String inspectionOrderId);

  public List selectUnitSpecificInspectionOrder(String itemId, String unitId);

  public List selectUnitSpecificMfgInspectionOrders(String inspectionOrderId,
      String itemOperation);

  public Map selectResubmitOrderInspectionItemInfo(String inspectionOrderId,
      String notIdentItemId, String itemOperation);

  public int updateInspectionOrderInspectionItemInformations(Number notIdentItemLotQty,
      Number itemSerialQty, Number rsTotal, String identCode, String inspOrderId,
      String operationPrev, String notIdentItemNext, String itemNumber, String status,
      Number sequence);

  public void insertInspectionOrderLotUnits(String inspOrderId, String unitId,
      String itemOperation, String serialNumber, String inspOrderUnit_id, Number itemRevision,
      String status, String userId);

  public void insertInspectionOrderSerialUnits(String inspOrderId, String unitId,
      String itemOperation, String serialNumber, String inspOrderUnit_id,
      String status, Number itemRevision);

  public List selectInspectionOrderSerialUnits(String qtyValue, String operationNumber,
      String inspOrderId);

  public void insertInspectionOrderNewSerialUnits(String inspOrderId, String unitId,
      String itemOperation, String serialNumber, String inspOrderUnit_id,
      String status, Number itemRevision, String remarks);

  public List selectUnitSpecificInspectionOrders(String qtyValue, String inspectionOrderId,
      String mfgItemInd);

  public int deleteInspectionOrderComponentUnits(String notIdentItemId,
      String compSampleNo, String assocInspOder);

  /**
   * otherCompSampleNo chooses among units that would otherwise match the same component.
   */
  public String selectComponentUnitId(String assocInspItem, String inspItemId,
      String identityNumber, String agileUnitNumber, Number otherCompSampleNo);

  public List selectInspectionOrderhierarchy(String qtyValue);

  /**
   * All values are passed positionally. Reordering arguments at call sites silently stores values
   * in the wrong columns, because many of them share the String type.
   */
  public void insertAsWorkedItemForMultipleSerials(String inspectionOrderId, String identUser,
      String attributeCodeId, String unitNumber, String queryDateFormat, String userId, 
      String inspectionOrdersId, Number revisionNumber, String aswItemDesc, String operationLength, 
      String inspOrderPlanIdent, String orderAssoc,String tpUnitId,String usedQty,String ordsiAssoc,
      String sType,String sRev,String sCreatedDt,String sPname,String sInpuser,String sDuration,String sAction, String sTitle,
      String sourceName, String sourceId, String unitId, String tpUnit,
      String planInstId, String featureCodeId ,String identNumber, String effectivity,String revNumber, String userName,
      String status,
      Number versionNumber, Number versionNumberNume, Number planInstIdName, Number notAppendNum, Number seqNumber,
      Date lastUpdatedDate, Date lastAccessedDate, Date nextWarningDate, Date modifiedDate, Date createdDate,
      String affectedOpr, String inspOprPlanId, String modUser, String modComment, String qtyPer, String serNumber, String lotNumber, String sDepeAssocInspItem, String sCirRef,
      String sourceType, String sourceRef);

  public List selectInspectionOrderInspectionItemInfo(String inspectionOrderId, String currentOperation, String unitId);

  /**
   * boolRev and revision go together; plnItemComp and plnItemIdentifier link the item to its plan.
   */
  public void insertInspectionOrderInspectionItem(
      String inspectionOrderItem_id, Number parentId, String orderId, Number total,
      String itemOperation, String currentOperation, String crossOverOperation, Number unitNumber,
      Number count, String userId, String remarks ,String Type ,Number revision,
      boolean boolRev ,Number plnItemComp ,String plnItemIdentifier);
  

  public int updateShippedQty(Number total, String inspectionOrderId,
	      String operationNumber);
  
  
  /**
   * qtyAlloc is a string quantity, and seqNumber positions the new lot units.
   */
  public void insertInspectionOrderRemainingLotUnits(String inspectionOrderId,String itemOperation, 
		  String serialNumber,  String qtyAlloc,Number seqNumber);
  
  public Map selectInspectionOrderHeaderTabInfo(String inspectionOrderId);
  
  /**
   * errorHandle is a boolean here, while deleteInspectionOrderUnit takes it as a string.
   */
  public int updateInspectionOrderObsoleteQty(String inspectionOrderId,Number sampleNo,String itemOperation,
		  String operationNumber,boolean errorHandle);
  
  public Number selectMaxSampleNumber(String inspectionOrderId,String operationNumber);
  
  public void insertInspectionOrderLotUnit(String inspectionOrderId,String itemOperation,String assocInspection,
		  Number itemCnt,String unitNumber,String unitStatus,String lotNumber);
  
  public int selectObsoletedInspectionOrderUnitQtyCount(String inspectionOrderId);
  
  public Number selectMaximumSampleNumber(String inspectionOrderId,String assOperationNo);
  
  /**
   * Returns the sample numbers above itemNumberMax, for example 4 and 5 when the maximum is 3 and
   * five samples exist.
   */
  public List selectSampleNoAfterMaxSample(String inspectionOrderId,String operationNumber,Number itemNumberMax);
  
  public List selectInspectionOrdersInHierarchy(String inspectionOrderId);

  public int selectInspectionOrderUnitsStop(String interrType,String assocInspectionOdr, String itemNo);
  
  public List selectInspectionUnitInformation(String sampleNumber,String assocInspection);
  
  public List selectUnobsoleteInspOrderUnits(String inspectionOrderId,String itemNumber);
  
  public Map selectInspectionOrderLotInformation(String inspectionOrderId,String operationNumber);
  
  public List selectInspectionOrderStepsForDcGeneration(String inspectionOrderId,String itemNumber);
  
  /**
   * StText is a flag that changes which rows the query updates.
   */
  public int updateLotIdSerialIdForInspectionUnit(String lotNumber,String inspectionOrderId,
		  String assocInspectionOrder,boolean StText);
  
  /**
   * Usually used together with assignSampleNoToSerialNo: the sample is removed from its serial and
   * then given to another one.
   */
  public int removeSampleNoFromSerial(String inspectionOrderId,Number sampleNo,String operationNumber);
  
  public int assignSampleNoToSerialNo(String inspectionOrderId,Number sampleNo,String serialNumber);
  
  public int updateUnitIdForComponents(String inspectionOrderId,String operationNumber,String compKey);
  
  public int updateUnitIdForDcSlots(String inspectionOrderId,Number sPlanId,String opNumber);
  
  public boolean isInspectionOrderUnitScrap(String inspectionOrderId, String operationNumber, String serialNumber, String unitId);
}

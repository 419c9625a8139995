package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for the parts consumed by an order's operations, keyed by order id, operation key
 * and step key, and narrowed by lot, serial and part data collection.
 */
public interface IPartDao
{
    /**
     * Returns the data collection status of one item row for the given order, operation, step, lot,
     * serial and part data collection.
     */
    public String selectItemDataCollectionStatus(String orderId, Number operationKey, Number stepKey,
            String lotId, String serialId, String partDatColId);

    /**
     * Returns, as a list, the keys of operations other than operKey that have an item row for the
     * given order, step, serial, lot and refDes.
     */
    public List selectOperationKey(String orderId, Number operKey, Number stepKey,
            String serialId, String lotId, String refDes);

    /**
     * load serial operation Part information
     * @param orderId - the order id
     * @param operationKey - the operation key
     * @param stepKey - the step key
     * @param lotId - the lot id
     * @param serialId - the serial id
     * @param partDataCollectionId - the part data collection id
     * @return Map of the part information
     */
    public Map selectSerialOperationPartInformation(String orderId, Number operationKey, Number stepKey
            , String lotId, String serialId, String partDataCollectionId);

    /**
     * Sets the status of a serial operation item and returns the number of rows changed, so zero
     * means nothing matched.
     */
    public int updateSerialOperationItem(String itemDatColStatus, String userId, String orderId, Number operationKey,
            Number stepKey, String lotId, String serialId, String partDataCollectionId, String splitItem);

    /**
     * This overload updates the rows of refDes whose planned item is not plndItemId and has
     * partAction; the overload below narrows by partDatColId instead.
     */
    public int updateItemDataCollectionStatus(String itemDataCollectionStatus, String orderId, Number operationKey, Number stepKey,
            String lotId, String serialId, String refDes, String plndItemId, String partAction);

    /**
     * Updates the row of partDatColId at refDes when its part action is USE or REFERENCE.
     */
    public int updateItemDataCollectionStatus(String itemDataCollectionStatus, String orderId, Number operationKey, Number stepKey,
            String lotId, String serialId, String refDes, String partDatColId);

    /**
     * Sets the item data collections of refDes to itemDataCollectionStatus; the return value is
     * the count of rows changed.
     */
    public int updateItemDataCollectionStatusAsPending(String itemDataCollectionStatus, String userId, String orderId,
            Number operationKey, Number stepKey, String lotId, String serialId, String refDes);

    public Map selectLotDescription(String orderId, String lotId);

    public Map selectItemDescriptionMasterInformation(String plndItemId);

    public List selectAsWorkedItem(String whereCondition);

    /**
     * Returns the action recorded for a part on the given operation.
     */
    public String selectPartAction(String orderId, Number operationKey, Number stepKey, String partDatColId);

    /**
     * The operIteration argument narrows the part rows whose quantities are summed, and removeFlag
     * and mountPart give the remove flag values that count.
     */
    public Number selectPartQuantity(String orderId, Number operationKey, Number stepKey, String parentLotId,
            String parentSerialId, String actualItemId, Number operIteration, String removeFlag, String mountPart);

    /**
     * Returns the quantities for every part on the operation instead of a single part.
     */
    public List selectPartQuantities(String orderId, Number operationKey, Number stepKey);

    /**
     * Same lookup as the overload above, with noMount as a third remove flag value that counts.
     */
    public Number selectPartQuantity(String orderId, Number operationKey, Number stepKey, String parentLotId,
            String parentSerialId, String actualItemId, Number operIteration, String removeFlag, String mountPart,
            String noMount);

    /**
     * Sums the part quantity of plndItemId with remove flag mountPart for the given lot and serial.
     */
    public Number selectTotalPartQuantity(String mountPart, String plndItemId, String lotNo, String serialNo);

    public Map selectAsWorkedItemLotAndLotScrapQuantities(String plndItemId, String lotId, String serialId);

    /**
     * Sums the part quantity of plndItemId with remove flag mountPart, without narrowing by lot or
     * serial.
     */
    public Number selectTotalPartQuantity(String plndItemId, String mountPart);

    public Map selectAsWorkedItemInformation(String planItemId);

    /**
     * Lists the part rows of planItemId, serialId and lotId outside the excluded order, operation
     * and step.
     */
    public List selectPartsToBeNotUsed(String excludedOrderId, Number excludedOperKey, Number excludedStepKey, String serialId,
            String lotId, String planItemId, String itemDataCollectionStatus);

    /**
     * Updates the status of the item data collections of planItemId on the step, other than
     * partDataCollectionId, and returns the number of rows changed.
     */
    public int updateExcludedItemDataCollectionStatus(String itemDataCollectionStatus, String orderId, Number currentOperKey,
            Number currentStepKey, String lotId, String serialId, String planItemId, String excludePlanItemId,
            String partDataCollectionId);

    /**
     * Updates the status of the one item data collection given by partDataCollectionId; when
     * calledForm is Split, only the status changes.
     */
    public int updateItemDataCollectionStatusWithPlannedItemId(String itemDataCollectionStatus, String updateUserId, String orderId,
            Number currentOperKey, Number currentStepKey, String lotId, String serialId, String partDataCollectionId,
            String calledForm);

    public Map selectOrderNonSerialParts(String orderId);

    public List selectOrderAllSerialParts(String orderId, String serialId, String lotId, Number operKey,
            String jobId);

    public List selectOrderSerialParts(String orderId, Number operKey, Number stepKey, String serialId,
            String lotId, String refId);
    
    /**
     * load Part information (list of maps)
     * @param orderId - the order id
     * @param operationKey - the operation key
     * @param stepKey - the step key
     * @param referenceId - the reference id
     * @return List<Map> of the part information
     */
    public List selectPartInformation(String orderId, Number operationKey, Number stepKey
            , String referenceId, String forceUserRemovePartAckFlag, String forceRefPartAckFlag, boolean includeOperationKey,
            boolean includeStepKey, boolean includeReferenceId, String operationOverlapFlag, String whereClause, String groupJobNo);

    /**
     * The calledFrom argument is taken here but not by the Copy variant below.
     */
    public List selectPartDataCollectionUnitMatrix(String orderId, Number operationKey, Number stepKey,
        String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag, String calledFrom);

    /**
     * Takes unitNumber and toUnitNumberList where the unit matrix query above takes serialsList,
     * crossOrderFlag and calledFrom.
     */
    public List selectPartDataCollectionUnitMatrixCopy(String orderId, Number operationKey, Number stepKey,
        String unitNumber, String toUnitNumberList, String partDataCollectionId, String orderControlType);

    public List selectPartDataCollectionDCMatrix(String orderId, Number operationKey, Number stepKey,
        String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag, String calledFrom);

    /**
     * Returns the new serial number recorded when plannedItemId at referenceDesignator was removed
     * from the given parent serial, lot and item.
     */
    public String selectNewUnitNo(String serialId, String lotid, String itemId, String plannedItemId,
                                  String referenceDesignator);

    public Map selectUCFDetails(String serialId, String lotid, String itemId, String plannedItemId,
                                String referenceDesignator);

    /**
     * load PartDataCollectionSerial lookup list (list of maps)
     * @param orderId - the order id
     * @param operationKey - the operation key
     * @param stepKey - the step key
     * @return List<Map> of the lookup values
     */
    public List selectPartDataCollectionSerialLookup(String orderId, String crossOrderFlag, Number operationKey, Number stepKey,
                                                     String partDataCollectionId, String skipFlag, String orderControlType, String serialNumber);

    /**
     * Returns a single map, while the List variant below returns every matching as-worked BOM row.
     */
    public Map selectAsWorkedBomInformation(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

    public List selectAsWorkedBomInformationList(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

    public String selectPartDataCollectionId(String orderId, Number operationKey, Number stepKey,
        String referenceId, String calledFrom);

    /**
     * Returns true when the over-consumption flag is set for the selected part on the operation.
     */
    public boolean checkOverConsumpFlag(String orderId, Number operationKey, Number stepKey, 
            String partDataCollectionId);
    
    /**
     * The whereClause argument narrows the component lookup results.
     */
    public List selectMbomComponentPartNoLoookup(String planId, Number planVersion, Number planRevision, 
            Number planAlterations, String itemId, String bomId, String parentLineNo, String whereClause,
            String compPartNo);
    
    public List selectWidMbomComponentPartNoLoookup(String moId, String assyItemId, String latestCompBomId, String parentLineNo,
            String sql, String parentPartNo);
    /**
     * The operKey argument is passed through to the query as a number.
     */
    public List selectMBOMToolsForTab(String orderId, String operationNumber, String partNumber, String partChange,
                                      String whereClause, String bomId, Number operKey);
    
    public Map selectOrderBuildPartInfo(String orderId);
   
    /**
     * Returns an int count for the order's BOM, not a list of rows.
     */
    public int selectBomForWO(String orderId);
   
    public List selectEndUnitComponents(String endUnitNo, String endUnitType, String whereClause);
   
    public List selectGroupJobOrderInfo(String groupJobNo);
   
    public List selectGroupJobSerialInfo(String groupJobNo, String orderId);
   
    public Map selectDefaultThumbnail(String itemId);

    public List selectGroupJobSerialToSkipInfo(String groupJobNo, String partDataCollectionId);
    /**
     * Returns true when the planned component is already assigned on the operation.
     */
    public boolean checkForAssignedPlannedPart(String orderId, Number operationKey, Number stepKey, String plannedItemId);
    public  String selectPartDataCollectionStatus(String orderId, Number operationKey, Number stepKey,
            String plannedItemId,String referenceDesignator,String partDataCollectionId,String userName,String groupJobNo);
    public List selectNotUsedComponentParts(String orderId, Number operKey, Number stepKey, String parentSerialId,
            String parentLotId, String partDataCollectionId,String referenceDesignator);

    /**
     * Result maps a key to its rows; each row is a column-to-value map.
     */
    public Map<String, List<Map<String, Object>>> selectInstalledPartsUnitsHold(String orderId, Number operationKey,
                                                                                Number stepKey, String partDatColId);
    /**
     * Returns the decimal places and format of the UOM of the given part data collection as a map.
     */
    public Map selectUomDecimalDigits(String orderId, String partDataCollectionId,
                                      Number operationKey, Number stepKey);
    /**
     * The itemQty argument is passed through to the query as a number.
     */
    public List<Map<String, Object>> selectMBOMFilteredParsForTab(String orderId, String operationNumber,
                                                                  String itemId, String whereClause,
                                                                  String bomId, Number operKey,
                                                                  Number stepKey, String bomLineNo,
                                                                  Number itemQty);
    /**
     * The partDatColId argument gives the part data collections, willingToSkip (Y or N) the statuses that
     * count, and lotNoSearchString narrows the rows, which are sorted by lot number.
     */
    public List<Map<String, Object>> selectLotLookupList(String orderIdCommaSeparated, Number operKey, Number currentStepKey,
                                                         String partDatColId, String willingToSkip, String lotNoSearchString);
    /**
     * The partDatColId argument gives the part data collections, willingToSkip (Y or N) the statuses that
     * count, and orderNoSearchString narrows the rows, which are sorted by order number.
     */
    public List<Map<String, Object>> selectOrderLookupList(String orderIdCommaSeparated, Number operKey, Number currentStepKey,
                                                           String partDatColId, String willingToSkip, String orderNoSearchString);
    /**
     * Returns the quantity of the part already collected on the operation.
     */
    public Number selectPartCollectedQuantity(String orderId,Number operation,Number step,
            String partDataCollectionId);

}

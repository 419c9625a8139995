package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for the parts consumed by an order's operations, keyed by order number, order key
 * and operation key, and narrowed by part, lot and serial.
 */
public interface IPartDao
{
    /**
     * Returns the data collection status of one item row for the given order, operation, part, lot
     * and serial.
     */
    public String selectItemDataCollectionStatus(String orderNumber, Number orderKey, Number operationKey,
            String partNumber, String lotNumber, String serialNumber);

    /**
     * Returns the operation keys that match the given order, part, lot and serial, as a list.
     */
    public List selectOperationKey(String orderNumber, Number orderKey, Number operationKey,
            String partNumber, String lotNumber, String serialNumber);

    /**
     * load serial operation Part information
     * @param orderNumber - the order number
     * @param orderKey - the order key
     * @param operationKey - the operation key
     * @param partNumber - the part number
     * @param lotNumber - the lot number
     * @param serialNumber - the serial number
     * @return Map of the part information
     */
    public Map selectSerialOperationPartInformation(String orderNumber, Number orderKey, Number operationKey
            , String partNumber, String lotNumber, String serialNumber);

    /**
     * Sets the status of a serial operation item and returns the number of rows changed, so zero
     * means nothing matched.
     */
    public int updateSerialOperationItem(String orderNumber, String userId, String siteId, Number orderKey,
            Number operationKey, String partNumber, String lotNumber, String serialNumber, String status);

    /**
     * This overload narrows the update to a single data collection id; the overload below it does
     * not take that id.
     */
    public int updateItemDataCollectionStatus(String orderNumber, String userId, Number orderKey, Number operationKey,
            String partNumber, String lotNumber, String serialNumber, String dataCollectionId, String status);

    /**
     * Without a data collection id this may update more than one row for the same part, lot and
     * serial.
     */
    public int updateItemDataCollectionStatus(String orderNumber, String userId, Number orderKey, Number operationKey,
            String partNumber, String lotNumber, String serialNumber, String status);

    /**
     * Marks the matching item data collections as pending; the return value is the count of rows
     * changed.
     */
    public int updateItemDataCollectionStatusAsPending(String orderNumber, String userId, String siteId,
            Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber);

    public Map selectLotDescription(String orderNumber, String lotNumber);

    public Map selectItemDescriptionMasterInformation(String partNumber);

    public List selectAsWorkedItem(String asWorkedItemId);

    /**
     * Returns the action recorded for a part on the given operation.
     */
    public String selectPartAction(String orderNumber, Number orderKey, Number operationKey, String partNumber);

    /**
     * The sequence, partSerLot and multiUnit arguments narrow the part row whose quantity is
     * returned.
     */
    public Number selectPartQuantity(String orderNumber, Number orderKey, Number operationKey, String partNumber,
            String lotNumber, String serialNumber, Number sequence, String partSerLot, String multiUnit);

    /**
     * Returns the quantities for every part on the operation instead of a single part.
     */
    public List selectPartQuantities(String orderNumber, Number orderKey, Number operationKey);

    /**
     * Same lookup as the overload above, further narrowed by the planned item id.
     */
    public Number selectPartQuantity(String orderNumber, Number orderKey, Number operationKey, String partNumber,
            String lotNumber, String serialNumber, Number sequence, String partSerLot, String multiUnit,
            String plannedItemId);

    /**
     * Sums the part quantity across the order for the given lot and serial.
     */
    public Number selectTotalPartQuantity(String orderNumber, String partNumber, String lotNumber, String serialNumber);

    public Map selectAsWorkedItemLotAndLotScrapQuantities(String partNumber, String lotNumber, String serialNumber);

    /**
     * Sums the part quantity across the order without narrowing by lot or serial.
     */
    public Number selectTotalPartQuantity(String orderNumber, String partNumber);

    public Map selectAsWorkedItemInformation(String asWorkedItemId);

    /**
     * Lists the parts that match the key and are to be marked not used.
     */
    public List selectPartsToBeNotUsed(String orderNumber, Number orderKey, Number operationKey, String partNumber,
            String lotNumber, String serialNumber, String plannedItemId);

    /**
     * Updates the status of excluded item data collections and returns the number of rows changed.
     */
    public int updateExcludedItemDataCollectionStatus(String orderNumber, String userId, Number orderKey,
            Number operationKey, String partNumber, String lotNumber, String serialNumber, String dataCollectionId,
            String status);

    /**
     * Same status update as above, but narrowed by the planned item id.
     */
    public int updateItemDataCollectionStatusWithPlannedItemId(String orderNumber, String userId, String plannedItemId,
            Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber,
            String status);

    public Map selectOrderNonSerialParts(String orderNumber);

    public List selectOrderAllSerialParts(String orderNumber, String partNumber, String lotNumber, Number orderKey,
            String serialNumber);

    public List selectOrderSerialParts(String orderNumber, Number orderKey, Number operationKey, String partNumber,
            String lotNumber, String serialNumber);
    
    /**
     * load Part information (list of maps)
     * @param orderNumber - the order number
     * @param orderKey - the order key
     * @param operationKey - the operation key
     * @param partNumber - the part number
     * @return List<Map> of the part information
     */
    public List selectPartInformation(String orderNumber, Number orderKey, Number operationKey
            , String partNumber, String lotNumber, String serialNumber, boolean includeOptional,
            boolean includeUsed, boolean includeScrapped, String widgetId, String siteId, String plannedItemId);

    /**
     * The siteId argument is taken here but not by the Copy variant below.
     */
    public List selectPartDataCollectionUnitMatrix(String orderNumber, Number orderKey, Number operationKey,
        String lotNumber, String serialNumber, String partDataCollectionID, String partNumber, String siteId);

    /**
     * Takes the same arguments as the unit matrix query above, without siteId.
     */
    public List selectPartDataCollectionUnitMatrixCopy(String orderNumber, Number orderKey, Number operationKey,
        String lotNumber, String serialNumber, String partDataCollectionID, String partNumber);

    public List selectPartDataCollectionDCMatrix(String orderNumber, Number orderKey, Number operationKey,
        String lotNumber, String serialNumber, String partDataCollectionID, String partNumber, String siteId);

    /**
     * Returns the next unit number for the given order, lot, part data collection and serial.
     */
    public String selectNewUnitNo(String orderNumber, String lotNumber, String partDataCollectionID, String serialNumber,
                                  String partno);

    public Map selectUCFDetails(String orderNumber, String lotNumber, String partNumber, String serial,
                                String unitNumber);

    /**
     * load PartDataCollectionSerial lookup list (list of maps)
     * @param orderNumber - the order number
     * @param orderKey - the order key
     * @param operationKey - the operation key
     * @return List<Map> of the lookup values
     */
    public List selectPartDataCollectionSerialLookup(String orderNumber, String lotNumber, Number orderKey, Number operationKey,
                                                     String orderBy, String direction, String serialFilter, String partNumber);

    /**
     * Returns a single map, while the List variant below returns every matching as-worked BOM row.
     */
    public Map selectAsWorkedBomInformation(String orderNumber, Number orderKey, Number operationKey, String partNumber);

    public List selectAsWorkedBomInformationList(String orderNumber, Number orderKey, Number operationKey, String partNumber);

    public String selectPartDataCollectionId(String orderNumber, Number orderKey, Number operationKey,
        String selectedPart, String lotNumber);

    /**
     * Returns true when the over-consumption flag is set for the selected part on the operation.
     */
    public boolean checkOverConsumpFlag(String orderNumber, Number orderKey, Number operationKey, 
            String selectedPart);
    
    /**
     * The filterData argument narrows the component lookup results.
     */
    public List selectMbomComponentPartNoLoookup(String orderNumber, Number orderKey, Number operationKey, 
            Number sequence, String partNumber, String serialNumber, String multiUnit, String filterData,
            String planItemId);
    
    public List selectWidMbomComponentPartNoLoookup(String orderNumber, String languageType, String itemId, String planItemId,
            String order, String filterValue);
    /**
     * The skip argument is passed through to the query as a number.
     */
    public List selectMBOMToolsForTab(String orderNumber, String partNumber, String itemId, String resourceId,
                                      String languageType, String planItemId, Number skip);
    
    public Map selectOrderBuildPartInfo(String orderNumber);
   
    /**
     * Returns an int count for the order's BOM, not a list of rows.
     */
    public int selectBomForWO(String orderNumber);
   
    public List selectEndUnitComponents(String orderNumber, String partNumber, String lotNumber);
   
    public List selectGroupJobOrderInfo(String groupJobId);
   
    public List selectGroupJobSerialInfo(String siteId, String groupJobId);
   
    public Map selectDefaultThumbnail(String partNo);

    public List selectGroupJobSerialToSkipInfo(String siteId, String groupJobId);
    /**
     * Returns true when the planned component is already assigned on the operation.
     */
    public boolean checkForAssignedPlannedPart(String orderNumber, Number orderKey, Number operationKey, String plannedComponent);
    public  String selectPartDataCollectionStatus(String orderNumber, Number orderKey, Number operationKey,
            String partSerLot,String lotNumber,String multiUnits,String selectedPartNumber,String headerItems);
    public List selectNotUsedComponentParts(String orderNumber, Number orderKey, Number operationKey, String partNumber,
            String planItemId, String langId,String siteId);

    /**
     * Result maps a key to its rows; each row is a column-to-value map.
     */
    public Map<String, List<Map<String, Object>>> selectInstalledPartsUnitsHold(String orderNumber, Number orderKey,
                                                                                Number operationKey, String partNumber);
    /**
     * Takes the requested decimal digits and a UOM operation sequence and returns the UOM details
     * as a map.
     */
    public Map selectUomDecimalDigits(String orderNumber, String selectedUOM,
                                      Number inputDecimalDigits, Number uomOpSeq);
    /**
     * The skip argument is passed through to the query as a number.
     */
    public List<Map<String, Object>> selectMBOMFilteredParsForTab(String orderNumber, String partNumber,
                                                                  String itemId, String resourceId,
                                                                  String languageType, Number orderKey,
                                                                  Number operationKey, String planItemId,
                                                                  Number skip);
    /**
     * The orderBy and direction arguments set the sort order, and filterValue narrows the rows.
     */
    public List<Map<String, Object>> selectLotLookupList(String partNumber, Number orderKey, Number operationKey,
                                                         String orderBy, String direction, String filterValue);
    /**
     * The orderBy and direction arguments set the sort order, and searchString narrows the rows.
     */
    public List<Map<String, Object>> selectOrderLookupList(String partNo, Number orderKey, Number operationKey,
                                                           String orderBy, String direction, String searchString);
    /**
     * Returns the quantity of the part already collected on the operation.
     */
    public Number selectPartCollectedQuantity(String orderNumber,Number orderKey,Number operationKey,
            String partNumber);

}

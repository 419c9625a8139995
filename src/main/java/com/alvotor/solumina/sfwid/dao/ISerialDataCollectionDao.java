/*
 * Declares the serial-level data collection lookups: five calls test whether a row exists for an
 * order, operation and unit and return a boolean, while the rest return one collected value as a
 * String, as-worked BOM or tool rows as raw lists, or one planned item as a Map.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface ISerialDataCollectionDao
{
	public boolean selectSerialOperationBuyoffExists(String orderNumber, Number orderKey,  
			Number operationKey, String operationNumber, String serialNumber,
			String userId);
	public boolean selectSerialOperationInformationExists(String orderNumber, Number orderKey, Number operationKey,
	            String partNumber, String serialNumber, String userId);

	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, 
			  Number stepKey, String operationStatus);

	public boolean selectSerialOperationExists(String orderId, Number operationKey, 
			  Number stepKey);

    /**
     * Returns a single value as a String, narrowed to one unit by serialId and lotId and to one
     * field by dataCollectionId.
     */
    public String selectDataCollectionValue(String orderId, Number operationKey, Number stepKey,
                        String serialId, String lotId, String dataCollectionId);
  
    /**
     * Unlike the other existence checks here, this one also takes parSerLot and multiRequired
     * alongside dcpId, lot and serial, so all eight arguments shape the test.
     */
    public boolean selectItemDataCollectionStatusExists(String orderNumber, Number orderKey, Number operationKey,
            String dcpId, String lotNumber, String serialNumber,String parSerLot,String multiRequired);
   
    public List selectOrderSerialAsWorkedBom(String orderId, Number operationKey, Number stepKey, String serialId,
            String lotId, String partDataCollectionId);
    
    public List selectSerialOperationToolDataCollectionInformation(String orderId, Number operationKey, Number stepKey,
            String lotId, String serialId, String toolId);

   /**
    * Returns the planned item for selectedBuildPartNumber as a raw Map, so callers read its
    * columns by key.
    */
   public Map selectPlannedItemInfo(String orderNumber, Number orderKey, Number operationKey,
                                    String selectedBuildPartNumber);
}

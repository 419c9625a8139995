package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Existence checks and lookups for serial data collections.
 */
public interface ISerialDataCollectionDao
{
	/**
	 * Returns true when a buyoff row matches every argument given, including userId.
	 */
	public boolean selectSerialOperationBuyoffExists(String orderNumber, Number orderKey,  
			Number operationKey, String operationNumber, String serialNumber,
			String userId);
	public boolean selectSerialOperationInformationExists(String orderNumber, Number orderKey, Number operationKey,
	            String partNumber, String serialNumber, String userId);

	public boolean selectOperationDescriptionExists(String orderNumber, Number orderKey, 
			  Number operationKey, String userId);

	public boolean selectSerialOperationExists(String orderNumber, Number orderKey, 
			  Number operationKey);

    public String selectDataCollectionValue(String orderNumber, Number orderKey, Number operationKey,
                        String dcpId, String lotNumber, String serialNumber);
  
    /**
     * Returns true when a matching status row exists; parSerLot and multiRequired are part of the
     * match.
     */
    public boolean selectItemDataCollectionStatusExists(String orderNumber, Number orderKey, Number operationKey,
            String dcpId, String lotNumber, String serialNumber,String parSerLot,String multiRequired);
   
    public List selectOrderSerialAsWorkedBom(String orderNumber, Number orderKey, Number operationKey, String lotNumber,
            String serialNumber, String multiUnit);
    
    public List selectSerialOperationToolDataCollectionInformation(String orderNumber, Number orderKey, Number operationKey,
            String lotNumber, String serialNumber, String multiUnitType);

   /**
    * Returns the planned item for the selected build part on the operation.
    */
   public Map selectPlannedItemInfo(String orderNumber, Number orderKey, Number operationKey,
                                    String selectedBuildPartNumber);
}

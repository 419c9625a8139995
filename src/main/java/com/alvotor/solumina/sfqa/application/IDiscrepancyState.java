package com.alvotor.solumina.sfqa.application;

/**
 * Contract for discrepancy state. The getActualQuantity overloads differ by whether
 * partDataCollectionId and partAction are also supplied; those left out are passed as null.
 */
public interface IDiscrepancyState
{
    
    /**
     * This api is being used by component recall screen.
     * 
     * @param orderId
     * @param operationKey
     * @param stepKey
     * @param serialId
     *
     * @return ActualQuantity
     *
     * @throws ODataBaseException An error occurred.
     */
   Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId );
   
   /**
    * This api is being used by composite transaction API to get the actual quantity processed.
    * @param orderId
    * @param operationKey
    * @param stepKey
    * @param serialId
    *
    * @return ActualQuantity
    *
    * @throws ODataBaseException An error occurred.
    */
  Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator);

  /**
   * Get the actual quantity processed.
   * @param orderId
   * @param operationKey
   * @param stepKey
   * @param serialId
   *
   * @return ActualQuantity
   */
  Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId, String partAction);
  
    
    /**
     * Call procedure
     * 
     * SX_SEC_INVENTORY_API.STATUS_ACCESS_CHECK
     * SX_SEC_EVENTS_API.EVALUATE_TABLE_EVENTS
     * SFQA_DISCREPANCY_STATE_ROLLUP
     * SX_SEC_CASES_API.PLACED_ON_REWORK_OPTION_CHANGE
     * SX_SEC_INVENTORY_API.COUNT_STATUS_TYPE_TRANSITION
     * SX_SEC_EVENTS_API.EVALUATE_TABLE_EVENTS
     * 
     * @param discrepancyId The discrepancy whose status is to be rolled up.
     * 
     */
   void rollUp(String discrepancyId);
  
   /**
    * Set the status of the discrepancy
    * 
    * @param discrepancyId The discrepancy id.
    * @param status The status to set.
    */
   
   public void getStatus(String discrepancyId, String status);

}

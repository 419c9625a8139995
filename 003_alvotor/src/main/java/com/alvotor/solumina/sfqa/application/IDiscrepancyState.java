package com.alvotor.solumina.sfqa.application;

/**
 * Contract for discrepancy state. The getActualQuantity overloads differ only by whether an order
 * id and a user id are also supplied.
 */
public interface IDiscrepancyState
{
    
    /**
     * This api is being used by component recall screen.
     * 
     * @param serialNumber
     * @param quantity
     * @param discrepancyLineNumber
     * @param partNumber
     *
     * @return ActualQuantity
     *
     * @throws ODataBaseException An error occurred.
     */
   Number getActualQuantity(String serialNumber, Number quantity, Number discrepancyLineNumber, String partNumber, String lotNumber, String sampleId, String discrepancyId, String orderId );
   
   /**
    * This api is being used by composite transaction API to get the actual quantity processed.
    * @param serialNumber
    * @param quantity
    * @param discrepancyLineNumber
    * @param partNumber
    *
    * @return ActualQuantity
    *
    * @throws ODataBaseException An error occurred.
    */
  Number getActualQuantity(String serialNumber, Number quantity, Number discrepancyLineNumber, String partNumber, String lotNumber, String sampleId, String discrepancyId);

  /**
   * Get the actual quantity processed.
   * @param serialNumber
   * @param quantity
   * @param discrepancyLineNumber
   * @param partNumber
   *
   * @return ActualQuantity
   */
  Number getActualQuantity(String serialNumber, Number quantity, Number discrepancyLineNumber, String partNumber, String lotNumber, String sampleId, String discrepancyId, String orderId, String userId);
  
    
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
     * @param serialNumber The serial number which status is to be rolled up.
     * 
     */
   void rollUp(String serialNumber);
  
   /**
    * Get current status
    * 
    * @param orderId The order id.
    * @param partNumber The part number.
    */
   
   public void getStatus(String orderId, String partNumber);

}

package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Status changes for work orders and their operations, serials and discrepancy items.
 */
public interface IWorkOrderStatus {

    /** This function updates the specified work order to the status indicated. The Work Order may apply
    to only one of the quantity, serial or lot updates that are involved in an Order Balance.
    @param orderNo The work order number to be processed.
    @param status The work order status .
    @param serialRef The Serial Number being processed, if status is U, otherwise it is nulled.
    */
    void updateOperationStatus(String siteId,Number orderKey, String orderNo,String userId,java.lang.String status,
                               String objType, String serialRef, String mtlAssociated);

       /**
        * Overload of updateOperationStatus without the object type, serial reference or material
        * association arguments.
        */
       void updateOperationStatus(String siteId,Number orderKey, String orderNo,String userId,java.lang.String status);

    /**
     * Same as the eight-argument overload, with filterSet narrowing which records are updated.
     */
    void updateOperationStatus(String siteId,Number orderKey, String orderNo,String userId,java.lang.String status,
                               String objType, String serialRef, String mtlAssociated, Map filterSet);
   /** For Updating the Discrepancy Item Status To Implemented

       @param objectKey The key of the Discrepancy Item
      @param requestorId The Requestor ID of the Authorizing User. Mandatory.
   */

    void updateDiscrepancyItemStatusToImplemented(String siteId,Number objectKey, String requestorId);

    /** For Updating the Discrepancy Item Status To Implemented
       @param objectKey The key of the Discrepancy Item
      @param requestorId The Requestor ID of the Authorizing User. Mandatory.
      @param requestorName the name of the requestor
   */

    Map<String, Object> updateDiscrepancyItemStatusToImplemented(String siteId, Number objectKey,
                                                 String requestorId,
                                                 String requestorName);

    /**
     * Returns true if any control in the controls map is still open for the given disposition
     * instruction type on the order.
     */
    boolean isAnyControlOpenForDispInstrType(String siteId,Number orderKey,
                                             String instructionsBufferKey,
                                             String creationDate,
                                             Map<String, Object> controls, String dispInstrType);

    /**
     * Updates the status of serials on a work order. quantity and fromNumber are passed as
     * strings.
     */
    void updateSerialStatus(String siteId,
                            String assemblySecRef, String requestType,
                            String seqNumberType, String fromNumber,
                            String quantity);

    /** Update Serial Work Order Status
    */
    void updateSerialStatus(String siteId,
                            String assemblySecRef, String requestType,
                            String seqNumberType, String fromNumber,
                            String quantity, boolean doUpdateRouting);

       /**
        * The orderFrom argument names the source order for the serial status update.
        */
       void updateSerialStatus(String siteId,
                               String assemblySecRef, String requestType,
                               String seqNumberType, String fromNumber,
                               String quantity, boolean doUpdateRouting, Number orderFrom);


       /**
        * Sets operations of the order to pending status and records the user and the reason.
        */
       void updateOperationsToPending(String siteId, String orderId, Number orderKey, String operationNo,
                                      String userId, String status, String reason);


       /**
        * Puts the operations of the order given by orderKey into pending status.
        */
       void makeOperationStatusToPending(String siteId, Number orderKey);

       /**
        * Returns true if the order quantity for the lot is complete, as judged against
        * defaultStatus and notifyOperNo.
        */
       boolean isOrderQuantityCompletedForLot(String siteId, String assemblySecRef, String defaultStatus, Number notifyOperNo );

}

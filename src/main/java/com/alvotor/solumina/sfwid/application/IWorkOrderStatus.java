package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Status changes for work orders and their operations, serials and discrepancy items.
 */
public interface IWorkOrderStatus {

    /** This function updates the specified work order to the status indicated. The Work Order may apply
    to only one of the quantity, serial or lot updates that are involved in an Order Balance.
    @param lotId The work order number to be processed.
    @param status The work order status .
    @param statusChangeNotes The Serial Number being processed, if status is U, otherwise it is nulled.
    */
    void updateOperationStatus(String orderId,Number operationKey, String lotId,String serialId,java.lang.String status,
                               String statusChangeReason, String statusChangeNotes, String calledFrom);

       /**
        * Overload of updateOperationStatus without the object type, serial reference or material
        * association arguments.
        */
       void updateOperationStatus(String orderId,Number operationKey, String newStatus,String reworkFlag,java.lang.String statusChangeReason);

    /**
     * Same as the eight-argument overload, with values supplying the in-queue and end dates.
     */
    void updateOperationStatus(String orderId,Number operationKey, String lotId,String serialId,java.lang.String status,
                               String statusChangeReason, String statusChangeNotes, String calledFrom, Map values);
   /** For Updating the Discrepancy Item Status To Implemented

       @param discrepancyLineNumber The key of the Discrepancy Item
      @param controlType The Requestor ID of the Authorizing User. Mandatory.
   */

    void updateDiscrepancyItemStatusToImplemented(String discrepancyId,Number discrepancyLineNumber, String controlType);

    /** For Updating the Discrepancy Item Status To Implemented
       @param discrepancyLineNumber The key of the Discrepancy Item
      @param controlType The Requestor ID of the Authorizing User. Mandatory.
      @param requestorName the name of the requestor
   */

    Map<String, Object> updateDiscrepancyItemStatusToImplemented(String discrepancyId, Number discrepancyLineNumber,
                                                 String controlType,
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
     * Updates the status of serials on a work order.
     */
    void updateSerialStatus(String orderId,
                            String lotId, String serialId,
                            String status, String statusChangeReason,
                            String statusChangeNotes);

    /** Update Serial Work Order Status
    */
    void updateSerialStatus(String siteId,
                            String assemblySecRef, String requestType,
                            String seqNumberType, String fromNumber,
                            String quantity, boolean doUpdateRouting);

       /**
        * affectedQuantity is the quantity counted against the order; when null, the unit quantity of
        * the lot is used.
        */
       void updateSerialStatus(String orderId,
                               String lotId, String serialId,
                               String status, String statusChangeReason,
                               String statusChangeNotes, boolean doUpdateRouting, Number affectedQuantity);


       /**
        * Sets operations of the order to pending status and records the user, calledFrom as the
        * reason, and statusChangeNotes.
        */
       void updateOperationsToPending(String orderId, String nodeId, Number operationKey, String lotId,
                                      String serialId, String calledFrom, String statusChangeNotes);


       /**
        * Puts the operation given by operationKey into pending status.
        */
       void makeOperationStatusToPending(String orderId, Number operationKey);

       /**
        * Returns true if the order quantity for the lot is complete, as judged against
        * stopType and affectedQuantity.
        */
       boolean isOrderQuantityCompletedForLot(String orderId, String serialFlag, String stopType, Number affectedQuantity );

}

package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Status changes for work orders and their operations, serials and discrepancy items.
 */
public interface IWorkOrderStatus {

    /** This function sets the status of the operation of one unit (lot and serial) and rolls it up to
    the operation.
    @param lotId The lot id of the unit.
    @param status The new status of the unit at the operation.
    @param statusChangeNotes The notes recorded with the status change (STATUS_CHG_NOTES).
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

       @param discrepancyLineNumber The line number of the Discrepancy Item
      @param controlType The type of the control executed; only written to the debug log.
   */

    void updateDiscrepancyItemStatusToImplemented(String discrepancyId,Number discrepancyLineNumber, String controlType);

    /** For Updating the Discrepancy Item Status To Implemented
       @param discrepancyLineNumber The line number of the Discrepancy Item
      @param controlType The type of the control executed; only written to the debug log.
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

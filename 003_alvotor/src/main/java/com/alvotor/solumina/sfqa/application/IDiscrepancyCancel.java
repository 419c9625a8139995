package com.alvotor.solumina.sfqa.application;

/**
 * Contract for cancelling discrepancy items and the holds, audit findings and inspections tied to
 * them. Every cancel overload follows the action list in its Javadoc; they differ only in whether
 * a user, a cancel reason or a force-close flag is supplied, and cancelDiscrepancyItem2 is a
 * separately named variant with the same arguments as the reason overload.
 */
public interface IDiscrepancyCancel
{

    /**
     * <pre>
     * ACTIONS:  (POSITION, DISCREPANCYTYPE, ORDERSTATUS), (LINKEDTOAUDIT, NULL)
     *      If position &lt;&gt; in work So Update position to shipped. 
     *      Delete any placements where position = shipped.  This allows a reject to be cancelled and close.
     *      Call posting service to post transactions for position and quantity.
     *      Post transaction for bad receipt type = quantity.
     *      Remove CA link if the discrepancy is linked and the status of order is not cancelled. 
     *      If (an open CA has /any situation ID that has discrepancy items/ with the same order/line number as this one) then
     * orderstatus of discrepency order must be cancelled
     * </pre>
     * @param discrepancyId     discrepancy Id
     * @param lineNumber        discrepancy line number
     * @param orderId           discrepancy order Id
     * @param userId            user Id
     * @param reason            cancel reason
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number lineNumber, String orderId, String userId, String reason);
    
    /**
     * <pre>
     * ACTIONS:  (POSITION, DISCREPANCYTYPE, ORDERSTATUS), (LINKEDTOAUDIT, NULL)
     *      If position &lt;&gt; in work So Update position to shipped. 
     *      Delete any placements where position = shipped.  This allows a reject to be cancelled and close.
     *      Call posting service to post transactions for position and quantity.
     *      Post transaction for bad receipt type = quantity.
     *      Remove CA link if the discrepancy is linked and the status of order is not cancelled. 
     *      If (an open CA has /any situation ID that has discrepancy items/ with the same order/line number as this one) then
     * orderstatus of discrepency order must be cancelled
     * </pre>
     * @param discrepancyId     discrepancy Id
     * @param lineNumber        discrepancy line number
     * @param orderId           discrepancy order Id
     * @param userId            user Id
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number lineNumber, String orderId, String userId);

    /**
     * <pre>
     * ACTIONS:  (POSITION, DISCREPANCYTYPE, ORDERSTATUS), (LINKEDTOAUDIT, NULL)
     *      If position &lt;&gt; in work So Update position to shipped. 
     *      Delete any placements where position = shipped.  This allows a reject to be cancelled and close.
     *      Call posting service to post transactions for position and quantity.
     *      Post transaction for bad receipt type = quantity.
     *      Remove CA link if the discrepancy is linked and the status of order is not cancelled. 
     *      If (an open CA has /any situation ID that has discrepancy items/ with the same order/line number as this one) then
     * orderstatus of discrepency order must be cancelled
     * </pre>
     * @param discrepancyId     discrepancy Id
     * @param lineNumber        discrepancy line number
     * @param orderId           discrepancy order Id
     * @param userId            user Id
     * @param reason            cancel reason
     * 
     */

    void cancelDiscrepancyItem2(String discrepancyId, Number lineNumber, String orderId, String userId, String reason);

    /**
     * <pre>
     * ACTIONS:  (POSITION, DISCREPANCYTYPE, ORDERSTATUS), (LINKEDTOAUDIT, NULL)
     *      If position &lt;&gt; in work So Update position to shipped. 
     *      Delete any placements where position = shipped.  This allows a reject to be cancelled and close.
     *      Call posting service to post transactions for position and quantity.
     *      Post transaction for bad receipt type = quantity.
     *      Remove CA link if the discrepancy is linked and the status of order is not cancelled. 
     *      If (an open CA has /any situation ID that has discrepancy items/ with the same order/line number as this one) then
     * orderstatus of discrepency order must be cancelled
     * </pre>
     * @param discrepancyId     discrepancy Id
     * @param lineNumber        discrepancy line number
     * @param orderId           discrepancy order Id
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number lineNumber, String orderId);
  
    /**
     * <pre>
     * ACTIONS:  (POSITION, DISCREPANCYTYPE, ORDERSTATUS), (LINKEDTOAUDIT, NULL)
     *      If position &lt;&gt; in work So Update position to shipped. 
     *      Delete any placements where position = shipped.  This allows a reject to be cancelled and close.
     *      Call posting service to post transactions for position and quantity.
     *      Post transaction for bad receipt type = quantity.
     *      Remove CA link if the discrepancy is linked and the status of order is not cancelled. 
     *      If (an open CA has /any situation ID that has discrepancy items/ with the same order/line number as this one) then
     * orderstatus of discrepency order must be cancelled
     * </pre>
     * @param discrepancyId     discrepancy Id
     * @param lineNumber        discrepancy line number
     * @param orderId           discrepancy order Id
     * @param forceClose        Yes to Force close
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number lineNumber, String orderId, boolean forceClose);
   
    /**
     * Close all the Defect Containment Holds linked to the given discrepancy.
     * 
     * @param discrepancyId                 discrepancy Id
     * @param lineNumber                    discrepancy line number
     * @param isManufacturingDiscrepancy    whether the discrepancy is a manufacturing discrepancy
     * @return string
     */
    String  closeAllDefectContainmentHolds(String discrepancyId, Number lineNumber, boolean isManufacturingDiscrepancy);

    /**
     * 
     * Open all the Defect Containment Hold linked to the given discrepancy
     * @param discrepancyId id of the discrepancy for which Defect containment hold needs to be opened
     * @param lineNumber    line number of the discrepancy
     */
    void openAllDefectContainmentHolds(String discrepancyId, Number lineNumber);

    /**
     * Cancel the linked Audit findings or SQA DI whenever an Order is getting cancelled.
     *   
     * @param orderId order Id which is getting cancelled. 
     */
    void cancelAuditFindingOrSqaDiOnOrderCancel(String orderId);
    
    /**
     * Cancel the linked Audit findings or SQA DI whenever an Order is getting cancelled.
     *   
     * @param orderId order Id which is getting cancelled
     * @param userId user executing the process
     */
    void cancelAuditFindingOrSqaDiOnOrderCancel(String orderId, String userId);

    /**
     * 
     * This API gives the Validate privilege.
     * @param partyId User Party ID
     * @param lineNumber
     */
    void validateDiscrepancyQueueTypePrivilege(String partyId, Number lineNumber);

    /**
     * Reactive inspection item end successful call this API to reactive failed Inspection
     * 
     * @param orderNo                           Order No
     * @param partNumber                        Part No
     * @param serialNumber                      Serial No
     * @param inspectionTypeId                  Inspection type id
     * @param createdBy                         Created By
     * @param lineNumber
     * @param discrepancyId                     DI
     * @param sequenceNumber
     * @param defectType                        Defect Type
     * @param comment                           Comments
     */
    void reActivateInspectionItem(String orderNo, String partNumber, String serialNumber,
            String inspectionTypeId, String createdBy, Number lineNumber, String discrepancyId,
            Number sequenceNumber, String defectType, String comment);
    
    /**
     * @param discrepancyId 
     * @param lineNumber 
     */
    void closeVerifyReworkHoldsForDI(String discrepancyId, Number lineNumber);
    
    /**
     * @param orderId 
     * @param partNumber 
     * @param serialNumber 
     * @param lineNumber 
     * @param inspectionTypeId 
     * @param sequenceNumber 
     * @return
     */
    boolean isInspectionItemAlreadyRejected(String orderId, String partNumber,
            String serialNumber, Number lineNumber, String inspectionTypeId,
            Number sequenceNumber);  
}

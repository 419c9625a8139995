package com.alvotor.solumina.sfqa.application;

/**
 * Contract for cancelling discrepancy items and the holds, audit findings and inspections tied to
 * them. The cancel overloads do different work: the toolState form opens the cancel dialog, the
 * taskNotes form runs cancelDiscrepancyItem2 with calledFrom CANCEL, and the forms without
 * taskNotes close the line's holds and reactivate its inspection item.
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
     * @param discrepancyLineNumber        discrepancy line number
     * @param discrepancyLineStatus           discrepancy line status
     * @param taskNotes            task notes
     * @param toolState            not used
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskNotes, String toolState);
    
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
     * @param discrepancyLineNumber        discrepancy line number
     * @param discrepancyLineStatus           discrepancy line status; read from the line when empty
     * @param taskNotes            task notes
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskNotes);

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
     * @param discrepancyLineNumber        discrepancy line number
     * @param discrepancyLineStatus           discrepancy line status
     * @param taskNotes            task notes
     * @param calledFrom            caller of the cancel, "CANCEL" for a plain cancel
     * 
     */

    void cancelDiscrepancyItem2(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskNotes, String calledFrom);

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
     * @param discrepancyLineNumber        discrepancy line number
     * @param discrepancyLineStatus           not used
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus);
  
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
     * @param discrepancyLineNumber        discrepancy line number
     * @param discrepancyLineStatus           not used
     * @param isFromCancelingIo        true when an inspection order is being cancelled; skips the final-status check of the inspection step
     * 
     */

    void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, boolean isFromCancelingIo);
   
    /**
     * Close all the Defect Containment Holds linked to the given discrepancy.
     * 
     * @param discrepancyId                 discrepancy Id
     * @param discrepancyLineNumber                    discrepancy line number
     * @param showWarning    whether to show the open affected suppliers as a warning
     * @return string
     */
    String  closeAllDefectContainmentHolds(String discrepancyId, Number discrepancyLineNumber, boolean showWarning);

    /**
     * 
     * Open all the Defect Containment Hold linked to the given discrepancy
     * @param discrepancyId id of the discrepancy for which Defect containment hold needs to be opened
     * @param discrepancyLineNumber    line number of the discrepancy
     */
    void openAllDefectContainmentHolds(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Cancel the linked Audit findings or SQA DI whenever an Order is getting cancelled.
     *   
     * @param inspectionOrderId order Id which is getting cancelled. 
     */
    void cancelAuditFindingOrSqaDiOnOrderCancel(String inspectionOrderId);
    
    /**
     * Cancel the linked Audit findings or SQA DI whenever an Order is getting cancelled.
     *   
     * @param inspectionOrderId order Id which is getting cancelled
     * @param calledFrom caller of the cancel, passed to cancelDiscrepancyItem2 for each line
     */
    void cancelAuditFindingOrSqaDiOnOrderCancel(String inspectionOrderId, String calledFrom);

    /**
     * 
     * This API gives the Validate privilege.
     * @param discrepancyId discrepancy Id
     * @param discrepancyLineNumber
     */
    void validateDiscrepancyQueueTypePrivilege(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Reactive inspection item end successful call this API to reactive failed Inspection
     * 
     * @param inspectionOrderId                           Inspection order id
     * @param itemId                        Item id
     * @param userName                      User name recorded on the update
     * @param inspectionStepId                  Inspection step id
     * @param inspectionItemId                         Inspection item id
     * @param inspectionItemCount
     * @param discrepancyId                     DI
     * @param discrepancyLineNumber
     * @param inspectionStepStatus                        Step status; only IN QUEUE, ACTIVE, PENDING or REPEAT allow the reactivation
     * @param checkListFlag                           Checklist flag of the step; Y prevents the reactivation
     */
    void reActivateInspectionItem(String inspectionOrderId, String itemId, String userName,
            String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String discrepancyId,
            Number discrepancyLineNumber, String inspectionStepStatus, String checkListFlag);
    
    /**
     * @param discrepancyId 
     * @param discrepancyLineNumber 
     */
    void closeVerifyReworkHoldsForDI(String discrepancyId, Number discrepancyLineNumber);
    
    /**
     * @param inspectionOrderId 
     * @param inspectionStepId 
     * @param inspectionItemId 
     * @param inspectionItemCount 
     * @param discrepancyId 
     * @param discrepancyLineNumber 
     * @return
     */
    boolean isInspectionItemAlreadyRejected(String inspectionOrderId, String inspectionStepId,
            String inspectionItemId, Number inspectionItemCount, String discrepancyId,
            Number discrepancyLineNumber);  
}

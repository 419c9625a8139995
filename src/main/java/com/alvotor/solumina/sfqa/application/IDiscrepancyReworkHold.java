package com.alvotor.solumina.sfqa.application;

/**
 * Contract for moving a discrepancy item under rework hold to the implemented status.
 */
public interface IDiscrepancyReworkHold
{
    /**
     * Calls SFQA_DISC_REWORKHOLD_TASK_PKG.Sfqa_Drh_Updatediscstatustoimp Proc.
     * 
     * @param discrepancyId Discrepancy ID
     * @param lineNumber Line number.
     * @param orderId Order Id.
     * @param userId User Id. 
     */
    void updateDiscrepancyItemStatusToImplemented(String discrepancyId, Number lineNumber, String orderId, String userId);
}

package com.alvotor.solumina.sfqa.dao;

/**
 * Workflow and task-queue operations for discrepancy items and blocks.
 */
public interface IDiscrepancyWorkflow {
    void updateDiscrepancyWorkflowAndProcessTaskQueue(String serialId, Number nullTsn, String qcXOrigTaskId, String actualStartDate, String itemId, String plannedStartDate, String blockType, String qcRefDiscId, String discTaskSeq);

    void checkUserPrivDiscItemReworkReview();

    void updateBlockInfo(String lotId, Number dcsSeq, String itemId, String qcCompToolLong, String nullTsn, String actualStartDate, String qcXOrigTaskId, String qcXProgramId, String qcPlannedStartDate, String blockType, String dcsDate);

    /**
     * The boolean result reports whether the block status row was written.
     */
    boolean insertDiscItemCompBlockStatus(String qcXOrigTaskId, Number operationId);

    /**
     * Changes task type only where a workflow already exists for the item.
     */
    void updateTaskTypeIfWorkFlowExist(String itemId, Number dcsSeq, String itemDescription, String blockType, String refId, String subject, String objectText, String blockingRate);
}

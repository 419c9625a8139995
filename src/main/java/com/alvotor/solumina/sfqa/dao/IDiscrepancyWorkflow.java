/*
 * Declares discrepancy workflow steps for a discrepancy line: updating its workflow and task
 * queue, refreshing block information, adding a component block status and setting a task type
 * when a workflow exists. Several calls take both current and old flag or route values.
 */
package com.alvotor.solumina.sfqa.dao;

public interface IDiscrepancyWorkflow {
    /**
     * Receives rejectComponentFlag and routeType with their old values, and tempRouteType as well.
     */
    void updateDiscrepancyWorkflowAndProcessTaskQueue(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String dispositionInstructionType, String rejectComponentFlag, String oldRejectComponentFlag, String routeType, String oldRouteType, String tempRouteType);

    /**
     * Takes no arguments and returns nothing, so its outcome is not passed back through the
     * signature.
     */
    void checkUserPrivDiscItemReworkReview();

    void updateBlockInfo(String discrepancyId, Number discrepancyLineNumber, String rejectComponentFlag, String routeType, String dispositionInstructionType, String discrepancyStatus, String discrepancyType, String taskId, String status, String queueType, String oldRouteType);

    /**
     * Unlike the other calls here, returns a boolean.
     */
    boolean insertDiscItemCompBlockStatus(String discrepancyId, Number discrepancyLineNumber);

    void updateTaskTypeIfWorkFlowExist(String discrepancyId, Number discrepancyLineNumber, String routeType, String discrepancyStatus, String discrepancyType, String status, String queueType, String taskId);
}

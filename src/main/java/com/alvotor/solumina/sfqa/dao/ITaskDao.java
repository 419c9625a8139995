package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Task and workflow lookups for discrepancy dispositions.
 */
public interface ITaskDao {
    Map selectPartNumberAndDispositionOrderId(String taskId);

    /**
     * Returns the next task sequence as a String.
     */
    String selectNextTaskSequence();

    void insertTask(String taskId, String taskType, String queueType, String status, String userName);


    List selectWorkFlowInformation(String fromTaskType, String fromQueueType, String fromStatus, String excludedToStatus);

    /**
     * Sets the status of the task's communications that are still in AUTHORING or IN PROCESS;
     * returns the count of rows changed.
     */
    int updateCommunication(String status, String userName, String taskId);
}

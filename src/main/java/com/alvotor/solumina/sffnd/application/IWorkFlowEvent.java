package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkFlowEvent
 */
public interface IWorkFlowEvent {

    void completeTask(
            String fromTaskId,
            String taskType,
            String objectId);

    void generateTask(
            String fromTaskId,
            String taskType,
            String objectId);
}

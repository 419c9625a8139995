package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkFlowEvent
 */
public interface IWorkFlowEvent {

    /**
     * objectId is the third argument.
     */
    void completeTask(
            String siteId,
            String workFlowId,
            String objectId);

    void generateTask(
            String siteId,
            String workFlowId,
            String objectId);
}

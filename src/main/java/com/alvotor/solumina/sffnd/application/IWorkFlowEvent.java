package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkFlowEvent
 */
public interface IWorkFlowEvent {

    void completeTask(
            String siteId,
            String workFlowId,
            String objectId);

    void generateTask(
            String siteId,
            String workFlowId,
            String objectId);
}

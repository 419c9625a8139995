package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkFlowEvent
 */
public interface IWorkFlowEvent {

    /**
     * debitSource is the third argument.
     */
    void completeTask(
            String siteId,
            String workFlowId,
            String debitSource);

    void generateTask(
            String siteId,
            String workFlowId,
            String orderNo);
}

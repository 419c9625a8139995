/*
 * Handles disposition workflow events with the same split as the discrepancy item handler.
 * Completion marks the discrepancy item done through IDiscrepancy using only the task id, and
 * generation hands the task id, task type and object id to IDisposition.generateTask. The two
 * collaborators are wired independently by their setters, and each event dereferences only its own
 * field.
 */
package com.alvotor.solumina.task.sfqa;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;

/**
 * QA: respond to disposition work items.
 */

public class DispositionTaskHandler implements IWorkFlowEvent {

    private IDisposition disposition;

    private IDiscrepancy discrepancy;
    
    @Override
    public void completeTask(final String fromTaskId, final String taskType, final String objectId) {
        this.discrepancy.completeDiscrepancyItem(fromTaskId);

    }

    @Override
    public void generateTask(final String fromTaskId, final String taskType, final String objectId) {
        disposition.generateTask(fromTaskId, taskType, objectId);

    }
    
    public void setDisposition(final IDisposition disposition){
        this.disposition = disposition;
    }
    
    public void setDiscrepancy(final IDiscrepancy discrepancy){
        this.discrepancy = discrepancy;
    }

}

/*
 * Splits discrepancy item workflow events across two injected collaborators. Generation goes to
 * IDisposition.generateTask with all three arguments, while completion goes to
 * IDiscrepancy.completeDiscrepancyItem with only the task id. Each direction depends on its own
 * setter, so a handler that only had setDiscrepancy called can complete items but fails when asked
 * to generate them.
 */
package com.alvotor.solumina.task.sfqa;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;

/**
 * QA: respond to action items in the discrepancy object.
 */

public class DiscItemTaskHandler implements IWorkFlowEvent {

    IDiscrepancy discrepancy;

    IDisposition disposition;

    @Override
    public void completeTask(String fromTaskId, String taskType, String objectId) {
        this.discrepancy.completeDiscrepancyItem(fromTaskId);

    }

    @Override
    public void generateTask(String fromTaskId, String taskType, String objectId) {
        this.disposition.generateTask(fromTaskId, taskType, objectId);

    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
        this.discrepancy = discrepancy;
    }

    public void setDisposition(IDisposition disposition) {
        this.disposition = disposition;
    }

}

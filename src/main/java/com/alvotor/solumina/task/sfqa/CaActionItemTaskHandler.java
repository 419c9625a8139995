/*
 * Routes corrective action item workflow events to an injected ICa. Generation passes the task id,
 * task type and object id to generateCaActionItem, while completion passes only the task id to
 * completeCaActionItem. setCa must be called before any event is handled.
 */
package com.alvotor.solumina.task.sfqa;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfqa.application.ICa;

/**
 * QA: respond to action items in the CA object.
 */

public class CaActionItemTaskHandler implements IWorkFlowEvent {

    private ICa ca;
    
    @Override
    public void completeTask(final String fromTaskId, final String taskType, final String objectId) {
        ca.completeCaActionItem(fromTaskId);

    }

    @Override
    public void generateTask(final String fromTaskId, final String taskType, final String objectId) {
        ca.generateCaActionItem(fromTaskId, taskType, objectId);

    }
    
    public void setCa(final ICa ca){
        this.ca = ca;
    }
}

/*
 * Routes corrective action workflow events to an injected ICa. Completion calls
 * completeCorrectiveAction with the task id and type, leaving out the object id, and generation
 * calls generateCorrectiveActionTask with all three arguments. Neither event can be handled until
 * setCa has supplied the collaborator.
 */
package com.alvotor.solumina.task.sfqa;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfqa.application.ICa;

/**
 * QA: respond to Corrective Action (CA) work items.
 */

public class CaTaskHandler implements IWorkFlowEvent {

    private ICa ca;
    
    @Override
    public void completeTask(final String fromTaskId, final String taskType, final String objectId) {
        this.ca.completeCorrectiveAction(fromTaskId, taskType);

    }

    @Override
    public void generateTask(final String fromTaskId, final String taskType, final String objectId) {
        ca.generateCorrectiveActionTask(fromTaskId, taskType, objectId);

    }
    
    public void setCa(final ICa ca){
        this.ca = ca;
    }
}

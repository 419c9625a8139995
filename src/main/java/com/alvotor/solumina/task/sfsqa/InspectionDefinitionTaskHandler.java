/*
 * Relays inspection definition workflow events to one injected IInspectionDefinition. Generation
 * forwards the task id, task type and object id to generateInspectionDefinitionTask, while
 * completion forwards only the task id and type to completeInspectionDefinition. The field has no
 * initial assignment, so setInspectionDefinition must be called before either event.
 */
package com.alvotor.solumina.task.sfsqa;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;

/**
 * Workflow task handler for inspection definitions.
 */
public class InspectionDefinitionTaskHandler implements IWorkFlowEvent {
    
    /** The inspection definition object. */
    private IInspectionDefinition inspectionDefinition;
    
    @Override
    public void completeTask(final String fromTaskId, final String taskType, final String objectId) {
        this.inspectionDefinition.completeInspectionDefinition(fromTaskId, taskType);
    }
    
    @Override
    public void generateTask(final String fromTaskId, final String taskType, final String objectId) {
        this.inspectionDefinition.generateInspectionDefinitionTask(fromTaskId, taskType, objectId);
    }
    
    public void setInspectionDefinition(final IInspectionDefinition inspectionDefinition) {
        this.inspectionDefinition = inspectionDefinition;
    }
}

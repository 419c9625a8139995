/*
 * Relays inspection plan workflow events to a single injected IInspectionPlan.
 * generateInspectionPlanTask receives the task id, task type and object id, whereas
 * completeInspectionPlan receives just the task id and type. Until setInspectionPlan is called the
 * field is null, and either event fails with a NullPointerException.
 */
package com.alvotor.solumina.task.sfsqa;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;

/**
 * Workflow task handler for inspection plans.
 */
public class InspectionPlanTaskHandler implements IWorkFlowEvent {
    
    /** The inspection plan object. */
    private IInspectionPlan inspectionPlan;
    
    @Override
    public void completeTask(final String fromTaskId, final String taskType, final String objectId) {
        this.inspectionPlan.completeInspectionPlan(fromTaskId, taskType);
    }
    
    @Override
    public void generateTask(final String fromTaskId, final String taskType, final String objectId) {
        this.inspectionPlan.generateInspectionPlanTask(fromTaskId, taskType, objectId);
    }
    
    public void setInspectionPlan(final IInspectionPlan inspectionPlan) {
        this.inspectionPlan = inspectionPlan;
    }
}

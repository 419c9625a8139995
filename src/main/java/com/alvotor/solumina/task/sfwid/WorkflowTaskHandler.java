/*
 * Sends both workflow events to IWorkflow.completeAlteration with the incoming task id, the fixed
 * value "Y" and a null object id. Neither the task type nor the object id each method receives is
 * passed on. The IAlterationTaskEvent field is only stored and returned by its accessors, and
 * neither event reads it. setWorkflow must be called before any event, since the field starts
 * null.
 */
package com.alvotor.solumina.task.sfwid;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfwid.application.IAlterationTaskEvent;
import com.alvotor.solumina.sfwid.application.IWorkflow;

/**
 * Workflow task handler.
 */
public class WorkflowTaskHandler implements IWorkFlowEvent {

    IWorkflow workflow = null;

    IAlterationTaskEvent alterationTaskEvent = null;

    public IWorkflow getWorkflow() {
        return this.workflow;
    }

    @Override
    public void completeTask(final String fromTaskId, final String taskType, final String objectId) {
        this.getWorkflow().completeAlteration(fromTaskId, "Y", null); //$NON-NLS-1$

    }

    @Override
    public void generateTask(final String fromTaskId, final String taskType, final String objectId) {
        // Generating a task here also completes the alteration.
        this.getWorkflow().completeAlteration(fromTaskId, "Y", null); //$NON-NLS-1$
    }

    public void setWorkflow(final IWorkflow workFlow) {
        this.workflow = workFlow;
    }

    public IAlterationTaskEvent getAlterationTaskEvent() {
        return this.alterationTaskEvent;
    }

    public void setAlterationTaskEvent(final IAlterationTaskEvent alterationTaskEvent) {
        this.alterationTaskEvent = alterationTaskEvent;
    }

}

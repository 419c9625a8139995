/*
 * Handles alteration workflow events with two separately injected collaborators. Generation goes
 * through the getter to IAlterationTaskEvent.generateAlterationTask, and completion goes to
 * IWorkflow.completeAlteration, each with the task id, task type and object id unchanged. Because
 * the two directions use different objects, both setAlterationTaskEvent and setWorkFlow must be
 * called for the handler to serve both events.
 */
package com.alvotor.solumina.task.sfwid;

import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;
import com.alvotor.solumina.sfwid.application.IAlterationTaskEvent;
import com.alvotor.solumina.sfwid.application.IWorkflow;

/**
 * Alteration Task Handler.
 */
public class AlterationTaskHandler implements IWorkFlowEvent {

    private IAlterationTaskEvent alterationTaskEvent = null;

    private IWorkflow workFlow;

    public IAlterationTaskEvent getAlterationTaskGenerationEvent() {
        return this.alterationTaskEvent;
    }

    @Override
    public void completeTask(final String fromTaskId, final String taskType, final String objectId) {
        workFlow.completeAlteration(fromTaskId, taskType, objectId);

    }

    @Override
    public void generateTask(final String fromTaskId, final String toTaskType, final String objectId) {
        this.getAlterationTaskGenerationEvent().generateAlterationTask(fromTaskId, toTaskType, objectId);

    }

    public void setAlterationTaskEvent(final IAlterationTaskEvent alterationTaskEvent) {
        this.alterationTaskEvent = alterationTaskEvent;
    }

    public void setWorkFlow(final IWorkflow workFlow) {
        this.workFlow = workFlow;
    }
}

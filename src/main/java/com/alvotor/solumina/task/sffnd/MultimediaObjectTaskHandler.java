/*
 * Routes workflow task events for multimedia objects to two separately injected collaborators.
 * Generation goes to the ITask service and completion to the IMultiMediaObject service, each
 * receiving the task id, task type and object id unchanged. Both references start null, so the
 * matching setter must be called before each kind of event arrives, or that call fails with a
 * NullPointerException.
 */
package com.alvotor.solumina.task.sffnd;

import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWorkFlowEvent;

public class MultimediaObjectTaskHandler implements IWorkFlowEvent {

    /** The multimedia object. */
    private IMultiMediaObject multiMediaObject = null;
    
    /** The task. */
    private ITask task = null;

    @Override
    public void completeTask(final String generatedTaskId, final String taskType, final String objectId) {
        this.multiMediaObject.completeMultimediaObjectTask(generatedTaskId, taskType, objectId);

    }

    @Override
    public void generateTask(final String generatedTaskId, final String taskType, final String objectId) {
        this.task.generateMultimediaObjectTask(generatedTaskId, taskType, objectId);

    }

    /**
     * Gets the multimedia object.
     *
     * @return the multimedia object
     */
    public IMultiMediaObject getMultimediaObject() {
        return this.multiMediaObject;
    }

    public void setMultiMediaObject(final IMultiMediaObject multimediaObject) {
        this.multiMediaObject = multimediaObject;
    }

    public void setTask(final ITask task) {
        this.task = task;
    }

}

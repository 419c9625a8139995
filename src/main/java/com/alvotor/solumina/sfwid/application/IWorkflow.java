package com.alvotor.solumina.sfwid.application;

/**
 * Workflow step that completes a work order alteration.
 */
public interface IWorkflow {

    /**
     * taskNotes becomes the notes of the completed task.
     */
    void completeAlteration(String taskId, String completeAlteration, String taskNotes);

    /**
     * Overload of completeAlteration that passes "Y" for completeAlteration.
     */
    void completeAlteration(String taskId,String taskNotes);

}

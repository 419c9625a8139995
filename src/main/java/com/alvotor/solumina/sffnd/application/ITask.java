package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.List;

/**
* Interface private to SFFND application.
* Application: SoluminaFFND
* Interface: ITask
*/
public interface ITask
{

    /**
     * Declared void, so a caller learns of failure only through an exception, not through a return
     * value.
     */
    void    returnMultimediaObjectTask (
        String taskId,
        String objectId,
        String oldQueueType,
        String newQueueType,
        String notes
    );

    /**
     * Links the multimedia object of fromTaskId to toTaskId and moves the object's category
     * status to queueType.
     */
    void    generateMultimediaObjectTask (
        String fromTaskId,
        String toTaskId,
        String queueType
    );

    /**
     * This overload has no documentType; the overload that takes it has one extra trailing
     * parameter. The String return is the implementation's result for the insert.
     */
    String  insertTask (
        String taskId,
        String taskType,
        String queueType,
        String status,
        String priority,
        String assignedToUserId,
        String notes,
        String changeDocumentType,
        String changeDocumentId,
        String otherInformation1,
        String otherInformation2,
        String otherInformation3,
        String otherInformation4
    );

    /**
     * This is the widest insertTask overload, with documentType added after otherInformation4.
     * Callers must keep the arguments in this exact order, because all of them are Strings and the
     * compiler cannot catch a swap.
     */
    String  insertTask (
        String taskId,
        String taskType,
        String queueType,
        String status,
        String priority,
        String assignedToUserId,
        String notes,
        String changeDocumentType,
        String changeDocumentId,
        String otherInformation1,
        String otherInformation2,
        String otherInformation3,
        String otherInformation4,
        String documentType
    );

    /**
     * This is the narrowest insertTask overload, with no taskId and no documentType.
     */
    String  insertTask (
        String taskType,
        String queueType,
        String status,
        String priority,
        String assignedToUserId,
        String notes,
        String changeDocumentType,
        String changeDocumentId,
        String otherInformation1,
        String otherInformation2,
        String otherInformation3,
        String otherInformation4
    );

    String   selectTaskType (
        String planType
    );

    /**
     * Looks up the task type by docType and docSubType.
     */
    String   selectTaskType (
        String docType,
        String docSubType
    );

    String   selectTaskTypeByTaskId (
        String taskId
    );

    /**
     * scheduleEndDate is a Date while every other argument is a String.
     */
    void    cancelCurrentTaskAndInsertNewTask (
        String taskId,
        String newQueueType,
        String notesForUpdateTask,
        String userId,
        String taskType,
        String newTaskId,
        String assignedToUserId,
        Date scheduleEndDate
    );

    /**
     * Not supported: the parameters are not used and null is returned.
     */
    String   returnToPriorVisible (
        String parameter1,
        String parameter2,
        String parameter3,
        String parameter4,
        String taskType
    );

    void    updateLastActivityTimeStamp (
        String taskType,
        String taskId
    );

    /**
     * The plan is identified by id plus version, revision and alterations. All four are needed to
     * name one plan.
     */
    void    validateRegularExpressionForOperNos (
        String planId,
        Number planVersion,
        Number planRevision,
        Number planAlterations,
        String orderId
    );

    void    launchPlanOrOrderInstructions (
        String planId,
        Number planVersion,
        Number planRevision,
        Number planAlterations,
        String orderId,
        String operationNumber,
        String documentType
    );

    /**
     * The value comes first and the pattern second. Both are Strings, so swapping them compiles
     * without error.
     */
    boolean doesRegularExpressionMatch (
        String inputString,
        String regularExpression
    );

    /**
     * Returns a raw List, so callers cast its elements themselves.
     */
    List    selectAllActiveTasks (
        String assignedToUserId,
        String assigned,
        String claimed,
        String pending,
        String whereClause,
        String sortCol,
        String sortDir
    );

    void    launchDocumentInstructions (
        String taskId,
        String documentType
    );

    void    workFlowUpdate (
        String taskId,
        String toTaskType,
        String toQueueType,
        String toStatus,
        String notes,
        Number blockEdit,
        String orderId,
        String calledFrom,
        String documentType,
        Number slideModifyFlag,
        String shouldRefresh
    );

    void    completeOrJumpDiscrepancyWokFlow (
        String discrepancyId,
        Number discrepancyLineNumber,
        String shouldRefresh
    );

    /**
     * Runs the three-argument form only when advanceWorkFlowQueue, or the
     * DISC_ADVANCE_HIGHEST_QUEUE setting when it is empty, is Y.
     */
    void    completeOrJumpDiscrepancyWokFlow (
        String discrepancyId,
        Number discrepancyLineNumber,
        String shouldRefresh,
        String advanceWorkFlowQueue
    );
}

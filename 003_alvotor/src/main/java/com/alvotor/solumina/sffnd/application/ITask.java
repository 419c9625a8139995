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
        String siteId,
        String orderNo,
        String operationNo,
        String transactionId,
        String userId
    );

    /**
     * Takes no transaction or user id, unlike returnMultimediaObjectTask.
     */
    void    generateMultimediaObjectTask (
        String siteId,
        String orderNo,
        String operationNo
    );

    /**
     * This overload has no carryForwardFlag; the overload that takes it has one extra trailing
     * parameter. The String return is the implementation's result for the insert.
     */
    String  insertTask (
        String siteId,
        String transactionId,
        String taskTypeCode,
        String task,
        String description,
        String orderNo,
        String operationNo,
        String planId,
        String stepCode,
        String scheduledTime,
        String grayOutFlag,
        String cancelFlag,
        String completeFlag
    );

    /**
     * This is the widest insertTask overload, with carryForwardFlag added after completeFlag.
     * Callers must keep the flags in this exact order, because all of them are Strings and the
     * compiler cannot catch a swap.
     */
    String  insertTask (
        String siteId,
        String transactionId,
        String taskTypeCode,
        String task,
        String description,
        String orderNo,
        String operationNo,
        String planId,
        String stepCode,
        String scheduledTime,
        String grayOutFlag,
        String cancelFlag,
        String completeFlag,
        String carryForwardFlag
    );

    /**
     * This is the narrowest insertTask overload, with no completeFlag and no carryForwardFlag.
     */
    String  insertTask (
        String siteId,
        String transactionId,
        String taskTypeCode,
        String task,
        String description,
        String orderNo,
        String operationNo,
        String planId,
        String stepCode,
        String scheduledTime,
        String grayOutFlag,
        String cancelFlag
    );

    String   selectTaskType (
        String taskTypeCode
    );

    /**
     * Adds siteId to the single-argument lookup, so the answer may depend on the site.
     */
    String   selectTaskType (
        String taskTypeCode,
        String siteId
    );

    String   selectTaskTypeByTaskId (
        String taskId
    );

    /**
     * carryForwardDate is a Date while every other argument is a String.
     */
    void    cancelCurrentTaskAndInsertNewTask (
        String siteId,
        String transactionId,
        String taskId,
        String newTaskTypeCode,
        String newTask,
        String source,
        String passFlag,
        Date carryForwardDate
    );

    /**
     * Returns a String, unlike cancelCurrentTaskAndInsertNewTask, which takes the same kind of ids
     * and returns nothing.
     */
    String   returnToPriorVisible (
        String siteId,
        String transactionId,
        String taskId,
        String passFlag,
        String source
    );

    void    updateLastActivityTimeStamp (
        String orderNo,
        String operationNo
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
        String operationNo
    );

    void    launchPlanOrOrderInstructions (
        String planId,
        Number planVersion,
        Number planRevision,
        Number planAlterations,
        String operationNo,
        String orderNo,
        String userId
    );

    /**
     * The pattern comes first and the value second. Both are Strings, so swapping them compiles
     * without error.
     */
    boolean doesRegularExpressionMatch (
        String regularExpression,
        String value
    );

    /**
     * Returns a raw List, so callers cast its elements themselves.
     */
    List    selectAllActiveTasks (
        String userId,
        String parameterAccount,
        String parameterDepartment,
        String parameterLocation,
        String parameterMachine,
        String parameterProject,
        String parameterSite
    );

    void    launchDocumentInstructions (
        String documentId,
        String userId
    );

    /**
     * Here operationNo is a Number, while most methods in this interface take it as a String.
     */
    void    workFlowUpdate (
        String siteId,
        String currentWorkFlowId,
        String parentWorkFlowId,
        String transactionId,
        String orderNo,
        Number operationNo,
        String workFlowId,
        String statusCode,
        String cancelFlag,
        Number parentStatusRollup,
        String statusCodeOverride
    );

    /**
     * orderNo is a Number here, unlike insertTask.
     */
    void    completeOrJumpDiscrepancyWokFlow (
        String siteId,
        Number orderNo,
        String itemNo
    );

    /**
     * The same as the three-argument form, with operationNo added as a String.
     */
    void    completeOrJumpDiscrepancyWokFlow (
        String siteId,
        Number orderNo,
        String itemNo,
        String operationNo
    );
}

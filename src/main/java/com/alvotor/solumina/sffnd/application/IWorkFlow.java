/*
 * Declares workflow setup maintenance and task transitions. Setup is keyed by taskType and queue,
 * and each entry carries a taskClass, a nextQueue and a rejectQueue. The four workFlowUpdate
 * overloads each extend the previous parameter list, from five Strings up to documentType and
 * slideModifyFlag.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkFlow
 */
public interface IWorkFlow {

    /**
     * rejectQueue is a String.
     */
    void insertWorkFlowSetup(
            String taskType,
            String queue,
            String taskClass,
            String nextQueue,
            String rejectQueue);

    /**
     * Takes the same five Strings as insertWorkFlowSetup. taskType and queue are the pair that
     * deleteWorkFlowSetup takes.
     */
    void updateWorkFlowSetup(
            String taskType,
            String queue,
            String taskClass,
            String nextQueue,
            String rejectQueue);

    /**
     * Removes setup named by the taskType and queue pair.
     */
    void deleteWorkFlowSetup(
            String taskType,
            String queue);

    /**
     * Needs only fromTaskType, with no queue, unlike deleteWorkFlowSetup.
     */
    void deleteWorkFlow(
            String fromTaskType);

    /**
     * Takes just taskType, like completeWorkFlowSetup, and the interface does not enforce calling
     * this one first.
     */
    void completeWorkFlowSetupPre(
            String taskType);

    /**
     * Takes the same single taskType as completeWorkFlowSetupPre.
     */
    void completeWorkFlowSetup(
            String taskType);

    /**
     * This is the narrowest workFlowUpdate: five Strings, whose order the compiler cannot check
     * because they share one type.
     */
    void workFlowUpdate(
            String taskId,
            String toTaskType,
            String toQueueType,
            String toStatus,
            String notes);

    /**
     * Adds blockEdit as a Number.
     */
    void workFlowUpdate(
            String taskId,
            String toTaskType,
            String toQueueType,
            String toStatus,
            String notes,
            Number blockEdit);

    /**
     * Adds orderId and calledFrom after blockEdit.
     */
    void workFlowUpdate(
            String taskId,
            String toTaskType,
            String toQueueType,
            String toStatus,
            String notes,
            Number blockEdit,
            String orderId,
            String calledFrom);

    /**
     * Passes orderId, calledFrom and documentType as Strings and slideModifyFlag as a Number.
     */
    void completeDiscrepancyItemPre(
            String taskId,
            String toTaskType,
            String toQueueType,
            String toStatus,
            String notes,
            Number blockEdit,
            String orderId,
            String calledFrom,
            String documentType,
            Number slideModifyFlag);

    /**
     * Has the same ten parameters, in the same order, as completeDiscrepancyItemPre and the widest
     * workFlowUpdate.
     */
    void completeDiscrepancyItemPreForRemoval(
            String taskId,
            String toTaskType,
            String toQueueType,
            String toStatus,
            String notes,
            Number blockEdit,
            String orderId,
            String calledFrom,
            String documentType,
            Number slideModifyFlag);

    /**
     * Shares that same ten-parameter list, so callers choose among these methods only by name.
     */
    void completeCorrectiveAcitonWorkFlow(
            String taskId,
            String toTaskType,
            String toQueueType,
            String toStatus,
            String notes,
            Number blockEdit,
            String orderId,
            String calledFrom,
            String documentType,
            Number slideModifyFlag);

    /**
     * This is the widest workFlowUpdate form, adding a documentType String and a slideModifyFlag Number.
     */
    void workFlowUpdate(
            String taskId,
            String toTaskType,
            String toQueueType,
            String toStatus,
            String notes,
            Number blockEdit,
            String orderId,
            String calledFrom,
            String documentType,
            Number slideModifyFlag);

    /**
     * Returns a raw Map. blockEdit is a Number here.
     */
    Map updateWorkFlowPre(
            String orderId,
            String calledFrom,
            String taskId,
            Number blockEdit);
}

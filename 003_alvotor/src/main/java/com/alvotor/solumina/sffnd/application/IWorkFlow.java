package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkFlow
 */
public interface IWorkFlow {

    /**
     * taskStatus is a String.
     */
    void insertWorkFlowSetup(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String taskStatus);

    void updateWorkFlowSetup(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String taskStatus);

    void deleteWorkFlowSetup(
            String siteId,
            String workFlowId);

    void deleteWorkFlow(
            String workFlowId);

    /**
     * Takes only the workflow id, with no site id.
     */
    void completeWorkFlowSetupPre(
            String workFlowId);

    void completeWorkFlowSetup(
            String workFlowId);

    void workFlowUpdate(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String stepCode);

    /**
     * Adds a quantity as a Number.
     */
    void workFlowUpdate(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String stepCode,
            Number quantity);

    /**
     * Adds uid and seq after the quantity.
     */
    void workFlowUpdate(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String stepCode,
            Number quantity,
            String uid,
            String seq);

    /**
     * Passes inspectionNo, uid and lotId as Strings and itemNo as a Number.
     */
    void completeDiscrepancyItemPre(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String stepCode,
            Number quantity,
            String inspectionNo,
            String uid,
            String lotId,
            Number itemNo);

    /**
     * Has the same parameters as completeDiscrepancyItemPre, so the method name alone selects
     * which one runs.
     */
    void completeDiscrepancyItemPreForRemoval(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String stepCode,
            Number quantity,
            String inspectionNo,
            String uid,
            String lotId,
            Number itemNo);

    void completeCorrectiveAcitonWorkFlow(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String stepCode,
            Number quantity,
            String inspectionNo,
            String uid,
            String lotId,
            Number itemNo);

    /**
     * This is the widest workFlowUpdate form, adding a status String and an itemNo Number.
     */
    void workFlowUpdate(
            String siteId,
            String workFlowId,
            String orderNo,
            String operationNo,
            String stepCode,
            Number quantity,
            String uid,
            String seq,
            String status,
            Number itemNo);

    /**
     * Returns a raw Map. operationNo is a Number here.
     */
    Map updateWorkFlowPre(
            String workFlowId,
            String initByUser,
            String orderNo,
            Number operationNo);
}

package com.alvotor.solumina.sfpl.application;

import java.util.Map;

/**
 * Provides the interface to SFPL_STEP_HELPER package
 */
public interface IStepHelper {
    /**
     * This function is a wrapper function for pp_operation.start_step_update function
     */
    Number startStepUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String lowestNavigationLevel, Number[] stepKey, Number[] stepUpdateNumber);

    /**
     * This function is a wrapper function for pp_operation.start_step_update function
     */
    Number startStepUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String lowestNavigationLevel, Number[] stepKey, Number[] stepUpdateNumber,
                           String hideStepWithoutPartFlag);

    /**
     * Copies the objects of one plan step into another, as calledFrom COPY. partsCopyFlag is a
     * String, Y or N.
     */
    void copyPlanStepObjects(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
                             Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations);

    /**
     * Adds calledFrom, which is passed on.
     */
    void copyPlanStepObjects(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
                             Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String calledFrom);

    /**
     * Adds fromPlanVersion, fromPlanRevision and fromPlanAlterations, and passes calledFrom on.
     */
    void copyPlanStepObjects(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo, String toPlanId, Number toOperKey,
                             Number toStepKey, Number toStepUpdateNo, String partsCopyFlag, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String calledFrom);

    /**
     * Same as the form above, with the old-to-new slide id mapping in mmSlideArr; when it is null
     * the slides are copied and mapped here.
     */
    void copyPlanStepObjects(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo, String toPlanId, Number toOperKey,
                             Number toStepKey, Number toStepUpdateNo, String partsCopyFlag, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String calledFrom, String[][] mmSlideArr);

    /**
     * Returns oldOperText without the image markup that holds refId.
     */
    String removeRefIdFromText(String oldOperText, String refId);

    /**
     * This procedure is called from the Order Step header components and should be used only for re-running the RefDes checks for a process order.
     */
    void checkPlanStepItemsRefDes(String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * This procedure is called from the Order Step header components and should be used only for re-running the RefDes checks for a process order.
     */
    void checkPlanStepItemsRefDes(String planId, Number planVersion, Number planRevision, Number planAlterations, String referenceDesignator);

    /**
     * This is a wrapper function to call the procedure pp_plan.check_for_links
     */
    void checkOperationForReferencedLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

    /**
     * Shows a message when orientationFlag or crossOrderFlag differs from that of operation
     * fromOperationKey of fromOrderId.
     */
    void validateOrientationAndCrossOrderFlags(String fromOrderId, Number fromOperationKey, String orientationFlag, String crossOrderFlag);

    /**
     * This is a wrapper function for SFPL_STEP_HELPER.copyPlanStepObjects(...). This function is called from the copy GOLD workflow when an item master is
     * copied/appended to a procedure table SFPL_STEP_HELPER.copyPlanStepObjects(...)
     */
    void copyOrderStepImageListToPlanAndUpdateImageForIGO(String fromOrderId, Number fromOperationKey, Number fromStepKey, String toPlanId, Number toOperationKey, Number toStepKey,
                                                          String[][] mmSlideArr, Number toStepUpdateNumber, boolean isSameMBomExists);

    /**
     * Inserts an operation image into a WID and updates the image for IGO. When sameMBomChgBomNoexists is
     * false, images tied to a BOM line are not copied.
     */
    void insertOperImageListToWidAndUpdateImageForIGO(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String toOrderId,
                                                      Number toOperationKey, Number toStepKey, String calledFrom, String bomId, String alterationId, boolean sameMBomChgBomNoexists,
                                                      String[][] mmSlideArr);

    /**
     * Unless calledFrom is ORDER, raises an error when the parts list of the from step holds
     * toPartNumber and toOrderItemType is TOOL, or PART with copyComponentParts Y.
     */
    void validationForMakePartOrTool(String fromPlanId, Number fromOperationKey, Number fromStepKey, String copyComponentParts, String calledFrom, Number stepUpdateNumber, String toPartNumber, String toOrderItemType);

    /**
     * This modular function copies a procedure step along with all links to a specific destination parent revision pp_operation.copy_plan_step_extra and
     * pp_operation.copy_plan_step called from SFPL_OPER_HELPER.copyPlanObjects, screen pd_p_plan_copy_iter/frm_op_call_plan_copy_iter,
     * pp_step.copy_step_multiple , IP_RO manual_update_image_list_block_ids
     */
    void copyPlanStep(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperNo, String fromStepNo, String toPlanId, Number toPlanVersion, Number toPlanRevision,
                      Number toPlanAlterations, String toOperNo, String toStepNo, String copyPartsFlag, String newStepkeyFlag, String toStepTitle, Number toExecutionOrder, String calledFrom,
                      boolean doNotCopyStdOperContent, Map map, String[][] slideArr);

    /**
     * This is a wrapper procedure to call the procedure pp_operation.copy_plan_step_objects from the ulp paser during copy paste operations from WID.
     */
    void copyStepObjectsFromWid(String fromOrderId, Number fromOperationKey, Number fromStepKey, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toOperationKey,
                                Number toStepKey, String partsCopyFlag, String[][] mmSlideArr);

}

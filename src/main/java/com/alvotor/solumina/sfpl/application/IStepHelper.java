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
     * Copies plan step objects of one table type. Each copy_* flag is a Number that switches
     * copying of BOM, operations or BOR.
     */
    void copyPlanStepObjects(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
                             Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations);

    /**
     * Adds an explicit destination parent revision id.
     */
    void copyPlanStepObjects(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo, String partsCopyFlag,
                             Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String calledFrom);

    /**
     * Copies into another plan, table type and revision, given by the dest_* parameters.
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
     * This function is to return the desired value from a JSON string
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
     * This procedure all pairs of flags through a table and it will fix any cross_order flags if the user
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
     * This function checks if the passed MRO object is a prime object by checking the part classification under which the MRO is classified as a prime
     * object(unique_key flag).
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

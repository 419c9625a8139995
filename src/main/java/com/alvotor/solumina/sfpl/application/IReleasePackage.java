package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Provide methods for Release Package processing
 */
public interface IReleasePackage {
    /**
     * Returns a raw List of assembled text rows for a change request in the given plant.
     */
    List selectReleasePackageAssembleText(String releasePackageId, String toolState);

    /**
     * This procedure updates the RELEASE_PACKAGE_CHECKED_OUT field in the related objects table based on the Package Id and Related Object Key.
     */
    void executeActionForObjects(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    void executeActionForProcessPlanEdit(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Records a planned action for editing a plan. The planned action and the plan are identified
     * separately, by plant and id.
     */
    void insertPlannedActionforEditPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String plannedActionId, String changeRequestId, String releasePackageId);

    /**
     * Creates a new plan revision from the last originator revision. The target and max revisions
     * are passed as strings, while the old revision is a Number.
     */
    void executeActionCreatePlanRev(String planId, Number planVersion, Number planRevision, Number planAlterations, String changeRequestId, String releasePackageId, String plannedActionId);

    /**
     * Take action for creating a process plan under the given plan plant, id and parent revision.
     */
    void executeActionForProcessPlanCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Pushes the latest illustration revision to the users of the primary object. It mirrors
     * executeActionForProcessPlanPushLatestObject and
     * executeActionForStandardTextPushLatestObject.
     */
    void executeActionForIllustrationPushLatestObject(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for editing an illustration. The planned action's own plant and drawing revision
     * are passed alongside the illustration keys.
     */
    void executeActionForEditIllustration(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Opens the illustration for the planned action identified by plant, id and its two keys.
     */
    void editIllustrationLaunchIllustration(String objectId, String changeRequestId, String plannedActionId, String releasePackageId);

    /**
     * Creates a new illustration revision from the drawing number and revision id.
     */
    void editIllustrationCreateRevision(String objectId, String changeRequestId, String plannedActionId, String releasePackageId);

    /**
     * Pushes the latest revision of a process plan to the users of the primary object.
     */
    void executeActionForProcessPlanPushLatestObject(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for creating a BOM. The BOM and the routing are each given by an id and a
     * revision id.
     */
    void executeActionForBomCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Pushes the latest standard operation revision, handled as a standard operation edit.
     */
    void executeActionForStandardOperationPushLatestObject(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,
                                                           String releasePackageId);

    /**
     * Take action for editing a standard operation, passing both the planned action keys and the
     * current standard operation keys.
     */
    void executeActionForEditStandardOperation(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType,
                                               String releasePackageId);

    /**
     * Opens the standard operation, then updates the planned action with the revision id.
     */
    void launchStdOperAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String objectId);

    /**
     * Launches a standard operation revision with the given layout. The revision id is a Number
     * here, while the other keys are strings.
     */
    void launchStandardOperationRev(String plannedActionId, String changeRequestId, String releasePackageId, String objectId, Number standardOperationRevision,
                                    String standardOperationTag);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_alter_procorder. This modular procedure is used for Process Order Update Create.
     */
    void executeActionForAlterProcessOrder(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_alter_procorder. This modular procedure is used for Process Order Update Create.
     */
    void launchOrderAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String orderId);

    /**
     * Raises an error when bomLocId or bomProgram differs from oldLocId or oldProgram. The
     * message shows oldAsgnWorkLocation, oldProgram, bomLoc and bomProgram.
     */
    void raiseErrorIfDifferentLocationOrProgram(String oldAsgnWorkLocation, String oldLocId, String oldProgram, String bomLocId, String bomLoc,
                                                String bomProgram);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_alter_procorder. This modular procedure is used for Process Order Update Create.
     */
    void startAlterPushLatestAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String orderId);

    /**
     * Moves a planned action, optionally into the named swimlane.
     */
    void movePlannedAction(String changeRequestId, String plannedActionId, String newReleasePackageId);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_split_procorder. This modular procedure is used for Process Order Split.
     */
    void executeActionForSplitProcessOrder(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * This function is used to clear all the on-commit global temporary table values as a part of take action
     */
    void clearTakeActionSessionValues(String key);

    /**
     * This function is used retrieve all the on-commit global temporary table values as a part of take action form
     */
    List getTakeActionSessionValues();

    /**
     * This function is used set the provided order values into on-commit global temporary tables
     */
    void setTakeActionSessionValues(String changeRequestId, String releasePackageId, String plannedActionId);

    /**
     * Take action for holding an inspection order, with the same argument layout as the alter and
     * cancel variants.
     */
    void executeActionForHoldInspectionOrder(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Applies a hold to a process order. The warning, response and callback function values carry
     * the user-interaction state through the call.
     */
    void executeForProcesOrderHold(String plannedActionId, String changeRequestId, String impactedObjectId, String resultingObjectId, String plannedAction, String actionObjectType,
                                   String releasePackageId, String holdType, String plannedActionNotes, String assignedTo, String objectName, String objectRev, String objectTitle);

    /**
     * Runs before executeForProcesOrderHold and takes the stored text and discrepancy id for the
     * order.
     */
    void executeForProcesOrderHoldPre(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for superseding a process order. The row is identified by table name, key string
     * and key type.
     */
    void executeActionForProcessOrderSupercede(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for cancelling an inspection order, with the same layout as the hold variant.
     */
    void executeActionForCancelInspectionOrder(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for editing a BOM, with the same keys as executeActionForBomCreate.
     */
    void executeActionForBomEdit(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Creates a BOM revision from rev_id_from to rev_id_to. Flags and the trace revision are all
     * passed as strings.
     */
    void executeActionCreateBomRev(String itemId, String itemNo, String itemRev, String itemType, String itemSubtype, String bomId, String bomType,
                                   String bomSubtype, String bomNo, String affectedToResultingMapped, String changeRequestId, String plannedActionId, String releasePackageId);

    /**
     * Updates the build part to partNo and partChg when they differ from the BOM's, updates the
     * planned action, then opens the BOM.
     */
    void launchBomAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String bomId, String itemId,
                                         String partNo, String partChg);

    /**
     * Take action for editing an inspection plan revision.
     */
    void executeActionForInspectionPlanEdit(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for creating an inspection plan revision.
     */
    void executeActionForCreateInspectionPlan(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Records a planned action for editing an inspection plan.
     */
    void insertPlannedActionforEditInspPlan(String inspPlanId, Number inspPlanRev, String inspPlanType, String plannedActionId, String changeRequestId, String releasePackageId);

    /**
     * Take action for creating an inspection definition for a program revision and definition
     * handle.
     */
    void executeActionForCreateInspectionDefinition(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Opens the create revision screen for inspection plan inspPlanId and inspPlanRev, with a
     * caption chosen by inspPlanType.
     */
    void executeActionCreateInspPlanRev(String inspPlanId, Number inspPlanRev, String inspPlanType, String changeRequestId, String releasePackageId, String plannedActionId);

    /**
     * Take action for editing a standard text revision.
     */
    void executeActionForEditStandardText(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Pushes the latest standard text revision to the users of the primary object.
     */
    void executeActionForStandardTextPushLatestObject(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Updates the planned action for editing the standard text objectId under releasePackageId,
     * then opens the standard text.
     */
    void insertPlannedActionforEditStdText(String objectId, String plannedActionId, String changeRequestId, String releasePackageId);

    /**
     * Creates a standard text revision from rev_id_from to rev_id_to.
     */
    void executeActionCreateStdTextRev(String objectId, String changeRequestId, String releasePackageId, String plannedActionId);

    /**
     * Take action for creating a file revision.
     */
    void executeActionForCreateFileRev(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for editing an inspection definition for a program revision task.
     */
    void executeActionForEditInspectionDefinition(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Opens the inspection definition, then updates the planned action, whose version is passed as
     * a Number.
     */
    void launchInspDefAndUpdatePlannedAction(String plannedActionId, String changeRequestId, String releasePackageId, String inspItemId, String ownerCode,
                                             Number inspDefRevision);

    /**
     * Creates an unplanned order from a planned action for the given operating order and basic MO
     * id.
     */
    void executeActionForUnplannedOrderCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for creating a production hold on an order revision.
     */
    void executeActionForProductionHoldCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * Take action for creating an inspection hold. Its layout matches the production hold variant.
     */
    void executeActionForInspectionHoldCreate(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     * This modular procedure is used for Rework.
     */
    void executeActionForCreateReworkOrder(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);

    /**
     *This function is used to select information of the plans impacted by a change in a prime object. operating_order_no flag.
     */
    Map selectImpactedOrdersPlanInformation(String changeRequestId, String plannedActionId);

    /**
     * Pushes the latest object for a process order by running the alter process order flow.
     */
    void executeForProcesOrderPushLatestObject(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId);
}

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
    List selectReleasePackageAssembleText(String p_plant, String p_change_request_id);

    /**
     * This procedure updates the RELEASE_PACKAGE_CHECKED_OUT field in the related objects table based on the Package Id and Related Object Key.
     */
    void executeActionForObjects(String plant, String change_request_id, String oam_id, String oam_revision, String doa);

    /**
     * Parameters open and doa are passed as strings. Every executeAction method in this interface
     * takes flags in this string form, not as booleans.
     */
    void executeActionForProcessPlanEdit(String plant, String plan_id, String plan_revision, String open, String doa);

    /**
     * Records a planned action for editing a plan. The planned action and the plan are identified
     * separately, by plant and id.
     */
    void insertPlannedActionforEditPlan(String p_planned_action_plant, Number p_planned_action_id, Number p_planned_action_rev, Number p_plan_row_oper, String p_p_ro, String p_plan_plant, String p_plan_id);

    /**
     * Creates a new plan revision from the last originator revision. The target and max revisions
     * are passed as strings, while the old revision is a Number.
     */
    void executeActionCreatePlanRev(String plant, Number plan_id, Number last_originator_revision, Number old_revision, String doA, String target_plan_rev, String max_plan_rev);

    /**
     * Take action for creating a process plan under the given plan plant, id and parent revision.
     */
    void executeActionForProcessPlanCreate(String p_p_plant, String p_ro, String p_plan_plant, String p_plan_id, String p_plan_parent_revision);

    /**
     * Pushes the latest illustration revision to the users of the primary object. It mirrors
     * executeActionForProcessPlanPushLatestObject and
     * executeActionForStandardTextPushLatestObject.
     */
    void executeActionForIllustrationPushLatestObject(String plant, String illustration_no, String drawing_rev, String doa, String primary_object);

    /**
     * Take action for editing an illustration. The planned action's own plant and drawing revision
     * are passed alongside the illustration keys.
     */
    void executeActionForEditIllustration(String p_p_illus_plant, String p_p_illus_illustration_no, String p_p_illus_drawing_rev_id, String p_planned_action_illus_plan_plant, String p_planned_action_drawing_rev_id);

    /**
     * Opens the illustration for the planned action identified by plant, id and its two keys.
     */
    void editIllustrationLaunchIllustration(String p_planned_action_plant, String p_planned_action_id, String p_planned_action_key_1, String p_planned_action_key_2);

    /**
     * Creates a new illustration revision from the drawing number and revision id.
     */
    void editIllustrationCreateRevision(String p_p_p_plant, String p_p_p_drawing_no, String p_p_p_drawing_rev_id, String p_r);

    /**
     * Pushes the latest revision of a process plan to the users of the primary object.
     */
    void executeActionForProcessPlanPushLatestObject(String plant, String primary_plan_id, String pm_rev_id, String doa, String primary_object);

    /**
     * Take action for creating a BOM. The BOM and the routing are each given by an id and a
     * revision id.
     */
    void executeActionForBomCreate(String p_p_b_plant, String p_p_b_bom_revision_id, String p_p_b_bom_id, String p_p_b_routing_revision_id, String p_p_b_routing_id);

    /**
     * Pushes the latest standard operation revision from the current revision to p_latest_rev.
     */
    void executeActionForStandardOperationPushLatestObject(String p_planned_action_plant, String p_primary_object, String p_planned_action_standard_op, String p_p_std_op_current_std_op_rev,
                                                           String p_latest_rev);

    /**
     * Take action for editing a standard operation, passing both the planned action keys and the
     * current standard operation keys.
     */
    void executeActionForEditStandardOperation(String p_planned_action_plant, String p_planned_action_standard_op, String p_planned_action_std_op_rev, String p_p_std_op_standard_op,
                                               String p_p_std_op_current_std_op_rev);

    /**
     * Opens the standard operation, then updates the planned action with the revision id.
     */
    void launchStdOperAndUpdatePlannedAction(String p_planned_action_illus_plan_plant, String p_planned_action_standard_op, String p_planned_action_std_op_rev, String p_planned_action_rev_id);

    /**
     * Launches a standard operation revision with the given layout. The revision id is a Number
     * here, while the other keys are strings.
     */
    void launchStandardOperationRev(String p_planned_action_plant, String p_planned_action_standard_op, String p_planned_action_std_op_rev, String p_new_rev_layout, Number p_bo_revision_id,
                                    String p_primary_object);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_alter_procorder. This modular procedure is used for Process Order Update Create.
     */
    void executeActionForAlterProcessOrder(String plant, String order_no, String alter_order_no, String open, String doa);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_alter_procorder. This modular procedure is used for Process Order Update Create.
     */
    void launchOrderAndUpdatePlannedAction(String p_plant, String p_order_no, String p_alter_order_no, String p_order_rev_id);

    /**
     * This is a modular procedure which calls the modular function
     * pp_plan.f_isDifferentLocationOrProgram(p_planning_plant_1, p_priority_1,
     * p_planning_plant_2, p_priority_2, p_error_text, p_error_text_arg_1) and
     * p_error_text_arg_2).
     */
    void raiseErrorIfDifferentLocationOrProgram(String p_planning_plant_1, String p_priority_1, String p_planning_plant_2, String p_priority_2, String p_primary_order_no,
                                                String p_secondary_order_no);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_alter_procorder. This modular procedure is used for Process Order Update Create.
     */
    void startAlterPushLatestAndUpdatePlannedAction(String p_planned_action_plant, String p_planned_action_key_1, String p_planned_action_key_2, String p_planned_action_alter_new_order);

    /**
     * Moves a planned action, optionally into the named swimlane.
     */
    void movePlannedAction(String p_action_plant, String p_new_action_id, String p_swimlane);

    /**
     * This is modular procedure for the package pp_order.pb_execute_action_split_procorder. This modular procedure is used for Process Order Split.
     */
    void executeActionForSplitProcessOrder(String plant, String order_no, String take_action_session_id, String open, String doa);

    /**
     * This function is used to clear all the on-commit global temporary table values as a part of take action
     */
    void clearTakeActionSessionValues(String p_take_action_session_id);

    /**
     * This function is used retrieve all the on-commit global temporary table values as a part of take action form
     */
    List getTakeActionSessionValues();

    /**
     * This function is used set the provided order values into on-commit global temporary tables
     */
    void setTakeActionSessionValues(String p_split_order_no, String p_new_order_no, String p_new_order_rev_no);

    /**
     * Take action for holding an inspection order, with the same argument layout as the alter and
     * cancel variants.
     */
    void executeActionForHoldInspectionOrder(String plant, String order_no, String alter_order_no, String open, String doa);

    /**
     * Applies a hold to a process order. The warning, response and callback function values carry
     * the user-interaction state through the call.
     */
    void executeForProcesOrderHold(String p_pm_po_planning_plant, String p_pm_po_po_id, String p_pm_po_po_rev_id, String p_pm_po_parent_order, String p_pm_po_rev_action, String p_pm_po_new_status,
                                   String p_doa, String p_warn_on_orders, String p_warning, String p_discrepancy_id, String p_callback_function, String p_hold_category, String p_response);

    /**
     * Runs before executeForProcesOrderHold and takes the stored text and discrepancy id for the
     * order.
     */
    void executeForProcesOrderHoldPre(String plant, String order_no, String stored_text, String warn_on_orders, String discrepancy_id);

    /**
     * Take action for superseding a process order. The row is identified by table name, key string
     * and key type.
     */
    void executeActionForProcessOrderSupercede(String p_plant, String p_order_number, String p_table_name, String p_key_string, String p_key_type);

    /**
     * Take action for cancelling an inspection order, with the same layout as the hold variant.
     */
    void executeActionForCancelInspectionOrder(String plant, String order_no, String cancel_order_no, String open, String doa);

    /**
     * Take action for editing a BOM, with the same keys as executeActionForBomCreate.
     */
    void executeActionForBomEdit(String p_p_b_plant, String p_p_b_bom_revision_id, String p_p_b_bom_id, String p_p_b_routing_revision_id, String p_p_b_routing_id);

    /**
     * Creates a BOM revision from rev_id_from to rev_id_to. Flags and the trace revision are all
     * passed as strings.
     */
    void executeActionCreateBomRev(String p_plant, String p_action, String p_document, String p_bom_id, String p_rev_id_from, String p_rev_id_to, String p_rev_id,
                                   String p_bom_change_flag, String p_for_update, String p_inspection_plan_id, String p_routing_id, String p_routing_align, String p_trace_rev);

    /**
     * Opens the BOM, then stamps the planned action with p_action_stamp.
     */
    void launchBomAndUpdatePlannedAction(String p_planned_action_plant, String p_planned_action_id, String p_planned_action_key_1, String p_planned_action_key_2, String p_planned_action_revision_id_1,
                                         String p_planned_action_revision_id_2, String p_action_stamp);

    /**
     * Take action for editing an inspection plan revision.
     */
    void executeActionForInspectionPlanEdit(String plant, String inspection_plan_id, String inspection_plan_revision_id, String open, String doa);

    /**
     * Take action for creating an inspection plan revision.
     */
    void executeActionForCreateInspectionPlan(String plant, String inspection_plan_id, String inspection_plan_revision_id, String open, String doa);

    /**
     * Records a planned action for editing an inspection plan.
     */
    void insertPlannedActionforEditInspPlan(String p_planned_action_plant, Number p_planned_action_id, String p_planned_action_revision_id, String p_p_ro, String p_insp_plan_plant, String p_insp_plan_id);

    /**
     * Take action for creating an inspection definition for a program revision and definition
     * handle.
     */
    void executeActionForCreateInspectionDefinition(String plant, String inspection_plan_id, String program_rev_id, String dh_id, String open);

    /**
     * Creates an inspection plan revision from revision_id_from to revision_id_to.
     */
    void executeActionCreateInspPlanRev(String plant, Number insp_plan_id, String revision_id_from, String revision_id_to, String inspection_plan_id, String revision_id);

    /**
     * Take action for editing a standard text revision.
     */
    void executeActionForEditStandardText(String plant, String standard_text_id, String standard_text_rev_id, String open, String doa);

    /**
     * Pushes the latest standard text revision to the users of the primary object.
     */
    void executeActionForStandardTextPushLatestObject(String plant, String std_text_id, String std_text_rev_id, String doa, String primary_object);

    /**
     * Records a planned action for editing a standard text, starting from p_orig_line.
     */
    void insertPlannedActionforEditStdText(String p_planned_action_plant, String p_planned_action_std_txt_id, String p_planned_action_std_txt_rev, String p_orig_line);

    /**
     * Creates a standard text revision from rev_id_from to rev_id_to.
     */
    void executeActionCreateStdTextRev(String plant, String std_text_id, String std_text_rev_id_from, String std_text_rev_id_to);

    /**
     * Take action for creating a file revision.
     */
    void executeActionForCreateFileRev(String plant, String file_id, String file_rev_id, String open, String doa);

    /**
     * Take action for editing an inspection definition for a program revision task.
     */
    void executeActionForEditInspectionDefinition(String p_program_rev_plant, String p_def_handle_handle_id, String p_program_rev_program_rev_id, String p_program_rev_task, String p_open);

    /**
     * Opens the inspection definition, then updates the planned action, whose version is passed as
     * a Number.
     */
    void launchInspDefAndUpdatePlannedAction(String p_planned_action_illus_plan_plant, String p_planned_action_rev_id, String p_def_handle_handle_id, String p_program_rev_program_rev_id, String p_action_id,
                                             Number p_action_version);

    /**
     * Creates an unplanned order from a planned action for the given operating order and basic MO
     * id.
     */
    void executeActionForUnplannedOrderCreate(String p_planned_action_plant, String p_planned_action_id, String p_planned_action_rev_id, String p_po_operating_order_no, String p_basic_mo_id);

    /**
     * Take action for creating a production hold on an order revision.
     */
    void executeActionForProductionHoldCreate(String plant, String order_no, String process_hold, String doa, String order_revision);

    /**
     * Take action for creating an inspection hold. Its layout matches the production hold variant.
     */
    void executeActionForInspectionHoldCreate(String p_plant, String p_order_no, String p_process_hold, String p_doa, String p_order_revision);

    /**
     * This modular procedure is used for Rework.
     */
    void executeActionForCreateReworkOrder(String p_plant, String p_order_no, String p_ro_creation_id, String p_doa, String p_open);

    /**
     *This function is used to select information of the plans impacted by a change in a prime object. operating_order_no flag.
     */
    Map selectImpactedOrdersPlanInformation(String p_planning_plant, String p_plan_id);

    /**
     * Pushes the latest process order revision from revision_id_from to revision_id_to for the
     * parent order.
     */
    void executeForProcesOrderPushLatestObject(String plant, String parent, String revision_id_from, String revision_id_to, String doa);
}

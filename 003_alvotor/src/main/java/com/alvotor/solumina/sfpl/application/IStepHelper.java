package com.alvotor.solumina.sfpl.application;

import java.util.Map;

/**
 * Provides the interface to SFPL_STEP_HELPER package
 */
public interface IStepHelper {
    /**
     * This function is a wrapper function for pp_operation.start_step_update function
     */
    Number startStepUpdate(String p_plant, Number p_order_id, Number p_revision_id, Number p_parent_order_id, String p_ro_id, String p_source, String p_action_type, Number[] p_plant_plan_rev_id, Number[] p_table_type);

    /**
     * This function is a wrapper function for pp_operation.start_step_update function
     */
    Number startStepUpdate(String p_plant, Number p_order_id, Number p_revision_id, Number p_parent_order_id, String p_ro_id, String p_source, String p_action_type, Number[] p_plant_plan_rev_id, Number[] p_table_type,
                           String p_mro_apply_type);

    /**
     * Copies plan step objects of one table type. Each copy_* flag is a Number that switches
     * copying of BOM, operations or BOR.
     */
    void copyPlanStepObjects(String p_plant_1, Number p_table_type, Number p_plan_id, Number p_revision_id, String p_parent_revision_id_c, Number p_is_init, Number p_is_oper_mode, Number p_is_gold_copy, String p_source,
                             Number p_copy_bom, Number p_copy_op, Number p_copy_bor);

    /**
     * Adds an explicit destination parent revision id.
     */
    void copyPlanStepObjects(String p_plant_1, Number p_table_type, Number p_plan_id, Number p_revision_id, String p_parent_revision_id_c, Number p_is_init, Number p_is_oper_mode, Number p_is_gold_copy, String p_source,
                             Number p_copy_bom, Number p_copy_op, Number p_copy_bor, String p_dest_parent_rev_id);

    /**
     * Copies into another plan, table type and revision, given by the dest_* parameters.
     */
    void copyPlanStepObjects(String p_plant_1, Number p_table_type, Number p_plan_id, Number p_revision_id, Number p_is_init, Number p_is_oper_mode, Number p_is_gold_copy, String p_source, Number p_copy_bom,
                             Number p_copy_op, Number p_copy_bor, String p_destination, Number p_dest_table_type, Number p_dest_plan_id, Number p_dest_revision_id, String p_dest_parent_revision_id_c);

    /**
     * Same as the form above, limited to the rows named in p_keys.
     */
    void copyPlanStepObjects(String p_plant_1, Number p_table_type, Number p_plan_id, Number p_revision_id, Number p_is_init, Number p_is_oper_mode, Number p_is_gold_copy, String p_source, Number p_copy_bom,
                             Number p_copy_op, Number p_copy_bor, String p_destination, Number p_dest_table_type, Number p_dest_plan_id, Number p_dest_revision_id, String p_dest_parent_revision_id_c, String[][] p_keys);

    /**
     * This function is to return the desired value from a JSON string
     */
    String removeRefIdFromText(String p_json_string_1, String p_data_name);

    /**
     * This procedure is called from the Order Step header components and should be used only for re-running the RefDes checks for a process order.
     */
    void checkPlanStepItemsRefDes(String p_plant_plan, Number p_op_id, Number p_revision_id, Number p_pembom_parent_id);

    /**
     * This procedure is called from the Order Step header components and should be used only for re-running the RefDes checks for a process order.
     */
    void checkPlanStepItemsRefDes(String p_plant_plan, Number p_op_id, Number p_revision_id, Number p_pembom_parent_id, String p_mbom_apply_type);

    /**
     * This is a wrapper function to call the procedure pp_plan.check_for_links
     */
    void checkOperationForReferencedLinks(String p_planning_plant, Number p_planning_plan_id, Number p_planning_revision_id, Number p_parent_revision_id, Number p_p_ofd_oper_seq);

    /**
     * This procedure all pairs of flags through a table and it will fix any cross_order flags if the user
     */
    void validateOrientationAndCrossOrderFlags(String p_plant_plan, Number p_table_type, String p_dest_plant_plan, String p_crossorder_warning);

    /**
     * This is a wrapper function for SFPL_STEP_HELPER.copyPlanStepObjects(...). This function is called from the copy GOLD workflow when an item master is
     * copied/appended to a procedure table SFPL_STEP_HELPER.copyPlanStepObjects(...)
     */
    void copyOrderStepImageListToPlanAndUpdateImageForIGO(String p_plant_plan, Number p_order_id, Number p_revision_id, String p_dest_plant_plan, Number p_oper_table_type, Number p_dest_order_id,
                                                          String[][] p_image_list_udt, Number p_order_table_type, boolean p_selectAll);

    /**
     * Inserts an operation image into a WID and updates the image for IGO. When p_selectAll is
     * true, all images are taken rather than only those in image_list_udt.
     */
    void insertOperImageListToWidAndUpdateImageForIGO(String p_plant_plan, Number p_order_id, Number p_revision_id, Number p_table_type, Number p_src_data_display_id, Number p_src_data_order_id, String p_src_object_id,
                                                      Number p_major_revision, Number p_minor_revision, String p_dest_plant_plan, String p_dest_table_type, String p_dest_data_display_id, boolean p_selectAll,
                                                      String[][] image_list_udt);

    /**
     * This function checks if the passed MRO object is a prime object by checking the part classification under which the MRO is classified as a prime
     * object(unique_key flag).
     */
    void validationForMakePartOrTool(String p_reference_id_1, Number p_op_qty, Number p_genie_factor, String p_uom, String p_vendor_code, Number p_minor_revision_id_1, String p_mro_apply_type, String p_object_id_1);

    /**
     * This modular function copies a procedure step along with all links to a specific destination parent revision pp_operation.copy_plan_step_extra and
     * pp_operation.copy_plan_step called from SFPL_OPER_HELPER.copyPlanObjects, screen pd_p_plan_copy_iter/frm_op_call_plan_copy_iter,
     * pp_step.copy_step_multiple , IP_RO manual_update_image_list_block_ids
     */
    void copyPlanStep(String p_plant_plan, Number p_plan_id, Number p_rev_from, Number p_max_rev, String p_dest_plan_plant, String p_dest_plan_id, String p_dest_plan_rev_id, Number p_copy_gui, Number p_copy_op,
                      Number p_copy_bom, String p_rev_num_cmap, String p_scale_factor, String p_op_seq_onlycmap, String p_op_cmap, String p_op_refid_cmap, Number p_copy_from_ro, String p_ro_type,
                      boolean p_copy_images, Map p_last_updated_line, String[][] p_occurence_lines);

    /**
     * This is a wrapper procedure to call the procedure pp_operation.copy_plan_step_objects from the ulp paser during copy paste operations from WID.
     */
    void copyStepObjectsFromWid(String p_planning_plant_for_user, Number p_plan_id, Number p_revision_id, String p_parent_revision_id, Number p_step_display_id, Number p_step_no, Number p_p_op_seq, Number p_copy_bom_refs,
                                Number p_op_seq_only, String p_component, String[][] p_image_list_udt);

}

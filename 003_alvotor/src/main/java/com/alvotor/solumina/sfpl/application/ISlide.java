package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Multimedia and slide content of plan operations: propagating slides across revisions, inserting
 * and removing images and lines, and launching side-note viewers. Many overloads differ only in
 * trailing parameters.
 */
public interface ISlide {
    /**
     * Propagates slide content from the previous plan revision to the new one. This overload takes
     * the last classification data-z index.
     */
    void propagation(String p_plan_rev_plant, String p_suffix, Number p_plan_rev_id, Number p_plan_rev_rev_id, Number p_plan_rev_prev_rev_id, String p_id, String p_new_folder_name, String p_response, Number p_no_rows,
                     Number p_last_class_dz_index);

    /**
     * Same propagation, ending with the last data-z index and the planned action id.
     */
    void propagation(String p_plan_rev_plant, String p_suffix, Number p_plan_rev_id, Number p_plan_rev_rev_id, Number p_plan_rev_prev_rev_id, String p_id, String p_new_folder_name, String p_response, Number p_no_rows,
                     Number p_last_dz_index, String p_planned_action_id);

    /**
     * Shortest propagation form, without row count or index arguments.
     */
    void propagation(String p_plan_rev_plant, String p_suffix, Number p_plan_rev_id, Number p_plan_rev_rev_id, Number p_plan_rev_prev_rev_id, String p_id, String p_new_folder_name, String p_response);

    /**
     * Propagation that also takes a flag for keeping existing arrays.
     */
    void propagation(String p_plan_rev_plant, String p_suffix, Number p_plan_rev_id, Number p_plan_rev_rev_id, Number p_plan_rev_prev_rev_id, String p_id, String p_new_folder_name, String p_response, String p_preserve_arrays);

    /**
     * Returns a raw List of hint rows built from a single hint data string.
     */
    List displaySlideHint(String p_hintdata);

    /**
     * Structured form of the hint lookup, returning one map per hint row.
     */
    List<Map<String, Object>> displaySlideHint(String p_plan_rev_plant, String p_suffix, String p_header_id, String p_plan_rev_id, Number p_plan_rev_rev_id, Number p_prev_rev_id, Number p_parent_rev_id, String p_new_folder_name, Number p_no_rows,
                                               Number p_last_class_dz_index);

    /**
     * Creates a hint from the record's classification. The boolean flag selects the update of the
     * hide-always setting.
     */
    void createHintBasedOnClassification(String p_program_rev_plant, String p_suffix, Map<String, Object> p_recordhint, boolean p_updateForHideAlwaysFlag, String p_hintData);

    /**
     * Attaches a multimedia object to a plan operation. Longer overloads add the planning context,
     * slide keys and paging values.
     */
    void insertMMObjectsToPlanOperation(String p_plant, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, String p_operation_id, String p_object_id, Number p_major_revision, Number p_minor_revision,
                                        String p_media_category_1, String p_file_type_1, String p_folder_name_1, String p_folder_type_1, String p_align_to_x_1, String p_radio_index_1, String p_publication_level_1,
                                        String p_rtf_section_name, String p_planning_line_id_1);

    /**
     * Adds planning plant, cell, slide container and key, and a multi-select mode.
     */
    void insertMMObjectsToPlanOperation(String p_plant, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, String p_operation_id, String p_object_id, Number p_major_revision, Number p_minor_revision,
                                        String p_media_category_1, String p_file_type_1, String p_folder_name_1, String p_folder_type_1, String p_align_to_x_1, String p_radio_index_1, String p_publication_level_1,
                                        String p_rtf_section_name, String p_planning_line_id_1, String p_planning_plant, String p_planning_cell_id, String p_slide_container_id, String p_slide_key, Number p_multi_select_mode);

    /**
     * Also passes the current page index and slide version.
     */
    void insertMMObjectsToPlanOperation(String p_plant, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, String p_operation_id, String p_object_id, Number p_major_revision, Number p_minor_revision,
                                        String p_media_category_1, String p_file_type_1, String p_folder_name_1, String p_folder_type_1, String p_align_to_x_1, String p_radio_index_1, String p_publication_level_1,
                                        String p_rtf_section_name, String p_planning_line_id_1, String p_planning_plant, String p_planning_cell_id, String p_slide_container_id, String p_slide_key, Number p_multi_select_mode,Number p_current_page_index_1,Number p_slide_version);

    /**
     * Returns a raw List of the multimedia objects of an operation, filtered by folder list and
     * depot filter.
     */
    List selectPlanMMObjects(String p_plant_1, Number p_plan_id, Number p_first_revision_id, Number p_parent_revision_id, String p_plan_op_node_id, String p_folder_list, String p_depot_filter, Number p_fetch_images,
                             Number p_rtf_context, Number p_fetch_by_rtf_context, String p_planning_cell_id_1);

    /**
     * Removes a multimedia object from the image list. The data-z indexes and resubmit flag are
     * passed in with the keys.
     */
    void deletePlanMMObjectsFromImageList(String p_plant_1, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, Number p_operation_id, Number p_major_revision, String p_object_id,
                                          String p_media_category, String p_file_type, String p_folder_name, String p_folder_type, String p_planning_line_id,
                                          Number p_last_class_dz_index, Number p_last_dz_index, String p_planning_plant, Number p_context, String p_resubmit_flag, String p_slide_container_id);

    /**
     * Removes an illustration reference. p_from_rtf marks removal started from RTF content.
     */
    void removeIllustrationReference(String p_plant_1, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, Number p_operation_id, Number p_major_revision, Number p_minor_revision, String p_object_id,
                                     String p_planning_line_id, String p_planning_plant, Number p_from_rtf);

    /**
     * Lists the plans that use the slide key within the planning plant.
     */
    List selectPlansUsingSlide(String p_slide_key, String p_planning_plant);

    /**
     * Lists the standard operations that use the slide key.
     */
    List selectStdOpersUsingSlide(String p_slide_key, String p_planning_plant);

    /**
     * Lists the plans that use the previous revision of a slide image.
     */
    List selectPlansUsingPreviousRevisionSlide(String p_prev_rev_slide_folder_name, String p_selected_image_id, String p_plan_ions);

    /**
     * Same lookup as above, limited to one planning plant.
     */
    List selectPlansUsingPreviousRevisionSlide(String p_prev_rev_slide_folder_name, String p_selected_image_id, String p_plan_ions, String p_planning_plant);

    /**
     * Returns the distinct plans that use a previous object revision, filtered by revision status
     * and filter source.
     */
    List selectDistinctPlansUsingPreviousObjectRevision(String p_filter_string, String p_planning_plant_1, String p_rev_status, String p_filter_source);

    /**
     * Retrieves the Bill of Resources for an operation in plan revision.
     */
    List selectPlanBillOfResources(String p_planning_plant, Number p_plan_id, Number p_parent_revision_id, Number p_revision_id, Number p_operation_no, String p_bom_id, String p_sub_assembly_bom_id,
                                   String p_include_refs);

    /**
     * Inserts a multimedia object or a line, depending on the intent, at the given line number.
     */
    void insertMMObjectsOrLineToPlanOperation(String p_plant, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, String p_operation_id, String p_object_id, Number p_major_revision, Number p_minor_revision,
                                        String p_media_category_1, String p_file_type_1, String p_folder_name_1, String p_folder_type_1, String p_align_to_x_1, String p_radio_index_1, String p_publication_level_1,
                                        String p_rtf_section_name, String p_planning_line_id_1, String p_planning_plant, String p_planning_cell_id, String p_time_travel_date,String p_intent,String p_line_number);

    /**
     * Also takes the current maximum operation and spec line numbers so the new line can be
     * numbered after them.
     */
    void insertMMObjectsOrLineToPlanOperation(String p_plant, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, String p_operation_id, String p_object_id, Number p_major_revision, Number p_minor_revision,
                                        String p_media_category_1, String p_file_type_1, String p_folder_name_1, String p_folder_type_1, String p_align_to_x_1, String p_radio_index_1, String p_publication_level_1,
                                        String p_rtf_section_name, String p_planning_line_id_1, String p_planning_plant, String p_planning_cell_id, String p_time_travel_date,String p_intent,String p_line_number,Number p_current_max_oper_line,Number p_current_max_spec_line);
    
    /**
     * Inserts a plan line at the given data-z index. p_response carries the user's answer to a
     * prompt.
     */
    void insertPlanLine(String p_plan_op_node_id, Number p_data_z_index_1, String p_file_type, String p_slide_key, String p_planning_line_id, String p_planning_cell_id, String p_disp_only_flag, String p_response);
    
    /**
     * Returns thumbnail rows for the filter string.
     */
    List displayIllustrationThumbnail(String p_filter_string);

    /**
     * Opens the side-note viewer for a plan, using the pattern, level and line spacing ids. The
     * callback method and primary object are passed through to it.
     */
    void invokeSideNoteInViewer(String p_plant, String p_formId, String p_mode, Number pattern_id, Number reference_line_no, Number direction, Number v_level, Number h_level, Number linePatternId,
    	    Number lineSpacingID,String imanTmlSnPath, String p_response, String p_id, String p_call_back_method, String p_primary_object);
        
    /**
     * Side-note variant for an RTF link. The pattern id here is a String.
     */
    void invokeSideNoteForRtfLink(String p_plant, String p_formId, String p_mode, String pattern_id, String p_id, String p_call_back_method, String p_primary_object);

    /**
     * Side-note variant for an order, without level or spacing values.
     */
    void invokeSideNoteInViewerForOrder(String p_plant, String p_formId, String p_mode, Number pattern_id, Number reference_line_no, String imanTmlSnPath, String p_response, String p_id, String p_call_back_method,
                                        String p_primary_object);

    /**
     * Side-note variant for DI, with a load type and a save flag passed as a Number.
     */
    void invokeSideNoteInViewerForDI(String p_plant, String p_formId, String p_mode, String load_type, String p_response, Number p_okSave, Number pattern_id, String imanTmlSnPath, String p_id, String p_call_back_method,
                                     String p_primary_object, String p_object_key);

    /**
     * Same filter inputs as selectPlanMMObjects, returning illustration objects.
     */
    List selectPlanIllustrationObjects(String plant, Number plan_id, Number plan_revision_id, Number parent_plan_revision_id, String planning_line_id, String folder_list, String depot_filter, Number fetch_images,
                             Number rtf_context, Number fetch_by_rtf_context, String p_planning_cell_id_1);

    /**
     * Updates a multimedia object after it is dragged within or between operations. The target
     * display position is given by top and left.
     */
    void updateMMObjOnInternalDragAndDrop(String p_from_plant, Number p_from_plan_id, Number p_from_revision_id, Number p_from_parent_revision_id, Number p_from_operation_id, String p_from_rtfname, Number p_from_cno,
                             String p_from_data_ln_index, Number p_to_plan_id, Number p_to_revision_id, String p_to_plant, String p_to_operation_id, String p_to_rtfname,
                             String p_to_data_ln_index, String p_media_category, String p_file_type, String p_folder_name, Number p_to_display_top, Number p_to_display_left, String p_folder_type, String p_publication_level_1,String p_appl_oper_line_id);

    /**
     * Chooses the display line number to update from the ascending and descending data values and
     * the index list.
     */
    Number getDisplayLineNoToUpdate(Number p_data_asc, Number p_data_desc, List<Map<String, Number>> p_data_ln_index_list);

    /**
     * Shows the user-defined view for a DNC classification. The argument joins plant and suffix in
     * one string.
     */
    void showUdvForDncClassification(String p_plant_and_suffix_1);

    /**
     * Validates the display line number proposed by a drag.
     */
    void validateDragDisplayLineNo(Number p_sequence);

    /**
     * Returns test parameters for a slide, using the updated classification and plan ion.
     */
    Map getTestParamsForSlide(String p_object_id, String p_slide_key, String p_updated_classification, String p_plan_ion, String p_plant);

    /**
     * Shorter form of the lookup, without classification or plan ion.
     */
    Map getTestParamsForSlide(String p_object_id, String p_slide_key, String p_plant);
}

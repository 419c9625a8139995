package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Operations on the operation flow diagram (OFD) of a plan: placing, shifting and moving nodes
 * between the foreground grid and the background dock, linking nodes, and checks run before a plan
 * is authored or copied. Several methods share a name and differ only in parameter types, so a
 * call with a mix of String and Number arguments can resolve to a different overload than
 * expected.
 */
public interface IPlanOfd {
    /**
     * This procedure is used to shift a node from one column to another.
     */
    void shiftNode(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_row, String p_shift_column, Number p_version, String p_shift_row);

    /**
     * This procedure is used to shift a node from one column to another.
     */
    void shiftNode(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_row, String p_shift_column, Number p_version);

    /**
     * This procedure is used to shift a node from the background dock to the foreground (in a free cell) or to shift two nodes in the foreground.
     */
    void moveOperationToOfd(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_row_to, Number p_version_to, String p_plan_column_to, String p_form_action);

    /**
     * This procedure is used to shift a node from the background dock to the foreground (in a free cell) or to shift two nodes in the foreground.
     */
    void moveOperationToOfd(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_row_to, Number p_version_to, String p_plan_column_to);

    /**
     * This procedure is used to find out an empty cell to which a node on the background dock can be shifted/moved.
     */
    Number getFreeCell(String action_plant, Number p_plan_id, Number[] p_plan_rev_row);

    /**
     * This function is used to check if a cyclic relation occurs when a product structure is added to a plan. If so the required reference quantity will be
     * updated and cyclic relation is detected, in this case the function will return the plan operation number of the phantom subassembly and component causing
     * the cycle.
     */
    String bomCyclicRelationCheck(String plan_plant, String p_plan_id, String p_revision_id, String p_bom_type);

    /**
     * This procedure creates a new node in the operation flow diagram.
     */
    void insertPlanOfdOperation(String plan_plant, String p_plan_id, String p_revision_id, String p_op_no, String p_type, Number p_display_plan_row, Number p_display_plan_col, String p_display_trunk_row,
                                String p_node_type, String p_e_color, String p_e_display_seq, String p_e_sequence);

    /**
     * This procedure creates a new node in the operation flow diagram.
     */
    void insertPlanOfdOperation(String plan_plant, String p_plan_id, String p_revision_id, String p_op_no, String p_type, Number p_display_plan_row, Number p_display_plan_col, String p_display_trunk_row,
                                String p_node_type, String p_e_color, String p_e_display_seq);

    /**
     * This procedure is used to check if new plan operation can be added to a plan or not.
     */
    void isPlanAuthoringOk(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_version, String p_mode);

    /**
     * This procedure is used to check if the plan authoring process is ok or not.
     */
    void isPlanAuthoringOk(String action_plant, String p_plan_id, String p_parent_plan_revision, Number p_quantity, Number p_conv_factor, Number p_scale_factor);

    /**
     * This procedure is used to check if the plan authoring process is ok or not.The procedure raises error if any of the following error conditions are
     * true: Order Line reference exists on the plan - Plan header has the estimate flag set - The plan has a released or obsolete status
     */
    void isPlanAuthoringOk(String action_plant, String p_plan_id, String p_parent_plan_revision, char p_reference_id, String p_object_ref, Number p_quantity, Number p_conv_factor, Number p_scale_factor);

    /**
     * This is a wrapper function to call pp_operation.start_plan_update
     */
    Number startPlanUpdate(String action_plant, String p_mo_plan_id, String p_mo_header_id, String p_prod_seg, String p_op_ref_id, Number p_op_qty, Number p_op_genie_factor, Number p_yield_factor,
                           String p_line_options);

    /**
     * This is a wrapper function to call pp_operation.start_plan_update
     */
    Number startPlanUpdate(String action_plant, String p_mo_plan_id, String p_mo_header_id, String p_prod_seg, String p_op_ref_id, Number p_op_qty, Number p_op_genie_factor, Number p_yield_factor,
                           String p_line_options, String p_labor_type, String p_cost_seq_id_ref, String p_cost_seq_ref);

    /**
     * This is a wrapper procedure for the procedure pp_operation.start_plan_update.
     */
    Number startPlanUpdate(String action_plant, String p_mo_plan_id, String p_mo_header_id, String p_prod_seg, String p_op_ref_id, String p_use_target, Number p_override_op_id, Number p_copy_op_id,
                           Number p_copy_plan_id, String p_plan_options, String p_dflt_worker_type, String p_dflt_worker_type_ref, String p_dflt_cost_seq_id, String p_dflt_cost_seq_id_ref);

    /**
     * This is a wrapper procedure for the procedure pp_operation.start_plan_update.
     */
    Number startPlanUpdate(String action_plant, String p_mo_plan_id, String p_mo_header_id, String p_prod_seg, String p_op_ref_id, String p_use_target, Number p_override_op_id, Number p_copy_op_id,
                           Number p_copy_plan_id, String p_plan_options, String p_labor_type);

    /**
     * Copies the plan objects of one plan revision. This overload takes no destination, unlike the
     * overload that also takes a destination plant, plan id and revision id.
     */
    void copyPlanObjects(String action_plant, Number p_plan_id, String p_parent_plan_revision, Number p_p_version);

    /**
     * Same copy as the shorter overload, with the destination plant, plan and revision given
     * explicitly.
     */
    void copyPlanObjects(String action_plant, Number p_plan_id, String p_parent_plan_revision, Number p_p_version, String p_dest_plant, String p_dest_plan_id, String p_dest_plan_rev_id);

    /**
     * Variant keyed by a combined destination plant and plan string. The three trailing strings
     * are the revision, operation and operation reference id mappings, which the shorter overload
     * below does without.
     */
    void copyPlanObjects(String p_dest_plant_plan_id, Number p_rev_from, Number p_max_rev, Number p_copy_gui, Number p_calc_graph_if_mismatch, String p_remove_existing_op, Number p_remove_existing_bom,
                         String p_rev_num_cmap, String p_op_cmap, String p_op_refid_cmap);

    /**
     * It is used to copy the operations and BOMs of plan after doing the plan update run for source plan and source order.The procedure also copies the plan
     * flow diagram.
     */
    void copyPlanObjects(String p_dest_plant_plan_id, Number p_rev_from, Number p_max_rev, Number p_copy_gui, Number p_calc_graph_if_mismatch, String p_remove_existing_op, Number p_remove_existing_bom);

    /**
     * Returns the MRO answer as a String for a plan version. The overload below takes string keys
     * and returns a boolean, so the two are not interchangeable.
     */
    String isPlanMro(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_version);

    /**
     * Boolean form of the MRO check, keyed by plant, plan id and plan revision as strings.
     */
    boolean isPlanMro(String p_plant, String p_plan_id, String p_plan_revision);

    /**
     * Returns a raw List of query rows for the plan's MBOM changes. Element types are not fixed by
     * this signature.
     */
    List execQueryPlanMbomChg(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_version);

    /**
     * This procedure is used to update the plan revision status.
     */
    void updatePlanOfdNeedsReview(String p_plant, Number p_plan_id, Number p_revision_id, Number p_operation_id, String p_new_status);

    /**
     * This procedure is used to update the plan revision status.
     */
    void updatePlanOfdNeedsReview(String p_plant, Number p_plan_id, Number p_revision_id, Number p_operation_id, String p_new_status, String p_release_max_revision);

    /**
     * This procedure is used to update the status of the plan operation.
     */
    void updatePlanOfdNeedsReviewAtLast(String p_plant, Number p_plan_id, Number p_revision_id, Number p_operation_id, String p_new_status);

    /**
     * This procedure is used to append the trunk row to the foreground and background ofd.
     */
    void enqueueNode(String action_plant, String p_no_row, String p_mode);

    /**
     * Moves a node into the background dock. The dock column and end column fix where in the dock
     * it lands.
     */
    void moveOperationToBackgroundOfd(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_row_to, Number p_version_to, String p_plan_column_to, String p_form_action, String p_dock_column,
                                      Number p_end_col);

    /**
     * Moves an operation into the OFD by its trunk row sequence, placing it relative to the given
     * dock row and column. There is a separate five-argument-style overload with string plan keys.
     */
    void moveOperWithSeqNumberToOfd(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_row_to, Number p_version_to, String p_plan_column_to, String p_trunk_row, Number p_dock_row, String p_dock_column, Number p_end_col);

    /**
     * This procedure reassigns all the display coordinates for the plan nodes in the foreground of swim lane ofd, filling up the gaps caused due to any empty
     * column or empty row.
     */
    void rearrangeAllNodesOfPlanForSwimLaneToFillEmptyColumns(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_row_nos, Number p_max_col);

    /**
     * This function returns ref cursor containing list of columns that has to be used for rearranging plan
     */
    List<Map> selectColumnRearrangeListForSwimLane(String p_user_id, Number p_set_id);

    /**
     * This procedure reassigns all the display coordinates for the plan nodes in the background dock, filling up the gaps caused due to any empty column or
     * empty row.
     */
    void rearrangeBackgroundOfd(String action_plant, Number p_plan_id, String p_parent_plan_revision, String p_dock_column);

    /**
     * This procedure reassigns all the display coordinates for the plan nodes in the background dock for swimlane plans, filling up the gaps caused due to any
     * empty column or empty row.
     */
    void rearrangeBackgroundOfdForSwimLane(String p_planning_plant, Number p_p_plan_id, Number p_p_parent_plan_revision, Number p_p_version, Number p_no_rows, Number p_max_col, Number p_fill_max_col,
                                           String p_mode, String p_dock_column);

    /**
     * This function is used to find out whether any block in the selected cells has a frozen revision.
     */
    String blockRevStatusChk(String action_plant, String p_paste_mode, String p_sel_cell_list, Number p_dest_plan_id, Number p_dest_parent_plan_rev, Number p_dest_plan_rev);

    /**
     * This procedure is used to move the nodes from one plan revision to another.
     */
    void moveNodes(String action_plant, Number p_plan_id, Number p_from_parent_plan_rev, Number p_plan_rev, String p_from_ofd_oper_seqs, String p_from_rows, String p_from_cols, String p_ofd_oper_seqs, Number p_rows,
                   Number p_cols, String p_mode, String p_move_owner, String p_syscode_flag, String p_bomrelease_flag);

    /**
     * This procedure is used to move the nodes from one plan revision to another.
     */
    void moveNodes(String action_plant, Number p_plan_id, Number p_from_parent_plan_rev, Number p_plan_rev, String p_from_ofd_oper_seqs, String p_from_rows, String p_from_cols, String p_ofd_oper_seqs,
                   Number p_rows, Number p_cols, String p_mode, String p_move_owner, String p_syscode_flag, String p_bomrelease_flag, String p_last_op_flag);

    /**
     * Converts a foreground list string for the given plant and plan, and returns the converted
     * list as a String.
     */
    String convertList(String p_plant, Number p_plan, String fg_lst);

    /**
     * This procedure performs the actual move of the nodes from one plan revision to another. This is the procedure which updates the ofd_oper_seqs
     * array. For a move, it will be a replace of the ofd_oper_seqs with the p_to_ofd_oper_seqs list.
     */
    void doMove(String p_action_plant, Number p_from_plan_id, Number p_from_parent_plan_rev, Number p_from_plan_rev, Number p_to_plan_id, String p_to_parent_plan_rev, String p_to_plan_rev, Number p_y, Number p_x,
                String p_a, String p_move_owner);

    /**
     * This procedure breaks the links for the nodes which has been moved from one revision to another.
     */
    void breakMovedNodes(String p_action_plant, Number p_from_plan_id, Number p_from_parent_plan_rev, Number p_from_plan_rev, Number p_to_plan_id, String p_to_parent_plan_rev, String p_to_plan_rev);

    /**
     * Restores links for nodes after a move between revisions. The list of operations from the
     * other revision decides which links are rebuilt.
     */
    void relinkMovedNodes(String p_action_plant, Number p_from_plan_id, Number p_from_parent_plan_rev, Number p_from_plan_rev, Number p_to_plan_id, String p_to_parent_plan_rev, String p_to_plan_rev, String p_mode,
                          String p_move_owner, String p_oper_oth_rev_list);

    /**
     * This function is returns True or False depending upon whether a cell in a given rev is occupied or not.
     */
    boolean isCellOccupied(String p_action_plant, Number p_plan_id, Number p_plan_rev_row, Number p_plan_rev_col);

    /**
     * Copies the links between nodes from the source plan revision to the target plan revision
     * during paste.
     */
    void copyPasteLinks(String p_action_plant, Number p_from_plan_id, Number p_from_parent_plan_rev, Number p_from_plan_rev, Number p_to_plan_id, String p_to_parent_plan_rev, String p_to_plan_rev);

    /**
     * This is the wrapper modular procedure for the procedure pp_operation.check_plmnumber_exists.
     */
    void checkPlmNumberExists(String plant, String short_name, Number method_id, Number method_version, Number plan_id, Number parent_plan_rev, String program_rev_id, Number oper_no,
                              String eco_rev_id, String planning_line_id, String planning_cell_id, String activate_flag_input,
                              String plm_number);

    /**
     * This modular procedure is a wrapper procedure for the procedure pp_operation.insert_link
     */
    void insertLink(String action_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_rev_nos, String p_site, String p_site_ref, Number p_from, Number p_to, Number p_ofd_oper_seq, Number p_rcard_oper_seq,
                    String p_insert_range, String p_error_msg);

    /**
     * This procedure is used to delete the plan link and also update the revision status accordingly
     */
    void deleteLink(String p_plant, Number p_plan_id, Number p_revision_id, Number p_ofd_oper_seq, String p_gtt_session_id, String p_error_message);

    /**
     * This procedure checks whether the link type between 2 plan nodes is valid or not valid.
     */
    boolean checkLinkValid(String p_plan_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_revision, Number p_row1, String p_col1, String p_row2, String p_col2);

    /**
     * Same validity check as the overload above. The extra String array is an output slot through
     * which a replacement link may be passed back.
     */
    boolean checkLinkValid(String p_plan_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_plan_revision, Number p_row1, String p_col1, String p_row2, String p_col2, String[] p_replace_link);

    /**
     * This function returns the details of the node from the sequence number. For e.g. to check for 10-22-01, this would be called with 10.22.01 The function
     * will also return a type for the node. This procedure returns a list of attributes in the orders as follows: - Revision Number - Type (OPER/ILINK/FLINK) -
     * Plant - Plan Id - Revision
     */
    String getNodeDetails(String p_node_details, Number p_plan_rev, String p_plan_rev_id);

    /**
     * This procedure is to validate whether the user has entered an incorrect display sequence or not.A record count greater than 0 signifies that the code
     * entered is Incorrect and error message will be thrown as per the fields which are changed.
     */
    void validateDisplaySequence(String p_plan_plant, Number p_plan_id, String p_plan_revision, String p_new_display_sequence);

    /**
     * This procedure is used to drop the node in background ofd.
     */
    void moveToBackgroundOfd(String p_plant, String p_plan_id, String p_plan_rev_id, String p_plan_row, Number p_plan_col);

    /**
     * This procedure is used to move the node to the background ofd.
     */
    void moveOperWithSeqNumberToOfd(String p_plant, String p_plan_id, String p_parent_plan_rev_id, Number p_plan_rev_id, String p_trunk_row, Number p_version);

    /**
     * This procedure is used to shift row number.
     */
    void shiftNode(String action_plant, Number p_plan_id, Number p_parent_plan_revision, String p_version, Number p_plan_row, String p_shift_column);

    /**
     * This function apply the supplied mask to operation number and returns the masked operation number
     */
    String applyMaskToOperationNumber(String p_display_seq, String p_op_number_mask);

    /**
     * This procedure checks if the sequence number used is in use or not.
     */
    void validateSwimLaneSequenceNumber(Number p_swim_lane_sequence);
}

package com.alvotor.solumina.sfpl.application;

/**
 * Contract for writing plan notification records and for raising the push-latest notifications
 * used by the standard text and illustration editors. The overloads differ only by trailing
 * parameters, so callers choose the variant by how many context values they hold.
 */
public interface IPlanNotification {
    /**
     * Insert a record into PLAN_NOTIFICATION table with the provided set of values.
     */
    void insertPlanNotification(String p_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_version, String p_assigned_user_id,
                                String p_plan_notification_key_1, String p_plan_notification_key_2, String p_creator, String p_plan_notification_char_1,
                                String p_plan_notification_char_2, String p_plan_notification_char_3, String p_plan_notification_char_4, String p_plan_notification_char_5,
                                String p_plan_notification_char_6, String p_plan_notification_char_7, String p_plan_notification_char_8, String p_plan_notification_char_9);

    /**
     * Insert a record into PLAN_NOTIFICATION table with the provided set of values.
     */
    void insertPlanNotification(String p_plant, Number p_plan_id, Number p_parent_plan_revision, Number p_version, String p_assigned_user_id,
                                String p_plan_notification_key_1, String p_plan_notification_key_2, String p_creator, String p_plan_notification_char_1,
                                String p_plan_notification_char_2, String p_plan_notification_char_3, String p_plan_notification_char_4, String p_plan_notification_char_5,
                                String p_plan_notification_char_6, String p_plan_notification_char_7, String p_plan_notification_char_8, String p_plan_notification_char_9,
                                String p_planning_plant);

    /**
     * Procedure to handle the notifications from the standard text editor to push the latest revision for the standard text primary object For now there are
     * three kinds of notification records created from the standard text editor for invoking the push latest revision two push latest revision notifications
     * of type PUSH_LATEST_STXT for parent to child and child to parent. and also a push status notification of type PUSH_STATUS_BLK.
     */
    void pushLatestStdTextRev(String p_plan_notification_char_1, String p_plan_notification_char_2, String p_object);

    /**
     * Procedure to handle the notifications from the standard text editor to push the latest revision for the standard text primary object For now there are
     * three kinds of notification records created from the standard text editor for invoking the push latest revision two push latest revision notifications
     * of type PUSH_LATEST_STXT for parent to child and child to parent. and also a push status notification of type PUSH_STATUS_BLK.
     */
    void pushLatestStdTextRev(String p_plan_notification_char_1, String p_plan_notification_char_2, String p_object, String p_assignedUserId, String p_creatorUserId,
                              String p_description);

    /**
     * Procedure to handle the notifications from the standard text editor to push the latest revision for the standard text primary object For now there are
     * three kinds of notification records created from the standard text editor for invoking the push latest revision two push latest revision notifications
     * of type PUSH_LATEST_STXT for parent to child and child to parent. and also a push status notification of type PUSH_STATUS_BLK.
     */
    void pushLatestStdTextRev(String p_plan_notification_char_1, String p_plan_notification_char_2, String p_object, String p_assignedUserId, String p_creatorUserId,
                              String p_planning_plant, String p_description);

    /**
     * Procedure to handle the notifications from the Illustration editor to push the latest revision for the Illustration primary object
     */
    void pushLatestIllustrations(String p_plant_1, String p_illustration_no_char_1, String p_drawing_rev_id_1, String p_plan_notification_char_8, String p_object);

    /**
     * Procedure to handle the notifications from the Illustration editor to push the latest revision for the Illustration primary object
     */
    void pushLatestIllustrations(String p_plant_1
    							, String p_illustration_no_char_1
    							, String p_drawing_rev_id_1
    							, String p_plan_notification_char_8
    							, String p_object
    							, String p_assignedUserId
    							, String p_creatorUserId
    							, String p_description
    							);
    /**
     * This procedure is called from Edit Planned Action when the item action gets updated with selected Object/Operation. This procedure will insert a record
     * in FND_NOTIFICATION table for REFRESH_COMPS notification and the editor process which is listening for that notification record will process it.
     */
    void updatePlannedActionAndChangeRequest(String p_action_plant, String p_change_request_id, String p_new_action_id, String p_comp_action, String p_action_key_1, String p_action_key_2,
                                             String p_create_proces_order, Number p_normalize_op, Number p_plan_id, Number p_parent_plan_revision,
                                             String p_start_order, String p_default_activate, Number p_calculate_constraint, String p_planning_plant, String p_destination_plan_rev_id,
                                             String p_planning_op_number, Number p_split_plan, String p_shiftDirection);

}

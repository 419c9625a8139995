package com.alvotor.solumina.sfpl.application;

/**
 * Methods to update plan revision status
 */
public interface IPlanUpdater {
    /**
     * Updates status for specified PLAN_REVISION record to different value. If specified status is not among valid statuses, a warning will be logged and the
     * status won't be changed.
     */
    void updatePlanRevisionStatus(String p_plant, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id, String p_status);

    /**
     * Retrieves the plan operation number of first (i.e. employed first on assembly line) operation in the plan operation graph. If there are more than one
     * operations being primary employed first, only one will be returned.
     */
    Number getPlanFirstOperation(String p_plant, Number p_plan_id, Number p_revision_id, Number p_parent_revision_id);
}

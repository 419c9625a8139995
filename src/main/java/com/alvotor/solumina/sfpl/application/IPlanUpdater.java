package com.alvotor.solumina.sfpl.application;

/**
 * Methods to update plan revision status
 */
public interface IPlanUpdater {
    /**
     * Updates status for specified PLAN_REVISION record to different value. If specified status is not among valid statuses, a warning will be logged and the
     * status won't be changed.
     */
    void updatePlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations, String revisionStatus);

    /**
     * Retrieves the plan operation number of first (i.e. employed first on assembly line) operation in the plan operation graph. If there are more than one
     * operations being primary employed first, only one will be returned.
     */
    Number getPlanFirstOperation(String planId, Number planVersion, Number planRevision, Number planAlterations);
}

package com.alvotor.solumina.sfor.application;

/**
 * Alteration lifecycle and editability checks for an execution order.
 */
public interface IExecutionOrderNode {
    void startAlteration(String sExecutionOrderNo, String sExecUser);
    void completeAlteration(String sAlterationId);
    String getAlterationId();
    boolean canIncludeOrExcludeTaskGroup(String sOverallProgress, Number nAlterations);
    boolean canIncludeOrExcludeOperations(String sOverallProgress, String[] sNonEditableOperations);
    void fillOperationSequenceGap(String sExecutionOrderNo, String sUserId, String sSourceOrderNo);
    boolean isMRO(String sPlanId);
    /**
     * Call restoreIgnoreOfdCheck after enableIgnoreOfdCheck so the previous setting comes back;
     * isIgnoreOfdCheckY reports the current state.
     */
    void enableIgnoreOfdCheck();
    void restoreIgnoreOfdCheck();
    boolean isIgnoreOfdCheckY();
}

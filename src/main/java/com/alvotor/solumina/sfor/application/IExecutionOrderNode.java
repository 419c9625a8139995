/*
 * Declares starting and completing an alteration on an order, checks on including or excluding
 * task groups and operations, and methods that enable, restore and test an ignore flag.
 * getAlterationId and the three ignore-flag methods take no order id, so they read or change state
 * that the implementer keeps between calls.
 */
package com.alvotor.solumina.sfor.application;

public interface IExecutionOrderNode {
    void startAlteration(String orderId, String displaySequence);
    void completeAlteration(String orderId);
    String getAlterationId();
    boolean canIncludeOrExcludeTaskGroup(String orderId, Number subjectNumber);
    boolean canIncludeOrExcludeOperations(String orderId, String[] operationKeyList);
    void fillOperationSequenceGap(String orderId, String includeExclude, String calledFrom);
    boolean isMRO(String orderId);
    void enableIgnoreOfdCheck();
    void restoreIgnoreOfdCheck();
    boolean isIgnoreOfdCheckY();
}

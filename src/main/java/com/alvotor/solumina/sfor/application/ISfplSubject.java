/*
 * Declares subject lookup, task-group copy and delete, and an item-type mismatch check used on
 * upgrade. The three getSubject overloads each extend the one before: the base five arguments,
 * then operUpdtNo, then partChange.
 */
package com.alvotor.solumina.sfor.application;

public interface ISfplSubject {
    String getSubject(String planId, Number planRevision, String partNumber, Number operationKey, String stringType);
    String getSubject(final String planId, final Number planRevision, final String partNumber, final Number operationKey, final String stringType, final Number operUpdtNo);
    String getSubject(final String planId, final Number planRevision, final String partNumber, final Number operationKey, final String stringType, final Number operUpdtNo, final String partChange);
    /**
     * Carries both plan keys, both order ids, and source and destination Strings;
     * fromTaskGroupNumberList is a single String, so its separator is defined by the implementer.
     */
    void copyTaskGroup(final String fromPlanId, final Number fromPlanVersion, final Number fromPlanRevision, final Number fromPlanAlteration, final String toPlanId, final Number toPlanVersion, final Number toPlanRevision, final Number toPlanAlteration, final String fromOrderId, final String toOrderId, final String source, final String destination, final String fromTaskGroupNumberList);
    /**
     * Addressed by order id and subject number rather than by a plan key, unlike copyTaskGroup.
     */
    void deleteTaskGroup(final String orderId, final Number subjectNumber);
    void upgradeItemTypeNotMatchErrorRaise(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlteration, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlteration, String fromOrderId, String toOrderId, String otherScenarioFromItemType, String otherScenarioToItemType, String calledFrom);
    /**
     * Adds taskGroupNos after the thirteen arguments of the other overload.
     */
    void upgradeItemTypeNotMatchErrorRaise(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlteration, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlteration, String fromOrderId, String toOrderId, String otherScenarioFromItemType, String otherScenarioToItemType, String calledFrom, String taskGroupNos);
}

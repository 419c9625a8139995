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
    void insertPlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String objectTag,
                                String newSubObject, String newRevision, String usedSubObject, String usedRevision,
                                String parentReferenceId, String propagationAction, String operationNumber, String stepNumber,
                                String textType, String objectType, String calledFrom, String completePlanFlag);

    /**
     * Insert a record into PLAN_NOTIFICATION table with the provided set of values.
     */
    void insertPlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String objectTag,
                                String newSubObject, String newRevision, String usedSubObject, String usedRevision,
                                String parentReferenceId, String propagationAction, String operationNumber, String stepNumber,
                                String textType, String objectType, String calledFrom, String completePlanFlag,
                                String toolState);

    /**
     * Procedure to handle the notifications from the standard text editor to push the latest revision for the standard text primary object For now there are
     * three kinds of notification records created from the standard text editor for invoking the push latest revision two push latest revision notifications
     * of type PUSH_LATEST_STXT for parent to child and child to parent. and also a push status notification of type PUSH_STATUS_BLK.
     */
    void pushLatestStdTextRev(String objectTag, String objectId, String objectRev);

    /**
     * Procedure to handle the notifications from the standard text editor to push the latest revision for the standard text primary object For now there are
     * three kinds of notification records created from the standard text editor for invoking the push latest revision two push latest revision notifications
     * of type PUSH_LATEST_STXT for parent to child and child to parent. and also a push status notification of type PUSH_STATUS_BLK.
     */
    void pushLatestStdTextRev(String objectTag, String objectId, String objectRev, String changeRequestId, String plannedActionId,
                              String releasePackageId);

    /**
     * Procedure to handle the notifications from the standard text editor to push the latest revision for the standard text primary object For now there are
     * three kinds of notification records created from the standard text editor for invoking the push latest revision two push latest revision notifications
     * of type PUSH_LATEST_STXT for parent to child and child to parent. and also a push status notification of type PUSH_STATUS_BLK.
     */
    void pushLatestStdTextRev(String objectTag, String objectId, String objectRev, String changeRequestId, String plannedActionId,
                              String releasePackageId, String blockType);

    /**
     * Procedure to handle the notifications from the Illustration editor to push the latest revision for the Illustration primary object
     */
    void pushLatestIllustrations(String objectTag, String objectId, String objectRev, String objectType, String objectVer);

    /**
     * Procedure to handle the notifications from the Illustration editor to push the latest revision for the Illustration primary object
     */
    void pushLatestIllustrations(String objectTag
    							, String objectId
    							, String objectRev
    							, String objectType
    							, String objectVer
    							, String changeRequestId
    							, String plannedActionId
    							, String releasePackageId
    							);
    /**
     * This procedure is called from Edit Planned Action when the item action gets updated with selected Object/Operation. This procedure will insert a record
     * in FND_NOTIFICATION table for REFRESH_COMPS notification and the editor process which is listening for that notification record will process it.
     */
    void updatePlannedActionAndChangeRequest(String changeRequestId, String plannedActionId, String releasePackageId, String itemId, String bomId, String objectId,
                                             String planId, Number planVersion, Number planRevision, Number planAlterations,
                                             String orderId, String inspPlanId, Number inspPlanRevision, String inspOrderId, String inspDefItemId,
                                             String ownerCode, Number inspDefRevision, String calledFrom);

}

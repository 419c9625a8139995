/*
 * Declares plan maintenance for engine models, notifications, standard text and operations, and
 * per-subject customers, network activities, sub-network activities and work scopes, plus copying
 * subjects between plans. Most methods name a plan by its id plus version, revision and
 * alterations Numbers. launchReport and changeOperation use only id and revision, while
 * needSubjectSubNetworkActivity and updateSubjectRevision use id and an update Number. Exactly
 * five methods return a value.
 */
package com.alvotor.solumina.sfor.application;

import java.util.List;

public interface IPlan {
    void deleteEngineModel(String planId, Number planVersion, Number planRevision, Number planAlterations, String engineModel);
    /**
     * Returns a String rather than a boolean, so callers must compare it against values the
     * implementer defines; it also takes the user id.
     */
    String checkValidMode(String validToolMode, String planId, Number planVersion, Number planRevision, Number planAlterations, String userId);
    void insertEngineModel(String planId, Number planVersion, Number planRevision, Number planAlterations, String engineType, String engineModel);
    void updateLatestObject(String planId, Number planVersion, Number planRevision, Number planAlterations);
    void launchReport(String planId, Number planRevision, String planType, String reportType, String calledFrom);
    /**
     * Takes fifteen positional arguments, eleven of them Strings, so swapping two adjacent Strings
     * still compiles; match each argument by name.
     */
    void insertNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String objectTag, String newSubObject, String newRevision, String usedSubObject, String usedRevision, String parentReferenceId, String propagationAction, String level, String textType, String objectType);
    /**
     * Keyed by plan id and revision only, with the operation given both as a key and as an updated
     * number; returns a String.
     */
    String changeOperation(String planId, Number planRevision, Number operationKey, Number operationUpdatedNumber);
    void updateStandardTextStatus(String objectId, String objectTag, String objectType);
    /**
     * The same as the three-argument form without objectId; updateStandardTextStatus2 shares that
     * three-argument signature under a distinct name.
     */
    void updateStandardTextStatus(String objectTag, String objectType);
    void updateStandardTextStatus2(String objectId, String objectTag, String objectType);
    void updateStandardText(String objectId, String objectTag, String objectType);
    void updateStandardText(String objectTag, String objectType);
    /**
     * The two overloads differ only by the leading partNumber; both take a full four-part source
     * and target plan key plus a subject number on each side.
     */
    void copySubjectFromPlan(String partNumber, String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromSubjectNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toSubjetNumber);
    void copySubjectFromPlan(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromSubjectNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toSubjectNumber);
    void deleteSubjectCustomer(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String customerId);
    /**
     * Mirrors deleteSubjectCustomer but takes customerString in place of a single customerId, so
     * its format is up to the implementer; the network activity, sub-network activity and work
     * scope inserts follow the same pattern.
     */
    void insertSubjectCustomer(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String customerString);
    /**
     * The network and sub-network activity methods, unlike the customer and work scope ones, also
     * take an engine type before the subject number.
     */
    void deleteSubjectNetworkActivity(String planId, Number planVersion, Number planRevision, Number planAlterations, String engineType, Number subjectNumber, String activityNumber);
    void insertSubjectNetworkActivity(String planId, Number planVersion, Number planRevision, Number planAlterations, String engineType, Number subjectNumber, String activityNumberString);
    void deleteSubjectSubNetworkActivity(String planId, Number planVersion, Number planRevision, Number planAlterations, String engineType, Number subjectNumber, String activityNumber, String subActivityNumber);
    void insertSubjectSubNetworkActivity(String planId, Number planVersion, Number planRevision, Number planAlterations, String engineType, Number subjectNumber, String activityNumber, String subActivityNumberString);
    /**
     * Returns a String for one subject and activity, keyed by plan id and an update Number instead
     * of the four-part key.
     */
    String needSubjectSubNetworkActivity(String planId, Number planUpdateNumber, String engineType, Number subjectNumber, String activityNumber);
    void deleteSubjectWorkScope(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String workScope);
    void insertSubjectWorkScope(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String workScopeString);
    /**
     * Returns a Number and uses the same plan id plus update Number key as
     * needSubjectSubNetworkActivity.
     */
    Number updateSubjectRevision(String planId, Number planUpdateNumber, Number subjectNumber);
    /**
     * Returns a raw List, so element types are unchecked and callers must cast.
     */
    List getAOperationStandAloneNIMScope(String planId, Number planVersion, Number planRevision, Number planAlterations);
}

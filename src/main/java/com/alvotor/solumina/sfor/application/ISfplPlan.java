/*
 * Declares plan-level and subject-level maintenance for plans addressed by planId, planVersion,
 * planRevision and planAlterations, or in a few methods by planId with planUpdateNumber. Most
 * methods are abstract. The default updateSubject, insertSubject and holdSubject overloads fill
 * omitted arguments with null or "N" and hand off step by step until they reach an abstract
 * method. As a result, implementations supply only the end point of each chain. The subject chains
 * finish in the 37-parameter updateSubjectTaskGroup or insertSubjectTaskGroup, and holdSubject
 * finishes in its six-parameter form.
 */
package com.alvotor.solumina.sfor.application;

import java.util.Date;

/**
 * Plan and subject maintenance. The default methods below all end in the full task-group insert or
 * update.
 */
public interface ISfplPlan {
    /**
     * Constant "N" for the Y/N flags used by this interface.
     */
    public static final String NO = "N";
    /**
     * Addresses the subject through planUpdateNumber and subjectRevision instead of the version,
     * revision and alterations triple; the overload below it takes only planId and subjectNumber.
     */
    void obsoleteSubject(String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRevision, String obsoleteFlag);
    void obsoleteSubject(String planId, Number subjectNumber, String obsoleteFlag);
    /**
     * The delete names one operationNumber, while the insert takes an operationString, so the two
     * do not identify the operation the same way.
     */
    void deleteSubjectOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String operationNumber);
    void insertSubjectOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String operationString);
    /**
     * Part removal comes with and without partChange. The insert overloads also differ by arity:
     * six parameters ending in a single partString, or seven ending in partNumber and partChange.
     */
    void deleteSubjectPart(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String partNumber);
    void deleteSubjectPart(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String partNumber, String partChange);
    void insertSubjectPart(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String partString);
    void insertSubjectPart(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String partNumber, String partChange);
    void deleteSubject(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber);
    /**
     * Version keys here are Integer rather than Number, so an int autoboxes but a Long or
     * BigDecimal does not compile without conversion; insertEffectivityType below follows the same
     * rule and adds an effectivityThrough bound.
     */
    void insertEffectivityPre(String planId, Integer planVersion, Integer planRevision, Integer planAlterations, String effectivityType, String effectivityFromDate);
    /**
     * Chains to the 9-argument overload; the authority argument is not forwarded and the
     * change-authority fields become null.
     */
    default void updateSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String authority) {
        // Trace: updateSubject(id, 1, 0, 0, 5, "T", "A") becomes the 9-argument call with three
        // nulls, then the 10-argument call with isDefault "N", then updateSubjectTaskGroup(id, 1,
        // 0, 0, 5, "T", "N"), and finally the 37-argument form with 30 nulls.
        updateSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null);
    }
    /**
     * Chains to the 10-argument overload with null change-authority fields and isDefault "N", not
     * with this method's own arguments.
     */
    default void updateSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes) {
        // The literal "N" here has the same value as NO; overriding the 10-argument overload in an
        // implementation changes what both shorter updateSubject forms do.
        updateSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null, "N");
    }
    /**
     * Only title and isDefault reach updateSubjectTaskGroup; the change-authority arguments are
     * not used.
     */
    default void updateSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String isDefault) {
        // This is the step where the subject chain becomes a task-group call, keeping the plan
        // key, subjectNumber, title and isDefault in that order.
        updateSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault);
    }
    // The remaining task group columns are passed as null.
    default void updateSubjectTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String isDefault) {
        // The 30 nulls fill, in order, the 15 Vch, 5 Number, 5 Flag and 5 Date parameters; untyped
        // nulls still resolve to the single 37-parameter overload because no other
        // updateSubjectTaskGroup has that arity.
        updateSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
    /**
     * Chains to the 9-argument overload; the authority argument is not forwarded.
     */
    default void insertSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String authority) {
        // Trace: insertSubject(id, 1, 0, 0, 5, "T", "A") passes through the 9- and 10-argument
        // forms to insertSubjectTaskGroup(id, 1, 0, 0, 5, "T", null), then to the 37-argument form
        // with 30 trailing nulls.
        insertSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null);
    }
    /**
     * Passes null for isDefault, whereas the matching update chain passes "N".
     */
    default void insertSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes) {
        // Overriding the 10-argument insertSubject redirects both shorter insert forms, since this
        // call is their only path onward.
        insertSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null, null);
    }
    /**
     * Only title and isDefault reach insertSubjectTaskGroup.
     */
    default void insertSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String isDefault) {
        insertSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault);
    }
    // The remaining task group columns are passed as null.
    default void insertSubjectTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String isDefault) {
        // Uses the same null layout as the update version above; adding or reordering a column in
        // the full form means changing these 30 nulls so the call still compiles and stays
        // aligned.
        insertSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
    /**
     * Holds a subject under a hold id; the default overload below passes a null hold id.
     */
    void holdSubject(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, Number subjectRev);
    /**
     * Passes null as subjectRev, so the six-parameter implementation receives a null revision
     * whenever a caller uses this five-argument form.
     */
    default void holdSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber) {
        holdSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, null);
    }
    /**
     * deletePlanNoCheck has the same signature and is the variant without checks, judging by its
     * name.
     */
    void deletePlan(String planId, Number planVersion, Number planRevision, Number planAlterations);
    void deletePlanNoCheck(String planId, Number planVersion, Number planRevision, Number planAlterations);
    /**
     * Like the five-parameter obsoleteSubject, this addresses the plan through planUpdateNumber
     * rather than the version triple.
     */
    void deleteAllSubject(String planId, Number planUpdateNumber, Number subjectNumber);
    void insertEffectivityType(String planId, Integer planVersion, Integer planRevision, Integer planAlterations, String effectivityType, String effectivityFrom, String effectivityThrough);
    void autoCreateOfd(String planId, Number planVersion, Number planRevision, Number planAlterations);
    /**
     * Takes a single plan key with a source and a target subject number.
     */
    void copySubject(String planId, Number planVersion, Number planRevision, Number planAlterations, Number fromSubjectNumber, Number toSubjectNumber);
    /**
     * Takes only a change document type and id, with no plan key, unlike the neighbouring plan
     * methods.
     */
    void createPlanPre(String changeDocumentType, String changeDocumentId);
    void checkComplete(String planId, Number planVersion, Number planRevision, Number planAlterations);
    /**
     * The three createPlan overloads take different field sets, and some share leading types, so
     * positional mix-ups may compile without error.
     */
    void createPlan(String partNumber, String partChange, String planType, String program, String project, String plannedWorkLocation, Number planVersion, Number planRevision, Number planAlterations, String planTitle, Number plannedOrderQuantity, String plannedCustomerId, String model, String manufacturingIndexNumber, String planningGroup, String enginePartNumber, String enginePartChange, String engineGroup, String lowNavigationLevel, String changeDocumentType, String changeDocumentId, String fromPartNumber, String fromPartChange, String fromPartType, String fromProgram, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String copyComponentParts, String engineType, String changeAuthority, String comments, String securityGroup, String moduleCode);
    /**
     * The three createPlan forms have 34, 30 and 26 parameters, so the argument count alone picks
     * the overload; this 30-parameter form drops partChange and the planVersion, planRevision and
     * planAlterations triple of the first.
     */
    void createPlan(String partNumber, String planType, String program, String project, String plannedWorkLocation, String planTitle, Number plannedOrderQuantity, String plannedCustomerId, String model, String manufacturingIndexNumber, String planningGroup, String enginePartNumber, String enginePartChange, String engineGroup, String lowNavigationLevel, String changeDocumentType, String changeDocumentId, String fromPartNumber, String fromPartChange, String fromPartType, String fromProgram, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String copyComponentParts, String engineType, String changeAuthority, String comments, String securityGroup, String moduleCode);
    /**
     * The 26-parameter form puts chgAuthType, chgAuthNumber and chgAuthNotes where the others have
     * manufacturingIndexNumber and planningGroup. It stops after copyComponentParts, with no
     * engineType, changeAuthority, comments, securityGroup or moduleCode.
     */
    void createPlan(String partNumber, String planType, String program, String project, String plannedWorkLocation, String planTitle, Number plannedOrderQuantity, String plannedCustomerId, String model, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String enginePartNumber, String enginePartChange, String engineGroup, String lowNavigationLevel, String changeDocumentType, String changeDocumentId, String fromPartNumber, String fromPartChange, String fromPartType, String fromProgram, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String copyComponentParts);
    String changeLevel(String planId, Number planVersion, Number planRevision, Number planAlterations);
    void generateTask(String fromTaskId, String toTaskId, String queueType);
    /**
     * Flags such as obsoleteRecordFlag, storeInDatabase and insertFlag are Strings; the subject is
     * named by the four-part plan key plus subjectNumber, subjectRevision and planUpdateNumber.
     */
    void attachFileToSubject(String objectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase, String insertFlag, String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, Number subjectRevision, Number planUpdateNumber);
    void setSubjectFile(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber);
    void removeFileFromSubject(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber);
    /**
     * The longer removeFileFromSubject takes the same subjectRevision and planUpdateNumber pair as
     * attachFileToSubject, while the shorter one and setSubjectFile stop at subjectNumber.
     */
    void removeFileFromSubject(String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, Number subjectRevision, Number planUpdateNumber);
    /**
     * The target subject is a Number, but the source is given as a String, fromSubjectNoString.
     */
    void copySubjectPart(String planId, Number planVersion, Number planRevision, Number planAlterations, Number toSubjectNumber, String fromSubjectNoString);
    /**
     * Unlike the other methods, it takes no plan key, only the task group string, and answers with
     * a boolean.
     */
    boolean taskGroupValidation(final String fromTaskGroup);
    void includeAllExcludeAllTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations, String calledFrom);
    /**
     * The full task-group forms: 7 key and title parameters, 30 further columns, then 5 dates. The
     * defaults above rely on this exact arity.
     */
    void insertSubjectTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String title, String isDefault, String ucfPlanSubjectVch1, String ucfPlanSubjectVch2, String ucfPlanSubjectVch3, String ucfPlanSubjectVch4, String ucfPlanSubjectVch5, String ucfPlanSubjectVch6, String ucfPlanSubjectVch7, String ucfPlanSubjectVch8, String ucfPlanSubjectVch9, String ucfPlanSubjectVch10, String ucfPlanSubjectVch11, String ucfPlanSubjectVch12, String ucfPlanSubjectVch13, String ucfPlanSubjectVch14, String ucfPlanSubjectVch15, Number ucfPlanSubjectNumber1, Number ucfPlanSubjectNumber2, Number ucfPlanSubjectNumber3, Number ucfPlanSubjectNumber4, Number ucfPlanSubjectNumber5, String ucfPlanSubjectFlag1, String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3, String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5, Date ucfPlanSubjectDate1, Date ucfPlanSubjectDate2, Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4, Date ucfPlanSubjectDate5);
    /**
     * Has the same 37-parameter layout as insertSubjectTaskGroup, so the update and insert default
     * chains pad their calls identically.
     */
    void updateSubjectTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber, String title, String isDefault, String ucfPlanSubjectVch1, String ucfPlanSubjectVch2, String ucfPlanSubjectVch3, String ucfPlanSubjectVch4, String ucfPlanSubjectVch5, String ucfPlanSubjectVch6, String ucfPlanSubjectVch7, String ucfPlanSubjectVch8, String ucfPlanSubjectVch9, String ucfPlanSubjectVch10, String ucfPlanSubjectVch11, String ucfPlanSubjectVch12, String ucfPlanSubjectVch13, String ucfPlanSubjectVch14, String ucfPlanSubjectVch15, Number ucfPlanSubjectNumber1, Number ucfPlanSubjectNumber2, Number ucfPlanSubjectNumber3, Number ucfPlanSubjectNumber4, Number ucfPlanSubjectNumber5, String ucfPlanSubjectFlag1, String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3, String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5, Date ucfPlanSubjectDate1, Date ucfPlanSubjectDate2, Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4, Date ucfPlanSubjectDate5);
}

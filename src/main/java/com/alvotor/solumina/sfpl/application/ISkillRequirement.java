package com.alvotor.solumina.sfpl.application;

/**
 * Inserts, updates and deletes the skill requirements of a plan operation. Per the method docs,
 * each change also updates the revision status.
 */
public interface ISkillRequirement {

    /**
     * This procedure is used to delete skill requirement from a plan and also update the revision status accordingly. Inputs other than the primary key
     * parameters are optional - if null or not specified, it will not be used in the query condition. This procedure will remove the previously added skill
     * which is set as primary skill it also makes sure the requirements set matches the previous skill deletion it will be deleted.
     */
    void deleteSkillRequirement(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String lowestNavigationLevel, String skillCategory);

    /**
     * This procedure is used to delete skill requirement from a plan and also update the revision status accordingly. Inputs other than the primary key
     * parameters are optional - if null or not specified, it will not be used in the query condition. This procedure will remove the previously added skill
     * which is set as primary skill it also makes sure the requirements set matches the previous skill deletion it will be deleted.
     */
    void deleteSkillRequirement(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String lowestNavigationLevel, String skillCategory, String mainSkillFlag);

    /**
     * This procedure is used to insert a skill requirement into a plan and also update the revision status accordingly. This procedure makes sure that the all
     * the requirements are met if it is logical OR of requirement.
     */
    void insertSkillRequirement(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String lowestNavigationLevel, String skillCategory, String lastAction, Number crewQty,
                                Number laborHrs);

    /**
     * This procedure is used to update skill requirement from a plan and also update the revision status accordingly. Inputs other than the primary key
     * parameters are optional - if null or not specified, it will not be used in the query condition.
     */
    void updateSkillRequirement(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String lowestNavigationLevel, String skillCategory, String lastAction, Number crewQty,
                                Number laborHrs);

    /**
     * Marks skillCategory as the primary skill of a plan operation.
     */
    void setPlanOperSkillAsPrimarySkill(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String lowestNavigationLevel, String skillCategory);
}

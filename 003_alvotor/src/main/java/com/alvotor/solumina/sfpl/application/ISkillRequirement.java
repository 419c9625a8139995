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
    void deleteSkillRequirement(String p_plant, Number p_plan_Id, Number p_revision_id, Number p_oper_id, String p_worker, String p_skill, String p_primary_skill);

    /**
     * This procedure is used to delete skill requirement from a plan and also update the revision status accordingly. Inputs other than the primary key
     * parameters are optional - if null or not specified, it will not be used in the query condition. This procedure will remove the previously added skill
     * which is set as primary skill it also makes sure the requirements set matches the previous skill deletion it will be deleted.
     */
    void deleteSkillRequirement(String p_plant, Number p_plan_Id, Number p_revision_id, Number p_oper_id, String p_worker, String p_skill, String p_primary_skill, String p_skill_req);

    /**
     * This procedure is used to insert a skill requirement into a plan and also update the revision status accordingly. This procedure makes sure that the all
     * the requirements are met if it is logical OR of requirement.
     */
    void insertSkillRequirement(String p_plant, Number p_plan_Id, Number p_revision_id, Number p_oper_id, String p_worker, String p_skill, String p_procedure, String p_prefer_skill, Number p_crew_size,
                                Number p_version);

    /**
     * This procedure is used to update skill requirement from a plan and also update the revision status accordingly. Inputs other than the primary key
     * parameters are optional - if null or not specified, it will not be used in the query condition.
     */
    void updateSkillRequirement(String p_plant, Number p_plan_Id, Number p_revision_id, Number p_oper_id, String p_worker, String p_references, String p_original_skill, String p_new_skill, Number p_crew_size,
                                Number p_version);

    /**
     * Marks a worker's skill on a plan operation as the primary skill. p_response carries the
     * user's answer to a prompt.
     */
    void setPlanOperSkillAsPrimarySkill(String p_plant, Number p_plan_id, Number p_plan_revision_id, Number p_oper_id, String p_worker, String p_skill, String p_response);
}

package com.alvotor.solumina.sffnd.dao;

/**
 * Data access linking users to skills.
 */
public interface IUserSkillDao {

    void insertUserSkill(String user_id, String objectId);

    /**
     * Takes the same two keys as insertUserSkill.
     */
    void deleteUserSkill(String user_id, String objectId);

}

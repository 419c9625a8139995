/*
 * Declares inserting and deleting a user's skill category.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IUserSkillDao {

    void insertUserSkill(String viUserId, String viSkillCategory);

    void deleteUserSkill(String viUserId, String viSkillCategory);

}

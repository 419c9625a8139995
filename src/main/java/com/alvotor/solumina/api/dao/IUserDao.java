/*
 * Reads a user's skills and certificates by user id.
 */
package com.alvotor.solumina.api.dao;

import java.util.List;
import java.util.Map;

public interface IUserDao {

    public abstract List<String> getSkills(String userId);

    public abstract List<Map<String, Object>> getCerts(String userId);

}

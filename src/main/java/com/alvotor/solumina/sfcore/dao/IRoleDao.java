package com.alvotor.solumina.sfcore.dao;

import java.util.List;
import java.util.Map;

/**
 * Reads the roles granted to a user.
 */
public interface IRoleDao {

	/**
	 * One map per role of the user, the role name under the key ROLE.
	 */
	public List<Map<String, Object>> getRoles(String userId);
}

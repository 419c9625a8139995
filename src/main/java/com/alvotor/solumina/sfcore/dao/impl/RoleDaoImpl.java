package com.alvotor.solumina.sfcore.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.dao.IRoleDao;

import java.util.List;
import java.util.Map;

/**
 * JDBC implementation of IRoleDao: the roles granted to a user in SFCORE_USER_ROLES.
 */
public class RoleDaoImpl extends JdbcDaoSupport implements IRoleDao {

	/**
	 * The user's roles in alphabetical order; an empty list for a user without roles.
	 *
	 * @see com.alvotor.solumina.sfcore.dao.IRoleDao#getRoles(String)
	 */
	@Override
	public List<Map<String, Object>> getRoles(String userId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ROLE ")
				.append("FROM ")
				.append("    SFCORE_USER_ROLES ")
				.append("WHERE ")
				.append("    USERID = ? ")
				.append("ORDER BY ")
				.append("    ROLE ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);

		// Each map holds only the selected column, so the role name is under ROLE, the key callers
		// read.
		return queryForList(selectSql.toString(), parameters);
	}
}

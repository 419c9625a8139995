/*
 * SQL Server variant of the user DAO that resolves a login name to its numeric database user id by
 * querying the sysusers catalog with a bound parameter.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MSSqlUserDaoImpl extends UserDaoImpl {

	private Log logger;

	public MSSqlUserDaoImpl() {
        logger = LogFactory.getLog(this.getClass());
    }

	/**
	 * Looks up the database user id for the given login name in sysusers.
	 */
	@Override
	public Number selectUserIdFromName(String userid) {

		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    UID AS USER_ID ")
				.append("FROM ")
				.append("    sysusers ")
				.append("WHERE ")
				.append("    NAME = ?");

		ParameterHolder params = new ParameterHolder();
		// The name is bound as the single positional parameter, not spliced into the SQL text.
		params.addParameter(userid);

		int id = queryForInt(select.toString(), params);

		logger.debug("UserDaoImpl[isDatabaseUser]: selectSQL = " + select.toString());

		// The int result is boxed to satisfy the Number return type.
		return new Integer(id);
	}
}

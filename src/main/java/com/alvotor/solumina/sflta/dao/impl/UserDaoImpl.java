package com.alvotor.solumina.sflta.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.execution.useractivity.UserActivity;
import com.alvotor.solumina.sflta.dao.IUserDao;

import java.util.Map;

/**
 * The labor time (LTA) lookups a user's sign on checks: whether the LTA account, or the project
 * and its labor activity, the user signs on to are obsolete.
 */
public class UserDaoImpl extends JdbcDaoSupport implements IUserDao
{
	/**
	 * The obsolete flag of the LTA account (SFFND_LTA_ACCOUNT_DEF). The upper-case account name is
	 * compared with the argument as given, so the caller passes it in upper case. Throws
	 * EmptyResultDataAccessException when no such account exists.
	 */
	public String selectObsoleteRecordFlag(String accountName)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OBSOLETE_RECORD_FLAG ")
			.append("FROM ")
			.append("    SFFND_LTA_ACCOUNT_DEF ")
			.append("WHERE ")
			.append("    UPPER( ACCOUNT_NAME ) = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(accountName);

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * The obsolete flags of the project (OBSOLETE_FLAG) and of the labor activity
	 * (ACTIVITY_OBS_FLAG), when the activity belongs to the project (SFFND_PROJECT_ACTIVITY_XREF).
	 * Throws EmptyResultDataAccessException when the project, the activity or their link does not
	 * exist.
	 */
	public Map selectProjectAndLaborActivity(String project, String activity)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    P.OBSOLETE_RECORD_FLAG AS OBSOLETE_FLAG, ")
			.append("    A.OBSOLETE_RECORD_FLAG AS ACTIVITY_OBS_FLAG ")
			.append("FROM ")
			.append("    SFFND_PROJECT_DEF P, ")
			.append("    SFFND_PROJECT_ACTIVITY_XREF X, ")
			.append("    SFFND_LABOR_ACTIVITY_DEF A ")
			.append("WHERE ")
			.append("    P.PROJECT = ? AND ")
			.append("    X.PROJECT = P.PROJECT AND ")
			.append("    X.ACTIVITY = ? AND ")
			.append("    A.ACTIVITY = X.ACTIVITY ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(project);
		parameters.addParameter(activity);

		return queryForMap(selectSql.toString(), parameters);
	}

	public UserActivity selectOperationSignonSignoff(String sbapcd, String sbapcd1, Number siteCode)
	{
		throw new UnsupportedOperationException("IUserDao.selectOperationSignonSignoff has no caller");
	}
}

/*
 * Reads and writes the per-project LTA send flag in SFFND_PROJECT_DEF. Also tests whether a group
 * revision with a given status appears in the project-activity-group change log. Every statement
 * is built in a StringBuffer, with parameters added in placeholder order. The flag read returns
 * one string, and the existence check turns a result list into a boolean.
 */
package com.alvotor.solumina.sflta.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sflta.dao.IProjectDao;

import java.util.List;

public class ProjectDaoImpl extends JdbcDaoSupport implements IProjectDao
{
	/**
	 * Parameters go flag first and project second, matching SET before WHERE. The result is the
	 * count reported by update().
	 */
	public int updateLtaSendFlag(String ltaSendFlag, String project)
	{
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFFND_PROJECT_DEF ")
			.append("SET ")
			.append("    LTA_SEND_FLAG = ? ")
			.append("WHERE ")
			.append("    PROJECT = ? ")
		;
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ltaSendFlag);
		parameters.addParameter(project);
		
		return update(updateSql.toString(), parameters);
	}
	
	public String selectLtaSendFlag(String project)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    LTA_SEND_FLAG ")
			.append("FROM ")
			.append("    SFFND_PROJECT_DEF ")
			.append("WHERE ")
			.append("    PROJECT = ? ")
		;
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(project);
		
		return queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns true when at least one row comes back. The outer SELECT of the literal X produces a
	 * row only if EXISTS finds a change-log entry joined to its group revision on both id and
	 * revision number, with the given group, revision and revision status. An empty list gives
	 * false.
	 */
	public boolean selectProjectActivityGroupExists(String groupId, String status, Number groupRevision)
	{
		boolean projectActivityGroupExists = false;
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFFND_PROJACTIVGRP_XREF_CHGLOG A, ")
			.append("        SFFND_GROUP_REV B ")
			.append("    WHERE ")
			.append("        A.GROUP_ID = B.GROUP_ID AND ")
			.append("        A.GROUP_REV = B.GROUP_REV AND ")
			.append("        A.GROUP_ID = ? AND ")
			.append("        B.STATUS = ? AND ")
			.append("        A.GROUP_REV = ? ) ")
		;
		
		// The two X literals are bound first because both select lists come before the WHERE
		// placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(groupId);
		parameters.addParameter(status);
		parameters.addParameter(groupRevision);
		
		List projectActivityGroupList = queryForList(selectSql.toString(), parameters);
		
		if (projectActivityGroupList.size() > 0)
		{
			projectActivityGroupExists = true;
		}
		
		return projectActivityGroupExists;
	}
}

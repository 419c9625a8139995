/*
 * Runs SQL against the group revision, project definition, group definition and
 * project-activity-group change log tables through the JdbcDaoSupport helpers. Each method builds
 * its statement in a StringBuffer and binds values in a ParameterHolder, adding them in the same
 * left-to-right order as the ? placeholders. Reads return a list or a single string, the update
 * returns what update() reports, and the insert stamps a new revision row with the database
 * timestamp. The methods keep no state of their own, so each call stands alone.
 */
package com.alvotor.solumina.sflta.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sflta.dao.IGroupDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GroupDaoImpl extends JdbcDaoSupport implements IGroupDao
{
	/**
	 * Returns distinct projects that have the given LTA send flag and status for the group.
	 * Projects are linked to group revisions through the change log on both GROUP_ID and
	 * GROUP_REV. excludedProject is filtered out twice: from the outer projects and inside the
	 * subquery. The subquery also limits results to projects that have at least one
	 * project-activity link.
	 */
	public List selectProject(String ltaSendFlag, String excludedProject, String groupId, String status)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DISTINCT A.PROJECT ")
			.append("FROM ")
			.append("    SFFND_PROJECT_DEF A , ")
			.append("    SFFND_GROUP_REV B, ")
			.append("    SFFND_PROJACTIVGRP_XREF_CHGLOG C ")
			.append("WHERE ")
			.append("    LTA_SEND_FLAG = ? AND ")
			.append("    A.PROJECT != ? AND ")
			.append("    B.GROUP_ID = ? AND ")
			.append("    STATUS = ? AND ")
			.append("    B.GROUP_ID = C.GROUP_ID AND ")
			.append("    B.GROUP_REV= C.GROUP_REV AND ")
			.append("    A.PROJECT = C.PROJECT AND ")
			.append("    A.PROJECT IN ( ")
			.append("    SELECT ")
			.append("        DISTINCT PROJECT ")
			.append("    FROM ")
			.append("        SFFND_PROJECT_ACTIVITY_XREF ")
			.append("    WHERE ")
			.append("        PROJECT != ? ) ")
		;
		
		// Five values fill five placeholders, in query order: flag, excluded project, group,
		// status, then the excluded project again for the subquery's PROJECT != ?.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ltaSendFlag);
		parameters.addParameter(excludedProject);
		parameters.addParameter(groupId);
		parameters.addParameter(status);
		parameters.addParameter(excludedProject);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Sets STATUS only on the revision matching both groupId and groupRevision, and returns the
	 * count that update() reports.
	 */
	public int updateGroupRevision(String status, String groupId, Number groupRevision)
	{
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFFND_GROUP_REV ")
			.append("SET ")
			.append("    STATUS = ? ")
			.append("WHERE ")
			.append("    GROUP_ID = ? AND ")
			.append("    GROUP_REV = ? ")
		;
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(groupId);
		parameters.addParameter(groupRevision);
		
		return update(updateSql.toString(), parameters);
	}
	
	/**
	 * Reads the obsolete flag for the project row named by project, as a single string through
	 * queryForString.
	 */
	public String selectObsoleteRecordFlag(String project)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OBSOLETE_RECORD_FLAG ")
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
	 * Runs an existence probe: the outer select yields the literal X only when a revision with
	 * this group and status exists. The literal is bound as a parameter in both select lists
	 * rather than written into the SQL.
	 */
	public void selectGroupRevisionExists(String groupId, String status)
	{
		// getDualTable() is spliced in between the outer select list and WHERE.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("SELECT ")
			.append("    ? ")
			.append("FROM ")
			.append("    SFFND_GROUP_REV ")
			.append("WHERE ")
			.append("    GROUP_ID = ? AND ")
			.append("    STATUS = ? ) ")
		;
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(groupId);
		parameters.addParameter(status);

		queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Looks up the description from the group definition table, not from a revision row.
	 */
	public String selectGroupDescription(String groupId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    GROUP_DESC ")
			.append("FROM ")
			.append("    SFFND_GROUP_DEF ")
			.append("WHERE ")
			.append("    GROUP_ID = ? ")
		;
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupId);
		
		return queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Inserts one revision row. TIME_STAMP takes the SQL text from getTimestampFunction() instead
	 * of a bound value, so the seven columns take only six parameters, bound in column order.
	 */
	public void insertGroupRevision(String groupId, Number groupRevision, String userName, String groupDescription, String status)
	{
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFFND_GROUP_REV ( ")
			.append("    GROUP_ID, ")
			.append("    GROUP_REV, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    GROUP_DESC, ")
			.append("    STATUS ) ")
			.append("VALUES ( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append(getTimestampFunction() + ", ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ? ) ")
		;

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupId);
		parameters.addParameter(groupRevision);
		parameters.addParameter(userName);
		// Upper-casing the literal leaves it as INSERTED, which becomes the LAST_ACTION value.
		parameters.addParameter(StringUtils.upperCase("INSERTED"));
		parameters.addParameter(groupDescription);
		parameters.addParameter(status);
		
		insert(insertSql.toString(), parameters);
	}
}

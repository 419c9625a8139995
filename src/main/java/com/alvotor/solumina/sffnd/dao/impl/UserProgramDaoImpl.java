/*
 * Links users to programs in SFFND_USER_PROGRAM and reports, in one query, whether the user, the
 * program and the link exist. Inserts record the logged-in user from ContextUtil with LAST_ACTION
 * INSERTED. Deletes remove the link row outright, since there is no obsolete flag here.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUserProgramDao;

import java.util.List;

public class UserProgramDaoImpl extends JdbcDaoSupport implements
		IUserProgramDao
{
	public void deleteUserProgram( String viUserId, String viProgram )
	{
		String sql = "DELETE FROM SFFND_USER_PROGRAM WHERE USERID = ? AND PROGRAM = ?";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter( viUserId );
		param.addParameter( viProgram );
		
		delete( sql, param );
	}
	
	/**
	 * Returns one row of three counts: UFLAG counts the user if active (obsolete flag null or N),
	 * UPFLAG counts an existing link, and PFLAG counts an active program. For example, an active
	 * user and an active program that are not yet linked give 1, 0, 1.
	 */
	public List selectUserProgramFlags( String viUserId, String viProgram )
	{
		StringBuffer sql = new StringBuffer()
		.append(" SELECT UFLAG, UPFLAG, PFLAG ")
		.append(" FROM ").append("\t(SELECT COUNT(USERID) AS UFLAG FROM SFFND_USER WHERE USERID=? ")
		.append(" \t\tAND (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?)) T1, ")
		.append(" \t(SELECT COUNT(PROGRAM) AS UPFLAG FROM SFFND_USER_PROGRAM ")
		.append(" \t\tWHERE USERID=? ").append(" \t\tAND PROGRAM = ?) T2, ")
		.append(" \t(SELECT COUNT(*) AS PFLAG FROM SFFND_PROGRAM_DEF ")
		.append(" \t\tWHERE PROGRAM = ? ")
		.append(" \t\tAND (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?)) T3");

		ParameterHolder param = new ParameterHolder();
		param.addParameter( viUserId );
		param.addParameter( "N" );
		param.addParameter( viUserId );
		// The program is bound twice: once for the link check in T2 and once for the definition
		// check in T3, followed by T3's N filter.
		param.addParameter( viProgram );
		param.addParameter( viProgram );
		param.addParameter( "N" );
		
		return queryForList( sql.toString(), param );
	}
	
	public void insertUserProgram( String viUserId, String viProgram )
	{
		String sql = "INSERT INTO SFFND_USER_PROGRAM ( USERID , PROGRAM , UPDT_USERID , TIME_STAMP , LAST_ACTION ) "
			+ " VALUES ( ? , ? , ? , " + getTimestampFunction() + " , ? )";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter( viUserId );
		param.addParameter( viProgram );
		param.addParameter( ContextUtil.getUsername() );
		param.addParameter( "INSERTED" );
		
		insert( sql, param );
	}
	
}

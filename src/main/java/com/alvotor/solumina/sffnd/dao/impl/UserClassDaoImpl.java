/*
 * Maintains user class definitions in SFFND_USER_CLASS_DEF, keyed by USER_CLASS. It supports
 * counting, reading, inserting, updating, hard deleting and soft deleting. Inserts and updates
 * take UPDT_USERID from ContextUtil and set LAST_ACTION to INSERTED, UPDATED or DELETED. Only the
 * delete and obsolete paths uppercase the key before binding; the others match the key exactly as
 * passed.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUserClassDao;

import java.util.List;

public class UserClassDaoImpl extends JdbcDaoSupport implements IUserClassDao
{
	/**
	 * Returns 0 when the class is not defined, so callers can compare with 0 to test existence.
	 */
	public int getUserClassCount( String viUserClass )
	{
		String select = "SELECT COUNT(*) FROM SFFND_USER_CLASS_DEF WHERE USER_CLASS = ?";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter( viUserClass );
		
		return queryForInt(select, param);
	}
	
	public void insertUserClass( String viUserClass, String viUserClassDesc )
	{
		String sql = "INSERT INTO SFFND_USER_CLASS_DEF ( USER_CLASS , UPDT_USERID , TIME_STAMP , LAST_ACTION , OBSOLETE_RECORD_FLAG , USER_CLASS_DESC ) VALUES ( ? , ? , " + getTimestampFunction() + " , ? , ? , ? )";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserClass);
		param.addParameter(ContextUtil.getUsername());
		param.addParameter( "INSERTED" );
		// New classes start with the obsolete flag N.
		param.addParameter("N");
		param.addParameter(viUserClassDesc);
		
		insert(sql, param);
		
	}
	
	public List selectUserClass( String viUserClass)
	{
		String select = "SELECT USER_CLASS_DESC , OBSOLETE_RECORD_FLAG FROM SFFND_USER_CLASS_DEF WHERE USER_CLASS = ?";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter( viUserClass );
		
		return queryForList(select, param );
		
	}
	
	/**
	 * The arguments arrive as flag, description, class, but the class key is bound last to match
	 * the WHERE clause.
	 */
	public int updateUserClass( String viObsoleteRecordFlag, String viUserClassDesc, String viUserClass )
	{
		String update = "UPDATE SFFND_USER_CLASS_DEF SET UPDT_USERID = ? , TIME_STAMP = " + getTimestampFunction() + " , LAST_ACTION = ? , OBSOLETE_RECORD_FLAG = ? , USER_CLASS_DESC = ? WHERE USER_CLASS = ?";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(ContextUtil.getUsername());
		param.addParameter("UPDATED");
		param.addParameter(viObsoleteRecordFlag);
		param.addParameter(viUserClassDesc);
		param.addParameter(viUserClass);
		
		return update(update, param);
	}

	public void deleteUserClass( String viUserClass )
	{
		String sql = "DELETE FROM SFFND_USER_CLASS_DEF WHERE USER_CLASS = ? ";

		ParameterHolder param = new ParameterHolder();
		// toUpperCase throws NullPointerException when viUserClass is null, before any SQL runs.
		param.addParameter(viUserClass.toUpperCase());
		
		delete(sql, param);

	}
	
	/**
	 * Soft delete: sets the flag to Y and LAST_ACTION to DELETED, keeping the row.
	 */
	public int updateUserClassToObs(String viUserClass)
	{
		
		String update = "UPDATE SFFND_USER_CLASS_DEF SET OBSOLETE_RECORD_FLAG = ? , LAST_ACTION = ? , UPDT_USERID = ? , TIME_STAMP = " + getTimestampFunction() + " WHERE USER_CLASS = ?";

		ParameterHolder param = new ParameterHolder();
		param.addParameter("Y");
		param.addParameter("DELETED");
		param.addParameter(ContextUtil.getUsername());
		param.addParameter(viUserClass.toUpperCase());
		
		return update(update, param);

	}
	
}

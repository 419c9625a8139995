/*
 * Keeps unit type definitions in SFFND_UNIT_TYPE_DEF, keyed by UNIT_TYPE. Callers can add a type,
 * test whether it exists, change its description and obsolete flag, remove it outright, or mark it
 * obsolete while keeping the row. Each insert and update writes the caller-supplied user name to
 * UPDT_USERID, the SQL text from getTimestampFunction to TIME_STAMP, and INSERTED, UPDATED or
 * DELETED to LAST_ACTION. Each method builds its statement, fills a ParameterHolder in the same
 * order as the ? marks, and passes both to an inherited JdbcDaoSupport call; no state is kept
 * between calls.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import java.util.List;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUnitTypeDao;

public class UnitTypeDaoImpl extends JdbcDaoSupport implements
		IUnitTypeDao
{
	/**
	 * OBSOLETE_RECORD_FLAG is not in the column list, so a new row gets the column's default or
	 * null rather than an explicit flag.
	 */
	public void insertUnitType( String inUnitType, String inUnitTypeDescription, String userName )
	{
		StringBuffer sql = new StringBuffer()
		.append("INSERT INTO SFFND_UNIT_TYPE_DEF ( ")
		.append("    UNIT_TYPE, ")
		.append("    UNIT_TYPE_DESC, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION ")
		.append(") VALUES ( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(getTimestampFunction()+", ")
		.append("    ?  )");
		ParameterHolder param = new ParameterHolder();
		param.addParameter(inUnitType);
		param.addParameter(inUnitTypeDescription);
		param.addParameter(userName);
		param.addParameter("INSERTED");
		insert(sql.toString(), param);
		
	}
	
	/**
	 * The outer SELECT over the dual table yields one X row only when the EXISTS subquery finds
	 * this UNIT_TYPE, so the list holds 0 or 1 rows and size greater than 0 means the type exists.
	 */
	public boolean selectUnitTypeExists( String inUnitType )
	{
		StringBuilder sqlBuffer = new StringBuilder()
			.append("SELECT ? ")
			.append( getDualTable()+" ")
			.append("WHERE EXISTS ( ")
			.append("    SELECT ? ")
			.append("    FROM ")
			.append("    SFFND_UNIT_TYPE_DEF ")
			.append("   WHERE ")
			.append("    UNIT_TYPE = ? ) ");
	
		ParameterHolder param = new ParameterHolder();
		// Both select-list markers take the literal X only to fill the positional slots ahead of
		// the UNIT_TYPE key.
		param.addParameter("X");
		param.addParameter("X");
		param.addParameter(inUnitType);
		List results = queryForList(sqlBuffer.toString(), param );
		return ( results.size() > 0 );
	}
	
	/**
	 * Overwrites both the description and the obsolete flag with the caller's values, so passing
	 * null for either clears it, and returns the int from update; the key is bound last because
	 * WHERE comes last in the SQL.
	 */
	public int updateUnitType( String inUnitType, String inUnitTypeDescription, String inUserName, String inObsoleteRecordFlag)
	{
		
		StringBuffer sql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFFND_UNIT_TYPE_DEF ")
			.append("SET ")
			.append(" \tUNIT_TYPE_DESC = ?, ")
			.append(" \tOBSOLETE_RECORD_FLAG = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = ")
			.append(getTimestampFunction()+", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("\t UNIT_TYPE = ? ");

		ParameterHolder param = new ParameterHolder();	
		param.addParameter(inUnitTypeDescription);
		param.addParameter(inObsoleteRecordFlag);
		param.addParameter(inUserName);
		param.addParameter("UPDATED");
		param.addParameter(inUnitType);
		
		return update( sql.toString(), param );		
	}
	
	
	/**
	 * Removes the row physically, unlike updateUnitTypeAsObsolete, which keeps it and flags it.
	 */
	public int deleteUnitType( String inUnitType )
	{
		
		StringBuffer sql = new StringBuffer()
 					.append("DELETE FROM ")
					.append("    SFFND_UNIT_TYPE_DEF ")
					.append("WHERE  UNIT_TYPE = ?  ");

		ParameterHolder param = new ParameterHolder();	
		param.addParameter(inUnitType);
		
		return delete( sql.toString(), param );		
	}
	
	/**
	 * Soft delete: the row stays in the table with OBSOLETE_RECORD_FLAG Y and LAST_ACTION DELETED.
	 */
	public int updateUnitTypeAsObsolete( String inUnitType, String userName )
	{
		
			StringBuffer sql = new StringBuffer()
    					.append("UPDATE ")
    					.append("    SFFND_UNIT_TYPE_DEF ")
    					.append("SET ")
    					.append("    OBSOLETE_RECORD_FLAG = ?, ")
    					.append("    LAST_ACTION = ?, ")
    					.append("    UPDT_USERID = ?, ")
    					.append("    TIME_STAMP = ")
    					.append(getTimestampFunction()+" ")
    					.append("WHERE  UNIT_TYPE = ? ");

			ParameterHolder param = new ParameterHolder();	
			param.addParameter("Y");
			param.addParameter("DELETED");
			param.addParameter(userName);
			param.addParameter(inUnitType);
			
			return update( sql.toString(), param );		

	}
	
}

/*
 * Passes caller-built SQL text and its parameters unchanged to the inherited JdbcDaoSupport
 * helpers, so each caller owns the statement and the order of its bound values.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IPlanChangeDao;

import java.util.List;

public class PlanChangeDaoImpl extends JdbcDaoSupport implements IPlanChangeDao{

	@Override
	public void executeInsert(String insertSql, ParameterHolder parameters)
	{
		// Any result from insert is dropped, so callers get no row count from this method.
		insert(insertSql, parameters);	
	}

	@Override
	public int executeUpdate(String updateSql,
			ParameterHolder parameters) {
		return update(updateSql, parameters);

	}

	@Override
	public int executeDelete(String deleteSql,
			ParameterHolder parameters) {
		return delete(deleteSql, parameters);
	}

	@Override
	public List executeSelect(String selectSql) {
		// Overload for statements with nothing to bind; the other executeSelect binds a
		// ParameterHolder.
		return  queryForList(selectSql);

			
	}

	@Override
	public List executeSelect(String selectSql,
			ParameterHolder parameters) {
		return queryForList(selectSql, parameters);
	}

}

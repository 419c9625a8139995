package com.alvotor.solumina.sfwid.dao;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Runs statements by SQL id with bound parameters; update and delete return the number of rows
 * affected.
 */
public interface IPlanChangeDao
{
	/**
	 * The insert returns nothing, so callers cannot read the affected row count.
	 */
	public void executeInsert(String insertSql, ParameterHolder parameters);
	public int executeUpdate(String updateSql, ParameterHolder parameters);
	public int executeDelete(String deleteSql, ParameterHolder parameters);
	
	/**
	 * Executes the select of multiple rows
	 * @param selectSql - the SELECT statement text to execute
	 * @return - list<Map> of results
	 */
	public List executeSelect(String selectSql);
	
	/**
	 * Executes the select of multiple rows
	 * @param selectSql - the SELECT statement text to execute
	 * @param parameters - a ParameterHolder object
	 * @return - list<Map> of results
	 */
	public List executeSelect(String selectSql, ParameterHolder parameters);
	
}

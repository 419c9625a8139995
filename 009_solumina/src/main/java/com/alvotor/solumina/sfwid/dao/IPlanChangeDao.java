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
	public void executeInsert(String sqlId, ParameterHolder paramHolder);
	public int executeUpdate(String sqlId, ParameterHolder paramHolder);
	public int executeDelete(String sqlId, ParameterHolder paramHolder);
	
	/**
	 * Executes the select of multiple rows
	 * @param sqlId - the SQL id to execute
	 * @return - list<Map> of results
	 */
	public List executeSelect(String sqlId);
	
	/**
	 * Executes the select of multiple rows
	 * @param sqlId - the SQL id to execute
	 * @param paramHolder - a ParameterHolder object
	 * @return - list<Map> of results
	 */
	public List executeSelect(String sqlId, ParameterHolder paramHolder);
	
}

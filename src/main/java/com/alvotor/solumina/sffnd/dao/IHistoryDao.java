/*
 * Declares one lookup of a named parameter's value for a connection id.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IHistoryDao {
	public String selectParameterValue(String connectionId, String parameterName);
}

package com.alvotor.solumina.sffnd.application;

import java.sql.Clob;

public interface IReplaceLob {

	/**
	 * Takes the table and field as plain strings and returns a String, unlike the Clob overload
	 * below.
	 */
	String replaceLob(String tableName, String fieldName, String substituteValue);

	/**
	 * Works on a Clob in memory and returns a Clob, not a row in a table.
	 */
	Clob replaceLob(Clob lob, String oldValue, String newValue);

}

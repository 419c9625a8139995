/*
 * Contract for a row change, giving an action code, table name, column values and entity.
 */
package com.alvotor.solumina.alert;

import java.util.Map;

public interface DataChangeEvent {
	/**
	 * Fixed action codes, not consecutive numbers.
	 */
	public final static int ACTION_INSERT = 2;
	public final static int ACTION_UPDATE = 6;
	public final static int ACTION_DELETE = 5;

	public int getAction();

	public String getTable();

	public Map getColumnValues();

	public Object getEntity();
}

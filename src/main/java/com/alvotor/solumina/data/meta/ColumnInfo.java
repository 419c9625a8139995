package com.alvotor.solumina.data.meta;

/**
 * Metadata of one table column for data import and export: its name, whether rows may insert a
 * value into it, and the handler that reads, writes and matches its values.
 */
public class ColumnInfo {
	private String name;
	/**
	 * True by default, so only columns the database fills need an explicit false.
	 */
	private boolean insertable = true;
	private ColumnHandler handler;

	/**
	 * This leaves the name null. The getColumnInfo lookups in FKInfo and PKInfo then throw
	 * NullPointerException on such a column.
	 */
	public ColumnInfo() {
	}

	public ColumnInfo(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * False for columns the database fills itself (computed, identity, ROWID and the like).
	 */
	public boolean isInsertable() {
		return insertable;
	}

	/**
	 * @param insertable the insertable to set
	 */
	public void setInsertable(boolean insertable) {
		this.insertable = insertable;
	}

	/**
	 * @return the handler, or null when values move as plain strings
	 */
	public ColumnHandler getHandler() {
		return handler;
	}

	/**
	 * @param handler the handler to set
	 */
	public void setHandler(ColumnHandler handler) {
		this.handler = handler;
	}
}

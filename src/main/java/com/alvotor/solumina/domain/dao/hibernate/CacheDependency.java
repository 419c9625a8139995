package com.alvotor.solumina.domain.dao.hibernate;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Names the tables a stored procedure or function changes, so that HibernateSQLQueryCache clears
 * only the caches of those tables when the procedure is called. Defined as Spring beans in the
 * cache's procedureDependencies list.
 */
public class CacheDependency {
	private String name;
	private Pattern namePattern;
	private List tables;

	public String getName() {
		return name;
	}

	/**
	 * The procedure name as a regular expression, matched without regard to case against the
	 * whole name, e.g. "SFWID_.*" or "SFFND_UPDATE_ITEM".
	 */
	public void setName(String name) {
		this.name = name;
		// The pattern is compiled once, when the bean is set, so an invalid expression fails at
		// startup. matches() needs the whole name to match, so "SFWID_" alone does not match
		// "SFWID_X".
		this.namePattern = name == null ? null : Pattern.compile(name, Pattern.CASE_INSENSITIVE);
	}

	public List getTables() {
		return tables;
	}

	/**
	 * Table names the procedure writes to.
	 */
	public void setTables(List tables) {
		this.tables = tables;
	}

	/**
	 * True when the called procedure's name matches this dependency's name.
	 */
	public boolean nameMathes(String procedureName) {
		// A dependency without a name matches no procedure, and a null procedure name matches no
		// dependency.
		if (namePattern == null || procedureName == null)
			return false;
		return namePattern.matcher(procedureName).matches();
	}

	public String toString() {
		return "CacheDependency[" + name + " -> " + tables + "]";
	}
}

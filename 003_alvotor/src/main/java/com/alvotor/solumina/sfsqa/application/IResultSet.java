package com.alvotor.solumina.sfsqa.application;

import java.util.List;

public interface IResultSet {

	/**
	 * getCursor and testCursor take the same arguments; one returns a List, the other a String.
	 */
	public List getCursor(
			String sqlStatement,
			String fileText,
			String inputDelimeter,
			String columnHeadings,
			String useColumnHeadings);

	public String testCursor(
			String sqlStatement,
			String fileText,
			String inputDelimeter,
			String columnHeadings,
			String useColumnHeadings);

}

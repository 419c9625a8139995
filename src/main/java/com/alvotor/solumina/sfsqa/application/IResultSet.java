/*
 * Declares two queries that take the same five String parts: one returns a List, the other a
 * String.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.List;

public interface IResultSet {

	public List getCursor(
			String columnList,
			String hintsList,
			String tableList,
			String whereClause,
			String queryOrderBy);

	public String testCursor(
			String columnList,
			String hintsList,
			String tableList,
			String whereClause,
			String queryOrderBy);

}

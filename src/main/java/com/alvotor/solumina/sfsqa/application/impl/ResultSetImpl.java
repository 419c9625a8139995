/*
 * Assembles the text of a SELECT statement from column, hint, table, where and order-by fragments
 * and returns it without running it; getCursor returns null.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sfsqa.application.IResultSet;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A class to implement the resultSet interface.
 */
public class ResultSetImpl implements IResultSet
{

  /**
   * @see com.alvotor.solumina.sfsqa.application.IResultSet#getCursor(java.lang.String, java.lang.String, java.lang.String, java.lang.String,
   *   java.lang.String)
   */
  public List getCursor(String columnList, String hintsList, String tableList, String whereClause, String queryOrderBy)
  {
    return null;
  }

  /**
   * @see com.alvotor.solumina.sfsqa.application.IResultSet#testCursor(java.lang.String, java.lang.String, java.lang.String, java.lang.String,
   *   java.lang.String)
   */
  public String testCursor(String columnList, String hintsList, String tableList, String whereClause, String queryOrderBy)
  {
    StringBuffer query = new StringBuffer();

    // Each null or empty fragment becomes "", so the word "null" never appears in the built text.
    columnList = StringUtils.defaultIfEmpty(columnList, "");
    hintsList = StringUtils.defaultIfEmpty(hintsList, "");
    tableList = StringUtils.defaultIfEmpty(tableList, "");
    whereClause = StringUtils.defaultIfEmpty(whereClause, "");

    // The ORDER BY line is added only when queryOrderBy is non-empty. Example: columns "A", table
    // "T", where "X=1", order "A" give "SELECT A\nFROM T\nWHERE X=1\nORDER BY A".
    if (StringUtils.isNotEmpty(queryOrderBy))
    {
      // The hints are appended directly before the column list with no separator, so any spacing
      // between them has to be in the fragments.
      query = query.append("SELECT ").append(hintsList).append(columnList).append("\n").append("FROM ").append(tableList).append("\n").append("WHERE ").append(whereClause).append("\n").append(
          "ORDER BY ").append(queryOrderBy);
    }
    else
    {
      // The WHERE keyword is written in both branches, whatever whereClause holds.
      query = query.append("SELECT ").append(hintsList).append(columnList).append("\n").append("FROM ").append(tableList).append("\n").append("WHERE ").append(whereClause);

    }

    return query.toString();
  }

}

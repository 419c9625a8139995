/*
 * Default column handling: values are bound with setObject and read with getString, and the match
 * predicate is a plain equality with one placeholder. Subclasses override these per column type.
 */
package com.alvotor.solumina.data.meta;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ColumnHandler {

   public void setColumnValue(PreparedStatement ps, int parameterIndex, Object value) throws SQLException {
      ps.setObject(parameterIndex, value);
   }

   public String getColumnValue(ResultSet rs, String columnName) throws SQLException {
      return rs.getString(columnName);
   }

   public String getColumnPredicate(String columnName) {
      // For column ITEM_ID the predicate is "ITEM_ID=?".
      return columnName + "=?";
   }
}

/*
 * Ignores column contents entirely: every write binds SQL NULL whatever value is given, and every
 * read returns null without touching the result set.
 */
package com.alvotor.solumina.data.meta;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NullColumnHandler extends ColumnHandler {

   @Override
   public void setColumnValue(PreparedStatement ps, int parameterIndex, Object value) throws SQLException {
      ps.setObject(parameterIndex, null);
   }

   @Override
   public String getColumnValue(ResultSet rs, String columnName) throws SQLException {
      return null;
   }
}

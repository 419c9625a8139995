/*
 * Carries numeric columns as decimal strings through BigDecimal, so values keep their full
 * precision and scale instead of passing through floating point. Reads give null for SQL NULL, and
 * writes parse the string.
 */
package com.alvotor.solumina.data.meta;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NumericColumnHandler extends ColumnHandler {
   public NumericColumnHandler() {
      super();
   }

   @Override
   public String getColumnValue(ResultSet rs, String columnName) throws SQLException {
      BigDecimal num = rs.getBigDecimal(columnName);
      if (num != null) {
         return num.toString();
      } else {
         return null;
      }
   }

   @Override
   public void setColumnValue(PreparedStatement ps, int parameterIndex, Object value) throws SQLException {
      if (value != null) {
         // The string must be a valid BigDecimal such as "12.50"; other text makes the constructor
         // throw NumberFormatException.
         BigDecimal num = new BigDecimal((String) value);
         ps.setBigDecimal(parameterIndex, num);
      } else {
         ps.setObject(parameterIndex, value);
      }
   }
}

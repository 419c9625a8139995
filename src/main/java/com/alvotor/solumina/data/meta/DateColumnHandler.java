/*
 * Converts date columns to and from text in the pattern MM/dd/yyyy HH:mm:ss, reading through
 * getObject and writing a Timestamp.
 */
package com.alvotor.solumina.data.meta;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateColumnHandler extends ColumnHandler {
   @Override
   public String getColumnValue(ResultSet rs, String columnName) throws SQLException {
      Object obj = rs.getObject(columnName);
      if (obj != null) {
         // A new SimpleDateFormat is built on each call because instances are not safe to share
         // across threads.
         SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
         return sdf.format(obj);
      } else {
         return null;
      }
   }

   @Override
   public void setColumnValue(PreparedStatement ps, int parameterIndex, Object value) throws SQLException {
      String s = (String) value;
      // The value is trimmed before parsing, so " 01/02/2020 13:05:00 " parses normally, while
      // null, empty or blank text binds SQL NULL.
      if (s != null && (s = s.trim()).length() > 0) {
         try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date d = sdf.parse(s);
            ps.setTimestamp(parameterIndex, new Timestamp(d.getTime()));
         } catch (ParseException e) {
            // A parse failure is rethrown as SQLException, so callers handle a single exception
            // type.
            throw new SQLException(e);
         }
      } else {
         ps.setObject(parameterIndex, null);
      }
   }
}

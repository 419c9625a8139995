/*
 * Carries binary column values as Base64 text so they can travel as strings. getColumnValue
 * encodes the bytes read from the result set, and setColumnValue decodes the string back before
 * binding it with setBytes. Null passes through unchanged in both directions.
 */
package com.alvotor.solumina.data.meta;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.codec.binary.Base64;

public class BinaryColumnHandler extends ColumnHandler {
   public BinaryColumnHandler() {
      super();
   }

   public String encode(byte[] bytes) {
      if (bytes == null) {
         return null;
      } else {
         bytes = Base64.encodeBase64(bytes);
         // Base64 output is ASCII, so turning it into a String with the default charset keeps the
         // text intact.
         return new String(bytes);
      }
   }

   public byte[] decode(String s) {
      if (s == null) {
         return null;
      } else {
         return Base64.decodeBase64(s.getBytes());
      }
   }

   @Override
   public void setColumnValue(PreparedStatement ps, int parameterIndex, Object value) throws SQLException {
      ps.setBytes(parameterIndex, decode((String) value));
   }

   @Override
   public String getColumnValue(ResultSet rs, String columnName) throws SQLException {
      byte[] bytes = rs.getBytes(columnName);
      return encode(bytes);
   }
}

/*
 * Moves BLOB column values between JDBC and Base64 text, reusing the encode and decode inherited
 * from BinaryColumnHandler. Reads pull the whole blob into one byte array before encoding. Writes
 * decode the text and pass the bytes to the Spring LobHandler's LobCreator, so a LobHandler must
 * be set through the constructor or setter before a non-null value is written.
 */
package com.alvotor.solumina.data.meta;

import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.support.lob.LobHandler;

public class BLOBColumnHandler extends BinaryColumnHandler {
   private LobHandler lobHandler;

   public BLOBColumnHandler() {
   }

   public BLOBColumnHandler(LobHandler lobHandler) {
      this.lobHandler = lobHandler;
   }

   public LobHandler getLobHandler() {
      return lobHandler;
   }

   public void setLobHandler(LobHandler lobHandler) {
      this.lobHandler = lobHandler;
   }

   @Override
   public String getColumnValue(ResultSet rs, String columnName) throws SQLException {
      Blob b = rs.getBlob(columnName);
      if (b != null) {
         // Blob positions start at 1, and the length is cast to int so the whole blob is read in
         // one call.
         byte[] bytes = b.getBytes(1L, (int) b.length());
         return encode(bytes);
      } else {
         return null;
      }
   }

   @Override
   public void setColumnValue(PreparedStatement ps, int parameterIndex, Object value) throws SQLException {
      if (value != null) {
         byte[] bytes = decode((String) value);
         lobHandler.getLobCreator().setBlobAsBytes(ps, parameterIndex, bytes);
      } else {
         // A null value skips the LobHandler and binds SQL NULL through setObject.
         ps.setObject(parameterIndex, value);
      }
   }
}

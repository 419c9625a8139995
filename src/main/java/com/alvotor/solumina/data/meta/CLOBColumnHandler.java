/*
 * Reads CLOB columns as whole strings and writes strings back through the Spring LobHandler's
 * LobCreator, which needs a LobHandler set by the constructor or setter before any non-null write.
 * A null column reads as null, and a null value is bound as SQL NULL without using the LobHandler.
 */
package com.alvotor.solumina.data.meta;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.support.lob.LobHandler;

public class CLOBColumnHandler extends ColumnHandler {
   private LobHandler lobHandler;

   public CLOBColumnHandler() {
   }

   public CLOBColumnHandler(LobHandler lobHandler) {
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
      Clob c = rs.getClob(columnName);
      if (c != null) {
         // Clob positions start at 1, and the length is cast to int so the whole text is read in
         // one call.
         return c.getSubString(1L, (int) c.length());
      } else {
         return null;
      }
   }

   @Override
   public void setColumnValue(PreparedStatement ps, int parameterIndex, Object value) throws SQLException {
      if (value != null) {
         lobHandler.getLobCreator().setClobAsString(ps, parameterIndex, (String) value);
      } else {
         ps.setObject(parameterIndex, value);
      }
   }
}

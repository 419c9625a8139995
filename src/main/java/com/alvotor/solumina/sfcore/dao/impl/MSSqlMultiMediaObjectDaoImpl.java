/*
 * Deletes a multimedia object on SQL Server by calling SFCORE_MM_OBJECT_DELETE with the object id
 * as input and three VARCHAR outputs, then returns those outputs in a map; all other operations
 * come from the shared base class.
 */
package com.alvotor.solumina.sfcore.dao.impl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

public class MSSqlMultiMediaObjectDaoImpl extends MultiMediaObjectDaoImpl
{
  public Map deleteMultiMediaObject(String objectId)
  {
    StringBuffer callsql = new StringBuffer();
    final String objectIdF = objectId;
    callsql.append("{call SFCORE_MM_OBJECT_DELETE(?, ?, ?, ?)}");

    return (Map)getJdbcTemplate().execute(callsql.toString(), new CallableStatementCallback()
    {
      public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
      {
        cs.setString(1, objectIdF);
        // The outputs must be registered before execute so that their values can be read
        // afterwards.
        cs.registerOutParameter(2, Types.VARCHAR);
        cs.registerOutParameter(3, Types.VARCHAR);
        cs.registerOutParameter(4, Types.VARCHAR);
        cs.execute();

        String actionStatus = cs.getString(2);
        String changeList = cs.getString(3);
        String errorMessage = cs.getString(4);

        // The ERROR_MESSAGE key appears only in this variant, because the Oracle call has no third
        // output.
        Map returnValues = new HashMap();
        returnValues.put("ACTION_STATUS", actionStatus);
        returnValues.put("CHANGE_LIST", changeList);
        returnValues.put("ERROR_MESSAGE", errorMessage);

        return returnValues;
      }
    });
  }
}

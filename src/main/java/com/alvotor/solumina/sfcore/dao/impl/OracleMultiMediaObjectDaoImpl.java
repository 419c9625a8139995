/*
 * Deletes a multimedia object on Oracle by calling SFCORE_MM_OBJECT_DELETE with the object id and
 * two VARCHAR outputs, then returns them in a map; the other operations are inherited from the
 * shared base class.
 */
package com.alvotor.solumina.sfcore.dao.impl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

public class OracleMultiMediaObjectDaoImpl extends MultiMediaObjectDaoImpl
{
  public Map deleteMultiMediaObject(String objectId)
  {
    StringBuffer callsql = new StringBuffer();
    final String objectIdF = objectId;
    callsql.append("{call SFCORE_MM_OBJECT_DELETE(?, ?, ?)}");
    
    return (Map) getJdbcTemplate().execute(callsql.toString(), new CallableStatementCallback()
    {
      public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
      {
        cs.setString(1, objectIdF);
        cs.registerOutParameter(2, Types.VARCHAR);
        cs.registerOutParameter(3, Types.VARCHAR);
        cs.execute();
    
        String actionStatus = cs.getString(2);
        String changeList = cs.getString(3);
    
        // Callers get only ACTION_STATUS and CHANGE_LIST here, and unlike the SQL Server variant
        // there is no ERROR_MESSAGE key, so a lookup of that key yields null.
        Map returnValues = new HashMap();
        returnValues.put("ACTION_STATUS", actionStatus);
        returnValues.put("CHANGE_LIST", changeList);
    
        return returnValues;
      }
    });
  }  
}

/*
 * Reads work-location data: the locations assigned to a user, every defined work location name,
 * and whether a given name is defined.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.IWorkLocationDao;

import java.util.List;

public class WorkLocationDaoImpl extends JdbcDaoSupport implements IWorkLocationDao {

   /**
    * Lists the ASGND_LOCATION_ID values of the user in SFFND_USER_WORK_CENTERS; a user with no
    * assignments gives an empty list.
    */
   @Override
   @SuppressWarnings("rawtypes")
   public List selectAssignedWorkLocation( String userId ) {
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    ASGND_LOCATION_ID " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFFND_USER_WORK_CENTERS " );
      strSQL.append( "WHERE " );
      strSQL.append( "    USERID = ? " );
      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( userId );

      return queryForList( strSQL.toString(), paramHolder );
   }

   /**
    * Lists every WORK_LOC in SFFND_WORK_LOC_DEF with no filter and no ORDER BY, so the database
    * decides the row order.
    */
   @Override
   @SuppressWarnings("rawtypes")
   public List selectWorkLocation() {

      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    WORK_LOC " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFFND_WORK_LOC_DEF " );
      return queryForList( strSQL.toString() );
   }

   /**
    * Upper-cases both the column and the argument, so "plant a" matches "PLANT A"; any number of
    * matching rows counts as existing, and a null location matches nothing.
    */
   @Override
   public boolean isWorkLocationExists( String location ) {
      String selectSql = " SELECT " + "     LOCATION_ID " + " FROM " + "     SFFND_WORK_LOC_DEF " + " WHERE "
            + "     UPPER(WORK_LOC) = UPPER(?) ";

      ParameterHolder params = new ParameterHolder();
      params.addParameter( location );

      return queryForList( selectSql, params ).size() > 0;
   }

}

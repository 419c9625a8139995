/*
 * Answers two user and work-location questions, each with one fixed query passed to an inherited
 * JdbcDaoSupport helper: whether a user is assigned to a location, and which location ID a work
 * location name maps to.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISystemAdminDao;

import java.util.List;

public class SystemAdminDaoImpl extends JdbcDaoSupport implements ISystemAdminDao {

   /**
    * Looks for a row in SFFND_USER_WORK_CENTERS that pairs the user with the location ID, using
    * the same dual-table EXISTS pattern as the plan subject check.
    */
   @Override
   public boolean selectUserWorkCenterExists( String userId, String assignedLocationId ) {
      boolean blnFound = false;

      // empty dual table 'x' is substracted to see if userWorkCenter returns
      // row
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    ? " );
      strSQL.append( getDualTable() );
      strSQL.append( "WHERE " );
      strSQL.append( "    EXISTS ( " );
      strSQL.append( "        SELECT " );
      strSQL.append( "            ? " );
      strSQL.append( "        FROM " );
      strSQL.append( "            SFFND_USER_WORK_CENTERS " );
      strSQL.append( "        WHERE " );
      strSQL.append( "            USERID = ? AND " );
      strSQL.append( "            ASGND_LOCATION_ID = ?) " );

      // The two "X" values fill the outer and inner select markers, so the user and location bind
      // third and fourth.
      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( "X" );
      paramHolder.addParameter( "X" );
      paramHolder.addParameter( userId );
      paramHolder.addParameter( assignedLocationId );

      @SuppressWarnings( "rawtypes" )
      List list = queryForList( strSQL.toString(), paramHolder );

      // The outer query returns at most one row however many rows match, so any non-empty list
      // means the user is assigned.
      if ( list.size() > 0 ) {
         blnFound = true;
      }
      return blnFound;
   }

   /**
    * Maps a work location name to its LOCATION_ID by direct comparison with no UPPER applied,
    * unlike isWorkLocationExists, which compares upper-cased values.
    */
   @Override
   public String selectLocationId( String workLocation ) {
      StringBuffer selectSQL = new StringBuffer();

      selectSQL.append( " SELECT " );
      selectSQL.append( "     LOCATION_ID " );
      selectSQL.append( " FROM " );
      selectSQL.append( "     SFFND_WORK_LOC_DEF " );
      selectSQL.append( " WHERE " );
      selectSQL.append( "     WORK_LOC = ? " );

      ParameterHolder params = new ParameterHolder();
      params.addParameter( workLocation );

      return queryForString( selectSQL.toString(), params );
   }

}

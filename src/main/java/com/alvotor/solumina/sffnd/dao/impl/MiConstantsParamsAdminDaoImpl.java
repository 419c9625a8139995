/*
 * Reads and maintains dated configuration parameters in SFMI_GLOBAL_CONFIGURATION_ADM, and
 * computes average shift ratings for a work location. In that table a row is keyed by location
 * number, parameter name and effective-from date. The insert, update, delete, duplicate check and
 * old-record lookup all find rows by that key. Every date they take is a string converted with
 * TO_DATE using the MM/DD/YYYY mask, so callers must format dates that way. The SQL relies on
 * Oracle's TO_DATE, SYSDATE and DUAL. Reads go through the inherited queryForList and queryForMap
 * helpers, and writes through insert, update and delete.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.MIJdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IMiConstantsParamsAdminDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MiConstantsParamsAdminDaoImpl extends MIJdbcDaoSupport implements IMiConstantsParamsAdminDao {
	
	/**
	 * Returns every configuration row, optionally narrowed by a SQL condition built by the caller,
	 * sorted by location and then parameter name.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectConstantsParamsAdminValues(String whereClause) {
		
		 StringBuilder selectSql = new StringBuilder()
         .append(" SELECT ")
         .append("     LOCATION_NO, ")
         .append("     PARAMETER_NAME, ")
         .append("     PARAMETER_VALUE, ")
         .append("     EFFECTIVE_FROM_DATE, ")
         .append(" \t   EFFECTIVE_TO_DATE, ")
         .append("     PARAMETER_DESCRIPTION, ")
         .append(" \t   TIME_STAMP ")
         .append(" FROM ")
         .append("     SFMI_GLOBAL_CONFIGURATION_ADM ")
         .append(" WHERE 1=1 ")
       ;
		 
		 // WHERE 1=1 lets the optional condition be attached with a plain AND. A null or empty
		 // whereClause leaves the query unfiltered and returns all rows. The text must be a valid
		 // SQL condition over this table's columns.
		 if(StringUtils.isNotEmpty(whereClause)){
			 selectSql.append(" AND "+whereClause);
		 }
		 
		 selectSql.append(" ORDER BY LOCATION_NO,PARAMETER_NAME ");
		 
		return queryForList(selectSql.toString());	
		
	}

	/**
	 * Averages the schedule, quality and cost ratings of shift ratings for one location,
	 * optionally narrowed to a department, a work center and a calendar date range.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Map selectShiftAvgScheduleRating(String workLocation,
			String workDepartment, String workCenter, Date fromDate, Date toDate) {
		
		// COALESCE(?, column) makes a null department or center compare the column with itself, so
		// that filter stops narrowing. Rows whose column is null still drop out, because null
		// never equals null in SQL. Each date bound works the same way through CASE: a null
		// fromDate leaves B.CALENDAR_DATE >= B.CALENDAR_DATE.
		StringBuilder selectSql = new StringBuilder()
        .append(" SELECT ")
        .append(" \t   AVG(A.SCHED_RATING_AVG) AS SCHEDULE_RATING ")
        .append(" \t  ,AVG(A.QA_RATING_AVG) AS QA_RATING \t  ")
        .append(" \t  ,AVG(A.COST_RATING_AVG) AS COST_RATING  ")
		.append(" FROM ")
        .append(" \t   SFMI_CENTER_SHIFTS_RATINGS A, ")
        .append("     SFMI_CENTER_DIM C, ")
        .append("     SFMI_DATE_DIM B ")
        .append(" WHERE ")
        .append(" \t   A.CENTER_K = C.CENTER_K AND ")
        .append(" \t   C.LOCATION_NO = ? AND ")
        .append(" \t   C.DEPT_NO = COALESCE(?,C.DEPT_NO) AND ")
        .append(" \t   C.CENTER_NO = COALESCE(?,C.CENTER_NO) AND ")
        .append(" \t   A.SHIFT_START_MFG_DATE_K = B.DATE_K AND ")
        .append(" \t   B.CALENDAR_DATE >= (CASE WHEN ? IS NOT NULL THEN ? ELSE B.CALENDAR_DATE END) AND ")
        .append(" \t   B.CALENDAR_DATE <= (CASE WHEN ? IS NOT NULL THEN ? ELSE B.CALENDAR_DATE END) ")
      ;
		 
		
		// Seven placeholders, in order: location, department, center, then fromDate twice and
		// toDate twice. Each date is used once in the IS NOT NULL test and once as the bound
		// inside its CASE.
		ParameterHolder params = new ParameterHolder();
 		params.addParameter(workLocation);
 		params.addParameter(workDepartment);
 		params.addParameter(workCenter);
 		params.addParameter(fromDate);
 		params.addParameter(fromDate);
 		params.addParameter(toDate);
 		params.addParameter(toDate);
 		
		// With aggregates and no GROUP BY the query yields exactly one row, and its three averages
		// are null when no ratings match.
		return queryForMap(selectSql.toString(),params);
	}

	/**
	 * Adds one configuration row; the two dates are MM/DD/YYYY strings and TIME_STAMP is set from
	 * the database's SYSDATE.
	 */
	@Override
	public void insertConstParamsAdminValue(String locationNo,String paramsName,String paramsValue,String paramsDesc,String fromDate,String toDate) {
		
	      // The INSERT has no column list, so values bind by the table's column order: location,
	      // name, value, description, from date, to date, time stamp. Adding or reordering table
	      // columns breaks this statement.
	      StringBuffer instString = new StringBuffer()
	         .append(" INSERT  ")
	         .append("     INTO SFMI_GLOBAL_CONFIGURATION_ADM")
	         .append(" VALUES ( ")
	         .append("     ? ,")
	         .append("     ? ,")
	         .append("     ? ,")
	         .append("     ? ,")
	         .append("     TO_DATE(?,'MM/DD/YYYY') ,")
	         .append("     TO_DATE(?,'MM/DD/YYYY') ,")
	         .append("     (SELECT SYSDATE FROM DUAL) ) ")
	         ;
	         
 	      // Bound in the same order as the VALUES placeholders; the seventh value comes from
 	      // SYSDATE, not from a parameter.
 	      ParameterHolder params = new ParameterHolder();
 	      params.addParameter(locationNo);
 	      params.addParameter(paramsName);
 	      params.addParameter(paramsValue);
 	      params.addParameter(paramsDesc);
 	      params.addParameter(fromDate);
 	      params.addParameter(toDate);
          
 	      insert(instString.toString(),params);
        
	}

	/**
	 * Removes the rows matching the location, parameter name and effective-from date.
	 */
	@Override
	public void deleteConstParamsAdminValue(String locationNo,String paramsName,String fromDate) {
		
		StringBuffer deleteSql = new StringBuffer()
         .append("DELETE ")
         .append("    FROM  ")
         .append("        SFMI_GLOBAL_CONFIGURATION_ADM ")
         .append(" WHERE ")
         .append("     LOCATION_NO = ? AND ")
         .append("     PARAMETER_NAME = ? AND ")
         .append("     EFFECTIVE_FROM_DATE = TO_DATE(?,'MM/DD/YYYY') ")
         	
        ;
		
 	   ParameterHolder params = new ParameterHolder();
	   params.addParameter(locationNo);
	   params.addParameter(paramsName);
	   params.addParameter(fromDate);
	   
 	   delete(deleteSql.toString(),params);
	}
	
	/**
	 * Changes the value, description and effective-to date of the row with this key and refreshes
	 * TIME_STAMP; the key columns stay untouched.
	 */
	@Override
	public int updateConstParamsAdminValue(String locationNo,String paramsName,String paramsValue,String paramsDesc,String fromDate,String toDate) {
		
		 StringBuffer updtString = new StringBuffer()
	         .append(" UPDATE ")
	         .append("     SFMI_GLOBAL_CONFIGURATION_ADM ")
	         .append(" SET ")
	         .append("     PARAMETER_VALUE = ? ,")
	         .append(" \t  PARAMETER_DESCRIPTION = ? ,")
	         .append("     EFFECTIVE_TO_DATE = TO_DATE(?,'MM/DD/YYYY') ,")
	         .append("     TIME_STAMP = (SELECT SYSDATE FROM DUAL) ")
	         .append(" WHERE ")
	         .append("     LOCATION_NO = ? AND ")
	         .append("     PARAMETER_NAME = ? AND ")
	         .append("     EFFECTIVE_FROM_DATE = TO_DATE(?,'MM/DD/YYYY')  ")
	         ;
	         
	         // The SET values come first, then the three WHERE key values, matching the
	         // placeholder order.
	         ParameterHolder params = new ParameterHolder();
	         params.addParameter(paramsValue);
	         params.addParameter(paramsDesc);
	         params.addParameter(toDate);
	         params.addParameter(locationNo);
	         params.addParameter(paramsName);
	         params.addParameter(fromDate);
	         // Returns the affected row count, which is 0 when no row has this key.
	         return update(updtString.toString(), params);
	     }

	/**
	 * Reports whether a row with this location, parameter name and effective-from date already
	 * exists.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public boolean selectDuplicateConstantParams(String locationNo, String paramsName,	String fromDate) {
		
		   // SELECT ? FROM DUAL WHERE EXISTS (...) returns one row when any match exists and none
		   // otherwise, however many rows match. The two leading placeholders only fill the select
		   // lists and are bound to "X".
		   StringBuffer selectSql = new StringBuffer()
		         .append(" SELECT ") 
		         .append("     ? ")
		         .append(" FROM DUAL ")
		         .append(" WHERE ")
		         .append("    EXISTS ( ")
		         .append("    \tSELECT ")
		         .append("        \t? ")
		         .append("    \tFROM ")
		         .append("    \t\tSFMI_GLOBAL_CONFIGURATION_ADM ")
		         .append("\t\tWHERE ")
		         .append("           LOCATION_NO = ? AND ")
		         .append("           PARAMETER_NAME = ? AND ")
		         .append("           EFFECTIVE_FROM_DATE = TO_DATE(?,'MM/DD/YYYY') ) ")
		         ;
		         
		         ParameterHolder params = new ParameterHolder();
		         params.addParameter("X");
		         params.addParameter("X");
		         params.addParameter(locationNo);
		         params.addParameter(paramsName);
		         params.addParameter(fromDate);
		         
		         
		         List constDataExists = queryForList(selectSql.toString(), params);
		         // One returned row means the key is taken; an empty list means it is free.
		         if(    constDataExists.size() > 0){
		             return true;
		         }
		         return false;	
	}

	/**
	 * Lists the effective-from and effective-to dates of every row for one location and parameter,
	 * earliest from date first.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectExistingConstantParams(String locationNo, String paramsName) {
		
		 StringBuffer selectSql = new StringBuffer()
	         .append("    \tSELECT ")
	         .append("        \tEFFECTIVE_FROM_DATE, ")
	         .append("        \tEFFECTIVE_TO_DATE ")
	         .append("    \tFROM ")
	         .append("    \t\tSFMI_GLOBAL_CONFIGURATION_ADM ")
	         .append("\t\tWHERE ")
	         .append(" LOCATION_NO = ? AND ")
	         .append(" PARAMETER_NAME = ? ")
	         .append(" ORDER BY EFFECTIVE_FROM_DATE ASC ")
	         ;
	         ParameterHolder params = new ParameterHolder();
	         params.addParameter(locationNo);
	         params.addParameter(paramsName);
	         
		return queryForList(selectSql.toString(),params);
	}

	/**
	 * Moves the row found by oldFromDate to new effective-from and effective-to dates, refreshes
	 * TIME_STAMP and returns the updated row count.
	 */
	@Override
	public int updateConstParamsFromToDate(String locationNo,String paramsName,String fromDate,String toDate,String oldFromDate) {

		
		 // The WHERE uses oldFromDate because EFFECTIVE_FROM_DATE is part of the row key and is
		 // being overwritten. Passing the new fromDate there would match nothing, or a different
		 // row.
		 StringBuffer updtString = new StringBuffer()
	         .append(" UPDATE ")
	         .append("     SFMI_GLOBAL_CONFIGURATION_ADM ")
	         .append(" SET ")
	         .append("     EFFECTIVE_FROM_DATE = TO_DATE(?,'MM/DD/YYYY'), ")
	         .append("     EFFECTIVE_TO_DATE = TO_DATE(?,'MM/DD/YYYY'), ")
	         .append("     TIME_STAMP = (SELECT SYSDATE FROM DUAL) ")
	         .append(" WHERE ")
	         .append("     LOCATION_NO = ? AND ")
	         .append("     PARAMETER_NAME = ? AND ")
	         .append("     EFFECTIVE_FROM_DATE = TO_DATE(?,'MM/DD/YYYY')  ")
	         ;
	         
	         // The new from and to dates bind first for SET, then location, name and oldFromDate
	         // for WHERE.
	         ParameterHolder params = new ParameterHolder();
	         params.addParameter(fromDate);
	         params.addParameter(toDate);
	         params.addParameter(locationNo);
	         params.addParameter(paramsName);
	         params.addParameter(oldFromDate);
	         return update(updtString.toString(), params);
		
	}


	/**
	 * Fetches the effective-to date of the single row with this location, parameter name and
	 * effective-from date.
	 */
	@SuppressWarnings("rawtypes")
	public Map selectOldConstantParamsRecord(String locationNo,	String paramsName, String fromDate) {
		
		StringBuffer selectSql = new StringBuffer()
        .append(" SELECT ") 
        .append("     EFFECTIVE_TO_DATE ")
        .append(" FROM ")
        .append("     SFMI_GLOBAL_CONFIGURATION_ADM ")
        .append(" WHERE ")
        .append("     LOCATION_NO = ? AND ")
        .append("     PARAMETER_NAME = ? AND ")
        .append("     EFFECTIVE_FROM_DATE = TO_DATE(?,'MM/DD/YYYY') ")
        ;
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(locationNo);
        params.addParameter(paramsName);
        params.addParameter(fromDate);
        
        
        return queryForMap(selectSql.toString(), params);	
	}	

}

/*
 * Reads and writes a user's work-center assignments in SFFND_USER_WORK_CENTERS, checks that
 * location, department and center definitions exist, and runs the lookups used to list the crew or
 * machines for an order operation and to compare a user's prior jobs with the current one. Every
 * method builds SQL text and fills a ParameterHolder whose add order must match the ? placeholders
 * from left to right. It then passes both to the inherited JdbcDaoSupport helpers queryForInt,
 * queryForList, insert, update or delete. The count, update and delete of assignments match
 * department and center so that a null argument finds a null column. The four experience checks
 * wrap their test in SELECT ... WHERE EXISTS and turn a non-empty result into true. The class
 * declares no fields, so each call stands alone.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUserWorkCenterDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implements IUserWorkCenterDao on JdbcDaoSupport. The base class's getTimestampFunction,
 * getDualTable and getSchemaPrefix return SQL fragments that are spliced into the statement text
 * rather than bound as parameters.
 */
public class UserWorkCenterDaoImpl extends JdbcDaoSupport implements IUserWorkCenterDao {

    /**
     * Returns the count of existing user work center assignments, based on the work center attributes. 
     */
    @Override
    public int getExistingUserWorkCenterCount(final String userId, final String assignedLocationId, final String assignedDepartmentId, final String assignedCenterId) {
    	// Department and center are matched null-safely: the left CASE turns a null column into
    	// 'N/A' and the right CASE turns a null argument into 'N/A', so null matches null.
    	// Example: a stored NULL department with a null argument gives 'N/A' = 'N/A' and the row
    	// counts, while a stored 'D1' with a null argument gives 'D1' = 'N/A' and it does not.
    	// User and location use plain =, so a null there matches no row.
    	final String select = "SELECT COUNT(*) FROM SFFND_USER_WORK_CENTERS WHERE" + " USERID = ?" + " AND ASGND_LOCATION_ID = ?"
    	+ " AND (CASE WHEN " + " ASGND_DEPARTMENT_ID IS NULL THEN " + " ? ELSE " + " ASGND_DEPARTMENT_ID END) " 
    	+ " = " + " (CASE WHEN " + " ? " + " IS NULL THEN " + " ? ELSE " + " ? END) "
    	+ " AND (CASE WHEN " + " ASGND_CENTER_ID IS NULL THEN " + " ? ELSE " + " ASGND_CENTER_ID END) "
    	+ " = " + " (CASE WHEN " + " ? " + " IS NULL THEN " + " ? ELSE " + " ? END) ";
    	// Ten values for ten placeholders: user and location come first. The department then takes
    	// four in a row: the column fallback 'N/A', the tested argument, the 'N/A' used when it is
    	// null, and the argument again. The center repeats the same four.
    	final ParameterHolder params = new ParameterHolder();
    	params.addParameter(userId);
    	params.addParameter(assignedLocationId);
    	params.addParameter("N/A");
    	params.addParameter(assignedDepartmentId);
    	params.addParameter("N/A");
    	params.addParameter(assignedDepartmentId);
    	params.addParameter("N/A");
    	params.addParameter(assignedCenterId);
    	params.addParameter("N/A");
    	params.addParameter(assignedCenterId);
    	
    	// Zero means no assignment matched the user, location, department and center as compared
    	// above.
    	return queryForInt(select, params);
    }
    
    /**
     * Inserts an assignment without a shift, storing department and center as given, including
     * null. UPDT_USERID is read from the current security context through ContextUtil. TIME_STAMP
     * is produced by the database through getTimestampFunction spliced into VALUES, and
     * LAST_ACTION is fixed to 'INSERTED'.
     */
    @Override
    public void insertUserWorkCenter(final String userId, final String assignedLocationId, final String assignedDepartmentId, final String assignedCenterId) {
        final String insertSql = "INSERT INTO SFFND_USER_WORK_CENTERS" + " ( " + " USERID " + ", ASGND_LOCATION_ID "
                + ", ASGND_DEPARTMENT_ID " + ", ASGND_CENTER_ID " + ", UPDT_USERID " + ", TIME_STAMP " + ", LAST_ACTION"
                + " ) VALUES ( " + " ? " + ", ? " + ", ? " + ", ? " + ", ? " + ", " + getTimestampFunction()
                + " , ? )";

        // Six values for six placeholders. The timestamp has no placeholder, so nothing is added
        // for it between the user name and 'INSERTED'.
        final ParameterHolder params = new ParameterHolder();
        params.addParameter(userId);
        params.addParameter(assignedLocationId);
        params.addParameter(assignedDepartmentId);
        params.addParameter(assignedCenterId);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        insert(insertSql, params);
    }
    /**
     * Same insert as the four-argument overload plus the SHIFT column. The shift value is added
     * fifth, between center and updating user, to follow the column order.
     */
    @Override
    public void insertUserWorkCenter(final String userId, final String assignedLocationId, final String assignedDepartmentId,
                                     final String assignedCenterId, final String shift) {
        final String insertSql = "INSERT INTO SFFND_USER_WORK_CENTERS" + " ( " + " USERID " + ", ASGND_LOCATION_ID "
                + ", ASGND_DEPARTMENT_ID " + ", ASGND_CENTER_ID "+ ", SHIFT" + ", UPDT_USERID " + ", TIME_STAMP " + ", LAST_ACTION"
                + " ) VALUES ( " + " ? " + ", ? " + ", ? " + ", ? " + ", ? " + ", ? " + ", " + getTimestampFunction()
                + " , ? )";

        final ParameterHolder params = new ParameterHolder();
        params.addParameter(userId);
        params.addParameter(assignedLocationId);
        params.addParameter(assignedDepartmentId);
        params.addParameter(assignedCenterId);
        params.addParameter(shift);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("INSERTED");
        insert(insertSql, params);
    }
    

    /**
     * Moves one user's assignment to a new location, department and center, sets its shift, and
     * returns the number of rows changed. The first three arguments and shift are the new values;
     * the rest identify the existing row, with department and center matched null-safely as in
     * getExistingUserWorkCenterCount. Unlike the inserts, it leaves UPDT_USERID, TIME_STAMP and
     * LAST_ACTION untouched.
     */
    @Override
    public int updateUserWorkCenter(final String newAssignedLocationId, final String newAssignedDepartmentId, final String newAssignedCenterId, final String userId, final String assignedLocationId, final String assignedDepartmentId,
            final String assignedCenterId, final String shift) {
        final String update = "UPDATE SFFND_USER_WORK_CENTERS"
        + " SET" + " ASGND_LOCATION_ID = ?" + " , ASGND_DEPARTMENT_ID = ?"
        + " , ASGND_CENTER_ID = ?" + " , SHIFT = ? "
        + " WHERE" + " USERID = ? " + " AND ASGND_LOCATION_ID = ? " + " AND ( CASE WHEN ASGND_DEPARTMENT_ID IS NULL THEN" + "  ? ELSE" + " ASGND_DEPARTMENT_ID"
        + " END" + " = CASE WHEN ? IS NULL THEN ? ELSE ? END) " + " AND ( CASE WHEN ASGND_CENTER_ID IS NULL THEN" + "  ? ELSE" + " ASGND_CENTER_ID"
        + " END" + " = CASE WHEN ? IS NULL THEN ? ELSE ? END)";

        // Fourteen values. The four SET values come first: new location, department, center, then
        // shift. User and old location follow. Last come two groups of four, for department then
        // center, each in the order fallback 'N/A', argument, 'N/A' for a null argument, argument.
        final ParameterHolder params = new ParameterHolder();
        params.addParameter(newAssignedLocationId);
        params.addParameter(newAssignedDepartmentId);
        params.addParameter(newAssignedCenterId);
        params.addParameter(shift);
        params.addParameter(userId);
        params.addParameter(assignedLocationId);
        params.addParameter("N/A");
        params.addParameter(assignedDepartmentId); 
        params.addParameter("N/A");
        params.addParameter(assignedDepartmentId);
        params.addParameter("N/A");
        params.addParameter(assignedCenterId);
        params.addParameter("N/A");
        params.addParameter(assignedCenterId);
        // A result of 0 means no row matched the old key and nothing changed; no row is inserted
        // in that case.
        return update(update, params);        
    }

    /**
     * Deletes the assignment matching user, location, department and center. Here a null
     * department or center argument is converted in Java rather than SQL, while a null column
     * still becomes 'N/A' through CASE. As in the count and update, null matches null.
     */
    @Override
    public void deleteUserWorkCenter(final String userId, final String assignedLocationId, final String assignedDepartmentId, final String assignedCenterId) {
        final String deleteSql = "DELETE FROM" + " SFFND_USER_WORK_CENTERS" + " WHERE" + " USERID" + " = " + " ?" + " AND"
        + " ASGND_LOCATION_ID" + " = " + " ? " + " AND (CASE WHEN  ASGND_DEPARTMENT_ID IS NULL THEN " + " ? ELSE " + " ASGND_DEPARTMENT_ID"
        + " END)" + " = " + " ? " + " AND (CASE WHEN  ASGND_CENTER_ID IS NULL THEN " + " ? ELSE " + " ASGND_CENTER_ID END)" + " = " + " ? ";

        // Six values. The ternaries send 'N/A' for a null department or center because the
        // right-hand side is a bare placeholder, and comparing with a bound null would match
        // nothing.
        final ParameterHolder params = new ParameterHolder();
        params.addParameter(userId);
        params.addParameter(assignedLocationId);
        params.addParameter("N/A");
        params.addParameter(assignedDepartmentId == null ? "N/A" : assignedDepartmentId);
        params.addParameter("N/A");
        params.addParameter(assignedCenterId == null ? "N/A" : assignedCenterId);
        delete(deleteSql, params);
    }

    
  /**
   * Counts SFFND_WORK_CENTER_DEF rows for the exact location, department and center; a nonzero
   * result shows the center is defined. All three columns use plain =, so a null argument yields
   * 0.
   */
  @Override
  public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(final String locationId, final String departmentId, final String centerId) {
    
        final StringBuffer select = new StringBuffer().append("SELECT ").append("    COUNT ( * ) ").append("FROM ")
                .append("    SFFND_WORK_CENTER_DEF ").append("WHERE ").append("    LOCATION_ID = ? ")
                .append(" AND ").append("    DEPARTMENT_ID = ? ").append(" AND ").append("    CENTER_ID = ?");

        
        final ParameterHolder params = new ParameterHolder();
        params.addParameter(locationId);
        params.addParameter(departmentId);
        params.addParameter(centerId);

        return queryForInt(select.toString(), params);
    }
    
  /**
   * Counts SFFND_WORK_DEPT_DEF rows for the location and department, the department-level form of
   * the check above; null arguments yield 0.
   */
  @Override
  public int selectCountStarForWorkLocationWorkDepartment(final String locationId, final String departmentId) {
      
      final StringBuffer select = new StringBuffer().append("SELECT ").append("    count (*) ").append("FROM ")
              .append("    SFFND_WORK_DEPT_DEF ").append("WHERE ").append("    LOCATION_ID = ? ")
              .append(" AND ").append("    DEPARTMENT_ID = ?");
      
      
      final ParameterHolder params = new ParameterHolder();
      params.addParameter(locationId);
      params.addParameter(departmentId);
      
      return queryForInt(select.toString(), params);
  }	

  /**
	 * Gets WorkCenter Crew Information for the given order operation.
	 */
  @Override
  public List selectWorkCenterCrewInfo(String orderId, Number operKey, String whereClose) {
	  
	  // The inner query finds users whose SFFND_USER_WORK_CENTERS row shares WC_INFO with the
	  // operation, dropping users whose OBSOLETE_RECORD_FLAG is not 'N' (null counts as 'N').
	  // FULL_NAME is the stored full name; failing that, it is the user id when
	  // COALESCE(FIRST_NAME, LAST_NAME, USERID) equals USERID, as when both names are null, and
	  // otherwise first name, a space and last name. CLOCKED_IN_LED is 'STATUS_CLOSE' when the
	  // left join finds an ATTENDANCE activity still needing sign-off. ASSIGNED is 'Y' when
	  // SFWID_OPER_CREW already lists the user for the same order, operation and step.
	  StringBuffer selectSql = new StringBuffer()
		.append(" SELECT USERID, FULL_NAME, SHIFT, MACHINE_NO,  MACHINE_ID, ACTUAL_MACHINE_NO, ACTUAL_MACHINE_ID, TIME_STAMP, CLOCKED_IN_LED, SECURITY_GROUP, ASSIGNED, USER_TYPE, USER_RANK FROM ( ")
		.append(" SELECT C.USERID,")
		.append("        COALESCE(C.FULL_NAME, CASE WHEN COALESCE(C.FIRST_NAME, C.LAST_NAME, C.USERID) = C.USERID THEN C.USERID ELSE " )
		.append(getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(C.FIRST_NAME ," + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(' ', C.LAST_NAME ) ) END")
		.append("        ) AS FULL_NAME, ")
		.append("        C.SHIFT , ")
		.append("	    NULL AS MACHINE_NO,	")
		.append("	    NULL AS MACHINE_ID,	")
		.append("	    NULL AS ACTUAL_MACHINE_NO,	")
		.append("	    NULL AS ACTUAL_MACHINE_ID,	")
		.append("        B.TIME_STAMP, ")
		.append("        CASE ")
		.append("          WHEN COALESCE(D.NEEDS_SIGNOFF_FLAG, 'N') = 'Y' THEN ")
		.append("           'STATUS_CLOSE' ")
		.append("          ELSE ")
		.append("           '' ")
		.append("        END AS CLOCKED_IN_LED, ")
		.append("        NULL AS SECURITY_GROUP, ")
		.append("        CASE WHEN C.USERID IN  ")
		.append("					( SELECT CR.USERID FROM SFWID_OPER_CREW CR WHERE CR.ORDER_ID = A.ORDER_ID ")
		.append("					  AND CR.OPER_KEY = A.OPER_KEY AND CR.STEP_KEY = A.STEP_KEY) THEN 'Y' ")
		.append("				  ELSE 'N' END AS ASSIGNED, ")
		.append("        'USER' AS USER_TYPE, ")
		.append("        0 AS USER_RANK ")
		.append("   FROM SFMFG.SFWID_OPERATIONS        A, ")
		.append("        SFMFG.SFFND_USER_WORK_CENTERS B, ")
		.append("        SFMFG.SFFND_USER              C ")
		.append("   LEFT OUTER JOIN SFFND_USER_ACTIVITY D ")
		.append("     ON D.SIGNON_TYPE = 'ATTENDANCE' ")
		.append("    AND D.SIGNON_USERID = C.USERID ")
		.append("    AND D.NEEDS_SIGNOFF_FLAG = 'Y' ")
		.append("  WHERE A.ORDER_ID = ? ")
		.append("    AND A.OPER_KEY =?  ")
		.append("    AND A.WC_INFO = B.WC_INFO ")
		.append("    AND B.USERID = C.USERID ")
		.append("    AND COALESCE(C.OBSOLETE_RECORD_FLAG, 'N') = 'N' ")
        .append("  ) X")
		.append(" WHERE 1 = 1 /*+ @FILTER */");

        // The wrapping SELECT over X lets whereClose refer to derived columns such as FULL_NAME,
        // ASSIGNED or CLOCKED_IN_LED. The fragment is appended verbatim after AND and binds no
        // values. A null or empty string adds nothing, leaving WHERE 1 = 1.
        if (StringUtils.isNotEmpty(whereClose)) {
        	selectSql.append(" AND " + whereClose);
        }
        
        // Only two placeholders exist, both in the inner WHERE: order id, then operation key.
        // whereClose must therefore carry no ? markers, since nothing is bound for them.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operKey);
        
        // Rows carry the same thirteen column names as selectWorkCenterMachineInfo, with the
        // machine columns null, USER_TYPE 'USER' and USER_RANK 0.
        return queryForList(selectSql.toString(), params);
  }
    
  
  
  /**
	 * Gets WorkCenter Machine Information for the given machine and work center.
	 */
  @Override
  public List selectWorkCenterMachineInfo(String orderId, Number operKey, String machineNo, String asgnLocId, String asgnDepId, String asgnCenId, String whereClose) {
	  
	  // PARENTMACHINE is a recursive common table expression. The anchor takes tool serials whose
	  // tool number SFPL_ITEM_ALT_XREF lists as an alternate of the part numbered machineNo. The
	  // recursive branch repeats that step from each tool number already found, so alternates of
	  // alternates are gathered too. Both branches keep only items flagged 'N' and serials homed
	  // at the given location, department and center. A null home column becomes 'X' before
	  // comparison, so it matches only an argument of 'X'; a null argument matches nothing.
	  StringBuffer selectSql = new StringBuffer();
	  
	  // SQL for getting all the parent and child tools for a machine
	  selectSql.append("	WITH PARENTMACHINE(ACTUAL_MACHINE_NO, ACTUAL_MACHINE_ID, TIME_STAMP )AS	")
		.append("	(	")
		.append("	SELECT A.TOOL_NO AS ACTUAL_MACHINE_NO,       	")
		.append("	       A.TOOL_SERIAL_NO AS ACTUAL_MACHINE_ID,	")
		.append("	       A.TIME_STAMP	")
		.append("	 FROM  SFFND_TOOL_SERIAL_DEF A, 	")
		.append("	       SFPL_ITEM_DESC_MASTER_ALL B,	")
		.append("	       SFPL_ITEM_DESC_MASTER_ALL C,	")
		.append("	       SFPL_ITEM_ALT_XREF D	")
		.append("	WHERE B.ITEM_ID=D.ITEM_ID	")
		.append("	  AND C.ITEM_ID=D.ALT_ITEM_ID	")
		.append("	  AND B.OBSOLETE_RECORD_FLAG = 'N'	")
		.append("	  AND C.OBSOLETE_RECORD_FLAG = 'N'	")
		.append("	  AND A.TOOL_NO = C.PART_NO	")
		.append("	  AND B.PART_NO= ?	")
		.append("	  AND COALESCE(A.HOME_LOCATION_ID, 'X') = ?	")
		.append("	  AND COALESCE(A.HOME_DEPARTMENT_ID, 'X') = ?	")
		.append("	  AND COALESCE(A.HOME_CENTER_ID, 'X') = ?	")
		.append("	UNION ALL	")
		.append("	SELECT A.TOOL_NO AS ACTUAL_MACHINE_NO,       	")
		.append("	       A.TOOL_SERIAL_NO AS ACTUAL_MACHINE_ID,	")
		.append("	       A.TIME_STAMP ")
		.append("	 FROM   SFFND_TOOL_SERIAL_DEF A, 	")
		.append("	  	 	SFPL_ITEM_DESC_MASTER_ALL B INNER JOIN PARENTMACHINE P ON 	")
		.append("	  		B.PART_NO = P.ACTUAL_MACHINE_NO,	")
		.append("	  		SFPL_ITEM_DESC_MASTER_ALL C,	")
		.append("	  		SFPL_ITEM_ALT_XREF D	")
		.append("	WHERE B.ITEM_ID=D.ITEM_ID	")
		.append("	  AND C.ITEM_ID=D.ALT_ITEM_ID	")
		.append("	  AND B.OBSOLETE_RECORD_FLAG = 'N'	")
		.append("	  AND C.OBSOLETE_RECORD_FLAG = 'N'	")
		.append("	  AND A.TOOL_NO = C.PART_NO	")
		.append("	  AND COALESCE(A.HOME_LOCATION_ID, 'X') = ?	")
		.append("	  AND COALESCE(A.HOME_DEPARTMENT_ID, 'X') = ?	")
		.append("	  AND COALESCE(A.HOME_CENTER_ID, 'X') = ?	")
		.append("	)	")
		// list of machines eligible for the given machine number
		.append("	SELECT USERID,	")
		.append("	       FULL_NAME,	")
		.append("	       SHIFT,	")
		.append("	       MACHINE_NO,       	")
		.append("	       MACHINE_ID,	")
		.append("	       ACTUAL_MACHINE_NO,       	")
		.append("	       ACTUAL_MACHINE_ID,	")
		.append("	       C.TIME_STAMP,	")
		.append("	       NULL AS CLOCKED_IN_LED,	")
		.append("	       NULL AS SECURITY_GROUP,	")
		.append("	       CASE WHEN SFMFG.SFDB_CONCAT_VARCHAR(C.ACTUAL_MACHINE_NO, C.ACTUAL_MACHINE_ID) =  ")
		.append("	           (SELECT SFMFG.SFDB_CONCAT_VARCHAR(O.ACTUAL_MACHINE_NO, O.ACTUAL_MACHINE_ID) FROM SFWID_OPER_DESC O WHERE O.ORDER_ID = ? AND O.OPER_KEY = ? AND O.STEP_KEY = '-1') " )
		.append("	            THEN 'Y' ELSE 'N' END AS ASSIGNED,	")
		.append("	       USER_TYPE,	")
		.append("	       USER_RANK	")
		.append("	FROM	")
		.append("	(SELECT DISTINCT	")
		.append("	        NULL AS USERID,       	")
		.append("	        A.TOOL_NO AS MACHINE_NO,       	")
		.append("	        A.TOOL_SERIAL_NO AS MACHINE_ID,	")
		.append("	        SFMFG.SFDB_CONCAT_VARCHAR(SFMFG.SFDB_CONCAT_VARCHAR(A.TOOL_NO,','), A.TOOL_SERIAL_NO) AS FULL_NAME,	")
		.append("	        A.TOOL_NO AS ACTUAL_MACHINE_NO,       	")
		.append("	        A.TOOL_SERIAL_NO AS ACTUAL_MACHINE_ID,	")
		.append("	        'MACHINE' AS USER_TYPE,	")
		.append("	        0 AS USER_RANK,	")
		.append("	        NULL AS SHIFT,	")
		.append("	        A.TIME_STAMP	")
		.append("	  FROM	SFFND_TOOL_SERIAL_DEF A	")
		.append("	 WHERE A.TOOL_NO = ?	")
		.append("	   AND COALESCE(A.HOME_LOCATION_ID, 'X') = ?	")
		.append("	   AND COALESCE(A.HOME_DEPARTMENT_ID, 'X') = ?	")
		.append("	   AND COALESCE(A.HOME_CENTER_ID, 'X') = ?	")
		.append("	 UNION	")
		.append("	 SELECT DISTINCT 	")
		.append("	        NULL AS USERID,       	")
		.append("	        ? AS MACHINE_NO,       	")
		.append("	        NULL AS MACHINE_ID,	")
		.append("	        SFMFG.SFDB_CONCAT_VARCHAR(SFMFG.SFDB_CONCAT_VARCHAR(B.ACTUAL_MACHINE_NO, ','), B.ACTUAL_MACHINE_ID) AS FULL_NAME,	")
		.append("  		B.ACTUAL_MACHINE_NO,       	")
		.append("	        B.ACTUAL_MACHINE_ID,	")
		.append("	        'MACHINE' AS USER_TYPE,	")
		.append("	        0 AS USER_RANK,	")
		.append("	        NULL AS SHIFT,	")
		.append("	        B.TIME_STAMP	")
		.append("	    FROM PARENTMACHINE B) C	")
		.append("	WHERE 1=1  /*+ @FILTER */	");
		
        // The final query unions two sets. The first holds serials of machineNo itself homed at
        // the center, with MACHINE_ID set to the serial. The second holds every PARENTMACHINE row
        // reported under MACHINE_NO machineNo with a null MACHINE_ID. UNION drops duplicate rows.
        // ASSIGNED is 'Y' when the concatenated actual tool number and serial equal those on the
        // operation's step -1 row in SFWID_OPER_DESC. As in the crew query, whereClose is appended
        // after AND to filter the outer columns.
        if (StringUtils.isNotEmpty(whereClose)) {
        	selectSql.append(" AND " + whereClose);
        }
        
        // Fourteen values in placeholder order: machineNo and the three home ids for the anchor,
        // then the three ids again for the recursive branch. Next come order id and operation key
        // for the ASSIGNED subquery, then machineNo and the three ids for the first union branch,
        // and machineNo last for the constant MACHINE_NO. The ASSIGNED subquery sits in the select
        // list, which precedes the derived table's FROM in the text; that is why order and
        // operation fall between the id groups.
        ParameterHolder params = new ParameterHolder();
        
        params.addParameter(machineNo);
        params.addParameter(asgnLocId);
        params.addParameter(asgnDepId);
        params.addParameter(asgnCenId);
        params.addParameter(asgnLocId);
        params.addParameter(asgnDepId);
        params.addParameter(asgnCenId);
        params.addParameter(orderId);  
        params.addParameter(operKey); 
        params.addParameter(machineNo);
        params.addParameter(asgnLocId);      	             
        params.addParameter(asgnDepId);
        params.addParameter(asgnCenId);
        params.addParameter(machineNo);   
          
        // Machine rows come back with USERID and SHIFT null, USER_TYPE 'MACHINE' and USER_RANK 0.
        return queryForList(selectSql.toString(), params);
  }
    
	/**
	 * selectPriorJobsUserHasWorked
	 * 
	 * Queries the unique operation keys, part numbers and order ids of all jobs
	 * the user has worked on within the last crewPriorExperienceRange days,
	 * excluding the given order operation.
	 * 
	 * @param orderId order id of the current job
	 * @param operKey operation key of the current job
	 * @param userId the employee of interest
	 * @param crewPriorExperienceRange number of days to look back
	 * @return result set packaged in a list of the following columns:
	 *           - oper_key
	 *           - part_no
	 *           - order_id
	 */
	@Override
	public List selectPriorJobsUserHasWorked(final String orderId, final Number operKey, final String userId, final Number crewPriorExperienceRange) {
		
		// Finds step -1 serial operations whose UPDT_USERID is the user and whose status is none
		// of PENDING, IN QUEUE or ACTIVE. A matching SFWID_USER_OPER_CHG_ACK row must exist with
		// ACKNOWLEDGE_REQ 'N' for the same plan id, version, revision, alterations and operation
		// update number as the order's plan. The window subtracts the bound range directly from
		// getTimestampFunction(). The NOT(...) removes only the exact current pair: with operKey
		// 10 and order 'A', operation 10 of order 'B' is kept.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT DISTINCT OPER.OPER_KEY, ")
        	.append("                 ORD.PART_NO, ")
        	.append("                 ORD.ORDER_ID ")
        	.append("   FROM SFWID_SERIAL_OPER       OPER, ")
        	.append("        SFWID_ORDER_DESC        ORD, ")
        	.append("        SFPL_OPERATION_REV      OP, ")
        	.append("        SFWID_USER_OPER_CHG_ACK ACK ")
        	.append("  WHERE OPER.ORDER_ID = ORD.ORDER_ID ")
        	.append("    AND OPER.STEP_KEY = -1 ")
        	.append("    AND OPER.SERIAL_OPER_STATUS NOT IN ('PENDING', 'IN QUEUE', 'ACTIVE') ")
        	.append("    AND OPER.OPER_KEY = OP.OPER_KEY ")
        	.append("    AND OPER.UPDT_USERID = ? ")
        	.append("    AND OPER.UPDT_USERID = ACK.USERID ")
        	.append("    AND OPER.TIME_STAMP >= (" + getTimestampFunction() + " - ?) ")
        	.append("    AND OPER.OPER_KEY = ACK.OPER_KEY ")
        	.append("    AND ORD.PLAN_ID = OP.PLAN_ID ")
        	.append("    AND ORD.PLAN_VERSION = OP.PLAN_VERSION ")
        	.append("    AND ORD.PLAN_REVISION = OP.PLAN_REVISION ")
        	.append("    AND ORD.PLAN_ALTERATIONS = OP.PLAN_ALTERATIONS ")
        	.append("    AND ORD.PLAN_ID = ACK.PLAN_ID ")
        	.append("    AND OP.PLAN_ID = ACK.PLAN_ID ")
        	.append("    AND OP.OPER_KEY = ACK.OPER_KEY ")
        	.append("    AND OP.OPER_UPDT_NO = ACK.OPER_UPDT_NO ")
        	.append("    AND OP.PLAN_VERSION = ACK.PLAN_VERSION ")
        	.append("    AND OP.PLAN_REVISION = ACK.PLAN_REVISION ")
        	.append("    AND OP.PLAN_ALTERATIONS = ACK.PLAN_ALTERATIONS ")
        	.append("    AND ACK.ACKNOWLEDGE_REQ = 'N' ")
        	.append("    AND NOT(OPER.OPER_KEY = ? ")
        	.append("    		AND OPER.ORDER_ID  = ?) ");	
        	
        // Four values: user, range, then operation key before order id, matching the exclusion's
        // column order.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(userId);
        params.addParameter(crewPriorExperienceRange);
        params.addParameter(operKey);
        params.addParameter(orderId);
        return queryForList(selectSql.toString(), params);
	}
	
	/**
	 * isUserWorkedOnSameProcessTypeBefore
	 * To find if the given operation shares a process type with the prior operation.
	 * 
	 * @param orderId order id of the current job
	 * @param operKey operation key of the current job
	 * @param priorOrderId order id of the prior job
	 * @param priorOperKey operation key of the prior job
	 * @return true if both operations share a process type
	 */
	@Override
	public boolean isUserWorkedOnSameProcessTypeBefore(final String orderId, final Number operKey, final String priorOrderId, final Number priorOperKey) {
		
		boolean isWorkedProcessTypeBefore    = false;
		
		// The outer SELECT returns one row holding the bound 'X' when the EXISTS subquery finds a
		// process type of the current operation's step -1 that also appears on the prior
		// operation's step -1, and no rows otherwise. getDualTable() supplies the single-row
		// source the outer SELECT reads from. The unqualified STEP_KEY inside the IN subquery
		// resolves to its own table B.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT ? ").append(getDualTable())
		.append(" WHERE EXISTS (   ")
		.append(" SELECT ?    ")
		.append("   FROM SFWID_OPER_PROCESS  ")
		.append("  WHERE   ORDER_ID = ?   ")
		.append("    AND   OPER_KEY = ?   ")
		.append("    AND   STEP_KEY = ?   ")
		.append("    AND PROCESS_TYPE IN  ")
		.append("   (  SELECT PROCESS_TYPE   ")
		.append("    FROM SFWID_OPER_PROCESS B ")
		.append("    WHERE B.ORDER_ID = ? ")
		.append("    AND B.OPER_KEY =? ")
		.append("    AND STEP_KEY = ? ))");
			
		// Eight values: the two selected 'X' constants, then the current order, operation and
		// step, then the prior order, operation and step. Steps are bound as the string '-1'.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter("-1");
        params.addParameter(priorOrderId);
        params.addParameter(priorOperKey);
        params.addParameter("-1");
        
        List<?> workedProcessTypeList = queryForList(selectSql.toString(), params);
        
        // A non-empty list means the EXISTS held; an empty list leaves the result false.
        if (!workedProcessTypeList.isEmpty() && workedProcessTypeList.size() > 0) {
        	isWorkedProcessTypeBefore = true;
        }
        return isWorkedProcessTypeBefore;
	}
	
	/**
	 * isUserWorkedOnSameStandardOperationBefore
	 * 
	 *  To find if the given operation uses the given standard operation.
	 * 
	 * @param orderId order id of the job
	 * @param operKey operation key of the job
	 * @param stdOperObjectId the standard operation
	 * @return true if the operation uses the standard operation
	 */
	@Override
	public boolean isUserWorkedOnSameStandardOperationBefore(final String orderId, final Number operKey, final String stdOperObjectId) {
			
		boolean isWorkedStdOperBefore = false;
		
		// Same EXISTS pattern: one row is returned when the operation's step -1 row in
		// SFWID_OPER_DESC carries exactly stdOperObjectId. A null stdOperObjectId never compares
		// equal, so the result is false.
		StringBuffer selectSql = new StringBuffer()
        .append(" SELECT ? ").append(getDualTable())
		.append(" WHERE EXISTS (   ")
		.append(" SELECT ?    ")
		.append("   FROM  SFWID_OPER_DESC  ")
		.append("  WHERE   ORDER_ID = ?   ")
		.append("    AND   OPER_KEY = ?   ")
		.append("    AND   STEP_KEY = ?   ")
		.append("    AND   STDOPER_OBJECT_ID = ?  ) ");
			
		// Six values: two 'X' constants, then order id, operation key, step '-1' and the standard
		// operation id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter("-1");
        params.addParameter(stdOperObjectId);
        
        List<?> workedStandardOperationList = queryForList(selectSql.toString(), params);
        
        // True only when the single-row select came back with its row.
        if (!workedStandardOperationList.isEmpty() && workedStandardOperationList.size() > 0) {
        	isWorkedStdOperBefore = true;
        }
        return isWorkedStdOperBefore;
	}
	
	/**
	 * isMatchedOperCertWithUserCert
	 * 
	 * Determines whether a valid, non-obsolete certification held by the user is
	 * required both by the prior operation and by the current operation
	 * (buyoff or data collection certifications).
	 * 
	 * @param priorOrderId order id of the prior job
	 * @param priorOperKey operation key of the prior job
	 * @param userId the employee of interest
	 * @param orderId order id of the current job
	 * @param operKey operation key of the current job
	 * @return true if such a certification exists
	 */
	@Override
	public boolean isMatchedOperCertWithUserCert(final String priorOrderId, final Number priorOperKey, final String userId, final String orderId, final Number operKey) {
		
		boolean isUserCertMatched    = false;
		
		// Derived table B collects the non-null certifications the prior operation requires
		// through buyoffs or data collections, across all its steps, since no STEP_KEY is tested.
		// Each is joined to the user's rows in SFFND_USER_CERTS that have no EXP_DATE or expire
		// after the database timestamp. It is also joined to SFFND_CERT_DEF rows whose flag, with
		// the bound 'N' as SFDB_NVL_VARCHAR's fallback, equals 'N'. The final IN requires the same
		// certification among the current operation's buyoff or data collection certifications.
		StringBuffer selectSql = new StringBuffer()
        .append(" SELECT ? ").append(getDualTable())
		.append(" WHERE EXISTS (   ")
		.append(" SELECT ? ")
		.append("  FROM  ( ")
		.append(" SELECT A.BUYOFF_CERT AS OPER_CERT    ")
		.append("    FROM SFWID_OPER_BUYOFF A          ")
		.append("   WHERE A.ORDER_ID = ?               ")
		.append("     AND A.OPER_KEY = ?               ")
		.append("     AND A.BUYOFF_CERT IS NOT NULL    ")
		.append("  UNION                               ")
		.append("  SELECT DAT_COL_CERT AS OPER_CERT    ")
		.append("    FROM SFWID_OPER_DAT_COL A         ")
		.append("   WHERE A.ORDER_ID = ?               ")
		.append("     AND A.OPER_KEY = ?               ")
		.append("     AND A.DAT_COL_CERT IS NOT NULL) B,  ")
		.append("                    SFFND_USER_CERTS C,  ")
		.append("    			SFFND_CERT_DEF   D  ")
		.append(" WHERE ")
		.append(" B.OPER_CERT = C.CERT ")
		.append(" AND C.CERT = D.CERT  ")
		.append(" AND C.USERID = ?     ")
		.append(" AND (C.EXP_DATE > " + getTimestampFunction())
		.append("       OR C.EXP_DATE IS NULL) ")
		.append(" AND SFMFG.SFDB_NVL_VARCHAR(D.OBSOLETE_RECORD_FLAG, ?) = ?  ") 
		.append(" AND C.CERT IN (  ")
		.append("     SELECT A.BUYOFF_CERT AS OPER_CERT    ")
		.append("        FROM SFWID_OPER_BUYOFF A     ")
		.append("  		 WHERE A.ORDER_ID = ?    ")
		.append("     		AND A.OPER_KEY = ?    ")
		.append("     		AND A.BUYOFF_CERT IS NOT NULL ")
		.append(" 			 UNION                        ")
 		.append("  	 SELECT DAT_COL_CERT AS OPER_CERT     ")
		.append("         FROM SFWID_OPER_DAT_COL A        ")
		.append("  		 WHERE A.ORDER_ID = ?             ")
		.append("     		AND A.OPER_KEY = ?            ")
		.append("     		AND A.DAT_COL_CERT IS NOT NULL)  ")
		.append("     )"); 
			
		// Thirteen values: two 'X', then the prior order and operation twice, for the buyoff and
		// then the data collection branch of B. The user follows, then 'N' as fallback and 'N' as
		// expected flag. Last come the current order and operation twice, for the IN list's two
		// branches.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
        params.addParameter(priorOrderId);
        params.addParameter(priorOperKey);
        params.addParameter(priorOrderId);
        params.addParameter(priorOperKey);
        params.addParameter(userId);
        params.addParameter("N");
        params.addParameter("N");
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(orderId);
        params.addParameter(operKey);
        
        List<?> workedCertList = queryForList(selectSql.toString(), params);
        
        // One returned row means a shared, valid certification was found.
        if (!workedCertList.isEmpty() && workedCertList.size() > 0) {
        	isUserCertMatched = true;
        }
        return isUserCertMatched;
	}
	
	/**
	 * isMatchedOperSkillWithUserSkill
	 * 
	 *  To find if a non-obsolete skill held by the user is required both by the
	 *  prior operation and by the current operation.
	 * 
	 * @param priorJobOrderId order id of the prior job
	 * @param priorJobOperKey operation key of the prior job
	 * @param userId the employee of interest
	 * @param orderId order id of the current job
	 * @param operKey operation key of the current job
	 * @return true if such a skill exists
	 */
	@Override
	public boolean isMatchedOperSkillWithUserSkill(final String priorJobOrderId, final Number priorJobOperKey, final String userId, final String orderId, final Number operKey) {
		
		boolean isUserSkillMatched    = false;
		
		// Joins the prior operation's step -1 skill categories to the user's SFFND_USER_SKILL
		// rows. A category is kept only when the current operation's step -1 also requires it and
		// its SFFND_SKILL_CATEGORY_DEF flag, with 'N' as fallback, equals 'N'. Unlike the
		// certification check, both sides are limited to step -1 and no expiry is tested.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT ? ").append(getDualTable())
		.append(" WHERE EXISTS (   ")
		.append(" SELECT ?    ")
		.append("   FROM SFWID_OPER_SKILL A,  ")
		.append("        SFFND_USER_SKILL B,  ")
		.append("        SFFND_SKILL_CATEGORY_DEF C ")
		.append("  WHERE A.ORDER_ID = ?   ")
        .append("    AND A.OPER_KEY = ?   ")
        .append("    AND A.STEP_KEY = ?   ")
        .append("    AND A.SKILL_CATEGORY = B.SKILL_CATEGORY  ")
        .append("    AND B.USERID = ?   ")
        .append("    AND A.SKILL_CATEGORY IN ( ")
        .append("    			SELECT D.SKILL_CATEGORY    ")
        .append("      			  	FROM SFWID_OPER_SKILL D  ")
        .append("      				WHERE D.ORDER_ID =  ?    ")
        .append("      				  AND D.OPER_KEY = ?     ")
        .append("      			  	  AND D.STEP_KEY = ?  )  ")
		.append("    AND B.SKILL_CATEGORY = C.SKILL_CATEGORY     ")
		.append("    AND SFMFG.SFDB_NVL_VARCHAR(C.OBSOLETE_RECORD_FLAG, ?) = ? )");
			
		// Eleven values: two 'X', then the prior order, operation and '-1', then the user. Next
		// come the current order, operation and '-1', and last 'N' as fallback and 'N' as expected
		// flag.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
        params.addParameter(priorJobOrderId);
        params.addParameter(priorJobOperKey);
        params.addParameter("-1");
        params.addParameter(userId);
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter("-1");
        params.addParameter("N");
        params.addParameter("N");
        
        List<?> workedSkillList = queryForList(selectSql.toString(), params);
        
        // A returned row means at least one skill category satisfied every condition.
        if (!workedSkillList.isEmpty() && workedSkillList.size() > 0) {
        	isUserSkillMatched = true;
        }
        return isUserSkillMatched;
	}
}

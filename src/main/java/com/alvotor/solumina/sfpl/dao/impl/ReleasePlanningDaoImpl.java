/*
 * Reads and updates planned-action rows in SFPL_PLANNED_ACTIONS for change requests and work
 * packages. The boolean checks share one pattern: a query selects a bound literal through the
 * dual-table clause only when an EXISTS subquery finds a matching row. queryForList then returns
 * one row or none, and the method returns whether the list is non-empty. Most checks ignore rows
 * whose PLANNED_ACTION is "NONE". The update detaches a work package from a change request's
 * actions and reports the row count. Placeholders are positional, so each ParameterHolder must add
 * values in the order the ? marks appear.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;

import java.util.List;

public abstract class ReleasePlanningDaoImpl extends JdbcDaoSupport implements IReleasePlanningDao {

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfpl.dao.IReleasePlanningDao#updatePlannedActionRemovePackage(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int updatePlannedActionRemovePackage(String changeRequestId, String pwpId, String userId) {
		int rowsUpdated = 0;
	
		// The timestamp is spliced in as a database function call rather than bound, so it takes
		// no ParameterHolder slot. The userId is supplied by the caller, not read from the
		// security context.
		StringBuffer updateSql = new StringBuffer()
		.append(" UPDATE SFPL_PLANNED_ACTIONS  ")
		.append(" \tSET PWP_ID = NULL  ")
		.append(" \t, UPDT_USERID = ?  ")
		.append(" \t, TIME_STAMP = " + getTimestampFunction())
		.append(" \t, LAST_ACTION = ?  ")
		.append(" WHERE   ")
		.append(" \tCHANGE_REQUEST_ID = ?  ")
		.append(" \tAND PWP_ID = ?  ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(userId);
		params.addParameter("UPDATED");
		// where
		params.addParameter(changeRequestId);
		// Only rows matching both the change request and this package are cleared. Rows of the
		// same change request in other packages keep their PWP_ID.
		params.addParameter(pwpId);		
		
		// Returns the update count; zero means no action of this change request was in the
		// package.
		rowsUpdated = update(updateSql.toString(), params);
		
		return rowsUpdated;	
	}
	
    @Override
    public boolean isCompleteActionExistsInPWP(String pwpId, String changeRequestId) {

        // EXISTS stops at the first match, so the outer query yields at most a single 'X' row
        // however many actions qualify.
        StringBuffer select = new StringBuffer()
            .append(" SELECT ? ").append(getDualTable())
            .append(" WHERE  ")
            .append("  EXISTS ( ")
            .append("    SELECT ").append("        ? ")
            .append("    FROM ").append("        SFPL_PLANNED_ACTIONS ")
            .append("    WHERE ").append("        CHANGE_REQUEST_ID = ? AND ")
            .append("        ACTION_STATUS IN (?,?) AND ")
            .append("        PWP_ID = ?  AND ")
            .append("        PLANNED_ACTION <> ?  )  ");

        ParameterHolder params = new ParameterHolder();
        // The first "X" fills the outer SELECT and the second fills the subquery's select list.
        // Both are bound values that only mark presence.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(changeRequestId);
        // Actions in status COMPLETE or IN PROCESS both count as a hit, and actions whose
        // PLANNED_ACTION is NONE are ignored.
        params.addParameter("COMPLETE");
        params.addParameter("IN PROCESS");
        params.addParameter(pwpId);
        params.addParameter("NONE");
        
        List list = queryForList(select.toString(), params);

        if ( list.size() > 0 ) {
            return true;
        } else {
            return false;
        }


    }    

    @Override
    public boolean isPlannedActionTaken(String changeRequestId) {

        StringBuffer select = new StringBuffer()
            .append(" SELECT ? ").append(getDualTable())
            .append(" WHERE  ")
            .append("  EXISTS ( ")
            .append("    SELECT ").append("        ? ")
            .append("    FROM ").append("        SFPL_PLANNED_ACTIONS ")
            .append("    WHERE ").append("        CHANGE_REQUEST_ID = ? AND ")
            .append("        ACTION_STATUS IN (?,?) AND ")
            .append("        PLANNED_ACTION <> ?  )  ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        // Unlike the package-scoped check, this one looks across every work package of the change
        // request, and a row with a null PWP_ID can still match.
        params.addParameter(changeRequestId);
        params.addParameter("COMPLETE");
        params.addParameter("IN PROCESS");
        params.addParameter("NONE");
        
        List list = queryForList(select.toString(), params);

        if ( list.size() > 0 ) {
            return true;
        } else {
            return false;
        }


    } 	

    public void deleteChangeRequestPlannedAction(String changeRequestId) {

        // The delete statement is built but not executed
        StringBuffer delete = new StringBuffer()
        .append("DELETE FROM ")
        .append("   SFPL_PLANNED_ACTIONS ")
        .append("WHERE ")
        .append("   CHANGE_REQUEST_ID = ? ");
        
    }
    
    @Override
    public boolean isInCompleteActionExistsInPWP(String pwpId) {

        StringBuffer select = new StringBuffer()
            .append(" SELECT ? ").append(getDualTable())
            .append(" WHERE  ")
            .append("  EXISTS ( ")
            .append("    SELECT ").append("        ? ")
            .append("    FROM ").append("        SFPL_PLANNED_ACTIONS ")
            .append("    WHERE ").append("        ACTION_STATUS <> ? AND ")
            .append("        PWP_ID = ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        // Matches any action of the package whose status is not COMPLETE, including NONE actions,
        // since no action filter is applied. A null ACTION_STATUS fails the <> test and is not
        // counted.
        params.addParameter("COMPLETE");
        params.addParameter(pwpId);
        
        List list = queryForList(select.toString(), params);

        if ( list.size() > 0 ) {
            return true;
        } else {
            return false;
        }
    }
   
    
    @Override
    public boolean isActionExistsInPWP(String pwpId) {

        // Returns true when the package holds at least one action other than a NONE action,
        // whatever its status.
        StringBuffer select = new StringBuffer()
            .append(" SELECT ? ").append(getDualTable())
            .append(" WHERE  ")
            .append("  EXISTS ( ")
            .append("    SELECT ").append("        ? ")
            .append("    FROM ").append("        SFPL_PLANNED_ACTIONS ")
            .append("    WHERE ").append("        PWP_ID = ?  ")
            .append("    AND PLANNED_ACTION <> ?  )  ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(pwpId);
        params.addParameter("NONE");
        
        List list = queryForList(select.toString(), params);

        if ( list.size() > 0 ) {
            return true;
        } else {
            return false;
        }
    }
     
   

    @Override
    public boolean isActionExistsExcludingCurrentInPWP(String pwpId, String plannedActionId) {

        StringBuffer select = new StringBuffer()
            .append(" SELECT ? ").append(getDualTable())
            .append(" WHERE  ")
            .append("  EXISTS ( ")
            .append("    SELECT ").append("        ? ")
            .append("    FROM ").append("        SFPL_PLANNED_ACTIONS ")
            .append("    WHERE ").append("        PWP_ID = ?  ")
            .append("   AND  PLANNED_ACTION_ID <> ? ")
            .append("   AND  PLANNED_ACTION <> ?  )  ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(pwpId);
        // With the given action id excluded, a package whose only non-NONE action has that id
        // yields false, while a second such action makes it true.
        params.addParameter(plannedActionId);
        params.addParameter("NONE");

        List list = queryForList(select.toString(), params);

        if ( list.size() > 0 ) {
            return true;
        } else {
            return false;
        }

    }
    
    @Override
    public boolean isCompleteActionExistsInPWP(String pwpId) {

        StringBuffer select = new StringBuffer()
            .append(" SELECT ? ").append(getDualTable())
            .append(" WHERE  ")
            .append("  EXISTS ( ")
            .append("    SELECT ").append("        ? ")
            .append("    FROM ").append("        SFPL_PLANNED_ACTIONS ")
            .append("    WHERE ").append("        ACTION_STATUS = ? AND ")
            .append("        PWP_ID = ?  AND ")
            .append("        PLANNED_ACTION <> ?  )  ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        // Stricter than the two-argument overload: only status COMPLETE counts, IN PROCESS does
        // not, and no change request filter is applied.
        params.addParameter("COMPLETE");
        params.addParameter(pwpId);
        params.addParameter("NONE");
        
        List list = queryForList(select.toString(), params);

        if ( list.size() > 0 ) {
            return true;
        } else {
            return false;
        }
    }

}

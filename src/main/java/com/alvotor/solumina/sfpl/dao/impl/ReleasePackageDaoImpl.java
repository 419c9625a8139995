/*
 * Reads and updates SQL rows for release packages (SFPL_PWP_DESC), planned actions and the
 * affected, impacted and resulting objects of a change request, all via the query and update
 * helpers inherited from JdbcDaoSupport. Each method builds its SQL text in a buffer and adds bind
 * values to a ParameterHolder in exactly the order the placeholders appear, then runs it in one
 * call. The class keeps no state of its own; database-specific text comes from
 * getTimestampFunction and getDualTable, which are spliced into the SQL rather than bound. Several
 * methods pick one object identity by a fixed priority: item, BOM, object, plan, order, inspection
 * plan, inspection order, then inspection item. Once a key is chosen, the ones after it are
 * ignored.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no fields, so one instance can serve many callers; every method builds a fresh statement
 * and parameter list per call.
 */
public class ReleasePackageDaoImpl  extends JdbcDaoSupport implements IReleasePackageDao
{

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#selectReleasePackageInfo(java.lang.String)
     */
    public Map selectReleasePackageInfo(String releasePackageId) {
        // Fetches one release package's header columns by its PWP_ID and returns the row as a map
        // keyed by column name.
        StringBuilder selectSql = new StringBuilder();
        selectSql.append(" SELECT ");
        selectSql.append("     PWP_STATUS, ");
        selectSql.append("     PWP_DESC, ");
        selectSql.append("     PWP_NOTE, ");
        selectSql.append("     PRIORITY, ");
        selectSql.append("     START_DATE, ");
        selectSql.append("     END_DATE, ");
        selectSql.append("     EFF_FROM, ");
        selectSql.append("     EFF_THRU, ");
        selectSql.append("     EFF_FROM_DATE, ");
        selectSql.append("     EFF_THRU_DATE, ");
        selectSql.append("     UPDT_USERID, ");
        selectSql.append("     TIME_STAMPA, ");
        selectSql.append("     LAST_ACTION ");
        selectSql.append(" FROM ");
        selectSql.append("     SFPL_PWP_DESC ");
        selectSql.append(" WHERE ");
        selectSql.append("     PWP_ID = ? ");
        // The single bind value fills the one placeholder in the WHERE clause.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(releasePackageId);
        return queryForMap(selectSql.toString(), params);
    }

    
    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#updatePlannedAction(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String)
     */
    @Override
    public int updatePlannedAction(String plannedActionId, 
            String releasePackageId, 
            String changeRequestId,            
            String impactedObjectId, 
            String affectedObjectId, 
            String resultingObjectId, 
            String itemId, 
            String bomId, 
            String objectId, 
            String planId, 
            Number planVersion, 
            Number planRevision,
            Number planAlterations, 
            String orderId, 
            String inspPlanId, 
            Number inspPlanRevision, 
            String inspOrderId, 
            String inspItemId, 
            String ownerCode, 
            Number inspDefRevision,
            String plannedActionStatus,
            String updtUserId) {
        // Writes the chosen object identity, the release package, the status and audit columns
        // onto one planned action, then returns the row count reported by update.
        StringBuffer updateSql = new StringBuffer();
        
        updateSql.append("UPDATE SFPL_PLANNED_ACTIONS SET ");
        ParameterHolder params = new ParameterHolder();
        
        // Only the first non-empty identity group is written. For example, itemId "I1" with planId
        // "P1" sets ITEM_ID only, and the plan values are never bound.
        if(StringUtils.isNotEmpty(itemId))
        {
            updateSql.append(" ITEM_ID = ? ");
            params.addParameter(itemId);
        }
        else if(StringUtils.isNotEmpty(bomId))
        {
            updateSql.append(" BOM_ID = ? ");
            params.addParameter(bomId);
        }
        else if(StringUtils.isNotEmpty(objectId))
        {
            updateSql.append(" OBJECT_ID = ? ");
            params.addParameter(objectId);
        }
        else if(StringUtils.isNotEmpty(planId))
        {
            // A plan is identified by four columns together, so all four are written as a group;
            // the three numbers are bound as given, including null.
            updateSql.append(" PLAN_ID = ?, ");
            updateSql.append(" PLAN_VERSION = ?, ");
            updateSql.append(" PLAN_REVISION = ?, ");
            updateSql.append(" PLAN_ALTERATIONS = ? ");
            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }
        else if(StringUtils.isNotEmpty(orderId))
        {
            updateSql.append(" ORDER_ID = ? ");
            params.addParameter(orderId);
        }
        else if(StringUtils.isNotEmpty(inspPlanId))
        {
            // An inspection plan is written with its revision, so both placeholders are filled
            // from this branch.
            updateSql.append(" INSP_PLAN_ID = ?, ");
            updateSql.append(" INSP_PLAN_REV = ? ");
            params.addParameter(inspPlanId);
            params.addParameter(inspPlanRevision);    
        }
        else if(StringUtils.isNotEmpty(inspOrderId))
        {
            updateSql.append(" INSP_ORDER_ID = ? ");
            params.addParameter(inspOrderId);
        }
        else if(StringUtils.isNotEmpty(inspItemId))
        {
            // An inspection item is identified by item, owner code and definition revision, and
            // all three are written together.
            updateSql.append(" INSP_ITEM_ID = ?, ");
            updateSql.append(" OWNER_CODE = ?, ");
            updateSql.append(" INSP_DEF_REV = ? ");
            params.addParameter(inspItemId);
            params.addParameter(ownerCode);
            params.addParameter(inspDefRevision);
        }
        
        // The timestamp function text is inserted as SQL, not bound, so the database evaluates it;
        // TIME_STAMP and ACTUAL_DATE both get the current database time.
        updateSql.append("     , TIME_STAMP = " + getTimestampFunction());        
        updateSql.append("     , ACTUAL_DATE = " + getTimestampFunction());        
        updateSql.append("     , UPDT_USERID = ? ");
        updateSql.append("     , LAST_ACTION = ? ");
        updateSql.append("     , ACTION_STATUS = ? ");
        updateSql.append("     , PWP_ID = ? ");
        updateSql.append(" WHERE ");
        updateSql.append("    PLANNED_ACTION_ID = ? ");        
        updateSql.append("    AND CHANGE_REQUEST_ID = ? ");
        
        // These six values must follow the identity values already added, because their
        // placeholders come after the identity columns in the statement text.
        params.addParameter(updtUserId);
        // LAST_ACTION is always set to the fixed marker "UPDATED" by this method.
        params.addParameter("UPDATED");
        params.addParameter(plannedActionStatus);
        params.addParameter(releasePackageId);
        params.addParameter(plannedActionId);
        params.addParameter(changeRequestId);                
        
        // Adds at most one extra filter, chosen in the order impacted, resulting, affected. When
        // all three are empty, every row matching the planned action and change request is
        // updated.
        if(StringUtils.isNotEmpty(impactedObjectId))
        {
            updateSql.append(" AND IMPACTED_OBJECT_ID = ? ");
            params.addParameter(impactedObjectId);
        }
        else if(StringUtils.isNotEmpty(resultingObjectId))
        {
            updateSql.append(" AND RESULTING_OBJECT_ID = ? ");
            params.addParameter(resultingObjectId);
        }
        else if(StringUtils.isNotEmpty(affectedObjectId))
        {
            updateSql.append(" AND AFFECTED_OBJECT_ID = ? ");
            params.addParameter(affectedObjectId);
        }
        
        
        // The result is the number of rows the database reports as changed, so 0 means nothing
        // matched the WHERE clause.
        return this.update(updateSql.toString(), params);
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#selectImpactedObjectInfo(java.lang.String, java.lang.String)
     */
    @Override
    public Map<String, Object> selectImpactedObjectInfo(String impactedObjectId,
            String changeRequestId) {
        // Loads the identity and review columns of one impacted object within one change request.
        StringBuffer select = new StringBuffer();
        select.append(" SELECT  ");
        select.append(" AFFECTED_OBJECT_ID,  ");
        select.append(" IMPACTED_OBJECT_TYPE,  ");
        select.append(" USED_IN_FLAG,  ");
        select.append(" ITEM_ID,  ");
        select.append(" BOM_ID,  ");
        select.append(" OBJECT_ID,  ");
        select.append(" PLAN_ID,  ");
        select.append(" PLAN_VERSION,  ");
        select.append(" PLAN_REVISION,  ");
        select.append(" PLAN_ALTERATIONS,  ");
        select.append(" ORDER_ID,  ");
        select.append(" INSP_PLAN_ID,  ");
        select.append(" INSP_PLAN_REV,  ");
        select.append(" INSP_ORDER_ID,  ");
        select.append(" INSP_ITEM_ID,  ");
        select.append(" OWNER_CODE,  ");
        select.append(" INSP_DEF_REV,  ");
        select.append(" APPROVAL_STATUS,  ");
        select.append(" REVIEWED_FLAG  ");
        select.append(" FROM SFPL_IMPACTED_OBJECTS  ");
        select.append(" WHERE IMPACTED_OBJECT_ID = ?   ");
        select.append("       AND CHANGE_REQUEST_ID = ?  ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(impactedObjectId);
        params.addParameter(changeRequestId);
        
        // The list form is used so a missing row can be told apart from a present one without
        // relying on how a single-row query fails.
        List result = this.queryForList(select.toString(), params);
        Map returnMap = new HashMap();
        // When no row matches, the caller gets an empty HashMap rather than null; only the first
        // row is used if several match.
        if(result.size() > 0)
        {
            returnMap = (Map)result.get(0);
        }
        
        return returnMap;
    }
    
    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#selectResultingObjectInfo(java.lang.String, java.lang.String)
     */
    @Override
    public Map selectResultingObjectInfo(String resultingObjectId,
            String changeRequestId) {
        // Loads the identity and audit columns of one resulting object within one change request,
        // using the same first-row-or-empty-map pattern as the impacted-object lookup.
        StringBuffer select = new StringBuffer();
        select.append("SELECT ");
        select.append(" RESULTING_OBJECT_ID, ");
        select.append(" CHANGE_REQUEST_ID, ");
        select.append(" RESULTING_OBJECT_TYPE, ");
        select.append(" ITEM_ID, ");
        select.append(" BOM_ID, ");
        select.append(" OBJECT_ID, ");
        select.append(" PLAN_ID, ");
        select.append(" PLAN_VERSION, ");
        select.append(" PLAN_REVISION, ");
        select.append(" PLAN_ALTERATIONS, ");
        select.append(" INSP_PLAN_ID, ");
        select.append(" INSP_PLAN_REV, ");
        select.append(" INSP_ITEM_ID, ");
        select.append(" OWNER_CODE, ");
        select.append(" INSP_DEF_REV, ");
        select.append(" UPDT_USERID, ");
        select.append(" TIME_STAMP, ");
        select.append(" LAST_ACTION ");
        select.append(" FROM SFPL_RESULTING_OBJECTS  ");
        select.append(" WHERE RESULTING_OBJECT_ID = ?   ");
        select.append("       AND CHANGE_REQUEST_ID = ?  ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(resultingObjectId);
        params.addParameter(changeRequestId);
        
        // An empty result gives an empty map, and only the first row is returned.
        List result = this.queryForList(select.toString(), params);
        Map returnMap = new HashMap();
        if(result.size() > 0)
        {
            returnMap = (Map)result.get(0);
        }
        
        return returnMap;
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#updatePlannedActionReleasePackageAndStatus(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updatePlannedActionReleasePackageAndStatus(
            String changeRequestId, 
            String plannedActionId,
            String newReleasePackageId, 
            String updateUserId) {
        // Moves one planned action to a new release package and derives its ACTION_STATUS in the
        // same statement from the package value and the row's PLANNED_ACTION.
        StringBuffer update = new StringBuffer();
        update.append(" UPDATE ");
        update.append("     SFPL_PLANNED_ACTIONS ");
        update.append(" SET ");
        update.append("     PWP_ID = ?, ");
        update.append("     ACTION_STATUS = ");
        // The CASE picks the status. With no package it is PENDING, for PLANNED_ACTION "NONE" it
        // is COMPLETE, and otherwise it is IN QUEUE. For example, a null package gives PWP_ID NULL
        // and PENDING whatever the action.
        update.append("               (CASE WHEN ? IS NULL THEN ? ");
        update.append("                   WHEN PLANNED_ACTION = ? THEN ?  ");
        update.append("               ELSE ? END), ");
        update.append("     TIME_STAMP = " + getTimestampFunction() + ", ");
        update.append("     UPDT_USERID = ?, ");
        update.append("     LAST_ACTION = ? ");
        update.append(" WHERE ");
        update.append("     CHANGE_REQUEST_ID = ? AND ");
        update.append("     PLANNED_ACTION_ID = ?  ");
        
        ParameterHolder params = new ParameterHolder();
        // The package id is bound twice, once for PWP_ID and once for the IS NULL test inside the
        // CASE; the two must stay equal.
        params.addParameter(newReleasePackageId);
        params.addParameter(newReleasePackageId);
        // The four status literals fill the CASE placeholders in order: the value when null, the
        // action compared, the value when it matches, and the ELSE value.
        params.addParameter("PENDING");
        params.addParameter("NONE");
        params.addParameter("COMPLETE");
        params.addParameter("IN QUEUE");
        params.addParameter(updateUserId);
        params.addParameter("UPDATED");
        // The WHERE keys come last because their placeholders are the last two in the text.
        params.addParameter(changeRequestId);
        params.addParameter(plannedActionId);
        
        return this.update(update.toString(), params);
    }
    
    @Override
    public int updatePlannedActionReleasePackageOnly(
            String changeRequestId, 
            String plannedActionId,
            String newReleasePackageId, 
            String updateUserId) {
        // Same move as the status-setting variant, but leaves ACTION_STATUS untouched and only
        // refreshes the package id and audit columns.
        StringBuffer update = new StringBuffer();
        update.append(" UPDATE ");
        update.append("     SFPL_PLANNED_ACTIONS ");
        update.append(" SET ");
        update.append("     PWP_ID = ?, ");
        update.append("     TIME_STAMP = " + getTimestampFunction() + ", ");
        update.append("     UPDT_USERID = ?, ");
        update.append("     LAST_ACTION = ? ");
        update.append(" WHERE ");
        update.append("     CHANGE_REQUEST_ID = ? AND ");
        update.append("     PLANNED_ACTION_ID = ?  ");
        
        ParameterHolder params = new ParameterHolder();
        // Parameter order follows the SET list and then the two WHERE keys.
        params.addParameter(newReleasePackageId);        
        params.addParameter(updateUserId);
        params.addParameter("UPDATED");
        params.addParameter(changeRequestId);
        params.addParameter(plannedActionId);
        
        return this.update(update.toString(), params);
    }
    
    @Override
    public boolean checkForCompletePlanActions(String changeRequestId, String plannedActionId)
    {
        // Returns true when the change request has at least one other planned action whose status
        // is not COMPLETE; the given planned action itself is left out of the check.
        StringBuffer select = new StringBuffer();
        // getDualTable supplies whatever follows the select list before WHERE, giving a one-row
        // source so the outer query yields a row only when EXISTS holds.
        select.append(" SELECT ? ");
        select.append(getDualTable());
        select.append(" WHERE  ");
        select.append("  EXISTS ( ");
        select.append("    SELECT "); 
        select.append("        ? ");
        select.append("    FROM ");
        select.append("        SFPL_PLANNED_ACTIONS ");
        select.append("    WHERE ");
        select.append("        CHANGE_REQUEST_ID = ? AND ");
        // Rows with a NULL ACTION_STATUS fail the != test under SQL null rules, so they are not
        // counted as incomplete.
        select.append("        ACTION_STATUS != ? AND ");
        select.append("        PLANNED_ACTION_ID != ? ) ");
        
        ParameterHolder params = new ParameterHolder();
        // The "X" literal is bound for both select lists; its value does not matter, since only
        // whether a row comes back is used.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(changeRequestId);
        params.addParameter("COMPLETE");
        params.addParameter(plannedActionId);
        
        List list = this.queryForList(select.toString(), params);
        
        // The outer query can return at most one row, so any non-empty list means another
        // incomplete action exists.
        if(list.size() > 0)
        {
            return true;
        }
        
        return false;
    }
    
    
    
    @Override
    public int updateAllPlannedActionReleasePackageNull(
            String changeRequestId,             
            String newReleasePackageId, 
            String updateUserId) {
        // Assigns a package to every unpackaged planned action of a change request. Actions whose
        // PLANNED_ACTION is "NONE" keep PWP_ID NULL and become COMPLETE. All others take the new
        // package and become IN QUEUE.
        StringBuffer update = new StringBuffer();
        update.append(" UPDATE ");
        update.append("     SFPL_PLANNED_ACTIONS ");
        update.append(" SET ");
        update.append("     PWP_ID = ");
        // For example, with new package "PK1", a "NONE" row gets PWP_ID NULL and COMPLETE, and any
        // other row gets PK1 and IN QUEUE.
        update.append("              CASE WHEN PLANNED_ACTION = ? THEN NULL ELSE ? END, ");
        update.append("     ACTION_STATUS = ");
        update.append("              CASE WHEN PLANNED_ACTION = ? THEN ? ELSE ? END, ");
        update.append("     TIME_STAMP = " + getTimestampFunction() + ", ");
        update.append("     UPDT_USERID = ?, ");
        update.append("     LAST_ACTION = ? ");
        update.append(" WHERE ");
        update.append("     CHANGE_REQUEST_ID = ? AND ");        
        // Rows that already have a package are untouched. "NONE" rows stay NULL, so a repeat call
        // matches them again and refreshes their status and audit columns.
        update.append("     PWP_ID IS NULL  ");
        
        // The first two values serve the PWP_ID CASE, and the next three serve the ACTION_STATUS
        // CASE.
        ParameterHolder params = new ParameterHolder();
        params.addParameter("NONE");
        params.addParameter(newReleasePackageId);
        params.addParameter("NONE");
        params.addParameter("COMPLETE");
        params.addParameter("IN QUEUE");
        params.addParameter(updateUserId);
        params.addParameter("UPDATED");
        params.addParameter(changeRequestId);
        
        return this.update(update.toString(), params);
    }

    @Override
    public List selectPlannedActionsForOutputObject(
        String itemId, 
        String bomId, 
        String objectId, 
        String planId, 
        Number planVersion, 
        Number planRevision, 
        Number planAlterations, 
        String orderId, 
        String inspPlanId, 
        Number inspPlanRevision, 
        String inspOrderId, 
        String inspItemId, 
        String ownerCode, 
        Number inspDefRevision) {
        // Lists the planned actions, with their change request status and number, that point at
        // one output object. Actions whose PLANNED_ACTION is "NONE" are left out.
        StringBuffer selectSql = new StringBuffer();
        
        selectSql.append("SELECT ");
        selectSql.append("    A.PLANNED_ACTION_ID, ");
        selectSql.append("    A.ACTION_STATUS, ");
        selectSql.append("    B.CHANGE_REQUEST_ID, ");
        selectSql.append("    B.CHANGE_REQUEST_STATUS, ");
        selectSql.append("    B.CHANGE_NO, ");
        selectSql.append("    A.PWP_ID ");
        selectSql.append(" FROM ");
        selectSql.append("    SFPL_PLANNED_ACTIONS A, ");
        selectSql.append("    SFPL_CHANGE_REQUEST B ");
        selectSql.append(" WHERE ");
        // The identity condition is appended right after this trailing AND, and the same priority
        // order as the updates selects which key is used.
        selectSql.append("    A.CHANGE_REQUEST_ID = B.CHANGE_REQUEST_ID AND ");
        
        ParameterHolder params = new ParameterHolder();
        
        if(StringUtils.isNotEmpty(itemId))
        {
            selectSql.append(" A.ITEM_ID = ? ");
            params.addParameter(itemId);
        }
        else if(StringUtils.isNotEmpty(bomId))
        {
            selectSql.append(" A.BOM_ID = ? ");
            params.addParameter(bomId);
        }
        else if(StringUtils.isNotEmpty(objectId))
        {
            selectSql.append(" A.OBJECT_ID = ? ");
            params.addParameter(objectId);
        }
        else if(StringUtils.isNotEmpty(planId))
        {
            // Plan matching requires all four plan columns to be equal, so a different version,
            // revision or alteration count is a different plan.
            selectSql.append(" A.PLAN_ID = ? AND ");
            selectSql.append(" A.PLAN_VERSION = ? AND ");
            selectSql.append(" A.PLAN_REVISION = ? AND ");
            selectSql.append(" A.PLAN_ALTERATIONS = ? ");
            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);
        }
        else if(StringUtils.isNotEmpty(orderId))
        {
            selectSql.append(" A.ORDER_ID = ? ");
            params.addParameter(orderId);
        }
        else if(StringUtils.isNotEmpty(inspPlanId))
        {
            selectSql.append(" A.INSP_PLAN_ID = ? AND ");
            selectSql.append(" A.INSP_PLAN_REV = ? ");
            params.addParameter(inspPlanId);
            params.addParameter(inspPlanRevision);    
        }
        else if(StringUtils.isNotEmpty(inspOrderId))
        {
            selectSql.append(" INSP_ORDER_ID = ? ");
            params.addParameter(inspOrderId);
        }
        else if(StringUtils.isNotEmpty(inspItemId))
        {
            selectSql.append(" A.INSP_ITEM_ID = ? AND ");
            selectSql.append(" A.OWNER_CODE = ? AND ");
            selectSql.append(" A.INSP_DEF_REV = ? ");
            params.addParameter(inspItemId);
            params.addParameter(ownerCode);
            params.addParameter(inspDefRevision);
        }
        
        // This placeholder and the two in ORDER BY are bound after the identity values, matching
        // their position in the text.
        selectSql.append(" AND A.PLANNED_ACTION <> ? ");
        selectSql.append(" ORDER BY ");
        // Change requests in RESOLVED (MFG) or REJECTED sort first (key 1) and all others after
        // (key 2). No further ordering is given, so row order within each group is left to the
        // database.
        selectSql.append(" CASE WHEN B.CHANGE_REQUEST_STATUS IN (?,?) THEN 1 ELSE 2 END ");
        
        params.addParameter("NONE");
        params.addParameter("RESOLVED (MFG)");
        // toUpperCase turns this literal into "REJECTED", the form compared against
        // CHANGE_REQUEST_STATUS.
        params.addParameter("Rejected".toUpperCase());
        
        return this.queryForList(selectSql.toString(), params);
    }
    
    
    
    
    
@Override
public int updatePlannedActionWhenObjectDeleted(            
            String plannedActionId,
            String changeRequestId,
            String itemId, 
            String bomId, 
            String objectId, 
            String planId, 
            Number planVersion, 
            Number planRevision,
            Number planAlterations, 
            String orderId, 
            String inspPlanId, 
            Number inspPlanRevision, 
            String inspOrderId, 
            String inspItemId, 
            String ownerCode, 
            Number inspDefRevision,
            String actionStatus,
            String updtUserId) {
        // Detaches a planned action from a deleted object. It clears the package, the actual date
        // and the matched identity columns, and sets the given status.
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE SFPL_PLANNED_ACTIONS SET ");    
        updateSql.append("     TIME_STAMP = " + getTimestampFunction());
        updateSql.append("     ,UPDT_USERID = ? ");
        updateSql.append("     ,LAST_ACTION = ? ");
        updateSql.append("     ,ACTION_STATUS = ? ");
        // ACTUAL_DATE and PWP_ID are written as literal NULLs, so no bind values are needed for
        // them.
        updateSql.append("     ,ACTUAL_DATE = NULL ");
        updateSql.append("     ,PWP_ID = NULL ");
        
        ParameterHolder params = new ParameterHolder();        
        // The three audit and status values come first because their placeholders come before any
        // identity column in the text.
        params.addParameter(updtUserId);
        params.addParameter("UPDATED");
        params.addParameter(actionStatus);
        
        // Records whether an identity branch appended the WHERE clause; without one the statement
        // would have no WHERE at all.
        boolean goneIn = false;
         
        if(StringUtils.isNotEmpty(itemId))
        {
            goneIn = true;
            updateSql.append(" ,ITEM_ID = NULL ");
            // SET and WHERE name the same column, but WHERE is tested against the row's current
            // value, so the row found by the old id gets that column set to NULL.
            updateSql.append(" WHERE ITEM_ID = ? ");
            params.addParameter(itemId);
        }
        else if(StringUtils.isNotEmpty(bomId))
        {
            goneIn = true;
            updateSql.append(" ,BOM_ID = NULL ");
            updateSql.append(" WHERE BOM_ID = ? ");
            params.addParameter(bomId);
        }
        else if(StringUtils.isNotEmpty(objectId))
        {
            goneIn = true;
            updateSql.append(" ,OBJECT_ID = NULL ");
            updateSql.append(" WHERE OBJECT_ID = ? ");
            params.addParameter(objectId);
        }
        else if(StringUtils.isNotEmpty(planId))
        {
            goneIn = true;
            updateSql.append(" ,PLAN_ID = NULL ");
            updateSql.append(" ,PLAN_VERSION = NULL ");
            updateSql.append(" ,PLAN_REVISION = NULL ");
            updateSql.append(" ,PLAN_ALTERATIONS = NULL ");
            // The plan columns are nulled together and matched together, so all four old values
            // must be passed.
            updateSql.append(" WHERE PLAN_ID = ? AND ");
            updateSql.append(" PLAN_VERSION = ? AND ");
            updateSql.append(" PLAN_REVISION = ? AND ");
            updateSql.append(" PLAN_ALTERATIONS = ? ");
            params.addParameter(planId);
            params.addParameter(planVersion);
            params.addParameter(planRevision);
            params.addParameter(planAlterations);             
        }
        else if(StringUtils.isNotEmpty(orderId))
        {
            goneIn = true;
            updateSql.append(" ,ORDER_ID = NULL ");
            updateSql.append(" WHERE ORDER_ID = ? ");
            params.addParameter(orderId);
        }
        else if(StringUtils.isNotEmpty(inspPlanId))
        {
            goneIn = true;
            updateSql.append(" ,INSP_PLAN_ID = NULL ");
            updateSql.append(" ,INSP_PLAN_REV = NULL ");
            updateSql.append(" WHERE INSP_PLAN_ID = ? AND ");
            updateSql.append(" INSP_PLAN_REV = ? ");
            params.addParameter(inspPlanId);
            params.addParameter(inspPlanRevision);   
        }
        else if(StringUtils.isNotEmpty(inspOrderId))
        {
            goneIn = true;
            updateSql.append(" ,INSP_ORDER_ID = NULL ");
            updateSql.append(" WHERE INSP_ORDER_ID = ? ");
            params.addParameter(inspOrderId);
        }
        else if(StringUtils.isNotEmpty(inspItemId))
        {
            goneIn = true;
            updateSql.append(" ,INSP_ITEM_ID = NULL ");
            updateSql.append(" ,OWNER_CODE = NULL ");
            updateSql.append(" ,INSP_DEF_REV = NULL ");
            updateSql.append(" WHERE INSP_ITEM_ID = ? AND ");
            updateSql.append(" OWNER_CODE = ? AND ");
            updateSql.append(" INSP_DEF_REV = ? ");
            params.addParameter(inspItemId);
            params.addParameter(ownerCode);
            params.addParameter(inspDefRevision);
        } 
        
        // The planned action and change request keys are added only after a WHERE exists, which is
        // why they are joined with AND.
        if(goneIn)
        {
            updateSql.append(" AND ");
            updateSql.append("    PLANNED_ACTION_ID = ? AND ");        
            updateSql.append("    CHANGE_REQUEST_ID = ? ");
            
            params.addParameter(plannedActionId);
            params.addParameter(changeRequestId); 
            
            return this.update(updateSql.toString(), params);
        }
        
        // When no identity was given, no statement is run and 0 is returned, the same result as an
        // update that matched nothing.
        return 0; 
    }




/* (non-Javadoc)
 * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#selectAffectedResultingOrImpactedObject(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.Number)
 */
@Override
public List selectAffectedResultingOrImpactedObject(
            String itemId, 
            String bomId, 
            String objectId, 
            String planId, 
            Number planVersion, 
            Number planRevision, 
            Number planAlterations, 
            String orderId, 
            String inspPlanId, 
            Number inspPlanRev, 
            String inspOrderId, 
            String inspItemId, 
            String ownerCode, 
            Number inspDefRev) {
        
        // Finds which change requests refer to an object, searching the affected, resulting and
        // impacted tables. Each row carries the change number and a label naming the table it came
        // from.
        String affectedTable = "SFPL_AFFECTED_OBJECTS";
        String resultingTable  = "SFPL_RESULTING_OBJECTS";
        String impactedTable  = "SFPL_IMPACTED_OBJECTS";
        
        // Order and inspection-order identities are searched only in the impacted table; nulling
        // the other two table names makes the isNotEmpty checks below skip those parts.
        if( StringUtils.isNotEmpty(orderId) || StringUtils.isNotEmpty(inspOrderId) )
        {
            affectedTable = null;
            resultingTable = null;
        }
        
        StringBuffer selectSql = new StringBuffer();     
        ParameterHolder params = new ParameterHolder();
        
        // Tracks whether a SELECT has been written, so that UNION is placed only between parts.
        boolean union = false;
        
        // For each enabled table, the first non-empty identity decides the filter, using the same
        // priority as the updates but without the order keys.
        if(StringUtils.isNotEmpty(affectedTable))
        {
            selectSql.append(" SELECT ");
            selectSql.append("     B.CHANGE_NO, ");
            selectSql.append("     'Affected' AS CHANGE_OBJECT_TYPE ");
            selectSql.append(" FROM ");
            selectSql.append("     " + affectedTable + " A, SFPL_CHANGE_REQUEST B ");
            selectSql.append(" WHERE ");
            selectSql.append("     A.CHANGE_REQUEST_ID = B.CHANGE_REQUEST_ID AND ");
            
            boolean goneIn = false;
            
            if(StringUtils.isNotEmpty(itemId))
            {
                goneIn = true;
                selectSql.append(" A.ITEM_ID = ? ");
                params.addParameter(itemId);
            }
            else if(StringUtils.isNotEmpty(bomId))
            {
                goneIn = true;
                selectSql.append(" A.BOM_ID = ? ");
                params.addParameter(bomId);
            }
            else if(StringUtils.isNotEmpty(objectId))
            {
                goneIn = true;
                selectSql.append(" A.OBJECT_ID = ? ");
                params.addParameter(objectId);
            }
            else if(StringUtils.isNotEmpty(planId))
            {
                goneIn = true;
                selectSql.append(" A.PLAN_ID = ? AND ");
                selectSql.append(" A.PLAN_VERSION = ? AND ");
                selectSql.append(" A.PLAN_REVISION = ? AND ");
                selectSql.append(" A.PLAN_ALTERATIONS = ? ");
                params.addParameter(planId);
                params.addParameter(planVersion);
                params.addParameter(planRevision);
                params.addParameter(planAlterations);
            }            
            else if(StringUtils.isNotEmpty(inspPlanId))
            {
                goneIn = true;
                selectSql.append(" A.INSP_PLAN_ID = ? AND ");
                selectSql.append(" A.INSP_PLAN_REV = ? ");
                params.addParameter(inspPlanId);
                params.addParameter(inspPlanRev);    
            }            
            else if(StringUtils.isNotEmpty(inspItemId))
            {
                goneIn = true;
                selectSql.append(" A.INSP_ITEM_ID = ? AND ");
                selectSql.append(" A.OWNER_CODE = ? AND ");
                selectSql.append(" A.INSP_DEF_REV = ? ");
                params.addParameter(inspItemId);
                params.addParameter(ownerCode);
                params.addParameter(inspDefRev);
            }
            
            // When no identity applies, an empty list is returned at once, so an unfiltered join
            // is never run.
            if( !goneIn )
            {
                return new ArrayList();
            }       
            
            union = true;
        }        
        
        // For example, itemId "I1" alone builds three SELECTs joined by two UNIONs and binds "I1"
        // three times, once per part, in text order.
        if(union)
        {
            selectSql.append(" UNION ");
        }
        
        // With orderId "O1" alone, this part and the affected part are skipped, union stays false,
        // and only the impacted SELECT runs with A.ORDER_ID.
        if(StringUtils.isNotEmpty(resultingTable))
        {
            selectSql.append(" SELECT ");
            selectSql.append("     B.CHANGE_NO, ");
            selectSql.append("     'Resulting' AS CHANGE_OBJECT_TYPE ");
            selectSql.append(" FROM ");
            selectSql.append("     " + resultingTable + " A, SFPL_CHANGE_REQUEST B ");
            selectSql.append(" WHERE ");
            selectSql.append("     A.CHANGE_REQUEST_ID = B.CHANGE_REQUEST_ID AND ");
            
            boolean goneIn = false;
            
            if(StringUtils.isNotEmpty(itemId))
            {
                goneIn = true;
                selectSql.append(" A.ITEM_ID = ? ");
                params.addParameter(itemId);
            }
            else if(StringUtils.isNotEmpty(bomId))
            {
                goneIn = true;
                selectSql.append(" A.BOM_ID = ? ");
                params.addParameter(bomId);
            }
            else if(StringUtils.isNotEmpty(objectId))
            {
                goneIn = true;
                selectSql.append(" A.OBJECT_ID = ? ");
                params.addParameter(objectId);
            }
            else if(StringUtils.isNotEmpty(planId))
            {
                goneIn = true;
                selectSql.append(" A.PLAN_ID = ? AND ");
                selectSql.append(" A.PLAN_VERSION = ? AND ");
                selectSql.append(" A.PLAN_REVISION = ? AND ");
                selectSql.append(" A.PLAN_ALTERATIONS = ? ");
                params.addParameter(planId);
                params.addParameter(planVersion);
                params.addParameter(planRevision);
                params.addParameter(planAlterations);
            }            
            else if(StringUtils.isNotEmpty(inspPlanId))
            {
                goneIn = true;
                selectSql.append(" A.INSP_PLAN_ID = ? AND ");
                selectSql.append(" A.INSP_PLAN_REV = ? ");
                params.addParameter(inspPlanId);
                params.addParameter(inspPlanRev);    
            }            
            else if(StringUtils.isNotEmpty(inspItemId))
            {
                goneIn = true;
                selectSql.append(" A.INSP_ITEM_ID = ? AND ");
                selectSql.append(" A.OWNER_CODE = ? AND ");
                selectSql.append(" A.INSP_DEF_REV = ? ");
                params.addParameter(inspItemId);
                params.addParameter(ownerCode);
                params.addParameter(inspDefRev);
            }
            
            if( !goneIn )
            {
                return new ArrayList();
            } 
            
            union = true;
        }
        
        if(union)
        {
            selectSql.append(" UNION ");
        }
        
        // The impacted table is always searched, and it is the only part with branches for order
        // and inspection-order ids.
        if(StringUtils.isNotEmpty(impactedTable))
        {
            selectSql.append(" SELECT ");
            selectSql.append("     B.CHANGE_NO, ");
            selectSql.append("     'Impacted' AS CHANGE_OBJECT_TYPE ");
            selectSql.append(" FROM ");
            selectSql.append("     " + impactedTable + " A, SFPL_CHANGE_REQUEST B ");
            selectSql.append(" WHERE ");
            selectSql.append("     A.CHANGE_REQUEST_ID = B.CHANGE_REQUEST_ID AND ");
            
            boolean goneIn = false;
            
            if(StringUtils.isNotEmpty(itemId))
            {
                goneIn = true;
                selectSql.append(" A.ITEM_ID = ? ");
                params.addParameter(itemId);
            }
            else if(StringUtils.isNotEmpty(bomId))
            {
                goneIn = true;
                selectSql.append(" A.BOM_ID = ? ");
                params.addParameter(bomId);
            }
            else if(StringUtils.isNotEmpty(objectId))
            {
                goneIn = true;
                selectSql.append(" A.OBJECT_ID = ? ");
                params.addParameter(objectId);
            }
            else if(StringUtils.isNotEmpty(planId))
            {
                goneIn = true;
                selectSql.append(" A.PLAN_ID = ? AND ");
                selectSql.append(" A.PLAN_VERSION = ? AND ");
                selectSql.append(" A.PLAN_REVISION = ? AND ");
                selectSql.append(" A.PLAN_ALTERATIONS = ? ");
                params.addParameter(planId);
                params.addParameter(planVersion);
                params.addParameter(planRevision);
                params.addParameter(planAlterations);
            }            
            else if(StringUtils.isNotEmpty(orderId))
            {
                goneIn = true;
                selectSql.append(" A.ORDER_ID = ? ");
                params.addParameter(orderId);
            }
            else if(StringUtils.isNotEmpty(inspPlanId))
            {
                goneIn = true;
                selectSql.append(" A.INSP_PLAN_ID = ? AND ");
                selectSql.append(" A.INSP_PLAN_REV = ? ");
                params.addParameter(inspPlanId);
                params.addParameter(inspPlanRev);    
            }
            else if(StringUtils.isNotEmpty(inspOrderId))
            {
                goneIn = true;
                selectSql.append(" INSP_ORDER_ID = ? ");
                params.addParameter(inspOrderId);
            }          
            else if(StringUtils.isNotEmpty(inspItemId))
            {
                goneIn = true;
                selectSql.append(" A.INSP_ITEM_ID = ? AND ");
                selectSql.append(" A.OWNER_CODE = ? AND ");
                selectSql.append(" A.INSP_DEF_REV = ? ");
                params.addParameter(inspItemId);
                params.addParameter(ownerCode);
                params.addParameter(inspDefRev);
            }
            
            if( !goneIn )
            {
                return new ArrayList();
            }  
            
            union = true;
        }
        
        // UNION drops duplicate rows, so a change number appears once per label even if several
        // rows in one table match.
        return this.queryForList(selectSql.toString(), params);
    }


/* (non-Javadoc)
 * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#selectAffectedObjectInfo(java.lang.String, java.lang.String)
 */
@Override
public List selectAffectedObjectInfo(String changeRequestId,
        String plannedActionId) {
    // Follows one planned action to its impacted object and then to that impacted object's
    // affected object, and returns every affected-object column.
    StringBuilder select = new StringBuilder();
    select.append(" SELECT ");
    select.append("   A.* ");
    select.append(" FROM ");
    select.append("   SFPL_AFFECTED_OBJECTS A, ");
    select.append("   SFPL_IMPACTED_OBJECTS B, ");
    select.append("   SFPL_PLANNED_ACTIONS C ");
    select.append(" WHERE ");
    // Each join matches on both the change request and the object id, so links never cross into
    // another change request.
    select.append("   A.CHANGE_REQUEST_ID = B.CHANGE_REQUEST_ID AND ");
    select.append("   A.AFFECTED_OBJECT_ID = B.AFFECTED_OBJECT_ID AND ");
    select.append("   B.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID AND ");
    select.append("   B.IMPACTED_OBJECT_ID = C.IMPACTED_OBJECT_ID AND ");
    // The planned action is chosen by change request and planned action id together.
    select.append("   C.CHANGE_REQUEST_ID = ? AND ");
    select.append("   C.PLANNED_ACTION_ID = ? ");
        
    ParameterHolder params = new ParameterHolder();
    
    params.addParameter(changeRequestId);
    params.addParameter(plannedActionId);
    
    return this.queryForList(select.toString(), params);
}

/* (non-Javadoc)
 * @see com.alvotor.solumina.sfpl.dao.IReleasePackageDao#updateReleasePackageStatus(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
 */
@Override
public int updateReleasePackageStatus(String fromStatus, String toStatus,
        String pwpId, String updtUserId) {
    // Sets a release package's status and audit columns. When fromStatus is given, it updates only
    // if the current status equals it, so a return of 0 means either no package or a different
    // current status.
    StringBuilder updateSql = new StringBuilder();
    
    updateSql.append("    UPDATE SFPL_PWP_DESC  ");
    updateSql.append("          SET PWP_STATUS = ?,    ");
    updateSql.append("              UPDT_USERID = ?,    ");
    updateSql.append("              LAST_ACTION = ?,    ");
    // The database's own time is inserted as SQL text, as in the planned-action updates.
    updateSql.append("              TIME_STAMP = " + getTimestampFunction());                      
    updateSql.append("    WHERE PWP_ID = ?      ");
    
    // This condition and the matching bind value below must be added or skipped together;
    // otherwise the placeholder count and the value count would differ.
    if(StringUtils.isNotEmpty(fromStatus))
    {
        updateSql.append("   AND PWP_STATUS = ?   ");
    }
    
    // Values follow text order: new status, user, the "UPDATED" marker, the package id, then the
    // optional from-status.
    ParameterHolder params = new ParameterHolder();
    params.addParameter(toStatus);
    params.addParameter(updtUserId);
    params.addParameter("UPDATED");
    params.addParameter(pwpId);
    
    if(StringUtils.isNotEmpty(fromStatus))
    {
        params.addParameter(fromStatus);
    }
    
    return this.update(updateSql.toString(), params);
    
}

/**
 * Count the planned actions of the change request that have no package assigned
 * and whose planned action is not NONE.  This query is used to see whether every
 * planned action other than NONE has a package of its own.
 */
public int selectUnPackagedPlannedActionCount(String changeRequestId) 
{
	StringBuffer select = new StringBuffer();

	select.append(" SELECT ");
	select.append("     COUNT(*) "); 
	select.append(" FROM ");
	select.append("     SFPL_PLANNED_ACTIONS A ");
	select.append(" WHERE ");
	// Rows whose PLANNED_ACTION is NULL fail the != test under SQL null rules, so they are not
	// counted.
	select.append("     A.CHANGE_REQUEST_ID = ? AND ");
	select.append("     A.PLANNED_ACTION != ? AND ");
	select.append("     A.PWP_ID IS NULL ");

	ParameterHolder params = new ParameterHolder();
	params.addParameter(changeRequestId);
	params.addParameter("NONE");
	
	// queryForInt returns the single COUNT(*) value, which is 0 when every such action already has
	// a package.
	return this.queryForInt(select.toString(), params);		
}


//like updatePlannedAction(), but only updates the status and audit columns
@Override
public int updatePlannedActionStatus(
		String plannedActionId, 
		String changeRequestId,
		String plannedActionStatus,
		String updtUserId) 
{
	// Leaves PWP_ID and all identity columns untouched, unlike the full planned-action update.
	StringBuffer updateSql = new StringBuffer();
	
	updateSql.append("UPDATE SFPL_PLANNED_ACTIONS SET ");
	
	// Both TIME_STAMP and ACTUAL_DATE take the database's current time, so each status change also
	// moves the actual date.
	updateSql.append("      TIME_STAMP = " + getTimestampFunction());
	updateSql.append("     , ACTUAL_DATE = " + getTimestampFunction());	
	updateSql.append("     , UPDT_USERID = ? ");
	updateSql.append("     , LAST_ACTION = ? ");
	updateSql.append("     , ACTION_STATUS = ? ");	
	updateSql.append(" WHERE ");
	updateSql.append("    PLANNED_ACTION_ID = ? ");		
	updateSql.append("    AND CHANGE_REQUEST_ID = ? ");
	
	ParameterHolder params = new ParameterHolder();
	
	// Values are added in the order of the SET placeholders and then the two WHERE keys.
	params.addParameter(updtUserId);
	params.addParameter("UPDATED");
	params.addParameter(plannedActionStatus);
	params.addParameter(plannedActionId);
	params.addParameter(changeRequestId);
	
	return this.update(updateSql.toString(), params);
}

    
    
}

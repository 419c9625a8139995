/*
 * Reads and writes rows of SFFND_WORK_CENTER_DEF. Each row is keyed by work location, department
 * and center, and every lookup compares all three keys case-insensitively with UPPER on both
 * sides. Each method builds its SQL in a StringBuffer, adds bound values to a ParameterHolder in
 * the exact order of the ? markers, and hands both to an inherited JdbcDaoSupport call. Writes
 * stamp UPDT_USERID, TIME_STAMP and LAST_ACTION. Marking a center obsolete sets its flag to Y and
 * LAST_ACTION to DELETED but keeps the row, whereas deleteWorkCenter issues a DELETE on the three
 * keys.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IWorkCenterDao;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.map.ListOrderedMap;

/**
 * Implements IWorkCenterDao interface.
 * 
 */
public class WorkCenterDaoImpl extends JdbcDaoSupport implements IWorkCenterDao
{

    /**
     * Returns the obsolete flag of the matching work center, or null when no row matches. A row
     * whose flag column is null yields N through the CASE, so callers can tell a missing center
     * (null) from an unflagged one (N).
     */
    @SuppressWarnings("unchecked")
    public String selectObsoleteFlag(String workLocation, String workDepartment, String workCenter)
    {
        //expected return value
        String returnValue = null;

        // The first ? is the fallback value inside the CASE, so it must be the first parameter
        // added. The three WHERE markers follow in location, department, center order.
        StringBuffer selectSQL = new StringBuffer().append(" SELECT  ").append("CASE ")
                .append(" WHEN OBSOLETE_RECORD_FLAG IS NULL THEN ?").append(" ELSE OBSOLETE_RECORD_FLAG")
                .append(" END AS OBSOLETE_RECORD_FLAG").append(" FROM SFFND_WORK_CENTER_DEF ")
                .append(" WHERE UPPER(WORK_LOC) = UPPER(?)").append(" AND UPPER(WORK_DEPT) = UPPER(?)")
                .append(" AND UPPER(WORK_CENTER) = UPPER(?)");

        ParameterHolder params = new ParameterHolder();

        params.addParameter("N");
        params.addParameter(workLocation);
        params.addParameter(workDepartment);
        params.addParameter(workCenter);
        List list = queryForList(selectSQL.toString(), params);
        Iterator iter = list.listIterator();

        // Only the first row is read. If several rows match case-insensitively, for example
        // locations 'a1' and 'A1', which one wins depends on the row order the query returns.
        if (iter.hasNext())
        {
            // The cast assumes queryForList yields ListOrderedMap rows. The value is read by the
            // OBSOLETE_RECORD_FLAG alias given in the CASE.
            ListOrderedMap row = (ListOrderedMap) iter.next();
            Object object = row.get("OBSOLETE_RECORD_FLAG");
            returnValue = (String) object;
        }

        return returnValue;
    }

    /**
     * Returns the rows from queryForList, each holding only WORK_CENTER, for every center under
     * the given location and department, regardless of case or obsolete flag.
     */
    @SuppressWarnings("unchecked")
    public List selectAllWorkCenters(String workLocation, String workDepartment)
    {
        StringBuffer selectSQL = new StringBuffer().append(" SELECT  ").append(" WORK_CENTER")
                .append(" FROM SFFND_WORK_CENTER_DEF ").append(" WHERE UPPER(WORK_LOC) = UPPER(?)")
                .append(" AND UPPER(WORK_DEPT) = UPPER(?)");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(workLocation);
        params.addParameter(workDepartment);

        return queryForList(selectSQL.toString(), params);
    }

    /**
     * Adds a work center row with OBSOLETE_RECORD_FLAG N and LAST_ACTION INSERTED. TIME_STAMP
     * comes from the SQL text of getTimestampFunction rather than a bound value, so it has no
     * entry in the parameter list.
     */
    public void insertWorkCenter(String workLocation, String workDepartment, String workCenter, String centerTitle,
            String ucfWorkCenterVch1, Number ucfWorkCenterNum1, String ucfWorkCenterFlag1, String userName)
    {

        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_WORK_CENTER_DEF ( ")
                .append(" WORK_LOC,").append(" WORK_DEPT,").append(" WORK_CENTER,").append(" UPDT_USERID,")
                .append(" TIME_STAMP,").append(" LAST_ACTION,").append(" CENTER_TITLE,")
                .append(" OBSOLETE_RECORD_FLAG,").append(" UCF_WORK_CENTER_VCH1, ")
                .append(" UCF_WORK_CENTER_NUM1, ").append(" UCF_WORK_CENTER_FLAG1 )").append(" VALUES ( ? , ? , ? , ? ,")
                .append(getTimestampFunction() + ", ").append(" ? , ? , ? , ?, ?, ? )");

        // Ten values bind the ten ? markers. userName is fourth because UPDT_USERID precedes the
        // inlined TIME_STAMP expression, and INSERTED follows it for LAST_ACTION.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(workLocation);
        params.addParameter(workDepartment);
        params.addParameter(workCenter);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        params.addParameter(centerTitle);
        params.addParameter("N");
        params.addParameter(ucfWorkCenterVch1);
        params.addParameter(ucfWorkCenterNum1);
        params.addParameter(ucfWorkCenterFlag1);

        insert(insertSql.toString(), params);
    }

    /**
     * Overwrites the title and the three UCF values of each case-insensitively matching center,
     * resets OBSOLETE_RECORD_FLAG to N and records UPDATED. The user id bound here comes from
     * ContextUtil.getUsername().
     */
    public void updateWorkCenter(String workLocation, String workDepartment, String workCenter, String centerTitle,
            String ucfWorkCenterVch1, Number ucfWorkCenterNum1, String ucfWorkCenterFlag1, String userName)
    {
        StringBuffer updateSql = new StringBuffer().append("UPDATE SFFND_WORK_CENTER_DEF ")
                .append("SET CENTER_TITLE             = ?, ").append("    OBSOLETE_RECORD_FLAG  = ?, ")
                .append("    UCF_WORK_CENTER_VCH1        = ?, ").append("    UCF_WORK_CENTER_NUM1     = ?, ")
                .append("    UCF_WORK_CENTER_FLAG1     = ?, ").append("    UPDT_USERID           = ?, ")
                .append("    TIME_STAMP            = ").append(getTimestampFunction() + ",")
                .append("    LAST_ACTION                = ?  ").append("WHERE ")
                .append("    UPPER ( WORK_LOC ) = UPPER ( ? ) AND ")
                .append("    UPPER ( WORK_DEPT ) = UPPER ( ? ) AND ")
                .append("    UPPER ( WORK_CENTER ) = UPPER ( ? ) ");

        // Values follow the SET list, then the three WHERE keys: ten values for ten markers, with
        // the timestamp expression inlined between UPDT_USERID and LAST_ACTION.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(centerTitle);
        params.addParameter("N");
        params.addParameter(ucfWorkCenterVch1);
        params.addParameter(ucfWorkCenterNum1);
        params.addParameter(ucfWorkCenterFlag1);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("UPDATED");
        params.addParameter(workLocation);
        params.addParameter(workDepartment);
        params.addParameter(workCenter);

        insert(updateSql.toString(), params);
    }

    /**
     * Soft delete: sets the flag to Y and LAST_ACTION to DELETED and leaves the row in place, so
     * selectObsoleteFlag afterwards returns Y for this center.
     */
    public void updateWorkCenterAsObsolete(String workLocation, String workDepartment, String workCenter,
            String userName)
    {
        StringBuffer updateSql = new StringBuffer().append("UPDATE SFFND_WORK_CENTER_DEF ")
                .append("SET OBSOLETE_RECORD_FLAG   = ?, ").append("    UPDT_USERID           = ?, ")
                .append("    TIME_STAMP            = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION                = ?  ").append("WHERE ")
                .append("    UPPER ( WORK_LOC ) = UPPER ( ? ) AND ")
                .append("    UPPER ( WORK_DEPT ) = UPPER ( ? ) AND ")
                .append("    UPPER ( WORK_CENTER ) = UPPER ( ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("Y");
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("DELETED");
        params.addParameter(workLocation);
        params.addParameter(workDepartment);
        params.addParameter(workCenter);

        update(updateSql.toString(), params);

    }

    /**
     * Removes every row matching the three keys, ignoring case. Unlike updateWorkCenterAsObsolete,
     * nothing remains, so selectObsoleteFlag then returns null.
     */
    public void deleteWorkCenter(String workLocation, String workDepartment, String workCenter)
    {
        StringBuffer deleteSql = new StringBuffer().append("DELETE FROM SFFND_WORK_CENTER_DEF ").append("WHERE ")
                .append("    UPPER ( WORK_LOC ) = UPPER ( ? ) ").append("   AND UPPER ( WORK_DEPT ) = UPPER ( ? ) ")
                .append("   AND UPPER ( WORK_CENTER ) = UPPER ( ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(workLocation);
        params.addParameter(workDepartment);
        params.addParameter(workCenter);

        insert(deleteSql.toString(), params);
    }

}

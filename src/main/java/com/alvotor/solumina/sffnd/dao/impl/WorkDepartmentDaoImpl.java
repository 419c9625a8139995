/*
 * Reads and writes SFFND_WORK_DEPT_DEF rows keyed by work location and department, with both keys
 * compared case-insensitively through UPPER. Each method builds SQL in a StringBuffer, binds
 * values in marker order through a ParameterHolder, and passes both to an inherited JdbcDaoSupport
 * call. Writes stamp UPDT_USERID, TIME_STAMP and LAST_ACTION. New departments start with flag N,
 * updateWorkDepartment takes the flag from the caller, and the obsolete path sets Y with
 * LAST_ACTION DELETED.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IWorkDepartmentDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements IWorkDepartmentDao interface.
 * 
 */
public class WorkDepartmentDaoImpl extends JdbcDaoSupport implements IWorkDepartmentDao
{

    /**
     * Returns the department's obsolete flag: N when the column is null, or null when no
     * department matches. Only the first matching row is read.
     */
    @SuppressWarnings("unchecked")
    public String selectObsoleteFlag(String workLocation, String workDepartment)
    {
        //expected return value
        String returnValue = null;

        // The CASE fallback ? comes first, so N must be bound before the two keys.
        StringBuffer selectSQL = new StringBuffer().append(" SELECT  ").append("CASE ")
                .append(" WHEN OBSOLETE_RECORD_FLAG IS NULL THEN ?").append(" ELSE OBSOLETE_RECORD_FLAG")
                .append(" END AS OBSOLETE_RECORD_FLAG").append(" FROM SFFND_WORK_DEPT_DEF ")
                .append(" WHERE UPPER(WORK_LOC) = UPPER(?)").append(" AND UPPER(WORK_DEPT) = UPPER(?)");

        ParameterHolder params = new ParameterHolder();

        params.addParameter("N");
        params.addParameter(workLocation);
        params.addParameter(workDepartment);
        List list = queryForList(selectSQL.toString(), params);
        Iterator iter = list.listIterator();

        if (iter.hasNext())
        {
            // Rows are read through the plain Map interface by the OBSOLETE_RECORD_FLAG alias
            // given in the CASE.
            Map row = (Map) iter.next();
            Object object = row.get("OBSOLETE_RECORD_FLAG");
            returnValue = (String) object;
        }

        return returnValue;
    }

    /**
     * Creates a department with flag N and LAST_ACTION INSERTED. The timestamp expression sits
     * between the third and fourth markers, so userName is bound third and INSERTED fourth.
     */
    public void insertWorkDepartment(String workLocation, String workDepartment, String departmentTitle,
            String ucfWorkDepartmentVch1, String userName)
    {

        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_WORK_DEPT_DEF ( ")
                .append(" WORK_LOC,").append(" WORK_DEPT,").append(" UPDT_USERID,").append(" TIME_STAMP,")
                .append(" LAST_ACTION,").append(" DEPT_TITLE,").append(" OBSOLETE_RECORD_FLAG,")
                .append(" UCF_WORK_DEPT_VCH1 ").append(" ) VALUES ( ? , ? , ? , ")
                .append(" " + getTimestampFunction() + " , ? , ? , ? , ?  )");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(workLocation);
        params.addParameter(workDepartment);
        params.addParameter(userName);
        params.addParameter("INSERTED");
        params.addParameter(departmentTitle);
        params.addParameter("N");
        params.addParameter(ucfWorkDepartmentVch1);
        insert(insertSql.toString(), params);
    }

    /**
     * Overwrites the title, flag and UCF value on every case-insensitive location and department
     * match. Passing Y here sets the same flag as updateWorkDepartmentAsObsolete but records
     * UPDATED as LAST_ACTION.
     */
    public void updateWorkDepartment(String workLocation, String workDepartment, String departmentTitle,
            String ucfWorkDeptVch1, String obsoleteFlag, String userName)
    {
        StringBuffer updateSql = new StringBuffer().append(" UPDATE SFFND_WORK_DEPT_DEF ")
                .append(" SET DEPT_TITLE             = ?, ").append("    OBSOLETE_RECORD_FLAG  = ?, ")
                .append("    UCF_WORK_DEPT_VCH1        = ?, ").append("    UPDT_USERID           = ?, ")
                .append("    TIME_STAMP            = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION                = ?  ").append("WHERE ")
                .append("    UPPER ( WORK_LOC ) = UPPER ( ? ) ").append(" AND ")
                .append("    UPPER ( WORK_DEPT ) = UPPER ( ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(departmentTitle);
        params.addParameter(obsoleteFlag);
        params.addParameter(ucfWorkDeptVch1);
        params.addParameter(userName);
        params.addParameter("UPDATED");
        params.addParameter(workLocation);
        params.addParameter(workDepartment);

        insert(updateSql.toString(), params);
    }

    /**
     * Soft delete: sets the flag to Y and LAST_ACTION to DELETED, so selectObsoleteFlag then
     * returns Y for the department.
     */
    public void updateWorkDepartmentAsObsolete(String workLocation, String workDepartment, String userName)
    {
        StringBuffer updateSql = new StringBuffer().append("UPDATE SFFND_WORK_DEPT_DEF ")
                .append(" SET OBSOLETE_RECORD_FLAG   = ?, ").append("    UPDT_USERID           = ?, ")
                .append("    TIME_STAMP            = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION           = ?  ").append("WHERE ")
                .append("    UPPER ( WORK_LOC ) = UPPER ( ? ) ").append("AND ")
                .append("    UPPER ( WORK_DEPT ) = UPPER ( ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("Y");
        params.addParameter(userName);
        params.addParameter("DELETED");
        params.addParameter(workLocation);
        params.addParameter(workDepartment);

        insert(updateSql.toString(), params);
    }

    /**
     * Issues a DELETE on both keys, ignoring case. Afterwards selectObsoleteFlag returns null for
     * the department.
     */
    public void deleteWorkDepartment(String workLocation, String workDepartment)
    {
        StringBuffer deleteSql = new StringBuffer().append(" DELETE FROM SFFND_WORK_DEPT_DEF ").append(" WHERE ")
                .append("    UPPER ( WORK_LOC ) = UPPER ( ? ) ").append("   AND UPPER ( WORK_DEPT ) = UPPER ( ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(workLocation);
        params.addParameter(workDepartment);

        insert(deleteSql.toString(), params);
    }
}

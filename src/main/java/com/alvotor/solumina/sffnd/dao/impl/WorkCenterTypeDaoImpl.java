/*
 * Maintains SFFND_WORK_CENTER_TYPE_DEF rows and answers two existence checks, one against that
 * table and one against references in SFFND_WORK_CENTER_DEF. Every method assembles SQL in a
 * StringBuffer, binds values through a ParameterHolder in marker order, and delegates execution to
 * inherited JdbcDaoSupport calls; update and delete return their row counts to the caller. Key
 * matching differs between methods: updateWorkCenterType and selectWorkCenterTypeExists ignore
 * case, while deleteWorkCenterType, updateWorkCenterTypeAsObsolete and the reference check compare
 * the key exactly. Marking a type obsolete keeps the row and sets its flag to Y.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IWorkCenterTypeDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A DAO to perform work center type operations.
 * 
 */
public class WorkCenterTypeDaoImpl extends JdbcDaoSupport implements IWorkCenterTypeDao
{
    /**
     * Inserts the work center type into the database.
     * @param workCenterType
     * @param workCenterTypeDescription
     * @param unitProcessing
     * @param orientationFlag
     * @param crossOrderFlag
     * @param mustIssuePartsFlag
     * @param userName
     * @param obsoleteRecordFlag 
     */
    @Override
    public void insertWorkCenterType(String workCenterType, String workCenterTypeDescription, String unitProcessing,
            String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, String userName,
            String obsoleteRecordFlag)
    {
        // Nine bound markers plus the inlined getTimestampFunction text fill the ten columns.
        // TIME_STAMP is last in both lists, so the parameter order needs no gap.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_WORK_CENTER_TYPE_DEF (")
                .append("\tWORK_CENTER_TYPE, ")
                .append("\tWORK_CENTER_TYPE_DESC, ")
                .append("\tUNIT_PROCESSING, ")
                .append("\tORIENTATION_FLAG, ")
                .append("\tCROSS_ORDER_FLAG, ")
                .append("\tMUST_ISSUE_PARTS_FLAG, ")
                .append("\tOBSOLETE_RECORD_FLAG, ")
                .append("\tLAST_ACTION, ")
                .append("\tUPDT_USERID, ")
                .append("\tTIME_STAMP ) ")
                .append("VALUES (")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append("\t?, ")
                .append(getTimestampFunction() + " )");

        // The obsolete flag is taken from the caller and LAST_ACTION is fixed to INSERTED. The
        // order must mirror the column list, so userName is added after INSERTED.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(workCenterType);
        parameters.addParameter(workCenterTypeDescription);
        parameters.addParameter(unitProcessing);
        parameters.addParameter(orientationFlag);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(mustIssuePartsFlag);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter("INSERTED");
        parameters.addParameter(userName);

        insert(insertSql.toString(), parameters);
    }
    
    /**
     * Updates work center type information in the database.
     * 
     * @param workCenterType
     * @param workCenterTypeDescription
     * @param unitProcessing
     * @param orientationFlag
     * @param crossOrderFlag
     * @param mustIssuePartsFlag
     * @param userName
     * @param obsoleteRecordFlag 
     * @return the number of updated records
     */
    @Override
    public int updateWorkCenterType(String workCenterType, String workCenterTypeDescription, String unitProcessing,
            String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, String userName,
            String obsoleteRecordFlag)
    {
        // The key appears only in the WHERE clause, so this update cannot rename a type. UPPER on
        // both sides means an argument of 'lathe' updates a row stored as 'LATHE'.
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("\tSFFND_WORK_CENTER_TYPE_DEF ")
                .append("SET ")
                .append("\tWORK_CENTER_TYPE_DESC = ?, ")
                .append("\tUNIT_PROCESSING = ?, ")
                .append("\tORIENTATION_FLAG = ?, ")
                .append("\tCROSS_ORDER_FLAG = ?, ")
                .append("\tMUST_ISSUE_PARTS_FLAG = ?, ")
                .append("\tOBSOLETE_RECORD_FLAG = ?, ")
                .append("\tLAST_ACTION = ?, ")
                .append("\tUPDT_USERID = ?, ")
                .append("\tTIME_STAMP = " + getTimestampFunction() + " ")
                .append("WHERE ")
                .append("    UPPER(WORK_CENTER_TYPE) = UPPER(?) ");

        // Eight SET values come first, then the key. Returning update's count lets callers detect
        // 0 when no type matched.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(workCenterTypeDescription);
        parameters.addParameter(unitProcessing);
        parameters.addParameter(orientationFlag);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(mustIssuePartsFlag);
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter("UPDATED");
        parameters.addParameter(userName);
        parameters.addParameter(workCenterType);

        return update(updateSql.toString(), parameters);
    }
    
    /**
     * 
     * @param workCenterType
     * @return the num of deleted records
     */
    @Override
    public int deleteWorkCenterType(String workCenterType)
    {
        // Compares WORK_CENTER_TYPE exactly, so 'lathe' deletes nothing if the row holds 'LATHE'.
        // The count from delete is returned unchanged.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("\tSFFND_WORK_CENTER_TYPE_DEF ")
                .append("WHERE ")
                .append("\tWORK_CENTER_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(workCenterType);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * 
     * @param workCenterType
     * @return true if workcenterType meet with one or more work centers, false otherwise
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean selectWorkCenterTypeReferenceExists(String workCenterType)
    {
        // Starts false and flips only when the query returns a row.
        boolean workCenterTypeReferenceExists = false;

        // Whatever getDualTable returns sits between the select list and WHERE, so it supplies the
        // source the outer SELECT needs. The outer query returns rows only when some work center
        // uses this type.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("    ? ")
                .append("    FROM ")
                .append("    SFFND_WORK_CENTER_DEF ")
                .append("WHERE ")
                .append("    WORK_CENTER_TYPE = ?  ) ");

        ParameterHolder params = new ParameterHolder();
        // The two X values fill the select-list markers and are never read; only whether any row
        // comes back matters.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(workCenterType);

        // Any returned row means at least one SFFND_WORK_CENTER_DEF row carries this exact type.
        List workCenterTypeReferenceList = queryForList(selectSql.toString(), params);
        if (workCenterTypeReferenceList.size() > 0)
        {
            workCenterTypeReferenceExists = true;
        }

        return workCenterTypeReferenceExists;
    }

    /**
     * 
     * @param workCenterType
     * @return True if a work center type record with the given workCenterType exists. False otherwise.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean selectWorkCenterTypeExists(String workCenterType)
    {
        boolean workCenterTypeExists = false;
        // Same EXISTS shape as the reference check, but it queries the type table itself and
        // matches case-insensitively.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("    ? ")
                .append("    FROM ")
                .append("    SFFND_WORK_CENTER_TYPE_DEF ")
                .append("WHERE ")
                .append("    UPPER(WORK_CENTER_TYPE) = ?  ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        // Only the column side is wrapped in UPPER in the SQL, so the argument is uppercased here.
        // StringUtils.upperCase returns null for null, and comparing against null matches no row,
        // so the method returns false.
        params.addParameter(StringUtils.upperCase(workCenterType));

        List workCenterTypeList = queryForList(selectSql.toString(), params);
        if (workCenterTypeList.size() > 0)
        {
            workCenterTypeExists = true;
        }

        return workCenterTypeExists;
    }

    /**
     * Sets up the correct parameters required to update a Work Center Type obsolete flag.
     * @param workCenterType
     * @param userName
     * @return the number of updated records
     */
    @Override
    public int updateWorkCenterTypeAsObsolete(String workCenterType, String userName)
    {
        // Marks the type obsolete by setting the flag to Y, records UPDATED as LAST_ACTION and
        // stamps user and time. The row stays, so selectWorkCenterTypeExists still reports the
        // type.
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFFND_WORK_CENTER_TYPE_DEF ")
                .append("SET ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = ")
                .append(getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ")
                .append("    OBSOLETE_RECORD_FLAG = ? ")
                .append("WHERE ")
                .append("    WORK_CENTER_TYPE = ? ");

        // The order is userName, UPDATED, Y, then the key, matching the SET list; TIME_STAMP's
        // inlined expression takes no parameter.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter("Y");
        parameters.addParameter(workCenterType);

        return update(updateSql.toString(), parameters);
    }
}

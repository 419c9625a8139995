/*
 * Removes request types from SFQA_CA_REQUEST_TYPE_DEF in one of two ways. deleteCaRequestType
 * deletes the row, while updateCaRequestTypeAsObsolete keeps it and marks it with a flag, user,
 * timestamp and LAST_ACTION.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.IRequestDao;

/**
 * This class holds all the methods performing activities on SFQA_CA_REQUEST_TYPE_DEF Table
 * 
 */
public class RequestDaoImpl extends JdbcDaoSupport implements IRequestDao {
    /**
     * {@inheritDoc}
     */
    @Override
    public int deleteCaRequestType(String requestType) {
        // Hard delete by REQUEST_TYPE. The result of delete is returned as is.
        StringBuffer deleteSql = new StringBuffer().append("DELETE ").append("FROM  ")
                        .append("    SFQA_CA_REQUEST_TYPE_DEF ").append("WHERE ").append("    REQUEST_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(requestType);
        return delete(deleteSql.toString(), parameters);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateCaRequestTypeAsObsolete(String obsoleteRecordFlag, String userName, String requestType) {

        // The flag value comes from the caller rather than a fixed Y, while LAST_ACTION is always
        // DELETED and the user and time are stamped. Passing N therefore still records a DELETED
        // action.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_CA_REQUEST_TYPE_DEF ")
                        .append("SET  ").append("    OBSOLETE_RECORD_FLAG = ?, ").append("    UPDT_USERID = ?, ")
                        .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
                        .append("WHERE ").append("    REQUEST_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(obsoleteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter("DELETED");
        parameters.addParameter(requestType);

        return update(updateSql.toString(), parameters);

    }
}

/*
 * Inserts, updates and deletes rows of SFQA_CA_RESP_LDC, each tying a CA_ID to a response
 * location, department and center under a CA_RESP_LDC_ID key. Nothing here generates that key, so
 * the caller supplies it. Each method builds SQL text with ? placeholders and fills a
 * ParameterHolder in placeholder order. It then passes both to the inherited insert, update or
 * delete. Insert and update also stamp UPDT_USERID, TIME_STAMP and LAST_ACTION.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaRespLocDeptCenterDao;

/**
 * This class contains the methods interacts with database which pertains to SFQA_CA_RESP_LDC Table
 */
public class CaRespLocDeptCenterDaoImpl extends JdbcDaoSupport implements ICaRespLocDeptCenterDao {
    /**
     * {@inheritDoc}
     */
    @Override
    public void insertCARespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId,
                    String responseDepartmentId, String responseCenterId, String userName) {
        // There are eight columns but only seven placeholders, because TIME_STAMP takes the SQL
        // expression returned by getTimestampFunction. That expression is spliced into the text
        // rather than bound, so no parameter is added for it.
        StringBuffer insertSql = new StringBuffer("INSERT INTO SFQA_CA_RESP_LDC ( ")
                        .append("    CA_RESP_LDC_ID , ").append("    CA_ID , ").append("    RESP_LOCATION_ID , ")
                        .append("    RESP_DEPARTMENT_ID , ").append("    RESP_CENTER_ID , ").append("    UPDT_USERID , ")
                        .append("    TIME_STAMP , ").append("    LAST_ACTION) ").append("VALUES  ( ").append("    ? , ")
                        .append("    ? , ").append("    ? , ").append("    ? , ").append("    ? , ")
                        .append("    ? , ").append("    " + getTimestampFunction() + " , ").append("    ? ) ");

        // Values follow the column order above. LAST_ACTION is fixed to INSERTED here, and the
        // update method replaces it with UPDATED.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caRespLocDeptCentId);
        parameters.addParameter(caId);
        parameters.addParameter(responseLocationId);
        parameters.addParameter(responseDepartmentId);
        parameters.addParameter(responseCenterId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        insert(insertSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateCARespLocDeptCenter(String caRespLocDeptCentId, String responseLocationId, String responseDepartmentId,
                    String responseCenterId, String userName) {
        // CA_ID is not in the SET list, so an existing row keeps its CA link. Only the three
        // response columns and the audit columns change.
        StringBuffer updateSql = new StringBuffer("UPDATE ").append("    SFQA_CA_RESP_LDC ").append("SET ")
                        .append("    RESP_LOCATION_ID = ?, ").append("    RESP_DEPARTMENT_ID = ?, ")
                        .append("    RESP_CENTER_ID = ?, ").append("    UPDT_USERID = ?, ")
                        .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
                        .append("WHERE ").append("    CA_RESP_LDC_ID = ?  ");

        // The SET values come first and the CA_RESP_LDC_ID key last, in the order of the placeholders; the
        // count returned by update may be zero when no row has that CA_RESP_LDC_ID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(responseLocationId);
        parameters.addParameter(responseDepartmentId);
        parameters.addParameter(responseCenterId);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(caRespLocDeptCentId);
        return update(updateSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int deleteRespLocDeptCenter(String caRespLocDeptCentId) {
        // Removes the row outright by its key and writes no audit columns. The result of delete is
        // returned unchanged.
        StringBuffer deleteSql = new StringBuffer().append("DELETE ").append("FROM ")
                        .append("    SFQA_CA_RESP_LDC ").append("WHERE ").append("    CA_RESP_LDC_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(caRespLocDeptCentId);

        return delete(deleteSql.toString(), parameters);
    }

}

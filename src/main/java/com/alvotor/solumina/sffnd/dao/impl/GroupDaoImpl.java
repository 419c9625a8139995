/*
 * Reads and writes the last revision number kept per group id in SFFND_GROUP_REV_CONTROL. The read
 * returns the stored value as a Number. The write stores a caller-supplied value together with the
 * user, a timestamp and a fixed LAST_ACTION value. Neither method increments anything, so any next
 * revision must be derived by the caller between the read and the write.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IGroupDao;

public class GroupDaoImpl extends JdbcDaoSupport implements IGroupDao
{
    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IGroupDao#selectLastGroupRevision(java.lang.String)
     */
    @Override
    public Number selectLastGroupRevision(String groupId)
    {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    LAST_GROUP_REV ");

        selectSql.append("FROM  ").append("    SFFND_GROUP_REV_CONTROL ");

        selectSql.append("WHERE ").append("    GROUP_ID = ? ");

        // Set the parameters
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(groupId);

        // Query for the last revision of the group
        return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sffnd.dao.IGroupDao#updateLastGroupRevision(java.lang.Number, java.lang.String, java.lang.String)
     */
    @Override
    public int updateLastGroupRevision(Number lastGroupRevision, String userName, String groupId)
    {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_GROUP_REV_CONTROL ");

        // TIME_STAMP is set from the SQL text that getTimestampFunction returns, placed directly
        // into the statement rather than bound, so it adds no placeholder.
        updateSql.append("SET  ").append("    LAST_GROUP_REV = ?, ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ");

        updateSql.append("WHERE ").append("    GROUP_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();

        // Four values fill the four placeholders in order: revision, user, the literal UPDATED for
        // LAST_ACTION, and the group key.
        parameters.addParameter(lastGroupRevision);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(groupId);

        // Execute the update.
        return update(updateSql.toString(), parameters);
    }

}

package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IAlertDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Handles the business logic for the entities associated
 * with the Alert package.
 */
public class AlertDaoImpl
    extends JdbcDaoSupport
    implements IAlertDao
{
    //~ Instance fields --------------------------------------------------------

    /** The solumina sequence. */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    //~ Methods ----------------------------------------------------------------

    /**
     * Adds an overview of an alert type.
     *
     * @param alertType         The alert type.
     * @param alertName         The name of the alert to be added.
     * @param description       The description of the alert to be added.
     * @param alertDeliveryType The alert delivery type to be used.
     * @param includeAllUsers   Determine if this user will be added to each
     *                          alert of this specified type.
     * @param alertId           The ID of the alert type being defined.
     */
    @Override
    public void insertAlertName(
        String alertType,
        String alertName,
        String description,
        String alertDeliveryType,
        String includeAllUsers,
        String alertId)
    {
        // TIME_STAMP is filled by the database timestamp function written into the SQL, not by a
        // placeholder, so nine columns take only eight bound values.
        StringBuffer insertSql = new StringBuffer()
                                   .append(" INSERT INTO SFFND_ALERT_NAME_DEF ")
                                   .append("   (ALERT_ID, ")
                                   .append("    ALERT_TYPE, ")
                                   .append("    ALERT_NAME, ")
                                   .append("    DESCRIPTION, ")
                                   .append("    UPDT_USERID, ")
                                   .append("    TIME_STAMP, ")
                                   .append("    LAST_ACTION, ")
                                   .append("    ALERT_DELIVERY_TYPE, ")
                                   .append(
            "    INCLUDE_ALL_USERS ")
                                   .append("    ) VALUES ( ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append(
            getTimestampFunction() + ", ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append("    ?) ");

        // Values must follow the column list, skipping TIME_STAMP. alertId goes first here
        // although it is the last method argument.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);
        parameters.addParameter(alertType);
        parameters.addParameter(alertName);
        parameters.addParameter(description);
        // UPDT_USERID comes from the current security context, not from any argument.
        parameters.addParameter(ContextUtil.getUsername());
        // LAST_ACTION is "INSERTED" on insert; the update methods write "UPDATED".
        parameters.addParameter("INSERTED");
        parameters.addParameter(alertDeliveryType);
        parameters.addParameter(includeAllUsers);

        // No duplicate check is made on ALERT_ID or ALERT_NAME here; selectAlertNameExists tests a
        // name separately.
        insert(insertSql.toString(), parameters);
    }

    /**
     * Adds alert criteria as specified by the user.
     *
     * @param alertId        The ID of the alert type being defined.
     * @param alertCondition The alert condition.
     * @param conditionValue The value of the condition.
     */
    @Override
    public void insertAlertConditionValue(
        String alertId,
        String alertCondition,
        String conditionValue)
    {
        // As in insertAlertName, TIME_STAMP is set by the database function, so the five columns
        // take four bound values.
        StringBuffer insertSql = new StringBuffer()
                                   .append(" INSERT INTO SFFND_ALERT_CONDTN_VALUE ")
                                   .append("   (ALERT_ID, ")
                                   .append("    ALERT_CONDITION, ")
                                   .append("    CONDITION_VALUE, ")
                                   .append("    UPDT_USERID, ")
                                   .append("    TIME_STAMP, ")
                                   .append(
            "    LAST_ACTION ")
                                   .append("    ) VALUES ( ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append(
            getTimestampFunction() + ", ")
                                   .append("    ?) ");

        // Order follows the column list: ALERT_ID, ALERT_CONDITION, CONDITION_VALUE, UPDT_USERID,
        // LAST_ACTION.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);
        parameters.addParameter(alertCondition);
        parameters.addParameter(conditionValue);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");

        // Execute the insert.
        insert(insertSql.toString(), parameters);
    }

    /**
     * Updates an overview of an alert type.
     *
     * @param alertId           The ID of the alert to be updated.
     * @param alertName         The name of the alert to be added.
     * @param description       The description of the alert to be added.
     * @param alertDeliveryType The delivery type of the alert to be added.
     * @param includeAllUsers   Determine if this user will be added to each
     *                          alert of this specified type.
     *
     * @return  # of records affected
     */
    @Override
    public int updateAlertName(
        String alertId,
        String alertName,
        String description,
        String alertDeliveryType,
        String includeAllUsers)
    {
        // ALERT_TYPE and ALERT_ID are not in the SET list, so an alert keeps the type it was
        // inserted with. TIME_STAMP again comes from the database function.
        StringBuffer updateSql = new StringBuffer()
                                   .append(" UPDATE SFFND_ALERT_NAME_DEF ")
                                   .append(" SET ")
                                   .append("     ALERT_NAME = ?, ")
                                   .append("     DESCRIPTION = ?, ")
                                   .append("     ALERT_DELIVERY_TYPE = ?, ")
                                   .append("     INCLUDE_ALL_USERS = ?, ")
                                   .append("     UPDT_USERID = ?, ")
                                   .append(
            "     TIME_STAMP = " + getTimestampFunction() + ", ")
                                   .append("     LAST_ACTION = ? ")
                                   .append(" WHERE ALERT_ID = ? ");

        // Seven values for seven placeholders. alertId is bound last because it fills the WHERE
        // clause, though it is the first method argument.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertName);
        parameters.addParameter(description);
        parameters.addParameter(alertDeliveryType);
        parameters.addParameter(includeAllUsers);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(alertId);

        // Returns 0 when no row has this ALERT_ID, and nothing is inserted in that case.
        return update(updateSql.toString(), parameters);
    }

    /**
     * Checks whether an alert exists
     * @param alertName Alert name.
     * @return true if alert exists; otherwise false.
     */
    @Override
    public boolean selectAlertNameExists(String alertName)
    {
        // Only the number of rows matters; the selected column is a bound constant that is never
        // read.
        boolean returnValue = false;

        // Construct select statement.
        StringBuilder selectSql = new StringBuilder()
                                .append("SELECT ")
                                .append("   ? ")
                                .append("FROM ")
                                .append("   SFFND_ALERT_NAME_DEF ")
                                .append("WHERE ")
                                .append("   ALERT_NAME = ? ");
                            

        ParameterHolder parameters = new ParameterHolder();
        // The "X" fills the select-list placeholder, and its value has no effect on the result.
        parameters.addParameter("X");
        parameters.addParameter(alertName);

        // A null alertName never matches, since ALERT_NAME = NULL is not true in SQL, so the
        // method then returns false.
        List alertNameList = queryForList(selectSql.toString(), parameters);
        // One or more rows give true, so a name stored more than once still reads as existing.
        if (alertNameList.size() > 0)
        {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * This method adds all users defined for this customer as
     * the default user (if they have obsolete_record_flag = 'N' and
     * they are of definition type User).
     *
     * @param alertId           The ID of the alert to be updated.
     * @param alertDeliveryType The delivery type of the alert to be added.
     *
     */
    @Override
    public void includeAllUsersToAlert(
        String alertId,
        String alertDeliveryType)
    {
        // One INSERT ... SELECT links every user whose USER_DEFINITION is "User" and
        // OBSOLETE_RECORD_FLAG is "N". The NOT IN subquery skips users already linked to this
        // alert, so repeating the call adds no duplicate rows.
        StringBuffer insertSql = new StringBuffer()
                                   .append(" INSERT INTO SFFND_ALERT_USER_XREF( ")
                                   .append("     ALERT_ID, ")
                                   .append("     USERID, ")
                                   .append("     UPDT_USERID, ")
                                   .append("     TIME_STAMP, ")
                                   .append("     LAST_ACTION) ")
                                   .append(" SELECT ")
                                   .append("     ?, ")
                                   .append("     A.USERID, ")
                                   .append("     ?, ")
                                   .append(
            getTimestampFunction() + ", ")
                                   .append("     ? ")
                                   .append(" FROM SFFND_USER A ")
                                   .append(" WHERE A.USER_DEFINITION = ? AND ")
                                   .append(
            "       A.OBSOLETE_RECORD_FLAG = ? AND ")
                                   .append("       A.USERID NOT IN ")
                                   .append(
            "          (SELECT USERID FROM SFFND_ALERT_USER_XREF ")
                                   .append(
            "WHERE ALERT_ID = ?) ");

        // Only delivery type "E-MAIL", in any letter case, adds the address filter. A null or any
        // other delivery type links users whether or not they have an address.
        if ("E-MAIL".equalsIgnoreCase(alertDeliveryType))
        {
            // Appended after the subquery's closing bracket, so it limits the outer SFFND_USER
            // rows. It adds no placeholder, so the parameter list below stays the same.
            insertSql.append(
                " AND A.EMAIL_ADDRESS IS NOT NULL ");
        }

        // Create the parameters object.
        ParameterHolder parameters = new ParameterHolder();
        // Six values in placeholder order. alertId is bound twice: first as the inserted ALERT_ID,
        // last inside the NOT IN subquery.
        parameters.addParameter(alertId);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");
        // These literals are compared exactly with USER_DEFINITION and OBSOLETE_RECORD_FLAG.
        parameters.addParameter("User");
        parameters.addParameter("N");
        parameters.addParameter(alertId);

        // Run the insert.
        this
            .insert(insertSql.toString(), parameters);
    }

    /**
     * This method returns the alert definition information.
     *
     * @param alertId The ID of the alert to get definition for.
     *
     * @return Map   Map of alert information.
     */
    @Override
    public Map selectAlertNameInformation(String alertId)
    {
        // Stays null when no row has this ALERT_ID.
        Map alertNameInformation = null;

        StringBuilder selectSql = new StringBuilder()
                                .append("SELECT ")
                                .append("    ALERT_TYPE, ")
                                .append("    ALERT_NAME, ")
                                .append("    DESCRIPTION, ")
                                .append("    ALERT_DELIVERY_TYPE, ")
                                .append("    INCLUDE_ALL_USERS ")
                                .append("FROM ")
                                .append("    SFFND_ALERT_NAME_DEF ")
                                .append("WHERE ")
                                .append("    ALERT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);

        List AlertNameInformationList = queryForList(selectSql.toString(),
                parameters);

        Iterator AlertNameInformationIterator = AlertNameInformationList
            .listIterator();
        // Only the first row is used. The map's keys are the column names in the select list.
        if (AlertNameInformationIterator.hasNext())
        {
            alertNameInformation = (Map) AlertNameInformationIterator.next();
        }

        return alertNameInformation;
    }

    /**
     * This method returns the possible alert conditions.
     *
     * @param alertType The possible alert conditions.
     *
     * @return List   List of alert conditions.
     */
    @Override
    public List selectAlertConditions(String alertType)
    {
        // DISTINCT returns each condition name once for the type even if the definition table
        // holds it more than once. An unknown type gives an empty list.
        StringBuilder selectSql = new StringBuilder()
                                .append("SELECT DISTINCT  ")
                                .append("    ALERT_CONDITION ")
                                .append("FROM ")
                                .append("    SFFND_ALERT_CONDITION_DEF ")
                                .append("WHERE ")
                                .append("    ALERT_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertType);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method returns the specific alert condition value.
     *
     * @param alertId        The ID of the alert.
     * @param alertCondition The alert condition.
     *
     * @return String   The alert condition value.
     */
    @Override
    public String selectAlertConditionValue(
        String alertId,
        String alertCondition)
    {
        // The pair ALERT_ID and ALERT_CONDITION picks the same row that updateAlertCondition and
        // the two-argument deleteAlertCondition target.
        StringBuilder selectSql = new StringBuilder()
                                .append("SELECT ")
                                .append("    CONDITION_VALUE ")
                                .append("FROM ")
                                .append("    SFFND_ALERT_CONDTN_VALUE ")
                                .append("WHERE ")
                                .append("    ALERT_ID = ? AND ")
                                .append("    ALERT_CONDITION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);
        parameters.addParameter(alertCondition);

        return queryForString(selectSql.toString(),
                parameters);
    }

    /**
     * This method deletes a specific alert condition.
     *
     * @param alertId        The ID of the alert being deleted.
     * @param alertCondition The alert condition being deleted.
     *
     * @return int   Number of affected records.
     */
    @Override
    public int deleteAlertCondition(
        String alertId,
        String alertCondition)
    {
        // Removes just one condition of the alert; the one-argument overload removes all of them.
        StringBuilder deleteSql = new StringBuilder()
                                .append("DELETE FROM ")
                                .append("    SFFND_ALERT_CONDTN_VALUE ")
                                .append("WHERE ")
                                .append("    ALERT_ID = ? AND ")
                                .append("    ALERT_CONDITION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);
        parameters.addParameter(alertCondition);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * This method updates a specific alert condition.
     *
     * @param alertId             The ID of the alert being updated.
     * @param alertCondition      The alert condition being updated.
     * @param alertConditionValue The new alert condition value.
     *
     * @return int   Number of affected records.
     */
    @Override
    public int updateAlertCondition(
        String alertId,
        String alertCondition,
        String alertConditionValue)
    {
        // Only CONDITION_VALUE and the audit columns change; the WHERE keys stay as they are.
        StringBuffer updateSql = new StringBuffer()
                                   .append(
            " UPDATE SFFND_ALERT_CONDTN_VALUE ")
                                   .append(" SET ")
                                   .append("     CONDITION_VALUE = ?, ")
                                   .append(
            "     UPDT_USERID = ?, ")
                                   .append(
            "     TIME_STAMP = " + getTimestampFunction() + ", ")
                                   .append("     LAST_ACTION = ? ")
                                   .append(" WHERE ")
                                   .append("     ALERT_ID = ? AND ")
                                   .append(
            "     ALERT_CONDITION = ? ");

        // Placeholder order: new value, user, action, then the two WHERE keys alertId and
        // alertCondition.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertConditionValue);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(alertId);
        parameters.addParameter(alertCondition);

        // Returns 0 when the condition row does not exist yet; selectAlertConditionExists tests
        // for that row.
        return update(updateSql.toString(), parameters);
    }

    /**
     * This method returns a flag to indicate if there are any users
     * defined for an alert.
     *
     * @param alertId The ID of the alert in question.
     *
     * @return boolean   Flag to indicate if there are any records.
     */
    @Override
    public boolean selectAlertUserExists(String alertId)
    {
        // Same pattern as selectAlertNameExists: true when at least one user is linked to the
        // alert.
        boolean returnValue = false;

        // Construct select statement.
        StringBuilder selectSql = new StringBuilder()
                                .append("SELECT ")
                                .append("   ? ")
                                .append("FROM ")
                                .append("   SFFND_ALERT_USER_XREF ")
                                .append("WHERE ")
                                .append("   ALERT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(alertId);

        List alertNameList = queryForList(selectSql.toString(), parameters);
        if (alertNameList.size() > 0)
        {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * This method deletes all users for a specific alert.
     *
     * @param alertId The ID of the alert being deleted.
     *
     *
     * @return int   Number of affected records.
     */
    @Override
    public int deleteAlertUser(String alertId)
    {
        // Removes every user link of the alert, including those added by includeAllUsersToAlert.
        StringBuilder deleteSql = new StringBuilder()
                                .append("DELETE FROM ")
                                .append("    SFFND_ALERT_USER_XREF ")
                                .append("WHERE ")
                                .append("    ALERT_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * This method deletes all of the alert conditions for a specific alert.
     *
     * @param alertId The ID of the alert conditions being deleted.
     *
     *
     * @return int   Number of affected records.
     */
    @Override
    public int deleteAlertCondition(String alertId)
    {
        // Removes every condition value of the alert; the two-argument overload removes only one.
        StringBuilder deleteSql = new StringBuilder()
                                .append("DELETE FROM ")
                                .append("    SFFND_ALERT_CONDTN_VALUE ")
                                .append("WHERE ")
                                .append("    ALERT_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * This method deletes the specifications for an alert.
     *
     * @param alertId The ID of the alert definition being deleted.
     *
     *
     * @return int   Number of affected records.
     */
    @Override
    public int deleteAlertName(String alertId)
    {
        // Deletes only the definition row. User links and condition values with the same ALERT_ID
        // stay unless deleteAlertUser and deleteAlertCondition are called as well.
        StringBuilder deleteSql = new StringBuilder()
                                .append("DELETE FROM ")
                                .append("    SFFND_ALERT_NAME_DEF ")
                                .append("WHERE ")
                                .append("    ALERT_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Returns the next value of the Solumina Sequence.
     *
     * @return String   the next value of the Solumina Sequence
     */
    @Override
    public String selectNextSoluminaSequence()
    {
        // Each call takes a new value from the sequence. The field is null until
        // setSoluminaSequence runs, so a call before that throws NullPointerException.
        return soluminaSequence.nextStringValue();
    }

    /**
     * Points to the Solumina Sequence used to derive Solumina
     * primary keys.
     *
     * @param soluminaSequence The Solumina Sequence use to derive primary keys.
     */
    public void setSoluminaSequence(
        DataFieldMaxValueIncrementer soluminaSequence)
    {
        this.soluminaSequence = soluminaSequence;
    }

    /**
     * Checks for the existence of a record in the SFFND_ALERT_CONDTN_VALUE.
     *
     * @param alertCondition The alert condition.
     * @param alertId        The alert ID.
     *
     * @return boolean true if the record exists; otherwise false.
     */
    @Override
    public boolean selectAlertConditionExists(
        String alertCondition,
        String alertId)
    {
        // The argument order here is condition first, then alert ID, which is the reverse of the
        // other methods.
        boolean alertConditionExists = false;

        StringBuilder selectSql = new StringBuilder()
                                .append("SELECT ")
                                .append("    ? ")
                                .append("FROM ")
                                .append("    SFFND_ALERT_CONDTN_VALUE ")
                                .append("WHERE ")
                                .append("    ALERT_CONDITION = ? AND ")
                                .append("    ALERT_ID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        // "X" fills the select list only. The condition and the alert ID then bind the WHERE
        // clause in that order.
        parameters.addParameter("X");
        parameters.addParameter(alertCondition);
        parameters.addParameter(alertId);

        List alertConditionList = queryForList(selectSql.toString(), parameters);
        if (alertConditionList.size() > 0)
        {
            alertConditionExists = true;
        }

        return alertConditionExists;
    }

    /**
     * Checks for the existence of a record in the SFFND_ALERT_USER_XREF.
     *
     * @param alertId The alert ID.
     * @param userId  The user ID.
     *
     * @return boolean true if the record exists; otherwise false.
     */
    @Override
    public boolean selectAlertUserExists(
        String alertId,
        String userId)
    {
        // True only when this exact alert and user pair is linked.
        boolean alertUserExists = false;

        StringBuilder selectSql = new StringBuilder()
                                .append("SELECT ")
                                .append("? ")
                                .append("FROM ")
                                .append("    SFFND_ALERT_USER_XREF ")
                                .append("WHERE ")
                                .append("    ALERT_ID = ? AND ")
                                .append("    USERID = ? ");

        // Set the parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(alertId);
        parameters.addParameter(userId);

        List alertUserList = queryForList(selectSql.toString(), parameters);
        if (alertUserList.size() > 0)
        {
            alertUserExists = true;
        }

        return alertUserExists;
    }

    /**
     * This method finds the user's email address.
     *
     * @param userId The ID of the user to find email address for.
     *
     * @return String   The user's email address.
     */
    @Override
    public String findUserEmail(String userId)
    {
        // Stays null both when no user row exists and when the user's EMAIL_ADDRESS is null.
        String userEmail = null;

        StringBuffer selectSql = new StringBuffer()
                                   .append(" SELECT ")
                                   .append("     EMAIL_ADDRESS ")
                                   .append(" FROM ")
                                   .append("     SFFND_USER ")
                                   .append(" WHERE ")
                                   .append("     USERID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userId);

        List userEmailList = queryForList(selectSql.toString(), parameters);

        if (userEmailList.size() > 0)
        {
            // Only the first row is read.
            Map userEmailMap = (Map) userEmailList.get(0);
            // The key must match the column name in the select list.
            userEmail = (String) userEmailMap.get("EMAIL_ADDRESS");
        }

        return userEmail;
    }

    /**
     * This method adds the user to the defined alert.
     *
     * @param userId    The ID of the user associated with an alert.
     * @param alertId   The ID of the alert being defined for a user.
     * @param userName  The name of the user being added to the definition of an alert.
     */
    @Override
    public void insertAlertUser(
        String userId,
        String alertId,
        String userName)
    {
        // Unlike includeAllUsersToAlert, this insert does not skip an existing link;
        // selectAlertUserExists(alertId, userId) tests for one.
        StringBuffer insertSql = new StringBuffer()
                                   .append(" INSERT INTO SFFND_ALERT_USER_XREF ")
                                   .append("   (ALERT_ID, ")
                                   .append("    USERID, ")
                                   .append("    UPDT_USERID, ")
                                   .append("    TIME_STAMP, ")
                                   .append("    LAST_ACTION ")
                                   .append("    ) VALUES ( ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append("    ?, ")
                                   .append(
            getTimestampFunction() + ", ")
                                   .append("    ?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);
        parameters.addParameter(userId);
        // UPDT_USERID takes the userName argument here, not the context user that the other
        // inserts use.
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");

        insert(insertSql.toString(), parameters);
    }

    /**
     * This method deletes the user from an alert.
     *
     * @param userId    The ID of the user associated with an alert.
     * @param alertId   The ID of the alert.
     */
    @Override
    public void deleteAlertUser(
        String alertId,
        String userId)
    {
        // Removes one user's link to the alert; other users stay linked.
        StringBuffer deleteSql = new StringBuffer()
                                   .append(" DELETE FROM ")
                                   .append("     SFFND_ALERT_USER_XREF ")
                                   .append(" WHERE ")
                                   .append("     ALERT_ID = ? AND ")
                                   .append("     USERID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(alertId);
        parameters.addParameter(userId);

        // The number of deleted rows is not returned, so a caller cannot tell whether a link
        // existed.
        delete(deleteSql.toString(), parameters);
    }
}

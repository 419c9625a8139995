/*
 * Maintains labor activity definitions in SFFND_LABOR_ACTIVITY_DEF, project-to-activity links in
 * SFFND_PROJECT_ACTIVITY_XREF, and group links in SFFND_PROJ_ACTIV_GROUP_XREF with their change
 * log. It also reads revisions from SFFND_GROUP_REV. Each method builds one statement with
 * positional placeholders, fills a ParameterHolder in the same order, and runs it through the
 * delete, insert, update or query helpers inherited from JdbcDaoSupport. The methods share no
 * state and impose no call order, so a caller that keeps a group link and its change-log row in
 * step must call both methods itself. TIME_STAMP is always set by putting getTimestampFunction
 * into the SQL, never by binding a value.
 */
package com.alvotor.solumina.sflta.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sflta.dao.IActivityDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ActivityDaoImpl extends JdbcDaoSupport implements IActivityDao {

    @Override
    public int deleteProjectActivityGroupReference(String groupId, String project, String activity) {

        // Without a revision, this overload removes the link for every revision of the group; the
        // overload below limits it to one GROUP_REV.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFFND_PROJ_ACTIV_GROUP_XREF ")
                .append("WHERE ")
                .append("    GROUP_ID = ? AND ")
                .append("    PROJECT = ? AND ")
                .append("    ACTIVITY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(groupId);
        parameters.addParameter(project);
        parameters.addParameter(activity);

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public int deleteProjectActivityGroupReference(String groupId, Number groupRevision, String project, String activity) {

        // Matches all four keys, so only the link under the given groupRevision is removed; other
        // revisions of the same group keep theirs.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFFND_PROJ_ACTIV_GROUP_XREF ")
                .append("WHERE ")
                .append("    GROUP_ID = ? AND ")
                .append("    GROUP_REV = ? AND ")
                .append("    PROJECT = ? AND ")
                .append("    ACTIVITY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(groupId);
        parameters.addParameter(groupRevision);
        parameters.addParameter(project);
        parameters.addParameter(activity);

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public boolean selectProjectActivityReferenceExists(String activity) {
        boolean projectActivityReferenceExists = false;
        // Builds SELECT ?, then getDualTable(), then WHERE EXISTS (...). The query yields one row
        // when any project links to the activity and no rows otherwise, so only the list size
        // matters.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(this.getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("        ? ")
                .append("    FROM ")
                .append("        SFFND_PROJECT_ACTIVITY_XREF ")
                .append("    WHERE ")
                .append("        ACTIVITY = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        // Both X values only fill the selected-literal placeholders and never change which rows
        // come back; the activity is the only real filter.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(activity);

        List projectActivityReferenceList = queryForList(selectSql.toString(), parameters);

        // One row or more means at least one SFFND_PROJECT_ACTIVITY_XREF entry names this
        // activity, e.g. a list of size 1 gives true.
        if (projectActivityReferenceList.size() > 0) {
            projectActivityReferenceExists = true;
        }

        return projectActivityReferenceExists;
    }


    @Override
    public int deleteLaborActivity(String activity) {

        // Deletes only the definition row and leaves any rows in the cross-reference tables as
        // they are; selectProjectActivityReferenceExists reports whether project links remain.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFFND_LABOR_ACTIVITY_DEF ")
                .append("WHERE ")
                .append("    ACTIVITY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(activity);

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public String selectObsoleteRecordFlag(String activity) {

        // Matches ACTIVITY as stored; selectObsoleteRecordFlagValue below is the variant that
        // compares UPPER(ACTIVITY).
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    OBSOLETE_RECORD_FLAG ")
                .append("FROM ")
                .append("    SFFND_LABOR_ACTIVITY_DEF ")
                .append("WHERE ")
                .append("    ACTIVITY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(activity);

        return queryForString(selectSql.toString(), parameters);
    }

    @Override
    public int updateLaborActivity(String activityDescription, String obsoelteRecordFlag, String userName, String activity) {

        // The activity key binds last because its placeholder follows the SET list; LAST_ACTION is
        // fixed to UPDATED and TIME_STAMP comes from the database function.
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFFND_LABOR_ACTIVITY_DEF ")
                .append("SET ")
                .append("    ACTIVITY_DESC = ?, ")
                .append("    OBSOLETE_RECORD_FLAG = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    ACTIVITY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(activityDescription);
        parameters.addParameter(obsoelteRecordFlag);
        parameters.addParameter(userName);
        parameters.addParameter(StringUtils.upperCase("UPDATED"));
        parameters.addParameter(activity);

        return update(updateSql.toString(), parameters);
    }

    @Override
    public String selectObsoleteRecordFlagValue(String activity) {

        // The column is upper-cased but the argument is bound as given, so only an upper-case
        // activity can match; e.g. a stored Weld matches WELD, while passing Weld finds nothing.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    OBSOLETE_RECORD_FLAG ")
                .append("FROM ")
                .append("    SFFND_LABOR_ACTIVITY_DEF ")
                .append("WHERE ")
                .append("    UPPER( ACTIVITY ) = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(activity);

        return queryForString(selectSql.toString(), parameters);
    }

    @Override
    public void insertLaborActivity(String activity, String activityDescription, String userName) {

        // OBSOLETE_RECORD_FLAG is left out of the column list, so a new activity takes whatever
        // default the table defines for it.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_LABOR_ACTIVITY_DEF ( ")
                .append("    ACTIVITY, ")
                .append("    ACTIVITY_DESC, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ) ")
                .append("VALUES ( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(this.getTimestampFunction() + ", ")
                .append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(activity);
        parameters.addParameter(activityDescription);
        parameters.addParameter(userName);
        parameters.addParameter(StringUtils.upperCase("INSERTED"));

        insert(insertSql.toString(), parameters);

    }

    @Override
    public Number selectGroupRevision(String groupId, String status) {

        // Reads GROUP_REV for one group in the given status through queryForObject with
        // Number.class, so the query is expected to return a single value.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    GROUP_REV ")
                .append("FROM ")
                .append("    SFFND_GROUP_REV ")
                .append("WHERE ")
                .append("    GROUP_ID = ? AND ")
                .append("    STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(groupId);
        parameters.addParameter(status);

        // The cast is needed because queryForObject returns Object; the value comes back as the
        // Number the helper produced.
        return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
    }

    @Override
    public int deleteProjectActivityGroupReferenceChangeLog(String groupId, Number groupRevision, String project, String activity, String lastAction) {

        // LAST_ACTION is part of the key here, so only change-log rows with the given action are
        // removed; rows for other actions on the same link stay.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFFND_PROJACTIVGRP_XREF_CHGLOG ")
                .append("WHERE ")
                .append("    GROUP_ID = ? AND ")
                .append("    GROUP_REV = ? AND ")
                .append("    PROJECT = ? AND ")
                .append("    ACTIVITY = ? AND ")
                .append("    LAST_ACTION = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(groupId);
        parameters.addParameter(groupRevision);
        parameters.addParameter(project);
        parameters.addParameter(activity);
        parameters.addParameter(lastAction);

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public int deleteProjectActivityReference(String project, String activity) {

        // Removes the project-to-activity link only; group links in SFFND_PROJ_ACTIV_GROUP_XREF
        // for the same pair are handled by deleteProjectActivityGroupReference.
        StringBuffer deleteSql = new StringBuffer()
                .append("DELETE FROM ")
                .append("    SFFND_PROJECT_ACTIVITY_XREF ")
                .append("WHERE ")
                .append("    PROJECT = ? AND ")
                .append("    ACTIVITY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(project);
        parameters.addParameter(activity);

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public void insertProjectActivityGroupReferenceChangeLog(String groupId, Number groupRevision, String project, String activity, String lastAction, String userName) {

        // TIME_STAMP is the final column, so the timestamp function text also closes the VALUES
        // list; the log takes LAST_ACTION from the caller instead of a fixed word.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_PROJACTIVGRP_XREF_CHGLOG ( ")
                .append("    GROUP_ID, ")
                .append("    GROUP_REV, ")
                .append("    PROJECT, ")
                .append("    ACTIVITY, ")
                .append("    LAST_ACTION, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP ) ")
                .append("VALUES ( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(this.getTimestampFunction() + " ) ");

        // Six bound values fill the six placeholders in column order; lastAction is stored as
        // passed, without the upperCase used for the fixed actions elsewhere.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(groupId);
        parameters.addParameter(groupRevision);
        parameters.addParameter(project);
        parameters.addParameter(activity);
        parameters.addParameter(lastAction);
        parameters.addParameter(userName);

        insert(insertSql.toString(), parameters);
    }

    @Override
    public void insertProjectActivityReference(String project, String activity, String userName) {

        // New links are stamped with LAST_ACTION INSERTED and the given user; the project and
        // activity pair is the same key that deleteProjectActivityReference deletes by.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_PROJECT_ACTIVITY_XREF ( ")
                .append("    PROJECT, ")
                .append("    ACTIVITY, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ) ")
                .append("VALUES ( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(this.getTimestampFunction() + ", ")
                .append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(project);
        parameters.addParameter(activity);
        parameters.addParameter(userName);
        parameters.addParameter(StringUtils.upperCase("INSERTED"));

        insert(insertSql.toString(), parameters);
    }

    @Override
    public void insertProjectActivityGroupReference(String groupId, Number groupRevision, String project, String activity, String userName) {

        // Writes the group link for one revision with the same four keys that the four-argument
        // delete matches; no change-log row is written here.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFFND_PROJ_ACTIV_GROUP_XREF ( ")
                .append("    GROUP_ID, ")
                .append("    GROUP_REV, ")
                .append("    PROJECT, ")
                .append("    ACTIVITY, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION ) ")
                .append("VALUES ( ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?, ")
                .append(this.getTimestampFunction() + ", ")
                .append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(groupId);
        parameters.addParameter(groupRevision);
        parameters.addParameter(project);
        parameters.addParameter(activity);
        parameters.addParameter(userName);
        parameters.addParameter(StringUtils.upperCase("INSERTED"));

        insert(insertSql.toString(), parameters);
    }


}

package com.alvotor.solumina.systemadmin.project;

import java.util.Date;

/**
 * Provides a public interface to the {@code Project} domain object.
 * 
 */
public interface Project {
    /**
     * Gets the project identifier.
     * 
     * @return The project identifier, never null, but the empty string (for the
     * default Project) is "valid".
     */
    String getProject();

    /**
     * Gets the project description.
     * 
     * @return The description. May be null to indicate no description.
     */
    String getProjectDescription();

    /**
     * Gets the project varchar1 value.
     * 
     * @return The varchar1 value, or null if no value is explicitly set.
     */
    String getProjectVarchar1();

    /**
     * Gets the project varchar2 value.
     * 
     * @return The varchar2 value, or null if no value is explicitly set.
     */
    String getProjectVarchar2();

    /**
     * Gets the project flag1 value.
     * 
     * @return The flag1 value, or null if no value is explicitly set.
     */
    Character getProjectFlag1();

    /**
     * Gets the LTA send flag of this project.
     * 
     * @return The LTA send flag, or null if no value is explicitly set.
     */
    Boolean getLtaSendFlag();

    /**
     * Plain boolean view of the obsolete flag, while changeObsoleteRecordFlag takes a Boolean that
     * may be null.
     */
    boolean isObsolete();

    Date getUpdateTimestamp();

    String getUpdateUserId();

    String getLastAction();

    /**
     * User-defined fields are keyed by column name; the same key must be used with setUserField.
     */
    Object getUserField(String fieldName);

    // ------------ Setters

    void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);

    /**
     * Changes the project description.
     * 
     * @param projectDesc The new description.
     */
    void changeProjectDescription(String projectDesc);

    /**
     * Changes the varchar1 value.
     * 
     * @param projectVch1 The new varchar1 value.
     */
    void changeProjectVarchar1(String projectVch1);

    /**
     * Changes the varchar2 value.
     * 
     * @param projectVch2 The new varchar2 value.
     */
    void changeProjectVarchar2(String projectVch2);

    /**
     * Changes the flag1 value.
     * 
     * @param projectFlag1 The new flag1 value.
     */
    void changeProjectFlag1(Character projectFlag1);

    /**
     * Change the LTA send flag value.
     * 
     * @param ltaSendFlag The new LTA send flag value.
     */
    void changeLtaSendFlag(Boolean ltaSendFlag);

    /**
     * Stores a user-defined field value under the given column name.
     */
    void setUserField(String fieldName, Object field);
}

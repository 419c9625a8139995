/*
 * Manages users: creating and dropping them, assigning roles, checking privileges, changing
 * passwords and reading the logged-in name.
 */
package com.alvotor.solumina.sfcore.application;

import java.util.Date;

public interface IUser {
    /**
     * GRANT and REVOKE are String constants. No parameter here is typed to them.
     */
    public static final String GRANT = "GRANT";
    public static final String REVOKE = "REVOKE";

    public String getLoggedInUsername();

    /**
     * The two createUser overloads differ in kind: one takes a type id and an expiration Date, the
     * other a password with company, profile and machine ids.
     */
    public void createUser(final String username, final Number typeId, final Date expiration);

    public void dropUser(final String removeUser, final String processName, final String processId);

    public void assignUserRole(final String username, final String role, final String addRemove, final String inputRowId, final String delRole, final String procInsert);

    public boolean hasPrivilege(final String privilegeId);

    public void changePassword(final String oldPassword, final String newPassword, final String inputRowId);

    public void createUser(final String username, final String password, final String companyId, final String profileId, final String machineId);

    /**
     * Deprecated, like getDefaultPreference; calls still compile but draw a deprecation warning.
     */
    @Deprecated
    public void loadContextData();

    @Deprecated
    public String getDefaultPreference();
}

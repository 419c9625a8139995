package com.alvotor.solumina.concurrent.user.dao;

import com.alvotor.solumina.concurrent.user.LicenseType;

import java.util.List;
import java.util.Map;

/**
 * Defines the named user business logic.
 */
public interface NamedUserDao {

    /**
     * Returns the maximum number of permitted named users for the connection.
     * 
     * @return the max permitted named users on this connetion
     */
    public List<LicenseType> selectNamedUserInfo();

    /**
     * Returns a collection of the email address for user that are associated with a particular role.
     *
     * @param role the role we are concerned about.
     * @return A list of maps of userNames and email addresses.
     */
    public List<Map<String, String>> selectEmailAddressesOfUsersWithGivenRole(String role);
}

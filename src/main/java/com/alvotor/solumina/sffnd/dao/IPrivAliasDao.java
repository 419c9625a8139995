/*
 * Declares a validity check for privilege alias names plus insert and delete of a privilege–alias
 * pair.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IPrivAliasDao {

    boolean isValidPrivAliasName(String privAlias);

    void insertPrivAlias(String privilege, String privAlias);

    void deletePrivAlias(String privilege, String privAlias);
}

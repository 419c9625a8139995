package com.alvotor.solumina.sffnd.dao;

/**
 * Holds the link between a privilege alias and a privilege name; insert and delete both need the
 * pair.
 */
public interface IPrivAliasDao {

    boolean isValidPrivAliasName(String aliasName);

    void insertPrivAlias(String aliasName, String privName);

    void deletePrivAlias(String aliasName, String privName);
}

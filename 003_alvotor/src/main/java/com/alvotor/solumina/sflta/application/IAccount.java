package com.alvotor.solumina.sflta.application;

/**
 * Maintains account records keyed by account id.
 */
public interface IAccount {
    void deleteAccount(String sAccountId);
    void insertAccount(String sAccountId, String sName, String sDescription);
    /**
     * The old id locates the record and the new id replaces it, so the key itself can be renamed.
     */
    void updateAccount(String sNewAccountId, String sOldAccountId, String sName, String sDescription);
}

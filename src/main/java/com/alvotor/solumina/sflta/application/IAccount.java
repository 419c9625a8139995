/*
 * Declares delete, insert and update of an account keyed by its name; only update takes an
 * obsolete flag.
 */
package com.alvotor.solumina.sflta.application;

public interface IAccount {
    void deleteAccount(String accountName);
    void insertAccount(String accountName, String accountDescription, String ltaSendFlag);
    void updateAccount(String accountName, String accountDescription, String ltaSendFlag, String obsoleteFlag);
}

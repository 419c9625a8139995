package com.alvotor.common.security;

/**
 * Interface that allows other classes to access cipher text functionalities.
 * This is used to decrypt SQL statements that have been encrypted so that
 * they can be processed normally.
 */
public interface ISoluminaCipherUtils {
    /**
     * Decrypts SQL text, which may be a PL/SQL block.
     */
    public String decryptSqlText(String sqlText, boolean isPLSql);
    
    /**
     * Sets up the SQL encryption flag.
     */
    public void setupSqlEncryptionFlag();
}

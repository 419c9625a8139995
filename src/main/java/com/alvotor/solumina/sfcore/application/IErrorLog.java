package com.alvotor.solumina.sfcore.application;

/**
 * Writes an error record and returns its assigned error number so callers can refer to it.
 */
public interface IErrorLog {

    /**
     * @return error number
     */
    public long log(String errorModule, String errorMessage, String errorStack);

    /**
     * @return error number
     */
    public long log(String errorModule, Throwable t, String errorText);

}

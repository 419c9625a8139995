package com.alvotor.common.sql;

/**
 * Base functions that all session events need to support
 *
 */
public interface ISessionEvent {
    /**
     * 
     * @param o the session event to test for equality.
     */
    public boolean equals(ISessionEvent o);
}

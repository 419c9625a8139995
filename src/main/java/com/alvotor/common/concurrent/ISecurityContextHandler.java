package com.alvotor.common.concurrent;

/**
 * Handles the security context setup and takedown activities
 * around the execution of an asynchronous transaction.
 */
public interface ISecurityContextHandler
{
    /**
     * Sets up a user within this context.
     */
    void setupUser();
    
    /**
     * Sets up the context.
     */
    void setupContext();

    /**
     * Takes down the context.
     */
    void shutdownContext();

    /**
     * Returns the current username of the user being used.
     */
    String getUsername();
        
    /**
     * Sets the context of the thread.
     */
    void setContext(Object context);

    /**
     * Returns the context.
     */
    Object getContext();

    /**
     * Returns a boolean indicating whether user events are raised.
     */
    boolean hasUserEvents();
}

package com.alvotor.common.solumina;

/**
 * Generic interface that surfaces the lifecycle listeners
 * that are notified when startup and/or shutdown occurs.
 */
public interface ISoluminaLifecycle {
    /**
     * Adds a listener so that it is notified
     * of application lifecycle events.
     */
    public void addListener(ISoluminaLifecycleListener listener);
    
    /**
     * Removes a listener.
     */
    public void removeListener(ISoluminaLifecycleListener listener);    
    
    /**
     * Waits for the application to startup.
     */
    public void waitUntilStarted();
}

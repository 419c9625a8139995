package com.alvotor.common.solumina;

/**
 * Basic interface for lifecycle listeners (not events).  A listener is
 * called after the application is started up and before it is
 * shut down.
 */
public interface ISoluminaLifecycleListener {
    /**
     * Called after loading the engine and anything else in the application context.
     */
    public void afterStartup() throws Exception;
    
    /**
     * Called before the application shuts down.
     */
    public void beforeShutdown() throws Exception;
}

package com.alvotor.common.concurrent;

/**
 * Interface details an asynchronous transaction.  A callback is
 * submitted to an ASYNCHRONOUS TRANSACTION SERVICE.  The state of
 * the running transaction is maintained by the service.
 */
public interface AsynchronousTransaction
{
    /**
     * Asynchronous transaction id.
     */
    long getId();
    
    /**
     * Asynchronous transaction callback.
     */
    AsynchronousTransactionCallback getCallback();
    
    /**
     * Asynchronous transaction username.
     */
    String getUsername();
    
    /**
     * Asynchronous transaction start time.
     */
    long getStartTime();
    
    /**
     * Asynchronous transaction stop time.
     */
    long getStopTime();
    
    /**
     * Asynchronous transaction progress ratio.
     */
    float getProgressRatio();
    
    /**
     * Return true if the asynchronous thread is started.  
     */
    boolean isStarted();
    
    /**
     * Returns a boolean indiciating if the asynchronous thread is
     * finished.
     */
    boolean isFinished();
    
    /**
     * Returns a boolean indicating if the thread is running.
     */
    boolean isRunning();
    
    /**
     * Returns a boolean indicating if the thread failed.
     */
    boolean isFailed();
    
    /**
     * Returns the thread associated with this 
     * asynchronous transaction.
     */
    Thread getThread();
    
    /**
     * Returns the last exception thrown.
     */
    Exception getLastException();
    
    /**
     * Propagates thread results to the Callback.
     */
    void propagateResult();
    
    /**
     * Aborts the running thread.
     */
    void abort();
    
    /**
     * Returns the state context of the asynchronous thread.
     */
    Object getContext();
    
    /**
     * Sets the state context of the asynchronous thread.
     */
    void setContext(Object context);
    
    /**
     * Returns true if user interface events are ignored.
     */
    public boolean isIgnoreUIEvents();
    
    /**
     * Sets if user interface events are ignored.
     */
    public void setIgnoreUIEvents(boolean ignore);    
}

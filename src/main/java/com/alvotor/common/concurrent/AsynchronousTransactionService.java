package com.alvotor.common.concurrent;

import java.util.List;

/**
 * Interface defining an asynchronous transaction service.  An asynchronous
 * transaction service allows for a separate background thread to be
 * executed.
 */
public interface AsynchronousTransactionService {
    /**
     * Executes an asynchronous transaction callback.  The ASYNCHRONOUS TRANSACTION SERVICE
     * now manages this callback's state.
     */
    AsynchronousTransaction execute(AsynchronousTransactionCallback callback);

    /**
     * Executes an asynchronous transaction callback.  The ASYNCHRONOUS TRANSACTION SERVICE
     * now manages this callback's state.
     */
    AsynchronousTransaction execute(AsynchronousTransactionCallback callback, 
                                    ISecurityContextHandler securityContextHandler);

    /**
     * Executes an asynchronous transaction callback.  The ASYNCHRONOUS TRANSACTION SERVICE
     * now manages this callback's state.
     */
    AsynchronousTransaction execute(AsynchronousTransactionCallback callback, 
                                    ISecurityContextHandler securityContextHandler, 
                                    IAsynchronousTransactionMonitor transactionMonitor);

    /**
     * Returns the transactions that have not been executed.  These are currently queued for 
     * execution.
     */
    AsynchronousTransaction[] getTransactionsInQueue();

    /**
     * Returns this transactions that are currently running.
     */
    AsynchronousTransaction[] getRunningTransactions();

    /**
     * Returns all running/queued transactions.
     */
    AsynchronousTransaction[] getAllTransactions();
    
    /**
     * Returns all asynchronous transactions for the specified user.
     */
    public List getTransactionList(String username);
    
    /**
     * Returns true if this asynchronous transaction service is disabled.
     */
    public boolean isDisabled();
    
    /**
     * Sets whether this asynchronous transaction service is disabled.
     */
    public void setDisabled(boolean disabled);
    
    /**
     * Returns the asynchronous transaction for this thread.
     */
    AsynchronousTransaction getCurrentAsynchronousTransaction();
}

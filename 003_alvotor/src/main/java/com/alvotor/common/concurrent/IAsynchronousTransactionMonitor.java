package com.alvotor.common.concurrent;

/**
 * Interface detailing a transaction monitor.  When thread submission, start and end occurs
 * the appropriate methods are called.
 */
public interface IAsynchronousTransactionMonitor {
    /**
     * On submit method.
     */
    void onSubmit(AsynchronousTransaction transaction);

    /**
     * On start method.
     */
    void onStart(AsynchronousTransaction transaction);

    /**
     * On finish method.
     */
    void onFinish(AsynchronousTransaction transaction);
}

package com.alvotor.common.concurrent;

/**
 * Interface detailing a transaction monitor.  When thread submission, start and end occurs
 * the appropriate methods are called.
 */
public interface IAsynchronousTransactionMonitor {
    /**
     * On submit method.
     */
    void onSubmit(AsynchronousTransaction t);

    /**
     * On start method.
     */
    void onStart(AsynchronousTransaction t);

    /**
     * On finish method.
     */
    void onFinish(AsynchronousTransaction t);
}

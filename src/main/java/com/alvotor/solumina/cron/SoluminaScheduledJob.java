package com.alvotor.solumina.cron;

/**
 * This interface is designed for any job which scheduled for CRON.
 */
public interface SoluminaScheduledJob
{
    /**
     * Entry point that the scheduler triggers.
     */
    public void start();

    public void run();

    /**
     * The job-specific work, separate from start and run.
     */
    public void performActualWork();
}

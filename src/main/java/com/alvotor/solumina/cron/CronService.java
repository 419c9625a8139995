package com.alvotor.solumina.cron;

import org.quartz.Scheduler;

/**
 * Interface for accessing and registering CRON jobs.
 */
public interface CronService
{
    /**
     * Takes the id string that registerJob returns.
     */
    void deleteJob(String cronJobId);

    /**
     * Returns the new job's cron id. The distributed flag selects where the job runs, and
     * concurrent controls whether runs may overlap.
     */
    String registerJob(String targetBean, String targetMethod, String cronExpression, String jobDesc, boolean distributed,
                       boolean concurrent);

    void updateJob(String cronJobId, String targetBean, String targetMethod, String cronExpression,
                   String jobDesc, boolean distributed, boolean concurrent);

    /**
     * Returns a snapshot array of the registered jobs.
     */
    ICronJob[] getJobs();

    /**
     * @return the scheduler
     */
    public Scheduler getScheduler();
}

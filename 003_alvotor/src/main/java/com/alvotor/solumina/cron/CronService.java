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
    void deleteJob(String cronId);

    /**
     * Returns the new job's cron id. The integrationServer flag selects where the job runs, and
     * concurrent controls whether runs may overlap.
     */
    String registerJob(String groupName, String jobName, String pattern, String targetBean, boolean integrationServer,
                       boolean concurrent);

    void updateJob(String cronId, String newGroupName, String newJobName, String newCronPattern,
                   String targetBean, boolean integrationServer, boolean concurrent);

    /**
     * Returns a snapshot array of the registered jobs.
     */
    ICronJob[] getJobs();

    /**
     * @return the scheduler
     */
    public Scheduler getScheduler();
}

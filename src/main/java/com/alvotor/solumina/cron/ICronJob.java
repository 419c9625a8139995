/*
 * Read-only view of each job that CronService.getJobs returns: id, schedule, target bean and
 * method, run flags, and last update details.
 */
package com.alvotor.solumina.cron;

import java.util.Date;

public interface ICronJob
{
    String getCronJobId();

    String getJobDesc();

    String getCronExpression();

    String getTargetBean();

    String getTargetMethod();

    boolean isDistributed();

    boolean isConcurrent();

    String getUpdtUserid();

    Date getTimeStamp();

    String getLastAction();
}

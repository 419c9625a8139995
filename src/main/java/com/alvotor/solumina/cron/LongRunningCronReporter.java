/*
 * Finds Quartz jobs that have been running longer than a configured number of seconds and queues
 * an HTML alert mail about them to each configured receiver. performActualWork reads the receiver
 * list first and stops if it is unset, then gathers the currently executing jobs of two
 * schedulers, keeps those past the threshold, and reduces them to a set of job keys.
 * sendNotifications turns each key into a table row, fills the shared template with the rows and
 * the node's details, and queues one mail per receiver. The collaborators are supplied through the
 * setters and must be set before a run; only cronService is checked for null.
 */
package com.alvotor.solumina.cron;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.alert.mail.MailService;
import com.alvotor.solumina.sfcore.application.IMTNode;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;

import java.util.ArrayList;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;

public class LongRunningCronReporter extends SoluminaCronJob {

    private static final Log logger = LogFactory.getLog(LongRunningCronReporter.class);

    /**
     * Built once when the class loads; the placeholders are filled in per mail, and the shared
     * template is never changed.
     */
    private static final String mailTemplate = getMailTemplate();

    /**
     * These placeholder strings must match the text written in getMailTemplate; the three node
     * placeholders are typed there as literals, so renaming a constant alone would leave that
     * placeholder unreplaced.
     */
    private static final String TABLE_ROWS_PLACEHOLDER = "$TABLE_ROWS$";

    private static final String SERVER_NAME_PLACEHOLDER = "$SERVER_NAME$";

    private static final String IP_ADDRESS_PLACEHOLDER = "$IP_ADDRESS$";

    private static final String NODE_ID_PLACEHOLDER = "$NODE_ID$";

    /**
     * Passed unchanged to addToQueue with every mail this class queues.
     */
    private static final String LONG_RUNNING_ALERT = "LONG_RUNNING_CRON_ALERT";

    private static final String MAIL_SUBJECT = "Long running crons alert!";

    /**
     * Used when the threshold parameter is missing or not a number; jobs must exceed it strictly,
     * in whole seconds.
     */
    private static final long DEFAULT_THRESHOLD_SECONDS = 30;

    /**
     * Read from the FOUNDATION scope of the global configuration on every run, so a change applies
     * from the next run.
     */
    private static final String CRON_RUNTIME_THRESHOLD_SECONDS = "CRON_RUNTIME_THRESHOLD_SECONDS";

    /**
     * Holds a comma-separated list of user ids, also read from the FOUNDATION scope on each run.
     */
    private static final String CRON_RUNTIME_NOTIFICATION_RECEIVERS = "CRON_RUNTIME_NOTIFICATION_RECEIVERS";

    private MailService mailService;

    private IGlobalConfigurationDao globalConfigurationDao;

    /**
     * May be null, or may return a null scheduler; in either case only the Spring scheduler is
     * checked.
     */
    private CronService cronService;

    /**
     * Supplies the machine name, IP address and node id shown at the top of every alert mail.
     */
    private IMTNode mtNode;

    public void performActualWork() {

        logger.info("Long running cron reporter started");

        try {

            Optional<String> usersToBeNotified = getUsersToBeNotified();

            // A null value or one that is all blank counts as unset, and the run ends without
            // checking jobs.
            if (notSet(usersToBeNotified)) {
                logger.warn("No users are set to be notified for long running crons. "
                        + "Please set global parameter value for CRON_RUNTIME_NOTIFICATION_RECEIVERS");

                logger.info("Long running cron reporter execution completed");
                return;
            }

            Set<JobKey> longRunningJobKeys = getLongRunningCronJobKeys();

            // With no job over the threshold nothing is queued, and only the completion message is
            // logged.
            if (!longRunningJobKeys.isEmpty()) {
                sendNotifications(longRunningJobKeys, usersToBeNotified.get());
            }

        } catch (SchedulerException e) {
            // A failure from either scheduler ends the run without any mail, even if some jobs
            // were already collected.
            logger.error("Unable to check long running crons", e);
        }
        logger.info("Long running cron reporter execution completed");
    }

    /**
     * For example, a parameter value of "  " counts as unset, just like a missing value.
     */
    private boolean notSet(Optional<String> usersToBeNotified) {
        return !usersToBeNotified.isPresent() || usersToBeNotified.get().trim().isEmpty();
    }

    private Set<JobKey> getLongRunningCronJobKeys() throws SchedulerException {
        ArrayList<JobExecutionContext> currentlyExecutingJobs = new ArrayList<>();

        // Jobs from both the Spring scheduler and the cron service scheduler are collected; either
        // may be absent.
        Scheduler springQuartzScheduler = SoluminaServiceLocator.getServicesForClass(Scheduler.class).get("springQuartzScheduler");
        // Looked up by bean name in the returned map, so a scheduler registered under another name
        // is not checked.
        if (springQuartzScheduler != null) {
            currentlyExecutingJobs.addAll(springQuartzScheduler.getCurrentlyExecutingJobs());
        }

        if (cronService != null && cronService.getScheduler() != null) {
            currentlyExecutingJobs.addAll(cronService.getScheduler().getCurrentlyExecutingJobs());
        }

        // Collected into a set, so a job key found running in both schedulers is listed once.
        return currentlyExecutingJobs.stream().filter(longRunningCrons()).map(toJobKey())
                .collect(Collectors.toSet());
    }

    private void sendNotifications(Set<JobKey> longRunningJobKeys, String usersToBeNotified) {
        StringBuilder tableRows = new StringBuilder();
        // Rows follow the set's iteration order, which is unspecified, and building each row also
        // logs a warning for that job.
        longRunningJobKeys.stream().map(toTableRow()).forEach(tableRows::append);

        // String.replace swaps every literal occurrence with no regex handling, so "$" characters
        // in job names or node details are inserted as they are.
        String mailContent = mailTemplate.replace(TABLE_ROWS_PLACEHOLDER, tableRows.toString());
        mailContent = mailContent.replace(SERVER_NAME_PLACEHOLDER, mtNode.getMachineName());
        mailContent = mailContent.replace(IP_ADDRESS_PLACEHOLDER, mtNode.getIpAddress());
        mailContent = mailContent.replace(NODE_ID_PLACEHOLDER, mtNode.getNodeId());

        // Receivers are a comma-separated list; blank entries such as the one between ",," are
        // skipped and the others are trimmed.
        String[] userIds = usersToBeNotified.split(",");
        for (String userId : userIds) {
            if (!userId.trim().isEmpty()) {
                mailService.addToQueue(userId.trim(), LONG_RUNNING_ALERT, MAIL_SUBJECT, mailContent);
            }
        }
    }

    private Predicate<JobExecutionContext> longRunningCrons() {
        // The threshold is read once per run, not once per job.
        long threshold = getThreshold();
        return cron -> {
            long startedOn = cron.getFireTime().getTime();
            // Whole seconds since fire time; a job fired 45,900 ms ago counts 45 s and is reported
            // with the default threshold of 30, while exactly 30 s is not.
            long runningTimeSeconds = (System.currentTimeMillis() - startedOn) / 1000;
            return runningTimeSeconds > threshold;
        };
    }

    private Function<JobExecutionContext, JobKey> toJobKey() {
        // Only the job key is kept, so two runs of the same job are reported as one row.
        return cron -> cron.getJobDetail().getKey();
    }

    private Function<JobKey, String> toTableRow() {
        return jobKey -> {
            StringBuilder tableRow = new StringBuilder();
            tableRow.append("<tr>");
            tableRow.append("<td>" + jobKey.getGroup() + "</td>");
            tableRow.append("<td>" + jobKey.getName() + "</td>");
            tableRow.append("</tr>");
            // Logged once for each job in each run that finds it over the threshold.
            logger.warn("Cron " + jobKey.getGroup() + "-" + jobKey.getName() + " exceeded threshold!");
            return tableRow.toString();
        };
    }

    /**
     * Runs during class initialisation; reading TABLE_ROWS_PLACEHOLDER this early works because it
     * is a compile-time constant.
     */
    private static String getMailTemplate() {

        StringBuilder mailTemplate = new StringBuilder();
        mailTemplate.append("<!DOCTYPE html>");
        mailTemplate.append("<html lang=\"en\">");
        mailTemplate.append("<body>");
        mailTemplate.append("<h2>Long Running Cron Jobs</h2>");

        mailTemplate.append("<table>");
        mailTemplate.append("<tr>");
        mailTemplate.append("<td><strong>Server Name: </strong></td><td>$SERVER_NAME$</td>");
        mailTemplate.append("</tr>");
        mailTemplate.append("<tr>");
        mailTemplate.append("<td><strong>IP Address: </strong></td><td>$IP_ADDRESS$</td>");
        mailTemplate.append("</tr>");
        mailTemplate.append("<tr>");
        mailTemplate.append("<td><strong>MT Node Id: </strong></td><td>$NODE_ID$</td>");
        mailTemplate.append("</tr>");
        mailTemplate.append("</table>");

        mailTemplate.append("<table border=\"1\">");
        mailTemplate.append("<tr>");
        mailTemplate.append("<th style=\"text-align: left;\">Group</th>");
        mailTemplate.append("<th style=\"text-align: left;\">Job Name</th>");
        mailTemplate.append("</tr>");
        // The job rows are placed here, inside the bordered table after its Group and Job Name
        // header row.
        mailTemplate.append(TABLE_ROWS_PLACEHOLDER);
        mailTemplate.append("</table>");
        mailTemplate.append("</body>");
        mailTemplate.append("</html>");
        return mailTemplate.toString();
    }

    private long getThreshold() {
        long threshold = DEFAULT_THRESHOLD_SECONDS;
        String paramValue = globalConfigurationDao
                .selectParameterValue("FOUNDATION", CRON_RUNTIME_THRESHOLD_SECONDS);
        try {
            // A missing or non-numeric parameter keeps the 30 second default and logs a warning.
            threshold = Long.valueOf(paramValue);
        } catch (Exception e) {
            logger.warn("Invalid value set for " + CRON_RUNTIME_THRESHOLD_SECONDS);
        }
        return threshold;
    }

    private Optional<String> getUsersToBeNotified() {
        String paramValue = globalConfigurationDao
                .selectParameterValue("FOUNDATION", CRON_RUNTIME_NOTIFICATION_RECEIVERS);
        // A missing parameter becomes an empty Optional, which notSet treats as no receivers.
        return Optional.ofNullable(paramValue);
    }

    public void setMailService(MailService mailService) {
        this.mailService = mailService;
    }

    public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
        this.globalConfigurationDao = globalConfigurationDao;
    }

    /**
     * Optional; without it only the Spring scheduler is searched.
     */
    public void setCronService(CronService cronService) {
        this.cronService = cronService;
    }

    /**
     * Required before any alert is sent, because sendNotifications calls it without a null check.
     */
    public void setMtNode(IMTNode mtNode) {
        this.mtNode = mtNode;
    }

}

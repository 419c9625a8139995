package com.alvotor.solumina.cron;

import com.alvotor.common.concurrent.SuperuserMethodInvokingFactoryBean;
import com.alvotor.common.solumina.ISoluminaLifecycleListener;
import com.alvotor.common.util.ThreadUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.CronJob;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.ObjectAlreadyExistsException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.simpl.SimpleThreadPool;
import org.springframework.beans.BeanUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.scheduling.SchedulingException;
import org.springframework.util.CollectionUtils;

/**
 * Implementation of the <code>CronService</code> and the Quartz SchedulerFactoryBean to manage the jobs but using the
 * Solumina Persistence mechanism.
 * 
 */
public class CronServiceImpl
    implements CronService, ApplicationContextAware, ISoluminaLifecycleListener {

    private DAO dao;

    private DataFieldMaxValueIncrementer soluminaSequence;

    private ApplicationContext applicationContext;

    @SuppressWarnings("rawtypes")
    private Class schedulerFactoryClass = StdSchedulerFactory.class;

    private Scheduler scheduler;

    private Properties quartzProperties;

    private boolean waitForJobsToCompleteOnShutdown = false;

    protected final Log logger = LogFactory.getLog(getClass());

    private IMessage message = null;

    /**
     * Set the Quartz SchedulerFactory implementation to use. Default is the {@code org.quartz.impl.StdSchedulerFactory}
     * class.
     * 
     * @see org.quartz.impl.StdSchedulerFactory
     * @see org.quartz.impl.DirectSchedulerFactory
     */
    @SuppressWarnings("rawtypes")
    public void setSchedulerFactoryClass(Class schedulerFactoryClass) {

        if ((schedulerFactoryClass == null) || !SchedulerFactory.class.isAssignableFrom(schedulerFactoryClass)) {
            throw new IllegalArgumentException("schedulerFactoryClass must implement [" + SchedulerFactory.class.getName() + "]");
        }
        this.schedulerFactoryClass = schedulerFactoryClass;
    }

    /**
     * Set Quartz properties, like "org.quartz.threadPool.class". Can be used to override Solumina configuration
     * properties.
     * 
     * @see SimpleThreadPool
     * @see org.quartz.impl.StdSchedulerFactory#initialize(Properties)
     */
    public void setQuartzProperties(Properties quartzProperties) {
        this.quartzProperties = quartzProperties;
    }

    /**
     * Set the Spring ApplicationContext, used to look up the target beans of the cron jobs.
     */
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Set whether to wait for running jobs to complete on shutdown. Default is "false". Switch this to "true" if you'd
     * prefer fully completed jobs at the expense of a longer shutdown phase.
     * 
     * @see org.quartz.Scheduler#shutdown(boolean)
     */
    public void setWaitForJobsToCompleteOnShutdown(boolean waitForJobsToCompleteOnShutdown) {
        this.waitForJobsToCompleteOnShutdown = waitForJobsToCompleteOnShutdown;
    }

    public void setDao(DAO dao) {
        this.dao = dao;
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.cron.CronService#deleteJob(java.lang.String)
     */
    public void deleteJob(String cronJobId) {

        // Deleting an unknown id does nothing.
        CronJob job = (CronJob) dao.get(CronJob.class, cronJobId);
        if (job != null) {
            // The Quartz job is removed before the row, so a scheduler failure is only logged and
            // the row is still deleted.
            unscheduleJob(job);
            dao.delete(job);
        }
    }

    private void unscheduleJob(CronJob job) {

        try {
            // Jobs are keyed by cron job id in the "DEFAULT" group; scheduleJob uses the same key,
            // so both must change together.
            scheduler.deleteJob(JobKey.jobKey(job.getCronJobId(), "DEFAULT"));
        }
        catch (SchedulerException e) {
            logger.error("Error during unscheduling " + job.getCronJobId(), e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.cron.CronService#getJobs()
     */
    public ICronJob[] getJobs() {

        ObjectQuery q = new ObjectQuery(CronJob.class);
        List<CronJob> list = dao.select(q);

        ICronJob[] res = new ICronJob[list.size()];
        for (int i = 0; i < res.length; ++i) {
            res[i] = list.get(i);
        }

        return res;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.cron.CronService#registerJob(java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, boolean, boolean)
     */
    public String registerJob(String targetBean, String targetMethod, String cronExpression, String jobDesc, boolean distributed, boolean concurrent) {

        CronJob job = new CronJob();
        // The id comes from the sequence and doubles as the Quartz job name.
        job.setCronJobId(soluminaSequence.nextStringValue());
        job.setTargetBean(targetBean);
        job.setTargetMethod(targetMethod);
        job.setCronExpression(cronExpression);
        job.setJobDesc(jobDesc);
        job.setDistributedFlag(distributed);
        job.setConcurrentFlag(concurrent);
        // The row is inserted before scheduling, so a bad cron expression raises an error after
        // the insert has run; whether it persists depends on the enclosing transaction.
        dao.insert(job);

        try {
            scheduleJob(job);
        }
        catch (Exception e) {
            message.raiseError("MFI_4DFA306DF3E446BC8E2C0BBCBA4B5225", targetBean, targetMethod, e.toString());
        }

        return job.getCronJobId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.cron.CronService#updateJob(java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, boolean, boolean)
     */
    public void updateJob(String cronJobId, String targetBean, String targetMethod, String cronExpression, String jobDesc, boolean distributed, boolean concurrent) {

        CronJob job = (CronJob) dao.get(CronJob.class, cronJobId);
        // raiseError is expected to throw; if it returned, the null job would fail in
        // unscheduleJob.
        if (job == null) {
            message.raiseError("MFI_F07FC52005AE4025BC789144597F1E41", cronJobId);
        }

        // The old schedule is removed first so a changed cron expression replaces it rather than
        // adding a second trigger.
        unscheduleJob(job);

        job.setTargetBean(targetBean);
        job.setTargetMethod(targetMethod);
        job.setCronExpression(cronExpression);
        job.setJobDesc(jobDesc);
        job.setDistributedFlag(distributed);
        job.setConcurrentFlag(concurrent);
        dao.update(job);

        try {
            scheduleJob(job);
        }
        catch (Exception e) {
            message.raiseError("MFI_4DFA306DF3E446BC8E2C0BBCBA4B5225", targetBean, targetMethod, e.toString());
        }
    }

    /**
     * Called from afterStartup, so the scheduler is built only once the application is up;
     * persisted jobs are registered before start() so none fire before registration.
     */
    public void afterPropertiesSet() throws Exception {

        // Create SchedulerFactory instance.
        SchedulerFactory schedulerFactory = (SchedulerFactory) BeanUtils.instantiateClass(schedulerFactoryClass);
        initSchedulerFactory(schedulerFactory);

        // Get Scheduler instance from SchedulerFactory.
        this.scheduler = schedulerFactory.getScheduler();

        // Register the persisted jobs.
        registerJobs();

        // Start Scheduler.
        logger.info("Starting Quartz Scheduler now");
        start();
    }

    /**
     * Create local Properties instance based on the given Properties object.
     * 
     * @param schedulerFactory the SchedulerFactory to initialize if not done yet
     * @throws SchedulerException
     * @throws IOException
     */
    private void initSchedulerFactory(SchedulerFactory schedulerFactory) throws SchedulerException, IOException {

        if (this.quartzProperties != null) {

            // Only StdSchedulerFactory accepts properties; defaults of SimpleThreadPool with 10
            // threads are set first and then overridden by any configured values.
            if (schedulerFactory instanceof StdSchedulerFactory) {
                Properties mergedProps = new Properties();
                mergedProps.setProperty(StdSchedulerFactory.PROP_THREAD_POOL_CLASS, SimpleThreadPool.class.getName());
                mergedProps.setProperty("org.quartz.threadPool.threadCount", Integer.toString(10));

                CollectionUtils.mergePropertiesIntoMap(quartzProperties, mergedProps);
                ((StdSchedulerFactory) schedulerFactory).initialize(mergedProps);
            }
            else {
                throw new IllegalArgumentException("StdSchedulerFactory required for applying Quartz properties");
            }
        }
    }

    /**
     * Register all persisted jobs whose target bean is available.
     */
    private void registerJobs() {
        ICronJob[] jobs = getJobs();
        for (ICronJob job : jobs) {
            try {

                // Jobs whose target bean is absent, or whose scheduling fails, are logged and
                // skipped so one bad row cannot stop the others from starting.
                if (applicationContext.containsBean(job.getTargetBean())) {
                    scheduleJob(job);
                }
                else {
                    logger.error("Ignoring cron job '" + job.getCronJobId() + "' " + "that requires bean '" + job.getTargetBean() + "' " + "that cannot be found.");
                }
            }
            catch (Exception e) {
                logger.error("Ignoring cron job '" + job.getCronJobId() + "' " + "that failed to start.", e);
            }
        }
    }

    /**
     * Register an individual job with the Scheduler.
     * 
     * @param job the cron job definition to schedule
     * @throws Exception
     */
    @SuppressWarnings("deprecation")
    private void scheduleJob(ICronJob job) throws Exception {
        SuperuserMethodInvokingFactoryBean mfb = new SuperuserMethodInvokingFactoryBean();
        mfb.setTargetBeanName(job.getTargetBean());
        mfb.setTargetMethod(job.getTargetMethod());
        mfb.setConcurrent(job.isConcurrent());
        mfb.setDistributed(job.isDistributed());
        mfb.setBeanFactory(applicationContext);
        mfb.setBeanName(job.getCronJobId());
        // The factory bean must be initialised before getObject() can return the JobDetail.
        mfb.afterPropertiesSet();

        JobDetail jobDetail = mfb.getObject();
        JobKey jobKey = JobKey.jobKey(job.getCronJobId(), "DEFAULT");
        // forJob(jobKey) comes last and overrides forJob(jobDetail), binding the trigger to the
        // cron job id key.
        CronTrigger cronTrigger = TriggerBuilder.newTrigger()
                                                .withSchedule(CronScheduleBuilder.cronSchedule(job.getCronExpression()))
                                                .forJob(jobDetail)
                                                .forJob(jobKey)
                                                .build();

        addTriggerToScheduler(cronTrigger, jobDetail);
    }

    /**
     * Add the Trigger to the Scheduler, rescheduling it if its job already exists.
     */
    private void addTriggerToScheduler(CronTrigger trigger, JobDetail jobDetail) throws SchedulerException {
        // Checks whether the job key exists; if so the trigger is rescheduled instead of
        // scheduled.
        boolean triggerExists = (this.scheduler.checkExists(trigger.getJobKey()));
        if (!triggerExists) {
            try {
                this.scheduler.scheduleJob(jobDetail, trigger);
            }
            catch (ObjectAlreadyExistsException ex) {
                // The job was created in the meantime, so reschedule it instead.
                if (logger.isDebugEnabled()) {
                    // Another node scheduled the same job between the check and the insert, so
                    // rescheduling gives the same result.
                    logger.debug("Unexpectedly found existing trigger, assumably due to cluster race condition: " + ex.getMessage() + " - can safely be ignored");
                }
                this.scheduler.rescheduleJob(trigger.getKey(), trigger);
            }
        }
        else {
            this.scheduler.rescheduleJob(trigger.getKey(), trigger);
        }
    }

    /**
     * Start the Quartz Scheduler. start of Lifecycle methods, to allow for self-managing beans (e.g. a scheduler)
     * taking care of their own lifecycle, beyond a Lifecycle bean's participation in the {@code XmlApplicationContext's}
     * lifecycle.
     * 
     * @throws SchedulingException if starting failed
     */
    public void start() throws SchedulingException {

        if (this.scheduler != null) {
            try {
                this.scheduler.start();
            }
            catch (SchedulerException ex) {
                throw new SchedulingException("Could not start Quartz Scheduler", ex);
            }
        }
    }

    /**
     * Stop the Quartz Scheduler. You can override this method for single-Scheduler cluster scenarios where you'd like
     * scheduled job execution to continue - while deployment may intentionally be suspended. Overriding this method
     * allows you to implement such an override in a generic fashion. Note that shutdown implicitly and unconditionally
     * destroys the Scheduler, which may not leave room for a bean reference to start the Scheduler again.
     * 
     * @throws SchedulingException if stopping failed
     */
    public void stop() throws SchedulingException {
        if (scheduler != null) {
            try {
                // standby pauses firing but keeps the scheduler, so start() can resume it, unlike
                // destroy().
                scheduler.standby();
            }
            catch (SchedulerException ex) {
                throw new SchedulingException("Could not stop Quartz Scheduler", ex);
            }
        }
    }

    public boolean isRunning() throws SchedulingException {
        if (scheduler != null) {
            try {
                return !scheduler.isInStandbyMode();
            }
            catch (SchedulerException ex) {
                // A scheduler that cannot report its state is treated as not running.
                return false;
            }
        }
        return false;
    }

    /**
     * Shut down the Quartz scheduler on destruction of this component to release all resources.
     * shutdown of Lifecycle methods, to allow for self-managing beans (e.g. a scheduler) taking care of their own
     * lifecycle, beyond a Lifecycle bean's participation in the {@code XmlApplicationContext's} lifecycle.
     * 
     * @see org.quartz.Scheduler#shutdown(boolean)
     */
    public void destroy() throws SchedulerException {
        logger.info("Shutting down Quartz Scheduler");
        // Throws a NullPointerException if afterPropertiesSet never created the scheduler.
        scheduler.shutdown(waitForJobsToCompleteOnShutdown);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.common.solumina.ISoluminaLifecycleListener#afterStartup()
     */
    public void afterStartup() throws Exception {
        afterPropertiesSet();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.common.solumina.ISoluminaLifecycleListener#beforeShutdown()
     */
    public void beforeShutdown() throws SchedulerException {
        destroy();
        // Stops any threads left behind whose names match "QuartzScheduler", after the scheduler
        // shutdown.
        ThreadUtils.stopThreads("QuartzScheduler");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.cron.CronService#getScheduler()
     */
    @Override
    public Scheduler getScheduler() {
        return this.scheduler;
    }

}

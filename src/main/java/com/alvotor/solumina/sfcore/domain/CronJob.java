/*
 * Serializable description of a scheduled job: a cron expression plus the names of a target bean
 * and method to call, flags for distributed and concurrent running, and audit fields. It
 * implements ICronJob. isConcurrent and isDistributed turn the nullable Boolean flags into plain
 * booleans, reading null as false. The two full constructors differ only in whether jobDesc is
 * set.
 */
package com.alvotor.solumina.sfcore.domain;

import com.alvotor.solumina.cron.ICronJob;

import java.io.Serializable;
import java.util.Date;

public class CronJob implements Serializable, ICronJob {

    /**
     * A fixed serialVersionUID means deserialization checks against 1L instead of a hash computed
     * from the class shape, so adding fields does not by itself stop older serialized instances
     * from being read.
     */
    private static final long serialVersionUID = 1L;

    private String cronJobId;
    private String jobDesc;
    /**
     * Stored as given; nothing in this class parses or validates the expression.
     */
    private String cronExpression;
    private String targetBean;
    private String targetMethod;
    /**
     * Boxed Boolean lets the flags stay unset, so code reading them directly must handle null or
     * use isDistributed and isConcurrent.
     */
    private Boolean distributedFlag;
    private Boolean concurrentFlag;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public CronJob() {
    }

    /**
     * Leaves jobDesc null; every other field is taken from the arguments.
     */
    public CronJob(String cronJobId, String cronExpression, String targetBean, String targetMethod, Boolean distributedFlag, Boolean concurrentFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.cronJobId = cronJobId;
        this.cronExpression = cronExpression;
        this.targetBean = targetBean;
        this.targetMethod = targetMethod;
        this.distributedFlag = distributedFlag;
        this.concurrentFlag = concurrentFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public CronJob(String cronJobId, String jobDesc, String cronExpression, String targetBean, String targetMethod, Boolean distributedFlag, Boolean concurrentFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.cronJobId = cronJobId;
        this.jobDesc = jobDesc;
        this.cronExpression = cronExpression;
        this.targetBean = targetBean;
        this.targetMethod = targetMethod;
        this.distributedFlag = distributedFlag;
        this.concurrentFlag = concurrentFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getCronJobId() {
        return this.cronJobId;
    }

    public void setCronJobId(String cronJobId) {
        this.cronJobId = cronJobId;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getCronExpression() {
        return this.cronExpression;
    }

    public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public String getTargetBean() {
        return this.targetBean;
    }

    public void setTargetBean(String targetBean) {
        this.targetBean = targetBean;
    }

    public String getTargetMethod() {
        return this.targetMethod;
    }

    public void setTargetMethod(String targetMethod) {
        this.targetMethod = targetMethod;
    }

    public Boolean getDistributedFlag() {
        return this.distributedFlag;
    }

    public void setDistributedFlag(Boolean distributedFlag) {
        this.distributedFlag = distributedFlag;
    }

    public Boolean getConcurrentFlag() {
        return this.concurrentFlag;
    }

    public void setConcurrentFlag(Boolean concurrentFlag) {
        this.concurrentFlag = concurrentFlag;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * An unset flag counts as not concurrent: null gives false, TRUE gives true and FALSE gives
     * false.
     */
    public boolean isConcurrent() {
        return this.concurrentFlag == null ? false : this.concurrentFlag;
    }

    /**
     * Same rule as isConcurrent: a job reads as distributed only when distributedFlag was
     * explicitly set to TRUE.
     */
    public boolean isDistributed() {
        return this.distributedFlag == null ? false : this.distributedFlag;
    }


}

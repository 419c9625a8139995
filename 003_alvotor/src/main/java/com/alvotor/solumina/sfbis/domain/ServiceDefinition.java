package com.alvotor.solumina.sfbis.domain;

import com.alvotor.solumina.integration.logging.MessageLogger;

import java.util.Date;

/**
 * Configuration of one integration service, covering queues, logging tables, consumer count and
 * reply handling.
 */
public interface ServiceDefinition {

    public String getServiceName();

    public void setServiceName(String serviceName);

    public String getUpdtUserid();

    public void setUpdtUserid(String updtUserid);

    public Date getTimeStamp();

    public void setTimeStamp(Date timeStamp);

    public String getLastAction();

    public void setLastAction(String lastAction);

    public String getDirectionIndicator();

    public void setDirectionIndicator(String directionIndicator);

    /**
     * Boolean wrapper flags may be null, while the matching isEnabled, isLogging and
     * isReplyEnabled methods return primitives.
     */
    public Boolean getEnabledFlag();

    public void setEnabledFlag(Boolean enabledFlag);

    public Boolean getReplyEnabledFlag();

    public void setReplyEnabledFlag(Boolean replyEnabledFlag);

    public Boolean getLoggingFlag();

    public void setLoggingFlag(Boolean loggingFlag);

    public String getQueueName();

    public void setQueueName(String queueName);

    public String getReplyQueueName();

    public void setReplyQueueName(String replyQueueName);

    public String getLogTableName();

    public void setLogTableName(String logTableName);

    public String getReplyLogTableName();

    public void setReplyLogTableName(String replyLogTableName);

    public int getConcurrentConsumers();

    public void setConcurrentConsumers(int concurrentConsumers);

    public String getSoluminaRefTableName();

    public void setSoluminaRefTableName(String soluminaRefTableName);

    public String getSelectSqlLog();

    public void setSelectSqlLog(String selectSqlLog);

    public String getDescription();

    public void setDescription(String description);

    public int getDirection();

    public MessageLogger getMessageLogger();

    public String getReferenceTableName();

    public String getSampleLogSelectSQL();

    public Date getUpdateTimestamp();

    public String getUpdateUserId();

    public boolean isEnabled();

    public boolean isLogging();

    public boolean isReplyEnabled();

    public void setDirection(int direction);

    /**
     * String and boolean overloads both exist so a flag can be set from a stored text value or a
     * plain boolean.
     */
    public void setEnabled(String isEnabled);

    public void setEnabled(boolean isEnabled);

    public void setLogging(String isLogging);

    public void setLogging(boolean isLogging);

    public void setMessageLogger(MessageLogger messageLogger);

    /**
     * Sets the same value that setSoluminaRefTableName handles, judging by the parameter name.
     */
    public void setReferenceTableName(String soluminaRefTableName);

    public void setReplyEnabled(String isReplyEnabled);

    public void setReplyEnabled(boolean isReplyEnabled);

    public void setSampleLogSelectSQL(String sampleSql);

    public void setUpdateTimestamp(Date timeStamp);

    public void setUpdateUserId(String userId);

    public String getWebServiceURL();

    public void setWebServiceURL(String webServiceURL);

}

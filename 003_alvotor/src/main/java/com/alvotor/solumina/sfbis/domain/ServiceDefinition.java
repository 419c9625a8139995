/*
 * Describes one integration service as a bean of properties: its name, direction, request and
 * reply queues, log tables, consumer count, reference table, sample log SQL, web service URL, a
 * MessageLogger and audit fields. Several properties appear in two forms, for example
 * getEnabledFlag/setEnabledFlag beside isEnabled with setEnabled(boolean) and setEnabled(String).
 * The interface does not say whether the two forms share one value. A caller that writes through
 * one form therefore cannot rely on the other form seeing the change.
 */
package com.alvotor.solumina.sfbis.domain;

import com.alvotor.solumina.integration.logging.MessageLogger;

import java.util.Date;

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
     * These Boolean wrapper getters, along with getReplyEnabledFlag and getLoggingFlag, may return
     * null, and unboxing a null into a boolean throws NullPointerException. isEnabled,
     * isReplyEnabled and isLogging return primitives instead.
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

    /**
     * The consumer count is a primitive int, and the interface sets no range or default for it.
     */
    public int getConcurrentConsumers();

    public void setConcurrentConsumers(int concurrentConsumers);

    public String getSoluminaRefTableName();

    public void setSoluminaRefTableName(String soluminaRefTableName);

    public String getSelectSqlLog();

    public void setSelectSqlLog(String selectSqlLog);

    public String getDescription();

    public void setDescription(String description);

    /**
     * Direction exists both as this int and as the String getDirectionIndicator, and the
     * signatures give no mapping between them.
     */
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
     * String overloads of setEnabled, setLogging and setReplyEnabled sit beside the boolean ones.
     * How a String becomes a flag is left to the implementation.
     */
    public void setEnabled(String enabled);

    public void setEnabled(boolean enabled);

    public void setLogging(String logging);

    public void setLogging(boolean logging);

    public void setMessageLogger(MessageLogger messageLogger);

    public void setReferenceTableName(String referenceTableName);

    public void setReplyEnabled(String replyEnabled);

    public void setReplyEnabled(boolean replyEnabled);

    public void setSampleLogSelectSQL(String sampleLogSelectSQL);

    public void setUpdateTimestamp(Date updateTimestamp);

    public void setUpdateUserId(String updateUserId);

    public String getWebServiceURL();

    public void setWebServiceURL(String webServiceURL);

}

package com.alvotor.solumina.integration.common;

import java.util.Date;

/**
 * The configuration of an integration service as stored in SFBIS_SERVICE_DEF: whether it is
 * enabled, its direction, its queue and reply queue, replies, logging and its log tables. The
 * database record ({@code ServiceDef}) implements it; listeners implement it by delegating to the
 * record the registry gives them.
 */
public interface IntegrationService extends BusinessIntegrationService {

	/**
	 * The name the service definition is found by.
	 */
	public void setServiceName(String serviceName);

	public Date getUpdateTimestamp();

	public void setUpdateTimestamp(Date updateTimestamp);

	public String getUpdateUserId();

	public void setUpdateUserId(String updateUserId);

	public String getLastAction();

	public void setLastAction(String lastAction);

	public String getDescription();

	public void setDescription(String description);

	/**
	 * 0 for an inbound service, 1 for an outbound one.
	 */
	public int getDirection();

	/**
	 * Takes 0 (inbound) or 1 (outbound). This decides whether the queue names are read as the
	 * queues received from or sent to.
	 */
	public void setDirection(int direction);

	public boolean isEnabled();

	public void setEnabled(boolean enabled);

	/**
	 * "Y" enables the service.
	 */
	public void setEnabled(String enabled);

	public boolean isReplyEnabled();

	public void setReplyEnabled(boolean replyEnabled);

	/**
	 * The string form of the reply flag, read from the service definition record like
	 * setEnabled(String).
	 */
	public void setReplyEnabled(String replyEnabled);

	public boolean isLogging();

	public void setLogging(boolean logging);

	/**
	 * The string form of the logging flag, read from the service definition record like
	 * setEnabled(String).
	 */
	public void setLogging(String logging);

	/**
	 * The queue messages are received from (inbound) or sent to (outbound).
	 */
	public String getQueueName();

	public void setQueueName(String queueName);

	/**
	 * The queue replies are sent to (inbound) or received from (outbound).
	 */
	public String getReplyQueueName();

	public void setReplyQueueName(String replyQueueName);

	/**
	 * The table the service's messages are logged to; the reply log table holds its replies.
	 */
	public String getLogTableName();

	public void setLogTableName(String logTableName);

	public String getReplyLogTableName();

	public void setReplyLogTableName(String replyLogTableName);

	/**
	 * The number of consumers listening on the queue.
	 */
	public int getConcurrentConsumers();

	/**
	 * Sets how many consumers listen on the queue at once.
	 */
	public void setConcurrentConsumers(int concurrentConsumers);

	public String getReferenceTableName();

	public void setReferenceTableName(String referenceTableName);

	public String getSampleLogSelectSQL();

	public void setSampleLogSelectSQL(String sampleLogSelectSQL);

}

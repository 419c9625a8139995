package com.alvotor.solumina.integration.common;

import com.alvotor.common.event.SoluminaEventListener;
import com.alvotor.solumina.integration.logging.MessageLogger;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A convenience base implementation of SoluminaIntegrationEventListener that alleviates the need 
 * for providing some of the boilerplate implementation code needed for managing values related 
 * to the IntegrationService. Extend this base implementation if you want to ensure that your
 * SoluminaIntegrationEventListener subclass will properly support future changes to the 
 * SoluminaIntegrationEventListener interface (or its underlying IntegrationService class).
 * 
 */
public abstract class ExtensionIntegrationEventListener extends SoluminaEventListener implements SoluminaIntegrationEventListener 
{
	/**
	 * Every delegating getter and setter below dereferences this, so setIntegrationService must be
	 * called before any of them.
	 */
	protected IntegrationService integrationService = null;
	protected JmsTemplate jmsTemplate = null;
	protected MessageLogger messageLogger = null;
	protected Log logger = LogFactory.getLog(this.getClass());

	/**
	 * @return the service name
	 * @see com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener#getServiceName()
	 */
	@Override
	public abstract String getServiceName();

	/**
	 * @param serviceName the service name to set
	 */
	public void setServiceName(String serviceName) {
		// Stored on the backing IntegrationService, but getServiceName stays abstract, so
		// subclasses decide what name is reported.
		integrationService.setServiceName(serviceName);
	}

	/**
	 * @return the timestamp of the last update
	 */
	public Date getUpdateTimestamp() {
		return integrationService.getUpdateTimestamp();
	}

	/**
	 * @param updateTimestamp the timestamp of the update
	 */
	public void setUpdateTimestamp(Date updateTimestamp) {
		integrationService.setUpdateTimestamp(updateTimestamp);
	}

	/**
	 * @return the user that performed the last update
	 */
	public String getUpdateUserId() {
		return integrationService.getUpdateUserId();
	}

	/**
	 * @param updateUserId the user that performed the last update
	 */
	public void setUpdateUserId(String updateUserId) {
		integrationService.setUpdateUserId(updateUserId);
	}

	/**
	 * @return the action taken in the last update
	 */
	public String getLastAction() {
		return integrationService.getLastAction();
	}

	/**
	 * @param lastAction the action taken in the last update
	 */
	public void setLastAction(String lastAction) {
		integrationService.setLastAction(lastAction);
	}

	/**
	 * @return the description of the service that this event listener is for
	 */
	public String getDescription() {
		return integrationService.getDescription();
	}

	/**
	 * @param description the description of the service that this event listener is for
	 */
	public void setDescription(String description) {
		integrationService.setDescription(description);
	}

	/**
	 * @return direction
	 */
	public int getDirection() {
		return integrationService.getDirection();
	}

	/**
	 * @param direction
	 */
	public void setDirection(int direction) {
		integrationService.setDirection(direction);
	}

	/**
	 * @return true if the event listener is enabled
	 */
	public boolean isEnabled() {
		return integrationService.isEnabled();
	}

	/**
	 * @param enabled true to enable the event listener; false to disable
	 */
	public void setEnabled(boolean enabled) {
		integrationService.setEnabled(enabled);
	}

	/**
	 * Convenience method to set if the event listener is enabled based on a String representation of a boolean value
	 * 
	 * @param enabled true to enable the event listener; false to disable
	 */
	public void setEnabled(String enabled) {
		// String parsing of the flag is left to IntegrationService.
		integrationService.setEnabled(enabled);
	}

	/**
	 * @return true if reply events are enabled
	 */
	public boolean isReplyEnabled() {
		return integrationService.isReplyEnabled();
	}

	/**
	 * @param replyEnabled true to enable reply events
	 */
	public void setReplyEnabled(boolean replyEnabled) {
		integrationService.setReplyEnabled(replyEnabled);
	}

	/**
	 * Convenience method to enable replies to processed events if the String reference is a boolean equivalent
	 * 
	 * @param replyEnabled flag indicating if processed events will generate a reply event
	 */
	public void setReplyEnabled(String replyEnabled) {
		// String parsing of the flag is left to IntegrationService.
		integrationService.setReplyEnabled(replyEnabled);
	}

	/**
	 * @return true if logging is enabled
	 */
	public boolean isLogging() {
		return integrationService.isLogging();
	}

	/**
	 * @param logging true to enable logging
	 */
	public void setLogging(boolean logging) {
		integrationService.setLogging(logging);
	}

	/**
	 * Convenience method to set if logging is enabled based on a String representation of a boolean value
	 * 
	 * @param logging true to enable logging of this event listener
	 */
	public void setLogging(String logging) {
		// String parsing of the flag is left to IntegrationService.
		integrationService.setLogging(logging);
	}

	/**
	 * @return the name of the queue used by this event listener or null if not configured
	 */
	public String getQueueName() {
		return integrationService.getQueueName();
	}

	/**
	 * @param queueName the name of the queue used by this event listener
	 */
	public void setQueueName(String queueName) {
		integrationService.setQueueName(queueName);
	}

	/**
	 * @return the name of the reply queue used by this event listener or null if replies are not configured
	 */
	public String getReplyQueueName() {
		return integrationService.getReplyQueueName();
	}

	/**
	 * @param replyQueueName the name of the reply queue used by this event listener
	 */
	public void setReplyQueueName(String replyQueueName) {
		integrationService.setReplyQueueName(replyQueueName);
	}

	/**
	 * @return the name of the table used by this event listener or null if logging is not enabled
	 */
	public String getLogTableName() {
		return integrationService.getLogTableName();
	}

	/**
	 * @param logTableName the name of the log table used by this event listener
	 */
	public void setLogTableName(String logTableName) {
		integrationService.setLogTableName(logTableName);
	}

	/**
	 * @return the name of the reply log table used by this event listener or null if logging is not enabled
	 * @see {@link IntegrationService} for more information.
	 */
	public String getReplyLogTableName() {
		return integrationService.getReplyLogTableName();
	}

	/**
	 * @param replyLogTableName the name of the reply log table used by this event listener
	 * @see {@link IntegrationService} for more information.
	 */
	public void setReplyLogTableName(String replyLogTableName) {
		integrationService.setReplyLogTableName(replyLogTableName);
	}

	/**
	 * @return the number of consumers listening to the queue
	 */
	public int getConcurrentConsumers() {
		return integrationService.getConcurrentConsumers();
	}

	/**
	 * @param concurrentConsumers the number of consumers listening to the queue
	 * @see {@link IntegrationService} for more information.
	 */
	public void setConcurrentConsumers(int concurrentConsumers) {
		integrationService.setConcurrentConsumers(concurrentConsumers);
	}

	/**
	 * @return the reference table name
	 * @see {@link IntegrationService} for more information.
	 */
	public String getReferenceTableName() {
		return integrationService.getReferenceTableName();
	}

	/**
	 * @param tableName the reference table name
	 * @see {@link IntegrationService} for more information.
	 */
	public void setReferenceTableName(String tableName) {
		integrationService.setReferenceTableName(tableName);
	}

	/**
	 * @return the sample log SELECT SQL statement
	 * @see {@link IntegrationService} for more information.
	 */
	public String getSampleLogSelectSQL() {
		return integrationService.getSampleLogSelectSQL();
	}

	/**
	 * @param selectSQL the sample log SELECT SQL statement
	 * @see {@link IntegrationService} for more information.
	 */
	public void setSampleLogSelectSQL(String selectSQL) {
		integrationService.setSampleLogSelectSQL(selectSQL);
	}

	/**
	 * Obtain the current backing IntegrationService object
	 * 
	 * @return instance of currently configured IntegrationService object
	 */
	public IntegrationService getIntegrationService() {
		return integrationService;
	}

	/**
	 * Associate the specified IntegrationService object in the current instance. Subclasses
	 * should override this method if non-default IntegrationServices are being set for the 
	 * implementation context.
	 * 
	 * @param integrationService the IntegrationService to associate to the current instance
	 * @see com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener#setIntegrationService(com.alvotor.solumina.integration.common.IntegrationService)
	 */
	@Override
	public void setIntegrationService(IntegrationService integrationService) {
		// Replacing the service switches every delegated property at once, since none of them are
		// copied into this listener.
		this.integrationService = integrationService;
	}

	/**
	 * @return the jmsTemplate
	 */
	public JmsTemplate getJmsTemplate() {
		return jmsTemplate;
	}

	/**
	 * @param jmsTemplate the jmsTemplate to set
	 */
	@Override
	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	/**
	 * @return the MessageLogger instance
	 */
	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	/**
	 * @param messageLogger the messageLogger to set
	 */
	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}

	/**
	 * @return the commons log
	 */
	public Log getLogger() {
		return logger;
	}

	/**
	 * @param logger the logger to set
	 */
	public void setLogger(Log logger) {
		// Replaces the per-class logger created at construction, which defaults to one named after
		// the runtime subclass.
		this.logger = logger;
	}

}

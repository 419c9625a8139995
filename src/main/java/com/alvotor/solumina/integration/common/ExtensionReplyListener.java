package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A convenience base implementation of SoluminaMessageListener for replies that alleviates the need for providing
 * some of the boilerplate implementation code needed for managing values related to the IntegrationService
 * object reference. Extend this base implementation if you want to ensure that your SoluminaMessageListener
 * will properly support future changes to the SoluminaMessageListener interface (or its IntegrationService).
 * 
 */
public abstract class ExtensionReplyListener implements SoluminaMessageListener {
	/**
	 * Every delegating getter and setter below dereferences this, so setIntegrationService must be
	 * called before any of them.
	 */
	protected IntegrationService integrationService = null;
	protected JmsTemplate replyJmsTemplate = null;
	protected MessageLogger messageLogger = null;
	/**
	 * Created from getClass(), so log output is attributed to the concrete subclass rather than
	 * this base class.
	 */
	protected Log logger = LogFactory.getLog(this.getClass());

	/**
	 * Parse the inbound response JMS message and then call processReply() with the input message and a
	 * holder object for completing the reply log entry. Only TextMessage instances are handled. Any error
	 * raised while reading or processing the reply is logged together with its stack trace and recorded on
	 * the reply log entry. The reply log entry is handed to the message logger, if one is configured,
	 * whether or not processing succeeded.
	 * 
	 * Users of this implementation are encouraged to override this method where necessary to supply
	 * specific handling related to the integration effort and ensure to call processReply().
	 * 
	 * @param inboundMessage the JMS message received
	 */
	public void onMessage(Message inboundMessage) {
		/* 
		 * Limit the implementation to text processing; other message types (e.g., MapMessage, 
		 * BytesMessage, etc.) are not handled by this base class.
		 */
		if (inboundMessage instanceof TextMessage) {

			// Created before the try so the finally block always has an entry to hand to the
			// message logger.
			ReplyLoggerParamsImpl replyLoggerParams = new ReplyLoggerParamsImpl(this.getServiceName());

			////// Step 1 - Get the TXN, parse it
			try {
				// getServiceName is abstract, so the subclass supplies the name used in logs and
				// on the log entry.
				logger.info("Start processing reply for " + this.getServiceName());
				String replyText = ((TextMessage)inboundMessage).getText();

				// Logs the full reply body at debug level.
				logger.debug("Inbound reply:\n" + replyText);
				// Update the reply message of the ReplyLoggerParamsImpl instance
				replyLoggerParams.setReplyText(replyText);

				////// Step 2 - Process the Reply Message
				this.processReply(inboundMessage, replyLoggerParams);
			} catch (Throwable t){
				// Catches Throwable, so no error from reading or processReply reaches the listener
				// container; the message is treated as handled.
				replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
				// The stored error text is the full stack trace, not just the exception message.
				String errorText = this.getErrorText(t);
				replyLoggerParams.setErrorText(errorText);
				// Logged without the Throwable argument because the stack trace is already inside
				// the text.
				logger.error(errorText);
			} finally {
				// Add the ReplyLoggerParams to the list of reply messages to be logged in the message logger
				if (messageLogger != null) {
					// With no message logger configured, the reply entry is silently dropped.
					messageLogger.addReplyMessage(replyLoggerParams);
				}
			}
		}
	}

	/**
	 * Returns the printed stack trace of t, which starts with its class name and message, so a
	 * null message still yields text.
	 */
	protected String getErrorText(Throwable t){
		// This value is overwritten below; the result is always the stack trace string.
		String errorText = t.getMessage();
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		errorText = sw.toString();
		return errorText;
	}

	/**
	 * @param inboundMessage the raw javax.jms.Message object from the abstract onMessage() implementation
	 * @param replyLoggerParams an object for updating information related to the logging of this reply
	 */
	public abstract void processReply(Message inboundMessage, ReplyLoggerParams replyLoggerParams);

	/**
	 * @return the service name
	 * @see com.alvotor.solumina.integration.common.SoluminaMessageListener#getServiceName()
	 */
	@Override
	public abstract String getServiceName();

	/**
	 * @param serviceName the service name to set
	 */
	public void setServiceName(String serviceName) {
		// getServiceName stays abstract, so a value stored here is not necessarily what this
		// listener reports.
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
	 * @return the description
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
	 * @param direction the direction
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
	 * @see com.alvotor.solumina.integration.common.SoluminaMessageListener#isReplyEnabled()
	 */
	@Override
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
	 * @see com.alvotor.solumina.integration.common.SoluminaMessageListener#getQueueName()
	 */
	@Override
	public String getQueueName() {
		return integrationService.getQueueName();
	}

	/**
	 * @param queueName the name of the queue
	 */
	public void setQueueName(String queueName) {
		integrationService.setQueueName(queueName);
	}

	/**
	 * @return the name of the reply queue used by this event listener or null if replies are not configured
	 * @see com.alvotor.solumina.integration.common.SoluminaMessageListener#getReplyQueueName()
	 */
	@Override
	public String getReplyQueueName() {
		return integrationService.getReplyQueueName();
	}

	/**
	 * @param replyQueueName the name of the reply queue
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
	 * @param logTableName the name of the log table
	 */
	public void setLogTableName(String logTableName) {
		integrationService.setLogTableName(logTableName);
	}

	/**
	 * @return the name of the reply log table used by this event listener or null if logging is not enabled
	 */
	public String getReplyLogTableName() {
		return integrationService.getReplyLogTableName();
	}

	/**
	 * @param replyLogTableName the name of the reply log table
	 */
	public void setReplyLogTableName(String replyLogTableName) {
		integrationService.setReplyLogTableName(replyLogTableName);
	}

	/**
	 * @return the number of consumers listening to the queue
	 * @see com.alvotor.solumina.integration.common.SoluminaMessageListener#getConcurrentConsumers()
	 */
	@Override
	public int getConcurrentConsumers() {
		return integrationService.getConcurrentConsumers();
	}

	/**
	 * @param concurrentConsumers the number of consumers listening to the queue
	 */
	public void setConcurrentConsumers(int concurrentConsumers) {
		integrationService.setConcurrentConsumers(concurrentConsumers);
	}

	/**
	 * @return the name of the reference table used by the event listener
	 */
	public String getReferenceTableName() {
		return integrationService.getReferenceTableName();
	}

	/**
	 * @param referenceTableName the name of the reference table used by the event listener
	 */
	public void setReferenceTableName(String referenceTableName) {
		integrationService.setReferenceTableName(referenceTableName);
	}

	/**
	 * @return the SELECT SQL statement for retrieving sample log entries
	 */
	public String getSampleLogSelectSQL() {
		return integrationService.getSampleLogSelectSQL();
	}

	/**
	 * @param sampleLogSelectSQL the SELECT SQL statement for retrieving sample log entries
	 */
	public void setSampleLogSelectSQL(String sampleLogSelectSQL) {
		integrationService.setSampleLogSelectSQL(sampleLogSelectSQL);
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
	 * @param integrationService the integrationService to set
	 * @see com.alvotor.solumina.integration.common.SoluminaMessageListener#setIntegrationService(com.alvotor.solumina.integration.common.IntegrationService)
	 */
	@Override
	public void setIntegrationService(IntegrationService integrationService) {
		// All delegated properties read through this reference, so replacing it switches them all
		// at once.
		this.integrationService = integrationService;
	}

	/**
	 * @return the replyJmsTemplate
	 */
	public JmsTemplate getReplyJmsTemplate() {
		return replyJmsTemplate;
	}

	/**
	 * @param replyJmsTemplate the replyJmsTemplate to set
	 * @see com.alvotor.solumina.integration.common.SoluminaMessageListener#setReplyJmsTemplate(com.alvotor.solumina.integration.common.JmsTemplate)
	 */
	@Override
	public void setReplyJmsTemplate(JmsTemplate replyJmsTemplate) {
		// Held for subclasses; onMessage in this class does not send anything with it.
		this.replyJmsTemplate = replyJmsTemplate;
	}

	/**
	 * @return the MessageLogger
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
	 * @return log object used for commons log framework
	 */
	public Log getLogger() {
		return logger;
	}

	/**
	 * @param logger the logger to set
	 */
	public void setLogger(Log logger) {
		// Replaces the per-class logger created at construction.
		this.logger = logger;
	}
}

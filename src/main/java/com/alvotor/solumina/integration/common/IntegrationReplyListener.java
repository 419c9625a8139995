/*
 * Handles inbound integration reply messages as an abstract JMS listener base; each concrete
 * subclass names its service and supplies processReply. For every message, onMessage logs a user
 * in, creates reply log parameters, puts a context store marker and a fresh RequestContext on the
 * thread, and calls processReply. It then writes the reply log entry and clears the thread state
 * whether processing succeeded or failed, and logs the user out only when the login reported it
 * was needed. Most configuration getters and setters do no work of their own and forward to the
 * injected IntegrationService. getMessageText and getErrorText are helpers for subclasses.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.exception.JMSMessageFormatException;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base listener for integration reply messages.
 *
 */

public abstract class IntegrationReplyListener implements SoluminaMessageListener {

	/**
	 * Built from getClass(), so log entries carry the concrete subclass name, not this base class.
	 */
	protected Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Almost every configuration accessor below dereferences this without a null check; only
	 * isEnabled returns a default when it has not been injected.
	 */
	protected IntegrationService integrationService = null;
	
	protected MessageLogger messageLogger = null;
	
	protected JmsTemplate replyJmsTemplate = null;

	/**
	 * Read only by getErrorText, to turn the errors of a ValidationException into text.
	 */
	protected ApplicationMessageSource applicationMessageSource = null;
	
	// Abstract Declarations
	public abstract String getServiceName();
	
	/**
	 * Set the loginUtility. Injection point for security related "headless processes"
	 */
	protected LoginUtility loginUtility;
	
	protected IMessage message;
	
	// -------
	
	public abstract void processReply (Message jmsMessage, ReplyLoggerParams replyLoggerParams);
	
	/**
	 * Two nested try blocks: the inner one covers the per-message work and its thread-state
	 * cleanup, and the outer one covers login and logout. No Throwable escapes this method, so the
	 * JMS caller never sees a failure.
	 */
	public void onMessage(Message inboundMessage) {
		boolean needToLogout = false;
		try {
			// The boolean result is kept so the outer finally logs out only when this call asked
			// for it. If loginUser itself throws, the flag stays false, the outer catch logs the
			// error, and processReply never runs.
			needToLogout = loginUtility.loginUser();

			// Created before the inner try so that both the catch and the finally can write to the
			// same log record; the service name comes from the subclass.
			ReplyLoggerParams replyLoggerParams = new ReplyLoggerParamsImpl(getServiceName());

			try {
				// this will prioritize DB updates and other changes made via the spring dispatch servlet over
				// any updates triggered by services for this thread
				ContextUtil.putContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");

				// Create and set a request context on the current thread
				RequestContext ctx = new RequestContext();
				// A new context is created for each message, so nothing left by an earlier message
				// on this thread is reused.
				ContextUtil.setRequestContext(ctx);

				processReply(inboundMessage, replyLoggerParams);
			}
			catch (Throwable t) {
				// Catching Throwable also records Errors. The failure status and the throwable go
				// into the reply log record, and the text is written to the logger; nothing is
				// rethrown.
				replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
				replyLoggerParams.setErrors(t);
				logger.error(replyLoggerParams.getTextFromErrors());
			}
			finally {
				// Add reply message to log
				this.messageLogger.addReplyMessage(replyLoggerParams);

				// Null request context on this thread
				ContextUtil.setRequestContext(null);
				// Cleanup runs after the reply log is written, so the next message handled on this
				// thread starts with no request context and no marker.
				ContextUtil.removeContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
			}
		}
		catch (Throwable t) {
			// Reached by failures outside processReply, for example in loginUser, in building the
			// log parameters, or in addReplyMessage inside the inner finally; they are logged
			// only.
			logger.error(t);
		}
		finally {
			// Logs out only if the login at the start of this method reported that a logout was
			// needed.
			if (needToLogout) {
				loginUtility.logoutUser();
			}
		}
	}
	
	/**
	 * get the Message text
	 * 
	 * @param jmsMessage
	 * @return
	 * @throws JMSException
	 */
	protected String getMessageText (Message jmsMessage) throws JMSException {
		// Only TextMessage bodies are supported; a bytes, map or object message results in a
		// JMSMessageFormatException.
		if (jmsMessage instanceof TextMessage) {
			return ((TextMessage) jmsMessage).getText();
		}
		else {
			throw new JMSMessageFormatException(jmsMessage);
		}
	}
	
	/**
	 * This method attempts to retrieve an appropriate error message to log within the bisService log
	 */
	protected String getErrorText(Throwable t) {
		// What type of exception was this?
		String errorText = null;
		
		// Defined Exceptions
		if (t instanceof ValidationException) {
			// This is a validation exception, process
			// each validador
			errorText = applicationMessageSource.getMessage(((ValidationException)t).getErrors());
			
		} else if (t instanceof SoluminaApplicationException) {
			// The first matching instanceof branch wins, so a subclass of an earlier-listed type
			// takes that earlier branch. For these known types the result is getMessage(), which
			// can be null.
			errorText= t.getMessage();
			
		} else if(t instanceof ParsingException) {
			errorText = t.getMessage();
			
		} else if(t instanceof MappingException) {
			errorText = t.getMessage();
		
		} else if(t instanceof UnsupportedOperationException) {
			errorText = t.getMessage();
			
		} else if(t instanceof JMSMessageFormatException) {
			errorText = t.getMessage();
			
		} else {
			// Unknown exception, use the full stack trace
			StringWriter sw = new StringWriter();
			// Any other throwable is logged with its full stack trace so its origin is not lost;
			// the writer is created with auto-flush enabled.
			PrintWriter pw = new PrintWriter(sw, true);
			t.printStackTrace(pw);
			errorText = sw.toString();
			pw.flush();
			sw.flush();
		}
		
		// Holds either the exception's message text, possibly null, or the full stack trace.
		return errorText;
	}
	
	public MessageLogger getMessageLogger () {
		return this.messageLogger;
	}
	
	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}
	
	/**
	 * This writes the name into the IntegrationService, but getServiceName is supplied by the
	 * subclass and feeds the reply log, so setting one does not change the other.
	 */
	public void setServiceName(String serviceName) {
		integrationService.setServiceName(serviceName);
	}
	
	public Date getUpdateTimestamp() {
		return integrationService.getUpdateTimestamp();
	}
	
	public void setUpdateTimestamp(Date updateTimestamp) {
		integrationService.setUpdateTimestamp(updateTimestamp);
	}
	
	public String getUpdateUserId() {
		return integrationService.getUpdateUserId();
	}
	
	public void setUpdateUserId(String updateUserId) {
		integrationService.setUpdateUserId(updateUserId);
	}
	
	public String getLastAction() {
		return integrationService.getLastAction();
	}
	
	public void setLastAction(String lastAction) {
		integrationService.setLastAction(lastAction);
	}
	
	public String getDescription() {
		return integrationService.getDescription();
	}
	
	public void setDescription(String description) {
		integrationService.setDescription(description);
	}
	
	/**
	 * The value is an int code; IntegrationServiceDao sets 1 for "OUTBOUND" and 0 for every other
	 * value.
	 */
	public int getDirection() {
		return integrationService.getDirection();
	}
	
	public void setDirection(int direction) {
		integrationService.setDirection(direction);
	}
	
	/**
	 * Returns false when no IntegrationService has been injected, instead of throwing.
	 */
	public boolean isEnabled() {
		if (integrationService != null){
			return integrationService.isEnabled();
		}
		return false;
	}
	
	public void setEnabled(boolean enabled) {
		integrationService.setEnabled(enabled);
	}
	
	/**
	 * The String overloads leave parsing of the flag text to IntegrationService;
	 * IntegrationServiceDao passes the raw column values through these.
	 */
	public void setEnabled(String enabled) {
		integrationService.setEnabled(enabled);
	}
	
	public boolean isReplyEnabled() {
		return integrationService.isReplyEnabled();
	}
	
	public void setReplyEnabled(boolean replyEnabled) {
		integrationService.setReplyEnabled(replyEnabled);
	}
	
	public void setReplyEnabled(String replyEnabled) {
		integrationService.setReplyEnabled(replyEnabled);
	}
	
	public boolean isLogging() {
		return integrationService.isLogging();
	}
	
	public void setLogging(boolean logging) {
		integrationService.setLogging(logging);
	}
	
	public void setLogging(String logging) {
		integrationService.setLogging(logging);
	}
	
	public String getQueueName() {
		return integrationService.getQueueName();
	}
	
	public void setQueueName(String queueName) {
		integrationService.setQueueName(queueName);
	}
	
	public String getReplyQueueName() {
		return integrationService.getReplyQueueName();
	}
	
	public void setReplyQueueName(String replyQueueName) {
		integrationService.setReplyQueueName(replyQueueName);
	}
	
	public String getLogTableName() {
		return integrationService.getLogTableName();
	}
	
	public void setLogTableName(String logTableName) {
		integrationService.setLogTableName(logTableName);
	}
	
	public String getReplyLogTableName() {
		return integrationService.getReplyLogTableName();
	}
	
	public void setReplyLogTableName(String replyLogTableName) {
		integrationService.setReplyLogTableName(replyLogTableName);
	}
	
	public int getConcurrentConsumers() {
		return integrationService.getConcurrentConsumers();
	}
	
	public void setConcurrentConsumers(int concurrentConsumers) {
		integrationService.setConcurrentConsumers(concurrentConsumers);
	}
	
	public String getReferenceTableName() {
		return integrationService.getReferenceTableName();
	}
	
	public void setReferenceTableName(String referenceTableName) {
		integrationService.setReferenceTableName(referenceTableName);
	}
	
	public String getSampleLogSelectSQL() {
		return integrationService.getSampleLogSelectSQL();
	}
	
	public void setSampleLogSelectSQL(String sampleLogSelectSQL) {
		integrationService.setSampleLogSelectSQL(sampleLogSelectSQL);
	}

	public void setApplicationMessageSource(
			ApplicationMessageSource applicationMessageSource) {
		this.applicationMessageSource = applicationMessageSource;
	}

	public void setReplyJmsTemplate(JmsTemplate replyJmsTemplate) {
		this.replyJmsTemplate = replyJmsTemplate;
	}
	
	public JmsTemplate getReplyJmsTemplate() {
		return this.replyJmsTemplate;
	}

	public IntegrationService getIntegrationService() {
		return integrationService;
	}

	public void setIntegrationService(IntegrationService integrationService) {
		this.integrationService = integrationService;
	}
	
	public LoginUtility getLoginUtility() {
		return loginUtility;
	}

	public void setLoginUtility(LoginUtility loginUtility) {
		this.loginUtility = loginUtility;
	}
	
	public List getIntegrationSerivceDestinations() {
		return null;
	}
	
	public List setIntegrationSerivceDestinations(List integrationServiceDestinations) {
		return null;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

}

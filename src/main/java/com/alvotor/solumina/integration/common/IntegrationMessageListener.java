/*
 * Receives inbound JMS messages for an integration service. onMessage waits for the application to
 * start, logs a user in, prepares MessageLoggerParams with the JMS message ID, marks the context
 * store and installs a fresh RequestContext, then hands the message to the subclass's
 * processMessage. Every message that gets past login and param setup is written to the
 * MessageLogger whatever the outcome. After that the context is cleared and the user is logged out
 * if the login asked for it. Configuration is read and written through the shared
 * IntegrationService, and getMessageText extracts the text payload for subclasses.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.solumina.ISoluminaLifecycle;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.integration.exception.JMSMessageFormatException;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.Date;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class IntegrationMessageListener implements
		SoluminaMessageListener  {

	protected Log logger = LogFactory.getLog(this.getClass());	
	protected IntegrationService integrationService = null;
	protected MessageLogger messageLogger = null;
	protected JmsTemplate replyJmsTemplate = null;
	protected ApplicationMessageSource applicationMessageSource = null;
	/**
	 * Performs the per-message login and logout; doUserLogin's result decides whether logoutUser
	 * is called.
	 */
	protected LoginUtility loginUtility;
	/**
	 * Optional; when null, messages are processed without waiting for startup.
	 */
	protected ISoluminaLifecycle soluminaLifecycle;
	
	protected IMessage message;

	@Override
	public abstract String getServiceName();

	public abstract void processMessage(Message inboundMessage, MessageLoggerParams messageLoggerParams);

	public void onMessage(Message inboundMessage) {

		if(soluminaLifecycle != null){
			// Blocks the listener thread until the lifecycle reports started; this is outside the
			// try blocks, so a failure here skips login and logging.
			soluminaLifecycle.waitUntilStarted();
		}
		
		// Stays false if login throws, so the outer finally does not log out a user that was never
		// logged in.
		boolean needToLogout = false;
		try {
			needToLogout = doUserLogin(inboundMessage);
			// Params exist only after a successful login; if login or getJMSMessageID throws, the
			// outer catch logs the error and no entry reaches the message logger.
			MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(this.getServiceName());
			((MessageLoggerParamsImpl)messageLoggerParams).setApplicationMessageSource(applicationMessageSource);
			messageLoggerParams.setJmsMessageId(inboundMessage.getJMSMessageID());
			try {
				// Context store marker and request context are set only for the duration of
				// processMessage and removed in the finally below.
				ContextUtil.putContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
				RequestContext ctx = new RequestContext();
				ContextUtil.setRequestContext(ctx);

				
				processMessage(inboundMessage, messageLoggerParams);
				
			} catch (Throwable t) {
				messageLoggerParams.setStatus("PROCESS FAILURE");
				messageLoggerParams.setErrors(t);
				logger.error(messageLoggerParams.getTextFromErrors());
			} finally {
					// Written for every processed message, success or failure, without consulting
					// isLogging, unlike the outbound listener.
					messageLogger.addMessage(messageLoggerParams);
					ContextUtil.setRequestContext(null);
					ContextUtil.removeContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
				
			}
		}catch (Throwable t) {
			// Catches failures in login, param setup and the inner finally (such as addMessage
			// throwing); they are logged and swallowed.
			logger.error(t);
		}finally {
			// Logs out only when doUserLogin returned true, even if processing or logging failed.
			if (needToLogout)
				loginUtility.logoutUser();
		}			
		
	}
	
	/**
	 * Overridable hook; the default delegates to loginUtility and must return true exactly when
	 * the caller should log out afterwards.
	 */
	protected boolean doUserLogin(Message inboundMessage) throws Exception{
		 return loginUtility.loginUser();
	}

	protected String getMessageText(Message jmsMessage) throws JMSException {
		//Extracts the text payload from a TextMessage; other message types are rejected.
		if (jmsMessage instanceof TextMessage) {
			 String messageText = ((TextMessage) jmsMessage).getText();
			 // Blank covers null, empty and whitespace-only text, so a body of "   " is rejected
			 // like an empty one.
			 if(StringUtils.isBlank(messageText)){
				 throw new JMSMessageFormatException ("Incoming message is empty.");
			 } 
		    return messageText;
		} else {
			 // Any non-text message type, such as a bytes or map message, is rejected with the
			 // message itself passed to the exception.
			 throw new JMSMessageFormatException (jmsMessage);
		}
	}

	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}

	/**
	 * This and the accessors below delegate to integrationService, which must be injected before
	 * they are called.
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

	public int getDirection() {
		return integrationService.getDirection();
	}

	public void setDirection(int direction) {
		integrationService.setDirection(direction);
	}

	/**
	 * Null-safe: reports disabled when no integration service is set.
	 */
	public boolean isEnabled() {
		if (integrationService != null) {
			return integrationService.isEnabled();
		} else {
			return false;
		}
	}

	public void setEnabled(boolean enabled) {
		integrationService.setEnabled(enabled);
	}

	public void setEnabled(String enabled) {
		integrationService.setEnabled(enabled);
	}

	@Override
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

	@Override
	public String getQueueName() {
		return integrationService.getQueueName();
	}

	public void setQueueName(String queueName) {
		integrationService.setQueueName(queueName);
	}

	@Override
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

	@Override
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

	public ApplicationMessageSource getApplicationMessageSource() {
		return applicationMessageSource;
	}

	/**
	 * Held for subclasses and exposed through getReplyJmsTemplate.
	 */
	@Override
	public void setReplyJmsTemplate(JmsTemplate replyJmsTemplate) {
		this.replyJmsTemplate = replyJmsTemplate;
	}
		
	public JmsTemplate getReplyJmsTemplate() {
		return this.replyJmsTemplate;
	}
	
	public IntegrationService getIntegrationService() {
		return integrationService;
	}

	@Override
	public void setIntegrationService(IntegrationService integrationService) {
		this.integrationService = integrationService;
	}

	public LoginUtility getLoginUtility() {
		return loginUtility;
	}

	public void setLoginUtility(LoginUtility loginUtility) {
		this.loginUtility = loginUtility;
	}
	
	public List getIntegrationSerivceDestinations(){
		return null;		
	}

	public List setIntegrationSerivceDestinations(List integrationSerivceDestinations){
		return null;
	}

	public void setSoluminaLifecycle(ISoluminaLifecycle soluminaLifecycle){
		this.soluminaLifecycle = soluminaLifecycle;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

}

/*
 * Sends outbound integration messages for application events. onApplicationEvent filters by
 * enablement and event class, then sendMessageForEvent marks the context store, builds
 * MessageLoggerParams and calls sendMessage. sendMessage asks the subclass's generateMessage for
 * the text and hands it to convertAndSend and the JmsTemplate. The outcome is written to the
 * MessageLogger when logging is on. After a send that did not throw, the listener may fire a test
 * event through another listener for JMS monitoring, and nearly all configuration is read and
 * written through the shared IntegrationService.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.event.SoluminaEventListener;
import com.alvotor.common.monitoring.MonitoringControl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.javamelody.integration.impl.SendTestServiceListenerImpl;
import com.alvotor.solumina.monitoring.javamelody.event.TestServiceEvent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class IntegrationEventListener extends
		SoluminaEventListener implements SoluminaIntegrationEventListener {
	/**
	 * Event classes this listener handles; when null or empty, isSupportedEvent uses the single
	 * type from getSupportedEventType() instead.
	 */
	protected List<Class> supportedEvents = null;

	/**
	 * Set through setJmsTemplate and used by convertAndSend for every outbound send.
	 */
	protected JmsTemplate jmsTemplate = null;
	protected Log logger = LogFactory.getLog(this.getClass());	
	/**
	 * Holds the listener's settings; every delegating accessor except isEnabled dereferences it,
	 * so it must be injected before they are used.
	 */
	protected IntegrationService integrationService = null;
	/**
	 * Receives the params in sendMessageForEvent's finally block when logging stays on.
	 */
	protected MessageLogger messageLogger = null;
	protected ApplicationMessageSource applicationMessageSource = null;

	public abstract EventProcessor getEventProcessor();

	public abstract EventProcessor getEventProcessor(
			SoluminaApplicationEvent event);

	@Override
	public abstract String getServiceName();
	
	/**
	 * Generates the outbound message for the event and sends it when the integration
	 * service is enabled. The outcome is recorded in the given message logger params.
	 */
	public boolean sendMessage(SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) throws Exception {

		boolean messageSent = false;

		// When the service is disabled this returns false and leaves the params untouched.
		if (this.getIntegrationService().isEnabled()) {
			
			String outboundXml = generateMessage(event, messageLoggerParams);
			// A null or empty message counts as a failure: status and error text are set, nothing
			// is sent and false is returned.
			if (outboundXml!=null && ! outboundXml.isEmpty()) {
				// The params object is passed along with the text and the message ID read from it.
				this.convertAndSend(outboundXml, messageLoggerParams.getMessageID(), messageLoggerParams);
				
				messageLoggerParams.setStatus("MESSAGE SENT");
				messageSent = true;
			}
			else {
				messageLoggerParams.setStatus("FAILURE TO SEND");				
				messageLoggerParams.setErrorText("Message generation failed");
			}

		}
				
		return messageSent;
	}
	
	public boolean sendMessageForEvent (SoluminaApplicationEvent event) {
		boolean messageSent = false;
		// Read once, before sending; the failure and no-send branches below may turn it off.
		boolean logMessage = this.isLogging();
		
		if (this.isEnabled()) {
			if (this.isSupportedEvent(event.getClass())) {
				// Marks the context store for the whole outbound attempt; the finally block
				// removes it whether the send succeeds, returns false or throws.
				ContextUtil.putContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
				MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(this.getServiceName());
				((MessageLoggerParamsImpl)messageLoggerParams).setApplicationMessageSource(applicationMessageSource);
				try {

					messageSent = sendMessage(event, messageLoggerParams);
					if (messageSent) {
						messageLoggerParams.setStatus("MESSAGE SENT");
						if (logger.isInfoEnabled()) {
							logger.info("Message sent for " + this.getServiceName());
						}
					} 
					else {
						// A false result from sendMessage (service disabled or empty message)
						// writes no log entry, so the FAILURE TO SEND status it may have set is
						// not recorded here.
						logMessage = false;
					}
				} 
				catch (Throwable t) {
					// The logging decision is made before the rethrow, and the finally block runs
					// before the wrapped RuntimeException reaches the caller, so a failed send is
					// logged first.
					logMessage = setlogMessageFalseOrSetFailureStatusAndErrorBasedOnUserContextVariable(logMessage, messageLoggerParams, t);
					logger.error(t);
					throw new RuntimeException (t);					
				}
				finally {
					if (logMessage) {
						messageLogger.addMessage(messageLoggerParams);
					}
					ContextUtil.removeContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
				}
				
			} 
		}
		
		return messageSent;
	}

	/* 
	 * Suppresses logging (and clears the flag) when the user context requests it,
	 * otherwise marks the message as failed with the given error.
	 */
	protected boolean setlogMessageFalseOrSetFailureStatusAndErrorBasedOnUserContextVariable(boolean logMessage, MessageLoggerParams messageLoggerParams,	Throwable t) {
		// When the user context value equals "True", the flag is cleared so it suppresses logging
		// for one failure only and the params keep their earlier status; for any other value the
		// params get FAILURE TO SEND with the throwable's errors and the incoming logMessage is
		// returned unchanged.
		if(SoluminaUtils.stringEquals((String)SoluminaContextHolder.getUserContext().get("DoNotLogJMSMessageOnAutotimeException"),"True"))
		{ 	
			logMessage = false; 
			SoluminaContextHolder.getUserContext().set("DoNotLogJMSMessageOnAutotimeException", null);
		}
		else { 
			messageLoggerParams.setStatus("FAILURE TO SEND");
			messageLoggerParams.setErrors(t);
		}
		
		return logMessage;
	}	
	
	public void onApplicationEvent(SoluminaApplicationEvent event) {
		//If outbound messaging is disabled don't attempt to prepare an outgoing message.
		if (this.isEnabled()) {
			if (this.isSupportedEvent(event.getClass())) {
				// The boolean result is not used; any exception from it propagates and skips the
				// monitoring step.
				this.sendMessageForEvent(event);
				if(this.shouldMonitorTestJmsService()){
					this.monitorJMSService();
				}
				
			}
		}
	}

	
	
	private boolean shouldMonitorTestJmsService(){
		// True only when Solumina and JMS monitoring are both not disabled and
		// shouldMonitorTestJms() returns true.
		return (!MonitoringControl.isSoluminaMonitoringDisabled() && !MonitoringControl.isJMSMonitoringDisabled()) && MonitoringControl.shouldMonitorTestJms();
	}

	public void convertAndSend(String message, String messageId, MessageLoggerParams messageLoggerParams) {
		jmsTemplate.convertAndSend(message, messageId, messageLoggerParams);
	}	
	
	
	/**
	 * A listed class matches when it is the event class or one of its supertypes, so listing A
	 * also accepts an event B that extends A; the loop stops at the first match.
	 */
	public boolean isSupportedEvent(Class eventClass) {
		
			boolean supported = false;
			
			if ((this.supportedEvents != null) && (CollectionUtils.isNotEmpty(this.supportedEvents))) {
				for (Iterator<Class> iterator = this.supportedEvents.iterator(); iterator
						.hasNext() && !supported;) {
					Class clazz = iterator.next();
					if (clazz.isAssignableFrom(eventClass)) {
						supported = true;
					}
				}
			} else {
				supported = this.getSupportedEventType().isAssignableFrom(eventClass);
			}
			
			return supported;
	}

	/**
	 * Calls stopTestJmsMonitoring before sending, then looks up the SendTestServiceListenerImpl
	 * service and sends a TestServiceEvent through its sendMessageForEvent directly rather than
	 * its onApplicationEvent; any Exception, including a failed lookup, cast or wrapped send
	 * failure, is logged and not rethrown.
	 */
	public void monitorJMSService() {
		try{
		     MonitoringControl.stopTestJmsMonitoring();
			TestServiceEvent testServiceEvent = new TestServiceEvent(this);
			IntegrationEventListener testServiceventListener = (IntegrationEventListener) SoluminaServiceLocator.locateService(SendTestServiceListenerImpl.class);
			testServiceventListener.sendMessageForEvent(testServiceEvent);
		    }catch (Exception e) {
			    logger.error(e);
		    }	
	}

	/**
	 * Builds the outbound message text for the given event.
	 */
	public abstract String generateMessage(SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) throws Exception;

	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}

	/**
	 * This and the accessors below read and write through integrationService rather than keeping
	 * their own state.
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
	 * Null-safe, unlike the other accessors: with no integration service the listener counts as
	 * disabled, which makes onApplicationEvent and sendMessageForEvent do nothing.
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

	/**
	 * The String overloads here and below hand the raw text to the integration service unchanged.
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

	public IntegrationService getIntegrationService() {
		return integrationService;
	}

	@Override
	public void setIntegrationService(IntegrationService integrationService) {
		this.integrationService = integrationService;
	}
		
	@Override
	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;		
	}
	
	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
		this.applicationMessageSource = applicationMessageSource;		
	}

	public ApplicationMessageSource getApplicationMessageSource() {
		return applicationMessageSource;
	}
}

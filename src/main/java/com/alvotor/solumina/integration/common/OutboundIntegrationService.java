/*
 * Base class for services that turn application events into OAGIS XML messages and send them over
 * JMS. sendMessageForEvent checks that the service is enabled and that the event is supported. It
 * then builds the XML through generateMessage and generateOAGISMessage with a subclass-provided
 * EventProcessor, sends the text through jmsTemplate, and records the outcome in messageLogger.
 * Subclasses supply the service name and the supported event classes, override getEventProcessor,
 * and may override postEventProcessing to adjust the document before it is serialized.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ApplicationAreaType;

public abstract class OutboundIntegrationService implements BusinessIntegrationService {
	
	/**
	 * Looked up through the service locator when each instance is constructed.
	 */
	private IOAGIUtils oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);

	protected Log logger = LogFactory.getLog(getClass());
	
	
	protected IntegrationService integrationService = null;
	protected List<Class> supportedEvents = null;
	protected JmsTemplate jmsTemplate = null;
	protected MessageLogger messageLogger = null;
	protected ApplicationMessageSource applicationMessageSource = null;

	/**
	 * Returns the name of the service messages are sent for
	 * @return
	 */
	public abstract String getSupportedServiceName();

	abstract public List<Class> getSupportedEventList();

	/**
	 * The service name is the supported service name; the registry looks the service up by it.
	 */
	public String getServiceName() {
		return getSupportedServiceName();
	}
	
	public OutboundIntegrationService() {
		// This runs during the base constructor, before subclass field initializers, so
		// getSupportedEventList must not depend on subclass instance fields.
		setSupportedEvents(getSupportedEventList());
	}
	
	public boolean isEnabled(){
		return (integrationService != null && integrationService.isEnabled());
	}
	
	/**
	 * Returns if event is supported for this service
	 * @param event checked event object
	 * @return true if event is supported
	 */
	public boolean isSupportedEvent(SoluminaApplicationEvent event) {
		return isSupportedEvent(((Object) event).getClass());
	}

	/**
	 * Returns if requested event class is supported for this service
	 * @param eventClass checked event class
	 * @return true if event is supported
	 */
	public boolean isSupportedEvent(Class eventClass) {
		boolean supported = false;

		// isAssignableFrom also accepts subclasses: listing a base event class covers every event
		// derived from it. A null or empty list supports nothing.
		if (CollectionUtils.isNotEmpty(supportedEvents)){
			for (Iterator<Class> iterator = supportedEvents.iterator(); iterator.hasNext() && !supported;){
				Class supportedEventClass = iterator.next();
				if (supportedEventClass.isAssignableFrom(eventClass))
					supported = true;
			}
		}
		
		return supported;
	}

	public boolean sendMessageForEvent(SoluminaApplicationEvent event){
		boolean messageSent = false;
		
		if (isEnabled() && isSupportedEvent(event)) {
			// The context-store flag is set only for the duration of generation and sending, and
			// the finally block removes it on every path.
			ContextUtil.putContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
			
			MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(getSupportedServiceName());
			((MessageLoggerParamsImpl)messageLoggerParams).setApplicationMessageSource(applicationMessageSource);
			// A log entry is written on success and on failure. It is skipped only when no XML
			// text was produced, so events without a mapping leave no record.
			boolean logMessage = true;

			try {
				generateMessage(event, messageLoggerParams);
				messageSent = sendToJms(messageLoggerParams);
				
				if (messageSent)  {
					logger.info("Message sent for " + getSupportedServiceName());
					messageLoggerParams.setStatus("MESSAGE SENT");
				} else {
					logMessage = false;
				}
			} catch (Throwable t) {
				messageLoggerParams.setStatus("FAILURE TO SEND");
				messageLoggerParams.setErrors(t);
				logger.error(t);
				// Any Throwable, errors included, is recorded as a failure and rethrown wrapped in
				// a RuntimeException. The finally block still writes the log entry.
				throw new RuntimeException(t);
			} finally {
				if (logMessage)
					messageLogger.addMessage(messageLoggerParams);
				ContextUtil.removeContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
			}
		}
		return messageSent;
	}
	
	public String generateMessage(SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) throws Exception{
		return generateOAGISMessage(event, messageLoggerParams);
	}

	public String generateOAGISMessage(SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) throws Exception{
		String outboundXml = null;
		
		EventProcessor eventProcessor = getEventProcessor(event);
		if (eventProcessor != null){
			MappingAction[] mappingActions = eventProcessor.getMappingActions(event);
			
			// Without mapping actions the result stays null, which sendToJms treats as nothing to
			// send.
			if (mappingActions != null && mappingActions.length > 0){
				logger.debug("Start generate message for " + getSupportedServiceName() + " service");

				XmlObject outboundBod = eventProcessor.createBod(event);
				
				if (outboundBod != null) {
					eventProcessor.processEvent(mappingActions, outboundBod, event, messageLoggerParams);
					postEventProcessing(event, outboundBod);
					// Serialization happens after postEventProcessing, so a subclass's changes to
					// the document appear in the sent text.
					outboundXml = oagiUtils.convertToXmlText(outboundBod, oagiUtils.getDefaultXmlOptions());
					
					ApplicationAreaType applicationArea = oagiUtils.getApplicationArea(outboundBod);
					// The document's BOD id becomes the message id that the send stamps onto the
					// JMS message.
					messageLoggerParams.setMessageID(applicationArea.getBODID().getStringValue());
					messageLoggerParams.setMessageCreationDate(applicationArea.getCreationDateTime().getTime());
					messageLoggerParams.setMessageText(outboundXml);
					
					// Validation runs after the logging parameters are filled and before any send.
					// If it throws, the failure entry already carries the generated text.
					oagiUtils.validateXml(outboundBod);
				}
			}
		} else
			logger.debug("EventProcessor is null");	
	
		return outboundXml;
	}
	
	public EventProcessor getEventProcessor(SoluminaApplicationEvent event){
		// The default yields no processor, so a subclass that does not override this method
		// generates and sends nothing.
		return null;
	}
	
	public void postEventProcessing( SoluminaApplicationEvent event, XmlObject outboundBod ) {
	}

	public boolean sendToJms(MessageLoggerParams messageLoggerParams){
		boolean messageSent = false;
		// Null or empty text returns false without calling JMS.
		if (StringUtils.isNotEmpty(messageLoggerParams.getMessageText())){
			jmsTemplate.convertAndSend(messageLoggerParams.getMessageText(), messageLoggerParams.getMessageID(), messageLoggerParams);
			messageSent = true;
		}
		return messageSent;
	}
	
	/**
	 * True only when the operation, its work order and a non-empty external ERP number are all
	 * present.
	 */
	public static boolean hasExternalErpNo(WorkOrderOperation workOrderOperation) {
		boolean result = false;
		if (workOrderOperation != null &&
				workOrderOperation.getWorkOrder() != null &&
				StringUtils.isNotEmpty(workOrderOperation.getWorkOrder().getExternalErpNo()))
			result = true;
		return result;
	}	
	
	public static boolean hasExternalErpNo(WorkOrder workOrder) {
		boolean result = false;
		if (workOrder != null &&
				StringUtils.isNotEmpty(workOrder.getExternalErpNo()))
			result = true;
		return result;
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
	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	public IntegrationService getIntegrationService() {
		return integrationService;
	}

	public void setIntegrationService(IntegrationService integrationService) {
		this.integrationService = integrationService;
	}

	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}

	public ApplicationMessageSource getApplicationMessageSource() {
		return applicationMessageSource;
	}

	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
		this.applicationMessageSource = applicationMessageSource;
	}

	public List<Class> getSupportedEvents() {
		return supportedEvents;
	}

	public void setSupportedEvents(List<Class> supportedEvents) {
		this.supportedEvents = supportedEvents;
	}

}

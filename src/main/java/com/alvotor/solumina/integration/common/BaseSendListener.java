/*
 * Turns Solumina application events into outbound OAGI BODs and sends them over JMS, saving one
 * log record per send attempt. onApplicationEvent acts only when the listener is enabled, the
 * event's class is assignable to getSupportedEventType, getEventProcessor returns a processor, and
 * that processor yields at least one MappingAction; otherwise it returns without logging. It then
 * has the processor build and fill the BOD, calls postEventProcessing, serializes the BOD through
 * the IOAGIUtils service, copies its BOD ID and creation time into the log params, and passes
 * text, ID and params to jmsTemplate. A context-store entry brackets the whole call.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.event.SoluminaEventListener;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ApplicationAreaType;

/**
 * <p>
 * Creates a listener for Solumina application events of the supported type.
 * The events are turned into OAGI BODs using EventProcessor classes. The BOD 
 * is then sent through the configured JmsTemplate and the result is logged
 * through the message logger.
 * </p>
 */
public abstract class BaseSendListener extends SoluminaEventListener implements SoluminaIntegrationEventListener{

	/** Class logger */
	Log logger = LogFactory.getLog(getClass());

    private String serviceName;
    
    private Date updateTimestamp;
    
    private String updateUserId;
    
    private String lastAction;
    
    private String description;
    
    private int direction;

    private boolean enabled;
    
    private boolean replyEnabled;
    
    private boolean logging;
    
    private String queueName;
    
    private String replyQueueName;
    
    private String logTableName;
    
    private String replyLogTableName;
    
    /**
     * Defaults to 1 when the property is never set.
     */
    private int concurrentConsumers = 1;
    
    private String referenceTableName;
    
    private String sampleLogSelectSQL;
    
	/**
	 * Must be injected through setJmsTemplate before an event passes all the checks in
	 * onApplicationEvent, because it is used there without a null check.
	 */
	protected JmsTemplate jmsTemplate = null;
	
    protected MessageLogger messageLogger = null;

    /**
     * Resolved once when the listener is constructed, so the service locator must already be able
     * to supply IOAGIUtils at that point.
     */
    private IOAGIUtils oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);
    
    
	/**
	 * This method receive the application event, locate the appropriate eventProcessor and
	 * create XmlObject and send it to queue
	 * 
	 * @see SoluminaApplicationEvent
	 * @see EventProcessor
	 */
	
	public void onApplicationEvent(SoluminaApplicationEvent event) {
		
		// Mark the outbound integration process as started for the current context
	    ContextUtil.putContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
	    // The try/finally removes the context entry whether the event is ignored, sent or fails.
	    try
	    {
		    // Only handle events when the service is enabled
		    if (isEnabled())
		    {
	    	    
				// Only handle supported event types
				if(getSupportedEventType().isAssignableFrom(event.getClass())){
					//Create object from event specific eventProcessor
					EventProcessor eventProcessor = getEventProcessor();
					// A null processor means the event is dropped silently, and no log record is
					// written.
					if(eventProcessor!=null){
						//handle all the mapping actions
						MappingAction[] mappingActions = eventProcessor.getMappingActions(event);
						// A null or empty array also drops the event without a log record. Params
						// are created only once there is something to map.
						if(mappingActions !=null && mappingActions.length>0){
							String touchPointName = getServiceName();
							// The service name is the touch-point name on the log record and in
							// the info message below.
							MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(touchPointName);
							try
							{
								// The BOD is created from the event first and then filled by
								// processEvent using the mapping actions. processEvent may also
								// write to the log params.
								XmlObject outboundBod = eventProcessor.createBod(event);
								
								eventProcessor.processEvent(mappingActions, outboundBod, event, messageLoggerParams);
								
								//call the implementor post processing activity saving etc.,
								postEventProcessing(outboundBod);
								// Serialization comes after postEventProcessing, so any change the
								// subclass makes to outboundBod there is part of the text that is
								// sent and logged.
								String outboundXml = oagiUtils.convertToXmlText(outboundBod, oagiUtils.getDefaultXmlOptions());
								ApplicationAreaType applicationArea = oagiUtils.getApplicationArea(outboundBod);
								// The BOD ID from the application area becomes the message ID on
								// both the log record and the send call.
								String messageId = applicationArea.getBODID().getStringValue();
	
								messageLoggerParams.setMessageText(outboundXml);
								messageLoggerParams.setMessageID(messageId);
								messageLoggerParams.setMessageCreationDate(applicationArea.getCreationDateTime().getTime());
								
					            // The template receives the ID and the log params along with the
					            // XML text. The MESSAGE SENT status is set only after this call
					            // returns without throwing.
					            jmsTemplate.convertAndSend(outboundXml, messageId, messageLoggerParams);
								messageLoggerParams.setStatus("MESSAGE SENT");
								logger.info ( "Message sent for " + touchPointName );
							}
							catch (Throwable t) 
							{
					            // Mark logging record as error and set error details
					        	messageLoggerParams.setStatus("FAILURE TO SEND");
					    	    // Holds the full stack trace, so the saved record shows where
					    	    // building, serializing or sending failed.
					    	    String errorText = getErrorText(t);
					    	    messageLoggerParams.setErrorText(errorText);
					            logger.error ( errorText );
					            // Wrapped so the failure propagates from onApplicationEvent as an
					            // unchecked exception. The finally still saves the FAILURE TO SEND
					            // record first.
					            throw new RuntimeException(t);
							}
							finally
							{
								// Runs on success and on failure, so each event that reaches this
								// try produces exactly one record.
								messageLogger.addMessage(messageLoggerParams);
							}
						}
					}
				}
	    	
	       }
       
	    }
	    finally
	    {
	      ContextUtil.removeContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
	    }
     }
    
    /** Utility method to format full stack trace into a single string
    *
    * @param t Throwable instance
    * @return String representation of stack trace
    */
    protected String getErrorText(Throwable t) 
    {
    	// The result is the whole printed stack trace: the exception's toString on the first line,
    	// then its frames and any "Caused by" sections.
    	String errorText = t.getMessage();

    	StringWriter sw = new StringWriter();
    	t.printStackTrace(new PrintWriter(sw));
    	errorText = sw.toString();
    	return errorText;
    }

	public abstract EventProcessor getEventProcessor();

	public abstract String getServiceName();
	
	/**
	 * Called after processEvent and before serialization; edits made here to outboundBod appear in
	 * the sent XML.
	 */
	public abstract void postEventProcessing(XmlObject outboundBod);
	
	/**
	 * An event qualifies when its class is this type or a subtype of it, as tested with
	 * isAssignableFrom.
	 */
	public abstract Class getSupportedEventType();
	
	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}
	
	public void setJmsTemplate(JmsTemplate template)
	{
		this.jmsTemplate = template;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}


	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * Only the exact string "Y" enables. Any other value, including null, sets false.
	 */
	public void setEnabled(String enabled) {
		if("Y".equals(enabled))
			this.enabled = true;
		else
			this.enabled = false;
	}

	public boolean isReplyEnabled() {
		return replyEnabled;
	}

	public void setReplyEnabled(boolean replyEnabled) {
		this.replyEnabled = replyEnabled;
	}
	
	/**
	 * Same rule as setEnabled(String): only an exact "Y" gives true.
	 */
	public void setReplyEnabled(String replyEnabled) {
		if("Y".equals(replyEnabled))
			this.replyEnabled = true;
		else
			this.replyEnabled = false;
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean logging) {
		this.logging = logging;
	}

	/**
	 * Same rule as setEnabled(String): only an exact "Y" gives true.
	 */
	public void setLogging(String logging) {
		if("Y".equals(logging))
			this.logging = true;
		else
			this.logging = false;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getReplyQueueName() {
		return replyQueueName;
	}

	public void setReplyQueueName(String replyQueueName) {
		this.replyQueueName = replyQueueName;
	}

	public String getLogTableName() {
		return logTableName;
	}

	public void setLogTableName(String logTableName) {
		this.logTableName = logTableName;
	}

	public String getReplyLogTableName() {
		return replyLogTableName;
	}

	public void setReplyLogTableName(String replyLogTableName) {
		this.replyLogTableName = replyLogTableName;
	}

	public int getConcurrentConsumers() {
		return concurrentConsumers;
	}

	public void setConcurrentConsumers(int concurrentConsumers) {
		this.concurrentConsumers = concurrentConsumers;
	}

	public String getReferenceTableName() {
		return referenceTableName;
	}

	public void setReferenceTableName(String referenceTableName) {
		this.referenceTableName = referenceTableName;
	}

	public String getSampleLogSelectSQL() {
		return sampleLogSelectSQL;
	}

	public void setSampleLogSelectSQL(String sampleLogSelectSQL) {
		this.sampleLogSelectSQL = sampleLogSelectSQL;
	}

}

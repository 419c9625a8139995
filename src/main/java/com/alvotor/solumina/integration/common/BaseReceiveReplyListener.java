/*
 * Receives JMS replies for one integration service and turns each reply into a single log record.
 * onMessage reads the text of a TextMessage, asks the subclass's getReplyProcessor for a
 * processor, and has that processor parse the reply. It copies the BOD ID and creation time from
 * the parsed application area into a ReplyLoggerParams, then lets the processor handle the reply.
 * The record is saved through messageLogger on success, on failure and for non-text messages
 * alike, and a context-store entry is set for the whole call and removed in a finally. The
 * remaining members are configuration properties whose string setters map "Y" to true.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;
import com.alvotor.solumina.integration.oagi.ApplicationArea;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;

/**
 * Subclasses supply getReplyProcessor and getServiceName. messageLogger must be injected before
 * onMessage runs, because every path through it calls the logger without a null check.
 */
public abstract class BaseReceiveReplyListener implements SoluminaMessageListener
{
    /**
     * Keyed to the runtime subclass through getClass(), so log output carries the concrete
     * listener's name rather than this base class.
     */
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

    protected MessageLogger messageLogger = null;

    /** 
     * Captures the inbound text message, processes it and 
     * logs the result through the message logger.
     * 
     * {@inheritDoc}
     */
    public void onMessage(Message inboundMessage)
    {
    	ApplicationArea applicationArea = null;
    	
    	// Logging wrapper to keep track of interface import processing for this single record
	    ReplyLoggerParams replyLoggerParams = new ReplyLoggerParamsImpl(getServiceName());
	    
	    // Mark the inbound integration process as started for the current context
	    ContextUtil.putContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
	    
	    // The outer try/finally removes the context entry even when the inner catch rethrows or
	    // saving the log record throws.
	    try
	    {
		    if (inboundMessage instanceof TextMessage) 
		    {
		        try 
		        {
		        	logger.info ( "Start processing reply for " + getServiceName() + " service" );
		            // The raw text is put on the log record before any parsing, so an unparsable
		            // reply is still saved with its text.
		            String replyText =  ((TextMessage)inboundMessage).getText();
		            logger.debug ("Inbound reply:\n" + replyText);
		            replyLoggerParams.setReplyText(replyText);
		                
		            // The processor may be chosen from the reply text itself. A null result is
		            // thrown here and caught below, so it is logged as PROCESS FAILURE like any
		            // other error.
		            ReplyProcessor replyProcessor = getReplyProcessor(replyText);
		            
		            if(replyProcessor==null)
		            {
		            	throw new RuntimeException("Missing Reply Processor for " + getServiceName() + "service");
		            }
		            
		            // Inbound reply document
		            XmlObject inboundReply = replyProcessor.parseReply(replyText);
		            // Extract application area
					applicationArea = new ApplicationArea(inboundReply);
					// The ID and creation date are set before processReply, so if processing fails
					// the saved record still identifies the message. If parsing fails, both stay
					// unset.
					replyLoggerParams.setMessageID(applicationArea.getBODID());
					replyLoggerParams.setMessageCreationDate(applicationArea.getCreationDateTime());
		
		            // Process inbound reply
		            replyProcessor.processReply(inboundReply, replyLoggerParams);
		            // Reached only when processReply returns normally; any throw above skips to
		            // the catch and leaves this status unset.
		            replyLoggerParams.setTransactionStatus("PROCESS SUCCESS");
		            logger.info ( "Successfully complete processing reply for " + getServiceName() + "service" );
		        }
		        catch (Throwable t) 
		        {
		            // Mark logging record as error and set error details
		        	replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
		    	    // Holds the full stack trace, so the saved record and the error log carry the
		    	    // cause chain, not just the message.
		    	    String errorText = getErrorText(t);
		    	    replyLoggerParams.setErrorText(errorText);
		            logger.error ( errorText );
		            // Wrapped in a RuntimeException because onMessage cannot declare checked
		            // exceptions. The finally below still saves the record before the exception
		            // leaves the method.
		            throw new RuntimeException(t);
		        }
		        finally
		    	{
	    	    	// Save logging record
	    	    	messageLogger.addReplyMessage(replyLoggerParams);
		    	}
		    }
		    else 
		    {
		        // Provide useful error regarding bad message type
		        String queueName = "";
		    	// A failure to read the destination is ignored and queueName stays empty. For a
		    	// non-text message from queue Q the error reads "Reply received on Q is a <class>.
		    	// A TextMessage is expected.", and without a destination it reads "Reply received
		    	// is a <class>...".
		    	try 
		    	{
		    		queueName = " on " + inboundMessage.getJMSDestination().toString();	
		    	}
		    	catch (JMSException ex) {	}
		    	String messageType = "message of unknown type";
		    	// The placeholder is always replaced by the concrete class name of the received
		    	// message.
		    	messageType = inboundMessage.getClass().getName();
	
		    	// Mark logging record as error and set error details
	            replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
		    	// Unlike the text branch, this path saves the failure record without throwing, so
		    	// onMessage returns normally for a message of the wrong type.
		    	replyLoggerParams.setErrorText("Reply received" +  queueName + " is a " + messageType + ". A TextMessage is expected.");
	
		    	// Save logging record
		    	messageLogger.addReplyMessage(replyLoggerParams);
		    }
	    }
	    finally
	    {
	    	// Runs on every path, including the rethrow above, so the entry never outlives this
	    	// call.
	    	ContextUtil.removeContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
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
    
    /**
     * Receives the raw reply text before parsing. Returning null makes onMessage log PROCESS
     * FAILURE and throw.
     */
    protected abstract ReplyProcessor getReplyProcessor(String replyText);
    
    public abstract String getServiceName();
    
	public void setReplyJmsTemplate(JmsTemplate jmsTemplate) {
		
	}
	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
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
	 * Only the exact string "Y" enables. "y", "YES", "N", an empty string and null all set false.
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

/*
 * Turns application events into outbound web service calls, logs each request and reply, and
 * queues events for later replay when they cannot be delivered. An event enters through
 * onApplicationEvent and goes either through sendRequestForEvent directly or, in ASYNC mode,
 * through an asynchronous transaction that calls sendRequestForEvent by name. Both paths end in
 * sendRequest, which asks the subclass's generateMessage for the outbound document and hands it to
 * the WebServiceTemplate; handleReply then passes the reply to a ReplyProcessor and maps its
 * status onto the reply log. Failed or blocked events are stored by insertEventToFailover, and
 * processFailoverEvent later replays them through the same sendRequest and handleReply path. The
 * service definition, loggers, template and message helper are injected through setters and shared
 * by all these methods, so they must be set before the first event arrives.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionCallback;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.event.SoluminaEventListener;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.ClassUtils;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;
import com.alvotor.solumina.sfbis.domain.Failover;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.ws.WebServiceMessageFactory;
import org.springframework.ws.client.core.WebServiceMessageCallback;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;

public abstract class BaseWSEventListener extends SoluminaEventListener
		implements IntegrationWSEventListener {
	
	/**
	 * Must match the name of sendRequestForEvent, because sendAsyncRequestForEvent looks that
	 * method up by name and argument count when scheduling the asynchronous call.
	 */
	public static final String SEND_REQUEST_METHOD_NAME = "sendRequestForEvent";
	/**
	 * Written as the error text when generateMessage returns null;
	 * sendRequestAndHandleReplyForFailoverEvent compares against this exact text to tell a
	 * generation failure from a disabled service.
	 */
	private static final String MESSAGE_GENERATION_FAILED = "Message generation failed";
	
    protected ServiceDefinition serviceDefinition;
    /**
     * When null or empty, isSupportedEvent falls back to getSupportedEventType; otherwise an event
     * matches if it is assignable to any class in this list.
     */
    protected List<Class> supportedEvents = null;
    protected WebServiceTemplate webServiceTemplate = null;

    protected Log logger = LogFactory.getLog(getClass());

    // logging
    protected MessageLogger messageLogger = null;
    protected FailoverLogger failoverLogger = null;
    /**
     * Used both for user-facing notices and for raising errors keyed by message code.
     */
    protected IMessage message;

    protected boolean isFailover;

    protected ApplicationMessageSource applicationMessageSource = null;

    protected WebServiceMessageFactory messageFactory;
    protected Marshaller marshaller;
    protected Unmarshaller unmarshaller;
    protected WebServiceMessageCallback webServiceMessageCallback;
    protected ReplyProcessor replyProcessor;
    protected ClientInterceptor[] clientInterceptor;
    protected EventProcessor eventProcessor;

    private String destinationName = null;
    /**
     * Any value other than "SYNC" (ignoring case) takes the non-SYNC branch in
     * handleCommunicationAndApplicationErrors, while onApplicationEvent routes asynchronously only
     * on the exact text "ASYNC".
     */
    private String communicationMode = "SYNC";
    /**
     * Kept in step with the template's default URI by setWebServiceURL, since convertAndSend sends
     * to that default URI.
     */
    private String webServiceURL;
    
    /**
     * Returns the injected processor whatever the response is; the parameter lets a subclass pick
     * a processor by reply content through an override.
     */
    public ReplyProcessor getReplyProcessor(Object responseMessage) {
        return this.replyProcessor;
    }

    public void setReplyProcessor(ReplyProcessor replyProcessor) {
        this.replyProcessor = replyProcessor;
    }

    public EventProcessor getEventProcessor() {
        return this.eventProcessor;
    }

    public void setEventProcessor(EventProcessor eventProcessor) {
        this.eventProcessor = eventProcessor;
    }
    
    /**
     * Returns the outbound document for the event or null; a null result is logged as a generation
     * failure and nothing is sent.
     */
    public abstract Object generateMessage(SoluminaApplicationEvent appEvent, MessageLoggerParams messageLoggerParams) throws Exception;
    
    /**
     * Returns null, with nothing sent, when the service definition is disabled or generateMessage
     * returns null; in the second case the status and error text are filled in. An exception from
     * the send propagates to the caller after the finally block has marked the parameters FAILURE
     * TO SEND.
     */
    public Object sendRequest(SoluminaApplicationEvent appEvent, MessageLoggerParams messageLoggerParams) throws Exception {
        boolean messageSent = false;
        Object response = null;

        logger.info("Check Service Definition Enabled : "+getServiceDefinition().isEnabled());
        
        if(getServiceDefinition().isEnabled()){
        	
	        Object outboundBod = generateMessage(appEvent, messageLoggerParams);        
	        
	        if(outboundBod != null){
	            try{
	                // The status is set in finally so it is recorded both when the call returns
	                // and when it throws.
	                response = convertAndSend(outboundBod, messageLoggerParams.getMessageID());
	                messageSent = true;
	            }finally{
	                if(messageSent){
	                    messageLoggerParams.setStatus("MESSAGE SENT");
	                }else{
	                    messageLoggerParams.setStatus("FAILURE TO SEND");
	                }
	                logger.info("Message sent for "+this.getServiceName()+" Success :"+messageSent);
	            }
	        }else{
	        	messageLoggerParams.setStatus("FAILURE TO SEND");
	        	messageLoggerParams.setErrorText(MESSAGE_GENERATION_FAILED);
	        	if (logger.isInfoEnabled()) {
	        		logger.info(String.format("%s %s", MESSAGE_GENERATION_FAILED, this.getServiceName()));
	        	}
	        }
        }
        return response;
    }

    /**
     * Runs sendRequestForEvent as an asynchronous transaction; if scheduling fails,
     * the event is logged and queued for failover.
     */
    public void sendAsyncRequestForEvent(SoluminaApplicationEvent appEvent) {
        try {
        	Class<?> interfaceClass = getClass();
        	Object[] args = {appEvent};
        	// The lookup runs on the runtime class, so a subclass's sendRequestForEvent with one
        	// argument is the method that gets scheduled.
        	Method method = ClassUtils.findMethod(interfaceClass, SEND_REQUEST_METHOD_NAME,args.length);

            AsynchronousTransactionCallback c = new AsynchronousTransactionCallback(this.getServiceName(), interfaceClass,method.getName(), args ); 

            AsynchronousTransaction t = SoluminaServiceLocator.getAsynchronousTransactionService().execute(c);
            t.setIgnoreUIEvents(true);
            message.showMessage("ASYNC_WS_REQUEST",this.getServiceName() + ":" + this.getDestinationName(),(this.getServiceDefinition().getLogTableName()));
        } catch (Exception e) {
       		// Only events for which the event processor can build a document are logged and
       		// queued; for others the scheduling failure is dropped without a log entry.
       		if(bodCreated(appEvent)){
	            MessageLoggerParams messageLoggerParams = this.getMessageLoggerParamsWithApplicationMessageSource();
	            messageLoggerParams.setStatus("ASYNC FAILURE");
	            String msgText = this.failoverLogger.xmlFromObject(appEvent);
	            messageLoggerParams.setMessageText(msgText);
	            // A fresh upper-case UUID and the current date are set before
	            // insertEventToFailover, because the failover record copies its message id and
	            // date from these parameters.
	            messageLoggerParams.setMessageID(UUID.randomUUID().toString().toUpperCase());
	            messageLoggerParams.setMessageCreationDate(new Date());
	            messageLoggerParams.setErrors(e);
	            
	            this.messageLogger.addMessage(messageLoggerParams);
	            insertEventToFailover(appEvent, messageLoggerParams);
            
        	}
        }
    }
    
    /**
     * Builds the document only to test it for null; the built object is not kept.
     */
    protected boolean bodCreated(SoluminaApplicationEvent appEvent){
    	return (this.eventProcessor.createBod(appEvent) != null);
    }
    
    
    /**
     * Returns true when the event was either sent with a successful reply or queued to failover;
     * returns false for a disabled listener or an unsupported event type.
     */
    public boolean sendRequestForEvent(SoluminaApplicationEvent appEvent){
    	boolean messageSent = false;
    	if(this.isEnabled() && this.isSupportedEvent(appEvent.getClass())){
	    	MessageLoggerParams messageLoggerParams = this.getMessageLoggerParamsWithApplicationMessageSource();
	        ReplyLoggerParams replyLoggerParams = getReplyLoggerParamsWithApplicationMessageSource();
	        
	        // While failover entries are still pending for this destination and service, a new
	        // event is queued to failover instead of being sent directly.
	        if(this.failoverLogger.pendingEventExists(this.getDestinationName(), this.getServiceName())){
	        	messageSent = insertEventToFailoverIfApplicable(appEvent, messageLoggerParams);	        	
	        }else{
	        	messageSent = sendRequestAndLogMessage(appEvent, messageLoggerParams, replyLoggerParams);	        	
	        }
    	}
    	return messageSent;
    }
    
    /**
     * A new parameter object is built on each call, so each request gets its own log record.
     */
    protected MessageLoggerParams getMessageLoggerParamsWithApplicationMessageSource(){
        MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(this.getServiceName());
        ((MessageLoggerParamsImpl)messageLoggerParams).setApplicationMessageSource(applicationMessageSource);
        
        return messageLoggerParams;
    }

    protected ReplyLoggerParams getReplyLoggerParamsWithApplicationMessageSource() {
        ReplyLoggerParams replyLoggerParams = new ReplyLoggerParamsImpl(this.getServiceName());
        ((ReplyLoggerParamsImpl)replyLoggerParams).setApplicationMessageSource(applicationMessageSource);
        
        return replyLoggerParams;
    }
    
    /**
     * Returns true when the event was queued, so a queued event counts as handled for the caller;
     * returns false, with nothing logged, when no document can be built.
     */
    protected boolean insertEventToFailoverIfApplicable(SoluminaApplicationEvent appEvent,MessageLoggerParams messageLoggerParams){
        if(bodCreated(appEvent)){
            insertEventToFailover(appEvent, messageLoggerParams);
            
            messageLoggerParams.setStatus("FAILOVER MODE");
            this.messageLogger.addMessage(messageLoggerParams);
            return true;
        }
        return false;
    }

    /**
     * Returns true only when a reply came back and handleReply accepted it. A null response means
     * nothing was sent, so neither log entry is written in that case. On any Throwable the error
     * handler runs; if it rethrows, the finally block still writes both log entries and clears the
     * context store before the exception leaves.
     */
    protected boolean sendRequestAndLogMessage(SoluminaApplicationEvent appEvent, MessageLoggerParams messageLoggerParams, ReplyLoggerParams replyLoggerParams ){
    	boolean logMessage = true;
    	boolean messageSent = false;
        
        try{
            Object response = this.sendRequest(appEvent, messageLoggerParams);
            if(response != null){
	            replyLoggerParams.setOriginalMessageID(messageLoggerParams.getMessageID());
	            boolean messageSuccess = this.handleReply(appEvent, response, replyLoggerParams);
	            
	            if(messageSuccess){
	                messageLoggerParams.setStatus("MESSAGE SENT");
	                messageSent = true;	
	            }
            }else{
            	logMessage = false;
            }
        }catch(Throwable t){
            handleCommunicationAndApplicationErrors(appEvent, messageLoggerParams, replyLoggerParams, t);
        }finally{
            if (logMessage){
            	this.messageLogger.addMessage(messageLoggerParams);
            	this.messageLogger.addReplyMessage(replyLoggerParams);
            }

            // Cleared on every exit path so the marker does not linger in the context after this
            // request.
            ContextUtil.removeContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
        }
        return messageSent;
    }

    /**
     * Records the failure on both log records and then decides by mode and error kind. In SYNC
     * mode a non-communication error is rethrown as SoluminaApplicationException, while a
     * communication error raises CONNECTION_ERROR with the URL. In any other mode a communication
     * error queues the event to failover, and any other error is only shown to the user.
     */
    protected void handleCommunicationAndApplicationErrors(SoluminaApplicationEvent appEvent, MessageLoggerParams messageLoggerParams, ReplyLoggerParams replyLoggerParams, Throwable t){
        messageLoggerParams.setStatus("FAILURE TO SEND");
        messageLoggerParams.setErrors(t);

        replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
        replyLoggerParams.setErrors(t);
        
        logger.error(t);
        
        boolean communicationError = false;
        
        // Only I/O and SOAP message-creation failures count as communication errors, so only these
        // can lead to a failover entry.
        if(t instanceof java.io.IOException || t instanceof org.springframework.ws.client.WebServiceIOException || t instanceof org.springframework.ws.soap.SoapMessageCreationException ){
            communicationError = true;
        }
         
        if(this.getCommunicationMode().equalsIgnoreCase("SYNC")){
            if(!communicationError)
                throw new SoluminaApplicationException(t.getMessage());
            
            message.raiseError("CONNECTION_ERROR", this.getWebServiceURL());
        }else{
            if(communicationError){
            	insertEventToFailover(appEvent, messageLoggerParams);
                messageLoggerParams.setStatus("FAILOVER MODE");
                message.showMessage("FAILOVER_MSG_QUEUED", this.getWebServiceURL());
            }else{
            	message.showMessage("ERROR_BUT_CONTINUE_DUE_TO_ASYNC_MODE",t.getMessage());
            }
        }
    }
    
    /**
     * Returns false without processing when the listener is disabled or the response is not an
     * XmlObject. A FAILURE reply status gives PROCESS FAILURE and false, WARNING gives NEEDS
     * REVIEW and true, and any other status gives PROCESS SUCCESS and true. Any Throwable from the
     * processor or the message calls is recorded on the reply log and rethrown as
     * SoluminaException with the same message.
     */
    public boolean handleReply(SoluminaApplicationEvent appEvent, Object response, ReplyLoggerParams replyLoggerParams) throws Exception{
    	if(this.isEnabled()){
	    	try{
	            if (logger.isInfoEnabled()) 
	                logger.info("Start processing reply for " + getServiceName() + " service");
	            
	            if ((response instanceof org.apache.xmlbeans.XmlObject)){
		            replyLoggerParams.setReplyText(((XmlObject)response).xmlText());
		            ReplyProcessor replyProcessor = getReplyProcessor(response);
		            // A ReplyWSProcessor also receives the originating event; any other processor
		            // gets only the reply and the log parameters.
		            if(replyProcessor instanceof ReplyWSProcessor){
		                ((ReplyWSProcessor)replyProcessor).processReply(appEvent, (org.apache.xmlbeans.XmlObject)response, replyLoggerParams);
		            } else {
		                replyProcessor.processReply((org.apache.xmlbeans.XmlObject)response, replyLoggerParams);
		            }
	            } else {
	                return false;
	            }
	            
	            // The reply status is read after processReply, so the processor is expected to
	            // have set it on the reply log parameters.
	            if ("FAILURE".equals(replyLoggerParams.getReplyStatus())){
	                replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
	                
                    if (logger.isInfoEnabled()) 
		                logger.info("Error processing message for service " + getServiceName() + "\n" + replyLoggerParams.getErrorText());
		            
                    message.raiseError("ERROR_RESPONSE_WS_SERVICE", replyLoggerParams.getFormatedTextFromProcessingMessages("\n"));
		            return false;
	            }
	            
	            if ("WARNING".equals(replyLoggerParams.getReplyStatus())){
	                replyLoggerParams.setTransactionStatus("NEEDS REVIEW");
		            if (logger.isInfoEnabled()) 
		                logger.info("Warning processing message for service " + getServiceName() + "\n" + replyLoggerParams.getErrorText());
		            
                    message.showMessage("WARNING_RESPONSE_WS_SERVICE", replyLoggerParams.getFormatedTextFromProcessingMessages("\n"));
		            return true;
	            }
	            
	            
                if (logger.isInfoEnabled()) {
	                logger.info("Message response received for " + getServiceName());
	                if(logger.isDebugEnabled())
	                    logger.debug("Message response: " + ((XmlObject)response).xmlText());
		        }
	            replyLoggerParams.setTransactionStatus("PROCESS SUCCESS");
	            
	            return true;
	    	}catch(Throwable t){
	    		replyLoggerParams.setTransactionStatus("PROCESS FAILURE");
	        	replyLoggerParams.setErrors(t);
	        	logger.error(replyLoggerParams.getTextFromErrors());
	        	throw new SoluminaException(t.getMessage());
	    	}
    	}
    	return false;
    }
    
    /**
     * The event must be assignable to getSupportedEventType here, and sendRequestForEvent then
     * applies isSupportedEvent as a second filter.
     */
    public void onApplicationEvent(SoluminaApplicationEvent appEvent){
    	if(this.isEnabled() && this.getSupportedEventType().isAssignableFrom(appEvent.getClass())){
    		if("ASYNC".equals(this.getCommunicationMode()))
    			sendAsyncRequestForEvent(appEvent);
    		else
    			sendRequestForEvent(appEvent);
        }
    }
    
    /**
     * Sends to the template's default URI, applying the callback to the request when one is set,
     * and returns the reply unmarshalled by the template. The messageId argument is not passed to
     * the template.
     */
    public Object convertAndSend(Object outboundBod, String messageId ) {
        if (this.webServiceMessageCallback != null)
            return this.webServiceTemplate.marshalSendAndReceive(outboundBod, this.webServiceMessageCallback);
        else
            return this.webServiceTemplate.marshalSendAndReceive(outboundBod);
    }
    
    public boolean isSupportedEvent(Class eventClass){
    	boolean supported = false;
    	
    	// For example, with supportedEvents set to a list holding one event class, a subclass of
    	// that class is supported and an unrelated event class is not; the loop stops at the first
    	// match.
    	if(this.supportedEvents == null || !CollectionUtils.isNotEmpty(this.supportedEvents)){
    		supported = getSupportedEventType().isAssignableFrom(eventClass); 
    	}else{
			Iterator<Class> iterator = this.supportedEvents.iterator();
			while (iterator.hasNext() && !supported) {
				if(iterator.next().isAssignableFrom(eventClass)){
					supported = true;
				}
			}
    		
    	}
    	
    	return supported;
    }

    /**
     * Points the template at the destination's current URL before replaying, since
     * setWebServiceURL also resets the default URI. Any Throwable from the send is wrapped in
     * RuntimeException, and in that case the log update, failover deletion and context cleanup
     * below are skipped. On success the message log is marked MESSAGE SENT, the reply is logged,
     * and the failover entry is deleted.
     */
    @Override
    public boolean processFailoverEvent(SoluminaApplicationEvent soluminaApplicationEvent, FailoverParams failoverParams) {
    	this.setWebServiceURL(failoverLogger.getDestinationUrl(this.getDestinationName()));
    	boolean processSuccess = false;
    	
    	ReplyLoggerParams replyLoggerParams = this.getReplyLoggerParamsWithApplicationMessageSource();
    	
    	logger.info("Webservice URL :"+this.getWebServiceURL());
    	
    	try{
    		processSuccess = sendRequestAndHandleReplyForFailoverEvent(soluminaApplicationEvent, failoverParams, replyLoggerParams);
        }catch(Throwable t){
        	logger.error("Exception occure while send/receive webservice request/response. Rethrowing exception to caller exception handler.");
            throw new RuntimeException(t);
        }

        if(processSuccess){
            this.failoverLogger.updateMessageLogTransactionStatus(failoverParams.getMessageId(),"MESSAGE SENT");
            this.messageLogger.addReplyMessage(replyLoggerParams);
            this.failoverLogger.deleteFailover(failoverParams);
        }
        ContextUtil.removeContextStore("OUTBOUND_INTEGRATION_PROCESS_STARTED");
        return processSuccess;
    }

    /**
     * Success depends only on a non-null response: the result of handleReply is not checked, so a
     * reply that handleReply rejects without throwing still counts as sent. When the response is
     * null because generation failed, the message log and the failover entry are both set to NEEDS
     * REVIEW. When it is null because the service is disabled, false is returned and the entry is
     * left untouched.
     */
    protected boolean sendRequestAndHandleReplyForFailoverEvent(SoluminaApplicationEvent soluminaApplicationEvent, FailoverParams failoverParams, ReplyLoggerParams replyLoggerParams) throws Exception{
    	boolean processSuccess = false;
    	MessageLoggerParams messageLoggerParams = this.getMessageLoggerParamsWithApplicationMessageSource();
        
        Object response = this.sendRequest(soluminaApplicationEvent, messageLoggerParams);
        logger.info("Service Response :"+response);
        if(response != null){
        	// The raw response text is stored on the failover parameters before the reply is
        	// processed.
        	failoverParams.setErrorTextString(response.toString());
        	handleReply(soluminaApplicationEvent, response, replyLoggerParams);
        	processSuccess = true;
        }else if(MESSAGE_GENERATION_FAILED.equals(messageLoggerParams.getErrorText())){
        	String errorText = "Invalid message : outboundBod is null"; 
            this.failoverLogger.updateMessageLogTransactionStatusAndErrorText(failoverParams.getMessageId(), "NEEDS REVIEW", errorText);
            this.failoverLogger.updateFailoverTransactionStatusAndErrorText(failoverParams, "NEEDS REVIEW", errorText);

            logger.error("This message [Transaction ID : "+failoverParams.getTransactionId()+"] should not be exported. Setting the status to needs review.");            
        }
        
    	return processSuccess;
    }
    
    /**
     * Encodes the source string with the platform default charset and returns the transformer
     * output decoded the same way. On a TransformerException an error is raised, and whatever
     * output was written before the failure is returned if control comes back.
     */
    protected String transform(Transformer transformer, String xmlSourceString){
    	Source xmlSource = new StreamSource(new ByteArrayInputStream(xmlSourceString.getBytes()));

        OutputStream resultOuputStream = new ByteArrayOutputStream();
        Result result = new StreamResult(resultOuputStream);

        try {
            transformer.transform(xmlSource, result);
        } catch(TransformerException e){
            message.raiseError("XSLT_TRANSFORMATION_ERROR",e.getMessage());
        }

        return resultOuputStream.toString();
    }
    
    /**
     * Builds a failover record in EVENT PENDING state that carries the serialized event, the
     * listener and event processor class names, and the reference table. The message id and date
     * come from the given parameters, so callers must set them first.
     */
    protected void insertEventToFailover(SoluminaApplicationEvent appEvent,MessageLoggerParams messageLoggerParams){
    	FailoverParams failoverParams = new Failover();
    	failoverParams.setServiceDefinition(this.serviceDefinition);
    	failoverParams.setExternalEntity(this.destinationName);
    	failoverParams.setTransactionStatus("EVENT PENDING");
    	failoverParams.setMessageId(messageLoggerParams.getMessageID());
    	failoverParams.setMessageDate(messageLoggerParams.getMessageCreationDate());
    	failoverParams.setMessageTextString(this.failoverLogger.xmlFromObject(appEvent));
    	failoverParams.setEventListenerName(this.getClass().getName());
    	failoverParams.setRef2(this.getClass().getName());
    	failoverParams.setRef3(this.getEventProcessor().getClass().getName());
    	failoverParams.setRef4(this.getReferenceTableName());
    	
		this.failoverLogger.insertFailover(failoverParams);
    }


    public ApplicationMessageSource getApplicationMessageSource() {
        return applicationMessageSource;
    }

    public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
        this.applicationMessageSource = applicationMessageSource;
    }

    public MessageLogger getMessageLogger() {
        return messageLogger;
    }

    public void setMessageLogger(MessageLogger messageLogger) {
        this.messageLogger = messageLogger;
    }

    public FailoverLogger getFailoverLogger() {
        return failoverLogger;
    }

    public void setFailoverLogger(FailoverLogger failoverLogger) {
        this.failoverLogger = failoverLogger;
    }

    public IMessage getMessage() {
        return message;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    @Override
    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getCommunicationMode() {
        return communicationMode;
    }

    @Override
    public void setCommunicationMode(String communicationMode) {
        this.communicationMode = communicationMode;
    }

    public boolean isFailover() {
        return isFailover;
    }

    public WebServiceMessageFactory getMessageFactory() {
        return messageFactory;
    }

    public void setMessageFactory(WebServiceMessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }

    @Override
    public Marshaller getMarshaller() {
        return marshaller;
    }

    public void setMarshaller(Marshaller marshaller) {
        this.marshaller = marshaller;
    }

    @Override
    public Unmarshaller getUnmarshaller() {
        return unmarshaller;
    }

    public void setUnmarshaller(Unmarshaller unmarshaller) {
        this.unmarshaller = unmarshaller;
    }

    public WebServiceMessageCallback getWebServiceMessageCallback() {
        return webServiceMessageCallback;
    }

    public void setWebServiceMessageCallback(WebServiceMessageCallback webServiceMessageCallback) {
        this.webServiceMessageCallback = webServiceMessageCallback;
    }
    
    public WebServiceTemplate getWebServiceTemplate() {
		return webServiceTemplate;
	}
	
	@Override
	public void setWebServiceTemplate(WebServiceTemplate webServiceTemplate) {
		this.webServiceTemplate = webServiceTemplate;
	}
	
	@Override
	public String getWebServiceURL() {
		return webServiceURL;
	}
	
	@Override
	public void setWebServiceURL(String webServiceURL) {
		this.webServiceURL = webServiceURL;
		// Only the template's default URI is updated here; a template set later does not pick up
		// this URL unless the setter is called again.
		if(webServiceTemplate != null)
			this.webServiceTemplate.setDefaultUri(this.webServiceURL);
	}

    // ServiceDefinition delegate methods
    public void setServiceName(String serviceName) {
        this.serviceDefinition.setServiceName(serviceName);
    }

    public Date getUpdateTimestamp() { return this.serviceDefinition.getUpdateTimestamp(); }

    public void setUpdateTimestamp(Date updateTimestamp) { this.serviceDefinition.setUpdateTimestamp(updateTimestamp); }

    public String getUpdateUserId() { return this.serviceDefinition.getUpdateUserId(); }

    public void setUpdateUserId(String updateUserId) { this.serviceDefinition.setUpdateUserId(updateUserId); }

    public String getLastAction() { return this.serviceDefinition.getLastAction(); }

    public void setLastAction(String lastAction) { this.serviceDefinition.setLastAction(lastAction); }

    public String getDescription() { return this.serviceDefinition.getDescription(); }

    public void setDescription(String description) { this.serviceDefinition.setDescription(description); }

    public int getDirection() { return this.serviceDefinition.getDirection(); }

    public void setDirection(int direction) { this.serviceDefinition.setDirection(direction); }

    @Override
    public boolean isEnabled() { return serviceDefinition != null ? this.serviceDefinition.isEnabled() : false; }

    public void setEnabled(boolean enable) { this.serviceDefinition.setEnabled(enable); }
    
    public void setEnabled(String enable) { this.serviceDefinition.setEnabled(enable); }

    public boolean isReplyEnabled() { return this.serviceDefinition.isReplyEnabled(); }

    public void setReplyEnabled(boolean replyEnable) { this.serviceDefinition.setReplyEnabled(replyEnable); }
    
    public void setReplyEnabled(String replyEnable) { this.serviceDefinition.setReplyEnabled(replyEnable); }

    public boolean isLogging() { return this.serviceDefinition.isLogging(); }

    public void setLogging(boolean logging ) { this.serviceDefinition.setLogging(logging); }
    
    public void setLogging(String logging ) { this.serviceDefinition.setLogging(logging); }

    public String getLogTableName() { return this.serviceDefinition.getLogTableName(); }

    public void setLogTableName(String logTableName) { this.serviceDefinition.setLogTableName(logTableName); }

    public String getReplyLogTableName() { return this.serviceDefinition.getReplyLogTableName(); }

    public void setReplyLogTableName(String replyLogTableName) { this.serviceDefinition.setReplyLogTableName(replyLogTableName); }

    public String getReferenceTableName() { return this.serviceDefinition.getReferenceTableName(); }

    public void setReferenceTableName(String referenceTableName) { this.serviceDefinition.setReferenceTableName(referenceTableName); }

    public String getSampleLogSelectSQL() { return this.serviceDefinition.getSampleLogSelectSQL(); }

    public void setSampleLogSelectSQL(String sampleLogSelectSQL) { this.serviceDefinition.setSampleLogSelectSQL(sampleLogSelectSQL); }

    public ServiceDefinition getServiceDefinition() {
		return this.serviceDefinition;
	}
    
    @Override
    public void setServiceDefinition(ServiceDefinition serviceDefinition) {
		this.serviceDefinition = serviceDefinition;
	}
    
    @Override
    public ClientInterceptor[] getClientInterceptor() {
        return clientInterceptor;
    }

    public void setClientInterceptor(ClientInterceptor[] clientInterceptor) {
        this.clientInterceptor = clientInterceptor;
    }
    
    /**
     * Returns null when the resource is not on the class path; on an IOException while opening it,
     * an error is raised with the file name.
     */
    private InputStream getFileStream(String filename){
    	// Get the appropriate class loader to load
       ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
       
       // Falls back from the thread context loader to this class's loader and then to the system
       // loader, so some loader is always found.
       if (classLoader == null) {
          classLoader = getClass().getClassLoader();
       }
       
       if (classLoader == null) {
          classLoader = ClassLoader.getSystemClassLoader();
       }

       URL u = classLoader.getResource(filename);

       InputStream urlStream = null;
       if(u != null){
    	   try {
			   urlStream = u.openStream();
		   } catch (IOException e) {
			   message.raiseError("MFI_632C5DF0BDFD6B80E0440003BA041A64", filename);
		}
       }
       
       return urlStream;
    }
}

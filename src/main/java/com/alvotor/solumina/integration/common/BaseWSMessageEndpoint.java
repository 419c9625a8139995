/*
 * Spring-WS payload endpoint that runs each unmarshalled request through a subclass's
 * processMessage inside a login session and saves one log record per request. invokeInternal logs
 * in with a machine ID read from the request for the R_EXTERNAL_DAT_COL service, and with the
 * default login otherwise. It then builds MessageLoggerParams carrying the application message
 * source, sets an inbound context-store entry and returns whatever processMessage returns. A
 * failure is recorded on the params, logged and rethrown wrapped in Exception. The record is saved
 * in a finally, and the user is logged out afterwards only when the login call reported it was
 * needed. Most configuration properties are kept on the injected ServiceDefinition, not in this
 * class.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.execution.order.integration.impl.ExternalDataCollectionMapperImpl;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;
import org.springframework.ws.server.endpoint.AbstractMarshallingPayloadEndpoint;
import org.springframework.ws.server.endpoint.interceptor.PayloadTransformingInterceptor;

/**
 * <p>
 * Defines an end point for web service. This implementation uses
 * XmlBeans (OAGIS converted Xsd) objects. It provides standard
 * objects like MessageLogger and login/logout utilities
 * which can be used by actual Endpoint implementation
 * </p>
 */
public abstract class BaseWSMessageEndpoint extends AbstractMarshallingPayloadEndpoint implements IntegrationWSMessageEndpoint {
	
	protected Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Backs the delegating configuration accessors below. It must be set before any of them is
	 * used, except isEnabled, which returns false while this is null.
	 */
	protected ServiceDefinition serviceDefinition = null;
	
	protected MessageLogger messageLogger = null;
	
	/**
	 * Stored through setMessageProcessor; invokeInternal does not read it.
	 */
	protected MessageProcessor messageProcessor = null;
	
	protected ApplicationMessageSource applicationMessageSource = null;

	/**
	 * Must be injected: invokeInternal calls it on every request to log in, and in its finally to
	 * log out.
	 */
	protected LoginUtility loginUtility;
	
	protected SoluminaXSLT soluminaXSLT;
	
	protected String requestTransformationFileName;
	
	protected String responseTransformationFileName;

	protected PayloadTransformingInterceptor transformingInterceptor;
	
	protected ClientInterceptor[] clientInterceptor;
	
	@Reference
	private ExternalDataCollectionMapperImpl externalDataCollectionMapperImpl = null;

	/**
	 * Constructor with a marshaller
	 * @param marshaller Spring Marshaller. Needed for unmarshalling xml posted to it
	 */
	public BaseWSMessageEndpoint(AbstractMarshaller marshaller) {
		// The base class uses this marshaller to unmarshal the request payload into the object
		// handed to invokeInternal, and to marshal the object returned from it.
		super(marshaller);
	}
	
	/**
	 * Method for service name for the given end point. 
	 * It is implemented by child class as it is specific to a service
	 * @return Service Name
	 */
	public abstract String getServiceName();

	/**
	 * Subclasses choose a processor from the inbound BOD.
	 */
	public abstract MessageProcessor getMessageProcessor(XmlObject inboundBod);
	
	public void setMessageProcessor(MessageProcessor messageProcessor)
	{
		this.messageProcessor = messageProcessor;
	}
	
	/**
	 * Implemented by child class to handle message specific processing
	 * @param requestObject XML object which is being processed
	 * @param messageLoggerParams Message Parameters object 
	 * @return Object Output. This is typically an XML object
	 */
	public abstract Object processMessage(Object requestObject, MessageLoggerParams messageLoggerParams);
	
	
	/**
	 * This method handles incoming request object. It logs in the
	 * user, processes the message for the given service and logs
	 * the result through the message logger.
	 * @param requestObject XML Object request
	 * @return  XML response
	 * @throws Exception Throws an exception if anything fails to process
	 */
	public Object invokeInternal(Object requestObject) throws Exception {
		
		// Starts false, so if login throws before assigning it, the finally skips logoutUser.
		boolean	needToLogout = false;
		try 
		{
			// External data collection logs in with the machine id from the request
	        if (StringUtils.equals(getServiceName() , "R_EXTERNAL_DAT_COL")) {
	            // For this service the request is cast to XmlObject, so the marshaller must
	            // produce one. The machine ID read from it becomes the login identity instead of
	            // the default user.
	            XmlObject inboundBod = (XmlObject)requestObject;
	            String authenticationId = externalDataCollectionMapperImpl.getMachineId(inboundBod);
	            needToLogout = loginUtility.loginUser(authenticationId);
	        }
	        else
	        {
				// The return value records whether this call opened a session, and so whether it
				// must close it.
				needToLogout = loginUtility.loginUser();
	        }

		    // The params are created only after login succeeds. A login failure goes straight to
		    // the outer catch, and no log record is saved.
		    MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(getServiceName());
		    ((MessageLoggerParamsImpl)messageLoggerParams).setApplicationMessageSource(applicationMessageSource);
		    
			try
			{
				// Mark the inbound integration process as started for the current context
		        ContextUtil.putContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
		        
				// The return happens inside the try, so the finally below still saves the log
				// record and clears the context entry before the response goes back.
				return processMessage(requestObject, messageLoggerParams);
			}
			catch(Throwable t)
			{
				// The throwable is stored on the params so the saved record carries it, and the
				// error text is logged from the params.
				messageLoggerParams.setStatus( "PROCESS FAILURE");
				messageLoggerParams.setErrors(t);
				logger.error(messageLoggerParams.getTextFromErrors());
				// Rethrows the original throwable. The outer catch logs it again and wraps it.
				throw t;
			}
			finally
			{
				// Saves the record on both success and failure, then clears the context entry set
				// for this request.
				messageLogger.addMessage(messageLoggerParams);
		        ContextUtil.removeContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
			}
		}
		catch(Throwable t)
		{
			// Every failure, whether from login or rethrown from the inner catch, leaves this
			// method wrapped in a checked Exception.
			logger.error(t);
			throw new Exception (t);
		}
		finally
		{
			// Logs out only when loginUser reported that this call started the session, so a
			// session opened elsewhere is left in place.
			if(needToLogout)
			{
				loginUtility.logoutUser();
			}
		}
	}
	
	public MessageLogger getMessageLogger() {
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}
	
	public SoluminaXSLT getSoluminaXSLT() {
		return soluminaXSLT;
	}

	public void setSoluminaXSLT(SoluminaXSLT soluminaXSLT) {
		this.soluminaXSLT = soluminaXSLT;
	}	
	
	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource)
	{
		this.applicationMessageSource = applicationMessageSource;
	}

	public ApplicationMessageSource getApplicationMessageSource()
	{
		return this.applicationMessageSource;
	}
	
	public ServiceDefinition getServiceDefinition() {
		return serviceDefinition;
	}

	public void setServiceDefinition(ServiceDefinition serviceDefinition) {
		this.serviceDefinition = serviceDefinition;
	}

	public LoginUtility getLoginUtility() {
		return loginUtility;
	}

	public void setLoginUtility(LoginUtility loginUtility) {
		this.loginUtility = loginUtility;
	}

	public String getRequestTransformationFileName()
	{
		return this.requestTransformationFileName;
	}

	public String getResponseTransformationFileName()
	{
		return this.responseTransformationFileName;
	}
	
	public void setRequestTransformationFileName(String requestTransformationFileName)
	{
		this.requestTransformationFileName = requestTransformationFileName;
	}

	public void setResponseTransformationFileName(String responseTransformationFileName)
	{
		this.responseTransformationFileName = responseTransformationFileName;
	}

	public PayloadTransformingInterceptor getTransformingInterceptor() {
		return transformingInterceptor;
	}

	public void setTransformingInterceptor(
			PayloadTransformingInterceptor transformingInterceptor) {
		this.transformingInterceptor = transformingInterceptor;
	}

	public void setServiceName(String serviceName) {
		// All the setters below write straight through to serviceDefinition, so it must be set
		// first.
		serviceDefinition.setServiceName(serviceName);
	}


	public Date getUpdateTimestamp() {
		return serviceDefinition.getUpdateTimestamp();
	}

	public void setUpdateTimestamp(Date updateTimestamp) {
		serviceDefinition.setUpdateTimestamp(updateTimestamp);
	}

	public String getUpdateUserId() {
		return serviceDefinition.getUpdateUserId();
	}

	public void setUpdateUserId(String updateUserId) {
		serviceDefinition.setUpdateUserId(updateUserId);
	}

	public String getLastAction() {
		return serviceDefinition.getLastAction();
	}

	public void setLastAction(String lastAction) {
		serviceDefinition.setLastAction(lastAction);
	}

	public String getDescription() {
		return serviceDefinition.getDescription();
	}

	public void setDescription(String description) {
		serviceDefinition.setDescription(description);
	}

	public int getDirection() {
		return serviceDefinition.getDirection();
	}

	public void setDirection(int direction) {
		serviceDefinition.setDirection(direction);
	}

	/**
	 * The only accessor here that tolerates a missing serviceDefinition: it reports disabled
	 * instead of calling through.
	 */
	public boolean isEnabled() {
		if(serviceDefinition!=null)
			return serviceDefinition.isEnabled();
		else
			return false;
	}

	public void setEnabled(boolean enabled) {
		serviceDefinition.setEnabled(enabled);
	}
	
	/**
	 * The string is passed to ServiceDefinition, which decides how it maps to true or false.
	 */
	public void setEnabled(String enabled) {
		serviceDefinition.setEnabled(enabled);
	}

	public boolean isReplyEnabled() {
		return serviceDefinition.isReplyEnabled();
	}

	public void setReplyEnabled(boolean replyEnabled) {
		serviceDefinition.setReplyEnabled(replyEnabled);
	}
	
	public void setReplyEnabled(String replyEnabled) {
		serviceDefinition.setReplyEnabled(replyEnabled);
	}

	public boolean isLogging() {
		return serviceDefinition.isLogging();
	}

	public void setLogging(boolean logging) {
		serviceDefinition.setLogging(logging);
	}

	public void setLogging(String logging) {
		serviceDefinition.setLogging(logging);
	}

	public String getLogTableName() {
		return serviceDefinition.getLogTableName();
	}

	public void setLogTableName(String logTableName) {
		serviceDefinition.setLogTableName(logTableName);
	}

	public String getReplyLogTableName() {
		return serviceDefinition.getReplyLogTableName();
	}

	public void setReplyLogTableName(String replyLogTableName) {
		serviceDefinition.setReplyLogTableName(replyLogTableName);
	}

	public String getReferenceTableName() {
		return serviceDefinition.getReferenceTableName();
	}

	public void setReferenceTableName(String referenceTableName) {
		serviceDefinition.setReferenceTableName(referenceTableName);
	}

	public String getSampleLogSelectSQL() {
		return serviceDefinition.getSampleLogSelectSQL();
	}

	public void setSampleLogSelectSQL(String sampleLogSelectSQL) {
		serviceDefinition.setSampleLogSelectSQL(sampleLogSelectSQL);
	}

	public String getWebServiceURL() {
		return serviceDefinition.getWebServiceURL();
	}

	public List getIntegrationSerivceDestinations() {
		return null;
	}

	public List setIntegrationSerivceDestinations(
			List integrationServiceDestinations) {
		return null;
	}
	
	public ClientInterceptor[] getClientInterceptor() {
		return clientInterceptor;
	}

	public void setClientInterceptor(ClientInterceptor[] clientInterceptor) {
		this.clientInterceptor = clientInterceptor;
	}



}

package com.alvotor.solumina.execution.useractivity.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.execution.useractivity.UserActivityEvent;
import com.alvotor.solumina.execution.useractivity.integration.PersonnelClockingSyncEventProcessor;
import com.alvotor.solumina.execution.useractivity.integration.SendPersonnelClockingSyncListener;
import com.alvotor.solumina.execution.useractivity.integration.SendPersonnelClockingSyncPostProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.integration.common.WebServiceInterface;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessEmployeeWorkTimeDocument;

/**
 * Implementation of SendPersonnelClockingSyncListener.
 * 
 */
public class SendPersonnelClockingSyncListenerImpl extends SendSoluminaEventInOAGISListener implements SendPersonnelClockingSyncListener {
	private PersonnelClockingSyncEventProcessor personnelClockingSyncEventProcessor;

	private SendPersonnelClockingSyncPostProcessor sendPersonnelClockingSyncPostProcessor;
	//Autotime specific WebServiceInterface Object
	private WebServiceInterface autotimeIntegrationService;

	public Class getSupportedEventType() {
		return UserActivityEvent.class;
	}

	public String getServiceName() {
		return "S_PERSONNEL_CLOCKG_SYNC";
	}

	/**
	 * The cast assumes the outbound body came from the clocking event processor's createBod.
	 */
	public void postEventProcessing(XmlObject outboundBod) {
		if (sendPersonnelClockingSyncPostProcessor != null) {
			sendPersonnelClockingSyncPostProcessor.postMessageProcessing((ProcessEmployeeWorkTimeDocument) outboundBod);
		}
	}
	
	/**
	 * @param sendPersonnelClockingSyncPostProcessor the sendPersonnelClockingSyncPostProcessor to set
	 */
	public void setSendPersonnelClockingSyncPostProcessor(SendPersonnelClockingSyncPostProcessor sendPersonnelClockingSyncPostProcessor) {
		this.sendPersonnelClockingSyncPostProcessor = sendPersonnelClockingSyncPostProcessor;
	}

	/**
	 * Override method from base class.
	 */
	public EventProcessor getEventProcessor() {
		return personnelClockingSyncEventProcessor;
	}

	/**
	 * @return Returns the personnelClockingSyncEventProcessor.
	 */
	public PersonnelClockingSyncEventProcessor getPersonnelClockingSyncEventProcessor() {
		return personnelClockingSyncEventProcessor;
	}

	/**
	 * @param personnelClockingSyncEventProcessor The personnelClockingSyncEventProcessor to set.
	 */
	public void setPersonnelClockingSyncEventProcessor(PersonnelClockingSyncEventProcessor personnelClockingSyncEventProcessor) {
		this.personnelClockingSyncEventProcessor = personnelClockingSyncEventProcessor;
	}

	/**
	 * @return the autotimeIntegrationService
	 */
	public WebServiceInterface getAutotimeIntegrationService() {
		return autotimeIntegrationService;
	}

	/**
	 * @param autotimeIntegrationService the autotimeIntegrationService to set
	 */
	public void setAutotimeIntegrationService(WebServiceInterface autotimeIntegrationService) {
		this.autotimeIntegrationService = autotimeIntegrationService;
	}

	//Overriden sendMessage() in SendSoluminaEventInOAGISListener
	@Override
	public boolean sendMessage(SoluminaApplicationEvent event,MessageLoggerParams messageLoggerParams) throws Exception {
		boolean messageSent = false;
		//check Autotime Integration Service is enabled
		if (this.autotimeIntegrationService.isEnabled()) {
			//generate message to be sent to Autotime Interface
			String message = generateMessage(event,messageLoggerParams);
			String transportOption = null;
			// A null message means no web service call is made. The transport then stays null and
			// falls through to the log-only branch.
			if (message != null) {
				//Enable Latency Check for WebService Calls
				ContextUtil.shouldAddWebServiceLatency.set(true);
				transportOption = this.autotimeIntegrationService.sendRequest(getServiceName(), message);
			}
			if (StringUtils.equals(transportOption, "HTTP_JMS") || StringUtils.equals(transportOption, "JMS")) {
				// will use the 'super' method when message transport is any one of the following
				messageSent = super.sendMessage(event,messageLoggerParams);
			}
			// if transport option is neither of the above
			else {
				// the message is logged as sent by the web service call
				messageLoggerParams.setMessageSent(true);
			}
		} else {
			messageSent = super.sendMessage(event,messageLoggerParams);
		}
		return (messageSent);
	}
}

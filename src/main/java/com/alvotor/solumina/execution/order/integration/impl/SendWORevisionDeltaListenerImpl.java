package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteDeltaEvent;
import com.alvotor.solumina.execution.order.integration.SendWORevisionDeltaListener;
import com.alvotor.solumina.execution.order.integration.WORevisionDeltaEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.integration.common.WebServiceInterface;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;

/**
 * Publishes work order revision delta events, routing through the AutoTime integration service
 * first when it is enabled.
 */
public class SendWORevisionDeltaListenerImpl extends SendSoluminaEventInOAGISListener implements SendWORevisionDeltaListener {
	private WORevisionDeltaEventProcessor woRevisionDeltaEventProcessor;
	private WebServiceInterface autotimeIntegrationService;

	public WORevisionDeltaEventProcessor getWoRevisionDeltaEventProcessor() {
		return woRevisionDeltaEventProcessor;
	}

	public void setWoRevisionDeltaEventProcessor(WORevisionDeltaEventProcessor woRevisionDeltaEventProcessor) {
		this.woRevisionDeltaEventProcessor = woRevisionDeltaEventProcessor;
	}

	public WebServiceInterface getAutotimeIntegrationService() {
		return autotimeIntegrationService;
	}

	public void setAutotimeIntegrationService(WebServiceInterface autotimeIntegrationService) {
		this.autotimeIntegrationService = autotimeIntegrationService;
	}

	@Override
	public EventProcessor getEventProcessor() {
		return woRevisionDeltaEventProcessor;
	}

	@Override
	public String getServiceName() {
		return "S_WO_REVISION_DELTA";
	}

	@Override
	public void postEventProcessing(XmlObject outboundBod) {
	}

	@Override
	public Class getSupportedEventType() {
		return WorkOrderAlterationCompleteDeltaEvent.class;
	}

	/**
	 * Returns true only when the message went through the parent send; the AutoTime-only path
	 * returns false but marks the logger as sent.
	 */
	@Override
	public boolean sendMessage(final SoluminaApplicationEvent event, final MessageLoggerParams messageLoggerParams)
			throws Exception {
		boolean messageSent = false;

		/**
		 * AutoTime integration is not always enabled, so check for the flag and
		 * next determine which transport to go to.
		 */
		if (this.autotimeIntegrationService.isEnabled()) {
			final String message = this.generateMessage(event, messageLoggerParams);
			String transportOption = null;
			// Send the request to the service identified by the service name
			if (message != null) {
				// A null message skips AutoTime, leaving the transport null, so the else branch
				// below marks the message sent without sending anything.
				transportOption = this.autotimeIntegrationService.sendRequest(this.getServiceName(), message);
			}

			// If the outbound message need to be sent to enterprise integration
			// layer then forward to the parent
			if (StringUtils.equals(transportOption, "HTTP_JMS") || StringUtils.equals(transportOption, "JMS")) {
				// Only the HTTP_JMS and JMS transports forward to the enterprise layer; any other
				// value, including null, ends here.
				messageSent = super.sendMessage(event, messageLoggerParams);
			} else {
				/**
				 * Since there is no JMS then assume that the message is sent and
				 * completed.
				 */
				messageLoggerParams.setMessageSent(true);
			}
		} else {
			// With AutoTime disabled the event always goes through the standard OAGIS path.
			messageSent = super.sendMessage(event, messageLoggerParams);
		}

		return messageSent;
	}

}

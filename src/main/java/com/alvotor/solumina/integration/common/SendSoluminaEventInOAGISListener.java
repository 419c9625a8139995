package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ApplicationAreaType;

/**
 * Base of the JMS senders that publish a Solumina application event as an OAGIS 9 BOD on the
 * queue of one outbound service. The message is built by the listener's event processor: the
 * mapping actions of the event, a new BOD, the actions mapped into it; then the subclass's post
 * processing runs and the BOD is written as text, its id and creation time going to the message
 * log. An event without mapping actions sends nothing. Sending, logging and the enabled and event
 * type checks are done by {@link IntegrationEventListener}.
 */
public abstract class SendSoluminaEventInOAGISListener extends IntegrationEventListener {

	/** The processor building the BOD, when the listener is configured with one. */
	protected EventProcessor eventProcessor = null;

	/**
	 * Resolved lazily by getOagiUtils; a value given through setOagiUtils is kept and never looked
	 * up.
	 */
	private IOAGIUtils oagiUtils = null;

	/**
	 * The processor of every event the listener handles.
	 */
	@Override
	public EventProcessor getEventProcessor(SoluminaApplicationEvent event) {
		// The event is not consulted, so one processor serves every event type the listener
		// accepts; null when none was configured.
		return getEventProcessor();
	}

	/**
	 * Runs on the finished BOD before it is written and sent, e.g. a customer's post processor.
	 * Does nothing by default.
	 */
	public void postEventProcessing(XmlObject outboundBod) {
	}

	/**
	 * Builds the BOD for the event; null when there is no processor, no mapping action or no BOD.
	 */
	@Override
	public String generateMessage(SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams) throws Exception {
		EventProcessor processor = getEventProcessor(event);
		if (processor == null) {
			logger.debug("No EventProcessor for " + getServiceName() + " service");
			return null;
		}

		MappingAction[] mappingActions = processor.getMappingActions(event);
		// Null and empty both mean there is nothing to send. Returning before createBod means no
		// BOD is built for such events.
		if (mappingActions == null || mappingActions.length == 0) {
			return null;
		}

		logger.debug("Start generate message for " + getServiceName() + " service");
		XmlObject outboundBod = processor.createBod(event);
		if (outboundBod == null) {
			return null;
		}
		processor.processEvent(mappingActions, outboundBod, event, messageLoggerParams);

		// Runs after the mapping so the post processor sees the complete BOD, and before the text
		// conversion so its changes are in the sent text.
		postEventProcessing(outboundBod);

		IOAGIUtils utils = getOagiUtils();
		String outboundXml = utils.convertToXmlText(outboundBod, utils.getDefaultXmlOptions());

		// The id and creation time are read after post processing, so values it sets are what the
		// log records. A missing BODID or date leaves those log fields unchanged.
		ApplicationAreaType applicationArea = utils.getApplicationArea(outboundBod);
		if (applicationArea != null) {
			if (applicationArea.isSetBODID()) {
				messageLoggerParams.setMessageID(applicationArea.getBODID().getStringValue());
			}
			if (applicationArea.getCreationDateTime() != null) {
				messageLoggerParams.setMessageCreationDate(applicationArea.getCreationDateTime().getTime());
			}
		}
		messageLoggerParams.setMessageText(outboundXml);
		return outboundXml;
	}

	public void setEventProcessor(EventProcessor eventProcessor) {
		this.eventProcessor = eventProcessor;
	}

	/**
	 * The OAGIS helper; looked up when it was not set.
	 */
	protected IOAGIUtils getOagiUtils() {
		if (oagiUtils == null) {
			oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);
		}
		return oagiUtils;
	}

	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}

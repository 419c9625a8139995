/*
 * Connects completed work order alteration events to the "S_WO_REVISION" service through the
 * shared OAGIS send listener. The revision event processor and an optional post-processor are both
 * injected by setters. After the outbound document is built, postEventProcessing passes it to the
 * post-processor as a SyncWorkOrderDocument, and skips this step when none is set.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteEvent;
import com.alvotor.solumina.execution.order.integration.SendWORevisionListener;
import com.alvotor.solumina.execution.order.integration.SendWORevisionPostProcessor;
import com.alvotor.solumina.execution.order.integration.WORevisionEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public class SendWORevisionListenerImpl extends SendSoluminaEventInOAGISListener implements SendWORevisionListener {

	/**
	 * Optional; when null, postEventProcessing does nothing.
	 */
	private SendWORevisionPostProcessor sendWORevisionPostProcessor;

	/**
	 * Returned by getEventProcessor; null until the setter is called.
	 */
	private WORevisionEventProcessor woRevisionEventProcessor;

	public WORevisionEventProcessor getWoRevisionEventProcessor() {
		return woRevisionEventProcessor;
	}

	public void setWoRevisionEventProcessor(WORevisionEventProcessor woRevisionEventProcessor) {
		this.woRevisionEventProcessor = woRevisionEventProcessor;
	}

	@Override
	public Class getSupportedEventType() {
		return WorkOrderAlterationCompleteEvent.class;
	}

	@Override
	public String getServiceName() {
		return "S_WO_REVISION";
	}

	@Override
	public void postEventProcessing(XmlObject outboundBod) {
		if (sendWORevisionPostProcessor != null) {
			// The cast requires the outbound document to be a SyncWorkOrderDocument; any other
			// XmlObject type throws ClassCastException here.
			sendWORevisionPostProcessor.postMessageProcessing((SyncWorkOrderDocument) outboundBod);
		}
	}

	public void setSendWORevisionPostProcessor(final SendWORevisionPostProcessor sendWORevisionPostProcessor) {
		this.sendWORevisionPostProcessor = sendWORevisionPostProcessor;
	}

	@Override
	public EventProcessor getEventProcessor() {
		return woRevisionEventProcessor;
	}
}

/*
 * Connects work order split events to the "S_WO_SPLIT" service through the shared OAGIS send
 * listener. The split event processor and an optional post-processor are injected by setters.
 * getEventProcessor returns the injected processor. After the outbound document is built,
 * postEventProcessing casts it to ProcessSplitWIPDocument and passes it to the post-processor.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.event.WorkOrderSplitEvent;
import com.alvotor.solumina.execution.order.integration.SendWOSplitListener;
import com.alvotor.solumina.execution.order.integration.SendWOSplitPostProcessor;
import com.alvotor.solumina.execution.order.integration.WOSplitEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessSplitWIPDocument;

public class SendWOSplitListenerImpl extends SendSoluminaEventInOAGISListener implements SendWOSplitListener {
	/**
	 * Null until setWoSplitEventProcessor is called, so getEventProcessor returns null before
	 * that.
	 */
	private WOSplitEventProcessor woSplitEventProcessor;
	/**
	 * Optional; when absent, postEventProcessing skips the post step.
	 */
	private SendWOSplitPostProcessor sendWOSplitPostProcessor;

	@Override
	public Class getSupportedEventType() {
		return WorkOrderSplitEvent.class;
	}

	@Override
	public String getServiceName() {
		return "S_WO_SPLIT";
	}

	@Override
	public void postEventProcessing(XmlObject outboundBod) {
		if (sendWOSplitPostProcessor != null) {
			// The cast requires a ProcessSplitWIPDocument; any other document type throws
			// ClassCastException.
			sendWOSplitPostProcessor.postMessageProcessing((ProcessSplitWIPDocument) outboundBod);
		}
	}

	public void setSendWOSplitPostProcessor(SendWOSplitPostProcessor sendWOSplitPostProcessor) {
		this.sendWOSplitPostProcessor = sendWOSplitPostProcessor;
	}

	@Override
	public EventProcessor getEventProcessor() {
		return woSplitEventProcessor;
	}

	public WOSplitEventProcessor getWoSplitEventProcessor() {
		return woSplitEventProcessor;
	}

	public void setWoSplitEventProcessor(WOSplitEventProcessor woSplitEventProcessor) {
		this.woSplitEventProcessor = woSplitEventProcessor;
	}
}

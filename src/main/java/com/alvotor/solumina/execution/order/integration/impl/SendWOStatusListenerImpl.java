/*
 * Connects work order status update events to the "S_WO_STATUS" service. It does not override
 * postEventProcessing, so the base listener's behaviour applies there.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.event.WorkOrderStatusUpdateEvent;
import com.alvotor.solumina.execution.order.integration.SendWOStatusListener;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

public class SendWOStatusListenerImpl extends SendSoluminaEventInOAGISListener implements SendWOStatusListener {

	@Override
	public Class getSupportedEventType() {
		return WorkOrderStatusUpdateEvent.class;
	}

	@Override
    public String getServiceName() {
		return "S_WO_STATUS";
	}

	@Override
	public EventProcessor getEventProcessor() {
		// Returns the eventProcessor field inherited from the base listener, because this class
		// declares no processor field of its own.
		return eventProcessor;
	}
}

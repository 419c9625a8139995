/*
 * Ties ECN status update events to the S_ECN_STATUS service name and delegates message building to
 * an injected ECNStatusEventProcessor. getEventProcessor returns null until
 * setEcnStatusEventProcessor has been called.
 */
package com.alvotor.solumina.execution.ecn.integration.impl;

import com.alvotor.solumina.execution.ecn.integration.ECNStatusEventProcessor;
import com.alvotor.solumina.execution.ecn.integration.SendECNStatusListener;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.planning.ecn.event.ECNStatusUpdateEvent;

public class SendECNStatusListenerImpl extends SendSoluminaEventInOAGISListener implements SendECNStatusListener {

	ECNStatusEventProcessor ecnStatusEventProcessor=null;
	/**
	 * Only ECNStatusUpdateEvent is reported as the supported event class.
	 */
	public Class getSupportedEventType() {
		return ECNStatusUpdateEvent.class;
	}
	
	public String getServiceName() {
		return "S_ECN_STATUS";
	}

	public EventProcessor getEventProcessor() {
		return ecnStatusEventProcessor;
	}
	
	public void setEcnStatusEventProcessor(ECNStatusEventProcessor ecnStatusEventProcessor) {
		this.ecnStatusEventProcessor = ecnStatusEventProcessor;
	}


}

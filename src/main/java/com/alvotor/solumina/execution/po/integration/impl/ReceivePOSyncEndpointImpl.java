/*
 * Receive endpoint for the "R_PO_SYNC" service. It passes the marshaller to its base class and
 * returns the inherited message processor for every inbound message.
 */
package com.alvotor.solumina.execution.po.integration.impl;

import com.alvotor.solumina.execution.po.integration.ReceivePOSyncEndpoint;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

/**
 * Implementation of ReceivePOSyncEndpoint.
 * 
 */
public class ReceivePOSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceivePOSyncEndpoint { 
	public ReceivePOSyncEndpointImpl(AbstractMarshaller abstractMarshaller) {
		super(abstractMarshaller);
	}

	public String getServiceName() {
		// Matches the service name used by ReceivePOSyncListenerImpl.
		return "R_PO_SYNC"; 
	}

	/**
	 * Override method from base class.
	 */
	public MessageProcessor getMessageProcessor(XmlObject inboundMessage) {
		// The inbound message is ignored, so every message gets the same processor.
		return messageProcessor;
	}
}

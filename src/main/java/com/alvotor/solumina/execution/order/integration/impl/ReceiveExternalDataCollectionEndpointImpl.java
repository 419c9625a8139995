package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveExternalDataCollectionEndpoint;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

/**
 * Web service endpoint of R_EXTERNAL_DAT_COL: data collected by machines (SyncRecord BODs). The base
 * endpoint logs in as the machine user named by the BOD's sender AuthorizationID for this service.
 */
public class ReceiveExternalDataCollectionEndpointImpl extends ReceiveOAGISMessageEndpoint implements
		ReceiveExternalDataCollectionEndpoint {

	public ReceiveExternalDataCollectionEndpointImpl(AbstractMarshaller marshaller) {
		super(marshaller);
	}

	/**
	 * The inbound BOD is ignored. This always returns the processor held by the base class.
	 */
	@Override
	public MessageProcessor getMessageProcessor(XmlObject inboundBod) {
		return messageProcessor;
	}

	@Override
	public String getServiceName() {
		// This is the same name as the listener's, so both transports read one service definition.
		return "R_EXTERNAL_DAT_COL";
	}
}

/*
 * Receives personnel sync messages through the OAGIS endpoint base class under the
 * R_PERSONNEL_SYNC service name. It returns the inherited message processor for every incoming
 * message, whatever its content.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.systemadmin.user.integration.ReceivePersonnelSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

/**
 * ReceivePersonnelSyncEndpointImpl implementation.
 *
 */
public class ReceivePersonnelSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceivePersonnelSyncEndpoint {

   /**
    * Constructor
    * @param marshaller Marshaller passed to the base endpoint.
    */
    public ReceivePersonnelSyncEndpointImpl(AbstractMarshaller marshaller) {
		// The marshaller is handed to the base endpoint unchanged.
		super(marshaller);
	}

	@Override
	public String getServiceName() {
		return "R_PERSONNEL_SYNC";
	}

	@Override
	public MessageProcessor getMessageProcessor(XmlObject syncPersonnelMessage) {
		// messageProcessor is inherited state, so it is the same processor for every message.
		return messageProcessor;
	}

}

/*
 * Exposes operation type sync as a marshaller-based OAGIS endpoint. It shares the
 * "R_OPER_TYPE_SYNC" service name with the JMS listener and returns the inherited messageProcessor
 * for every inbound message.
 */
package com.alvotor.solumina.systemadmin.opertype.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.systemadmin.opertype.integration.ReceiveOperTypeSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveOperTypeSyncEndpointImpl extends ReceiveOAGISMessageEndpoint
		implements ReceiveOperTypeSyncEndpoint {

	/**
	 * The marshaller is passed straight to the base endpoint.
	 */
	public ReceiveOperTypeSyncEndpointImpl(AbstractMarshaller marshaller) {
		super(marshaller);
	}

	public String getServiceName() {
		return "R_OPER_TYPE_SYNC";
	}

	/**
	 * The inbound message is not inspected.
	 */
	public MessageProcessor getMessageProcessor(XmlObject inboundMessage) {
		return this.messageProcessor;
	}
}

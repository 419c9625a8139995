package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.planning.bom.integration.ReceiveBomSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveBomSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveBomSyncEndpoint
{
	/**
	 * Every inbound message goes to the one injected processor, whatever the message contains.
	 */
	public ReceiveBomSyncEndpointImpl(AbstractMarshaller marshaller)
	{
		super(marshaller);
	}

	/**
	 * Gets the service name.
	 * @return the name of the service associated with this endpoint
	 */

	public String getServiceName()
	{
		// The service name also ends up in the BOM's SERVICE_NAME user field during mapping.
		return "R_BOM_SYNC";
	}


	/**
	 * given an input BOD, returns a MessageProcessor to be used to process it
	 */
	public MessageProcessor getMessageProcessor(XmlObject inboundMessage)
	{
		return messageProcessor;
	}

}

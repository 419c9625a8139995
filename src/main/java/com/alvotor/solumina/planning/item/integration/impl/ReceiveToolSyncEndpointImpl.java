/*
 * Endpoint that, like the item sync endpoint, reports the R_PART_SYNC service and hands each
 * inbound message to the processor held by the base endpoint, built from the given marshaller.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.planning.item.integration.ReceiveItemSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveToolSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveItemSyncEndpoint
{

	public ReceiveToolSyncEndpointImpl(AbstractMarshaller marshaller)
	{
		super(marshaller);
	}
	
	/** 
	 * {@inheritDoc}
	 *
	 */
	public String getServiceName()
	{
		return "R_PART_SYNC";
	}

	/** 
	 * {@inheritDoc}
	 *
	 */
	public MessageProcessor getMessageProcessor(XmlObject inboundMessage)
	{
		// The message argument is not inspected.
		return this.messageProcessor;
	}
}

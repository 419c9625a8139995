/*
 * Entry point that receives inbound part sync messages for the R_PART_SYNC service. The marshaller
 * goes to the base endpoint, and each message is handed to the processor held there, whatever its
 * content.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.planning.item.integration.ReceiveItemSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveItemSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveItemSyncEndpoint
{

	public ReceiveItemSyncEndpointImpl(AbstractMarshaller marshaller)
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
		// The message argument is ignored; every message goes to the same processor.
		return this.messageProcessor;
	}
}

/*
 * Exposes the PO line receipt service through the OAGIS endpoint base class: the marshaller goes
 * straight to the base constructor, and every inbound message is handed to the same inherited
 * processor.
 */
package com.alvotor.solumina.supplierquality.po.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.supplierquality.po.integration.ReceivePOLineReceiptEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

/**
 * Implementation of the ReceivePOLineReceiptEndpoint.
 */
public class ReceivePOLineReceiptEndpointImpl extends ReceiveOAGISMessageEndpoint implements
		ReceivePOLineReceiptEndpoint
{

	public ReceivePOLineReceiptEndpointImpl(AbstractMarshaller marshaller)
	{
		super(marshaller);
	}

	@Override
	public String getServiceName()
	{
		// Same literal as the PO line receipt listener returns, so both entry points report under
		// one service name.
		return "R_POLINE_RECEIPT";
	}

	@Override
	public MessageProcessor getMessageProcessor(XmlObject inboundMessage)
	{
		return this.messageProcessor;
	}
}

/*
 * Exposes supplier sync through the OAGIS endpoint base class, passing its marshaller to the base
 * constructor and handing every inbound message to the inherited processor.
 */
package com.alvotor.solumina.supplierquality.supplier.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.supplierquality.supplier.integration.ReceiveSupplierSyncEndPoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveSupplierSyncEndPointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveSupplierSyncEndPoint
{

	public ReceiveSupplierSyncEndPointImpl(AbstractMarshaller marshaller)
	{
		super(marshaller);
	}

	// @see com.alvotor.solumina.integration.common.AbstractOAGISMessageEndpoint#getServiceName()
	@Override
	public String getServiceName()
	{
		// Matches the literal the supplier sync listener returns, so both entry points share one
		// service name.
		return "R_SUPPLIER_SYNC";
	}

	// @see
	// com.alvotor.solumina.integration.common.AbstractOAGISMessageEndpoint#getMessageProcessor(org.apache.xmlbeans.XmlObject)
	@Override
	public MessageProcessor getMessageProcessor(XmlObject inboundMessage)
	{
		// The inbound message is not inspected.
		return messageProcessor;
	}

}

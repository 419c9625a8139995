/*
 * Inbound endpoint for the "R_CATALOG_NOTIFY" service. It passes its marshaller to the base
 * endpoint and returns the inherited messageProcessor field for every source message.
 */
package com.alvotor.solumina.planning.notifycatalog.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.planning.notifycatalog.integration.ReceiveNotifyCatalogSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

public class ReceiveNotifyCatalogSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveNotifyCatalogSyncEndpoint
{
	public ReceiveNotifyCatalogSyncEndpointImpl(AbstractMarshaller marshaller)
	{
		super(marshaller);
	}

	public String getServiceName()
	{
		return "R_CATALOG_NOTIFY";
	}

	public MessageProcessor getMessageProcessor(XmlObject sourceMessage)
	{
		return messageProcessor;
	}
}

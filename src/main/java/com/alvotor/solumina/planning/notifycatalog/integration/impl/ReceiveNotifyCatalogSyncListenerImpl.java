/*
 * Listener for the "R_CATALOG_NOTIFY" service: it returns the injected catalog message processor
 * for every message and does nothing after processing.
 */
package com.alvotor.solumina.planning.notifycatalog.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalogMessageProcessor;
import com.alvotor.solumina.planning.notifycatalog.integration.ReceiveNotifyCatalogSyncListener;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;

public class ReceiveNotifyCatalogSyncListenerImpl extends ReceiveOAGISMessageListener implements ReceiveNotifyCatalogSyncListener
{
	/**
	 * Set through the setter; until then getMessageProcessor returns null.
	 */
	private NotifyCatalogMessageProcessor notifyCatalogMessageProcessor;

	public String getServiceName()
	{
		return "R_CATALOG_NOTIFY";
	}

	public NotifyCatalogMessageProcessor getNotifyCatalogMessageProcessor()
	{
		return notifyCatalogMessageProcessor;
	}

	public void setNotifyCatalogMessageProcessor(NotifyCatalogMessageProcessor notifyCatalogMessageProcessor)
	{
		this.notifyCatalogMessageProcessor = notifyCatalogMessageProcessor;
	}

	/**
	 * Method will return the notify catalog message processor, whatever the message text
	 *
	 * @return MessageProcessor - message processor which can be used to process the message
	 */
	public MessageProcessor getMessageProcessor(String strMessage)
	{
		return this.notifyCatalogMessageProcessor;
	}

	/**
	 * The body is empty, so no work follows processing of a request.
	 */
	public void postMessageProcessing(Message request, XmlObject docObject)
	{

	}
}

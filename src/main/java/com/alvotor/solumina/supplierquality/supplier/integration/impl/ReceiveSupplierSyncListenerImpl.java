/*
 * Receives supplier sync messages for the OAGIS listener base class, returning its service name
 * and the injected supplier sync processor; post-processing does nothing.
 */
package com.alvotor.solumina.supplierquality.supplier.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.supplierquality.supplier.integration.ReceiveSupplierSyncListener;
import com.alvotor.solumina.supplierquality.supplier.integration.SupplierSyncMessageProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;

public class ReceiveSupplierSyncListenerImpl extends ReceiveOAGISMessageListener implements
		ReceiveSupplierSyncListener
{
	/**
	 * Stays null until setMessageProcessor is called, so getMessageProcessor returns null before
	 * injection.
	 */
	private SupplierSyncMessageProcessor messageProcessor = null;

	// @see com.alvotor.solumina.integration.common.AbstractOAGISMessageListener#getServiceName()
	@Override
	public String getServiceName()
	{
		return "R_SUPPLIER_SYNC";
	}

	// @see com.alvotor.solumina.integration.common.AbstractOAGISMessageListener#getMessageProcessor(java.lang.String)
	@Override
	public MessageProcessor getMessageProcessor(String messageText)
	{
		// Message text is ignored; one processor serves all supplier sync messages.
		return messageProcessor;
	}

	// @see com.alvotor.solumina.integration.common.AbstractOAGISMessageListener#postMessageProcessing(javax.jms.Message,
	// org.apache.xmlbeans.XmlObject)
	@Override
	public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod)
	{

	}

	/**
	 * Injection point for the processor that getMessageProcessor hands back.
	 */
	public void setMessageProcessor(SupplierSyncMessageProcessor messageProcessor)
	{
		this.messageProcessor = messageProcessor;
	}

}

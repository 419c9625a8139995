/*
 * Receives PO line receipt messages for the OAGIS listener base class, which asks it for the
 * service name, the processor and post-processing. The processor and an optional post-processor
 * are injected through setters. The processor is returned whatever the message text, and
 * post-processing is passed on only when a post-processor has been set.
 */
package com.alvotor.solumina.supplierquality.po.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.supplierquality.po.integration.POLineReceiptMessageProcessor;
import com.alvotor.solumina.supplierquality.po.integration.ReceivePOLineReceiptListener;
import com.alvotor.solumina.supplierquality.po.integration.ReceivePOLineReceiptPostProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessReceiveDeliveryDocument;

public class ReceivePOLineReceiptListenerImpl extends ReceiveOAGISMessageListener implements
		ReceivePOLineReceiptListener
{
	private POLineReceiptMessageProcessor poLineReceiptMessageProcessor;
	private ReceivePOLineReceiptPostProcessor receivePOLineReceiptPostProcessor;

	// @see com.alvotor.solumina.integration.common.AbstractOAGISMessageListener#getServiceName()
	@Override
	public String getServiceName()
	{
		return "R_POLINE_RECEIPT";
	}

	// @see
	// com.alvotor.solumina.integration.common.AbstractOAGISMessageListener#postMessageProcessing(javax.jms.Message,org.apache.xmlbeans.XmlObject)
	@Override
	public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod)
	{
		// The post-processor is optional; with none set, post-processing does nothing rather than
		// failing.
		if (this.receivePOLineReceiptPostProcessor != null)
		{
			// The cast assumes the inbound BOD is a receive-delivery document, the type
			// POLineReceiptMessageProcessorImpl reports as its inbound BOD type; a BOD of any
			// other type would throw ClassCastException here.
			this.receivePOLineReceiptPostProcessor.postMessageProcessing(inboundMessage,
					(ProcessReceiveDeliveryDocument) inboundBod);
		}
	}

	/**
	 * 
	 * @return the poLineReceiptMessageProcessor
	 */
	public POLineReceiptMessageProcessor getPoLineReceiptMessageProcessor()
	{
		return this.poLineReceiptMessageProcessor;
	}

	/**
	 * Sets the poLineReceiptMessageProcessor
	 * 
	 * @param poLineReceiptMessageProcessor
	 *            value for poLineReceiptMessageProcessor.
	 */
	public void setPoLineReceiptMessageProcessor(POLineReceiptMessageProcessor poLineReceiptMessageProcessor)
	{
		this.poLineReceiptMessageProcessor = poLineReceiptMessageProcessor;
	}

	/**
	 * @see com.alvotor.solumina.integration.common.AbstractOAGISMessageListener#getMessageProcessor(java.lang.String)
	 */
	@Override
	public MessageProcessor getMessageProcessor(String messageText)
	{
		// Ignores the message text, so one processor handles every message; null is returned until
		// the setter has run.
		return this.poLineReceiptMessageProcessor;
	}

	/**
	 * Sets ReceivePOLineReceiptPostProcessor.
	 * 
	 * @param receivePOLineReceiptPostProcessor
	 *            The ReceivePOLineReceiptPostProcessor to set
	 */
	public void setReceivePOLineReceiptPostProcessor(
			ReceivePOLineReceiptPostProcessor receivePOLineReceiptPostProcessor)
	{
		this.receivePOLineReceiptPostProcessor = receivePOLineReceiptPostProcessor;
	}
}

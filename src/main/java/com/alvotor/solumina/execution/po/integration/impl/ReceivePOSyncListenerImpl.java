/*
 * JMS listener for the "R_PO_SYNC" service. Every inbound message is handed to the injected
 * POSyncMessageProcessor. After processing, the optional post-processor hook receives the original
 * JMS message together with the inbound document.
 */
package com.alvotor.solumina.execution.po.integration.impl;

import com.alvotor.solumina.execution.po.integration.POSyncMessageProcessor;
import com.alvotor.solumina.execution.po.integration.ReceivePOSyncListener;
import com.alvotor.solumina.execution.po.integration.ReceivePOSyncPostProcessor;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncPurchaseOrderDocument;

/**
 * Implementation of ReceivePOSyncListener.
 * 
 */
public class ReceivePOSyncListenerImpl extends ReceiveOAGISMessageListener implements ReceivePOSyncListener {
	private POSyncMessageProcessor pOSyncMessageProcessor;
	
	private ReceivePOSyncPostProcessor receivePOSyncPostProcessor;

	public String getServiceName() {
		// The same service name is returned by ReceivePOSyncEndpointImpl.
		return "R_PO_SYNC";
	}

	public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
		// The hook is optional, and when none is injected, post-processing does nothing.
		if (receivePOSyncPostProcessor != null) {
			// The cast assumes the inbound document is a SyncPurchaseOrderDocument; anything else
			// throws ClassCastException.
			receivePOSyncPostProcessor.postMessageProcessing(inboundMessage, (SyncPurchaseOrderDocument) inboundBod);
		}
	}
	
	/**
	 * @return Returns the poSyncMessageProcessor.
	 */
	public POSyncMessageProcessor getPOSyncMessageProcessor() {
		return pOSyncMessageProcessor;
	}

	/**
	 * @param poSyncMessageProcessor
	 *            The poSyncMessageProcessor to set.
	 */
	public void setPOSyncMessageProcessor(POSyncMessageProcessor poSyncMessageProcessor) {
		pOSyncMessageProcessor = poSyncMessageProcessor;
	}

	/**
	 * Override method from base class.
	 */
	public MessageProcessor getMessageProcessor(String messageText) {
		// The message text is not examined, so every message goes to the same processor.
		return pOSyncMessageProcessor;
	}

	/**
	 * @param receivePOSyncPostProcessor the receivePOSyncPostProcessor to set
	 */
	public void setReceivePOSyncPostProcessor(ReceivePOSyncPostProcessor receivePOSyncPostProcessor) {
		this.receivePOSyncPostProcessor = receivePOSyncPostProcessor;
	}
}

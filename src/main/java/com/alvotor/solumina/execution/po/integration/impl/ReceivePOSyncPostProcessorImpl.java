package com.alvotor.solumina.execution.po.integration.impl;

import com.alvotor.solumina.execution.po.integration.ReceivePOSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncPurchaseOrderDocument;

/**
 * The purpose of this class is to provide a hook for custom customer processing of the inbound PO sync message.
 * 
 */
public class ReceivePOSyncPostProcessorImpl implements ReceivePOSyncPostProcessor {
	/**
	 * This is intentionally empty. Replace or extend this class to act on each inbound PO sync
	 * after the message has been processed.
	 */
	public void postMessageProcessing(Message inboundMessage, SyncPurchaseOrderDocument inboundPOBod) {
		// Optional custom processing goes here.
	}
}

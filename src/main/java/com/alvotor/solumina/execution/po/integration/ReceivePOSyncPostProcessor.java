/*
 * Declares one callback that receives the inbound JMS message together with its SyncPurchaseOrder
 * document.
 */
package com.alvotor.solumina.execution.po.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncPurchaseOrderDocument;

public interface ReceivePOSyncPostProcessor {

	public void postMessageProcessing(Message inboundMessage, SyncPurchaseOrderDocument inboundPOBod);

}

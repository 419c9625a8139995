/*
 * Post-processing hook that receives the JMS message alongside the SyncWorkOrder document for the
 * schedule sync.
 */
package com.alvotor.solumina.execution.order.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public interface ReceiveWOOperationScheduleSyncPostProcessor {
	public void postMessageProcessing(Message inboundMessage, SyncWorkOrderDocument inboundWorkOrderBod);
}

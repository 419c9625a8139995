/*
 * Post-processing hook that is given the inbound JMS message together with the
 * UpdateProductionOrder document for it.
 */
package com.alvotor.solumina.execution.order.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

public interface ReceiveWOStatusUpdatePostProcessor {
	public void postMessageProcessing(Message inboundMessage, UpdateProductionOrderDocument inboundUpdateProductionOrder);
}

/*
 * Default post-processor for inbound work-order status updates; it takes the JMS message and the
 * update document and does nothing with them.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOStatusUpdatePostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

public class ReceiveWOStatusUpdatePostProcessorImpl implements ReceiveWOStatusUpdatePostProcessor {

    @Override
    public void postMessageProcessing(Message inboundMessage,
            UpdateProductionOrderDocument inboundUpdateProductionOrder) {
        // default implementation does nothing

    }

}

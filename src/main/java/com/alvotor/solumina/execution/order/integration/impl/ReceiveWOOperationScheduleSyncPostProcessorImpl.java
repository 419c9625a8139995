/*
 * Default post-processor for inbound operation schedule sync messages; postMessageProcessing
 * receives the JMS message and the sync document and leaves both untouched.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOOperationScheduleSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public class ReceiveWOOperationScheduleSyncPostProcessorImpl implements
        ReceiveWOOperationScheduleSyncPostProcessor {

    @Override
    public void postMessageProcessing(Message inboundMessage, SyncWorkOrderDocument inboundWorkOrderBod) {
    }

}

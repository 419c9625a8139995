/*
 * Handles inbound work-order operation schedule sync messages for the R_WO_OPER_SCHED service, on
 * top of ReceiveOAGISMessageListener. getMessageProcessor returns the injected schedule sync
 * processor no matter what the message text is. postMessageProcessing hands the parsed document to
 * an optional post-processor. Both collaborators are plain fields filled through setters, and they
 * stay null until those setters run.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOOperationScheduleSyncListener;
import com.alvotor.solumina.execution.order.integration.ReceiveWOOperationScheduleSyncPostProcessor;
import com.alvotor.solumina.execution.order.integration.WOOperationScheduleSyncMessageProcessor;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public class ReceiveWOOperationScheduleSyncListenerImpl extends ReceiveOAGISMessageListener implements
        ReceiveWOOperationScheduleSyncListener {

    private WOOperationScheduleSyncMessageProcessor wOOperationScheduleSyncMessageProcessor;

    private ReceiveWOOperationScheduleSyncPostProcessor receiveWOOperSchedSyncPostProcessor;

    @Override
    public String getServiceName() {
        return "R_WO_OPER_SCHED";
    }

    @Override
    public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
        // The post-processor is optional; when none was injected this step is skipped and nothing
        // else happens after processing.
        if (receiveWOOperSchedSyncPostProcessor != null) {
            // The cast assumes the inbound document is a SyncWorkOrderDocument; any other
            // XmlObject type throws ClassCastException here.
            receiveWOOperSchedSyncPostProcessor.postMessageProcessing(inboundMessage,
                    (SyncWorkOrderDocument) inboundBod);
        }
    }

    public void setReceiveWOOperSchedSyncPostProcessor(
            ReceiveWOOperationScheduleSyncPostProcessor receiveWOOperSchedSyncPostProcessor) {
        this.receiveWOOperSchedSyncPostProcessor = receiveWOOperSchedSyncPostProcessor;
    }

    public WOOperationScheduleSyncMessageProcessor getWOOperationScheduleSyncMessageProcessor() {
        return wOOperationScheduleSyncMessageProcessor;
    }

    public void setWOOperationScheduleSyncMessageProcessor(
            WOOperationScheduleSyncMessageProcessor operationScheduleSyncMessageProcessor) {
        wOOperationScheduleSyncMessageProcessor = operationScheduleSyncMessageProcessor;
    }

    /**
     * The message text is ignored, so every message for this service goes to the same processor.
     */
    @Override
    public MessageProcessor getMessageProcessor(String messageText) {
        return wOOperationScheduleSyncMessageProcessor;
    }

}

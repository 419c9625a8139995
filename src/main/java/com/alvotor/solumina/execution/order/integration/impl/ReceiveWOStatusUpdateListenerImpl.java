/*
 * Handles inbound work-order status update messages for the R_WO_STATUS service, on top of
 * ReceiveOAGISMessageListener. getMessageProcessor returns the injected status update processor
 * for every message. postMessageProcessing forwards the parsed document to an optional
 * post-processor, and both collaborators arrive through setters.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOStatusUpdateListener;
import com.alvotor.solumina.execution.order.integration.ReceiveWOStatusUpdatePostProcessor;
import com.alvotor.solumina.execution.order.integration.WOStatusUpdateMessageProcessor;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

public class ReceiveWOStatusUpdateListenerImpl extends ReceiveOAGISMessageListener implements
        ReceiveWOStatusUpdateListener {

    /**
     * Both fields start null and are only filled by their setters.
     */
    private WOStatusUpdateMessageProcessor wOStatusUpdateMessageProcessor = null;
    private ReceiveWOStatusUpdatePostProcessor receiveWOStatusUpdatePostProcessor = null;

    @Override
    public String getServiceName() {
        return "R_WO_STATUS";
    }

    @Override
    public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
        // With no post-processor injected, the post-processing step does nothing.
        if (receiveWOStatusUpdatePostProcessor != null) {
            // The cast requires the inbound document to be an UpdateProductionOrderDocument; any
            // other type throws ClassCastException.
            receiveWOStatusUpdatePostProcessor.postMessageProcessing(inboundMessage,
                    (UpdateProductionOrderDocument) inboundBod);
        }

    }

    @Override
    public MessageProcessor getMessageProcessor(String messageText) {
        return wOStatusUpdateMessageProcessor;
    }

    public void setWOStatusUpdateMessageProcessor(
            WOStatusUpdateMessageProcessor statusUpdateMessageProcessor) {
        wOStatusUpdateMessageProcessor = statusUpdateMessageProcessor;
    }

    public void setReceiveWOStatusUpdatePostProcessor(
            ReceiveWOStatusUpdatePostProcessor receiveWOStatusUpdatePostProcessor) {
        this.receiveWOStatusUpdatePostProcessor = receiveWOStatusUpdatePostProcessor;
    }
}

/*
 * Receives SyncEngineeringChangeOrder documents under the service name R_ECN_SYNC and hands each
 * one, whatever its text, to the injected change order processor. Unlike the BOM sync listener, it
 * has no hook for an injected post-processor.
 */
package com.alvotor.solumina.planning.ecn.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.planning.ecn.integration.EcnSyncMessageProcessor;
import com.alvotor.solumina.planning.ecn.integration.ReceiveEcnSyncListener;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;

/**
 * This is an implementation of ReceiveOAGISMessageListener for receiving SyncEngineeringChangeOrder BOD
 * using any JMS transport.
 */
public class ReceiveEcnSyncListenerImpl extends ReceiveOAGISMessageListener implements ReceiveEcnSyncListener
{
    private EcnSyncMessageProcessor ecnSyncMessageProcessor;

    public String getServiceName() {
        return "R_ECN_SYNC";
    }

    public EcnSyncMessageProcessor getEcnSyncMessageProcessor()
    {
        return ecnSyncMessageProcessor;
    }

    public void setEcnSyncMessageProcessor(final EcnSyncMessageProcessor ecnSyncMessageProcessor)
    {
        this.ecnSyncMessageProcessor = ecnSyncMessageProcessor;
    }


    /**
     * Returns null if setEcnSyncMessageProcessor was never called, because the text is not
     * inspected.
     */
    @Override
    public MessageProcessor getMessageProcessor(final String messageText)
    {
        return ecnSyncMessageProcessor;
    }

    // Ecn Sync does no post processing
    public void postMessageProcessing(final Message inboundMessage, final XmlObject messageObject)
    {
    }

}

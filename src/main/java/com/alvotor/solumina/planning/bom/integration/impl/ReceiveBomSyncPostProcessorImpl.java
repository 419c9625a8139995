package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.solumina.planning.bom.integration.ReceiveBomSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncBOMDocument;

/**
 * This is a default post processing implementation for inbound SyncBOM BOD messages.
 */
public class ReceiveBomSyncPostProcessorImpl implements ReceiveBomSyncPostProcessor {

    /**
     * Default hook that leaves the message and document untouched; inject another implementation
     * to act after a SyncBOM is received.
     */
    public void postMessageProcessing(Message inboundMessage, SyncBOMDocument syncBOMDocument)
    {
        //default does nothing.
    }
}

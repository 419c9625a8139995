package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.solumina.planning.bom.integration.SendBomSyncPostProcessor;

import org.openapplications.oagis.x9.SyncBOMDocument;

/**
 * This is a default post processing implementation for outbound SyncBOM BOD messages.
 */
public class SendBomSyncPostProcessorImpl implements SendBomSyncPostProcessor {

    /**
     * Default hook that leaves the outbound SyncBOM document untouched.
     */
    public void postMessageProcessing(SyncBOMDocument outboundMessage)
    {
        //default does nothing.
    }
}

/*
 * Supplies a default location sync post-processing step that does nothing, so a listener wired
 * with it runs no extra work after processing.
 */
package com.alvotor.solumina.systemadmin.location.integration.impl;

import com.alvotor.solumina.systemadmin.location.integration.ReceiveLocationSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncLocationDocument;

public class ReceiveLocationSyncPostProcessorImpl implements ReceiveLocationSyncPostProcessor {

    public void postMessageProcessing(Message inboundMessage, SyncLocationDocument inboundLocationBod) {
        // DO NOTHING
    }
}

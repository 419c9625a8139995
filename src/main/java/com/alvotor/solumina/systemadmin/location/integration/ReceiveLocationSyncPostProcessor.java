/*
 * Declares one hook that takes an inbound JMS message together with a SyncLocation document.
 */
package com.alvotor.solumina.systemadmin.location.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncLocationDocument;

public interface ReceiveLocationSyncPostProcessor {
    void postMessageProcessing(Message inboundMessage, SyncLocationDocument inboundLocationBod);

}

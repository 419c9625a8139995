/*
 * Callback given the inbound JMS message together with its SyncBOMDocument through
 * postMessageProcessing.
 */
package com.alvotor.solumina.planning.bom.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncBOMDocument;

public interface ReceiveBomSyncPostProcessor {

	void postMessageProcessing(Message inboundMessage, SyncBOMDocument syncBOMDocument);
}

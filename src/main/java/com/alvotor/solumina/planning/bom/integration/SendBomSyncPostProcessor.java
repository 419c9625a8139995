/*
 * Callback given the outbound SyncBOMDocument through postMessageProcessing, its one declared
 * method.
 */
package com.alvotor.solumina.planning.bom.integration;

import org.openapplications.oagis.x9.SyncBOMDocument;

public interface SendBomSyncPostProcessor {

	void postMessageProcessing(SyncBOMDocument outboundMessage);
}

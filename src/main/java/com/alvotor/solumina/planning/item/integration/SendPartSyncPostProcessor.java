package com.alvotor.solumina.planning.item.integration;

import org.openapplications.oagis.x9.SyncItemMasterDocument;

/**
 * Hook run after an outbound item (part) sync message is built.
 */
public interface SendPartSyncPostProcessor {

	/**
	 * Receives the outgoing document only, with no JMS message alongside it.
	 */
	void postMessageProcessing(SyncItemMasterDocument syncItemMasterDocument);
}

package com.alvotor.solumina.planning.item.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncItemMasterDocument;

/**
 * Hook run after an inbound item sync message is processed.
 */
public interface ReceiveItemSyncPostProcessor {

	/**
	 * Called with both the raw JMS message and the parsed SyncItemMasterDocument built from it.
	 */
	void postMessageProcessing(Message inboundMessage, SyncItemMasterDocument inboundPartBod);
}

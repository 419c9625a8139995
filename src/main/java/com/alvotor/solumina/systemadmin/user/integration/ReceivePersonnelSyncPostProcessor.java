package com.alvotor.solumina.systemadmin.user.integration;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncPersonnelDocument;

/**
 * Hook run after a Sync Personnel message is processed.
 */
public interface ReceivePersonnelSyncPostProcessor {

	/**
	 * Called with both the raw JMS message and the parsed SyncPersonnelDocument built from it.
	 */
	void postMessageProcessing(Message message, SyncPersonnelDocument inboundUserBod);
}

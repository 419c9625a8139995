/*
 * Supplies a default operation type sync post-processing step that does nothing, so a listener
 * wired with it runs no extra work after processing.
 */
package com.alvotor.solumina.systemadmin.opertype.integration.impl;

import com.alvotor.solumina.systemadmin.opertype.integration.ReceiveOperTypeSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncRecordDocument;

public class ReceiveOperTypeSyncPostProcessorImpl implements ReceiveOperTypeSyncPostProcessor {

	public void postMessageProcessing(Message inboundMessage, SyncRecordDocument inboundUserBod) {
		// DO NOTHING
	}
}

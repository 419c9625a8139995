/*
 * Post-processor for received personnel sync messages whose hook takes the JMS message and the
 * parsed document and does nothing.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.systemadmin.user.integration.ReceivePersonnelSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncPersonnelDocument;

/**
 * ReceivePersonnelSyncPostProcessorImpl implementation.
 *
 */
public class ReceivePersonnelSyncPostProcessorImpl implements  ReceivePersonnelSyncPostProcessor {

	@Override
	public void postMessageProcessing(Message message,
			SyncPersonnelDocument inboundUserBod) {

	}

}

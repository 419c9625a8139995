/*
 * No-op implementation of the post-processing step for inbound part sync messages; the listener
 * calls it with the message and the parsed document, and nothing happens.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.planning.item.integration.ReceiveItemSyncPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncItemMasterDocument;

public class ReceiveItemSyncPostProcessorImpl implements ReceiveItemSyncPostProcessor
{
	// empty post-processing hook for inbound part sync messages

	public void postMessageProcessing(Message inboundMessage, SyncItemMasterDocument inboundPartBod)
	{
	}
}

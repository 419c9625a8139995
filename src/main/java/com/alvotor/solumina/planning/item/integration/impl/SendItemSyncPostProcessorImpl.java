/*
 * Part sync post-processing hook whose body is empty, so a configured instance performs no action
 * on the outbound document.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.planning.item.integration.SendPartSyncPostProcessor;

import org.openapplications.oagis.x9.SyncItemMasterDocument;

public class SendItemSyncPostProcessorImpl implements SendPartSyncPostProcessor
{
	public void postMessageProcessing(SyncItemMasterDocument syncItemMasterDocument)
	{
	}
}

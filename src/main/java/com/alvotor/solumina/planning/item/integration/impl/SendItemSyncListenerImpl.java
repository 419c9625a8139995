/*
 * Outbound listener for part events: it reports the service name "S_PART_SYNC" and PartEvent as
 * its event type. It exposes an injected item sync processor as its event processor. Once a
 * message is built, it hands the outbound document to an optional post processor.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.planning.item.event.PartEvent;
import com.alvotor.solumina.planning.item.integration.ItemSyncEventProcessor;
import com.alvotor.solumina.planning.item.integration.SendItemSyncListener;
import com.alvotor.solumina.planning.item.integration.SendPartSyncPostProcessor;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncItemMasterDocument;

public class SendItemSyncListenerImpl extends SendSoluminaEventInOAGISListener implements SendItemSyncListener
{
	/**
	 * Injected through setPartSyncEventProcessor; both getEventProcessor and
	 * getPartSyncEventProcessor return this same reference, null until the setter runs.
	 */
	private ItemSyncEventProcessor partSyncEventProcessor;
	private SendPartSyncPostProcessor sendPartSyncPostProcessor;

	public String getServiceName()
	{
		return "S_PART_SYNC";
	}

	public Class getSupportedEventType()
	{
		return PartEvent.class;
	}

	/**
	 * Hands the outbound message to the post processor, if one is configured
	 */
	@Override
	public void postEventProcessing(XmlObject outboundBod)
	{
		if (sendPartSyncPostProcessor != null)
		{
			// The cast requires the outbound document to be a SyncItemMasterDocument; any other
			// XmlObject type throws ClassCastException here.
			sendPartSyncPostProcessor.postMessageProcessing((SyncItemMasterDocument) outboundBod);
		}
	}

	public void setSendPartSyncPostProcessor(SendPartSyncPostProcessor sendPartSyncPostProcessor)
	{
		this.sendPartSyncPostProcessor = sendPartSyncPostProcessor;
	}

	/**
	 * Returns the item sync processor typed as the generic EventProcessor.
	 */
	@Override
	public EventProcessor getEventProcessor()
	{
		return partSyncEventProcessor;
	}

	public ItemSyncEventProcessor getPartSyncEventProcessor()
	{
		return partSyncEventProcessor;
	}

	public void setPartSyncEventProcessor(ItemSyncEventProcessor partSyncEventProcessor)
	{
		this.partSyncEventProcessor = partSyncEventProcessor;
	}
}

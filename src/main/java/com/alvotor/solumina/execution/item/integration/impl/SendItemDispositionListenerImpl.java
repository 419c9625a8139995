/*
 * Sends item disposition events as OAGIS messages. The inherited sending listener gets three
 * things from this class: the event type it handles, the S_ITEM_DISPOSITION service name and the
 * injected event processor. The post-processing hook receives the outbound BOD and does nothing
 * with it.
 */
package com.alvotor.solumina.execution.item.integration.impl;

import com.alvotor.solumina.execution.item.event.ItemDispositionEvent;
import com.alvotor.solumina.execution.item.integration.ItemDispositionEventProcessor;
import com.alvotor.solumina.execution.item.integration.SendItemDispositionListener;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

import org.apache.xmlbeans.XmlObject;

public class SendItemDispositionListenerImpl extends SendSoluminaEventInOAGISListener implements SendItemDispositionListener {
	
	private ItemDispositionEventProcessor itemDispositionEventProcessor;

	public ItemDispositionEventProcessor getItemDispositionEventProcessor() {
		return itemDispositionEventProcessor;
	}

	public void setItemDispositionEventProcessor(ItemDispositionEventProcessor itemDispositionEventProcessor) {
		this.itemDispositionEventProcessor = itemDispositionEventProcessor;
	}

	@Override
	public Class getSupportedEventType() {
		return ItemDispositionEvent.class;
	}

	@Override
	public String getServiceName() {
		return "S_ITEM_DISPOSITION";
	}

	@Override
	public EventProcessor getEventProcessor() {
		// Returns the same injected processor as the getter above, and is null until the setter is
		// called.
		return itemDispositionEventProcessor;
	}

	@Override
	public void postEventProcessing(XmlObject outboundBod) {
	
	}
}

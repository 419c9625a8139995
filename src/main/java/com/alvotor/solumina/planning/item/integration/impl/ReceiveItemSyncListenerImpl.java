package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.planning.item.integration.ItemSyncMessageProcessor;
import com.alvotor.solumina.planning.item.integration.ReceiveItemSyncListener;
import com.alvotor.solumina.planning.item.integration.ReceiveItemSyncPostProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncItemMasterDocument;

/**
 * Message listener for inbound part sync; it always returns the injected processor and calls the
 * post processor only when one is set.
 */
public class ReceiveItemSyncListenerImpl extends ReceiveOAGISMessageListener implements ReceiveItemSyncListener
{
	private ItemSyncMessageProcessor partSyncMessageProcessor;
	private ReceiveItemSyncPostProcessor receivePartSyncPostProcessor;

	/** 
	 * {@inheritDoc}
	 *
	 */
	public String getServiceName()
	{
		return "R_PART_SYNC";
	}

	/** 
	 * {@inheritDoc}
	 *
	 */
	public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod)
	{
		// The post processor is optional; without one this step does nothing.
		if (receivePartSyncPostProcessor != null)
			receivePartSyncPostProcessor.postMessageProcessing(inboundMessage, (SyncItemMasterDocument) inboundBod);
	}

	/** 
	 * {@inheritDoc}
	 * 
	 *
	 */
	public MessageProcessor getMessageProcessor(String messageText)
	{
		return partSyncMessageProcessor;
	}

	public ItemSyncMessageProcessor getPartSyncMessageProcessor(){
		return partSyncMessageProcessor;
	}
	
	/**Allow Spring to set the part sync message processor.
	 * 
	 * @param partSyncMessageProcessor The new part sync message processor.
	 */
	public void setItemSyncMessageProcessor(ItemSyncMessageProcessor partSyncMessageProcessor)
	{
		this.partSyncMessageProcessor = partSyncMessageProcessor;
	}

	/**Allow Spring to set the receive part sync post processor.
	 * 
	 * @param receivePartSyncPostProcessor The new receive part sync post processor.
	 */
	public void setReceiveItemSyncPostProcessor(ReceiveItemSyncPostProcessor receivePartSyncPostProcessor)
	{
		this.receivePartSyncPostProcessor = receivePartSyncPostProcessor;
	}
}

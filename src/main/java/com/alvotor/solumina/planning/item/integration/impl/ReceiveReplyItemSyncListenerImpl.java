/*
 * Listener for replies on the S_PART_SYNC service, which covers outgoing part syncs. Every reply
 * is handed to the injected confirm BOD processor, whatever its text.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;
import com.alvotor.solumina.planning.item.integration.ReceiveReplyItemSyncListener;

public class ReceiveReplyItemSyncListenerImpl extends ReceiveOAGISReplyListener implements ReceiveReplyItemSyncListener
{

	private ConfirmBODProcessor confirmBODProcessor;

	/** 
	 * {@inheritDoc}
	 *
	 */
	public String getServiceName()
	{
		return "S_PART_SYNC";
	}

	/** 
	 * {@inheritDoc}
	 * 
	 *
	 */
	public ReplyProcessor getReplyProcessor(String messageText)
	{
		// Null until setConfirmBODProcessor runs; the text is not inspected.
		return confirmBODProcessor;
	}

	public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor)
	{
		this.confirmBODProcessor = confirmBODProcessor;
	}
}

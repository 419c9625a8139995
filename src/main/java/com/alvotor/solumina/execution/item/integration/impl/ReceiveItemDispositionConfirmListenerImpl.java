/*
 * Handles confirmation replies for the S_ITEM_DISPOSITION service. The inherited reply listener
 * asks this class for a service name and a reply processor.
 */
package com.alvotor.solumina.execution.item.integration.impl;

import com.alvotor.solumina.execution.item.integration.ReceiveItemDispositionConfirmListener;
import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;

public class ReceiveItemDispositionConfirmListenerImpl extends ReceiveOAGISReplyListener implements ReceiveItemDispositionConfirmListener {

	private ConfirmBODProcessor confirmBODProcessor;

	@Override
	public String getServiceName() {
		return "S_ITEM_DISPOSITION";
	}

	@Override
	public ReplyProcessor getReplyProcessor(String messageText) {
		// The message text is not inspected. Every reply goes to the injected processor, which is
		// null until the setter has run.
		return confirmBODProcessor;
	}

	public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
		this.confirmBODProcessor = confirmBODProcessor;
	}

}

/*
 * Routes replies under the service name S_WO_ISSUE to one confirm processor that is set through
 * the setter.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOIssueConfirmListener;
import com.alvotor.solumina.integration.common.ReceiveOAGISReplyListener;
import com.alvotor.solumina.integration.common.ReplyProcessor;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;

/**
 * Handles confirm replies for outbound S_WO_ISSUE messages. Every reply goes to the
 * ConfirmBODProcessor.
 */
public class ReceiveWOIssueConfirmListenerImpl extends ReceiveOAGISReplyListener implements
		ReceiveWOIssueConfirmListener {

	private ConfirmBODProcessor confirmBODProcessor;

	@Override
	public String getServiceName() {
		return "S_WO_ISSUE";
	}

	/**
	 * The reply text is not inspected, so every reply gets the same processor; this returns null
	 * until setConfirmBODProcessor has been called.
	 */
	@Override
	public ReplyProcessor getReplyProcessor(String messageText) {
		return confirmBODProcessor;
	}

	public void setConfirmBODProcessor(ConfirmBODProcessor confirmBODProcessor) {
		this.confirmBODProcessor = confirmBODProcessor;
	}
}

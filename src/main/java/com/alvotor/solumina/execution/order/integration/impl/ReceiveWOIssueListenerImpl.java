package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOIssueListener;
import com.alvotor.solumina.execution.order.integration.ReceiveWOIssuePostProcessor;
import com.alvotor.solumina.execution.order.integration.WOIssueMessageProcessor;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;

/**
 * Listener for work orders issued by the ERP (SyncWorkOrder BODs), under service name R_WO_ISSUE.
 * Every message goes to the work order issue processor, whatever its content.
 */
public class ReceiveWOIssueListenerImpl extends ReceiveOAGISMessageListener implements ReceiveWOIssueListener {

	private WOIssueMessageProcessor woIssueMessageProcessor = null;

	/**
	 * Optional; when it is null, nothing runs after processing.
	 */
	private ReceiveWOIssuePostProcessor receiveWOIssuePostProcessor = null;

	@Override
	public String getServiceName() {
		// This must stay equal to the endpoint's name, so both transports read one service
		// definition.
		return "R_WO_ISSUE";
	}

	/**
	 * The message text is ignored; null when no processor was set.
	 */
	@Override
	public MessageProcessor getMessageProcessor(String messageText) {
		return woIssueMessageProcessor;
	}

	/**
	 * Runs the optional post processor; the BOD reaching this listener is a SyncWorkOrder document.
	 */
	@Override
	public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
		if (receiveWOIssuePostProcessor != null) {
			// The cast throws ClassCastException for any other BOD type, and it is only reached
			// when a post processor is set.
			receiveWOIssuePostProcessor.postMessageProcessing(inboundMessage, (SyncWorkOrderDocument) inboundBod);
		}
	}

	public WOIssueMessageProcessor getWoIssueMessageProcessor() {
		return woIssueMessageProcessor;
	}

	public void setWoIssueMessageProcessor(WOIssueMessageProcessor woIssueMessageProcessor) {
		this.woIssueMessageProcessor = woIssueMessageProcessor;
	}

	public void setReceiveWOIssuePostProcessor(ReceiveWOIssuePostProcessor receiveWOIssuePostProcessor) {
		this.receiveWOIssuePostProcessor = receiveWOIssuePostProcessor;
	}
}

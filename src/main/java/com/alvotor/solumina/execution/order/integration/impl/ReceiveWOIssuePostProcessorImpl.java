package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.ReceiveWOIssuePostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.SyncWorkOrderDocument;

/**
 * Default post processor of R_WO_ISSUE. It does nothing, and a custom implementation can be wired in
 * its place.
 */
public class ReceiveWOIssuePostProcessorImpl implements ReceiveWOIssuePostProcessor {

	/**
	 * Nothing is done with the message or the BOD here, so a replacement need not keep any
	 * behaviour of this one.
	 */
	@Override
	public void postMessageProcessing(Message inboundMessage, SyncWorkOrderDocument inboundWorkOrderBod) {
		// DO NOTHING
	}
}

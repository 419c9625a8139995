/*
 * Revision post-processing hook whose method has an empty body, so passing it a document changes
 * nothing.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.SendWORevisionPostProcessor;

import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public class SendWORevisionPostProcessorImpl implements SendWORevisionPostProcessor  {

	@Override
	public void postMessageProcessing(final SyncWorkOrderDocument syncWorkOrderDocument) {
		
	}
}

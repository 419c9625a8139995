/*
 * Hook that takes only a SyncWorkOrder document for post-processing, with no message argument.
 */
package com.alvotor.solumina.execution.order.integration;

import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public interface SendWORevisionPostProcessor {
	public void postMessageProcessing(SyncWorkOrderDocument syncWorkOrderDocument);
}

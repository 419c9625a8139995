/*
 * Hook that takes only a SyncWorkOrder document, with no JMS message, for post-processing.
 */
package com.alvotor.solumina.execution.order.integration;

import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public interface SendWOIssuePostProcessor {
	public void postMessageProcessing(SyncWorkOrderDocument syncWorkOrderDocument);
}

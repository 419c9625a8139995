/*
 * Post-processing hook that receives a single UpdateConfirmWIP document and has no message
 * argument.
 */
package com.alvotor.solumina.execution.order.integration;

import org.openapplications.oagis.x9.UpdateConfirmWIPDocument;

public interface SendWOOperationStatusPostProcessor {
	public void postMessageProcessing(UpdateConfirmWIPDocument updateConfirmWIPDocument);
}

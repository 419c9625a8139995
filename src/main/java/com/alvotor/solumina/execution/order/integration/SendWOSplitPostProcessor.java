/*
 * Post-processing hook that receives a single ProcessSplitWIP document and no message.
 */
package com.alvotor.solumina.execution.order.integration;

import org.openapplications.oagis.x9.ProcessSplitWIPDocument;

public interface SendWOSplitPostProcessor {
	public void postMessageProcessing(ProcessSplitWIPDocument processSplitWIPDocument);
}

/*
 * Split post-processing hook that returns at once, so it has no effect on the document it
 * receives.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.SendWOSplitPostProcessor;

import org.openapplications.oagis.x9.ProcessSplitWIPDocument;

public class SendWOSplitPostProcessorImpl implements SendWOSplitPostProcessor {

	@Override
	public void postMessageProcessing(ProcessSplitWIPDocument processSplitWIPDocument) {
		return;
	}

}

/*
 * Status post-processing hook with an empty body; the update production order document it receives
 * is left untouched.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.integration.SendWOStatusPostProcessor;

import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

public class SendWOStatusPostProcessorImpl implements SendWOStatusPostProcessor {

	public void postMessageProcessing(final UpdateProductionOrderDocument updateProductionOrderDocument) {

	}

}

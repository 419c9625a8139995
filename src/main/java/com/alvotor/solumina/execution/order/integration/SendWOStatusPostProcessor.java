/*
 * Post-processing hook that receives a single UpdateProductionOrder document and has no message
 * argument.
 */
package com.alvotor.solumina.execution.order.integration;

import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

public interface SendWOStatusPostProcessor {
	public void postMessageProcessing(UpdateProductionOrderDocument updateProductionOrderDocument);
}

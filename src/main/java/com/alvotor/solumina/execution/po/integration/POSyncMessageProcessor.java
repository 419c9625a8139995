/*
 * Marker interface that adds no methods to the inherited MessageProcessor contract.
 */
package com.alvotor.solumina.execution.po.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

public interface POSyncMessageProcessor extends MessageProcessor {
	
}

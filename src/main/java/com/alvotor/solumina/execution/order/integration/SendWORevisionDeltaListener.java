/*
 * Declares no members of its own; every method comes from SoluminaIntegrationEventListener.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendWORevisionDeltaListener extends SoluminaIntegrationEventListener {
}

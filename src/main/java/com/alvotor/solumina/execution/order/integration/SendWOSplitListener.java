/*
 * Adds no members; its contract is SoluminaIntegrationEventListener, taken unchanged.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendWOSplitListener extends SoluminaIntegrationEventListener {
}

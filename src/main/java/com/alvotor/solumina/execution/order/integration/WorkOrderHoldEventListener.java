/*
 * Adds no members; its behaviour is entirely that of SoluminaIntegrationEventListener.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface WorkOrderHoldEventListener extends SoluminaIntegrationEventListener {
}

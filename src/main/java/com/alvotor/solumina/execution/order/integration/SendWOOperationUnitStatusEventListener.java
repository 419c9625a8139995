/*
 * Adds no members; its contract is SoluminaIntegrationEventListener, inherited unchanged.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendWOOperationUnitStatusEventListener extends
		SoluminaIntegrationEventListener {
}

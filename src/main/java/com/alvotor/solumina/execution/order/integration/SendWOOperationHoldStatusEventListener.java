/*
 * Adds no members; its behaviour is entirely that of the inherited
 * SoluminaIntegrationEventListener.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendWOOperationHoldStatusEventListener extends
		SoluminaIntegrationEventListener {
}

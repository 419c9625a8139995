/*
 * Marks the listener that sends routing syncs; it adds nothing to
 * SoluminaIntegrationEventListener.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendProcessRoutingSyncListener extends SoluminaIntegrationEventListener
{
}

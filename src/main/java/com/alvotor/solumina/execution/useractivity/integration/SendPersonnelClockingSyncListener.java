/*
 * Marker interface that extends SoluminaIntegrationEventListener and declares no further methods.
 */
package com.alvotor.solumina.execution.useractivity.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendPersonnelClockingSyncListener extends SoluminaIntegrationEventListener
{
}

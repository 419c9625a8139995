/*
 * Marker interface that adds no members to SoluminaIntegrationEventListener, giving item
 * disposition sending its own type.
 */
package com.alvotor.solumina.execution.item.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendItemDispositionListener extends SoluminaIntegrationEventListener{

}

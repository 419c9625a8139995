/*
 * Adds no members; its contract is IntegrationWSMessageEndpoint, inherited as it stands.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveExternalDataCollectionEndpoint extends IntegrationWSMessageEndpoint {
}

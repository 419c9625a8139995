/*
 * Marks the web-service endpoint for routing syncs; it adds nothing to
 * IntegrationWSMessageEndpoint.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveProcessRoutingSyncEndpoint extends IntegrationWSMessageEndpoint
{
}

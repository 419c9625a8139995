/*
 * Marks the web-service sender of routing syncs; it adds nothing to IntegrationWSEventListener.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.IntegrationWSEventListener;

public interface SendProcessRoutingSyncWSEventListener extends IntegrationWSEventListener
{
}

/*
 * Marks the listener for inbound routing syncs; it adds nothing to SoluminaMessageListener.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveProcessRoutingSyncListener extends SoluminaMessageListener
{
}

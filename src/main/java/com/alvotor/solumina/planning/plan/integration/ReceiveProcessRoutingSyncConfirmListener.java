/*
 * Marks the listener for routing sync confirmations; it adds nothing to SoluminaMessageListener.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveProcessRoutingSyncConfirmListener extends SoluminaMessageListener
{
}

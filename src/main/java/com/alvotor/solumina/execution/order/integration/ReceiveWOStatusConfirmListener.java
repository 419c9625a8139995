/*
 * Adds no members; its contract is SoluminaMessageListener, taken unchanged.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveWOStatusConfirmListener extends SoluminaMessageListener {
}

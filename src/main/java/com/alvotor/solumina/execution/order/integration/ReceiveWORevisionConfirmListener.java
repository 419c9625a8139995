/*
 * Declares no members of its own; every method comes from SoluminaMessageListener.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveWORevisionConfirmListener extends SoluminaMessageListener {
}

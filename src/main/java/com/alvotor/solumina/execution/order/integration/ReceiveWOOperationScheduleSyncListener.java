/*
 * Adds no members; its behaviour is entirely that of SoluminaMessageListener.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveWOOperationScheduleSyncListener extends SoluminaMessageListener {
}

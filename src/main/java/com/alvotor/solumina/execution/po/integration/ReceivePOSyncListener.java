/*
 * Marker interface that adds no methods to SoluminaMessageListener.
 */
package com.alvotor.solumina.execution.po.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceivePOSyncListener extends SoluminaMessageListener {
}

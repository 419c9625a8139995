/*
 * Marker interface that adds no members to SoluminaMessageListener, giving received item
 * disposition confirmations their own type.
 */
package com.alvotor.solumina.execution.item.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveItemDispositionConfirmListener extends SoluminaMessageListener {

}

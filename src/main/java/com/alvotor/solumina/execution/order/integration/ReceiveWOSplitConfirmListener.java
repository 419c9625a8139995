/*
 * Declares nothing itself and inherits all of SoluminaMessageListener.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveWOSplitConfirmListener extends SoluminaMessageListener {
}

/*
 * Marks the listener for MBOM confirm messages and adds no methods to its parent listener.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveMBOMConfirmListener extends SoluminaMessageListener {

}

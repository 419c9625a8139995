/*
 * Adds no methods; it gives the ECN sync listener its own SoluminaMessageListener type.
 */
package com.alvotor.solumina.planning.ecn.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface ReceiveEcnSyncListener extends SoluminaMessageListener {

}

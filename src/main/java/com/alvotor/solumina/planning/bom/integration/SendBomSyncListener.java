/*
 * Marks the integration event listener for sending BOM sync and declares no methods of its own.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

public interface SendBomSyncListener extends SoluminaIntegrationEventListener {

}

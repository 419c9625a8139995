/*
 * Marks the web service endpoint for receiving BOM sync and declares no methods of its own.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveBomSyncEndpoint extends IntegrationWSMessageEndpoint {

}

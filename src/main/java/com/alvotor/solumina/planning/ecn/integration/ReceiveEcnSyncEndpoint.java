/*
 * Adds no methods; it gives the ECN sync endpoint its own type.
 */
package com.alvotor.solumina.planning.ecn.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveEcnSyncEndpoint extends IntegrationWSMessageEndpoint {
}

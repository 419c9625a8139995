/*
 * Marker interface that adds no methods to IntegrationWSMessageEndpoint.
 */
package com.alvotor.solumina.execution.po.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceivePOSyncEndpoint extends IntegrationWSMessageEndpoint {

}

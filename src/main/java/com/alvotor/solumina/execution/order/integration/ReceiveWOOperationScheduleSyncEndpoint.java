/*
 * Declares nothing itself; every method comes from IntegrationWSMessageEndpoint.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveWOOperationScheduleSyncEndpoint extends IntegrationWSMessageEndpoint {
}

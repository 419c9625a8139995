/*
 * Declares nothing itself and inherits all of IntegrationWSMessageEndpoint.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveMaterialIssueEndpoint extends IntegrationWSMessageEndpoint {
}

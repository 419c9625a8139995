/*
 * Adds no members; its contract is IntegrationWSMessageEndpoint, taken unchanged.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

public interface ReceiveWOIssueEndpoint extends IntegrationWSMessageEndpoint {
}

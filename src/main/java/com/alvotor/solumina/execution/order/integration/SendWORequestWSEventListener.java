/*
 * Adds no members; its contract is IntegrationWSEventListener, taken unchanged.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.IntegrationWSEventListener;

public interface SendWORequestWSEventListener extends IntegrationWSEventListener {
}

/*
 * Adds no members to SoluminaMessageListener, whose contract it takes unchanged.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

public interface MachineCycleListener extends SoluminaMessageListener {
}

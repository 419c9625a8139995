/*
 * Adds no members; its whole contract is inherited from EventProcessor.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface MOOperationEventProcessor extends EventProcessor {
}

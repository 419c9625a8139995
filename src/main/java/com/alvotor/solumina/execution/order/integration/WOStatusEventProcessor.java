/*
 * Adds no members; its contract is EventProcessor, taken unchanged.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface WOStatusEventProcessor extends EventProcessor {

}

/*
 * Declares nothing itself; every method comes from EventProcessor.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface WOOperationStatusEventProcessor extends EventProcessor {

}

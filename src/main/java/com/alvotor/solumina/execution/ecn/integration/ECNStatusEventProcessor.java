/*
 * Marker interface that adds no members to EventProcessor, giving ECN status processing its own
 * type.
 */
package com.alvotor.solumina.execution.ecn.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface ECNStatusEventProcessor extends EventProcessor {

}

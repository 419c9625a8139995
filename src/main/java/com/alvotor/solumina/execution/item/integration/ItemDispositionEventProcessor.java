/*
 * Marker interface that adds no members to EventProcessor, giving item disposition processing its
 * own type.
 */
package com.alvotor.solumina.execution.item.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface ItemDispositionEventProcessor extends EventProcessor {

}

package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

/**
 * A marker interface that names the item (part) sync role of EventProcessor and adds no methods.
 */
public interface ItemSyncEventProcessor extends EventProcessor {

}

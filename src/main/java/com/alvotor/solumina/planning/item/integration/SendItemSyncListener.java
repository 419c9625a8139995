package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.SoluminaIntegrationEventListener;

/**
 * A marker for the listener behind outgoing item sync events; it adds no methods.
 */
public interface SendItemSyncListener extends SoluminaIntegrationEventListener {

}

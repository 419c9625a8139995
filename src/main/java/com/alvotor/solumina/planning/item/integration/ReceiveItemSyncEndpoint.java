package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

/**
 * A marker for the web-service endpoint that receives item (and tool) sync messages; it adds
 * nothing to its parent.
 */
public interface ReceiveItemSyncEndpoint extends IntegrationWSMessageEndpoint {

}

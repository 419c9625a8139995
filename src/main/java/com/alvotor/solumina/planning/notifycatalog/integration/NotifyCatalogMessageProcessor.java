package com.alvotor.solumina.planning.notifycatalog.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * A marker interface that names the Notify Catalog role of MessageProcessor and adds no methods.
 */
public interface NotifyCatalogMessageProcessor extends MessageProcessor {

}

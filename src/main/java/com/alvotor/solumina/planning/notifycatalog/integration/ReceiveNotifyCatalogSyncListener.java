package com.alvotor.solumina.planning.notifycatalog.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * A marker for the JMS listener that receives Notify Catalog messages; it adds no methods.
 */
public interface ReceiveNotifyCatalogSyncListener extends SoluminaMessageListener {

}

package com.alvotor.solumina.planning.notifycatalog.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

/**
 * A marker for the web-service endpoint that receives Notify Catalog messages; it adds nothing to
 * its parent.
 */
public interface ReceiveNotifyCatalogSyncEndpoint extends IntegrationWSMessageEndpoint {

}

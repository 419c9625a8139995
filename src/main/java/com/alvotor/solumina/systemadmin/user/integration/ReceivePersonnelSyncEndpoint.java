package com.alvotor.solumina.systemadmin.user.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

/**
 * A marker for the web-service endpoint that receives Sync Personnel messages; it adds nothing to
 * its parent.
 */
public interface ReceivePersonnelSyncEndpoint extends IntegrationWSMessageEndpoint {

}

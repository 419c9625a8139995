package com.alvotor.solumina.systemadmin.location.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

/**
 * This service can be used by any EAI to feed a Location Sync message into Solumina.
 * 
*/
public interface ReceiveLocationSyncEndpoint extends IntegrationWSMessageEndpoint {
}

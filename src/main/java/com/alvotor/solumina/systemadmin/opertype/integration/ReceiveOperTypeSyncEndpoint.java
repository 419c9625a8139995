package com.alvotor.solumina.systemadmin.opertype.integration;

import com.alvotor.solumina.integration.common.IntegrationWSMessageEndpoint;

/**
 * This service can be used by any EAI to feed a Operation Type Sync message into Solumina.
 * 
*/
public interface ReceiveOperTypeSyncEndpoint extends IntegrationWSMessageEndpoint {
}

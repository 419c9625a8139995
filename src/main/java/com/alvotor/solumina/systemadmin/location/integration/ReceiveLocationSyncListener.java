package com.alvotor.solumina.systemadmin.location.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * This is the JMS listener.
 * 
 *
 */
public interface ReceiveLocationSyncListener extends SoluminaMessageListener {

}

package com.alvotor.solumina.systemadmin.user.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * A marker for the JMS listener that receives Sync Personnel messages; it adds no methods.
 */
public interface ReceivePersonnelSyncListener extends SoluminaMessageListener {

}

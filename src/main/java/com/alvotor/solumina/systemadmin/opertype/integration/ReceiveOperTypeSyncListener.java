package com.alvotor.solumina.systemadmin.opertype.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * This is the JMS listener.
 * 
 */
public interface ReceiveOperTypeSyncListener extends SoluminaMessageListener {

}

package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * A marker for the JMS listener that receives item sync messages; it adds no methods.
 */
public interface ReceiveItemSyncListener extends SoluminaMessageListener {

}

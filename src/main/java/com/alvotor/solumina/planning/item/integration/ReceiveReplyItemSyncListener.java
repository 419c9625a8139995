package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * A marker for the listener that receives the replies to outbound item sync messages; it adds no
 * methods.
 */
public interface ReceiveReplyItemSyncListener extends SoluminaMessageListener {

}

package com.alvotor.solumina.planning.item.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

/**
 * A marker interface that names the item (part) sync role of MessageProcessor and adds no
 * methods.
 */
public interface ItemSyncMessageProcessor extends MessageProcessor {

}

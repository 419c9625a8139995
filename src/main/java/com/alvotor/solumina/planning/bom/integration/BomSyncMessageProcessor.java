/*
 * Marks the BOM sync message processor and adds no methods to MessageProcessor.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.MessageProcessor;

public interface BomSyncMessageProcessor extends MessageProcessor {

}

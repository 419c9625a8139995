/*
 * Marks the event processor for BOM sync and adds nothing to EventProcessor.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.EventProcessor;

public interface BomSyncEventProcessor extends EventProcessor {

}
